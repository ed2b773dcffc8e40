/*
 * Dialog confirm callback that has the fragment's presenter delete a blog, then dismisses the
 * dialog.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import android.app.Dialog
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBlogBaseViewModel

class SixItemDeleteConfirm(
    private val model: FeedBlogBaseViewModel,
    private val fragment: RecommendFragment,
    private val index: Int
) : (Dialog) -> Unit {

    /**
     * If deleteBlog2 throws, the dialog stays open.
     */
    override fun invoke(dialog: Dialog) {
        // Passes the blog id from commonWrapper and the list index supplied at construction.
        fragment.mPresenter.deleteBlog2(model.commonWrapper.blogId, index)
        dialog.dismiss()
    }

}
