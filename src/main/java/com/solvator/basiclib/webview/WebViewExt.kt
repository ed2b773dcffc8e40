package com.solvator.basiclib.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.solvator.basiclib.di.module.NetworkModule

/** Request code of the image chooser a page opens. */
private const val FILE_CHOOSER_REQUEST_CODE = 1000

/**
 * Settings of an app web view: scripts, DOM storage, wide viewport, mixed content.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.prepareWebView() {
    settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        useWideViewPort = true
        loadWithOverviewMode = true
        javaScriptCanOpenWindowsAutomatically = true
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }
}

fun configureWebView(webView: WebView) = webView.prepareWebView()

/**
 * Reports the web view's loading, title, errors, file choosing and navigation to [listener].
 */
fun WebView.attachWebListener(listener: WebListener) {
    webChromeClient = FmWebChromeClient(listener)
    webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean =
            listener.shouldOverrideUrl(url)

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            listener.shouldOverrideUrl(request.url?.toString())

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            listener.onPageStarted(url)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            listener.onPageTitle(view.title)
            listener.onPageFinished()
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            // Only the page itself failing counts; a failed sub-resource leaves the page shown.
            if (request.isForMainFrame) {
                listener.onReceivedError(error.errorCode, error.description?.toString(), request.url?.toString())
            }
        }
    }
}

fun setWebListener(webView: WebView, listener: WebListener) = webView.attachWebListener(listener)

/**
 * Loads [url] with the app's common headers (app/sdk info, authorization, language).
 */
fun WebView.loadWebUrl(url: String) {
    loadUrl(url, NetworkModule.commonHeaders)
}

@JvmName("loadWebUrlInto")
fun loadWebUrl(webView: WebView, url: String) = webView.loadWebUrl(url)

fun WebView.loadWebViewUrl(url: String) = loadWebUrl(url)

@JvmName("loadWebViewUrlInto")
fun loadWebViewUrl(webView: WebView, url: String) = webView.loadWebUrl(url)

/**
 * Hands the image chosen for a page's file input back to it; a cancelled choice answers null.
 */
fun WebView.handleFileChooserResult(
    callback: ValueCallback<Uri>?,
    callbacks: ValueCallback<Array<Uri>>?,
    requestCode: Int,
    resultCode: Int,
    data: Intent?
) {
    if (requestCode != FILE_CHOOSER_REQUEST_CODE) return
    val uri = if (resultCode == Activity.RESULT_OK) data?.data else null
    callback?.onReceiveValue(uri)
    callbacks?.onReceiveValue(uri?.let { arrayOf(it) })
}

fun handleActivityResult(
    webView: WebView,
    callback: ValueCallback<Uri>?,
    callbacks: ValueCallback<Array<Uri>>?,
    requestCode: Int,
    resultCode: Int,
    data: Intent?
) = webView.handleFileChooserResult(callback, callbacks, requestCode, resultCode, data)

/**
 * Stops and destroys the web view once its screen is gone.
 */
fun WebView.releaseWebView() {
    stopLoading()
    (parent as? ViewGroup)?.removeView(this)
    removeAllViews()
    destroy()
}

@JvmName("releaseWebViewOf")
fun releaseWebView(webView: WebView) = webView.releaseWebView()
