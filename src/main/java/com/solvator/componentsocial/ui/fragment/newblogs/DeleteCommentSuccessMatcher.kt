/*
 * Predicate over feed items that selects the comment view model with the given comment id.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import com.solvator.componentsocial.model.ViewModel.feed.FeedUserCommentViewModel
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBurryModel

/**
 * 匹配被删除的评论
 */
class DeleteCommentSuccessMatcher(private val commentId: Int) : (FeedBurryModel) -> Boolean {

    override fun invoke(item: FeedBurryModel): Boolean {
        // The is check smart-casts item before commentId is read.
        return item is FeedUserCommentViewModel && item.commentId == commentId
    }

}
