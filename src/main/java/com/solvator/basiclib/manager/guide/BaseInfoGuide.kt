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
        // The listener receives this holder before the showcase is built and reads it at touch
        // time.
        val ref: Ref.ObjectRef<FancyShowCaseView?> = Ref.ObjectRef()
        ref.element = null

        // Needs an Activity context or the cast throws. Text top leaves out the view height:
        // outLoaction[1] + y30, e.g. 400 + 30 = 430 px.
        ref.element = FancyShowCaseView.Builder(focusView.context as Activity)
            .u(focusView)
            .w(FocusShape.ROUNDED_RECTANGLE)
            .y(ResUtils.getDimensionPixelOffset2(R.dimen.x60))
            .c(ResUtils.getColor(R.color.black_70))
            .i()
            .C(3)
            .a(0.2)
            .o(80)
            .B(ResUtils.getString2(R.string.guide_click_to_base_info_page))
            .D(ResUtils.getDimensionPixelOffset2(R.dimen.x38), 0)
            .F(
                Rect(
                    0,
                    outLoaction[1] + ResUtils.getDimensionPixelOffset2(R.dimen.y30),
                    0, 0
                )
            )
            .k(true)
            .e(true)
            .n(true)
            .x(BaseInfoClickListener(ref, focusView))
            .d()
        ref.element?.show()
    }
}
