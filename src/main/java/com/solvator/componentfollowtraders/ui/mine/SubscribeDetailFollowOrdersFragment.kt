/*
 * Fragment that supplies its layout resource and asks the given component to inject it. Its view
 * setup and lazy-load hooks are empty, so it binds no data of its own beyond what the layout
 * declares.
 */
package com.solvator.componentfollowtraders.ui.mine

import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FragmentSubscribeDetailFollowOrdersBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment

class SubscribeDetailFollowOrdersFragment : MFragment<EPresenter, FragmentSubscribeDetailFollowOrdersBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_subscribe_detail_follow_orders

    override fun initViews() {

    }

    override fun lazyLoad() {

    }

    /**
     * Passes this fragment to the component's inject method so that any injected members are
     * filled in by the dependency graph.
     */
    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
