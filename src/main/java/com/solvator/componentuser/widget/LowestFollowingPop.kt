/*
 * Bottom popup in which the user types one numeric limit and hands it back as text. Callers chain
 * setLowestFollowing2, setType and setOnSingleSaveClickListener before the popup is created, since
 * onCreate reads the starting value once to prefill the field. After that, every edit goes through
 * onTextChanged to setLowestFollowing, which toggles the clear icon, passes the text and field to
 * NumberTransKUtils.regexOfPositiveInt, and restyles the save button. Tapping save dismisses the
 * popup and gives the field's text to the listener.
 */
package com.solvator.componentuser.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentuser.R

class LowestFollowingPop(context: Context) : BottomPopupView(context), View.OnClickListener, TextWatcher {

    /**
     * 关闭view
     */
    private var closeView:ImageView? = null

    /**
     * 输入框
     */
    private var inputView:EditText? = null

    /**
     * 保存view
     */
    private var saveButton:TextView? = null

    /**
     * Clear icon at the end of the field, shown only while the field has text; tapping it empties
     * the field, which in turn runs the text watcher.
     */
    private var cleanView:ImageView? = null

    /**
     * Starting value set through setLowestFollowing2 before the popup is created; onCreate writes
     * it into the field only when it is above zero.
     */
    private var lowestFollowing:Double = 0.0

    private var saveListener :OnSingleSaveClickListener ?= null

    private var type: Int = 0

    override fun getImplLayoutId(): Int {
        return R.layout.layout_lowest_following
    }

    override fun onCreate() {
        super.onCreate()
        closeView = findViewById(R.id.layout_iv_close)
        inputView = findViewById(R.id.layout_et_input)
        saveButton = findViewById(R.id.layout_btn_save)
        cleanView = findViewById(R.id.widget_input_clean)

        cleanView?.setOnClickListener(this)
        closeView?.setOnClickListener(this)
        saveButton?.setOnClickListener(this)

        // Attached before the prefill below, so setText there already runs onTextChanged and shows
        // the clear icon for a prefilled value.
        inputView?.addTextChangedListener(this)

        if (lowestFollowing > 0) {
            inputView?.setText(lowestFollowing.toString())
            // Puts the cursor after the prefilled text; for 5.0 the field shows 5.0 and the cursor
            // lands at index 3.
            inputView?.setSelection(lowestFollowing.toString().length)
        }

        // The save style follows what the field actually holds, so an empty field leaves the
        // save button in the inactive style.
        setTvSaveStyle(inputView?.text.toString())
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        setLowestFollowing(s)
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
                // With an empty field the popup stays open and the field's hint is shown as a
                // toast instead of calling the listener.
                if (inputView?.text.toString().isNotEmpty()) {
                    dismiss()
                    saveListener?.setOnSaveClickListener(inputView?.text.toString())
                } else {
                    ToastUtils.showShort(inputView?.hint.toString())
                }
            }
            else -> {}
        }
    }

    private fun setLowestFollowing(it: CharSequence) {
        if (it.isNotEmpty()) {
            cleanView?.visibility = View.VISIBLE
            NumberTransKUtils.regexOfPositiveInt(it, inputView)
        } else {
            cleanView?.visibility = View.GONE
        }
        // Reads the field back rather than using it, so the save style matches what the field
        // holds after the call above.
        setTvSaveStyle(inputView?.text.toString())
    }

    /**
     *  设置保存
     */
    private fun setTvSaveStyle(s: String) {
        if (TextUtils.isEmpty(s)) {
            saveButton?.background = ResUtils.getDrawable2(R.drawable.shape_round_ff7241)

            saveButton?.isClickable = false
        } else {
            saveButton?.background = ResUtils.getDrawable2(R.drawable.shape_round_ff6200)
            saveButton?.isClickable = true
        }
    }

    public fun setLowestFollowing2(lowestFollowing: Double): LowestFollowingPop{
        this.lowestFollowing = lowestFollowing
        return this
    }

    /**
     * The kind of limit being edited, as the caller passes it. Returns this for chaining.
     */
    public fun setType(type: Int): LowestFollowingPop{
        this.type = type
        return this
    }

    public fun setOnSingleSaveClickListener(listener: OnSingleSaveClickListener): LowestFollowingPop{
        this.saveListener = listener
        return this
    }

    public interface OnSingleSaveClickListener{
        fun setOnSaveClickListener(message: String)
    }
}
