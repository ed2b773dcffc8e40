/*
 * Shows a paged, sortable list of traders filtered by conditions stored in ObjectBox, and lets a
 * logged-in user follow a trader into groups. Loading starts in initView: reloadFilterData clears
 * the request map and adds paging and sort keys. It then either requests at once (stored version
 * 0) or reads the stored FirstEntity for the saved version, where applyConditionConfig turns its
 * changed, visible items into request parameters and chips, and refreshFilterView asks the
 * presenter for results. The presenter answers through the View callbacks, and rankPrimeSuccess
 * appends pages to resultList, which the adapter shares, then advances pageIndex. EventBus events
 * and the group popup update follow state in resultList in place and then redraw rows.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.objectbox.CountryRegionEntity
import com.solvator.basiclib.data.objectbox.FirstEntity
import com.solvator.basiclib.data.objectbox.FirstEntity_
import com.solvator.basiclib.data.objectbox.SecondEntity
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.event.CreateGroupNotifyEvent
import com.solvator.basiclib.event.FollowGroupAttentionEvent
import com.solvator.basiclib.event.FollowGroupInCreateEvent
import com.solvator.basiclib.event.RefreshSignalAttentionEvent
import com.solvator.basiclib.event.RefreshSignalFilterEvent
import com.solvator.basiclib.event.RvScrollToTopEvent
import com.solvator.basiclib.event.SignalPointVisibleEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.qmui.GuideHelper
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.net.model.newmodel.request.UnfollowFromGroupsRequest
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.AnimationUtil
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.widget.popupwindow.CommonRadioPop
import com.solvator.basiclib.widget.popupwindow.signalpop.ArrangementAdapter
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.recyclerview.CustomLoadMoreView
import com.solvator.basiclib.widget.titlebar.CustomFooterView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.RankPrimeAdapter
import com.solvator.componentfollowtraders.adapter.SignalConditionAdapter
import com.solvator.componentfollowtraders.databinding.FragmentSignalFilterBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment
import com.solvator.componentfollowtraders.presenter.SignalFilterPresenter
import com.solvator.quickadapter.OnWrapLoadMoreListener

import io.objectbox.Box
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jsoup.helper.StringUtil

/**
 * Acts as the presenter's View and as the click target of the footer's load-more button; that
 * button and the adapter's own load-more both end in loadNextPage.
 */
@Suppress("DEPRECATION")
class SignalFilterFragment : MFragment<SignalFilterPresenter, FragmentSignalFilterBinding>(),
    SignalFilterPresenter.View, CustomFooterView.OnLoadMoreClickListener {

    companion object {
        /**
         * Compared with SecondEntity.type in applyConditionConfig to choose how a condition item
         * becomes request parameters.
         */
        const val TYPE_RANGE_CHECK = "rangeCheck"
        const val TYPE_SWITCH = "switch"
        const val TYPE_RANGE = "range"
        const val TYPE_MULTI_SELECT = "multiSelect"
        fun newInstance(): SignalFilterFragment {
            return SignalFilterFragment()
        }
    }

    /**
     * A box is null when FollowMeApp has no BoxStore, and every use goes through a safe call, so
     * store reads and writes are then skipped.
     */
    private val firstBox: Box<FirstEntity>? = FollowMeApp.getBoxStore()?.boxFor(FirstEntity::class.java)
    private val secondBox: Box<SecondEntity>? = FollowMeApp.getBoxStore()?.boxFor(SecondEntity::class.java)
    private val countryBox: Box<CountryRegionEntity>? = FollowMeApp.getBoxStore()?.boxFor(CountryRegionEntity::class.java)
    //筛选条件map
    private var paramsMap = hashMapOf<String, String>()
    //排序方式
    private var sortType: String = SignalFilterTools.getSortOfType(0)
    //是否倒序
    private var isDescending = 1
    //结果ArrayList
    private var resultList = arrayListOf<RankPrimeResponse.ListBean>()
    //是否可刷新
    private var refreshEnabled = true
    //当前页数
    private var pageIndex = 1
    //是否第一次加载
    private var isFirstLoad = true
    //条件config列表
    private var conditionList = arrayListOf<SecondEntity>()
    //false信号可显示
    private var signalViewShown = true
    //true信号已隐藏
    private var signalViewHidden = false
    /**
     * Reads resultList directly, so every change to that list has to be followed by a notify call
     * on this adapter.
     */
    private var rankPrimeAdapter: RankPrimeAdapter? = null
    /**
     * Created in initResultList; added only after every third page while more results remain, and
     * removed again on the next successful page.
     */
    private var footerView: CustomFooterView? = null
    /**
     * Placeholder rows shown over the list until the first response, success or failure, reaches
     * hideSkeleton.
     */
    private var skeletonScreen: SkeletonScreen? = null
    //当前操作的结果位置
    private var currentPosition = 0
    /**
     * Kept so other code can start a reload by setting isRefreshing and calling it directly,
     * because setting isRefreshing alone does not call the listener.
     */
    private var refreshListener: SwipeRefreshLayout.OnRefreshListener? = null
    private var conditionAdapter: SignalConditionAdapter? = null
    /**
     * Inflated without a parent and handed to the adapter only when page 1 comes back empty.
     */
    private var emptyView: View? = null
    /**
     * Held so that a tap on the total does not open a second guide while one is still showing.
     */
    private var guidePopup: PopupWindow? = null
    /**
     * Set by updateResultHeight and also used as the slide distance in updateSignalViewVisibility.
     */
    private var resultHeight = 0
    /**
     * Holds the store reads and event work; cleared in onDestroyView so that their callbacks do
     * not touch the binding once the view is gone.
     */
    private val disposables = CompositeDisposable()

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun useEventBus(): Boolean = true

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Reached after the presenter has fetched and saved a new config, which reloadFilterData
     * requests on a language mismatch; paramsMap was already cleared and given paging keys there,
     * so the filter keys are added on top.
     */
    override fun conditionConfigSuccess(firstEntity: FirstEntity) {
        applyConditionConfig(firstEntity)
        refreshFilterView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_signal_filter
    }

    override fun onLazyLoad() {

    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * currentPosition is the row whose follow icon was tapped; the matching group of that row is
     * marked followed in place, and only that row redraws.
     */
    override fun followManyToGroupsSuccess(item: ArrangementBean) {
        resultList[currentPosition].groups?.find { it.id == item.uid }?.isIsFollowing = true
        rankPrimeAdapter?.notifyItemChanged(currentPosition)
    }

    /**
     * pageIndex is not advanced on failure, so a retry asks for the same page. A failed page 4, 7,
     * 10 and so on ((pageIndex - 1) % 3 == 0) was requested from the footer button, so the footer
     * stops its spinner; any other page reports the failure through the adapter's load-more view.
     */
    override fun rankPrimeFailed(message: String?) {
        showErrorTip(message)
        hideSkeleton()
        stopLoading()
        if (pageIndex > 1 && (pageIndex - 1) % 3 == 0) {
            footerView?.stopLoadMoreEnd()
        } else {
            rankPrimeAdapter?.setEnableLoadMore(true)
            rankPrimeAdapter?.loadMoreFail()
        }
    }

    override fun conditionConfigFailed(message: String?) {
        clearLocalData(true)
    }

    /**
     * Page 1 replaces the list and rewrites the bold total; later pages append to it.
     */
    override fun rankPrimeSuccess(bean: RankPrimeResponse) {
        hideSkeleton()
        stopLoading()
        if (pageIndex == 1) {
            resultList.clear()
            // The total comes from the response, not from resultList, so it counts every match and
            // not only the rows loaded so far.
            mBinding.tvFilterTotal.text = SpanUtils()
                .append(ResUtils.getString(R.string.filtrate_result))
                .append(": ")
                .append(DoubleUtil.formatSetComma(bean.total.toString()))
                .setBold()
                .create()
        }
        // An empty page 1 shows emptyView with load-more turned off; an empty later page marks the
        // end through loadMoreEnd.
        if (bean.list.isEmpty()) {
            if (pageIndex == 1) {
                rankPrimeAdapter?.setEnableLoadMore(false)
                rankPrimeAdapter?.setEmptyView(emptyView!!)
            } else {
                rankPrimeAdapter?.setEnableLoadMore(true)
                removeFooterView()
                rankPrimeAdapter?.loadMoreModule?.loadMoreEnd()
            }
        } else {
            resultList.addAll(bean.list)
            removeFooterView()
            // Pages auto-load in runs of three: after pages 3, 6, 9 auto load-more is off and the
            // footer button takes over. With 15 rows per page, as the check assumes: on page 3
            // with a total of 40, 40 <= 45, so load-more stays on and reaches the end by itself;
            // with a total of 100 the footer is added and the user has to tap it for page 4.
            rankPrimeAdapter?.setEnableLoadMore(pageIndex % 3 != 0)
            if (pageIndex % 3 == 0) {
                if (bean.total <= pageIndex * 15) {
                    rankPrimeAdapter?.setEnableLoadMore(true)
                } else {
                    rankPrimeAdapter?.addFooterView(footerView!!)
                }
            } else {
                footerView?.stopLoadMoreEnd()
            }
        }
        // Advanced only on success, so pageIndex always names the next page to ask for.
        pageIndex++
        rankPrimeAdapter?.notifyDataSetChanged()
    }

    /**
     * Mirror of followManyToGroupsSuccess: the group in the row at currentPosition is marked as
     * not followed, and only that row redraws.
     */
    override fun unFollowFromGroupsSuccess(item: ArrangementBean) {
        resultList[currentPosition].groups.find { it.id == item.uid }?.isIsFollowing = false
        rankPrimeAdapter?.notifyItemChanged(currentPosition)
    }

    /**
     * Builds the sort and total headers first, then the result list, the first load and the
     * condition chips.
     */
    override fun initView() {
        // The stored sort index is a string converted with toInt, and the same index picks both
        // sortType and the label shown.
        val sortBy = SettingSharePrefernce.getSortBy(context, "sort_by")
        sortType = SignalFilterTools.getSortOfType(sortBy.toInt())
        mBinding.tvArrangement.text = SpanUtils()
            .append(ResUtils.getString(R.string.sort_by))
            .append(SignalFilterTools.getSortOfTitle(sortBy.toInt()))
            .setForegroundColor(ResUtils.getColor(R.color.color_666666))
            .setBold()
            .create()
        mBinding.tvFilterTotal.text = SpanUtils()
            .append(ResUtils.getString(R.string.filtrate_result)).append(": ")
            .append(0.toString())
            .setBold()
            .create()
        //结果提示弹窗
        mBinding.tvFilterTotal.setOnClickListener {
            // A new guide popup is created only when none exists or the last one was closed.
            if (guidePopup == null || !guidePopup!!.isShowing) {
                guidePopup = GuideHelper().createGuidePopup(context)
                val tvDes = guidePopup?.contentView?.findViewById<TextView>(R.id.tv_view_trade_change_account_guide)
                tvDes?.text = ResUtils.getString(
                    if (SPUtils.getInstance().getBoolean("key_of_is_cn", true)) {
                        R.string.filter_result_tip_new
                    } else {
                        R.string.filter_result_tip_new2
                    }
                )
                tvDes?.gravity = Gravity.START
                guidePopup?.showAsDropDown(mBinding.tvFilterTotal, 0, 0)
            }
        }
        //排序弹窗
        mBinding.tvArrangement.setOnClickListener {
            // The arrow points up while the sort popup is open and turns back down in onDismiss,
            // whether or not an option was chosen.
            mBinding.tvArrangement.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ResUtils.getDrawable2(R.mipmap.ic_triangle_up), null
            )
            XPopup.Builder(context).moveUpToKeyboard(false).setPopupCallback(object : SimpleCallback() {
                override fun onDismiss() {
                    mBinding.tvArrangement.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ResUtils.getDrawable2(R.mipmap.ic_triangle_down), null
                    )
                }
            }).asCustom(
                CommonRadioPop(context)
                    .setType(1)
                    .setOnItemChildClickListener(object : CommonRadioPop.OnItemChildClickListener {
                        override fun onItemChildClick(bean: ArrangementBean) {
                            StatisticsWrap.trackEventWithMap("Strategy_filter_widget", HashMap<String, String>().apply {
                                put("widget", bean.burryValue)
                            })
                            mBinding.tvArrangement.text = SpanUtils()
                                .append(ResUtils.getString(R.string.sort_by))
                                .append(bean.title)
                                .setForegroundColor(ResUtils.getColor(R.color.color_666666))
                                .setBold()
                                .create()
                            // The chosen bean's uid becomes the orderBy value; the list scrolls to
                            // the top and the reload runs through refreshListener, which calls
                            // reloadFilterData.
                            sortType = bean.uid
                            mBinding.recyclerview.scrollToPosition(0)
                            pageIndex = 1
                            mBinding.swipeRefreshLayout.isRefreshing = true
                            refreshListener?.onRefresh()
                        }
                    })
            ).show()
        }
        // initResultList has to come before reloadFilterData because the first results are written
        // into rankPrimeAdapter and its footer; conditionAdapter is created afterwards, and every
        // use of it is a safe call.
        initResultList()
        reloadFilterData()
        initConditionList()
    }

    /**
     * Compares the server config version with the one saved under version: a different version
     * wipes the stored config, an equal one keeps it, and both cases then reload through
     * clearLocalData.
     */
    override fun conditionConfigSuccess(response: ConditionConfigResponse) {
        SPUtils.getInstance().put("key_of_is_cn", response.isCN)
        val sortBy = SettingSharePrefernce.getSortBy(context, "version")
        //版本不一致时清空本地config
        if (sortBy.toInt() != response.version) {
            clearLocalData(true)
        } else {
            clearLocalData(false)
        }
    }

    /**
     * Ends both progress indicators after any result: the pull-to-refresh spinner and the
     * adapter's load-more state.
     */
    private fun stopLoading() {
        if (mBinding.swipeRefreshLayout.isRefreshing) {
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
        rankPrimeAdapter?.loadMoreComplete()
    }

    /**
     * 应用筛选config
     */
    private fun applyConditionConfig(entity: FirstEntity?) {
        conditionList.clear()
        entity?.configBeanEntityToOne?.forEach { seconds ->
            //选中未经用户操作的不必拼接参数
            if (seconds.itemIsChange) {
                if (seconds.isVisible) {
                    when (seconds.type) {
                        TYPE_RANGE_CHECK -> {
                            seconds.countryRegionEntityToMany?.let {
                                // A range-check item sends the value of its first checked option
                                // and expects at least one option to be checked.
                                val entity = it.first { entity -> entity.isChecked }
                                paramsMap[seconds.key] = entity.value
                            }
                        }
                        TYPE_SWITCH -> {
                            // A switch item that counts is sent as 1 under its key.
                            paramsMap[seconds.key] = "1"
                        }
                        TYPE_MULTI_SELECT -> {
                            val list = arrayListOf<String>()
                            // Only checked options whose key matches the item's key are joined, in
                            // order, with commas: checked values a and c give a,c.
                            seconds.countryRegionEntityToMany?.forEach { entity ->
                                if (seconds.key == entity.key && entity.isChecked) {
                                    list.add(entity.value)
                                }
                            }
                            paramsMap[seconds.key] = StringUtil.join(list, ",")
                        }
                        TYPE_RANGE -> {
                            // A one-way range sends one value under the plain key: defaultMax when
                            // isReverse, otherwise defaultMin, passed through formatDecimal with
                            // 0.
                            if (seconds.isOneWay) {
                                paramsMap[seconds.key] = DoubleUtil
                                    .formatDecimal(
                                        if (seconds.isReverse) {
                                            seconds.defaultMax
                                        } else {
                                            seconds.defaultMin
                                        }, 0
                                    )
                            } else {
                                // A two-way range sends a bound only where it narrows the full
                                // range, under min or max plus the capitalised key. Example: key
                                // profit with min 0, max 100, defaultMin 10 and defaultMax 100
                                // sends only minProfit.
                                if (seconds.defaultMin > seconds.min) {
                                    paramsMap["min${capitalizeKey(seconds.key)}"] = DoubleUtil.formatDecimal(
                                        seconds.defaultMin, 0
                                    )
                                }
                                if (seconds.defaultMax < seconds.max) {
                                    paramsMap["max${capitalizeKey(seconds.key)}"] = DoubleUtil.formatDecimal(
                                        seconds.defaultMax, 0
                                    )
                                }
                            }
                        }
                    }
                    // Every changed, visible item becomes a chip, whatever its type.
                    conditionList.add(seconds)
                }
            }
        }
    }

    /**
     * Adds the paging and sort keys; isDesc is 0 only for the sort type at index 8 of
     * SignalFilterTools and 1 for any other.
     */
    private fun fillRequestParams() {
        paramsMap["pageIndex"] = pageIndex.toString()
        paramsMap["orderBy"] = sortType
        if (sortType != SignalFilterTools.getSortOfType(8)) {
            isDescending = 1
        } else {
            isDescending = 0
        }
        paramsMap["isDesc"] = isDescending.toString()
    }

    /**
     * 重置结果列表的高度
     */
    private fun updateResultHeight() {
        // Uses the smaller dimension when there are no chips and the taller one when the chip row
        // is shown.
        resultHeight = if (conditionList.isEmpty()) {
            context.resources.getDimensionPixelOffset(R.dimen.y70)
        } else {
            context.resources.getDimensionPixelOffset(R.dimen.y130)
        }
        // The height is written to the existing layout params, so requestLayout is needed for the
        // change to show.
        mBinding.clResultParent.layoutParams.height = resultHeight
        mBinding.clResultParent.requestLayout()
    }

    /**
     * Shows or hides the chip row from conditionList, requests page 1 with the filters, and
     * resizes the header to match.
     */
    private fun refreshFilterView() {
        mBinding.horizontalRecyclerView.removeAllViews()
        mBinding.horizontalRecyclerView.visibility = if (conditionList.isEmpty()) View.GONE else View.VISIBLE
        conditionAdapter?.notifyDataSetChanged()
        // An earlier reload's first page may have landed since this reload began: this one's is page 1 again.
        pageIndex = 1
        mPresenter.loadRankPrime(paramsMap, sortType)
        EventBus.getDefault().post(SignalPointVisibleEvent())
        updateResultHeight()
    }

    private fun hideSkeleton() {
        // isFirstLoad makes the skeleton hide only on the first response; later responses skip it.
        if (isFirstLoad) {
            isFirstLoad = false
            skeletonScreen?.hide()
        }
    }

    private fun initConditionList() {
        mBinding.horizontalRecyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // The adapter shares conditionList, so applyConditionConfig and clearLocalData change that
        // list in place and then notify.
        conditionAdapter = SignalConditionAdapter(conditionList)
        mBinding.horizontalRecyclerView.adapter = conditionAdapter
        //删除某一条件
        conditionAdapter?.addChildClickViewIds(R.id.tv_broker)
        conditionAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_broker -> {
                    // The tapped chip's stored item is reset, and a reload follows from
                    // resetCondition.
                    resetCondition(conditionList[position])
                }
            }
        }
    }

    private fun initResultList() {
        // footerView and emptyView are created once here and reused by every later page.
        emptyView = layoutInflater.inflate(R.layout.layout_signal_empty_view, null)
        footerView = CustomFooterView(context)
        footerView?.setOnLoadMoreClickListener(this)
        mBinding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color_orange)
        mBinding.swipeRefreshLayout.isEnabled = refreshEnabled
        // Pull-to-refresh, sort changes, condition resets and RefreshSignalFilterEvent all reload
        // through this one listener.
        refreshListener = SwipeRefreshLayout.OnRefreshListener { reloadFilterData() }
        mBinding.swipeRefreshLayout.setOnRefreshListener(refreshListener)

        (mBinding.recyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rankPrimeAdapter = RankPrimeAdapter(resultList)
        mBinding.recyclerview.adapter = rankPrimeAdapter
        mBinding.recyclerview.layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }

        rankPrimeAdapter?.setLoadMoreView(
            CustomLoadMoreView(ResUtils.getString(R.string.followtrader_footer_content))
        )
        // Auto load-more asks for the current pageIndex, which rankPrimeSuccess has already
        // advanced.
        rankPrimeAdapter?.setOnLoadMoreListener(object : OnWrapLoadMoreListener {
            override fun onLoadMore() {
                loadNextPage()
            }
        })
        rankPrimeAdapter?.addChildClickViewIds(R.id.iv_follow_account, R.id.cl_parent, R.id.tv_name)
        rankPrimeAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_follow_account -> {
                    // Stored for the follow callbacks and the group popup, which act on this row
                    // later.
                    currentPosition = position
                    if (UserManager.isLoggedIn()) {
                        // A logged-in user whose row has no groups goes to the create-group screen
                        // with a follow request for this trader; otherwise the group popup opens.
                        if (resultList[currentPosition].groups.find { it.isIsFollowing } == null && resultList[currentPosition].groups.isEmpty()) {
                            ActivityRouterHelper.openCreateChangeGroup(
                                context as Activity,
                                4,
                                4,
                                "",
                                "",
                                buildFollowRequest(position)
                            )
                        } else {
                            showGroupsPop()
                        }
                    } else {
                        // A user who is not logged in is sent to login instead, and nothing is
                        // followed.
                        ActivityRouterHelper.openLastLoginThrottled(context)
                    }
                }
                R.id.cl_parent -> {
                    val bean = resultList[position]
                    // A tap on the row opens the trader's detail by id and account index; a tap on
                    // the name opens it by nickname only.
                    ActivityRouterHelper.openTraderDetailWithTabAndName(context, bean.nickName, bean.userId, bean.accountIndex, 1)
                }
                R.id.tv_name -> {
                    val bean = resultList[position]
                    ActivityRouterHelper.openTraderDetailByName(context, bean.nickName)
                }
                else -> {}
            }
        }
        // Five placeholder rows from item_signal_empty cover the list until hideSkeleton runs.
        skeletonScreen = Skeleton.bind(mBinding.recyclerview)
            .adapter(rankPrimeAdapter)
            .shimmer(false)
            .frozen(true)
            .count(5)
            .load(R.layout.item_signal_empty)
            .show()
    }

    /**
     * @param b true清空本地config false保留本地条件
     */
    private fun clearLocalData(b: Boolean) {
        // With b true the stored config entities and the signal cache are removed first; in both
        // cases the chips are emptied and reloadFilterData runs once that work completes.
        Observable.just("")
            .map {
                if (b) {
                    //清空之前所有数据
                    firstBox?.removeAll()
                    SettingSharePrefernce.clearSignalCache("sigal_version_name")
                }
            }
            .applySchedulers()
            .subscribe(Consumer {
                //清空condition列表
                conditionList.clear()
                conditionAdapter?.notifyDataSetChanged()
                reloadFilterData()
            }, Consumer {
                it.printStackTrace()
            })
            .addTo(disposables)
    }

    /**
     * Uses pageIndex as rankPrimeSuccess left it; the rest of paramsMap keeps the filters and sort
     * of the last reload.
     */
    private fun loadNextPage() {
        paramsMap["pageIndex"] = pageIndex.toString()
        mPresenter.loadRankPrime(paramsMap, sortType)
    }

    /**
     * Tapping the footer button loads the next page the same way auto load-more does.
     */
    override fun onLoadMoreClickListener(v: View) {
        loadNextPage()
    }

    private fun removeFooterView() {
        // footerView must exist, so this relies on initResultList having run.
        rankPrimeAdapter?.removeFooterView(footerView!!)
    }

    //关注分组弹窗
    private fun showGroupsPop() {
        // Each group of the tapped row becomes a selectable entry, with uid holding the group id
        // and isSelected its current follow state.
        val list = arrayListOf<ArrangementBean>()
        resultList[currentPosition].groups.forEach {
            val bean = ArrangementBean()
            bean.title = it.groupName
            bean.type = 8
            bean.uid = it.id //分组id
            bean.isSelected = it.isIsFollowing
            list.add(bean)
        }
        // Set when a follow or unfollow request is sent, so that closing the popup posts
        // RefreshSignalAttentionEvent only after a change.
        var changed = false
        XPopup.Builder(context)
            .moveUpToKeyboard(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss() {
                    if (changed) {
                        EventBus.getDefault().post(RefreshSignalAttentionEvent())
                    }
                }
            })
            .asCustom(
                CommonRadioPop(context)
                    .setType(8)
                    .setList(list)
                    .setTitle(ResUtils.getString(R.string.add_follow))
                    .setConfirmTitle(ResUtils.getString(R.string.complete))
                    .setRequest(buildFollowRequest(currentPosition))
                    .setOnCheckedChangeListener(object : ArrangementAdapter.OnCheckedChangeListener, CommonRadioPop.OnCheckedChangeListener {
                        override fun onCheckedChanged(item: ArrangementBean) {
                            // A check sends a follow for that one group only when the row knows
                            // the group and does not follow it yet; an uncheck sends an unfollow
                            // only when it is followed. Rows change in the presenter's success
                            // callbacks, not here.
                            if (item.isSelected) {
                                //关注
                                val request = buildFollowRequest(currentPosition)
                                val groupIds = arrayListOf<String>().also { it.add(item.uid) }
                                request.groupIds = groupIds
                                val bean = resultList[currentPosition].groups.find { it.id == item.uid }
                                if (bean != null && !bean.isIsFollowing && groupIds.isNotEmpty()) {
                                    mPresenter.followManyToGroups(request, item)
                                    changed = true
                                }
                            } else {
                                //取消关注
                                val request = UnfollowFromGroupsRequest().apply {
                                    userId = resultList[currentPosition].userId
                                    accountIndex = resultList[currentPosition].accountIndex
                                    id = item.uid.toInt()
                                }
                                val bean = resultList[currentPosition].groups.find { it.id == item.uid }
                                if (bean != null && bean.isIsFollowing) {
                                    mPresenter.unFollowFromGroups(request, item)
                                    changed = true
                                }
                            }
                        }
                    })
            ).show()
    }

    override fun getResponseCommonFailed(message: String?) {
        showErrorTip(message)
    }

    /**
     * A null message shows no dialog.
     */
    private fun showErrorTip(message: String?) {
        message?.let {
            createTipDialog(context as Activity, it, 3)
                .showTime()
        }
    }

    /**
     * Upper-cases the first character for the min and max parameter names: profit becomes Profit,
     * and Profit stays as it is. src must not be empty, because src[0] is read.
     */
    private fun capitalizeKey(src: String): String {
        if (!src[0].isUpperCase()) {
            return "${src[0].uppercaseChar()}${src.substring(1)}"
        }
        return src
    }


    /**
     * Finds the stored config for the saved version and, for every item with the clicked chip's
     * type and key, restores the full range, flips defaultX based on the clicked entity (1.0
     * becomes 0.0, any other value becomes 1.0), marks the item unchanged, and unchecks and saves
     * its options. Because itemIsChange is then false, the next applyConditionConfig drops the
     * item from chips and parameters.
     */
    private fun resetCondition(clickEntity: SecondEntity) {
        Observable.just(clickEntity)
            .map {
                firstBox?.query()
                    ?.equal(FirstEntity_.version, SettingSharePrefernce.getSortBy(context, "version").toLong())
                    ?.build()?.findFirst()?.let { firstEntity ->
                        firstEntity.getConfigBeanEntityToOne().forEach { secondEntity ->
                            if (it.type == secondEntity.type && it.key == secondEntity.key) {
                                secondEntity.defaultMin = secondEntity.min
                                secondEntity.defaultMax = secondEntity.max
                                secondEntity.defaultX = if (it.defaultX == 1.0) 0.0 else 1.0
                                secondEntity.itemIsChange = false
                                secondEntity.countryRegionEntityToMany?.forEach { countryRegionEntity ->
                                    countryRegionEntity.isChecked = false
                                    countryBox?.put(countryRegionEntity)
                                }
                                secondBox?.put(secondEntity)
                            }
                        }
                    }
            }
            .applySchedulers()
            .subscribe(Consumer {
                // Reloads through refreshListener, which reads the updated store again.
                mBinding.swipeRefreshLayout.isRefreshing = true
                refreshListener?.onRefresh()
            }, Consumer {
                it.printStackTrace()
            })
            .addTo(disposables)
    }

    /**
     * Starts a fresh load at page 1 from the top of the list.
     */
    private fun reloadFilterData() {
        pageIndex = 1
        mBinding.recyclerview.scrollToPosition(0)
        val sortBy = SettingSharePrefernce.getSortBy(context, "version")
        val parseInt = sortBy.toInt()
        paramsMap.clear()
        // Version 0 means no config was saved, so the request carries only paging and sort keys
        // and no chips are built.
        if (parseInt == 0) {
            updateResultHeight()
            fillRequestParams()
            mPresenter.loadRankPrime(paramsMap, sortType)
        } else {
            fillRequestParams()
            Observable.just("")
                .map {
                    // When no entity is stored for that version, an empty FirstEntity is used, and
                    // its language is compared like any other.
                    firstBox?.query()?.let {
                        it.equal(FirstEntity_.version, parseInt.toLong())
                            .let {
                                it?.build()?.findFirst()
                            }
                    }
                        ?: FirstEntity()
                }
                .applySchedulers()
                .subscribe(Consumer { entity ->
                    //判断语言
                    if (entity.appLanguage == MultiLanguageUtil.getInstance().currentLanguage) {
                        applyConditionConfig(entity)
                        refreshFilterView()
                    } else {
                        mPresenter.loadConditionConfigAndSave(entity, firstBox, secondBox)
                    }
                }, Consumer {
                    it.printStackTrace()
                })
                .addTo(disposables)
        }
    }

    /**
     * Builds a request with one item naming the trader at position; callers set groupIds when they
     * need them.
     */
    fun buildFollowRequest(position: Int): FollowManyGroupsRequest {
        return FollowManyGroupsRequest().apply {
            items = arrayListOf<FollowManyGroupsRequest.ItemsBean>().also {
                it.add(FollowManyGroupsRequest.ItemsBean().apply {
                    userId = resultList[position].userId
                    accountIndex = resultList[position].accountIndex
                    account = resultList[position].account
                    brokerId = resultList[position].brokerId
                })
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RvScrollToTopEvent) {
        // Only position 0 scrolls this list to the top.
        if (event.position == 0) {
            mBinding.recyclerview.scrollToPosition(0)
        }
    }

    /**
     * 账户是否改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // A status change that is not an account switch reloads the condition config from the
        // presenter.
        if (!event.isChangeAccount) {
            mPresenter.loadConditionConfig()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshSignalFilterEvent) {
        // Setting isRefreshing shows the spinner but does not fire the listener, so onRefresh is
        // called directly.
        mBinding.swipeRefreshLayout.isRefreshing = true
        refreshListener?.onRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CreateGroupNotifyEvent) {
        // The new group is put at the front of the groups of every row in resultList; only the row
        // at currentPosition is redrawn, posted to the view's message queue.
        resultList.forEach {
            it.groups.add(
                0,
                RankPrimeResponse.ListBean.GroupsBean().apply {
                    isIsFollowing = event.bean.isIsFollowing
                    groupName = event.bean.groupName
                    id = event.bean.id
                })
        }
        mBinding.recyclerview.post {
            rankPrimeAdapter?.notifyItemChanged(currentPosition)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FollowGroupInCreateEvent) {
        // For each row matching an item of the request by account and accountIndex, every group
        // listed in groupIds is marked followed; a request with null items marks nothing.
        Observable.just(event.request)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                val keepList = it.items ?: return@map null
                keepList.forEach { keepBean ->
                    val bean = resultList.find { resultBean ->
                        keepBean.account == resultBean.account && keepBean.accountIndex == resultBean.accountIndex
                    }
                    bean?.let { listBean ->
                        it.groupIds?.forEach { groupId ->
                            listBean.groups.find { groupsBean -> groupsBean.id == groupId }?.isIsFollowing = true
                        }
                    }
                }
            }
            .applySchedulers()
            .subscribe(Consumer {
                // The whole list redraws because any number of rows may have changed.
                rankPrimeAdapter?.notifyDataSetChanged()
            }, Consumer {
                it.printStackTrace()
            })
            .addTo(disposables)
    }

    /**
     * 分组条件改变，更新关注状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FollowGroupAttentionEvent) {
        // The row with the same account and accountIndex takes the event's groups list as a whole;
        // with no match, resultList stays as it is and the list still redraws.
        Observable.just(event.bean)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                resultList.find { keepBean ->
                    it.account == keepBean.account && it.accountIndex == keepBean.accountIndex
                }?.let { found ->
                    found.groups = event.bean.groups
                }
            }
            .applySchedulers()
            .subscribe(Consumer {
                rankPrimeAdapter?.notifyDataSetChanged()
            }, Consumer {
                it.printStackTrace()
            })
            .addTo(disposables)
    }

    /**
     * 更新信号view
     */
    fun updateSignalViewVisibility(state: Int, itemCount: Int) {
        // Called with a scroll state, and the two flags make each slide run once per change: the
        // idle state slides the header back in if it was out, and a state equal to itemCount
        // slides it out by resultHeight if it was in.
        try {
            when (state) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    signalViewHidden = false
                    if (!signalViewShown) {
                        signalViewShown = true
                        AnimationUtil.transSignalView(true, resultHeight, mBinding.clResultParent)
                    }
                }
                itemCount -> {
                    signalViewShown = false
                    if (!signalViewHidden) {
                        signalViewHidden = true
                        AnimationUtil.transSignalView(false, resultHeight, mBinding.clResultParent)
                    }
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
