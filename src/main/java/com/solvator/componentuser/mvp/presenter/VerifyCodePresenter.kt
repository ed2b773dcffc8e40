/*
 * Drives the verification-code screen. It requests a code, checks an entered code and logs in with
 * a code, reporting each outcome to the attached View. Each method builds a call on
 * UserNetService, passes it through ioToMain and bindLifecycle, and adds the subscription to
 * mCompositeDisposable. Success needs isSuccess plus non-null data carrying the relevant flag or
 * user; anything else, including a thrown error, goes to a failure callback, with an empty message
 * for errors. Only a code login changes shared state, storing the user and the last account
 * details before telling the View.
 */
package com.solvator.componentuser.mvp.presenter

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.di.module.NetworkModule
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.bindLifecycle
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.request.VerifyCodeBode
import com.solvator.basiclib.sdkwrap.QuickLoginWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.EncryptUtils
import com.solvator.componentuser.R
import javax.inject.Inject

/**
 * desc   : 验证码 Presenter 层
 *
 */
class VerifyCodePresenter @Inject constructor(mNetService: UserNetService) :
    WPresenter<VerifyCodePresenter.View>() {

    /**
     * Callbacks the presenter calls on its View; every call goes through the nullable mView, so
     * nothing fires while no view is attached.
     */
    interface View : IView {
        fun codeVerifySuccess()
        fun sendVerifyCodeSuccess()
        fun sendVerifyCodeFailed(message: String?)
        fun codeVerifyFailed(message: String)
        fun showVoiceCode(isShowVoice: Boolean)//显示语音验证码
        fun mobileRegisterOneSuccess(signature: String) //手机号注册第一步成功
        fun verifyCodeLoginSuccess()
    }

    private val netService: UserNetService = mNetService

    public fun codeVerify(
        target: String,
        email: String,
        mobile: String,
        nation: String,
        code: String
    ) {
        val mDisposable = netService.codeVerify(target, email, mobile, nation, code)
            .ioToMain()
            .bindLifecycle(mView)
            .subscribe(
                {
                    // All three checks must pass; a successful call with null data or a false flag
                    // shows the generic wrong-code string rather than any server message.
                    if (it.isSuccess && it.data != null && it.data.flag) {
                        mView?.codeVerifySuccess()
                    } else {
                        mView?.codeVerifyFailed(ResUtils.getString(R.string.user_login_verify_code_error))
                    }
                },
                {
                    it.printStackTrace()
                    // Network or parsing errors pass an empty string, so the View gets "" here
                    // instead of the resource text.
                    mView?.codeVerifyFailed("")
                }
            )

        mDisposable.addTo(mCompositeDisposable)
    }

    fun sendVerifyCode(target: String,
                       areaCode: String,
                       type: String,
                       action: String) {

        // The timestamp is read once and used both inside the signed string and in the timestamp
        // field, so the two values match.
        val nowTime = System.currentTimeMillis()
        var codeVm = VerifyCodeBode()
        // signature source: target, key and timestamp joined by the separator
        val data = StringBuilder()
        data.append(target)
            .append("::fmfecode::")
            .append(NetworkModule.getSignKey())
            .append("::fmfecode::")
            .append(nowTime)
        // The sign depends on target, the key and nowTime, so changing the separator, the order or
        // the time value changes it.
        codeVm.sign = EncryptUtils.encryptPasswordNew(data.toString())
        codeVm.areaCode = areaCode
        codeVm.anonymousId = StatisticsWrap.getAnonymousId()
        codeVm.timestamp = nowTime.toString()
        codeVm.type = type
        codeVm.action = action
        // This request sends "androidapp" as the platform, while verifyCodeLogin sends "android".
        codeVm.platform = "androidapp"
        codeVm.uniqueId = Config.uniqueId

        val mDisposable = netService.sendVerifyCode(target, codeVm)
            .ioToMain()
            .bindLifecycle(mView)
            .subscribe(
                {
                    // On success both callbacks fire in this order: sendVerifyCodeSuccess, then
                    // showVoiceCode with the server's isIsShowVoice value.
                    if (it.isSuccess && it.data != null && it.data.isIsOk) {
                        mView?.sendVerifyCodeSuccess()
                        mView?.showVoiceCode(it.data.isIsShowVoice)
                    } else {
                        // it.message may be null here, which the View's nullable parameter
                        // accepts.
                        mView?.sendVerifyCodeFailed(it.message)
                    }
                },
                {
                    it.printStackTrace()
                    mView?.sendVerifyCodeFailed("")
                }
            )

        mDisposable.addTo(mCompositeDisposable)
    }

    fun verifyCodeLogin(
        mobile: String,
        areaCode: String,
        code: String,
        nationName: String
    ) {
        val mDisposable = netService.verifyCodeLogin(
            mobile,
            areaCode,
            code,
            true,
            "android"
        )
            .ioToMain()
            .bindLifecycle(mView)
            .subscribe(
                {
                    // Only a non-null user counts as a login; the user is stored with UserManager
                    // before any preference write or statistics call.
                    if (it.isSuccess && it.data != null && it.data.user != null) {
                        UserManager.login(it.data.user)
                        // Saves the mobile and area code just used; the nation name is written
                        // only when non-empty, so an empty one keeps the previously stored value.
                        SPUtils.getInstance().put("last_login_account", mobile)
                        SPUtils.getInstance().put("last_login_nation", areaCode)
                        if (!TextUtils.isEmpty(nationName)) {
                            SPUtils.getInstance().put("last_login_nation_name", nationName)
                        }

                        StatisticsWrap.trackLogin(
                            it.data.user?.id.toString(),
                            it.data.user?.accountMobile, it.data.user?.accountEmail, "mobile",
                            it.data.user?.nickName
                        )

                        // The quick login page is closed and afterLogin runs before the View is
                        // told, so verifyCodeLoginSuccess comes last.
                        QuickLoginWrap.getInstance().closeLoginPage()
                        GlobalPswLoginPresenter.afterLogin()
                        mView?.verifyCodeLoginSuccess()
                    } else {
                        // Login failures reuse codeVerifyFailed, with a null server message
                        // replaced by "".
                        mView?.codeVerifyFailed(it.message ?: "")
                    }
                },
                {
                    it.printStackTrace()
                    mView?.codeVerifyFailed("")
                }
            )

        mDisposable.addTo(mCompositeDisposable)
    }
}
