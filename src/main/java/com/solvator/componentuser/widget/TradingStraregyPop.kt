/*
 * Shows a bottom popup where the user edits a strategy text of up to 150 characters and hands it
 * to a listener on save. Callers chain setContent, setSaveListener and setStyleType before the
 * popup is created, because content is read only in onCreate. onCreate trims the content, puts it
 * in the field, wires the click and text listeners, and installs the character and length filters.
 * Each text change then refreshes the counter and the save button's look and clickability.
 */
package com.solvator.componentuser.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentuser.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TradingStraregyPop(context: Context) : BottomPopupView(context), View.OnClickListener, TextWatcher {

    private var ivClose: ImageView? = null

    private var etInput: EditText? = null

    private var btnSave: TextView? = null

    private var tvNumber: TextView? = null

     /**
      * Receives the field's text on save; when null, saving only dismisses the popup.
      */
     private var saveListener: OnSaveStraregyListListener? = null

    private var styleType: Int = 0

    /**
     * Initial text for the field; onCreate cuts it to 150 characters before showing it.
     */
    private var content: String = ""

    private val inputFilter = StraregyInputFilter()


    fun setSaveListener(listener: OnSaveStraregyListListener) : TradingStraregyPop{
        saveListener = listener
        return this
    }

    fun setStyleType(type: Int) : TradingStraregyPop{
        styleType = type
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_trading_straregy
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.layout_iv_close -> {
                dismiss()
            }
            R.id.layout_btn_save -> {
                // The popup is dismissed before the listener is called, and the listener gets the
                // text as entered, with no trimming.
                dismiss()
                saveListener?.setOnSaveStraregyListListener(etInput?.text.toString())
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.layout_iv_close)
        etInput = findViewById(R.id.layout_et_input)
        btnSave = findViewById(R.id.layout_btn_save)
        tvNumber = findViewById(R.id.layout_tv_number)

        // Keeps the initial text within the LengthFilter limit: a 200-character string becomes its
        // first 150 characters, and the counter shows 150/150.
        content = if (content.length > 150){
            content.subSequence(0,150).toString()
        }else{
            content
        }

        // The text is set before the watcher is added, so no change callback fires here; the lines
        // below style the button and counter explicitly.
        etInput?.setText(content)
        etInput?.setSelection(content.length)

        ivClose?.setOnClickListener(this)
        btnSave?.setOnClickListener(this)
        etInput?.addTextChangedListener(this)

        setTvSaveStyle(content)
        setTvNumberStyle(content)

        // Filters are installed after setText, so they check only later edits, not the initial
        // content.
        etInput?.filters = arrayOf<InputFilter>(inputFilter, InputFilter.LengthFilter(150))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        setTvSaveStyle(s?.toString())
        setTvNumberStyle(s?.toString())
    }

    override fun afterTextChanged(s: Editable?) {

    }
    /**
     *
     * 设置输入长度风格
     */
    private fun setTvNumberStyle(string: String?) {
        val length = string!!.length
        // Below the limit the count uses the dark color; at 150 it uses the orange resource, e.g.
        // "150/150". SpanUtils applies the color to the count only, not to "/150".
        if (length < 150) {
            tvNumber?.text =
                SpanUtils()
                    .append(
                        string.length.toString()
                    )
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .append( "/150").create()
        } else {
            tvNumber?.text =
                SpanUtils()
                    .append(
                        string.length.toString()
                    )
                    .setForegroundColor(ResUtils.getColor(R.color.color_FF6202))
                    .append( "/150").create()
        }
    }

    /**
     *
     * 设置保存按钮风格
     */
    private fun setTvSaveStyle(s: String?) {
        // Empty or null text swaps to the other drawable and turns off clicks on save, so saving
        // needs at least one character.
        if (TextUtils.isEmpty(s)) {
            btnSave?.setBackground(ResUtils.getDrawable2(R.drawable.shape_round_ff7241))
            btnSave?.setClickable(false)
        } else {
            btnSave?.setBackground(ResUtils.getDrawable2(R.drawable.shape_round_ff6200))
            btnSave?.setClickable(true)
        }
    }

    /**
     * Implemented by the caller to receive the text when save is tapped.
     */
    open interface OnSaveStraregyListListener{
        fun setOnSaveStraregyListListener(straregy: String)
    }

    fun setContent(text:String) : TradingStraregyPop{
        content = text
        return this
    }
}
