/*
 * Runs the order screen for the current user's trading account: a header with floating profit, net
 * value, balance, available margin and margin rate, over a two-tab pager of market-order and
 * limit-order fragments. initViews sets up the status bar, then builds the tabs, then asks the
 * presenter for open profit. Account figures arrive as OrderDataChange events or through
 * setOpenProfit, and both paths redraw the header from the last stored change. Socket events
 * switch between the connecting and connection-failed banners, and MT4 results are passed on to
 * the order popup. onDestroy sends an empty order-price subscription and stops the banner
 * animation before calling super.
 */
package com.solvator.componenttrade.ui.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.event.CustomListFailedEvent
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.event.TradeOrderSearchbarEvent
import com.solvator.basiclib.expand.kotlin.setupStyledIndicator
import com.solvator.basiclib.expand.qmui.GuideHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.oldmodel.MT4ResultEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.TradeSignalResponse
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentOrderBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.fragment.BuzzCutFragment
import com.solvator.componenttrade.ui.fragment.LimitOrderFragment
import com.solvator.componenttrade.ui.presenter.OrderNewPresenter
import com.solvator.componenttrade.widget.OnlineOrderPopupWindow
import com.gyf.immersionbar.ImmersionBar
import java.math.BigDecimal
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单Activity
 */
@Route(path = "/trade/neworder", name = "订单页面")
class OrderNewActivity : MActivity<OrderNewPresenter, FragmentOrderBinding>(), OrderNewPresenter.View,
    View.OnClickListener, BuzzCutFragment.CallBack, LimitOrderFragment.CallBack {

    /**
     * Set only in initTabs, and only when a user copy exists; otherwise it stays null.
     */
    private var buzzCutFragment: BuzzCutFragment? = null
    private var limitOrderFragment: LimitOrderFragment? = null
    /**
     * Last change received, kept so that setOpenProfit can redraw the header. It is null until the
     * first event or presenter call.
     */
    private var orderDataChange: OrderDataChange? = null
    private var guidePopup: PopupWindow? = null
    /**
     * Loaded lazily by showConnecting and set back to null by hideConnecting, so each new
     * connecting phase reloads it.
     */
    private var connectingAnimation: Animation? = null
    /**
     * Created in initTabs even when no user copy exists, so MT4 results can reach it whenever
     * initTabs has run.
     */
    protected var onlineOrderPopupWindow: OnlineOrderPopupWindow? = null
    private  var orderDataManager: OnlineOrderDataManager? = null
    private var fragments: List<Fragment>? = null
    /**
     * Order must match the fragment list: index 0 is buzz cut and index 1 is limit order. Tab
     * clicks and statistics paths index into this list.
     */
    private var titles = mutableListOf<String>(
        ResUtils.getString(R.string.buzz_cut),
        ResUtils.getString(R.string.limit_order)
    )
    private var openProfit: Double? = 0.0
    override fun isImmersionEnabled() = true
    override fun getLayoutId() = R.layout.fragment_order

    override fun injectActivityComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun useEventBus(): Boolean = true

    /**
     * Subscribes order prices for the current broker and account with an empty list. It also stops
     * the banner animation and dismisses the guide popup so neither outlives the activity.
     */
    override fun onDestroy() {
        val manager = NewAppSocket.Manager.getInstance()
        manager.getSubscriber()?.subscribeOrderPrice(UserManager.getBrokerId(),UserManager.getAccountNumber(), listOf())
        hideConnecting()
        guidePopup?.dismiss()
        super.onDestroy()
    }

    /**
     * Title colour goes to the four header labels and text colour to their four values. Only
     * showOrderDataChange calls it, to switch between warning and normal colours.
     */
    private fun setTextColors(titleColor: Int,textColor: Int){
        mBinding.tvNetValueTitle.setTextColor(titleColor)
        mBinding.tvBalanceTitle.setTextColor(titleColor)
        mBinding.tvAvailableDepositTitle.setTextColor(titleColor)
        mBinding.tvDepositRateTitle.setTextColor(titleColor)

        mBinding.pvNetValue.setTextColor(textColor)
        mBinding.pvBalance.setTextColor(textColor)
        mBinding.tvAvailableDeposit.setTextColor(textColor)
        mBinding.tvDepositRate.setTextColor(textColor)
    }

    /**
     * The status bar is transparent and the window does not fit system windows, so the header's
     * top padding is replaced by the status-bar height to keep its content below the bar.
     */
    override fun initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().init()
        mBinding.clHeadProfit.apply {
            setPadding(paddingLeft, ImmersionBar.getStatusBarHeight(this@OrderNewActivity), paddingRight, paddingBottom)
        }
    }

    override fun clearViewCache() {
        super.clearViewCache()
        resetState()
    }

    /**
     * Called by either fragment with its type and item count. Type 1 maps to tab 0 and any other
     * type to tab 1. The tab text is rebuilt as the title plus a 12sp superscript count when count
     * > 0, so type 2 with count 3 shows the limit_transaction_new title followed by a superscript
     * 3. Nothing changes unless the navigator is a CommonNavigator and the tab view is a TextView.
     */
    override fun onCallBack(type: Int, count: Int) {
        if( mBinding.indicator.navigator is CommonNavigator) {
            val commonTabView = (mBinding.indicator.navigator as CommonNavigator).titleContainer.getChildAt(indexOfTab(type))
            val spanUtils = SpanUtils().append(getTabTitle(type))
            if (commonTabView is TextView) {
                if (count > 0) {
                    spanUtils.append(count.toString() + "").setFontSize(ResUtils.getDimension(R.dimen.text_size_12sp).toInt())
                        .setSuperscript()
                }
                commonTabView.text = spanUtils.create()
            }
        }
    }

    /**
     * 设置美元文字
     *
     * @param textView 文本控件
     * @param content  金额
     */
    @SuppressLint("SetTextI18n")
    private fun setUsdText(textView: TextView?, content: Double) {
        // A null view is ignored.
        if (textView == null) return
        textView.text = DoubleUtil.addUSDUnitOf2DecimalAndSetComma(content)

    }


    /**
     * 订单数据变更
     * @param orderDataChange 订单变更事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onEvent(orderDataChange: OrderDataChange) {
        // Delivered on the main thread, so views are updated directly.
        showOrderDataChange(orderDataChange)
    }

    /**
     * Redraws using the stored change. If no change has arrived yet, that change is null and every
     * block below is skipped.
     */
    override fun setOpenProfit(openProfit: Double) {
        this.openProfit = openProfit
        showOrderDataChange(orderDataChange)
    }

    /**
     * 订单数据变更
     * @param orderDataChange 订单变更事件
     */
    @SuppressLint("SetTextI18n")
    override fun showOrderDataChange(orderDataChange: OrderDataChange?) {
        // Stored before drawing so that a later setOpenProfit can replay it.
        this.orderDataChange = orderDataChange
        //浮动盈亏
        orderDataChange?.takeIf { it.isFloatProfitChanged }?.apply {
            val redColor = ResUtils.getColor(R.color.color_EB4E5C)
            val greenColor = ResUtils.getColor(R.color.color_1fbb95)
            // The sign is judged on the value after DoubleUtil.format2, not on the raw
            // floatProfit. Zero and positive values give a green header, negative values red.
            val backgroundColor =
                if (parseToDouble(DoubleUtil.format2(floatProfit)) >= 0) greenColor else redColor
            mBinding.clHeadProfit.setBackgroundColor(backgroundColor)
            mBinding.tvFloatingProfit.text = StringUtils.getChangeAccountNetValueTextStyle(
                StringUtils.getStringByDigits(floatProfit, 2),20,14, this@OrderNewActivity, true, false
            )
        }
        //净值
        orderDataChange?.takeIf { it.isNetValueChanged }?.apply {
            setUsdText(mBinding.pvNetValue, netValue)
        }
        //余额
        orderDataChange?.takeIf { it.isBalanceChanged }?.apply {
            setUsdText(mBinding.pvBalance, balance)
        }

        // 可用
        orderDataChange?.takeIf { it.isCanUseMarginChanged }?.apply {
            setUsdText(mBinding.tvAvailableDeposit, canUseMargin)
        }

        orderDataChange?.apply {
            // Warning colours apply when the rate is at most 100% and margin is in use. For
            // example, net value 900 with used margin 1000 gives 90.00, which shows red. Zero used
            // margin gives "0.00" but fails usedMargin > 0, so normal colours stay.
            val margin = calcMarginRate(netValue, usedMargin)
            if (DoubleUtil. parseDouble(margin) <= 100 && usedMargin > 0) {
                setTextColors( ResUtils.getColor(R.color.color_EB4E5C),ResUtils.getColor(R.color.color_EB4E5C))
            }else{
                setTextColors(ResUtils.getColor(R.color.color_999999),ResUtils.getColor(R.color.color_333333))
            }
            mBinding.tvDepositRate.text = "$margin%"
        }

    }


    /**
     * The tabs must exist before requestPageData triggers presenter callbacks that draw into the
     * header.
     */
    override fun initViews() {
        initStatusBar()
        initPageViews()
        requestPageData()

        // Tapping the failed banner swaps it for the connecting banner and asks the socket manager
        // to reconnect.
        mBinding.llTradeMainConnectFailedRoot.setOnClickListener {
            showConnecting()
            NewAppSocket.Manager.getInstance().reconnect(false)
        }
    }

    /**
     * 事件：MT4 结果返回，交给下单弹窗处理
     *
     * @param response MT4 结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(response: MT4ResultEventResponse) {
        // Results with rcmd 210 or 213 are dropped. Every other result goes to the order popup
        // with two empty strings, and nothing happens if the popup was never created.
        when (response.rcmd) {
            210, 213 -> {
            }
            else -> onlineOrderPopupWindow?.showResult("", "", response)
        }
    }

    /**
     * 事件：交易信号
     * @param event 交易信号事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TradeSignalResponse) {
        // Only the close action triggers a refresh of open profit. Other signal actions are
        // ignored.
        if (event.action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Close.value()) {
            //平仓后刷新数据
            presenter.getOpenProfit()
        }
    }

    /**
     * 事件： socket断开连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnDisconnectEvent) {
        showConnectFailed()
    }

    /**
     * 事件： 数据订阅失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CustomListFailedEvent) {
        showConnectFailed()

    }


    /**
     * The connecting and failed banners are never shown together. This hides connecting and shows
     * failed.
     */
    private fun showConnectFailed() {
        mBinding.llTradeMainConnectingRoot.visibility = View.GONE
        mBinding.llTradeMainConnectFailedRoot.visibility = View.VISIBLE
    }
    /**
     * 事件： 加载数据成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketLoadDataSucccessEvent) {
        // Hides both banners, then refetches open profit so the header reflects the newly loaded
        // data.
        hideConnecting()
        presenter.getOpenProfit()
    }


    private fun showConnecting() {
        mBinding.llTradeMainConnectingRoot.visibility = View.VISIBLE
        mBinding.llTradeMainConnectFailedRoot.visibility = View.GONE

        // Broker-type accounts get "Demo" after the connecting text. Other accounts get the broker
        // name, or nothing if the user copy or its name is null.
        if (UserManager.isBrokerAccountType()) {
            mBinding.tvTradeMainConnectingBroker.text =
                TextUtils.concat(ResUtils.getString(R.string.trade_main_connecting), " ", "Demo")
        } else {
            mBinding.tvTradeMainConnectingBroker.text = TextUtils.concat(
                ResUtils.getString(R.string.trade_main_connecting), " ", UserManager.getUserCopy()?.accountListModel?.brokerName ?: ""
            )
        }
        // 连接中的旋转动画
        if (connectingAnimation == null) connectingAnimation =
            AnimationUtils.loadAnimation(this, R.anim.anim_circle_rotate)
        connectingAnimation?.interpolator = LinearInterpolator()
        mBinding.ivTradeMainConnecting.startAnimation(connectingAnimation)
    }
    /**
     * 事件： 正在连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowSocketConnectingProgressEvent) {
        showConnecting()
    }

    /**
     * Cancels and clears the animation, then drops it so the next showConnecting loads a fresh
     * one.
     */
    private fun hideConnecting() {
        mBinding.llTradeMainConnectingRoot.visibility = View.GONE
        mBinding.llTradeMainConnectFailedRoot.visibility = View.GONE
        connectingAnimation?.cancel()
        mBinding.ivTradeMainConnecting.clearAnimation()
        connectingAnimation = null
    }


    /**
     * Called from clearViewCache and currently does nothing.
     */
    private fun resetState() {

    }

    @SuppressLint("SetTextI18n")
    private fun initTabs() {
        onlineOrderPopupWindow = OnlineOrderPopupWindow(this)
        // Without a user copy, no fragments, adapter or indicator are set up and the pager keeps
        // its layout visibility.
        UserManager.getUserCopy()?.let {
            val account = it.accountListModel
            val accountIndex = account.accountIndex
            mBinding.tvFloatingProfit.text = StringUtils.getChangeAccountNetValueTextStyle("0.00", 20, 14, this, true, false)
            mBinding.tvAccountIndex.text = "#${accountIndex}"
            mBinding.tvMt4account.text = account.account
            // Types 1 and 2 here are the values the fragments pass back to onCallBack, which
            // indexOfTab and getTabTitle map.
            buzzCutFragment = BuzzCutFragment.newInstance(1, it.id,account.userType,accountIndex )
            limitOrderFragment = LimitOrderFragment.newInstance(2,  it.id,account.userType,accountIndex)
            fragments = mutableListOf( buzzCutFragment!!, limitOrderFragment!!)
            mBinding.indicator.visibility = View.VISIBLE
            mBinding.indicator.requestLayout()
            // The limit equals the fragment count (2), so neither fragment is destroyed when the
            // user switches tabs.
            mBinding.viewpager.offscreenPageLimit = fragments?.size ?: 0
            mBinding.viewpager.adapter = SimpleFragmentPagerAdapter(supportFragmentManager, fragments, titles)
            // A tab click selects the page, posts a TradeOrderSearchbarEvent carrying the tab
            // index, and tracks a statistics path that ends with that tab's title.
            setupStyledIndicator(this, mBinding.indicator, titles, 15f, true) {
                mBinding.viewpager.currentItem = it
                EventBus.getDefault().post(TradeOrderSearchbarEvent(it))
                val format = String.format("/交易/订单/%1\$s", titles[it])
                StatisticsWrap.trackTitledEvent(format)
            }
            // Binding lets pager swipes move the indicator as well as tab clicks.
            ViewPagerHelper.bind(mBinding.indicator, mBinding.viewpager)
            mBinding.viewpager.visibility = View.VISIBLE
        }
    }

    /**
     * 计算保证金比例
     */
    private fun calcMarginRate(netValue: Double, usedMargin: Double): String {
        // Used margin that formats to zero at two decimals returns "0.00" before dividing, so a
        // near-zero divisor never reaches BigDecimal.
        if (parseToDouble(DoubleUtil.format2(usedMargin)) == 0.0) return "0.00"

        var rate = "0.00"
        try {
            // Built from the doubles' string forms. The quotient is cut to 4 decimals, multiplied
            // by 100 and cut to 2 decimals, all rounding down. For example, 1234.56 / 1000 =
            // 1.23456, which becomes 1.2345, then 123.4500, then "123.45". Any exception leaves
            // "0.00".
            rate = BigDecimal(netValue.toString())
                .divide(BigDecimal(usedMargin.toString()), 4, BigDecimal.ROUND_DOWN)
                .multiply(BigDecimal("100"))
                .setScale(2, BigDecimal.ROUND_DOWN).toString()
        } catch (e: java.lang.Exception) {
        }

        return rate
    }

    /**
     * Type 1 maps to index 0. Any other value, not just 2, maps to index 1.
     */
    private fun indexOfTab(type: Int): Int {
        return if (type == 1) 0
        else 1
    }

    /**
     * 获取 Tab 的 标题
     */
    private fun getTabTitle(type: Int): CharSequence {
        return if (type == 1) ResUtils.getString(R.string.buzz_cut) else ResUtils.getString(R.string.limit_transaction_new)
    }

    private fun requestPageData() {
        val manager = NewAppSocket.Manager.getInstance()
        // A disconnected socket shows the failed banner, but open profit is still requested.
        if(!manager.isConnected()) showConnectFailed()
        presenter.getOpenProfit()
    }


    private fun initPageViews() {
        orderDataManager = OnlineOrderDataManager.getInstance()
        initTabs()
        mBinding.ivBack.setOnClickListener(this)
        mBinding.ivOrderHistory.setOnClick {
           ActivityRouterHelper.openHistoryOrder(this@OrderNewActivity)
        }

        mBinding.rootLayout.setOnClickListener(this)

        // The guide is shown 1000 ms after setup, by which time the header has a size to anchor
        // to.
        mBinding.clHeadProfit.postDelayed({
            showHistoryGuide(mBinding.clHeadProfit)
        }, 1000)

    }

    /**
     * 显示历史订单引导
     *
     * @param showView 显示的View
     */
    private fun showHistoryGuide(showView: View?) {
        // Shows at most one guide, and only while the activity is neither finishing nor destroyed.
        if (guidePopup == null && showView != null && !isFinishing && !isDestroyed) {
            val guideHelper = GuideHelper()
            // GuideHelper receives the key "show_history_order_guide" and may return null. The
            // null check in the next step handles that case.
            val popupWindow = guideHelper.createGuidePopup(
                this, "show_history_order_guide",
                ResUtils.getString(R.string.history_order_tip)
            )
            guidePopup = popupWindow
            popupWindow?.let {
                it.contentView?.let {
                    // Tapping the guide content reaches onClick, which dismisses the popup.
                    it.findViewById<ConstraintLayout>(R.id.cl_view_trade_change_account_guide)?.setOnClickListener(
                        this
                    )
                }
            }


            // Dropped below the header with an x offset of screen width minus the x250 dimension,
            // which places it toward the right edge.
            guidePopup?.showAsDropDown(
                showView,
                ScreenUtils.getScreenWidth() - resources.getDimensionPixelOffset(R.dimen.x250),
                0
            )
        }
    }

    /**
     * Back finishes the activity and the guide view dismisses the popup. rootLayout is also
     * registered but has no branch, so its clicks do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.cl_view_trade_change_account_guide -> guidePopup?.dismiss()
        }
    }
}
