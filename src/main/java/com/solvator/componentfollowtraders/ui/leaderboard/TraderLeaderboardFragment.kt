/*
 * Shows a paged list of traders under two tabs, sorted by one of six criteria in either direction,
 * with an optional advertising image above it. Each refresh resets pageIndex, asks the presenter
 * for page 1 with the current tab and sort, and the presenter answers through addData, which
 * replaces or appends rows and decides whether more pages exist. Load-more requests ask for the
 * next page with the same tab and sort. User status changes and refresh events with code 1001
 * trigger the same refresh. Visitors who are not logged in see only the first page plus a login
 * footer.
 */
package com.solvator.componentfollowtraders.ui.leaderboard

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.animation.ImageReversalAnimation
import com.solvator.basiclib.event.NotifyPageRefreshEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.TraderLeaderboardAdapter
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentTraderLeaderboardBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment
import com.solvator.componentfollowtraders.presenter.TraderLeaderboardPresenter
import com.solvator.componentfollowtraders.viewModel.TraderLeaderboardItemViewBean
import com.solvator.widget.popup.TopSheetPop
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's view: the presenter delivers rows through addData and the banner through
 * setImageUrl.
 */
class TraderLeaderboardFragment : MFragment<TraderLeaderboardPresenter, FollowtradersFragmentTraderLeaderboardBinding>(),
    TraderLeaderboardPresenter.View {

    /**
     * Starts empty; addData is the only place that fills it from presenter results.
     */
    private val mAdapter by lazy {
        TraderLeaderboardAdapter(mutableListOf())
    }
    /**
     * Tab clicks are ignored while this is false. It starts false, so tabs are ignored until the
     * first data arrives; addData sets it and each tab switch clears it.
     */
    private var tabsReady = false// 防止过快地点击切换 tab fragment
    /**
     * Encodes option and direction together: option index is sortIndex / 2 and direction is
     * sortIndex % 2, so the range is 0 to 11. For example, 5 means sortOptions[2], odd, from low
     * to up.
     */
    private var sortIndex = 0
    private var tabIndex = 0
    /**
     * 0 before any request; every refresh pre-increments it to 1, and each load-more adds one.
     */
    private var pageIndex = 0
    /**
     * Mutable because a tab switch replaces the first label (power value on tab 0, profit amount
     * on tab 1).
     */
    private val sortOptions = mutableListOf(
        ResUtils.getString(R.string.followtraders_power_value),
        ResUtils.getString(R.string.jzlryz),
        ResUtils.getString(R.string.ykds),
        ResUtils.getString(R.string.jyzq),
        ResUtils.getString(R.string.pjccsj),
        ResUtils.getString(R.string.fsrs)
    )
    private val tabTitles: List<String> = listOf(
        ResUtils.getString(R.string.followtraders_featured),
        ResUtils.getString(R.string.followtraders_new_trader)
    )
    /**
     * Inflated at most once, then added or removed as the login state requires.
     */
    private var visitorsFooter: View? = null

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * A pageIndex of 0 or 1 means this is a refresh result, so it replaces the list; larger values
     * mean a load-more result, which is appended.
     */
    override fun addData(data: MutableList<TraderLeaderboardItemViewBean>) {
        if (pageIndex <= 1) {
            mAdapter.setNewData(data)
        } else {
            mAdapter.addData(data)
            if (data.isNotEmpty()) {
                mAdapter.loadMoreComplete()
            } else {
                mAdapter.loadMoreEnd()
            }
        }

        // A page shorter than 10 rows is treated as the last page. For example, 7 rows end
        // loading, while 10 rows allow another request.
        if (data.isNotEmpty() && data.size >= 10) {
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreEnd()
        }

        // Runs after the data is set so the visitor rules can override the load-more state chosen
        // above.
        updateVisitorsFooter()

        // Re-enables tab clicks once a response for a real request has arrived.
        if (pageIndex >= 1) {
            tabsReady = true
        }
        mBinding.refreshLayout.isRefreshing = false
    }

    /**
     * Called by the lazy-load mechanism, so both requests start only when the fragment is first
     * shown.
     */
    override fun loadData() {
        onRefreshEvent()
        mPresenter.loadAdvertising()
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Priority 10 delivers this event here before lower-priority main-thread subscribers. Any
     * change in user status reloads page 1, which also refreshes the visitor footer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 10)
    fun onEvent(event: UserStatusChangeEvent) {
        onRefreshEvent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: NotifyPageRefreshEvent) {
        // Only code 1001 reloads; other codes are ignored.
        if (event.code == 1001) {
            onRefreshEvent()
        }
    }

    override fun getLayoutId() = R.layout.followtraders_fragment_trader_leaderboard

    override fun useEventBus(): Boolean = true

    /**
     * An empty url hides the banner. Otherwise the image is loaded with Glide, and a tap opens
     * linkUrl in the web activity.
     */
    override fun setImageUrl(url: String, linkUrl: String) {
        if (url.isNotEmpty()) {
            mBinding.advertisingImage.visibility = View.VISIBLE
            GlideApp.with(this).load(url).into(mBinding.advertisingImage)
            mBinding.advertisingImage.setOnClick {
                openWebPage(linkUrl)
            }
        } else {
            mBinding.advertisingImage.visibility = View.GONE
        }
    }

    /**
     * The order matters: listeners attach to the adapter after initRecycler has configured it, and
     * the sort label is drawn from the initial sortIndex 0.
     */
    override fun initView() {
        mBinding.refreshLayout.setColorSchemeResources(R.color.main_color_orange)
        initIndicator()
        initRecycler()
        initListeners()
        updateSortText()
    }

    /**
     * Because pageIndex is pre-incremented, the request is always for page 1, and addData then
     * sees 1 and replaces the list.
     */
    private fun onRefreshEvent() {
        pageIndex = 0
        mBinding.refreshLayout.isRefreshing = true
        mPresenter.getTraderLeaderboardData(++pageIndex, tabIndex, sortIndex)
    }

    /**
     * Sets up a [CommonNavigator] with plain title tabs and no line indicator.
     */
    private fun indicatorNotLineHelper(
        context: Context,
        indicator: MagicIndicator,
        titles: List<String>,
        fontSize: Float = ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x27),
        onTabClick: (Int) -> Unit
    ) {
        // With adjust mode off, titles keep their own width instead of sharing the bar evenly.
        val navigator = CommonNavigator(context)
        navigator.isAdjustMode = false
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = titles[index]
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
                titleView.normalColor = ResUtils.getColor(R.color.grey_66)
                titleView.selectedColor = ResUtils.getColor(R.color.main_color_orange)
                // A click only reports the index; the caller must move the selection itself.
                titleView.setOnClickListener { onTabClick(index) }
                return titleView
            }

            // Returning no indicator means no line is drawn under the selected title.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        indicator.navigator = navigator
    }

    private fun initIndicator() {
        indicatorNotLineHelper(
            mActivity,
            mBinding.indicator,
            tabTitles,
            fontSize = ResUtils.getDimension2(R.dimen.x28)
        ) { position ->
            if (tabIndex != position && tabsReady) {
                // No pager drives this indicator, so selection is moved by hand: select the page,
                // then scroll to it with zero offset.
                mBinding.indicator.onPageSelected(position)
                mBinding.indicator.onPageScrolled(position, 0f, 0)
                tabIndex = position
                // Picks the first sort label for the new tab and resets the sort to option 0, high
                // to low, before reloading.
                sortOptions[0] = ResUtils.getString(
                    if (tabIndex == 0) {
                        R.string.followtraders_power_value
                    } else {
                        R.string.followtraders_profit_amount
                    }
                )
                sortIndex = 0
                updateSortText()
                onRefreshEvent()
                // Blocks further tab clicks until addData receives this tab's first page.
                tabsReady = false
            }
        }
    }

    private fun initListeners() {
        mBinding.sortText.setOnClick {
            showSortPopup()
        }
        mBinding.sortImage.setOnClick {
            showSortPopup()
        }
        mBinding.refreshLayout.setOnRefreshListener {
            onRefreshEvent()
        }
        mAdapter.addChildClickViewIds(R.id.item_trader_leaderboard_subscription)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.item_trader_leaderboard_subscription) {
                val item = mAdapter.data[position] as TraderLeaderboardItemViewBean
                val id = item.id
                val accountIndex = item.accountIndex
                val brokerId = item.brokerId
                val name = item.name
                val isSubscribed = item.isShowSubscription
            }
        }
        // Opens the trader detail for the tapped row using that row's id and accountIndex.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            openRouter(
                (mAdapter.data[position] as TraderLeaderboardItemViewBean).id,
                (mAdapter.data[position] as TraderLeaderboardItemViewBean).accountIndex
            )
        }
        // Pre-increment requests the next page; after a refresh pageIndex is 1, so this asks for
        // page 2.
        mAdapter.setOnLoadMoreListener {
            mPresenter.getTraderLeaderboardData(++pageIndex, tabIndex, sortIndex)
        }
    }

    private fun initRecycler() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // preLoadNumber 当剩下的可见 Item 数量小于或等于此数字时，会调用 LoadMore。
        mAdapter.setPreLoadNumber(2)
        mAdapter.setEnableLoadMore(true)
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun openWebPage(linkUrl: String) {
        ActivityTools.toWebActivity(mActivity, linkUrl)
    }

    private fun openRouter(id: Int, accountIndex: Int) {
        // Only id and accountIndex vary with the tapped row; the other arguments are fixed.
        ActivityRouterHelper.openTraderDetailWithSourceAndTab(
            mActivity,
            "",
            id,
            accountIndex,
            -1,
            1,
            ""
        )
    }

    /**
     * Joins the option label and a direction suffix. For example, sortIndex 3 gives sortOptions[1]
     * plus the from_low_to_up text.
     */
    private fun updateSortText() {
        mBinding.sortText.text =
            ("${sortOptions[sortIndex / 2]}${
                ResUtils.getString(
                    if (sortIndex % 2 == 0) {
                        R.string.from_up_to_low
                    } else {
                        R.string.from_low_to_up
                    }
                )
            }")
    }

    private fun showSortPopup() {
        // The arrow stays flipped while the popup is open; the dismiss listener restores it.
        ImageReversalAnimation.reverse(mBinding.sortImage)
        val pop = TopSheetPop(mActivity)
        val view = LinearLayout(mActivity)
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        view.orientation = LinearLayout.VERTICAL
        // A pick stores the encoded index, reloads page 1, closes the popup and then relabels the
        // sort text.
        val listener = object : OnItemClickListener {
            override fun onClick(index: Int, v: View) {
                sortIndex = index
                onRefreshEvent()
                pop.dismissPop()
                updateSortText()
            }
        }
        // One row per option: the left button sends 2 * index (even, high to low) and the right
        // sends 2 * index + 1. Row 2, for example, sends 4 or 5.
        sortOptions.forEachIndexed { index, title ->
            val popSortBinding = LayoutInflater.from(mActivity)
                .inflate(R.layout.followtraders_item_top_sort, view, false)
            val titleTextView = popSortBinding.findViewById<TextView>(R.id.item_top_sort_title)
            val rbLeft = popSortBinding.findViewById<RadioButton>(R.id.item_top_sort_left_button)
            val rbRight = popSortBinding.findViewById<RadioButton>(R.id.item_top_sort_right_button)

            rbLeft.setOnclickItem(2 * index, listener)
            rbRight.setOnclickItem(2 * index + 1, listener)

            titleTextView.text = title
            // Highlights the row of the active option and checks the button whose parity matches
            // the current direction.
            if (sortIndex / 2 == index) {
                titleTextView.setTextColor(ResUtils.getColor(R.color.main_color_orange))
                (if (sortIndex % 2 == 0) {
                    rbLeft
                } else {
                    rbRight
                }).isChecked = true
            } else {
                titleTextView.setTextColor(ResUtils.getColor(R.color.grey_66))
            }
            view.addView(popSortBinding)
        }
        pop.setOnPopDismissListener(TopSheetPop.OnPopDismissListener {
            ImageReversalAnimation.restore(mBinding.sortImage)
        })
        pop.setContentView(view)
        pop.showPop(mBinding.topLine)
    }

    /**
     * Binds a fixed encoded sort index to the button, so the listener receives it on click.
     */
    fun RadioButton.setOnclickItem(index: Int, listener: OnItemClickListener) {
        setOnClickListener { listener.onClick(index, it) }
    }

    /**
     * Acts only after a refresh (pageIndex 0 or 1), so the footer and load-more state follow the
     * login state at that time.
     */
    private fun updateVisitorsFooter() {
        if (pageIndex <= 1) {
            if (!UserManager.isLoggedIn()) {
                //游客加载更多的时候设置成没有更多
                mAdapter.loadMoreEnd()
                // Visitors never request page 2, because load-more is switched off after marking
                // the end.
                mAdapter.setEnableLoadMore(false)

                if (visitorsFooter == null) {
                    visitorsFooter = View.inflate(
                        mActivity,
                        R.layout.view_visitors_permission_login,
                        null
                    )

                    visitorsFooter?.run {
                        findViewById<TextView>(R.id.tv_vistors_permission_tips)?.run {
                            text = ResUtils.getString(R.string.see_whole_list)
                        }

                        findViewById<TextView>(R.id.tv_vistors_permission_login)?.run {
                            setOnClickListener {
                                ActivityRouterHelper.toLogin(it.context)
                            }
                        }
                    }
                }

                // The footer count check stops repeated refreshes from adding the footer twice.
                if (visitorsFooter != null && mAdapter.footerLayoutCount == 0) {
                    mAdapter.addFooterView(visitorsFooter!!)
                }
            } else {

                // After login the footer is taken away and paging is turned back on.
                if (visitorsFooter != null && mAdapter.footerLayoutCount != 0) {
                    mAdapter.removeFooterView(visitorsFooter!!)
                }

                //上拉加载
                mAdapter.setEnableLoadMore(true)
            }
        }
    }

    /**
     * The index passed to onClick is the encoded sortIndex, not the row position.
     */
    interface OnItemClickListener {
        fun onClick(index: Int, view: View)
    }
}
