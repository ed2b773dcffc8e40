/*
 * Bottom sheet that confirms logout: the close icon only dismisses it, while confirm shows a
 * centered custom short toast and then dismisses. Both clicks go through onClick, which reports
 * every click to the analytics helper after the branch, including ids it does not handle.
 */
package com.solvator.componentuser.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentuser.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class LogoutPop(context: Context) : BottomPopupView(context), View.OnClickListener {

  private var closeView: ImageView? = null
  private var confirmView: TextView? = null

  override fun getImplLayoutId(): Int {
    return R.layout.user_pop_logout
  }

  override fun onCreate() {
    super.onCreate()
    closeView = findViewById(R.id.layout_iv_close)
    confirmView = findViewById(R.id.tv_confirm)
    closeView?.setOnClickListener(this)
    confirmView?.setOnClickListener(this)
  }

  @SensorsDataInstrumented
  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.layout_iv_close -> {
        dismiss()
      }
      R.id.tv_confirm -> {
        // The view is inflated with no parent, so the layout parameters of the layout's root are
        // ignored.
        val toastView = LayoutInflater.from(context).inflate(R.layout.layout_toast_logout, null)
        CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
        CustomToastUtils.showCustomShortView(toastView)
        dismiss()
      }
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }
}
