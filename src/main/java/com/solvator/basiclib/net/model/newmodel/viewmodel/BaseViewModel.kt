/*
 * Supplies SpanUtils extension helpers that subclasses use to build a two-line label and value.
 * Each helper writes a 12sp title line, then the number in a bundled font and a color. Every
 * helper appends to the chain and returns it, so several can be chained in one builder. Each call
 * loads the font from assets through FollowMeApp.instance, so that instance must already exist.
 */
package com.solvator.basiclib.net.model.newmodel.viewmodel

import android.graphics.Typeface
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import java.io.Serializable

open class BaseViewModel:Serializable {
    /**
     * Double overload: the value is shown with two decimals and comma separators at 15sp in the
     * dark 333333 color.
     */
    open fun SpanUtils.appendText(title:String, value:Double):SpanUtils{
        return appendLine(title)
                .setFontSize(12, true)
                .append(DoubleUtil.format2DecimalAndSetComma(value))
                .setFontSize(15, true)
                .setTypeface(Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets, "fonts/dinot_medium_ttf.ttf"))
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
    }

    /**
     * Colors depend on sign only when applyForShort is true. Positive values use 1fbb95, negative
     * values use eb4654 for both the "-" and the number, and zero always uses 333333. A negative
     * value is written as a separate "-" span followed by its absolute value, so -1234.5 becomes
     * "-" plus the formatted 1234.5. No 15sp size is set on the value here.
     */
    open fun SpanUtils.appendTextEndSmall(title:String, value:Double, applyForShort:Boolean = false):SpanUtils{
        return appendLine(title)
                .setFontSize(12, true)
                .run {
                    when {
                        value > 0.0 -> append(DoubleUtil.format2DecimalAndSetCommaEndSmall(value,12))
                                .setTypeface(Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets, "fonts/dinot_medium_ttf.ttf"))
                                .setForegroundColor(if (applyForShort) ResUtils.getColor(R.color.color_1fbb95) else ResUtils.getColor(R.color.color_333333))
                        value < 0.0 -> append("-").setForegroundColor(if (applyForShort) ResUtils.getColor(R.color.color_eb4654) else ResUtils.getColor(R.color.color_333333))
                                .append(DoubleUtil.format2DecimalAndSetCommaEndSmall(kotlin.math.abs(value),12))
                                .setTypeface(Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets, "fonts/dinot_medium_ttf.ttf"))
                                .setForegroundColor(if (applyForShort) ResUtils.getColor(R.color.color_eb4654) else ResUtils.getColor(R.color.color_333333))
                        else -> append(DoubleUtil.format2DecimalAndSetCommaEndSmall(kotlin.math.abs(value),12))
                                .setTypeface(Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets, "fonts/dinot_medium_ttf.ttf"))
                                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    }
                }
    }

    /**
     * Int overload: same layout as the Double version, but the number is formatted with
     * setCommaDouble.
     */
    open fun SpanUtils.appendText(title:String, value:Int):SpanUtils{
        return appendLine(title)
                .setFontSize(12, true)
                .append(DoubleUtil.setCommaDouble(value))
                .setTypeface(Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets, "fonts/dinot_medium_ttf.ttf"))
                .setFontSize(15, true)
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
    }

    var chartVisible:Boolean = true

}
