/*
 * Keeps the app bar still when the user touches the screen while a non-touch nested scroll, such
 * as a fling, is still running. onNestedPreScroll records that a non-touch scroll is under way.
 * The next intercepted touch turns that into a block, so both nested-scroll callbacks skip the
 * default handling. onStopNestedScroll then clears both flags.
 */
package com.solvator.basiclib.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {
    /**
     * Nested scroll type of a non-touch scroll such as a fling.
     */
    private static final int NON_TOUCH_TYPE = 1;

    /**
     * Set by the first type-1 pre-scroll and held until the nested scroll stops.
     */
    private boolean nonTouchScrolling;
    private boolean blockScroll;

    public AppBarLayoutBehavior() {
        super();
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Worked out again on every intercepted touch, so the block holds only while a non-touch
        // scroll is still flagged.
        blockScroll = false;
        if (nonTouchScrolling) {
            blockScroll = true;
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        if (type == NON_TOUCH_TYPE) {
            this.nonTouchScrolling = true;
        }
        // A blocked pre-scroll writes nothing into consumed, so the app bar takes none of dy.
        if (!blockScroll) {
            super.onNestedPreScroll(parent, abl, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (!blockScroll) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
        // Reset after super so that the next gesture starts unblocked.
        this.nonTouchScrolling = false;
        this.blockScroll = false;
    }
}
