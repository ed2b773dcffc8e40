/*
 * Account security screen that shows the user's phone, email and third-party login bindings, and
 * lets them bind, change or unbind each one and reach password reset. On every resume,
 * refreshBindings reads phone and email from UserManager, and the presenter is asked for the
 * third-party list. The presenter answers through showThirdBindingInfo, which sets each row's bind
 * button and arrow. A row whose bind button is visible starts authentication, and the auth result
 * goes to mPresenter.bindThirdPlatform; a bound row offers unbinding only while
 * hasMultipleBindings is true. The click handlers read phone and email, which are assigned only in
 * refreshBindings, so they depend on onResume having run first.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.agent.share.GlobalShareAgent
import com.solvator.basiclib.agent.share.LinePlatFormInfoAgent
import com.solvator.basiclib.agent.share.listener.GlobalLoginListener
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickDefaults
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.guide.MainBranchChooseGuide
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityAccountSecurityBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.AccountSecurityPresenter
import com.solvator.widget.dialog.MessageDialogBuilder
import com.google.firebase.auth.FirebaseUser
import com.linecorp.linesdk.LoginListener
import com.linecorp.linesdk.auth.LineLoginResult

@Route(path = "/user/account_security", name = "账户安全")
class AccountSecurityActivity :
    MActivity<AccountSecurityPresenter, UserActivityAccountSecurityBinding>(),
    AccountSecurityPresenter.View {

    /**
     * hasPhone and hasEmail mirror whether the strings read in refreshBindings are non-empty, and
     * are set there.
     */
    private var hasPhone = false
    private var hasEmail = false
    /**
     * True when at least two bindings exist among phone, email and the five third-party rows; it
     * keeps the last remaining binding from being removed.
     */
    private var hasMultipleBindings = false
    /**
     * Created in initViews; it also has to receive onActivityResult so its login flow can finish.
     */
    private var shareAgent: GlobalShareAgent? = null
    /**
     * Created lazily, and only on the type 9 path of startThirdPartyLogin.
     */
    private var lineAgent: LinePlatFormInfoAgent? = null

    /**
     * Assigned in refreshBindings; reading phone or email before the first onResume throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var phone: String
    private lateinit var email: String

    companion object {
        fun navigate(context: Context? = null) {
            // The path must match the @Route annotation on this class for the navigation to
            // resolve.
            ARouter.getInstance()
                .build("/user/account_security")
                .navigation(context)
        }
    }

    override fun getLayoutId(): Int = R.layout.user_activity_account_security

    override fun initViews() {
        // The agent must exist before any click can reach startThirdPartyLogin, because that
        // method calls it through a safe call and would silently do nothing if it were null.
        shareAgent = GlobalShareAgent()

        initPageData()
        setupViews()
        initListeners()
    }

    private fun initPageData() {
        mPresenter.getThirdPlatformList()
    }

    /**
     * 初始化基础配置
     */
    private fun setupViews() {
        // 1. 基础 Header 配置
        mBinding.titleHeader.setBackImageClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        // 2. 控制图标大小
        val iconWidth = ResUtils.getDimensionPixelOffset2(R.dimen.x40)
        val iconHeight = ResUtils.getDimensionPixelOffset2(R.dimen.x40)

        mBinding.securityWechat.setLeftImageParams(iconWidth, iconHeight)
        mBinding.securityQq.setLeftImageParams(iconWidth, iconHeight)
        mBinding.securitySina.setLeftImageParams(iconWidth, iconHeight)

        // 3. 引导功能初始化
        val step = MainBranchChooseGuide.STEP_RESET_PASSWORD
        // Registers the password row as the view to highlight for the reset-password guide step.
        MainBranchChooseGuide.putFocusView(step, mBinding.securityPassword)

        // 4. 构建版本适配 (Facebook 绑定入口)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && FollowMeApp.isFollowMeApp()) {
            mBinding.securityFacebook.visibility = View.VISIBLE
        }
    }

    /**
     * 统一初始化监听器，整合三方绑定等事件
     */
    private fun initListeners() {
        // 定义第三方绑定的统一点击逻辑，抽象为 Lambda 供复用
        val onThirdPartyBindClick: (View) -> Unit = { view: View ->
            when (view) {
                mBinding.securityWechat -> {
                    if (mBinding.securityWechatButton.visibility == View.VISIBLE) startThirdPartyAuth(2)
                    else if (hasMultipleBindings) showUnBindDialog("wechat")
                    else showNeedOneAccountDialog()
                }
                mBinding.securityQq -> {
                    if (mBinding.securityQqButton.visibility == View.VISIBLE) startThirdPartyAuth(1)
                    else if (hasMultipleBindings) showUnBindDialog("qq")
                    else showNeedOneAccountDialog()
                }
                mBinding.securitySina -> {
                    if (mBinding.securitySinaButton.visibility == View.VISIBLE) startThirdPartyAuth(0)
                    else if (hasMultipleBindings) showUnBindDialog("weibo")
                    else showNeedOneAccountDialog()
                }
                mBinding.securityFacebook -> {
                    if (mBinding.securityFacebookButton.visibility == View.VISIBLE) startThirdPartyAuth(13)
                    else if (hasMultipleBindings) showUnBindDialog("facebook")
                    else showNeedOneAccountDialog()
                }
                mBinding.securityGoogle -> {
                    if (mBinding.securityGoogleButton.visibility == View.VISIBLE) startThirdPartyAuth(12)
                    else if (hasMultipleBindings) showUnBindDialog("google")
                    else showNeedOneAccountDialog()
                }
            }
        }

        // 使用扩展方法进行批量点击绑定
        mBinding.securityPhone.setOnClickDefaults { openPhoneBindingPage() }

        // Only an unbound email is actionable here; once an email is bound its arrow is hidden and
        // the click does nothing.
        mBinding.securityEmail.setOnClickDefaults {
            if (TextUtils.isEmpty(email)) openEmailBindingPage()
        }

        mBinding.securityWechat.setOnClickDefaults(click = onThirdPartyBindClick)
        mBinding.securityQq.setOnClickDefaults(click = onThirdPartyBindClick)
        mBinding.securitySina.setOnClickDefaults(click = onThirdPartyBindClick)
        mBinding.securityGoogle.setOnClickDefaults(click = onThirdPartyBindClick)
        mBinding.securityFacebook.setOnClickDefaults(click = onThirdPartyBindClick)

        mBinding.securityPassword.setOnClickDefaults { goToResetPassword() }
    }

    /**
     * Shown when the user tries to unbind their only remaining binding.
     */
    private fun showNeedOneAccountDialog() {
        MessageDialogBuilder(this)
            .setMessage(R.string.user_need_bind_one_account)
            .addAction(R.string.close) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * 下一步跳转到忘记密码
     * 必须已经绑定邮箱或手机号才可以
     */
    private fun goToResetPassword() {
        // Password reset needs a phone or an email to send the code to; without either, the user
        // is offered the phone binding flow instead.
        if (!hasEmail && !hasPhone) {
            showNeedBindPhoneDialog()
            return
        }

        // The phone is preferred when both are bound.
        val account = if (hasPhone) phone else if (hasEmail) email else return
        ResetPwdActivity.navigate(account)
    }

    private fun showNeedBindPhoneDialog() {
        MessageDialogBuilder(this)
            .setMessage(ResUtils.getString(R.string.user_reset_need_bind_phone))
            .addAction(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .addAction(R.string.user_to_bind) { dialog, _ ->
                openPhoneBindingPage()
                dialog.dismiss()
            }
            .create()
            .show()
    }

    private fun openPhoneBindingPage() {
        // A bound value goes to ChangeBindActivity with the current number; otherwise
        // BindPhoneOrEmailActivity opens, where false selects phone and true selects email.
        if (hasPhone) ChangeBindActivity.start(phone)
        else BindPhoneOrEmailActivity.startBind(false)
    }

    private fun openEmailBindingPage() {
        if (hasEmail) ChangeBindActivity.start(email)
        else BindPhoneOrEmailActivity.startBind(true)
    }

    private fun startThirdPartyAuth(type: Int) {
        when (type) {
            // Types 0 to 2 go through ShareWrap, whose callback passes the platform info straight
            // to the presenter. Codes 12 to 14 are remapped to the agent's own types, so Google's
            // 12 becomes startThirdPartyLogin(5, "google"). Any other value does nothing.
            0, 1, 2 -> {
                ShareWrap.requestPlatformInfo(this, type) { mPresenter.bindThirdPlatform(it) }
            }

            12 -> startThirdPartyLogin(5, "google")
            13 -> startThirdPartyLogin(6, "facebook")
            14 -> startThirdPartyLogin(7, "twitter")
        }
    }

    /**
     * 获取目标平台信息
     */
    private fun startThirdPartyLogin(type: Int, platform: String) {
        // Type 9 uses the LINE SDK agent; every other type goes through the shared Firebase-based
        // agent.
        if (type == 9) {
            if (lineAgent == null) {
                lineAgent = LinePlatFormInfoAgent()
            }
            lineAgent?.login(getContext(), object : LoginListener {
                override fun onLoginSuccess(account: LineLoginResult) {
                    val result = ShareWrap.AuthResultBean()
                    val profile = account.lineProfile
                    // A login result without a profile cannot supply a user id, so it is reported
                    // as a bind failure.
                    if (profile != null) {
                        result.userId = profile.userId
                        result.nickName = profile.displayName
                        result.nodejsPlatformName = platform
                        profile.pictureUrl?.let { uri -> result.avatarUrl = uri.toString() }
                        mPresenter.bindThirdPlatform(result)
                        return
                    }
                    showMessage(getString(R.string.user_bing_fail))
                }

                override fun onLoginFailure(result: LineLoginResult?) {
                    result?.let {
                        // A describeContents value of 0 is shown as a cancel and anything else as
                        // a failure; a null result shows no message at all.
                        if (it.describeContents() == 0) showMessage(getString(R.string.user_bind_cancel))
                        else showMessage(getString(R.string.user_bing_fail))
                    }
                }
            })
        } else {
            // Maps the Firebase user onto AuthResultBean: uid becomes userId, and platform is the
            // name the presenter sends on; the token is not used.
            shareAgent?.login(type, this, object : GlobalLoginListener {
                override fun loginSuccess(account: FirebaseUser, token: String) {
                    val result = ShareWrap.AuthResultBean()
                    result.userId = account.uid
                    result.nickName = account.displayName
                    result.nodejsPlatformName = platform
                    account.photoUrl?.let { uri -> result.avatarUrl = uri.toString() }
                    mPresenter.bindThirdPlatform(result)
                }

                override fun loginFail(msg: String?) {
                    // A null error message falls back to the generic bind-failure text.
                    showMessage(msg ?: getString(R.string.user_bing_fail))
                }

                override fun loginCancel() {
                    showMessage(getString(R.string.user_bind_cancel))
                }
            })
        }
    }

    /**
     * 显示解绑确定弹窗
     */
    private fun showUnBindDialog(platform: String) {
        // 映射平台名称资源 ID
        val platformResId = when (platform) {
            "wechat" -> R.string.wechat
            "qq" -> R.string.qq
            "google" -> R.string.user_security_google
            "facebook" -> R.string.user_security_facebook
            "line" -> R.string.user_security_line
            "twitter" -> R.string.user_security_twiter
            else -> R.string.sinaweibo
        }

        val platformName = ResUtils.getString(platformResId)

        MessageDialogBuilder(this)
            .setMessage(ResUtils.getFormattedString(R.string.user_unbind_third_desc, platformName))
            .addAction(R.string.user_remove_bind) { dialog, _ ->
                mPresenter.unBindThirdPlatform(platform)
                dialog.dismiss()
            }
            .addAction(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * Forwards sign-in activity results to both ShareWrap and the shared agent so that whichever
     * flow is pending receives them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ShareWrap.onActivityResult2(requestCode, resultCode, data)
        shareAgent?.onActivityResult(requestCode, resultCode, data, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ShareWrap state held for this activity.
        ShareWrap.release2(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, third-party links included, so the rows reflect changes made on
        // the bind or change-binding pages.
        refreshBindings()
        mPresenter.getThirdPlatformList()
    }

    private fun refreshBindings() {
        // A missing user yields empty strings, so both rows show the unbound text.
        phone = UserManager.getUserCopy()?.accountMobile ?: ""
        email = UserManager.getUserCopy()?.accountEmail ?: ""

        mBinding.securityPhone.setContent(
            if (!TextUtils.isEmpty(phone)) StringUtils.hidePhone(phone)
            else ResUtils.getString(R.string.user_unbinding)
        )

        mBinding.securityEmail.apply {
            if (!TextUtils.isEmpty(email)) {
                setContent(StringUtils.hideEmail(email))
                // A bound email hides its arrow, matching the click handler, which acts only while
                // the email is empty.
                rightArrow.visibility = View.GONE
            } else {
                setContent(ResUtils.getString(R.string.user_unbinding))
                rightArrow.visibility = View.VISIBLE
            }
        }

        hasPhone = !TextUtils.isEmpty(phone)
        hasEmail = !TextUtils.isEmpty(email)

        // Must run after hasPhone and hasEmail are set above, because the count reads them.
        updateBindingFlags()
    }

    override fun bindSuccess() {
        showToast(ResUtils.getString(R.string.user_binding_success)) { }
        // Reloads the list so the rows and binding count show the new link.
        mPresenter.getThirdPlatformList()
    }

    override fun unbindSuccess() {
        showToast(ResUtils.getString(R.string.user_unbinding_success)) { }
        mPresenter.getThirdPlatformList()
    }

    override fun showThirdBindingInfo(
        wechat: String,
        qq: String,
        sina: String,
        twitter: String,
        google: String,
        facebook: String,
        line: String
    ) {
        // An empty value means unbound: the bind button shows, the content is blank and the arrow
        // is hidden; a non-empty value shows the account name and the arrow. The arrow is what
        // updateBindingFlags counts, and the button is what the click handler checks.
        mBinding.securityWechatButton.visibility = if (TextUtils.isEmpty(wechat)) View.VISIBLE else View.GONE
        mBinding.securityWechat.setContent(if (TextUtils.isEmpty(wechat)) "" else wechat)
        mBinding.securityWechat.rightArrow.visibility = if (TextUtils.isEmpty(wechat)) View.GONE else View.VISIBLE

        mBinding.securityQqButton.visibility = if (TextUtils.isEmpty(qq)) View.VISIBLE else View.GONE
        mBinding.securityQq.setContent(if (TextUtils.isEmpty(qq)) "" else qq)
        mBinding.securityQq.rightArrow.visibility = if (TextUtils.isEmpty(qq)) View.GONE else View.VISIBLE

        mBinding.securitySinaButton.visibility = if (TextUtils.isEmpty(sina)) View.VISIBLE else View.GONE
        mBinding.securitySina.setContent(if (TextUtils.isEmpty(sina)) "" else sina)
        mBinding.securitySina.rightArrow.visibility = if (TextUtils.isEmpty(sina)) View.GONE else View.VISIBLE

        mBinding.securityGoogleButton.visibility = if (TextUtils.isEmpty(google)) View.VISIBLE else View.GONE
        mBinding.securityGoogle.setContent(if (TextUtils.isEmpty(google)) "" else google)
        mBinding.securityGoogle.rightArrow.visibility = if (TextUtils.isEmpty(google)) View.GONE else View.VISIBLE

        mBinding.securityFacebookButton.visibility =
            if (TextUtils.isEmpty(facebook)) View.VISIBLE else View.GONE
        mBinding.securityFacebook.setContent(if (TextUtils.isEmpty(facebook)) "" else facebook)
        mBinding.securityFacebook.rightArrow.visibility =
            if (TextUtils.isEmpty(facebook)) View.GONE else View.VISIBLE

        // Recounts because the third-party arrows may have changed.
        updateBindingFlags()
    }

    /**
     * Phone and email are counted from their flags and third-party links from visible arrows. For
     * example, phone plus WeChat gives 2, so WeChat can be unbound; phone alone gives 1, so no
     * unbind is offered.
     */
    private fun updateBindingFlags() {
        var count = 0
        if (hasPhone) count++
        if (hasEmail) count++
        if (mBinding.securityQq.rightArrow.visibility == View.VISIBLE) count++
        if (mBinding.securityWechat.rightArrow.visibility == View.VISIBLE) count++
        if (mBinding.securitySina.rightArrow.visibility == View.VISIBLE) count++
        if (mBinding.securityGoogle.rightArrow.visibility == View.VISIBLE) count++
        if (mBinding.securityFacebook.rightArrow.visibility == View.VISIBLE) count++

        hasMultipleBindings = count > 1
    }

    override fun inject(component: ActivityComponent) {
        // Passes this activity to the DI component so that its dependencies are injected.
        component.inject(this)
    }
}
