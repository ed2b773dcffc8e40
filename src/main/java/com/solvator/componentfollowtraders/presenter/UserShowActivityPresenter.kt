/*
 * Backs a user profile screen: it fetches the profile, the account list, the follow and subscribe
 * state and the translation flag, and it sends follow, block and visit requests, handing each
 * result to the View. Every request is switched through ioToMain or RxUtils.applySchedulers and
 * its subscription is added to mCompositeDisposable. The View holds the shared state: userId,
 * accountIndex and nickName are read to build requests and are written back by
 * loadUserIdByNickname and loadUserInfo. A nickname-based entry must resolve the id first, which
 * then triggers loadUserInfo and checkNeedTranslate, and a successful loadUserInfo with a positive
 * index goes on to load the subscribe button.
 */
package com.solvator.componentfollowtraders.presenter

import android.annotation.SuppressLint
import android.graphics.Typeface
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.event.AttentionUser
import com.solvator.basiclib.event.NotifyOpenNotificationEvent
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.kotlin.withLoading
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.qmui.showTimeWithDismissListener
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.FmException
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.UserVisitSetRequest
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.net.model.newmodel.viewmodel.AccountListViewModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.TranslateUtils
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.usershow.SubscribeButtonModel
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * Built through its Inject constructor; every subscription it starts goes into
 * mCompositeDisposable from WPresenter, so clearing that container stops all pending callbacks.
 */
class UserShowActivityPresenter @Inject constructor() : WPresenter<UserShowActivityPresenter.View>() {

    // the running closed-profit request, disposed before a new one starts
    var closedProfitDisposable: Disposable? = null

    /**
     * Screen contract; besides callbacks it exposes mutable userId, accountIndex and nickName,
     * which the presenter reads for requests and overwrites when a lookup or profile load resolves
     * them.
     */
    interface View : IView {
        fun getUserInfoSuccess(userInfo: UserViewModel)
        fun changeAccountSuccess(item: UserViewModel)
        fun changeAccountFailed(msg: String)
        fun accountError(error: Boolean)
        fun getAccountList(accountList: MutableList<AccountListViewModel>)
        fun getAttentionButton(isAttentionHe: Boolean, isAttentionMe: Boolean, isBlockedHe: Boolean)
        fun getSubscribePriceAndButton(model: SubscribeButtonModel)
        fun dismissAccountPop()
        fun switchToMainPage()
        fun attentionHim(isAttention: Boolean)
        fun isNeedTranslate(isNeed: Boolean)
        fun shieldUserRelationSuccess(flag: Int)
        fun shieldUserRelationFailed(message: String?)
        var userId: Int
        var accountIndex: Int
        var nickName: String
        val isTrader: Boolean
        fun setTabIndex(tabIndex: Int, needReload: Boolean)
        fun setType(isTrader: Boolean)
    }

    /**
     * Runs only when the View reports a trader; a missing View sends userId 0 and accountIndex 0.
     */
    private fun loadTraderPriceAndSubscribeButton() {
        if (mView?.isTrader == true) {
            val observable = HttpManager.getInstance().getSocialApi().subscribeButton(mView?.userId
                    ?: 0, mView?.accountIndex ?: 0)
                    .map { response ->
                        if (response.code == 0) {
                            SubscribeButtonModel.fromResponse(response.data)
                        } else {
                            // A non-zero code becomes an exception that the error consumer only
                            // prints, so the View keeps its old subscribe button.
                            throw RuntimeException("get account info failed")
                        }
                    }
                    .ioToMain()
            observable.subscribe(Consumer { model ->
                mView?.getSubscribePriceAndButton(model)
            }, Consumer { it.printStackTrace() }).addTo(mCompositeDisposable)
        }
    }

    //关注
    @SuppressLint("CheckResult")
    fun attentionHim2(userId: Int, isAttention: Boolean) {
        // The response data is cast to CommentSocial2Response, so any other payload type fails
        // into the error consumer; the follow state passed to the View and the events comes from
        // the isAttention argument, not from the response.
        HttpManager.getInstance().socialApi.addOrCancelAttention(userId)?.withLoading(mView)
                ?.map { (it.data as CommentSocial2Response).isResult }
                ?.compose(RxUtils.applySchedulers())
                ?.subscribe(Consumer {
                    // Posted on every successful response, for both follow and unfollow, before
                    // the View is updated.
                    EventBus.getDefault().post(NotifyOpenNotificationEvent(ResUtils.getString(R.string.notify_attention_success), "last_noti_time_attention"))
                    EventBus.getDefault().post(AttentionUser("$userId", isAttention))
                    mView?.attentionHim(isAttention)
                    if (isAttention) {
                        mView?.context?.createTipDialog(ResUtils.getString(R.string.attention_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS)?.showTime(1000)
                    } else {
                        mView?.context?.createTipDialog(ResUtils.getString(R.string.cancel_attention_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS)?.showTime(1000)
                    }
                }, Consumer {
                    it.printStackTrace()
                    if (isAttention) {
                        mView?.context?.createTipDialog(ResUtils.getString(R.string.attention_fail), QMUITipDialog.Builder.ICON_TYPE_FAIL)?.showTime(1000)
                    } else {
                        mView?.context?.createTipDialog(ResUtils.getString(R.string.cancel_attention_fail), QMUITipDialog.Builder.ICON_TYPE_FAIL)?.showTime(1000)
                    }
                })?.addTo(mCompositeDisposable)
    }

    /**
     * Reads the follow-him, follows-me and blocked flags for the viewed user.
     */
    fun loadAttentionButton() {
        HttpManager.getInstance().getSocialApi().attentionButton(mView?.userId
                ?: 0)
                .map { response ->
                    if (response.code == 0) {
                        Triple(response.data.isAttentionHe, response.data.isAttentionMe, response.data.isBlocked)
                    } else {
                        throw RuntimeException("get account info failed")
                    }
                }
                .ioToMain().subscribe(Consumer { triple ->
                    mView?.getAttentionButton(triple.first, triple.second, triple.third)
                }, Consumer {
                    it.printStackTrace()
                    // On any failure the View still gets a state, with all three flags false.
                    mView?.getAttentionButton(false, false, false)
                }).addTo(mCompositeDisposable)

    }

    fun loadClosedProfit(days: Int) {
        // Cancels the previous request so that quick switches, e.g. 7 days then 30 days, cannot
        // deliver an older result after a newer one.
        closedProfitDisposable?.dispose()
        closedProfitDisposable = HttpManager.getInstance().getSocialApi().getClosedProfit(mView?.userId
                ?: 0, days)
                .map { response ->
                    if (response.code == 0) {
                        val closedProfit = response.data
                        // Builds a grey 14sp label, a small gap, then the profit plus " USD" in
                        // bold dark text with a font loaded from the app assets each time this
                        // runs.
                        val builder = SpanUtils().append(ResUtils.getString(R.string.total_revenue))
                                .setFontSize(14, true)
                                .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                                .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x4))
                                .append(
                                        DoubleUtil.format2DecimalAndSetCommaEndSmall(closedProfit.profit, 12)
                                                .append(" USD")
                                )
                                .setTypeface(
                                        Typeface.createFromAsset(
                                                FollowMeApp.instance.applicationContext.assets,
                                                "fonts/dinot_medium_ttf.ttf"
                                        )
                                )
                                .setBold()
                                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                .create()
                        Pair(closedProfit.profit, builder)
                    } else {
                        throw RuntimeException("get account info failed")
                    }
                }
                .ioToMain()
                .subscribe(Consumer {
                }, Consumer { it.printStackTrace() })
        // Registering in the composite as well means the request is also cancelled when the
        // presenter's subscriptions are cleared.
        closedProfitDisposable?.addTo(mCompositeDisposable)
    }

    /**
     * Records a visit to the given user; the response is not inspected and failures are only
     * printed.
     */
    fun recordUserVisit(userId: Int) {
        val request = UserVisitSetRequest()
        request.userId = userId
        HttpManager.getInstance().socialApi.userVisitSet(request).compose(RxUtils.applySchedulers<Response<*>>())
                ?.subscribe(Consumer {
                }, Consumer {
                    it.printStackTrace()
                })?.addTo(mCompositeDisposable)
    }

    fun getAccountList() {
        HttpManager.getInstance().getSocialApi().getOtherAccount(mView?.userId ?: 0).map {
            // The mapper receives the current accountIndex (-1 when no View) and whether the
            // viewed profile belongs to the logged-in user.
            AccountListViewModel.fromResponse(it, mView?.accountIndex
                    ?: -1, mView?.userId == UserManager.getUserId())
        }.ioToMain().subscribe(Consumer {
            mView?.getAccountList(it.toMutableList())
        }, Consumer { it.printStackTrace() })?.addTo(mCompositeDisposable)
    }

    fun loadUserIdByNickname(nickname: String) {
        HttpManager.getInstance().getSocialApi().getUserIdByNickName(nickname).map {
            // Succeeds only with code 0 and a positive uid; a uid of 0 is treated like a failed
            // lookup.
            if (it.code == 0 && it.data.uid > 0) {
                it.data.uid
            } else {
                throw RuntimeException("get account info failed")
            }
        }.ioToMain().subscribe(Consumer {
            // The id must be stored before the next two calls, because both read userId from the
            // View.
            mView?.userId = it
            loadUserInfo(mView?.accountIndex ?: -1, false)
            checkNeedTranslate()
        }, Consumer {
            it.printStackTrace()
            // Without an id the screen cannot show anything, so after a 2000 ms error dialog the
            // activity finishes.
            mView?.showErrorDialog(ResUtils.getString(R.string.user_info_error), 2000L) {
                mView?.activityInstance?.finish()
            }
        }).addTo(mCompositeDisposable)
    }

    /**
     * index <= 0 means no account is chosen yet; isChangingAccount sends results to the
     * account-switch callbacks, and forceLoad makes a failure go to the main page instead of
     * closing the screen.
     */
    fun loadUserInfo(index: Int, isChangingAccount: Boolean? = false, forceLoad: Boolean? = false) {
        HttpManager.getInstance().getSocialApi().getUserInfo(mView?.userId ?: -1, index).map { response ->
            run {
                if (response.code == 0 && response.data != null) {
                    // With no chosen account the tab resets to 0 with a reload and the user's
                    // defaultIndex is adopted, -1 when the response lacks it.
                    if (index <= 0) {
                        mView?.setTabIndex(0, true)
                        mView?.accountIndex = response?.data?.user?.defaultIndex ?: -1
                    } else {
                        val userInfo = response.data
                        // A requested account that does not exist is an error while switching
                        // accounts (code -100), but on a normal load it falls back to the default
                        // account as above.
                        if (userInfo?.account == null) {
                            if (isChangingAccount == true) {
                                throw FmException(-100, ResUtils.getString(R.string.no_account))
                            } else {
                                mView?.setTabIndex(0, true)
                                mView?.accountIndex = response?.data?.user?.defaultIndex ?: -1
                            }
                        }
                    }
                    // The trader type comes from the loaded account's type when present, else from
                    // the user's default account type; 1 means trader.
                    if (response?.data?.account?.type != null) {
                        mView?.setType(response?.data?.account?.type == 1)
                    } else {
                        mView?.setType(response?.data?.user?.defaultAccountType == 1)
                    }
                    val nick = mView?.nickName
                    // A nickname already known to the View wins; the server nickname is used only
                    // when the View's is null or blank.
                    if (nick.isNullOrBlank()) {
                        mView?.nickName = response?.data?.user?.nickname ?: ""
                    }
                    UserViewModel.fromResponse(response.data)
                } else {
                    // A non-zero code or null data becomes an FmException carrying the server's
                    // code and message.
                    throw FmException(response.code, response.message)
                }
            }
        }.ioToMain().subscribe(Consumer { userInfo ->
            if (isChangingAccount == true) {
                mView?.changeAccountSuccess(userInfo)
            } else {
                mView?.getUserInfoSuccess(userInfo)
            }
            // Checks the original argument, not the updated accountIndex: loadUserInfo(-1) with a
            // defaultIndex of 2 sets accountIndex to 2 but does not load the subscribe button.
            if (index > 0) {
                loadTraderPriceAndSubscribeButton()
                onUserInfoLoaded()
            }
        }, Consumer {
            it.printStackTrace()
            // Only an FmException with a non-blank message keeps its text; anything else shows
            // load_fail, and non-FmException errors get code 0.
            val code: Int
            val msg: String
            if (it is FmException) {
                code = it.code
                msg = if (it.message.isNullOrBlank()) {
                    ResUtils.getString(R.string.load_fail)
                } else {
                    it.message!!
                }
            } else {
                code = 0
                msg = ResUtils.getString(R.string.load_fail)
            }
            when {
                // Checked in order: code -100, then an account switch, then forceLoad, else a fail
                // tip after which the activity finishes. For example a server code 500 with
                // isChangingAccount false and forceLoad true goes to the main page with a 1000 ms
                // tip.
                code == -100 -> {
                    mView?.changeAccountFailed(msg)
                }
                isChangingAccount == true -> {
                    mView?.changeAccountFailed(msg)
                }
                forceLoad == true -> {
                    mView?.switchToMainPage()
                    mView?.activityInstance?.createTipDialog(msg, QMUITipDialog.Builder.ICON_TYPE_FAIL)?.showTime(1000)
                }
                else -> {
                    mView?.activityInstance?.createTipDialog(msg, QMUITipDialog.Builder.ICON_TYPE_FAIL)?.showTimeWithDismissListener(1000) {
                        mView?.activityInstance?.finish()
                    }

                }
            }
        }).addTo(mCompositeDisposable)
    }

    /**
     * Asks whether the viewed user's content needs translating and passes the flag on; a failure
     * reports false.
     */
    fun checkNeedTranslate() {
        TranslateUtils.isNeedTranslate2(mView?.userId ?: 0)?.ioToMain()?.subscribe(Consumer {
            mView?.isNeedTranslate(it.flag)
        }, Consumer {
            mView?.isNeedTranslate(false)
            it.printStackTrace()
        })?.addTo(mCompositeDisposable)
    }

    /**
     * Sends the handle value for customerId; code 0 reports success with customerId, other codes
     * pass the server message, and request errors are only printed, so the View gets no callback
     * then.
     */
    fun shieldUserRelation2(customerId: Int, handle: Int) {
        HttpManager
                .getInstance()
                .socialApi
                .shieldUserRelation(customerId, handle)
                .compose(RxUtils.applySchedulers<Response<*>>())
                ?.subscribe(Consumer {
                    if (it.code == 0) {
                        mView?.shieldUserRelationSuccess(customerId)
                    } else {
                        mView?.shieldUserRelationFailed(it.message)
                    }
                }, Consumer {
                    it.printStackTrace()
                })?.addTo(mCompositeDisposable)
    }

    private fun onUserInfoLoaded() {
    }
}
