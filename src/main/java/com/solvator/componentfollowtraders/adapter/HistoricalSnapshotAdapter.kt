/*
 * Binds one account row per item for choosing a historical snapshot. Each row shows index,
 * MT4Account and title on one line, then the broker name, the end date and a check mark. The check
 * mark goes through updateCheckButton, a module-wide ImageView extension that hands off to the
 * file-private setCheckIcon.
 */
package com.solvator.componentfollowtraders.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.net.model.newmodel.request.UserAccountsModel
import com.solvator.basiclib.widget.dialog.accountdialog.ChangeAccountItemViewModel
import com.solvator.componentfollowtraders.R
import com.solvator.quickadapter.AdapterWrap

class HistoricalSnapshotAdapter(
        data: MutableList<ChangeAccountItemViewModel<UserAccountsModel>>
) : AdapterWrap<ChangeAccountItemViewModel<UserAccountsModel>, BaseViewHolder>(R.layout.followtraders_item_choose_account, data) {

    override fun convert(holder: BaseViewHolder, item: ChangeAccountItemViewModel<UserAccountsModel>) {
        holder.setText(R.id.item_account_normal_index, "#${item.index} ${item.MT4Account} ${item.title}")
        holder.setText(R.id.item_economist_name, item.brokerName)
        // endTime is in seconds and formatMillis takes milliseconds, so it is multiplied by 1000
        // and shown as yyyy-MM-dd.
        holder.setText(R.id.tv_unbind_time, TimeUtils.formatMillis(item.endTime * 1000, "yyyy-MM-dd"))
        holder.getView<ImageView>(R.id.item_account_normal_button).updateCheckButton(item.isSelected)
    }
}

/**
 * internal visibility lets other files in the module reuse the check-mark logic while setCheckIcon
 * stays private to this file.
 */
internal fun ImageView.updateCheckButton(isSelected: Boolean) {
    setCheckIcon(isSelected)
}

/**
 * Clearing the drawable when unselected stops a recycled row from showing the previous item's
 * check.
 */
private fun ImageView.setCheckIcon(isSelected: Boolean) {
    if (isSelected) {
        setImageResource(R.mipmap.icon_gou_fill)
    } else {
        setImageDrawable(null)
    }
}
