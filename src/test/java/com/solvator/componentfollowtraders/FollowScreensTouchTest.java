package com.solvator.componentfollowtraders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvator.componentfollowtraders.ui.InvestorListFragment;
import com.solvator.componentfollowtraders.ui.SearchInvestorActivity;
import com.solvator.componentfollowtraders.ui.leaderboard.FollowerLeaderboardActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.LeaderboardFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.SignalScreeningActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;

import server.ProgramTest;

/** The Follow tab's and the investor search's controls as a user sees and touches them, at the window's own size. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class FollowScreensTouchTest extends ProgramTest {

    private static int users;

    private static void signedInViewer() {
        signInTrader(registered("", "touch" + (++users) + "@example.com", "Secret123"));
        com.blankj.utilcode.util.SPUtils.getInstance().put("is_show_privacy_policy", false); // the privacy prompt, accepted on the guide, lies over no touch
    }

    /** The Follow tab: its tab row stands above its pager, the filter icon shows its picture from the first show, and a touch at it opens the screening screen. */
    @Test
    public void theFollowTabsFilterIconShowsAndOpensTheScreening() {
        signedInViewer();
        MainFragmentActivity main = SignalJobsTest.strategyTab();
        LeaderboardFragment[] board = new LeaderboardFragment[1];
        assertTrue(until(() -> (board[0] = SignalJobsTest.fragment(main.getSupportFragmentManager(), LeaderboardFragment.class)) != null
                && board[0].getView().findViewById(R.id.viewpager).getHeight() > 0));
        View tabs = board[0].getView().findViewById(R.id.magic_indicator), pager = board[0].getView().findViewById(R.id.viewpager);
        int[] tabsAt = new int[2], pagerAt = new int[2];
        tabs.getLocationInWindow(tabsAt);
        pager.getLocationInWindow(pagerAt);
        assertTrue(tabs.getHeight() > 0 && tabsAt[1] + tabs.getHeight() <= pagerAt[1]);
        ImageView filter = board[0].getView().findViewById(R.id.filter_icon);
        assertNotNull(filter.getDrawable());
        forgetStartedScreens();
        tapAt(main, filter);
        assertEquals(SignalScreeningActivity.class.getName(), screenOf(nextScreen(main)));
    }

    /** The investor search, from the follower leaderboard's search icon: it opens sorted by ROI from high to low, and a touch at total profit's low-to-high choice sorts by that. */
    @Test
    public void theInvestorSearchsSortChoicesSayTheirFieldAndOrder() {
        signedInViewer();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/followtraders/follower_leaderboard").navigation(app());
        FollowerLeaderboardActivity board = open(nextScreen(null));
        InvestorListFragment investors = SignalJobsTest.fragment(board.getSupportFragmentManager(), InvestorListFragment.class);
        investors.getView().findViewById(R.id.searchIV).performClick();
        SearchInvestorActivity search = open(nextScreen(board));
        TextView title = search.findViewById(R.id.order_title);
        assertEquals(search.getString(R.string.followtraders_mam_produce_roi) + " " + search.getString(R.string.up_to_low), title.getText().toString());
        tapAt(search, search.findViewById(R.id.profit_asc));
        assertEquals(search.getString(R.string.followtraders_all_profit) + " " + search.getString(R.string.low_to_up), title.getText().toString());
    }
}
