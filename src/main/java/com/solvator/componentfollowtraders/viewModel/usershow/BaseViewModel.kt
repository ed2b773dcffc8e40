/*
 * Gives chart models a shared enabled flag and helpers that append a titled number to a SpanUtils
 * builder: each writes the title followed by a line break in a smaller size, then the formatted
 * value using the DIN asset font, and returns the same builder so calls can be chained. The
 * typeface is loaded from assets on every call.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.graphics.Typeface
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import java.io.Serializable
import kotlin.math.abs

open class BaseViewModel : Serializable {
    var enabled: Boolean=true

    open fun appendText(spanUtils: SpanUtils, title: String, value: Double): SpanUtils {
        spanUtils.appendLine(title)
            .setFontSize(12, true)
        spanUtils.append(DoubleUtil.format2DecimalAndSetComma(value))
            .setTypeface(
                Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets,
                "fonts/dinot_medium_ttf.ttf"))
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .setFontSize(15, true)
        return spanUtils
    }

    /**
     * Same layout as appendText, but the integer value is comma-formatted.
     */
    open fun appendIntText(spanUtils: SpanUtils, title: String, value: Int): SpanUtils {
        spanUtils.appendLine(title)
            .setFontSize(12, true)
        spanUtils.append(DoubleUtil.setCommaDouble(value))
            .setTypeface(
                Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets,
                    "fonts/dinot_medium_ttf.ttf"))
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .setFontSize(15, true)
        return spanUtils
    }

    /**
     * show_color为true时正数显示绿色、负数显示红色
     */
    open fun appendTextEndSmall(
        spanUtils: SpanUtils,
        title: String,
        value: Double,
        show_color: Boolean = false,
    ): SpanUtils {
        spanUtils.appendLine(title)
            .setFontSize(12, true)
        // The sign picks the branch: a positive value is green only when show_color is set, a
        // negative one is split into a separate minus sign plus its absolute value so both can be
        // red, and zero always uses the neutral colour regardless of show_color.
        if (value > 0) {
            // Unlike appendText, no font size is set on the value here.
            spanUtils.append(DoubleUtil.format2DecimalAndSetCommaEndSmall(value, 12))
                .setTypeface(
                    Typeface.createFromAsset(
                        FollowMeApp.instance.applicationContext.assets,
                        "fonts/dinot_medium_ttf.ttf"
                    )
                )
                .setForegroundColor(if (show_color) ResUtils.getColor(R.color.color_1fbb95) else ResUtils.getColor(R.color.color_333333))
        } else if (value < 0) {
            // The minus sign gets the colour but not the asset typeface.
            spanUtils.append("-")
                .setForegroundColor(if (show_color) ResUtils.getColor(R.color.color_eb4654) else ResUtils.getColor(R.color.color_333333))
            spanUtils.append(DoubleUtil.format2DecimalAndSetCommaEndSmall(abs(value), 12))
                .setTypeface(
                    Typeface.createFromAsset(
                        FollowMeApp.instance.applicationContext.assets,
                        "fonts/dinot_medium_ttf.ttf"
                    )
                )
                .setForegroundColor(if (show_color) ResUtils.getColor(R.color.color_eb4654) else ResUtils.getColor(R.color.color_333333))
        } else {
            spanUtils.append(DoubleUtil.format2DecimalAndSetCommaEndSmall(abs(value), 12))
                .setTypeface(
                    Typeface.createFromAsset(
                        FollowMeApp.instance.applicationContext.assets,
                        "fonts/dinot_medium_ttf.ttf"
                    )
                )
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
        }
        return spanUtils
    }

}
