package com.solvator.componenttrade.application;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.solvator.componentservice.tradeServices.TradeServices;

/**
 * Module entry point: registers the module's route and service on create and removes both on stop.
 */
public class TraderApplike implements IApplicationLike {

    UIRouter uiRouter = UIRouter.getInstance();
    Router router = Router.getInstance();

    @Override
    public void onCreate() {
        // The module's screens and TradeServicesImpl are not in the build yet (README); its routes and service
        // are registered here as they come in.
        uiRouter.registerUI("trade");
    }

    @Override
    public void onStop() {
        uiRouter.unregisterUI("trade");
        router.removeService(TradeServices.class.getSimpleName());
    }
}
