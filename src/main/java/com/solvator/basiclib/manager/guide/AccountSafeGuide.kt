/*
 * Shows the account-safe guide overlay, which cuts the given view out of a dimmed background as a
 * rounded rectangle and adds a hint title. Unlike the other guides here, its title margin is all
 * zero, so outLoaction has no effect on the layout. The overlay goes into a Ref first and is shown
 * last; AccountSafeClickListener reads that Ref on a touch to hide it.
 */
package com.solvator.basiclib.manager.guide

import android.app.Activity
import android.graphics.Rect
import android.view.View

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils

import kotlin.jvm.internal.Ref

import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape

object AccountSafeGuide : (View, IntArray) -> Unit {

    override fun invoke(focusView: View, outLoaction: IntArray) = showGuide(focusView, outLoaction)

    private fun showGuide(focusView: View, outLoaction: IntArray) {
        // This Ref is shared with the listener built in the chain below. The listener only reads
        // ref.element when a touch arrives, which is after the assignment.
        val ref: Ref.ObjectRef<FancyShowCaseView?> = Ref.ObjectRef()
        ref.element = null
        // focusView's context must be an Activity: the guide is skipped otherwise.
        val activity = focusView.context as? Activity ?: return
        ref.element =
            FancyShowCaseView.Builder(activity)
                .focusOn(focusView)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .roundRectRadius(ResUtils.getDimensionPixelOffset2(R.dimen.x60))
                .backgroundColor(ResUtils.getColor(R.color.black_70))
                .focusRectSizeFactor(0.2)
                .titleGravity(80)
                .disableFocusAnimation()
                .title(ResUtils.getString2(R.string.guide_click_to_account_safe))
                .titleTextGravity(17)
                .titleSize(ResUtils.getDimensionPixelOffset2(R.dimen.x38), 0)
                .titleMargin(Rect(0, 0, 0, 0))
                .fitSystemWindows(true)
                .closeOnTouch(true)
                .enableTouchOnFocusedView(true)
                .focusViewClickListener(AccountSafeClickListener(ref, focusView))
                .build()
        ref.element?.show()
    }
}
