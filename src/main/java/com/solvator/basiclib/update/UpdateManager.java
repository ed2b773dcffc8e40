/*
 * Drives an update from the dialog to the installer. showUpdateDialog fixes the target file and
 * shows a non-cancelable dialog whose confirm button starts download on a background thread. The
 * bytes are streamed to that file and installApk then runs on the UI thread; any failure deletes
 * the partial file and shows the same dialog again. forceUpdate and the dialog are shared state,
 * so applyForceUpdate runs again after every show to hide or restore the cancel button. installApk
 * needs apkFile, which only showUpdateDialog sets.
 */
package com.solvator.basiclib.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.solvator.basiclib.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Offers a new app version: a dialog with the version notes, then the APK is downloaded into the
 * app's own external files folder and handed to the system installer. Where installing unknown
 * apps is not yet allowed, the settings page is opened once for result 10006, after which the
 * activity calls installApk again.
 */
public class UpdateManager {

    /** Folder name under the app's external files dir the APK is saved to. */
    public static final String DOWNLOAD_DIR = Environment.DIRECTORY_DOWNLOADS;

    /**
     * Differs from the picker codes 10088 and 10089 used in PhotoVideoSelectWrap, so the activity
     * can tell these results apart.
     */
    private static final int REQUEST_CODE_INSTALL_PERMISSION = 10006;
    /**
     * Has to match a FileProvider declared for the app, or getUriForFile throws; ShareWrap uses
     * the same value.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.solvator.fm_community.provider";

    private final Activity activity;
    private AlertDialog dialog;
    /**
     * Set by showUpdateDialog; installApk returns early while it is null or the file is missing.
     */
    private File apkFile;
    private boolean forceUpdate;
    /**
     * Never reset, so the settings page opens at most once for the life of this manager.
     */
    private boolean askedInstallPermission;

    public UpdateManager(Activity activity) {
        this.activity = activity;
    }

    public void showUpdateDialog(String title, String message, String version, String apkUrl, String dir, String fileName) {
        // getExternalFilesDir gives app-private storage, so no storage permission is needed to
        // write the APK there.
        apkFile = new File(activity.getExternalFilesDir(dir), fileName);
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, (DialogInterface d, int which) -> download(apkUrl))
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
        // The dialog's buttons exist only after show, so the force flag is applied here rather
        // than on the builder.
        applyForceUpdate();
    }

    /**
     * A forced update shows no cancel button.
     */
    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        applyForceUpdate();
    }

    private void applyForceUpdate() {
        // Before the dialog is shown getButton gives null and only the flag is kept; the next show
        // applies it.
        Button cancel = dialog == null ? null : dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (cancel != null) {
            cancel.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
        }
    }

    private void download(String apkUrl) {
        Toast.makeText(activity, R.string.start_download_app, Toast.LENGTH_SHORT).show();
        // Captured now so that a later showUpdateDialog replacing apkFile does not change where
        // this download writes.
        final File target = apkFile;
        new Thread(() -> {
            // A fresh client for each download; try-with-resources closes the response and its
            // body on every path.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute()) {
                // HTTP errors and a missing body take the failure path without touching the file.
                if (!response.isSuccessful() || response.body() == null) {
                    activity.runOnUiThread(this::onDownloadFailed);
                    return;
                }
                // The folder may not exist yet; mkdirs does nothing when it already does.
                target.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                // Reached only after both streams are closed, so the installer sees the complete
                // file.
                activity.runOnUiThread(this::installApk);
            } catch (Exception e) {
                e.printStackTrace();
                // Removes a partial file, because installApk checks only that the file exists.
                target.delete();
                activity.runOnUiThread(this::onDownloadFailed);
            }
        }).start();
    }

    private void onDownloadFailed() {
        // A dialog cannot be shown on a finishing activity, so the retry is skipped then.
        if (dialog != null && !activity.isFinishing()) {
            dialog.show();
            applyForceUpdate();
        }
    }

    public void installApk() {
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        // From Android 8.0 the app itself needs the install-unknown-apps permission; without it
        // the installer is not started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            if (!askedInstallPermission) {
                askedInstallPermission = true;
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + activity.getPackageName())), REQUEST_CODE_INSTALL_PERMISSION);
            }
            return;
        }
        // From Android 7.0 file URIs may not be passed to other apps, so a content URI with a read
        // grant is used instead.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, apkFile)
                : Uri.fromFile(apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        openBrowser(context, url);
    }

    /**
     * Opens the address in the system browser.
     */
    public static void openBrowser(Context context, String url) {
        if (context == null) {
            return;
        }
        try {
            // NEW_TASK lets a non-activity context start the browser; when no app can open the
            // URL, a toast is shown instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_install_client, Toast.LENGTH_SHORT).show();
        }
    }
}
