package com.solvator.componenttrade;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.manager.UserManager;
import com.solvator.componenttrade.ui.fragment.MineTraderDetailFragment2;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;

import android.view.View;
import android.widget.TextView;

import org.robolectric.Shadows;

import server.Accounts;
import server.Subscriptions;
import server.Trading;

/** The account's order list, which nothing creates: made by its newInstance in a screen, as its caller would, it lists the account's orders and acts on them. */
public class AccountOrderListScreenTest extends TradeJobSupport {

    /** The list of an order type (1 held, 2 pending) of the signed-in user's account, shown in the main screen. */
    private static RecyclerView orderList(MainFragmentActivity host, int orderType) {
        MineTraderDetailFragment2 list = MineTraderDetailFragment2.Companion.newInstance(orderType, UserManager.getUserId(), 0,
                UserManager.getAccountIndex());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        list.setUserVisibleHint(true);
        return list.getView().findViewById(R.id.recycler_view);
    }

    /** The held and the pending orders of the account each show in their list; deleting the pending one after the confirmation cancels it. */
    @Test
    public void theAccountsOrdersShowAndAPendingOneIsCancelled() {
        Accounts.User u = signedIn();
        Trading.Account acc = trading().account(u.id, UserManager.getAccountIndex());
        trading().open(acc, 0, "EURUSD", 0.5, 0, 0);
        double at = Math.round(trading().price("GBPUSD") * 0.5 * 1e5) / 1e5;
        Trading.Order limit = trading().pend(acc, 2, "GBPUSD", 0.3, at, 0, 0);

        MainFragmentActivity host = open(MainFragmentActivity.class);
        RecyclerView held = orderList(host, 1);
        assertTrue(until(() -> held.getHeight() > 0 && held.getChildCount() > 0)); // laid out by the window: the list fills its refresh view
        assertTrue(OrderJobsTest.follows(() -> ((android.widget.TextView) OrderJobsTest.inRow(held, "EURUSD", R.id.item_order_profit)).getText())); // the row's profit follows the feed
        RecyclerView pending = orderList(host, 2);
        OrderJobsTest.rowShowing(pending, "GBPUSD");

        OrderJobsTest.rowShowing(pending, "Delete").performClick();
        assertTrue(clickInDialog(host.getString(R.string.confirm)));
        assertTrue(until(() -> limit.cancelled));
        assertTrue(until(() -> {
            pending.measure(0, 0);
            pending.layout(0, 0, 1080, 4000);
            return OrderJobsTest.startingWith(pending, "GBPUSD") == null;
        }));
    }

    /** A follower's copy of its trader's order shows among the held orders; unbinding it after the confirmation stops it following. */
    @Test
    public void aCopiedOrderIsUnboundFromItsRow() {
        Accounts.User t = registered("", "trader" + System.nanoTime() + "@example.com", "Secret123");
        Trading.Account trader = trading().link(t, 9, "Broker Nine", "", "9" + t.id, 10000);
        Accounts.User u = signedIn();
        Trading.Account follower = trading().account(u.id, UserManager.getAccountIndex());
        Subscriptions subs = standIn().subscriptions;
        subs.subscribe(trading(), follower, trader, 1, 0.3, 1, 0);
        Subscriptions.Copy copy = subs.copies(trading(), trading().open(trader, 0, "USDJPY", 2, 0, 0)).get(0);

        MainFragmentActivity host = open(MainFragmentActivity.class);
        RecyclerView held = orderList(host, 1);
        OrderJobsTest.rowShowing(held, "USDJPY");
        OrderJobsTest.rowShowing(held, host.getString(R.string.trade_jiebang)).performClick();
        assertTrue(clickInDialog(host.getString(R.string.trade_jiebang)));
        assertTrue(until(() -> !subs.bound(copy)));
        assertTrue(until(() -> {
            held.measure(0, 0);
            held.layout(0, 0, 1080, 4000);
            View unbind = OrderJobsTest.startingWith(held, host.getString(R.string.trade_jiebang));
            return unbind == null || unbind.getVisibility() != View.VISIBLE;
        }));
    }

    /** A held order closed from its row, its lots confirmed: the result window says it closed. */
    @Test
    public void aClosesResultSaysItClosed() {
        Accounts.User u = signedIn();
        Trading.Account acc = trading().account(u.id, UserManager.getAccountIndex());
        trading().open(acc, 0, "EURUSD", 0.5, 0, 0);
        MainFragmentActivity host = open(MainFragmentActivity.class);
        RecyclerView held = orderList(host, 1);
        OrderJobsTest.rowShowing(held, "EURUSD");
        held.findViewById(R.id.part_position).performClick(); // the order's Close, its lots (all) confirmed
        assertTrue(until(() -> lastPopup(host).findViewById(R.id.tv_trade_position_pop_confirm) != null));
        lastPopup(host).findViewById(R.id.tv_trade_position_pop_confirm).performClick();
        assertTrue(until(() -> trading().ordersOf(acc, true).isEmpty()));
        assertTrue(until(() -> Shadows.shadowOf(app()).getLatestPopupWindow() != null && host.getString(R.string.online_transaction_close_success)
                .contentEquals(((TextView) Shadows.shadowOf(app()).getLatestPopupWindow().getContentView()).getText())));
    }

    /** A held order's take profit, typed in the dialog its row's take profit opens and confirmed: the order takes it. */
    @Test
    public void aTakeProfitSetFromItsRowReachesTheOrder() {
        Accounts.User u = signedIn();
        Trading.Account acc = trading().account(u.id, UserManager.getAccountIndex());
        Trading.Order order = trading().open(acc, 0, "EURUSD", 0.5, 0, 0);
        MainFragmentActivity host = open(MainFragmentActivity.class);
        RecyclerView held = orderList(host, 1);
        OrderJobsTest.rowShowing(held, "EURUSD");
        held.findViewById(R.id.stop_win).performClick();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((com.solvator.basiclib.widget.editText.EditTextWithControl) d.findViewById(R.id.etwc_stop_win)).setValue("1.5");
        assertTrue(clickInDialog(host.getString(R.string.confirm)));
        assertTrue(until(() -> order.tp == 1.5));
    }

    /** The history sorted by profit, lowest first: the closed orders are listed so. */
    @Test
    public void theHistorySortedByProfitAscendingListsTheClosedOrdersSo() throws Exception {
        Accounts.User u = signedIn();
        Trading.Account acc = trading().account(u.id, UserManager.getAccountIndex());
        String[] symbols = {"EURUSD", "USDJPY", "GBPUSD"};
        double[] profits = {5, -50, 20};
        for (int i = 0; i < symbols.length; i++) {
            trading().close(acc, trading().open(acc, 0, symbols[i], 0.1, 0, 0), 0).profit = profits[i];
        }
        MainFragmentActivity host = open(MainFragmentActivity.class);
        RecyclerView history = orderList(host, 0);
        OrderJobsTest.rowShowing(history, "GBPUSD");
        // a user sorts a list that has its answers: the next page asked for at the last look above (posted, so sent at the
        // next idle) is sent, answered and taken first; laid out at the window's size, the list asks for no further page
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        requestsDone();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        View page = history;
        while (page.findViewById(R.id.ll_sort) == null) {
            page = (View) page.getParent();
        }
        page.findViewById(R.id.ll_sort).performClick();
        assertTrue(until(() -> clickInPopup(host, host.getString(R.string.by_profit_asc))));
        assertTrue(until(() -> java.util.Arrays.asList("USDJPY", "EURUSD", "GBPUSD").equals(symbols(history))));
    }

    /** The symbols of list's order rows, in the order they stand (read from the rows' data: a list laid out tall at each look
     * asks for its next page each time, and those answers, landing after the sort's, add rows to it). */
    private static java.util.List<String> symbols(RecyclerView list) {
        java.util.List<String> symbols = new java.util.ArrayList<>();
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (row instanceof com.solvator.basiclib.data.viewmodel.SubscribeOrderHeadItemBean) {
                symbols.add(((com.solvator.basiclib.data.viewmodel.SubscribeOrderHeadItemBean) row).getTitle());
            }
        }
        return symbols;
    }
}
