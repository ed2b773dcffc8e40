/*
 * Shows each entity's name and sets the row's margins by its position. The first row gets a wide
 * start margin, the last row gets a small start and a wide end margin, and the rows between get
 * only a small start gap.
 */
package com.solvator.componentfollowtraders.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.objectbox.SecondEntity
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentfollowtraders.R
import com.solvator.quickadapter.AdapterWrap

class SignalConditionAdapter(var dataList: MutableList<SecondEntity>) :
    AdapterWrap<SecondEntity, BaseViewHolder>(
        R.layout.item_choose_reason, dataList
    ) {
    override fun convert(helper: BaseViewHolder, entity: SecondEntity) {
        val tvReason = helper.getView<TextView>(R.id.tv_broker)
        val layoutParams = tvReason.layoutParams as RecyclerView.LayoutParams
        // Both margins are set in every branch because a recycled view keeps its old params. With
        // three items, position 0 gets x40 and 0, position 2 gets x10 and x40, and position 1 gets
        // x10 and 0. With one item the first branch wins, so there is no end margin.
        when (helper.layoutPosition) {
            0 -> {
                layoutParams.marginStart = ResUtils.getDimensionPixelOffset2(R.dimen.x40)
                layoutParams.marginEnd = 0
            }
            dataList.size - 1 -> {
                layoutParams.marginStart = ResUtils.getDimensionPixelOffset2(R.dimen.x10)
                layoutParams.marginEnd = ResUtils.getDimensionPixelOffset2(R.dimen.x40)
            }
            else -> {
                layoutParams.marginStart = ResUtils.getDimensionPixelOffset2(R.dimen.x10)
                layoutParams.marginEnd = 0
            }
        }
        tvReason.text = entity.name
    }

}
