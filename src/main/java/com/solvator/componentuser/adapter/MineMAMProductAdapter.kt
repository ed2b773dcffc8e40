/*
 * Binds one product row per list item in a RecyclerView list. convert picks labels and styled
 * values by the product's status. It starts a one-second countdown for releasing products and, for
 * every status other than the first three, shows a three-line chart. The three maps are keyed by
 * product id and live as long as the adapter: timer and chart-request handles are kept so a later
 * bind can dispose them, and chart series are cached so a rebind draws without a new request. The
 * private build…Span helpers return CharSequences that set value and label on separate lines or
 * side by side, sized and colored with spans.
 */
package com.solvator.componentuser.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.basiclib.callback.Pair4
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.api.func.SociaResultFunc
import com.solvator.basiclib.net.model.newmodel.response.MamProductChart
import com.solvator.basiclib.utils.SpannableUtil
import com.solvator.basiclib.widget.chart.lineChart.MPLineChart
import com.solvator.componentuser.R
import com.solvator.componentuser.model.MineMAMProductViewModel
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.LineDataSet
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * The row layout is user_item_mine_mam_product and dataList is handed to BaseQuickAdapter.
 * BaseQuickAdapter calls convert on each bind, so convert runs again whenever a recycled row takes
 * a new item.
 */
class MineMAMProductAdapter(dataList: ArrayList<MineMAMProductViewModel>)
    : BaseQuickAdapter<MineMAMProductViewModel, BaseViewHolder>(R.layout.user_item_mine_mam_product, dataList) {

    /**
     * Holds the chart-request handle for each product. A null value marks a slot whose previous
     * handle was dropped before a new request was made.
     */
    private val chartDisposables = HashMap<Int, Disposable?>()

    /**
     * Holds the countdown ticker for each releasing product. It is disposed at the start of every
     * bind of that product, so this map keeps at most one live ticker per product id.
     */
    private val timerDisposables = HashMap<Int, Disposable>()

    /**
     * Holds chart series per product: r1 is the date labels, r2 equity, r3 expected profit and r4
     * the stop line, all of equal length. Nothing here removes entries, so each product's chart is
     * fetched at most once per adapter instance once a response succeeds.
     */
    private val chartDataCache =
        HashMap<Int, Pair4<List<String>, List<Double>, List<Double>, List<Double>>>()

    /**
     * Fills one row. Old tickers are disposed before new text is set. The status branch then fills
     * five text views, and the chart tag is set to the product id before the early return or
     * fetch, so async chart results can tell whether the row still shows this product.
     */
    override fun convert(helper: BaseViewHolder, d: MineMAMProductViewModel) {
        val title = helper.getView<TextView>(R.id.title)
        val status = helper.getView<TextView>(R.id.status)
        val balance = helper.getView<TextView>(R.id.balance)
        val roi = helper.getView<TextView>(R.id.roi)
        val profit = helper.getView<TextView>(R.id.profit)
        val partcipateProfit = helper.getView<TextView>(R.id.partcipateProfit)
        val date = helper.getView<TextView>(R.id.date)
        val tv_trading_cycle = helper.getView<TextView>(R.id.trading_cycle)
        val chart = helper.getView<MPLineChart>(R.id.mp_adapter_chart)
        title.text = d.productName
        status.text = buildStatusSpan(d)
        val resources = context.resources
        // Stops the ticker this product started on an earlier bind, perhaps in another row, so two
        // tickers never write countdown text for the same product.
        val timerDisposable = timerDisposables[d.productId]
        if (timerDisposable != null && !timerDisposable.isDisposed) {
            timerDisposable.dispose()
        }
        (profit.getTag(R.id.profit) as? Disposable)?.dispose()
        val productStatus = d.status
        // Waiting to fill: shows balance, future ROI and the user's projected amount, each with a
        // zero default when the model field is null, and no trading-cycle line.
        if (productStatus == MineMAMProductViewModel.STATUS_WAITING_FULL) {
            balance.text = buildOrangeValueSpan(resources.getString(R.string.user_my_balance), d.myBalance ?: "$0.00")
            roi.text =
                buildOrangeValueSpan(resources.getString(R.string.user_future_roi), d.futureRoi ?: "0.00%")
            profit.text =
                buildOrangeValueSpan(resources.getString(R.string.user_my_future_roi), d.myFutureRoi ?: "$0.00")
            partcipateProfit.text =
                buildLabelValueSpan(resources.getString(R.string.user_partcipate_profit), d.participateProfit)
            date.text =
                buildLabelValueSpan(resources.getString(R.string.user_future_trading_date), d.futureTradingDate)
            tv_trading_cycle.visibility = View.GONE
        } else if (productStatus == MineMAMProductViewModel.STATUS_VERIFYING) {
            balance.text =
                buildOrangeValueSpan(resources.getString(R.string.user_begin_money), d.beginMoney ?: "$0.00")
            roi.text = buildOrangeValueSpan(resources.getString(R.string.user_target_people), d.targetPeople ?: "0")
            profit.text =
                buildOrangeValueSpan(resources.getString(R.string.user_future_roi), d.futureRoi ?: "0.00%")
            partcipateProfit.text =
                buildLabelValueSpan(resources.getString(R.string.user_partcipate_profit), d.participateProfit)
            date.text =
                buildLabelValueSpan(resources.getString(R.string.user_biggest_huiche), d.maxDrawdown)
            tv_trading_cycle.visibility = View.VISIBLE
            tv_trading_cycle.text = buildLabelValueSpan(resources.getString(R.string.user_trade_time), d.tradeTime)
        } else if (productStatus == MineMAMProductViewModel.STATUS_RELEASING) {
            balance.text =
                buildOrangeValueSpan(resources.getString(R.string.user_current_product_money), d.currentProductMoney ?: "$0.00")
            roi.text =
                buildOrangeValueSpan(resources.getString(R.string.user_current_follow_people), d.currentFollowPeople ?: "0")
            profit.text =
                buildCountdownSpan(resources.getString(R.string.user_finish_time), d.finishTime)
            partcipateProfit.text =
                buildLabelValueSpan(resources.getString(R.string.user_partcipate_profit), d.participateProfit)
            date.text =
                buildLabelValueSpan(resources.getString(R.string.user_biggest_huiche), d.maxDrawdown)
            tv_trading_cycle.visibility = View.VISIBLE
            tv_trading_cycle.text = buildLabelValueSpan(resources.getString(R.string.user_trade_time), d.tradeTime)
            // interval first fires after one second. takeUntil tests the predicate after passing
            // each tick on and completes once finishTime in milliseconds is no later than now, so
            // the last tick draws the zero countdown. With finishTime ten seconds ahead, that
            // gives about ten redraws.
            val observable = Observable.interval(1, TimeUnit.SECONDS)
                .takeUntil(Predicate<Long> { d.finishTime * 1000L <= System.currentTimeMillis() })
            val timeDisposable = observable.applySchedulers()
                .subscribe(
                    Consumer {
                        profit.text =
                            buildCountdownSpan(
                                resources.getString(R.string.user_finish_time),
                                d.finishTime
                            )
                    },
                    Consumer { it.printStackTrace() })
            // Kept so the next bind of this product or of this row can dispose this ticker.
            timerDisposables[d.productId] = timeDisposable
            profit.setTag(R.id.profit, timeDisposable)
        } else {
            // Any remaining status: traders see product balance, current ROI, remaining days and
            // the ccbs and ccss values. Other users see their own current profit and the end time
            // instead.
            if (UserManager.isTrader()) {
                balance.text = buildSizedValueSpan(
                    resources.getString(R.string.user_current_product_balance),
                    d.productBalance ?: "$0.00"
                )
                roi.text =
                    buildPercentSpan(resources.getString(R.string.user_current_roi), d.currentRoi ?: "0.00%")
                profit.text = buildRemainingDaysSpan(d.remainingDays)
                partcipateProfit.text =
                    buildLabelValueSpan(resources.getString(R.string.ccbs), d.ccbsValue)
                date.text = buildLabelValueSpan(resources.getString(R.string.ccss), d.ccssValue)
            } else {
                balance.text =
                    buildSizedValueSpan(resources.getString(R.string.user_product_balance), d.productBalance ?: "$0.00")
                roi.text =
                    buildPercentSpan(resources.getString(R.string.user_current_roi), d.currentRoi ?: "0.00%")
                profit.text = buildPercentSpan(
                    resources.getString(R.string.user_my_current_profit),
                    d.myCurrentProfit ?: "$0.00"
                )
                partcipateProfit.text =
                    buildLabelValueSpan(resources.getString(R.string.user_partcipate_profit), d.participateProfit)
                date.text = buildLabelValueSpan(resources.getString(R.string.user_end_time), d.endTime)
            }
            tv_trading_cycle.visibility = View.GONE
        }
        // The chart stays hidden until data is drawn, so a recycled row never shows the previous
        // product's chart while a fetch is pending.
        chart.visibility = View.GONE
        // The fetch callback compares this tag. Rebinding the row to another product changes it,
        // which makes a stale response skip drawing.
        chart.setTag(R.id.mp_adapter_chart, d.productId)
        // These three statuses have no chart. The tag is still set above, so a pending response
        // for an earlier product on this row is ignored.
        if (d.status == MineMAMProductViewModel.STATUS_WAITING_FULL
            || d.status == MineMAMProductViewModel.STATUS_VERIFYING || d.status == MineMAMProductViewModel.STATUS_RELEASING) {
            return
        }

        // On a cache hit the series are drawn right away, with no request.
        val pair = chartDataCache[d.productId]
        if (pair != null) {
            val xLabelValue: List<String> = pair.r1
            val yEquityValue: List<Double> = pair.r2
            val yExpectProfitValue: List<Double> = pair.r3
            val yForceCloseValue: List<Double> = pair.r4
            chart.setDataThreeLine(
                xLabelValue,
                context.getString(R.string.user_mam_equity),
                yEquityValue,
                context.getString(R.string.user_mam_produce_expect_profit),
                yExpectProfitValue,
                context.getString(R.string.user_mam_produce_stop_line),
                yForceCloseValue,
                Legend.LegendHorizontalAlignment.CENTER,
                LineDataSet.Mode.LINEAR
            )
            chart.visibility = View.VISIBLE
        } else {
            // Drops this product's previous request when its slot is empty or the request is still
            // running: a live request is disposed so its callback cannot fire, and the slot is
            // cleared. An already-disposed handle is left in place until it is overwritten below.
            val disposable = chartDisposables[d.productId]
            if (disposable == null || !disposable.isDisposed) {
                chartDisposables[d.productId]?.dispose()
                chartDisposables[d.productId] = null
            }
            // Requests the equity chart for this product. SociaResultFunc maps the response before
            // subscribe, and failures are only printed.
            val response = HttpManager.getInstance().getApi().getMamProductChart(
                d.productId.toLong(),
                "ChartTypeEquity"
            )
            val chartDisposable = response.applySchedulers()
                .map(SociaResultFunc())
                .subscribe(
                    Consumer {
                        val xLabelValue = ArrayList<String>()
                        val yEquityValue = ArrayList<Double>()
                        val yExpectProfitValue = ArrayList<Double>()
                        val yForceCloseValue = ArrayList<Double>()

                        // An absent or empty list falls back to placeholder points, so the chart
                        // still renders an axis of dates and its three lines.
                        if (it.data.list == null || (it.data.list
                                ?: ArrayList<MamProductChart.ListBean>()).size <= 0
                        ) {
                            // No chart data: show five placeholder days ending today
                            for (temp in 0..5 - 1) {
                                // temp 0..4 gives daysAgo 4 down to 0, so labels run oldest first
                                // and end on today. The equity points are all zero here.
                                xLabelValue.add(formatDateLabel(5 - temp - 1))
                                yEquityValue.add(0.0)
                                yExpectProfitValue.add(it.data.expect)
                                yForceCloseValue.add(it.data.forceClose + 1000000)
                            }
                        } else {
                            // expect and forceClose are single values repeated at every point.
                            // Each series therefore matches the label count and draws as a
                            // horizontal line.
                            val expectProfitValue = it.data.expect
                            val forceCloseValue = it.data.forceClose
                            for (item in it.data.list) {
                                // time is in seconds, and multiplying by 1000 gives the epoch
                                // milliseconds DateTime takes; the label is formatted in the
                                // default time zone. For example, 1700000000 becomes 1700000000000
                                // ms.
                                val time = item.time * 1000
                                xLabelValue.add(DateTime(time).toString("MM/dd"))
                                yEquityValue.add(item.value)
                                yExpectProfitValue.add(expectProfitValue)
                                yForceCloseValue.add(forceCloseValue)
                            }
                        }

                        // The series are cached before the tag check, so a result fetched for a
                        // row that was recycled meanwhile still serves the next bind of this
                        // product.
                        chartDataCache[d.productId] = Pair4(
                            xLabelValue,
                            yEquityValue,
                            yExpectProfitValue,
                            yForceCloseValue
                        )

                        // The row now shows another product, so drawing here would put this
                        // product's chart in the wrong row.
                        if (chart.getTag(R.id.mp_adapter_chart) != d.productId) {
                            return@Consumer
                        }
                        chart.setDataThreeLine(
                            xLabelValue,
                            context.getString(R.string.user_mam_equity),
                            yEquityValue,
                            context.getString(R.string.user_mam_produce_expect_profit),
                            yExpectProfitValue,
                            context.getString(R.string.user_mam_produce_stop_line),
                            yForceCloseValue,
                            Legend.LegendHorizontalAlignment.CENTER,
                            LineDataSet.Mode.LINEAR
                        )
                        chart.visibility = View.VISIBLE
                    },
                    Consumer { it.printStackTrace() }
                )
            // Stored so that a later cache-miss bind of the same product can dispose this request.
            chartDisposables[d.productId] = chartDisposable
        }
    }

    /**
     * Returns today minus daysAgo days as MM/dd, in the default locale and time zone. A daysAgo of
     * 0 gives today's date.
     */
    private fun formatDateLabel(daysAgo: Int): String {
        val today = Calendar.getInstance()
        // Calendar is lenient by default, so a day of zero or below rolls back into the previous
        // month. On the 2nd with daysAgo = 4, day -2 becomes a date near the end of the prior month.
        today.set(Calendar.DAY_OF_MONTH, today[Calendar.DAY_OF_MONTH] - daysAgo)
        val format = SimpleDateFormat("MM/dd")
        return format.format(today.time)
    }

    /**
     * Builds the remaining-days value: the number in 20sp color_333333, the day unit in 12sp
     * color_999999, then the user_remaining_time label on a new line. A null or empty input shows
     * 0.
     */
    private fun buildRemainingDaysSpan(necessary: String?): CharSequence {
        var remainingDays = necessary
        if (remainingDays == null || TextUtils.isEmpty(remainingDays)) {
            remainingDays = "0"
        }
        // The length is taken before the unit is appended, so it marks where the number ends. For
        // "15", the spans cover 0..2 and 2..end.
        val wordLength = remainingDays.length
        remainingDays += context.resources.getString(R.string.day)
        val style = SpannableStringBuilder(remainingDays)
        style.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color_333333))
            , 0, wordLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            AbsoluteSizeSpan(20, true)
            , 0, wordLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color_999999))
            , wordLength, style.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            AbsoluteSizeSpan(12, true)
            , wordLength, style.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This line is appended after the spans are set. With SPAN_EXCLUSIVE_EXCLUSIVE the unit
        // spans do not grow over it, so the label keeps the view's default style.
        style.append("\n" + context.getString(R.string.user_remaining_time))
        return style
    }

    /**
     * values is a finish time in epoch seconds. The result is the remaining time as hours, minutes
     * and seconds, followed by subTitle on a new line.
     */
    private fun buildCountdownSpan(subTitle: String, values: Long): CharSequence {
        // Clamped at zero, so a finish time already past shows zeros rather than negative fields.
        val countdownTime = Math.max(0L, values * 1000L - System.currentTimeMillis())
        val second = countdownTime / 1000
        val minute = second / 60
        // hour is the whole number of hours left and is not reduced modulo 24, so 30 hours shows
        // as 30. For example, 3725 seconds left gives minute 62 and hour 1, so the hour part is
        // "1".
        val hour = minute / 60
        // Minutes and seconds come from formatting countdownTime with Joda's mm and ss patterns,
        // which always give two digits each. The fixed offsets from h below depend on those
        // widths.
        var result = hour.toInt().toString() + "时" + DateTime(countdownTime).toString("mm分ss秒")
        // With a one-digit hour, h = 1, so the digit spans are 0..1, 2..4 and 5..7 and the unit
        // spans are 1..2, 4..5 and 7..8. The subtitle after them stays unstyled.
        val h = result.indexOf("时")
        result += "\n$subTitle"
        // Offsets follow the hour's length h: 0-h hours, then unit, two minute digits, unit, two
        // second digits, unit. Digits are 20sp dark and units are 12sp grey.
        val style = SpannableString(result)
        style.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color_333333))
            , 0, h, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color_666666))
            , h, h + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color_333333))
            , h + 1, h + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color_666666))
            , h + 3, h + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color_333333))
            , h + 4, h + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color_666666))
            , h + 6, h + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            AbsoluteSizeSpan(20, true)
            , 0, h, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            AbsoluteSizeSpan(12, true)
            , h, h + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            AbsoluteSizeSpan(20, true)
            , h + 1, h + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            AbsoluteSizeSpan(12, true)
            , h + 3, h + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            AbsoluteSizeSpan(20, true)
            , h + 4, h + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            AbsoluteSizeSpan(12, true)
            , h + 6, h + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return style
    }

    /**
     * The value is colored color_333333 and sized 20sp when under 13 characters, 17sp otherwise.
     * The subtitle on the second line keeps the default style. For example, "$1234.56" has 8
     * characters and gets 20sp.
     */
    private fun buildSizedValueSpan(subTitle: String, values: String): CharSequence {
        val result = "$values\n$subTitle"
        val style = SpannableString(result)
        style.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color_333333))
            , 0, values.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            AbsoluteSizeSpan(if (values.length < 13) 20 else 17, true)
            , 0, values.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return style
    }

    /**
     * Returns the status label colored per status. A status matching none of the branches returns
     * an empty builder, which leaves the status view blank.
     */
    private fun buildStatusSpan(d: MineMAMProductViewModel): CharSequence {
        val style = SpannableStringBuilder()
        val productStatus = d.status
        if (productStatus == MineMAMProductViewModel.STATUS_WAITING_FULL) {
            style.append(context.getString(R.string.user_waiting_full))
            //设置一种或多种字体颜色
            style.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color_ff6200))
                , 0, style.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (productStatus == MineMAMProductViewModel.STATUS_VERIFYING) {
            style.append(context.getString(R.string.user_verifying))
            //设置一种或多种字体颜色
            style.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color_ff2121))
                , 0, style.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (productStatus == MineMAMProductViewModel.STATUS_RELEASING) {
            style.append(context.getString(R.string.user_releasing))
            //设置一种或多种字体颜色
            style.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color_ff6200))
                , 0, style.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (productStatus == MineMAMProductViewModel.STATUS_TRADING) {
            if (UserManager.isTrader()) {
                style.append(context.getString(R.string.user_trading))
            } else {
                // This writes "0" back into the model, so any later read of d.remainingDays on
                // this item sees "0" instead of null.
                if (d.remainingDays == null) {
                    d.remainingDays = "0"
                }
                // user_trading_date is a format string that takes the remaining days as its
                // argument.
                style.append(context.getString(R.string.user_trading_date, d.remainingDays))
            }
            //设置一种或多种字体颜色
            style.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color_0083f2))
                , 0, style.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (productStatus == MineMAMProductViewModel.STATUS_SETTLING) {
            style.append(context.getString(R.string.user_settling))
            //设置一种或多种字体颜色
            style.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color_0083f2))
                , 0, style.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return style
    }

    /**
     * Builds the label, one space, then the value. The color span starts at subTitle.length + 1,
     * past the space, so the label keeps the default color. A null value shows the label alone.
     * For example, a 4-character label with "12%" colors 5..8.
     */
    private fun buildLabelValueSpan(subTitle: String, values: String?): CharSequence {
        val result = "$subTitle ${values ?: ""}"
        val titleLength = subTitle.length + 1
        val style = SpannableString(result)
        style.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color_333333))
            , titleLength, style.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return style
    }

    private fun buildPercentSpan(subTitle: String, percent: String): CharSequence {
        val style = SpannableStringBuilder()
        style.append(
            SpannableUtil.getSimpleForegroundColorSpannable(
                context,
                percent,
                percent.replace("%", "").replace("$", "").toDouble()
            )
        )
        style.append("\n$subTitle")
        // The size span covers the first percent.length characters, which is the value appended
        // above. The subtitle after the newline keeps its default size.
        style.setSpan(
            AbsoluteSizeSpan(if (percent.length < 13) 20 else 17, true)
            , 0, percent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return style
    }

    /**
     * Uses the same layout and size rule as buildSizedValueSpan, but the value is colored
     * color_ff6200.
     */
    private fun buildOrangeValueSpan(subTitle: String, values: String): CharSequence {
        val result = "$values\n$subTitle"
        val style = SpannableString(result)
        style.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.color_ff6200))
            , 0, values.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            AbsoluteSizeSpan(if (values.length < 13) 20 else 17, true)
            , 0, values.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return style
    }
}
