/*
 * Shows the take-order dialog step as a bare FancyShowCaseView highlight: a rounded-rectangle
 * cutout with radius 36 on the black_70 background, with no title or title margin. A tap inside
 * hides the overlay and stores Pair(true, focusView) under STEP_TRADE_TAKE_ORDER_DIALOG in
 * MainBranchChooseGuide.focusViews, without starting another step. The object is internal, so only
 * this module can use it as a (View, IntArray) -> Unit.
 */
package com.solvator.basiclib.manager.guide

import android.app.Activity
import android.view.Gravity
import android.view.View
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.FocusViewClickListener

internal object ShowTradeTakeOrderDialogGuide : (View, IntArray) -> Unit {

    override fun invoke(focusView: View, outLoaction: IntArray) {
        showTradeTakeOrderDialogGuide(focusView, outLoaction)
    }

    internal fun showTradeTakeOrderDialogGuide(focusView: View, outLoaction: IntArray) {

        // The context must be an Activity, or this cast throws ClassCastException.
        val activity = focusView.context as Activity
        // Declared before building so the click listener can dismiss the shown view
        var fancyShowCaseView: FancyShowCaseView? = null
        fancyShowCaseView = FancyShowCaseView.Builder(activity)
            .focusOn(focusView)
            .focusShape(FocusShape.ROUNDED_RECTANGLE)
            .backgroundColor(ResUtils.getColor(R.color.black_70))
            .focusRectSizeFactor(0.2)
            .titleGravity(Gravity.BOTTOM)
            .roundRectRadius(36)
            .fitSystemWindows(true)
            .closeOnTouch(true)
            .enableTouchOnFocusedView(true)
            .focusViewClickListener(object : FocusViewClickListener {
                override fun onWithinTouch(view: View?, inside: Boolean): Boolean {
                    if (inside){
                        fancyShowCaseView?.hide()
                        MainBranchChooseGuide.focusViews.put(
                            MainBranchChooseGuide.STEP_TRADE_TAKE_ORDER_DIALOG,
                            Pair(true, focusView)
                        )
                    }
                    // Returns false for a touch inside the highlight and true for one outside.
                    return !inside
                }
            })
            .build()
        fancyShowCaseView.show()
    }
}
