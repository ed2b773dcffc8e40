/*
 * Turns a daily money response into three line series for total, self and follow money, a date
 * label list and three index-keyed sparse arrays, then hands them all to the presenter's view. The
 * collections come from the caller and are filled in place, so the caller owns and sees the
 * results. Each Entry x and each sparse key is the list index, so position i lines up across every
 * series and dates[i].
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.util.SparseArray
import com.solvator.basiclib.net.model.newmodel.response.DayAccountMoneyAndEquityResponse
import com.github.mikephil.charting.data.Entry
import io.reactivex.functions.Consumer
import java.util.ArrayList

internal class FollowerProfitChartSuccessConsumer(
    private val totalMoneyEntries: ArrayList<Entry>,
    private val selfMoneyEntries: ArrayList<Entry>,
    private val followMoneyEntries: ArrayList<Entry>,
    private val dates: ArrayList<String>,
    private val totalMoneySparse: SparseArray<Double>,
    private val selfMoneySparse: SparseArray<Double>,
    private val followMoneySparse: SparseArray<Double>,
    private val presenter: TraderDetailPresenter,
    private val unit: Int,
    private val span: Int,
    private val time: Long
) : Consumer<DayAccountMoneyAndEquityResponse> {

    override fun accept(t: DayAccountMoneyAndEquityResponse) {
        // Returns before touching any collection when no view is attached, leaving the caller's
        // lists unchanged.
        if (presenter.mView == null) return

        // Entries are appended, not replaced, so the lists should start empty for x values to
        // match positions.
        t.moneyList.forEachIndexed { index, bean ->
            totalMoneyEntries.add(Entry(index.toFloat(), bean.totalMoney.toFloat()))
            selfMoneyEntries.add(Entry(index.toFloat(), bean.totalSelfMoney.toFloat()))
            followMoneyEntries.add(Entry(index.toFloat(), bean.totalFollowMoney.toFloat()))
            dates.add(bean.date)

            // Sparse arrays keep full Double values while entries are narrowed to Float. For
            // example, index 2 with totalMoney 1500.25 gives Entry(2f, 1500.25f) and
            // totalMoneySparse[2] = 1500.25.
            totalMoneySparse.put(index, bean.totalMoney)
            selfMoneySparse.put(index, bean.totalSelfMoney)
            followMoneySparse.put(index, bean.totalFollowMoney)
        }

        // An empty moneyList still reaches the view, with empty series and no dates.
        presenter.mView?.setProfitChartFollower(
            totalMoneyEntries,
            selfMoneyEntries,
            followMoneyEntries,
            dates,
            totalMoneySparse,
            selfMoneySparse,
            followMoneySparse
        )
    }
}
