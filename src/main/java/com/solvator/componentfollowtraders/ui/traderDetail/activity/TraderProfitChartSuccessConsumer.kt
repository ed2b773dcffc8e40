/*
 * Fills a total-money line series, a per-day money bar series, date labels and two index-keyed
 * sparse arrays from a daily money response. It then passes them to the view. The collections
 * belong to the caller and are filled in place.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.util.SparseArray
import com.solvator.basiclib.net.model.newmodel.response.DayAccountMoneyAndEquityResponse
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import io.reactivex.functions.Consumer
import java.util.ArrayList

internal class TraderProfitChartSuccessConsumer(
    private val totalMoneyEntries: ArrayList<Entry>,
    private val moneyBarEntries: ArrayList<BarEntry>,
    private val dates: ArrayList<String>,
    private val totalMoneySparse: SparseArray<Double>,
    private val moneySparse: SparseArray<Double>,
    private val presenter: TraderDetailPresenter,
    private val unit: Int,
    private val span: Int,
    private val time: Long
) : Consumer<DayAccountMoneyAndEquityResponse> {

    override fun accept(t: DayAccountMoneyAndEquityResponse) {
        // Returns early with the collections untouched when no view is attached.
        if (presenter.mView == null) return

        t.moneyList.forEachIndexed { index, bean ->
            totalMoneyEntries.add(Entry(index.toFloat(), bean.totalMoney.toFloat()))
            // Bars use the same index x as the line, so bar i and point i share dates[i].
            moneyBarEntries.add(BarEntry(index.toFloat(), bean.money.toFloat()))
            dates.add(bean.date)

            totalMoneySparse.put(index, bean.totalMoney)
            // Sparse values keep Double precision for lookup by index, while chart entries hold
            // Float.
            moneySparse.put(index, bean.money)
        }

        // Reached even for an empty moneyList, which gives the view empty series.
        presenter.mView?.setProfitChartTrader(totalMoneyEntries, moneyBarEntries, dates, totalMoneySparse, moneySparse)
    }
}
