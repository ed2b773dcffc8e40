/*
 * Runs the network side of a screen that sends a code to a phone or email, checks that code, and
 * binds the account. Each public method builds an Rx chain on UserNetService that runs on IO and
 * delivers on the main thread, then reports through the nested View callbacks. pageType picks
 * which endpoint each send or check call uses. Every subscription is added to
 * mCompositeDisposable. Stream errors are only printed, so the view gets no callback for them.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.bindLoading
import com.solvator.basiclib.expand.kotlin.bindView
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.componentuser.mvp.ui.activity.BindPhoneOrEmailActivity
import io.reactivex.Observable
import javax.inject.Inject

/**
 * UserNetService is supplied through injection and is the only source of network calls here.
 */
class BindPhoneOrEmailPresenter @Inject constructor(
        val mNetService: UserNetService
) : WPresenter<BindPhoneOrEmailPresenter.View>() {

    /**
     * Callbacks the screen implements; showMessage comes from IView and shows server messages.
     */
    interface View : IView {
        fun showVerifyCodeDialog()
        fun sendCodeSuccess(account: String)
        fun verifySuccess()
        fun success()
    }

    /**
     * Spaces are stripped from the account only, so "138 0000 0000" is sent as "13800000000". The
     * code, country code and image code are passed unchanged.
     */
    fun bindAccount(account: String, code: String, countryCode: String, imageCode: String) {

        mNetService.bindPhoneOrEmail(account.replace(" ", ""), code, countryCode, imageCode)
                .flatMap {
                    // refresh the current user before passing the bind result on
                    if (it.isSuccess && it.data.flag) {
                        // The user-info result is discarded and the original bind response is
                        // emitted again. If this request fails, the error handler runs and
                        // success() is not called.
                        mNetService.getCurrentUserInfo()
                                .map { _ -> it }
                    } else
                        Observable.just(it)
                }
                .ioToMain()
                .bindLoading(mView)
                .bindView(mView)
                .subscribe({
                    // A successful response whose flag is false is ignored, so the view gets no callback.
                    if (!it.isSuccess) {
                        mView?.showMessage(it.message)
                    } else if (it.data.flag) {
                        mView?.success()
                    }
                }, {
                    it.printStackTrace()
                }).addTo(mCompositeDisposable)
    }


    /**
     * Wrapping pageType in Observable.just lets the endpoint be chosen inside the chain, so
     * loading and threading apply the same way to every branch.
     */
    fun sendVerifyCode(account: String, imageCode: String, areaCode: String, pageType: Int) {

        Observable.just(pageType)
                .flatMap {
                    when (it) {
                        BindPhoneOrEmailActivity.PAGE_TYPE_BIND_PHONE -> {
                            mNetService.sendSmsCodeForBind(account, imageCode, areaCode)
                        }
                        BindPhoneOrEmailActivity.PAGE_TYPE_BIND_EMAIL -> {
                            mNetService.sendEmailCodeForBind(account)
                        }
                        BindPhoneOrEmailActivity.PAGE_TYPE_VERIFY_PHONE -> {
                            // 验证已绑定的手机号
                            mNetService.sendSmsCodeForBoundAccount(account, imageCode, areaCode)
                        }
                        BindPhoneOrEmailActivity.PAGE_TYPE_VERIFY_EMAIL -> {
                            // 验证已绑定的邮箱
                            mNetService.sendEmailCodeForBound(account)
                        }
                        // Uses the same endpoint as PAGE_TYPE_BIND_EMAIL.
                        BindPhoneOrEmailActivity.PAGE_TYPE_CHANGE_EMAIL -> {
                            // 已绑定邮箱输入新的邮箱
                            mNetService.sendEmailCodeForBind(account)
                        }
                        else -> {
                            // An unrecognised pageType falls back to sending the bind SMS.
                            mNetService.sendSmsCodeForBind(account, imageCode, areaCode)
                        }
                    }
                }
                .ioToMain()
                .bindLoading(mView)
                .subscribe({
                    if (it.isSuccess) {
                        mView?.sendCodeSuccess(account)
                    } else {
                        // For these two response codes the view is asked to show its verify-code
                        // dialog instead of the server message.
                        if (it.code == 2010024 || it.code == 2010007) {
                            mView?.showVerifyCodeDialog()
                        } else {
                            mView?.showMessage(it.message)
                        }
                    }
                }, {
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)

    }


    /**
     * Unlike the other two methods, this chain does not apply bindLoading.
     */
    fun verifyCode(account: String, verifyCode: String, pageType: Int) {

        Observable.just(pageType)
                .flatMap {
                    when (it) {
                        BindPhoneOrEmailActivity.PAGE_TYPE_VERIFY_EMAIL -> {
                            // 验证已绑定的邮箱
                            mNetService.verifyEmailCode(account, verifyCode)
                        }
                        BindPhoneOrEmailActivity.PAGE_TYPE_VERIFY_PHONE -> {
                            // 验证已绑定的手机号
                            mNetService.verifySMSCode(account, verifyCode)
                        }
                        else -> {
                            // Every pageType except PAGE_TYPE_VERIFY_EMAIL is checked as an SMS
                            // code.
                            mNetService.verifySMSCode(account, verifyCode)
                        }
                    }
                }
                .ioToMain()
                .bindView(mView)
                .subscribe({
                    // Uses the same filtering as bindAccount. Only a success response whose flag
                    // is true reaches verifySuccess().
                    if (!it.isSuccess) {
                        mView?.showMessage(it.message)
                    } else if (it.data.flag) {
                        mView?.verifySuccess()
                    }
                }, {
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }

}
