package com.solvator.basiclib.callback;

/**
 * One-shot result callback.
 */
public interface CallBack<T> {
    void onCallBack(T t);
}
