/*
 * Connects the comment input box to the reply request, and only the publish click does any work.
 * It prefixes the body with a tag holding the replied user's name and id, then sends it through
 * the fragment's presenter with CommentPublishCallback as the handler.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.componentsocial.widget.comment.CommentFunWrapper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.util.ArrayList

/**
 * 评论回复输入框输入、发送的监听
 */
class CommentReplyInputListener(val fragment: SubCommentFragment, val replyName: String, val replyId: Int) : CommentFunWrapper.InputCommentListener {
    override fun onTextChanged(text: String?) {

    }

    override fun onCommentPublishClick(dialog: QMUITipDialog, blogBody: String, photoModels: ArrayList<PhotoModel>?) {
        // A missing blog or user id is sent as -1, and an empty photo list is always sent.
        fragment.mPresenter.replyComment(fragment.requireContext(), fragment.blogId ?: -1, replyId, "[[4,@$replyName,$replyId]] $blogBody", fragment.userId ?: -1, arrayListOf(), CommentPublishCallback(this@CommentReplyInputListener, dialog, blogBody))
    }

    override fun onCommentCancel() {
    }
}
