/*
 * Shows a bottom sheet with a title and one dismiss button. The chained setters store the texts,
 * and onCreate copies them into the views, so set them before the pop is first created. A tap on
 * the button dismisses the pop and then notifies the listener with the pop itself.
 */
package com.solvator.basiclib.widget.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

class CustomBottomCancelPop(context: Context) : BottomPopupView(context) {
    private var title = ""
    /**
     * Defaults to the close string resource until setCancelTitle replaces it.
     */
    private var cancelTitle = ResUtils.getString(R.string.close)
    private var mTvTitle: TextView? = null
    private var mTvSubTitle: TextView? = null
    private var mTvDismiss: TextView? = null

    private var mCancelListener: OnCancelClickListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_untied_confirm_cancel
    }

    @SuppressLint("WrongViewCast")
    override fun onCreate() {
        super.onCreate()
        mTvTitle = findViewById(R.id.title)
        mTvSubTitle = findViewById(R.id.bottom_dissmiss)
        // This uses the same id as mTvSubTitle, so the cancelTitle text set below appears on this
        // tappable view.
        mTvDismiss = findViewById(R.id.bottom_dissmiss)
        mTvTitle?.text = title
        mTvSubTitle?.text = cancelTitle
        mTvDismiss?.setOnClickListener {
            dismiss()
            mCancelListener?.setOnCancleClickListener(this)
        }
    }

    fun setTitle(title: String): CustomBottomCancelPop {
        this.title = title
        return this
    }


    fun setCancelTitle(cancelTitle: String): CustomBottomCancelPop {
        this.cancelTitle = cancelTitle
        return this
    }

    fun setOnCancleClickListener(listener: OnCancelClickListener): CustomBottomCancelPop {
        this.mCancelListener = listener
        return this
    }


    interface OnCancelClickListener {
        fun setOnCancleClickListener(pop: CustomBottomCancelPop)
    }

}
