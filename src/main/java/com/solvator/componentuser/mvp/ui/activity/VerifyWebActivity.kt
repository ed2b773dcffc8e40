/*
 * Shows a web page in a WebView and closes itself either when its image view is tapped or when a
 * VerifyWebTicketEvent arrives on the main thread through EventBus. Every close path goes through
 * the overridden finish, which applies a custom exit animation.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.event.VerifyWebTicketEvent
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.webview.WebListener
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityVerifyWebBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.VerifyWebPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/user/verify_web", name = "滑块验证码页面")
public class VerifyWebActivity:MActivity<VerifyWebPresenter,UserActivityVerifyWebBinding>(),View.OnClickListener {


    override fun getLayoutId(): Int {
        return R.layout.user_activity_verify_web
    }

    override fun initViews() {
        // The page loaded is UrlManager.courseUrl. The listener only forwards onPageFinished to
        // its parent and adds no behaviour.
        val url= UrlManager.courseUrl
        initWebView(mBinding.webView,null,object :WebListener(){
            override fun onPageFinished() {
                super.onPageFinished()
            }
        })
        mBinding.webView.loadUrl(url)

        mBinding.imageView.setOnClickListener(this)
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            mBinding.imageView.id -> {
               this.finish()
            }
        }
    }

    /**
     * eventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VerifyWebTicketEvent) {
        // Registration depends on useEventBus returning true.
        finish()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the given enter and exit animations replace the default
        // transition.
        overridePendingTransition(R.anim.not, R.anim.transparent_exit)
    }
}
