/*
 * Builds a bottom sheet with an optional hint line, three choice rows and a cancel row, and each
 * tap is passed to one method of a single OnItemClickListener. The texts, visibilities and
 * highlighted row are written straight into the views by the setters. Those setters therefore only
 * work after onCreate has looked the views up; before that every view field is null and the safe
 * calls do nothing. No tap dismisses the pop, so the listener decides when to close it.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView

class CustomBottomBrandCommentPop(context: Context): BottomPopupView(context) {

    /**
     * Null until setOnConfirmClickListener is called; taps made before then are ignored.
     */
    private var mListener: OnItemClickListener? = null
    private var tvContent: TextView? = null
    private var tvItem1: TextView? = null
    private var tvItem2: TextView? = null
    private var tvItem3: TextView? = null
    private var tvCancel: TextView? = null
    private var viewDivider: View? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_brand_comment_pop
    }

    /**
     * Finds the views of the layout from getImplLayoutId and wires each row to its callback. The
     * listener is read at tap time, so it may be set before or after this runs.
     */
    override fun onCreate() {
        super.onCreate()
        tvContent = findViewById(R.id.tv_content)
        tvItem1 = findViewById(R.id.tv_item_1)
        tvItem2 = findViewById(R.id.tv_item_2)
        tvItem2 = findViewById(R.id.tv_item_2)
        tvItem3 = findViewById(R.id.tv_item_3)
        tvCancel = findViewById(R.id.tv_cancel)
        viewDivider = findViewById(R.id.view_divider)

        tvItem1?.setOnClickListener {
            mListener?.onItem1Click()
        }

        tvItem2?.setOnClickListener {
            mListener?.onItem2Click()
        }

        tvItem3?.setOnClickListener {
            mListener?.onItem3Click()
        }

        tvCancel?.setOnClickListener {
            mListener?.onCancelClick()
        }
    }

    fun setHintContent(string: String){
        tvContent?.text = string
    }

    fun setDividerVisibility(visibility: Int) {
        viewDivider?.visibility = visibility
    }

    fun setContentVisibility(visibility: Int) {
        tvContent?.visibility = visibility
    }

    fun setItem1Content(string: String) {
        tvItem1?.text = string
    }

    fun setItem2Content(string: String) {
        tvItem2?.text = string
    }

    /**
     * Emphasises row 1 in the given color and bold, and resets rows 2 and 3 to color_333333 with
     * the normal typeface. Once the views exist, only row 1 looks selected afterwards; the other
     * two setters mirror this for their own row.
     */
    fun setItem1Selected(selectColor: Int) {
        tvItem1?.setTextColor(selectColor)
        tvItem1?.typeface = Typeface.DEFAULT_BOLD
        tvItem2?.setTextColor(ResUtils.getColor(R.color.color_333333))
        tvItem2?.typeface = Typeface.DEFAULT
        tvItem3?.setTextColor(ResUtils.getColor(R.color.color_333333))
        tvItem3?.typeface = Typeface.DEFAULT
    }

    fun setItem2Selected(selectColor: Int) {
        tvItem1?.setTextColor(ResUtils.getColor(R.color.color_333333))
        tvItem1?.typeface = Typeface.DEFAULT
        tvItem3?.setTextColor(ResUtils.getColor(R.color.color_333333))
        tvItem3?.typeface = Typeface.DEFAULT
        tvItem2?.setTextColor(selectColor)
        tvItem2?.typeface = Typeface.DEFAULT_BOLD
    }

    fun setItem3Selected(selectColor: Int) {
        tvItem1?.setTextColor(ResUtils.getColor(R.color.color_333333))
        tvItem1?.typeface = Typeface.DEFAULT
        tvItem2?.setTextColor(ResUtils.getColor(R.color.color_333333))
        tvItem2?.typeface = Typeface.DEFAULT
        tvItem3?.setTextColor(selectColor)
        tvItem3?.typeface = Typeface.DEFAULT_BOLD

    }

    fun setItem1Visibility(visibility: Int) {
        tvItem1?.visibility = visibility
    }

    fun setItem2Visibility(visibility: Int) {
        tvItem2?.visibility = visibility
    }

    /**
     * Returns this for chaining; a second call replaces the earlier listener.
     */
    fun setOnConfirmClickListener(listener: OnItemClickListener): CustomBottomBrandCommentPop {
        this.mListener = listener
        return this
    }

    interface OnItemClickListener {
        fun onItem1Click()
        fun onItem2Click()
        fun onItem3Click()
        fun onCancelClick()
    }

}
