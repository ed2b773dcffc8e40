/*
 * A ViewPager that ignores swipes until setScrollable(true) is called, since the flag starts
 * false, and that jumps to a page without animation when the current item is set by index alone.
 * Both touch hooks test the flag before the superclass sees the event.
 */
package com.solvator.basiclib.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** a ViewPager that does not page on swipes unless made scrollable; pages change in code */
public class NoTouchScrollViewpager extends ViewPager {

    private boolean scrollable;

    public NoTouchScrollViewpager(Context context) {
        super(context);
    }

    public NoTouchScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Only the one-argument form is forced to no smooth scroll; the two-argument
        // setCurrentItem is not overridden and still animates when asked to.
        super.setCurrentItem(item, false);
    }
}
