/*
 * Merges two K-line lists into the first one in place, keeping order and dropping duplicates by
 * equals; an empty first list comes back unchanged.
 */
package com.solvator.basiclib.net.model.newmodel.response

import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel

object HistoryResponseHelper {

    fun toDealKLineData(
            symbolKLineModels: MutableList<SymnbolKLineModel?>,
            kLineDatas: MutableList<SymnbolKLineModel?>): MutableList<SymnbolKLineModel?> {
        var data = symbolKLineModels

        val set = data.union(kLineDatas)
        if (data.size > 0) {
            data.clear()
            data.addAll(set)
        }

        return data
    }
}
