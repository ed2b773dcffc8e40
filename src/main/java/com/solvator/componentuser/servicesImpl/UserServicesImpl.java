/*
 * Carries out the user module's side of the shared user service contracts by passing each call to
 * the pages and helpers that do the work. UserInfoManager handles the user info lifecycle.
 * OpenAccountTools and OpenAccountWebActivity open the account-opening, deposit and trade-account
 * pages, and the router helper opens the bind-phone dialog. No method reads or writes a field of
 * this class, so one instance can serve all three contracts.
 */
package com.solvator.componentuser.servicesImpl;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UserInfoManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.manager.User;
import com.solvator.componentservice.userServices.OpenAccountServices;
import com.solvator.componentservice.userServices.UserInfoServices;
import com.solvator.componentservice.userServices.UserServices;
import com.solvator.componentuser.mvp.ui.activity.OpenAccountWebActivity;
import com.solvator.componentuser.service.CheckBindStatusService;
import com.solvator.componentuser.ui.fragment.mineFragment.NewMineFragment;
import com.solvator.componentuser.utils.OpenAccountTools;

/**
 * Exposes the user pages and services through the three user service contracts.
 */
public class UserServicesImpl implements UserServices, UserInfoServices, OpenAccountServices {

    @Override
    public void checkAndJumpToBindPhone() {
        // Only a signed-in user without a bound phone is sent to the bind-phone page.
        User user = UserManager.getUserCopy();
        if (user != null && TextUtils.isEmpty(user.getAccountMobile())) {
            // Opens from the top activity, so callers need no context of their own. The tip text
            // passed is empty.
            ActivityRouterHelper.openBindPhoneDialogFromContext(ActivityUtils.getTopActivity(), "");
        }
    }

    @Override
    public Fragment getCheckMineContentFragment() {
        // The Mine tab; a new fragment on every call.
        return new NewMineFragment();
    }

    @Override
    public Class getStopService() {
        // Hands out the class of the bind-status polling service, so a caller elsewhere can name
        // it, for example in an Intent that stops it, without importing it.
        return CheckBindStatusService.class;
    }

    @Override
    public void userInfoMangerOnDestory() {
        // Does the same as userInfoReset below: both only call release.
        UserInfoManager.getInstance().release();
    }

    @Override
    public void userInfoMangerRefresh() {
        UserInfoManager.getInstance().refresh();
    }

    @Override
    public void userInfoReset() {
        UserInfoManager.getInstance().release();
    }

    @Override
    public void gotoFillDataActivity(Context context) {
        // Whether the user is signed in is decided inside OpenAccountTools, not here.
        OpenAccountTools.openAccountIfLoggedIn(context);
    }

    @Override
    public void gotoOpenAccountActivity(Context context) {
        OpenAccountWebActivity.Companion.openDefault(context);
    }

    @Override
    public void gotoRemainMoney(Context context, int type) {
        // type is passed through unchanged.
        OpenAccountTools.openDeposit(context, type);
    }

    @Override
    public void gotoSamBindActivity(Context context) {
        OpenAccountTools.openTradeAccountWeb(context);
    }
}
