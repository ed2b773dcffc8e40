/*
 * Offers a bottom sheet of three comment-permission choices, reported to the caller as 0
 * (everyone), 1 (only subscribers) and 2 (none). Tapping a row sends its code to the listener set
 * through setItemClickListener and then dismisses the sheet; the down arrow only dismisses. The
 * checkboxes show the current choice: setCommentRight checks one of them, and onCheckedChanged
 * keeps them mutually exclusive by clearing the others whenever one becomes checked. Views are
 * bound in onCreate, so setCommentRight has an effect only after that.
 */
package com.solvator.componentsocial.widget.popupwindow

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentsocial.R

class CommentRightPop(context: Context) : BottomPopupView(context), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private var downArrowView: ImageView? = null
    private var rightAllLayout: ConstraintLayout? = null
    private var rightOnlySubscribeLayout: ConstraintLayout? = null
    private var rightNoneLayout: ConstraintLayout? = null

    private var cbAll: CheckBox? = null
    private var cbOnlySubscribe: CheckBox? = null
    private var cbNone: CheckBox? = null
    /**
     * Looked up with the same id as cbOnlySubscribe, so both fields refer to one checkbox, and the
     * listener registered through this field is the one that checkbox uses.
     */
    private var cbOnlySubscribe2: CheckBox? = null

    /**
     * Optional; when it is null, row taps still dismiss the sheet but report nothing.
     */
    private var itemClickListener: OnClickListener? = null

    /**
     * Returns this for chaining. onClick reads the field at tap time, so it has to be set before
     * the user can tap a row.
     */
    fun setItemClickListener(itemClickListener: OnClickListener): CommentRightPop {
        this.itemClickListener = itemClickListener
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.social_layout_comment_right_pop        // 布局
    }

    override fun onCreate() {
        super.onCreate()

        downArrowView = findViewById(R.id.iv_down)
        rightAllLayout = findViewById(R.id.cl_right_all)
        rightOnlySubscribeLayout = findViewById(R.id.cl_right_only_subscribe)
        rightNoneLayout = findViewById(R.id.cl_right_none)

        cbAll = findViewById(R.id.cb_all)
        cbOnlySubscribe = findViewById(R.id.cb_only_subscribe)
        cbNone = findViewById(R.id.cb_none)
        cbOnlySubscribe2 = findViewById(R.id.cb_only_subscribe)


        downArrowView?.setOnClickListener(this)
        rightAllLayout?.setOnClickListener(this)
        rightOnlySubscribeLayout?.setOnClickListener(this)
        rightNoneLayout?.setOnClickListener(this)

        // Each checkbox gets this popup as its listener, so checking one box can clear the others.
        cbAll?.setOnCheckedChangeListener(this)
        cbNone?.setOnCheckedChangeListener(this)
        cbOnlySubscribe2?.setOnCheckedChangeListener(this)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_down -> {//向下箭头
                dismiss()
            }
            R.id.cl_right_all -> {//所有人
                // The listener runs before dismiss, while the popup is still showing.
                itemClickListener?.onItemClick(0)
                dismiss()
            }
            R.id.cl_right_only_subscribe -> {//仅订阅
                itemClickListener?.onItemClick(1)
                dismiss()
            }
            R.id.cl_right_none -> {
                itemClickListener?.onItemClick(2)
                dismiss()
            }
        }
    }


    /**
     * Acts only when a box becomes checked; unchecking a box changes nothing else, so all three
     * can end up unchecked. The isChecked = false writes below call back into this method with
     * isChecked false, so the recursion stops after one level.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.cb_all -> {
                if (isChecked) {
                    cbOnlySubscribe?.isChecked = false
                    cbNone?.isChecked = false
                }

            }
            R.id.cb_only_subscribe -> {
                if (isChecked) {
                    cbAll?.isChecked = false
                    cbNone?.isChecked = false
                }
            }
            R.id.cb_none -> {
                if (isChecked) {
                    cbAll?.isChecked = false
                    cbOnlySubscribe?.isChecked = false
                }
            }
        }
    }

    /**
     * Callback for row taps; right is 0, 1 or 2, as sent by onClick.
     */
    interface OnClickListener {
        fun onItemClick(right: Int)
    }


    /**
     * Checks the box for the given code and clears the others. Views are null before onCreate, so
     * earlier calls are silently ignored, and codes other than 0, 1 and 2 leave the boxes
     * unchanged. Setting a box to true also triggers onCheckedChanged, which clears the other
     * boxes as well.
     */
    fun setCommentRight(commentRight: Int) {
        when (commentRight) {
            0 -> {
                cbAll?.isChecked = true
                cbOnlySubscribe?.isChecked = false
                cbNone?.isChecked = false
            }
            1 -> {
                cbAll?.isChecked = false
                cbOnlySubscribe?.isChecked = true
                cbNone?.isChecked = false
            }
            2 -> {
                cbAll?.isChecked = false
                cbOnlySubscribe?.isChecked = false
                cbNone?.isChecked = true
            }
        }

    }
}
