/*
 * Shows a guide overlay that cuts the given view out of a dimmed background as a rounded rectangle
 * and places a hint title below it. It returns early if the view's context is not an Activity. The
 * overlay is built into a Ref and then shown; AccountPageClickListener holds the same Ref, hides
 * the overlay on a touch inside the view and records the step.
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

object AccountPageGuide : (View, IntArray) -> Unit {
    override fun invoke(focusView: View, outLoaction: IntArray) = showGuide(focusView, outLoaction)

    private fun showGuide(focusView: View, outLoaction: IntArray) {
        // The Ref exists before the builder runs. This lets the listener, which is created inside
        // the chain before build() returns, reach the finished overlay when a touch arrives.
        val ref: Ref.ObjectRef<FancyShowCaseView?> = Ref.ObjectRef()
        ref.element = null
        if (focusView.context !is Activity) return

        // The title margin is left x42 and top = outLoaction[1] + view height + y60. For example,
        // 300 + 100 + 60 px puts the title top at 460.
        ref.element = FancyShowCaseView.Builder(focusView.context as Activity)
            .focusOn(focusView)
            .focusShape(FocusShape.ROUNDED_RECTANGLE)
            .roundRectRadius(ResUtils.getDimensionPixelOffset2(R.dimen.x60))
            .backgroundColor(ResUtils.getColor(R.color.black_70))
            .disableFocusAnimation()
            .titleTextGravity(3)
            .focusRectSizeFactor(0.2)
            .titleGravity(80)
            .title(ResUtils.getString2(R.string.guide_click_to_account_page))
            .titleSize(ResUtils.getDimensionPixelOffset2(R.dimen.x38), 0)
            .titleMargin(
                Rect(
                    ResUtils.getDimensionPixelOffset2(R.dimen.x42),
                    outLoaction[1] + focusView.height + ResUtils.getDimensionPixelOffset2(R.dimen.y60),
                    0,
                    0
                )
            )
            .fitSystemWindows(true)
            .closeOnTouch(true)
            .enableTouchOnFocusedView(true)
            .focusViewClickListener(AccountPageClickListener(ref, focusView))
            .build()
        ref.element?.show()
    }
}
