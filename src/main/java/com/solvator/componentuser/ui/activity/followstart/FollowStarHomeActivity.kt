/*
 * Shows the current user's FollowStar home page: a collapsing header with avatar, nickname, star
 * level and commission balance, a marquee of commission log lines, an upgrade-task rank view, and
 * three pager tabs for team profile, trading and commission. Data arrives through presenter
 * callbacks, and each *Success method binds its result to views. onResume requests the
 * aggregation, initEventAndData requests the balance log, and the invite button requests the share
 * config. An AppBar offset listener slides a filter bar in once the header is fully collapsed and
 * out otherwise; filterAnimationState allows one animation at a time, and currentPageIndex picks
 * the bar height and the fragment that receives filter calls. Fragments push statistics text back
 * through updateStatistics, which caches it per tab and forwards it to the filter when that tab is
 * showing.
 */
package com.solvator.componentuser.ui.activity.followstart

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.commonadapter.CommonMarqueenTextViewAdapter
import com.solvator.basiclib.expand.kotlin.setupPagerIndicatorWithOptions
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.FollowStarShareConfigModel
import com.solvator.basiclib.net.model.newmodel.response.FollowStarUpgradeTaskModel
import com.solvator.basiclib.net.model.newmodel.response.FollowStarUserAggregationModel
import com.solvator.basiclib.net.model.newmodel.response.ShareCustomModel
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.utils.showCommonConfirmDialog
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.CommonBottomPopup
import com.solvator.basiclib.widget.dialog.CustomViewDialog
import com.solvator.basiclib.widget.popupwindow.CustomCommonBottomPop
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.ActivityFollowStarHomeBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarCommissionFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarIMUserFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarSettingFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarTeamProfileFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarTradingFragment
import com.solvator.componentuser.widget.FollowStarFilterView
import com.solvator.widget.marquee.MarqueeAdapter
import com.solvator.widget.marquee.MarqueeView
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.ViewPagerHelper
import kotlin.math.abs

/**
 * FollowStar个人主页页面
 */
@Route(path = "/user/followstar/home", name = "FollowStar个人主页")
class FollowStarHomeActivity : MActivity<FollowStarHomePresenter, ActivityFollowStarHomeBinding>(),
    FollowStarHomePresenter.View {

    /**
     * Last aggregation result. It is replaced on every successful load and may be null; the
     * page-change analytics read the level and child count from it later.
     */
    private var aggregationModel: FollowStarUserAggregationModel? = null

    // 佣金总额
    private var commissionBalance = 0.0

    // 当前显示的Fragment位置
    private var currentPageIndex = 0

    // 筛选器动画状态 0:空闲, 1:动画中
    private var filterAnimationState = 0

    // AppBar滚动偏移量
    private var appBarOffset = 0

    // Fragment引用
    private var teamProfileFragment: FollowStarTeamProfileFragment? = null
    /**
     * These references are set once in initEventAndData and are the same instances given to the
     * pager adapter, so filter, scroll and statistics calls reach the live pages.
     */
    private var tradingFragment: FollowStarTradingFragment? = null
    private var commissionFragment: FollowStarCommissionFragment? = null
    
    // 交易统计数据
    private var tradingStatisticsData: String = ""
    // 佣金统计数据
    private var commissionStatisticsData: String = ""

    // 标记是否为首次加载
    private var isFirstResume = true

    /**
     * Hands this activity to the component so its injected dependencies are filled in.
     */
    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * Runs after every aggregation load, so on each resume the click handlers are registered again
     * and the views are rebound. With a null model the texts become null and the star count falls
     * back to 1.
     */
    override fun getAggregationUserSuccess(model: FollowStarUserAggregationModel?) {
        aggregationModel = model

        // 打开IM用户选择器
        mBinding.tvTips021.setOnClick {
            // A fresh fragment and popup are built on every tap. The popup is given to the
            // fragment after show() so the fragment can close it itself.
            val imUserFragment = FollowStarIMUserFragment()
            val popup = CommonBottomPopup(
                this,
                imUserFragment,
                supportFragmentManager
            ).apply {
                hideArrowView()
                setViewHeightType(CommonBottomPopup.getTYPE_STATE_BAR())
            }
            // The duration is set through a static call before building, so it also applies to
            // popups shown after this one.
            XPopup.setAnimationDuration(300)
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(false)
                .isAutoFocusFixHidePopBug(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onBackPressed(): Boolean {
                        // Back and outside touches are set not to dismiss, so a back press is
                        // routed here and the popup is closed explicitly.
                        popup.dismiss()
                        return false
                    }

                    override fun onDismiss() {
                        // Hides the soft keyboard after closing so that a keyboard opened inside
                        // the popup does not stay up.
                        KeyboardUtils.hideSoftInput(this@FollowStarHomeActivity)
                    }
                })
                .asCustom(popup)
                .show()
            imUserFragment.setPopup(popup)
        }
        mBinding.tvTips01.setOnClick {
            // 上报埋点后加载分享配置
            val map = mutableMapOf<String, String>()
            map["click_content"] = "followstar邀请按钮"
            // If no level is present, this becomes the text "null" rather than being left out.
            map["followstar_lv"] = (model?.userInfo?.level).toString()
            StatisticsWrap.trackCustomEvent("app_click_events", "app_click_events", map)
            // The loaded config comes back in getShareConfigSuccess, which opens the share screen.
            mPresenter.loadShareConfig()
        }
        //头像
        mBinding.avatarView.setAvatarUrl(model?.userInfo?.avatarUrl)
        //昵称
        mBinding.tvName.text = model?.userInfo?.nickName
        // 星级数据
        mBinding.followStarsView.hideStars()
        mBinding.followStarsView.setStarCount(model?.userInfo?.level ?: 1)
        //用户名
        mBinding.tvTitle.text = model?.userInfo?.nickName

        // 佣金总额
        mBinding.tvCommissionValue.text = if (model?.balance == null) {
            // With no balance object, the value shows a full-size 0, with .00 USD at 10sp.
            SpanUtils()
                .append("0")
                .append(".00")
                .setFontSize(10, true)
                .append(" USD")
                .setFontSize(10, true)
                .create()
        } else {
            // The formatted text is split at the decimal point. The whole part keeps the normal
            // size, and the fraction and currency are drawn at 10sp. For a text such as 1,234.50,
            // the spans are 1,234 and .50 USD.
            val doubleBalance = model?.balance?.balance?.parseToDouble()
            val balance = DoubleUtil.format2DecimalAndSetComma(doubleBalance)
            val values = balance.split(".")
            SpanUtils()
                .append(values[0])
                .append(".${values[1]}")
                .setFontSize(10, true)
                .append(" USD")
                .setFontSize(10, true)
                .create()
        }

        // 邀请提示
        if ((model?.childCount ?: 0) > 0) {
            // The one-time invite tip is only considered once the user has at least one child.
            showFirstInviteTips()
        }
    }

    override fun getAggregationUserFail(msg: String) {
    }

    /**
     * 显示首次邀请提示
     */
    private fun showFirstInviteTips() {
        // The stored value is a list of user ids joined by underscores, so each account on the
        // device sees the tip once. For example, a stored value of _12_34 holds ids 12 and 34.
        // Matching is by whole element, so id 1 does not match 12.
        val hasShownKey = SPUtils.getInstance().getString("has_show_followstar_first_user_invite")
        if (!hasShownKey.split("_").contains(UserManager.getUserId().toString())) {
            val tips = getString(R.string.user_followstar_home_page_tips)
            showCommonConfirmDialog(this, tips, object : CustomViewDialog.OnItemClickListener {
                override fun itemClick(view: View?, dialog: CustomViewDialog?) {
                    dialog?.dismiss()
                }
            })
            // The id is recorded as soon as the dialog is shown, not when it is closed, so the tip
            // will not reappear even if the app dies before the user taps.
            SPUtils.getInstance().put("has_show_followstar_first_user_invite", hasShownKey + "_" + UserManager.getUserId())
        }
    }

    override fun getShareConfigSuccess(data: FollowStarShareConfigModel) {
        // Copies the url, body, title and image into the share model and opens the share screen
        // with the fixed type below.
        val shareCustomModel = ShareCustomModel(
            data.url, data.body, data.title, data.image
        )
        shareCustomModel.type = 10003
        ShareActivity.start(this, shareCustomModel, false)
    }

    override fun getCommissionListBalancelogSuccess(data: MutableList<String>) {
        // Each log string becomes one marquee line. The view is found by id instead of through
        // mBinding.
        val mainScrollTextAdapter = CommonMarqueenTextViewAdapter(data)
        findViewById<MarqueeView>(R.id.marquee_msg).setAdapter(mainScrollTextAdapter)
        findViewById<MarqueeView>(R.id.marquee_msg)
            .setOnItemClickListener(object : MarqueeView.OnItemClickListener{
                override fun onItemClick(adapter: MarqueeAdapter<Any>?, view: View?, position: Int) {
                }

            })

        findViewById<View>(R.id.marquee_msg).setOnClick {
        }
    }

    override fun getCommissionListBalancelogFail(msg: String) {}

    /**
     * 获取星级升级任务的回调
     */
    override fun getUpgradestarTaskSuccess(data: FollowStarUpgradeTaskModel?) {
        // type selects the layout that bindData draws. It is 3 for trade tasks, 4 for commission
        // or friend tasks and 5 for any other first task. It stays 0 when the task list is null or
        // empty.
        var type = 0
        // For task type 1, each broker becomes a pair of the text "url width*height" and the
        // broker id. For example, an image 120 wide and 40 high gives "url 120*40".
        if (data?.taskType == 1) {
            mBinding.followStarRankView.setVisibility(View.VISIBLE)
            mBinding.divider03.setVisibility(View.VISIBLE)

            val titlePairList: MutableList<Pair<String, String>> = ArrayList()
            for (bean in data.brokers) {
                val nameR = "${bean.imageUrl} ${bean.imageWidth}*${bean.imageHeight}"
                val id = bean.brokerId.toString()
                titlePairList.add(Pair(nameR, id))
            }
            mBinding.followStarRankView.bindDataRank2(titlePairList)
        } else if (data?.taskType == 2) {
            mBinding.followStarRankView.setVisibility(View.VISIBLE)
            mBinding.divider03.setVisibility(View.VISIBLE)
            // 根据第一个任务名判断等级
            val titlePairList: MutableList<Pair<String, String>> = ArrayList()
            val progressList: MutableList<Int> = ArrayList()
            if (data.tasks != null &&
                data.tasks.isNotEmpty()
            ) {
                // The first task's name decides the group. Within the group, MyTrade,
                // Level3Friends or Level4Friends is inserted at index 0 of both lists, so titles
                // and progress stay aligned, with that task first.
                val name = data.tasks[0].name

                when (name) {
                    "TeamTrade", "MyTrade" -> {
                        type = 3
                        data.tasks.forEach {
                            if (it.name.equals("MyTrade")) {
                                titlePairList.add(0, Pair(it.target.toString(), it.current.toString()))
                                // Progress is current*100/target, truncated to an int. For
                                // example, current 30 with target 120 gives 25.
                                progressList.add(0, (it.current.toFloat() * 100 / it.target.toFloat()).toInt())
                            } else {
                                titlePairList.add(Pair(it.target.toString(), it.current.toString()))
                                progressList.add((it.current.toFloat() * 100 / it.target.toFloat()).toInt())
                            }
                        }
                    }
                    "Commission", "Level3Friends" -> {
                        type = 4
                        data.tasks.forEach {
                            if (it.name.equals("Level3Friends")) {
                                titlePairList.add(0, Pair(it.target.toString(), it.current.toString()))
                                progressList.add(0, (it.current.toFloat() * 100 / it.target.toFloat()).toInt())
                            } else {
                                titlePairList.add(Pair(it.target.toString(), it.current.toString()))
                                progressList.add((it.current.toFloat() * 100 / it.target.toFloat()).toInt())
                            }
                        }
                    }
                    else -> {
                        // In this group, only Level4Friends tasks are kept; the other tasks add
                        // nothing to the lists.
                        type = 5
                        data.tasks.forEach {
                            if (it.name.equals("Level4Friends")) {
                                titlePairList.add(0, Pair(it.target.toString(), it.current.toString()))
                                progressList.add(0, (it.current.toFloat() * 100 / it.target.toFloat()).toInt())
                            }
                        }
                    }
                }
            }
            mBinding.followStarRankView.bindData(type, titlePairList, progressList)
        } else {
            // Any other task type, including null data, hides both the rank view and its divider.
            mBinding.followStarRankView.setVisibility(View.GONE)
            mBinding.divider03.setVisibility(View.GONE)
        }
    }

    override fun getUpgradestarTaskFail(message: String?) {}

    /**
     * Makes the status bar translucent and transparent with dark icons. The AppBar listener later
     * switches its color as the header scrolls.
     */
    override fun initStatusBar() {
        //透明状态栏
        window.addFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_follow_star_home
    }

    /**
     * The tabs, fragments, pager and indicator must exist before initListeners and
     * initAppBarListener, because those listeners use currentItem and the fragment references.
     */
    override fun initEventAndData() {
        // Tab标题
        val tabTitles = arrayListOf(
            ResUtils.getString(R.string.user_follow_star_indicator_01_new),
            ResUtils.getString(R.string.user_follow_star_indicator_02_new),
            ResUtils.getString(R.string.user_follow_star_indicator_03_new)
        )

        // 准备Fragment列表
        val fragments = ArrayList<Fragment>()
        
        val focusUserId = UserManager.getUserId()
        // The team and trading pages both get true and the current user's id; the commission page
        // takes no arguments.
        teamProfileFragment = FollowStarTeamProfileFragment.newInstance(true, focusUserId)
        tradingFragment = FollowStarTradingFragment.newInstance(true, focusUserId)
        commissionFragment = FollowStarCommissionFragment()

        fragments.add(teamProfileFragment!!)
        fragments.add(tradingFragment!!)
        fragments.add(commissionFragment!!)

        // 设置ViewPager
        mBinding.viewpager.adapter = SimpleFragmentPagerAdapter(supportFragmentManager, fragments, tabTitles)
        // With the limit set to the page count (3), no page is destroyed, so the stored fragment
        // references stay attached for filter, scroll and statistics calls.
        mBinding.viewpager.offscreenPageLimit = fragments.size

        // 设置MagicIndicator
        val indicatorOptions = mapOf<String, Any>(
            "normalColor" to Color.parseColor("#797C86"),
            "selectedColor" to Color.parseColor("#3C455F"),
            "indicatorColor" to Color.parseColor("#38425F"),
            "left_right_padding_0" to true,
            "indicator_width_wrap_content" to true
        )
        // On a tab click, the page is set, the index is recorded and the AppBar is collapsed.
        // Reaching full collapse makes the offset listener show the filter for the new page.
        setupPagerIndicatorWithOptions(
            this,
            mBinding.viewPagerIndicator,
            mBinding.viewpager,
            tabTitles,
            ResUtils.getDimension2(R.dimen.x32),
            0f,
            true,
            true,
            indicatorOptions
        ) { position ->
            mBinding.viewpager.setCurrentItem(position)
            currentPageIndex = position
            // 点击tab时折叠AppBarLayout
            mBinding.appBar.setExpanded(false, true)
        }
        // Binding the indicator to the pager keeps the highlighted tab in step with swipes as well
        // as clicks.
        ViewPagerHelper.bind(mBinding.viewPagerIndicator, mBinding.viewpager)

        // 设置交互监听
        initListeners()
        // 初始化AppBar监听
        initAppBarListener()

        // 加载佣金数据
        mPresenter?.loadBalanceLog()
    }

    /**
     * 初始化交互监听
     */
    private fun initListeners() {
        // 筛选器监听
        mBinding.followStarFilter.setListener(object : FollowStarFilterView.OnViewItemClick {
            // Filter changes go to the fragment of the current page; the commission page (index 2)
            // ignores them. Keys missing from the map become the text "null" through toString.
            override fun onViewClick(view: View?, filterType: Int, type: Map<String, Any>?) {
                when (mBinding.viewpager.getCurrentItem()) {
                    // The time key is turned into a range by FollowStarFilterView. The order key
                    // and the fixed 15 are passed through unchanged.
                    0 -> teamProfileFragment?.reloadWithFilter(
                        UserManager.getUserId(),
                        FollowStarFilterView.getTimeRange(type?.get(FollowStarFilterView.timeTypeKey).toString()),
                        15,
                        type?.get("OrderBy").toString(),
                        true
                    )

                    1 -> {
                        if (mBinding.viewpager.getCurrentItem() == 1) tradingFragment?.applyFilter(
                            UserManager.getUserId(),
                            FollowStarFilterView.getTimeRange(type?.get(FollowStarFilterView.timeTypeKey).toString()),
                            15,
                            type?.get("OrderBy").toString(),
                            true
                        )
                    }
                }
            }
        })

        // 返回按钮
        mBinding.ivBack.setOnClickListener {
            // Goes through the overridden onBackPressed, so a visible filter is handled before the
            // activity closes.
            onBackPressed()
        }

        // This label and the commission value open the same web page with the same code.
        mBinding.tvTips02.setOnClick { NormalWebActivity.launchWebPageWithCode(UrlManager.marketListUrl, 48302001) }

        // 帮助
        mBinding.ivTips.setOnClickListener {
            val tips = ResUtils.getString(R.string.user_followstar_trader_list_tips_msg)
            showCommonConfirmDialog(this, tips)
        }

        mBinding.tvCommissionValue.setOnClick { NormalWebActivity.launchWebPageWithCode(UrlManager.marketListUrl, 48302001) }

        //升级规则
        mBinding.tvRules.setOnClick { NormalWebActivity.launchWebPageWithCode(UrlManager.positionUrl, 48407001) }

        //设置
        mBinding.tvTips03.setOnClick {
            // 创建自定义底部弹窗
            val builder = XPopup.Builder(this)
                .moveUpToKeyboard(false)

            // 使用CustomCommonBottomPop类创建弹窗
            builder.asCustom(
                CustomCommonBottomPop(this).createBuilder()
                    .addItem(getString(R.string.user_follow_star_setting_open_team_new), true)
                    .addLine()
                    .addItem(getString(R.string.user_follow_star_setting_push_new), false, true)
                    .addCancel()
                    .setOnItemClickListener(object : CustomCommonBottomPop.OnItemClickListener {
                        // The sheet is dismissed before the settings popup opens. Row 0 opens the
                        // team setting, row 1 opens the push setting, and other positions do
                        // nothing.
                        override fun itemClick(
                            view: View,
                            position: Int,
                            pop: CustomCommonBottomPop
                        ) {
                            pop.dismiss()
                            when (position) {
                                0 -> {
                                    // 开启团队
                                    openSettingDialog(settingType = FollowStarSettingFragment.groupChatType)
                                }

                                1 -> {
                                    // 打开Followstar消息
                                    openSettingDialog(settingType = FollowStarSettingFragment.pushType)
                                }
                            }
                        }
                    })
                    .build()
            ).show()
        }

        // ViewPager页面切换监听
        mBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Keeps currentPageIndex, the filter type, its statistics, the tip icon, analytics and
            // the commission refresh in step with the selected page.
            override fun onPageSelected(position: Int) {
                currentPageIndex = position
                // 刷新筛选器UI（根据页面位置显示不同的筛选条件）
                mBinding.followStarFilter.updateFilterType(position, true)

                // 设置统计数据到筛选器
                when (position) {
                    // Uses the cached text from updateStatistics; page 0 leaves the filter's
                    // previous statistics as they were.
                    1 -> {
                        // 使用交易统计数据
                        mBinding.followStarFilter.setStatisticsData(tradingStatisticsData)
                    }
                    2 -> {
                        // 使用佣金统计数据
                        mBinding.followStarFilter.setStatisticsData(commissionStatisticsData)
                    }
                }

                // 第二个tab且筛选器可见时显示提示图标，其他情况隐藏
                if (position == 1 && mBinding.followStarFilter.visibility == View.VISIBLE) {
                    // Same rule as onFilterVisibilityChanged: the help icon appears only on the
                    // trading tab while the filter is shown.
                    mBinding.ivTips.visibility = View.VISIBLE
                } else {
                    mBinding.ivTips.visibility = View.GONE
                }
                            
                val map = mutableMapOf<String, String>()
                // Analytics are only sent for the first two tabs. The team tab sends the child
                // count, and the trading tab sends the last balance passed to updateStatistics.
                if (position < 2) {
                    map["tab"] = if (position == 0) "Team Profile" else "Trading"
                    map["focus_userid"] = UserManager.getUserId().toString()
                    // Gives "0" when there is no userInfo. A userInfo with a null level gives
                    // "null".
                    val userStar = aggregationModel?.userInfo?.let {
                        aggregationModel?.userInfo?.level.toString()
                    } ?: "0"
                    map["focus_userid_star"] = userStar
                    if (position == 0) {
                        map["focus_user_team"] = (aggregationModel?.childCount).toString()
                    } else {
                        map["focus_user_commission"] = commissionBalance.toString()
                    }
                    StatisticsWrap.trackCustomEvent("followstar_list_click", "followstar表单点击", map)

                }

                if (position == 2) {
                    // 切到佣金tab时，刷新统计数据
                    commissionFragment?.loadStatistics()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * 初始化AppBar监听
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun initAppBarListener() {
        mBinding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Called on every scroll step of the header. It toggles the filter, fades the title
            // and switches the status bar color.
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // 当CollapsingToolbarLayout完全折叠时，verticalOffset 的绝对值就是这个值
                val collapsingHeight = mBinding.appBar.height - mBinding.collapsingToolbar.getMinimumHeight()

                // 筛选器是否显示，影响完全折叠的判断
                val filterViewHeight = if (mBinding.followStarFilter.visibility == View.VISIBLE) mBinding.followStarFilter.height else 0
                // The filter's height is subtracted only while it is visible. For example, an
                // AppBar 800 high, a minimum height of 200 and a visible filter 90 high give 510,
                // so an offset of -510 counts as collapsed.
                val totalCollapsingHeight = collapsingHeight - filterViewHeight
                // Only an exact match asks to show the filter. Every other offset, including the
                // near-collapsed range, asks to hide it.
                if (abs(verticalOffset) == totalCollapsingHeight) {
                    // 完全折叠
                    onFilterVisibilityChanged(true)
                } else if (abs(verticalOffset) >= totalCollapsingHeight - 100) {
                    onFilterVisibilityChanged(false)
                } else {
                    onFilterVisibilityChanged(false)
                }

                // 动态设置标题透明度和状态栏
                if (abs(verticalOffset) < 250) {
                    // The title fades in over the first 250px of scroll. For example, an offset of
                    // -125 gives an alpha of 0.5.
                    mBinding.tvTitle.alpha = abs(verticalOffset) * 1.0f / 250
                    // The transparent bar is restored only at offset 0 exactly. Offsets from 1 to
                    // 249 keep whichever color was set last.
                    if (verticalOffset == 0) {
                        ImmersionBar.with(this@FollowStarHomeActivity)
                            .statusBarColor(R.color.transparent)
                            .statusBarDarkFont(true)
                            .fitsSystemWindows(true)
                            .init()
                    }
                } else {
                    mBinding.tvTitle.alpha = 1.0f
                    // Past 250px the bar is re-initialised with the solid color on every offset
                    // callback.
                    ImmersionBar.with(this@FollowStarHomeActivity)
                        .statusBarColor(R.color.color_f4f4f4)
                        .statusBarDarkFont(true)
                        .fitsSystemWindows(true)
                        .init()
                }

                // Keeps the latest AppBar offset.
                appBarOffset = verticalOffset
            }
        })
    }

    /**
     * 打开设置弹窗
     */
    private fun openSettingDialog(settingType: Int) {
        // Same popup pattern as the IM selector, but at half height. The fragment receives the
        // popup after it is shown so it can close itself.
        val followStarSettingFragment = FollowStarSettingFragment.newInstance(settingType)
        val popup = CommonBottomPopup(
            this,
            followStarSettingFragment,
            supportFragmentManager
        ).apply {
            hideArrowView()
            setViewHeightType(CommonBottomPopup.getTYPE_HALF())
        }

        XPopup.setAnimationDuration(300)
        XPopup.Builder(this)
            .setPopupCallback(object : SimpleCallback() {
                override fun onBackPressed(): Boolean {
                    popup.dismiss()
                    return false
                }

                override fun onDismiss() {}
            })
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(popup)
            .show()
        followStarSettingFragment.setPopup(popup)
    }

    /**
     * 更新统计数据（供Fragment调用）
     */
    fun updateStatistics(tabIndex: Int, statisticsData: String, commissionBalance: Double, dataDay: Double) {
        // The balance is stored for every tab index. Indexes other than 1 and 2 change only the
        // balance.
        this.commissionBalance = commissionBalance
        when (tabIndex) {
            1 -> tradingStatisticsData = statisticsData
            2 -> commissionStatisticsData = statisticsData
        }
        // 如果当前页面是对应tab，更新筛选器统计数据
        if (mBinding.viewpager.getCurrentItem() != 0) {
            when (mBinding.viewpager.getCurrentItem()) {
                1 -> mBinding.followStarFilter.setStatisticsData(tradingStatisticsData)
                2 -> mBinding.followStarFilter.setStatisticsData(commissionStatisticsData)
            }
        }
    }

    /**
     * 筛选器可见性改变时的处理
     * 使用属性动画执行筛选器显示/隐藏
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun onFilterVisibilityChanged(isExpanded: Boolean) {
        // Stores the inverse of isExpanded, so true means the AppBar is not fully collapsed.
        // onBackPressed reads this flag.
        isFilterExpanded = !isExpanded
        val filterViewHeight: Int
        // 根据当前页面获取不同的高度
        filterViewHeight = when (currentPageIndex) {
            // The trading page's filter uses y160; the other pages use y90.
            1 -> ResUtils.getDimension2(R.dimen.y160).toInt()
            else -> ResUtils.getDimension2(R.dimen.y90).toInt()
        }

        // On the commission page the filter is neither shown nor hidden and keeps its current
        // state.
        if (currentPageIndex != 2) {
            if (isExpanded) {
                // Starts only when no animation is running and the filter is hidden. The state
                // stays at 1 until the animation ends, so repeated offset callbacks during those
                // 450ms are ignored.
                if (filterAnimationState == 0 && mBinding.followStarFilter.visibility == View.GONE) {
                    filterAnimationState = 1
                    when (currentPageIndex) {
                        1 ->
                            mBinding.ivTips.visibility = View.VISIBLE

                        else -> {
                            mBinding.ivTips.visibility = View.GONE
                        }
                    }
                    when (currentPageIndex) {
                        // The visible list is scrolled to the top before the filter slides in.
                        0 -> teamProfileFragment?.scrollToTop(isExpanded)
                        1 -> tradingFragment?.scrollToTop(isExpanded)
                    }
                    // The filter is made visible first so that its height can grow from 0 on
                    // screen.
                    mBinding.followStarFilter.visibility = View.VISIBLE
                    animateFilterHeight(isExpanded, filterViewHeight, false)
                }
            } else {
                // Hiding starts only when idle and visible. The view becomes GONE only at the end
                // of the animation.
                if (filterAnimationState == 0 && mBinding.followStarFilter.visibility == View.VISIBLE) {
                    filterAnimationState = 1
                    mBinding.ivTips.visibility = View.GONE
                    animateFilterHeight(isExpanded, filterViewHeight, true)
                }
            }
        }
    }

    /**
     * 属性动画执行筛选器显示/隐藏
     * @param isExpanded AppBar是否完全折叠
     * @param filterViewHeight 筛选器高度
     * @param isFilterHide 是否隐藏筛选器
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun animateFilterHeight(isExpanded: Boolean, filterViewHeight: Int, isFilterHide: Boolean) {
        // 使用ViewWrapper来操作height属性
        val animator = ObjectAnimator.ofInt(
            ViewWrapper(mBinding.followStarFilter),
            "height",
            if (isExpanded) 0 else filterViewHeight,  // 起始高度
            if (isExpanded) filterViewHeight else 0   // 目标高度
        )
        // ObjectAnimator drives the wrapper's height property. Showing grows the height from 0 to
        // filterViewHeight, and hiding shrinks it back to 0.
        animator.duration = 450  // 动画时长450ms

        // 添加监听器以在动画结束时重置状态
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Clearing the state here lets the next offset callback start a new show or hide.
            override fun onAnimationEnd(animation: Animator) {
                if (isFilterHide) {
                    mBinding.followStarFilter.visibility = View.GONE
                }
                filterAnimationState = 0
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        animator.start()
    }
    /**
     * Starts as true, meaning the AppBar is treated as expanded until the first offset callback.
     */
    private var isFilterExpanded = true
    // 添加用于包装View的内部类，以便可以为height属性添加动画
    private inner class ViewWrapper(private val targetView: View) {
        /**
         * ObjectAnimator finds this through the "height" property name. Each step writes the
         * layout height directly and requests a layout so the change is drawn.
         */
        var height: Int
            get() = targetView.layoutParams.height
            set(height) {
                targetView.layoutParams.height = height
                targetView.requestLayout()
            }

        var width: Int
            get() = targetView.layoutParams.width
            set(width) {
                targetView.layoutParams.width = width
                targetView.requestLayout()
            }
    }

    /**
     * The aggregation is reloaded on every resume, so the header reflects changes made on other
     * screens. The flag is true only on the first call.
     */
    override fun onResume() {
        super.onResume()
        // 加载聚合数据，并传入是否首次加载
        mPresenter?.loadAggregation(isFirstResume)
        // 标记非首次加载
        isFirstResume = false
    }

    /**
     * When the filter is showing and the AppBar is collapsed, the first back press expands the
     * AppBar and is consumed. The offset listener then hides the filter, and the next back press
     * closes the activity.
     */
    override fun onBackPressed() {
        // 如果FilterView可见，按返回键时先展开AppBar收起筛选器
        if (mBinding.followStarFilter.visibility == View.VISIBLE && !isFilterExpanded) {
            mBinding.appBar.setExpanded(true, true)
            isFilterExpanded = true
            return
        }
        super.onBackPressed()
    }
}
