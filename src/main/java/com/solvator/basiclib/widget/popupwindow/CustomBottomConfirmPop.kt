/*
 * Shows a bottom sheet with a hint line, two selectable choice items and a cancel button. onCreate
 * looks up the views and attaches click handlers that forward every tap to a single
 * OnItemClickListener. None of the taps dismisses the popup, so the listener decides when to close
 * it. The text, visibility and selection setters write straight to the views, so they only take
 * effect once onCreate has found them and do nothing before that. The two selection methods mirror
 * each other: each highlights one item and resets the other.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CustomBottomConfirmPop(
    context: Context) : BottomPopupView(context) {
    private var tvContent: TextView? = null
    private var tvItem1: TextView? = null
    private var tvItem2: TextView? = null
    private var tvCancel: TextView? = null
    /**
     * One listener receives all three taps and is read at click time, so it may be set before or
     * after onCreate.
     */
    private var mListener: OnItemClickListener? = null
    private var viewDivider: View? = null
    override fun getImplLayoutId(): Int {
        return R.layout.layout_untied_confirm_pop
    }

    override fun onCreate() {
        super.onCreate()
        tvContent = findViewById(R.id.tv_content)
        tvItem1 = findViewById(R.id.tv_item_1)
        tvItem2 = findViewById(R.id.tv_item_2)
        tvCancel = findViewById(R.id.tv_cancel)
        viewDivider = findViewById(R.id.view_divider)
        if (tvItem1 != null) {
            tvItem1!!.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View) {
                    if (mListener != null) {
                        mListener!!.onItem1Click()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        }
        if (tvItem2 != null) {
            tvItem2!!.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View) {
                    if (mListener != null) {
                        mListener!!.onItem2Click()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        }
        // Cancel only calls onCancelClick, and closing the popup is left to the listener.
        if (tvCancel != null) {
            tvCancel!!.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View) {
                    if (mListener != null) {
                        mListener!!.onCancelClick()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        }
    }

    /**
     * Takes the View visibility constants; for example, View.GONE hides the hint line and removes
     * its space from the layout.
     */
    fun setContentVisibility(visibility: Int) {
        if (tvContent != null) {
            tvContent!!.visibility = visibility
        }
    }

    fun setDividerVisibility(visibility: Int) {
        if (viewDivider != null) {
            viewDivider!!.visibility = visibility
        }
    }

    fun setHintContent(string: String) {
        if (tvContent != null) {
            tvContent!!.text = string
        }
    }

    fun setItem1Content(string: String) {
        if (tvItem1 != null) {
            tvItem1!!.text = string
        }
    }

    /**
     * The color argument is an already resolved color value passed straight to setTextColor, not a
     * resource id. Item 2 is reset to the color_333333 resource and the normal typeface, so after
     * this call only item 1 appears bold and colored.
     */
    fun setItem1Selected(color: Int) {
        if (tvItem1 != null) {
            tvItem1!!.setTextColor(color)
        }
        if (tvItem1 != null) {
            tvItem1!!.setTypeface(Typeface.DEFAULT_BOLD)
        }
        if (tvItem2 != null) {
            tvItem2!!.setTextColor(ResUtils.getColor(R.color.color_333333))
        }
        if (tvItem2 != null) {
            tvItem2!!.setTypeface(Typeface.DEFAULT)
        }
    }

    fun setItem1Visibility(visibility: Int) {
        if (tvItem1 != null) {
            tvItem1!!.visibility = visibility
        }
    }

    fun setItem2Content(string: String) {
        if (tvItem2 != null) {
            tvItem2!!.text = string
        }
    }

    /**
     * Does the reverse of setItem1Selected: item 1 goes back to color_333333 and the default
     * typeface, while item 2 gets the given color and bold.
     */
    fun setItem2Selected(color: Int) {
        if (tvItem1 != null) {
            tvItem1!!.setTextColor(ResUtils.getColor(R.color.color_333333))
        }
        if (tvItem1 != null) {
            tvItem1!!.setTypeface(Typeface.DEFAULT)
        }
        if (tvItem2 != null) {
            tvItem2!!.setTextColor(color)
        }
        if (tvItem2 != null) {
            tvItem2!!.setTypeface(Typeface.DEFAULT_BOLD)
        }
    }

    fun setItem2Visibility(visibility: Int) {
        if (tvItem2 != null) {
            tvItem2!!.visibility = visibility
        }
    }

    /**
     * Sets the one listener used for both items and for cancel, and returns this for chaining.
     */
    fun setOnConfirmClickListener(listener: OnItemClickListener): CustomBottomConfirmPop {
        mListener = listener
        return this
    }

    interface OnItemClickListener {
        fun onItem1Click()
        fun onItem2Click()
        fun onCancelClick()
    }
}
