/*
 * Presenter for the history-order screen that implements BasePresenter. loadHistoryOrder takes a
 * boxed Long deadline, so callers may pass null.
 */
package com.solvator.componentfollowtraders.presenter;

import com.solvator.basiclib.base.BasePresenter;

public class MamHistoryOrderPresenter implements BasePresenter {

    @Override
    public void start() {

    }

    public void loadHistoryOrder(Long deadline) {
    }


    @Override
    public void onDestroy() {

    }

}
