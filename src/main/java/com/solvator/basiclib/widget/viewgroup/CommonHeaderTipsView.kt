/*
 * Shows a temporary banner over the top of an Activity's content frame and tints the status bar
 * while it is visible. show builds and attaches the view, saves a copy of the current ImmersionBar
 * settings in paramsMap keyed by the Activity, applies its own bar settings, then starts a
 * 3-second timer. When the timer fires, goneTipsView fades the banner out, detaches it, and
 * restores the saved bar settings. If the timer is disposed before firing (a BaseActivity being
 * destroyed), the saved entry is dropped without any restore.
 */
package com.solvator.basiclib.widget.viewgroup

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solvator.basiclib.R
import com.solvator.basiclib.base.BaseActivity
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.RxUtils
import com.gyf.immersionbar.BarParams
import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * @description 顶部提示view
 */
class CommonHeaderTipsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Shared by every banner in the process, so paramsMap can hold entries for several Activities
     * at once.
     */
    companion object {
        /**
         * Used for the status bar only when msgType is exactly 1; every other type gets
         * FAIL_COLOR.
         */
        private var SUCCESS_COLOR = R.color.color_ff7241
        private var FAIL_COLOR = R.color.color_333333
        /**
         * Keyed by Activity. An entry is removed by the delayed restore in goneTipsView, or when
         * the timer is disposed before it runs.
         */
        val paramsMap = mutableMapOf<Activity, BarParams>() //存储原Activity状态栏信息，提示消失后恢复


        /**
         * 隐藏提示
         * @param context Activity
         */
        private fun goneTipsView(context: Activity, tipsView: CommonHeaderTipsView) {
            // Fades the whole banner from fully opaque to fully transparent.
            val animator = ObjectAnimator.ofFloat(
                    tipsView,
                    "alpha",
                    1f,
                    0f
            )
            // Fade lasts 1000 ms, while the bar restore below is scheduled at 500 ms, so the bar
            // is restored halfway through the fade.
            animator.duration = 1000
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {

                }

                // Detaching only at the end keeps the banner visible for the whole fade.
                override fun onAnimationEnd(animation: Animator?) {
                    (context.findViewById<FrameLayout>(android.R.id.content)).removeView(tipsView)

                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override  fun onAnimationStart(animation: Animator?) {

                }
            })
            // Posted on the banner itself, so it runs only while the banner is still attached.
            tipsView.postDelayed({
                // 恢复原状态栏
                if (paramsMap.containsKey(context)) {
                    // Guarded by containsKey, so the entry exists here.
                    val params = paramsMap[context]!!
                    // The status bar colour is reapplied only when the saved fits flag was true,
                    // matching show, which recolours the bar only in that case.
                    ImmersionBar.with(context)
                            .statusBarDarkFont(params.statusBarDarkFont, params.statusBarAlpha)
                            .let { bar ->
                                if (params.fits) bar.statusBarColorInt(params.statusBarColor) else bar
                            }
                            .fitsSystemWindows(params.fits)
                            .keyboardEnable(params.keyboardEnable)
                            .init()
                    // Removing the entry means a second restore for the same Activity does nothing
                    // until show saves new settings.
                    paramsMap.remove(context)
                }
            }, 500)
            animator.start()
        }

        private fun timeToClose(context: Activity, tipsView: CommonHeaderTipsView) {
            // Emits a single value after 3 seconds, which is what triggers the fade.
            Observable.timer(3, TimeUnit.SECONDS)
                    .compose(RxUtils.applySchedulers())
                    .doOnDispose { paramsMap.remove(context) }
                    .let { obser ->
                        if (context is BaseActivity<*>) {
                            // On DESTROY the stream is cut off and disposed, so doOnDispose clears
                            // the Activity's entry and goneTipsView never runs for a destroyed
                            // Activity.
                            obser.compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                        } else {
                            obser
                        }
                    }
                    .subscribe(object : Observer<Long> {
                        override fun onComplete() {
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        // Reached once per show call, after the 3-second delay.
                        override fun onNext(t: Long) {
                            goneTipsView(context, tipsView)
                        }

                        override fun onError(e: Throwable) {
                        }

                    })
        }

        /**
         * 显示提示
         * @param context Activity
         * @param msgType 成功或失败
         * @param titleMsg 标题文本
         * @param contentMsg 内容文本
         */
        fun show(context: Activity, msgType: Int = 1, titleMsg: String = "", contentMsg: String = "") {
            // A new banner is created on each call, so repeated calls stack several banners in the
            // content frame.
            val view = CommonHeaderTipsView(context)
            val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )

            (context.findViewById<FrameLayout>(android.R.id.content)).addView(view, params)
            view.run {
                setContent(contentMsg)
                setTitle(titleMsg)
                setMsgType(msgType)
            }
            //原状态栏信息
            val barParams = ImmersionBar.with(context).barParams
            // Without bar settings nothing is saved, and the banner gets 10-unit vertical padding
            // with the y88 minimum height.
            if (barParams == null) { //无状态栏信息时不保存
                val y10 = ResUtils.getDimension2(R.dimen.y10).toInt()
                view.contentView?.setPadding(0, y10, 0, y10) //上下10padding
                view.contentView?.minHeight = ResUtils.getDimension2(R.dimen.y88).toInt()
            } else {
                // The five fields are copied into a fresh BarParams so the values saved for
                // restore are read now, before the calls below change the bar.
                val params = BarParams().apply {
                    this.statusBarDarkFont = barParams.statusBarDarkFont
                    this.statusBarAlpha = barParams.statusBarAlpha
                    this.statusBarColor = barParams.statusBarColor
                    this.fits = barParams.fits
                    this.keyboardEnable = barParams.keyboardEnable
                }
                // A second show on the same Activity replaces the entry with whatever settings are
                // current at that moment.
                paramsMap[context] = params
                // With fits the content already sits below the status bar, so normal padding is
                // enough.
                if (barParams.fits) {
                    val y10 = ResUtils.getDimension2(R.dimen.y10).toInt()
                    view.contentView?.setPadding(0, y10, 0, y10)
                    view.contentView?.minHeight = ResUtils.getDimension2(R.dimen.y88).toInt()

                } else {
                    val y10 = ResUtils.getDimension2(R.dimen.y10).toInt()
                    // Without fits the banner is drawn under the status bar, so the top padding is
                    // five times y10; if y10 were 10 px, the padding would be 50 px on top and 10
                    // px at the bottom, with the taller y128 minimum height.
                    view.contentView?.setPadding(0, y10 * 5, 0, y10)
                    view.contentView?.minHeight = ResUtils.getDimension2(R.dimen.y128).toInt()
                }
                // Light status bar icons are used, and the bar is coloured only when fits is true;
                // otherwise the banner background shows through it.
                ImmersionBar.with(context)
                        .statusBarDarkFont(false, 0.2f)
                        .let { bar ->
                            if (barParams.fits) bar.statusBarColor(
                                    if (msgType == 1) SUCCESS_COLOR else FAIL_COLOR
                            ) else bar
                        }
                        .fitsSystemWindows(barParams.fits)
                        .keyboardEnable(true)
                        .init()
            }
            // The close timer starts only after the banner is attached and the bar is set.
            timeToClose(context, view)

        }

    }

    private var tipsType = 0
    private var titleMsg = ""
    private var contentMsg = ""
    private var tvTitleTips: TextView? = null
    private var tvContentTips: TextView? = null
    private var contentView: ConstraintLayout? = null

    /**
     * Inflates the layout directly into this view, then caches its title, content and container
     * children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_common_header_tips_view, this).run {
            tvTitleTips = findViewById(R.id.tv_tips_title)
            tvContentTips = findViewById(R.id.tv_tips_content)
            contentView = findViewById(R.id.header_tips_container)
        }


    }

    /**
     * 设置提示内容
     * @param content String
     */
    fun setContent(content: String) {
        contentMsg = content
        tvContentTips?.text = content
    }

    /**
     * 设置提示类型（成功、错误）
     * @param type Int
     */
    fun setMsgType(type: Int) {
        tipsType = type
        // Type 0 selects the failure icon and dark background; any other value, not just 1,
        // selects the success look.
        if (type == 0) {
            tvTitleTips?.setCompoundDrawablesWithIntrinsicBounds(
                    ResUtils.getDrawable2(R.mipmap.icon_wrong_tips),
                    null, null, null
            )

            setBackgroundColor(ResUtils.getColor(R.color.color_333333))
        } else {
            tvTitleTips?.setCompoundDrawablesWithIntrinsicBounds(
                    ResUtils.getDrawable2(R.mipmap.icon_right_tips),
                    null, null, null
            )
            setBackgroundColor(ResUtils.getColor(R.color.color_ff7241))
        }

    }

    /**
     * 设置标题
     * @param title String
     */
    fun setTitle(title: String) {
        titleMsg = title
        tvTitleTips?.text = title
        // The icon is a compound drawable of the title TextView, so a blank title hides the icon
        // too.
        tvTitleTips?.visibility = if (title.isBlank()) View.GONE else View.VISIBLE
    }
}
