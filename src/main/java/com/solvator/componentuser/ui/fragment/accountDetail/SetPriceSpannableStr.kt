/*
 * Renders a two-line label on a TextView. The first line is a "$" followed by the price, truncated
 * to two decimals with digit grouping, in larger type. It is colored color_00aa6d only when the
 * price is non-negative and isShow is true, and color_333333 otherwise. The second line is the
 * title, in smaller color_999999 type.
 */
package com.solvator.componentuser.ui.fragment.accountDetail

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentuser.R
import java.math.BigDecimal

fun TextView.setPriceSpannableStr(price: Double, title: String,isShow:Boolean) {
    val priceBuilder = SpanUtils()
        .append("$")
        .setFontSize(ResUtils.getDimen(R.dimen.x22))
        .append(formatPrice(price))
        .setFontSize(ResUtils.getDimen(R.dimen.x36))
        .create()
    // The color span covers the whole price line, the "$" included, before it is appended to the
    // outer builder.
    priceBuilder.setSpan(
        ForegroundColorSpan(ResUtils.getColor(if (price >= 0 && isShow) R.color.color_00aa6d else R.color.color_333333)), 0, priceBuilder.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    text = SpanUtils().append(priceBuilder)
        .append("\n")
        .append(title)
        .setFontSize(ResUtils.getDimen(R.dimen.x24))
        .setForegroundColor(ResUtils.getColor(R.color.color_999999))
        .create()
}

/**
 * BigDecimal of the double's string form, with ROUND_DOWN, truncates toward zero. For example,
 * 1234.567 gives "1,234.56" and -1.239 gives -1.23.
 */
private fun formatPrice(price: Double):String {
    //使用 BigDecimal 避免精度丢失
    val bigDecimal = BigDecimal(price.toString())
    //截断到小数点后两位
    val roundPrice = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).toDouble()
    return DoubleUtil.formatPattern(",##0.00").format(roundPrice)
}
