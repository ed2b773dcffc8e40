/*
 * Shows the trade symbol-selection step as a FancyShowCaseView overlay. The overlay highlights the
 * given view with a small rounded rectangle and places the trade title below it. A tap inside the
 * highlight hides the overlay and stores Pair(true, focusView) under STEP_TRADE_CHOOSE_SYMBOL in
 * the shared MainBranchChooseGuide.focusViews map. No next step is started from here. invoke
 * forwards so that the object can be passed as a (View, IntArray) -> Unit.
 */
package com.solvator.basiclib.manager.guide

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.Utils
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DisplayUtils
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.FocusViewClickListener

object ShowTradeChooseSymbolGuide : (View, IntArray) -> Unit {

    override fun invoke(focusView: View, outLoaction: IntArray) {
        showTradeChooseSymbolGuide(focusView, outLoaction)
    }

    internal fun showTradeChooseSymbolGuide(focusView: View, outLoaction: IntArray) {

        val activity = focusView.context as Activity
        // Declared before building so the click listener can dismiss the shown view
        var fancyShowCaseView: FancyShowCaseView? = null
        // The corner radius comes from DisplayUtils.dip2px with the application context and 3f,
        // not from a dimension resource. The title margin follows the same rule as the follow
        // guide: outLoaction[1] plus the view height plus y30.
        fancyShowCaseView = FancyShowCaseView.Builder(activity)
            .focusOn(focusView)
            .focusShape(FocusShape.ROUNDED_RECTANGLE)
            .roundRectRadius(DisplayUtils.dip2px(Utils.getApp(), 3f))
            .title(ResUtils.getString(R.string.guide_trade_title))
            .backgroundColor(ResUtils.getColor(R.color.black_70))
            .titleTextGravity(Gravity.RIGHT)
            .titleSize(ResUtils.getDimensionPixelOffset(R.dimen.x38), 0)
            .titleMargin(
                Rect(
                    0, outLoaction[1] + focusView.height + ResUtils
                        .getDimensionPixelOffset(R.dimen.y30), 0, 0
                )
            )
            .fitSystemWindows(true)
            .focusRectSizeFactor(0.2)
            .titleGravity(Gravity.BOTTOM)
            .closeOnTouch(true)
            .enableTouchOnFocusedView(true)
            .focusViewClickListener(object : FocusViewClickListener {
                override fun onWithinTouch(view: View?, inside: Boolean): Boolean {
                    if (inside){
                        fancyShowCaseView?.hide()
                        // The stored pair holds the view itself as well as the flag, so the map
                        // keeps a reference to the view for as long as this entry stays in it.
                        MainBranchChooseGuide.focusViews.put(
                            MainBranchChooseGuide.STEP_TRADE_CHOOSE_SYMBOL,
                            Pair(true, focusView)
                        )
                    }
                    return !inside
                }
            })
            .build()
        fancyShowCaseView.show()
    }
}
