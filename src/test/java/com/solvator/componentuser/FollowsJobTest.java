/*
 * Robolectric tests of the follows screen run against account data on the test server. They cover
 * the symbols tab after the trade socket has delivered its symbol list, the users tab and its
 * unfollow sheet, the sheet's tab strip touched at its real position, and the system-message
 * screen clearing the unread count. Each test seeds state on an Accounts.User or on accounts(),
 * signs in, and opens the screen from the intent that an ARouter route or a start helper recorded.
 * It then waits, holding the accounts lock, for the server state to change. After each test the
 * socket singleton is disconnected.
 */
package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.manager.socketio.NewAppSocket;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvator.componentuser.ui.activity.message.SystemMsgActivity;
import com.solvator.componentuser.ui.activity.myaccount.NewMyAttentionActivity;
import com.solvator.componentuser.ui.fragment.mineFragment.VarietyThemeFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import server.Accounts;
import server.StandInServer;

/** My follows: the users and the symbols the user follows, listed once the trade socket's symbol list is in, and unfollowed; the system messages (new followers among them) marked read. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class FollowsJobTest extends ScreenTest {

    @After
    public void closeSocket() {
        // The socket is a shared singleton, so it is disconnected after every test, whether or not
        // the test connected it. The main looper then runs for 100 ms, so that work already posted
        // to it finishes before the next test.
        NewAppSocket.Manager.Companion.getInstance().disconnect();
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void aFollowedSymbolIsUnfollowed() {
        Accounts.User u = registered("", "fay@example.com", "Secret123");
        // The user follows three symbols and the server offers EURUSD, XAUUSD and GBPUSD. Only
        // EURUSD and XAUUSD are in both, so two rows are expected.
        u.symbols.addAll(Arrays.asList("EURUSD", "XAUUSD", "USDXYZ")); // the last one is no longer offered
        StandInServer.get().trading.demoSymbols.addAll(Arrays.asList("EURUSD", "XAUUSD", "GBPUSD"));
        signIn(u);
        // The demo symbol map must be filled before the follows screen opens.
        symbolsLoaded();

        // Under Robolectric, start only records an intent, so the recorded intent is taken and
        // built into the activity.
        NewMyAttentionActivity.Companion.start(u.id, null);
        Intent route = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewMyAttentionActivity a = Robolectric.buildActivity(NewMyAttentionActivity.class, route).setup().get();
        VarietyThemeFragment[] f = new VarietyThemeFragment[1];
        String tab = a.getString(R.string.user_variety_theme);
        // clickVisible turns a failed text click into false, so the tab is tried again on a later
        // poll.
        assertTrue(until(() -> symbols(a) != null && clickVisible(a, tab))); // the popup's second tab
        // The fragment and its RecyclerView are looked up again on every poll, as either may not
        // exist yet.
        assertTrue(until(() -> (f[0] = symbols(a)) != null && rows(f[0]) != null && rows(f[0]).getAdapter() != null
                && rows(f[0]).getAdapter().getItemCount() == 2));
        RecyclerView rows = rows(f[0]);
        // The list is measured and laid out by hand at 1080 by 1920 so that position 0 has a view
        // to find.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        View row = rows.getLayoutManager().findViewByPosition(0);
        assertNotNull(row);
        // The follow button opens a confirmation dialog. The looper is idled so that the dialog is
        // showing before its Confirm is clicked.
        row.findViewById(R.id.attention).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(clickInDialog(a.getString(R.string.confirm)));
        // The server's follows are read while holding the lock on the accounts object.
        assertTrue(until(() -> { synchronized (accounts()) { return !u.symbols.contains("EURUSD"); } }));
        // After the server change, the list must drop from 2 rows to 1.
        assertTrue(until(() -> rows.getAdapter().getItemCount() == 1));
    }

    @Test
    public void readingSystemMessagesClearsTheServersUnreadCount() {
        Accounts.User u = registered("", "gil@example.com", "Secret123");
        // One seeded system message with an unread count of 1 under systemMessage. Opening the
        // screen must bring that count to 0 on the server.
        com.google.gson.JsonObject m = new com.google.gson.JsonObject();
        m.addProperty("category", 110001);
        m.addProperty("content", "Your deposit arrived.");
        m.addProperty("sendTime", System.currentTimeMillis() / 1000);
        u.systemMessages.add(m);
        u.unread.put("systemMessage", 1);
        signIn(u);
        // ARouter only records the start here; the activity is then built from the recorded
        // intent.
        ARouter.getInstance().build("/user/systemmsg").navigation(RuntimeEnvironment.getApplication());
        Intent route = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(SystemMsgActivity.class, route).setup();
        assertTrue(until(() -> { synchronized (accounts()) { return u.unread.get("systemMessage") == 0; } }));
    }

    /** The followed users' list shows no Confirm or Cancel of its own; a followed user's button asks in a sheet, whose Confirm unfollows. */
    @Test
    public void theUsersTabListsTheFollowedUsersAndUnfollowsOne() {
        Accounts.User u = registered("", "hal@example.com", "Secret123");
        Accounts.User ann = registered("", "ann@example.com", "Secret123"), bob = registered("", "bob@example.com", "Secret123");
        ann.nickName = "Ann";
        bob.nickName = "Bob";
        // Follows are keyed by the follower's id. A LinkedHashSet keeps Ann before Bob, so row 0
        // is Ann.
        accounts().follows.put(u.id, new java.util.LinkedHashSet<>(Arrays.asList(ann.id, bob.id)));
        signInTrader(u);
        ARouter.getInstance().build("/user/newmyattention").navigation(RuntimeEnvironment.getApplication()); // the route as named, no user: one's own
        NewMyAttentionActivity a = open(nextScreen(null));
        RecyclerView[] rows = new RecyclerView[1];
        assertTrue(until(() -> (rows[0] = users(a)) != null && rows[0].getAdapter().getItemCount() == 2));
        View first = row(rows[0], 0).itemView;
        assertTrue(shows(first, "Ann"));
        assertFalse(shows(a.getWindow().getDecorView(), a.getString(R.string.confirm)) || shows(a.getWindow().getDecorView(), a.getString(R.string.cancel)));
        // The attention id comes from the social module's R, since that module's fragment supplies
        // the row.
        first.findViewById(com.solvator.componentsocial.R.id.attention).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(clickInDialog(a.getString(R.string.confirm)));
        // Only Ann's follow may go; Bob must still be followed.
        assertTrue(until(() -> { synchronized (accounts()) { return !accounts().follows.get(u.id).contains(ann.id) && accounts().follows.get(u.id).contains(bob.id); } }));
    }

    /** The follows sheet, at the window's own size: its tab titles stand within the window, and a touch at the second turns to the symbols. */
    @Test
    public void theFollowsSheetsTabsAreTouched() {
        signIn(registered("", "ida@example.com", "Secret123"));
        ARouter.getInstance().build("/user/newmyattention").navigation(RuntimeEnvironment.getApplication());
        NewMyAttentionActivity a = open(nextScreen(null));
        // The indicator must exist and also lie within the window before a tap at its position can
        // land.
        assertTrue(until(() -> a.findViewById(R.id.magicindicator) != null && inWindow(a, R.id.magicindicator)));
        net.lucode.hackware.magicindicator.MagicIndicator tabs = a.findViewById(R.id.magicindicator);
        // The second title view is touched at its position on screen rather than clicked, so its
        // layout has to place it where it can be reached.
        tapAt(a, ((net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator) tabs.getNavigator()).getTitleContainer().getChildAt(1));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.pop_viewpager)).getCurrentItem());
    }

    /** The trade socket opens (as the trade screens open it) and the symbol lists it starts loading come in. */
    private static void symbolsLoaded() {
        OnlineOrderDataManager.getInstance(); // as the main screen makes it, to hear the socket
        NewAppSocket.Manager.Companion.getInstance().connect();
        // The wait checks only the demo map; any entry in it counts as loaded.
        assertTrue(until(() -> !OnlineOrderDataManager.getInstance().getDemoSymbolMap().isEmpty()));
    }

    /**
     * Returns whether clickText succeeded. A NullPointerException from it is taken to mean the
     * text is not there yet, not that the test failed.
     */
    private static boolean clickVisible(NewMyAttentionActivity a, String text) {
        try {
            clickText(a, text);
            return true;
        } catch (NullPointerException none) {
            return false;
        }
    }

    /**
     * Returns the first VarietyThemeFragment in the manager, or null before the pager has added
     * one.
     */
    private static VarietyThemeFragment symbols(NewMyAttentionActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof VarietyThemeFragment) {
                return (VarietyThemeFragment) f;
            }
        }
        return null;
    }

    private static RecyclerView rows(VarietyThemeFragment f) {
        // Null while the fragment has no view, so the callers' polls keep going.
        return f.getView() == null ? null : f.getView().findViewById(R.id.recyclerview);
    }

    /**
     * The followed users' RecyclerView sits inside the social module's FansAndAttentionFragment
     * list view. Null until such a fragment has a view.
     */
    private static RecyclerView users(NewMyAttentionActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.solvator.componentsocial.ui.fragment.FansAndAttentionFragment && f.getView() != null) {
                return ((com.solvator.componentsocial.ui.fragment.FansAndAttentionFragment) f).getListView().getRecyclerView();
            }
        }
        return null;
    }
}
