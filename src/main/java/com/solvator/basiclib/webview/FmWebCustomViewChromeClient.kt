/*
 * Extends FmWebChromeClient to show a page's fullscreen custom view over the activity's content
 * root. While that view is shown, the activity is switched to landscape, and it goes back to
 * portrait on hide. The three fields hold the shown view, its container and the WebView's
 * callback. A non-null customView marks that a view is showing, so each show must be paired with
 * onHideCustomView before another view can appear.
 */
package com.solvator.basiclib.webview

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebStorage

class FmWebCustomViewChromeClient(
	private val activity: Activity?,
	listener: WebListener?
) : FmWebChromeClient(listener) {

	private var customViewCallback: CustomViewCallback? = null
	private var customViewContainer: ViewGroup? = null
	private var customView: View? = null

	override fun onReachedMaxAppCacheSize(
		requiredStorage: Long,
		quota: Long,
		quotaUpdater: WebStorage.QuotaUpdater?
	) {
		quotaUpdater?.updateQuota(quota * 2)
	}


	override fun onShowCustomView(
		view: View?,
		callback: CustomViewCallback
	) {
		super.onShowCustomView(view, callback)
		// Only one custom view is allowed at a time: a second request is declined at once by
		// telling the WebView it is already hidden.
		if (customView != null) {
			callback.onCustomViewHidden()
			return
		}
		if (view == null) {
			return
		}
		// The view goes into the android.R.id.content root. With no activity or no such root,
		// nothing is shown and the callback is not stored.
		customViewContainer = activity?.findViewById<ViewGroup>(android.R.id.content)
		if (customViewContainer == null) {
			return
		}
		customView = view
		customViewContainer?.addView(customView, ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		))
		customViewCallback = callback
		activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
	}

	override fun onHideCustomView() {
		super.onHideCustomView()
		if (customView == null) {
			return
		}
		if (customViewContainer == null) {
			return
		}
		// The view is hidden and detached before the WebView is told through the stored callback.
		// customView is cleared so that a later show request is accepted.
		customView?.visibility = View.GONE
		customViewContainer?.removeView(customView)
		customViewCallback?.onCustomViewHidden()
		customView = null
		activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
	}
}
