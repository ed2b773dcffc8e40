/*
 * Backs the account popup on the trade screen: it loads the account list, switches accounts and
 * loads daily profit figures for a chart. Each call reports success or failure to the View. A new
 * account switch disposes the previous one, and onDestroy disposes only that switch.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.impl.UserBusinessImpl
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.DailyProfitResponse
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componenttrade.model.viewmodel.DailyProfitModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import org.joda.time.DateTime

class TraderMainPopPresenter @Inject constructor() : WPresenter<TraderMainPopPresenter.View>() {

    private var changeAccountDisposable: Disposable? = null
    private var userBusiness: UserBusiness = UserBusinessImpl()
    private var tradeBusiness: TradeBusiness = TradeBusinessImpl()
    private val netService = UserNetService(HttpManager.getInstance().socialApi)

    interface View : IView {
        fun setAccountList(list: ArrayList<AccountListModel>)
        fun setAccountListFailed()
        fun  changeFailed()
        fun  changeSuccess(accountIndex:Int)
        fun showChangeAccount()
        fun onDailyProfitResult(dailyList: ArrayList<DailyProfitModel>)
        fun getDailyProfitFailed()
    }

    override fun start() {
    }

    override fun onDestroy() {
        changeAccountDisposable?.dispose()
    }

    /**
     * Each entry's date is read as seconds since the epoch and shown as month/day in the device's
     * time zone. For example, date "86400" becomes 86,400,000 ms, which gives "01/02" in UTC.
     */
    private fun toDailyProfitModels(models: List<DailyProfitResponse.MoneyListBean>): ArrayList<DailyProfitModel> {
        val result = ArrayList<DailyProfitModel>()
        for (response in models) {
            result.add(DailyProfitModel(response.money, DateTime(response.date.toLong() * 1000L).toString("MM/dd")))
        }
        return result
    }

    @SuppressLint("CheckResult")
    fun loadDailyProfit(userId: Int, accountIndex: Int) {
        tradeBusiness.getDailyProfit(mView?.activityInstance, userId, accountIndex).ioToMain().subscribe({
            // A null response or a null moneyList is treated as a failure, the same as an error.
            if (it != null && it.moneyList != null) {
                mView?.onDailyProfitResult(toDailyProfitModels(it.moneyList))
            } else {
                mView?.getDailyProfitFailed()
            }
        }, {
            mView?.getDailyProfitFailed()
            it.printStackTrace()
        })
    }

    @SuppressLint("CheckResult")
    fun getAccountList() {
        netService.getAccount().compose(RxUtils.applySchedulers())?.subscribe({
            // Copied into an ArrayList because the View requires that type.
            mView?.setAccountList(ArrayList(it))
        }, {
            it.printStackTrace()
            mView?.setAccountListFailed()
        })
    }

    @SuppressLint("CheckResult")
    fun changeAccount(accountIndex: Int) {
        if (changeAccountDisposable != null && !changeAccountDisposable!!.isDisposed) {
            changeAccountDisposable?.dispose()
        }
        // The view is told a switch has begun before the request starts, so it can show progress
        // whatever the outcome.
        mView?.showChangeAccount()
        val wObservable = userBusiness.switchAccounts(mView?.activityInstance, accountIndex)
        val wModel = wObservable.ioToMain()
        // Both a false result and an error end in changeFailed; only true reports the index that
        // was asked for.
        changeAccountDisposable = wModel?.subscribe(
                { result ->
                    if (result) {
                        mView?.changeSuccess( accountIndex)
                    } else {
                        mView?.changeFailed()
                    }
                },
                { e ->
                    e.printStackTrace()
                    mView?.changeFailed()
                }
        )
    }
}
