/*
 * Pairs the position-trader list's view and presenter. The presenter loads a symbol's traders for
 * the page the view reports and follows users; the view receives pages, errors and follow results.
 */
package com.solvator.componenttrade.ui.contract

import com.solvator.basiclib.base.BasePresenter
import com.solvator.basiclib.base.BaseView
import com.solvator.componenttrade.model.viewmodel.PositionTraderPageBean

class PositionTraderContract {

    interface View : BaseView {
        fun getCurrentPage(): Int
        fun loadComplete()
        fun setTraderList(bean: PositionTraderPageBean)
        fun setTraderListError(message: String)
        fun onFollowResult(result: Boolean)
    }

    interface Presenter : BasePresenter {
        fun attentionUser(userId: Int?)
        fun getTraderList(symbol: String)
    }
}
