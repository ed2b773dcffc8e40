// Part of the in-process IM behind the NetEase IM SDK stand-in (com.netease.nimlib); own code, written from this app's calls.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/** A call that has already completed: the callback set on it is answered at once. */
final class Done<T> implements AbortableFuture<T> {
    private final T result;
    private final int code;

    private Done(T result, int code) {
        this.result = result;
        this.code = code;
    }

    static <T> Done<T> ok(T result) {
        return new Done<>(result, 200);
    }

    static <T> Done<T> failed(int code) {
        return new Done<>(null, code);
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        if (code == 200) {
            callback.onSuccess(result);
        } else {
            callback.onFailed(code);
        }
    }

    @Override
    public boolean abort() {
        return false;
    }
}
