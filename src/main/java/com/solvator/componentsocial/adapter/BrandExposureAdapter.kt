/*
 * Binds each brand exposure item to a list row. It loads the icon with rounded corners through
 * Glide, shows the title, an optional broker score badge, emoji-formatted content and a user score
 * line, and wires a row click to the brand page. Each condition sets its views in both branches,
 * because rows are reused and would otherwise keep the previous item's state.
 */
package com.solvator.componentsocial.adapter

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BrandExposureViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.math.roundToInt

class BrandExposureAdapter(data: MutableList<BrandExposureViewModel>) :
    BaseQuickAdapter<BrandExposureViewModel, BaseViewHolder>(R.layout.social_item_brand_exposure, data) {

    override fun convert(helper: BaseViewHolder,item: BrandExposureViewModel) {
        GlideApp.with(context)
            .load(item.icon)
            .apply(
                RequestOptions()
                    .transform(BannerTransformation(ResUtils.getDimensionPixelSize(R.dimen.x12)))
            )
            .into(helper.getView<ImageView>(R.id.iv_icon))
        helper.setText(R.id.tv_title, item.title)

        val textView = helper.getView<TextView>(R.id.tv_broker_score)
        // The badge shows only for a positive score. A null, zero or negative score hides it and
        // also removes the trailing drawable.
        if (item.brokerScore != null && (item.brokerScore ?: 0.0) > 0) {
            textView.visibility = View.VISIBLE
            // The Double is printed as is, so 4.5 shows as "4.5" and 4.0 as "4.0".
            textView.text = item.brokerScore.toString()
            textView.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ResUtils.getDrawable(R.mipmap.social_icon_brand_score_small_selected), null
            )
            textView.compoundDrawablePadding = ResUtils.getDimens(R.dimen.x2).toInt()
        } else {
            textView.visibility = View.GONE
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(
            StringFormatHelper.formatData(item.content, true, true).formatedContent
        )
        // The return value of addEmotions is ignored, so the text shown is whatever it leaves in
        // the builder after formatData's output was appended.
        StringFormatHelper.addEmotions(
            context, spannableStringBuilder
        )
        helper.setText(
            R.id.tv_content,
            spannableStringBuilder
        )

        if (item.userScore != null) {
            val formatStr: String = ResUtils.getString(R.string.social_broker_brand_exposure_start)
            // The score is rounded to the nearest whole number before it goes into the format
            // string, so 3.6 becomes "4".
            val scoreStr: String = item.userScore?.let { it.roundToInt() }.toString()
            val result: String = String.format(formatStr, scoreStr)
            helper.setText(R.id.tv_user_score, result)
        } else {
            helper.setText(R.id.tv_user_score, "")
        }

        // A row without a labelId has its listener cleared, so a reused row cannot open the
        // previous item's brand page. The id is passed along with a fixed source label.
        item.labelId?.let { id->
            helper.itemView.setOnClickListener {
                ActivityRouterHelper.toBrandHomePage(context, id.toInt(), "热门页入驻品牌曝光")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } ?: helper.itemView.setOnClickListener(null)
    }
}
