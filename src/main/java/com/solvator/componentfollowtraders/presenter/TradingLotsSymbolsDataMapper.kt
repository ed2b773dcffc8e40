/*
 * Copies symbol names from a trade symbols response into a fresh list and never throws, so a
 * non-zero code or missing data yields an empty list.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.chart.TradeSymbols
import io.reactivex.functions.Function

/**
 * Description:历史成交统计的商品种类
 */
internal object TradingLotsSymbolsDataMapper : Function<Response<TradeSymbols>, List<String>> {
    override fun apply(it: Response<TradeSymbols>): List<String> {
        val list = ArrayList<String>()
        if (it.code == 0) {
            val symbols = it.data?.symbols
            // A null symbols list makes the safe call yield null, and null == false is false, so
            // null and empty lists both add nothing.
            if (symbols?.isNullOrEmpty() == false) {
                list.addAll(symbols)
            }
        }
        return list
    }
}
