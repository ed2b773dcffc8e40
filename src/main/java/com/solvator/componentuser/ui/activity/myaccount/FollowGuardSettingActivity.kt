/*
 * Shows the follower subscriptions of one selected account and lets the user edit that account's
 * risk limits: a fund protection floor, a maximum position size in lots and a single-trade lot
 * size. initEventAndData inflates two list headers, wires their clicks and asks the presenter for
 * accounts. setNewData passes them to getRiskData, which filters them and binds the account
 * matching mT4Account. bindAccount loads the first follower page and the risk-control settings,
 * and a settings success goes on to request equity. Each edit opens an XPopup dialog whose save
 * callback sends a request; the success callback repaints the header and updates the cached
 * strings that prefill the next dialog.
 */
package com.solvator.componentuser.ui.activity.myaccount

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.event.FollowGuardEvent
import com.solvator.basiclib.event.MainFragmentClickEvent
import com.solvator.basiclib.event.RefreshFollowGuardEvent
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.RiskSettingRequest
import com.solvator.basiclib.net.model.newmodel.request.SetEquityInfoRequest
import com.solvator.basiclib.net.model.newmodel.request.SubscribeModel
import com.solvator.basiclib.net.model.newmodel.request.ToggleEquityInfoRequest
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.GetEquityResponse
import com.solvator.basiclib.net.model.newmodel.response.ProtectRecordResponse
import com.solvator.basiclib.net.model.newmodel.response.SetRiskControlForAccountModel
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionListModel
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.ShapeCreator
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.helper.TraderTagHelper
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCancelPop
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentuser.R
import com.solvator.componentuser.adapter.FollowGuardSettingAdapter
import com.solvator.componentuser.databinding.ActivityWindControlSettingBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.AccountManagePresenter
import com.solvator.componentuser.widget.ChangeAccountPop
import com.solvator.componentuser.widget.EquityRecordPop
import com.solvator.componentuser.widget.FunProtectionPop
import com.solvator.componentuser.widget.MaxNumberPositionPop
import com.solvator.componentuser.widget.MaxSingleNumberPositionPop

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/user/followguard_setting_activity", name = "FollowGuard风控设置页面")
class FollowGuardSettingActivity : MActivity<AccountManagePresenter, ActivityWindControlSettingBinding>(),
        AccountManagePresenter.View,
        View.OnClickListener,
        OnItemChildClickListener,
        ChangeAccountPop.OnClickListener,
        MaxNumberPositionPop.OnSaveClickListener,
        FunProtectionPop.OnSaveEquitClickListener, MaxSingleNumberPositionPop.OnSingleSaveClickListener {

    companion object {
        /**
         * Compared with info.stat in onGetEquitySuccess; protection is shown as active only for
         * this status together with a positive min_equity.
         */
        private const val OPEN_STATUS = "OPEN"

        /**
         * These two tags travel through presenter.setRiskControlForAccount and come back in
         * onSetRiskControlForAccountSuccess, where they decide which label is repainted; they only
         * need to differ from each other.
         */
        private const val TYPE_MAX_POSITION = 34
        private const val TYPE_MAX_SINGLE_POSITION = 35
        /**
         * Follower page size; a page with fewer rows than this ends load-more.
         */
        private const val PAGE_SIZE = 15
        /**
         * Request code handed to SubscribeRiskControlActivity when a subscription row is opened.
         */
        private const val REQUEST_CODE_SUBSCRIBE = 0x65

        /**
         * 跳转到FollowGuard风控页面
         */
        fun start(context: Context? = null, mT4Account: String = "") {
            // The route path must stay equal to the @Route path on this class for navigation to
            // resolve.
            ARouter.getInstance().build("/user/followguard_setting_activity")
                    .withString("mT4Account", mT4Account)
                    .navigation(context)
        }
    }
    /**
     * 根据Mt4 Account查找相同的账号
     */
    @JvmField
    @Autowired
    var mT4Account: String? = ""
    /**
     * Account whose data is on screen; it stays null until bindAccount runs, and every presenter
     * call keyed by account index is skipped while it is null.
     */
    private var currentAccountItemViewModel: AccountManageItemViewModel<AccountListModel>? = null
    /**
     * mList index of the subscription row last tapped; the FollowGuardEvent handler writes the new
     * status into that entry.
     */
    private var currentPosition: Int = 0
    /**
     * Second list header, made visible only when the first follower page comes back empty.
     */
    private var goHeaderView: View? = null
    private var goForwardTv: TextView? = null
    /**
     * Equity from the last getEquity response, rounded to two decimals; it is passed to the
     * protection and max-position dialogs.
     */
    private var currentEquity = 0.0
    /**
     * 资金保护 头部布局
     */
    private var fundProtectionHeaderView: View? = null
    /**
     * 修改保护值
     */
    private var protectValue: TextView? = null
    /**
     * 资金保护文字提示
     */
    private var protectTitle: TextView? = null
    /**
     * 资金保护重置按钮文字
     */
    private var resetButton: TextView? = null
    /**
     * 权益记录按钮
     */
    private var fundRecord: TextView? = null
    /**
     * 保护中文字
     */
    private var tvFollowing: TextView? = null
    /**
     * 资金保护分组
     */
    private var fundProtection: Group? = null
    /**
     * 资金保护 拉取异常
     */
    private var fundProtectionError: View? = null
    /**
     * Shown when the risk-control fetch fails and hidden again by showMaxPositionLots.
     */
    private var fundProtectionSettingError: View? = null
    /**
     * Shown together with fundProtectionSettingError on failure and hidden again by
     * showStandardLot.
     */
    private var fundProtectionErrorHint: View? = null
    /**
     * 修改最大持仓手数
     */
    private var protectValue2: TextView? = null
    /**
     * 最大持仓手数
     */
    private var FollowEachPosition: TextView? = null
    /**
     * 立即订阅的人数
     */
    private var tv_subscribe_now: TextView? = null
    /**
     * 权益信息
     */
    private var equityInfo: GetEquityResponse.info? = null
    /**
     * 风控数据
     */
    private var riskControlModel: AccountRiskControlSettingModel? = null
    /**
     * Holds the equity polling subscription while the protection dialog is open;
     * startEquityPolling creates it and the dismiss callback disposes it and sets it back to null.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * 间隔请求权益回调
     */
    interface OnIntervalEquitClickListener {
        /**
         * Receives each response from the equity polling.
         */
        fun setOnIntervalEquitClickListener(model: GetEquityResponse)
    }

    /**
     * Set through setIntervalEquitListener; while it is null, polled responses are dropped.
     */
    private var onIntervalEquitClickListener: OnIntervalEquitClickListener? = null//间隔获取权益

    /**
     * Accounts that passed the getRiskData filter; selectAccountByMt4 searches this list.
     */
    var accountList: ArrayList<AccountManageItemViewModel<AccountListModel>> = ArrayList()

    /**
     * Created empty; the follower rows come from mList once the first non-empty page arrives.
     */
    private val adapter: FollowGuardSettingAdapter
            by lazy { FollowGuardSettingAdapter(mutableListOf()) }

    /**
     * Next follower page to request. It is reset to 1 on pull-to-refresh, account change and
     * RefreshFollowGuardEvent, and it only advances when a page returns rows.
     */
    private var mPageIndex = 1

    /**
     * Subscriptions gathered across pages; cleared when page 1 arrives.
     */
    private val mList = mutableListOf<SubscriptionListModel>()

    //单用户持仓手数
    private var currentPositionHand = "0.00"
    //单笔跟单手数
    private var currentSingleTradeLots = "0.00"
    /**
     * Protection value as formatted by showProtectValue; it prefills FunProtectionPop.
     */
    private var currentHeader: String = "0.00"

    /**
     * 修改单次跟单手数
     */
    private val tv_modify_max_hands: TextView? by lazy {
        // Kotlin lazy stores its first result, null included, so this must not be read before
        // initHeaderViews inflates the header.
        fundProtectionHeaderView?.findViewById<TextView>(R.id.tv_modify_max_hands)
    }

    /**
     * 单次跟单手数
     */
    private val tv_max_single_follow_lot: TextView? by lazy {
        // Same rule as tv_modify_max_hands: reading it before the header is inflated would cache
        // null for good.
        fundProtectionHeaderView?.findViewById<TextView>(R.id.tv_max_single_follow_lot)
    }

    /**
     * Every delivered list goes through the eligibility filter; the changeAccount flag is not
     * used.
     */
    override fun setNewData(it: MutableList<AccountManageItemViewModel<AccountListModel>>, changeAccount: Boolean) {
        getRiskData(it)
    }

    override fun showResult(result: Boolean, message: String) {

    }

    /**
     * Dependency injection for this screen, which supplies the presenter used throughout.
     */
    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_wind_control_setting
    }

    override fun useEventBus(): Boolean = true

    /**
     * initHeaderViews must run first because bindClicks attaches listeners to views found inside
     * the inflated header; requestRiskSettings starts the chain that ends in bindAccount.
     */
    override fun initEventAndData() {
        initHeaderViews()
        requestRiskSettings()
        bindClicks()
    }

    private fun requestRiskSettings() {
        // The result comes back through setNewData.
        presenter.reloadAccountList()
    }

    override fun isImmersive(): Boolean {
        return true
    }

    /**
     * Anything registered here receives each equity response from the polling started by the
     * protection dialog.
     */
    fun setIntervalEquitListener(listener: OnIntervalEquitClickListener) {
        onIntervalEquitClickListener = listener
    }


    /**
     * Every target here is a view from one of the two inflated headers; onClick tells them apart
     * by id.
     */
    private fun bindClicks() {
        resetButton?.setOnClickListener(this)
        fundRecord?.setOnClickListener(this)
        protectValue?.setOnClickListener(this)
        protectValue2?.setOnClickListener(this)
        tv_modify_max_hands?.setOnClickListener(this)
        goForwardTv?.setOnClickListener(this)
    }


    /**
     * Each case matches a view id; ids with no case fall into the empty else branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.account_image_back -> {
                finish()
            }
            R.id.tv_modify_protect_value -> {//资金保护
                // Polling starts in onShow and ends in onDismiss, so equity is only requested
                // while the dialog is visible. The dialog is prefilled with currentEquity and
                // currentHeader, and saving returns through setOnSaveEquitClickListener.
                XPopup.Builder(this)
                        .isAutoFocusFixHidePopBug(false)
                        .autoOpenSoftInput(true)//弹出时自动打开软键盘
                        .setPopupCallback(object : SimpleCallback() {
                            override fun onDismiss() {
                                super.onDismiss()
                                // The reference is nulled after dispose because a disposed
                                // CompositeDisposable immediately disposes anything added to it
                                // later; the next onShow therefore needs a fresh instance.
                                if (disposables != null && !disposables!!.isDisposed) {
                                    disposables?.dispose()
                                    disposables = null
                                }
                            }

                            override fun onShow() {
                                super.onShow()
                                //查询权益
                                startEquityPolling()
                            }
                        }) //弹窗的回调监听
                        .asCustom(FunProtectionPop(this)
                                .setCurrentNetValue(currentEquity)
                                .setDefaultValue(currentHeader)
                                .setSaveClickListener(this)).show()
            }

            // Prefilled with currentPositionHand and currentEquity; saving returns through
            // setOnSaveMessageClickListener.
            R.id.tv_modify_protect_value2 -> {
                XPopup.Builder(this)
                        .isAutoFocusFixHidePopBug(true)
                        .autoOpenSoftInput(true)//弹出时自动打开软键盘
                        .asCustom(MaxNumberPositionPop(this)
                                .setValue(currentPositionHand)
                                .setTotalAmount(currentEquity)
                                .setOnSaveClickListener(this)).show()

            }

            // currentPositionHand is passed as the maximum and currentSingleTradeLots as the
            // input; saving returns through setOnSingleSaveMessageClickListener.
            R.id.tv_modify_max_hands ->
                XPopup.Builder(this)
                        .isAutoFocusFixHidePopBug(true)
                        .autoOpenSoftInput(true)//弹出时自动打开软键盘
                        .asCustom(MaxSingleNumberPositionPop(this)
                                .setMaxValue(currentPositionHand)
                                .setInputValue(currentSingleTradeLots)
                                .setSaveClickListener(this)).show()

            // Closes this screen and the two account screens above it, then posts
            // MainFragmentClickEvent(1) for the main screen.
            R.id.btn_go_and_see -> {
                finish()
                ActivityUtils.finishActivity(AccountSettingActivity::class.java)
                ActivityUtils.finishActivity(MyAccountActivity::class.java)
                EventBus.getDefault().post(MainFragmentClickEvent(1))
            }
            R.id.tv_reset_protect -> {//重置保护值
                // The button label decides the action. onGetEquityFailed sets fetch_again, which
                // retries the settings request (and, through it, the equity request). The reset
                // label opens a confirmation. Any other label does nothing.
                when {
                    resetButton?.text == ResUtils.getString(R.string.fetch_again) -> requestRiskControl()
                    resetButton?.text == ResUtils.getString(R.string.reset) -> {
                        //重置保护值
                        XPopup.Builder(this)
                                .moveUpToKeyboard(false)
                                .asCustom(CustomBottomConfirmCancelPop(this)
                                        .setTitle(ResUtils.getString(R.string.user_reset_equity_title))
                                        .setConfirmTitle(ResUtils.getString(R.string.sure))
                                        .setOnConfirmClickListener(object : CustomBottomConfirmCancelPop.OnConfirmClickListener {
                                            override fun setOnConfirmClickListener(pop: CustomBottomConfirmCancelPop) {
                                                pop.dismiss()
                                                // The request carries status 0; on success
                                                // onToggleEquityInfoStatusSuccess shows the value as
                                                // not set and hides the reset button and the
                                                // protecting marker.
                                                val model = ToggleEquityInfoRequest()
                                                model.status = 0
                                                currentAccountItemViewModel?.let {
                                                    presenter.toggleEquityInfoStatus(UserManager.getUserId().toString(),
                                                            it.index, model)
                                                }

                                            }
                                        })).show()
                    }
                }
            }
            // The records come back through onGetProtectRecordSuccess, which shows them in a
            // popup.
            R.id.tv_equity_record -> {//权益记录
                currentAccountItemViewModel?.index?.let { presenter.getProtectRecord(UserManager.getUserId().toString(), it) }
            }
            else -> {
            }
        }
    }


    /**
     * equityInfo is cleared so onSetProtectedEquityInfoSuccess can fill it for the new account.
     * Paging restarts from page 1 before bindAccount reloads the list.
     */
    override fun setOnChooseClickListener(it: AccountManageItemViewModel<AccountListModel>) {
        equityInfo = null
        this.currentAccountItemViewModel = it
        UserManager.setCurrentAccountIndex(currentAccountItemViewModel!!.index.toInt())
        mPageIndex = 1
        bindAccount(it)
    }

    /**
     * 单用户最大持仓手数
     */
    override fun setOnSaveMessageClickListener(message: String) {
        // A request is sent only when both the fetched settings and a bound account exist. The new
        // maximum goes out with the current single-trade lots, and the switch and round values are
        // copied unchanged from the last fetched settings. The entered text comes back as value on
        // success.
        riskControlModel?.settings?.let {
            currentAccountItemViewModel?.index?.let { accountIndex ->
                val request = RiskSettingRequest()
                request.accountIndex = accountIndex.toInt()
                request.maxPositionLots = message
                request.maxSingleTradeLots = currentSingleTradeLots
                request.signalSwitch = it.signalSwitch
                request.openPositionRound = it.openPositionRound
                request.closePositionRound = it.closePositionRound
                presenter.setRiskControlForAccount(request, message, TYPE_MAX_POSITION)
            }
        }
    }

    /**
     * 单次跟单手数
     */
    override fun setOnSingleSaveMessageClickListener(message: String) {
        riskControlModel?.settings?.let {
            currentAccountItemViewModel?.index?.let { accountIndex ->
                val request = RiskSettingRequest()
                request.accountIndex = accountIndex.toInt()
                // A string that parses to zero is sent as "0"; anything else is sent as the cached
                // string. For example, "0.00" parses to 0.0 and goes out as "0".
                request.maxPositionLots = if (currentPositionHand.toDouble() == 0.0) 0.toString() else currentPositionHand
                request.maxSingleTradeLots = message
                request.signalSwitch = it.signalSwitch
                request.openPositionRound = it.openPositionRound
                request.closePositionRound = it.closePositionRound
                presenter.setRiskControlForAccount(request, message, TYPE_MAX_SINGLE_POSITION)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(followGuardEvent: FollowGuardEvent) {
        // The status is written into the entry at currentPosition, and the adapter is told to
        // refresh the item one position further on than that mList index.
        mList[currentPosition].status = followGuardEvent.status
        adapter.notifyItemChanged(currentPosition + 1)
    }

    /**
     * 设置权益保护值
     */
    override fun setOnSaveEquitClickListener(value: String) {
        // The entered text is sent as minEquity for the bound account; the reply arrives in
        // onSetProtectedEquityInfoSuccess.
        val model = SetEquityInfoRequest()
        model.minEquity = value
        currentAccountItemViewModel?.let { presenter.setProtectedEquityInfo(UserManager.getUserId().toString(), it.index, model) }
    }

    override fun onSetProtectedEquityInfoSuccess(response: GetEquityResponse) {
        showTip(ResUtils.getString(R.string.set_success), 2)
        // equityInfo is filled only when empty, for example right after an account switch, so an
        // existing value is kept.
        equityInfo ?: let {
            equityInfo = response.info
        }
        // A successful set always leaves the reset label and the protecting marker showing.
        response.info?.let { showProtectValue(it.min_equity) }
        tvFollowing?.visibility = View.VISIBLE
        resetButton?.visibility = View.VISIBLE
        resetButton?.text = ResUtils.getString(R.string.reset)
    }

    override fun onToggleEquityInfoStatusSuccess(response: GetEquityResponse) {
        showTip(ResUtils.getString(R.string.set_success), 2)
        // Passing 0.0 takes the not_setting branch in showProtectValue and also sets currentHeader
        // from zero.
        showProtectValue(0.0)
        resetButton?.visibility = View.GONE
        tvFollowing?.visibility = View.GONE
    }

    override fun onToggleEquityInfoStatusFailed(msg: String) {
        showTip(msg, 3)
    }

    override fun onGetProtectRecordSuccess(response: ProtectRecordResponse) {
        // Shows the records returned for the bound account in a popup with moveUpToKeyboard turned
        // off.
        XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .asCustom(EquityRecordPop(this)
                        .setRecords(response.list))
                .show()
    }

    override fun onGetProtectRecordFailed(msg: String) {
        showTip(msg, 3)
    }


    /**
     * 根据Mt4 Account查找相同的账号
     */
    private fun selectAccountByMt4() {
        // Every match is bound in turn, so with duplicates the last match stays bound. With no
        // match nothing is bound and the protection header stays hidden.
        accountList.forEach {
            if (it.MT4Account == mT4Account) {
                bindAccount(it)
            }
        }
    }

    /**
     * 开启权益查询轮询
     */
    private fun startEquityPolling() {
        // The composite is created only when absent and is reused while it exists.
        if (disposables == null) disposables = CompositeDisposable()
        disposables?.run {
            // The first tick fires at once and then every 2 seconds. Each tick requests equity for
            // the bound account, so the presenter call is made on the main thread after observeOn.
            // Errors are only printed.
            add(Observable.interval(0, 2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        currentAccountItemViewModel?.let { accountData ->
                            presenter.getEquityBy1S(UserManager.getUserId().toString(), accountData.index)
                        }
                    },
                            Consumer {
                                it.printStackTrace()
                            }))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshFollowGuardEvent) {
        // Reloads page 1 for the bound account; nothing happens while no account is bound.
        currentAccountItemViewModel?.index?.let {
            mPageIndex = 1
            loadFollowerList(it)
        }
    }

    /**
     * For example, with PAGE_SIZE 15: page 1 returns 15 rows, so mList holds 15, mPageIndex
     * becomes 2 and loadMoreComplete is called. Page 2 then returns 4 rows, so mList holds 19,
     * mPageIndex becomes 3 and loadMoreEnd is called.
     */
    override fun onFollowerOfTraderListSuccess(it: ArrayList<SubscriptionListModel>, total: Int) {
        mBinding.refreshLayout.isRefreshing = false
        if (mPageIndex == 1) {
            mList.clear()
            // The empty-state header is set only from page 1, so a later empty page does not show
            // it.
            goHeaderView?.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        if (it.isNotEmpty()) {
            mList.addAll(it)
            // The adapter is handed mList itself, so later page appends update the same list
            // before notifyDataSetChanged.
            adapter.setNewData(mList)
            mPageIndex++
        }
        adapter.notifyDataSetChanged()
        // total is shown as the subscriber count in the protection header.
        showSubscribeCount(total)
        //是否已加载全部
        if (it.size < PAGE_SIZE) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Stops the refresh spinner, hides the empty-state header and marks load-more as failed.
     */
    override fun onFollowerOfTraderListFailed() {
        mBinding.refreshLayout.isRefreshing = false
        goHeaderView?.visibility = View.GONE
        adapter.loadMoreModule.loadMoreFail()
    }

    /**
     * position is used directly as the mList index and is stored for the FollowGuardEvent handler.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view?.id == R.id.item_cl_parent) { //列表item
            currentPosition = position
            mList[position].let {
                // Seller fields become the trader side and buyer fields become the follower side;
                // account and brokerId also come from the buyer.
                val item = SubscribeModel()
                item.subId = it.id
                item.traderUserId = it.sellerId
                item.traderAccount = it.sellerAccount
                item.traderAccountIndex = it.sellerAccountIndex
                item.traderNickName = it.sellerNickName
                item.traderBrokerId = it.sellerBrokerId
                item.followerAccount = it.buyerAccount
                item.followerAccountIndex = it.buyerAccountIndex
                item.account = it.buyerAccount
                item.brokerId = it.buyerBrokerId
                SubscribeRiskControlActivity.navigateWithSubscribeModel(item, REQUEST_CODE_SUBSCRIBE, this)
            }
        }
    }


    /**
     * Two headers are added in order: the protection header first, then the empty-state header.
     * Both start hidden; bindAccount shows the first one and the first follower page decides the
     * second.
     */
    private fun initHeaderViews() {
        //顶部头布局
        fundProtectionHeaderView = layoutInflater.inflate(R.layout.header_follow_guard_setting, null)
        protectValue = fundProtectionHeaderView?.findViewById(R.id.tv_modify_protect_value)
        protectTitle = fundProtectionHeaderView?.findViewById(R.id.tv_fund_protecton)
        resetButton = fundProtectionHeaderView?.findViewById(R.id.tv_reset_protect)
        fundRecord = fundProtectionHeaderView?.findViewById(R.id.tv_equity_record)
        tvFollowing = fundProtectionHeaderView?.findViewById(R.id.tv_protecting)
        fundProtection = fundProtectionHeaderView?.findViewById(R.id.group_fund_protection)
        fundProtectionError = fundProtectionHeaderView?.findViewById(R.id.view_error_one)
        fundProtectionSettingError = fundProtectionHeaderView?.findViewById(R.id.view_error_two)
        fundProtectionErrorHint = fundProtectionHeaderView?.findViewById(R.id.view_error_three)
        protectValue2 = fundProtectionHeaderView?.findViewById(R.id.tv_modify_protect_value2)
        FollowEachPosition = fundProtectionHeaderView?.findViewById(R.id.tv_position_hand)
        tv_subscribe_now = fundProtectionHeaderView?.findViewById(R.id.tv_subscribe_now)

        //跟单列表为空时显示的头布局
        goHeaderView = layoutInflater.inflate(R.layout.header_of_followguard_setting, null)
        goForwardTv = goHeaderView?.findViewById(R.id.btn_go_and_see)
        goForwardTv?.run {
            // Gives the button an outlined, rounded white background.
            ShapeCreator.create()
                    .setStrokeColor(ResUtils.getColor(R.color.color_ff7241))//边框颜色
                    .setStrokeWidth(1)//边框宽度
                    .setSolidColor(ResUtils.getColor(R.color.white))
                    .setCornerRadius(28f)
                    .into(this)
        }
        fundProtectionHeaderView?.visibility = View.GONE
        goHeaderView?.visibility = View.GONE
        // The non-null assertions rely on the inflate calls above.
        adapter.addHeaderView(fundProtectionHeaderView!!)
        adapter.addHeaderView(goHeaderView!!)

        mBinding.refreshLayout.setColorSchemeColors(ResUtils.getColor(R.color.main_color_orange))
        // Pull-to-refresh reloads page 1 and the header settings, but only when an account is
        // bound.
        mBinding.refreshLayout.setOnRefreshListener {
            mPageIndex = 1
            currentAccountItemViewModel?.index?.let {
                loadFollowerList(it) //刷新跟单列表
                requestRiskControl() //刷新头部信息
            }
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mBinding.recyclerView.adapter = adapter
        // Load-more requests the page held in mPageIndex.
        adapter.loadMoreModule.setOnLoadMoreListener(OnLoadMoreListener {
            currentAccountItemViewModel?.index?.let {
                loadFollowerList(it)
            }
        })
        adapter.setOnItemChildClickListener(this)
    }


    /**
     * The settings are cached for later save requests and both limits are repainted. The equity
     * request that follows means a settings success always leads into onGetEquitySuccess or
     * onGetEquityFailed.
     */
    override fun onGetRiskControlForAccountSuccess(response: AccountRiskControlSettingModel) {
        riskControlModel = response
        showMaxPositionLots(response.settings.maxPositionLots)
        showStandardLot(response.settings.maxSingleTradeLots)
        response.settings.capitalProtectionBrokerIds
        //获取当前权益保护信息
        currentAccountItemViewModel?.run {
            presenter.getEquity(UserManager.getUserId().toString(), index)
        }
    }


    /**
     * Hands the polled equity to the registered listener, if there is one.
     */
    override fun onGetEquityBy1SSuccess(response: GetEquityResponse) {
        onIntervalEquitClickListener?.setOnIntervalEquitClickListener(response)
    }

    override fun onGetEquityBy1SFailed(msg: String) {

    }

    /**
     * Protection shows as active only when info exists, stat equals OPEN_STATUS and min_equity is
     * positive. For example, OPEN with 500 shows the value, the reset label and the marker. OPEN
     * with 0, or any other status, shows not set and hides both.
     */
    override fun onGetEquitySuccess(response: GetEquityResponse) {
        //设置当前净值
        currentEquity = DoubleUtil.formatNormal(response.equity, 2).toDouble()
        //获取当前资金保护信息
        equityInfo = response.info
        if (response.info == null) {
            showProtectValue(0.0)
            resetButton?.visibility = View.GONE
            tvFollowing?.visibility = View.GONE
        } else {
            if (response.info.stat == OPEN_STATUS) {
                if (response.info.min_equity > 0) {
                    showProtectValue(response.info.min_equity)
                    resetButton?.text = ResUtils.getString(R.string.reset)
                    tvFollowing?.visibility = View.VISIBLE
                    resetButton?.visibility = View.VISIBLE
                } else {
                    showProtectValue(0.0)
                    resetButton?.visibility = View.GONE
                    tvFollowing?.visibility = View.GONE
                }
            } else {
                showProtectValue(0.0)
                resetButton?.visibility = View.GONE
                tvFollowing?.visibility = View.GONE
            }
        }
    }

    /**
     * Turns the reset button into a retry: the fetch_again label makes its click call
     * requestRiskControl. The error view stays visible until showProtectValue hides it.
     */
    override fun onGetEquityFailed(msg: String) {
        protectTitle?.text = ResUtils.getString(R.string.user_get_equity_faild)
        resetButton?.text = ResUtils.getString(R.string.fetch_again)
        tvFollowing?.visibility = View.GONE
        fundProtectionError?.visibility = View.VISIBLE
        resetButton?.visibility = View.VISIBLE
        showTip(msg, 3)
    }

    /**
     * A null response or a failed response of the single-lot type shows nothing.
     */
    override fun onSetRiskControlForAccountSuccess(value: String, response: SetRiskControlForAccountModel?, type: Int) {
        if (response != null) {
            if (response.isOk) {
                showTip(ResUtils.getString(R.string.set_success), 2)
                if (type == TYPE_MAX_POSITION) {
                    // value is the text that was entered in the dialog, parsed here for display.
                    showMaxPositionLots(value.toDouble())
                } else {
                    showStandardLot(value.toDouble())
                }
            } else {
                if (type == TYPE_MAX_POSITION) {
                    // For a failed max-position save, nicknames are joined with "、", so ["A","B"]
                    // becomes "A、B" and is placed into the error format string. An empty list
                    // shows no tip.
                    val list = response.list
                    if (list != null) {
                        val sb = StringBuilder()
                        list.forEachIndexed { index, item ->
                            sb.append(item.nickName)
                            if (index != list.size - 1) sb.append("、")
                        }
                        if (sb.isNotEmpty()) { //存在超仓账号
                            showTip(String.format(
                                    ResUtils.getString(R.string.user_max_position_error_tip),
                                    sb.toString()), 3)
                        }
                    }
                }
            }
        }
    }


    /**
     * Both limit labels fall back to a "--" placeholder, and the error views stay until a later
     * successful fetch repaints the labels.
     */
    override fun onGetRiskControlForAccountFailed(msg: String) {
        showTip(msg, 3)
        fundProtectionSettingError?.visibility = View.VISIBLE
        fundProtectionErrorHint?.visibility = View.VISIBLE
        tv_max_single_follow_lot?.text = SpanUtils()
                .append(ResUtils.getString(R.string.user_standard_lot))
                .append(" --").setForegroundColor(ResUtils.getColor(R.color.color_ff7241))
                .create()
        FollowEachPosition?.text = SpanUtils()
                .append(ResUtils.getString(R.string.user_total_standar_size))
                .append(" --").setForegroundColor(ResUtils.getColor(R.color.color_ff7241))
                .create()
    }


    /**
     * Callers pass 2 after a success and 3 after an error; the type goes straight to
     * createTipDialog.
     */
    private fun showTip(msg: CharSequence, type: Int) {
        showAutoDismiss(createTipDialog(this, msg, type))
    }

    /**
     * 展示最大持仓手数
     */
    private fun showMaxPositionLots(maxNum: Double) {
        // Zero or a negative value shows not_limit, but currentPositionHand and UserManager are
        // still updated from the formatted number.
        val span = SpanUtils().append(ResUtils.getString(R.string.user_total_standar_size))
                .append(" ")
        // This string prefills both lot dialogs and is sent with single-lot saves.
        currentPositionHand = DoubleUtil.formatDecimal(maxNum, 2)
        UserManager.setMaxPositionLots(currentPositionHand)

        if (maxNum > 0) {
            //限制跟单手数
            span.append(currentPositionHand)
                    .setForegroundColor(ResUtils.getColor(R.color.color_ff7241))
        } else {
            span.append(ResUtils.getString(R.string.not_limit))
                    .setForegroundColor(ResUtils.getColor(R.color.color_ff7241))
        }
        FollowEachPosition?.text = span.create()
        fundProtectionSettingError?.visibility = View.GONE
    }

    /**
     * 展示每笔跟单手数
     */
    private fun showStandardLot(maxNum: Double) {
        // Cached before display; it prefills the single-lot dialog and is sent unchanged with
        // max-position saves.
        currentSingleTradeLots = DoubleUtil.formatDecimal(maxNum, 2)
        val span = SpanUtils()
                .append(ResUtils.getString(R.string.user_standard_lot))
                .append(" ")
        // Zero or a negative value shows not_limit.
        if (maxNum > 0) {
            span.append(currentSingleTradeLots)
                    .setForegroundColor(ResUtils.getColor(R.color.color_ff7241))

        } else {
            span.append(ResUtils.getString(R.string.not_limit))
                    .setForegroundColor(ResUtils.getColor(R.color.color_ff7241))
        }
        tv_max_single_follow_lot?.text = span.create()
        fundProtectionErrorHint?.visibility = View.GONE
    }

    //请求订阅列表
    private fun loadFollowerList(index: String) {
        // Only numeric indices are requested; the request asks for the current mPageIndex and
        // PAGE_SIZE and passes a fixed 2.
        if (StringUtils.isNumeric(index)) {
            presenter.getFollowerOfTraderList(index.toInt(), mPageIndex, PAGE_SIZE, 2)
        }
    }


    /**
     * Shows the total reported by the follower list call.
     */
    private fun showSubscribeCount(count: Int) {
        tv_subscribe_now?.text = SpanUtils()
                .append(ResUtils.getString(R.string.is_subscribe))
                .append(" ")
                .append(count.toString())
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .create()
    }

    /**
     * 展示当前保护值
     */
    private fun showProtectValue(maxNum: Double) {
        // currentHeader is updated even for zero, so the protection dialog is then prefilled with
        // that formatted zero.
        currentHeader = DoubleUtil.formatNormal(maxNum, 2)
        val span = SpanUtils()
        span.append(ResUtils.getString(R.string.user_protect_value))
        span.append(" ")
        // A positive value is shown with a dollar unit, two decimals and comma grouping; anything
        // else shows not_setting.
        if (maxNum > 0) {
            span.append(DoubleUtil.addDollarUnitOf2DecimalAndSetComma(maxNum))
                    .setForegroundColor(ResUtils.getColor(R.color.color_ff7241))
        } else {
            span.append(ResUtils.getString(R.string.not_setting))
                    .setForegroundColor(ResUtils.getColor(R.color.color_ff7241))
        }
        protectTitle?.text = span.create()
        fundProtectionError?.visibility = View.GONE
    }


    /**
     * Makes the protection header visible, makes item the bound account, fills the account card,
     * then starts the follower and settings requests.
     */
    private fun bindAccount(item: AccountManageItemViewModel<AccountListModel>) {

        fundProtectionHeaderView?.visibility = View.VISIBLE

        currentAccountItemViewModel = item
        // Falls back to index 0 when original or its accountIndex is missing.
        UserManager.setCurrentAccountIndex(currentAccountItemViewModel?.original?.accountIndex ?: 0)

        mBinding.run {
            tvAccountName.text = item.title
            GlideApp.with(this@FollowGuardSettingActivity)
                    .load(item.original?.serverLogo)
                    .placeholder(R.mipmap.broker_icon_default)
                    .apply(RequestOptions().centerCrop()
                            .transform(RoundedCornersTransformation(ResUtils.getDimensionPixelSize(R.dimen.x8), 0, ResUtils.getColor(R.color.transparent)))
                    )
                    .into(brokerIcon)

            // For groupCode 1 with a broker whose index is hidden, the index text and separator
            // are removed and the name loses its left margin.
            if (item.original?.groupCode == 1 && AccountManager.isHideIndexBroker(item.brokerId)) {
                tvAccountIndex.text = ""
                viewLineAccount.visibility = View.GONE
                val params: ConstraintLayout.LayoutParams =
                        tvAccountName.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(0, ResUtils.getDimension(R.dimen.y30).toInt(), 0, 0)
                tvAccountName.layoutParams = params
            } else {
                // Shows "#" followed by the index, or "#null" when it is missing.
                tvAccountIndex.text = "#" + (item.original?.accountIndex?.toString() ?: "null")
                viewLineAccount.visibility = View.VISIBLE
                val params: ConstraintLayout.LayoutParams =
                        tvAccountName.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(ResUtils.getDimension(R.dimen.x10).toInt(), ResUtils.getDimension(R.dimen.y30).toInt(), 0, 0)
                tvAccountName.layoutParams = params
            }

            tvAccountInfo.text = item.original?.serverName
        }

        // The container is cleared first so binding another account does not stack tags.
        mBinding.accountIconContainer.removeAllViews()
        item.original?.let {
            it.tags?.forEach { item ->
                mBinding.accountIconContainer.addView(TraderTagHelper.createTagView(this@FollowGuardSettingActivity, item.picture))
            }
        }


        // The spinner is turned off in onFollowerOfTraderListSuccess or
        // onFollowerOfTraderListFailed.
        mBinding.refreshLayout.isRefreshing = true
        loadFollowerList(item.index)
        requestRiskControl()
    }

    private fun requestRiskControl() {
        // The index string is parsed to Int for this request.
        currentAccountItemViewModel?.let { presenter.getRiskControlForAccount(it.index.toInt()) }
    }

    /**
     * 筛选可设置风控的账号
     */
    private fun getRiskData(list: List<AccountManageItemViewModel<AccountListModel>>) {
        // Because && binds tighter than ||, an account passes when it has itemType 48 with
        // daysToExpire above zero, or itemType 32 while being neither trader nor MAM. If none
        // pass, RiskSettingActivity opens and this screen finishes.
        Observable.just(list)
                .flatMap { Observable.fromIterable(it) }
                .filter {
                    it.itemType == 48 && it.daysToExpire > 0
                            || it.itemType == 32 && !it.isTrader && !it.isMAM
                }
                .toList()
                .ioToMain()
                .subscribe(Consumer {
                    accountList.clear()
                    accountList.addAll(it)
                    if (accountList.size > 0) {
                        selectAccountByMt4()
                    } else {
                        RiskSettingActivity.start(this@FollowGuardSettingActivity)
                        finish()
                    }
                }, Consumer {
                    it.printStackTrace()
                })
                .addTo(CompositeDisposable())
    }

}
