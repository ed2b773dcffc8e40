/*
 * Shows a paged list of ranked signal accounts for one brand, whose user id comes from the
 * fragment arguments, and lets the viewer follow accounts into groups. Requests go out through the
 * presenter's queryRankPrime and come back in rankPrimeSuccess or rankPrimeFailed. Those callbacks
 * fill resultList, advance the shared pageIndex, and switch between automatic load-more and a
 * tap-to-load footer every third page. Row clicks either toggle an account's top status (when the
 * viewer owns the brand), open group follow/unfollow UI, or navigate to trader detail. EventBus
 * events from other screens patch group-following flags in resultList in place.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.event.CreateGroupNotifyEvent
import com.solvator.basiclib.event.FollowGroupInCreateEvent
import com.solvator.basiclib.event.NotifyBrandInfoEvent
import com.solvator.basiclib.event.RefreshSignalAttentionEvent
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.net.model.newmodel.request.SetSignalTopRequest
import com.solvator.basiclib.net.model.newmodel.request.UnfollowFromGroupsRequest
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.popupwindow.CommonRadioPop
import com.solvator.basiclib.widget.popupwindow.signalpop.ArrangementAdapter
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.recyclerview.CustomLoadMoreView
import com.solvator.basiclib.widget.titlebar.CustomFooterView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.BrandSignalAdapter
import com.solvator.componentsocial.databinding.SocialFragmentBrandSignalBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.mvp.presenter.BrandSignalPresenter
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrandSignalFragment : BrandBaseFragment<BrandSignalPresenter, SocialFragmentBrandSignalBinding>(), BrandSignalPresenter.View, CustomFooterView.OnLoadMoreClickListener {
    private var adapter: BrandSignalAdapter? = null
    private var footerView: CustomFooterView? = null
    private var skeletonScreen: SkeletonScreen? = null
    private var currentPosition: Int = 0
    private var emptyView: View? = null
    private var brandInfoEvent: NotifyBrandInfoEvent? = null

    /**
     * Reused across requests. reload clears and refills it, while requestPage only overwrites
     * pageIndex, so orderBy and isDesc carry over from the last reload.
     */
    private var requestParams = HashMap<String, String>()
    /**
     * The same value is sent twice: as the orderBy parameter and as the separate sort argument of
     * queryRankPrime.
     */
    private var sortType = SignalFilterTools.getSortOfType(0)
    companion object {
        // The argument key must match the one read back in initData, or brandInfoEvent stays null
        // and every request uses user id 0.
        fun newInstance(notifyBrandInfoEvent: NotifyBrandInfoEvent): BrandSignalFragment {
            val fragment = BrandSignalFragment()
            val bundle = Bundle()
            bundle.putSerializable("notifyBrandInfoEvent", notifyBrandInfoEvent)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {

    }

    /**
     * Mutated in place with clear, addAll and group edits, and never reassigned after being handed
     * to the adapter. Click handlers and success callbacks index into it by adapter position.
     */
    private var resultList = ArrayList<RankPrimeResponse.ListBean>()
    /**
     * Holds only the FollowGroupInCreateEvent pipeline and is cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()
    /**
     * The 1-based page to request next. It is advanced only in rankPrimeSuccess, so a failed page
     * is re-requested with the same index.
     */
    private var pageIndex: Int = 1
    /**
     * Makes the skeleton hide only once, on the first response, whether it succeeds or fails.
     */
    private var firstLoad = true
    private var descending = 1//请求参数 isDesc 的值

    /**
     * Resets to page 1 and rebuilds all parameters, so the next success clears the list instead of
     * appending to it.
     */
    private fun reload(){
        pageIndex = 1
        mBinding.recyclerview.scrollToPosition(0)

        requestParams.clear()
        fillRequestParams()
        mPresenter.queryRankPrime(brandInfoEvent?.userId?:0, requestParams, sortType)
    }

     /**
      * Called on both success and failure so pull-to-refresh and the load-more spinner always
      * stop. The cast assumes the host activity is BrokerBrandNewActivity.
      */
     private fun finishLoading() {
        (context as BrokerBrandNewActivity)?.stopRefreshing()
        adapter?.loadMoreModule?.loadMoreComplete()

     }

    private fun fillRequestParams() {
        requestParams["pageIndex"] = pageIndex.toString()
        requestParams["orderBy"] = sortType
        requestParams["isDesc"] = descending.toString()
    }

    private fun hideSkeleton() {
        if (firstLoad) {
            firstLoad = false
            skeletonScreen?.hide()
        }
    }

    /**
     * Runs from initData after brandInfoEvent is read, because the adapter receives the brand info
     * here.
     */
    override fun initViews() {
        emptyView = layoutInflater.inflate(R.layout.layout_signal_empty_view, null)
        footerView = CustomFooterView(context)
        footerView?.setOnLoadMoreClickListener(this)

        val itemAnimator = mBinding.recyclerview.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        adapter = BrandSignalAdapter(resultList)
        adapter?.setBrandInfo(brandInfoEvent)
        mBinding.recyclerview.adapter = adapter
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recyclerview.layoutManager = layoutManager

        adapter?.setLoadMoreView(CustomLoadMoreView(ResUtils.getString(R.string.followtrader_footer_content)))
        // Automatic load-more asks for the current pageIndex, which rankPrimeSuccess has already
        // advanced past the last loaded page.
        adapter?.setOnLoadMoreListener {
            requestPage()
        }
        adapter?.addChildClickViewIds(R.id.iv_follow_account, R.id.cl_parent, R.id.tv_name)
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val itemId = view.getId()
            if (itemId == R.id.iv_follow_account) {
                currentPosition = position
                if (UserManager.isLoggedIn()) {
                    // When the logged-in user owns the brand, the icon toggles the row's top flag
                    // instead: the request carries the negation of isTop, and success triggers a
                    // full reload.
                    if (UserManager.getUserId() == (brandInfoEvent?.userId ?: 0)) {
                        val listBean = resultList[currentPosition]
                        val ascending = listBean.isTop
                        val request = SetSignalTopRequest()
                        request.setTopAction(!ascending)
                        request.setBrokerId(listBean.brokerId)
                        request.setMT4Account(listBean.account)
                        request.setTraderUserId(listBean.userId)
                        mPresenter.setSignalTop(request)
                        return@setOnItemChildClickListener
                    }

                    // Because any() on an empty list is false, the test reduces to the row having
                    // no groups. In that case the create-group screen opens with a prebuilt follow
                    // request; otherwise the group picker is shown.
                    if (!resultList[currentPosition].groups.any { it.isIsFollowing } && resultList[currentPosition].groups.isEmpty()) {
                        ActivityRouterHelper.openCreateChangeGroup(context!!, 4, 4,
                            "", "",
                            buildFollowRequest(position))
                    } else {
                        showGroupsPop()
                    }

                } else {
                    ActivityRouterHelper.openLastLoginThrottled(context)
                }
            } else if (itemId == R.id.cl_parent) {
                (getContext() as BrokerBrandNewActivity).trackClick("brandPage_signal")
                val listBean = resultList[position]
                ActivityRouterHelper.openTraderDetailWithTabAndName(
                    context,
                    listBean.nickName,
                    listBean.userId,
                    listBean.accountIndex,
                    1
                )
            }else if (itemId == R.id.tv_name) {
                (getContext() as BrokerBrandNewActivity).trackClick("brandPage_signal")
                ActivityRouterHelper.openTraderDetailByName(context, resultList[position].nickName)
            }

        }
        // Shows five placeholder rows over the list until hideSkeleton runs on the first response.
        skeletonScreen = Skeleton.bind(mBinding.recyclerview)
            .adapter(adapter)
            .shimmer(false)
            .frozen(true)
            .count(5)
            .load(R.layout.item_signal_empty)
            .show()
    }

    /**
     * 请求接口
     */
    private fun requestPage() {
        requestParams["pageIndex"] = pageIndex.toString()
        mPresenter.queryRankPrime(brandInfoEvent?.userId?:0, requestParams, sortType)
    }

    private fun removeFooter() {
        adapter?.removeFooterView(footerView!!)
    }

    /**
     * Builds one entry per group of the row at currentPosition, pre-selected when already
     * followed. Type 8 matches the popup's setType(8).
     */
    private fun showGroupsPop() {
        val arrangementBeans = ArrayList<ArrangementBean>()
        resultList[currentPosition].groups.forEachIndexed { index, bean ->
            val arrangementBean = ArrangementBean()
            val title = bean.groupName
            arrangementBean.title = title
            arrangementBean.type = 8
            arrangementBean.uid = bean.id
            arrangementBean.isSelected = bean.isIsFollowing
            arrangementBeans.add(arrangementBean)
        }
        // Becomes true once any toggle sends a request. On dismiss, RefreshSignalAttentionEvent is
        // posted only in that case.
        var added = false

        XPopup.Builder(context)
            .moveUpToKeyboard(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss() {
                    if (added) {
                        EventBus.getDefault().post(RefreshSignalAttentionEvent())
                    }
                }
            })
            .asCustom(
                CommonRadioPop(context)
                    .setType(8)
                    .setList(arrangementBeans)
                    .setTitle(ResUtils.getString(R.string.add_follow))
                    .setConfirmTitle(ResUtils.getString(R.string.complete))
                    .setRequest(buildFollowRequest(currentPosition))
                    .setOnCheckedChangeListener(object : ArrangementAdapter.OnCheckedChangeListener, CommonRadioPop.OnCheckedChangeListener {


                        // Each check change sends one request right away. Checking follows just
                        // that group id; unchecking unfollows by the group id parsed to an int.
                        // The local flags change only in the matching success callbacks.
                        override fun onCheckedChanged(item: ArrangementBean) {
                            if (item.isSelected) {
                                //调用接口

                                val request = buildFollowRequest(currentPosition)
                                val groupIds = ArrayList<String>()
                                groupIds.add(item.uid)
                                request.setGroupIds(groupIds)
                                mPresenter.followManyToGroups(request, item)
                                added = true
                            } else {
                                val followManyGroupsRequest = UnfollowFromGroupsRequest()
                                followManyGroupsRequest.setUserId(resultList[currentPosition].userId)
                                followManyGroupsRequest.setAccountIndex(resultList[currentPosition].accountIndex)
                                followManyGroupsRequest.setId(item.uid.parseToInt())
                                mPresenter.unFollowFromGroups(followManyGroupsRequest, item)
                                added = true
                            }
                        }
                    })).show()
    }

    /**
     * A null message shows no dialog at all.
     */
    private fun showErrorTip(message: String?) {
        message?.let {
            context!!.createTipDialog(
                it,
                QMUITipDialog.Builder.ICON_TYPE_FAIL,
            ).showTime()
        }
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun trackPage() {

    }

    override fun backToTop() {

    }

    override fun refreshPage() {
        reload()
    }

    /**
     * Updates the row at currentPosition, the row whose icon was last tapped. It marks the group
     * with the same id as followed and redraws only that row.
     */
    override fun followManyToGroupsSuccess(item: ArrangementBean) {
        resultList[currentPosition].groups?.find { it.id == item.uid }?.setIsFollowing(true)
        adapter?.notifyItemChanged(currentPosition)
    }

    override fun getResponseCommonFailed(message: String?) {
        showErrorTip(message)
    }

    /**
     * Wraps the row's identity fields in a single item. Group ids are left unset for the caller to
     * add, as the popup's check handler does.
     */
    fun buildFollowRequest(position: Int): FollowManyGroupsRequest {
        val request = FollowManyGroupsRequest()
        val itemsBeans = ArrayList<FollowManyGroupsRequest.ItemsBean>()
        val itemsBean = FollowManyGroupsRequest.ItemsBean()
        itemsBean.setUserId(resultList[position].userId)
        itemsBean.setAccountIndex(resultList[position].accountIndex)
        itemsBean.setAccount(resultList[position].account)
        itemsBean.setBrokerId(resultList[position].brokerId)

        itemsBeans.add(itemsBean)
        request.setItems(itemsBeans)
        return request
    }

    /**
     * Finds rows whose account and accountIndex match each item in the request, then marks every
     * listed group id as followed. A row or group with no match is skipped silently.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FollowGroupInCreateEvent) {

        Observable.just(event.request).observeOn(AndroidSchedulers.mainThread()).map { groupsRequest: FollowManyGroupsRequest ->
            groupsRequest.items?.forEach { itemsBean ->
                resultList.find { result ->
                    itemsBean.account == result.account
                            && itemsBean.accountIndex == result.accountIndex
                }?.let { findResult ->
                    groupsRequest.groupIds?.forEach { groupId ->
                        findResult.groups.find { groupsBean -> groupsBean.id == groupId }?.setIsFollowing(true)
                    }
                }
            }
        }.applySchedulers().subscribe({
            // A full refresh is needed because any number of rows may have changed.
            adapter?.notifyDataSetChanged()
        }, {
            // Errors are only printed, so the list keeps its previous flags.
            it.printStackTrace()
        }).addTo(disposables)
    }

    /**
     * Example with total 100: after page 3, since 3 % 3 == 0 and 100 > 3*15 = 45, automatic
     * load-more is switched off and the footer is added so the user taps to continue. With total
     * 40, 40 <= 45 and load-more is re-enabled instead. On pages 1, 2, 4 and 5, load-more stays
     * enabled.
     */
    override fun rankPrimeSuccess(bean: RankPrimeResponse) {
        hideSkeleton()
        finishLoading()
        if (pageIndex == 1) {
            resultList.clear()
        }

        // An empty first page shows the empty view with load-more off. An empty later page ends
        // load-more and drops the footer.
        if (bean.list.isEmpty()) {
            if (pageIndex == 1) {
                adapter?.setEnableLoadMore(false)
                adapter?.setEmptyView(emptyView!!)
            } else {
                adapter?.setEnableLoadMore(true)
                removeFooter()
                adapter?.loadMoreEnd()
            }
        } else {
            resultList.addAll(bean.list)
            removeFooter()
            adapter?.setEnableLoadMore(pageIndex % 3 != 0)
            if (pageIndex % 3 == 0) {
                if (bean.total <= pageIndex * 15) {
                    adapter?.setEnableLoadMore(true)
                } else {
                    adapter?.addFooterView(footerView!!)
                }
            } else {
                footerView?.stopLoadMoreEnd()
            }
        }
        // Advanced even after an empty page, so the next request always asks for the following
        // page.
        pageIndex++
        adapter?.notifyDataSetChanged()
    }

    override fun rankPrimeFailed(message: String?) {
        showErrorTip(message)
        hideSkeleton()
        finishLoading()
        // After a successful page 3, pageIndex is 4. If the footer-triggered request for page 4
        // fails, (4-1) % 3 == 0 sends the failure to the footer. Other failures go to the
        // adapter's load-more failure state.
        if (pageIndex > 1 && (pageIndex - 1) % 3 == 0) {
            footerView?.stopLoadMoreEnd()
        } else {
            adapter?.setEnableLoadMore(true)
            adapter?.loadMoreFail()
        }
    }

    /**
     * Reloads from page 1 so the list order reflects the new top status.
     */
    override fun setSignalTopSuccess() {
        reload()
    }

    override fun setSignalTopFailed(message: String?) {
        showErrorTip(message)
    }

    /**
     * Mirrors followManyToGroupsSuccess: clears the flag on the group with the same id in the row
     * at currentPosition.
     */
    override fun unFollowFromGroupsSuccess(item: ArrangementBean) {
        resultList[currentPosition].groups.find { it.id == item.uid }?.setIsFollowing(false)
        adapter?.notifyItemChanged(currentPosition)
    }

    /**
     * A footer tap requests pageIndex, the page after the last one loaded.
     */
    override fun onLoadMoreClickListener(v: View) {
        requestPage()
    }

    override fun getLayoutId(): Int {
        return R.layout.social_fragment_brand_signal
    }

    override fun useEventBus(): Boolean = true

    /**
     * Order matters: the arguments must be read before initViews passes brand info to the adapter,
     * and reload needs the adapter and skeleton in place.
     */
    override fun initData() {
        brandInfoEvent = arguments?.getSerializable("notifyBrandInfoEvent") as NotifyBrandInfoEvent?
        initViews()
        reload()
    }

    /**
     * Prepends a new group entry, built from the event, to every row's group list, so later
     * pickers show it first. Each row gets its own GroupsBean instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CreateGroupNotifyEvent) {
        resultList.forEach {
            val groupsBean = RankPrimeResponse.ListBean.GroupsBean()
            groupsBean.setIsFollowing(event.bean.isIsFollowing)
            groupsBean.setGroupName(event.bean.getGroupName())
            groupsBean.id = event.bean.id
            it.groups.add(0, groupsBean)
        }
        // Posting to the RecyclerView runs the redraw after the current layout pass. Only the row
        // at currentPosition is refreshed, even though every row's data changed.
        mBinding.recyclerview.post {
            adapter?.notifyItemChanged(currentPosition)
        }
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    /**
     * Clearing the disposables first stops the event pipeline from touching the adapter after the
     * view is gone.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
