package com.solvator.componenttrade.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.data.viewmodel.CommonOrderDetailModel
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeViewSymbolDetailChartDemoBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.presenter.BuzzLimitOrderDetailPresenter

/**
 * Detail of a pending (limit) order: the order's symbol chart, loaded through [BuzzLimitOrderDetailChartPresenter].
 * Route extras: "typeOfPage" and "bean".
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

    override fun upDataSymbolDayPriceDetail(open: Double?, high: Double?, low: Double?, close: Double?) {}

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

    override fun showOrderDataChange(orderDataChange: OrderDataChange?) {}

    override fun setBuzzCutOrderSlTpSuccess(success: Boolean, sl: Double, tp: Double) {}

    override fun setBuzzCutOrderSlTpFailed(msg: String) {
        showMessage(msg)
    }

    override fun modifyPendingOrderSlTpSuccess(success: Boolean, sl: Double, tp: Double) {}

    override fun modifyPendingOrderSlTpFailed(msg: String) {
        showMessage(msg)
    }

    override fun disableFastCloseSuccess() {}
}
