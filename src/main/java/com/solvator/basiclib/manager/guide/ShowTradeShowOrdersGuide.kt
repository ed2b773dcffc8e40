/*
 * Shows the orders-tab step as a rounded-rectangle FancyShowCaseView highlight, with a
 * left-aligned title below the view, and then moves the guide on. A tap inside the highlight hides
 * the overlay and stores Pair(true, focusView) under STEP_TRADE_SHOW_ORDERS in
 * MainBranchChooseGuide.focusViews. It then calls MainBranchChooseGuide.showTradeCloseOrder to
 * start the next step. invoke forwards so that the object fits (View, IntArray) -> Unit.
 */
package com.solvator.basiclib.manager.guide

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.FocusViewClickListener

object ShowTradeShowOrdersGuide : (View, IntArray) -> Unit {

    override fun invoke(focusView: View, outLoaction: IntArray) {
        showTradeShowOrdersGuide(focusView, outLoaction)
    }

    internal fun showTradeShowOrdersGuide(focusView: View, outLoaction: IntArray) {

        val activity = focusView.context as Activity
        // Declared before building so the click listener can dismiss the shown view
        var fancyShowCaseView: FancyShowCaseView? = null
        // The title margin has a left inset from the x41 dimension and the usual top offset of
        // outLoaction[1] plus the view height plus y30. The corner radius is a fixed 60, passed
        // straight to roundRectRadius.
        fancyShowCaseView = FancyShowCaseView.Builder(activity)
            .focusOn(focusView)
            .focusShape(FocusShape.ROUNDED_RECTANGLE)
            .roundRectRadius(60)
            .title(ResUtils.getString(R.string.guide_trade_order_tab))
            .backgroundColor(ResUtils.getColor(R.color.black_70))
            .titleTextGravity(Gravity.LEFT)
            .focusRectSizeFactor(0.2)
            .titleGravity(Gravity.BOTTOM)
            .titleSize(ResUtils.getDimensionPixelOffset(R.dimen.x38), 0)
            .titleMargin(
                Rect(
                    ResUtils.getDimensionPixelOffset(R.dimen.x41), outLoaction[1] + focusView.height + ResUtils
                        .getDimensionPixelOffset(R.dimen.y30), 0, 0
                )
            )
            .fitSystemWindows(true)
            .closeOnTouch(true)
            .enableTouchOnFocusedView(true)
            .focusViewClickListener(object : FocusViewClickListener {
                override fun onWithinTouch(view: View?, inside: Boolean): Boolean {
                    if (inside){
                        fancyShowCaseView?.hide()
                        MainBranchChooseGuide.focusViews.put(
                            MainBranchChooseGuide.STEP_TRADE_SHOW_ORDERS,
                            Pair(true, focusView)
                        )
                        // Runs only after the overlay is hidden and this step is stored, so the
                        // next step begins with this one already in focusViews.
                        MainBranchChooseGuide.showTradeCloseOrder()
                    }
                    return !inside
                }
            })
            .build()
        fancyShowCaseView.show()
    }
}
