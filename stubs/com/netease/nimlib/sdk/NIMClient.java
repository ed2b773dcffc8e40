// Stand-in for the NetEase IM SDK (com.netease.nimlib), written from this app's calls; backed by the in-process IM in com.netease.nimlib.standin.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.standin.ImServer;

/**
 * Entry of the IM: init signs in with the saved account and token; services are views of one in-process IM,
 * which also shows a status-bar notification for messages that arrive while their session is not open.
 */
public final class NIMClient {
    private NIMClient() {
    }

    public static void init(Context ctx, LoginInfo info, SDKOptions sdkOptions) {
        SDKOptions options = sdkOptions == null ? new SDKOptions() : sdkOptions;
        ImServer.get().configure(ctx == null ? null : ctx.getApplicationContext(), options.statusBarNotificationConfig);
        if (info != null) {
            ImServer.get().autoLogin(info);
        }
    }

    public static <T> T getService(Class<T> clazz) {
        ImServer server = ImServer.get();
        if (!clazz.isInstance(server)) {
            throw new IllegalArgumentException("no IM service " + clazz.getName());
        }
        return clazz.cast(server);
    }

    public static StatusCode getStatus() {
        return ImServer.get().getStatus();
    }

    public static void toggleNotification(boolean on) {
        ImServer.get().setNotificationOn(on);
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        ImServer.get().setNotificationConfig(config);
    }
}
