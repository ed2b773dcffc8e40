/*
 * Binds an institutional opinion row made of an optional title, a collapsed intro text and a
 * one-line source caption. findViews only looks up the three views, and bindData fills them from a
 * FeedOpinionNormalViewModel. Every view access is null-safe, so a missing view is skipped.
 */
package com.solvator.componentsocial.provider.blog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setCustomTypeface
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.FeedOpinionNormalViewModel
import com.solvator.componentsocial.provider.blog.base.FeedBaseProvider

/**
 * @description:机构观点 Normal 样式
 */
class OpinionNormalProvider : FeedBaseProvider() {

    var titleView: TextView? = null
    var contentView: SuperExpandTextView? = null
    var subOpinionView: AppCompatTextView? = null

    override val itemViewType: Int
        get() = 800000

    override val layoutId: Int
        get() = R.layout.social_item_view_normal_opinion

    override fun bindData() {
        val model = model as? FeedOpinionNormalViewModel
        if (model != null) {

            if (!TextUtils.isEmpty(model.title)) {
                titleView?.visibility = View.VISIBLE
                titleView?.text = model.title

            } else {
                titleView?.visibility = View.GONE
            }

            contentView?.setCustomTypeface(context)

            contentView?.setNeedExpend(true)
            contentView?.setExpandString(" ")

            var newContent = model.intro

            // Runs of two or more spaces collapse to one before newlines become spaces, so a
            // newline with a space on each side still leaves three spaces in a row.
            newContent = newContent?.replace(" {2,}".toRegex(), " ")
            newContent = newContent?.replace("\n".toRegex(), " ")

            contentView?.setContent(newContent)

            // A null or empty intro hides the view after setContent has already been called with
            // it.
            contentView?.visibility = if (TextUtils.isEmpty(newContent)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            val fromString = ResUtils.getString2(R.string.from)

            val infoString = ResUtils.getString2(R.string.social_brand_opinion_bottom_info)
            // The caption is laid out as from, space, OriginalSite, space, info, " · ", time, with
            // a null site or time appended as empty.
            val builder = SpannableStringBuilder(fromString)
                    .append(" ")
                    .append(model.OriginalSite ?: "")
                    .append(" ")
                    .append(infoString)
                    .append(" · ")
                    .append(model.time ?: "")

            val colorSpan = ForegroundColorSpan(Color.parseColor("#456199"))
            // The span starts right after from and its space and ends just after info, so it
            // covers the site, the space and info. For example, a from of length 2, a 3-character
            // site and a 4-character info give the range 3 to 2+3+4+2 = 11.
            builder.setSpan(colorSpan, fromString.length + 1, fromString.length + (model.OriginalSite?.length ?: 0) + (infoString.length) + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            subOpinionView?.text = builder
        }
    }

    override fun findViews() {
        titleView = holder?.getView(R.id.tv_blog_title)
        contentView = holder?.getView(R.id.tv_blog_content)
        subOpinionView = holder?.getView(R.id.tv_sub_opinion)
    }

}
