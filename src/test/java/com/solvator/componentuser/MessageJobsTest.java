/*
 * Robolectric tests cover the message centre and the screens near it: system messages, official
 * notices and events reached from the message list, the order QR code check, help and about. Tests
 * seed the server through Accounts.User fields or accounts() lists and sign in where needed. They
 * follow each click by the intent the shadow application recorded, then build the next screen
 * themselves. The JSON helpers shape seeded messages and banners, and item picks a message-list
 * row by its child index.
 */
package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.componentuser.ui.activity.MessageListActivity;
import com.solvator.componentuser.ui.activity.OfficialNoticeActivity;
import com.solvator.componentuser.ui.activity.QRScanActivity;
import com.solvator.componentuser.ui.activity.hotActivity.HotActivityActivity;
import com.solvator.componentuser.ui.activity.message.SystemMsgActivity;
import com.solvator.componentuser.ui.activity.setting.AboutActivity;
import com.solvator.componentuser.ui.activity.setting.CommonProblemActivity;
import com.solvator.componentuser.ui.activity.setting.CommonProblemDetailActivity;
import com.solvator.componentuser.ui.activity.setting.HelpCenterActivity;
import com.solvator.componentuser.ui.fragment.MessageListFragment;

import org.junit.Test;
import org.robolectric.Shadows;

import server.Accounts;

/** The message centre (system messages, official notices, events), the order QR code, help and about. */
public class MessageJobsTest extends ScreenTest {

    @Test
    public void theMessageListOpensSystemMessagesAndKeepsTheNewestOne() {
        Accounts.User u = registered("", "sam@example.com", "Secret123");
        u.systemMessages.add(message(110001, "Your withdrawal was paid."));
        u.systemMessages.add(message(110002, "Your account was verified."));
        signIn(u);
        ARouter.getInstance().build("/user/messageList").navigation(app());
        MessageListActivity list = open(nextIntent(null));
        // Rows are children of the fragment's root view: 2 is system messages, 3 events and 4
        // official notices.
        item(list, 2).performClick(); // the system message row
        assertEquals(SystemMsgActivity.class.getName(), nextStarted(list));

        SystemMsgActivity a = open(SystemMsgActivity.class);
        RecyclerView rows = a.findViewById(R.id.system_msg_rv);
        // The list needs a height and children, not just adapter items, before the saved values
        // are read.
        assertTrue(until(() -> rows.getAdapter().getItemCount() >= 2 && rows.getHeight() > 0 && rows.getChildCount() > 0)); // laid out by the window, in its refresh view
        // The text of the first seeded message is saved as SYSTEM_INFO_MSG, and the unread count
        // is cleared. The -1 default tells a missing key from a stored 0.
        assertEquals("Your withdrawal was paid.", SPUtils.getInstance().getString("SYSTEM_INFO_MSG"));
        assertEquals(0, SPUtils.getInstance().getInt("SYSTEM_INFO_UNREAD_NUM", -1));
    }

    /** Each row of the message centre shows its title above its count and text. */
    @Test
    public void theMessageListRowsShowTheirTitles() {
        signIn(registered("", "tia@example.com", "Secret123"));
        ARouter.getInstance().build("/user/messageList").navigation(app());
        MessageListActivity list = open(nextIntent(null));
        // These title ids follow the order of rows 1 to 7.
        int[] titles = {R.string.user_message_home, R.string.system_content, R.string.rmhd, R.string.gfgg, R.string.fans, R.string.reply,
                R.string.chat_followme_custom_service_info};
        for (int n = 1; n <= titles.length; n++) {
            TextView title = item(list, n).findViewById(R.id.title);
            String word = list.getString(titles[n - 1]);
            // Each row's title must be shown, have a width and match its string, checked with
            // contentEquals.
            assertTrue(until(() -> title.isShown() && title.getWidth() > 0 && word.contentEquals(title.getText())));
        }
    }

    @Test
    public void aNewFollowerIsTheLastMessageByName() {
        Accounts.User u = registered("", "una@example.com", "Secret123");
        // A follow message has empty content; the follower's nickname and uid travel in its
        // customs object.
        JsonObject follow = message(110008, "");
        JsonObject customs = new JsonObject();
        customs.addProperty("nickname", "Vic");
        customs.addProperty("uid", 99);
        follow.add("customs", customs);
        u.systemMessages.add(follow);
        signIn(u);
        SystemMsgActivity a = open(SystemMsgActivity.class);
        // The saved last message is the nickname, a space, then the start_follow_you text.
        String expected = "Vic " + a.getString(R.string.start_follow_you);
        assertTrue(until(() -> expected.equals(SPUtils.getInstance().getString("SYSTEM_INFO_MSG"))));
    }

    /** A group invitation sent without its group's details still lists with the other messages. */
    @Test
    public void aGroupInviteWithoutItsDetailsStillLists() {
        Accounts.User u = registered("", "gil@example.com", "Secret123");
        // This message has empty content and no customs object, yet both seeded messages must lay
        // out as rows.
        u.systemMessages.add(message(110021, ""));
        u.systemMessages.add(message(110001, "Your withdrawal was paid."));
        signIn(u);
        SystemMsgActivity a = open(SystemMsgActivity.class);
        RecyclerView rows = a.findViewById(R.id.system_msg_rv);
        assertTrue(until(() -> rows.getAdapter().getItemCount() >= 2 && rows.getHeight() > 0 && rows.getChildCount() >= 2));
    }

    @Test
    public void officialNoticesListWhatTheServerPublished() {
        JsonObject notice = new JsonObject();
        notice.addProperty("blodId", 501);
        notice.addProperty("title", "Markets close early on Friday");
        notice.addProperty("createTime", System.currentTimeMillis() / 1000);
        accounts().notices.add(notice);
        signIn(registered("", "ned@example.com", "Secret123"));
        MessageListActivity list = open(MessageListActivity.class);
        item(list, 4).performClick(); // the official notice row
        assertEquals(OfficialNoticeActivity.class.getName(), nextStarted(list));
        OfficialNoticeActivity a = open(OfficialNoticeActivity.class);
        assertTrue(until(() -> shows(a.getWindow().getDecorView(), "Markets close early on Friday")));
    }

    @Test
    public void eventsLeaveOutHiddenBanners() {
        // The two banners differ only in displayStatus, 1 against 2, and only the first may
        // appear.
        accounts().banners.add(banner("Autumn trading contest", 1));
        accounts().banners.add(banner("Closed draft", 2));
        signIn(registered("", "eve@example.com", "Secret123"));
        MessageListActivity list = open(MessageListActivity.class);
        item(list, 3).performClick(); // the events row
        assertEquals(HotActivityActivity.class.getName(), nextStarted(list));
        HotActivityActivity a = open(HotActivityActivity.class);
        View decor = a.getWindow().getDecorView();
        assertTrue(until(() -> shows(decor, "Autumn trading contest")));
        assertFalse(shows(decor, "Closed draft"));
    }

    @Test
    public void theUsersOwnOrderCodeOpensTheOrderPage() {
        Accounts.User u = registered("", "oli@example.com", "Secret123");
        signIn(u);
        String page = orderDetailPage();
        QRScanActivity a = open(QRScanActivity.class);
        // The scanned text is the published order page with the signed-in user's own id as uid.
        a.onResultCallback(page + "?uid=" + u.id);
        Intent next = nextIntent(null); // ARouter starts the page after its interceptors ran on their thread
        assertEquals(NormalWebActivity.class.getName(), screenOf(next));
        // The web screen receives the scanned URL unchanged in mUrl, and the scanner must finish.
        assertEquals(page + "?uid=" + u.id, next.getStringExtra("mUrl"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void anotherUsersOrderCodeIsRefused() {
        Accounts.User u = registered("", "pia@example.com", "Secret123");
        signIn(u);
        String page = orderDetailPage();
        QRScanActivity a = open(QRScanActivity.class);
        // Adding 1000 gives a uid that cannot be the user's. Then nothing may start and the
        // scanner stays open.
        a.onResultCallback(page + "?uid=" + (u.id + 1000));
        settle();
        assertNull(Shadows.shadowOf(app()).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void theHelpCentreLeadsToACommonProblemsAnswers() {
        HelpCenterActivity help = open(HelpCenterActivity.class);
        click(help, R.id.problem);
        // Each step is checked only by the class of the started screen; the screen is then opened
        // fresh with no intent.
        assertEquals(CommonProblemActivity.class.getName(), nextStarted(help));
        CommonProblemActivity problems = open(CommonProblemActivity.class);
        click(problems, R.id.basic_problem);
        assertEquals(CommonProblemDetailActivity.class.getName(), nextStarted(problems));
    }

    @Test
    public void aboutShowsTheVersionAndChecksForUpdates() {
        AboutActivity a = open(AboutActivity.class);
        String version = ((TextView) a.findViewById(R.id.tv_version_code)).getText().toString();
        // The version text must be V followed by dotted numbers, such as V5.2.1, with anything
        // after.
        assertTrue(version, version.matches("V\\d+(\\.\\d+)+.*"));
        click(a, R.id.update); // the server publishes no newer build: a toast (not observable here) says so
        settle();
        assertFalse(a.isFinishing());
    }

    private static JsonObject message(int category, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("category", category);
        m.addProperty("content", content);
        // Send time is in seconds, hence the division by 1000.
        m.addProperty("sendTime", System.currentTimeMillis() / 1000);
        return m;
    }

    private static JsonObject banner(String title, int displayStatus) {
        JsonObject b = new JsonObject();
        b.addProperty("title", title);
        b.addProperty("displayStatus", displayStatus);
                // Both seeded banners share activeStatus 2 and locationType 2; only the display
                // status passed in varies.
                b.addProperty("activeStatus", 2);
        b.addProperty("locationType", 2);
        return b;
    }

    /** The order-detail page the server publishes, once the app has read it. */
    private static String orderDetailPage() {
        // The page is published under this key. The helper then waits until UrlManager returns a
        // non-empty order-detail URL and hands back that value, not the published literal.
        published(47002011, "https://pages.example/order-detail", false);
        assertTrue(until(() -> !UrlManager.getOrderDetailUrl().isEmpty()));
        return UrlManager.getOrderDetailUrl();
    }

    /** Row n of the message list (0 is the header). */
    private static View item(FragmentActivity a, int n) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageListFragment) {
                // The cast treats the fragment's root as a ViewGroup whose direct children are the
                // rows.
                return ((ViewGroup) f.getView()).getChildAt(n);
            }
        }
        throw new AssertionError("no message list");
    }
}
