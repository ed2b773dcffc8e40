/*
 * Builds the app's shared dialogs: each function inflates its own layout, wraps it in a
 * CustomViewDialog, sets the title from tips, wires the buttons and shows the dialog. Button
 * behaviour differs per function, so callers must know which dialogs close themselves and which
 * hand the dialog to a listener.
 */
package com.solvator.basiclib.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.solvator.basiclib.R
import com.solvator.basiclib.event.NotifyPageRefreshEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickDefaults
import com.solvator.basiclib.widget.dialog.CustomViewDialog
import org.greenrobot.eventbus.EventBus

/** 全局dialog展示帮助类 统一UI 样式*/
fun showCommonConfirmCancelDialog(
    context: Context, tips: String,
    listener: CustomViewDialog.OnItemClickListener? = null, confirmText: String = ResUtils.getString(R.string.confirm)
): CustomViewDialog {
    val customView = View.inflate(context, R.layout.dialog_layout_blue_style, null)
    val dialog = CustomViewDialog(context, customView)
    customView.findViewById<TextView>(R.id.tv_title).text = tips
    customView.findViewById<TextView>(R.id.tv_ok).text = confirmText
    customView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
        dialog.dismiss()
    }
    // OK passes the dialog to the listener without dismissing it, so closing is up to the
    // listener; with no listener this button does nothing.
    customView.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
        listener?.itemClick(it, dialog)
    }
    dialog.show()
    return dialog
}

fun showCommonConfirmDialog(
    context: Context, tips: String,
    listener: CustomViewDialog.OnItemClickListener? = null, confirmText: String = ResUtils.getString(R.string.confirm)
): CustomViewDialog {
    val customView = View.inflate(context, R.layout.dialog_layout_blue_style_only_confirm, null)
    val dialog = CustomViewDialog(context, customView)
    customView.findViewById<TextView>(R.id.tv_title).text = tips
    customView.findViewById<TextView>(R.id.tv_ok).text = confirmText
    customView.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
        // The Elvis branch runs when there is no listener, so a bare confirm dialog still closes
        // on OK.
        listener?.itemClick(it, dialog) ?: dialog.dismiss()
    }
    dialog.show()
    return dialog
}

/**
 * 移除邀请连接团队dialog提示
 */
fun showInviteRemoveMemberTipsDialog(
    context: Activity,
    tips: String,
    finish: Boolean,
    cancelable: Boolean
) {
    val customView = View.inflate(context, R.layout.dialog_layout_invite_remote_member_tips, null)
    val dialog = CustomViewDialog(context, customView)
    customView.findViewById<TextView>(R.id.tv_title).text = tips
    customView.findViewById<TextView>(R.id.tv_ok).setOnClickDefaults {
        // On OK the dialog is dismissed, NotifyPageRefreshEvent(1004) is posted on the default
        // EventBus, and only then is the activity finished if finish is true.
        dialog.dismiss()
        EventBus.getDefault()
            .post(NotifyPageRefreshEvent(1004))
        if (finish) context.finish()
    }
    // Back press and outside touch both follow cancelable; with false, the OK button is the only
    // wired way to close.
    dialog.setCancelable(cancelable)
    dialog.setCanceledOnTouchOutside(cancelable)
    dialog.show()
}

fun showInviteRemoveMemberTipsDialog(context: Activity, tips: String) {
    // The dialog cannot be cancelled, and its OK also finishes the activity.
    showInviteRemoveMemberTipsDialog(context, tips, true, false)
}

fun showJoinTeamTipsView(context: Context): CustomViewDialog {
    val customView = View.inflate(context, R.layout.dialog_layout_without_apply_info_team, null)
    val dialog = CustomViewDialog(context, customView)
    // Only the cancel button is wired; the caller gets the shown dialog back.
    customView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
    return dialog
}
