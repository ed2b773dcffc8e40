/*
 * Activity for the operation-management page, with two click handlers and no other logic of its
 * own. Tapping the certification item sends a logged-out user to the login route. A logged-in user
 * gets a web view showing page 1 of the blog list URL, with an empty title. The back image closes
 * the screen.
 */
package com.solvator.componentsocial.ui.activity.broker

import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivityBrandOperationManagementBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity

/**
 * Description:运营管理
 */
@Route(path = "/social/brand_operation_management", name = "运营管理")
class BrandOperationManagementActivity : MActivity<EPresenter, SocialActivityBrandOperationManagementBinding>() {

    override fun injectComponent(component: ActivityComponent) {
        // The activity has to be injected through the activity component before it can use its
        // injected members.
        component.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.social_activity_brand_operation_management


    override fun initViews() {
        mBinding.itemCertification.setOnClickListener {
            // The login state is checked on every tap, so logging in while the screen is open
            // takes effect without reopening it.
            if (!UserManager.isLoggedIn()) {
                ActivityRouterHelper.openLastLoginNoContext()
                return@setOnClickListener
            } else {
                // The title passed is empty and the final argument is false.
                WebviewUrlHelper.openUrlWithTitle(
                    this@BrandOperationManagementActivity, UrlManager.getBlogListUrl(1), "", false
                )
            }
        }

        mBinding.imageBack.setOnClickListener {
            finish()
        }


    }


}
