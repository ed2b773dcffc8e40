/*
 * Loads and saves a brand's introduction text and uploads a single image, reporting results
 * through the View or a callback. Load and submit build their requests from the broker id and
 * content type and push results to View methods. uploadImage sends a multipart form and answers
 * through the callback's URL-or-message pair. Every subscription is bound to mCompositeDisposable.
 */
package com.solvator.componentsocial.mvp.presenter

import android.text.TextUtils

import com.solvator.basiclib.expand.kotlin.bindTo
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.request.AddBlogRequest
import com.solvator.basiclib.net.model.newmodel.request.BrandIntroRequest
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.RxUtils

import io.reactivex.functions.Consumer

import java.io.File
import java.net.URLEncoder

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SetIntroPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<SetIntroPresenter.View>() {

    interface View : IView {
        fun setBrandIntro(intro: String?)
        fun setBrandIntroSuccess()
        fun setBrandIntroFailed(message: String?)
    }

    fun loadBrandIntro(brokerId: Int, contentType: Int, lang: String) {

        val disposable = socialApi.getBrandIntro(brokerId, contentType, lang)
            .compose(RxUtils.applySchedulers())
            .ioToMain()
            .subscribe(Consumer {
                // Only a successful response with a non-empty intro reaches the View; empty intros
                // and load errors produce no View call.
                if (it != null && it.data != null && it.isSuccess) {
                    if (!TextUtils.isEmpty(it.data.intro)) {
                        mView?.setBrandIntro(it.data.intro)
                    }
                }
            }, Consumer {

            })
        disposable.bindTo(mCompositeDisposable)
    }

    fun submitBrandIntro(brokerId: Int, contentType: Int, body: String) {
        val request = BrandIntroRequest()
        request.brokerId = brokerId
        request.contentType = contentType
        request.intro = body

        val disposable = socialApi.setBrandIntro(request)
            .compose(RxUtils.applySchedulers())
            .ioToMain()
            .subscribe(Consumer {
                // Success needs both isSuccess and data.flag. A response failing either check
                // hands the server message to the View, while a stream error passes an empty
                // string.
                if (it != null && it.isSuccess && it.data.flag) {
                    mView?.setBrandIntroSuccess()
                } else {
                    mView?.setBrandIntroFailed(it.message)
                }
            }, Consumer {
                mView?.setBrandIntroFailed("")
            })
        disposable.bindTo(mCompositeDisposable)
    }

    /**
     * The callback receives (url, null) on success, (null, serverMessage) when no URL comes back,
     * and (null, null) on a stream error. A null path or a missing file returns without calling
     * the callback.
     */
    fun uploadImage(image: String?, callback: (reqUrl: String?, msg: String?) -> Unit) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(image ?: return)
        if (!file.exists()) return
        // The type FileUtil returns, given jpg as its second argument, becomes the MIME subtype in
        // image/<type>.
        val type = FileUtil.getFileType(file.name, "jpg")
        // The file name is URL-encoded as UTF-8, so spaces and non-ASCII characters reach the form
        // part percent-encoded; the part is named pic.
        builder.addFormDataPart("pic", URLEncoder.encode(file.name, "UTF-8"), RequestBody.create(MediaType.parse("image/$type"), file))
        val body = builder.build()

        val disposable = HttpManager.getInstance().socialApi.singleFileUploadSocial2(body)
            .compose(RxUtils.applySchedulers())
            .subscribe(Consumer {
                if (it != null && it!!.data != null && !TextUtils.isEmpty(it.data.url)) {
                    val filesBean = AddBlogRequest.FilesBean()
                    filesBean.url = it.data.url
                    filesBean.contentType = type
                    callback(filesBean.url, null)
                } else {
                    callback(null, it?.message)
                }
            }, Consumer {
                it.printStackTrace()
                callback(null, null)
            })
        disposable.bindTo(mCompositeDisposable)
    }

}
