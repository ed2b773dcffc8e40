/*
 * Turns a position time response into a PositionTimeModel for the presenter's loadPositionTime
 * pipeline.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.chart.PositionTimeResponse
import com.solvator.componentfollowtraders.viewModel.usershow.PositionTimeModel
import io.reactivex.functions.Function

/**
 * Description:持仓时间的mapper
 */
internal object PositionTimeDataMapper : Function<Response<PositionTimeResponse>, PositionTimeModel> {
    override fun apply(it: Response<PositionTimeResponse>): PositionTimeModel {
        // A non-zero code throws instead of mapping, so the subscriber's error callback runs and
        // supplies PositionTimeModel.createEmpty.
        if (it.code != 0) {
            throw RuntimeException("change account failed")
        }
        return PositionTimeModel.fromResponse(it.data)
    }
}
