/*
 * Turns a trade close and open profit response into a PositionChartModel for the presenter's
 * loadTradeCloseOpenProfit.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.chart.TradeCloseOpenResponse
import com.solvator.componentfollowtraders.viewModel.usershow.PositionChartModel
import io.reactivex.functions.Function

/**
 * Description:多空单盈利数据的mapper
 */
internal object TradeCloseOpenDataMapper : Function<Response<TradeCloseOpenResponse>, PositionChartModel> {
    override fun apply(it: Response<TradeCloseOpenResponse>): PositionChartModel {
        // Only code 0 is mapped; other codes throw, so the error callback delivers
        // PositionChartModel.createEmpty instead.
        if (it.code != 0) {
            throw RuntimeException("change account failed")
        }
        return PositionChartModel.fromResponse(it.data)
    }
}
