/*
 * Turns a user score response into ready-to-draw state: a grade tier (shader, color, label), six
 * metric values with colored change spans, and chart points with timestamps. Both factory methods
 * in the companion end in fromResponse. It first caps the score, then runs applyRating and
 * fillOverview, and only when the response has an overview. Then it fills three chart collections
 * that share the same index: entries, scoreByIndex and timestamps. With no overview, the rating
 * fields keep their defaults: a null shader, empty text and "0" change texts.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.graphics.BitmapShader
import android.graphics.Shader
import android.text.SpannableStringBuilder
import android.util.SparseArray

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.chart.UserShowScoreResponse
import com.solvator.basiclib.utils.BitmapUtil
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.github.mikephil.charting.data.Entry

import java.io.Serializable

import kotlin.math.abs

import org.joda.time.DateTime

class UserShowScoreModel : BaseViewModel(), Serializable {


    //当前分数
    var gradeScore = 0.0
    /**
     * Image shader for the grade tier, built from a CLAMP-tiled bitmap by applyRating; it stays
     * null if applyRating never runs.
     */
    var ratingShader: BitmapShader? = null
    var ratingColor = 0
    var lowerPartialStdDev = 0.0
    var maxDrawdown = 0.0
    var fundSize = 0.0
    var nonluckyProfitRoi = 0.0
    var timeWeightedRoi = 0.0
    var accessAdvantage = 0.0
    var colorOrange = 0
    var colorBlue = 0
    var colorGreen = 0
    var colorYellow = 0
    var colorRed = 0
    var colorBrown = 0
    var entries = mutableListOf<Entry>()

    //毫秒时间戳
    var timestamps = mutableListOf<Long>()
    /**
     * Maps each chart x index to the unrounded score; the Entry at the same index holds the value
     * only as a Float.
     */
    var scoreByIndex = SparseArray<Double>()
    /**
     * Upper bound checked in fromResponse; any grade above it is turned into -1.0 so it falls into
     * the invalid branch of applyRating.
     */
    var maxScore = 10
    var ratingText = ""
    /**
     * Default "0" only survives when the response has no overview; fillOverview replaces all six
     * change texts.
     */
    var lowerPartialStdDevChangeText: CharSequence = "0"
    var maxDrawdownChangeText: CharSequence = "0"
    var fundSizeChangeText: CharSequence = "0"
    var nonluckyProfitRoiChangeText: CharSequence = "0"
    var timeWeightedRoiChangeText: CharSequence = "0"
    var accessAdvantageChangeText: CharSequence = "0"

    /**
     * 评价等级
     */
    private fun applyRating() {
        // The ranges touch at 9, 6 and 5, so the order of the branches decides the tier: 9.0 is S,
        // 6.0 is A and 5.0 is B. Negative, NaN or out-of-range scores reach the final else.
        if (gradeScore >= 9 && gradeScore <= 10) {
            val bitmap =
                BitmapUtil.drawable2Bitmap(ResUtils.getDrawable2(R.drawable.followtraders_rating_s))
            ratingShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            ratingColor = ResUtils.getColor(R.color.color_ff7241)
            ratingText = ResUtils.getString2(R.string.followtraders_rating_s)
        } else if (gradeScore >= 6 && gradeScore <= 9) {
            val bitmap =
                BitmapUtil.drawable2Bitmap(ResUtils.getDrawable2(R.drawable.followtraders_rating_a))
            ratingShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            ratingColor = ResUtils.getColor(R.color.color_C69371)
            ratingText = ResUtils.getString2(R.string.followtraders_rating_a)
        } else if (gradeScore >= 5 && gradeScore <= 6) {
            val bitmap =
                BitmapUtil.drawable2Bitmap(ResUtils.getDrawable2(R.drawable.followtraders_rating_b))
            ratingShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            ratingColor = ResUtils.getColor(R.color.color_576780)
            ratingText = ResUtils.getString2(R.string.followtraders_rating_b)
        } else if (gradeScore >= 0 && gradeScore <= 5) {
            val bitmap =
                BitmapUtil.drawable2Bitmap(ResUtils.getDrawable2(R.drawable.followtraders_rating_c))
            ratingShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            ratingColor = ResUtils.getColor(R.color.color_aaaaaa)
            ratingText = ResUtils.getString2(R.string.followtraders_rating_c)
        } else {
            // 无效分数
            val bitmap =
                BitmapUtil.drawable2Bitmap(ResUtils.getDrawable2(R.drawable.followtraders_rating_c))
            // Invalid scores reuse the lowest tier's image and color but show "--" instead of a
            // tier name.
            ratingShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            ratingColor = ResUtils.getColor(R.color.color_aaaaaa)
            ratingText = "--"
        }

    }

    /**
     * Builds the change label. Values of 0.1 or more get "+", a green color and an up arrow.
     * Values of -0.1 or less get "-" with the absolute value, a red color and a down arrow.
     * Anything in between, such as 0.05 or -0.09, gives an empty span.
     */
    private fun buildChangeSpan(change: Double): SpannableStringBuilder {
        return when {
            change >= 0.1 -> {
                SpanUtils()
                    .append(
                        "+" + DoubleUtil.formatDecimal(change, 1) + " "
                    )
                    .setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
                    .appendImage(
                        R.mipmap.arrow_up_green2,
                        SpanUtils.ALIGN_CENTER
                    )
                    .create()
            }
            // The sign is added by hand and abs is formatted, so a value such as -1.0 prints as
            // "-" followed by the formatted 1.0, with the down arrow.
            change <= -0.1 -> {
                SpanUtils()
                    .append(
                        "-" + DoubleUtil.formatDecimal(
                            abs(
                                change
                            ), 1
                        ) + " "
                    )
                    .setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
                    .appendImage(
                        R.mipmap.arrow_down_red2,
                        SpanUtils.ALIGN_CENTER
                    )
                    .create()

            }
            else -> {
                // Small changes show nothing rather than "0", which differs from the field
                // defaults.
                SpanUtils()
                    .append("")
                    .create()
            }
        }
    }

    /**
     * Caches the six palette colors on the model and copies the raw metric values. It then turns
     * each change field of the overview into a span through buildChangeSpan.
     */
    private fun fillOverview(overviewBean: UserShowScoreResponse.OverviewBean) {
        colorOrange =
            ResUtils.getColor(R.color.color_ff7241)
        colorBlue =
            ResUtils.getColor(R.color.color_3790f8)
        colorGreen =
            ResUtils.getColor(R.color.color_1fbb95)
        colorYellow =
            ResUtils.getColor(R.color.color_f5a546)
        colorRed =
            ResUtils.getColor(R.color.color_e95353)
        colorBrown =
            ResUtils.getColor(R.color.color_b57a43)

        //显示的数值和变化值
        lowerPartialStdDev = overviewBean.lowerPartialStdDev
        maxDrawdown = overviewBean.maxDrawdown
        fundSize = overviewBean.fundSize
        nonluckyProfitRoi = overviewBean.nonluckyProfitRoi
        timeWeightedRoi = overviewBean.timeWeightedRoi
        accessAdvantage = overviewBean.accessAdvantage


        lowerPartialStdDevChangeText = buildChangeSpan(overviewBean.lowerPartialStdDevChange)
        maxDrawdownChangeText = buildChangeSpan(overviewBean.maxDrawdownChange)
        fundSizeChangeText = buildChangeSpan(overviewBean.fundSizeChange)
        nonluckyProfitRoiChangeText = buildChangeSpan(overviewBean.nonluckyProfitRoiChange)
        timeWeightedRoiChangeText = buildChangeSpan(overviewBean.timeWeightedRoiChange)
        accessAdvantageChangeText = buildChangeSpan(overviewBean.accessAdvantageChange)
    }

    companion object {

        /**
         * Works on a fresh model, so the clear() calls below only guarantee that the chart lists
         * start empty.
         */
        fun fromResponse(data: UserShowScoreResponse): UserShowScoreModel {
            val model = UserShowScoreModel()

            //overview
            data.overview?.let { overviewBean ->
                val score = overviewBean.gradeScore
                model.gradeScore = score
                // Capping happens before applyRating, so a score of 12 is shown as invalid ("--")
                // rather than as tier S.
                if (model.gradeScore > model.maxScore) {
                    model.gradeScore = -1.0
                }

                model.applyRating()


                model.fillOverview(overviewBean)
            }

            //chart
            model.apply {
                entries.clear()
                scoreByIndex.clear()
                timestamps.clear()
                enabled = true
                // A null charts list skips the loop and leaves all three chart collections empty.
                val chartEntries = data.charts
                chartEntries?.forEachIndexed { i, chartsEntry ->
                    val entry = Entry(i.toFloat(), chartsEntry.gradeScore.toFloat())
                    // Falls back to the current time when createTime cannot be parsed, so each
                    // point still gets a timestamp. This keeps timestamps the same length as
                    // entries and keeps their indexes aligned.
                    var timestamp = System.currentTimeMillis()
                    try {
                        //时间戳
                        timestamp = DateTime(chartsEntry.createTime).millis
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    entries.add(entry)
                    // SparseArray keys are the same loop index used as the Entry x value, so a
                    // highlighted x can be looked up directly.
                    scoreByIndex.put(i, chartsEntry.gradeScore)
                    timestamps.add(timestamp)
                }
            }

            return model
        }

        /**
         * Builds a placeholder model by passing a fake response through fromResponse, so it
         * follows the same path as real data. A -1.0 score yields the "--" label. Each -1.0 change
         * is at or below -0.1, so it renders as a red down-arrow span.
         */
        fun empty(): UserShowScoreModel {
            val data = UserShowScoreResponse()
            //分数都用-1替换
            val overviewBean = UserShowScoreResponse.OverviewBean().apply {
                gradeScore = -1.0
                lowerPartialStdDev = -1.0
                maxDrawdown = -1.0
                fundSize = -1.0
                nonluckyProfitRoi = -1.0
                timeWeightedRoi = -1.0
                accessAdvantage = -1.0

                //带有变化值的
                lowerPartialStdDevChange = -1.0
                maxDrawdownChange = -1.0
                fundSizeChange = -1.0
                nonluckyProfitRoiChange = -1.0
                timeWeightedRoiChange = -1.0
                accessAdvantageChange = -1.0
            }
            data.overview = overviewBean

            //数组不填
            val charsEntries = mutableListOf<UserShowScoreResponse.ChartsBean>()
            // An empty (not null) list: the chart loop runs zero times, and the chart collections
            // stay empty.
            data.charts = charsEntries
            return fromResponse(data)
        }

    }
}
