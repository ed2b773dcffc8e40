/*
 * Binds order models into selectable rows. Text, colours and backgrounds already computed on the
 * model go straight into the views. A hook icon reflects the model's selection flag, and
 * LoadMoreModule supports paging.
 */
package com.solvator.componentsocial.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.SocialOrderModel
import com.solvator.quickadapter.AdapterWrap

class SelectPcOrderAdapter(data: MutableList<SocialOrderModel>) :
    AdapterWrap<SocialOrderModel, BaseViewHolder>(R.layout.social_item_select_pc_order, data),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder?, model: SocialOrderModel?) {
        if (holder == null || model == null) return
        // The chained calls run in order on the same views, so for item_order_buy_or_sell the
        // final setGone, driven by showBuy, decides its visibility. The bound image shows only
        // when showBoundImage is exactly true, so null hides it. The Chinese name hides when it is
        // null or empty.
        holder.setText(R.id.item_order_title, model.title)
            .setText(R.id.item_order_buy_or_sell, model.buyText)
            .setTextColor(R.id.item_order_buy_or_sell, model.buyColor)
            .setBackgroundResource(R.id.item_order_buy_or_sell, model.buyBgRes)
            .setText(R.id.item_order_number, model.number)
            .setText(R.id.item_order_cn_name, model.chinese)
            .setText(R.id.item_order_range, model.range)
            .setText(R.id.item_order_profit, model.profit)
            .setTextColor(R.id.item_order_profit, model.profitColor)
            .setText(R.id.item_order_point, model.point)
            .setGone(R.id.item_order_buy_or_sell, model.isBuy == null)
            .setGone(R.id.item_order_cn_name, TextUtils.isEmpty(model.chinese))
            .setGone(R.id.bound_image, model.showBoundImage != true)
            .setGone(R.id.item_order_buy_or_sell, !model.showBuy)

        // Show selected icon
        val selectIv = holder.getView<ImageView>(R.id.selectIv)
        // Precondition: isSelected must be non-null when the row binds. Both branches set an
        // image, so a recycled row never shows a stale selection.
        if (model.isSelected!!) selectIv.setImageResource(R.mipmap.icon_selected_hook)
        else selectIv.setImageResource(R.mipmap.icon_unselected_hook)
    }
}
