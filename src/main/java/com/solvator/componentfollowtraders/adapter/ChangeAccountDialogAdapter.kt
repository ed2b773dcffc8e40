/*
 * Binds the rows of an account-switch dialog with two layouts: view type 0 shows only equity, and
 * view type 1 shows the full account card. On type 1 rows the first money line depends on the
 * account: MAM-role traders show ROI as a percentage, other traders show floating profit, and
 * non-traders show followMoney. Amounts are printed as a "$" or "-$" sign followed by the absolute
 * value to two places. Both row types end by refreshing the check mark from isSelected.
 */
package com.solvator.componentfollowtraders.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.net.model.newmodel.request.UserAccountsModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.dialog.accountdialog.ChangeAccountItemViewModel
import com.solvator.componentfollowtraders.R
import com.solvator.quickadapter.MultiAdapterWrap
import kotlin.math.abs

/**
 * <p>
 * 功能：账户切换弹框适配器
 */
class ChangeAccountDialogAdapter(
        data: MutableList<ChangeAccountItemViewModel<UserAccountsModel>>
) :
    MultiAdapterWrap<ChangeAccountItemViewModel<UserAccountsModel>, BaseViewHolder>(data) {

    /**
     * Layouts are registered by view-type number, and convert branches on the same numbers 0 and
     * 1. An item of any other type binds nothing.
     */
    init {
        addItemType(0, R.layout.item_change_account_demo)
        addItemType(1, R.layout.item_change_account_normal)
    }

    @SuppressLint("StringFormatInvalid")
    override fun convert(holder: BaseViewHolder, item: ChangeAccountItemViewModel<UserAccountsModel>) {

        when (holder.itemViewType) {
            1 -> {
                // 账户名称标题
                holder.setText(R.id.item_account_normal_title, "${item.MT4Account} ${item.title}")
                // 顺序标志
                holder.setText(R.id.item_account_normal_index, "#${item.index}")
                        .setBackgroundResource(
                                R.id.item_account_normal_index,
                                if (item.isTrader) R.drawable.user_account_tag_orange else R.drawable.user_account_tag_blue
                        )
                holder.getView<ImageView>(R.id.iv_subscrib_guarantee).visibility = if (item.guarantee) View.VISIBLE else View.GONE
                // 浮动盈亏
                val stringBuilder = if (item.isTrader) {
                    if (AccountManager.isMamRole(item.accountType)) {
                        // Only the percentage segment gets the color and bold here, because
                        // SpanUtils styles apply to the segment appended last.
                        SpanUtils().apply {
                            append(ResUtils.getString2(R.string.trader_msg_shouyilv))
                                    .append(" ")
                                    .append(DoubleUtil.formatPercentage(item.roi))
                                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                    .setBold()
                        }.create()
                    } else {
                        SpanUtils().apply {
                            // The label and the space stay unstyled. The color and bold that
                            // follow apply to the sign segment only.
                            append(ResUtils.getString2(R.string.fdsy))
                                    .append(" ")
                                    .append(if (item.Profit >= 0) "$" else "-$")
                                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                    .setBold()
                            // The number gets its own color and bold as a separate segment. For
                            // Profit = -12.5 the sign is "-$" and formatNormal receives abs(-12.5)
                            // = 12.5 with 2 places.
                            append(DoubleUtil.formatNormal(abs(item.Profit), 2))
                                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                    .setBold()
                        }.create()
                    }
                } else {
                    SpanUtils().apply {
                        append(ResUtils.getString2(R.string.gssy))
                                .append(" ")
                                .append(if (item.followMoney >= 0) "$" else "-$")
                                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                .setBold()
                        // The same sign-then-absolute-value rule as for Profit, applied to
                        // followMoney.
                        append(DoubleUtil.formatNormal(abs(item.followMoney), 2))
                                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                .setBold()
                    }.create()
                }
                holder.setText(R.id.item_account_normal_profit, stringBuilder)
                // 净值
                val stringBuilderNet = SpanUtils().apply {
                    // Equity uses the same scheme: a zero value counts as non-negative and gets
                    // "$".
                    append(ResUtils.getString2(R.string.jingzhi))
                            .append(" ")
                            .append(if (item.Equity >= 0) "$" else "-$")
                            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                            .setBold()
                    append(DoubleUtil.formatNormal(abs(item.Equity), 2))
                            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                            .setBold()
                }.create()
                holder.setText(R.id.item_account_normal_net_worth, stringBuilderNet)
                // 经纪商
                holder.setText(R.id.item_economist_name, item.brokerName)

                // 更新勾选状态
                holder.getView<ImageView>(R.id.item_account_normal_button)
                        .refreshButton(item.isSelected)
                // update PTA
                holder.getView<ImageView>(R.id.account_pta_tag)
                        .visibility = if (item.IsPTA) View.VISIBLE else View.GONE
            }
            // Rows of type 0 show only the equity line and the check mark.
            0 -> {
                // 净值
                val stringBuilderNet = SpanUtils().apply {
                    // No color or bold is set here, so the whole equity text keeps the layout's
                    // own text appearance.
                    append(ResUtils.getString2(R.string.jingzhi))
                            .append(" ")
                            .append(if (item.Equity >= 0) "$" else "-$")
                            .append(DoubleUtil.formatNormal(abs(item.Equity), 2))
                }.create()
                holder.getView<TextView>(R.id.item_account_demo_title_desc)
                        ?.text = stringBuilderNet
                // 更新勾选状态
                holder.getView<ImageView>(R.id.item_account_normal_button)
                        .refreshButton(item.isSelected)

            }
            else -> {
            }
        }
    }


    /**
     * Unselected rows clear the drawable rather than leaving it alone, so a recycled view does not
     * keep the previous row's check.
     */
    private fun ImageView.refreshButton(isUse: Boolean) {
        if (isUse) {
            setImageResource(R.mipmap.icon_gou_fill)
        } else {
            setImageDrawable(null)
        }
    }

}
