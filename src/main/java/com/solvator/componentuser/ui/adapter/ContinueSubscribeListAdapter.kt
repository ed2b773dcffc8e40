/*
 * List adapter that binds each continue-subscribe item's title, trader name and date into its row
 * and registers the continue-subscribe button for child clicks.
 */
package com.solvator.componentuser.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.componentuser.R
import com.solvator.componentuser.model.ContinueSubscribeListViewModel

class ContinueSubscribeListAdapter(data: MutableList<ContinueSubscribeListViewModel>) :
        BaseQuickAdapter<ContinueSubscribeListViewModel, BaseViewHolder>(R.layout.item_continue_subscription_list, data) {
    override fun convert(helper: BaseViewHolder, item: ContinueSubscribeListViewModel) {
        with(helper!!) {
            setText(R.id.tv_accountIndex, item.title)
                    .setText(R.id.trader_name, item.traderName)
                    .setText(R.id.date, item.date)
            // This routes taps on the button to the adapter's item-child click listener instead of
            // the row click.
            addOnClickListener(R.id.tv_continue_subscribe)
        }
    }


}
