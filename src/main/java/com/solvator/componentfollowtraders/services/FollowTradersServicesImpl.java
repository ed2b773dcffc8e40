/*
 * Implements FollowTradersServices by forwarding each call to this module's own screens and
 * helpers. A caller that holds only the interface can open product screens, build a product stats
 * URL, get the risk or leaderboard fragments, and open an order detail screen. No state is kept.
 */
package com.solvator.componentfollowtraders.services;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;
import com.solvator.componentfollowtraders.ui.mine.FollowOrderDetailActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.LeaderboardFragment;
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountRiskWebFragment;
import com.solvator.componentfollowtraders.util.MamTools;
import com.solvator.componentservice.followTradersServices.FollowTradersServices;

public class FollowTradersServicesImpl implements FollowTradersServices {

    @Override
    public void startMamHistoryProductActivity(Context context, boolean isMineOrder) {
        MamTools.startMamHistoryProductActivity(context, isMineOrder);
    }

    @Override
    public void toStartMamProductActivity(Context context) {
        MamTools.startMamProductActivity(context);
    }

    @Override
    public String getMamProductInfoUrl(long investorId, int investorAccount, int mamId) {
        // The three identifiers are passed unchanged and in the same order to build the URL.
        return UrlManager.getProductStatsUrl(investorId,investorAccount,mamId);
    }


    @Override
    public Fragment getAccountRiskWebFragment() {
        // A new fragment is built around the wallet URL from UrlManager on each call.
        return AccountRiskWebFragment.Companion.newInstance(UrlManager.getWalletUrl());
    }

    /**
     * 获取排行榜fragment
     */
    @Override
    public Fragment getTraderFragment() {
        // Returns a fresh fragment instance on every call.
        return new LeaderboardFragment();
    }

    @Override
    public void toFollowTraderDetailActivity(Activity activity, FollowTraderOrderItem followTraderOrderItem, int logicStatus) {
        // The order item and logic status are handed straight to the activity's start helper.
        FollowOrderDetailActivity.start(activity,followTraderOrderItem,logicStatus);
    }
}
