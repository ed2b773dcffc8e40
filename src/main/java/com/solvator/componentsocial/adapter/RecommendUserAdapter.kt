package com.solvator.componentsocial.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton
import com.solvator.basiclib.widget.imageview.AvatarImage
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedRecommendUserWrapper
import com.solvator.quickadapter.AdapterWrap

/**
 * Recommended users: avatar, name, certification, fans and post counts, and the follow button
 * (its clicks are handled by the owner through the child click on ab_attention).
 */
class RecommendUserAdapter(data: List<FeedRecommendUserWrapper>) :
    AdapterWrap<FeedRecommendUserWrapper, BaseViewHolder>(R.layout.social_item_recommend_user, data) {

    override fun convert(holder: BaseViewHolder, item: FeedRecommendUserWrapper) {
        holder.getView<AvatarImage>(R.id.recommend_user_avatar).setAvatarUrl(item.avatar)
        holder.setText(R.id.recommend_user_name, item.userName ?: "")
        holder.setText(R.id.recommend_user_intro, item.certifications ?: "")
        holder.setText(R.id.recommend_user_count, "${item.fansCount ?: "0"} · ${item.publishCount ?: "0"}")
        holder.getView<AttentionButton>(R.id.ab_attention)
            .setRelation(AttentionButton.wrapRelation(item.isAttentionHe, item.isAttentionMe))
    }
}
