/*
 * Detects new screenshots by watching the internal and external image tables of the media store
 * and passing matching rows to one listener. The constructor starts a background looper thread and
 * registers one observer per table. Each change notification runs on that thread, reads the newest
 * image row, and passes its path, capture time and size through the screenshot test. A row reaches
 * the listener only if it was captured within the last five seconds and its lowercased path
 * contains one of the keywords. Call unregister when done: it detaches both observers and stops
 * the thread.
 */
package com.solvator.followme.utils;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse;

import java.util.ArrayList;
import java.util.List;

public class ScreenshotTools {

    private static final String TAG = "ScreenshotActivity";

    /**
     * 读取媒体库时需要读取的列
     */
    private static final String[] PROJECTION = new String[]{
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            "width",
            "height"
    };

    /**
     * 读取媒体库时读取第一列的列索引(_data)
     */
    private static final int INDEX_PATH = 0;

    /**
     * 读取媒体库时读取第二列的列索引(dateTaken)
     */
    private static final int INDEX_DATE = 1;

    /**
     * 读取媒体库时读取第三列的列索引(width)
     */
    private static final int INDEX_WIDTH = 2;
    /**
     * 读取媒体库时读取第四列的列索引(height)
     */
    private static final int INDEX_HEIGHT = 3;

    /**
     * 截屏依据中的路径判断关键字
     */
    private static final String[] SCREENSHOT_KEYWORDS = new String[]{
            "screenshots", "screenshot",
            "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap",
            "shots"
    };

    private final List<String> recentPaths = new ArrayList<>();

    private ContentObserver internalObserver;
    private ContentObserver externalObserver;
    private HandlerThread observerThread;
    private Handler handler;

    /**
     * Set through setScreenShotListener and read on the observer thread; while it is null,
     * detections are only logged.
     */
    private ScreenShotListener listener;

    /**
     * Observers go live as soon as the object exists. Passing false for notifyForDescendants means
     * onChange fires only for notifications on the table URI itself.
     */
    public ScreenshotTools() {
        observerThread = new HandlerThread("Screenshot_Observer");
        observerThread.start();

        // Binding the handler to this thread's looper makes each onChange, the media query and the
        // listener callback run on the background thread, not the caller's.
        handler = new Handler(observerThread.getLooper());
        internalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler);
        externalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler);

        Utils.getApp().getContentResolver().registerContentObserver(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, internalObserver);
        Utils.getApp().getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, externalObserver);
    }

    private boolean isDuplicate(String path) {
        if (recentPaths.contains(path)) {
            return true;
        }
        if (recentPaths.size() >= 20) {
            for (int i = 0; i < 5; i++) {
                recentPaths.remove(0);
            }
        }
        recentPaths.add(path);
        return false;
    }

    /**
     * 判断指定的路径是否为截屏产生的路径
     *
     * @param path 需要判断的路径
     * @return 如果是截屏产生的路径, 返回 true, 否则返回 false
     */
    private boolean isScreenshot(String path, long dateTaken) {
        // 读取照片的时间
        if (System.currentTimeMillis() - dateTaken > 5000) {//时间要在5s之内
            return false;
        }
        // Rows older than five seconds were already rejected above. For example, taken 3000 ms ago
        // passes, while 6000 ms ago, or a missing date read as 0, returns false. The match below
        // is a plain substring test, so /Pictures/Screenshots/a.png matches through the keyword
        // screenshots.
        String lowerPath = path.toLowerCase();
        for (String keyword : SCREENSHOT_KEYWORDS) {
            if (lowerPath.toLowerCase().contains(keyword.toLowerCase())) {
                // 判定为截屏产生的路径
                return true;
            }
        }
        return false;
    }

    /**
     * The sort string orders by date_added descending and appends a limit, so only the newest row
     * is read, whichever row the notification was about.
     */
    private void queryLatestMedia(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = Utils.getApp().getContentResolver().query(uri, PROJECTION, null, null, "date_added desc limit 1");
            // A null cursor or an empty table produces no notification.
            if (cursor != null && cursor.moveToFirst()) {
                final int indexData = cursor.getColumnIndex(PROJECTION[INDEX_PATH]);
                final int indexDate = cursor.getColumnIndex(PROJECTION[INDEX_DATE]);
                final int indexWidth = cursor.getColumnIndex(PROJECTION[INDEX_WIDTH]);
                final int indexHeight = cursor.getColumnIndex(PROJECTION[INDEX_HEIGHT]);
                String path = cursor.getString(indexData);
                long dateTaken = cursor.getLong(indexDate);
                long width = cursor.getLong(indexWidth);
                long height = cursor.getLong(indexHeight);
                notifyScreenshot(path, dateTaken, width, height);
            }
        } catch (Exception e) {
            // Any failure while querying or reading the row is printed and that event is dropped;
            // the finally block still closes the cursor.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Runs on the observer thread, so the listener is called there too; any UI work in it needs
     * its own hand-off to the main thread.
     */
    private void notifyScreenshot(String path, long dateTaken, long width, long height) {
        if (isScreenshot(path, dateTaken)) {
            Log.d(TAG, path + " " + dateTaken);
            // Reading the field once keeps the null check and the call on the same listener, even
            // if it is replaced meanwhile.
            ScreenShotListener listener = this.listener;
            if (listener != null) {
                listener.onScreenShot(new ScreenShotResponse(path, dateTaken, width, height));
            }
        } else {
            Log.d(TAG, "Not screenshot event");
        }
    }

    public void setScreenShotListener(ScreenShotListener listener) {
        this.listener = listener;
    }

    /**
     * Quitting the looper discards messages not yet handled. The constructor is the only place
     * that registers observers, so this object cannot be started again.
     */
    public void unregister() {
        Utils.getApp().getContentResolver().unregisterContentObserver(internalObserver);
        Utils.getApp().getContentResolver().unregisterContentObserver(externalObserver);
        observerThread.quit();
    }

    /**
     * Keeps the table it watches, so onChange queries that same table; the handler given to super
     * sets the thread onChange runs on.
     */
    private class MediaContentObserver extends ContentObserver {
        private Uri uri;

        public MediaContentObserver(Uri uri, Handler handler) {
            super(handler);
            this.uri = uri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            Log.d(TAG, uri.toString());
            queryLatestMedia(uri);
        }
    }

    public interface ScreenShotListener {
        /**
         * 当检测到屏幕截图时被调用的回调方法
         *
         * @param screenShotResponse 截屏的图片信息
         */
        void onScreenShot(ScreenShotResponse screenShotResponse);
    }
}
