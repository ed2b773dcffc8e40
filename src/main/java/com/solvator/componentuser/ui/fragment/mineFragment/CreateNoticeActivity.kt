/*
 * Shows a notice page as a bottom sheet that slides in over a transparent status bar, loading the
 * privacy URL into a WebView and letting the user copy a brand email to the clipboard. The email
 * arrives separately through an EventBus BrandEmailEvent, so the copy button only works after that
 * event has been delivered. Every close path (cancel button, back key) runs the sheet's
 * out-animation, and only the animation listener registered in onCreate actually calls finish.
 */
package com.solvator.componentuser.ui.fragment.mineFragment

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.BarUtils
import com.solvator.basiclib.event.BrandEmailEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.animator.BottomSheetAnimationHelper
import com.solvator.basiclib.webview.WebListener
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityCreateNoticeBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateNoticeActivity : MActivity<CreateNoticePresenter, UserActivityCreateNoticeBinding>() {
    // 创建动画效果
    private val animationHelper: BottomSheetAnimationHelper = BottomSheetAnimationHelper()

    /**
     * Stays empty until onEvent receives a BrandEmailEvent; while empty, the copy button shows the
     * failure toast instead of touching the clipboard.
     */
    private var email = ""

    override fun getLayoutId(): Int {
        return R.layout.user_activity_create_notice
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun initViews() {
        mBinding.tvCancel.setOnClickListener {
            // Does not finish directly; finish happens in onAnimationOut once the slide-out
            // completes.
            animationHelper.doAnimationOut()
        }
        val url: String = UrlManager.privacyUrl
        // 设置最顶层的marginTop的值
        val params = mBinding.popLayout.layoutParams as ConstraintLayout.LayoutParams
        // The status bar is made transparent with fitsSystemWindows(false) in onCreate, so the
        // sheet is pushed down by the bar height to keep it from drawing underneath it.
        params.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0)
        mBinding.popLayout.layoutParams = params

        // The URL is loaded once here and then once more from the listener below.
        mBinding.webView.loadUrl(url)
        initWebView(mBinding.webView, null, object : WebListener() {
            private var reloaded = false

            override fun onPageFinished() {
                super.onPageFinished()
                // The flag limits the extra load to the first finished page; without it every
                // onPageFinished would trigger loadUrl again and reload endlessly.
                if (!reloaded) {
                    reloaded = true
                    mBinding.webView.loadUrl(url)
                }
            }

        })

        mBinding.tvCopyEmail.setOnClickListener {
            if (!TextUtils.isEmpty(email)) {
                val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText(null, email))
                ToastUtils.show(ResUtils.getString2(R.string.user_mine_copy_email_success))
            } else {
                ToastUtils.show(ResUtils.getString2(R.string.user_mine_copy_email_failed))
            }
        }
    }

    override fun onPause() {
        // Passing 0, 0 removes the system transition when leaving, so only the sheet's own
        // animation is seen.
        super.onPause()
        // 去除跳转的默认动画
        overridePendingTransition(0, 0)
    }

    /**
     * super is not called, so back does not finish at once; it starts the same out-animation as
     * the cancel button.
     */
    override fun onBackPressed() {
        animationHelper.doAnimationOut()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().init()
        // 初始化动画view的大小
        animationHelper.initAnimationHeight(mBinding.viewBg, mBinding.popLayout)
        // 设置动画完成后的监听
        animationHelper.setAnimationOutListener(object : BottomSheetAnimationHelper.AnimationOutListener {
            override fun onAnimationOut() {
                finish()
            }
        })
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    companion object {
        fun start(activity: Activity) {
            // No extras are passed; the email is delivered later by event rather than through the
            // intent.
            val intent = Intent(activity, CreateNoticeActivity::class.java)
            // 去除跳转的默认动画
            activity.overridePendingTransition(0, 0)

            activity.startActivity(intent)
        }
    }

    /**
     * Delivered on the main thread, so this write and the clipboard click handler that reads email
     * run on the same thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BrandEmailEvent) {
        email = event.email
    }

}
