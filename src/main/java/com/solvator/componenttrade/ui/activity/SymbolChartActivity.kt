/*
 * Shows a landscape k-line chart for one trading symbol. The symbol comes from the intent or,
 * failing that, the first symbol of the user's broker list, and the last chosen period is restored
 * from preferences. initData builds the period and indicator popups and attaches a chart presenter
 * that reloads with retries while too few bars arrive. Price events for the same symbol keep the
 * chart and title price live. On exit the caller gets either the symbol and period or, in share
 * mode, a composed screenshot.
 */
package com.solvator.componenttrade.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.widget.PopupWindowCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.data.sharepreference.KChartCacheSharePref
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.event.ChangeScreenStatus
import com.solvator.basiclib.event.FrontBackSwitchEvent
import com.solvator.basiclib.event.ResetChartEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.ChartDIYHelper
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.KTimeUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.chart.kchart.KBaseChart
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeActivitySymbolChartLandscapeBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.presenter.SymbolChartPresenter
import com.solvator.componenttrade.widget.KTimeRangePopupWindow
import com.solvator.componenttrade.widget.KTypePop.KTypePopupWindow
import com.solvator.componenttrade.widget.kchart.KChartWithToolView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.jvm.JvmField

@Route(path = "/trade/symbol_chart")
class SymbolChartActivity : MActivity<SymbolChartPresenter, TradeActivitySymbolChartLandscapeBinding>(), SymbolChartPresenter.View {

    @Autowired
    @JvmField
    var selectSymbol : String? = null

    @Autowired
    @JvmField
    var isShareType : Boolean = false

    private var timeRangePopup: KTimeRangePopupWindow? = null
    private var typePopupWindow: KTypePopupWindow? = null
    private var timeRangeLabels: MutableList<String>? = null
    private var timeRangeValues: MutableList<String>? = null
    /**
     * Default period, matching the "15" entry of timeRangeValues (label "M15") until a saved
     * period replaces it.
     */
    private var kLinePeriod = "15"
    /**
     * Counts load attempts for the current fetch round. It starts at 1, so the first round allows
     * five extra loads (1→6). Every finished round resets it to 0, so later rounds allow six.
     */
    private var loadRetryCount = 1

    /**
     * In non-share mode this returns symbol and period to the caller before closing.
     */
    private val backClickListener =
        View.OnClickListener {
            setResultIfNotShare()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            finish()
        }

    /**
     * Share mode ends the screen with the composed screenshot in the "model" extra instead of the
     * symbol/period result.
     */
    private val shareClickListener =
        View.OnClickListener {
            shareChart { response ->
                val data =
                    Intent().apply {
                        putExtra("model", response)
                    }
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }

    private val timeRangeItemClickListener =
        object : KTimeRangePopupWindow.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int, itemId: Long) {
                // Closes the popup before reloading. position indexes timeRangeValues, which is
                // parallel to the labels; if the values list is null the current period is kept.
                toggleTimeRangePopup()
                //这个数组跟标签集合顺序一致
                val key = timeRangeValues?.let { it[position] } ?: kLinePeriod
                setKLinePeriod(key)

                //保存K线周期
                KChartCacheSharePref.saveSymbol(this@SymbolChartActivity, "key_of_kline_chart", kLinePeriod)
                refreshTimeRange()
                // Clearing the cached bars makes the following reload fetch the new period from
                // scratch rather than merge with bars of the old one.
                mBinding.kChartWithToolsView.kLineDatas?.clear()
                setChartLoading(false)
            }
        }

    private val kTypeSelectListener =
        object : KTypePopupWindow.SelectItemListener {
            override fun selectItem(type: KBaseChart.KLineType, isChecked: Boolean) {
                drawKLineType(type, isChecked)
            }
        }

    private val timeRangeClickListener =
        View.OnClickListener {
            toggleTimeRangePopup()
        }

    @SuppressLint("RtlHardcoded")
    private val kTypeClickListener =
        View.OnClickListener {
            typePopupWindow?.let {
                // The popup has not been laid out yet, so its content is measured to learn its
                // width. The offset then puts its right edge at the anchor's horizontal centre;
                // for example, content 300 px and anchor 60 px give an offset of -300 + 30 = -270.
                it.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val offset = -it.contentView.measuredWidth + mBinding.imgType.width / 2
                PopupWindowCompat.showAsDropDown(it, mBinding.imgType, offset, 0, Gravity.LEFT)
            }
        }

    private val diyClickListener =
        View.OnClickListener {
            if (!ChartDIYHelper.getInstance(this).isShowing) {
                ChartDIYHelper.getInstance(this).show()
            } else {
                ChartDIYHelper.getInstance(this).hide()
            }
        }

    /**
     * Uses the full symbol map for professional brokers and the MT4 map otherwise. It falls back
     * to 1 digit when no symbol is selected or the symbol is absent from the map.
     */
    private fun getSymbolDigits(): Int {
        if (!TextUtils.isEmpty(selectSymbol)) {
            OnlineOrderDataManager.getInstance().run {
                return if (UserManager.isProfessionalBroker()) {
                    getSymbolMap()[selectSymbol]?.digits ?: 1
                } else {
                    getMt4SymbolMap()[selectSymbol]?.digits ?: 1
                }
            }
        }
        return 1
    }

    /**
     * Picks the map the same way as getSymbolDigits and returns null when the symbol is not in it.
     */
    private fun getCurrentSymbolModel(): BaseSymbolModel? {
        selectSymbol.let {
            return if (UserManager.isProfessionalBroker()) {
                OnlineOrderDataManager.getInstance().getSymbolMap()[it]
            } else {
                OnlineOrderDataManager.getInstance().getMt4SymbolMap()[it]
            }
        }
    }

    private fun initChart() {
        mBinding.kChartWithToolsView.attachPresenter(object : KChartWithToolView.KChartPresenter {
            override fun loadChartData(selectSymbol: String?, key: String?, isLoadMore: Boolean, lastTimeList: MutableList<SymnbolKLineModel>) {
                // The chart's current bars go to the presenter. The callback checks the batch
                // size: an empty batch or one under 15 bars triggers another load, and 15 or more
                // are shown at once.
                mPresenter.loadKLineData(selectSymbol, key, isLoadMore, getKLineDatas(), loadRetryCount, lastTimeList) {
                    if (it.isEmpty()) {
                        loadMoreData(selectSymbol, key, it)
                    } else if (it.size < 15) {
                        loadMoreData(selectSymbol, key, it)
                    } else {
                        loadRetryCount = 0
                        getSymbolKLineSuccess(it.toMutableList())
                    }
                }
            }

            // Requests another page with isLoadMore set, passing the short batch as lastTimeList
            // when it is mutable, or an empty list otherwise. Once the cap is reached it shows
            // whatever arrived and resets the counter.
            private fun loadMoreData(selectSymbol: String?, key: String?, it: List<SymnbolKLineModel>) {
                if (loadRetryCount < 6) {  //最多拉去6次额外的数据
                    loadRetryCount++
                    loadChartData(selectSymbol, key, true, it as? MutableList<SymnbolKLineModel> ?: ArrayList())
                } else {
                    loadRetryCount = 0
                    getSymbolKLineSuccess(it.toMutableList())
                }
            }
        })

        mBinding.kChartWithToolsView.kIndexChartView?.onChangeScreenStatus(ChangeScreenStatus(1))

        // A share triggered from the DIY toolbar opens the screenshot page with the composed image
        // instead of returning a result.
        ChartDIYHelper.getInstance(this).addListener(object : ChartDIYHelper.SimpleOnChartDIYItemClickListener() {
            override fun onShareChartDIY() {
                shareChart { response ->
                    ActivityRouterHelper.openScreenShot(this@SymbolChartActivity, response, false)
                }
            }

        })
    }

    private fun initClickListeners() {
        mBinding.imgScreenStatus.setOnClickListener(backClickListener)
        mBinding.imgType.setOnClickListener(kTypeClickListener)
        mBinding.chooseTimeRange.setOnClickListener(timeRangeClickListener)
        // The DIY toggle goes through setLoginRequiredClickListener; the other buttons get plain
        // listeners.
        setLoginRequiredClickListener(mBinding.imgChartDiy, diyClickListener)
        mBinding.viewHeaderImageBack.setOnClickListener(backClickListener)
        mBinding.shareBtn.setOnClickListener(shareClickListener)
    }

    private fun initConstantsData() {
        // The labels are shown to the user, and timeRangeValues at the same index is the period
        // key sent to the chart and saved. The two lists must stay in the same order and length.
        timeRangeLabels =
            mutableListOf(
                "M1",
                "M5",
                "M15",
                "M30",
                "1H",
                "4H",
                "1D",
                "1W",
                "MO"
            )
        timeRangeValues =
            mutableListOf(
                "1",
                "5",
                "15",
                "30",
                "60",
                "240",
                "D",
                "W",
                "M"
            )
        // A saved period overrides the default "15"; an empty or missing value leaves the default
        // in place.
        val key = KChartCacheSharePref.getKey("key_of_kline_chart")
        if (!TextUtils.isEmpty(key)) {
            setKLinePeriod(key)
        }
    }

    /**
     * Replays the popup's stored selections onto the chart. Index 0 drives MACD and index 1 drives
     * RSI. Every later index sets the main overlay: BOLL alone if no MA line is checked, MA plus
     * BOLL if any is, KMA for MAs only, or NONE with nothing checked.
     */
    private fun restoreKTypeState() {
        typePopupWindow?.run {
            val selectState = selectState
            for (index in selectState.indices) {
                if (index == 0) {
                    drawKLineType(KBaseChart.KLineType.MACD, selectState[index])
                } else if (index == 1) {
                    drawKLineType(KBaseChart.KLineType.RSI, selectState[index])
                } else {
                    if (isBollSelected) {
                        val kLineType = if (!isMa5Selected && !isMa10Selected && !isMa20Selected && !isMa30Selected && !isMa60Selected){
                            KBaseChart.KLineType.KBOLL
                        }else  {
                            KBaseChart.KLineType.KMAANDBOLL
                        }
                        drawKLineType(kLineType, true)
                    } else {
                        if (!isMa5Selected && !isMa10Selected && !isMa20Selected && !isMa30Selected && !isMa60Selected) {
                            drawKLineType(KBaseChart.KLineType.NONE, false)
                        } else {
                            drawKLineType(KBaseChart.KLineType.KMA, true)
                        }
                    }
                }
            }
        }
    }

    private fun initPopups() {
        // Built from timeRangeLabels, so initConstantsData must run first.
        timeRangePopup = KTimeRangePopupWindow(this, timeRangeLabels)
        timeRangePopup?.onItemClickListener = timeRangeItemClickListener
        typePopupWindow = KTypePopupWindow(this)
        typePopupWindow?.selectItemListener = kTypeSelectListener
        // The indicator popup is shown here before restoreKTypeState reads its selections.
        typePopupWindow?.show()
        restoreKTypeState()
    }

    private fun initTitleBar() {
        // Fully transparent backgrounds on both sides of the price view.
        mBinding.symbolPriceView.setLeftBackground(Color.parseColor("#00000000"))
        mBinding.symbolPriceView.setRightBackground(Color.parseColor("#00000000"))
        mBinding.symbolPriceView.setSetTextColor(true)
        mBinding.symbolPriceView.setCenterTextVisiable(View.GONE)
    }

    private fun initPageViews() {
        mBinding.infoLayout.setBackgroundResource(R.color.color_f8f8f8)
        mBinding.symbolText.textSize = 16f
        mBinding.symbolChinaText.textSize = 14f
        mBinding.imgScreenStatus.setImageResource(R.mipmap.normal_screen_gray3)

        // Share mode hides the DIY delete action; normal mode keeps it.
        if (isShareType) {
            mBinding.viewHeaderImageBack.visibility = View.VISIBLE
            mBinding.shareBtn.visibility = View.VISIBLE
            mBinding.imgScreenStatus.visibility = View.GONE
            ChartDIYHelper.getInstance(this).setDeleteVisible(false)
        } else {
            mBinding.viewHeaderImageBack.visibility = View.VISIBLE
            mBinding.shareBtn.visibility = View.GONE
            mBinding.imgScreenStatus.visibility = View.VISIBLE
            ChartDIYHelper.getInstance(this).setDeleteVisible(true)
        }

        mBinding.imgScreenStatus.visibility =View.GONE
    }

    private fun setChartLoading(isLoading: Boolean) {
        // Delegates to the chart view, which reloads bars for its current key and symbol.
        mBinding.kChartWithToolsView.reloadChart(isLoading)
    }

    private fun refreshPriceInfo() {
        if (UserManager.isProfessionalBroker()) {
            val symbolModel = OnlineOrderDataManager.getInstance().getSymbolMap()[selectSymbol]
            mBinding.symbolPriceView.setValue(symbolModel)
        } else {
            val symbolModel = OnlineOrderDataManager.getInstance().getMt4SymbolMap()[selectSymbol]
            mBinding.symbolPriceView.setValue(symbolModel)
        }
    }

    /**
     * Keeps the activity's period and the chart's key in step and refreshes the label. Callers
     * that want fresh data must still clear the bars and reload.
     */
    private fun setKLinePeriod(key: String) {
        kLinePeriod = key
        mBinding.kChartWithToolsView.key = kLinePeriod

        refreshTimeRange()
    }

    /**
     * Expects a non-empty label, since end - 1 must be a valid index. All but the last character
     * get the 14 style and the last gets the 12 style; for example, "M15" shows "M1" at 14 and "5"
     * at 12.
     */
    private fun setTimeRangeText(timeRange: String) {
        val end = timeRange.length
        val s = SpannableString(timeRange)
        s.setSpan(
            TextAppearanceSpan(this, R.style.style_999999_14), 0, end - 1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        s.setSpan(
            TextAppearanceSpan(this, R.style.style_999999_12), end - 1,
            end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        mBinding.timeRangeText.setText(s, TextView.BufferType.SPANNABLE)
    }

    private fun drawKLineType(type: KBaseChart.KLineType, isChecked: Boolean) {
        val selectState =
            if ((type == KBaseChart.KLineType.KMA || type == KBaseChart.KLineType.KMAANDBOLL) && typePopupWindow != null) {
               typePopupWindow?.run {
                   booleanArrayOf(isMa5Selected, isMa10Selected, isMa20Selected, isMa30Selected, isMa60Selected)
               }
            } else {
                null
            }
        mBinding.kChartWithToolsView.setKLineType(type, isChecked, selectState)
    }

    @SuppressLint("CheckResult")
    private fun shareChart(doAfterGenerate: (ScreenShotResponse) -> Unit) {
        // Drawing caches are rebuilt on the main thread so the bitmaps are captured before the
        // background work starts. resetDrawingCache is called on both success and error to turn
        // caching off again.
        mBinding.infoLayout.destroyDrawingCache()
        mBinding.infoLayout.isDrawingCacheEnabled = true
        mBinding.kChartWithToolsView.destroyDrawingCache()
        mBinding.kChartWithToolsView.isDrawingCacheEnabled = true

        val chartSnapshot = WeakReference(mBinding.kChartWithToolsView.drawingCache)
        val chartInfoSnapshot = WeakReference(mBinding.infoLayout.drawingCache)
        val resetDrawingCache: () -> Unit = {
            mBinding.kChartWithToolsView.destroyDrawingCache()
            mBinding.infoLayout.destroyDrawingCache()
            mBinding.kChartWithToolsView.isDrawingCacheEnabled = false
            mBinding.infoLayout.isDrawingCacheEnabled = false
        }

        Observable.just(Any())
            .map {
                var bitmap: Bitmap? = null
                val paint = Paint()
                paint.isAntiAlias = true
                paint.isDither = true
                paint.color = ResUtils.getColor(R.color.background)
                paint.style = Paint.Style.FILL

                // Runs on the IO scheduler and composes an image as wide as the chart, with the
                // info bar on top and the chart below. For example, a 1000×600 chart under a
                // 1000×80 info bar gives 1000×680.
                if (chartSnapshot != null && chartInfoSnapshot != null && chartSnapshot.get() != null && chartInfoSnapshot.get() != null) {
                    val chart = chartSnapshot.get()!!
                    val chartInfo = chartInfoSnapshot.get()!!
                    bitmap =
                        Bitmap.createBitmap(chart.width, chart.height + chartInfo.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap!!)
                    // Fills the info bar's area with the background colour first, so transparent
                    // parts of its cache are not left empty in the image.
                    canvas.drawRect(0f, 0f, chart.width.toFloat(), chartInfo.height.toFloat(), paint)
                    canvas.drawBitmap(chartInfo, 0f, 0f, null)

                    canvas.drawBitmap(chart, 0f, chartInfo.height.toFloat(), null)

                    // The file name ends in the current time in milliseconds; the response records
                    // a second, later timestamp.
                    val path = Config.savePicPath + "cut" + System.currentTimeMillis()
                    val width = bitmap!!.width
                    val height = bitmap!!.height
                    // Width and height are read before recycle, because the bitmap cannot be used
                    // after it.
                    FileUtil.saveImageToSDCard(bitmap!!, 100, path)
                    bitmap?.recycle()
                    ScreenShotResponse(path, System.currentTimeMillis(), width.toLong(), height.toLong())
                } else {
                    null
                }
            }
            .subscribeOn(RxUtils.getSchedulerIO())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // The callback runs on the main thread, after which the caches are released.
                it?.run { doAfterGenerate.invoke(it) }
                resetDrawingCache()
            }, Consumer {
                it.printStackTrace()
                resetDrawingCache()
            })
    }

    private fun toggleTimeRangePopup() {
        if (timeRangePopup != null) {
            if (timeRangePopup!!.isShowing) {
                timeRangePopup?.dismiss()
            } else {
                val width = mBinding.chooseTimeRange.width
                // Shifts the popup left by half the anchor's width, so it opens centred under the
                // period selector's left half.
                timeRangePopup?.showAsDropDown(mBinding.chooseTimeRange, -width / 2, 0)
            }
        }
    }

    private fun setResultIfNotShare() {
        // Share mode sets its result only from shareClickListener, so back in share mode returns
        // no data.
        if (!isShareType) {
            val data = Intent()
            data.putExtra("symbol", selectSymbol)
            data.putExtra("key", kLinePeriod)
            setResult(Activity.RESULT_OK, data)
        }
    }

    /**
     * Digits are taken from either symbol subtype; any other subtype leaves the chart's digit
     * setting unchanged.
     */
    private fun updateChartSymbol(model: BaseSymbolModel) {
        if (model is Symbol) {
            mBinding.kChartWithToolsView.setDigit(model.digits)
        } else if (model is MT4Symbol) {
            mBinding.kChartWithToolsView.setDigit(model.digits)
        }
        mBinding.kChartWithToolsView.selectSymbol = selectSymbol
    }

    /**
     * A null model leaves the current symbol and chart untouched. Otherwise the model's name
     * replaces selectSymbol, so later price events are matched against it.
     */
    private fun updateSymbol(model: BaseSymbolModel?) {
        if (model == null) {
            return
        }
        selectSymbol = model.symbolName
        mBinding.symbolText.text = selectSymbol
        updateChartSymbol(model)
    }

    // 根据当前K线周期刷新周期文字和弹窗选中项，找不到时取第一个
    private fun refreshTimeRange() {
        // For example, period "240" gives index 5 and label "4H". If timeRangeValues is null the
        // index is 0, but the labels are then null as well, so nothing changes.
        var index = timeRangeValues?.indexOf(kLinePeriod) ?: 0
        if (index < 0) {
            index = 0
        }
        timeRangeLabels?.get(index)?.let { label ->
            setTimeRangeText(label)
            timeRangePopup?.setSelectedTimeRange(label)
        }
    }

    override fun getLayoutId(): Int = R.layout.trade_activity_symbol_chart_landscape

    override fun initData() {
        // 增加未连接Tip
        if (!NewAppSocket.Manager.getInstance().isConnected()) {
            // With no socket connection the screen closes right away and skips all setup below.
            ToastUtils.show(ResUtils.getString2(R.string.trade_service_disconnect))
            finish()
            return
        }
        StatisticsWrap.trackPageViewWithUser("/交易首页/品种交易横屏页")
        if (TextUtils.isEmpty(selectSymbol)) {
            this.selectSymbol = getDefaultSymbol()
        }
        // The order matters. Constants come before popups because the popup is built from the
        // labels. updateSymbol runs before initChart so the chart has its digits and symbol. The
        // popups exist before restoreKTypeState and the click listeners use them.
        initConstantsData()
        initPageViews()
        initTitleBar()
        updateSymbol(getCurrentSymbolModel())
        initChart()
        initPopups()
        initClickListeners()
        refreshPriceInfo()
        // Posting defers the first load until the chart view has been laid out.
        mBinding.kChartWithToolsView.post {
            setChartLoading(false)
        }
    }

    /**
     * Returns the first symbol of the type-1 list from the map that matches the broker kind. It
     * returns an empty string when the list is null or empty.
     */
    private fun getDefaultSymbol(): String {
        OnlineOrderDataManager.getInstance().run {
            if (!UserManager.isProfessionalBroker()) {
                val list = getMt4SymbolsByType(1) ?: return ""
                for (key in list) {
                    return key.symbol
                }
            } else {
                getSymbolsByType(1)?.let { list ->
                    for (key in list) {
                        return key.offersymb
                    }
                }
            }
        }
        return ""
    }

    //========================presenter回调相关================================
    override fun injectActivityComponent(appComponent: ActivityComponent) {
        appComponent.inject(this)
    }

    override fun useEventBus(): Boolean = true

    /**
     * The presenter reads the chart's current bars through this to decide how a load-more merges
     * with them.
     */
    override fun getKLineDatas(): MutableList<SymnbolKLineModel>? {
        return mBinding.kChartWithToolsView.kLineDatas
    }

    override fun getSymbolKLineFailure(throwable: Throwable?) {
        mBinding.kChartWithToolsView.onLoadFailed(throwable)
    }

    override fun getSymbolKLineSuccess(it: MutableList<out SymnbolKLineModel>) {
        mBinding.kChartWithToolsView.loadKLineData(it, false)
    }

    //==========================生命周期===================================

    override fun onBackPressed() {
        // Back behaves like the header back button: it sets the result, then closes.
        setResultIfNotShare()
        finish()
    }

    override fun isSwipeBackEnabled(): Boolean = true

    override fun finish() {
        // Orientation is reset to portrait before every close, whichever path leads here.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.finish()
        overridePendingTransition(com.solvator.basiclib.R.anim.not, com.solvator.basiclib.R.anim.not)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this activity from the shared DIY helper that initChart and initPageViews
        // configured.
        ChartDIYHelper.getInstance(this).destroy(SymbolChartActivity::class.java)
    }


    //========================事件相关===========================
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PriceEventResponse) {
        // Price ticks for other symbols are ignored. Matching ticks update the chart's latest bar
        // with the symbol's digit count and the title price.
        if (selectSymbol != event.offersymb) {
            return
        }

        mBinding.kChartWithToolsView.refreshPrice(event, getSymbolDigits())
        refreshPriceInfo()
    }

    //行情更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ResetChartEvent) {
        // Events without a response or for another symbol are dropped.
        val response = event.response ?: return

        if (selectSymbol != response.offersymb) {
            return
        }

        mBinding.kChartWithToolsView.refreshPrice(event.response, getSymbolDigits())
    }

    /**
     * 切回前台的时间差超过阈值，重新拉取数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FrontBackSwitchEvent) {
        // getBeforeStage("5") is scaled by 60 × 1000 before being compared with diffTime. When the
        // time spent in the background exceeds that, the cached bars are cleared and the chart
        // reloads for the current period.
        if (event.diffTime > KTimeUtil.getBeforeStage("5") * 60 * 1000) {
            mBinding.kChartWithToolsView.kLineDatas?.clear()
            mBinding.kChartWithToolsView.reloadChart(false)
        }
    }
}
