/*
 * Declares the Dagger component that fills the @Inject fields of this module's fragments, relying
 * on AppComponent for shared bindings. ComponentHelper creates it once, lazily. MFragment passes
 * it to injectFragmentComponent, where each fragment subclass calls the overload for its own class
 * to receive its presenter.
 */
package com.solvator.componenttrade.di.component

import com.solvator.basiclib.di.component.AppComponent
import com.solvator.basiclib.di.scope.FragmentScope
import com.solvator.componenttrade.ui.fragment.BuzzCutFragment
import com.solvator.componenttrade.ui.fragment.LimitOrderFragment
import com.solvator.componenttrade.ui.fragment.LimitTransactionFragment
import com.solvator.componenttrade.ui.fragment.MAMOrdersFragment
import com.solvator.componenttrade.ui.fragment.MAMOrdersHoldingFragment
import com.solvator.componenttrade.ui.fragment.MarketTransactionFragment
import com.solvator.componenttrade.ui.fragment.PendingOrderFragment
import com.solvator.componenttrade.ui.fragment.CustomOrderFragment
import com.solvator.componenttrade.ui.fragment.TraderOrdersFragment
import com.solvator.componenttrade.ui.fragment.QuotesTradeFragment
import com.solvator.componenttrade.ui.fragment.SubscribeDetailBillFragment
import com.solvator.componenttrade.ui.fragment.SubscribeDetailOrderFragment
import com.solvator.componenttrade.ui.fragment.SymbolSearchFragment
import com.solvator.componenttrade.ui.fragment.TraderToolsFragment
import com.solvator.componenttrade.ui.fragment.MineTraderDetailFragment2

import dagger.Component

@FragmentScope
@Component(dependencies = [AppComponent::class])
interface FragmentComponent{
    /**
     * A fragment needs an overload here before it can inject itself. If no overload accepts its
     * type, the call does not compile. An overload for only a base type would leave the subclass's
     * own fields unset.
     */
    fun inject(symbolSearchFragment: SymbolSearchFragment)
    fun inject(marketTransactionFragment: MarketTransactionFragment)
    fun inject(limitTransactionFragment: LimitTransactionFragment)
    fun inject(limitOrderFragment: LimitOrderFragment)
    fun inject(orderFragment: BuzzCutFragment)
    fun inject(quotesTradeFragment: QuotesTradeFragment)
    fun inject(subscribeDetailOrderFragment: SubscribeDetailOrderFragment)
    fun inject(subscribeDetailBillFragment: SubscribeDetailBillFragment)
    fun inject(traderToolsFragment: TraderToolsFragment)

    fun inject(mineTraderDetailFragment2: MineTraderDetailFragment2)
    fun inject(pendingOrderFragment: PendingOrderFragment)
    fun inject(mamOrdersFragment: MAMOrdersFragment)
    fun inject(mamOrdersHoldingFragment: MAMOrdersHoldingFragment)
    fun inject(customOrderFragment: CustomOrderFragment)
    fun inject(traderOrdersFragment: TraderOrdersFragment)

}
