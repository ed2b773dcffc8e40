/*
 * Adds a horizontal progress bar as a child of the WebView at its top-left and drives it from the
 * load progress reported to a WebChromeClient installed in the constructor.
 */
package com.solvator.basiclib.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/** a WebView with a thin bar on top showing how far the page has loaded */
public class ProgressWebView extends WebView {

    private final ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // Absolute layout params: full width, 6 px high, placed at x 0 and y 0.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0));
        // A WebView holds one WebChromeClient, so a later setWebChromeClient call replaces this
        // one and the bar stops updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs 0 to 100; the bar hides at 100 and shows again as soon as a new
                // load reports less, for example 10.
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
            }
        });
    }
}
