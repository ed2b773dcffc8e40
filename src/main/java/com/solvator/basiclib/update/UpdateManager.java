package com.solvator.basiclib.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.solvator.basiclib.R;
import com.solvator.basiclib.service.DownLoadService;

import java.io.File;

/**
 * App upgrade: shows the new version's dialog, downloads the apk through DownLoadService and installs it, asking for
 * the unknown-sources permission first (request 10006, whose result calls installApk again).
 */
public class UpdateManager {

    public static final String DOWNLOAD_DIR = Environment.DIRECTORY_DOWNLOADS;
    public static final int REQUEST_INSTALL_PERMISSION = 10006;

    private final Activity activity;
    private boolean forceUpdate;
    private AlertDialog dialog;
    private File apkFile;

    public UpdateManager(Activity activity) {
        this.activity = activity;
    }

    public void showUpdateDialog(String title, String desc, String version, String apkUrl, String dir, String fileName) {
        apkFile = new File(activity.getExternalFilesDir(dir), fileName);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(desc)
                .setPositiveButton(R.string.app_update_now, (d, which) -> DownLoadService.start(activity, apkUrl, version));
        if (!forceUpdate) {
            builder.setNegativeButton(R.string.cancel, null);
        }
        dialog = builder.show();
        dialog.setCancelable(!forceUpdate);
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        if (dialog != null) {
            dialog.setCancelable(!forceUpdate);
        }
    }

    public void installApk() {
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            Intent settings = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(settings, REQUEST_INSTALL_PERMISSION);
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile);
        Intent install = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(install);
    }

    public static void openUrl(Context context, String url) {
        openBrowser(context, url);
    }

    public static void openBrowser(Context context, String url) {
        if (context == null) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
            // no browser on the device
        }
    }
}
