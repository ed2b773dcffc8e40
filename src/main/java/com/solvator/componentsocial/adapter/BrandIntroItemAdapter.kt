/*
 * Binds a key/value intro row. Every web URL found in the value becomes a coloured clickable span
 * that opens the web activity with that URL. The text between and after the links is copied over
 * unchanged. An empty value clears the content view.
 */
package com.solvator.componentsocial.adapter

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.util.PatternsCompat
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BrandIntroItemViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class BrandIntroItemAdapter(data: MutableList<BrandIntroItemViewModel>) :
    BaseQuickAdapter<BrandIntroItemViewModel, BaseViewHolder>(R.layout.social_item_brand_intro_item, data) {
    override fun convert(holder: BaseViewHolder, model: BrandIntroItemViewModel) {
        holder?.setText(R.id.tv_title, model?.Key)

        // The isEmpty check already covers null. The explicit null check lets model.Value be used
        // as non-null below.
        if (!TextUtils.isEmpty(model?.Value) && model?.Value != null) {

            // Turn every web URL in the value into a clickable link, keeping the text in between
            val urlPattern = PatternsCompat.AUTOLINK_WEB_URL
            val ssb = SpannableStringBuilder(model.Value)
            // The matcher runs over ssb while substrings are cut from codeString. Both hold the
            // same characters, so the match indices line up.
            val urlMatcher = urlPattern.matcher(ssb)
            val codeString = ssb.toString()
            val urlSpannable = SpannableStringBuilder()
            var shortestBegin: Int
            // shortestEnd starts at 0, so a value with no URL falls through to codeLast and is
            // copied whole.
            var shortestEnd = 0
            var index = 0
            while (urlMatcher.find()) {
                shortestBegin = urlMatcher.start()
                shortestEnd = urlMatcher.end()
                val codeValue1 = codeString.substring(index, shortestBegin)
                urlSpannable.append(codeValue1)
                val codeValue2 = codeString.substring(shortestBegin, shortestEnd)
                val sp = SpanUtils()
                    .append(codeValue2).setForegroundColor(ResUtils.getColor(R.color.color_b7754a))
                    .setClickSpan(
                        object : ClickableSpan() {
                            override fun onClick(view: View) {
                                ActivityTools.toWebActivity(context, null, codeValue2)
                                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                            }

                            // This does not call super, so the span skips ClickableSpan's default
                            // link colour and underline and keeps only this colour.
                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = ResUtils.getColor(R.color.color_b7754a)
                                ds.isLinearText = false
                            }
                        }).create()
                urlSpannable.append(sp)
                index = shortestEnd
            }
            val codeLast = codeString.substring(shortestEnd)
            urlSpannable.append(codeLast)
            holder?.setText(R.id.tv_content, urlSpannable)
            // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
            holder?.getView<TextView>(R.id.tv_content)?.setMovementMethod(LinkMovementMethod.getInstance())
        } else {
            holder?.setText(R.id.tv_content, "")

        }
    }
}
