/*
 * Presents a comment's sub-comment thread: it loads replies page by page, checks whether a comment
 * needs translation, toggles praise, deletes comments, fetches blog rights before a reply, and
 * sends replies. Each request is an Rx chain built on socialApi, HttpManager's socialApi or
 * TranslateUtils. Each subscription is handed to addToComposite with mCompositeDisposable, and
 * each result goes back through the View callbacks while a view is attached. Replies are the
 * exception: they go through microBlogBusiness and answer through a ResponseCallback instead of
 * the View.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import android.content.Context
import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.net.model.newmodel.response.RightsListOnBlogResponse
import com.solvator.basiclib.net.model.newmodel.response.SubCommentsResponse
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.TranslateUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.net.SocialMicroBlogBusiness
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl
import javax.inject.Inject
import kotlin.jvm.JvmField

class SubCommentPresenter @Inject constructor() : WPresenter<SubCommentPresenter.View>() {

    /**
     * Built directly rather than injected; only replyComment uses it.
     */
    private var microBlogBusiness: SocialMicroBlogBusiness? = SocialMicroBlogBusinessImpl()

    /**
     * Null until the injector fills it in, and every socialApi?. chain below is skipped while it
     * is null, with no callback to the view.
     */
    @Inject
    @JvmField
    var socialApi: SocialApi? = null

    interface View : IView {
        fun onGetSubComments(subComments: SubCommentsResponse)

        fun isNeedTranslate(result: Boolean)

        fun addOrCancelPraiseChange(commentId: Int, isHeader: Boolean)

        fun deleteCommentSuccess(commentId: Int, isHeader: Boolean)

        /**
         * parentId, userName and replyUserId come back unchanged from getBlogRights2, so the view
         * can carry on with the reply it was preparing.
         */
        fun getBlogRightsSuccess(data: RightsListOnBlogResponse?, parentId: Int, userName: String, replyUserId: Int)

        fun getBlogRightsFailed(message: String?)
    }

    /**
     * Asks for 15 items per page and forwards pid, pageIndex, lastId and type as given. Failures
     * are only printed, so the view gets no callback on error.
     */
    fun loadSubComments(pid: Int, pageIndex: Int, lastId: Int, type: Int) {
        socialApi?.getSubCommentByPid(pid, pageIndex, 15, lastId, type)
                ?.ioToMain()
                ?.subscribe({
                    mView?.run {
                        onGetSubComments(it.data)
                    }
                }, { e -> e.printStackTrace() })
                ?.run {
                    addToComposite(this, mCompositeDisposable)
                }
    }

    fun checkNeedTranslate(commentId: Int) {
        // A failed check is reported as false, so the view hears "no translation needed" rather
        // than nothing.
        TranslateUtils.isNeedTranslate(commentId)
                ?.subscribe({
                    mView?.isNeedTranslate(it.flag)
                }, {
                    mView?.isNeedTranslate(false)
                    it.printStackTrace()
                })
                ?.run {
                    addToComposite(this, mCompositeDisposable)
                }
    }

    /**
     * 添加／取消点赞
     * @param commentId 点赞的评论id
     */
    fun addOrCancelPraise(blogId: Int, commentId: Int, isHeader: Boolean, type: Int = 2) {
        // The response data is mapped out but not used. The view gets back only the commentId and
        // isHeader it was called with, so it must apply the toggle itself.
        socialApi?.addOrCancelPraise(blogId, commentId, type)
                ?.map {
                    it.data
                }
                ?.ioToMain()
                ?.subscribe({
                    mView?.addOrCancelPraiseChange(commentId, isHeader)
                }, {
                    it.printStackTrace()
                })
                ?.run {
                    addToComposite(this, mCompositeDisposable)
                }
    }

    fun deleteComment(commentId: Int, isHeader: Boolean) {
        socialApi?.delComment(commentId)
                ?.ioToMain()
                ?.subscribe({
                    // Success needs both the envelope flag and data.isResult, and the id reported
                    // is the server's objectId, not the commentId argument. Otherwise the server's
                    // text is shown as a tip dialog, and an empty text shows nothing.
                    if (it.isSuccess && it.data.isResult) {
                        mView?.deleteCommentSuccess(it.data.objectId, isHeader)
                    } else {
                        val message = it.data.text
                        if (message.isNotEmpty()) {
                            mView?.activityInstance?.createTipDialog(it.data.text, 0)?.showTime()
                        }
                    }
                }, {
                    it.printStackTrace()
                    // A thrown error, unlike a refused delete, shows the generic delete_fail
                    // string.
                    mView?.showMessage(ResUtils.getString(R.string.delete_fail))
                })
                ?.run {
                    addToComposite(this, mCompositeDisposable)
                }
    }

    fun getBlogRights2(blogId: String, type: Int, parentId: Int, userName: String, replyUserId: Int) {
        // Uses HttpManager's socialApi rather than the injected field, so this request does not
        // depend on injection having run.
        HttpManager.getInstance()
                .socialApi
                .getBlogRights(blogId, type)
                .compose(RxUtils.applySchedulers())
                .subscribe({
                    if (it.isSuccess) {
                        mView?.getBlogRightsSuccess(it.data, parentId, userName, replyUserId)
                    }else {
                        mView?.getBlogRightsFailed(it.message)
                    }
                }, {
                    // A thrown error is printed and reported through getBlogRightsFailed as well.
                    it.printStackTrace()
                    mView?.getBlogRightsFailed(it.message)
                })
                .run {
                    addToComposite(this, mCompositeDisposable)
                }
    }

    /**
     * The outcome goes to callback, not to the View.
     */
    fun replyComment(context: Context, blogId: Int, parentId: Int, commentBody: String, replyUserId: Int, mPhotoModels: java.util.ArrayList<PhotoModel>, callback: ResponseCallback<CommentSocial2Response>) {
        // The business takes the user replied to, the text, the photos, the parent comment, then the blog.
        microBlogBusiness?.replyComment(context, replyUserId, commentBody, mPhotoModels, parentId, blogId, callback)
    }

}
