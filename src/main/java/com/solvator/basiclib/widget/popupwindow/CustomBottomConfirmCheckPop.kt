/*
 * Works like the confirm/cancel sheet but adds a checkbox with a caller-set label and starting
 * state. The texts, gravity and initial checked flag are stored in fields until onCreate copies
 * them into the views. After that the box belongs to the user, and isChecked reads the live
 * CheckBox instead of the stored flag. Confirm notifies its listener without closing, and cancel
 * notifies its listener and then dismisses.
 */
package com.solvator.basiclib.widget.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.CheckBox
import android.widget.TextView
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

class CustomBottomConfirmCheckPop(context: Context) : BottomPopupView(context) {
    private var title = ""
    private var subTitle = ""
    private var checkTitle = ""
    /**
     * Holds the initial state only. It is nullable, and onCreate treats null as unchecked.
     */
    private var checked: Boolean? = false
    private var cancelTitle: String = ResUtils.getString(R.string.cancel)
    private var mTvTitle: TextView? = null
    private var mCheckBox: CheckBox? = null
    private var mTvConfirmUnbind: TextView? = null
    private var mTvDismiss: TextView? = null

    private var mListener: OnConfirmClickListener? = null
    private var mCancelListener: OnCancelClickListener? = null
    private var gravity = Gravity.CENTER

    /**
     * Read only in onCreate, so calling this after the pop is created does not change the box.
     */
    fun checked(checked: Boolean): CustomBottomConfirmCheckPop {
        this.checked = checked
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_untied_confirm_check
    }

    /**
     * Reads the box the user may have toggled. It returns false before onCreate has found the box,
     * even if checked(true) was called.
     */
    val isChecked get() = mCheckBox?.isChecked ?: false

    @SuppressLint("WrongViewCast")
    override fun onCreate() {
        super.onCreate()
        mTvTitle = findViewById(R.id.title)
        mTvDismiss = findViewById(R.id.bottom_dissmiss)
        mTvConfirmUnbind = findViewById(R.id.confirm_unbind)
        mCheckBox = findViewById(R.id.checkbox)
        // The confirm listener gets this pop, so it can read isChecked to learn the user's final
        // choice.
        mTvConfirmUnbind?.setOnClickListener {
            mListener?.setOnConfirmClickListener(this)
        }
        mTvTitle?.text = title
        mTvConfirmUnbind?.text = subTitle
        mTvDismiss?.text = cancelTitle
        mCheckBox?.text = checkTitle
        mTvTitle?.gravity = gravity
        mCheckBox?.isChecked = checked ?: false

        // Cancel notifies before dismiss, so isChecked can still be read there.
        mTvDismiss?.setOnClickListener {
            mCancelListener?.setOnCancleClickListener(this)
            dismiss()
        }
    }

    fun setTitle(title: String): CustomBottomConfirmCheckPop {
        this.title = title
        return this
    }

    fun setCheckTitle(title: String): CustomBottomConfirmCheckPop {
        checkTitle = title
        return this
    }

    fun setConfirmTitle(subTitle: String): CustomBottomConfirmCheckPop {
        this.subTitle = subTitle
        return this
    }

    fun setCancelTitle(cancelTitle: String): CustomBottomConfirmCheckPop {
        this.cancelTitle = cancelTitle
        return this
    }

    fun setOnConfirmClickListener(listener: OnConfirmClickListener): CustomBottomConfirmCheckPop {
        this.mListener = listener
        return this
    }

    fun setOnCancleClickListener(listener: OnCancelClickListener): CustomBottomConfirmCheckPop {
        this.mCancelListener = listener
        return this
    }

    fun setTitleGravity(gravity: Int): CustomBottomConfirmCheckPop {
        this.gravity = gravity
        return this
    }

    interface OnConfirmClickListener {
        fun setOnConfirmClickListener(pop: CustomBottomConfirmCheckPop)
    }

    interface OnCancelClickListener {
        fun setOnCancleClickListener(pop: CustomBottomConfirmCheckPop)
    }
}
