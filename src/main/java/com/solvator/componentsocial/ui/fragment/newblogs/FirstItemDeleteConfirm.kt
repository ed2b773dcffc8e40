/*
 * Dialog confirm callback that asks the fragment's presenter to delete a blog, then closes the
 * dialog.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import android.app.Dialog
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBlogBaseViewModel

class FirstItemDeleteConfirm(
    private val model: FeedBlogBaseViewModel,
    private val fragment: RecommendFragment,
    private val index: Int
) : (Dialog) -> Unit {

    /**
     * The dialog is dismissed only after deleteBlog2 returns.
     */
    override fun invoke(dialog: Dialog) {
        // Passes the blog id from commonWrapper and the stored list index.
        fragment.mPresenter.deleteBlog2(model.commonWrapper.blogId, index)
        dialog.dismiss()
    }

}
