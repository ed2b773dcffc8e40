package com.solvator.basiclib.manager.guide

import android.view.View

import kotlin.jvm.internal.Ref

import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusViewClickListener

class BindPhoneClickListener(
    private val ref: Ref.ObjectRef<FancyShowCaseView?>,
    private val focusView: View
) : FocusViewClickListener {

    /**
     * bindPhoneStep is recorded before callCompleteRegisterGuide runs, so that call already finds
     * this step done.
     */
    override fun onWithinTouch(view: View?, withinTarget: Boolean): Boolean {
        if (withinTarget) {
            ref.element?.hide()
            MainBranchChooseGuide.focusViews[MainBranchChooseGuide.bindPhoneStep] = Pair(true, focusView)
            MainBranchChooseGuide.callCompleteRegisterGuide()
        }
        return !withinTarget
    }

}
