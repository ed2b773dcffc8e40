// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.common.util.sys;

public final class ScreenUtil {
    /** Screen width in pixels, as the app last set it. */
    public static int screenWidth;

    private ScreenUtil() {
    }
}
