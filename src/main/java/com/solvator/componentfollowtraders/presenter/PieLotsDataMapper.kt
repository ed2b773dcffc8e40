/*
 * Turns a market lots response into a MarketChartModel through fromLotsResponse, feeding the
 * presenter's pie chart load.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.chart.MarketLotsResponse
import com.solvator.componentfollowtraders.viewModel.usershow.MarketChartModel
import io.reactivex.functions.Function

/**
 * Description: 饼图数据的mapper
 */
internal object PieLotsDataMapper : Function<Response<MarketLotsResponse>, MarketChartModel> {
    override fun apply(it: Response<MarketLotsResponse>): MarketChartModel {
        // Any code other than 0 throws; the presenter then falls back to
        // MarketChartModel.createEmptyChart.
        if (it.code != 0) {
            throw RuntimeException("change account failed")
        }
        return MarketChartModel.fromLotsResponse(it.data)
    }
}
