/*
 * Shows the signals followed in one of the user's follow groups as a paged list, with
 * pull-to-refresh, load-more and a skeleton placeholder on first load. A load starts in reload,
 * which resets pageIndex to 1 and asks the presenter for the group list. getFollowGroupListSuccess
 * then picks the group from the stored "signal_group" id and requests page 1, and rankPrimeSuccess
 * appends each page to resultList, the list the adapter shows, then advances pageIndex. Row
 * buttons open popups that follow or unfollow through the presenter, whose success callbacks
 * update the in-memory groups and post EventBus events. After every third page, automatic
 * load-more stops and the user must tap a footer to continue.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.event.ChangeGroupEvent
import com.solvator.basiclib.event.FollowGroupAttentionEvent
import com.solvator.basiclib.event.RefreshSignalAttentionEvent
import com.solvator.basiclib.event.RvScrollToTopEvent
import com.solvator.basiclib.event.SignalAttentionEmptyEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithIfLogin
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.net.model.newmodel.request.UnfollowFromGroupsRequest
import com.solvator.basiclib.net.model.newmodel.response.GetGroupListResponse
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.utils.AnimationUtil
import com.solvator.basiclib.widget.ConfirmPopupView
import com.solvator.basiclib.widget.popupwindow.CommonRadioPop
import com.solvator.basiclib.widget.popupwindow.signalpop.ArrangementAdapter
import com.solvator.basiclib.widget.popupwindow.xpop.OnCancelListener
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.titlebar.CustomFooterView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.RankPrimeAdapter
import com.solvator.componentfollowtraders.databinding.FragmentSignalAttentionBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment
import com.solvator.componentfollowtraders.presenter.RankPrimePresenter
import com.solvator.quickadapter.OnWrapLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SignalAttentionFragment : MFragment<RankPrimePresenter, FragmentSignalAttentionBinding>(), RankPrimePresenter.View, SwipeRefreshLayout.OnRefreshListener, CustomFooterView.OnLoadMoreClickListener {

    /**
     * uid holds the group id; the delete-signal popup unfollows from it, and the follow popup's
     * dismiss check uses it to decide whether a row leaves the current list.
     */
    private var selectedGroup: ArrangementBean? = null //选中的分组

    private var rankPrimeAdapter: RankPrimeAdapter? = null
    private var skeletonScreen: SkeletonScreen? = null
    private var loadMoreFooter: CustomFooterView? = null

    /**
     * The next page to request, starting at 1; reload resets it and every successful page response
     * increments it, so after a failure it still names the page that failed.
     */
    private var pageIndex = 1
    /**
     * Lets hideSkeleton run its hide only for the first response, success or failure.
     */
    private var isFirstLoad = true

    /**
     * 分组集合
     */
    private val groupList: ArrayList<GetGroupListResponse> = arrayListOf()

    /**
     * 当前选中的分组坐标
     */
    private var selectedGroupIndex = 0

    /**
     * The same instance is handed to RankPrimeAdapter, so adding or removing here followed by a
     * notify call changes the rows, and click positions index straight into it.
     */
    private val resultList: ArrayList<RankPrimeResponse.ListBean> = arrayListOf()
    /**
     * Kept so the group-switch popup can start the same reload a pull gesture does.
     */
    private var refreshListener: SwipeRefreshLayout.OnRefreshListener? = null
    override fun useEventBus(): Boolean = true

    private var clickedPosition = 0 //点击编辑分组按钮的position
    private var headerHeight = 0

    //是否支持下拉刷新
    private var refreshEnabled: Boolean = true

    //用来标记Header是否隐藏
    private var headerVisible = true
    /**
     * Two flags let each header animation run once per arrival at the top or the bottom, instead
     * of on every scroll report.
     */
    private var headerHidden = false
    /**
     * Told the number of groups each time the group list arrives, including zero.
     */
    private var groupSizeListener: OnGroupSizeListener? = null

    companion object {
        /**
         * Takes no arguments; everything is loaded after the view is set up.
         */
        fun newInstance(): SignalAttentionFragment {
            return SignalAttentionFragment()
        }
    }

    /**
     * initRecyclerView must run before reload, because the adapter, footer and refresh listener it
     * creates are used by the callbacks that reload triggers.
     */
    override fun initEventAndData() {

        initRecyclerView()

        reload()

        //空页面按钮：创建分组或添加信号
        mBinding.tvEmptyDo.setOnClickWithIfLogin {
            // The button's action is chosen by comparing its shown text to resource strings,
            // because showEmptyView sets the text to either create_group or trade_add_signal;
            // add-signal is sent only when selectedGroupIndex is inside groupList.
            val text = mBinding.tvEmptyDo.text.toString()
            if (text == ResUtils.getString(R.string.create_group)) {
                ActivityRouterHelper.openCreateChangeGroup(context as Activity, 4, 4, "", "", null)
            } else if (text == ResUtils.getString(R.string.trade_add_signal) && groupList.size > selectedGroupIndex) {
                ActivityRouterHelper.openAddSignal(context as Activity, groupList[selectedGroupIndex].id)
            }
        }

        //切换分组
        mBinding.clHeader.setOnClickWithIfLogin {
            groupList.run {
                // With one group there is nothing to switch to, so no popup appears; each option
                // is marked selected when its id equals the stored "signal_group" id.
                if (groupList.size > 1) {
                    var list = arrayListOf<ArrangementBean>()
                    groupList.forEach { item: GetGroupListResponse ->
                        list.add(ArrangementBean(item.groupName, item.id == SettingSharePrefernce.getSortBy(context, "signal_group"), 7, item.id))
                    }
                    XPopup.Builder(context).moveUpToKeyboard(false)
                            .asCustom(CommonRadioPop(context).setType(7).setList(list)
                                    .setTitle(ResUtils.getString(R.string.followtrader_change_group)).setOnItemChildClickListener(object : CommonRadioPop.OnItemChildClickListener {
                                        // The refresh below goes through reload, which fetches the
                                        // group list again and picks the group from the stored
                                        // "signal_group" id.
                                        override fun onItemChildClick(bean: ArrangementBean) {
                                            mBinding.tvGroupName.text = bean.title //显示选中的分组
                                            selectedGroup = bean
                                            mBinding.recyclerview.scrollToPosition(0)
                                            // Calling onRefresh directly does not show the
                                            // spinner, so it is switched on here; finishLoading
                                            // turns it off when a response arrives.
                                            mBinding.swipeRefreshLayout.isRefreshing = true
                                            refreshListener?.onRefresh()
                                        }
                                    }))
                            .show()
                }
            }
        }
    }

    /**
     * 隐藏骨架屏
     */
    private fun hideSkeleton() {
        // Later responses skip this, so the skeleton is hidden once and never re-shown.
        if (isFirstLoad) {
            isFirstLoad = false
            skeletonScreen?.hide()
        }
    }

    /**
     * Left empty; loading starts in initEventAndData instead.
     */
    override fun lazyLoad() {
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_signal_attention
    }

    /**
     * 显示异常信息
     */
    private fun showTip(msg: String?) {
        // A null message shows no dialog.
        msg?.run {
            createTipDialog(context as Activity, msg, 3).showTime()
        }
    }

    private fun initRecyclerView() {
        //加载用footer View
        loadMoreFooter = CustomFooterView(context)
        loadMoreFooter?.setOnLoadMoreClickListener(this)

        mBinding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color_orange) //设置刷新跑马灯的颜色
        // Applies refreshEnabled when the view is built; changing the field later has no effect on
        // the layout.
        mBinding.swipeRefreshLayout.isEnabled = refreshEnabled
        // Does the same as the fragment's own onRefresh; this object, not the fragment, is what
        // the layout calls.
        this.refreshListener = object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                reload()
            }
        }
        mBinding.swipeRefreshLayout.setOnRefreshListener(refreshListener)
        //去掉RecylerView刷新条目的动画
        val simpleItemAnimator = mBinding.recyclerview.itemAnimator as SimpleItemAnimator
        // With change animations off, rows redrawn by notifyItemChanged after a follow are updated
        // in place without a cross-fade.
        simpleItemAnimator.supportsChangeAnimations = false

        rankPrimeAdapter = RankPrimeAdapter(resultList)

        //添加加载更多
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recyclerview.layoutManager = linearLayoutManager
        mBinding.recyclerview.adapter = rankPrimeAdapter

        rankPrimeAdapter?.setEnableLoadMore(true)
        // Requests pageIndex for the current group through loadPage.
        rankPrimeAdapter?.setOnLoadMoreListener(object : OnWrapLoadMoreListener {
            override fun onLoadMore() {
                loadPage()
            }

        })

        // Only views with these ids forward taps to the listener below.
        rankPrimeAdapter?.addChildClickViewIds(R.id.iv_follow_account, R.id.iv_delete_signal, R.id.cl_parent, R.id.tv_name, R.id.view_item)
        rankPrimeAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    // One option is built per group in the row's groups, ticked when that group is
                    // already followed, and every toggle sends its request at once rather than on
                    // confirm.
                    R.id.iv_follow_account -> {//关注到多个分组
                        clickedPosition = position
                        // Captured here so the dismiss callback checks and removes this exact
                        // object even if rows have shifted by then.
                        val clickedBean = resultList[position]

                        val list: ArrayList<ArrangementBean> = arrayListOf()
                        resultList[position].groups.forEach {
                            val bean = ArrangementBean()
                            bean.title = it.groupName
                            bean.type = 8
                            bean.uid = it.id
                            bean.isSelected = it.isIsFollowing
                            list.add(bean)
                        }

                        // Set by any untick, so the dismiss check only considers removing the row
                        // when an unfollow was attempted.
                        var changed = false

                        XPopup.Builder(context)
                                .setPopupCallback(object : SimpleCallback() {

                                    // Example: a trader followed in groups A and B while A is
                                    // shown; unticking A leaves B followed but A not, so the row
                                    // is removed. Unticking both removes it in the first branch.
                                    // An emptied list posts SignalAttentionEmptyEvent and reloads.
                                    override fun onDismiss() {
                                        val groups = clickedBean.groups
                                        val find = groups.find {
                                            it.isIsFollowing
                                        }

                                        if (find == null) {
                                            //全部取消关注
                                            resultList.remove(clickedBean)
                                            rankPrimeAdapter?.notifyDataSetChanged()
                                        } else if (changed) {
                                            //当前选择的分组未关注时 需要移除
                                            val curgroup = selectedGroup
                                            if (curgroup != null) {
                                                val findCur = groups.find {
                                                    it.id == curgroup.uid
                                                }
                                                if (findCur?.isIsFollowing == false) {
                                                    resultList.remove(clickedBean)
                                                    rankPrimeAdapter?.notifyDataSetChanged()
                                                }
                                            }
                                        }

                                        if (resultList.isEmpty()) {//全部移除完了
                                            EventBus.getDefault().post(SignalAttentionEmptyEvent())
                                            reload()
                                        }

                                    }
                                })
                                .moveUpToKeyboard(false)
                                .asCustom(CommonRadioPop(context).setType(8).setList(list).setTitle(ResUtils.getString(R.string.add_follow))
                                        .setConfirmTitle(ResUtils.getString(R.string.complete))
                                        .setRequest(buildFollowRequest(position))
                                        .setOnCheckedChangeListener(object : ArrangementAdapter.OnCheckedChangeListener, CommonRadioPop.OnCheckedChangeListener {
                                            // A tick sends a follow request for this row with only
                                            // the toggled group id; an untick sends an unfollow
                                            // whose group id comes from uid via toInt, which
                                            // throws NumberFormatException for a non-numeric uid.
                                            override fun onCheckedChanged(item: ArrangementBean) {
                                                if (item.isSelected) {
                                                    val followManyGroupsRequest = buildFollowRequest(position)
                                                    var groupIds = ArrayList<String>()
                                                    groupIds.add(item.uid)
                                                    followManyGroupsRequest.groupIds = groupIds
                                                    mPresenter.followManyToGroups2(followManyGroupsRequest, position, item)
                                                } else {
                                                    changed = true
                                                    //取消关注到某个分组
                                                    val unfollowRequest = UnfollowFromGroupsRequest()
                                                    unfollowRequest.userId = resultList[position].userId
                                                    unfollowRequest.accountIndex = resultList[position].accountIndex
                                                    unfollowRequest.id = item.uid.toInt()
                                                    mPresenter.unFollowFromGroups2(unfollowRequest, position, item)
                                                }
                                            }

                                        }))
                                .show()
                    }
                    // After confirmation, unfollows the row only from the group shown now; if
                    // selectedGroup is null, nothing is sent.
                    R.id.iv_delete_signal -> {//从当前分组取消关注
                        XPopup.Builder(context)
                                .dismissOnBackPressed(true)
                                .dismissOnTouchOutside(true)
                                .asCustom(ConfirmPopupView(context)
                                        .setTitleContent(R.string.cancel_attention,
                                                R.string.followtrader_is_cancel_attention)
                                        .setConfirmText(R.string.sure).setOnClickListener(object : OnCancelListener {
                                            override fun onConfirm(popup: ConfirmPopupView?) {
                                                popup?.dismiss()
                                                selectedGroup?.let {
                                                    //取消关注到某个分组
                                                    val unfollowRequest = UnfollowFromGroupsRequest()
                                                    unfollowRequest.userId = resultList[position].userId
                                                    unfollowRequest.accountIndex = resultList[position].accountIndex
                                                    unfollowRequest.id = it.uid.toInt()

                                                    mPresenter.unFollowFromGroups2(unfollowRequest, position, it)
                                                }
                                            }

                                        }))
                                .show()
                    }
                    // Opens the trader page using nickname, userId and accountIndex, while the
                    // name and item views below open it by nickname alone.
                    R.id.cl_parent -> {//进入交易员主页
                        val bean = resultList[position]
                        ActivityRouterHelper.openTraderDetailWithTabAndName(context, bean.nickName, bean.userId, bean.accountIndex, 1)
                    }
                    R.id.tv_name, R.id.view_item -> {
                        val listBean = resultList[position]
                        ActivityRouterHelper.openTraderDetailByName(context, listBean.nickName)
                    }
                }
            }

        })

        // Until hideSkeleton runs, five frozen item_signal_empty rows stand in for the adapter's
        // content.
        skeletonScreen = Skeleton.bind(mBinding.recyclerview)
                .adapter(rankPrimeAdapter)
                .shimmer(false)
                .count(5)
                .frozen(true)
                .load(R.layout.item_signal_empty)
                .show()

        //获取Header的高度
        headerHeight = mBinding.clHeader.layoutParams.height
    }

    /**
     * 构建关注信号源
     */
    fun buildFollowRequest(position: Int): FollowManyGroupsRequest {
        // Builds a single item from the row's userId, accountIndex, account and brokerId; groupIds
        // are left unset and callers add them.
        val followManyGroupsRequest = FollowManyGroupsRequest()
        val items: MutableList<FollowManyGroupsRequest.ItemsBean> = arrayListOf()
        val itemsBean = FollowManyGroupsRequest.ItemsBean()
        itemsBean.userId = resultList[position].userId
        itemsBean.accountIndex = resultList[position].accountIndex
        itemsBean.account = resultList[position].account
        itemsBean.brokerId = resultList[position].brokerId
        items.add(itemsBean)
        followManyGroupsRequest.items = items
        return followManyGroupsRequest
    }

    /**
     * Another screen can ask for a full reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshSignalAttentionEvent) {
        reload()
    }

    /**
     * Page 1 clears old rows and the footer, and shows the add-signal empty state if it is empty.
     * Each page's rows are appended, and paging assumes 15 per page. Example: total 50; after page
     * 3, 3 % 3 == 0 and 50 > 45, so auto load-more is off and the footer is added. With total 40,
     * 40 <= 45 keeps load-more on and adds no footer.
     */
    override fun rankPrimeSuccess(bean: RankPrimeResponse) {
        hideSkeleton()
        finishLoading()
        if (pageIndex == 1) {
            resultList.clear()
            mBinding.recyclerview.removeAllViews()
            removeLoadMoreFooter()
            if (bean.list.isEmpty()) {
                mBinding.recyclerview.visibility = View.GONE
                mBinding.groupOfEmpty.visibility = View.VISIBLE
                showEmptyView(R.string.followtraders_add_signal_title_group, R.string.followtraders_add_signal_hint, R.string.trade_add_signal)
            } else {
                mBinding.recyclerview.visibility = View.VISIBLE
                mBinding.groupOfEmpty.visibility = View.GONE
            }
        }

        // An empty page marks the end of the data; pageIndex still advances below.
        if (bean.list.isEmpty()) {
            rankPrimeAdapter?.setEnableLoadMore(true)
            removeLoadMoreFooter()
            rankPrimeAdapter?.loadMoreEnd()
        } else {
            bean.list?.forEach {
                // A row type of 1 is used for accountStatus 0 and 3 for any other status.
                it.type = if (it.accountStatus == 0) {
                    1
                } else {
                    3
                }
                resultList.add(it)
            }

            removeLoadMoreFooter()

            // Auto load-more stays on for pages 1, 2, 4, 5 and so on, and is turned off after
            // pages 3, 6 and 9.
            rankPrimeAdapter?.setEnableLoadMore(pageIndex % 3 != 0)

            if (pageIndex % 3 == 0) {
                if (bean.total <= pageIndex * 15) {
                    rankPrimeAdapter?.setEnableLoadMore(true)
                } else {
                    rankPrimeAdapter?.addFooterView(loadMoreFooter!!)
                }

            } else {
                loadMoreFooter?.stopLoadMoreEnd()
            }
        }
        // Advanced before the redraw, so loadPage and the footer tap ask for the page after the
        // one just shown.
        pageIndex++

        rankPrimeAdapter?.notifyDataSetChanged()

    }

    /**
     * If the last loaded page was a multiple of 3, the failed request came from the footer, so the
     * footer is reset. Example: pageIndex 4 after page 3, and a footer-tapped page 4 fails, so (4
     * - 1) % 3 == 0. Otherwise the adapter's load-more is marked failed.
     */
    override fun rankPrimeFailed(message: String?) {
        showTip(message)
        hideSkeleton()
        finishLoading()
        if (pageIndex > 1 && (pageIndex - 1) % 3 == 0) {
            loadMoreFooter?.stopLoadMoreEnd()
        } else {
            rankPrimeAdapter?.setEnableLoadMore(true)
            rankPrimeAdapter?.loadMoreFail()
        }
    }

    /**
     * Only stops the spinners; no tip is shown for this failure.
     */
    override fun getResponseCommonFailed(message: String?) {
        finishLoading()
    }

    override fun getAccountFollowSuccess(request: FollowManyGroupsRequest) {

    }

    /**
     * Marks the toggled group as followed on the row at the popup's position, redraws that row,
     * and broadcasts the updated row.
     */
    override fun followManyToGroupsSuccess(position: Int, item: ArrangementBean) {
        resultList[position].groups?.find {
            it.id == item.uid
        }?.isIsFollowing = true

        rankPrimeAdapter?.notifyItemChanged(position)
        EventBus.getDefault().post(FollowGroupAttentionEvent(resultList[position]))
    }

    /**
     * The row is removed only when its accountStatus is above 0, whichever group was unfollowed;
     * the event carries the bean read before removal, and an emptied list triggers reload.
     */
    override fun unFollowFromGroupsSuccess(position: Int, item: ArrangementBean) {
        resultList[position].groups.find {
            it.id == item.uid
        }?.isIsFollowing = false

        val listBean = resultList[position]
        if (resultList[position].accountStatus > 0) {
            resultList.removeAt(position)
            rankPrimeAdapter?.notifyDataSetChanged()
        }

        if (resultList.isEmpty()) {//全部移除完了
            reload()
        }

        EventBus.getDefault().post(FollowGroupAttentionEvent(listBean))
    }

    /**
     * The listener hears the count before the empty check, so zero groups are reported too.
     */
    override fun getFollowGroupListSuccess(list: List<GetGroupListResponse>) {

        groupSizeListener?.onGroupSize(list.size)

        // With no groups, the header and list are hidden and the create-group empty state is
        // shown.
        if (list.isNullOrEmpty()) {
            finishLoading()
            mBinding.clHeader.visibility = View.GONE
            mBinding.recyclerview.visibility = View.GONE
            mBinding.groupOfEmpty.visibility = View.VISIBLE
            showEmptyView(R.string.followtrader_uncreate_group_title, R.string.followtrader_uncreate_group_new, R.string.create_group)
        } else {
            groupList.clear()
            groupList.addAll(list)

            // The switch icon is shown only when there is more than one group to choose from.
            mBinding.ivChangeGroup.visibility = if (groupList.size > 1) View.VISIBLE else View.GONE

            val sortBy = SettingSharePrefernce.getSortBy(context, "signal_group")

            // Reset before matching, so a stored id from an earlier list cannot leave a stale
            // index.
            selectedGroupIndex = 0
            // The group is chosen by the stored "signal_group" id. If no id matches, index 0 is
            // used and selectedGroup is set to that group.
            groupList.forEachIndexed { index: Int, item: GetGroupListResponse ->
                if (sortBy == item.id) {
                    selectedGroup = ArrangementBean(item.groupName, true, 8, item.id)
                    selectedGroupIndex = index
                }
            }
            selectedGroup = ArrangementBean(groupList[selectedGroupIndex].groupName, true, 8, groupList[selectedGroupIndex].id)

            mBinding.clHeader.visibility = View.VISIBLE
            mBinding.tvGroupName.text = groupList[selectedGroupIndex].groupName //显示选中的分组
            // Writes back the chosen id, so a fallback to index 0 becomes the stored choice that
            // the switch popup marks.
            SettingSharePrefernce.setSortBy(context, "signal_group", groupList[selectedGroupIndex].id)
            // Here pageIndex is 1, because only reload leads to this callback.
            mPresenter.fetchFollowGroupListByUid(groupList[selectedGroupIndex].id, pageIndex)
        }
    }

    /**
     * Returns the listener given by either setter, or null.
     */
    fun getGroupSizeListener(): SignalAttentionFragment.OnGroupSizeListener? {
        return groupSizeListener
    }

    fun setGroupSizeListener(groupSizeListener: SignalAttentionFragment.OnGroupSizeListener) {
        this.groupSizeListener = groupSizeListener
    }

    /**
     * Unlike setGroupSizeListener, accepts null to clear the listener.
     */
    fun setOptionalGroupSizeListener(groupSizeListener: SignalAttentionFragment.OnGroupSizeListener?) {
        this.groupSizeListener = groupSizeListener
    }

    /**
     * 根据所选用户组获取跟随
     */
    private fun loadPage() {
        // Expects groupList to contain selectedGroupIndex; it is only reached after a non-empty
        // group list has been loaded.
        mPresenter.fetchFollowGroupListByUid(groupList[selectedGroupIndex].id, pageIndex)
    }

    /**
     * 更新空view界面文字
     */
    private fun showEmptyView(title: Int, hint: Int, btn: Int) {
        // The button text set here is also what the empty-button click compares to decide which
        // screen to open.
        mBinding.tvEmptyTitle.text = ResUtils.getString(title)
        mBinding.tvEmptyTitleHint.text = ResUtils.getString(hint)
        mBinding.tvEmptyDo.text = ResUtils.getString(btn)
    }

    /**
     * 结束刷新和加载更多
     */
    private fun finishLoading() {
        //结束刷新
        if (mBinding.swipeRefreshLayout.isRefreshing) {
            // Called on both success and failure, so the spinner and the adapter's loading state
            // are always reset.
            mBinding.swipeRefreshLayout.isRefreshing = false
        }

        rankPrimeAdapter?.loadMoreComplete()
    }

    private fun removeLoadMoreFooter() {
        // Uses !! on the footer, so this must not run before initRecyclerView has created it.
        rankPrimeAdapter?.removeFooterView(loadMoreFooter!!)
    }

    /**
     * The layout calls refreshListener, not this method; both lead to the same reload.
     */
    override fun onRefresh() {
        reload()
    }

    /**
     * A footer tap loads the next page after auto load-more was turned off on a page that is a
     * multiple of 3.
     */
    override fun onLoadMoreClickListener(v: View) {
        loadPage()
    }

    /**
     * 更新Header的可见性
     */
    fun updateHeaderVisibility(dy: Int, maxScroll: Int) {
        // Only the two ends matter: dy 0 slides the header in, and dy equal to maxScroll slides it
        // out, each once until the other end is reached. Values in between change nothing, and any
        // exception is printed and ignored.
        try {
            if (dy == 0) {//列表滑动到顶部
                headerHidden = false
                if (!headerVisible) {
                    headerVisible = true
                    AnimationUtil.transSignalView(true, headerHeight, mBinding.clHeader)
                }
            } else if (dy == maxScroll) {
                headerVisible = false
                if (!headerHidden) {
                    headerHidden = true
                    AnimationUtil.transSignalView(false, headerHeight, mBinding.clHeader)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取跟随组列表
     */
    private fun reload() {
        // Resets paging first, so the next page response replaces the list instead of appending to
        // it.
        pageIndex = 1
        if (UserManager.isLoggedIn()) {
            mPresenter.fetchFollowGroupList()
        } else {
            // When logged out, the list and header are hidden and the create-group empty state is
            // shown without any request.
            mBinding.recyclerview.visibility = View.GONE
            mBinding.groupOfEmpty.visibility = View.VISIBLE
            mBinding.clHeader.visibility = View.GONE
            showEmptyView(R.string.followtrader_uncreate_group_title, R.string.followtrader_uncreate_group_new, R.string.create_group)
            finishLoading()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A login or logout switches between the logged-out empty state and loaded data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RvScrollToTopEvent) {
        // Only scroll-to-top requests with position 1 apply to this list.
        if (event.position == 1) {
            mBinding.recyclerview.scrollToPosition(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChangeGroupEvent) {
        // The id is stored before reload, so the group selection after the fetch picks this group.
        SettingSharePrefernce.setSortBy(context, "signal_group", event.groupId)
        reload()
    }

    /**
     * 用来获取可选分组数量回调接口
     */
    interface OnGroupSizeListener {

        /**
         * Receives the number of groups just loaded, which may be 0.
         */
        fun onGroupSize(size: Int = 0)

    }
}
