/*
 * Bottom popup that asks the user to confirm a quick close of positions. Setters store a title, a
 * subtitle, three content paragraphs and an integer type, and onCreate binds them into the
 * layout's views, sets the scrolling content area to half the screen height and picks a checkbox
 * text size by language. The checkbox acts as a gate: each toggle restyles the save button and
 * enables or disables it, and a save tap only goes ahead while the box is checked. Both outcomes
 * dismiss the popup and hand the stored type back to the OnSureClickListener, so one listener can
 * tell different close requests apart.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

/**
 * @Description: class description: 仓位快速平仓弹窗
 */
class QuickOrderClosePop(context: Context) : BottomPopupView(context), View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private var title: String = ""
    private var subTitle: String = ""
    private var content1: String = ""
    private var content2: String = ""
    private var content3: String = ""
    /**
     * Never read by this class except to be passed back unchanged to both listener callbacks.
     */
    private var type = 0

    private var mIvDismiss: ImageView? = null
    private var mTvTitle: TextView? = null
    private var mTvSubTitle: TextView? = null
    private var mTvContent1: TextView? = null
    private var mTvContent2: TextView? = null
    private var mTvContent3: TextView? = null
    private var mTvSave: TextView? = null
    private var mCbCheck: CheckBox? = null
    private var mContentParent: ScrollView? = null


    /**
     * Stays null until setOnSureClickListener is called; every call is a safe call, so without a
     * listener the buttons still dismiss but report nothing.
     */
    private var mListener: OnSureClickListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_quick_order_close
    }

    fun setTitle(title: String): QuickOrderClosePop {

        this.title = title
        return this
    }

    fun setType(type: Int): QuickOrderClosePop {
        this.type = type
        return this
    }

    fun setSubTitle(subTitle: String): QuickOrderClosePop {

        this.subTitle = subTitle
        return this
    }

    fun setContent(content1: String, content2: String, content3: String): QuickOrderClosePop {
        this.content1 = content1
        this.content2 = content2
        this.content3 = content3
        return this
    }

    fun setOnSureClickListener(listener: OnSureClickListener): QuickOrderClosePop {
        mListener = listener
        return this
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        setTvSaveStyle(isChecked)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.layout_iv_close -> {
                // Dismisses first, then reports cancel with the stored type.
                dismiss()
                mListener?.setOnCancelClickListener(type)
            }

            R.id.layout_btn_save -> {
                // Checked again even though setTvSaveStyle disables the button, so a tap while the
                // box is unchecked is ignored and the popup stays open.
                if (mCbCheck?.isChecked == true) {
                    dismiss()
                    mListener?.setOnSureClickListener(type)
                }

            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        mIvDismiss = findViewById(R.id.layout_iv_close)
        mTvSave = findViewById(R.id.layout_btn_save)
        mCbCheck = findViewById(R.id.item_cb_check)
        mTvTitle = findViewById(R.id.trader_tv_title)
        mTvSubTitle = findViewById(R.id.common_setting_tip)
        mTvContent1 = findViewById(R.id.content1)
        mTvContent2 = findViewById(R.id.content2)
        mTvContent3 = findViewById(R.id.content3)
        mContentParent = findViewById(R.id.content_parent)

        mTvTitle?.text = title
        mTvSubTitle?.text = subTitle
        mTvContent1?.text = content1
        mTvContent2?.text = content2
        mTvContent3?.text = content3
        // If the scroll view or its layout params are missing, the let block is skipped and the
        // height set in the layout stays.
        val layoutParams = mContentParent?.layoutParams
        layoutParams?.let {
            // The scroll area height is half of ScreenUtils.getScreenHeight(), truncated: 1921 gives 960.
            it.height = (ScreenUtils.getScreenHeight() * 0.5).toInt()
        }
        // TextView.setTextSize(float) treats these values as scaled pixels, so English text is
        // drawn at 15sp and every other language at 17sp.
        if (MultiLanguageUtil.getInstance().isEnglish) {
            mCbCheck?.textSize = 15.0f
        } else {
            mCbCheck?.textSize = 17.0f
        }

        mIvDismiss?.setOnClickListener(this)
        mTvSave?.setOnClickListener(this)
        // Registered last; from then on each toggle of the checkbox drives setTvSaveStyle.
        mCbCheck?.setOnCheckedChangeListener(this)

    }

    interface OnSureClickListener {
        fun setOnSureClickListener(type: Int)
        fun setOnCancelClickListener(type: Int)
    }

    /**
     * Checked gives the shape_round_ff6200 background and enables the button; unchecked gives
     * shape_round_ff7241 and disables it, which makes onClick's own check a second guard.
     */
    private fun setTvSaveStyle(isChecked: Boolean) {
        if (isChecked) {
            mTvSave?.background = ResUtils.getDrawable2(R.drawable.shape_round_ff6200)
            mTvSave?.isEnabled = true
        } else {
            mTvSave?.background = ResUtils.getDrawable2(R.drawable.shape_round_ff7241)
            mTvSave?.isEnabled = false
        }
    }

}
