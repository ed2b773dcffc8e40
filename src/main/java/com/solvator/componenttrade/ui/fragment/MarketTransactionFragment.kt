/*
 * Drives a market-order screen for one symbol and one side. It shows the live bid or ask and the
 * spread, takes a volume with optional stop loss and take profit, and submits the order through
 * MarketTransactionPresenter. EventBus price events refresh the quote, and socket load and
 * disconnect events switch the confirm button on and off. A confirm tap reads and rounds the
 * inputs and remembers the volume per symbol in SPUtils. It then sends the order at once or first
 * shows a confirmation popup, depending on the quick-order setting. The presenter answers through
 * orderSuccess or orderError, which show a top toast, and a success also finishes the host
 * activity.
 */
package com.solvator.componenttrade.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.SlTpViewModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.databinding.LayoutMarketTransactionBinding
import com.solvator.basiclib.event.NotifyOpenGuideBindPhoneEvent
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.calculation.checkVolume
import com.solvator.basiclib.expand.calculation.formatSpread
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.expand.view.setOnClickWithIfLogin
import com.solvator.basiclib.expand.view.setTextViewColorAndDrawableEnd
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.update.UpdateManager
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.widget.popupwindow.QuickOpenPositionPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componenttrade.R
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.activity.TradeAgreementActivity
import com.solvator.componenttrade.ui.presenter.MarketTransactionPresenter
import com.solvator.componenttrade.widget.OnlineOrderPopupWindow
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

/**
 * Routed by ARouter; symbolName and orderType come from the route or from the arguments
 * newInstance builds, and the fragment itself watches the volume field as its TextWatcher.
 */
@Route(path = "/trade/fragment/market_transaction", name = "市价成交Fragment")
class MarketTransactionFragment : MFragment<MarketTransactionPresenter, LayoutMarketTransactionBinding>(),
    MarketTransactionPresenter.View, TextWatcher {
    /**
     * Key for every symbol lookup in OnlineOrderDataManager and for the per-symbol volume stored
     * in SPUtils; price events for any other symbol are ignored.
     */
    @Autowired
    @JvmField
    var symbolName = ""

    /**
     * Chooses the side everywhere: 1 shows the bid with the sell label and background, any other
     * value shows the ask with the buy label, and placeOpenOrder gets orderType == 0 as its buy
     * flag.
     */
    @Autowired(name = "type")
    @JvmField
    var orderType = 1//0买，1卖

    /**
     * Kept while the confirmation popup is open so that refreshPrice can push each new price into
     * it.
     */
    private var quickOpenPop: QuickOpenPositionPop? = null
    /**
     * Set true by orderSuccess and false by orderError; showOrderResultPopup reads it to decide
     * whether to close the activity.
     */
    private var isClose = false
    /**
     * Sell defaults; initViews replaces both with the pair matching orderType before the button is
     * first drawn.
     */
    private var confirmText: String = ResUtils.getString(R.string.sell_upper_case)
    private var confirmBg: Drawable = ResUtils.getDrawable(R.drawable.seletor_eb4e5c_25)

    /**
     * Shared holder of symbol models and quotes, read on every refresh, so each refresh shows
     * whatever it holds at that moment.
     */
    private val dataManager: OnlineOrderDataManager by lazy { OnlineOrderDataManager.getInstance() }

    /**
     * Inflated once in initViews and reused as the custom toast view for every order result; the
     * two text views below are refilled before each show.
     */
    private var tipsView: View? = null
    private var tvTipTitle: TextView? = null
    private var tvTipSubtitle: TextView? = null

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    /** Its @Subscribe handlers take the socket, symbol and account events. */

    override fun useEventBus() = true


    override fun getLayoutId(): Int {
        return R.layout.layout_market_transaction
    }

    override fun initData() {
    }

    /**
     * confirmText and confirmBg must be set before updateConfirmButton first runs, or a buy screen
     * would start with the sell label and background.
     */
    override fun initViews() {
        // Builds the link label from the subtitle string plus a suffix colored with color_FF7241.
        mBinding.tvGoMetatrade.text = SpanUtils().append(ResUtils.getString(com.solvator.basiclib.R.string.meta_trade_subtitle)).append(" MT4")
            .setForegroundColor(ResUtils.getColor(R.color.color_FF7241)).create()

        confirmText = if (orderType == 1) ResUtils.getString(R.string.sell_upper_case)
        else ResUtils.getString(R.string.buy_upper_case)
        confirmBg = if (orderType == 1) ResUtils.getDrawable(R.drawable.seletor_eb4e5c_25)
        else ResUtils.getDrawable(R.drawable.seletor_1fbb95_25)
        // Inflated with no parent because it is only ever shown through CustomToastUtils.
        tipsView = LayoutInflater.from(context).inflate(R.layout.layout_pop_from_top, null)
        tvTipTitle = tipsView?.findViewById<TextView>(R.id.tv_tip_title)
        tvTipSubtitle = tipsView?.findViewById<TextView>(R.id.tv_tip_subtitle)
        // Fills price and spread from the data manager right away, before any price event arrives.
        refreshPrice()


        val symbol = dataManager.getSymbolModel(symbolName)
        // Runs before initListeners attaches the text watcher, so this setText triggers no
        // vibration or onTextChanged; updateConfirmButton is therefore called directly next.
        fillLastVolume(symbol)
        updateConfirmButton()
        initListeners()
    }

    private fun initListeners() {
        // Vibrates briefly and shows or hides groupOfMeta4 along with the switch.
        mBinding.switchPartTakeProfit.setOnCheckedChangeListener { buttonView: CompoundButton?,
                                                                   isChecked: Boolean ->
            VibratorUtil.Vibrate(context, 20)
            if (isChecked) mBinding.groupOfMeta4.visibility = View.VISIBLE else mBinding.groupOfMeta4.visibility = View.GONE
        }
        mBinding.etTradingVolumn.addTextChangedListener(this)
        mBinding.tvConfirm.setOnClickWithIfLogin {
            // The whole order flow runs only when UserManager.isLegacyBroker() is true; otherwise
            // the tap does nothing.
            if (!UserManager.isLegacyBroker())
                return@setOnClickWithIfLogin
            KeyboardUtils.hideSoftInput(requireActivity())
            // Managed investor accounts go through the presenter's check, which calls takeOrder
            // from its callback; all other accounts order directly.
            if (UserManager.isManagedAccount() && UserManager.isInvestorUser()) {
                checkCanConfirmOrder()
            } else {
                takeOrder()
            }
        }
        //如果点击止损止盈、部分止盈就跳转到下单的止损止盈页
        mBinding.tvStopLossValue.setOnClick {
            // Opens the stop-loss/take-profit page with a snapshot of price, symbol, both current
            // values, volume and side; the result returns in onActivityResult under
            // REQUEST_CODE_TAKE_ORDER.
            StatisticsWrap.trackClickEventWithUser("下单/止损止盈", "TradingSLTP")
            val slTpViewModel = SlTpViewModel()
            slTpViewModel.openPrice = DoubleUtil.parseDouble(mBinding.tvNowPrice.text.toString())
            slTpViewModel.symbolName = symbolName
            slTpViewModel.stopLoss = mBinding.tvStopLossValue.text.toString()
            slTpViewModel.takeProfit = mBinding.tvTakeProfitValue.text.toString()
            slTpViewModel.volume = DoubleUtil.parseDouble(mBinding.etTradingVolumn.text.toString())
            slTpViewModel.orderType = orderType
            slTpViewModel.typeOfPage = 27//市价成交类型
            slTpViewModel.innerBean = null
            ActivityRouterHelper.openProfitAndLoss(context, REQUEST_CODE_TAKE_ORDER, slTpViewModel)
        }
        // Same setup as the stop-loss click, so tapping either field edits both values.
        mBinding.tvTakeProfitValue.setOnClick {
            StatisticsWrap.trackClickEventWithUser("下单/止损止盈", "TradingSLTP")
            val slTpViewModel = SlTpViewModel()
            slTpViewModel.openPrice = DoubleUtil.parseDouble(mBinding.tvNowPrice.text.toString())
            slTpViewModel.symbolName = symbolName
            slTpViewModel.stopLoss = mBinding.tvStopLossValue.text.toString()
            slTpViewModel.takeProfit = mBinding.tvTakeProfitValue.text.toString()
            slTpViewModel.volume = DoubleUtil.parseDouble(mBinding.etTradingVolumn.text.toString())
            slTpViewModel.orderType = orderType
            slTpViewModel.typeOfPage = 27
            slTpViewModel.innerBean = null
            ActivityRouterHelper.openProfitAndLoss(context, REQUEST_CODE_TAKE_ORDER, slTpViewModel)
        }
        mBinding.tvGoMetatrade.setOnClick {
            UpdateManager.openBrowser(context, META_TRADER_URL)
        }
    }

    /**
     * 设置下单按钮的背景和文字和透明度
     */
    @SuppressLint("SetTextI18n")
    private fun updateConfirmButton() {
        // Enabled only when the volume text parses above zero and checkVolume reports no message
        // for the current symbol. For example, text "0.5" with no volume error gives an opaque,
        // enabled button whose label ends in the volume at two decimals. The label is rebuilt on
        // every call, even when the button is disabled.
        val tv = mBinding.tvConfirm
        tv.background = confirmBg
        val volume = mBinding.etTradingVolumn.text.toString()
        if (volume.isNullOrEmpty() || DoubleUtil.parseDouble(volume) <= 0) {
            tv.alpha = 0.2f
            tv.isEnabled = false
        } else if (isOrderValueValid()) {
            tv.alpha = 0.2f
            tv.isEnabled = false
        } else {
            tv.alpha = 1f
            tv.isEnabled = true
        }
        tv.text = confirmText + " " + DoubleUtil.formatDecimal(DoubleUtil.parseDouble(volume), 2)
    }

    /** 手数校验有错误提示时返回 true */
    private fun isOrderValueValid(): Boolean {
        val num1 = mBinding.etTradingVolumn.text.toString()
        // Goes through getCurrentSymbol, so a symbol missing from the current broker's map also
        // shows its not-found toast on each check.
        return !TextUtils.isEmpty(checkVolume(getCurrentSymbol(), DoubleUtil.parseDouble(num1)))
    }


    private fun fillLastVolume(symbol: BaseSymbolModel) {
        // Writes the starting volume at two decimals and moves the cursor to its end.
        val aString = DoubleUtil.formatDecimal(getLastVolume(symbol), 2)
        mBinding.etTradingVolumn.setText(aString)
        mBinding.etTradingVolumn.setSelection(aString.length)
    }

    /**
     * Uses the larger of the symbol's minimum and step as a floor, then returns the volume stored
     * under FM_SYMBOL_VOLUME_ plus symbolName unless it is below that floor. Example: minNum 0.01
     * and stepNum 0.1 give a floor of 0.1, so a stored "0.05" returns 0.1, a stored "0.3" returns
     * 0.3, and with nothing stored the floor is used. Models of any other type keep the 0.01
     * floor.
     */
    private fun getLastVolume(symbol: BaseSymbolModel): Double {
        var minVolume = 0.01
        val volume: Double
        when (symbol) {
            is Symbol -> {
                minVolume = java.lang.Math.max(symbol.minNum, symbol.stepNum).toDouble()
            }
            is MT4Symbol -> {
                minVolume = java.lang.Math.max(symbol.minNum, symbol.stepNum)
            }
        }
        volume = DoubleUtil.parseDouble(
            SPUtils.getInstance()
                .getString("FM_SYMBOL_VOLUME_" + symbolName, minVolume.toString())
        )
        if (volume < minVolume) {
            return minVolume
        }
        return volume
    }

    private fun checkCanConfirmOrder() {
        // The presenter decides whether this account may trade and calls takeOrder only through
        // the callback.
        mPresenter.checkCanTakeOrder { takeOrder() }
    }

    /**
     * 实际下单逻辑
     */
    private fun takeOrder() {
        // Inputs are read and rounded before validation: volume at two digits, stop loss and take
        // profit at the symbol's digits, or 2 when the symbol is missing. Empty fields become 0.0.
        val symbol = getCurrentSymbol()
        var volume = mBinding.etTradingVolumn.text.toString()
        var temVolume = roundToDigits(volume, 2)

        var stopLossValue = mBinding.tvStopLossValue.text.toString()
        var temSLValue = roundToDigits(stopLossValue, symbol?.digits ?: 2)

        var takeProfitValue = mBinding.tvTakeProfitValue.text.toString()
        var temTPValue = roundToDigits(takeProfitValue, symbol?.digits ?: 2)
        // Stops when checkVolume reports a message; the socket handlers can enable the button
        // without that check, so this guard still matters.
        if (isOrderValueValid()) {
            return
        }

        // Deferred so it runs only after the agreement and confirmation steps; it records one
        // analytics event chosen by account kind, then asks the presenter to place the order.
        val isStatisticsTakeOrderPosition: () -> Unit = {
            if (UserManager.isBrokerAccountType()) {//如果是Demo账户
                StatisticsWrap.trackClickEventWithUser(
                    "确定下单(Demo账户)",
                    "TradingOrderDemo"
                )
            } else {
                // Non-demo accounts are split by AccountManager.isClient using the broker id and
                // the copied user's account type, which is -1 when either is missing.
                val brokerId = UserManager.getBrokerId()
                val userApiInfo = UserManager.getUserCopy()
                val userType = userApiInfo?.accountListModel?.accountType ?: -1
                if (AccountManager.isClient(
                        brokerId, userType
                    )
                ) {//如果是API账户
                    StatisticsWrap.trackClickEventWithUser(
                        "确定下单(API账户)",
                        "TradingOrderAPI"
                    )
                } else {
                    StatisticsWrap.trackClickEventWithUser(
                        "确定下单(其他账户)",
                        "TradingOrderOther"
                    )
                }
            }
            mPresenter.placeOpenOrder(symbol, orderType == 0, temVolume, temSLValue, temTPValue)
        }

        // Saved before the agreement check, so the volume is remembered even when this tap places
        // no order.
        SPUtils.getInstance().put("FM_SYMBOL_VOLUME_" + symbolName, temVolume.toString())
        //如果没有交易过尊贵的用户风险告知
        if (!SPUtils.getInstance().getBoolean("have_traded")) {
            // While have_traded is unset, the agreement screen opens instead of an order;
            // onActivityResult sets the flag on RESULT_OK, and the user must tap confirm again to
            // trade.
            TradeAgreementActivity.startForResult(requireActivity(), TradeAgreementActivity.requestCode)
            return
        }
        //快速下单弹框是否显示
        if (SettingSharePrefernce.isQuickTakeOrder(context)) {
            // With quick ordering on, the order info is saved and the order is sent without any
            // popup.
            OnlineOrderPopupWindow.saveOrderInfo(
                symbol?.symbolName ?: "",
                symbol?.chineseName,
                temVolume,
                orderType == 0,
                symbol?.digits ?: 5
            )
            isStatisticsTakeOrderPosition()
        } else {
            // Otherwise a confirmation popup shows side, symbol, volume and current price, and
            // refreshPrice keeps that price live through quickOpenPop.
            quickOpenPop = QuickOpenPositionPop(context)
            XPopup.Builder(context).moveUpToKeyboard(false).dismissOnTouchOutside(true)
                .asCustom(
                    quickOpenPop?.setTypeValue(orderType)?.setSymbolName(symbolName)
                        ?.setTradeVolume(temVolume.toString())
                        ?.setOpenPrice(mBinding.tvNowPrice.text.toString())?.setOnItemChildClickListener(
                            object : QuickOpenPositionPop.OnItemChildClickListener {
                                override fun onConfirmClickListener(button: CompoundButton?) {
                                    // Confirming sends the same order as quick mode, then posts
                                    // NotifyOpenGuideBindPhoneEvent(1).
                                    quickOpenPop?.dismiss()
                                    OnlineOrderPopupWindow.saveOrderInfo(
                                        symbolName,
                                        symbol?.chineseName,
                                        temVolume,
                                        orderType == 0,
                                        symbol?.digits ?: 5
                                    )
                                    isStatisticsTakeOrderPosition()
                                    EventBus.getDefault().post(NotifyOpenGuideBindPhoneEvent(1))
                                    // A checked box asks the presenter to enable fast open;
                                    // enableFastOpenSuccess then saves the setting, so later
                                    // orders skip this popup.
                                    if (button != null && button.isChecked) {
                                        mPresenter.requestFastOpen()
                                    }
                                }

                                override fun onCheckedChanged() {
                                    VibratorUtil.Vibrate(context, 20)
                                }
                            }
                        )
                )?.show()
        }
    }

    /**
     * 下单成功的回调
     */
    override fun orderSuccess(data: OrderPositionResponse.TradePositionOrder?) {
        // isClose is set before the null check; a null result shows no toast and therefore never
        // finishes the activity.
        isClose = true
        if (data == null) return
        val line1 = SpanUtils()
            .append(ResUtils.getString(R.string.open_upper_case))
            .setForegroundColor(ResUtils.getColor(R.color.color_333333)).setFontSize(15, true).setBold()
            .create()
        // The second line gives side, volume with " Lots", symbol and "@" open price at the
        // order's digits; the side reads buy only when cmd equals TradeReply.Buy's value.
        val line2 = SpanUtils()
            .append(
                if (data.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value) {
                    ResUtils.getString(R.string.buy_upper_case)
                } else {
                    ResUtils.getString(R.string.sell_upper_case)
                }
            )
            .setForegroundColor(ResUtils.getColor(R.color.color_666666))
            .append("  ")
            .append(DoubleUtil.setCommaDouble(data.volume) + " Lots")
            .setForegroundColor(ResUtils.getColor(R.color.color_666666))
            .append("  ")
            .append(data.symbol)
            .append("  ")
            .append(
                "@" + StringUtils.getStringByDigits(
                    data.openPrice,
                    data.digits
                )
            )
            .setForegroundColor(ResUtils.getColor(R.color.color_666666))
            .create()
        showOrderResultPopup(true, line1, line2)
    }


    override fun orderError(errorMsg: String) {
        // Resetting isClose keeps a failure from closing the screen after an earlier success.
        isClose = false
        showOrderResultPopup(
            false,
            ResUtils.getString(R.string.open_position_failed),
            errorMsg
        )
    }

    override fun injectFragmentComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * 开启快速下单成功
     */
    override fun enableFastOpenSuccess() {
        // Saved only once the presenter reports success, so takeOrder takes the quick path from
        // the next order on.
        SettingSharePrefernce.setQuickTakeOrder(context, true)
    }

    override fun enableFastOpenFailed() {

    }

    /**
     * 止损止盈页返回的值
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK changes anything; a canceled stop-loss page leaves both fields as they
        // were.
        if (requestCode == REQUEST_CODE_TAKE_ORDER && resultCode == Activity.RESULT_OK) {
            val stopLost = data?.extras?.getString(
                "STOP LOSS",
                ""
            )
            // A missing extra falls back to "" before parsing; zero or less clears the field, and
            // a positive value is shown at the symbol's digits from OrderModelCoverHelp.
            val temStopLost = DoubleUtil.parseDouble(stopLost)
            val takeProfit = data?.extras?.getString(
                "TAKE PROFIT",
                ""
            )
            val temTakeProfit = DoubleUtil.parseDouble(takeProfit)
            if (temStopLost > 0) {
                mBinding.tvStopLossValue.text = StringUtils.getStringByDigits(temStopLost, OrderModelCoverHelp.getSymbolDigits(symbolName))
            } else {
                mBinding.tvStopLossValue.text = ""
            }
            if (temTakeProfit > 0) {
                mBinding.tvTakeProfitValue.text = StringUtils.getStringByDigits(temTakeProfit, OrderModelCoverHelp.getSymbolDigits(symbolName))
            } else {
                mBinding.tvTakeProfitValue.text = ""
            }
        } else if (requestCode == TradeAgreementActivity.requestCode && resultCode == Activity.RESULT_OK) {    //未交易风险告知书接口回调
            // Marks the agreement as accepted so the next confirm tap passes the have_traded check
            // in takeOrder.
            SPUtils.getInstance().put("have_traded", true)
        }
    }


    /**
     * Runs on the main thread because the refresh writes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PriceEventResponse) {
        //过滤掉一些不是当前产品的实时报价
        if (symbolName != event.offersymb) return
        refreshPrice()
    }


    /**
     * 刷新报价和改变报价的箭头
     */
    private fun refreshPrice() {
        // Sell shows the bid and its change direction, buy the ask and its change; the same price
        // goes to any open popup, and the spread is recomputed for the same symbol.
        val symbolModel: BaseSymbolModel = this.dataManager.getSymbolModel(symbolName)
        mBinding.tvNowPrice.text = if (orderType == 1) symbolModel.bid else symbolModel.ask
        val direct = if (orderType == 1) symbolModel.bidChange else symbolModel.askChange
        // The drawable returned for the change direction is placed at the end of the price text.
        val emptyDrawable = mBinding.tvNowPrice.setTextViewColorAndDrawableEnd(null, direct)
        mBinding.tvNowPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, emptyDrawable, null)


        updateSpread(symbolName)
        quickOpenPop?.notifyOpenPrice(if (orderType == 1) symbolModel.bid else symbolModel.ask)
    }

    /**
     * 刷新点差
     */
    private fun updateSpread(symbolname: String) {
        val model = this.dataManager.getSymbolModel(symbolname)
        // formatSpread derives the spread text from the whole symbol model.
        mBinding.tvSpreadValue.text = formatSpread(model)
    }


    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // Page-view analytics fire each time the page becomes visible, not just once.
        if (isVisibleToUser) {
            StatisticsWrap.trackPageViewWithUser("/交易首页/品种交易竖屏页/市价成交")
        }
    }

    /**
     * 下单界面弹框
     */
    private fun showOrderResultPopup(isSuccess: Boolean, title: CharSequence, subTitle: CharSequence) {
        // Plays the success or failure sound, refills the reused tip view and shows it as a top
        // toast with TopDialogAnimation.
        ActivityTools.playSound(context, if (isSuccess) R.raw.do_success else R.raw.do_failed)
        tvTipTitle?.text = title
        tvTipSubtitle?.text = subTitle
        CustomToastUtils.setGravity(Gravity.TOP, 0, 0, R.style.TopDialogAnimation, true)
        CustomToastUtils.showCustomShortView(tipsView)
        if (isClose) {
            // After a successful order the host activity finishes once, 500 ms later, leaving time
            // for the toast, if the fragment is still attached.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers())
                .subscribe(Consumer {
                    activity?.finish()
                })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketLoadDataSucccessEvent) {
        // Enables the button without updateConfirmButton's volume checks; the next volume edit
        // applies them again.
        setConfirmEnabled(true)
    }

    /**
     * Uses the same alpha values as updateConfirmButton: 0.2 when disabled, 1 when enabled.
     */
    private fun setConfirmEnabled(enabled: Boolean) {
        val tv = mBinding.tvConfirm
        if (enabled) tv.alpha = 1f
        else tv.alpha = 0.2f
        tv.isEnabled = enabled
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnDisconnectEvent) {
        // A volume edit while disconnected runs updateConfirmButton, which can enable the button
        // again based on volume alone.
        setConfirmEnabled(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        VibratorUtil.Vibrate(context, 20)
        if (s.isNotEmpty()) {
            // Non-empty input is passed to NumberTransKUtils.editTextRegex with the field; empty
            // input disables the button, and updateConfirmButton then settles the final state in
            // both cases.
            NumberTransKUtils.editTextRegex(s, mBinding.etTradingVolumn)
        } else {
            val tv = mBinding.tvConfirm
            tv.alpha = 0.2f
            tv.isEnabled = false
        }
        updateConfirmButton()
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /** 根据精度获取真实的double值 */
    private fun roundToDigits(str: String, digit: Int): Double {
        // Formats the parsed value with StringUtils.getStringByDigits at the given digit count and
        // parses that text back, so the Double passed on carries that precision; null or empty
        // text gives 0.0.
        return if (str.isNullOrEmpty()) 0.0 else parseToDouble(StringUtils.getStringByDigits(DoubleUtil.parseDouble(str), digit))
    }

    private fun getCurrentSymbol(): BaseSymbolModel? {
        // Professional brokers look the symbol up in symbolMap and others in mt4SymbolMap; a miss
        // shows a not-found toast and returns null, which callers pass along.
        val symbol: BaseSymbolModel? = if (UserManager.isProfessionalBroker()) {
            dataManager.symbolMap[symbolName]
        } else {
            dataManager.mt4SymbolMap[symbolName]
        }
        symbol ?: run {
            ToastUtils.show(ResUtils.getString(R.string.trade_no_find_symbol_incurrentbroker))
        }
        return symbol
    }


    companion object {
        const val META_TRADER_URL = "https://www.metatrader4.com/zh/mobile-trading"
        /**
         * Shared by both stop-loss/take-profit clicks and matched in onActivityResult.
         */
        const val REQUEST_CODE_TAKE_ORDER: Int = 34

        fun newInstance(symbol: String, type: Int): MarketTransactionFragment {
            val fragment = MarketTransactionFragment()
            val bundle = Bundle()
            bundle.putString("symbolName", symbol)
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
