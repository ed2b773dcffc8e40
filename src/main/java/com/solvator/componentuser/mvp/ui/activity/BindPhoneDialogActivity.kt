/*
 * Runs a bottom-sheet dialog where the user enters a phone number and verification code to bind a
 * phone. initEventAndData sets up the views and inputs, then the click listeners. The count-down
 * button asks the presenter to send a code, and the presenter answers through sendCodeSuccess,
 * showVerifyCodeDialog, verifySuccess or success. accountValid and codeValid together control the
 * submit button. areaCode comes from the nation config or the area picker, and verifyCode comes
 * from the SMS dialog; both go into every presenter call. Back and cancel play the out animation,
 * and the activity finishes from that animation's listener.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.solvator.basiclib.activity.ChooseAreaCodeActivity
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOptionalOnClickWithIfLogin
import com.solvator.basiclib.fragment.SMSMessageVerifyDialogFragment
import com.solvator.basiclib.net.model.newmodel.response.ConfigModel
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.AreaCodeUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.animator.BottomSheetAnimationHelper
import com.solvator.basiclib.utils.global.GlobalConfig
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.ActivityBindPhoneDialogBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.BindPhoneDialogPresenter
import com.solvator.widget.input.InputView
import java.util.Locale

/**
 * 绑定手机弹框
 */
@Route(path = "/user/bind_phone_dialog")
class BindPhoneDialogActivity : MActivity<BindPhoneDialogPresenter, ActivityBindPhoneDialogBinding>(), BindPhoneDialogPresenter.View {
    /**
     * Only the two verify listeners set these flags, and setupInputs resets them; the submit
     * button is enabled only while both are true.
     */
    private var accountValid = false
    private var codeValid = false
    /**
     * Dial code without the plus sign, or empty until the nation config or the picker supplies
     * one.
     */
    private var areaCode = ""
    /**
     * Code typed into the SMS dialog, not the bindPeVerifyCode field; it is empty until that
     * dialog receives four characters.
     */
    private var verifyCode = ""
    private var account = ""
    private val animationHelper = BottomSheetAnimationHelper()

    @Autowired(name = "tips")
    @JvmField
    var tips: String? = ""

    private fun initListeners() {
        setOptionalOnClickWithIfLogin(mBinding.bindPeButton) {
            StatisticsWrap.trackClickEvent("/绑定手机弹窗", "确定")
            mPresenter.bindAccount(mBinding.bindPeAccount.inputString, mBinding.bindPeVerifyCode.inputString, areaCode, verifyCode)
        }

        mBinding.bindPeCancel.setOnClickListener {
            StatisticsWrap.trackClickEvent("/绑定手机弹窗", "取消")
            // Cancel goes through onBackPressed, so it shares the exit animation and the isCancel
            // result with the back key.
            onBackPressed() // 关闭弹窗
        }
    }

    private fun initPageViews() {

        mBinding.bindPeVerifyCode.setTitle(ResUtils.getString2(R.string.user_verify_code))
        // This limit matches the verify listener, which accepts exactly four characters.
        mBinding.bindPeVerifyCode.setMaxLength(4)

        setupInputs()
        // The helper must measure these views before doAnimationOut can slide the content out.
        animationHelper.initAnimationHeight(mBinding.bindPeContent, mBinding.bindPeRoot)
        animationHelper.setAnimationOutListener(object : BottomSheetAnimationHelper.AnimationOutListener {
            override fun onAnimationOut() {
                // On the back and cancel path, the activity finishes only here, after the
                // animation ends.
                finish()
            }
        })
        mBinding.title.text = if (tips.isNullOrEmpty()) getString(R.string.bind_phone_before_send_blog) else tips
    }

    private fun initPageData() {

    }

    override fun initEventAndData() {
        initPageViews()
        initPageData()
        initListeners()
    }

    private fun updateSubmitButton() {
        mBinding.bindPeButton.isEnabled = accountValid && codeValid
    }

    private fun setupInputs() {
        mBinding.bindPeButton.setText(R.string.user_submit_binding)
        //区号设置
        mBinding.bindPeAccount.setInputType(1)
        mBinding.bindPeAccount.setTitle(ResUtils.getString2(R.string.user_phone))
        // The callback changes areaCode only when a region with a non-empty nation arrives;
        // otherwise the current value stays, which is "" on first open.
        GlobalConfig.getNation(object : GlobalConfig.SuccessListener<ConfigModel.RegionBean> {
            override fun onData(regionBean: ConfigModel.RegionBean?) {
                if (regionBean != null) {
                    if (!TextUtils.isEmpty(regionBean.nation)) {
                        areaCode = AreaCodeUtil.getAreaCode(regionBean.nation)
                    }
                }
            }
        })
        // With areaCode "86" the prefix reads "+86".
        mBinding.bindPeAccount.setLeftTitle(ResUtils.format("+%s", areaCode))
        mBinding.bindPeAccount.setLeftTitleClickListener {
            // The picked code comes back through onActivityResult.
            ChooseAreaCodeActivity.start(this@BindPhoneDialogActivity)
        }

        //验证码设置
        mBinding.bindPeAccount.setCountDownButton(60, ResUtils.getString2(R.string.register_get_confirm_code)) {
            // Spaces are removed, so "138 0000 0000" is sent as "13800000000"; verifyCode is "" on
            // the first send.
            val account = mBinding.bindPeAccount.inputString.replace(" ", "")
            mPresenter.sendVerifyCode(account, verifyCode, areaCode, BindPhoneOrEmailActivity.PAGE_TYPE_BIND_PHONE)
        }

        //验证账号
        mBinding.bindPeAccount.setVerifyListener { s ->
            val customerror = when {
                TextUtils.isEmpty(s) -> R.string.user_can_not_be_empty
                // Longer than three means at least four characters, so "123" shows an error and
                // "1234" passes; returning null marks the field as valid.
                s.length > 3 -> null
                else -> R.string.user_can_not_less_than_three
            }
            accountValid = customerror == null
            updateSubmitButton()
            if (customerror != null) {
                return@setVerifyListener ResUtils.getString2(customerror)
            }
            return@setVerifyListener null
        }

        mBinding.bindPeVerifyCode.setInputType(3)


        mBinding.bindPeVerifyCode.setVerifyListener { s ->
            val customerror = when {
                TextUtils.isEmpty(s) -> R.string.user_can_not_be_empty
                // Exactly four characters, matching the max length of 4 set in initPageViews.
                s.length == 4 -> null
                else -> R.string.user_verify_code_is_four
            }
            // An empty field or any length other than four clears codeValid, which disables
            // submit.
            codeValid = customerror == null
            updateSubmitButton()
            if (customerror != null) ResUtils.getString2(customerror)
            else null
        }

        // Resetting here means a later call from resetInputs leaves submit disabled until both
        // fields pass again.
        accountValid = false
        codeValid = false
        updateSubmitButton()
    }

    private fun highlightCoinAmount(coins: Int) {
        val highlightStr = coins.toString() + getString(R.string.glibal_user_fcoins)
        val s = getString(R.string.user_bind_phone_active, highlightStr)
        val builder = SpannableString(s)
        val indexFirst = s.indexOf(highlightStr)
        builder.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_ff7241)), indexFirst, indexFirst + highlightStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun resetInputs() {
        account = ""
        verifyCode = ""
        // setupInputs re-attaches the listeners and asks for the nation again, which can replace a
        // dial code picked earlier.
        setupInputs()
        KeyboardUtils.hideSoftInput(this)

    }

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        // Setting zero transitions stops the window animation, so only the helper's bottom-sheet
        // animation is seen.
        overridePendingTransition(0, 0)
        return R.layout.activity_bind_phone_dialog
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An empty result, for another request or a cancelled pick, leaves areaCode and the prefix
        // unchanged.
        val s = ChooseAreaCodeActivity.parseDialCode(requestCode, resultCode, data)
        if (!TextUtils.isEmpty(s)) {
            areaCode = s
            mBinding.bindPeAccount.setLeftTitle(String.format(Locale.getDefault(), "+ %s", areaCode))
        }
    }

    /**
     * This does not call super, so the activity is not finished here. It finishes from the
     * animation-out listener set in initPageViews. The "isCancel" extra is what tells callers this was
     * a cancel, because success() also returns RESULT_OK, but with no data.
     */
    override fun onBackPressed() {
        animationHelper.doAnimationOut()
        var intent = Intent()
        intent.putExtra("isCancel", true)
        setResult(Activity.RESULT_OK, intent)
    }

    override fun onPause() {
        overridePendingTransition(0, 0) // 禁用 close 动画
        super.onPause()
    }

    /**
     * 发送验证码成功
     */
    override fun sendCodeSuccess(account: String) {
        // Starts the timer on the account field's count-down button only after the presenter
        // reports the send succeeded.
        mBinding.bindPeAccount.startCountDown()

    }

    override fun showVerifyCodeDialog() {
        val dialogFragment = SMSMessageVerifyDialogFragment.show(supportFragmentManager)
        dialogFragment.setVerifyListener(object : SMSMessageVerifyDialogFragment.onVerifyListener {
            override fun onTextChange(s: String) {
                // This acts once the dialog text reaches exactly four characters; shorter input is
                // ignored.
                if (s.isNotEmpty() && s.length == 4) {
                    verifyCode = s.trim()
                    val account = mBinding.bindPeAccount.inputString.replace(" ", "")
                    // The same send call is repeated, now with the dialog code attached, and the
                    // dialog closes right after.
                    mPresenter.sendVerifyCode(account, verifyCode, areaCode, BindPhoneOrEmailActivity.PAGE_TYPE_BIND_PHONE)
                    dialogFragment.dismiss()
                }
            }
        })
        dialogFragment.setDismissListener(object : SMSMessageVerifyDialogFragment.OnDismissListener {
            override fun onDismiss(fragment: DialogFragment, verifyCode: String?) {
                // Clears the dialog input whenever it is dismissed, whether by a completed code or
                // by the user.
                dialogFragment.getInput().setText("")
            }
        })
    }

    /**
     * 绑定手机/邮箱 成功后调起
     */
    override fun success() {
        ToastUtils.show(ResUtils.getString2(R.string.user_binding_success))
        // This path finishes directly, with no out animation, and returns no data.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * 验证验证码成功后调起
     */
    override fun verifySuccess() {
        // Clears the stored code, re-runs the input setup so submit is disabled, and hides the
        // keyboard.
        resetInputs()
    }

}
