package com.solvator.componenttrade.servicesImpl;

import androidx.fragment.app.Fragment;

import com.solvator.componentservice.tradeServices.TradeServices;
import com.solvator.componenttrade.ui.fragment.QuotesTradeFragment;
import com.solvator.componenttrade.ui.fragment.TraderToolsFragment;

/**
 * Exposes the trade fragments through TradeServices.
 */
public class TradeServicesImpl implements TradeServices {

    @Override
    public Fragment getToolsFragment(String selectSymbol) {
        // Returns a new fragment on every call and passes selectSymbol through unchecked.
        return TraderToolsFragment.Companion.newInstance(selectSymbol);
    }

    @Override
    public Fragment getTradeMainFragment() {
        // A fresh instance on every call, never cached here.
        return new QuotesTradeFragment();
    }
}
