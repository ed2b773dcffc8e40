/*
 * Binds each popup row model to its row layout: it sets the title, applies textSize in sp and
 * applies the color after resolving it through ResUtils.getColor.
 */
package com.solvator.basiclib.widget.popupwindow

import android.util.TypedValue
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.quickadapter.AdapterWrap

/**
 * 固定条目popupWindow
 *
 */

class CustomFixedBottomPopAdapter(list: List<CustomBottomPopViewModel>) :
    AdapterWrap<CustomBottomPopViewModel, BaseViewHolder>(R.layout.item_fixed_custom_bottom_pop, list) {

    override fun convert(holder: BaseViewHolder, item: CustomBottomPopViewModel) {
        val textView = holder.getView<TextView>(R.id.textview)
        textView.text = item.title
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize)
        // item.color is passed to ResUtils.getColor, the same path used for the R.color defaults
        // that the popup assigns.
        textView.setTextColor(ResUtils.getColor(item.color))
    }
}
