/*
 * Shows another trader's holdings as a two-page pager, with a history page and a current holdings
 * page, plus a tab indicator, a statistics summary and a fold toggle. initEventAndData reads the
 * transfer bean from the arguments and creates both child fragments through FragmentRouterHelper.
 * It then wires the pager, the indicator and the title layout, and connects the holdings page's
 * count callback to the second tab's title. lazyLoad asks the presenter for position statistics,
 * and the presenter returns them through setData.
 */
package com.solvator.componenttrade.ui.fragment

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.base.router.FragmentRouterHelper
import com.solvator.basiclib.expand.kotlin.initIndicator
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.request.TraderDetailTransferBean
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeFragmentTraderOrdersBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.presenter.TraderPositionPresenter

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 查看别人的 持仓 页面
 * 持仓历史/持仓
 */
@Route(path = "/trade/fragment/traderdetail/orders", name = "查看别人的订单信息")
class TraderOrdersFragment : MFragment<TraderPositionPresenter, TradeFragmentTraderOrdersBinding>(), TraderPositionPresenter.View {
    companion object {
        /**
         * Argument key under which the caller stores the Parcelable TraderDetailTransferBean.
         */
        const val TRANSFER_BEAN_KEY = "trader_detail_transfer_bean"
    }
    /**
     * These defaults stay in effect unless a transfer bean is found in the arguments.
     */
    var userId = -1
    var accountIndex = -1
    var brokerId = 3
    var isTrader = true

    private var historyFragment: Fragment? = null
    private var customOrderFragment: Fragment? = null
    private var fragments: Array<Fragment>? = null
    private var titles: Array<String>? = null
    private var transferBean: TraderDetailTransferBean? = null

    /**
     * Uses userId and accountIndex, so the values from the arguments reach the presenter only if
     * initEventAndData has already run.
     */
    override fun lazyLoad() {
        presenter.loadPositionStatistic(userId, accountIndex)
    }

    override fun getLayoutId(): Int {
        return R.layout.trade_fragment_trader_orders
    }

    @SuppressLint("RtlHardcoded")
    override fun initEventAndData() {
        // 从arguments中获取数据，并覆盖默认值
        transferBean = arguments?.getParcelable(TRANSFER_BEAN_KEY)
        // When the arguments hold no bean, the defaults are kept, and the null bean is still
        // passed to both router calls.
        transferBean?.let {
            this.userId = it.userId
            this.accountIndex = it.accountIndex
            this.brokerId = it.brokerId
            this.isTrader = it.isTrader
        }
        // 0：持仓历史，1：持仓
        historyFragment = FragmentRouterHelper.createCustomOrderFragment(transferBean, 0)
        // The count callback below is attached only when the router returns a CustomOrderFragment.
        // With any other fragment type, the holdings tab title never shows a count.
        customOrderFragment = FragmentRouterHelper.createCustomOrderFragment(transferBean, 1)
        // 监听 持仓 总数 变化
        when (customOrderFragment) {
            is CustomOrderFragment -> {
                (customOrderFragment as CustomOrderFragment).setResponseCallback(object : CustomOrderFragment.onResponseCallback {
                    override fun onResponseCallback(total: Int) {
                        updateHoldingTitle(total)
                    }
                })
            }

        }

        // The order must match titles and the child index 1 used in updateHoldingTitle: position 0
        // is history and position 1 is holdings. Either router result being null throws here.
        fragments = arrayOf(historyFragment!!, customOrderFragment!!)
        titles = arrayOf(getString(R.string.trade_history_holding), getString(R.string.is_holding))

        // A limit equal to the page count keeps both pages alive, so neither is destroyed while
        // the user views the other.
        mBinding.vpPager.offscreenPageLimit = fragments!!.size
        mBinding.vpPager.adapter = SimpleFragmentPagerAdapter(childFragmentManager, fragments!!.asList(), titles)

        initIndicator(
            mActivity,
            mBinding.tpiTab,
            listOf(*titles!!),
            ResUtils.getDimen(R.dimen.x32).toFloat(),
            true,
            false,
            intArrayOf(ResUtils.getColor(com.solvator.basiclib.R.color.color_999999), ResUtils.getColor(com.solvator.basiclib.R.color.color_333333))
        ) { index ->
            mBinding.vpPager.currentItem = index
        }

        // Keeps the indicator in step with swipes, while the lambda above turns tab taps into page
        // changes.
        ViewPagerHelper.bind(mBinding.tpiTab, mBinding.vpPager)

        // This cast assumes initIndicator installed a CommonNavigator. Any other navigator type
        // throws ClassCastException.
        val commonNavigator = mBinding.tpiTab.navigator as CommonNavigator
        val layout = commonNavigator.titleContainer
        layout?.let {
            // Aligns the tabs to the left edge and drops only the left padding.
            it.gravity = Gravity.LEFT
            it.setPadding(0, it.paddingTop, it.paddingRight, it.paddingBottom)
        }

        setupFoldToggle()
    }

    /**
     * Writes the lots, loss and position texts into their summary views.
     */
    override fun setData(standardLots: CharSequence, profit: CharSequence, loss: CharSequence, position: CharSequence) {
        mBinding.handsValue.text = standardLots
        mBinding.positionLoseValue.text = loss
        mBinding.positionRatioValue.text = position
    }

    /*
        更新 持仓 标题
    */
    @SuppressLint("SetTextI18n")
    private fun updateHoldingTitle(total: Int) {
        // A positive count is appended to the title, so a total of 5 gives the holding title, a
        // space, then 5. A zero or negative total restores the plain title.
        if (total > 0) {
            ((mBinding.tpiTab.navigator as CommonNavigator).titleContainer.getChildAt(1) as TextView).text =
                "${ResUtils.getString(R.string.is_holding)} $total"
        } else {
            ((mBinding.tpiTab.navigator as CommonNavigator).titleContainer.getChildAt(1) as TextView).text =
                ResUtils.getString(R.string.is_holding)
        }
    }

    private fun setupFoldToggle() {
        mBinding.contentParent.setOnClickListener {
            // Each tap flips the fold container's visibility. The icon is set to the expand image
            // when the container folds and to the collapse image when it opens.
            val isVisible = mBinding.foldContainer.visibility == View.VISIBLE
            val newVisibility = if (isVisible) View.GONE else View.VISIBLE
            val iconRes = if (isVisible) R.mipmap.followme_v2_icon_zhankai else R.mipmap.followme_v2_icon_shouqi
            mBinding.foldContainer.visibility = newVisibility
            mBinding.folderImage.setImageResource(iconRes)
        }
    }

    override fun injectFragmentComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }
}
