package com.solvator.basiclib;

import android.app.Activity;
import android.content.Intent;

import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.service.InitializeService;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.basiclib.utils.EncryptUtils;
import com.solvator.followme.application.App;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.Accounts;
import server.StandInServer;

/** What the basiclib and app-root job tests share: the stand-in server, a signed-in user, waiting for the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public abstract class JobSupport {

    private static int users;

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void signedOut() throws Exception {
        // The app loads its cached user on a thread of its own at start; a sign-in must not race it
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof InitializeService) {
                t.join(8000);
            }
        }
        UserManager.logout();
        // ARouter is set up once per JVM and keeps the first test's Application for routes taken without a context
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        forgetStartedScreens();
    }

    /** Drops the screens the app started so far (signing in and out may open some), so a test sees only its own. */
    private static void forgetStartedScreens() {
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    public static StandInServer standIn() {
        return StandInServer.get();
    }

    /** Runs the main looper until done holds (requests answer on other threads), at most 8 s. */
    public static boolean until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            if (done.getAsBoolean()) {
                return true;
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
        return false;
    }

    /** The next screen started by a (or by the app, for routes taken without an activity); null when none came. */
    public static Intent nextStarted(Activity a) {
        Intent[] next = new Intent[1];
        until(() -> (a != null && (next[0] = Shadows.shadowOf(a).getNextStartedActivity()) != null)
                || (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    public static String screenOf(Intent i) {
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    /** A new user with one linked trading account, signed in as a password login leaves the app. */
    public static Accounts.User signedIn() {
        String password = EncryptUtils.INSTANCE.encryptPassword("Secret123");
        Accounts.User u = standIn().accounts.create("1370000" + String.format("%04d", ++users), "", "86", password);
        standIn().trading.link(u, 7, "Broker Seven", "https://broker.example/deposit", "90" + u.id, 1000);
        // the app's own start-up work may still reset the signed-in user at first: the sign-in is repeated then
        for (int attempt = 1; ; attempt++) {
            try {
                UserModel m = new UserNetService(HttpManager.getInstance().getSocialApi())
                        .newPasswordLogin(u.mobile, password, 86).blockingFirst().getData().getUser();
                UserManager.login(m, null);
                UserManager.login(m, HttpManager.getInstance().getTradeApi().getAccounts(true).blockingFirst().getData().getAccounts().get(0));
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
