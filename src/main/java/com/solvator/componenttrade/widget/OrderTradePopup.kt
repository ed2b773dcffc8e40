/*
 * Shows a bottom order popup with two tabs, market and limit, each a fragment paged in a ViewPager
 * through the FragmentManager handed to the constructor. The caller sets the symbol and trade type
 * with the chained setters before the popup is created, because onCreate reads them once. onCreate
 * looks up the views, builds the pages with those values, then fills the header. Tab taps on the
 * indicator hide the keyboard, log an event and move the pager, while ViewPagerHelper keeps the
 * indicator in step with swipes.
 */
package com.solvator.componenttrade.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.KeyboardUtils
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.expand.kotlin.setupStyledIndicator
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componenttrade.R
import com.solvator.componenttrade.ui.fragment.LimitTransactionFragment
import com.solvator.componenttrade.ui.fragment.MarketTransactionFragment

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper

@SuppressLint("ViewConstructor")
class OrderTradePopup(context: Context, private val fragmentManager: FragmentManager) :
    BottomPopupView(context),
    View.OnClickListener {
    companion object

    /**
     * All view fields stay null until onCreate finds them.
     */
    private var ivDismiss: ImageView? = null
    private var tvSymbolName: TextView? = null
    private var tvBuyText: TextView? = null
    private var viewPager: ViewPager? = null
    private var indicator: MagicIndicator? = null
    private var symbolName = ""
    /**
     * A value of 1 gives the sell header style in onCreate, and any other value gives the buy
     * style. Both this value and symbolName are passed unchanged to the fragments.
     */
    private var tradeType = 1//1卖

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        // Tab titles and fragments are in the same order, so index 0 is market and 1 is limit in
        // the adapter and in the click handler.
        val tabList = listOf(
            ResUtils.getString2(R.string.market_transaction_new),
            ResUtils.getString2(R.string.limit_transaction_new)
        )

        val fragments = listOf<Fragment>(
            MarketTransactionFragment.newInstance(symbolName, tradeType),
            LimitTransactionFragment.newInstance(symbolName, tradeType)
        )

        // Equals the page count (2), so both fragments stay alive when switching tabs.
        viewPager?.offscreenPageLimit = fragments.size
        val adapter = SimpleFragmentPagerAdapter(
            fragmentManager,
            fragments,
            tabList
        )
        viewPager?.adapter = adapter

        // The context cast means the popup must be built with an Activity, and indicator must
        // already be found in onCreate or the !! throws.
        setupStyledIndicator(context as Activity, indicator!!, tabList, 15f, true) {
            KeyboardUtils.hideSoftInput(this)
            if (it == 0) {
                StatisticsWrap.trackClickEventWithUser("下单/市价成交TAB", "TradingOrder")
            } else {
                StatisticsWrap.trackClickEventWithUser("下单/限价成交TAB", "TradingPendingOrder")
            }
            viewPager?.currentItem = it
        }
        // Binds page swipes back to the indicator so its selected tab follows the pager.
        ViewPagerHelper.bind(indicator!!, viewPager!!)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_new_trade_pop
    }

    /**
     * Returns this for chaining. A call after onCreate changes the field but not the fragments or
     * header already built.
     */
    fun setSymbolName(symbolName: String): OrderTradePopup {
        this.symbolName = symbolName
        return this
    }

    fun setTradeType(type: Int): OrderTradePopup {
        this.tradeType = type
        return this
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dismiss -> dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Views are found before initViewPager because it uses viewPager and indicator.
        ivDismiss = findViewById(R.id.iv_dismiss)
        tvSymbolName = findViewById(R.id.tv_symbol_name)
        tvBuyText = findViewById(R.id.tv_buy_text)
        viewPager = findViewById(R.id.viewpager)
        indicator = findViewById(R.id.indicator)
        initViewPager()
        tvSymbolName?.setText(symbolName)
        // For example, setTradeType(2) gives the buy drawable, color_576780 text and the buy
        // label.
        if (tradeType == 1) {
            tvBuyText?.setBackground(ResUtils.getDrawable2(R.drawable.shape_trader_order_sell_icon_new))
            tvBuyText?.setTextColor(ResUtils.getColor(R.color.white))
            tvBuyText?.setText(ResUtils.getString2(R.string.sell_upper_case))
        } else {
            tvBuyText?.setBackground(ResUtils.getDrawable2(R.drawable.shape_trader_order_buy_icon_new))
            tvBuyText?.setTextColor(ResUtils.getColor(R.color.color_576780))
            tvBuyText?.setText(ResUtils.getString2(R.string.buy_upper_case))
        }

        ivDismiss?.setOnClickListener(this)
    }
}
