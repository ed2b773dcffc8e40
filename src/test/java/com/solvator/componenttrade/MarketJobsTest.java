package com.solvator.componenttrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.widget.bottomlayout.BottomTabLayout;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.solvator.componenttrade.ui.activity.SymbolSearchActivity;
import com.solvator.componenttrade.ui.fragment.QuotesTradeFragment;

import android.widget.EditText;

import org.robolectric.Shadows;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The Market tab: shown when the store lists this build's channel and is not reviewing this version; its quotes, favourites and account. */
public class MarketJobsTest extends TradeJobSupport {

    /** The main tabs screen of a signed-in user, past the privacy prompt. */
    static MainFragmentActivity mainScreen() {
        SPUtils.getInstance().put("is_show_privacy_policy", false);
        return Robolectric.buildActivity(MainFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainFragmentActivity.class)).setup().get();
    }

    /** The screen a touch at a favourite's name on the Market tab asks for. */
    static Intent tapName(MainFragmentActivity main, String symbol) {
        View list = marketTab(main).getView().findViewById(R.id.rv_trade_main);
        View[] name = new View[1];
        assertTrue(until(() -> (name[0] = withText(list, symbol)) != null && name[0].isShown() && name[0].getHeight() > 0));
        forgetStartedScreens();
        tapAt(main, name[0]);
        return nextScreen(main);
    }

    /** The broker's symbols (type 1, Forex) as the stand-in offers them to live accounts. */
    static void brokerOffers(String... names) {
        trading().symbolTypes.put(1, "Forex");
        for (String n : names) {
            trading().symbols.put(n, 1);
        }
    }

    /** The Market tab of the main screen, opened by its tab once the store gate shows it. */
    static QuotesTradeFragment marketTab(MainFragmentActivity main) {
        BottomTabLayout tabs = main.findViewById(com.solvator.followme.R.id.bottomTabLayout);
        View market = tabs.getChildAt(BottomTabLayout.BottomTabType.Trader.ordinal());
        assertTrue(until(() -> market.getVisibility() == View.VISIBLE));
        market.performClick();
        QuotesTradeFragment[] f = new QuotesTradeFragment[1];
        assertTrue(until(() -> {
            for (Fragment each : main.getSupportFragmentManager().getFragments()) {
                if (each instanceof QuotesTradeFragment && each.getView() != null) {
                    f[0] = (QuotesTradeFragment) each;
                }
            }
            return f[0] != null;
        }));
        return f[0];
    }

    /** The text of view id in the Market list's row showing symbol, or null while none does. */
    static String rowText(QuotesTradeFragment f, String symbol, int id) {
        return rowText((RecyclerView) f.getView().findViewById(R.id.rv_trade_main), symbol, id);
    }

    /** The text of view id in the row of a symbol list showing symbol, or null while none does. */
    static String rowText(RecyclerView list, String symbol, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_trade_main_symbol_name);
            if (name != null && symbol.contentEquals(name.getText())) {
                return ((TextView) row.findViewById(id)).getText().toString();
            }
        }
        return null;
    }

    /** The Market tab shows for this build's channel and lists the account's favourites, whose prices move with the feed. */
    @Test
    public void theMarketTabListsTheFavouritesAtMovingPrices() {
        brokerOffers("EURUSD", "GBPUSD", "USDJPY");
        server.Accounts.User u = signedIn();
        trading().setOptional(trading().account(u.id, 1), Arrays.asList("GBPUSD", "EURUSD"));
        QuotesTradeFragment market = marketTab(mainScreen());
        String[] first = new String[1];
        assertTrue(until(() -> (first[0] = rowText(market, "EURUSD", R.id.tv_trade_main_symbol_bid_price)) != null && !first[0].isEmpty()));
        // the list starts within the window, above the tab bar, and its first row is the first favourite's
        assertTrue(market.getView().findViewById(R.id.rv_trade_main).getGlobalVisibleRect(new Rect()));
        assertEquals(0, marketRow(market, "GBPUSD").getTop());
        assertTrue(rowText(market, "USDJPY", R.id.tv_trade_main_symbol_name) == null);
        assertTrue(until(() -> !first[0].equals(rowText(market, "EURUSD", R.id.tv_trade_main_symbol_bid_price))));
        // a pull on the list reloads the favourites
        trading().setOptional(trading().account(u.id, 1), Arrays.asList("GBPUSD", "EURUSD", "USDJPY"));
        pull(market.getView(), market.getView().findViewById(R.id.rv_trade_main));
        assertTrue(until(() -> rowText(market, "USDJPY", R.id.tv_trade_main_symbol_name) != null));
    }

    /** A favourite whose price moved from the day's open shows that change and its percent, on its row and on its symbol page's price line. */
    @Test
    public void aFavouriteShowsItsChangeFromTheDaysOpen() {
        brokerOffers("EURJPY");
        trading().demoSymbols.add("EURJPY");
        trading().setOptional(trading().account(signedIn().id, 1), Arrays.asList("EURJPY"));
        // the feed has moved EURJPY 0.1% from its day's open before the app reads it (the symbol page has no pushes
        // for a signed-in user, so its line keeps the price the demo list gave)
        double open = trading().price("EURJPY");
        while (Math.abs(trading().price("EURJPY") / open - 1) < 1e-3) {
            continue;
        }
        MainFragmentActivity main = mainScreen();
        QuotesTradeFragment market = marketTab(main);
        assertTrue(until(() -> moved(rowText(market, "EURJPY", R.id.tv_price_increase) + "(" + rowText(market, "EURJPY", R.id.tv_price_rate)
                + ") Bid " + rowText(market, "EURJPY", R.id.tv_trade_main_symbol_bid_price))));
        TextView line = open(tapName(main, "EURJPY")).findViewById(R.id.tv_symbol_price);
        assertTrue(until(() -> moved(line.getText().toString())));
    }

    /** Whether a price line ("change(percent%) Bid bid") shows the bid's change from the first price the feed gave EURJPY today, not 0. */
    static boolean moved(String line) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(-?[0-9.]+)\\((-?[0-9.]+)%\\) Bid ([0-9.]+)").matcher(line);
        if (!m.find()) {
            return false;
        }
        double open = trading().history("EURJPY", System.currentTimeMillis() / 1000 / 86400 * 86400, Long.MAX_VALUE).get(0)[1];
        double moved = Double.parseDouble(m.group(3)) - open;
        return Math.abs(Double.parseDouble(m.group(1)) - moved) < 6e-6 && Math.abs(Double.parseDouble(m.group(2)) - 100 * moved / open) < 6e-3
                && Double.parseDouble(m.group(2)) != 0;
    }

    /** The Market tab's ad: its box shows with the ad, the picture filling its width, and the delete icon in it closes the box. */
    @Test
    public void theMarketTabsAdShowsInItsBoxTillItIsDeleted() {
        brokerOffers("EURUSD");
        trading().setOptional(trading().account(signedIn().id, 1), Arrays.asList("EURUSD"));
        server.StartEndpoints.publishAd(standIn(), "HYQ_App_Market_Bottom_Right", "https://cdn.static-host.example/ad/market.png", "https://pages.example/ad", 300, 300);
        View page = marketTab(mainScreen()).getView();
        View box = page.findViewById(R.id.cl_ad_parent), picture = page.findViewById(R.id.ad_imageV), delete = page.findViewById(R.id.iv_delete_ad);
        assertTrue(until(() -> box.isShown() && box.getWidth() > 0 && picture.getWidth() == box.getWidth() && delete.isShown()));
        assertTrue(picture.getParent() == box && delete.getParent() == box);
        delete.performClick();
        assertTrue(!box.isShown() && !picture.isShown() && !delete.isShown());
    }

    /** The row of the Market list showing symbol (once it does). */
    static View marketRow(QuotesTradeFragment f, String symbol) {
        RecyclerView list = f.getView().findViewById(R.id.rv_trade_main);
        View[] row = new View[1];
        assertTrue(until(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            View name = withText(list, symbol);
            while (name != null && name.getParent() != list) {
                name = (View) name.getParent();
            }
            return (row[0] = name) != null;
        }));
        return row[0];
    }

    /** Favourites: search adds a symbol (saved once the search closes), the row's delete removes one after its confirmation. */
    @Test
    public void favouritesAreAddedBySearchAndRemovedFromTheirRow() {
        brokerOffers("EURUSD", "GBPUSD", "USDJPY");
        server.Accounts.User u = signedIn();
        server.Trading.Account acc = trading().account(u.id, 1);
        trading().setOptional(acc, Arrays.asList("EURUSD", "GBPUSD"));
        MainFragmentActivity main = mainScreen();
        QuotesTradeFragment market = marketTab(main);
        marketRow(market, "EURUSD");
        forgetStartedScreens();

        // the list's footer holds the add button (the header has a view of that id too)
        RecyclerView list = market.getView().findViewById(R.id.rv_trade_main);
        list.measure(0, 0); // laid out again: the idle above may have redrawn the list
        list.layout(0, 0, 1080, 4000);
        View add = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(R.id.tv_trade_main_add_symbol);
            add = v != null && v.hasOnClickListeners() ? v : add;
        }
        add.performClick();
        Intent searchIntent = nextScreen(main);
        assertEquals(SymbolSearchActivity.class.getName(), screenOf(searchIntent));
        SymbolSearchActivity search = open(searchIntent);
        ((EditText) search.findViewById(R.id.et_search)).setText("jpy");
        RecyclerView results = search.findViewById(R.id.rv_search);
        results.measure(0, 0);
        results.layout(0, 0, 1080, 4000);
        View found = withText(results, "USDJPY");
        while (found.getParent() != results) {
            found = (View) found.getParent();
        }
        found.findViewById(R.id.ll_item_trade_search_symbol_name_add).performClick();
        search.finish();
        Shadows.shadowOf(main).receiveResult(searchIntent, Shadows.shadowOf(search).getResultCode(), Shadows.shadowOf(search).getResultIntent());
        assertTrue(until(() -> trading().optional(acc).contains("USDJPY")));
        marketRow(market, "USDJPY");

        View row = marketRow(market, "EURUSD");
        row.findViewById(R.id.tv_item_trade_right_delete).performClick();
        row.findViewById(R.id.tv_item_trade_right_confirm_delete).performClick();
        assertTrue(until(() -> !trading().optional(acc).contains("EURUSD")));
        assertEquals(Arrays.asList("USDJPY", "GBPUSD"), trading().optional(acc));
        assertTrue(until(() -> rowText(market, "EURUSD", R.id.tv_trade_main_symbol_name) == null));
    }

    /** Account switch: the account popup of the Market tab offers the user's other account; choosing it makes it the current one, and the list its favourites. */
    @Test
    public void anotherAccountIsChosenFromTheAccountPopup() {
        brokerOffers("EURUSD", "GBPUSD");
        server.Accounts.User u = signedIn();
        trading().setOptional(trading().account(u.id, 1), Arrays.asList("EURUSD"));
        trading().setOptional(trading().link(u, 7, "Broker Seven", "", "91" + u.id, 500), Arrays.asList("GBPUSD"));
        MainFragmentActivity main = mainScreen();
        QuotesTradeFragment market = marketTab(main);
        marketRow(market, "EURUSD");
        View account = market.getView().findViewById(R.id.cl_parent_account);
        assertTrue(until(() -> "#1".contentEquals(((android.widget.TextView) market.getView().findViewById(R.id.tv_account)).getText())));
        account.performClick();
        View[] other = new View[1];
        assertTrue(until(() -> {
            View popup = lastPopup(main);
            RecyclerView rows = popup.findViewById(R.id.maxheight_recyclerview);
            if (rows != null) {
                rows.measure(0, 0);
                rows.layout(0, 0, 1080, 4000);
            }
            View shown = withText(popup, "#2");
            while (shown != null && shown.findViewById(R.id.cl_parent) == null) {
                shown = (View) shown.getParent();
            }
            return (other[0] = shown == null ? null : shown.findViewById(R.id.cl_parent)) != null;
        }));
        other[0].performClick();
        assertTrue(until(() -> trading().currentIndex(u.id) == 2 && com.solvator.basiclib.manager.UserManager.getAccountIndex() == 2));
        assertTrue(until(() -> "#2".contentEquals(((android.widget.TextView) market.getView().findViewById(R.id.tv_account)).getText())));
        assertTrue(until(() -> rowText(market, "GBPUSD", R.id.tv_trade_main_symbol_name) != null
                && rowText(market, "EURUSD", R.id.tv_trade_main_symbol_name) == null));
    }

    /** The demo-expiry gate: with an expired demo account current, the Market tab keeps its order panel hidden, and a tap on it offers the expiry popup. */
    @Test
    public void anExpiredDemoAccountKeepsTheOrdersBehindTheExpiryPopup() {
        brokerOffers("EURUSD");
        server.Accounts.User u = registered("13700009999", "", "Secret123");
        server.Trading.Account demo = trading().link(u, 3, "Demo", "", "80" + u.id, 10000);
        demo.expiresAt = System.currentTimeMillis() - 1000;
        trading().setOptional(demo, Arrays.asList("EURUSD"));
        com.solvator.basiclib.manager.UserManager.login(passwordLogin(u), com.solvator.basiclib.manager.HttpManager.getInstance()
                .getTradeApi().getAccounts(true).blockingFirst().getData().getAccounts().get(0));
        forgetStartedScreens();
        MainFragmentActivity main = mainScreen();
        QuotesTradeFragment market = marketTab(main);
        View panel = market.getView().findViewById(R.id.cl_parent_order);
        marketRow(market, "EURUSD");
        settle();
        assertEquals(View.GONE, panel.getVisibility());
        // a tap on the order panel offers the expiry popup, not the orders
        panel.performClick();
        assertTrue(until(() -> lastPopup(main).findViewById(R.id.tv_account_expire_hint) != null));
        for (Intent i; (i = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
            assertTrue(!com.solvator.componenttrade.ui.activity.OrderNewActivity.class.getName().equals(screenOf(i)));
        }
    }
}
