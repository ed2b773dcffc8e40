/*
 * Turns a market list response into a MarketListModel through fromListResponse for the symbol
 * profit list.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.chart.MarketListResponse
import com.solvator.componentfollowtraders.viewModel.usershow.MarketListModel
import io.reactivex.functions.Function

internal object SymbolProfitDataMapper : Function<Response<MarketListResponse>, MarketListModel> {
    override fun apply(it: Response<MarketListResponse>): MarketListModel {
        // A non-zero code throws, and the presenter answers with an empty list model together with
        // the original request.
        if (it.code != 0) {
            throw RuntimeException("change account failed")
        }
        return MarketListModel.fromListResponse(it.data)
    }
}
