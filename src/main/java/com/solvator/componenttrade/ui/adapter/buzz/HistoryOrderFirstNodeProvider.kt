/*
 * Binds the top-level summary row of one history order in the tree adapter and expands or
 * collapses it on tap. convert casts the node to HistoryFirstNodeModel and fills the price range,
 * bold symbol title, side badge, profit, pips and lot volume from fields precomputed on the model.
 * onClick reads the model's isExpanded flag and then asks the owning adapter to collapse the row,
 * or to expand it through expandAndCollapseOther. itemViewType returns TYPE_FIRST, which is the
 * type HistoryOrderNodeAdapter.getItemType gives this model, so nodes of that class reach this
 * provider.
 */
package com.solvator.componenttrade.ui.adapter.buzz

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.HistoryFirstNodeModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componenttrade.R

class HistoryOrderFirstNodeProvider : BaseNodeProvider() {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // A node of any other class returns early, so a recycled holder keeps whatever text it
        // showed before.
        val historyFirstNode = item as? HistoryFirstNodeModel ?: return
        // Both ends of the range are formatted with the same historyFirstNode.digits, so open and
        // close show equal precision, joined by a hyphen.
        helper.getView<TextView>(R.id.item_order_range).text = "${
            StringUtils.getStringByDigits(
                historyFirstNode.openPrice,
                historyFirstNode.digits
            )
        }-${
            StringUtils.getStringByDigits(
                historyFirstNode.closePrice,
                historyFirstNode.digits
            )
        }"
        // Profit, pips and volume are cut to 2 decimals by getStringByDigits before setCommaDouble
        // adds grouping. Text colours and the badge background come from the model rather than
        // being worked out here.
        helper.setText(
            R.id.item_order_title,
            SpanUtils()
                .append(historyFirstNode.symbolName)
                .setBold()
                .create()
        ).setText(
            R.id.item_order_buy_or_sell, historyFirstNode.buyText
        ).setTextColor(R.id.item_order_buy_or_sell, historyFirstNode.buyTextColor)
            .setBackgroundResource(R.id.item_order_buy_or_sell, historyFirstNode.buyTextDrawable)
            .setText(
                R.id.item_order_profit, DoubleUtil.setCommaDouble(
                StringUtils.getStringByDigits(historyFirstNode.profit, 2)))
            .setTextColor(R.id.item_order_profit, historyFirstNode.profitColor)
            .setText(
                R.id.item_order_point,
                "${DoubleUtil.setCommaDouble(StringUtils.getStringByDigits(historyFirstNode.pips,2))} pips"
            )
            .setTextColor(R.id.item_order_point, historyFirstNode.pipsColor)
            .setText(
                R.id.item_order_lots,
                SpanUtils()
                    .append(DoubleUtil.setCommaDouble(StringUtils.getStringByDigits(historyFirstNode.volume,2)))
                    .setBold()
                    .append(" Lots")
                    .create()
            )
    }

    /**
     * Has to match TYPE_FIRST in the adapter's getItemType, or rows of this model would not be
     * drawn by this provider.
     */
    override val itemViewType: Int
        get() {
            return HistoryOrderNodeAdapter.TYPE_FIRST
        }

    override val layoutId: Int
        get() {
            return R.layout.item_history_order_one
        }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val item = data as? HistoryFirstNodeModel ?: return
        // The choice uses the expanded state stored on the node. The safe call makes the tap do
        // nothing when the provider has no adapter.
        if (item.isExpanded) getAdapter()?.collapse(position)
        else getAdapter()?.expandAndCollapseOther(position)
    }

}
