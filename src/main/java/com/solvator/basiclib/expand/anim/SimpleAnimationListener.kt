/*
 * Gives empty bodies for all four AnimatorListener callbacks, so subclasses override only what
 * they need, as startCircularAnim does with onAnimationEnd.
 */
package com.solvator.basiclib.expand.anim

import android.animation.Animator

/**
 * @Description:扩展虚函数
 */

abstract class SimpleAnimationListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {

    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationRepeat(animation: Animator?) {

    }
}
