/*
 * Exposes one lazily created forwarder that resolves the registered FollowTradersServices
 * implementation once, by the interface's simple name, and routes every getter and navigation call
 * to it.
 */
package com.solvator.componentservice.followTradersServices;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;
import com.luojilab.component.componentlib.router.Router;

/**
 * Every method checks for a registered service; without one, getters return null and the rest do
 * nothing.
 */
public class FollowTradersServicesDelegate implements FollowTradersServices {

    /**
     * Volatile so that a thread reading it without the lock sees a fully constructed delegate,
     * which the double-checked getInstance relies on.
     */
    private static volatile FollowTradersServicesDelegate instance;

    private FollowTradersServices service;

    private FollowTradersServicesDelegate() {
        // Assigned only here, so an implementation registered after the first getInstance call is
        // not picked up by this instance; a registered object of another type fails this cast with
        // a ClassCastException.
        service = (FollowTradersServices) Router.getInstance()
            .getService(FollowTradersServices.class.getSimpleName());
    }

    public static FollowTradersServicesDelegate getInstance() {
        if (instance == null) {
            synchronized (FollowTradersServicesDelegate.class) {
                if (instance == null) {
                    instance = new FollowTradersServicesDelegate();
                }
            }
        }
        return instance;
    }

    @Override
    public Fragment getAccountRiskWebFragment() {
        if (service != null) {
            return service.getAccountRiskWebFragment();
        }
        return null;
    }

    @Override
    public String getMamProductInfoUrl(long productId, int invesmentNum, int userId) {
        if (service != null) {
            return service.getMamProductInfoUrl(productId, invesmentNum, userId);
        }
        // Null here, unlike the empty string AppServicesDelegate returns for a missing version
        // name, so callers that use the URL must check for null.
        return null;
    }

    @Override
    public Fragment getTraderFragment() {
        if (service != null) {
            return service.getTraderFragment();
        }
        return null;
    }

    @Override
    public void startMamHistoryProductActivity(Context context, boolean isPush) {
        if (service != null) {
            // The context and isPush flag pass through unchanged; without a service no screen
            // opens and the caller gets no signal of that.
            service.startMamHistoryProductActivity(context, isPush);
        }
    }

    @Override
    public void toFollowTraderDetailActivity(Activity activity, FollowTraderOrderItem model,
        int type) {
        if (service != null) {
            service.toFollowTraderDetailActivity(activity, model, type);
        }
    }

    @Override
    public void toStartMamProductActivity(Context context) {
        if (service != null) {
            service.toStartMamProductActivity(context);
        }
    }
}
