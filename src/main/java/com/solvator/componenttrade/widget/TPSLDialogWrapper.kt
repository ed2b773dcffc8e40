/*
 * Builds and immediately shows a confirmation dialog for editing either the take-profit or the
 * stop-loss of one position order, with isTP choosing which. The constructor prefills the one
 * visible input from the order's tp or sl and records its starting text. It then wires the confirm
 * button so that a changed value is passed to listener together with isTP. listener is read only
 * when confirm is pressed, so it can be assigned after construction. refreshOrder can be called
 * later to write the live quote price into the price field.
 */
package com.solvator.componenttrade.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.basiclib.widget.editText.EditTextWithControl
import com.solvator.componenttrade.R

/**
 * 止盈止损弹出窗
 */
class TPSLDialogWrapper constructor(
    mContext: Context,
    isTP: Boolean, isPengding: Boolean,
    traderOrderItem: OrderPositionResponse.TradePositionOrder,
) {

    /**
     * Created and shown at the end of init, and read by isDialogShowing.
     */
    private var dialog: CustomPromptDialog? = null

    //仓位数据
    var order: OrderPositionResponse.TradePositionOrder? = null
    var listener: OnSLTPClicklistener? = null
    private var isPendingOrder: Boolean? = null
    private var isPending: Boolean? = null
    private var canModify: Boolean? = null

    private var contentView: View? = null
    //止盈
    private var stopWinInput: EditTextWithControl? = null
    //止损
    private var stopLoseInput: EditTextWithControl? = null

    private var maxStopWinText: TextView? = null

    private var maxStopLoseText: TextView? = null

    private var priceValueText: TextView? = null

    init {

        order = traderOrderItem
        isPending = isPengding

        // Holds the text of the visible input right after prefilling. Confirm compares the current
        // text against it to tell whether the user changed anything.
        var initialValue = ""
        val tp = traderOrderItem.tp
        val sl = traderOrderItem.sl
        val cmd = traderOrderItem.cmd
        val digits = traderOrderItem.digits

        // Stays empty when the chosen level is 0.0, so the input is not prefilled. For example,
        // isTP with tp 0.0 leaves the stop-win input at its own default text.
        var tpSlValue = ""
        if (isTP && tp != 0.0) {
            tpSlValue = StringUtils.getStringByDigits(tp, digits)
        } else if (!isTP && sl != 0.0) {
            tpSlValue = StringUtils.getStringByDigits(sl, digits)
        }

        // raw order command codes
        canModify = (if (isPengding) {
            // A pending order is modifiable only with cmd 2, 4 or 6; any other order only with cmd
            // 0.
            cmd == 2 || cmd == 4 || cmd == 6
        } else {
            cmd == 0
        })

        // Inflated with a null parent; the dialog builder below attaches it as the dialog content.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.trade_dialog_order_stop, null)
        stopWinInput = contentView?.findViewById<EditTextWithControl>(R.id.etwc_stop_win) as EditTextWithControl
        stopLoseInput = contentView?.findViewById<EditTextWithControl>(R.id.etwc_stop_lose) as EditTextWithControl
        maxStopWinText = contentView?.findViewById<TextView>(R.id.tv_max_stop_win) as TextView
        maxStopLoseText = contentView?.findViewById<TextView>(R.id.tv_max_stop_lose) as TextView
        priceValueText =  contentView?.findViewById<TextView>(R.id.dqjg_value) as TextView

        // Both inputs are given the order's digits, including the one that is hidden below.
        stopWinInput?.setDigits(traderOrderItem.digits)
        stopLoseInput?.setDigits(traderOrderItem.digits)

        // Only one row stays visible: stop-loss when isTP is false, stop-win otherwise. The other
        // row is GONE, but its input still exists and is never read.
        if (!isTP) {
            contentView?.findViewById<View>(R.id.rl_stop_win)?.visibility = View.GONE
            if (!TextUtils.isEmpty(tpSlValue)) {
                stopLoseInput?.setValue(tpSlValue)
            }
            initialValue = stopLoseInput?.getValueStr() ?: ""
        } else {
            contentView?.findViewById<View>(R.id.rl_stop_lose)?.visibility = View.GONE
            if (!TextUtils.isEmpty(tpSlValue)) {
                stopWinInput?.setValue(tpSlValue)
            }
            initialValue = stopWinInput?.getValueStr() ?: ""
        }

        // If the visible input's text equals initialValue, confirm just dismisses. Otherwise it
        // reports that input's getValue() to listener, or 0.0 if the input is null, and then
        // dismisses. Cancel only dismisses.
        dialog = CustomPromptDialog.Builder(mContext)
            .setPositiveButton(R.string.confirm) { dialogInterface, i ->
                if ((initialValue == stopLoseInput?.getValueStr() && !isTP) || (initialValue == stopWinInput?.getValueStr() && isTP)) {
                    dialogInterface.dismiss()
                } else {
                    var isShowToast = false
                    // isShowToast is true only when the input for the chosen side exists. If that
                    // input is null, neither the listener call nor the dismiss happens, and the
                    // dialog stays open.
                    if ((!isTP && stopLoseInput != null) || (isTP && stopWinInput != null)) {
                        isShowToast = true
                    }
                    if (isShowToast) {
                        if (!isTP) {
                                listener?.onClickListener(isTP, stopLoseInput?.getValue() ?: 0.0)
                        } else {
                            listener?.onClickListener(isTP, stopWinInput?.getValue() ?: 0.0)
                        }
                        dialogInterface.dismiss()
                    }
                }

            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .setContentView(contentView)
            .create()

        // Touching outside does not close the dialog, so only the two buttons end it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    /**
     * Becomes false once either button has dismissed the dialog.
     */
    val isDialogShowing: Boolean
        get() = dialog?.isShowing ?: false

    /**
     * Receives isTP and the entered value when confirm is pressed with a value that differs from
     * the prefilled text.
     */
    interface OnSLTPClicklistener {
        fun onClickListener(isTP: Boolean, value: Double)
    }

    /**
     * Shows the price the order closes at now: the bid for a buy, the ask for a sell.
     */
    fun refreshOrder() {
        // Returns without any change when order is null or OnlineOrderDataManager has no quote for
        // the symbol. An even cmd takes the bid and an odd cmd takes the ask.
        val order = order ?: return
        val quote = OnlineOrderDataManager.getInstance().getSymbolModel(order.symbol) ?: return
        priceValueText?.text = if (order.cmd % 2 == 0) quote.bid else quote.ask
    }
}
