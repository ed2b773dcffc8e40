/*
 * Drives the forgot-password screen: it requests a reset code by email or SMS, then submits the
 * new password together with that code and an image code. Each call goes through the injected
 * UserNetService and is scheduled with ioMain. Each subscription is added to mCompositeDisposable,
 * and results reach the screen only through the nullable mView, so nothing is delivered while
 * mView is null.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.ioMain
import com.solvator.basiclib.expand.kotlin.withLoading
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.utils.EncryptUtils
import com.solvator.componentuser.R
import javax.inject.Inject

class ForgetPwdPresenter @Inject constructor(val mNetService: UserNetService) :
        WPresenter<ForgetPwdPresenter.View>() {

    fun resetPassword(account: String, password: String, code: String, imageCode: String) {
        // Spaces are stripped from the account before sending, so "138 0000 0000" goes out as
        // "13800000000". The password is encoded with encryptPasswordOld, not the encryptPassword
        // used for password login.
        mNetService.resetPassword(account.replace(" ", ""), EncryptUtils.encryptPasswordOld(password), code,imageCode)
                .ioMain()
                .withLoading(mView)
                .subscribe({
                    // Both the envelope success and data.flag must be true. Otherwise the view
                    // gets resetFail followed by the server message.
                    if (it.isSuccess && it.data.flag) {
                        mView?.success()
                    } else {
                        mView?.resetFail()
                        mView?.showMessage(it.message)
                    }
                }) {
                    it.printStackTrace()
                    mView?.resetFail()
                    mView?.showMessage(ResUtils.getString(R.string.network_not_connect))
                }
                .addToComposite(mCompositeDisposable)
    }

    fun sendEmailCode(email: String) {
        mNetService.sendEmailCodeForReset(email)
                .ioMain()
                .subscribe({
                    if (it.isSuccess) {
                        mView?.sendCodeSuccess(email)
                    }else {
                        mView?.showMessage(it.message)
                    }
                }) {
                    // A failed request is only printed here, and the view is not told.
                    it.printStackTrace()
                }
                .addToComposite(mCompositeDisposable)
    }

    fun sendSmsCode(phone: String, imageCode: String, areaCode: String) {
        // The request uses the phone with spaces stripped, but sendCodeSuccess receives the phone
        // exactly as the caller passed it.
        mNetService.sendSmsCodeForReset(phone.replace(" ", ""), imageCode, areaCode)
                .ioMain()
                .subscribe({
                    if (it.isSuccess) {
                        mView?.sendCodeSuccess(phone)
                    } else if (it.code == 2010024 || it.code == 2010007) {
                        mView?.showVerifyCodeDialog()
                    }else {
                        mView?.showMessage(it.message)
                    }
                }) {
                    it.printStackTrace()
                }
                .addToComposite(mCompositeDisposable)
    }

    interface View : IView {
        fun success()
        fun sendCodeSuccess(account: String)
        fun resetFail()
        fun showVerifyCodeDialog()
    }

}
