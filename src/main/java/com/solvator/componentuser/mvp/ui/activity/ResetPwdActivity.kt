/*
 * Resets the password of a phone or email account passed in through ARouter, switching between
 * email and SMS codes by whether the account contains "@". Startup runs in a fixed order: first
 * the views get the countdown and input validators, then the SMS countdown is restored from the
 * stored last-send time, and last the submit button is wired. The code and password listeners set
 * the codeValid and pwdValid flags, and the submit button is enabled only when both are true. The
 * presenter reports back through the View callbacks to open the verify dialog, start the countdown
 * or finish the page.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.fragment.SMSMessageVerifyDialogFragment
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityResetPwdBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.ForgetPwdPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * The route path must match the one built in navigate.
 */
@Route(path = "/user/reset_pwd", name = "重置密码")
class ResetPwdActivity : MActivity<ForgetPwdPresenter, UserActivityResetPwdBinding>(), ForgetPwdPresenter.View {

    /**
     * 账号
     */
    @Autowired
    @JvmField
    var account: String = ""

    /**
     * 区号
     */
    @Autowired
    @JvmField
    var areaCode: String = ""

    /**
     * 验证码验证是否正确的验证码
     */
    private var verifyCode = ""

    /**
     * 密码是否正确
     */
    private var pwdValid = false

    /**
     * 验证码是否正确
     */
    private var codeValid = false

    /**
     * 是否是邮箱模式
     */
    private var emailMode = false

    override fun getLayoutId(): Int = R.layout.user_activity_reset_pwd

    override fun useEventBus(): Boolean = true

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun initEventAndData() {

        //是邮箱地址
        emailMode = account.contains("@")

        // initPageViews must run before initData, since the countdown is configured here and initData
        // may resume it.
        initPageViews()
        initPageData()
        initListener()
    }

    private fun initPageData() {
        // In email mode neither the countdown is restored nor focus is requested.
        if (!emailMode) { // 上次发送时间小于60s，设置默认倒计时
            val lastSendTimeSp = SPUtils.getInstance().getLong("last_send_sms_time", 0L)
            val lastSendTime = DateTime(lastSendTimeSp)
            // Duration with a null start measures from now, so this is the time left until sixty
            // seconds after the last send. For example, a send 45 s ago gives 15, and a missing
            // key (epoch 0) gives a large negative value.
            val interval = Duration(null, lastSendTime.plusSeconds(60)).toStandardSeconds()

            val cost = interval.seconds
            if (cost > 0) {
                mBinding.resetPwdCode.continueCountDown(cost)
            } else {
                // If the input cannot take focus yet, the request is retried once by posting it to
                // the decor view.
                if (!mBinding.resetPwdCode.requestInputFocus()) {
                    window.decorView.post { mBinding.resetPwdCode.requestInputFocus() }
                }
            }
        }
    }

    private fun initPageViews() {

        //返回键初始化
        mBinding.title.setBackImageClickListener { onBackPressed() }

        val hideAccount = if (emailMode) {
            StringUtils.hideEmail(account)
        } else {
            StringUtils.hidePhone(account)//隐藏手机号码
        }

        mBinding.resetPwdDesc.text = ResUtils.getFormattedString(R.string.user_current_account, hideAccount)

        //设置倒计时
        mBinding.resetPwdCode.setCountDown(
                60,
                ResUtils.getString2(R.string.user_get_verify_code),
                false, View.OnClickListener {
            if (emailMode) {//发送邮箱验证码
                mPresenter.sendEmailCode(account)
            } else { // 发送短信验证码
                // verifyCode is empty until showVerifyCodeDialog stores a dialog entry, and later
                // sends reuse that stored value.
                mPresenter.sendSmsCode(account, verifyCode, areaCode)
            }
        })
        mBinding.resetPwdCode.title = ResUtils.getString2(
                if (emailMode) R.string.user_email_code
                else R.string.user_sms_code
        )
        // This limit works with codeValid, which accepts exactly four characters.
        mBinding.resetPwdCode.setMaxLength(4)
        mBinding.resetPwdCode.addVerifyListener {
            codeValid = it.length == 4

            updateButtonState()
            // Returns null, as the password listener does for valid input.
            null
        }


        mBinding.resetPwdPwd.title = ResUtils.getString2(R.string.user_new_password)
        // The returned string is the error to show, and null means valid. For example, "abc" gets
        // the type error and a 40-character text gets the max-length error. pwdValid also requires
        // checkPasswordStrength to return 0.
        mBinding.resetPwdPwd.setVerifyListener { text ->
            pwdValid = text.length in 8..32
                    && GlobalPswLoginActivity.checkPasswordStrength(mBinding.resetPwdPwd.inputString) == 0
            updateButtonState()
            when {
                TextUtils.isEmpty(text) -> ResUtils.getString2(R.string.user_can_not_be_empty)
                text.length < 8 -> ResUtils.getString2(R.string.user_login_password_type_error)
                text.length > 32 -> ResUtils.getString2(R.string.user_login_password_count_max_error)
                GlobalPswLoginActivity.checkPasswordStrength(mBinding.resetPwdPwd.inputString) != 0 ->
                    ResUtils.getString2(R.string.user_login_password_type_error)
                else -> null
            }
        }

        updateButtonState()
    }

    private fun initListener() {
        mBinding.resetPwdButton.setOnClick(
        ) { mPresenter.resetPassword(account, mBinding.resetPwdPwd.inputString, mBinding.resetPwdCode.inputString, verifyCode) }
    }

    private fun updateButtonState() {
        // Called from both input listeners and once at setup, so the button starts disabled.
        mBinding.resetPwdButton.isEnabled = pwdValid && codeValid
    }

    override fun showVerifyCodeDialog() {
        val dialogFragment = SMSMessageVerifyDialogFragment.show(supportFragmentManager)
        // When the entry reaches four characters, it is trimmed, stored and used to repeat the SMS
        // request, and then the dialog is dismissed.
        dialogFragment.setVerifyListener(object : SMSMessageVerifyDialogFragment.onVerifyListener {
            override fun onTextChange(text: String) {
                if (text.length == 4) {
                    verifyCode = text.trim()
                    mPresenter.sendSmsCode(account, verifyCode, areaCode)
                    dialogFragment.dismiss()
                }
            }
        })//获取用户输入内容
        // This runs on every dismiss, including the one after a successful entry, so the field is
        // always left empty.
        dialogFragment.setDismissListener { dialog, which ->
            dialogFragment.input.setText("") //在用户取消该输入框时可以清空用户输入字符串
        }
    }

    /**
     * finish is passed as the tip's callback, so the page closes only through the tip.
     */
    override fun success() {
        showTip(getString(R.string.user_reset_password_success
        )) { finish() }
    }

    override fun resetFail() {

    }

    /**
     * The countdown starts only after the presenter reports that the send succeeded.
     */
    override fun sendCodeSuccess(account: String) {
        mBinding.resetPwdCode.startCountDown()
    }

    /**
     * Any UserStatusChangeEvent closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        finish()
    }

    override fun isSwipeBackEnabled(): Boolean = true

    companion object {

        fun navigate(account: String, areaCode: String = "", context: Context? = null) {
            ARouter.getInstance()
                    .build("/user/reset_pwd")
                    .withString("account", account)
                    .withString("areaCode", areaCode)
                    .navigation(context)
        }

    }
}
