/*
 * Builds a two-step highlight tour in one FancyShowCaseQueue: the real-account follow view first,
 * then the demo-account follow view. The real step is built at once from the view's current screen
 * position. The demo step is built in a post callback, and the queue is shown there after that
 * step is added. Dismissing the demo step marks both follow steps done in
 * MainBranchChooseGuide.focusViews and calls completeRegisterGuide. Without a demo view the queue
 * shows right away.
 */
package com.solvator.basiclib.manager.guide

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DisplayUtils
import kotlin.jvm.internal.Ref
import me.toptas.fancyshowcase.DismissListener
import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.FocusShape

/**
 * @Describe 选择跟单类型的引导
 */
object ChooseFollowTypeGuideAction : (List<View?>) -> Unit {
    override fun invoke(focusViews: List<View?>) {
        applyFollowTypeGuide(focusViews)
    }

    private fun applyFollowTypeGuide(focusViews: List<View?>) {
        // Index 0 is the real-account view and index 1 the demo view; a list shorter than two
        // throws IndexOutOfBoundsException.
        val realAccountFollowView = focusViews[0] ?: null
        val demoAccountFollowView = focusViews[1] ?: null
        val queue = FancyShowCaseQueue()
        // Shared location buffer; the demo step overwrites it only after the real step's title
        // margin has already been computed from it.
        val loc = IntArray(2)
        if (realAccountFollowView != null) {
            realAccountFollowView.getLocationOnScreen(loc)
            // A non-Activity context returns here, so nothing is queued or shown, even when a demo
            // view is present.
            val activity = realAccountFollowView.context as? Activity ?: return
            // The title's top margin is the view's screen y plus its height plus the y30 offset: a
            // view at y 400 with height 120 and a 30 px offset gives 550.
            val realAccountFancyView = FancyShowCaseView.Builder(activity)
                    .focusOn(realAccountFollowView)
                    .focusShape(FocusShape.ROUNDED_RECTANGLE)
                    .roundRectRadius(20)
                    .backgroundColor(ResUtils.getColor(R.color.black_70))
                    .title(ResUtils.getString2(R.string.guide_follow_title_choose_follow_type))
                    .focusRectSizeFactor(0.2)
                    .titleGravity(Gravity.BOTTOM)
                    .enableTouchOnFocusedView(true)
                    .titleTextGravity(3)
                    .titleSize(ResUtils.getDimensionPixelOffset2(R.dimen.x38), 0)
                    .titleMargin(Rect(ResUtils.getDimensionPixelOffset2(R.dimen.x41), loc[1] + realAccountFollowView.height + ResUtils.getDimensionPixelOffset2(R.dimen.y30), 0, 0))
                    .build()

            queue.add(realAccountFancyView)
        }

        if (demoAccountFollowView != null) {
            // Posting runs the block later on the UI thread, so the demo view's position is read
            // then rather than now.
            demoAccountFollowView.post {
                demoAccountFollowView.getLocationOnScreen(loc)
                // The ref goes to the click listener before build() returns and is filled
                // afterwards, which lets the listener reach the built view.
                val demoAccountFancyView = Ref.ObjectRef<FancyShowCaseView>()
                demoAccountFancyView.element = FancyShowCaseView.Builder(demoAccountFollowView.context as Activity)
                        .focusOn(demoAccountFollowView)
                        .focusShape(FocusShape.ROUNDED_RECTANGLE)
                        .roundRectRadius(DisplayUtils.dip2px(demoAccountFollowView.context, 4F))
                        .backgroundColor(ResUtils.getColor(R.color.black_70))
                        .fitSystemWindows(true)
                        .closeOnTouch(true)
                        .enableTouchOnFocusedView(true)
                        .focusRectSizeFactor(0.2)
                        .titleGravity(Gravity.BOTTOM)
                        .dismissListener(object : DismissListener {
                            override fun onDismiss(dismissType: String?) {
                                MainBranchChooseGuide.focusViews.put(MainBranchChooseGuide.STEP_FOLLOW_FIRST, Pair(true, realAccountFollowView) as Pair<Boolean, View>)
                                MainBranchChooseGuide.focusViews.put(MainBranchChooseGuide.STEP_FOLLOW_SECOND, Pair(true, demoAccountFollowView))
                                MainBranchChooseGuide.completeRegisterGuide()
                            }

                            override fun onSkipped(dismissType: String?) = Unit
                        })
                        .focusViewClickListener(ChooseFollowTypeFocusListener(demoAccountFancyView))
                        .build()
                // With a demo view, queue.show() is called here, after the demo step has been queued.
                queue.add(demoAccountFancyView.element)
                queue.show()
            }
        } else {
            queue.show()
        }
    }
}
