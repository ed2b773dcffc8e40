package com.solvator.componenttrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.JobSupport;
import com.solvator.basiclib.widget.bottomlayout.BottomTabLayout;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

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

    @Test
    public void theMarketTabShowsForThisBuildsChannel() {
        signedIn();
        MainFragmentActivity main = mainScreen();
        BottomTabLayout tabs = main.findViewById(com.solvator.followme.R.id.bottomTabLayout);
        View market = tabs.getChildAt(BottomTabLayout.BottomTabType.Trader.ordinal());
        assertTrue(until(() -> market.getVisibility() == View.VISIBLE));
    }
}
