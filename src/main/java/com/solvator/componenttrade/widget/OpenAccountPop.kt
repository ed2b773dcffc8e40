/*
 * Shows a bottom popup about trading accounts in one of three layouts and reports the tapped
 * button to an optional listener. The caller picks the layout with setType. That call rewrites the
 * title, content and button views, and it also stores the type that onClick later reads to decide
 * whether to call back. onCreate only wires the three buttons to onClick. setType and onClick
 * share the type field, and setType and onCreate share the lazily found TextViews, so those views
 * need the layout from getImplLayoutId to be in place.
 */
package com.solvator.componenttrade.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componenttrade.R

/**
 * 开户提示弹窗
 */
class OpenAccountPop(context: Context) : BottomPopupView(context), View.OnClickListener {
    /**
     * Type codes passed to setType and echoed back as the first argument of onResult. Only this
     * class can reassign them.
     */
    companion object {
        var typeUpdate = 1
            private set
        var typeNotSupported = 2
            private set
        var typeChangeAccount = 3
            private set
        /**
         * These are the second argument of onResult: leftResult (0) for the left button and
         * rightResult (1) for the right one.
         */
        var leftResult = 0 // 点击按钮左
        var rightResult = 1 // 点击按钮右
    }

    /**
     * Starts as typeUpdate, so a popup shown without setType handles clicks as the update layout
     * while its views keep what the layout file sets.
     */
    private var type = typeUpdate
    /**
     * Each view is looked up once, on first access, so the popup's layout must already be inflated
     * by then.
     */
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_trade_pop_agreement_title) }
    private val tvContent by lazy { findViewById<TextView>(R.id.tv_trade_activity_agreement_content) }
    private val tvButtonLeft by lazy { findViewById<TextView>(R.id.tv_trade_activity_agreement_button_left) }
    private val tvButtonRight by lazy { findViewById<TextView>(R.id.tv_trade_activity_agreement_button_right) }
    private val tvButtonMiddle by lazy { findViewById<TextView>(R.id.tv_trade_activity_agreement_button_middle) }
    var onResultListener: OnResultListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.trade_layout_agreement
    }

    /**
     * The listener is called before dismiss, so it runs while the popup is still showing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Only typeUpdate reports the left tap. For other types the popup just closes with no
            // callback.
            R.id.tv_trade_activity_agreement_button_left -> {
                if (type == typeUpdate) {
                    onResultListener?.onResult(type, leftResult)
                    dismiss()
                } else {
                    dismiss()
                }
            }
            // Right tap reports rightResult for typeUpdate and typeNotSupported; for example,
            // after setType(typeNotSupported) a tap gives onResult(2, 1) and closes. For
            // typeChangeAccount it does nothing, but that layout hides this button.
            R.id.tv_trade_activity_agreement_button_right -> {
                if (type == typeUpdate) {
                    onResultListener?.onResult(type, rightResult)
                    dismiss()
                } else if (type == typeNotSupported) {
                    onResultListener?.onResult(type, rightResult)
                    dismiss()
                }
            }
            // The middle button is shown only in typeChangeAccount and closes with no callback.
            R.id.tv_trade_activity_agreement_button_middle -> dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        tvButtonLeft.setOnClickListener(this)
        tvButtonRight.setOnClickListener(this)
        tvButtonMiddle.setOnClickListener(this)
    }

    /**
     * The type is stored before the views change so that onClick follows the new layout. An
     * unknown value is stored but leaves every view as it was.
     */
    fun setType(type: Int) {
        this.type = type
        // The cast needs the title to sit in a ConstraintLayout. params is edited in place and set
        // back in each branch so the new margins are applied.
        val params = tvTitle.layoutParams as ConstraintLayout.LayoutParams
        when (type) {
            typeUpdate -> {
                tvTitle.text = ResUtils.getString2(R.string.trade_activity_trade_agreement_title_update)
                tvTitle.gravity = Gravity.CENTER
                params.topMargin = ResUtils.getDimension2(R.dimen.y92).toInt()
                params.bottomMargin = ResUtils.getDimension2(R.dimen.y42).toInt()
                tvTitle.layoutParams = params
                tvButtonLeft.text = ResUtils.getString2(R.string.trade_activity_trade_agreement_next_time)
                tvButtonRight.text = ResUtils.getString2(R.string.trade_main_pop_add_account)
                tvContent.visibility = View.GONE
                tvButtonLeft.visibility = View.VISIBLE
                tvButtonRight.visibility = View.VISIBLE
                tvButtonMiddle.visibility = View.GONE
            }
            typeNotSupported -> {
                tvTitle.text = ResUtils.getString2(R.string.trade_activity_trade_agreement_title_not_support)
                tvTitle.gravity = Gravity.LEFT
                tvTitle.gravity = Gravity.LEFT
                params.topMargin = ResUtils.getDimension2(R.dimen.y80).toInt()
                params.bottomMargin = ResUtils.getDimension2(R.dimen.y30).toInt()
                tvTitle.layoutParams = params
                // Content is made visible but emptied, so text from an earlier
                // setType(typeChangeAccount) does not remain.
                tvContent.text = ""
                tvButtonLeft.text = ResUtils.getString2(R.string.cancel)
                tvButtonRight.text = ResUtils.getString2(R.string.trade_main_pop_add_account_new)
                tvContent.visibility = View.VISIBLE
                tvButtonLeft.visibility = View.VISIBLE
                tvButtonRight.visibility = View.VISIBLE
                tvButtonMiddle.visibility = View.GONE
            }
            // Reuses the not-supported title but centres it, shows the change-account text and
            // swaps the two buttons for the single middle one.
            typeChangeAccount -> {
                tvTitle.text = ResUtils.getString2(R.string.trade_activity_trade_agreement_title_not_support)
                tvTitle.gravity = Gravity.CENTER
                tvContent.gravity = Gravity.CENTER
                params.topMargin = ResUtils.getDimension2(R.dimen.y80).toInt()
                params.bottomMargin = ResUtils.getDimension2(R.dimen.y30).toInt()
                tvTitle.layoutParams = params
                tvContent.text = ResUtils.getString2(R.string.trade_activity_trade_agreement_content_change_account)
                tvContent.visibility = View.VISIBLE
                tvButtonLeft.visibility = View.GONE
                tvButtonRight.visibility = View.GONE
                tvButtonMiddle.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Implemented by the caller and set through onResultListener. If it is left null, taps still
     * close the popup but report nothing.
     */
    interface OnResultListener {
        /**
         * @param type 弹窗类型
         * @param result 点击的按钮
         */
        fun onResult(type: Int, result: Int)
    }
}
