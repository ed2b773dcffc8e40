// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.common.util.storage;

import android.os.Environment;

import java.io.File;

public final class StorageUtil {
    private StorageUtil() {
    }

    /** The camera folder of the shared pictures, ending with a separator. */
    public static String getSystemImagePath() {
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        return new File(dcim, "Camera").getAbsolutePath() + File.separator;
    }
}
