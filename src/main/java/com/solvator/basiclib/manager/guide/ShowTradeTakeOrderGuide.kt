/*
 * Shows the trade-type step as a FancyShowCaseView overlay with a rounded-rectangle highlight of
 * radius 10 and a centered title. A tap inside hides the overlay and stores Pair(true, focusView)
 * under STEP_TRADE_TAKE_ORDER in MainBranchChooseGuide.focusViews. No next step is started here.
 * invoke forwards so that the object fits (View, IntArray) -> Unit.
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

object ShowTradeTakeOrderGuide : (View, IntArray) -> Unit {

    override fun invoke(focusView: View, outLoaction: IntArray) {
        showTradeTakeOrderGuide(focusView, outLoaction)
    }

    internal fun showTradeTakeOrderGuide(focusView: View, outLoaction: IntArray) {

        val activity = focusView.context as Activity
        // Declared before building so the click listener can dismiss the shown view
        var fancyShowCaseView: FancyShowCaseView? = null
        // Unlike the other guides that set a title margin, this top margin leaves out the view
        // height: it is outLoaction[1] plus y30. With 400 and a y30 of 30 px, the title starts at
        // 430 px. The left inset comes from the x180 dimension.
        fancyShowCaseView = FancyShowCaseView.Builder(activity)
            .focusOn(focusView)
            .focusShape(FocusShape.ROUNDED_RECTANGLE)
            .roundRectRadius(10)
            .title(ResUtils.getString(R.string.guide_trade_choose_trade_type))
            .backgroundColor(ResUtils.getColor(R.color.black_70))
            .titleTextGravity(Gravity.CENTER)
            .focusRectSizeFactor(0.2)
            .titleGravity(Gravity.BOTTOM)
            .titleSize(ResUtils.getDimensionPixelOffset(R.dimen.x38), 0)
            .titleMargin(
                Rect(
                    ResUtils.getDimensionPixelOffset(R.dimen.x180),
                    outLoaction[1] + ResUtils
                        .getDimensionPixelOffset(R.dimen.y30), 0, 0
                )
            )
            .fitSystemWindows(true)
            .closeOnTouch(true)
            .enableTouchOnFocusedView(false)
            .focusViewClickListener(object : FocusViewClickListener {
                // This is the only guide here built with enableTouchOnFocusedView(false). Its
                // listener still hides the overlay and records the step on a touch inside the
                // highlight.
                override fun onWithinTouch(view: View?, inside: Boolean): Boolean {
                    if (inside){
                        fancyShowCaseView?.hide()
                        MainBranchChooseGuide.focusViews.put(
                            MainBranchChooseGuide.STEP_TRADE_TAKE_ORDER,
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
