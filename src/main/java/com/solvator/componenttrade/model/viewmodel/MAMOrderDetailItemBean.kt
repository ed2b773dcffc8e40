package com.solvator.componenttrade.model.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem
import com.solvator.componenttrade.ui.adapter.MAMOrderAdapter

/**
 * Child row held under a MAMOrderHeadItemBean: the labelled values of one order.
 */
class MAMOrderDetailItemBean(var orderId: String) : MultiItemEntity {

    var ticket: String? = ""
    var stopLoss: String? = ""
    var takeProfit: String? = ""

    // The row's cells as the adapter names them, filled from the rows the presenter sets: the first
    // three rows down the right column, the third row's right cell and the fourth row's left cell.
    val left4Title: String? get() = fourLeft
    val left4Value: String? get() = fourLeftEnd
    val left5Title: String? = ""
    val left5Value: String? = ""
    val right1Title: String? get() = firstRowLeft
    val right1Value: String? get() = firstRowEnd
    val right2Title: String? get() = secondRowLeft
    val right2Value: String? get() = secondRowLeftEnd
    val right3Title: String? get() = secondRowRight
    val right3Value: String? get() = secondRowRightEnd
    val right4Title: String? get() = thirdRowRight
    val right4Value: String? get() = thirdRowRightEnd
    val right5Title: String? = ""
    val right5Value: String? = ""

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

    override val itemType: Int get() = MAMOrderAdapter.TYPE_DETAIL
}
