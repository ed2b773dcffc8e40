/*
 * Shows a paged list of team members for one user, fetched through followStarApi.getTeamChildren
 * using a time range, page size, sort field and sort direction. initData reads the fragment
 * arguments, builds the adapter and requests page 1. Each load-more callback, and each call to
 * reloadWithFilter, goes through loadData. loadData appends results into the items list, which the
 * fragment shares with its adapter, and advances the page counter. Each row shows a star count,
 * avatar, name, formatted join date, and either "Owner" or a child count, styled differently for
 * the two cases.
 */
package com.solvator.componentuser.ui.fragment.follow_star

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.databinding.LayoutRecyclerviewOnlyBinding
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.kotlin.withLoading
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.model.newmodel.custom.FollowStarFilterCacheInfoHelper
import com.solvator.basiclib.net.model.newmodel.response.FollowStarTeamChildrenModel
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.basiclib.widget.textview.DefaultTextView
import com.solvator.componentuser.R
import com.solvator.componentuser.di.component.FragmentComponent
import com.solvator.componentuser.di.other.MFragment
import com.solvator.componentuser.ui.activity.followstart.FollowStarFriendListActivity
import com.solvator.componentuser.widget.FollowStarFilterView
import com.solvator.componentuser.widget.FollowStarsView
import com.solvator.quickadapter.AdapterWrap
import com.solvator.quickadapter.OnWrapLoadMoreListener
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.joda.time.DateTime
import java.util.Locale

/**
 * @desc 团队画像
 */
class FollowStarTeamProfileFragment : MFragment<EPresenter, LayoutRecyclerviewOnlyBinding>() {

    /**
     * Number of the next page to request. It starts at 1 and only advances after a successful
     * response, so a failed page is requested again on the next load-more.
     */
    private var page: Int = 1
    private var isFirstFloor: Boolean = true
    /**
     * Whose team is listed; initData replaces it with the "userId" argument, falling back to the
     * current user.
     */
    private var userId: Int = 0
    /**
     * Request in flight; loadData disposes it first so an older response cannot write into items
     * after a reload.
     */
    private var disposable: Disposable? = null
    private var adapter: RecyclerViewAdapter? = null
    /**
     * Only indexes 0 and 1 are read, and both go through toInt, so any replacement array needs at
     * least two elements.
     */
    private var timeRange: LongArray = FollowStarFilterView.getDefaultTimeRange()
    private var pageSize = 15
    private var orderBy: String = FollowStarFilterCacheInfoHelper.getInstance().level
    private var isDesc = true

    override fun getLayoutId(): Int {
        return R.layout.layout_recyclerview_only
    }

    override fun initData() {
        isFirstFloor = arguments?.getBoolean("isFirstFloor", true) ?: true
        userId = arguments?.getInt("userId", UserManager.getUserId()) ?: UserManager.getUserId()
        // The adapter has to exist before loadData runs, because the response handlers call
        // loadMoreEnd, loadMoreFail and notifyDataSetChanged on it.
        initAdapter()
        timeRange = FollowStarFilterView.getTimeRange(
            FollowStarFilterCacheInfoHelper.getInstance().minValue
        )
        // The first load shows no loading dialog; later page-1 loads from reloadWithFilter do.
        loadData(showLoading = false)
    }

    /**
     * The same list instance is handed to the adapter. loadData mutates it in place and then
     * notifies, so reassigning this field would leave the adapter showing the old list.
     */
    private var items: MutableList<FollowStarTeamChildrenModel.ItemsBean> = mutableListOf()

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        adapter = RecyclerViewAdapter(items)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = adapter

        adapter?.run {
            // 加载更多
            setEnableLoadMore(true)
            // 空布局
            setEmptyView(
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_common_empty_top_normal, mBinding.recyclerView, false)
            )

            // 上拉加载更多
            setOnLoadMoreListener(object : OnWrapLoadMoreListener {
                override fun onLoadMore() {
                    loadData()
                }
            })

            setOnItemClickListener { adapter, view, i ->
                val isMyTeamMember = ActivityUtils.isActivityExistsInStack(FollowStarFriendListActivity::class.java)
                // Rows open a friend list only on the first floor, and never for the owner row.
                if (isFirstFloor && !items[i].isIsOwner) {
                    FollowStarFriendListActivity.startWithPosition(
                        mActivity,
                        items[i].userId,
                        items[i].nickName,
                        !isMyTeamMember,
                        position = 0
                    )
                }
            }
        }

    }

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onLazyLoad() {

    }

    /**
     * Builds the request from the current filter fields and page, then replaces items on page 1 or
     * appends on later pages, and sets the load-more state from the page size.
     */
    fun loadData(showLoading: Boolean = true) {
        disposable?.dispose()
        var observable =
            HttpManager.getInstance().followStarApi
                .getTeamChildren(userId,  timeRange[0].toInt(),timeRange[1].toInt(), page, pageSize, orderBy, isDesc).ioToMain()
        // The loading dialog is attached only to a first-page load that asks for it, never to
        // load-more pages.
        if (showLoading && page == 1) {
            observable = observable.withLoading(this)
        }
        // The cast requires the host activity to implement LifecycleProvider; the subscription
        // then ends with the activity's lifecycle.
        disposable = observable.compose((mActivity as LifecycleProvider<*>).bindToLifecycle())
            .subscribe(Consumer {
                // This runs before the success check, so a failed first page leaves the list
                // empty.
                if (page == 1) {
                    items.clear()
                }
                if (it.isSuccess) {
                    items.addAll(it.data.items)

                    // With pageSize 15, a page of 9 items ends load-more, while a page of 15 marks
                    // it complete so the next scroll requests page+1.
                    if (it.data.items.size < pageSize) {
                        adapter?.loadMoreEnd()
                    } else {
                        adapter?.loadMoreComplete()
                    }

                    page++
                } else {
                    showMessage(it.message)
                    adapter?.loadMoreFail()
                }
                adapter?.notifyDataSetChanged()
            }, Consumer {
                adapter?.loadMoreFail()
                adapter?.notifyDataSetChanged()
            })

    }

    /**
     * Replaces every filter field and restarts from page 1, so the next response replaces the list
     * instead of appending to it. timeRange has no default and must always be passed.
     */
    fun reloadWithFilter(
        userId: Int = UserManager.getUserId(), timeRange: LongArray,
        pageSize: Int = 15,
        orderBy: String = FollowStarFilterCacheInfoHelper.getInstance().level,
        isDesc: Boolean = true
    ) {
        page = 1
        this.userId = userId
        this.timeRange = timeRange
        this.pageSize = pageSize
        this.orderBy = orderBy
        this.isDesc = isDesc
        // Called with showLoading left at true and page at 1, so this reload shows the loading
        // dialog.
        loadData()
    }

    inner class RecyclerViewAdapter(data: List<FollowStarTeamChildrenModel.ItemsBean>?) :
        AdapterWrap<FollowStarTeamChildrenModel.ItemsBean, BaseViewHolder>(
            R.layout.item_recyclerview_follow_star_team_profile,
            data
        ), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: FollowStarTeamChildrenModel.ItemsBean) {
            helper.getView<FollowStarsView>(R.id.follow_stars).setStarCount(item.level)
            helper.getView<AvatarViewPlus>(R.id.avatar_view).setAvatarUrl(item.avatarUrl)
            // registerTime may be in seconds (10 digits) or milliseconds
            val joinTime =
                DateTime().run {
                    // Picks the unit by digit count: a 10-digit value such as 1700000000 is
                    // multiplied by 1000, while a 13-digit value is used as milliseconds. Both are
                    // then formatted as "dd MMM yyyy" in English.
                    if (item.registerTime.toString().length == 10) {
                        this.withMillis(item.registerTime * 1000).toString(
                            "dd MMM yyyy",
                            Locale.ENGLISH
                        )
                    } else {
                        this.withMillis(item.registerTime).toString(
                            "dd MMM yyyy",
                            Locale.ENGLISH
                        )
                    }
                }
            helper.setText(R.id.tv_name, item.nickName)
                .setText(
                    R.id.tv_join_time,
                    String.format(
                        ResUtils.getString(R.string.user_followstar_member_join_new),
                        joinTime
                    )
                )
                .setText(
                    R.id.tv_num,
                if (item.isIsOwner) "Owner" else item.childCount.toString()
                )
            // Both branches set size, background, typeface, colour and alpha, because row views
            // are recycled. Setting them only for owners would carry owner styling into reused
            // member rows.
            val tvNum=helper.getView<DefaultTextView>(R.id.tv_num)
            if (item.isIsOwner){
                tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                tvNum.setBackgroundResource(R.drawable.shape_round_border_e1e4ec_6)
                tvNum.typeface= Typeface.defaultFromStyle(Typeface.NORMAL)
                helper.getView<DefaultTextView>(R.id.tv_num).setTextColor(Color.parseColor("#868DA0"))
                // The owner row is slightly faded; the other branch restores full opacity.
                helper.itemView.alpha=0.85f
            }else{
                tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                tvNum.background = null
                tvNum.typeface= Typeface.defaultFromStyle(Typeface.BOLD)
                helper.getView<DefaultTextView>(R.id.tv_num).setTextColor(Color.parseColor("#4968C4"))
                helper.itemView.alpha=1f
            }

        }
    }

    /**
     * Scrolls back to the first row 100 ms after the call, and only when scroll is true.
     */
    fun scrollToTop(scroll: Boolean) {
        if (scroll && mBinding != null && mBinding.recyclerView != null) {
            mBinding.recyclerView.postDelayed({
                mBinding.recyclerView?.smoothScrollToPosition(0)
            }, 100)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the arguments that initData reads back under the same "isFirstFloor" and "userId"
         * keys.
         */
        fun newInstance(isFirstFloor: Boolean, userId: Int): FollowStarTeamProfileFragment {
            val fragment = FollowStarTeamProfileFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("isFirstFloor", isFirstFloor)
                putInt("userId", userId)
            }
            return fragment
        }
    }
}
