/*
 * Declares what the home screen view and its presenter must offer each other: guides, user info,
 * tab index and a loading indicator on one side, and upgrade checks, account loading and reinstall
 * on the other.
 */
package com.solvator.followme.ui.mainFragment;

import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.BaseView;

/**
 * @desc 首页
 */

public interface MainFragmentContract {

  interface View extends BaseView{

    void showMainGuide();
    void updataUserInfo();
    void initMainGuide();
    int getTabIndex();

    void showFMLoadingView(String desc);

    void dismissFMLoadingView();
  }

  interface Presenter extends BasePresenter{

    void checkUpgrade();

    void getAccountList();

    void reInstall();
  }


}
