package com.solvator.componentservice.tradeServices;

import androidx.fragment.app.Fragment;

/**
 * Does not extend BaseServices but is still looked up by its simple name.
 */
public interface TradeServices {
    //获取Fragment
    Fragment getTradeMainFragment();

    //获取工具类
    Fragment getToolsFragment(String symbol);
}
