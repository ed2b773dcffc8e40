package com.solvator.componenttrade.ui.activity

import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeViewSymbolDetailChartDemoBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.presenter.SymbolChartPresenter

/**
 * Chart demo screen: shows the module's demo chart layout; the activity component injects its chart presenter.
 */
class SymbolChartDemoActivity : MActivity<SymbolChartPresenter, TradeViewSymbolDetailChartDemoBinding>() {

    override fun getLayoutId(): Int = R.layout.trade_view_symbol_detail_chart_demo

    override fun injectActivityComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }
}
