/*
 * Runs a trading screen for one symbol. The symbol's model is looked up in one of two maps in
 * OnlineOrderDataManager, chosen by broker type. The screen shows the account header, a
 * candlestick chart with period tabs, live bid/ask sell and buy buttons, and account figures such
 * as float profit, net value and deposit rate. initEventAndData is the entry point: it checks the
 * socket connection, loads the symbol (or finishes), then wires the chart and the click listeners.
 * Chart data goes out through the presenter attached to KChartWithToolView and comes back through
 * a retry loop guarded by chartRetryCount. Main-thread EventBus handlers feed price ticks, order
 * figures, connection state and foreground switches into the views. The chosen period is kept in
 * KChartCacheSharePref under "key_of_kline_chart", which this screen and the full-screen chart
 * both read.
 */
package com.solvator.componenttrade.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.sharepreference.KChartCacheSharePref
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.event.CustomListFailedEvent
import com.solvator.basiclib.event.FrontBackSwitchEvent
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.event.ResetChartEvent
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.expand.view.setTextViewDrawableEnd
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.KTimeUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.widget.chart.kchart.KIndexChart
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.ActivityNewTradeBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.presenter.TradePresenter
import com.solvator.componenttrade.widget.kchart.KChartWithToolView
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import kotlin.math.abs

/**
 * 品种交易页面
 */
@Route(path = "/trade/new_symbol_trade", name = "行情订单页面")
class NewTradeActivity : MActivity<TradePresenter, ActivityNewTradeBinding>(), TradePresenter.View {

    /**
     * REQUEST_CODE_FULL_SCREEN ties the full-screen chart launch to onActivityResult.
     * STANDARD_NAME is the bundle key that carries selectSymbol across recreation. The two demo
     * names replace the account and server text for MAM-type accounts.
     */
    companion object {
        const val REQUEST_CODE_FULL_SCREEN = 10001
        private const val STANDARD_NAME = "standardName"
        const val DEMO_SERVER_NAME = "SAMPLETRADE"
        const val DEMO_ACCOUNT_NAME = "DEMO-ACCOUNT"
    }

    /**
     * Route parameter used as the key into symbolMap or mt4SymbolMap. setSymbolName later
     * overwrites it with the found model's symbolName, and onRestoreInstanceState can overwrite it
     * with the saved value, which may be null.
     */
    @Autowired(name = "selectSymbol")
    @JvmField
    var selectSymbol: String? = null

    /**
     * Period code sent to the chart: one of "1", "5", "15", "30", "60", "240", "D", "W" or "M".
     * The default "15" survives only while no period is stored in the preference.
     */
    @Autowired(name = "key")
    @JvmField
    var klinePeriod: String = "15"

    /** 连接中的旋转动画 */
    private var rotateAnimation: RotateAnimation? = null
    /**
     * Latest snapshot handed to showOrderDataChange, whether it came from the initial load or from
     * a push event.
     */
    private var orderDataChange: OrderDataChange? = null

    /** 顶部提示 */
    private var tipView: View? = null
    /**
     * Both views are found inside tipView once initEventAndData inflates it. Until then they stay
     * null, and showTopTip's safe calls leave the texts unset.
     */
    private var tipTitleView: TextView? = null
    private var tipSubtitleView: TextView? = null

    /** k线图重试次数 */
    private var chartRetryCount: Int = 0

    /** 最后一次点击的时间视图 */
    var lastCheckedTimeView: View? = null
    /**
     * Resolved on first access. getSymbolDigits and updatePriceViews call
     * OnlineOrderDataManager.getInstance() directly instead of using this field.
     */
    private val dataManager: OnlineOrderDataManager by lazy {
        OnlineOrderDataManager.getInstance()
    }
    /** 当前品种在经纪商下的名字 */
    private var brokeIdSymbolName: String? = ""

    /**
     * 获取品种数据位数
     */
    private fun getSymbolDigits(): Int {
        // Uses the same map choice as getCurrentSymbolModel but never shows a toast. A null or
        // empty selectSymbol, or a symbol missing from the map, gives 2 decimal places.
        val manager = OnlineOrderDataManager.getInstance()
        return if (!TextUtils.isEmpty(selectSymbol)) {
            if (UserManager.isProfessionalBroker()) {
                manager.symbolMap[selectSymbol]?.digits ?: 2
            } else {
                manager.mt4SymbolMap[selectSymbol]?.digits ?: 2
            }
        } else {
            2
        }
    }

    /**
     * 获取当前品种数据，找不到时提示
     */
    private fun getCurrentSymbolModel(): BaseSymbolModel? {
        // Picks symbolMap for professional brokers and mt4SymbolMap otherwise, then looks up
        // selectSymbol. Every miss shows the "symbol not found" toast and returns null, so each
        // caller that gets null has already shown it.
        return if (UserManager.isProfessionalBroker()) {
            dataManager.symbolMap
        } else {
            dataManager.mt4SymbolMap
        }[selectSymbol] ?: run {
            ToastUtils.show(ResUtils.getString2(R.string.trade_no_find_symbol_incurrentbroker))
            null
        }
    }

    override fun injectActivityComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun useEventBus(): Boolean = true

    /**
     * Runs only when the current symbol resolves. Tapping the tab that is already selected does
     * nothing while the chart holds candles; any other tap, or a repeat tap on an empty chart,
     * switches the period and reloads. restoreSavedKLinePeriod also calls this listener, possibly
     * with a null view. Example: on first load with a saved "60", lastCheckedTimeView is still
     * null, so the check passes, oneHour is highlighted and the chart reloads with "60".
     */
    private val timePeriodClickListener: View.OnClickListener = View.OnClickListener {
        getCurrentSymbolModel()?.let { symbolsModel ->
            if (!(lastCheckedTimeView == it && mBinding.kChartWithToolsView.kLineDatas
                    ?.isNotEmpty() == true)
            ) {
                // Stored before the reload so that the next tap on the same tab is recognised as a
                // repeat.
                lastCheckedTimeView = it
                this.resetTimeTypeTextViews()
                if (it is TextView) {
                    it.setTextColor(ResUtils.getColor(R.color.color_ff6200))
                }
                // A view that is not one of the nine tabs, including the null passed for an
                // unknown saved period, leaves klinePeriod unchanged but still triggers the reload
                // below.
                klinePeriod = when (it) {
                    mBinding.oneMinute -> "1"
                    mBinding.fiveMinute -> "5"
                    mBinding.fiftyMinute -> "15"
                    mBinding.thirdtyMinute -> "30"
                    mBinding.oneHour -> "60"
                    mBinding.fourHour -> "240"
                    mBinding.oneDay -> "D"
                    mBinding.oneWeek -> "W"
                    mBinding.oneMonth -> "M"
                    else -> {
                        klinePeriod
                    }
                }
                mBinding.kChartWithToolsView.key = klinePeriod
                // Emptying the cached candles makes the reload start fresh, so candles from two
                // periods are never mixed in one list.
                mBinding.kChartWithToolsView.kLineDatas?.clear()
                // Persisting the period lets the full-screen chart and the next visit to this
                // screen start on the same tab; onActivityResult compares against this value.
                KChartCacheSharePref.saveSymbol(this,
                    "key_of_kline_chart",
                    klinePeriod)
                mBinding.kChartWithToolsView.reloadChart(isLoadMore = false)
            }
        }
    }

    /**
     * Works on a copy of the user and does nothing, not even the price refresh, when there is no
     * user or no account model. MAM-type broker IDs hide the account index and show the fixed demo
     * names and a local avatar. Other accounts show index, account and server, and load the logo
     * through Glide with the default icon as both placeholder and error image.
     */
    @SuppressLint("SetTextI18n")
    private fun updateAccountInfo() {
        var user = UserManager.getUserCopy()
        user?.accountListModel?.let { accountModel ->
            if (AccountManager.isMamType(accountModel.brokerID)) {
                mBinding.groupAccountIndex.visibility = View.GONE
                mBinding.tvMt4account.text = DEMO_ACCOUNT_NAME
                mBinding.tvServerName.text = DEMO_SERVER_NAME
                mBinding.ivAvatar.setImageDrawable(ResUtils.getDrawable2(R.mipmap.ic_mtaccount_demo))
            } else {
                mBinding.groupAccountIndex.visibility = View.VISIBLE
                mBinding.tvAccountIndex.text = "#${accountModel.accountIndex}"
                mBinding.tvMt4account.text = accountModel.account
                mBinding.tvServerName.text = accountModel.serverName
                GlideApp.with(this)
                    .load(accountModel.logo)
                    .apply(RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(ResUtils.getDrawable2(R.mipmap.ic_mtaccount_default))
                        .placeholder(ResUtils.getDrawable2(R.mipmap.ic_mtaccount_default))
                        .transform(BannerTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x8))))
                    .into(mBinding.ivAvatar)
            }
            // Called with the default updateButtons = true, so this is the point where the
            // buttons' enabled state follows the symbol's isOpenEnable.
            updatePriceViews()
        }
    }

    /**
     *  初始化图表
     */
    private fun initChartAndPrices() {
        // All nine period tabs share one listener, which tells them apart by view identity.
        mBinding.apply {
            oneMinute.setOnClickListener(timePeriodClickListener)
            fiveMinute.setOnClickListener(timePeriodClickListener)
            fiftyMinute.setOnClickListener(timePeriodClickListener)
            thirdtyMinute.setOnClickListener(timePeriodClickListener)
            oneHour.setOnClickListener(timePeriodClickListener)
            fourHour.setOnClickListener(timePeriodClickListener)
            oneWeek.setOnClickListener(timePeriodClickListener)
            oneDay.setOnClickListener(timePeriodClickListener)
            oneMonth.setOnClickListener(timePeriodClickListener)

            // 设置品种数据
            setChartSymbol(getCurrentSymbolModel())
            // Whenever the chart asks for data, the request is forwarded to TradePresenter
            // together with the chart's live candle list and the current retry count. A result
            // that is empty or has fewer than 15 candles is retried; anything larger resets the
            // counter and goes to the chart.
            kChartWithToolsView.attachPresenter(object : KChartWithToolView.KChartPresenter {
                override fun loadChartData(selectSymbol: String?,
                                           key: String?,
                                           isLoadMore: Boolean,
                                           lastTimeList: MutableList<SymnbolKLineModel>) {
                    mPresenter.getKLineData(selectSymbol,
                        key,
                        isLoadMore,
                        getKLineDatas(),
                        chartRetryCount,
                        lastTimeList) {
                        // Example: a first response with 8 candles goes to retryLoadChart, which
                        // raises the count to 1 and requests again with isLoadMore = true, passing
                        // those 8 candles as lastTimeList.
                        when {
                            it.isEmpty() -> {
                                retryLoadChart(selectSymbol, key, it)
                            }
                            it.size < 15 -> {
                                retryLoadChart(selectSymbol, key, it)
                            }
                            else -> {
                                chartRetryCount = 0
                                getSymbolKLineSuccess(it)
                            }
                        }
                    }
                }

                //图表数据不足时重试
                private fun retryLoadChart(selectSymbol: String?,
                                           key: String?,
                                           list: List<SymnbolKLineModel>) {
                    // Allows up to 6 retries, which makes 7 requests in all. When the 7th result
                    // is still short, the counter goes back to 0 and that last list is delivered
                    // as it is, even if it is empty. A mutable list is passed on as the same
                    // object; any other list is replaced by a new empty one.
                    if (chartRetryCount < 6) {
                        chartRetryCount++
                        loadChartData(selectSymbol, key, true, list as? MutableList<SymnbolKLineModel> ?: ArrayList())
                    } else {
                        chartRetryCount = 0
                        getSymbolKLineSuccess(list)
                    }
                }
            })
            // Posted to the chart view's message queue, so it runs after this setup returns. It
            // hides the index chart's tool bar, then restores the saved period; that restore
            // simulates a tab click, which performs the first chart load.
            kChartWithToolsView.post {
                kChartWithToolsView.kIndexChartView?.apply {
                    setChartActionToolsViewVisiable(false)
                }
                restoreSavedKLinePeriod()
            }
            // Starts the open/high/low/close panel empty. Later values come from the chart's
            // PriceCallBack.
            upDataSymbolDayPriceDetail(null, null, null, null)
            //  图表的回调函数
            kChartWithToolsView.setPriceCallBack(object : KIndexChart.PriceCallBack {
                // The chart reports values in the order high, open, low, close; they are passed on
                // in the order open, high, low, close.
                override fun price(h: Double,
                                   o: Double,
                                   l: Double,
                                   c: Double) {
                    upDataSymbolDayPriceDetail(o, h, l, c)
                }
            })
            updateDiscussVisibility()
        }
    }

    /**
     * 判断去讨论的按钮的展示与否
     */
    private fun updateDiscussVisibility() {
        // Hidden first so that a failed lookup, which also shows a toast, leaves it hidden. It
        // becomes visible only when some entry in demoSymbolMap has the same brokeIdSymbolName as
        // the current symbol.
        mBinding.symbolTitleToDiscuss.visibility = View.GONE
        getCurrentSymbolModel()?.let { currentSymbolModel ->
            val isDemoSymbol = dataManager.demoSymbolMap.values.find {
                currentSymbolModel.brokeIdSymbolName == it.brokeIdSymbolName
            } != null
            if (isDemoSymbol) {
                mBinding.symbolTitleToDiscuss.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 点击事件处理
     */
    private fun initClickListeners() {
        mBinding.imageBackBack.setOnClickListener { finish() }

        // Opens the symbol detail by brokeIdSymbolName, falling back to selectSymbol, and finishes
        // this screen.
        mBinding.symbolTitleToDiscuss.setOnClickListener {
            StatisticsWrap.trackClickEvent("/交易首页/品种交易竖屏页", "去讨论")
            ActivityRouterHelper.openSymbolDetail(brokeIdSymbolName ?: selectSymbol)
            finish()
        }

        mBinding.fullScreenImageV.setOnClickListener {
            StatisticsWrap.trackClickEvent("/交易首页/品种交易竖屏页", "全屏")
            // The request code lets onActivityResult bring the period tabs back in line with
            // whatever period the full-screen chart saved.
            ActivityRouterHelper.openSymbolChart(this, selectSymbol, REQUEST_CODE_FULL_SCREEN)
        }
        // 点击重新连接
        mBinding.llTradeMainConnectFailedRoot.setOnClickListener {
            // Shows the spinner before reconnecting. SocketLoadDataSucccessEvent hides it again,
            // and SocketOnDisconnectEvent or CustomListFailedEvent switches back to the failure
            // banner.
            showConnecting()
            NewAppSocket.Manager.getInstance().reconnect()
        }

        // 初始化买卖按钮
        mBinding.tvSell.setOnClick {
            // Users for whom isCurrentUserTrader is true get the top tip instead of the order
            // screen. The sell button passes 1 and the buy button passes 0 as the last argument,
            // and a null symbol is sent as "".
            if (AccountManager.isCurrentUserTrader()) {
                this.showTopTip(ResUtils.getString2(R.string.system_tip),
                    ResUtils.getString2(R.string.system_content))
            } else {
                ActivityRouterHelper.openSymbolOrder(this, selectSymbol ?: "", 1)
            }
        }
        mBinding.tvBuy.setOnClick {
            if (AccountManager.isCurrentUserTrader()) {
                this.showTopTip(ResUtils.getString2(R.string.system_tip),
                    ResUtils.getString2(R.string.system_content))
            } else {
                ActivityRouterHelper.openSymbolOrder(this, selectSymbol ?: "", 0)
            }
        }
    }

    /**
     * 品种名称及账户信息
     */
    private fun loadSymbolData() {
        // A symbol missing from the map finishes the screen right after the lookup toast.
        // initEventAndData checks isFinishing afterwards and skips chart setup.
        val currentSymbolModel = getCurrentSymbolModel()
        if (currentSymbolModel == null) {
            finish()
            return
        }
        // setSymbolName replaces selectSymbol with the model's symbolName, and every later lookup
        // uses that name.
        setSymbolName(currentSymbolModel)

        updateAccountInfo()
    }

    /**
     * Only the fields whose change flag is set are redrawn, but the deposit rate is recalculated
     * on every call from netValue and usedMargin. Initial loads (isPush = false) also set the
     * time-zone label and pass the time zone to UserManager.setPositionLimit; pushed updates leave
     * both alone.
     */
    @SuppressLint("SetTextI18n")
    override fun showOrderDataChange(orderDataChange: OrderDataChange?,
                                     isPush: Boolean) {
        this.orderDataChange = orderDataChange
        orderDataChange?.apply {
            // The sign is judged on the value after DoubleUtil.format2, not on the raw double.
            // Non-negative values get the green colour; negative values keep the red default.
            if (isFloatProfitChanged) {
                // 浮动盈亏
                val defaultColor = ResUtils.getColor(R.color.color_EB4E5C)
                val currentColor = if (DoubleUtil.format2(floatProfit).parseToDouble() >= 0)
                    ResUtils.getColor(R.color.color_1fbb95) else defaultColor
                mBinding.pvFloatProfit.text = DoubleUtil.addUSDUnitOf2DecimalAndSetComma(floatProfit)
                mBinding.pvFloatProfit.setTextColor(currentColor)
            }

            if (isNetValueChanged) {
                // 净值
                setAmountText(mBinding.pvNetValue, netValue)
            }

            if (isCanUseMarginChanged) {
                // 可用保证金
                setAmountText(mBinding.tvAvailableDeposit, canUseMargin)
            }
            // 保证金率
            mBinding.tvDepositRate.text = calculateDepositRate(netValue, usedMargin) + "%"
        }

        // Example: a time zone of 8 shows "UTC+8", -5 shows "UTC-5", and a null snapshot shows
        // "UTC+0".
        if (!isPush) {
            mBinding.tvTime.text =
                "UTC${if (orderDataChange?.timeZone ?: 0 >= 0) "+" else "-"}${abs(orderDataChange?.timeZone
                    ?: 0)}"

            orderDataChange?.let {
                UserManager.setPositionLimit(it.timeZone)
            }
        }
    }

    /**
     * Does nothing for a null view. Otherwise the amount is formatted with a USD unit, two
     * decimals and thousands separators.
     */
    @SuppressLint("SetTextI18n")
    private fun setAmountText(textView: TextView?, money: Double) {
        if (textView == null) return
        val text = DoubleUtil.addUSDUnitOf2DecimalAndSetComma(money)
        textView.text = text
    }

    /**
     * 账户列表获取失败时提示"未知错误"
     */
    override fun onAccountListError() {
        ToastUtils.show(ResUtils.getString2(R.string.unknown_error))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_trade
    }

    /**
     * 显示断开连接
     */
    private fun showConnectFailed() {
        // Hides the spinner, shows the tappable failure banner, and dims and disables both trade
        // buttons.
        mBinding.llTradeMainConnectingRoot.visibility = View.GONE
        mBinding.llTradeMainConnectFailedRoot.visibility = View.VISIBLE
        this.setTradeButtonsEnabled(false)
    }

    /**
     * 显示连接中
     */
    private fun showConnecting() {
        // The label shows "Demo" when UserManager.isBrokerAccountType() is true; otherwise it
        // shows the account's broker name, or nothing.
        mBinding.llTradeMainConnectingRoot.visibility = View.VISIBLE
        mBinding.llTradeMainConnectFailedRoot.visibility = View.GONE
        if (UserManager.isBrokerAccountType()) {
            mBinding.tvTradeMainConnectingBroker.text = TextUtils.concat(ResUtils.getString2(R.string.trade_main_connecting),
                " ",
                "Demo")
        } else {
            mBinding.tvTradeMainConnectingBroker.text =
                TextUtils.concat(ResUtils.getString2(R.string.trade_main_connecting),
                    " ",
                    UserManager.getUserCopy()?.accountListModel?.brokerName ?: "")
        }
        // Created only once and reused; hideConnecting sets it back to null.
        if (rotateAnimation == null) {
            rotateAnimation =
                RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        }
        rotateAnimation?.apply {
            fillAfter = true
            duration = 1500
            interpolator = LinearInterpolator()
        }
        // The listener starts the animation again each time it ends, so the icon keeps spinning.
        // The loop stops only after hideConnecting sets the field to null, because the let in
        // onAnimationEnd then finds nothing to restart.
        mBinding.ivTradeMainConnecting.startAnimation(rotateAnimation)
        rotateAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                rotateAnimation?.let {
                    mBinding.ivTradeMainConnecting.startAnimation(it)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    /**
     * 显示顶部提示
     */
    private fun showTopTip(title: CharSequence?, subTitle: CharSequence?) {
        // The tip uses the view inflated from layout_pop_from_top and appears at the top of the
        // screen with the TopDialogAnimation style.
        tipTitleView?.text = title
        tipSubtitleView?.text = subTitle
        CustomToastUtils.setGravity(Gravity.TOP, 0, 0,
            R.style.TopDialogAnimation, true)
        CustomToastUtils.showCustomShortView(tipView)
    }

    /**
     * 隐藏连接、加载中
     */
    private fun hideConnecting() {
        // Cancels the animation, clears it from the icon and drops the field, which ends the
        // restart loop. The trade buttons are enabled again unconditionally, without checking the
        // symbol's isOpenEnable.
        mBinding.llTradeMainConnectingRoot.visibility = View.GONE
        mBinding.llTradeMainConnectFailedRoot.visibility = View.GONE
        rotateAnimation?.cancel()
        mBinding.ivTradeMainConnecting.clearAnimation()
        rotateAnimation = null
        setTradeButtonsEnabled(true)
    }

    /**
     * 设置图表品种
     */
    private fun setChartSymbol(symbolsModel: BaseSymbolModel?) {
        // Only Symbol and MT4Symbol models set the chart's digit count. A null or other model
        // leaves the digits as they were, but the symbol name is still passed on.
        when (symbolsModel) {
            is Symbol -> {
                mBinding.kChartWithToolsView.setDigit(symbolsModel.digits)
            }
            is MT4Symbol -> {
                mBinding.kChartWithToolsView.setDigit(symbolsModel.digits)
            }
            else -> {
            }
        }
        // 设置品种名
        mBinding.kChartWithToolsView.selectSymbol = selectSymbol
    }

    /**
     * 设置品种名称
     */
    private fun setSymbolName(symbolsModel: BaseSymbolModel?) {
        // A null model sets selectSymbol to null. brokeIdSymbolName falls back to the symbol name
        // when the model has none.
        selectSymbol = symbolsModel?.symbolName
        brokeIdSymbolName = symbolsModel?.brokeIdSymbolName ?: selectSymbol
        mBinding.symbolTitleTextV.text = selectSymbol
        // 设置品种数据
        setChartSymbol(symbolsModel)
    }

    /**
     * Puts back the symbol saved under STANDARD_NAME; the stored value may be null.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val standardName = savedInstanceState.getString(STANDARD_NAME)
        selectSymbol = standardName
    }

    /**
     * The chart height is recomputed on every resume, so a change in the navigation bar is picked
     * up.
     */
    override fun onResume() {
        super.onResume()
        adjustChartHeight()
    }

    /**
     * Both onSaveInstanceState overloads write the same key, so the symbol survives whichever one
     * the system calls.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)

        outState.putString(STANDARD_NAME, selectSymbol)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STANDARD_NAME, selectSymbol)
    }

    /**
     * 获取k线周期
     * 恢复上次返回前的k线周期
     * 返回前的k线周期被保存在SP里
     */
    private fun restoreSavedKLinePeriod() {
        // 恢复上次返回前的k线周期
        getCurrentSymbolModel()?.let {
            // An empty stored period keeps the current klinePeriod. A stored period that matches
            // no tab sends a null view to the listener, which then clears every tab's highlight,
            // keeps the period and reloads.
            val key = KChartCacheSharePref.getKey("key_of_kline_chart")
            if (!TextUtils.isEmpty(key)) {
                klinePeriod = key
            }
            timePeriodClickListener.onClick(when (klinePeriod) {
                "1" -> mBinding.oneMinute
                "5" -> mBinding.fiveMinute
                "15" -> mBinding.fiftyMinute
                "30" -> mBinding.thirdtyMinute
                "60" -> mBinding.oneHour
                "240" -> mBinding.fourHour
                "D" -> mBinding.oneDay
                "W" -> mBinding.oneWeek
                "M" -> mBinding.oneMonth
                else -> {
                    null
                }
            })
        }
    }

    /**
     * 重置图表时间类型文本视图
     */
    private fun resetTimeTypeTextViews() {
        // Every tab goes back to the default colour before the listener highlights the chosen one.
        with(mBinding) {
            oneMinute.applyDefaultStyle()
            fiveMinute.applyDefaultStyle()
            fiftyMinute.applyDefaultStyle()
            thirdtyMinute.applyDefaultStyle()
            oneHour.applyDefaultStyle()
            fourHour.applyDefaultStyle()
            oneWeek.applyDefaultStyle()
            oneDay.applyDefaultStyle()
            oneMonth.applyDefaultStyle()
        }
    }

    private fun TextView.applyDefaultStyle() {
        setTextColor(ResUtils.getColor(R.color.color_333333))
    }

    /**
     * 设置图表高度
     */
    private fun adjustChartHeight() {
        // Changes the height only when the layout params are ConstraintLayout params. The height
        // is the screen height minus the y610 dimension, the status bar, and the navigation bar
        // when it sits at the bottom. Example: a 2340 px screen, a 900 px dimension, an 80 px
        // status bar and a 130 px bottom navigation bar leave 1230 px.
        val layoutParams = mBinding.clChartParent.layoutParams
        if (layoutParams is ConstraintLayout.LayoutParams) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ScreenUtils.getScreenHeight() - resources.getDimensionPixelOffset(R.dimen.y610) -
                    ImmersionBar.getStatusBarHeight(this) -
                    if (ImmersionBar.isNavigationAtBottom(this)) {
                        ImmersionBar.getNavigationBarHeight(this)
                    } else {
                        0
                    }
            mBinding.clChartParent.layoutParams = layoutParams
        }
    }

    /**
     * 加载品种信息
     */
    private fun updatePriceViews(updateButtons: Boolean = true) {
        // Each button shows a bold title, a line break, then the bid (sell) or ask (buy), with
        // "--" when the price is empty. The current-price view shows the bid with an end drawable
        // chosen from bidChange. Price ticks call this with updateButtons = false, so tick events
        // never change whether the buttons are enabled.
        val symbolModel = OnlineOrderDataManager.getInstance().getSymbolModel(selectSymbol)

        mBinding.tvSell.text = SpanUtils()
            .append(ResUtils.getString2(R.string.sell_upper_case))
            .setBold()
            .setFontSize(17, true)
            .appendLine()
            .append(if (symbolModel.bid.isEmpty()) "--" else symbolModel.bid)
            .setFontSize(17, true)
            .create()

        mBinding.tvBuy.text = SpanUtils()
            .append(ResUtils.getString2(R.string.buy_upper_case))
            .setBold()
            .setFontSize(17, true)
            .appendLine()
            .append(if (symbolModel.ask.isEmpty()) "--" else symbolModel.ask)
            .setFontSize(17, true)
            .create()

        mBinding.tvSymbolNowPrice.text = SpanUtils().append(if (symbolModel.bid.isNotEmpty()) symbolModel.bid else "--").create()
        mBinding.tvSymbolNowPrice.setCompoundDrawablesWithIntrinsicBounds(null, null,
            mBinding.tvSymbolNowPrice.setTextViewDrawableEnd(symbolModel.bidChange), null)

        if (updateButtons) {
            this.setTradeButtonsEnabled(symbolModel.isOpenEnable)
        }
    }

    /**
     * Divides net by usedMargin to 4 decimals, rounding down, multiplies by 100 and truncates to 2
     * decimals. Example: net 1000 and used 300 give 3.3333, then 333.3300, then "333.33". A used
     * margin that formats to zero returns "0.00"; any exception, such as from a NaN value, also
     * returns "0.00".
     */
    private fun calculateDepositRate(net:Double,usedMargin:Double):String{
        if (DoubleUtil.format2(usedMargin).parseToDouble()==0.0)return "0.00"
        var result="0.00"
        try{
            result=BigDecimal(net.toString()).divide(BigDecimal(usedMargin.toString()),4, BigDecimal.ROUND_DOWN).multiply(BigDecimal("100")).setScale(2,BigDecimal.ROUND_DOWN).toString()
        }catch (e:Exception){}
        return result
    }

    /**
     * 设置买卖按钮状态
     * @param enabled 是否可用
     */
    private fun setTradeButtonsEnabled(enabled: Boolean) {
        // Disabled buttons are drawn at 0.2 alpha as well as being made non-clickable.
        if (enabled) {
            mBinding.tvSell.alpha = 1f
            mBinding.tvBuy.alpha = 1f
        } else {
            mBinding.tvSell.alpha = 0.2f
            mBinding.tvBuy.alpha = 0.2f
        }
        mBinding.tvSell.isEnabled = enabled
        mBinding.tvBuy.isEnabled = enabled
    }

    /**
     * The result code is ignored. Example: if the stored period is empty and klinePeriod is "15",
     * the two differ and the restore runs; it keeps "15", and the listener skips the reload when
     * that tab is already selected and the chart holds candles.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_FULL_SCREEN) {
            getCurrentSymbolModel()?.let {
                val key = KChartCacheSharePref.getKey("key_of_kline_chart")
                if (klinePeriod != key) {
                    restoreSavedKLinePeriod()
                }
            }
        }
    }

    override fun isImmersionEnabled(): Boolean {
        return true
    }

    /**
     * Stores the quick-order setting as on once the presenter reports success.
     */
    override fun enableFastOpenSuccess() {
        SettingSharePrefernce.setQuickTakeOrder(this, true)
    }

    override fun enableFastOpenFailed() {
    }

    override fun orderSuccess(code: Int,
                              rcmd: Int,
                              price: Double) {
    }

    override fun orderError(msg: String) {

    }

    override fun showTipsDialog(s: String?) {
        CustomPromptDialog.Builder(this)
            .setMessage(s)
            .setTitleDividerLineVisiable(false)
            .setMessageGravity(17)
            .setPositiveButton(R.string.close) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * hideConnecting runs before super.onDestroy, so the spinner's restart loop is stopped and its
     * field cleared while the views are still bound.
     */
    override fun onDestroy() {
        // 销毁时恢复状态
        hideConnecting()
        super.onDestroy()
    }

    /**
     * 刷新图表价格
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ResetChartEvent) {
        // Ignores events with no response and events for any other symbol, then refreshes the
        // chart price using the symbol's digit count.
        val response = event.response ?: return
        if (selectSymbol != response.offersymb) {
            return
        }
        mBinding.kChartWithToolsView.refreshPrice(response, getSymbolDigits())
    }

    /**
     * Forwards the values with the current digit count; all four are null at first, until the
     * chart reports a candle.
     */
    override fun upDataSymbolDayPriceDetail(open: Double?,
                                            high: Double?,
                                            low: Double?,
                                            close: Double?) {
        mBinding.currentSymbolPrice.notifyLCandleDetailData(
            getSymbolDigits(),
            open,
            high,
            low,
            close)
    }

    /**
     * The order matters. When disconnected with a broker name, the screen shows the failure banner
     * and keeps going; when disconnected without one, it shows a toast and finishes. The tip view
     * is inflated before any click listener can call showTopTip, and chart setup is skipped if
     * loadSymbolData finished the screen.
     */
    override fun initEventAndData() {
        //断开连接且有经纪商账户时显示连接失败，否则断开连接时退出
        if (!NewAppSocket.Manager.getInstance().isConnected() &&
            !UserManager.getUserCopy()?.accountListModel?.brokerName.isNullOrEmpty()
        ) {
            showConnectFailed()
        } else if (!NewAppSocket.Manager.getInstance().isConnected()) {
            ToastUtils.show(ResUtils.getString2(R.string.trade_service_disconnect))
            finish()
            return
        }
        mPresenter.getOpenProfit()
        tipView = LayoutInflater.from(this).inflate(R.layout.layout_pop_from_top, null)
        tipTitleView = tipView?.findViewById(R.id.tv_tip_title)
        tipSubtitleView = tipView?.findViewById(R.id.tv_tip_subtitle)
        StatisticsWrap.trackPageView("/交易首页/品种交易竖屏页")

        loadSymbolData()
        if (isFinishing) return
        initChartAndPrices()
        initClickListeners()
    }

    /**
     * 建立连接成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketLoadDataSucccessEvent) {
        // The socket's data has loaded, so the spinner and banner are hidden and the trade buttons
        // are enabled again.
        hideConnecting()
    }

    /**
     * 断开连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnDisconnectEvent) {
        // A disconnect and a failed custom list both show the same failure banner.
        showConnectFailed()
    }

    /**
     * 自定义列表加载失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CustomListFailedEvent) {
        showConnectFailed()
    }

    /**
     * 订单数据（浮动盈亏、净值、可用保证金、占用保证金）变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onEvent(orderDataChange: OrderDataChange) {
        // Marked as a push, so only the account figures change; the time-zone label and position
        // limit stay as the initial load set them.
        showOrderDataChange(orderDataChange, true)
    }

    /**
     * 报价（买价、卖价）变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(response: PriceEventResponse) {
        // Ticks for other symbols are dropped. A matching tick updates the chart and the price
        // labels but not the buttons' enabled state.
        if (selectSymbol != response.offersymb) return
        mBinding.kChartWithToolsView.refreshPrice(response, getSymbolDigits())
        updatePriceViews(updateButtons = false)
    }

    override fun upDataTradeTime(time: Long) {

    }

    /**
     * 前后台切换
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FrontBackSwitchEvent) {
        // The value KTimeUtil.getBeforeStage returns for "5" is treated as minutes and converted
        // to milliseconds. Example: if it returned 10, being away longer than 600000 ms would
        // clear the candles and reload the chart from scratch.
        if (event.diffTime > (KTimeUtil.getBeforeStage("5") * 60 * 1000)) {
            mBinding.kChartWithToolsView.kLineDatas?.clear()
            mBinding.kChartWithToolsView.reloadChart(isLoadMore = false)
        }
    }

    /**
     * Returns the chart's live list, not a copy, and may return null. The presenter receives it on
     * every load request.
     */
    fun getKLineDatas(): MutableList<SymnbolKLineModel>? {
        return mBinding.kChartWithToolsView.kLineDatas
    }

    /**
     * Delivered with false as the second argument; retryLoadChart also uses this path to deliver a
     * short final list.
     */
    override fun getSymbolKLineSuccess(it: List<SymnbolKLineModel>) {
        mBinding.kChartWithToolsView.loadKLineData(it, false)
    }

    override fun getSymbolKLineFailure(throwable: Throwable?) {
        mBinding.kChartWithToolsView.onLoadFailed(throwable)
    }
}
