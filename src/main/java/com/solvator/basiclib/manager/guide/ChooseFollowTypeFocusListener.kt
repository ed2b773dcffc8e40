package com.solvator.basiclib.manager.guide

import android.view.View
import kotlin.jvm.internal.Ref
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusViewClickListener

/**
 * Touch listener of the follow-type guide: a touch on the target closes the held guide view.
 *
 * @param ref holds the current guide view
 */
class ChooseFollowTypeFocusListener(
    private val ref: Ref.ObjectRef<FancyShowCaseView>
) : FocusViewClickListener {
    override fun onWithinTouch(view: View?, withinTarget: Boolean): Boolean {
        if (withinTarget) {
            ref.element?.hide()
        }
        return !withinTarget
    }
}
