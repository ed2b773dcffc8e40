/*
 * Binds each quote item's title and content into two text views, showing "--" when getContent()
 * returns null.
 */
package com.solvator.componentsocial.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.BrandQuoteItem
import com.solvator.quickadapter.AdapterWrap

class BrandQuoteAdapter(layoutResId: Int) : AdapterWrap<BrandQuoteItem, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: BrandQuoteItem) {
        helper
                .setText(R.id.title, item.title)
                .setText(R.id.content, item.getContent() ?: "--")
    }
}
