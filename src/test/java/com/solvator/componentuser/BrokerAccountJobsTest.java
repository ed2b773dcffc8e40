/*
 * Checks the broker account screens for a user with two linked accounts at broker 7. Each test
 * signs in, opens one screen by class or by intent extras, drives it by clicks or by calling its
 * save listeners directly, and then reads either the trading record (current index, guard
 * settings, bind flags) or the intent and extras of the screen started next. The exception dialog
 * tests idle the main looper instead of waiting, and the ignore test sleeps past the button's
 * one-click-a-second limit.
 */
package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.componentuser.mvp.ui.activity.AccountExceptionDialogActivity;
import com.solvator.componentuser.mvp.ui.activity.OpenAccountWebActivity;
import com.solvator.componentuser.ui.activity.myaccount.FollowGuardSettingActivity;
import com.solvator.componentuser.ui.activity.myaccount.MyAccountActivity;
import com.solvator.componentuser.ui.fragment.accountDetail.AccountDetailActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import server.Accounts;
import server.Trading;

/** The user's broker accounts: switching from the list, risk limits and equity protection, the MAM page, a deposit, an unfinished or ignored opening, a bind from the opening page and its result. */
public class BrokerAccountJobsTest extends ScreenTest {

    /** A user with two accounts at broker 7, the first of them current. */
    private static Accounts.User withTwoAccounts(String email) {
        // The account numbers are "8001" and "8002" with the user id appended, so each row can be
        // told apart by its text; the last argument differs, 1000 for the first link and 500 for
        // the second.
        Accounts.User u = registered("", email, "Secret123");
        trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "8001" + u.id, 1000);
        trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "8002" + u.id, 500);
        return u;
    }

    @Test
    public void anotherAccountIsMadeCurrentFromTheList() {
        Accounts.User u = withTwoAccounts("kim@example.com");
        signIn(u);
        MyAccountActivity a = open(MyAccountActivity.class);
        RecyclerView list = a.findViewById(R.id.account_recyclerview);
        // Both rows must be bound before the search below.
        assertTrue(until(() -> list.getAdapter().getItemCount() == 2));
        RecyclerView.ViewHolder other = null;
        // Row order is not relied on: each of the two rows is checked for the second account's
        // number.
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder h = row(list, i);
            if (((TextView) h.itemView.findViewById(R.id.tv_account_name)).getText().toString().equals("8002" + u.id)) {
                other = h;
            }
        }
        assertNotNull(other);
        other.itemView.findViewById(R.id.item_change_account).performClick();
        // The second link has index 2, so picking its row must make index 2 current.
        assertTrue(until(() -> trading().currentIndex(u.id) == 2));
    }

    @Test
    public void aProtectionMinimumIsKeptForTheAccountShown() {
        Accounts.User u = withTwoAccounts("lou@example.com");
        // the account whose index is not the user's id, so the two cannot be taken for each other
        Trading.Account acc = trading().account(u.id, u.id == 1 ? 2 : 1);
        signIn(u);
        FollowGuardSettingActivity a = open(FollowGuardSettingActivity.class, "mT4Account", acc.mt4Account);
        assertTrue(until(() -> a.findViewById(R.id.tv_modify_protect_value) != null
                && a.findViewById(R.id.tv_modify_protect_value).isShown()));
        assertTrue(a.findViewById(R.id.recyclerView).getGlobalVisibleRect(new android.graphics.Rect())); // on screen, in its refresh view under the account card
        // The save handler is called directly with "600" instead of typing it; the guard must then
        // be open with minimum equity 600.
        a.setOnSaveEquitClickListener("600");
        assertTrue(until(() -> trading().guard(acc).open));
        assertEquals(600, trading().guard(acc).minEquity, 0.001);
    }

    @Test
    public void aResetAfterConfirmingSwitchesTheProtectionOff() {
        Accounts.User u = withTwoAccounts("sal@example.com");
        Trading.Account acc = trading().account(u.id, u.id == 1 ? 2 : 1);
        // The guard is written under the trading object's lock, the same lock the limit test below
        // reads it under.
        synchronized (trading()) {
            trading().guard(acc).minEquity = 600;
            trading().guard(acc).open = true;
        }
        signIn(u);
        FollowGuardSettingActivity a = open(FollowGuardSettingActivity.class, "mT4Account", acc.mt4Account);
        // Reset is touched only once it is visible and shows the reset string, which this guard,
        // set open at 600, is expected to give.
        assertTrue(until(() -> {
            TextView reset = a.findViewById(R.id.tv_reset_protect);
            return reset != null && reset.getVisibility() == View.VISIBLE && a.getString(R.string.reset).contentEquals(reset.getText());
        }));
        a.findViewById(R.id.tv_reset_protect).performClick();
        // The confirmation button is looked up from the window's decor view, not from the
        // activity's content.
        View decor = a.getWindow().getDecorView();
        assertTrue(until(() -> decor.findViewById(R.id.confirm_unbind) != null));
        decor.findViewById(R.id.confirm_unbind).performClick();
        assertTrue(until(() -> !trading().guard(acc).open));
    }

    @Test
    public void theMamPageShowsTheAccountsNetValue() {
        Accounts.User u = withTwoAccounts("may@example.com");
        signIn(u);
        // The user id goes as a string and the index as an int; index 2 is the link made with 500,
        // hence "500.00".
        AccountDetailActivity a = open(AccountDetailActivity.class, "userId", String.valueOf(u.id), "accountIndex", 2);
        assertTrue(until(() -> {
            TextView v = a.findViewById(R.id.net_value_text_v);
            return v != null && v.getText().toString().contains("500.00");
        }));
    }

    @Test
    public void anUnfinishedOpeningGoesOnAtTheBrokersPage() {
        Accounts.User u = withTwoAccounts("ned@example.com");
        signIn(u);
        AccountListModel m = new AccountListModel();
        m.setBrokerID(7);
        m.setAccountType(3);
        m.setUserType(2);
        m.setCreateTime("2026-12-01 10:00:00");
        // The model reaches the dialog as a Parcelable extra under "accountModel".
        AccountExceptionDialogActivity a = open(new Intent(app(), AccountExceptionDialogActivity.class).putExtra("accountModel", (android.os.Parcelable) m));
        assertTrue(until(() -> {
            View v = a.findViewById(R.id.account_exception_unfinished);
            return v != null && v.getVisibility() == View.VISIBLE;
        }));
        a.findViewById(R.id.account_exception_unfinished).performClick();
        Intent next = nextScreen(null);
        assertEquals(OpenAccountWebActivity.class.getName(), screenOf(next));
        // The broker id in the URL comes from the model's broker id, 7.
        assertTrue(next.getStringExtra("url").contains("brokerId=7"));
        // The dialog finishes itself after starting the broker's page.
        assertTrue(a.isFinishing());
    }

    @Test
    public void anIgnoredAccountIsRememberedUntilItIsShownAgain() throws Exception {
        signIn(withTwoAccounts("rio@example.com"));
        AccountListModel m = new AccountListModel();
        m.setBrokerID(7);
        m.setAccountType(3);
        m.setCreateTime("2026-12-02 09:00:00");
        AccountExceptionDialogActivity a = open(new Intent(app(), AccountExceptionDialogActivity.class).putExtra("accountModel", (android.os.Parcelable) m));
        TextView ignore = a.findViewById(R.id.account_exception_left_button);
        ignore.performClick();
        // Idling the main looper runs the work the click posted before the preference is read.
        ShadowLooper.idleMainLooper();
        // The first click stores the model's create time under "ignore_account" and changes the
        // button's text to the re-hint string.
        assertTrue(com.blankj.utilcode.util.SPUtils.getInstance().getString("ignore_account").contains("2026-12-02 09:00:00"));
        assertEquals(a.getString(R.string.user_re_hint_account), ignore.getText().toString());
        // the button takes one click a second
        Thread.sleep(1100);
        ignore.performClick();
        ShadowLooper.idleMainLooper();
        // The second click, a second later, takes the create time out again.
        assertTrue(!com.blankj.utilcode.util.SPUtils.getInstance().getString("ignore_account").contains("2026-12-02 09:00:00"));
    }

    @Test
    public void aDepositOpensTheBrokersDepositPage() {
        Accounts.User u = withTwoAccounts("dee@example.com");
        signIn(u);
        MyAccountActivity a = open(MyAccountActivity.class);
        // Broker 7's deposit goes through CountDownToWebActivity with the deposit URL that
        // withTwoAccounts linked.
        com.solvator.componentservice.userServices.UserServicesDelegate.getInstance().gotoRemainMoney(a, 7);
        Intent next = nextScreen(a);
        assertEquals("com.solvator.componentuser.ui.activity.CountDownToWebActivity", screenOf(next));
        assertEquals("https://broker.example/deposit", next.getStringExtra("url"));
    }

    @Test
    public void aBoundAccountGoesOnToItsStrategy() throws Exception {
        Accounts.User u = withTwoAccounts("ora@example.com");
        signIn(u);
        com.solvator.componentuser.ui.activity.openaccount.ChooseUserTypeActivity choose =
                open(com.solvator.componentuser.ui.activity.openaccount.ChooseUserTypeActivity.class);
        // The choose screen starts the opening page by itself, so its intent is read without any
        // click.
        Intent web = nextIntent(choose);
        assertEquals(OpenAccountWebActivity.class.getName(), screenOf(web));
        OpenAccountWebActivity a = open(web);
        // The web view's JavaScript interface registered under "__fm_native__" is called by
        // reflection, as the page's script would call it, with account index "2" in its JSON.
        Object page = Shadows.shadowOf((android.webkit.WebView) a.findViewById(R.id.open_account_web)).getJavascriptInterface("__fm_native__");
        page.getClass().getMethod("bindMT4AccountSuccess", String.class).invoke(page, "{\"mAccountIndex\":\"2\"}");
        Intent next = nextScreen(null);
        assertEquals("com.solvator.componentuser.mvp.ui.activity.StrategySettingActivity", screenOf(next));
        // The strategy screen is opened for index 2, and its title carries the second account's
        // number.
        assertEquals(2, next.getIntExtra("accountIndex", 0));
        assertTrue(next.getStringExtra("title").contains("8002" + u.id));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aTotalLimitIsSavedWithTheSingleTradeLimitKept() {
        Accounts.User u = withTwoAccounts("pia@example.com");
        Trading.Account acc = trading().account(u.id, u.id == 1 ? 2 : 1);
        // A single-trade limit of 0.5 is stored before sign-in; the screen is expected to show it
        // as "0.50".
        trading().guard(acc).risk.addProperty("maxSingleTradeLots", 0.5);
        signIn(u);
        FollowGuardSettingActivity a = open(FollowGuardSettingActivity.class, "mT4Account", acc.mt4Account);
        assertTrue(until(() -> {
            TextView single = a.findViewById(R.id.tv_max_single_follow_lot);
            return single != null && single.getText().toString().contains("0.50");
        }));
        // Saving a total of "3" must add maxPositionLots 3 while maxSingleTradeLots stays 0.5, so
        // the save may not drop the other limit.
        a.setOnSaveMessageClickListener("3");
        // The read takes the trading object's lock, as the write at 500 does.
        assertTrue(until(() -> { synchronized (trading()) { return trading().guard(acc).risk.has("maxPositionLots"); } }));
        assertEquals(3, trading().guard(acc).risk.get("maxPositionLots").getAsDouble(), 0.001);
        assertEquals(0.5, trading().guard(acc).risk.get("maxSingleTradeLots").getAsDouble(), 0.001);
    }

    @Test
    public void aFailedBindIsFlaggedAndReopensTheBrokersPage() {
        signIn(withTwoAccounts("quin@example.com"));
        published(310004, "https://pages.example/broker", false);
        AccountListModel m = new AccountListModel();
        m.setBrokerID(7);
        m.setAppId(55);
        m.setMT4Account("800255");
        m.setAppStatus(-2);
        m.setBindFlag(0);
        java.util.ArrayList<AccountListModel> models = new java.util.ArrayList<>();
        models.add(m);
        android.app.Activity a = open(new Intent(app(),
                com.solvator.componentuser.ui.activity.openaccount.BindSamStatusDialogActivity.class).putExtra("models", models));
        // The dialog is expected to flag app id 55's bind as "error" on its own, before any click.
        assertTrue(until(() -> "error".equals(trading().bindFlags.get("55"))));
        a.findViewById(R.id.positiveButton).performClick();
        Intent next = nextScreen(null);
        assertEquals(OpenAccountWebActivity.class.getName(), screenOf(next));
        // Parsing the URL lets each query parameter be compared alone, whatever their order.
        android.net.Uri url = android.net.Uri.parse(next.getStringExtra("url"));
        assertEquals("7", url.getQueryParameter("brokerId"));
        // The reopened page's query takes brokerId 7 and appId 55 from the model.
        assertEquals("55", url.getQueryParameter("appId"));
    }
}
