/*
 * Implements TradeServices by handing out fragments of the trade module. It builds a new fragment
 * on every call and keeps no state of its own.
 */
package com.solvator.componenttrade.servicesImpl;

import androidx.fragment.app.Fragment;

import com.solvator.componentservice.tradeServices.TradeServices;
import com.solvator.componenttrade.ui.fragment.MAMOrdersFragment;
import com.solvator.componenttrade.ui.fragment.QuotesTradeFragment;
import com.solvator.componenttrade.ui.fragment.TraderToolsFragment;

public class TradeServicesImpl implements TradeServices {

    @Override
    public Fragment getToolsFragment(String selectSymbol) {
        // Callers pass the tool page's URL; a new fragment on every call.
        return TraderToolsFragment.Companion.newInstanceWithUrl(selectSymbol);
    }

    /**
     * Uses the no-argument constructor, so the quotes page starts with no arguments.
     */
    @Override
    public Fragment getTradeMainFragment() {
        return new QuotesTradeFragment();
    }

    /**
     * The two overloads differ only in isHolding. This form leaves that choice to
     * MAMOrdersFragment's three-argument newInstance.
     */
    @Override
    public Fragment getMamOrderFragment(long productId, String productStatus, int followerCount) {
        return MAMOrdersFragment.Companion.newInstance(productId, productStatus, followerCount);
    }

    /**
     * Passes isHolding through unchanged, along with the product id, status and follower count.
     */
    @Override
    public Fragment getMamOrderFragment(long productId, String productStatus, int followerCount, boolean isHolding) {
        return MAMOrdersFragment.Companion.newInstance(productId, productStatus, followerCount, isHolding);
    }
}
