/*
 * The settings screens of the user module run against the shared server, and most checks wait with
 * until for the server or the screen to catch up. Some tests act through touches and drags (tapAt,
 * swipeUp), so views must be in the window first; scrollTo and the loop in the logout test drag up
 * at most 12 times. Other tests click views directly. The word check walks the whole content tree
 * with rows and, for each blank title, adds the view's resource name to one StringBuilder.
 * Server-side user fields that the app changes asynchronously are read inside synchronized
 * (accounts()) blocks.
 */
package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.basiclib.widget.itemview.TableViewSwitchItem;
import com.solvator.basiclib.widget.switchview.SwitchView;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.mvp.ui.activity.AccountSecurityActivity;
import com.solvator.componentuser.mvp.ui.activity.ChooseLanguageActivity;
import com.solvator.componentuser.mvp.ui.activity.PushSettingActivity;
import com.solvator.componentuser.mvp.ui.activity.SettingActivity;
import com.solvator.componentuser.ui.activity.myaccount.AccountSettingActivity;
import com.solvator.componentuser.ui.activity.myaccount.CommonSettingActivity;
import com.solvator.componentsocial.SocialJobSupport;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.Accounts;

/** The settings screens: logging out, the current account, the trading and push switches kept on the server, linked sign-ins. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest extends ScreenTest {

    @Test
    public void logoutAfterConfirmingEndsTheSession() {
        Accounts.User u = registered("", "eve@example.com", "Secret123");
        trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "800041", 1000);
        String token = signIn(u); // signed in with a trading account, as the settings count a user signed in
        signedIn(u);
        SettingActivity a = open(SettingActivity.class);
        View decor = a.getWindow().getDecorView();
        // The loop stops as soon as the button is in the window, or after 12 drags; the assertion
        // below then says which of the two happened.
        for (int i = 0; i < 12 && !inWindow(a, R.id.setting_logout); i++) {
            swipeUp(a); // a user's drag up the window
        }
        assertTrue("log-out button out of reach", inWindow(a, R.id.setting_logout));
        tapAt(a, a.findViewById(R.id.setting_logout));
        // The confirmation is looked up in the decor view, and only after it appears, because it
        // shows up later than the tap.
        assertTrue("no confirmation", until(() -> decor.findViewById(R.id.confirm_unbind) != null));
        decor.findViewById(R.id.confirm_unbind).performClick();
        // The test needs both results: the server has forgotten the token, and the screen has
        // finished.
        assertTrue(until(() -> accounts().byToken(token) == null && a.isFinishing()));
        // Logging out also clears the app's local user, not only the server session.
        assertNull(UserManager.getUserCopy());
    }

    @Test
    public void theLogOutButtonReadsLogOut() {
        signInTrader(registered("", "lou@example.com", "Secret123"));
        SettingActivity a = open(SettingActivity.class);
        TextView logout = a.findViewById(R.id.setting_logout);
        assertTrue(logout.isShown());
        assertEquals(a.getString(R.string.set_sign_out), logout.getText().toString());
    }

    /** The language screen opened from the settings: a touch at its back arrow (its title bar's first child) closes it. */
    @Test
    public void theLanguageScreenClosesAtATouchOnItsBackArrow() {
        signInTrader(registered("", "lana@example.com", "Secret123"));
        SettingActivity a = open(SettingActivity.class);
        click(a, R.id.setting_language);
        Intent next = nextScreen(a);
        assertEquals(ChooseLanguageActivity.class.getName(), screenOf(next));
        ChooseLanguageActivity languages = open(next);
        tapAt(languages, ((HeaderView) languages.findViewById(R.id.choose_headerView)).getChildAt(0));
        assertTrue(languages.isFinishing());
    }

    /** Signed in, each row of the settings shows its title, and each switch and section its label. */
    @Test
    public void theSettingsRowsAndSwitchesShowTheirWords() {
        signInTrader(registered("", "rae@example.com", "Secret123"));
        SettingActivity a = open(SettingActivity.class);
        StringBuilder blank = new StringBuilder();
        // Each of these ids is itself a TextView, so the same view is passed as both the container
        // and its word.
        for (int id : new int[]{R.id.tv_normal_title_tips, R.id.tv_trade_title_tips, R.id.title_social, R.id.tv_tips_01,
                R.id.tv_tips_desc_01, R.id.tv_tips_02, R.id.tv_tips_desc_02, R.id.tv_tips_03, R.id.tv_tips_desc_03}) {
            wordless(a.findViewById(id), a.findViewById(id), blank);
        }
        // Starting from the content root, the walk reaches every table row on the screen,
        // including rows nested in groups.
        rows(a.findViewById(android.R.id.content), blank);
        // An empty string means every shown label and row title had text and width; otherwise the
        // failure lists the names, such as "tv_tips_01 ".
        assertEquals("", blank.toString());
    }

    /** Adds to blank the name of each shown row under v whose title has no word or no width. */
    private static void rows(View v, StringBuilder blank) {
        // A table row's title is its child table_view1, so that child is the one checked for text
        // and width.
        if (v instanceof TableViewItem || v instanceof TableViewSwitchItem) {
            wordless(v, v.findViewById(R.id.table_view1), blank);
        }
        // The instanceof test sits in the loop condition, so a leaf view simply runs the loop zero
        // times and is never cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            rows(((ViewGroup) v).getChildAt(i), blank);
        }
    }

    /** Adds to blank the name of v when v is shown and its word has no text or no width. */
    private static void wordless(View v, TextView word, StringBuilder blank) {
        // Hidden views are skipped; a shown one counts as blank if its text is empty or its layout
        // gave it zero width.
        if (v.isShown() && (word.getText().length() == 0 || word.getWidth() == 0)) {
            blank.append(v.getResources().getResourceEntryName(v.getId())).append(' ');
        }
    }

    @Test
    public void aRoundingChoiceSavesTheWholeRiskSettingShown() {
        Accounts.User u = registered("", "ola@example.com", "Secret123");
        // All three risk fields are set, so the check can show that saving one choice sends back
        // the others unchanged.
        u.riskControl.addProperty("minLotLimitSetting", "BrokerMinLotOpen");
        u.riskControl.addProperty("openPositionRound", "Floor");
        u.riskControl.addProperty("closePositionRound", "Floor");
        signIn(u);
        CommonSettingActivity a = open(CommonSettingActivity.class);
        RadioButton ceil = a.findViewById(R.id.closepositionround_right);
        // The test waits until the left button reflects the loaded "Floor" before it clicks, so
        // the click is not undone by a later load.
        assertTrue(until(() -> ((RadioButton) a.findViewById(R.id.closepositionround_left)).isChecked()));
        ceil.setPressed(true);
        ceil.performClick();
        // Polls until the server holds "Ceil" for closing, reading the user's JSON while holding
        // the accounts() lock.
        assertTrue(until(() -> { synchronized (accounts()) { return "Ceil".equals(u.riskControl.get("closePositionRound").getAsString()); } }));
        // The untouched fields must still hold their first values, "Floor" and "BrokerMinLotOpen",
        // so the save carried the whole setting.
        assertEquals("Floor", u.riskControl.get("openPositionRound").getAsString());
        assertEquals("BrokerMinLotOpen", u.riskControl.get("minLotLimitSetting").getAsString());
    }

    @Test
    public void anotherLinkedAccountIsMadeTheCurrentOne() {
        Accounts.User u = registered("", "pat@example.com", "Secret123");
        // Two accounts at the same broker give a list with an element at index 1 to pick as the
        // new current one.
        trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "800011", 1000);
        trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "800012", 500);
        signIn(u);
        // The model is fetched through the app's own trade API, so the extra is the same kind of
        // object the screen is usually given.
        AccountListModel second = HttpManager.getInstance().getTradeApi().getAccounts(true).blockingFirst().getData().getAccounts().get(1);
        // The cast picks the Parcelable overload of putExtra.
        AccountSettingActivity a = open(new Intent(app(), AccountSettingActivity.class).putExtra("accountListModel", (android.os.Parcelable) second));
        click(a, R.id.tv_set_current_account);
        // Passing needs both results: the server's current index matches the chosen account, and
        // the screen disabled its own button.
        assertTrue(until(() -> trading().currentIndex(u.id) == second.getAccountIndex()
                && !a.findViewById(R.id.tv_set_current_account).isEnabled()));
    }

    /** From the Mine tab's settings: a touch at the trade-sound switch turns the sound over; the push settings show the server's state, and a touch at the comments switch turns those pushes off. */
    @Test
    public void theTradeSoundAndCommentPushSwitchesTurnOverAtATouch() {
        Accounts.User u = registered("", "sol@example.com", "Secret123");
        // The "3_2" push is closed before sign-in; the test then expects mentions off and comments
        // on, and later checks "3_3" after the comments tap.
        u.pushClosed.put("3_2", true);
        signInTrader(u);
        MainFragmentActivity main = SocialJobSupport.mainTab(4);
        assertTrue(until(() -> main.findViewById(R.id.mine_setting_icon) != null));
        tapAt(main, main.findViewById(R.id.mine_setting_icon));
        SettingActivity a = SocialJobSupport.opened(main, SettingActivity.class);
        // The value is read before the tap, so the assertion checks that it flipped whichever way
        // it started.
        boolean sound = SettingSharePrefernce.isTraderSound(a);
        // tapAt touches a point on the screen, so the row must first be dragged into the window.
        scrollTo(a, R.id.trader_sound);
        tapAt(a, ((TableViewSwitchItem) a.findViewById(R.id.trader_sound)).getSwitch());
        assertEquals(!sound, SettingSharePrefernce.isTraderSound(a));
        scrollTo(a, R.id.push_setting);
        tapAt(a, a.findViewById(R.id.push_setting));
        PushSettingActivity p = SocialJobSupport.opened(a, PushSettingActivity.class);
        SwitchView mentions = ((TableViewSwitchItem) p.findViewById(R.id.push_call_me)).getSwitch();
        SwitchView comments = ((TableViewSwitchItem) p.findViewById(R.id.push_comment_me)).getSwitch();
        // Waits until the push screen has loaded the server's state: comments open and mentions
        // closed.
        assertTrue(until(() -> comments.isOpened() && !mentions.isOpened()));
        tapAt(p, comments);
        // Both sides are needed: the server marks "3_3" closed, and the switch shows off.
        assertTrue(until(() -> { synchronized (accounts()) { return Boolean.TRUE.equals(u.pushClosed.get("3_3")) && !comments.isOpened(); } }));
    }

    /** Drags a's window up till its view of that id is seen, the scroll let to settle after each drag. */
    private static void scrollTo(Activity a, int id) {
        for (int i = 0; i < 12 && !inWindow(a, id); i++) {
            swipeUp(a);
            // Each drag is followed by two seconds of main-looper time, so the fling ends before
            // inWindow is checked again.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
    }

    @Test
    public void theFastOpenSwitchIsKeptOnTheServer() {
        Accounts.User u = registered("", "fay@example.com", "Secret123");
        signIn(u);
        SettingActivity a = open(SettingActivity.class);
        click(a, R.id.switch_quick_order);
        // The switch saves to the server, so the test polls the user's fastOpen flag and does not
        // check the view.
        assertTrue(until(() -> u.fastOpen));
    }

    @Test
    public void aLinkedWechatIsRemovedAfterConfirming() {
        Accounts.User u = registered("", "quinn@example.com", "Secret123");
        // The user starts with a WeChat link, stored as an id and a display name.
        u.thirdParties.put("wechat", new String[]{"wx-1", "Quinn"});
        signIn(u);
        AccountSecurityActivity a = open(AccountSecurityActivity.class);
        // The hidden bind button shows that the screen has loaded the linked state, so the row
        // click that follows opens the remove dialog.
        assertTrue(until(() -> a.findViewById(R.id.security_wechat_button).getVisibility() == View.GONE));
        a.findViewById(R.id.security_wechat).performClick();
        // The remove action is found by its text in the latest dialog, not by id.
        View remove = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.user_remove_bind));
        remove.performClick();
        // The map is read under the accounts() lock until the "wechat" key is gone.
        assertTrue(until(() -> { synchronized (accounts()) { return !u.thirdParties.containsKey("wechat"); } }));
    }
}
