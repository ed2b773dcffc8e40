package com.solvator.componenttrade;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.manager.socketio.NewAppSocket;
import com.solvator.componenttrade.ui.fragment.MT4TraderMainFragmentNew;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;

import java.util.Arrays;

/** The older symbol list screen, which nothing creates: put on the main screen as its caller would, it lists the account's favourites at the feed's moving prices (and hides an ad that has no link). */
public class SymbolListScreenTest extends TradeJobSupport {

    /** The bid shown in the list's row of symbol, or null while no row shows it. */
    private static String bid(RecyclerView list, String symbol) {
        return MarketJobsTest.rowText(list, symbol, R.id.tv_trade_main_symbol_bid_price);
    }

    @Test
    public void theFavouritesShowAtMovingPrices() {
        MarketJobsTest.brokerOffers("EURUSD", "GBPUSD", "USDJPY");
        server.Accounts.User u = signedIn();
        trading().setOptional(trading().account(u.id, 1), Arrays.asList("GBPUSD", "EURUSD"));
        MainFragmentActivity host = MarketJobsTest.mainScreen();
        MT4TraderMainFragmentNew screen = new MT4TraderMainFragmentNew();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        screen.setUserVisibleHint(true);

        RecyclerView list = screen.getView().findViewById(R.id.rv_trade_main);
        String[] first = new String[1];
        assertTrue(until(() -> (first[0] = bid(list, "EURUSD")) != null && !first[0].isEmpty()));
        assertTrue(bid(list, "USDJPY") == null);
        // the main screen may have loaded the trade session before this screen listened (on a slow machine it does): the screen,
        // which learns of a session only from its events, then shows its cached favourites and stays connecting; a reconnect gives them
        NewAppSocket.Manager.Companion.getInstance().restartSocket();
        // a row may show a newer price while the screen still connects: the reconnect ends when the connecting view goes
        View connecting = screen.getView().findViewById(R.id.ll_trade_main_connecting_root);
        assertTrue(until(() -> connecting.getVisibility() != View.VISIBLE && !first[0].equals(bid(list, "EURUSD"))));
        // a pull on the list, once connected, reloads the favourites (a pull while it connects only reconnects)
        trading().setOptional(trading().account(u.id, 1), Arrays.asList("GBPUSD", "EURUSD", "USDJPY"));
        pull(screen.getView(), list);
        assertTrue(until(() -> bid(list, "USDJPY") != null));
        // the market ad without a link is hidden
        assertTrue(until(() -> screen.getView().findViewById(R.id.ad_imageV).getVisibility() == View.GONE));
    }
}
