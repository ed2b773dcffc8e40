package com.solvator.basiclib;

import android.app.Activity;
import android.content.Intent;

import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;

import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.Accounts;
import server.ProgramTest;

/** What the basiclib and app-root job tests add to the shared base: any intent started, a signed-in user with a trading account. */
public abstract class JobSupport extends ProgramTest {

    private static int users;

    @Before
    public void noScreensYet() {
        forgetStartedScreens();
    }

    /** The next screen started by a (or by the app, for routes taken without an activity); null when none came. */
    public static Intent nextStarted(Activity a) {
        return nextIntent(a);
    }

    /** A new user with one linked trading account, signed in as a password login leaves the app. */
    public static Accounts.User signedIn() {
        Accounts.User u = registered("1370000" + String.format("%04d", ++users), "", "Secret123");
        trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "90" + u.id, 1000);
        // the app's own start-up work may still reset the signed-in user at first: the sign-in is repeated then
        for (int attempt = 1; ; attempt++) {
            try {
                UserManager.login(passwordLogin(u), HttpManager.getInstance().getTradeApi().getAccounts(true).blockingFirst().getData().getAccounts().get(0));
                break;
            } catch (RuntimeException e) {
                if (attempt == 3) {
                    throw e;
                }
                ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            }
        }
        forgetStartedScreens();
        return u;
    }
}
