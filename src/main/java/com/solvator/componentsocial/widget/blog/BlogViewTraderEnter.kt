/*
 * Renders a trader-account entry card as four labeled TextViews: account, broker, equity and
 * historical profit. Each cell is a SpanUtils string with a resource label on the first line and a
 * bold, colored value on the second. The two money values are shown larger, prefixed with a dollar
 * sign and formatted through DoubleUtil. Tapping the account cell opens the trader account screen
 * for that user and account index.
 */
package com.solvator.componentsocial.widget.blog

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.onThrottleClick
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean

class BlogViewTraderEnter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BlogViewDefault(context, attrs, defStyleAttr) {
    override fun bindItem(bean: BlogItemViewBean?, blog: BlogItemViewBean.Blog?) {
        findViewById<TextView?>(R.id.tv_account)?.apply {
            // The value line is '#', AccountIndex, a space, then Account; AccountIndex 3 and
            // Account 8001 give '#3 8001'.
            setText(SpanUtils().append(ResUtils.getString(R.string.account) + "\n").append("#" + blog?.traderEnterItem?.AccountIndex + " " + blog?.traderEnterItem?.Account).setForegroundColor(Color.parseColor("#111111")).setBold().create())
        }
        // onThrottleClick is attached to the same account view that shows the text above.
        findViewById<TextView?>(R.id.tv_account)?.onThrottleClick{
            // A null user id or account index falls back to 0 before routing.
            ActivityRouterHelper.toTraderAccount(context, "",blog?.traderEnterItem?.UserId ?: 0,blog?.traderEnterItem?.AccountIndex ?: 0,1)
        }
        findViewById<TextView?>(R.id.tv_broker)?.apply {
            // A null broker name leaves the value line empty.
            setText(SpanUtils().append(ResUtils.getString(R.string.broker) + "\n").append(blog?.traderEnterItem?.BrokerName?.toString() ?: "").setForegroundColor(Color.parseColor("#111111")).setBold().create())
        }
        findViewById<TextView?>(R.id.tv_jingzhi)?.apply {
            // The color, setFontSize(18, true) and setBold calls come after the second append, so
            // SpanUtils applies them to the value only, not the label.
            setText(SpanUtils().append(ResUtils.getString(R.string.jingzhi) + "\n").append("$" +DoubleUtil.format2DecimalAndSetComma(blog?.traderEnterItem?.Equity?.toDouble())).setForegroundColor(Color.parseColor("#1FBB95")).setFontSize(18,true).setBold().create())
        }
        findViewById<TextView?>(R.id.tv_history_profit)?.apply {
            // Built like the equity cell; a null HistoryProfit reaches format2DecimalAndSetComma
            // as null.
            setText(SpanUtils().append(ResUtils.getString(R.string.social_history_profit) + "\n").append("$" +DoubleUtil.format2DecimalAndSetComma(blog?.traderEnterItem?.HistoryProfit?.toDouble())).setForegroundColor(Color.parseColor("#1FBB95")).setFontSize(18,true).setBold().create())
        }
    }

    /**
     * Layout resource holding the tv_account, tv_broker, tv_jingzhi and tv_history_profit views
     * that bindItem fills.
     */
    override val contentResId: Int
        get() = R.layout.item_blog_type_trader_enter
}
