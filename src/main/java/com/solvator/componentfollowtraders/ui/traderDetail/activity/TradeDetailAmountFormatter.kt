/*
 * Truncates an amount to two decimals toward zero (ROUND_DOWN), so 1234.567 becomes 1234.56, then
 * applies the grouped pattern.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import com.solvator.basiclib.utils.DoubleUtil
import java.math.BigDecimal

internal object TradeDetailAmountFormatter : (Double) -> String {

    override fun invoke(profit: Double): String {
        return DoubleUtil.formatPattern("#,##0.00")
            .format(BigDecimal(profit.toString()).setScale(2, BigDecimal.ROUND_DOWN).toDouble())
    }
}
