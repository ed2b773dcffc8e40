/*
 * Binds one title/value detail cell shown under an expanded history order. convert sets all four
 * paddings from the cell's position so the cells form two columns with wide outer and narrow inner
 * margins. Only the first row gets top padding. It then copies title and value straight from the
 * model. The provider is registered without full span, so the actual column layout depends on the
 * list's layout manager.
 */
package com.solvator.componenttrade.ui.adapter.buzz

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.HistorySecondNodeModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componenttrade.R

class HistoryOrderSecondNodeProvider : BaseNodeProvider() {


    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val second = item as? HistorySecondNodeModel ?: return

        // Padding is set on every bind because holders are recycled. Each branch sets all four
        // sides, so a holder reused from the other column keeps no stale values.
        val parent = helper.getView<ConstraintLayout>(R.id.detail_parent)

        // Two-column grid: even positions sit left, odd positions right; only the first row gets top padding
        if (second.position % 2 == 0) {
            // Left column: x40 on the outer left and x10 toward the centre. For example, position
            // 0 gets top y20 while position 2 gets top 0, and bottom is y20 for both.
            parent.setPadding(
                ResUtils.getDimensionPixelOffset2(R.dimen.x40),
                if (second.position == 0) ResUtils.getDimensionPixelOffset2(R.dimen.y20) else 0,
                ResUtils.getDimensionPixelOffset2(R.dimen.x10),
                ResUtils.getDimensionPixelOffset2(R.dimen.y20)
            )
        } else {
            // Right column mirrors the left one. Position 1 is the right cell of the first row and
            // gets top y20, while position 3 gets 0.
            parent.setPadding(
                ResUtils.getDimensionPixelOffset2(R.dimen.x10),
                if (second.position == 1) ResUtils.getDimensionPixelOffset2(R.dimen.y20) else 0,
                ResUtils.getDimensionPixelOffset2(R.dimen.x40),
                ResUtils.getDimensionPixelOffset2(R.dimen.y20)
            )
        }


        helper.setText(R.id.item_order_title, second.title)
            .setText(R.id.item_order_value, second.value)
    }

    /**
     * Layout of a single cell, which is used for every second-level node.
     */
    override val layoutId: Int
        get() {
            return R.layout.trade_item_order_detail
        }

    override val itemViewType: Int
        get() {
            return HistoryOrderNodeAdapter.TYPE_SECOND
        }
}
