/*
 * Shows a centered dialog asking the user to turn on notifications, records in the default SPUtils
 * store that it has been shown, and reports which of its two buttons was tapped to an optional
 * callback before closing itself.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.widget.popupwindow.xpop.CenterPopupView

/**
 * 展示未打开通知权限下弹出权限未打开的Dialog
 */
class NotificationPopupView : CenterPopupView, View.OnClickListener {

    var listener: ((dialog: NotificationPopupView, isNotificationOpen: Boolean) -> Unit)? =
        null

    constructor(context: Context) : super(context)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_notification;
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // 记录通知权限对话框已弹出
        SPUtils.getInstance().put("is_show_open_notification", true)
        // Both buttons share this class's onClick, and the safe-call leaves a button unwired if
        // the layout has no view with that id.
        findViewById<AppCompatTextView>(R.id.tv_open)?.setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvCancel)?.setOnClickListener(this)
    }

    fun listener(listener: (dialog: NotificationPopupView, isNotificationOpen: Boolean) -> Unit): NotificationPopupView {
        this.listener = listener
        return this
    }

    override fun onClick(v: View) {
        listener?.let {
            // The flag is true only for tv_open, so the cancel button reports false; the callback
            // runs before dismiss(), while the popup is still showing.
            it.invoke(this, v.id == R.id.tv_open)
        }
        dismiss()
    }
}
