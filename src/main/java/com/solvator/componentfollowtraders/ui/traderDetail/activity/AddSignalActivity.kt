/*
 * Lists traders one page at a time so the user can tick several and add them to the group whose id
 * arrives as uid. Each load starts in doRequestParams, which builds sort keys and, when a stored
 * filter version is set, filter keys read from ObjectBox. It then calls the presenter's
 * fetchRankPrime, whose answer comes back through rankPrimeSuccess or rankPrimeFailed. Those
 * callbacks advance pageIndex, and on every third page they swap automatic load-more for a
 * tap-to-load footer. The listData list is shared with the adapter and with the submit button,
 * whose follow request ends in two EventBus posts and then closes the screen.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.objectbox.FirstEntity
import com.solvator.basiclib.data.objectbox.FirstEntity_
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.event.ChangeGroupEvent
import com.solvator.basiclib.event.FollowGroupInCreateEvent
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.net.model.newmodel.response.GetGroupListResponse
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
import com.solvator.basiclib.widget.titlebar.CustomFooterView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.RankPrimeAdapter
import com.solvator.componentfollowtraders.databinding.ActivityAddSignalBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.RankPrimePresenter
import com.solvator.quickadapter.OnWrapLoadMoreListener
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.jsoup.helper.StringUtil

/**
 * 添加信号页面
 */
@Route(path = "/followtraders/addsignal_activity", name = "添加信号页面")
class AddSignalActivity : MActivity<RankPrimePresenter, ActivityAddSignalBinding>(), RankPrimePresenter.View,
        RankPrimeAdapter.OnCheckedChangeListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        CustomFooterView.OnLoadMoreClickListener {

    /**
     * Tap-to-load footer; it is added only after every third page and removed before each new page
     * of rows is appended.
     */
    private var footerView: CustomFooterView? = null
    private var skeletonScreen: SkeletonScreen? = null
    private var emptyView: View? = null
    private var adapter: RankPrimeAdapter? = null
    /**
     * The same instance is handed to RankPrimeAdapter, so it is mutated in place and then
     * notifyDataSetChanged is called; it is never reassigned.
     */
    private var listData: ArrayList<RankPrimeResponse.ListBean> = arrayListOf()
    private var refreshEnabled = true
    /**
     * The next page to request, starting at 1; rankPrimeSuccess increments it after every
     * successful page, so loadNextPage reads it directly.
     */
    private var pageIndex = 1 //当前页数

    //请求参数
    private var parmas: HashMap<String, String> = hashMapOf()
    /**
     * Null when FollowMeApp has no BoxStore, and the filter query then yields no filter keys.
     */
    private val firstBox = FollowMeApp.getBoxStore()?.boxFor(FirstEntity::class.java)

    private var orderBy = "subscriberProfitsMonth" //排序方式
    private var descFlag = 1 //是否降序,1降序,0顺序
    /**
     * Lets hideSkeleton hide the placeholder rows only once, on the first response or failure.
     */
    private var firstLoad = true
    /**
     * Holds the filter-building subscription so that onDestroy can dispose it before its callback
     * touches a destroyed view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Filled by the ARouter Autowired injector from the "uid" extra, and sent as the only group id
     * in the follow request.
     */
    @JvmField
    @Autowired
    var uid: String = ""

    /**网络请求参数
     */
    private fun doRequestParams() {
        // Every full reload restarts at page 1, and rankPrimeSuccess then clears listData before
        // adding rows.
        pageIndex = 1
        mBinding.recyclerview.scrollToPosition(0)
        // Version 0 means no stored filter applies, so only the sort and page keys are sent.
        val version = SettingSharePrefernce.getSortBy(this, "version").toInt()
        // Cleared so that filter keys from an earlier reload do not linger after the user changes
        // or turns off a filter.
        parmas.clear()

        if (version == 0) {
            fillSortParams()
            mPresenter.fetchRankPrime(parmas)
            return
        }
        fillSortParams()
        // The stored filter is read inside map, and its keys are merged into the field only in the
        // success consumer, which then starts the fetch.
        Observable.just("")
                .map { _ ->
                    val parmas = hashMapOf<String, String>()
                    //先筛选数据
                    firstBox?.query()?.equal(FirstEntity_.version, version.toLong())
                            ?.build()?.findFirst()?.configBeanEntityToOne?.forEachIndexed { _, config ->
                                if (config.itemIsChange) {
                                    if (!config.isVisible) {
                                        return@forEachIndexed
                                    }
                                    when (config.type) {
                                        "range" -> {
                                            if (config.isOneWay) {
                                                // A one-way range sends a single value under the
                                                // config key: defaultMax when reversed, otherwise
                                                // defaultMin.
                                                val v = if (config.isReverse) config.defaultMax else config.defaultMin
                                                parmas[config.key] = DoubleUtil.formatDecimal(v, 0)
                                            } else {
                                                //只有默认值不等于预设值是才传参数
                                                if (config.defaultMin > config.min)
                                                    parmas["min" + config.key.toFirstUpperCase()] =
                                                            DoubleUtil.formatDecimal(config.defaultMin, 0)
                                                if (config.defaultMax < config.max)
                                                    parmas["max" + config.key.toFirstUpperCase()] =
                                                            DoubleUtil.formatDecimal(config.defaultMax, 0)
                                            }
                                        }
                                        "rangeCheck" -> {//范围型
                                            config.countryRegionEntityToMany?.let {
                                                // first throws when no entry is checked; the error
                                                // consumer clears the loading state and no request is made.
                                                val item = it.first { range ->
                                                    range.isChecked
                                                }
                                                parmas[config.key] = item.value
                                            }
                                        }
                                        "multiSelect" -> {
                                            val valueList = arrayListOf<String>()
                                            // Keeps only checked entries whose key matches the
                                            // config key, then sends their values joined by
                                            // commas.
                                            config.countryRegionEntityToMany?.forEach {
                                                if ((config.key == it.key) && it.isChecked)
                                                    valueList.add(it.value)
                                            }
                                            parmas[config.key] = StringUtil.join(valueList, ",")
                                        }
                                        "switch" -> {
                                            // A changed, visible switch always sends "1".
                                            parmas[config.key] = 1.toString()
                                        }
                                    }

                                }
                            }
                    parmas
                }
                .ioToMain()
                .subscribe(Consumer<HashMap<String, String>> {
                    // Adds the filter keys on top of the pageIndex, orderBy and isDesc keys that
                    // fillSortParams already put in the field.
                    parmas.putAll(it)
                    mPresenter.fetchRankPrime(parmas)
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        // The filter path fails without a request, so the loading state is cleared
                        // here, or the skeleton and refresh spinner would stay.
                        t.printStackTrace()
                        hideSkeleton()
                        finishRefresh()
                    }
                })
                .addTo(disposables)
    }

    private fun finishRefresh() {
        if (mBinding.swipeRefreshLayout.isRefreshing) {
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
        // Also ends the adapter's load-more state, so a pull-to-refresh that interrupts a page
        // load does not leave the list stuck loading.
        adapter?.loadMoreComplete()
    }

    private fun fillSortParams() {
        // The stored "sort_by" index is mapped to an order key by SignalFilterTools; isDesc is "0"
        // only when that key equals the one for index 4, and "1" for every other sort.
        orderBy = SignalFilterTools.getSortOfType(SettingSharePrefernce.getSortBy(this, "sort_by").toInt())
        parmas["pageIndex"] = pageIndex.toString()
        parmas["orderBy"] = orderBy
        descFlag = if (orderBy == SignalFilterTools.getSortOfType(4)) {
            0
        } else {
            1
        }
        parmas["isDesc"] = descFlag.toString()
    }

    private fun hideSkeleton() {
        if (firstLoad) {
            firstLoad = false
            skeletonScreen?.hide()
        }
    }

    /**
     * 设置点击事件
     */
    private fun setClickListeners() {
        mBinding.tvTitle.setOnClickListener(this)
        mBinding.tvShowResult.setOnClickListener(this)
    }

    private fun loadNextPage() {
        // Only the page number changes, so the next page keeps the sort and filter keys of the
        // last full reload.
        parmas["pageIndex"] = pageIndex.toString()
        mPresenter.fetchRankPrime(parmas)
    }

    /**
     * 如果footerView还存在, 则移除
     */
    private fun removeFooter() {
        // Called before every page append and before loadMoreEnd, so the footer is shown only
        // right after a third page.
        adapter?.removeFooterView(footerView!!)
    }

    override fun onCheckedChanged(item: RankPrimeResponse.ListBean) {
        updateShowResultButton()
    }

    private fun updateShowResultButton() {
        // True if at least one row is selected; the button is then enabled with the
        // shape_round_ff6200 background, otherwise disabled with shape_round_ff7241.
        var s = false
        for (l in listData) {
            if (l.isSelect) {
                s = l.isSelect
            }
        }

        if (s) {
            mBinding.tvShowResult.background = ResUtils.getDrawable2(R.drawable.shape_round_ff6200)
            mBinding.tvShowResult.isEnabled = true
        } else {
            mBinding.tvShowResult.background = ResUtils.getDrawable2(R.drawable.shape_round_ff7241)
            mBinding.tvShowResult.isEnabled = false
        }
    }

    override fun rankPrimeFailed(msg: String?) {
        showTip(msg)
        hideSkeleton()
        finishRefresh()
        // pageIndex was already advanced past the last loaded page, so (pageIndex - 1) % 3 == 0
        // means the failed request came from the footer. For example, after page 3 it is 4, and a
        // failed page 4 resets the footer instead of marking the adapter's load-more as failed.
        if (pageIndex > 1 && ((pageIndex - 1) % 3 == 0)) {
            //3的倍数是需要stopLoadMoreEnd
            footerView?.stopLoadMoreEnd()
        } else {
            adapter?.setEnableLoadMore(true)
            adapter?.loadMoreFail()
        }
    }

    override fun rankPrimeSuccess(rankprime: RankPrimeResponse) {
        hideSkeleton()
        finishRefresh()
        val response = rankprime
        // A page-1 response replaces the list, both for the first load and for a refresh.
        if (pageIndex == 1) {
            listData.clear()
        }
        if (response.list.isEmpty()) {
            // 获取第1页时为空显示空数据界面，否则显示没有更多界面
            if (pageIndex == 1) {
                // An empty first page shows the empty view and turns load-more off; an empty later
                // page tells the adapter there is no more.
                adapter?.setEnableLoadMore(false)
                adapter?.setEmptyView(emptyView!!)
            } else {
                adapter?.setEnableLoadMore(true)
                removeFooter()
                adapter?.loadMoreEnd()
            }
        } else {
            listData.addAll(response.list)
            removeFooter()
            // Automatic load-more is off on pages 3, 6, 9…, where the footer may take over.
            adapter?.setEnableLoadMore(pageIndex % 3 != 0)

            if (pageIndex % 3 == 0) { //若能被3整除的就需要显示footerview
                // The check assumes 15 rows per page. For example, on page 3 with total 40, 40 <=
                // 45, so load-more is turned back on and no footer is shown; with total 100 the
                // footer is added instead.
                if (response.total <= pageIndex * 15) {
                    adapter?.setEnableLoadMore(true)
                } else {
                    //footer显示点击加载更多
                    adapter?.addFooterView(footerView!!)
                }
            } else {
                footerView?.stopLoadMoreEnd()
            }
        }
        // Advanced only on success, so a failed page is requested again with the same index.
        pageIndex++
        adapter?.notifyDataSetChanged()
    }

    override fun followManyToGroupsSuccess(position: Int, item: ArrangementBean) {
        TODO("not implemented")
    }

    override fun unFollowFromGroupsSuccess(position: Int, item: ArrangementBean) {
        TODO("not implemented")
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_signal
    }

    override fun initView() {
        // Inflated without a parent; it is handed to the adapter only when page 1 comes back
        // empty.
        emptyView = layoutInflater.inflate(R.layout.layout_add_signal_empty_view, null)
        footerView = CustomFooterView(this)
        footerView?.setOnLoadMoreClickListener(this@AddSignalActivity)
        mBinding.swipeRefreshLayout.setColorSchemeResources(com.solvator.componentfollowtraders.R.color.main_color_orange)
        mBinding.swipeRefreshLayout.setEnabled(refreshEnabled);
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);

        adapter = RankPrimeAdapter(listData)
        // cl_parent opens the trader detail with nickName, userId and accountIndex and tab
        // argument 1, while tv_name opens it by nickname alone.
        adapter?.addChildClickViewIds(R.id.cl_parent, R.id.tv_name)
        adapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when(view.id){
                    R.id.cl_parent -> {
                        listData[position].apply {
                            ActivityRouterHelper.openTraderDetailWithTabAndName(this@AddSignalActivity,
                                    nickName, userId, accountIndex, 1)
                        }
                    }
                    R.id.tv_name -> {
                        ActivityRouterHelper.openTraderDetailByName(this@AddSignalActivity, listData[position].nickName)
                    }
                }
            }
        })
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.recyclerview.setLayoutManager(layoutManager);
        mBinding.recyclerview.setAdapter(adapter);
        adapter?.setOnCheckedChangeListener = this@AddSignalActivity
        adapter?.setOnLoadMoreListener(object : OnWrapLoadMoreListener {
            override fun onLoadMore() {
                loadNextPage()
            }
        })

        setClickListeners()
        // Five frozen, non-shimmering placeholder rows cover the list until hideSkeleton runs
        // after the first response or failure.
        skeletonScreen = Skeleton.bind(mBinding.recyclerview).adapter(adapter)
                .shimmer(false).frozen(true).count(5).load(R.layout.item_signal_empty).show()

        // The first load runs after the adapter and skeleton are in place; the button then starts
        // disabled because listData is still empty.
        doRequestParams()
        updateShowResultButton() // 更新按钮状态
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // 标题点击回退
            R.id.tv_title -> {
                finish()
            }

            R.id.tv_show_result -> {
                // Only ticked rows become request items, each carrying userId, accountIndex,
                // account and brokerId.
                val request = FollowManyGroupsRequest()
                val list = arrayListOf<FollowManyGroupsRequest.ItemsBean>()

                listData.forEach {
                    if(it.isSelect){
                        val item  = FollowManyGroupsRequest.ItemsBean()
                        item.userId = it.userId
                        item.accountIndex = it.accountIndex
                        item.account = it.account
                        item.brokerId = it.brokerId
                        list.add(item)
                    }
                }

                request.items = list
                request.groupIds = arrayListOf(uid)

                // On success getAccountFollowSuccess posts the follow event and a ChangeGroupEvent
                // for uid, then closes the screen; failures arrive through
                // getResponseCommonFailed.
                mPresenter.getAccountFollow(request)
            }
        }
    }

    override fun onLoadMoreClickListener(v: View) {
        // The footer tap and the adapter's load-more both go to loadNextPage, so they share
        // pageIndex and the same parameters.
        loadNextPage()
    }

    override fun onRefresh() {
        // Pull-to-refresh rebuilds all parameters from page 1, picking up any changed sort or
        // filter.
        doRequestParams()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun getFollowGroupListSuccess(list: List<GetGroupListResponse>) {

    }

    override fun getAccountFollowSuccess(request: FollowManyGroupsRequest) {
        EventBus.getDefault().post(FollowGroupInCreateEvent(request))
        EventBus.getDefault().post(ChangeGroupEvent(uid))
        finish()
    }

    override fun getResponseCommonFailed(msg: String?) {
        showTip(msg)
    }

    private fun showTip(msg: String?){
        // A null message shows no dialog.
        msg?.apply {
            createTipDialog(this@AddSignalActivity, this, 3)
                    .showTime()
        }
    }

    /**
     * Used to build range keys; for example, "rate" becomes "Rate", so the range keys read
     * "minRate" and "maxRate".
     */
    private fun String.toFirstUpperCase():String{
        val first = this[0]
        if(!first.isUpperCase()){
            return first.toUpperCase().toString() + this.substring(1)
        }
        return this
    }
}
