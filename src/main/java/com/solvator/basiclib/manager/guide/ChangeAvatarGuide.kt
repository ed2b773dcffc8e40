package com.solvator.basiclib.manager.guide

import android.app.Activity
import android.graphics.Rect
import android.view.View

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils

import kotlin.jvm.internal.Ref

import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape

object ChangeAvatarGuide : (View, IntArray) -> Unit {
    override fun invoke(focusView: View, outLoaction: IntArray) = showGuide(focusView, outLoaction)

    private fun showGuide(focusView: View, outLoaction: IntArray) {
        // The listener receives this holder before the showcase is built and reads it at touch
        // time.
        val ref: Ref.ObjectRef<FancyShowCaseView?> = Ref.ObjectRef()
        ref.element = null
        // Without an Activity context no showcase is built and no step can be recorded.
        if (focusView.context !is Activity) return
        // Text top sits below the view: outLoaction[1] + height + y30, e.g. 400 + 120 + 30 = 550
        // px.
        ref.element = FancyShowCaseView.Builder(focusView.context as Activity)
            .u(focusView)
            .w(FocusShape.ROUNDED_RECTANGLE)
            .y(ResUtils.getDimensionPixelOffset2(R.dimen.x60))
            .c(ResUtils.getColor(R.color.black_70))
            .a(0.2)
            .o(80)
            .i()
            .B(ResUtils.getString2(R.string.guide_click_to_change_avatar))
            .C(3)
            .D(ResUtils.getDimensionPixelOffset2(R.dimen.x38), 0)
            .F(
                Rect(
                    ResUtils.getDimensionPixelOffset2(R.dimen.x42),
                    outLoaction[1] + focusView.height + ResUtils.getDimensionPixelOffset2(R.dimen.y30),
                    0,
                    0
                )
            )
            .k(true)
            .e(true)
            .n(true)
            .x(ChangeAvatarClickListener(ref, focusView))
            .d()
        ref.element?.show()
    }


}
