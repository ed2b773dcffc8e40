/*
 * Bottom popup showing a subscription-guarantee title and message, with an optional checkbox and
 * save button. Setters store the text and visibility in fields, and onCreate copies them into the
 * views once. The checkbox and the save button stay GONE unless setCheckBoxVisibility or
 * setSaveVisibility is called before then. A save tap dismisses and passes the checkbox's state to
 * OnSureClickListener, and the close icon dismisses and reports cancel.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.solvator.basiclib.R
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

/**
 * @Description: class description: 订阅保障弹窗
 */
class SubscriptionGuaranteePop(context: Context) : BottomPopupView(context), View.OnClickListener {

    private var title: String = ""
    private var content: String = ""

    private var mIvDismiss: ImageView? = null
    private var mTvTitle: TextView? = null
    private var mTvContent: TextView? = null
    private var mTvSave: TextView? = null
    private var mCbCheck: CheckBox? = null


    private var mListener: OnSureClickListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_guarantee_pop
    }

    fun setTitle(title: String): SubscriptionGuaranteePop {
        this.title = title
        return this
    }

    fun setContent(content: String): SubscriptionGuaranteePop {
        this.content = content
        return this
    }

    /**
     * Takes no argument and only switches to VISIBLE; no setter goes back to GONE, and it only has
     * an effect before onCreate copies the field.
     */
    fun setSaveVisibility(): SubscriptionGuaranteePop {
        saveVisibility = View.VISIBLE
        return this
    }

    /**
     * Default GONE, so a popup built without setSaveVisibility shows no save button.
     */
    private var saveVisibility = View.GONE

    private var cbVisibility = View.GONE

    fun setCheckBoxVisibility(): SubscriptionGuaranteePop {
        cbVisibility = View.VISIBLE
        return this
    }

    fun setOnSureClickListener(listener: OnSureClickListener): SubscriptionGuaranteePop {
        mListener = listener
        return this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_iv_close -> {
                dismiss()
                mListener?.setOnCancelClickListener()
            }

            R.id.layout_btn_save -> {
                // A hidden checkbox still reports its state, so the listener receives that state
                // even when the box was never shown.
                val isCheck = mCbCheck?.isChecked
                // Null only when the checkbox view was not found or onCreate has not run; in that
                // case the tap neither dismisses nor calls the listener.
                if (isCheck != null) {
                    dismiss()
                    mListener?.setOnSureClickListener(isCheck)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        mTvTitle = findViewById(R.id.trader_tv_title)
        mTvContent = findViewById(R.id.tv_net_value)
        mIvDismiss = findViewById(R.id.layout_iv_close)
        // The checkbox has no change listener; its state is read only when save is tapped.
        mCbCheck = findViewById(R.id.cb_notify_follower)
        mTvSave = findViewById(R.id.layout_btn_save)
        mTvTitle?.text = title
        mTvContent?.text = content
        mCbCheck?.visibility = cbVisibility
        mTvSave?.visibility = saveVisibility

        mIvDismiss?.setOnClickListener(this)
        mTvSave?.setOnClickListener(this)

    }

    interface OnSureClickListener {
        fun setOnSureClickListener(isChecked: Boolean)
        fun setOnCancelClickListener()
    }



}
