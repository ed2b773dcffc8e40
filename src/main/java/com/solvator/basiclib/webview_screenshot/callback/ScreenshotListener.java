package com.solvator.basiclib.webview_screenshot.callback;

import android.graphics.Bitmap;

/**
 * Progress and result of a web page screenshot.
 */
public interface ScreenshotListener {

    void onPreStart();

    void onSuccess(Bitmap bitmap, boolean isLongScreenshot);

    void onFail(int code, String errorInfo);
}
