/*
 * Loads an account's subscription list page by page through the presenter and shows it in one
 * RecyclerView. The values newInstance stores in the arguments are read back through the View
 * properties on every access. lazyLoad starts at page 1, and the adapter's load-more listener
 * advances pageIndex. getSubscribeList appends each response to nodes, clears nodes first when the
 * page is 1, and decides whether more pages remain.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.databinding.LayoutRecyclerviewOnlyBinding
import com.solvator.basiclib.net.model.newmodel.request.SubscribeListRequest
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.SubscriberAdapter
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment
import com.solvator.componentfollowtraders.presenter.UserShowSubscribeListPresenter
import com.solvator.componentfollowtraders.viewModel.SubscriberHeaderItemBean
import com.solvator.componentfollowtraders.viewModel.usershow.FollowerSubscribeModel

/**
 * One page of an account's subscription list (current or past subscriptions), loaded page by
 * page; the total of each load is reported to the hosting tab through [onResponseCallback].
 */
class UserShowSubscribeListFragment : MFragment<UserShowSubscribeListPresenter, LayoutRecyclerviewOnlyBinding>(),
    UserShowSubscribeListPresenter.View {

    /**
     * Implemented by the host to receive the server's total after every response.
     */
    interface onResponseCallback {
        fun onResponseCallback(total: Int)
    }

    /**
     * Null until setResponseCallback is called. Responses that arrive earlier are not reported.
     */
    private var responseCallback: onResponseCallback? = null
    /**
     * The running list across pages. The adapter gets copies of it.
     */
    private val nodes = ArrayList<BaseNode>()
    private var adapter: SubscriberAdapter? = null
    /**
     * Page numbers start at 1. Page 1 replaces the list and later pages append to it.
     */
    private var pageIndex = 1

    fun setResponseCallback(callback: onResponseCallback) {
        responseCallback = callback
    }

    /**
     * The 1 applies only when arguments is null. Bundle.getInt gives 0 for a key missing from an
     * existing bundle.
     */
    override val pageType: Int
        get() = arguments?.getInt(ARG_PAGE_TYPE) ?: 1

    override val accountType: Int
        get() = arguments?.getInt(ARG_ACCOUNT_TYPE) ?: 0

    override val nickName: String
        get() = arguments?.getString(ARG_NICK_NAME).orEmpty()

    override val userId: Int
        get() = arguments?.getInt(ARG_USER_ID) ?: 0

    override val accountIndex: Int
        get() = arguments?.getInt(ARG_ACCOUNT_INDEX) ?: 0

    override fun getLayoutId(): Int = R.layout.layout_recyclerview_only

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun initViews() {
        val subscriberAdapter = SubscriberAdapter(nodes)
        subscriberAdapter.loadMoreModule.setOnLoadMoreListener {
            // pageIndex is advanced before the request, so the response that follows is treated as
            // an appended page.
            pageIndex++
            loadPage()
        }
        adapter = subscriberAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = subscriberAdapter
    }

    override fun lazyLoad() {
        // Resetting to 1 makes the next response clear the old rows.
        pageIndex = 1
        loadPage()
    }

    private fun loadPage() {
        mPresenter.loadSubscribeList(SubscribeListRequest().apply {
            // nickName is always sent empty, and filterType comes from pageType. The this@ label
            // reads the fragment's pageIndex instead of the request's own property.
            nickName = ""
            filterType = pageType
            pageIndex = this@UserShowSubscribeListFragment.pageIndex
            pageSize = PAGE_SIZE
        })
    }

    override fun getSubscribeList(models: List<SubscriberHeaderItemBean>, total: Int) {
        if (pageIndex == 1) {
            nodes.clear()
        }
        nodes.addAll(models)
        // A new ArrayList is passed so nodes stays separate from the list the adapter holds.
        adapter?.setList(ArrayList(nodes))
        responseCallback?.onResponseCallback(total)
        val loaded = nodes.size
        // Worked example with PAGE_SIZE 20 and total 45: page 1 gives 20 and page 2 gives 40, so
        // both complete normally; page 3 brings the count to 45, which ends loading. An empty page
        // also ends it, even when fewer than total have arrived.
        if (loaded >= total || models.isEmpty()) {
            adapter?.loadMoreModule?.loadMoreEnd()
        } else {
            adapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    override fun getChartProfitFollower(model: FollowerSubscribeModel) {
    }

    companion object {
        private const val ARG_ACCOUNT_TYPE = "accountType"
        private const val ARG_USER_ID = "userId"
        private const val ARG_ACCOUNT_INDEX = "accountIndex"
        private const val ARG_NICK_NAME = "nickName"
        private const val ARG_PAGE_TYPE = "pageType"
        /**
         * Rows requested per page.
         */
        private const val PAGE_SIZE = 20

        /**
         * accountType 0 lists the trader's subscribers, 1 the follower's subscriptions; pageType
         * 2 is the current list and 1 the past one.
         */
        fun newInstance(accountType: Int, userId: Int, accountIndex: Int, nickName: String, pageType: Int): UserShowSubscribeListFragment {
            // The values go into arguments so the property getters can read them back.
            return UserShowSubscribeListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_ACCOUNT_TYPE, accountType)
                    putInt(ARG_USER_ID, userId)
                    putInt(ARG_ACCOUNT_INDEX, accountIndex)
                    putString(ARG_NICK_NAME, nickName)
                    putInt(ARG_PAGE_TYPE, pageType)
                }
            }
        }
    }
}
