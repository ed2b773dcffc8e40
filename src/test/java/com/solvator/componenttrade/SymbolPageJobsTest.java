package com.solvator.componenttrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solvator.componenttrade.databinding.TradeActivitySymbolChartLandscapeBinding;
import com.solvator.componenttrade.ui.activity.NewTradeActivity;
import com.solvator.componenttrade.ui.activity.SymbolChartActivity;

import org.junit.Test;

/** A symbol's K-line chart. */
public class SymbolPageJobsTest extends TradeJobSupport {

    /** The K-line chart, opened full screen from a symbol's trade screen, holds bars of the feed's prices. */
    @Test
    public void theFullScreenChartShowsTheSymbolsBars() {
        OrderJobsTest.traderWithFavourites();
        NewTradeActivity trade = OrderJobsTest.tradeScreen("EURUSD");
        forgetStartedScreens();
        click(trade, R.id.full_screen_imageV);
        Intent chart = nextScreen(trade);
        assertEquals(SymbolChartActivity.class.getName(), screenOf(chart));
        SymbolChartActivity a = open(chart);
        TradeActivitySymbolChartLandscapeBinding b = binding(a);
        assertTrue(until(() -> b.kChartWithToolsView.getKLineDatas() != null && !b.kChartWithToolsView.getKLineDatas().isEmpty()));
        double last = b.kChartWithToolsView.getKLineDatas().get(b.kChartWithToolsView.getKLineDatas().size() - 1).getClosingQuotation();
        assertTrue(last > 0);
    }
}
