/*
 * Holds one close-position popup row: a type flag, profit text, its color resolved through
 * ResUtils, and the symbol.
 */
package com.solvator.basiclib.data.viewmodel

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils

class ClosePositionPopModel(){
    companion object{
        const val TYPE_OF_SECOND = 1
    }
    var type = TYPE_OF_SECOND
    var profit = ""
    var profitColor = ResUtils.getColor(R.color.color_1fbb95)
    var symbol: String? = ""
}
