/*
 * Gives empty defaults for the web page callbacks, so a subclass overrides only the ones it needs.
 */
package com.solvator.basiclib.webview

import android.net.Uri
import android.webkit.ValueCallback

open class WebListener {
    open fun onPageTitle(title: String?) {}

    open fun onProgressChanged(progress: Int) {}

    open fun onReceivedError(
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {}

    open fun onPageStarted(url: String?) {}

    open fun onShowFileChooser(
        uploadFile: ValueCallback<Uri>?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: Array<String>?
    ) {
    }

    open fun onPageFinished() {}

    /** The user asked to load the failed page again. */
    open fun onRetry() {}

    /**
     * Returns false unless a subclass overrides it, as NormalWebActivity does.
     */
    open fun shouldOverrideUrl(url: String?): Boolean {
        return false
    }
}
