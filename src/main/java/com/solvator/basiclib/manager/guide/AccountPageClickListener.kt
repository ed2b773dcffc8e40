package com.solvator.basiclib.manager.guide

import android.view.View

import kotlin.jvm.internal.Ref

import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusViewClickListener

class AccountPageClickListener(
    private val ref: Ref.ObjectRef<FancyShowCaseView?>,
    private val focusView: View
) : FocusViewClickListener {

    /**
     * Only a touch inside the target acts: V() on the held showcase, then accountPageStep is
     * marked done with focusView.
     */
    override fun onWithinTouch(view: View?, withinTarget: Boolean): Boolean {
        if (withinTarget) {
            ref.element?.hide()
            MainBranchChooseGuide.focusViews[MainBranchChooseGuide.accountPageStep] = Pair(true, focusView)
        }
        return !withinTarget
    }

}
