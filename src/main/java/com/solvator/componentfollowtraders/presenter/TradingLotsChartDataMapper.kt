/*
 * Turns a trade count chart response into a TradeLotsModel for the presenter's
 * loadTradingLotsChart pipeline.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.chart.TradeCountChartResponse
import com.solvator.componentfollowtraders.viewModel.usershow.TradeLotsModel
import io.reactivex.functions.Function

/**
 * Description:历史成交统计的数据
 */
internal object TradingLotsChartDataMapper : Function<Response<TradeCountChartResponse>, TradeLotsModel> {
    override fun apply(it: Response<TradeCountChartResponse>): TradeLotsModel {
        // A non-zero code throws, so the chart receives TradeLotsModel.createEmpty from the error
        // callback rather than a mapped model.
        if (it.code != 0) {
            throw RuntimeException("change account failed")
        }
        return TradeLotsModel.fromResponse(it.data)
    }
}
