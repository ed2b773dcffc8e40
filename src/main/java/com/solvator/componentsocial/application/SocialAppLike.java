package com.solvator.componentsocial.application;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.solvator.basiclib.base.router.RouteTable;
import com.solvator.componentservice.socialServices.SocialServices;
import com.solvator.componentsocial.ui.activity.BlogSynchronizeDialogActivity;

/**
 * Module entry point: registers the module's route and service on create and removes both on stop.
 */
public class SocialAppLike implements IApplicationLike {

    UIRouter uiRouter = UIRouter.getInstance();
    Router router = Router.getInstance();

    @Override
    public void onCreate() {
        // Only the module's screens that are in the build are registered; the others and SocialServiceImpl are
        // not in the build yet (README) and are registered here as they come in.
        RouteTable.register("social",
                "/social/blog_synchronize_dialog_act", BlogSynchronizeDialogActivity.class);
        uiRouter.registerUI("social");
    }

    @Override
    public void onStop() {
        uiRouter.unregisterUI("social");
        router.removeService(SocialServices.class.getSimpleName());
    }
}
