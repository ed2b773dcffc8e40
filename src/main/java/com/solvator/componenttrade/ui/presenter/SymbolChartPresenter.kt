/*
 * Requests K-line data for a symbol and period from either the live source or the demo source,
 * through a TradeBusinessImpl created in init. Both loaders pass the resulting list to the
 * caller's callback rather than to the View. After printing the stack trace, they report errors to
 * the View's getSymbolKLineFailure. Each adds its subscription to mCompositeDisposable. No
 * scheduler is applied here, so the callback runs on whatever thread the returned stream emits on.
 */
package com.solvator.componenttrade.ui.presenter

import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.inter.TradeBusiness

import io.reactivex.functions.Consumer

import javax.inject.Inject

class SymbolChartPresenter @Inject constructor() : WPresenter<SymbolChartPresenter.View?>() {

    /**
     * Assigned in init rather than injected, so it is non-null once construction finishes.
     */
    private var tradeBusiness:TradeBusiness? = null

    init {
        tradeBusiness = TradeBusinessImpl()
    }



    /**
     * loadKLineData
     *
     * @param symbol  品种  xau/usd
     * @param period   周期
     * @param allData 是否更多数据？
     * @param cachedList 缓存的数据
     * @param limit 一次请求多少条
     */
    fun loadKLineData(
        symbol: String?, period: String?, allData: Boolean,
        cachedList: MutableList<SymnbolKLineModel>?, limit: Int, lastTimeList:MutableList<SymnbolKLineModel>,
        callback: (MutableList<out SymnbolKLineModel>) -> (Unit)
    ) {

        // The cache and last-time lists are passed to getKLineDataForTrading as given.
        val disposable = tradeBusiness?.getKLineDataForTrading(symbol, period, allData, cachedList, limit, lastTimeList)
            ?.subscribe(Consumer {
                callback(it)
            }, Consumer {
                it.printStackTrace()
                mView?.getSymbolKLineFailure(it)
            })
        disposable?.addTo(mCompositeDisposable)

    }

    /**
     * loadDemoKLineData
     *
     * @param symbol  品种  xau/usd
     * @param period   周期
     * @param allData 是否更多数据？
     * @param cachedList 缓存的数据
     * @param limit 一次请求多少条
     */
    fun loadDemoKLineData(
        symbol: String?, period: String?, allData: Boolean,
        cachedList: MutableList<SymnbolKLineModel>?, limit: Int, lastTimeList:MutableList<SymnbolKLineModel>,
        callback: (MutableList<out SymnbolKLineModel>) -> (Unit)
    ) {

        // Same flow as loadKLineData, but through getDemoKLineData.
        val disposable = tradeBusiness?.getDemoKLineData(symbol, period, allData, cachedList, limit, lastTimeList)
            ?.subscribe(Consumer {
                callback(it)
            }, Consumer {
                it.printStackTrace()
                mView?.getSymbolKLineFailure(it)
            })
        disposable?.addTo(mCompositeDisposable)

    }


    interface View : IView {

        fun getSymbolKLineSuccess(it: MutableList<out SymnbolKLineModel>)

        /**
         * Receives the stream error from either loader.
         */
        fun getSymbolKLineFailure(throwable: Throwable?)

        fun getKLineDatas(): MutableList<SymnbolKLineModel>?


    }


}
