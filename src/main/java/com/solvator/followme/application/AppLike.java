/*
 * Sets up routing for the app module in two steps on create: it fills RouteTable with
 * path-to-class entries for three groups, then enables the "app" UI group and adds the AppServices
 * implementation to the shared Router. onStop undoes only those last two steps, and the RouteTable
 * entries stay registered. Both routers are the instances returned by getInstance, read once when
 * this object is built.
 */
package com.solvator.followme.application;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.solvator.followme.servicesImpl.AppServicesImpl;
import com.solvator.componentservice.appServices.AppServices;
import com.solvator.basiclib.activity.ServiceAreaDialogActivity;
import com.solvator.basiclib.activity.SimplePlayerActivity;
import com.solvator.basiclib.base.router.RouteTable;
import com.solvator.basiclib.service.JsonServiceImpl;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.followme.ui.SplashActivity;
import com.solvator.followme.ui.dialogActivity.BrandListPopActivity;
import com.solvator.followme.ui.dialogActivity.GlobalCommonDialogActivity;
import com.solvator.followme.ui.dialogActivity.RegistAdvertisingDialogActivity;
import com.solvator.followme.ui.dialogActivity.UserGiftDialogActivity;
import com.solvator.followme.ui.guide.GuideActivity;
import com.solvator.followme.ui.guide.WelcomeLoginActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import com.solvator.followme.ui.screenshot.ScreenshotActivity;

/**
 * Module entry point: registers the module's route and service on create and removes both on stop.
 */
public class AppLike implements IApplicationLike {

    UIRouter uiRouter = UIRouter.getInstance();
    Router router = Router.getInstance();

    @Override
    public void onCreate() {
        // After the group name, the arguments alternate path then class, and each path starts with
        // its group's name, as in /app/splashActivity.
        RouteTable.register("app",
                "/app/band_list_dialog", BrandListPopActivity.class,
                "/app/globalCommonDialog", GlobalCommonDialogActivity.class,
                "/app/guideActivity", GuideActivity.class,
                "/app/mainFragment", MainFragmentActivity.class,
                "/app/registerDialog", RegistAdvertisingDialogActivity.class,
                "/app/screenshot", ScreenshotActivity.class,
                "/app/serviceAreaDialog", ServiceAreaDialogActivity.class,
                "/app/splashActivity", SplashActivity.class,
                "/app/userGiftDialog", UserGiftDialogActivity.class,
                "/app/welcomeLogin_register", WelcomeLoginActivity.class);
        RouteTable.register("base",
                "/base/normalWebActivity", NormalWebActivity.class,
                "/base/simplePlayerActivity", SimplePlayerActivity.class);
        RouteTable.register("service",
                "/service/json", JsonServiceImpl.class);
        uiRouter.registerUI("app");
        // The key is the interface's simple name, "AppServices", so lookups and the removal in
        // onStop must use that same string.
        router.addService(AppServices.class.getSimpleName(), new AppServicesImpl());
    }

    @Override
    public void onStop() {
        // Mirrors onCreate's registerUI and addService with the same "app" group and the same key.
        uiRouter.unregisterUI("app");
        router.removeService(AppServices.class.getSimpleName());
    }
}
