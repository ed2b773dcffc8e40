/*
 * A form row for one order option that inflates a data-bound layout into this frame: an on/off
 * switch, a numeric input with step controls, a row of preset option texts, and result, subtitle,
 * tip and title texts. Flipping the switch or calling setCheck runs applyCheckedState, which shows
 * or hides the input-related children through a ConstraintSet and then tells the listener.
 * setOptions builds one tappable text per string; a tap reports its index, moves the selected mark
 * to that text and pulses the input. setSymbolDigits stores the decimal count that
 * refreshValueText later formats with. Every access goes through the nullable mBinding, so each
 * call does nothing if binding is null.
 */
package com.solvator.componenttrade.widget.trade

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.widget.editText.EditTextWithControl
import com.solvator.basiclib.widget.switchview.SwitchView
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeViewSymbolOrderOptionBinding

/**
 * 交易品下单选项
 */
class SymbolOrderOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet ?= null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    /**
     * Called after every checked-state change, whether it comes from the switch or from setCheck.
     */
    var listener: OnOptionViewCheckChangeListener ?= null
    var mBinding: TradeViewSymbolOrderOptionBinding ?= null
    /**
     * Decimal places used by refreshValueText; stays 2 until setSymbolDigits is called.
     */
    private var digits = 2

    init {
        // With attachToRoot set to true, the inflated layout becomes this frame's child.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.trade_view_symbol_order_option, this, true)
        mBinding?.switchDetailView?.setOnStateChangedListener(object: SwitchView.OnStateChangedListener{
            override fun toggleToOn(view: View?) {
                // isOpened is set before applyCheckedState, so isChecked() already returns the new
                // state when the listener runs.
                mBinding?.switchDetailView?.isOpened = true
                applyCheckedState(true)
            }

            override fun toggleToOff(view: View?) {
                mBinding?.switchDetailView?.isOpened = false
                applyCheckedState(false)
            }

        })
    }

    /**
     * Clones the current constraints of rootLayout, overrides only the visibility of five
     * children, and applies the set back. The listener is called even when the state did not
     * change.
     */
    private fun applyCheckedState(isChecked: Boolean){
        val visibility = if (isChecked) View.VISIBLE else View.GONE

        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding?.rootLayout)
        constraintSet.setVisibility(R.id.bottom_line, visibility)
        constraintSet.setVisibility(R.id.edit_text_with_control, visibility)
        constraintSet.setVisibility(R.id.select_step_layout, visibility)
        constraintSet.setVisibility(R.id.result_layout, visibility)
        constraintSet.setVisibility(R.id.subtitle_textV, visibility)
        constraintSet.applyTo(mBinding?.rootLayout)

        listener?.onOptionViewCheckChangeListener(isChecked)

    }


    /**
     * 选项框增长脉冲动画
     */
    private fun playPulseAnimation() {
        // Scale goes 1 to 1.25 and back to 1 over 200 ms, so the input ends at its normal size.
        val animator = ValueAnimator.ofFloat(1f, 1.25f, 1f)
        animator.addUpdateListener {
            val scale = it.animatedValue as Float
            mBinding?.editTextWithControl?.etContent?.scaleX = scale
            mBinding?.editTextWithControl?.etContent?.scaleY = scale
        }
        animator.duration = 200
        animator.start()
    }

    /**
     * Sets visibility directly. A later applyCheckedState(true) sets result_layout to VISIBLE
     * again.
     */
    fun hideViewGroup() {
        mBinding?.resultLayout?.visibility = View.GONE
    }

    /**
     * Same as above: a later checked state makes select_step_layout visible again.
     */
    fun hideOptionList() {
        mBinding?.selectStepLayout?.visibility = View.GONE
    }

    /**
     * With the switch hidden, only setCheck can change the checked state.
     */
    fun hideCheckBox() {
        mBinding?.switchDetailView?.visibility = View.GONE
    }

    val editText get() = mBinding?.editTextWithControl?.etContent

    val subTitle get() = mBinding?.subtitleText?.text.toString().trim()

    /**
     * Falls back to 0.0 when the binding or the input's value is null.
     */
    val value get() = mBinding?.editTextWithControl?.value ?: 0.0

    /**
     * Reads false when the binding is missing.
     */
    fun isChecked() = mBinding?.switchDetailView?.isOpened ?: false

    fun notifyEmptyValue() {
        mBinding?.editTextWithControl?.notifyEmptyValue()
    }

    fun setOptions(listStr: List<String>, clickCallback: ((index: Int) -> Unit)) {
        // Clears earlier options, so a repeated call replaces the row rather than appending to it.
        mBinding?.selectStepLayout?.removeAllViews()
        listStr.forEachIndexed { i, v ->
            val textView = TextView(context)
            // Zero width with weight 1 splits the row equally; for example, four options each take
            // a quarter.
            textView.layoutParams =
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                    this.gravity = Gravity.CENTER
                }
            textView.setPadding(0, ResUtils.getDimensionPixelOffset2(R.dimen.y16), 0, ResUtils.getDimensionPixelOffset2(R.dimen.y16))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension2(R.dimen.x30).toFloat())
            textView.setTextColor(ResUtils.getColor(R.color.main_color_orange))
            textView.text = v
            textView.gravity = Gravity.CENTER
            // The callback gets the index first. Then every mark is cleared and only this text is
            // marked, so exactly one option stays selected.
            textView.setOnClickListener {
                clickCallback.invoke(i)
                resetSelectedOption()
                textView.isSelected = true
                playPulseAnimation()
            }
            mBinding?.selectStepLayout?.addView(textView)
        }
        mBinding?.selectStepLayout?.requestLayout()
    }

    /**
     * Sets the switch state from code and, like a tap, also notifies the listener.
     */
    fun setCheck(isCheck: Boolean) {
        mBinding?.switchDetailView?.isOpened = isCheck
        applyCheckedState(isCheck)
    }

    fun setEmptyValue(string: String) {
        mBinding?.editTextWithControl?.setEmptyValue(string)
    }

    fun setLimitDigitsToTwice() {
        mBinding?.editTextWithControl?.setLimitDigitNumberTwice(true)
    }

    fun setOnTextChangeListener(listener: EditTextWithControl.OnTextChangeListener) {
        mBinding?.editTextWithControl?.setOnTextChangeListener(listener)
    }

    fun setResultContentText(text: String?) {
        mBinding?.resultContentText?.text = text
    }

    fun showError(error: String?) {
        mBinding?.editTextWithControl?.setError(error)
        mBinding?.editTextWithControl?.showError()
    }

    fun setSubtitleText(text: String?) {
        mBinding?.subtitleText?.text = text
    }

    /**
     * Kept for refreshValueText and also passed to the input to limit its decimals.
     */
    fun setSymbolDigits(digits: Int) {
        this.digits = digits
        mBinding?.editTextWithControl?.setDigitsAfterZero(digits)
    }

    fun setSymbolSteps(step: Float) {
        mBinding?.editTextWithControl?.setStep(step)
    }

    fun setTipText(tip: String) {
        mBinding?.tipsText?.text = tip
    }

    fun setTitleTextV(string: String?) {
        mBinding?.titleText?.text = string
    }

    fun setValue(string: String) {
        mBinding?.editTextWithControl?.setValue(string)
    }

    /** Puts the cursor at the end of the input, ready for typing. */
    fun focusInput() {
        editText?.requestFocus()
        editText?.setSelection(editText?.text?.length ?: 0)
    }

    /** Rewrites the value with the symbol's digits, e.g. 0.1 as "0.10". */
    fun refreshValueText() {
        // When the input is empty, value falls back to 0.0, and that zero is what gets formatted.
        setValue(StringUtils.getStringByDigits(value, digits))
    }

    /** Clears the mark of the option chosen last; its value was worked out from an older price. */
    fun resetSelectedOption() {
        // Unmarks every child of the option row; the tap handler calls this before marking the
        // tapped text.
        mBinding?.selectStepLayout?.let { layout -> (0 until layout.childCount).forEach { layout.getChildAt(it).isSelected = false } }
    }

    interface OnOptionViewCheckChangeListener{
        fun onOptionViewCheckChangeListener(isCheck: Boolean)
    }
}
