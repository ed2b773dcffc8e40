package com.solvator.componenttrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.JobSupport;
import com.solvator.basiclib.widget.bottomlayout.BottomTabLayout;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.solvator.componenttrade.ui.fragment.QuotesTradeFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The Market tab: shown when the store lists this build's channel and is not reviewing this version; its quotes, favourites and account. */
public class MarketJobsTest extends JobSupport {

    /** The main tabs screen of a signed-in user, past the privacy prompt. */
    static MainFragmentActivity mainScreen() {
        SPUtils.getInstance().put("is_show_privacy_policy", false);
        return Robolectric.buildActivity(MainFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainFragmentActivity.class)).setup().get();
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
        RecyclerView list = f.getView().findViewById(R.id.rv_trade_main);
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
        assertTrue(rowText(market, "USDJPY", R.id.tv_trade_main_symbol_name) == null);
        assertTrue(until(() -> !first[0].equals(rowText(market, "EURUSD", R.id.tv_trade_main_symbol_bid_price))));
    }
}
