package com.solvator.basiclib.widget.webview;

import android.webkit.WebViewClient;

/** the app's WebViewClient; pages load in the WebView itself */
public class FMWebViewClient extends WebViewClient {
}
