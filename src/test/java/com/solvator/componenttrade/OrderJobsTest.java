package com.solvator.componenttrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solvator.basiclib.base.router.FragmentRouterHelper;
import com.solvator.basiclib.net.model.newmodel.request.TraderDetailTransferBean;
import com.solvator.componenttrade.ui.fragment.CustomOrderFragment;
import com.solvator.componenttrade.ui.fragment.TraderOrdersFragment;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.componenttrade.ui.activity.BuzzLimitOrderDetailActivity;
import com.solvator.componenttrade.ui.activity.HistoryOrderActivity;
import com.solvator.componenttrade.ui.activity.NewTradeActivity;
import com.solvator.componenttrade.ui.activity.OrderNewActivity;
import com.solvator.componenttrade.ui.activity.ProfitAndLossActivity;
import com.solvator.componenttrade.ui.fragment.BuzzCutFragment;
import com.solvator.componenttrade.ui.fragment.LimitOrderFragment;
import com.solvator.componenttrade.ui.fragment.LimitTransactionFragment;

import android.app.Activity;
import android.widget.CompoundButton;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import com.solvator.componenttrade.ui.activity.SymbolOrderActivity;
import com.solvator.componenttrade.ui.activity.TradeAgreementActivity;
import com.solvator.componenttrade.ui.fragment.MarketTransactionFragment;
import com.solvator.componenttrade.ui.fragment.QuotesTradeFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import server.Accounts;
import server.Trading;

/** Orders: another trader's orders tab, the user's positions and pending orders, stop loss and take profit, history, sharing. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class OrderJobsTest extends TradeJobSupport {

    /** A trader (not the signed-in user) with a linked account. */
    private static Trading.Account trader(String mobile) {
        Accounts.User t = registered(mobile, "", "Secret123");
        return trading().link(t, 7, "Broker Seven", "", "70" + t.id, 5000);
    }

    /** The view under root whose text starts with text, or null. */
    static View startingWith(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = startingWith(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of list showing a text that starts with text, once the list (laid out on a tall screen) shows it. */
    static View rowShowing(RecyclerView list, String text) {
        View[] found = new View[1];
        assertTrue("row showing " + text, until(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            return (found[0] = startingWith(list, text)) != null;
        }));
        return found[0];
    }

    /** The trader page's orders tab: the held order on the holding tab (counted in its title), the closed one on the history tab, the position statistic above. */
    @Test
    public void theTraderPagesOrdersTabListsHeldAndClosedOrders() {
        signedIn();
        Trading.Account acc = trader("13800000001");
        Trading.Order held = trading().open(acc, 0, "EURUSD", 0.5, 0, 0);
        trading().close(acc, trading().open(acc, 1, "GBPUSD", 2, 0, 0), 0);

        TraderDetailTransferBean bean = new TraderDetailTransferBean();
        bean.setUserId(acc.userId);
        bean.setAccountIndex(acc.index);
        bean.setBrokerId(acc.brokerId);
        bean.setTrader(true);
        Fragment tab = FragmentRouterHelper.getOrderFragment(bean);
        assertTrue(tab instanceof TraderOrdersFragment);
        MainFragmentActivity host = open(MainFragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        View page = tab.getView();
        assertTrue(until(() -> ((TextView) page.findViewById(R.id.hands_value)).getText().toString().startsWith("0.50")));
        ViewPager pager = page.findViewById(R.id.vp_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // the history tab (first) lists the closed order, the holding tab the open one
        CustomOrderFragment history = (CustomOrderFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // the pager makes its pages when it is measured: measured here too, as a frame of the window may come late
        assertTrue(until(() -> {
            pager.measure(0, 0);
            return history.getView() != null;
        }));
        rowShowing(history.getView().findViewById(R.id.recycler_view), "GBPUSD");
        pager.setCurrentItem(1);
        CustomOrderFragment holding = (CustomOrderFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        assertTrue(until(() -> {
            pager.measure(0, 0); // the pager makes the page current (and loads it) on a measure, as for the pages above
            return holding.getView() != null;
        }));
        RecyclerView list = holding.getView().findViewById(R.id.recycler_view);
        View row = rowShowing(list, held.symbol);
        assertTrue(withText(list, "GBPUSD") == null);
        // the list then asks for a next page, past the end: the tab keeps its count
        assertTrue(until(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getLoadMoreModule().getLoadMoreStatus()
                == com.chad.library.adapter.base.loadmore.LoadMoreStatus.End));
        assertTrue(shows(page, host.getString(R.string.is_holding) + " 1"));
        // a row opens its details
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        rowShowing(list, String.valueOf(held.tradeId));
    }

    /** A signed-in user whose account trades EURUSD and GBPUSD and lists them on the Market tab. */
    static Trading.Account traderWithFavourites() {
        MarketJobsTest.brokerOffers("EURUSD", "GBPUSD");
        Accounts.User u = signedIn();
        Trading.Account acc = trading().account(u.id, 1);
        trading().setOptional(acc, Arrays.asList("EURUSD", "GBPUSD"));
        return acc;
    }

    /** The symbol's trade screen, reached by tapping its row on the Market tab. */
    static NewTradeActivity tradeScreen(String symbol) {
        MainFragmentActivity main = MarketJobsTest.mainScreen();
        QuotesTradeFragment market = MarketJobsTest.marketTab(main);
        assertTrue(until(() -> MarketJobsTest.rowText(market, symbol, R.id.tv_trade_main_symbol_name) != null
                && !MarketJobsTest.rowText(market, symbol, R.id.tv_trade_main_symbol_bid_price).isEmpty()));
        forgetStartedScreens();
        // laid out again: the idle above may have redrawn the list
        View row = MarketJobsTest.marketRow(market, symbol);
        row.findViewById(R.id.cl_item_trade_main_new_list).performClick();
        Intent trade = nextScreen(main);
        assertEquals(NewTradeActivity.class.getName(), screenOf(trade));
        return open(trade);
    }

    /** The market-order page of the order popup that Buy (or Sell) opens on the trade screen. */
    static MarketTransactionFragment orderPopup(NewTradeActivity trade, boolean buy) {
        click(trade, buy ? R.id.tv_buy : R.id.tv_sell);
        Intent order = nextScreen(trade);
        assertEquals(SymbolOrderActivity.class.getName(), screenOf(order));
        SymbolOrderActivity a = open(order);
        MarketTransactionFragment[] f = new MarketTransactionFragment[1];
        assertTrue(until(() -> {
            for (Fragment each : a.getSupportFragmentManager().getFragments()) {
                if (each instanceof MarketTransactionFragment && each.getView() != null) {
                    f[0] = (MarketTransactionFragment) each;
                }
            }
            return f[0] != null;
        }));
        return f[0];
    }

    /** A market order from a symbol: the first time the risk agreement comes first; once agreed, the confirmation opens the position. */
    @Test
    public void aMarketOrderFromASymbolTakesTheAgreementFirstThenOpens() {
        SPUtils.getInstance().remove("have_traded");
        Trading.Account acc = traderWithFavourites();
        MarketTransactionFragment order = orderPopup(tradeScreen("GBPUSD"), true);
        View page = order.getView();
        ((EditText) page.findViewById(R.id.et_trading_volumn)).setText("0.3");
        page.findViewById(R.id.tv_confirm).performClick();
        Intent agreement = nextScreen(order.getActivity());
        assertEquals(TradeAgreementActivity.class.getName(), screenOf(agreement));
        assertTrue(trading().ordersOf(acc, true).isEmpty());
        TradeAgreementActivity agree = open(agreement);
        View agreeButton = agree.findViewById(R.id.tv_trade_agreement_agree);
        String agreeWord = agree.getString(R.string.trade_agreement_agree);
        assertTrue(until(() -> agreeButton.getWidth() > 0) && shows(agreeButton, agreeWord));
        tap(agreeButton); // Agree takes no tap until the box, labelled in its row, is ticked
        assertTrue(!agree.isFinishing());
        assertEquals(agree.findViewById(R.id.ll_trade_agreement_check), agree.findViewById(R.id.agree_check).getParent());
        clickText(agree, agree.getString(R.string.trade_agreement_check));
        clickText(agree, agreeWord);
        assertTrue(agree.isFinishing());

        // the button takes one tap a second; the confirmation popup (quick open is off) places the order
        assertTrue(until(() -> page.findViewById(R.id.tv_confirm).performClick()
                && lastPopup(order.getActivity()).findViewById(R.id.tv_type_value) != null));
        lastPopup(order.getActivity()).findViewById(R.id.tv_confirm).performClick();
        assertTrue(until(() -> trading().ordersOf(acc, true).size() == 1));
        Trading.Order opened = trading().ordersOf(acc, true).get(0);
        assertEquals("GBPUSD", opened.symbol);
        assertEquals(0, opened.cmd);
        assertEquals(0.3, opened.volume, 1e-9);
    }

    /** The orders screen, opened by the Market tab's order panel. */
    static OrderNewActivity ordersScreen() {
        MainFragmentActivity main = MarketJobsTest.mainScreen();
        QuotesTradeFragment market = MarketJobsTest.marketTab(main);
        View panel = market.getView().findViewById(R.id.cl_parent_order);
        assertTrue(until(() -> panel.getVisibility() == View.VISIBLE));
        forgetStartedScreens();
        panel.performClick();
        Intent orders = nextScreen(main);
        assertEquals(OrderNewActivity.class.getName(), screenOf(orders));
        return open(orders);
    }

    static <F extends Fragment> F page(androidx.fragment.app.FragmentActivity a, Class<F> type) {
        Object[] f = new Object[1];
        assertTrue(until(() -> {
            for (Fragment each : a.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(each) && each.getView() != null) {
                    f[0] = each;
                }
            }
            return f[0] != null;
        }));
        return type.cast(f[0]);
    }

    /** The view id of the list row showing text (found once the list shows it). */
    static View inRow(RecyclerView list, String text, int id) {
        View row = rowShowing(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    /** The trade connection lost on the orders screen: its reconnect row says so within the window, and a touch at it connects again. */
    @Test
    public void theOrdersScreensReconnectRowConnectsAgainAtATouch() throws ReflectiveOperationException {
        signedIn();
        OrderNewActivity orders = ordersScreen();
        com.solvator.basiclib.manager.socketio.NewAppSocket.Manager socket = com.solvator.basiclib.manager.socketio.NewAppSocket.Manager.Companion.getInstance();
        assertTrue(until(socket::isConnected));
        java.lang.reflect.Field ws = socket.getClass().getDeclaredField("webSocket");
        ws.setAccessible(true);
        ((okhttp3.WebSocket) ws.get(socket)).cancel(); // the connection breaks
        View row = orders.findViewById(R.id.ll_trade_main_connect_failed_root);
        assertTrue(until(() -> !socket.isConnected() && inWindow(orders, R.id.ll_trade_main_connect_failed_root)));
        assertTrue(shows(row, orders.getString(R.string.net_enable_retry)));
        tapAt(orders, row);
        assertTrue(until(() -> socket.isConnected() && row.getVisibility() == View.GONE));
    }

    /** Positions: a symbol's orders close together from its row, a single order from its own; both after the confirmation. */
    @Test
    public void positionsCloseBySymbolOrSingly() {
        Trading.Account acc = traderWithFavourites();
        trading().open(acc, 0, "EURUSD", 0.1, 0, 0);
        trading().open(acc, 1, "EURUSD", 0.2, 0, 0);
        Trading.Order gbp = trading().open(acc, 0, "GBPUSD", 0.5, 0, 0);
        OrderNewActivity orders = ordersScreen();
        assertTrue(follows(((TextView) orders.findViewById(R.id.tv_floating_profit))::getText)); // the open profit follows the feed
        BuzzCutFragment positions = page(orders, BuzzCutFragment.class);
        RecyclerView list = positions.getView().findViewById(R.id.recycler_view);
        assertTrue(until(() -> list.getHeight() > 0 && list.getChildCount() > 0)); // laid out by the window: the list fills its refresh view
        inRow(list, "EURUSD", R.id.tv_close_first).performClick();
        assertTrue(until(() -> lastPopup(orders).findViewById(R.id.tv_confirm) != null));
        lastPopup(orders).findViewById(R.id.tv_confirm).performClick();
        assertTrue(until(() -> trading().ordersOf(acc, true).size() == 1));
        assertEquals(gbp.tradeId, trading().ordersOf(acc, true).get(0).tradeId);

        assertTrue(until(() -> startingWith(list, "EURUSD") == null));
        inRow(list, "GBPUSD", R.id.tv_close_first).performClick();
        assertTrue(until(() -> lastPopup(orders).findViewById(R.id.tv_confirm) != null));
        lastPopup(orders).findViewById(R.id.tv_confirm).performClick();
        assertTrue(until(() -> trading().ordersOf(acc, true).isEmpty()));
        assertEquals(3, trading().ordersOf(acc, false).size());
    }

    /** A symbol's buy orders at a loss, closed together from its row: the confirmation calls them a buy. */
    @Test
    public void aSymbolsBuysAtALossAreConfirmedAsABuy() {
        Trading.Account acc = traderWithFavourites();
        trading().open(acc, 0, "EURUSD", 0.1, 0, 0).openPrice = 10; // bought far above the price: a loss
        trading().open(acc, 0, "EURUSD", 0.2, 0, 0).openPrice = 10;
        OrderNewActivity orders = ordersScreen();
        RecyclerView list = page(orders, BuzzCutFragment.class).getView().findViewById(R.id.recycler_view);
        assertTrue(until(() -> list.getHeight() > 0 && list.getChildCount() > 0));
        inRow(list, "EURUSD", R.id.tv_close_first).performClick();
        assertTrue(until(() -> lastPopup(orders).findViewById(R.id.tv_symbol_value) != null));
        assertEquals(orders.getString(R.string.buy_upper_case), ((TextView) lastPopup(orders).findViewById(R.id.tv_symbol_value)).getText().toString());
    }

    /** Stop loss and take profit set on the page Set SL/TP opens from a list row; its result reaches the list's screen. */
    static ProfitAndLossActivity setSlTp(Activity screen, View button, String sl, String tp) {
        forgetStartedScreens();
        button.performClick();
        Intent page = nextScreen(screen);
        assertEquals(ProfitAndLossActivity.class.getName(), screenOf(page));
        ProfitAndLossActivity a = open(page);
        ((CompoundButton) a.findViewById(R.id.sv_stop_loss)).setChecked(true);
        ((CompoundButton) a.findViewById(R.id.sv_take_profit)).setChecked(true);
        // entries are checked against the tips (limits), written from the symbol's data, which may come after the page opens
        assertTrue(until(() -> ((TextView) a.findViewById(R.id.tv_stop_loss_tip)).length() > 1
                && ((TextView) a.findViewById(R.id.tv_take_profit_tip)).length() > 1));
        ((EditText) a.findViewById(R.id.et_stop_loss)).setText(sl);
        ((EditText) a.findViewById(R.id.et_take_profit)).setText(tp);
        click(a, R.id.tv_show_result);
        assertTrue(a.isFinishing());
        Shadows.shadowOf(screen).receiveResult(page, Shadows.shadowOf(a).getResultCode(), Shadows.shadowOf(a).getResultIntent());
        return a;
    }

    private static String price(double p) {
        return String.format(java.util.Locale.ROOT, "%.5f", p);
    }

    /** Pending orders: their stop loss and take profit change from the list, and deleting one cancels it after the confirmation. */
    @Test
    public void pendingOrdersChangeTheirStopsAndCancel() {
        Trading.Account acc = traderWithFavourites();
        double at = Math.round(trading().price("EURUSD") * 0.5 * 1e5) / 1e5;
        Trading.Order limit = trading().pend(acc, 2, "EURUSD", 0.4, at, 0, 0);
        OrderNewActivity orders = ordersScreen();
        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(1);
        LimitOrderFragment pending = page(orders, LimitOrderFragment.class);
        RecyclerView list = pending.getView().findViewById(R.id.recycler_view);
        assertTrue(until(() -> list.getHeight() > 0 && list.getChildCount() > 0)); // laid out by the window: the list fills its refresh view

        setSlTp(orders, inRow(list, "EURUSD", R.id.tv_sl_tp_limit_order), price(at * 0.9), price(at * 1.2));
        assertTrue(until(() -> limit.sl > 0));
        assertEquals(at * 0.9, limit.sl, 1e-5);
        assertEquals(at * 1.2, limit.tp, 1e-5);
        assertEquals(at, limit.openPrice, 1e-9);

        inRow(list, "EURUSD", R.id.tv_delete_limit_order).performClick();
        assertTrue(clickInDialog(orders.getString(R.string.confirm)));
        assertTrue(until(() -> limit.cancelled));
        assertTrue(trading().pendingOf(acc).isEmpty());
    }

    /** A held order's stop loss and take profit, set from its row. */
    @Test
    public void aPositionsStopLossAndTakeProfitAreSetFromItsRow() {
        Trading.Account acc = traderWithFavourites();
        Trading.Order held = trading().open(acc, 0, "GBPUSD", 0.1, 0, 0);
        OrderNewActivity orders = ordersScreen();
        RecyclerView list = page(orders, BuzzCutFragment.class).getView().findViewById(R.id.recycler_view);
        double now = trading().price("GBPUSD");
        setSlTp(orders, inRow(list, "GBPUSD", R.id.tv_sl_tp_first), price(now * 0.8), price(now * 1.3));
        assertTrue(until(() -> held.sl > 0));
        assertEquals(now * 0.8, held.sl, 1e-5);
        assertEquals(now * 1.3, held.tp, 1e-5);
    }

    /** A tap on a sliding row (its gesture detector waits out the double-tap time). */
    static void tap(View v) {
        long now = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Waits until the orders list has stopped loading: no request of the app under way and the same first row for a second.
     * It loads on resume, on the socket's symbols, and a second after trade results; each load replaces its rows.
     */
    static void loadsDone(RecyclerView list) {
        okhttp3.Dispatcher requests = com.solvator.basiclib.manager.HttpManager.getInstance().getOkHttpClient().dispatcher();
        Object[] first = new Object[1];
        long[] since = new long[1];
        assertTrue(until(() -> {
            Object now = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
            List<okhttp3.Call> calls = new java.util.ArrayList<>(requests.runningCalls());
            calls.addAll(requests.queuedCalls());
            boolean asking = calls.stream().anyMatch(c -> !"websocket".equals(c.request().header("Upgrade")));
            if (now != first[0] || asking) {
                first[0] = now;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 1000;
        }));
    }

    /** Order detail: a symbol's row opens its orders, an order's row its detail with the order and the symbol's day. */
    @Test
    public void anOrdersRowOpensItsDetail() {
        Trading.Account acc = traderWithFavourites();
        trading().open(acc, 1, "GBPUSD", 0.5, 0, 0);
        OrderNewActivity orders = ordersScreen();
        RecyclerView list = page(orders, BuzzCutFragment.class).getView().findViewById(R.id.recycler_view);
        inRow(list, "GBPUSD", R.id.slidelayout_parent_first);
        loadsDone(list); // a later load folds an open row, and a tapped row's bound position goes stale
        tap(inRow(list, "GBPUSD", R.id.slidelayout_parent_first));
        View[] child = new View[1];
        assertTrue(until(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            return (child[0] = list.findViewById(R.id.slidelayout_parent_second)) != null;
        }));
        forgetStartedScreens();
        tap(child[0]);
        Intent detail = nextScreen(orders);
        assertEquals(BuzzLimitOrderDetailActivity.class.getName(), screenOf(detail));
        BuzzLimitOrderDetailActivity a = open(detail);
        String order = ((TextView) a.findViewById(R.id.tv_trade_chart_demo)).getText().toString();
        assertTrue(order, order.startsWith(a.getString(R.string.sell_upper_case)) && order.contains("0.5 Lots  GBPUSD"));
        assertTrue(until(() -> ((TextView) a.findViewById(R.id.current_symbol_price)).getText().toString().contains(" / ")));
    }

    /** A pending order's row opens its detail, which names the price the order waits at. */
    @Test
    public void aPendingOrdersDetailNamesItsPrice() {
        Trading.Account acc = traderWithFavourites();
        double at = Math.round(trading().price("EURUSD") * 0.5 * 1e5) / 1e5;
        trading().pend(acc, 2, "EURUSD", 0.4, at, 0, 0);
        OrderNewActivity orders = ordersScreen();
        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView list = page(orders, LimitOrderFragment.class).getView().findViewById(R.id.recycler_view);
        assertTrue(until(() -> list.getHeight() > 0 && list.getChildCount() > 0));
        loadsDone(list);
        forgetStartedScreens();
        tap(inRow(list, "EURUSD", R.id.slidelayout_parent_second));
        Intent detail = nextScreen(orders);
        assertEquals(BuzzLimitOrderDetailActivity.class.getName(), screenOf(detail));
        BuzzLimitOrderDetailActivity a = open(detail);
        String order = ((TextView) a.findViewById(R.id.tv_trade_chart_demo)).getText().toString();
        assertTrue(order, order.contains("@" + at));
    }

    /** History: the orders screen's history lists the account's closed orders, not the held ones. */
    @Test
    public void historyListsTheClosedOrders() {
        Trading.Account acc = traderWithFavourites();
        trading().close(acc, trading().open(acc, 0, "EURUSD", 1, 0, 0), 0);
        trading().close(acc, trading().open(acc, 1, "USDJPY", 2, 0, 0), 0);
        trading().open(acc, 0, "GBPUSD", 0.5, 0, 0);
        OrderNewActivity orders = ordersScreen();
        forgetStartedScreens();
        click(orders, R.id.iv_order_history);
        Intent history = nextScreen(orders);
        assertEquals(HistoryOrderActivity.class.getName(), screenOf(history));
        HistoryOrderActivity a = open(history);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        assertTrue(until(() -> list.getHeight() > 0 && list.getChildCount() > 0)); // laid out by the window: the list fills its refresh view
        rowShowing(list, "USDJPY");
        rowShowing(list, "EURUSD");
        assertTrue(startingWith(list, "GBPUSD") == null);
    }

    /** Fast open: ticked on the confirmation, it is saved for the user, and the next order goes without confirmation. */
    @Test
    public void fastOpenTickedOnceOpensTheNextOrderAtOnce() {
        SPUtils.getInstance().put("have_traded", true);
        com.solvator.basiclib.data.sharepreference.SettingSharePrefernce.setQuickTakeOrder(app(), false);
        Trading.Account acc = traderWithFavourites();
        Accounts.User u = accounts().byId(acc.userId);
        NewTradeActivity trade = tradeScreen("EURUSD");
        assertTrue(follows(((TextView) trade.findViewById(R.id.tv_symbol_now_price))::getText)); // the shown price follows the feed
        MarketTransactionFragment order = orderPopup(trade, false);
        View page = order.getView();
        assertTrue(until(() -> page.findViewById(R.id.tv_confirm).performClick()
                && lastPopup(order.getActivity()).findViewById(R.id.tv_type_value) != null));
        ((CompoundButton) lastPopup(order.getActivity()).findViewById(R.id.switch_quick_order)).setChecked(true);
        lastPopup(order.getActivity()).findViewById(R.id.tv_confirm).performClick();
        assertTrue(until(() -> trading().ordersOf(acc, true).size() == 1 && u.fastOpen));
        assertEquals(1, trading().ordersOf(acc, true).get(0).cmd);

        MarketTransactionFragment again = orderPopup(trade, true);
        assertTrue(until(() -> again.getView().findViewById(R.id.tv_confirm).performClick() && trading().ordersOf(acc, true).size() == 2));
    }

    /** A pending order from a symbol: the order popup's limit page places it at the price typed; it waits there. */
    @Test
    public void aPendingOrderFromASymbolWaitsAtItsPrice() {
        SPUtils.getInstance().put("have_traded", true);
        Trading.Account acc = traderWithFavourites();
        MarketTransactionFragment market = orderPopup(tradeScreen("GBPUSD"), false);
        ViewPager pager = lastPopup(market.getActivity()).findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        LimitTransactionFragment limit = page(market.getActivity(), LimitTransactionFragment.class);
        double at = Math.round(trading().price("GBPUSD") * 1.5 * 1e5) / 1e5;
        ((EditText) limit.getView().findViewById(R.id.et_setting_price)).setText(price(at));
        ((EditText) limit.getView().findViewById(R.id.et_trading_volumn)).setText("0.7");
        assertTrue(until(() -> limit.getView().findViewById(R.id.tv_confirm).performClick() && trading().pendingOf(acc).size() == 1));
        Trading.Order waiting = trading().pendingOf(acc).get(0);
        assertEquals(3, waiting.cmd); // sell limit
        assertEquals(at, waiting.openPrice, 1e-9);
        assertEquals(0.7, waiting.volume, 1e-9);
        assertTrue(trading().ordersOf(acc, true).isEmpty());
    }

    /** Whether the text that shown gives changes once it shows a value: a price or a profit following the feed. */
    static boolean follows(java.util.function.Supplier<CharSequence> shown) {
        assertTrue(until(() -> shown.get() != null && shown.get().length() > 0 && !shown.get().toString().contains("--")));
        String first = shown.get().toString();
        return until(() -> !first.contentEquals(shown.get()));
    }
}
