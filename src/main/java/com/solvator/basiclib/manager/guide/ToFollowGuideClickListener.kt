package com.solvator.basiclib.manager.guide

import android.view.View
import kotlin.jvm.internal.Ref
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusViewClickListener

/**
 * 跟单模块点击事件的处理
 */
class ToFollowGuideClickListener(
    private val fancyShowCaseView: Ref.ObjectRef<FancyShowCaseView>, private val target: View): FocusViewClickListener {
    /**
     * A touch inside records mainFollowStep as done with target. Unlike the other steps, no
     * completion is reported here. Returns false for inside touches and true for outside ones.
     */
    override fun onWithinTouch(layer: View?, isInside: Boolean): Boolean {
        if (isInside) {
            fancyShowCaseView.element?.hide()
            MainBranchChooseGuide.focusViews.put(MainBranchChooseGuide.mainFollowStep, Pair(true, target))
        }
        return isInside.not()
    }
}
