package server;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solvator.basiclib.data.viewmodel.UserModel;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.impl.UserNetService;
import com.solvator.basiclib.service.InitializeService;
import com.solvator.basiclib.utils.EncryptUtils;
import com.solvator.followme.application.App;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What every test of the program shares: the app under Robolectric against the stand-in server, a signed-out start,
 * waiting for the app, the screens it starts, views found by their text, signing in. ScreenTest and JobSupport add their own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public abstract class ProgramTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    /**
     * A test ends once the app's requests are answered (an answer taken after it would reach views while the next test's app
     * is being made), and its screens are closed as a user leaves them (finished, then destroyed), their windows and any other
     * left (a dialog) removed: a left screen goes on taking the app's events posted from other threads, and the frame that its
     * change schedules would lay it out there.
     * What the closing posts is not run: Robolectric empties the main looper's queue after the test.
     */
    @org.junit.After
    public void answered() throws Exception {
        requestsDone();
        ShadowLooper.idleMainLooper();
        java.lang.reflect.Field controller = org.robolectric.shadows.ShadowActivity.class.getDeclaredField("controller");
        controller.setAccessible(true);
        for (Activity a : com.blankj.utilcode.util.ActivityUtils.getActivityList()) {
            if (a == null) {
                continue; // utilcode's list held a null once, and the NullPointerException here failed a test whose checks had passed
            }
            a.finish();
            ((org.robolectric.android.controller.ActivityController<?>) controller.get(Shadows.shadowOf(a))).close();
        }
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }

    @Before
    public void signedOut() throws Exception {
        // The app loads its cached user on a thread of its own at start; a sign-in must not race it
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof InitializeService) {
                t.join(8000);
            }
        }
        // A request of an earlier test (or of this app's start) may still be under way, and its answer may send the next
        // one (an upload, then the user's info). Sent after this sign-out, that one would go without a token, and the
        // server's 401 to it signs out, through the app's TokenInterceptor, whoever this test has signed in by then
        clients.add(HttpManager.getInstance().getOkHttpClient());
        requestsDone();
        UserManager.logout();
        // ARouter is set up once per JVM and keeps the first test's Application for routes taken without a context
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app());
        // EventBus keeps one main-thread poster per JVM: a post still queued when a test ended went with that test's
        // looper, and the poster, left marked active, would never again hand an event posted off the main thread to it
        java.lang.reflect.Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        java.lang.reflect.Field active = HandlerPoster.class.getDeclaredField("handlerActive");
        active.setAccessible(true);
        active.set(poster.get(EventBus.getDefault()), false);
        // GlobalConfig keeps the server's config in statics, which a new process starts without: an earlier test's would
        // stand for this app's until its own request is answered
        for (String name : new String[] {"configModel", "userRights"}) {
            java.lang.reflect.Field held = com.solvator.basiclib.utils.global.GlobalConfig.class.getDeclaredField(name);
            held.setAccessible(true);
            held.set(null, null);
        }
    }

    /** The HTTP clients of the apps of this JVM's tests: an earlier test's screens go on with theirs. */
    private static final java.util.Set<okhttp3.OkHttpClient> clients = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** Waits, at most 8 s, until no client has had a request under way or queued (a websocket aside) for 300 ms. */
    public static void requestsDone() throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 300) {
            for (okhttp3.OkHttpClient c : clients) {
                java.util.List<okhttp3.Call> calls = new java.util.ArrayList<>(c.dispatcher().runningCalls());
                calls.addAll(c.dispatcher().queuedCalls());
                for (okhttp3.Call call : calls) {
                    if (!"websocket".equals(call.request().header("Upgrade"))) {
                        quietSince = System.currentTimeMillis();
                    }
                }
            }
            Thread.sleep(20);
        }
    }

    /** Drops the screens the app started so far (signing in and out may open some), so a test sees only its own. */
    public static void forgetStartedScreens() {
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(app()).clearNextStartedActivities();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static StandInServer standIn() {
        return StandInServer.get();
    }

    /** The stand-in's own handler of an exact mapi GET path, for a test that wraps it and puts it back. */
    @SuppressWarnings("unchecked")
    public static StandInServer.Handler mapiGetHandler(String path) throws ReflectiveOperationException {
        java.lang.reflect.Field routes = StandInServer.class.getDeclaredField("exact");
        routes.setAccessible(true);
        return ((java.util.Map<String, StandInServer.Handler>) routes.get(standIn())).get("mapi GET " + path);
    }

    /** The data of what the given handler answers the call, for a test that alters it before it goes out. */
    public static JsonObject answerData(StandInServer.Handler given, StandInServer.Call call) throws Exception {
        return com.google.gson.JsonParser.parseString(given.handle(call).getBody().readUtf8()).getAsJsonObject().getAsJsonObject("data");
    }

    public static Accounts accounts() {
        return standIn().accounts;
    }

    public static Trading trading() {
        return standIn().trading;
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

    /** Publishes the H5 page of code on the server (over the server's own page of that code) and waits till the app has read it. */
    public static void published(int code, String url, boolean showTitle) {
        JsonObject page = new JsonObject();
        page.addProperty("code", code);
        page.addProperty("url", url);
        page.addProperty("showTitle", showTitle);
        standIn().webPages.put(code, page);
        UrlManager.Url.synWebUrl();
        Assert.assertTrue(until(() -> UrlManager.Url.buildUrl(code, new HashMap<>(), false).startsWith(url)));
    }

    /** Lets the screen take the server's answer when nothing visible is awaited (a refusal). */
    public static void settle() {
        long end = System.currentTimeMillis() + 3000;
        until(() -> System.currentTimeMillis() > end);
    }

    /** The next intent a (or the app, for routes taken without an activity) started; null when none came. */
    public static Intent nextIntent(Activity a) {
        return next(a, false);
    }

    /** The next screen a (or the app) started, passing over intents for no screen (permission requests and the like); null when none came. */
    public static Intent nextScreen(Activity a) {
        return next(a, true);
    }

    private static Intent next(Activity a, boolean screens) {
        Intent[] next = new Intent[1];
        until(() -> taken(next[0] = a == null ? null : Shadows.shadowOf(a).getNextStartedActivity(), screens)
                || taken(next[0] = Shadows.shadowOf(app()).getNextStartedActivity(), screens));
        return taken(next[0], screens) ? next[0] : null;
    }

    private static boolean taken(Intent i, boolean screens) {
        return i != null && (!screens || i.getComponent() != null);
    }

    public static String screenOf(Intent i) {
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    /** Starts a screen with extras (strings, ints or booleans), as ARouter hands them over: key, value, key, value... */
    public static <T extends Activity> T open(Class<T> type, Object... extras) {
        Intent intent = new Intent(app(), type);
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
        return open(intent);
    }

    /** Starts the screen intent names, with its extras (one the app started, say). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            T a = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            ShadowLooper.idleMainLooper();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void type(Activity a, int id, String text) {
        View v = a.findViewById(id);
        while (v instanceof ViewGroup && !(v instanceof TextView)) {
            v = ((ViewGroup) v).getChildAt(0);
        }
        ((EditText) v).setText(text);
    }

    /** The screen's data binding (WActivity's mBinding), to reach views the layout ids do not name. */
    @SuppressWarnings("unchecked")
    public static <B> B binding(Activity a) {
        try {
            java.lang.reflect.Field f = com.solvator.basiclib.base.WActivity.class.getDeclaredField("mBinding");
            f.setAccessible(true);
            return (B) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The view under root showing text; null when none does. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** True when a view under root shows text. */
    public static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    /** Clicks v, or its clickable parent when v itself is not; false when v is null. */
    private static boolean clickUp(View v) {
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (v != null) {
            v.performClick();
            ShadowLooper.idleMainLooper();
        }
        return v != null;
    }

    /** Clicks the view showing text in the dialog shown last; false when there is none. */
    public static boolean clickInDialog(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.getWindow() != null && clickUp(withText(d.getWindow().getDecorView(), text));
    }

    /** Clicks the view of a showing text (its clickable parent when the text itself is not). */
    public static void clickText(Activity a, String text) {
        if (!clickUp(withText(a.getWindow().getDecorView(), text))) {
            throw new AssertionError("no view shows " + text);
        }
    }

    /** The row at position of list, laid out on a tall screen so that its rows are bound. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** A small picture as PNG bytes, as a test publishes a picture. */
    public static byte[] png() {
        return png(0);
    }

    /** A picture of one colour (rgb). */
    public static byte[] png(int rgb) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(15, 6, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D pen = picture.createGraphics();
        pen.setColor(new java.awt.Color(rgb));
        pen.fillRect(0, 0, 15, 6);
        pen.dispose();
        try {
            javax.imageio.ImageIO.write(picture, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The popup shown last: XPopup adds it to the screen's decor view. */
    public static View lastPopup(Activity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    /** Clicks the view showing text in the popup shown last; false when none shows it. */
    public static boolean clickInPopup(Activity a, String text) {
        return clickUp(withText(lastPopup(a), text));
    }

    /** Whether a's view of that id is shown and stands wholly above the bottom of a's window, seen without scrolling. */
    public static boolean inWindow(Activity a, int id) {
        View v = a.findViewById(id);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.isShown() && v.getHeight() > 0 && at[1] + v.getHeight() <= a.getWindow().getDecorView().getHeight();
    }

    /** A user's tap at the middle of v's place: the touch goes to a's window, which hands it to whatever view lies on top there. */
    public static void tapAt(Activity a, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, x, y, 0);
            a.getWindow().getDecorView().dispatchTouchEvent(e);
            e.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    /** A user's drag up a's window, from near its bottom to near its top. */
    public static void swipeUp(Activity a) {
        swipeUp(a, 420);
    }

    /** A user's drag up a's window by 300 px, from y. */
    public static void swipeUp(Activity a, int y) {
        long t = android.os.SystemClock.uptimeMillis();
        View decor = a.getWindow().getDecorView();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN : step == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + step * 40, action, 160, y - step * 30, 0);
            decor.dispatchTouchEvent(e);
            e.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A user registered on the server as the app registers one (password encrypted the app's way). */
    public static Accounts.User registered(String mobile, String email, String password) {
        return accounts().create(mobile, email, "86", EncryptUtils.INSTANCE.encryptPassword(password));
    }

    /** True once UserManager holds user u (a user without a trading account counts as logged out there). */
    public static boolean signedIn(Accounts.User u) {
        return until(() -> UserManager.getUserCopy() != null && UserManager.getUserId() == u.id);
    }

    /** Signs u in through the app's own network class, as a password login leaves it (no trading account yet); returns the user the server gave. */
    public static UserModel passwordLogin(Accounts.User u) {
        // an app call cancelled just as it takes the shared HTTP/2 connection closes that connection (OkHttp 3.14's
        // Transmitter.cancel), and a request on it fails with an I/O error: the sign-in is sent again then
        for (int attempt = 1; ; attempt++) {
            try {
                UserModel m = new UserNetService(HttpManager.getInstance().getSocialApi())
                        .newPasswordLogin(u.email.isEmpty() ? u.mobile : u.email, u.password, 0).blockingFirst().getData().getUser();
                UserManager.login(m, null);
                return m;
            } catch (RuntimeException e) {
                if (attempt == 3 || !(e.getCause() instanceof java.io.IOException)) {
                    throw e;
                }
            }
        }
    }

    /** Signs u in as a password login leaves the app; returns the token. */
    public static String signIn(Accounts.User u) {
        return passwordLogin(u).getToken();
    }

    /** Signs u in with a trading account of their own (without one the app counts them as signed out). */
    public static void signInTrader(Accounts.User u) {
        trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "8" + u.id, 1000);
        signIn(u);
        signedIn(u);
    }
}
