/*
 * Drives a trader's detail and settings screen by sending one request per method through the
 * injected UserNetService, or through the HttpManager service for accounts, and routing each
 * outcome to a callback on the attached View. Each method subscribes to its request, checks
 * isSuccess, and hands the data or the server message to the view. Transport errors usually show
 * the network_not_connect string, but several read-only calls only print the stack trace. mView is
 * read with safe calls throughout, so a result that arrives while no view is attached is dropped.
 * Each subscription is added to mCompositeDisposable.
 */
package com.solvator.componentuser.mvp.presenter

import com.blankj.utilcode.util.ActivityUtils
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.kotlin.bindToView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.request.BrokerListRequest
import com.solvator.basiclib.net.model.newmodel.request.SetGuaranteeRequest
import com.solvator.basiclib.net.model.newmodel.request.SetSubscribePriceRequest
import com.solvator.basiclib.net.model.newmodel.request.SettingTraderRequest
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.BrokerListModel
import com.solvator.basiclib.net.model.newmodel.response.GetAccountPromiseResponse
import com.solvator.basiclib.net.model.newmodel.response.GetBrokerInfoResponse
import com.solvator.basiclib.net.model.newmodel.response.SearchBrokerListResponse
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionCountsResponse
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionPriceBean
import com.solvator.basiclib.net.model.newmodel.response.TraderSettingBean
import com.solvator.basiclib.net.model.newmodel.response.UserAutoReplyModel
import com.solvator.componentuser.R
import com.solvator.componentuser.ui.activity.myaccount.AccountSettingActivity
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Needs no call order between its methods: each one starts an independent request, and the only
 * state it touches is mView and mCompositeDisposable from WPresenter.
 */
class TraderDetailPresenter @Inject constructor(private val netService: UserNetService) : WPresenter<TraderDetailPresenter.View>() {


    /**
     * Callbacks are split by outcome: most failures go to onlyShowDialogOfResponesFailed, but some
     * methods use dedicated failure callbacks such as autoReplyFail, setGuaranteeFailed or
     * settingParamsFailed, so a new request must pick the one its screen listens to.
     */
    interface View : IView {
        /**
         * 获取当前设置的跟单增强样式
         */
        fun getUserAutoReplies(userAutoReplyModel: UserAutoReplyModel?)

        /**
         * 此页面只需要显示对话框的失败dialog
         */
        fun onlyShowDialogOfResponesFailed(msg: String)
        /**
         * Receives null when loadAccounts finds no account whose accountIndex matches the
         * requested one.
         */
        fun getAccountListModel(model: AccountListModel?)

        /**
         * 获取当前用户订阅价格
         */
        fun getSubscriptionPrice(it: SubscriptionPriceBean?)

        fun getTraderIsAllowSubscribe(traderSettingBean: TraderSettingBean?)

        /**
         * Called with the content the presenter sent, not with anything read back from the server.
         */
        fun setAutoReplySuccess(content: String)

        /**
         * 获取某个钱包地址（可能为主账户或者子账户）的跟单信息
         */
        fun getCountByAccountSuccess(response: SubscriptionCountsResponse)

        /**
         * 修改交易策略回调
         */
        fun updateStrategySuccess(response: String)

        /**
         * Used by updateStrategy and setSubscriptionPrice for server-side rejections, while their
         * transport errors go to onlyShowDialogOfResponesFailed.
         */
        fun showSimpleDialog(msg: String)
        fun autoReplyFail(content: String)
        fun setPriceSuccess()
        fun disableAutoReplySuccess()

        fun setGuaranteeSuccess(guarantee: Int)
        fun setGuaranteeFailed(msg:String)

        fun settingParamsSuccess()
        /**
         * The type is the value the caller passed to settingParams, so the view can tell which
         * setting failed.
         */
        fun settingParamsFailed(type: Int, content: String)

        /**
         * Position and model come straight from the caller of addBrokerToTrader; the server
         * response is not used.
         */
        fun addBrokerToTraderSuccess(position: Int, model: BrokerListModel)

        fun deleteBrokerToTraderSuccess(position: Int)

        fun searchBrokerListSuccess(it: SearchBrokerListResponse)

        fun setTraderAccountPromiseSuccess(promise: String)

        fun getBrokerWhiteListSuccess(list: MutableList<BrokerListModel>)

        fun getTraderAccountPromiseSuccess(response: GetAccountPromiseResponse)

        /**
         * Receives the index argument of delBindAccount, which defaults to 0 when the caller omits
         * it.
         */
        fun delBindAccountSuccess(subscriptionCounts: Int)

        /**
         * 获取经纪商信息
         */
        fun getBrokerInfoByBrokerIdSuccess(model: GetBrokerInfoResponse?)
    }

    //为跟单者设置交易策略
    fun updateStrategy(index: Int, text: String) {
        // Success reports the text argument back rather than a server value, so the view shows
        // exactly what was submitted.
        val disposable: Disposable = netService
            .updateStrategy(index, text)
            .bindToView(mView)
            .applySchedulers()
            .subscribe({
                if (it.isSuccess) {
                    mView?.updateStrategySuccess(text)
                } else {
                    // A server rejection shows its message via showSimpleDialog; only the
                    // transport error path uses the network string.
                    mView?.showSimpleDialog(it.message)
                }
            }, { throwable ->
                throwable.printStackTrace()
                mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.network_not_connect))
            })
        disposable.addTo(mCompositeDisposable)
    }


    /**
     * 通过钱包地址（可能是主账户，也可能是子账户）获取当前的跟单数等信息
     */
    fun getCountByAccount(accountIndex: String) {
        // accountIndex is passed through unchanged as a string, so the caller decides whether it
        // refers to a main or a sub account.
        val disposable: Disposable = netService
            .getCountByAccount(accountIndex)
            .bindToView(mView)
            .applySchedulers()
            .subscribe({
                if (it.isSuccess) {
                    mView?.getCountByAccountSuccess(it.data)
                } else {
                    mView?.onlyShowDialogOfResponesFailed(it.message)
                }
            }, { throwable ->
                throwable.printStackTrace()
                mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.network_not_connect))
            })
        disposable.addTo(mCompositeDisposable)
    }


    /**
     * 获取用户配置的参数
     */
    fun getTraderIsAllowSubscribe(accountIndex: String) {
        // Unlike most calls here, this chain has no bindToView step, and its error handler only
        // prints the trace, so a transport failure leaves the view without any callback.
        val disposable: Disposable = netService
            .getTraderIsAllowSubscribe(accountIndex)
            .applySchedulers()
            .subscribe({
                if (it.isSuccess) {
                    mView?.getTraderIsAllowSubscribe(it.data)
                } else {
                    mView?.onlyShowDialogOfResponesFailed(it.message)
                }
            }, { throwable ->
                throwable.printStackTrace()
            })
        disposable.addTo(mCompositeDisposable)
    }
    /**
     * 设置跟单者的跟单价格
     */
    fun setSubscriptionPrice(price:Int,index: Int) {
        // The request is built with only the price; the account index travels as a separate
        // argument to setSubscriptionPrice.
        val request = SetSubscribePriceRequest()
        request.setPrice(price)
        val disposable: Disposable = netService
            .setSubscriptionPrice(request,index)
            .bindToView(mView)
            .applySchedulers()
            .subscribe({
                // On a transport error the network error dialog is shown; setPriceSuccess and
                // showSimpleDialog are both skipped.
                if (it.isSuccess) {
                    mView?.setPriceSuccess()
                } else {
                    mView?.showSimpleDialog(it.message)
                }
            }, { throwable ->
                throwable.printStackTrace()
                mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.network_not_connect))
            })
        disposable.addTo(mCompositeDisposable)
    }

    /**
     * 获取经纪商白名单
     */
    fun getBrokerWhiteList(accountIndex: String) {
        // Like getTraderIsAllowSubscribe, a transport error here is only logged and the view gets
        // no callback.
        val disposable: Disposable = netService
                .getBrokerWhiteList(accountIndex)
                .applySchedulers()
                .subscribe({
                    if (it.isSuccess) {
                        // toMutableList hands the view a new list, so the view can add or remove
                        // brokers without touching the response object.
                        mView?.getBrokerWhiteListSuccess(it.data.toMutableList())
                    } else {
                        mView?.onlyShowDialogOfResponesFailed(it.message)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        disposable.addTo(mCompositeDisposable)
    }

    /**
     * 获取账户信息
     */
    fun loadAccounts(accountIndex: Int) {
        // The call chain is null-safe: if getAccounts returns null, no subscription is made,
        // disposable stays null and addTo is skipped.
        val disposable: Disposable? = HttpManager
                .getInstance()
                .getHttpService()
            .getAccounts(true)
            ?.bindToView(mView)
            ?.applySchedulers()
            ?.map {
                // The map step performs the side effects itself and turns the response into a
                // Boolean for subscribe, so a server rejection surfaces later as false.
                if (it.isSuccess) {
                    // Picks the first account whose accountIndex equals the argument; for example,
                    // with accounts at indexes 0 and 3, a request for 3 returns that model and a
                    // request for 5 returns null.
                    val accountListModel: AccountListModel? = it.data.accounts
                        .firstOrNull { model -> model.accountIndex == accountIndex }
                    // Only a primary account refreshes the UserManager cache; a matching sub
                    // account is passed to the view without touching the cache.
                    if (accountListModel != null && accountListModel.isPrimary) {
                        //更新本地缓存中的主账户
                        UserManager.updateAccountInfo(accountListModel)
                    }
                    mView?.getAccountListModel(accountListModel)
                }
                // This Boolean is all that reaches subscribe, so the server's own failure message
                // is never shown for this call.
                it.isSuccess
            }?.subscribe({
                // A false value, meaning the server rejected the request, shows the generic
                // network_not_connect text, the same as a transport error.
                if (!it) {
                    mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.network_not_connect))
                }
            }, {
                it.printStackTrace()
                mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.network_not_connect))
            })
        disposable?.addTo(mCompositeDisposable)
    }
    // 获取某个交易订阅价格
    fun getSubscriptionPrice2(accountIndex: String) {
        // Named getSubscriptionPrice2 but delivers to the view's getSubscriptionPrice callback.
        val disposable: Disposable = netService
            .getSubscriptionPrice(accountIndex)
            .bindToView(mView)
            .applySchedulers()
            .subscribe({
                if (it.isSuccess) {
                    mView?.getSubscriptionPrice(it.data)
                } else {
                    mView?.onlyShowDialogOfResponesFailed(it.message)
                }
            }, { throwable ->
                throwable.printStackTrace()
                mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.network_not_connect))
            })
        disposable.addTo(mCompositeDisposable)
    }

    /**
     * 获取跟单增强的样式
     */
    fun getUserAutoReplies(mT4Account:String,brokerId:String) {
        // Both mT4Account and brokerId are sent as given; transport errors are only logged here.
        val disposable: Disposable = netService
            .getUserAutoReplies(mT4Account,brokerId)
            .applySchedulers()
            .subscribe({
                if (it.isSuccess) {
                    // A successful response with null data triggers no callback at all, so the
                    // view keeps its previous auto-reply state.
                    it.data?.let{ model ->
                        mView?.getUserAutoReplies(model)
                    }
                } else {
                    mView?.onlyShowDialogOfResponesFailed(it.message)
                }
            }, { throwable ->
                throwable.printStackTrace()
            })
        disposable.addTo(mCompositeDisposable)
    }

    /**
     * 关闭自动回复, 取消跟单增强
     */
    fun disableAutoReply(index: Int) {
        // The user id is read from UserManager at call time, so only index identifies the target
        // account; both failure paths go to autoReplyFail.
        val disposable: Disposable = netService.disableMt4AccountAutoReply(UserManager.getUserId(), index)
            .applySchedulers().subscribe({
                if (it.isSuccess) {
                    mView?.disableAutoReplySuccess()
                } else {
                    mView?.autoReplyFail(it.message)
                }
            }, {
                mView?.autoReplyFail(ResUtils.getString(R.string.network_not_connect))
                it.printStackTrace()
            })
        disposable.addTo(mCompositeDisposable)
    }

    /**
     * 设置自动回复, 跟单增强
     */
    fun setAutoReply(index: Int, content: String) {
        // On success the view gets the content argument back, which lets it display the new
        // auto-reply text without another fetch.
        val disposable: Disposable = netService.setMt4AccountAutoReply(UserManager.getUserId(), index, content)
            .applySchedulers().subscribe({
                if (it.isSuccess) {
                    mView?.setAutoReplySuccess(content)
                } else {
                    mView?.autoReplyFail(it.message)
                }
            }, {
                it.printStackTrace()
                mView?.autoReplyFail(ResUtils.getString(R.string.network_not_connect))
            })
        disposable.addTo(mCompositeDisposable)
    }

    /**
     * 设置用户的auto参数
     */
    fun settingParams(type:Int,request: SettingTraderRequest, accountIndex: String) {
        // type is never sent to the server; it is only carried into the failure callback, while
        // settingParamsSuccess receives no argument.
        val disposable: Disposable = netService
            .settingTraderParams(accountIndex, request)
            .bindToView(mView)
            .applySchedulers()
            .subscribe({
                if (it.isSuccess) {
                    mView?.settingParamsSuccess()
                } else {
                    mView?.settingParamsFailed(type,it.message)
                }
            }, { throwable ->
                throwable.printStackTrace()
                mView?.settingParamsFailed(type,ResUtils.getString(R.string.network_not_connect))
            })
        disposable.addTo(mCompositeDisposable)
    }


    /**
     * 查找券商
     */
    /**
     * 获取经纪商列表
     * @param page 页码
     * @param pageSize 每页数量
     */
    fun searchBrokerList(brokerName: String, page: Int = 1, pageSize: Int = 999) {
        // With the defaults, page 1 and pageSize 999, a single call returns at most 999 matches in
        // one page.
        val disposable: Disposable = netService
                .searchBrokerList(brokerName, page, pageSize)
                .applySchedulers()
                .subscribe({
                    if (it.isSuccess) {
                        mView?.searchBrokerListSuccess(it.data)
                    } else {
                        mView?.onlyShowDialogOfResponesFailed(it.message)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.network_not_connect))
                })
        disposable.addTo(mCompositeDisposable)
    }

    /**
     * 添加经纪商
     */
    fun addBrokerToTrader(accountIndex: String, request: BrokerListRequest, position: Int,model: BrokerListModel) {
        // Only accountIndex and request go to the server; position and model are held in the
        // closure and echoed to the view on success.
        val disposable: Disposable = netService
            .addBrokerToTrader(accountIndex, request)
            .bindToView(mView)
            .applySchedulers()
            .subscribe({
                if (it.isSuccess) {
                    mView?.addBrokerToTraderSuccess(position,model)
                } else {
                    mView?.onlyShowDialogOfResponesFailed(it.message)
                }
            }, { throwable ->
                throwable.printStackTrace()
                mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.network_not_connect))
            })
        disposable.addTo(mCompositeDisposable)
    }


    /**
     * 删除经纪商
     */
    fun deleteBrokerToTrader(accountIndex: String, request: BrokerListRequest, position: Int) {
        // position is not sent; it is returned on success so the view can remove that row.
        val disposable: Disposable = netService
                .deleteBrokerToTrader(accountIndex, request)
                .bindToView(mView)
                .applySchedulers()
                .subscribe({
                    if (it.isSuccess) {
                        mView?.deleteBrokerToTraderSuccess(position)
                    } else {
                        mView?.onlyShowDialogOfResponesFailed(it.message)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.network_not_connect))
                })
        disposable.addTo(mCompositeDisposable)
    }
    /**
     * 获取某个账号的资金保证信息
     */
    fun getTraderAccountPromise(userId: String, accountIndex: String) {
        // userId is taken from the caller here rather than from UserManager as in the auto-reply
        // methods; transport errors are only logged.
        val disposable: Disposable = netService
                .getAccountPromise(userId,accountIndex)
                .applySchedulers()
                .subscribe({
                    if (it.isSuccess) {
                        mView?.getTraderAccountPromiseSuccess(it.data)
                    } else {
                        mView?.onlyShowDialogOfResponesFailed(it.message)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        disposable.addTo(mCompositeDisposable)
    }

    fun setTraderAccountPromise(index: Int, promise: String) {
        // No bindToView step here; on success the view is told the promise string that was sent.
        val disposable: Disposable = netService.setTraderPromise(index,promise)
            .applySchedulers().subscribe({
                if (it.isSuccess) {
                    mView?.setTraderAccountPromiseSuccess(promise)
                } else {
                    mView?.onlyShowDialogOfResponesFailed(it.message)
                }
            }, {
                it.printStackTrace()
                mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.network_not_connect))
            })
        disposable.addTo(mCompositeDisposable)
    }


    /**
     * 设置注水金额
     */
    fun setGuarantee(guarantee: Int, noticeFollower: Boolean, index: Int) {
        // Both fields are set on a fresh SetGuaranteeRequest before sending, and index is passed
        // separately to setGuarantee.
        val request = SetGuaranteeRequest()
        request.setGuarantee(guarantee)
        request.setNoticeFollower(noticeFollower)
        val disposable: Disposable = netService
                .setGuarantee(request,index)
                .bindToView(mView)
                .applySchedulers()
                .subscribe({
                    // Success echoes the guarantee argument; a transport error uses the
                    // unknown_error string instead of network_not_connect, and both failures go to
                    // setGuaranteeFailed.
                    if (it.isSuccess) {
                        mView?.setGuaranteeSuccess(guarantee)
                    } else {
                        mView?.setGuaranteeFailed(it.message)
                    }
                }, { throwable ->
                    mView?.setGuaranteeFailed(ResUtils.getString(R.string.unknown_error))
                    throwable.printStackTrace()
                })
        disposable.addTo(mCompositeDisposable)
    }


    /**
     * 删除绑定，解绑平台账号
     */
    fun delBindAccount(index:Int = 0,accountIndex:String){
        val disposable = netService
            .delBindAccount(accountIndex)
            .bindToView(mView)
            .applySchedulers()
            .subscribe(
                {
                   if(it.isSuccess){
                       // AccountSettingActivity is finished before the view is notified, so the
                       // callback runs after that screen has been asked to close.
                       ActivityUtils.finishActivity(AccountSettingActivity::class.java)
                       // The value passed is the index argument, not anything from the response.
                       mView?.delBindAccountSuccess(index)
                   }else{
                       mView?.onlyShowDialogOfResponesFailed(it.message)
                   }
                },
                {
                    it.printStackTrace()
                    mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.network_not_connect))
                }
            )
        disposable.addTo(mCompositeDisposable)
    }

    /**
     * 获取经纪商信息
     */
    fun getBrokerInfoByBrokerId(brokerId:String){
        // The response data is passed as-is and may be null, matching the nullable parameter of
        // getBrokerInfoByBrokerIdSuccess.
        val disposable = netService
            .getBrokerInfoByBrokerId(brokerId)
            .bindToView(mView)
            .applySchedulers()
            .subscribe(
                {
                    if(it.isSuccess){
                        mView?.getBrokerInfoByBrokerIdSuccess(it.data)
                    }else{
                        mView?.onlyShowDialogOfResponesFailed(it.message)
                    }
                },
                {
                    it.printStackTrace()
                    mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.network_not_connect))
                }
            )
       disposable.addTo(mCompositeDisposable)
    }

}
