package com.solvator.basiclib.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** a main-thread handler that holds its callback weakly, so the owner can be collected */
public class WeakHandler extends Handler {

    private final WeakReference<Handler.Callback> callback;

    public WeakHandler(Handler.Callback callback) {
        super(Looper.getMainLooper());
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Handler.Callback cb = callback.get();
        if (cb != null) cb.handleMessage(msg);
    }
}
