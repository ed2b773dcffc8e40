/*
 * Binds subscription detail rows from CustomSubcriptionDetailItemBean into one fixed layout, with
 * load-more support.
 */
package com.solvator.componenttrade.ui.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.CustomSubcriptionDetailItemBean
import com.solvator.quickadapter.AdapterWrap

class SubscribeRecordingAdapter(data: MutableList<out MultiItemEntity>) : AdapterWrap<MultiItemEntity, BaseViewHolder>(R.layout.trade_item_subscription_detail, data as MutableList<MultiItemEntity>), LoadMoreModule {

    /**
     * Every entity must be a CustomSubcriptionDetailItemBean and the holder must be non-null. Any
     * other entity type throws ClassCastException, and a null holder throws NullPointerException.
     * Each row gets four text fields.
     */
    override fun convert(holder: BaseViewHolder?, entity: MultiItemEntity?) {
        val bean = entity as CustomSubcriptionDetailItemBean
        holder!!
                .setText(R.id.item_serial_number, bean.name)
                .setText(R.id.item_order_pay_way, bean.date)
                .setText(R.id.item_order_sub_price, bean.profit)
                .setText(R.id.item_order_sub_time, bean.total)
    }
}
