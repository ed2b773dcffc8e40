// Stand-in for the Umeng SDK (push): no Umeng push/share service here; written from this app's calls.
package com.umeng.message;

import android.content.Context;

/** Registration and switching push on or off fail: there is no push service to reach. */
public class PushAgent {
    private static PushAgent instance;
    private int displayNotificationNumber;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void onAppStart() {
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "push service not available");
        }
    }

    public void enable(IUmengCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "push service not available");
        }
    }

    public void disable(IUmengCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "push service not available");
        }
    }

    /** No device token was ever issued. */
    public String getRegistrationId() {
        return "";
    }
}
