/*
 * Renders a copy-trading feed post on top of BlogBaseProvider's common parts: the copy profit, the
 * follower avatars and count, and labelled rows for symbol, account, broker, price, lots and
 * profit. initSubViews looks up each view from the holder and applies the custom typeface, and
 * bindSubViews then fills those views from a FeedTradeDynamicViewModel. bindSubViews therefore
 * depends on initSubViews having already run for the same holder. Every view reference is nullable
 * and written through ?., so a null holder or a model of another type leaves the row untouched
 * instead of failing.
 */
package com.solvator.componentsocial.provider.blog

import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setCustomTypeface
import com.solvator.basiclib.widget.stackview.DiscussionAvatarView
import com.solvator.basiclib.widget.textview.PriceTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.FeedTradeDynamicViewModel
import com.solvator.componentsocial.provider.blog.base.BlogBaseProvider

/**
 *
 * 跟单动态provider
 */
class TraderDynamicProvider : BlogBaseProvider() {

    /**交易symbol*/
    private var symbolView: TextView? = null

    /**交易账号*/
    private var accountView: TextView? = null

    /**交易经纪商*/
    private var brokerView: TextView? = null

    /**交易价格*/
    private var priceView: TextView? = null

    /**交易手数*/
    private var lotsView: TextView? = null

    /**交易盈利*/
    private var profitView: TextView? = null

    /**symbol,account,Broker,价格,手数,Profit各项标题*/
    private var symbolTitleView: TextView? = null
    private var accountTitleView: TextView? = null
    private var brokerTitleView: TextView? = null
    private var priceTitleView : TextView? = null
    private var lotsTitleView: TextView? = null
    private var profitTitleView: TextView? = null

    /**交易跟单收益*/
    private var followProfitView: PriceTextView? = null

    /**跟单者头像*/
    private var followAvatarView: DiscussionAvatarView? = null

    /**跟单者人数*/
    private var followerCountView: TextView? = null

    override val layoutId: Int
        get() = R.layout.social_view_blog_trade_dynamic

    override val itemViewType: Int
        get() = 100004

    override fun initSubViews(){
        followProfitView = holder?.getView(R.id.pv_follow_profit)
        followAvatarView = holder?.getView(R.id.dv_follow_avatar)
        followerCountView = holder?.getView(R.id.tv_follower_count)

        // The follower count, each row title and each value get the custom typeface, but the
        // follow profit view and the avatars do not.
        followerCountView?.setCustomTypeface(context)

        symbolTitleView = holder?.getView(R.id.tv_symbol_title)
        symbolTitleView?.setCustomTypeface(context)
        symbolView = holder?.getView(R.id.tv_symbol)
        symbolView?.setCustomTypeface(context)

        accountTitleView = holder?.getView(R.id.tv_account_title)
        accountTitleView?.setCustomTypeface(context)
        accountView = holder?.getView(R.id.tv_account)
        accountView?.setCustomTypeface(context)

        brokerTitleView = holder?.getView(R.id.tv_broker_title)
        brokerTitleView?.setCustomTypeface(context)
        brokerView = holder?.getView(R.id.tv_broker)
        brokerView?.setCustomTypeface(context)

        priceTitleView = holder?.getView(R.id.tv_price_title)
        priceTitleView?.setCustomTypeface(context)
        priceView = holder?.getView(R.id.tv_price)
        priceView?.setCustomTypeface(context)

        lotsTitleView = holder?.getView(R.id.tv_lots_title)
        lotsTitleView?.setCustomTypeface(context)
        lotsView = holder?.getView(R.id.tv_lost)
        lotsView?.setCustomTypeface(context)

        profitTitleView = holder?.getView(R.id.tv_profit_title)
        profitTitleView?.setCustomTypeface(context)
        profitView = holder?.getView(R.id.tv_profit)
        profitView?.setCustomTypeface(context)

    }

    override fun bindSubViews() {
        (model as? FeedTradeDynamicViewModel)?.let {
            // Builds the profit text as two spans: the amount at 24dp followed by "  USD" at 12dp.
            // The true argument makes SpanUtils treat each size as dp rather than px, so "35.20"
            // shows large with a smaller currency suffix.
            followProfitView?.text = SpanUtils().append(it.followerProfit)
                .setFontSize(24, true)
                .append("  USD")
                .setFontSize(12, true)
                .create()
            followAvatarView?.initDatasForFeed(it.avatarList)
            // The model's strings are shown as given, with no formatting applied here.
            followerCountView?.text = it.followerCount
            symbolView?.text = it.symbol
            accountView?.text = it.account
            brokerView?.text = it.broker
            priceView?.text = it.price
            lotsView?.text = it.lots
            // The colour follows the sign of the numeric profit: one colour for positive, another
            // for negative, and color_333333 for exactly zero. For example, 0.0 falls through to
            // the else branch.
            when {
                it.profit > 0 -> {
                    profitView?.setTextColor(ResUtils.getColor(R.color.color_1fbb95))
                }
                it.profit < 0 -> {
                    profitView?.setTextColor(ResUtils.getColor(R.color.color_EB4E5C))
                }
                else -> {
                    profitView?.setTextColor(ResUtils.getColor(R.color.color_333333))
                }
            }
            // The displayed text comes from profitString while the colour comes from the numeric
            // profit, so the two must agree in sign for the row to look consistent.
            profitView?.text = it.profitString
        }

    }
}
