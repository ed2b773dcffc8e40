/*
 * Shows a paged list of the users who visited the profile of the user whose id comes in the
 * fragment arguments, and renders it through one list shared with the adapter. reload runs when
 * the fragment first becomes visible, and scrolling to the load-more footer calls requestVisitors.
 * The presenter answers with onGetUserVisitor or onGetUserVisitorFailed, which append data or roll
 * back the page counter and then set the load-more state. initViews must run before any request,
 * since requestVisitors returns early while the adapter is null.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.databinding.LayoutRecyclerviewOnlyBinding
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.getRoleIcon
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.UserVisitResponse
import com.solvator.basiclib.widget.recyclerview.CustomLoadMoreView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment

/**
 * Key that newInstance writes the id under and onCreate reads it back from.
 */
private const val ARG_FOLLOWER_ID = "user_id"

/**
 * A simple [Fragment] subclass.
 */
class UserVisitorFragment() : MFragment<UserVisitorPresenter,
        LayoutRecyclerviewOnlyBinding>(), UserVisitorPresenter.View {
    private var userId: Int = 0
    /**
     * Next page to ask for; requestVisitors sends it and then increments it.
     */
    private var page = 1
    /**
     * Server-reported total; once the collected list reaches it, load-more is ended.
     */
    private var totalCount = 0
    /**
     * The same list object is handed to the adapter, so appending here and calling
     * notifyDataSetChanged is enough to redraw.
     */
    private var visitors = ArrayList<UserVisitResponse.ItemsBean>()
    private var adapter: UserVisitorAdapter? = null
    private var emptyView: TextView? = null

    private fun requestVisitors() {

        if(adapter == null) {
            adapter?.loadMoreModule?.isEnableLoadMore = false
            return
        }
        // A request while no load-more is running starts again from the first page
        if(adapter?.loadMoreModule?.isLoading == false) {
            adapter?.loadMoreModule?.isEnableLoadMore = false
            page = 1
        }
        // Post-increment: with page at 1, page 1 is requested and page becomes 2 for the next
        // call.
        mPresenter.loadUserVisitors(userId, page++)
    }

    private fun reload() {
        page = 1
        requestVisitors()
    }

    override fun onFirstVisible() {
        reload()
    }
    override fun getLayoutId(): Int {
        return R.layout.layout_recyclerview_only
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getInt(ARG_FOLLOWER_ID)
        }
    }

    /**
     * Completing and re-enabling load-more comes before the end check, so loadMoreEnd has the last
     * word. For example, with totalCount 12, a first reply of 10 items leaves load-more on, and a
     * second reply of 2 items reaches 12 and ends it.
     */
    override fun onGetUserVisitor(visitors: UserVisitResponse) {
            this.visitors.addAll(visitors.items)
            totalCount = visitors.totalCount.toInt()

            adapter?.loadMoreModule?.loadMoreComplete()
            adapter?.loadMoreModule?.isEnableLoadMore = true
            if (this.visitors.size >= totalCount) {
                adapter?.loadMoreModule?.loadMoreEnd()
            }
            // The empty text depends on whether the viewed user is the logged-in user.
            if (this.visitors.isEmpty()) {
                if (UserManager.getUserId() == userId) emptyView?.text = ResUtils.getString(R.string.visitor_null)
                else emptyView?.text = ResUtils.getString(R.string.visitor_null_ta)
            }
            adapter?.notifyDataSetChanged()
    }

    override fun onGetUserVisitorFailed() {
        // The failed page is asked for again when the load-more is tapped.
        page--
        adapter?.loadMoreModule?.isEnableLoadMore = true
        // Shows the failure state of the footer instead of ending the list.
        adapter?.loadMoreModule?.loadMoreFail()
    }

    override fun initViews() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        adapter = UserVisitorAdapter(visitors)
        mBinding.recyclerView.adapter = adapter
        // Built in code and given to the adapter, which shows it in place of rows while the list
        // is empty.
        emptyView = TextView(context)
        val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = ResUtils.getDimensionPixelSize(R.dimen.x20)
        layoutParams.bottomMargin = ResUtils.getDimensionPixelSize(R.dimen.x20)
        emptyView?.layoutParams = layoutParams
        emptyView?.gravity = Gravity.CENTER
        emptyView?.textSize = 18f
        emptyView?.setTextColor(ResUtils.getColor(R.color.color_999999))
        // The non-null assertion relies on the assignment a few lines above.
        adapter?.setEmptyView(emptyView!!)
        // The footer's end-of-list text comes from a string resource.
        adapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView(ResUtils.getString(R.string.load_more_view_end))
        adapter?.loadMoreModule?.isEnableLoadMore = true
        adapter?.loadMoreModule?.loadMoreComplete()
        adapter?.loadMoreModule?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                    requestVisitors()
            }

        })
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    companion object {
        /**
         * Only the id goes into the arguments, and onCreate copies it into userId.
         */
        fun newInstance(id: Int) =
                UserVisitorFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_FOLLOWER_ID, id)
                    }
                }
    }

    /**
     * Declared as an inner class so that convert can reach the fragment's context for avatar
     * loading and navigation.
     */
    inner class UserVisitorAdapter(visitors: ArrayList<UserVisitResponse.ItemsBean>?)
        : BaseQuickAdapter<UserVisitResponse.ItemsBean, BaseViewHolder>(
            R.layout.item_user_visitor_layout,
            visitors), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: UserVisitResponse.ItemsBean) {
            holder?.getView<ImageView>(R.id.visitor_icon)?.let {
                it.loadAvatar(item?.userInfo?.avatarUrl, this@UserVisitorFragment.context)
            }
            // A missing role is passed as -1, and a result of -1 hides the role icon instead of
            // setting an image.
            val role = getRoleIcon(item?.userInfo?.accountRole ?: -1)
            if (role== -1) {
                holder?.getView<ImageView>(R.id.visitor_role)?.visibility = View.GONE
            } else {
                holder?.getView<ImageView>(R.id.visitor_role)?.visibility = View.VISIBLE
                holder?.setImageResource(R.id.visitor_role, getRoleIcon(item?.userInfo!!.accountRole))
            }

            holder?.setText(R.id.visitor_name, item?.userInfo?.nickName)
            // visitTime is converted to Long before being formatted as relative time.
            holder?.setText(R.id.visit_time, TimeUtils.formatRelativeTime(item?.visitTime!!.toLong()))
            holder?.getView<ConstraintLayout>(R.id.visitor_layout)?.setOnClickListener {
                // A missing visitor id is passed as -1, together with a fixed string literal as
                // the third argument.
                ActivityRouterHelper.toUserHomePage(this@UserVisitorFragment.context,
                        item?.userInfo?.userId?.toInt() ?: -1,
                        "\u4e2a\u4eba\u4e3b\u9875-\u4e3b\u9875-\u8bbf\u5ba2\u5217\u8868")
            }
        }

    }
}
