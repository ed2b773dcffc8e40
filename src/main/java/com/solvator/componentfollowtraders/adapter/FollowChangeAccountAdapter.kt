/*
 * Binds one account row to show a title, a broker line, a coloured net-worth amount and a checked
 * mark. The title is built as "#", index, label and hint joined by spaces. The sign of the amount
 * picks both the text format and the colour. The enabled flag alone controls the checked mark.
 */
package com.solvator.componentfollowtraders.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.FollowChangeAccountBean

class FollowChangeAccountAdapter(list: MutableList<FollowChangeAccountBean>) : BaseQuickAdapter<FollowChangeAccountBean, BaseViewHolder>(R.layout.item_follow_change_account, list) {
    override fun convert(holder: BaseViewHolder, bean: FollowChangeAccountBean) {
        // For index 2, label "A" and hint "B", the title reads "#2 A B".
        holder?.setText(
                R.id.tv_follow_change_account,
                TextUtils.concat("#", bean?.index.toString(), " ", bean?.label, " ", bean?.hint)
        )

        holder?.setText(R.id.tv_follow_change_account_broker_name, bean?.detail)

        if (bean != null) {
            // Zero counts as non-negative and is shown in green. For a negative amount the minus
            // sign goes before the dollar sign, so -12.5 is formatted from 12.5 and gets "-$"
            // prefixed, in red.
            if (bean.amount >= 0) {
                holder?.setText(
                        R.id.tv_follow_change_account_net_worth,
                        TextUtils.concat("", "$", DoubleUtil.format2Decimal(bean.amount))
                )
                holder?.setTextColor(R.id.tv_follow_change_account_net_worth, ResUtils.getColor(R.color.color_00945F))
            } else {
                holder?.setText(
                        R.id.tv_follow_change_account_net_worth,
                        TextUtils.concat("-$", DoubleUtil.format2Decimal(-bean.amount))
                )
                holder?.setTextColor(R.id.tv_follow_change_account_net_worth, ResUtils.getColor(R.color.color_dd5555))
            }
        }

        if (bean != null) {
            // GONE frees the icon's space for disabled accounts. Both branches set the visibility
            // explicitly, so recycled rows never keep a stale mark.
            if (bean.enabled) {
                holder?.getView<ImageView>(R.id.iv_follow_change_account_checked)
                        ?.setVisibility(View.VISIBLE)
            } else {
                holder?.getView<ImageView>(R.id.iv_follow_change_account_checked)
                        ?.setVisibility(View.GONE)
            }
        }


    }
}
