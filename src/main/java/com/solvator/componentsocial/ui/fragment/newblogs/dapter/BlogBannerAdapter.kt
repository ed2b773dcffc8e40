/*
 * Binds each banner entry to an image row. The picture at the entry's imageUrl is loaded through
 * Glide with a BannerTransformation built from the x12 dimension, and tapping the picture opens
 * the entry's url in NormalWebActivity.
 */
package com.solvator.componentsocial.ui.fragment.newblogs.dapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean

class BlogBannerAdapter(data: MutableList<BlogItemViewBean.BlogBanner>)
    : BaseQuickAdapter<BlogItemViewBean.BlogBanner, BaseViewHolder>(R.layout.social_item_blog_banner_image, data) {

    override fun convert(helper: BaseViewHolder, b: BlogItemViewBean.BlogBanner) {
        val iv_banner = helper.getView<ImageView>(R.id.iv_banner)
        Glide.with(iv_banner)
                .load(b.imageUrl)
                .apply(RequestOptions().transform(BannerTransformation(ResUtils.getDimen(R.dimen.x12))))
                .into(iv_banner)
        // The listener is set again on every bind, so a recycled view always opens the url of the
        // banner it currently shows, not that of an earlier one.
        iv_banner.setOnClickListener {
            NormalWebActivity.launchWebPageWithCode(b.url, 0, "", false,context)
        }

    }
}
