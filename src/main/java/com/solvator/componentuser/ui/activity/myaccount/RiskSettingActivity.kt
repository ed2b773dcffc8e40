/*
 * Screen opened through ARouter that shows one of two fixed messages, chosen by an integer type
 * extra. The companion start method builds the route with that extra, ARouter copies it into the
 * autowired field, and initEventAndData reads the field after the binding exists to pick the text
 * and which control to show. The add-account button leads on to the add-account route.
 */
package com.solvator.componentuser.ui.activity.myaccount

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.ActivityRiskSettingBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.AccountManagePresenter
import kotlin.jvm.JvmField

/**
 *
 *  风控设置 空界面
 */
@Route(path = "/user/risk_setting_activity", name = "风控设置空页面")
class RiskSettingActivity : MActivity<AccountManagePresenter, ActivityRiskSettingBinding>() {

    companion object {
        /**
         * type ：0 无风控账户界面
         * type ：1 push 提示界面
         */
        fun start(context: Context? = null, type: Int = 0) {
            // The path string must match the @Route path on this class, otherwise navigation finds
            // no target. The extra key "type" must match the autowired field name for injection to
            // fill it.
            ARouter.getInstance().build("/user/risk_setting_activity")
                .withInt("type", type)
                .navigation(context)
        }
    }

    @Autowired
    @JvmField
    var type: Int = 0

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_risk_setting
    }

    override fun initEventAndData() {
        mBinding.titleview.setMainTitle(ResUtils.getString(R.string.risk_control_text))
        // Only 0 selects the no-account layout; 1 or any other value, such as 2, takes the else
        // branch.
        if (type == 0) {
            mBinding.textview.text = ResUtils.getString(R.string.user_none_risk_account)
            mBinding.btnAddAccount.visibility = View.VISIBLE
            mBinding.knowMore.visibility = View.GONE
            mBinding.btnAddAccount.setOnClickListener {
                ActivityRouterHelper.toAddAccount(this)
            }
        } else {
            mBinding.textview.text = ResUtils.getString(R.string.user_information_push_hint)
            mBinding.btnAddAccount.visibility = View.GONE
            mBinding.knowMore.visibility = View.VISIBLE
            mBinding.knowMore.setOnClickListener {

            }
        }

    }
}
