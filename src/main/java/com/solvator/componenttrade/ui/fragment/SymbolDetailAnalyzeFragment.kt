/*
 * Shows an analysis screen for one trading symbol: indicator texts, how open positions split
 * between sell and buy, a price distribution chart and a two-currency index block. loadAnalyzeData
 * (from loadData or a swipe) puts placeholders in every widget and starts a spinning icon, then
 * asks the presenter for data keyed by the symbol model's broker-id symbol name. The presenter
 * answers through setAnalyzeData or setAnalyzeDataError, and both call stopRefresh first, which
 * ends the spin and turns swipe back on. setSymbolModel must be called before a load, or the key
 * is an empty string and prices use 2 digits.
 */
package com.solvator.componenttrade.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solvator.basiclib.base.BaseFragment
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.SymbolAnalyzeBean
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DateUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.textview.PriceTextView
import com.solvator.componenttrade.R
import com.solvator.componenttrade.ui.contract.SymbolDetailAnalyzeContract
import com.solvator.componenttrade.ui.presenter.SymbolDetailAnalyzePresenter
import com.solvator.componenttrade.widget.PositionView
import com.solvator.componenttrade.widget.PriceDistributionView

class SymbolDetailAnalyzeFragment : BaseFragment<SymbolDetailAnalyzeContract.Presenter>(),SymbolDetailAnalyzeContract.View{

    /**
     * Gives the request key, the decimal digits for prices (2 when null) and the instrument type
     * that decides whether the index block shows before data arrives.
     */
    private var symbolModel: BaseSymbolModel? = null

    /**
     * 旋转动画
     */
    private var refreshAnimation: RotateAnimation? = null

    /**
     * Every widget field stays null until onCreateView binds it, and all access goes through ?. so
     * calls made earlier leave the screen untouched.
     */
    private var refreshLayout : SwipeRefreshLayout? = null
    private var refreshIcon : ImageView? = null
    private var h1Text : TextView? = null
    private var m15Text : TextView? = null
    private var atrText : TextView? = null

    private var positionView : PositionView? = null
    private var positionSaleText : TextView? = null
    private var positionBuyText : TextView? = null

    private var averageBuyPrice : PriceTextView? = null
    private var averageSalePrice : PriceTextView? = null

    private var priceDistributionView : PriceDistributionView? = null

    private var indexTop : TextView? = null
    private var indexBottom :TextView? = null
    private var indexLeftTop : TextView? = null
    private var indexLeftBottom : TextView? = null
    private var indexRightTop : TextView? = null
    private var indexRightBottom : TextView? = null
    private var indexTimeStart : TextView? = null
    private var indexTimeEnd : TextView? = null

    /**
     * distributeRoot is hidden when both order rates are zero; indexRoot is toggled by the
     * instrument type in resetViews and again by whether currencyIndex is present.
     */
    private var distributeRoot : ConstraintLayout? = null
    private var indexRoot : ConstraintLayout? = null

    override fun useEventBus(): Boolean {
        return false
    }

    override fun createPresenter(): SymbolDetailAnalyzeContract.Presenter {
        return SymbolDetailAnalyzePresenter(this)
    }

    /**
     * Only stores the model; it does not start a load, so call loadAnalyzeData or wait for
     * loadData afterwards.
     */
    fun setSymbolModel(symbolModel: BaseSymbolModel?){
        this.symbolModel = symbolModel
    }

    fun getSymbolModel(): BaseSymbolModel? = symbolModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout must contain every id looked up in initViews, otherwise that field stays null
        // and its updates are skipped.
        val view = inflater.inflate(R.layout.trade_fragment_symbol_detail_analyze,container,
            false)
        initViews(view)
        return view
    }

    private fun initViews(view:View){
        refreshLayout = view.findViewById(R.id.sl_symbol_analyze)
        refreshIcon = view.findViewById(R.id.iv_symbol_analyze_mood_title_refreshing)
        h1Text = view.findViewById(R.id.tv_symbol_analyze_h1)
        m15Text = view.findViewById(R.id.tv_symbol_analyze_m15)
        atrText = view.findViewById(R.id.tv_symbol_analyze_atr)

        positionView = view.findViewById(R.id.view_symbol_analyze_position_price)
        positionSaleText = view.findViewById(R.id.pv_symbol_analyze_position_price_sale)
        positionBuyText = view.findViewById(R.id.pv_symbol_analyze_position_price_buy)

        averageBuyPrice = view.findViewById(R.id.pv_symbol_analyze_average_buy)
        averageSalePrice = view.findViewById(R.id.pv_symbol_analyze_average_sale)

        priceDistributionView = view.findViewById(R.id.view_symbol_analyze_price_distribute)

        indexLeftTop = view.findViewById(R.id.tv_symbol_analyze_index_left_top)
        indexTimeStart = view.findViewById(R.id.tv_symbol_analyze_index_time_start)
        indexLeftBottom = view.findViewById(R.id.tv_symbol_analyze_index_left_bottom)
        indexRightTop = view.findViewById(R.id.tv_symbol_analyze_index_right_top)
        indexTimeEnd = view.findViewById(R.id.tv_symbol_analyze_index_time_end)
        indexRightBottom = view.findViewById(R.id.tv_symbol_analyze_index_right_bottom)
        indexTop = view.findViewById(R.id.tv_symbol_analyze_index_top)
        indexBottom = view.findViewById(R.id.tv_symbol_analyze_index_bottom)

        distributeRoot = view.findViewById(R.id.cl_symbol_analyze_distribute_root)
        indexRoot = view.findViewById(R.id.cl_symbol_analyze_index_root)

        refreshLayout?.setColorSchemeResources(R.color.main_color_orange)

        // Swiping turns the layout off so a second pull can't start a load while one is running;
        // stopRefresh turns it back on on success and on error.
        refreshLayout?.setOnRefreshListener(object :SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                refreshLayout?.isEnabled = false
                loadAnalyzeData()
            }

        })
    }

    /**
     * Stops the endless restart loop of the icon animation before the fragment is torn down.
     */
    override fun onDestroy() {
        // 终止等待
        stopRefresh()
        super.onDestroy()
    }


    /**
     * Used both by the base-class loadData hook and by a swipe, so every load, first or repeated,
     * starts from the same placeholder state.
     */
    fun loadAnalyzeData() {
        // 直接开始加载动画
        resetViews()
        getPresenter().getAnalyzeData(symbolModel?.getBrokeIdSymbolName()?:"")
    }

    /**
     * Gives visible placeholders to texts but hides the four percentage labels, and strips the
     * arrow icons so a previous result's trend does not linger.
     */
    private fun resetViews() {
        startRefreshAnimation()
        h1Text?.text = "——"
        m15Text?.text = "——"
        atrText?.text = "——"
        positionSaleText?.text = "--"
        positionBuyText?.text = "--"
        averageBuyPrice?.text = "--"
        averageSalePrice?.text = "--"
        indexLeftTop?.visibility = View.INVISIBLE
        indexTimeStart?.text = "——"
        indexLeftBottom?.visibility = View.INVISIBLE
        indexRightTop?.visibility = View.INVISIBLE
        indexTimeEnd?.text = "——"
        indexRightBottom?.visibility = View.INVISIBLE
        indexTop?.text =  "——"
        indexTop?.setCompoundDrawables(null,null,null,null)
        indexBottom?.text = "——"
        indexBottom?.setCompoundDrawables(null,null,null,null)
        // Only type 1 shows the index block while loading; setAnalyzeData can still hide it when
        // no currencyIndex comes back.
        if (symbolModel?.getIns_Type() == 1){
            indexRoot?.visibility = View.VISIBLE
        }else{
            indexRoot?.visibility = View.GONE
        }
    }

    private fun startRefreshAnimation() {
        refreshIcon?.visibility = View.VISIBLE
        if (refreshAnimation == null){
            // One turn of 0 to 359 degrees about the icon's centre; with 1500 ms and a linear
            // interpolator the speed stays constant through the turn.
            refreshAnimation = RotateAnimation(0f,359f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f)
        }
        refreshAnimation?.fillAfter = true
        refreshAnimation?.duration = 1500
        refreshAnimation?.interpolator = LinearInterpolator()
        refreshIcon?.startAnimation(refreshAnimation)
        refreshAnimation?.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {
            }

            // Restarting on each end makes the single turn loop forever until stopRefresh nulls
            // the field and clears the icon's animation.
            override fun onAnimationEnd(animation: Animation?) {
                if (refreshAnimation != null){
                    refreshIcon?.startAnimation(refreshAnimation)
                }
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
    }

    /**
     * Ends both the pull spinner and the custom icon; nulling refreshAnimation keeps a pending
     * onAnimationEnd from starting another turn, and the next load builds a new instance.
     */
    private fun stopRefresh() {
        refreshLayout?.isRefreshing = false
        refreshLayout?.isEnabled = true
        refreshIcon?.visibility = View.GONE
        refreshAnimation?.cancel()
        refreshIcon?.clearAnimation()
        refreshAnimation = null
    }

    /**
     * Each section is filled only when its part of the bean is non-null, so any missing part keeps
     * the placeholders set by resetViews.
     */
    override fun setAnalyzeData(data: SymbolAnalyzeBean) {
        stopRefresh()

        // 交易指标
        data.indicatorAnal?.apply {
            // Codes 1 and 2 pick a string; any other value, including a missing code, leaves the
            // text empty instead of the placeholder.
            h1Text?.text = when (this.getMA_H1()){
                1 -> ResUtils.getString2(R.string.trade_mA_H1_down)
                2 -> ResUtils.getString2(R.string.trade_mA_H1_up)
                else -> ""
            }

            m15Text?.text = when (this.getRSI_M15()){
                1 -> ResUtils.getString2(R.string.trade_RSI_M15_mid)
                2 -> ResUtils.getString2(R.string.trade_RSI_M15_up)
                3 -> ResUtils.getString2(R.string.trade_RSI_M15_down)
                else -> ""
            }

            atrText?.text = when (this.getATR()){
                1 -> ResUtils.getString2(R.string.trade_ATR_mid)
                2 -> ResUtils.getString2(R.string.trade_ATR_up)
                3 -> ResUtils.getString2(R.string.trade_ATR_down)
                else -> ""
            }
        }

        data.holdPositionProfile?.apply {
            // 持仓价格

            if (this.sellOrderRate == 0.0 && this.buyOrderRate == 0.0){
                distributeRoot?.visibility = View.GONE
            }else{
                distributeRoot?.visibility = View.VISIBLE
                // The bar gets the sell rate and its complement, so the two parts always add to 1.
                positionView?.setRatio(this.sellOrderRate.toFloat(),(1 - this.sellOrderRate).toFloat())

                averageSalePrice?.text = DoubleUtil.formatDecimal(this.priceSellAvg,symbolModel?.getDigits()?:2)
                averageBuyPrice?.text = DoubleUtil.formatDecimal(this.priceBuyAvg,symbolModel?.getDigits()?:2)

                // The sell rate becomes a whole percent, and the buy text is 100 minus that same
                // number, so the two labels always add to 100; a sale text of 62 gives a buy text
                // of 38.
                val sale = DoubleUtil.formatDecimal(this.sellOrderRate * 100,0)
                positionSaleText?.text = TextUtils.concat(sale,"%")
                positionBuyText?.text = TextUtils.concat((100 - parseToInt(sale)).toString(),"%")


                // Fresh lists are filled so that a null range reaches the chart as an empty list
                // rather than null.
                val saleList = arrayListOf<Double>()
                val buyList = arrayListOf<Double>()
                if (this.openSellRange != null){
                    saleList.addAll(this.openSellRange)
                }
                if (this.openBuyRange != null){
                    buyList.addAll(this.openBuyRange)
                }

                // The chart gets the sell and buy ranges, priceMaxCount and the symbol's price
                // digits (2 when no model is set).
                priceDistributionView?.setPriceData(saleList,buyList,priceMaxCount,symbolModel?.getDigits()?:2)
            }
        }
        // 相关品种
        data.currencyIndex?.apply {
            indexRoot?.visibility = View.VISIBLE
            indexTop?.text = this.moneyA
            when {
                this.moneyAWeekRate > this.moneyALastWeekRate -> {
                    indexTop?.setCompoundDrawablesWithIntrinsicBounds(null,null,ResUtils.getDrawable2(R.mipmap.trade_icon_symbol_trade_analyze_up),null)
                }
                this.moneyAWeekRate < this.moneyALastWeekRate ->{
                    indexTop?.setCompoundDrawablesWithIntrinsicBounds(null,null,ResUtils.getDrawable2(R.mipmap.trade_icon_symbol_trade_analyze_down),null)
                }
                else -> {
                    indexTop?.setCompoundDrawablesWithIntrinsicBounds(null,null,ResUtils.getDrawable2(R.mipmap.trade_icon_symbol_trade_analyze_flat),null)
                }
            }

            indexBottom?.text = this.moneyB
            when {
                this.moneyBWeekRate > this.moneyBLastWeekRate -> {
                    indexBottom?.setCompoundDrawablesWithIntrinsicBounds(null,null,ResUtils.getDrawable2(R.mipmap.trade_icon_symbol_trade_analyze_up),null)
                }
                this.moneyBWeekRate < this.moneyBLastWeekRate ->{
                    indexBottom?.setCompoundDrawablesWithIntrinsicBounds(null,null,ResUtils.getDrawable2(R.mipmap.trade_icon_symbol_trade_analyze_down),null)
                }
                else -> {
                    indexBottom?.setCompoundDrawablesWithIntrinsicBounds(null,null,ResUtils.getDrawable2(R.mipmap.trade_icon_symbol_trade_analyze_flat),null)
                }
            }

            indexLeftTop?.visibility = View.VISIBLE
            // Left labels show last week's rates and right labels this week's, each times 100 as a
            // whole percent, so 0.25 shows as 25%.
            indexLeftTop?.text = TextUtils.concat(DoubleUtil.formatDecimal(this.moneyALastWeekRate * 100,0),"%")

            indexLeftBottom?.visibility = View.VISIBLE
            indexLeftBottom?.text = TextUtils.concat(DoubleUtil.formatDecimal(this.moneyBLastWeekRate * 100,0),"%")

            indexRightTop?.visibility = View.VISIBLE
            indexRightTop?.text = TextUtils.concat(DoubleUtil.formatDecimal(this.moneyAWeekRate * 100,0),"%")

            indexRightBottom?.visibility = View.VISIBLE
            indexRightBottom?.text = TextUtils.concat(DoubleUtil.formatDecimal(this.moneyBWeekRate * 100,0),"%")

            // startTime and endTime are multiplied by 1000 before being passed to the date
            // formatter.
            indexTimeStart?.text = DateUtils.formatDataMMddHHmm(this.startTime * 1000)
            indexTimeEnd?.text = DateUtils.formatDataMMddHHmm(this.endTime * 1000)
        }?:let {
            indexRoot?.visibility = View.GONE
        }
    }

    /**
     * Stops the refresh state and empties the chart and position bar; the text fields keep the
     * placeholders set at the start of the load.
     */
    override fun setAnalyzeDataError(message: String) {
        stopRefresh()
        priceDistributionView?.clearData()
        positionView?.reset()
        ToastUtils.show(message)
    }

    /**
     * Hook called by the base class; it just runs a full load.
     */
    override fun loadData() {
        loadAnalyzeData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A page view is recorded each time the fragment becomes visible to the user, not only on
        // the first showing.
        if (isVisibleToUser){
            StatisticsWrap.trackPageView("/\u4ea4\u6613\u9996\u9875/\u54c1\u79cd\u4e3b\u9898\u9875/\u5206\u6790\u9875")
        }
    }
}
