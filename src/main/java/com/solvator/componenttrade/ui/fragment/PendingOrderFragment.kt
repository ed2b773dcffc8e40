/*
 * Fragment that inflates the pending-order layout and takes a CustomOrderPresenter through the
 * fragment component. It opts out of the base class's event bus and keeps only the base behavior
 * in onDestroyView.
 */
package com.solvator.componenttrade.ui.fragment

import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeFragmentPendingOrderBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.presenter.CustomOrderPresenter

/**
 * initData and initListener are empty. Only the layout is shown, and the presenter is injected
 * through injectFragmentComponent.
 */
class PendingOrderFragment : MFragment<CustomOrderPresenter, TradeFragmentPendingOrderBinding>(){

    /**
     * Calls the component's inject overload for this fragment type, which supplies the presenter.
     */
    override fun injectFragmentComponent(component: FragmentComponent) {
        component.inject(this)
    }

    fun initListener() {

    }

    /**
     * Answers false, so whatever the base fragment does for event-bus users does not apply here.
     */
    override fun useEventBus():Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.trade_fragment_pending_order
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
