/*
 * Binds a list of ranked trader entries into row kinds chosen by bean.type: selectable traders
 * (0), trader cards with stats (1 and 2), a card with grayscale tags and a delete action (3), and
 * an image advert (4); any other type binds nothing. The init block pairs each type value with a
 * layout, and convert dispatches on the type. Types 0, 1 and 2 share bindTraderInfo for avatar,
 * name, tags, broker and score tier. Row state lives on the bean: the checkbox writes isSelect
 * back and notifies the registered OnCheckedChangeListener. Tapping an advert opens its link
 * through WebviewUrlHelper with RankPrimeUrlCallBack.
 */
package com.solvator.componentfollowtraders.adapter

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.util.SignalFilterTools
import com.google.android.flexbox.FlexboxLayout
import com.solvator.quickadapter.MultiAdapterWrap

class RankPrimeAdapter(data: MutableList<RankPrimeResponse.ListBean>) : MultiAdapterWrap<RankPrimeResponse.ListBean, BaseViewHolder>(data), LoadMoreModule {
    /**
     * Receives each user-made checkbox change on type-0 rows; null means changes only update
     * bean.isSelect. It can be assigned directly or through setCheckedChangeListener, which writes
     * this same field.
     */
    var setOnCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * The bean is passed after its isSelect already holds the new checked state, so the receiver
     * can read it directly.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(bean: RankPrimeResponse.ListBean)
    }

    /**
     * Rows are recycled across beans, so every branch overwrites the text, drawables, child views
     * and listeners it uses instead of relying on what the layout last showed.
     */
    override fun convert(helper: BaseViewHolder, bean: RankPrimeResponse.ListBean) {
        when (bean.type) {
            0 -> {
                bindTraderInfo(helper, bean)
                val tvSubscribe: TextView = helper.getView(R.id.tv_subscribe_num)
                // SpanUtils styles the segment appended most recently, so setBold applies only to
                // the subscriber count, not to the label after it.
                tvSubscribe.setText(SpanUtils().append(bean.subscribers).setBold()
                        .append(" ")
                        .append(ResUtils.getString(R.string.followtrader_num_of_subcribe)).create())
                val cbBox: CheckBox = helper.getView(R.id.cb_check)
                // Detaching first stops setChecked from firing the listener left by the bean this
                // recycled view showed before, which would flip that bean's isSelect and send a
                // false notification.
                cbBox.setOnCheckedChangeListener(null)
                cbBox.setChecked(bean.isSelect)
                // Only changes made after binding reach this lambda, and it captures the current
                // bean, so toggles land on the row the user sees.
                cbBox.setOnCheckedChangeListener { _, isChecked ->
                    bean.isSelect = isChecked
                    setOnCheckedChangeListener?.onCheckedChanged(bean)
                }
                // Clicks on these views go to the adapter's child-click handling, so the screen
                // receiving them decides what a tap does.
                helper.addOnClickListener(R.id.cl_parent)
                helper.addOnClickListener(R.id.tv_name)
            }
            4 -> {
                val advertise = bean.adBean
                val adView: ImageView = helper.getView(R.id.item_ad_image)
                val params = adView.layoutParams
                // A zero in either dimension would make the ratio below divide by zero or give a
                // zero height, so both must be set before the real aspect ratio is used.
                if (advertise.imageHeight == 0 || advertise.imageWidth == 0) {
                    // no image size known: fall back to a 25:11 ratio
                    params.width = ScreenUtils.getScreenWidth()
                    // The 1f forces float math before the division, e.g. width 1080 gives 1080 *
                    // 11 / 25 = 475.2, truncated to 475.
                    params.height = (params.width * 1f * 11 / 25).toInt()
                } else {
                    params.width = ScreenUtils.getScreenWidth()
                    // Height follows the image's own ratio, e.g. width 1080 with a 750x300 image
                    // gives 1080 * 300 / 750 = 432.
                    params.height = (params.width * 1f * advertise.imageHeight / advertise.imageWidth).toInt()
                }
                adView.layoutParams = params
                Glide.with(adView)
                        .load(advertise.imageUrl)
                        .apply(RequestOptions().centerCrop())
                        .into(adView)
                // A non-clickable image passes its taps up to the item view, so the listener below
                // handles taps anywhere on the advert.
                adView.isClickable = false
                helper.itemView.setOnClickListener(View.OnClickListener {
                    // A null link is passed on as an empty string, since the helper takes a
                    // non-null String.
                    val redirectUrl: String = advertise.activeLink ?: ""
                    WebviewUrlHelper.openUrlWithTitleAndCallback(
                            context, redirectUrl, advertise.title, false, RankPrimeUrlCallBack)
                })
            }
            3 -> {
                val ivAvatar: ImageView = helper.getView(R.id.iv_avatar)
                Glide.with(ivAvatar)
                        .load(bean.avatar)
                        .apply(RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(BannerTransformation(ResUtils.getDimension(R.dimen.x8).toInt()))
                        )
                        .into(ivAvatar)
                helper.setText(R.id.tv_name, bean.nickName)
                val tvAccount: TextView = helper.getView(R.id.tv_account)
                tvAccount.setText(TextUtils.concat("#", bean.accountIndex.toString()))
                val flexboxLayout: FlexboxLayout = helper.getView(R.id.flexboxLayout)
                // Visibility depends only on the list being non-empty; entries with an empty
                // picture are skipped below, so a list holding only such entries leaves the box
                // visible but with no children.
                flexboxLayout.setVisibility(if (bean.tag != null && bean.tag.isNotEmpty()) View.VISIBLE else View.GONE)
                // Clears tag views added for the bean this recycled row showed before; without it,
                // tags would pile up on each bind.
                flexboxLayout.removeAllViews()
                bean.tag?.forEach { data ->
                    if (!TextUtils.isEmpty(data.picture)) {
                        // Inflating with attachToRoot false returns the tag view itself, which the
                        // cast requires to be an ImageView, and it is added below only once its
                        // image request is set up.
                        val tagView = LayoutInflater.from(context).inflate(R.layout.item_tag, flexboxLayout, false) as ImageView
                        Glide.with(tagView)
                                .load(data.picture)
                                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                                .into(tagView)
                        // tags of these items are shown in grayscale
                        val cm = ColorMatrix()
                        // Saturation 0 removes all colour, and each tag view gets its own filter.
                        cm.setSaturation(0f)
                        tagView.colorFilter = ColorMatrixColorFilter(cm)
                        flexboxLayout.addView(tagView)
                    }
                }
                helper.setText(R.id.tv_broker_name, bean.brokerName)
                val tvSubscribe: TextView = helper.getView(R.id.tv_subscribe_num)
                tvSubscribe.setText(SpanUtils().append(bean.subscribers).setBold()
                        .append(" ")
                        .append(ResUtils.getString(R.string.followtrader_num_of_subcribe))
                        .create()
                )
                val tvFlow3: TextView = helper.getView(R.id.tv_flow3)
                tvFlow3.setText(bean.subscriberProfitsMoney)
                val tvSubscriberRevenue: TextView = helper.getView(R.id.tv_subscriber_revenue)
                tvSubscriberRevenue.setText(bean.subscriberProfits)
                helper.addOnClickListener(R.id.iv_delete_signal)
                helper.addOnClickListener(R.id.view_item)
            }
            1, 2 -> {
                helper.addOnClickListener(R.id.cl_parent)
                helper.addOnClickListener(R.id.tv_name)

                bindTraderInfo(helper, bean)
                val tvSubscribe = helper.getView<TextView>(R.id.tv_subscribe_price)
                // A price of 30 shows "30" with the price icon; 0 or less shows the free label.
                if (bean.price > 0) {
                    tvSubscribe.text = bean.price.toString()
                    tvSubscribe.setCompoundDrawablesWithIntrinsicBounds(null, null, ResUtils.getDrawable(R.mipmap.ic_price_set_f), null)
                } else {
                    tvSubscribe.text = ResUtils.getString(R.string.followtraders_free)
                    // Clearing the drawables matters on recycled rows, where a priced bean may
                    // have set the icon.
                    tvSubscribe.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                var isFollow = false;
                val ivFollow: ImageView = helper.getView(R.id.iv_follow_account)
                // The row counts as followed if any group is following; a null or empty group list
                // leaves it unfollowed.
                if (bean.groups != null) {
                    for (group in bean.groups) {
                        if (group.isIsFollowing) {
                            isFollow = true;
                            break;
                        }
                    }
                }
                if (!isFollow) {
                    ivFollow.setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_unfollow_account))
                } else {
                    ivFollow.setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_follow_account))
                }
                val tvFlow3: TextView = helper.getView(R.id.tv_flow3)
                tvFlow3.setText(bean.subscriberProfitsMoney)
                helper.addOnClickListener(R.id.iv_follow_account)

                val tvSubscribeNum: TextView = helper.getView(R.id.tv_subscribe_num)
                tvSubscribeNum.setText(SpanUtils().append(bean.subscribers).setBold()
                        .append(" ")
                        .append(ResUtils.getString(R.string.followtrader_num_of_subcribe))
                        .create()
                )
                // The default titles and values below are set on every bind, and plain text drops
                // the bold coloured spans. Without this, a type-1 row recycled from a sorted
                // type-2 row would keep its highlight.
                val tvSubscriberRevenueTitle = helper.getView<TextView>(R.id.tv_subscriber_title)
                val tvSubscriberRevenue: TextView = helper.getView(R.id.tv_subscriber_revenue)
                tvSubscriberRevenueTitle.text = ResUtils.getString(R.string.followtraders_subscriber_revenue)
                tvSubscriberRevenue.text = bean.subscriberProfits
                val tvRoi: TextView = helper.getView(R.id.tv_flow1)
                val tvSyl: TextView = helper.getView(R.id.tv_syl)
                tvSyl.setText(ResUtils.getString(R.string.trader_msg_shouyilv))
                tvRoi.setText(bean.roi)
                val tvMaxdd: TextView = helper.getView(R.id.tv_flow2)
                val tvMaxddTitle = helper.getView<TextView>(R.id.tv_maxdd_title)
                tvMaxddTitle.text = ResUtils.getString(R.string.zdhc)
                tvMaxdd.text = bean.maxdd
                // This is the same view as tvSubscribeNum. It is held again so the sort-field 6
                // branch can restyle it.
                val tvSubscribeText: TextView = helper.getView(R.id.tv_subscribe_num)
                tvSubscribeText.setText(SpanUtils().append(bean.subscribers).setBold()
                        .append(" ")
                        .append(ResUtils.getString(R.string.followtrader_num_of_subcribe))
                        .create()
                )
                // highlight the column the list is currently sorted by
                if (bean.type == 2) {
                    // Branches match by equality in order, so if two getSortField values were
                    // equal only the first would apply. An orderby matching none of 0, 1, 2, 3 or
                    // 6 keeps the plain defaults set above.
                    when (bean.orderby) {
                        SignalFilterTools.getSortField(0) -> {
                            // Swaps the revenue column to the monthly figure with its own title;
                            // the quarter and year branches below do the same with their fields.
                            tvSubscriberRevenueTitle.setText(SpanUtils()
                                    .append(ResUtils.getString(R.string.followtraders_subscriber_revenue_m))
                                    .setBold()
                                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                    .create())
                            tvSubscriberRevenue.setText(SpanUtils()
                                    .append(bean.subscriberProfitsMonth)
                                    .setBold()
                                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                    .create())
                        }
                        SignalFilterTools.getSortField(1) -> {
                            tvSubscriberRevenueTitle.setText(SpanUtils()
                                    .append(ResUtils.getString(R.string.followtraders_subscriber_revenue_s))
                                    .setBold()
                                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                    .create())
                            tvSubscriberRevenue.setText(SpanUtils()
                                    .append(bean.subscriberProfitsQuarter)
                                    .setBold()
                                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                    .create())
                        }
                        SignalFilterTools.getSortField(2) -> {
                            tvSubscriberRevenueTitle.setText(SpanUtils()
                                    .append(ResUtils.getString(R.string.followtraders_subscriber_revenue_y))
                                    .setBold()
                                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                    .create())
                            tvSubscriberRevenue.setText(SpanUtils()
                                    .append(bean.subscriberProfitsYear)
                                    .setBold()
                                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                    .create())
                        }
                        SignalFilterTools.getSortField(3) -> {
                            tvSubscriberRevenueTitle.setText(SpanUtils()
                                    .append(ResUtils.getString(R.string.followtraders_subscriber_revenue))
                                    .setBold()
                                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                    .create())
                            // Keeps the overall revenue figure but shows it bold and coloured like
                            // the other sorted columns.
                            tvSubscriberRevenue.setText(SpanUtils()
                                    .append(bean.subscriberProfits)
                                    .setBold()
                                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                    .create())
                        }
                        SignalFilterTools.getSortField(6) -> {
                            // Both the count and the label are bold and coloured; the single space
                            // between them is appended after the styles are set, so it stays
                            // plain.
                            tvSubscribeText.setText(SpanUtils()
                                    .append(bean.subscribers)
                                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                    .setBold().append(" ")
                                    .append(ResUtils.getString(R.string.followtrader_num_of_subcribe))
                                    .setBold()
                                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                    .create())
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Binds the parts shared by types 0, 1 and 2, all from the given bean. Callers must use
     * layouts that contain each view id looked up here.
     */
    private fun bindTraderInfo(helper: BaseViewHolder, bean: RankPrimeResponse.ListBean) {
        val ivAvatar: ImageView = helper.getView(R.id.iv_avatar)

        Glide.with(ivAvatar)
                .load(bean.avatar)
                .apply(RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(BannerTransformation(ResUtils.getDimension(R.dimen.x8).toInt()))
                )
                .into(ivAvatar)
        helper.setText(R.id.tv_name, bean.nickName)
        val tvAccount: TextView = helper.getView(R.id.tv_account)
        // An accountIndex of 12 is shown as "#12".
        tvAccount.setText(TextUtils.concat("#", bean.accountIndex.toString()))
        val flexboxLayout: FlexboxLayout = helper.getView(R.id.flexboxLayout)
        // Unlike type 3, these tags keep their colours, with the same visibility and clearing
        // rules.
        flexboxLayout.setVisibility(if (bean.tag != null && bean.tag.isNotEmpty()) View.VISIBLE else View.GONE)
        flexboxLayout.removeAllViews()
        bean.tag?.forEach { data ->
            if (!TextUtils.isEmpty(data.picture)) {
                val tagView = LayoutInflater.from(context).inflate(R.layout.item_tag, flexboxLayout, false) as ImageView
                Glide.with(tagView)
                        .load(data.picture)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
                        .into(tagView)
                flexboxLayout.addView(tagView)
            }
        }
        val tvScore = helper.getView<TextView>(R.id.tv_score)
        val tvGradeName = helper.getView<TextView>(R.id.tv_grade_name)
        helper.setText(R.id.tv_broker_name, bean.brokerName)
        // The span is built here but created only after the tier is chosen, so the tier colour can
        // still be added.
        val temp = SpanUtils()
                .append(DoubleUtil.formatDecimal(bean.score.toDouble(), 1))
                .setFontSize(14, true).setBold()
                .append("/10")
                .setFontSize(12, true)
        // Each tier branch assigns this exactly once, which Kotlin checks for a val.
        val display: String
        // Tiers are checked from the highest down, so the first match wins: 9 or more is the first
        // tier, 6 to below 9 the second, 5 to below 6 the third, and anything lower the last.
        when {
            bean.score >= 9 -> {
                // The colour lands on the "/10" segment, the last one appended, while the tier
                // also sets the badge background and the grade-name colour.
                temp.setForegroundColor(ResUtils.getColor(R.color.color_FFCFB2))
                tvScore.background = ResUtils.getDrawable(R.drawable.shape_ff6200_2)
                tvGradeName.setTextColor(ResUtils.getColor(R.color.color_ff6200))
                display = ResUtils.getString(R.string.followtrader_excellence)
            }
            bean.score >= 6 -> {
                temp.setForegroundColor(ResUtils.getColor(R.color.color_E8C8B6))
                tvScore.background = ResUtils.getDrawable(R.drawable.shape_c69371_2)
                tvGradeName.setTextColor(ResUtils.getColor(R.color.color_C69371))
                display = ResUtils.getString(R.string.followtrader_excellent)
            }
            bean.score >= 5 -> {
                temp.setForegroundColor(ResUtils.getColor(R.color.color_BCC6D0))
                tvScore.background = ResUtils.getDrawable(R.drawable.shape_7e8da0_2)
                tvGradeName.setTextColor(ResUtils.getColor(R.color.color_7E8DA0))
                display = ResUtils.getString(R.string.followtrader_good)
            }
            else -> {
                temp.setForegroundColor(ResUtils.getColor(R.color.color_D4D4D4))
                tvScore.background = ResUtils.getDrawable(R.drawable.shape_aaaaaa_2)
                tvGradeName.setTextColor(ResUtils.getColor(R.color.color_999999))
                display = ResUtils.getString(R.string.followtrader_general)
            }
        }
        tvScore.text = temp.create()
        tvGradeName.text = display
    }

    init {
        // Types 1 and 2 share one layout, which is why convert resets the type-2 sort highlight
        // for type 1 as well.
        addItemType(0, R.layout.item_add_signal)
        addItemType(1, R.layout.item_filter_fragment)
        addItemType(2, R.layout.item_filter_fragment)
        addItemType(3, R.layout.item_filter_fragment_lapse)
        addItemType(4, R.layout.item_signal_ad)
    }

    /**
     * This is the same as assigning setOnCheckedChangeListener directly, and null clears it.
     */
    fun setCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener?) {
        setOnCheckedChangeListener = onCheckedChangeListener
    }
}
