/*
 * Hosts the main screen: a five-page ViewPager driven by a bottom tab bar, a floating compose
 * menu, a background WebView, a screenshot listener and a queue of startup popups.
 * initEventAndData runs setup in order, and updateUserInfo builds the pager once and then applies
 * the intent's deep link, tab and chat data. User tab taps arrive in onBottomTabClickListener,
 * which records tabIndex, switches the page and status bar style, and posts
 * NotifyMainTabClickEvent. Events, new intents and restored state instead ask the tab bar to
 * performClick. tabIndex and contentType are shared between ARouter injection, saved state and
 * handleIntentData, while the companion flags are shared by every instance in the process.
 */
package com.solvator.followme.ui.mainFragment

import android.content.Intent
import android.animation.AnimatorSet
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ServiceUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.BaseActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.FragmentSelectViewPagerIndexCallBack
import com.solvator.basiclib.callback.IndexFragmentVisible
import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener
import com.solvator.basiclib.data.sharepreference.CacheSharePreference
import com.solvator.basiclib.data.sharepreference.LoginMsgSharePre
import com.solvator.basiclib.data.sharepreference.RecentSearchPreference
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse
import com.solvator.basiclib.di.module.NetworkModule
import com.solvator.basiclib.event.ChangeScreenStatus
import com.solvator.basiclib.event.GuideCancelEvent
import com.solvator.basiclib.event.LoginSuccessEvent
import com.solvator.basiclib.event.MainFragmentClickEvent
import com.solvator.basiclib.event.MamToProductListEvent
import com.solvator.basiclib.event.MarketVerifyEvent
import com.solvator.basiclib.event.NewsLetterTopicEvent
import com.solvator.basiclib.event.NotifyIMModelUnReadCount
import com.solvator.basiclib.event.NotifyMainTabClickEvent
import com.solvator.basiclib.event.NotifyOpenNotificationEvent
import com.solvator.basiclib.event.NotifyRegisterSuccessEvent
import com.solvator.basiclib.event.NotifyUserAreaChange
import com.solvator.basiclib.event.ShowMainBranchGuideEvent
import com.solvator.basiclib.event.UnauthorizeEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.event.WebLoadFinishEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GuideHighlightManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.SequenceExecutorManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.guide.MainBranchChooseGuide
import com.solvator.basiclib.manager.socketio.ActiveValueSocket
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.ConfigModel
import com.solvator.basiclib.sdkwrap.CustomerWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.LibraryLanguageConfigUtils
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.NotificationsUtil
import com.solvator.basiclib.utils.ScreenShotListenManager
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.global.GlobalConfig
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.widget.HomeGuidePopupView
import com.solvator.basiclib.widget.bottomlayout.BottomTabLayout
import com.solvator.basiclib.widget.loadingview.FMLoadingView
import com.solvator.basiclib.widget.popupwindow.NotificationPopupView
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentservice.chatServices.ChatServiceDelegate
import com.solvator.componentservice.followTradersServices.FollowTradersServicesDelegate
import com.solvator.componentservice.socialServices.SocialServicesDelegate
import com.solvator.componentservice.tradeServices.TradeServicesDelegate
import com.solvator.componentservice.userServices.UserServicesDelegate
import com.solvator.followme.R
import com.solvator.followme.databinding.ActivityMainFragmentBinding
import com.solvator.followme.di.component.ActivityComponent
import com.solvator.followme.di.other.MActivity
import com.solvator.followme.manager.FeedBackDialogManager
import com.solvator.followme.service.MainService
import com.solvator.followme.ui.screenshot.ScreenshotActivity
import com.solvator.followme.ui.widget.PrivacyAgreementPopupView
import com.solvator.imageviewer.ImageViewerWrap
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList
import com.wangjie.rapidfloatingactionbutton.util.RFABTextUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/mainFragment", name = "主页面")
class MainFragmentActivity : MActivity<MainFragmentPresenter, ActivityMainFragmentBinding>(), MainFragmentPresenter.View, BottomTabLayout.OnBottomTabClickListener, IndexFragmentVisible {

    /**
     * Created once by initViewPager. Being non-null is what makes later initViewPager calls return
     * early, so the pager is never rebuilt.
     */
    private var pagerAdapter: FragmentStatePagerAdapter? = null

    /**
     * Each page fragment is created on first need by the adapter's getItem and cached in its
     * field. Null means it has not been created yet, or its delegate returned nothing.
     */
    private var circleFragment: Fragment? = null

    /**
     * Also created eagerly in initViewPager before the adapter exists, so showMainGuide can reach
     * it even before the pager asks for page 2.
     */
    private var tradeFragment: Fragment? = null

    private var followTraderFragment: Fragment? = null

    private var checkMineFragment: Fragment? = null

    private var chatRoomFragment: Fragment? = null

    /**
     * Every page fragment created so far, in creation order. Each fragment is added only when its
     * field goes from null to set, so there are no duplicates. onActivityResult forwards results
     * to all of them.
     */
    private val fragments = ArrayList<Fragment?>()

    /**
     * Started in registerScreenshot and stopped in onDestroy.
     */
    private var screenShotManager: ScreenShotListenManager? = null

    /**
     * Stays null until the end of initRfab. rfacListener closes the menu through it after item
     * taps.
     */
    private var rfabHelper: RapidFloatingActionHelper? = null

    /**
     * Bundle key under which onSaveInstanceState stores tabIndex and onCreate reads it back.
     */
    private val tabKey = "tab"

    /**
     * True until the first handleIntentData call. That first call, from updateUserInfo, skips
     * clicking a tab because initViewPager has just selected tabIndex. Later calls, such as from
     * onNewIntent, click the chosen tab.
     */
    private var firstIntentHandled = true

    /**
     * Lets the message badge fade in only the first time a positive unread count arrives. The
     * NotifyIMModelUnReadCount handler clears it 200 ms after that.
     */
    private var showUnreadAnimation = true

    /**
     * The floating compose layout is visible only on page 0 (Home) and gone on every other tab.
     */
    private fun setRflVisible(i: Int) {
        mBinding.rfal.run {
            this.visibility = if (i == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * 未运行时启动MainService
     */
    private fun startMainService() {
        // The running check lets initEventAndData, registerScreenshot and onResume all call this
        // without starting a second instance. Any exception is printed and swallowed, so the
        // caller carries on.
        try {
            if (!ServiceUtils.isServiceRunning(MainService::class.java)) {
                startService(Intent(this@MainFragmentActivity, MainService::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Icon and label taps both close the menu through rfabHelper, but only icon taps open an
     * editor. Positions follow the order of the items built in initRfab.
     */
    private val rfacListener = object : RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener<Int> {
        override fun onRFACItemIconClick(position: Int, item: RFACLabelItem<Int>?) {
            when (position) {
                0 -> {
                    // Both entries require login. A logged-out user is sent to the throttled
                    // last-login screen instead of an editor.
                    if (UserManager.isLoggedIn()) {
                        ActivityRouterHelper.openSendLongBlog(this@MainFragmentActivity, 103)
                    } else {
                        ActivityRouterHelper.openLastLoginThrottled(this@MainFragmentActivity)
                    }
                }
                1 -> {
                    if (UserManager.isLoggedIn()) {
                        ActivityRouterHelper.openSendBlogWithId(this@MainFragmentActivity, "",
                                -1, 123)
                    } else {
                        ActivityRouterHelper.openLastLoginThrottled(this@MainFragmentActivity)
                    }
                }
                else -> {
                }
            }
            rfabHelper?.toggleContent()
        }

        override fun onRFACItemLabelClick(position: Int, item: RFACLabelItem<Int>?) {
            rfabHelper?.toggleContent()
        }
    }

    /**
     * Hides the Trader tab until the online config reports market verification. It runs from
     * initBottomTab and again on every MarketVerifyEvent, which loadMenuConfig posts after each
     * menu fetch.
     */
    private fun updateTraderTabVisibility() {
        if (!UmengOnlineConfigAgentUtils.isMarketVerify()) {
            mBinding.bottomTabLayout.hideTabs(BottomTabLayout.BottomTabType.Trader)
        } else {
            mBinding.bottomTabLayout.showTabs(BottomTabLayout.BottomTabType.Trader)
        }
    }

    /**
     * Caps badge text: 150 gives "99+", 99 gives "99" and 5 gives "5".
     */
    private fun formatUnreadCount(unReadCount: Int): String {
        return if (unReadCount > 99) "99+" else "$unReadCount"
    }

    /** 处理外部传入数据
     *  1. 选中指定tab
     *  2. 跳转至品牌页、话题页或动态
     *  3. 打开通知对应的聊天
     */
    private fun handleIntentData(intent: Intent) {
        val data = intent.data
        // The tab comes from the CONTENT_PARAMETER extra, falling back to the current tabIndex. A
        // deep link with host "trade" overrides it to 2, the Trader page.
        var tabToSelected = intent.getIntExtra("CONTENT_PARAMETER", tabIndex)
        if (data != null && !TextUtils.isEmpty(data.host)) {
            if ("trade" == data.host) {
                tabToSelected = 2
            }
        }
        // The host checks are independent, but a URI has only one host, so at most one block acts.
        // "trade" only changes the tab, while the others open a page on top of this screen.
        if (data != null && !TextUtils.isEmpty(data.host)) {
            if ("newbrand" == data.host) {
                val userId = data.getQueryParameter("userId")
                // A missing userId becomes 0, and only a positive id opens the brand page.
                val id = userId?.parseToInt() ?: 0
                if (id > 0) {
                    ActivityRouterHelper.openBrokerBrand(this, id, "其他")
                }
            }
        }
        if (data != null && !TextUtils.isEmpty(data.host)) {
            if ("brand" == data.host) {
                val topicId = data.getQueryParameter("topicId")
                val id = topicId?.parseToInt() ?: 0
                // Unlike the userId check above, any non-zero topicId opens the page, including
                // negative ones.
                if (id != 0) {
                    ActivityRouterHelper.openTopicGather(this, id, "其他")
                }
            }
        }
        if (data != null && !TextUtils.isEmpty(data.host)) {
            if ("page" == data.host) {
                val blogId = data.getQueryParameter("blogId")
                // blogId must be non-empty and is passed on as text without parsing.
                if (!TextUtils.isEmpty(blogId)) {
                    ActivityRouterHelper.openBrandActivitiesDetail(this, blogId, "")
                }
            }
        }
        if (!firstIntentHandled) {
            // The click is posted, so it runs on a later main-thread pass after this method
            // returns.
            mBinding.bottomTabLayout.post { mBinding.bottomTabLayout.performClick(tabToSelected) }
        } else {
            firstIntentHandled = false
        }
        // 资讯入口
        if (contentType != 0) {
            // The 1000 ms delayed event reaches this activity's NewsLetterTopicEvent subscriber,
            // which opens the entrance page. contentType 1 sends type 0, and any other non-zero
            // value sends type 1.
            window.decorView
                    .postDelayed({
                        if (contentType == 1) {
                            EventBus.getDefault().post(NewsLetterTopicEvent(0, "", ""))
                        } else {
                            EventBus.getDefault().post(NewsLetterTopicEvent(1, "", ""))
                        }
                    },1000)

        }
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            val message = intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") as IMMessage
            // Removing the extra once it is read means a later handleIntentData call on the same
            // intent, for example from updateUserInfo, does not open the chat again. P2P sessions
            // open with 0 and team sessions with 1. Other session types are ignored.
            intent.removeExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")
            when (message.sessionType) {
                SessionTypeEnum.P2P -> ActivityRouterHelper.openChat(message.sessionId, 0)
                SessionTypeEnum.Team -> ActivityRouterHelper.openChat(message.sessionId, 1)
                else -> {
                }
            }
        }
    }

    /**
     * Builds the five-page adapter once and selects tabIndex in both the tab bar and the pager.
     */
    private fun initViewPager() {
        // 如果已经创建过pagerAdapter,就不再创建
        if (pagerAdapter != null) {
            return
        }
        //先创建交易页面
        if (tradeFragment == null) {
            // Because the fragment is created and recorded here first, getItem(2) later finds
            // tradeFragment set and reuses it instead of asking the delegate again.
            tradeFragment = TradeServicesDelegate.getInstance().getTradeMainFragment()
            fragments.add(tradeFragment)
        }
        // Each getItem branch asks its delegate only while its cached field is null, records the
        // result in fragments, and returns a blank Fragment if the delegate gave nothing. The
        // pager therefore always receives a page.
        pagerAdapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            // Five fixed slots: 0 Home, 1 Follow, 2 Trader, 3 ChatRoom, 4 Mine. Tabs hidden in the
            // bar keep their slots, so indexes never shift.
            override fun getCount() = 5

            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        if (circleFragment == null) {
                            circleFragment = SocialServicesDelegate.getInstance().getCircleEntranceFragment(object : OnBlogRecyclerViewListener{
                                override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                                    // When the home list is at the very top (it cannot scroll up),
                                    // the Home tab animation is hidden. Once the first visible
                                    // item is past position 0, it is played.
                                    if (recyclerView != null && !recyclerView.canScrollVertically(-1)){
                                        mBinding.bottomTabLayout.hideAnimator(BottomTabLayout.BottomTabType.Home)
                                    }else if (recyclerView != null && recyclerView.layoutManager is LinearLayoutManager && (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() != 0){
                                        mBinding.bottomTabLayout.playAnimation(BottomTabLayout.BottomTabType.Home)
                                    }
                                }

                            })
                            if (circleFragment != null) {
                                fragments.add(circleFragment)
                            }
                        }
                        circleFragment ?: Fragment()
                    }
                    1 -> {
                        if (followTraderFragment == null) {
                            followTraderFragment = FollowTradersServicesDelegate.getInstance().getTraderFragment()
                            if (followTraderFragment != null) {
                                fragments.add(followTraderFragment)
                            }
                        }
                        followTraderFragment ?: Fragment()
                    }
                    2 -> {
                        if (tradeFragment == null) {
                            tradeFragment = TradeServicesDelegate.getInstance().getTradeMainFragment()
                            if (tradeFragment != null) {
                                fragments.add(tradeFragment)
                            }
                        }
                        tradeFragment ?: Fragment()
                    }
                    3 -> {
                        if (chatRoomFragment == null) {
                            chatRoomFragment = ChatServiceDelegate.getInstance().getChatRoomListFragment()
                            if (chatRoomFragment != null) {
                                fragments.add(chatRoomFragment)
                            }
                        }
                        chatRoomFragment ?: Fragment()
                    }
                    else -> {
                        if (checkMineFragment == null) {
                            checkMineFragment = UserServicesDelegate.getInstance().getCheckMineContentFragment()
                            if (checkMineFragment != null) {
                                fragments.add(checkMineFragment)
                            }
                        }
                        checkMineFragment ?: Fragment()
                    }
                }
            }
        }
        // With five pages, a limit of 5 on each side covers every other page. All five are created
        // and kept, and the state adapter does not destroy them when tabs change.
        mBinding.viewpager.offscreenPageLimit = 5
        mBinding.viewpager.adapter = pagerAdapter
        // Indexes 0 to 4 map to their tabs, and any other value selects the Mine tab in the bar.
        val tabToSelected = when(tabIndex){
            0 -> BottomTabLayout.BottomTabType.Home
            1 -> BottomTabLayout.BottomTabType.Follow
            2 -> BottomTabLayout.BottomTabType.Trader
            3 -> BottomTabLayout.BottomTabType.ChatRoom
            4 -> BottomTabLayout.BottomTabType.Mine
            else -> BottomTabLayout.BottomTabType.Mine
        }
        mBinding.bottomTabLayout.selectTab(tabToSelected)
        // The page is set directly rather than through the tab click listener. The initial tab
        // therefore sends no click statistics and no NotifyMainTabClickEvent.
        mBinding.viewpager.currentItem = tabIndex
    }

    private fun initLanguage() {
        LibraryLanguageConfigUtils.initUikitLanguage()
    }

    /** 拉取底部tab数据 */
    private fun loadMenuConfig() {
        GlobalConfig.getMenuConfig(object : GlobalConfig.SuccessListener<List<ConfigModel.MenusBean>> {
            override fun onData(menuBeans: List<ConfigModel.MenusBean>?) {
                // The five lists are filled in menuBeans order, so index i of each list describes
                // tab i. A null or empty result leaves the tab bar as it was.
                if (menuBeans != null && menuBeans.isNotEmpty()) {
                    val title = mutableListOf<String>()
                    val selectImage = mutableListOf<String>()
                    val unselectImage = mutableListOf<String>()
                    val size = mutableListOf<String>()
                    val animation = mutableListOf<Boolean>()
                    menuBeans.forEach{
                        title.add(it.title)
                        size.add(it.scale)
                        selectImage.add(it.highlighted)
                        unselectImage.add(it.normal)
                        animation.add(it.isShowAnimator)
                    }
                    mBinding.bottomTabLayout.setShowAnimator(animation)
                    mBinding.bottomTabLayout.setImageSize(size)
                    mBinding.bottomTabLayout.title = title
                    mBinding.bottomTabLayout.selectImage = selectImage
                    mBinding.bottomTabLayout.unselectedImage = unselectImage
                }
                // Posted whether or not menu data arrived, so Trader tab visibility is refreshed
                // after every menu fetch.
                EventBus.getDefault().post(MarketVerifyEvent())
            }

        })
    }

    /** 预加载页面用的webview */
    override var webView: WebView? = null

    /**
     * The page-finished callback loads the course list again through the webView field. Reloading
     * continues until a WebLoadFinishEvent sets that field to null.
     */
    private fun initWebView() {
        if (webView == null) {
            webView = WebView(this)
        }
        webView?.run {
            initWebView(this, null, object : WebListener(){
                override fun onPageFinished() {
                    super.onPageFinished()
                    webView?.loadUrl(UrlManager.courseListUrl, NetworkModule.commonHeaders)
                }
            })
            webView?.loadUrl(UrlManager.courseListUrl, NetworkModule.commonHeaders)
        }
    }

    /** 初始化爆炸按钮
     */
    private fun initRfab() {
        // Language type 2 uses the smaller x28 label size, and every other language uses x30. The
        // size is converted from pixels to sp for each label.
        val fontSize = if (MultiLanguageUtil.getInstance().currentLanguageType == 2) {
            ResUtils.getDimension2(R.dimen.x28)
        } else {
            ResUtils.getDimension2(R.dimen.x30)
        }
        // The library reports open and close only through the content's expand and collapse
        // animators, so the button is recoloured there.
        val rfaContent = object : RapidFloatingActionContentLabelList(this) {
            override fun onExpandAnimator(animatorSet: AnimatorSet) {
                super.onExpandAnimator(animatorSet)
                onRFABOpenOrClose(true)
            }

            override fun onCollapseAnimator(animatorSet: AnimatorSet) {
                super.onCollapseAnimator(animatorSet)
                onRFABOpenOrClose(false)
            }
        }
        rfaContent.setOnRapidFloatingActionContentLabelListListener(rfacListener)

        // Entries are added as notes first and dynamic second. rfacListener treats position 0 as
        // the long post and position 1 as the short post.
        // The library takes one colour per state: the first colour of each pair is used.
        // It shows an item's icon, the part that opens the editor, only when the item has a picture.
        val rfItems = ArrayList<RFACLabelItem<Any>>()
        rfItems.add(RFACLabelItem<Any>()
                .setIconNormalColor(ResUtils.getColor(R.color.color_FF9D63))
                .setIconPressedColor(ResUtils.getColor(R.color.color_FF9D63))
                .setResId(R.drawable.ph_edit)
                .setLabel(ResUtils.getString2(R.string.social_notes_txt))
                .setLabelColor(Color.WHITE)
                .setLabelSizeSp(ConvertUtils.px2sp(fontSize))
                .setWrapper(0)
        )

        rfItems.add(RFACLabelItem<Any>().setIconNormalColor(ResUtils.getColor(R.color.color_59A0FF))
                .setIconPressedColor(ResUtils.getColor(R.color.color_59A0FF))
                .setResId(R.drawable.ph_edit)
                .setLabel(ResUtils.getString2(R.string.dynamic))
                .setLabelColor(Color.WHITE)
                .setLabelSizeSp(ConvertUtils.px2sp(fontSize))
                .setWrapper(1)
        )


        // The shadow radius and vertical offset are both 5 dp, converted to pixels for this
        // screen's density.
        rfaContent
                .setItems(rfItems)
                .setIconShadowRadius(RFABTextUtil.dip2px(this, 5f))
                .setIconShadowColor(ResUtils.getColor(R.color.color_80999999))
                .setIconShadowDy(RFABTextUtil.dip2px(this, 5f))

        // Binds the layout, the button and the menu content together. Until this runs, rfabHelper
        // is null and the listener's toggleContent calls do nothing.
        rfabHelper = RapidFloatingActionHelper(
                this,
                mBinding.rfal,
                mBinding.rfab,
                rfaContent
        ).build()
    }

    private fun onRFABOpenOrClose(open: Boolean) {
        // The open state is a white button with a dark icon. The closed state is orange with a
        // white icon.
        if (open) {
            mBinding.rfab.setNormalColor(ResUtils.getColor(R.color.white))
            mBinding.rfab.centerDrawableIv.setColorFilter(ResUtils.getColor(R.color.color_333333))
        } else {
            mBinding.rfab.setNormalColor(ResUtils.getColor(R.color.color_FF9D63))
            mBinding.rfab.centerDrawableIv.setColorFilter(ResUtils.getColor(R.color.white))
        }
        mBinding.rfab.build()
    }

    /**
     * 初始化底部导航
     */
    private fun initBottomTab() {
        mBinding.bottomTabLayout.run{
            // Registering here routes every user tab tap to onBottomTabClickListener.
            setOnBottomTabClickListener(this@MainFragmentActivity)
        }
        // 市场验证通过后，显示行情页面
        updateTraderTabVisibility()

        // The ChatRoom tab is hidden when FollowMeApp.isFollowMeApp() is false. Its pager slot at
        // index 3 still exists.
        if (!FollowMeApp.isFollowMeApp()) {
            mBinding.bottomTabLayout.hideTabs(BottomTabLayout.BottomTabType.ChatRoom)
        }
    }

    /**
     * 初始化截屏监听
     */
    private fun registerScreenshot() {
        screenShotManager = ScreenShotListenManager.newInstance(this)
        screenShotManager?.setListener(object : ScreenShotListenManager.OnScreenShotListener {
            // Lives on the listener object, so throttling lasts as long as the listener does. A
            // shot within 3000 ms of the last accepted one is ignored: shots at 10000 and 12000 ms
            // open the screen only once.
            var lastShotTime: Long = 0
            override fun onShot(screenShotResponse: ScreenShotResponse) {
                Log.i("Mian", "OnscreenShot " + screenShotResponse.path + " " + screenShotResponse.dataToken)
                if (!FollowMeApp.isAppBackground() && lastShotTime < (System.currentTimeMillis() - 3000)) {
                    lastShotTime = System.currentTimeMillis()
                    // Opens on the current top activity, so the screenshot screen appears over
                    // whatever page the user is on. Shots taken while the app is in the background
                    // are skipped.
                    ScreenshotActivity.start(ActivityUtils.getTopActivity(), screenShotResponse)
                }
            }
        })
        screenShotManager?.startListen()
        startMainService()
    }

    /**
     * 显示引导弹窗
     */
    private fun showGuideDialog() {
        // A non-empty stored id queues the popup in SequenceExecutorManager. Inside the listener,
        // this is the Runnable itself, so remove takes out exactly this queued task whichever
        // button is pressed.
        val id = SPUtils.getInstance().getString("is_show_weibo_detail_id")
        if (!TextUtils.isEmpty(id)) {
            val task = object : Runnable {
                override fun run() {
                    XPopup.Builder(this@MainFragmentActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(HomeGuidePopupView(activityInstance)
                                    .listener { _, confirm ->
                                        SequenceExecutorManager.remove(this)
                                        if (confirm) {
                                            // The id is already known to be non-empty here. It is
                                            // parsed into a BlogDetailModel only when the user
                                            // confirms.
                                            val model = id?.let {
                                                BlogDetailModel(it.parseToInt())
                                            }
                                            ActivityRouterHelper.openBlogDetail(this@MainFragmentActivity,
                                                    model, 0)
                                        }
                                    })
                            .show()
                }

            }
            SequenceExecutorManager.enqueue(task)
        }
    }

    private fun showNotificationDialog() {
        // Called on every Mine tab click. It queues the popup only while the
        // is_show_open_notification preference is false and notifications are disabled for the
        // app.
        if (!SPUtils.getInstance().getBoolean("is_show_open_notification", false) && !NotificationsUtil.isNotificationEnabled(this)) {
            val task = object : Runnable {
                override fun run() {
                    XPopup.Builder(this@MainFragmentActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(NotificationPopupView(activityInstance)
                                    .listener { _, confirm ->
                                        SequenceExecutorManager.remove(this)
                                        if (confirm) {
                                            NotificationsUtil.toSetNotification(activityInstance)
                                        }
                                    })
                            .show()
                }

            }
            SequenceExecutorManager.enqueue(task)
        }
    }

    private var loadingView: FMLoadingView? = null

    /** 显示FMLoadingView
     * @param string 提示文字*/
    override fun showFMLoadingView(string: String) {
        // Empty text, or a view that is already showing, makes this a no-op, so repeated calls
        // never stack views. dismissFMLoadingView clears the field, which allows the next one.
        if (!TextUtils.isEmpty(string) && loadingView == null) {
            loadingView = FMLoadingView(this)
            val spannableString = SpannableString(string)
            // true makes the size 10 dp rather than 10 px, and the span covers the whole tip text.
            val span = AbsoluteSizeSpan(10, true)
            spannableString.setSpan(span, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            loadingView!!.setTipsTextView(spannableString)
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            loadingView!!.layoutParams = params
            mBinding.viewRoot.addView(loadingView)
        }
    }

    /** 移除FMLoadingView */
    override fun dismissFMLoadingView() {
        // Removing the view and nulling the field together keep the showFMLoadingView guard in
        // sync with what is on screen.
        if (loadingView != null) {
            mBinding.viewRoot.removeView(loadingView)
            loadingView = null
        }
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * These flags are static, so they are shared by every instance in the process and survive
     * activity recreation. tradeNotifyPending is consumed by the next Trader tab click, and
     * registerSuccess is set by NotifyRegisterSuccessEvent.
     */
    companion object {
        var tradeNotifyPending = false
        var registerSuccess = false
        var dialogFinished = false
    }

    override fun onBottomTabClickListener(tabType: BottomTabLayout.BottomTabType) {
        // Any guide highlights are dismissed before switching, so they are not left over the new
        // page.
        GuideHighlightManager.getInstance().dismissAll()
        when(tabType){
            BottomTabLayout.BottomTabType.Home -> {
                this.tabIndex = 0
                StatisticsWrap.trackClickEvent("/首页","首页")
                mBinding.bottomTabLayout.hideAnimator(tabType)
            }
            BottomTabLayout.BottomTabType.Follow -> {
                this.tabIndex = 1
                StatisticsWrap.trackClickEvent("/策略页","策略")
                StatisticsWrap.trackPageView("/策略页")
            }
            BottomTabLayout.BottomTabType.Trader -> {
                this.tabIndex = 2
                StatisticsWrap.trackClickEvent("/行情页","行情")
                // The pending notification prompt is posted once, on the next Trader tab click,
                // and the flag is then cleared.
                if (tradeNotifyPending) {
                    EventBus.getDefault().post(NotifyOpenNotificationEvent(
                            ResUtils.getString2(R.string.notify_smooth_blog), "last_noti_time_register"))
                    tradeNotifyPending = false
                }
            }
            BottomTabLayout.BottomTabType.ChatRoom -> {
                this.tabIndex = 3
                StatisticsWrap.trackClickEvent("/消息页","消息")
            }
            BottomTabLayout.BottomTabType.Mine -> {
                this.tabIndex = 4
                StatisticsWrap.trackClickEvent("/我的","我的")
                showNotificationDialog()
            }
            else -> {

            }
        }
        // For an unlisted tab type, tabIndex is unchanged, so the steps below re-apply the current
        // tab.
        setRflVisible(this.tabIndex)
        // The event carries the new index and the page shown before the switch, because
        // setCurrentItem runs only on the next line. For example, moving from Home to Trader posts
        // (2, 0).
        EventBus.getDefault().post(NotifyMainTabClickEvent(this.tabIndex, mBinding.viewpager.currentItem))
        // false switches pages without the scroll animation.
        mBinding.viewpager.setCurrentItem(this.tabIndex,false)
        // Tabs 0 to 3 get a white status bar with content fitted below it. Mine (4) draws under a
        // transparent status bar.
        if (this.tabIndex < 4){
            ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).init()
        }else{
            ImmersionBar.with(this).fitsSystemWindows(false)
                .transparentStatusBar().init()
        }
    }

    override fun initMainGuide() {
        // Logged-out users get no guide reset.
        if (!UserManager.isLoggedIn()) {
            return
        }
        MainBranchChooseGuide.resetCurrentGuide()
    }

    override fun isSelected(index: Int): Boolean {
        // True only for the current tab. For example, isSelected(2) is true while Trader is
        // showing.
        if (index == tabIndex) {
            return true
        }
        return false
    }

    override fun showMainGuide() {
        // Posted to the pager, so the guide is shown on a later main-thread pass rather than
        // during the current call.
        mBinding.viewpager.post {
            MainBranchChooseGuide.showMainGuide(this@MainFragmentActivity, View.OnClickListener {
                // The Follow and Trade choices first reset that fragment's inner pager to index 0
                // when it supports FragmentSelectViewPagerIndexCallBack, then click tab 1 or 2.
                // The profile and account setup choices open Mine (4).
                if (it.id == MainBranchChooseGuide.getFollowBranchId()) {
                    if (followTraderFragment is FragmentSelectViewPagerIndexCallBack){
                        (followTraderFragment as FragmentSelectViewPagerIndexCallBack).selectViewPagerIndex(0)
                    }
                    mBinding.bottomTabLayout.performClick(1)
                }else if (it.id == MainBranchChooseGuide.getTradeBranchId()){
                    if (tradeFragment is FragmentSelectViewPagerIndexCallBack){
                        (tradeFragment as FragmentSelectViewPagerIndexCallBack).selectViewPagerIndex(0)
                    }
                    mBinding.bottomTabLayout.performClick(2)
                }else if (it.id == MainBranchChooseGuide.getFillInfoId()
                    || it.id == MainBranchChooseGuide.getBindPhoneId()
                    || it.id == MainBranchChooseGuide.getSetPasswordId()
                    || it.id == MainBranchChooseGuide.getCreateAccountBranchId()) {
                    mBinding.bottomTabLayout.performClick(4)
                }
            })
        }
    }

    override fun updateUserInfo() {
        // init viewpager
        initViewPager()

        // initViewPager returns early once it has been built, so a repeated call only re-runs
        // handleIntentData on the current intent.
        handleIntentData(intent)
    }

    /** 添加数据 */
    override fun initEventAndData() {
        EventBus.getDefault().post(LoginSuccessEvent())
        // Drops any popup tasks left in the queue before this screen queues its own. The privacy
        // popup is therefore enqueued ahead of the guide popup queued by showGuideDialog below.
        SequenceExecutorManager.clear()
        if (SPUtils.getInstance().getBoolean("is_show_privacy_policy", true)) {
            val task = object : Runnable {
                override fun run() {
                    XPopup.Builder(this@MainFragmentActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(PrivacyAgreementPopupView(activityInstance)
                                    .withListener { _, confirm ->
                                        if (confirm) {
                                            // Confirming removes the task and stores false, so the
                                            // popup is not queued on later launches. Declining
                                            // exits the process.
                                            SequenceExecutorManager.remove(this)
                                            SPUtils.getInstance().put("is_show_privacy_policy", false)
                                        } else {
                                            System.exit(0)
                                        }
                                    })
                            .show()
                }
            }
            SequenceExecutorManager.enqueue(task)
        }
        initWebView()
        initLanguage()
        // Tab setup runs before updateUserInfo, so the Trader and ChatRoom tabs are already hidden
        // or shown when initViewPager selects tabIndex.
        initBottomTab()
        updateUserInfo()
        startMainService()
        FeedBackDialogManager.getInstance().init(this)
        CustomerWrap.init()
        OnlineOrderDataManager.getInstance()
        // The presenter is also restarted from onPendingResume after a user status change.
        mPresenter.start()
        registerScreenshot()
        initRfab()
        loadMenuConfig()
        showGuideDialog()

        //初始化图片预览
        ImageViewerWrap.getINSTANCE().setContants(
                showLarger = ResUtils.getString2(R.string.show_larger),
                startDownloadApp = ResUtils.getString2(R.string.start_download_app),
                symbolLoadFailure = ResUtils.getString2(R.string.symbol_load_failure),
                saveSuccess = ResUtils.getString2(R.string.save_success),
                saveFail = ResUtils.getString2(R.string.save_fail),
                permissionDesc = ResUtils.getString2(R.string.permission_desc))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(changeScreenStatus: ChangeScreenStatus) {
        // Status 1, posted for landscape, hides the tab bar. Any other value, such as 2 for
        // portrait, shows it.
        if (changeScreenStatus.status == 1) {
            mBinding.bottomTabLayout.visibility = View.GONE
        } else {
            mBinding.bottomTabLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Cleared on the first onResume. A user status change sets it back to true unless the change
     * is an account switch.
     */
    private var firstResume = true

    /**
     * Set to false when a status change finds the user logged out.
     */
    private var loggedIn = false

    override fun onPendingResume() {
        super.onPendingResume()
        mPresenter.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(userStatusChangeEvent: UserStatusChangeEvent) {
        // pendingResume is a base-class flag, and this class restarts the presenter in
        // onPendingResume. Global config is refetched only for status changes that are not account
        // switches.
        pendingResume = true
        firstResume = !userStatusChangeEvent.isChangeAccount
        if (!UserManager.isLoggedIn()) {
            loggedIn = false
        }
        if (!userStatusChangeEvent.isChangeAccount) {
            GlobalConfig.getGlobalConfig(0, null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UnauthorizeEvent) {
        // Logs out and clears the login, cache, recent-search and settings preferences before the
        // toast and the return to login. An empty message shows the default timeout text.
        UserManager.logout()
        LoginMsgSharePre.cleanLoginMsg()
        CacheSharePreference.clearCache()
        RecentSearchPreference.clearCache()
        SettingSharePrefernce.clearCache()
        if (TextUtils.isEmpty(event.message)) {
            ToastUtils.show(R.string.login_out_time)
        } else {
            ToastUtils.show(event.message)
        }
        ActivityRouterHelper.reLogin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A logged-out user is sent to login, and this activity finishes before any state is
        // restored.
        if (!UserManager.isLoggedIn()) {
            ActivityRouterHelper.openLogin(this)
            finish()
            return
        }
        if (savedInstanceState != null) {
            // The saved tab takes priority over the routed tabIndex. The click is posted, so it
            // runs after the current onCreate work has finished.
            tabIndex = savedInstanceState.getInt(tabKey, tabIndex)
            mBinding.bottomTabLayout.post { mBinding.bottomTabLayout.performClick(tabIndex) }
        }
    }

    /** 处理Intent */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes ARouter injection and later getIntent calls read the new intent.
        // Injection refreshes tabIndex and contentType before handleIntentData uses them, and
        // because firstIntentHandled is already false, the chosen tab is clicked.
        setIntent(intent)
        ARouter.getInstance().inject(this)
        handleIntentData(intent)
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        }
        // Runs on every resume, restarting MainService if it is no longer running.
        startMainService()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(tabKey, tabIndex)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape posts 1 and portrait posts 2, and other orientations post nothing. This
        // activity's own ChangeScreenStatus subscriber then hides or shows the tab bar.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                EventBus.getDefault().post(ChangeScreenStatus(2))
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                EventBus.getDefault().post(ChangeScreenStatus(1))
            }
            else -> {
            }
        }
    }

    /**
     * Time of the last back press that showed the exit hint, or 0 before any.
     */
    private var lastBackPressTime = 0L

    override fun canGoBack(): Boolean {
        // 非竖屏时先切回竖屏，拦截返回事件
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            EventBus.getDefault().post(ChangeScreenStatus(2))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return false
        }
        if (UserManager.isLoggedIn()) {
            // When logged in, two presses within 2000 ms exit. A press at 5000 ms shows the hint
            // and a press at 6500 ms returns true. A next press at 8000 ms would instead show the
            // hint again and restart the window.
            val currentTime = System.currentTimeMillis()
            return if (currentTime - lastBackPressTime <= 2000) {
                ToastUtils.hide()
                true
            } else {
                ToastUtils.show(R.string.click_more_exit)
                lastBackPressTime = currentTime
                false
            }
        }
        // Logged-out users skip the double-press check and close the application at once.
        FollowMeApp.getInstance().closeApplication()
        return false
    }

    override fun onDestroy() {
        stopService(Intent(this, MainService::class.java))
        val user = UserManager.getUserCopy()
        user?.let{
            FollowMeApp.clearCachePicture(it.id)
        }
        CustomerWrap.release()
        try {
            // The stop service class comes from the user module's delegate. Any failure to look it
            // up or stop it is ignored, so the remaining cleanup still runs.
            val stopService = UserServicesDelegate.getInstance().getStopService()
            stopService(Intent(this, stopService))
        } catch (e: Exception) {
        }
        MainBranchChooseGuide.clearAllFocusViews()
        NewAppSocket.Manager.getInstance().disconnect()
        screenShotManager?.stopListen()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every created page fragment receives the result, whatever the request code. Request code
        // 10006 also calls the presenter's reInstall.
        for (f in fragments) {
            f?.onActivityResult(requestCode, resultCode, data)
        }
        when (requestCode) {
            10006 -> mPresenter.reInstall()
            else -> {
            }
        }
    }

    override fun useEventBus()= true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GuideCancelEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowMainBranchGuideEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(newsLetterTopicEvent: NewsLetterTopicEvent) {
        // Also receives the events that handleIntentData posts for a non-zero contentType.
        ActivityRouterHelper.openEntranceWithEvent(this, newsLetterTopicEvent)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MamToProductListEvent) {
        // Switches to the Home tab (index 0).
        mBinding.bottomTabLayout.performClick(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MainFragmentClickEvent) {
        // Switches to whichever tab position the event carries.
        mBinding.bottomTabLayout.performClick(event.position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyRegisterSuccessEvent) {
        registerSuccess = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotifyIMModelUnReadCount) {
        // The message badge shows the capped count and fades in after 200 ms on its first
        // appearance only. The Mine badge shows a single space as its text. A count of zero or
        // less hides either badge.
        if (event.type == NotifyIMModelUnReadCount.TYPE_MSG) {
            val tempView: TextView = mBinding.bottomTabLayout.findViewById(R.id.unread_number_tip)
            if (event.unreadCount > 0) {
                tempView.text = formatUnreadCount(event.unreadCount)
                if (showUnreadAnimation) {
                    tempView.alpha = 0f
                    tempView.postDelayed({
                        tempView.alpha = 1f
                        showUnreadAnimation = false
                    }, 200)
                }
                tempView.visibility = View.VISIBLE
            } else {
                tempView.visibility = View.GONE
            }
        } else if (event.type == NotifyIMModelUnReadCount.TYPE_MINE) {
            val tempView: TextView = mBinding.bottomTabLayout.findViewById(R.id.unread_tip_mine)
            if (event.unreadCount > 0) {
                tempView.visibility = View.VISIBLE
                tempView.text = " "
            } else {
                tempView.visibility = View.GONE
            }
        }
    }

    /**
     * 客户区域切换
     */
    @Subscribe
    fun onEvent(event: NotifyUserAreaChange) {
        // Without a threadMode, EventBus runs this on the posting thread. It reconnects the
        // active-value socket and refetches the global config.
        ActiveValueSocket.connect()
        GlobalConfig.getGlobalConfig(0, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MarketVerifyEvent) {
        // Re-applies Trader tab visibility, for example after loadMenuConfig finishes.
        updateTraderTabVisibility()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WebLoadFinishEvent) {
        // Nulling the field stops initWebView's page-finished callback from loading the course
        // list again.
        webView = null
    }

    override fun getActivityInstance(): BaseActivity<*> {
        return this
    }

    override fun isImmersionEnabled(): Boolean {
        return true
    }

    /**
     * The current tab, 0 to 4 in pager order. It is set from the tabIndex extra by ARouter
     * injection, from saved state in onCreate, and by every tab click.
     */
    @JvmField
    @Autowired
    var tabIndex = 0

    // 资讯弹框入口
    @JvmField
    @Autowired
    var contentType = 0

    override fun getLayoutId() = R.layout.activity_main_fragment
}
