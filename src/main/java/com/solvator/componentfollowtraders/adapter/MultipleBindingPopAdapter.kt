/*
 * Binds a popup list of binding entries. Each row shows the nickName and the date of tr.endTime as
 * MM/dd/yyyy.
 */
package com.solvator.componentfollowtraders.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.net.model.newmodel.response.UnbindSnaplistResponse
import com.solvator.componentfollowtraders.R
import com.solvator.quickadapter.AdapterWrap

class MultipleBindingPopAdapter(
        dataList: MutableList<out UnbindSnaplistResponse.ListBean>
) : AdapterWrap<UnbindSnaplistResponse.ListBean, BaseViewHolder>(R.layout.item_multiple_binding, dataList as MutableList<UnbindSnaplistResponse.ListBean>) {

    override fun convert(helper: BaseViewHolder, item: UnbindSnaplistResponse.ListBean) {
        helper.setText(R.id.tv_title, item.nickName)
        // tr.endTime is read as seconds, turned into a Long and multiplied by 1000 for
        // formatMillis.
        helper.setText(R.id.tv_subtitle, (TimeUtils.formatMillis(item.tr.endTime.toLong() * 1000, "MM/dd/yyyy")))


    }

}
