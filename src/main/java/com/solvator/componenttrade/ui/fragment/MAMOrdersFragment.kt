/*
 * Shows a MAM product's orders, with the setup fixed by the arguments that newInstance writes and
 * initData reads. A status containing "Pending" hides the indicator and pager and shows only the
 * not-started view. A trader gets two tabs, holding and history, each a MAMOrdersHoldingFragment
 * in a pager kept in sync with a magic indicator. Anyone else gets the whole layout cleared and
 * replaced by one container that holds a single MAMOrdersHoldingFragment of the default type.
 */
package com.solvator.componenttrade.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.solvator.basiclib.expand.kotlin.initMagicIndicator
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.mvp.contract.EContract
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeFragmentMamOrdersBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * Description: MAM 产品订单（持仓 / 历史交易）
 */
class MAMOrdersFragment : MFragment<EPresenter, TradeFragmentMamOrdersBinding>(), EContract.View {

    companion object {

        /**
         * Bundle keys shared by both newInstance overloads and initData; a change here must be
         * made on both sides.
         */
        private const val productIdKey = "product_id"
        private const val isTraderKey = "IS_TRADER"
        private const val productStatusKey = "PRODUCT_STATUS"
        private const val followerCountKey = "FOLLOWER_COUNT"

        /**
         * Leaves out the trader flag, so initData falls back to UserManager.isTrader() for the tab
         * layout.
         */
        fun newInstance(productId: Long, productStatus: String?, followerCount : Int): MAMOrdersFragment {
            return MAMOrdersFragment().apply {
                arguments = Bundle().apply {
                    putLong(productIdKey, productId)
                    putString(productStatusKey, productStatus)
                    putInt(followerCountKey, followerCount)


                }
            }
        }

        /**
         * Stores an explicit trader flag that overrides the current user's role in initData.
         */
        fun newInstance(productId: Long, productStatus: String?, followerCount: Int, isTrader: Boolean): MAMOrdersFragment {
            return MAMOrdersFragment().apply {
                arguments = Bundle().apply {
                    putLong(productIdKey, productId)
                    putBoolean(isTraderKey, isTrader)
                    putString(productStatusKey, productStatus)
                    putInt(followerCountKey, followerCount)

                }
            }
        }

    }

    /**
     * Stays 0L when the fragment was created without arguments.
     */
    var productId: Long = 0L
    private var isTrader: Boolean = false
    private var productStatus: String? = null
    private var followerCount : Int = 0


    override fun initData() {

        productId = arguments?.getLong(productIdKey) ?: 0L
        // The default is used only when the key is absent, which is the case for the
        // three-argument newInstance.
        isTrader = arguments?.getBoolean(isTraderKey, UserManager.isTrader()) ?: UserManager.isTrader()
        productStatus = arguments?.getString(productStatusKey, null)
        followerCount = arguments?.getInt(followerCountKey, 0) ?: 0

        // Checked before any tab or pager setup, so for a pending product neither is built.
        if (isPending()) {
            mBinding.mamOrdersIndicator.visibility = View.GONE
            mBinding.mamOrdersViewpager.visibility = View.GONE
            mBinding.tradingNoStart.visibility = View.VISIBLE
            return
        }



        if (isTrader) {
            initIndicator()
            initViewPager()
        } else {
            showOrdersFragment()
        }
    }

    override fun injectFragmentComponent(component: FragmentComponent) {
        component.inject(this)
    }

    fun initListener() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getLayoutId(): Int {
        return R.layout.trade_fragment_mam_orders
    }

    private fun initViewPager() {
        // Pages come from childFragmentManager, so they belong to this fragment. Position 0 is the
        // holding list, and position 1 is the only other position since getCount is 2.
        mBinding.mamOrdersViewpager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return if (position == 0) {
                    MAMOrdersHoldingFragment.newInstance(MAMOrdersHoldingFragment.typeHolding, productId, productStatus, followerCount)
                } else {
                    MAMOrdersHoldingFragment.newInstance(MAMOrdersHoldingFragment.typeAll, productId, productStatus, followerCount)
                }
            }

            override fun getCount(): Int {
                return 2
            }
        }
    }

    private fun initIndicator() {
        // Title order must match the adapter positions: index 0 is holding, index 1 is history.
        val mDataList = listOf(ResUtils.getString(R.string.is_holding), ResUtils.getString(R.string.historical_transaction))

        val indicator = mBinding.mamOrdersIndicator

        // Tapping a tab moves the pager, and ViewPagerHelper.bind below moves the indicator when
        // the pager is swiped.
        mActivity.initMagicIndicator(indicator, mDataList, isSelect = { index ->
            mBinding.mamOrdersViewpager.currentItem = index
        })
        ViewPagerHelper.bind(mBinding.mamOrdersIndicator, mBinding.mamOrdersViewpager)
    }



    private fun isPending(): Boolean {
        // The match is a case-sensitive substring test, so "PendingReview" counts and "pending"
        // does not. A null or empty status gives false before the !! is reached.
        return !TextUtils.isEmpty(productStatus) && productStatus!!.contains("Pending")
    }

    private fun showOrdersFragment() {
        val rootView = mBinding.root as ViewGroup
        // Removes every inflated child, including the indicator and pager, so those binding views
        // are no longer on screen after this.
        rootView.removeAllViews()

        val container = FrameLayout(mActivity).apply {
            // Copies the root's own layout params, so the container takes the size the root was
            // given.
            layoutParams = rootView.layoutParams
            // Since the original indicator was removed above, this id now names only the container
            // within this layout.
            id = R.id.mam_orders_indicator // 直接借用已有的id
        }
        rootView.addView(container)

        // commit() runs the transaction later, so the child fragment is not attached when this
        // method returns.
        childFragmentManager
            .beginTransaction()
            .replace(
                container.id, MAMOrdersHoldingFragment.newInstance(
                    MAMOrdersHoldingFragment.typeDefault, productId, productStatus, followerCount
                )
            )
            .commit()
    }

}
