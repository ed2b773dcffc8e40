/*
 * Bottom sheet where the user enters a protection amount that is checked against the account's net
 * value. Callers set defaultValue and currentNetValue through the chained setters before the sheet
 * is created, since onCreate reads them to prefill the field and draw the net-value line. Every
 * text change goes through setTextViewEquityProtect, which rates the amount as high, middle or low
 * risk and then calls setTvSaveStyle to enable or disable saving. The hosting
 * FollowGuardSettingActivity can push fresh equity later, which reruns both checks, and pressing
 * save dismisses the sheet and passes the raw text to the save listener.
 */
package com.solvator.componentuser.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.GetEquityResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.widget.line.DividerLine
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentuser.R
import com.solvator.componentuser.ui.activity.myaccount.FollowGuardSettingActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FunProtectionPop(context: Context) : BottomPopupView(context), View.OnClickListener, TextWatcher {

  private var closeView: ImageView? = null
  private var inputEdit: EditText? = null
  private var saveView: TextView? = null
  private var tipView: TextView? = null
  private var tipView2: TextView? = null
  private var dividerLine: DividerLine? = null
  private var riskTipView: TextView? = null
  private var clearView: ImageView? = null

  private var inputValue = 0.0
  private var currentNetValue = 0.0
  private var saveClickListener: OnSaveEquitClickListener? = null
  /**
   * Stays "0.00" unless setDefaultValue replaces it, and it is read only once, in onCreate.
   */
  private var defaultValue = "0.00"

  override fun getImplLayoutId(): Int {
    return R.layout.layout_fund_protection
  }

  override fun onCreate() {
    super.onCreate()
    closeView = findViewById(R.id.layout_iv_close)
    inputEdit = findViewById(R.id.layout_et_input)
    saveView = findViewById(R.id.layout_btn_save)
    tipView = findViewById(R.id.layout_tv_tip)
    tipView2 = findViewById(R.id.layout_tv_tip2)
    dividerLine = findViewById(R.id.divider_line2)
    riskTipView = findViewById(R.id.tv_risk_tip_one)

    clearView = findViewById(R.id.widget_input_clean)

    clearView?.setOnClickListener(this)
    closeView?.setOnClickListener(this)

    saveView?.setOnClickListener(this)

    // The watcher is attached before the prefill below, so setText there already runs the risk
    // rating and the save check.
    inputEdit?.addTextChangedListener(this)

    // An empty defaultValue counts as zero here. Only a positive value prefills the field, so
    // "0.00" leaves it empty.
    if ((defaultValue.toDoubleOrNull() ?: 0.0) > 0) {
      inputEdit?.setText(defaultValue)
      inputEdit?.setSelection(defaultValue.length)
    }

    // This must follow setOnClickListener on save, because that call makes the view clickable
    // again and would undo a disabled state. With the default "0.00" nothing is prefilled and 0 is
    // not positive, so save starts disabled.
    setTvSaveStyle(defaultValue)

    updateNetValueTip()

    (getContext() as FollowGuardSettingActivity).run {

      setIntervalEquitListener(object : FollowGuardSettingActivity.OnIntervalEquitClickListener {
        override fun setOnIntervalEquitClickListener(response: GetEquityResponse) {
          currentNetValue = response.equity
          updateNetValueTip()
          // Re-evaluates risk against the fresh equity using the current field text, such as
          // "1500".
          setTextViewEquityProtect(inputEdit?.text ?: "")
        }
      })

    }
  }

  @SensorsDataInstrumented
  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.layout_iv_close -> {
        dismiss()
      }

      R.id.widget_input_clean -> {
        // Clearing fires onTextChanged with empty text, which hides this button and resets the
        // rating to high risk.
        inputEdit?.setText("")
      }

      R.id.layout_btn_save -> {
        dismiss()
        // Dismisses first, then hands over the raw field text, which may be empty. The button only
        // reacts while setTvSaveStyle has left it clickable.
        inputEdit?.text?.let { saveClickListener?.setOnSaveEquitClickListener(it.toString()) }
      }
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }

  override fun afterTextChanged(s: Editable?) {

  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

  }

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    setTextViewEquityProtect(s)
  }

  /**
   * Empty text rates high risk and hides the clear button. Otherwise the rating is redrawn only
   * when currentNetValue is positive, and the previous tip stays in place if it is not. The bands
   * come from the net value scaled by 0.8 and 0.4: if multiplyDecimal yields 800 and 400 for 1000,
   * then 300 is high, 600 middle and 900 low, and 0 or less falls through to high.
   */
  private fun setTextViewEquityProtect(s: CharSequence) {
    if (s.isEmpty()) {
      setRiskTip(
          R.color.color_EB4E5C,
          R.string.followtraders_high_risk,
          R.mipmap.ic_high_risk,
        riskTipView
      )
      clearView?.visibility = View.GONE
      inputValue = 0.0
    } else {
      NumberTransKUtils.editTextRegex(s, inputEdit)
      clearView?.visibility = View.VISIBLE
      if (currentNetValue > 0) {
        // The value is read from the field after editTextRegex has run on it, not from s.
        val value = inputEdit?.text.toString().toDouble()
        val lowerRisk = DoubleUtil.multiplyDecimal(currentNetValue, 0.8).toDouble()
        val middleRisk = DoubleUtil.multiplyDecimal(currentNetValue, 0.4).toDouble()

        if (value <= middleRisk && value > 0) {
          setRiskTip(
              R.color.color_EB4E5C,
              R.string.followtraders_high_risk,
              R.mipmap.ic_high_risk,
            riskTipView
          )
        } else if (value <= lowerRisk && value > middleRisk) {
          setRiskTip(
              R.color.color_FF8B00,
              R.string.followtraders_middle_risk,
              R.mipmap.ic_middel_risk,
            riskTipView
          )
        } else if (value > lowerRisk) {
          setRiskTip(
              R.color.color_1fbb95,
              R.string.followtraders_lower_risk,
              R.mipmap.ic_lower_risk,
            riskTipView
          )
        } else {
          setRiskTip(
              R.color.color_EB4E5C,
              R.string.followtraders_high_risk,
              R.mipmap.ic_high_risk,
            riskTipView
          )
        }
      }
      inputValue = inputEdit?.text.toString().toDouble()
    }
    setTvSaveStyle("" + inputEdit?.text)

  }

  /**
   * Save is enabled only when the amount is positive, below currentNetValue and below the net
   * value scaled by 0.9. For example, if a 1000 net value gives 900, then 850 enables it, while
   * 950 shows tipView, turns the divider red and disables it. Empty, zero or negative amounts only
   * disable the button and leave tipView and the divider unchanged.
   */
  private fun setTvSaveStyle(s: String?) {
    if (s.isNullOrEmpty()) {
      saveView?.background = ResUtils.getDrawable(R.drawable.shape_round_ff7241)
      saveView?.isClickable = false
    } else {
      if (s.toDouble() > 0) {
        if (currentNetValue > s.toDouble()) {
          if (s.toDouble() < DoubleUtil.multiplyDecimal(currentNetValue, 0.9).toDouble()) {
            tipView?.visibility = View.GONE
            dividerLine?.setColor(R.color.color_D8D8D8)
            saveView?.background = ResUtils.getDrawable(R.drawable.shape_round_ff6200)
            saveView?.isClickable = true
            return
          }
        }
        tipView?.visibility = View.VISIBLE
        dividerLine?.setColor(R.color.color_EB4E5C)
        saveView?.background = ResUtils.getDrawable(R.drawable.shape_round_ff7241)
        saveView?.isClickable = false
      } else {
        saveView?.background = ResUtils.getDrawable(R.drawable.shape_round_ff7241)
        saveView?.isClickable = false
      }
    }
  }

  private fun updateNetValueTip() {
    // SpanUtils applies setForegroundColor to the last appended piece, so only the dollar amount
    // gets the dark color.
    tipView2?.text = SpanUtils()
        .append(ResUtils.getString(R.string.user_current_net_value))
        .append(" ")
        .append(DoubleUtil.addDollarUnitOf2DecimalAndSetComma(currentNetValue)).setForegroundColor(ResUtils.getColor(R.color.color_333333))
        .create()
  }

  fun setDefaultValue(defaultValue: String): FunProtectionPop {
    this.defaultValue = defaultValue
    if (defaultValue.isNotEmpty())
      inputValue = defaultValue.toDouble()
    return this
  }

  /**
   * Only stores the value; the tip line shows it if this runs before onCreate, or once the
   * activity listener refreshes it.
   */
  fun setCurrentNetValue(currentNetValue: Double): FunProtectionPop {
    this.currentNetValue = currentNetValue
    return this
  }

  fun setSaveClickListener(saveClickListener: OnSaveEquitClickListener): FunProtectionPop {
    this.saveClickListener = saveClickListener
    return this
  }

  private fun setRiskTip(colorR: Int, textR: Int, imgR: Int, tv: TextView?) {
    val img = ResUtils.getDrawable(imgR)
    // setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
    // size first; without them the icon would not appear. The icon sits at the end of the text.
    img.setBounds(0, 0, img.minimumWidth, img.minimumHeight)
    tv?.setCompoundDrawables(null, null, img, null)
    tv?.setTextColor(ResUtils.getColor(colorR))
    tv?.text = ResUtils.getString(textR)
  }

  interface OnSaveEquitClickListener {
    fun setOnSaveEquitClickListener(value: String)
  }
}
