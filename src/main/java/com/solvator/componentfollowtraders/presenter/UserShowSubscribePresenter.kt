/*
 * Loads four chart data sets for the view's user and account over a window of days that defaults
 * to 180. The money, profit and quantity series come from getSubscribeChart with a type string,
 * and follower profit comes from getChartProfitFollower. Each method follows the same path: it
 * requests the data, throws on a nonzero code, converts the result in map, switches schedulers,
 * and passes the result to the matching view callback. On error, an empty model of the same kind
 * is delivered instead. Subscriptions go into mCompositeDisposable, but repeated calls do not
 * cancel earlier ones.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.componentfollowtraders.viewModel.usershow.FollowerSubscribeModel
import com.solvator.componentfollowtraders.viewModel.usershow.TraderSubscribeModel
import javax.inject.Inject

/**
 * 功能：我的跟单页面
 */
class UserShowSubscribePresenter @Inject constructor() : WPresenter<UserShowSubscribePresenter.View>() {

    /**
     * 跟单规模曲线图
     */
    fun loadChartMoney(days: Int = 180) {
        val socialApi = HttpManager.getInstance().socialApi
        // The same type string, "money", goes to the request and to fromResponse or createEmpty,
        // so the model always matches the series asked for. The ids fall back to -1 when the view
        // is detached.
        socialApi.getSubscribeChart(mView?.userId ?: -1,
                mView?.accountIndex ?: -1, "money", days)?.map { res ->
            if (res.code != 0) {
                throw RuntimeException("failed")
            }
            TraderSubscribeModel.fromResponse(res.data, "money")
        }?.applySchedulers()?.subscribe({
            mView?.getChartMoney(it)
        }, {
            it.printStackTrace()
            // An empty "money" model is still delivered on failure, so the view gets a callback
            // whether or not the request succeeded.
            mView?.getChartMoney(TraderSubscribeModel.createEmpty("money"))
        })?.addTo(mCompositeDisposable)
    }

    /**
     * 跟单盈亏趋势曲线图
     */
    fun loadChartProfit(days: Int = 180) {
        val socialApi = HttpManager.getInstance().socialApi
        // This matches loadChartMoney, with "profit" used for the request, the conversion and the
        // empty fallback.
        socialApi.getSubscribeChart(mView?.userId ?: -1,
                mView?.accountIndex ?: -1, "profit", days)?.map { res ->
            if (res.code != 0) {
                throw RuntimeException("failed")
            }
            TraderSubscribeModel.fromResponse(res.data, "profit")
        }?.applySchedulers()?.subscribe({
            mView?.getChartProfit(it)
        }, {
            it.printStackTrace()
            mView?.getChartProfit(TraderSubscribeModel.createEmpty("profit"))
        })?.addTo(mCompositeDisposable)
    }

    /**
     * 带单员绩效盈亏趋势曲线图
     */
    fun loadChartProfitFollower(days: Int = 180) {
        val socialApi = HttpManager.getInstance().socialApi
        // This endpoint takes no type string, and its result is converted with
        // FollowerSubscribeModel rather than TraderSubscribeModel.
        socialApi.getChartProfitFollower(mView?.userId ?: -1,
                mView?.accountIndex ?: -1, days)?.map { res ->
            if (res.code != 0) {
                throw RuntimeException("failed")
            }
            FollowerSubscribeModel.fromFollowerResponse(res.data)
        }?.applySchedulers()?.subscribe({
            mView?.getChartProfitFollower(it)
        }, {
            it.printStackTrace()
            // On failure, the follower chart receives createEmptyFollower, so its callback type
            // stays FollowerSubscribeModel.
            mView?.getChartProfitFollower(FollowerSubscribeModel.createEmptyFollower())
        })?.addTo(mCompositeDisposable)
    }

    /**
     * 跟单数量增长曲线图
     */
    fun loadChartSubCount(days: Int = 180) {
        val socialApi = HttpManager.getInstance().socialApi
        // The "quantity" series is requested, converted and used for the empty fallback with the
        // same string.
        socialApi.getSubscribeChart(mView?.userId ?: -1,
                mView?.accountIndex ?: -1, "quantity", days)?.map { res ->
            if (res.code != 0) {
                throw RuntimeException("failed")
            }
            TraderSubscribeModel.fromResponse(res.data, "quantity")
        }?.applySchedulers()?.subscribe({
            mView?.getChartSubCount(it)
        }, {
            it.printStackTrace()
            mView?.getChartSubCount(TraderSubscribeModel.createEmpty("quantity"))
        })?.addTo(mCompositeDisposable)
    }


    /**
     * The presenter reads userId and accountIndex from the view at request time and calls back one
     * method per chart type.
     */
    interface View : IView {
        fun getChartMoney(model: TraderSubscribeModel)

        fun getChartProfit(model: TraderSubscribeModel)

        fun getChartProfitFollower(model: FollowerSubscribeModel)

        fun getChartSubCount(model: TraderSubscribeModel)

        val userId: Int

        val accountIndex: Int

    }
}
