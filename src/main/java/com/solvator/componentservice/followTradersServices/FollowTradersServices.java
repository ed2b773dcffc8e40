/*
 * Contract for a follow-trading module: it supplies fragments for the trader screen and the
 * account risk page, opens the detail, MAM history and MAM product screens from a caller's
 * context, and builds a MAM product info URL from the product ID, investment count and user ID.
 */
package com.solvator.componentservice.followTradersServices;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;
import com.solvator.componentservice.base.BaseServices;

public interface FollowTradersServices extends BaseServices {

    Fragment getTraderFragment();

    /**
     * 获取账户风险提示
     */
    Fragment getAccountRiskWebFragment();

    /**
     * 去跟单详情
     */
    void toFollowTraderDetailActivity(Activity activity, FollowTraderOrderItem model, int type);

    /**
     * 去MAM历史
     */
    void startMamHistoryProductActivity(Context context, boolean isPush);

    /**
     * 启动产品
     */
    void toStartMamProductActivity(Context context);

    /**
     * 产品详情
     */
    String getMamProductInfoUrl(long productId, int invesmentNum, int userId);
}
