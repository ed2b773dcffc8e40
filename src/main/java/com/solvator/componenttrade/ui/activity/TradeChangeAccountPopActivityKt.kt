/*
 * Extension that returns a PriceTextView to its empty look, replacing whatever price text and
 * color it last showed.
 */
package com.solvator.componenttrade.ui.activity

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.textview.PriceTextView
import com.solvator.componenttrade.R

/**
 * Description: 重置为占位文字 "--" 和灰色
 */
fun PriceTextView.resetState() {
    text = "--"
    setTextColor(ResUtils.getColor(R.color.color_999999))

}
