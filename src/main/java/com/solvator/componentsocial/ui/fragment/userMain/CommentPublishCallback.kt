/*
 * Handles the answer to a comment reply sent by CommentReplyInputListener, always dismissing the
 * waiting dialog first. On success it clears the stored draft, shows a tip, inserts the reply into
 * SubCommentFragment's list, bumps its total count and marks the data as changed. On failure it
 * shows the error's message, or the generic send-fail text when the message is null or empty.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import android.text.TextUtils
import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.expand.qmui.autoDismiss
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.sdkwrap.SQLWrap
import com.solvator.componentsocial.R
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * 评论发送回调
 */
internal class CommentPublishCallback(private val parent: CommentReplyInputListener, private val dialog: QMUITipDialog, private val blogBody: String) : ResponseCallback<CommentSocial2Response>() {
    override fun onSuccess(response: CommentSocial2Response?) {
        dialog.dismiss()
        // Overwrites the stored edit info for this user and blog with an empty text.
        SQLWrap.saveAtUserEditInfoWithPhotos("${UserManager.getUserId()}", "${parent.fragment.blogId}", editInfo = "")
        parent.fragment.activity?.let {
            // 2：成功图标
            it.createTipDialog(ResUtils.getString(R.string.send_success), 2)?.autoDismiss()
        }
        // The new reply takes the server's objectId, or -1 when the response is null; its body
        // gets the same tag prefix that was sent to the server.
        parent.fragment.addSubComment(parent.replyId, response?.objectId ?: -1, "[[4,@${parent.replyName},${parent.replyId}]] $blogBody")
        parent.fragment.totalCount = parent.fragment.totalCount + 1
        parent.fragment.updateListState()
        parent.fragment.dataChanged = true
    }

    override fun onFail(throwable: Throwable) {
        dialog.dismiss()
        val message = throwable.message
        if (!TextUtils.isEmpty(message)) {
            parent.fragment.activity?.let {
                // 3：失败图标
                it.createTipDialog(message ?: "", 3)?.autoDismiss()
            }
        } else {
            parent.fragment.activity?.let {
                it.createTipDialog(ResUtils.getString(R.string.send_fail), 3)?.autoDismiss()
            }
        }
    }
}
