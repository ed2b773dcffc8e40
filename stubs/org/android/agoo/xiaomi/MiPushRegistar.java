// Stand-in for the Umeng SDK (push, Xiaomi channel): no Umeng push/share service here; written from this app's calls.
package org.android.agoo.xiaomi;

import android.content.Context;

/** Xiaomi push channel: not available here, so registering does nothing. */
public final class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
