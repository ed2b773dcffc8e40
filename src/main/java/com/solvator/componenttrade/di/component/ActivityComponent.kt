/*
 * Declares the Dagger component that fills the @Inject fields of this module's activities, using
 * AppComponent for the bindings it shares. ComponentHelper builds one instance lazily. MActivity
 * passes it to injectActivityComponent, where each subclass calls the overload for its own type.
 * Only what AppComponent exposes, plus classes with @Inject constructors, can be injected here.
 */
package com.solvator.componenttrade.di.component

import com.solvator.basiclib.di.component.AppComponent
import com.solvator.basiclib.di.scope.ActivityScope
import com.solvator.componenttrade.ui.activity.BuzzLimitOrderDetailActivity
import com.solvator.componenttrade.ui.activity.HistoryOrderActivity
import com.solvator.componenttrade.ui.activity.NewTradeActivity
import com.solvator.componenttrade.ui.activity.TradeChangeAccountPopActivity
import com.solvator.componenttrade.ui.activity.TradeActivity
import com.solvator.componenttrade.ui.activity.OrderNewActivity
import com.solvator.componenttrade.ui.activity.ProfitAndLossActivity
import com.solvator.componenttrade.ui.activity.ShareOrderActivity
import com.solvator.componenttrade.ui.activity.SymbolChartActivity
import com.solvator.componenttrade.ui.activity.SymbolChartDemoActivity
import com.solvator.componenttrade.ui.activity.SymbolDetailActivity
import com.solvator.componenttrade.ui.activity.SymbolDetailNewActivity
import com.solvator.componenttrade.ui.activity.SymbolFollowerActivity
import com.solvator.componenttrade.ui.activity.SymbolGatherActivity
import com.solvator.componenttrade.ui.activity.SymbolOrderActivity
import com.solvator.componenttrade.ui.activity.SymbolSearchActivity
import com.solvator.componenttrade.ui.activity.TradeAgreementActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class])
interface ActivityComponent{
    fun inject(buzzOrderDetailActivity:BuzzLimitOrderDetailActivity)
    fun inject(orderNewActivity:OrderNewActivity)
    fun inject(newtraderActivity:SymbolOrderActivity)
    fun inject(tradeChangeAccountPopActivity: TradeChangeAccountPopActivity)
    fun inject(tradeActivity: TradeActivity)
    fun inject(newtraderActivity:NewTradeActivity)
    fun inject(symbolDetailActivity: SymbolDetailActivity)
    fun inject(symbolDetailActivity: SymbolChartActivity)
    fun inject(symbolDetailNewActivity: SymbolDetailNewActivity)
    fun inject(symbolGatherActivity: SymbolGatherActivity)
    fun inject(symbolChartDemoActivity: SymbolChartDemoActivity)
    fun inject(symbolFollowerActivity: SymbolFollowerActivity)
    fun inject(profitAndLossActivity: ProfitAndLossActivity)
    fun inject(historyOrderActivity: HistoryOrderActivity)
    fun inject(shareOrderActivity: ShareOrderActivity)
    fun inject(tradeAgreementActivity: TradeAgreementActivity)
    fun inject(symbolSearchActivity: SymbolSearchActivity)
}
