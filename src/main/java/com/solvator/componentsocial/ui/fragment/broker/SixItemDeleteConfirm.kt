package com.solvator.componentsocial.ui.fragment.broker

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBlogBaseViewModel
import com.solvator.componentsocial.ui.activity.blog.FeedPresenter

internal class SixItemDeleteConfirm(
    private val model: FeedBlogBaseViewModel,
    private val fragment: BrandCommentNewFragment,
    private val position: Int
) : (android.app.Dialog) -> Unit {
    /**
     * Calls deleteBlog2 before dismissing; if mPresenter is not a FeedPresenter, the cast throws
     * and the dialog stays open.
     */
    fun confirmAndDismiss(dialog: android.app.Dialog) {
        (fragment.mPresenter as FeedPresenter).deleteBlog2(model.commonWrapper.blogId, position)
        dialog.dismiss()
    }

    override fun invoke(dialog: android.app.Dialog) {
        confirmAndDismiss(dialog)
    }
}
