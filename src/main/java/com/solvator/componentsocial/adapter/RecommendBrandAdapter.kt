/*
 * Binds each FeedRecommendBrandWrapper to a social_item_recommend_brand row. Glide loads the icon,
 * null texts show as empty, and the scores are joined with a slash. The row's click listener
 * receives the brand user id, this adapter, the holder and the item. The companion functions let
 * such code reach the adapter's context and record the click.
 */
package com.solvator.componentsocial.adapter

import android.content.Context
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedBuriedPointWrapper
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedRecommendBrandWrapper
import com.solvator.quickadapter.AdapterWrap

/**
 * Settled brands in the feed: icon, name, intro and scores; a tap records the click and opens the
 * brand page (RecommendBrandClickListener).
 */
class RecommendBrandAdapter(data: List<FeedRecommendBrandWrapper>) :
    AdapterWrap<FeedRecommendBrandWrapper, BaseViewHolder>(R.layout.social_item_recommend_brand, data) {

    companion object {
        /**
         * Records the brand entry click for the feed item's buried point.
         */
        fun trackBrandClick(adapter: RecommendBrandAdapter, wrapper: FeedBuriedPointWrapper?) {
            // Any id of zero or below is sent as 0.
            val userId = if (UserManager.getUserId() > 0) UserManager.getUserId() else 0
            // Nothing is recorded for a null wrapper. The numeric arguments are passed as they
            // stand, and true asks NetworkUtils for an IPv4 address.
            wrapper?.let {
                AppStatisticsWrap.recordStatistics(
                    it.feedId, 5, 1, 11, "index/recommend",
                    NetworkUtils.getIPAddress(true), "Android", it.sourceId, userId
                )
            }
        }

        /**
         * Returns the adapter's context for code that holds only the adapter.
         */
        fun getActivityContext(adapter: RecommendBrandAdapter): Context = adapter.context
    }

    override fun convert(holder: BaseViewHolder, item: FeedRecommendBrandWrapper) {
        GlideApp.with(context).load(item.icon).into(holder.getView(R.id.recommend_brand_icon))
        holder.setText(R.id.recommend_brand_title, item.title ?: "")
        holder.setText(R.id.recommend_brand_content, item.content ?: "")
        // listOfNotNull drops null scores. Both present gives "a / b", one alone shows without a
        // slash, and none gives an empty string.
        holder.setText(R.id.recommend_brand_score, listOfNotNull(item.userScore, item.brokerScore).joinToString(" / "))
        // A new listener is made on every bind, so a recycled row never keeps the previous item.
        holder.itemView.setOnClickListener(RecommendBrandClickListener(item.BrandUserId, this, holder, item))
    }
}
