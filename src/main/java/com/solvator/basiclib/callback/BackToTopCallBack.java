package com.solvator.basiclib.callback;

/**
 * A page whose list can be scrolled back to its top.
 */
public interface BackToTopCallBack {
    void backToTop();

    boolean isCanScrollToTop();
}
