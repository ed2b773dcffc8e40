package com.solvator.componenttrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.componenttrade.databinding.TradeActivityTradeBinding;
import com.solvator.componenttrade.ui.activity.TradeActivity;
import com.solvator.componenttrade.ui.fragment.QuotesTradeFragment;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;

import server.Trading;

/** The symbol trade screen (/trade/symbol_trade), opened by route as ActivityRouterHelper.toSymbolInfo opens it. */
public class SymbolTradeScreenJobTest extends TradeJobSupport {

    /** A market buy: lots typed, confirm, the confirmation popup's confirm; the stand-in then holds the position. */
    @Test
    public void aMarketBuyFromTheSymbolTradeScreenOpensThePosition() {
        SPUtils.getInstance().put("have_traded", true);
        Trading.Account acc = OrderJobsTest.traderWithFavourites();
        MainFragmentActivity main = MarketJobsTest.mainScreen();
        QuotesTradeFragment market = MarketJobsTest.marketTab(main);
        assertTrue(until(() -> MarketJobsTest.rowText(market, "GBPUSD", R.id.tv_trade_main_symbol_bid_price) != null
                && !MarketJobsTest.rowText(market, "GBPUSD", R.id.tv_trade_main_symbol_bid_price).isEmpty()));
        forgetStartedScreens();

        ActivityRouterHelper.toSymbolInfo(main, "GBPUSD", "15");
        Intent screen = nextScreen(main);
        assertEquals(TradeActivity.class.getName(), screenOf(screen));
        TradeActivity trade = open(screen);
        TradeActivityTradeBinding b = binding(trade);
        assertEquals("GBPUSD", b.symbolTitleTextV.getText().toString());
        assertTrue(OrderJobsTest.follows(((android.widget.TextView) trade.findViewById(R.id.left_price_textV))::getText)); // the sell price follows the feed
        b.handsOpenView.getEditText().setText("0.3");

        b.confirm.performClick();
        assertTrue(until(() -> lastPopup(trade).findViewById(R.id.tv_trade_position_pop_confirm) != null));
        View confirm = lastPopup(trade).findViewById(R.id.tv_trade_position_pop_confirm);
        confirm.performClick();
        assertTrue(until(() -> trading().ordersOf(acc, true).size() == 1));
        Trading.Order opened = trading().ordersOf(acc, true).get(0);
        assertEquals("GBPUSD", opened.symbol);
        assertEquals(0, opened.cmd);
        assertEquals(0.3, opened.volume, 1e-9);
    }
}
