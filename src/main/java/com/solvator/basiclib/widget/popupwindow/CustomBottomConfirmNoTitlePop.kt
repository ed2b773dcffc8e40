/*
 * Shows a bottom sheet with a confirm button and a cancel button and no title text. The chainable
 * setters store the labels and listeners, and onCreate copies them onto the two TextViews, so they
 * must be set before the popup is created. Confirm only notifies its listener and leaves closing
 * the popup to it. Cancel notifies its listener and then always dismisses.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.view.View
import android.widget.TextView

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CustomBottomConfirmNoTitlePop(
    context: Context) : BottomPopupView(context) {
    private var tvConfirm: TextView? = null
    private var tvCancel: TextView? = null
    /**
     * Starts empty, so without setConfirmTitle the confirm button has no label, while the cancel
     * label defaults to the R.string.cancel resource.
     */
    private var confirmTitle = ""
    private var cancelTitle: String = ResUtils.getString2(R.string.cancel)
    private var mListener: OnConfirmClickListener? = null
    private var mCancelListener: OnCancelClickListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.layout_untied_confirm_no_title
    }

    /**
     * Views are looked up from the inflated layout here; a missing id leaves the field null and
     * every later step for that view is skipped.
     */
    override fun onCreate() {
        super.onCreate()
        tvConfirm = findViewById(R.id.tv_confirm)
        tvCancel = findViewById(R.id.tv_cancel)
        if (tvConfirm != null) {
            tvConfirm!!.text = confirmTitle
        }
        if (tvCancel != null) {
            tvCancel!!.text = cancelTitle
        }
        if (tvConfirm != null) {
            // The callback receives this popup so it can dismiss it or call further methods on it;
            // nothing here closes the popup on confirm.
            tvConfirm!!.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View) {
                    if (mListener != null) {
                        mListener!!.setOnConfirmClickListener(this@CustomBottomConfirmNoTitlePop)
                    }
                    // The tap is passed to the Sensors Data analytics helper after the app
                    // callback has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        }
        if (tvCancel != null) {
            tvCancel!!.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View) {
                    if (mCancelListener != null) {
                        mCancelListener!!.setOnCancelClickListener(this@CustomBottomConfirmNoTitlePop)
                    }
                    // Dismiss is requested after the cancel callback, so the callback still sees
                    // the popup as showing.
                    this@CustomBottomConfirmNoTitlePop.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        }
    }

    /**
     * Each setter returns this for chaining, and a value set after onCreate does not reach the
     * already labelled views.
     */
    fun setCancelTitle(cancelTitle: String): CustomBottomConfirmNoTitlePop {
        this.cancelTitle = cancelTitle
        return this
    }

    fun setConfirmTitle(title: String): CustomBottomConfirmNoTitlePop {
        confirmTitle = title
        return this
    }

    fun setOnConfirmClickListener(listener: OnConfirmClickListener): CustomBottomConfirmNoTitlePop {
        mListener = listener
        return this
    }

    fun setOnCancelClickListener(listener: OnCancelClickListener): CustomBottomConfirmNoTitlePop {
        mCancelListener = listener
        return this
    }

    /**
     * Although the method names read like setters, these are the click callbacks that the two
     * buttons invoke.
     */
    interface OnConfirmClickListener {
        fun setOnConfirmClickListener(pop: CustomBottomConfirmNoTitlePop)
    }

    interface OnCancelClickListener {
        fun setOnCancelClickListener(pop: CustomBottomConfirmNoTitlePop)
    }
}
