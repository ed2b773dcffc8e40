/*
 * Builds and shows a FancyShowCaseView overlay that dims the activity with the black_70 color and
 * cuts a rounded-rectangle hole around the given view, with the follow title below it. The object
 * can also be used as a (View, IntArray) -> Unit value, and invoke only forwards to
 * showFollowGuide. A tap inside the highlight hides the overlay, and nothing is written to
 * MainBranchChooseGuide.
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

object ShowToFollowGuide : (View, IntArray) -> Unit {

    override fun invoke(focusView: View, outLoaction: IntArray) {
        showFollowGuide(focusView, outLoaction)
    }

    fun showFollowGuide(focusView: View, outLoaction: IntArray) {

        // The view's context must itself be an Activity, or this cast throws ClassCastException.
        val activity = focusView.context as Activity
        // Declared before building so the click listener can dismiss the shown view
        var fancyShowCaseView: FancyShowCaseView? = null
        // The title's top margin is outLoaction[1] plus the view height plus the y30 dimension, so
        // outLoaction needs at least two entries. For example, with 400, 120 and a y30 of 30 px,
        // the margin is 550 px.
        fancyShowCaseView = FancyShowCaseView.Builder(activity)
            .focusOn(focusView)
            .focusShape(FocusShape.ROUNDED_RECTANGLE)
            .roundRectRadius(ResUtils.getDimensionPixelOffset(R.dimen.x45))
            .title(ResUtils.getString(R.string.guide_follow_titla))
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
            .closeOnTouch(true)
            .focusRectSizeFactor(0.2)
            .titleGravity(Gravity.BOTTOM)
            .enableTouchOnFocusedView(true)
            .focusViewClickListener(object : FocusViewClickListener {
                override fun onWithinTouch(view: View?, inside: Boolean): Boolean {
                    if (inside){
                        fancyShowCaseView?.hide()
                    }
                    // Returns false for a touch inside the highlight and true for one outside.
                    return !inside
                }
            })
            .build()
        fancyShowCaseView.show()
    }
}
