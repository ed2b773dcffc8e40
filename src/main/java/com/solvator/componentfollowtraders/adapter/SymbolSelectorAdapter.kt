/*
 * Shows each selector bean's title next to a checkbox set from its isSelected flag. The flag is
 * applied again on every bind, so a checkbox state that is not stored in the bean is lost when the
 * row is rebound.
 */
package com.solvator.componentfollowtraders.adapter

import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.componentfollowtraders.R
import com.solvator.quickadapter.AdapterWrap

class SymbolSelectorAdapter(data: MutableList<TimeSelectorBean>) :
    AdapterWrap<TimeSelectorBean, BaseViewHolder>(R.layout.item_selection_symbol_pop, data) {

    override fun convert(helper: BaseViewHolder, item: TimeSelectorBean) {
        helper.getView<TextView>(R.id.tv_title).text = item.title
        helper.getView<CheckBox>(R.id.cb_check).isChecked = item.isSelected
    }
}
