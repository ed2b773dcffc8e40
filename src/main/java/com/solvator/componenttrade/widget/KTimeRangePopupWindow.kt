/*
 * A popup that lists time-range labels in a ListView and reports a tapped row to
 * onItemClickListener. The label equal to the one given to setSelectedTimeRange is drawn in
 * color_ff6200, and every other label in color_333333. The window is focusable and
 * outside-touchable and has a white background.
 */
package com.solvator.componenttrade.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componenttrade.R

/**
 * K线周期选择弹窗：一列周期标签，选中的一项高亮，点击回调所在位置。
 */
class KTimeRangePopupWindow(context: Context, labels: List<String>?) : PopupWindow(context) {

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, itemId: Long)
    }

    var onItemClickListener: OnItemClickListener? = null

    private var selectedLabel: String? = null

    /**
     * A null labels list gives an empty list. Each row compares its label with selectedLabel by
     * string equality, so duplicate labels are highlighted together.
     */
    private val adapter = object : ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, labels ?: ArrayList()) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent) as TextView
            view.setTextColor(ResUtils.getColor(if (getItem(position) == selectedLabel) R.color.color_ff6200 else R.color.color_333333))
            return view
        }
    }

    init {
        val listView = ListView(context)
        listView.adapter = adapter
        // The tap is only passed on. Selection changes only through setSelectedTimeRange, so a
        // caller that wants the tapped row highlighted must call it.
        listView.setOnItemClickListener { _, view, position, id ->
            onItemClickListener?.onItemClick(view, position, id)
        }
        contentView = listView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(ResUtils.getColor(R.color.white)))
    }

    fun setSelectedTimeRange(label: String) {
        selectedLabel = label
        // Redraws the rows so that getView recolors them. A label that is not in the list leaves
        // every row in color_333333.
        adapter.notifyDataSetChanged()
    }
}
