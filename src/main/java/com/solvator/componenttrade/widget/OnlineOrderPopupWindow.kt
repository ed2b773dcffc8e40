package com.solvator.componenttrade.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.oldmodel.MT4ResultEventResponse
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componenttrade.R

/**
 * Result window of an order request. A success of an open shows the order saved by [saveOrderInfo]
 * (side, lots, symbol, open price), one of a close, change or delete says so; a failure shows the
 * error text. Tapping the window runs the dismiss action when one is set, otherwise it closes the
 * window.
 */
class OnlineOrderPopupWindow(private val activity: Activity?) : PopupWindow(activity) {

    interface ToDoNewDismissAction {
        fun toDoDismissAction(isSuccess: Boolean)
    }

    private val messageView = TextView(activity)
    private var dismissAction: ToDoNewDismissAction? = null
    private var isSuccess = false

    init {
        val padding = (16 * (activity?.resources?.displayMetrics?.density ?: 1f)).toInt()
        messageView.setPadding(padding, padding, padding, padding)
        messageView.gravity = Gravity.CENTER
        messageView.setTextColor(Color.BLACK)
        messageView.setBackgroundColor(Color.WHITE)
        messageView.setOnClickListener {
            val action = dismissAction
            if (action != null) {
                action.toDoDismissAction(isSuccess)
            } else {
                dismiss()
            }
        }
        contentView = messageView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setDismissAction(action: ToDoNewDismissAction?) {
        dismissAction = action
    }

    /**
     * Shows the result of [response]: code 0 is a success. A non-empty [volume] replaces the
     * saved lots and a non-empty [title] heads the text.
     */
    fun showResult(title: String?, volume: String?, response: MT4ResultEventResponse) {
        isSuccess = response.code == 0
        val text = if (isSuccess && response.rcmd in DONE_TEXTS) {
            ResUtils.getString2(DONE_TEXTS.getValue(response.rcmd))
        } else if (isSuccess) {
            val lots = if (volume.isNullOrEmpty()) orderVolume.toString() else volume
            val side = ResUtils.getString2(if (orderBuy) R.string.buy else R.string.sell)
            val name = if (orderCnName.isNullOrEmpty()) orderSymbol else "$orderSymbol $orderCnName"
            "$side $lots Lots $name @ " + StringUtils.getStringByDigits(response.open_price, orderDigits)
        } else {
            getErrorMessage(response.code)
        }
        display(if (title.isNullOrEmpty()) text else "$title\n$text")
    }

    fun showOrderError(code: Int) {
        showError(code)
    }

    /** Shows the failure message the server gave for an order. */
    fun showOrderError(msg: String?) {
        isSuccess = false
        display(getError(msg))
    }

    fun showError(code: Int) {
        isSuccess = false
        display(getErrorMessage(code))
    }

    private fun display(text: String) {
        messageView.text = text
        val window = activity?.window ?: return
        if (activity.isFinishing) return
        if (isShowing) {
            update()
        } else {
            showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
        }
    }

    companion object {
        /** What a success of a request other than an open says: 211 a close, 212 a change, 214 a pending order deleted. */
        private val DONE_TEXTS = mapOf(211 to R.string.online_transaction_close_success, 212 to R.string.change_success_2,
            214 to R.string.already_delete)
        private var orderSymbol = ""
        private var orderCnName: String? = null
        private var orderVolume = 0.0
        private var orderBuy = true
        private var orderDigits = 5

        /** Keeps the order being sent, so that its result window can describe it. */
        @JvmStatic
        fun saveOrderInfo(symbolName: String, chineseName: String?, volume: Double, isBuy: Boolean, digits: Int) {
            orderSymbol = symbolName
            orderCnName = chineseName
            orderVolume = volume
            orderBuy = isBuy
            orderDigits = digits
        }

        /** The text shown for a failed request: the server's message, or a general one when empty. */
        @JvmStatic
        fun getError(msg: String?): String {
            return if (msg.isNullOrEmpty()) ResUtils.getString2(R.string.unknown_error) else msg
        }

        /** The text shown for a failed request that gives only an error code. */
        @JvmStatic
        fun getErrorMessage(code: Int): String {
            return ResUtils.getFormattedString(R.string.trade_order_error_code, code)
        }
    }
}
