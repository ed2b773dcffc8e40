// Stand-in for the NetEase IM SDK (com.netease.nimlib), written from this app's calls; backed by the in-process IM in com.netease.nimlib.standin.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.standin.ImServer;

/** Entry of the IM: init signs in with the saved account and token; services are views of one in-process IM. */
public final class NIMClient {
    private static Context context;
    private static SDKOptions options;
    private static boolean notificationOn = true;

    private NIMClient() {
    }

    public static void init(Context ctx, LoginInfo info, SDKOptions sdkOptions) {
        context = ctx == null ? null : ctx.getApplicationContext();
        options = sdkOptions == null ? new SDKOptions() : sdkOptions;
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
        notificationOn = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        if (options == null) {
            options = new SDKOptions();
        }
        options.statusBarNotificationConfig = config;
    }
}
