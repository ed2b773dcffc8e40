/*
 * Presenter for the long-post editor that makes three server calls and reports their results back,
 * either to the attached view or to a callback the caller supplies. Every subscription is added to
 * mCompositeDisposable, so disposing it cancels any pending request and its callback. The
 * permission lookup pushes its result into the view, while publishing and image upload answer
 * through lambdas, with null standing for failure.
 */
package com.solvator.componentsocial.ui.activity.blog

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.RxUtils
import java.io.File
import java.net.URLEncoder
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SendLongBlogPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<SendLongBlogPresenter.View>() {

    /**
     * Contract the screen implements to receive the comment permission value.
     */
    interface View : IView {
        fun setCommentRight(right: Int)
    }

    /**
     * Only a successful response with non-null data reaches the view, and errors are only printed,
     * so the view keeps its current state on failure.
     */
    fun getUserRightConfig() {
        socialApi.userRightConfig.ioToMain()
            .subscribe({
                if (it.isSuccess && it.data != null) {
                    mView?.setCommentRight(it.data.Status)
                }
            }, {
                it.printStackTrace()
            }).addTo(mCompositeDisposable)
    }

    /**
     * 发布长文，失败时回调 null
     */
    fun sendLongBlog(
        type: Int,
        title: String,
        body: String,
        blogLabels: List<AddBlogRequest.BlogLabels>,
        extContents: List<AddBlogRequest.FilesBean>,
        ids: String,
        isPublish: Int,
        isLongMicroBlog: Int,
        callback: (Response<CommentSocial2Response>?) -> Unit
    ) {
        // A new MicroBlogBusinessImpl is created on each call, and the context is read from the
        // view at the moment of the call.
        MicroBlogBusinessImpl().sendArticleBlog(mView?.context, type,title,body,blogLabels, extContents,ids,isPublish, isLongMicroBlog).subscribe({
            callback.invoke(it)
        }, {
            it.printStackTrace()
            // Errors are turned into a null response, so callers must treat null as failure.
            callback.invoke(null)
        }).addTo(mCompositeDisposable)

    }

    /**
     * 上传图片，回调 (url, 错误信息)
     */
    fun upLoadImg(imgPath: String?, callback: (String?,String?) -> Unit) {
        val requestBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

        val tempFile = File(imgPath)

        // A missing file returns early without invoking the callback, so the caller gets no answer
        // at all.
        if (!tempFile.exists()) {
            return
        }
        val type = FileUtil.getFileType(tempFile.name, "jpg")

        // The detected type goes into the MIME type, so a type of png gives image/png.
        val requestBody = RequestBody.create(MediaType.parse("image/$type"), tempFile)

        // The file name is URL-encoded as UTF-8 before it becomes the multipart file name.
        requestBuilder.addFormDataPart("pic", URLEncoder.encode(tempFile.name, "UTF-8"), requestBody)
        requestBuilder.addFormDataPart("watermark", "true")

        HttpManager.getInstance().socialApi.singleFileUploadSocial2(requestBuilder.build())
            .compose(RxUtils.applySchedulers())
            .subscribe({

                // Success requires both data and a non-empty URL; the FilesBean built here is used
                // only to pass on the URL.
                if (it?.data!=null&&!TextUtils.isEmpty(it.data.url)){
                    val filesBean = AddBlogRequest.FilesBean()
                    filesBean.url = it.data.url
                    filesBean.contentType = type
                    callback.invoke(filesBean.url,null)
                }else{
                    // A failed upload reports its message, which may be null.
                    callback.invoke(null,it?.message)
                }


            }, {
                it.printStackTrace()
                // Transport errors pass null for both the URL and the message.
                callback.invoke(null,null)
            }).addTo(mCompositeDisposable)
    }

}
