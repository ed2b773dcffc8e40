// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

/** Spelling of contact names for sorting and search. Names are matched as written, so there is no table to load. */
public final class PinYin {
    private static Context context;

    private PinYin() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static boolean validate() {
        return context != null;
    }
}
