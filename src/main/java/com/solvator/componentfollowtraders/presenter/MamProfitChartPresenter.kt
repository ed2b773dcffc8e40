/*
 * Fetches daily chart records for one MAM product, or for the MAM account, and turns them into
 * label and value lists for the View. Each of the four load methods subscribes to one API call. It
 * maps each record's date to an MM/dd label and its revenueSharing (plus tradeProfit in the daily
 * variants) to a value, then reports through its own success or failure callback on the View. When
 * the returned list is null or empty, it sends five zero points labelled with the last five days
 * instead, built by getDateBefore. Every subscription is added to mCompositeDisposable.
 */
package com.solvator.componentfollowtraders.presenter

import android.annotation.SuppressLint
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.func.SociaResultFunc
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.MamProductDaily
import com.solvator.componentfollowtraders.R
import io.reactivex.functions.Consumer
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

/**
 * MAM 产品折线图数据
 */
class MamProfitChartPresenter @Inject constructor() : WPresenter<MamProfitChartPresenter.View>() {

    /**
     * 按时间向前递增折算出时间
     */
    @SuppressLint("SimpleDateFormat")
    private fun getDateBefore(before: Int): String {
        // Returns today's date moved back by before days, formatted MM/dd with no year. Calendar
        // carries the subtraction across month ends, so before = 3 on March 2 gives 02/27 in a
        // common year and 02/28 in a leap year.
        val calendar = Calendar.getInstance()
        val date = calendar[Calendar.DATE]
        calendar[Calendar.DATE] = date - before;
        val format1 = SimpleDateFormat("MM/dd")
        return format1.format(calendar.time)
    }

    /**
     * 产品收益率
     */
    fun loadProductProfitChart(productId: Long) {
        // Uses the same request as loadProductDailyChart but forwards only revenueSharing, so the
        // View gets a single series.
        HttpManager.getInstance().socialApi
            .getMamProductDailyChart(productId)
            .applySchedulers()
            .map(SociaResultFunc())
            .subscribe(Consumer<Response<MamProductDaily>> {
                val listX: MutableList<String> = ArrayList()
                val listData: MutableList<Double> = ArrayList()
                // A null list makes the safe call yield null, which is not equal to true, so null
                // and empty lists both take the placeholder branch.
                if (it.data.list?.isNotEmpty() == true) {
                    // Record dates are multiplied by 1000 before reaching Joda DateTime, which
                    // takes epoch milliseconds, so the API value is treated as seconds. listX and
                    // listData grow together, so index i of each describes the same day.
                    it.data.list.forEach { data ->
                        listX.add(DateTime(data.date * 1000).toString("MM/dd"))
                        listData.add(data.revenueSharing)
                    }
                } else {
                    // it runs from 0 to 4, so before is 4, 3, 2, 1, 0 and the labels go from four
                    // days ago up to today, oldest first, each paired with 0.00.
                    repeat(5) {
                        listX.add(getDateBefore(5 - it - 1))
                        listData.add(0.00)
                    }
                }
                // If no View is attached, the result is dropped.
                mView?.getProductProfitChartSuccess(listX, listData)
            }, Consumer<Throwable> {
                it.printStackTrace()
                // Falls back to the localized chart failure string when the throwable carries no
                // message.
                mView?.getProductProfitChartFailure(
                    it.message ?: ResUtils.getString(R.string.followtraders_mam_get_chartdata_failure)
                )
            })
            .addTo(mCompositeDisposable)
    }

    /**
     * 产品折线图
     */
    fun loadProductDailyChart(productId: Long) {
        // Same request as loadProductProfitChart, but each record feeds two parallel series:
        // listData1 from revenueSharing and listData2 from tradeProfit.
        HttpManager.getInstance().socialApi
            .getMamProductDailyChart(productId)
            .applySchedulers()
            .map(SociaResultFunc())
            .subscribe(Consumer<Response<MamProductDaily>> {
                val listX: MutableList<String> = ArrayList()
                val listData1: MutableList<Double> = ArrayList()
                val listData2: MutableList<Double> = ArrayList()
                if (it.data.list?.isNotEmpty() == true) {
                    it.data.list.forEach { data ->
                        listX.add(DateTime(data.date * 1000).toString("MM/dd"))
                        listData1.add(data.revenueSharing)
                        listData2.add(data.tradeProfit)
                    }
                } else {
                    // Both series get zeros so that all three lists keep a length of five.
                    repeat(5) {
                        listX.add(getDateBefore(5 - it - 1))
                        listData1.add(0.00)
                        listData2.add(0.00)
                    }
                }
                mView?.getProductDailyChartSuccess(listX, listData1, listData2)
            }, Consumer<Throwable> {
                it.printStackTrace()
                mView?.getProductDailyChartFailure(
                    it.message ?: ResUtils.getString(R.string.followtraders_mam_get_chartdata_failure)
                )
            })
            .addTo(mCompositeDisposable)
    }

    /**
     * MAM 账户产品收益率
     */
    fun loadAccountProductProfitChart() {
        // Account-level counterpart of loadProductProfitChart. The request takes no product id,
        // and the rest of the handling matches.
        HttpManager.getInstance().socialApi
            .getMamAccountProductDailyChart()
            .applySchedulers()
            .map(SociaResultFunc())
            .subscribe(Consumer<Response<MamProductDaily>> {
                val listX: MutableList<String> = ArrayList()
                val listData: MutableList<Double> = ArrayList()
                if (it.data.list?.isNotEmpty() == true) {
                    it.data.list.forEach { data ->
                        listX.add(DateTime(data.date * 1000).toString("MM/dd"))
                        listData.add(data.revenueSharing)
                    }
                } else {
                    repeat(5) {
                        listX.add(getDateBefore(5 - it - 1))
                        listData.add(0.00)
                    }
                }
                mView?.getAccountProductProfitChartSuccess(listX, listData)
            }, Consumer<Throwable> {
                it.printStackTrace()
                mView?.getAccountProductProfitChartFailure(
                    it.message ?: ResUtils.getString(R.string.followtraders_mam_get_chartdata_failure)
                )
            })
            .addTo(mCompositeDisposable)
    }

    /**
     * MAM 账户产品盈亏数据图
     */
    fun loadAccountProductDailyChart() {
        // Account-level counterpart of loadProductDailyChart, producing label, revenueSharing and
        // tradeProfit lists of equal length.
        HttpManager.getInstance().socialApi
            .getMamAccountProductDailyChart()
            .applySchedulers()
            .map(SociaResultFunc())
            .subscribe(Consumer<Response<MamProductDaily>> {
                val listX: MutableList<String> = ArrayList()
                val listData1: MutableList<Double> = ArrayList()
                val listData2: MutableList<Double> = ArrayList()
                if (it.data.list?.isNotEmpty() == true) {
                    it.data.list.forEach { data ->
                        listX.add(DateTime(data.date * 1000).toString("MM/dd"))
                        listData1.add(data.revenueSharing)
                        listData2.add(data.tradeProfit)
                    }
                } else {
                    repeat(5) {
                        listX.add(getDateBefore(5 - it - 1))
                        listData1.add(0.00)
                        listData2.add(0.00)
                    }
                }
                mView?.getAccountProductDailyChartSuccess(listX, listData1, listData2)
            }, Consumer<Throwable> {
                it.printStackTrace()
                mView?.getAccountProductDailyChartFailure(
                    it.message ?: ResUtils.getString(R.string.followtraders_mam_get_chartdata_failure)
                )
            })
            .addTo(mCompositeDisposable)
    }

    /**
     * Each load method reports only to its own success and failure pair. In every success call,
     * all list arguments have the same length.
     */
    interface View : IView {

        fun getProductProfitChartSuccess(listX: List<String>, listData: List<Double>)
        fun getProductProfitChartFailure(message: String)

        fun getProductDailyChartSuccess(
            listX: List<String>,
            listData1: List<Double>,
            listData2: List<Double>
        )

        fun getProductDailyChartFailure(message: String)

        fun getAccountProductProfitChartSuccess(listX: List<String>, listData: List<Double>)
        fun getAccountProductProfitChartFailure(message: String)

        fun getAccountProductDailyChartSuccess(
            listX: List<String>,
            listData1: List<Double>,
            listData2: List<Double>
        )

        fun getAccountProductDailyChartFailure(message: String)
    }
}
