package com.solvator.componentfollowtraders.application;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.solvator.componentservice.followTradersServices.FollowTradersServices;

/**
 * Module entry point: registers the module's route and service on create and removes both on stop.
 */
public class FollowTradersApplike implements IApplicationLike {

    UIRouter uiRouter = UIRouter.getInstance();
    Router router = Router.getInstance();

    @Override
    public void onCreate() {
        // The module's screens and FollowTradersServicesImpl are not in the build yet (README); its routes and service
        // are registered here as they come in.
        uiRouter.registerUI("followtraders");
    }

    @Override
    public void onStop() {
        uiRouter.unregisterUI("followtraders");
        router.removeService(FollowTradersServices.class.getSimpleName());
    }
}
