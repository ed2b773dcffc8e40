/*
 * Binds protection records: a label followed by the start and end of the period, and the minimum
 * equity formatted as a dollar amount by DoubleUtil.
 */
package com.solvator.componentuser.adapter

import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.ProtectRecordResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentuser.R
import com.solvator.quickadapter.AdapterWrap

class EquityRecordAdapter(dataList: List<ProtectRecordResponse.ListBean>)
    : AdapterWrap<ProtectRecordResponse.ListBean,
        BaseViewHolder>(R.layout.item_equity_record, dataList as MutableList<ProtectRecordResponse.ListBean>) {

    override fun convert(helper: BaseViewHolder, item: ProtectRecordResponse.ListBean) {

        // Timestamps are whole seconds held as strings, and multiplying by 1000 gives
        // milliseconds, so "60" becomes 60000. Text that is not digits makes toLong throw.
        if (item.start_timestamp.isNotEmpty() && item.end_timestamp.isNotEmpty()) {
            helper.setText(
                    R.id.tv_equity_create_time, TextUtils.concat(ResUtils.getString2(R.string
                    .user_protect_time), " ", TimeUtils.millis2String(item.start_timestamp.toLong() * 1000,
                    "yyyy/MM/dd HH:mm:ss"), " - ",
                    TimeUtils.millis2String(item.end_timestamp.toLong() * 1000, "yyyy/MM/dd HH:mm:ss"))
            )
        } else {
            // The text is cleared rather than left as is, so a recycled row shows no earlier
            // range.
            helper.setText(R.id.tv_equity_create_time, "")
        }

        helper.setText(
                R.id.tv_protect_value,
                DoubleUtil.addDollarUnitOf2DecimalAndSetComma(item.min_equity)
        )
    }
}
