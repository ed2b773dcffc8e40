package com.solvator.componentfollowtraders;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvator.componentfollowtraders.ui.traderDetail.activity.UserShowActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowChartFragment;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;

import server.Accounts;
import server.ProgramTest;

/** A trader's page (charts, orders, score, follow, subscribe, block), the leaderboards, the old rankings, the broker tabs. */
public class TraderPageJobsTest extends ProgramTest {

    private static int users;

    private static Accounts.User viewer() {
        Accounts.User me = registered("", "viewer" + (++users) + "@example.com", "Secret123");
        signInTrader(me);
        return me;
    }

    /** The trader page of a ranked signal: the account's closed profit in the header and the chart tab's overview, the
     * subscription's price; the follow button takes off the viewer's block of the trader, then follows. */
    @Test
    public void theTraderPageShowsTheAccountAndFollowsAndSubscribes() {
        Accounts.User hal = SignalJobsTest.trader("Hal", "EURUSD", 40, -10);
        trading().traderSettings(hal.id, 1).switches.put("enabledSubscripte", 1);
        trading().traderSettings(hal.id, 1).price = 120;
        Accounts.User me = viewer();
        standIn().social.block(me.id, hal.id, true);
        MainFragmentActivity main = SignalJobsTest.strategyTab();
        RecyclerView list = SignalJobsTest.ranked(main, "Hal");
        row(list, SignalJobsTest.names(list).indexOf("Hal")).itemView.findViewById(R.id.cl_parent).performClick();
        UserShowActivity page = open(nextScreen(main));
        View decor = page.getWindow().getDecorView();
        assertTrue(until(() -> shows(decor, "Hal") && page.findViewById(R.id.tv_profit_ratio) != null
                && ((android.widget.TextView) page.findViewById(R.id.tv_profit_ratio)).getText().toString().contains("30.00 USD")));
        UserShowChartFragment[] charts = new UserShowChartFragment[1];
        assertTrue(until(() -> (charts[0] = SignalJobsTest.fragment(page.getSupportFragmentManager(), UserShowChartFragment.class)) != null));
        RecyclerView overview = charts[0].getView().findViewById(R.id.user_statistics_view).findViewById(R.id.recyclerview);
        assertTrue(until(() -> row(overview, 0) != null && shows(row(overview, 0).itemView, "30.00"))); // the closed profit

        // the subscription's price; the button itself shows only in the FollowMe build (FollowMeApp.isFollowMeApp)
        assertTrue(until(() -> ((android.widget.TextView) page.findViewById(R.id.tv_fcoin)).getText().toString().contains("120")));

        page.findViewById(R.id.btn_attention).performClick(); // shows "blocked": takes the block off
        assertTrue(until(() -> !standIn().social.blocked(me.id, hal.id)));
        long later = System.currentTimeMillis() + 1100; // the button takes one tap a second
        until(() -> System.currentTimeMillis() > later);
        page.findViewById(R.id.btn_attention).performClick();
        assertTrue(until(() -> standIn().social.follows(me.id, hal.id)));
    }
}
