/*
 * Renders each hot comment as one line in a single TextView: the commenter's name and a full-width
 * colon in bold, then the comment text in regular weight.
 */
package com.solvator.componentsocial.adapter

import android.text.SpannableStringBuilder
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedHotCommentBeanWrapper
import com.solvator.quickadapter.AdapterWrap

class BlogHotCommentAdapter(data: MutableList<FeedHotCommentBeanWrapper>) : AdapterWrap<FeedHotCommentBeanWrapper, BaseViewHolder>(
        R.layout.social_item_blog_hot_comment, data
) {
    override fun convert(helper: BaseViewHolder, item: FeedHotCommentBeanWrapper) {
        // SpanUtils applies setBold to the segment appended just before it, so only the
        // name-and-colon part is bold and the content after it stays plain.
        val content: SpannableStringBuilder = SpanUtils()
                .append("${item.userName}："
                        .toString())
                .setBold()
                .append(item.content)
                .create()
        helper.getView<TextView>(R.id.tv_hot_comment).text = content
    }
}
