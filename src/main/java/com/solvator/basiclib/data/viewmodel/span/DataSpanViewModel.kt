/*
 * Mutable holder for span text, its colour and an extra data string.
 */
package com.solvator.basiclib.data.viewmodel.span

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils

class DataSpanViewModel {
    var span = ""
    var color = ResUtils.getColor(R.color.color_456199)
    var data = ""
}
