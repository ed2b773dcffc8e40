package com.solvator.componenttrade.model.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One bill row of a subscription: serial number, payment date, amount paid and validity period,
 * each already styled as label plus value.
 */
class CustomSubcriptionDetailItemBean(
    var name: CharSequence?,
    var date: CharSequence?,
    var profit: CharSequence?,
    var total: CharSequence?
) : MultiItemEntity {

    override val itemType: Int get() = 0
}
