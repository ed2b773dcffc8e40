/*
 * Binds each subscription in the follow risk settings list to a row. Each row shows the seller
 * avatar, "nickname #account index", the broker, the follow on/off status, a guard icon and the
 * follow strategy. The status and strategy lines are built with SpanUtils. The color and bold are
 * set after the last append, so they style only the value part, not the label. A child click is
 * registered on the row container. Through LoadMoreModule, the adapter supports load-more paging.
 */
package com.solvator.componentuser.adapter

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadImage
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionListModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentuser.R

/**
 * 跟单风险设置Adapter
 */
class FollowGuardSettingAdapter(dataList:MutableList<SubscriptionListModel>): BaseQuickAdapter<SubscriptionListModel, BaseViewHolder>(
        R.layout.item_wind_control_setting,
        dataList
), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: SubscriptionListModel) {

        val ivImage = helper.getView<ImageView>(R.id.item_iv_image)

        ivImage.loadImage(
            item.sellerAvatar, this, circle = false, round = true, placeErr = R.mipmap.followme_v2_my_head_h
        )

        helper.setText(
            R.id.item_tv_account,
            "${item.sellerNickName} #${item.sellerAccountIndex}"
        )

        helper.setText(
            R.id.item_tv_broker,
            item.sellerBrokerName
        )

        val tvFollowOrder = helper.getView<TextView>(R.id.item_tv_follow_order)
        val ivClose = helper.getView<ImageView>(R.id.item_iv_close)

        // Only followStatus 2 shows the green "open" text. Any other value, or a null
        // followSetting, shows the red "closed" text.
        if (item.followSetting?.followStatus == 2) {
            tvFollowOrder.text = SpanUtils()
                .append(ResUtils.getString(R.string.follow_order))
                .append(" ")
                .append(ResUtils.getString(R.string.user_already_open))
                .setForegroundColor(ResUtils.getColor(R.color.color_00b876))
                .setBold()
                .create()

        } else {
            tvFollowOrder.text = SpanUtils()
                .append(ResUtils.getString(R.string.follow_order))
                .append(" ")
                .append(ResUtils.getString(R.string.user_push_closed))
                .setForegroundColor(ResUtils.getColor(R.color.color_EB4E5C))
                .setBold()
                .create()
        }

        // The blue icon shows only when isFollowGuard is exactly true; false or null shows the
        // grey icon.
        ivClose.setImageDrawable(if (item.followSetting?.isFollowGuard == true) ResUtils.getDrawable(R.mipmap.ic_f_blue) else ResUtils.getDrawable(
            R.mipmap.ic_f_grey
        ))

        val tvStandardHand = helper.getView<TextView>(R.id.item_tv_standar_hand)

        // A null followSetting or strategyType falls back to 3, the smart ratio wording.
        val strategyType = item.followSetting?.strategyType?:3
        val strategyText = when(strategyType){
            3->{
                ResUtils.getString(R.string.user_smart_ratio)
            }else->{
                // 【1】按固定手数 【2】按比例
                val str = if (strategyType == 1)ResUtils.getString(R.string.fixed) else ResUtils.getString(R.string.stategy_2)
                val strLots = DoubleUtil.format2Decimal(item.followSetting.followSize)
                val lot = if (strategyType == 1) ResUtils.getString(R.string.bzs) else ResUtils.getString(R.string.multiple)
                "$str $strLots$lot"
            }
        }


        tvStandardHand.text = SpanUtils()
            .append(ResUtils.getString(R.string.follow_type))
            .append(" ")
            .append(strategyText)
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .setBold()
            .create()

        // This registers item_cl_parent for the adapter's child click listener, so a tap there
        // reaches the child click callback rather than the item click callback.
        helper.addOnClickListener(R.id.item_cl_parent)
    }
}
