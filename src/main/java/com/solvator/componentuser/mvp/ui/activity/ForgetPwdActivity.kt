/*
 * Runs a two-step password reset, by phone or by email, on one screen. In step one the account
 * field sends a code, and Next enables only after a code was sent and a 4-character code is typed
 * in. Next then turns the same account field into a new-password field with strength feedback, and
 * a constraint transition hides the code field. Back reverses this and restores the saved account
 * and code. The presenter receives the send and reset requests, and the View callbacks update
 * sentAccount, the countdown and the finish dialog.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.activity.ChooseAreaCodeActivity
import com.solvator.basiclib.expand.anim.startCircularAnim
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTimeWithDismissListener
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.fragment.SMSMessageVerifyDialogFragment
import com.solvator.basiclib.utils.AreaCodeUtil
import com.solvator.basiclib.utils.global.GlobalConfig
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityForgetPwdBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.ForgetPwdPresenter

import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * 忘记密码
 */
@Route(path = "/user/forget_pwd", name = "忘记密码，重置密码")
class ForgetPwdActivity : MActivity<ForgetPwdPresenter, UserActivityForgetPwdBinding>(), ForgetPwdPresenter.View {

    /**
     * Filled from the route's isEmailFind extra, which start sets; it picks the email or phone
     * mode for the whole screen.
     */
    @JvmField
    @Autowired
    var isEmailFind = false  /*邮箱找回*/

    /**
     * True only when the strength view returns a blank message for the current password; it gates
     * Next during the reset step.
     */
    private var pswValid = false
    /**
     * False means the account/code step and true means the new-password step; only
     * switchToResetStep flips it.
     */
    var resetStep = false
    /**
     * Dial code sent with SMS requests; it starts as 86 and is replaced by the nation lookup or by
     * the chooser result.
     */
    private var areaCode = "86"
    /**
     * Code typed in the SMS verification dialog; it stays empty until that dialog yields 4
     * characters, and it is passed to both the SMS and reset requests.
     */
    private var verifyCode = ""
    /**
     * Account that last got a code; Next needs it to be non-empty, and resetPassword uses it
     * rather than the field text, which holds the password by then.
     */
    private var sentAccount = ""
    /**
     * Code field text saved on entering the reset step, so it can be put back on return.
     */
    private var inputVerifyCode = ""
    private var savedAccount = ""

    override fun getLayoutId() = R.layout.user_activity_forget_pwd

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * The field is configured before initPageData resumes its countdown, and updateNextButton runs
     * last so Next starts in the right enabled state.
     */
    override fun initEventAndData() {
        setupAccountInput()
        initPageData()
        initListeners()
        updateNextButton()
    }

    override fun resetFail() {

    }

    /**
     * Keeps the account for the reset request and for restoring the field, then starts the code
     * button countdown.
     */
    override fun sendCodeSuccess(accout: String) {
        this.sentAccount = accout
        this.savedAccount = accout
        mBinding.forgetInputAccount.startCountDown()
    }

    override fun showVerifyCodeDialog() {
        val dialogFragment = SMSMessageVerifyDialogFragment.show(supportFragmentManager)
        // Only a 4-character entry triggers a resend with that code and the current account text,
        // and then closes the dialog.
        dialogFragment.setVerifyListener { s ->
            if (s.length == 4) {
                verifyCode = s.trim()
                mPresenter.sendSmsCode(mBinding.forgetInputAccount.inputString, verifyCode, areaCode)
                dialogFragment.dismiss()
            }
        }
        // Clears the dialog input on every dismiss so a reopened dialog starts empty.
        dialogFragment.setDismissListener { _, _ -> dialogFragment.input.setText("") }
    }

    override fun success() {
        val hint = ResUtils.getString2(R.string.user_reset_password_success)
        val tipDialog = createTipDialog(this, hint, 2)
        tipDialog.showTimeWithDismissListener {
            ActivityUtils.finishActivity(ForgetPwdActivity::class.java)
        }
    }

    /**
     * Each call toggles the step. The field setup changes at once, while the visibility transition
     * and the text restore run 200 ms later on the field's handler.
     */
    private fun switchToResetStep() {
        resetStep = !resetStep
        if (resetStep) {
            inputVerifyCode = mBinding.forgetInputVerityCode.inputString
            // Reuses the account field as the password input and checks it on each text change.
            mBinding.forgetInputAccount.setInputType(5)
            mBinding.forgetInputAccount.setTitle(ResUtils.getString2(R.string.user_new_password))
            mBinding.forgetInputAccount.setVerifyWhenTextChange(true)
            mBinding.forgetInputAccount.addVerifyListener {
                updateNextButton()
                if (TextUtils.isEmpty(it)) {
                }
                return@addVerifyListener ""
            }
            // setPsw returns a strength message; a blank one sets pswValid to true, and the
            // message is shown as the field's error.
            mBinding.forgetInputAccount.setVerifyListener { password ->
                val psw = mBinding.pswStrength.setPsw(password)
                pswValid = psw.isBlank()
                updateNextButton()
                psw
            }
        } else {
            setupAccountInput()
        }

        mBinding.forgetInputAccount.postDelayed({
            val constraintSet = ConstraintSet()
            constraintSet.clone(mBinding.rootLayout)
            constraintSet.setVisibility(R.id.forget_input_verity_code, if (resetStep) View.GONE else View.VISIBLE)
            constraintSet.setVisibility(R.id.forget_other_way, if (resetStep) View.GONE else View.VISIBLE)
            TransitionManager.beginDelayedTransition(mBinding.rootLayout)
            constraintSet.applyTo(mBinding.rootLayout)
            // setupAccountInput reconfigures the field but leaves its text as is, so the account
            // and code are written back here.
            if (!resetStep) {
                mBinding.forgetInputAccount.setInputString(savedAccount)
                mBinding.forgetInputVerityCode.setInputString(inputVerifyCode)
            }
        }, 200)
    }

    private fun initListeners() {
        mBinding.forgetBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.forgetOtherWay.setOnClickListener {
            // The email screen just closes; the phone screen opens a new instance in email mode
            // after the circular animation.
            if (isEmailFind) {
                onBackPressed()
            } else {
                mBinding.forgetOtherWay.startCircularAnim {
                    start(true, this)
                }
            }
        }
        mBinding.forgetInputVerityCode.setMaxLength(4)
        // Refreshes Next, then returns an error for empty or non-4-character input and null when
        // the code is acceptable.
        mBinding.forgetInputVerityCode.setVerifyListener {
            updateNextButton()
            if (TextUtils.isEmpty(it)) ResUtils.getString2(R.string.user_can_not_be_empty)
            else if (it.length != 4) getString(R.string.user_input_correct_code)
            else null
        }

        // In the reset step it sends only when the password passed the strength check; the hidden
        // code field still holds the code typed in step one.
        mBinding.forgetNext.setOnClickListener {
            if (resetStep) {
                if (pswValid)
                    mPresenter.resetPassword(sentAccount, mBinding.forgetInputAccount.inputString, mBinding.forgetInputVerityCode.inputString, verifyCode)
            } else {
                switchToResetStep()
            }
        }
    }

    private fun setupAccountInput() {
        // Input type 2 is used for email and 1 for phone.
        mBinding.forgetInputAccount.setInputType(if (isEmailFind) 2 else 1)
        mBinding.forgetInputAccount.setTitle(ResUtils.getString2(if (isEmailFind) R.string.user_input_email else R.string.user_input_phone))
        mBinding.forgetInputAccount.setVerifyWhenTextChange(false)
        mBinding.pswStrength.visibility = View.GONE
        if (!isEmailFind) {
            // 只有手机号需要选择区号
            mBinding.forgetInputAccount.setLeftTitleClickListener {
                openAreaCodeChooser()
            }
            GlobalConfig.getNation {
                if (it != null && !TextUtils.isEmpty(it.nation)) {
                    // Maps the nation from the global config to its dial code.
                    val count = AreaCodeUtil.getAreaCode(it.nation)
                    areaCode = count
                }
            }
            mBinding.forgetInputAccount.setLeftTitle(ResUtils.format("+%s", areaCode))
            mBinding.forgetInputAccount.setVerifyWhenTextChange(false)
        }
        mBinding.forgetInputAccount.setVerifyListener {
            updateNextButton()
            // Spaces are stripped first, so a field with only spaces counts as empty.
            return@setVerifyListener if (TextUtils.isEmpty(it.trim().replace(" ", ""))) {
                ResUtils.getString2(R.string.user_can_not_be_empty)
            } else null
        }
        // The code button counts down 60 seconds and routes to the email or SMS request by mode.
        mBinding.forgetInputAccount.setVerifyCodeButton(60, ResUtils.getString2(R.string.user_get_verify_code)) {
            if (isEmailFind) {
                sendEmailCode()
            } else {
                sendSmsCode()
            }
        }

        mBinding.forgetOtherWay.text = ResUtils.getString2(if (isEmailFind) R.string.user_find_pwd_by_phone else R.string.user_find_pwd_by_email)
    }

    private fun openAreaCodeChooser() {
        ChooseAreaCodeActivity.start(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a non-empty dial code parsed from the result replaces areaCode and the +code label.
        val areaCode = ChooseAreaCodeActivity.parseDialCode(requestCode, resultCode, data)
        if (!TextUtils.isEmpty(areaCode)) {
            this.areaCode = areaCode
            mBinding.forgetInputAccount.setLeftTitle(ResUtils.format("+%s", this.areaCode))
        }
    }

    private fun updateNextButton() {
        val input = mBinding.forgetInputAccount.inputString.replace(" ", "")
        if (resetStep) {
            mBinding.forgetNext.isEnabled = pswValid
        } else {
            val verityCode = mBinding.forgetInputVerityCode.inputString
            // All four must hold. For example, with account 138 0000 and code 1234 but no code
            // sent yet, sentAccount is empty and Next stays disabled.
            mBinding.forgetNext.isEnabled = (!TextUtils.isEmpty(input))
                    .and(!TextUtils.isEmpty(verityCode))
                    .and(verityCode.length == 4)
                    .and(!TextUtils.isEmpty(sentAccount))
        }
    }

    private fun sendEmailCode() {
        // checkInput must pass before a request is made; spaces are removed from the address.
        if (mBinding.forgetInputAccount.checkInput()) {
            val email = mBinding.forgetInputAccount.inputString.replace(" ", "")
            mPresenter.sendEmailCode(email)
        }
    }

    private fun sendSmsCode() {
        if (mBinding.forgetInputAccount.checkInput()) {
            val phone = mBinding.forgetInputAccount.inputString.replace(" ", "")
            // verifyCode is still empty on the first send, before the verification dialog has been
            // filled.
            mPresenter.sendSmsCode(phone, verifyCode, areaCode)
        }
    }

    private fun initPageData() {
        // 手机号找回时，距上次发送短信不足一分钟则继续倒计时
        if (!isEmailFind) {
            val lastSendSmsTime = SPUtils.getInstance().getLong("last_send_sms_time", 0L)
            // A null start means now, so this is the time left until the last send plus 60
            // seconds. If the last send was 45 s ago, it yields 15 seconds; with no stored time
            // the end lies far in the past and the value is negative.
            val duration: Duration = Duration(null, DateTime(lastSendSmsTime).plusSeconds(60))
            val seconds = duration.toStandardSeconds()
            val millis = seconds.seconds

            if (millis > 0) {   // 间隔小于一分钟，设置定时器
                mBinding.forgetInputAccount.resumeCountDown(millis)
            } else {
                // 返回 false 时，等窗口就绪后再调用一次
                if (!mBinding.forgetInputAccount.tryEnableCodeButton()) {
                    // Retries once the decor view has been laid out.
                    window.decorView.post {
                        mBinding.forgetInputAccount.tryEnableCodeButton()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back from the password step returns to the account step instead of leaving the screen.
        if (resetStep) {
            switchToResetStep()
        } else {
            super.onBackPressed()
            if (isEmailFind) {
                overridePendingTransition(R.anim.not, 0)
            }
        }
    }

    companion object {
        /**
         * The email mode enters with R.anim.not and the phone mode slides in from the right; the
         * boolean extra fills isEmailFind.
         */
        fun start(isEmailFind: Boolean = false, context: Context? = null) {
            val enterAnim = if (isEmailFind) R.anim.not else R.anim.push_in_right
            ARouter.getInstance().build("/user/forget_pwd")
                    .withBoolean("isEmailFind", isEmailFind)
                    .withTransition(enterAnim, R.anim.not)
                    .navigation(context)
        }
    }
}
