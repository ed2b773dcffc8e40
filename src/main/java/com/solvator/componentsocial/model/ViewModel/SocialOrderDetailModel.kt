/*
 * Holds the values of an order's detail row in a node-based adapter tree as mutable properties
 * that callers fill after construction. orderId is fixed at construction. digits and
 * totalProfitColor default to 0, and every other property defaults to null, including the chart
 * flag and data. The node is a leaf, because childNode is always null.
 */
package com.solvator.componentsocial.model.ViewModel

import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel

/**
 * The detail row under an order: prices, times, the titled values of the left and right columns,
 * the total profit and the K-line data once it has been loaded for the chart.
 */
class SocialOrderDetailModel(val orderId: String) : BaseNode() {
    var openPrice: Double? = null
    var closePrice: Double? = null
    var symbol: String? = null
    var brokerSymbol: String? = null
    var brokerId: Int? = null
    var digits: Int = 0
    var openTime: Long? = null
    var closeTime: Long? = null
    var userId: Int? = null
    var accountIndex: Int? = null
    var nickName: String? = null
    var brokerTimeZone: String? = null
    var left1Title: String? = null
    var left1Value: String? = null
    var left2Title: String? = null
    var left2Value: String? = null
    var left3Title: String? = null
    var left3Value: String? = null
    var left4Title: String? = null
    var left4Value: String? = null
    var left5Title: String? = null
    var left5Value: String? = null
    var left6Title: String? = null
    var left6Value: String? = null
    var right1Title: String? = null
    var right1Value: String? = null
    var right2Title: String? = null
    var right2Value: String? = null
    var right3Title: String? = null
    var right3Value: String? = null
    var right4Title: String? = null
    var right4Value: String? = null
    var right5Title: String? = null
    var right5Value: String? = null
    var right6Title: String? = null
    var right6Value: String? = null
    var totalProfit: String? = null
    var totalProfitColor: Int = 0
    var profitCF: String? = null
    var kChartNotEmpty: Boolean? = null
    var kChartData: List<SymnbolKLineModel>? = null
    var toSwitchIndex: Int? = null

    /**
     * A null child list tells the BaseNode adapter that nothing can be nested or expanded under
     * this row.
     */
    override val childNode: MutableList<BaseNode>? = null
}
