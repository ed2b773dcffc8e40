/*
 * Confirms the cancellation of a follow-trader subscription with an SMS code. On open, the screen
 * shows the user's masked phone number and asks the presenter for a code. The presenter answers
 * through the View callbacks. sendSmsSuccess starts the countdown. showVerifyCodeDialog collects a
 * 4-character code, which is stored in verifyCode and sent with every later sendSmsCode request.
 * verifySmsSuccess cancels the subscription using the injected ids, and cancelSubscribeSuccess
 * closes the screen with result code 100.
 */
package com.solvator.componentfollowtraders.ui

import android.app.Activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.fragment.SMSMessageVerifyDialogFragment
import com.solvator.basiclib.net.model.newmodel.response.ResultOnlyModel
import com.solvator.basiclib.utils.InputMethodUtil
import com.solvator.basiclib.utils.PhoneUtil
import com.solvator.basiclib.widget.editText.SmsVerifyInputView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.ActivitySubscribeCancelSmsBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.SubscribeSmsPresenter
import com.solvator.basiclib.manager.UserManager

import kotlin.jvm.JvmField

@Route(path = "/followtraders/subscribe_cancel_sms_activity", name = "取消订阅验证")
class SubscribeCancelSmsActivity :
    MActivity<SubscribeSmsPresenter, ActivitySubscribeCancelSmsBinding>(), SubscribeSmsPresenter.View {

    /**
     * Set from the "subId" extra by the generated injector. A null value is sent as 0 when
     * cancelling.
     */
    @JvmField
    @Autowired
    var subId: Int? = 0

    @JvmField
    @Autowired
    var accountIndex: Int? = 0

    /**
     * Starts empty and is sent with each code request, so after the dialog has run, every fetch
     * reuses the last code the dialog accepted.
     */
    private var verifyCode = ""

    private fun initPhoneView() {
        // If there is no user or no mobile number, the text shows the mask of an empty string.
        mBinding.phone.text = ResUtils.getFormattedString(
            R.string.followtraders_cancel_subscribe_phone,
            PhoneUtil.addMask(UserManager.getUserCopy()?.accountMobile ?: "")
        )
        // Clears the previous error before asking for a new code. If there is no user, nothing is
        // sent.
        mBinding.inputView.setOnFetchClickListener {
            mBinding.tvError.text = ""
            UserManager.getUserCopy()?.let {
                mPresenter.sendSmsCode(it.accountMobile, verifyCode)
            }
        }
    }

    override fun initView() {
        initPhoneView()

        bindClickListeners()
        // Requests the first code as soon as the screen opens, without waiting for the fetch
        // button.
        UserManager.getUserCopy()?.let {
            mPresenter.sendSmsCode(it.accountMobile, verifyCode)
        }
    }

    private fun bindClickListeners() {
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        mBinding.tvConfirm.setOnClickListener {
            val smsCode = mBinding.inputView.inputString
            // The emptiness check uses the raw text. The value that is submitted has its spaces
            // stripped by trimInput.
            if (smsCode.isEmpty()) {
                showMessage(ResUtils.getString(R.string.please_input_content))
            } else {
                mBinding.tvError.text = ""
                UserManager.getUserCopy()?.let {
                    mPresenter.verifySmsCode(it.accountMobile, trimInput(mBinding.inputView))
                    // The field is cleared right after submitting, so a failed check needs a fresh
                    // entry. This happens only when a user exists.
                    mBinding.inputView.inputString = ""
                }
            }
        }
    }

    /** The entered code without the spaces the input view shows. */
    private fun trimInput(input: SmsVerifyInputView) = input.inputString.replace(" ", "")

    override fun sendSmsSuccess() {
        mBinding.inputView.startCountDown()
        showMessage(ResUtils.getString(R.string.confirm_code_send_success))
    }

    override fun showError(msg: String) {
        mBinding.tvError.text = msg
    }

    override fun showVerifyCodeDialog() {
        val dialogFragment = SMSMessageVerifyDialogFragment.show(supportFragmentManager)
        dialogFragment.setVerifyListener {
            // Text of any other length is ignored and the dialog stays open. The check runs on the
            // untrimmed text, which is trimmed only afterwards.
            if (it.length == 4) {
                verifyCode = it.trim()
                UserManager.getUserCopy()?.let { user ->
                    mPresenter.sendSmsCode(user.accountMobile, verifyCode)
                }
                dialogFragment.dismiss()
            }
        }
        // Runs on every dismissal, including the one after a code is accepted, so the dialog's
        // input is emptied and the keyboard is hidden each time.
        dialogFragment.setDismissListener { _, _ ->
            dialogFragment.input.setText("")
            InputMethodUtil.hiddenInputMethod(this@SubscribeCancelSmsActivity)
        }
    }

    override fun verifySmsSuccess() {
        // The cancel request is made only after the SMS check succeeds.
        mPresenter.cancelSubscribe(subId ?: 0, accountIndex ?: 0)
    }

    override fun cancelSubscribeSuccess(data: ResultOnlyModel?) {
        // A caller that passed an activity and request code to navigate gets 100 as its result
        // code.
        setResult(100)
        finish()
    }

    override fun cancelSubscribeFail(msg: String) {
        showMessage(msg)
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_subscribe_cancel_sms
    }

    companion object {
        /**
         * Both ids travel as int extras under the keys the injector reads. A null requestCode is
         * sent as 0.
         */
        fun navigate(subId: Int, accountIndex: Int, activity: Activity? = null, requestCode: Int? = 0) {
            ARouter.getInstance().build("/followtraders/subscribe_cancel_sms_activity")
                .withInt("subId", subId)
                .withInt("accountIndex", accountIndex)
                .navigation(activity, requestCode ?: 0)
        }
    }
}
