/*
 * Bottom popup that asks the user to confirm opening, closing or partly closing a position, with
 * setPopType choosing which rows are shown. The caller fills in its contents through setHint,
 * setProfit, setLot and setMaxLot, and receives confirm taps and lot edits through the
 * OnClickListener it registers. Confirm only notifies that listener. The caller can then call
 * showSubmitting, read getLot and the switch states, and keep the switches with the save methods.
 * Every dismissal hides the keyboard and resets all views, so each showing must set its type and
 * contents again.
 */
package com.solvator.componenttrade.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.widget.editText.EditTextWithControl
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.popupwindow.xpop.KeyboardUtils
import com.solvator.basiclib.widget.switchview.SwitchView
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeLayoutPositionPopBinding

class TradePositionPop(context: Context) : BottomPopupView(context), View.OnClickListener {

    private var binding: TradeLayoutPositionPopBinding? = null
    /**
     * Each view field stays null until onCreate looks it up, which is why every member reaches the
     * views through safe calls.
     */
    private var closeButton: ImageView? = null
    private var titleText: TextView? = null
    private var hintText: TextView? = null
    private var profitLayout: ConstraintLayout? = null
    private var profitText: TextView? = null
    private var lotLayout: ConstraintLayout? = null
    private var lotText: TextView? = null
    private var lotInput: EditTextWithControl? = null
    private var quickPositionLayout: ConstraintLayout? = null
    private var quickPositionSwitch: SwitchView? = null
    private var quickOrderLayout: ConstraintLayout? = null
    private var quickOrderSwitch: SwitchView? = null
    private var confirmButton: TextView? = null

    /**
     * Set by setOnClickListener; while it is null, confirm taps and lot edits are ignored.
     */
    private var clickListener: OnClickListener? = null

    /**
     * Restores the defaults seen before the next setPopType: placeholder texts, the quick-order
     * row shown, the quick-close row hidden and the lot input hidden and set to 0.01. It also
     * turns both switches off and re-enables confirm after showSubmitting.
     */
    private fun resetViews() {
        titleText?.text = "--"
        hintText?.text = "--"
        profitText?.text = "--"
        profitText?.setTextColor(ResUtils.getColor(R.color.color_333333))
        lotText?.text = "--"
        lotText?.visibility = View.GONE
        lotInput?.setValue("0.01")
        lotInput?.visibility = View.GONE
        quickOrderLayout?.visibility = View.VISIBLE
        quickOrderSwitch?.setOpened(false)
        quickPositionSwitch?.setOpened(false)
        quickPositionLayout?.visibility = View.GONE
        confirmButton?.isEnabled = true
        confirmButton?.text = ResUtils.getString2(R.string.confirm)
    }

    /**
     * Disables confirm, so further taps do nothing until resetViews runs on dismiss. It also hides
     * the keyboard in case the lot input has focus.
     */
    fun showSubmitting() {
        confirmButton?.isEnabled = false
        confirmButton?.text = ResUtils.getString2(R.string.submitting)
        KeyboardUtils.hideSoftInput(lotInput?.etContent)
    }

    override fun getImplLayoutId() = R.layout.trade_layout_position_pop

    /**
     * Returns the lot input's value, or 0.0 if the input was not found. For the open type the
     * input is hidden and keeps whatever setMaxLot or resetViews last put there.
     */
    fun getLot() = lotInput?.value ?: 0.0

    fun getLotView() = lotInput

    fun getOnClickListener() = clickListener

    /**
     * Both switch getters return false before onCreate has found the switches.
     */
    fun getQuickOrderState() = quickOrderSwitch?.isOpened ?: false

    fun getQuickPositionState() = quickPositionSwitch?.isOpened ?: false

    /** Keeps the quick-order switch as the quick-order setting. */
    fun saveQuickOrderState() = SettingSharePrefernce.setQuickTakeOrder(context, getQuickOrderState())

    /** Keeps the quick-close switch as the quick-close setting. */
    fun saveQuickPositionState() = SettingSharePrefernce.setQuickPosition(context, getQuickPositionState())

    /**
     * Close hides the keyboard, then dismisses. Confirm only calls the listener, so the popup
     * stays open until the caller dismisses it.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_trade_position_pop_close -> {
                KeyboardUtils.hideSoftInput(lotInput?.etContent)
                dismiss()
            }
            R.id.tv_trade_position_pop_confirm -> {
                clickListener?.onConfirmClick()
            }
        }

    }

    /**
     * Looks up every view once. The click and text listeners are attached here, so they exist only
     * after the popup has been created.
     */
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getImplLayoutId(), null, false)
        closeButton = findViewById(R.id.iv_trade_position_pop_close)
        titleText = findViewById(R.id.tv_trade_position_pop_title)
        hintText = findViewById(R.id.tv_trade_position_pop_hint)
        profitLayout = findViewById(R.id.cl_trade_position_pop_profit)
        profitText = findViewById(R.id.tv_trade_position_pop_profit)
        lotLayout = findViewById(R.id.cl_trade_position_pop_lot)
        lotText = findViewById(R.id.tv_trade_position_pop_lot)
        lotInput = findViewById(R.id.et_trade_position_pop_lot)
        quickPositionLayout = findViewById(R.id.cl_trade_position_pop_quick_position)
        quickPositionSwitch = findViewById(R.id.sv_trade_position_pop_quick_position)
        quickOrderLayout = findViewById(R.id.cl_trade_position_pop_quick_order)
        quickOrderSwitch = findViewById(R.id.sv_trade_position_pop_quick_order)
        confirmButton = findViewById(R.id.tv_trade_position_pop_confirm)

        closeButton?.setOnClickListener(this)
        confirmButton?.setOnClickListener(this)
        lotInput?.setOnTextChangeListener(object : EditTextWithControl.OnTextChangeListener {
            override fun onTextChange(str: String) {
                // Lot edits are forwarded only while isShow is true. Text that parseToDouble
                // rejects with an exception is reported as 0.0 instead of being dropped.
                if (isShow) {
                    try {
                        getOnClickListener()?.onTextChange(str.parseToDouble())
                    } catch (e: Exception) {
                        getOnClickListener()?.onTextChange(0.0)
                    }
                }
            }

        })
    }

    /**
     * Hides the keyboard and clears every field, so the title, profit, switch states and
     * submitting state never carry over to the next showing.
     */
    override fun onDismiss() {
        KeyboardUtils.hideSoftInput(lotInput?.etContent)
        resetViews()
    }


    fun setHint(hint: SpannableStringBuilder) {
        hintText?.text = hint
    }

    /**
     * Shows the lot as read-only text, which only the open type displays. It does not change what
     * getLot returns.
     */
    fun setLot(lot: Double) {
        lotText?.text = lot.toString()
    }

    /**
     * Writes the string into the editable lot input. It becomes the value getLot returns until the
     * user edits it.
     */
    fun setMaxLot(lot: String) {
        lotInput?.setValue(lot)
    }

    fun setOnClickListener(click: OnClickListener?) {
        clickListener = click
    }

    fun setPopType(type: Int) {
        // A type not listed here leaves the current visibility unchanged. The open type hides the
        // lot input with INVISIBLE, so the input keeps its space. The close and part-close types
        // hide lotText with GONE. Only close shows the quick-close row, and only open shows the
        // quick-order row.
        when (type) {
            TYPE_OPEN_POSITION -> {
                titleText?.text = ResUtils.getString2(R.string.trade_position_pop_confirm_open_position)
                profitLayout?.visibility = View.GONE
                lotInput?.visibility = View.INVISIBLE
                lotText?.visibility = View.VISIBLE
                quickPositionLayout?.visibility = View.GONE
                quickOrderLayout?.visibility = View.VISIBLE
            }
            TYPE_CLOSE_POSITION -> {
                titleText?.text = ResUtils.getString2(R.string.trade_position_pop_confirm_close_position)
                profitLayout?.visibility = View.VISIBLE
                lotInput?.visibility = View.VISIBLE
                lotText?.visibility = View.GONE
                quickPositionLayout?.visibility = View.VISIBLE
                quickOrderLayout?.visibility = View.GONE

            }
            TYPE_PART_POSITION -> {
                titleText?.text = ResUtils.getString2(R.string.part_position)
                profitLayout?.visibility = View.VISIBLE
                lotInput?.visibility = View.VISIBLE
                lotText?.visibility = View.GONE
                quickPositionLayout?.visibility = View.GONE
                quickOrderLayout?.visibility = View.GONE
            }
        }
    }

    fun setProfit(profit: SpannableStringBuilder) {
        profitText?.text = profit
    }

    /**
     * onConfirmClick fires on each tap while confirm is enabled. onTextChange gets the parsed lot
     * on each edit made while the popup is shown.
     */
    interface OnClickListener {
        fun onConfirmClick()
        fun onTextChange(lots: Double)
    }

    /**
     * Values accepted by setPopType; any other value is ignored there.
     */
    companion object {
        const val TYPE_OPEN_POSITION = 0
        const val TYPE_CLOSE_POSITION = 1
        const val TYPE_PART_POSITION = 2
    }
}
