/*
 * Shows a two-page pager holding a user list and a theme list, both built for the single int
 * passed in as CONTENT_PARAMETER. initEventAndData reads that argument, feeds one title list to
 * both the tab indicator and the pager adapter, and creates one child fragment per title. A tab
 * click moves the pager, and ViewPagerHelper feeds pager scrolling back to the indicator, so the
 * two stay in step.
 */
package com.solvator.componentsocial.ui.fragment

import android.os.Bundle
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.expand.kotlin.bindPagerIndicator
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.FragmentAttentionRootBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper

class AttentionRootFragment : MFragment<EPresenter,FragmentAttentionRootBinding>() {

    companion object {
        /**
         * The key written here must match the one read in initEventAndData, or every child list
         * gets 0.
         */
        fun newInstance(contentParameter: Int): AttentionRootFragment {
            val args = Bundle()
            val fragment = AttentionRootFragment()
            args.putInt("CONTENT_PARAMETER", contentParameter)
            fragment.arguments=args
            return fragment
        }
    }
    override fun initEventAndData() {
        // Falls back to 0 when there are no arguments; Bundle.getInt also yields 0 for a missing
        // key.
        contentParameter = arguments?.getInt("CONTENT_PARAMETER") ?:0

        // 数据
        val dataList = listOf(
                ResUtils.getString2(R.string.social_indicator_user),
                ResUtils.getString2(R.string.social_indicator_theme)
        )

        // Titles and the fragments below are matched by position, so index 0 is users and 1 is
        // themes in both lists.
        mActivity.bindPagerIndicator(
                mBinding.tabLayout,
                mBinding.viewPager,
                dataList,
                ResUtils.getDimension2(R.dimen.y30),
                0f,
                isAdjustMode = true
        ) { index -> mBinding.viewPager.currentItem = index }

        // fragment
        val fragments = listOf(
                CommonUserListFragment.newInstance(contentParameter, 0),
                CommonThemeListFragment.newInstanceForUser(contentParameter)
        )

        mBinding.viewPager.apply {
            adapter = SimpleFragmentPagerAdapter(
                    childFragmentManager,
                    fragments,
                    dataList
            )
            ViewPagerHelper.bind(mBinding.tabLayout, mBinding.viewPager)
        }
    }

    /**
     * Set only in initEventAndData and passed unchanged to both child fragments.
     */
    private var contentParameter = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_attention_root
    }

    override fun initViews() {

    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
