/*
 * Shows the close-order step as a circular FancyShowCaseView highlight around the given view, with
 * the close-order title below it. Touching inside the circle hides the overlay. When the library
 * reports a dismissal, the DismissListener stores Pair(true, focusView) under
 * STEP_TRADE_CLOSE_ORDER and calls MainBranchChooseGuide.completeRegisterGuide. This is the only
 * guide here that records its step in onDismiss instead of the touch handler, and the only one
 * that calls completeRegisterGuide.
 */
package com.solvator.basiclib.manager.guide

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import me.toptas.fancyshowcase.DismissListener
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.FocusViewClickListener

object ShowTradeCloseOrderGuide : (View, IntArray) -> Unit {

    override fun invoke(focusView: View, outLoaction: IntArray) {
        showTradeCloseOrderGuide(focusView, outLoaction)
    }

    internal fun showTradeCloseOrderGuide(focusView: View, outLoaction: IntArray) {

        val activity = focusView.context as Activity
        // Declared before building so the click listener can dismiss the shown view
        var fancyShowCaseView: FancyShowCaseView? = null
        // The title margin adds a right inset from the x40 dimension to the usual top offset of
        // outLoaction[1] plus the view height plus y30. Unlike the other guides here, this one
        // never calls fitSystemWindows.
        fancyShowCaseView = FancyShowCaseView.Builder(activity)
            .focusOn(focusView)
            .focusShape(FocusShape.CIRCLE)
            .focusCircleRadiusFactor(1.0)
            .title(ResUtils.getString(R.string.guide_trade_close_order))
            .backgroundColor(ResUtils.getColor(R.color.black_70))
            .focusRectSizeFactor(0.2)
            .titleGravity(Gravity.BOTTOM)
            .titleSize(ResUtils.getDimensionPixelOffset(R.dimen.x38), 0)
            .titleTextGravity(Gravity.RIGHT)
            .titleMargin(
                Rect(
                    0, outLoaction[1] + focusView.height + ResUtils
                        .getDimensionPixelOffset(R.dimen.y30), ResUtils
                        .getDimensionPixelOffset(R.dimen.x40), 0
                )
            )
            .closeOnTouch(true)
            .enableTouchOnFocusedView(true)
            .dismissListener(object : DismissListener {
                override fun onDismiss(id: String?) {
                    MainBranchChooseGuide.focusViews.put(
                        MainBranchChooseGuide.STEP_TRADE_CLOSE_ORDER,
                        Pair(true, focusView)
                    )
                    // The step is recorded first, so its entry is already in focusViews when
                    // completeRegisterGuide runs.
                    MainBranchChooseGuide.completeRegisterGuide()
                }

                // A skip records nothing and does not call completeRegisterGuide.
                override fun onSkipped(id: String?) {
                }
            })
            .focusViewClickListener(object : FocusViewClickListener {
                override fun onWithinTouch(view: View?, inside: Boolean): Boolean {
                    if (inside){
                        fancyShowCaseView?.hide()
                    }
                    return !inside
                }
            })
            .build()
        fancyShowCaseView.show()
    }
}
