/*
 * Pairs the view and presenter contracts for the blog detail screen. The presenter fetches the
 * blog and its comments and reports each outcome back through the View callbacks, including which
 * item to remove, refresh or mark as failed.
 */
package com.solvator.componentsocial.ui.fragment.socialDetail

import com.solvator.basiclib.base.BasePresenter
import com.solvator.basiclib.base.BaseView
import com.solvator.componentsocial.model.ViewModel.BlogCommentViewModel
import com.solvator.componentsocial.model.ViewModel.BlogItemViewModel

interface SocialDetailConstract {
  interface View : BaseView {

    fun notifyCommentItemDelete(model: BlogCommentViewModel)

    fun setBlogItem(it: BlogItemViewModel?)

    fun notifyCommentList(it: List<BlogCommentViewModel>)

    /**
     * SocialDetailPresenter passes true when the detail request errors and false once a non-null
     * blog arrives.
     */
    fun showLoadFailView(b: Boolean)

    /**
     * 更新关注状态
     */
    fun notifyAttentionState(blogItemViewModel: BlogItemViewModel)

    /**
     *  更新收藏状态
     */
    fun notifyFavoritesState(blogItemViewModel: BlogItemViewModel)

  }


  interface Presenter : BasePresenter {

    /**
     * 删除评论
     */
    fun deleteComment(model: BlogCommentViewModel)

    fun getBlogBodyDetail(id: Int)

    fun getCommentList(pageIndex: Int, pageSize: Int, objId: Int)

    /**
     * In SocialDetailPresenter, objId serves as both the blog ID and the comment owner ID.
     */
    fun loadData(pageIndex: Int, pageSize: Int, objId: Int)


    /**
     * 关注点击事件
     */
    fun onAttentionClick(blogItemViewModel: BlogItemViewModel)

    /**
     * 删除微博
     */
    fun onDeleteBlog(blogItemViewModel: BlogItemViewModel)

    /**
     * 点击喜欢评论
     */
    fun onPraiseComment(item: BlogCommentViewModel)

    /**
     * 收藏或取消收藏
     */
    fun onSendOperate(blogItemViewModel: BlogItemViewModel)
  }


}
