package com.solvator.componentsocial.application;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.solvator.componentservice.socialServices.SocialServices;

/**
 * Module entry point: registers the module's route and service on create and removes both on stop.
 */
public class SocialAppLike implements IApplicationLike {

    UIRouter uiRouter = UIRouter.getInstance();
    Router router = Router.getInstance();

    @Override
    public void onCreate() {
        // The module's screens and SocialServiceImpl are not in the build yet (README); its routes and service
        // are registered here as they come in.
        uiRouter.registerUI("social");
    }

    @Override
    public void onStop() {
        uiRouter.unregisterUI("social");
        router.removeService(SocialServices.class.getSimpleName());
    }
}
