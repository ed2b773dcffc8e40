package com.solvator.basiclib.base;

/**
 * Presenter of {@link BaseActivity} / {@link BaseFragment}: started by its view, destroyed with it.
 */
public interface BasePresenter {

    default void start() {
    }

    default void onDestroy() {
    }
}
