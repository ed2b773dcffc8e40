/*
 * Shows a bottom sheet with a title, a confirm button and a cancel button. The chained setters
 * keep the texts and the title gravity in fields, and onCreate copies them into the views. Setting
 * them after the pop has been created therefore changes nothing on screen. A confirm tap only
 * notifies its listener and leaves the pop open, while a cancel tap notifies its listener first
 * and then dismisses.
 */
package com.solvator.basiclib.widget.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

class CustomBottomConfirmCancelPop(context: Context) : BottomPopupView(context) {
    private var title = ""
    private var subTitle = ""
    private var cancelTitle: String = ResUtils.getString(R.string.cancel)
    private var mTvTitle: TextView? = null
    private var mTvConfirmUnbind: TextView? = null
    private var mTvDismiss: TextView? = null

    private var mListener: OnConfirmClickListener? = null
    private var mCancelListener: OnCancelClickListener? = null
    /**
     * Centered by default; setTitleGravity accepts any Gravity flags, for example Gravity.START to
     * left-align the title.
     */
    private var gravity = Gravity.CENTER

    override fun getImplLayoutId(): Int {
        return R.layout.layout_untied_confirm
    }

    @SuppressLint("WrongViewCast")
    override fun onCreate() {
        super.onCreate()
        mTvTitle = findViewById(R.id.title)
        mTvDismiss = findViewById(R.id.bottom_dissmiss)
        mTvConfirmUnbind = findViewById(R.id.confirm_unbind)
        // The confirm listener receives the pop itself, so it can call dismiss when it has
        // finished its work.
        mTvConfirmUnbind?.setOnClickListener {
            mListener?.setOnConfirmClickListener(this)
        }
        mTvTitle?.text = title
        mTvConfirmUnbind?.text = subTitle
        mTvDismiss?.text = cancelTitle
        mTvTitle?.gravity = gravity

        // The listener runs before dismiss is requested; a missing listener still lets the pop
        // close.
        mTvDismiss?.setOnClickListener {
            mCancelListener?.setOnCancleClickListener(this)
            dismiss()
        }
    }

    fun setTitle(title: String): CustomBottomConfirmCancelPop {
        this.title = title
        return this
    }

    fun setConfirmTitle(subTitle: String): CustomBottomConfirmCancelPop {
        this.subTitle = subTitle
        return this
    }

    fun setCancelTitle(cancelTitle: String): CustomBottomConfirmCancelPop {
        this.cancelTitle = cancelTitle
        return this
    }

    fun setOnConfirmClickListener(listener: OnConfirmClickListener): CustomBottomConfirmCancelPop {
        this.mListener = listener
        return this
    }

    fun setOnCancleClickListener(listener: OnCancelClickListener): CustomBottomConfirmCancelPop {
        this.mCancelListener = listener
        return this
    }

    fun setTitleGravity(gravity: Int): CustomBottomConfirmCancelPop {
        this.gravity = gravity
        return this
    }

    interface OnConfirmClickListener {
        fun setOnConfirmClickListener(pop: CustomBottomConfirmCancelPop)
    }

    interface OnCancelClickListener {
        fun setOnCancleClickListener(pop: CustomBottomConfirmCancelPop)
    }
}
