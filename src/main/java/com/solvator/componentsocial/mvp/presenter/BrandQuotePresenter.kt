/*
 * Loads three quote-detail datasets for one account, broker, user and symbol: quote quality,
 * average spread and accumulated swap. Each query calls SocialApi and converts the response to a
 * view model before the shared scheduler extension is applied. It then passes the result to the
 * matching View callback. An unsuccessful response, null data and a stream error all become that
 * view model's empty() value, so the view gets a view model rather than an error. Subscriptions
 * are added to the inherited mCompositeDisposable, and mView is read with a safe call.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.componentsocial.model.ViewModel.QuoteViewModel
import com.solvator.componentsocial.model.ViewModel.SpreadViewModel
import com.solvator.componentsocial.model.ViewModel.SwapViewModel
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * 品牌详情-报价
 */
class BrandQuotePresenter @Inject constructor(private val socialApi: SocialApi)
    : WPresenter<BrandQuotePresenter.View>() {

    /**
     * The call below passes Symbol before time to getQuotesQuality, which is the reverse of this
     * method's parameter order.
     */
    fun queryQuotesQuality(Account:String,brokerId:Int,userId:Long,time:Long,Symbol:String)
    {
        val disposable = socialApi.getQuotesQuality(Account,brokerId,userId,Symbol,time)
                .map { response ->
                        if (response.isSuccess && response.data!=null){
                            // The !! cannot throw here because data was checked for null in the
                            // same condition.
                            QuoteViewModel.convertToViewModel(response.data!!)
                        }else{
                            QuoteViewModel.empty()
                        }

                }.applySchedulers()
                .subscribe(Consumer {
                    mView?.onQuotesQualityResult(it)

                }, Consumer {
                    it.printStackTrace()
                    // The view gets the same empty value as for an unsuccessful response, so it
                    // cannot tell the two apart.
                    mView?.onQuotesQualityResult(QuoteViewModel.empty())

                })
        disposable.addTo(mCompositeDisposable)
    }

    fun querySymbolSpread(Account:String,brokerId:Int,userId: Long,Symbol:String,platform:Int,
                          startTime:Long,endTime:Int)
    {
        // startTime and endTime are forwarded unchanged; endTime is declared as Int, unlike the
        // Long startTime.
        val disposable = socialApi.getSymbolSpread(Account,brokerId,userId,Symbol,platform,startTime,endTime)
                .map { response ->
                        if (response.isSuccess && response.data!=null){
                            SpreadViewModel.convertToViewModel(response.data!!)
                        }else{
                            SpreadViewModel.empty()
                        }

                }.applySchedulers()
                .subscribe(Consumer {
                    mView?.onSpreadListResult(it)

                }, Consumer {
                    it.printStackTrace()
                    // This uses the same error fallback as the quote query, sending
                    // SpreadViewModel.empty() after printing the trace.
                    mView?.onSpreadListResult(SpreadViewModel.empty())

                })
        disposable.addTo(mCompositeDisposable)
    }

    fun querySymbolSwap(Account:String,brokerId:Int,userId: Long,time:Long,
                        Symbol:String)
    {
        // Arguments go out in this method's own declared order, with time before Symbol.
        val disposable = socialApi.getSymbolSwap(Account,brokerId,userId,time,Symbol)
                .map { response ->
                        if (response.isSuccess && response.data!=null){
                            SwapViewModel.convertToViewModel(response.data!!)
                        }else{
                            SwapViewModel.empty()
                        }

                }.applySchedulers()
                .subscribe(Consumer {
                    mView?.onSwapListResult(it)

                }, Consumer {
                    it.printStackTrace()
                    mView?.onSwapListResult(SwapViewModel.empty())

                })
        disposable.addTo(mCompositeDisposable)
    }

    /**
     * None of these callbacks carries an error message; failures arrive only as the type's empty()
     * value.
     */
    interface View : IView {
        /**
         * 报价质量
         */
        fun onQuotesQualityResult(quoteViewModel: QuoteViewModel)

        /**
         * 平均点差-数据
         */
        fun onSpreadListResult(spreadViewModel: SpreadViewModel)

        /**
         * 累计隔夜费-数据
         */
        fun onSwapListResult(swapViewModel: SwapViewModel)


    }

}
