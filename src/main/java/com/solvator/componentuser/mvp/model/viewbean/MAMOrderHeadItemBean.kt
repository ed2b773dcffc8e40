/*
 * Holds the display data for one top-level row of an expandable order list, whose child rows are
 * MAMOrderDetailItemBean items; the adapter reads its level and itemType to place and lay out the
 * row.
 */
package com.solvator.componentuser.mvp.model.viewbean

import android.graphics.Color
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.componenttrade.model.viewmodel.MAMOrderDetailItemBean

class MAMOrderHeadItemBean(var orderId: String) :
    AbstractExpandableItem<MAMOrderDetailItemBean>(), MultiItemEntity {

    var title: String? = ""
    var number: String? = ""
    private var buy = false
    var chinese: String? = ""
    var range: CharSequence? = ""
    var profit: CharSequence? = ""
    /**
     * Starts as green until a caller sets another color for the profit text.
     */
    var profitColor = Color.GREEN
    var point: String? = ""
    var showDelete = false
    fun setBuy(buy: Boolean) {
        this.buy = buy
    }

    val isBuy: Boolean
        get() = buy

    /**
     * Level 0 marks this as a top-level row that can expand to show its children.
     */
    override fun getLevel(): Int {
        return 0
    }

    /**
     * The multi-type adapter uses this fixed type 1 to pick the layout for the row.
     */
    override val itemType: Int get() {
        return 1
    }


}
