package com.solvator.componentfollowtraders;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.Chart;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.UserShowActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowAccountFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowChartFragment;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import server.Accounts;
import server.ProgramTest;

/** The trader page's charts as a user sees them, at the window's own size. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TraderChartsTest extends ProgramTest {

    /** A ranked signal's row opens the trader's account tab: each chart of its tabs is as wide as the tab (less margins)
     * and stands high enough to be seen; the chart tab scrolls down to its last chart. */
    @Test
    public void theAccountTabsChartsShowAndTheChartTabScrollsToItsLast() {
        Accounts.User lena = SignalJobsTest.trader("LenaK", "EURUSD", 40, -10, 25, 15);
        trading().open(trading().account(lena.id, 1), 0, "EURUSD", 0.3, 0, 0);
        signInTrader(registered("", "chartviewer@example.com", "Secret123"));
        MainFragmentActivity main = SignalJobsTest.strategyTab();
        RecyclerView list = SignalJobsTest.ranked(main, "LenaK");
        list.scrollToPosition(SignalJobsTest.names(list).indexOf("LenaK"));
        row(list, SignalJobsTest.names(list).indexOf("LenaK")).itemView.findViewById(R.id.cl_parent).performClick();
        UserShowActivity page = open(nextScreen(main));
        UserShowChartFragment[] tab = new UserShowChartFragment[1];
        assertTrue(until(() -> (tab[0] = SignalJobsTest.fragment(page.getSupportFragmentManager(), UserShowChartFragment.class)) != null));
        View account = SignalJobsTest.fragment(page.getSupportFragmentManager(), UserShowAccountFragment.class).getView();
        List<Chart<?>> charts = new ArrayList<>();
        assertTrue(until(() -> { // the chart, score and subscription tabs' charts, laid out
            charts.clear();
            charts(account, charts);
            return charts.size() == 12 && charts.stream().allMatch(c -> c.getWidth() > 0);
        }));
        for (Chart<?> c : charts) {
            String name = c.getClass().getSimpleName() + " " + charts.indexOf(c);
            assertTrue(name + " " + c.getWidth() + " wide", c.getWidth() == account.getWidth() - margins(c, account));
            assertTrue(name + " " + c.getHeight() + " high", c.getHeight() >= 100);
        }

        View last = tab[0].getView().findViewById(R.id.chart_month_return).findViewById(R.id.chart);
        int[] at = new int[2];
        for (int i = 0; i < 20 && !seen(page, last); i++) {
            // within the tab, below its header's tab strip (which takes no vertical drag)
            tab[0].getView().getLocationInWindow(at);
            swipeUp(page, Math.min(465, Math.max(420, at[1] + 10)));
        }
        assertTrue("last chart out of reach", seen(page, last));
    }

    /** The shown charts under v. */
    private static void charts(View v, List<Chart<?>> into) {
        if (v instanceof Chart && v.isShown()) {
            into.add((Chart<?>) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                charts(((ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    /** The horizontal margins and paddings between v and its ancestor top. */
    private static int margins(View v, View top) {
        int sum = 0;
        for (View at = v; at != top; at = (View) at.getParent()) {
            ViewGroup.LayoutParams p = at.getLayoutParams();
            if (p instanceof ViewGroup.MarginLayoutParams) {
                sum += ((ViewGroup.MarginLayoutParams) p).leftMargin + ((ViewGroup.MarginLayoutParams) p).rightMargin;
            }
            View parent = (View) at.getParent();
            sum += parent.getPaddingLeft() + parent.getPaddingRight();
        }
        return sum;
    }

    /** Whether v stands wholly in the window. */
    private static boolean seen(android.app.Activity a, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.isShown() && v.getHeight() > 0 && at[1] >= 0 && at[1] + v.getHeight() <= a.getWindow().getDecorView().getHeight();
    }
}
