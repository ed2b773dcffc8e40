/*
 * Shows a bottom popup with four tappable views: a close icon, a confirm view, a save view and a
 * give-up view. onCreate looks each one up in the layout and routes all four to the shared
 * onClick. Every tap dismisses the popup. Only save and give-up then notify the listener, through
 * onFirstItemViewClick and onSecondItemViewClick.
 */
package com.solvator.componentsocial.widget.popupwindow

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentsocial.R

class SaveOperatePop (context: Context) : BottomPopupView(context), View.OnClickListener {

    private var dismissIcon: ImageView? = null

    private var saveBlogView: TextView? = null

    private var giveUpView: TextView? = null

    private var confirmView: TextView? = null

    var mOnItemViewListener: OnItemViewListener? = null

    fun setOnItemViewListener(onItemViewListener: OnItemViewListener): SaveOperatePop {
        this.mOnItemViewListener = onItemViewListener
        return this
    }

    override fun getImplLayoutId(): Int = R.layout.layout_save_operate_pop



    override fun onCreate() {
        super.onCreate()
        dismissIcon = findViewById<View>(R.id.iv_dismiss) as ImageView?
        saveBlogView = findViewById<View>(R.id.tv_blog_save) as TextView?
        giveUpView = findViewById<View>(R.id.ic_blog_giveup) as TextView?
        confirmView = findViewById<View>(R.id.tv_confirm) as TextView?

        dismissIcon?.setOnClickListener(this)
        saveBlogView?.setOnClickListener(this)
        giveUpView?.setOnClickListener(this)
        confirmView?.setOnClickListener(this)
    }


    /**
     * The popup is dismissed before the listener is called. With no listener set, a save or
     * give-up tap only closes the popup.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_dismiss){
            dismiss()
        }else if (v?.id == R.id.tv_confirm){
            dismiss()
        }else if (v?.id == R.id.tv_blog_save) {
            dismiss()
            mOnItemViewListener?.onFirstItemViewClick()
        }else if (v?.id == R.id.ic_blog_giveup) {
            dismiss()
            mOnItemViewListener?.onSecondItemViewClick()
        }
    }


    interface OnItemViewListener{
        fun onFirstItemViewClick()
        fun onSecondItemViewClick()
    }
}
