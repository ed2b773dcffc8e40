/*
 * Shows one highlight, without focus animation, over a reset-password view, with its title placed
 * below the view using the passed screen location. A touch inside the highlighted area hides the
 * overlay, records STEP_RESET_PASSWORD as done with the view in MainBranchChooseGuide.focusViews
 * and calls completeRegisterGuide.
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

object ResetPasswordGuideAction : (View, IntArray) -> Unit {
    override fun invoke(view: View, outLoaction: IntArray) {
        showResetPasswordAt(view, outLoaction)
    }

    private fun showResetPasswordAt(focusView: View, outLoaction: IntArray) {
        // Declared as a nullable var so the touch listener can capture it before build() returns;
        // touches arrive only after show(), once it holds the view.
        var resetPasswordTextView: FancyShowCaseView? = null
        // The title's top margin is the view's screen y plus the y60 offset, and its left margin
        // is x42; a view at y 500 with a 60 px offset gives 560.
        resetPasswordTextView = FancyShowCaseView.Builder(focusView.context as Activity)
                .focusOn(focusView)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .roundRectRadius(ResUtils.getDimensionPixelOffset2(R.dimen.x60))
                .backgroundColor(ResUtils.getColor(R.color.black_70))
                .focusRectSizeFactor(0.2)
                .titleGravity(Gravity.BOTTOM)
                .disableFocusAnimation()
                .title(ResUtils.getString2(R.string.guide_click_to_reset_psw))
                .titleTextGravity(3)
                .titleSize(ResUtils.getDimensionPixelOffset2(R.dimen.x38), 0)
                .titleMargin(Rect(ResUtils.getDimensionPixelOffset2(R.dimen.x42), outLoaction[1] + ResUtils.getDimensionPixelOffset2(R.dimen.y60), 0, 0))
                .fitSystemWindows(true)
                .closeOnTouch(true)
                .enableTouchOnFocusedView(true)
                .focusViewClickListener(object : FocusViewClickListener {
                    override fun onWithinTouch(layer: View?, isInside: Boolean): Boolean {
                        if (isInside) {
                            resetPasswordTextView?.hide()
                            MainBranchChooseGuide.focusViews.put(MainBranchChooseGuide.STEP_RESET_PASSWORD, Pair(true, focusView))
                            MainBranchChooseGuide.completeRegisterGuide()
                        }
                        return !isInside
                    }
                })
                .build()
        resetPasswordTextView.show()
    }
}
