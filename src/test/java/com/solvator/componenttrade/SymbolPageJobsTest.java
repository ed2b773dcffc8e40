package com.solvator.componenttrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solvator.componenttrade.databinding.TradeActivitySymbolChartLandscapeBinding;
import com.solvator.componenttrade.ui.activity.NewTradeActivity;
import com.solvator.componenttrade.ui.activity.SymbolChartActivity;
import com.solvator.componenttrade.ui.activity.SymbolDetailNewActivity;
import com.solvator.componenttrade.ui.activity.SymbolFollowerActivity;
import com.solvator.componenttrade.ui.activity.SymbolGatherActivity;
import com.solvator.componenttrade.ui.fragment.PositionTraderFragment;
import com.solvator.componenttrade.ui.fragment.QuotesTradeFragment;
import com.solvator.componenttrade.ui.fragment.SymbolDetailAnalyzeFragment;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import server.Accounts;
import server.Trading;

/** A symbol's K-line chart and its page: analysis, holders, follow and followers. */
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
        assertTrue(OrderJobsTest.follows(((TextView) b.symbolPriceView.findViewById(R.id.tv_left))::getText)); // the bid follows the feed
        // a period picked in its popup reloads the chart with that period's bars: weekly ones, each at a week's start
        b.chooseTimeRange.performClick();
        ListView periods = (ListView) Shadows.shadowOf(app()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < periods.getCount(); i++) {
            if ("1W".equals(periods.getItemAtPosition(i))) {
                periods.performItemClick(null, i, i);
            }
        }
        assertTrue(until(() -> !b.kChartWithToolsView.getKLineDatas().isEmpty() && b.kChartWithToolsView.getKLineDatas().stream()
                .allMatch(bar -> Long.parseLong(bar.getTimeRang()) % (7 * 86400) == 0)));
    }

    /** The symbol page, from its row on the Market tab: its discussion lists the symbol's posts; another trader's sell shows in the analysis; once followed, its followers list the user. */
    @Test
    public void theSymbolPageShowsItsHoldersAndFollowers() {
        Accounts.User other = registered("13800000077", "", "Secret123");
        other.nickName = "Holder77";
        Trading.Account held = trading().link(other, 7, "Broker Seven", "", "77" + other.id, 1000);
        trading().open(held, 1, "EURUSD", 2, 0, 0);
        trading().demoSymbols.add("EURUSD"); // a standard symbol: its row on the Market tab opens its page
        // a post tagged with the symbol topic's id, as a long article's trade record is tagged
        com.solvator.componentsocial.SocialJobSupport.posted(other, "Weekly euro review", String.valueOf(standIn().social.symbolTopic("EURUSD").id), String.valueOf(server.Social.SYMBOL_LABEL));
        OrderJobsTest.traderWithFavourites();
        MainFragmentActivity main = MarketJobsTest.mainScreen();
        QuotesTradeFragment market = MarketJobsTest.marketTab(main);
        assertTrue(until(() -> MarketJobsTest.rowText(market, "EURUSD", R.id.tv_trade_main_symbol_name) != null));
        forgetStartedScreens();
        // laid out again: the idle above may have redrawn the list
        View row = MarketJobsTest.marketRow(market, "EURUSD");
        row.findViewById(R.id.cl_item_trade_main_new_list).performClick();
        Intent pageIntent = nextScreen(main);
        assertEquals(SymbolDetailNewActivity.class.getName(), screenOf(pageIntent));
        SymbolDetailNewActivity page = open(pageIntent);
        // its discussion tab lists the symbol's posts
        OrderJobsTest.rowShowing(OrderJobsTest.page(page, com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment.class).getView()
                .findViewById(com.solvator.componentsocial.R.id.recommend_rv), "Weekly euro review");

        ViewPager pager = page.findViewById(R.id.symbol_viewpager);
        SymbolDetailAnalyzeFragment analysis = OrderJobsTest.page(page, SymbolDetailAnalyzeFragment.class);
        // the page found its symbol (without one its analysis would spin and never ask)
        assertEquals("EURUSD", analysis.getSymbolModel().getBrokeIdSymbolName());
        pager.setCurrentItem(1);
        assertTrue(until(() -> "100%".contentEquals(((TextView) analysis.getView().findViewById(R.id.pv_symbol_analyze_position_price_sale)).getText())));
        // a pull on the page reloads the analysis: with a buy held too, not all of the lots are sold
        trading().open(held, 0, "EURUSD", 2, 0, 0);
        TextView sold = analysis.getView().findViewById(R.id.pv_symbol_analyze_position_price_sale);
        pull(analysis.getView(), analysis.getView());
        assertTrue(until(() -> sold.getText().toString().matches("\\d+%") && !"100%".contentEquals(sold.getText())));
        // (the holders tab is left out of this build: FollowMeApp.isFollowMeApp() is false)
        assertEquals(2, pager.getAdapter().getCount());

        // follow the symbol, then its followers list the user
        TextView counts = page.findViewById(R.id.access_textV);
        assertTrue(until(() -> counts.getText().toString().contains(page.getString(R.string.trade_fans_count))));
        click(page, R.id.ll_symbol_follow);
        assertTrue(until(() -> { synchronized (standIn().social) { return standIn().social.symbolTopic("EURUSD").followers.size() == 1; } }));
        forgetStartedScreens();
        counts.performClick();
        Intent followers = nextScreen(page);
        assertEquals(SymbolFollowerActivity.class.getName(), screenOf(followers));
        SymbolFollowerActivity list = open(followers);
        View[] rows = new View[1];
        assertTrue(until(() -> (rows[0] = lastPopup(list).findViewById(R.id.rv_layout_trade_symbol_follower_recycler_view)) != null));
        String myName = com.solvator.basiclib.manager.UserManager.getNickname();
        OrderJobsTest.rowShowing((RecyclerView) rows[0], myName);
    }

    /** The symbol's gathering page, by its route: its traders tab lists the users holding the symbol. */
    @Test
    public void theSymbolsTradersTabListsItsHolders() {
        Accounts.User other = registered("13800000078", "", "Secret123");
        other.nickName = "Holder78";
        trading().open(trading().link(other, 7, "Broker Seven", "", "78" + other.id, 1000), 1, "EURUSD", 2, 0, 0);
        trading().demoSymbols.add("EURUSD");
        OrderJobsTest.traderWithFavourites();
        QuotesTradeFragment market = MarketJobsTest.marketTab(MarketJobsTest.mainScreen());
        assertTrue(until(() -> MarketJobsTest.rowText(market, "EURUSD", R.id.tv_trade_main_symbol_name) != null)); // the symbols are loaded
        forgetStartedScreens();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/trade/symbol_gather").withString("standardSymbolName", "EURUSD").navigation(app());
        SymbolGatherActivity page = open(nextStarted(null));
        ((ViewPager) page.findViewById(R.id.found_viewpager)).setCurrentItem(1);
        RecyclerView traders = OrderJobsTest.page(page, PositionTraderFragment.class).getView().findViewById(R.id.rv_trade_symbol_detail_position_trader);
        assertTrue(until(() -> listShows(traders) && withText(traders, "Holder78") != null));
    }

    /** The older symbol page, by its route (nothing in the tree builds it): it shows the symbol and its price; the calendar sheet's strip opens the sheet. */
    @Test
    public void theOlderSymbolPageShowsTheSymbolAndItsCalendar() {
        OrderJobsTest.traderWithFavourites();
        QuotesTradeFragment market = MarketJobsTest.marketTab(MarketJobsTest.mainScreen());
        assertTrue(until(() -> MarketJobsTest.rowText(market, "EURUSD", R.id.tv_trade_main_symbol_name) != null)); // the symbols are loaded
        forgetStartedScreens();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/trade/symbol_detail").withString("showSymbol", "EURUSD").navigation(app());
        com.solvator.componenttrade.ui.activity.SymbolDetailActivity page = open(nextStarted(null));
        assertEquals("EURUSD", ((TextView) page.findViewById(R.id.symbol_textV)).getText().toString());
        TextView price = page.findViewById(R.id.symbol_price);
        assertTrue(price.isShown() && price.getHeight() > 0 && price.getText().toString().matches(".*\\d.*"));
        com.solvator.basiclib.widget.bottomlayout.CustomBottomSheetLayout sheet = page.findViewById(R.id.custom_bottom_sheet_layout);
        assertTrue(until(() -> sheet.getVisibility() == View.VISIBLE));
        click(page, R.id.calendar_view);
        assertTrue(until(sheet::isShow));
    }

    /** The older symbol page, opened by a link naming its symbol (fmSymbol), then reopened with another symbol: it shows the new one. */
    @Test
    public void theOlderSymbolPageOpenedByALinkShowsTheSymbolItIsReopenedWith() {
        OrderJobsTest.traderWithFavourites();
        QuotesTradeFragment market = MarketJobsTest.marketTab(MarketJobsTest.mainScreen());
        assertTrue(until(() -> MarketJobsTest.rowText(market, "EURUSD", R.id.tv_trade_main_symbol_name) != null)); // the symbols are loaded
        Intent link = new Intent(app(), com.solvator.componenttrade.ui.activity.SymbolDetailActivity.class).setData(android.net.Uri.parse("followmeapp://symbol?fmSymbol=EURUSD"));
        org.robolectric.android.controller.ActivityController<com.solvator.componenttrade.ui.activity.SymbolDetailActivity> page =
                org.robolectric.Robolectric.buildActivity(com.solvator.componenttrade.ui.activity.SymbolDetailActivity.class, link).setup();
        TextView name = page.get().findViewById(R.id.symbol_textV);
        assertEquals("EURUSD", name.getText().toString());
        page.newIntent(new Intent(app(), com.solvator.componenttrade.ui.activity.SymbolDetailActivity.class).putExtra("showSymbol", "GBPUSD"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("GBPUSD", name.getText().toString());
    }

    /** The older symbol page: a symbol picked in its symbol list brings that symbol's posts. */
    @Test
    public void aSymbolPickedOnTheOlderSymbolPageBringsItsPosts() {
        Accounts.User other = registered("13800000079", "", "Secret123");
        com.solvator.componentsocial.SocialJobSupport.posted(other, "Weekly pound review", String.valueOf(standIn().social.symbolTopic("GBPUSD").id), String.valueOf(server.Social.SYMBOL_LABEL));
        OrderJobsTest.traderWithFavourites();
        QuotesTradeFragment market = MarketJobsTest.marketTab(MarketJobsTest.mainScreen());
        assertTrue(until(() -> MarketJobsTest.rowText(market, "EURUSD", R.id.tv_trade_main_symbol_name) != null)); // the symbols are loaded
        com.solvator.componenttrade.ui.activity.SymbolDetailActivity page = open(com.solvator.componenttrade.ui.activity.SymbolDetailActivity.class, "showSymbol", "EURUSD");
        click(page, R.id.symbol_textV);
        ListView symbols = Shadows.shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.value_listview);
        for (int i = 0; i < symbols.getCount(); i++) {
            if ("GBPUSD".equals(((com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel) symbols.getItemAtPosition(i)).getBrokeIdSymbolName())) {
                symbols.performItemClick(null, i, i);
            }
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // the blog list is replaced
        assertEquals("GBPUSD", ((TextView) page.findViewById(R.id.symbol_textV)).getText().toString());
        OrderJobsTest.rowShowing(OrderJobsTest.page(page, com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment.class).getView()
                .findViewById(com.solvator.componentsocial.R.id.recommend_rv), "Weekly pound review");
    }

    /** The older symbol page of a followed symbol: unfollow is asked, and "Think again" closes the question with the symbol still followed. */
    @Test
    public void thinkingAgainKeepsTheSymbolFollowed() {
        Trading.Account acc = OrderJobsTest.traderWithFavourites();
        QuotesTradeFragment market = MarketJobsTest.marketTab(MarketJobsTest.mainScreen());
        assertTrue(until(() -> MarketJobsTest.rowText(market, "EURUSD", R.id.tv_trade_main_symbol_name) != null)); // the symbols are loaded
        forgetStartedScreens();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/trade/symbol_detail").withString("showSymbol", "EURUSD").navigation(app());
        com.solvator.componenttrade.ui.activity.SymbolDetailActivity page = open(nextStarted(null));
        TextView follow = page.findViewById(R.id.attention_textV);
        assertTrue(until(() -> Boolean.TRUE.equals(follow.getTag())));
        follow.performClick();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing() && shows(ask.getWindow().getDecorView(), "Unfollow this symbol?"));
        assertTrue(clickInDialog(page.getString(R.string.trade_think_again)));
        assertTrue(!ask.isShowing() && Boolean.TRUE.equals(follow.getTag()));
        assertTrue(trading().optional(acc).contains("EURUSD"));
    }

    /** The chart's drawing tools: a tap at a line in the line list picks it and closes the list. */
    @Test
    public void aLinePickedInTheChartsDrawingToolsClosesTheList() {
        OrderJobsTest.traderWithFavourites();
        NewTradeActivity trade = OrderJobsTest.tradeScreen("GBPUSD");
        forgetStartedScreens();
        click(trade, R.id.full_screen_imageV);
        SymbolChartActivity a = open(nextScreen(trade));
        click(a, R.id.img_chart_diy);
        click(a, R.id.line_type_button);
        RecyclerView lines = a.findViewById(R.id.select_recycler_view);
        assertEquals(View.VISIBLE, lines.getVisibility());
        row(lines, 0).itemView.performClick();
        assertEquals(View.GONE, lines.getVisibility());
    }

    /** The symbol page's chart screen, closed without an answer (swiped away): the page keeps its symbol, and its chart opens for it again. */
    @Test
    public void theSymbolPageKeepsItsSymbolWhenItsChartAnswersNothing() {
        OrderJobsTest.traderWithFavourites();
        QuotesTradeFragment market = MarketJobsTest.marketTab(MarketJobsTest.mainScreen());
        assertTrue(until(() -> MarketJobsTest.rowText(market, "EURUSD", R.id.tv_trade_main_symbol_name) != null));
        com.solvator.componenttrade.ui.activity.SymbolDetailActivity page = open(com.solvator.componenttrade.ui.activity.SymbolDetailActivity.class, "showSymbol", "EURUSD");
        View[] chartLink = new View[1];
        assertTrue(until(() -> (chartLink[0] = page.findViewById(R.id.open_chart_view)) != null));
        forgetStartedScreens();
        chartLink[0].performClick();
        Intent chart = nextScreen(page);
        assertEquals("EURUSD", chart.getStringExtra("selectSymbol"));
        SymbolChartActivity c = open(chart);
        c.finish();
        Shadows.shadowOf(page).receiveResult(chart, Shadows.shadowOf(c).getResultCode(), Shadows.shadowOf(c).getResultIntent());
        chartLink[0].performClick();
        assertEquals("EURUSD", nextScreen(page).getStringExtra("selectSymbol"));
    }

    /** A symbol's analysis that comes without a holders' profile still shows the week of its two currencies. */
    @Test
    public void theAnalysisShowsTheCurrenciesWithoutAHoldersProfile() throws Exception {
        String path = "/api/v1-app/symbols/details";
        server.StandInServer.Handler given = mapiGetHandler(path);
        standIn().route(server.StandInServer.MAPI, "GET", path, c -> { // the server's answer, without the holders' profile
            com.google.gson.JsonObject data = answerData(given, c);
            data.remove("holdPositionProfile");
            return standIn().ok(data);
        });
        try {
            trading().demoSymbols.add("EURUSD");
            OrderJobsTest.traderWithFavourites();
            SymbolDetailNewActivity page = open(MarketJobsTest.tapName(MarketJobsTest.mainScreen(), "EURUSD"));
            ((ViewPager) page.findViewById(R.id.symbol_viewpager)).setCurrentItem(1);
            View analysis = OrderJobsTest.page(page, SymbolDetailAnalyzeFragment.class).getView();
            assertTrue(until(() -> "EUR".contentEquals(((TextView) analysis.findViewById(R.id.tv_symbol_analyze_index_top)).getText())));
        } finally {
            standIn().route(server.StandInServer.MAPI, "GET", path, given);
        }
    }
}
