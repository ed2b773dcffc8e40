/*
 * A WebViewClient that opens each clicked link through ActivityTools.toWebActivity instead of
 * loading it in the current WebView. After each page finishes loading, it injects a script that
 * makes images and videos fit the page width.
 */
package com.solvator.componentsocial.widget;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.webview.FMWebViewClient;

public class CustomWebClient extends FMWebViewClient {

    @Override
    public void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        adjustMediaSize(webView);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        openClickedUrl(webView, url);
        // Returning true tells the WebView the load was handled, so the current page stays loaded.
        return true;
    }

    @RequiresApi(21)
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        openClickedUrl(webView, webResourceRequest.getUrl().toString());
        return true;
    }

    private void openClickedUrl(WebView webView, String url) {
        LogUtils.i("Click WebView url = " + url);
        ActivityTools.toWebActivity(webView.getContext(), null, url);
    }

    /**
     * 适应媒体尺寸
     *
     * @param webView WebView
     */
    private void adjustMediaSize(WebView webView) {
        // Runs inside the loaded page through a javascript: URL. Only img and video elements
        // present when the page finishes get a 100% max width and auto height.
        webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{var img = objs[i];    " +
                "img.style.maxWidth = '100%';    " +
                "img.style.height = 'auto';}" +
                "var videoElement = document.getElementsByTagName('video');" +
                "for(var i=0;i<videoElement.length;i++){" +
                "var viedo = videoElement[i];" +
                "viedo.style.maxWidth = '100%';" +
                "viedo.style.height = 'auto';" +
                "}})()");
    }
}
