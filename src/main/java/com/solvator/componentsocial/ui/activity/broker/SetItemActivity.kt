/*
 * Shows a web page for one broker in the screen's WebView, built from the "brokerId" extra via
 * UrlManager.getTopicBrokerUrl. It is launched through start with startActivityForResult and
 * request code 1000. Because finish always sets RESULT_OK, the calling screen sees success every
 * time this page closes through finish.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.webview.WebListener
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivitySetItemBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.mvp.presenter.SetItemPresenter

@Route(path = "/social/set_brand_item", name = "设置条目")
class SetItemActivity : MActivity<SetItemPresenter, SocialActivitySetItemBinding>(),
    SetItemPresenter.View {
    var brokerId = 0
    var brokerName = ""

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun finish() {
        // The result has to be set before super.finish(), or it would not reach the caller's
        // onActivityResult.
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun getLayoutId() = R.layout.social_activity_set_item

    override fun initView() {
        intent?.let {
            brokerId = it.getIntExtra("brokerId", 0)
            brokerName = it.getStringExtra("brokerName") ?: ""
        }
        // With no "brokerId" extra this builds the URL for id 0.
        val url = UrlManager.getTopicBrokerUrl(brokerId)
        // initWebView must run before loadUrl so the listener and settings are in place for the
        // first page load.
        initWebView(mBinding.webView, null, object : WebListener() {
            override fun onPageFinished() {
                super.onPageFinished()
            }
        })
        mBinding.webView.loadUrl(url)
    }

    companion object {
        /**
         * Requires an Activity rather than a Context, because only an Activity can call
         * startActivityForResult.
         */
        fun start(context: Activity, brokerId: Int, brokerName: String) {
            val intent = Intent()
            intent.putExtra("brokerId", brokerId)
            intent.putExtra("brokerName", brokerName)
            intent.setClass(context, SetItemActivity::class.java)
            context.startActivityForResult(intent, 1000)
        }
    }
}
