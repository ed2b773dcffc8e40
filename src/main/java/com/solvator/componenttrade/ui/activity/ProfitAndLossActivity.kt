/*
 * Lets the user switch stop-loss and take-profit on or off for one order, enter their prices, and
 * return them to the calling screen as an activity result. initEventAndData runs setupHeader,
 * which fills the header for the page type in bean, seeds both fields and works out the first
 * results. It then runs bindListeners, which wires the switches and fields. Live
 * PriceEventResponse and SignalEventResponse events from EventBus refresh the header, the bound
 * tips and the estimated profit or loss. Each tip is an operator plus a price, such as "<1.09970".
 * isStopLossValid and isTakeProfitValid parse that text back, and the confirm button is blocked
 * while either result shows the not_allow_reset message.
 */
package com.solvator.componenttrade.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.data.viewmodel.CommonOrderDetailModel
import com.solvator.basiclib.data.viewmodel.SlTpViewModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.expand.calculation.compareByOperator
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setTextViewColorAndDrawableEnd
import com.solvator.basiclib.expand.view.setTextViewDrawableEnd
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.utils.OnlineTradeUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.widget.filter.DecimalDigitsInputFilter
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.ActivityProfitAndLossBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.presenter.SymbolChartPresenter
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp
import kotlin.math.pow
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Stop-loss / take-profit screen reached through ARouter. It works only from bean; with no bean,
 * setupHeader finishes the activity at once.
 */
@Route(path = "/trade/profit_and_loss", name = "止盈止损页面")
class ProfitAndLossActivity :
    MActivity<SymbolChartPresenter, ActivityProfitAndLossBinding>(),
    View.OnClickListener {
    /**
     * Injected by ARouter from the route's extras. It supplies the symbol, order type (0 is
     * treated as buy everywhere), page type, volume, open price and the existing stop-loss and
     * take-profit strings.
     */
    @Autowired
    @JvmField
    var bean: SlTpViewModel? = null

    /**
     * Reference price for every profit estimate. It starts as bean.openPrice. For
     * PAGE_TYPE_QUOTE_27 it is replaced by the live price in updateNowPrice, and for
     * PAGE_TYPE_PENDING_30 by the pending order's closePrice in setupHeader.
     */
    private var openPrice: Double = 0.0
    /**
     * Last non-empty value parsed by either text watcher, so it is shared by both fields. When a
     * field is cleared it keeps the old value, but showResultText prints "--" for an empty field
     * anyway.
     */
    private var editedPrice: Double = 0.0

    /**
     * Top popup inflated in setupHeader and shown by showPopupTip; it stays null if setupHeader
     * returned early.
     */
    private var popupView: View? = null
    private var popupTitleView: TextView? = null
    private var popupSubtitleView: TextView? = null

    /**
     * Shared order data holder, giving symbolMap for professional brokers and mt4SymbolMap
     * otherwise.
     */
    private val dataManager by lazy { OnlineOrderDataManager.getInstance() }
    /**
     * Decimal places for the input filters and the seeded prices. It looks the symbol up in the
     * map that matches the broker type and falls back to 2 for an empty symbol name or an unknown
     * symbol.
     */
    private fun getSymbolDigits(): Int {
        return if (TextUtils.isEmpty(bean?.symbolName)) {
            2
        } else if (UserManager.isProfessionalBroker()) {
            OnlineOrderDataManager.getInstance().symbolMap[bean?.symbolName]?.digits ?: 2
        } else {
            OnlineOrderDataManager.getInstance().mt4SymbolMap[bean?.symbolName]?.digits ?: 2
        }
    }

    /**
     * 获取当前交易品种数据
     */
    private fun getCurrentSymbolModel(): BaseSymbolModel? {
        // Same broker split as getSymbolDigits. Every tip refresh calls this, so a missing symbol
        // raises the toast on each toggle and price event, and the caller then leaves the tips
        // unchanged.
        val currentSymbol = if (UserManager.isProfessionalBroker()) {
            dataManager.symbolMap[bean?.symbolName]
        } else {
            dataManager.mt4SymbolMap[bean?.symbolName]
        }

        if (currentSymbol == null) {
            ToastUtils.show(ResUtils.getString(R.string.trade_no_find_symbol_incurrentbroker))
        }

        return currentSymbol
    }

    /**
     * Bold volume formatted to 2 decimals, followed by a plain " Lots" suffix, for the pending and
     * position headers.
     */
    private fun formatLotsText(lots: Double): CharSequence {
        return SpanUtils().append(StringUtils.getStringByDigits(lots, 2)).setBold()
            .append(" Lots").create()
    }

    /**
     * Must run after setupHeader. The switch states and field texts seeded there are set before
     * these listeners exist, so they fire no vibration, focus or watcher code. The delayed
     * keyboard at the end depends on those seeded switch states.
     */
    private fun bindListeners() {
        mBinding.tvTitleBack.setOnClickListener(this)
        mBinding.tvShowResult.setOnClickListener(this)
        // Visibility is updated first so the field is shown before it is focused. When the switch
        // is turned off, setText("") fires the watcher, which redraws the result as "--" and
        // rechecks the button.
        mBinding.svStopLoss.setOnCheckedChangeListener { _, isChecked ->
            setInputVisibility(isChecked, mBinding.svTakeProfit.isChecked)
            VibratorUtil.Vibrate(this, 20)

            // Turning a side on refreshes both tip sets; each refresh method returns early unless
            // the page type is its own, so only one of them writes.
            if (isChecked) {
                refreshMarketStopLevelTips()
                refreshStopLevelTips()
                focusEditText(mBinding.etStopLoss)
            } else {
                KeyboardUtils.hideSoftInput(this)
                mBinding.tvStopLossTip.text = ""
                mBinding.etStopLoss.setText("")
            }
            updateConfirmButtonState()
        }
        mBinding.svTakeProfit.setOnCheckedChangeListener { _, isChecked ->
            setInputVisibility(mBinding.svStopLoss.isChecked, isChecked)
            VibratorUtil.Vibrate(this, 20)
            if (isChecked) {
                refreshMarketStopLevelTips()
                refreshStopLevelTips()
                focusEditText(mBinding.etTakeProfit)
            } else {
                KeyboardUtils.hideSoftInput(this)
                mBinding.tvTakeProfitTip.text = ""
                mBinding.etTakeProfit.setText("")
            }

            updateConfirmButtonState()
        }

        // Only onTextChanged has work to do. A non-empty value is passed through the price regex
        // and parsed, and then the button and the loss estimate (type 0) are recomputed even for
        // an empty field.
        mBinding.etStopLoss.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    VibratorUtil.Vibrate(this@ProfitAndLossActivity, 20)
                    s.let {
                        // Applies NumberTransKUtils' price pattern to the typed text before it is
                        // parsed.
                        NumberTransKUtils.setEditTextSettingPriceRegex(
                            it, mBinding.etStopLoss
                        )
                        editedPrice = DoubleUtil.parseDouble(it.toString())
                    }
                }

                updateConfirmButtonState()
                updateProfitResult(0, mBinding.tvLossResultValue, mBinding.etStopLoss, editedPrice)
            }
        })

        // Mirror of the stop-loss watcher for take-profit (type 1); it writes the same editedPrice
        // field.
        mBinding.etTakeProfit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    VibratorUtil.Vibrate(this@ProfitAndLossActivity, 20)
                    s.let {
                        NumberTransKUtils.setEditTextSettingPriceRegex(
                            it, mBinding.etTakeProfit
                        )
                        editedPrice = DoubleUtil.parseDouble(it.toString())
                    }
                }

                updateConfirmButtonState()
                updateProfitResult(1, mBinding.tvProfitResultValue, mBinding.etTakeProfit, editedPrice)
            }
        })

        // Only one field gets the keyboard, with stop-loss first. The 1000 ms delay lets the
        // screen finish laying out before the soft input is requested.
        if (mBinding.svStopLoss.isChecked) {
            mBinding.etStopLoss.postDelayed(object : Runnable {
                override fun run() {
                    KeyboardUtils.showSoftInput(mBinding.etStopLoss)
                }
            }, 1000)
        } else if (mBinding.svTakeProfit.isChecked) {
            mBinding.etTakeProfit.postDelayed(object : Runnable {
                override fun run() {
                    KeyboardUtils.showSoftInput(mBinding.etTakeProfit)
                }
            }, 1000)
        }
    }

    /**
     * Recomputes everything that depends on price: tips, confirm state and each checked side's
     * result. Tips are refreshed before the results because isStopLossValid and isTakeProfitValid
     * read the tip text. With both switches off, nothing is touched.
     */
    private fun updateResults() {
        if (!mBinding.svStopLoss.isChecked && !mBinding.svTakeProfit.isChecked) {
            return
        }
        refreshMarketStopLevelTips()
        refreshStopLevelTips()

        updateConfirmButtonState()
        if (mBinding.svStopLoss.isChecked) {
            updateProfitResult(
                0,
                mBinding.tvLossResultValue,
                mBinding.etStopLoss,
                DoubleUtil.parseDouble(mBinding.etStopLoss.text.toString())
            )
        }
        if (mBinding.svTakeProfit.isChecked) {
            updateProfitResult(
                1,
                mBinding.tvProfitResultValue,
                mBinding.etTakeProfit,
                DoubleUtil.parseDouble(mBinding.etTakeProfit.text.toString())
            )
        }
    }

    /**
     * Builds the header for the page type, sets the reference openPrice, limits decimals, seeds
     * the switches and fields from bean, and finally computes the first results.
     */
    @SuppressLint("SetTextI18n")
    private fun setupHeader() {
        if (bean == null) {
            finish()
            return
        }

        popupView = LayoutInflater.from(this).inflate(R.layout.layout_pop_from_top, null)
        popupTitleView = popupView?.findViewById(R.id.tv_tip_title)
        popupSubtitleView = popupView?.findViewById(R.id.tv_tip_subtitle)

        openPrice = bean?.openPrice ?: 0.0
        // Quote pages show header one with the live price. Pending and position pages show header
        // two, built from bean.innerBean.
        when (bean?.typeOfPage) {
            PAGE_TYPE_QUOTE_27,
            PAGE_TYPE_QUOTE_28 -> {
                setHeaderVisibility(View.VISIBLE, View.GONE)


                bean?.let {
                    mBinding.tvSymbolName.text = it.symbolName

                    // For PAGE_TYPE_QUOTE_27 this also overwrites openPrice with the live price.
                    updateNowPrice(it.symbolName, it.orderType)
                }
            }
            PAGE_TYPE_PENDING_30 -> {
                setHeaderVisibility(View.GONE, View.VISIBLE)

                bean?.innerBean?.let {
                    mBinding.itemOrderTitle.text = SpanUtils()
                        .append(it.symbol)
                        .setBold()
                        .create()
                    mBinding.itemOrderBuyOrSell.text = it.buyText
                    mBinding.itemOrderBuyOrSell.setTextColor(it.buyColor)
                    mBinding.itemOrderBuyOrSell.setBackgroundResource(it.buyBgRes)

                    mBinding.itemOrderLots.text =
                        formatLotsText(DoubleUtil.parseDouble(it.tradeVolume))

                    //当前价格
                    mBinding.groupHeadBuzz.visibility = View.GONE
                    mBinding.tvLimitProfit.visibility = View.VISIBLE
                    mBinding.tvLimitProfit.text = StringUtils.getStringByDigits(it.originCurrentPrice, it.digits)

                    val drawableEnd = OrderModelCoverHelp.getPriceTrendDrawable(it.exChange)

                    mBinding.tvLimitProfit.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, drawableEnd, null
                    )
                    //挂单价格
                    var price: String
                    // With positive digits, closePrice is reformatted to that precision; otherwise
                    // the raw string is used. The shown string is then parsed back as the
                    // reference openPrice.
                    if (it.digits > 0) {
                        price = StringUtils.getStringByDigits(it.closePrice, it.digits)
                    } else {
                        price = it.closePrice
                    }
                    mBinding.itemOrderRange.text = "@ $price"

                    openPrice = DoubleUtil.parseDouble(price)
                }
            }
            PAGE_TYPE_POSITION_29 -> {
                setHeaderVisibility(View.GONE, View.VISIBLE)

                bean?.innerBean?.let {
                    mBinding.itemOrderTitle.text = SpanUtils()
                        .append(it.symbol)
                        .setBold()
                        .create()
                    mBinding.itemOrderBuyOrSell.text = it.buyText
                    mBinding.itemOrderBuyOrSell.setTextColor(it.buyColor)
                    mBinding.itemOrderBuyOrSell.setBackgroundResource(it.buyBgRes)

                    mBinding.itemOrderLots.text =
                        formatLotsText(DoubleUtil.parseDouble(it.tradeVolume))

                    // Positions show profit and points instead of a single current price. The
                    // range reads as open price, a dash and the order's close price, each at the
                    // symbol's digits.
                    mBinding.groupHeadBuzz.visibility = View.VISIBLE
                    mBinding.tvLimitProfit.visibility = View.GONE
                    mBinding.itemOrderProfit.text = StringUtils.getChangeAccountNetValueTextStyle(
                        StringUtils.getStringByDigits(it.profit, 2),
                        15,
                        12,
                        this,
                        false,
                        false
                    )
                    mBinding.itemOrderProfit.setTextColor(it.profitColor)
                    mBinding.itemOrderPoint.text = it.point
                    mBinding.itemOrderPoint.setTextColor(it.pointColor)

                    mBinding.itemOrderRange.text = SpanUtils()
                        .append(
                            StringUtils.getStringByDigits(
                                DoubleUtil.parseDouble(it.openPrice), it.digits
                            )
                        )
                        .append("-")
                        .append(
                            StringUtils.getStringByDigits(
                                it.tradePositionOrder.closePrice.toString(), it.digits
                            )
                        )
                        .create()

                }
            }
        }

        // Filters are set before the seeded text so the seeded values already match the allowed
        // decimals.
        val digits = getSymbolDigits()
        setDecimalFilter(digits, mBinding.etStopLoss)
        setDecimalFilter(digits, mBinding.etTakeProfit)
        setInputVisibility(mBinding.svStopLoss.isChecked, mBinding.svTakeProfit.isChecked)

        bean?.let {
            // A switch is on whenever the stored string is non-empty. The field is filled only
            // when the value parses above 0, so a stored "0" turns the switch on but leaves the
            // field empty.
            mBinding.svStopLoss.isChecked = it.stopLoss.isNotEmpty()
            mBinding.svTakeProfit.isChecked = it.takeProfit.isNotEmpty()
            if (DoubleUtil.parseDouble(it.stopLoss) > 0) {
                val stopLossText = StringUtils.getStringByDigits(
                    DoubleUtil.parseDouble(it.stopLoss),
                    digits
                )
                mBinding.etStopLoss.setText(stopLossText)
                // Places the cursor after the seeded value.
                mBinding.etStopLoss.setSelection(stopLossText.length)
            }
            if (DoubleUtil.parseDouble(it.takeProfit) > 0) {
                val takeProfitText = StringUtils.getStringByDigits(
                    DoubleUtil.parseDouble(it.takeProfit),
                    digits
                )
                mBinding.etTakeProfit.setText(takeProfitText)
                mBinding.etTakeProfit.setSelection(takeProfitText.length)
            }
            // Called again because the switch states have just changed from the defaults used in
            // the earlier call.
            setInputVisibility(mBinding.svStopLoss.isChecked, mBinding.svTakeProfit.isChecked)
        }


        // Listeners are not bound yet, so this is the only place the seeded values get tips,
        // results and a confirm state on open.
        updateResults()
    }

    /**
     * Estimated MT4 profit: the price move in the order's favour combined with volume, a
     * per-symbol rate and an exchange factor through ArithUtils.mul. An unknown symbol gives 0.0.
     */
    private fun calcMt4Profit(
        isBuy: Boolean,
        entryPrice: Double,
        currentPrice: Double,
        volume: Double
    ): Double {
        val dataManager = OnlineOrderDataManager.getInstance()
        val symbol = dataManager.mt4SymbolMap[bean?.symbolName]

        return symbol?.let {
            // For buys the gain is current minus entry; for sells it is entry minus current. A
            // stop-loss on the losing side therefore comes out negative.
            val priceSpread = if (isBuy) {
                ArithUtils.sub(currentPrice, entryPrice)
            } else {
                ArithUtils.sub(entryPrice, currentPrice)
            }

            // profitMode 0 and 1 use the contract size, and mode 2 uses tickprice divided by
            // ticksize. Any other mode gives a rate of 0.0 and so a zero estimate.
            val rate = when (it.profitMode) {
                0, 1 -> {
                    it.contractsize
                }
                2 -> {
                    it.tickprice / it.ticksize
                }
                else -> 0.0
            }
            // Conversion factor from OnlineTradeUtil for the symbol's currency, chosen by side
            // ("B" or "S").
            val exchangeCMT4 = OnlineTradeUtil.getExchangeMT4(
                bean?.symbolName,
                it.currency,
                if (isBuy) "B" else "S"
            )

            // An infinite product is shown as 0.0 rather than as an infinite value.
            ArithUtils.mul(priceSpread, volume, rate, exchangeCMT4).let { result ->
                if (result.isInfinite()) 0.0 else result
            }
        } ?: 0.0
    }

    /**
     * Replaces any filters already on the field with a single DecimalDigitsInputFilter; a failure
     * is only logged and the field is left as it was.
     */
    private fun setDecimalFilter(decimals: Int, text: EditText) {
        try {
            text.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(decimals))
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }

    private fun setInputVisibility(stopLossOn: Boolean, takeProfitOn: Boolean) {
        mBinding.etStopLoss.visibility = if (stopLossOn) View.VISIBLE else View.GONE
        mBinding.etTakeProfit.visibility = if (takeProfitOn) View.VISIBLE else View.GONE
    }

    /**
     * Professional-broker bounds for pending orders and PAGE_TYPE_QUOTE_28. For a buy with ask
     * 1.1002, bid 1.1000 and open price 1.1000, spread is 0.0002. Stop-loss must be "<1.0998" and
     * take-profit ">1.1000" (at 4 digits); sells mirror this with openPrice + spread.
     */
    private fun showSpreadTips(openPrice: Double, bid: Double, ask: Double, digits: Int) {
        val spread = ask - bid
        if (bean?.orderType == 0) {
            setTipTexts(
                "<${StringUtils.getStringByDigits(openPrice - spread, digits)}",
                ">${StringUtils.getStringByDigits(openPrice, digits)}"
            )
        } else {
            setTipTexts(
                ">${StringUtils.getStringByDigits(openPrice + spread, digits)}",
                "<${StringUtils.getStringByDigits(openPrice, digits)}"
            )
        }
    }

    /**
     * Professional-broker bounds for PAGE_TYPE_QUOTE_27 and PAGE_TYPE_POSITION_29. On the quote
     * page a buy gets "<bid" and ">ask", and a sell gets ">ask" and "<bid". On the position page
     * both bounds use bid for a buy or ask for a sell, for example "<1.1000" and ">1.1000".
     */
    private fun showMarketTips(bid: Double, ask: Double, digits: Int) {
        if (bean?.orderType == 0) {
            if (bean?.typeOfPage == PAGE_TYPE_QUOTE_27) {
                setTipTexts(
                    "<${StringUtils.getStringByDigits(bid, digits)}",
                    ">${StringUtils.getStringByDigits(ask, digits)}"
                )
            } else {
                setTipTexts(
                    "<${StringUtils.getStringByDigits(bid, digits)}",
                    ">${StringUtils.getStringByDigits(bid, digits)}"
                )
            }
        } else {
            if (bean?.typeOfPage == PAGE_TYPE_QUOTE_27) {
                setTipTexts(
                    ">${StringUtils.getStringByDigits(ask, digits)}",
                    "<${StringUtils.getStringByDigits(bid, digits)}"
                )
            } else {
                setTipTexts(
                    ">${StringUtils.getStringByDigits(ask, digits)}",
                    "<${StringUtils.getStringByDigits(ask, digits)}"
                )
            }
        }
    }

    /**
     * Shows bid for orderType 1 and ask otherwise, with a trend drawable from the matching change
     * value. On PAGE_TYPE_QUOTE_27 the same price becomes openPrice, so later estimates follow the
     * live quote.
     */
    private fun updateNowPrice(symbolName: String, orderType: Int) {
        OnlineOrderDataManager.getInstance().getSymbolModel(symbolName).let {
            val price = if (orderType == 1) {
                it.bid
            } else {
                it.ask
            }
            mBinding.tvNowPrice.text = price

            if (bean?.typeOfPage == PAGE_TYPE_QUOTE_27) {
                openPrice = DoubleUtil.parseDouble(price)
            }

            val change = if (orderType == 1) {
                it.bidChange
            } else {
                it.askChange
            }

            val drawableEnd = mBinding.tvNowPrice.setTextViewColorAndDrawableEnd(null, change)
            mBinding.tvNowPrice.setTextColor(ResUtils.getColor(R.color.color_333333))
            mBinding.tvNowPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null)
        }
    }

    /**
     * Header one is the quote header and header two the order header; exactly one is visible per
     * page type.
     */
    private fun setHeaderVisibility(firstVisibility: Int, secondVisibility: Int) {
        mBinding.clHeaderOne.visibility = firstVisibility
        mBinding.clHeaderTow.visibility = secondVisibility
    }

    /**
     * Non-professional bounds for pending orders and PAGE_TYPE_QUOTE_28, spaced by the stops level
     * around the given price. With stops level 30, digits 5 and a buy at 1.10000, the gap is
     * 0.0003, giving "<1.09970" and ">1.10030"; a sell gives ">1.10030" and "<1.09970".
     */
    private fun showStopsLevelTips(stopsLevel: Int, digits: Int, price: Double) {
        val stopsLevelValue = getStopsLevelPrice(stopsLevel, digits)
        if (bean?.orderType == 0) { //Buy
            val priceA = StringUtils.getStringByDigits(price - stopsLevelValue, digits)
            val priceB = StringUtils.getStringByDigits(price + stopsLevelValue, digits)
            setTipTexts("<$priceA", ">$priceB")
        } else {
            val priceA = StringUtils.getStringByDigits(price + stopsLevelValue, digits)
            val priceB = StringUtils.getStringByDigits(price - stopsLevelValue, digits)
            setTipTexts(">$priceA", "<$priceB")
        }
    }

    /**
     * Non-professional bounds for PAGE_TYPE_QUOTE_27 and PAGE_TYPE_POSITION_29. A buy is bounded
     * around bid and a sell around ask, each by the stops-level gap from getStopsLevelPrice.
     */
    private fun showPendingTips(stopsLevel: Int, digits: Int, bid: Double, ask: Double) {
        val stopsLevelValue = getStopsLevelPrice(stopsLevel, digits)
        if (bean?.orderType == 0) {
            val priceA = StringUtils.getStringByDigits(bid - stopsLevelValue, digits)
            val priceB = StringUtils.getStringByDigits(bid + stopsLevelValue, digits)
            setTipTexts("<$priceA", ">$priceB")
        } else {
            val priceA = StringUtils.getStringByDigits(ask + stopsLevelValue, digits)
            val priceB = StringUtils.getStringByDigits(ask - stopsLevelValue, digits)
            setTipTexts(">$priceA", "<$priceB")
        }
    }

    /**
     * The enabled state and the background drawable are changed together so they always match.
     */
    private fun setConfirmButtonEnabled(enabled: Boolean) {
        if (enabled) {
            mBinding.tvShowResult.background =
                ResUtils.getDrawable2(R.drawable.selector_orange_corner_solid)
        } else {
            mBinding.tvShowResult.background =
                ResUtils.getDrawable2(R.drawable.shape_round_ff7241)
        }
        mBinding.tvShowResult.isEnabled = enabled
    }

    /**
     * Only sides that are switched on get new text. An off side keeps the tip cleared by its
     * switch listener, and an empty tip is treated as valid by the validators.
     */
    private fun setTipTexts(stopLossTip: String, takeProfitTip: String) {
        if (mBinding.svStopLoss.isChecked) mBinding.tvStopLossTip.text = stopLossTip
        if (mBinding.svTakeProfit.isChecked) mBinding.tvTakeProfitTip.text = takeProfitTip
    }

    /**
     * An empty field always shows "--" in grey, whatever text is passed. So an unused side never
     * shows not_allow_reset and never blocks confirm.
     */
    private fun showResultText(text: String, color: Int, view: TextView, editText: EditText) {
        if (editText.text.isEmpty()) {
            view.text = "--"
            view.setTextColor(ResUtils.getColor(R.color.color_999999))
        } else {
            view.text = text
            view.setTextColor(color)
        }
    }

    /**
     * Fills the popup inflated in setupHeader and shows it at the top with TopDialogAnimation
     * through CustomToastUtils.
     */
    private fun showPopupTip(title: CharSequence, subtitle: CharSequence) {
        popupTitleView?.text = title
        popupSubtitleView?.text = subtitle
        CustomToastUtils.setGravity(
            Gravity.TOP,
            0,
            0,
            R.style.TopDialogAnimation,
            true
        )
        CustomToastUtils.showCustomShortView(popupView)
    }

    /**
     * Focusability is set before requestFocus so the request takes effect, and the keyboard is
     * then opened for the activity.
     */
    private fun focusEditText(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        KeyboardUtils.showSoftInput(this)
    }

    /**
     * Applies to PAGE_TYPE_PENDING_30 and PAGE_TYPE_QUOTE_28 only. Professional brokers get
     * spread-based tips around bean.openPrice, and others get stops-level tips around it. Symbol
     * and MT4Symbol are handled the same way.
     */
    private fun refreshStopLevelTips() {
        if (bean?.typeOfPage != PAGE_TYPE_PENDING_30 && bean?.typeOfPage != PAGE_TYPE_QUOTE_28) {
            return
        }
        val currentSymbol = getCurrentSymbolModel()

        if (UserManager.isProfessionalBroker()) {
            when (currentSymbol) {
                is Symbol -> {
                    showSpreadTips(
                        bean?.openPrice ?: 0.0,
                        DoubleUtil.parseDouble(currentSymbol.bid),
                        DoubleUtil.parseDouble(currentSymbol.ask),
                        currentSymbol.digits
                    )
                }
                is MT4Symbol -> {
                    showSpreadTips(
                        bean?.openPrice ?: 0.0,
                        DoubleUtil.parseDouble(currentSymbol.bid),
                        DoubleUtil.parseDouble(currentSymbol.ask),
                        currentSymbol.digits
                    )
                }
            }
        } else {
            when (currentSymbol) {
                is Symbol -> {
                    showStopsLevelTips(
                        currentSymbol.stops_level,
                        currentSymbol.digits,
                        bean?.openPrice ?: 0.0
                    )
                }
                is MT4Symbol -> {
                    showStopsLevelTips(
                        currentSymbol.stops_level,
                        currentSymbol.digits,
                        bean?.openPrice ?: 0.0
                    )
                }
            }
        }
    }

    /**
     * Applies to PAGE_TYPE_QUOTE_27 and PAGE_TYPE_POSITION_29 only, the page types
     * refreshStopLevelTips skips. Professional brokers get bid/ask tips, and others get
     * stops-level tips around bid or ask.
     */
    private fun refreshMarketStopLevelTips() {
        if (bean?.typeOfPage != PAGE_TYPE_QUOTE_27 && bean?.typeOfPage != PAGE_TYPE_POSITION_29) {
            return
        }
        val currentSymbol = getCurrentSymbolModel()

        if (UserManager.isProfessionalBroker()) {
            when (currentSymbol) {
                is Symbol -> {
                    showMarketTips(
                        DoubleUtil.parseDouble(currentSymbol.bid), DoubleUtil.parseDouble(currentSymbol.ask),
                        currentSymbol.digits
                    )
                }
                is MT4Symbol -> {
                    showMarketTips(
                        DoubleUtil.parseDouble(currentSymbol.bid), DoubleUtil.parseDouble(currentSymbol.ask),
                        currentSymbol.digits
                    )
                }
            }
        } else {
            when (currentSymbol) {
                is Symbol -> {
                    showPendingTips(
                        currentSymbol.stops_level,
                        currentSymbol.digits,
                        parseToDouble(currentSymbol.bid),
                        parseToDouble(currentSymbol.ask)
                    )
                }
                is MT4Symbol -> {
                    showPendingTips(
                        currentSymbol.stops_level,
                        currentSymbol.digits,
                        parseToDouble(currentSymbol.bid),
                        parseToDouble(currentSymbol.ask)
                    )
                }
            }
        }
    }

    /**
     * Shows the estimated result of closing at price for one side (type 0 is stop-loss, 1 is
     * take-profit). A negative price, a negative openPrice, a non-positive volume or a failed
     * bound check shows not_allow_reset in red, which onClick then refuses.
     */
    private fun updateProfitResult(
        type: Int,
        view: TextView,
        text: EditText,
        price: Double
    ) {
        if (!(openPrice >= 0 && price >= 0 && (bean?.volume ?: 0.0) > 0)
            || if (type == 0) !isStopLossValid() else !isTakeProfitValid()
        ) {
            val mText = ResUtils.getString(R.string.not_allow_reset)
            showResultText(mText, ResUtils.getColor(R.color.color_EB4E5C), view, text)
            return
        }

        val isBuy = bean?.orderType == 0
        // Uses the broker-specific formula; the signed result picks the colour through
        // OrderModelCoverHelp.getProfitColor.
        val points = calcProfit(isBuy, openPrice, price, bean?.volume ?: 0.0)
        val cText = StringUtils.getChangeAccountNetValueTextStyle(
            DoubleUtil.setCommaDouble(points),
            12,
            10,
            this,
            true,
            false
        ).toString()

        showResultText(cText, OrderModelCoverHelp.getProfitColor(points), view, text)
    }

    /**
     * Confirm is enabled when either field's parsed value differs from the parsed value in bean.
     * For example, a stored "1.1" and a typed "1.10000" count as unchanged if both parse to the
     * same double.
     */
    private fun updateConfirmButtonState() {
        val isStopLossChanged = DoubleUtil.parseDouble(bean?.stopLoss) != DoubleUtil.parseDouble(
            mBinding.etStopLoss.text.toString()
        )
        val isTakeProfitChanged = DoubleUtil.parseDouble(bean?.takeProfit) != DoubleUtil.parseDouble(
            mBinding.etTakeProfit.text.toString()
        )

        val isEnabled = isStopLossChanged || isTakeProfitChanged
        setConfirmButtonEnabled(isEnabled)
    }

    /**
     * Position-page refresh on a price tick. Nothing changes unless the tick's offersymb matches
     * the order's symbol. Points are rounded and shown with 2 decimals plus " pips"; the range
     * ends with the current price and its icon.
     */
    @SuppressLint("SetTextI18n")
    private fun updatePointAndRange(
        model: CommonOrderDetailModel?,
        response: PriceEventResponse,
        order: OrderPositionResponse.TradePositionOrder
    ) {
        if (model != null && model.symbol == response.offersymb) {
            val points = OnlineTradeUtil.getPoint(order, response)

            mBinding.itemOrderPoint.text = "${
                DoubleUtil.formatNormal(
                    DoubleUtil.round2Decimal(points), 2
                )
            } pips"
            mBinding.itemOrderPoint.setTextColor(OrderModelCoverHelp.getProfitColor(points))

            val currentPrice = OnlineTradeUtil.getCurrentPriceWithIcon(this, order, 1)

            mBinding.itemOrderRange.text = SpanUtils()
                .append(
                    StringUtils.getStringByDigits(model.originOpenPrice, model.digits)
                )
                .append("-")
                .append(currentPrice ?: "")
                .create()
        }
    }

    /**
     * Dispatches on broker type with the same signature, so the callers do not need to know which
     * symbol map is used.
     */
    private fun calcProfit(
        isBuy: Boolean,
        entryPrice: Double,
        currentPrice: Double,
        volume: Double
    ): Double {
        return if (UserManager.isProfessionalBroker()) {
            calcSymbolProfit(isBuy, entryPrice, currentPrice, volume)
        } else {
            calcMt4Profit(isBuy, entryPrice, currentPrice, volume)
        }
    }

    // 校验止损
    private fun isStopLossValid(): Boolean {
        // Valid only when the value is above 0, the switch is on, and the value satisfies the tip.
        // The tip's first character is the operator and the rest is the bound, so "<1.09970"
        // compares stopLoss with 1.09970 using "<" through compareByOperator.
        val stopLoss = parseDoubleOrZero(mBinding.etStopLoss.text.toString())
        if (stopLoss <= 0) {
            return false
        }
        if (!mBinding.svStopLoss.isChecked) {
            return false
        }
        val tipText = mBinding.tvStopLossTip.text.toString()
        if (tipText.isEmpty()) {
            return true
        }
        val tipValue = parseToDouble(tipText.substring(1))
        return compareByOperator(stopLoss, tipValue, tipText.substring(0, 1))
    }

    // 校验止盈
    private fun isTakeProfitValid(): Boolean {
        // Same rules as isStopLossValid, applied to the take-profit field and its tip.
        val takeProfit = parseDoubleOrZero(mBinding.etTakeProfit.text.toString())
        if (takeProfit <= 0) {
            return false
        }
        if (!mBinding.svTakeProfit.isChecked) {
            return false
        }
        val tipText = mBinding.tvTakeProfitTip.text.toString()
        if (tipText.isEmpty()) {
            return true
        }
        val tipValue = parseToDouble(tipText.substring(1))
        return compareByOperator(takeProfit, tipValue, tipText.substring(0, 1))
    }

    /**
     * Professional-broker estimate. The favourable price move is scaled by 10^(digits-1): a 0.0010
     * move on a 5-digit symbol becomes 0.0010 × 10^4 = 10. That figure goes to ArithUtils.mul with
     * volume, 100.0 and the symbol's pipCost. An unknown symbol gives 0.0.
     */
    private fun calcSymbolProfit(
        isBuy: Boolean,
        entryPrice: Double,
        currentPrice: Double,
        volume: Double
    ): Double {
        val dataManager = OnlineOrderDataManager.getInstance()
        val symbol = dataManager.symbolMap[bean?.symbolName]

        return symbol?.let {
            val priceSpread = if (isBuy) {
                currentPrice - entryPrice
            } else {
                entryPrice - currentPrice
            }

            ArithUtils.mul(
                volume,
                100.0,
                priceSpread * 10.0.pow(it.digits - 1),
                it.pipCost
            ).let { result ->
                if (result.isInfinite()) 0.0 else result
            }
        } ?: 0.0
    }

    /**
     * An empty string gives 0.0 without calling the parser, and the validators reject that as not
     * above 0.
     */
    private fun parseDoubleOrZero(value: String): Double {
        return if (value.isEmpty()) 0.0 else DoubleUtil.parseDouble(value)
    }

    /**
     * Converts a stops level in points to a price distance: 30 points at 5 digits is 30 × 10^-5 =
     * 0.0003.
     */
    private fun getStopsLevelPrice(stopsLevel: Int, digits: Int): Double {
        return stopsLevel.times(10.0.pow(-digits))
    }


    override fun getLayoutId() = R.layout.activity_profit_and_loss

    override fun useEventBus(): Boolean = true

    override fun injectActivityComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * The order matters: setupHeader seeds state before bindListeners attaches listeners (see
     * bindListeners).
     */
    override fun initEventAndData() {
        // 设置标题
        setupHeader()
        bindListeners()
    }

    /**
     * Every exit, including the early finish when bean is null, uses this exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.not, R.anim.translate_alpha_push_out)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_title_back -> {
                finish()
            }
            // Returns both raw field texts as "STOP LOSS" and "TAKE PROFIT" extras, so a side that
            // is off comes back as an empty string. It is blocked only when a result view shows
            // the not_allow_reset text, in which case the failure popup appears instead.
            R.id.tv_show_result -> {
                if (mBinding.tvLossResultValue.text != ResUtils.getString(R.string.not_allow_reset)
                    && mBinding.tvProfitResultValue.text != ResUtils.getString(R.string.not_allow_reset)
                ) {
                    val intent = Intent()
                    intent.putExtra("STOP LOSS", mBinding.etStopLoss.text.toString())
                    intent.putExtra("TAKE PROFIT", mBinding.etTakeProfit.text.toString())
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    showPopupTip(
                        ResUtils.getString(R.string.setting_fail),
                        ResUtils.getString(R.string.not_allow_reset)
                    )
                }
            }
        }
    }

    /**
     * Live price tick, delivered on the main thread. Ticks for other symbols are dropped. The
     * header is updated for the page type, and then tips, confirm state and results are recomputed
     * against the new price.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PriceEventResponse) {
        if (bean?.symbolName != event.offersymb) {
            return
        }
        bean?.let {
            when (it.typeOfPage) {
                PAGE_TYPE_QUOTE_27, PAGE_TYPE_QUOTE_28 -> {
                    updateNowPrice(it.symbolName, it.orderType)
                }
                PAGE_TYPE_POSITION_29 -> {
                    updatePointAndRange(it.innerBean, event, it.innerBean?.tradePositionOrder ?: OrderPositionResponse.TradePositionOrder())
                }
                PAGE_TYPE_PENDING_30 -> {
                    // For pending orders the shown price is ask when the order's buyText contains
                    // the buy label and bid otherwise; the trend arrow always follows bidChange.
                    val symbol = OnlineOrderDataManager.getInstance().getSymbolModel(it.symbolName)
                    val volume = if (it.innerBean?.buyText?.contains(
                            ResUtils.getString(R.string.buy_upper_case)
                        ) == true
                    ) {
                        symbol.ask
                    } else {
                        symbol.bid
                    }

                    mBinding.tvLimitProfit.text = volume

                    val drawableEnd = mBinding.tvLimitProfit.setTextViewDrawableEnd(
                        symbol.bidChange
                    )
                    mBinding.tvLimitProfit.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null)
                }
            }
        }

        updateResults()

        // Quote pages recompute both results again after updateResults, using the openPrice that
        // updateNowPrice may just have changed.
        val isPriceValid = (bean?.typeOfPage == PAGE_TYPE_QUOTE_27 || bean?.typeOfPage == PAGE_TYPE_QUOTE_28)

        if (mBinding.svStopLoss.isChecked && isPriceValid) {
            updateProfitResult(
                0,
                mBinding.tvLossResultValue,
                mBinding.etStopLoss,
                DoubleUtil.parseDouble(mBinding.etStopLoss.text.toString())
            )
        }
        if (mBinding.svTakeProfit.isChecked && isPriceValid) {
            updateProfitResult(
                1,
                mBinding.tvProfitResultValue,
                mBinding.etTakeProfit,
                DoubleUtil.parseDouble(mBinding.etTakeProfit.text.toString())
            )
        }
    }

    /**
     * Hides the keyboard that the focus and delay logic may have opened.
     */
    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * Position-only profit update. It finds the first position asset with the order's tradeID and
     * redraws the profit text, formatted to 2 decimals with commas, and its colour; with no match
     * nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SignalEventResponse) {
        if (bean?.typeOfPage != PAGE_TYPE_POSITION_29) {
            return
        }
        bean?.let {
            val signalBean =
                event.newSocketSignalResponse?.asset?.positionAssets?.firstOrNull { positionBean ->
                    val tradeId = positionBean.tradeID
                    tradeId == it.innerBean?.tradeID
                }

            signalBean?.let {
                mBinding.itemOrderProfit.text = StringUtils.getChangeAccountNetValueTextStyle(
                    DoubleUtil.setCommaDouble(
                        DoubleUtil.parseDouble(
                            StringUtils.getStringByDigits(
                                it.profit,
                                2
                            )
                        )
                    ), 15, 12, this, false, false
                )

                mBinding.itemOrderProfit.setTextColor(OrderModelCoverHelp.getProfitColor(it.profit))
            }
        }
    }

    /**
     * Values of bean.typeOfPage. setupHeader, both tip refreshers and onEvent branch on them: 27
     * and 28 are quote pages, 29 a position and 30 a pending order.
     */
    companion object {
        const val PAGE_TYPE_QUOTE_27 = 27
        const val PAGE_TYPE_QUOTE_28 = 28
        const val PAGE_TYPE_POSITION_29 = 29
        const val PAGE_TYPE_PENDING_30 = 30
    }
}
