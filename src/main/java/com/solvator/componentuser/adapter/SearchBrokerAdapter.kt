/*
 * Binds broker search results onto the item_restricted_broker layout with the same visibility
 * rules as RestrictedBrokerAdapter, but accepts any MutableList. All three controls get a
 * visibility in every branch, so a recycled row never keeps another result's state.
 */
package com.solvator.componentuser.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.net.model.newmodel.response.BrokerListModel
import com.solvator.componentuser.R
import com.solvator.quickadapter.AdapterWrap

/**
 * 搜索经纪商结果布局
 */
class SearchBrokerAdapter(dataList: MutableList<BrokerListModel>) :AdapterWrap<BrokerListModel,BaseViewHolder>(R.layout.item_restricted_broker,dataList) {

    override fun convert(helper: BaseViewHolder, item: BrokerListModel) {
        helper.setText(R.id.item_tv_price, item.brokerName)

        val iv_delete = helper.getView<ImageView>(R.id.layout_iv_close)


        // Type 0 shows only the close button and hides the add text and add icon.
        if (item.type == 0) {
            iv_delete.visibility = View.VISIBLE
            helper.getView<TextView>(R.id.item_tv_add).visibility = View.GONE
            helper.getView<ImageView>(R.id.layout_iv_add).visibility = View.GONE
        } else {
            // Types other than 0 hide close and show one add control, chosen by inWhiteList.
            iv_delete.visibility = View.GONE

            val tvAdd = helper.getView<TextView>(R.id.item_tv_add)
            val ivAdd = helper.getView<ImageView>(R.id.layout_iv_add)
            // true shows the add text; false shows the add icon.
            if (item.inWhiteList) {
                tvAdd.visibility = View.VISIBLE
                ivAdd.visibility = View.GONE
            } else {
                tvAdd.visibility = View.GONE
                ivAdd.visibility = View.VISIBLE
            }
        }
    }
}
