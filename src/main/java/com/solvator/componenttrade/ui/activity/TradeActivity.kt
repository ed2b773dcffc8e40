/*
 * Places a market or pending order for one symbol and shows that symbol's K-line chart, live bid
 * and ask, and a banner for the quote socket's connection state. The symbol model comes from
 * OnlineOrderDataManager by standardName: the professional symbol map when
 * UserManager.isProfessionalBroker() is true, the MT4 map otherwise, and price hints, digits and
 * lot steps are all derived from it. Live prices arrive as EventBus events on the main thread and
 * refresh the chart, the bid/ask buttons and the stop-loss and take-profit hints. A confirm tap
 * runs account checks (expired demo, SAM account, first-trade agreement) and then
 * confirmOrderFlow, which ends in takeOrder or submitPendingOrder. Results return through the
 * presenter's orderSuccess/orderError callbacks or an MT4ResultEventResponse event.
 */
package com.solvator.componenttrade.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.constraintlayout.widget.ConstraintSet
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.PopupWindow
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.sharepreference.KChartCacheSharePref
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.event.CustomListFailedEvent
import com.solvator.basiclib.event.NotifyOpenGuideBindPhoneEvent
import com.solvator.basiclib.event.ResetChartEvent
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.calculation.calculateConvertRate
import com.solvator.basiclib.expand.calculation.getProfitByOrder
import com.solvator.basiclib.expand.calculation.compareByOperator
import com.solvator.basiclib.expand.calculation.checkVolume
import com.solvator.basiclib.expand.qmui.qmuiIndeterminateProgressDialog
import com.solvator.basiclib.expand.qmui.show
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.oldmodel.MT4ResultEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.TextViewUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.chart.kchart.KIndexChart
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.basiclib.widget.editText.EditTextWithControl
import com.solvator.basiclib.widget.popupwindow.AccountExpirePop
import com.solvator.basiclib.widget.popupwindow.xpop.KeyboardUtils
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeActivityTradeBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.presenter.TradePresenter
import com.solvator.componenttrade.widget.OnlineOrderPopupWindow
import com.solvator.componenttrade.widget.OpenAccountPop
import com.solvator.componenttrade.widget.TradePositionPop
import com.solvator.componenttrade.widget.kchart.KChartWithToolView
import com.solvator.componenttrade.widget.trade.SymbolOrderOptionView
import com.solvator.componenttrade.widget.trade.SymbolPriceActionView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import kotlin.math.max
import kotlin.math.pow

/**
 * 下单页面
 */
@Route(path = "/trade/symbol_trade")
class TradeActivity : MActivity<TradePresenter, TradeActivityTradeBinding>(), TradePresenter.View {

    /**
     * Shared constants: the full-screen chart request code, the saved-state key, and the two
     * values that orderType can hold.
     */
    companion object {
        // 全屏K线页面的requestCode
        const val REQUEST_CODE_FULL_SCREEN = 10001

        /**
         * Bundle key for standardName. Both onSaveInstanceState overloads write it and
         * onRestoreInstanceState reads it, so the symbol survives activity recreation.
         */
        private const val STANDARD_NAME_KEY = "standardName"

        /**
         * 市价下单
         */
        const val ORDER_TYPE_MARKET = 0

        /**
         * 挂单下单
         */
        const val ORDER_TYPE_PENDING = 1

    }

    /**
     * Spinner rotation for the connecting banner. showConnecting creates it lazily, and
     * resetConnectingState sets it back to null, which stops the end listener from starting it
     * again.
     */
    private var rotateAnimation: RotateAnimation? = null

    /**
     * ARouter injects this symbol name. It is the key for every symbol-map lookup, the filter for
     * incoming price events and part of the per-symbol lot cache key. bindSymbol later overwrites
     * it with the model's own symbolName.
     */
    @Autowired
    @JvmField
    var standardName: String? = null

    /**
     * The period code is one of "1", "5", "15", "30", "60", "240", "D", "W" or "M", and each code
     * maps to one period tab. restoreTimeTypeSelection replaces it with the period cached for the
     * symbol when one exists.
     */
    @Autowired
    @JvmField
    var chartPeriod = "15" //默认15分钟

    /**
     * Remembers the last period tab that was handled, so the period listener can ignore a repeat
     * tap on the same tab while chart data is already loaded.
     */
    var lastCheckedTimeView: View? = null
    // 市价:0、挂单: 1
    private var orderType = ORDER_TYPE_MARKET
    // 买入:true 卖出:false
    private var isBuy = false
    /**
     * Each showLoadingDialog call replaces this dialog. It is kept so that order callbacks and
     * result events can dismiss it.
     */
    private var orderLoadingDialog: QMUITipDialog? = null //加载弹窗
    /**
     * setAccountList fills this list from the presenter. The confirm listener replaces it with
     * AccountManager.accountList before it runs the same account checks.
     */
    private var accountList = ArrayList<AccountListModel>()
    // 券商品种名称，去讨论时使用
    private var brokerSymbolName: String? = ""

    // K线数据为空时的重试次数
    private var retryCount: Int = 0

    /**
     * A single result popup shared by orderSuccess, orderError and the MT4 result event. It is
     * built on first use, so its dismiss listener and dismiss action persist between orders.
     */
    private val mOnlineOrderPopupWindow by lazy {
        OnlineOrderPopupWindow(this)
    }

    private val dataManager by lazy {
        OnlineOrderDataManager.getInstance()
    }

    /**
     * The confirmation popup for market orders when quick ordering is off. It is reused for every
     * order, and refreshPopHint updates its hint only while it is showing.
     */
    private val pop by lazy {
        TradePositionPop(this)
    }

    override fun getLayoutId(): Int = R.layout.trade_activity_trade

    override fun isSwipeBackEnabled(): Boolean = true

    /**
     * Startup order matters here. If the socket is offline and the current account has a broker
     * name, the page still loads with the failed banner showing. If there is no broker name, the
     * page toasts and closes before anything is set up.
     */
    override fun initEventAndData() {
        if (!NewAppSocket.Manager.getInstance().isConnectedServer) {
            val brokerName = UserManager.getUserCopy()?.accountListModel?.brokerName
            if (!TextUtils.isEmpty(brokerName)) {
                showConnectFailed()
            } else {
                if (!NewAppSocket.Manager.getInstance().isConnectedServer) {
                    ToastUtils.show(ResUtils.getString(R.string.trade_service_disconnect))
                    // The early return here skips all view setup, because the page is already
                    // closing.
                    finish()
                    return
                }
            }
        }

        StatisticsWrap.trackPageView("/交易首页/品种交易竖屏页")
        initSymbolData()
        // initSymbolData calls finish() when getCurrentSymbol() returns null. Stopping here keeps
        // initChart from attaching listeners and posting chart work on a page that is closing.
        if (isFinishing) return
        initChart()
        initIndicators()
        initClickListeners()
    }

    override fun injectActivityComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun useEventBus(): Boolean = true

    /**
     * Two results are handled. An accepted trade agreement resumes the order that the first-trade
     * check interrupted. A return from the full-screen chart re-syncs the period tab when the
     * full-screen page saved a different period for this symbol.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            requestCode == TradeAgreementActivity.requestCode && resultCode == Activity.RESULT_OK -> confirmOrderFlow()

            (requestCode == REQUEST_CODE_FULL_SCREEN) -> {
                // 全屏页修改了周期时，同步选中的周期
                if (getCurrentSymbol() != null) {
                    val period = KChartCacheSharePref.getKey(getCurrentSymbol()?.symbolName)
                    // restoreTimeTypeSelection re-reads the cached period, highlights its tab and
                    // reloads the chart through the period listener. Skipping it when the periods
                    // match avoids a needless reload.
                    if (chartPeriod != period) {
                        restoreTimeTypeSelection()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // resetConnectingState runs before super.onDestroy. It cancels the spinner and sets the
        // field to null, so the animation end listener cannot restart it on a destroyed view.
        resetConnectingState()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // The exit transition is applied after super.finish(), so every path that closes the page,
        // including back, discuss and a successful order, uses the same push-out animation.
        overridePendingTransition(R.anim.not, R.anim.translate_alpha_push_out)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            standardName = savedInstanceState.getString(STANDARD_NAME_KEY)
        }
    }

    /**
     * outState is nullable in this overload, hence the safe call. Both overloads write the same
     * key, so whichever one the framework calls, the symbol name is kept.
     */
    override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState?.putString(STANDARD_NAME_KEY, standardName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STANDARD_NAME_KEY, standardName)
    }

    /**
     * 接收实时最新的ask、bid
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(mt4PriceResponse: PriceEventResponse) {
        // Quotes for other symbols return here by comparing offersymb. A matching tick redraws the
        // chart price and the trade time, refreshes both price buttons and both hint sets, clears
        // the preset selection on both stop views, and refreshes the confirmation popup's hint if
        // it is open.
        if (standardName != mt4PriceResponse.offersymb) return
        // getSymbolDigits is re-read on every tick, so the chart price is formatted with the
        // digits of the current map entry.
        mBinding.kChartView.refreshPrice(mt4PriceResponse, getSymbolDigits())
        mBinding.tradeEnableContentTextV.notifyTradeTime(mt4PriceResponse.lutime.toLong())
        refreshPriceAction()
        updateMarketStopHints()
        updateStopPriceHints()
        clearStopWinValue()
        clearStopLoseValue()
        refreshPopHint()
    }

    /**
     * Only deselects the highlighted preset option; the typed value stays. The stop-loss text
     * listener also calls it, so manual typing drops any preset highlight.
     */
    private fun clearStopLoseValue() {
        mBinding.stopLoseOpenView.resetSelectedOption()
    }

    /**
     * Same as clearStopLoseValue, for the take-profit view, and it is also driven by its own text
     * listener.
     */
    private fun clearStopWinValue() {
        mBinding.stopWinOpenView.resetSelectedOption()
    }


    /**
     * 刷新当前下单方式
     */
    private fun refreshOrderPanel() {
        // Called on every side or tab change. It switches the confirm label and the visibility of
        // the entry-price field, then seeds the entry price. For a Symbol it uses the ask when
        // buying and the bid when selling. For an MT4Symbol the price is moved inward by the stops
        // distance.
        val isMarket = (orderType == ORDER_TYPE_MARKET)
        // The ConstraintSet is cloned from the layout, edited and applied back. Setting GONE this
        // way collapses the entry-price view inside the ConstraintLayout instead of leaving an
        // empty slot.
        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding.orderContentLayout)
        if (isMarket) {
            mBinding.confirm.text = if (isBuy) ResUtils.getString(R.string.trade_quick_buy) else ResUtils.getString(R.string.trade_quick_sell)
            constraintSet.setVisibility(R.id.delegate_price_open_view, ConstraintSet.GONE)
        } else {
            mBinding.confirm.text = ResUtils.getString(R.string.trade_quick_pending)
            constraintSet.setVisibility(R.id.delegate_price_open_view, ConstraintSet.VISIBLE)
        }
        constraintSet.applyTo(mBinding.orderContentLayout)

        // 设置价格
        val symbolData = getCurrentSymbol() // 从内存中获取最新的symbol
        if (symbolData is Symbol) {
            val price = if (isBuy) StringUtils.getStringByDigits(symbolData.getAsk(), symbolData.getDigits()) else StringUtils
                    .getStringByDigits(symbolData.getBid(), symbolData.getDigits())
            mBinding.delegatePriceOpenView.setValue(price)
        } else if (symbolData is MT4Symbol) {
            // Example: with ask 1.10050, digits 5 and stops_level 30, the distance is 0.00030, so
            // a buy seeds 1.10020. With bid 1.10000, a sell seeds 1.10030.
            val ask = symbolData.getAsk().toDouble() - getStopsDistance(symbolData)
            val bid = symbolData.getBid().toDouble() + getStopsDistance(symbolData)
            val price = if (isBuy) StringUtils.getStringByDigits(ask, symbolData.getDigits()) else StringUtils
                    .getStringByDigits(bid, symbolData.getDigits())
            mBinding.delegatePriceOpenView.setValue(price)
        }
        // Both hint methods return early unless orderType matches, so only the set for the current
        // tab is written.
        updateMarketStopHints()
        updateStopPriceHints()
    }

    /**
     * 获取k线图
     */
    override fun getSymbolKLineFailure(throwable: Throwable?) {
        mBinding.kChartView.onLoadFailed(throwable)
    }

    override fun getSymbolKLineSuccess(list: List<SymnbolKLineModel>) {
        mBinding.kChartView.loadKLineData(list, false)
    }

    override fun upDataSymbolDayPriceDetail(open: Double?, high: Double?, low: Double?, close: Double?) {
        // Forwards open, high, low and close together with the current digits. initChart passes
        // all nulls once to clear the display before any candle is reported.
        mBinding.currentSymbolPrice.notifyLCandleDetailData(getSymbolDigits(), open, high, low, close)
    }

    override fun upDataTradeTime(tradeTime: Long) {
        mBinding.tradeEnableContentTextV.notifyTradeTime(tradeTime)
    }

    /**
     * Returns the chart's live list. The period listener clears this same list in place, and the
     * loader receives it for paging.
     */
    fun getKLineDatas(): MutableList<SymnbolKLineModel>? {
        return mBinding.kChartView.kLineDatas
    }

    /**
     * Logged-out users return silently for both order types. Managed investor accounts first go
     * through the presenter's permission check. Everyone else submits the order directly.
     */
    private fun confirmOrderFlow() {
        StatisticsWrap.trackViewClickWithContent(mBinding.confirm, "/行情/订单/下单", UserManager.getUserId().toString())

        when (orderType) {
            ORDER_TYPE_PENDING -> { //挂单
                if (!UserManager.isLoggedIn())
                    return
                if (UserManager.isManagedAccount() && UserManager.isInvestorUser()) {
                    checkCanConfirmOrder()
                } else {
                    submitPendingOrder()
                }
            }

            ORDER_TYPE_MARKET -> { //市价
                if (!UserManager.isLoggedIn())
                    return
                if (UserManager.isManagedAccount() && UserManager.isInvestorUser()) {
                    checkCanConfirmOrder()
                } else {
                    takeOrder()
                }
            }
        }
    }

    /**
     * The callback reads orderType when it runs, not when it was queued. A tab switch before the
     * presenter answers therefore changes which kind of order is sent.
     */
    private fun checkCanConfirmOrder() {
        mPresenter.checkCanTakeOrder {
            if (orderType == ORDER_TYPE_MARKET) {
                takeOrder()
            } else {
                submitPendingOrder()
            }
        }
    }

    /**
     * Builds an MT4ResultEventResponse from the returned code, command and open price, so the same
     * popup that shows socket results can display this result. Dismissing that popup closes the
     * activity.
     */
    override fun orderSuccess(code: Int, orderCode: Int, opePrice: Double) {
        orderLoadingDialog?.dismiss()
        val responseEvent = MT4ResultEventResponse()
        responseEvent.rcmd = orderCode
        responseEvent.code = code
        responseEvent.open_price = opePrice
        mOnlineOrderPopupWindow.showResult("", "", responseEvent)
        // The listener is set after showResult, and because the popup is shared, it stays attached
        // to later uses as well.
        mOnlineOrderPopupWindow.setOnDismissListener(PopupWindow.OnDismissListener { finish() })
    }

    override fun orderError(msg: String) {
        orderLoadingDialog?.dismiss()
        mOnlineOrderPopupWindow.showOrderError(msg)
    }

    /**
     * Runs the pre-order checks on the presenter's account list, in this order: an empty list or
     * no current account gives a toast; an expired demo gives the expiry popup; a single demo
     * account gives the upgrade prompt; a SAM account gives the change-account or not-supported
     * popup; a first trade opens the agreement page. Only after all of these does confirmOrderFlow
     * run.
     */
    override fun setAccountList(list: ArrayList<AccountListModel>) {
        accountList.clear()
        accountList.addAll(list)

        val mAccountDetailResponse = UserManager.getUserCopy()?.accountListModel

        if (accountList.isEmpty() || mAccountDetailResponse == null) {
            ToastUtils.show(ResUtils.getString(R.string.unknown_error))
            return
        }
        if (AccountManager.isDemoBroker(mAccountDetailResponse.brokerId) && mAccountDetailResponse.daysToExpire <= 0) {
            val allDemoAccountList = ArrayList<AccountListModel>()
            for (accountInfo in accountList) {
                // Keeps only accounts whose groupCode is 1 as candidates for switching away from
                // the expired demo account.
                if (accountInfo.groupCode == 1) {
                    allDemoAccountList.add(accountInfo)
                }
            }
            var isExitsDemo = false
            // This loop has no break, so the flag ends true if any other account in the group
            // passes AccountManager.isClient. With no such account, the not-available popup is
            // chosen.
            for (accountInfo in allDemoAccountList) {
                if (accountInfo.accountIndex != mAccountDetailResponse.accountIndex && AccountManager.isClient(accountInfo.brokerId, accountInfo.accountType)) {
                    isExitsDemo = true
                }
            }
            val expirePop = AccountExpirePop(this@TradeActivity)
            if (isExitsDemo) {
                expirePop.setType(AccountExpirePop.POP_TYPE_ACCOUNT_AVAILABLE_TRADE)
            } else {
                expirePop.setType(AccountExpirePop.POP_TYPE_ACCOUNT_NOT_AVAILABLE_TRADE)
            }
            XPopup.Builder(this).dismissOnTouchOutside(true).moveUpToKeyboard(false).asCustom(expirePop).show()
            return

        }
        // Applies only when the user has exactly one account and it is a demo. Until
        // "have_next_time" is stored, the upgrade prompt always shows. After that, it shows only
        // on a Monday when totalProfit is above 0 and last_click_time is 0 or not later than now.
        if (accountList.size == 1) {
            val data = accountList[0]
            if (AccountManager.isDemoBroker(data.brokerId)) {
                if (!SPUtils.getInstance().getBoolean("have_next_time")) {
                    showOpenAccountPop(OpenAccountPop.typeUpdate)
                    return
                }
                if (mAccountDetailResponse.totalProfit > 0 && DateTime(System.currentTimeMillis()).dayOfWeek == DateTimeConstants.MONDAY) {
                    val lastClickTime = SPUtils.getInstance().getLong("last_click_time", 0L)
                    // DateTime.now().isBefore(lastClickTime) is true only when the stored time is
                    // in the future. For example, a stored time from last week gives false, the
                    // negation is true, and the prompt shows.
                    if (lastClickTime == 0L || !DateTime.now().isBefore(lastClickTime)) {
                        showOpenAccountPop(OpenAccountPop.typeUpdate)
                        return
                    }
                }
            }
        }
        // A SAM account never reaches the order. If any account passes isClient with groupCode 1,
        // the user is offered a switch; otherwise the not-supported popup shows.
        if (AccountManager.isSAMAccount(mAccountDetailResponse.accountType)) {
            var isExitsMam = false
            for (accountInfo in accountList) {
                if (AccountManager.isClient(accountInfo.brokerId, accountInfo.accountType) && accountInfo.groupCode == 1) {
                    isExitsMam = true
                    break
                }
            }
            if (isExitsMam) {
                showOpenAccountPop(OpenAccountPop.typeChangeAccount)
                return
            }
            showOpenAccountPop(OpenAccountPop.typeNotSupported)
            return
        }

        // While the "have_traded" flag is false, the agreement page opens first. Its RESULT_OK
        // comes back through onActivityResult and continues with confirmOrderFlow.
        if (!SPUtils.getInstance().getBoolean("have_traded")) {
            //第一次交易
            TradeAgreementActivity.startForResult(this@TradeActivity, TradeAgreementActivity.requestCode)
            return
        }

        confirmOrderFlow()
    }

    /**
     * The popup type is applied in beforeShow. Only two outcomes are handled here. For the update
     * type, the left button stores "have_next_time" and the click time and then continues the
     * order (through the agreement page on a first trade), while the right button opens
     * add-account. For the not-supported type, only the right button does anything: it opens
     * add-account.
     */
    private fun showOpenAccountPop(mamType: Int) {
        val pop = OpenAccountPop(this)
        pop.onResultListener = (object : OpenAccountPop.OnResultListener {
            override fun onResult(type: Int, result: Int) {
                if (type == OpenAccountPop.typeUpdate) {
                    if (result == OpenAccountPop.leftResult) {
                        SPUtils.getInstance().put("have_next_time", true)
                        // The stored time is read back by the Monday check in setAccountList.
                        SPUtils.getInstance().put("last_click_time", System.currentTimeMillis())
                        if (!SPUtils.getInstance().getBoolean("have_traded")) {
                            //第一次交易
                            TradeAgreementActivity.startForResult(this@TradeActivity, TradeAgreementActivity.requestCode)
                            return
                        }
                        confirmOrderFlow()
                    } else if (result == OpenAccountPop.rightResult) {
                        StatisticsWrap.trackClick("添加账户", "/交易首页/品种交易竖屏页-模拟正常页")
                        ActivityRouterHelper.toAddAccount(this@TradeActivity)
                    }
                } else if (type == OpenAccountPop.typeNotSupported && result == OpenAccountPop.rightResult) {
                    StatisticsWrap.trackClick("添加账户", "/交易首页/品种交易竖屏页-仅SAM账户")
                    ActivityRouterHelper.toAddAccount(this@TradeActivity)
                }
            }
        })
        // setType runs in beforeShow, so the type is applied to the popup view just before it is
        // displayed.
        XPopup.Builder(this).dismissOnTouchOutside(true).moveUpToKeyboard(false).setPopupCallback(object : SimpleCallback() {
            override fun beforeShow() {
                pop.setType(mamType)
            }
        }).asCustom(pop).show()
    }

    override fun onAccountListError() {
        ToastUtils.show(ResUtils.getString(R.string.unknown_error))
    }

    /**
     * Wires the nine period tabs to one shared listener, binds digits and symbol to the chart, and
     * supplies the chart's data loader. The first period selection and the symbol request are
     * posted until the chart view has been laid out.
     */
    private fun initChart() {
        mBinding.oneMinute.setOnClickListener(mOnTimeTypeClickListener)
        mBinding.fiveMinute.setOnClickListener(mOnTimeTypeClickListener)
        mBinding.fiftyMinute.setOnClickListener(mOnTimeTypeClickListener)
        mBinding.halfHour.setOnClickListener(mOnTimeTypeClickListener)
        mBinding.oneHour.setOnClickListener(mOnTimeTypeClickListener)
        mBinding.fourHour.setOnClickListener(mOnTimeTypeClickListener)
        mBinding.oneDay.setOnClickListener(mOnTimeTypeClickListener)
        mBinding.oneWeek.setOnClickListener(mOnTimeTypeClickListener)
        mBinding.oneMonth.setOnClickListener(mOnTimeTypeClickListener)

        bindChart(getCurrentSymbol()) // 绑定默认信息

        mBinding.kChartView.attachPresenter(object : KChartWithToolView.KChartPresenter {
            override fun loadChartData(symbol: String?, period: String?, isLoadMore: Boolean, models: MutableList<SymnbolKLineModel>) {
                // The loader retries when the presenter returns empty data. Starting from 0, six
                // empty responses each trigger another request and raise retryCount to 6. The
                // seventh empty response is shown as-is and the counter resets. Any non-empty
                // response also resets it, so each load starts fresh.
                mPresenter.getKLineData(symbol, period, isLoadMore, getKLineDatas(), retryCount, models) { klineData ->
                    // 数据为空时重试
                    if (klineData.isEmpty()) {
                        if (retryCount < 6) {
                            // The three-argument loadChartData call re-enters this same loader
                            // with the same symbol, period and paging flag.
                            loadChartData(symbol, period, isLoadMore)
                            retryCount++
                        } else {
                            getSymbolKLineSuccess(klineData)
                            retryCount = 0
                        }
                    } else {
                        getSymbolKLineSuccess(klineData)
                        retryCount = 0
                    }
                }
            }
        })

        // Runs after layout. restoreTimeTypeSelection fires the period listener, which starts the
        // first chart load; requestSymbolInfo then asks the presenter for the symbol's data.
        mBinding.kChartView.post {
            val chartView = mBinding.kChartView.kIndexChartView
            chartView?.setChartActionToolsViewVisiable(false)
            restoreTimeTypeSelection()
            requestSymbolInfo(false)
        }

        // Clears the day OHLC display with nulls until the chart reports a candle through the
        // price callback below.
        upDataSymbolDayPriceDetail(null, null, null, null)
        // The chart passes high, open, low and close in that order, and they are re-ordered to
        // open, high, low, close for the header view.
        mBinding.kChartView.setPriceCallBack(object : KIndexChart.PriceCallBack {
            override fun price(high: Double, open: Double, low: Double, close: Double) {
                upDataSymbolDayPriceDetail(open, high, low, close)
            }
        })

        updateDiscussVisibility()

    }

    /**
     * Hidden by default. The discuss entry becomes visible only when some symbol in the demo
     * symbol map has the same brokeIdSymbolName as the current symbol. If there is no current
     * symbol, it stays hidden.
     */
    private fun updateDiscussVisibility() {
        mBinding.symbolTitleToDiscuss.visibility = View.GONE
        val symbolModel = getCurrentSymbol() ?: return
        if (dataManager.getDemoSymbolMap().values.find { currentSymbol ->
            symbolModel.brokeIdSymbolName == currentSymbol.brokeIdSymbolName
        } != null) {
            mBinding.symbolTitleToDiscuss.visibility = View.VISIBLE
        }
    }

    /**
     * Tab 0 is the market order and tab 1 is the pending order. No pager drives the indicator, so
     * the click handler calls onPageSelected and onPageScrolled itself to move the underline
     * before it switches orderType and rebuilds the panel.
     */
    private fun initIndicators() {
        initIndicatorNavigator(
                this, mBinding.tabLayout,
                listOf(ResUtils.getString(R.string.market_price), ResUtils.getString(R.string.guadan)),
                ResUtils.getDimension(R.dimen.x30)
        ) { index ->
            mBinding.tabLayout.onPageSelected(index)
            mBinding.tabLayout.onPageScrolled(index, 0f, 0)
            orderType = if (index != 0) ORDER_TYPE_PENDING else ORDER_TYPE_MARKET
            refreshOrderPanel()
        }
    }

    private fun initClickListeners() {
        mBinding.back.setOnClickListener {
            finish()
        }
        mBinding.confirm.setOnClickListener(mConfirmClickListener)

        // 去讨论
        mBinding.symbolTitleToDiscuss.setOnClickListener {
            StatisticsWrap.trackClick("去讨论", "/交易首页/品种交易竖屏页")
            // A null broker name falls back to the standard name before navigating, and the trade
            // page then closes.
            var symbolName = brokerSymbolName
            if (symbolName == null) {
                symbolName = standardName
            }
            ActivityRouterHelper.toSymbolDiscuss(symbolName)
            finish()
        }

        // 切换至全屏
        mBinding.fullScreen.setOnClickListener {
            StatisticsWrap.trackClick("全屏", "/交易首页/品种交易竖屏页")
            ActivityRouterHelper.toFullScreenChart(this, standardName, REQUEST_CODE_FULL_SCREEN)
        }

        // 连接失败后重新连接
        mBinding.llTradeMainConnectFailedRoot.setOnClickListener {
            // Shows the spinner banner and asks the socket to connect again.
            // SocketLoadDataSucccessEvent, SocketOnDisconnectEvent or CustomListFailedEvent later
            // moves the banner to its next state.
            showConnecting()
            NewAppSocket.Manager.getInstance().connect()
        }
    }

    /**
     * Sets up the four input rows. The entry price is a bare input with no checkbox or presets.
     * Lots have presets but no checkbox. The stop-loss and take-profit rows are both switchable
     * and start unchecked.
     */
    private fun initOrderOptionViews() {

        mBinding.delegatePriceOpenView.setTitleTextV(ResUtils.getString(R.string.trade_delegate_price))
        mBinding.delegatePriceOpenView.resetSelectedOption()
        mBinding.delegatePriceOpenView.hideCheckBox()
        mBinding.delegatePriceOpenView.hideOptionList()

        mBinding.handsOpenView.setTitleTextV(ResUtils.getString(R.string.shoushu))
        mBinding.handsOpenView.hideCheckBox()
        mBinding.handsOpenView.resetSelectedOption()
        mBinding.stopLoseOpenView.setTitleTextV(ResUtils.getString(R.string.stop_lose))
        mBinding.stopWinOpenView.setTitleTextV(ResUtils.getString(R.string.stop_win))


        // 设置小数位数和步距
        val digits = getSymbolDigits()
        mBinding.delegatePriceOpenView.setSymbolDigits(digits)
        mBinding.stopLoseOpenView.setSymbolDigits(digits)
        mBinding.stopWinOpenView.setSymbolDigits(digits)

        initOptionViewSteps(mBinding.delegatePriceOpenView)
        initOptionViewSteps(mBinding.stopLoseOpenView)
        initOptionViewSteps(mBinding.stopWinOpenView)
        // The presets are counts of the smallest price unit, so priceChange = preset × 10^-digits.
        // Example: with digits 5, "50" gives 0.0005. A buy moves the stop loss down from the
        // field's current value and the take profit up; a sell does the reverse.
        val list = listOf("50", "100", "200", "500")
        mBinding.stopLoseOpenView.setOptions(list) { position ->
            val priceChange = list[position].toDouble() * 10.0.pow(
                    getSymbolDigits().toDouble() * -1.0
            )
            // The base is the stop view's own current value, not the market price, so tapping a
            // preset repeatedly keeps shifting the price further.
            val entryPriceStr = mBinding.stopLoseOpenView.value
            var finalPrice = ""
            finalPrice = if (isBuy) {
                (entryPriceStr.toFloat() - priceChange.toFloat()).toString()
            } else {
                (entryPriceStr.toFloat() + priceChange.toFloat()).toString()
            }
            mBinding.stopLoseOpenView.setValue(StringUtils.getStringByDigits(finalPrice, getSymbolDigits()).toDouble().toString())
        }
        mBinding.stopWinOpenView.setOptions(list) { position ->
            val priceChange = list[position].toDouble() * 10.0.pow(
                    getSymbolDigits().toDouble() * -1.0
            )
            val entryPriceStr = mBinding.stopWinOpenView.value
            var finalPrice = ""
            finalPrice = if (isBuy) {
                (entryPriceStr.toFloat() + priceChange.toFloat()).toString()
            } else {
                (entryPriceStr.toFloat() - priceChange.toFloat()).toString()
            }
            mBinding.stopWinOpenView.setValue(StringUtils.getStringByDigits(finalPrice, getSymbolDigits()).toDouble().toString())
        }

        // Runs only when the row is checked. It scrolls until the row's bottom edge is in view,
        // recomputes the hints so the subtitle holds a current limit, and focuses the input.
        mBinding.stopLoseOpenView.listener = (object : SymbolOrderOptionView.OnOptionViewCheckChangeListener {
            override fun onOptionViewCheckChangeListener(isChecked: Boolean) {
                if (isChecked) {
                    mBinding.nestedScrollView.post {
                        mBinding.nestedScrollView.smoothScrollTo(
                                0,
                                (mBinding.stopLoseOpenView.y + (mBinding.stopLoseOpenView.height)).toInt()
                        )
                    }
                    updateMarketStopHints()
                    updateStopPriceHints()
                    mBinding.stopLoseOpenView.focusInput()
                }
            }
        })

        mBinding.stopWinOpenView.listener = (object : SymbolOrderOptionView.OnOptionViewCheckChangeListener {
            override fun onOptionViewCheckChangeListener(isChecked: Boolean) {
                if (isChecked) {
                    mBinding.nestedScrollView.post {
                        mBinding.nestedScrollView.smoothScrollTo(
                                0,
                                (mBinding.stopWinOpenView.y + (mBinding.stopWinOpenView.height)).toInt()
                        )
                    }
                    updateMarketStopHints()
                    updateStopPriceHints()
                    mBinding.stopWinOpenView.focusInput()
                }
            }
        })

        // Any edit to the stop-loss text removes the preset highlight, so a highlighted preset
        // only stands for an untouched preset value.
        mBinding.stopLoseOpenView.setOnTextChangeListener(object : EditTextWithControl.OnTextChangeListener {
            override fun onTextChange(text: String?) {
                clearStopLoseValue()
            }
        })


        mBinding.stopWinOpenView.setOnTextChangeListener(object : EditTextWithControl.OnTextChangeListener {
            override fun onTextChange(text: String?) {
                clearStopWinValue()
            }
        })

        mBinding.handsOpenView.setOnTextChangeListener(object : EditTextWithControl.OnTextChangeListener {
            override fun onTextChange(text: String?) {
                // 手数大于999.99时改成999.99
                try {
                    if (text!!.toDouble() > 999.99) {
                        mBinding.handsOpenView.setValue("999.99")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // In pending mode the stop hints depend on the entry price, so every edit to it recomputes
        // them.
        mBinding.delegatePriceOpenView.setOnTextChangeListener(object : EditTextWithControl.OnTextChangeListener {
            override fun onTextChange(text: String?) {
                updateStopPriceHints()
            }
        })
        // 默认收起止盈和止损
        mBinding.stopLoseOpenView.setCheck(false)
        mBinding.stopWinOpenView.setCheck(false)

    }

    /**
     * A tap on either price sets isBuy and rebuilds the panel, which refreshes the label, the
     * seeded entry price and both hint sets. selectSide(false) sets the initial side; isBuy also
     * starts as false.
     */
    private fun initPriceActionView() {
        mBinding.symbolPriceActionView.listener = (object : SymbolPriceActionView.OnLeftOrRightClickListener {
            override fun onLeftOrRightClickListener(buy: Boolean, price: String?) {
                this@TradeActivity.isBuy = buy
                refreshOrderPanel()
            }
        })

        mBinding.symbolPriceActionView.selectSide(false)
    }

    /**
     * Closes the page when the symbol is missing. Otherwise the option views and listeners are
     * prepared before bindSymbol and refreshOrderPanel write values into them, and lot options are
     * set last.
     */
    private fun initSymbolData() {
        //初始化
        val localSymbol = getCurrentSymbol()
        if (null == localSymbol) {
            finish()
            return
        }
        initOrderOptionViews()
        initPriceActionView()

        bindSymbol(localSymbol)
        refreshPriceAction()
        refreshOrderPanel()
        initHandsOptions(localSymbol)
    }

    /**
     * Updates the popup's hint only while it is showing, so price ticks do not touch a closed
     * popup.
     */
    private fun refreshPopHint() {
        if (pop.isShow) {
            pop.setHint(buildOrderHint())
        }
    }

    /**
     * Defaults to 2 when the name is empty or the symbol is not in the map for the current broker
     * type. Unlike getCurrentSymbol, it shows no toast on a miss.
     */
    private fun getSymbolDigits(): Int {
        val dataManager = OnlineOrderDataManager.getInstance()
        var digits = 2
        if (!TextUtils.isEmpty(standardName)) {
            if (UserManager.isProfessionalBroker()) {
                val symbol = dataManager.getSymbolMap()[standardName]
                if (symbol != null) {
                    digits = symbol.digits
                }
            } else {
                val symbol = dataManager.getMt4SymbolMap()[standardName]
                if (symbol != null) {
                    digits = symbol.digits
                }
            }
        }
        return digits
    }

    /**
     * Looks up the map for the broker type on every call, so the model always reflects the latest
     * stored data. Each miss shows a toast, including lookups made from price ticks.
     */
    private fun getCurrentSymbol(): BaseSymbolModel? {
        val symbolMap = if (UserManager.isProfessionalBroker()) {
            dataManager.getSymbolMap()
        } else {
            dataManager.getMt4SymbolMap()
        }
        val symbol: BaseSymbolModel? = symbolMap[standardName]
        if (symbol == null) {
            ToastUtils.show(ResUtils.getString(R.string.trade_no_find_symbol_incurrentbroker))
        }
        return symbol
    }


    /**
     * 刷新买入、卖出价格
     */
    private fun refreshPriceAction() {
        // Bid, ask and middle values are looked up by name inside the price action view.
        mBinding.symbolPriceActionView.updateBidPrice(standardName)
        mBinding.symbolPriceActionView.updateAskPrice(standardName)
        mBinding.symbolPriceActionView.updateMiddlePoint(standardName)
    }

    /**
     * Replaces standardName with the model's own symbolName. The broker symbol name falls back to
     * that name when the model has no brokeIdSymbolName.
     */
    private fun bindSymbol(data: BaseSymbolModel?) {
        standardName = data?.symbolName
        brokerSymbolName = data?.brokeIdSymbolName ?: standardName
        mBinding.symbolTitleTextV.text = standardName
        bindChart(data)
    }

    /**
     * Chart digits come from whichever model type is present. Any other type leaves the chart's
     * digits unchanged but still sets selectSymbol.
     */
    private fun bindChart(data: BaseSymbolModel?) {
        if (data is Symbol) {
            mBinding.kChartView.setDigit(data.digits)
        } else if (data is MT4Symbol) {
            mBinding.kChartView.setDigit(data.getDigits())
        }
        mBinding.kChartView.selectSymbol = standardName
    }

    private fun requestSymbolInfo(isRefresh: Boolean) {
        mPresenter.getSymbolUseCase(standardName, UserManager.getUserId())
    }

    /**
     * Checks run in order: stop loss, stop win, then volume, and the first failure stops the order
     * with an inline error. Stop fields that are unchecked are sent as 0.0. With quick ordering
     * on, the order is sent at once; otherwise the confirmation popup sends it.
     */
    private fun takeOrder() {
        val lot = mBinding.handsOpenView.value
        var entryLimitPrice = mBinding.stopLoseOpenView.value
        var stopLimit = mBinding.stopWinOpenView.value
        val symbolModel = getCurrentSymbol()

        if (checkStopLose()) {
            return
        }
        if (checkStopWin()) {
            return
        }
        if (checkVolume()) {
            return
        }

        // The lambda captures the two var fields and overwrites them with 0.0 when a row is
        // unchecked. It runs either immediately or later from the popup, and it reads the checkbox
        // state at that moment.
        val jumpMethod: (() -> Unit) = fun() {
            if (!mBinding.stopLoseOpenView.isChecked()) {
                entryLimitPrice = 0.0
            }
            if (!mBinding.stopWinOpenView.isChecked()) {
                stopLimit = 0.0
            }

            showLoadingDialog()
            mPresenter.takeOrder(symbolModel, isBuy, lot, entryLimitPrice, stopLimit)
        }

        val quickOpen: Boolean
        quickOpen = SettingSharePrefernce.isQuickTakeOrder(this)

        if (quickOpen) {
            // Order info is saved before sending, with "" as the name and 5 digits as fallbacks
            // when no model is found.
            OnlineOrderPopupWindow.saveOrderInfo(symbolModel?.symbolName ?: "", symbolModel?.chineseName, lot, isBuy, symbolModel?.digits ?: 5)
            jumpMethod()
        } else {
            // On confirm, the popup stores its quick-order choice and the order info, closes, and
            // sends the order. It then posts the bind-phone guide event. If the popup's
            // quick-order choice is now on, it also asks the presenter to enable fast ordering,
            // and success is saved by enableFastOpenSuccess.
            pop.setOnClickListener(object : TradePositionPop.OnClickListener {
                override fun onConfirmClick() {
                    pop.saveQuickOrderState()
                    OnlineOrderPopupWindow.saveOrderInfo(symbolModel?.symbolName ?: "", symbolModel?.chineseName, lot, isBuy, symbolModel?.digits ?: 5)
                    pop.dismiss()
                    jumpMethod()
                    EventBus.getDefault().post(NotifyOpenGuideBindPhoneEvent(1))
                    if (pop.getQuickOrderState()) {
                        mPresenter.checkFastOpenEnabled()
                    }
                }

                override fun onTextChange(usedMoney: Double) {
                }
            })
            XPopup.Builder(this).moveUpToKeyboard(false).dismissOnTouchOutside(true).setPopupCallback(object : SimpleCallback() {
                override fun beforeShow() {
                    // The type, lot and hint are applied in beforeShow, so the reused popup shows
                    // this order's values each time.
                    pop.setPopType(0)
                    pop.setLot(lot)
                    pop.setHint(this@TradeActivity.buildOrderHint())
                }
            }).asCustom(pop).show()
        }
    }

    /**
     * A non-empty cached period for the symbol overrides chartPeriod. The matching tab is then
     * passed to the period listener. An unknown code leaves the view null: the listener still
     * runs, clears all highlights, keeps the period and reloads the chart.
     */
    private fun restoreTimeTypeSelection() {
        if (getCurrentSymbol() != null) {
            val period = KChartCacheSharePref.getKey(getCurrentSymbol()?.symbolName)
            if (!TextUtils.isEmpty(period)) {
                chartPeriod = period
            }

            var view: TextView? = null

            when (chartPeriod) {
                "1" -> {
                    view = mBinding.oneMinute
                }
                "5" -> {
                    view = mBinding.fiveMinute
                }
                "15" -> {
                    view = mBinding.fiftyMinute
                }
                "30" -> {
                    view = mBinding.halfHour
                }
                "60" -> {
                    view = mBinding.oneHour
                }
                "240" -> {
                    view = mBinding.fourHour
                }

                "D" -> {
                    view = mBinding.oneDay
                }
                "W" -> {
                    view = mBinding.oneWeek
                }
                "M" -> {
                    view = mBinding.oneMonth
                }
            }

            // The listener is called directly so that highlighting, saving the period and
            // reloading all follow the same path as a user tap.
            mOnTimeTypeClickListener.onClick(view)
        }
    }

    /**
     * Every period change goes through here: it highlights the tapped tab, maps it to a period
     * code, clears the old candles, caches the period per symbol and reloads the chart.
     */
    private val mOnTimeTypeClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            if (getCurrentSymbol() == null) {
                return
            }
            // 重复点击已选中的周期且已有数据时不处理
            if (lastCheckedTimeView == v && !mBinding.kChartView.kLineDatas.isNullOrEmpty()) {
                return
            }

            lastCheckedTimeView = v
            // All tabs are reset to the primary color first, so only the tapped tab ends up
            // orange.
            refreshTimeTypeTextView() //先全部重置为默认的样式

            when (v) {
                is TextView -> {
                    v.setTextColor(ResUtils.getColor(R.color.color_ff6200))
                }
            }

            when (v) {
                mBinding.oneMinute -> {
                    chartPeriod = "1"
                }
                mBinding.fiveMinute -> {
                    chartPeriod = "5"
                }
                mBinding.fiftyMinute -> {
                    chartPeriod = "15"
                }
                mBinding.halfHour -> {
                    chartPeriod = "30"
                }
                mBinding.oneHour -> {
                    chartPeriod = "60"
                }
                mBinding.fourHour -> {
                    chartPeriod = "240"
                }
                mBinding.oneDay -> {
                    chartPeriod = "D"
                }
                mBinding.oneWeek -> {
                    chartPeriod = "W"
                }
                mBinding.oneMonth -> {
                    chartPeriod = "M"
                }
            }

            // The new period key must be set on the chart before the reload, so the loader
            // requests the right period.
            mBinding.kChartView.key = chartPeriod

            val oldKLineData = mBinding.kChartView.kLineDatas
            // The old list is cleared in place because the chart and getKLineDatas share it, so
            // the reload starts with no candles from the previous period.
            oldKLineData?.clear()

            // Caches the period under the symbol name. restoreTimeTypeSelection and the
            // full-screen result handler read it back.
            KChartCacheSharePref.saveSymbol(this@TradeActivity, getCurrentSymbol()?.symbolName, chartPeriod)
            mBinding.kChartView.reloadChart(false)
        }
    }

    private fun refreshTimeTypeTextView() {
        val resetTextColor = { textView: TextView ->
            textView.setTextColor(ResUtils.getColor(R.color.text_primary))
        }
        resetTextColor(mBinding.oneMinute)
        resetTextColor(mBinding.fiveMinute)
        resetTextColor(mBinding.fiftyMinute)
        resetTextColor(mBinding.halfHour)
        resetTextColor(mBinding.oneHour)
        resetTextColor(mBinding.fourHour)
        resetTextColor(mBinding.oneDay)
        resetTextColor(mBinding.oneWeek)
        resetTextColor(mBinding.oneMonth)
    }

    /**
     * Hides the keyboard, sends a click statistic named by account kind and order type, and stores
     * the lot for this symbol. It then runs the same pre-order checks as setAccountList, using
     * AccountManager.accountList.
     */
    private val mConfirmClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // 收起软键盘
            hideKeyboard()

            if (UserManager.getUserCopy()?.accountListModel != null) {
                val accountModel = UserManager.getUserCopy()?.accountListModel
                val location = if (orderType == ORDER_TYPE_MARKET) {
                    "/交易首页/品种交易竖屏页/市价"
                } else {
                    "/交易首页/品种交易竖屏页/挂单"
                }
                val eventName = when {
                    // Account kinds are tested in order: a client account first, then a demo with
                    // days left, then everything else.
                    AccountManager.isClient(accountModel?.brokerId ?: 0, accountModel?.accountType ?: 0) -> {
                        if (orderType == ORDER_TYPE_MARKET) {
                            "确定下单(API账户)"
                        } else {
                            "确定挂单(API账户)"
                        }
                    }
                    AccountManager.isDemoBroker(accountModel?.brokerId ?: 0) && (accountModel?.daysToExpire ?: 0) > 0 -> {
                        if (orderType == ORDER_TYPE_MARKET) {
                            "确定下单(Demo有效账户)"
                        } else {
                            "确定挂单(Demo有效账户)"
                        }
                    }
                    else -> {
                        if (orderType == ORDER_TYPE_MARKET) {
                            "确定下单(其他账户)"
                        } else {
                            "确定挂单(其他账户)"
                        }
                    }
                }
                StatisticsWrap.trackClick(eventName, location)
            }

            // 记录当前品种的手数
            SPUtils.getInstance().put("FM_SYMBOL_" + standardName, mBinding.handsOpenView.value.toFloat())

            accountList = AccountManager.accountList
            // 当前账户
            val mAccountDetailResponse = UserManager.getUserCopy()?.accountListModel
            if (accountList.isEmpty() || mAccountDetailResponse == null) {
                ToastUtils.show(ResUtils.getString(R.string.unknown_error))
                return
            }

            // Unlike the check in setAccountList, this search also skips managed account types and
            // stops at the first match.
            if (AccountManager.isDemoBroker(mAccountDetailResponse.brokerId) && mAccountDetailResponse.daysToExpire <= 0) {
                var isExitsDemo: AccountListModel? = null
                for (accountInfo in accountList) {
                    if (accountInfo.groupCode == 1 && accountInfo.accountIndex != mAccountDetailResponse.accountIndex
                            && AccountManager.isClient(accountInfo.brokerId, accountInfo.accountType)
                            && !UserManager.isManagedType(accountInfo.accountType)) {
                        isExitsDemo = accountInfo
                        break
                    }
                }
                val hasAvailableDemoAccount = isExitsDemo != null
                val expirePop = AccountExpirePop(this@TradeActivity)
                if (hasAvailableDemoAccount) {
                    expirePop.setType(AccountExpirePop.POP_TYPE_ACCOUNT_AVAILABLE_TRADE)
                } else {
                    expirePop.setType(AccountExpirePop.POP_TYPE_ACCOUNT_NOT_AVAILABLE_TRADE)
                }
                XPopup.Builder(this@TradeActivity).dismissOnTouchOutside(true).moveUpToKeyboard(false).asCustom(expirePop).show()
                return
            }

            // Any SAM account returns here. The change-account popup shows when a client account
            // with groupCode 1 exists; otherwise the not-supported popup shows.
            if (AccountManager.isSAMAccount(mAccountDetailResponse.accountType)) {
                var exitsMam: AccountListModel? = null
                for (accountInfo in accountList) {
                    if (AccountManager.isClient(accountInfo.brokerId, accountInfo.accountType)
                            && accountInfo.groupCode == 1) {
                        exitsMam = accountInfo
                        break
                    }
                }

                val hasAvailableMamAccount = exitsMam != null

                when {
                    hasAvailableMamAccount -> showOpenAccountPop(OpenAccountPop.typeChangeAccount)
                    else -> showOpenAccountPop(OpenAccountPop.typeNotSupported)
                }

                return
            }

            if (!SPUtils.getInstance().getBoolean("have_traded")) {
                //第一次交易
                TradeAgreementActivity.startForResult(this@TradeActivity, TradeAgreementActivity.requestCode)
                return
            }

            confirmOrderFlow()
        }
    }

    /**
     * 快速开仓
     */
    override fun enableFastOpenSuccess() {
        // Stores the quick-order preference, so the next takeOrder skips the confirmation popup.
        SettingSharePrefernce.setQuickTakeOrder(this, true)
    }

    override fun enableFastOpenFailed() {
    }


    private fun showLoadingDialog() {
        // The loading text follows orderType, so market and pending orders show different progress
        // messages.
        val message = ResUtils.getString(if (orderType == ORDER_TYPE_MARKET) {
            R.string.online_transaction_in_order
        } else {
            R.string.online_transaction_in_guadan
        })
        orderLoadingDialog = qmuiIndeterminateProgressDialog(this, message, 1)
        orderLoadingDialog?.show(5000L)
    }

    /**
     * Dismisses only when a dialog exists and is still showing.
     */
    private fun dismissLoadingDialog() {
        if (orderLoadingDialog != null && orderLoadingDialog!!.isShowing) {
            orderLoadingDialog?.dismiss()
        }
    }

    // region 行情请求服务连接

    /**
     * 下单结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(response: MT4ResultEventResponse) {
        // The dismiss action is attached before the result is shown. Closing after a success
        // finishes the page, closing after a failure only hides the popup, and nothing happens if
        // the page is already finishing.
        dismissLoadingDialog()
        setupPopupDismiss()
        mOnlineOrderPopupWindow.showResult("", mBinding.handsOpenView.value.toString(), response)
    }

    /**
     * 行情请求服务连接失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnDisconnectEvent) {
        // A socket disconnect shows the failed banner and disables confirm, and it stays that way
        // until a successful load resets it.
        showConnectFailed()
    }

    /**
     * 行情请求服务连接成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketLoadDataSucccessEvent) {
        // Hides both banners, re-enables confirm and stops the spinner.
        resetConnectingState()
    }

    /**
     * 自选列表请求失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CustomListFailedEvent) {
        // A failed custom-list request is treated the same way as a disconnect.
        showConnectFailed()
    }

    /**
     * K线数据初始化成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ResetChartEvent) {
        // A null response or an event for another symbol returns early. Otherwise the chart price
        // is refreshed the same way a live tick would refresh it.
        val response = event.response ?: return
        if (standardName != response.offersymb) return
        mBinding.kChartView.refreshPrice(response, getSymbolDigits())
    }

    /**
     * 加载提示状态
     */
    private fun showConnecting() {
        // Shows the connecting banner and disables confirm. Broker account types get the demo
        // suffix; other accounts get their broker name, or nothing when it is null.
        mBinding.llTradeMainConnectingRoot.visibility = View.VISIBLE  // 正在连接中
        mBinding.llTradeMainConnectFailedRoot.visibility = View.GONE     // 连接失败
        if (UserManager.isBrokerAccountType()) {
            mBinding.tvTradeMainConnectingBroker.text = TextUtils.concat(
                    ResUtils.getString(R.string.trade_main_connecting),
                    " ",
                    ResUtils.getString(R.string.trade_main_connecting_demo)
            )
        } else {
            val mAccountDetailResponse = UserManager.getUserCopy()?.accountListModel
            mBinding.tvTradeMainConnectingBroker.text = TextUtils.concat(ResUtils.getString(R.string.trade_main_connecting), " ", mAccountDetailResponse?.brokerName ?: "")
        }

        mBinding.confirm.setBackground(ResUtils.getDrawable(R.drawable.trade_shape_trade_confirm_disable))
        mBinding.confirm.isClickable = false

        // One rotation is 0–359° about the center in 1500 ms. Its end listener starts it again,
        // and the loop stops only when resetConnectingState cancels it and sets the field to null,
        // which makes the null check in onAnimationEnd fail.
        if (rotateAnimation == null) {
            rotateAnimation = RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        }
        rotateAnimation?.fillAfter = true
        rotateAnimation?.duration = 1500
        rotateAnimation?.interpolator = LinearInterpolator()
        mBinding.ivTradeMainConnecting.startAnimation(rotateAnimation)
        rotateAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                if (rotateAnimation != null) {
                    mBinding.ivTradeMainConnecting.startAnimation(rotateAnimation)
                }
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
    }

    /**
     * 连接失败状态
     */
    private fun showConnectFailed() {
        // Swaps to the failed banner and disables confirm. Tapping the banner runs showConnecting
        // and reconnects.
        mBinding.llTradeMainConnectingRoot.visibility = View.GONE         // 正在连接中
        mBinding.llTradeMainConnectFailedRoot.visibility = View.VISIBLE      // 连接失败

        mBinding.confirm.setBackground(ResUtils.getDrawable(R.drawable.trade_shape_trade_confirm_disable))
        mBinding.confirm.isClickable = false
    }

    /**
     * 重置连接状态
     */
    private fun resetConnectingState() {
        // Hides both banners, restores the enabled confirm style, and stops and releases the
        // spinner.
        mBinding.llTradeMainConnectingRoot.visibility = View.GONE     // 正在连接中
        mBinding.llTradeMainConnectFailedRoot.visibility = View.GONE     // 连接失败

        mBinding.confirm.setBackground(ResUtils.getDrawable(R.drawable.selector_orange_corner_solid))
        mBinding.confirm.isClickable = true

        rotateAnimation?.cancel()
        mBinding.ivTradeMainConnecting.clearAnimation()
        rotateAnimation = null
    }


    // endregion

    private fun submitPendingOrder() {
        // Pending orders are checked for price first, then stop loss, stop win and volume,
        // stopping at the first failure. Stops whose rows are unchecked are sent as 0.0.
        val entryPrice = mBinding.delegatePriceOpenView.value
        val lot = mBinding.handsOpenView.value
        val sl = mBinding.stopLoseOpenView.value
        val tp = mBinding.stopWinOpenView.value
        if (checkPrice()) {
            return
        }
        if (checkStopLose()) {
            return
        }
        if (checkStopWin()) {
            return
        }
        if (checkVolume()) {
            return
        }
        val slValue = if (!mBinding.stopLoseOpenView.isChecked()) 0.0 else sl
        val tpValue = if (!mBinding.stopWinOpenView.isChecked()) 0.0 else tp
        showLoadingDialog()
        mPresenter.pendingOrder(getCurrentSymbol(), isBuy, entryPrice, lot, slValue, tpValue)

    }


    /**
     * Works out the expected profit text. The open price is the price view's opposite side for a
     * market order, or the typed entry price for a pending order. The value is put into a
     * PriceEventResponse as both ask and bid, then a conversion rate and a profit are derived from
     * it. With no open price it returns "----".
     */
    private fun calcProfitText(usedMoney: Double): String {
        val openPrice: Double? = if (orderType == ORDER_TYPE_MARKET) {
            mBinding.symbolPriceActionView.getPrice(!isBuy)?.toDouble()
        } else {
            mBinding.delegatePriceOpenView.value
        }
        if (openPrice == null) {
            return "----"
        } else {
            val lot = mBinding.handsOpenView.value
            val symbolModel = getCurrentSymbol()

            val priceEvent = PriceEventResponse()
            priceEvent.ask = usedMoney.toString()
            priceEvent.bid = usedMoney.toString()
            priceEvent.offersymb = symbolModel?.symbolName
            // Only the Symbol model carries pconcur, so MT4 symbols leave it unset for the rate
            // calculation.
            if (symbolModel is Symbol) priceEvent.pconcur = symbolModel.pconcur

            val rate = calculateConvertRate(priceEvent, isBuy, openPrice, !UserManager.isProfessionalBroker())
            val profit = priceEvent.getProfitByOrder(isBuy, lot, openPrice, rate, !UserManager.isProfessionalBroker())
            return TextViewUtil.getOrderColorWithDollar(this@TradeActivity, profit, true, false).toString()
        }
    }

    /**
     * Builds text such as "Buy EURUSD at 1.10050", using the ask for a buy and the bid for a sell,
     * with the side word and the price in bold. A missing symbol leaves the name and price empty.
     */
    private fun buildOrderHint(): SpannableStringBuilder {
        val symbolName = getCurrentSymbol()?.symbolName ?: ""
        val builder = if (!isBuy) {
            SpanUtils()
                    .append("Sell")
                    .setBold()
                    .append(" ")
                    .append(symbolName)
                    .append(" at ")
                    .append(getCurrentSymbol()?.getBid() ?: "")
                    .setBold()
                    .create()
        } else {
            SpanUtils()
                    .append("Buy")
                    .setBold()
                    .append(" ")
                    .append(symbolName)
                    .append(" at ")
                    .append(getCurrentSymbol()?.getAsk() ?: "")
                    .setBold()
                    .create()
        }
        return builder
    }

    /**
     * 挂单时根据委托价格刷新止损、止盈的提示
     */
    private fun updateStopPriceHints() {

        // Pending mode only. For a Symbol, the spread is ask − bid. A buy stop limit is entry −
        // spread − the stop distance, and its take-profit limit is entry + the limit distance.
        // Both distances are truncated by toInt(), so 0.5 counts as 0. Example: entry 1.2000 with
        // spread 0.0003 and stop distance 0 gives "<1.1997".
        if (orderType != ORDER_TYPE_PENDING) {
            return
        }

        val symbolModel = getCurrentSymbol()

        var stopPriceHint: String = ""
        var limitPriceHint: String = ""

        val entryPriceValue: Double = mBinding.delegatePriceOpenView.value

        if (symbolModel is Symbol) {
            val priceAsk = symbolModel.getAsk()?.toDouble() ?: 0.0
            val priceBid = symbolModel.getBid()?.toDouble() ?: 0.0

            val spread = ArithUtils.sub(priceAsk, priceBid)
            //Symbol逻辑
            if (isBuy) {
                val stopPrice = ArithUtils.sub(entryPriceValue, spread)

                stopPriceHint = StringUtils.getStringByDigits(ArithUtils.sub(
                        stopPrice,
                        symbolModel.getCondDistEntryStop().toInt().toDouble()
                ), symbolModel.digits)
                limitPriceHint = StringUtils.getStringByDigits(ArithUtils.add(
                        entryPriceValue,
                        symbolModel.getCondDistEntryLimit().toInt().toDouble()
                ), symbolModel.digits)
                // The subtitle starts with a comparison sign followed by the limit. checkStopLose
                // and checkStopWin split it the same way to validate the typed value.
                mBinding.stopLoseOpenView.setSubtitleText("<" + stopPriceHint)
                mBinding.stopWinOpenView.setSubtitleText(">" + limitPriceHint)
                mBinding.stopLoseOpenView.setEmptyValue(DoubleUtil.subLast(stopPriceHint))
                mBinding.stopWinOpenView.setEmptyValue(DoubleUtil.addLast(limitPriceHint))

            } else {
                val stopPrice = ArithUtils.add(entryPriceValue, spread)

                stopPriceHint = StringUtils.getStringByDigits(ArithUtils.add(
                        stopPrice,
                        symbolModel.getCondDistEntryStop().toInt().toDouble()
                ), symbolModel.digits)
                limitPriceHint = StringUtils.getStringByDigits(ArithUtils.sub(
                        entryPriceValue,
                        symbolModel.getCondDistEntryLimit().toInt().toDouble()
                ), symbolModel.digits)
                mBinding.stopLoseOpenView.setSubtitleText(">" + stopPriceHint)
                mBinding.stopWinOpenView.setSubtitleText("<" + limitPriceHint)
                mBinding.stopLoseOpenView.setEmptyValue(DoubleUtil.addLast(stopPriceHint))
                mBinding.stopWinOpenView.setEmptyValue(DoubleUtil.subLast(limitPriceHint))
            }

        } else if (symbolModel is MT4Symbol) {

            // MT4 symbols ignore the spread. Both limits are the entry price plus or minus the
            // stops distance, and the empty values are not passed through subLast or addLast.
            val distance = getStopsDistance(symbolModel)
            //MT4逻辑
            if (isBuy) {
                stopPriceHint = StringUtils.getStringByDigits(ArithUtils.sub(entryPriceValue, distance), symbolModel.getDigits())
                limitPriceHint = StringUtils.getStringByDigits(ArithUtils.add(entryPriceValue, distance), symbolModel.getDigits())
                mBinding.stopLoseOpenView.setSubtitleText("<" + stopPriceHint)
                mBinding.stopWinOpenView.setSubtitleText(">" + limitPriceHint)
                mBinding.stopLoseOpenView.setEmptyValue(stopPriceHint)
                mBinding.stopWinOpenView.setEmptyValue(limitPriceHint)
            } else {
                stopPriceHint = StringUtils.getStringByDigits(ArithUtils.add(entryPriceValue, distance), symbolModel.getDigits())
                limitPriceHint = StringUtils.getStringByDigits(ArithUtils.sub(entryPriceValue, distance), symbolModel.getDigits())
                mBinding.stopLoseOpenView.setSubtitleText(">" + stopPriceHint)
                mBinding.stopWinOpenView.setSubtitleText("<" + limitPriceHint)
                mBinding.stopLoseOpenView.setEmptyValue(stopPriceHint)
                mBinding.stopWinOpenView.setEmptyValue(limitPriceHint)
            }

        }

    }

    /**
     * 市价时根据当前报价刷新止损、止盈的提示
     */
    private fun updateMarketStopHints() {
        // Market mode only. For a Symbol, a buy stop loss must be below the bid and its take
        // profit above the ask; a sell is mirrored. For MT4, both limits are the bid (buy) or the
        // ask (sell) plus or minus the stops distance. Example: bid 1.10000, digits 5 and
        // stops_level 20 give "<1.09980" and ">1.10020".
        if (orderType != ORDER_TYPE_MARKET) {
            return
        }
        val symbolModel = getCurrentSymbol()
        if (symbolModel is Symbol) {
            if (isBuy) {
                val stopLostStr = StringUtils.getStringByDigits(DoubleUtil.parseDouble(symbolModel.getBid()), symbolModel.getDigits())
                val stopWinStr = StringUtils.getStringByDigits(DoubleUtil.parseDouble(symbolModel.getAsk()), symbolModel.getDigits())
                mBinding.stopLoseOpenView.setSubtitleText("<" + stopLostStr)
                mBinding.stopWinOpenView.setSubtitleText(">" + stopWinStr)
                mBinding.stopLoseOpenView.setEmptyValue(DoubleUtil.subLast(stopLostStr))
                mBinding.stopWinOpenView.setEmptyValue(DoubleUtil.addLast(stopWinStr))
            } else {
                val stopLostStr = StringUtils.getStringByDigits(DoubleUtil.parseDouble(symbolModel.getAsk()), symbolModel.getDigits())
                val stopWinStr = StringUtils.getStringByDigits(DoubleUtil.parseDouble(symbolModel.getBid()), symbolModel.getDigits())
                mBinding.stopLoseOpenView.setSubtitleText(">" + stopLostStr)
                mBinding.stopWinOpenView.setSubtitleText("<" + stopWinStr)
                mBinding.stopLoseOpenView.setEmptyValue(DoubleUtil.addLast(stopLostStr))
                mBinding.stopWinOpenView.setEmptyValue(DoubleUtil.subLast(stopWinStr))
            }
        } else if (symbolModel is MT4Symbol) {
            val distance = getStopsDistance(symbolModel)
            if (isBuy) {
                val stopLostStr = StringUtils.getStringByDigits(symbolModel.getBid().toDouble() - distance, symbolModel.getDigits())
                val stopWinStr = StringUtils.getStringByDigits(symbolModel.getBid().toDouble() + distance, symbolModel.getDigits())
                mBinding.stopLoseOpenView.setSubtitleText("<" + stopLostStr)
                mBinding.stopWinOpenView.setSubtitleText(">" + stopWinStr)
                mBinding.stopLoseOpenView.setEmptyValue(DoubleUtil.subLast(stopLostStr))
                mBinding.stopWinOpenView.setEmptyValue(DoubleUtil.addLast(stopWinStr))
            } else {
                val stopLostStr = StringUtils.getStringByDigits(symbolModel.getAsk().toDouble() + distance, symbolModel.getDigits())
                val stopWinStr = StringUtils.getStringByDigits(symbolModel.getAsk().toDouble() - distance, symbolModel.getDigits())
                mBinding.stopLoseOpenView.setSubtitleText(">" + stopLostStr)
                mBinding.stopWinOpenView.setSubtitleText("<" + stopWinStr)
                mBinding.stopLoseOpenView.setEmptyValue(DoubleUtil.addLast(stopLostStr))
                mBinding.stopWinOpenView.setEmptyValue(DoubleUtil.subLast(stopWinStr))
            }
        }
    }

    /**
     * Converts stops_level from price units to price. Example: stops_level 30 with digits 3 gives
     * 30 × 0.001 = 0.030.
     */
    private fun getStopsDistance(symbolModel: MT4Symbol): Double {
        val stops = symbolModel.getStops_level().toDouble()
        val pow = 10.0.pow(-symbolModel.getDigits().toDouble())
        return stops * pow
    }

    /**
     * Replaces any earlier dismiss action on the shared popup. A success finishes the page unless
     * it is already finishing; a failure only hides the popup.
     */
    private fun setupPopupDismiss() {
        mOnlineOrderPopupWindow.setDismissAction(object : OnlineOrderPopupWindow.ToDoNewDismissAction {
            override fun toDoDismissAction(isSuccess: Boolean) {
                if (isFinishing) return
                if (isSuccess) {
                    finish()
                } else {
                    mOnlineOrderPopupWindow.dismiss()
                }
            }
        })
    }

    /**
     * Returns true on error, as the other check methods do. A price is accepted only when it is
     * above 0 and at most 1,000,000; for example, 0 and 1,000,001 both show the price error.
     */
    private fun checkPrice(): Boolean {
        val price = mBinding.delegatePriceOpenView.value
        if (!(price <= 0) && !(price > 1000000)) {
            return false
        }
        mBinding.delegatePriceOpenView.showError(ResUtils.getString(R.string.error_price))
        return true
    }

    /**
     * Applies only when the row is checked. The subtitle set by the hint methods supplies the sign
     * (first character) and the limit (the rest). compareByOperator decides whether the value
     * passes, and failure shows the error and returns true.
     */
    private fun checkStopLose(): Boolean {
        val value = mBinding.stopLoseOpenView.value
        val subTitle = mBinding.stopLoseOpenView.subTitle
        if (mBinding.stopLoseOpenView.isChecked()) {
            // 副标题首字符为比较符号，其后为限制价格
            val limitPrice = subTitle.substring(1).toDouble()
            val operator = subTitle.substring(0, 1)
            if (!compareByOperator(value, limitPrice, operator)) {
                mBinding.stopLoseOpenView.showError(ResUtils.getString(R.string.error_stop_lose))
                return true
            }
        }
        return false
    }

    /**
     * Same rule as checkStopLose, applied to the take-profit row and its own subtitle.
     */
    private fun checkStopWin(): Boolean {
        val value = mBinding.stopWinOpenView.value
        val subTitle = mBinding.stopWinOpenView.subTitle
        if (mBinding.stopWinOpenView.isChecked()) {
            // 副标题首字符为比较符号，其后为限制价格
            val limitPrice = subTitle.substring(1).toDouble()
            val operator = subTitle.substring(0, 1)
            if (!compareByOperator(value, limitPrice, operator)) {
                mBinding.stopWinOpenView.showError(ResUtils.getString(R.string.error_stop_win))
                return true
            }
        }
        return false
    }

    /**
     * The shared checkVolume calculation returns an error message; a non-empty message is shown on
     * the lots field and blocks the order.
     */
    private fun checkVolume(): Boolean {
        val lots = mBinding.handsOpenView.value
        val sAmount = checkVolume(getCurrentSymbol(), lots)
        if (!TextUtils.isEmpty(sAmount)) {
            mBinding.handsOpenView.showError(sAmount)
            return true
        }
        return false
    }

    override fun showTipsDialog(tips: String?) {
        CustomPromptDialog.Builder(this)
                .setMessage(tips)
                .setTitleDividerLineVisiable(false)
                .setMessageGravity(Gravity.CENTER)
                .setPositiveButton(R.string.close) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()

    }

    /**
     * Builds one title per label, each calling onClick with its index, and an underline of fixed
     * width. The default width applies only when the caller does not pass one.
     */
    private fun initIndicatorNavigator(context: Context,
                                       indicator: MagicIndicator,
                                       content: List<CharSequence>,
                                       distance: Float = ResUtils.getDimension(com.solvator.basiclib.R.dimen.x32),
                                       onClick: (Int) -> Unit) {

        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = content.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = content[index]
                titleView.setOnClickListener { onClick(index) }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                linePagerIndicator.setLineWidth(distance)
                return linePagerIndicator
            }
        }
        indicator.navigator = commonNavigator
    }

    /**
     * Only the first focused field in this order has its keyboard hidden: lots, stop loss, take
     * profit, then entry price.
     */
    private fun hideKeyboard() {
        when {
            mBinding.handsOpenView.editText?.isFocused == true -> KeyboardUtils.hideSoftInput(mBinding.handsOpenView.editText) // 手数
            mBinding.stopLoseOpenView.editText?.isFocused == true -> KeyboardUtils.hideSoftInput(mBinding.stopLoseOpenView.editText) // 止损
            mBinding.stopWinOpenView.editText?.isFocused == true -> KeyboardUtils.hideSoftInput(mBinding.stopWinOpenView.editText) // 止盈
            mBinding.delegatePriceOpenView.editText?.isFocused == true -> KeyboardUtils.hideSoftInput(mBinding.delegatePriceOpenView.editText) // 委托价格
        }
    }

    /**
     * The lot step is the larger of the symbol's minimum and step size. For example, a minimum of
     * 0.1 with a step of 0.01 gives 0.1, and an unknown model gives 0.01. A stored lot below the
     * step is raised to the step. Presets of 2, 5, 10, 50 and 100 steps are added to the current
     * lot rather than replacing it.
     */
    private fun initHandsOptions(data: BaseSymbolModel?) {

        var step = 0.01       //手数步距

        when (data) {
            is Symbol -> step = max(data.minNum, data.stepNum)
            is MT4Symbol -> step = max(data.getMinNum(), data.getStepNum())
            else -> {
                step = 0.01
            }
        }

        val value = SPUtils.getInstance().getFloat("FM_SYMBOL_" + standardName, step.toFloat())

        mBinding.handsOpenView.setValue(if (value < step) step.toFloat().toString() else value.toString())
        mBinding.handsOpenView.setSymbolSteps(step.toFloat())
        mBinding.handsOpenView.refreshValueText()

        val options = listOf(
                (2 * step).toString(),
                (5 * step).toString(),
                (10 * step).toString(),
                (50 * step).toString(),
                (100 * step).toString()
        )
        mBinding.handsOpenView.setOptions(options) { position ->
            val priceChange = options[position].toDouble()
            // Example: with step 0.01 and a current lot of 0.05, tapping "0.1" sets the lot to
            // 0.15 (the sum may carry floating-point noise), and the text listener still caps it
            // at 999.99.
            val entryPriceStr = mBinding.handsOpenView.value + priceChange
            mBinding.handsOpenView.setValue(entryPriceStr.toString())
        }
    }

    /**
     * Uses the current symbol's stepNum as the step for the entry-price, stop-loss and take-profit
     * fields, or 0.01 when no symbol is found.
     */
    private fun initOptionViewSteps(optionView: SymbolOrderOptionView) {
        optionView.setSymbolSteps(getCurrentSymbol()?.stepNum?.toFloat() ?: .01f)
    }
}
