package com.solvator.componentsocial.ui.fragment.newblogs

import android.app.Dialog
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBlogBaseViewModel
import com.solvator.componentsocial.ui.activity.blog.FeedPresenter

class FirstItemDeleteConfirm(
    private val model: FeedBlogBaseViewModel,
    private val fragment: RecommendFragment,
    private val index: Int
) : (Dialog) -> Unit {

    /**
     * The cast throws unless the fragment's presenter is a FeedPresenter; the dialog is dismissed
     * only after deleteBlog2 returns.
     */
    override fun invoke(dialog: Dialog) {
        (fragment.mPresenter as FeedPresenter).deleteBlog2(model.commonWrapper.blogId, index)
        dialog.dismiss()
    }

}
