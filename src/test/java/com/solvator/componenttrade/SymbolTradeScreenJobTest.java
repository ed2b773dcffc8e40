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

    /**
     * Signed in with favourites, a touch at a favourite's name on the Market tab opens its trade page; the page's full-screen chart is as
     * wide as the window and shows its main chart whole in its box.
     */
    @Test
    public void aFavouritesNameOpensItsPageWhoseFullScreenChartTakesTheWidth() {
        MarketJobsTest.brokerOffers("GBPJPY", "USDCAD");
        trading().setOptional(trading().account(signedIn().id, 1), java.util.Arrays.asList("GBPJPY", "USDCAD"));
        Intent page = MarketJobsTest.tapName(MarketJobsTest.mainScreen(), "GBPJPY");
        assertEquals(NewTradeActivity.class.getName(), screenOf(page));
        assertEquals("GBPJPY", page.getStringExtra("selectSymbol"));
        NewTradeActivity trade = open(page);
        forgetStartedScreens();
        click(trade, R.id.full_screen_imageV);
        com.solvator.componenttrade.ui.activity.SymbolChartActivity chart = open(nextScreen(trade));
        View tools = chart.findViewById(R.id.k_chart_with_tools_view), box = tools.findViewById(R.id.k_index_chart), mainChart = box.findViewById(R.id.k_chart);
        assertTrue(until(() -> tools.getWidth() == chart.getWindow().getDecorView().getWidth()
                && mainChart.getHeight() > 0 && mainChart.getBottom() <= box.getHeight()));
    }

    /** With a SAM account current, Confirm on the symbol trade screen offers the open-account popup (its title set by its type) instead of the order, and the screen stays. */
    @Test
    public void confirmWithASamAccountOffersTheOpenAccountPopup() {
        MarketJobsTest.brokerOffers("GBPUSD");
        server.Accounts.User u = signedIn();
        trading().setOptional(trading().account(u.id, 1), java.util.Arrays.asList("GBPUSD"));
        MainFragmentActivity main = MarketJobsTest.mainScreen();
        QuotesTradeFragment market = MarketJobsTest.marketTab(main);
        assertTrue(until(() -> MarketJobsTest.rowText(market, "GBPUSD", R.id.tv_trade_main_symbol_name) != null));
        forgetStartedScreens();
        ActivityRouterHelper.toSymbolInfo(main, "GBPUSD", "15");
        TradeActivity trade = open(nextScreen(main));
        TradeActivityTradeBinding b = binding(trade);
        b.handsOpenView.getEditText().setText("0.3");
        assertTrue(until(b.confirm::isClickable)); // once connected
        // the current account made a SAM account (the stand-in reports no account type), as the account lists reload it
        com.solvator.basiclib.net.model.newmodel.response.AccountListModel sam = com.solvator.basiclib.manager.HttpManager.getInstance()
                .getTradeApi().getAccounts(true).blockingFirst().getData().getAccounts().get(0);
        sam.setAccountType(com.solvator.basiclib.manager.AccountManager.MAM_ACCOUNT_TYPE);
        com.solvator.basiclib.manager.UserManager.updateAccountInfo(sam);
        tapAt(trade, b.confirm);
        String title = trade.getString(R.string.trade_activity_trade_agreement_title_not_support);
        assertTrue(until(() -> shows(lastPopup(trade), title)));
        assertTrue(!trade.isFinishing() && trading().ordersOf(trading().account(u.id, 1), true).isEmpty());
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
