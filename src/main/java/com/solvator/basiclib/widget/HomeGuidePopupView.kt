/*
 * Centered guide popup using the dialog_home_guide layout. Its two text buttons both pass to the
 * optional callback whether the confirm button was tapped, and then they close the popup.
 */
package com.solvator.basiclib.widget

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.widget.popupwindow.xpop.CenterPopupView

class HomeGuidePopupView : CenterPopupView, View.OnClickListener {

    var listener: ((HomeGuidePopupView, Boolean) -> (Unit))? = null

    constructor(context: Context) : super(context)



    override fun getImplLayoutId(): Int {
        return R.layout.dialog_home_guide
    }

    override fun initPopupContent() {
        super.initPopupContent()
        SPUtils.getInstance().put("is_show_weibo_detail_id","")

        findViewById<AppCompatTextView?>(R.id.tv_click)?.setOnClickListener(this)
        findViewById<AppCompatTextView?>(R.id.tvCancel)?.setOnClickListener(this)

    }

    /**
     * Builder-style setter that returns this, so it can be chained right after construction.
     */
    fun listener(listener: (HomeGuidePopupView, Boolean) -> (Unit)): HomeGuidePopupView {
        this.listener = listener
        return this
    }


    override fun onClick(v: View) {
        // A tap on tv_click passes true and one on tvCancel passes false; the callback runs before
        // dismiss().
        listener?.invoke(this,v.id == R.id.tv_click)
        dismiss()
    }


}
