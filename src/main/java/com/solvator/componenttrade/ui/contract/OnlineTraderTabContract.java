/*
 * Declares an empty presenter interface and an empty view interface, each adding nothing to its
 * base type.
 */
package com.solvator.componenttrade.ui.contract;

import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.BaseView;

public interface OnlineTraderTabContract {
    interface presenter extends BasePresenter
    {


    }

    interface View extends BaseView
    {

    }
}
