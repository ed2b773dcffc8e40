/*
 * Turns a swap history response into two chart series, long and short, each item becoming an
 * MPAndroidChart Entry whose x is its index, with a timestamp in dateList at the same index. The
 * SparseArray fields hold the exact Double values under that index, and empty() builds the same
 * structure from a default response.
 */
package com.solvator.componentsocial.model.ViewModel

import android.util.SparseArray
import com.solvator.basiclib.net.model.newmodel.response.SwapHistoryResponse
import com.solvator.basiclib.net.model.newmodel.viewmodel.BaseViewModel
import com.github.mikephil.charting.data.Entry
import java.io.Serializable

class SwapViewModel : BaseViewModel(), Serializable {
    var symbol: String = ""
    var dateList: MutableList<Long> = mutableListOf()
    var longSwapList: MutableList<Entry> = mutableListOf()
    var shortSwapList: MutableList<Entry> = mutableListOf()

    var longSwapListReal: SparseArray<Double> = SparseArray()
    var shortSwapListReal: SparseArray<Double> = SparseArray()


    companion object {
        fun convertToViewModel(model: SwapHistoryResponse): SwapViewModel {
            val viewModel = SwapViewModel()
            viewModel.apply {
                longSwapList.clear()
                shortSwapList.clear()
                longSwapListReal.clear()
                shortSwapListReal.clear()
                dateList.clear()
                // Set even when items is null, since the safe call below then adds nothing.
                chartVisible = true
                symbol = model.symbol
                model.items?.forEachIndexed { i, swapHistoryItemResponse ->
                    var time: Long = System.currentTimeMillis()
                    try {
                        // Multiplied by 1000 to match the millisecond fallback; if the conversion
                        // throws, the current time is kept, so dateList stays aligned with the
                        // series.
                        time = swapHistoryItemResponse.time.toLong() * 1000
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    dateList.add(time)

                    // Both entries share x = i, so index 3 gives points at x 3f in both series and
                    // key 3 in both Real arrays.
                    val shortSwap = Entry(i.toFloat(), swapHistoryItemResponse.short.toFloat())
                    val longSwap = Entry(i.toFloat(), swapHistoryItemResponse.long.toFloat())
                    longSwapList.add(longSwap)
                    shortSwapList.add(shortSwap)
                    longSwapListReal.put(i, swapHistoryItemResponse.long)
                    shortSwapListReal.put(i, swapHistoryItemResponse.short)
                }
            }
            return viewModel
        }

        fun empty(): SwapViewModel {
            return convertToViewModel(SwapHistoryResponse())
        }

    }
}
