/*
 * Lazily creates one shared forwarder that resolves the TradeServices implementation by its simple
 * name and passes each fragment request through, returning null when none was found.
 */
package com.solvator.componentservice.tradeServices;

import androidx.fragment.app.Fragment;

import com.luojilab.component.componentlib.router.Router;

public class TradeServicesDelegate implements TradeServices {

    private static volatile TradeServicesDelegate instance;

    private TradeServices service;

    private TradeServicesDelegate() {
        // TradeServices does not extend BaseServices, yet it is still looked up the same way, by
        // its simple name.
        service = (TradeServices) Router.getInstance().getService(TradeServices.class.getSimpleName());
    }

    public static TradeServicesDelegate getInstance() {
        if (instance == null) {
            synchronized (TradeServicesDelegate.class) {
                if (instance == null) {
                    instance = new TradeServicesDelegate();
                }
            }
        }
        return instance;
    }

    /**
     * 获取Fragment
     */
    @Override
    public Fragment getTradeMainFragment() {
        if (service != null) {
            return service.getTradeMainFragment();
        }
        return null;
    }

    /**
     * 获取工具类
     *
     * @param symbol 品种
     */
    @Override
    public Fragment getToolsFragment(String symbol) {
        if (service != null) {
            return service.getToolsFragment(symbol);
        }
        return null;
    }

    @Override
    public Fragment getMamOrderFragment(long productId, String productStatus, int followerCount) {
        if (service != null) {
            // Null can come from a missing service or from an implementation that keeps the
            // interface's default, so callers cannot tell these two cases apart.
            return service.getMamOrderFragment(productId, productStatus, followerCount);
        }
        return null;
    }

    @Override
    public Fragment getMamOrderFragment(long productId, String productStatus, int followerCount, boolean isHolding) {
        if (service != null) {
            // The isHolding variant is forwarded on its own; the delegate does not fall back to
            // the three-argument form.
            return service.getMamOrderFragment(productId, productStatus, followerCount, isHolding);
        }
        return null;
    }
}
