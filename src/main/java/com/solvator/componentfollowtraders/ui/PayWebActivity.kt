/*
 * Shows a payment page in a web view. The screen is reached through the ARouter path that
 * openPayWeb builds, with the page address in the url extra. initViews binds the header and
 * registers a listener that reloads the same url on retry. It then starts the first load.
 */
package com.solvator.componentfollowtraders.ui

import android.app.Activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.webview.loadWebUrl
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityPayWebBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.PayWebPresenter

/**
 * This path must stay equal to the one built in openPayWeb, or navigation will not reach this
 * screen.
 */
@Route(path = "/followtraders/pay_web")
class PayWebActivity : MActivity<PayWebPresenter, FollowtradersActivityPayWebBinding>(),
        PayWebPresenter.View {

    /**
     * ARouter fills this from the "url" extra, so the key used in openPayWeb must match this field
     * name.
     */
    @Autowired
    lateinit var url: String

    /**
     * Back does nothing while backHidden is true; otherwise it closes the screen.
     */
    override fun onBackPressed() {
        if (backHidden) {
            return
        }
        finish()
    }

    companion object{
       /**
        * The calling activity and requestCode go to ARouter's navigation, so the caller can match
        * a returned result by that code. requestCode defaults to 0.
        */
       fun openPayWeb(url :String, context: Activity, requestCode: Int = 0) {
           ARouter.getInstance()
                   .build("/followtraders/pay_web")
                   .withString("url", url)
                   .navigation(context, requestCode)
       }
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.followtraders_activity_pay_web
    }

    override fun initViews() {
        setHeaderView(mBinding.header)
        initWebView(mBinding.webView, null, object : WebListener(){
            override fun onRetry() {
                super.onRetry()
                loadWebUrl(mBinding.webView,url)
            }
        })
        // This is the first load; the listener above loads url again when a failed load is retried.
        loadWebUrl(mBinding.webView, url)
    }
    fun isHeaderEnabled(): Boolean {
        return true
    }
}
