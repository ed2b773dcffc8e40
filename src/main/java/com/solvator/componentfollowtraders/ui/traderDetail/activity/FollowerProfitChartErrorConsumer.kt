/*
 * On error, passes the caller's follower-chart lists and sparse arrays to the view as they stand.
 * The throwable is neither logged nor rethrown. Whatever the lists already hold, including
 * nothing, is what the chart gets.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.util.SparseArray
import com.github.mikephil.charting.data.Entry
import io.reactivex.functions.Consumer
import java.util.ArrayList

internal class FollowerProfitChartErrorConsumer(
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
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        // The ?. call skips the update when the presenter has no view attached. Only the seven
        // chart collections are passed; unit, span and time play no part.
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
