/*
 * Shows a discovery screen made of a horizontal banner strip, up to four topic rows and a two-tab
 * pager of feed lists, all under one pull-to-refresh. refreshData starts the work: it builds the
 * pager once, asks the presenter for banners and topics, and refreshes only the visible tab. The
 * presenter reports back through the load…Success/Fail callbacks, which fill the views and share
 * updateSpacing to hide the divider when both upper sections are gone. The banner callbacks are
 * what stop the refresh spinner. Login-state and tab-reselect events trigger refreshData at once
 * or defer it through refreshPending until onShow.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import android.content.Intent
import android.graphics.Rect
import androidx.constraintlayout.widget.Group
import com.google.android.material.appbar.AppBarLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener
import com.solvator.basiclib.event.NotifyMainTabClickEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.kotlin.initIndicator
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.BlogTopicsModel
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentsocial.R
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.mvp.presenter.SocialFoundPresenter
import com.solvator.componentsocial.databinding.SocialFragmentFoundBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * des 发现Fragment
 */
class FoundFragment : MFragment<SocialFoundPresenter, SocialFragmentFoundBinding>(), SocialFoundPresenter.View {

    /**
     * Both tab fragments stay null until initViewPager runs on the first refreshData, so every use
     * goes through a safe call.
     */
    private var hotFragment : RecommendFragment? = null
    private var newFragment : RecommendFragment? = null
    /** 热门推荐 和 全部动态 的数据加载状态 标记 */
    private var isHotLoaded = false
    private var isNewLoaded = false

    /**
     * Copied into both tab fragments only inside initViewPager, so it must be assigned before the
     * first refreshData; a later assignment does not reach the children.
     */
    var listener: OnBlogRecyclerViewListener? = null

    fun refreshData() {
        mBinding.swipeRefreshLayout.isRefreshing = true

        // The adapter doubles as the "already built" marker, so the pager, indicator and child
        // fragments are created only once.
        if (mBinding.foundViewpager.adapter == null) {
            initViewPager()
        }

        presenter.loadBanner()
        // The spinner started above is cleared only by the banner callbacks, not by the topic
        // callbacks.
        presenter.loadTopicData(1, 10, 2)


        // A tab is refreshed only if it has finished a first load and is the current page. For
        // example, with currentItem 1 and isNewLoaded false, neither child refreshes.
        if (isHotLoaded) {
            if (mBinding.foundViewpager.currentItem == 0) {
                hotFragment?.refresh()
            }
        }

        if (isNewLoaded) {
            if (mBinding.foundViewpager.currentItem == 1) {
                newFragment?.refresh()
            }
        }

    }

    private fun initViewPager() {
        val titles = listOf(ResUtils.getString(R.string.found_hot), ResUtils.getString(R.string.found_new))
        // Tapping an indicator title moves the pager to that index.
        initIndicator(mActivity, mBinding.foundIndicator, mBinding.foundViewpager, titles, ResUtils.getDimension(R.dimen.y30), 0f,
                true, true) { index ->
            mBinding.foundViewpager.currentItem = index
        }

        mBinding.foundViewpager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener {
            /**
             * 此方法是页面跳转完后得到调用
             *
             * @param position :是你当前选中的页面的Position
             */
            override fun onPageSelected(position: Int) {
                // Picks the page-view path by comparing the selected title with the string
                // resources, so titles and tracking stay paired by text rather than by index.
                if (TextUtils.equals(titles[position], ResUtils.getString(R.string.found_hot))) {
                    StatisticsWrap.trackPageView("/首页/发现/热门")
                } else if (TextUtils.equals(titles[position], ResUtils.getString(R.string.found_new))) {
                    StatisticsWrap.trackPageView("/首页/发现/动态")
                }


            }

            /**
             * 当页面在滑动的时候会调用此方法，在滑动被停止之前，此方法回一直得到调用。其中三个参数的含义分别为：
             *
             * @param position :当前页面，及你点击滑动的页面
             * @param positionOffset ：当前页面偏移的百分比
             * @param positionOffsetPixels :当前页面偏移的像素位置
             */
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }


        })

        // Both tabs get the current user id when they are created, so a change of user later only
        // reaches them through their own refresh.
        hotFragment = RecommendFragment.newInstanceWithRefresh(0,UserManager.getUserId(),false)
        newFragment = RecommendFragment.newInstanceWithRefresh(13,UserManager.getUserId(),false)

        hotFragment?.recyclerViewListener = listener
        newFragment?.recyclerViewListener = listener

        hotFragment?.setFeedDataLoadCallback(object : RecommendFragment.OnFeedDataLoadCallback{
            override fun onFeedDataLoadComplete(isDataInit: Boolean) {
                isHotLoaded = true
            }

        })

        newFragment?.setFeedDataLoadCallback(object : RecommendFragment.OnFeedDataLoadCallback{
            override fun onFeedDataLoadComplete(isDataInit: Boolean) {
                isNewLoaded = true
            }

        })

        val fragments =
                listOf(hotFragment, newFragment)

        // The fragments and titles lists have the same order, so index 0 is the hot tab and index
        // 1 the new tab everywhere in this class.
        mBinding.foundViewpager.adapter =
                SimpleFragmentPagerAdapter(getChildFragmentManager(), fragments,
                        titles)
        ViewPagerHelper.bind(mBinding.foundIndicator, mBinding.foundViewpager)


    }

    /**
     * Pulling down runs the same full refresh as programmatic calls.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener { refreshData() }

    /**
     * Lazy so the adapter is created on first access in initBanner and then reused by the
     * decoration and the load callbacks.
     */
    private val bannerAdapterLazy = lazy { BannerAdapter(mutableListOf()) }

    override fun getLayoutId(): Int = R.layout.social_fragment_found

    override fun initView() {
        initBanner()
        mBinding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color_orange)
        mBinding.swipeRefreshLayout.setOnRefreshListener(refreshListener)
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0). While a
        // refresh is running, the enabled state is left unchanged.
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (!mBinding.swipeRefreshLayout.isRefreshing) {
                mBinding.swipeRefreshLayout.isEnabled = verticalOffset >= 0
            }
        })
    }

    private val banners = ArrayList<BannerBean>()
    private val topics = ArrayList<TopicBean>()

    private val bannerAdapter: BannerAdapter
        get() = bannerAdapterLazy.value

    /**
     * 展开 AppBarLayout
     */
    private fun expandAppBar() {
        // Both casts require the app bar to sit in a CoordinatorLayout with an
        // AppBarLayout.Behavior; otherwise this throws ClassCastException.
        val params = mBinding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as AppBarLayout.Behavior
        // An offset of 0 is the fully expanded position, which also re-enables pull-to-refresh
        // through the offset listener.
        behavior.setTopAndBottomOffset(0)
    }

    private fun updateSpacing() {
        // The divider is hidden only when both the topic block and the banner are gone; if either
        // one is visible, it shows.
        if (mBinding.foundTopic.visibility == View.GONE && mBinding.foundBanner.visibility == View.GONE) {
            mBinding.spacing.visibility = View.GONE
        } else {
            mBinding.spacing.visibility = View.VISIBLE
        }
    }


    private fun initBanner() {
        // Turning off nested scrolling keeps horizontal banner swipes from driving the collapsing
        // app bar.
        mBinding.foundBanner.setNestedScrollingEnabled(false)
        mBinding.foundBanner.setLayoutManager(LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false))
        mBinding.foundBanner.setAdapter(bannerAdapter)
        bannerAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            val banner = banners[position]
            // A nonzero code sends the url through the in-app router; code 0 opens it in the web
            // activity.
            if (banner.code != 0) {
                ActivityRouterHelper.openPage(banner.url, banner.title, false, activityInstance, false)
            } else {
                ActivityTools.toWebActivity(activityInstance, banner.title, banner.url)
            }
        })

        //因为有头有尾所以用这个itemdecoration
        mBinding.foundBanner.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                super.getItemOffsets(outRect, itemPosition, parent)
                // The first item gets an x30 left inset. Every item gets a right inset that is x30
                // on the last item and x20 otherwise, so with three banners the insets read x30 |
                // x20 | x20 | x30. A single banner gets x30 on both sides.
                if (itemPosition == 0) {
                    outRect.left = ResUtils.getDimensionPixelSize(R.dimen.x30)
                }
                //最后一个
                outRect.right = ResUtils.getDimensionPixelSize(if (itemPosition == bannerAdapter.getItemCount() - 1) R.dimen.x30 else R.dimen.x20)
                outRect.top = ResUtils.getDimensionPixelSize(R.dimen.x30)
                outRect.bottom = ResUtils.getDimensionPixelSize(R.dimen.x30)
            }
        })
    }

    override fun loadBannerSuccess(data: List<BannerBean>?) {
        // Expands the app bar only when this result ends a refresh, so the user sees the refreshed
        // header.
        if (mBinding.swipeRefreshLayout.isRefreshing) {
            expandAppBar()
        }
        mBinding.swipeRefreshLayout.isRefreshing = false
        // The list is cleared before the empty check, so an empty result makes banners empty and
        // loadBannerFail then hides the strip.
        banners.clear()
        if (data != null && !data.isEmpty()) {
            banners.addAll(data)
            // Passes the fragment's own list, so later changes to banners are what the adapter and
            // the click handler both index into.
            bannerAdapter.setNewData(banners)
            mBinding.foundBanner.visibility = View.VISIBLE
        } else {
            loadBannerFail()
        }
        updateSpacing()

    }

    override fun loadBannerFail() {
        if (mBinding.swipeRefreshLayout.isRefreshing) {
            expandAppBar()
        }
        mBinding.swipeRefreshLayout.isRefreshing = false
        // On a real failure the previous banners stay visible if any were kept; the strip hides
        // only when nothing was ever loaded or the last result was empty.
        if (banners.isEmpty()) mBinding.foundBanner.visibility = View.GONE
        updateSpacing()
    }


    /**
     * Set when a login-state change arrives while the fragment cannot refresh right away; onShow
     * consumes it once.
     */
    private var refreshPending = false

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onShow() {
        // A pending refresh runs only after the view exists and replaces the base onShow call;
        // otherwise normal show handling runs.
        if (refreshPending && viewCreated) {
            refreshPending = false
            expandAppBar()
            refreshData()
        } else {
            super.onShow()
        }
        // Each time the fragment is shown, the current tab's page view is tracked again, matching
        // the paths used in onPageSelected.
        when (mBinding.foundViewpager.currentItem) {
            0 -> StatisticsWrap.trackPageView("/首页/发现/热门")
            1 -> StatisticsWrap.trackPageView("/首页/发现/动态")
        }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes only to the child of the current tab; any index other than 0 goes to the
        // new tab.
        if (mBinding.foundViewpager.currentItem == 0) {
            hotFragment?.onActivityResult(requestCode, resultCode, data)
        } else {
            newFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }


    private inner class BannerAdapter(data: MutableList<BannerBean>) : BaseQuickAdapter<BannerBean, BaseViewHolder>(R.layout.social_item_found_banner, data) {

        override fun convert(helper: BaseViewHolder, item: BannerBean) {
            val img = helper.getView<ImageView>(R.id.banner_iv)
            // Loads the image with a BannerTransformation sized by the x12 dimension before
            // setting the title and description text.
            Glide.with(img).load(item.imgUrl)
                    .apply(RequestOptions().transform(BannerTransformation(ResUtils.getDimensionPixelSize(R.dimen.x12)))).into(img)
            helper.setText(R.id.banner_title, item.title)
                    .setText(R.id.banner_desc, item.desc)
        }
    }

    override fun loadTopicDataSuccess(data: ArrayList<BlogTopicsModel>?) {
        // Cleared first, so an empty or null result leaves topics empty and loadTopicDataFail then
        // hides the block.
        topics.clear()
        if (data != null && !data.isEmpty()) {
            for (datum in data) {
                topics.add(TopicBean(datum.icon,
                        datum.id.toString(),
                        datum.title,
                        datum.subTitle,
                        datum.statisticsInfo,
                        datum.newBlogCount))
            }
            val titles = listOf(mBinding.foundTopicName1,
                    mBinding.foundTopicName2,
                    mBinding.foundTopicName3,
                    mBinding.foundTopicName4)
            val descs = listOf(mBinding.foundTopicDesc1, mBinding.foundTopicDesc2, mBinding.foundTopicDesc3, mBinding.foundTopicDesc4)
            val rows = listOf(mBinding.foundTopicGroup1, mBinding.foundTopicGroup2, mBinding.foundTopicGroup3, mBinding.foundTopicGroup4)
            // Every row is hidden first, so with two topics rows 3 and 4 stay hidden. Topics past
            // the fourth are dropped.
            for (row in rows) {
                row.visibility = View.GONE
            }
            topics.forEachIndexed { index, topic ->
                if (index < 4) {
                    rows[index].visibility = View.VISIBLE
                    val ssb = SpannableStringBuilder()
                    // Builds the description from the parts that apply. For example, with
                    // NewBlogCount 1500 and commentCount 0, only the new-post count, its label and
                    // a trailing space are added. With both counts 0, the description is empty.
                    if (topic.NewBlogCount > 0) {
                        ssb.append(DoubleUtil.getThousandString(topic.NewBlogCount))
                        ssb.append(ResUtils.getString(R.string.social_news_trends_str))
                        ssb.append(" ")
                    }

                    if (topic.StatisticsInfo.commentCount > 0) {
                        ssb.append(DoubleUtil.getThousandString(topic.StatisticsInfo.commentCount))
                        ssb.append(ResUtils.getString(R.string.social_discuss_str))
                    }

                    titles[index].setText(topic.title)
                    descs[index].text = ssb
                    // The Group itself takes no clicks, so the listener is attached to each view
                    // the row references.
                    bindGroupClicks(rows[index], View.OnClickListener { v ->
                        ARouter.getInstance().build("/social/topicgather")
                                .withInt("id", Integer.parseInt(data[index].id))
                                .withString("pageSource", "index/find/handpick")
                                .navigation(mActivity)
                        // The constant packs two page names joined by a comma; splitting gives the
                        // path at index 0 and the label at index 1 for the tracking call.
                        val pageName = "/home/discovery/selected_topics,/首页/发现/精选话题"
                        val arr = pageName.split(",")
                        StatisticsWrap.trackTopicDetailsVisit(arr[0], arr[1], topic.topicId, topic.title)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    })
                }
            }
            mBinding.foundTopic.visibility = View.VISIBLE
        } else {
            loadTopicDataFail()
        }
        updateSpacing()
    }

    override fun loadTopicDataFail() {
        // A failure keeps the topics already shown and hides the block only when none are kept.
        if (topics.isEmpty()) {
            mBinding.foundTopic.visibility = View.GONE
        }
        updateSpacing()
    }

    /**
     * @ des 为一组view的 子View 绑定点击事件
     */
    private fun bindGroupClicks(group: Group, listener: View.OnClickListener) {
        // Views are looked up from the root view by each referenced id; ids with no matching view
        // are skipped by the safe call.
        for (id in group.referencedIds) {
            val view = group.rootView.findViewById<View>(id)
            view?.setOnClickListener(listener)
        }
    }

    /**
     * code chooses how a click opens url: nonzero uses the router and 0 uses the web activity.
     */
    data class BannerBean(val imgUrl: String, val url: String, val title: String, val desc: String, val code: Int)

    data class TopicBean(
            val url: String,
            val topicId: String,
            val title: String,
            val desc: String,
            val StatisticsInfo: BlogTopicsModel.StatisticsInfoBean,
            val NewBlogCount: Long)


    /**
     * Always marks a refresh as pending, then runs it at once and clears the flag if the view
     * exists and is visible; otherwise onShow runs it later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        refreshPending = true
        if (viewCreated && isVisibleToUser()) {
            refreshPending = false
            expandAppBar()
            refreshData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyMainTabClickEvent) {
        // Refreshes only when the first main tab is tapped again while already selected and this
        // fragment is visible.
        if (event.preTabIndex == 0 && event.tabIndex == 0) {
            if (isVisibleToUser()) {
                refreshData()
            }
        }
    }

}
