/*
 * Binds rows for a list of TimeSelectorBean. A selected item shows its title bold in color_ff6200
 * with the check image visible; any other item shows the plain title with the image hidden.
 */
package com.solvator.basiclib.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.quickadapter.AdapterWrap

class TimeSelectorAdapter(data: MutableList<TimeSelectorBean>):AdapterWrap<TimeSelectorBean,BaseViewHolder>(R.layout.item_arrangement_pop,data){

    var onCheckedChangeListener:OnCheckedChangeListener?=null

    override fun convert(holder: BaseViewHolder, item: TimeSelectorBean) {
        val title = holder.getView<TextView>(R.id.tv_title)
        val selectButton = holder.getView<ImageView>(R.id.item_account_normal_button)

        // Each bind rebuilds the span from scratch, so a recycled row keeps no styling from the
        // item it showed before.
        if (item.isSelected){
            title.text = SpanUtils().append(item.title).setForegroundColor(ResUtils.getColor(R.color.color_ff6200)).setBold().create()
            selectButton.visibility = View.VISIBLE
        }else{
            title.text = SpanUtils().append(item.title).create()
            // INVISIBLE rather than GONE keeps the image's space, so selected and unselected rows
            // line up.
            selectButton.visibility = View.INVISIBLE
        }
    }

    interface OnCheckedChangeListener{
        fun onCheckedChanged(item: TimeSelectorBean)
    }
}
