package com.solvator.componentfollowtraders.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.TradeInfoItemBean
import com.solvator.componentfollowtraders.widget.ScoreView
import com.solvator.quickadapter.AdapterWrap

/**
 * Rows of symbols: name, profit and the lots bar, whose tap shows the buy/sell lots beside it.
 * [source] tells where the list is shown (1 for the full-list pop).
 */
class ProfitLotsListAdapter(data: MutableList<TradeInfoItemBean>, source: Int = 0) :
    AdapterWrap<TradeInfoItemBean, BaseViewHolder>(R.layout.followtraders_item_score, data) {

    override fun convert(holder: BaseViewHolder, item: TradeInfoItemBean) {
        holder.setText(R.id.tv_symbol, item.title)
        holder.setText(R.id.tv_profit, item.content)
        val info = item.scoreItemInfo ?: return
        holder.setText(R.id.tv_lots, info.lotsText)
        val scoreView = holder.getView<ScoreView>(R.id.score_view)
        scoreView.setData(info)
        scoreView.setOnClickListener(ScoreClickListener(info, this, holder))
    }
}
