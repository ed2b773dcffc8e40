/*
 * Forwards WebView chrome events (loading progress, page title and file-chooser requests) to an
 * optional WebListener, so callers can react without subclassing WebChromeClient. The array-based
 * and the single-Uri file chooser paths both go through one listener method, and the slot that
 * does not apply is passed as null.
 */
package com.solvator.basiclib.webview

import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.annotation.RequiresApi

open class FmWebChromeClient(private val listener: WebListener?) :
	WebChromeClient() {
	override fun onProgressChanged(
		view: WebView,
		newProgress: Int
	) {
		super.onProgressChanged(view, newProgress)
		listener?.onProgressChanged(newProgress)
	}

	override fun onReceivedTitle(
		view: WebView,
		title: String
	) {
		super.onReceivedTitle(view, title)
		listener?.onPageTitle(title)
	}

	@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
	override fun onShowFileChooser (
		webView: WebView,
		filePathCallback: ValueCallback<Array<Uri>>,
		fileChooserParams: FileChooserParams
	) : Boolean{
		listener?.onShowFileChooser(
				null,
				filePathCallback,
				fileChooserParams.acceptTypes
		)
		// Returning true tells the WebView that the request is handled, so it waits for
		// filePathCallback to be answered.
		return true
	}

	override fun openFileChooser(
		valueCallback: ValueCallback<Uri>,
		acceptType: String,
		capture: String
	) {
		// The single accept type is wrapped in an array, so the listener gets the same shape as on
		// the array path.
		listener?.onShowFileChooser(valueCallback,
				null, arrayOf(acceptType))
	}

	override fun onReachedMaxAppCacheSize(
		requiredStorage: Long,
		quota: Long,
		quotaUpdater: WebStorage.QuotaUpdater?
	) {
		// Doubles the current quota whatever requiredStorage asks for; a 5 MB quota becomes 10 MB.
		quotaUpdater?.updateQuota(quota * 2)
	}
}
