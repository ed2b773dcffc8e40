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
        // The listener receives this holder before the showcase is built and reads it only when
        // touched.
        val ref: Ref.ObjectRef<FancyShowCaseView?> = Ref.ObjectRef()
        ref.element = null
        // focusView's context must be an Activity: there is no check here, so the cast throws a
        // ClassCastException otherwise.
        ref.element =
            FancyShowCaseView.Builder(focusView.context as Activity)
                .u(focusView)
                .w(FocusShape.ROUNDED_RECTANGLE)
                .y(ResUtils.getDimensionPixelOffset2(R.dimen.x60))
                .c(ResUtils.getColor(R.color.black_70))
                .a(0.2)
                .o(80)
                .i()
                .B(ResUtils.getString2(R.string.guide_click_to_account_safe))
                .C(17)
                .D(ResUtils.getDimensionPixelOffset2(R.dimen.x38), 0)
                .F(Rect(0, 0, 0, 0))
                .k(true)
                .e(true)
                .n(true)
                .x(AccountSafeClickListener(ref, focusView))
                .d()
        ref.element?.show()
    }
}
