/*
 * Shows a set-password screen with a new password field and a confirmation field, then submits the
 * password through SetPasswordPresenter in a flow chosen by the action and type extras. Text
 * watchers on both fields recompute passwordValid and whether the two texts match, and
 * updateLoginButton enables tv_login only when both conditions hold. Focus-loss listeners add red
 * error styling, and onClick re-checks the match before it dispatches. The presenter reports back
 * through toLoginActivity, toMainActivity or registerFailed. A LoginSuccessEvent posted on
 * EventBus closes the page.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.LoginSuccessEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivitySetPasswordBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.SetPasswordPresenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设置密码页面
 */
@Route(path = "/user/set_password", name = "设置密码页面")
class SetPasswordActivity :
    MActivity<SetPasswordPresenter, UserActivitySetPasswordBinding>(),
    SetPasswordPresenter.View,
    View.OnClickListener {

    /**
     * Forwarded only in the tobind and network_login flows, as the first argument of the
     * third-party or signature call.
     */
    @Autowired
    @JvmField
    var signature: String = ""

    /**
     * Holds a phone number or an email address depending on type. If it is empty, submission stops
     * with the generic request-failed hint and no presenter call is made.
     */
    @Autowired
    @JvmField
    var phone: String = "" //手机号（或者邮箱）

    /**
     * Sent only in the mobile flows. The email reset flow passes "0" in this slot instead.
     */
    @Autowired
    @JvmField
    var nation: String = "" //用户国家代码

    @Autowired
    @JvmField
    var nationName: String = ""

    /**
     * 重置密码用 传 "reset"
     * 注册传 "register"
     * 手机号登录传 "network_login" 用签名登录
     * 绑定前调第三方传 "tobind"
     * **/
    @Autowired
    @JvmField
    var action: String = ""

    /**
     *  email | mobile
     *  email邮箱类型  mobile手机号类型
     *  reset传
     * **/
    @Autowired
    @JvmField
    var type: String = ""

    /**
     * The verification code passed to the register, reset and bind calls. The network_login flow
     * does not send it.
     */
    @Autowired
    @JvmField
    var code: String = ""

    //设置密码下次点击是否切换为明文
    private var passwordVisible = true

    //确定密码下次点击是否切换为明文
    private var confirmPasswordVisible = true

    //密码是否可用
    private var passwordValid = false

    override fun getLayoutId(): Int {
        return R.layout.user_activity_set_password
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Returning true opts this screen into EventBus delivery, which onEvent needs in order to
     * close the page on LoginSuccessEvent.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Both fields start masked, and the submit button starts dimmed to 0.3 and unclickable until
     * updateLoginButton enables it. The title shows the reset text only when action is exactly
     * "reset". bindListeners runs last, so the watchers see this initial state.
     */
    override fun initViews() {
        mBinding.apply {
            etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            etPasswordConfirm.transformationMethod = PasswordTransformationMethod.getInstance()
            tvLogin.alpha = 0.3f
            tvLogin.isClickable = false

            if (action == "reset") {
                setPasswordTitle.text = ResUtils.getString(R.string.user_login_reset_password_title)
            } else {
                setPasswordTitle.text = ResUtils.getString(R.string.user_login_set_pwd)
            }
        }
        bindListeners()
    }

    /**
     * Records the same click event as the iv_close button, after the default back handling has
     * run.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        StatisticsWrap.trackClickEvent("设置密码页", "设置密码返回按钮")
    }

    /**
     * Routes clicks by view id. Every path reaches trackViewOnClick at the end except the
     * empty-phone branch, which calls it itself before returning, so each click is tracked once.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                StatisticsWrap.trackClickEvent("设置密码页", "设置密码返回按钮")

                finish()
            }
            // The flag means "the next tap reveals". On the first tap the eye-on icon appears, the
            // text shows in plain form and the flag becomes false. The second tap masks the text
            // again and sets the flag back to true.
            R.id.iv_psw_hide -> {
                if (passwordVisible) {
                    mBinding.run {
                        ivPswHide.setImageResource(R.mipmap.user_icon_input_eyes_on)
                        etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    }
                } else {
                    mBinding.run {
                        ivPswHide.setImageResource(R.mipmap.user_icon_input_eyes_off)
                        etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                }
                passwordVisible = !passwordVisible
                // Refocuses the field and puts the caret back at the end of the text after the
                // display mode switches.
                mBinding.etPassword.requestFocus()
                mBinding.etPassword.setSelection(mBinding.etPassword.text.length)
            }
            // Works the same way as the first toggle but for the confirmation field, using its own
            // flag.
            R.id.iv_psw_confirm_hide -> {
                if (confirmPasswordVisible) {
                    mBinding.run {
                        ivPswConfirmHide.setImageResource(R.mipmap.user_icon_input_eyes_on)
                        etPasswordConfirm.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    }
                } else {
                    mBinding.run {
                        ivPswConfirmHide.setImageResource(R.mipmap.user_icon_input_eyes_off)
                        etPasswordConfirm.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                }
                confirmPasswordVisible = !confirmPasswordVisible
                mBinding.etPasswordConfirm.requestFocus()
                mBinding.etPasswordConfirm.setSelection(mBinding.etPasswordConfirm.text.length)
            }
            // The button is only clickable once the password is valid and both fields match, but
            // the match is checked again here. On a mismatch the error styling is shown and the
            // button is disabled again until the next edit calls updateLoginButton.
            R.id.tv_login -> {
                StatisticsWrap.trackClickEvent("设置密码页", "完成")

                if (!TextUtils.equals(
                        mBinding.etPasswordConfirm.text,
                        mBinding.etPassword.text
                    )
                ) {
                    mBinding.run {
                        tvPwdConfirmError.visibility = View.VISIBLE
                        tvPwdConfirmError.text = ResUtils.getString(R.string.user_login_set_password_confirm_error)
                        titleView.setTextColor(ResUtils.getColor(R.color.color_FA4B4B))
                        secondDivider.setBackgroundColor(ResUtils.getColor(R.color.color_FA4B4B))
                        tvLogin.alpha = 0.3f
                        tvLogin.isClickable = false
                    }
                } else {
                    // A missing phone or email means the page was opened without the data needed
                    // for a request.
                    if (TextUtils.isEmpty(phone)) {
                        mBinding.apply {
                            errorHintView.showError(ResUtils.getString(R.string.request_failed_hint))
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    // Dispatch depends first on type and then on action. A mobile register sends
                    // nation and nationName, a reset goes to forgetPassword, tobind sends
                    // signature with nation, and network_login sends only signature, phone and
                    // password. Any other pair sends nothing, for example type "email" with action
                    // "network_login", or an empty type.
                    if (type == "mobile") {
                        if (action == "register") {
                            mPresenter.registerByMobile(
                                phone,
                                nation,
                                code,
                                mBinding.etPassword.text.toString(),
                                nationName
                            )
                        } else if (action == "reset") {
                            mPresenter.forgetPassword(
                                phone,
                                type,
                                code,
                                mBinding.etPassword.text.toString(),
                                nation
                            )
                        } else if (action == "tobind") {
                            mPresenter.registerThirdPartyWithNation(
                                signature,
                                nation,
                                code,
                                phone,
                                mBinding.etPassword.text.toString()
                            )
                        } else if (action == "network_login") {
                            mPresenter.registerByMobileSignature(
                                signature,
                                phone,
                                mBinding.etPassword.text.toString()
                            )
                        }
                    } else if (type == "email") {
                        if (action == "register") {
                            mPresenter.registerByEmail(
                                phone,
                                code,
                                mBinding.etPassword.text.toString()
                            )
                        } else if (action == "reset") {
                            // The email reset reuses forgetPassword with "0" as the nation
                            // argument.
                            mPresenter.forgetPassword(
                                phone,
                                type,
                                code,
                                mBinding.etPassword.text.toString(),
                                "0"
                            )
                        } else if (action == "tobind") {
                            mPresenter.registerThirdParty(
                                signature,
                                phone,
                                code,
                                mBinding.etPassword.text.toString()
                            )
                        }
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops errorHintView's animation once the activity has been torn down.
        mBinding.errorHintView.cancelAnimation()
    }

    /**
     * 设置成功后打开登录页
     */
    override fun toLoginActivity() {
        ToastUtils.show(ResUtils.getString(R.string.user_login_set_password_success))
        // Shows the success toast first, then opens the login screen through the router helper.
        ActivityRouterHelper.openGlobalLoginThrottled(this)
    }

    override fun toMainActivity() {
        // Opens the main screen in a new task before finishing the activities tracked by
        // ActivityUtils, so the user is not left with an empty stack.
        ActivityRouterHelper.openMainNewTask(this)
        ActivityUtils.finishAllActivities()
    }

    /**
     * Closes this page on the main thread when a login succeeds anywhere in the app.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginSuccessEvent) {
        finish()
    }

    /**
     * Attaches text watchers and focus listeners to both fields and routes the four click targets
     * to onClick. The watchers give live feedback while typing, and the focus listeners give
     * stricter feedback when the user leaves a field.
     */
    fun bindListeners() {
        mBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Recomputes validity on every edit of the password. A mismatch message appears only
            // if the confirmation field already has text, so typing the first field alone never
            // shows a mismatch. The length or strength error from focus loss is always cleared
            // here, although the first divider keeps whatever color it had.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    mBinding.run {
                        ivPswHide.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(etPasswordConfirm.text) && !TextUtils.equals(
                                etPassword.text,
                                etPasswordConfirm.text
                            )
                        ) {
                            tvPwdConfirmError.visibility = View.VISIBLE
                            tvPwdConfirmError.text =
                                ResUtils.getString(R.string.user_login_set_password_confirm_error)
                            titleView.setTextColor(ResUtils.getColor(R.color.color_FA4B4B))
                        } else {
                            tvPwdConfirmError.visibility = View.GONE
                            titleView.setTextColor(ResUtils.getColor(R.color.color_666666))
                        }
                    }
                } else {
                    mBinding.run {
                        ivPswHide.visibility = View.GONE
                    }
                }

                mBinding.run {
                    tvPwdError.visibility = View.GONE
                    subtitleView.setTextColor(ResUtils.getColor(R.color.color_666666))
                }
                // The length must be in 8..32 and checkPasswordStrength must return 0. For
                // example, a 7-character password fails, and a 33-character password fails even if
                // its strength check returns 0.
                passwordValid = !TextUtils.isEmpty(mBinding.etPassword.text) && mBinding.etPassword.text.length in 8..32 && GlobalPswLoginActivity.checkPasswordStrength(
                    mBinding.etPassword.text.toString()
                ) == 0
                updateLoginButton()
            }
        })

        // On gaining focus, the first divider is highlighted. On losing focus, the checks run in
        // order: a length under 8, a length over 32, then a non-zero strength result. An empty
        // field falls through to hidePasswordError. For example, 40 characters shows the
        // maximum-length message, while both the too-short case and the strength case show the
        // same type-error message.
        mBinding.etPassword.onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(
                    v: View?,
                    hasFocus: Boolean
                ) {
                    if (hasFocus) {
                        mBinding.firstDivider.setBackgroundColor(
                            ResUtils.getColor(R.color.color_ff7241)
                        )
                    } else {
                        if (!TextUtils.isEmpty(mBinding.etPassword.text) && mBinding.etPassword.text.length < 8) {
                            showPasswordError(ResUtils.getString(R.string.user_login_password_type_error))
                        } else if (!TextUtils.isEmpty(mBinding.etPassword.text) && mBinding.etPassword.text.length > 32) {
                            showPasswordError(ResUtils.getString(R.string.user_login_password_count_max_error))
                        } else if (!TextUtils.isEmpty(mBinding.etPassword.text) && GlobalPswLoginActivity.checkPasswordStrength(
                                mBinding.etPassword.text.toString()
                            ) != 0
                        ) {
                            showPasswordError(ResUtils.getString(R.string.user_login_password_type_error))
                        } else {
                            hidePasswordError()
                        }
                    }
                }
            }
        // When the confirmation is empty, its eye icon and error are hidden. Otherwise the error
        // shows whenever the two texts differ. updateLoginButton always runs afterwards, since
        // this field alone can decide whether the button is enabled.
        mBinding.etPasswordConfirm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                mBinding.run {
                    if (!TextUtils.isEmpty(s)) {
                        ivPswConfirmHide.visibility = View.VISIBLE
                        if (TextUtils.equals(etPassword.text, etPasswordConfirm.text)) {
                            tvPwdConfirmError.visibility = View.GONE
                            titleView.setTextColor(ResUtils.getColor(R.color.color_666666))
                        } else {
                            tvPwdConfirmError.visibility = View.VISIBLE
                            tvPwdConfirmError.text =
                                ResUtils.getString(R.string.user_login_set_password_confirm_error)
                            titleView.setTextColor(ResUtils.getColor(R.color.color_FA4B4B))
                        }
                    } else {
                        ivPswConfirmHide.visibility = View.GONE
                        tvPwdConfirmError.visibility = View.GONE
                        titleView.setTextColor(ResUtils.getColor(R.color.color_666666))
                    }
                }
                updateLoginButton()
            }
        })
        // On losing focus, the mismatch styling appears only for a non-empty confirmation that
        // differs from the password. This path and onClick are the only ones that color the second
        // divider red.
        mBinding.etPasswordConfirm.onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(
                    v: View?,
                    hasFocus: Boolean
                ) {
                    if (hasFocus) {
                        mBinding.secondDivider.setBackgroundColor(
                            ResUtils.getColor(R.color.color_ff7241)
                        )
                    } else {
                        if (!TextUtils.isEmpty(mBinding.etPasswordConfirm.text) && !TextUtils.equals(
                                mBinding.etPasswordConfirm.text,
                                mBinding.etPassword.text
                            )
                        ) {
                            showConfirmError(ResUtils.getString(R.string.user_login_set_password_confirm_error))
                        } else {
                            hideConfirmError()
                        }
                    }
                }
            }
        // firstIcon, the two eye icons and the submit button all share this activity's onClick.
        mBinding.firstIcon.setOnClickListener(this)
        mBinding.ivPswHide.setOnClickListener(this)
        mBinding.ivPswConfirmHide.setOnClickListener(this)
        mBinding.tvLogin.setOnClickListener(this)
    }

    /**
     * A null or empty message falls back to the generic request-failed hint.
     */
    override fun registerFailed(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            mBinding.apply {
                errorHintView.showError(message)
            }
        } else {
            mBinding.apply {
                errorHintView.showError(ResUtils.getString(R.string.request_failed_hint))
            }
        }
    }

    /**
     * Enables the button only when passwordValid is true and the two texts are equal. For example,
     * "abcd1234" with "abcd123" stays dimmed and unclickable even if the first one is valid.
     */
    fun updateLoginButton() {
        if (!passwordValid || !TextUtils.equals(
                mBinding.etPassword.text,
                mBinding.etPasswordConfirm.text
            )
        ) {
            mBinding.apply {
                tvLogin.alpha = 0.3f
                tvLogin.isClickable = false
            }
        } else {
            mBinding.apply {
                tvLogin.alpha = 1f
                tvLogin.isClickable = true
            }
        }
    }

    /**
     * Shows the message and turns the confirmation title and second divider red.
     */
    private fun showConfirmError(message: String?) {
        mBinding.apply {
            tvPwdConfirmError.text = message
            tvPwdConfirmError.visibility = View.VISIBLE
            titleView.setTextColor(ResUtils.getColor(R.color.color_FA4B4B))
            secondDivider.setBackgroundColor(ResUtils.getColor(R.color.color_FA4B4B))
        }
    }

    /**
     * Restores the grey title and the color_cccccc divider used when the field has no focus.
     */
    private fun hideConfirmError() {
        mBinding.apply {
            tvPwdConfirmError.visibility = View.GONE
            titleView.setTextColor(ResUtils.getColor(R.color.color_666666))
            secondDivider.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
        }
    }

    /**
     * Called only from the password field's focus-loss check. It turns the first field's title and
     * divider red.
     */
    private fun showPasswordError(message: String?) {
        mBinding.apply {
            tvPwdError.text = message
            tvPwdError.visibility = View.VISIBLE
            subtitleView.setTextColor(ResUtils.getColor(R.color.color_FA4B4B))
            firstDivider.setBackgroundColor(ResUtils.getColor(R.color.color_FA4B4B))
        }
    }

    /**
     * Restores the neutral styling, including the unfocused color_cccccc divider.
     */
    private fun hidePasswordError() {
        mBinding.apply {
            tvPwdError.visibility = View.GONE
            subtitleView.setTextColor(ResUtils.getColor(R.color.color_666666))
            firstDivider.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
        }
    }
}
