/*
 * Fetches a video-upload token and the user's right setting for a blog-composing screen, and
 * reports the results to the attached View. Each request runs through a scheduler helper before
 * subscribing, and its subscription is added to mCompositeDisposable so it is cleared with the
 * presenter. A successful token goes to the caller's callback, while failures and the right value
 * go through View methods.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.bindTo
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.GetAliTokenResponse
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentsocial.R

import io.reactivex.functions.Consumer

import javax.inject.Inject

class SendBlogPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<SendBlogPresenter.View>() {

    interface View : IView {
        fun getUploadVideoTokenFailed(message: String)
        fun setCommentRight(right: Int)
    }

    fun fetchUploadVideoToken(callback: (GetAliTokenResponse) -> Unit) {
        val disposable = HttpManager.getInstance().socialApi.uploadVideoToken
            .compose(RxUtils.applySchedulers())
            .subscribe(
                Consumer {
                    // A response that arrives but is not marked successful passes the server's own
                    // message to the View; only stream errors use the localized network string.
                    if (it.isSuccess) {
                        callback(it.data)
                    } else {
                        mView?.getUploadVideoTokenFailed(it.message)
                    }
                },
                Consumer {
                    mView?.getUploadVideoTokenFailed(ResUtils.getString(R.string.network_is_not_available))
                    it.printStackTrace()
                })
        disposable.bindTo(mCompositeDisposable)
    }

    fun loadUserRightConfig() {
        val disposable = socialApi.userRightConfig.ioToMain().subscribe(Consumer {
            // Only a successful response with data updates the View; anything else, including
            // errors, which are only printed, leaves it unchanged.
            if (it.isSuccess && it.data != null) {
                mView?.setCommentRight(it.data.Status)
            }
        }, Consumer { it.printStackTrace() })
        disposable.bindTo(mCompositeDisposable)
    }
}
