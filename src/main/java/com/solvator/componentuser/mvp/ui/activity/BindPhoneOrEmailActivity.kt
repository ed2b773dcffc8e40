/*
 * Runs a multi-step flow for binding a phone number or email, or changing an existing one, with an
 * optional ID-card check first. The mutable pageType decides which inputs show, what the labels
 * say, which presenter call the submit button makes and which field owns the send-code countdown.
 * A verify page (3/4) sends a code to the existing account, and verifySuccess then moves to a
 * change page (7/8). An ID-card page (5/6) compares the input with the cached user's idNo before
 * switching, while bind pages (1/2) submit directly. The presenter answers through the View
 * callbacks, and initEventAndData fixes the setup order.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.transition.TransitionManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.activity.ChooseAreaCodeActivity
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.fragment.SMSMessageVerifyDialogFragment
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.ConfigModel
import com.solvator.basiclib.utils.AreaCodeUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.global.GlobalConfig
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityBindPhoneOrEmailBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.BindPhoneOrEmailPresenter
import com.solvator.widget.input.InputView
import org.joda.time.DateTime
import org.joda.time.Duration
import java.util.Locale

@Route(path = "/user/bind_phone_or_email", name = "绑定手机号或邮箱（包括 验证原有手机号或邮箱）")
class BindPhoneOrEmailActivity : MActivity<BindPhoneOrEmailPresenter, UserActivityBindPhoneOrEmailBinding>(),
        BindPhoneOrEmailPresenter.View {

    /**
     * Injected by ARouter. It picks the change page that switchPage targets and the title on pages
     * other than 1 and 2; startBind and startBindForResult do not pass it, so it stays false
     * there.
     */
    @Autowired()
    @JvmField
    var isToBindEmail: Boolean = false

    /**
     * Existing account passed by openVerifyAccount; verify pages show it masked and send and check
     * codes against it instead of the typed input.
     */
    @Autowired()
    @JvmField
    var account: String = ""

    /**
     * Set by the account field's verify listener, read by updateSubmitButton, and reset to false
     * at the end of every refreshPageLayout.
     */
    private var isAccountValid = false
    private var isVerifyCodeValid = false

    /**
     * Changed at runtime by switchPage, so every when on it must be read as the current step, not
     * the launch step.
     */
    @Autowired()
    @JvmField
    var pageType = PAGE_TYPE_BIND_PHONE

    /**
     * Page shown before the latest switchPage; from a change page, switchPage returns here. It is
     * 0 until the first switch.
     */
    private var lastPageType = 0
    /**
     * Dial code without the plus sign, filled by GlobalConfig.getNation or by the area-code
     * chooser result, and cleared on non-phone pages.
     */
    private var areaCode = ""
    /**
     * Four-character text from the verification dialog, sent along with code requests and binding;
     * switchPage clears it.
     */
    private var verifyCode = ""
    /**
     * Account that last received a code on a change page, recorded by sendCodeSuccess and
     * submitted by the else branch of the button handler.
     */
    private var pendingAccount = ""

    private fun initListeners() {

        mBinding.headerView.setBackImageClickListener { v ->
            onBackPressed()
        }

        // The submit action dispatches on the current step, so the same button checks the ID card,
        // binds, or verifies a code.
        mBinding.bindPeButton.setOnClick {
            when (pageType) {
                PAGE_TYPE_ID_CARD, PAGE_TYPE_ID_CARD_ALT -> {
                    checkIdCardInput()
                }
                PAGE_TYPE_BIND_PHONE, PAGE_TYPE_BIND_EMAIL -> {
                    mPresenter.bindAccount(mBinding.bindPeAccount.inputString, mBinding.bindPeVerifyCode.inputString, areaCode, verifyCode)
                }
                PAGE_TYPE_VERIFY_PHONE, PAGE_TYPE_VERIFY_EMAIL -> {
                    mPresenter.verifyCode(account, mBinding.bindPeVerifyCode.inputString, pageType)
                }
                else -> {
                    // Change pages 7 and 8 bind pendingAccount rather than the live input, so an
                    // edit made after the code was sent does not change which account is bound; it
                    // is empty if no code was sent since the last switch.
                    mPresenter.bindAccount(pendingAccount, mBinding.bindPeVerifyCode.inputString, areaCode, verifyCode)
                }
            }
        }
    }

    private fun setupViews() {

        mBinding.headerView.setMainTitle(
                when (pageType) {
                    PAGE_TYPE_BIND_PHONE -> {
                        R.string.user_bind_phone
                    }
                    PAGE_TYPE_BIND_EMAIL -> {
                        R.string.user_bind_email
                    }
                    else -> {
                        if (isToBindEmail) {
                            R.string.user_change_bind_email
                        } else {
                            R.string.user_change_bind_phone
                        }
                    }
                }
        )


        // Relies on the constant order: only bind pages 1 and 2 are below PAGE_TYPE_VERIFY_PHONE
        // and hide the description.
        mBinding.bindPeDesc.visibility = if (pageType < PAGE_TYPE_VERIFY_PHONE) View.GONE else View.VISIBLE

        mBinding.bindPeAccount.visibility = if (pageType == PAGE_TYPE_VERIFY_PHONE || pageType == PAGE_TYPE_VERIFY_EMAIL) View.GONE else View.VISIBLE
        mBinding.bindPeVerifyCode.visibility = if (pageType == PAGE_TYPE_ID_CARD || pageType == PAGE_TYPE_ID_CARD_ALT) View.GONE else View.VISIBLE
        mBinding.bindPeVerifyCode.setTitle(ResUtils.getString(R.string.user_verify_code))
        // Matches the code verify listener, which accepts exactly four characters.
        mBinding.bindPeVerifyCode.setMaxLength(4)


        refreshPageLayout()

    }

    /**
     * ID-card pages need only the account field, verify pages only the code, and bind or change
     * pages need both.
     */
    private fun updateSubmitButton() {
        mBinding.bindPeButton.isEnabled =
                when (pageType) {
                    PAGE_TYPE_ID_CARD, PAGE_TYPE_ID_CARD_ALT -> {
                        isAccountValid
                    }
                    PAGE_TYPE_VERIFY_PHONE, PAGE_TYPE_VERIFY_EMAIL -> {
                        isVerifyCodeValid
                    }
                    else -> {
                        isAccountValid && isVerifyCodeValid
                    }
                }
    }

    /**
     * Re-applies everything that depends on pageType apart from animated visibility. switchPage
     * calls it too, so countdowns and listeners are re-registered for the new step.
     */
    private fun refreshPageLayout() {

        mBinding.bindPeDesc.text = when (pageType) {
            PAGE_TYPE_ID_CARD, PAGE_TYPE_ID_CARD_ALT -> {
                ResUtils.getString(R.string.user_change_bind_idcard_desc)
            }
            PAGE_TYPE_VERIFY_PHONE -> {
                ResUtils.getFormattedString(
                        R.string.user_get_code_by_phone,
                        StringUtils.hidePhone(account)
                )
            }
            PAGE_TYPE_VERIFY_EMAIL -> {
                ResUtils.getFormattedString(R.string.user_get_code_by_email, StringUtils.hideEmail(account))
            }
            PAGE_TYPE_CHANGE_PHONE -> {
                ResUtils.getString(R.string.user_change_bind_phone_desc)
            }
            PAGE_TYPE_CHANGE_EMAIL -> {
                ResUtils.getString(R.string.user_change_bind_email_desc)
            }
            else -> {
                ""
            }
        }

        mBinding.bindPeButton.setText(
                when (pageType) {
                    PAGE_TYPE_CHANGE_EMAIL, PAGE_TYPE_CHANGE_PHONE -> {
                        R.string.sure
                    }
                    PAGE_TYPE_VERIFY_EMAIL, PAGE_TYPE_VERIFY_PHONE -> {
                        R.string.next_step
                    }
                    else -> {
                        R.string.user_submit_binding
                    }
                }
        )

        // Passes the InputView type code 0 for ID-card pages, 2 for email pages and 1 otherwise.
        mBinding.bindPeAccount.setInputType(
                when (pageType) {
                    PAGE_TYPE_ID_CARD, PAGE_TYPE_ID_CARD_ALT -> {
                        0
                    }
                    PAGE_TYPE_BIND_EMAIL, PAGE_TYPE_VERIFY_EMAIL, PAGE_TYPE_CHANGE_EMAIL -> {
                        2
                    }
                    else -> {
                        1
                    }
                }
        )

        mBinding.bindPeAccount.setTitle(
                ResUtils.getString(
                        when (pageType) {
                            PAGE_TYPE_ID_CARD, PAGE_TYPE_ID_CARD_ALT -> {
                                R.string.user_id_card
                            }
                            PAGE_TYPE_BIND_EMAIL, PAGE_TYPE_VERIFY_EMAIL, PAGE_TYPE_CHANGE_EMAIL -> {
                                R.string.user_email
                            }
                            else -> {
                                R.string.user_phone
                            }
                        }
                )
        )


        // Only phone bind and change pages use a dial code; it is prefilled from the configured
        // nation, and tapping the prefix opens the chooser, whose result arrives in
        // onActivityResult.
        if (pageType == PAGE_TYPE_BIND_PHONE || pageType == PAGE_TYPE_CHANGE_PHONE) {
            GlobalConfig.getNation(object : GlobalConfig.SuccessListener<ConfigModel.RegionBean> {
                override fun onData(bean: ConfigModel.RegionBean?) {
                    if (bean != null && !TextUtils.isEmpty(bean.nation)) {
                        areaCode = AreaCodeUtil.getAreaCode(bean.nation)
                    }
                }
            })

            // The prefix is formatted from areaCode as it stands at this point, e.g. "86" gives
            // "+86".
            mBinding.bindPeAccount.setLeftTitle(ResUtils.format("+%s", areaCode))

            mBinding.bindPeAccount.setLeftTitleClickListener {
                ChooseAreaCodeActivity.start(this@BindPhoneOrEmailActivity)
            }
        } else {
            areaCode = ""
        }


        // The account field gets a 60-second send-code button on all pages except ID-card pages.
        if (pageType != PAGE_TYPE_ID_CARD && pageType != PAGE_TYPE_ID_CARD_ALT) {

            mBinding.bindPeAccount.setCountDownButton(
                    60,
                    ResUtils.getString(R.string.register_get_confirm_code)
            ) {

                // Verify pages send to the stored account; other pages strip spaces from the
                // input, e.g. "138 0000 0000" becomes "13800000000". The local name shadows the
                // field.
                val account = if (pageType == PAGE_TYPE_VERIFY_PHONE || pageType == PAGE_TYPE_VERIFY_EMAIL) {
                    account
                } else {
                    mBinding.bindPeAccount.inputString.replace(" ", "")
                }

                mPresenter.sendVerifyCode(account, verifyCode, areaCode, pageType)
            }
        }

        // Phone pages need more than three characters ("123" fails, "1234" passes), while other
        // pages only need a non-empty value. Each check updates isAccountValid and the button at
        // once.
        mBinding.bindPeAccount.setVerifyListener(object : InputView.VerifyListener {
            override fun verify(s: String?): String? {

                val strId = when (pageType) {
                    PAGE_TYPE_BIND_PHONE, PAGE_TYPE_CHANGE_PHONE -> {
                        if (TextUtils.isEmpty(s)) {
                            R.string.user_can_not_be_empty
                        } else {
                            if (s!!.length > 3) {
                                null
                            } else {
                                R.string.user_can_not_less_than_three
                            }
                        }
                    }
                    else -> {
                        if (TextUtils.isEmpty(s)) {
                            R.string.user_can_not_be_empty
                        } else {
                            null
                        }
                    }
                }

                isAccountValid = strId == null
                updateSubmitButton()

                return if (strId != null) {
                    ResUtils.getString(strId)
                } else {
                    null
                }
            }
        })


        mBinding.bindPeVerifyCode.setInputType(3)

        // On verify pages the account field is hidden, so the countdown is attached to the code
        // field instead.
        if (pageType == PAGE_TYPE_VERIFY_EMAIL || pageType == PAGE_TYPE_VERIFY_PHONE) {
            mBinding.bindPeVerifyCode.setCountDownAction(
                    60,
                    ResUtils.getString(R.string.user_get_verify_code),
                    false
            ) {
                mPresenter.sendVerifyCode(account, verifyCode, areaCode, pageType)
            }
        }

        // Any length other than four, e.g. "123" or "12345", yields the four-digit error and keeps
        // the button disabled.
        mBinding.bindPeVerifyCode.setVerifyListener(object : InputView.VerifyListener {
            override fun verify(s: String?): String? {

                val isEmpty = TextUtils.isEmpty(s)

                val strId = when {
                    isEmpty -> {
                        R.string.user_can_not_be_empty
                    }
                    s!!.length == 4 -> {
                        null
                    }
                    else -> {
                        R.string.user_verify_code_is_four
                    }
                }

                isVerifyCodeValid = strId == null
                updateSubmitButton()

                return if (strId != null) {
                    ResUtils.getString(strId)
                } else {
                    null
                }
            }
        })


        // Resetting both flags after a layout refresh disables the button until the inputs are
        // validated again for the new step.
        isAccountValid = false

        isVerifyCodeValid = false

        updateSubmitButton()
    }



    /**
     * From a change page it toggles back to lastPageType; from any other page it goes to the
     * change page chosen by isToBindEmail. For example, verify phone (3) goes to 7 on
     * verifySuccess, and back on 7 returns to 3.
     */
    private fun switchPage() {
        val targetPageType = when (pageType) {
            PAGE_TYPE_CHANGE_PHONE, PAGE_TYPE_CHANGE_EMAIL -> {
                lastPageType
            }
            else -> {
                if (isToBindEmail) {
                    PAGE_TYPE_CHANGE_EMAIL
                } else {
                    PAGE_TYPE_CHANGE_PHONE
                }
            }
        }
        // Clears the previous step's code and account so they cannot be submitted on the new page.
        pendingAccount = ""
        verifyCode = ""
        lastPageType = pageType
        pageType = targetPageType
        refreshPageLayout()

        val isAccount = pageType != PAGE_TYPE_VERIFY_PHONE && pageType != PAGE_TYPE_VERIFY_EMAIL
        val isIdCard = pageType == PAGE_TYPE_ID_CARD || pageType == PAGE_TYPE_ID_CARD_ALT

        // After 200 ms, the ConstraintSet is cloned from the current layout and only the two field
        // visibilities are changed, so TransitionManager animates the switch; isAccount and
        // isIdCard are captured beforehand.
        window.decorView.postDelayed({

            val set = ConstraintSet()
            set.clone(mBinding.rootLayout)
            set.setVisibility(R.id.bind_pe_account, if (isAccount) View.VISIBLE else View.GONE)
            set.setVisibility(R.id.bind_pe_verify_code, if (isIdCard) View.GONE else View.VISIBLE)
            TransitionManager.beginDelayedTransition(mBinding.rootLayout)
            set.applyTo(mBinding.rootLayout)

        }, 200)

        KeyboardUtils.hideSoftInput(this)

    }

    /**
     * Spaces are removed before comparing with the cached user's idNo; if no user copy exists the
     * comparison fails and the error message is shown.
     */
    private fun checkIdCardInput() {
        val account = mBinding.bindPeAccount.inputString

        val idNo = account.replace(" ", "")

        if (idNo == UserManager.getUserCopy()?.idNo) {
            switchPage()
        } else {
            showMessage(getString(R.string.user_input_idcard_error))
        }
    }

    /**
     * Only verify pages restore state. The remaining seconds are last send time plus 60 s minus
     * now: Duration with a null start measures from the current instant. A send 20 s ago gives 40
     * and resumes the countdown; a missing key reads 0 and gives a negative value.
     */
    private fun initPageData() {
        if (pageType == PAGE_TYPE_VERIFY_PHONE || pageType == PAGE_TYPE_VERIFY_EMAIL) {
            val cachePageType = if (pageType == PAGE_TYPE_VERIFY_PHONE) {
                "last_send_sms_time"
            } else {
                "last_send_email_verify_code_time"
            }

            val lastGetVerifyCodeTime = SPUtils.getInstance().getLong(cachePageType, 0L)
            val duration = Duration(null,
                    DateTime(lastGetVerifyCodeTime).plusSeconds(60)
            ).toStandardSeconds()

            val seconds = duration.seconds

            // Only the phone page resumes the countdown; otherwise the code field is focused, with
            // a retry posted to the decor view if the first focus attempt returns false.
            if (pageType == PAGE_TYPE_VERIFY_PHONE && seconds > 0) {
                mBinding.bindPeVerifyCode.resumeCountDown(seconds)
            } else if (!mBinding.bindPeVerifyCode.focusInput()) {
                window.decorView.post {
                    mBinding.bindPeVerifyCode.focusInput()
                }
            }
        }
    }
    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * A non-empty dial code from the chooser replaces areaCode and the prefix label.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val targetAreaCode = ChooseAreaCodeActivity.parseDialCode(requestCode, resultCode, data)
        if (!TextUtils.isEmpty(targetAreaCode)) {
            areaCode = targetAreaCode
            mBinding.bindPeAccount.setLeftTitle(String.format(Locale.getDefault(), "+ %s", areaCode))
        }

    }


    /**
     * On change pages this records which account got the code for later binding, then starts the
     * countdown on whichever field owns the send button for this page.
     */
    override fun sendCodeSuccess(account: String) {
        if (pageType == PAGE_TYPE_CHANGE_PHONE || pageType == PAGE_TYPE_CHANGE_EMAIL) {
            pendingAccount = account
        }

        if (pageType == PAGE_TYPE_VERIFY_EMAIL || pageType == PAGE_TYPE_VERIFY_PHONE) {
            mBinding.bindPeVerifyCode.startCountDown()
        } else {
            mBinding.bindPeAccount.startCountDown()
        }
    }

    /**
     * Once the dialog input reaches four characters, the trimmed text is stored in verifyCode, the
     * code request is sent again with it for the same account choice as the send button, and the
     * dialog closes. Its input is cleared on dismiss.
     */
    override fun showVerifyCodeDialog() {
        val sMSMessageVerifyDialogFragment = SMSMessageVerifyDialogFragment.show(supportFragmentManager)
        sMSMessageVerifyDialogFragment.setVerifyListener(object : SMSMessageVerifyDialogFragment.onVerifyListener {
            override fun onTextChange(text: String) {
                if (text.length == 4) {
                    verifyCode = text.trim()

                    val account = if (pageType == PAGE_TYPE_VERIFY_PHONE || pageType == PAGE_TYPE_VERIFY_EMAIL) {
                        account
                    } else {
                        mBinding.bindPeAccount.inputString.replace(" ", "")
                    }

                    mPresenter.sendVerifyCode(account, verifyCode, areaCode, pageType)
                    sMSMessageVerifyDialogFragment.dismiss()
                }
            }
        })
        sMSMessageVerifyDialogFragment.setDismissListener(object : SMSMessageVerifyDialogFragment.OnDismissListener {
            override fun onDismiss(dialog: DialogFragment, inputText: String?) {
                sMSMessageVerifyDialogFragment.input.setText("")
            }
        })

    }

    /**
     * Result code 100 is set only after the success message's callback, then the activity
     * finishes.
     */
    override fun success() {
        showMessage(ResUtils.getString(R.string.user_binding_success)) {
            setResult(100)
            finish()
        }
    }

    /**
     * A correct code on a verify page moves the flow on to the change page.
     */
    override fun verifySuccess() {
        switchPage()
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_bind_phone_or_email
    }

    /**
     * setupViews must run first because refreshPageLayout installs the countdown that initPageData
     * may resume, and the listeners act on the configured views.
     */
    override fun initEventAndData() {

        setupViews()
        initPageData()
        initListeners()
    }

    /**
     * On change pages back returns to the previous step instead of leaving the activity.
     */
    override fun onBackPressed() {
        when (pageType) {
            PAGE_TYPE_CHANGE_PHONE, PAGE_TYPE_CHANGE_EMAIL -> {
                switchPage()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }


    /**
     * The numeric order of these page types matters, because setupViews tests pageType <
     * PAGE_TYPE_VERIFY_PHONE.
     */
    companion object {

        val PAGE_TYPE_BIND_PHONE = 1 //首次绑定页面
        val PAGE_TYPE_BIND_EMAIL = 2
        val PAGE_TYPE_VERIFY_PHONE = 3
        val PAGE_TYPE_VERIFY_EMAIL = 4
        val PAGE_TYPE_ID_CARD = 5
        val PAGE_TYPE_ID_CARD_ALT = 6
        val PAGE_TYPE_CHANGE_PHONE = 7
        val PAGE_TYPE_CHANGE_EMAIL = 8


        fun openVerifyAccount(account: String, isToBindEmail: Boolean, context: Context? = null) {

            if (TextUtils.isEmpty(account)) {
                return
            }
            ARouter.getInstance().build("/user/bind_phone_or_email")
                    .withString("account", account)
                    .withInt("pageType", if (account.contains("@")) PAGE_TYPE_VERIFY_EMAIL else PAGE_TYPE_VERIFY_PHONE)
                    .withBoolean("isToBindEmail", isToBindEmail)
                    .navigation(context)
        }

        fun startBindForResult(isToBindEmail: Boolean, activity: Activity? = null, requestCode: Int = 0) {
            ARouter.getInstance().build("/user/bind_phone_or_email")
                    .withInt("pageType", if (isToBindEmail) PAGE_TYPE_BIND_EMAIL else PAGE_TYPE_BIND_PHONE)
                    .navigation(activity, requestCode)
        }

        fun startBind(isToBindEmail: Boolean, context: Context? = null) {
            ARouter.getInstance().build("/user/bind_phone_or_email")
                    .withInt("pageType", if (isToBindEmail) PAGE_TYPE_BIND_EMAIL else PAGE_TYPE_BIND_PHONE)
                    .navigation(context)
        }


        /**
         * Both ID-card page types behave the same here; isToBindEmail chooses which value is
         * sent and is also passed as an extra.
         */
        fun startIdCardVerify(isToBindEmail: Boolean, context: Context? = null) {
            ARouter.getInstance().build("/user/bind_phone_or_email")
                    .withInt("pageType", if (isToBindEmail) PAGE_TYPE_ID_CARD_ALT else PAGE_TYPE_ID_CARD)
                    .withBoolean("isToBindEmail", isToBindEmail)
                    .navigation(context)
        }

    }

}
