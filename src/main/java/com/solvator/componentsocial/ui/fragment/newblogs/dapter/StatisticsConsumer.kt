/*
 * Reports recommendation statistics for one feed item whenever the Rx stream emits; the emitted
 * string itself is ignored. Only beans with pageType 17 report anything. It gathers the user id,
 * the device IPv4 address from NetworkUtils and bean.sourceId as the recommend id, then picks the
 * id and item type from bean.type. Types 1, 5 and 6 send one report with num; type 4 sends one
 * report per recommended user with 2 in that slot. Any other type sends nothing.
 */
package com.solvator.componentsocial.ui.fragment.newblogs.dapter

import com.blankj.utilcode.util.NetworkUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean.Blog
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean.BlogAD
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean.BlogRecommendBroker
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean.BlogRecommendUser

import io.reactivex.functions.Consumer

/**
 *
 * des:推荐相关统计消费者
 * */
internal class StatisticsConsumer(private val bean: BlogItemViewBean,private val num: Int) :
    Consumer<String> {
    override fun accept(string: String) {
        val traderId: Int
        if (bean.pageType == 17) {
            // Ids of 0 or below become 0, so a user id of -1 is reported as 0.
            val userId = if (UserManager.getUserId() > 0) UserManager.getUserId() else 0
            val remoteIp = NetworkUtils.getIPAddress(true)
            val recommendId = bean.sourceId
            val contentId: Int
            var itemType: Int
            when (bean.type) {
                1 -> {
                    val blog = (bean.data as? Blog)
                    itemType = 1
                    // When data is not a Blog or is null the cast gives null and the report still
                    // goes out with contentId 0.
                    contentId = blog?.blogId ?: 0
                    AppStatisticsWrap.reportRecommend(contentId, itemType, num, 2, "index/recommend", remoteIp, "android", recommendId, userId)
                }
                4 -> {
                    (bean.data as? BlogRecommendUser)?.list?.let { list ->
                        for (item in list) {
                            // Each user is reported with type 4 and a fixed 2 where other branches
                            // pass num.
                            AppStatisticsWrap.reportRecommend(item.userId, 4, 2, 2, "index/recommend", remoteIp, "android", recommendId, userId)
                        }
                    }
                }
                5 -> {
                    val trader = (bean.data as? BlogRecommendBroker)
                    itemType = 5
                    contentId = trader?.brokerId ?: 0
                    AppStatisticsWrap.reportRecommend(contentId, itemType, num, 2, "index/recommend", remoteIp, "android", recommendId, userId)
                }
                6 -> {
                    val dynamic = (bean.data as? BlogAD)
                    itemType = 6
                    // Type 6 reports the ad id, held in the traderId variable.
                    traderId = dynamic?.adId ?: 0
                    AppStatisticsWrap.reportRecommend(traderId, itemType, num, 2, "index/recommend", remoteIp, "android", recommendId, userId)
                }
            }
        }
    }

}
