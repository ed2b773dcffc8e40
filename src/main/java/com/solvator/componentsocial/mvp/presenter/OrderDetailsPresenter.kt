/*
 * Loads data for an order-details screen and passes each result to the attached View: user info,
 * the history order list with the broker time zone, and trade history chart data for an account.
 * Each load is a separate Rx chain run through applySchedulers and added to mCompositeDisposable,
 * and it reports back through a success callback and a failure callback. Order loading reads the
 * user id, account index and role from the View. It fetches through HttpManager's trade API rather
 * than the injected SocialApi, and it tags each order's first child detail with those ids.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToCompositeDisposable
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.newmodel.response.SocialAccHistoryTradeModel
import com.solvator.basiclib.net.model.newmodel.response.UserInfo
import com.solvator.componentsocial.model.ViewModel.SocialOrderDetailModel
import com.solvator.componentsocial.model.ViewModel.SocialOrderModel
import com.solvator.componentsocial.widget.chart.ChartHelper
import javax.inject.Inject

class OrderDetailsPresenter @Inject constructor(private val api: SocialApi) :
        WPresenter<OrderDetailsPresenter.View>() {
    interface View : IView {
        fun getUserId(): Int
        fun getAccountIndex(): Int
        fun getType(): Int
        fun isTrader(): Boolean
        fun getUserInfoSuc(bean: UserInfo)
        fun getUserInfoFail()
        fun reqOrderDetailsSuc(mutableList: MutableList<SocialOrderModel>)
        fun reqOrderDataFailed()
        fun reqRecordChartDataSuc(data: SocialAccHistoryTradeModel)

        fun reqRecordChartDataFailer()

        //获取时区成功回调
        fun getTimeZoneSuccess(brokerTimeZone: Int)
    }


    /**
     * Success is reported only when the response carries a non-null user. A missing user and a
     * thrown error both end in getUserInfoFail.
     */
    fun loadUserInfo(userId: String, accountIndex: String) {
        val subscribe = api.getUserInfo(userId, accountIndex)
                .applySchedulers()
                .subscribe({
                    if (it?.data?.user != null) {
                        mView?.getUserInfoSuc(it.data.user)
                    } else {
                        mView?.getUserInfoFail()
                    }

                }, {
                    it.printStackTrace()
                    mView?.getUserInfoFail()
                })
        // Adding the subscription to mCompositeDisposable puts it in the same group as the others
        // held there. Once that group is disposed, no callback reaches mView.
        subscribe.addToCompositeDisposable(mCompositeDisposable)
    }



    fun loadOrderDetails(query: UserOrderRequest) {
        // ids are read once so every order gets the values the request was made with
        val userId = mView?.getUserId() ?: -1
        // With no View attached, both ids become -1 and the request is still sent with them.
        val accountIndex = mView?.getAccountIndex() ?: -1
        // Because of the ?. chain, nothing is subscribed if getHistoryOrder returns null.
        HttpManager.getInstance().tradeApi.getHistoryOrder(
                userId,
                accountIndex,
                query)

                ?.map {
                    // Any non-zero code becomes an exception so the error branch handles it. For
                    // example, code 1 ends in reqOrderDataFailed and a time zone of -100.
                    if (it.code != 0) {
                        throw RuntimeException("failed")
                    }
                    // If data is not an OrderPositionResponse, this cast throws and the error
                    // branch runs.
                    val positionResponse = it.data as OrderPositionResponse
                    // If no View is attached, the role falls back to UserManager.isInvestorUser().
                    val orderList = ChartHelper.buildOrderList(positionResponse, mView?.isTrader() ?: UserManager.isInvestorUser(), 0)
                    // Only the first child of each order gets the ids, and only when that child is
                    // a SocialOrderDetailModel. Orders whose child list is null or empty are left
                    // unchanged.
                    orderList.forEach { model ->
                        if (model.child != null && model.child!!.isNotEmpty()) {
                            (model.child!![0] as? SocialOrderDetailModel)?.userId = userId
                            (model.child!![0] as? SocialOrderDetailModel)?.accountIndex = accountIndex
                        }
                    }
                    // Pairing the list with brokerTimeZone lets one emission carry both values to
                    // the View.
                    return@map Pair(orderList, positionResponse.brokerTimeZone)
                }
                ?.applySchedulers()
                ?.subscribe({
                    // The order list is delivered before the time zone.
                    mView?.reqOrderDetailsSuc(it.first.toMutableList())
                    mView?.getTimeZoneSuccess(it.second)
                }, {
                    it.printStackTrace()
                    mView?.reqOrderDataFailed()
                    // On any failure the View still gets a time zone callback, with the value
                    // -100.
                    mView?.getTimeZoneSuccess(-100)
                })?.addToCompositeDisposable(mCompositeDisposable)
    }


    fun loadRecordChartData(account: String, startTime: Long, endTime: Long) {
        // This local val shadows the injected api. Below this line, api refers to the returned
        // request stream.
        val api = api.getAccHistoryTradeProfile(account, startTime, endTime)

        val subscribe = api.applySchedulers().subscribe({
            // A response with null data counts as a failure, the same as an error.
            if (it.data != null) {
                mView?.reqRecordChartDataSuc(it.data)
            } else {
                mView?.reqRecordChartDataFailer()
            }

        }, {
            it.printStackTrace()
            mView?.reqRecordChartDataFailer()
        })
        subscribe.addToCompositeDisposable(mCompositeDisposable)
    }

}
