/*
 * Shows one trade order's details and a K-line chart in a bottom popup. loadOrderDetails records
 * the account index and fetches the order by id. On success it turns the response into a
 * SocialOrderDetailModel and hands it to setData, which fills the header, the twelve title/value
 * rows and the chart, then wires the click listeners. Chart data comes from the model's cache when
 * it has some; otherwise it is fetched through the presenter that initChart installs. Views are
 * looked up in onCreate, so any data that arrives earlier only reaches null view fields, and both
 * request subscriptions are disposed when the view detaches.
 */
package com.solvator.componentsocial.widget.popupwindow

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.expand.kotlin.applyDefaultSchedulers
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.model.newmodel.request.KlineRequest
import com.solvator.basiclib.net.model.newmodel.response.TradingViewDetailHistoryResponse
import com.solvator.basiclib.utils.KTimeUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.widget.ArrowView
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.textview.PriceTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.SocialOrderDetailModel
import com.solvator.componentsocial.widget.chart.ChartHelper
import com.solvator.componentsocial.widget.chart.KChartView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * description : k线图弹窗
 */
@SuppressLint("ViewConstructor")
class OrderDetailsBottomPopup(context: Context) : BottomPopupView(context) {

    /**
     * Closes the popup on click and animates with the sheet's scroll.
     */
    private var arrowView: ArrowView? = null

    /**
     * Hidden while accountIndex is -1, the value before any loadOrderDetails call.
     */
    private var readAllView: TextView? = null

    private var accountView: TextView? = null

    private var symbolView: TextView? = null

    private var utcView: TextView? = null

    /**
     * The first three left rows take their text from the model's left1 to left3 fields, whatever
     * their view names suggest.
     */
    private var ticketTitle: TextView? = null
    private var ticketValue: PriceTextView? = null
    private var stopLoseTitle: TextView? = null
    private var stopLoseValue: PriceTextView? = null
    private var stopWinTitle: TextView? = null
    private var stopWinValue: PriceTextView? = null

    private var left4Title: TextView? = null
    private var left4Value: PriceTextView? = null
    private var left5Title: TextView? = null
    private var left5Value: PriceTextView? = null
    private var left6Title: TextView? = null
    private var left6Value: PriceTextView? = null

    private var right1Title: TextView? = null
    private var right1Value: PriceTextView? = null
    private var right2Title: TextView? = null
    private var right2Value: PriceTextView? = null
    private var right3Title: TextView? = null
    private var right3Value: PriceTextView? = null
    private var right4Title: TextView? = null
    private var right4Value: PriceTextView? = null
    private var right5Title: TextView? = null
    private var right5Value: PriceTextView? = null
    private var right6Title: TextView? = null
    private var right6Value: PriceTextView? = null

    private var chartView: KChartView? = null

    private var noDataView: TextView? = null

    /**
     * initChart does nothing unless this is 0, and no shown code ever changes it.
     */
    private var chartStatus: Int? = 0

    /**
     * Replaced by each chart load and disposed before a new chart setup and on detach, so a stale
     * load cannot keep running.
     */
    var chartDisposable: Disposable? = null

    private var orderDisposable: Disposable? = null

    private var tradeBusiness:TradeBusiness ? = TradeBusinessImpl()

    /**
     * Read by initListener when it is called, not when the listener is created, so it must be set
     * before the request completes.
     */
    private var accountIndex:Int = -1

    override fun getImplLayoutId(): Int {
        return R.layout.pic_chart_details_bottom_popup
    }

    override fun onCreate() {
        super.onCreate()

        arrowView = findViewById(com.solvator.basiclib.R.id.arrowView)
        readAllView = findViewById(R.id.tvReadAll)
        accountView = findViewById(R.id.tvAccount)
        symbolView = findViewById(R.id.tvSymbol)
        utcView = findViewById(R.id.tv_utc)
        ticketTitle = findViewById(R.id.item_order_ticket)
        ticketValue = findViewById(R.id.item_order_ticket_value)
        stopLoseTitle = findViewById(R.id.item_order_stop_lose)
        stopLoseValue = findViewById(R.id.item_order_stop_lose_value)
        stopWinTitle = findViewById(R.id.item_order_stop_win)
        stopWinValue = findViewById(R.id.item_order_stop_win_value)
        left4Title = findViewById(R.id.item_order_left_4_title)
        left4Value = findViewById(R.id.item_order_left_4_value)
        left5Title = findViewById(R.id.item_order_left_5_title)
        left5Value = findViewById(R.id.item_order_left_5_value)
        left6Title = findViewById(R.id.item_order_left_6_title)
        left6Value = findViewById(R.id.item_order_left_6_value)
        right1Title = findViewById(R.id.item_order_right_1_title)
        right1Value = findViewById(R.id.item_order_right_1_value)
        right2Title = findViewById(R.id.item_order_right_2_title)
        right2Value = findViewById(R.id.item_order_right_2_value)
        right3Title = findViewById(R.id.item_order_right_3_title)
        right3Value = findViewById(R.id.item_order_right_3_value)
        right4Title = findViewById(R.id.item_order_right_4_title)
        right4Value = findViewById(R.id.item_order_right_4_value)
        right5Title = findViewById(R.id.item_order_right_5_title)
        right5Value = findViewById(R.id.item_order_right_5_value)
        right6Title = findViewById(R.id.item_order_right_6_title)
        right6Value = findViewById(R.id.item_order_right_6_value)
        chartView = findViewById(R.id.kChartWithToolsView)
        chartView?.hideIcons()
        chartView?.visibility = View.VISIBLE
        noDataView = findViewById(R.id.chart_no_data)
    }

    /**
     * Runs after both a successful and a failed order request, so the arrow can always dismiss the
     * popup. Calling it again replaces the earlier listeners.
     */
    private fun initListener() {
        readAllView?.visibility = if(accountIndex == -1) GONE else VISIBLE
        arrowView?.setOnClickListener {
            dismiss()
        }
        readAllView?.setOnClick {
            // The cast requires the popup to have been built with an Activity context, or the
            // click throws a ClassCastException.
            val orderBlogDetailModel = BlogDetailModel(accountIndex, 0, "index/recommend" , false, "", false,false, null)
            ActivityRouterHelper.openBlogDetail(context as Activity, orderBlogDetailModel, 0)
        }

    }

    /**
     * Order matters: the rows and chart are filled before the listeners, which read accountIndex.
     */
    private fun setData(bean: SocialOrderDetailModel) {
        accountView?.text = "${bean.nickName} #${bean.accountIndex}"
        // For example, a symbol of "" or "  " falls back to brokerSymbol, and if both are null the
        // view shows "".
        symbolView?.text = if (!bean.symbol.isNullOrBlank()) bean.symbol else bean.brokerSymbol ?: ""
        utcView?.text = bean.brokerTimeZone

        bindOrderItems(bean)
        initChart(bean)
        initListener()
    }

    @SuppressLint("SimpleDateFormat")
    private fun initChart(model: SocialOrderDetailModel) {
        if (chartStatus == 0) {
            chartView?.visibility = View.VISIBLE
            val brokerSymbol = model.brokerSymbol
            // Missing open or close times become 0 before the range is computed.
            val openTime = model.openTime ?: 0
            val closeTime = model.closeTime ?: 0

            chartDisposable?.dispose()
            // The model is stored as the tag so that results arriving after another order has been
            // shown can be recognised and dropped.
            chartView?.tag = model
            chartView?.clearData()
            chartView?.getKIndexChartView()?.setChartActionToolsViewVisiable(false)
            // The first element of the returned triple becomes the chart key. The second and third
            // are passed as the range arguments of the K-line request.
            val pair = ChartHelper.calcKlineRange(openTime, closeTime)
            val key: String = pair.first
            chartView?.setKey(key)

            // 设置开平仓价格
            chartView?.setOutOpenClosePrice(true)
            chartView?.setOpenPrice(model.openPrice ?: 0.0)
            chartView?.setClosePrice(model.closePrice ?: 0.0)
            chartView?.setFixedXVisible(true)
            // 隐藏查看更多数据
            chartView?.setDragLoadMore(false)
            // These locals shadow the class field; a null model value becomes 0 here.
            val userId = model.userId ?: 0
            val accountIndex = model.accountIndex ?: 0
            chartView?.setPresenter(object: KChartView.KChartPresenter {

                override fun loadChartData(selectSymbol: String?, key: String?, isLoadMore: Boolean) {
                    // Passes the chart's current K-line list as earlier data, and stores the
                    // result on the model as a cache for the next initChart on the same model.
                    chartDisposable = tradeBusiness?.getKLineData(brokerSymbol.toString(), key, pair.second, pair.third, userId, accountIndex, chartView?.getKIndexChartView()?.kLineDatas)?.subscribe({
                        model.kChartNotEmpty = it.isNotEmpty()
                        model.kChartData = it
                        // 仅当图表仍显示该订单时才刷新
                        if (chartView?.tag == model) {
                            chartView?.run {
                                clearData()
                                setDigit(model.digits)
                                setChartData(it)
                                // Records the chart's current X index on the model after the new
                                // data is set.
                                model.toSwitchIndex = this.getCurrentXIndex()
                                noDataView?.visibility = if (it.isEmpty()) VISIBLE else GONE
                            }
                        }

                    }, {
                        // Errors are shown only if the chart still belongs to this model. The
                        // cached flags are left unchanged.
                        it.printStackTrace()
                        if (chartView?.tag == model) {
                            chartView?.onLoadError(it)
                            noDataView?.visibility = VISIBLE
                        }
                    })
                }

            })

            // 如果有缓存，直接取缓存数据去显示K线图
            if (model.kChartNotEmpty == true && !model.kChartData.isNullOrEmpty()) {
                model.kChartData?.run {
                    chartView?.setDigit(this[0].digits)
                    chartView?.setChartData(this)
                }
            }else {
                // With no cache, the chart is asked to request data. The presenter above is the
                // only path in this class that performs the network load.
                chartView?.requestData(false)
            }
        }
    }

    /**
     * Each layout row is paired with the model field of the same position, so the order of these
     * calls fixes which view shows which field.
     */
    private fun bindOrderItems(model: SocialOrderDetailModel) {
        bindItem(ticketTitle, ticketValue, model.left1Title, model.left1Value)
        bindItem(stopLoseTitle, stopLoseValue, model.left2Title, model.left2Value)
        bindItem(stopWinTitle, stopWinValue, model.left3Title, model.left3Value)
        bindItem(left4Title, left4Value, model.left4Title, model.left4Value)
        bindItem(left5Title, left5Value, model.left5Title, model.left5Value)
        bindItem(left6Title, left6Value, model.left6Title, model.left6Value)
        bindItem(right1Title, right1Value, model.right1Title, model.right1Value)
        bindItem(right2Title, right2Value, model.right2Title, model.right2Value)
        bindItem(right3Title, right3Value, model.right3Title, model.right3Value)
        bindItem(right4Title, right4Value, model.right4Title, model.right4Value)
        bindItem(right5Title, right5Value, model.right5Title, model.right5Value)
        bindItem(right6Title, right6Value, model.right6Title, model.right6Value)
    }

    /**
     * An empty or null title hides both views; otherwise both are shown. The value text is set
     * either way. For example, a title of "" with value "1.2" leaves "1.2" in a hidden view.
     */
    private fun bindItem(titleView: TextView?, valueView: PriceTextView?, title: CharSequence?, value: CharSequence?) {
        titleView?.text = title
        valueView?.text = value
        if (!TextUtils.isEmpty(title)) {
            titleView?.visibility = View.VISIBLE
            valueView?.visibility = View.VISIBLE
        } else {
            titleView?.visibility = View.GONE
            valueView?.visibility = View.GONE
        }
    }

    /**
     * Detaching ends any chart or order request still in flight, so their callbacks will not touch
     * views that are gone.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        chartDisposable?.dispose()
        orderDisposable?.dispose()
    }

    /**
     * The arrow animation gets true only when scrollValue is exactly 1F.
     */
    override fun onScroll(scrollValue: Float) {
        arrowView?.startArrowAnimation(scrollValue == 1F)
    }

    /**
     * Builds a K-line request from the symbol, the stage string derived from tags, and the start
     * and end times. The API response is then checked and converted against oldDatas.
     */
    fun getKLineData(
        symbol: String?,
        tags: String?,
        mStartTime: Long,
        mEndTime: Long,
        userId: Int,
        accountIndex: Int,
        oldDatas: List<SymnbolKLineModel?>?
    ):
            Observable<List<SymnbolKLineModel>>? {
        return Observable.just("")
            .map {
                val backNumber = 0
                KTimeUtil.getStartTime(tags, backNumber, 1)
            }
            .flatMap { _ ->
                val request = KlineRequest(
                    symbol, "" + KTimeUtil.getBeforeStage(
                        tags
                    ), mStartTime, mEndTime
                )
                // The history request is sent with the given user id and account index.
                HttpManager
                    .getInstance().tradeApi.getTradingViewDetailHistory(
                        userId, accountIndex, request
                    )
            }
            .map { t ->
                if (t.code != 0) {
                    // A non-zero code ends the stream through onError. For example, code 5 with
                    // message "x" gives "5--x".
                    throw  RuntimeException("${t.code}--${t.message}")
                }
                t
            }
            .map {
                // Old data is passed in with the response, so the conversion can take existing
                // candles into account.
                TradingViewDetailHistoryResponse.convertMt4SymnbolKLineModels(
                    it,
                    oldDatas
                )
            }
            .compose(RxUtils.applySchedulers())
    }

    /**
     * The index is saved before the request, so initListener sees it on both success and failure.
     */
    @SuppressLint("CheckResult")
    fun loadOrderDetails(orderId: Int,accountIndex: Int) {
        this.accountIndex = accountIndex
        orderDisposable = HttpManager.getInstance().socialApi.getOrderDetails(orderId)
            .applyDefaultSchedulers()
            .subscribe({
                // A null response does nothing, so the listeners are never wired in that case.
                if (it != null) {
                    setData(ChartHelper.buildOrderDetailModel(it.data))
                }
            }, {
                it.printStackTrace()
                initListener()
            })
    }
}
