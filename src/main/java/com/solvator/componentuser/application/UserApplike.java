package com.solvator.componentuser.application;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.solvator.componentservice.userServices.OpenAccountServices;
import com.solvator.componentservice.userServices.UserInfoServices;
import com.solvator.componentservice.userServices.UserServices;
import com.solvator.componentuser.servicesImpl.UserServicesImpl;

/**
 * User component entry point. It registers its route and its three services on create and
 * removes them on stop.
 */
public class UserApplike implements IApplicationLike {

    UIRouter uiRouter;
    Router router;

    public UserApplike() {
        uiRouter = UIRouter.getInstance();
        router = Router.getInstance();
    }

    @Override
    public void onCreate() {
        uiRouter.registerUI("user");
        UserServicesImpl services = new UserServicesImpl();
        router.addService(UserServices.class.getSimpleName(), services);
        router.addService(UserInfoServices.class.getSimpleName(), services);
        router.addService(OpenAccountServices.class.getSimpleName(), services);
    }

    @Override
    public void onStop() {
        uiRouter.unregisterUI("user");
        router.removeService(UserServices.class.getSimpleName());
        router.removeService(UserInfoServices.class.getSimpleName());
        router.removeService(OpenAccountServices.class.getSimpleName());
    }
}
