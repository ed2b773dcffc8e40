/*
 * Binds each CustomBottomPopViewModel to the shared row layout. It sets the title, the text size
 * in sp and a color resolved from the row's resource id. It then picks the background and the
 * divider visibility from the position type that CustomBottomPop.setNewData assigned.
 */
package com.solvator.basiclib.widget.popupwindow

import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.line.DividerLine
import com.solvator.quickadapter.AdapterWrap

// 适配器
class CustomBottomPopAdapter(list: List<CustomBottomPopViewModel>) :
    AdapterWrap<CustomBottomPopViewModel, BaseViewHolder>(
        R.layout.item_custom_bottom_top,
        list
    ) {
    override fun convert(helper: BaseViewHolder, item: CustomBottomPopViewModel) {
        val textView = helper.getView<TextView>(R.id.textview)
        val dividerLine = helper.getView<DividerLine>(R.id.divider_line)
        textView.text = item.title
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize)
        // item.color is a resource id rather than a color value, so it must name a color resource.
        textView.setTextColor(ResUtils.getColor(item.color))
        // Top and middle rows show the divider and the bottom row hides it. The else branch,
        // reached by ITEM_NORMAL in a single-row list, sets only the background.
        when (item.itemType) {
            CustomBottomPopViewModel.ITEM_TOP -> {
                dividerLine.visibility = View.VISIBLE
                textView.background = ResUtils.getDrawable2(R.drawable.shape_pop_top)
            }
            CustomBottomPopViewModel.ITEM_MIDDLE -> {
                dividerLine.visibility = View.VISIBLE
                textView.setBackgroundColor(ResUtils.getColor(R.color.white))
            }
            CustomBottomPopViewModel.ITEM_BOTTOM -> {
                dividerLine.visibility = View.GONE
                textView.background = ResUtils.getDrawable2(R.drawable.shape_pop_bottom)
            }
            else -> {
                textView.background =
                    ResUtils.getDrawable2(R.drawable.shape_pop_normal)
            }
        }
    }
}
