/*
 * Shows an error message on the login screen and hides it again after three seconds. showError
 * sets the text, makes the view visible and starts an AlphaAnimation whose end callback hides it.
 * Because the alpha goes from 1 to 1, the animation works only as a timer and does not fade.
 * cancelAnimation drops the animation, and the next showError builds a new one.
 */
package com.solvator.componentuser.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.TextView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentuser.R

/**
 * 登录页面错误提示布局封装
 */
class LoginErrorHintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {


    private var hintView: TextView? = null
    private var fadeAnimation: AlphaAnimation? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.user_view_login_error_hint, this)
        hintView = findViewById(R.id.tv_error_hint)
        // Start and end alpha are both 1, so the view stays fully opaque for the whole run.
        fadeAnimation = AlphaAnimation(1f, 1f)
    }

    /**
     * 取消动画
     */
    fun cancelAnimation() {
        fadeAnimation?.cancel()
        // Clearing the field makes showError create a new animation on its next call.
        fadeAnimation = null
    }

    /**
     * 提示错误信息
     */
    fun showError(message: String?) {
        // A null or empty message falls back to the generic request-failed text.
        if (TextUtils.isEmpty(message)) {
            hintView?.text = ResUtils.getString(R.string.request_failed_hint)
        } else {
            hintView?.text = message
        }

        visibility = View.VISIBLE
        if (fadeAnimation == null) {
            fadeAnimation = AlphaAnimation(1f, 1f)
        }
        // Any running countdown is cancelled before its duration and listener are reset for this
        // call.
        fadeAnimation?.cancel()
        fadeAnimation?.duration = 3000
        fadeAnimation?.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation?) {

            }

            // Hides the hint when the 3000 ms run finishes.
            override fun onAnimationEnd(animation: Animation?) {
                visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        startAnimation(fadeAnimation)
    }
}
