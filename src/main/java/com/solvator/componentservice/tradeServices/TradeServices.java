/*
 * Contract for a trade module's fragments; both MAM order page variants have defaults that return
 * null, so implementations may leave them out.
 */
package com.solvator.componentservice.tradeServices;

import androidx.fragment.app.Fragment;

public interface TradeServices {
    //获取Fragment
    Fragment getTradeMainFragment();

    //获取工具类
    Fragment getToolsFragment(String symbol);

    //获取MAM产品订单页
    default Fragment getMamOrderFragment(long productId, String productStatus, int followerCount) {
        return null;
    }

    default Fragment getMamOrderFragment(long productId, String productStatus, int followerCount, boolean isHolding) {
        return null;
    }
}
