/*
 * Renders account rows in a selection dialog, each with an index tag, the account and its type
 * name, the broker name and a check mark. Two bean flags drive the look separately: selected picks
 * the tag background and current decides whether the check icon shows.
 */
package com.solvator.componentsocial.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componentsocial.R
import com.solvator.componentsocial.mvp.presenter.InsertTradeRecordPresenter.SelectAcountBean
import com.solvator.quickadapter.AdapterWrap

/**
 * 发帖交易记录或插入交易记录弹窗内部列表
 */
class SelectAccountDialogAdapter(data: MutableList<SelectAcountBean>) :
    AdapterWrap<SelectAcountBean, BaseViewHolder>(
        R.layout.item_select_account_dialog,
        data
    ) {

    override fun convert(holder: BaseViewHolder?, bean: SelectAcountBean?) {
        // A null holder or bean leaves the row exactly as the recycled view had it.
        if (holder == null || bean == null) return
        // The index shows with a leading hash, so accountIndex 2 becomes "#2"; selected beans get
        // the orange tag and all others the blue one.
        holder.setText(R.id.accountIndex, "#" + bean.accountIndex)
            .setBackgroundResource(
                R.id.accountIndex,
                if (bean.selected) R.drawable.user_account_tag_orange else R.drawable.user_account_tag_blue
            )
        holder.setText(
            R.id.accountTitle,
            "${bean.account} ${bean.accountTypeName}"
        )
        holder.setText(
            R.id.brokerName,
            bean.brokerDisplayName.toString()
        )
        refreshButton(holder.getView(R.id.ivSelect), bean.current)
    }

    /**
     * A row not in use gets its drawable cleared, so a recycled row never keeps an old check mark.
     * A null view is ignored.
     */
    private fun refreshButton(button: ImageView?, isUse: Boolean) {
        if (isUse) {
            button?.setImageResource(R.mipmap.icon_gou_fill)
        } else {
            button?.setImageDrawable(null)
        }
    }

}
