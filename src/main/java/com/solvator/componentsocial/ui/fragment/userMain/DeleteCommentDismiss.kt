/*
 * Works as a function object that closes the dialog passed to it, shared through one instance.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import android.app.Dialog

/**
 * 关闭对话框
 */
internal class DeleteCommentDismiss : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }

    companion object {
        val DISMISS_ACTION = DeleteCommentDismiss()
    }
}
