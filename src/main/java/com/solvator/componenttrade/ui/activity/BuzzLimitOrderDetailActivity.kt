package com.solvator.componenttrade.ui.activity

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.data.viewmodel.CommonOrderDetailModel
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeViewSymbolDetailChartDemoBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.presenter.BuzzLimitOrderDetailPresenter

/**
 * Detail of a held (typeOfPage 101) or pending (102) order: the order, the day's prices and the chart of its symbol
 * (loaded through [BuzzLimitOrderDetailChartPresenter]), and the account's money. Route extras: "typeOfPage" and "bean".
 * A change of the order's stops is answered RESULT_OK, so the list that opened it reloads.
 */
class BuzzLimitOrderDetailActivity : MActivity<BuzzLimitOrderDetailPresenter, TradeViewSymbolDetailChartDemoBinding>(),
    BuzzLimitOrderDetailPresenter.View {

    @JvmField
    @Autowired
    var typeOfPage: Int = 0

    @JvmField
    @Autowired
    var bean: CommonOrderDetailModel? = null

    /** Reload count of the chart presenter while too few candles arrive. */
    var pendingState: Int = 0

    override fun getLayoutId(): Int = R.layout.trade_view_symbol_detail_chart_demo

    override fun injectActivityComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initViews() {
        ARouter.getInstance().inject(this)
        mBinding.kChart.attachPresenter(BuzzLimitOrderDetailChartPresenter(this))
        bean?.let {
            mBinding.kChart.setDigit(it.digits)
            mBinding.kChart.selectSymbol = it.symbol
            mPresenter.getTradeOpening(it.symbol, UserManager.getBrokerId())
        }
        showOrder()
        mPresenter.getOpenProfit()
    }

    /** The order: side, lots, symbol, open price, and its stops where set. */
    private fun showOrder() {
        val order = bean ?: return
        val sl = if (order.sl > 0) "  ${ResUtils.getString(R.string.sl_upper_case)} ${StringUtils.getStringByDigits(order.sl.toString(), order.digits)}" else ""
        val tp = if (order.tp > 0) "  ${ResUtils.getString(R.string.tp_upper_case)} ${StringUtils.getStringByDigits(order.tp.toString(), order.digits)}" else ""
        mBinding.tvTradeChartDemo.text = "${order.buyText}  ${order.tradeVolume} Lots  ${order.symbol}  @${order.openPrice}$sl$tp"
    }

    fun getKLineDatas(): List<SymnbolKLineModel>? {
        return mBinding.kChart.kLineDatas
    }

    override fun getSymbolKLineSuccess(it: List<SymnbolKLineModel>) {
        mBinding.kChart.loadKLineData(it, false)
    }

    override fun getSymbolKLineFailure(throwable: Throwable?) {
        mBinding.kChart.onLoadFailed(throwable)
    }

    /** The symbol's day: open, high, low and the previous close, at its digits. */
    override fun upDataSymbolDayPriceDetail(open: Double?, high: Double?, low: Double?, close: Double?) {
        val digits = bean?.digits ?: 5
        mBinding.currentSymbolPrice.text = listOf(open, high, low, close)
            .joinToString(" / ") { StringUtils.getStringByDigits((it ?: 0.0).toString(), digits) }
    }

    override fun cancelPendingSuccess(code: Int, rcmd: Int) {
        finish()
    }

    override fun cancelPendingFailed(msg: String) {
        showMessage(msg)
    }

    override fun closeChildOrderSuccess(code: Int, rcmd: Int) {
        finish()
    }

    override fun closeChildOrderFailed(msg: String) {
        showMessage(msg)
    }

    /** The account's net value and floating profit. */
    override fun showOrderDataChange(orderDataChange: OrderDataChange?) {
        orderDataChange ?: return
        mBinding.accessTextV.text = "${DoubleUtil.addUSDUnitOf2DecimalAndSetComma(orderDataChange.netValue)}  " +
                DoubleUtil.addUSDUnitOf2DecimalAndSetComma(orderDataChange.floatProfit)
    }

    override fun setBuzzCutOrderSlTpSuccess(success: Boolean, sl: Double, tp: Double) {
        stopsChanged(success, sl, tp)
    }

    /** New stops are shown on the order and answered to the list; a refusal says the setting failed. */
    private fun stopsChanged(success: Boolean, sl: Double, tp: Double) {
        if (!success) {
            showMessage(ResUtils.getString(R.string.setting_fail))
            return
        }
        bean?.sl = sl
        bean?.tp = tp
        showOrder()
        setResult(Activity.RESULT_OK)
    }

    override fun setBuzzCutOrderSlTpFailed(msg: String) {
        showMessage(msg)
    }

    override fun modifyPendingOrderSlTpSuccess(success: Boolean, sl: Double, tp: Double) {
        stopsChanged(success, sl, tp)
    }

    override fun modifyPendingOrderSlTpFailed(msg: String) {
        showMessage(msg)
    }

    /** Quick close is now on for the user: later closes skip the confirmation. */
    override fun disableFastCloseSuccess() {
        SettingSharePrefernce.setQuickPosition(this, true)
    }
}
