/*
 * Builds a relative-age label from a timestamp in seconds. It joins a localized prefix, a space
 * added only when the app language is English, and an elapsed-time phrase in days, months or
 * years. It returns the spanned text as a plain String.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.componentfollowtraders.R
import org.joda.time.Duration

internal object FeedBlogTimeFormatter : (Long) -> String {

    override fun invoke(create: Long): String {
        val spanUtils =
            SpanUtils().append("${ResUtils.getString(R.string.social_blog_feed_enter)}${if (MultiLanguageUtil.getInstance().isEnglish) " " else ""}")
        // elapsed days since the given time in seconds
        val days = Duration(create * 1000, System.currentTimeMillis()).standardDays.toInt()
        // Months and years are counted as 30 and 365 days with integer division, so 45 days gives
        // 1 month and 400 days gives 1 year. A future timestamp gives negative days, which falls
        // to the year branch, so -10 days shows 0 years.
        return spanUtils.append(
            when (days) {
                // Less than one full day still reads as one day, so zero days is never shown.
                0 -> ResUtils.formatString(R.string.feed_blog_type_day, 1)
                in 1..30 -> ResUtils.formatString(R.string.feed_blog_type_day, days)
                in 31..365 -> ResUtils.formatString(R.string.feed_blog_type_month, days / 30)
                else -> ResUtils.formatString(R.string.feed_blog_type_year, days / 365)
            }
        ).create().toString()
    }
}
