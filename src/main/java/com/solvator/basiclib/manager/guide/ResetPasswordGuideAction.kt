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
    override fun invoke(view: View, invoke: IntArray) {
        showResetPasswordAt(view, invoke)
    }

    /**
     * Only outLoaction[1] is used. The title sits x42 from the left and the y60 offset below the
     * view's top, so y 400 gives 460.
     */
    private fun showResetPasswordAt(focusView: View, outLoaction: IntArray) {
        // Declared before the builder so the touch listener can refer to the view being built.
        var resetPasswordTextView: FancyShowCaseView? = null
        resetPasswordTextView = FancyShowCaseView.Builder(focusView.context as Activity)
                .u(focusView)
                .w(FocusShape.ROUNDED_RECTANGLE)
                .y(ResUtils.getDimensionPixelOffset2(R.dimen.x60))
                .c(ResUtils.getColor(R.color.black_70))
                .a(0.2)
                .o(Gravity.BOTTOM)
                .i()
                .B(ResUtils.getString2(R.string.guide_click_to_reset_psw))
                .C(3)
                .D(ResUtils.getDimensionPixelOffset2(R.dimen.x38), 0)
                .F(Rect(ResUtils.getDimensionPixelOffset2(R.dimen.x42), outLoaction[1] + ResUtils.getDimensionPixelOffset2(R.dimen.y60), 0, 0))
                .k(true)
                .e(true)
                .n(true)
                .x(object : FocusViewClickListener {
                    override fun onWithinTouch(layer: View?, isInside: Boolean): Boolean {
                        if (isInside) {
                            resetPasswordTextView?.hide()
                            // Marks the reset-password step done with its view before completion
                            // is reported.
                            MainBranchChooseGuide.focusViews.put(MainBranchChooseGuide.STEP_RESET_PASSWORD, Pair(true, focusView))
                            MainBranchChooseGuide.completeRegisterGuide()
                        }
                        return !isInside
                    }
                })
                .d()
        resetPasswordTextView.show()
    }
}
