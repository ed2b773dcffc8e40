/*
 * Animates a view inside a LinearLayout open or shut by sliding its bottom margin between minus
 * its measured height and zero, so the layout gives it space gradually. The constructor records
 * the height and sets the starting margin. applyTransformation then updates the margin on each
 * frame and requests a layout, and it hides the view once a collapse ends.
 */
package com.solvator.basiclib.animation;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class ExpandCollapseAnimation extends Animation {

    /**
     * 展开
     */
    public static final int EXPAND = 0;
    /**
     * 折叠
     */
    public static final int COLLAPSE = 1;
    private int type;

    private View view;
    private LinearLayout.LayoutParams layoutParams;
    private int measuredHeight;

    /**
     * @param view view to expand or collapse
     * @param type can be #EXPAND or #COLLAPSE
     */
    public ExpandCollapseAnimation(View view, int type) {
        this.view = view;
        // The view must already be measured, because a height of 0 keeps the margin at 0 the whole
        // time. Its layout params must be LinearLayout.LayoutParams, or the cast on the next line
        // throws.
        measuredHeight = view.getMeasuredHeight();
        layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        this.type = type;

        if (type == EXPAND) {
            layoutParams.bottomMargin = -measuredHeight;
        } else {
            layoutParams.bottomMargin = 0;
        }
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (interpolatedTime < 1.0f) {
            if (type == EXPAND) {
                // Example with a height of 200 at time 0.25: expand gives -200 + 50 = -150, and
                // collapse gives -50.
                layoutParams.bottomMargin = (-measuredHeight + (int) (measuredHeight * interpolatedTime));
            } else {
                layoutParams.bottomMargin = -((int) (measuredHeight * interpolatedTime));
            }
            Log.d("ExpandCollapseAnimation", "anim height " + layoutParams.bottomMargin);
            view.requestLayout();
        } else {
            if (type == EXPAND) {
                layoutParams.bottomMargin = 0;
                view.requestLayout();
            } else {
                // At the end the collapsed view is also set to GONE, so it stays out of the
                // layout.
                layoutParams.bottomMargin = -measuredHeight;
                view.setVisibility(View.GONE);
                view.requestLayout();
            }
        }
    }
}
