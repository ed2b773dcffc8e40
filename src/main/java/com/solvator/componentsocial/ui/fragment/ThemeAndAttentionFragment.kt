/*
 * Shows a two-page pager of followed users and followed themes for one user id. The id comes from
 * the arguments, or from the signed-in user when none is given. One title list drives both the tab
 * indicator and the adapter, and ViewPagerHelper keeps the indicator following the pager. After
 * the adapter is set, a type of tabTheme moves the pager to the theme page.
 */
package com.solvator.componentsocial.ui.fragment

import android.os.Bundle
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.expand.kotlin.setupPagerIndicator
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.FragmentThemeAndAttentionBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper

class ThemeAndAttentionFragment : MFragment<EPresenter,FragmentThemeAndAttentionBinding>() {

    override fun initEventAndData() {
        // 数据
        val dataList = listOf(
            getString(R.string.social_pop_attention_user),
            getString(R.string.social_pop_attention_theme)
        )

        setupPagerIndicator(
            mActivity,
            mBinding.tabLayout,
            mBinding.viewPager,
            dataList, ResUtils.getDimension2(R.dimen.y40), 0f, true, true
        ) { index -> mBinding.viewPager.currentItem = index }

        // uid
        val uid = arguments?.run { getInt("userId", UserManager.getUserId()) } ?: UserManager.getUserId()

        // fragment
        val fragments = listOf(
            CommonUserListFragment.newInstance(uid, 0, false),
            CommonThemeListFragment.newInstanceForUser(uid,false)
        )

        mBinding.viewPager.apply {
            adapter = SimpleFragmentPagerAdapter(
                childFragmentManager,
                fragments,
                dataList
            )
            ViewPagerHelper.bind(mBinding.tabLayout, mBinding.viewPager)
        }

        // Must come after the adapter is set, or there is no page 1 to select; tabUser or any
        // other type leaves the pager on index 0.
        if (arguments != null && arguments!!.getInt("type") == tabTheme) {
            mBinding.viewPager.currentItem = 1
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_theme_and_attention
    }

    override fun initViews() {

    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /**
         * These are type codes, not page indexes: tabTheme (2) opens index 1 and tabUser (1) stays
         * on index 0.
         */
        val tabUser = 1
        //主题
        val tabTheme = 2

        /**
         * type is compared with tabTheme in initEventAndData, and userId becomes the id given to
         * both child lists.
         */
        fun newInstance(type: Int, userId: Int): ThemeAndAttentionFragment {
            val args = Bundle()
            val fragment = ThemeAndAttentionFragment()
            args.putInt("type", type)
            args.putInt("userId", userId)
            fragment.arguments=args
            return fragment
        }

    }
}
