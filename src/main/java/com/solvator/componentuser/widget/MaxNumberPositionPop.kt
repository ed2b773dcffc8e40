/*
 * Bottom popup for entering a maximum amount, which labels each entry low, middle or high risk
 * against a caller-given total and returns the entry as text. Callers chain setTotalAmount,
 * setValue and setOnSaveClickListener before the popup is created. onCreate then binds the views,
 * prefills a positive value, styles the save button and sizes the hint by app language. Each edit
 * flows from onTextChanged into setTextViewFollowPosition, which toggles the clear icon, passes
 * the text to NumberTransKUtils.editTextRegex, recomputes the risk label through applyRiskStyle
 * and restyles save. Save dismisses the popup and hands the field text to the listener.
 */
package com.solvator.componentuser.widget

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentuser.R

class MaxNumberPositionPop(context: Context) : BottomPopupView(context), View.OnClickListener, TextWatcher {

    /**
     * 关闭view
     */
    private var closeView:ImageView ?= null

    /**
     * 输入框
     */
    private var inputView:EditText ?= null

    /**
     * 保存view
     */
    private var saveButton:TextView ?= null

    /**
     * 风险度
     */
    private var riskTextView:TextView ?= null

    private var cleanView:ImageView ?= null

    /**
     * Account total the risk bands are measured against; when it is zero or below, typed input
     * leaves the risk label as it was.
     */
    private var totalAmount :Double = 0.0

    private var saveListener :OnSaveClickListener?= null

    /**
     * 最大值
     */
    private var value :String = ""

    /**
     * Wraps the hint in a span sized in dip (second argument true), so only the hint gets this
     * size and typed text keeps the field's own size.
     */
    private fun setSizedHint(text: EditText?, s: String, size: Int) {
        val ss2 = SpannableString(s)
        val ass2 = AbsoluteSizeSpan(size, true)
        ss2.setSpan(ass2, 0, ss2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text?.hint = SpannedString(ss2)
    }

    private fun applyRiskStyle(colorRes: Int, textRes: Int, iconRes: Int, view: TextView?) {
        val icon = ResUtils.getDrawable2(iconRes)
        // setCompoundDrawables uses the drawable's bounds as they stand, so they are set to its
        // minimum size here for the icon to be drawn at the end of the label.
        icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
        view?.setCompoundDrawables(null, null, icon, null)
        view?.setTextColor(ResUtils.getColor(colorRes))
        view?.text = ResUtils.getString(textRes)
    }

    /**
     * fromCreate is true only from onCreate, where a value parsing to 0.0 keeps save disabled. Text
     * changes pass false, so any non-empty input enables it.
     */
    private fun updateSaveButtonStyle(s: String, fromCreate: Boolean = false) {
        if (TextUtils.isEmpty(s)) {
            saveButton?.background = ResUtils.getDrawable2(R.drawable.shape_round_ff7241)
            saveButton?.isClickable = false
        } else {
            if(fromCreate){
                // Example: value "0" is non-empty but parses to 0.0, so the button stays in the
                // inactive style when the popup opens.
                if(parseToDouble(value) == 0.0){
                    saveButton?.background = ResUtils.getDrawable2(R.drawable.shape_round_ff7241)
                    saveButton?.isClickable = false
                }else{
                    saveButton?.background = ResUtils.getDrawable2(R.drawable.shape_round_ff6200)
                    saveButton?.isClickable = true
                }
            }else{
                saveButton?.background = ResUtils.getDrawable2(R.drawable.shape_round_ff6200)
                saveButton?.isClickable = true
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.layout_max_number_position
    }

    public fun setTotalAmount(totalAmount: Double): MaxNumberPositionPop{
        this.totalAmount = totalAmount
        return this
    }

    public fun setValue(value:String): MaxNumberPositionPop{
        this.value = value
        return this
    }


    public fun setOnSaveClickListener(listener: OnSaveClickListener):MaxNumberPositionPop{
        this.saveListener = listener
        return this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_iv_close -> {
                dismiss()
            }
            R.id.widget_input_clean -> {
                inputView?.setText("")
            }
            R.id.layout_btn_save -> {
                if(inputView?.text.toString().isNotEmpty()){
                    dismiss()
                    // The listener gets the field text as typed, not a parsed number; empty input
                    // keeps the popup open and shows the hint as a toast.
                    saveListener?.setOnSaveMessageClickListener(inputView?.text.toString())
                }else{
                    ToastUtils.showShort(inputView?.hint.toString())
                }
            }
            else -> {}
        }
    }

    override fun onCreate() {
        super.onCreate()
        closeView = findViewById(R.id.layout_iv_close)
        inputView = findViewById(R.id.layout_et_input)
        saveButton = findViewById(R.id.layout_btn_save)
        riskTextView = findViewById(R.id.tv_user_max_single_follow_lot)
        cleanView = findViewById(R.id.widget_input_clean)

        closeView?.setOnClickListener(this)
        cleanView?.setOnClickListener(this)
        saveButton?.setOnClickListener(this)

        // Attached before the prefill, so setText(value) already runs setTextViewFollowPosition
        // and computes the risk label for the starting value.
        inputView?.addTextChangedListener(this)

        if ((value.toDoubleOrNull() ?: 0.0) > 0) {
            inputView?.setText(value)
            inputView?.setSelection(value.length)
        }

        // Runs after the prefill's watcher call, which passed fromCreate false, so this call
        // decides the opening save style from value itself.
        updateSaveButtonStyle(value, true)

        // Hint is 23 dip when the app language is English and 25 dip otherwise.
        if(MultiLanguageUtil.getInstance().isEnglish){
            setSizedHint(inputView, ResUtils.getString(R.string.user_follow_position), 23);
        }else{
            setSizedHint(inputView, ResUtils.getString(R.string.user_follow_position), 25);
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        setTextViewFollowPosition(s)
    }

    private fun setTextViewFollowPosition(it: CharSequence) {
        if (it.isNotEmpty()) {
            cleanView?.visibility = View.VISIBLE
            // The risk check below reads the field back after this call instead of using it
            // directly.
            NumberTransKUtils.editTextRegex(it, inputView)
            if (totalAmount > 0) {
                // 按输入值占 totalAmount 的比例划分风险度：≤0.02% 低，≤0.06% 中，其余为高
                val inputAmount = parseToDouble(inputView?.text.toString())
                // Example: totalAmount 10000 gives lowRisk 2 and midRisk 6, so input 2 is low, 4
                // is middle and 6.5 is high.
                val lowRisk = parseToDouble(DoubleUtil.multiplyDecimal(totalAmount, 0.0002))
                val midRisk = parseToDouble(DoubleUtil.multiplyDecimal(totalAmount, 0.0006))

                if (inputAmount <= lowRisk && inputAmount > 0) {
                    applyRiskStyle(R.color.color_1fbb95, R.string.followtraders_lower_risk, R.mipmap.ic_lower_risk, riskTextView)
                } else if (inputAmount <= midRisk && inputAmount > lowRisk) {
                    applyRiskStyle(R.color.color_FF8B00, R.string.followtraders_middle_risk, R.mipmap.ic_middel_risk, riskTextView)
                } else if (inputAmount > midRisk) {
                    applyRiskStyle(R.color.color_EB4E5C, R.string.followtraders_high_risk, R.mipmap.ic_high_risk, riskTextView)
                }else{
                    // Reached when the parsed input is zero or below, such as 0, which is also
                    // labelled high risk.
                    applyRiskStyle(R.color.color_EB4E5C, R.string.followtraders_high_risk, R.mipmap.ic_high_risk, riskTextView)
                }
            }
        } else {
            // Clearing the field resets the label to high risk whatever totalAmount is.
            applyRiskStyle(R.color.color_EB4E5C, R.string.followtraders_high_risk, R.mipmap.ic_high_risk, riskTextView)
            cleanView?.visibility = View.GONE
        }
        updateSaveButtonStyle(it.toString())
    }

    public interface OnSaveClickListener{
        fun setOnSaveMessageClickListener(message: String)
    }
}
