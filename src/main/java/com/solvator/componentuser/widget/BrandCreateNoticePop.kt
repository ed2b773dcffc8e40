/*
 * Shows a bottom sheet holding a web view and two buttons: cancel dismisses the sheet, while the
 * copy-email button hands the sheet to a caller-supplied listener and does not dismiss it. The
 * views are bound in onCreate, so loadUrl reaches the web view only after the sheet has been
 * created. An earlier call is skipped silently because webView is still null.
 */
package com.solvator.componentuser.widget

import android.content.Context
import android.webkit.WebView
import android.widget.TextView

import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentuser.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class BrandCreateNoticePop(context: Context) : BottomPopupView(context) {

  var webView: WebView? = null
    private set
  private var cancelView: TextView? = null
  private var copyEmailView: TextView? = null

  private var confirmClickListener: OnConfirmClickListener? = null

  override fun getImplLayoutId(): Int {
    return R.layout.user_layout_brand_create_notice_pop
  }

  override fun onCreate() {
    super.onCreate()
    webView = findViewById(R.id.web_view)
    cancelView = findViewById(R.id.tv_cancel)
    copyEmailView = findViewById(R.id.tv_copy_email)
    cancelView?.setOnClickListener {
      dismiss()
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    copyEmailView?.setOnClickListener {
      // The listener gets this pop and decides whether to dismiss it; without a listener the tap
      // is only tracked.
      confirmClickListener?.setOnConfirmClickListener(this)
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
  }

  fun loadUrl(url: String): BrandCreateNoticePop {
    webView?.loadUrl(url)
    return this
  }

  fun setConfirmClickListener(confirmClickListener: OnConfirmClickListener): BrandCreateNoticePop {
    this.confirmClickListener = confirmClickListener
    return this
  }

  interface OnConfirmClickListener {
    fun setOnConfirmClickListener(pop: BrandCreateNoticePop)
  }
}
