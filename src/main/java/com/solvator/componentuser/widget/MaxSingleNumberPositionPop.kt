/*
 * Shows a bottom popup where the user types the largest lot size allowed for one copied order,
 * grades that number against a maximum as low, middle or high risk, and returns the text on save.
 * Callers chain setMaxValue, setInputValue and setSaveClickListener before the popup is created,
 * because onCreate reads inputValue and every text change reads maxValue. onCreate registers the
 * popup as its own TextWatcher, so each edit runs setTextViewMaxRisk. That method redraws the risk
 * label, shows or hides the clear icon and refreshes the save button. Pressing save with text
 * dismisses the popup and passes the field text to the listener.
 */
package com.solvator.componentuser.widget

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * @ Describe:  单笔最大跟单手数 弹框
 */
class MaxSingleNumberPositionPop(context: Context) : BottomPopupView(context),View.OnClickListener,TextWatcher {
    private var closeView: ImageView? = null
    private var inputEdit: EditText? = null
    private var saveButton: TextView? = null
    private var riskLevelText: TextView? = null
    private var cleanIcon: ImageView? = null
    private var saveClickListener: OnSingleSaveClickListener? = null
    /**
     * Upper bound kept as text. The risk bands are 20% and 60% of it, and a value of zero or less
     * turns grading off.
     */
    private var maxValue: String = "0.00"
    /**
     * Starting value for the field when onCreate runs. It is only prefilled when it parses above
     * zero.
     */
    private var inputValue: String = "0.00"

    override fun getImplLayoutId(): Int = R.layout.layout_max_single_number_position
    override fun onCreate() {
        super.onCreate()
        closeView = findViewById(R.id.layout_iv_close)
        inputEdit = findViewById(R.id.layout_et_input)
        saveButton = findViewById(R.id.layout_btn_save)
        riskLevelText = findViewById(R.id.tv_user_max_single_follow_lot)
        cleanIcon = findViewById(R.id.widget_input_clean)
        cleanIcon?.setOnClickListener(this)

        closeView?.setOnClickListener(this)
        saveButton?.setOnClickListener(this)
        // The listener is added before the prefill below, so setText already fires onTextChanged
        // and grades the starting value against maxValue.
        inputEdit?.addTextChangedListener(this)
        if (inputValue.parseToDouble() > 0){
            inputEdit?.setText(inputValue)
            // Puts the cursor after the prefilled digits.
            inputEdit?.setSelection(inputValue.length)
        }
        // This runs after the prefill's own update and passes isFirst true, so a starting value
        // that parses to 0.0, such as the default "0.00", leaves save disabled even though the
        // string is not empty.
        updateSaveButton(inputValue, true)
        // The hint is drawn at 23dp in English and at 25dp otherwise, whatever size the typed text
        // uses.
        if (MultiLanguageUtil.getInstance().isEnglish) {
            setHintWithSize(inputEdit, ResUtils.getString(R.string.user_follow_position), 23)
        } else {
            setHintWithSize(inputEdit, ResUtils.getString(R.string.user_follow_position), 25)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.layout_iv_close->dismiss()
            R.id.layout_btn_save->{
                // Only empty text is refused here. Any other string, including one that parses to
                // zero, is sent on.
                if (inputEdit?.text.toString().isNotEmpty()) {
                    // Dismisses first, then hands the field text to the listener as a plain
                    // string.
                    dismiss()
                    saveClickListener?.setOnSingleSaveMessageClickListener(inputEdit?.text.toString())
                }else {
                    // With an empty field, the hint text itself becomes the toast message.
                    ToastUtils.showShort(inputEdit?.hint.toString())
                }
            }
            R.id.widget_input_clean->inputEdit?.setText("")

        }
        // Tracking runs for every click after the when block, whether or not the id matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 设置hint字体大小
     */
    private fun setHintWithSize(
        text: EditText?,
        content: String,
        size: Int
    ) {
        // Trimmed so that the size span covers exactly the hint characters, from 0 to its length.
        val content1 = content.trim()
        //1、创建一个要操作的文本
        val span = SpannableString(content1)
        //2、创建要给 要操作文本 设置的 大小
        val span1 = AbsoluteSizeSpan(size, true)
        //3、给需要操作的文本设置文本大小 Spanned.SPAN_EXCLUSIVE_EXCLUSIVE：表示设置的span不包含该文本的起始处与终止处
        span.setSpan(span1, 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //4、给控件设置文本
        text?.setHint(SpannedString(span))
    }

    /**
     * 更新风险等级
     */
    private fun setRiskLevel(levelColor: Int, levelString: Int, levelIcon: Int, isMiddle: TextView?) {
        //设置字体的小图标
        val drawable = ResUtils.getDrawable(levelIcon)
        //设置边界
        drawable.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        //设置该图标在 TextView的右侧
        isMiddle?.setCompoundDrawables(null, null, drawable, null)
        //设置字体颜色
        isMiddle?.setTextColor(ResUtils.getColor(levelColor))
        // The label text comes from the same risk level as the colour and the right-hand icon
        // above. The icon's bounds were set to its minimum size because setCompoundDrawables does
        // not size drawables itself.
        isMiddle?.text = ResUtils.getString(levelString)
    }

    /**
     * 更新保存按钮状态
     * @param string
     * @param isFirst
     */
    private fun updateSaveButton(string: String?, isFirst: Boolean) {
        // Empty text always sets the ff7241 shape and turns clicks off.
        if (TextUtils.isEmpty(string)) {
            saveButton?.background = ResUtils.getDrawable(R.drawable.shape_round_ff7241)
            saveButton?.isClickable = false
        } else {
            // isFirst is true only from onCreate. In that case inputValue, not the passed string,
            // decides, so a zero start keeps save off. From text changes isFirst is false, and any
            // non-empty string turns save on.
            if (isFirst && inputValue.parseToDouble() == 0.0) {
                saveButton?.background = ResUtils.getDrawable(R.drawable.shape_round_ff7241)
                saveButton?.isClickable = false
            } else {
                saveButton?.background = ResUtils.getDrawable(R.drawable.shape_round_ff6200)
                saveButton?.isClickable = true
            }
        }
    }

    /**
     * 根据所输入的值设置文本风险评分状态并修改输入框
     * 按规范显示
     * @param s
     */
    private fun setTextViewMaxRisk(s: CharSequence) {
        // An empty field gets the high-risk label and a hidden clear icon.
        if (s.isNotEmpty()) {
            // editTextRegex receives both the new text and the field. The value below is read back
            // from the field rather than from s, so it reflects the text as it stands after that
            // call.
            NumberTransKUtils.editTextRegex(s, inputEdit)
            cleanIcon?.visibility = View.VISIBLE
            if (maxValue.isNotEmpty()) {
                val max = maxValue.parseToDouble()
                // When max is zero or less, the label is left as it was.
                if (max > 0.0) {
                    val inputStr = inputEdit?.text.toString()
                    val value = inputStr.parseToDouble()
                    // Example: max 10 gives lower 2 and middle 6. An input of 1.5 is low risk, 4
                    // is middle and 7 is high.
                    val lower = DoubleUtil.multiplyDecimal(max,0.2).parseToDouble()
                    val middle = DoubleUtil.multiplyDecimal(max,0.6).parseToDouble()
                    // The bands are (0, lower], (lower, middle] and above middle. With max 10, an
                    // input of exactly 2 is low and exactly 6 is middle.
                    if (value <= lower && value > 0) {
                        setRiskLevel(R.color.color_1fbb95, R.string.followtraders_lower_risk,
                            R.mipmap.ic_lower_risk, riskLevelText
                        )
                    } else if (value <= middle && value > lower ) {
                        setRiskLevel(R.color.color_FF8B00, R.string.followtraders_middle_risk,
                            R.mipmap.ic_middel_risk, riskLevelText
                        )
                    } else if (value > middle) {
                        setRiskLevel(R.color.color_EB4E5C, R.string.followtraders_high_risk,
                            R.mipmap.ic_high_risk, riskLevelText
                        )
                    } else {
                        // Reached when the value is 0 or less, for example after typing "0", which
                        // is graded high.
                        setRiskLevel(R.color.color_EB4E5C, R.string.followtraders_high_risk,
                            R.mipmap.ic_high_risk, riskLevelText
                        )
                    }
                }
            }else {
                // An empty maxValue also grades as high.
                setRiskLevel(R.color.color_EB4E5C, R.string.followtraders_high_risk,
                    R.mipmap.ic_high_risk, riskLevelText
                )
            }
        }else {
            setRiskLevel(R.color.color_EB4E5C, R.string.followtraders_high_risk,
                R.mipmap.ic_high_risk, riskLevelText
            )
            cleanIcon?.visibility = View.GONE
        }
        // Runs on every change, including clearing, so the save button follows the field.
        updateSaveButton(s.toString(), false)
    }

    /**
     * Read on every text change, so it should be set before the popup is shown. Returns this for
     * chaining.
     */
    fun setMaxValue(value: String): MaxSingleNumberPositionPop {
        this.maxValue = value
        return this
    }

    /**
     * Read only in onCreate, so it has to be set before the popup is created.
     */
    fun setInputValue(value: String): MaxSingleNumberPositionPop {
        this.inputValue = value
        return this
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Each keystroke, the prefill in onCreate and the clear icon's setText("") all arrive here.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        setTextViewMaxRisk(s)
    }

    fun setSaveClickListener(listener: OnSingleSaveClickListener): MaxSingleNumberPositionPop {
        this.saveClickListener = listener
        return this
    }

    /**
     * The popup passes the raw field text, never parsed, to setOnSingleSaveMessageClickListener.
     */
    interface OnSingleSaveClickListener {
        fun setOnSingleSaveMessageClickListener(message: String)
    }
}
