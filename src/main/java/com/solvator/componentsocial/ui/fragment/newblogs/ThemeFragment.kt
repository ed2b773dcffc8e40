/*
 * Shows a paged, pull-to-refresh list of theme items and reports load results back to the swipe
 * spinner and the adapter's load-more footer. A pull, a tab re-tap or a call to refreshData asks
 * the presenter for the first page, and scrolling near the end asks it for the next one. The
 * presenter answers through loadThemeDataSuccess or loadThemeDataFail, which update themeList and
 * reset the loading state. Event bus handlers refresh either the recommendation header or the
 * whole list. findView caches view lookups until the view is destroyed.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import com.solvator.quickadapter.OnWrapLoadMoreListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener
import com.solvator.basiclib.event.NotifyMainTabClickEvent
import com.solvator.basiclib.event.NotifyTopThemeDataChangeEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.WrapLinearLayoutManager
import com.solvator.basiclib.widget.recyclerview.CustomLoadMoreView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialFragmentThemeBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.mvp.presenter.SocialThemePresenter
import com.solvator.componentsocial.mvp.presenter.SocialThemePresenter.ThemeViewBean
import com.solvator.componentsocial.ui.fragment.newblogs.dapter.ThemeAdapter
import com.solvator.componentsocial.widget.comment.BlogRecommendHeader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ThemeFragment : MFragment<SocialThemePresenter, SocialFragmentThemeBinding>(), SocialThemePresenter.View {

    /**
     * 话题列表
     */
    private val themeList = ArrayList<ThemeViewBean>()

    /**
     * 话题列表数据适配器
     */
    private var themeAdapter: ThemeAdapter? = null

    /**
     * 空视图
     */
    private var emptyView: TextView? = null

    /**
     * 列表回调接口
     */
    private var listener: OnBlogRecyclerViewListener? = null

    /**
     * 推荐头部
     */
    private var recommendHeader: BlogRecommendHeader? = null

    /**
     * Read in initRecyclerView to enable the swipe gesture and in refreshData to decide whether
     * the spinner is shown, so both follow the same flag.
     */
    private var refreshEnabled = true

    /**
     * Created lazily by findView and cleared in onDestroyView, so views from a destroyed view
     * hierarchy are never returned.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // 刷新
    private val onRefreshListener = SwipeRefreshLayout.OnRefreshListener { refreshData() }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.social_fragment_theme
    }

    /**
     * 初始化话题列表数据适配器
     */
    private fun initRecyclerView() {
        mBinding.swipeRefresh.setColorSchemeResources(R.color.main_color_orange)
        mBinding.swipeRefresh.isEnabled = refreshEnabled
        mBinding.swipeRefresh.setOnRefreshListener(onRefreshListener)
        // The adapter is given themeList itself, so loadThemeDataSuccess only changes that list
        // and then notifies the adapter.
        themeAdapter = ThemeAdapter(themeList, mActivity)
        themeAdapter?.setLoadMoreView(CustomLoadMoreView(ResUtils.getString(R.string.load_more_view_hbdl)))
        initRecommendHeader()
        mBinding.themeList.layoutManager = WrapLinearLayoutManager(mActivity)
        mBinding.themeList.isFocusableInTouchMode = false
        mBinding.themeList.requestFocus()
        // Passing false asks the presenter for the next page rather than a refresh.
        themeAdapter?.setOnLoadMoreListener(OnWrapLoadMoreListener {
            presenter.loadThemeData(false)
        })
        // disableLoadMoreIfNotFullPage runs before load-more is enabled, and the preload distance
        // is set to 10 items.
        themeAdapter?.disableLoadMoreIfNotFullPage()
        themeAdapter?.setEnableLoadMore(true)
        themeAdapter?.loadMoreComplete()
        themeAdapter?.setPreLoadNumber(10)
        mBinding.themeList.adapter = themeAdapter
    }

    /**
     * 停止刷新
     */
    private fun finishRefreshing() {
        // The spinner is only turned off if it is actually showing.
        if (mBinding.swipeRefresh.isRefreshing) {
            mBinding.swipeRefresh.isRefreshing = false
        }
        // Re-enables load-more after each page that is not the last one.
        // disableLoadMoreIfNotFullPage runs last, so a list too short to fill the screen shows no
        // load-more footer.
        themeAdapter?.loadMoreComplete()
        themeAdapter?.setEnableLoadMore(true)
        themeAdapter?.disableLoadMoreIfNotFullPage()
    }

    /**
     * 初始化空数据时显示的View
     */
    private fun initEmptyView() {
        // 话题空数据时的提示
        emptyView = TextView(context)
        val emptyParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        )
        emptyParams.topMargin = ResUtils.getDimen(R.dimen.x20)
        emptyParams.bottomMargin = ResUtils.getDimen(R.dimen.x20)
        emptyView?.layoutParams = emptyParams
        emptyView?.gravity = Gravity.CENTER
        emptyView?.textSize = 18f
        emptyView?.setTextColor(resources.getColor(R.color.color_999999))
        emptyView?.text = ResUtils.getString(R.string.data_is_null)
        themeAdapter?.setEmptyView(emptyView!!)
    }

    private fun initRecommendHeader() {
        recommendHeader = BlogRecommendHeader(mActivity)
        recommendHeader?.setType(25)
        // The header is given the theme list as its recycleView. refresh() on it is called on
        // refresh and on header-related events.
        recommendHeader?.recycleView = mBinding.themeList
    }

    /**
     * 设置列表回调接口
     */
    fun setListener(listener: OnBlogRecyclerViewListener?) {
        this.listener = listener
    }

    /**
     * 刷新话题数据列表
     */
    fun refreshData() {
        // With refreshEnabled false, the data still reloads but no spinner is shown. Passing true
        // requests the first page.
        mBinding.swipeRefresh.isRefreshing = refreshEnabled
        presenter.loadThemeData(true)
        recommendHeader?.refresh()
    }

    override fun loadThemeDataFail() {
        // The load-more failure state is only set when a load-more was in progress, so a failed
        // pull-to-refresh leaves the footer alone.
        if (themeAdapter?.isLoading == true) {
            themeAdapter?.loadMoreFail()
        }
        // 结束下拉刷新
        if (mBinding.swipeRefresh.isRefreshing) {
            mBinding.swipeRefresh.isRefreshing = false
        }
    }

    override fun loadThemeDataSuccess(data: ArrayList<ThemeViewBean>?, isNoMore: Boolean) {
        // The list is replaced, not appended to, so each success shows exactly the data passed in.
        // A null data leaves the list empty.
        themeList.clear()
        if (data != null) {
            themeList.addAll(data)
        }
        themeAdapter?.notifyDataSetChanged()
        // 没有更多数据时不再显示LoadMore
        if (isNoMore) {
            mBinding.swipeRefresh.isRefreshing = false
            themeAdapter?.loadMoreEnd()
        } else {
            finishRefreshing()
        }
    }

    /**
     * 用户状态变化且不是切换账号时刷新推荐头部数据
     *
     * @param event 用户状态变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // After an account switch the header is not refreshed here.
        if (!event.isChangeAccount) {
            recommendHeader?.refresh()
        }
    }

    override fun initViews() {
        initRecyclerView()
    }

    /**
     * 获取列表回调接口
     *
     * @return OnBlogRecyclerViewListener
     */
    fun getListener(): OnBlogRecyclerViewListener? {
        return listener
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * 置顶话题数据变化时刷新推荐头部
     *
     * @param event 置顶话题数据变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyTopThemeDataChangeEvent) {
        recommendHeader?.refresh()
    }

    /**
     * 在首页Tab上再次点击首页Tab时刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyMainTabClickEvent) {
        // A full refresh runs only when tab 0 was already selected, is tapped again, and this
        // fragment is visible.
        if (event.preTabIndex == 0 && event.tabIndex == 0 && isVisibleToUser()) {
            refreshData()
        }
    }

    /**
     * Looks up a view by id once and caches it. For example, the first call with some id runs
     * findViewById and stores the result, and later calls return the stored view. A null result is
     * not kept, so a missing id is looked up again on each call. The method returns null when the
     * fragment has no view.
     */
    fun findView(i: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[i]
        if (view == null) {
            val v = this.view ?: return null
            view = v.findViewById(i)
            cache[i] = view
        }
        return view
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared after super.onDestroyView so it keeps no references into the
        // destroyed view hierarchy.
        clearViewCache()
    }
}
