/*
 * Shows one user's followers as a paged, pull-to-refresh list. The arguments supply the user, the
 * account index and the trader and real-account flags, and the presenter reads them back through
 * the View getters. The presenter then fetches a page and hands the rows to notifyFollowersList.
 * loadData resets to page 1, and reaching the end of the list raises currentPage and asks for the
 * next page. Each response either replaces the rows (page 1) or appends to them, and endLoad stops
 * both spinners and allows the empty view.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.databinding.SimpleRefreshlayoutRecyclerviewBinding
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.request.TraderDetailTransferBean
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.FollowersAdapter
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment

/**
 * @title: 带单的货币跟随者列表
 * 不带单的真人跟随者列表
 * 不带单的模拟跟随者列表
 */
class FollowersListFragment : MFragment<FollowersListPresenter, SimpleRefreshlayoutRecyclerviewBinding>(),
    FollowersListPresenter.View {

    override fun onLazyLoad() {
    }

    private lateinit var recyclerView: RecyclerView
    private var userId: Int = 0

    //账户类型 true 为真实账户
    private var realAccount: Boolean? = null

    //交易员 类型 true 为交易员
    private var trader: Boolean? = null

    private var transferBean: TraderDetailTransferBean? = null
    private val dataList = ArrayList<MultiItemEntity>()
    /**
     * The adapter is built from dataList, and notifyFollowersList changes that same list before
     * calling notifyDataSetChanged.
     */
    private var adapter = FollowersAdapter(dataList)

    /**
     * Page number sent to the presenter; 1 means a fresh load, which clears the old rows when the
     * response arrives.
     */
    private var currentPage = 1

    /**
     * Stays -1 unless the transfer bean provides a value.
     */
    private var accountIndex: Int = -1

    companion object {
        /**
         * The bean may be null, and then onCreate leaves every default in place.
         */
        fun newInstance(transferBean: TraderDetailTransferBean?): FollowersListFragment {

            val fragment = FollowersListFragment()
            val bundle = Bundle()
            bundle.putParcelable("trader_detail_transfer_bean", transferBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the bean's fields once. With no bean, userId stays 0, accountIndex stays -1 and
        // both flags stay null, which the getters below read as false.
        transferBean = arguments?.getParcelable("trader_detail_transfer_bean")
        transferBean?.let {
            userId = it.userId
            accountIndex = it.accountIndex
            trader = it.isTrader
            realAccount = it.isRealAccount
        }

    }

    override fun getLayoutId() = R.layout.simple_refreshlayout_recyclerview

    override fun isRealAccount(): Boolean = realAccount ?: false

    override fun isTrader(): Boolean = trader ?: false


    /**
     * Unlike the other flags, a missing bean counts as a normal account, so the presenter sends
     * type 2.
     */
    override fun isNormalAccount(): Boolean = transferBean?.isNormalAccount ?: true

    override fun getCurrentPage(): Int = currentPage

    override fun getUserId(): Int = userId

    override fun getAccountIndex(): Int = accountIndex

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = mBinding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        //解决 item 刷新不闪烁
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        //item 样式
        adapter.subscriber = isTrader()
        //无数据的在RV中的展示效果
        val emptyView = TextView(context)
        emptyView.setText(R.string.data_is_null)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        emptyView.gravity = Gravity.CENTER
        emptyView.textSize = 17f
        emptyView.layoutParams = lp
        val padding = ResUtils.getDimensionPixelSize(R.dimen.y20)
        emptyView.setPadding(0, padding, 0, padding)
        adapter.setEmptyView(emptyView)
        // The empty view stays hidden until the first endLoad, so no "no data" text appears while
        // the first page is still loading.
        adapter.isUseEmpty = false
        //加载更多
        adapter.loadMoreModule.isEnableLoadMore = true
        // The page is raised before the request, so the presenter receives the next page number,
        // e.g. 1 becomes 2.
        adapter.loadMoreModule.setOnLoadMoreListener {
            currentPage++
            mPresenter.loadFollowers(currentPage)
        }

        mBinding.swipeRefreshlayout.setColorSchemeResources(R.color.main_color_orange)
    }

    //加载数据
    override fun loadData() {
        showLoading()
        // Resetting to 1 makes notifyFollowersList clear the old rows and enable load more again.
        currentPage = 1
        mPresenter?.loadFollowers(currentPage)
    }

    override fun showLoading() {
        mBinding.swipeRefreshlayout.isRefreshing = true
    }

    override fun endLoad() {
        adapter.isUseEmpty = true
        // Ends the load-more footer state as well as the refresh spinner.
        adapter.loadMoreModule.loadMoreComplete()
        mBinding.swipeRefreshlayout.isRefreshing = false
    }

    override fun notifyFollowersList(data: ArrayList<MultiItemEntity>) {
        // Page 1 replaces the list, and later pages append to it.
        if (currentPage == 1) {
            dataList.clear()
            adapter.loadMoreModule.isEnableLoadMore = true
        }
        endLoad()
        // Only an empty page stops load more. A page with fewer than 15 rows still allows another
        // request.
        if (data.size == 0) adapter.loadMoreModule.isEnableLoadMore = false
        dataList.addAll(data)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
