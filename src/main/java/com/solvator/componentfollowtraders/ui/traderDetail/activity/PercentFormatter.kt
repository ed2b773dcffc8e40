/*
 * Turns a ratio into a percent string with two decimals, e.g. 0.1234 to 12.34%, and strips the
 * minus from -0.00%.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import com.solvator.basiclib.utils.DoubleUtil

/** 将数值转为百分数：*100 后保留 2 位小数 + '%'，负零归一 */
internal object PercentFormatter : (Double) -> String {
    override fun invoke(value: Double): String {
        var s = DoubleUtil.format2Decimal(value * 100) + '%'
        if (s == "-0.00%") s = s.replace("-", "")
        return s
    }
}
