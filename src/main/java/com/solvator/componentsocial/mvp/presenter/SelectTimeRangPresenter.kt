/*
 * Asks the social API for an account's per-day closed-order counts within a time range and turns
 * each entry into an OrderBean with a formatted date and a count. It also adds the counts into a
 * total and gives the list, the total and the caller's isYear flag to the view in a single call.
 * On error the view gets an empty list and 0, so each request ends in exactly one view call.
 */
package com.solvator.componentsocial.mvp.presenter

import com.applikeysolutions.cosmocalendar.model.OrderBean
import com.solvator.basiclib.expand.kotlin.applyObservableSchedulers
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.SocialEveryDayOrderModel
import com.solvator.basiclib.utils.DateUtils
import com.solvator.basiclib.utils.parseToInt
import javax.inject.Inject

class SelectTimeRangPresenter @Inject constructor(private val socialApi: SocialApi) :
    WPresenter<SelectTimeRangPresenter.View>() {

    interface View : IView {
        fun reqOrderSuc(data: ArrayList<OrderBean>, totalOrder: Int, isYear: Boolean)
    }

    /**
     * 请求每日平仓订单数
     */
    fun loadDailyOrders(account: String, startTime: Long, endTime: Long, isYear: Boolean) {
        socialApi.getAccDailyDealClose(
            account,
            startTime,
            endTime
        ).applyObservableSchedulers().subscribe({

            var totalOrder = 0
            val data = ArrayList<OrderBean>()

            // A null data or list leaves data empty and totalOrder at 0.
            it.data?.list?.let { it1 ->
                for (bean: SocialEveryDayOrderModel.ListBean in it1) {
                    OrderBean().apply {
                        setDate(DateUtils.numberDateFormat(bean.time))
                        setCount(bean.value.parseToInt())
                        // The running total uses the same parsed value as the count. For example,
                        // values "3" and "5" give counts 3 and 5 and a total of 8.
                        totalOrder += bean.value.parseToInt()
                        data.add(this)
                    }
                }
            }

            mView?.reqOrderSuc(data, totalOrder, isYear)

        }, {
            it.printStackTrace()
            // isYear is passed back unchanged on both paths.
            mView?.reqOrderSuc(arrayListOf(), 0, isYear)
        }).addTo(mCompositeDisposable)
    }
}
