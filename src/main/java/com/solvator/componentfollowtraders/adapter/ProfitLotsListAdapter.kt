package com.solvator.componentfollowtraders.adapter

import android.view.View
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
        val scoreView = holder.getView<ScoreView>(R.id.score_view)
        val info = item.scoreItemInfo
        if (info == null) {
            holder.setText(R.id.tv_lots, "")
            scoreView.setOnClickListener(null)
            scoreView.visibility = View.INVISIBLE
            return
        }
        scoreView.visibility = View.VISIBLE
        holder.setText(R.id.tv_lots, info.lotsText)
        scoreView.setData(info)
        scoreView.setOnClickListener(ScoreClickListener(info, this, holder))
    }
}
