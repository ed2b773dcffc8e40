/*
 * Lists daily trade results as rows, each with a date, a dollar amount and a horizontal bar. The
 * bar lengths are scaled against the largest absolute profit. The constructor finds that maximum
 * from each model's profit field and then reverses the list. convert fills the text and uses each
 * model's dailyProfit to size and color its bar.
 */
package com.solvator.componentuser.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.MPLineChartViewModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.progressbar.RoundCornerProgressBar
import com.solvator.componentuser.R
import java.util.Collections

class DailyTradeProgressBarAdapter(private val models: MutableList<MPLineChartViewModel>?) : BaseQuickAdapter<MPLineChartViewModel, BaseViewHolder>(
        R.layout.item_lv_mine_trader_statement,
        models
) {

    /**
     * Stays 0.0 when models is null or empty.
     */
    private var maxAbsProfit = 0.0

    init {
        models?.let {
            if (it.isNotEmpty()) {
                for (model in models) {
                    if (Math.abs(model.profit) > maxAbsProfit) {
                        maxAbsProfit = Math.abs(model.profit)
                    }
                }
                // Reverses, in place, the same list handed to the superclass, so rows are shown in
                // reverse of the given order. This only happens for a non-empty list.
                Collections.reverse(models)
            }

        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, daily: MPLineChartViewModel) {
        val textViewDollar = helper.getView<TextView>(R.id.tv_dollar)
        val textViewDate = helper.getView<TextView>(R.id.tv_date)
        val bar = helper.getView<RoundCornerProgressBar>(R.id.pb)
        val profit = daily.dailyProfit
        val date = daily.time
        textViewDate.text = date
        // A profit of exactly 0.0 shows "$----" instead of a number.
        when (profit == 0.0) {
            true -> textViewDollar.text = "\$----"
            false -> textViewDollar.text = "\$" + DoubleUtil.format2Decimal(profit)
        }
        bar.setBackgroundResource(R.color.background_color)
        bar.max = maxAbsProfit
        updateProgressBar(daily, bar)
    }

    private fun updateProgressBar(model: MPLineChartViewModel, bar: RoundCornerProgressBar) {
        val profit = model.dailyProfit
        var progress = Math.abs(profit) / maxAbsProfit
        // keep very small values visible as at least 1% of the bar
        if (progress < 0.01) {
            // With maxAbsProfit 500 and dailyProfit 3, the ratio is 0.006, so progress becomes 5.
            // With dailyProfit 200, the ratio is 0.4, so progress is 200.
            progress = maxAbsProfit * 0.01
        } else {
            progress = Math.abs(profit)
        }
        bar.progress = progress
        // A negative profit uses the deficit color; zero and positive profits use the profit
        // color.
        if (profit < 0) {
            bar.progressColor = context.resources.getColor(R.color.progress_color_deficit)
        } else {
            bar.progressColor = context.resources.getColor(R.color.progress_color_profit)
        }
    }
}
