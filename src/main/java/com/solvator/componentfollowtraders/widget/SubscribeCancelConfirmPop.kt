/*
 * Bottom popup asking to confirm cancelling a subscription: it shows a title, a button that only
 * closes it and a confirm button that notifies the listener and then closes it. Setters return the
 * popup so calls can be chained before showing.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import android.widget.TextView

import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentfollowtraders.R

class SubscribeCancelConfirmPop(context: Context) :
        BottomPopupView(context) {

    private var titleView: TextView? = null
    private var dismissView: TextView? = null
    private var confirmView: TextView? = null
    private var title: String = ""

    private var confirmListener: OnConfirmButtonClickListener? = null


    override fun getImplLayoutId(): Int {
        return R.layout.layout_cancel_subscribe_confirm
    }

    override fun onCreate() {
        super.onCreate()
        titleView = findViewById(R.id.title)
        dismissView = findViewById(R.id.bottom_dissmiss)
        confirmView = findViewById(R.id.confirm_unbind)
        // The listener runs before dismiss, while the popup is still shown.
        confirmView?.setOnClickListener {
            confirmListener?.onConfirmButtonClick(this)
            dismiss()
        }
        // Applies a title that was set before the views existed.
        titleView?.setText(title)
        dismissView?.setOnClickListener { dismiss() }
    }


    fun setConfirmListener(confirmListener: OnConfirmButtonClickListener): SubscribeCancelConfirmPop {
        this.confirmListener = confirmListener
        return this
    }


    fun setTitle(title: String): SubscribeCancelConfirmPop {
        this.title = title
        // After onCreate the title also updates the shown view.
        titleView?.setText(title)
        return this
    }

    interface OnConfirmButtonClickListener {
        fun onConfirmButtonClick(pop: SubscribeCancelConfirmPop)
    }
}
