/*
 * View-side contract for a symbol detail screen, with no presenter declared. It covers the topic
 * id, quote updates with previous close, and a day open/high/low/close where each value may be
 * null. It also covers order changes, K-line success or failure, symbol info, and a follow result
 * given as an action code with a flag.
 */
package com.solvator.componenttrade.ui.contract

import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.mvp.base.IView
import com.solvator.componenttrade.model.viewmodel.SymbolInfoModel

class SymbolDetailNewContract {

    interface View: IView {
        fun setTopicId(topicId:Int)
        fun updateSymbolPrice(yClose: Double, sell: Double, buy: Double)
        fun updateSymbolDayPriceDetail(open: Double?, high: Double?, low: Double?, close: Double?)
        fun showOrderDataChange(orderDataChange: OrderDataChange?)
        fun getSymbolKLineSuccess(it: List<SymnbolKLineModel>)
        fun getSymbolKLineFailure(throwable: Throwable?)
        fun setSymbolInfo(it: SymbolInfoModel)
        fun onFollowResult(action:Int,result:Boolean)
    }
}
