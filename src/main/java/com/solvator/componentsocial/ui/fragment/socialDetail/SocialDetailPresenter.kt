/*
 * Handles requests for the blog detail screen by calling SocialMicroBlogBusinessImpl with the
 * view's activity and reporting results back to the view. Follow and favorite actions toggle the
 * flag on the passed item only after the request succeeds. The prompt text is chosen from the
 * flag's state before the toggle. The returned subscriptions are not kept, which is why the
 * CheckResult lint warning is suppressed.
 */
package com.solvator.componentsocial.ui.fragment.socialDetail

import android.annotation.SuppressLint

import com.solvator.basiclib.event.NotifyOpenNotificationEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogCommentViewModel
import com.solvator.componentsocial.model.ViewModel.BlogItemViewModel
import com.solvator.componentsocial.net.SocialMicroBlogBusiness
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl

import org.greenrobot.eventbus.EventBus

@SuppressLint("CheckResult")
class SocialDetailPresenter(fragment: SocialDetailConstract.View) : SocialDetailConstract.Presenter {

  val view: SocialDetailConstract.View = fragment
  private val business: SocialMicroBlogBusiness = SocialMicroBlogBusinessImpl()

  override fun deleteComment(model: BlogCommentViewModel) {

    // Only a true result removes the comment from the view; a false result or an error changes
    // nothing on screen.
    business.deleteComment(view.getActivityInstance(), model.id).subscribe({
      if (it) {
        view.notifyCommentItemDelete(model)
      }
    }, { it.printStackTrace() })

  }

  override fun getBlogBodyDetail(id: Int) {
    business.getBlogDetail(view.getActivityInstance(), id).subscribe({
      // A null blog neither fills the view nor clears the failure state, which stays as it was.
      if (it != null) {
        view.setBlogItem(it)
        view.showLoadFailView(false)
      }

    }, { it ->
      it.printStackTrace()
      view.showLoadFailView(true)
    })

  }

  override fun getCommentList(pageIndex: Int, pageSize: Int, objId: Int) {

    business.getCommentList(view.getActivityInstance(), pageIndex, pageSize,objId).subscribe({
      if (it != null) {
        view.notifyCommentList(it)
      }

    }, { it.printStackTrace() })

  }

  /**
   * Both requests start at once and their results arrive independently, so the view may get the
   * comments before the blog body or the other way round.
   */
  override fun loadData(pageIndex: Int, pageSize: Int, objId: Int) {
    getBlogBodyDetail(objId)
    getCommentList(pageIndex,pageSize,objId)
  }

  override fun onAttentionClick(blogItemViewModel: BlogItemViewModel) {
    // If addOrCancelAttention returns null, nothing below runs and no prompt is shown. Example:
    // with isAttention false, success posts the notification event, shows attention_success, then
    // sets the flag to true. A later failure would then read the true flag and show
    // cancel_attention_fail.
    business.addOrCancelAttention(view.getActivityInstance(), blogItemViewModel.userId)?.subscribe({
      view.showPromptWindowWithText(if (!blogItemViewModel.isAttention) {
        EventBus.getDefault().post(NotifyOpenNotificationEvent(ResUtils.getString(R.string.notify_attention_success),
            "last_noti_time_attention"))
        R.string.attention_success
      } else {
        R.string.cancel_attention
      }, false, 0x02)
      blogItemViewModel.setIsAttention(!blogItemViewModel.isAttention)
      view.notifyAttentionState(blogItemViewModel)

    }, {
      view.showPromptWindowWithText(if (!blogItemViewModel.isAttention) {
        R.string.attention_fail
      } else {
        R.string.cancel_attention_fail
      }, false, 0x02)

    })
  }


  override fun onDeleteBlog(blogItemViewModel: BlogItemViewModel) {
    business.delBlogById(view.getActivityInstance(), blogItemViewModel.id)?.subscribe({ result ->
      view.showPromptWindowWithText(if (result.isSuccess)
        R.string.delete_success
      else
        R.string.delete_fail
        , false, 0x02)
    }, {
      view.showPromptWindowWithText(R.string.delete_fail
          , false, 0x02)
    })
  }

  override fun onPraiseComment(item: BlogCommentViewModel) {
    business.addOrCancelCommentPraise(
        view.getActivityInstance(), item.userId, item.id).subscribe({ }, { })
  }

  override fun onSendOperate(blogItemViewModel: BlogItemViewModel) {
    business.addOrCancelCollect(view.getActivityInstance(), blogItemViewModel.id)?.
        subscribe({
      view.showPromptWindowWithText(if (!blogItemViewModel.isFavorites) {
        R.string.collection_success
      } else {
        R.string.cancel_collection
      }, false, 0x02)
      blogItemViewModel.setIsFavorites(!blogItemViewModel.isFavorites)
      view.notifyFavoritesState(blogItemViewModel)

    }, {
      view.showPromptWindowWithText(R.string.collection_fail, false, 0x02)

    })
  }

  override fun onDestroy() {
  }

  override fun start() {
  }
}
