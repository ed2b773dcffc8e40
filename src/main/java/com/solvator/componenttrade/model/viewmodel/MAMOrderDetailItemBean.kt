package com.solvator.componenttrade.model.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem

/**
 * Child row held under a MAMOrderHeadItemBean: the labelled values of one order.
 */
class MAMOrderDetailItemBean(var orderId: String) : MultiItemEntity {

    var ticket: String? = ""
    var stopLoss: String? = ""
    var takeProfit: String? = ""

    var left4Title: String? = ""
    var left4Value: String? = ""
    var left5Title: String? = ""
    var left5Value: String? = ""
    var right1Title: String? = ""
    var right1Value: String? = ""
    var right2Title: String? = ""
    var right2Value: String? = ""
    var right3Title: String? = ""
    var right3Value: String? = ""
    var right4Title: String? = ""
    var right4Value: String? = ""
    var right5Title: String? = ""
    var right5Value: String? = ""

    var firstRowLeft: String? = ""
    var firstRowEnd: String? = ""
    var secondRowLeft: String? = ""
    var secondRowLeftEnd: String? = ""
    var secondRowRight: String? = ""
    var secondRowRightEnd: String? = ""
    var thirdRowRight: String? = ""
    var thirdRowRightEnd: String? = ""
    var fourLeft: String? = ""
    var fourLeftEnd: String? = ""

    var showTicket = false
    var showOperateButton = false
    var showFollowOrder = false
    var isBold = true
    var isNeedPadding = false
    var isInvolvedSwitch = false

    /** The order shown by this row. */
    var orderItem: TraderOrderItem = TraderOrderItem()

    /** MAMOrderAdapter.TYPE_DETAIL. */
    override val itemType: Int get() = 2
}
