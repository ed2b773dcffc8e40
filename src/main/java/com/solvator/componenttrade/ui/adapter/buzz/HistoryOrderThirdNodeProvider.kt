/*
 * Renders a balance row (deposit, withdrawal or their credit forms) among the order history nodes.
 * convert first picks the title from cmd and the sign of profit. It then turns openTime seconds
 * into a time string through formatDateBetweenZones and shows the amount at two decimals, coloured
 * by OrderModelCoverHelp.getProfitColor. The adapter uses TYPE_THIRD to send HistoryThirdNodeModel
 * nodes here and registers this provider as full-span.
 */
package com.solvator.componenttrade.ui.adapter.buzz

import android.annotation.SuppressLint
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.viewmodel.HistoryThirdNodeModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componenttrade.R
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp
import java.util.TimeZone

class HistoryOrderThirdNodeProvider : BaseNodeProvider() {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val thirdNode = item as? HistoryThirdNodeModel ?: return
        // A cmd equal to the Credit reply value selects the credit labels, and any other cmd gets
        // the plain ones. In both cases only profit > 0 counts as a deposit. Zero or a negative
        // amount shows the withdrawal label, so profit 0.0 reads as a withdrawal.
        if (thirdNode.cmd == Constants.OrdersOfFollowTrade.TradeReply.Credit.value()) {
            helper.setText(
                R.id.item_order_title,
                ResUtils.getString2(if (thirdNode.profit > 0) R.string.credit_deposit else R.string.credit_withdrawal)
            )
        } else {
            helper.setText(
                R.id.item_order_title,
                ResUtils.getString2(if (thirdNode.profit > 0) R.string.deposit else R.string.withdrawal)
            )
        }
        // openTime is in seconds. Converting to Long before ×1000 keeps the milliseconds within
        // range: 1,700,000,000 s × 1000 exceeds Int. The date is then passed through
        // formatDateBetweenZones with the device zone, UTC and brokerTimeZone.
        val time =
            TimeUtils.formatDateBetweenZones(
                com.blankj.utilcode.util.TimeUtils.millis2Date(thirdNode.openTime.toLong() * 1000),
                TimeZone.getDefault(),
                TimeZone.getTimeZone("UTC"),
                thirdNode.brokerTimeZone
            )
        helper.setText(
            R.id.item_order_time,
            time
        )
        // The amount uses the same 2-decimal and grouping steps as profit on the top-level row.
        // Its colour comes from the raw profit value, not the formatted text.
        helper.setText(
            R.id.item_order_profit, DoubleUtil.setCommaDouble(
                StringUtils.getStringByDigits(thirdNode.profit, 2)
            )
        ).setTextColor(R.id.item_order_profit, OrderModelCoverHelp.getProfitColor(thirdNode.profit))

    }

    /**
     * Must equal TYPE_THIRD returned by getItemType for HistoryThirdNodeModel.
     */
    override val itemViewType: Int
        get() {
            return HistoryOrderNodeAdapter.TYPE_THIRD
        }

    override val layoutId: Int
        get() {
            return R.layout.item_history_order_three
        }

}
