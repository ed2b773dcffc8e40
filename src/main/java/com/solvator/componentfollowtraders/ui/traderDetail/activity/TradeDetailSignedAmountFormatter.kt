/*
 * Puts a dollar sign before the formatted absolute value, with the minus ahead of it for
 * negatives, so -12.5 starts with -$.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

internal object TradeDetailSignedAmountFormatter : (Double) -> String {

    override fun invoke(profit: Double): String {
        return if (profit < 0) {
            "-$${TradeDetailAmountFormatter.invoke(Math.abs(profit))}"
        } else {
            "$${TradeDetailAmountFormatter.invoke(profit)}"
        }
    }
}
