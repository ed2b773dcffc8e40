/*
 * Shows one paged feed list whose request parameters, header, empty view, load-more footer and
 * item spacing are all chosen by the page type read from the fragment arguments. initView reads
 * the arguments, builds the list and, for page types 2 and 18, loads the disk cache. lazyLoad,
 * pull-to-refresh and refresh go through refreshFromStart to requestFeedData, which increments
 * pageIndex before calling the presenter, so a first-page response arrives while pageIndex is 2.
 * The presenter answers through loadFeedDataSuccess/loadFeedDataFailed, saveData and the id
 * setters. Item actions run presenter calls whose success callbacks edit dataList, cacheList and
 * the disk cache and post EventBus events, which the onEvent handlers of every registered
 * instance, this one included, apply.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PathUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.callback.blog.FragmentRefreshCallback
import com.solvator.basiclib.callback.blog.OnBlogRecyclerRefreshListener
import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.data.viewmodel.ShareModel
import com.solvator.basiclib.event.AttentionRecommendUser
import com.solvator.basiclib.event.AttentionUser
import com.solvator.basiclib.event.BlogTopEvent
import com.solvator.basiclib.event.FansAttentionUserChange
import com.solvator.basiclib.event.NotifyMainTabClickEvent
import com.solvator.basiclib.event.NotifyPageRefreshEvent
import com.solvator.basiclib.event.NotifyTopThemeDataChangeEvent
import com.solvator.basiclib.event.ShliedUserChangeEvent
import com.solvator.basiclib.event.TopBrandBlogEvent
import com.solvator.basiclib.event.UserAccountListRefreshFinishEvent
import com.solvator.basiclib.event.UserInfoRefreshFinishEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.qmui.DialogAction
import com.solvator.basiclib.expand.qmui.createNormalDialog
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.extractHighlightText
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.BlogToWebRequest
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.net.model.newmodel.response.EvaluationResponse
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.parseToLong
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.WrapLinearLayoutManager
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.ConfirmPopupView
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCancelPop
import com.solvator.basiclib.widget.popupwindow.xpop.OnCancelListener
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.recyclerview.CustomLoadMoreView
import com.solvator.componentservice.socialServices.OnAddHeaderViewCallBack
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialFragmentRecommendBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.model.ViewModel.feed.FeedNewTraderViewModel
import com.solvator.componentsocial.model.ViewModel.feed.FeedOpinionNormalViewModel
import com.solvator.componentsocial.model.ViewModel.feed.FeedRecommendBrandViewModel
import com.solvator.componentsocial.model.ViewModel.feed.FeedRecommendUserViewModel
import com.solvator.componentsocial.model.ViewModel.feed.FeedThemeViewModel
import com.solvator.componentsocial.model.ViewModel.feed.FeedTradeDynamicViewModel
import com.solvator.componentsocial.model.ViewModel.feed.FeedUserCommentViewModel
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBlogBaseViewModel
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBurryModel
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedLongBlogImageBaseViewModel
import com.solvator.componentsocial.model.ViewModel.feed.longblog.FeedLongBlogNormalViewModel
import com.solvator.componentsocial.model.ViewModel.feed.shortblog.FeedShortBlogNormalViewModel
import com.solvator.componentsocial.type.FeedTypeAdapter
import com.solvator.componentsocial.ui.activity.GetMyAttentionActivity
import com.solvator.componentsocial.ui.activity.blog.FeedPresenter
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity
import com.solvator.componentsocial.ui.activity.broker.UserCommentActivity
import com.solvator.componentsocial.ui.fragment.newblogs.dapter.FeedProviderMultiAdapter
import com.solvator.componentsocial.widget.comment.BlogRecommendHeader
import com.solvator.componentsocial.widget.comment.CommentFunWrapper
import com.solvator.componentsocial.widget.popupwindow.FeedOperatePop
import com.solvator.quickadapter.OnWrapLoadMoreListener
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 依据上游传入的不同的pageType 显示不同类型的列表页
 */
class RecommendFragment : MFragment<FeedPresenter, SocialFragmentRecommendBinding>(),
    FeedPresenter.View, FragmentRefreshCallback,
    OnItemChildClickListener, FeedOperatePop.OnItemViewListener, BackToTopCallBack {

    /**
     * feed流数据加载完成事件回调
     */
    interface OnFeedDataLoadCallback {
        /**
         * Called from loadFeedDataSuccess with true when dataList holds at least one item after
         * the page is merged, and from loadFeedDataFailed with false.
         */
        fun onFeedDataLoadComplete(success: Boolean)
    }

    /**
     * 通用事件回调
     */
    interface OnCommonEventListener {
        /**
         * 通用事件回调
         *
         * @param params 回调参数
         * @param type 事件类型
         */
        fun onCommonEventListener(params: Map<String, String>?, type: Int)
    }

    // 下拉刷新回调
    private var refreshCallback: (() -> Unit)? = null

    // 列表滚动的监听
    var recyclerViewListener: OnBlogRecyclerViewListener? = null
    /**
     * 上游回调
     */
    var commonEventListener: OnCommonEventListener? = null
    // 刷新回调
    var refreshListener: OnBlogRecyclerRefreshListener? = null


    // 数据请求参数
    // 页面类型
    private var mBlogType: Int = 2

    // 搜索关键字
    private var searchKey: String? = null

    // 用户id
    private var userId = 0

    // 话题id
    private var topicId = -1

    // 用户类型
    private var userType = -1

    // 品牌id
    private var brokerId = -1

    // 是否需要刷新
    private var refreshEnabled = true

    // 头部是否添加成功
    var headerAdded = false

    // 头部View
    private var recommendHeader: BlogRecommendHeader? = null

    // 头部管理
    private var headerViewCallBack: OnAddHeaderViewCallBack? = null

    // base中所有的公共方法都放这个类里面
    private var commentFunWrapper: CommentFunWrapper? = null

    // 投顾社区Adapter
    private var adapter: FeedProviderMultiAdapter = FeedProviderMultiAdapter()

    // 投顾社区Data
    private val dataList: ArrayList<FeedBurryModel> = ArrayList<FeedBurryModel>()
    // 缓存数据
    private var cacheList: ArrayList<FeedBurryModel> = ArrayList()

    // 交易记录 带用户id的代表订阅 不带得代表主理人
    private var observedUserId = -1
    // 用户昵称
    private var nickName = ""
    // 无数据提示
    private var emptyStringRes: Int = -1
    // 当前页码
    private var pageIndex = 1
    // 数据总数(只有个人中心部分页面需要统计量)
    private var totalCount = Int.MAX_VALUE
    // feed流数据加载完成事件回调
    private var feedDataLoadCallback: OnFeedDataLoadCallback? = null
    // 空视图
    private var emptyTextView: TextView? = null
    // Feed最小id
    private var lastBlogId = 0
    // 最小id
    private var minBlogId: Int = 0
    // 是否需要在Fragment可见时刷新列表（登录成功、账号变更）
    private var needRefreshOnVisible = false
    // 缓存文件
    private var cacheFile: File? = null
    /**
     * Created together with cacheFile on the first readCache call. Until then saveCache reaches it
     * through a safe call, so any cache write made before that point is silently dropped.
     */
    private var cacheDiskUtils: CacheDiskUtils? = null
    // 首次加载骨架屏
    private var skeletonScreen: SkeletonScreen? = null
    // 首次数据是否未加载
    private var firstDataPending = true
    // 弹出按钮
    private var operatePop: FeedOperatePop? = null
    // 刷新完成提示
    private var toastView: TextView? = null
    // 场景ID
    private var sceneId = 1
    // 场景名
    private var sceneEnName = ""
    // 缓存KEY
    private var cacheKey = "blog_feed_$sceneId"
    // 是否需要使用缓存 但是不自动刷新
    private var isNeedCache = false

    /**
     * 刷新的监听
     */
    private val swipeRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        // Notifies the outer listener first, then clears lastBlogId and restarts from page 1.
        // onActivityResult calls this same listener directly when a blog detail or edit screen
        // returns RESULT_OK, so both paths reload the same way.
        this.refreshListener?.onRefresh(mBinding.recommendRv)
        lastBlogId = 0
        refresh()
    }

    /**
     * The binding the base class inflates must contain swipeRefreshLayout and recommendRv, because
     * every list method below reaches them through mBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.social_fragment_recommend
    }

    // 页面初始化数据
    override fun initView() {
        // Bundle.getInt returns 0 for an absent key. So when arguments are present, any of
        // topicId, userType, brokerId or observedUserId that the factory did not put becomes 0
        // rather than keeping its -1 initial value.
        arguments?.let {
            mBlogType = it.getInt("CONTENT_PARAMETER")
            userId = it.getInt("CONTENT_PARAMETER_2")
            topicId = it.getInt("CONTENT_PARAMETER_3")
            nickName = it.getString("CONTENT_PARAMETER_7") ?: ""
            // A non-positive userId falls back to the logged-in user, so the user-scoped types (3,
            // 6, 7, 8, 22, 23, 24) request the current user's data when no userId was passed.
            if (userId <= 0 && UserManager.isLoggedIn()) {
                userId = UserManager.getUserId()
            }
            searchKey = it.getString("CONTENT_PARAMETER_9")
            // Pull-to-refresh stays enabled unless a factory explicitly put false under
            // REFRESH_ENABLE_KEY.
            refreshEnabled = it.getBoolean(REFRESH_ENABLE_KEY, true)
            userType = it.getInt("CONTENT_PARAMETER_4")
            brokerId = it.getInt("CONTENT_PARAMETER_5")
            observedUserId = it.getInt("CONTENT_PARAMETER_6")
            isNeedCache = it.getBoolean("CONTENT_PARAMETER_15", false)
            // cacheKey is rebuilt here because its field initializer ran with the default sceneId
            // of 1. For example, sceneId 3 gives "blog_feed_3", and readCache then appends the
            // user id.
            sceneId = it.getInt("CONTENT_PARAMETER_8", 1)
            sceneEnName = it.getString("CONTENT_PARAMETER_10", "")
            cacheKey = "blog_feed_$sceneId"
        }

        // A new wrapper is created for each view initialisation. onActivityResult forwards mention
        // and other results to it, and onDestroy releases it.
        commentFunWrapper = CommentFunWrapper()

        // initViews must run first: it attaches the adapter (or the skeleton) and this fragment's
        // own header before the host's header callback receives the RecyclerView and adapter.
        initViews()
        // The callback is read only here, so setAddHeaderViewCallBack has to be called before the
        // view is initialised for the host's header to be added.
        headerViewCallBack?.onAddHeaderView(mBinding.recommendRv, adapter)

        // 首次读取缓存数据
        readCache()

        // 个人中心没有数据的提示
        emptyTextView = TextView(context)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The margins keep the empty hint x20 away from the top and bottom of the list area, and
        // the text is centred both by layout gravity and by text gravity.
        layoutParams.topMargin = ResUtils.getDimensionPixelOffset(R.dimen.x20)
        layoutParams.bottomMargin = ResUtils.getDimensionPixelOffset(R.dimen.x20)
        layoutParams.gravity = Gravity.CENTER
        emptyTextView?.layoutParams = layoutParams
        emptyTextView?.gravity = Gravity.CENTER
        emptyTextView?.textSize = 18F
        emptyTextView?.setTextColor(ResUtils.getColor(R.color.color_999999))
        // Types 11, 12 and 20 to 24 use a fixed empty layout. Every other type uses the plain
        // TextView, whose text is filled lazily by updateEmptyText the first time a load leaves
        // dataList empty.
        when (mBlogType) {
            11, 23, 24, 20, 12, 21, 22 -> {
                val inflate =
                    LayoutInflater.from(context).inflate(
                        R.layout.social_fragment_brand_user_comment_user_empty, null, false
                    )
                adapter.setEmptyView(inflate)
            }
            else -> {
                adapter.setEmptyView(emptyTextView!!)
            }
        }

        // Keeps header views visible while the empty view is shown, so type 2, 14 and 22 headers
        // do not disappear when a page comes back empty.
        adapter.headerWithEmptyEnable = true
        // 默认预取数量10个
        adapter.setPreLoadNumber(10)
        // One TextView is inflated and reused as the body of every custom toast in this fragment.
        // The safe cast leaves it null if the layout root is not a TextView, and then the text
        // assignments and toast calls receive null.
        toastView =
            layoutInflater.inflate(R.layout.layout_toast_feed, null) as? TextView
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * 首个数据接口返回后隐藏骨架屏
     */
    private fun hideSkeleton() {
        // The flag makes the skeleton hide once, on the first success or failure. For page types
        // other than 3 and 4 no skeleton exists, so only the flag changes.
        if (firstDataPending) {
            firstDataPending = false
            skeletonScreen?.hide()
        }
    }

    override fun initViews() {
        // 设置adapter
        adapter.data = dataList

        // 加载更多的样式
        when (mBlogType) {
            // The two groups get differently worded footers. Page types not listed here keep the
            // adapter's default load-more view.
            9, 10, 15, 14, 16, 1, 2, 18 -> {
                adapter.setLoadMoreView(
                    CustomLoadMoreView(
                        ResUtils.getString(R.string.load_more_view_hbdl)
                    )
                )
            }

            4, 3, 7, 6, 8 -> {
                adapter.setLoadMoreView(
                    CustomLoadMoreView(
                        ResUtils.getString(R.string.load_more_view_end)
                    )
                )
            }
        }

        mBinding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color_orange)
        // When refreshing is disabled, refresh() also sets isRefreshing to false, so no spinner
        // appears for those pages.
        mBinding.swipeRefreshLayout.isEnabled = refreshEnabled
        mBinding.swipeRefreshLayout.setOnRefreshListener(swipeRefreshListener)
        // 优化recyclerview刷新效果
        // 设置change时，仅刷新当前view
        (mBinding.recommendRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // 列表包装布局
        mBinding.recommendRv.layoutManager = WrapLinearLayoutManager(mActivity)
        mBinding.recommendRv.isFocusable = false
        // For page types 3 and 4 the adapter is not set directly. Skeleton.bind shows 5
        // placeholder rows from item_skeleton_blog and puts the real adapter back when
        // hideSkeleton calls hide().
        if (mBlogType != 3 && mBlogType != 4) {
            mBinding.recommendRv.adapter = adapter
        } else {
            // 骨架屏 展示接口加载数据前的视图
            skeletonScreen = Skeleton.bind(mBinding.recommendRv)
                .adapter(adapter)
                .shimmer(false)
                .frozen(true)
                .count(5)
                .load(R.layout.item_skeleton_blog)
                .show()
        }

        // 添加头部布局
        addHeaderView()

        // 列表item间距
        mBinding.recommendRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Every row gets a y20 bottom gap except in page types 2, 14, 17 and 18, where rows
            // sit flush against each other.
            override fun getItemOffsets(
                outRect: Rect,
                itemPosition: Int,
                parent: RecyclerView
            ) {
                super.getItemOffsets(outRect, itemPosition, parent)
                if (mBlogType != 2 && mBlogType != 14 && mBlogType != 17 && mBlogType != 18) {
                    outRect.bottom = ResUtils.getDimensionPixelOffset(R.dimen.y20)
                }
            }

            // Fills the gap under each attached child with the transparent colour resource. The
            // loop stops one child short, so the last attached child is skipped; with two children
            // only the first gap is painted.
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                // 分隔线距左边起始位置
                val left = parent.paddingLeft
                // 分隔线距右边起始位置
                val right = parent.measuredWidth
                val childCount = parent.childCount
                val paint = Paint()
                paint.color =
                    ResUtils.getColor(R.color.transparent)
                for (i in 0 until childCount - 1) {
                    val child = parent.getChildAt(i)
                    val top = (child?.bottom ?: 0)
                    val bottom = child?.bottom!! +
                            ResUtils.getDimensionPixelOffset(R.dimen.y20)
                    c.drawRect(
                        left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(),
                        paint
                    )
                }
            }
        })

        mBinding.recommendRv.isFocusableInTouchMode = false
        mBinding.recommendRv.requestFocus()

        // 加载更多
        adapter.setOnLoadMoreListener(object : OnWrapLoadMoreListener {
            // A load-more arrives while adapter.isLoading is true, so requestFeedData keeps the
            // current pageIndex and lastBlogId instead of resetting them. refreshCallback fires
            // only here, not on pull-to-refresh.
            override fun onLoadMore() {
                refreshCallback?.invoke()
                requestFeedData()
            }
        })
        // Turns load-more off when the first screen is not filled. It is re-enabled at once and
        // finishLoad re-evaluates the same rule after each successful page.
        adapter.disableLoadMoreIfNotFullPage()
        // 开启加载更多
        adapter.setEnableLoadMore(true)
        // 加载更多完成
        adapter.loadMoreComplete()

        // Child clicks are routed to onItemChildClick in this class, which branches on the item's
        // view model type and then on the clicked view id.
        adapter.setOnItemChildClickListener(this)

        // item点击事件
        adapter.setOnItemClickListener { _, _, position ->
            if (dataList[position] is FeedBlogBaseViewModel) {
                // 点击跳转博文详情
                val model = dataList[position] as FeedBlogBaseViewModel
                // OpenMode 4 items open as link pages by blog id. All other blog items open the
                // detail screen with a prefilled request, so the page can render header and text
                // before its own data loads.
                if (model.commonWrapper.OpenMode == 4) {
                    // 页面链接型打开方式
                    ActivityRouterHelper.toLinkBlogPage(mActivity, model.commonWrapper.blogId, "")
                } else {
                    // 打开博文详情和评论页面传递BlogToWebRequest实体对象，方便html展示
                    val request = BlogToWebRequest()
                    request.setAvatarUrl(model.headWrapper.avatar)
                    // Long blogs contribute both intro and title, short blogs only intro. Other
                    // FeedBlogBaseViewModel subclasses send only avatar, name and time.
                    if (model is FeedLongBlogNormalViewModel) {
                        request.setContent(model.intro)
                        request.setTitle(model.title)
                    } else if (model is FeedShortBlogNormalViewModel) {
                        request.setContent(model.intro)
                    }
                    request.setName(model.headWrapper.userName)
                    request.setTime(model.headWrapper.time)
                    // 跳转博文详情页
                    val blogModel = BlogDetailModel(
                        model.commonWrapper.blogId.parseToInt(),
                        model.commonWrapper.sourceId,
                        AppStatisticsWrap.getFeedPageSource(mBlogType), false,
                        "", false, false, request
                    )
                    // Started with REQUEST_CODE_BLOG_DETAIL, so a RESULT_OK return is caught in
                    // onActivityResult and reloads the list from page 1.
                    ActivityRouterHelper.toBlogDetail(mActivity, blogModel, REQUEST_CODE_BLOG_DETAIL)
                }
            } else if (dataList[position] is FeedUserCommentViewModel) {
                // Comment items open the commented blog with sourceId 0 and a fixed
                // "personalIndex/comment" source instead of the page-type source used for blog
                // items.
                val model = dataList[position] as FeedUserCommentViewModel
                val request = BlogToWebRequest()
                request.setAvatarUrl(model.avatarUrl)
                request.setContent(model.blogContent)
                request.setName(model.userName)
                request.setTime(model.time)
                // 跳转博文详情页
                val blogModel = BlogDetailModel(
                    model.blogId.parseToInt(), 0,
                    "personalIndex/comment", true, "",
                    false, false, request
                )
                ActivityRouterHelper.toBlogDetail(mActivity, blogModel, REQUEST_CODE_BLOG_DETAIL)
            }
        }

        // 监听RecyclerView滚动事件
        mBinding.recommendRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only these page types pass scroll events to the outer listener. Other types
                // scroll without notifying the host.
                when (mBlogType) {
                    2, 5, 9, 10, 16, 14, 15, 18 -> {
                        recyclerViewListener?.onScrolled(recyclerView, dx, dy)
                    }
                }
            }
        })
    }

    /**
     * 开始读取缓存数据
     */
    @SuppressLint("CheckResult")
    private fun readCache() {
        // The disk cache is used only by page types 2 and 18; saveCache applies the same gate.
        if (mBlogType != 2 && mBlogType != 18) {
            return
        }
        // The file is created once per fragment instance, with the user id current at that moment.
        // The entry key on the next line re-reads the user id on every call; for example, sceneId
        // 1 and user 42 gives the key "blog_feed_1_42".
        if (cacheFile == null) {
            cacheFile = File(PathUtils.getInternalAppCachePath(), cacheKey + "_" + UserManager.getUserId())
            cacheDiskUtils = CacheDiskUtils.getInstance(cacheFile!!)
        }
        // The read goes through the project's applySchedulers, and bindUntilEvent disposes the
        // stream at DESTROY, so a late result cannot reach a destroyed view. A missing entry maps
        // to an empty string, which the subscriber ignores.
        Observable.just("")
            .map(Function<String, String> {
                cacheDiskUtils?.getString(cacheKey + "_" + UserManager.getUserId(), null) ?: ""
            })
            .applySchedulers()
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(Consumer { cache ->
                if (!cache.isNullOrEmpty()) {
                    val map: MutableMap<String, Any> = LinkedHashMap()
                    map["pageType"] = 2
                    val builder = GsonBuilder()
                    // The list is declared with the base type FeedBurryModel, so Gson reads each
                    // element through the registered FeedTypeAdapter instead of its default
                    // reflection. saveCache writes with a plain Gson.
                    builder.registerTypeAdapter(FeedBurryModel::class.java, FeedTypeAdapter<FeedBurryModel>())
                    val gson = builder.create()
                    @Suppress("UNCHECKED_CAST")
                    val list = gson.fromJson<Any>(
                        cache,
                        object : TypeToken<MutableList<FeedBurryModel>>() {}.type
                    ) as MutableList<FeedBurryModel>
                    // Cached items are kept in cacheList and shown through loadFeedDataSuccess.
                    // For page types 2 and 18 that call reaches appendRefreshData, whose branch
                    // depends on pageIndex when the cache result arrives: at 1 the items are
                    // appended, at 2 they are prepended as a refresh.
                    cacheList.addAll(list)
                    loadFeedDataSuccess(cacheList)
                }
            }, Consumer { it.printStackTrace() })
    }

    /**
     * 数据缓存
     */
    private fun saveCache(list: List<FeedBurryModel>) {
        if (mBlogType != 2 && mBlogType != 18) {
            return
        }
        // Serialises the whole list, and each call overwrites the previous entry under the same
        // per-user key.
        val gson = Gson()
        cacheDiskUtils?.put("${cacheKey}_${UserManager.getUserId()}", gson.toJson(list))
    }

    /**
     * 请求数据
     */
    private fun requestFeedData() {
        // Any call made while no load-more is running is treated as a fresh load: load-more is
        // disabled until finishLoad or loadFeedDataSuccess re-enables it, and paging restarts at
        // page 1 with lastBlogId 0.
        if (!adapter.isLoading) {
            adapter.setEnableLoadMore(false)
            lastBlogId = 0
            pageIndex = 1
        }
        val params: LinkedHashMap<String, Any> = LinkedHashMap()
        // Each page type needs its own parameter set. Key spellings differ between branches
        // (ObservedUserId for type 11 with userType 7, observedUserId for 12 and 21) and are sent
        // exactly as written. Unlisted types send an empty map.
        when (mBlogType) {
            // 关注
            1 -> {
                params["lastBlogId"] = lastBlogId
                params["minBlogId"] = minBlogId
                params["pageIndex"] = pageIndex
            }
            2 -> {
                params["pageIndex"] = pageIndex
            }
            3, 7 -> {
                params["userId"] = userId
                params["pageIndex"] = pageIndex
            }
            // 收藏
            4 -> {
                params["objectType"] = 1
                params["pageIndex"] = pageIndex
            }
            // 搜索
            5 -> {
                params["searchKey"] = searchKey ?: ""
                params["pageIndex"] = pageIndex
            }
            6, 8 -> {
                params["userId"] = userId
                params["pageIndex"] = pageIndex
                params["lastBlogId"] = lastBlogId
            }
            9, 10, 14, 15, 16 -> {
                params["topicId"] = topicId
                params["pageIndex"] = pageIndex
            }
            11 -> {
                when (userType) {
                    7 -> {
                        params["userType"] = userType
                        params["id"] = brokerId
                        params["ObservedUserId"] = observedUserId
                        params["pageIndex"] = pageIndex
                    }

                    3, 4, 5, 6 -> {
                        params["userType"] = userType
                        params["id"] = brokerId
                        params["pageIndex"] = pageIndex
                    }
                    else -> {
                        params["userType"] = userType
                        params["brokerId"] = brokerId
                        params["pageIndex"] = pageIndex
                    }
                }
            }
            12, 21 -> {
                params["userType"] = userType
                params["brokerId"] = brokerId
                params["observedUserId"] = observedUserId
                params["pageIndex"] = pageIndex
            }
            // Type 13 pages only by minBlogId and sends no page index.
            13 -> {
                params["minBlogId"] = minBlogId
            }
            // 搜索品类或交易品种
            17 -> {
                params["symbol"] = searchKey ?: ""
                params["type"] = 2
                params["pageIndex"] = pageIndex
            }
            18 -> {
                params["pageIndex"] = pageIndex
                params["sceneId"] = sceneId
                params["sceneEnName"] = sceneEnName
                params["isNeedCache"] = isNeedCache
            }
            19 -> {
                params["pageIndex"] = pageIndex
                params["lastBlogId"] = lastBlogId
                params["minBlogId"] = minBlogId
                params["orderByType"] = 1
                params["sceneEnName"] = TRADE_NOTE_SCENE_NAME
            }
            20 -> {
                params["userType"] = userType
                params["brokerId"] = brokerId
                params["pageIndex"] = pageIndex
            }
            // Type 22 sends the lastBlogId value under the key minBlogId, with userId as id.
            22 -> {
                params["id"] = userId
                params["minBlogId"] = lastBlogId
            }
            23 -> {
                params["userId"] = userId
                params["pageIndex"] = pageIndex
                params["FeedType"] = 0
            }
            24 -> {
                params["userId"] = userId
                params["pageIndex"] = pageIndex
                params["FeedType"] = 1
            }
            else -> {

            }
        }
        // The counter advances before the call. A first-page request sends pageIndex 1 and leaves
        // the field at 2, which loadFeedDataSuccess, appendRefreshData and saveData read as "this
        // is a first-page response"; loadFeedDataFailed undoes the increment.
        pageIndex++
        mPresenter.getFeedData(mBlogType, params)
    }

    /**
     * 从第一页开始请求数据
     */
    private fun refreshFromStart() {
        // Needed when a load-more is already running: requestFeedData then skips its own reset,
        // and without this line the request would carry the next page number.
        pageIndex = 1
        requestFeedData()
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * 添加跟随用户的更改
     */
    override fun addOrCancelAttentionSuccess(data: CommentSocial2Response, position: Int) {
        // position indexes dataList, not the adapter. The toast text is chosen from the follow
        // state before the change, so an item already followed gets the "cancel" wording.
        operatePop?.dismiss()
        val model = dataList[position] as? FeedBlogBaseViewModel
        if (model != null) {
            // The item's flag is not flipped here. The posted AttentionUser event carries the
            // inverted state, and onEvent(AttentionUser), received by this fragment too, updates
            // dataList and cacheList.
            if (model.headWrapper.isFollowed) {
                toastView?.text = ResUtils.getFormattedString(
                    R.string.social_you_cancel_collect_name,
                    model.headWrapper.userName
                )
            } else {
                toastView?.text = ResUtils.getFormattedString(
                    R.string.social_you_collect_name,
                    model.headWrapper.userName
                )
            }
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            // Toasts are shown only while this page is visible, so hidden instances that receive
            // the same callbacks stay silent.
            if (isVisibleToUser) {
                CustomToastUtils.showCustomShortView(toastView)
            }
            EventBus.getDefault()
                .post(AttentionUser(model.headWrapper.userId, !model.headWrapper.isFollowed))
        }
    }

    /**
     * 添加收藏的更改
     */
    override fun addOrCancelCollectSuccess(data: CommentSocial2Response, position: Int) {
        // Like the follow path, the message is chosen from the pre-change isFavorited value: true
        // means the item was just un-favorited.
        operatePop?.dismiss()
        val model = dataList[position] as? FeedBlogBaseViewModel
        if (model != null) {
            if (model.headWrapper.isFavorited) {
                toastView?.text =
                    ResUtils.getString(R.string.social_already_cancel_colloect)
            } else {
                toastView?.text = ResUtils.getString(R.string.collection_success)
            }
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            if (isVisibleToUser) {
                CustomToastUtils.showCustomShortView(toastView)
            }
            // Items of pageType 4 that were favorited before this call are removed from the list,
            // and totalCount is decremented before it is broadcast. With totalCount 12 the event
            // carries 11.
            if (model.commonWrapper.pageType == 4 && model.headWrapper.isFavorited) {
                dataList.removeAt(position)
                // Adapter positions include header rows. With one header, data position 3 is
                // adapter position 4.
                adapter.notifyItemRemoved(position + adapter.headerLayoutCount)
                EventBus.getDefault().post(FansAttentionUserChange(mBlogType, --totalCount))
            }
            // The flag is flipped even when the item was just removed, because its new value is
            // copied to the cached copy below.
            model.headWrapper.isFavorited = !model.headWrapper.isFavorited
            // The cached entry is matched by blogId, not by position. If no cached blog has that
            // id, nothing changes but the cache is still rewritten.
            val cacheModel =
                cacheList.firstOrNull { it is FeedBlogBaseViewModel && it.commonWrapper.blogId == model.commonWrapper.blogId } as? FeedBlogBaseViewModel
            cacheModel?.headWrapper?.isFavorited = model.headWrapper.isFavorited
            saveCache(cacheList)
        }
    }

    /**
     * A null message shows nothing. There is no fallback text, unlike the delete and top failure
     * handlers.
     */
    override fun addOrCancelCollectFailed(message: String?) {
        message?.let {
            toastView?.text = it
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            if (isVisibleToUser) {
                CustomToastUtils.showCustomShortView(toastView)
            }
        }
    }

    /**
     * 删除博文结果
     */
    override fun deleteBlogSuccess(position: Int) {
        // Deletion is confirmed by a tip dialog, and the item is then removed from the list, the
        // header-offset adapter position and the cache.
        val toast = createTipDialog(context, ResUtils.getString(R.string.delete_success), 2)
        showTime(toast)
        operatePop?.dismiss()
        val model = dataList[position] as? FeedBlogBaseViewModel
        // 删除消失
        if (model != null) {
            dataList.removeAt(position)
            adapter.notifyItemRemoved(position + adapter.headerLayoutCount)
            // Only pageType 3 and 4 items count toward totalCount, so only their removal lowers it
            // and broadcasts the new count.
            if (model.commonWrapper.pageType == 3 || model.commonWrapper.pageType == 4) {
                EventBus.getDefault().post(FansAttentionUserChange(mBlogType, --totalCount))
            }
            // Removes every cached blog with the same id, then rewrites the cache; saveCache is a
            // no-op outside page types 2 and 18.
            cacheList.removeAll {
                it is FeedBlogBaseViewModel && it.commonWrapper.blogId == model.commonWrapper.blogId
            }
            saveCache(cacheList)
        }
    }

    /**
     * An empty or null message falls back to the generic delete-failure text.
     */
    override fun deleteBlogFailed(message: String?) {
        if (TextUtils.isEmpty(message)) {
            val dialog = createTipDialog(
                context,
                ResUtils.getString(R.string.delete_fail),
                3
            )
            showTime(dialog)
        } else {
            val dialog = createTipDialog(context, message ?: "", 3)
            showTime(dialog)
        }
    }

    /**
     * 不感兴趣结果
     */
    override fun disinclinationSuccess(data: CommentSocial2Response, position: Int) {
        operatePop?.dismiss()
        val model = dataList[position] as? FeedBlogBaseViewModel
        if (model != null) {
            dataList.removeAt(position)
            // Rebinds the whole list rather than a single removed row; the cache and count
            // handling match deleteBlogSuccess.
            adapter.notifyDataSetChanged()
            if (model.commonWrapper.pageType == 3 || model.commonWrapper.pageType == 4) {
                EventBus.getDefault().post(FansAttentionUserChange(mBlogType, --totalCount))
            }
            cacheList.removeAll {
                it is FeedBlogBaseViewModel && it.commonWrapper.blogId == model.commonWrapper.blogId
            }
            saveCache(cacheList)
        }
    }

    override fun onSecondItemViewClick(
        isSelfBlog: Boolean, model: FeedBlogBaseViewModel?,
        position: Int
    ) {
        // On one's own blog this item toggles the personal-top state: action 2 when the blog is
        // already on top, 1 otherwise. topBlogSuccess and topBlogFailed read action 2 as the
        // cancel case.
        if (isSelfBlog) {
            model?.let {
                val action = if (it.headWrapper.isPersonalTop) 2 else 1
                mPresenter.topBlog2(it.commonWrapper.blogId, action)
            }
        } else {
            onFollowClick(model, position)
        }
    }

    override fun onThirdItemViewClick(
        isSelfBlog: Boolean, model: FeedBlogBaseViewModel?,
        position: Int
    ) {
        // On one's own blog this toggles the brand-top state with the same 1/2 action rule. The
        // position is passed through so topBrandSuccess can flip the flag on the right item.
        if (isSelfBlog) {
            model?.let {
                val action = if (it.headWrapper.isBrandTop) 2 else 1
                mPresenter.topBrand(
                    it.commonWrapper.blogId, it.headWrapper.labelId, action,
                    position
                )
            }
        } else {
            // 拉黑用户
            model?.let {
                // The operate popup is closed before the shield confirmation opens. That
                // confirmation cannot be dismissed by back or an outside touch, only through its
                // buttons.
                operatePop?.dismiss()
                XPopup.Builder(context)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        ConfirmPopupView(context)
                            .setTitleContent(
                                ResUtils.getFormattedString(
                                    R.string.social_feed_shlied_name, it.headWrapper.userName
                                ),
                                ResUtils.getString(R.string.social_feed_shilied_hint)
                            )
                            .setConfirmText(R.string.social_feed_shilied)
                            .setCancelTextColor(ResUtils.getColor(R.color.color_999999))
                            .setCancelTextColor(ResUtils.getColor(R.color.color_FF7241))
                            .setOnClickListener(object : OnCancelListener {
                                override fun onConfirm(view: ConfirmPopupView?) {
                                    view?.dismiss()
                                    // A userId that is null or cannot be parsed is sent as 0. The
                                    // success path posts ShliedUserChangeEvent, whose handler
                                    // removes that user's blogs from the list.
                                    mPresenter.shieldUserRelation3(
                                        1, it.headWrapper.userId?.parseToInt() ?: 0, position
                                    )
                                }

                            })
                    ).show()
            }
        }
    }

    override fun onFirstItemViewClick(
        isSelfBlog: Boolean, model: FeedBlogBaseViewModel?,
        position: Int
    ) {
        // Own blogs get a delete confirmation here; other blogs toggle the favourite directly,
        // answered by addOrCancelCollectSuccess.
        if (isSelfBlog) {
            model?.let {
                createNormalDialog(
                    context, ResUtils.getString(R.string.confirm_delete),
                    DialogAction(ResUtils.getString(R.string.cancel)) { dialog ->
                        dialog.dismiss()
                    },
                    "",
                    DialogAction(ResUtils.getString(R.string.delete)) { dialog ->
                        mPresenter.deleteBlog2(it.commonWrapper.blogId, position)
                        dialog.dismiss()
                    }
                ).show()

            }
        } else {
            // A blogId that is null or not a number is sent as 0.
            if (model != null) {
                // 收藏
                mPresenter.addOrCancelCollect2(model.commonWrapper.blogId?.parseToInt() ?: 0, position)
            }
        }
    }

    override fun onForthItemViewClick(
        isSelfBlog: Boolean,
        model: FeedBlogBaseViewModel?,
        position: Int
    ) {
        // Editing is offered for short and long blogs only. Both editors start with
        // REQUEST_CODE_BLOG_DETAIL, so saving with RESULT_OK reloads the list.
        if (isSelfBlog) {
            operatePop?.dismiss()
            // 编辑
            if (model is FeedShortBlogNormalViewModel) {
                ActivityRouterHelper.toEditShortBlog(
                    context, "", model.commonWrapper.blogId.parseToInt(), REQUEST_CODE_BLOG_DETAIL
                )
            } else if (model is FeedLongBlogNormalViewModel) {
                ActivityRouterHelper.toEditLongBlog(
                    context, model.commonWrapper.blogId.parseToInt(), REQUEST_CODE_BLOG_DETAIL
                )
            }
        } else {
            // 取消推荐
            if (model != null) {
                // For other people's blogs this marks the item as unwanted, answered by
                // disinclinationSuccess, which drops it from the list and the cache.
                mPresenter.disinclination2(model.commonWrapper.blogId?.parseToInt() ?: 0, position)
            }
        }
    }

    override fun onFifthItemViewClick(
        isSelfBlog: Boolean, model: FeedBlogBaseViewModel?,
        position: Int
    ) {
        // Acts only on other people's blogs; on one's own blog this option does nothing.
        if (!isSelfBlog && model != null) {
            operatePop?.dismiss()
            val blogId = model.commonWrapper.blogId
            ActivityRouterHelper.openNormalWeb(
                UrlManager.getMessageUrl(blogId),
                "",
                false,
                context,
                UrlManager.Url.isShowTitle(420003)
            )
        }
    }

    override fun onSixItemViewClick(
        isSelfBlog: Boolean, model: FeedBlogBaseViewModel?,
        position: Int
    ) {
        model?.let {
            createNormalDialog(
                context, ResUtils.getString(R.string.confirm_delete),
                DialogAction(ResUtils.getString(R.string.cancel)) { dialog ->
                    dialog.dismiss()
                },
                "",
                DialogAction(ResUtils.getString(R.string.delete)) { dialog ->
                    mPresenter.deleteBlog2(it.commonWrapper.blogId, position)
                    dialog.dismiss()
                }
            ).show()
        }
    }

    override fun onSevenItemViewClick(
        isSelfBlog: Boolean, model: FeedBlogBaseViewModel?,
        position: Int
    ) {
        // Non-short-blog models fall back to blog id "0" and brand id 0, so the brand page still
        // opens with those defaults.
        val shortBlogModel = model as? FeedShortBlogNormalViewModel
        val blogId = shortBlogModel?.commonWrapper?.blogId ?: "0"
        val brandId = shortBlogModel?.brokerCommentWrapper?.brandId ?: 0
        ActivityRouterHelper.openNormalWeb(
            UrlManager.getBlogBrandUrl(blogId, brandId),
            "",
            false,
            context,
            true
        )
        operatePop?.dismiss()
    }

    override fun topBlogSuccess(blogId: String, action: Int) {
        operatePop?.dismiss()
        // Action 2 is the cancel case, both for the message and for the event flag below.
        if (action == 2) {
            val dialog = createTipDialog(
                context,
                ResUtils.getString(R.string.social_cancel_top_to_homepage_success),
                2
            )
            showTime(dialog)
        } else {
            val dialog = createTipDialog(
                context,
                ResUtils.getString(R.string.social_top_to_homepage_success),
                2
            )
            showTime(dialog)
        }

        // The event sets isPersonalTop to true unless action was 2. onEvent(BlogTopEvent) applies
        // it to every item with that blog id in every subscribed list.
        EventBus.getDefault().post(
            BlogTopEvent(
                blogId.parseToInt(),
                if (action == 2) false else true
            )
        )
    }

    override fun topBlogFailed(message: String?, action: Int) {
        // An empty message selects the action-specific fallback text. A non-empty message is shown
        // as it is.
        if (TextUtils.isEmpty(message)) {
            if (action == 2) {
                val dialog = createTipDialog(
                    context,
                    ResUtils.getString(R.string.social_cancel_top_fail),
                    3
                )
                showTime(dialog)
            } else {
                val dialog = createTipDialog(
                    context,
                    ResUtils.getString(R.string.social_top_fail),
                    3
                )
                showTime(dialog)
            }
        } else {
            val dialog = createTipDialog(context, message!!, 3)
            showTime(dialog)
        }
    }

    override fun topBrandSuccess(blogId: String, action: Int, position: Int) {
        operatePop?.dismiss()
        if (action == 2) {
            val dialog = createTipDialog(
                context,
                ResUtils.getString(R.string.social_cancel_top_to_homepage_success),
                2
            )
            showTime(dialog)
        } else {
            val dialog = createTipDialog(
                context,
                ResUtils.getString(R.string.social_top_to_homepage_success),
                2
            )
            showTime(dialog)
        }

        // TopBrandBlogEvent makes every subscribed instance refresh its recommend header. The
        // item's own flag is flipped locally right after.
        EventBus.getDefault().post(TopBrandBlogEvent())
        // 修改置顶状态
        val model = dataList[position] as? FeedBlogBaseViewModel
        // The flag is flipped in place without notifying the adapter, so the row keeps its old
        // look until it is rebound.
        if (model != null) {
            model.headWrapper?.let {
                it.isBrandTop = !it.isBrandTop
            }
        }
    }

    override fun topBrandFailed(message: String?, action: Int) {
        if (TextUtils.isEmpty(message)) {
            if (action == 2) {
                val dialog = createTipDialog(
                    context,
                    ResUtils.getString(R.string.social_cancel_top_fail),
                    3
                )
                showTime(dialog)
            } else {
                val dialog = createTipDialog(
                    context,
                    ResUtils.getString(R.string.social_top_fail),
                    3
                )
                showTime(dialog)
            }
        } else {
            val dialog = createTipDialog(context, message!!, 3)
            showTime(dialog)
        }
    }

    /**
     * 推荐用户接口
     */
    override fun attentionRecommendUser(data: CommentSocial2Response?, toUserId: Int) {
        // Every recommend-user card holding that user is handled, so a user shown on two cards
        // produces two toasts and two AttentionUser posts.
        dataList.forEach {
            if (it is FeedRecommendUserViewModel) {
                // User ids are compared as strings, so toUserId is converted before matching.
                val wrapper = it.userList.firstOrNull { item -> item.userId == toUserId.toString() }
                if (wrapper != null) {
                    if (wrapper.isAttentionHe) {
                        toastView?.text = ResUtils.getFormattedString(
                            R.string.social_you_cancel_collect_name,
                            wrapper.userName
                        )
                    } else {
                        toastView?.text = ResUtils.getFormattedString(
                            R.string.social_you_collect_name,
                            wrapper.userName
                        )
                    }
                    CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
                    if (isVisibleToUser) {
                        CustomToastUtils.showCustomShortView(toastView)
                    }
                    EventBus.getDefault()
                        .post(AttentionUser(wrapper.userId, !wrapper.isAttentionHe))
                }
            }
        }
    }

    /**
     * 拉黑用户结果
     */
    override fun shieldUserRelationSuccess(position: Int) {
        // The blog is not removed here. The ShliedUserChangeEvent posted below, received by this
        // fragment as well, removes all of that user's blogs.
        operatePop?.dismiss()
        val model = dataList[position] as? FeedBlogBaseViewModel
        if (model != null) {
            toastView?.text = ResUtils.getFormattedString(
                R.string.social_you_shlied_name,
                model.headWrapper.userName
            )
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            if (isVisibleToUser) {
                CustomToastUtils.showCustomShortView(toastView)
            }
            // A null or unparseable user id is posted as 0.
            EventBus.getDefault()
                .post(ShliedUserChangeEvent(model.headWrapper.userId?.parseToInt() ?: 0, true))
        }
    }

    /**
     * Following needs no confirmation. Unfollowing closes the operate popup and asks first through
     * a type 2 dialog, which calls the same presenter method with the item's position.
     */
    private fun onFollowClick(model: FeedBlogBaseViewModel?, position: Int) {
        model?.let {
            if (it.headWrapper.isFollowed) {
                operatePop?.dismiss()
                showUnfollowDialog(it.headWrapper.userId, 2, position)
            } else {
                mPresenter.addOrCancelAttention2(
                    it.headWrapper.userId?.parseToInt() ?: 0, position
                )
            }
        }
    }

    private fun cancelAttention(userId: String?) {
        mPresenter.attentionRecommendUser2(userId?.parseToInt() ?: 0)
    }

    /**
     * Type 1 handles recommend-user cards through attentionRecommendUser2 without a position. Type
     * 2 handles feed items through addOrCancelAttention2 with the position. Any other type only
     * closes the dialog.
     */
    private fun showUnfollowDialog(userId: String?, type: Int, position: Int = 0) {
        XPopup.Builder(this.context).moveUpToKeyboard(false).asCustom(
            CustomBottomConfirmCancelPop(this.context)
                .setTitle(ResUtils.getString(R.string.sure_un_attention_tip))
                .setConfirmTitle(ResUtils.getString(R.string.confirm))
                .setOnConfirmClickListener(object :
                    CustomBottomConfirmCancelPop.OnConfirmClickListener {
                    override fun setOnConfirmClickListener(pop: CustomBottomConfirmCancelPop) {
                        pop.dismiss()
                        if (type == 1) {
                            cancelAttention(userId)
                        } else if (type == 2) {
                            mPresenter.addOrCancelAttention2(
                                userId.parseToInt(), position
                            )
                        }
                    }
                })
        ).show()
    }

    private fun showOperatePop(model: FeedBlogBaseViewModel?, position: Int) {
        // operatePop must already exist; onItemChildClick creates it just before calling here. The
        // extra options appear only on page types 2 and 18, and ownership is decided by comparing
        // the author id string with the current user's id.
        if (operatePop != null && model != null) {
            XPopup.Builder(this.context).moveUpToKeyboard(false).asCustom(
                operatePop!!.setShowOthersOptions(
                    mBlogType == 2 || mBlogType == 18
                )
                    .setSelfBlog(
                        model.headWrapper.userId == UserManager.getUserCopy()?.id?.toString()
                    )
                    .setModelAndPosition(model, position)
                    .setListener(this)
            ).show()
        }
    }

    /**
     * 品牌页面的点击统计
     */
    private fun reportClick(content: String) {
        // Only page types 23 and 24, or a userType of 3, 4, 5 or 7, are reported.
        if (mBlogType != 23 && mBlogType != 24) {
            if (userType != 3 && userType != 4 && userType != 5 && userType != 7) {
                return
            }
        }
        val params: MutableMap<String, String> = LinkedHashMap()
        params["APP_click_content"] = content
        params["userId"] = UserManager.getUserId().toString()
        // Brand name and owner come from the host activity when it is a BrokerBrandNewActivity;
        // otherwise "" and 0 are sent.
        params["brandName"] = (context as? BrokerBrandNewActivity)?.brandName ?: ""
        params["brandUserId"] = ((context as? BrokerBrandNewActivity)?.ownerUserId ?: 0).toString()
        StatisticsWrap.trackEvent("APP_CLICK_EVENT", params)
    }

    /**
     * feed操作统计
     */
    private fun reportStatistics(feedId: Int, feedType: Int, operation: Int, sourceId: Int) {
        // A logged-out user (id 0 or less) is reported as 0. Callers pass operation 6 for a share
        // and 5 for a like.
        val loginUserId = if (UserManager.getUserId() > 0) UserManager.getUserId() else 0
        AppStatisticsWrap.trackFeedOperation(
            feedId, feedType, 1, operation,
            AppStatisticsWrap.getFeedPageSource(mBlogType),
            NetworkUtils.getIPAddress(true), "Android", sourceId, loginUserId
        )
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Dispatch runs first on the item's model type and then on the clicked view id; ids not
        // listed under a type are ignored.
        if (dataList[position] is FeedBlogBaseViewModel) {
            val model = dataList[position] as FeedBlogBaseViewModel
            when (view.id) {
                // 点击更多操作
                R.id.view_more_click -> {
                    if (!UserManager.isLoggedIn()) {
                        ActivityRouterHelper.openLastLoginNoContext()
                        return
                    }
                    // A new popup is built for each tap on the more button and configured in
                    // showOperatePop. Logged-out users are sent to login first, as with follow,
                    // like and share.
                    operatePop = FeedOperatePop(this.context)
                    if (operatePop?.isShow == true) {
                        return
                    }
                    showOperatePop(model, position)
                }
                // 点击跟随
                R.id.view_follow_click -> {
                    if (!UserManager.isLoggedIn()) {
                        ActivityRouterHelper.openLastLoginNoContext()
                        return
                    }
                    onFollowClick(model, position)
                }
                // 点赞
                R.id.blog_base_tv_like -> {
                    if (!UserManager.isLoggedIn()) {
                        ActivityRouterHelper.openLastLoginNoContext()
                        return
                    }
                    reportClick("brandPage_like")
                    // "Del" is sent when the item is already liked and "Add" otherwise; a missing
                    // blog id becomes -1. onPraiseBlogSuccess flips the local state afterwards.
                    mPresenter.praiseBlog(
                        model.commonWrapper?.blogId?.parseToInt() ?: -1,
                        if (model.headWrapper != null && model.headWrapper!!.isLiked) "Del" else "Add",
                        position
                    )
                }
                // 评论
                R.id.blog_base_tv_comment -> {
                    // Opening comments needs no login here, unlike the follow, like and share
                    // actions in this branch.
                    reportClick("brandPage_comment")
                    openCommentPage(position)
                }
                // 分享
                R.id.blog_base_tv_share -> {
                    if (!UserManager.isLoggedIn()) {
                        ActivityRouterHelper.openLastLoginNoContext()
                        return
                    }
                    reportClick("brandPage_share")
                    // 请求统计
                    model.buriedPointWrapper?.run {
                        // The share statistic is recorded before the share sheet opens, and only
                        // when the model has buried-point data.
                        reportStatistics(
                            feedId,
                            feedType,
                            6,
                            sourceId
                        )
                    }
                    shareBlog(this.context, model)
                }
                // 点击正文跳转到博文详情
                R.id.tv_blog_content -> {
                    // Does the same as tapping the row, but reads the wrappers through safe calls
                    // and starts the detail screen from the context cast to Activity.
                    if (model.commonWrapper.OpenMode == 4) {
                        ActivityRouterHelper.toLinkBlogPage(
                            this.mActivity,
                            model.commonWrapper.blogId,
                            ""
                        )
                    } else {
                        // 打开博文详情和评论页面传递BlogToWebRequest实体对象，方便html展示
                        val request = BlogToWebRequest()
                        request.setAvatarUrl(model.headWrapper?.avatar)
                        if (model is FeedLongBlogNormalViewModel) {
                            request.setContent(model.intro)
                            request.setTitle(model.title)
                        } else if (model is FeedShortBlogNormalViewModel) {
                            request.setContent(model.intro)
                        }
                        request.setName(model.headWrapper?.userName)
                        request.setTime(model.headWrapper?.time)
                        // 跳转博文详情页
                        val blogModel = BlogDetailModel(
                            model.commonWrapper?.blogId.parseToInt(),
                            model.commonWrapper?.sourceId ?: 0,
                            AppStatisticsWrap.getFeedPageSource(mBlogType), false,
                            "", false, false, request
                        )
                        ActivityRouterHelper.toBlogDetail(context as Activity, blogModel, REQUEST_CODE_BLOG_DETAIL)
                    }
                }
                // 更多用户评论
                R.id.tv_more_comment -> {
                    // Opens the author's comments with the fragment's brokerId and a fixed
                    // userType of 7. The brand-count link below takes both values from the short
                    // blog's own comment wrapper instead.
                    UserCommentActivity.start(
                        context, model.headWrapper.userName, brokerId, 7,
                        model.headWrapper.userId.parseToInt()
                    )
                }
                R.id.tv_brand_comment_count -> {
                    if (model is FeedShortBlogNormalViewModel) {
                        UserCommentActivity.start(
                            context, model.headWrapper.userName,
                            model.brokerCommentWrapper.brokerId,
                            model.brokerCommentWrapper.userType,
                            model.headWrapper.userId.parseToInt()
                        )
                    }
                }
                // 交易品种跳转
                R.id.view_click_symbol -> {
                    if (model is FeedTradeDynamicViewModel) {
                        ActivityRouterHelper.toSymbolDetail(model.symbol)
                    }
                }
                // 交易详情
                R.id.view_click_account -> {
                    if (model is FeedTradeDynamicViewModel) {
                        ActivityRouterHelper.toTradeAccountDetail(
                            context,
                            model.headWrapper?.userName,
                            model.headWrapper?.userId?.parseToInt() ?: 0,
                            model.accountIndex,
                            1
                        )
                    } else if (model is FeedNewTraderViewModel) {
                        ActivityRouterHelper.toTradeAccountDetail(
                            context,
                            model.headWrapper?.userName,
                            model.headWrapper?.userId?.parseToInt() ?: 0,
                            model.accountIndex,
                            1
                        )
                    }
                }
            }
        } else if (dataList[position] is FeedOpinionNormalViewModel) {
            when (view.id) {
                // All three text views of an opinion item open its OriginalUrl in a web page with
                // an empty title.
                R.id.tv_sub_opinion,
                R.id.tv_blog_content,
                R.id.tv_blog_title -> {
                    val model = dataList[position] as? FeedOpinionNormalViewModel
                    WebviewUrlHelper.openUrlWithTitle(
                        this.mActivity, model?.OriginalUrl,
                        "", false
                    )
                }

            }
        } else if (dataList[position] is FeedUserCommentViewModel) {
            val model = dataList[position] as FeedUserCommentViewModel
            when (view.id) {
                R.id.ll_delete -> {
                    // When entityStatus is 3 the dialog text says the content no longer exists,
                    // but deleting is still offered. deleteCommentSuccess removes the row only on
                    // page types 6 and 8.
                    val msg = if (model.entityStatus != 3) {
                        ResUtils.getString(R.string.comfirm_delete_comment_msg)
                    } else {
                        ResUtils.getString(R.string.content_not_exist)
                    }
                    activity?.let {
                        createNormalDialog(
                            it,
                            msg,
                            DialogAction(ResUtils.getString(R.string.cancel)) { dialog ->
                                dialog.dismiss()
                            },
                            "",
                            DialogAction(ResUtils.getString(R.string.delete)) { dialog ->
                                presenter.deleteComment(model.commentId)
                                dialog.dismiss()
                            }
                        )?.show()
                    }
                }
                R.id.tv_blog -> {
                    val model = dataList[position] as FeedUserCommentViewModel
                    val request = BlogToWebRequest()
                    request.setAvatarUrl(model.avatarUrl)
                    request.setContent(model.blogContent)
                    request.setName(model.userName)
                    request.setTime(model.time)
                    // 跳转博文详情页
                    val blogModel = BlogDetailModel(
                        model.blogId.parseToInt(), 0,
                        "personalIndex/comment", true, "",
                        false, false, request
                    )
                    ActivityRouterHelper.toBlogDetail(mActivity, blogModel, REQUEST_CODE_BLOG_DETAIL)
                }
            }
        } else if (dataList[position] is FeedThemeViewModel) {
            when (view.id) {
                // Opens the full theme list for the fragment's topicId.
                R.id.tv_see_all -> {
                    // 查看更多主题
                    ActivityRouterHelper.toThemeList(context, 0, -1, 10002, topicId)
                }
            }
        }
    }

    // 分享数据加载
    private fun shareBlog(context: Context, model: FeedBlogBaseViewModel?) {
        val shareModel =
            ShareModel()
        // A null model shares nothing.
        if (model != null) {
            // OpenMode 4 blogs share their link-page URL. A cover image is included only for long
            // blogs whose model is a FeedLongBlogImageBaseViewModel; every other case passes "".
            if (model.commonWrapper.OpenMode == 4) {
                shareModel.url =
                    UrlManager.getBlogLikeUrl(model.headWrapper.userId, model.commonWrapper.blogId)
                shareModel.title = getBlogTitle(model)
                shareModel.text = extractHighlightText(getBlogIntro(model))
                // 长文
                shareModel.image =
                    if (model.commonWrapper.isLongBlog) {
                        (model as? FeedLongBlogImageBaseViewModel)?.cover ?: ""
                    } else {
                        ""
                    }
                ShareActivity.share(
                    context,
                    shareModel.url,
                    shareModel.title,
                    shareModel.text,
                    shareModel.image,
                    model.commonWrapper.blogId
                )
            } else {
                // For other blogs the URL finally shared is the one set below: the order URL for
                // long blogs and the pay URL otherwise, both built from the blog id and the app
                // version code.
                shareModel.url = UrlManager.getTrackedBlogUrl(
                    model.commonWrapper.blogId.parseToInt(),
                    model.commonWrapper.sourceId, "", false
                )
                shareModel.title = getBlogTitle(model)
                shareModel.text = extractHighlightText(getBlogIntro(model))

                val versionCode = UserManager.getAppVersionCodeOrDefault()
                shareModel.url = if (model.commonWrapper.isLongBlog)
                    UrlManager.getProductOrderUrl(
                        model.commonWrapper.blogId.parseToLong(), versionCode
                    ) else UrlManager.getProductPayUrl(
                    model.commonWrapper.blogId.parseToLong(), versionCode
                )
                // Long blogs share their title. Other blogs share a formatted title containing the
                // author name.
                shareModel.title = if (model.commonWrapper.isLongBlog) {
                    getBlogTitle(model)
                } else {
                    ResUtils.getFormattedString(
                        R.string.share_who_blog,
                        model.headWrapper?.userName
                    )
                }
                ShareActivity.share(
                    context,
                    shareModel.url,
                    shareModel.title,
                    shareModel.text,
                    shareModel.image,
                    model.commonWrapper.blogId
                )
            }
        }
    }

    /**
     * Only long blogs have a title; all other models give "".
     */
    private fun getBlogTitle(model: FeedBlogBaseViewModel): String =
        if (model is FeedLongBlogNormalViewModel) model.title else ""

    /**
     * Trader, short and long blog models carry an intro; all others give "", which openCommentPage
     * and shareBlog then send unchanged.
     */
    private fun getBlogIntro(model: FeedBlogBaseViewModel): String {
        return if (model is FeedNewTraderViewModel) {
            model.intro
        } else if (model is FeedShortBlogNormalViewModel) {
            model.intro
        } else if (model is FeedLongBlogNormalViewModel) {
            model.intro
        } else {
            ""
        }
    }

    /**
     * 文章观点刷新
     */
    private fun appendRefreshData(list: List<FeedBurryModel>?) {
        // Used by page types 2 and 18. A pageIndex of 2 marks a first-page response, whose items
        // are put in front of the existing list instead of replacing it, so earlier items,
        // including cached ones, stay below.
        if (pageIndex == 2) {
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            if (list.isNullOrEmpty()) {
                if (isVisibleToUser) {
                    toastView?.text = ResUtils.getString(R.string.blog_refresh_nodata)
                    CustomToastUtils.showCustomShortView(toastView)
                }
            } else {
                mBinding.recommendRv.scrollToPosition(0)
                dataList.addAll(0, list)
                // The count toast appears only for 15 items or fewer. A refresh returning 10 items
                // shows the count 10; one returning 20 is prepended without a toast.
                if (list.size <= 15) {
                    // 提示刷新个数为刷新返回数量
                    toastView?.text = String.format(
                        ResUtils.getString(R.string.blog_refresh),
                        list.size
                    )
                    if (isVisibleToUser) {
                        CustomToastUtils.showCustomShortView(toastView)
                    }
                }
            }
            adapter.notifyDataSetChanged()
            finishLoad()
        } else {
            // An empty later page ends load-more without calling finishLoad, so the footer
            // switches to its end state.
            if (list.isNullOrEmpty()) {
                adapter.loadMoreEnd()
            } else {
                dataList.addAll(list)
                // The range begins at the first appended item. With 30 items before and 10 added,
                // it starts at 30 and covers 10.
                adapter.notifyItemRangeChanged(dataList.size - list.size, list.size)
                finishLoad()
            }
        }
    }

    /**
     * 结束刷新和加载更多
     */
    private fun finishLoad() {
        // Stops the refresh spinner, completes and re-enables load-more, and then, except for
        // types 9 and 10, turns load-more off again when the rows do not fill the screen.
        if (mBinding.swipeRefreshLayout.isRefreshing) {
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
        adapter.loadMoreComplete()
        adapter.setEnableLoadMore(true)
        if (mBlogType != 9 && mBlogType != 10) {
            adapter.disableLoadMoreIfNotFullPage()
        }
    }

    /**
     * Opens the same detail screen as a row tap, but passes true as the fourth argument and always
     * sends the intro and title from the helpers above.
     */
    private fun openCommentPage(position: Int) {
        val model = dataList[position] as? FeedBlogBaseViewModel
        if (model != null) {
            val blogIdInt = model.commonWrapper?.blogId?.parseToInt() ?: 0
            // 打开博文详情和评论页面传递BlogToWebRequest实体对象，方便html展示
            val sourceType = AppStatisticsWrap.getFeedPageSource(mBlogType)
            val request = BlogToWebRequest()
            request.setAvatarUrl(model.headWrapper?.avatar)
            request.setContent(getBlogIntro(model))
            request.setName(model.headWrapper?.userName)
            request.setTime(model.headWrapper?.time)
            request.setTitle(getBlogTitle(model))
            val blogToWebRequest: BlogDetailModel = BlogDetailModel(
                blogIdInt, model.commonWrapper.sourceId, sourceType,
                true, "", false, false, request
            )
            ActivityRouterHelper.toBlogDetail(getActivityInstance(), blogToWebRequest, REQUEST_CODE_BLOG_DETAIL)
        }
    }

    /**
     * Every response first stops the spinner, re-enables load-more and hides the skeleton. Then
     * page types 2 and 18 merge through appendRefreshData and all other types through the branch
     * below.
     */
    override fun loadFeedDataSuccess(data: List<FeedBurryModel>) {
        mBinding.swipeRefreshLayout.isRefreshing = false
        adapter.setEnableLoadMore(true)
        hideSkeleton()
        if (mBlogType != 2 && mBlogType != 18) {
            // For these types a first-page response (pageIndex 2 after the request) replaces the
            // list and scrolls to the top. Later pages are appended.
            if (pageIndex == 2) {
                mBinding.recommendRv.scrollToPosition(0)
                dataList.clear()
            }
            if (data.isNotEmpty()) {
                dataList.addAll(data)
            }
            if (pageIndex == 2) {
                adapter.notifyDataSetChanged()
            } else {
                adapter.notifyItemRangeChanged(dataList.size - data.size, data.size)
            }
            mBinding.recommendRv.stopScroll()
            // 判断底部是否还需要加载
            if (dataList.size < totalCount && data.isNotEmpty()) {
                finishLoad()
            } else {
                adapter.loadMoreEnd()
            }
            feedDataLoadCallback?.onFeedDataLoadComplete(dataList.isNotEmpty())
            // The empty view is used only while dataList is empty, so an empty first page shows it
            // and a filled page hides it again.
            adapter.isUseEmpty = dataList.isEmpty()
        } else {
            appendRefreshData(data)
        }
        // The empty text is resolved only once. After emptyStringRes is set, later empty results
        // keep that text.
        if (emptyStringRes == -1 && dataList.isEmpty()) {
            updateEmptyText()
        }
    }

    /**
     * 更新无数据显示文字
     */
    private fun updateEmptyText() {
        // Types 1, 3, 4 and 5 have their own wording; every other type shows the generic no-data
        // text.
        emptyStringRes = when (mBlogType) {
            1 -> R.string.no_attention_blog
            3 -> R.string.not_send_blog
            4 -> R.string.not_collection_blog
            5 -> R.string.not_search_blog_result
            else -> R.string.data_is_null
        }
        emptyTextView?.text = ResUtils.getString(emptyStringRes)
    }

    /**
     * 数据加载失败
     */
    override fun loadFeedDataFailed() {
        hideSkeleton()
        // A failed load-more rolls the counter back so the retry asks for the same page. A request
        // for page 3 leaves pageIndex at 4; the failure sets it back to 3, and never below 1.
        if (adapter.isLoading) {
            if (--pageIndex < 1) {
                pageIndex = 1
            }
            adapter.loadMoreFail()
        }
        // A failed pull-to-refresh resets paging to page 1 and stops the spinner.
        if (mBinding.swipeRefreshLayout.isRefreshing) {
            pageIndex = 1
            mBinding.swipeRefreshLayout.isRefreshing = false
        }
        // Failure always reports false to the host and lets the empty view show when the list is
        // empty.
        feedDataLoadCallback?.onFeedDataLoadComplete(false)
        adapter.isUseEmpty = true
    }

    /**
     * 点赞结果
     */
    override fun onPraiseBlogSuccess(position: Int) {
        val model = dataList[position] as? FeedBlogBaseViewModel
        if (model != null) {
            val headWrapper = model.headWrapper
            if (headWrapper != null) {
                // The liked state is flipped first, and the avatar list and count follow the new
                // state.
                headWrapper.isLiked = !headWrapper.isLiked
                if (headWrapper.isLiked) {
                    model.bottomWrapper.likeAvatarList.add(0, UserManager.getUserCopy()?.avatar)
                    model.bottomWrapper.likeCount++
                    model.buriedPointWrapper?.run {
                        reportStatistics(feedId, feedType, 5, sourceId)
                    }
                } else {
                    // Unliking removes the first avatar, which is where a like from this screen
                    // puts the user's own avatar; the count drops without a lower bound.
                    if (model.bottomWrapper.likeAvatarList.size > 0) {
                        model.bottomWrapper.likeAvatarList.removeAt(0)
                    }
                    model.bottomWrapper.likeCount--
                }
                adapter.notifyItemChanged(position + adapter.headerLayoutCount)
            }
        }
    }

    override fun onRecommendBrandResult(data: FeedRecommendBrandViewModel) {
        // The brand card is inserted at data index 5 only when more than 5 items exist and index 5
        // is not already a brand card. With 8 items it becomes the sixth row.
        if (dataList.isNotEmpty()) {
            if (!data.brandList.isNullOrEmpty() && dataList.size > 5 &&
                dataList[5] !is FeedRecommendBrandViewModel
            ) {
                adapter.addData(5, data)
            }
        }
    }

    override fun onRelatedThemeResult(data: FeedThemeViewModel) {
        if (dataList.isNotEmpty()) {
            // The theme card is inserted at index 5 once more than 4 items exist; with exactly 5
            // items it is appended at the end. There is no duplicate check as for brand cards.
            if (!data.themeList.isNullOrEmpty() && dataList.size > 4) {
                adapter.addData(5, data)
            }
        }
    }

    /**
     * 添加列表头部布局
     */
    @SuppressLint("CheckResult")
    private fun addHeaderView() {
        // For page type 2 headerAdded makes the recommend header added once. Page type 14 adds one
        // on every call, and page type 22 gets a static opinion header.
        if ((!headerAdded && mBlogType == 2) || mBlogType == 14) {
            headerAdded = true
            recommendHeader = BlogRecommendHeader(mActivity)
            recommendHeader?.setTopicId(topicId)
            recommendHeader?.setPageType(mBlogType)
            recommendHeader?.let { adapter.addHeaderView(it) }
        } else {
            // The type 22 header is a plain inflated layout and is not kept in recommendHeader, so
            // the header refresh calls elsewhere do not reach it.
            if (mBlogType == 22) {
                val root: View = layoutInflater.inflate(
                    R.layout.social_view_brand_opinion_head,
                    null
                )
                adapter.addHeaderView(root)
            }
        }
    }

    /**
     * Replaces any earlier callback. Only the latest one receives load results.
     */
    fun setFeedDataLoadCallback(callback: OnFeedDataLoadCallback) {
        feedDataLoadCallback = callback
    }

    /**
     * Must be set before initView runs, because the callback is read once there.
     */
    fun setAddHeaderViewCallBack(back: OnAddHeaderViewCallBack?) {
        headerViewCallBack = back
    }

    /**
     * 添加跟随用户的更改
     */
    @Subscribe
    fun onEvent(event: AttentionUser?) {
        // The follow change is applied both to dataList and to cacheList, and the cache is then
        // rewritten (for page types 2 and 18 only).
        if (event == null)
            return
        // 内容随着关注改变 rv跟随改变
        if (mBlogType == 1) {
            // Page type 1 drops that user's blogs when any follow change arrives, whatever the new
            // state. Other types update the follow flags on blogs and on recommend-user cards.
            dataList.removeAll { it is FeedBlogBaseViewModel && it.headWrapper.userId == event.userId }
        } else {
            dataList.forEach {
                if (it is FeedBlogBaseViewModel) {
                    if (it.headWrapper.userId == event.userId) {
                        it.headWrapper.isFollowed = event.isAttention
                    }
                }
                if (it is FeedRecommendUserViewModel) {
                    it.userList.firstOrNull { item -> item.userId == event.userId }
                        ?.let { wrapper ->
                            wrapper.isAttentionHe = event.isAttention
                        }
                }
            }
        }
        // Rebinds the whole list, because any number of rows may have changed.
        adapter.notifyDataSetChanged()
        cacheList.forEach {
            if (it is FeedBlogBaseViewModel) {
                if (it.headWrapper.userId == event.userId) {
                    it.headWrapper.isFollowed = event.isAttention
                }
            }
            if (it is FeedRecommendUserViewModel) {
                it.userList.firstOrNull { item -> item.userId == event.userId }
                    ?.let { wrapper ->
                        wrapper.isAttentionHe = event.isAttention
                    }
            }
        }
        // Keeps the disk cache in step, so a later readCache shows the new follow state.
        saveCache(cacheList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TopBrandBlogEvent) {
        recommendHeader?.refresh()
    }

    // 局部刷新内容
    @Subscribe
    fun onEvent(event: NotifyPageRefreshEvent) {
        // Code 1000 triggers a reload. Page type 1 reloads right away only when the view exists
        // and the page is visible; otherwise it keeps needRefreshOnVisible set for later. Other
        // types reload as soon as the view exists.
        if (event.code == 1000) {
            if (1 == mBlogType) {
                needRefreshOnVisible = true
                if (viewCreated && isVisibleToUser) {
                    needRefreshOnVisible = false
                    refresh()
                }
            } else if (viewCreated) {
                refresh()
            }
        }
    }

    /**
     * 置顶到个人空间
     */
    @Subscribe
    fun onEvent(event: BlogTopEvent) {
        // Ids are compared as numbers after parsing, and every matching item takes the new
        // personal-top state.
        dataList.forEach {
            if (it is FeedBlogBaseViewModel) {
                if (it.commonWrapper.blogId.parseToInt() == event.blogId) {
                    it.headWrapper.isPersonalTop = event.isPersonalTop
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 登录状态或账号变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // On logout (not an account switch) page types 2 and 18 drop their items and cached items.
        // The adapter is not notified here; the next reload rebinds.
        if (!event.isChangeAccount && !UserManager.isLoggedIn()) {
            if (mBlogType == 2 || mBlogType == 18) {
                dataList.clear()
                cacheList.clear()
            }
        }
        needRefreshOnVisible = true
        // needRefreshOnVisible is set for every page type. When the view is not yet created but
        // the page is visible, page types 2 and 18 clear the flag and reload the cache and page 1
        // at once.
        if (!viewCreated && isVisibleToUser) {
            if (mBlogType == 2 || mBlogType == 18) {
                needRefreshOnVisible = false
                readCache()
                refresh()
            }
        }
        // The header refreshes on login or logout, but not on an account switch. On page type 2 it
        // refreshes only while logged out; the UserAccountListRefreshFinishEvent handler covers
        // the logged-in case.
        if (!event.isChangeAccount && (mBlogType != 2 || !UserManager.isLoggedIn())) {
            recommendHeader?.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserInfoRefreshFinishEvent) {
        // When the view exists and the page is visible, page types 2 and 18 drop the pending
        // reload flag.
        if (viewCreated && isVisibleToUser) {
            if (mBlogType == 2 || mBlogType == 18) {
                needRefreshOnVisible = false
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserAccountListRefreshFinishEvent) {
        // Only page type 2 has a recommend header that depends on the account list.
        if (mBlogType == 2) {
            recommendHeader?.refresh()
        }
    }

    /**
     * 重复点击首页tab时刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyMainTabClickEvent) {
        // Re-tapping tab 0 while it is already selected reloads page types 2 and 18 from page 1,
        // unless a load-more is in progress.
        if (event.preTabIndex == 0 && event.tabIndex == 0 && isVisibleToUser) {
            if ((mBlogType == 2 || mBlogType == 18) && !adapter.isLoading) {
                pageIndex = 1
                refresh()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyTopThemeDataChangeEvent) {
        recommendHeader?.refresh()
    }

    /**
     * 拉黑用户后事件通知
     */
    @Subscribe
    fun onEvent(event: ShliedUserChangeEvent) {
        // Blogs are matched by parsing the author id to an int. cacheList is not filtered here.
        dataList.removeAll { it is FeedBlogBaseViewModel && it.headWrapper.userId.parseToInt() == event.userId }
        adapter.notifyDataSetChanged()
    }

    /**
     * 推荐用户关注或取消关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AttentionRecommendUser) {
        // Only page type 2 acts. An already-followed user gets the type 1 confirmation first;
        // otherwise the follow call is made at once.
        if (mBlogType == 2) {
            if (event.isAttention) {
                showUnfollowDialog(event.userId, 1)
            } else {
                cancelAttention(event.userId)
            }
        }
    }

    override fun onUserInvisible() {
        super.onUserInvisible()
        // 取消弹出的自定义提示
        CustomToastUtils.cancel()
    }

    /**
     * 返回顶部
     */
    override fun backToTop() {
        // The fling is stopped first, so momentum does not carry the list away from the top after
        // the jump.
        mBinding.recommendRv.stopScroll()
        mBinding.recommendRv.scrollToPosition(0)
    }

    /***
     * 是否可以向上滚动
     * @return 可以滚动时，返回 true
     */
    override fun isCanScrollToTop(): Boolean {
        // A negative direction asks whether the list can scroll further up, that is, whether it is
        // away from the top.
        return mBinding.recommendRv.canScrollVertically(-1)
    }

    /** The first load, when the fragment's data is first wanted: the feed from its start. */
    override fun lazyLoad() {
        refresh()
    }

    /**
     * The spinner appears only when refreshing is enabled. The header reloads along with page 1.
     */
    fun refresh() {
        mBinding.swipeRefreshLayout.isRefreshing = refreshEnabled
        recommendHeader?.refresh()
        refreshFromStart()
    }

    override fun refreshData(key: String?) {
        // A reload already in progress is not restarted.
        if (mBinding.swipeRefreshLayout.isRefreshing) {
            return
        }
        // An empty or unchanged key keeps the current searchKey, so the reload repeats the
        // previous search.
        if (!TextUtils.isEmpty(key) && key != this.searchKey) {
            this.searchKey = key
        }
        refresh()
    }

    /**
     * 保存数据到缓存列表
     */
    override fun saveData(list: MutableList<FeedBurryModel>) {
        // Keeps a rolling cache. When it holds more than 100 items, as many entries as the new
        // page has are dropped, from the front for a first page and from the end for later pages.
        // With 105 cached and a first page of 20, 20 go from the front and the 20 new ones are
        // added there, leaving 105.
        if (pageIndex == 2) {
            if (list.isNotEmpty()) {
                if (cacheList.size > 100) {
                    for (i in 0 until list.size) {
                        cacheList.removeAt(0)
                    }
                }
                cacheList.addAll(0, list)
            }
        } else if (list.isNotEmpty()) {
            if (cacheList.size > 100) {
                for (i in 0 until list.size) {
                    cacheList.removeAt(cacheList.size - 1)
                }
            }
            cacheList.addAll(list)
        }
        // An empty cache is never written, so the stored entry keeps its last non-empty list.
        if (cacheList.size > 0) {
            saveCache(cacheList)
        }
    }

    /**
     * minBlogId is sent on later requests for page types 1, 13 and 19, and nothing in this class
     * resets it.
     */
    override fun setMinBlogId(minBlogId: Int) {
        this.minBlogId = minBlogId
    }

    /**
     * lastBlogId is used by page types 1, 6, 8, 19 and 22, but any fresh load or pull-to-refresh
     * sets it back to 0, so only load-more pages see the value set here.
     */
    override fun setLastBlogId(lastBlogId: Int) {
        this.lastBlogId = lastBlogId
    }

    override fun onEvaluationInfo(info: EvaluationResponse) {

    }

    override fun onShow() {
        // 推荐页登录/账号变更后需要在可见时刷新
        if (needRefreshOnVisible && !viewCreated) {
            // A pending reload after login or an account change is done here for page types 2 and
            // 18, and only when viewCreated is false; all other cases defer to the base class.
            if (mBlogType == 2 || mBlogType == 18) {
                needRefreshOnVisible = false
                readCache()
                refresh()
            } else {
                super.onShow()
            }
        } else {
            super.onShow()
        }
        // Page types 6, 7 and 8 record a page view whose title contains the nickname; they skip it
        // when the nickname is blank.
        if (mBlogType == 6 && !nickName.isBlank()) {
            StatisticsWrap.trackPageViewWithUser("${nickName}主页_ MT4外汇社区,外汇交易 -EXAMPLEFX 交易社区")
        }
        if (mBlogType == 7 && !nickName.isBlank()) {
            StatisticsWrap.trackPageViewWithUser("发表_${nickName}主页 -  MT4外汇社区,外汇交易 -EXAMPLEFX 交易社区")
        }
        if (mBlogType == 8 && !nickName.isBlank()) {
            StatisticsWrap.trackPageViewWithUser("评论_${nickName}主页 -  MT4外汇社区,外汇交易 -EXAMPLEFX 交易社区")
        }
    }

    /**
     * Stores the total used by the load-more check and broadcasts it with the page type. The
     * removal paths broadcast decremented values the same way.
     */
    override fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
        EventBus.getDefault().post(FansAttentionUserChange(mBlogType, totalCount))
    }

    override fun deleteCommentSuccess(commentId: Int) {
        // 删除一个元素
        if (mBlogType == 8 || mBlogType == 6) {
            ToastUtils.show(R.string.delete_success)
            // Only page types 8 and 6 remove the comment. Every comment with that id is dropped,
            // and the whole list is rebound.
            dataList.removeAll { it is FeedUserCommentViewModel && it.commentId == commentId }
            adapter.notifyDataSetChanged()
        }
    }

    override fun deleteCommentFailed(message: String?) {
        if (mBlogType == 8 || mBlogType == 6) {
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.show(message)
            } else {
                ToastUtils.show(R.string.delete_fail)
            }
        }
    }

    /**
     * Replaces any previous callback. It runs at the start of every load-more.
     */
    fun addOnRefreshCallback(refreshCallback: () -> Unit) {
        this.refreshCallback = refreshCallback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 901 carries the chosen user, whom the comment wrapper mentions, with the id
        // parsed to an int.
        if (requestCode == 901 && data != null) {
            val chooseUser = GetMyAttentionActivity.getAtPersonFromIntent(data)
            commentFunWrapper?.mentionUser(chooseUser.userName, chooseUser.userId.parseToInt())
        }

        // These request codes are passed on to the comment wrapper, including when data is null.
        if (requestCode == 10010 ||
            requestCode == 10088 ||
            requestCode == 10011 ||
            requestCode == 10012
        ) {
            commentFunWrapper?.handleActivityResult(requestCode, data)
        }

        // An OK return from blog detail or edit reloads the list the same way as a
        // pull-to-refresh.
        if (requestCode == REQUEST_CODE_BLOG_DETAIL && resultCode == Activity.RESULT_OK) {
            swipeRefreshListener.onRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the wrapper makes later activity results skip it through the safe calls.
        commentFunWrapper = null
    }

    companion object {
        // 统计用的
        const val TRADE_NOTE_SCENE_NAME = "HYQ_App_Recommended_Feed_Group_TradeNote"
        /**
         * Blog detail and the editors are started with this code, and onActivityResult reloads on
         * an OK result with it.
         */
        const val REQUEST_CODE_BLOG_DETAIL = 101
        const val REFRESH_ENABLE_KEY = "REFRESH_ENABLE"

        /**
         * Only the page type is set, so every other int argument reads as 0, refreshing stays
         * enabled and sceneId defaults to 1.
         */
        fun newInstance(pageType: Int): RecommendFragment {
            val fragment = RecommendFragment()
            val bundle = Bundle()
            bundle.putInt("CONTENT_PARAMETER", pageType)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 带用户信息的Fragment
         */
        fun newInstanceWithUserId(
            pageType: Int,
            userId: Int
        ): RecommendFragment {
            // userId is given explicitly; a value of 0 or less is replaced by the logged-in user's
            // id in initView.
            val fragment = RecommendFragment()
            val bundle = Bundle()
            bundle.putInt("CONTENT_PARAMETER", pageType)
            bundle.putInt("CONTENT_PARAMETER_2", userId)
            fragment.arguments = bundle
            return fragment
        }

        fun newInstanceWithRefresh(
            pageType: Int,
            userId: Int,
            refreshEnabled: Boolean
        ): RecommendFragment {
            // Like the userId variant, but it also fixes whether pull-to-refresh is available.
            val fragment = RecommendFragment()
            val bundle = Bundle()
            bundle.putInt("CONTENT_PARAMETER", pageType)
            bundle.putInt("CONTENT_PARAMETER_2", userId)
            bundle.putBoolean(REFRESH_ENABLE_KEY, refreshEnabled)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 带用户信息的Fragment
         *
         * @return RecommendFragment Fragment
         */
        fun newInstanceWithNickName(
            pageType: Int, userId: Int, refreshEnabled: Boolean, nickName: String
        ): RecommendFragment {
            val fragment = RecommendFragment()
            val bundle = Bundle()
            bundle.putInt("CONTENT_PARAMETER", pageType)
            bundle.putInt("CONTENT_PARAMETER_2", userId)
            bundle.putString("CONTENT_PARAMETER_7", nickName)
            bundle.putBoolean(REFRESH_ENABLE_KEY, refreshEnabled)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 根据搜索关键字过滤
         */
        fun newInstanceWithSearchKey(
            pageType: Int,
            searchKey: String? = ""
        ): RecommendFragment {
            // The key is sent as searchKey for page type 5 and as symbol for page type 17.
            // refreshData can replace it later.
            val fragment = RecommendFragment()
            val bundle = Bundle()
            bundle.putInt("CONTENT_PARAMETER", pageType)
            bundle.putString("CONTENT_PARAMETER_9", searchKey)
            fragment.arguments = bundle
            return fragment
        }

        fun newInstanceWithSourceIds(
            pageType: Int,
            userType: Int,
            sourceId: Int,
            individualId: Int,
            refreshEnabled: Boolean
        ): RecommendFragment {
            // sourceId becomes brokerId and individualId becomes observedUserId, which
            // requestFeedData sends for page types 11, 12, 20 and 21 together with userType.
            val fragment = RecommendFragment()
            val bundle = Bundle()
            bundle.putInt("CONTENT_PARAMETER", pageType)
            bundle.putInt("CONTENT_PARAMETER_4", userType)
            bundle.putInt("CONTENT_PARAMETER_5", sourceId)
            bundle.putInt("CONTENT_PARAMETER_6", individualId)
            bundle.putBoolean(REFRESH_ENABLE_KEY, refreshEnabled)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 带页面传入参数
         */
        fun newInstanceWithSourcePage(
            pageType: Int,
            sceneId: Int,
            sourcePage: String,
            isNeedCache: Boolean
        ): RecommendFragment {
            // sceneId also selects the cache key "blog_feed_<sceneId>". sourcePage is sent as
            // sceneEnName and isNeedCache as a parameter for page type 18.
            val fragment = RecommendFragment()
            val bundle = Bundle()
            bundle.putInt("CONTENT_PARAMETER", pageType)
            bundle.putInt("CONTENT_PARAMETER_8", sceneId)
            bundle.putString("CONTENT_PARAMETER_10", sourcePage)
            bundle.putBoolean("CONTENT_PARAMETER_15", isNeedCache)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 带话题id的Fragment
         */
        fun newInstanceWithTopicId(
            pageType: Int,
            topicId: Int
        ): RecommendFragment {
            // topicId is sent for page types 9, 10, 14, 15 and 16, passed to the recommend header,
            // and used by the theme list link.
            val fragment = RecommendFragment()
            val bundle = Bundle()
            bundle.putInt("CONTENT_PARAMETER", pageType)
            bundle.putInt("CONTENT_PARAMETER_3", topicId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 带话题id的Fragment 可刷新的
         */
        fun newInstanceWithTopicIdRefresh(
            pageType: Int,
            topicId: Int,
            refreshEnabled: Boolean
        ): RecommendFragment {
            val fragment = RecommendFragment()
            val bundle = Bundle()
            bundle.putInt("CONTENT_PARAMETER", pageType)
            bundle.putInt("CONTENT_PARAMETER_3", topicId)
            bundle.putBoolean(REFRESH_ENABLE_KEY, refreshEnabled)
            fragment.arguments = bundle
            return fragment
        }
    }
}
