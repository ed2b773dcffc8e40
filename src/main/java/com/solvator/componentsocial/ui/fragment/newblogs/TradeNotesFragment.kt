/*
 * Shows a paged, two-column grid of trade notes under a collapsing app bar, with a header view
 * above it and two filter popups: one sets an index-based type and one sets a symbol.
 * Swipe-to-refresh, filter picks, scrolling to load more, and event-bus events all lead into
 * requestData, which sets pageNum and passes symbol, obType and pageNum to the presenter's
 * loadTradeNotes. Its callback goes to loadDataSuc or loadDataFail. Those methods fill the
 * tradeNotes list that the adapter shares and settle the refresh and load-more indicators.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener
import com.solvator.basiclib.event.NotifyMainTabClickEvent
import com.solvator.basiclib.event.NotifyPageRefreshEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.recyclerview.CustomLoadMoreView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialFragmentTradenotesBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.mvp.presenter.SocialTradeNotesPresenter
import com.solvator.componentsocial.ui.fragment.newblogs.dapter.TradeNotesAdapter
import com.solvator.componentsocial.ui.header.TradeNotesHeader
import com.solvator.componentsocial.widget.popupwindow.DropDownPopWindow
import com.solvator.componentsocial.widget.popupwindow.SymbolFilterPopWindow
import com.solvator.quickadapter.OnWrapLoadMoreListener
import com.google.android.material.appbar.AppBarLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TradeNotesFragment : MFragment<SocialTradeNotesPresenter, SocialFragmentTradenotesBinding>(), SocialTradeNotesPresenter.View {

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.social_fragment_tradenotes
    }

    private var adapter: TradeNotesAdapter? = null
    var listener: OnBlogRecyclerViewListener? = null
    private var header: TradeNotesHeader? = null
    private var emptyView: TextView? = null
    private var dropDownPopWindow: DropDownPopWindow? = null
    private var symbolFilterPopWindow: SymbolFilterPopWindow? = null
    /**
     * Records which of the three title sizes is applied, so setTextSize runs only when the app bar
     * moves into a different range.
     */
    var state = State.IDLE

    /**
     * The adapter is built on this same list, which is changed in place and never reassigned, so
     * notifyDataSetChanged shows every change.
     */
    private val tradeNotes= arrayListOf<SocialTradeNotesPresenter.TradeNotesBean>()


    /**
     * Holds the index picked in the type popup and goes straight to loadTradeNotes; resetFilters
     * sets it back to 1.
     */
    private var obType = 1

    /**
     * Pages start at 1, and page 1 replaces the list instead of adding to it.
     */
    private var pageNum = 1

    private var symbol: String = ""


    override fun initViews() {
        setupViews()
    }

    private fun setupViews() {
        mBinding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.main_color_orange)
            isEnabled = true
            setOnRefreshListener(refreshListener)
        }

        mBinding.tradenotesRv.apply {

            layoutManager = GridLayoutManager(mActivity, 2)

            // Two columns: left column gets a left inset, right column a right inset
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                    super.getItemOffsets(outRect, itemPosition, parent)
                    // The column comes from even or odd position: position 5 gives 1, so that item
                    // gets the x20 right inset and no left inset.
                    val position = itemPosition % 2
                    outRect.left = if (position == 0) {
                        ResUtils.getDimensionPixelOffset2(R.dimen.x22)
                    } else {
                        0
                    }

                    outRect.right = if (position == 1) {
                        ResUtils.getDimensionPixelOffset2(R.dimen.x20)
                    } else {
                        0
                    }
                    outRect.top = 0
                    outRect.bottom = 0
                }
            })

            isFocusableInTouchMode = false
            requestFocus()


            // The adapter holds the presenter, so item views can call it directly.
            this@TradeNotesFragment.adapter = TradeNotesAdapter(
                    tradeNotes,
                    mActivity,
                    mPresenter)

            this@TradeNotesFragment.adapter?.apply {

                setLoadMoreView(CustomLoadMoreView(ResUtils.getString2(R.string.load_more_view_hbdl)))
                // The header goes into headerContainer in the binding, not into the adapter, so it
                // does not shift item positions.
                initHeader()

                setOnLoadMoreListener(object : OnWrapLoadMoreListener {
                    override fun onLoadMore() {
                        requestData(true)

                    }
                })

                disableLoadMoreIfNotFullPage()
                setEnableLoadMore(true)
                loadMoreComplete()
                setPreLoadNumber(10)
            }



            // Inside apply, a plain adapter means the RecyclerView's property, which is why the
            // fragment's field needs the this@ qualifier; it is assigned after the load-more setup
            // above.
            adapter = this@TradeNotesFragment.adapter


        }

        // Title text size follows the app bar's expanded / collapsed / intermediate state
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (!mBinding.swipeRefreshLayout.isRefreshing)
                // Pull-to-refresh is allowed only when the app bar is fully expanded (offset 0).
                // During an active refresh the enabled state is left as it is, so the spinner is
                // not cut off.
                mBinding.swipeRefreshLayout.isEnabled = verticalOffset >= 0
            if (verticalOffset == 0) {
                if (state != State.EXPANDED)
                    mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension2(R.dimen.x40))
                state = State.EXPANDED
            } else {
                // With a totalScrollRange of 300, an offset of -300 collapses the title to x30 and
                // -120 gives the middle size x35.
                val offset = Math.abs(verticalOffset)
                if (offset >= appBarLayout.totalScrollRange) {
                    if (state != State.COLLAPSED)
                        mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension2(R.dimen.x30))
                    state = State.COLLAPSED
                } else {
                    if (state != State.IDLE)
                        mBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension2(R.dimen.x35))
                    state = State.IDLE
                }
            }
        })
        // This must run after the adapter exists, because initEmptyView attaches the view only
        // when the adapter is non-null.
        initEmptyView()
        initFilterPopups()
    }

    private fun initEmptyView() {
        emptyView = TextView(context)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.topMargin = ResUtils.getDimensionPixelOffset2(R.dimen.x20)
        params.bottomMargin = ResUtils.getDimensionPixelOffset2(R.dimen.x20)
        emptyView?.layoutParams = params
        emptyView?.gravity = Gravity.CENTER
        emptyView?.textSize = 18f
        emptyView?.setTextColor(ResUtils.getColor(R.color.color_999999))
        emptyView?.text = ResUtils.getString2(R.string.data_is_null)
        // If the adapter is null, the empty view is built but never attached.
        if (adapter != null) {
            adapter?.setEmptyView(emptyView!!)
        }
    }

    /**
     * Puts both filters and their labels back to the defaults but loads nothing; callers run
     * refreshData next.
     */
    private fun resetFilters() {
        obType = 1
        mBinding.tvHosttest.text = ResUtils.getString2(R.string.social_tradenotes_hosttest_txt)
        mBinding.tvAllSymbol.text = ResUtils.getString2(R.string.social_all_symbol_txt)
        symbol = ""
        symbolFilterPopWindow?.clearSelection()
    }

    private fun initFilterPopups() {
        dropDownPopWindow = DropDownPopWindow(mActivity, object : DropDownPopWindow.OnTopItemClickListener {
            override fun onDismiss() {
                setArrowState(mBinding.tvHosttest, false)
            }

            override fun onItemClick(tv: String, index: Int) {
                mBinding.tvHosttest.text = tv
                // The popup's item index is used directly as the request type.
                obType = index
                requestData(false)
            }

        })
        mBinding.tvHosttest.setOnClickListener {
            // The app bar is moved first, so the popup appears under rvTitleLayout at its scrolled
            // position.
            scrollToTop()
            setArrowState(mBinding.tvHosttest, true)
            // The current label text goes to the popup so it can show the active choice as
            // selected.
            dropDownPopWindow?.showWithSelection(mBinding.rvTitleLayout, mBinding.tvHosttest.text.toString())
        }

        symbolFilterPopWindow = SymbolFilterPopWindow(mActivity, object : SymbolFilterPopWindow.OnTopItemClickListener {
            override fun onDismiss() {
                setArrowState(mBinding.tvAllSymbol, false)
            }

            override fun onItemClick(tv: String) {
                // An empty symbol is shown with the all-symbols label rather than an empty title.
                mBinding.tvAllSymbol.text = if (tv.isEmpty()) ResUtils.getString2(R.string.social_all_symbol_txt) else tv
                symbol = tv
                requestData(false)
            }

        })
        mBinding.tvAllSymbol.setOnClickListener {
            scrollToTop()
            setArrowState(mBinding.tvAllSymbol, true)
            symbolFilterPopWindow?.showAtAnchor(mBinding.rvTitleLayout)
        }


    }


    /**
     * This is a property initializer, so it already exists when initViews calls setupViews, even
     * though it is declared further down.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        refreshData()
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stops the spinner and turns load-more back on for the next page, unless the list does not
     * fill the screen.
     */
    private fun finishRefresh() {
        if (mBinding.swipeRefreshLayout.isRefreshing) {
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
        adapter?.loadMoreComplete()
        adapter?.setEnableLoadMore(true)
        adapter?.disableLoadMoreIfNotFullPage()
    }


    override fun loadDataFail() {

        // The load-more footer is marked as failed only if a load-more is running; a failed page-1
        // refresh just stops the spinner.
        if (adapter?.isLoading == true) {
            adapter?.loadMoreFail()
        }
        if (mBinding.swipeRefreshLayout.isRefreshing) {
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun loadDataSuc(data: ArrayList<SocialTradeNotesPresenter.TradeNotesBean>) {


        // A refresh or filter change sets pageNum to 1 before the request, so the old notes are
        // dropped here.
        if (pageNum == 1) {
            tradeNotes.clear()
        }
        tradeNotes.addAll(data)
        adapter?.notifyDataSetChanged()

        // A later page with fewer than 15 items means there is nothing more to load
        if (pageNum > 1 && data.size < 15) {
            adapter?.loadMoreEnd()
        } else {
            // Page 1 always ends here, even with fewer than 15 items: a first page of 9 notes
            // stops the spinner and re-enables load-more.
            finishRefresh()
        }
    }

    private fun initHeader() {
        header = TradeNotesHeader(mActivity)

        header!!.setActivity(mActivity)
        mBinding.headerContainer.addView(header)
    }

    /**
     * Loading more from page 3 asks for page 4, and if that fails the callback sets it back to 3.
     */
    private fun requestData(isLoadMore: Boolean) {
        if (isLoadMore) {
            pageNum++
        } else {
            pageNum = 1
        }

        // The callback's second argument is ignored; a null list is treated as failure.
        mPresenter.loadTradeNotes(symbol, obType, pageNum) { list, _ ->
            if (list == null) {
                // A failed load-more keeps the page it asked for, so a retry requests it again.
                if (isLoadMore && pageNum > 1) pageNum--
                loadDataFail()
            } else {
                loadDataSuc(list)
            }
        }


    }

    /**
     * The spinner is turned on here because this also runs from events, not only from the pull
     * gesture. The header reloads its own data separately from the list.
     */
    fun refreshData() {
        mBinding.swipeRefreshLayout.isRefreshing = true
        requestData(false)
        header?.loadData()
    }

    companion object {
        enum class State {
            EXPANDED, COLLAPSED, IDLE
        }
    }

    /**
     * Collapses the app bar with animation, then sets the behavior offset to the negative of
     * rvTitleLayout's y so that layout sits at the top. If the behavior is not an
     * AppBarLayout.Behavior, only setExpanded takes effect.
     */
    private fun scrollToTop() {
        mBinding.appBar.setExpanded(false, true)
        val params = mBinding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        (params.behavior as? AppBarLayout.Behavior)?.topAndBottomOffset = -mBinding.rvTitleLayout.y.toInt()
    }

    /**
     * An open popup shows an up arrow in dark text, and a closed one shows a down arrow in grey.
     */
    private fun setArrowState(view: TextView, isUp: Boolean) {
        val icon = if (isUp) R.mipmap.icon_arrow_up else R.mipmap.new_arrow_down
        val color = if (isUp) R.color.color_333333 else R.color.color_999999
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, icon), null)
        view.setTextColor(ResUtils.getColor(color))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyMainTabClickEvent) {
        // Refreshes only when tab 0 is tapped again while it is already selected and this fragment
        // is visible.
        if (event.preTabIndex == 0 && event.tabIndex == 0 && isVisibleToUser) {
            refreshData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // Skipped until the view exists, since resetFilters and refreshData both use the binding.
        if (viewCreated) {
            resetFilters()
            refreshData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyPageRefreshEvent) {
        // Only code 1000 triggers a reload, and other codes are ignored.
        if (event.code == 1000) {
            refreshData()
        }
    }
}
