/*
 * Shows a bottom popup where the user edits a private message of up to 100 characters and hands
 * the text to a registered listener on save. The caller sets the starting text and the save
 * listener through the chained setters before the popup is created, because onCreate reads
 * initialText. After onCreate, every edit passes through onTextChanged, which restyles the save
 * button and redraws the character counter. Input is limited by a pattern filter plus a
 * 100-character length filter.
 */
package com.solvator.componentuser.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentuser.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.regex.Matcher
import java.util.regex.Pattern

class PrivateMessagePop(context: Context) :
    BottomPopupView(context), View.OnClickListener, TextWatcher {
    private var ivClose: ImageView? = null
    private var etInput: EditText? = null
    private var btnSave: TextView? = null
    private var tvNumber: TextView? = null
    private var saveListener: OnSaveClickListener? = null
    private var initialText: String = ""

    /**
     * Only takes effect if called before onCreate, which truncates this value to 100 characters
     * and loads it into the input.
     */
    fun setInitialText(value: String): PrivateMessagePop {
        initialText = value
        return this@PrivateMessagePop
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_private_message
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The save branch dismisses first and then passes the current text to the listener; empty
        // text instead shows the input's hint as a toast and keeps the popup open.
        when {
            v?.id == R.id.layout_iv_close -> {
                dismiss()
            }
            v?.id == R.id.layout_btn_save -> {
                if (etInput?.text.toString().isNotEmpty()) {
                    dismiss()
                    saveListener?.setOnSaveMessageClickListener(etInput?.text.toString())
                } else {
                    ToastUtils.showShort(etInput?.hint.toString())
                }
            }
            else -> {
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.layout_iv_close) as ImageView?
        etInput = findViewById(R.id.layout_et_input) as EditText?
        btnSave = findViewById(R.id.layout_btn_save) as TextView?
        tvNumber = findViewById(R.id.layout_tv_number) as TextView?
        ivClose?.setOnClickListener(this)
        btnSave?.setOnClickListener(this)
        etInput?.addTextChangedListener(this)

        // Truncating first keeps setSelection within the text and the counter at most 100, since
        // the filters are only installed after setText and do not shorten this text.
        if (initialText.length > 100) {
            initialText = initialText.substring(0, 100)
        }
        etInput?.setText(initialText)
        etInput?.setSelection(initialText.length)
        // Must run after setOnClickListener, which makes the button clickable again; running it
        // later lets empty text leave the button unclickable.
        setTvSaveStyle(initialText)
        setTvNumberStyle(initialText)

        etInput?.setFilters(arrayOf(inputFilter, InputFilter.LengthFilter(100)))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        setTvSaveStyle(s?.toString())
        setTvNumberStyle(s?.toString())
    }

    fun setOnSaveClickListener(
        listener: OnSaveClickListener
    ): PrivateMessagePop {
        saveListener = listener
        return this@PrivateMessagePop
    }

    private val inputFilter = object : InputFilter {
        var pattern: Pattern = Pattern.compile("[A-Za-z0-9_\\-\\u4e00-\\u9fa5\\p{P}\n ]+")
        // Rejects the whole inserted chunk (returns empty) only when no character in it matches
        // the pattern; if any character matches, returning null keeps the chunk unchanged.
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned,
                            dstart: Int, dend: Int
        ): CharSequence? {
            val matcher: Matcher = pattern.matcher(source)
            if (!matcher.find()) {
                return ""
            }
            return null
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Empty or null text gives the button one background and turns off clicking; any text gives
     * the other background and turns clicking on.
     */
    private fun setTvSaveStyle(s: String?) {
        if (TextUtils.isEmpty(s)) {
            btnSave?.background = ResUtils.getDrawable(R.drawable.shape_round_ff7241)
            btnSave?.isClickable = false
        } else {
            btnSave?.background = ResUtils.getDrawable(R.drawable.shape_round_ff6200)
            btnSave?.isClickable = true
        }
    }

    /**
     * Shows the length over 100 with the count coloured, e.g. 42 characters gives "42/100" in the
     * 333333 colour and 100 characters gives "100/100" in the FF6202 colour; null input throws
     * NullPointerException.
     */
    private fun setTvNumberStyle(s: String?) {

        if (s != null) {
        if (s.length < 100) {
            tvNumber?.text = SpanUtils().append(s.length.toString())
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .append("/100")
                .create()
        } else {
            tvNumber?.text = SpanUtils().append(s.length.toString())
                .setForegroundColor(ResUtils.getColor(R.color.color_FF6202))
                .append("/100")
                .create()
        }
        } else {
            throw NullPointerException()
        }
    }

    interface OnSaveClickListener {
        fun setOnSaveMessageClickListener(message: String)
    }
}
