/*
 * Binds trader cards that each take a third of the screen width, then loads the avatar and shows
 * the name and profitability text.
 */
package com.solvator.componentsocial.adapter

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.ShareTraderViewModel
import com.solvator.quickadapter.AdapterWrap

class ShareTraderAdapter(data: MutableList<ShareTraderViewModel>) :
    AdapterWrap<ShareTraderViewModel, BaseViewHolder>(
        R.layout.social_item_brand_share_trader,
        data
    ) {

    override fun convert(holder: BaseViewHolder?, model: ShareTraderViewModel?) {
        // The root's own params get the new width and are assigned back so the view takes them up.
        // On a 1080 px wide screen, for example, the width is 360 px. Integer division drops any
        // remainder, so 1081 px also gives 360.
        val rootView = holder?.getView<ConstraintLayout>(R.id.cl_root)
        val layoutParams = rootView?.layoutParams
        layoutParams?.width = ScreenUtils.getScreenWidth() / 3
        holder?.getView<ConstraintLayout>(R.id.cl_root)?.layoutParams = layoutParams

        // A null holder or a missing avatar view skips the avatar load, while the texts below are
        // still set through safe calls.
        holder?.let {
            val imageView = it.getView<ImageView>(R.id.iv_avatar)
            imageView?.let { iv ->
                loadAvatar(
                    iv, model?.avatar, context, false, true,
                    -1, -1, R.mipmap.followme_v2_my_head_h
                )
            }
        }

        holder?.setText(R.id.tv_name, model?.name)
        holder?.setText(R.id.tv_roi, model?.profitability)
    }
}
