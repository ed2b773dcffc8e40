/*
 * Shows a broker's symbols in a list and three charts (spread, swap and quote quality), asks the
 * presenter for chart data and draws whatever it returns. bindBrokerSymbols is the entry point. It
 * stores the quote setting, fills the list, gives every chart the same symbol names and sends one
 * first query per chart for the first symbol. After that, each chart's checked-change listener
 * queries again with the tab and symbol it reports, but only once a setting has been stored.
 * Results come back through the three View callbacks, and each one hands its view model straight
 * to its own chart.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.solvator.basiclib.data.viewmodel.symbol.BrokerSymbol
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.net.model.newmodel.response.BrokerBrandTopModel.TradeQuoteSettingBean
import com.solvator.basiclib.net.model.newmodel.response.BrokerSymbolsResponse
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.BrandQuoteSymbolAdapter
import com.solvator.componentsocial.databinding.SocialFragmentBrandQuoteBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.model.ViewModel.QuoteViewModel
import com.solvator.componentsocial.model.ViewModel.SpreadViewModel
import com.solvator.componentsocial.model.ViewModel.SwapViewModel
import com.solvator.componentsocial.mvp.presenter.BrandQuotePresenter
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity
import com.solvator.componentsocial.widget.chart.QuoteChartWrapper
import com.solvator.componentsocial.widget.chart.SpreadChartWrapper
import com.solvator.componentsocial.widget.chart.SwapChartWrapper
import com.solvator.componentsocial.widget.popupwindow.BrandQuotePop

class BrandQuoteFragment: BrandBaseFragment<BrandQuotePresenter,
        SocialFragmentBrandQuoteBinding>(),
        BrandQuotePresenter.View {

    /**
     * Created along with the fragment, so getSymbolAdapter returns this same instance even before
     * initView runs.
     */
    private val symbolAdapter = BrandQuoteSymbolAdapter(R.layout.social_item_brand_quote_symbol)
    /**
     * Set by bindBrokerSymbols. While it is null, none of the chart listeners sends a query.
     */
    private var quoteSetting: TradeQuoteSettingBean? = null
    /**
     * Replaced by a new popup on every item tap, so only the latest one is kept.
     */
    private var pop: BrandQuotePop? = null

    override fun backToTop() {
    }

    override fun getLayoutId(): Int {
        return R.layout.social_fragment_brand_quote
    }

    override fun lazyLoad() {
    }

    override fun initView() {
        val mLayoutManager = LinearLayoutManager(context)
        mBinding.rvSymbol.layoutManager = mLayoutManager
        mBinding.rvSymbol.adapter = symbolAdapter
        symbolAdapter.setOnItemClickListener { adapter, view, position ->
            pop = BrandQuotePop(context)
            // The cast throws if the tapped entry is not a BrokerSymbol. bindBrokerSymbols fills
            // the list from a MutableList<BrokerSymbol>.
            val bean = symbolAdapter.data[position] as BrokerSymbol
            XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .asCustom(pop?.setBrokerSymbol(bean))
                ?.show()
        }
        initChartListeners()
    }

    private fun initChartListeners() {
        mBinding.spreadChart.setOnCheckedChangeListener(object : SpreadChartWrapper.OnCheckedChangeListener {
            override fun onCheckedChanged(
                timePosition: Int,
                curSymbol: String,
            ) {
                quoteSetting?.let {
                    // Unlike the other two charts, this query takes the reported tab value itself
                    // instead of a getTimeRange range. It uses a start of 0L and the current time
                    // in epoch seconds as the end. The last argument is 24 when the tab value is
                    // 43200 and 100 otherwise.
                    mPresenter.querySymbolSpread(
                        it.mT4Account ?: "",
                        it.brokerId,
                        0L,
                        curSymbol,
                        timePosition,
                        System.currentTimeMillis() / 1000,
                        if (timePosition == 43200) 24 else 100
                    )
                }
            }
        })
        mBinding.swapChart.setOnCheckedChangeListener(object : SwapChartWrapper.OnCheckedChangeListener {
            override fun onCheckedChanged(
                timePosition: Int,
                curSymbol: String,
            ) {
                quoteSetting?.let {
                    // Start and end both come from getTimeRange for the reported tab. Each index
                    // calls getTimeRange again, so the two bounds are computed separately.
                    mPresenter.querySymbolSwap(
                        it.mT4Account ?: "",
                        it.brokerId,
                        getTimeRange(timePosition)[0],
                        getTimeRange(timePosition)[1],
                        curSymbol
                    )
                }
            }
        })
        mBinding.bind.setOnCheckedChangeListener(object : QuoteChartWrapper.OnCheckedChangeListener {
            override fun onCheckedChanged(
                timePosition: Int,
                curSymbol: String,
            ) {
                quoteSetting?.let {
                    // Uses the same range source as the swap chart, so the same tab index gives
                    // both charts the same period.
                    mPresenter.queryQuotesQuality(
                        it.mT4Account ?: "",
                        it.brokerId,
                        getTimeRange(timePosition)[0],
                        getTimeRange(timePosition)[1],
                        curSymbol
                    )
                }
            }
        })
    }

    override fun trackPage() {
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun refreshPage() {
        (context as BrokerBrandNewActivity).stopRefreshing()
    }

    fun getSymbolAdapter() = symbolAdapter

    // Maps a chart's time tab index to its [start, end] range
    fun getTimeRange(timeType: Int): LongArray {
        // Tab 0 gives the week so far, 1 the month so far, 2 the last 90 days and 3 the last 365
        // days. Any other value, such as 7, falls back to the 90-day range.
        return when (timeType) {
            0 -> {
                longArrayOf(TimeUtils.getWeekToNow()[0], TimeUtils.getWeekToNow()[1])
            }

            1 -> {
                longArrayOf(TimeUtils.getMonthToNow()[0], TimeUtils.getMonthToNow()[1])
            }

            2 -> {
                longArrayOf(
                    TimeUtils.getRecentDaysRange(90)[0], TimeUtils.getRecentDaysRange(
                        90
                    )[1]
                )
            }

            3 -> {
                longArrayOf(
                    TimeUtils.getRecentDaysRange(365)[0], TimeUtils.getRecentDaysRange(
                        365
                    )[1]
                )
            }

            else -> {
                longArrayOf(
                    TimeUtils.getRecentDaysRange(90)[0], TimeUtils.getRecentDaysRange(
                        90
                    )[1]
                )
            }
        }
    }

    fun refreshSymbolsIfVisible() {
        val rect = Rect()
        // getHitRect fills rect with the scroll view's bounds, and then getLocalVisibleRect
        // overwrites it. The list is redrawn only when some part of it is on screen, so refreshes
        // for an off-screen list are skipped.
        mBinding.scrollView.getHitRect(rect)
        if (mBinding.rvSymbol.getLocalVisibleRect(rect)) {
            symbolAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A null response hides the title, the list and the broker name, and nothing in this method
     * shows them again. The charts still receive symbols and first queries whenever bean is
     * non-null.
     */
    fun bindBrokerSymbols(response: BrokerSymbolsResponse?, bean: TradeQuoteSettingBean?, symbols: MutableList<BrokerSymbol>) {
        quoteSetting = bean
        if (response != null) {
            symbolAdapter.setNewInstance(symbols)
            if (bean?.symbolItems?.isNotEmpty() == true) {
                // The server name is shown only when the setting has at least one symbol item;
                // otherwise the label keeps its previous text.
                mBinding.tvBrokerName.text = String.format(ResUtils.getString(R.string.social_broker_brand_symbol_serve_name), response.mT4ServerName)
            }
        } else {
            mBinding.clQuoteTitle.visibility = View.GONE
            mBinding.rvSymbol.visibility = View.GONE
            mBinding.tvBrokerName.visibility = View.GONE
        }
        if (bean == null) {
            return
        }
        // Null symbols become "" rather than being dropped, so each chart's symbol list keeps one
        // entry per symbol item. The initial queries read symbolNames[0], so they are skipped
        // when there are no symbol items.
        val symbolNames = ArrayList<String>()
        bean.symbolItems?.forEach {
            symbolNames.add(it.symbol ?: "")
        }
        mBinding.spreadChart.setSymbols(symbolNames)
        mBinding.swapChart.setSymbols(symbolNames)
        mBinding.bind.setSymbols(symbolNames)
        if (symbolNames.isEmpty()) {
            return
        }
        // These first queries match the defaults the charts start from. Spread uses tab value 5
        // with a last argument of 100. Swap uses the month-to-now range, which is the same as tab
        // 1. Quality uses getTimeRange(2), the last 90 days.
        mPresenter.apply {
            querySymbolSpread(
                bean.mT4Account ?: "",
                bean.brokerId,
                0L,
                symbolNames[0],
                5,
                System.currentTimeMillis() / 1000,
                100
            )
            querySymbolSwap(
                bean.mT4Account ?: "",
                bean.brokerId,
                TimeUtils.getMonthToNow()[0],
                TimeUtils.getMonthToNow()[1],
                symbolNames[0]
            )
            queryQuotesQuality(
                bean.mT4Account ?: "",
                bean.brokerId,
                getTimeRange(2)[0],
                getTimeRange(2)[1],
                symbolNames[0]
            )
        }
    }

    /**
     * Each result callback draws only its own chart. A late reply for an older symbol or tab still
     * overwrites that chart.
     */
    override fun onQuotesQualityResult(quoteViewModel: QuoteViewModel) {
        mBinding.bind.setData(quoteViewModel)
    }

    override fun onSpreadListResult(spreadViewModel: SpreadViewModel) {
        mBinding.spreadChart.setData(spreadViewModel)
    }

    override fun onSwapListResult(swapViewModel: SwapViewModel) {
        mBinding.swapChart.setData(swapViewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
