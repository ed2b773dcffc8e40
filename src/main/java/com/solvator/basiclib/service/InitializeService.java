/*
 * Runs app start-up work on a thread named InitializeService. run first stores the flavor market
 * in the static channel field. It then loads the cached user and the saved account list, and only
 * after that initializes Realm with the application.
 */
package com.solvator.basiclib.service;

import android.util.Log;

import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.data.realm.RealmBusiness;
import com.solvator.basiclib.manager.AccountManager;
import com.solvator.basiclib.manager.UserManager;

public class InitializeService extends Thread {
    private static String channel;
    private static Boolean initDone;
    private static final String ACTION_INIT = "com.follolwme.basiclib.action.INIT";

    public InitializeService() {
        super("InitializeService");
    }

    private void performInit(FollowMeApp application) {
        Log.d("InitializeService", "performInit  channel=" + channel);

        initManagers();
        RealmBusiness.getInstance().realmInit(application);

        afterInit();
    }

    private void initManagers() {
        UserManager.loadUserFromCache();
        AccountManager.loadUserListFromSp();
    }

    private void afterInit() {

    }

    @Override
    public void run() {
        super.run();
        // The static channel is written only here, so it is null until this thread has run.
        channel = FollowMeApp.getInstance().getFlavorMarket();
        performInit(FollowMeApp.getInstance());
    }
}
