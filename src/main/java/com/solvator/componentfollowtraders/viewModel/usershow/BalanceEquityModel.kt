/*
 * Turns a balance/equity chart response into chart-ready data: fromResponse walks the daily points
 * once, using each list index as the x value, and fills parallel bar and line entry lists plus
 * SparseArrays keyed by that same index that hold the raw doubles, so an x can be mapped back to
 * its true numbers and date. After the walk, fitBarsToEntries rescales the profit bars against the
 * line values, so bar heights are for display only while profits keeps the real amounts.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.util.SparseArray
import com.solvator.basiclib.net.model.newmodel.response.chart.BalanceEquityResponse
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import org.joda.time.DateTime
import java.io.Serializable

/**
 * 余额净值图表数据模型
 */
class BalanceEquityModel : BaseViewModel(), Serializable {
    /** X轴日期(毫秒) */
    var dates: MutableList<Long> = mutableListOf()

    /** 盈利(柱状图) */
    var profitBars: MutableList<BarEntry> = mutableListOf()

    /** 交易者余额 */
    var balanceEntries: MutableList<Entry> = mutableListOf()

    /** 交易者净值 */
    var equityEntries: MutableList<Entry> = mutableListOf()

    /** 取款点 */
    var withdrawEntries: MutableList<Entry> = mutableListOf()

    /** 入金点 */
    var depositEntries: MutableList<Entry> = mutableListOf()

    /** 连接MT点 */
    var connectedEntry: Entry? = null

    /** 存放当日盈利的原始数据(index->盈利) */
    var profits = SparseArray<Double>()

    /** 存放当日余额的原始数据(index->数值) */
    var balances = SparseArray<Double>()

    /** 存放当日净值的原始数据(index->数值) */
    var equities = SparseArray<Double>()

    /** 存放取款原始数据(index->取款金额) */
    var withdraws = SparseArray<Double>()

    /** 存放入金原始数据(index->入金金额) */
    var deposits = SparseArray<Double>()
    /** 是否存在盈利信息 */
    var hasProfit: Boolean = false

    /**
     * Empties every list and index map; connectedEntry and hasProfit keep whatever they held.
     */
    private fun clear() {
        dates.clear()
        profitBars.clear()
        balanceEntries.clear()
        equityEntries.clear()
        withdrawEntries.clear()
        depositEntries.clear()
        profits.clear()
        balances.clear()
        equities.clear()
        withdraws.clear()
        deposits.clear()
    }

    companion object {
        fun createEmpty(): BalanceEquityModel = BalanceEquityModel()

        fun fromResponse(data: BalanceEquityResponse): BalanceEquityModel {
            val model = BalanceEquityModel()
            model.clear()
            model.enabled = true
            data.charts.forEachIndexed { index, charts ->
                val x = index.toFloat()
                // Despite its name this entry carries the balance, not the equity, and it is the
                // one stored in balanceEntries; its data field holds the connect flag so the point
                // can be found later.
                val equityEntry = Entry(x, charts.balance.toFloat()).apply {
                    this.data = charts.isConnect
                    if (charts.isConnect)
                    {
                        // If several points are flagged, each later one overwrites, so the last
                        // connected point wins.
                        model.connectedEntry=this
                    }
                }
                // 日期
                try {
                    model.dates.add(DateTime(charts.date).millis)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A date Joda-Time cannot parse falls back to the current time, keeping dates
                    // as long as the entry lists.
                    model.dates.add(System.currentTimeMillis())
                }

                // 柱状(盈利)
                model.profitBars.add(BarEntry(x, charts.profit.toFloat()))
                // 线条(净值/余额)
                model.equityEntries.add(Entry(x, charts.equity.toFloat()))
                model.balanceEntries.add(equityEntry)
                // 取款/入金
                if (charts.deposit>0 ) {
                    model.depositEntries.add(Entry(x, charts.deposit.toFloat()))
                    model.deposits.put(index, charts.deposit)
                }
                if (charts.withdraw>0  ) {
                    model.withdrawEntries.add(Entry(x, charts.withdraw.toFloat()))
                    model.withdraws.put(index, charts.withdraw)
                }

                // 原始数据
                model.profits.put(index, charts.profit)
                model.balances.put(index, charts.balance)
                model.equities.put(index, charts.equity)

                // Latches: once any day has a non-zero profit, hasProfit stays true for the rest
                // of the walk.
                if (!model.hasProfit) model.hasProfit = charts.profit != 0.0
            }
            // 按净值/余额的比例放大柱状图
            model.fitBarsToEntries()
            return model
        }
    }

    /**
     * 删除所有连接MT日之前的余额净值数据
     */
    private fun trimEntriesBeforeConnected() {
        // 找到连接MT日的索引
        val connectedIndex = connectedEntry?.x?.toInt() ?: return

        // 删除连接MT日之前的余额净值数据（保留连接MT日及之后的数据）
        equityEntries.retainAll { it.x >= connectedIndex }
        balanceEntries.retainAll { it.x >= connectedIndex }

        // 不删除柱状图数据（profitBars 保持完整）
    }

    /**
     * 柱状图最大值小于净值/余额最大值的1/3时,将柱状图等比例放大到该值
     */
    private fun fitBarsToEntries() {
        if (profitBars.isEmpty()) return

        // 获取净值和余额的最大值（取绝对值）
        val maxEquity = equityEntries.maxByOrNull { kotlin.math.abs(it.y) }?.y ?: 0f
        val maxBalance = balanceEntries.maxByOrNull { kotlin.math.abs(it.y) }?.y ?: 0f
        val maxEquityAbs = kotlin.math.abs(maxEquity)
        val maxBalanceAbs = kotlin.math.abs(maxBalance)

        // 净值/余额的最大值/3
        val equityBalanceMax = kotlin.math.max(maxEquityAbs, maxBalanceAbs) * 1.0f / 3

        // 获取柱状图最大值（取绝对值）
        val maxBar = profitBars.maxByOrNull { kotlin.math.abs(it.y) }?.y ?: 0f
        val maxBarAbs = kotlin.math.abs(maxBar)

        // 避免除0
        if (maxBarAbs <= 0f) return

        // Only ever enlarges: with equity peaking at 900 and balance at 600 the target is 300, and
        // bars peaking at 100 are multiplied by 3; bars already at or above the target stay
        // unchanged.
        if (maxBarAbs < equityBalanceMax) {
            // 计算缩放因子
            val scaleFactor = equityBalanceMax / maxBarAbs

            // 等比例放大所有柱状图数据
            profitBars.forEach { bar ->
                bar.y *= scaleFactor
            }
        }
    }
}
