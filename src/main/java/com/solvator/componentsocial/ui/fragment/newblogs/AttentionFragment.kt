/*
 * Shows a followed-users tab by embedding a RecommendFragment child, built with contentId, in a
 * container. When the child reports that its feed load returned nothing, the container is hidden
 * and the presenter is asked for recommended users, shown in this fragment's own list with a
 * header and a footer button that reloads them. Refreshes come from swipe, lazy loading and
 * EventBus events, and being logged out shows only the status layout. Follow toggles go through
 * the presenter, which reports back via operateSuccess or operateFailed, and feedDataLoaded keeps
 * refreshes away from the child until it has reported once.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener
import com.solvator.basiclib.event.NotifyMainTabClickEvent
import com.solvator.basiclib.event.NotifyOpenNotificationEvent
import com.solvator.basiclib.event.NotifyPageRefreshEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCancelPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.RecommendUserAdapter
import com.solvator.componentsocial.databinding.SocialFragmentAttentionBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedRecommendUserWrapper
import com.solvator.componentsocial.mvp.presenter.SocialAttentionPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * desc   : 关注列表
 */
class AttentionFragment : MFragment<SocialAttentionPresenter, SocialFragmentAttentionBinding>(), View.OnClickListener,
    SocialAttentionPresenter.View {

    /**
     * Copied onto the child in setupRecommendFragment, so it must be set before initViews runs to
     * reach the child.
     */
    var blogListener: OnBlogRecyclerViewListener? = null
    private var recommendFragment: RecommendFragment? = null
    /**
     * Only read in initViews, where false disables swipe-to-refresh.
     */
    private var refreshEnabled = true

    /**
     * Id handed to the child feed; stays 0 if the argument is missing and nobody is logged in.
     */
    private var contentId: Int = 0

    /**
     * Footer with the change-suggestions button; loadUsersSuccess adds it, so initViews must have
     * run first.
     */
    private lateinit var footView: View

    /**
     * 标识当前Tab是否需要刷新
     */
    private var needRefresh = false

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int = R.layout.social_fragment_attention

    override fun initViews() {
        arguments?.let {
            contentId = it.getInt("CONTENT_PARAMETER_2")
        }
        // An absent argument makes getInt return 0, so the logged-in user's id is used instead.
        if (contentId <= 0) {
            if (UserManager.isLoggedIn()) {
                contentId = UserManager.getUserId()
            }
        }

        if (!refreshEnabled) {
            mBinding.refreshLayout.isEnabled = false
        }
        // Inflated once here and reused by operateFailed and operateSuccess for every toast.
        toastView = layoutInflater.inflate(R.layout.layout_toast_feed, null) as? TextView
        mBinding.run {
            refreshLayout.setColorSchemeResources(R.color.main_color_orange)
            refreshLayout.setOnRefreshListener(refreshListener)
            emptyRecyclerView.layoutManager = LinearLayoutManager(mActivity)
            emptyRecyclerView.adapter = adapter
            footView = LayoutInflater.from(context).inflate(R.layout.footer_attention_fragment, null)
            footView.findViewById<TextView>(R.id.attention_empty_change).setOnClickListener(this@AttentionFragment)
            // Registering the follow button is what lets the child-click listener below fire for
            // it.
            adapter.addChildClickViewIds(R.id.ab_attention)
            adapter.setOnItemChildClickListener { _, view, position ->
                val item = adapter.data[position]
                if (view.id == R.id.ab_attention) {
                    // Unfollowing asks for confirmation first; following toggles straight away.
                    if (item.isAttentionHe) {
                        unfollowUser(position, item)
                    } else {
                        mPresenter.toggleAttention(position, item)
                    }
                }
            }
            setupRecommendFragment()
        }
    }

    /**
     * Starts empty and is filled only by loadUsersSuccess.
     */
    val adapter: RecommendUserAdapter by lazy { RecommendUserAdapter(emptyList()) }

    private val refreshListener = SwipeRefreshLayout.OnRefreshListener { refresh() }

    /**
     * Set by the child's callback; until then refresh and refreshContent leave the child alone.
     */
    private var feedDataLoaded = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupRecommendFragment() {
        // The callback picks which list is visible: false hides the child and requests recommended
        // users, true shows the child and hides the user list and status layout; the spinner is
        // stopped either way.
        recommendFragment = RecommendFragment.newInstanceWithRefresh(1, contentId, false)
        recommendFragment?.recyclerViewListener = blogListener
        recommendFragment?.setFeedDataLoadCallback(object : RecommendFragment.OnFeedDataLoadCallback {
            override fun onFeedDataLoadComplete(res: Boolean) {
                feedDataLoaded = true
                if (!res) {
                    mBinding.containerLayout.visibility = View.GONE
                    requestUsers()
                } else {
                    mBinding.containerLayout.visibility = View.VISIBLE
                    mBinding.emptyRecyclerView.visibility = View.GONE
                    mBinding.statusLayout.visibility = View.GONE
                }
                mBinding.refreshLayout.isRefreshing = false
            }
        })
        // replace swaps out any child already in the container.
        val transaction = childFragmentManager.beginTransaction()
        recommendFragment?.also {
            transaction.replace(R.id.container, it)
            transaction.commit()
        }
    }

    private fun requestUsers() {
        mPresenter.loadRecommendUsers()
    }

    private fun unfollowUser(position: Int, item: FeedRecommendUserWrapper) {
        val confirmPop = CustomBottomConfirmCancelPop(context)
        XPopup.Builder(context)
            .moveUpToKeyboard(false)
            .asCustom(confirmPop.setTitle(ResUtils.getString(R.string.sure_un_attention_tip))
                .setConfirmTitle(ResUtils.getString(R.string.confirm)).setOnConfirmClickListener(object : CustomBottomConfirmCancelPop.OnConfirmClickListener {
                    override fun setOnConfirmClickListener(pop: CustomBottomConfirmCancelPop) {
                        // The popup is dismissed before the toggle, which runs only on confirm.
                        pop.dismiss()
                        mPresenter.toggleAttention(position, item)
                    }
                })).show()
    }

    /** The first load, when the fragment's data is first wanted: the feed from its start. */
    override fun lazyLoad() {
        refresh()
    }

    fun refresh() {
        // If logged in but feedDataLoaded is still false, nothing here clears the spinner, which
        // stays on until the child's callback stops it.
        mBinding.refreshLayout.isRefreshing = true
        if (!UserManager.isLoggedIn()) {
            mBinding.containerLayout.visibility = View.GONE
            mBinding.emptyRecyclerView.visibility = View.GONE
            mBinding.statusLayout.visibility = View.VISIBLE
            mBinding.refreshLayout.isRefreshing = false
        } else {
            mBinding.statusLayout.visibility = View.GONE
            if (feedDataLoaded) {
                recommendFragment?.refresh()
            }
        }
    }

    /**
     * 手动刷新，正在刷新时直接返回
     */
    fun refreshContent() {
        // Skips the request when a refresh is already showing, so overlapping requests are
        // avoided.
        if (mBinding.refreshLayout.isRefreshing) {
            // 正在刷新
            return
        }
        mBinding.refreshLayout.isRefreshing = true
        if (!UserManager.isLoggedIn()) {
            mBinding.containerLayout.visibility = View.GONE
            mBinding.emptyRecyclerView.visibility = View.GONE
            mBinding.statusLayout.visibility = View.VISIBLE
            mBinding.refreshLayout.isRefreshing = false
        } else {
            mBinding.statusLayout.visibility = View.GONE
            if (feedDataLoaded) {
                recommendFragment?.refreshData("")
            }
        }
    }

    /**
     * 开启懒加载
     */
    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun onLazyLoad() {
        // needRefresh is left set when a user status change arrives off screen, so the next lazy
        // load runs a full refresh instead of the base behaviour.
        if (needRefresh && viewCreated) {
            needRefresh = false
            refresh()
        } else {
            super.onLazyLoad()
        }
    }

    override fun loadUsersFail() {
        // A failure is handled as an empty result, so the header and footer still appear and the
        // spinner stops.
        loadUsersSuccess(null)
    }

    override fun loadUsersSuccess(users: List<FeedRecommendUserWrapper>?) {
        // Null or empty results keep whatever list the adapter already holds.
        if (null != users && users.isNotEmpty()) {
            //有数据
            adapter.setNewData(users as MutableList<FeedRecommendUserWrapper>)
        }

        // Both count checks keep repeated loads from adding the header or footer twice.
        if (adapter.headerLayoutCount == 0) {
            adapter.addHeaderView(LayoutInflater.from(context).inflate(R.layout.header_attention_fragment, null))
        }
        if (adapter.footerLayoutCount == 0) {
            adapter.addFooterView(footView)
        }

        mBinding.emptyRecyclerView.visibility = View.VISIBLE
        mBinding.refreshLayout.isRefreshing = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are passed to the child explicitly so its own requests get their answers.
        recommendFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.attention_empty_change) {
            mBinding.refreshLayout.isRefreshing = true
            // The footer button shows the spinner and fetches a fresh set of suggestions.
            requestUsers()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // The flag is always raised and cleared only when a refresh can run now; otherwise
        // onLazyLoad consumes it later.
        needRefresh = true
        if (viewCreated && isVisibleToUser()) {
            needRefresh = false
            refresh()
        }
    }

    private var toastView: TextView? = null

    override fun operateFailed(message: String?) {
        // A null message shows no toast at all.
        if (message != null) {
            toastView?.text = message
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            CustomToastUtils.showCustomShortView(toastView)
        }
    }

    override fun operateSuccess(userBean: FeedRecommendUserWrapper, position: Int) {
        // isAttentionHe already holds the new state, so true means a follow, which also posts the
        // notification prompt event.
        toastView?.text = if (userBean.isAttentionHe) {
            // 发出通知 开启通知
            EventBus.getDefault().post(NotifyOpenNotificationEvent(ResUtils.getString(R.string.notify_attention_success), "last_noti_time_attention"))
            ResUtils.getFormattedString(R.string.social_you_collect_name, userBean.userName)
        } else {
            ResUtils.getFormattedString(R.string.social_you_cancel_collect_name, userBean.userName)
        }
        CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
        CustomToastUtils.showCustomShortView(toastView)
        // The header occupies adapter row 0, so data index 3 is adapter row 4.
        adapter.notifyItemChanged(position + 1)
    }

    /**
     * EventBus 订阅事件，code 为 1000 时刷新页面
     * @param event NotifyPageRefreshEvent
     */
    @Subscribe
    fun onEvent(event: NotifyPageRefreshEvent) {
        // Only code 1000 triggers a refresh; other codes are ignored.
        if (event.code == 1000) {
            // 刷新页面
            refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyMainTabClickEvent) {
        // Tapping tab 0 while already on tab 0 and visible re-runs refresh.
        if (event.preTabIndex == 0 && event.tabIndex == 0 && isVisibleToUser()) {
            refresh()
        }
    }


}
