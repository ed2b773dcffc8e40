/*
 * Declares the two sides of the comment list screen: the presenter loads a page of one comment
 * type and deletes comments, and it answers through the view's three callbacks.
 */
package com.solvator.componentsocial.ui.fragment.SocialComment

import com.solvator.basiclib.base.BasePresenter
import com.solvator.basiclib.base.BaseView
import com.solvator.componentsocial.model.ViewModel.BlogCommentViewModel

interface SocialCommentContract {
    interface View : BaseView {
        /**
         * 更新集合
         */
        fun notifyDataSetChange(data: List<BlogCommentViewModel>)

        /**
         * Called after a failed load as well as at the end of notifyDataSetChange.
         */
        fun finishRefreshing()

        /**
         * 删除评论或评论成功
         */
        fun onDeleteCommentSuccess(viewModel: BlogCommentViewModel)
    }

    interface Presenter : BasePresenter {

        /**
         * 加载在此页面下的数据
         */
        fun loadData(currentIndex: Int, commentType: Int)

        /**
         * 删除评论or评论
         */
        fun onDeleteComment(viewModel: BlogCommentViewModel?)

    }
}
