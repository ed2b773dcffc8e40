package com.solvator.componentuser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.EncryptUtils;
import com.solvator.followme.application.App;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.Accounts;
import server.StandInServer;

/** The user module's screens run in the real program against the stand-in server; what their tests share. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public abstract class ScreenTest {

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
        UserManager.logout();
        // ARouter is set up once per JVM and keeps the first test's Application for routes taken without a context
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
    }

    static Accounts accounts() {
        return StandInServer.get().accounts;
    }

    /** Runs the main looper until done holds (requests answer on other threads), at most 8 s. */
    static boolean until(BooleanSupplier done) {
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

    /** Lets the screen take the server's answer when nothing visible is awaited (a refusal). */
    static void settle() {
        long end = System.currentTimeMillis() + 3000;
        until(() -> System.currentTimeMillis() > end);
    }

    /** The class name of the next screen a (or the app, for routes taken without a context) started; null when none came. */
    static String nextStarted(Activity a) {
        Intent[] next = new Intent[1];
        until(() -> screen(next[0] = Shadows.shadowOf(a).getNextStartedActivity())
                || screen(next[0] = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        return screen(next[0]) ? next[0].getComponent().getClassName() : null;
    }

    /** An intent for one of the app's screens (permission requests and the like are passed over). */
    private static boolean screen(Intent i) {
        return i != null && i.getComponent() != null;
    }

    /** Starts a screen with extras (strings, ints or booleans), as ARouter hands them over: key, value, key, value... */
    static <T extends Activity> T open(Class<T> type, Object... extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) {
                intent.putExtra((String) extras[i], (int) (Integer) v);
            } else if (v instanceof Boolean) {
                intent.putExtra((String) extras[i], (boolean) (Boolean) v);
            } else {
                intent.putExtra((String) extras[i], (String) v);
            }
        }
        T a = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    static void type(Activity a, int id, String text) {
        View v = a.findViewById(id);
        while (v instanceof ViewGroup && !(v instanceof TextView)) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        ((EditText) v).setText(text);
    }

    /** The screen's data binding (WActivity's mBinding), to reach views the layout ids do not name. */
    @SuppressWarnings("unchecked")
    static <B> B binding(Activity a) {
        try {
            java.lang.reflect.Field f = com.solvator.basiclib.base.WActivity.class.getDeclaredField("mBinding");
            f.setAccessible(true);
            return (B) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view showing text in the dialog shown last; false when there is none. */
    static boolean clickInDialog(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View v = d == null || d.getWindow() == null ? null : withText(d.getWindow().getDecorView(), text);
        if (v == null) {
            return false;
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
        return true;
    }

    /** Clicks the view of a showing text (its clickable parent when the text itself is not). */
    static void clickText(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A user registered on the server as the app registers one (password encrypted the app's way). */
    static Accounts.User registered(String mobile, String email, String password) {
        return accounts().create(mobile, email, "86", EncryptUtils.INSTANCE.encryptPassword(password));
    }

    /** True once UserManager holds user u (a user without a trading account counts as logged out there). */
    static boolean signedIn(Accounts.User u) {
        return until(() -> UserManager.getUserCopy() != null && UserManager.getUserId() == u.id);
    }

    /** Signs u in through the app's own network class, as a password login leaves it; returns the token. */
    static String signIn(Accounts.User u) {
        com.solvator.basiclib.data.viewmodel.UserModel m = new com.solvator.basiclib.net.api.impl.UserNetService(
                com.solvator.basiclib.manager.HttpManager.getInstance().getSocialApi())
                .newPasswordLogin(u.email.isEmpty() ? u.mobile : u.email, u.password, 0).blockingFirst().getData().getUser();
        UserManager.login(m, null);
        return m.getToken();
    }
}
