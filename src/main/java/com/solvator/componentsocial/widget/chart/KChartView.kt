/*
 * Wraps an inflated layout that holds a KIndexChart and a loading indicator, and loads candle
 * pages through a KChartPresenter. requestData shows the indicator, sets refreshing, stops chart
 * dragging and passes the current symbol, key and loadMore flag to the presenter. The caller then
 * answers with setChartData or onLoadError, and both hide the indicator, clear refreshing and
 * restart dragging. chartDataList follows what the chart holds, with each later page inserted at
 * its front. Dragging right while the first index is visible starts a load-more request, and each
 * page that arrives schedules a price post for the list's last candle.
 */
package com.solvator.componentsocial.widget.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.widget.chart.kchart.KBaseChart
import com.solvator.basiclib.widget.chart.kchart.KIndexChart
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialTradeViewKChartBinding
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

class KChartView : FrameLayout {

    private var binding: SocialTradeViewKChartBinding? = null
    private var selectSymbol: String? = null
    var mPresenter: KChartPresenter? = null
    /**
     * Set to true by requestData and getNextPage, and to false by setChartData and onLoadError. It
     * is only read through isRefreshing and never gates a request here.
     */
    private var refreshing = false
    /**
     * The last element comes from the first page, because later pages are inserted at index 0.
     * priceUpdateRunnable reads that element.
     */
    private val chartDataList: ArrayList<SymnbolKLineModel> = ArrayList()
    /**
     * Passed as the key argument on every presenter load, and changed only through setKey.
     */
    private var key = "15"
    private var loadMore: Boolean? = false//是否加载更多
    private var dragLoadMore: Boolean? = true//是否允许拖动加载更多的数据

    interface KChartPresenter {
        fun loadChartData(selectSymbol: String?, key: String?, loadMore: Boolean)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding()
    }

    /**
     * The layout is attached directly to this FrameLayout. The three chart listeners are
     * registered once here, so they live for the whole view.
     */
    private fun initBinding() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.social_trade_view_k_chart,
            this,
            true
        )
        binding?.kIndexChart?.setDrawChartCompleteListener(chartCompleteListener)
        binding?.kIndexChart?.setOnChartGestureListener(chartGestureListener)
        binding?.kIndexChart?.setNextPageListener(nextPageListener)
    }

    private val chartCompleteListener: KBaseChart.DrawChartCompleteListener =
        object : KBaseChart.DrawChartCompleteListener {
            // Re-enables dragging each time the chart reports that drawing has finished.
            override fun chartCompete() {
                binding?.kIndexChart?.startDrag()
            }
        }

    private val nextPageListener: KBaseChart.NextPageListener =
        object : KBaseChart.NextPageListener {
            override fun getNextPage() {
                // Only switches the loading UI state. No presenter call is made from this
                // callback.
                binding?.kChartLoading?.visibility = VISIBLE
                refreshing = true
            }

            override fun isHaveNext(): Boolean {
                return false
            }
        }

    private val chartGestureListener: OnChartGestureListener =
        object : OnChartGestureListener {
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
                me1: MotionEvent,
                me2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ) {
                LogUtils.i("ChartGesture onChartFling")
            }

            override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {
                LogUtils.i("ChartGesture onChartScale")
                // Every pinch-scale event asks the chart to save its visible x state.
                binding?.kIndexChart?.saveXVisiable()
            }

            override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {
                LogUtils.i("ChartGesture onChartTranslate dX$dX")
                // A visible indicator means a load is in flight. It stops repeated translate
                // events from sending duplicate requests.
                val isShow = binding?.kChartLoading?.visibility == VISIBLE
                // A null dragLoadMore counts as allowed.
                if (dragLoadMore ?: true) {
                    // Example: lowestVisibleXIndex 0, dX 12 (dragging right) and indicator hidden
                    // lead to stopping drag and deceleration, then requestData(true). The next
                    // translate event sees the indicator visible and does nothing.
                    if (binding?.kIndexChart?.lowestVisibleXIndex!! <= 0 && dX > 0 && !isShow) {
                        binding?.kIndexChart?.stopDrag()
                        binding?.kIndexChart?.stopDeceleration()
                        requestData(true)
                    }
                }
            }

            override fun onChartStopDeceleration() {
                LogUtils.i("ChartGesture onChartStopDeceleration")
            }
        }

    /**
     * Empties both the list and the chart. It leaves refreshing and the loading indicator
     * unchanged.
     */
    fun clearData() {
        chartDataList.clear()
        binding?.kIndexChart?.clear()
    }

    /**
     * Undoes the loading state that requestData set up without touching any data. The throwable is
     * not read.
     */
    fun onLoadError(throwable: Throwable?) {
        binding?.kIndexChart?.startDrag()
        binding?.kChartLoading?.visibility = View.GONE
        refreshing = false
    }

    fun getKIndexChartView(): KIndexChart? {
        return binding?.kIndexChart
    }

    fun getKey(): String {
        return key
    }

    fun setKey(key: String) {
        this.key = key
    }

    fun setPresenter(presenter: KChartPresenter?) {
        this.mPresenter = presenter
    }

    fun getSelectSymbol(): String? {
        return selectSymbol
    }

    fun setSelectSymbol(selectSymbol: String?) {
        this.selectSymbol = selectSymbol
    }


    private val priceUpdateRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                // At least two candles are needed, so a one-candle list posts nothing.
                if (chartDataList.size > 1) {
                    val lastData = chartDataList[chartDataList.size - 1]
                    PriceEventResponse.postPriceResponse(
                        selectSymbol,
                        parseToDouble(lastData.timeRang)
                    )
                }
            } catch (e: NumberFormatException) {
                // Covers a NumberFormatException raised while turning timeRang into a double. The
                // post is then skipped.
                e.printStackTrace()
            }
        }
    }
    /**
     * Non-empty pages are inserted at the front of chartDataList. An empty page still hides c, clears
     * refreshing and restarts drag, so an empty response also ends the loading state.
     */
    fun setChartData(chartData: List<SymnbolKLineModel>) {

        if (chartData.isNotEmpty()) {
            // Checked before insertion to choose between a first load and a prepend.
            val isEmpty = chartDataList.isEmpty()
            chartDataList.addAll(0, chartData)
            if (isEmpty) {
                // Example: a first page of 80 candles moves the chart to index 79, the last
                // candle, and then initData replaces the chart content.
                binding?.kIndexChart?.toWitchXIndex(chartDataList.size - 1)
                binding?.kIndexChart?.initData(chartData, selectSymbol, key)
            } else {
                // Example: 100 candles are shown and a 50-candle page arrives. The list grows to
                // 150 and the chart moves to index 50, where the former first candle now sits, so
                // the visible range stays put while addAll inserts at 0.
                binding?.kIndexChart?.toWitchXIndex(chartData.size)
                binding?.kIndexChart?.addAll(chartData, 0)
            }
        }
        binding?.kChartLoading?.visibility = View.GONE
        refreshing = false
        binding?.kIndexChart?.startDrag()
        // 数据加载完成后，延迟推送一次最后一根K线的价格事件
        postDelayed(priceUpdateRunnable, 500)
    }

    fun getLoadMore(): Boolean? {
        return loadMore
    }

    fun setLoadMore(loadMore: Boolean?) {
        this.loadMore = loadMore
    }

    fun getDragLoadMore(): Boolean? {
        return dragLoadMore
    }

    fun setDragLoadMore(dragLoadMore: Boolean?) {
        this.dragLoadMore = dragLoadMore
    }

    fun isRefreshing(): Boolean {
        return refreshing
    }

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    /**
     * With loadMore false, clearing the list sends the next setChartData down the initData branch
     * instead of prepending. The chart itself is not cleared here.
     */
    fun requestData(loadMore: Boolean) {
        this.loadMore = loadMore
        if (!loadMore) {
            chartDataList.clear()
        }
        binding?.kChartLoading?.visibility = View.VISIBLE
        refreshing = true
        // Dragging stays off until setChartData, onLoadError, moveToXIndex or a finished draw
        // calls startDrag again.
        binding?.kIndexChart?.stopDrag()
        mPresenter?.loadChartData(
            selectSymbol,
            key,
            loadMore
        )
    }

    fun hideIcons() {
        binding?.kIndexChart?.setIconVisGone()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending price post so it cannot run after the view has left the window.
        removeCallbacks(priceUpdateRunnable)
    }

    fun setKLineType(
        kLineType: KBaseChart.KLineType,
        enable: Boolean,
        visibilitys: BooleanArray?
    ) {
        binding?.kIndexChart?.setType(
            kLineType,
            enable,
            visibilitys
        )
    }

    fun getCurrentXIndex(): Int {
        // Returns -1 when the binding is null.
        return binding?.kIndexChart?.toWitchXIndex() ?: -1
    }

    fun moveToXIndex(xIndex: Int) {
        binding?.kIndexChart?.toWitchXIndex(xIndex)
        // Restarts dragging after the jump, matching the state that data loading leaves behind.
        binding?.kIndexChart?.startDrag()
    }

    fun updateDIYVisible(){
        binding?.kIndexChart?.upDataCHartDIYVisiable()
    }

    fun setClosePrice(closePrice: Double) {
        binding?.kIndexChart?.setClosePrice(closePrice)
    }

    fun setDigit(digit: Int) {
        binding?.kIndexChart?.setDigit(digit)
    }

    fun setFixedXVisible(fixedXVisible: Boolean) {
        binding?.kIndexChart?.setFixedXVisible(fixedXVisible)
    }

    fun setOpenPrice(openPrice: Double) {
        binding?.kIndexChart?.setOpenPrice(openPrice)
    }

    fun setOutOpenClosePrice(outOpenClosePrice: Boolean) {
        binding?.kIndexChart?.setOutOpenClosePrice(outOpenClosePrice)
    }
}
