/*
 * Fills the new-trader feed row from a FeedNewTraderViewModel. initSubViews looks up the account,
 * broker, net worth, profit and intro views, and bindSubViews copies the model's fields into them.
 * Any other model type leaves the views untouched.
 */
package com.solvator.componentsocial.provider.blog

import android.view.View
import android.widget.TextView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.textview.PriceTextView
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.FeedNewTraderViewModel
import com.solvator.componentsocial.provider.blog.base.BlogBaseProvider

/**
 * @description:新交易员 样式
 */
class NewTraderProvider : BlogBaseProvider() {

    var contentView: SuperExpandTextView? = null
    var accountView: TextView? = null
    var brokerView: TextView? = null
    var newWorthView: PriceTextView? = null
    var profitView: PriceTextView? = null

    override val itemViewType: Int
        get() = 100003

    override val layoutId: Int
        get() = R.layout.social_view_blog_new_trader

    override fun initSubViews() {
        contentView = holder?.getView(R.id.tv_blog_content)
        accountView = holder?.getView(R.id.tv_account)
        brokerView = holder?.getView(R.id.tv_broker)
        newWorthView = holder?.getView(R.id.tv_new_worth)
        profitView = holder?.getView(R.id.tv_profit)
    }

    override fun bindSubViews() {
        val model = model as? FeedNewTraderViewModel
        if (model != null) {

            accountView?.text = model.account
            brokerView?.text = model.broker
            newWorthView?.text = model.netWorth
            profitView?.text = model.profitString

            // The profit color follows the sign of the numeric profit, not of profitString: one
            // color above zero, another below zero, and a neutral one at exactly zero.
            when {
                model.profit > 0 -> {
                    profitView?.setTextColor(ResUtils.getColor(R.color.color_1fbb95))
                }
                model.profit < 0 -> {
                    profitView?.setTextColor(ResUtils.getColor(R.color.color_EB4E5C))
                }
                else -> {
                    profitView?.setTextColor(ResUtils.getColor(R.color.color_333333))
                }
            }
            // 展示文本
            var contentText = model.intro ?: ""

            // Newlines are dropped rather than turned into spaces, so "line1\nline2" becomes
            // "line1line2".
            contentText = contentText.replace("\n", "", false)

            // An empty intro, including a null one, hides the view, but setContent is still called
            // with the empty text.
            contentView?.visibility = if (contentText.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            contentView?.setContent(contentText)

        }
    }

}
