package com.solvator.basiclib.base;

import androidx.annotation.StringRes;

/**
 * View side of {@link BasePresenter}: the hosting activity and its prompt window.
 */
public interface BaseView {

    BaseActivity getActivityInstance();

    void dismissPromptWindow(int dismissDelayMillis);

    void showPromptWindowWithText(String text, boolean isSuccess);

    void showPromptWindowWithText(String text, boolean isSuccess, int dismissDelayMillis);

    void showPromptWindowWithText(@StringRes int resId, boolean isSuccess);

    void showPromptWindowWithText(int resId, boolean isSuccess, int dismissDelayMillis);
}
