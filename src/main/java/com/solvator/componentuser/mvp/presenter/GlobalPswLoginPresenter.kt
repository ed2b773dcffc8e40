/*
 * Handles sign-in for the international login screen: account existence checks, password login,
 * third-party platform login and one-click login by token. Every request uses the single
 * UserNetService held in the companion object, runs through ioMain and withLoading, and is tracked
 * in mCompositeDisposable. A completed login stores the user with UserManager.login, writes the
 * remembered account to SPUtils, sends a statistics event and runs afterLogin. When the server
 * answers isNext, the view instead receives a signature to continue with binding or password
 * setup.
 */
package com.solvator.componentuser.mvp.presenter

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.ioMain
import com.solvator.basiclib.expand.kotlin.withLoading
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.sdkwrap.CustomerWrap
import com.solvator.basiclib.sdkwrap.PushWrap
import com.solvator.basiclib.sdkwrap.QuickLoginWrap
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.EncryptUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentuser.R
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class GlobalPswLoginPresenter @Inject constructor() : WPresenter<GlobalPswLoginPresenter.View>() {


    //检查账号类型
    fun checkAccount(email: String, mobile: String, nation: String) {
        // The server's data.flag is passed to onCheckResult unchanged. A failed envelope or null
        // data shows the server message instead.
        netService.checkAccountExist(email, mobile, nation)
                .ioMain()
                .withLoading(mView)
                .subscribe({
                    if (it.isSuccess && it.data != null) {
                        mView?.onCheckResult(it.data.flag)
                    } else {
                        mView?.showError(it.message)
                    }
                }, {
                    it.printStackTrace()
                    // Transport errors show an empty message, not the request-failed text used by
                    // the other calls.
                    mView?.showError("")
                })
                .addToComposite(mCompositeDisposable)
    }

    //第三方登录
    fun loginThirdPlatform(resultBean: ShareWrap.AuthResultBean) {
        if (TextUtils.isEmpty(resultBean.platFormToken) || TextUtils.isEmpty(resultBean.nodejsNeedPlatName)) {
            mView?.showError(ResUtils.getString2(R.string.request_failed_hint))
            return
        }
        // Chooses which identifier the backend receives for each platform: qq sends openid, wechat
        // sends unionid, and facebook and google send userId. Any other name sends an empty id.
        val id = when (resultBean.nodejsNeedPlatName) {
            "qq" -> resultBean.openid
            "wechat" -> resultBean.unionid
            "facebook", "google" -> resultBean.userId
            else -> ""
        }
        netService.thirdPlatformLogin(id, resultBean.nodejsNeedPlatName, resultBean.platFormToken)
                .ioMain()
                .withLoading(mView)
                .subscribe({
                    if (it.isSuccess && it.data != null) {
                        // isNext means the login is not finished. A non-empty signature goes to
                        // toBindInfo, and a missing one shows the server message.
                        if (it.data.isNext) {
                            if (!TextUtils.isEmpty(it.data.signature)) {
                                mView?.toBindInfo(it.data.signature)
                            } else {
                                mView?.showError(it.message)
                            }
                        } else {
                            if (it.isSuccess && it.data != null && it.data.user != null) {
                                UserManager.login(it.data.user)
                                // A third-party login stores an empty last_login_account,
                                // overwriting any account remembered from a password login.
                                SPUtils.getInstance().put("last_login_account", "")
                                StatisticsWrap.trackLogin(it.data.user.id.toString(), it.data.user.accountMobile, it.data.user.accountEmail, "thirdparty", it.data.user.nickName)
                                mView?.loginSuccess()
                                afterLogin()
                            } else {
                                mView?.showError(it.message ?: "")
                            }
                        }
                    } else {
                        mView?.showError(it.message)
                    }
                }, {
                    mView?.showError(ResUtils.getString2(R.string.request_failed_hint))
                })
                .addToComposite(mCompositeDisposable)
    }

    //国际密码登录
    fun loginWithPassword(account: String, password: String, nation: String, nationName: String) {
        netService.newPasswordLogin(account, EncryptUtils.encryptPassword(password),nation.parseToInt())
                .ioMain()
                .withLoading(mView)
                .subscribe({
                    if (it.isSuccess && it.data != null) {
                        if (it.data.user != null) {
                            UserManager.login(it.data.user)
                            SPUtils.getInstance().put("last_login_account", account)
                            if (!account.contains("@")) {
                                SPUtils.getInstance().put("last_login_nation", nation)
                                if (!nationName.isNullOrEmpty()) {
                                    SPUtils.getInstance().put("last_login_nation_name", nationName)
                                }
                            }
                            // The login type label follows the same "@" test, giving "email" or
                            // "mobile".
                            StatisticsWrap.trackLogin(it.data.user?.id.toString(), it.data.user?.accountMobile, it.data.user?.accountEmail, if (account.contains("@")) "email" else "mobile", it.data.user?.nickName)
                            // Closes the QuickLoginWrap login page. Here afterLogin runs before
                            // loginSuccess, the reverse of the other login paths.
                            QuickLoginWrap.getInstance().closeLoginPage()
                            afterLogin()
                            mView?.loginSuccess()
                        } else {
                            mView?.showError(it.message ?: "")
                        }
                    } else {
                        mView?.showError(it.message ?: "")
                    }
                }, {
                    it.printStackTrace()
                    mView?.showError(ResUtils.getString2(R.string.request_failed_hint))
                })
                .addToComposite(mCompositeDisposable)
    }

    fun loginThreeNetWork(token: String){
        netService.loginThreeNetWork(token)
            .ioMain()
            .withLoading(mView)
            .subscribe ({
                if (it.isSuccess && it.data != null){
                    // When isNext is set, both signature and mobile must be non-empty for
                    // toSetPassword. Otherwise the server message is shown.
                    if (it.data.isNext) {
                        if (!TextUtils.isEmpty(it.data.signature)
                            && !TextUtils.isEmpty(it.data.mobile)) {
                            mView?.toSetPassword(it.data.signature, it.data.mobile)
                        } else {
                            mView?.showError(it.message)
                        }
                    }else {
                        if (it.isSuccess && it.data != null && it.data?.user != null) {
                            UserManager.login(it.data.user)
                            // The mobile returned by the server becomes the remembered
                            // last_login_account, not anything the user typed.
                            SPUtils.getInstance().put("last_login_account", it.data.mobile)

                            // Reports once_click_login with if_first_login and is_success both
                            // fixed to "true". linkedMapOf keeps that key order.
                            val hashMap = linkedMapOf<String,String>()
                            hashMap["if_first_login"]= "true"
                            hashMap["is_success"]= "true"
                            StatisticsWrap.trackEventWithMap("once_click_login", hashMap)
                            mView?.loginSuccess()
                            afterLogin()
                        } else {
                            mView?.showError(it.message ?: "")
                        }
                    }
                }else{
                    mView?.showError(it.message)
                }
            },{
                mView?.showError(ResUtils.getString2(R.string.request_failed_hint))
            })
            .addToComposite(mCompositeDisposable)
    }

    interface View : IView {
        fun loginSuccess()

        fun onCheckResult(accountFlag: Boolean)

        fun showError(message: String?)

        fun toBindInfo(signature: String)

        fun toSetPassword(signature: String, mobile: String)

        fun transparentFinish()
    }

    companion object {
        /**
         * Created once, when the companion is first used, from HttpManager's socialApi, and shared
         * by every presenter instance. The constructor injects nothing.
         */
        private val netService = UserNetService(HttpManager.getInstance().socialApi)
        /**
         * Shared post-login step that can be called without a presenter instance. It calls
         * CustomerWrap.logout, refreshes the statistics login state and re-applies the push
         * setting read from SettingSharePrefernce. It then posts UserStatusChangeEvent so
         * subscribers can react to the new user.
         */
        fun afterLogin() {
            CustomerWrap.logout()
            StatisticsWrap.updateLoginState()
            PushWrap.setPushEnabled(SettingSharePrefernce.isPush(Utils.getApp()))
            EventBus.getDefault().post(UserStatusChangeEvent())
        }
    }

}
