/*
 * Covers the signed-in user's own pages: the account strategy, the intro, binding an e-mail or a
 * phone, feedback, and the Mine tab. Each test seeds the server through accounts() or standIn(),
 * signs in, opens a screen with extras given as name–value pairs, acts on its views, and polls
 * with until for server or screen state. Server collections are read inside synchronized
 * (accounts()) because requests are served on other threads. The Mine tab tests read counts with
 * figure and collect visible texts and pictures with shown to check that none overlap; native
 * graphics mode gives them real layout and drawing.
 */
package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvator.componentuser.mvp.ui.activity.BindPhoneOrEmailActivity;
import com.solvator.componentuser.mvp.ui.activity.StrategySettingActivity;
import com.solvator.componentuser.ui.activity.setting.EditIntroduceActivity;
import com.solvator.componentuser.ui.activity.setting.suggestionfeedback.SuggestionFeedBackActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;

import server.Accounts;
import server.Social;
import server.StartEndpoints;

/** The signed-in user's profile: the Mine tab with its figures and ad, the intro, an account's strategy, a bound e-mail, feedback. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ProfileTest extends ScreenTest {

    /**
     * Well over twenty characters, so the strategy screen's save button is enabled for it.
     */
    private static final String STRATEGY = "Trend following on majors, small size, stops always set.";

    @Test
    public void theStrategyIsSavedForTheAccount() {
        Accounts.User u = registered("", "gus@example.com", "Secret123");
        signIn(u);
        // Extras are name–value pairs. accountIndex 1 is the key the server stores the strategy
        // under in u.strategies.
        StrategySettingActivity a = open(StrategySettingActivity.class, "title", "MT4 1", "accountIndex", 1);
        type(a, R.id.strategy_edit, STRATEGY);
        click(a, R.id.strategy_right_button);
        // Read under the accounts lock because the server thread writes u.strategies.
        assertTrue(until(() -> { synchronized (accounts()) { return STRATEGY.equals(u.strategies.get(1)); } }));
    }

    @Test
    public void aStrategyUnderTwentyCharactersCannotBeSaved() {
        signIn(registered("", "hal@example.com", "Secret123"));
        StrategySettingActivity a = open(StrategySettingActivity.class, "title", "MT4 1", "accountIndex", 1);
        type(a, R.id.strategy_edit, "Too short");
        // The save button's enabled state follows the typed length, so it is checked right after
        // typing with no server call.
        assertFalse(a.findViewById(R.id.strategy_right_button).isEnabled());
    }

    @Test
    public void theIntroIsEditedFromTheCurrentOne() {
        Accounts.User u = registered("", "max@example.com", "Secret123");
        // Set on the server before sign-in so the screen loads it as the current intro.
        u.introduction = "Swing trader on gold and the majors.";
        signIn(u);
        EditIntroduceActivity a = open(EditIntroduceActivity.class);
        EditText intro = a.findViewById(R.id.activity_send_micro_blog_edit);
        assertEquals(u.introduction, intro.getText().toString());
        intro.setText("Swing trader on gold, oil and the majors.");
        ((ViewGroup) a.findViewById(R.id.head_view)).getChildAt(2).performClick(); // the header's save
        // Polled because the save reaches the server asynchronously.
        assertTrue(until(() -> "Swing trader on gold, oil and the majors.".equals(u.introduction)));
    }

    @Test
    public void anEmailIsBoundWithTheCodeSentToIt() {
        // A phone sign-up with no e-mail, so the e-mail page binds a new address.
        Accounts.User u = registered("13800000009", "", "Secret123");
        signIn(u);
        BindPhoneOrEmailActivity a = open(BindPhoneOrEmailActivity.class, "pageType", BindPhoneOrEmailActivity.Companion.getPAGE_TYPE_BIND_EMAIL());
        ViewGroup account = a.findViewById(R.id.bind_pe_account);
        ((EditText) account.findViewById(R.id.widget_input_edit)).setText("lee@example.com");
        // The account input's second child is a row whose last child is the send-code button; this
        // path depends on that input widget's layout.
        ViewGroup row = (ViewGroup) account.getChildAt(1);
        row.getChildAt(row.getChildCount() - 1).performClick(); // the send-code button at the row's end
        // The server keeps the issued code per address. The test reads it back from the server and
        // types it, as a user would from the mail.
        assertTrue(until(() -> accounts().codeFor("lee@example.com") != null));
        ((EditText) a.findViewById(R.id.bind_pe_verify_code).findViewById(R.id.widget_input_edit)).setText(accounts().codeFor("lee@example.com"));
        click(a, R.id.bind_pe_button);
        assertTrue(until(() -> "lee@example.com".equals(u.email)));
    }

    /** A user signed up by e-mail binds a phone: the page's area code comes from the server's region, so it is stored as the phone. */
    @Test
    public void aPhoneIsBoundByAnEmailUserWithTheAreaCode() {
        // An e-mail sign-up binding a phone, so the phone is the field that should change.
        Accounts.User u = registered("", "mae@example.com", "Secret123");
        u.nation = ""; // an e-mail sign-up names no area
        signIn(u);
        BindPhoneOrEmailActivity a = open(BindPhoneOrEmailActivity.class, "pageType", BindPhoneOrEmailActivity.Companion.getPAGE_TYPE_BIND_PHONE());
        ViewGroup account = a.findViewById(R.id.bind_pe_account);
        ((EditText) account.findViewById(R.id.widget_input_edit)).setText("13800000031");
        ViewGroup row = (ViewGroup) account.getChildAt(1);
        row.getChildAt(row.getChildCount() - 1).performClick();
        assertTrue(until(() -> accounts().codeFor("13800000031") != null));
        ((EditText) a.findViewById(R.id.bind_pe_verify_code).findViewById(R.id.widget_input_edit)).setText(accounts().codeFor("13800000031"));
        click(a, R.id.bind_pe_button);
        // The phone is stored as typed, and the existing e-mail is kept.
        assertTrue(until(() -> "13800000031".equals(u.mobile)));
        assertEquals("mae@example.com", u.email);
    }

    @Test
    public void feedbackReachesTheServer() {
        Accounts.User u = registered("", "ida@example.com", "Secret123");
        signIn(u);
        SuggestionFeedBackActivity a = open(SuggestionFeedBackActivity.class);
        type(a, R.id.suggest_editT, "The chart could show more history.");
        type(a, R.id.user_contact_information_editT, "ida@example.com");
        click(a, R.id.submit_button);
        // Read under the lock because the server thread appends to u.feedback.
        assertTrue(until(() -> { synchronized (accounts()) { return !u.feedback.isEmpty(); } }));
        assertEquals("The chart could show more history.", u.feedback.get(0));
    }

    @Test
    public void aSecondTapWhilePostingSendsTheFeedbackOnce() {
        Accounts.User u = registered("", "ivo@example.com", "Secret123");
        signIn(u);
        SuggestionFeedBackActivity a = open(SuggestionFeedBackActivity.class);
        type(a, R.id.suggest_editT, "The chart could show more history.");
        type(a, R.id.user_contact_information_editT, "ivo@example.com");
        click(a, R.id.submit_button);
        // The second tap lands while the first post is still in flight.
        click(a, R.id.submit_button);
        assertTrue(until(() -> { synchronized (accounts()) { return !u.feedback.isEmpty(); } }));
        // settle lets any second post finish before counting, so a duplicate would show as size 2.
        settle();
        synchronized (accounts()) {
            assertEquals(1, u.feedback.size());
        }
    }

    /** The Mine tab: the nickname, fans, follows and posts, the F-cash, and the carousel ad the server published. */
    @Test
    public void theMineTabShowsTheUsersNicknameFiguresAndAd() {
        Accounts.User u = registered("", "rae@example.com", "Secret123");
        u.nickName = "Rae";
        // follows maps a follower's id to the ids they follow. Ann and Bob each follow u, and u
        // follows Ann, so the tab should show 2 fans and 1 follow.
        Accounts.User ann = registered("", "rae-ann@example.com", "Secret123"), bob = registered("", "rae-bob@example.com", "Secret123");
        synchronized (accounts()) {
            accounts().follows.computeIfAbsent(ann.id, k -> new java.util.LinkedHashSet<>()).add(u.id);
            accounts().follows.computeIfAbsent(bob.id, k -> new java.util.LinkedHashSet<>()).add(u.id);
            accounts().follows.computeIfAbsent(u.id, k -> new java.util.LinkedHashSet<>()).add(ann.id);
        }
        com.google.gson.JsonObject post = new com.google.gson.JsonObject();
        post.addProperty("Body", "My first trade");
        post.addProperty("ContentType", Social.SHORT);
        // One short post, the source of the "1" posts figure.
        standIn().social.save(u.id, post);
        synchronized (standIn().subscriptions) {
            // 1250.5 F-cash should show with grouping and two decimals as "1,250.50".
            standIn().subscriptions.fcash.put(u.id, 1250.5);
        }
        // Publishes a carousel ad at the Mine page's position, with its picture bytes, link and
        // 750×250 size.
        StartEndpoints.publishAd(standIn(), "HYQ_App_PersonalCenter_Carousel", "https://cdn.static-host.example/ad/mine.png",
                png(), "https://pages.example/ad", 750, 250);
        signInTrader(u);
        // tabIndex 4 opens the main screen on the Mine tab.
        MainFragmentActivity main = open(MainFragmentActivity.class, "tabIndex", 4);
        assertTrue(until(() -> main.findViewById(R.id.mine_nick) != null
                && "Rae".contentEquals(((TextView) main.findViewById(R.id.mine_nick)).getText())));
        // figure keeps only the leading number, so the label after it does not matter.
        assertTrue(until(() -> "2".equals(figure(main, R.id.mine_fans)) && "1".equals(figure(main, R.id.mine_link))
                && "1".equals(figure(main, R.id.mine_blog))));
        assertTrue(until(() -> "1,250.50".contentEquals(((TextView) main.findViewById(R.id.mine_tv_wallet).findViewById(R.id.pv_value)).getText())));
        assertTrue(until(() -> main.findViewById(R.id.ad_view).getVisibility() == android.view.View.VISIBLE));
        // the carousel's first page: the banner's pager holds a picture for each ad
        assertTrue(until(() -> {
            // The banner's first child is its pager, and each pager child is a page holding an
            // ad's picture.
            ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ad_view).findViewById(R.id.banner)).getChildAt(0);
            return pages.getChildCount() > 0 && com.solvator.componentsocial.SocialJobSupport.pictureShown((android.widget.ImageView) pages.getChildAt(0));
        }));
    }

    /** The Mine tab counts the posts in the user's favourites. */
    @Test
    public void theMineTabCountsTheFavourites() {
        Accounts.User u = registered("", "fay@example.com", "Secret123");
        Accounts.User ann = com.solvator.componentsocial.SocialJobSupport.someone("Ann");
        // Each post's collects map gets u's id with a time, which puts both posts in u's
        // favourites and gives the count of 2.
        com.solvator.componentsocial.SocialJobSupport.posted(ann, "Gold thread").collects.put(u.id, System.currentTimeMillis());
        com.solvator.componentsocial.SocialJobSupport.posted(ann, "Oil thread").collects.put(u.id, System.currentTimeMillis());
        signInTrader(u);
        MainFragmentActivity main = com.solvator.componentsocial.SocialJobSupport.mainTab(4);
        assertTrue(until(() -> main.findViewById(R.id.mine_collection) != null && "2".equals(figure(main, R.id.mine_collection))));
    }

    /** Signed in, the Mine tab shows each text and picture at its own place, and a tap at the settings icon opens the settings. */
    @Test
    public void theMineTabShowsItsViewsApartAndItsSettingsIconOpensTheSettings() {
        Accounts.User u = registered("", "uma@example.com", "Secret123");
        u.nickName = "Uma";
        signInTrader(u);
        MainFragmentActivity main = com.solvator.componentsocial.SocialJobSupport.mainTab(4);
        assertTrue(until(() -> main.findViewById(R.id.mine_nick) != null
                && "Uma".contentEquals(((TextView) main.findViewById(R.id.mine_nick)).getText())));
        java.util.Map<View, Rect> seen = new java.util.LinkedHashMap<>();
        // Starts from the app bar's parent so the header and the views around it are collected.
        shown((View) main.findViewById(R.id.app_bar).getParent(), seen);
        for (View a : seen.keySet()) {
            for (View b : seen.keySet()) {
                // Each ordered pair of distinct views is compared; an intersection fails the test
                // and names both views.
                assertFalse(a + " over " + b, a != b && Rect.intersects(seen.get(a), seen.get(b)));
            }
        }
        // tapAt touches the window at the icon's place, so the tap goes to whichever view is on
        // top there, not straight to the icon.
        tapAt(main, main.findViewById(R.id.mine_setting_icon));
        assertEquals(com.solvator.componentuser.mvp.ui.activity.SettingActivity.class.getName(), nextStarted(main));
    }

    /** Into seen: the texts and pictures shown under v, each with the part of the window it takes. */
    private static void shown(View v, java.util.Map<View, Rect> seen) {
        Rect r = new Rect();
        // Hidden, fully transparent or wholly clipped views are skipped, and their children with
        // them.
        if (!v.isShown() || v.getAlpha() == 0 || !v.getGlobalVisibleRect(r)) {
            return;
        }
        // Children are visited before the parent is checked.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            shown(((ViewGroup) v).getChildAt(i), seen);
        }
        // && binds tighter than ||, so this means: a text view with text, or an image view with a
        // drawable. Containers with neither are not recorded.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 || v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            seen.put(v, r);
        }
    }

    /** The count a Mine tab figure shows above its name. */
    private static String figure(MainFragmentActivity main, int id) {
        // Splits on whitespace and keeps the first part, e.g. "2 Fans" gives "2". Empty text gives
        // "".
        return ((TextView) main.findViewById(id)).getText().toString().split("\\s")[0];
    }
}
