/*
 * Binds a multi-type list of options whose selection state lives in each item's isSelected flag.
 * Types 1 and 7 share a layout with a highlighted title and a tick, and report row taps through
 * the child-click listener on cl_parent. Types 2, 3 and 8 share a checkbox layout, where a toggle
 * writes the new state into the item and then notifies setOnCheckedChangeListener. Items of any
 * other type are left unbound.
 */
package com.solvator.componentfollowtraders.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.ArrangementBean

class ArrangementAdapter(data: MutableList<ArrangementBean>) :
    BaseMultiItemQuickAdapter<ArrangementBean, BaseViewHolder>(data) {

    /**
     * While this is null, checkbox toggles still update the item, but nothing else is told.
     */
    var setOnCheckedChangeListener: OnCheckedChangeListener? = null

    init {
        addItemType(1, R.layout.item_arrangement_pop)
        addItemType(7, R.layout.item_arrangement_pop)
        addItemType(2, R.layout.item_good_at_greed_pop)
        addItemType(3, R.layout.item_good_at_greed_pop)
        addItemType(8, R.layout.item_good_at_greed_pop)
    }

    override fun convert(holder: BaseViewHolder, item: ArrangementBean) {
        if (holder == null) return
        when (holder.itemViewType) {
            1, 7 -> {
                val titleTv = holder.getView<TextView>(R.id.tv_title)
                val selectIv = holder.getView<ImageView>(R.id.item_account_normal_button)
                var selectIvVisible = View.VISIBLE
                // A selected item gets a bold orange title and a visible tick. Otherwise the tick
                // is INVISIBLE rather than GONE, so it keeps its space.
                if (item.isSelected) {
                    titleTv.text =
                        SpanUtils().append(item.title).setForegroundColor(ResUtils.getColor(R.color.color_ff6200)).setBold()
                            .create()
                } else {
                    titleTv.text = SpanUtils().append(item.title).create()
                    selectIvVisible = View.INVISIBLE
                }
                selectIv.visibility = selectIvVisible
                holder.addOnClickListener(R.id.cl_parent)
            }
            2, 3, 8 -> {
                val titleTv = holder.getView<TextView>(R.id.tv_title)
                titleTv.text = item.title
                val checkBox = holder.getView<CheckBox>(R.id.cb_time_limit)
                // The old listener is removed before isChecked is set. Otherwise a recycled
                // checkbox would fire the previous item's closure and write this item's state into
                // that other item.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = item.isSelected
                // The lambda captures this bind's item, so each toggle updates the item the row
                // currently shows.
                checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    item.isSelected = isChecked
                    setOnCheckedChangeListener?.onCheckedChanged(item)
                }
            }
        }
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(item: ArrangementBean)
    }
}
