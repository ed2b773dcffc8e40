/*
 * Keeps candlestick history consistent by copying OHLC prices between objects matched on time
 * range and by removing duplicates in first-seen order. Most functions change the list passed in
 * rather than returning a new one, so callers see the result through their own reference.
 */
package com.solvator.basiclib.utils

import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.github.mikephil.charting.data.CandleEntry

object HistoryResponseHelper {

    fun reviewEntryList(lastEntries: ArrayList<CandleEntry>, symnbolKLineModel: SymnbolKLineModel) {
        // Only the first entry with a matching timetang is updated; with no match nothing changes.
        lastEntries.find { it.timetang == symnbolKLineModel.timeRang }?.let {
            it.high = symnbolKLineModel.highest.toFloat()
            it.open = symnbolKLineModel.openingQuotation.toFloat()
            it.low = symnbolKLineModel.minimum.toFloat()
            it.close = symnbolKLineModel.closingQuotation.toFloat()
        }
    }

    fun distinctByKLineData(kChartList: MutableList<SymnbolKLineModel>) {
        // The deduplicated copy is a separate list, so clearing kChartList afterwards does not
        // lose it.
        val newKChartList = toDealKLineData(kChartList)
        kChartList.clear()
        kChartList.addAll(newKChartList)
    }

    fun toDealStringList(stringList: MutableList<String>) {
        val set = hashSetOf<String>()
        val list = arrayListOf<String>()
        stringList.forEach {
            // HashSet.add returns false for a value already seen: ["a","b","a"] becomes ["a","b"].
            if (set.add(it)) {
                list.add(it)
            }
        }
        stringList.clear()
        stringList.addAll(list)
    }

    fun toDealStringList(lastEntries: ArrayList<CandleEntry>) {
        val set = hashSetOf<CandleEntry>()
        val list = arrayListOf<CandleEntry>()
        lastEntries.forEach {
            // Duplicates are judged by CandleEntry's own equals and hashCode.
            if (set.add(it)) {
                list.add(it)
            }
        }
        lastEntries.clear()
        lastEntries.addAll(list)
    }

    /** 用 symbolKLineModels 的价格更新 kLineDatas 中同一 timeRang 的数据，再合并两者并按 timeRang 去重 */
    fun toDealKLineData(symbolKLineModels: MutableList<SymnbolKLineModel>, kLineDatas: List<SymnbolKLineModel>): MutableList<SymnbolKLineModel> {
        val unionData =
            symbolKLineModels.union(kLineDatas)
        symbolKLineModels.forEach { result ->
            kLineDatas.find { it.timeRang == result.timeRang }?.apply {
                highest = result.highest
                minimum = result.minimum
                openingQuotation = result.openingQuotation
                closingQuotation = result.closingQuotation
            }
        }
        // If symbolKLineModels is empty, nothing is merged. Otherwise [A t1, B t2] with [C t2, D
        // t3] gives A, B, C, D; C takes B's prices; deduping leaves A, B, D.
        if (symbolKLineModels.size > 0) {
            symbolKLineModels.clear()

            symbolKLineModels.addAll(
                toDealKLineData(
                    unionData.toList()
                )
            )
        }
        return symbolKLineModels
    }

    /** 按 timeRang 去重，保留首次出现的数据 */
    private fun toDealKLineData(kLineDatas: List<SymnbolKLineModel>): List<SymnbolKLineModel> {
        val set = hashSetOf<String>()
        val list = arrayListOf<SymnbolKLineModel>()

        kLineDatas.forEach {
            if (set.add(it.timeRang)) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Returns the first model whose timeRang equals condition, or null.
     */
    fun findMeetConditionModel(modelList: List<SymnbolKLineModel>, condition: String): SymnbolKLineModel? {
        var tempModel: SymnbolKLineModel? = null
        for (model in modelList) {
            if (model.timeRang == condition) {
                tempModel = model;
                break;
            }

        }
        return tempModel
    }


}
