package com.solvator.componenttrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solvator.basiclib.base.router.FragmentRouterHelper;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.viewmodel.ShareOrderViewModel;
import com.solvator.componenttrade.ui.activity.ShareOrderActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.ArrayList;

import server.Accounts;
import server.Subscriptions;
import server.Trading;

/** Picking closed orders to share, and a subscription's detail: the orders it copied and its bill. */
public class ShareAndSubscriptionOrdersJobTest extends TradeJobSupport {

    /** The row of list showing text, clicked as a tap on it. */
    private static void tap(RecyclerView list, String text) {
        View row = OrderJobsTest.rowShowing(list, text);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** The share-orders screen, opened by its route as a chat's order action does, lists the account's closed orders; the one picked goes back. */
    @Test
    public void shareOrdersListsTheClosedOrdersAndSendsThePickedOne() {
        Accounts.User u = signedIn();
        Trading.Account acc = trading().account(u.id, UserManager.getAccountIndex());
        Trading.Order closed = trading().open(acc, 1, "GBPUSD", 0.4, 0, 0);
        trading().close(acc, closed, 0);
        trading().open(acc, 0, "EURUSD", 0.2, 0, 0);

        ARouter.getInstance().build("/trade/share_orders").navigation(app());
        Intent route = nextScreen(null);
        assertEquals(ShareOrderActivity.class.getName(), screenOf(route));
        ShareOrderActivity page = open(route);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertTrue(until(() -> list.getHeight() > 0 && list.getChildCount() > 0)); // laid out by the window: the list fills its refresh view
        tap(list, "GBPUSD");
        assertTrue(OrderJobsTest.startingWith(list, "EURUSD") == null);
        click(page, R.id.send_text_v);
        assertTrue(page.isFinishing());
        Intent result = Shadows.shadowOf(page).getResultIntent();
        ArrayList<ShareOrderViewModel> picked = result.getParcelableArrayListExtra("model");
        assertEquals(1, picked.size());
        assertEquals(closed.tradeId, picked.get(0).getTradeId());
    }

    /** A follower's subscription detail: its orders tab lists the trader's order copied at the follow's fixed lots, its bill tab the payment. */
    @Test
    public void aSubscriptionsDetailListsItsCopiedOrdersAndItsBill() {
        Accounts.User t = registered("", "trader" + System.nanoTime() + "@example.com", "Secret123");
        Trading.Account trader = trading().link(t, 9, "Broker Nine", "", "9" + t.id, 10000);
        Accounts.User u = signedIn();
        Trading.Account follower = trading().account(u.id, UserManager.getAccountIndex());
        Subscriptions.Subscription sub = standIn().subscriptions.subscribe(trading(), follower, trader, 1, 0.3, 1, 0);
        trading().close(trader, trading().open(trader, 0, "USDJPY", 2, 0, 0), 0);

        MainFragmentActivity host = open(MainFragmentActivity.class);
        Fragment orders = FragmentRouterHelper.createSubscribeDetailOrderFragment(follower.index, trader.userId, trader.index,
                trader.brokerId, follower.brokerId, false, false);
        Fragment bill = FragmentRouterHelper.createSubscribeDetailBillFragment(u.id, sub.follow.subId, trader.userId, trader.index,
                follower.index, "isfollow", false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).add(android.R.id.content, bill).commitNow();
        orders.setUserVisibleHint(true);

        RecyclerView copied = orders.getView().findViewById(R.id.recycler_view);
        OrderJobsTest.rowShowing(copied, "USDJPY");
        OrderJobsTest.rowShowing(copied, "0.3");
        RecyclerView bills = bill.getView().findViewById(R.id.recycler_view);
        OrderJobsTest.rowShowing(bills, host.getString(R.string.serial_number) + "\n" + sub.follow.subId);
    }
}
