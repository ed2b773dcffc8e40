/*
 * Binds a phone number or email to the account and sends verification codes, reporting through
 * View callbacks and toasts. bindAccount removes spaces from the account before sending it. After
 * a bind whose response succeeds with flag true, it fetches the current user info, then still
 * passes the bind response downstream. sendVerifyCode picks one of four send endpoints from the
 * page-type constant. Both subscriptions join the composite disposable.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.applyScheduler
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentuser.R
import com.solvator.componentuser.mvp.ui.activity.BindPhoneOrEmailActivity
import io.reactivex.Observable
import javax.inject.Inject

class BindPhoneDialogPresenter @Inject constructor(val mNetService:UserNetService):
    WPresenter<BindPhoneDialogPresenter.View>() {


    /**
     * 绑定手机或邮箱
     */
    fun bindAccount(account:String, code:String, countryCode:String, imageCode:String){

        // Only space characters are removed, so "138 0013 8000" is sent as "13800138000".
        val disposable = mNetService.bindPhoneOrEmail(account.replace(" ",""),code, countryCode, imageCode)
            .flatMap {
                if (it.isSuccess) {
                    // The user info reply is discarded, and the outer bind response is what
                    // reaches the subscriber. If that fetch fails, the whole chain errors and the
                    // generic toast shows even though the bind call succeeded.
                    if (it.data.flag) {
                        // 更新用户信息
                        return@flatMap mNetService.getCurrentUserInfo().map { _ ->
                            return@map it
                        }
                    }
                }

                // A failed bind, or one with flag false, passes through unchanged.
                Observable.just(it)

            }
            .applyScheduler()
            .subscribe({response ->
               if (response.data.flag){
                   mView?.success()
               }else{
                   // The server message is used when present, with the unknown_error string as the
                   // fallback.
                   ToastUtils.show(response.message ?: ResUtils.getString2(R.string.unknown_error))
               }
            },{
                it.printStackTrace()

                ToastUtils.show(ResUtils.getString2(R.string.unknown_error))
            })


        disposable.addToComposite(mCompositeDisposable)

    }


    fun sendVerifyCode(account:String,imageCode:String,areaCode:String,pageType:Int){

        val disposable = Observable.just(pageType)
            .flatMap { type ->

                when (type) {
                    BindPhoneOrEmailActivity.PAGE_TYPE_BIND_PHONE -> {
                        mNetService.sendSmsCodeForBind(account, imageCode, areaCode)
                    }
                    BindPhoneOrEmailActivity.PAGE_TYPE_BIND_EMAIL -> {
                        mNetService.sendEmailCodeForBind(account)
                    }
                    BindPhoneOrEmailActivity.PAGE_TYPE_VERIFY_PHONE -> {
                        mNetService.sendSmsCodeForBoundAccount(account, imageCode, areaCode)
                    }
                    BindPhoneOrEmailActivity.PAGE_TYPE_VERIFY_EMAIL -> {
                        mNetService.sendEmailCodeForBound(account)

                    }
                    // Changing an email uses the same send endpoint as binding one.
                    BindPhoneOrEmailActivity.PAGE_TYPE_CHANGE_EMAIL -> {
                        mNetService.sendEmailCodeForBind(account)

                    }
                    else -> {
                        // Any other page type falls back to the phone-binding SMS endpoint.
                        mNetService.sendSmsCodeForBind(account, imageCode, areaCode)
                    }
                }
            }
            .applyScheduler()
            .subscribe({response ->
                if (response.isSuccess){
                    mView?.sendCodeSuccess(account)
                }else{
                    // Either of these two codes opens the verify-code dialog instead of showing
                    // the server message.
                    if (response.code == 2010024
                        || response.code == 2010007){
                        mView?.showVerifyCodeDialog()
                    }else{
                        mView?.showMessage(response.message)
                    }
                }
            },{
                // Failures are only printed, and the View gets no callback.
                it.printStackTrace()
            })

        disposable.addToComposite(mCompositeDisposable)
    }

    interface View:IView{

        fun success()

        fun verifySuccess()

        fun showVerifyCodeDialog()

        fun sendCodeSuccess(account: String)

    }

}
