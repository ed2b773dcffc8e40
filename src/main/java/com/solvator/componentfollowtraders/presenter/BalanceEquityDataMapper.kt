/*
 * Turns a balance and equity chart response into a BalanceEquityModel inside an RxJava map step.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.chart.BalanceEquityResponse
import com.solvator.componentfollowtraders.viewModel.usershow.BalanceEquityModel
import io.reactivex.functions.Function

/**
 * Description:净值和出入金的mapper
 */
internal object BalanceEquityDataMapper : Function<Response<BalanceEquityResponse>, BalanceEquityModel> {
    override fun apply(it: Response<BalanceEquityResponse>): BalanceEquityModel {
        // A non-zero code throws, and RxJava routes the exception to the subscriber's error
        // callback, where the presenter supplies an empty model.
        if (it.code != 0) {
            throw RuntimeException("change account failed")
        }
        return BalanceEquityModel.fromResponse(it.data)
    }
}
