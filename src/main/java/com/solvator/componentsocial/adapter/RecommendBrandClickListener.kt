/*
 * Click handler for a recommended brand entry. onClick first reports an APP_CLICK_EVENT with the
 * user id, brand name and brand user id. It then records the brand click through
 * RecommendBrandAdapter and opens the brand page for brandUserId. Each bound row supplies its own
 * adapter, holder and feed wrapper.
 */
package com.solvator.componentsocial.adapter

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedRecommendBrandWrapper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.util.LinkedHashMap

/**
 * 品牌方点击事件
 */
internal class RecommendBrandClickListener(
    val brandUserId: Int,
    private val adapter: RecommendBrandAdapter,
    private val holder: BaseViewHolder,
    private val wrapper: FeedRecommendBrandWrapper
) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A LinkedHashMap keeps insertion order, so the event properties are sent in the order
        // they are written below.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["APP_click_content"] = "brandPage_feed_entrance"
        map["userId"] = UserManager.getUserId().toString()
        map["brandName"] = wrapper.title
        map["brandUserId"] = brandUserId.toString()
        StatisticsWrap.trackEventWithMap("APP_CLICK_EVENT", map)

        RecommendBrandAdapter.trackBrandClick(adapter, wrapper.wrapper)
        // The context comes from the adapter, and the fixed label string is passed to the router
        // as the entry source.
        ActivityRouterHelper.openBrokerBrand(
            RecommendBrandAdapter.getActivityContext(adapter),
            brandUserId,
            "热门页入驻品牌曝光"
        )
        // The click is reported to Sensors Data last, after navigation has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
