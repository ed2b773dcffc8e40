/*
 * Gives callers one lazily created entry point to the AppServices implementation the Router holds
 * under the interface's simple name, forwarding each call to it and returning defaults when the
 * lookup found nothing.
 */
package com.solvator.componentservice.appServices;

import com.luojilab.component.componentlib.router.Router;

public class AppServicesDelegate implements AppServices {

    private static volatile AppServicesDelegate instance;

    private AppServices service;

    private AppServicesDelegate() {
        // The lookup runs only here, so if nothing is registered yet, service stays null for the
        // life of this singleton.
        service = (AppServices) Router.getInstance().getService(AppServices.class.getSimpleName());
    }

    public static AppServicesDelegate getInstance() {
        if (instance == null) {
            synchronized (AppServicesDelegate.class) {
                if (instance == null) {
                    instance = new AppServicesDelegate();
                }
            }
        }
        return instance;
    }

    @Override
    public String getVersionName() {
        if (service != null) {
            return service.getVersionName();
        }
        return "";
    }

    @Override
    public boolean isCanChangeHOST() {
        if (service != null) {
            return service.isCanChangeHOST();
        }
        return false;
    }
}
