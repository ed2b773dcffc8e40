/*
 * Callback giving a CustomHScrollView's new and previous scroll offsets.
 */
package com.solvator.basiclib.widget.scrollview;

public interface ScrollViewListener {

    void onScrollChanged(CustomHScrollView scrollView,
                         int x, int y, int oldx, int oldy);
}
