/*
 * Loads a default avatar suggestion and sets the user's avatar, either by uploading a local image
 * file or by submitting an existing URL. Each request runs through ioToMain and bindLifecycle,
 * reports its result to the View, and its disposable is added to mCompositeDisposable from the
 * base presenter. After an upload the server accepts, the current user info is fetched again
 * before the view is told the outcome.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.withLoading
import com.solvator.basiclib.expand.kotlin.bindLifecycle
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.componentuser.R
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject

/**
 * description: 设置头像
 */
class SetAvatarPresenter @Inject constructor(
        val mNetService: UserNetService
) : WPresenter<SetAvatarPresenter.View>() {
    interface View : IView {
        fun showAvatar(avatarUrl: String)
        fun uploadSuccess()
    }

    fun loadAvatar() {
        val disposable = mNetService.getDefaultAvatar()
                .ioToMain()
                .bindLifecycle(mView)
                .subscribe({
                    // The suggested avatar URL is read from it.data.result.
                    mView?.showAvatar(it.data.result)
                }, {
                    it.printStackTrace()
                    // On failure, fall back to the avatar of the locally held user copy; if there
                    // is none, nothing is shown.
                    UserManager.getUserCopy()?.let {
                        mView?.showAvatar(it.avatar)
                    }
                })
        disposable.addTo(mCompositeDisposable)
    }

    fun setAvatar(imageFile: File) {
        //名称不变
        val name=if (UserManager.getUserCopy()!=null) UserManager.getUserCopy()?.nickName else ""
        val disposable = mNetService.uploadAvatar(imageFile, name)
                .withLoading(mView,R.string.upload_avatar)
                .flatMap {response->
                    if (response.isSuccess){
                        // Refetch the current user info, then map back to the upload response so
                        // the subscriber still checks the upload's own result; failed uploads skip
                        // the refetch.
                        mNetService.getCurrentUserInfo().map { response }
                    }else{
                        Observable.just(response)
                    }
                }
                .ioToMain()
                .bindLifecycle(mView)
                .subscribe({
                    //提交成功更新头像
                    if(it.data.stateCode==0){
                        // A stateCode of 0 in the response data counts as accepted.
                        mView?.uploadSuccess()
                    }else{
                        mView?.showMessage(it.data.errorMessage)
                    }

                }, {
                    it.printStackTrace()
                    // A throwable with a null message shows an empty string.
                    mView?.showMessage(it.message ?: "")
                })
        disposable.addTo(mCompositeDisposable)
    }

    fun setAvatar(avatarUrl: String) {
        val disposable = mNetService.setAvatar(avatarUrl)
                .ioToMain()
                .bindLifecycle(mView)
                .subscribe({
                    // Any emitted response counts as success; errors are only printed.
                    mView?.uploadSuccess()
                }, { it.printStackTrace() })
        disposable.addTo(mCompositeDisposable)
    }
}
