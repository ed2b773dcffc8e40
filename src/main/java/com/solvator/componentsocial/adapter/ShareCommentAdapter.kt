/*
 * Binds share comments into rows with an avatar, a certification badge, formatted comment text, a
 * recommend title, a rating and an optional user-info line with its divider. Every access goes
 * through safe calls, so a null holder binds nothing and a null model falls back to defaults or
 * null text.
 */
package com.solvator.componentsocial.adapter

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.ShareCommentViewModel
import com.solvator.quickadapter.AdapterWrap

class ShareCommentAdapter(data: MutableList<ShareCommentViewModel>) :
    AdapterWrap<ShareCommentViewModel, BaseViewHolder>(
        R.layout.social_item_brand_share_comment,
        data
    ) {

    override fun convert(holder: BaseViewHolder?, model: ShareCommentViewModel?) {
        holder?.let {
            val imageView = it.getView<ImageView>(R.id.iv_avatar)
            imageView?.let { iv ->
                loadAvatar(
                    iv, model?.imageUrl, context, false, true,
                    -1, -1, R.mipmap.followme_v2_my_head_h
                )
            }
        }

        holder?.let {
            val imageView = it.getView<ImageView>(R.id.iv_blue_v)
            // identityVisible holds a View visibility constant. With no model, the badge falls
            // back to GONE.
            imageView?.visibility = model?.identityVisible ?: View.GONE
        }

        holder?.let {
            val imageView = it.getView<ImageView>(R.id.iv_blue_v)
            // A null model or null identityImage falls back to the certification mipmap.
            imageView?.setImageResource(model?.identityImage ?: R.mipmap.ic_certification)
        }

        // The raw comment passes through StringFormatHelper.formatData, and its formatedContent is
        // copied into a fresh builder before being bound.
        val ssb = SpannableStringBuilder()
        ssb.append(StringFormatHelper.formatData(model?.comment, true).formatedContent)

        holder?.setText(R.id.tv_comment, ssb)
        holder?.setText(R.id.tv_recommend_title, model?.recommend)
        holder?.setText(R.id.tv_rating, model?.start)

        // The user info and its divider always show or hide together. Null or empty info hides
        // both. Each branch sets visibility, so a recycled row does not keep the previous state.
        if (!model?.userInfo.isNullOrEmpty()) {
            holder?.setText(R.id.tv_user_info, model?.userInfo)
            holder?.setGone(R.id.tv_user_info, false)
            holder?.setGone(R.id.view_rating_divider, false)
        } else {
            holder?.setGone(R.id.tv_user_info, true)
            holder?.setGone(R.id.view_rating_divider, true)
        }
    }
}
