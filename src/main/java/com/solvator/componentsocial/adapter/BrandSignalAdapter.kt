/*
 * Binds signal ranking rows (ListBean) for three item types. Types 1 and 2 share one layout and
 * the full card, and type 3 uses the lapse layout with fewer fields and gray tag icons. convert
 * dispatches on item.type. For types 1 and 2 it first calls bindBrandCard for avatar, name, tags
 * and score tier, then fills in price, the follow or top icon and the profit figures. For type 2,
 * the item's orderby is compared with SignalFilterTools.getSortOfType codes to choose which profit
 * title and value replace the defaults. brandInfo, set through setBrandInfo, is the only state
 * kept between binds, and it decides whether the current user sees the top icon or the follow
 * icon.
 */
package com.solvator.componentsocial.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.event.NotifyBrandInfoEvent
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse.ListBean
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
import com.solvator.componentsocial.R
import com.solvator.quickadapter.MultiAdapterWrap
import com.google.android.flexbox.FlexboxLayout

class BrandSignalAdapter :
    MultiAdapterWrap<ListBean, BaseViewHolder>, LoadMoreModule {

    /**
     * Read on every bind of types 1 and 2. When it is null, the owner check compares the user id
     * against 0.
     */
    private var brandInfo: NotifyBrandInfoEvent? = null

    /**
     * The numbers passed to addItemType must match the item.type values that convert handles. Any
     * other type has no layout mapped here, and convert binds nothing for it.
     */
    constructor(data: List<ListBean>) : super(data) {
        addItemType(1, R.layout.item_filter_fragment)

        addItemType(2, R.layout.item_filter_fragment)
        addItemType(3, R.layout.item_filter_fragment_lapse)
    }

    /**
     * Shared header for types 1 and 2: avatar, name, account number, tag icons and score badge.
     * Views are reused across rows, so every view touched here is reset on each call, not only set
     * when data exists.
     */
    private fun bindBrandCard(helper: BaseViewHolder, item: ListBean) {
        val ivAvatar: ImageView = helper.getView(R.id.iv_avatar)
        // The avatar is loaded with automatic disk caching and a BannerTransformation sized by the
        // x8 dimension. Glide.with(ivAvatar) ties the request to the view, so a later load into
        // the same recycled view replaces this one.
        Glide.with(ivAvatar).load(item.avatar)
            .apply(
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(
                    BannerTransformation(
                        ResUtils.getDimensionPixelOffset2(R.dimen.x8)
                    )
                )
            )
            .into(ivAvatar)
        helper.setText(R.id.tv_name, item.nickName)
        val tvAccount: TextView = helper.getView(R.id.tv_account)
        // The account shows as '#' followed by the index, so accountIndex 12 gives '#12'.
        tvAccount.text = TextUtils.concat("#", item.accountIndex.toString())
        val flexboxLayout: FlexboxLayout = helper.getView(R.id.flexboxLayout)
        // Visibility follows whether the tag list is non-empty, not whether any tag has a picture.
        // A list whose pictures are all empty therefore leaves a visible but empty box.
        flexboxLayout.visibility = if (item.tag != null && item.tag.isNotEmpty()) View.VISIBLE else View.GONE
        // Clears the icons of the previous row bound to this holder. Without it, tags would pile
        // up as views are recycled.
        flexboxLayout.removeAllViews()
        if (item.tag != null) {
            for (tag in item.tag) {
                if (!TextUtils.isEmpty(tag.picture)) {
                    // Inflated with the flexbox as parent but not attached, so the tag layout's
                    // params are resolved for FlexboxLayout before addView adds the view.
                    var ivTag = LayoutInflater.from(context).inflate(R.layout.item_tag, flexboxLayout, false) as ImageView
                    // dontAnimate skips the transition, so a reused tag view shows its picture at
                    // once.
                    Glide.with(ivTag).load(tag.picture)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate()).into(ivTag)
                    flexboxLayout.addView(ivTag)
                }
            }
        }
        val score = item.score.toDouble()
        val tvScore: TextView = helper.getView(R.id.tv_score)
        val tvGradeName: TextView = helper.getView(R.id.tv_grade_name)
        helper.setText(R.id.tv_broker_name, item.brokerName)
        var scoreText = ""
        // The number is formatted to one decimal, followed by '/10' in a smaller size, so a score
        // of 7.5 gives '7.5/10'. In SpanUtils each setter styles the text appended just before it.
        // Bold and 14sp therefore apply to the number, and the tier colour set below applies only
        // to '/10'.
        var spanUtils = SpanUtils().append(DoubleUtil.formatDecimal(score, 1))
            .setFontSize(14, true)
            .setBold()
            .append("/10")
            .setFontSize(12, true)

        // Tiers are checked from the top down, so each score lands in the first threshold it
        // reaches: 9.2 gives excellence, 6.0 excellent, 5.5 good, and 4.9 or lower general. Each
        // branch sets the badge background, span colour and grade colour together, so a reused
        // view never keeps another tier's styling.
        if (item.score >= 9) {
            spanUtils = spanUtils.setForegroundColor(ResUtils.getColor(R.color.color_FFCFB2))
            tvScore.setBackground(ResUtils.getDrawable2(R.drawable.shape_ff6200_2))
            tvGradeName.setTextColor(ResUtils.getColor(R.color.color_ff6200))
            scoreText = ResUtils.getString2(R.string.followtrader_excellence)
        } else if (item.score >= 6) {
            spanUtils = spanUtils.setForegroundColor(ResUtils.getColor(R.color.color_E8C8B6))
            tvScore.setBackground(ResUtils.getDrawable2(R.drawable.shape_c69371_2))
            tvGradeName.setTextColor(ResUtils.getColor(R.color.color_C69371))
            scoreText = ResUtils.getString2(R.string.followtrader_excellent)
        } else if (item.score >= 5) {
            spanUtils = spanUtils.setForegroundColor(ResUtils.getColor(R.color.color_BCC6D0))
            tvScore.setBackground(ResUtils.getDrawable2(R.drawable.shape_7e8da0_2))
            tvGradeName.setTextColor(ResUtils.getColor(R.color.color_7E8DA0))
            scoreText = ResUtils.getString2(R.string.followtrader_good)
        } else {
            spanUtils = spanUtils.setForegroundColor(ResUtils.getColor(R.color.color_D4D4D4))
            tvScore.setBackground(ResUtils.getDrawable2(R.drawable.shape_aaaaaa_2))
            tvGradeName.setTextColor(ResUtils.getColor(R.color.color_999999))
            scoreText = ResUtils.getString2(R.string.followtrader_general)
        }
        // create() runs only after the tier colour has been added to the builder, so the badge
        // text includes it.
        tvScore.text = spanUtils.create()
        tvGradeName.text = scoreText
    }

    /**
     * 统一设置标题和数据两个 TextView 的文本样式
     *
     * @param textView1 标题区域 TextView
     * @param textView2 数据区域 TextView
     * @param text1 标题文本
     * @param text2 数据文本
     */
    private fun setSpanTexts(textView1: TextView, textView2: TextView, text1: String, text2: String) {
        // Both texts get the same bold 333333 styling. The type-2 sort branches use this to swap
        // the profit title and value shown in tv_subscriber_title and tv_subscriber_revenue.
        val span1 = SpanUtils()
            .append(text1)
            .setBold()
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .create()
        textView1.text = span1
        val span2 = SpanUtils()
            .append(text2)
            .setBold()
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .create()
        textView2.text = span2
    }

    /**
     * 订阅人数文案拼接
     */
    private fun buildSubscribersText(subscribers: String): SpannableStringBuilder {
        // Builds the label, a space, then the count. Only the count is bold, because setBold
        // follows its own append; for subscribers '25' the result is the label followed by ' 25',
        // with 25 bold.
        return SpanUtils()
            .append(ResUtils.getString2(R.string.subscription_n))
            .append(" ")
            .append(subscribers)
            .setBold()
            .create()
    }

    /**
     * Dispatches on item.type. Rows whose type is not 1, 2 or 3 are left unbound.
     */
    override fun convert(helper: BaseViewHolder, item: ListBean) {
        when (item.type) {
            1, 2 -> {
                bindBrandCard(helper, item)

                val tvSubscribePrice: TextView = helper.getView(R.id.tv_subscribe_price)
                val tvSubscribeMonth: TextView = helper.getView(R.id.tv_subscribe_month)
                // A positive price shows the number with the price icon at the end. Zero or a
                // negative price shows the free string and clears the drawables, which a recycled
                // view could otherwise still carry.
                if (item.price > 0) {
                    tvSubscribePrice.text = item.price.toString()
                    tvSubscribePrice.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ResUtils.getDrawable2(R.mipmap.ic_price_set_f), null
                    )
                } else {
                    tvSubscribePrice.text = (ResUtils.getString2(R.string.free))
                    tvSubscribePrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                // The price and month labels appear only when FollowMeApp.isFollowMeApp() is true;
                // otherwise both are removed from the layout.
                if (FollowMeApp.isFollowMeApp()) {
                    tvSubscribePrice.visibility = View.VISIBLE
                    tvSubscribeMonth.visibility = View.VISIBLE
                } else {
                    tvSubscribePrice.visibility = View.GONE
                    tvSubscribeMonth.visibility = View.GONE
                }

                val ivFollowAccount: ImageView = helper.getView(R.id.iv_follow_account)
                // The elvis operator binds before ==, so with no brandInfo the user id is compared
                // against 0. A match treats the viewer as the brand owner and shows the top
                // toggle; any other viewer gets the follow-state icon.
                if (UserManager.getUserId() == brandInfo?.userId ?: 0) {
                    //我是品牌方时，已置顶显示取消置顶，否则显示置顶
                    if (brandInfo != null && brandInfo?.AuthStatus == 20) ivFollowAccount.visibility =
                        View.VISIBLE else ivFollowAccount.visibility = View.GONE
                    // The image is set even when the AuthStatus check above hides the icon, so it
                    // is current whenever the icon becomes visible.
                    ivFollowAccount
                        .setImageDrawable(
                            ResUtils.getDrawable2(
                                if (item.isTop) R.mipmap.icon_unpink else R.mipmap.icon_set_top
                            )
                        )
                } else {
                    ivFollowAccount.visibility = View.VISIBLE
                    // The row counts as followed if any group reports isIsFollowing. A null groups
                    // list yields null, so it shows the unfollow icon, the same as when no group
                    // matches.
                    var groupsBean = item.groups?.find { it.isIsFollowing }
                    if (groupsBean == null) {
                        ivFollowAccount
                            .setImageDrawable(ResUtils.getDrawable2(R.mipmap.ic_unfollow_account))
                    } else {
                        ivFollowAccount
                            .setImageDrawable(ResUtils.getDrawable2(R.mipmap.ic_follow_account))
                    }
                }
                helper.setText(R.id.tv_subscribe_num, buildSubscribersText(item.subscribers))

                //GSSY
                val txtSubscriberTitle: TextView = helper.getView(R.id.iff_tv_title)
                val mTvSubscribeMn3: TextView = helper.getView(R.id.tv_subscriber_title)
                val mTvSubscribeMn: TextView = helper.getView(R.id.tv_subscriber_revenue)
                // Sets the defaults for the revenue pair: the total subscriber profit title and
                // value. For type 2, the orderby switch further down may replace both, and sort
                // codes it does not match keep these defaults.
                mTvSubscribeMn3.text = ResUtils.getString2(R.string.followtraders_gssy_total)
                mTvSubscribeMn.text = SpanUtils()
                    .append(item.subscriberProfits)
                    .setBold()
                    .create()
                // tv_flow3 defaults to subscriberProfitsMoney; for type 2 rows the block just
                // below overwrites it.
                helper.setText(R.id.tv_flow3, SpanUtils().append(item.subscriberProfitsMoney).setBold().create())
                // Only type 2 rows react to orderby here. Sort codes 4 to 7 put equity in tv_flow3
                // under the jingzhi title, and every other code keeps subscriberProfitsMoney under
                // followtrader_subscribe_total2. Type 1 rows never set this title, so they keep
                // the layout's text.
                if (item.type == 2) {
                    when (item.orderby) {
                        SignalFilterTools.getSortOfType(4),
                        SignalFilterTools.getSortOfType(5),
                        SignalFilterTools.getSortOfType(6),
                        SignalFilterTools.getSortOfType(7)
                        -> {
                            helper.setText(
                                R.id.tv_flow3,
                                SpanUtils().append(item.equity).setBold().create()
                            )
                            txtSubscriberTitle.text = (ResUtils.getString2(R.string.jingzhi))
                        }

                        else -> {
                            //GSSY
                            helper.setText(
                                R.id.tv_flow3,
                                SpanUtils().append(item.subscriberProfitsMoney).setBold().create()
                            )
                            txtSubscriberTitle.text =
                                (ResUtils.getString2(R.string.followtrader_subscribe_total2))
                        }
                    }
                }
                // Total profits and max drawdown are shown the same way for types 1 and 2,
                // whatever the orderby.
                val tv_flow1: TextView = helper.getView(R.id.tv_flow1)
                helper.getView<TextView>(R.id.tv_syl).text = ResUtils.getString2(R.string.total_revenue)
                tv_flow1.text = SpanUtils()
                    .append(item.totalProfits)
                    .setBold()
                    .create()
                // Builds the label, two spaces, then maxdd. Bold and 666666 apply only to the
                // maxdd value, and the label keeps the view's own style.
                helper.getView<TextView>(R.id.tv_maxdd_title).text = SpanUtils()
                    .append(ResUtils.getString2(R.string.zdhc))
                    .append("  ")
                    .append(item.maxdd)
                    .setBold()
                    .setForegroundColor(ResUtils.getColor(R.color.color_666666))
                    .create()
                val mTvSubscribers: TextView = helper.getView(R.id.tv_subscribe_num)
                val subscribersStr =
                    buildSubscribersText(item.subscribers)
                mTvSubscribers.text = subscribersStr
                // 按排序类型切换展示的收益数据
                if (item.type == 2) {
                    // Each sort code maps to one field pair. Codes 0 to 3 show
                    // subscriberProfitsMonth, Quarter, Year and the total. Codes 4 to 7 show the
                    // matching traderProfits fields. Code 10 restyles the subscriber count
                    // instead. The codes are fetched from SignalFilterTools at bind time, so the
                    // mapping depends on what getSortOfType returns for each index.
                    when (item.orderby) {
                        SignalFilterTools.getSortOfType(0) -> {
                            val formattedTitle1 =
                                ResUtils.getString2(R.string.followtraders_subscriber_revenue_mn3)
                            val formattedValue1 = item.subscriberProfitsMonth
                            setSpanTexts(mTvSubscribeMn3, mTvSubscribeMn, formattedTitle1, formattedValue1)
                        }

                        SignalFilterTools.getSortOfType(1) -> {
                            val formattedTitle1 =
                                ResUtils.getString2(R.string.followtraders_subscriber_revenue_sn3)
                            val formattedValue1 = item.subscriberProfitsQuarter
                            setSpanTexts(mTvSubscribeMn3, mTvSubscribeMn, formattedTitle1, formattedValue1)
                        }

                        SignalFilterTools.getSortOfType(2) -> {
                            val formattedTitle1 =
                                ResUtils.getString2(R.string.followtraders_subscriber_revenue_yn3)
                            val formattedValue1 = item.subscriberProfitsYear
                            setSpanTexts(mTvSubscribeMn3, mTvSubscribeMn, formattedTitle1, formattedValue1)
                        }

                        SignalFilterTools.getSortOfType(3) -> {
                            val formattedTitle1 =
                                ResUtils.getString2(R.string.followtraders_gssy_total)
                            val formattedValue1 = item.subscriberProfits
                            setSpanTexts(mTvSubscribeMn3, mTvSubscribeMn, formattedTitle1, formattedValue1)
                        }

                        // Unlike buildSubscribersText, both the label and the count are given bold
                        // and 333333 here, because each pair of setters follows its own append.
                        SignalFilterTools.getSortOfType(10) -> {
                            val formattedText3 = SpanUtils().append(ResUtils.getString2(R.string.subscription_n))
                                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                .setBold()
                                .append(" ")
                                .append(item.subscribers)
                                .setBold()
                                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                .create()
                            mTvSubscribers.text = formattedText3
                        }

                        SignalFilterTools.getSortOfType(4) -> {
                            val formattedTitle3 =
                                ResUtils.getString2(R.string.followtraders_traderprofitsmonth2)
                            val formattedValue3 = item.traderProfitsMonth
                            setSpanTexts(mTvSubscribeMn3, mTvSubscribeMn, formattedTitle3, formattedValue3)
                        }

                        SignalFilterTools.getSortOfType(5) -> {
                            val formattedTitle3 =
                                ResUtils.getString2(R.string.followtraders_traderprofitsquarter2)
                            val formattedValue3 = item.traderProfitsQuarter
                            setSpanTexts(mTvSubscribeMn3, mTvSubscribeMn, formattedTitle3, formattedValue3)
                        }

                        SignalFilterTools.getSortOfType(6) -> {
                            val formattedTitle3 =
                                ResUtils.getString2(R.string.followtraders_traderprofitsyear2)
                            val formattedValue3 = item.traderProfitsYear
                            setSpanTexts(mTvSubscribeMn3, mTvSubscribeMn, formattedTitle3, formattedValue3)
                        }

                        SignalFilterTools.getSortOfType(7) -> {
                            val formattedTitle3 =
                                ResUtils.getString2(R.string.followtraders_jyysy_total)
                            val formattedValue3 = item.traderProfits
                            setSpanTexts(mTvSubscribeMn3, mTvSubscribeMn, formattedTitle3, formattedValue3)
                        }
                    }
                }
            }

            // Type 3 binds the same header as bindBrandCard but without the score badge, price or
            // follow icon. It also grays out the tag icons.
            3 -> {
                val ivAvatar: ImageView = helper.getView(R.id.iv_avatar)
                Glide.with(ivAvatar).load(item.avatar)
                    .apply(
                        RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(
                            BannerTransformation(
                                ResUtils.getDimensionPixelOffset2(R.dimen.x8)
                            )
                        )
                    )
                    .into(ivAvatar)
                helper.setText(R.id.tv_name, item.nickName)
                val tvAccount: TextView = helper.getView(R.id.tv_account)
                tvAccount.text = TextUtils.concat("#", item.accountIndex.toString())
                val flexboxLayout: FlexboxLayout = helper.getView(R.id.flexboxLayout)
                flexboxLayout.visibility =
                    if (item.tag != null && item.tag.isNotEmpty()) View.VISIBLE else View.GONE
                flexboxLayout.removeAllViews()
                if (item.tag != null) {
                    for (tag in item.tag) {
                        if (!TextUtils.isEmpty(tag.picture)) {
                            var ivTag =
                                LayoutInflater.from(context).inflate(R.layout.item_tag, flexboxLayout, false) as ImageView
                            Glide.with(ivTag).load(tag.picture)
                                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate()).into(ivTag)
                            flexboxLayout.addView(ivTag)
                            // The filter is set on the ImageView itself, so it still applies when
                            // Glide delivers the image later.
                            val cm = ColorMatrix()
                            cm.setSaturation(0.0f) //置灰
                            ivTag.colorFilter = ColorMatrixColorFilter(cm)
                        }

                    }
                }
                helper.setText(R.id.tv_broker_name, item.brokerName)
                helper.setText(R.id.tv_subscribe_num, buildSubscribersText(item.subscribers))
                //GSSY
                helper.setText(
                    R.id.tv_flow3,
                    SpanUtils().append(item.subscriberProfitsMoney).setBold().create()
                )
                // Unlike types 1 and 2, tv_subscriber_revenue here always shows the total
                // subscriber profit, with no orderby handling.
                helper.setText(
                    R.id.tv_subscriber_revenue,
                    SpanUtils().append(item.subscriberProfits).setBold().create()
                )
            }
        }
    }

    /**
     * Only rows bound after this call use the new value, because the setter does not trigger a
     * rebind.
     */
    fun setBrandInfo(info: NotifyBrandInfoEvent?) {
        this.brandInfo = info
    }
}
