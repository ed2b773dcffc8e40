/*
 * Sets up the application at startup. The main-process hook registers the routing services before
 * the base setup runs, then starts the feedback dialog manager. onCreate runs the base startup and
 * then each feature module's onCreate in a fixed order. The other overrides answer base-class
 * questions from build flags or from the install channel.
 */
package com.solvator.followme.application;

import android.text.TextUtils;
import android.util.Log;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.base.router.RouteTable;
import com.solvator.componentchat.application.ChatApplike;
import com.solvator.componentfollowtraders.application.FollowTradersApplike;
import com.solvator.componentsocial.application.SocialAppLike;
import com.solvator.componenttrade.application.TraderApplike;
import com.solvator.componentuser.application.UserApplike;
import com.solvator.followme.BuildConfig;
import com.solvator.followme.manager.FeedBackDialogManager;
import com.leon.channel.helper.ChannelReaderUtil;

public class App extends FollowMeApp {
    @Override
    protected void initMainProcess() {
        // ARouter's own services, before the base class's ARouter.init looks them up.
        RouteTable.registerARouterServices();
        super.initMainProcess();
        FeedBackDialogManager.getInstance().init();
    }

    @Override
    public boolean isCanChangeHost() {
        return BuildConfig.ENABLE_TRACKING_DEFAULT;
    }

    @Override
    public boolean isBuglyDebug() {
        return BuildConfig.ENABLE_TRACKING;
    }

    @Override
    public String getFlavorMarket() {
        // Reads the channel only while the cached field is empty; once it is set, later calls
        // return it without reading the package again.
        if (TextUtils.isEmpty(flavorMarket)) {
            flavorMarket = ChannelReaderUtil.getChannel(getApplicationContext());

            // An empty channel and "official" both become "offical", so callers see one value for
            // the default channel; any other non-empty name, such as "store1", is kept as it is.
            if (TextUtils.isEmpty(flavorMarket) || flavorMarket.equals("official")) {
                flavorMarket = "offical";
            }

            Log.d("flavorMarket", "getFlavorMarket: " + flavorMarket);
        }
        return flavorMarket;
    }

    @Override
    public void onCreate() {
        // Base startup runs first; the module startups follow in this order, with the app's own
        // AppLike last.
        super.onCreate();

        new UserApplike().onCreate();
        new ChatApplike().onCreate();
        new TraderApplike().onCreate();
        new FollowTradersApplike().onCreate();
        new SocialAppLike().onCreate();
        new AppLike().onCreate();
    }
}
