/*
 * Bottom risk-warning popup with no content setters. onCreate finds the close and next-step views,
 * sets the scrolling content to half the screen height and sends both clicks to onClick. Either
 * tap dismisses the popup first and then tells the optional OnSureClickListener which choice was
 * made: cancel for close, sure for next step. With no listener set, both taps just dismiss.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

/**
 * @Description: class description: 风险提示弹窗
 */
class RiskWarningPop(context: Context) : BottomPopupView(context), View.OnClickListener {


    private var mIvDismiss: ImageView? = null
    private var mTvSave: TextView? = null
    private var mContentParent: ScrollView? = null


    private var mListener: OnSureClickListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_risk_warning
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_iv_close -> {
                dismiss()
                mListener?.setOnCancelClickListener()
            }

            // Nothing gates this branch, unlike the checkbox-gated save in QuickOrderClosePop;
            // every tap dismisses and reports sure.
            R.id.tv_next_step -> {
                dismiss()
                mListener?.setOnSureClickListener()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        mIvDismiss = findViewById(R.id.layout_iv_close)
        mTvSave = findViewById(R.id.tv_next_step)
        mContentParent = findViewById(R.id.content_parent)
        val layoutParams = mContentParent?.layoutParams
        layoutParams?.let {
            // The content height is half of ScreenUtils.getScreenHeight(), truncated: 1921 gives 960.
            it.height = (ScreenUtils.getScreenHeight() * 0.5).toInt()
        }
        mIvDismiss?.setOnClickListener(this)
        mTvSave?.setOnClickListener(this)

    }

    interface OnSureClickListener {
        fun setOnSureClickListener()
        fun setOnCancelClickListener()
    }



    /**
     * Must be called before the user taps, since onClick reads mListener at click time; a later
     * call replaces the earlier listener.
     */
    fun setOnSureClickListener(listener: OnSureClickListener): RiskWarningPop {
        mListener = listener
        return this
    }



}
