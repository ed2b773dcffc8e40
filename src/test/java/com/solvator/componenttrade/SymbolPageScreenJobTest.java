package com.solvator.componenttrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solvator.componenttrade.databinding.TradeActivitySymbolDetailNewBinding;
import com.solvator.componenttrade.databinding.TradeViewSymbolDetailChartDemoBinding;
import com.solvator.componenttrade.ui.activity.ChangeSymbolActivity;
import com.solvator.componenttrade.ui.activity.SymbolChartDemoActivity;
import com.solvator.componenttrade.ui.activity.SymbolDetailNewActivity;
import com.solvator.componenttrade.ui.fragment.SymbolDetailAnalyzeFragment;

import org.junit.Test;
import org.robolectric.Shadows;

/** The symbol page (SymbolDetailNewActivity) at the window's own size, text drawn, touched where its controls show. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class SymbolPageScreenJobTest extends TradeJobSupport {

    /**
     * The symbol page, from a favourite's name on the Market tab, as a user sees (text drawn) and touches it: a touch at its chart's 1H
     * turns the chart to hourly bars; a touch at its full-screen icon opens the chart screen for its symbol, with the stand-in's bars;
     * closing it answers the page with the symbol. Its symbol name opens the symbol change, and the symbol picked there (one of the
     * user's) becomes the page's.
     */
    @Test
    public void theSymbolPagesPeriodsAndFullScreenIconAnswerTouches() {
        trading().demoSymbols.add("EURUSD");
        trading().demoSymbols.add("GBPUSD");
        standIn().social.symbolTopic("GBPUSD").followers.put(OrderJobsTest.traderWithFavourites().userId, false);
        SymbolDetailNewActivity page = eurusdPage();
        TradeViewSymbolDetailChartDemoBinding c = ((TradeActivitySymbolDetailNewBinding) binding(page)).chartDemo;
        assertTrue(until(() -> c.oneHour.hasOnClickListeners() && c.kChart.getKLineDatas() != null && !c.kChart.getKLineDatas().isEmpty()));
        tapAt(page, c.oneHour);
        assertEquals("60", c.kChart.getKey()); // the period the chart asks the server for
        assertTrue(until(() -> !c.kChart.getKLineDatas().isEmpty() && c.kChart.getKLineDatas().stream()
                .allMatch(bar -> Long.parseLong(bar.getTimeRang()) % 3600 == 0)));
        forgetStartedScreens();
        tapAt(page, c.fullScreenImageV);
        Intent full = nextScreen(page);
        assertEquals(SymbolChartDemoActivity.class.getName(), screenOf(full));
        SymbolChartDemoActivity chart = open(full);
        TradeViewSymbolDetailChartDemoBinding b = binding(chart);
        assertEquals("EURUSD", b.kChart.getSelectSymbol());
        assertTrue(until(() -> b.kChart.getKLineDatas() != null && !b.kChart.getKLineDatas().isEmpty()));
        assertTrue(b.kChart.getKLineDatas().get(b.kChart.getKLineDatas().size() - 1).getClosingQuotation() > 0);
        b.fullScreenImageV.performClick();
        assertEquals("EURUSD", Shadows.shadowOf(chart).getResultIntent().getStringExtra("standardName"));

        forgetStartedScreens();
        click(page, R.id.tv_symbol_head_name);
        Intent change = nextScreen(page);
        assertEquals(ChangeSymbolActivity.class.getName(), screenOf(change));
        ChangeSymbolActivity picker = open(change);
        View picked = OrderJobsTest.rowShowing(picker.findViewById(R.id.rv_trade_activity_change_symbol), "#GBPUSD#");
        while (!picked.isClickable()) {
            picked = (View) picked.getParent();
        }
        picked.performClick();
        Shadows.shadowOf(page).receiveResult(change, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        assertEquals("#GBPUSD#", ((TextView) page.findViewById(R.id.tv_symbol_head_name)).getText().toString());
        assertEquals("GBPUSD", OrderJobsTest.page(page, SymbolDetailAnalyzeFragment.class).getSymbolModel().getBrokeIdSymbolName());
    }

    /** The symbol page of the favourite EURUSD, as a touch at its name on the Market tab opens it. */
    private static SymbolDetailNewActivity eurusdPage() {
        return open(MarketJobsTest.tapName(MarketJobsTest.mainScreen(), "EURUSD"));
    }

    /** The symbol page's follow item, touched, follows the symbol (the server counts the user) and shows the followed icon; its share item opens the share screen. */
    @Test
    public void theSymbolPagesFollowAndShareItemsAnswerTouches() {
        trading().demoSymbols.add("EURUSD");
        OrderJobsTest.traderWithFavourites();
        SymbolDetailNewActivity page = eurusdPage();
        TextView counts = page.findViewById(R.id.access_textV);
        assertTrue(until(() -> counts.getText().toString().contains(page.getString(R.string.trade_fans_count))));
        android.widget.ImageView icon = page.findViewById(R.id.iv_trade_follow);
        int followed = ((android.graphics.drawable.BitmapDrawable) page.getDrawable(R.mipmap.trade_icon_symbol_detail_follow)).getBitmap().getPixel(1, 1);
        assertTrue(((android.graphics.drawable.BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(1, 1) != followed);
        tapAt(page, page.findViewById(R.id.ll_symbol_follow));
        assertTrue(until(() -> { synchronized (standIn().social) { return standIn().social.symbolTopic("EURUSD").followers.size() == 1; } }));
        assertTrue(until(() -> ((android.graphics.drawable.BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(1, 1) == followed));
        forgetStartedScreens();
        tapAt(page, page.findViewById(R.id.ll_symbol_share));
        assertEquals(com.solvator.basiclib.activity.ShareActivity.class.getName(), screenOf(nextScreen(page)));
    }
}
