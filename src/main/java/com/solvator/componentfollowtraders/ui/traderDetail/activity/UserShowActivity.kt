/*
 * Shows a user's profile screen as a two-page pager, a home tab and an account tab, under a
 * collapsing header, and fills it from presenter callbacks that write into one retained
 * UserViewModel. initParams may override the routed userId, accountIndex and tabIndex from a
 * launch URI. initData then clamps tabIndex to 0..1 and calls loadData. getUserInfoSuccess copies
 * the result into the view model, builds the fragments on the first arrival, switches to tabIndex
 * and binds the header. Account changes go back through the presenter and return in
 * changeAccountSuccess, which tells every fragment. The header's scroll offset drives the title
 * fade, and a loaded background's top strip picks dark or light status bar text.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.palette.graphics.Palette
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.oldBase.SimpleFragmentStatePagerAdapter
import com.solvator.basiclib.behavior.AppBarLayoutBehavior
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.callback.TabCallback
import com.solvator.basiclib.event.ChangeUserShowBgEvent
import com.solvator.basiclib.event.NotifyOpenGuideBindPhoneEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.showGuide
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.expand.view.setOnDoubleClick
import com.solvator.basiclib.expand.view.setOptionalOnClickWithIfLogin
import com.solvator.basiclib.expand.view.setVisible
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.net.model.newmodel.response.ShareCustomModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.AccountListViewModel
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.BitmapUtil
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.popupwindow.AccountExpirePop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.ActivityUserShowPageBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.UserShowActivityPresenter
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowAccountFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserShowHomeFragment
import com.solvator.componentfollowtraders.viewModel.usershow.SubscribeButtonModel
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import com.solvator.componentfollowtraders.widget.usershow.UserInfoWrapperView
import com.solvator.widget.popup.GuidePop
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

@Route(path = "/followtraders/traderdetail",name = "用户详情页面")
// android-all, which the build compiles against, has Context's hidden getUserId(): userId's getter meets it as on a device
@Suppress("ACCIDENTAL_OVERRIDE")
class UserShowActivity : MActivity<UserShowActivityPresenter, ActivityUserShowPageBinding>(), OnSwitchTabListener, UserShowActivityPresenter.View, UserInfoWrapperView.OnAccountChangeListener, UserInfoWrapperView.OnBtnClickListener, UserShowViewRoot, BackToTopCallBack {

    companion object {

        /**
         * Tab indices. switch takes them modulo the fragment count, so with the two default
         * fragments 0 is the home page and 1 the account page, matching the order initFragments
         * adds them.
         */
        const val TAB_HOME = 0
        const val TAB_ACCOUNT = 1

        /**
         * Key for the UserViewModel in this activity's ViewModelStore, so the same instance is
         * returned across configuration changes.
         */
        const val VIEW_MODEL_KEY = "user_show_view_model"

        /**
         * Bundle key under which onSaveInstanceState stores tabIndex and onCreate reads it back.
         */
        const val TAB_KEY = "tab"
    }


    /**
     * Zero or less means the id is unknown; loadData then resolves the user from nickName instead
     * of loading by id.
     */
    @Autowired(name = "mUserId")
    override var userId = 0

    @Autowired
    override var nickName: String = ""

    /**
     * -1 means no account is chosen. While it is negative, the change-page button cannot leave the
     * home tab.
     */
    @Autowired
    override var accountIndex = -1

    /**
     * Current tab. It may arrive out of range, and initData clamps it to TAB_HOME..TAB_ACCOUNT.
     */
    @Autowired
    @JvmField
    var tabIndex = 0

    /**
     * Copied into viewModel.remark in initData, with null becoming an empty string.
     */
    @Autowired
    @JvmField
    var subTabType: String? = ""

    /**
     * Set only by the presenter through setType.
     */
    override var isTrader = false

    /**
     * Assigned only in switch, and only once fragments exist; share and backToTop read it through
     * optional casts, so a null or non-matching fragment just yields empty tab data.
     */
    private var currentFragment: Fragment? = null

    /**
     * The pager's backing list, handed to the adapter by reference in initFragments.
     */
    private var fragments = mutableListOf<Fragment>()

    private var viewModel: UserViewModel? = null

    /**
     * initData sets it true only when the screen opens on the home tab, and setTabIndex can
     * overwrite it. It gates the reload in getAccountInfo and the getAccountData push in
     * getUserInfoSuccess.
     */
    private var needReload = true

    /**
     * True when the header is fully collapsed. The offset listener skips it on the home tab, so
     * there it keeps its last value.
     */
    private var appBarTop: Boolean = false


    /**
     * Inflated once in initData; stays null if the layout's root is not a TextView.
     */
    private var toastView: TextView? = null


    private fun loadData() {

        // Only the id path checks translation and loads user info here; the nickname path leaves
        // both to the presenter.
        if (userId <= 0) {
            mPresenter.loadUserIdByNickname(nickName ?: "")
        } else {
            mPresenter.checkNeedTranslate()
            mPresenter.loadUserInfo(accountIndex)

        }

        // Covers the header until getUserInfoSuccess hides it.
        mBinding.ivBgPlaceholder.setVisible(true)

        mPresenter.recordUserVisit(userId)
        mPresenter.getAccountList()
    }


    private fun setupAppBar() {
        // Installs AppBarLayoutBehavior before initListener reads the behavior back to attach a
        // drag callback.
        val appParams = mBinding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        appParams.behavior = AppBarLayoutBehavior()
        mBinding.appBar.layoutParams = appParams
        val params = mBinding.ivBg.layoutParams as ConstraintLayout.LayoutParams
        // The background reaches under the transparent status bar, so its height is the status bar
        // height plus the y200 dimension.
        params.height =
            ImmersionBar.getStatusBarHeight(this) +
                    ResUtils.getDimen(R.dimen.y200)
        mBinding.ivBg.layoutParams = params
    }


    private fun initFragments() {
        // On a second call the old list is emptied and the adapter told, so the pager drops the
        // stale pages before the list is refilled.
        if (fragments.isNotEmpty()){
            fragments.clear()
            mBinding.viewPager.adapter?.notifyDataSetChanged()
        }

        // Reuses home and account fragments the FragmentManager already holds after recreation, so
        // the pager does not add duplicates beside them.
        supportFragmentManager.fragments.forEach { el ->
            if (el is UserShowHomeFragment || el is UserShowAccountFragment) {
                fragments.add(el)
                // Posted so the restored fragment is told to reload only after the new adapter
                // below is attached.
                mBinding.viewPager.post {
                    (el as? OnDataCallback)?.onAccountChanged()
                }
            }
        }

        // With nothing restored, creates home and then account, in the order the tab constants
        // expect; role falls back to 0 when there is no view model.
        if (fragments.isEmpty()) {
            fragments.add(UserShowHomeFragment.newInstance(userId, this.viewModel?.role ?: 0))
            fragments.add(UserShowAccountFragment.newInstance())
        }
        // Keeps every page alive off screen, so switching tabs does not recreate a fragment.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.viewPager.adapter = SimpleFragmentStatePagerAdapter(
            supportFragmentManager,
            fragments,
            emptyList()
        )

    }




    private fun initListener() {

        mBinding.ivBack.setOnClick {
            finish()
        }

        mBinding.titleBar.setOnDoubleClick {
            backToTop()
        }


        mBinding.btnChangePage.setOnClickListener {
            // Toggles between the two tabs, records a tracking event named for the direction,
            // vibrates, then calls switch with the new index.
            if (tabIndex == TAB_HOME) {
                // Leaving home needs an account index of 0 or more. Otherwise the click does nothing:
                // no switch, tracking or vibration.
                if (accountIndex < 0) {
                    return@setOnClickListener
                }
                tabIndex = TAB_ACCOUNT
                StatisticsWrap.trackClickEventWithUser(
                    "${nickName}_#${accountIndex}/展示页/主页/去账户",
                    "NavBarSwitchToAccount"
                )
            } else {
                tabIndex = TAB_HOME
                StatisticsWrap.trackClickEventWithUser(
                    "${nickName}_#${accountIndex}/展示页/账户/去主页",
                    "NavBarSwitchToHome"
                )
            }
            VibratorUtil.Vibrate(this@UserShowActivity, 70)

            switch(tabIndex)
        }

        mBinding.btnChangePage.post {
            val appParams = mBinding.appBar.layoutParams as CoordinatorLayout.LayoutParams
            (appParams.behavior as AppBarLayout.Behavior?)?.setDragCallback(object :
                AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return true
                }
            })
        }

        mBinding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 1 完全折叠  0完全展开
            val alpha: Float = abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange

            // Stays negative until the scroll passes the name's top. For example, with nameTop 100
            // and scroll distance 200, offset -200 gives 0.5, and the titles, faded at twice that
            // rate, reach full opacity.
            val navPercent = (abs(verticalOffset * 1.0f) - mBinding.userInfoView.getNameTop()) / mBinding.userInfoView.getScrollTotalDistance()

            ColorUtils.setAlphaComponent(
                ResUtils.getColor(R.color.color_333333),
                alpha * 0.5f
            )
            // On the home tab switch already hides the titles, so the fade and the collapse flag
            // are skipped.
            if (tabIndex == TAB_HOME) {
                return@addOnOffsetChangedListener
            }
            if (navPercent >= 0) {
                mBinding.tvNickname.alpha = navPercent * 2
                mBinding.tvIndex.alpha = navPercent * 2
            }
            mBinding.tvNickname.setVisible(navPercent >= 0)
            mBinding.tvIndex.setVisible(navPercent >= 0)

            appBarTop = abs(verticalOffset) == appBarLayout.totalScrollRange
        }


        setOptionalOnClickWithIfLogin(mBinding.ivShare) {
            share()
        }

        // The header view reports account picks and button clicks back to this activity.
        mBinding.userInfoView.onAccountChangeListener = this
        mBinding.userInfoView.onBtnClickListener = this
    }

    override fun initImmersionBar() {
        // Transparent status bar with dark icons; setTitleBar pads the title bar by the status bar
        // height so it sits below it.
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f).transparentStatusBar().fitsSystemWindows(false).init()
        ImmersionBar.setTitleBar(this, mBinding.titleBar)
    }


    /**
     * 加载背景
     */
    private fun loadBackground(url: String, enable: Boolean) {
        // Callers decide whether to load: bindUserInfo only while ivBg has no tag, the background
        // event always.
        if (!enable) {
            return
        }

        // Glide loads the URL as a bitmap into ivBg. When it is ready, the strip under the status
        // bar is sampled with Palette to choose the status bar text colour.
        GlideApp.with(activityInstance)
            .asBitmap().load(url).listener(

                object : RequestListener<Bitmap> {

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        e?.printStackTrace()
                        // Returning false leaves failure handling to Glide's normal path.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (resource != null) {
                            // The bitmap is cropped by BitmapUtil.cropBitmap with the full width
                            // and the status bar height, so only the part behind the status bar is
                            // judged.
                            Palette.from(
                                BitmapUtil.cropBitmap(
                                    resource,
                                    resource.width, ImmersionBar.getStatusBarHeight(activityInstance)
                                )
                            )
                                .generate(object :
                                    Palette.PaletteAsyncListener {
                                    override fun onGenerated(palette: Palette?) {
                                        if (palette != null) {
                                            val swatch = palette.dominantSwatch
                                            if (swatch != null) {
                                                val lightValue = androidx.core.graphics.ColorUtils.calculateLuminance(
                                                    swatch.rgb
                                                ) // 0~1
                                                // Luminance runs 0 to 1. A swatch of 0.7 gets dark
                                                // status bar text and one of 0.2 gets light text.
                                                // With no palette or no dominant swatch, the colour
                                                // set in initImmersionBar stays.
                                                if (lightValue >= 0.4) {
                                                    ImmersionBar.with(activityInstance)
                                                        .statusBarDarkFont(true).init()
                                                } else {
                                                    ImmersionBar.with(activityInstance)
                                                        .statusBarDarkFont(false).init()
                                                }
                                            }
                                        }
                                    }
                                })
                        }
                        // False lets Glide still put the bitmap into ivBg.
                        return false
                    }
                }
            ).into(mBinding.ivBg)
    }


    private fun bindUserInfo(userInfo: UserViewModel) {
        mBinding.tvNickname.text = userInfo.nickname
        // These title views are shown only off the home tab, faded in by the offset listener.
        mBinding.tvIndex.text = userInfo.serverNameSpan

        // 判断是否加载背景
        if (!userInfo.bgUrl.isNullOrBlank()) {
            loadBackground(userInfo.bgUrl.orEmpty(), mBinding.ivBg.tag == null)
        }

    }


    /**
     * 分享
     */
    private fun share() {
        // The intro, URL and tracking differ by tab. The account tab uses the strategy text and an
        // account-specific URL; the home tab uses the profile intro and a list URL. The sub-tab
        // comes from the current fragment, or is empty when it has none.
        val intro: String
        val shareUrl: String
        if (tabIndex == TAB_ACCOUNT) {
            intro = TextUtils.concat(
                ResUtils.getString(R.string.trade_strategy),
                viewModel?.strategy.orEmpty()
            ).toString()
            shareUrl = UrlManager.getTabUrl(
                userId,
                accountIndex,
                (currentFragment as? TabCallback)?.getTab().orEmpty()
            )
            StatisticsWrap.trackClickEventWithUser("${nickName}_#${accountIndex}/展示页/账户页/分享", "AccountTabShare")
        } else {
            intro = TextUtils.concat(
                ResUtils.getString(R.string.people_intro),
                viewModel?.intro.orEmpty()
            ).toString()
            shareUrl =
                UrlManager.getTabListUrl(
                    userId,
                    (currentFragment as? TabCallback)?.getTab().orEmpty()
                )
            StatisticsWrap.trackClickEventWithUser("${nickName}/展示页/主页/分享", "HomeTabShare")
        }
        // Title and content come from the current fragment's TabCallback, or are empty when it
        // does not implement it.
        val shareTitle = (currentFragment as? TabCallback)?.getTabTitle().orEmpty()
        val shareContent = (currentFragment as? TabCallback)?.getTabContent().orEmpty()
        val model = ShareCustomModel(
            shareUrl, shareContent, shareTitle,
            viewModel?.avatar.orEmpty()
        )

        model.type = 10004
        // Extra values for the share screen. Counts are null when the view model or field is null.
        model.params.put("userId", userId.toString())
        model.params.put("nickname", nickName)
        model.params.put("intro", intro)
        model.params.put("blogCount", viewModel?.blogs?.toString())
        model.params.put("popularityCount", viewModel?.popularity?.toString())
        model.params.put("fansCount", viewModel?.fans?.toString())
        model.params.put("subTabType", (currentFragment as? TabCallback)?.getTab())
        if (tabIndex == TAB_ACCOUNT) {
            // A negative or missing rating is shared as 0.0, e.g. -2.3 becomes 0.0 before
            // DoubleUtil.formatDecimal with 1.
            val profit = if ((viewModel?.ratingScore ?: 0.0) >= 0 && viewModel != null) {
                viewModel!!.ratingScore
            } else {
                0.0
            }
            model.params.put("accountIndex", accountIndex.toString())
            model.params.put("grade", DoubleUtil.formatDecimal(profit, 1))
            model.params.put(
                "closeProfit",
                DoubleUtil.format2Decimal(viewModel?.profit ?: 0.0)
            )
            model.params.put("equity", DoubleUtil.format2Decimal(viewModel?.equity ?: 0.0))
        }
        ShareActivity.start(this, model, false)
    }


    private fun updateChangePageButton(show: Boolean) {
        // When shown, the button also asks for the guide tip keyed user_show_switch_page_tip,
        // anchored on the button.
        mBinding.btnChangePage.setVisible(show)
        mBinding.btnChangePage.run {
            if (show) {
                val bean = GuidePop.GuideBean(
                    0,
                    this,
                    ResUtils.getString(R.string.followtraders_trade_switch_main_account_page),
                    "",
                    "",
                    0,
                    0,
                    0
                )
                showGuide("user_show_switch_page_tip", bean, 1)
            }
        }

    }
    /**
     * Stores the new follow state and redraws the relation with both directions; nothing happens
     * without a view model.
     */
    override fun attentionHim(attentionHim: Boolean) {
        viewModel?.run {
            this.isAttentionHe = attentionHim
            mBinding.userInfoView.setAttentionRelation(
                this.isAttentionHe,
                this.isAttentionMe
            )
        }
    }

    /**
     * Called on a title double-click. It scrolls the current fragment if it supports it, then
     * expands the header.
     */
    override fun backToTop() {
        (currentFragment as? BackToTopCallBack)?.backToTop()
        mBinding.appBar.setExpanded(true)
    }

    override fun changeAccountFailed(msg: String) {
        // Closes the account popup before showing the failure message in a tip dialog.
        mBinding.userInfoView.dismissPopup()
        createFmTipDialog(msg, 3).showTime()
    }

    override fun changeAccountSuccess(userInfo: UserViewModel) {
        // Copies into the retained model, not replaces it. The activity's accountIndex is then
        // taken from it, so later shares and tab switches use the new account before every
        // fragment is told.
        viewModel?.copyFrom(userInfo)

        viewModel?.run {
            this@UserShowActivity.accountIndex = this.accountIndex
            bindUserInfo(this)
            mBinding.userInfoView.updateAccount(this)
            fragments.forEach {
                (it as? OnDataCallback)?.onAccountChanged()
            }
        }

    }


    override fun dismissAccountPop() {
        mBinding.userInfoView.dismissPopup()
    }



    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    override fun finish() {
        // When the main activity is not in the stack, it is opened first, so closing this screen
        // does not leave the app without it.
        if (!FollowMeApp.isContainsMainFragmentActivity()) {
            FollowMeApp.toMainFragmentActivity(this)
        }
        super.finish()
    }

    override fun accountError(accountError: Boolean) {
    }

    /**
     * The return value tells the caller whether a silent reload was started; with needReload false
     * nothing is requested.
     */
    override fun getAccountInfo(): Boolean {
        if (needReload) {
            mPresenter.loadUserInfo(accountIndex, false, true)
        }
        return needReload
    }

    override fun getAccountList(accountList: MutableList<AccountListViewModel>) {
        // The header re-reads the list from the view model, so the list must be stored before the
        // refresh.
        viewModel?.accountList = accountList
        mBinding.userInfoView.refreshSwitchAccount()
    }

    override fun getAppBarLayout(): AppBarLayout {
        return mBinding.appBar
    }

    override fun getAttentionButton(isAttentionHe: Boolean, isAttentionMe: Boolean, isBlockedHe: Boolean) {
        mBinding.userInfoView.setAttentionButton(isAttentionHe, isAttentionMe, isBlockedHe)
    }


    override fun getSubscribePriceAndButton(subscribeButtonModel: SubscribeButtonModel) {
        viewModel?.run {
            this.subscribeButton = subscribeButtonModel
            mBinding.userInfoView.refreshSubscribeButton()
        }
    }

    /**
     * Fragments are built and the tab applied only on the first arrival. Later results just rebind
     * the header.
     */
    override fun getUserInfoSuccess(userInfo: UserViewModel) {
        viewModel?.run {
            this.copyFrom(userInfo)

            if (fragments.isEmpty()) {
                this@UserShowActivity.initFragments()
                this@UserShowActivity.switch(tabIndex)
            }
            this@UserShowActivity.bindUserInfo(this)

            // On the home tab the button follows isShowAccount; on the account tab it is always
            // shown, since it is the way back.
            if (tabIndex == TAB_HOME) {
                this@UserShowActivity.updateChangePageButton(this.isShowAccount)
            } else {
                this@UserShowActivity.updateChangePageButton(true)
            }
            // Posted so fragments created just above are attached before they are asked for
            // account data, and only when an account is chosen.
            if (needReload && this.accountIndex >= 0) {
                mBinding.btnChangePage.post {
                    this@UserShowActivity.fragments.forEach {
                        (it as? OnDataCallback)?.getAccountData()
                    }
                }
            }

            mBinding.userInfoView.setUserData(tabIndex, this)
        }
        // Runs even without a view model, so the placeholder never stays up after a success.
        mBinding.ivBgPlaceholder.setVisible(false)

    }

    override fun isAppBarTop(): Boolean {
        return appBarTop
    }

    override fun isCanScrollToTop(): Boolean {
        return true
    }

    override fun isNeedTranslate(isTranslate: Boolean) {
        viewModel?.run {
            // The translation flag is stored as isShowFollow, and the header re-reads its texts.
            this.isShowFollow = isTranslate
            mBinding.userInfoView.refreshTexts()
        }
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }



    override fun onAccountSelected(item: AccountListViewModel) {
        // Unlike loadData, this call passes true as the second argument; its result returns
        // through the presenter's view callbacks.
        mPresenter.loadUserInfo(item.accountIndex, true)
    }

    override fun onAttentionClick(isAttentionHe: Boolean, isBlockedHe: Boolean) {
        // For a blocked user the follow button goes to shieldUserRelation2 instead of a follow
        // toggle.
        if (isBlockedHe) {
            mPresenter.shieldUserRelation2(0, userId)
        } else {
            mPresenter.attentionHim2(userId, isAttentionHe)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved tab wins over the routed one; a missing key keeps the current value.
        savedInstanceState?.let {
            tabIndex = it.getInt(TAB_KEY, tabIndex)
        }
    }

    override fun onDestroy() {
        // Glide work is paused and its memory cache cleared only while the activity still counts
        // as alive.
        if (ActivityUtils.isActivityAlive(this)) {
            GlideApp.with(this).pauseRequests()
            Glide.get(this).clearMemory()
        }

        super.onDestroy()
    }

    @Subscribe
    fun onEvent(event: UserStatusChangeEvent) {
        // On a user status change, the translation check and follow button are fetched again.
        mPresenter.checkNeedTranslate()
        mPresenter.loadAttentionButton()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState?.run {
            this.putInt(TAB_KEY, tabIndex)
        }
    }

    override fun onSubscribeClick() {
        // With no visible accounts, a popup offers to add one. Otherwise the follower detail page
        // for this user and account opens in the web activity.
        if (AccountManager.getVisibleAccounts().isEmpty()) {
            val pop = AccountExpirePop(this)
            pop.setType(2)?.setTitle(ResUtils.getString(R.string.demo_account_expired_new_change))
                ?.setHit(ResUtils.getString(R.string.subscribe_add_acount_tip))?.setSure(ResUtils.getString(R.string.app_add))
                ?.setCancel(ResUtils.getString(R.string.next_time))
            XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .moveUpToKeyboard(false)
                .asCustom(pop)
                .show()
        } else {
            NormalWebActivity.launchWebPageWithCode(
                UrlManager.getFollowerDetailUrl(
                    userId,
                    accountIndex
                ), 54001002
            )
        }
    }

    /**
     * Only stores the values; the caller must call switch for the pager to follow.
     */
    override fun setTabIndex(tabIndex: Int, needReload: Boolean) {
        this.tabIndex = tabIndex
        this.needReload = needReload
    }

    override fun setType(type: Boolean) {
        this.isTrader = type
    }


    override fun shieldUserRelationFailed(message: String?) {
        // A null message shows nothing; a non-null one appears as a centred short custom toast.
        message?.run {
            toastView?.text = this
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            CustomToastUtils.showCustomShortView(toastView)
        }

    }

    /**
     * 屏蔽信息结果
     * @param flag
     */
    override fun shieldUserRelationSuccess(flag: Int) {
        // Reuses the toast path with the formatted message, then shows the follow button as not
        // followed and not blocked.
        shieldUserRelationFailed(
            ResUtils.getFormattedString(
                R.string.cancel_shlied_name,
                nickName
            )
        )
        viewModel?.run {
            this.isAttentionHe = false
            mBinding.userInfoView.setAttentionButton(this.isAttentionHe, this.isAttentionMe, false)
        }

    }


    @Subscribe
    fun onEvent(event: ChangeUserShowBgEvent) {
        // A non-blank URL loads the background without the ivBg tag check bindUserInfo applies.
        event.url?.run {
            if (this.isNotBlank()) {
                loadBackground(this, true)
            }
        }
    }


    override fun switch(tabIndex: Int) {
        // The modulo keeps the page index in range, e.g. tabIndex 3 with two fragments selects
        // page 1. Before fragments exist only the header updates.
        if (fragments.isNotEmpty()) {
            mBinding.viewPager.setCurrentItem(
                tabIndex % fragments.size,
                false
            )
            currentFragment = fragments[tabIndex % fragments.size]
        }
        mBinding.tvNickname.setVisible(tabIndex != TAB_HOME)
        mBinding.tvIndex.setVisible(tabIndex != TAB_HOME)
        if (tabIndex == TAB_HOME) {
            // The button is labelled with the tab it leads to, not the one shown.
            mBinding.btnChangePage.text = ResUtils.getString(R.string.trade_account)
        } else {
            mBinding.btnChangePage.text =
                ResUtils.getString(R.string.index_page)
        }
        mBinding.userInfoView.setViewVisible(tabIndex)
    }

    override fun switchToMainPage() {
        switch(TAB_HOME)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_user_show_page
    }

    override fun useEventBus(): Boolean = true

    override fun initData() {
        // The app bar behavior must be in place before initListener attaches the drag callback.
        setupAppBar()

        val inflate = layoutInflater.inflate(R.layout.layout_toast_feed,null)
        toastView = inflate as? TextView

        // The view model is created before loadData, since every presenter callback writes through
        // it.
        viewModel = ViewModelProviders.of(this).get(VIEW_MODEL_KEY, UserViewModel::class.java)
        viewModel?.remark = subTabType.orEmpty()




        EventBus.getDefault().post(NotifyOpenGuideBindPhoneEvent(3))

        initImmersionBar()
        initListener()

        // needReload is taken before clamping. A routed 5 gives false and becomes 1; -3 gives
        // false and becomes 0, the home tab, yet still without the home reload.
        needReload = tabIndex == TAB_HOME

        if (tabIndex > 1) {
            tabIndex = 1
        }
        if (tabIndex < 0) {
            tabIndex = 0
        }

        loadData()

    }

    override fun initParams() {
        super.initParams()
        try {
            // Launch URI values replace the routed ones. A missing userid gives 0 and a missing
            // accountIndex -1, and any other index forces the account tab.
            intent.data?.run {
                val userId = this.getQueryParameter("userid") ?: "0"
                // The local userId shadows the property, hence the qualified assignment.
                this@UserShowActivity.userId = Integer.parseInt(userId)
                val index = this.getQueryParameter("accountIndex") ?: "-1"
                this@UserShowActivity.accountIndex = Integer.parseInt(index)
                if (accountIndex != -1) {
                    this@UserShowActivity.tabIndex = 1
                }
            }
        } catch (e: Exception) {
            // A non-numeric parameter stops parsing here. Fields assigned before it keep their new
            // values and later ones keep the routed values.
            e.printStackTrace()
        }
    }
}
