/*
 * This touch callback only hides the overlay held in ref on a touch inside the target. Unlike the
 * other listeners, it records no step in MainBranchChooseGuide.
 */
package com.solvator.basiclib.manager.guide

import android.view.View

import kotlin.jvm.internal.Ref

import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusViewClickListener

/**
 * 跟投大类型监听器
 *
 * @param ref 持有当前引导视图
 */
class FollowTypeClickListener(
    private val ref: Ref.ObjectRef<FancyShowCaseView?>
) : FocusViewClickListener {
    override fun onWithinTouch(view: View?, withinTarget: Boolean): Boolean {
        if (withinTarget) {
            ref.element?.hide()
        }
        return !withinTarget
    }

}
