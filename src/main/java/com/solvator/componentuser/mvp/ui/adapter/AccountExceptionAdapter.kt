/*
 * Binds one row of an account exception list: each AccountExceptionItemViewModel supplies the
 * index, name, role, time and status text, the status text color and a flag that hides the arrow.
 */
package com.solvator.componentuser.mvp.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componentuser.R
import com.solvator.componentuser.model.AccountExceptionItemViewModel
import com.solvator.quickadapter.AdapterWrap

class AccountExceptionAdapter(data: List<AccountExceptionItemViewModel>) :
    AdapterWrap<AccountExceptionItemViewModel, BaseViewHolder>(R.layout.user_item_account_exception, data){
    override fun convert(helper: BaseViewHolder, item: AccountExceptionItemViewModel) {
        // The index view is hidden whenever index is null or empty, so rows without an index lose
        // that slot. The arrow is hidden when hideArrow is true.
        helper.setText(R.id.item_account_index, item.index)
            .setGone(R.id.item_account_index, TextUtils.isEmpty(item.index))
            .setText(R.id.item_account_name, item.name)
            .setText(R.id.item_account_role, item.role)
            .setText(R.id.item_account_time, item.time)
            .setText(R.id.item_account_status, item.status)
            .setTextColor(R.id.item_account_status, item.statusColor)
            .setGone(R.id.item_account_arrow, item.hideArrow)
    }

}
