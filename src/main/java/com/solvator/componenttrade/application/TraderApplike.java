/*
 * Plugs the trade module into the component router. onCreate publishes its screen routes,
 * registers the "trade" UI host and installs a TradeServicesImpl; onStop unregisters the UI host
 * and removes the service. The router references are held in fields, so onStop works on the
 * instances obtained when this object was built.
 */
package com.solvator.componenttrade.application;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.solvator.componenttrade.servicesImpl.TradeServicesImpl;
import com.solvator.componentservice.tradeServices.TradeServices;
import com.solvator.componenttrade.ui.activity.BuzzLimitOrderDetailActivity;
import com.solvator.componenttrade.ui.activity.HistoryOrderActivity;
import com.solvator.componenttrade.ui.activity.NewTradeActivity;
import com.solvator.componenttrade.ui.activity.TradeActivity;
import com.solvator.componenttrade.ui.activity.OrderNewActivity;
import com.solvator.componenttrade.ui.activity.ProfitAndLossActivity;
import com.solvator.componenttrade.ui.activity.ShareOrderActivity;
import com.solvator.componenttrade.ui.activity.SymbolChartActivity;
import com.solvator.componenttrade.ui.activity.SymbolDetailActivity;
import com.solvator.componenttrade.ui.activity.SymbolDetailNewActivity;
import com.solvator.componenttrade.ui.activity.SymbolGatherActivity;
import com.solvator.componenttrade.ui.activity.SymbolChartDemoActivity;
import com.solvator.componenttrade.ui.activity.SymbolOrderActivity;
import com.solvator.componenttrade.ui.fragment.CustomOrderFragment;
import com.solvator.componenttrade.ui.fragment.TraderOrdersFragment;
import com.solvator.componenttrade.ui.fragment.LimitTransactionFragment;
import com.solvator.componenttrade.ui.fragment.MarketTransactionFragment;
import com.solvator.componenttrade.ui.fragment.SubscribeDetailBillFragment;
import com.solvator.componenttrade.ui.fragment.SubscribeDetailOrderFragment;
import com.solvator.basiclib.base.router.RouteTable;

/**
 * Module entry point: registers the module's route and service on create and removes both on stop.
 */
public class TraderApplike implements IApplicationLike {

    /**
     * Both references are fetched when the object is constructed and reused by onCreate and
     * onStop.
     */
    UIRouter uiRouter = UIRouter.getInstance();
    Router router = Router.getInstance();

    @Override
    public void onCreate() {
        // Passes host "trade" followed by 19 path-and-class pairs, each path under "/trade/". The
        // targets are both activities and fragments, so this one table serves both kinds of
        // screen.
        RouteTable.register("trade",
                "/trade/buzz_order_detail", BuzzLimitOrderDetailActivity.class,
                "/trade/fragment/customorder", CustomOrderFragment.class,
                "/trade/fragment/traderdetail/orders", TraderOrdersFragment.class,
                "/trade/symbol_chart_demo", SymbolChartDemoActivity.class,
                "/trade/fragment/limit_transaction", LimitTransactionFragment.class,
                "/trade/fragment/market_transaction", MarketTransactionFragment.class,
                "/trade/fragment/subscribedetailbill", SubscribeDetailBillFragment.class,
                "/trade/fragment/subscribedetailorder", SubscribeDetailOrderFragment.class,
                "/trade/history_order", HistoryOrderActivity.class,
                "/trade/new_symbol_trade", NewTradeActivity.class,
                "/trade/neworder", OrderNewActivity.class,
                "/trade/profit_and_loss", ProfitAndLossActivity.class,
                "/trade/share_orders", ShareOrderActivity.class,
                "/trade/symbol_chart", SymbolChartActivity.class,
                "/trade/symbol_detail", SymbolDetailActivity.class,
                "/trade/symbol_detail_new", SymbolDetailNewActivity.class,
                "/trade/symbol_gather", SymbolGatherActivity.class,
                "/trade/symbol_order", SymbolOrderActivity.class,
                "/trade/symbol_trade", TradeActivity.class);
        // The host string must match the "trade" given to RouteTable.register above and to
        // unregisterUI in onStop.
        uiRouter.registerUI("trade");
        // The service is keyed by the interface's simple name, "TradeServices", so lookups
        // elsewhere must use that string. onStop removes it with the same expression.
        router.addService(TradeServices.class.getSimpleName(), new TradeServicesImpl());
    }

    @Override
    public void onStop() {
        // Undoes the UI host and service registrations from onCreate in the same order, using the
        // same host string and service key.
        uiRouter.unregisterUI("trade");
        router.removeService(TradeServices.class.getSimpleName());
    }
}
