package com.solvator.basiclib.webview_screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.WebView;

import com.solvator.basiclib.webview_screenshot.callback.ScreenshotListener;

/**
 * Draws a WebView into a bitmap: the visible part, or with a long screenshot the whole page
 * (content height times scale). On Android 5 and later the part of a long page outside the
 * screen is drawn only if WebView.enableSlowWholeDocumentDraw() ran before the WebView was made.
 * The file path is only taken: the caller saves the bitmap there itself.
 */
public class Screenshot {

    public static final int CODE_NO_CONTENT = 1;
    public static final int CODE_OUT_OF_MEMORY = 2;

    private final WebView webView;
    private final boolean longScreenshot;
    private ScreenshotListener listener;
    private final Runnable captureTask = this::capture;

    private Screenshot(Builder builder) {
        webView = builder.webView;
        longScreenshot = builder.longScreenshot;
        listener = builder.listener;
    }

    /**
     * Runs after the WebView's pending layout, on the main thread; the listener gets the result.
     */
    public void takeScreenshot() {
        if (listener != null) {
            listener.onPreStart();
        }
        if (webView == null) {
            fail(CODE_NO_CONTENT, "no web view");
            return;
        }
        webView.post(captureTask);
    }

    private void capture() {
        int width = webView.getWidth();
        int height = longScreenshot
                ? (int) (webView.getContentHeight() * webView.getScale())
                : webView.getHeight();
        if (width <= 0 || height <= 0) {
            fail(CODE_NO_CONTENT, "web view has no size");
            return;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (!longScreenshot) {
                // The visible part is the one at the current scroll position.
                canvas.translate(-webView.getScrollX(), -webView.getScrollY());
            }
            webView.draw(canvas);
            if (listener != null) {
                listener.onSuccess(bitmap, longScreenshot);
            }
        } catch (OutOfMemoryError e) {
            fail(CODE_OUT_OF_MEMORY, "page too large: " + width + "x" + height);
        }
    }

    /**
     * Drops a capture not yet run and the listener, so a closed page gets no result.
     */
    public void release() {
        if (webView != null) {
            webView.removeCallbacks(captureTask);
        }
        listener = null;
    }

    private void fail(int code, String errorInfo) {
        if (listener != null) {
            listener.onFail(code, errorInfo);
        }
    }

    public static class Builder {
        private final Context context;
        private WebView webView;
        private boolean longScreenshot;
        private String filePath;
        private ScreenshotListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setLongScreenshot(boolean longScreenshot) {
            this.longScreenshot = longScreenshot;
            return this;
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder setScreenshotListener(ScreenshotListener listener) {
            this.listener = listener;
            return this;
        }

        public Screenshot build() {
            return new Screenshot(this);
        }
    }
}
