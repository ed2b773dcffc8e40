/*
 * Binds rows for the account-switch list, choosing one of two layouts by each item's itemType and
 * marking the selected row with a check icon. Items whose type is neither DEMO_ACCOUNT nor
 * NORMAL_ACCOUNT reach convert but bind nothing.
 */
package com.solvator.basiclib.widget.dialog.accountdialog

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.widget.dialog.accountdialog.ChangeAccountItemViewModel.Companion.DEMO_ACCOUNT
import com.solvator.basiclib.widget.dialog.accountdialog.ChangeAccountItemViewModel.Companion.NORMAL_ACCOUNT
import com.solvator.quickadapter.MultiAdapterWrap

class ChangeAccountAdapter(data: List<ChangeAccountItemViewModel<AccountListModel>>) :
    MultiAdapterWrap<ChangeAccountItemViewModel<AccountListModel>, BaseViewHolder>(data) {
    
    /**
     * itemType comes from ChangeAccountItemViewModel.type, so each type value used by the items
     * needs a layout registered here.
     */
    init {
        addItemType(DEMO_ACCOUNT, R.layout.user_item_change_account_demo)
        addItemType(NORMAL_ACCOUNT, R.layout.user_item_change_account_normal)
    }
    
    /**
     * Holders are recycled, so the unselected case must clear the drawable or a previous row's
     * check mark would remain.
     */
    private fun refreshButton(button: ImageView, isUse: Boolean) {
        if (isUse) {
            button.setImageResource(R.mipmap.icon_gou_fill)
        } else {
            button.setImageDrawable(null)
        }
    }
    
    override fun convert(holder: BaseViewHolder, item: ChangeAccountItemViewModel<AccountListModel>) {
        if (holder.itemViewType == NORMAL_ACCOUNT) {
            // The index tag reads like "#3", with an orange background for traders and a blue one
            // otherwise.
            holder.setText(R.id.item_account_normal_title, item.title)
                .setText(R.id.item_account_normal_index, "#${item.index}")
                .setBackgroundResource(R.id.item_account_normal_index,
                    if (item.isTrader) R.drawable.user_account_tag_orange else R.drawable.user_account_tag_blue)
                .setText(R.id.item_account_normal_broker_name, item.brokerName)
            
            val button = holder.getView<ImageView>(R.id.item_account_normal_button)
            refreshButton(button, item.isSelected)
        } else if (holder.itemViewType == DEMO_ACCOUNT) {
            holder.setText(R.id.item_account_demo_title_desc, item.title)
            // The demo row looks up the normal row's button id, so the demo layout is expected to
            // contain a view with that id too.
            val button = holder.getView<ImageView>(R.id.item_account_normal_button)
            refreshButton(button, item.isSelected)
        }
    }
}
