/*
 * Shakes a view by starting a translate animation that a cycle interpolator swings back and forth,
 * and returns the started animation.
 */
package com.solvator.basiclib.expand.anim

import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

/**
 * @Description: 控件动画分装相关
 */


/**
 * view抖动动画
 */
fun View.shakeAnimation(
    counts: Float,
    fromX: Float = 10f,
    toX: Float = 10f,
    duration: Long = 200
): Animation {
    // The arguments are fromXDelta 0, toXDelta fromX, fromYDelta 0 and toYDelta toX.
    val translateAnimation = TranslateAnimation(0f, fromX, 0f, toX)
    // The view swings out and back counts times within duration.
    translateAnimation.interpolator = CycleInterpolator(counts)
    translateAnimation.duration = duration
    startAnimation(translateAnimation)
    return translateAnimation
}
