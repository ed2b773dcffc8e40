/*
 * Binds related-theme items into rows of a load-more list. Each row shows the item's title and one
 * info line that joins two string resources with the scan and discuss counts.
 */
package com.solvator.componentsocial.ui.fragment.newblogs.dapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean.BlogItemRelatedTheme
import com.solvator.quickadapter.AdapterWrap

class BlogRelatedThemeAdapter(data: List<BlogItemRelatedTheme>) :
    AdapterWrap<BlogItemRelatedTheme, BaseViewHolder>(R.layout.social_item_blog_related_theme_item, data),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: BlogItemRelatedTheme) {
        helper.setText(R.id.tv_title, item.title)
        // The line is built as label, space, scanNum, space, label, space, discussNum. For
        // example, scanNum 120 and discussNum 8 give the watch label, then " 120 ", then the
        // discuss label, then " 8".
        val discuss = ResUtils.getString(R.string.social_watch_str) +
                " " +
                item.scanNum +
                " " +
                ResUtils.getString(R.string.social_discuss_str) +
                " " +
                item.discussNum

        helper.setText(R.id.tv_info, discuss)
    }
}
