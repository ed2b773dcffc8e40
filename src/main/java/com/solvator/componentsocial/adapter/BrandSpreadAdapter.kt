/*
 * Binds one brand spread row into the social_item_brand_spread layout: the symbol name and the
 * spread formatted by DoubleUtil.format2Decimal.
 */
package com.solvator.componentsocial.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.net.model.newmodel.response.BrandSpreadResponse.SybspreadBean
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentsocial.R
import com.solvator.quickadapter.AdapterWrap

/**
 * 品牌行情
 */
class BrandSpreadAdapter : AdapterWrap<SybspreadBean, BaseViewHolder> {
    constructor(data: List<SybspreadBean>) : super(
        R.layout.social_item_brand_spread,
        data
    ) {
    }

    /**
     * Both parameters are nullable. A null helper skips binding entirely, while a null item still
     * passes a null symbol and spread on to the views.
     */
    override fun convert(
        helper: BaseViewHolder?,
        item: SybspreadBean?
    ) {
        helper?.setText(R.id.tv_symbol_name, item?.symbol)
        helper?.setText(R.id.tv_symbol_spread, DoubleUtil.format2Decimal(item?.spread))
    }
}
