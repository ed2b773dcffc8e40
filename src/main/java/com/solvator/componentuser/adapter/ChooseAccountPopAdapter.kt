/*
 * Binds each account row: title, broker name, a one-line span with net value and follow profit,
 * and a check icon when the account is in use. Each amount is built from a sign, then "$", then
 * the absolute value formatted by DoubleUtil, so negatives read "-$" before the number.
 */
package com.solvator.componentuser.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentuser.R
import com.solvator.quickadapter.AdapterWrap

class ChooseAccountPopAdapter(data: MutableList<AccountManageItemViewModel<AccountListModel>>) : AdapterWrap<AccountManageItemViewModel<AccountListModel>, BaseViewHolder>(R.layout.item_choose_account, data) {
    override fun convert(helper: BaseViewHolder,
                         item: AccountManageItemViewModel<AccountListModel>) {
        helper.setText(R.id.item_account_normal_index, item.title)
        helper.setText(R.id.item_economist_name, item.brokerName)

        // SpanUtils colours only the last appended piece, so color_333333 applies to the net value
        // amount and not to its label.
        val spannableStringBuilder =
                SpanUtils().append(ResUtils.getString2(R.string.jingzhi)).append("  ")
                        .append((if (item.NetValue < 0) "-$" else "$") +
                                DoubleUtil.format2DecimalAndSetComma(Math.abs(item.NetValue)))
                        .setForegroundColor(ResUtils.getColor(R.color.color_333333))
        // Zero profit counts as non-negative and gets the "$" prefix with color_00945F; below zero
        // gets "-$" and color_dd5555.
        spannableStringBuilder.append("    ")
                .append(ResUtils.getString2(R.string.gssy)).append("  ")
                .append((if (item.followProfit < 0) "-$" else "$") +
                        DoubleUtil.format2DecimalAndSetComma(Math.abs(item.followProfit)))
                .setForegroundColor(
                        ResUtils.getColor(
                                if (item.followProfit >= 0) R.color.color_00945F else R.color
                                        .color_dd5555))

        helper.setText(R.id.item_account_normal_profit, spannableStringBuilder.create())
        val view = helper.getView<ImageView>(R.id.item_account_normal_button)

        view.setCheckedIcon(item.isUse)
    }
}

/**
 * Clearing the drawable when the account is not in use keeps a recycled row from showing an
 * earlier row's check icon.
 */
private fun ImageView.setCheckedIcon(isUse: Boolean) {
    if (isUse) {
        this.setImageResource(R.mipmap.icon_gou_fill)
    } else {
        this.setImageDrawable(null)
    }
}
