/*
 * Holds the data for one row of a multi-layout list. itemType returns type, so a multi-item
 * adapter can pick each row's layout from the constants below. withScore builds a changed copy
 * rather than editing the row in place.
 */
package com.solvator.componentfollowtraders.viewModel

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.componentfollowtraders.widget.radarview.RadarItemInfo

data class TradeInfoItemBean(
    var title: String,
    var content: CharSequence = "",
    var type: Int,
    var radarItemInfo: RadarItemInfo? = null,
    var scoreItemInfo: ScoreItemInfo? = null,
    var extra: CharSequence? = ""

) : MultiItemEntity {

    override val itemType: Int
        get() = type

    companion object {
        val typeOne: Int = 1  //展示一个简单的条目
        val typeTwo: Int = 2  //展示一个雷达图的布局
        val typeThree: Int = 3 //展示信号跟单图
        val typeFour: Int = 4//条目分割布局
        val typeFive: Int = 5 //跟单详情
        val typeSix: Int = 6//喜欢标签
        val typeSeven: Int = 7//截至日期/跟随人数下拉
        /** A row with a score bar (ScoreItemInfo). */
        val TYPE_SCORE: Int = 8

        private var lastItemType = 0

        /** Each call gives the next item type, counting up from 1. */
        fun nextItemType(): Int = ++lastItemType
    }

    /**
     * Returns a new bean with the same fields and a new ScoreItemInfo whose score is replaced. If
     * this row has no scoreItemInfo, the copy gets a default ScoreItemInfo with only score set.
     * The original row's ScoreItemInfo is never modified.
     */
    fun withScore(score: Double): TradeInfoItemBean {
        return TradeInfoItemBean(title = title, content = content, type = type, radarItemInfo = radarItemInfo, extra = extra,
            scoreItemInfo = ScoreItemInfo().apply {
                // The qualified this reads the bean's scoreItemInfo, because inside apply the new
                // ScoreItemInfo is the nearest receiver.
                this@TradeInfoItemBean.scoreItemInfo?.let {
                    type = it.type
                    scoreText = it.scoreText
                    content = it.content
                    description = it.description
                    title = it.title
                }
                // Explicit this is needed because the score parameter shadows the property.
                this.score = score
            })
    }
}
