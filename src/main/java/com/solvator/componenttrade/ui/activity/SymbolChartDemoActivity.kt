/*
 * Finds the demo symbol whose brokeIdSymbolName matches showSymbol, then wires the chart. An
 * inline presenter forwards chart loads to SymbolChartPresenter.loadDemoKLineData and reloads
 * short results. selectPeriod restores the saved period, and that triggers the first load. Period
 * clicks go through the same selectPeriod, which clears the bars and reloads. Demo price pushes
 * for the symbol are handed to the chart. When no demo symbol matches, nothing is wired: the
 * screen shows no data and every push is ignored.
 */
package com.solvator.componenttrade.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.data.sharepreference.KChartCacheSharePref
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.event.DemoPriceEventResponse
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeViewSymbolDetailChartDemoBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.presenter.SymbolChartPresenter
import com.solvator.componenttrade.widget.kchart.KChartWithToolView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The symbol page's chart full screen (opened for its demo symbol's brokeIdSymbolName under
 * "showSymbol"): demo k-lines by period, the last bar's prices, demo price pushes. It answers its
 * caller with the symbol under "standardName"; the period chosen here is saved under the key the
 * caller reads back.
 */
@Route(path = "/trade/symbol_chart_demo")
class SymbolChartDemoActivity : MActivity<SymbolChartPresenter, TradeViewSymbolDetailChartDemoBinding>(),
    SymbolChartPresenter.View, View.OnClickListener {

    /**
     * This value is matched against brokeIdSymbolName, shown in accessTextV, and returned to the
     * caller on back.
     */
    @Autowired
    @JvmField
    var showSymbol: String? = null

    /**
     * This stays null when no demo symbol matches, and onEvent then returns at once.
     */
    private var symbol: BaseSymbolModel? = null
    /**
     * This counts follow-up loads for the current short result. It is handed to the presenter with
     * each load and reset to 0 once bars reach the chart.
     */
    private var loadRetryCount = 0

    /**
     * Maps each period button to its chart key. The LinkedHashMap keeps iteration in button order,
     * and its values also serve as the set of keys a saved period may take. The map is built on
     * first use, inside initData.
     */
    private val periodViews: Map<TextView, String> by lazy {
        linkedMapOf(
            mBinding.oneMinute to "1", mBinding.fiveMinute to "5", mBinding.fiftyMinute to "15",
            mBinding.thirdtyMinute to "30", mBinding.oneHour to "60", mBinding.fourHour to "240",
            mBinding.oneDay to "D", mBinding.oneWeek to "W", mBinding.oneMonth to "M"
        )
    }

    override fun getLayoutId(): Int = R.layout.trade_view_symbol_detail_chart_demo

    override fun injectActivityComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun useEventBus(): Boolean = true

    override fun initData() {
        // A null demoSymbolMap gives a null symbol; otherwise the first value whose
        // brokeIdSymbolName equals showSymbol wins.
        symbol = OnlineOrderDataManager.getInstance().demoSymbolMap?.values?.firstOrNull {
            TextUtils.equals(it.brokeIdSymbolName, showSymbol)
        }
        // With no match, this returns before any listener or chart setup.
        val current = symbol ?: return
        mBinding.accessTextV.text = showSymbol
        mBinding.tvTradeChartDemo.text = ResUtils.getString2(R.string.trade_symbol_detail_chart_from)
        mBinding.fullScreenImageV.setOnClickListener(this)
        periodViews.keys.forEach { it.setOnClickListener(this) }
        mBinding.kChart.setDigit(current.getDigits())
        mBinding.kChart.selectSymbol = current.getSymbolName()
        // The chart reports prices as high, open, low, close; they are passed on reordered as
        // open, high, low, close.
        mBinding.kChart.setPriceCallBack { high, open, low, close ->
            mBinding.currentSymbolPrice.notifyLCandleDetailData(current.getDigits(), open, high, low, close)
        }
        mBinding.kChart.attachPresenter(object : KChartWithToolView.KChartPresenter {
            override fun loadChartData(selectSymbol: String?, key: String?, isLoadMore: Boolean, lastTimeList: MutableList<SymnbolKLineModel>) {
                mPresenter.loadDemoKLineData(selectSymbol, key, isLoadMore, getKLineDatas(), loadRetryCount, lastTimeList) {
                    // Fewer than 15 bars asks for more, at most 6 times, passing on what arrived.
                    if (it.size < 15 && loadRetryCount < 6) {
                        // Example: replies of 4, 9 and 12 bars raise the count to 3, and each
                        // reload passes the previous reply on with isLoadMore true. A reply of 20
                        // bars, or any reply once the count is 6, goes to the chart.
                        loadRetryCount++
                        loadChartData(selectSymbol, key, true, it as? MutableList<SymnbolKLineModel> ?: ArrayList())
                    } else {
                        // Resetting here gives the next period or load-more a fresh count.
                        loadRetryCount = 0
                        getSymbolKLineSuccess(it.toMutableList())
                    }
                }
            }
        })
        // A saved "60" reopens on the 1-hour button. A saved value that is absent or not among the
        // keys falls back to "15".
        val saved = KChartCacheSharePref.getKey("key_of_kline_chart")
        selectPeriod(if (periodViews.containsValue(saved)) saved else "15")
    }

    private fun selectPeriod(period: String) {
        // Only the button whose key equals period is highlighted; all the others get the plain
        // colour.
        periodViews.forEach { (view, key) ->
            view.setTextColor(ResUtils.getColor(if (key == period) R.color.color_ff6200 else R.color.color_333333))
        }
        // The period is saved so the caller can read it back. The key is set before the old bars
        // are cleared and the chart reloads, so bars of two periods never mix.
        KChartCacheSharePref.saveSymbol(this, "key_of_kline_chart", period)
        mBinding.kChart.key = period
        mBinding.kChart.kLineDatas?.clear()
        mBinding.kChart.reloadChart(false)
    }

    override fun onClick(v: View?) {
        // The full-screen button acts as back, returning the symbol to the caller.
        if (v == mBinding.fullScreenImageV) {
            onBackPressed()
        } else {
            // A view that is not among the period buttons maps to null and does nothing.
            periodViews[v]?.let { selectPeriod(it) }
        }
    }

    override fun onBackPressed() {
        // The answer is RESULT_OK carrying showSymbol, even when no demo symbol matched.
        setResult(Activity.RESULT_OK, Intent().putExtra("standardName", showSymbol))
        finish()
    }

    /**
     * Returns the chart's own list, which the presenter reads during loads.
     */
    override fun getKLineDatas(): MutableList<SymnbolKLineModel>? = mBinding.kChart.kLineDatas

    override fun getSymbolKLineFailure(throwable: Throwable?) {
        mBinding.kChart.onLoadFailed(throwable)
    }

    override fun getSymbolKLineSuccess(it: MutableList<out SymnbolKLineModel>) {
        mBinding.kChart.loadKLineData(it)
    }

    /**
     * Delivered on the main thread because the handler updates the chart's views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(demoEvent: DemoPriceEventResponse) {
        val current = symbol ?: return
        // Pushes are matched on the symbol name, not on brokeIdSymbolName; pushes for any other
        // symbol are dropped.
        if (demoEvent.getOffersymb() != current.getSymbolName()) {
            return
        }
        mBinding.kChart.refreshPriceForDemo(demoEvent.toPriceEvent(), current.getDigits())
    }
}

/** The demo push copied into a PriceEventResponse, the type the chart's price refresh takes. */
internal fun DemoPriceEventResponse.toPriceEvent() = PriceEventResponse().also {
    // Only these six fields are copied; every other field keeps PriceEventResponse's defaults.
    it.offersymb = getOffersymb()
    it.pconcur = getPconcur()
    it.bid = getBid()
    it.ask = getAsk()
    it.lutime = getLutime()
    it.pointsize = getPointsize()
}
