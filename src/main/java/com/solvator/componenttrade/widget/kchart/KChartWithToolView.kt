/*
 * Wraps a data-bound layout that holds a KIndexChart and a progress bar, and keeps its own
 * chartDataList of k-line models beside the chart. History data comes in through loadKLineData,
 * which puts each batch at the front of the list. The first batch initialises the chart after the
 * newest bar is patched with the latest cached price; later batches are added at index 0. Dragging
 * to the left edge calls reloadChart(true), which shows the progress bar, stops dragging and asks
 * the attached KChartPresenter for data. That presenter is expected to answer with loadKLineData
 * or onLoadFailed, and both hide the bar again and restart dragging.
 */
package com.solvator.componenttrade.widget.kchart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.event.DemoPriceEventResponse
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.widget.chart.kchart.KBaseChart
import com.solvator.basiclib.widget.chart.kchart.KIndexChart
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeViewKChartBinding
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

class KChartWithToolView : FrameLayout {

    /**
     * Set once in initView during construction; every access still goes through ?. so each
     * forwarding call does nothing if the binding is null.
     */
    private var binding: TradeViewKChartBinding? = null

    /**
     * Oldest bar first, newest last: older pages are inserted at the front, so the last element is
     * always the bar that the price-patching methods update.
     */
    private val chartDataList = ArrayList<SymnbolKLineModel>()

    var selectSymbol: String? = null
    var mPresenter:KChartPresenter? = null

    /**
     * k线切换周期，默认"15"
     * 加载历史数据时会根据key请求不同的数据
     */
    var key:String = "15"

    /**
     * Set true when a load starts (reloadChart, getNextPage) and false when loadKLineData or
     * onLoadFailed ends it; this class only writes it.
     */
    var refreshing = false

    /**
     * 获取更多历史数据
     */
    var loadMore:Boolean? = false

    /**
     * 是否属于拖动加载更多
     */
    var dragLoadMore:Boolean? = true

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // @JvmOverloads makes every constructor overload run initView, so the listeners are
        // registered before any data can arrive.
        initView()
    }

    private fun initView() {
        // Inflating with attachToParent true makes the layout a child of this FrameLayout.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.trade_view_k_chart, this, true)

        binding?.kIndexChart?.setDrawChartCompleteListener(drawChartCompleteListener)

        binding?.kIndexChart?.setOnChartGestureListener(onChartGestureListener)

        binding?.kIndexChart?.setNextPageListener(nextPageListener)
    }

    private val nextPageListener = object: KBaseChart.NextPageListener {
        override fun getNextPage() {
            // Only shows the progress bar and marks refreshing; this callback itself requests no
            // data.
            binding?.progressBar?.visibility = View.VISIBLE
            refreshing = true
        }

        override fun isHaveNext(): Boolean {
            return false
        }
    }

    /**
     * 绘制完成后恢复拖动
     */
    private val drawChartCompleteListener: KBaseChart.DrawChartCompleteListener =
        object : KBaseChart.DrawChartCompleteListener {
            override fun chartCompete() {
                // Pairs with the stopDrag calls in reloadChart and onChartTranslate, so dragging
                // is turned back on once the chart has drawn.
                binding?.kIndexChart?.startDrag()
            }
        }

    /**
     * 触摸监听
     */
    private val onChartGestureListener = object : OnChartGestureListener {
        override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
            LogUtils.i("ChartGesture start " + me.x)
        }

        override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
            LogUtils.i("ChartGesture end = " + me.x)
        }

        override fun onChartLongPressed(me: MotionEvent) {
            LogUtils.i("ChartGesture onChartLongPressed")
        }

        override fun onChartDoubleTapped(me: MotionEvent) {
            LogUtils.i("ChartGesture onChartDoubleTapped")
        }

        override fun onChartSingleTapped(me: MotionEvent) {
            LogUtils.i("ChartGesture onChartSingleTapped")
        }

        override fun onChartFling(
            me1: MotionEvent, me2: MotionEvent, velocityX: Float,
            velocityY: Float
        ) {
            LogUtils.i("ChartGesture onChartFling")
        }

        override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {
            LogUtils.i("ChartGesture onChartScale")
            binding?.kIndexChart?.saveXVisiable()
        }

        override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {
            LogUtils.i("ChartGesture onChartTranslate dX" + dX)
            // The progress bar's visibility serves as the in-flight flag: while it is visible,
            // further drags do not start another load.
            val isRefreshVisible = binding?.progressBar?.visibility == View.VISIBLE

            if (dragLoadMore ?: true) {
                // 拖到最左侧且未在加载时，加载更多历史数据
                if (binding?.kIndexChart?.lowestVisibleXIndex!! <= 0 && dX > 0 && !isRefreshVisible) {
                    // Stopping both drag and fling deceleration before the load keeps further
                    // translate events from asking for the same page again.
                    binding?.kIndexChart?.stopDrag()
                    binding?.kIndexChart?.stopDeceleration()
                    reloadChart(true)
                }
            }
        }

        override fun onChartStopDeceleration() {
            LogUtils.i("ChartGesture onChartStopDeceleration")
        }
    }

    /**
     * Posted 500 ms after each load. It only acts when there are at least two bars: it parses the
     * newest bar's timeRang and posts it as both a real and a demo price event, and a
     * NumberFormatException is caught and printed. Both reads use the same last element.
     */
    private val priceRefreshTask: Runnable = object :Runnable {
        override fun run() {
            try {
                when {
                    chartDataList.size > 1 -> {
                        val todayModel = chartDataList[chartDataList.size - 1]
                        PriceEventResponse.postPriceResponse(
                            selectSymbol,
                            parseToDouble(todayModel.timeRang)
                        )
                        val toDemodayModel = chartDataList[chartDataList.size - 1]
                        PriceEventResponse.postPriceDemoResponse(
                            selectSymbol,
                            parseToDouble(toDemodayModel.timeRang)
                        )
                    }
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 更新最后一笔k线行情价格
     */
    private fun refreshDemoPrice() {
        //更新最新一条k线价格
        if (OnlineOrderDataManager.getInstance() == null) return
        // Each guard returns silently, leaving the last bar unpatched when the manager, the map or
        // the symbol entry is missing.
        if (OnlineOrderDataManager.getInstance().demoSymbolMap == null) return
        if (!OnlineOrderDataManager.getInstance().demoSymbolMap.containsKey(selectSymbol)) return
        val demoSymbol = OnlineOrderDataManager.getInstance().demoSymbolMap[selectSymbol]
        if (demoSymbol != null) {
            var demoEvent: DemoPriceEventResponse? = DemoPriceEventResponse()
            // Prefers the socket handler's cached demo price for demoSymbol.symbol; otherwise it
            // builds an event from the map entry's own bid. Only the bid reaches
            // updateLastKLinePrice.
            if (NewAppSocket.Manager.getInstance().handler != null) {
                val handler = NewAppSocket.Manager.getInstance().handler!!
                if (handler.demoPriceResponses[demoSymbol.symbol] != null) {
                    demoEvent = NewAppSocket.Manager.getInstance().handler!!.demoPriceResponses[demoSymbol.symbol]
                } else {
                    demoEvent?.bid = demoSymbol.bid
                    demoEvent?.offersymb = demoSymbol.symbol
                }
            } else {
                demoEvent?.bid = demoSymbol.bid
                demoEvent?.offersymb = demoSymbol.symbol
            }
            updateLastKLinePrice(demoEvent?.bid)
        }
    }

    /**
     * Skips the update when the list is empty or the parsed price is not above zero. Otherwise the
     * newest bar gets this close and its low and high are widened. Example: low 1.10, high 1.20,
     * price 1.25 gives close 1.25 and high 1.25, with the low unchanged.
     */
    private fun updateLastKLinePrice(price: String?) {
        val currentPrice = DoubleUtil.parseDouble(price)
        if (chartDataList.size > 0 && currentPrice > 0.toLong()) {
            val model = chartDataList[chartDataList.size - 1]
            model.closingQuotation = currentPrice
            if (model.minimum > currentPrice) {
                model.minimum = currentPrice
            }
            if (model.highest < currentPrice) {
                model.highest = currentPrice
            }
        }
    }

    /**
     * 更新最后一根k线
     */
    private fun refreshLatestPrice() {
        val isProdex = UserManager.isProfessionalBroker()
        // Both branches use the same fallback pattern, but they use different maps and cache keys.
        // Professional brokers use symbolMap with the handler cache keyed by offersymb. All others
        // use mt4SymbolMap keyed by the mt4 symbol's own symbol.
        if (isProdex) {
            if (selectSymbol == null) return
            if (OnlineOrderDataManager.getInstance() == null) return
            if (OnlineOrderDataManager.getInstance().symbolMap == null) return
            if (!OnlineOrderDataManager.getInstance().symbolMap.containsKey(selectSymbol)) return
            val symbol = OnlineOrderDataManager.getInstance().symbolMap[selectSymbol] ?: return
            var priceEvent: PriceEventResponse? = PriceEventResponse()
            if (NewAppSocket.Manager.getInstance().handler != null) {
                val handler = NewAppSocket.Manager.getInstance().handler!!
                if (handler.priceResponses[symbol.offersymb] != null) {
                    priceEvent = NewAppSocket.Manager.getInstance().handler!!.priceResponses[symbol.offersymb]
                } else {
                    priceEvent?.ask = symbol.ask
                    priceEvent?.bid = symbol.bid
                }
            } else {
                priceEvent?.ask = symbol.ask
                priceEvent?.bid = symbol.bid
            }
            updateLastKLinePrice(priceEvent?.bid)
        } else {
            if (OnlineOrderDataManager.getInstance() == null) return
            if (OnlineOrderDataManager.getInstance().mt4SymbolMap == null) return
            if (!OnlineOrderDataManager.getInstance().mt4SymbolMap.containsKey(selectSymbol)) return
            val mt4Symbol = OnlineOrderDataManager.getInstance().mt4SymbolMap[selectSymbol] ?: return

            var priceEvent: PriceEventResponse? = PriceEventResponse()
            if (NewAppSocket.Manager.getInstance().handler != null) {
                val handler = NewAppSocket.Manager.getInstance().handler!!
                if (handler.priceResponses[mt4Symbol.symbol] != null) {
                    priceEvent = NewAppSocket.Manager.getInstance().handler!!.priceResponses[mt4Symbol.symbol]
                } else {
                    priceEvent?.ask = mt4Symbol.ask
                    priceEvent?.bid = mt4Symbol.bid
                }
            } else {
                priceEvent?.ask = mt4Symbol.ask
                priceEvent?.bid = mt4Symbol.bid
            }
            updateLastKLinePrice(priceEvent?.bid)
        }
    }

    /**
     * Once both are empty, the next loadKLineData takes the first-batch path again.
     */
    fun clearData() {
        chartDataList.clear()
        binding?.kIndexChart?.clear()
    }

    /**
     * The error is ignored; this resets the same loading state as the success path so the user can
     * drag to retry.
     */
    fun onLoadFailed(e: Throwable?) {
        binding?.kIndexChart?.startDrag()
        binding?.progressBar?.visibility = View.GONE
        refreshing = false
    }

    val kIndexChartView: KIndexChart?
        get() = binding?.kIndexChart

    val kLineDatas: MutableList<SymnbolKLineModel>?
        get() = binding?.kIndexChart?.kLineDatas

    /**
     * Empty batches still hide the progress bar, restart dragging and schedule priceRefreshTask.
     */
    fun loadKLineData(models: List<SymnbolKLineModel>, isDemo:Boolean = true) {
        if (models.isNotEmpty()) {
            // Must be computed before the insert below, because it decides between initialising
            // the chart and prepending to it.
            val isFirst = chartDataList.isEmpty()

            chartDataList.addAll(0, models)

            if (isFirst) {
                // The list holds the same model objects as models, so patching its last bar before
                // initData also patches the bar the chart receives.
                binding?.kIndexChart?.toWitchXIndex(chartDataList.size - 1)
                if (isDemo) {
                    refreshDemoPrice()
                }else {
                    refreshLatestPrice()
                }
                binding?.kIndexChart?.initData(models, selectSymbol, key)
            } else {
                // Scrolling to models.size keeps the previously first bar in place. Example: 100
                // bars shown and 50 older ones arrive, so the list has 150 and index 50 is the old
                // index 0.
                binding?.kIndexChart?.toWitchXIndex(models.size)
                binding?.kIndexChart?.addAll(models, 0)
            }
        }
        binding?.progressBar?.visibility = View.GONE
        refreshing = false

        binding?.kIndexChart?.startDrag()

        // Posted again on every load, so loads less than 500 ms apart queue several runs;
        // onDetachedFromWindow removes pending ones.
        postDelayed(priceRefreshTask, 500)
    }

    fun attachPresenter(presenter: KChartPresenter?) {
        this.mPresenter = presenter
    }

    /**
     * 重新加载k线数据，isLoadMore为false时先清空已有数据
     */
    fun reloadChart(isLoadMore: Boolean) {
        loadMore = isLoadMore
        if (!isLoadMore) {
            chartDataList.clear()
        }
        binding?.progressBar?.visibility = View.VISIBLE
        refreshing = true
        binding?.kIndexChart?.stopDrag()
        mPresenter?.loadChartData(selectSymbol, key, isLoadMore, kLineDatas ?: ArrayList())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any queued priceRefreshTask so it does not post price events after the view leaves
        // the window.
        removeCallbacks(priceRefreshTask)
    }

    /**
     * 实时行情更新
     *
     * @param eventResponse 实时行情
     * @param digi 品种小数
     */
    fun refreshPrice(eventResponse: PriceEventResponse, digi: Int) {
        // digi is the symbol's number of decimal digits, passed straight through to the chart.
        binding?.kIndexChart?.refresh(eventResponse, digi)
    }

    fun refreshPriceForDemo(eventResponse: PriceEventResponse, digi: Int) {
        binding?.kIndexChart?.refreshForDemo(eventResponse, digi)
    }

    fun setKLineType(myType: KBaseChart.KLineType, showDisappearMA: Boolean, defaultVisibleMA: BooleanArray?) {
        binding?.kIndexChart?.setType(myType, showDisappearMA, defaultVisibleMA)
    }

    val currentXIndex: Int
        get() = binding?.kIndexChart?.toWitchXIndex() ?: -1

    fun scrollToXIndex(XIndex: Int) {
        binding?.kIndexChart?.toWitchXIndex(XIndex)
        // Dragging is restarted after the jump, as on the load paths.
        binding?.kIndexChart?.startDrag()
    }

    fun updateDiyVisibility() {
        binding?.kIndexChart?.upDataCHartDIYVisiable()
    }

    fun setClosePrice(closePrice: Double) {
        binding?.kIndexChart?.setClosePrice(closePrice)
    }

    fun setDigit(digit: Int) {
        binding?.kIndexChart?.setDigit(digit)
    }

    fun setFixedXVisible(isFixedXVisible: Boolean) {
        binding?.kIndexChart?.setFixedXVisible(isFixedXVisible)
    }

    fun setOpenPrice(openPrice: Double) {
        binding?.kIndexChart?.setOpenPrice(openPrice)
    }

    fun setOutOpenClosePrice(outOPen: Boolean) {
        binding?.kIndexChart?.setOutOpenClosePrice(outOPen)
    }

    fun setPriceCallBack(priceCallBack: KIndexChart.PriceCallBack) {
        binding?.kIndexChart?.setPriceCallBack(priceCallBack)
    }

    /**
     * The presenter is expected to call back with loadKLineData on success or onLoadFailed on
     * failure; otherwise the progress bar stays visible and edge-drag loading stays blocked.
     */
    interface KChartPresenter {
        fun loadChartData(selectSymbol:String?, key: String?, isLoadMore: Boolean, models: MutableList<SymnbolKLineModel> = ArrayList<SymnbolKLineModel>())
    }

}
