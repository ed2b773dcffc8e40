/*
 * Inflates a fixed layout into this ConstraintLayout at construction and defines an inner adapter
 * that renders each pair as one marquee line. The adapter's convert fills the row's tv_content
 * with the first value in bold, a full-width colon, then the second value in normal weight.
 */
package com.solvator.basiclib.widget.marquee

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.R
import com.solvator.widget.marquee.MarqueeAdapter

class SymbolBlogGatherMarqueeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.layout_symbol_blog_gather_marquee_view, this)
    }

    fun bindData(list: List<Pair<String,String>>,themeName:String?,discussNum:Int) {

    }


    inner class MarqueeViewAdapter(datas: List<Pair<String, String>>, layoutRes: Int) :
        MarqueeAdapter<Pair<String, String>>(datas, layoutRes) {


        override fun convert(helper: MqrqueeViewHolder?, item: Pair<String, String>?) {
            helper?.getView<TextView>(R.id.tv_content)?.let {
                // A null item gives the text "null：" here, because the template turns item?.first
                // into a string; the second part below falls back to an empty string instead.
                val spanStr = SpanUtils().append("${item?.first}：").setBold()
                it.text = spanStr.append(item?.second?:"").create()
            }
        }

    }
}
