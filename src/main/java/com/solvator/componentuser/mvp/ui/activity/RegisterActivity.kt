/*
 * Runs the registration screen, where the user enters a phone number with a dial code or an email
 * address, accepts the agreement checkbox and taps next. The fields loginType, phoneFilled,
 * emailHasAt and countryCode are filled by the input listeners, the dial-code sources and the
 * area-code picker result, and updateNextButton reads all of them to decide whether the next
 * button is enabled. Tapping next asks RegisterPresenter whether the account exists. Its answer
 * arrives in checkResult, which either shows an error or opens the verification-code screen.
 * Third-party login runs through ThirdLoginView, whose success result is forwarded to the
 * presenter, and any LoginSuccessEvent closes this screen.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.CompoundButton
import android.widget.ListAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.activity.ChooseAreaCodeActivity
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.LoginSuccessEvent
import com.solvator.basiclib.expand.anim.startCircularAnim
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.net.model.newmodel.response.ConfigModel
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.AreaCodeUtil
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.global.GlobalConfig
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.thirdlogin.ThirdLoginView
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityRegisterBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.RegisterPresenter
import com.solvator.widget.input.EmailAdapter
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(
    path = "/user/register",
    name = "注册页面"
)
class RegisterActivity : MActivity<RegisterPresenter, UserActivityRegisterBinding>(), RegisterPresenter.View,
    View.OnClickListener {
    /**
     * Created in initViews before initListeners installs its completion listener; onActivityResult
     * and onDestroy forward to it, and the safe calls make those forwards do nothing while it is
     * still null.
     */
    private var thirdLoginView: ThirdLoginView? = null

    // 当前登录方式
    private var loginType = "mobile"

    // 电话表单是否已填写
    private var phoneFilled = false

    // 邮箱是否含有@
    private var emailHasAt = false

    // 当前选择的区号
    private var countryCode = ""
    /**
     * Paired with countryCode and set from the same three sources: saved preferences,
     * GlobalConfig, or the area-code picker. Only the mobile branch of navigateToVerify passes it
     * on.
     */
    private var countryName = ""

    /**
     * Every view registered at the end of initListeners routes its clicks here, dispatched by view
     * id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Clearing focus from both inputs fires their focus listeners, which hide the keyboard
            // and run the email format check on focus loss.
            R.id.cl_root -> {
                mBinding.etEmail.clearFocus()
                mBinding.etPhone.clearFocus()
                // 将焦点设置给不可编辑的内容，防止点击空白处再弹出软键盘
                mBinding.clRoot.requestFocus()
            }
            R.id.iv_close -> finish()
            // The navigation to the password login screen runs as the completion callback of the
            // circular animation, so it starts only after the animation ends.
            R.id.back_login -> v.startCircularAnim {
                overridePendingTransition(R.anim.not, 0)
                GlobalPswLoginActivity.startLoginActivity(this)
            }
            R.id.ll_country_code -> ChooseAreaCodeActivity.start(this)
            R.id.iv_phone_delete -> mBinding.etPhone.setText("")
            R.id.iv_email_delete -> mBinding.etEmail.setText("")
            // This branch is only reached while updateNextButton has left the button clickable, so
            // the current input has already passed the checkbox, phone and "@" checks.
            R.id.tv_next_step -> {
                StatisticsWrap.trackClickEvent("注册页", "下一步")
                // 判断用户是否已存在
                if (loginType == "mobile") {
                    // In mobile mode the email argument is empty and the dial code is the selected
                    // countryCode.
                    mPresenter.checkAccount("", mBinding.etPhone.text.toString(), countryCode)
                } else {
                    // In email mode the phone argument is empty and the code is passed as "0".
                    mPresenter.checkAccount(mBinding.etEmail.text.toString(), "", "0")
                }
            }
            R.id.tv_switch_email -> {
                // Flips between the two modes, then rebuilds the visible fields and the button
                // state.
                loginType = if (loginType == "mobile") "email" else "mobile"
                updateLoginFields()
            }
            // The left icon passes type 2 in simplified Chinese and 5 otherwise. The right icon
            // passes 1 or 2 in the same way. The middle icon always passes 6, but
            // updateQuickLoginIcons only shows it outside simplified Chinese.
            R.id.iv_quick_login_left -> if (MultiLanguageUtil.getInstance().isChineseSimplified) thirdLoginView?.loginByType(
                2
            ) else thirdLoginView?.loginByType(5)
            R.id.iv_quick_login_mid -> {
                thirdLoginView?.loginByType(6)
            }
            R.id.iv_quick_login_right -> if (MultiLanguageUtil.getInstance().isChineseSimplified) thirdLoginView?.loginByType(
                1
            ) else thirdLoginView?.loginByType(2)
            else -> {

            }
        }
    }

    /**
     * Releases the third-party login helper and stops the tip view's animation after the base
     * teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        thirdLoginView?.onDestroy(this)
        mBinding.tipView.cancelAnimation()
    }

    /**
     * A true result is treated as "account already exists" and shows the message for the current
     * mode; false continues to the verification-code screen.
     */
    override fun checkResult(result: Boolean) {
        if (result) {
            if (loginType == "email") {
                showError(ResUtils.getString(R.string.user_login_rigster_email_exist))
            } else {
                showError(ResUtils.getString(R.string.user_login_rigster_phone_exist))
            }
        } else {
            navigateToVerify()
        }
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun finish() {
        super.finish()

    }

    /**
     * This subscription is active because useEventBus returns true; it is delivered on the main
     * thread and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginSuccessEvent) {
        finish()
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white)
            .fitsSystemWindows(true).init()
    }

    /**
     * Opens the main screen as a new task and finishes every open activity, so the user cannot go
     * back into the login or registration flow.
     */
    override fun loginSuccess() {
        ActivityRouterHelper.openMainNewTask(this)
        ActivityUtils.finishAllActivities()
        overridePendingTransition(R.anim.not, R.anim.transparent_exit)
    }

    /**
     * Closes the screen itself and returns false.
     */
    override fun canGoBack(): Boolean {
        finish()
        return false
    }

    /**
     * The result is first offered to the third-party login helper, and then checked for the
     * area-code selection handled below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        thirdLoginView?.onActivityResult(requestCode, resultCode, data)

        // 选择区号返回
        if (resultCode == Activity.RESULT_OK && requestCode == 512 && data != null) {
            // A missing extra becomes an empty string. An empty code keeps the next button
            // disabled in mobile mode, because updateNextButton requires a non-empty countryCode.
            countryCode = data.getStringExtra("COUNTRY_DIAL_CODE") ?: ""
            countryName = data.getStringExtra("COUNTRY_NAME") ?: ""
            mBinding.tvCountryCode.text = AreaCodeUtil.getAreaCodeWithName(countryCode, countryName)
            // 更新按钮状态
            updateNextButton()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_register
    }

    override fun useEventBus(): Boolean = true

    /**
     * Both presenter errors and the "account exists" messages from checkResult are shown in the
     * tip view.
     */
    override fun showError(msg: String?) {
        mBinding.tipView.showError(msg)
    }

    /**
     * The bind type follows the language: "mobile" in simplified Chinese, "email" otherwise. It is
     * sent with the "tobind" mode and the given signature.
     */
    override fun toBindInfo(signature: String) {
        val type: String = if (MultiLanguageUtil.getInstance().isChineseSimplified) {
            "mobile"
        } else {
            "email"
        }
        ActivityRouterHelper.openBindInfo("tobind", type, signature)
    }

    /**
     * The starting mode depends on the language. The order of the following calls matters: the
     * adapter must be set before initListeners, because the email watcher reads it once when it is
     * created. updateLoginFields must come after initListeners, because setOnClickListener makes
     * tvNextStep clickable, and updateNextButton then sets its real state.
     */
    override fun initViews() {
        thirdLoginView = ThirdLoginView(this)
        loginType = if (MultiLanguageUtil.getInstance().isChineseSimplified) {
            "mobile"
        } else {
            "email"
        }
        mBinding.etEmail.setAdapter(EmailAdapter(this))

        initClickableSpan()
        updateQuickLoginIcons()
        initListeners()
        updateLoginFields()
    }

    /**
     * 初始化协议与隐私政策提示
     */
    private fun initClickableSpan() {
        val protocol = ResUtils.getString(R.string.user_login_user_global_protocol)
        val policy = ResUtils.getString(R.string.user_privacy_policy)
        // The hint string takes the agreement name and the policy name as its two format
        // arguments.
        val oldString = String.format(ResUtils.getString(R.string.user_login_hint), protocol, policy)
        val builder = SpannableStringBuilder(oldString)
        // Each span starts one character before its name and ends one after it, with an exclusive
        // end. For example, a name at index 10 with length 6 is given the range 9 to 17, which
        // covers characters 9 through 16. This requires each name to appear in the formatted hint
        // after its first character.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // When FollowMeApp.isFollowMeApp() is true, a remote page is opened with a numeric
                // flag; otherwise a page bundled in the assets is opened with flag 0.
                if (FollowMeApp.isFollowMeApp()) {
                    NormalWebActivity.launchWebPageWithFlag(
                        UrlManager.regAgreementUrl,
                        400011,
                        ResUtils.getString(R.string.user_login_user_global_protocol),
                        false
                    )
                } else {
                    NormalWebActivity.launchWebPageWithFlag(
                        "file:///android_asset/web/user.html", 0,
                        ResUtils.getString(R.string.user_login_user_global_protocol)
                    )
                }
            }

            // Draws the link text in grey with no underline and no shadow, so it differs from the
            // rest of the hint only in color.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResUtils.getColor(R.color.color_666666)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, oldString.indexOf(protocol) - 1, oldString.indexOf(protocol) + protocol.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // This span follows the same pattern as the agreement link, with its own URL, flag
                // and asset page.
                if (FollowMeApp.isFollowMeApp()) {
                    NormalWebActivity.launchWebPageWithFlag(
                        UrlManager.rankingUrl,
                        340002,
                        ResUtils.getString(R.string.user_privacy_policy), false
                    )
                } else {
                    NormalWebActivity.launchWebPageWithFlag(
                        "file:///android_asset/web/privacy.html", 0,
                        ResUtils.getString(R.string.user_privacy_policy)
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ResUtils.getColor(R.color.color_666666)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, oldString.indexOf(policy) - 1, oldString.indexOf(policy) + policy.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is needed for ClickableSpan to receive taps, and the transparent
        // highlight removes the colored background shown while a link is pressed.
        mBinding.tvLoginHint.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvLoginHint.highlightColor = ResUtils.getColor(android.R.color.transparent)
        mBinding.tvLoginHint.text = builder
    }

    /**
     * 更新快捷登录图标
     */
    private fun updateQuickLoginIcons() {
        // In simplified Chinese only the left and right icons are shown. In every other language
        // all three icons are shown.
        if (MultiLanguageUtil.getInstance().isChineseSimplified) {
            mBinding.ivQuickLoginLeft.setImageResource(R.mipmap.user_icon_quick_login_wechat)
            mBinding.ivQuickLoginRight.setImageResource(R.mipmap.user_icon_quick_login_qq)
            mBinding.ivQuickLoginMid.visibility = GONE
        } else {
            mBinding.ivQuickLoginLeft.setImageResource(R.mipmap.user_icon_quick_login_google)
            mBinding.ivQuickLoginMid.setImageResource(R.mipmap.user_icon_quick_login_facebook)
            mBinding.ivQuickLoginRight.setImageResource(R.mipmap.user_icon_quick_login_wechat)
            mBinding.ivQuickLoginMid.visibility = VISIBLE
        }
    }

    /**
     * 更新登录输入框以及相关提示
     */
    private fun updateLoginFields() {
        // In mobile mode the dial code is only looked up when countryCode is empty, so a code
        // already chosen survives switching back and forth between modes.
        when (loginType) {
            "mobile" -> {
                mBinding.llCountryCode.visibility = VISIBLE
                mBinding.llPhone.visibility = VISIBLE
                mBinding.llEmail.visibility = GONE

                // 读取配置
                if (TextUtils.isEmpty(countryCode)) {
                    // Saved values are used only when both the code and the name are present;
                    // otherwise the region comes from GlobalConfig.
                    val code = SPUtils.getInstance().getString("last_login_nation")
                    val codeName = SPUtils.getInstance().getString("last_login_nation_name")
                    if (TextUtils.isEmpty(code) || TextUtils.isEmpty(codeName)) {
                        GlobalConfig.getNation(object : GlobalConfig.SuccessListener<ConfigModel.RegionBean> {
                            override fun onData(regionBean: ConfigModel.RegionBean?) {
                                if (regionBean != null && !TextUtils.isEmpty(regionBean.nation)) {
                                    countryCode = regionBean.nation
                                    countryName = regionBean.country
                                    mBinding.tvCountryCode.text = AreaCodeUtil.getAreaCodeWithName(regionBean.nation, regionBean.country)
                                    updateNextButton()
                                }
                            }
                        })
                    } else {
                        countryCode = code
                        countryName = codeName
                        mBinding.tvCountryCode.text = AreaCodeUtil.getAreaCodeWithName(code, codeName)
                    }
                }
                // The switch label names the other mode, the one a tap will switch to.
                mBinding.tvSwitchEmail.text = ResUtils.getString(R.string.user_login_user_email)
            }
            else -> {
                mBinding.llCountryCode.visibility = GONE
                mBinding.llPhone.visibility = GONE
                mBinding.llEmail.visibility = VISIBLE
                mBinding.tvSwitchEmail.text = ResUtils.getString(R.string.user_login_user_phone)
            }
        }

        // 初始状态都是正常状态
        mBinding.tvEmailError.visibility = GONE
        // Each mode switch resets the email error text, line color and title color to their normal
        // state.
        mBinding.viewEmailLine.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
        mBinding.tvEmailTitle.setTextColor(ResUtils.getColor(R.color.color_666666))

        updateNextButton()
    }

    /**
     * The button is enabled only when the checkbox is checked and the current mode's input is
     * ready: a non-empty phone and a dial code for mobile, or an "@" for email. For example, an
     * email of "a@b" with the box unchecked stays at alpha 0.3 and cannot be clicked. Any other
     * loginType value leaves the button as it is.
     */
    private fun updateNextButton() {
        if (!mBinding.cbBottom.isChecked) {
            mBinding.tvNextStep.alpha = 0.3f
            mBinding.tvNextStep.isClickable = false
            return
        }
        when (loginType) {
            "mobile" -> {
                if (!phoneFilled || TextUtils.isEmpty(countryCode)) {
                    mBinding.tvNextStep.alpha = 0.3f
                    mBinding.tvNextStep.isClickable = false
                } else {
                    mBinding.tvNextStep.alpha = 1f
                    mBinding.tvNextStep.isClickable = true
                }
            }
            "email" -> {
                if (emailHasAt) {
                    mBinding.tvNextStep.alpha = 1f
                    mBinding.tvNextStep.isClickable = true
                } else {
                    mBinding.tvNextStep.alpha = 0.3f
                    mBinding.tvNextStep.isClickable = false
                }
            }
            else -> {

            }
        }
    }

    /**
     * 初始化点击事件
     */
    fun initListeners() {
        // Tracks whether the phone field is non-empty, shows the clear icon, and re-evaluates the
        // button on every edit.
        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    mBinding.ivPhoneDelete.visibility = VISIBLE
                    phoneFilled = true
                } else {
                    mBinding.ivPhoneDelete.visibility = GONE
                    phoneFilled = false
                }
                updateNextButton()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // On focus loss the keyboard is hidden only if focus did not move to the email field.
        mBinding.etPhone.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    mBinding.viewPhoneLine.setBackgroundColor(ResUtils.getColor(R.color.color_ff7241))
                } else {
                    mBinding.viewPhoneLine.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
                    if (!mBinding.etEmail.hasFocus()) {
                        KeyboardUtils.hideSoftInput(this@RegisterActivity)
                    }
                }
            }
        }

        mBinding.etEmail.addTextChangedListener(object : TextWatcher {

            // Read once when the watcher is built, so it holds the EmailAdapter that initViews set
            // before calling initListeners.
            val adapter: ListAdapter? = mBinding.etEmail.adapter

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every edit clears any error shown after focus loss and re-checks for "@" in the
            // current text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    mBinding.ivEmailDelete.visibility = VISIBLE
                } else {
                    mBinding.ivEmailDelete.visibility = GONE
                }
                mBinding.tvEmailError.visibility = GONE
                mBinding.tvEmailTitle.setTextColor(ResUtils.getColor(R.color.color_666666))

                // 邮箱格式检测
                emailHasAt = mBinding.etEmail.text.contains("@")
                updateNextButton()

                // let user do not need to retype the last part of the email
                if (adapter is EmailAdapter && !isFinishing && !isDestroyed) {
                    (adapter as EmailAdapter).setmEmailDomainRes(resources.getStringArray(R.array.user_email_list))
                    (adapter as EmailAdapter).setInputText(s.toString())
                    // The dropdown is posted so that it opens after the current text-change
                    // callback has finished. The isFinishing and isDestroyed checks above prevent
                    // this on a screen that is closing.
                    window.decorView.post(object : Runnable {
                        override fun run() {
                            mBinding.etEmail.showDropDown()
                        }
                    })
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // When focus leaves a non-empty field that has no "@", the error is shown in red. An empty
        // field or one containing "@" is restored to the normal colors.
        mBinding.etEmail.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    mBinding.viewEmailLine.setBackgroundColor(ResUtils.getColor(R.color.color_ff7241))
                } else {
                    if (!TextUtils.isEmpty(mBinding.etEmail.text) && !mBinding.etEmail.text.contains("@")) {
                        mBinding.tvEmailError.text = ResUtils.getString(R.string.user_login_email_error)
                        mBinding.tvEmailError.visibility = VISIBLE
                        mBinding.tvEmailTitle.setTextColor(ResUtils.getColor(R.color.color_FA4B4B))
                        mBinding.viewEmailLine.setBackgroundColor(ResUtils.getColor(R.color.color_FA4B4B))
                    } else {
                        mBinding.tvEmailError.visibility = GONE
                        mBinding.tvEmailTitle.setTextColor(ResUtils.getColor(R.color.color_666666))
                        mBinding.viewEmailLine.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
                    }
                    if (!mBinding.etPhone.hasFocus()) {
                        KeyboardUtils.hideSoftInput(this@RegisterActivity)
                    }
                }
            }
        }
        // Ticking or unticking the agreement box re-runs the button rules.
        mBinding.cbBottom.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                updateNextButton()
            }
        })
        mBinding.clRoot.setOnClickListener(this)
        mBinding.ivClose.setOnClickListener(this)
        mBinding.backLogin.setOnClickListener(this)
        mBinding.llCountryCode.setOnClickListener(this)
        mBinding.ivPhoneDelete.setOnClickListener(this)
        mBinding.ivEmailDelete.setOnClickListener(this)
        mBinding.tvNextStep.setOnClickListener(this)
        mBinding.tvSwitchEmail.setOnClickListener(this)
        mBinding.ivQuickLoginLeft.setOnClickListener(this)
        mBinding.ivQuickLoginRight.setOnClickListener(this)
        mBinding.ivQuickLoginMid.setOnClickListener(this)
        // A successful third-party login with a non-null result is passed to the presenter, and
        // failure or cancel are ignored. These results reach the helper through the
        // onActivityResult forwarding.
        thirdLoginView?.setLoginCompleteListener(object : ThirdLoginView.OnLoginCompleteListener {
            override fun loginSuccess(resultBean: ShareWrap.AuthResultBean?) {
                if (resultBean != null) {
                    mPresenter.thirdPlatformLogin(resultBean)
                }
            }

            override fun loginFail() {

            }

            override fun loginCancel() {

            }
        })
    }

    /**
     * 跳转到验证码输入界面
     */
    fun navigateToVerify() {
        // In email mode the current countryCode is still passed, along with an empty country name.
        // In mobile mode the selected country name is passed.
        if (loginType == "mobile") {
            ActivityRouterHelper.openVerifyCode(mBinding.etPhone.text.toString(), countryCode, "register", "mobile", "", countryName)
        } else {
            ActivityRouterHelper.openVerifyCode(mBinding.etEmail.text.toString(), countryCode, "register", "email", "", "")
        }
    }
}
