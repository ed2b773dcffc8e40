/*
 * Builds the account-overview list as six title/value rows. fromResponse fills them from a
 * profile-overview response, and createDefault fills each value with a placeholder for use before
 * data arrives. Titles come from string resources in a fixed order, and fromResponse builds its
 * values list in that same order so the two pair up by index. Every row uses item type typeThree.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.UserShowOverviewResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.TradeInfoItemBean
import java.io.Serializable

/**
 * 账户概览列表数据模型: one label/value row per figure, profit first (the row live signal updates
 * rewrite).
 */
class UserOverviewModel : BaseViewModel(), Serializable {

    /**
     * Only the factory methods below fill this list. A model created directly starts with no rows.
     */
    var items: MutableList<TradeInfoItemBean> = mutableListOf()

    companion object {

        private const val EMPTY_VALUE = "- -"

        private fun titles(): List<String> = listOf(
            ResUtils.getString2(R.string.shouyi),
            ResUtils.getString2(R.string.trade_expectation),
            ResUtils.getString2(R.string.rate_profit),
            ResUtils.getString2(R.string.followtraders_profit_point),
            ResUtils.getString2(R.string.jingzhi),
            ResUtils.getString2(R.string.jzykb)
        )

        fun fromResponse(data: UserShowOverviewResponse): UserOverviewModel {
            val model = UserOverviewModel()
            // Only fromResponse sets this flag; createDefault leaves it at whatever the base class
            // gives it.
            model.enabled = true
            // This list must keep the same length and order as titles(). A missing value makes
            // values[index] throw, and an extra value is never read. rateProfit is multiplied by
            // 100 before formatting, so 0.1234 becomes 12.34 and then gets "%" appended.
            val values = listOf(
                DoubleUtil.format2DecimalAndSetComma(data.money),
                DoubleUtil.format2DecimalAndSetComma(data.tradeExpectation),
                DoubleUtil.format2Decimal(data.rateProfit * 100) + "%",
                DoubleUtil.format2DecimalAndSetComma(data.pips),
                DoubleUtil.format2DecimalAndSetComma(data.equity),
                DoubleUtil.format2Decimal(data.factorProfitEquity)
            )
            titles().forEachIndexed { index, title ->
                model.items.add(TradeInfoItemBean(title, values[index], TradeInfoItemBean.typeThree))
            }
            return model
        }

        /** Every row with a placeholder value. */
        fun createDefault(): UserOverviewModel {
            val model = UserOverviewModel()
            titles().forEach { title ->
                model.items.add(TradeInfoItemBean(title, EMPTY_VALUE, TradeInfoItemBean.typeThree))
            }
            return model
        }

        // Another name for createDefault. Each call builds a new model.
        fun getDefaultModel(): UserOverviewModel = createDefault()
    }
}
