/*
 * These tests cover a trader's per-account settings screen and its popups: subscription price,
 * trading strategy, broker white list, auto-reply, drawdown promise and unbinding. Also covered
 * are a follower switch turned back when the server refuses, and a follower pausing a trader. Each
 * test links accounts on the trading server, signs in, and opens the screen with the account's
 * index and MT4 number (and its broker and type where needed). It acts through popups (lastPopup,
 * clickInPopup), then polls the trading server's stored settings with until. Tests of refusals use
 * an account index the user never linked.
 */
package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.net.model.newmodel.request.SubscribeModel;
import com.solvator.basiclib.widget.switchview.SwitchView;
import com.solvator.componentuser.ui.activity.myaccount.FollowerSettingActivity;
import com.solvator.componentuser.ui.activity.myaccount.SubscribeRiskControlActivity;
import com.solvator.componentuser.ui.activity.myaccount.SubscribePriceSetActivity;
import com.solvator.componentuser.ui.activity.myaccount.TraderSettingActivity;
import com.solvator.componentuser.widget.TradingStraregyPop;

import org.junit.Test;

import server.Accounts;
import server.Trading;

/** A trader's settings of one account (subscription price, switches, broker white list) and a follower's pause of a trader. */
public class TraderSettingsJobsTest extends ScreenTest {

    @Test
    public void theSubscriptionPriceIsSetFromTheTraderSettings() {
        Accounts.User u = registered("", "tia@example.com", "Secret123");
        // link returns the account, whose index and mt4Account are passed to the screen as extras.
        Trading.Account acc = trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "800031", 1000);
        signIn(u);
        // Extras go in as key-value pairs: account index, MT4 number, and broker 7 to match the
        // linked account.
        TraderSettingActivity t = open(TraderSettingActivity.class, "accountIndex", acc.index, "MT4Account", acc.mt4Account, "brokerId", 7);
        click(t, R.id.trader_cl_subscr_price);
        // The click only records a start, so the test checks its class and then opens the price
        // screen itself with the same index.
        assertEquals(SubscribePriceSetActivity.class.getName(), nextStarted(t));
        SubscribePriceSetActivity a = open(SubscribePriceSetActivity.class, "accountIndex", acc.index);
        EditText price = a.findViewById(R.id.layout_et_input);
        CheckBox free = a.findViewById(R.id.cb_free);
        assertTrue(until(free::isChecked)); // nothing set yet: free
        // Free is unchecked before a price is typed.
        free.performClick();
        price.setText("250");
        click(a, R.id.layout_btn_save);
        // Saving asks for confirmation; clickInPopup returns whether it found and clicked that
        // text.
        assertTrue(clickInPopup(a, a.getString(R.string.save)));
        // The price is kept on the server under the user's id and account index, so 250 there
        // shows the save went through.
        assertTrue(until(() -> trading().traderSettings(u.id, acc.index).price == 250));
        // The confirmed save also leaves this preference true.
        assertTrue(SPUtils.getInstance().getBoolean("subscribe_price_set_no_notify_tip"));
    }

    @Test
    public void aTouchAtTheTradingStrategyTitleOpensItsPopup() {
        Accounts.User u = registered("", "tij@example.com", "Secret123");
        Trading.Account acc = trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "800043", 1000);
        signIn(u);
        TraderSettingActivity t = open(TraderSettingActivity.class, "accountIndex", acc.index, "MT4Account", acc.mt4Account, "brokerId", 7);
        tapAt(t, t.findViewById(R.id.trader_tv_trader_stategy_title));
        // The popup shows after the tap, so the test polls the last popup's type.
        assertTrue(until(() -> lastPopup(t) instanceof TradingStraregyPop));
    }

    @Test
    public void aBrokerFoundBySearchIsAddedToTheWhiteList() {
        Accounts.User u = registered("", "tib@example.com", "Secret123");
        Trading.Account acc = trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "800032", 1000);
        // Another user's account at broker 9 gives the search a "Broker Nine" to find.
        trading().link(registered("", "tob@example.com", "Secret123"), 9, "Broker Nine", "https://broker.example/deposit", "800033", 1000);
        signIn(u);
        TraderSettingActivity t = open(TraderSettingActivity.class, "accountIndex", acc.index, "MT4Account", acc.mt4Account, "brokerId", 7);
        click(t, R.id.trader_cl_restricted_broker);
        View pop = lastPopup(t);
        // The add button opens the search inside the same popup.
        pop.findViewById(R.id.layout_qb_add).performClick();
        ((EditText) pop.findViewById(R.id.ed_search_content)).setText("nine");
        RecyclerView found = pop.findViewById(R.id.recyclerview_serch);
        // Only the broker-9 account matches "nine", so the result count must reach exactly 1.
        assertTrue(until(() -> found.getAdapter().getItemCount() == 1));
        row(found, 0).itemView.findViewById(R.id.layout_iv_add).performClick();
        // The restricted-broker row shows the name only after the server answers the add.
        assertTrue(until(() -> "Broker Nine".contentEquals(((TextView) t.findViewById(R.id.trader_tv_restricted_broker)).getText())));
        synchronized (trading()) {
            // Read under the trading() lock: the white list must be exactly broker 9, with no
            // other id.
            assertEquals(java.util.Collections.singletonList(9), trading().traderSettings(u.id, acc.index).whiteList);
        }
    }

    @Test
    public void aBrokerAddedJustBeforeTheSearchIsEmptiedStaysInTheWhiteList() {
        Accounts.User u = registered("", "tik@example.com", "Secret123");
        Trading.Account acc = trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "800044", 1000);
        trading().link(registered("", "tok@example.com", "Secret123"), 9, "Broker Nine", "https://broker.example/deposit", "800045", 1000);
        signIn(u);
        TraderSettingActivity t = open(TraderSettingActivity.class, "accountIndex", acc.index, "MT4Account", acc.mt4Account, "brokerId", 7);
        click(t, R.id.trader_cl_restricted_broker);
        View pop = lastPopup(t);
        pop.findViewById(R.id.layout_qb_add).performClick();
        EditText search = pop.findViewById(R.id.ed_search_content);
        search.setText("nine");
        RecyclerView found = pop.findViewById(R.id.recyclerview_serch);
        // The search results come back asynchronously, so the test waits for the single match
        // before it adds it.
        assertTrue(until(() -> found.getAdapter().getItemCount() == 1));
        row(found, 0).itemView.findViewById(R.id.layout_iv_add).performClick();
        search.setText(""); // before the add is answered
        assertTrue(until(() -> "Broker Nine".contentEquals(((TextView) t.findViewById(R.id.trader_tv_restricted_broker)).getText())));
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // No tip at all, or a tip that does not report a lost network, shows that emptying the
        // search did not fail the add.
        assertTrue(tip == null || !shows(tip.getWindow().getDecorView(), t.getString(R.string.network_not_connect)));
    }

    @Test
    public void theAutoReplyIsSwitchedOnWithItsTextAndShownAgain() {
        Accounts.User u = registered("", "tie@example.com", "Secret123");
        Trading.Account acc = trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "800035", 1000);
        signIn(u);
        TraderSettingActivity t = open(TraderSettingActivity.class, "accountIndex", acc.index, "MT4Account", acc.mt4Account, "brokerId", 7);
        // tableview6 is the auto-reply switch; a click turns it on, and the server should then
        // record status 1.
        t.findViewById(R.id.tableview6).performClick();
        assertTrue(until(() -> trading().traderSettings(u.id, acc.index).autoReplyStatus == 1));
        click(t, R.id.trader_cl_privacy_content);
        View pop = lastPopup(t);
        ((EditText) pop.findViewById(R.id.layout_et_input)).setText("Thanks for subscribing!");
        // Saving the popup text sends the reply text to the server for this account.
        pop.findViewById(R.id.layout_btn_save).performClick();
        assertTrue(until(() -> "Thanks for subscribing!".equals(trading().traderSettings(u.id, acc.index).autoReply)));

        // A fresh screen for the same account shows that the text and the switch come back from
        // the server.
        TraderSettingActivity again = open(TraderSettingActivity.class, "accountIndex", acc.index, "MT4Account", acc.mt4Account, "brokerId", 7);
        assertTrue(until(() -> "Thanks for subscribing!".contentEquals(((TextView) again.findViewById(R.id.trader_tv_privacy_content)).getText())));
        assertTrue(((SwitchView) again.findViewById(R.id.tableview6)).isOpened());
    }

    @Test
    public void aDrawdownPromiseIsGivenAndShown() {
        Accounts.User u = registered("", "tig@example.com", "Secret123");
        Trading.Account acc = trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "800037", 1000);
        signIn(u);
        TraderSettingActivity t = open(TraderSettingActivity.class, "accountIndex", acc.index, "MT4Account", acc.mt4Account, "brokerId", 7);
        // settle lets the screen's first load finish before the promise popup is opened.
        settle();
        click(t, R.id.trader_cl_trade_promise);
        View pop = lastPopup(t);
        ((EditText) pop.findViewById(R.id.layout_et_input)).setText("20");
        pop.findViewById(R.id.layout_btn_save).performClick();
        // The server stores the number 20 with no percent sign, while the screen shows "20%".
        assertTrue(until(() -> trading().traderSettings(u.id, acc.index).promise == 20));
        assertTrue(until(() -> "20%".contentEquals(((TextView) t.findViewById(R.id.trader_tv_trade_promise)).getText())));
    }

    @Test
    public void aPromiseAboveAHundredPastedIntoTheEmptyFieldIsNotKept() {
        Accounts.User u = registered("", "til@example.com", "Secret123");
        Trading.Account acc = trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "800046", 1000);
        signIn(u);
        TraderSettingActivity t = open(TraderSettingActivity.class, "accountIndex", acc.index, "MT4Account", acc.mt4Account, "brokerId", 7);
        settle();
        click(t, R.id.trader_cl_trade_promise);
        View pop = lastPopup(t);
        EditText input = pop.findViewById(R.id.layout_et_input);
        // The field refuses 150 as a whole, so it stays empty rather than keeping part of it.
        input.setText("150");
        assertEquals("", input.getText().toString());
        // With nothing kept, the save button does not take clicks.
        assertFalse(pop.findViewById(R.id.layout_btn_save).isClickable());
    }

    @Test
    public void aSamAccountIsUnboundFromItsSettings() {
        Accounts.User u = registered("", "tih@example.com", "Secret123");
        trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "800038", 1000);
        // An account at broker 3 named "SAM"; the screen is given accountType 3 as well.
        Trading.Account sam = trading().link(u, 3, "SAM", "https://broker.example/deposit", "800039", 1000);
        signIn(u);
        TraderSettingActivity t = open(TraderSettingActivity.class, "accountIndex", sam.index, "MT4Account", sam.mt4Account, "brokerId", 3, "accountType", 3);
        click(t, R.id.unbind_account_parent);
        // The first popup shows asynchronously; its save leads to a second popup that asks to
        // confirm the unbind.
        assertTrue(until(() -> lastPopup(t).findViewById(R.id.layout_btn_save) != null));
        lastPopup(t).findViewById(R.id.layout_btn_save).performClick();
        settle();
        assertTrue(clickInPopup(t, t.getString(R.string.user_confirm_unbind)));
        // The account is gone from the server once account() returns null for its index, and the
        // screen then finishes.
        assertTrue(until(() -> trading().account(u.id, sam.index) == null));
        assertTrue(until(t::isFinishing));
    }

    @Test
    public void anAccountWithOpenOrdersIsNotUnbound() {
        Accounts.User u = registered("", "tii@example.com", "Secret123");
        Trading.Account sam = trading().link(u, 3, "SAM", "https://broker.example/deposit", "800040", 1000);
        // An open EURUSD order of 0.1 on the account, which should block unbinding.
        trading().open(sam, 0, "EURUSD", 0.1, 0, 0);
        signIn(u);
        TraderSettingActivity t = open(TraderSettingActivity.class, "accountIndex", sam.index, "MT4Account", sam.mt4Account, "brokerId", 3, "accountType", 3);
        click(t, R.id.unbind_account_parent);
        assertTrue(until(() -> lastPopup(t).findViewById(R.id.layout_btn_save) != null));
        lastPopup(t).findViewById(R.id.layout_btn_save).performClick();
        settle();
        // With an order open, no confirm action appears; the position tip shows instead.
        assertFalse(clickInPopup(t, t.getString(R.string.user_confirm_unbind)));
        assertTrue(shows(lastPopup(t), t.getString(R.string.user_position_order_tip)));
        // The server still holds the same account object.
        assertEquals(sam, trading().account(u.id, sam.index));
    }

    @Test
    public void anAutoReplyTheServerRefusesIsSwitchedBackOff() {
        Accounts.User u = registered("", "tif@example.com", "Secret123");
        signIn(u); // no trading account of index 1: the server refuses its auto-reply
        // Index 1 was never linked, and broker 7 only fills the extra.
        TraderSettingActivity t = open(TraderSettingActivity.class, "accountIndex", 1, "MT4Account", "800036", "brokerId", 7);
        SwitchView reply = t.findViewById(R.id.tableview6);
        reply.performClick();
        // The switch opens at once, before the server answers.
        assertTrue(reply.isOpened());
        // The server's refusal then turns the switch back off.
        assertTrue(until(() -> !reply.isOpened()));
    }

    @Test
    public void aPriceNotAMultipleOfTenIsNotSaved() {
        Accounts.User u = registered("", "tic@example.com", "Secret123");
        Trading.Account acc = trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "800034", 1000);
        signIn(u);
        SubscribePriceSetActivity a = open(SubscribePriceSetActivity.class, "accountIndex", acc.index);
        CheckBox free = a.findViewById(R.id.cb_free);
        assertTrue(until(free::isChecked));
        free.performClick();
        ((EditText) a.findViewById(R.id.layout_et_input)).setText("255");
        click(a, R.id.layout_btn_save);
        clickInPopup(a, a.getString(R.string.save)); // a confirmation, were one asked
        // settle lets any request finish, so the unchanged price below is a final state.
        settle();
        // The price stays at 0 because 255 is not a multiple of ten.
        assertEquals(0, trading().traderSettings(u.id, acc.index).price);
    }

    @Test
    public void aSwitchTheServerRefusesIsTurnedBack() {
        Accounts.User u = registered("", "tid@example.com", "Secret123");
        signIn(u); // no trading account of index 1: the server refuses its settings
        FollowerSettingActivity a = open(FollowerSettingActivity.class, "accountIndex", 1);
        // tableview2 is the follower switch under test; index 1 is unlinked, so the server refuses
        // it.
        SwitchView hide = a.findViewById(R.id.tableview2);
        hide.performClick();
        assertTrue(hide.isOpened());
        assertTrue(until(() -> !hide.isOpened()));
    }

    @Test
    public void aFollowerPausesFollowingATrader() {
        Accounts.User trader = registered("", "tom@example.com", "Secret123");
        Accounts.User u = registered("", "una@example.com", "Secret123");
        Trading t = trading();
        // follow joins the follower's account to the trader's and returns the follow, whose subId
        // and two accounts fill the model.
        Trading.Follow f = t.follow(t.link(u, 7, "Broker Seven", "https://broker.example/deposit", "800041", 1000),
                t.link(trader, 7, "Broker Seven", "https://broker.example/deposit", "800042", 1000));
        signIn(u);
        // The model carries the four identifiers the risk-control screen reads from its extra.
        SubscribeModel m = new SubscribeModel();
        m.setSubId(f.subId);
        m.setTraderUserId(trader.id);
        m.setTraderAccountIndex(f.trader.index);
        m.setFollowerAccountIndex(f.follower.index);
        SubscribeRiskControlActivity a = open(new Intent(app(), SubscribeRiskControlActivity.class).putExtra("subscribeModel", (Parcelable) m));
        SwitchView following = a.findViewById(R.id.tableview1);
        // The following switch reads open once the screen has loaded the subscription.
        assertTrue(until(following::isOpened));
        following.performClick();
        // Turning the switch off asks for confirmation before anything is sent.
        assertTrue(clickInPopup(a, a.getString(R.string.confirm)));
        // The pause is confirmed when the server's follow status becomes 3.
        assertTrue(until(() -> f.status == 3));
    }
}
