/*
 * Resets a TextView to the color_333333 text colour, looked up through ResUtils on each call.
 */
package com.solvator.componenttrade.ui.activity

import android.widget.TextView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componenttrade.R

internal val TimeTypeDefaultStyle: (TextView) -> Unit = { tv ->
    tv.setTextColor(ResUtils.getColor(R.color.color_333333))
}
