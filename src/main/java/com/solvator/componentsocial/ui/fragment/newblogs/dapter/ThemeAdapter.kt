/*
 * Shows a list of topics in two row styles. A featured row has a picture, a comment count and an
 * intro; a plain row has comment and read counts. The bean's type picks the binder in convert, and
 * that binder looks up views from the layout registered for the same type in init, so the two
 * mappings have to agree. Both binders share bindTitle, which adds a new-label badge for recent
 * topics and a brand icon that depends on authStatus. Tapping a row opens the topic page through
 * the router, and featured taps also send a statistics event.
 */
package com.solvator.componentsocial.ui.fragment.newblogs.dapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.BaseActivity
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.span.RoundBackgroundSpan
import com.solvator.componentsocial.R
import com.solvator.componentsocial.mvp.presenter.SocialThemePresenter.ThemeViewBean
import com.solvator.quickadapter.MultiAdapterWrap

/**
 * The list is cast to a mutable list of nullable beans to match the base class's item type. The
 * cast succeeds because an ArrayList is mutable and generic types are erased at runtime.
 */
class ThemeAdapter(
    data: ArrayList<ThemeViewBean>,
    mActivity: BaseActivity<*>
) : MultiAdapterWrap<ThemeViewBean?, BaseViewHolder>(@Suppress("UNCHECKED_CAST") (data as MutableList<ThemeViewBean?>)), LoadMoreModule {

    /**
     * Used as the Glide request owner and as the context for router navigation.
     */
    var activity: BaseActivity<*> = mActivity

    init {
        this.addItemType(ThemeViewBean.blogItemType, R.layout.social_item_theme_choise)
        this.addItemType(ThemeViewBean.topicItemType, R.layout.social_item_theme_common)
    }

    /**
     * 加精话题
     */
    private fun bindChoiceTheme(holder: BaseViewHolder, bean: ThemeViewBean) {
        bindTitle(holder, bean)
        val img = holder.getView<ImageView>(R.id.iv_theme_pic)
        // The picture is transformed with the x12 dimension and loaded at 300 by 300 pixels.
        val options: RequestOptions =
            RequestOptions().transform(BannerTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x12)))
                .override(300, 300)
        GlideApp.with(activity)
            .load(bean.Icon)
            .apply(options)
            .into(img)

        // getThousandString may return null, and in that case the count shows as "0".
        holder.setText(
            R.id.theme_talk_count,
            String.format(
                ResUtils.getString(R.string.social_theme_have_text),
                DoubleUtil.getThousandString(
                    bean.CommentCount
                ) ?: "0"
            )
        )
        holder.setText(
            R.id.theme_des,
            bean.Intro
        )
        // The featured tap passes the topic id and a fixed pageSource to the topic page, then
        // records the visit.
        holder.itemView.setOnClickListener {
            ARouter.getInstance()
                .build("/social/topicgather")
                .withInt("id", bean.Id)
                .withString("pageSource", "index/find/handpick")
                .navigation(activity)

            // The string holds two paths separated by one comma, so split yields exactly two
            // entries. Index 0 and index 1 are passed as the two page source values.
            val pageSruce = "/home/discovery/selected_topics,/\u9996\u9875/\u53d1\u73b0/\u7cbe\u9009\u8bdd\u9898"
            val pageSource: List<String> = pageSruce.split(",")
            StatisticsWrap.trackTopicDetailsVisit(
                pageSource[0],
                pageSource[1],
                bean.Id.toString(),
                bean.title
            )
        }
    }

    /**
     * 普通话题
     */
    private fun bindCommonTheme(holder: BaseViewHolder, bean: ThemeViewBean) {
        bindTitle(holder, bean)
        // Joins the formatted comment and read counts with a space. Each null from
        // getThousandString becomes "0".
        holder.setText(
            R.id.theme_talk_count,
            String.format(
                ResUtils.getString(R.string.social_theme_have_text),
                DoubleUtil.getThousandString(
                    bean.CommentCount
                ) ?: "0"
            )
                    + " " + String.format(
                ResUtils.getString(R.string.social_theme_browsecount_text),
                DoubleUtil.getThousandString(bean.ReadCount) ?: "0"
            )
        )
        // Unlike the featured row, this tap passes no pageSource and sends no statistics event.
        holder.itemView.setOnClickListener {
            ARouter.getInstance()
                .build("/social/topicgather")
                .withInt("id", bean.Id)
                .navigation(activity)
        }
    }

    private fun bindTitle(holder: BaseViewHolder, bean: ThemeViewBean) {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(bean.title)
        spannableStringBuilder.append(" ")
        // mark is the offset just past the title and its trailing space. With the title "Gold",
        // the span starts at 5 and covers only the appended label.
        val mark = bean.title.length + 1
        // CreateTime is converted to Long and checked with TimeUtils.isWithinWeek. The label is
        // appended and styled only when that check passes.
        if (TimeUtils.isWithinWeek(
                bean.CreateTime.toLong()
            )
        ) {
            spannableStringBuilder.append(ResUtils.getString(R.string.social_search_theme_new))
            val span: RoundBackgroundSpan = RoundBackgroundSpan(
                ResUtils.getColor(R.color.white), 4, 0,
                ResUtils.getColor(R.color.color_ff544b)
            )

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the style from spreading to text later inserted at
            // either edge of the label.
            spannableStringBuilder.setSpan(
                span,
                mark,
                spannableStringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.setText(
            R.id.theme_topic_title,
            spannableStringBuilder
        )
        // The elvis operator binds tighter than ==, so a null brandInfo counts as 0. Only an
        // authStatus of exactly 20 adds the icon.
        if (bean.brandInfo?.authStatus ?: 0 == 20) {
            val drawable = ResUtils.getDrawable2(R.mipmap.social_icon_brand_settled_blue)
            holder.getView<TextView>(R.id.theme_topic_title)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            holder.getView<TextView>(R.id.theme_topic_title)
                .compoundDrawablePadding = ResUtils.getDimension2(R.dimen.x12).toInt()
        } else {
            // The drawable is cleared here because a recycled row may still carry the icon from an
            // earlier topic.
            holder.getView<TextView>(R.id.theme_topic_title)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        }
    }

    /**
     * Null holder or bean binds nothing. Types other than blogItemType and topicItemType also bind
     * nothing.
     */
    override fun convert(holder: BaseViewHolder?, bean: ThemeViewBean?) {
        if (holder == null) return
        if (bean == null) return
        // The branch must match the layout the base adapter inflated for this row, since each
        // binder reads view ids from its own layout.
        when (bean.type) {
            ThemeViewBean.blogItemType -> {
                bindChoiceTheme(holder, bean)
            }
            ThemeViewBean.topicItemType -> {
                bindCommonTheme(holder, bean)
            }
        }
    }

}
