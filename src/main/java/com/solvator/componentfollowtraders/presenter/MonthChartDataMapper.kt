/*
 * Turns a monthly chart response into a MonthChartModel for the presenter's loadMonthChart
 * pipeline.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.chart.MonthChartResponse
import com.solvator.componentfollowtraders.viewModel.usershow.MonthChartModel
import io.reactivex.functions.Function

/**
 * Description: 月胜率的mapper
 */
internal object MonthChartDataMapper : Function<Response<MonthChartResponse>, MonthChartModel> {
    override fun apply(it: Response<MonthChartResponse>): MonthChartModel {
        // Only code 0 counts as success; any other code throws, so the pipeline ends in its error
        // callback instead of building a model.
        if (it.code != 0) {
            throw RuntimeException("change account failed")
        }
        return MonthChartModel.fromResponse(it.data)
    }
}
