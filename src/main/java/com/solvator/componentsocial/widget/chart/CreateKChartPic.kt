/*
 * Shows one social trading order as a card: its detail is fetched by id, turned into a
 * SocialOrderDetailModel, written into text views and drawn as a k-line chart with its open and
 * close prices marked. Control runs loadOrderDetail, then bindOrderDetail, then initKChart, which
 * either redraws k-line data cached on the model or requests it through a presenter handed to
 * KChartView. The chart's tag holds the model bound last, so a late response for an earlier order
 * is stored on that order's model but is not drawn. Results reach the caller through
 * OnDataLoadListener.
 */
package com.solvator.componentsocial.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.SocialOrderDetailModel
import io.reactivex.disposables.Disposable

class CreateKChartPic : ConstraintLayout {
    private var context: Context? = null
    private var onDataLoadListener: OnDataLoadListener? = null
    private var rootView: View? = null
    private var kChartView: KChartView? = null
    private var chartNoDataView: TextView? = null
    /**
     * A separate TradeBusinessImpl is created for each view and used only for k-line requests.
     */
    private var tradeBusiness: TradeBusiness? = TradeBusinessImpl()
    var chartDisposable: Disposable? = null
    private var detailDisposable: Disposable? = null

    interface OnDataLoadListener {
        fun onLoadSuc()
        fun onLoadFail()
    }

    /**
     * Each constructor needs a non-null context, because `!!` throws otherwise. The layout is
     * inflated straight into this view.
     */
    constructor(context: Context?) : super(context!!) {
        this.context = context
        rootView = LayoutInflater.from(context).inflate(R.layout.social_create_k_chart_pic, this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        this.context = context
        rootView = LayoutInflater.from(context).inflate(R.layout.social_create_k_chart_pic, this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        this.context = context
        rootView = LayoutInflater.from(context).inflate(R.layout.social_create_k_chart_pic, this)
    }


    /**
     * Expects bindOrderDetail to have looked up kChartView and chartNoDataView already. Every call
     * here is null-safe, so without them nothing is drawn.
     */
    private fun initKChart(model: SocialOrderDetailModel) {
        val brokerSymbol = model.brokerSymbol
        // Missing open or close times become 0 before the range is computed.
        val openTime = model.openTime ?: 0
        val closeTime = model.closeTime ?: 0

        // Cancels any k-line request still pending from an earlier bind. The tag check in the
        // callback covers responses that arrive anyway.
        chartDisposable?.dispose()

        // the tag marks which order the chart currently shows
        kChartView?.tag = model
        kChartView?.clearData()
        kChartView?.getKIndexChartView()?.setChartActionToolsViewVisiable(false)
        // The first value of the triple becomes the chart key. The second and third go with that
        // key into the k-line request.
        val pair = ChartHelper.calcKlineRange(openTime, closeTime)

        kChartView?.setKey(pair.first)

        kChartView?.setOutOpenClosePrice(true)
        kChartView?.setOpenPrice(model.openPrice ?: 0.0)
        kChartView?.setClosePrice(model!!.closePrice ?: 0.0)

        kChartView?.setFixedXVisible(true)
        kChartView?.setDragLoadMore(false)
        kChartView?.setPresenter(object : KChartView.KChartPresenter {
            override fun loadChartData(selectSymbol: String?, key: String?, isLoadMore: Boolean) {
                // The chart's current k-line list is sent with the request. The returned
                // Disposable replaces chartDisposable, so the next bind can cancel it.
                chartDisposable = tradeBusiness?.getKLineData(
                    brokerSymbol.toString(), key, pair.second, pair.third,
                    model.userId ?: 0,
                    model.accountIndex ?: 0,
                    kChartView?.getKIndexChartView()?.kLineDatas
                )?.subscribe({ list ->
                    model.kChartNotEmpty = list.isNotEmpty()
                    // The result is cached before the tag check. Even a response that is no longer
                    // shown fills the cache that the shortcut at the end of initKChart reads.
                    model.kChartData = list
                    // the chart has meanwhile been bound to another order
                    if (kChartView?.tag != model) {
                        onDataLoadListener?.onLoadFail()
                        return@subscribe
                    }

                    kChartView?.clearData()
                    kChartView?.setDigit(model.digits)
                    kChartView?.setChartData(list)
                    // Stores the chart's current x index on the model after the data is drawn.
                    model.toSwitchIndex = kChartView?.getCurrentXIndex()
                    // An empty list shows the no-data text, and any other result hides it.
                    chartNoDataView?.setVisibility(if (list.isEmpty()) VISIBLE else GONE)
                    // Success reaches the listener 500 ms after drawing, not at once.
                    Handler().postDelayed({
                        onDataLoadListener?.onLoadSuc()
                    }, 500)
                }) { throwable ->
                    throwable.printStackTrace()
                    // The error is shown only if the chart still shows this order, but the
                    // listener is told of the failure either way.
                    if (kChartView?.tag == model) {
                        kChartView?.onLoadError(throwable)
                        chartNoDataView?.setVisibility(View.GONE)
                    }
                    // A failure whose message equals this code also shows a hint toast.
                    if ("2110007" == throwable.message) {
                        ToastUtils.show(ResUtils.getString2(R.string.social_this_order_create_fail_hint))
                    }
                    onDataLoadListener?.onLoadFail()
                }
            }
        })
        // A model that already holds non-empty k-line data is redrawn from it with no request,
        // taking its digits from the first entry, and the listener is not called. For example, a
        // model cached with 3 entries is drawn at once, while one flagged non-empty but holding an
        // empty list falls through to requestData.
        if (model.kChartNotEmpty == true) {
            val kLineData: List<SymnbolKLineModel>? = model.kChartData
            if (!kLineData.isNullOrEmpty()) {
                kChartView?.setDigit(kLineData[0].digits)
                kChartView?.setChartData(kLineData)
                return
            }
        }
        kChartView?.requestData(false)
    }

    /***
     * 加载订单详情
     * @param id 订单id
     */
    @SuppressLint("CheckResult")
    fun loadOrderDetail(id: Int, isShowFollowerProfit: Boolean, accountIndex: Int) {
        // The subscription is kept so the request is cancelled when the view leaves the window.
        detailDisposable = HttpManager.getInstance().socialApi.getOrderDetails(id)
            .applySchedulers()
            .subscribe({ socialOrderDetailsModelResponse ->
                val socialOrderDetailModel = socialOrderDetailsModelResponse.data
                // A response without data counts as a failure.
                if (socialOrderDetailModel != null) {
                    val bean: SocialOrderDetailModel =
                        ChartHelper.buildOrderDetailModel(socialOrderDetailModel, accountIndex)
                    bindOrderDetail(bean, isShowFollowerProfit)
                } else {
                    onDataLoadListener?.onLoadFail()
                }
            }, {
                it.printStackTrace()
                onDataLoadListener?.onLoadFail()
            })
    }

    /**
     * Fills the text views, then looks up the chart views before initKChart uses them. A caller
     * that already has a built model can call this directly instead of loadOrderDetail.
     */
    fun bindOrderDetail(bean: SocialOrderDetailModel, showFollowerProfit: Boolean) {
        rootView?.findViewById<TextView>(R.id.tvProfit)?.apply {
            text = bean.totalProfit
            setBackgroundColor(bean.totalProfitColor)
        }
        rootView?.findViewById<TextView>(R.id.tvFmrProfit)?.apply {
            // The follower-profit line is shown, with its label, only when the caller asks for it.
            if (showFollowerProfit)
            {
                visibility = VISIBLE
                text = ResUtils.getString2(R.string.follower_people_profit) + " " + bean.profitCF
            } else {
                visibility = GONE
            }
        }
        rootView?.findViewById<TextView>(R.id.tvBreed)?.apply {
            // A null or blank symbol falls back to brokerSymbol, or to empty text if that is null
            // too.
            text = if (bean.symbol.isNullOrBlank()) bean.brokerSymbol ?: "" else bean.symbol
        }
        rootView?.findViewById<TextView>(R.id.tvAccount)?.apply {
            text = "${bean.nickName} #${bean.accountIndex}"
        }
        rootView?.findViewById<TextView>(R.id.tvOrderNo)?.apply {
            text = "${ResUtils.getString2(R.string.order_number)} ${bean.orderId}"
        }

        kChartView = rootView?.findViewById(R.id.kChartView)
        kChartView?.hideIcons()

        chartNoDataView = findViewById(R.id.chart_no_data)
        initKChart(bean)
    }

    /**
     * onLoadFail can come from the detail request, a failed k-line request or a stale k-line
     * response. onLoadSuc comes only after chart data loaded over the network has been drawn.
     */
    fun setOnDataLoadListener(listener: OnDataLoadListener) {
        this.onDataLoadListener = listener
    }

    /**
     * Cancels a pending order-detail request before the view detaches.
     */
    override fun onDetachedFromWindow() {
        detailDisposable?.dispose()
        super.onDetachedFromWindow()
    }

}
