/*
 * Hosts the filter view from fragment_follow_star_filter and passes false to its setMainPage when
 * the fragment initialises; the fragment holds no state of its own.
 */
package com.solvator.componentuser.ui.fragment.follow_star

import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.FragmentFollowStarFilterBinding
import com.solvator.componentuser.di.component.FragmentComponent
import com.solvator.componentuser.di.other.MFragment

/**
 * The follow-star filter on its own page.
 */
class FollowStarFilterFragment : MFragment<EPresenter, FragmentFollowStarFilterBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_follow_star_filter
    }

    override fun initEventAndData() {
        mBinding.filterView.setMainPage(false)
    }

    override fun lazyLoad() {}

    /**
     * Passes this fragment to the given component's inject.
     */
    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }
}
