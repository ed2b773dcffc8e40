/*
 * Shows a bottom sheet that lists one broker symbol's trading parameters as label/value rows. The
 * caller supplies the symbol through setBrokerSymbol. That has to happen before the popup is
 * created, because onCreate looks up the views and at once calls bindSymbolInfo, the only place
 * rows are built. bindSymbolInfo fills the shared items list, turns numeric mode codes into
 * localized labels through resolveOptionText, and hands the list to the adapter. The close icon is
 * the only view given a click handler, and it dismisses the sheet.
 */
package com.solvator.componentsocial.widget.popupwindow

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.data.viewmodel.symbol.BrokerSymbol
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.BrandQuoteAdapter
import com.solvator.componentsocial.model.BrandQuoteItem

class BrandQuotePop(context: Context) : BottomPopupView(context), View.OnClickListener {

    private var titleLayout: ConstraintLayout? = null
    private var symbolNameView: TextView? = null
    private var closeView: ImageView? = null
    private var recyclerView: MaxHeightRecyclerView? = null

    /**
     * One adapter per popup, built with the row layout; it receives the items list in
     * bindSymbolInfo.
     */
    private val adapter: BrandQuoteAdapter = BrandQuoteAdapter(R.layout.social_item_brand_quote)
    /**
     * Backing list for the rows, reused on each bind; it is cleared at the start of every bind, so
     * rows never pile up if binding runs again.
     */
    private val items = ArrayList<BrandQuoteItem>()
    /**
     * Null until setBrokerSymbol is called; while it is null, bindSymbolInfo leaves the row list
     * empty.
     */
    private var brokerSymbol: BrokerSymbol? = null

    override fun getImplLayoutId(): Int {
        return R.layout.social_layout_brand_quote_pop        // 布局
    }

    /**
     * Returns this so the call can be chained while building the popup. It only stores the symbol
     * and redraws nothing; rows are built only in bindSymbolInfo, which onCreate calls.
     */
    fun setBrokerSymbol(brokerSymbol: BrokerSymbol): BrandQuotePop {
        this.brokerSymbol = brokerSymbol
        return this
    }

    /**
     * Views must be looked up before bindSymbolInfo, because it writes into symbolNameView and
     * recyclerView through safe calls that would do nothing if they were still null.
     */
    override fun onCreate() {
        super.onCreate()

        titleLayout = findViewById(R.id.cl_title)
        symbolNameView = findViewById(R.id.tv_symbol_name)
        closeView = findViewById(R.id.iv_close)
        recyclerView = findViewById(R.id.recycler)

        bindSymbolInfo()

        closeView?.setOnClickListener(this)
    }

    /**
     * Only the close icon registers this listener, so any other id falls through without action.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> dismiss()
        }
    }


    private fun bindSymbolInfo() {
        // The recycler gets its layout manager and adapter before the null check, so the list area
        // is set up even when no symbol was given.
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        recyclerView?.setHasFixedSize(true)

        items.clear()
        // Without a symbol, the title text stays as laid out and no rows are added.
        val brokerSymbol = brokerSymbol ?: return

        symbolNameView?.text = brokerSymbol.symbol
        // The spread row shows a fixed string resource, not a value taken from the symbol.
        items.add(BrandQuoteItem(ResUtils.getString2(R.string.trade_main_symbol_spread), ResUtils.getString2(R.string.social_brand_quote_symbol_spread_value)))

        items.add(BrandQuoteItem(ResUtils.getString2(R.string.social_brand_symbol_digits), brokerSymbol.digits.toString()))
        items.add(BrandQuoteItem(ResUtils.getString2(R.string.social_brand_symbol_stop_loss), brokerSymbol.stopsLevel.toString()))
        items.add(BrandQuoteItem(ResUtils.getString2(R.string.social_brand_symbol_contract_size), brokerSymbol.contractSize.toString()))
        items.add(BrandQuoteItem(ResUtils.getString2(R.string.social_brand_symbol_prepayment_currency), brokerSymbol.marginCurrency))
        // Mode codes are integers that resolveOptionText maps to labels. The key string must match
        // one of its branches exactly, including case: profitMode starts lowercase, while the
        // other keys start uppercase.
        items.add(BrandQuoteItem(ResUtils.getString2(R.string.social_brand_symbol_profitloss_model), resolveOptionText("profitMode", brokerSymbol.profitMode)))
        items.add(BrandQuoteItem(ResUtils.getString2(R.string.social_brand_symbol_prepayment_calculation_model), resolveOptionText("MarginMode", brokerSymbol.marginMode)))
        items.add(BrandQuoteItem(ResUtils.getString2(R.string.social_brand_symbol_prepayment), brokerSymbol.marginHedged.toString()))
        // Margin percentage is 100 divided by marginDivider, so a divider of 4 gives 1.0 / 4 * 100
        // = 25.0, shown as 25.0%. A divider of zero or below is replaced by 1 before dividing, so
        // it shows 100.0%.
        items.add(BrandQuoteItem(ResUtils.getString2(R.string.social_brand_symbol_prepayment_percentage), TextUtils.concat(((1.0 / (if (brokerSymbol.marginDivider > 0) brokerSymbol.marginDivider else 1.0)) * 100).toString(), "%").toString()))
        items.add(BrandQuoteItem(ResUtils.getString2(R.string.social_brand_symbol_transaction), resolveOptionText("Trade", brokerSymbol.trade)))
        items.add(BrandQuoteItem(ResUtils.getString2(R.string.social_brand_symbol_carried_out), resolveOptionText("Execution", brokerSymbol.execution)))
        items.add(BrandQuoteItem(ResUtils.getString2(R.string.social_brand_symbol_gtc_model), resolveOptionText("GtcPendings", brokerSymbol.gtcPendings)))
        items.add(BrandQuoteItem(ResUtils.getString2(R.string.social_brand_symbol_minimum_volume), brokerSymbol.minNum.toString()))
        items.add(BrandQuoteItem(ResUtils.getString2(R.string.social_brand_symbol_maximum_volume), brokerSymbol.maxNum.toString()))
        items.add(BrandQuoteItem(ResUtils.getString2(R.string.social_brand_symbol_transaction_volume_step), brokerSymbol.numStep.toString()))
        items.add(BrandQuoteItem(ResUtils.getString2(R.string.social_brand_symbol_swap_inventory_model), resolveOptionText("SwapType", brokerSymbol.swapType)))
        // Long and short swap values go through DoubleUtil with 3 as the precision argument,
        // unlike the other numeric rows, which use plain toString.
        items.add(BrandQuoteItem(ResUtils.getString2(R.string.social_brand_symbol_inventory_fee), DoubleUtil.formatNormalWithRoundMode(brokerSymbol.swapLong, 3)))
        items.add(BrandQuoteItem(ResUtils.getString2(R.string.social_brand_symbol_sell_fee), DoubleUtil.formatNormalWithRoundMode(brokerSymbol.swapShort, 3)))
        // The triple-swap day code becomes a weekday name; the mapping is in resolveOptionText.
        items.add(BrandQuoteItem(ResUtils.getString2(R.string.social_brand_symbol_three_day_fee), resolveOptionText("SwapRollover3days", brokerSymbol.swapRollover3days)))


        // Rows appear only after this call, and all rows are added first so the adapter gets the
        // complete list in one step.
        adapter.setNewInstance(items)
    }

    /**
     * Maps a mode code to a localized label by key. In each key, the else branch sends every
     * unlisted code, including 0 and negatives, to that key's default label; only an unknown key
     * reaches the empty-string return. Example: ("Trade", 2) gives the full-access text, and
     * ("Trade", 7) gives the prohibited text.
     */
    private fun resolveOptionText(type: String, value: Int): String {
        when (type) {
            "profitMode" -> {//盈亏模式
                // Codes 1 and 2 give the CFD and futures labels; any other code shows the forex
                // label.
                when (value) {
                    1 -> {
                        return ResUtils.getString2(R.string.social_brand_symbol_contract_for_difference)
                    }
                    2 -> {
                        return ResUtils.getString2(R.string.social_brand_symbol_futures)
                    }
                    else -> {
                        return ResUtils.getString2(R.string.forex)
                    }
                }
            }
            "MarginMode" -> {//保证金计算模式
                // Codes 1 and 2 match the profit mode labels, 3 and 4 add index and ratio labels,
                // and everything else defaults to forex.
                when (value) {
                    1 -> {
                        return ResUtils.getString2(R.string.social_brand_symbol_contract_for_difference)
                    }
                    2 -> {
                        return ResUtils.getString2(R.string.social_brand_symbol_futures)
                    }
                    3 -> {
                        return ResUtils.getString2(R.string.social_brand_symbol_cfd_index)
                    }
                    4 -> {
                        return ResUtils.getString2(R.string.social_brand_symbol_contract_ratio)
                    }
                    else -> {
                        return ResUtils.getString2(R.string.forex)
                    }
                }
            }
            "Trade" -> {//是否允许交易
                // 1 allows closing only, 2 gives full access, and any other code is shown as
                // trading prohibited.
                when (value) {
                    1 -> {
                        return ResUtils.getString2(R.string.social_brand_symbol_only_allow_closing)
                    }
                    2 -> {
                        return ResUtils.getString2(R.string.social_brand_symbol_full_access)
                    }
                    else -> {
                        return ResUtils.getString2(R.string.social_brand_symbol_prohibit_transaction)
                    }
                }
            }
            "Execution" -> {//执行模型
                // Codes other than 1 and 2 show the asking-price label.
                when (value) {
                    1 -> {
                        return ResUtils.getString2(R.string.now_price)
                    }
                    2 -> {
                        return ResUtils.getString2(R.string.market_price)
                    }
                    else -> {
                        return ResUtils.getString2(R.string.social_brand_symbol_asking_price)
                    }
                }
            }
            "GtcPendings" -> {//GtcPendings模式
                // Codes other than 1 and 2 show the today-only, no SL/TP label.
                when (value) {
                    1 -> {
                        return ResUtils.getString2(R.string.social_brand_symbol_pending_valid_cancelled)
                    }
                    2 -> {
                        return ResUtils.getString2(R.string.social_brand_symbol_only_today_keep_sltp)
                    }
                    else -> {
                        return ResUtils.getString2(R.string.social_brand_symbol_only_today_no_sltp)
                    }
                }
            }
            "SwapType" -> {//库存模式
                // Codes other than 1 to 3 show the by-spread label.
                when (value) {
                    1 -> {
                        return ResUtils.getString2(R.string.social_brand_symbol_by_amount)
                    }
                    2 -> {
                        return ResUtils.getString2(R.string.social_brand_symbol_annual_interest_rate)
                    }
                    3 -> {
                        return ResUtils.getString2(R.string.social_brand_symbol_by_margin_currency)
                    }
                    else -> {
                        return ResUtils.getString2(R.string.social_brand_symbol_by_spread)
                    }
                }
            }
            "SwapRollover3days" -> {//3天库存费

                // Codes 1 through 6 map to Monday through Saturday; every other value, including 0
                // and 7, shows Sunday.
                when (value) {
                    1 -> {
                        return ResUtils.getString2(R.string.monday)
                    }
                    2 -> {
                        return ResUtils.getString2(R.string.tuesday)
                    }
                    3 -> {
                        return ResUtils.getString2(R.string.wednesday)
                    }
                    4 -> {
                        return ResUtils.getString2(R.string.thursday)
                    }
                    5 -> {
                        return ResUtils.getString2(R.string.friday)
                    }
                    6 -> {
                        return ResUtils.getString2(R.string.saturday)
                    }
                    else -> {
                        return ResUtils.getString2(R.string.sunday)
                    }
                }
            }
        }
        // Reached only when the key matches none of the branches above, leaving an empty value
        // cell.
        return ""
    }
}
