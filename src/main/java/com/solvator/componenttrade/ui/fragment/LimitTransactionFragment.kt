/*
 * Shows a pending limit or stop order form for one symbol and submits it through
 * MarketTransactionPresenter. initView fills in the live price, a remembered lot size and the
 * price hint, then attaches listeners. Each edit, price event or socket event re-runs the
 * confirm-button logic. That logic enables the button and labels it by comparing the entered price
 * with the live price plus or minus the symbol's stops distance. A confirm tap passes login,
 * broker, agreement and permission checks, then submitPendingOrder saves the lot size and calls
 * the presenter. The presenter's orderSuccess or orderError callback shows a top toast, and on
 * success the host activity closes.
 */
package com.solvator.componenttrade.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.SlTpViewModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.databinding.LayoutLimitTransactionBinding
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.calculation.checkVolume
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

import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.pow

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered as an ARouter route. The generated Autowired injector fills symbolName and orderType
 * from the arguments Bundle, and newInstance writes that Bundle with the same keys.
 */
@Route(path = "/trade/fragment/limit_transaction", name = "限价成交Fragment")
class LimitTransactionFragment :
        MFragment<MarketTransactionPresenter, LayoutLimitTransactionBinding>(),
        MarketTransactionPresenter.View {

    /**
     * Symbol whose price events, stored lot size and symbol model this screen uses; read from the
     * "symbolName" argument.
     */
    @JvmField
    @Autowired
    var symbolName: String = ""

    /**
     * Read from the "type" argument. The code treats 0 as buy and 1 as sell when it picks labels,
     * shown price side and button colour.
     */
    @JvmField
    @Autowired
    var orderType: Int = 1

    /**
     * Defaults match the sell case; initView replaces both according to orderType, and
     * updateConfirmButton keeps rewriting the text.
     */
    private var confirmText: String = ResUtils.getString(R.string.sell_upper_case)
    private var confirmBackground: Drawable = ResUtils.getDrawable(R.drawable.seletor_eb4e5c_25)

    /**
     * Set by orderSuccess and orderError just before showResultToast, which reads it to decide
     * whether to finish the host activity.
     */
    private var isFinishActivity: Boolean = false

    /**
     * Top toast view and its two text fields, inflated once in initView and reused for every
     * result toast.
     */
    private var tipView: View? = null
    private var tipTitleView: TextView? = null
    private var tipSubtitleView: TextView? = null

    /**
     * Shared order data singleton, resolved on first use; it supplies the symbol maps read by
     * getSymbolModel.
     */
    private val dataManager by lazy { OnlineOrderDataManager.getInstance() }

    override fun enableFastOpenSuccess() {

    }

    override fun enableFastOpenFailed() {

    }

    override fun useEventBus(): Boolean = true

    override fun injectFragmentComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Handles two results: the SL/TP editor opened by openSlTpEditor under requestCodeSlTp, and
     * the trade agreement screen opened from the confirm click.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeSlTp && resultCode == Activity.RESULT_OK) {
            val stopLoss = DoubleUtil.parseDouble(data?.extras?.getString("STOP LOSS", ""))
            val takeProfit = DoubleUtil.parseDouble(data?.extras?.getString("TAKE PROFIT", ""))
            // Positive values are reformatted to the symbol's digits. Zero or negative values
            // clear the field, which submitPendingOrder later reads back as 0.0.
            if (stopLoss > 0) {
                mBinding.tvStopLossValue.setText(StringUtils.getStringByDigits(stopLoss,
                        OrderModelCoverHelp.getSymbolDigits(symbolName)))
            } else {
                mBinding.tvStopLossValue.setText("")
            }
            if (takeProfit > 0) {
                mBinding.tvTakeProfitValue.setText(StringUtils.getStringByDigits(takeProfit,
                        OrderModelCoverHelp.getSymbolDigits(symbolName)))
            } else {
                mBinding.tvTakeProfitValue.setText("")
            }
        } else if (requestCode == TradeAgreementActivity.requestCode && resultCode == Activity.RESULT_OK) {
            // Records acceptance so that later confirm taps skip the agreement screen. No order is
            // placed here; the user must tap confirm again.
            SPUtils.getInstance().put("have_traded", true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(response: PriceEventResponse) {
        if (symbolName != response.offersymb) return
        refreshNowPrice()
        updateConfirmButton()
    }


    override fun onVisibleToUserChanged(isVisibleToUser: Boolean,
                                        invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if (isVisibleToUser) {
            StatisticsWrap.trackPageViewWithUser("/交易首页/品种交易竖屏页/限价成交")
        }
    }

    override fun orderError(content: String) {

        // Clearing the flag keeps the failure toast from finishing the activity.
        isFinishActivity = false

        showResultToast(
                isSuccess = false,
                heavyText = ResUtils.getString(R.string.open_position_failed),
                normalText = content
        )
    }

    override fun orderSuccess(response: OrderPositionResponse.TradePositionOrder?) {
        // A null response counts as no order: no toast is shown and the activity stays open.
        isFinishActivity = response != null
        if (response != null) {

            // : Sell Limit  3 Lots  DAX30@14888.8

            val heavyText = SpanUtils().apply {
                append(ResUtils.getString(R.string.open_upper_case))
                setForegroundColor(ResUtils.getColor(R.color.color_333333))
                setFontSize(15, true)
                setBold()
            }.create()
            // Both prices are rounded to response.digits and parsed back before getOrderTypeLabel
            // compares them. That call uses the current stops distance and may disable the confirm
            // button as a side effect.
            val secondString =
                    SpanUtils()
                            .append(getOrderTypeLabel(DoubleUtil.parseDouble(
                                    StringUtils.getStringByDigits(response.openPrice,
                                            response.digits)),
                                    DoubleUtil.parseDouble(StringUtils.getStringByDigits(
                                            response.closePrice, response.digits))))
                            .setForegroundColor(ResUtils.getColor(R.color.color_666666))
                            .append("  ")
                            .append("${DoubleUtil.setCommaDouble(response.volume)} Lots")
                            .setForegroundColor(ResUtils.getColor(R.color.color_666666))
                            .append("  ")
                            .append(response.symbol).append("  ")
                            .append("@${StringUtils.getStringByDigits(
                                    response.openPrice, response.digits)}")
                            .setForegroundColor(ResUtils.getColor(R.color.color_666666))
                            .create()

            // Because isFinishActivity was set to true above, this toast also schedules the
            // activity to finish.
            showResultToast(
                    isSuccess = true, heavyText = heavyText,
                    normalText = secondString
            )
        }
    }

    private fun checkCanConfirmOrder() {
        // The presenter decides whether this account may trade, and the order is submitted only
        // from its callback.
        mPresenter.checkCanTakeOrder {
            submitPendingOrder()
        }
    }

    /**
     * True when checkVolume returns a non-empty message for the typed volume; a null symbol model
     * is passed through as is. Callers treat true as blocking: the button stays disabled and
     * submitPendingOrder returns early.
     */
    private fun isProfitCalculable(): Boolean = !checkVolume(
            getSymbolModel(),
            DoubleUtil.parseDouble(mBinding.etTradingVolumn.text.toString())
    ).isNullOrEmpty()

    @SuppressLint("SetTextI18n")
    private fun getOrderTypeLabel(selectPrice: Double, nowPrice: Double): String {
        val result: String
        when (val model = getSymbolModel()) {
            is Symbol -> {
                val stopDistance = getStopsLevelDistance(model.stops_level, model.digits)
                when {
                    selectPrice <= nowPrice - stopDistance -> {
                        result =
                                ResUtils.getString(
                                        if (orderType == 0)
                                            R.string.buy_limit_string else R.string.sell_stop_string)
                    }
                    selectPrice >= nowPrice + stopDistance -> {
                        result =
                                ResUtils.getString(
                                        if (orderType == 0)
                                            R.string.buy_stop_string else R.string.sell_limit_string)
                    }
                    else -> {
                        mBinding.apply {
                            tvConfirm.alpha = 0.2f
                            tvConfirm.isEnabled = false
                        }
                        result =
                                ResUtils.getString(if (orderType == 0) R.string.buy_upper_case else R.string.sell_upper_case)
                    }
                }
            }
            is MT4Symbol -> {

                // Same rule as the Symbol branch. The two types are matched separately because
                // stops_level and digits are read from each concrete type.
                val stopDistance = getStopsLevelDistance(model.stops_level, model.digits)

                when {
                    selectPrice <= nowPrice - stopDistance -> {
                        result =
                                ResUtils.getString(
                                        if (orderType == 0)
                                            R.string.buy_limit_string else R.string.sell_stop_string)
                    }
                    selectPrice >= nowPrice + stopDistance -> {
                        result =
                                ResUtils.getString(
                                        if (orderType == 0)
                                            R.string.buy_stop_string else R.string.sell_limit_string)
                    }
                    else -> {
                        mBinding.apply {
                            tvConfirm.alpha = 0.2f
                            tvConfirm.isEnabled = false
                        }
                        result =
                                ResUtils.getString(if (orderType == 0) R.string.buy_upper_case else R.string.sell_upper_case)
                    }
                }
            }
            else -> {
                // An unknown or null model gives no band to compare against, so the button is
                // disabled.
                mBinding.apply {
                    tvConfirm.alpha = 0.2f
                    tvConfirm.isEnabled = false
                }
                result =
                        ResUtils.getString(if (orderType == 0) R.string.buy_upper_case else R.string.sell_upper_case)
            }
        }
        return result
    }

    /**
     * Empty input yields 0.0. Otherwise the value is formatted to the given number of decimals and
     * parsed again, so the submitted number carries that precision.
     */
    private fun parseDigitsValue(value: String, digits: Int): Double = if (value.isNullOrEmpty()) {
        0.0
    } else {
        StringUtils.getStringByDigits(DoubleUtil.parseDouble(value), digits).parseToDouble()
    }

    private fun getLastLot(model: BaseSymbolModel): Double {
        // The floor is the larger of the minimum lot and the lot step; for example, minNum 0.01
        // and stepNum 0.1 give 0.1. Any other model type falls back to 0.01.
        val defaultLot: Double = when (model) {
            is Symbol -> max(model.minNum, model.stepNum)
            is MT4Symbol -> max(model.minNum, model.stepNum)
            else -> 0.01
        }
        // Per-symbol value written by submitPendingOrder. Against a 0.1 floor, a stored 0.05
        // returns 0.1, a stored 2 returns 2.0, and nothing stored returns the floor.
        return SPUtils.getInstance().getString("FM_SYMBOL_VOLUME_$symbolName",
                defaultLot.toString()).let {
            if (DoubleUtil.parseDouble(it) < defaultLot) defaultLot else DoubleUtil.parseDouble(it)
        }
    }

    private fun getStopsLevelDistance(stopsLevel: Int, digits: Int): Double {
        // Converts points to price units: 30 points at 2 digits is 30 × 0.01 = 0.30, and 20 points
        // at 5 digits is 0.0002.
        return stopsLevel * 10.0.pow(-digits)
    }

    private fun getSymbolModel(): BaseSymbolModel? {
        // Professional brokers read from symbolMap and all others from mt4SymbolMap; both maps are
        // keyed by symbolName.
        val symbolModel: BaseSymbolModel? = if (UserManager.isProfessionalBroker()) {
            dataManager.symbolMap[symbolName]
        } else {
            dataManager.mt4SymbolMap[symbolName]
        }
        // A missing symbol shows a toast on every call and returns null, which callers must
        // handle.
        if (symbolModel == null) ToastUtils.show(
                ResUtils.getString(R.string.trade_no_find_symbol_incurrentbroker))
        return symbolModel
    }

    private fun initListeners() {

        // Toggling the MT4 switch shows or hides groupOfMeta4, with a short vibration.
        mBinding.switchMeta4.setOnCheckedChangeListener { _, isChecked ->
            VibratorUtil.Vibrate(context, 20)
            if (isChecked) {
                mBinding.groupOfMeta4.visibility = View.VISIBLE
            } else {
                mBinding.groupOfMeta4.visibility = View.GONE
            }
        }

        mBinding.etTradingVolumn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Non-empty input passes through NumberTransKUtils.editTextRegex, and every change
            // then recomputes the button state and label.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                VibratorUtil.Vibrate(context, 20)
                if (s.isNotEmpty()) NumberTransKUtils.editTextRegex(s, mBinding.etTradingVolumn)
                updateConfirmButton()
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        mBinding.etSettingPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Same handling for the price field, using the setting-price regex helper.
            override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
                VibratorUtil.Vibrate(context, 20)
                if (str.isNotEmpty()) {
                    NumberTransKUtils.setEditTextSettingPriceRegex(str, mBinding.etSettingPrice)
                }
                updateConfirmButton()
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        // setOnClickWithIfLogin handles the login gate. After that, accounts for which
        // isLegacyBroker is false stop here and the keyboard is hidden. A first trade opens the
        // agreement screen instead of ordering. Managed investor accounts go through the
        // presenter's permission check before submitting.
        mBinding.tvConfirm.setOnClickWithIfLogin {
            if (!UserManager.isLegacyBroker()) {
                return@setOnClickWithIfLogin
            }
            KeyboardUtils.hideSoftInput(context)
            if (!SPUtils.getInstance().getBoolean("have_traded")) {
                TradeAgreementActivity.startForResult(requireActivity(), TradeAgreementActivity.requestCode)
                return@setOnClickWithIfLogin
            }
            if (UserManager.isManagedAccount() &&
                    UserManager.isInvestorUser()) {
                checkCanConfirmOrder()
            } else {
                submitPendingOrder()
            }
        }

        // Both the SL and TP fields open the same editor, which returns both values together.
        mBinding.tvStopLossValue.setOnClick {
            openSlTpEditor()
        }

        mBinding.tvTakeProfitValue.setOnClick {
            openSlTpEditor()
        }


        // Opens the MetaTrader mobile trading page through UpdateManager.openUrl.
        mBinding.tvGoMetatrade.setOnClick {
            UpdateManager.openUrl(
                    context,
                    "https://www.metatrader4.com/zh/mobile-trading"
            )
        }

    }

    private fun submitPendingOrder() {

        // The model may be null, in which case price digits default to 2 for parsing.
        val model = getSymbolModel()


        // Volume is always parsed to 2 decimals, whatever the symbol's digits.
        val volume = parseDigitsValue(mBinding.etTradingVolumn.text.toString(), 2)
        val stopLoss = parseDigitsValue(
                mBinding.tvStopLossValue.text.toString(), model?.digits ?: 2)
        val takeProfit = parseDigitsValue(
                mBinding.tvTakeProfitValue.text.toString(), model?.digits ?: 2)

        val openPrice = parseDigitsValue(
                mBinding.etSettingPrice.text.toString(), model?.digits ?: 2)

        // Stops before saving anything when checkVolume reports a message for the current volume.
        if (isProfitCalculable()) return
        // Remembers the lot so that getLastLot pre-fills it next time for this symbol.
        SPUtils.getInstance()
                .put("FM_SYMBOL_VOLUME_$symbolName", volume.toString())


        // orderType 0 is passed as the buy flag; digits default to 5 here when no model is found.
        OnlineOrderPopupWindow.saveOrderInfo(model?.symbolName ?: "",
                model?.chineseName,
                volume,
                orderType == 0,
                model?.digits ?: 5)

        // The tracking event depends on account type, checked in this order: broker account type
        // (the Demo event), then client accounts per AccountManager (the API event), then
        // everything else.
        when {
            UserManager.isBrokerAccountType() -> {
                StatisticsWrap.trackClickEventWithUser("确定挂单(Demo账户)",
                        "TradingPendingOrderDemo")
            }
            AccountManager.isClient(UserManager.getBrokerId(),
                    UserManager.getUserCopy()?.accountListModel?.accountType ?: -1) -> {
                StatisticsWrap.trackClickEventWithUser("确定挂单(API账户)", "TradingPendingOrderAPI")
            }
            else -> {
                StatisticsWrap.trackClickEventWithUser("确定挂单(其他账户)",
                        "TradingPendingOrderOther")
            }
        }

        // The result comes back through orderSuccess or orderError.
        mPresenter.placePendingOrder(
                model,
                orderType == 0,
                openPrice,
                volume,
                stopLoss,
                takeProfit
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateConfirmButton() {
        // The background is reapplied on every call from the colour chosen in initView.
        mBinding.tvConfirm.background = confirmBackground
        val lotText = mBinding.etTradingVolumn.text.toString()
        val priceText = mBinding.etSettingPrice.text.toString()
        when {
            // An empty or non-positive lot or price disables the button.
            lotText.isNullOrEmpty() || priceText.isNullOrEmpty() ||
                    DoubleUtil.parseDouble(lotText) <= 0.0 ||
                    DoubleUtil.parseDouble(priceText) <= 0.0
            -> {
                mBinding.tvConfirm.alpha = 0.2f
                mBinding.tvConfirm.isEnabled = false

            }
            isProfitCalculable() -> {
                mBinding.tvConfirm.alpha = 0.2f
                mBinding.tvConfirm.isEnabled = false
            }
            else -> {
                mBinding.tvConfirm.alpha = 1f
                mBinding.tvConfirm.isEnabled = true
            }
        }

        // With no price, the label is plain BUY or SELL plus the raw lot text. With a price, the
        // label changes only once tvNowPrice holds a value, and the lot is then formatted to 2
        // decimals.
        if (priceText.isNullOrEmpty()) {
            confirmText = if (orderType == 1) {
                ResUtils.getString(R.string.sell_upper_case)
            } else {
                ResUtils.getString(R.string.buy_upper_case)
            }
            mBinding.tvConfirm.text = "$confirmText $lotText"
        } else {
            if (mBinding.tvNowPrice.text.toString().isNotEmpty()) {
                confirmText = getOrderTypeLabel(DoubleUtil.parseDouble(mBinding.etSettingPrice.text.toString()),
                        DoubleUtil.parseDouble(mBinding.tvNowPrice.text.toString()))
                mBinding.tvConfirm.text =
                        "$confirmText ${DoubleUtil.formatDecimal(
                                DoubleUtil.parseDouble(lotText), 2)}"
            }
        }
    }

    /**
     * Used by the socket events; it sets the state directly, without the input checks in
     * updateConfirmButton.
     */
    private fun setConfirmEnabled(enabled: Boolean) {
        mBinding.tvConfirm.alpha = if (enabled) 1f else 0.2f
        mBinding.tvConfirm.isEnabled = enabled
    }

    private fun refreshNowPrice() {
        // Reads the model straight from the data manager into a non-null type, unlike
        // getSymbolModel, which may return null.
        val symbol: BaseSymbolModel = OnlineOrderDataManager.getInstance().getSymbolModel(symbolName)
        mBinding.tvNowPrice.text = if (orderType == 1) {  // 市价卖出
            symbol.bid
        } else {
            symbol.ask
        }

        // bidChange or askChange, whichever matches the shown side, selects the colour and end
        // drawable through setTextViewColorAndDrawableEnd.
        val nowPriceColor: Double = if (orderType == 1) {
            symbol.bidChange
        } else {
            symbol.askChange
        }

        mBinding.tvNowPrice.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                mBinding.tvNowPrice.setTextViewColorAndDrawableEnd(null, nowPriceColor),
                null)
    }

    private fun updatePriceHint() {
        // The hint shows the stops distance. It uses the symbol's digits when the distance is
        // positive, 0 digits when it is zero, and plain 0 for an unknown symbol; for example, 30
        // points at 2 digits shows 0.30.
        val distance = when (val model = getSymbolModel()) {
            is Symbol -> {
                val stopDistance = getStopsLevelDistance(model.stops_level, model.digits)
                StringUtils.getStringByDigits(stopDistance,
                        if (stopDistance > 0) model.digits else 0)
            }
            is MT4Symbol -> {
                val stopDistance = getStopsLevelDistance(model.stops_level, model.digits)
                StringUtils.getStringByDigits(stopDistance,
                        if (stopDistance > 0) model.digits else 0)
            }
            else -> 0.toString()
        }
        mBinding.etSettingPrice
                .hint =
                String.format(ResUtils.getString(R.string.now_price_add_sub_n), distance)
    }

    private fun showResultToast(isSuccess: Boolean,
                                heavyText: CharSequence?,
                                normalText: CharSequence?) {
        // Sound, title and subtitle are set on the shared tipView before it is shown at the top of
        // the screen.
        ActivityTools.playSound(context,
                if (isSuccess) R.raw.do_success else R.raw.do_failed)
        tipTitleView?.text = heavyText
        tipSubtitleView?.text = normalText
        CustomToastUtils.setGravity(Gravity.TOP,
                0,
                0,
                R.style.TopDialogAnimation,
                true)
        CustomToastUtils.showCustomShortView(tipView)
        // The host activity finishes 500 ms after a successful order toast, if the fragment is
        // still attached.
        if (isFinishActivity) {
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.applySchedulers())
                    .subscribe(Consumer {
                        activity?.finish()
                    })
        }
    }

    private fun openSlTpEditor() {
        // SL and TP need a reference price, so with no price entered a tip quoting the stops
        // distance is shown instead of the editor.
        if (mBinding.etSettingPrice.text.toString().isEmpty()) {

            val stopDistance = when (val model = getSymbolModel()) {
                is Symbol -> {
                    val stopDistance = getStopsLevelDistance(model.stops_level, model.digits)
                    StringUtils.getStringByDigits(stopDistance,
                            if (stopDistance > 0) model.digits else 0)
                }
                is MT4Symbol -> {
                    val stopDistance = getStopsLevelDistance(model.stops_level, model.digits)
                    StringUtils.getStringByDigits(stopDistance,
                            if (stopDistance > 0) model.digits else 0)
                }
                else -> 0
            }

            showResultToast(isSuccess = false,
                    heavyText = ResUtils.getString(R.string.system_tip),
                    normalText = String.format(ResUtils.getString(R.string.guandan_tip),
                            stopDistance.toString()))
            return
        }
        // The current form values are copied into SlTpViewModel, and the editor's result returns
        // to onActivityResult under requestCodeSlTp.
        ActivityRouterHelper.openProfitAndLoss(context,
                requestCodeSlTp,
                SlTpViewModel().apply {
                    openPrice = DoubleUtil.parseDouble(mBinding.etSettingPrice.text.toString())
                    symbolName = this@LimitTransactionFragment.symbolName
                    stopLoss = mBinding.tvStopLossValue.text.toString()
                    takeProfit = mBinding.tvTakeProfitValue.text.toString()
                    volume = DoubleUtil.parseDouble(mBinding.etTradingVolumn.text.toString())
                    orderType = this@LimitTransactionFragment.orderType
                    typeOfPage = 28
                    innerBean = null
                })
    }

    /** ========== ↓↓↓↓↓↓ 处理事件回调 ↓↓↓↓↓↓==========**/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketLoadDataSucccessEvent) = setConfirmEnabled(true)

    /**
     * A socket disconnect disables the confirm button and the loaded-data event above enables it.
     * Neither event checks the inputs, so the next edit or price event re-validates the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnDisconnectEvent) = setConfirmEnabled(false)


    private fun fillDefaultVolume(symbolModel: BaseSymbolModel) {
        // Formats the remembered lot to 2 decimals and puts the cursor at its end.
        DoubleUtil.formatDecimal(getLastLot(symbolModel), 2).run {
            mBinding.etTradingVolumn.setText(this)
            mBinding.etTradingVolumn.setSelection(this.toString().length)
        }
    }


    /** ========== ↓↓↓↓↓↓ 处理生命周期回调 ↓↓↓↓↓↓ ==========**/

    override fun getLayoutId() = R.layout.layout_limit_transaction

    /**
     * Setup runs in this order: label and colour from orderType, the toast views, the live price,
     * the default volume, the button, the hint, and listeners last. Listeners come last so that
     * pre-filling the volume does not fire the text watchers.
     */
    override fun initView() {

        mBinding.tvGoMetatrade.setText(
                SpanUtils().append(ResUtils.getString(com.solvator.basiclib.R.string.meta_trade_subtitle))
                        .append(" MT4")
                        .setForegroundColor(ResUtils.getColor(R.color.color_FF7241))
                        .create())

        confirmText = if (orderType == 1) {
            ResUtils.getString(R.string.sell_upper_case)
        } else {
            ResUtils.getString(R.string.buy_upper_case)
        }


        confirmBackground = if (orderType == 1) {
            ResUtils.getDrawable(R.drawable.seletor_eb4e5c_25)
        } else {
            ResUtils.getDrawable(R.drawable.seletor_1fbb95_25)
        }
        tipView = LayoutInflater.from(context).inflate(R.layout.layout_pop_from_top, null)
        tipTitleView = tipView?.findViewById(R.id.tv_tip_title)
        tipSubtitleView = tipView?.findViewById(R.id.tv_tip_subtitle)

        // tvNowPrice must be filled before updateConfirmButton, which computes the pending label
        // only when that field holds a value.
        refreshNowPrice()

        val symbolModel: BaseSymbolModel =
                OnlineOrderDataManager.getInstance().getSymbolModel(symbolName)
        fillDefaultVolume(symbolModel)

        updateConfirmButton()
        updatePriceHint()
        initListeners()

    }

    override fun initData() {
    }

    companion object {
        /**
         * Request code that onActivityResult matches for the SL/TP editor.
         */
        const val requestCodeSlTp = 35
        /**
         * The argument keys "symbolName" and "type" must match the ones read by the Autowired
         * injector.
         */
        fun newInstance(symbolName: String, orderType: Int): LimitTransactionFragment {
            val fragment = LimitTransactionFragment()
            val args = Bundle()
            args.putString("symbolName", symbolName)
            args.putInt("type", orderType)
            fragment.arguments = args
            return fragment
        }
    }

}
