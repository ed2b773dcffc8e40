/*
 * Mutable view model for one follower detail row in an expandable list. It holds display text, a
 * rank and two MPAndroidChart Entry lists, one for the net value chart and one for the trend
 * chart. itemType is fixed at 2.
 */
package com.solvator.componenttrade.model.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.github.mikephil.charting.data.Entry

class FollowersDetailItemBean: MultiItemEntity {
    /**
     * 实时净值
     */
    var title: CharSequence?=null

    var userName: String? = null
    var avatar: String? = null
    var nickname: String? = null
    /**
     * 战胜用户或者排名
     */
    var rank: Int?=null

    /**
     * 净值的数据集合
     */
    var chartEntries: ArrayList<Entry>? = null

    /**
     * 趋势图的数据集合
     */
    var trendEntries: ArrayList<Entry>? = null

    override val itemType: Int get() = 2
}
