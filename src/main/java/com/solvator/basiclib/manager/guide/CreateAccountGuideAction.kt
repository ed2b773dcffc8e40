/*
 * Shows a single highlight over a create-account view, with its title placed below the view using
 * the passed screen location. A touch inside the highlighted area hides the overlay, records
 * STEP_CREATE_ACCOUNT as done with the view in MainBranchChooseGuide.focusViews and calls
 * completeRegisterGuide.
 */
package com.solvator.basiclib.manager.guide

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DisplayUtils
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape
import me.toptas.fancyshowcase.FocusViewClickListener

/**
 * @Describe 创建账户的引导
 */
object CreateAccountGuideAction : (View, IntArray) -> Unit {
    override fun invoke(view: View, outLoaction: IntArray) {
        showCreateAccountAt(view, outLoaction)
    }

    private fun showCreateAccountAt(focusView: View, outLoaction: IntArray) {
        // Declared nullable before building so the touch listener can capture it; the listener
        // only runs after the assignment, when it holds the built view.
        var createAccountTextView: FancyShowCaseView? = null
        // The title's top margin is outLoaction[1], the view's screen y, plus the y30 offset; a
        // view at y 300 with a 30 px offset gives 330.
        createAccountTextView = FancyShowCaseView.Builder(focusView.context as Activity)
                .focusOn(focusView)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .roundRectRadius(DisplayUtils.dip2px(focusView.context, 10F))
                .backgroundColor(ResUtils.getColor(R.color.black_70))
                .title(ResUtils.getString2(R.string.guide_create_account_title))
                .titleTextGravity(5)
                .titleSize(ResUtils.getDimensionPixelOffset2(R.dimen.x38), 0)
                .titleMargin(Rect(0, outLoaction[1] + ResUtils.getDimensionPixelOffset2(R.dimen.y30), 0, 0))
                .fitSystemWindows(true)
                .focusRectSizeFactor(0.2)
                .titleGravity(Gravity.BOTTOM)
                .closeOnTouch(true)
                .enableTouchOnFocusedView(true)
                .focusViewClickListener(object : FocusViewClickListener {
                    override fun onWithinTouch(layer: View?, isInside: Boolean): Boolean {
                        if (isInside) {
                            createAccountTextView?.hide()
                            MainBranchChooseGuide.focusViews.put(MainBranchChooseGuide.STEP_CREATE_ACCOUNT, Pair(true, focusView))
                            MainBranchChooseGuide.completeRegisterGuide()
                        }
                        return !isInside
                    }
                })
                .build()

        createAccountTextView.show()
    }
}
