/*
 * Builds the view state for a quote-quality panel from a QuotesQualityResponse: three styled
 * two-line labels and per-tick chart series. convertToViewModel creates a fresh instance and
 * formats frequency, reconnections and reconnection cost, each as a bold number over a smaller
 * caption. It then walks the ticks once, filling the date, volume and average lists in step with
 * SparseArray copies keyed by tick index. empty() runs the same conversion on a default response.
 */
package com.solvator.componentsocial.model.ViewModel

import android.graphics.Typeface
import android.util.SparseArray
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.QuotesQualityResponse
import com.solvator.basiclib.net.model.newmodel.viewmodel.BaseViewModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentsocial.R
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import java.io.Serializable

class QuoteViewModel : BaseViewModel() ,Serializable{
    var symbol: String = ""
    /**
     * Millisecond timestamps, aligned by index with volumeList and avgList.
     */
    var dateList : MutableList<Long> = arrayListOf()
    var volumeList : MutableList<BarEntry> = arrayListOf()
    var avgList : MutableList<Entry> = arrayListOf()
    var frequency: CharSequence = ""    //更新频率
    var reconnections: CharSequence = ""   //重连次数
    var reconnectionCost: CharSequence = "" //重连耗时
    /**
     * Keeps double values keyed by tick index, since chart entries store only floats.
     */
    var volumeListReal = SparseArray<Double>()
    var avgListReal = SparseArray<Double>()

    companion object {
        fun convertToViewModel(model: QuotesQualityResponse):QuoteViewModel{
            return QuoteViewModel().apply {
                volumeList.clear()
                avgList.clear()
                this.volumeListReal.clear()
                this.avgListReal.clear()
                this.dateList.clear()
                // chartVisible, inherited from BaseViewModel, is set true on every conversion,
                // including for empty().
                this.chartVisible = true
                this.symbol = model.symbol

                // Two-decimal number in the bundled font and dark colour, a line break, then the
                // caption at 10sp.
                this.frequency = SpanUtils()
                    .append(DoubleUtil.format2Decimal(model.frequency))
                    .setBold()
                    .setTypeface(Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets,"fonts/dinot_medium_ttf.ttf"))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .appendLine()
                    .append(ResUtils.getString2(R.string.social_brand_quote_frequency))
                    .setFontSize(10, true)
                    .create()

                // Same layout, but the count is formatted with comma grouping instead of two
                // decimals.
                this.reconnections = SpanUtils()
                    .append(DoubleUtil.setCommaDouble(model.reconnections))
                    .setBold()
                    .setTypeface(Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets,"fonts/dinot_medium_ttf.ttf"))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .appendLine()
                    .append(ResUtils.getString2(R.string.social_brand_quote_reconnections))
                    .setFontSize(10, true)
                    .create()

                this.reconnectionCost = SpanUtils()
                    .append(DoubleUtil.format2Decimal(model.reconnectionCost))
                    .setBold()
                    .setTypeface(Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets,"fonts/dinot_medium_ttf.ttf"))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .appendLine()
                    .append(ResUtils.getString2(R.string.social_brand_quote_reconnectionCost))
                    .setFontSize(10, true)
                    .create()

                // When ticks is null, no entries are added and every series stays empty.
                model.ticks?.forEachIndexed{ index,chart->
                    var date = System.currentTimeMillis()
                    try {
                        // Tick time is taken as seconds, so 1500 becomes 1500000 ms.
                        date =  chart.time.toLong() * 1000
                    }catch (e:java.lang.Exception){
                        e.printStackTrace()
                    }
                    this.dateList.add(date)
                    // The x value is the tick index, so tick 0 plots at x = 0 on both the line and
                    // the bar series.
                    val point = Entry(index.toFloat(),chart.average.toFloat())
                    val point1 = BarEntry(index.toFloat(),chart.volume.toFloat())
                    volumeList.add(point1)
                    avgList.add(point)
                    this.avgListReal.put(index,chart.average.toDouble())
                    this.volumeListReal.put(index,chart.volume.toDouble())
                }

            }
        }

        fun empty():QuoteViewModel{
            return convertToViewModel(QuotesQualityResponse())
        }
    }
}
