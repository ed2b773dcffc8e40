/*
 * Starts a background APK download. The static start helper packs the URL and version into an
 * Intent and starts this service. onStartCommand reads them back and hands the work to a new
 * ServiceDownloadManager.
 */
package com.solvator.basiclib.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.downloadutil.ServiceDownloadManager;

/**
 * apk下载服务
 */
public class DownLoadService extends Service {

    public static final String EXTRA_DOWNLOAD_URL = "DOWNLOAD_URL";
    private static final String EXTRA_VERSION = "VERSION";

    public static void start(Context ctx, String url, String version) {
        Intent intent = new Intent(ctx, DownLoadService.class);
        intent.putExtra(EXTRA_DOWNLOAD_URL, url);
        intent.putExtra(EXTRA_VERSION, version);

        ctx.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String url = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
            String version = intent.getStringExtra(EXTRA_VERSION);
            ServiceDownloadManager manager = new ServiceDownloadManager(this);
            // Picks the file name. An empty or missing version passes the URL itself as the name;
            // otherwise the name is the appname string plus version plus ".apk", so version "2.1"
            // gives appname + "2.1.apk".
            manager.autoDownloadFile(url,
                    TextUtils.isEmpty(version) ? url : getResources().getString(R.string.appname) + version + ".apk",
                    R.mipmap.ic_launcher);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only reached through startService.
        return null;
    }

}
