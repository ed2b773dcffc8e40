package com.solvator.componentfollowtraders.application;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.solvator.componentservice.followTradersServices.FollowTradersServices;
import com.solvator.componentfollowtraders.ui.riskcontrol.activity.SymbolRiskControlActivity;
import com.solvator.componentfollowtraders.ui.serviceFee.ServiceFeeMainActivity;
import com.solvator.basiclib.base.router.RouteTable;

/**
 * Module entry point: registers the module's route and service on create and removes both on stop.
 */
public class FollowTradersApplike implements IApplicationLike {

    UIRouter uiRouter = UIRouter.getInstance();
    Router router = Router.getInstance();

    @Override
    public void onCreate() {
        RouteTable.register("followtraders",
                "/followtraders/servicefee", ServiceFeeMainActivity.class,
                "/followtraders/set_symbol_risk_control_activity", SymbolRiskControlActivity.class);
        // The module's other screens and FollowTradersServicesImpl are not in the build yet (README); their routes and
        // the service are registered here as they come in.
        uiRouter.registerUI("followtraders");
    }

    @Override
    public void onStop() {
        uiRouter.unregisterUI("followtraders");
        router.removeService(FollowTradersServices.class.getSimpleName());
    }
}
