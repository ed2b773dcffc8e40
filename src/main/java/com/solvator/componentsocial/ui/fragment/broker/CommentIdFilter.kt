/*
 * Turns a comment id into a predicate over feed models; invoke delegates to isTargetComment.
 */
package com.solvator.componentsocial.ui.fragment.broker

import com.solvator.componentsocial.model.ViewModel.feed.FeedUserCommentViewModel
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBurryModel

internal class CommentIdFilter(private val commentId: Int) : (FeedBurryModel) -> Boolean {
    fun isTargetComment(model: FeedBurryModel): Boolean {
        // Non-comment models cast to null, which never equals commentId, so they give false.
        return (model as? FeedUserCommentViewModel)?.commentId == commentId
    }

    override fun invoke(model: FeedBurryModel): Boolean {
        return isTargetComment(model)
    }
}
