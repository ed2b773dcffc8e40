/*
 * Hosts a web page whose address arrives through ARouter into mUrl. The WebView and header are set
 * up before the page loads. It implements FollowStarPresenter.View, so a presenter can show a code
 * dialog or open the share screen. The companion start navigates to the "/base/normalWebActivity"
 * route, passing the URL and a title-bar flag derived from an int.
 */
package com.solvator.componentuser.mvp.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.databinding.ActivityNormalWebBinding
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.webview.loadWebUrl
import com.solvator.componentuser.R
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.FollowStarPresenter
import com.solvator.componentuser.widget.FollowStarCodeDialog

class FollowStarWebActivity : MActivity<WebPresenter<FollowStarWebActivity>, ActivityNormalWebBinding>(),
    FollowStarPresenter.View {
    @JvmField
    @Autowired
    var mUrl = ""

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return com.solvator.basiclib.R.layout.activity_normal_web
    }

    override fun showFollowStarCodeDialog(code: String) {
        FollowStarCodeDialog(this, code).show()
    }

    /**
     * Shares the given URL with fixed title and intro strings from resources and an empty last
     * argument.
     */
    override fun toShareActivity(url: String) {
        ShareActivity.start(
            this,
            url,
            ResUtils.getString(R.string.share_title),
            ResUtils.getString(R.string.share_intro),
            ""
        )
    }

    override fun initEventAndData() {
        // Runs before loadWebUrl so the listener and header are in place when the page starts
        // loading.
        initWebView()
        loadWebUrl(mBinding.normalWebView, mUrl)
    }

    private fun initWebView() {
        // Passes null as the second argument; the listener's onPageFinished only delegates to
        // super.
        initWebView(mBinding.normalWebView, null, object : WebListener() {
            override fun onPageFinished() {
                super.onPageFinished()
            }
        })

        //初始化headerView
        setHeaderView(mBinding.normalWebHeader)
    }

    /**
     * Turns off swipe-back for this screen.
     */
    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    companion object {
        fun start(url: String, mAppAppraise: Int) {
            ARouter.getInstance().build("/base/normalWebActivity")
                .withString("mUrl", url)
                .withBoolean("isShowTitleBar", UrlManager.Url.isShowTitle(mAppAppraise))
                .navigation()
        }
    }
}
