/*
 * Drives a trader detail screen by turning network results into calls on the nested View
 * interface, which the screen implements and WPresenter exposes as mView. start() resolves the
 * user id and account index, then stores the certLayout and accountRole values, and only after
 * that runs loadUserInfo and refreshRelations. loadUserInfo picks a detail type for the view. The
 * premium path loads broker detail and members and sets type 4. A blocked account gets type 2.
 * Otherwise loadUserAccounts filters the account list and decides between type 1, which also loads
 * overview, rating and promise, and type 2. accountDescription2 is shared state read by
 * loadUserInfo and buildUserDetailInfo, so it must be set before either runs, and every
 * subscription is added to mCompositeDisposable.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.SparseArray

import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.event.AttentionUser
import com.solvator.basiclib.event.NotifyOpenNotificationEvent
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.bindView
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.kotlin.singleIoToMain
import com.solvator.basiclib.expand.qmui.dismissAfter
import com.solvator.basiclib.expand.qmui.showHUD
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.UserAccountsModel
import com.solvator.basiclib.net.model.newmodel.request.UserVisitSetRequest
import com.solvator.basiclib.net.model.newmodel.response.BrokerMemberResponse
import com.solvator.basiclib.net.model.newmodel.response.GetAccountPromiseResponse
import com.solvator.basiclib.net.model.newmodel.response.GetAccountRatingResponse
import com.solvator.basiclib.net.model.newmodel.response.GetOverviewOfAccountResponse
import com.solvator.basiclib.net.model.newmodel.response.SubscibePriceAndButtonResponse
import com.solvator.basiclib.net.model.newmodel.response.TagByUserResponse
import com.solvator.basiclib.net.model.newmodel.response.UnbindSnaplistDetailResponse
import com.solvator.basiclib.net.model.newmodel.response.UnbindSnaplistResponse
import com.solvator.basiclib.net.model.newmodel.response.UserInfo
import com.solvator.basiclib.net.model.newmodel.response.YinxinTokenModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.TranslateUtils
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.UserDetailInfo
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

import io.reactivex.Observable

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * Created through its injected constructor. The screen is reached only through mView, and each
 * request reads ids from the view when it is issued rather than caching them here.
 */
class TraderDetailPresenter @Inject constructor() : WPresenter<TraderDetailPresenter.View>() {


    /**
     * Every use goes through a safe call, so if injection has not filled this field, the account,
     * user, relation and chart requests are skipped without error.
     */
    @Inject
    @JvmField
    var tradeBusiness: TradeBusiness? = null



    /**
     * Used only by loadYunXinToken. The other social requests go through HttpManager's own
     * socialApi instead.
     */
    @Inject
    @JvmField
    var socialApi: SocialApi? = null

    // accountIndex
    private var accountIndex: Int = 0

    // 经纪商成员列表
    private var brokerMembers: List<BrokerMemberResponse>? = null
    /**
     * Filled from the broker detail's customerHotline on the premium path. It is separate from the
     * view's getUserName, which start() uses.
     */
    private var userName: String? = null

    /**
     * Holds certLayout from the account-index response, and on the premium path it is then
     * replaced by the broker's introduce text.
     */
    private var accountDescription: String? = null

    // 交易评级
    private var accountRating: GetAccountRatingResponse? = null

    // 交易承诺
    private var accountPromise: GetAccountPromiseResponse? = null













    /**
     * 交易承诺
     */
    private fun loadAccountPromise() {
        // Runs only from the loadUserAccounts callback, for a normal account that has a usable
        // account list. Ids are read from the view with toString on nullable values, so a detached
        // view would send the text "null".
        HttpManager.getInstance()
                .socialApi
                .getAccountPromise(mView?.getUserId().toString(), mView?.getAccountIndex().toString())
                .compose(RxUtils.applySchedulers<Response<GetAccountPromiseResponse>>())
                .subscribe({
                    // Cached so that getAccountPromise2 can return it after the view has been
                    // updated.
                    accountPromise = it.data
                    mView?.getAccountPromise(accountPromise)
                }, {
                    // On failure the view still gets a freshly constructed response, so it always
                    // receives exactly one getAccountPromise call per load.
                    it.printStackTrace()
                    // 异常情况下的处理
                    mView?.getAccountPromise(GetAccountPromiseResponse())
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * 交易评级
     */
    private fun loadAccountRating() {
        // Loaded alongside the overview and promise. On success the result is cached and its grade
        // score is rendered through showTradeRating.
        HttpManager.getInstance()
                .socialApi
                .getAccountRating(mView?.getUserId().toString(), mView?.getAccountIndex().toString())
                .compose(RxUtils.applySchedulers<Response<GetAccountRatingResponse>>())
                .subscribe({
                    accountRating = it.data
                    // showTradeRating turns the five ratio fields into one-decimal strings before
                    // handing them to the view.
                    showTradeRating(accountRating!!.gradeScore)
                }, {
                    // On failure, the rating cached earlier (from a previous load or from
                    // setAccountRating) is shown again. With no cache, the view is not updated.
                    it.printStackTrace()
                    // 异常情况下的处理
                    accountRating?.gradeScore?.let { gradeScore ->
                        showTradeRating(gradeScore)
                    }
                })
                .addTo(mCompositeDisposable)
    }



    /**
     * 获取账户数据概览
     */
    private fun loadOverviewOfAccount() {
        // The overview feeds two outputs: the raw data for the view, and the formatted detail row
        // built by updateTradeDetailView.
        HttpManager.getInstance()
                .socialApi.getOverviewOfAccount(mView?.getUserId().toString(), mView?.getAccountIndex().toString())
                .compose(RxUtils.applySchedulers<Response<GetOverviewOfAccountResponse>>())
                .subscribe({
                    mView?.getOverviewOfAccountSuccess(it.data)
                    // The view's current isTrader flag chooses the layout. loadUserAccounts may
                    // have changed that flag just before this request.
                    updateTradeDetailView(mView!!.isTrader(), it.data)
                }, {
                    it.printStackTrace()
                    // On failure a freshly constructed response is formatted instead, so the
                    // detail row is still filled. The view's getOverviewOfAccountSuccess is not
                    // called on this path.
                    updateTradeDetailView(mView!!.isTrader(), GetOverviewOfAccountResponse())
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * 获取用户详情
     */
    private fun loadUserInfo() {
        // Needs accountDescription2 and the view's user id and account index to be set first,
        // which getUserAccountIndex does before calling this. bindView ties the stream to the
        // view.
        tradeBusiness?.getUserInfo(mView?.getActivityInstance(),
                mView?.getUserId().toString(),
                mView?.getAccountIndex().toString())
                ?.bindView(mView)
                ?.subscribe({
                    // A null user info skips every step below, so no detail type is set for that
                    // load.
                    it?.let { userInfo ->
                        recordUserVisit(userInfo.userId)
                        // The view gets the raw user info before the derived UserDetailInfo and
                        // before the translate flag and tag icons, which arrive asynchronously.
                        mView?.getUserInfoSuccess(userInfo)
                        mView?.onGetUserDetailInfo(buildUserDetailInfo(userInfo))
                        updateTranslateFlag(userInfo) // 获得翻译flag
                        updateUserTags(userInfo) // 获得用户标签
                        // The premium check reads accountRole, stored by getUserAccountIndex. This
                        // branch never calls loadUserAccounts, so the account list, overview,
                        // rating and relation list are not loaded here.
                        if (UserManager.isPremiumType(getAccountDescription2())) {
                            // The broker members request is chained on the detail response through
                            // flatMap, because it needs the organizationID that the detail
                            // returns.
                            tradeBusiness?.getBrokerDetail(mView?.getActivityInstance(), mView?.getUserId()
                                    ?: throw  NullPointerException())
                                    ?.flatMap { response ->
                                        setAccountDescription(response.introduce)
                                        // customerHotline is stored through setUserName and the
                                        // broker introduce text through setAccountDescription, so
                                        // the getters return broker fields on this path.
                                        setUserName(response.customerHotline)
                                        // The broker id from the detail response is pushed to the
                                        // view before the members request starts.
                                        mView?.setBrokerId(response.brokerID)
                                        tradeBusiness?.getBrokerMembers(mView?.getActivityInstance(),
                                                response.organizationID)
                                    }
                                    ?.subscribe({
                                        brokerMembers = it
                                        // Detail type 4 is set whether or not the members arrive.
                                        // On failure brokerMembers keeps its previous value.
                                        mView?.setDetailType(4)
                                    }, {
                                        it.printStackTrace()
                                        mView?.setDetailType(4)
                                    })
                        } else {
                            // isBlocked combines the account role with the accountIndex field.
                            // That field changes only through setAccountIndex2 and starts at 0,
                            // unlike the view's account index.
                            if (AccountManager.isBlocked(getAccountDescription2(), getAccountIndex3())) {
                                mView?.setDetailType(2)
                            } else {
                                // The callback runs after loadUserAccounts has already updated the
                                // view's account index, broker and trader flags. It gets null when
                                // the request fails.
                                loadUserAccounts {
                                    // Type 1 needs at least one account, unless the only account
                                    // is an expired special-broker one. For example, a list with
                                    // one expired account of a special broker gives type 2, while
                                    // the same account unexpired gives type 1. A null or empty
                                    // list also gives type 2.
                                    if (!it.isNullOrEmpty() && !(it.size == 1 && UserManager.isSpecialBroker(it[0].brokerId) && it[0].isExpired)) {
                                        mView?.setDetailType(1)
                                        // The overview, rating and promise requests run in
                                        // parallel, and each one reports to the view separately.
                                        if (mView!!.getIsNormalAccount()) {
                                            // 获取账户数据概览。同时会获取交易详情
                                            loadOverviewOfAccount()
                                            loadAccountRating()
                                            loadAccountPromise()
                                        }
                                    } else {
                                        mView?.setDetailType(2)
                                    }
                                    // For a normal account, tags are rendered again and the follow
                                    // list is loaded for both type 1 and type 2. loadRelations
                                    // then goes on to the subscribe price request.
                                    if (mView!!.getIsNormalAccount()) {
                                        updateUserTags(userInfo)
                                        loadRelations()
                                    }
                                }
                                // Runs right after loadUserAccounts is started, so the strategy
                                // text reaches the view before the account list returns.
                                mView?.setTradingStrategies(userInfo.strategyDescription)
                            }
                        }
                    }
                }, {
                    // A failed user-info request is only logged. The view gets no detail type in
                    // that case.
                    it.printStackTrace()
                })
                ?.addTo(mCompositeDisposable)
    }



    /**
     * 用户操作记录
     */
    private fun recordUserVisit(id: Int) {
        // Records a visit to this user. The result is ignored and errors are only logged, so a
        // failure never affects the screen.
        val userVisitSetRequest = UserVisitSetRequest()
        userVisitSetRequest.userId = id
        HttpManager.getInstance()
                .socialApi
                .userVisitSet(userVisitSetRequest)
                .compose(RxUtils.applySchedulers())
                .subscribe({
                }, {
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }

    /////////////////////////////////////////用户详情 结束///////////////////////////////////////////

    /////////////////////////////////////////收益图 开始///////////////////////////////////////////

    /**
     * 获取跟单或被跟单图表数据
     *
     * @param isFollow  为 true 时获取交易员图表数据，否则获取跟单者图表数据
     * @param accountId 指定用户的 accountId
     * @param userId    指定用户ID
     * @param startTime 开始时间  毫秒
     */
    fun loadProfitChart(isFollow: Boolean, accountId: Int, userId: Int, startTime: Long) {
        // isFollow true draws the trader chart with bar entries. False draws the follower chart
        // with three line series.
        if (isFollow) {
            loadTraderProfitChart(accountId, userId, startTime)
        } else {
            loadFollowerProfitChart(accountId, userId, startTime)
        }
    }

    /**
     * Fetches the viewed user's accounts and filters and orders them. It may move the view to
     * another account, then hands the final list both to the view and to block. Throws
     * NullPointerException while the request is being built if the view is detached.
     */
    private fun loadUserAccounts(block: (List<UserAccountsModel>?) -> Unit) {
        tradeBusiness?.getAccountsOfUser(mView?.getActivityInstance(), mView?.getUserId()
                ?: throw NullPointerException())
                ?.subscribe({
                    // A null list returns without calling block, so the caller's callback never
                    // runs for that response.
                    if (it == null) {
                        return@subscribe
                    }
                    // Trader-type accounts are always kept. A non-trader account is kept only if
                    // it belongs to an expirable broker and is not expired. For example, an
                    // unexpired futures demo account stays, while an expired one is dropped.
                    var accountLists = ArrayList<UserAccountsModel>().apply {
                        it.forEach { model ->
                            // 非真实账户类型不允许切入（未过期的期货账号除外）
                            if ((!AccountManager.isExpirableBroker(model.brokerId) || model.isExpired)
                                    && UserManager.isNonTraderAccountType(model.accountType)) {
                                return@forEach
                            }
                            this.add(model)
                        }
                    }.toMutableList()

                    // 期货账号
                    var futuresAccount = accountLists.firstOrNull { model ->
                        AccountManager.isExpirableBroker(model.brokerId)
                    }

                    // 如果是期货 需要单独处理一下
                    futuresAccount?.also { modelResponse ->
                        accountLists.remove(modelResponse)
                        // 未过期的期货账号放到列表末尾
                        if (!modelResponse.isExpired) {
                            // Only the first expirable account is taken out. It is put back at the
                            // end only if it is still valid, so an expired one leaves the list.
                            accountLists.add(modelResponse)
                        } else {
                            // If the view is on the expired account and other accounts remain, the
                            // view moves to the first remaining account and its trader flag is
                            // updated.
                            if (mView!!.getIsNormalAccount() && mView?.getAccountIndex() == modelResponse.accountIndex
                                    && accountLists.isNotEmpty()) {
                                // 期货过期了需要切到非期货的账号上
                                mView?.setAccountIndex(accountLists[0].accountIndex)
                                mView?.setIsTrader(UserManager.isTrader(accountLists[0].userType))
                            }
                        }
                    }

                    // Looked up after the possible switch above, so the view's index reflects any
                    // move away from an expired account.
                    val currentAccount = accountLists.firstOrNull { modelResponse ->
                        mView?.getAccountIndex() == modelResponse.accountIndex
                    }
                    // When the index is not in the list, the view moves to the first account, but
                    // only for a normal account whose first entry is not from an expirable broker.
                    // Otherwise the view's index is left as it was.
                    if (currentAccount == null) {  //如果在账号列表找不到当前账号
                        // 第一个账号不是期货账号时，切换到第一个账号
                        if (mView!!.getIsNormalAccount()
                                && accountLists.isNotEmpty() && !AccountManager.isExpirableBroker(accountLists[0].brokerId)) {
                            // Index, broker, type and trader flag are all copied from the same
                            // first account, so the view stays consistent.
                            mView?.setAccountIndex(accountLists[0].accountIndex)
                            mView?.setBrokerId(accountLists[0].brokerId)
                            mView?.setAccountType(accountLists[0].accountType)
                            mView?.setIsTrader(UserManager.isTrader(accountLists[0].userType))
                        }
                    } else {
                        if (mView!!.getIsNormalAccount()) {
                            // The four-argument setBrokerId gets the broker name and user type as
                            // well. It is followed by the single-value setters for trader flag,
                            // broker id and account type.
                            mView?.setBrokerId(currentAccount.brokerId,
                                    currentAccount.brokerName,
                                    currentAccount.accountIndex,
                                    currentAccount.userType)
                            mView?.setIsTrader(UserManager.isTrader(currentAccount.userType))
                            mView?.setBrokerId(currentAccount.brokerId)
                            mView?.setAccountType(currentAccount.accountType)
                        }
                    }

                    // The view gets the filtered and reordered list before block runs. Inside
                    // block, the detail type and follow-up loads depend on that list.
                    mView?.updateAccounts(accountLists)
                    block(accountLists)
                }, {
                    it.printStackTrace()
                    // On error block receives null, which loadUserInfo turns into detail type 2.
                    block(null)
                })
                ?.addTo(mCompositeDisposable)


    }

    /**
     * 初始化跟单人收益折线图  此时为跟单者数据
     */
    private fun loadFollowerProfitChart(accountId: Int, userId: Int, startTime: Long) {
        // Returns early while no view is attached, because the request below needs the view's
        // activity.
        if (mView == null) {
            return
        }
        tradeBusiness?.apply {
            // These collections are built here and passed to the view unchanged. They match
            // setProfitChartFollower's total, self money and follow money series.
            val yieldMapList: ArrayList<Entry> = arrayListOf()
            val moneyMapList: ArrayList<Entry> = arrayListOf()
            val profitMapList: ArrayList<Entry> = arrayListOf()
            val dayList: ArrayList<String> = arrayListOf()

            // The SparseArray parameters line up with the view's real-value arguments for each
            // series.
            val totalUnitList = SparseArray<Double>()
            val moneyUnitList = SparseArray<Double>()
            val revenueUnitList = SparseArray<Double>()

            // The view's setProfitChartFollower is called on success and on error alike, each time
            // with the collections created above.
            getDayAccountMoneyAndEquityList(mView!!.getActivityInstance(), accountId, userId, startTime)
                    .subscribe({
                        mView?.setProfitChartFollower(yieldMapList, moneyMapList, profitMapList, dayList, totalUnitList, moneyUnitList, revenueUnitList)
                    }, {
                        it.printStackTrace()
                        mView?.setProfitChartFollower(yieldMapList, moneyMapList, profitMapList, dayList, totalUnitList, moneyUnitList, revenueUnitList)
                    })
                    .addTo(mCompositeDisposable)
        }
    }

    /**
     * 初始化交易员收益图表
     *
     * @param accountId 指定用户的 accountId
     * @param userId    指定用户ID
     * @param startTime 开始时间  毫秒
     */
    private fun loadTraderProfitChart(accountId: Int, userId: Int, startTime: Long) {
        // Returns early while no view is attached, like the follower chart.
        if (mView == null) {
            return
        }
        tradeBusiness?.apply {
            val yieldMapList: ArrayList<Entry> = arrayListOf()
            // Unlike the follower chart, the money series here uses BarEntry, matching
            // setProfitChartTrader's current-day parameter.
            val moneyMapList: ArrayList<BarEntry> = arrayListOf()
            val dayList: ArrayList<String> = arrayListOf()


            val totalUnitList = SparseArray<Double>()
            val moneyUnitList = SparseArray<Double>()

            // The same request as the follower chart. Both outcomes call setProfitChartTrader with
            // the collections created above.
            getDayAccountMoneyAndEquityList(mView!!.getActivityInstance(), accountId, userId, startTime)
                    .subscribe({
                        mView?.setProfitChartTrader(yieldMapList, moneyMapList, dayList, totalUnitList, moneyUnitList)
                    }, {
                        it.printStackTrace()
                        mView?.setProfitChartTrader(yieldMapList, moneyMapList, dayList, totalUnitList, moneyUnitList)
                    })
                    .addTo(mCompositeDisposable)
        }
    }

    /**
     * accountRole from the account-index response, defaulting to 0. It is read by isPremiumType
     * and isBlocked in loadUserInfo, and by buildUserDetailInfo, where roles 1, 5 and 6 hide the
     * gender.
     */
    private var accountDescription2: Int = 0

    /////////////////////////////////////////收益图 结束///////////////////////////////////////////
    override fun start() {
        // Also re-run by refresh(). A null user name from the view is sent as an empty string.
        val userName = mView!!.getUserName()
        getUserAccountIndex(userName ?: "", mView!!.getUserId().toString())
    }

    /**
     * 交易评级
     */
    private fun showTradeRating(bean: GetAccountRatingResponse.GradeScoreBean) {
        // The grade score goes through unchanged. The five ratios are each truncated toward zero
        // to one decimal by formatRatio, for example 12.39 becomes "12.3".
        mView?.setTradeRating(
                bean.gradeScore,
                formatRatio(bean.lowerPartialStdDev),
                formatRatio(bean.maxDrawdown),
                formatRatio(bean.fundSize),
                formatRatio(bean.nonluckyProfitRoi),
                formatRatio(bean.timeWeightedRoi)
        )
    }

    /**
     * 数值保留1位
     */
    fun formatRatio(double: Double) : String {
        // 数字千分位显示
        return DoubleUtil.formatPattern("#,##0.0").format(BigDecimal(double.toString()).setScale(1, BigDecimal.ROUND_DOWN).toDouble())
    }
    /*********************************************获取详情************************************************/

    fun updateTradeDetailView(trader: Boolean, accountResponse: GetOverviewOfAccountResponse) {

        // Takes a fraction and multiplies it by 100 before formatting, then appends "%". For
        // example, roi 0.1234 is formatted from 12.34.
        fun formatPercent(percent: Double): String {
            return DoubleUtil.format2Decimal(percent * 100) + "%"
        }

        fun formatMoney(money: Double): String {
            return DoubleUtil.format2Decimal(money)
        }

        // The trader layout passes six label and value pairs: return rate, subscriber revenue,
        // retracement, weeks, total subscribed money and subscription count. A retracement of
        // exactly 0.0 shows "N/A", and any other value is shown by its absolute size.
        if (trader) {
            mView?.apply {
                // For return rate, the color sign comes from the rounded percentage. For example,
                // roi -0.00001 formats as -0.00, which parses to a value that is not below zero,
                // so it takes the non-negative color.
                setTradeDetailInfo(trader,
                        ResUtils.getString(R.string.syl),
                        buildColoredValue(formatPercent(accountResponse.roi), DoubleUtil.format2Decimal(accountResponse.roi * 100)
                                .toDouble()),
                        ResUtils.getString(R.string.followtraders_subscriber_revenue),
                        buildColoredValue(formatMoney(accountResponse.followProfitMoney), accountResponse.followProfitMoney),
                        ResUtils.getString(R.string.recent_thirteen_retracement_rate),
                        if (accountResponse.maxRetracementRate == 0.0) "N/A" else formatPercent(Math.abs(accountResponse.maxRetracementRate)),
                        ResUtils.getString(R.string.trade_weeks_long),
                        accountResponse.weeks.toInt().toString(),
                        ResUtils.getString(R.string.spgsze),
                        formatMoney(accountResponse.followTotalMoney),
                        ResUtils.getString(R.string.subscription_count),
                        accountResponse.subscriptionCount.toInt().toString())
            }
        } else {
            // Total profit is own money plus follow money, for example 120.5 + -20.5 = 100.0,
            // which is colored as non-negative.
            val money = accountResponse.selfMoney + accountResponse.followMoney
            mView?.apply {
                // Uses the view's isTrader() rather than the trader argument. The last pair is two
                // empty strings, so both layouts pass twelve values to the vararg.
                setTradeDetailInfo(isTrader(),
                        ResUtils.getString(R.string.zsy),
                        buildColoredValue(formatMoney(money), money),
                        ResUtils.getString(R.string.syl),
                        buildColoredValue(formatPercent(accountResponse.roi), DoubleUtil.format2Decimal(accountResponse.roi * 100)
                                .toDouble()),
                        ResUtils.getString(R.string.recent_thirteen_retracement_rate),
                        if (accountResponse.maxRetracementRate == 0.0) "N/A" else formatPercent(Math.abs(accountResponse.maxRetracementRate)),
                        ResUtils.getString(R.string.self_money),
                        buildColoredValue(formatMoney(accountResponse.selfMoney), accountResponse.selfMoney),
                        ResUtils.getString(R.string.gssy),
                        buildColoredValue(formatMoney(accountResponse.followMoney), accountResponse.followMoney),
                        "",
                        "")

            }
        }
    }

    /**
     * Reports whether this user's content needs translation. A failed lookup reports false, so the
     * view always gets a value.
     */
    private fun updateTranslateFlag(info: UserInfo) {
        TranslateUtils.isNeedTranslate(info.userId)
                ?.ioToMain()
                ?.subscribe({ flagResponse ->
                    mView?.isNeedTranslate(flagResponse.flag)
                }, {
                    mView?.isNeedTranslate(false)
                    it.printStackTrace()
                })?.addTo(mCompositeDisposable)
    }

    /**
     * 加载用户标签图标
     */
    private fun updateUserTags(info: UserInfo) {
        // With no tags the view's tag icons are left untouched, including any from an earlier
        // load.
        if (info.tagList.isNullOrEmpty()) {
            return
        }
        // Turns the tag list into one CharSequence of inline images, made off the main thread and
        // delivered through singleIoToMain.
        val disposable = Observable.just(info.tagList)
                .flatMap { tags ->
                    Observable.fromIterable(tags)
                            .map { tag: TagByUserResponse ->
                                try {
                                    // A tag with no picture URL but a non-zero local resource uses
                                    // that drawable, so no network load is needed.
                                    if (TextUtils.isEmpty(tag.picture) && tag.pictureRes != 0) {
                                        return@map ResUtils.getDrawable(tag.pictureRes)
                                    }
                                    if (isActivityDestroyed(mView?.getActivityInstance())) {
                                        return@map null
                                    }
                                    // Glide's submit().get() blocks the current thread until the
                                    // image is ready or loading fails, and a failure is caught
                                    // here.
                                    Glide.with(mView?.getActivityInstance()!!)
                                            .asDrawable()
                                            .load(tag.picture)
                                            .submit()
                                            .get()
                                } catch (e: Exception) {
                                    null
                                }
                            }
                }
                .toList()
                .map { drawables ->
                    val spanUtils = SpanUtils()
                    // Images are appended in tag-list order. Each inner stream is synchronous, so
                    // flatMap keeps that order.
                    drawables.forEach { drawable ->
                        drawable?.let { spanUtils.appendImage(it) }
                    }
                    spanUtils.create()
                }
                .singleIoToMain()
                .subscribe({
                    mView?.setVUserTagsIcons(it)
                }, {
                    it.printStackTrace()
                })
        // The chain returns a Disposable directly, so it is added to the composite by hand instead
        // of through addTo.
        mCompositeDisposable.add(disposable)
    }

    /**
     * Non-negative values, including 0.0, get the first color. Negative values get the second.
     */
    private fun buildColoredValue(value: String, valueNumber: Double): CharSequence {
        val stringBuilder = SpanUtils()
                .append(value)
                .setForegroundColor(if (valueNumber >= 0) {
                    ResUtils.getColor(R.color.color_00b876)
                } else {
                    ResUtils.getColor(R.color.color_484954)
                })
                .create()

        return stringBuilder
    }

    /**
     * 设置详情参数参数
     */
    private fun buildUserDetailInfo(info: UserInfo): UserDetailInfo {

        // Formats epoch milliseconds as year-month-day in the device's default locale and time
        // zone.
        fun formatCreateTime(time: Long): String {
            return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))
        }

        // Arguments are positional: nickname, introduction (with a fallback text), role, tags,
        // location, creation date, gender and birthday.
        return UserDetailInfo(
                info.nickName ?: "",
                info.introduction ?: ResUtils.getString(R.string.followtraders_user_empty_introduce),
                info.accountRole,
                if (info.tagList.isNullOrEmpty()) {
                    // A fresh empty list stands in for a null or empty tag list. Otherwise the
                    // list is cast to ArrayList, which requires the model to hold that concrete
                    // type.
                    arrayListOf<TagByUserResponse>()
                } else {
                    info.tagList as ArrayList<TagByUserResponse>
                },
                "${info.countryValue} ${info.provinceValue} ${info.cityValue}",
                formatCreateTime(info.createTime.toLong()),
                when (accountDescription2) {
                    // Roles 1, 5 and 6 get an empty gender. All other roles show gender 0 as man,
                    // 1 as woman, and anything else as unknown.
                    1, 5, 6 -> ""
                    else -> {
                        when (info.gender) {
                            0 -> ResUtils.getString(R.string.man)
                            1 -> ResUtils.getString(R.string.woman)
                            else -> ResUtils.getString(R.string.sex_unknown)
                        }
                    }
                },
                info.birthday?.toLongOrNull()?.let { UserManager.formatBirthday(it) } ?: ""
        )
    }

    /**
     * Returns early with no view. Otherwise it posts the Glide load to the UI thread, where Glide
     * targets must be started.
     */
    private fun loadMemberIcons(countDownLatch: CountDownLatch, bitmapList: ArrayList<Bitmap>, url: String) {
        if (mView == null) {
            return
        }
        // Throws NullPointerException if the view exists but has no activity.
        val activity = mView?.getActivityInstance() ?: throw NullPointerException()
        activity.runOnUiThread(loadMemberIconsTask(activity, countDownLatch, bitmapList, url))
    }

    /**
     * Whatever the outcome, the latch is counted down exactly once per URL. A caller that creates
     * the latch with one count per URL can await all loads, and then bitmapList holds only the
     * successful ones.
     */
    private fun loadMemberIconsTask(activity: Activity, countDownLatch: CountDownLatch, bitmapList: ArrayList<Bitmap>, url: String) = Runnable {
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .into(object : SimpleTarget<Bitmap>() {
                    // The bitmap is added before countDown, so a thread that has finished awaiting
                    // sees it in the list.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        bitmapList.add(resource)
                        countDownLatch.countDown()
                    }

                    // A failed load still counts down, so one bad URL cannot leave a waiter
                    // blocked.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        countDownLatch.countDown()
                    }
                })
    }

    /**
     * True for a null, finishing or destroyed activity. isDestroyed exists only from API 17, hence
     * the version check.
     */
    fun isActivityDestroyed(activity: Activity?): Boolean {
        return (activity == null) || (activity.isFinishing) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed)
    }
    /**
     * 关注用户,关注后弹出通知至操作页面
     */
    fun toggleAttention(userId: Int, isAttention: Boolean) {
        // The same attentionUser call is made for follow and unfollow. isAttention only chooses
        // the event payload and the success message.
        MicroBlogBusinessImpl().attentionUser(mView?.getActivityInstance(), userId, object : ResponseCallback<Boolean>() {
            override fun onSuccess(t: Boolean?) {
                // Two events go out on the default EventBus: a prompt to open notifications, keyed
                // by its own string, and the new attention state for other screens.
                EventBus.getDefault().post(NotifyOpenNotificationEvent(ResUtils.getString(R.string.notify_attention_success), "last_noti_time_attention"))
                EventBus.getDefault().post(AttentionUser(userId.toString(), isAttention))
                if (isAttention) {
                    mView?.getContext()?.run {
                        // The HUD is dismissed after 1000 ms. Nothing is shown when the view or
                        // its context is gone.
                        showHUD(this, ResUtils.getString(R.string.attention_success), 2)?.dismissAfter(1000L)
                    }
                } else {
                    mView?.getContext()?.run {
                        showHUD(this, ResUtils.getString(R.string.cancel_attention_success), 2)?.dismissAfter(1000L)
                    }
                }
            }

            // A failed toggle is only logged. No event is posted, so the button state is not
            // changed here.
            override fun onFail(e: Throwable) {
                e.printStackTrace()
            }
        })
    }


    /**
     * Implemented by the trader detail screen. The presenter reads the user id, account index,
     * account kind and trader flag from it, and pushes every result back through it.
     */
    interface View : IView {

        fun getUserId(): Int

        fun setUserId(userId: Int)

        /**
         * A value of 0 or less is treated as unset by getUserAccountIndex, which then fills it
         * from the server.
         */
        fun getAccountIndex(): Int
        fun getUserName(): String?

        fun setAccountIndex(accountIndex: Int)

        /**
         * Gates the account switching in loadUserAccounts and the overview, rating, promise and
         * relation loads in loadUserInfo.
         */
        fun getIsNormalAccount(): Boolean

        fun setIsTrader(isTrader: Boolean)

        fun initTraderDetail()

        /**
         * Chooses the detail row layout and decides whether loadSubscribePriceAndButton runs at
         * all.
         */
        fun isTrader(): Boolean

        fun getUserInfoSuccess(userInfo: UserInfo)

        fun isNeedTranslate(result: Boolean)

        fun setVUserTagsIcons(content: CharSequence)

        fun setIsNormalAccount(normal: Boolean)

        fun getBrokerId(): Int

        fun setAccountType(accountType: Int)

        fun getAccountType(): Int

        fun setBrokerId(brokerId: Int)

        /**
         * Called only for a normal account whose current account is found in the list, carrying
         * the broker name and user type along with the ids.
         */
        fun setBrokerId(brokerId: Int, brokerName: String?, accountIndex: Int, userType: Int)

        fun updateAccounts(dataList: List<UserAccountsModel>)

        fun onGetUserDetailInfo(userDetailViewModel: UserDetailInfo)

        fun getAccountPromise(accountPromise: GetAccountPromiseResponse?)

        fun setIsFollow(isFollow: Boolean)

        /**
         * 设置交易详情内容
         */
        fun setTradeDetailInfo(isTrader: Boolean, vararg charSequence: CharSequence)

        /**
         * The values set here are 1 for an account with trading data, 2 for blocked or no usable
         * account, and 4 for the premium broker path.
         */
        fun setDetailType(detailType: Int)

        fun setTradingStrategies(tradingStrategies: String?)

        /**
         * rank is the raw grade score. The other five are already-formatted one-decimal strings.
         */
        fun setTradeRating(rank: Double, lowerPartialStdDev: String, maxDrawdown: String, fundSize: String, nonluckyProfitRoi: String, timeWeightedRoi: String)

        fun getOverviewOfAccountSuccess(data: GetOverviewOfAccountResponse)

        fun getUnbindSnapListSuccess(it: UnbindSnaplistResponse)

        fun getUnbindSnapListFailed(message: String)

        fun getUnbindSnapListDetailSuccess(it: UnbindSnaplistDetailResponse)

        fun getUnbindSnapListDetailFailed(message: String)

        fun getBoundListSuccess(it: UnbindSnaplistResponse)

        fun getBoundListFailed(message: String)

        fun getSubscribePriceAndButton(it: SubscibePriceAndButtonResponse)

        fun setAttentionButtonState(relation: AttentionButton.Relation)

        // 获取云信token成功回调
        fun loadYunXinTokenSuccess(data: YinxinTokenModel?)

        /**
         * The presenter passes its line series, date labels and real-value SparseArrays in this
         * parameter order.
         */
        fun setProfitChartFollower(
                totalList: ArrayList<Entry>,
                totalSelfMoney: ArrayList<Entry>,
                totalFollowMoney: ArrayList<Entry>,
                dateList: ArrayList<String>,
                totalListReal: SparseArray<Double>,
                totalSelfMoneyReal: SparseArray<Double>,
                totalFollowMoneyReal: SparseArray<Double>
        )

        /**
         * The trader chart uses bar entries for the current-day series, and it has one series and
         * one SparseArray fewer than the follower chart.
         */
        fun setProfitChartTrader(
                totalList: ArrayList<Entry>,
                currentDayList: ArrayList<BarEntry>,
                dateList: ArrayList<String>,
                totalListReal: SparseArray<Double>,
                currentDayReal: SparseArray<Double>
        )
    }


    /**
     * 获取用户的accountIndex
     */
    private fun getUserAccountIndex(userName: String, userId: String) {
        // The first step of every load. It resolves the user id and account index for the given
        // name and id, and stores role data before user info and relations load.
        tradeBusiness?.getAccountIndex(mView?.getActivityInstance(), userName, userId)
                ?.subscribe({ response ->
                    if (response == null || !response.isSuccess || response.data == null) {
                        // A null or unsuccessful response, or one with no data, shows an error
                        // dialog for 2000 ms and then finishes the activity. The server message is
                        // used when it is present.
                        mView?.run {
                            if (!TextUtils.isEmpty(response.message)) {
                                showErrorDialog(response.message, 2000L) {
                                    mView?.getActivityInstance()?.finish()
                                }
                            } else {
                                showErrorDialog(ResUtils.getString(R.string.user_info_error), 2000L) {
                                    mView?.getActivityInstance()?.finish()
                                }
                            }
                        }
                        // Stops here so that no user info or relation request runs for an
                        // unresolved user.
                        return@subscribe
                    }
                    // The server's user id replaces the view's, so later requests use the resolved
                    // id.
                    mView?.setUserId(response.data.userId)
                    // A positive account index already on the view, for example from navigation,
                    // is kept. Only 0, a negative value or a missing view takes the server's
                    // index.
                    if ((mView?.getAccountIndex() ?: 0) <= 0) {
                        mView?.setAccountIndex(response.data.accountIndex)
                    }
                    // Both values must be stored before loadUserInfo, because it reads
                    // accountDescription2 right away.
                    setAccountDescription(response.data.certLayout)
                    setAccountDescription2(response.data.accountRole)
                    // User info and the relation to the current user load in parallel once the id
                    // is known.
                    loadUserInfo()
                    refreshRelations()
                }, {
                    // A failed request finishes the screen after a 2000 ms error dialog, like an
                    // unsuccessful response.
                    it.printStackTrace()
                    mView?.run {
                        showErrorDialog(ResUtils.getString(R.string.user_info_error), 2000L) {
                            mView?.getActivityInstance()?.finish()
                        }
                    }
                })?.addTo(mCompositeDisposable)

    }

    /**
     * 获取云信token
     */
    fun loadYunXinToken(userId: Int) {
        // On success the view gets the token data, which may be null. Errors are only logged and
        // the view gets no call.
        socialApi?.getYinxinToken(userId)
                ?.ioToMain()
                ?.subscribe({
                    mView?.loadYunXinTokenSuccess(it.data)
                }, {
                    it.printStackTrace()
                })?.addTo(mCompositeDisposable)
    }

    /**
     * 获取与该用户的关注关系
     */
    fun refreshRelations() {
        // Compares the logged-in user with the viewed user. Throws NullPointerException while the
        // request is being built if the view is detached.
        tradeBusiness?.getRelationOfUser(mView?.getActivityInstance(),
                UserManager.getUserId(),
                mView?.getUserId() ?: throw NullPointerException())
                ?.subscribe({
                    // Both directions of attention are combined into the single state that the
                    // attention button shows.
                    val relation = AttentionButton.wrapRelation(it.isAttentionHe, it.isAttentionMe)
                    mView?.setAttentionButtonState(relation)
                },
                        {
                            it.printStackTrace()
                        })?.addTo(mCompositeDisposable)
    }

    /**
     * 获取关注用户列表
     */
    fun loadRelations() {
        // Reads the logged-in user's follow list to find out whether they follow this exact
        // account of the viewed user.
        tradeBusiness?.getRelations(mView?.getActivityInstance())
                ?.subscribe({
                    it?.follows?.forEach {
                        // Entries are matched as "userId_accountIndex", for example "123_2" for
                        // user 123 on account 2, so following another account of the same user
                        // does not count.
                        if (it == "${mView?.getUserId() ?: throw NullPointerException()}_${mView?.getAccountIndex()
                                ?: throw NullPointerException()}") {
                            mView?.setIsFollow(true)
                            loadSubscribePriceAndButton()
                            // return@subscribe leaves the whole lambda. So a match sets true and
                            // starts the price request once, skipping the false branch below.
                            return@subscribe
                        }
                    }
                    // Reached when there is no match or the list is null. Either way the view is
                    // told it does not follow.
                    mView?.setIsFollow(false)
                    loadSubscribePriceAndButton()
                }
                        , {
                    // On error the follow flag is set to false and prices still load, so the
                    // button is always refreshed.
                    it.printStackTrace()
                    mView?.setIsFollow(false)
                    loadSubscribePriceAndButton()
                })?.addTo(mCompositeDisposable)
    }

    /**
     * 跟随价格和跟随按钮显示
     */
    fun loadSubscribePriceAndButton() {
        // Runs only for traders, since non-traders have no subscribe price or button.
        if (mView == null || !mView!!.isTrader()) {
            return
        }
        // Passes the viewed user's id and account index, plus the logged-in user's own account
        // index from UserManager.
        tradeBusiness?.getSubscribePriceAndButton(mView?.getActivityInstance(),
                mView?.getUserId() ?: throw NullPointerException(),
                mView?.getAccountIndex() ?: throw NullPointerException(),
                UserManager.getAccountIndex(),
                false)
                ?.subscribe({
                    mView?.getSubscribePriceAndButton(it)
                }
                        , {
                    it.printStackTrace()
                })?.addTo(mCompositeDisposable)
    }

    /**
     * 刷新，查询用户详情
     */
    fun refresh() {
        // Repeats the full chain from the account-index lookup, so every section of the screen
        // reloads.
        start()
    }
    /**
     * Returns certLayout, or the broker introduce text after the premium path has run.
     */
    fun getAccountDescription(): String? {
        return accountDescription
    }

    fun setAccountDescription(accountDescription: String?) {
        this.accountDescription = accountDescription
    }

    /**
     * Returns the stored account role, 0 until getUserAccountIndex succeeds.
     */
    fun getAccountDescription2(): Int {
        return accountDescription2
    }

    fun setAccountDescription2(accountDescription: Int) {
        this.accountDescription2 = accountDescription
    }

    // 获取基础券商列表
    fun getBrokerMembers(): List<BrokerMemberResponse>? {
        // Null until the premium path has loaded the broker members.
        return brokerMembers
    }

    fun setBrokerMembers(brokerMembers: List<BrokerMemberResponse>?) {
        this.brokerMembers = brokerMembers
    }

    fun getUserName(): String? {
        return userName
    }

    fun setUserName(userName: String?) {
        this.userName = userName
    }

    fun setAccountRating(accountRating: GetAccountRatingResponse?) {
        this.accountRating = accountRating
    }

    fun getAccountRating(): GetAccountRatingResponse? {
        return accountRating
    }

    fun setAccountPromise(accountPromise: GetAccountPromiseResponse?) {
        this.accountPromise = accountPromise
    }

    fun getAccountPromise2(): GetAccountPromiseResponse? {
        return accountPromise
    }

    /**
     * Returns the field that isBlocked reads, which is separate from the view's getAccountIndex.
     */
    fun getAccountIndex3(): Int {
        return accountIndex
    }

    /**
     * The only writer of the accountIndex field used by the blocked check.
     */
    fun setAccountIndex2(accountIndex: Int) {
        this.accountIndex = accountIndex
    }

    /**
     * A response marked unsuccessful goes to the failure callback with its message. A network
     * error is only logged and the view gets no call.
     */
    fun fetchUnbindSnapList(mt4ServerId: Int) {
        HttpManager.getInstance()
                .socialApi
                .getUnbindSnapList(mt4ServerId)
                .compose(RxUtils.applySchedulers<Response<UnbindSnaplistResponse>>())
                .subscribe({
                    // isSuccess decides between the success and failed callbacks. data is passed
                    // without a null check.
                    if (it.isSuccess) {
                        mView?.getUnbindSnapListSuccess(it.data)
                    } else {
                        mView?.getUnbindSnapListFailed(it.message)
                    }
                }, {
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * Delegates directly to fetchUnbindSnapListDetail with the same id.
     */
    fun fetchUnbindSnapListDetailById(id: String) {
        fetchUnbindSnapListDetail(id)
    }

    /**
     * Reports success or failure like fetchUnbindSnapList. A network error is only logged.
     */
    fun fetchUnbindSnapListDetail(id: String) {
        HttpManager.getInstance()
                .socialApi
                .getUnbindSnapListDetail(id)
                .compose(RxUtils.applySchedulers<Response<UnbindSnaplistDetailResponse>>())
                .subscribe({
                    if (it.isSuccess) {
                        mView?.getUnbindSnapListDetailSuccess(it.data)
                    } else {
                        mView?.getUnbindSnapListDetailFailed(it.message)
                    }
                }, {
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * Looks up the bound list for the given account and broker, and reports through the bound-list
     * callbacks with the same success and failure split.
     */
    fun fetchBoundList(mt4Account: String, brokerId: Int) {
        HttpManager.getInstance()
                .socialApi
                .getBoundList(mt4Account, brokerId)
                .compose(RxUtils.applySchedulers<Response<UnbindSnaplistResponse>>())
                .subscribe({
                    if (it.isSuccess) {
                        mView?.getBoundListSuccess(it.data)
                    } else {
                        mView?.getBoundListFailed(it.message)
                    }
                }, {
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }


}
