/*
 * Shows a three-page onboarding pager with a circle indicator, and leads from it to the welcome
 * screen, login or registration, each of which finishes this screen. initData sets the status bar,
 * builds the pages, calls preLogin and then wires the listeners. The guideViews list feeds the
 * adapter, the indicator's circle count and the page callbacks, so its size decides which page
 * counts as last. While the stored "is_show_privacy_policy" flag is true, a privacy popup is
 * queued on SequenceExecutorManager, and onDestroy takes that task off the queue.
 */
package com.solvator.followme.ui.guide

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickDefaults
import com.solvator.basiclib.manager.SequenceExecutorManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.sdkwrap.QuickLoginWrap
import com.solvator.basiclib.widget.GuideView
import com.solvator.basiclib.widget.indicator.CircleNavigator
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.followme.R
import com.solvator.followme.databinding.ActivityGuideBinding
import com.solvator.followme.di.component.ActivityComponent
import com.solvator.followme.di.other.MActivity
import com.solvator.followme.ui.widget.PrivacyAgreementPopupView
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.ViewPagerHelper
import kotlin.system.exitProcess

@Route(name = "引导页面", path = "/app/guideActivity")
class GuideActivity : MActivity<EPresenter, ActivityGuideBinding>(), ViewPager.OnPageChangeListener {

    /**
     * Read by the adapter, the indicator and both page callbacks; with three pages, index 2 is the
     * one that shows enterApp.
     */
    val guideViews: ArrayList<View> = ArrayList()

    /** The privacy prompt's queued task, taken off the queue when this screen is destroyed unanswered. */
    private var privacyTask: Runnable? = null


    /**
     * Sends every touch to the ViewPager first, even touches outside its bounds, then runs the
     * normal dispatch, whose result alone is returned.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        mBinding.viewPager.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Serves the given views by reference; positions are taken modulo the list size, and because
     * getCount equals that size each position maps to its own view.
     */
    class MyPagerAdapter : PagerAdapter {
        private var viewLists: ArrayList<View>
        constructor(viewLists: ArrayList<View>) {
            this.viewLists = viewLists
        }

        override fun getCount(): Int {
            return viewLists.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(viewLists[position % viewLists.size])
        }

        /**
         * Returns the view itself as the page key, which is why isViewFromObject compares by
         * identity.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            (container).addView(viewLists[position % viewLists.size])
            return viewLists[position % viewLists.size]
        }
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun initImmersionBar() {
        val curBar = ImmersionBar.with(this)
        curBar.statusBarDarkFont(true, 0.2f).init()
    }


    /**
     * 拦截_返回
     */

    override fun canGoBack(): Boolean {
        finish()
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide;
    }

    private fun initListeners() {
        // The skip text and the enter button both lead to openMainAndFinish.
        mBinding.tvSkip.setOnClickDefaults{
            openMainAndFinish()
        }
        mBinding.enterApp.setOnClickDefaults{
            openMainAndFinish()
        }
        mBinding.btnLogin.setOnClickDefaults{
            // Login and register also finish this screen once their target is opened.
            ActivityRouterHelper.openLastLoginThrottled(this)
            finish()
        }
        mBinding.btnRegister.setOnClickDefaults{
            ActivityRouterHelper.openRegisterFlow(this)
            finish()
        }
        // Registered after initGuidePages has set the adapter, so the callbacks see a filled
        // guideViews.
        mBinding.viewPager.addOnPageChangeListener(this)
    }


    override fun initData() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true).init()
        initGuidePages()
        QuickLoginWrap.getInstance().preLogin(3, null)
        initListeners()
    }


    private fun initGuidePages() {
        val first: GuideView = GuideView(this)
            .logo(ResUtils.getDrawable(R.mipmap.guide_logo_1))
            .title(ResUtils.getString(R.string.guide_title_social))
            .content(ResUtils.getString(R.string.guide_content_social))

        val second = GuideView(this)
            .logo(ResUtils.getDrawable(R.mipmap.guide_logo_2))
            .title(ResUtils.getString(R.string.guide_title_account))
            .content(ResUtils.getString(R.string.guide_content_account))

        val third = GuideView(this)
            .logo(ResUtils.getDrawable(R.mipmap.guide_logo_3))
            .title(ResUtils.getString(R.string.guide_title_copy_trade))
            .content(ResUtils.getString(R.string.guide_content_copy_trade))
        guideViews.clear()
        guideViews.add(first)
        guideViews.add(second)
        guideViews.add(third)
        val pagerAdapter = MyPagerAdapter(guideViews)
        mBinding.viewPager.adapter = pagerAdapter
        // A limit equal to the page count (3) keeps every page attached, so destroyItem is not
        // reached during normal swiping.
        mBinding.viewPager.offscreenPageLimit = guideViews.size
        val cn = CircleNavigator(this)
        cn.run {
            setCircleCount(guideViews.size)
            setCircleColor(ResUtils.getColor(R.color.color_ff7241))
            setNormalColor(ResUtils.getColor(R.color.color_e6e6e6))
            setRadius(ResUtils.getDimensionPixelOffset(R.dimen.x10))
            setCircleClickListener(object : CircleNavigator.OnCircleClickListener {
                override fun onClick(index: Int) {
                    // Tapping circle i moves the pager straight to page i.
                    mBinding.viewPager.currentItem = index
                }
            })
        }
        mBinding.indicator.navigator = cn
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager)

        // The default is true, so the prompt is queued on first launch and on every launch until
        // the accept branch stores false.
        if (SPUtils.getInstance().getBoolean(
                "is_show_privacy_policy",
                true
            )
        ) {
            // also() stores the Runnable in privacyTask before enqueue runs, because arguments are
            // evaluated first.
            SequenceExecutorManager.enqueue(object : Runnable {
                override fun run() {
                    XPopup.Builder(this@GuideActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            PrivacyAgreementPopupView(activityInstance).withListener { _, dragView ->
                                if (!dragView) {
                                    // Ends the whole process; the flag stays true, so the prompt
                                    // is queued again on the next launch.
                                    exitProcess(0)
                                } else {
                                    // 通知队列当前任务已结束
                                    SequenceExecutorManager.remove(this)
                                    // Inside this lambda `this` is the anonymous Runnable, not the
                                    // activity, so the same task stored in privacyTask is removed.
                                    SPUtils.getInstance()
                                        .put("is_show_privacy_policy", false)
                                }
                            }
                        ).show()
                }
            }.also { privacyTask = it })
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // Runs on every scroll frame, and position is the leftmost visible page, so dragging back
        // from page 2 hides the button as soon as position reads 1.
        if (position == guideViews.size - 1) {
            mBinding.enterApp.visibility = View.VISIBLE
        } else {
            mBinding.enterApp.visibility = View.GONE
        }
    }

    /**
     * Same rule as onPageScrolled, applied once a page settles, which also covers jumps made from
     * the indicator.
     */
    override fun onPageSelected(position: Int) {
        if (position == guideViews.size - 1) {
            mBinding.enterApp.visibility = View.VISIBLE
        } else {
            mBinding.enterApp.visibility = View.GONE
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onSaveInstanceState(outState: Bundle) {
        // Clearing after super also drops the state the framework has just written.
        super.onSaveInstanceState(outState)
        // 清空保存的状态，重建时不恢复任何内容
        outState.clear()
    }

    override fun onDestroy() {
        // A screen made again (turned) queues its own prompt, which waits until this one leaves
        // the queue.
        privacyTask?.let { SequenceExecutorManager.remove(it) }
        // Frees Glide's in-memory image cache, which holds the guide logos among others.
        Glide.get(this).clearMemory()
        super.onDestroy()
    }

    private fun openMainAndFinish() {
        ActivityRouterHelper.openWelcomeRegister(this)
        finish()
    }
}
