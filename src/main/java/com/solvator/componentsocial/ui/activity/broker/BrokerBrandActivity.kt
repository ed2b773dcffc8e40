/*
 * Shows a broker's brand topic page. It loads the topic through the presenter, fills the header,
 * and on the first successful load builds the tabbed fragments and the floating post menu. It also
 * ties a collapsing app bar to pull-to-refresh and to the header's fade and reshape animation.
 * initView registers the listeners and calls presenter.loadTopicData and loadRecentVisitors; the
 * presenter answers through the View callbacks below (loadTopicDataSuccess/Fail, upload, follow,
 * share and visitor results). Until topic data arrives, brokerId stays 0, and most click handlers
 * return early on that. Sharing collects trader and comment data into shareModel and opens only
 * after both results have arrived. The fragments call back into the public methods at the bottom
 * to drive the fake indicator, the coordinator layout's child view and the end of a refresh.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.animation.AnimatorSet
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cretin.tools.fanpermission.FanPermissionListener
import com.cretin.tools.fanpermission.FanPermissionUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.event.NotifyTopThemeDataChangeEvent
import com.solvator.basiclib.expand.kotlin.setupIndicatorWithoutPager
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.basiclib.expand.view.runIfLoggedIn
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.TopicDataByIdModel
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmNoTitlePop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.viewpager.NoScrollViewPager
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivityBrokerBrandBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.model.ViewModel.BrandFragmentModel
import com.solvator.componentsocial.model.ViewModel.BrandShareViewModel
import com.solvator.componentsocial.model.ViewModel.ShareCommentViewModel
import com.solvator.componentsocial.model.ViewModel.ShareTraderViewModel
import com.solvator.componentsocial.mvp.presenter.BrokerBrandPresenter
import com.solvator.componentsocial.ui.fragment.broker.BrandBaseFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandCommentFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandHomepageFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandIntroFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandSpreadFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandTraderFragment
import com.solvator.componentsocial.widget.BrandCoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList
import com.wangjie.rapidfloatingactionbutton.util.RFABTextUtil
import java.io.File
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import org.greenrobot.eventbus.EventBus

/**
 * 交易商-商品牌
 */
@Route(path = "/social/broker_brand", name = "交易商品牌页")
class BrokerBrandActivity : MActivity<BrokerBrandPresenter, SocialActivityBrokerBrandBinding>(),
    BrokerBrandPresenter.View, View.OnClickListener {
    /**品牌话题id*/
    @JvmField
    @Autowired
    var topicId: Int = 0
    /**交易商id*/
    var brokerId: Int = 0
    /**用户id*/
    // Renamed on the JVM: Context exposes getUserId() in the platform jar this builds against.
    @get:JvmName("getBrandUserId") @set:JvmName("setBrandUserId")
    var userId: Int = 0
    /**是否已关注*/
    private var followed: Boolean = false
    /**话题创建者的用户id*/
    var ownerId: Int = 0
    /**交易商名字*/
    var brokerName: String = ""
    /**话题名*/
    var topicName: String = ""
    /**上传图片类型：0 背景图，1 头像*/
    var imageType: Int = 0
    /**
     * Injected by the router; initView reports it as the "source" property of the visit event and
     * substitutes "其他" when it is empty.
     */
    @JvmField
    @Autowired
    var source: String = ""

    /**
     * Holds the last non-empty specialUrl from the topic data; a later load with an empty value
     * leaves the earlier one in place.
     */
    private var specialUrl: String = ""

    /**
     * Loading dialog created and shown in initView, dismissed at the end of loadTopicDataSuccess
     * or in loadTopicDataFail.
     */
    var tipDialog: QMUITipDialog? = null
    /**
     * Created only when traderEnabled; while it is null the share flow passes null to
     * onIncomeListResult instead of asking the presenter for incomes.
     */
    var traderFragment: BrandTraderFragment? = null
    /**
     * Always created as the first page; the share flow reads its score, user count and comment
     * list.
     */
    var homepageFragment: BrandHomepageFragment? = null

    /**
     * True until the first loadTopicDataSuccess finishes; it is passed to the presenter and gates
     * initViewPager and initFloatingButton, so a pull-to-refresh does not add the pages or menu
     * items a second time.
     */
    private var firstLoad: Boolean = true
    /**
     * Built by initPop in initView and shown from the iv_bg click with !!, so initPop must run
     * before that click can be handled.
     */
    private var bottomPop: CustomBottomConfirmNoTitlePop? = null
    /**
     * Stays null until initFloatingButton runs on the first successful load; the item listener
     * uses safe calls, so a click before then only skips the toggle.
     */
    private var floatingHelper: RapidFloatingActionHelper? = null
    /**
     * Share payload filled field by field in loadTopicDataSuccess and setCommentInfo; traderList
     * and commentList are appended to with addAll, not replaced.
     */
    var shareModel: BrandShareViewModel = BrandShareViewModel()
    /**
     * One instance handed to every fragment's newInstance; loadTopicDataSuccess fills it before
     * initViewPager runs, so the first pages are built with topic values already set.
     */
    private var brandModel: BrandFragmentModel = BrandFragmentModel()
    /**
     * False until a fragment calls setFakeIndicatorData; until then the coordinator's scroll
     * callback does not move the fake indicator.
     */
    private var fakeIndicatorEnabled = false

    /**
     * Feature switches, each starting false. They are read by initViewPager, initFloatingButton,
     * loadTopicDataSuccess, onClick and startComment to decide which pages, menu items, badges and
     * edit actions appear.
     */
    private var settled = false
    private var setBrandVisible = false
    private var avatarEditable = false
    private var introEnabled = false
    private var environmentEnabled = false
    private var traderEnabled = false
    private var commentEnabled = false
    private var signEnabled = false
    private var shareEnabled = false
    private var popupEnabled = false
    private var extraFlag = false

    /**
     * Cleared and refilled on each successful load. It is passed to BrandTraderFragment when that
     * fragment is created, and startComment matches account broker ids against it.
     */
    private var subBrokerIds: ArrayList<Int> = arrayListOf()
    /**
     * The navigator is created on first use through the commonNavigator getter at the bottom, so
     * it is built only when setFakeIndicatorData runs, and every later call reuses that one
     * instance.
     */
    private val commonNavigatorLazy: Lazy<CommonNavigator> = lazy {
        CommonNavigator(this)
    }

    /**
     * Parallel to titleList: index i of both lists is pager position i. Both are filled only in
     * initViewPager, and refresh, back-to-top and showCommentPage index into them with the pager's
     * current item.
     */
    val fragmentList: ArrayList<Fragment> = arrayListOf()
    val titleList: ArrayList<String> = arrayListOf()

    /**
     * Share gate: both loaded flags must be true before tryShare opens the share screen. Nothing
     * in this class sets them back to false.
     */
    private var incomeLoaded = false
    private var commentLoaded = false
    /**
     * Set by tryShare; once it is true, a share click opens the share screen at once with the
     * shareModel already collected.
     */
    private var shareStarted = false

    /**
     * 点击悬浮按钮监听
     */
    private val rFbaListener = object : RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener<Int> {
        /**
         * 点击按钮图标事件回调
         */
        override fun onRFACItemIconClick(position: Int, item: RFACLabelItem<Int>?) {
            // Items are told apart by their displayed label text rather than by position. Because
            // of that, leaving out the comment item when commentEnabled is false does not shift
            // which action the other two items run.
            if (TextUtils.equals(item?.label, ResUtils.getString(R.string.social_broker_brand_comment_button))) {
                startComment()
            } else if (TextUtils.equals(item?.label, ResUtils.getString(R.string.social_notes_txt))) {
                if (UserManager.isLoggedIn()) {
                    // The long-post editor opens with the labels preset to this topic; a
                    // logged-out user is sent to login instead.
                    ActivityRouterHelper.openSendLongBlogWithLabels(this@BrokerBrandActivity,
                        LabelsSelectViewModel("$topicId", "5", topicName, null, true, false).apply {
                            // The settle mark is set only when the topic is settled; the arrow is
                            // hidden and the close control is shown.
                            if (settled) setShowSettle(true)
                            isShowArrow = false
                            isShowClose = true
                        }, 103, 3)
                } else {
                    // Same login redirect as startComment uses when the user is not logged in.
                    ActivityRouterHelper.openLastLoginThrottled(this@BrokerBrandActivity)
                }
            } else if (TextUtils.equals(item?.label, ResUtils.getString(R.string.dynamic))) {
                if (UserManager.isLoggedIn()) {
                    // The short post editor gets only the topic id, with empty type and name,
                    // unlike the long-post and comment paths.
                    ActivityRouterHelper.openSendBlogWithLabelsSource(LabelsSelectViewModel("$topicId", "", "", null, true, false).apply {
                        if (settled) setShowSettle(true)
                        isShowArrow = false
                        isShowClose = true
                    }, 3)
                } else {
                    ActivityRouterHelper.openLastLoginThrottled(this@BrokerBrandActivity)
                }
            }
            // Runs after every branch, including the login redirects and a label that matches
            // nothing, so any icon tap toggles the open menu closed.
            floatingHelper?.toggleContent()
        }

        /**
         * 点击label
         */
        override fun onRFACItemLabelClick(position: Int, item: RFACLabelItem<Int>?) {
            // A tap on the label text runs no action; it only toggles the menu.
            floatingHelper?.toggleContent()
        }
    }

    override fun initView() {
        // Sends the visit event with the topic id as the title. For example, an empty source is
        // reported as "其他", while a source of "feed" is sent unchanged.
        if (!TextUtils.isEmpty(source)) {
            // 品牌页面访问时
            val properties: MutableMap<String, String> = LinkedHashMap()
            properties["\$title"] = topicId.toString()
            properties["source"] = source
            StatisticsWrap.trackEventWithMap("brand_page_visit", properties)
        } else {
            //当source为空时，默认是其他
            val properties: MutableMap<String, String> = LinkedHashMap()
            properties["\$title"] = topicId.toString()
            properties["source"] = "其他"
            StatisticsWrap.trackEventWithMap("brand_page_visit", properties)
        }

        // Makes the status bar transparent and lets the content draw beneath it, so the header
        // image reaches the top of the screen.
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().init()

        //加载话题信息
        tipDialog = createTipDialog(this, "", 1)
        // The dialog stays up until the topic request answers, whether it succeeds or fails.
        tipDialog?.show()

        // The cover URL from an earlier visit to this topic, stored by loadTopicDataSuccess, is
        // shown before the network answers; on a first visit the key is empty and nothing is
        // loaded.
        val coverImage = SPUtils.getInstance().getString("brand_cover_$topicId")
        if (!TextUtils.isEmpty(coverImage)) {
            GlideApp.with(this).load(coverImage).diskCacheStrategy(DiskCacheStrategy.ALL).into(mBinding.ivBg)
        }

        mBinding.refreshLayout.setColorSchemeResources(R.color.main_color_orange)
        mBinding.refreshLayout.isEnabled = true
        // A pull reloads the header data and asks only the visible page to refresh itself.
        mBinding.refreshLayout.setOnRefreshListener {
            // 重置假指示器
            resetFakeIndicator()

            // firstLoad is false after the first success, so a refresh updates the header without
            // rebuilding the pages.
            presenter.loadTopicData(topicId, firstLoad)
            presenter.loadRecentVisitors(topicId)
            // Refresh stays disabled while loading; finishRefresh and the app-bar offset listener
            // enable it again.
            mBinding.refreshLayout.isEnabled = false

            // The cast assumes every page extends BrandBaseFragment, which holds for all five page
            // types added in initViewPager.
            if (fragmentList.isNotEmpty()) {
                (fragmentList[mBinding.viewPager.currentItem] as BrandBaseFragment<*, *>).refreshPage()
            }
        }
        // Called on every app-bar offset change; verticalOffset is 0 when the bar is fully
        // expanded and grows more negative as it collapses.
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            //handle for srl's appbar state
            if (mBinding.coordinatorLayout.childView != null) {
                // Pull-to-refresh is allowed only when the bar is fully expanded and the page's
                // registered scroll child is at its top. For example, offset 0 with child scrollY
                // 40 disables it.
                val scrollY = mBinding.coordinatorLayout.childView?.scrollY ?: 0
                mBinding.refreshLayout.isEnabled = scrollY <= 0 && verticalOffset >= 0
            } else {
                // With no child view registered (pages other than homepage and comment), only the
                // app-bar offset decides.
                mBinding.refreshLayout.isEnabled = verticalOffset >= 0
            }

            // handle for top bg
            val progress = Math.abs(verticalOffset) / ResUtils.getDimension2(R.dimen.y172)
            // Fraction collapsed, from 0 (expanded) to 1 (fully collapsed). For example, a total
            // scroll range of 400 px and an offset of -100 gives 0.25.
            val progressRaw = Math.abs(verticalOffset).toFloat() / mBinding.appBar.totalScrollRange.toFloat()
            // Both casts require the layout's backgrounds to be GradientDrawable; the drawables
            // are changed in place rather than replaced.
            val topBg = mBinding.llTopBg.background as GradientDrawable
            val indicatorBg = mBinding.indicator.background as GradientDrawable
            val layoutParams = mBinding.llTopBg.layoutParams as LinearLayout.LayoutParams
            // Inside the collapse range, the corner radii, top margin and height of the top
            // background follow the scroll. Beyond it, the branch below pins the radii and margin
            // to their end values.
            if (progressRaw <= 1) {
                // progress is scaled by y172 rather than by the total range, so this radius grows
                // by y24 for every y172 scrolled.
                topBg.cornerRadius = progress * ResUtils.getDimension2(R.dimen.y24)
                // Of the eight cornerRadii values, the first four are the x/y radii of the
                // top-left and top-right corners, so only the indicator's top corners round in as
                // the bar collapses.
                indicatorBg.cornerRadii = floatArrayOf(progressRaw * ResUtils.getDimension2(R.dimen.y24),
                    progressRaw * ResUtils.getDimension2(R.dimen.y24),
                    progressRaw * ResUtils.getDimension2(R.dimen.y24),
                    progressRaw * ResUtils.getDimension2(R.dimen.y24),
                    0f,
                    0f,
                    0f,
                    0f)
                // 上背景上边距：y300 -> y128
                val marginTop = ResUtils.getDimension2(R.dimen.y300) - progressRaw * ResUtils.getDimension2(R.dimen.y172)
                // With progressRaw 0.5, the margin is y300 minus y86, which is y214.
                layoutParams.topMargin = marginTop.toInt()
                // 上背景高度：y310 -> y80
                val height = ResUtils.getDimension2(R.dimen.y310) - progressRaw * ResUtils.getDimension2(R.dimen.y230)
                // With progressRaw 0.5, the height is y310 minus y115, which is y195.
                layoutParams.height = height.toInt()
                // The layout params are assigned back so the view lays out again with the new
                // margin and height.
                mBinding.llTopBg.layoutParams = layoutParams
            } else {
                // This branch sets the radii and the margin but not the height, so the height
                // keeps whatever the previous frame gave it.
                topBg.cornerRadius = ResUtils.getDimension2(R.dimen.y24)
                val radii = floatArrayOf(ResUtils.getDimension2(R.dimen.y24),
                    ResUtils.getDimension2(R.dimen.y24),
                    ResUtils.getDimension2(R.dimen.y24),
                    ResUtils.getDimension2(R.dimen.y24),
                    0f,
                    0f,
                    0f,
                    0f)
                indicatorBg.cornerRadii = radii
                indicatorBg.cornerRadii = radii
                layoutParams.topMargin = ResUtils.getDimension2(R.dimen.y128).toInt()
            }

            // The header fades out while the top-bar title fades in over the first half of the
            // collapse. At 0.25 both alphas are 0.5; at 0.5 the header is hidden. Between 0.5 and
            // 1 the last values set stay in place.
            if (progressRaw <= 0.5f) {
                mBinding.clTopInfo.alpha = 1 - progressRaw * 2
                mBinding.tvTopBarBrokerName.alpha = progressRaw * 2
                mBinding.tvTopBarBrokerIntro.alpha = progressRaw * 2
            } else if (progressRaw >= 1f) {
                mBinding.clTopInfo.alpha = 0f
                mBinding.tvTopBarBrokerName.alpha = 1f
                mBinding.tvTopBarBrokerIntro.alpha = 1f
            }

            // The dark mask over the cover rises from 0 to 0.7 alpha as the bar collapses.
            mBinding.ivBgMask.alpha = 0.7f * progressRaw
            // The button backgrounds fade from about 178 (0.7 of 255) when expanded to 0 when
            // collapsed. For example, progressRaw 0.5 gives 89.
            val backgroundAlpha = ((1 - progressRaw).toDouble() * 0.7 * 255).toInt()
            mBinding.tvSetBrand.background.alpha = backgroundAlpha
            mBinding.ivTopBarBack.background.alpha = backgroundAlpha
            mBinding.ivBrokerShare.background.alpha = backgroundAlpha
        })

        // Must run before any click on the cover image, which shows bottomPop with !!.
        initPop()

        // Every header button goes through onClick, which switches on the view id.
        mBinding.ivBg.setOnClickListener(this@BrokerBrandActivity)
        mBinding.ivAvatar.setOnClickListener(this@BrokerBrandActivity)
        mBinding.tvTopBrandOwner.setOnClickListener(this@BrokerBrandActivity)
        mBinding.tvSetBrand.setOnClickListener(this@BrokerBrandActivity)
        mBinding.ivBrokerShare.setOnClickListener(this@BrokerBrandActivity)
        mBinding.tvFollowBrand.setOnClickListener(this@BrokerBrandActivity)
        mBinding.ivTopBarBack.setOnClickListener(this@BrokerBrandActivity)
        mBinding.llBack.setOnClickListener(this@BrokerBrandActivity)
        mBinding.fpBackToTop.setOnClickListener(this@BrokerBrandActivity)

        // Placeholder avatar, mask and camera icon shown until the topic data provides the real
        // icon.
        loadAvatar(mBinding.ivAvatar, ResUtils.getDrawable(R.mipmap.social_icon_brand_avatar_empty),
            this@BrokerBrandActivity, false, true, R.color.white, 6, R.mipmap.social_icon_brand_avatar_empty)

        loadAvatar(mBinding.ivAvatarMask, ResUtils.getDrawable(R.mipmap.social_icon_brand_avatar_mask),
            this@BrokerBrandActivity, false, true, R.color.white, 6, R.mipmap.social_icon_brand_avatar_empty)

        loadAvatar(mBinding.ivSetAvatar, ResUtils.getDrawable(R.mipmap.social_icon_brand_avatar_camera),
            this@BrokerBrandActivity, false, true, R.color.white, 6, R.mipmap.social_icon_brand_avatar_empty)

        // The coordinator needs the app bar and reports how far the indicator scrolled through
        // onIndicatorScrollListener.
        mBinding.coordinatorLayout.setAppBar(mBinding.appBar)
        mBinding.coordinatorLayout.onListener = (object : BrandCoordinatorLayout.OnListener {
            // Slides the fake indicator by dy, keeping its top margin within 0..measuredHeight.
            // The real indicator is scrolled by the part already consumed. For example, with
            // height 100, margin 100 and dy 30, the margin becomes 70 and indicator.scrollY
            // becomes 30.
            override fun onIndicatorScrollListener(dy: Int) {
                if (fakeIndicatorEnabled && mBinding.fakeIndicator.visibility != View.GONE) {
                    val layoutParams = mBinding.fakeIndicator.layoutParams as FrameLayout.LayoutParams
                    var result = layoutParams.topMargin - dy
                    if (result < 0) {
                        result = 0
                    } else if (result > mBinding.fakeIndicator.measuredHeight) {
                        result = mBinding.fakeIndicator.measuredHeight
                    }
                    layoutParams.topMargin = result
                    mBinding.fakeIndicator.layoutParams = layoutParams
                    // 这里是在设置一个伪滚动
                    mBinding.indicator.scrollY = mBinding.fakeIndicator.measuredHeight - result
                }
            }
        })
        // The first load passes firstLoad as true.
        presenter.loadTopicData(topicId, firstLoad)

        presenter.loadRecentVisitors(topicId)
    }

    /**
     * Builds the pages in a fixed order: homepage always first, then comment, intro, environment
     * and trader, each only if its switch is on. A page's index in the list is its tab and pager
     * position.
     */
    private fun initViewPager() {
        titleList.add(ResUtils.getString(R.string.social_broker_brand_homepage))
        homepageFragment = BrandHomepageFragment.newInstance(brandModel)
        fragmentList.add(homepageFragment!!)

        if (commentEnabled) {
            titleList.add(ResUtils.getString(R.string.social_broker_brand_comment))
            fragmentList.add(BrandCommentFragment.newInstance(brandModel))
        }

        if (introEnabled) {
            titleList.add(ResUtils.getString(R.string.social_broker_brand_intro))
            fragmentList.add(BrandIntroFragment.newInstance(brandModel))
        }

        if (environmentEnabled) {
            titleList.add(ResUtils.getString(R.string.social_broker_brand_environment))
            fragmentList.add(BrandSpreadFragment.newInstance(brandModel))
        }

        if (traderEnabled) {
            titleList.add(ResUtils.getString(R.string.social_broker_brand_trader))
            // The trader page also gets subBrokerIds as they stand when the page is built.
            traderFragment = BrandTraderFragment.newInstance(
                brandModel,
                subBrokerIds
            )
            fragmentList.add(traderFragment!!)
        }

        // Tapping a tab records the page, then shows the fake indicator only for the homepage and
        // comment pages, and then switches the pager.
        setupIndicatorWithoutPager(this, mBinding.indicator, titleList,
            ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x32), 0f, false, false) { position ->
            (fragmentList[position] as BrandBaseFragment<*, *>).trackPage()

            if (fragmentList[position] is BrandHomepageFragment ||
                fragmentList[position] is BrandCommentFragment
            ) {
                mBinding.fakeIndicator.visibility = View.VISIBLE
            } else {
                mBinding.fakeIndicator.visibility = View.GONE
                // Clearing the child view makes the app-bar listener decide refresh from the
                // offset alone on the other pages.
                setChildView(null)
            }

            mBinding.viewPager.currentItem = position
        }

        // Swiping is off, so pages change only through the tabs and showCommentPage.
        mBinding.viewPager.setNoScroll(true)
        // The adapter returns the instances built above instead of creating new fragments.
        mBinding.viewPager.adapter = object : FragmentStatePagerAdapter(
            supportFragmentManager
        ) {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }
        }
        // Every page is kept alive, so fragmentList entries stay attached when the refresh and
        // back-to-top handlers call them.
        mBinding.viewPager.offscreenPageLimit = fragmentList.size

        // Binds the tab indicator to the pager so its selection follows pager changes.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager)
    }

    /**
     * 创建悬浮按钮
     */
    private fun initFloatingButton() {
        // Label text size: one language type uses x28 and all others use x30. The value is
        // converted from px to sp below.
        val navHeight = ResUtils.getDimension2(if (MultiLanguageUtil.getInstance().currentLanguageType == 2) {
            R.dimen.x28
        } else {
            R.dimen.x30
        })

        // The library reports open and close only through the content's expand and collapse
        // animators, so the button is recoloured there.
        val rfaContent = object : RapidFloatingActionContentLabelList(this) {
            // super runs first so the library's own expand and collapse animation is kept; the
            // recolour is added on top of it.
            override fun onExpandAnimator(animatorSet: AnimatorSet) {
                super.onExpandAnimator(animatorSet)
                onRFABOpenOrClose(true)
            }

            override fun onCollapseAnimator(animatorSet: AnimatorSet) {
                super.onCollapseAnimator(animatorSet)
                onRFABOpenOrClose(false)
            }
        }
        // Icon and label clicks go to rFbaListener, which tells items apart by their label.
        rfaContent.setOnRapidFloatingActionContentLabelListListener(rFbaListener)

        // The library takes one colour per state: the first colour of each pair is used.
        val items = mutableListOf<RFACLabelItem<Any>>()

        // The comment item is listed only when comments are enabled, which puts it first; the
        // notes and dynamic items follow in that order.
        if (commentEnabled) {
            // 发表评论可见时再添加该项
            items.add(RFACLabelItem<Any>()
                    .setIconNormalColor(ResUtils.getColor(R.color.color_FF9D63))
                    .setIconPressedColor(ResUtils.getColor(R.color.color_FF9D63))
                    .setLabel(ResUtils.getString(R.string.social_broker_brand_comment_button))
                    .setLabelColor(Color.WHITE)
                    .setLabelSizeSp(ConvertUtils.px2sp(navHeight.toFloat()))
                    .setWrapper(0))
        }

        items.add(RFACLabelItem<Any>()
                .setIconNormalColor(ResUtils.getColor(R.color.color_FF9D63))
                .setIconPressedColor(ResUtils.getColor(R.color.color_FF9D63))
                .setLabel(ResUtils.getString(R.string.social_notes_txt))
                .setLabelColor(Color.WHITE)
                .setLabelSizeSp(ConvertUtils.px2sp(navHeight.toFloat()))
                .setWrapper(1))

        items.add(RFACLabelItem<Any>()
                .setIconNormalColor(ResUtils.getColor(R.color.color_59A0FF))
                .setIconPressedColor(ResUtils.getColor(R.color.color_59A0FF))
                .setLabel(ResUtils.getString(R.string.dynamic))
                .setLabelColor(Color.WHITE)
                .setLabelSizeSp(ConvertUtils.px2sp(navHeight.toFloat()))
                .setWrapper(2))

        // The shadow radius and vertical offset are 5 dp each, converted to pixels.
        rfaContent
            .setItems(items)
            .setIconShadowRadius(RFABTextUtil.dip2px(this, 5.0f))
            .setIconShadowColor(ResUtils.getColor(R.color.color_80999999))
            .setIconShadowDy(RFABTextUtil.dip2px(this, 5.0f))

        // build() links the button, the overlay layout and the content; the items have to be set
        // before this call.
        floatingHelper = RapidFloatingActionHelper(
            this,
            mBinding.floatingLayout,
            mBinding.floatingButton,
            rfaContent
        ).build()

    }

    /**
     * Recolours the button for the menu state and rebuilds it so the new colours are drawn.
     */
    private fun onRFABOpenOrClose(open: Boolean) {
        // Colors swap with the menu state: white button with a dark icon while open, orange
        // with a white icon while closed.
        if (open) {
            mBinding.floatingButton.setNormalColor(ResUtils.getColor(R.color.white))
            mBinding.floatingButton.centerDrawableIv.setColorFilter(ResUtils.getColor(R.color.color_333333))
        } else {
            mBinding.floatingButton.setNormalColor(ResUtils.getColor(R.color.color_FF9D63))
            mBinding.floatingButton.centerDrawableIv.setColorFilter(ResUtils.getColor(R.color.white))
        }
        // The new colours only appear once the button is built again.
        mBinding.floatingButton.build()
    }

    /**
     * 重置假指示器
     */
    fun resetFakeIndicator() {
        // Returns both indicators to their starting state: the real indicator is unscrolled and
        // the fake one is pushed down by its full height, as if no scroll had been consumed.
        // Before the first layout, measuredHeight is 0.
        mBinding.indicator.scrollTo(0, 0)
        val layoutParams = mBinding.fakeIndicator.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = mBinding.fakeIndicator.measuredHeight
        mBinding.fakeIndicator.layoutParams = layoutParams
    }

    /**
     * 初始化更换背景图弹窗
     */
    private fun initPop() {
        // The only option is a background change. Confirming sets imageType to 0 before asking for
        // camera and storage permissions, so the later upload targets the cover.
        bottomPop = CustomBottomConfirmNoTitlePop(this)
        bottomPop?.setConfirmTitle(ResUtils.getString(R.string.change_background_pic))
        bottomPop?.setOnConfirmClickListener(object :
                CustomBottomConfirmNoTitlePop.OnConfirmClickListener {
                override fun setOnConfirmClickListener(pop: CustomBottomConfirmNoTitlePop) {
                    pop.dismiss()
                    // onActivityResult and uploadImageSuccess both read imageType to decide which
                    // image to replace.
                    imageType = 0
                    FanPermissionUtils.with(this@BrokerBrandActivity)
                        .addPermissions(Manifest.permission.CAMERA)
                        .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .setPermissionsCheckListener(object : FanPermissionListener {
                            override fun permissionRequestSuccess() {
                                PhotoVideoSelectWrap.getInstance().openPhotoSelector(this@BrokerBrandActivity, 5, 2, false)
                            }

                            override fun permissionRequestFail(
                                grantedPermissions: Array<out String>,
                                deniedPermissions: Array<out String>,
                                forceDeniedPermissions: Array<out String>,
                            ) {
                                // If any permission is refused, only a toast is shown;
                                // setForceAllPermissionsGranted(false) lets the check end without
                                // insisting on every permission.
                                ToastUtils.show(ResUtils.getString(R.string.permission_deny_message))
                            }
                        }).createConfig().setForceAllPermissionsGranted(false).buildConfig().startCheckPermission()
                }
            })
            ?.setOnCancelClickListener(object :
                CustomBottomConfirmNoTitlePop.OnCancelClickListener {
                override fun setOnCancelClickListener(pop: CustomBottomConfirmNoTitlePop) {
                    pop.dismiss()
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.social_activity_broker_brand
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Copies the topic into brandModel, the activity fields and shareModel, updates the header,
     * and on the first success builds the pages and the floating menu. When info.topic is null,
     * only the dialog is dismissed.
     */
    override fun loadTopicDataSuccess(info: TopicDataByIdModel) {
        info.topic?.let {
            brandModel.brokerId = it.brokerId
            brandModel.brokerName = it.brokerName
            brandModel.topicId = it.id
            brandModel.topicName = it.title
            brandModel.hasEliteBlog = info.isHasEliteBlog
            brandModel.settledPermissions = it.settledPermissions

            // The settled badge follows the settled switch.
            if (settled) {
                mBinding.ivSettled.visibility = View.VISIBLE
            } else {
                mBinding.ivSettled.visibility = View.GONE
            }

            // Whatever this block sets is overwritten further down, where tvAddSign's visibility
            // follows the open-account buttons.
            if (signEnabled) {
                if (UmengOnlineConfigAgentUtils.isMarketVerify()) {
                    mBinding.tvAddSign.visibility = View.GONE
                } else {
                    mBinding.tvAddSign.visibility = View.GONE
                }
            } else {
                mBinding.tvAddSign.visibility = View.GONE
            }

            if (shareEnabled) {
                mBinding.ivBrokerShare.visibility = View.VISIBLE
            } else {
                mBinding.ivBrokerShare.visibility = View.GONE
            }

            // Once brokerId is non-zero, the click handlers stop returning early.
            brokerId = it.brokerId
            brokerName = it.brokerName
            topicName = it.title
            ownerId = it.userId

            // The page view is recorded on every successful load, refreshes included.
            StatisticsWrap.trackPageView("交易商-${topicName}")

            if (!TextUtils.isEmpty(it.specialUrl)) {
                specialUrl = it.specialUrl
            }

            followed = it.isFollowed

            // The list is replaced rather than merged, so a refresh without sub-broker ids leaves
            // it empty.
            subBrokerIds.clear()
            if (it.subBrokerIds != null && it.subBrokerIds.isNotEmpty()) {
                subBrokerIds.addAll(it.subBrokerIds)
            }

            // The share model keeps the id this page was opened with, not the id returned in the
            // topic.
            shareModel.topicId = topicId
            shareModel.topicName = it.title
            shareModel.brokerId = brokerId
            shareModel.brokerName = brokerName
            shareModel.icon = it.icon
            shareModel.cover = it.cover
            shareModel.ownerId = it.userId
            shareModel.settledPermissions = it.settledPermissions

            // The edit controls appear only when the signed-in user owns the topic, and then only
            // if their own switch is on.
            if (ownerId == UserManager.getUserId()) {
                if (setBrandVisible) {
                    mBinding.tvSetBrand.visibility = View.VISIBLE
                } else {
                    mBinding.tvSetBrand.visibility = View.GONE
                }

                if (avatarEditable) {
                    mBinding.ivSetAvatar.visibility = View.VISIBLE
                } else {
                    mBinding.ivSetAvatar.visibility = View.GONE
                }
            } else {
                mBinding.tvSetBrand.visibility = View.GONE
                mBinding.ivSetAvatar.visibility = View.GONE
            }

            mBinding.tvTopBarBrokerName.text = topicName
            mBinding.tvTopBrokerName.text = topicName

            // The topic icon replaces the placeholder avatar set in initView.
            loadAvatar(mBinding.ivAvatar, it.icon, this, false, true, R.color.white, 6, R.mipmap.social_icon_brand_avatar_empty)

            GlideApp.with(this)
                .load(it.cover)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.social_icon_brand_bg)
                .into(mBinding.ivBg)
            // Stores the cover URL so the next visit to this topic can show it at once in
            // initView.
            SPUtils.getInstance().put("brand_cover_$topicId", it.cover)

            // followed was set just above, so the button reflects this load's state.
            updateFollowButton(followed)

            // The read and comment counts, each behind its label, are shown both in the top bar
            // and in the expanded header.
            it.statisticsInfo?.let { statisticsInfo ->
                val brokerIntro = "${ResUtils.getString(R.string.social_watch_str)}  ${DoubleUtil.getThousandString(statisticsInfo.readCount)}  ${ResUtils.getString(R.string.social_discuss_str)}  ${DoubleUtil.getThousandString(statisticsInfo.commentCount)}"
                mBinding.tvTopBarBrokerIntro.text = brokerIntro
                mBinding.tvTopBrokerInfo.text = brokerIntro
            }

            it.userBaseInfo?.let { userBaseInfo ->
                val sb = SpanUtils()
                    .append(ResUtils.getString(R.string.social_broker_brand_owner))
                    .append(" ")
                    .append(userBaseInfo.nickName)
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .append(" ")
                    .append(">")
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .create()
                // Owner line: a label, the owner's nickname and a trailing ">", with the last two
                // coloured; clicking it opens the owner's profile in onClick.
                mBinding.tvTopBrandOwner.text = sb
            }

            // Building the pages and the menu here, after brandModel and subBrokerIds are filled,
            // gives the fragments populated data; the firstLoad check stops a refresh from adding
            // them again.
            if (firstLoad) {
                initViewPager()
                initFloatingButton()
            }

            firstLoad = false

            //初始化品牌功能按钮
            var button1IsShow = false
            // Only the first two open-account buttons are read; any further entries are ignored.
            var button1Id = 0
            var button2IsShow = false
            var button2Id = 0

            it.openAccountButtons?.let { list ->
                if (list.isNotEmpty()) {
                    button1IsShow = it.openAccountButtons[0].isIsShow
                    button1Id = it.openAccountButtons[0].idX
                    if (it.openAccountButtons.size > 1) {
                        button2IsShow = it.openAccountButtons[1].isIsShow
                        button2Id = it.openAccountButtons[1].idX
                    }
                }
            }

            // The add button shows when either of the two open-account buttons is visible.
            if (button1IsShow || button2IsShow) {
                mBinding.tvAddSign.visibility = View.VISIBLE
            } else {
                mBinding.tvAddSign.visibility = View.GONE
            }

            // The listener is set again on each load and captures that load's info and ids; the
            // first visible button wins.
            mBinding.tvAddSign.setOnClickListener {
                // 按可见的开户按钮打开对应开户入口
                if (button1IsShow) {
                    ActivityRouterHelper.openBrandAccountButton(this@BrokerBrandActivity, info, button1Id)
                } else if (button2IsShow) {
                    ActivityRouterHelper.openBrandAccountButton(this@BrokerBrandActivity, info, button2Id)
                }
            }
        }
        // Runs on every success, including when info.topic is null.
        tipDialog?.dismiss()
    }

    /**
     * The message's callback finishes the activity, so a failed load closes the page once the
     * message is handled.
     */
    override fun loadTopicDataFail() {
        tipDialog?.dismiss()
        showMessage(ResUtils.getString(R.string.social_can_not_find_topic)) {
            finish()
        }
    }

    /**
     * A null or empty list leaves the visitors shown earlier in place.
     */
    override fun loadRecentVisitorsResult(list: List<String>?) {
        if (list != null && list.size > 0) {
            mBinding.dvTopVisitor.initDatas(list)
        }
    }

    /**
     * Any result other than RESULT_OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Both request codes are handled the same way; imageType, set before the picker opened,
        // decides whether the upload is the cover or the avatar.
        if (requestCode == 10088) {
            val photoModels = PhotoVideoSelectWrap.getInstance().getPhotoResult(data)
            // Only the first picked photo is used; a null first entry ends the handling.
            val photoModel: PhotoModel = photoModels[0] ?: return
            val file = File(photoModel.originalPath)
            // The whole file is read into memory and sent with the file to the presenter's upload.
            val bytes = FileUtil.File2byte(file)
            mPresenter.uploadSingleFile(imageType, topicId, bytes, file)
        } else if (requestCode == 10089) {
            val photoModels = PhotoVideoSelectWrap.getInstance().getPhotoResult(data)
            val photoModel: PhotoModel = photoModels[0] ?: return
            val file = File(photoModel.originalPath)
            val bytes = FileUtil.File2byte(file)
            mPresenter.uploadSingleFile(imageType, topicId, bytes, file)
        }
    }

    /**
     * imageType 0 replaces the cover; any other value replaces the avatar.
     */
    override fun uploadImageSuccess(url: String) {
        if (imageType == 0) {
            GlideApp.with(this)
                .load(url)
                .placeholder(R.mipmap.social_icon_brand_bg)
                .into(mBinding.ivBg)
        } else {
            loadAvatar(mBinding.ivAvatar, url, this, false, true, R.color.white, 6, R.mipmap.social_icon_brand_avatar_empty)
        }
    }

    override fun uploadImageFailed(msg: String?) {
        // Shows the server message when there is one, otherwise the generic upload failure text.
        showTime(createTipDialog(this, if (!TextUtils.isEmpty(msg)) msg ?: "" else ResUtils.getString(R.string.upload_picture_fail)))
    }

    /**
     * Stores the new follow state, redraws the button and posts an event so other screens can
     * update their topic data.
     */
    override fun attentionSuccess(isAttention: Boolean) {
        followed = isAttention
        updateFollowButton(isAttention)
        //通知话题数据变化
        EventBus.getDefault().post(NotifyTopThemeDataChangeEvent())
        if (isAttention) {
            showTime(createTipDialog(
                this@BrokerBrandActivity,
                ResUtils.getString(R.string.attention_success),
                2
            ), 1000)
        } else {
            showTime(createTipDialog(
                this@BrokerBrandActivity,
                ResUtils.getString(R.string.cancel_attention_success),
                2
            ), 1000)
        }
    }

    /**
     * The message names the action that failed, follow or unfollow, from the requested state.
     */
    override fun attentionFail(attention: Boolean) {
        showMessage(ResUtils.getString(if (attention) {
            R.string.attention_fail
        } else {
            R.string.cancel_attention_fail
        }))
    }

    /**
     * null and empty lists add nothing but still mark the income data as loaded, so the share can
     * go ahead without traders.
     */
    override fun onIncomeListResult(traderList: List<ShareTraderViewModel>?) {
        if (traderList != null && traderList.isNotEmpty())
            shareModel.traderList.addAll(traderList)
        incomeLoaded = true
        tryShare()
    }

    /**
     * As with incomes, a null or empty list still marks comments as loaded.
     */
    override fun onCommentResult(comments: List<ShareCommentViewModel>?) {
        if (comments != null && comments.isNotEmpty())
            shareModel.commentList.addAll(comments)
        commentLoaded = true
        tryShare()
    }

    override fun onRecentVisitorsInfo(info: String) {
        mBinding.tvTopVisitorInfo.text = info
    }

    /**
     * A null count is stored as an empty string.
     */
    override fun setCommentInfo(score: Double, count: String?) {
        shareModel.score = score
        shareModel.count = count ?: ""
    }

    /**
     * A null view becomes id 0, which matches no branch.
     */
    override fun onClick(v: View?) {
        val id = v?.id ?: 0
        when (id) {
            // The cover can be changed only after data has loaded, only by the topic owner, and
            // only when popupEnabled is on.
            R.id.iv_bg -> {
                if (brokerId == 0) {
                    return
                }

                if (ownerId != UserManager.getUserId()) {
                    return
                }

                if (!popupEnabled) {
                    return
                }

                XPopup.Builder(this@BrokerBrandActivity)
                    .moveUpToKeyboard(false)
                    .asCustom(bottomPop!!)
                    .show()
            }
            // Requests the opposite of the current follow state; topic ids of 0 or below are
            // ignored.
            R.id.tv_follow_brand -> {
                if (topicId <= 0) {
                    return
                }
                attention(!followed, topicId)
            }
            R.id.ll_back,
            R.id.iv_top_bar_back -> {
                finish()
            }
            // The click is recorded before the brokerId check, so it counts even before data
            // loads.
            R.id.tv_top_brand_owner -> {
                // 埋点
                StatisticsWrap.trackClickEvent("交易商-${topicName}", "题主")
                if (brokerId == 0) {
                    return
                }
                ActivityRouterHelper.openTraderDetailByIndex(this@BrokerBrandActivity, ownerId)
            }
            // The first share click starts the trader-income and comment loads and waits for both
            // in tryShare. A missing fragment counts as an empty result straight away; for
            // example, without a trader page, onIncomeListResult(null) sets incomeLoaded at once.
            R.id.iv_broker_share -> {
                StatisticsWrap.trackClickEvent("交易商-${topicName}", "分享")

                if (brokerId == 0) {
                    return
                }

                if (!shareStarted) {
                    showPromptWindowWithText(R.string.please_wait, true)

                    if (traderFragment != null) {
                        mPresenter.loadIncomeList(traderFragment!!.getAvailableTraderList())
                    } else {
                        onIncomeListResult(null)
                    }

                    if (homepageFragment != null) {
                        val component = homepageFragment!!
                        // Score and count are copied into shareModel synchronously, before the
                        // comment request starts.
                        setCommentInfo(component.getScore(), component.getUserCount())
                        mPresenter.loadComments(component.commentList)
                    } else {
                        onCommentResult(null)
                    }
                } else {
                    // Later clicks skip loading and open the share screen with the collected
                    // model.
                    dismissPromptWindow(0)
                    BrandShareActivity.start(this@BrokerBrandActivity, shareModel, topicName)
                }
            }
            // The avatar can be changed only after data has loaded, only by the owner, and only
            // when avatarEditable is on; imageType 1 sends the upload result to the avatar.
            R.id.iv_avatar -> {
                if (brokerId == 0) {
                    return
                }

                if (ownerId != UserManager.getUserId()) {
                    return
                }

                if (!avatarEditable) {
                    return
                }

                imageType = 1
                FanPermissionUtils.with(this@BrokerBrandActivity)
                    .addPermissions(Manifest.permission.CAMERA)
                    .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .setPermissionsCheckListener(object : FanPermissionListener {
                        override fun permissionRequestSuccess() {
                            PhotoVideoSelectWrap.getInstance().openPhotoSelector(this@BrokerBrandActivity, 1, 1, true)
                        }

                        override fun permissionRequestFail(
                            grantedPermissions: Array<out String>,
                            deniedPermissions: Array<out String>,
                            forceDeniedPermissions: Array<out String>,
                        ) {
                            ToastUtils.show(ResUtils.getString(R.string.permission_deny_message))
                        }
                    }).createConfig().setForceAllPermissionsGranted(false).buildConfig().startCheckPermission()
            }
            // Opens the brand settings for the current broker once data has loaded.
            R.id.tv_set_brand -> {
                if (brokerId == 0) {
                    return
                }

                SetBrandActivity.start(this@BrokerBrandActivity, brokerId, brokerName)
            }
            // Scrolls the visible page to its top; the same cast as the refresh handler applies.
            R.id.fp_back_to_top -> {
                if (fragmentList.isNotEmpty()) {
                    (fragmentList[mBinding.viewPager.currentItem] as BrandBaseFragment<*, *>).backToTop()
                }
            }
        }
    }

    /**
     * 数据都加载完成后打开分享
     */
    @SuppressLint("CheckResult")
    private fun tryShare() {
        // Whichever result arrives second opens the share screen; the first one only sets its
        // flag.
        if (incomeLoaded && commentLoaded) {
            shareStarted = true
            dismissPromptWindow(0)
            BrandShareActivity.start(this@BrokerBrandActivity, shareModel, topicName)
        }
    }

    /**
     * 开始评论
     */
    fun startComment() {
        // Logged-out users go to login and brokerId must be set. The editor opens only if an
        // active account exists and either an active account belongs to one of subBrokerIds or the
        // account is locked.
        if (!UserManager.isLoggedIn()) {
            ActivityRouterHelper.openLastLoginThrottled(this@BrokerBrandActivity)
            return
        }

        if (brokerId == 0) {
            return
        }

        // Same label preset as the long-post menu action, but the close control is hidden and the
        // topic owner's id is attached.
        val viewModel: LabelsSelectViewModel = LabelsSelectViewModel("$topicId", "5", topicName, null, true, false).apply {
            if (settled) setShowSettle(true)
            isShowArrow = false
            isShowClose = false
            ownerId = this@BrokerBrandActivity.ownerId
        }

        var tradeAccount: AccountListModel? = null
        // Finds the first account with status 0 for which AccountManager.isMamType is false; if
        // none exists, the forbidden tip below is shown.
        for (account in AccountManager.accountList) {
            if (account.userAccountStatus == 0 && !AccountManager.isMamType(account.brokerID)) {
                tradeAccount = account
                break
            }
        }

        if (tradeAccount != null) {
            var canComment = false
            // The labelled break leaves both loops at the first active account whose broker id is
            // in subBrokerIds. For example, accounts with broker ids [3, 7] (both status 0) and
            // subBrokerIds [7] give canComment true; an empty subBrokerIds always gives false.
            l@ for (account in AccountManager.accountList) {
                for (itemId in subBrokerIds) {
                    if (account.brokerID == itemId && account.userAccountStatus == 0) {
                        canComment = true
                        break@l
                    }
                }
            }

            if (canComment) {
                ActivityRouterHelper.openSendBlogFull(this@BrokerBrandActivity,
                    -1,
                    "",
                    viewModel,
                    ownerId,
                    1,
                    topicId,
                    brokerId,
                    11,
                    brokerName,
                    true,
                    true,
                    3,
                    false)
            } else {
                // Without a matching account, the editor opens with the other mode values only
                // when the account is locked; otherwise nothing happens.
                if (AccountManager.isAccountLocked) {
                    ActivityRouterHelper.openSendBlogFull(this@BrokerBrandActivity,
                        -1,
                        "",
                        viewModel,
                        ownerId,
                        2,
                        topicId,
                        brokerId,
                        12,
                        brokerName,
                        true,
                        true,
                        3,
                        false)
                }
            }
        } else {
            // The tip names the broker through the format string of the resource.
            showTime(createTipDialog(this@BrokerBrandActivity,
                String.format(ResUtils.getString(R.string.social_broker_brand_comment_forbidden),
                    brokerName),
                4), 1000)
        }
    }

    /**
     * 更新关注按钮
     */
    private fun updateFollowButton(follow: Boolean) {
        // Always made visible, so the button first appears after the first successful load.
        mBinding.tvFollowBrand.visibility = View.VISIBLE

        if (follow) {
            mBinding.tvFollowBrand.setTextColor(ResUtils.getColor(R.color.color_999999))
            mBinding.tvFollowBrand.background = ResUtils.getDrawable(R.drawable.shape_broker_brand_button_border_gray)
            mBinding.tvFollowBrand.text = ResUtils.getString(R.string.has_attention)
        } else {
            mBinding.tvFollowBrand.setTextColor(ResUtils.getColor(R.color.white))
            mBinding.tvFollowBrand.text = TextUtils.concat("+ ", ResUtils.getString(R.string.activity_trader_detail_attention))
            mBinding.tvFollowBrand.background = ResUtils.getDrawable(R.drawable.shape_broker_brand_button_orange)
        }
    }

    /**
     * 顶部栏与指示器的总高度
     */
    fun getTopBarHeight(): Int {
        // Both heights are 0 before the first layout pass.
        return mBinding.clTopBar.measuredHeight + mBinding.indicator.measuredHeight
    }

    /**
     * 结束下拉刷新
     */
    fun finishRefresh() {
        // Enabling refresh again only when a refresh was running leaves the app-bar listener's
        // enabled state alone at other times.
        if (mBinding.refreshLayout.isRefreshing) {
            mBinding.refreshLayout.isRefreshing = false
            mBinding.refreshLayout.isEnabled = true
        }
    }

    /**
     * 设置假指示器
     */
    fun setFakeIndicatorData(
        titleList: ArrayList<String>,
        function: (position: Int) -> Unit,
        viewPager: NoScrollViewPager,
    ) {
        // Called by a page that has its own inner pager. It turns on the fake indicator's scroll
        // tracking and fills the navigator with that page's titles.
        fakeIndicatorEnabled = true

        // Adjust mode spreads the titles evenly across the width.
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)

                colorTransitionPagerTitleView.apply {
                    normalColor = ResUtils.getColor(R.color.color_999999)
                    selectedColor = ResUtils.getColor(R.color.color_333333)

                    text = titleList[index]
                    textSize = 20f
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                    // A title tap calls the page's callback instead of switching the pager
                    // directly.
                    setOnClickListener {
                        function(index)
                    }
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(
                context: Context,
            ): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.apply {
                    setColors(ResUtils.getColor(R.color.color_green_06CF8E))
                    mode = LinePagerIndicator.MODE_EXACTLY

                    lineHeight = ResUtils.getDimension2(R.dimen.y4)
                    roundRadius = ResUtils.getDimension2(R.dimen.y4)
                    lineWidth = ResUtils.getDimension2(R.dimen.x42)
                }
                return indicator
            }
        }
        // The same lazy navigator is reused, so a second call replaces its adapter rather than
        // creating another navigator.
        mBinding.fakeIndicator.navigator = commonNavigator
        // Selects the current item and places the line at offset 0 right away, since the binding
        // below reacts only to later pager events.
        commonNavigator.onPageSelected(viewPager.currentItem)
        commonNavigator.onPageScrolled(viewPager.currentItem, 0f, 0)

        // From here on the fake indicator follows the given pager's scrolling and selection.
        ViewPagerHelper.bind(mBinding.fakeIndicator, viewPager)
    }

    /**
     * Passes the page's indicator to the coordinator for its scroll handling.
     */
    fun setIndicator(indicator: MagicIndicator?) {
        mBinding.coordinatorLayout.setIndicator(indicator)
    }

    /**
     * The app-bar listener checks this view's scrollY before allowing refresh; null makes it use
     * the offset alone.
     */
    fun setChildView(view: View?) {
        mBinding.coordinatorLayout.childView = view
    }

    fun setHeadView(view: View) {
        mBinding.coordinatorLayout.setHeadView(view)
    }

    /**
     * index must point to the BrandCommentFragment page; any other page type there throws
     * ClassCastException in the cast.
     */
    fun showCommentPage(index: Int) {
        mBinding.viewPager.currentItem = index
        (fragmentList[index] as BrandCommentFragment).setupIndicator()
    }

    /**
     * 关注/取消关注请求
     */
    private fun attention(toAttention: Boolean, id: Int) {
        // The follow request is made through runIfLoggedIn with the target state and topic id; the
        // result arrives in attentionSuccess or attentionFail.
        runIfLoggedIn {
            mPresenter.attentionTopic(toAttention, id)
        }
    }

    /**
     * Reading this creates the navigator on first access and returns the same instance after that.
     */
    private val commonNavigator: CommonNavigator
        get() = commonNavigatorLazy.value
}
