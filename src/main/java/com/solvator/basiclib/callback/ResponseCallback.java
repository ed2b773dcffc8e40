package com.solvator.basiclib.callback;

/**
 * Result of a business call: the data, or the failure.
 */
public abstract class ResponseCallback<T> {
    public abstract void onSuccess(T data);

    public void onFail(Throwable e) {
    }
}
