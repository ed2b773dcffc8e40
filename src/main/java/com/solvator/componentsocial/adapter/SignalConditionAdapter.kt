/*
 * Binds entities as name chips in a horizontal strip. The first chip gets a wide start margin and
 * the last a wide end margin, while the inner chips get only a narrow start gap.
 */
package com.solvator.componentsocial.adapter

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.objectbox.SecondEntity
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R
import com.solvator.quickadapter.AdapterWrap

class SignalConditionAdapter(dataList: MutableList<SecondEntity>) :
    AdapterWrap<SecondEntity, BaseViewHolder>(R.layout.item_choose_reason, dataList) {

    /**
     * Keeps the list passed in. The last-position check uses its size, so it must be the same list
     * the adapter shows, or the end margin lands on the wrong chip.
     */
    var dataList = dataList

    override fun convert(helper: BaseViewHolder, item: SecondEntity) {
        helper.getView<TextView>(R.id.tv_broker)
            .also { view ->
                val params = view.layoutParams as RecyclerView.LayoutParams

                // Margins are set on every bind because views move between positions. Position 0
                // is matched first, so a single item gets only the x40 start and end 0. With three
                // items, position 2 gets x10 start and x40 end, and position 1 gets x10 start with
                // end 0.
                when (helper.layoutPosition) {
                    0 -> {
                        params.marginStart = ResUtils.getDimensionPixelSize(R.dimen.x40)
                        params.marginEnd = 0
                    }
                    dataList.size - 1 -> {
                        params.marginStart = ResUtils.getDimensionPixelSize(R.dimen.x10)
                        params.marginEnd = ResUtils.getDimensionPixelSize(R.dimen.x40)
                    }
                    else -> {
                        params.marginStart = ResUtils.getDimensionPixelSize(R.dimen.x10)
                        params.marginEnd = 0
                    }
                }
            }
            .text = item.name

    }
}
