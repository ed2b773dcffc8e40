/*
 * Binds a brand trader row: the circular avatar, the account role badge, the name, a "#"-prefixed
 * index and three metric values. The titles of two of those metrics depend on the item type. A row
 * click opens trader detail only when the item carries both an id and an index.
 */
package com.solvator.componentsocial.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadCircleImgByGlide
import com.solvator.basiclib.expand.view.setAccountRoleImg
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BrandTraderModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class BrandTraderAdapter(data: MutableList<BrandTraderModel>) :
    BaseQuickAdapter<BrandTraderModel, BaseViewHolder>(R.layout.social_item_brand_trader, data) {
    override fun convert(holder: BaseViewHolder, item: BrandTraderModel) {

        holder?.getView<ImageView>(R.id.iv_avatar)?.loadCircleImgByGlide(
            item?.avatar,
            context,
            false,
            true,
            -1,
            -1,
            R.mipmap.followme_v2_my_head_h
        )

        // A null accountRole is treated as 0. The badge view is force-unwrapped, so the layout
        // must contain iv_blue_v.
        if (item != null){
            (item.accountRole ?: 0).setAccountRoleImg(holder?.getView<ImageView>(R.id.iv_blue_v)!!)
        }

        holder?.setText(R.id.tv_name, item?.name)
        // An index of 5 shows as "#5". A null index shows empty text.
        holder?.setText(R.id.tv_index, if (item?.index != null) TextUtils.concat("#", item.index.toString()) else "")
        holder?.setText(R.id.tv_roi, item?.profitability)
        holder?.setText(R.id.tv_profit, item?.secondParameter)
        holder?.setText(R.id.tv_retracement, item?.thirdParameter)

        // Type 0 gets one pair of metric titles, and any other type, including null, gets the
        // subscriber pair.
        if (item?.type == 0) {
            holder?.setText(R.id.tv_profit_title, ResUtils.getString(R.string.shouyi))
            holder?.setText(R.id.tv_retracement_title, ResUtils.getString(R.string.trade_weeks_long))
        }
        else{
            holder?.setText(R.id.tv_profit_title, ResUtils.getString(R.string.social_broker_brand_subscriber_revenue))
            holder?.setText(R.id.tv_retracement_title, ResUtils.getString(R.string.social_broker_brand_subscribe_total))
        }

        holder?.itemView?.setOnClickListener {
            // The trader detail screen opens only when both id and index are present, but the
            // click is tracked either way.
            if (item?.id != null && item.index != null) {
                ActivityRouterHelper.toTraderDetail(
                    context,
                    item.name,
                    item.id!!,
                    item.index!!, 2
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
