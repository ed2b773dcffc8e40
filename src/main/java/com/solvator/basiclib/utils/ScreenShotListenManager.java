/*
 * Detects screenshots by observing changes to external images in the media store and inspecting
 * the newest row. Call newInstance, then setListener, then startListen; stopListen unregisters.
 * The observer is bound to a main-looper handler, so checkLatest queries on the main thread and
 * the listener is called there. The observer field makes startListen and stopListen idempotent,
 * and a stopped manager can be started again.
 */
package com.solvator.basiclib.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.solvator.basiclib.data.viewmodel.ScreenShotResponse;

import java.util.Locale;

/**
 * Watches the media store for new images and reports the ones that look like screenshots (the
 * path names a screenshot and the image was taken in the last 10 seconds).
 */
public class ScreenShotListenManager {

    public interface OnScreenShotListener {
        void onShot(ScreenShotResponse screenShotResponse);
    }

    /**
     * Column order matters: checkLatest reads these columns by index 0 to 3.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.WIDTH,
            MediaStore.Images.ImageColumns.HEIGHT};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnScreenShotListener listener;
    private ContentObserver observer;

    private ScreenShotListenManager(Context context) {
        // Keeps the application context so a long-lived observer does not hold an Activity.
        this.context = context.getApplicationContext();
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        if (observer != null) return;
        observer = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                checkLatest(uri);
            }
        };
        // Descendant notification is on, so changes to single image URIs under the collection also
        // fire.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer == null) return;
        context.getContentResolver().unregisterContentObserver(observer);
        observer = null;
    }

    private void checkLatest(Uri uri) {
        // Some callbacks arrive without a uri. Then the whole collection is queried, newest first,
        // and only its first row is checked.
        Uri target = uri != null ? uri : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = context.getContentResolver().query(target, PROJECTION, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) return;
            String path = cursor.getString(0);
            long dateTaken = cursor.getLong(1);
            int width = cursor.getInt(2);
            int height = cursor.getInt(3);
            if (path == null || !path.toLowerCase(Locale.ROOT).contains("screenshot")) return;
            // The absolute difference also rejects a DATE_TAKEN more than 10 s ahead of the device
            // clock.
            if (Math.abs(System.currentTimeMillis() - dateTaken) > 10_000) return;
            if (listener != null) listener.onShot(new ScreenShotResponse(path, dateTaken, width, height));
        } catch (Exception e) {
            // Query failures, such as a missing storage permission, are logged and swallowed so
            // the observer keeps running.
            e.printStackTrace();
        }
    }
}
