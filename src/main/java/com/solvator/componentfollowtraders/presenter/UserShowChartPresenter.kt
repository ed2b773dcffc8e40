/*
 * Fetches a user's account statistics for several charts and hands each result to the View. Every
 * load method reads userId and accountIndex from the attached view, falling back to -1 when none
 * is attached, calls a socialApi endpoint, maps the response with the matching mapper object,
 * applies the shared schedulers and subscribes. Success passes the mapped model to one View
 * callback; any error, including a mapper's exception for a non-zero code, passes an empty or
 * default model to that same callback. Subscriptions join mCompositeDisposable, and the overview
 * and total-profit loads also keep their own handle to cancel an earlier request.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.newmodel.request.ProfitLotsRequest
import com.solvator.componentfollowtraders.viewModel.usershow.BalanceEquityModel
import com.solvator.componentfollowtraders.viewModel.usershow.MarketChartModel
import com.solvator.componentfollowtraders.viewModel.usershow.MarketListModel
import com.solvator.componentfollowtraders.viewModel.usershow.MonthChartModel
import com.solvator.componentfollowtraders.viewModel.usershow.PositionChartModel
import com.solvator.componentfollowtraders.viewModel.usershow.PositionTimeModel
import com.solvator.componentfollowtraders.viewModel.usershow.ProfitChartModel
import com.solvator.componentfollowtraders.viewModel.usershow.TradeLotsModel
import com.solvator.componentfollowtraders.viewModel.usershow.UserOverviewModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Description: 个人中心图表
 */
class UserShowChartPresenter @Inject constructor() : WPresenter<UserShowChartPresenter.View>() {

    /**
     * Handle of the latest overview request, kept so loadOverview can dispose a still-running
     * earlier one before starting another.
     */
    var overviewDisposable: Disposable? = null
    /**
     * Same role for loadProfitChart; it stays null until the first call.
     */
    var profitChartDisposable: Disposable? = null

    /**
     *  获取净值和出入金数据
     */
    fun loadBalanceEquityChart(day: Int = 180) {
        // With the default day of 180 and no view attached, the request goes out as user -1,
        // account -1, 180 days. If the API returns null, the safe calls skip the whole chain and
        // the view gets no callback.
        HttpManager.getInstance().socialApi
                .getBalanceEquityChart(mView?.userId ?: -1, mView?.accountIndex ?: -1, day)
                ?.map(BalanceEquityDataMapper)
                ?.applySchedulers()
                ?.subscribe({
                    mView?.getBalanceEquityChart(it)
                }, {
                    // Errors are logged and replaced by an empty model, so the view still receives
                    // a model after a failed request or a non-zero code.
                    it.printStackTrace()
                    mView?.getBalanceEquityChart(BalanceEquityModel.createEmpty())
                })?.addTo(mCompositeDisposable)
    }

    /**
     * 获取月胜率图表数据
     */
    fun loadMonthChart() {
        // Unlike the other chart loads, the third argument here is fixed at 1 rather than taken
        // from a parameter.
        HttpManager.getInstance().socialApi
                .getMonthChart(mView?.userId ?: -1, mView?.accountIndex ?: -1, 1)
                ?.map(MonthChartDataMapper)
                ?.applySchedulers()
                ?.subscribe({
                    mView?.getMonthChart(it)
                }, {
                    it.printStackTrace()
                    mView?.getMonthChart(MonthChartModel.createEmpty())
                })?.addTo(mCompositeDisposable)
    }

    /**
     * 获取概览数据
     */
    fun loadOverview() {
        // Disposing first means a slower earlier overview response can no longer reach the view
        // after the newer one.
        overviewDisposable?.dispose()
        overviewDisposable = HttpManager.getInstance().socialApi
                .getOverview(mView?.userId ?: -1, mView?.accountIndex ?: -1)
                ?.map(OverviewDataMapper)
                ?.applySchedulers()
                ?.subscribe({
                    mView?.getOverview(it)
                }, {
                    it.printStackTrace()
                    // The fallback here is createDefault, not an empty model as in the other
                    // loads.
                    mView?.getOverview(UserOverviewModel.createDefault())
                })
        // The subscription is stored in the field before being added, so both the field and the
        // composite track it.
        overviewDisposable?.addTo(mCompositeDisposable)
    }

    /**
     * 获取饼图数据
     */
    fun loadPieLots(days: Int = 180) {
        HttpManager.getInstance().socialApi
                .getPieLots(mView?.userId ?: -1, mView?.accountIndex ?: -1, days)
                ?.map(PieLotsDataMapper)
                ?.applySchedulers()
                ?.subscribe({
                    mView?.getPieLots(it)
                }, {
                    it.printStackTrace()
                    mView?.getPieLots(MarketChartModel.createEmptyChart())
                })?.addTo(mCompositeDisposable)
    }

    /**
     * 持仓时间
     */
    fun loadPositionTime(days: Int = 180) {
        HttpManager.getInstance().socialApi
                .getPositionTime(mView?.userId ?: -1, mView?.accountIndex ?: -1, days)
                ?.map(PositionTimeDataMapper)
                ?.applySchedulers()
                ?.subscribe({
                    mView?.getPositionTime(it)
                }, {
                    it.printStackTrace()
                    mView?.getPositionTime(PositionTimeModel.createEmpty())
                })?.addTo(mCompositeDisposable)
    }

    /**
     * 获取全部盈利曲线
     */
    fun loadProfitChart(pid: Int = -1) {
        // pid defaults to -1 and is passed through unchanged; any earlier profit request is
        // cancelled first, as in loadOverview.
        profitChartDisposable?.dispose()
        profitChartDisposable = HttpManager.getInstance().socialApi
                .getTotalProfitChart(mView?.userId ?: -1, mView?.accountIndex ?: -1, pid)
                ?.map(ProfitChartDataMapper)
                ?.applySchedulers()
                ?.subscribe({
                    mView?.getProfitChart(it)
                }, {
                    it.printStackTrace()
                    mView?.getProfitChart(ProfitChartModel.createEmpty())
                })
        profitChartDisposable?.addTo(mCompositeDisposable)
    }

    /**
     * 商品敞口
     */
    fun loadSymbolProfit(request: ProfitLotsRequest) {
        // time, sort and orderBy come from the request, and the last argument is fixed at 200.
        HttpManager.getInstance().socialApi
                .getSymbolProfit(mView?.userId ?: -1, mView?.accountIndex ?: -1,
                        request.time, request.sort, request.orderBy, 200)
                ?.map(SymbolProfitDataMapper)
                ?.applySchedulers()
                ?.subscribe({
                    // The same request object accompanies the result on both paths, so the view
                    // receives the query parameters together with the list.
                    mView?.getMarketList(it, request)
                }, {
                    it.printStackTrace()
                    mView?.getMarketList(MarketListModel.createEmptyList(), request)
                })?.addTo(mCompositeDisposable)
    }

    /**
     * 获取多空单盈利数据
     */
    fun loadTradeCloseOpenProfit(day: Int = 180) {
        HttpManager.getInstance().socialApi
                .getTradeCloseOpenProfit(mView?.userId ?: -1, mView?.accountIndex ?: -1, day)
                ?.map(TradeCloseOpenDataMapper)
                ?.applySchedulers()
                ?.subscribe({
                    mView?.getTradeCloseOpen(it)
                }, {
                    it.printStackTrace()
                    mView?.getTradeCloseOpen(PositionChartModel.createEmpty())
                })?.addTo(mCompositeDisposable)
    }

    /**
     * 获取历史成交统计数据
     */
    fun loadTradingLotsChart(days: Int = 180, symbolType: String = "") {
        // days and symbolType are forwarded to the API unchanged.
        HttpManager.getInstance().socialApi
                .getTradingLotsChart(mView?.userId ?: -1, mView?.accountIndex ?: -1, days, symbolType)
                ?.map(TradingLotsChartDataMapper)
                ?.applySchedulers()
                ?.subscribe({
                    mView?.getTradingLotsChart(it)
                }, {
                    it.printStackTrace()
                    mView?.getTradingLotsChart(TradeLotsModel.createEmpty())
                })?.addTo(mCompositeDisposable)
    }

    /**
     * 历史成交统计 商品列表
     */
    fun loadTradingLotsSymbols() {
        // TradingLotsSymbolsDataMapper never throws, so this error path is reached only when the
        // request itself fails; a non-zero code yields an empty list through the success callback
        // instead.
        HttpManager.getInstance().socialApi
                .getTradeSymbolsList(mView?.userId ?: -1, mView?.accountIndex ?: -1)
                ?.map(TradingLotsSymbolsDataMapper)
                ?.applySchedulers()
                ?.subscribe({
                    mView?.getTradingLotsSymbols(it)
                }, {
                    it.printStackTrace()
                    mView?.getTradingLotsSymbols(listOf())
                })?.addTo(mCompositeDisposable)
    }


    /**
     * Contract the presenter drives: userId and accountIndex are read afresh on every load call,
     * and each get method receives either the mapped result or the fallback value.
     */
    interface View : IView {
        val userId: Int
        val accountIndex: Int

        fun getTradingLotsSymbols(list: List<String>)
        fun getTradingLotsChart(model: TradeLotsModel)
        fun getTradeCloseOpen(model: PositionChartModel)
        fun getPositionTime(model: PositionTimeModel)
        fun getPieLots(model: MarketChartModel)
        fun getOverview(model: UserOverviewModel)
        fun getBalanceEquityChart(model: BalanceEquityModel)
        fun getMonthChart(model: MonthChartModel)
        fun getProfitChart(model: ProfitChartModel)
        fun getMarketList(model: MarketListModel, request: ProfitLotsRequest)
    }
}
