/*
 * Turns requests from a follow-trading and risk-control screen into UserNetService calls and sends
 * each result back through a View callback. Every public method follows the same path: it builds
 * the call (several use the "accountId_traderId" key from buildKey), optionally adds a loading
 * indicator, applies schedulers, subscribes with a result consumer and an error consumer, and adds
 * the Disposable to mCompositeDisposable from WPresenter. When a response's isSuccess flag is
 * true, its data reaches a success callback. When it is false, the server message goes to a
 * failure callback, and thrown errors get a localized fallback string instead. All callbacks go
 * through mView?., so they are skipped while no view is attached, and no method depends on another
 * being called first.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.withLoadingText
import com.solvator.basiclib.expand.kotlin.withLoading
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.request.FollowStatusSetRequest
import com.solvator.basiclib.net.model.newmodel.response.FollowStatusModel
import com.solvator.basiclib.net.model.newmodel.response.GetFollowResponse
import com.solvator.basiclib.net.model.newmodel.response.GetOverviewOfAccountResponse
import com.solvator.basiclib.net.model.newmodel.response.GetTraderSubscribeInfoResponse
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskControlSettingModel
import com.solvator.componentuser.R
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * UserNetService is supplied by constructor injection, and mView and mCompositeDisposable are
 * inherited from WPresenter.
 */
class SubscribeRiskControlPresenter @Inject constructor(private val mNetService: UserNetService) :
        WPresenter<SubscribeRiskControlPresenter.View>() {
    /**
     * Callbacks the presenter drives. Most methods route both server-side and thrown failures to
     * onlyShowDialogOfResponesFailed, but setRiskControlForTrader, getTraderFollowStatus and
     * updateFollowSet use their own failure callbacks for some or all cases.
     */
    interface View : IView {
        /**
         * 获取跟单关系状态成功
         */
        fun onGetFollowSuccess(getFollowResponse: GetFollowResponse)

        /**
         * 获取跟单信息成功
         */
        fun onGetTraderSubscribeInfoSuccess(isFirstLoadData: Boolean, response: GetTraderSubscribeInfoResponse)


        /**
         * isSuccess is the server flag mapped from the response, while status and isOpen are the
         * caller's own arguments passed back unchanged.
         */
        fun onSetTraderFollowStatusSuccess(isSuccess: Boolean, status: Int, isOpen: Boolean)

        fun onGetRiskControlForTraderSuccess(riskControlSettingModel: RiskControlSettingModel)

        /**
         * Receives either the server's message or the unknown_error string, depending on whether
         * the server replied with a failure flag or the call threw.
         */
        fun onlyShowDialogOfResponesFailed(msg: String)

        fun onGetRiskControlForAccountSuccess(accountRiskControlSettingModel: AccountRiskControlSettingModel)

        fun onGetTraderFollowStatusSuccess(model: FollowStatusModel)

        fun getOverviewOfAccountSuccess(response: GetOverviewOfAccountResponse)

        fun onSetRiskControlForTraderSuccess()
        /**
         * Gets the server message on a failure flag, or the network_not_connect string when the
         * call throws.
         */
        fun onSetRiskControlForTraderFailure(msg: String)

        /**
         * Called only when getTraderFollowStatus throws; a failure flag from the server goes to
         * onlyShowDialogOfResponesFailed instead.
         */
        fun getTraderFollowStatusFailed(msg: String)
        /**
         * The success variant receives the local save_success string, not text from the server.
         */
        fun updateFollowSetSuccess(message: String)
        fun updateFollowSetFailure(message: String)


    }

    /* key of the form "accountId_traderId" */
    private fun buildKey(accountId: Int, traderId: Int) = "${accountId}_${traderId}"

    /**
     * Saves follow settings while showing the send_follow_request loading text. Note that the
     * service takes traderId before accountId, and balanceMin before mode, which is the reverse of
     * this method's parameter order.
     */
    fun updateFollowSet(accountId: Int, traderId: Int, mode: Int, balanceMin: Double, totalMax: Int) {
        val disposable = mNetService.setFollowSetting(
                traderId,
                accountId, balanceMin, mode, totalMax)
                .withLoadingText(mView, R.string.send_follow_request)
                .applySchedulers()
                .subscribe(Consumer {
                    val isSuccess = it.isSuccess()
                    if (isSuccess) {
                        // A successful save reports a local string, so any server message on
                        // success is not shown.
                        mView?.updateFollowSetSuccess(ResUtils.getString(R.string.save_success))
                    } else {
                        // A failure flag goes to updateFollowSetFailure, but a thrown error at the
                        // next consumer goes to the shared dialog callback instead.
                        mView?.updateFollowSetFailure(it.message)
                    }
                }, Consumer {
                    mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.unknown_error))
                    it.printStackTrace()
                })
        // Registering the disposable lets the subscription be disposed together with the
        // presenter's other requests.
        disposable.addTo(mCompositeDisposable)
    }


    /**
     * 根据账户ID和交易员id和方式 获取跟单状态
     */
    fun getFollow(accountId: Int, traderId: Int, mode: Int) {
        // Looks the relation up by the composite key, so accountId 12 and traderId 7 send "12_7"
        // along with mode.
        val disposable = mNetService.getFollow(buildKey(accountId, traderId), mode)
                .applySchedulers()
                .subscribe({
                    if (it.isSuccess) {
                        mView?.onGetFollowSuccess(it.data)
                    } else {
                        mView?.onlyShowDialogOfResponesFailed(it.message)
                    }
                }, {
                    mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.unknown_error))
                    it.printStackTrace()
                })
        disposable.addTo(mCompositeDisposable)
    }

    /**
     * 根据账户ID获取跟随信息
     */
    fun getTraderSubscribeInfoByAccount(isFirstLoadData: Boolean, account: String, body: Map<String, Any>) {
        // The account string and the body map are forwarded as given; this presenter adds nothing
        // to the map.
        val disposable = mNetService.getFollowTraderInfo(account, body)
                .applySchedulers()
                .subscribe({
                    if (it.isSuccess) {
                        // Shares its success callback with getTraderSubscribeInfoByBody;
                        // isFirstLoadData is passed through untouched, since only the caller knows
                        // which load this is.
                        mView?.onGetTraderSubscribeInfoSuccess(isFirstLoadData, it.data)
                    } else {
                        mView?.onlyShowDialogOfResponesFailed(it.message)
                    }
                }, {
                    mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.unknown_error))
                    it.printStackTrace()
                })
        disposable.addTo(mCompositeDisposable)
    }

    /**
     * 获取跟单信息
     */
    fun getTraderSubscribeInfoByBody(isFirstLoadData: Boolean, body: Map<String, Any>) {
        // Same flow as getTraderSubscribeInfoByAccount, but the request is identified only by the
        // body map.
        val disposable = mNetService.getTraderSubscribeInfo(body)
                .applySchedulers()
                .subscribe({
                    if (it.isSuccess) {
                        mView?.onGetTraderSubscribeInfoSuccess(isFirstLoadData, it.data)
                    } else {
                        mView?.onlyShowDialogOfResponesFailed(it.message)
                    }

                }, {
                    mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.unknown_error))
                    it.printStackTrace()
                })
        disposable.addTo(mCompositeDisposable)
    }


    /* get risk control setting for spec trader*/
    fun getRiskControlForTrader(accountId: Int, traderId: Int, mode: Int) {
        // Unlike getFollow, this shows a loading indicator, and it queries with the same
        // accountId_traderId key and mode.
        val disposable = mNetService.getRiskControlForTrader(buildKey(accountId, traderId), mode)
                .withLoading(mView)
                .applySchedulers()
                .subscribe({
                    if (it.isSuccess) {
                        mView?.onGetRiskControlForTraderSuccess(it.data)
                    } else {
                        mView?.onlyShowDialogOfResponesFailed(it.message)
                    }
                }, {
                    mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.unknown_error))
                    it.printStackTrace()
                })
        disposable.addTo(mCompositeDisposable)
    }

    /* 设置 风控设置 */
    fun setRiskControlForTrader(
            accountId: Int,
            traderId: Int,
            mode: Int,
            reverseFollowFlag: String
    ) {
        // reverseFollowFlag is forwarded unchanged as a string. A thrown error reports
        // network_not_connect and prints no stack trace.
        val disposable = mNetService.setRiskControlForTraderFollowType(
                buildKey(accountId, traderId), mode, reverseFollowFlag
        )
                .withLoading(mView)
                .applySchedulers()
                .subscribe({
                    if (it.isSuccess) {
                        mView?.onSetRiskControlForTraderSuccess()
                    } else {
                        mView?.onSetRiskControlForTraderFailure(it.message)
                    }
                }, {
                    mView?.onSetRiskControlForTraderFailure(ResUtils.getString(R.string.network_not_connect))
                })
        disposable.addTo(mCompositeDisposable)
    }


    /**
     * 获取跟单交易员在本账户风控设置
     */
    fun getRiskControlForAccount (accountId: Int) {
        // The subscription is added to mCompositeDisposable by chaining rather than through a
        // local variable; the result is the same as in the methods above.
        mNetService.getRiskControlForAccount (accountId)
                .applySchedulers()
                .subscribe({
                    if (it.isSuccess) {
                        mView?.onGetRiskControlForAccountSuccess(it.data)
                    } else {
                        mView?.onlyShowDialogOfResponesFailed(it.message)
                    }
                }, {
                    mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.unknown_error))
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * 设置交易员开启/关闭跟单
     */
    fun setTraderFollowStatus (traderId: Int, accountId: Int, state: Int, isOpen: Boolean) {
        // The response is reduced to its isSuccess flag before the scheduler switch, so the rest
        // of the body is dropped.
        mNetService.setTraderFollowStatus(traderId, FollowStatusSetRequest(accountId = accountId, status = state))
                .withLoading(mView)
                .map{ it.isSuccess }
                .applySchedulers()
                .subscribe({
                    // A false flag still arrives here rather than at a failure callback. For
                    // example, state 1 with isOpen true and a rejected request gives
                    // onSetTraderFollowStatusSuccess(false, 1, true).
                    mView?.onSetTraderFollowStatusSuccess(it, state, isOpen)
                }, {
                    mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.unknown_error))
                    it.printStackTrace()
                }).addTo(mCompositeDisposable)
    }

    /**
     * 获取交易员跟单状态
     */
    fun getTraderFollowStatus (traderId: Int, accountId: Int) {
        // No loading indicator is shown. The view learns the outcome only through the callbacks
        // below.
        mNetService.getTraderFollowStatus(traderId, accountId)
                .applySchedulers()
                .subscribe({
                    if (it.isSuccess) {
                        mView?.onGetTraderFollowStatusSuccess(it.data)
                    } else {
                        mView?.onlyShowDialogOfResponesFailed(it.message)
                    }
                }, {
                    // Thrown errors get their own callback, with the network_not_connect text
                    // rather than unknown_error.
                    mView?.getTraderFollowStatusFailed(ResUtils.getString(R.string.network_not_connect))
                    it.printStackTrace()
                }).addTo(mCompositeDisposable)
    }

    /**
     * 获取账户概览
     */
    fun getOverviewOfAccount (userId: Int, accountId: Int) {
        // Both ids are sent as strings, so userId 5 and accountId 30 become "5" and "30".
        mNetService.getOverviewOfAccount(userId.toString(), accountId.toString())
                .applySchedulers()
                .subscribe({
                    if (it.isSuccess) {
                        mView?.getOverviewOfAccountSuccess(it.data)
                    } else {
                        mView?.onlyShowDialogOfResponesFailed(it.message)
                    }
                }, {
                    mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.unknown_error))
                    it.printStackTrace()
                }).addTo(mCompositeDisposable)
    }
}
