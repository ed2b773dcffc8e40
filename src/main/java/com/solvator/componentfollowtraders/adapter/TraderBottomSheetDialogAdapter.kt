/*
 * Lists options, each with a title and a check icon shown only when its isSelect is true. The icon
 * is set or cleared on every bind, so a recycled row never keeps the check from its previous item.
 */
package com.solvator.componentfollowtraders.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.TraderBottomSheetViewModel
import com.solvator.quickadapter.AdapterWrap

class TraderBottomSheetDialogAdapter(data: MutableList<TraderBottomSheetViewModel>) :
    AdapterWrap<TraderBottomSheetViewModel, BaseViewHolder>(
        R.layout.item_trader_bottom_sheet_dialog,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: TraderBottomSheetViewModel) {
        helper.setText(R.id.item_trader_dialog_title, item.title)
        refreshButton(
            helper.getView<ImageView>(R.id.item_trader_dialog_normal_button),
            item.isSelect
        )
    }

    /**
     * true sets icon_gou_fill. false sets the drawable to null, which leaves the image view empty.
     */
    private fun refreshButton(button: ImageView, isUse: Boolean) {
        when (isUse) {
            true -> button.setImageResource(R.mipmap.icon_gou_fill)
            false -> button.setImageDrawable(null)
        }
    }
}
