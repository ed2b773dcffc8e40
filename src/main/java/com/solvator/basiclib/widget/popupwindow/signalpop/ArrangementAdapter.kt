/*
 * Binds a popup list of ArrangementBean rows, using one layout for types 1, 7, 9, 10, 11 and 12
 * and another for types 2, 3 and 8. Rows in the first group show selection by styling the title
 * and showing an image. Rows in the second group carry a checkbox whose changes are written back
 * into the item and reported through the OnCheckedChangeListener held in
 * setOnCheckedChangeListener.
 */
package com.solvator.basiclib.widget.popupwindow.signalpop

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.quickadapter.MultiAdapterWrap

class ArrangementAdapter(data: MutableList<ArrangementBean>) :
    MultiAdapterWrap<ArrangementBean, BaseViewHolder?>(data) {

    var setOnCheckedChangeListener: OnCheckedChangeListener? = null

    init {
        addItemType(1, R.layout.item_arrangement_pop)
        addItemType(7, R.layout.item_arrangement_pop)
        addItemType(9, R.layout.item_arrangement_pop)

        addItemType(2, R.layout.item_good_at_greed_pop)
        addItemType(3, R.layout.item_good_at_greed_pop)
        addItemType(8, R.layout.item_good_at_greed_pop)

        addItemType(10, R.layout.item_arrangement_pop)
        addItemType(11, R.layout.item_arrangement_pop)
        addItemType(12, R.layout.item_arrangement_pop)
    }

    /**
     * Switches on the holder's view type; a null holder matches no branch and leaves nothing
     * bound.
     */
    override fun convert(holder: BaseViewHolder?, item: ArrangementBean) {
        when (holder?.itemViewType) {
            1, 7, 9, 10, 11, 12 ->{

                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                val ivBtn = holder.getView<ImageView>(R.id.item_account_normal_button)
                // The if expression sets the title as a side effect and yields the image's
                // visibility. A selected item gets a bold title in R.color.color_ff6200 with the
                // image VISIBLE, and an unselected one gets a plain title with the image
                // INVISIBLE.
                val ssb = if (item.isSelected) {
                    tvTitle.text = SpanUtils()
                        .append(item.title)
                        .setForegroundColor(ResUtils.getColor(R.color.color_ff6200))
                        .setBold()
                        .create()
                    View.VISIBLE
                } else {
                    tvTitle.text = SpanUtils()
                        .append(item.title)
                        .create()
                    View.INVISIBLE
                }

                ivBtn.visibility = ssb
            }
            2, 3, 8 -> {
                holder.getView<TextView>(R.id.tv_title).text = item.title

                val cbTimeLimit = holder.getView<CheckBox>(R.id.cb_time_limit)
                // The old listener is detached before isChecked is set; otherwise a recycled
                // holder's listener from an earlier row would fire and overwrite that row's
                // isSelected. The new listener then updates this item and passes it to the outside
                // listener, if there is one.
                cbTimeLimit.setOnCheckedChangeListener(null)
                cbTimeLimit.isChecked = item.isSelected
                cbTimeLimit.setOnCheckedChangeListener { buttonView, isChecked ->
                    item.isSelected = isChecked
                    setOnCheckedChangeListener?.onCheckedChanged(item)
                }
            }
        }
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(item: ArrangementBean)
    }
}
