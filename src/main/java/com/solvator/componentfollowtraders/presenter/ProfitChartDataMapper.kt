/*
 * Turns a total profit chart response into a ProfitChartModel; it runs as the map step in the
 * presenter's loadProfitChart.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.chart.UserShowProfitChartResponse
import com.solvator.componentfollowtraders.viewModel.usershow.ProfitChartModel
import io.reactivex.functions.Function

internal object ProfitChartDataMapper : Function<Response<UserShowProfitChartResponse>, ProfitChartModel> {
    override fun apply(it: Response<UserShowProfitChartResponse>): ProfitChartModel {
        // Non-zero codes throw, sending control to the error callback that passes
        // ProfitChartModel.createEmpty.
        if (it.code != 0) {
            throw RuntimeException("change account failed")
        }
        return ProfitChartModel.fromResponse(it.data)
    }
}
