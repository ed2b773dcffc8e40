/*
 * Welcome screen with a register entry and a login entry, closed on back or when a
 * UserStatusChangeEvent arrives. useEventBus returning true is what lets onEvent receive that
 * event on the main thread. initData builds the login text with only the login word coloured. Each
 * click handler disables its own view before navigating, and onResume turns both back on.
 */
package com.solvator.followme.ui.guide

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.followme.R
import com.solvator.followme.databinding.ActivityWelcomeLoginBinding
import com.solvator.followme.di.component.ActivityComponent
import com.solvator.followme.di.other.MActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(name = "引导页登录和注册", path = "/app/welcomeLogin_register")
class WelcomeLoginActivity : MActivity<EPresenter, ActivityWelcomeLoginBinding>() {

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun canGoBack(): Boolean {
        finish()
        return false
    }
    /**
     * Any user status change finishes this screen, whatever state the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(statusChangeEvent: UserStatusChangeEvent) {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the entries that the click handlers disabled, so a user who comes back can
        // tap again.
        mBinding.tvRegister.isClickable = true
        mBinding.tvLogin.isClickable = true
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_welcome_login
    }

    override fun useEventBus(): Boolean = true

    override fun initData() {
        //创建一串文字
        val welcomeBottomLoginDesc = ResUtils.getString(R.string.welcome_bottom_login_desc)
        val loginText = ResUtils.getString(R.string.login)
        val builder = SpannableStringBuilder(welcomeBottomLoginDesc)
            .append(" ").apply {
                append(loginText)
                // The span starts after the description plus one space and ends at the builder's
                // length. For example, a 10-character description and a 2-character login word
                // give the range 11 to 13. With SPAN_EXCLUSIVE_INCLUSIVE, text appended at the end
                // later would take the colour too.
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF7241")),
                    welcomeBottomLoginDesc.length + 1,
                    length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        mBinding.tvLogin.text = builder

        mBinding.tvRegister.setOnClickListener {
            // Blocks repeat taps from opening registration twice; it stays off until onResume.
            mBinding.tvRegister.isClickable = false
            ActivityRouterHelper.openRegisterPage()
        }

        mBinding.tvLogin.setOnClickListener {
            // Same guard for login; navigation(this) starts the global login route from this
            // activity.
            mBinding.tvLogin.isClickable=false
            ARouter.getInstance()
                .build("/user/global_login")
                .navigation(this)
        }

    }

}
