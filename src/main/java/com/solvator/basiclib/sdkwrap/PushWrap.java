package com.solvator.basiclib.sdkwrap;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.webview.WebviewUrlHelper;
import com.solvator.pushservice.PushServiceWrap;

import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * Push: registration through {@link PushServiceWrap} (or FCM), the device token, taps on offline
 * notifications and the click feedback sent to the server.
 */
public class PushWrap {
    private static String deviceToken = "";

    public static void init(Application application, String channel) {
        PushServiceWrap.init(application, channel);
        PushServiceWrap.registerWithListener(application, token -> registerPushInfo(false, token));
    }

    public static void setPushEnabled(boolean enabled) {
        if (enabled) {
            PushServiceWrap.enablePush(Utils.getApp());
        } else {
            PushServiceWrap.disablePush(Utils.getApp());
        }
    }

    /**
     * Keeps the token this device is reached by; {@code isGoogle} tells FCM from the vendor push.
     */
    public static void registerPushInfo(boolean isGoogle, String token) {
        if (!TextUtils.isEmpty(token)) {
            deviceToken = token;
        }
    }

    public static String getDeviceToken() {
        return deviceToken;
    }

    /**
     * A tapped offline notification: opens its link and reports the click.
     */
    public static void handlePushClick(Activity activity, Object extra, String custom, String afterOpen) {
        if (TextUtils.isEmpty(custom)) {
            return;
        }
        String msgId = null;
        if (extra instanceof Map) {
            Object id = ((Map<?, ?>) extra).get("msgId");
            msgId = id == null ? null : String.valueOf(id);
        }
        WebviewUrlHelper.openUrlSimple(activity, custom);
        feedbackPush(custom, msgId, 3);
    }

    /**
     * Tells the server a push was received (1) or opened (3).
     */
    public static void feedbackPush(String url, String msgId, int type) {
        HttpManager.getInstance().getSocialApi().pushFeedback(url, msgId, type)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                }, Throwable::printStackTrace);
    }
}
