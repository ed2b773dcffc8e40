/*
 * Binds each related-theme wrapper into a list row, showing its title, a line with the read and
 * comment counts, and a brand badge after the title only when the wrapper's brand auth status
 * equals 20.
 */
package com.solvator.componentsocial.adapter

import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedRelatedThemeWrapper
import com.solvator.quickadapter.AdapterWrap

class RelatedThemeAdapter(data: List<FeedRelatedThemeWrapper>) :
    AdapterWrap<FeedRelatedThemeWrapper, BaseViewHolder>(R.layout.social_item_blog_related_theme_item, data) {

    override fun convert(holder: BaseViewHolder, item: FeedRelatedThemeWrapper) {
        holder.run {
            // A null BrandInfo or a null authStatus falls back to 0, so the row gets no badge. The
            // elvis operator binds tighter than ==, so the fallback is compared to 20 and not the
            // raw value.
            if (item.BrandInfo?.authStatus ?: 0 == 20) {
                val drawable = ResUtils.getDrawable(R.mipmap.social_icon_brand_settled_blue)
                getView<TextView>(R.id.tv_title).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                getView<TextView>(R.id.tv_title).compoundDrawablePadding = ResUtils.getDimension(R.dimen.x12).toInt()
            } else {
                // Rows are recycled, so the badge is cleared here; without this, a reused view
                // would keep the icon from an earlier row.
                getView<TextView>(R.id.tv_title).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            // For example, readCount 15 and commentCount 3 give the watch label, 15, the discuss
            // label and 3, joined by single spaces.
            val info =
                "${ResUtils.getString(R.string.social_watch_str)} ${item.readCount} ${ResUtils.getString(R.string.social_discuss_str)} ${item.commentCount}"
            setText(R.id.tv_title, item.title).setText(R.id.tv_info, info)
        }
    }
}
