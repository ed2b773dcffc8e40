package com.solvator.componenttrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.componenttrade.databinding.TradeActivityTradeBinding;
import com.solvator.componenttrade.ui.activity.NewTradeActivity;
import com.solvator.componenttrade.ui.activity.TradeActivity;
import com.solvator.componenttrade.ui.fragment.QuotesTradeFragment;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;

import server.Trading;

/** The symbol trade screen (/trade/symbol_trade), opened by route as ActivityRouterHelper.toSymbolInfo opens it; the trade page's chart periods. Text is drawn, as the start's launcher draws it. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class SymbolTradeScreenJobTest extends TradeJobSupport {

    /** A market buy: lots typed, confirm (within the window), the confirmation popup's confirm; the stand-in then holds the position. */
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

        assertTrue("Confirm out of the window", inWindow(trade, R.id.confirm));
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

    /** The trade page, from a symbol's row on the Market tab: each chart period shows the period that a tap on it loads. */
    @Test
    public void theTradePagesChartPeriodsShowTheirWords() {
        OrderJobsTest.traderWithFavourites();
        NewTradeActivity trade = OrderJobsTest.tradeScreen("EURUSD");
        String[] words = {"M1", "M5", "M15", "M30", "1H", "4H", "1D", "1W", "MO"};
        int[] ids = {R.id.one_minute, R.id.five_minute, R.id.fifty_minute, R.id.thirdty_minute, R.id.one_hour, R.id.four_hour, R.id.one_day, R.id.one_week, R.id.one_month};
        for (int i = 0; i < ids.length; i++) {
            TextView period = trade.findViewById(ids[i]);
            assertEquals(words[i], period.getText().toString());
            assertTrue(words[i], period.isShown() && period.getWidth() > 0);
        }
    }
}
