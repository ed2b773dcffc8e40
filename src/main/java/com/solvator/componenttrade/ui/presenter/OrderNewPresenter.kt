/*
 * Fetches the account summary for the current user and account index and turns its asset figures
 * into an OrderDataChange. The result goes both to the attached view and to the default EventBus.
 * The request runs through RxUtils.applySchedulers, and its subscription is added to
 * mCompositeDisposable, so it is released with the presenter's other disposables. Failures are
 * only printed and sent to the socket log with the account number.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.AccountSummaryResponse
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.RxUtils
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class OrderNewPresenter @Inject constructor() : WPresenter<OrderNewPresenter.View>() {

    interface View : IView {

        fun showOrderDataChange(orderDataChange: OrderDataChange?)

        fun setOpenProfit(openProfit: Double)
    }


    @SuppressLint("CheckResult")
    fun getOpenProfit() {
        HttpManager
                .getInstance()
                .tradeApi
                .getAccountInfo(UserManager.getUserId(), UserManager.getAccountIndex())
                .map { it: Response<AccountSummaryResponse> ->
                    if (it.code != 0) {
                        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "getAccountInfo失败code==" + it.code + "==" + it.message)
                    }
                    return@map it.data

                }
                .map { it: AccountSummaryResponse ->
                    val dataChange = OrderDataChange()
                    val asset = it.asset
                    // When the summary has no asset, an empty OrderDataChange is still emitted, so
                    // listeners get an update with no values and no time zone set.
                    if (asset != null) {
                        dataChange.setData(OrderDataChange.WitchData.canUseMargin, asset.marginFree)
                        dataChange.setData(OrderDataChange.WitchData.usedMargin, asset.margin)
                        dataChange.setData(OrderDataChange.WitchData.balance, asset.balance)
                        dataChange.setData(OrderDataChange.WitchData.totalProfit, asset.grossProfit)
                        dataChange.setData(OrderDataChange.WitchData.netValue, asset.equity)
                        dataChange.setData(OrderDataChange.WitchData.openProfit, asset.grossProfit)
                        dataChange.setData(OrderDataChange.WitchData.floatProfit, asset.profit)
                        dataChange.setVolume(asset.volume)
                        // The time zone is set only inside this branch, together with the asset
                        // values.
                        dataChange.setTimeZone(it.timezone)
                    }

                    return@map dataChange
                }
                .compose(RxUtils.applySchedulers())
                .subscribe({
                    // mView may be null when no view is attached, but the EventBus post below
                    // still happens, so other OrderDataChange subscribers receive the same object.
                    mView?.showOrderDataChange(it)
                    EventBus.getDefault().post(it)
                }, {
                    // On error the view is not told anything; the message goes only to the stack
                    // trace and the socket log.
                    it.printStackTrace()
                    FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "order-getAccountInfo失败code==" + it.message)
                })
                .addTo(mCompositeDisposable)
    }
}
