/*
 * Finishes several sign-up flows and the password reset. Each method passes the password through
 * EncryptUtils.encryptPassword, sends it with the matching UserNetService call, and runs the
 * result through applySchedulers and bindView(mView). It then subscribes with a success handler
 * and an error handler and adds the disposable to mCompositeDisposable. A registration counts as
 * successful only when the response is successful and carries data and a user. In that case the
 * handler logs the user in, writes SPUtils keys, records a registration event, calls
 * GlobalPswLoginPresenter.afterLogin and opens the main screen; otherwise the view gets
 * registerFailed. forgetPassword instead sends the view to the login screen when the server sets
 * data.flag.
 */
package com.solvator.componentuser.mvp.presenter

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.kotlin.bindView
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.EncryptUtils
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * The UserNetService arrives by injection, and the generic parameter ties mView to the nested View
 * contract, so every callback below can reach registerFailed, toMainActivity and toLoginActivity.
 */
class SetPasswordPresenter @Inject constructor(private val netService: UserNetService) :
        WPresenter<SetPasswordPresenter.View>() {
    /**
     * Third-party sign-up confirmed by phone and auth code. It records the registration under the
     * "email" label and writes an empty value to last_login_account instead of an entered account.
     */
    fun registerThirdParty(signature: String, phone: String, authCode: String,
                           pwd: String) {
        val disposable = netService.thirdRegisterEmail(signature, phone, authCode,
                        EncryptUtils.encryptPassword(pwd)).applySchedulers()
                .bindView(mView)
                .subscribe({ loginResponse ->
                    if (loginResponse.isSuccess && loginResponse.data != null
                            && loginResponse.data.user != null) {
                        // The user is stored before afterLogin and navigation run, so later steps
                        // in this handler that read from UserManager see the new account.
                        UserManager.login(loginResponse.data.user)
                        SPUtils.getInstance().put(
                                "last_login_account", "")
                        // The server's newGuide value is saved under this key as given; every
                        // registration path in this class writes it the same way.
                        SPUtils.getInstance().put("is_show_weibo_detail_id",
                                loginResponse.data.newGuide)

                        // The arguments are the new user's id, the literal "fm", a method label
                        // ("email" here) and both contact fields from the returned user.
                        StatisticsWrap.trackRegistration(
                                loginResponse.data.user.id, "fm", "email",
                                loginResponse.data.user.accountMobile,
                                loginResponse.data.user.accountEmail)

                        GlobalPswLoginPresenter.afterLogin()

                        mView?.toMainActivity()
                    } else {
                        // A missing server message becomes an empty string, so the view always
                        // receives a non-null value on this path.
                        mView?.registerFailed(loginResponse.message ?: "")
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    // Network or parsing errors print a stack trace and report an empty message,
                    // so the view cannot tell them apart from a server rejection without a
                    // message.
                    mView?.registerFailed("")
                })

        // Adding the disposable to the shared composite lets the presenter cancel the request when
        // it releases its subscriptions, so no callback runs afterwards.
        disposable.addTo(mCompositeDisposable)
    }

    /**
     * Third-party sign-up confirmed with a nation code, a verification code and a phone number. It
     * mirrors registerThirdParty except for the endpoint and the "mobile" tracking label.
     */
    fun registerThirdPartyWithNation(signature: String, nation: String, code: String,
                                     phone: String, pwd: String) {
        val disposable =
                netService.thirdRegisterPhone(signature, nation, code, phone,
                                EncryptUtils.encryptPassword(pwd)).applySchedulers()
                        .bindView(mView)
                        .subscribe({ loginResponse ->
                            if (loginResponse.isSuccess && loginResponse.data != null
                                    && loginResponse.data.user != null) {
                                UserManager.login(loginResponse.data.user)
                                SPUtils.getInstance().put(
                                        "last_login_account", "")
                                SPUtils.getInstance().put("is_show_weibo_detail_id",
                                        loginResponse.data.newGuide)

                                StatisticsWrap.trackRegistration(
                                        loginResponse.data.user.id, "fm", "mobile",
                                        loginResponse.data.user.accountMobile,
                                        loginResponse.data.user.accountEmail)

                                GlobalPswLoginPresenter.afterLogin()

                                mView?.toMainActivity()
                            } else {
                                mView?.registerFailed(loginResponse.message ?: "")
                            }
                        }, { throwable ->
                            throwable.printStackTrace()
                            mView?.registerFailed("")
                        })

        disposable.addTo(mCompositeDisposable)
    }

    /**
     * 邮箱注册
     */
    fun registerByEmail(email: String, emailCode: String, pwd: String) {
        // Sends the entered email and code with the client tag "android" and the literal 3 as
        // given.
        val disposable = netService.setEmailRegisterPassword(email, emailCode,
                            EncryptUtils.encryptPassword(pwd), "android", 3)
                            .applySchedulers()
                            .bindView(mView)
                            .subscribe(Consumer { loginResponse ->
                                if (loginResponse.isSuccess && loginResponse.data != null &&
                                        loginResponse.data.user != null) {
                                    UserManager.login(loginResponse.data.user)
                                    // Unlike the third-party flows, this path remembers the email
                                    // the user typed as the last login account.
                                    SPUtils.getInstance()
                                            .put("last_login_account", email)
                                    SPUtils.getInstance().put("is_show_weibo_detail_id",
                                            loginResponse.data.newGuide)

                                    StatisticsWrap.trackRegistration(
                                            loginResponse.data.user.id, "fm", "email",
                                            loginResponse.data.user.accountMobile,
                                            loginResponse.data.user.accountEmail)

                                    GlobalPswLoginPresenter.afterLogin()
                                    mView?.toMainActivity()

                                } else {
                                    mView?.registerFailed(loginResponse.message ?: "")
                                }
                            }, Consumer { throwable ->
                                throwable.printStackTrace()
                                mView?.registerFailed("")
                            })

        disposable.addTo(mCompositeDisposable)
    }

    /**
     * 手机号注册
     */
    fun registerByMobile(mobile: String, nation: String, verifyCode: String,
                         pwd: String, nationName: String) {
        // Phone sign-up. On success it remembers the phone number and nation code, and the nation
        // name too when one is supplied.
        val disposable = netService.mobileRegister(mobile, nation, verifyCode,
                        "android", EncryptUtils.encryptPassword(pwd)).applySchedulers()
                .bindView(mView)
                .subscribe({ loginResponse ->
                    if (loginResponse.isSuccess && loginResponse.data != null
                            && loginResponse.data.user != null) {
                        UserManager.login(loginResponse.data.user)
                        SPUtils.getInstance()
                                .put("last_login_account", mobile)
                        SPUtils.getInstance().put(
                                "last_login_nation", nation)
                        SPUtils.getInstance().put("is_show_weibo_detail_id",
                                loginResponse.data.newGuide)
                        // An empty nationName, for example "", skips the write, so any earlier
                        // last_login_nation_name value stays in place.
                        if (!TextUtils.isEmpty(nationName)) {
                            SPUtils.getInstance().put(
                                    "last_login_nation_name",
                                    nationName)
                        }
                        StatisticsWrap.trackRegistration(
                                loginResponse.data.user.id, "fm", "mobile",
                                loginResponse.data.user.accountMobile,
                                loginResponse.data.user.accountEmail)
                        GlobalPswLoginPresenter.afterLogin()

                        mView?.toMainActivity()
                    } else {
                        // This method's error handler reports an empty message without printing
                        // the stack trace.
                        mView?.registerFailed(loginResponse.message ?: "")
                    }
                }, { throwable ->
                    mView?.registerFailed("")
                })

        disposable.addTo(mCompositeDisposable)
    }

    /**
     * registerByMobileSignature
     *
     * @param signature  签名
     * @param mobile     手机号码
     * @param passWorld  密码
     */
    fun registerByMobileSignature(signature: String, mobile: String, passWorld: String) {
        // Utils.getApp() is cast to FollowMeApp to read the flavor market, so this throws a
        // ClassCastException if the running application is not a FollowMeApp.
        val disposable = netService.registerThreeNetwork((
                    Utils.getApp() as FollowMeApp).getFlavorMarket(),
                        "android", mobile, signature,
                        EncryptUtils.encryptPassword(passWorld)).applySchedulers()
                .bindView(mView)
                .subscribe(Consumer { loginResponse ->
                    if (loginResponse.isSuccess && loginResponse.data != null
                            && loginResponse.data.user != null) {
                        UserManager.login(loginResponse.data.user)
                        SPUtils.getInstance()
                                .put("last_login_account", mobile)
                        SPUtils.getInstance().put("is_show_weibo_detail_id",
                                loginResponse.data.newGuide)

                        StatisticsWrap.trackRegistration(
                                loginResponse.data.user.id, "fm", "mobile",
                                loginResponse.data.user.accountMobile,
                                loginResponse.data.user.accountEmail)

                        GlobalPswLoginPresenter.afterLogin()

                        mView?.toMainActivity()
                    } else {
                        // As in the other flows, a null message becomes an empty string before it
                        // reaches the view.
                        val message = loginResponse.message

                        mView?.registerFailed(message ?: "")
                    }
                }, Consumer { throwable ->
                    throwable.printStackTrace()
                    mView?.registerFailed("")
                })

        disposable.addTo(mCompositeDisposable)
    }

    /**
     * 忘记密码
     */
    fun forgetPassword(account: String, validateMethod: String, validateCode: String,
                       pwd: String, nation: String) {
        // Resets the password rather than registering. The account, validateMethod, validateCode
        // and nation are passed through unchanged, and only the password is encrypted.
        val disposable = netService.forgetPassword(account, validateMethod, validateCode,
                        EncryptUtils.encryptPassword(pwd), nation).applySchedulers()
                .bindView(mView)
                .subscribe(Consumer { reponse ->
                    if (reponse.isSuccess && reponse.data != null
                            && reponse.data.flag) {
                        // Success needs all three conditions: a successful response, non-null data
                        // and data.flag set to true; for example, a successful response with flag
                        // false goes to registerFailed.
                        mView?.toLoginActivity()
                    } else {
                        // The server message is passed as is and may be null, which the View
                        // signature's String? allows.
                        mView?.registerFailed(reponse.message)
                    }
                }, Consumer { throwable -> mView?.registerFailed("") })

        disposable.addTo(mCompositeDisposable)
    }
    /**
     * Callbacks the hosting screen implements; registerFailed is also used to report a failed
     * password reset.
     */
    interface View: IView {
        /**
         * 注册失败
         */
        fun registerFailed(message: String?)

        /**
         * 跳转到首页
         */
        fun toMainActivity()

        /**
         * 跳转到登录页
         */
        fun toLoginActivity()
    }
}
