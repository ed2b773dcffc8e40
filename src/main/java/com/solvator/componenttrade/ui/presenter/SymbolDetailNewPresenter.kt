/*
 * Presenter for the symbol detail screen. It toggles topic follow state, loads demo K-line data,
 * and turns account info into an OrderDataChange that goes both to the view and to the EventBus.
 * It also looks up the topic id and loads topic statistics. getTopicId hands an id to the view
 * through setTopicId, and loadTopicInfo takes such an id. followTopic, getDemoKLineData and
 * getOpenProfit add their subscriptions to mCompositeDisposable, which onDestroy disposes.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint

import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.model.newmodel.response.CommonTopicModel
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componenttrade.model.viewmodel.SymbolInfoModel
import com.solvator.componenttrade.ui.contract.SymbolDetailNewContract

import org.greenrobot.eventbus.EventBus

import javax.inject.Inject

class SymbolDetailNewPresenter @Inject constructor() : WPresenter<SymbolDetailNewContract.View>(){

    private var tradeBusiness = TradeBusinessImpl()

    var symbolPair: Pair<String, Double>? = null

    /**
     * A null item yields a default SymbolInfoModel with no counts or follow flag set.
     */
    private fun buildSymbolInfo(item: CommonTopicModel?): SymbolInfoModel {
        return SymbolInfoModel().apply {
            item?.let {
                setFansCount(it.followedCount)
                setReadCount(it.readCount)
                setFollow(it.isFollowed)
            }
        }
    }

    /**
     * 更新关注状态
     */
    @SuppressLint("CheckResult")
    fun followTopic(theme: Int, agree: Int) {
        // attentionTheme receives agree first and theme second, the reverse of this method's
        // parameter order.
        HttpManager.getInstance().socialApi.attentionTheme(agree, theme)
                .ioToMain().subscribe( {
                    // The view always receives the requested agree value back; the flag is true
                    // only when the server reports it, and errors also report false.
                    if (it.data.flag) {
                        mView?.onFollowResult(agree, it.data.flag)
                    } else {
                        mView?.onFollowResult(agree, false)
                    }
                }, {
                    mView?.onFollowResult(agree, false)
                    it.printStackTrace()
                }).addTo(mCompositeDisposable)
    }

    @SuppressLint("CheckResult")
    fun getDemoKLineData(symbolName: String?, timeType: String?, byLimitRate: Boolean, mData: MutableList<SymnbolKLineModel>?, count: Int, lastTimeList: MutableList<SymnbolKLineModel>, callback: (List<SymnbolKLineModel>) -> Unit) {
        // The emitted list goes to the callback rather than the view, while errors go to the
        // view's getSymbolKLineFailure; a null Observable means no request and no callback.
        tradeBusiness.getDemoKLineData(symbolName, timeType, byLimitRate, mData, count, lastTimeList)?.subscribe({
            callback.invoke(it)
        }, {
            it.printStackTrace()
            mView?.getSymbolKLineFailure(it)
        })?.addTo(mCompositeDisposable)
    }

    fun getOpenProfit() {
        HttpManager.getInstance().tradeApi.getAccountInfo(UserManager.getUserId(), UserManager.getAccountIndex())
                .map { t ->
                    //code不为0时上报获取账户信息失败日志
                    if (t.code != 0) {
                        // A nonzero code only triggers a socket log tagged with the account
                        // number; the data still continues down the chain.
                        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "getAccountInfo失败code==" + t.code
                                + "==" + t.message)
                    }
                    t.data
                }.map {

                    OrderDataChange().apply {
                        // A null asset leaves the OrderDataChange empty, and the timezone is not
                        // set either because setTimeZone sits inside this block.
                        it.asset?.run {
                            setData(OrderDataChange.WitchData.canUseMargin, marginFree)
                            setData(OrderDataChange.WitchData.usedMargin, margin)
                            setData(OrderDataChange.WitchData.balance, balance)
                            setData(OrderDataChange.WitchData.totalProfit, grossProfit)
                            setData(OrderDataChange.WitchData.netValue, equity)
                            // grossProfit feeds both totalProfit and openProfit, while profit
                            // feeds floatProfit.
                            setData(OrderDataChange.WitchData.openProfit, grossProfit)
                            setData(OrderDataChange.WitchData.floatProfit, profit)
                            setVolume(volume)
                            setTimeZone(it.timezone)
                        }
                    }
                }.compose(RxUtils.applySchedulers()).subscribe({
                    mView?.showOrderDataChange(it)
                    // The same object is posted on the default EventBus so that other subscribers
                    // receive the refreshed account figures.
                    EventBus.getDefault().post(it)
                }, {
                    // On failure the view receives null instead of an OrderDataChange.
                    mView?.showOrderDataChange(null)
                    it.printStackTrace()
                }).addTo(mCompositeDisposable)


    }

    @SuppressLint("CheckResult")
    fun getTopicId(symbol: String) {
        tradeBusiness.getTopicId(mView?.getActivityInstance(), symbol)?.subscribe({
            // Only a successful response with data sets the topic id; failures are printed, and
            // the view is not told.
            if (it != null && it.isSuccess && it.data != null) mView?.setTopicId(it.data.topicId)
        }, {
            it.printStackTrace()
        })
    }

    @SuppressLint("CheckResult")
    fun loadTopicInfo(topicId: Int) {
        // -1 is treated as "no topic", so nothing is requested and setSymbolInfo is not called.
        if (topicId == -1) return
        tradeBusiness.getTopicInfo(mView?.getActivityInstance(), topicId)
                ?.map {
                    // Only the first item is used; a failed response or an empty list maps to a
                    // blank SymbolInfoModel, so the view still gets a model.
                    if (it.isSuccess && (it.data.items != null && !it.data.items.isEmpty())) {
                        return@map buildSymbolInfo(it.data.items[0])
                    }
                    return@map SymbolInfoModel()
                }
                ?.subscribe({
                    mView?.setSymbolInfo(it)
                }, {
                    mView?.setSymbolInfo(SymbolInfoModel())
                    it.printStackTrace()
                })

    }

    override fun onDestroy() {
        // The guard keeps dispose from running on an already disposed container.
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.dispose()
        }
    }

    override fun start() {
    }
}
