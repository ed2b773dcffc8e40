/*
 * Shows a password login screen for the account last used on this device. initEventAndData reads
 * the saved account, area code, country name, avatar and nickname from SPUtils, fills the header
 * and the register prompt, and then calls setupListeners. The login button sends the stored
 * account, the typed password, the area code and the country name to the presenter's
 * loginWithPassword. The presenter answers through the View callbacks, where loginSuccess opens
 * the main tab and finishes. The fields account, nation and nationName are shared by the stored
 * values, the region lookup and the login click, and a LoginSuccessEvent from the event bus also
 * closes the screen.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.LoginSuccessEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setAvatar
import com.solvator.basiclib.net.model.newmodel.response.ConfigModel
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.global.GlobalConfig
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityLastLoginBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.GlobalPswLoginPresenter
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(name = "最近账号登录界面", path = "/user/last_login")
class LastLoginActivity :
    MActivity<GlobalPswLoginPresenter, UserActivityLastLoginBinding>(),
    GlobalPswLoginPresenter.View {

    /**
     * "0" is the default area code. initEventAndData treats "0", or an empty nationName, as
     * unknown and asks GlobalConfig for the region.
     */
    private var nation = "0" //区号
    private var nationName = ""

    /**
     * Read once in initEventAndData and never edited on this screen, so login always uses the
     * stored account.
     */
    private var account = ""//存的最近的账号
    /**
     * Starts true to match the PasswordTransformationMethod that initEventAndData sets on the
     * field.
     */
    private var passwordHidden = true

    /**
     * Passed to openBindInfo for password reset. initEventAndData replaces it with "mobile" for
     * simplified Chinese and "email" otherwise.
     */
    private var loginType = "mobile"

    private fun setupListeners() {
        //登录
        mBinding.tvLogin.setOnClickListener {
            // Reads nation and nationName at click time, so a region lookup that finished after
            // startup is included.
            mPresenter.loginWithPassword(
                account,
                mBinding.etPassword.text.toString(),
                nation,
                nationName
            )
        }

        // Starts dimmed and unclickable because the password field is empty; the watcher below
        // re-enables the button once text appears.
        mBinding.tvLogin.setAlpha(0.3f)
        mBinding.tvLogin.isClickable = false
        mBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Each edit also hides the previous password error and resets the title colour, so an
            // error from a failed login clears as soon as the user types.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    mBinding.ivPswHide.visibility = View.VISIBLE
                    mBinding.tvLogin.setAlpha(1f)
                    mBinding.tvLogin.isClickable = true
                } else {
                    mBinding.ivPswHide.visibility = View.GONE
                    mBinding.tvLogin.setAlpha(0.3f)
                    mBinding.tvLogin.isClickable = false
                }
                mBinding.tvPwdError.visibility = View.GONE
                mBinding.etPasswordTitle.setTextColor(ResUtils.getColor(R.color.color_666666))
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        //密码显示
        mBinding.ivPswHide.setOnClickListener {
            // The icon is changed to show the new state, and the flag flips after both branches.
            if (passwordHidden) {
                mBinding.ivPswHide.setImageResource(R.mipmap.user_icon_input_eyes_on)
                mBinding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mBinding.ivPswHide.setImageResource(R.mipmap.user_icon_input_eyes_off)
                mBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()

            }
            passwordHidden = !passwordHidden
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            val length = mBinding.etPassword.text?.length
            if (length != null) {
                mBinding.etPassword.setSelection(length)
            }
        }

        mBinding.tvForgetPwd.setOnClickListener {
            ActivityRouterHelper.openBindInfo("reset", loginType,"")
        }

        mBinding.tvSwitchLogin.setOnClickListener {
            ARouter.getInstance().build("/user/global_login").navigation(this)
        }

        mBinding.tvNewRegister.setOnClickListener {
            ActivityRouterHelper.openRegisterFlow(this)
        }

        // Tapping outside the field moves focus away from the password to the root layout.
        mBinding.rootLayout.setOnClickListener {
            mBinding.etPassword.clearFocus()
            mBinding.rootLayout.requestFocus()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_last_login
    }

    /**
     * Lets onEvent receive LoginSuccessEvent through the event bus.
     */
    override fun useEventBus(): Boolean = true

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun showError(message: String?) {
        mBinding.lvErrorHint.showError(message)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init()
    }

    override fun isImmersionEnabled(): Boolean {
        return true
    }

    override fun initEventAndData() {
        account = SPUtils.getInstance().getString("last_login_account")
        nation = SPUtils.getInstance().getString("last_login_nation")
        nationName = SPUtils.getInstance().getString("last_login_nation_name")

        val avatar = SPUtils.getInstance().getString("last_login_avatar")
        val nickName = SPUtils.getInstance().getString("last_login_nickname")

        mBinding.tvNickname.text = nickName
        mBinding.ivUserPhoto.setAvatar(avatar, this, true, true)

        val newRegister =
            ResUtils.getString2(R.string.last_login_new_register)
        val gotoRegister =
            ResUtils.getString2(R.string.last_login_new_register_go_to_regist)
        // Builds "newRegister gotoRegister" and colours only the second part. For example, if
        // newRegister has 5 characters, the span runs from index 6 to the end.
        // SPAN_EXCLUSIVE_INCLUSIVE also colours any text later appended at the end.
        val spannableStringBuilder = SpannableStringBuilder(newRegister)
        spannableStringBuilder.append(" ").append(gotoRegister)
        // 设置需要变色的部分的颜色
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF7241")),
            newRegister.length + 1,  // +1 是因为有一个空格
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        mBinding.tvNewRegister.text = spannableStringBuilder
        // The lookup reports through a listener. Values are replaced only when the region has a
        // non-empty nation, so an empty or null result keeps the stored values.
        if (nation == "0" || TextUtils.isEmpty(nationName)) {
            GlobalConfig.getNation(object : GlobalConfig.SuccessListener<ConfigModel.RegionBean> {
                override fun onData(data: ConfigModel.RegionBean?) {
                    if (data != null && !TextUtils.isEmpty(data.nation)) {
                        nation = data.nation
                        nationName = data.country
                    }
                }

            })
        }
        loginType = if (MultiLanguageUtil.getInstance().isChineseSimplified) {
            "mobile"
        } else {
            "email"
        }
        // Masks the password from the start, in step with passwordHidden being true.
        mBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()

        // Called last, after account, nation and loginType have been set, which the click handlers
        // read.
        setupListeners()
    }

    /**
     * Opens the main tab at index 0 and closes this screen.
     */
    override fun loginSuccess() {
        ActivityRouterHelper.openMainTab(this, 0)
        finish()
    }

    override fun toBindInfo(signature: String) {

    }

    override fun onCheckResult(result: Boolean) {

    }

    override fun toSetPassword(signature: String, mobile: String) {

    }

    /**
     * Closes the screen itself before returning false.
     */
    override fun canGoBack(): Boolean {
        finish()
        return false
    }

    override fun transparentFinish() {

    }

    /**
     * Runs on the main thread because it calls finish, and closes this screen whenever a
     * LoginSuccessEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginSuccessEvent) {
        finish()
    }
}
