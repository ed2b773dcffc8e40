package com.solvator.basiclib.manager.guide

import android.app.Activity
import android.view.View

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils

import kotlin.jvm.internal.Ref

import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape

object BindPhoneGuide : (View, IntArray) -> Unit {

    override fun invoke(focusView: View, outLoaction: IntArray) = showGuide(focusView, outLoaction)

    private fun showGuide(focusView: View, outLoaction: IntArray) {
        // The listener receives this holder before the showcase is built and reads it only when
        // touched.
        val ref: Ref.ObjectRef<FancyShowCaseView?> = Ref.ObjectRef()
        ref.element = null
        // focusView's context must be an Activity; the cast throws otherwise.
        ref.element =
            FancyShowCaseView.Builder(focusView.context as Activity)
                .u(focusView)
                .w(FocusShape.ROUNDED_RECTANGLE)
                .c(ResUtils.getColor(R.color.black_70))
                .a(0.2)
                .o(80)
                .y(ResUtils.getDimensionPixelOffset2(R.dimen.x49))
                .k(true)
                .e(true)
                .n(true)
                .x(BindPhoneClickListener(ref, focusView))
                .d()
        ref.element?.show()
    }
}
