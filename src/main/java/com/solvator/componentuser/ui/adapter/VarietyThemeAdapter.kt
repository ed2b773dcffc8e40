/*
 * Binds each SymbolsBean to a list row. The row shows the symbol name between # signs and the user
 * count formatted into a string resource. It also sets an attention button, and tapping the row
 * opens that symbol's detail page.
 */
package com.solvator.componentuser.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.UserSymbolBean.SymbolsBean
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton
import com.solvator.componentuser.R
import com.solvator.quickadapter.AdapterWrap

class VarietyThemeAdapter(
    data: List<SymbolsBean>
) : AdapterWrap<SymbolsBean, BaseViewHolder>(R.layout.item_variety_theme, data) {

    override fun convert(helper: BaseViewHolder, item: SymbolsBean) {
        // For symbolName "Gold" the title becomes "#Gold#". customUserCount is turned into a
        // string first, so the resource's placeholder must take a string.
        helper.setText(
            R.id.symbol_title, TextUtils.concat("#", item.symbolName, "#")
        ).setText(
            R.id.attention_number,
            String.format(
                ResUtils.getString(R.string.user_variety_theme_subtitle),
                item.customUserCount.toString()
            )
        )

        // The relation is set again on every bind, so a recycled row gets it for its new item.
        helper.getView<AttentionButton>(R.id.attention)
            .setRelation(AttentionButton.Relation.ATTENTION_OTHER)

        // A fresh listener is set on each bind and captures this item's symbolName, so a recycled
        // row opens the right symbol.
        helper.itemView.setOnClickListener {
            ActivityRouterHelper.openSymbolDetail(
                item.symbolName
            )
        }
    }
}
