// Stand-in for the Umeng SDK (push, Huawei channel): no Umeng push/share service here; written from this app's calls.
package org.android.agoo.huawei;

import android.app.Application;

/** Huawei push channel: not available here, so registering does nothing. */
public final class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}
