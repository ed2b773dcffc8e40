/*
 * Loads position statistics for an account and master trader through userBusiness, then turns them
 * into formatted text for the view. Both the success branch and the error branch of
 * loadPositionStatistic lead into showPositionStatistic, so the view always receives all four
 * values, built from a default model when the request fails. The view must be attached before
 * loading, because the request is built from mView's activity.
 */
package com.solvator.componenttrade.ui.presenter

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionStatisticModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componenttrade.R

import javax.inject.Inject

import kotlin.jvm.JvmField

class TraderPositionPresenter @Inject constructor() : WPresenter<TraderPositionPresenter.View>() {

    /**
     * Field-injected; while it is null, loadPositionStatistic does nothing.
     */
    @Inject
    @JvmField
    var userBusiness: UserBusiness? = null

    fun loadPositionStatistic(accountid: Int?, mastertraderid: Int) {

        // The key joins both ids with an underscore; a null accountid becomes the text "null", as
        // in "null_7".
        userBusiness
                ?.getPositionStatistic(mView!!.activityInstance, "${accountid}_${mastertraderid}")
                ?.subscribe({
                    val data: OrderPositionStatisticModel = it.data
                    showPositionStatistic(data)
                }, {
                    it.printStackTrace()

                    // Errors show an empty default model instead of leaving the view's previous
                    // figures.
                    showPositionStatistic(OrderPositionStatisticModel())
                })
    }


    fun showPositionStatistic(model: OrderPositionStatisticModel) {
        val lots = SpanUtils()
                .append(DoubleUtil.formatDecimal(model.standardLots, 2).toString())
                .append(ResUtils.getString2(R.string.bzs))
                .create()

        val profit = SpanUtils()
                .append(DoubleUtil.addDollarUnitOf2DecimalAndSetComma(model.profit).toString())
                .create()

        // Any loss whose two-decimal form parses to 0.0 is shown as the fixed "0.00%"; any other
        // value shows its formatted number followed by a percent sign.
        val loss = DoubleUtil.formatDecimal(model.loss, 2).toDouble().run {
            if (this == 0.0) {
                "0.00%"
            } else {
                "${DoubleUtil.formatDecimal(model.loss, 2)}%"
            }
        }

        val position = DoubleUtil.formatDecimal(model.position, 2).toDouble().run {
            if (this == 0.0) {
                "0.00%"
            } else {
                "${DoubleUtil.formatDecimal(model.position, 2)}%"
            }
        }


        mView?.setData(lots, profit, loss, position)
    }


    interface View : IView {
        fun setData(standardLots: CharSequence, profit: CharSequence, loss: CharSequence, position: CharSequence)
    }

}
