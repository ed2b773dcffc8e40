package com.solvator.componenttrade.model.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.net.model.newmodel.viewmodel.ShareOrderViewModel

/**
 * One row of the share-orders list: a title row (4096) or an order row (8192) with the texts
 * shown for the order and the model sent when it is shared.
 */
class ShareOrdersItemBean(override val itemType: Int) : MultiItemEntity {
    var symbol: String? = ""
    var isBuy: Boolean? = null
    var volume: String? = ""
    var price: String? = ""
    var profit: String? = ""
    var profitColor: Int? = null
    var pips: String? = ""
    var orderType = 0
    var isSelected = false
    var shareOrderViewModel: ShareOrderViewModel? = null
}
