/*
 * Shows a brand's history page in a WebView inside a panel that animates in and out as a bottom
 * sheet. brandId picks the page URL. Back presses and taps on the image both run the out
 * animation, and the activity finishes only when that animation ends. The page is loaded directly
 * and then loaded once more after the first load finishes.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.solvator.basiclib.di.module.NetworkModule
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.utils.animator.BottomSheetAnimationHelper
import com.solvator.basiclib.webview.WebListener
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivityBriefHistoryBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.mvp.presenter.BriefPresenter
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/social/brand_brief_history", name = "品牌故事")
class BriefHistoryActivity : MActivity<BriefPresenter, SocialActivityBriefHistoryBinding>() {

    /**
     * super is not called, so a back press does not finish the activity here; finishing waits for
     * the out-animation listener set in onCreate.
     */
    @SuppressLint("MissingSuperCall")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        animationHelper.doAnimationOut()
    }

    @JvmField
    @Autowired
    var brandId: Int = 0

    private val animationHelper = BottomSheetAnimationHelper()

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()   //系统栏颜色透明
            .init()

        // Sets up the bottom-sheet animation for contentLayout, using the divider view.
        animationHelper.initAnimationHeight(mBinding.divider, mBinding.contentLayout)
        // Without this listener the out animation would leave the activity open, because
        // onBackPressed no longer finishes it.
        animationHelper.setAnimationOutListener(object : BottomSheetAnimationHelper.AnimationOutListener{
            override fun onAnimationOut() {
                finish()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.social_activity_brief_history
    }

    override fun initViews() {
        mBinding.image.setOnClickListener {
            animationHelper.doAnimationOut()
        }

        val url = UrlManager.getBlogCommentUrl(brandId)
        // Lets the page-finished callback reload the URL only once; without it each reload would
        // finish and trigger another.
        var reloaded = false

        var layoutParams = mBinding.contentLayout.layoutParams as ConstraintLayout.LayoutParams
        // Moves the content below the status bar, which onCreate makes transparent and leaves
        // unfitted.
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0)
        mBinding.contentLayout.layoutParams = layoutParams

        initWebView(mBinding.webView, null, object : WebListener() {
            override fun onPageFinished() {
                super.onPageFinished()
                if (!reloaded) {
                    reloaded = true
                    mBinding.webView.loadUrl(url, NetworkModule.commonHeaders)
                }
            }
        })
        mBinding.webView.loadUrl(url, NetworkModule.commonHeaders)
    }

    override fun onPause() {
        super.onPause()
        // Passing 0 for both animations removes the system transition when the activity pauses.
        overridePendingTransition(0, 0)
    }
}
