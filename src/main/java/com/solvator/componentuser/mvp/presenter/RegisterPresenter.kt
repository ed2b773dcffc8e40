/*
 * Handles the registration screen's network steps through UserNetService: checking whether an
 * email or mobile with a nation code is already registered, and logging in with a third-party
 * platform token. Every request runs off the main thread, delivers on the main thread, is tied to
 * the view and is added to mCompositeDisposable. A third-party login can either ask the view to
 * collect more details using a server signature, or store the returned user, record the login for
 * statistics and finish the login. Failures reach the view through showError.
 */
package com.solvator.componentuser.mvp.presenter

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.bindView
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.componentuser.R
import javax.inject.Inject

class RegisterPresenter @Inject constructor(
    private val mNetService: UserNetService
) : WPresenter<RegisterPresenter.View>() {
    /**
     * 验证账号
     */
    fun checkAccount(email: String, mobile: String, nation: String) {
        val disposable =
            mNetService.checkAccountExist(email, mobile, nation).ioToMain().bindView(mView).subscribe({

                val data = it.data
                // The check counts as answered only when the response is a success and carries
                // data; otherwise the server message is passed on, even when it is null.
                if (it.isSuccess && data != null) {
                    mView?.checkResult(data.flag)
                } else {
                    mView?.showError(it.message)
                }
            }, {
                it.printStackTrace()
                // A request error prints the stack trace and shows an empty message.
                mView?.showError("")
            })
        disposable.addTo(mCompositeDisposable)
    }

    fun thirdPlatformLogin(resultBean: ShareWrap.AuthResultBean) {
        // Without a platform token or a platform name no request is sent and the generic failure
        // hint is shown.
        if (TextUtils.isEmpty(resultBean.platFormToken)
            || TextUtils.isEmpty(resultBean.nodejsNeedPlatName)
        ) {
            mView?.showError(ResUtils.getString(R.string.request_failed_hint))
            return
        }

        // The id sent depends on the platform: unionid for wechat, openid for qq and userId for
        // facebook or google; any other name sends an empty id.
        val id = when (resultBean.nodejsNeedPlatName) {
            "wechat" -> resultBean.unionid
            "qq" -> resultBean.openid
            "facebook", "google" -> resultBean.userId
            else -> ""
        }

        val disposable = mNetService.thirdPlatformLogin(
            id, resultBean.nodejsNeedPlatName, resultBean.platFormToken
        ).ioToMain().bindView(mView).subscribe(
            {
                val data = it.data
                if (it.isSuccess && data != null) {
                    // isNext means the account still needs details, and a non-empty signature is
                    // required to continue to that screen.
                    if (data.isNext) {
                        val signature = data.signature
                        if (!TextUtils.isEmpty(signature)) {
                            //跳入填写信息界面
                            mView?.toBindInfo(signature)
                        } else {
                            mView?.showError(it.message)
                        }
                    } else {
                        // Only when a user object is returned is the login completed, in this
                        // order: store the user, track the login as thirdparty, run the shared
                        // post-login step, then tell the view.
                        val user = data.user
                        if (user != null) {
                            //保存用户信息
                            UserManager.login(user)
                            StatisticsWrap.trackLogin(
                                user.id.toString(),
                                user.accountMobile,
                                user.accountEmail,
                                "thirdparty",
                                user.nickName
                            )

                            GlobalPswLoginPresenter.afterLogin()
                            mView?.loginSuccess()

                        } else {
                            // A missing server message falls back to an empty string here.
                            mView?.showError(it.message ?: "")
                        }

                    }
                } else {
                    mView?.showError(it.message)
                }
            },
            {
                // Any request error shows the generic failure hint without printing the error.
                mView?.showError(ResUtils.getString(R.string.request_failed_hint))
            })

        disposable.addTo(mCompositeDisposable)

    }


    interface View : IView {
        fun checkResult(result: Boolean)

        fun toBindInfo(signature: String)

        fun showError(message: String?)

        fun loginSuccess()
    }
}
