/*
 * Dialog callback that has the fragment's presenter delete the model's blog at the stored
 * position, then closes the dialog.
 */
package com.solvator.componentsocial.ui.fragment.broker

import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBlogBaseViewModel

internal class SixItemDeleteConfirm(
    private val model: FeedBlogBaseViewModel,
    private val fragment: BrandCommentNewFragment,
    private val position: Int
) : (android.app.Dialog) -> Unit {
    /**
     * Calls deleteBlog2 before dismissing; if that call throws, the dialog stays open.
     */
    fun confirmAndDismiss(dialog: android.app.Dialog) {
        // blogId is read from the held model at click time, not at construction.
        fragment.mPresenter.deleteBlog2(model.commonWrapper.blogId, position)
        dialog.dismiss()
    }

    override fun invoke(dialog: android.app.Dialog) {
        confirmAndDismiss(dialog)
    }
}
