/*
 * Binds a brand home page comment to a list row: the circular avatar, the identity badge, the
 * emoji-formatted comment, the recommend title, the rounded star rating and an optional lot value.
 * The avatar and the whole row get separate click targets. Every optional view is set or hidden in
 * both branches, so recycled rows show nothing stale.
 */
package com.solvator.componentsocial.adapter

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.expand.view.loadCircleImgByGlide
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BrandHomePageCommentViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.math.roundToInt

class BrandHomePageCommentAdapter(data: MutableList<BrandHomePageCommentViewModel>) :
    BaseQuickAdapter<BrandHomePageCommentViewModel, BaseViewHolder>(
        R.layout.social_item_brand_home_page_comment,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: BrandHomePageCommentViewModel) {

        // The avatar loads as a circle, and the default head image is used as its fallback.
        holder?.getView<ImageView>(R.id.iv_avatar)?.loadCircleImgByGlide(
            item?.imageUrl,
            context,
            false,
            true,
            -1,
            -1,
            R.mipmap.followme_v2_my_head_h
        )

        // Inside apply, userId and blogId are read from the item. The avatar has its own listener,
        // so tapping it opens the user's home page instead of triggering the row's blog detail
        // click.
        item?.apply {
            holder?.getView<ImageView>(R.id.iv_avatar)?.setOnClickListener {
                ActivityRouterHelper.toUserHomePage(context, userId.toInt())
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            holder?.itemView?.setOnClickListener {
                // context is cast to Activity, so this adapter must be built with an Activity
                // context or the click throws ClassCastException.
                ActivityRouterHelper.toBlogDetailActivity(
                    context as Activity,
                    BlogDetailModel(blogId, 0, "", false, "", false, false),
                    101
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        // With no item, the badge is hidden and falls back to the default certification image.
        holder?.getView<ImageView>(R.id.iv_blue_v)?.setVisibility(item?.identityVisible ?: View.GONE)
        holder?.getView<ImageView>(R.id.iv_blue_v)
            ?.setImageResource(item?.identityImage ?: R.mipmap.ic_certification)

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(
            StringFormatHelper.formatData(
                item?.comment,
                true
            ).formatedContent
        )
        // The builder is filled first and then passed to addEmotions, so emoji handling sees the
        // already formatted comment.
        StringFormatHelper.addEmotions(
            context, spannableStringBuilder
        )
        holder?.setText(R.id.tv_comment, spannableStringBuilder)
        holder?.setText(R.id.tv_recommend_title, item?.recommend)

        if (item != null)
            // The start value is turned into a Double and rounded, so 3.5 shows "4" and a null
            // start shows "0".
            holder?.setText(R.id.tv_rating, (item.start?.toDouble() ?: 0.0).roundToInt().toString())
        else
            holder?.setText(R.id.tv_rating, "0")

        // A null or empty lot hides both the lot text and its divider, so the divider never shows
        // without a value next to it.
        if (!TextUtils.isEmpty(item?.lots)) {
            holder?.setText(R.id.tv_lot, item?.lots)
            holder?.setVisible(R.id.tv_lot, true)
            holder?.setVisible(R.id.view_rating_divider, true)
        } else {
            holder?.setVisible(R.id.tv_lot, false)
            holder?.setVisible(R.id.view_rating_divider, false)
        }

    }
}
