/*
 * Runs a password-based login screen with three modes held in loginType: "mobile" (phone number
 * plus password), "email" (address plus password), and "verify_code" (phone only, then a code
 * page). updateLoginFieldsForType lays out the fields for the current mode, and refreshLoginState
 * enables or dims the login button from the field contents. Taps go through onClick to presenter
 * calls, and the presenter's results come back through the GlobalPswLoginPresenter.View overrides
 * such as onCheckResult, toBindInfo, loginSuccess and showError. Third-party logins from
 * ThirdLoginView and the carrier quick login started in initQuickLogin also end in presenter
 * calls. The activity closes itself when a LoginSuccessEvent arrives.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.cretin.tools.fanpermission.FanPermissionListener
import com.cretin.tools.fanpermission.FanPermissionUtils
import com.solvator.basiclib.activity.ChooseAreaCodeActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.LoginSuccessEvent
import com.solvator.basiclib.expand.anim.startCircularAnim
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOptionalOnClickWithIfLogin
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.ConfigModel
import com.solvator.basiclib.sdkwrap.QuickLoginListener
import com.solvator.basiclib.sdkwrap.QuickLoginWrap
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.AreaCodeUtil
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.global.GlobalConfig
import com.solvator.basiclib.widget.thirdlogin.ThirdLoginView
import com.solvator.componentservice.appServices.AppServicesDelegate
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityLoginNewBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.GlobalPswLoginPresenter
import com.solvator.widget.input.EmailAdapter
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Login activity registered under the "/user/global_login" route, which startLoginActivity
 * navigates to.
 */
@Route(path = "/user/global_login", name = "登陆")
class GlobalPswLoginActivity : MActivity<GlobalPswLoginPresenter, UserActivityLoginNewBinding>(),
    GlobalPswLoginPresenter.View, View.OnClickListener {

    companion object {

        fun startLoginActivity(context: Context? = null) {
            ARouter.getInstance()
                .build("/user/global_login")
                .withTransition(R.anim.not, R.anim.not)
                .navigation(context)
        }

        /**
         * Returns 1 if the text holds a character outside printable ASCII,
         * 2 if it uses only one of digits, letters and symbols, otherwise 0.
         */
        fun checkPasswordStrength(pwd: String): Int {
            val pwdLength: Int = pwd.length
            var level: Int = 0
            var num = false
            var char = false
            var other = false
            for (i in 0 until pwdLength) {
                val c: Char = pwd[i]
                // The range 33..126 is printable ASCII without the space, so a space also ends the
                // scan early with 1, before any later characters are classified.
                if (c < 33.toChar() || c > 126.toChar()) {
                    return 1
                }
                // 48..57 are the ASCII digits; the continue keeps a digit from also being counted
                // as a symbol below.
                if (c.toInt() in 48..57) {
                    num = true
                    continue
                }
                // 65..90 and 97..122 are ASCII upper- and lower-case letters, and any other
                // printable character counts as a symbol.
                if (c.toInt() >= 65 && c.toInt() <= 90 || c.toInt() >= 97 && c.toInt() <= 122
                ) {
                    char = true
                } else {
                    other = true
                }
            }
            // Level 2 is chosen when fewer than two classes are present. "abc" sets only char and
            // gives 2, "abc1" sets num and char and gives 0, and an empty string sets nothing and
            // also gives 2.
            if (!(num && char || num && other || char && other)) {
                level = 2
            }
            return level
        }
    }

    /**
     * Created in initEventAndData before setupListeners attaches its completion listener, and
     * calls go through ?. so a null view skips them.
     */
    private var thirdLoginView: ThirdLoginView? = null
    /**
     * Holds "mobile", "email" or "verify_code". "verify_code" is handled by the else branches in
     * updateLoginFieldsForType and refreshLoginState.
     */
    private var loginType = "mobile"
    /**
     * True pairs with the masked password and the eyes_off icon, so a tap while it is true reveals
     * the text. updateLoginFieldsForType resets it to true on every mode change.
     */
    private var passwordVisible = true
    /**
     * Empty until it is filled from saved preferences, GlobalConfig or the area-code picker
     * result. While it is empty, the "mobile" and "verify_code" modes keep the login button
     * disabled.
     */
    private var countryCode = ""
    /**
     * Kept alongside countryCode and passed to the presenter, openVerifyCode and the country
     * label.
     */
    private var countryName = ""
    /**
     * loginAction is passed to openBindInfo and openVerifyCode. It is set to "tobind", "reset" or
     * "login" just before each of those paths.
     */
    private var loginAction = "login"

    override fun getLayoutId() = R.layout.user_activity_login_new

    override fun useEventBus(): Boolean = true

    override fun useMvpViewBinding(): Boolean {
        return true
    }

    /**
     * Dark status bar icons on a white bar, and fitsSystemWindows keeps the layout below the bar.
     */
    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init()
    }

    /**
     * Presenter errors appear in the shared loading view and not as field-level messages.
     */
    override fun showError(message: String?) {
        mBinding.loadingView.showError(message)
    }

    /**
     * The bind type follows the interface language in the same way as the initial loginType in
     * initEventAndData, so simplified Chinese binds a phone and other languages bind an email.
     */
    override fun toBindInfo(signature: String) {
        loginAction = "tobind"
        val bindType = if (MultiLanguageUtil.getInstance().isChineseSimplified) "mobile" else "email"
        ActivityRouterHelper.openBindInfo(loginAction, bindType, signature)
    }

    /**
     * Only the signature and mobile come from the caller, and every other argument to
     * openSetPassword is a fixed literal.
     */
    override fun toSetPassword(signature: String, mobile: String) {
        ActivityRouterHelper.openSetPassword(
            signature,
            mobile,
            "",
            "86",
            "network_login",
            "mobile",
            ""
        )
    }

    /**
     * overridePendingTransition is called right after finish so that the exit animation applies to
     * this close.
     */
    override fun transparentFinish() {
        finish()
        overridePendingTransition(R.anim.not, R.anim.transparent_exit)
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * The order matters: loginType must be chosen before updateLoginFieldsForType reads it, and
     * the EmailAdapter must be set before setupListeners because the email watcher captures the
     * adapter when it is created.
     */
    override fun initEventAndData() {
        thirdLoginView = ThirdLoginView(this)
        loginType = if (MultiLanguageUtil.getInstance().isChineseSimplified) "mobile" else "email"
        mBinding.etEmail.setAdapter(EmailAdapter(this))
        updateLoginFieldsForType()
        setupListeners()
        updateQuickLoginIcons()
        initQuickLogin()

        // The host-switch entry shows only when the app services delegate allows it, and its click
        // goes through setOptionalOnClickWithIfLogin.
        if (AppServicesDelegate.getInstance().isCanChangeHOST) {
            mBinding.tvChangeHost.visibility = View.VISIBLE
            setOptionalOnClickWithIfLogin(mBinding.tvChangeHost) {
                ChooseUrlActivity.navigate()
            }
        } else {
            mBinding.tvChangeHost.visibility = View.GONE
        }
    }

    /**
     * Attaches text and focus listeners to the three inputs and routes every button to onClick. It
     * also wires third-party login results to the presenter.
     */
    private fun setupListeners() {
        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon follows the text, so it hides as soon as the field becomes empty,
                // including after iv_phone_delete clears it.
                if (!TextUtils.isEmpty(s)) {
                    mBinding.ivPhoneDelete.visibility = View.VISIBLE
                } else {
                    mBinding.ivPhoneDelete.visibility = View.GONE
                }
                refreshLoginState()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Focus highlights the underline. Losing focus hides the keyboard only when neither other
        // input has taken focus, so moving between fields keeps it open.
        mBinding.etPhone.setOnFocusChangeListener { view, focus ->
            if (focus) {
                mBinding.viewLinePhone.setBackgroundColor(ResUtils.getColor(R.color.color_ff7241))
                if (!TextUtils.isEmpty(mBinding.etPhone.text)) {
                    mBinding.ivPhoneDelete.visibility = View.VISIBLE
                } else {
                    mBinding.ivPhoneDelete.visibility = View.GONE
                }
            } else {
                mBinding.viewLinePhone.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
                if (!mBinding.etPassword.hasFocus() && !mBinding.etEmail.hasFocus()) {
                    KeyboardUtils.hideSoftInput(this@GlobalPswLoginActivity)
                }
            }
        }

        mBinding.etEmail.addTextChangedListener(object : TextWatcher {
            // Read once when the watcher is built, so a later setAdapter call on etEmail would not
            // reach this watcher.
            private val adapter = mBinding.etEmail.adapter
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Any edit clears the email error state set on focus loss, then refreshes the button
            // and the suffix suggestions.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    mBinding.ivEmailDelete.visibility = View.VISIBLE
                } else {
                    mBinding.ivEmailDelete.visibility = View.GONE
                }
                mBinding.tvEmailError.visibility = View.GONE
                mBinding.tvAccount.setTextColor(ResUtils.getColor(R.color.color_666666))
                refreshLoginState()
                // Suggestions continue only for an EmailAdapter on a live activity, because
                // showing a drop-down on a finishing or destroyed window is skipped.
                if (!(adapter is EmailAdapter && !isFinishing && !isDestroyed)) {
                    return
                }
                (adapter as EmailAdapter).setEmailSuffixList(ResUtils.getStringArray2(R.array.user_email_list))
                ((adapter) as EmailAdapter).setInputText(s.toString())

                val window = window
                // Posting to the decor view shows the drop-down after the current text change and
                // adapter update have finished.
                window.decorView.post(object : Runnable {
                    override fun run() {
                        mBinding.etEmail.showDropDown()
                    }
                })
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        mBinding.etEmail.setOnFocusChangeListener { view, focus ->
            if (focus) {
                mBinding.viewLineAccount.setBackgroundColor(ResUtils.getColor(R.color.color_ff7241))
                if (!TextUtils.isEmpty(mBinding.etEmail.text)) {
                    mBinding.ivEmailDelete.visibility = View.VISIBLE
                } else {
                    mBinding.ivEmailDelete.visibility = View.GONE
                }
            } else {
                // Validation on focus loss only checks for an "@". An empty field is not flagged,
                // and "name@" passes.
                if (!TextUtils.isEmpty(mBinding.etEmail.text) && !mBinding.etEmail.text.contains("@")) {
                    mBinding.tvEmailError.text = ResUtils.getString2(R.string.user_login_email_error)
                    mBinding.tvEmailError.visibility = View.VISIBLE
                    mBinding.tvAccount.setTextColor(ResUtils.getColor(R.color.color_FA4B4B))
                    mBinding.viewLineAccount.setBackgroundColor(ResUtils.getColor(R.color.color_FA4B4B))
                } else {
                    mBinding.tvEmailError.visibility = View.GONE
                    mBinding.tvAccount.setTextColor(ResUtils.getColor(R.color.color_666666))
                    mBinding.viewLineAccount.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
                }
                // As with the phone field, the keyboard is hidden only when no other input now has
                // focus.
                if (!mBinding.etPassword.hasFocus() && !mBinding.etPhone.hasFocus()) {
                    KeyboardUtils.hideSoftInput(this@GlobalPswLoginActivity)
                }
            }
        }
        mBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Typing clears any password error styling, and the visibility toggle is shown only
            // while there is text to reveal.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    mBinding.ivPswHide.visibility = View.VISIBLE
                } else {
                    mBinding.ivPswHide.visibility = View.GONE
                }
                mBinding.tvPwdError.visibility = View.GONE
                mBinding.tvPwd.setTextColor(ResUtils.getColor(R.color.color_666666))
                refreshLoginState()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Hides the keyboard when the password loses focus and neither the phone nor the email
        // field gained it.
        mBinding.etPassword.setOnFocusChangeListener { view, focus ->
            if (!mBinding.etPhone.hasFocus() && !mBinding.etEmail.hasFocus() && !focus) {
                KeyboardUtils.hideSoftInput(this@GlobalPswLoginActivity)
            }
        }
        // All of these views share the activity's onClick, which dispatches by view id.
        mBinding.clRoot.setOnClickListener(this)
        mBinding.ivClose.setOnClickListener(this)
        mBinding.backRegist.setOnClickListener(this)
        mBinding.llCountryCode.setOnClickListener(this)
        mBinding.ivPhoneDelete.setOnClickListener(this)
        mBinding.ivEmailDelete.setOnClickListener(this)
        mBinding.ivPswHide.setOnClickListener(this)
        mBinding.tvSwitchPhone.setOnClickListener(this)
        mBinding.tvSwitchEmail.setOnClickListener(this)
        mBinding.ivQuickLoginLeft.setOnClickListener(this)
        mBinding.ivQuickLoginRight.setOnClickListener(this)
        mBinding.ivQuickLoginMid.setOnClickListener(this)
        mBinding.tvForgetPwd.setOnClickListener(this)
        mBinding.tvLogin.setOnClickListener(this)
        // Must run after tvLogin gets its click listener, because setOnClickListener makes a view
        // clickable again and would undo the disabled state.
        refreshLoginState()
        // Only a successful authorization with a non-null result reaches the presenter. Failure
        // and cancel leave the screen unchanged.
        thirdLoginView?.setLoginCompleteListener(object : ThirdLoginView.OnLoginCompleteListener {
            override fun loginSuccess(authResultBean: ShareWrap.AuthResultBean?) {
                authResultBean?.also {
                    mPresenter.loginThirdPlatform(it)
                }
            }

            override fun loginFail() {

            }

            override fun loginCancel() {

            }

        })
    }

    /**
     * In simplified Chinese the left icon is WeChat, the right is QQ and the middle is hidden.
     * Otherwise the icons are Google, Facebook and WeChat. The click handlers match this, with
     * WeChat being loginByType(2) in both layouts.
     */
    private fun updateQuickLoginIcons() {
        if (MultiLanguageUtil.getInstance().isChineseSimplified) {
            mBinding.ivQuickLoginLeft.setImageResource(R.mipmap.user_icon_quick_login_wechat)
            mBinding.ivQuickLoginRight.setImageResource(R.mipmap.user_icon_quick_login_qq)
            mBinding.ivQuickLoginMid.visibility = View.GONE
        } else {
            mBinding.ivQuickLoginLeft.setImageResource(R.mipmap.user_icon_quick_login_google)
            mBinding.ivQuickLoginMid.setImageResource(R.mipmap.user_icon_quick_login_facebook)
            mBinding.ivQuickLoginRight.setImageResource(R.mipmap.user_icon_quick_login_wechat)
            mBinding.ivQuickLoginMid.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the fields for loginType, prefills the last saved account, and resets errors and the
     * password. The saved account goes to the email field only when it contains "@" and to the
     * phone field otherwise, and only into an empty field.
     */
    private fun updateLoginFieldsForType() {
        val lastLoginName = SPUtils.getInstance().getString("last_login_account")
        when (loginType) {
            "mobile" -> {
                mBinding.llCountryCode.visibility = View.VISIBLE
                mBinding.llEmail.visibility = View.GONE
                mBinding.llPhone.visibility = View.VISIBLE
                mBinding.llPassword.visibility = View.VISIBLE
                mBinding.tvSwitchPhone.visibility = View.VISIBLE
                // Only the "mobile" branch looks up a country, and only when none is set yet.
                // Saved values are used only if both code and name exist, otherwise the code is
                // fetched through GlobalConfig.
                if (TextUtils.isEmpty(countryCode)) {
                    val nationTemp = SPUtils.getInstance().getString("last_login_nation")
                    val countryTemp = SPUtils.getInstance().getString("last_login_nation_name")
                    if (!TextUtils.isEmpty(nationTemp) && !TextUtils.isEmpty(countryTemp)) {
                        countryCode = nationTemp
                        countryName = countryTemp
                        mBinding.tvCountryCode.text = AreaCodeUtil.getAreaCodeWithName(nationTemp, countryTemp)
                    } else {
                        // The nation arrives through a callback, so refreshLoginState is called
                        // again here to enable the button once the code is known. An empty nation
                        // leaves countryCode empty.
                        GlobalConfig.getNation(object : GlobalConfig.SuccessListener<ConfigModel.RegionBean?> {
                            override fun onData(regionBean: ConfigModel.RegionBean?) {
                                regionBean?.also {
                                    if (!TextUtils.isEmpty(regionBean.nation)) {
                                        countryCode = regionBean.nation
                                        countryName = regionBean.country
                                        mBinding.tvCountryCode.text = AreaCodeUtil.getAreaCodeWithName(regionBean.nation, regionBean.country)
                                        refreshLoginState()
                                    }
                                }
                            }
                        })
                    }
                }
                if (TextUtils.isEmpty(mBinding.etPhone.text) && !TextUtils.isEmpty(lastLoginName)) {
                    if (!lastLoginName.contains("@")) {
                        mBinding.etPhone.setText(lastLoginName)
                    }
                }
                mBinding.tvSwitchPhone.text = ResUtils.getString2(R.string.user_verify_login)
                mBinding.tvLogin.text = ResUtils.getString2(R.string.user_login_login_upper_case)
                mBinding.tvSwitchEmail.text = ResUtils.getString2(R.string.user_login_user_email)
            }
            "email" -> {
                mBinding.llCountryCode.visibility = View.GONE
                mBinding.llEmail.visibility = View.VISIBLE
                mBinding.llPhone.visibility = View.GONE
                mBinding.llPassword.visibility = View.VISIBLE
                mBinding.tvSwitchPhone.visibility = View.GONE
                if (TextUtils.isEmpty(mBinding.etEmail.text) && !TextUtils.isEmpty(lastLoginName)) {
                    if (lastLoginName.contains("@")) {
                        mBinding.etEmail.setText(lastLoginName)
                    }
                }
                mBinding.tvLogin.text = ResUtils.getString2(R.string.user_login_login_upper_case)
                mBinding.tvSwitchEmail.text = ResUtils.getString2(R.string.user_login_user_phone)
            }
            else -> {
                mBinding.llCountryCode.visibility = View.VISIBLE
                mBinding.llEmail.visibility = View.GONE
                mBinding.llPhone.visibility = View.VISIBLE
                mBinding.llPassword.visibility = View.GONE
                mBinding.tvSwitchPhone.visibility = View.VISIBLE
                if (TextUtils.isEmpty(mBinding.etPhone.text) && !TextUtils.isEmpty(lastLoginName)) {
                    if (!lastLoginName.contains("@")) {
                        mBinding.etPhone.setText(lastLoginName)
                    }
                }
                mBinding.tvSwitchPhone.text = ResUtils.getString2(R.string.user_pwd_login)
                mBinding.tvLogin.text = ResUtils.getString2(R.string.next_step)
                mBinding.tvSwitchEmail.text = ResUtils.getString2(R.string.user_login_user_email)
            }
        }
        // Every mode switch clears error styling and the password and masks it again. Clearing the
        // password also fires its watcher, which refreshes the button.
        mBinding.tvEmailError.visibility = View.GONE
        mBinding.tvPwdError.visibility = View.GONE
        mBinding.viewLineAccount.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
        mBinding.viewLinePassword.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
        mBinding.tvAccount.setTextColor(ResUtils.getColor(R.color.color_666666))
        mBinding.tvPwd.setTextColor(ResUtils.getColor(R.color.color_666666))
        mBinding.etPassword.setText("")
        passwordVisible = true
        mBinding.ivPswHide.setImageResource(R.mipmap.user_icon_input_eyes_off)
        mBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        refreshLoginState()
    }

    /**
     * Dims the login button to 0.3 alpha and makes it unclickable unless the mode's inputs are
     * filled. "mobile" needs phone, password and country code, "email" needs an "@" in the address
     * and a password, and "verify_code" needs phone and country code. For example, "a@b" with
     * password "x" enables the email mode.
     */
    private fun refreshLoginState() {
        when (loginType) {
            "mobile" -> {
                if (!TextUtils.isEmpty(mBinding.etPhone.text) && !TextUtils.isEmpty(mBinding.etPassword.text) && !TextUtils.isEmpty(countryCode)) {
                    mBinding.tvLogin.alpha = 1f
                    mBinding.tvLogin.isClickable = true
                } else {
                    mBinding.tvLogin.alpha = 0.3f
                    mBinding.tvLogin.isClickable = false
                }
            }
            "email" -> {
                if (mBinding.etEmail.text.contains("@") && !TextUtils.isEmpty(mBinding.etPassword.text)) {
                    mBinding.tvLogin.alpha = 1f
                    mBinding.tvLogin.isClickable = true
                } else {
                    mBinding.tvLogin.alpha = 0.3f
                    mBinding.tvLogin.isClickable = false
                }
            }
            else -> {
                if (!TextUtils.isEmpty(mBinding.etPhone.text) && !TextUtils.isEmpty(countryCode)) {
                    mBinding.tvLogin.alpha = 1f
                    mBinding.tvLogin.isClickable = true
                } else {
                    mBinding.tvLogin.alpha = 0.3f
                    mBinding.tvLogin.isClickable = false
                }
            }
        }
    }

    /**
     * Asks for READ_PHONE_STATE without requiring every permission. If it is granted, the carrier
     * quick login is prepared and its page opened, and if it is denied, nothing further happens.
     */
    private fun initQuickLogin() {
        FanPermissionUtils.with(this)
            .addPermissions(Manifest.permission.READ_PHONE_STATE)
            .setPermissionsCheckListener(object : FanPermissionListener {
                override fun permissionRequestFail(
                    grantedPermissions: Array<String>,
                    deniedPermissions: Array<String>,
                    forceDeniedPermissions: Array<String>
                ) {

                }

                @SuppressLint("CheckResult")
                override fun permissionRequestSuccess() {
                    try {
                        QuickLoginWrap.getInstance().preLogin(1, object : QuickLoginListener {
                            override fun loginResult(content: String?, type: Int) {
                                // A user who logged in while the pre-login was running does not
                                // get the quick login page.
                                if (UserManager.isLoggedIn()) {
                                    return
                                }
                                StatisticsWrap.trackPageView("/一键登录页")
                                QuickLoginWrap.getInstance().login(object : QuickLoginListener {
                                    override fun loginResult(content: String?, type: Int) {
                                        // Result type 0 carries the token sent to the presenter,
                                        // and type 1 carries an error message that is only
                                        // recorded as a failed once-click login event.
                                        when (type) {
                                            0 -> {
                                                mPresenter.loginThreeNetWork(content!!)
                                            }

                                            1 -> {
                                                val params = mutableMapOf<String, String>()
                                                params["if_first_login"] = "false"
                                                params["is_success"] = "false"
                                                params["err_msg"] = content!!
                                                StatisticsWrap.trackEvent("once_click_login", params)
                                            }
                                        }
                                    }

                                }, object : QuickLoginWrap.OnLoginClickListener {
                                    // Buttons on the quick login page: 0 and unknown types open
                                    // registration and close this screen, 3 closes the quick login
                                    // page, and the other types start the matching ThirdLoginView
                                    // login.
                                    override fun onClick(type: Int) {
                                        when(type) {
                                            0 -> {
                                                ActivityRouterHelper.openRegisterPage()
                                                transparentFinish()
                                            }
                                            1 -> thirdLoginView?.loginByType(1)
                                            2 -> thirdLoginView?.loginByType(2)
                                            3 -> QuickLoginWrap.getInstance().closeLoginPage()
                                            5 -> thirdLoginView?.loginByType(5)
                                            6 -> thirdLoginView?.loginByType(6)
                                            else -> {
                                                ActivityRouterHelper.openRegisterPage()
                                                transparentFinish()
                                            }
                                        }
                                    }

                                })
                            }

                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }).createConfig().setForceAllPermissionsGranted(false)
            .buildConfig().startCheckPermission()
    }

    /**
     * Every result is forwarded to ThirdLoginView first for its authorization flows. Then a
     * successful result with request code 512 and data replaces the country, with missing extras
     * becoming "".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        thirdLoginView?.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 512 && data != null) {
            countryCode = data.getStringExtra("COUNTRY_DIAL_CODE") ?: ""
            countryName = data.getStringExtra("COUNTRY_NAME") ?: ""
            mBinding.tvCountryCode.text = AreaCodeUtil.getAreaCodeWithName(countryCode, countryName)
            refreshLoginState()
        }
    }

    /**
     * A false result shows a phone-not-registered error. A true one opens the code page with the
     * current phone, country, loginAction and loginType, where loginAction is "login" when reached
     * from the login button.
     */
    override fun onCheckResult(result: Boolean) {
        if (!result) {
            mBinding.loadingView.showError(ResUtils.getString2(R.string.user_login_phone_not_exist))
        } else {
            ActivityRouterHelper.openVerifyCode(
                mBinding.etPhone.text.toString(),
                countryCode,
                loginAction,
                loginType,
                "",
                countryName
            )
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Tapping the background clears focus from all inputs, which triggers their focus
            // listeners and so hides the keyboard.
            R.id.cl_root -> {
                mBinding.etEmail.clearFocus()
                mBinding.etPhone.clearFocus()
                mBinding.etPassword.clearFocus()
                mBinding.clRoot.requestFocus()
            }
            R.id.iv_close -> {
                finish()
            }
            R.id.back_regist -> {
                v?.startCircularAnim {
                    ActivityRouterHelper.openRegisterPage()
                }
            }
            R.id.ll_country_code -> {
                ChooseAreaCodeActivity.start(this)
            }
            R.id.iv_phone_delete -> {
                mBinding.etPhone.setText("")
            }
            R.id.iv_email_delete -> {
                mBinding.etEmail.setText("")
            }
            // Switches between showing and masking the password, then keeps focus and moves the
            // cursor to the end, since changing the transformation method can reset the selection.
            R.id.iv_psw_hide -> {
                if (passwordVisible) {
                    mBinding.ivPswHide.setImageResource(R.mipmap.user_icon_input_eyes_on)
                    mBinding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    mBinding.ivPswHide.setImageResource(R.mipmap.user_icon_input_eyes_off)
                    mBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                passwordVisible = !passwordVisible
                mBinding.etPassword.requestFocus()
                mBinding.etPassword.setSelection(mBinding.etPassword.text.length)
            }
            // "mobile" and "verify_code" switch to "email", and "email" switches back to "mobile".
            R.id.tv_switch_email -> {
                loginType = if (loginType == "mobile" || loginType == "verify_code") {
                    "email"
                } else {
                    "mobile"
                }
                updateLoginFieldsForType()
            }
            // Alternates between password and code login on the phone. From "email" it goes to
            // "mobile", although this button is hidden in email mode.
            R.id.tv_switch_phone -> {
                loginType = if (loginType == "mobile") {
                    "verify_code"
                } else {
                    "mobile"
                }
                updateLoginFieldsForType()
            }
            // The reset flow has no code-login variant, so "verify_code" is sent as "mobile".
            R.id.tv_forget_pwd -> {
                loginAction = "reset"
                val resetType = if (loginType == "verify_code") {
                    "mobile"
                } else {
                    loginType
                }
                ActivityRouterHelper.openBindInfo(loginAction, resetType, "")
            }
            // The left icon is WeChat (type 2) in simplified Chinese and Google (type 5)
            // otherwise, matching updateQuickLoginIcons.
            R.id.iv_quick_login_left -> {
                if (MultiLanguageUtil.getInstance().isChineseSimplified) {
                    thirdLoginView?.loginByType(2)
                } else {
                    thirdLoginView?.loginByType(5)
                }
            }
            R.id.iv_quick_login_mid -> {
                thirdLoginView?.loginByType(6)
            }
            R.id.iv_quick_login_right -> {
                loginWithDefaultType()
            }
            // This runs only while refreshLoginState has left the button clickable. "email" mode
            // sends the address with the literal "0" in place of a country code.
            R.id.tv_login -> {
                loginAction = "login"
                when (loginType) {
                    "mobile" -> {
                        mPresenter.loginWithPassword(
                            mBinding.etPhone.text.toString(), mBinding.etPassword.text.toString(),
                            countryCode, countryName
                        )
                    }
                    "verify_code" -> {
                        mPresenter.checkAccount("", mBinding.etPhone.text.toString(), countryCode)
                    }
                    else -> {
                        mPresenter.loginWithPassword(
                            mBinding.etEmail.text.toString(),
                            mBinding.etPassword.text.toString(), "0", countryName
                        )
                    }
                }
            }

        }
    }

    /**
     * Used by the right quick-login icon: QQ (type 1) in simplified Chinese, WeChat (type 2)
     * otherwise.
     */
    fun loginWithDefaultType() {
        if (MultiLanguageUtil.getInstance().isChineseSimplified) {
            thirdLoginView?.loginByType(1)
        } else {
            thirdLoginView?.loginByType(2)
        }
    }

    /**
     * Opens the main screen as a new task and applies the transparent exit animation. This screen
     * is not finished here.
     */
    override fun loginSuccess() {
        ActivityRouterHelper.openMainNewTask(this)
        overridePendingTransition(R.anim.not, R.anim.transparent_exit)
    }

    /**
     * Releases the third-party login helper and stops the loading animation when the activity goes
     * away.
     */
    override fun onDestroy() {
        super.onDestroy()
        thirdLoginView?.onDestroy(this)
        mBinding.loadingView.cancelAnimation()
    }

    /**
     * Back closes the screen directly, and returning false reports that the default back handling
     * is not needed.
     */
    override fun canGoBack(): Boolean {
        finish()
        return false
    }

    /**
     * Any login success posted on the event bus closes this screen on the main thread, whichever
     * flow produced it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginSuccessEvent) {
        transparentFinish()
    }

    override fun onResume() {
        super.onResume()
        // A page view is recorded on every resume, including returns from the picker and other
        // opened pages.
        StatisticsWrap.trackPageView("/登录页")
    }
}
