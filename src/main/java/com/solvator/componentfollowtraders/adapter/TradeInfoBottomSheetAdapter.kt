/*
 * Renders a trade info sheet of mixed rows: titles, subtitles, content rows, intros and a radar
 * chart, each type tied to its own layout in init. convert branches on the item type. typeThree
 * and typeSeven share one layout and one binding, in which a non-blank extra makes the title open
 * a guide tip. Any type without a branch is hidden.
 */
package com.solvator.componentfollowtraders.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.qmui.showGuideTips
import com.solvator.basiclib.expand.view.setOptionalOnClickWithIfLogin
import com.solvator.basiclib.expand.view.setVisible
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.TradeInfoItemBean
import com.solvator.componentfollowtraders.widget.radarview.RadarView
import com.solvator.quickadapter.MultiAdapterWrap

class TradeInfoBottomSheetAdapter(dateList: MutableList<TradeInfoItemBean>) :
    MultiAdapterWrap<TradeInfoItemBean, BaseViewHolder>(dateList) {

    init {
        addItemType(
            TradeInfoItemBean.typeOne, R.layout.followtraders_item_trade_info_title
        )
        addItemType(
            TradeInfoItemBean.typeTwo, R.layout.followtraders_item_trade_info_sub_title
        )
        addItemType(
            TradeInfoItemBean.typeThree, R.layout.followtraders_item_trade_info_content
        )
        addItemType(
            TradeInfoItemBean.typeFour, R.layout.followtraders_item_trade_info_intro
        )
        addItemType(
            TradeInfoItemBean.typeFive, R.layout.followtraders_item_trade_info_radar
        )
        // typeSeven reuses the content layout, so it binds through the same branch as typeThree.
        addItemType(
            TradeInfoItemBean.typeSeven, R.layout.followtraders_item_trade_info_content
        )
    }

    override fun convert(helper: BaseViewHolder, item: TradeInfoItemBean) {
        when (item.type) {
            TradeInfoItemBean.typeOne -> {
                helper.setText(R.id.title, item.title)
            }
            TradeInfoItemBean.typeTwo -> {
                helper.setText(R.id.sub_title, item.title)
            }
            TradeInfoItemBean.typeThree, TradeInfoItemBean.typeSeven -> {
                helper.setText(R.id.title, item.title)
                helper.setText(R.id.content, item.content)
                // The else clears the title listener because rows are recycled. Without it, a row
                // last bound with extra would still open that old tip.
                if (!item.extra.isNullOrBlank()) {
                    helper.itemView.run {
                        // Inside run, this is the item view, and it is the argument passed in by
                        // setOptionalOnClickWithIfLogin. Both go to showGuideTips along with the
                        // extra text.
                        setOptionalOnClickWithIfLogin(helper.getView<View>(R.id.title)) {
                            showGuideTips(this, it, item.extra.toString())
                        }
                    }
                } else {
                    helper.getView<View>(R.id.title).setOnClickListener(null)
                }
            }
            TradeInfoItemBean.typeFour -> {
                helper.setText(R.id.intro, item.title)
            }
            TradeInfoItemBean.typeFive -> {
                helper.getView<RadarView>(R.id.radar).setData(item.radarItemInfo)

            }
            else -> {
                // Any type not matched above is hidden instead of bound.
                helper.itemView.setVisible(false)
            }
        }

    }
}
