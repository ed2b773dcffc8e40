/*
 * Binds time-selector beans into rows of a pop-up. The selected row gets bold text in the
 * color_ff6200 colour and a visible marker image. Every other row gets plain text and an invisible
 * marker.
 */
package com.solvator.componentsocial.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R
import com.solvator.quickadapter.AdapterWrap

class TimeSelectorAdapter(data: MutableList<TimeSelectorBean>) :
    AdapterWrap<TimeSelectorBean, BaseViewHolder>(R.layout.item_arrangement_pop, data) {

    var checkedChangeListener: OnCheckedChangeListener? = null

    override fun convert(holder: BaseViewHolder, item: TimeSelectorBean) {
        val titleTxt = holder.getView<TextView>(R.id.tv_title)
        val normalImg = holder.getView<ImageView>(R.id.item_account_normal_button)

        // A fresh SpanUtils is built on each bind, so spans from an earlier row are not carried
        // into this one.
        val span = SpanUtils()
        if (item.isSelected) {
            titleTxt.text = span.append(item.title).setForegroundColor(
                ResUtils.getColor(R.color.color_ff6200)
            ).setBold().create()
            normalImg.visibility = View.VISIBLE
        } else {
            titleTxt.text = span.append(item.title).create()
            // INVISIBLE keeps the marker's space in the layout, so the row does not shift when its
            // selection changes.
            normalImg.visibility = View.INVISIBLE
        }

    }

    /**
     * Callback type that receives the bean whose checked state changed.
     */
    interface OnCheckedChangeListener {

        fun onCheckedChanged(item: TimeSelectorBean)
    }
}
