package com.solvator.basiclib.manager.guide

import android.view.View

import kotlin.jvm.internal.Ref

import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusViewClickListener

class BaseInfoClickListener(
    private val ref: Ref.ObjectRef<FancyShowCaseView?>,
    private val focusView: View
) : FocusViewClickListener {

    /**
     * Only a touch inside the target acts: V() on the held showcase, then baseInfoStep is marked
     * done.
     */
    override fun onWithinTouch(view: View?, withinTarget: Boolean): Boolean {
        if (withinTarget) {
            ref.element?.hide()
            MainBranchChooseGuide.focusViews[MainBranchChooseGuide.baseInfoStep] = Pair(true, focusView)
        }
        return !withinTarget
    }

}
