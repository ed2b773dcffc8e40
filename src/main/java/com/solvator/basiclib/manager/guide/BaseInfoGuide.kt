/*
 * Shows the base-info guide overlay, with the given view cut out as a rounded rectangle and a hint
 * title placed below it. The overlay is built into a Ref that BaseInfoClickListener also holds,
 * and then shown. On a touch inside the view, the listener hides the overlay and records the step.
 * Unlike the account-page and avatar guides, the title has no left margin.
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

object BaseInfoGuide : (View, IntArray) -> Unit {
    override fun invoke(focusView: View, outLoaction: IntArray) = showGuide(focusView, outLoaction)

    private fun showGuide(focusView: View, outLoaction: IntArray) {
        // The Ref lets the listener created inside the builder chain reach the overlay that is
        // assigned after build(). For example, with outLoaction[1] = 300 and a height of 100, the
        // title top is 300 + 100 + 30 = 430 px.
        val ref: Ref.ObjectRef<FancyShowCaseView?> = Ref.ObjectRef()
        ref.element = null

        // Needs an Activity context or the cast throws. Text top sits below the view:
        // outLoaction[1] + view height + y30.
        ref.element = FancyShowCaseView.Builder(focusView.context as Activity)
            .focusOn(focusView)
            .focusShape(FocusShape.ROUNDED_RECTANGLE)
            .roundRectRadius(ResUtils.getDimensionPixelOffset2(R.dimen.x60))
            .backgroundColor(ResUtils.getColor(R.color.black_70))
            .disableFocusAnimation()
            .titleTextGravity(3)
            .focusRectSizeFactor(0.2)
            .titleGravity(80)
            .title(ResUtils.getString2(R.string.guide_click_to_base_info_page))
            .titleSize(ResUtils.getDimensionPixelOffset2(R.dimen.x38), 0)
            .titleMargin(
                Rect(
                    0,
                    outLoaction[1] + focusView.height + ResUtils.getDimensionPixelOffset2(R.dimen.y30),
                    0, 0
                )
            )
            .fitSystemWindows(true)
            .closeOnTouch(true)
            .enableTouchOnFocusedView(true)
            .focusViewClickListener(BaseInfoClickListener(ref, focusView))
            .build()
        // The overlay is shown only after ref.element has been assigned, so the listener's hide()
        // call finds it.
        ref.element?.show()
    }
}
