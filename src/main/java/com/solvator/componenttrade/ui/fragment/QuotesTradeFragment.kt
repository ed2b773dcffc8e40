/*
 * Drives the trade screen's quotes list. It shows the user's chosen symbols in a RecyclerView and
 * an account header with net value and floating profit, and it overlays connecting, reconnect,
 * password-error and symbols-error panels. EventBus handlers for socket, symbol, account and price
 * events, along with presenter callbacks, fill the shared symbols list that the adapter also
 * holds, then call the panel and loading helpers. Three flags gate redraws: loaded, socketReady
 * and accountLoaded. refreshIfReady needs the first two, and showPasswordError needs the last two.
 * The operating flag is set and cleared on the list's message queue and blocks clicks, deletes and
 * price ticks while a refresh runs, and a draggable ad panel slides aside during list gestures.
 */
package com.solvator.componenttrade.ui.fragment

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.event.CustomListFailedEvent
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.event.OrderTypeDataChangeDeal
import com.solvator.basiclib.event.RefreshQuoteEvent
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.event.SymbolLoadSuccessEvent
import com.solvator.basiclib.event.SymbolsErrorEvent
import com.solvator.basiclib.event.UserChangingEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.anim.OnViewTouchListener
import com.solvator.basiclib.expand.anim.SimpleAnimationListener
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.kotlin.applyDefaultSchedulers
import com.solvator.basiclib.expand.qmui.GuideHelper
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showAutoDismiss
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.clickWithTrigger
import com.solvator.basiclib.expand.view.setOptionalOnClickWithIfLogin
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserInfoManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.ChangeAccountModel
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.popupwindow.AccountExpirePop
import com.solvator.basiclib.widget.popupwindow.FinalChangeAccountPop
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componenttrade.R
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.activity.SymbolSearchActivity
import com.solvator.componenttrade.ui.adapter.NewTradeMainAdapter
import com.solvator.componenttrade.ui.presenter.TraderMainNewPresenter
import com.solvator.componenttrade.widget.CustomEasySwipeMenuLayout
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp
import com.solvator.componenttrade.widget.helper.TradeTouchHelperCallback
import com.solvator.componenttrade.databinding.TradeFragmentQuotesBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.guanaj.easyswipemenulibrary.State
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

/**
 * 行情界面
 */
class QuotesTradeFragment : MFragment<TraderMainNewPresenter, TradeFragmentQuotesBinding>(),
    TraderMainNewPresenter.View, View.OnClickListener, TradeTouchHelperCallback.ItemSelectedListener,
    NewTradeMainAdapter.AdapterListener,
    FinalChangeAccountPop.OnCheckedChangeListener {

    /**
     * Shared data holder for the symbol maps, the selected symbol lists and the demo symbols; it
     * is fetched on first use and then reused.
     */
    private val dataManager by lazy { OnlineOrderDataManager.getInstance() }
    /**
     * Last net value and floating profit taken from OrderDataChange. delayedUpdateOrderPanel
     * redraws them, and a user status change resets both to zero.
     */
    private var netValue = 0.0 //净值
    private var floatProfit = 0.0 //浮动盈亏

    /**
     * Add-symbol button inside the footer row. Its click opens the symbol search screen for a
     * result.
     */
    private var addSymbolView: TextView? = null
    /**
     * Footer row inflated once in initViews. It is attached to the adapter only while a user is
     * logged in, and detached on logout.
     */
    private var footerView: View? = null
    /**
     * Placeholder rows shown over the list while it has no symbols.
     */
    private var skeleton: SkeletonScreen? = null
    private var adapter: NewTradeMainAdapter? = null
    private var layoutManager: LinearLayoutManager? = null


    /**
     * Backing list for the adapter. The same ArrayList instance is handed to NewTradeMainAdapter,
     * so every clear, addAll or remove here is followed by a notify call. Only the first element's
     * isRefreshing and isPasswordError flags are ever set by this class.
     */
    private var symbols: ArrayList<BaseSymbolModel> = ArrayList()
    /**
     * Set when symbol data, a guest logout or a socket disconnect has arrived. Cleared while a
     * user or account change is under way. refreshIfReady and showPasswordError wait for it before
     * touching the panels.
     */
    private var socketReady = false
    /**
     * True once the cached favourite list has been read or has failed to read. It is true at once
     * when there is no cache.
     */
    private var loaded = false
    /**
     * Set after updateAccountView has matched the current account. showPasswordError only shows
     * its panel once this holds.
     */
    private var accountLoaded = false
    /**
     * The account whose accountIndex matches UserManager's current index, or the one passed to
     * changeSuccess. It is null after logout and while the account list is reloaded after login.
     */
    private var selectedAccount: AccountListModel? = null

    /**
     * Rotating animation for the connecting icon. It is cleared when the socket connects or the
     * fragment is destroyed.
     */
    private var reconnectAnimation: Animation? = null
    /**
     * Loading dialog shown during a symbol delete and dismissed in deleteSymbolResult.
     */
    private var tipDialog: QMUITipDialog? = null
    /**
     * Created at most once. showGuidePopup builds it only while this is null, and nothing here
     * sets it back to null; dismissGuide only dismisses it.
     */
    private var guidePopup: PopupWindow? = null
    /**
     * Non-null only while the password-error flash is running, which keeps repeated taps from
     * stacking flashes.
     */
    private var backgroundAnimator: ValueAnimator? = null

    /**
     * Ad shown in the panel. The drag listener opens its link on a click.
     */
    private var adInfo: AdInfoModel? = null
    /**
     * True whenever the list is not idle. Price ticks are dropped while this holds.
     */
    private var scrolling = false
    /**
     * True from the moment the ad panel starts sliding off until its return slide ends.
     */
    private var adExpanded = false
    /**
     * Pending one-second timer before the ad panel slides back. It is replaced on each finger lift
     * and disposed in onDestroy.
     */
    private var refreshDisposable: Disposable? = null
    private var adShowAnimator: ObjectAnimator? = null
    private var adHideAnimator: ObjectAnimator? = null


    /**
     * Kept in a field so that RefreshQuoteEvent can run the same refresh path as a pull gesture.
     */
    private var refreshListener: SwipeRefreshLayout.OnRefreshListener? = null

    companion object {
        /**
         * Fixed labels shown in the account header for a MAM-type account.
         */
        const val FOLLOWME_SERVER_NAME = "FOLLOWME"
        const val DEMO_BROKER_NAME = "DEMO-ACCOUNT"
        /**
         * Request code for the symbol search screen. onActivityResult compares incoming results
         * against it.
         */
        var requestCode = 1000

    }

    /**
     * Lets the user drag the ad panel up and down. A touch counts as a click only when the finger
     * never gets 5 px or more away from where it went down. Returning true keeps the gesture's
     * move and up events coming to this view.
     */
    private val adImageTouchListener = object : View.OnTouchListener {
        var s: Float = 0f
        var mIsClick: Boolean = false
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    s = event.y
                    mIsClick = true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Each move subtracts the finger's offset from the down point, not from the
                    // last move, from the bottom margin. For example, a move from y 400 to y 380
                    // gives a distance of -20 and raises the margin by 20.
                    val distance = event.y - s
                    val params = v.layoutParams as ConstraintLayout.LayoutParams
                    params.bottomMargin -= distance.toInt()
                    if (params.bottomMargin <= 0) {
                        params.bottomMargin = 0
                    }
                    // Stops the panel's top from rising past the list's top. For example, a 600 px
                    // list and a 120 px panel cap the margin at 480.
                    if ((v.height + params.bottomMargin) >= mBinding.rvTradeMain.height) {
                        params.bottomMargin = mBinding.rvTradeMain.height - v.height
                    }
                    v.layoutParams = params
                    if (Math.abs(s - event.y) >= 5) {
                        mIsClick = false
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // A click with ad data records the event and opens the ad's link, using an
                    // empty string when mainLink is null.
                    adInfo?.run {
                        if (mIsClick) {
                            StatisticsWrap.trackClickEventWithUser(
                                "交易首页/广告",
                                "TradeAD"
                            )
                            WebviewUrlHelper.openUrlWithTitleAndCallback(
                                getContext(),
                                mainLink ?: "",
                                this.title,
                                false
                            ) { }
                        }
                    }

                }
                else -> {
                }
            }
            return true
        }

    }

    @SuppressLint("CheckResult")
    private fun checkAdVisibility() {
        // When isMarketVerify is false, the ad image is hidden and no request is made. Otherwise
        // the presenter loads the ad and answers through getQuoteFragmentAdData.
        if (!UmengOnlineConfigAgentUtils.isMarketVerify()) {
            mBinding.adImageView.visibility = View.GONE
            return
        }
        mPresenter.loadQuoteAd()
    }

    /**
     * Linear scan matching each row's symbolName against the tick's offersymb. Returns -1 when no
     * row matches. indexOf then scans again and returns the first element equal to the match.
     */
    private fun findSymbolIndex(response: PriceEventResponse): Int {
        for (temp in symbols) {
            if (TextUtils.equals(temp.symbolName, response.offersymb)) {
                return symbols.indexOf(temp)
            }
        }
        return -1
    }

    /**
     * Wires the listeners, adapter, skeleton, drag helper and refresh gesture, then starts
     * loading. It locks the rows, shows the connecting panel, reads the cached favourites (or
     * marks loaded at once) before asking for accounts, restarts the socket and posts the ad
     * check. It is called from initView.
     */
    @SuppressLint("CheckResult")
    override fun initViews() {
        mBinding.clPasswordError.setOnClickListener(this)
        mBinding.clDemoError.setOnClickListener(this)
        mBinding.clParentAccount.setOnClickListener(this)
        // With no selected account the tap does nothing. An expired account with a valid broker id
        // gets the expiry popup instead of the order screen. The popup uses type 0 when another
        // account exists that is not at the current index and not pending, and type 3 otherwise.
        mBinding.clParentOrder.clickWithTrigger {
            StatisticsWrap.trackClick("订单(右上角)", "/交易首页")
            selectedAccount?.apply {
                if (UserManager.isValidBrokerId(brokerID) && this.isExpired) {
                    //检查有无除当前账户外的其他有效账户
                    var hasOtherValidAccount = false
                    if (accounts.size > 1) {
                        accounts.forEach {
                            if (it.accountIndex != UserManager.getAccountIndex() &&
                                !AccountManager.isTraderPending(it.accountType, it.status)
                            ) {
                                hasOtherValidAccount = true
                            }
                        }
                    }
                    val pop = AccountExpirePop(context)
                    if (hasOtherValidAccount) { //有有效账户
                        pop.setType(0)
                    } else { //无有效账户
                        pop.setType(3)
                    }
                    XPopup.Builder(context)
                        .dismissOnTouchOutside(true)
                        .moveUpToKeyboard(false)
                        .asCustom(pop)
                        .show()
                } else {
                    ActivityRouterHelper.openNewOrder(activityInstance)
                }
            }
        }
        mBinding.ivDeleteAd.setOnClickListener(this)
        // Inflated against clRoot only to get layout params. attachToRoot is false, so the view is
        // placed by the adapter.
        footerView = LayoutInflater.from(context)
            .inflate(
                R.layout.item_trade_main_symbol_footer, mBinding.clRoot, false
            )
        addSymbolView = footerView?.findViewById(R.id.tv_trade_main_add_symbol)
        setNetValueText(0.0)
        setFloatProfitText(0.0)

        mBinding.llTradeMainPasswordError.setOnClickListener(this)

        // Ignored while a connect, reconnect, password-error or symbols-error panel is up, or
        // while a refresh holds operating.
        setOptionalOnClickWithIfLogin(addSymbolView) {
            if (mBinding.includeTradeMainConnect.connectingParent.visibility == View.VISIBLE || mBinding.includeTradeMainConnect.reconnectParent.visibility == View.VISIBLE || mBinding.llTradeMainPasswordError.visibility == View.VISIBLE || mBinding.llTradeMainSymbolsError.visibility == View.VISIBLE) {
                return@setOptionalOnClickWithIfLogin
            }
            if (operating) {
                return@setOptionalOnClickWithIfLogin
            }
            StatisticsWrap.trackClick("添加交易品种", "/交易首页")
            // The result comes back to onActivityResult, which reloads the list when the search
            // screen reports listChanged.
            startActivityForResult(
                Intent(
                    context,
                    SymbolSearchActivity::class.java
                ), requestCode
            )
        }
        mBinding.includeTradeMainConnect.reconnectParent.setOnClickListener(
            this
        )

        // The adapter is given the symbols list itself. The fragment edits that list and then
        // notifies the adapter.
        adapter = NewTradeMainAdapter(context, symbols)
        mBinding.rvTradeMain.adapter = adapter

        layoutManager = LinearLayoutManager(context)
        mBinding.rvTradeMain.layoutManager = layoutManager
        mBinding.rvTradeMain.setHasFixedSize(true)

        // Tracks whether the list is moving, so the price handler can skip rebinding rows during a
        // fling or drag.
        mBinding.rvTradeMain.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })

        // A move over the list slides a visible, not yet moved ad panel to the right by its width
        // plus 30 px over one second. A hide slide that is still running is left alone. Lifting
        // the finger schedules the return.
        mBinding.rvTradeMain.setOnTouchListener(object : OnViewTouchListener() {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        if (mBinding.clAdParent.visibility == View.VISIBLE && !adExpanded) {
                            //adExpanded 这个值为false不代表动画一定结束，可能它被取消了，但没来得及更新值
                            if (adHideAnimator != null && adHideAnimator!!.isRunning) {
                                return super.onTouch(v, event)
                            }
                            if (adHideAnimator != null) {
                                adHideAnimator!!.cancel()
                            }
                            adHideAnimator = ObjectAnimator.ofFloat(
                                mBinding.clAdParent,
                                "translationX",
                                0f,
                                mBinding.clAdParent.measuredWidth + 30f
                            )
                            adHideAnimator?.run {
                                duration = 1000
                                start()
                                // Set at the start of the slide, not only at its end, so later
                                // move events do not restart it.
                                adExpanded = true
                                addListener(object : SimpleAnimationListener() {
                                    override fun onAnimationEnd(animation: Animator?) {
                                        super.onAnimationEnd(animation)
                                        adExpanded = true
                                    }
                                })
                            }
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        // Only a panel that has been moved off is brought back, starting from the
                        // same width-plus-30 offset.
                        if (mBinding.clAdParent.visibility == View.VISIBLE && adExpanded) {
                            animateAdPanel(
                                mBinding.clAdParent.measuredWidth + 30f
                            )
                        }
                    }
                    else -> {

                    }
                }
                return super.onTouch(v, event)
            }
        })


        (mBinding.rvTradeMain.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Five frozen placeholder rows cover the list until updateSkeleton or updateLoadingState
        // hides them once symbols has rows.
        skeleton = Skeleton.
            bind(mBinding.rvTradeMain).
            adapter(adapter).
            shimmer(false).
            frozen(true).
            count(5).
            load(R.layout.view_trade_main_symbol_loading).
            show()

        // The callback reports drags to the adapter and selection to this fragment.
        // onSelectedChanged turns pull-to-refresh off while a row is held. onClearView turns it
        // back on and saves the new order through the presenter.
        val touchHelperCallback = TradeTouchHelperCallback()
        adapter?.let {
            touchHelperCallback.bindItemMoveListener(it)
        }
        touchHelperCallback.bindItemSelectedListener(this)
        val touchHelper = ItemTouchHelper(touchHelperCallback)
        touchHelper.attachToRecyclerView(mBinding.rvTradeMain)
        adapter?.setItemTouchHelper(touchHelper)
        adapter?.setOnSwipeListener(this)
        mBinding.slTradeMainSymbol.setColorSchemeResources(R.color.main_color_orange)

        // A logged-in user reloads accounts and subscribes signals for the current broker id and
        // account number; a guest subscribes the demo feed.
        refreshListener = SwipeRefreshLayout.OnRefreshListener {
            if (UserManager.isLoggedIn()) {
                mPresenter.getAccountList()
                NewAppSocket.Manager.getInstance().socketIO?.subscribeSignal(UserManager.getBrokerId(), UserManager.getAccountNumber())
            } else {
                NewAppSocket.Manager.getInstance().socketIO?.subscribeDemo()
            }

            // With any connect or error panel up, the socket is restarted and the spinner and
            // operating are cleared at once. Otherwise the rows are locked. A logged-in user's
            // favourites are refreshed, while a guest's refresh ends straight away with the order
            // button hidden.
            if (mBinding.includeTradeMainConnect.connectingParent.visibility == View.VISIBLE || mBinding.includeTradeMainConnect.reconnectParent.visibility == View.VISIBLE || mBinding.llTradeMainSymbolsError.visibility == View.VISIBLE || mBinding.llTradeMainPasswordError.visibility == View.VISIBLE
            ) {
                FMLoggerWrap.sendSocketLog(
                    UserManager.getAccountNumber(),
                    "行情列表下拉刷新，开始连接Socket"
                )
                NewAppSocket.Manager.getInstance().restartSocket()
                mBinding.slTradeMainSymbol.setRefreshing(false)
                operating = false
            } else {
                refreshSymbols()
                if (UserManager.isLoggedIn()) {
                    dataManager.refreshOptionalSymbols()
                } else {
                    stopRefreshing()
                    mBinding.clParentOrder.visibility = View.GONE
                }
            }
        }
        mBinding.slTradeMainSymbol.setOnRefreshListener(refreshListener)

        mBinding.tvTradeMainAccount.setOnClickListener(this)

        // The account popup stays closed until updateAccountView finds the current account.
        accountActive = false

        // Guests see no add-symbol footer.
        if (UserManager.isLoggedIn()) {
            footerView?.run {
                adapter?.addFooterView(this)
            }
        } else {
            footerView?.run {
                adapter?.removeFooterView(this)
            }
        }
        // The rows are locked and the connecting panel shown before any data arrives.
        refreshSymbols()
        showConnecting()
        // The cache key is built from the user id and the current account index, so each account
        // keeps its own cached favourites.
        if (UserManager.isLoggedIn() && !TextUtils.isEmpty(
                SPUtils.getInstance().getString("custom_list_${UserManager.getUserId()}_${UserManager.getAccountIndex()}")
            )
        ) {
            // 从缓存中加载自选列表
            Observable.just("").map {
                symbols.clear()
                val cacheList = SPUtils.getInstance().getString(
                    "custom_list_${UserManager.getUserId()}_${UserManager.getAccountIndex()}"
                )
                if (!TextUtils.isEmpty(cacheList)) {
                    // The cached JSON is parsed as Symbol rows for a professional broker and as
                    // MT4Symbol rows otherwise, and it replaces whatever the list held.
                    if (UserManager.isProfessionalBroker()) {
                        symbols.addAll(
                            Gson().fromJson(
                                cacheList,
                                object :
                                    TypeToken<ArrayList<Symbol?>?>() {}.type
                            )
                        )
                    } else {
                        symbols.addAll(
                            Gson().fromJson(
                                cacheList,
                                object :
                                    TypeToken<ArrayList<MT4Symbol?>?>() {}.type
                            )
                        )
                    }
                }
            }.applyDefaultSchedulers().subscribe({
                // On success the rows are drawn from cache and locked until fresh data arrives.
                // Both outcomes mark loaded and then ask for accounts, so a failed read only costs
                // the cached rows.
                loaded = true
                adapter?.notifyDataSetChanged()
                updateSkeleton()
                refreshSymbols()

                mPresenter.refreshAccounts()
            }, {
                loaded = true
                mPresenter.refreshAccounts()
            })
        } else {
            // No cache: nothing to wait for, so loaded is set and accounts are requested straight
            // away.
            loaded = true
            mPresenter.refreshAccounts()
        }

        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "首次进入行情列表，开始连接Socket")
        // The socket is restarted on every entry to the list, after the connecting panel is
        // already showing.
        NewAppSocket.Manager.getInstance().restartSocket()

        // Posted so that the ad check runs from the view's queue after initViews has returned.
        mBinding.adImageView.post { checkAdVisibility() }
    }

    /**
     * Set by refreshSymbols and cleared by stopRefreshing or a failed reload. While it is true,
     * item clicks, the chart action, deletes, symbol search and price ticks are ignored.
     */
    private var operating = false //列表刷新中，禁止操作
    /**
     * Set by showPasswordError even before its panel can be shown, so the panel appears once the
     * account and socket are ready. Cleared when the account is not pending, on logout and on
     * every user status change.
     */
    private var passwordError = false
    private var accountActive = false
    /**
     * Account list from the presenter. updateAccountView and the order-button click search it.
     */
    private var accounts: ArrayList<AccountListModel> = ArrayList()
    /**
     * Redraws the account header from accounts. When logged in, it looks for the account at
     * UserManager's current index; if none matches, the header group is shown but selectedAccount
     * and the panels keep their old state. A MAM-type account shows fixed demo labels and icon and
     * swaps the order button for the demo-expired panel when expired. Other accounts show index,
     * name, server and logo, and a pending account raises the password error. The application
     * check at the end then sets the account row and both error panels again, and the guide is
     * scheduled.
     */
    @SuppressLint("SetTextI18n")
    private fun updateAccountView() {
        if (UserManager.isLoggedIn()) {
            mBinding.tvTradeMainAccount.visibility = View.GONE
            mBinding.groupAccount.visibility = View.VISIBLE
            accounts.find {
                it.accountIndex == UserManager.getAccountIndex()
            }?.apply {
                selectedAccount = this
                accountActive = true
                // Clears any Glide load still bound to the avatar, so a slow logo request for
                // another account cannot replace the demo icon.
                GlideApp.with(context).clear(mBinding.ivAvatar)
                if (AccountManager.isMamType(brokerID)) {
                    mBinding.groupAccountIndex.visibility = View.GONE
                    mBinding.tvBrokerName.text = DEMO_BROKER_NAME
                    mBinding.tvServerName.text = FOLLOWME_SERVER_NAME
                    mBinding.ivAvatar.setImageDrawable(
                        ResUtils.getDrawable2(R.mipmap.ic_mtaccount_demo)
                    )

                    // The else branch makes the order button visible as a side effect while it
                    // picks GONE for the demo panel.
                    mBinding.clDemoError.visibility = if (isExpired) {
                        View.VISIBLE
                    } else {
                        mBinding.clParentOrder.visibility = View.VISIBLE
                        View.GONE
                    }

                    if (mBinding.clDemoError.visibility == View.VISIBLE) {
                        mBinding.clParentOrder.visibility = View.GONE
                        mBinding.llTradeMainPasswordError.visibility = View.GONE
                    }
                    if (!isExpired) {
                        mBinding.clParentOrder.visibility = View.VISIBLE
                        mBinding.llTradeMainPasswordError.visibility = View.GONE
                        mBinding.clDemoError.visibility = View.GONE
                    }

                    updateLoadingState()
                } else {
                    mBinding.clDemoError.visibility = View.GONE
                    mBinding.groupAccountIndex.visibility = View.VISIBLE
                    mBinding.tvAccount.text = "#${this.accountIndex}"
                    mBinding.tvBrokerName.text = this.account
                    mBinding.tvServerName.text = this.serverName
                    GlideApp.with(context)
                        .load(this.logo)
                        .apply(
                            RequestOptions()
                                .diskCacheStrategy(
                                    DiskCacheStrategy.AUTOMATIC
                                )
                                .error(
                                    ResUtils.getDrawable2(
                                        R.mipmap.ic_mtaccount_default
                                    )
                                )
                                .placeholder(
                                    ResUtils.getDrawable2(
                                        R.mipmap.ic_mtaccount_default
                                    )
                                )
                                .transform(
                                    BannerTransformation(
                                        ResUtils.getDimensionPixelOffset2(
                                            R.dimen.x8
                                        )
                                    )
                                )
                        )
                        .into(
                            mBinding.ivAvatar
                        )
                }
                accountLoaded = true
                // Password errors come from the pending check on every account type. Otherwise the
                // flag and the first row's marker are cleared.
                if (AccountManager.isTraderPending(this.accountType, this.status)
                ) {
                    showPasswordError()
                } else {
                    passwordError = false
                    mBinding.llTradeMainPasswordError.visibility = View.GONE

                    if (symbols.isNotEmpty()) {
                        symbols[0].isPasswordError = false
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        } else {
            // Logged out: the header shows the login text, and every account-bound flag, panel and
            // row marker is cleared.
            mBinding.clParentOrder.visibility = View.GONE
            mBinding.tvTradeMainAccount.visibility = View.VISIBLE
            mBinding.groupAccount.visibility = View.GONE

            accountActive = false
            passwordError = false
            mBinding.llTradeMainPasswordError.visibility = View.GONE
            mBinding.clDemoError.visibility = View.GONE
            if (symbols.isNotEmpty()) {
                symbols[0].isPasswordError = false
                adapter?.notifyDataSetChanged()
            }
            updateLoadingState()
        }
        // These three visibilities override whatever the branches above chose.
        if (FollowMeApp.isFollowMeApp()) {
            mBinding.rlTradeMainAccount.visibility = View.VISIBLE
            mBinding.clDemoError.visibility = View.VISIBLE
            mBinding.clPasswordError.visibility = View.VISIBLE
        } else {
            mBinding.rlTradeMainAccount.visibility = View.GONE
            mBinding.clDemoError.visibility = View.GONE
            mBinding.clPasswordError.visibility = View.GONE
        }
        scheduleGuide()
    }

    /**
     * Redraws only after both the cache read (loaded) and socket-side data (socketReady) have
     * arrived. A password error noted earlier is shown at this point.
     */
    private fun refreshIfReady() {
        if (socketReady && loaded) {
            if (passwordError) {
                showPasswordError()
            }
            adapter?.notifyDataSetChanged()
            updateSkeleton()
        }
    }

    /**
     * 延迟后将广告面板移回原位
     */
    private fun animateAdPanel(translationX: Float) {
        // Disposing the earlier timer means only the last finger lift counts. Lifting at 0 ms and
        // again at 600 ms starts the return at 1600 ms. The panel then slides from translationX to
        // 0 over one second unless a return slide is already running, and adExpanded clears when
        // that slide ends.
        if (refreshDisposable != null) {
            refreshDisposable?.dispose()
        }
        refreshDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
            .compose(RxUtils.applySchedulers())
            .subscribe(Consumer<Long> {
                if (adShowAnimator != null && adShowAnimator!!.isRunning) {
                    return@Consumer
                }
                if (adShowAnimator != null) {
                    adShowAnimator!!.cancel()
                }
                adShowAnimator = ObjectAnimator.ofFloat(
                    mBinding.clAdParent,
                    "translationX",
                    translationX,
                    0f
                )
                adShowAnimator?.run {
                    duration = 1000
                    start()
                    addListener(object : SimpleAnimationListener() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            adExpanded = false
                        }
                    })
                }
            })
    }

    private fun setFloatProfitText(floatProfit: Double) {

        // Drawn only while the host activity is neither finishing nor destroyed. The label, two
        // spaces and the comma-formatted amount are set bold in the colour getProfitColor gives
        // for the amount.
        context?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
            mBinding.tvFloatProfit.text = SpanUtils()
                .append(ResUtils.getString2(R.string.position_income))
                .append("  ")
                .append(
                    StringUtils.getChangeAccountNetValueTextStyle(
                        DoubleUtil.setCommaDouble(floatProfit),
                        12,
                        10,
                        this ?: ActivityUtils.getTopActivity(),
                        true,
                        false
                    )
                )
                .setBold()
                .setForegroundColor(
                    OrderModelCoverHelp.getProfitColor(
                        floatProfit
                    )
                )
                .create()
        }
    }

    private fun setNetValueText(netValue: Double) {
        // Same layout as the floating-profit text, but always in color_333333 whatever the value.
        context?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
            mBinding.tvNetvalue.text = SpanUtils()
                .append(ResUtils.getString2(R.string.trade_main_account_net_worth))
                .append("  ")
                .append(
                    StringUtils.getChangeAccountNetValueTextStyle(
                        DoubleUtil.setCommaDouble(netValue),
                        12,
                        10,
                        this ?: ActivityUtils.getTopActivity(),
                        true,
                        false
                    )
                )
                .setBold()
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .create()
        }
    }

    /**
     * Runs after delay ms on the reconnect panel's queue. It settles the order button, then
     * redraws net value and profit, the loading state and the guide.
     */
    private fun delayedUpdateOrderPanel(delay: Long) {
        mBinding.includeTradeMainConnect.reconnectParent.postDelayed(
            {
                // First pass: hidden when the account is expired (valid broker id) or pending (any
                // other broker id).
                if (selectedAccount != null && UserManager.isLoggedIn()) {
                    selectedAccount?.apply {
                        mBinding.clParentOrder.visibility =
                            if (if (UserManager.isValidBrokerId(brokerID)) {
                                    isExpired
                                } else {
                                    AccountManager.isTraderPending(accountType, status)
                                }
                            ) View.GONE else View.VISIBLE
                    }
                    //没有交易品种不显示
                    if (symbols.isNotEmpty()) {
                        // When rows exist, this assignment replaces the first pass. It hides the
                        // button only for a valid broker id whose account is expired or null; a
                        // null account falls back to broker id 0. For example, a valid broker with
                        // isExpired false gives VISIBLE.
                        mBinding.clParentOrder.visibility =
                            if (UserManager.isValidBrokerId(
                                    selectedAccount?.brokerID
                                        ?: 0
                                ) && selectedAccount?.isExpired != false
                            ) View.GONE else View.VISIBLE
                    } else {
                        mBinding.clParentOrder.visibility = View.GONE
                    }
                    // A password error always wins. A visible order button pushes both error
                    // panels out.
                    if (passwordError) {
                        mBinding.clParentOrder.visibility = View.GONE
                    } else if (mBinding.clParentOrder.visibility == View.VISIBLE) {
                        mBinding.clDemoError.visibility = View.GONE
                        mBinding.llTradeMainPasswordError.visibility = View.GONE
                    }
                } else {
                    // Without an account or a login, none of the three account panels apply.
                    mBinding.clParentOrder.visibility = View.GONE
                    mBinding.clDemoError.visibility = View.GONE
                    mBinding.llTradeMainPasswordError.visibility = View.GONE
                }
                setNetValueText(netValue)
                setFloatProfitText(floatProfit)
                updateLoadingState()
                scheduleGuide()
            },
            delay
        )
    }

    /**
     * Popup currently or last shown. changeSuccess dismisses it, and showAccountPopAccountList and
     * OrderDataChange update it.
     */
    private var accountPop: FinalChangeAccountPop? = null

    // 创建弹窗
    private fun showAccountPop() {
        // A fresh popup is built on each call. The arrow on the broker name points up while it is
        // open and back down on dismiss. The popup starts from AccountManager.accountList and
        // reports picks to onCheckedChanged.
        accountPop = FinalChangeAccountPop(context)
        if (accountPop?.isShow == true) {
            return
        }
        mBinding.tvBrokerName.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ResUtils.getDrawable2(R.mipmap.ic_account_arrow_up),
            null
        )
        XPopup.Builder(context).moveUpToKeyboard(false).setPopupCallback(
            object : SimpleCallback() {
                override fun onDismiss() {
                    super.onDismiss()
                    mBinding.tvBrokerName.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        ResUtils.getDrawable2(R.mipmap.ic_account_arrow_down),
                        null
                    )
                }
            }
        ).asCustom(
            accountPop?.isAddFooterOfCreateAccountView(true)
                ?.isDropDemoAccount(false)
                ?.setOriginList(AccountManager.accountList)
                ?.setOnCheckedChangeListener(this)
        )?.show()

        // A fresh list is requested. showAccountPopAccountList only feeds it in while the popup is
        // still showing.
        mPresenter.getAccountList()
    }

    private fun scheduleGuide() {
        // Only a visible order button gets the guide, anchored to it half a second later so layout
        // has settled.
        if (mBinding.clParentOrder.visibility == View.VISIBLE) {
            mBinding.clParentOrder.postDelayed(
                { showGuidePopup(mBinding.clParentOrder) },
                500
            )
        }
    }

    private fun showReconnectPanel() {
        // Reconnect and connecting panels are never shown together.
        mBinding.includeTradeMainConnect.reconnectParent.visibility = View.VISIBLE
        mBinding.includeTradeMainConnect.connectingParent.visibility = View.GONE
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    //显示连接中
    private fun showConnecting() {
        // The text always updates: a broker-type account or a guest reads as Demo, and other
        // accounts show the broker's name. The rest returns early when the panel is already up, so
        // the spinning icon is not restarted.
        if (UserManager.isBrokerAccountType() || !UserManager.isLoggedIn()) {
            mBinding.includeTradeMainConnect.connectingText.text = TextUtils.concat(
                ResUtils.getString2(R.string.trade_main_connecting),
                " ", "Demo"
            )
        } else {
            mBinding.includeTradeMainConnect.connectingText.text = TextUtils.concat(
                ResUtils.getString2(R.string.trade_main_connecting),
                " ", UserManager.getBrokerName()
            )
        }
        if (mBinding.includeTradeMainConnect.connectingParent.visibility == View.VISIBLE) return
        mBinding.includeTradeMainConnect.connectingParent.visibility = View.VISIBLE
        mBinding.includeTradeMainConnect.reconnectParent.visibility = View.GONE
        reconnectAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.anim_circle_rotate
        )
        reconnectAnimation?.interpolator = LinearInterpolator()
        mBinding.includeTradeMainConnect.connectingIcon.startAnimation(reconnectAnimation)
    }

    private fun showGuidePopup(target: View?) {
        // Requires the fragment to be visible to the user, no guide built yet, and a target. The
        // guide drops down from the target with an x offset of screen width minus the x190
        // dimension; tapping its body calls onClick.
        if (isVisibleToUser && guidePopup == null && target != null) {
            guidePopup = GuideHelper()
                .createGuidePopup(
                    context,
                    "show_order_trade_guide",
                    ResUtils.getString2(com.solvator.basiclib.R.string.see_order)
                )
            guidePopup?.contentView?.findViewById<ConstraintLayout>(R.id.cl_view_trade_change_account_guide)
                ?.setOnClickListener(this)
            guidePopup?.showAsDropDown(
                target,
                ScreenUtils.getScreenWidth() - resources.getDimensionPixelOffset(R.dimen.x190),
                0
            )
        }
    }

    // 更新骨架屏状态
    private fun updateSkeleton() {
        // Placeholders stay while the list is empty and go as soon as it has a row.
        if (symbols.isEmpty()) {
            skeleton?.show()
        } else {
            skeleton?.hide()
        }
    }

    // 显示密码错误
    private fun showPasswordError() {
        // The flag is set first. The panel, the first row's marker and the loading state change
        // only once the account is matched and socketReady is true; otherwise refreshIfReady or a
        // later call shows them.
        passwordError = true
        if (accountLoaded && socketReady) {
            mBinding.llTradeMainPasswordError.visibility = View.VISIBLE
            mBinding.llTradeMainSymbolsError.visibility = View.GONE
            mBinding.clDemoError.visibility = View.GONE
            mBinding.clParentOrder.visibility = View.GONE
            if (symbols.isNotEmpty()) {
                symbols[0].isPasswordError = true
                adapter?.notifyDataSetChanged()
            }
            updateLoadingState()
        }
    }

    // 开启背景渐变动画
    private fun startBackgroundAnimation() {
        // Flashes the password-error panel from color_EBEBEB to color_ffd0d0 and back over two
        // seconds, with ArgbEvaluator blending the channels. A tap during the flash is ignored,
        // and the end listener clears the field so a later tap can replay it.
        if (backgroundAnimator != null) {
            return
        }
        val startColor = ResUtils.getColor(R.color.color_EBEBEB)
        val endColor = ResUtils.getColor(R.color.color_ffd0d0)
        backgroundAnimator = ObjectAnimator.ofInt(
            mBinding.clPasswordError,
            "backgroundColor",
            startColor,
            endColor,
            startColor
        )
        backgroundAnimator?.duration = 2000
        backgroundAnimator?.setEvaluator(ArgbEvaluator())
        backgroundAnimator?.start()
        backgroundAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                backgroundAnimator?.cancel()
                backgroundAnimator = null
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
    }

    // 标记列表刷新中
    private fun refreshSymbols() {
        // Posted to the list like stopRefreshing, so the two apply in the order they were called.
        // It marks only the first row as refreshing before redrawing.
        mBinding.rvTradeMain.post {
            // 禁止在更新中点击事件
            operating = true
            if (symbols.isNotEmpty()) {
                symbols[0].isRefreshing = true
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun updateLoadingState() {
        // With no connect or error panel showing, the skeleton goes and the refresh ends.
        // Otherwise the rows stay locked when there are any, and an empty list keeps the skeleton.
        if (mBinding.llTradeMainPasswordError.visibility != View.VISIBLE && mBinding.llTradeMainSymbolsError.visibility != View.VISIBLE && mBinding.includeTradeMainConnect.reconnectParent.visibility != View.VISIBLE && mBinding.includeTradeMainConnect.connectingParent.visibility != View.VISIBLE
        ) {
            skeleton?.hide()
            stopRefreshing()
        } else {
            if (symbols.isNotEmpty()) {
                skeleton?.hide()
                refreshSymbols()
            } else {
                skeleton?.show()
            }
        }
    }

    // Socket连接成功
    private fun onSocketConnected() {
        // Acts only when the socket manager reports a live connection. The order button is then
        // settled half a second later.
        if (NewAppSocket.Manager.getInstance().isConnected()) {
            mBinding.includeTradeMainConnect.connectingParent.visibility = View.GONE
            mBinding.includeTradeMainConnect.reconnectParent.visibility = View.GONE
            mBinding.includeTradeMainConnect.connectingIcon.clearAnimation()
            delayedUpdateOrderPanel(500)
        }
    }

    // 事务完成，停止加载
    private fun stopRefreshing() {
        // Stops the spinner and unlocks the list from the list's queue, then clears the first
        // row's refreshing marker.
        mBinding.rvTradeMain.post {
            mBinding.slTradeMainSymbol.setRefreshing(false)
            // 下拉刷新已经完成，允许交易品种列表继续操作
            operating = false
            if (symbols.isNotEmpty()) {
                symbols[0].isRefreshing = false
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun loadData() {
    }

    /** Its @Subscribe handlers take the socket, symbol and account events. */

    override fun useEventBus() = true


    override fun getLayoutId(): Int {
        return R.layout.trade_fragment_quotes
    }

    override fun initView() {
        initViews()
    }

    override fun injectFragmentComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun dismissGuide() {
        super.dismissGuide()
        guidePopup?.dismiss()
    }

    // BIG 是否允许删除
    // 自选在更新中的时候禁止删除，不允许改变底层数据
    override fun canDelete(): Boolean {
        return (mBinding.includeTradeMainConnect.connectingParent.visibility != View.VISIBLE) && mBinding.includeTradeMainConnect.reconnectParent.visibility != View.VISIBLE && !operating
    }

    // BIG 改变账户失败，需要重置状态
    override fun changeFailed(
        ivRefreshing: ImageView?,
        checkBox: CheckBox?
    ) {
        // The row the user picked is unchecked and its spinner is swapped back for the checkbox.
        // Context is cast to Activity to show the failure tip.
        checkBox?.isChecked = false
        resetChangeState(ivRefreshing, checkBox)
        (context as Activity).createTipDialog(
            ResUtils.getString2(
                R.string.trade_change_account_failed
            ),
            3
        ).showAutoDismiss()
    }

    private fun resetChangeState(
        ivRefreshing: ImageView?,
        checkBox: CheckBox?
    ) {
        // Stops the row's spinner before hiding it, so no animation keeps running on a gone view.
        ivRefreshing?.clearAnimation()
        ivRefreshing?.visibility = View.GONE
        checkBox?.visibility = View.VISIBLE
    }

    // BIG 交易删除自选交易品种
    override fun confirmDelete(
        model: BaseSymbolModel,
        elRoot: CustomEasySwipeMenuLayout
    ) {
        // Pull-to-refresh was turned off when the row's menu opened, so it is turned back on here.
        // The loading tip stays up until deleteSymbolResult dismisses it.
        mBinding.slTradeMainSymbol.isEnabled = true

        tipDialog = activity?.createTipDialog("", 1)
        tipDialog?.show()
        elRoot.closeMenu()
        mPresenter.deleteSymbol(model)
    }

    // 删除交易品种返回结果
    override fun deleteSymbolResult(
        result: Boolean,
        item: BaseSymbolModel?,
        errorMsg: String?
    ) {
        // Plays a success or failure sound and closes the loading tip before acting on the result.
        ActivityTools.playSound(context, if (result) R.raw.do_success else R.raw.do_failed)
        tipDialog?.dismiss()
        if (result && item != null) {
            // On success the symbol's isUserSelected value is flipped in the MT4 map or in the
            // professional map, chosen by broker type, and the row is removed.
            if (!UserManager.isProfessionalBroker()) {
                dataManager.mt4SymbolMap[item.symbolName]?.isUserSelected =
                    !(dataManager.mt4SymbolMap[item.symbolName]?.isUserSelected!!)
            } else {
                dataManager.symbolMap[item.symbolName]?.isUserSelected =
                    !(dataManager.symbolMap[item.symbolName]?.isUserSelected!!)
            }

            symbols.remove(item)
            adapter?.notifyDataSetChanged()
        } else {
            // A server message wins. Otherwise the wording follows the item's isUserSelected
            // value: delete_fail when selected, add_fail when not or when the item is null.
            if (!errorMsg.isNullOrBlank()) {
                activity?.createTipDialog(errorMsg, 3)
                    ?.showTime(1000)
                return
            }

            if (item?.isUserSelected == true) {
                activity?.createTipDialog(
                    ResUtils.getString2(R.string.delete_fail),
                    3
                )
                    ?.showTime(1000)
            } else {
                activity?.createTipDialog(
                    ResUtils.getString2(R.string.add_fail),
                    3
                )
                    ?.showTime(1000)
            }
        }
    }

    // BIG 查看交易品种详情
    override fun fullScreen(b: String?, elRoot: CustomEasySwipeMenuLayout) {
        // Ignored during connect or reconnect, while operating, or for an empty name. The chart
        // opens from the row's queue once the menu has been closed.
        if ((mBinding.includeTradeMainConnect.connectingParent.visibility != View.VISIBLE) &&
            mBinding.includeTradeMainConnect.reconnectParent.visibility != View.VISIBLE
        ) {
            if (operating) {
                return
            }
            if (!TextUtils.isEmpty(b)) {
                elRoot.closeMenu()
                elRoot.post {
                    ActivityRouterHelper.openSymbolChart(activity, b, 10001)
                }
            }
        }
    }


    override fun getQuoteFragmentAdData(adInfoModel: AdInfoModel?) {
        // An ad shows the panel, loads its image through Glide and attaches the drag-and-click
        // listener. A null ad hides the panel and tags the image with false.
        adInfoModel?.run {
            mBinding.clAdParent.visibility = View.VISIBLE
            adInfo = this
            GlideApp.with(this@QuotesTradeFragment).load(image).into(mBinding.adImageView)
            mBinding.clAdParent.setOnTouchListener(adImageTouchListener)
        } ?: run {
            mBinding.adImageView.setTag(R.id.img_flag, false)
            mBinding.clAdParent.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the symbol search request count, and the account symbols are reloaded
        // only when the extras say listChanged is true.
        if (requestCode == QuotesTradeFragment.requestCode) {
            if (data != null && data.extras != null && data.extras!!.getBoolean("listChanged")) {
                mPresenter.updateAccountSymbols()
            }
            if (symbols.size < 1) {
            }
        }
    }

    override fun onAdapterSwipeStateListener(
        result: State?,
        layout: CustomEasySwipeMenuLayout?
    ) {
        // A closed row resets its buttons: delete is shown only to a logged-in user, full-screen
        // is shown, confirm-delete is hidden, and pull-to-refresh returns.
        if (result != null && result == State.CLOSE) {
            if (UserManager.isLoggedIn()) {
                layout?.run {
                    val deleteTextView = this.findViewById<TextView>(R.id.tv_item_trade_right_delete)
                    deleteTextView?.visibility = View.VISIBLE
                }
            } else {
                layout?.run {
                    val deleteTextView = this.findViewById<TextView>(R.id.tv_item_trade_right_delete)
                    deleteTextView?.visibility = View.GONE
                }
            }

            layout?.run {
                val rightFullScreen = this.findViewById<TextView>(R.id.tv_item_trade_right_full_screen)
                rightFullScreen?.visibility = View.VISIBLE
            }

            layout?.run {
                val rightFullScreen = this.findViewById<TextView>(R.id.tv_item_trade_right_confirm_delete)
                rightFullScreen?.visibility = View.GONE
            }
            mBinding.slTradeMainSymbol.isEnabled = true
        } else if (result != null && result == State.RIGHTOPEN) {
            // An open menu keeps pull-to-refresh off until the row closes or a delete is
            // confirmed.
            layout?.run {
                mBinding.slTradeMainSymbol.isEnabled = false
            }
        }
    }

    //切换账户
    override fun onCheckedChanged(
        item: ChangeAccountModel,
        isChecked: Boolean,
        ivRefreshing: ImageView?,
        checkBox: CheckBox?
    ) {
        // Marks data as not ready for the new account. The presenter answers with changeSuccess or
        // changeFailed, and isChecked is not read.
        socketReady = false
        mPresenter.switchAccount(item.account, ivRefreshing, checkBox)
    }

    override fun onDismiss(item: ChangeAccountModel?) {
    }

    // RecyclerView拖拽完成执行的回调
    override fun onClearView() {
        mBinding.slTradeMainSymbol.isEnabled = true
        // Saves the reordered list through the presenter.
        mPresenter.updateUserSymbolList(symbols)
    }

    // VIEW 点击事件
    override fun onClick(v: View) {
        when (v.id) {

            R.id.cl_demo_error -> ActivityRouterHelper.openOpenAccountWeb(context)
            // Opens the service-order page built from the selected account's appId and broker id;
            // with no account the tap does nothing.
            R.id.cl_password_error -> selectedAccount?.run {
                WebviewUrlHelper.openUrl(
                    getContext(),
                    54602008,
                    UrlManager.getServiceOrderUrl(
                        this.appId,
                        this.brokerID
                    ), "", false, null
                )
            }


            // Only works after updateAccountView has matched the current account.
            R.id.cl_parent_account -> if (accountActive) {
                showAccountPop()
                StatisticsWrap.trackClick("切换", "/交易首页/切换账户弹框")
            }

            // Reconnect tap: restarts the socket and, for a logged-in user, reloads the account
            // list.
            R.id.ll_reconnect_parent -> {
                FMLoggerWrap.sendSocketLog(
                    UserManager.getAccountNumber(),
                    "行情列表点击连接，开始连接Socket"
                )
                NewAppSocket.Manager.getInstance().restartSocket()
                if (UserManager.isLoggedIn()) {
                    mPresenter.getAccountList()
                }
            }

            R.id.iv_delete_ad -> {
                StatisticsWrap.trackClickEventWithUser(
                    "交易首页/广告/关闭",
                    "TradeChangeAccountConnectAccount"
                )
                // Closing the ad only hides the panel; nothing here stops a later ad load from
                // showing it again.
                mBinding.clAdParent.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        // stopRefreshing is posted and so runs after this returns. The connect panels, icon
        // animation, flash and ad timer are stopped here.
        stopRefreshing()
        mBinding.includeTradeMainConnect.connectingParent.visibility = View.GONE
        mBinding.includeTradeMainConnect.reconnectParent.visibility = View.GONE
        mBinding.includeTradeMainConnect.connectingIcon.clearAnimation()
        backgroundAnimator?.cancel()
        backgroundAnimator = null
        refreshDisposable?.dispose()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnDisconnectEvent) {
        // socketReady is set even on a disconnect, so a pending password error can now be shown.
        // The rows lock and the reconnect panel replaces the connecting one.
        socketReady = true
        if (passwordError) {
            showPasswordError()
        }
        refreshSymbols()
        showReconnectPanel()
    }

    // BIG 点击交易品种
    override fun onItemClickListener(symbol: BaseSymbolModel) {
        // Ignored during connect or reconnect. With a password error the panel flashes instead of
        // navigating.
        if ((mBinding.includeTradeMainConnect.connectingParent.visibility == View.VISIBLE) ||
            mBinding.includeTradeMainConnect.reconnectParent.visibility == View.VISIBLE
        ) return
        if (passwordError) {
            startBackgroundAnimation()
            return
        }
        // 点击列表时，限制当前列表不可操作
        if (operating) {
            return
        }

        // Guests, and symbols found in the demo map by their broker-and-name key, open the detail
        // screen. All others open the trade screen.
        if (!UserManager.isLoggedIn()) {
            ActivityRouterHelper.openSymbolDetail(
                symbol.brokeIdSymbolName ?: ""
            )
            return
        }

        val item = dataManager.demoSymbolMap.values.firstOrNull {
            it.brokeIdSymbolName == symbol.brokeIdSymbolName
        }

        if (item != null) {
            ActivityRouterHelper.openSymbolDetail(
                symbol.brokeIdSymbolName
            )
            return
        }

        ActivityRouterHelper.openNewSymbolTrade(
            activity,
            symbol.symbolName,
            "15"
        )

    }

    override fun onResume() {
        super.onResume()
        // A visible reconnect panel triggers a socket restart when the fragment resumes. The
        // binding check covers a resume before the views exist.
        if (isBindingInitialized()) {
            if (mBinding.includeTradeMainConnect.reconnectParent.visibility == View.VISIBLE) {
                FMLoggerWrap.sendSocketLog(
                    UserManager.getAccountNumber(),
                    "行情列表onResume，开始连接Socket"
                )
                NewAppSocket.Manager.getInstance().restartSocket()
            }
        }
    }

    // BIG 当交易品种触发上下滑动手势时，不允许下拉刷新
    override fun onSelectedChanged(
        viewHolder: RecyclerView.ViewHolder?,
        actionState: Int
    ) {
        // Any row drag turns pull-to-refresh off. onClearView turns it back on.
        mBinding.slTradeMainSymbol.isEnabled = false
    }

    // BIG 账户列表需要更新
    override fun openAccountPop(
        list: ArrayList<AccountListModel>
    ) {
        // Only stores the list; the header is not redrawn here, unlike setAccountList.
        accounts.clear()
        accounts.addAll(list)
    }

    // BIG 切换账户成功回调
    override fun changeSuccess(
        accountIndex: Int,
        ivRefreshing: ImageView?,
        checkBox: CheckBox?,
        accountListModel: AccountListModel
    ) {
        // The new account replaces selectedAccount before the popup closes and the success tip
        // shows.
        selectedAccount = accountListModel

        resetChangeState(ivRefreshing, checkBox)
        accountPop?.dismiss()
        (context as Activity).createTipDialog(
            ResUtils.getString2(R.string.trade_change_account_success),
            2
        ).showAutoDismiss()
    }

    override fun openAccountFailed() {
    }

    // 设置账户列表
    override fun setAccountList(list: List<AccountListModel>) {
        // Replaces the list and redraws the header from it.
        this.accounts.clear()
        this.accounts.addAll(list)
        updateAccountView()
    }

    // 弹窗显示时更新账户列表
    override fun showAccountPopAccountList(list: List<AccountListModel>) {
        // Ignored when the popup is not showing. Otherwise it refills the popup and refreshes user
        // info.
        if (accountPop?.isShow == true) {
            accountPop?.setOriginList(list, true)
            UserInfoManager.getInstance().refresh()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the page becomes visible it is tracked, and the guide and a needed socket
        // restart are retried when the views exist.
        if (isVisibleToUser) {
            StatisticsWrap.trackPageViewWithUser("/交易首页")
            if (isBindingInitialized()) {
                scheduleGuide()
                if (mBinding.includeTradeMainConnect.reconnectParent.visibility == View.VISIBLE) {
                    FMLoggerWrap.sendSocketLog(
                        UserManager.getAccountNumber(),
                        "行情列表setUserVisibleHint，开始连接Socket"
                    )
                    NewAppSocket.Manager.getInstance().restartSocket()
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowSocketConnectingProgressEvent) {
        // Rows lock and the connecting panel returns while the socket reconnects.
        refreshSymbols()
        showConnecting()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshQuoteEvent) {
        // Shows the spinner, then runs the pull-to-refresh path directly.
        mBinding.slTradeMainSymbol.setRefreshing(true)
        refreshListener?.onRefresh()
    }

    /**
     * EventBus delivers higher-priority subscribers first within the same thread mode. Only guests
     * are handled here; a logged-in list is filled by the OrderTypeDataChangeDeal handler instead.
     */
    @Subscribe(priority = 103, threadMode = ThreadMode.MAIN)
    fun onEvent(event: SymbolLoadSuccessEvent) {
        //只有登录了才会获取到账户列表
        if (!UserManager.isLoggedIn()) {
            // The guest list becomes every symbol in the MT4 map, followed by the same finish path
            // as OrderTypeDataChangeDeal.
            symbols.clear()
            socketReady = true
            symbols.addAll(dataManager.mt4SymbolMap?.values ?: ArrayList())
            stopRefreshing()
            onSocketConnected()
            refreshIfReady()
        }
    }

    @Subscribe(priority = 105, threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // The ad and the footer are refreshed for the new login state.
        mPresenter.loadQuoteAd()

        if (UserManager.isLoggedIn()) {
            footerView?.run {
                adapter?.removeFooterView(this)
                adapter?.addFooterView(this)
            }
        } else {
            footerView?.run {
                adapter?.removeFooterView(this)
            }
        }


        // Values and the password error from the previous user are cleared before anything else is
        // drawn.
        netValue = 0.0
        floatProfit = 0.0
        setNetValueText(0.0)
        setFloatProfitText(0.0)
        passwordError = false
        // Logout clears the list and draws the guest header at once. Login waits for the account
        // list with socketReady off and no selected account. An account change reloads the account
        // list and restarts the socket.
        if (!event.isChangeAccount) {
            if (!UserManager.isLoggedIn()) {
                selectedAccount = null
                symbols.clear()
                adapter?.notifyDataSetChanged()
                socketReady = true
                refreshSymbols()
                updateAccountView()
            } else {
                socketReady = false
                selectedAccount = null
                mPresenter.getAccountList()
            }
        } else {
            socketReady = false
            mPresenter.getAccountList()
            // the trade socket subscribes the new account and loads its symbols and favourites
            NewAppSocket.Manager.getInstance().restartSocket()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserChangingEvent) {
        // Holds redraws until the new user's data arrives.
        socketReady = false
    }

    /**
     * Delivered on the posting thread rather than the main thread, so the lookup, the flag on the
     * model and the adapter call are posted to the list. Ticks are dropped while the list is
     * refreshing, while a password error is shown, while it is empty or while it is scrolling.
     * This keeps price updates from rebinding rows while the data or the scroll position is
     * changing.
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.POSTING)
    fun onEvent(response: PriceEventResponse) {
        if (operating || passwordError || symbols.isEmpty()) {
            return
        }
        if (scrolling){
            return
        }
        mBinding.rvTradeMain.post {
            // The lookup runs inside the post, against the list as it stands then, so a list
            // replaced in between gives -1 or the row's new index.
            val index = findSymbolIndex(response)
            // 不在当前列表中的品种不处理
            if (index < 0) {
                return@post
            }
            // A tick clears the row's grey state, and the adapter is given the layout manager
            // along with the index.
            symbols[index].isGray = false
            layoutManager?.apply {
                adapter?.notifyItemIfVisible(index, this)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderTypeDataChangeDeal) {
        // Logged in: the list becomes the selected professional or MT4 symbols and socketReady is
        // set. The order button is hidden while a symbols or demo error shows, and is settled
        // after one second otherwise.
        if (UserManager.isLoggedIn()) {
            socketReady = true
            symbols.clear()
            if (UserManager.isProfessionalBroker()) {
                symbols.addAll(
                    dataManager.selectedSymbols
                )
            } else {
                symbols.addAll(
                    dataManager.selectedMt4Symbols
                )
            }

            if (mBinding.llTradeMainSymbolsError.visibility == View.VISIBLE || mBinding.clDemoError.visibility == View.VISIBLE) {
                mBinding.clParentOrder.visibility = View.GONE
            } else {
                delayedUpdateOrderPanel(1000)
            }
            //切换列表成功，则必须要消除错误面板
            if (symbols.isNotEmpty()) {
                mBinding.llTradeMainSymbolsError.visibility = View.GONE
            }
        }
        // These run for guests too: end the refresh, hide the connect panels if connected, and
        // redraw when both flags allow.
        stopRefreshing()
        onSocketConnected()
        refreshIfReady()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CustomListFailedEvent) {
        // A failed favourite reload locks the rows, shows the reconnect panel and stops the
        // spinner.
        refreshSymbols()
        showReconnectPanel()
        mBinding.slTradeMainSymbol.setRefreshing(false)
        operating = false
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(changeModel: OrderDataChange) {
        // Ignored for guests and for an expired account with a valid broker id.
        if (!UserManager.isLoggedIn()) {
            return
        }

        // 过期账户不刷新净值、浮动盈亏
        selectedAccount?.let {
            if (UserManager.isValidBrokerId(it.brokerID)) {
                if (it.isExpired) {
                    return
                }
            }
        }

        // Kept for later redraws, drawn now and passed to the account popup.
        netValue = changeModel.netValue
        floatProfit = changeModel.floatProfit
        setNetValueText(changeModel.netValue)
        setFloatProfitText(changeModel.floatProfit)
        accountPop?.notifyItemNetValue(changeModel.netValue, true)
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun onEvent(event: SymbolsErrorEvent) {

        //有值就是请求错误
        if (event.code != -1) {
            // With a password error, the symbols error stays hidden behind it and the rows lock.
            if (passwordError) {
                mBinding.llTradeMainSymbolsError.visibility = View.GONE
                mBinding.clParentOrder.visibility = View.GONE
                refreshSymbols()
            } else {
                // The symbols-error panel appears only when the password-error panel is fully GONE
                // and a user is logged in. It shows the event's message or a default text.
                if (mBinding.llTradeMainPasswordError.visibility == View.GONE) {
                    mBinding.llTradeMainSymbolsError.visibility =
                        if (UserManager.isLoggedIn()) View.VISIBLE else View.GONE
                }
                mBinding.clParentOrder.visibility = View.GONE
                mBinding.tvErrorAccount.text =
                    if (event.msg.isNullOrBlank()) ResUtils.getString2(R.string.trade_symbol_unknow_error) else event.msg
                mBinding.clDemoError.visibility = View.GONE
                updateLoadingState()
            }
        } else {
            mBinding.llTradeMainSymbolsError.visibility = View.GONE
            delayedUpdateOrderPanel(2000)
        }
    }

    override fun onAdapterSwipeListener(state: Int, layout: CustomEasySwipeMenuLayout?) {
    }


}
