/*
 * MVP contract for a trader popup. The presenter switches account by index and requests total
 * profit. The view reports a switch that succeeded with its account or failed, and shows total
 * revenue.
 */
package com.solvator.componenttrade.ui.contract

import com.solvator.basiclib.base.BasePresenter
import com.solvator.basiclib.base.BaseView

class TraderMainPopContract {

    interface View:BaseView{
        fun showChangeAccount()
        fun changeSuccess(account:Int)
        fun changeFailed()
        fun setTotalRevenue(totalRevenue:Double)
    }

    interface Presenter:BasePresenter{
        fun changeAccount(accountIndex:Int)
        fun getTotalProfit()
    }
}
