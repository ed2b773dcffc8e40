package com.solvator.basiclib.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A main-thread handler that hands each message to its callback. The callback is held for as long as the handler
 * is (its owners pass a lambda that nothing else holds, so a weak hold let it be collected and drop every message).
 */
public class WeakHandler extends Handler {

    private final Handler.Callback callback;

    public WeakHandler(Handler.Callback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) callback.handleMessage(msg);
    }
}
