/*
 * Builds the personal "mine" tab: a header that switches between logged-out and logged-in layouts,
 * a linked trading-account card with formatted net worth, social counters, an advert carousel and
 * a list of entry rows that open web pages, routes or popups. Data comes from MinePresenter, which
 * pushes results back through the View callbacks such as setMineData, setUserBrandType,
 * setMineBrandInfo and hasAccountPasswordError. EventBus handlers react to login, market-verify,
 * area and net-value changes by re-running updateLoginState, updateNetWorth or initAdvertise. The
 * fields netValue, needRefresh, brandPageUser and confirmPop carry state between these paths.
 * initView must run initPopup before initListener so that the brand row click finds confirmPop
 * already built.
 */
package com.solvator.componentuser.ui.fragment.mineFragment

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.IndexFragmentVisible
import com.solvator.basiclib.event.MarketVerifyEvent
import com.solvator.basiclib.event.NewsLetterTopicEvent
import com.solvator.basiclib.event.NotifyIMModelUnReadCount
import com.solvator.basiclib.event.NotifyUserAreaChange
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.event.UserInfoRefreshStrartEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setAvatar
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.expand.view.setOnClickWithIfLogin
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.UserBrandModel
import com.solvator.basiclib.net.model.newmodel.response.UserBrandTypeModel
import com.solvator.basiclib.net.model.newmodel.response.ad.MultyAdInfoModel
import com.solvator.basiclib.sdkwrap.CustomerWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.helper.TraderTagHelper
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.ad.MultyAdvertiseView
import com.solvator.basiclib.widget.itemview.TableViewItem
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmPop
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserFragmentNewmineBinding
import com.solvator.componentuser.di.component.FragmentComponent
import com.solvator.componentuser.di.other.MFragment
import com.solvator.componentuser.model.MineViewModel
import com.solvator.componentuser.mvp.ui.activity.BindPhoneOrEmailActivity
import com.solvator.componentuser.mvp.ui.activity.SettingActivity
import com.solvator.componentuser.ui.activity.setting.suggestionfeedback.SuggestionFeedBackActivity
import com.solvator.componentuser.widget.atyui.FollowStarShareView
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions
import kotlin.math.abs

/**
 * 我的
 */
@RuntimePermissions
class NewMineFragment : MFragment<MinePresenter, UserFragmentNewmineBinding>(),
    MinePresenter.View {


    // 净值
    private var netValue: Double = 0.0


    /**
     * Starts true and is cleared after the first unread post in hasAccountPasswordError, so that
     * badge event goes out at most once per fragment instance.
     */
    private var shouldNotifyUnread = true
    /**
     * Built in initPopup and shown from the brand row click when the user has no brand page yet.
     */
    private var confirmPop: CustomBottomConfirmPop? = null
    /**
     * Set from setMineBrandInfo; a value above 0 is what that method treats as an opened brand
     * page.
     */
    private var brandId = 0
    /**
     * Computed in setUserBrandType and read by the brand row click to choose between opening the
     * brand page and showing confirmPop.
     */
    private var brandPageUser = false
    /**
     * Keeps the last non-null userBrand's brandInfoId; it stays unchanged when a later model has
     * no userBrand.
     */
    private var brandInfoId = ""
    /**
     * Becomes true on start and on UserInfoRefreshStrartEvent, and false once setMineData or
     * endRefresh runs; onShow re-runs updateLoginState only while it is false.
     */
    private var needRefresh = true


    override fun getLayoutId(): Int {
        return R.layout.user_fragment_newmine
    }

    override fun useEventBus(): Boolean = true

    /**
     * Order matters: the popup exists before listeners reference it, net worth starts at 0.0 so
     * updateAccountInfo will fill it from account equity, and the default view model is rendered
     * until the presenter replies. Because setMineData also clears needRefresh, the first onShow
     * is already able to refresh.
     */
    override fun initView() {

        ImmersionBar.setTitleBar(this, mBinding.toolbar)

        initPopup()

        // Setting 0.0 first makes netValue zero, which lets updateAccountInfo (called inside
        // updateLoginState) replace it with the account's stored equity even while the socket is
        // connected.
        updateNetWorth(0.0)
        updateLoginState()
        initListener()

        setMineData(mPresenter.getDefMineViewModel());

        showFCoinsStatus(mPresenter.convertFCoinsStatus(null))
    }

    /**
     * Subscription manager and risk control are hidden in both branches. Without market
     * verification the account card, add-account row and advert are all removed; with it, the
     * account card needs both login and FollowMeApp, and add-account needs only FollowMeApp.
     */
    private fun updateAccountVisibility() {
        if (!UmengOnlineConfigAgentUtils.isMarketVerify()) {
            mBinding.containerAccount.visibility = View.GONE
            mBinding.mineTviSubscripeManager.visibility = View.GONE
            mBinding.mineTviRiskControl.visibility = View.GONE
            mBinding.mineTviAddAccount.visibility = View.GONE
            mBinding.adView.closeSelf()
        } else {
            mBinding.containerAccount.visibility =
                if (UserManager.isLoggedIn() && FollowMeApp.isFollowMeApp()) View.VISIBLE else View.GONE
            mBinding.mineTviSubscripeManager.visibility = View.GONE
            mBinding.mineTviRiskControl.visibility = View.GONE
            mBinding.mineTviAddAccount.visibility =
                if (FollowMeApp.isFollowMeApp()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Caches the value in netValue, which updateAccountInfo checks to avoid overwriting a live
     * socket value. The formatted string is split on "."; for a result like "1,234.50" the integer
     * part is "1,234" and the fraction "50", and if there is no "." the fraction falls back to
     * "00".
     */
    private fun updateNetWorth(net: Double) {
        netValue = net
        val value = DoubleUtil.format2DecimalAndSetComma(net)
        val split = value.split(".")
        var intValue = split[0] // 整数部分
        var fraValue = if (split.size == 2) split[1] else "00" // 小数
        val userModel = UserManager.getUserCopy()
        val account = userModel?.accountListModel
        // Missing account data falls back to type 0, status 0 and broker ID 3, so a null account
        // still goes through these checks rather than failing.
        if (AccountManager.isTraderPending(account?.accountType ?: 0,
                account?.status ?: 0) ||
            (AccountManager.isMamType(account?.brokerID ?: 3) && account?.isExpired == true)
        ) {
            // Pending trader accounts and expired MAM-type accounts show the label followed by
            // "--" instead of a number.
            mBinding.tvAccountNetWorth.text =
                SpanUtils().append(
                    ResUtils.getString2(R.string.jingzhi)
                            + "   " + "--").create()
        } else {
            // Three styled spans share font, weight and colour; the integer with its trailing dot
            // and the "USD" suffix use size 15 while the fraction uses 12, which makes the cents
            // visually smaller. The typeface is loaded from assets once per span.
            mBinding.tvAccountNetWorth.text = SpanUtils()
                    // 净值文字
                .append(ResUtils.getString2(R.string.jingzhi) + "   ")

                // 净值整数
                .append(intValue + ".")
                .setFontSize(15, true)
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .setTypeface(Typeface.createFromAsset(mActivity?.assets, "fonts/dinot_medium_ttf.ttf"))
                .setBold()

                // 净值小数
                .append(fraValue)
                .setFontSize(12, true)
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .setTypeface(Typeface.createFromAsset(mActivity?.assets, "fonts/dinot_medium_ttf.ttf"))
                .setBold()

                // $
                .append(" USD")
                .setFontSize(15, true)
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .setTypeface(Typeface.createFromAsset(mActivity?.assets, "fonts/dinot_medium_ttf.ttf"))
                .setBold()
                .create()
        }


    }

    /**
     * Does nothing while logged out, so callers such as updateLoginState can call it
     * unconditionally. It re-shows the card only when market verification and FollowMeApp both
     * hold, then fills in the logo, index, name, server, net worth and tag icons from the user's
     * account model.
     */
    @SuppressLint("SetTextI18n")
    private fun updateAccountInfo() {
        if (!UserManager.isLoggedIn()) return
        val umenio = UmengOnlineConfigAgentUtils.isMarketVerify() && FollowMeApp.isFollowMeApp()
        mBinding.containerAccount.visibility = if (umenio) View.VISIBLE else View.GONE

        val userModel = UserManager.getUserCopy()
        val account = userModel?.accountListModel
        GlideApp.with(this)
            .load(account?.logo)
            .placeholder(R.mipmap.ic_mtaccount_default)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .transform(
                        RoundedCornersTransformation(
                            ResUtils.getDimensionPixelOffset2(R.dimen.x8), 0,
                            ResUtils.getColor(R.color.transparent)
                        )
                    )
            )
            .into(mBinding.brokerIcon)

        mBinding.tvAccountIndex.text = "#${account?.accountIndex}"
        mBinding.tvAccountName.text = account?.accountName

        mBinding.tvAccountInfo.text = account?.serverName


        // While the socket is connected, OrderDataChange supplies live net worth, so stored equity
        // is used only if nothing has arrived yet (netValue is still 0.0). For example, after a
        // socket push of 1500.0 the stored equity is ignored. When disconnected, stored equity
        // always wins.
        if (NewAppSocket.Manager.newInstance().isConnected()) {
            if (netValue == 0.0) {
                updateNetWorth(account?.equity ?: 0.0)
            }
        } else {
            updateNetWorth(account?.equity ?: 0.0)
        }

            // 如果是跟单账户
        if (AccountManager.isMamType(account?.brokerID ?: 3)) {
            // The MAM branch hides the index and separator, shows fixed text and drops the left
            // margin so the name sits flush where the index would have been. The other branch
            // restores the index, separator and x10 left margin, undoing an earlier MAM layout.
            mBinding.tvAccountIndex.text = ""
            mBinding.viewLineAccount.visibility = View.GONE
            mBinding.tvAccountName.text = "DEMO-ACCOUNT"
            val layoutParams = mBinding.tvAccountName.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(0, ResUtils.getDimension2(R.dimen.y22).toInt(), 0, 0)
            mBinding.tvAccountName.layoutParams = layoutParams
        } else {
            mBinding.tvAccountIndex.text = "#${account?.accountIndex}"
            mBinding.viewLineAccount.visibility = View.VISIBLE
            mBinding.tvAccountName.text = account?.account
            val layoutParams = mBinding.tvAccountName.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(ResUtils.getDimension2(R.dimen.x10).toInt(),
                ResUtils.getDimension2(R.dimen.y22).toInt(),
                0, 0)
            mBinding.tvAccountName.layoutParams = layoutParams
        }

        //删除原先的tag标签
        mBinding.accountIconContainer.removeAllViews()
        // Because the container was cleared first, repeated calls replace the tags instead of
        // appending duplicates; a null tag list adds nothing.
        for (tag in account?.tags ?: arrayListOf()) {
            mBinding.accountIconContainer.addView(TraderTagHelper.createTagView(mActivity, tag.picture))
        }
    }

    /**
     * Runs on lazy load and again on area, market-verify and login-state events, so the listener
     * is reassigned and the slot re-initialised each time. Without market verification the advert
     * is closed and nothing is loaded.
     */
    private fun initAdvertise() {

        if (!UmengOnlineConfigAgentUtils.isMarketVerify()){
            mBinding.adView.closeSelf()
            return
        }

        mBinding.adView.advertisementListener = (object :
            MultyAdvertiseView.MultyAdvertisementStateListener {
            override fun closeClick() {
            }

            override fun loadFail() {
                // The divider above the advert follows the load result, so a failed load leaves no
                // empty gap.
                mBinding.lineForAd.visibility = View.GONE
            }

            override fun loadSuccess(adInfoModel: MultyAdInfoModel) {
                mBinding.lineForAd.visibility = View.VISIBLE
            }
        })

        mBinding.adView.init("HYQ_App_PersonalCenter_Carousel")
    }

    /**
     * Because isLazyLoadEnabled returns true, the advert is set up only when the fragment is first
     * lazily loaded rather than in initView.
     */
    override fun lazyLoad() {
        initAdvertise()
    }

    /**
     * Re-checks account visibility, posts a TYPE_MINE unread event with -1 and records a page view
     * on every show. A full login-state refresh runs only when no user-info refresh is pending and
     * the host activity reports index 4 as selected.
     */
    override fun onShow() {
        super.onShow()
        updateAccountVisibility()

        EventBus.getDefault().post(NotifyIMModelUnReadCount(NotifyIMModelUnReadCount.TYPE_MINE, -1))
        val mActivity = activity
        if (!needRefresh
            && mActivity is IndexFragmentVisible
            && mActivity.isSelected(4)
        ) {
            updateLoginState()
        }
        StatisticsWrap.trackPageView("/我的")
    }

    override fun onResume() {
        super.onResume()

        // onResume can run before the view binding exists, so all view work is skipped until it
        // does.
        if (!isBindingInitialized()) return
        mBinding.adView.onVisiable()
        if (UmengOnlineConfigAgentUtils.isMarketVerify() && FollowMeApp.isFollowMeApp()) {
            // The customer-service entry is created only when market verification and FollowMeApp
            // both hold; otherwise it is hidden.
            CustomerWrap.createCustomerGroup2(mBinding.mineContactCustomerServer)
        } else {
            mBinding.mineContactCustomerServer.visibility = View.GONE
        }
    }

    /**
     * Also guarded by binding state because the visibility hint can arrive before the view is
     * created. When visible it repeats onResume's advert and customer-service handling and
     * re-evaluates the to-be-trader row; when hidden it only pauses the advert.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isBindingInitialized()) return
        if (isVisibleToUser) {

            mBinding.adView.onVisiable()
            if (UmengOnlineConfigAgentUtils.isMarketVerify() && FollowMeApp.isFollowMeApp()) {
                CustomerWrap.createCustomerGroup2(mBinding.mineContactCustomerServer)
            } else {
                mBinding.mineContactCustomerServer.visibility = View.GONE
            }

            if (UmengOnlineConfigAgentUtils.isMarketVerify() && FollowMeApp.isFollowMeApp()) {
                mBinding.mineTvToBeTrader.visibility = View.VISIBLE
            } else {
                mBinding.mineTvToBeTrader.visibility = View.GONE
            }
        } else {
            mBinding.adView.onInVisiable()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!isBindingInitialized()) return
        // The advert view is released together with the fragment view; the binding check skips
        // this when the view was never created.
        mBinding.adView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (!isBindingInitialized()) return
        mBinding.adView.onInVisiable()
    }

    /**
     * Unlike the other handlers this uses EventBus's default posting thread mode, so it runs on
     * whichever thread posts the event, and initAdvertise touches views.
     */
    @Subscribe
    fun onEvent(event: NotifyUserAreaChange) {
        initAdvertise()
    }

    /**
     * PermissionsDispatcher wraps this as openScannerWithPermissionCheck, used by the scan row, so
     * the scanner opens only after the camera permission is granted.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    fun openScanner() {
        StatisticsWrap.trackClickEventWithIdentity("扫码", "/我的")
        ActivityRouterHelper.openQrScanner(activityInstance)
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the dispatcher-generated helper, which calls openScanner once the
        // camera permission has been granted.
        this@NewMineFragment.onRequestPermissionsResult(requestCode, grantResults)
    }


    // 初始化相关事件
    private fun initListener() {
        mBinding.mineSettingIcon.setOnClick {
            SettingActivity.start()
        }
        mBinding.mineMore.setOnClick {
            FollowStarShareView(mActivity).share(true)
        }
        mBinding.login.setOnClick {
            ActivityRouterHelper.openLastLoginNoContext()
            StatisticsWrap.trackViewClick(it, "/我的-未登录/立即登录")
        }
        //头像/昵称/查看主页进用户主页
        val toUserPage: (View) -> Unit = {
            if (UserManager.isLoggedIn()) {
                ActivityRouterHelper.openTraderDetailWithSource(mActivity, UserManager.getUserId(),
                    "我的")
            }
        }
        //头像/昵称/查看主页
        mBinding.mineAvatar.setOnClick(block = toUserPage)
        mBinding.mineNick.setOnClick(block = toUserPage)
        mBinding.ivGoUserpage.setOnClick(block = toUserPage)

        // 跟单数
        mBinding.mineBlog.setOnClick {
            ActivityRouterHelper.openFansWithDefault(mActivity, 0, UserManager.getUserId(), 3)
        }
        // 粉丝数
        mBinding.mineFansParent.setOnClick {
            // Clicking either the fans area or the badge hides the new-fans badge before opening
            // the list, so the count disappears once viewed.
            mBinding.mineFansNewCountTip.visibility = View.GONE
            ActivityRouterHelper.openFansWithDefault(mActivity, 0, -1, 1)
        }
        mBinding.mineFansNewCountTip.setOnClick {
            mBinding.mineFansNewCountTip.visibility = View.GONE
            ActivityRouterHelper.openFansWithDefault(mActivity, 0, -1, 1)
        }
        // 关注数
        mBinding.mineLink.setOnClick {
            ARouter.getInstance()
                .build("/social/fansandattention_new")
                .withInt("userId", UserManager.getUserId())
                .navigation(context)
        }
        // 收藏数
        mBinding.mineCollection.setOnClick {
            ActivityRouterHelper.openFansWithDefault(mActivity, 0, UserManager.getUserId(), 4)
        }
        //查看账户信息
        mBinding.containerAccount.setOnClickListener {
            NormalWebActivity.launchWebPageWithCode(UrlManager.accountInfoUrl, 54601001)
        }
        //金凤币功能
        mBinding.mineTviFollowstar.mTextContentColor(ResUtils.getColor(R.color.color_dd5555))
        mBinding.mineTviFollowstar.setOnClickWithIfLogin {
            val customV2Event: MutableMap<String, String> = mutableMapOf()
            customV2Event["click_content"] = "followstar入口（海外）"
            StatisticsWrap.trackCustomEvent("app_click_events", "app_click_events",
                customV2Event)

            // Requires a bound email; otherwise the bind screen opens. The preference holds user
            // IDs separated by any non-digits, and an exact ID match means the splash was already
            // seen. For example, "12,345" splits into "12" and "345", so user 345 goes straight to
            // the followstar home while user 34 gets the web page.
            if (UserManager.hasEmail()) {
                val splashIds: String =
                    SPUtils.getInstance().getString("has_show_followstar_splash_page")
                if (splashIds.split(Regex("\\D+")).contains(UserManager.getUserId().toString())) {
                    ARouter.getInstance().build("/user/followstar/home").navigation(mActivity)
                } else {
                    NormalWebActivity.launchWebPageWithCode(UrlManager.quoteUrl,
                        48301001)
                }
            } else {
                BindPhoneOrEmailActivity.startBind(true)
            }
        }
        // 订阅能手信息
        mBinding.mineTviSubscripeManager.setOnClickWithIfLogin(onClickListener = {
            NormalWebActivity.launchWebPageWithCode(UrlManager.messageListUrl,
                44102001)
        })


        // 其他工具
        mBinding.mineTviTools.setOnClick {
            ActivityRouterHelper.openEntranceWithEvent(context,
                NewsLetterTopicEvent(-1, "", ""))
        }
        //添加账户
        mBinding.mineTviAddAccount.setOnClickListener {
            if (UserManager.isLoggedIn()) {
                ActivityRouterHelper.openOpenAccountWeb(mActivity)
            } else {
                ActivityRouterHelper.openLastLoginNoContext()
                StatisticsWrap.trackViewClick(it, "/我的-未登录/添加账户")
            }
        }
        // 申请成为跟单员
        mBinding.mineTvToBeTrader.visibility =
            if (UmengOnlineConfigAgentUtils.isMarketVerify() && FollowMeApp.isFollowMeApp()) View.VISIBLE else View.GONE
        mBinding.mineTvToBeTrader.setOnClickListener {
            if (UserManager.isLoggedIn()) {
                NormalWebActivity.launchWebPage(UrlManager.hotUrl,
                    48202001,
                    "",
                    ResUtils.getString2(R.string.share_tobe_trader_title),
                    ResUtils.getString2(R.string.share_tobe_trader_content))
            } else {
                ActivityRouterHelper.openLastLoginThrottled(context)
            }
        }
        //我的主题
        mBinding.mineServiceMyTheme.setOnClickWithIfLogin {
            ARouter.getInstance()
                .build("/social/fansandattention_new")
                .withInt("type", 2)
                .withInt("userId", UserManager.getUserId())
                .navigation(context)
        }
        mBinding.mineFInviteCopy.setOnClickWithIfLogin {
            // 邀请好友入口（大陆）
            val customV2Event: MutableMap<String, String> = mutableMapOf()
            customV2Event["click_content"] = "邀请好友入口（大陆）"
            StatisticsWrap.trackCustomEvent("app_click_events", "app_click_events",
                customV2Event)

            FollowStarShareView(mActivity).onClick(it)
        }
        mBinding.mineSuggestionFeedback.setOnClickWithIfLogin {

            SuggestionFeedBackActivity.launch(mActivity)

        }


        // 扫码
        mBinding.mineScan.setOnClickWithIfLogin {
            openScannerWithPermissionCheck()
        }
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (UserManager.isLoggedIn()) {
                // Collapse progress is the scroll offset divided by the total scroll range. For an
                // offset of -150 with a range of 300 the percent is 0.5, so the large header is at
                // alpha 0.5 and the small avatar and nickname stay at 0. They appear, at full
                // opacity, only once the bar is fully collapsed.
                val offset = abs(verticalOffset * 1.0f)
                val percent = offset / appBarLayout.totalScrollRange
                mBinding.mineLogin1.alpha = 1 - percent
                if (percent == 1f) {
                    mBinding.mineAvatar2.alpha = percent
                    mBinding.mineNick2.alpha = percent
                } else {
                    mBinding.mineAvatar2.alpha = 0f
                    mBinding.mineNick2.alpha = 0f
                }
            }
        })
        // 品牌主页，创建品牌商主页
        mBinding.mineTvBrand.setOnClickWithIfLogin {
            // brandPageUser comes from setUserBrandType; until that callback arrives it is false,
            // so the click shows the confirm popup.
            if (brandPageUser) {
                ActivityRouterHelper.openBrokerBrand(activity, UserManager.getUserId(), "其他")
            } else {
                // TODO 这里可能是null
                confirmPop?.show()
            }
        }

        mBinding.mineTvWallet.setValueFlagRes(R.mipmap.fcoin_me)
        mBinding.mineTvWallet.setOnClickListener {
            if (UserManager.isLoggedIn()) {
                NormalWebActivity.launchWebPageWithCode(UrlManager.followingUrl,
                    54001001)
            } else {
                ActivityRouterHelper.openLastLoginThrottled(context)
            }
        }
        mBinding.mineTvFcoin.setOnClickListener {
            if (UserManager.isLoggedIn()) {
                NormalWebActivity.launchWebPageWithCode(UrlManager.bannerUrl,
                    410004)
            } else {
                ActivityRouterHelper.openLastLoginThrottled(context)
            }
        }
    }

    /**
     * Both item handlers are empty and only cancel dismisses. The XPopup callback hides both items
     * and the divider and shows the content each time before display, so the pop appears as a
     * content-only message with a cancel button. The value returned by asCustom is not kept; the
     * pop is later shown through confirmPop.show().
     */
    private fun initPopup() {
        confirmPop = CustomBottomConfirmPop(context).apply {
            setOnConfirmClickListener(object : CustomBottomConfirmPop.OnItemClickListener {
                override fun onItem1Click() {}

                override fun onItem2Click() {}

                override fun onCancelClick() {
                    confirmPop?.dismiss()
                }

            })
        }
        XPopup.Builder(context)
            .moveUpToKeyboard(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeShow() {
                    super.beforeShow()
                    confirmPop?.setItem1Visibility(View.GONE)
                    confirmPop?.setItem2Visibility(View.GONE)
                    confirmPop?.setDividerVisibility(View.GONE)
                    confirmPop?.setContentVisibility(View.VISIBLE)
                }
            })
            .asCustom(confirmPop)
    }

    @SuppressLint("SetTextI18n")
    private fun updateLoginState() {
        val isLogin = UserManager.isLoggedIn()
        // On login this schedules the status-bar top padding for the collapsing header; on logout
        // the padding is left as it is.
        setLayoutParams(isLogin)
        if (!isLogin) {
            mBinding.mineNotLogin.visibility = View.VISIBLE
            mBinding.mineLogin.visibility = View.GONE
            mBinding.mineLogin1.visibility = View.GONE
            mBinding.mineAvatar2.visibility = View.GONE
            mBinding.mineNick2.visibility = View.GONE

            setApplyAccountCount(0)
            // 订阅能手
            mBinding.mineTviSubscripeManager.showRedDot(false)

            mBinding.mineTvWallet.setRightValue("", false)
        } else {
            mBinding.mineNotLogin.visibility = View.GONE
            mBinding.mineLogin.visibility = View.VISIBLE
            mBinding.mineLogin1.visibility = View.VISIBLE
            mBinding.mineAvatar2.visibility = View.VISIBLE
            mBinding.mineNick2.visibility = View.VISIBLE
        }
        mBinding.scrollview.isNestedScrollingEnabled = isLogin
        // Runs after the visibility switch so presenter callbacks land on views that are already
        // shown or hidden for the current state.
        requestUserData()
        updateAccountInfo()

        mBinding.mineTviAddAccount.setTitleColor(ResUtils.getColor(R.color.color_ff7241))

        mBinding.mineTvToBeTrader.setContent(R.string.mine_apply)
        mBinding.mineTvToBeTrader.mTextContentColor(ResUtils.getColor(R.color.color_ff7241))

        if (FollowMeApp.isFollowMeApp()) {
            mBinding.mineTvWallet.visibility = View.VISIBLE
            mBinding.mineTvFcoin.visibility = View.VISIBLE
            mBinding.mineContactCustomerServer.visibility = View.VISIBLE
        } else {
            mBinding.mineTvWallet.visibility = View.GONE
            mBinding.mineTvFcoin.visibility = View.GONE
            mBinding.mineContactCustomerServer.visibility = View.GONE
        }
    }

    // 已登录时请求个人数据，未登录时请求未登录的金凤币数据
    private fun requestUserData() {
        // Full data is fetched only when the user is logged in and a user copy exists; otherwise
        // the logged-out coin data is fetched and the followstar row is hidden. setMineData may
        // show that row again later.
        if (UserManager.isLoggedIn() && UserManager.getUserCopy() != null) {
            mPresenter.getMineData()
            // The feedback row's bottom line is hidden for every language except TW.
            if (!MultiLanguageUtil.getInstance().isTW) {
                mBinding.mineSuggestionFeedback.setBottomLineVisibility(View.GONE)
            }
        } else {
            mPresenter.getUnLoginFCoins()
            mBinding.mineTviFollowstar.visibility = View.GONE
        }
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }


    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    override fun endRefresh() {
        // Lets the presenter end a refresh cycle without data, which re-enables the refresh in
        // onShow just as setMineData does.
        needRefresh = false
    }

    @SuppressLint("SetTextI18n")
    override fun setMineData(data: MineViewModel) {
        needRefresh = false

        // 头像
        mBinding.mineAvatar.setAvatar(
            data.avatarUrl, this, true, true
        )
        mBinding.mineNick.text = data.nick

        mBinding.mineAvatar2.setAvatar(
            data.avatarUrl, this, true, true
        )
        mBinding.mineNick2.text = data.nick

        // An accountRoleRes of -1 counts as "no role image" even when showAccountRole is true.
        if (data.showAccountRole && data.accountRoleRes != -1) {
            mBinding.mineAccountRole.setVisibility(View.VISIBLE)
            mBinding.mineAccountRole.setImageResource(data.accountRoleRes)
        } else {
            mBinding.mineAccountRole.setVisibility(View.GONE)
        }

        // 粉丝
        mBinding.mineFans.text = data.fans
        // 关注
        mBinding.mineLink.text = data.attention
        // 收藏
        mBinding.mineCollection.text = data.collection

        // 跟单，博客
        mBinding.mineBlog.text = data.weibo

        // 新粉丝数
        if (data.newFansCount > 0) {
            mBinding.mineFansNewCountTip.text =
                "+${if (data.newFansCount <= 99) data.newFansCount else 99}"
            mBinding.mineFansNewCountTip.visibility = View.VISIBLE
        } else {
            mBinding.mineFansNewCountTip.visibility = View.GONE
        }


        //新邀请好友任务
        setItemContent(mBinding.mineFInviteCopy, data.inviteReward.toString())

        // 显示标签
        if (data.tagList.isEmpty()) {
            mBinding.mineTag.visibility = View.GONE
        } else {
            mBinding.mineTag.visibility = View.VISIBLE
            // Tag icons are rebuilt from scratch on each call, each one a wrap-width, full-height
            // ImageView loaded by Glide.
            mBinding.mineTag.removeAllViews()
            for (item in data.tagList) {
                val imageView = ImageView(activityInstance)
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
                imageView.layoutParams = layoutParams
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                mBinding.mineTag.addView(imageView)

                GlideApp.with(activityInstance).load(item).into(imageView)
            }

        }

        // Exactly one of the followstar and invite rows is shown: followstar needs a non-empty
        // area other than "cn" and a logged-in user, and the invite row appears in every other
        // case.
        if (!TextUtils.isEmpty(data.registerArea) && "cn" != data.registerArea && UserManager.isLoggedIn()
        ) {
            mBinding.mineTviFollowstar.visibility = View.VISIBLE

            mBinding.mineFInviteCopy.visibility = View.GONE
        } else {
            mBinding.mineTviFollowstar.visibility = View.GONE
            mBinding.mineFInviteCopy.visibility = View.VISIBLE
        }
    }

    override fun setUserBrandType(userBrandTypeModel: UserBrandTypeModel) {
        // True only when the flag is set and the brand status is 10 or 20; a null userBrand gives
        // a null status and therefore false.
        brandPageUser = userBrandTypeModel.isBrandPagesUser && (userBrandTypeModel.userBrand?.status == 10 || userBrandTypeModel.userBrand?.status == 20)
        if (userBrandTypeModel.userBrand != null) {
            brandInfoId = userBrandTypeModel.userBrand?.brandInfoId ?: ""
        }
        if (brandPageUser) {
            // setMineBrandInfo also sets this title, so the title from whichever of the two
            // callbacks arrives last is the one shown.
            mBinding.mineTvBrand.setTitle(ResUtils.getString2(R.string.social_brand_my_page_home))
        } else {
            mBinding.mineTvBrand.setTitle(ResUtils.getString2(R.string.user_mine_brand_create_page))
        }
    }

    /**
     * Only the cash figure is written, into the wallet row's right-hand value.
     */
    override fun showFCashFCoin(fCash: CharSequence, fCoin: CharSequence) {
        mBinding.mineTvWallet.setRightValue(fCash, true)
    }

    override fun showFCoinsStatus(pair: Pair<Boolean, Long>) {
    }

    override fun setApplyAccountCount(applyCount: Int) {
    }

    /**
     * A null model hides the brand row. An ID above 0 shows the home-page title and the brand
     * name, while 0 or less shows the create title with the content text hidden.
     */
    override fun setMineBrandInfo(info: UserBrandModel?) {
        if (info != null) {
            brandId = info.id
            if (brandId > 0) {
                //已开通
                mBinding.mineTvBrand.setTitle(ResUtils.getString2(R.string.social_brand_my_page_home))
                mBinding.mineTvBrand.leftImage.visibility = View.VISIBLE
                mBinding.mineTvBrand.setContent(info.title)
                mBinding.mineTvBrand.textContent.setTextColor(ResUtils.getColor(R.color.color_333333))
            } else {
                //未开通0或者出错状态
                mBinding.mineTvBrand.setTitle(ResUtils.getString2(R.string.user_mine_brand_create_page))
                mBinding.mineTvBrand.leftImage.visibility = View.VISIBLE
                mBinding.mineTvBrand.textContent.visibility = View.GONE
            }
            mBinding.mineTvBrand.visibility = View.VISIBLE
        } else {
            mBinding.mineTvBrand.visibility = View.GONE
        }
    }

    override fun showResubscribe(show: Boolean) {
        // 订阅能手
        mBinding.mineTviSubscripeManager.showRedDot(show)
    }

    override fun hasAccountPasswordError(has: Boolean) {
        // Besides toggling the red point, an error re-applies the account card visibility rule.
        // While the fragment is not visible it posts a single TYPE_MINE unread event, guarded by
        // shouldNotifyUnread.
        if (!has) {
            mBinding.ivAccountRedPoint.visibility = View.GONE
        } else {
            mBinding.ivAccountRedPoint.visibility = View.VISIBLE
            mBinding.containerAccount.visibility =
                if (UmengOnlineConfigAgentUtils.isMarketVerify() && FollowMeApp.isFollowMeApp() && UserManager.isLoggedIn()) View.VISIBLE else View.GONE
            if (shouldNotifyUnread && !isVisibleToUser) {
                EventBus.getDefault().post(NotifyIMModelUnReadCount(NotifyIMModelUnReadCount.TYPE_MINE, 1))
                shouldNotifyUnread = false
            }
        }
    }

    override fun setUnloginFCoins(rewardPoolBalance: String, status: CharSequence) {
    }


    // 设置条目内容并隐藏内容文字
    private fun setItemContent(item: TableViewItem, text: String) {
        item.setContent(text)
        item.textContent.visibility = View.GONE
    }

    // 跟随状态栏的 padding
    private fun setLayoutParams(isLogin: Boolean) {
        if (isLogin) {
            mBinding.mineLogin1.let {
                it.post {
                    val paddingLeft = it.paddingLeft
                    // Falls back to ActivityUtils.getTopActivity() when activityInstance is null.
                    val paddingTop = ImmersionBar.getStatusBarHeight(activityInstance ?: ActivityUtils.getTopActivity())
                    val paddingRight = it.paddingRight
                    val paddingBottom = it.paddingBottom
                    it.setPadding(paddingLeft,
                        paddingTop,
                        paddingRight,
                        paddingBottom)
                }
            }
        }
    }

    /**
     * 监听用户信息刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserInfoRefreshStrartEvent) {
        //更新复杂的信息
        needRefresh = true
        // needRefresh stays true until the presenter answers through setMineData or endRefresh,
        // which blocks onShow from starting an overlapping refresh.
        mPresenter.getCurrentUserInfo()
    }

    /**
     * 监听市场审核状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MarketVerifyEvent) {
        // Both the account rows and the advert depend on market verification, so both are
        // re-evaluated.
        updateAccountVisibility()
        initAdvertise()
    }

    /**
     * 监听净值变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(changeModel: OrderDataChange) {
        // Ignored while logged out. The stored value also stops updateAccountInfo from replacing
        // the live figure with stored equity.
        if (UserManager.isLoggedIn()) {
            updateNetWorth(changeModel.netValue)
        }
    }


    /**
     * 监听登录退出事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // Resetting to 0.0 first makes the following updateAccountInfo call reload equity from the
        // new account. On logout, nested scrolling is stopped and disabled, with stopNestedScroll
        // on the app bar limited to API 21 and above. The bar is then expanded so the header is
        // fully visible before the state is redrawn and the advert is reloaded.
        updateNetWorth(0.0)
        if (!UserManager.isLoggedIn()) {
            if (Build.VERSION.SDK_INT >= 21) {
                mBinding.appBar.stopNestedScroll()
            }
            mBinding.scrollview.isNestedScrollingEnabled = false
        }
        mBinding.appBar.setExpanded(true)
        mBinding.scrollview.stopNestedScroll()
        updateLoginState()

        initAdvertise()

    }
}
