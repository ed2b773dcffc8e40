package com.solvator.componentchat.config;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.PathUtils;

/**
 * Storage settings of the IM client.
 */
public class NimSDKOptionConfig {

    /**
     * The app's cache root (external first), or external storage plus "/" plus the package name
     * when there is none.
     */
    public static String getAppCacheDir(Context context) {
        String storageRootPath = PathUtils.getCachePathExternalFirst();

        return TextUtils.isEmpty(storageRootPath) ? Environment.getExternalStorageDirectory() + "/" + context.getPackageName() : storageRootPath;
    }
}
