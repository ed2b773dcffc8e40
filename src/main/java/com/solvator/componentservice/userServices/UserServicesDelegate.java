/*
 * Combines three separately registered contracts (user, user info and account opening) behind one
 * lazily created forwarder; each method checks only the field for its own contract, so one module
 * can be absent while the others still work.
 */
package com.solvator.componentservice.userServices;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.luojilab.component.componentlib.router.Router;

public class UserServicesDelegate implements UserServices, UserInfoServices, OpenAccountServices {

    private static volatile UserServicesDelegate instance;

    /**
     * Each of these three fields may be null on its own, depending on what the Router returned for
     * that name.
     */
    private UserServices userServices;
    private UserInfoServices userInfoServices;
    private OpenAccountServices openAccountServices;

    private UserServicesDelegate() {
        // All three lookups run once, in this constructor, and are not repeated, so
        // implementations registered later are not seen.
        userServices = (UserServices) Router.getInstance().getService(UserServices.class.getSimpleName());
        userInfoServices = (UserInfoServices) Router.getInstance().getService(UserInfoServices.class.getSimpleName());
        openAccountServices = (OpenAccountServices) Router.getInstance().getService(OpenAccountServices.class.getSimpleName());
    }

    /**
     * Double-checked locking on the class; the volatile instance field makes the unlocked read see
     * a complete object.
     */
    public static UserServicesDelegate getInstance() {
        if (instance == null) {
            synchronized (UserServicesDelegate.class) {
                if (instance == null) {
                    instance = new UserServicesDelegate();
                }
            }
        }
        return instance;
    }

    @Override
    public void checkAndJumpToBindPhone() {
        if (userServices != null) {
            userServices.checkAndJumpToBindPhone();
        }
    }

    @Override
    public Fragment getCheckMineContentFragment() {
        if (userServices != null) {
            return userServices.getCheckMineContentFragment();
        }
        return null;
    }

    @Override
    public Class getStopService() {
        if (userServices != null) {
            return userServices.getStopService();
        }
        // Returns null when no user module was found, so callers must check the class before using
        // it.
        return null;
    }

    @Override
    public void gotoFillDataActivity(Context context) {
        // Routed to openAccountServices, not userServices, so it works even when only the
        // account-opening module is registered.
        if (openAccountServices != null) {
            openAccountServices.gotoFillDataActivity(context);
        }
    }

    @Override
    public void gotoOpenAccountActivity(Context context) {
        if (openAccountServices != null) {
            openAccountServices.gotoOpenAccountActivity(context);
        }
    }

    @Override
    public void gotoRemainMoney(Context context, int type) {
        if (openAccountServices != null) {
            openAccountServices.gotoRemainMoney(context, type);
        }
    }

    @Override
    public void gotoSamBindActivity(Context context) {
        if (openAccountServices != null) {
            openAccountServices.gotoSamBindActivity(context);
        }
    }

    @Override
    public void userInfoMangerOnDestory() {
        if (userServices != null) {
            userServices.userInfoMangerOnDestory();
        }
    }

    @Override
    public void userInfoMangerRefresh() {
        if (userServices != null) {
            userServices.userInfoMangerRefresh();
        }
    }

    @Override
    public void userInfoReset() {
        // Uses userInfoServices, a separate lookup from userServices, so the reset and the manager
        // refresh and destroy hooks can be backed by different modules.
        if (userInfoServices != null) {
            userInfoServices.userInfoReset();
        }
    }
}
