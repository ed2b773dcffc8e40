/*
 * Dialog pinned to the bottom of the window that slides its content up and fades it in on show,
 * and slides it down and fades it out before closing. Each setContentView overload records the
 * view in contentView, which both animations run on. dismiss only starts the exit animation; the
 * real Dialog dismissal happens after that animation ends, and the dismissing flag makes repeat
 * calls return while it runs.
 */
package com.solvator.componentsocial.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import com.solvator.basiclib.R
import com.qmuiteam.qmui.QMUILog
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * @Description 底部弹出dialog
 */
open class BottomPopDialog(context: Context) : Dialog(context, R.style.QMUI_BottomSheet) {

    private val TAG = "BottomPopDialog"
    var contentView: View? = null
        private set
    private var onShowListener: OnBottomSheetShowListener? = null

    override fun dismiss() {
        if (dismissing) {
            return
        }
        slideOut()
    }

    private var dismissing = false

    /**
     * Removes decor padding and sizes the window to content height and to the smaller of screen
     * width and height, for example 1080 on a 2340 by 1080 landscape screen, so the sheet does not
     * stretch across a wide screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val attributes = window!!.attributes
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        val screenWidth = QMUIDisplayHelper.getScreenWidth(context)
        val maxWidth = QMUIDisplayHelper.getScreenHeight(context)
        attributes.width = if (screenWidth < maxWidth) screenWidth else maxWidth
        window!!.attributes = attributes
        setCanceledOnTouchOutside(true)
    }

    override fun setContentView(layoutResID: Int) {
        // The view is inflated with a null parent, so layout params from its root tag are not
        // applied; it is kept so the animations can run on it.
        contentView = LayoutInflater.from(context).inflate(layoutResID, null)
        super.setContentView(contentView!!)
    }

    private fun slideOut() {
        if (contentView == null) {
            return
        }
        // Moves the content down by its own height, Y going from 0 to 1.0 relative to itself, over
        // 200 ms; fillAfter keeps it off screen and transparent until the window closes.
        val animSlide = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.0f)

        val animAlpha = AlphaAnimation(1.0f, 0f)
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(animSlide)
        animationSet.addAnimation(animAlpha)
        animationSet.interpolator = DecelerateInterpolator()
        animationSet.duration = animDuration.toLong()
        animationSet.fillAfter = true
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                dismissing = true
            }

            override fun onAnimationEnd(animation: Animation) {
                dismissing = false
                // Dismissal is posted to the view's queue so it runs after this callback returns;
                // an exception from the underlying dismiss is logged rather than thrown.
                contentView!!.post(object : Runnable {
                    override fun run() {
                        try {
                            super@BottomPopDialog.dismiss()
                        } catch (e: Exception) {
                            QMUILog.e(TAG, "dismiss error\n" + Log.getStackTraceString(e))
                        }
                    }
                })
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        contentView!!.startAnimation(animationSet)
    }

    private fun slideIn() {
        if (contentView == null) {
            return
        }

        val animSlide = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f)

        val animAlpha = AlphaAnimation(0f, 1.0f)
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(animSlide)
        animationSet.addAnimation(animAlpha)
        animationSet.interpolator = DecelerateInterpolator()
        animationSet.duration = animDuration.toLong()
        animationSet.fillAfter = true

        contentView!!.startAnimation(animationSet)
    }

    /**
     * The window is shown first so the content is attached before the entry animation starts; the
     * listener fires as soon as the animation is started, not when it ends.
     */
    override fun show() {
        super.show()
        slideIn()
        if (onShowListener != null) {
            onShowListener!!.onShow()
        }
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        contentView = view
        super.setContentView(view, params)
    }

    override fun setContentView(view: View) {
        contentView = view
        super.setContentView(view)
    }

    interface OnBottomSheetShowListener {
        fun onShow()
    }

    companion object {
        /**
         * Duration shared by both animations, in milliseconds.
         */
        private var animDuration = 200
    }
}
