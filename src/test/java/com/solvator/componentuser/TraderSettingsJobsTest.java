package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.componentuser.ui.activity.myaccount.SubscribePriceSetActivity;
import com.solvator.componentuser.ui.activity.myaccount.TraderSettingActivity;

import org.junit.Test;

import server.Accounts;
import server.StandInServer;
import server.Trading;

/** A trader's settings of one account: subscription price, switches, broker white list; a follower's risk settings. */
public class TraderSettingsJobsTest extends ScreenTest {

    @Test
    public void theSubscriptionPriceIsSetFromTheTraderSettings() {
        Accounts.User u = registered("", "tia@example.com", "Secret123");
        Trading.Account acc = StandInServer.get().trading.link(u, 7, "Broker Seven", "https://broker.example/deposit", "800031", 1000);
        signIn(u);
        TraderSettingActivity t = open(TraderSettingActivity.class, "accountIndex", acc.index, "MT4Account", acc.mt4Account, "brokerId", 7);
        click(t, R.id.trader_cl_subscr_price);
        assertEquals(SubscribePriceSetActivity.class.getName(), nextStarted(t));
        SubscribePriceSetActivity a = open(SubscribePriceSetActivity.class, "accountIndex", acc.index);
        EditText price = a.findViewById(R.id.layout_et_input);
        CheckBox free = a.findViewById(R.id.cb_free);
        assertTrue(until(free::isChecked)); // nothing set yet: free
        free.performClick();
        price.setText("250");
        click(a, R.id.layout_btn_save);
        assertTrue(clickInPopup(a, a.getString(R.string.save)));
        assertTrue(until(() -> StandInServer.get().trading.traderSettings(u.id, acc.index).price == 250));
        assertTrue(SPUtils.getInstance().getBoolean("subscribe_price_set_no_notify_tip"));
    }

    @Test
    public void xSwitchAndWhiteList() {
        Accounts.User u = registered("", "tib@example.com", "Secret123");
        Trading.Account acc = StandInServer.get().trading.link(u, 7, "Broker Seven", "https://broker.example/deposit", "800032", 1000);
        StandInServer.get().trading.link(u, 9, "Broker Nine", "https://broker.example/deposit", "800033", 1000);
        signIn(u);
        TraderSettingActivity t = open(TraderSettingActivity.class, "accountIndex", acc.index, "MT4Account", acc.mt4Account, "brokerId", 7);
        settle();
        click(t, R.id.tableview2);
        assertTrue("switch", until(() -> Integer.valueOf(1).equals(StandInServer.get().trading.traderSettings(u.id, acc.index).switches.get("enabledSubscripte"))));
        click(t, R.id.trader_cl_restricted_broker);
        android.view.ViewGroup decor = (android.view.ViewGroup) t.getWindow().getDecorView();
        android.view.View pop = decor.getChildAt(decor.getChildCount() - 1);
        pop.findViewById(R.id.layout_qb_add).performClick();
        ((EditText) pop.findViewById(R.id.ed_search_content)).setText("nine");
        androidx.recyclerview.widget.RecyclerView list = pop.findViewById(R.id.recyclerview_serch);
        assertTrue("search", until(() -> list.getAdapter().getItemCount() == 1));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 600);
        assertTrue("row", list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.layout_iv_add).performClick();
        assertTrue("added", until(() -> StandInServer.get().trading.traderSettings(u.id, acc.index).whiteList.contains(9)));
        assertTrue(until(() -> "Broker Nine".contentEquals(((android.widget.TextView) t.findViewById(R.id.trader_tv_restricted_broker)).getText())));
    }

    @Test
    public void xGuarantee() {
        Accounts.User u = registered("", "tic@example.com", "Secret123");
        Trading.Account acc = StandInServer.get().trading.link(u, 7, "Broker Seven", "https://broker.example/deposit", "800034", 1000);
        signIn(u);
        SubscribePriceSetActivity a = open(SubscribePriceSetActivity.class, "accountIndex", acc.index);
        settle();
        click(a, R.id.tableview);
        android.view.ViewGroup decor = (android.view.ViewGroup) a.getWindow().getDecorView();
        decor.getChildAt(decor.getChildCount() - 1).findViewById(R.id.layout_btn_save).performClick();
        assertTrue(until(() -> StandInServer.get().trading.traderSettings(u.id, acc.index).guarantee == 1));
    }

    @Test
    public void xFollower() {
        Accounts.User u = registered("", "tid@example.com", "Secret123");
        Trading.Account acc = StandInServer.get().trading.link(u, 7, "Broker Seven", "https://broker.example/deposit", "800035", 1000);
        signIn(u);
        com.solvator.componentuser.ui.activity.myaccount.FollowerSettingActivity a = open(com.solvator.componentuser.ui.activity.myaccount.FollowerSettingActivity.class, "accountIndex", acc.index);
        settle();
        click(a, R.id.tableview2);
        assertTrue(until(() -> Integer.valueOf(1).equals(StandInServer.get().trading.traderSettings(u.id, acc.index).switches.get("enabledHidePositionToPublic"))));
    }

    /** Clicks the view showing text in the popup shown last (XPopup adds it to the screen's decor view); false when none shows it. */
    private static boolean clickInPopup(android.app.Activity a, String text) {
        android.view.ViewGroup decor = (android.view.ViewGroup) a.getWindow().getDecorView();
        android.view.View v = find(decor.getChildAt(decor.getChildCount() - 1), text);
        while (v != null && !v.isClickable() && v.getParent() instanceof android.view.View) {
            v = (android.view.View) v.getParent();
        }
        if (v != null) {
            v.performClick();
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        return v != null;
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
