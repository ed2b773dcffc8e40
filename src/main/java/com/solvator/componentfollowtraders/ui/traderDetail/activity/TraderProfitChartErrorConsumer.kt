/*
 * On error, prints the stack trace and still sets the trader profit chart. It passes the caller's
 * lists and sparse arrays as they stand, which may be empty.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.util.SparseArray
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import io.reactivex.functions.Consumer
import java.util.ArrayList

internal class TraderProfitChartErrorConsumer(
    private val totalMoneyEntries: ArrayList<Entry>,
    private val moneyBarEntries: ArrayList<BarEntry>,
    private val dates: ArrayList<String>,
    private val totalMoneySparse: SparseArray<Double>,
    private val moneySparse: SparseArray<Double>,
    private val presenter: TraderDetailPresenter,
    private val unit: Int,
    private val span: Int,
    private val time: Long
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        t.printStackTrace()
        // The ?. call skips the update when the presenter has no view. Only the five chart
        // collections are passed; unit, span and time play no part.
        presenter.mView?.setProfitChartTrader(
            totalMoneyEntries,
            moneyBarEntries,
            dates,
            totalMoneySparse,
            moneySparse
        )
    }
}
