/*
 * Renders the detail screen for one trading symbol: a header with the name, a colored change and
 * bid/ask line, and follow, share, post and trade buttons, over a social blog list whose header
 * row holds a K-line chart. The symbol is kept in two fields: selectSymbol, the code used as the
 * key into OnlineOrderDataManager's maps and in presenter calls, and showSymbol, the display name
 * used for the blog list, sharing and statistics. Startup runs in a fixed order: resolve the
 * symbol, attach the blog fragment, then let that fragment's header callback inflate the chart,
 * restore the cached interval and load statistics. Live prices arrive through EventBus, and
 * presenter results come back through the View overrides, which skip chart updates until the chart
 * binding exists. Top-level helpers build the two-level symbol picker, format candle and
 * trade-time text, and route clicks through a login check.
 */
package com.solvator.componenttrade.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.blog.FragmentRefreshCallback
import com.solvator.basiclib.config.UserPreferences
import com.solvator.basiclib.data.sharepreference.KChartCacheSharePref
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.event.NotifyCalendarViewStateChange
import com.solvator.basiclib.expand.qmui.DialogAction
import com.solvator.basiclib.expand.qmui.createNormalDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithIfLogin
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.ShareCustomModel
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.componentservice.socialServices.OnAddHeaderViewCallBack
import com.solvator.componentservice.socialServices.SocialServicesDelegate
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeActivitySymbolDetailBinding
import com.solvator.componenttrade.databinding.TradeViewSymbolDetailChartBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.presenter.SymbolDetailPresenter
import com.solvator.componenttrade.widget.TwoListPopWindows
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.Context
import android.view.Gravity
import androidx.core.widget.PopupWindowCompat
import com.solvator.basiclib.data.viewmodel.symbol.SymbolTypeModel
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

@Route(path = "/trade/symbol_detail")
class SymbolDetailActivity : MActivity<SymbolDetailPresenter, TradeActivitySymbolDetailBinding>(),
    SymbolDetailPresenter.View {
    // 当前选中货币code
    @JvmField
    @Autowired
    var selectSymbol: String? = null

    // 当前选中的货币名称(国际化)
    @JvmField
    @Autowired
    var showSymbol: String? = ""

    /**
     * Built once in initPopWindow; while it is null, tapping the symbol title does nothing.
     */
    private var selectPopWindow: TwoListPopWindows? = null

    /**
     * Stays null until the blog fragment's header callback runs initChartView, so every
     * chartBinding?. call before that, including presenter callbacks, is silently skipped.
     */
    private var chartBinding: TradeViewSymbolDetailChartBinding? = null

    /**
     * Set only when the fragment returned by SocialServicesDelegate also implements
     * FragmentRefreshCallback.
     */
    private var refreshCallback: FragmentRefreshCallback? = null

    //当前选中的时间k线类型
    private var klineKey: String = "15"

    /**
     * Rounded percent change without the % sign, written by upDataSymbolPrice only when yclose is
     * non-zero; the share listener appends the "%".
     */
    private var changePercent = ""

    /**
     * Bid formatted to the symbol's digits, set together with changePercent; the share listener
     * splits it at the decimal point.
     */
    private var sellPricePre = ""

    override fun getLayoutId() = R.layout.trade_activity_symbol_detail

    override fun initEventAndData() {
        // Besides resolving the symbol, this ends by calling initSocialBlogListFragment, so the
        // price header, blog list and chart setup all start from here.
        resolveSymbolFromIntent()

        initClickListeners()

        // Built after resolution so the popup's selected title is the resolved showSymbol.
        initPopWindow()

    }

    private fun initClickListeners() {
        mBinding.symbolTextV.setOnClickListener {
            toggleSelectPopWindow()
        }

        mBinding.blackImageV.setOnClickListener {
            finish()
        }

        // Both the follow button and share go through setLoginRequiredClickListener, so a
        // logged-out tap opens the login screen instead.
        setLoginRequiredClickListener(mBinding.attentionTextV, attentionClickListener)

        setLoginRequiredClickListener(mBinding.gotoShare, shareClickListener)

        mBinding.writeComment.setOnClickWithIfLogin {
            // Opens the blog composer with the current showSymbol as label; the other arguments
            // are passed as they stand.
            ActivityRouterHelper.openSendBlogWithLabels(
                LabelsSelectViewModel(
                    showSymbol,
                    "2",
                    showSymbol,
                    null,
                    true,
                    false
                )
            )
        }

        mBinding.gotoTrade.setOnClickWithIfLogin {
            // No code could be matched for this display name under the current broker, so a toast
            // is shown and trading is not opened.
            if (TextUtils.isEmpty(selectSymbol)) {
                ToastUtils.show(ResUtils.getString(R.string.trade_no_find_symbol_incurrentbroker))
                return@setOnClickWithIfLogin
            }
            // The current klineKey is passed on so the trade screen opens on the same interval.
            ActivityRouterHelper.openNewSymbolTrade(this, selectSymbol, klineKey)
        }
    }

    private fun initPopWindow() {
        selectPopWindow =
            initSelectPopupWindow(this, showSymbol) { selectedSymbol ->
                // Rewrites selectSymbol and showSymbol from the picked model, so the blog list,
                // price and reload below use the new symbol.
                updateSymbolInfo(selectedSymbol)
                // A new fragment is created for the new showSymbol, and its header callback
                // inflates a fresh chartBinding.
                initSocialBlogListFragment()
                reloadKLine(false)
            }
    }

    /**
     * Refreshes the header price, then asks SocialServicesDelegate for a blog fragment keyed by
     * showSymbol and places it in R.id.content; the chart only exists once that fragment calls
     * onAddHeaderView.
     */
    private fun initSocialBlogListFragment() {
        refreshSymbolPrice()
        //貨幣相關社交文章
        val symbolFragment =
            SocialServicesDelegate.getInstance().getSymbolBlogSocialFragment(showSymbol,
                object : OnAddHeaderViewCallBack {
                    // The chart is built here rather than in initEventAndData because it lives as
                    // the adapter's header view.
                    override fun onAddHeaderView(
                        recyclerView: RecyclerView,
                        baseQuickAdapter: BaseQuickAdapter<*, *>
                    ) {
                        initChartView()
                        updateChartVisibility()
                        // The header is added only when inflation produced a binding.
                        chartBinding?.root?.let { baseQuickAdapter.addHeaderView(it) }
                    }
                })

        symbolFragment?.let {
            if (it is FragmentRefreshCallback) {
                refreshCallback = it
            }
        }
        symbolFragment?.let {
            // On a symbol switch or new intent a fragment already sits in the container and is
            // replaced; on the first call it is added; a null fragment leaves the container as it
            // was.
            if (supportFragmentManager.findFragmentById(R.id.content) != null) {
                supportFragmentManager.beginTransaction().replace(R.id.content, it).commit()
            } else {
                supportFragmentManager.beginTransaction().add(R.id.content, it).commit()
            }
        }
    }

    /**
     * Takes bid and ask from the current model; with no model both fall back to "0".
     */
    private fun refreshSymbolPrice() {
        val symbolModel = getCurrentSymbolModel()
        val pricePre = symbolModel?.bid ?: "0"
        val priceEnd = symbolModel?.ask ?: "0"
        try {
            // The bid is passed as yclose, and upDataSymbolPrice reads the same bid from the
            // model, so the change shows as zero, e.g. bid 1.1000 gives 0 (0.0%) in gray; with no
            // model yclose is 0 and nothing is drawn.
            upDataSymbolPrice(
                parseToDouble(pricePre),
                parseToDouble(pricePre),
                parseToDouble(priceEnd)
            )
        } catch (e: NumberFormatException) {
            // If parsing throws NumberFormatException all zeros are passed, and a zero yclose
            // makes upDataSymbolPrice leave the header text unchanged.
            upDataSymbolPrice(0.0, 0.0, 0.0)
        }
        // Normalizes selectSymbol and showSymbol from the model; a null model leaves both fields
        // alone but still writes showSymbol into the title.
        updateSymbolInfo(symbolModel)
        updateTradeVisibility()
        initCalendarView()
    }

    /**
     * Inflated with no parent and attach false because the blog adapter, not this activity, adds
     * it to the hierarchy as a header.
     */
    private fun initChartView() {
        chartBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.trade_view_symbol_detail_chart,
            null, false
        )

        // All seven interval tabs share one listener, which tells them apart by comparing the
        // clicked view to each binding field.
        chartBinding?.timeType1Min?.setOnClickListener(klineTypeClickListener)
        chartBinding?.timeType5Min?.setOnClickListener(klineTypeClickListener)
        chartBinding?.timeType15Min?.setOnClickListener(klineTypeClickListener)
        chartBinding?.timeType1Hour?.setOnClickListener(klineTypeClickListener)
        chartBinding?.timeTypeDay?.setOnClickListener(klineTypeClickListener)
        chartBinding?.timeTypeWeek?.setOnClickListener(klineTypeClickListener)
        chartBinding?.timeTypeMonth?.setOnClickListener(klineTypeClickListener)
        setLoginRequiredClickListener(chartBinding?.openChartView, chartClickListener)

        // Digits and symbol code are pushed to the chart before any data loads, so prices are
        // formatted correctly from the start.
        setChartDigitAndSymbol(getCurrentSymbolModel())

        // Deferred with post until the chart view has been processed, and only then is the
        // interval restored and statistics requested.
        chartBinding?.kChartView?.post {
            chartBinding?.kChartView?.kIndexChartView?.setChartActionToolsViewVisiable(
                false
            )
            // Goes through klineTypeClickListener, which also saves the key and reloads the chart.
            restoreKLineType()
            loadSymbolStatistics()
        }

        // Starts the open/high/low/close line with "--" for all four values until the presenter
        // supplies them.
        upDataSymbolDayPriceDetail(null, null, null, null)
    }

    /**
     * 获取缓存K线类型
     */
    private fun restoreKLineType() {
        // The interval is cached in KChartCacheSharePref under a shared key; an empty value keeps
        // the current klineKey, which defaults to "15".
        val type = KChartCacheSharePref.getKey("key_of_kline_chart")
        if (!TextUtils.isEmpty(type)) {
            klineKey = type
        }

        // Maps the key to its tab; any key outside the seven known ones gives null.
        val targetKLine: View? = when (klineKey) {
            "1" -> chartBinding?.timeType1Min
            "5" -> chartBinding?.timeType5Min
            "15" -> chartBinding?.timeType15Min
            "60" -> chartBinding?.timeType1Hour
            "D" -> chartBinding?.timeTypeDay
            "W" -> chartBinding?.timeTypeWeek
            "M" -> chartBinding?.timeTypeMonth
            else -> null
        }
        // Called directly rather than through a real click; with a null view no tab is highlighted
        // and klineKey is kept, but it is still saved and the chart still reloads.
        klineTypeClickListener.onClick(targetKLine)
    }

    /**
     * Lets the presenter read the chart's loaded candles; null until the chart exists.
     */
    override fun getKLineDatas() = chartBinding?.kChartView?.kLineDatas

    override fun getSymbolKLineFailure(throwable: Throwable?) {
        chartBinding?.kChartView?.onLoadFailed(throwable)
    }

    override fun getSymbolKLineSuccess(it: List<SymnbolKLineModel>) {
        chartBinding?.kChartView?.loadKLineData(it, false)
    }

    override fun upDataSymbolDayPriceDetail(
        open: Double?, high: Double?, low: Double?, close: Double?
    ) {
        // Formats with getSymbolDigits, so the decimals follow the current code's broker map
        // entry, or 2 as a fallback.
        chartBinding?.dayPriceDetail?.let { container ->
            container.notifyLCandleDetailData(
                digits = getSymbolDigits(),
                open = open,
                high = high,
                low = low,
                close = close
            )
        }
    }

    /**
     * SpanUtils applies a color to the segment appended just before it: above zero gets
     * color_00b876, below zero color_f56262, exactly zero gray.
     */
    private fun SpanUtils.getPriceColor(change: Double): SpanUtils {
        return setForegroundColor(
            when {
                change > 0 -> {
                    ResUtils.getColor(R.color.color_00b876)
                }

                change < 0 -> {
                    ResUtils.getColor(R.color.color_f56262)
                }

                else -> {
                    ResUtils.getColor(R.color.gray)
                }
            }
        )
    }

    /**
     * yclose is the reference price for the change; the bid and ask shown, their per-side colors
     * and the digits (default 2) come from the current symbol model.
     */
    override fun upDataSymbolPrice(yclose: Double, sell: Double, buy: Double) {
        val span = SpanUtils()

        val currentSymbol = getCurrentSymbolModel()
        val lastSell = currentSymbol?.bid?.let { parseToDouble(it) } ?: 0.0
        val lastBuy = currentSymbol?.ask?.let { parseToDouble(it) } ?: 0.0
        val sellChange = currentSymbol?.bidChange ?: 0.0
        val buyChange = currentSymbol?.askChange ?: 0.0
        val digit = currentSymbol?.digits ?: 2
        // Example: yclose 1.1000 and bid 1.1050 at 4 digits give change 0.0050 and an up arrow,
        // and 100 × 0.0050 / 1.1000 ≈ 0.4545, shown as about 0.45%.
        val symbolChange = lastSell - yclose
        if (symbolChange > 0) {
            span.appendImage(R.mipmap.trade_icon_up, 2).append(" ")
        } else if (symbolChange < 0) {
            span.appendImage(R.mipmap.trade_icon_down, 2).append(" ")
        }

        // A zero yclose would divide by zero, so the whole header is skipped and changePercent,
        // sellPricePre and the old text stay as they were.
        if (yclose != 0.0) {
            val chengePe = 100 * symbolChange / yclose
            changePercent = DoubleUtil.round2Decimal(chengePe).toString()
            sellPricePre = StringUtils.getStringByDigits(lastSell, digit)
            // The change segment is colored by symbolChange, while the bid and ask labels and
            // values are colored by the model's bidChange and askChange.
            span.append(
                " ${StringUtils.getStringByDigits(symbolChange, digit)}(${DoubleUtil.round2Decimal(chengePe)}%)"
            ).getPriceColor(symbolChange).append(" ").append(ResUtils.getString(R.string.sell_price))
                .getPriceColor(sellChange).append(" ")
                .append("${StringUtils.getStringByDigits(lastSell, digit)}")
                .getPriceColor(sellChange).append(" ").append(ResUtils.getString(R.string.buy_price))
                .getPriceColor(buyChange).append(" ")
                .append("${StringUtils.getStringByDigits(lastBuy, digit)}")
                .getPriceColor(buyChange)
            mBinding.symbolPrice.text = span.create()
        }
    }

    override fun upDataTradeEnable(canTrade: Boolean) {
        chartBinding?.tradeEnableText?.let { textView ->
            textView.notifyTradeEnable(canTrade)
        }
    }

    override fun upDataTradeTime(time: Long) {
        chartBinding?.tradeTimeText?.let { textView ->
            textView.notifyTradeTime(time)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun updataSymbolAttention(isAttention: Boolean) {
        // The tag carries the follow state that attentionClickListener reads to decide between the
        // confirm dialog and a direct follow.
        mBinding.attentionTextV.setTag(isAttention)
        if (isAttention) {
            mBinding.attentionTextV.text = SpanUtils()
                .appendImage(R.mipmap.trade_icon_correct, 2).append(" ")
                .append(ResUtils.getString(R.string.has_attention)).create()
            mBinding.attentionTextV.setBackgroundResource(R.drawable.corner_gray_stroke_round)
            mBinding.attentionTextV.setTextColor(
                ResUtils.getColor(R.color.color_999999)
            )
        } else {
            mBinding.attentionTextV.setBackgroundResource(R.drawable.trade_shape_orange_stroke_corner)
            mBinding.attentionTextV.text =
                "+ " + ResUtils.getString(R.string.activity_trader_detail_attention)
            mBinding.attentionTextV.setTextColor(
                ResUtils.getColor(R.color.color_ff6200)
            )
        }

    }

    /**
     * Counts of 1000 or more are shown in thousands with format2Decimal plus "K", e.g. 1530
     * becomes 1.53K; smaller counts are shown as-is, with the numbers in bold.
     */
    override fun upDataSymbolReadedStatus(readedTimes: Int, fansCount: Int) {
        val span = SpanUtils().append(
            if (readedTimes >= 1000) DoubleUtil.format2Decimal(readedTimes / 1000.0) + "K" else readedTimes.toString()
        ).setTypeface(
            Typeface.DEFAULT_BOLD
        ).append(ResUtils.getString(R.string.trade_readed_counts)).append(",").append(
            if (fansCount >= 1000) DoubleUtil.format2Decimal(fansCount / 1000.0) + "K" else fansCount.toString()
        ).setTypeface(
            Typeface.DEFAULT_BOLD
        ).append(ResUtils.getString(R.string.trade_fans_count))
        chartBinding?.readedStatusText?.text = span.create()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result from the full chart screen opened by chartClickListener, which may come back with
        // a different symbol code or interval.
        if (requestCode == REQUEST_CODE_SYMBOL_CHART) {
            val newSymbol = data?.getStringExtra("symbol").orEmpty()
            val newKey = data?.getStringExtra("key").orEmpty()
            // A reload happens only when a returned symbol or key is non-empty and differs from
            // the current one; otherwise only the chart's diy visibility is refreshed.
            if ((!TextUtils.isEmpty(newSymbol) && newSymbol != selectSymbol) || (!TextUtils.isEmpty(
                    newKey
                ) && newKey != klineKey)
            ) {
                selectSymbol = newSymbol
                // If the new code has no model in the broker's map, this returns here without
                // updating the header or reloading.
                val symbolModel = getCurrentSymbolModel() ?: return
                updateSymbolInfo(symbolModel)
                // The interval is read back from the shared KChartCacheSharePref entry, not from
                // the returned "key" extra.
                restoreKLineType()
                reloadKLine(false)
            } else {
                chartBinding?.kChartView?.updateDiyVisibility()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The calendar widget gets its own onDestroy after the activity's.
        mBinding.financeCalendarView.onDestroy()
    }

    /**
     * 接收价格更新数据
     * @param response 货币价格更新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(response: PriceEventResponse) {
        // Price events for every symbol arrive here; only those whose offersymb matches the
        // current code are handled.
        if (selectSymbol != response.offersymb) return
        chartBinding?.kChartView?.refreshPrice(response, getSymbolDigits())
        // lastSymbolPrice pairs a code with a price; when it is absent the incoming bid is the
        // reference, so the change shows as zero, and when it belongs to another code the header
        // is not redrawn.
        if (presenter.lastSymbolPrice == null || presenter.lastSymbolPrice?.first == selectSymbol) {
            val oldPrice = presenter.lastSymbolPrice?.second
                ?: parseToDouble(response.bid)
            val newPreSellPrice = parseToDouble(response.bid)
            val newEndSellPrice = parseToDouble(response.ask)
            upDataSymbolPrice(oldPrice, newPreSellPrice, newEndSellPrice)
        }
        // lutime is converted through Double to Long seconds, which notifyTradeTime turns into
        // milliseconds.
        chartBinding?.tradeTimeText?.let { tvTradeTime ->
            tvTradeTime.notifyTradeTime(response.lutime.toDouble().toLong())
        }
    }

    /**
     * A tag of true means already followed, so a confirm dialog is shown and only its right action
     * unfollows and dismisses; a null or false tag follows right away.
     */
    private val attentionClickListener = View.OnClickListener {
        if (mBinding.attentionTextV.tag as Boolean? == true) {
            this@SymbolDetailActivity.createNormalDialog(
                msg = ResUtils.getString(R.string.trade_never_attention_symbol),
                rightAction = DialogAction(ResUtils.getString(R.string.trade_never_attention)) {
                    mPresenter.setSymbolAttention(false, selectSymbol)
                    it.dismiss()
                },
                leftAction = DialogAction(ResUtils.getString(R.string.trade_think_again), true)
            ).show()
        } else {
            mPresenter.setSymbolAttention(true, selectSymbol)
        }
    }

    /**
     * Resets all tab colors, highlights the clicked tab, picks its key, then pushes the key to the
     * chart, persists it and reloads.
     */
    private val klineTypeClickListener = View.OnClickListener {
        resetTimeTypeStyles()

        if (it is TextView) {
            it.setTextColor(ResUtils.getColor(R.color.color_ff6200))
        }

        // Matched by equality against the binding's views; a view that matches none, such as null
        // from restoreKLineType, leaves klineKey unchanged.
        when (it) {
            chartBinding?.timeType1Min -> {
                klineKey = "1"
            }

            chartBinding?.timeType5Min -> {
                klineKey = "5"
            }

            chartBinding?.timeType15Min -> {
                klineKey = "15"
            }

            chartBinding?.timeType1Hour -> {
                klineKey = "60"
            }

            chartBinding?.timeTypeDay -> {
                klineKey = "D"
            }

            chartBinding?.timeTypeWeek -> {
                klineKey = "W"
            }

            chartBinding?.timeTypeMonth -> {
                klineKey = "M"
            }
        }

        // The key is set on the chart before reloadChart so the reload uses the new interval, and
        // it is saved so the next screen opens on it.
        chartBinding?.kChartView?.key = klineKey
        KChartCacheSharePref.saveSymbol(
            this, "key_of_kline_chart", klineKey
        )
        chartBinding?.kChartView?.reloadChart(false)
    }

    /**
     * 重载K线以及行情统计数据
     */
    private fun reloadKLine(forOnlyKLine: Boolean) {
        // The chart reloads first, then the three statistics requests are sent for the current
        // symbol.
        chartBinding?.kChartView?.reloadChart(forOnlyKLine)
        loadSymbolStatistics()
    }

    /**
     * 加载K线及统计数据
     */
    private fun loadSymbolStatistics() {
        // Trade opening is requested by code, broker id and model, statistics by display name, and
        // follow state by code.
        mPresenter.loadTradeOpening(selectSymbol, UserManager.getBrokerId(), getCurrentSymbolModel())
        mPresenter.loadSymbolStatistic(showSymbol)
        mPresenter.checkSymbolAttention(selectSymbol)
    }

    /**
     * 重置K线类型
     */
    private fun resetTimeTypeStyles() {
        // All seven tabs go back to color_333333 before the clicked one is highlighted, so only
        // one tab stays orange.
        listOf(
            chartBinding?.timeType1Min,
            chartBinding?.timeType5Min,
            chartBinding?.timeType15Min,
            chartBinding?.timeType1Hour,
            chartBinding?.timeTypeDay,
            chartBinding?.timeTypeWeek,
            chartBinding?.timeTypeMonth
        ).forEach { view ->
            view?.setTextColor(ResUtils.getColor(R.color.color_333333))
        }
    }

    /**
     * Opens the full chart for a result so onActivityResult can pick up a symbol or interval
     * changed there.
     */
    private val chartClickListener = View.OnClickListener {
        ActivityRouterHelper.openSymbolChart(this, selectSymbol, REQUEST_CODE_SYMBOL_CHART)
    }

    /**
     * Uses symbolMap for professional brokers and mt4SymbolMap otherwise; an empty code or a
     * missing entry keeps the default of 2 digits.
     */
    private fun getSymbolDigits(): Int {
        val manager = OnlineOrderDataManager.getInstance()
        var digit = 2
        if (!TextUtils.isEmpty(selectSymbol)) {
            if (UserManager.isProfessionalBroker()) {
                if (manager.symbolMap[selectSymbol] != null) {
                    digit = manager.symbolMap[selectSymbol]!!.digits
                }
            } else {
                if (manager.mt4SymbolMap[selectSymbol] != null) {
                    digit = manager.mt4SymbolMap[selectSymbol]!!.digits
                }
            }
        }
        return digit
    }

    private fun getCurrentSymbolModel(): BaseSymbolModel? {
        // The same broker check as getSymbolDigits picks which map the code is looked up in, so
        // the two always agree.
        return if (UserManager.isProfessionalBroker()) {
            OnlineOrderDataManager.getInstance().symbolMap[selectSymbol]
        } else {
            OnlineOrderDataManager.getInstance().mt4SymbolMap[selectSymbol]
        }
    }

    override fun onResume() {
        super.onResume()
        StatisticsWrap.trackPageView("/品种详情页")
    }

    /**
     * The activity is reused with new extras; the new intent is stored first because
     * resolveSymbolFromIntent reads intent.data.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)

        val newSymbol = intent?.getStringExtra("showSymbol")

        // Only a different display name triggers a reload; the same name does nothing.
        if (showSymbol != newSymbol) {
            // 这里重置selectSymbol，不然刷新k线的话selectSymbol不是onNewIntent的showSymbol
            selectSymbol = null

            showSymbol = newSymbol

            // With selectSymbol cleared, this looks the code up again from the new showSymbol and
            // rebuilds the blog fragment.
            resolveSymbolFromIntent()

            updateSymbolInfo(getCurrentSymbolModel())
            reloadKLine(false)
        }

    }

    /**
     * A non-empty fmSymbol query parameter on a deep-link URI overrides showSymbol; a code is then
     * looked up only when none was supplied.
     */
    private fun resolveSymbolFromIntent() {
        intent.data?.let { uri ->
            val symbolName = uri.getQueryParameter("fmSymbol")
            if (!TextUtils.isEmpty(symbolName)) {
                showSymbol = symbolName
            }
        }

        // The first model whose brokeIdSymbolName equals showSymbol wins; if none matches,
        // selectSymbol stays empty, which later hides the chart, price and follow button and
        // blocks trading.
        if (!TextUtils.isEmpty(showSymbol) && TextUtils.isEmpty(selectSymbol)) {
            if (UserManager.isProfessionalBroker()) {
                for (symbol in OnlineOrderDataManager.getInstance().symbolMap.values) {
                    if (symbol.brokeIdSymbolName == showSymbol) {
                        selectSymbol = symbol.symbolName
                        break
                    }
                }
            } else {
                for (symbol in OnlineOrderDataManager.getInstance().mt4SymbolMap.values) {
                    if (symbol.brokeIdSymbolName == showSymbol) {
                        selectSymbol = symbol.symbolName
                        break
                    }
                }
            }
        }

        // Runs whether or not a code was found, so the blog list always follows showSymbol.
        initSocialBlogListFragment()
    }

    private fun toggleSelectPopWindow() {
        selectPopWindow?.let { window ->
            window.showOrDismissSelectPopWindow(mBinding.headerView)
        }
    }

    /**
     * Symbol models supply the code from offersymb and MT4Symbol models from symbol, while both
     * take brokeIdSymbolName for display; any other type or null leaves both fields untouched.
     */
    private fun updateSymbolInfo(symbolModel: BaseSymbolModel?) {
        if (symbolModel is Symbol) {
            selectSymbol = symbolModel.offersymb
            showSymbol = symbolModel.brokeIdSymbolName
        } else if (symbolModel is MT4Symbol) {
            selectSymbol = symbolModel.symbol
            showSymbol = symbolModel.brokeIdSymbolName
        }
        mBinding.symbolTextV.text = showSymbol
        setChartDigitAndSymbol(symbolModel)
    }

    /**
     * Digits are set only for the two known model types, but the chart always receives the current
     * selectSymbol, so call this after the fields are updated.
     */
    private fun setChartDigitAndSymbol(symbolModel: BaseSymbolModel?) {
        if (symbolModel is Symbol) {
            chartBinding?.kChartView?.setDigit(symbolModel.digits)
        } else if (symbolModel is MT4Symbol) {
            chartBinding?.kChartView?.setDigit(symbolModel.digits)
        }
        chartBinding?.kChartView?.selectSymbol = selectSymbol
    }

    private fun updateChartVisibility() {
        // With no code the chart, price line and follow button are hidden; otherwise they are
        // shown and the trade button is re-checked.
        if (TextUtils.isEmpty(selectSymbol)) {
            chartBinding?.chartContent?.visibility = View.GONE
            mBinding.symbolPrice.visibility = View.GONE
            mBinding.attentionTextV.visibility = View.GONE
        } else {
            chartBinding?.chartContent?.visibility = View.VISIBLE
            mBinding.symbolPrice.visibility = View.VISIBLE
            mBinding.attentionTextV.visibility = View.VISIBLE
            updateTradeVisibility()
        }
    }

    private fun updateTradeVisibility() {
        // Trading is shown only when there is a code, the user is logged in on a legacy broker,
        // and the account is an investor account or not a managed one.
        mBinding.gotoTrade.visibility = if (!TextUtils.isEmpty(selectSymbol) && UserManager.isLoggedIn() && UserManager.isLegacyBroker() && (UserManager.isInvestorUser() || !UserManager.isManagedAccount())) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    // 更新日历数据（是否所有界面都需要展示）
    fun initCalendarView() {
        // Visibility follows UserPreferences, and data loads only when it is shown; the jump
        // handler below is registered on each call either way.
        if (UserPreferences.isShowCalendar()) {
            mBinding.financeCalendarView.visibility = View.VISIBLE
            mBinding.financeCalendarView.initData()
        } else {
            mBinding.financeCalendarView.visibility = View.GONE
        }
        mBinding.financeCalendarView.jumpToAimWidget {
            // 返回至首页经济日历界面
            ActivityRouterHelper.openMainWithTypeAndTab(this, 2, 1)
        }
    }

    /**
     * 接收日历开关状态改变通知数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(changeScreenStatus: NotifyCalendarViewStateChange) {
        // Same visibility rule as initCalendarView, re-applied when the calendar setting changes
        // elsewhere, without registering the jump handler again.
        if (UserPreferences.isShowCalendar()) {
            mBinding.financeCalendarView.visibility = View.VISIBLE
            mBinding.financeCalendarView.initData()
        } else {
            mBinding.financeCalendarView.visibility = View.GONE
        }
    }

    override fun injectActivityComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Turns on EventBus registration so both onEvent handlers receive price and calendar events.
     */
    override fun useEventBus(): Boolean = true

    private val shareClickListener = View.OnClickListener {
        // Nothing is shared until a display name exists.
        if (TextUtils.isEmpty(showSymbol)) {
            return@OnClickListener
        }
        // Slashes are removed for the URL, so "EUR/USD" becomes "EURUSD".
        val shareModel = ShareCustomModel(
            UrlManager.getSymbolDetailUrl(showSymbol?.replace("/", "") ?: ""),
            showSymbol + ResUtils.getString(R.string.trade_weibo_info),
            showSymbol!!,
            ""
        )
        shareModel.type = 10001
        shareModel.params["showSymbol"] = showSymbol + ""
        shareModel.params["change"] = changePercent + "%"
        // The last two decimals are split from the rest, e.g. "1.10523" gives sellPricePre "1.105"
        // and sellPriceEnd "23"; with no dot or fewer than two decimals the whole string goes to
        // sellPricePre.
        val prePrices = sellPricePre.split(".")
        if (prePrices.size == 2 && prePrices[1].length >= 2) {
            shareModel.params["sellPriceEnd"] = prePrices[1].substring(prePrices[1].length - 2)
            shareModel.params["sellPricePre"] =
                sellPricePre.substring(0, sellPricePre.length - 2)
        } else {
            shareModel.params["sellPricePre"] = sellPricePre
            shareModel.params["sellPriceEnd"] = ""
        }
        ShareActivity.start(this, shareModel, false)
    }

    companion object {
        private const val REQUEST_CODE_SYMBOL_CHART = 10001
    }
}

/**
 * Builds the two-level picker from menuList and valueList, which are filled in step so menuList[i]
 * is the title for valueList[i].
 */
fun initSelectPopupWindow(
    context: Context,
    optionTitle: String?,
    selectValueCallback: (BaseSymbolModel) -> Unit
): TwoListPopWindows {
    val mOnlineOrderDataManager = OnlineOrderDataManager.getInstance()

    // For professional brokers, the user's selected symbols come first when there are any, then
    // one group per type; types with no symbols are skipped so titles and lists stay aligned.
    fun handleAllOrNoOrderMode(
        menuList: ArrayList<String>,
        valuesList: ArrayList<List<BaseSymbolModel>>,
        symbolTypeList: ArrayList<SymbolTypeModel>?
    ) {
        symbolTypeList ?: return

        val selectedSymbols = mOnlineOrderDataManager.selectedSymbols
        if (true == selectedSymbols?.isNotEmpty()) {
            // Copied into a new ArrayList so the popup holds its own list.
            valuesList.add(ArrayList(selectedSymbols))
            menuList.add(ResUtils.getString2(R.string.trade_optional_symbol))
        }

        symbolTypeList.forEach { symbolTypeModel ->
            val id = symbolTypeModel.getTypeIdInteger()

            if (mOnlineOrderDataManager.getSymbolsByType(id) != null &&
                (mOnlineOrderDataManager.getSymbolsByType(id)?.size ?: 0) > 0
            ) {
                valuesList.add(ArrayList(mOnlineOrderDataManager.getSymbolsByType(id)))
                menuList.add(symbolTypeModel.symbolTitle)
            }
        }
    }

    // The MT4 version of the same build, reading selectedMt4Symbols and getMt4SymbolsByType.
    fun handleMT4AllOrderMode(
        menuList: ArrayList<String>,
        valueList: ArrayList<List<BaseSymbolModel>>,
        symbolTypeList: ArrayList<SymbolTypeModel>?
    ) {
        symbolTypeList ?: return

        val selectedSymbols = mOnlineOrderDataManager.selectedMt4Symbols
        if (true == selectedSymbols?.isNotEmpty()) {
            valueList.add(ArrayList(selectedSymbols))
            menuList.add(ResUtils.getString2(R.string.trade_optional_symbol))
        }

        symbolTypeList.forEach { symbolTypeModel ->
            val id = symbolTypeModel.getTypeIdInteger()
            if (mOnlineOrderDataManager.getMt4SymbolsByType(id) != null &&
                (mOnlineOrderDataManager.getMt4SymbolsByType(id)?.size ?: 0) > 0
            ) {
                valueList.add(ArrayList(mOnlineOrderDataManager.getMt4SymbolsByType(id)))
                menuList.add(symbolTypeModel.symbolTitle)
            }
        }
    }

    val menuList = arrayListOf<String>()
    val valueList = arrayListOf<List<BaseSymbolModel>>()
    // One type list serves both broker kinds; when it is null both builders return early and the
    // popup opens with empty lists.
    val symbolTypeList = mOnlineOrderDataManager.symbolTypes

    if (UserManager.isProfessionalBroker()) {
        handleAllOrNoOrderMode(menuList, valueList, symbolTypeList)
    } else {
        symbolTypeList?.let { handleMT4AllOrderMode(menuList, valueList, it) }
    }

    val twoPopWindows = TwoListPopWindows(context, menuList, valueList)
    // Highlights the current display name in the popup.
    twoPopWindows.setSelectedTitle(optionTitle)
    twoPopWindows.setBackgroundDrawable(null)
    // Outside touches and focus let a tap outside close the popup.
    twoPopWindows.isOutsideTouchable = true
    twoPopWindows.isFocusable = true
    twoPopWindows.animationStyle = R.style.AnimationPreview

    // Only the chosen model is passed on; the other two listener arguments are ignored.
    twoPopWindows.setSelectValueListener(TwoListPopWindows.SelectValueListener { model, _, _ ->
        selectValueCallback.invoke(model) // 调用外部的回调函数
    })

    // On retry a SocketOnDisconnectEvent is posted on the default EventBus and the popup is
    // closed.
    twoPopWindows.setTryToLoadListener(object : TwoListPopWindows.TryToLoadListener {
        override fun tryToload() {
            EventBus.getDefault().post(SocketOnDisconnectEvent())
            twoPopWindows.dismiss()
        }
    })

    return twoPopWindows
}

/**
 * Writes high, open, low and close in that order, each followed by two spaces, with "--" for any
 * null value and the rest formatted to the given digits.
 */
fun TextView.notifyLCandleDetailData(
    digits: Int,
    open: Double?,
    high: Double?,
    low: Double?,
    close: Double?
) {
    text = buildString {
        append("${ResUtils.getString2(R.string.high)} ${if (high == null) "--" else StringUtils.getStringByDigits(high, digits)}  ")
        append("${ResUtils.getString2(R.string.trade_open)} ${if (open == null) "--" else StringUtils.getStringByDigits(open, digits)}  ")
        append("${ResUtils.getString2(R.string.low)} ${if (low == null) "--" else StringUtils.getStringByDigits(low, digits)}  ")
        append("${ResUtils.getString2(R.string.trade_close)} ${if (close == null) "--" else StringUtils.getStringByDigits(close, digits)}  ")
    }
}

/**
 * Tradable and non-tradable states differ in both text and color (color_aaaaaa vs color_cccccc).
 */
fun TextView.notifyTradeEnable(isTradeStatueNormal: Boolean) {
    text = SpanUtils()
        .append(
            if (isTradeStatueNormal) {
                ResUtils.getString2(R.string.trade_can_trade)
            } else {
                ResUtils.getString2(R.string.trade_cannot_trade)
            }
        )
        .setForegroundColor(
            if (isTradeStatueNormal) {
                ResUtils.getColor(R.color.color_aaaaaa)
            } else {
                ResUtils.getColor(R.color.color_cccccc)
            }
        )
        .create()
}

/**
 * openTime is in seconds and is multiplied by 1000 for DateTime, formatted as MM/dd HH:mm in the
 * default zone; the zone label uses the short name with daylight false, so the standard-time name
 * is shown even during daylight time.
 */
fun TextView.notifyTradeTime(openTime: Long) {
    val timeZoneMark = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
    val time = DateTime(openTime * 1000).toString("MM/dd HH:mm")

    text = SpanUtils()
        .append(time)
        .append("(")
        .append(timeZoneMark)
        .append(")")
        .create()
}

/**
 * A null view is skipped; when the user is not logged in the wrapped listener never runs and the
 * last login screen opens instead.
 */
fun setLoginRequiredClickListener(view: View?, listener: View.OnClickListener) {
    view?.setOnClickListener {
        if (UserManager.isLoggedIn()) {
            listener.onClick(it)
        } else {
            ActivityRouterHelper.openLastLoginNoContext()
        }
    }
}

/**
 * Acts as a toggle: a showing popup is dismissed, otherwise it drops down from the anchor with no
 * offset and Gravity.CENTER.
 */
fun TwoListPopWindows.showOrDismissSelectPopWindow(view: View) {
    if (this.isShowing) {
        this.dismiss()
    } else {
        PopupWindowCompat.showAsDropDown(this, view, 0, 0, Gravity.CENTER)
    }
}
