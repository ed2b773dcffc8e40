package com.solvator.componenttrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.JobSupport;
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.componentfollowtraders.ui.mam.MAMActivity;
import com.solvator.componenttrade.ui.adapter.MAMOrderAdapter;
import com.solvator.componenttrade.ui.fragment.MAMOrdersHoldingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.Accounts;
import server.Trading;

/** A MAM product's orders on its page, and the quick-close setting offered on an order. */
public class MamOrdersJobTest extends JobSupport {

    /** A signed-in trader (their current account a trader's) whose account carries a published MAM product. */
    private static long traderWithProduct(Accounts.User[] user) {
        Accounts.User u = signedIn();
        AccountListModel m = UserManager.getUserCopy().getAccountListModel();
        m.setUserType(1);
        UserManager.updateAccountInfo(m);
        user[0] = u;
        return standIn().trading.publishMam(standIn().trading.account(u.id, 1));
    }

    /** The page of a trading product as the program opens it (its route), on its orders tab. */
    private static MAMActivity productPage(long productId, String status, int userId) {
        ActivityRouterHelper.toHistoryProductDetail(RuntimeEnvironment.getApplication(), (int) productId, status, false, userId);
        Intent route = nextStarted(null);
        assertEquals(MAMActivity.class.getName(), screenOf(route));
        MAMActivity a = Robolectric.buildActivity(MAMActivity.class, route).setup().get();
        androidx.viewpager.widget.ViewPager pager = a.findViewById(com.solvator.componentfollowtraders.R.id.mam_viewpager);
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** The list of the order tab of the given type (MAMOrdersHoldingFragment.typeHolding or typeAll). */
    private static RecyclerView list(MAMActivity a, int type) {
        for (Fragment tab : a.getSupportFragmentManager().getFragments()) { // the orders tab holds its lists
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (f instanceof MAMOrdersHoldingFragment && f.getArguments().getInt("mam_orders_type") == type) {
                    return f.getView().findViewById(R.id.mam_orders_rv);
                }
            }
        }
        throw new AssertionError("no order list of type " + type);
    }

    /** The row at position once the list holds n orders (the list is laid out again as they come). */
    private static View row(RecyclerView rv, int n, int position) {
        RecyclerView.ViewHolder[] h = new RecyclerView.ViewHolder[1];
        assertTrue("orders listed: " + ((MAMOrderAdapter) rv.getAdapter()).getData().size(), until(() -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 4000);
            return ((MAMOrderAdapter) rv.getAdapter()).getData().size() == n
                    && (h[0] = rv.findViewHolderForAdapterPosition(position)) != null;
        }));
        return h[0].itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The root view of the window (popup) showing text, or null. */
    private static View window(String text) {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            if (root != null && containing(root, text) != null) {
                return root;
            }
        }
        return null;
    }

    private static View containing(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = containing(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theOrdersTabListsTheProductsOrdersAndQuickCloseIsSavedFromAnOrder() {
        Accounts.User[] u = new Accounts.User[1];
        long productId = traderWithProduct(u);
        Trading t = standIn().trading;
        Trading.Account acc = t.account(u[0].id, 1);
        Trading.Order open = t.open(acc, 0, "EURUSD", 0.5, 0, 0);
        t.close(acc, t.open(acc, 1, "GBPUSD", 1, 0, 0), 0);

        MAMActivity a = productPage(productId, "Trading", u[0].id);
        // the holding tab lists the open order only, as a buy of its symbol
        RecyclerView holding = list(a, MAMOrdersHoldingFragment.Companion.getTypeHolding());
        assertTrue(until(() -> TradeJobSupport.listShows(holding)));
        View row = row(holding, 1, 0);
        assertEquals(open.symbol, text(row, R.id.item_order_title));
        assertEquals(a.getString(R.string.buy), text(row, R.id.item_order_buy_or_sell));
        // the history tab lists the closed one
        RecyclerView history = list(a, MAMOrdersHoldingFragment.Companion.getTypeAll());
        assertEquals("GBPUSD", text(row(history, 1, 0), R.id.item_order_title));

        // closing from the list the first time offers quick close; accepting saves it on the server
        View close = row.findViewById(R.id.item_order_delete);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        ShadowLooper.idleMainLooper();
        View[] agree = new View[1];
        assertTrue(until(() -> (agree[0] = a.getWindow().getDecorView().findViewById(R.id.item_cb_check)) != null && agree[0].isShown()));
        ((CheckBox) agree[0]).setChecked(true);
        a.getWindow().getDecorView().findViewById(R.id.layout_btn_save).performClick();
        assertTrue(until(() -> u[0].fastClose));
        // the result popup tells so; once it is closed the order is closed at once
        String done = a.getString(R.string.placeholder_setting_success, a.getString(R.string.fast_close));
        assertTrue(until(() -> window(done) != null));
        assertTrue(SettingSharePrefernce.isQuickPosition(a));
        window(done).findViewById(R.id.iv_close).performClick();
        assertTrue(until(() -> window(a.getString(R.string.is_close_order)) != null));
        assertTrue(until(() -> t.ordersOf(acc, true).isEmpty()));
    }

    /** An ended product has no holdings to show: its holding tab says so, while its history still lists the closed orders. */
    @Test
    public void anEndedProductsHoldingTabShowsNoOrders() {
        Accounts.User[] u = new Accounts.User[1];
        long productId = traderWithProduct(u);
        Trading t = standIn().trading;
        Trading.Account acc = t.account(u[0].id, 1);
        t.open(acc, 0, "EURUSD", 0.5, 0, 0);
        t.close(acc, t.open(acc, 1, "GBPUSD", 1, 0, 0), 0);

        MAMActivity a = productPage(productId, "Ended", u[0].id);
        assertEquals("GBPUSD", text(row(list(a, MAMOrdersHoldingFragment.Companion.getTypeAll()), 1, 0), R.id.item_order_title));
        RecyclerView holding = list(a, MAMOrdersHoldingFragment.Companion.getTypeHolding());
        assertEquals(0, ((MAMOrderAdapter) holding.getAdapter()).getData().size());
        String ended = a.getString(R.string.trade_puduct_is_end_no_trading_orders);
        assertTrue(until(() -> {
            holding.measure(0, 0);
            holding.layout(0, 0, 1080, 4000);
            return containing(holding, ended) != null;
        }));
    }

    /** Declining quick close asks to close the order instead, and lots beyond the order's are refused there. */
    @Test
    public void declinedQuickCloseAsksForTheLotsToClose() {
        Accounts.User[] u = new Accounts.User[1];
        long productId = traderWithProduct(u);
        Trading.Account acc = standIn().trading.account(u[0].id, 1);
        standIn().trading.open(acc, 0, "EURUSD", 0.5, 0, 0);

        MAMActivity a = productPage(productId, "Trading", u[0].id);
        row(list(a, MAMOrdersHoldingFragment.Companion.getTypeHolding()), 1, 0).findViewById(R.id.item_order_delete).performClick();
        View[] decline = new View[1];
        assertTrue(until(() -> (decline[0] = a.getWindow().getDecorView().findViewById(R.id.layout_iv_close)) != null && decline[0].isShown()));
        decline[0].performClick();
        android.app.Dialog[] d = new android.app.Dialog[1];
        assertTrue(until(() -> (d[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog()) != null && d[0].isShowing()));
        View body = d[0].getWindow().getDecorView();
        ((com.solvator.basiclib.widget.editText.EditTextWithControl) body.findViewById(R.id.edit_text_with_control)).setValue("2");
        body.findViewById(R.id.positiveButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(containing(body, a.getString(R.string.close_not_bigger_than_position)).isShown());
        assertTrue(d[0].isShowing());
        assertTrue(!u[0].fastClose && !SettingSharePrefernce.isQuickPosition(a));
    }
}
