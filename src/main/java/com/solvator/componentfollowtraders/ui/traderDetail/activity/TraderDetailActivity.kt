/*
 * Shows a user's profile page: a collapsing header with avatar, name, counts and follow and chat
 * buttons sits above a ViewPager whose first page is a main fragment and whose second page, for
 * some detail types, is an account fragment. TraderDetailPresenter supplies the data. The activity
 * implements its View interface, starts it with presenter.start(), asks it to refresh after
 * results and bus events, and receives user info, subscribe button state, account lists, snapshot
 * details and chart data through the View callbacks. Account state (userId, accountIndex,
 * brokerId, userType, accountType, isNormalAccount, detailType) lives in this activity, and the
 * presenter reads it through getters. The change-account screen rewrites that state before any
 * reload. The tabs are rebuilt whenever setDetailType runs, and the visibility of the follow bar
 * and of the account info view depends on the selected tab, detailType and the current account.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import android.app.Activity
import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.activity.PhotoActivity
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.behavior.AppBarLayoutBehavior
import com.solvator.basiclib.event.AccountStatusChangeEvent
import com.solvator.basiclib.event.AttentionUser
import com.solvator.basiclib.event.BackTopEvent
import com.solvator.basiclib.event.NotifyOpenGuideBindPhoneEvent
import com.solvator.basiclib.event.RefreshSubscribeButtonEvent
import com.solvator.basiclib.event.ToSubscribeRiskControlEvent
import com.solvator.basiclib.event.UpdatePassSuccessEvent
import com.solvator.basiclib.expand.glide.BlurTransformation
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showAndDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.accountThumbnail
import com.solvator.basiclib.expand.view.click
import com.solvator.basiclib.expand.view.clickWithTrigger
import com.solvator.basiclib.expand.view.displayAvatar
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.SubscribeModel
import com.solvator.basiclib.net.model.newmodel.request.TraderDetailTransferBean
import com.solvator.basiclib.net.model.newmodel.request.UserAccountsModel
import com.solvator.basiclib.net.model.newmodel.response.GetAccountPromiseResponse
import com.solvator.basiclib.net.model.newmodel.response.GetOverviewOfAccountResponse
import com.solvator.basiclib.net.model.newmodel.response.SubscibePriceAndButtonResponse
import com.solvator.basiclib.net.model.newmodel.response.UnbindSnaplistDetailResponse
import com.solvator.basiclib.net.model.newmodel.response.UnbindSnaplistResponse
import com.solvator.basiclib.net.model.newmodel.response.UserInfo
import com.solvator.basiclib.net.model.newmodel.response.YinxinTokenModel
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DisplayUtils
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.BottomPopup
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton
import com.solvator.basiclib.widget.dialog.accountdialog.ChangeAccountItemViewModel
import com.solvator.basiclib.widget.popupwindow.AccountExpirePop
import com.solvator.basiclib.widget.popupwindow.SubscriptionGuaranteePop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityTraderDetailBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.TraderDetailFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.UserDetailFragment
import com.solvator.componentfollowtraders.util.FollowTools
import com.solvator.componentfollowtraders.viewModel.TradeDetailViewModel
import com.solvator.componentfollowtraders.viewModel.UserDetailInfo
import com.solvator.componentfollowtraders.widget.MultipleBindingsPop
import com.solvator.componentfollowtraders.widget.TraderDetailInfoView
import com.solvator.componentservice.socialServices.SocialServicesDelegate
import com.solvator.widget.dialog.BottomSheetTextDialog
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import java.io.Serializable
import java.util.ArrayList

import kotlin.math.abs

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(name = "用户详情页面", path = "/followtraders/traderdetail")
class TraderDetailActivity : MActivity<TraderDetailPresenter, FollowtradersActivityTraderDetailBinding>(), TraderDetailPresenter.View {

    /**
     * Both codes are used as request codes for screens launched from here.
     * REQUEST_CODE_CHANGE_ACCOUNT comes back through onActivityResult.
     * REQUEST_CODE_TRADER_PASSWORD is matched against UpdatePassSuccessEvent.type instead.
     */
    companion object {
        const val REQUEST_CODE_TRADER_PASSWORD = 0x8889
        const val REQUEST_CODE_CHANGE_ACCOUNT = 0x6655
    }

    /**
     * 用户Id
     */
    @JvmField
    @Autowired
    var userId = 0
    /**
     * 用户昵称
     */
    @JvmField
    @Autowired
    var userName: String? = null
    /**
     * 账户ID
     */
    @JvmField
    @Autowired
    var accountIndex = -1
    /**
     * 品牌Id
     */
    @JvmField
    @Autowired
    var brokerId = -1
    /**
     * 品牌
     */
    var brokerName: String? = null
    /**
     * 跳转到哪个tab位置
     */
    @JvmField
    @Autowired
    var tabPosition = 0

    /**
     * 跳转来源
     */
    @JvmField
    @Autowired
    var statisticsSource = ""
    /**
     * 详情页显示类型
     */
    private var detailType = 0
    /**
     * 用户类型
     */
    private var userType = 0

    /**
     * When false, the page is showing a history snapshot rather than a live account.
     * updateFollowLayoutVisibility then hides the follow bar at once, and onActivityResult loads
     * the snapshot detail instead of calling refresh.
     */
    @JvmField
    @Autowired
    var isNormalAccount = true

    /**
     * Both stay null until initSheetDialog runs. bottomSheet is the built sheet that opens when an
     * already-followed user's attention button is tapped, and the ?. call means a tap before it
     * exists does nothing.
     */
    private var bottomSheetDialog: BottomSheetTextDialog? = null
    private var bottomSheet: QMUIBottomSheet? = null

    private var isFollow = false// 用户是否是关注者
    /**
     * Filled from UserInfo or setAccountType. It is read by setIsTrader and
     * updateFollowLayoutVisibility for the MAM check and copied into the account tab's transfer
     * bean.
     */
    private var accountType = 0
    //用户详情
    private var userInfo: UserInfo? = null

    //fragments
    private val fragments = ArrayList<Fragment>()
    /**
     * Holds two slots, so initIndicator stores only the first two title views and ignores any
     * further index.
     */
    private var titleViews = arrayOfNulls<ColorTransitionPagerTitleView>(2)
    /**
     * This is only the starting value. On KitKat and later, initStatusBarPadding replaces it with
     * title_height plus the status bar height before any layout uses it.
     */
    private var titleBarHeight = ResUtils.getDimensionPixelSize(R.dimen.y134) // 标题栏高度

    //用户简介
    private var introduction = ""
    /**
     * Keeps the full-size avatar, even when no thumbnail exists, because the share button sends it
     * along.
     */
    private var avatarUrl: String? = ""

    /**
     * Appended to by getBoundListSuccess and shown in MultipleBindingsPop when the bound-parent
     * entry of the info view is tapped.
     */
    private val boundList: MutableList<UnbindSnaplistResponse.ListBean> = ArrayList()
    /**
     * Starts as an empty response. It is replaced by getOverviewOfAccountSuccess for live accounts
     * or built from snapshot data in getUnbindSnapListDetailSuccess, and it is read at click time
     * by the data overview bottom sheet.
     */
    private var overviewResponse = GetOverviewOfAccountResponse()

    // 用户跟单营销配置信息
    private var subscribeResponse: SubscibePriceAndButtonResponse? = null
    /**
     * Comes from the ViewModelProvider scoped to this activity, so every holder of the same
     * activity gets the same instance. It carries userInfo, userDetailInfo and the translate flag,
     * and every use in this file goes through ?. so a null value is tolerated.
     */
    private var viewModel: TradeDetailViewModel? = null


    /**
     * Hands this activity to the DI component so its injected members are filled in.
     */
    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Results other than RESULT_OK are ignored. Request codes 101 and 136 just reload through the
     * presenter, while the change-account code rewrites the account state and reloads along the
     * live or the snapshot path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            101, 136 -> presenter.refresh()
            REQUEST_CODE_CHANGE_ACCOUNT -> {
                // "type" is the position of the chosen row inside its list, and it defaults to 0
                // when the extra is missing.
                val type = data?.getIntExtra("type", 0) ?: 0
                val model = data?.getSerializableExtra("data") as ChangeAccountItemViewModel<UserAccountsModel>
                val accountList = mBinding.traderDetailInfoView.accountList
                val accountListHistory = mBinding.traderDetailInfoView.accountListHistory
                // A live account is identified by its userId, and a history snapshot by its own id
                // narrowed to Int. For example, a live model with userId 42 gives 42.
                mBinding.traderDetailInfoView.historyAccountID = if (model.isNormalAccount) model.userId else model.id.toInt()
                // Across both lists exactly one row ends up selected. With type 2 and a live
                // model, accountList[2] is marked and every history row is cleared; with a
                // snapshot model, the reverse happens.
                for (position in accountList.indices) {
                    accountList[position].isSelected = (model.isNormalAccount && type == position)

                }
                for (position in accountListHistory.indices) {
                    accountListHistory[position].isSelected = (!model.isNormalAccount && position == type)
                }
                // The lists are assigned back after they are mutated, so the info view receives
                // them through its setters.
                mBinding.traderDetailInfoView.selectAccount(model)
                mBinding.traderDetailInfoView.accountList = accountList
                mBinding.traderDetailInfoView.accountListHistory = accountListHistory
                mBinding.traderDetailInfoView.currentTraderModel = model
                // The chosen account is copied into this activity's fields before any reload,
                // because the presenter and initViewPager read them through the getters.
                setAccountIndex(model.index)
                setBrokerId(model.brokerId)
                setUserId(model.userId)
                setIsNormalAccount(model.isNormalAccount)
                userType = model.userType
                brokerName = model.brokerName.toString()
                // The follow button is made unclickable and the follow views are hidden until
                // fresh subscribe data and visibility checks bring them back.
                mBinding.followText.isClickable = false
                hideFollowViews()

                // A live account reloads everything. A snapshot shows its statistics period,
                // fetches its detail by id, loads the profit chart from its start time and then
                // rebuilds the tabs with detail type 1.
                if (model.isNormalAccount) {
                    presenter.refresh()
                } else {
                    showStatisticsTime(model.startTime, model.endTime)
                    presenter.fetchUnbindSnapListDetailById(model.id)
                    presenter.loadProfitChart(isTrader(), getUserId(), getAccountIndex(), model.startTime)
                    setDetailType(1)
                }
            }
        }
    }

    /**
     * Hides the signal-removal area, the follow bar and the info view's profit layout together,
     * leaving a blank state while another account loads.
     */
    private fun hideFollowViews() {
        mBinding.clSignalRemoveParent.visibility = View.GONE
        mBinding.followLinearL.visibility = View.GONE
        mBinding.traderDetailInfoView.hideProfitLayout()
    }

    override fun getLayoutId(): Int {
        return R.layout.followtraders_activity_trader_detail
    }

    /**
     * Glide.with throws for an activity that is already destroyed, so pending image requests are
     * paused and the memory cache is cleared only while the activity is still alive, and before
     * super.onDestroy.
     */
    override fun onDestroy() {
        if (!mPresenter.isActivityDestroyed(this)) {
            Glide.with(this).pauseRequests()
            Glide.get(this as Context).clearMemory()
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is assigned only after super.onCreate returns.
        viewModel = ViewModelProviders.of(this).get(TradeDetailViewModel::class.java)
    }

    /**
     * Padding runs first so titleBarHeight is final before any layout uses it. The attention state
     * and counts are reset, and the listeners and unfollow sheet built, before
     * presenter.start(), so the presenter callbacks find them ready.
     */
    override fun initEventAndData() {
        // Posted first with the fixed argument 3, before any view of this page is set up.
        EventBus.getDefault().post(NotifyOpenGuideBindPhoneEvent(3))
        initStatusBarPadding()
        initUserViews()
        initAppBarBehavior()
        resetAttentionState()
        initSheetDialog()
        initTitleListeners()
        // Wires the info view's click listeners so presenter callbacks and user taps find them in
        // place.
        initTraderDetail()

        presenter.start()
        // Records the entry source once, after loading has started.
        trackPageStatistics()
    }

    /**
     * A deep-link URI overrides the injected values. For example, "?userid=12&accountIndex=3"
     * gives userId 12, accountIndex 3 and tabPosition 1. A missing userid gives 0, and a missing
     * accountIndex gives -1 with the tab left unchanged.
     */
    override fun initParams() {
        super.initParams()
        val uri = intent.data
        if (uri != null) {
            try {
                userId = uri.getQueryParameter("userid")?.toInt() ?: 0
                accountIndex = uri.getQueryParameter("accountIndex")?.toInt() ?: -1
                if (accountIndex != -1) {
                    // Asks initViewPager to open the second tab, which it does only for detail
                    // types 1 and 5.
                    tabPosition = 1
                }
            } catch (e: Exception) {
                // A non-numeric value throws NumberFormatException before its field is assigned.
                // Any field assigned earlier keeps its new value, and the rest keep what injection
                // gave them.
                e.printStackTrace()
            }

        }
    }

    /**
     * Dark status-bar icons, with 0.2f passed as ImmersionBar's status-bar alpha.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Installs AppBarLayoutBehavior on the app bar. initViewPager later reads the behavior back
     * from the same layout params and force-unwraps it to disable dragging, and the back-to-top
     * click reads it too, so this must run before either.
     */
    private fun initAppBarBehavior() {
        mBinding.appBar.apply {
            // 获取AppBar的布局参数
            val params = layoutParams as CoordinatorLayout.LayoutParams
            // 创建 Behavior
            val behavior = AppBarLayoutBehavior()
            // 把 Behavior 设置成AppBar的行为
            params.behavior = behavior
            // 设置AppBar的新布局参数
            layoutParams = params
        }
    }
    //刷新关注layout
    private fun refreshFollowLayout(){
        updateFollowLayoutVisibility()
    }

    /**
     * Maps the collapse progress to view alphas. alpha is |offset| / totalScrollRange, running
     * from 0 when expanded to 1 when collapsed. For example, a range of 400 with an offset of -100
     * gives 0.25: the small name and avatar are 25% opaque, the large header is 75% opaque, and
     * the short title bar is visible.
     */
    private fun initOffsetListener() {
        mBinding.appBar.apply {
            addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                val offset = abs(verticalOffset * 1.0f)
                val alpha = offset / totalScrollRange
                // The back-to-top button follows the current page, not the offset: it shows only
                // while page index 1 is selected and is rechecked on every offset change.
                if (mBinding.viewpager.currentItem == 1) {
                    mBinding.ivBackTop.apply {
                        visibility = View.VISIBLE
                    }
                } else {
                    mBinding.ivBackTop.apply {
                        visibility = View.GONE
                    }
                }
                mBinding.userNameSmall.apply {
                    setAlpha(alpha)
                }
                mBinding.avatarImageSmall.apply {
                    setAlpha(alpha)
                }
                mBinding.titleLayout.findViewById<ConstraintLayout>(R.id.constraintLayout).apply {
                    setAlpha(1 - alpha)
                }
                mBinding.titleBarShort.apply {
                    // Any collapse at all, even one pixel, makes the short bar visible, and only a
                    // fully expanded bar hides it.
                    setVisibility(if (alpha > 0) View.VISIBLE else View.GONE)
                }
            })
        }
    }

    /**
     * A user who is not yet followed is followed straight away. For one who already is, the
     * confirm sheet opens, and the unfollow happens only from that sheet's confirm item.
     */
    private fun initTitleListeners() {
        mBinding.backImageV.setOnClickListener {
            onBackPressed()
        }
        mBinding.titleLayout.findViewById<AttentionButton>(R.id.attention_button).clickWithTrigger {
            if (!mBinding.titleLayout.findViewById<AttentionButton>(R.id.attention_button).isAttentioned) {
                presenter.toggleAttention(userId, true)
            } else {
                bottomSheet?.show()
            }
        }
        // Chat opens directly only when the loaded user info has both a session type and an
        // account id, with the session type parsed to Int. Otherwise the presenter requests a
        // token, and loadYunXinTokenSuccess then opens the session with type 0.
        mBinding.titleLayout.findViewById<QMUIRoundButton>(R.id.at_person).clickWithTrigger {
            if (!userInfo?.imSessionType.isNullOrEmpty() && userInfo?.imAccId?.isNullOrEmpty() == false) {
                ActivityRouterHelper.toChatSession(userInfo?.imAccId, userInfo?.imSessionType?.toInt() ?: 0)
            } else {
                mPresenter.loadYunXinToken(userId)
            }
        }
        // Opens the fans-and-attention route for this userId. The fans count below reaches the
        // same screen through ActivityRouterHelper with fixed arguments 0 and 1.
        mBinding.titleLayout.findViewById<TextView>(R.id.attention_count).setOnClickListener {
            ARouter.getInstance()
                    .build("/social/fansandattention_new")
                    .withInt("userId", userId)
                    .navigation(this)
        }
        mBinding.titleLayout.findViewById<TextView>(R.id.fans_count).setOnClickListener {
            ActivityRouterHelper.toFansAndAttention(this@TraderDetailActivity, 0, userId, 1)
        }
    }

    /**
     * Builds a tip dialog with the given icon type and shows it through showAndDismiss.
     */
    private fun showTipDialog(tip: CharSequence, iconType: Int) {
        createTipDialog(tip, iconType).showAndDismiss()
    }

    /**
     * Builds the unfollow confirmation once: a title row, then confirm and cancel items, each
     * tagged with a view id. The listener handles only Int tags. btn_submit unfollows, and both
     * items dismiss the sheet.
     */
    private fun initSheetDialog() {
        bottomSheetDialog = BottomSheetTextDialog(this)
        val noAttention = ResUtils.getString(R.string.no_attention_this_user)

        val commit = ResUtils.getString(R.string.confirm)
        val cancel = ResUtils.getString(R.string.cancel)
        bottomSheetDialog?.addTitle(noAttention,
                ResUtils.getColor(R.color.second_text_color),
                ResUtils.getDimension(com.solvator.widget.R.dimen.x34),
                ResUtils.getColor(R.color.color_f4f5f8),
                noAttention)
                ?.addStateColorItem(commit,
                        resources?.getColorStateList(com.solvator.basiclib.R.color.color_common_popupwindow),
                        ResUtils.getDimension(com.solvator.widget.R.dimen.x34), Color.WHITE, R.id.btn_submit)
                ?.addStateColorItem(cancel,
                        resources?.getColorStateList(com.solvator.basiclib.R.color.color_common_popupwindow),
                        ResUtils.getDimension(com.solvator.widget.R.dimen.x34), Color.WHITE, R.id.btn_cancel)
                ?.setOnItemClickListener(BottomSheetTextDialog.ItemClickWithTagListener { dialog, _, _, tag ->
                    if (tag is Int) {
                        if (tag == R.id.btn_submit) {
                            presenter.toggleAttention(userId, false)
                        }
                        dialog?.dismiss()
                    }
                })?.setDividerIndex(2)
        // The built sheet is kept in bottomSheet and shown again on each later tap rather than
        // being rebuilt.
        bottomSheet = bottomSheetDialog?.build()
    }

    /**
     * Pushes the header content below a translucent status bar. On KitKat and later, the collapsed
     * height becomes title_height plus the status bar height. For example, 132px plus 72px gives
     * 204px, which is used as the toolbar's minimum height and the short bar's height, and the
     * back button and header are moved down by 72px.
     */
    private fun initStatusBarPadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val statusBarHeight = QMUIDisplayHelper.getStatusBarHeight(this)
            titleBarHeight = resources.getDimensionPixelOffset(R.dimen.title_height) + statusBarHeight
            mBinding.collapsingToolbar.apply {
                minimumHeight =
                        titleBarHeight
            }

            mBinding.backImageV.apply {
                val params = layoutParams as CoordinatorLayout.LayoutParams
                params.topMargin = statusBarHeight
                layoutParams = params
            }

            mBinding.titleLayout.findViewById<ConstraintLayout>(R.id.constraintLayout).apply {
                setPadding(paddingLeft ,statusBarHeight ,paddingRight ,paddingBottom)
            }
            mBinding.titleBarShort.apply {
                val params = layoutParams
                params.height = titleBarHeight
                setLayoutParams(params)
            }
        }
        // These two calls run on every API level, after any padding work.
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    /**
     * Opens the trader password web page for REQUEST_CODE_TRADER_PASSWORD. The follow-up arrives
     * as UpdatePassSuccessEvent carrying that code, not through onActivityResult.
     */
    private fun toUpdateTraderPassword() {
        ActivityRouterHelper.toWebForResult(this,
                UrlManager.getTraderPasswordUrl(UserManager.getAccountNumber(), UserManager.getBrokerId()),
                REQUEST_CODE_TRADER_PASSWORD)
    }

    override fun getUserId() = userId

    /**
     * Viewing one's own profile hides both the attention and chat buttons, and any other userId
     * shows them. The check runs again on every call.
     */
    override fun setUserId(userId: Int) {
        this.userId = userId
        val visibility = if (this.userId == UserManager.getUserId()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        mBinding.titleLayout.findViewById<AttentionButton>(R.id.attention_button).visibility = visibility
        mBinding.titleLayout.findViewById<QMUIRoundButton>(R.id.at_person).visibility = visibility
    }

    /**
     * Plain setters and getters. The presenter and the change-account flow write the account state
     * through these, and initViewPager reads it when it builds the account tab.
     */
    override fun setAccountIndex(accountIndex: Int) {
        this.accountIndex = accountIndex
    }
    override fun getAccountIndex()= accountIndex

    override fun getBrokerId()= brokerId

    override fun setBrokerId(brokerId: Int) {
        this.brokerId = brokerId
    }

    /**
     * Forwards the broker name, with null replaced by an empty string, along with the account
     * index and user type to setAccountInfo, which redraws the collapsed title.
     */
    override fun setBrokerId(brokerId: Int, brokerName: String?, accountIndex: Int, userType: Int) {
        setAccountInfo(brokerName ?: "", accountIndex, userType)
    }

    /**
     * Follows the latest userType, which UserInfo, setAccountInfo and the change-account result
     * can each replace.
     */
    override fun isTrader(): Boolean {
        return UserManager.isTrader(userType)
    }

    override fun getUserName(): String? {
        return userName
    }

    /**
     * Also sets the info view's MAM flag from accountType, so accountType must already hold the
     * current account's value.
     */
    override fun setIsTrader(isTrader: Boolean) {
        mBinding.traderDetailInfoView.setTrader(isTrader)
        mBinding.traderDetailInfoView.setIsMAM(AccountManager.isMamType(accountType))
    }

    override fun getIsNormalAccount() = isNormalAccount

    override fun setIsNormalAccount(isNormalAccount: Boolean) {
        this.isNormalAccount = isNormalAccount
    }

    override fun getAccountType()= accountType

    override fun setAccountType(accountType: Int) {
        this.accountType = accountType
    }

    /**
     * Every call rebuilds the tabs and fragments, so the account fields should be set before it
     * runs, as onActivityResult does.
     */
    override fun setDetailType(detailType: Int) {
        this.detailType = detailType
        initViewPager()
    }


    /**
     * Shares the user with the ViewModel and then overwrites brokerId, userType and accountType
     * from the response, replacing injected values. The collapsed title is redrawn inside
     * setUserName, using the detailType in force at that moment.
     */
    override fun getUserInfoSuccess(userInfo: UserInfo) {
        viewModel?.userInfo = userInfo
        viewModel?.userId = userInfo.userId
        this.userInfo = userInfo
        brokerId = userInfo.brokerId
        userType = userInfo.userType
        accountType = userInfo.accountType
        //头像
        setAvatar(userInfo.avatar, userInfo.avatarThumbnail)
        setSymbolImage(userInfo.accountRole, mBinding.titleLayout.findViewById(R.id.trader_detail_symbol))
        //昵称
        setUserName(userInfo.nickName)
        // Gender comes from the ViewModel copy, and 0 is used when the ViewModel is null.
        setNameDrawable(userInfo.accountRole, viewModel?.userInfo?.gender ?: 0)
        setCountViews(userInfo.attentionCount, userInfo.fansCount, userInfo.timesRead)
        mBinding.titleLayout.findViewById<TextView>(R.id.user_introduction).text = userInfo.introduction
        introduction = userInfo.introduction ?: ""
        // Only hides the chat button. A later response with the flag off does not show it again
        // here.
        if (userInfo.isHideChatDoor) {
            mBinding.titleLayout.findViewById<QMUIRoundButton>(R.id.at_person).apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * mainButtonStatus 2 shows a disabled button, 3 shows an enabled one with another background,
     * and 1 or any other value hides it. The edit button shows only when subId is non-zero and
     * nextAction is 3.
     */
    override fun getSubscribePriceAndButton(response: SubscibePriceAndButtonResponse) {
        when (response.mainButtonStatus) {
            1 -> {
                mBinding.followText.visibility = View.GONE
            }
            2 -> {
                mBinding.followText.visibility = View.VISIBLE
                setFollowButton(response.mainButtonText, false, R.drawable.shape_round_ff7241)
            }
            3 -> {
                mBinding.followText.visibility = View.VISIBLE
                setFollowButton(response.mainButtonText, true, R.drawable.selecter_orange_bg_solid_6px)
            }
            else -> {
                mBinding.followText.visibility = View.GONE
            }
        }
        mBinding.followTextEdit.visibility = if (response.subId != 0 && response.nextAction == 3) View.VISIBLE else View.GONE

        // A paid price is truncated by toInt, so 99.9 is shown as "99" in accent color, while a
        // free plan shows the localized free label.
        val priceSpan: SpannableStringBuilder = if (response.isIsFree) {
            SpanUtils()
                    .append(ResUtils.getString(R.string.followtraders_free))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .setBold()
                    .setFontSize(ResUtils.getDimensionPixelSize(R.dimen.x38))
                    .create()
        } else {
            SpanUtils()
                    .append(response.price.toInt().toString())
                    .setForegroundColor(ResUtils.getColor(R.color.color_ff7241))
                    .setBold()
                    .setFontSize(ResUtils.getDimensionPixelSize(R.dimen.text_size_25sp))
                    .create()
        }
        mBinding.priceText.text = priceSpan

        // INVISIBLE rather than GONE, so the free case keeps the tip's space in the layout.
        if (response.isIsFree) {
            mBinding.priceTextTips.text = ""
            mBinding.priceTextTips.visibility = View.INVISIBLE
        } else {
            mBinding.priceTextTips.text = ResUtils.getString(R.string.followtraders_per_thirty_days)
            mBinding.priceTextTips.visibility = View.VISIBLE
        }

        // Each response replaces both click handlers, so they act on the latest data.
        // subscribeResponse is saved only on click, which is what the password event later reuses.
        mBinding.followText.clickWithTrigger {
            subscribeResponse = response
            showSubscribeDialog(response)
        }
        mBinding.followTextEdit.clickWithTrigger {
            // The edit flow opens only when FollowTools.checkAccountUsable allows it for this
            // activity.
            if (FollowTools.checkAccountUsable(this)) {
                subscribeWithSubId(response.subId)
            }
        }
    }


    /**
     * Builds a SubscribeModel from the current trader model and the logged-in user's account and
     * opens the subscribe screen. Nothing happens without a current model, and when userName is
     * null the model is sent with its default fields.
     */
    private fun subscribeWithFirstCharge(isFirstCharge: Boolean) {
        mBinding.traderDetailInfoView.currentTraderModel?.let {
            val subscribeModel = SubscribeModel()
            val nickName = userName
            if (nickName != null) {
                subscribeModel.apply {
                    traderNickName = nickName
                    traderAccountIndex = it.index
                    traderAccount = it.MT4Account.toString()
                    traderBrokerId = it.brokerId
                    account = UserManager.getAccountNumber()
                    brokerId = UserManager.getBrokerId()
                    traderUserId = it.userId
                    accountIndex = UserManager.getAccountIndex()

                    firstCharge = isFirstCharge
                    followerAccountIndex = UserManager.getAccountIndex()
                    followerAccount = UserManager.getAccountNumber()
                    followerBrokerName = UserManager.getBrokerName()
                }
            }
            ActivityRouterHelper.toSubscribe(this, subscribeModel)
        }
    }

    /**
     * Same build as subscribeWithFirstCharge, except that it carries the existing subId and opens
     * the edit screen instead.
     */
    private fun subscribeWithSubId(subId: Int) {
        mBinding.traderDetailInfoView.currentTraderModel?.let {
            val subscribeModel = SubscribeModel()
            val nickName = userName
            if (nickName != null) {
                subscribeModel.apply {
                    traderNickName = nickName
                    traderAccountIndex = it.index
                    traderAccount = it.MT4Account.toString()
                    traderBrokerId = it.brokerId
                    account = UserManager.getAccountNumber()
                    brokerId = UserManager.getBrokerId()
                    traderUserId = it.userId
                    accountIndex = UserManager.getAccountIndex()

                    this.subId = subId

                    followerAccountIndex = UserManager.getAccountIndex()
                    followerAccount = UserManager.getAccountNumber()
                    followerBrokerName = UserManager.getBrokerName()
                }
            }
            ActivityRouterHelper.toEditSubscribe(this, subscribeModel)
        }
    }

    /**
     * Promise details are shown according to the current isTrader(), which comes from userType.
     */
    override fun getAccountPromise(promiseResponse: GetAccountPromiseResponse?) {
        mBinding.traderDetailInfoView.setPromiseInfo(promiseResponse, isTrader())
    }

    /**
     * A null token result is ignored. Otherwise chat opens with the returned id and session type
     * 0.
     */
    override fun loadYunXinTokenSuccess(it: YinxinTokenModel?) {
        it?.let {
            ActivityRouterHelper.toChatSession(it.yunxinId, 0)
        }
    }

    /**
     * The multi-bind entry appears only for a non-empty list. Results are appended to boundList,
     * which feeds the popup.
     */
    override fun getBoundListSuccess(response: UnbindSnaplistResponse) {
        //多账户绑定
        mBinding.traderDetailInfoView.setMultiBindVisibility(!response.list.isEmpty())
        boundList.addAll(response.list)
    }

    override fun getBoundListFailed(msg: String) {
    }

    /**
     * When the current model is a history snapshot, its detail and profit chart are loaded right
     * after the list is shown. A live model stops after the list.
     */
    override fun getUnbindSnapListSuccess(response: UnbindSnaplistResponse) {
        mBinding.traderDetailInfoView.showSnapList(response)
        mBinding.traderDetailInfoView.currentTraderModel?.takeIf { !it.isNormalAccount }?.let {
            mPresenter.fetchUnbindSnapListDetail(it.id)
            presenter.loadProfitChart(it.isTrader, it.userId, it.index, it.startTime)
        }
    }

    /**
     * The snapshot's data overview is converted and stored, so the overview sheet shows snapshot
     * figures. The presenter then redraws the detail with the model's trader flag (false without a
     * model), and the rating row is filled from gsInfo through the presenter's ratio formatting.
     */
    override fun getUnbindSnapListDetailSuccess(response: UnbindSnaplistDetailResponse) {
        overviewResponse = mBinding.traderDetailInfoView.toOverviewResponse(response.dataOverview)
        presenter.updateTradeDetailView(mBinding.traderDetailInfoView.currentTraderModel?.isTrader ?: false, overviewResponse)
        val gsInfo = response.gsInfo
        mBinding.traderDetailInfoView.currentTraderModel?.let { model ->
            setIsTrader(model.isTrader)
            val infoView = mBinding.traderDetailInfoView
            infoView.setRatingInfo(
                    gsInfo.gradeScore,
                    mPresenter.formatRatio(gsInfo.lowerPartialStdDev),
                    mPresenter.formatRatio(gsInfo.maxDrawdown),
                    mPresenter.formatRatio(gsInfo.fundSize),
                    mPresenter.formatRatio(gsInfo.nonluckyProfitRoi),
                    mPresenter.formatRatio(gsInfo.timeWeightedRoi)
            )
        }
    }

    override fun getUnbindSnapListDetailFailed(msg: String) {
    }

    /**
     * Only this failure is shown to the user, with icon type 3.
     */
    override fun getUnbindSnapListFailed(msg: String) {
        showTipDialog(msg, 3)
    }

    override fun setAttentionButtonState(relation: AttentionButton.Relation) {
        mBinding.titleLayout.findViewById<AttentionButton>(R.id.attention_button).setRelation(relation)
    }

    override fun setIsFollow(isFollow: Boolean) {
        this.isFollow = isFollow
    }

    /**
     * The current accountIndex is passed so the info view can mark that account. The history list
     * is fetched only while it is still empty, so it is loaded once per page.
     */
    override fun updateAccounts(accountModels: List<UserAccountsModel>) {
        mBinding.traderDetailInfoView.updateAccounts(accountModels, accountIndex)
        if (mBinding.traderDetailInfoView.accountListHistory.isEmpty()) {
            presenter.fetchUnbindSnapList(getUserId())
        }
    }

    /**
     * Read later by setTradingStrategies, which falls back to false if the ViewModel is null.
     */
    override fun isNeedTranslate(result: Boolean) {
        viewModel?.isNeedTranslate = result
    }

    override fun getOverviewOfAccountSuccess(response: GetOverviewOfAccountResponse) {
        overviewResponse = response
    }

    override fun setTradingStrategies(content: String?) {
        mBinding.traderDetailInfoView.setTradeStrategy(viewModel?.isNeedTranslate ?: false, content)
    }

    /**
     * Empty content leaves the previous tag text in place rather than clearing it.
     */
    override fun setVUserTagsIcons(content: CharSequence) {
        if (!TextUtils.isEmpty(content)){
            mBinding.titleLayout.findViewById<TextView>(R.id.user_tag).apply {
                text = content
            }
        }
    }

    /**
     * Once set, tapping the header's user detail area opens the detail popup.
     */
    override fun onGetUserDetailInfo(userDetailInfo: UserDetailInfo) {
        viewModel?.userDetailInfo = userDetailInfo
    }

    /**
     * Posted to the pager's queue and rebuilt on every call: old fragments are cleared and the
     * adapter is notified before the new list is made. The main fragment always comes first. A
     * second account page is added only for detail types 1 and 5 when isMarketVerify() is true, so
     * detail type 1 can end up with one tab or two.
     */
    private fun initViewPager() {
        mBinding.viewpager.post {
            if (fragments.size > 0) {
                fragments.clear()
                mBinding.viewpager.adapter?.notifyDataSetChanged()
                mBinding.traderDetailInfoView.invalidate()
            }
            val tabs = ArrayList<String>()
            tabs.add(ResUtils.getString(R.string.index_page))
            // Before user info arrives, the user type falls back to 0 and the avatar and nickname
            // are null.
            fragments.add(SocialServicesDelegate.getInstance().getUserMainFragment(userId, userInfo?.userType ?: 0, detailType, userInfo?.avatar, userInfo?.nickName))
            when {
                detailType == 1 || detailType == 5 -> {
                    if (UmengOnlineConfigAgentUtils.isMarketVerify()) {
                        tabs.add(ResUtils.getString(R.string.account))
                        // The bean is filled from the activity's current account state, with start
                        // and end times taken from the current model when there is one, so a
                        // snapshot's period reaches the account fragment.
                        val traderDetailTransferBean = TraderDetailTransferBean()
                        traderDetailTransferBean.userId = getUserId()
                        traderDetailTransferBean.accountIndex = getAccountIndex()
                        traderDetailTransferBean.isTrader = UserManager.isTrader(userType)
                        traderDetailTransferBean.setBrokerId(getBrokerId())
                        traderDetailTransferBean.nickName = userName
                        traderDetailTransferBean.accountType = getAccountType()
                        traderDetailTransferBean.isNormalAccount = getIsNormalAccount()
                        mBinding.traderDetailInfoView.currentTraderModel?.let {
                            traderDetailTransferBean.setStartTime(it.startTime)
                            traderDetailTransferBean.setEndTime(it.endTime)
                        }
                        fragments.add(TraderDetailFragment.newInstance(traderDetailTransferBean))
                    }
                }
                detailType == 3 || detailType == 2 -> {
                    // Detail types 2 and 3 hide the indicator but still get the main page. Any
                    // other type keeps the indicator with its single tab.
                    mBinding.indicatorLayout.visibility = View.GONE
                }
            }
            val magicIndicator: MagicIndicator = mBinding.viewPagerIndicator
            initIndicator(magicIndicator, tabs) {
                mBinding.viewpager.setCurrentItem(it, false)
            }
            // Keeps the indicator's selection and line position following the pager's scrolling.
            ViewPagerHelper.bind(mBinding.viewPagerIndicator, mBinding.viewpager)

            // A fresh FragmentStatePagerAdapter over the shared fragments list, so count and items
            // always match that list.
            mBinding.viewpager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
                override fun getCount()= fragments.size

                override fun getItem(position: Int)= fragments[position]
            }
            mBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // For detail type 1, any page after the first that is a TraderDetailFragment is
                // told its position while scrolling.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    if (detailType == 1 || detailType == 4) {
                        if (detailType == 1) {
                            if (position != 0) {
                                val fragment = fragments[position]
                                if (fragment is TraderDetailFragment) {
                                    fragment.checkPosition(position)
                                }
                            }
                        } else {
                            val titleView = (mBinding.viewPagerIndicator.navigator as CommonNavigator).getPagerTitleView(position) as ColorTransitionPagerTitleView
                        }
                    }
                }

                // Saves the tab so initIndicator's bolding and later rebuilds use it, then
                // rechecks the info view and the follow bar for this page.
                override fun onPageSelected(position: Int) {
                    tabPosition = position
                    updateTraderDetailVisibility(position)
                    updateFollowLayoutVisibility()
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // Starts in the page-0 state, with the info view hidden, before any jump to another
            // tab.
            updateTraderDetailVisibility(0)
            //设置默认展示tab
            if (detailType == 1 || detailType == 5) {
                // ViewPager clamps the index, so tabPosition 1 with only one tab lands on 0.
                // Moving to a different page fires onPageSelected, which shows the info view on
                // tab 1.
                mBinding.viewpager.setCurrentItem(tabPosition)
            }
            //监听AppBar滑动
            initOffsetListener()
            if (detailType == 1) {
                refreshFollowLayout()
            }
            //禁止拖动AppBar
            mBinding.appBar.apply {
                val params = layoutParams as CoordinatorLayout.LayoutParams// 获取AppBar的布局参数
                val behavior = params.behavior as AppBarLayout.Behavior?
                behavior!!.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return false
                    }
                })
            }
        }
    }

    /**
     * 初始化指示器
     *
     * @param magicIndicator 指示器
     */
    private fun initIndicator(magicIndicator: MagicIndicator, tabs: List<String>, tabTextSize: Float = 16f, onTabClick: (Int) -> Unit) {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount()= tabs.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context)
                titleView.normalColor = ResUtils.getColor(com.solvator.basiclib.R.color.color_999999)
                titleView.selectedColor = ResUtils.getColor(com.solvator.basiclib.R.color.color_333333)
                titleView.textSize = tabTextSize
                titleView.text = tabs[index]
                if (index == tabPosition) {
                    titleView.typeface = Typeface.DEFAULT_BOLD
                }else{
                    titleView.typeface = Typeface.DEFAULT
                }
                titleView.setWidth(DisplayUtils.dip2px(context, 86f))
                titleView.gravity = Gravity.CENTER
                titleView.setOnClickListener {
                    val count  = getCount()
                    for (i in 0 until count) {
                        if ((commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).tag == index) {
                            (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface = Typeface.DEFAULT_BOLD
                        }else{
                            (commonNavigator.getPagerTitleView(i) as ColorTransitionPagerTitleView).typeface = Typeface.DEFAULT
                        }
                    }
                    onTabClick(index)
                }
                if (index < titleViews.size) {
                    titleViews[index] = titleView
                }
                // The tag set here is what the click loop compares against, so every title view
                // must carry its own index.
                titleView.tag = index
                return titleView
            }

            // MODE_EXACTLY draws the line at lineWidth, not at the title's width, with rounded
            // ends.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(ResUtils.getColor(com.solvator.basiclib.R.color.color_ff6200))
                indicator.lineWidth = ResUtils.getDimension(com.solvator.basiclib.R.dimen.x32).toFloat()
                indicator.lineHeight = ResUtils.getDimension(com.solvator.basiclib.R.dimen.y6).toFloat()
                indicator.roundRadius = ResUtils.getDimension(com.solvator.basiclib.R.dimen.x4).toFloat()
                return indicator
            }
        }
        magicIndicator.setNavigator(commonNavigator)
    }

    /**
     * The edit button is shown only to a logged-in user viewing their own profile. The detail
     * popup opens only after onGetUserDetailInfo has stored data in the ViewModel, and a tap
     * before that does nothing.
     */
    private fun initUserViews() {
        if (UserManager.isLoggedIn() && userId == UserManager.getUserId()) {
            mBinding.titleLayout.findViewById<QMUIRoundButton>(R.id.edit_user).apply {
                visibility = View.VISIBLE
            }
            mBinding.titleLayout.findViewById<QMUIRoundButton>(R.id.edit_user).setOnClickListener {
            }
        }

        mBinding.titleLayout.findViewById<ConstraintLayout>(R.id.user_detail_layout).click {
            if (viewModel?.userDetailInfo != null) {
                showFragmentPopup("", 0, UserDetailFragment.newInstance())
            }
        }
        mBinding.shareBtn.setOnClickListener {
            // The share link uses the current userId and accountIndex. The text is the intro label
            // followed by the loaded introduction, which is empty until user info arrives.
            val shareUrl = UrlManager.getUserInfoUrl(userId, accountIndex)
            val shareTitle = ResUtils.getFormatString(R.string.followtraders_share_title, getUserName())
            val shareText = TextUtils.concat(ResUtils.getString(R.string.people_intro), introduction)
            ShareActivity.share(this, shareUrl, shareTitle, shareText as String, avatarUrl, userId.toString(), 102)
        }
        // Posts the app bar's current top and bottom offset as a BackTopEvent, but only on page
        // index 1 and only when the behavior is an AppBarLayout.Behavior.
        mBinding.ivBackTop.setOnClickListener {
            val params = mBinding.appBar.layoutParams as CoordinatorLayout.LayoutParams // 获取AppBar的布局参数
            val behavior = params.behavior
             behavior.let {
                 if (it is AppBarLayout.Behavior) {
                     if (mBinding.viewpager.currentItem == 1) {
                         val offset = it.topAndBottomOffset
                         EventBus.getDefault().post(BackTopEvent(offset))
                     }
                 }
             }
        }

        // Opens the subscription guarantee explanation as a custom XPopup.
        mBinding.ivSubscribGuarantee.setOnClickListener {
            val pop = SubscriptionGuaranteePop(this)
            XPopup.Builder(this)
                    .asCustom(pop.setTitle(ResUtils.getString(R.string.user_subscribe_guarantee)).setContent(ResUtils.getString(R.string.user_subscribe_guarantee_hint)))
                    .show()
        }
    }


    /**
     * Wires the info view's callbacks. Check account fetches the bound list for the current
     * model's account and broker. The overview and rating taps read overviewResponse and the
     * presenter's rating at click time. The bound-parent tap shows boundList. Change account opens
     * the account picker with the current model and both lists, and the result comes back in
     * onActivityResult.
     */
    override fun initTraderDetail() {
        mBinding.traderDetailInfoView.apply {
                setOnCheckAccountListener(object : TraderDetailInfoView.OnCheckAccountListener {
                    override fun onCheckAccountListener() {
                        mBinding.traderDetailInfoView.currentTraderModel?.let {
                            presenter.fetchBoundList(it.MT4Account as String, it.brokerId)
                        }
                    }
                })
                setDataOverviewClickListener(View.OnClickListener {
                    TradeInfoBottomSheetActivity.startWithOverviewResponse(this@TraderDetailActivity, overviewResponse, isTrader())
                })
                setOnRatingLayoutClickListener(View.OnClickListener {
                    TradeInfoBottomSheetActivity.startWithRatingResponse(this@TraderDetailActivity, mPresenter.getAccountRating())
                })
                setOnPromiseClickListener(View.OnClickListener {
                })
                setOnBeBindParentClickListener(View.OnClickListener {
                    XPopup.Builder(this@TraderDetailActivity)
                            .asCustom(MultipleBindingsPop(this@TraderDetailActivity).addItems(boundList)).show()
                })
                setOnChangeAccountClickListener(View.OnClickListener {
                    ARouter.getInstance()
                            .build("/followtraders/change_account_activity")
                            .withSerializable("type", mBinding.traderDetailInfoView.currentTraderModel)
                            .withSerializable("data", mBinding.traderDetailInfoView.accountList as Serializable)
                            .withSerializable("account", mBinding.traderDetailInfoView.accountListHistory as Serializable)
                            .navigation(this@TraderDetailActivity, REQUEST_CODE_CHANGE_ACCOUNT)
                })

        }

    }

    /**
     * The header shows the name with a trailing space, while userName keeps the raw value for
     * titles, sharing and subscribing. The collapsed title is redrawn right away.
     */
    private fun setUserName(s: String?) {
        var str = s
        str = "$str "
        val spannableString = SpannableString(str)
        userName = s
        mBinding.titleLayout.findViewById<TextView>(R.id.user_name).text = spannableString
        updateUserNameTitle()
    }

    /**
     * For detail types 1 and 5, builds two lines: the name, then the broker and "#index" in gray,
     * followed by an orange trader label or a blue single space. For example, "Ann\nB #3 Trader"
     * puts the gray span on "B #3", and the x22 size span runs from index 3, just after "Ann", to
     * the end. Other types show only the name in the larger x34 size.
     */
    private fun updateUserNameTitle(): Boolean {
        val hasAccount = detailType == 1||detailType == 5
        val userName = getUserName()
        if (hasAccount) {
            mBinding.userNameSmall.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension(R.dimen.x30).toFloat())
            }
            val stringBuilder = SpannableStringBuilder()
            stringBuilder.append(userName?:"")
            stringBuilder.append("\n")
            val start = stringBuilder.length
            stringBuilder.append(brokerName?:"")
            stringBuilder.append(" #${getAccountIndex()}")
            var end = stringBuilder.length
            stringBuilder.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_999999)), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val roleStart = stringBuilder.length
            if (UserManager.isTrader(userType)) {
                stringBuilder.append(" " + getString(R.string.trader))
                end = stringBuilder.length
                stringBuilder.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_ff6200)), roleStart, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                stringBuilder.append(" ")
                end = stringBuilder.length
                stringBuilder.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_6DA2FA)), roleStart, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            }
            stringBuilder.setSpan(AbsoluteSizeSpan(ResUtils.getDimensionPixelSize(R.dimen.x22), false),
                    userName?.length?:0, stringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding.userNameSmall.text = stringBuilder
        } else {
            mBinding.userNameSmall.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension(R.dimen.x34).toFloat())
            }
            mBinding.userNameSmall.text = userName
        }

        return hasAccount
    }

    /**
     * -1 from accountThumbnail means the role has no badge, so the symbol is hidden.
     */
    private fun setSymbolImage(accountRole: Int, ivSymbol: ImageView) {
        val accountRoleThumbnail = accountRole.accountThumbnail()
        if (accountRoleThumbnail != -1) {
            ivSymbol.visibility = View.VISIBLE
            ivSymbol.setImageResource(accountRoleThumbnail)
        } else {
            ivSymbol.visibility = View.GONE
        }
    }

    /**
     * Roles 1, 5 and 6 keep whatever drawable the name view already had, and every other role gets
     * the gender icon at the end.
     */
    private fun setNameDrawable(accountRole: Int, gender: Int) {
        if (accountRole != 1 && accountRole != 5 && accountRole != 6) {
            val genderIcon = UserManager.getGenderAvatarRes(gender)
            mBinding.titleLayout.findViewById<TextView>(R.id.user_name).setCompoundDrawablesWithIntrinsicBounds(0, 0, genderIcon, 0)
        }
    }

    /**
     * Each count is formatted with a K suffix and one digit, through NumberTransKUtils, before it
     * is styled.
     */
    private fun setCountViews(attentionCount: Int, fansCount: Int,timesRead:Int) {
        setCountText(mBinding.titleLayout.findViewById(R.id.fans_count), NumberTransKUtils.numberIntToStringWithK1Digit(fansCount), ResUtils.getString(R.string.fans))
        setCountText(mBinding.titleLayout.findViewById(R.id.attention_count), NumberTransKUtils.numberIntToStringWithK1Digit(attentionCount), ResUtils.getString(R.string.attention_tips))
        setCountText(mBinding.titleLayout.findViewById(R.id.times_read), NumberTransKUtils.numberIntToStringWithK1Digit(timesRead), ResUtils.getString(R.string.followtraders_time_read))
    }

    /**
     * Label, a space, then the count. Sizes are in dp (the true argument), smaller in English: 12
     * and 14 rather than 14 and 16. SpanUtils applies settings to the latest append, so only the
     * count is white.
     */
    private fun setCountText(view: TextView, count: String, current: String) {
        val innerSpannable = SpanUtils()
                .append(current)
                .setFontSize(if (MultiLanguageUtil.getInstance().isEnglish) 12 else 14, true)
                .append(" ")
                .append(count)
                .setFontSize(if (MultiLanguageUtil.getInstance().isEnglish) 14 else 16, true)
                .setForegroundColor(ResUtils.getColor(R.color.white))
                .create()
        view.text = innerSpannable
    }

    /**
     * Without a thumbnail, nothing is loaded and no click is set, though avatarUrl is still
     * updated. With one, both avatars and the blurred background use it, and a tap previews the
     * full avatar first, falling back to the thumbnail.
     */
    private fun setAvatar(avatar: String?, avatarThumbnail: String?) {
        avatarUrl = avatar
        if (avatarThumbnail != null) {
            loadAvatar(mBinding.avatarImageSmall, avatarThumbnail)
            loadAvatar(mBinding.titleLayout.findViewById(R.id.avatar_image), avatarThumbnail)

            //用户头像高斯模糊处理
            Glide.with(this).load(avatarThumbnail).apply(RequestOptions().transform(BlurTransformation(15)).centerCrop()).into(mBinding.backGroundImageV)
            mBinding.titleLayout.findViewById<ImageView>(R.id.avatar_image).click {
                if (!TextUtils.isEmpty(avatar)) {
                    PhotoActivity.start(avatar!!, this@TraderDetailActivity)
                } else if (!TextUtils.isEmpty(avatarThumbnail)) {
                    PhotoActivity.start(avatarThumbnail, this@TraderDetailActivity)
                }
            }
        }
    }

    /**
     * The flag passed here marks whether this is the logged-in user's own avatar, and the default
     * avatar is used as the placeholder.
     */
    private fun loadAvatar(ivAvatar: ImageView, avatarThumbnail: String) {
        ivAvatar.displayAvatar(
                avatarThumbnail,
                ivAvatar,
                userId == UserManager.getUserId(),
                true,
                R.color.icon_broder_color,
                2,
                R.mipmap.icon_defaultavatar)
    }

    /**
     * Forwards the presenter's formatted values to the info view unchanged.
     */
    override fun setTradeDetailInfo(isTrader: Boolean, vararg charSequence: CharSequence) {
        mBinding.traderDetailInfoView.setTitleValues(isTrader, *charSequence)
    }


    override fun setTradeRating(rank: Double, lowerPartialStdDev: String, maxDrawdown: String, fundSize: String, nonluckyProfitRoi: String, timeWeightedRoi: String) {
        mBinding.traderDetailInfoView.setRatingInfo(rank, lowerPartialStdDev, maxDrawdown, fundSize, nonluckyProfitRoi, timeWeightedRoi)
    }

    /**
     * The trader chart gets total and per-day series plus the real values keyed by point index.
     * The follower version adds own and follow money series.
     */
    override fun setProfitChartTrader(totalList: ArrayList<Entry>, currentDayList: ArrayList<BarEntry>, dateList: ArrayList<String>, totalListReal: SparseArray<Double>, currentDayReal: SparseArray<Double>) {
        mBinding.traderDetailInfoView.setCurrentDayChart(totalList, currentDayList, dateList, totalListReal, currentDayReal)
    }

    override fun setProfitChartFollower(totalList: ArrayList<Entry>, totalSelfMoney: ArrayList<Entry>, totalFollowMoney: ArrayList<Entry>, dateList: ArrayList<String>, totalListReal: SparseArray<Double>, totalSelfMoneyReal: SparseArray<Double>, totalFollowMoneyReal: SparseArray<Double>) {
        mBinding.traderDetailInfoView.setTotalProfitChart(totalList, totalSelfMoney, totalFollowMoney, dateList, totalListReal, totalSelfMoneyReal, totalFollowMoneyReal)
    }

    /**
     * Shows the snapshot's period in place of the follow bar. Times arrive in seconds and are
     * multiplied by 1000 for formatMillis, so 86400 becomes 86400000 ms.
     */
    private fun showStatisticsTime(startTime: Long, endTime: Long) {
        mBinding.clSignalRemoveParent.visibility = View.VISIBLE
        mBinding.followLinearL.visibility = View.GONE
        mBinding.tvStatisticsTime.text = String.format(ResUtils.getString(R.string.statistics_time),
                TimeUtils.formatMillis(startTime * 1000, "MM/dd/yyyy"),
                TimeUtils.formatMillis(endTime * 1000, "MM/dd/yyyy"))
    }

    /**
     * Updates the broker, index and user type together and then redraws the collapsed title, which
     * reads all three.
     */
    private fun setAccountInfo(brokerName: String, accountIndex: Int, userType: Int) {
        this.brokerName = brokerName
        this.accountIndex =accountIndex
        this.userType = userType
        updateUserNameTitle()
    }

    /**
     * isRegister sets whether the button is enabled, so status 2 shows its text but cannot be
     * pressed.
     */
    private fun setFollowButton(buttonText: String?, isRegister: Boolean, smBg: Int) {
        mBinding.followText.apply {
            setEnabled(isRegister)
            text = buttonText
            background= ResUtils.getDrawable(smBg)
        }
    }

    /**
     * Clears the header to "not followed" with zero counts, so stale values are not shown before
     * the presenter answers.
     */
    private fun resetAttentionState() {
        setAttentionButtonState(AttentionButton.Relation.NO_ATTENTION_RELATION)
        setCountViews(0,0,0)
    }

    /**
     * A null response does nothing. With no visible accounts, the not-available pop opens;
     * otherwise the subscribe web page opens for the current userId and accountIndex.
     */
    private fun showSubscribeDialog(response: SubscibePriceAndButtonResponse?) {
        response?.let {
            if (AccountManager.getVisibleAccounts().isEmpty()) {
                val accountExpirePop = AccountExpirePop(this)
                accountExpirePop.setType(AccountExpirePop.POP_TYPE_ACCOUNT_NOT_AVAILABLE_TRADE)
                XPopup.Builder(this)
                        .dismissOnTouchOutside(true)
                        .moveUpToKeyboard(false)
                        .asCustom(accountExpirePop)
                        .show()
            }else{
                NormalWebActivity.launchWebPageWithCode(UrlManager.getSubscribeUrl(userId, accountIndex), 54001002)
            }
        }
    }

    /**
     * The follow bar shows only for a live account of a trader other than the logged-in user, with
     * detail type 1, on tab 1, and not of MAM type. For example, moving back to tab 0 hides it.
     * The guarantee icon follows the current model and is left unchanged when there is no model or
     * on the early return.
     */
    private fun updateFollowLayoutVisibility() {
        //真实用户才显示关注
        if (!getIsNormalAccount()) {
            mBinding.followLinearL.visibility = View.GONE
            return
        }
        mBinding.followLinearL.visibility = if (isTrader() && userId != UserManager.getUserId() && detailType == 1) {
            if (mBinding.viewpager.currentItem != 1){
                View.GONE
            }else if (!AccountManager.isMamType(getAccountType())){
                View.VISIBLE
            }else{
                View.GONE
            }
        } else View.GONE
        //保证金
        mBinding.traderDetailInfoView.currentTraderModel?.let {
            mBinding.ivSubscribGuarantee.visibility = if (it.guarantee) View.VISIBLE else View.GONE
        }

    }
    /**
     * Only tab 1 under detail type 1 or 5 shows the account statistics. Tab 0 and every other type
     * hide them.
     */
    private fun updateTraderDetailVisibility(position: Int) {
        //账户tab时显示交易统计
        if ((position == 1 && detailType == 1) || (position == 1 && detailType == 5)) {
            mBinding.traderDetailInfoView.visibility = View.VISIBLE
        } else {
            mBinding.traderDetailInfoView.visibility = View.GONE
        }
    }

    /**
     * The popup is shown after 500 ms through the decor view's queue, hosting the fragment with
     * the activity's fragment manager.
     */
    private fun showFragmentPopup(source: String, position: Int, fragment: Fragment) {
        val popup = BottomPopup(this, fragment, supportFragmentManager, 0)
        window.decorView.postDelayed({
            XPopup.Builder(this).asCustom(popup).show()
        }, 500L)
    }

    /**
     * An empty source is recorded as the fallback label instead.
     */
    private fun trackPageStatistics() {
        if (TextUtils.isEmpty(statisticsSource)) {
            StatisticsWrap.trackPageSource("/个人主页", "其他")
        } else {
            StatisticsWrap.trackPageSource("/个人主页", statisticsSource)
        }
    }


    /**
     * Only an event flagged as an account change triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AccountStatusChangeEvent) {
        if (event.isChangeAccount) {
            presenter.refresh()
        }
    }

    /**
     * Applies only to the password request code. The saved response is marked as not an investor
     * and the subscribe flow is retried; if no response was saved, showSubscribeDialog ignores the
     * null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdatePassSuccessEvent) {
        if (event.type == REQUEST_CODE_TRADER_PASSWORD){
            subscribeResponse?.setInvestor(false)
            showSubscribeDialog(subscribeResponse)
        }
    }

    /**
     * Compares as strings, because the event's userId is text, and refreshes relations only for
     * this page's user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AttentionUser?) {
        if (event == null) return
        if (userId.toString() == event.userId) {
            presenter.refreshRelations()
        }
    }

    /**
     * Both subscribe events reload only the price and button state, not the whole page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshSubscribeButtonEvent) {
         presenter.loadSubscribePriceAndButton()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ToSubscribeRiskControlEvent) {
        presenter.loadSubscribePriceAndButton()
    }


    /**
     * Leaving this page, by finish or by back, first starts the main activity when it is not
     * already present, so the user does not exit the app from here.
     */
    override fun finish() {
        if (!FollowMeApp.isContainsMainFragmentActivity()) {
            FollowMeApp.toMainFragmentActivity(this, true)
        }
        super.finish()
    }

    override fun onBackPressed() {
        if (!FollowMeApp.isContainsMainFragmentActivity()) {
            FollowMeApp.toMainFragmentActivity(this, true)
        }
        super.onBackPressed()
    }


}
