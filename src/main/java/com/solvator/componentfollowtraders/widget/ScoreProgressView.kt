/*
 * Composes a score row from an animated number view that shows the score followed by a title, a
 * progress bar, and a changes label that appears once the number animation's progress reaches 1.
 * Callers chain the setters, each of which returns this view, and then call updateScore. For a
 * negative score it shows a placeholder; otherwise it starts the animation and applies the stored
 * progress. setProgress only stores its value, so the value takes effect at the next updateScore.
 */
package com.solvator.componentfollowtraders.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setVisible
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.textview.LittleNumberView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.LayoutScoreProgressBinding

class ScoreProgressView @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding : LayoutScoreProgressBinding
    private var progress: Int? = 0
    private var progressColor: Int? = 0
    private var title: CharSequence = ""
    private var changes: CharSequence = ""

    init {
        // Attaching to this view with attachToRoot true makes the inflated layout its content, and
        // every later binding access depends on this having run first.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_score_progress, this, true)
        binding.tvScore.setOnProgressChangeListener(object :LittleNumberView.OnProgressChangeListener{
            override fun onProgressChange(v: LittleNumberView, progress: Float) {
                // The changes label stays hidden while the animation runs and shows once progress
                // is at least 1, so text from setChanges stays invisible until then.
                binding.tvChanges.setVisible(progress>=1)
            }

        })
    }

    fun setChanges(changes: CharSequence): ScoreProgressView {
        this.changes = changes
        binding.tvChanges.text = changes
        return this
    }

    fun setProgress(progress: Int): ScoreProgressView{
        this.progress = progress
        return this
    }

    fun setProgressColor(progressColor: Int): ScoreProgressView{
        this.progressColor = progressColor
        binding.progress.setProgressColor(progressColor)
        return this
    }

    fun setScore(time: Double, title: String): ScoreProgressView{
        binding.tvScore.value = time
        this.title = title
        // The formatter gets the animated value on each update. It renders the value through
        // DoubleUtil.formatDecimal with 1 decimal, plus a space, at 17sp in the given color, then
        // the title with vertical alignment 2. The title is captured here as a parameter rather
        // than read from the field.
        binding.tvScore.setIValueFormatter(object : LittleNumberView.IValueFormatter{
            override fun getFormattedValue(value: Double, progress: Float): SpannableStringBuilder {
                val spannableStringBuilder = SpanUtils()
                        .append(DoubleUtil.formatDecimal(value,1) + " ")
                        .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                        .setFontSize(17, true)
                        .append(title)
                        .setVerticalAlign(2)
                        .create()
                return spannableStringBuilder
            }

        })
        return this
    }

    @SuppressLint("SetTextI18n")
    fun updateScore(){
        // A negative value is the no-data case: the text is set directly to a dash placeholder
        // with the title, no animation starts, and the progress bar keeps its previous state.
        if (binding.tvScore.value<0){
            binding.tvScore.text = "- - $title"
        }else{
            binding.tvScore.start()
            // progress is declared nullable but is only assigned non-null Ints, so the elvis
            // fallback to 0 only guards the type.
            binding.progress.setProgress(progress ?:0)
        }
    }

}
