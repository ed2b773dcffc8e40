/*
 * Shows the bind-phone guide overlay, which cuts the given view out of a dimmed background as a
 * rounded rectangle of radius x49 and sets no title text. The overlay is built into a Ref shared
 * with BindPhoneClickListener. On a touch inside the view, that listener hides the overlay and
 * completes the register guide.
 */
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
        val ref: Ref.ObjectRef<FancyShowCaseView?> = Ref.ObjectRef()
        ref.element = null
        // Requires focusView's context to be an Activity, because this cast has no check in front
        // of it.
        ref.element =
            FancyShowCaseView.Builder(focusView.context as Activity)
                .focusOn(focusView)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .backgroundColor(ResUtils.getColor(R.color.black_70))
                .focusRectSizeFactor(0.2)
                .titleGravity(80)
                .roundRectRadius(ResUtils.getDimensionPixelOffset2(R.dimen.x49))
                .fitSystemWindows(true)
                .closeOnTouch(true)
                .enableTouchOnFocusedView(true)
                .focusViewClickListener(BindPhoneClickListener(ref, focusView))
                .build()
        ref.element?.show()
    }
}
