/*
 * Plays a full-activity circular reveal from this view with the CircularAnim library, then runs
 * the given block. A boolean tag on the view under R.id.is_circular_anim blocks a second reveal
 * while one is playing. The tag is set before the animation starts and cleared by the animator's
 * end listener.
 */
package com.solvator.basiclib.expand.anim

import android.animation.Animator
import android.app.Activity
import android.view.View
import com.solvator.basiclib.R
import top.wefor.circularanim.CircularAnim

/**
 * @Description: CircularAnim内置扩展
 */

fun View.startCircularAnim(
    color: Int = R.color.main_color_orange,
    duration: Long = 300,
    block: () -> Unit
) {
    val tag = this.getTag(R.id.is_circular_anim)
    if (null != tag && tag is Boolean && tag) {
        return
    }
    this.setTag(R.id.is_circular_anim, true)
    val context = this.context
    if (context is Activity) {
        CircularAnim.fullActivity(context, this)
            .colorOrImageRes(color)
            .duration(duration)
            .overridePendingTransition(R.anim.not, R.anim.not)
            .deployAnimator {
                it.addListener(object : SimpleAnimationListener() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        // Clearing the tag when the animation ends lets the next call start a new
                        // reveal.
                        this@startCircularAnim.setTag(R.id.is_circular_anim,false)
                    }
                })
            }
            .go {
                block.invoke()
            }
    }
}
