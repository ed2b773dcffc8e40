/*
 * Turns a spread history response into chart data. Each item gives average, max and min
 * MPAndroidChart Entry points with the item index as x, and a timestamp in dateList at that same
 * index. The SparseArray fields keep the unrounded Double values under that index, so a chart x
 * can be mapped back to the exact figure.
 */
package com.solvator.componentsocial.model.ViewModel

import android.util.SparseArray
import com.solvator.basiclib.net.model.newmodel.response.SpreadHistoryResponse
import com.solvator.basiclib.net.model.newmodel.viewmodel.BaseViewModel
import com.github.mikephil.charting.data.Entry
import java.io.Serializable

class SpreadViewModel : BaseViewModel(), Serializable {
    var symbol: String = ""
    var dateList: MutableList<Long> = mutableListOf()
    var svgSpreadList: MutableList<Entry> = mutableListOf()
    var maxSpreadList: MutableList<Entry> = mutableListOf()
    var minSpreadList: MutableList<Entry> = mutableListOf()

    var selfProfit:CharSequence = ""
    var followProfit:CharSequence = ""

    var svgSpreadListReal: SparseArray<Double> = SparseArray()
    var maxSpreadListReal: SparseArray<Double> = SparseArray()
    var minSpreadListReal: SparseArray<Double> = SparseArray()


    companion object {
        fun convertToViewModel(model: SpreadHistoryResponse): SpreadViewModel {
            val viewModel = SpreadViewModel()
            viewModel.apply {
                svgSpreadList.clear()
                maxSpreadList.clear()
                minSpreadList.clear()
                svgSpreadListReal.clear()
                maxSpreadListReal.clear()
                minSpreadListReal.clear()
                dateList.clear()
                // Set before items are read, so it is true even when items is null or empty.
                chartVisible = true
                symbol = model.symbol
                model.items?.forEachIndexed { i, swapHistoryItemResponse ->
                    var time: Long = System.currentTimeMillis()
                    try {
                        // Multiplied by 1000 to match the millisecond fallback, so 1700 becomes
                        // 1700000; if the conversion throws, the current time stays, which keeps
                        // one date per item.
                        time = swapHistoryItemResponse.time.toLong() * 1000
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    dateList.add(time)
                    svgSpreadList.add(Entry(i.toFloat(), swapHistoryItemResponse.average.toFloat()))
                    maxSpreadList.add(Entry(i.toFloat(), swapHistoryItemResponse.max.toFloat()))
                    minSpreadList.add(Entry(i.toFloat(), swapHistoryItemResponse.min.toFloat()))
                    // Entry holds a Float, so the Double is kept here as well; for item 2 with
                    // average 1.5, x is 2f and svgSpreadListReal[2] is 1.5.
                    svgSpreadListReal.put(i, swapHistoryItemResponse.average)
                    maxSpreadListReal.put(i, swapHistoryItemResponse.max)
                    minSpreadListReal.put(i, swapHistoryItemResponse.min)
                }
            }
            return viewModel
        }

        fun empty(): SpreadViewModel {
            return convertToViewModel(SpreadHistoryResponse())
        }

    }
}
