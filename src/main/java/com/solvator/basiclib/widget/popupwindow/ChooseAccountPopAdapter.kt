/*
 * Adapter that binds each account item into one row of the account chooser. convert fills two
 * plain texts. It then builds one styled line holding the net value and the follow profit. Finally
 * refreshButton shows or clears the row's tick icon from isUse.
 */
package com.solvator.basiclib.widget.popupwindow

import android.widget.ImageView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.quickadapter.AdapterWrap

/**
 * 选择账号 弹层的 adapter
 */
class ChooseAccountPopAdapter(data: List<AccountManageItemViewModel<AccountListModel>>) :
        AdapterWrap<AccountManageItemViewModel<AccountListModel>, BaseViewHolder>(R.layout.item_choose_account, data) {

    override fun convert(holder: BaseViewHolder, item: AccountManageItemViewModel<AccountListModel>) {
        holder.setText(R.id.item_account_normal_index, item.title)
        holder.setText(R.id.item_economist_name, item.brokerName)

        val netValue = SpanUtils()
        netValue.append(ResUtils.getString(R.string.jingzhi)).append("  ")
        // The sign is written by hand and only the absolute value goes to DoubleUtil. For example,
        // a NetValue of -50 is shown as "-$" followed by the formatted 50. In SpanUtils a style
        // call applies to the segment appended just before it, so only the amount gets
        // color_333333 and the label stays in the default style.
        netValue.append((if (item.NetValue < 0) "-\$" else "\$") + DoubleUtil.format2DecimalAndSetComma(Math.abs(item.NetValue))).setForegroundColor(ResUtils.getColor(R.color.color_333333))
        netValue.append("    ")

        netValue.append(ResUtils.getString(R.string.gssy)).append("  ")
        netValue.append((if (item.followProfit < 0) "-\$" else "\$") + DoubleUtil.format2DecimalAndSetComma(Math.abs(item.followProfit))).setForegroundColor(ResUtils.getColor(
                when {
                    // A profit of exactly zero takes the same color as a positive one. Only values
                    // below zero use color_dd5555.
                    item.followProfit >= 0 -> R.color.color_00945F
                    else -> R.color.color_dd5555
                }
        ))
        holder.setText(R.id.item_account_normal_profit, netValue.create())
        holder.getView<ImageView>(R.id.item_account_normal_button).refreshButton(item.isUse)
    }
}

/**
 * Both branches are needed because rows are recycled. Without clearing the drawable, a row reused
 * for an unused account would keep the tick from its previous item.
 */
private fun ImageView.refreshButton(isUse: Boolean) {
    if (isUse) {
        setImageResource(R.mipmap.icon_gou_fill)
    } else {
        this.setImageDrawable(null)
    }
}
