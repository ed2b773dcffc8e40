package com.solvator.componentfollowtraders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.widget.bottomlayout.BottomTabLayout;
import com.solvator.componentfollowtraders.adapter.RankPrimeAdapter;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.SignalAttentionFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.SignalFilterFragment;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;

import server.Accounts;
import server.ProgramTest;
import server.Signals;
import server.Trading;

/** The strategy tab: ranked signals, their filter, the user's follow groups of signals. */
public class SignalJobsTest extends ProgramTest {

    private static int users;

    /** A trader (role 2) with one account of balance 1000 that closed orders making the given profits on symbol. */
    static Accounts.User trader(String nick, String symbol, double... profits) {
        Accounts.User u = registered("", nick.toLowerCase() + (++users) + "@example.com", "Secret123");
        u.nickName = nick;
        u.accountRole = 2;
        Trading.Account a = trading().link(u, 7, "Broker Seven", "https://broker.example/deposit", "8" + u.id, 1000);
        for (double p : profits) {
            Trading.Order o = trading().open(a, 0, symbol, 0.1, 0, 0);
            trading().close(a, o, 0);
            a.balance += p - o.profit; // the close at the feed's price is moved to the profit asked for
            o.profit = p;
        }
        return u;
    }

    static MainFragmentActivity strategyTab() {
        MainFragmentActivity main = open(MainFragmentActivity.class);
        androidx.viewpager.widget.ViewPager pager = main.findViewById(com.solvator.followme.R.id.viewpager);
        assertTrue(until(() -> pager.getAdapter() != null));
        ((BottomTabLayout) main.findViewById(com.solvator.followme.R.id.bottomTabLayout)).performClick(1);
        assertTrue(until(() -> pager.getCurrentItem() == 1));
        return main;
    }

    static <F extends Fragment> F fragment(androidx.fragment.app.FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            F inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The signed-in user's filter list once its rows are in (the skeleton's stand-in adapter gone). */
    static RecyclerView ranked(MainFragmentActivity main, int rows) {
        SignalFilterFragment[] f = new SignalFilterFragment[1];
        assertTrue(until(() -> (f[0] = fragment(main.getSupportFragmentManager(), SignalFilterFragment.class)) != null));
        RecyclerView list = f[0].getView().findViewById(R.id.recyclerview);
        assertTrue(until(() -> list.getAdapter() instanceof RankPrimeAdapter && ((RankPrimeAdapter) list.getAdapter()).getData().size() == rows));
        return list;
    }

    /** The check box in the row of the popup shown last that shows text. */
    static void check(android.app.Activity a, String text) {
        View v = withText(lastPopup(a), text);
        while (v != null && ((View) v.getParent()).findViewById(R.id.cb_time_limit) == null) {
            v = (View) v.getParent();
        }
        assertNotNull(text, v);
        ((android.widget.CheckBox) ((View) v.getParent()).findViewById(R.id.cb_time_limit)).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Strategy tab: the results list ranks the traders' accounts; a row's follow mark puts that signal in a group, which the favourites tab then lists. */
    @Test
    public void theStrategyTabRanksSignalsAndFollowsOneIntoAGroup() {
        trader("Ann", "EURUSD", 50, 30);
        Accounts.User bob = trader("Bob", "XAUUSD", 200);
        Accounts.User me = registered("", "viewer" + (++users) + "@example.com", "Secret123");
        Signals.Group metals = standIn().signals.create(me.id, "Metals");
        signInTrader(me);
        MainFragmentActivity main = strategyTab();
        RecyclerView list = ranked(main, 2);
        View bobRow = row(list, 1).itemView;
        assertTrue(shows(bobRow, "Bob"));
        bobRow.findViewById(R.id.iv_follow_account).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        check(main, "Metals");
        assertTrue(until(() -> metals.members.contains(bob.id + "_1")));
        assertTrue(clickInPopup(main, main.getString(R.string.complete)));

        clickText(main, main.getString(R.string.followtrader_favorite));
        SignalAttentionFragment[] fav = new SignalAttentionFragment[1];
        assertTrue(until(() -> (fav[0] = fragment(main.getSupportFragmentManager(), SignalAttentionFragment.class)) != null));
        RecyclerView favourites = fav[0].getView().findViewById(R.id.recyclerview);
        assertTrue(until(() -> favourites.getAdapter() instanceof RankPrimeAdapter && ((RankPrimeAdapter) favourites.getAdapter()).getData().size() == 1));
        assertTrue(shows(row(favourites, 0).itemView, "Bob"));
    }
}
