package com.solvator.componenttrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solvator.basiclib.JobSupport;
import com.solvator.basiclib.base.router.FragmentRouterHelper;
import com.solvator.basiclib.net.model.newmodel.request.TraderDetailTransferBean;
import com.solvator.componenttrade.ui.fragment.CustomOrderFragment;
import com.solvator.componenttrade.ui.fragment.TraderOrdersFragment;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;

import server.Accounts;
import server.Trading;

/** Orders: another trader's orders tab, the user's positions and pending orders, stop loss and take profit, history, sharing. */
public class OrderJobsTest extends JobSupport {

    /** A trader (not the signed-in user) with a linked account. */
    private static Trading.Account trader(String mobile) {
        Accounts.User t = registered(mobile, "", "Secret123");
        return trading().link(t, 7, "Broker Seven", "", "70" + t.id, 5000);
    }

    /** The rows (head items) the adapter of list holds once it holds n, laid out on a tall screen. */
    private static View rowShowing(RecyclerView list, String text) {
        View[] found = new View[1];
        assertTrue("row showing " + text, until(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            return (found[0] = withText(list, text)) != null;
        }));
        return found[0];
    }

    /** The trader page's orders tab: the held order on the holding tab (counted in its title), the closed one on the history tab, the position statistic above. */
    @Test
    public void theTraderPagesOrdersTabListsHeldAndClosedOrders() {
        signedIn();
        Trading.Account acc = trader("13800000001");
        Trading.Order held = trading().open(acc, 0, "EURUSD", 0.5, 0, 0);
        trading().close(acc, trading().open(acc, 1, "GBPUSD", 2, 0, 0), 0);

        TraderDetailTransferBean bean = new TraderDetailTransferBean();
        bean.setUserId(acc.userId);
        bean.setAccountIndex(acc.index);
        bean.setBrokerId(acc.brokerId);
        bean.setTrader(true);
        Fragment tab = FragmentRouterHelper.getOrderFragment(bean);
        assertTrue(tab instanceof TraderOrdersFragment);
        MainFragmentActivity host = open(MainFragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        View page = tab.getView();
        assertTrue(until(() -> ((TextView) page.findViewById(R.id.hands_value)).getText().toString().startsWith("0.50")));
        ViewPager pager = page.findViewById(R.id.vp_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // the history tab (first) lists the closed order, the holding tab the open one
        CustomOrderFragment history = (CustomOrderFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        rowShowing(history.getView().findViewById(R.id.recycler_view), "GBPUSD");
        pager.setCurrentItem(1);
        CustomOrderFragment holding = (CustomOrderFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        RecyclerView list = holding.getView().findViewById(R.id.recycler_view);
        View row = rowShowing(list, held.symbol);
        assertTrue(withText(list, "GBPUSD") == null);
        assertTrue(until(() -> shows(page, host.getString(R.string.is_holding) + " 1")));
        // a row opens its details
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        rowShowing(list, String.valueOf(held.tradeId));
    }
}
