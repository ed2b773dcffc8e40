/*
 * Collects a phone number or email address, asks the presenter whether it is already bound, and
 * then either opens the verify-code screen or shows an error. The injected action ("tobind" or
 * "reset") picks the title and decides how onCheckResult reads the check. The injected type
 * ("mobile" or "email") picks which input group is shown, and the switch button flips it.
 * initViews wires the listeners and then calls applyModeUi, which each type switch calls again and
 * which ends by recomputing the next-step button state. The dial code and country name come from
 * saved preferences, a nation lookup or the area-code picker, and go with the phone number to the
 * presenter and the verify-code route.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ListAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.activity.ChooseAreaCodeActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.LoginSuccessEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.ConfigModel
import com.solvator.basiclib.utils.AreaCodeUtil
import com.solvator.basiclib.utils.global.GlobalConfig
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityBindInfoBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.BindInfoPresenter
import com.solvator.widget.input.EmailAdapter
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 绑定手机号/邮箱登录逻辑
 */
@Route(
    path = "/user/bind_info",
    name = "绑定邮箱/手机页面 或 找回账号页面"
)
/**
 * Serves both as the presenter's View, through showError and onCheckResult, and as the single
 * click listener for every view registered in setupListeners.
 */
class BindInfoActivity : MActivity<BindInfoPresenter, UserActivityBindInfoBinding>() ,BindInfoPresenter.View, View.OnClickListener{

    /**
     * 签名
     */
    @Autowired(name = "signature")
    @JvmField
    var signature: String = ""

    /**
     * 页面类型
     */
    @Autowired(name = "action")
    @JvmField
    var action: String = ""

    /**
     * 输入框类型:手机，邮箱
     */
    @Autowired(name = "type")
    @JvmField
    var type: String = ""

    /**
     * 当前国家区号
     */
    private var countryDialCode = ""

    /**
     * 当前国家名
     */
    private var countryName = ""

    override fun inject(administratorComponent: ActivityComponent) {
        administratorComponent.inject(this)
    }

    override fun canGoBack(): Boolean {
        finish()
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_bind_info
    }

    /**
     * Opts into the event bus, which onEvent relies on to receive LoginSuccessEvent.
     */
    override fun useEventBus(): Boolean = true

    override fun initViews() {
        // Set before setupListeners because the email TextWatcher captures etEmail.adapter once,
        // when it is built.
        mBinding.etEmail.setAdapter(EmailAdapter(this))

        setupListeners()
        // Must run after setupListeners, because setOnClickListener makes tvNextStep clickable
        // again; the clickable state computed here has to be applied last.
        applyModeUi()
    }

    /**
     * 根据页面模式与当前输入类型（邮箱/手机号）设置标题、国家区号区域与输入区域显隐，
     * 重置邮箱错误提示与分割线，并刷新“下一步”按钮可用状态。
     */
    private fun applyModeUi() {
        // An action other than "tobind" or "reset" leaves the title and logo unchanged. Under
        // "tobind", any type other than "mobile" gets the email title.
        if (TextUtils.equals(action, "tobind")) {
            if (TextUtils.equals(type, "mobile")) {
                mBinding.tvTitle.text = ResUtils.getString2(R.string.user_mine_bindphone)
            } else {
                mBinding.tvTitle.text = ResUtils.getString2(R.string.user_login_bind_email)
            }
        } else if (TextUtils.equals(action, "reset")) {
            mBinding.tvTitle.text = ResUtils.getString2(R.string.user_login_find_accout_title)
            // The logo is shown only in reset mode, and nothing in this class hides it again or
            // reassigns action.
            mBinding.ivLogo.visibility = View.VISIBLE
        }

        // A type value outside these two branches toggles no input group, and
        // updateNextStepEnabled then leaves the button untouched as well.
        when (type) {
            "email" -> {
                mBinding.llCountryCode.visibility = View.GONE
                mBinding.clPhone.visibility = View.GONE
                mBinding.clEmail.visibility = View.VISIBLE
                mBinding.tvSwitchEmail.text = ResUtils.getString2(R.string.user_login_user_phone)
            }
            "mobile" -> {
                // The dial code is looked up only while it is still empty, so switching back to
                // phone keeps a code set earlier or chosen in the picker.
                if (TextUtils.isEmpty(countryDialCode)) {
                    val mLastNation = SPUtils.getInstance().getString("last_login_nation")
                    val mLastNationName = SPUtils.getInstance().getString("last_login_nation_name")
                    // Uses the nation lookup unless both the saved code and the saved name are
                    // present; a saved code without a name still triggers the lookup.
                    if (TextUtils.isEmpty(mLastNation) || TextUtils.isEmpty(mLastNationName)) {
                        // The callback fills the code only when the bean has a non-empty nation.
                        // Otherwise the code stays empty, and the phone check is sent with an
                        // empty dial code.
                        GlobalConfig.getNation(object : GlobalConfig.SuccessListener<ConfigModel.RegionBean> {
                            override fun onData(bean: ConfigModel.RegionBean?) {
                                if (bean != null && !TextUtils.isEmpty(bean.nation)) {
                                    countryDialCode = bean.nation
                                    countryName = bean.country
                                    mBinding.tvCountryCode.text =
                                        AreaCodeUtil.getAreaCodeWithName(bean.nation, bean.country)
                                }
                            }
                        })
                    } else {
                        countryDialCode = mLastNation
                        countryName = mLastNationName
                        mBinding.tvCountryCode.text =
                            AreaCodeUtil.getAreaCodeWithName(
                                countryDialCode,
                                mLastNationName
                            )
                    }
                }
                mBinding.llCountryCode.visibility = View.VISIBLE
                mBinding.clPhone.visibility = View.VISIBLE
                mBinding.clEmail.visibility = View.GONE
                mBinding.tvSwitchEmail.text = ResUtils.getString2(R.string.user_login_user_email)
            }
        }
        // Resets the email error styling on every mode change, so an error shown before switching
        // is gone after switching back.
        mBinding.tvEmailError.visibility = View.GONE
        mBinding.emailDivider.setBackgroundColor(ResUtils.getColor(R.color.color_cccccc))
        mBinding.emailTitleText.setTextColor(ResUtils.getColor(R.color.color_666666))
        updateNextStepEnabled()
    }

    /**
     * 根据当前输入类型与输入框内容，统一维护“下一步”按钮透明度和可点击状态。
     */
    private fun updateNextStepEnabled() {
        // Email counts as ready once its text contains "@", so "a@" enables the button and "abc"
        // does not. Phone counts as ready when it is non-empty.
        when (type) {
            "email" -> {
                if (mBinding.etEmail.text.contains("@")) {
                    mBinding.tvNextStep.alpha = 1f
                    mBinding.tvNextStep.isClickable = true
                } else {
                    mBinding.tvNextStep.alpha = 0.3f
                    // Clearing isClickable, not only dimming the button to 0.3 alpha, keeps taps
                    // on it from reaching onClick.
                    mBinding.tvNextStep.isClickable = false
                }
            }
            "mobile" -> {
                if (!TextUtils.isEmpty(mBinding.etPhone.text)) {
                    mBinding.tvNextStep.alpha = 1f
                    mBinding.tvNextStep.isClickable = true
                } else {
                    mBinding.tvNextStep.alpha = 0.3f
                    mBinding.tvNextStep.isClickable = false
                }
            }
        }
    }

    /**
     * 绑定页面上所有输入框与点击事件监听，
     * 包括输入框输入/焦点、关闭、国家码、下一步/切换邮箱等交互。
     */
    fun setupListeners() {
        mBinding.etPhone.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each change shows or hides the clear icon and rechecks the next-step button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    mBinding.ivPhoneDelete.visibility = View.VISIBLE
                } else {
                    mBinding.ivPhoneDelete.visibility = View.GONE
                }
                updateNextStepEnabled()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        mBinding.etPhone.setOnFocusChangeListener(object : View.OnFocusChangeListener{
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    mBinding.phoneDivider.setBackgroundColor(
                        ResUtils.getColor(R.color.color_ff7241)
                    )
                } else {
                    mBinding.phoneDivider.setBackgroundColor(
                        ResUtils.getColor(R.color.color_cccccc)
                    )
                }
            }
        })

        mBinding.etEmail.addTextChangedListener(object : TextWatcher{
            // Holds whatever adapter etEmail had when this watcher was created; a later setAdapter
            // is not seen here.
            private val adapter: ListAdapter? = mBinding.etEmail.adapter
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    mBinding.ivEmailDelete.visibility = View.VISIBLE
                } else {
                    mBinding.ivEmailDelete.visibility = View.GONE
                }
                // Typing clears any error that the focus-loss check below had shown.
                mBinding.tvEmailError.visibility = View.GONE
                mBinding.emailTitleText.setTextColor(
                    ResUtils.getColor(R.color.color_666666)
                )
                updateNextStepEnabled()
                // 邮箱下拉列表
                if (adapter is EmailAdapter) {

                    // Stops before touching the adapter or posting to the window if the text
                    // changes while the activity is finishing or destroyed.
                    if (isFinishing || isDestroyed) {
                        return
                    }

                    // Reloads the suffix list from resources on every change, before handing the
                    // current text to the adapter.
                    adapter.setEmailSuffixList(resources.getStringArray(R.array.user_email_list))
                    adapter.setInputText(s.toString())

                    // Posted to the decor view so the drop-down opens after the current
                    // text-change dispatch has finished.
                    window.decorView.post(object : Runnable{
                        override fun run() {
                            mBinding.etEmail.showDropDown()
                        }
                    })
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        mBinding.etEmail.setOnFocusChangeListener(object : View.OnFocusChangeListener{
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    mBinding.emailDivider.setBackgroundColor(
                        ResUtils.getColor(R.color.color_ff7241)
                    )
                } else {
                    // On focus loss, non-empty text without "@" is flagged: "abc" turns the title
                    // and divider red and shows the error, while empty text or "a@b" restores the
                    // neutral grey styling.
                    if (!TextUtils.isEmpty(mBinding.etEmail.text)
                        && !mBinding.etEmail.text.contains("@")
                    ) {
                        mBinding.tvEmailError.text = ResUtils.getString2(R.string.user_login_email_error)
                        mBinding.tvEmailError.visibility = View.VISIBLE
                        mBinding.emailTitleText.setTextColor(
                            ResUtils.getColor(R.color.color_FA4B4B)
                        )
                        mBinding.emailDivider.setBackgroundColor(
                            ResUtils.getColor(R.color.color_FA4B4B)
                        )
                    } else {
                        mBinding.tvEmailError.visibility = View.GONE
                        mBinding.emailTitleText.setTextColor(
                            ResUtils.getColor(R.color.color_666666)
                        )
                        mBinding.emailDivider.setBackgroundColor(
                            ResUtils.getColor(R.color.color_cccccc)
                        )
                    }
                }
            }
        })

        mBinding.rootLayout.setOnClickListener(this)
        mBinding.closeIcon.setOnClickListener(this)
        mBinding.llCountryCode.setOnClickListener(this)
        mBinding.ivPhoneDelete.setOnClickListener(this)
        mBinding.ivEmailDelete.setOnClickListener(this)
        mBinding.tvNextStep.setOnClickListener(this)
        mBinding.tvSwitchEmail.setOnClickListener(this)
    }

    override fun showError(message: String?) {
        mBinding.errorHintView.showError(message)
    }

    /**
     * Each action goes to verification on the opposite result: reset needs an existing binding
     * (hasBind true), tobind needs a free one (hasBind false). Phone routes carry the dial code
     * and country name; email routes pass empty strings for both.
     */
    override fun onCheckResult(hasBind: Boolean) {
        if (TextUtils.equals(action, "reset")) {
            if (hasBind) {
                if (TextUtils.equals(type, "mobile")) {
                    ActivityRouterHelper.openVerifyCode(mBinding.etPhone.text.toString(), countryDialCode, action, type, signature, countryName)
                } else {
                    ActivityRouterHelper.openVerifyCode(mBinding.etEmail.text.toString(), "", action, type, signature, "")
                }
            } else {
                mBinding.errorHintView.showError(ResUtils.getString2(R.string.user_login_phone_not_exist))
            }
        } else if (TextUtils.equals(action, "tobind")) {
            if (hasBind) {
                // 该手机号/邮箱已经被其他账号绑定
                if (TextUtils.equals(type, "mobile")) {
                    mBinding.errorHintView.showError(ResUtils.getString2(R.string.user_login_phone_exist))
                } else {
                    mBinding.errorHintView.showError(ResUtils.getString2(R.string.user_login_email_exist))
                }
            } else {
                // 跳转到下一步验证页面
                if (TextUtils.equals(type, "mobile")) {
                    ActivityRouterHelper.openVerifyCode(mBinding.etPhone.text.toString(), countryDialCode, action, type, signature, countryName)
                } else {
                    ActivityRouterHelper.openVerifyCode(mBinding.etEmail.text.toString(), "", action, type, signature, "")
                }
            }
        }
    }

    /**
     * 接收国家码选择页面返回的区号与国家信息。
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Uses the result only for RESULT_OK with request code 512 and non-null data; a missing
        // extra becomes an empty string.
        if (resultCode == Activity.RESULT_OK && requestCode == 512 && data != null) {
            countryDialCode = data.getStringExtra("COUNTRY_DIAL_CODE") ?: ""
            countryName = data.getStringExtra("COUNTRY_NAME") ?: ""
            mBinding.tvCountryCode.text = AreaCodeUtil.getAreaCodeWithName(countryDialCode, countryName)
        }
    }


    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.cl_root -> {
                // Clearing the email field's focus runs the validation in its focus listener, and
                // focus then moves to the root layout.
                mBinding.etEmail.clearFocus()
                mBinding.rootLayout.requestFocus()
            }
            R.id.iv_close -> {
                finish()
            }
            R.id.ll_country_code -> ChooseAreaCodeActivity.start(this)
            R.id.iv_phone_delete -> mBinding.etPhone.setText("")
            R.id.iv_email_delete -> mBinding.etEmail.setText("")
            R.id.tv_next_step -> {
                if (TextUtils.equals(type, "mobile")) { // 手机
                    // Phone checks send an empty email; email checks send an empty phone and a "0"
                    // dial code.
                    mPresenter.checkAccount("", mBinding.etPhone.text.toString(), countryDialCode)
                } else { // 邮箱
                    mPresenter.checkAccount(mBinding.etEmail.text.toString(), "", "0")
                }
            }
            R.id.tv_switch_email -> {
                // Only the two known types are toggled. applyModeUi then redraws the screen, and
                // the text already typed in both fields is kept.
                when (type) {
                    "mobile" -> type =
                        "email"
                    "email" -> type =
                        "mobile"
                }
                applyModeUi()
            }
        }
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.errorHintView.cancelAnimation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginSuccessEvent) {
        // Closes this screen, on the main thread, whenever a LoginSuccessEvent is posted.
        finish()
    }
}
