/*
 * A ConstraintLayout that shows a user's score. A spread view displays the overall grade over the
 * maximum, and six labelled progress bars each show a sub-score with its change text and colour.
 * setData and showSampleData both fill the views through setViewData and then call
 * startAnimations. The order matters because the animations play whatever values were last set.
 * stopSpreading and startSpreading control only the spread effect and leave the data alone.
 * Tapping the tip opens a web page.
 */
package com.solvator.componentfollowtraders.widget.usershow

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.LayoutScoreBinding
import com.solvator.componentfollowtraders.viewModel.usershow.UserShowScoreModel

class UserScoreWrapperView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutScoreBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_score, this, true)


        bindTipListener()
    }

    private fun bindTipListener() {
        binding.scoreTip.setOnClick {
            // Opens the page at dateAnalysisUrl, passing the fixed numeric code as given.
            NormalWebActivity.launchWebPage(UrlManager.dateAnalysisUrl, 54401001)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setViewData(model: UserShowScoreModel) {

        binding.spreadView.apply {
            // Set first because both the duration below and the formatter read this.value instead
            // of the model.
            value = model.gradeScore
            // Animation length scales with the share of the maximum score
            setDuration((1000 * this.value / model.maxScore).toInt())
            setCenterColor(model.ratingShader)
            setSpreadColor(model.ratingColor)
            // The label is the value to one decimal in bold, followed by "/maxScore" in 60% white.
            // A negative grade shows "--" in place of the number.
            setIValueFormatter { number, float ->
                SpanUtils().append(
                    if (this.value >= 0) DoubleUtil.formatDecimal(number, 1) else "--"
                ).setBold().append("/${model.maxScore}").setForegroundColor(
                    ResUtils.getColor(
                        R.color.white_60
                    )
                ).create()
            }
        }

        // Each bar gets its score and label, its change text and colour, and a progress of the
        // score times ten, truncated to Int. For example, 7.46 becomes 74.
        binding.robustProgress.setScore(model.lowerPartialStdDev, ResUtils.getString(R.string.followtraders_robust))
            .setChanges(model.lowerPartialStdDevChangeText)
            .setProgressColor(model.colorOrange)
            .setProgress((model.lowerPartialStdDev * 10).toInt())

        binding.riskAbilityProgress.setScore(model.maxDrawdown, ResUtils.getString(R.string.followtraders_risk_ability))
            .setChanges(model.maxDrawdownChangeText)
            .setProgressColor(model.colorBlue)
            .setProgress((model.maxDrawdown * 10).toInt())

        binding.fundSizeProgress.setScore(model.fundSize, ResUtils.getString(R.string.followtraders_fund_size))
            .setChanges(model.fundSizeChangeText)
            .setProgressColor(model.colorGreen)
            .setProgress((model.fundSize * 10).toInt())

        binding.nonLuckyProgress.setScore(model.nonluckyProfitRoi, ResUtils.getString(R.string.followtraders_nonLucky))
            .setChanges(model.nonluckyProfitRoiChangeText)
            .setProgressColor(model.colorYellow)
            .setProgress((model.nonluckyProfitRoi * 10).toInt())

        binding.profitAbilityProgress.setScore(model.timeWeightedRoi, ResUtils.getString(R.string.followtraders_profit_ability))
            .setChanges(model.timeWeightedRoiChangeText)
            .setProgressColor(model.colorRed)
            .setProgress((model.timeWeightedRoi * 10).toInt())

        binding.entryAdvantageProgress.setScore(model.accessAdvantage, ResUtils.getString(R.string.followtraders_entry_advantage))
            .setChanges(model.accessAdvantageChangeText)
            .setProgressColor(model.colorBrown)
            .setProgress((model.accessAdvantage * 10).toInt())
    }

    /**
     * Uses the same path as setData, with UserShowScoreModel.empty() in place of real data.
     */
    fun showSampleData() {
        // The sample model goes through the same setViewData and startAnimations steps as real
        // data.
        setViewData(UserShowScoreModel.empty())
        startAnimations()
    }

    fun stopSpreading() {
        // Stops only the spreading effect. The values and the bar scores stay as they were.
        binding.spreadView.stopSpread()
    }

    fun startSpreading() {
        binding.spreadView.startSpread()
    }

    fun startAnimations() {
        // Starts the spread view and then each bar's score update, so all must already hold the
        // values from setViewData.
        binding.spreadView.start()
        binding.robustProgress.updateScore()
        binding.riskAbilityProgress.updateScore()
        binding.fundSizeProgress.updateScore()
        binding.nonLuckyProgress.updateScore()
        binding.profitAbilityProgress.updateScore()
        binding.entryAdvantageProgress.updateScore()
    }

    fun setData(userScoreModel: UserShowScoreModel) {
        // Views are filled before the animations start, so each animation plays the new model's
        // values.
        setViewData(userScoreModel)
        startAnimations()
    }
}
