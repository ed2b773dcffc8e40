/*
 * Binds a broker-choice list with three view types. Types 1 and 3 show only a title in different
 * layouts, and type 2 shows a title with a check box tied to the item's isSelected. Toggling a
 * check box first writes the new state into the item and then reports it to the optional
 * OnCheckedChangeListener.
 */
package com.solvator.componentfollowtraders.adapter

import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.ChooseBrokerBean
import com.solvator.quickadapter.MultiAdapterWrap

class ChooseBrokerAdapter(
        data: MutableList<ChooseBrokerBean>
) : MultiAdapterWrap<ChooseBrokerBean, BaseViewHolder>(data) {
    private var listener: OnCheckedChangeListener? = null

    init {
        addItemType(1, R.layout.item_choose_broker_one)
        addItemType(2, R.layout.item_good_at_greed_pop)
        addItemType(3, R.layout.item_choose_broker_three)
    }

    override fun convert(holder: BaseViewHolder?, item: ChooseBrokerBean) {
        // A null holder binds nothing.
        if (holder == null)
            return
        when (holder.getItemViewType()) {
            1 -> {
                holder.setText(R.id.tv_title, item.title)
            }
            2 -> {
                holder.getView<TextView>(R.id.tv_title).text=item.title
                val mCheckBox = holder.getView<CheckBox>(R.id.cb_time_limit)
                // The old listener is detached before isChecked is set. This way, binding a
                // recycled row neither rewrites the previous item's isSelected nor reports a
                // change the user did not make.
                mCheckBox.setOnCheckedChangeListener(null)
                mCheckBox.isChecked = item.isSelected
                // This lambda captures the item for this bind, so later toggles update and report
                // that same item.
                mCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    item.isSelected = isChecked
                    listener?.onCheckedChanged(item, isChecked)
                }
            }
            3 -> {
                holder.setText(R.id.tv_choose_broker_name, item.title)
            }
            else -> {

            }
        }
    }

    /**
     * Called after item.isSelected has already been updated to isChecked.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(item: ChooseBrokerBean, isChecked: Boolean)
    }

    fun getListener(): OnCheckedChangeListener? {
        return listener
    }

    fun setListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

}
