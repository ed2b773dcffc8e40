/*
 * Shows a brand page for the user in ownerUserId: a collapsing header with cover, avatar, follow
 * button and counts, above a tab pager of fragments. initEventAndData sets up the app bar,
 * floating menu, tab navigator and cover popup, then asks the presenter for brand data. The
 * presenter answers through the View callbacks: loadTopicDataSuccess fills the fields and
 * brandInfoEvent and builds the pager on the first success, and the symbol callbacks fill the
 * shared symbols list. EventBus price events change those symbols and ask the home and quote
 * fragments to refresh. Follow state, upload target and the two parallel tab lists are activity
 * fields that these callbacks read and change.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ConvertUtils

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cretin.tools.fanpermission.FanPermissionListener
import com.cretin.tools.fanpermission.FanPermissionUtils
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.behavior.AppBarLayoutBehavior
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.data.viewmodel.ShareModel
import com.solvator.basiclib.data.viewmodel.symbol.BrokerSymbol
import com.solvator.basiclib.event.NotifyBrandInfoEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.listener.ConfirmListener
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.basiclib.expand.view.runIfLoggedIn
import com.solvator.basiclib.expand.view.showConfirmDialog
import com.solvator.basiclib.expand.view.setOnClickWithIfLogin
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.BrokerBrandTopModel
import com.solvator.basiclib.net.model.newmodel.response.BrokerSymbolsResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.UserPriceEventResponse
import com.solvator.basiclib.net.websocket.FMWebSocketSubscriber
import com.solvator.basiclib.sdkwrap.PhotoVideoSelectWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.indicator.ShiftyNavigator
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmNoTitlePop
import com.solvator.basiclib.widget.popupwindow.CustomCommonBottomPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.stackview.DiscussionAvatarView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivityBrandBrokerBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.mvp.presenter.BrokerBrandNewPresenter
import com.solvator.componentsocial.ui.fragment.broker.BrandBaseFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandCommentNewFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandHomeNewFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandQuoteFragment
import com.solvator.componentsocial.ui.fragment.broker.BrandSignalFragment
import com.solvator.componentsocial.ui.fragment.broker.BriefIntroductionFragment
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment
import com.solvator.componentsocial.widget.CenterAlignImageSpan
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList
import com.wangjie.rapidfloatingactionbutton.util.RFABTextUtil

import java.io.File

import kotlin.jvm.internal.Ref
import kotlin.math.abs

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * 交易商品牌页（主观点，评论，详情，信号）
 * 新的交易商品牌页activity
 */
@Route(path = "/social/broker_brand_new", name = "新版交易商品牌页")
class BrokerBrandNewActivity : MActivity<BrokerBrandNewPresenter, SocialActivityBrandBrokerBinding>(),
    BrokerBrandNewPresenter.View, View.OnClickListener, BrandViewRoot
    , DiscussionAvatarView.AvatarOnClickListener {
    // Set by initViewPager; the quote fragment exists only when the quote tab is added, so symbol
    // and price updates reach these through safe calls and are dropped while a fragment is null.
    var homeFragment: BrandHomeNewFragment? = null
    var quoteFragment: BrandQuoteFragment? = null
    var commentFragment: BrandCommentNewFragment? = null
    // labelId and labelName come from the brand's label info and go into the label model built by
    // the floating menu, so a post opened there starts tagged with this brand's label.
    private var labelId = 0
    private var labelName = ""
    // Expiry of the brand's certification in seconds, since both day calculations compare it with
    // System.currentTimeMillis() / 1000.
    private var authEndTime = 0
    private var signalEnabled = false
    // Holds the quote settings of the last load; its brokerId and mT4Account decide whether a
    // price event belongs to this page, and its symbolItems decide whether a quote tab is added.
    private var tradeQuoteSetting: BrokerBrandTopModel.TradeQuoteSettingBean? = null
    private var mt4Account = ""
    // One list shared by the symbol callbacks and the price handlers: brokerTypeSuccess rebuilds
    // it, updateSymbolPrices changes its items in place, and the quote fragment is handed the list
    // itself while the home fragment gets a new list of at most six items.
    private val symbols = ArrayList<BrokerSymbol>()
    private var navigator: ShiftyNavigator? = null
    // socketBrokerId and symbolList, with mt4Account, are stored by webSocketSuccess, and
    // subscribeWebSocket needs all three before it subscribes.
    private var socketBrokerId = 0
    private var symbolList: List<String>? = null
    // appBarAtTop and appBarOffset are written by the offset listener in initEventAndData and read
    // through the BrandViewRoot getters.
    private var appBarAtTop = false //AppBar是否已经固定到顶部
    private var appBarOffset = 0

    private var rapidFloatingHelper: RapidFloatingActionHelper? = null
    private var confirmPop: CustomBottomConfirmNoTitlePop? = null
    // Follow state from the server. 3 and 4 show the orange follow button and a tap follows at
    // once; 1 and 2 show the grey followed button and a tap asks for confirmation before
    // unfollowing.
    private var relationStatus = 0
    // The value 20 is the certified state: it gates the quote and signal tabs, the certified badge
    // and, for the owner, whether the tool entry is shown.
    private var authStatus = 0
    // Compared with the error code of a failed load; a match shows the empty view in place of the
    // page, any other code shows a message and closes the page.
    private var noBrandErrorCode = 5420008
    // Loading dialog shown at the start of initEventAndData and dismissed by either
    // loadTopicDataSuccess or loadTopicDataFail.
    var tipDialog: QMUITipDialog? = null

    /**
     * 悬浮按钮菜单点击
     */
    private val rFbaListener =
        object : RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener<Int> {
            // Items are told apart by comparing the label with the same string resources used when
            // the items are built, so a changed label text must be changed in both places. Both
            // items need a login and pass a label model for this brand; whatever the branch, the
            // menu is closed afterwards.
            override fun onRFACItemIconClick(position: Int, item: RFACLabelItem<Int>?) {
                if (TextUtils.equals(item?.label, ResUtils.getString2(R.string.social_notes_txt))) {
                    if (UserManager.isLoggedIn()) {
                        val model = LabelsSelectViewModel(labelId.toString(), "1", labelName, null, true, false)
                        model.setShowArrow(false) //不展示箭头
                        model.setShowClose(true) //展示关闭图标
                        ActivityRouterHelper.openSendLongBlogWithLabels(
                            this@BrokerBrandNewActivity,
                            model,
                            103,
                            3
                        )
                    } else {
                        ActivityRouterHelper.openLastLoginThrottled(this@BrokerBrandNewActivity)
                    }
                } else if (TextUtils.equals(item?.label, ResUtils.getString2(R.string.dynamic))) {
                    if (UserManager.isLoggedIn()) {
                        val model = LabelsSelectViewModel(labelId.toString(), "1", labelName, null, true, false)
                        model.setShowArrow(false)
                        model.setShowClose(true)
                        ActivityRouterHelper.openSendBlogWithLabelsSource(model, 3)
                    } else {
                        ActivityRouterHelper.openLastLoginThrottled(this@BrokerBrandNewActivity)
                    }
                }
                rapidFloatingHelper?.toggleContent()
            }

            // A tap on a label only closes the menu; posting starts from the icon.
            override fun onRFACItemLabelClick(position: Int, item: RFACLabelItem<Int>?) {
                rapidFloatingHelper?.toggleContent()
            }
        }

    // ARouter fills this from the route's extras when it injects the activity; @JvmField exposes
    // it as a plain field, which the generated injector assigns directly.
    @Autowired
    @JvmField
    var ownerUserId: Int = 0

    // These four start at defaults and are filled by loadTopicDataSuccess; openEvaluation does
    // nothing while brandId is still 0.
    var brandName: String = ""
    var brandType: Int = 1
    var brandId: Int = 0
    var brokerId: Int = 0

    @Autowired
    @JvmField
    var sourceTag: String = ""

    // Written just before the photo picker opens and read again when the picked file is uploaded
    // and when the upload succeeds, so the two paths must not overlap.
    var uploadTarget: Int = 2 // 1-头像 2-背景
    private var simpleDesc = ""

    /**
     * 首次加载数据时初始化 ViewPager
     */
    private var viewPagerInitialized = true
    // tabTitles and fragmentList are parallel: the same index is the same tab. The navigator
    // counts and labels from tabTitles, the pager adapter reads fragmentList, and shareBrand,
    // selectTab and the refresh listener look tabs up by title.
    val tabTitles = ArrayList<String>()
    val fragmentList = ArrayList<Fragment>()

    // The day count is integer division of seconds since expiry, truncated toward zero. Expired 5
    // days ago gives 5 and stage 3; expiring in 10 days gives -10 and stage 3; expiring in 40 days
    // gives -40 and stage 1; expired 30 days ago gives 30 and stage 1. The stage only picks the
    // URL opened by the tool entry.
    private fun getAuthStage(): Int {
        // 按认证到期后经过的天数返回阶段
        return when ((System.currentTimeMillis() / 1000 - authEndTime) / (24L * 60 * 60)) {
            in 1L..21L -> 3
            in -29L..0L -> 3
            else -> 1
        }
    }

    // The custom behaviour replaces the app bar's default one, and the cover is made taller by the
    // status bar height because the status bar is transparent and drawn over it.
    private fun initAppBar() {
        // 设置AppBarLayout的Behavior
        val params = mBinding.appBar.layoutParams
                as CoordinatorLayout.LayoutParams
        params.behavior = AppBarLayoutBehavior()
        mBinding.appBar.layoutParams = params

        // 背景高度包含状态栏高度
        val params1 = mBinding.ivBg.layoutParams as ConstraintLayout.LayoutParams
        params1.height = ImmersionBar.getStatusBarHeight(this) + ResUtils.getDimensionPixelOffset2(R.dimen.y200)
        mBinding.ivBg.layoutParams = params1
    }

    private fun initFloatingButton() {
        // 语言类型为 2 时使用较小的字号
        val itemLabelTextSize: Float =
            if (MultiLanguageUtil.getInstance().currentLanguageType == 2) ResUtils.getDimension2(R.dimen.x28) else ResUtils.getDimension2(
                R.dimen.x30
            )

        // The library reports open and close only through the content's expand and collapse
        // animators, so the button is recoloured there.
        val rapidFloatingContentLabelList = object : RapidFloatingActionContentLabelList(this) {
            override fun onExpandAnimator(animatorSet: AnimatorSet) {
                super.onExpandAnimator(animatorSet)
                onRFABOpenOrClose(true)
            }

            override fun onCollapseAnimator(animatorSet: AnimatorSet) {
                super.onCollapseAnimator(animatorSet)
                onRFABOpenOrClose(false)
            }
        }
        rapidFloatingContentLabelList.setOnRapidFloatingActionContentLabelListListener(rFbaListener)
        // The library takes one colour per state: the first colour of each pair is used.
        val items: MutableList<RFACLabelItem<Any>> = ArrayList()
        // The wrapper values set on each item are not read by rFbaListener, which matches on the
        // label text.
        items.add(
            RFACLabelItem<Any>()
                .setIconNormalColor(ResUtils.getColor(R.color.color_FF9D63))
                .setIconPressedColor(ResUtils.getColor(R.color.color_FF9D63))
                .setLabel(ResUtils.getString2(R.string.social_notes_txt))
                .setLabelColor(Color.WHITE)
                .setLabelSizeSp(ConvertUtils.px2sp(itemLabelTextSize))
                .setWrapper(1)
        )
        items.add(
            RFACLabelItem<Any>()
                .setIconNormalColor(ResUtils.getColor(R.color.color_59A0FF))
                .setIconPressedColor(ResUtils.getColor(R.color.color_59A0FF))
                .setLabel(ResUtils.getString2(R.string.dynamic))
                .setLabelColor(Color.WHITE)
                .setLabelSizeSp(ConvertUtils.px2sp(itemLabelTextSize))
                .setWrapper(2)
        )
        rapidFloatingContentLabelList.setItems(items)
            .setIconShadowRadius(RFABTextUtil.dip2px(this, 5f))
            .setIconShadowColor(ResUtils.getColor(R.color.color_80999999))
            .setIconShadowDy(RFABTextUtil.dip2px(this, 5f))

        // The helper ties the floating layout, the button and the label list together;
        // rFbaListener later calls toggleContent on it to close the menu.
        rapidFloatingHelper = RapidFloatingActionHelper(
            this,
            mBinding.floatingLayout,
            mBinding.floatingButton,
            rapidFloatingContentLabelList
        ).build()
    }

    private fun onRFABOpenOrClose(open: Boolean) {
        // While the menu is open, the button turns white with a dark icon. When it closes, it goes
        // back to orange with a white icon.
        if (open) {
            mBinding.floatingButton.setNormalColor(ResUtils.getColor(R.color.white))
            mBinding.floatingButton.centerDrawableIv.setColorFilter(ResUtils.getColor(R.color.color_333333))
        } else {
            mBinding.floatingButton.setNormalColor(ResUtils.getColor(R.color.color_FF9D63))
            mBinding.floatingButton.centerDrawableIv.setColorFilter(ResUtils.getColor(R.color.white))
        }
        mBinding.floatingButton.build()
    }

    // The adapter reads tabTitles each time it is asked, so it can be built here with zero tabs;
    // initViewPager fills the list later and calls notifyDataSetChanged. ViewPagerHelper.bind
    // makes the indicator follow the pager's scrolling and selection.
    private fun initNavigator() {
        navigator = ShiftyNavigator(this)
        navigator?.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            // MODE_EXACTLY draws the line at lineWidth, which starts at the x48 size and is then
            // set to the selected title's width. The two interpolators make the line's ends move
            // at different speeds while it slides.
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY

                indicator.setColors(ResUtils.getColor(com.solvator.basiclib.R.color.color_FF7241))
                indicator.lineWidth = ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x48)
                indicator.lineHeight = ResUtils.getDimension2(com.solvator.basiclib.R.dimen.y6)
                indicator.roundRadius = ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x3) //圆角
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator
            }

            // Each tab is a plain TextView with horizontal padding inside a CommonPagerTitleView;
            // the colour and bold style switch in the listener below through setTitleSelected.
            override fun getTitleView(context: Context?, i: Int): IPagerTitleView {
                val view = CommonPagerTitleView(context)
                val titleView = TextView(context)
                val params =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                titleView.setPadding(
                    ResUtils.getDimension2(R.dimen.y30).toInt(),
                    0,
                    ResUtils.getDimension2(R.dimen.y30).toInt(),
                    0
                )
                titleView.gravity = Gravity.CENTER
                titleView.layoutParams = params
                titleView.setSingleLine(true)
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x32))
                titleView.text = tabTitles[i]
                view.setContentView(titleView)
                // 选中状态切换
                view.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        setTitleSelected(titleView, true)

                        // 指示器宽度跟随选中标题的宽度
                        if (navigator?.getTitleWidth(index) != 0) {
                            navigator?.getIndicator()?.lineWidth = (navigator?.getTitleWidth(
                                index
                            ) ?: 0).toFloat()
                        }
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        setTitleSelected(titleView, false)
                    }

                    override fun onLeave(
                        index: Int, totalCount: Int,
                        leavePercent: Float, leftToRight: Boolean,
                    ) {

                    }

                    override fun onEnter(
                        index: Int, totalCount: Int,
                        enterPercent: Float, leftToRight: Boolean,
                    ) {
                    }
                }

                // 添加点击事件
                view.setOnClickListener {
                    // A tab tap moves the pager, and the bound indicator then calls onSelected for
                    // that index.
                    mBinding.viewPager.currentItem = i
                }

                view.tag = i
                return view
            }
        })
        mBinding.indicator.navigator = navigator
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager)
    }

    // Builds the change-cover popup once. Confirming closes it, marks the upload as a background
    // (uploadTarget 2) and asks for camera and storage permissions; with
    // setForceAllPermissionsGranted(false) the picker opens through permissionRequestSuccess, and
    // a failed request shows a toast.
    private fun initConfirmPop() {
        confirmPop = CustomBottomConfirmNoTitlePop(this)
        confirmPop?.setConfirmTitle(ResUtils.getString2(R.string.change_background_pic))
        confirmPop?.setOnConfirmClickListener(object : CustomBottomConfirmNoTitlePop.OnConfirmClickListener {
            override fun setOnConfirmClickListener(pop: CustomBottomConfirmNoTitlePop) {
                pop.dismiss()

                uploadTarget = 2
                FanPermissionUtils.with(this@BrokerBrandNewActivity)
                    .addPermissions("android.permission.CAMERA")
                    .addPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                    .addPermissions("android.permission.READ_EXTERNAL_STORAGE")
                    .setPermissionsCheckListener(object : FanPermissionListener {
                        override fun permissionRequestFail(
                            grantedPermissions: Array<String>,
                            deniedPermissions: Array<String>,
                            forceDeniedPermissions: Array<String>,
                        ) {
                            ToastUtils.show(ResUtils.getString2(R.string.permission_deny_message))
                        }

                        override fun permissionRequestSuccess() {
                            PhotoVideoSelectWrap.getInstance()
                                .selectPhoto(this@BrokerBrandNewActivity, 5, 2, false)
                        }
                    })
                    .createConfig().setForceAllPermissionsGranted(false).buildConfig().startCheckPermission()
            }
        })?.setOnCancelClickListener(object : CustomBottomConfirmNoTitlePop.OnCancelClickListener {
            override fun setOnCancelClickListener(pop: CustomBottomConfirmNoTitlePop) {
                pop.dismiss()
            }
        })
        // Only prepares the popup here; onClick shows it when the owner taps the cover or its
        // mask.
        XPopup.Builder(this).moveUpToKeyboard(false).asCustom(confirmPop!!)
    }

    // Subscribes only with a positive broker id, a non-empty account and a non-empty symbol list.
    // It runs from webSocketSuccess and again from the SocketOnConnectEvent handler, so the prices
    // are asked for once the data arrives and again whenever that event is posted.
    private fun subscribeWebSocket() {
        if (socketBrokerId > 0 && !TextUtils.isEmpty(mt4Account)) {
            if (symbolList?.isNotEmpty() == true) {
                val subscriber: FMWebSocketSubscriber? = NewAppSocket.Manager.getInstance().getWebSocketSubscriber()
                subscriber?.subscribeSymbolPrice(
                    socketBrokerId,
                    mt4Account,
                    symbolList!!
                )
            }
        }
    }

    // 1 and 2 show grey followed styles with different texts; 3 and 4 share the orange follow
    // style. Any other value leaves the button as it was.
    private fun updateFollowButton() {
        when (relationStatus) {
            1 -> {
                mBinding.tvFollowBrand.text = ResUtils.getString2(R.string.has_attention_eachother)
                mBinding.tvFollowBrand.setTextColor(ResUtils.getColor(R.color.color_666666))
                mBinding.tvFollowBrand.setBackgroundResource(R.drawable.corner_e6e6e6_stroke_round)
            }

            2 -> {
                mBinding.tvFollowBrand.text = ResUtils.getString2(R.string.has_attention)
                mBinding.tvFollowBrand.setTextColor(ResUtils.getColor(R.color.color_666666))
                mBinding.tvFollowBrand.setBackgroundResource(R.drawable.corner_e6e6e6_stroke_round)
            }

            3 -> {
                mBinding.tvFollowBrand.text =
                    ResUtils.getString2(R.string.activity_trader_detail_attention)
                mBinding.tvFollowBrand.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                mBinding.tvFollowBrand.setBackgroundResource(R.drawable.corner_ff7241_stroke_round)
            }

            4 -> {
                mBinding.tvFollowBrand.text =
                    ResUtils.getString2(R.string.activity_trader_detail_attention)
                mBinding.tvFollowBrand.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                mBinding.tvFollowBrand.setBackgroundResource(R.drawable.corner_ff7241_stroke_round)
            }
        }
    }

    // Selected tabs get the orange bold style, the others grey normal text.
    private fun setTitleSelected(view: TextView, selected: Boolean) {
        view.setTextColor(ResUtils.getColor(if (selected) com.solvator.basiclib.R.color.color_ff6200 else com.solvator.basiclib.R.color.color_666666))
        view.typeface = Typeface.defaultFromStyle(if (selected) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * 分享品牌
     */
    private fun shareBrand() {
        // Reads the title at the pager's current item, so it relies on initViewPager having filled
        // tabTitles. On the signal tab the link is built with type 1 and the signal texts; on any
        // other tab type 0 with the brand name and simpleDesc.
        val model = ShareModel()
        if (tabTitles[mBinding.viewPager.currentItem] == ResUtils.getString2(R.string.signal)) {
            model.setUrl(
                UrlManager.getBlogFollowUrl(
                    ownerUserId.toString(),
                    1
                )
            )
            model.setTitle(ResUtils.getFormattedString(R.string.social_brand_share_signal_title, brandName))
            model.setText(
                ResUtils.getFormattedString(R.string.social_brand_share_signal_desc, brandName)
            )
        } else {
            model.setUrl(
                UrlManager.getBlogFollowUrl(
                    ownerUserId.toString(),
                    0
                )
            )
            model.setTitle("$brandName ${ResUtils.getString2(R.string.social_brand_share_home_title)}")
            model.setText(simpleDesc)
        }
        ShareActivity.openShare(
            this,
            model.getUrl(),
            model.getTitle(),
            model.getText(),
            "",
            true
        )
    }

    // Both the broadcast and the per-user price events carry these three values.
    private fun updateSymbolPrices(offersymb: String?, bid: String, ask: String?) {
        // Each symbol whose name equals offersymb gets its change set to the new bid minus the
        // stored bid, then takes the new bid and ask and loses its grey state. For a stored bid of
        // "1.1000" and a new bid of "1.1005" the change is 0.0005. The bid must parse as a double.
        // Both fragments are asked to refresh even when no symbol matched.
        for (symbol in symbols) {
            if (symbol.symbol == offersymb) {
                symbol.setBidChange(bid.toDouble() - DoubleUtil.parseDouble(symbol.bid))
                symbol.setBid(bid)
                symbol.setAsk(ask)
                symbol.setGray(false)
            }
        }
        homeFragment?.refreshSymbolsIfVisible()
        quoteFragment?.refreshSymbolsIfVisible()
    }

    // Tabs are added in a fixed order: home, comment, quote, signal, opinion, intro. A broker
    // brand (type 1) that is certified with three symbol items and signals off gives home,
    // comment, quote, opinion, intro; an uncertified type 2 brand gives home, comment, intro. The
    // lists are cleared first, so a second call replaces the tabs.
    private fun initViewPager() {
        tabTitles.clear()
        fragmentList.clear()

        // 首页
        tabTitles.add(ResUtils.getString2(R.string.home))
        homeFragment = BrandHomeNewFragment.newInstance(brandInfoEvent)
        fragmentList.add(homeFragment!!)

        // 品牌评论
        tabTitles.add(ResUtils.getString2(R.string.social_broker_brand_comment))
        commentFragment = BrandCommentNewFragment.newInstance(brandInfoEvent)
        fragmentList.add(commentFragment!!)

        // 品牌行情（交易商且已认证）
        if (brandType == 1 && authStatus == 20) {
            val symbolSize = tradeQuoteSetting?.symbolItems?.size ?: 0

            if (symbolSize > 0) {
                tabTitles.add(ResUtils.getString2(R.string.social_broker_brand_quote))
                quoteFragment = BrandQuoteFragment()
                fragmentList.add(quoteFragment!!)
            }
        }

        // 信号
        if (signalEnabled && authStatus == 20) {
            tabTitles.add(ResUtils.getString2(R.string.signal))
            fragmentList.add(BrandSignalFragment.newInstance(brandInfoEvent))
        }

        // 主观点：仅交易商有
        if (brandType == 1) {
            tabTitles.add(ResUtils.getString2(R.string.social_broker_brand_opinion))
            fragmentList.add(RecommendFragment.newInstanceWithRefresh(22, brokerId, false))
        }

        // 简介
        tabTitles.add(ResUtils.getString2(R.string.social_broker_brand_intro))
        fragmentList.add(BriefIntroductionFragment.newInstance(brandInfoEvent))

        // The limit equals the tab count, so the pager keeps every page created and homeFragment
        // and quoteFragment stay able to redraw when symbols or prices change.
        mBinding.viewPager.offscreenPageLimit = fragmentList.size
        mBinding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getCount(): Int {
                return fragmentList.size
            }
        }
        // The navigator re-reads tabTitles, which is only filled at this point.
        mBinding.indicator.navigator.notifyDataSetChanged()
        // The flag is cleared, and each layout pass calls reMeasure until the navigator reports it
        // finished; then the indicator is made visible and the listener removes itself, so the
        // check stops running.
        navigator?.isReMeasureFinish = false
        mBinding.indicator.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (navigator?.isReMeasureFinish == true) {
                        mBinding.indicator.visibility = View.VISIBLE
                        mBinding.indicator.viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                    } else {
                        navigator?.reMeasure()
                    }
                }
            })
    }

    /**
     * 关注或取消关注
     */
    private fun toggleAttention(relationStatus: Int, optUserId: String) {
        // runIfLoggedIn guards the whole action. Status 3 or 4 sends operation 1 straight away;
        // any other status asks first and sends operation 2 only on confirm. The parameter carries
        // the status and hides the field of the same name.
        runIfLoggedIn {
            if (relationStatus == 3 || relationStatus == 4) {
                mPresenter.attentionBrand(1, optUserId)
            } else {
                showConfirmDialog(
                    ResUtils.getString2(R.string.social_brand_attention_broker_cancel),
                    object : ConfirmListener {
                        override fun onConfirmClick() {
                            mPresenter.attentionBrand(2, optUserId)
                        }
                    }
                )
            }
        }
    }

    ////////////////////////////////////// 以下是 BrandViewRoot 方法 ////////////////////////////////////
    override val appBarLayout: AppBarLayout
        get() = mBinding.appBar

    override val cooLayout: CoordinatorLayout
        get() = mBinding.coordinatorLayout

    override val isAppBarTop: Boolean
        get() = appBarAtTop

    override val appBarVerticalOffset: Int
        get() = appBarOffset

    fun openEvaluation(isSharePoster: Boolean) {
        // Needs a login and a loaded brandId. For a broker brand, evaluation type 1 gives 11 and
        // type 2 gives 12; any other case gives 0. An evaluation type of 0 or less is passed on as
        // -1. For example, a type 2 brand with evaluation type 1 sends 0 and 1.
        if (UserManager.isLoggedIn()) {
            // 没有获取到 brandId 的值不进行评价
            if (brandId == 0) {
                return
            }

            val model = LabelsSelectViewModel("", "1", "", null, true, false).apply {
                setShowSettle(false)
                setShowArrow(false)
                setShowClose(false)
                setOwnerId(ownerUserId)
            }
            val brokerEnableEquity =
                if (brandType == 1 && brandInfoEvent.evaluationType == 1) 11 else if (brandType == 1 && brandInfoEvent.evaluationType == 2) 12 else 0
            val evaluationType = brandInfoEvent.evaluationType
            ActivityRouterHelper.openSendBlogFull(
                this@BrokerBrandNewActivity,
                -1,
                "",
                model,
                ownerUserId,
                if (evaluationType > 0) evaluationType else -1,
                brandId,
                brokerId,
                brokerEnableEquity,
                brandName,
                true,
                true,
                3,
                isSharePoster
            )
        } else {
            ActivityRouterHelper.openLastLoginThrottled(this)
        }
    }

    // Runs before relationStatus changes, so 3 or 4 means a follow failed and any other value
    // means an unfollow failed.
    override fun attentionFail() {
        showMessage(
            ResUtils.getString2(
                if (relationStatus == 3 || relationStatus == 4) R.string.attention_fail else R.string.cancel_attention_fail
            )
        )
    }

    // The tip is chosen from the old status before the switch flips it: 1 becomes 4, 2 becomes 3,
    // 3 becomes 2 and 4 becomes 1. A brand at 3 that is followed moves to 2, and
    // updateFollowButton then shows the grey followed style.
    override fun attentionSuccess() {
        if (relationStatus == 3 || relationStatus == 4) {
            createTipDialog(ResUtils.getString2(R.string.attention_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS).showTime(1000L)
        } else {
            createTipDialog(ResUtils.getString2(R.string.cancel_attention_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS).showTime(1000L)
        }
        // 切换关注状态
        when (relationStatus) {
            1 -> {
                relationStatus = 4
            }
            2 -> {
                relationStatus = 3
            }
            3 -> {
                relationStatus = 2
            }
            4 -> {
                relationStatus = 1
            }
        }
        updateFollowButton()
    }

    // Filled by loadTopicDataSuccess before initViewPager passes it to the new fragments, so the
    // first fragments are built from loaded brand data.
    val brandInfoEvent = NotifyBrandInfoEvent()

    // Runs on the first load and on each refresh. It stores the brand fields, copies them into
    // brandInfoEvent, sets the owner-only views, builds the pager once, sets up the account entry,
    // then draws the name, images, follow button and counts and closes the loading dialog.
    override fun loadTopicDataSuccess(info: BrokerBrandTopModel) {
        // 品牌类型
        brandType = info.brandType
        brandName = info.brandName

        relationStatus = info.relationStatus
        authStatus = info.authStatus
        simpleDesc = info.simpleDesc
        labelId = info.labelInfo?.labelId ?: 0
        // With no label info the id falls back to 0 and the name to "0", and the floating menu
        // uses these values as they are.
        labelName = info.labelInfo?.labelName ?: "0"
        tradeQuoteSetting = info.tradeQuoteSetting
        signalEnabled = info.traderSetting?.isEnable ?: false
        authEndTime = info.authEndTime

        //品牌数据缓存
        brandInfoEvent.BrandType = info.brandType
        brandInfoEvent.brandId = info.brandInfoId.parseToInt()
        brandId = info.brandInfoId.parseToInt()
        brandInfoEvent.brandName = info.brandName
        brandInfoEvent.AuthStatus = info.authStatus
        brandInfoEvent.userId = info.userId.parseToInt()
        brandInfoEvent.CompanyWebsite = info.companyWebsite
        brandInfoEvent.CompanyEmail = info.companyEmail
        brandInfoEvent.SimpleDesc = info.simpleDesc
        info.imGroupSetting?.let {
            brandInfoEvent.Enable = it.isEnable
        }
        info.myEvaluationInfo?.let {
            brandInfoEvent.canEvaluate = it.isCanEvaluate
            brandInfoEvent.evaluationType = it.evaluationType
        }
        info.brokerInfo?.let {
            brandInfoEvent.brokerId = it.brokerId
            brokerId = it.brokerId
            // The sub-broker list is only replaced when the server sends a non-empty one, so an
            // empty or missing list keeps whatever was stored before.
            if (it.subBrokerIds != null && it.subBrokerIds.isNotEmpty()) {
                brandInfoEvent.subBrokerIdList.clear()
                brandInfoEvent.subBrokerIdList.addAll(it.subBrokerIds)
            }
        }


        if (ownerUserId == UserManager.getUserId()) {
            // Days left is truncated toward zero: expiry in 29.9 days gives 29 and shows the tool
            // entry, and an expiry already past gives a negative number, which also shows it.
            val days = (authEndTime - System.currentTimeMillis() / 1000) / (24 * 60 * 60)
            // 未认证或认证不足 30 天到期时显示工具入口
            if (authStatus != 20 || days < 30) {
                mBinding.tvTool.visibility = View.VISIBLE
            }

            mBinding.ivSetAvatar.visibility = View.VISIBLE
            mBinding.tvFollowBrand.visibility = View.GONE
        } else {
            mBinding.tvFollowBrand.visibility = View.VISIBLE
        }

        // 信号品牌，隐藏开户账户
        if (brandType == 2) {
            mBinding.viewBrandAccount.visibility = View.GONE
            mBinding.pvBrandAccount.visibility = View.GONE
            mBinding.tvBrandAccount.visibility = View.GONE
        }

        // Later loads skip this, so the tab set is fixed by the first successful load.
        if (viewPagerInitialized) {
            initViewPager()
        }
        viewPagerInitialized = false

        val brokerInfo = info.brokerInfo
        // The account entry is only set up for a broker brand with broker info, and only when
        // FollowMeApp.isFollowMeApp() is true. Opening a new account also needs an enabled connect
        // setting, and the combined case needs both open and bind permissions.
        if (brokerInfo != null && brandType == 1 && FollowMeApp.isFollowMeApp()) {
            val connectSetting = info.accountConnectSetting
            val connectEnabled = connectSetting != null && connectSetting.isEnable
            val hasBindEnable = brokerInfo.brokerIdHasBindAccountEnable > 0
            val hasOpenEnable = connectEnabled && brokerInfo.brokerIdHasOpenAccountEnable > 0
            val showAddAndConnect = hasOpenEnable && hasBindEnable

            val builder = CustomCommonBottomPop(this).createBuilder()
            // The three flags are boxed so they can be set in the when below and read later; they
            // and the builder are handed to BrokerBrandNewConnectClickHandler on each tap.
            val showAddAccount = Ref.BooleanRef()
            val showConnectAccount = Ref.BooleanRef()
            val showOpenAccount = Ref.BooleanRef()
            // The checks run in order. When both are allowed, both items are added. Binding alone
            // shows the entry with no items, and its tap opens the detail page. Opening alone adds
            // one item.
            when {
                showAddAndConnect -> {
                    mBinding.tvAddSign.visibility = View.VISIBLE
                    showAddAccount.element = true
                    builder.addItem(getString(R.string.social_add_new_account), true)
                        .addLine()
                        .addItem(getString(R.string.social_connect_exist_account), false, true)
                }
                hasBindEnable -> {
                    mBinding.tvAddSign.visibility = View.VISIBLE
                    showOpenAccount.element = true
                }
                hasOpenEnable -> {
                    mBinding.tvAddSign.visibility = View.VISIBLE
                    showConnectAccount.element = true
                    builder.addItem(getString(R.string.social_add_new_account), true, true)
                }
            }

            // The click helper and the inner check both look at the login; without one, the login
            // page opens instead of the handler.
            mBinding.tvAddSign.setOnClickWithIfLogin {
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openLastLoginNoContext()
                } else {
                    BrokerBrandNewConnectClickHandler(showAddAccount, showConnectAccount, builder, showOpenAccount, this@BrokerBrandNewActivity)(it)
                }
            }
        }

        // 品牌及认证
        val drawable1 = if (info.authStatus == 20) {
            ResUtils.getDrawable2(R.mipmap.icon_broker_certification)
        } else {
            ResUtils.getDrawable2(R.mipmap.social_icon_gray_feed_label_broker)
        }

        // The trailing space is the character the image span replaces, which puts the badge after
        // the name; the drawable's bounds are set first because an image span draws the drawable
        // within its bounds.
        val string1 = SpannableString("${info.brandName} ")
        drawable1.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
        CenterAlignImageSpan(drawable1).apply {
            setOffset(ResUtils.getDimension2(R.dimen.x10).toInt(), 0)
        }.let {
            string1.setSpan(it, string1.length - 1, string1.length, 1)
        }
        mBinding.tvTopBrokerName.text = string1
        mBinding.tvTopBarBrokerName.text = info.brandName
        mBinding.ivAvatar.loadAvatar(
            info.avatar,
            this@BrokerBrandNewActivity,
            false,
            true,
            R.color.white,
            3,
            R.mipmap.social_icon_brand_avatar_empty
        )

        GlideApp.with(this)
            .load(info.backgroundImage)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.mipmap.social_icon_brand_bg)
            .into(mBinding.ivBg)
        // The cover URL is stored under the owner's id so that initEventAndData can show it at
        // once on the next visit before data arrives.
        SPUtils.getInstance().put("brand_cover_" + ownerUserId, info.backgroundImage)

        // 关注按钮
        updateFollowButton()

        info.brokerInfo?.let {
            // The account count here is formatted, while the intro line below uses the raw count.
            mBinding.pvBrandAccount.text = NumberTransKUtils.numberIntToStringDownK1Digit(it.realAccountCount)
        }

        // The intro line is built as visits, a label, fans, a label and, with broker info, the
        // account count; without broker info it ends after the fans label.
        info.statisticsInfo?.let {
            // 访问量
            mBinding.pvBrandVisit.text = NumberTransKUtils.numberIntToStringDownK1Digit(it.visitCount.parseToInt())

            // 粉丝
            mBinding.pvBrandFans.text = NumberTransKUtils.numberIntToStringDownK1Digit(it.fansCount.parseToInt())

            // 品牌信息展示内容 访问量-粉丝-账户总数
            val lastStr = if (info.brokerInfo != null) {
                "${info.brokerInfo!!.realAccountCount} ${ResUtils.getString2(R.string.account)}"
            } else {
                ""
            }
            val brokerIntro =
                NumberTransKUtils.numberIntToStringDownK1Digit(it.visitCount.parseToInt()) +
                        "  ${ResUtils.getString2(R.string.social_watch_str)}  " +
                        NumberTransKUtils.numberIntToStringDownK1Digit(it.fansCount.parseToInt()) +
                        "  ${ResUtils.getString2(R.string.fans)}  " + lastStr
            mBinding.tvTopBarBrokerIntro.text = brokerIntro
        }
        tipDialog?.dismiss()
    }

    // The fragments get no response, with whatever symbols are still held from an earlier success;
    // home gets at most the first six.
    override fun brokerTypeFail(tradeQuoteSettingBean: BrokerBrandTopModel.TradeQuoteSettingBean?) {
        homeFragment?.updateSymbolSection(null, tradeQuoteSettingBean, symbols.take(6).toMutableList())
        quoteFragment?.bindBrokerSymbols(null, tradeQuoteSettingBean, symbols)
    }

    override fun brokerTypeSuccess(
        response: BrokerSymbolsResponse,
        tradeQuoteSettingBean: BrokerBrandTopModel.TradeQuoteSettingBean
    ) {
        // Each returned symbol takes the fee of every setting item with the same name, so with
        // duplicates the last one wins. The list is rebuilt in response order, and home gets a new
        // list of the first six while the quote page gets the whole list.
        symbols.clear()
        for (symbol in response.items) {
            tradeQuoteSettingBean.symbolItems
                ?.filter { TextUtils.equals(symbol.symbol, it.symbol) }
                ?.forEach { symbol.setFee(it.fee) }
            symbols.add(symbol)
        }
        homeFragment?.updateSymbolSection(response, tradeQuoteSettingBean, symbols.take(6).toMutableList())
        quoteFragment?.bindBrokerSymbols(response, tradeQuoteSettingBean, symbols)
    }

    override fun getLayoutId(): Int {
        return R.layout.social_activity_brand_broker
    }

    // The loading dialog is dismissed first. For the matching code the page is swapped for the
    // empty view with its own title bar; for any other code a message is shown and the activity
    // finishes from its callback.
    override fun loadTopicDataFail(errorCode: Int) {
        tipDialog?.dismiss()
        if (errorCode == noBrandErrorCode) {
            mBinding.srRefreshLayout.visibility = View.GONE
            mBinding.viewEmpty.visibility = View.VISIBLE
            mBinding.titleBar.visibility = View.VISIBLE
            mBinding.viewEmpty.setTipsMsg(ResUtils.getString2(R.string.social_broker_error_server_area_desc))
            mBinding.viewEmpty.setViewType(0)
            mBinding.titleBar.bindActivity(this)
        } else {
            showMessage(
                ResUtils.getString2(R.string.social_can_not_find_topic)
            ) {
                this@BrokerBrandNewActivity.finish()
            }
        }
    }

    // A null or empty list leaves the visitor avatars as they were.
    override fun loadRecentVisitorsResult(list: List<String>?) {
        if (list != null && list.size > 0) {
            mBinding.dvTopVisitor.initDatas(list)
        }
    }

    override fun onRecentVisitorsInfo(info: String) {
        mBinding.tvTopVisitorInfo.text = info
    }

    // Stores the subscription data and subscribes at once; the same data is reused if the socket
    // reports a new connection.
    override fun webSocketSuccess(brokerId: Int, mt4Account: String, symbolList: List<String>) {
        this.socketBrokerId = brokerId
        this.mt4Account = mt4Account
        this.symbolList = symbolList
        subscribeWebSocket()
    }

    // Order matters: initNavigator must run before the first load because initViewPager calls
    // notifyDataSetChanged on the indicator's navigator, and the cached cover is drawn before the
    // request so the header is not empty while loading. The avatar views start with placeholder
    // images until the brand data replaces the main avatar.
    override fun initEventAndData() {
        tipDialog = createTipDialog("", QMUITipDialog.Builder.ICON_TYPE_LOADING)
        tipDialog?.show()
        initAppBar()

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
            .transparentStatusBar().fitsSystemWindows(false).init()
        ImmersionBar.setTitleBar(this, mBinding.titleBarLayout)

        initFloatingButton()
        initNavigator()

        val url = SPUtils.getInstance().getString("brand_cover_$ownerUserId")
        if (!TextUtils.isEmpty(url)) {
            GlideApp.with(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mBinding.ivBg)
        }

        // 监听AppBarLayout的Offset的变化
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if (i >= 0) {
                mBinding.srRefreshLayout.isEnabled = true
            } else {
                mBinding.srRefreshLayout.isEnabled = false
            }
            appBarOffset = i
            appBarAtTop = abs(i) == appBarLayout.totalScrollRange
            val per = abs(i).toFloat() / mBinding.appBar.totalScrollRange
            if (per <= 0.5) {
                mBinding.tvTopBarBrokerName.alpha = per * 2
                mBinding.tvTopBarBrokerIntro.alpha = per * 2
            } else if (per >= 1) {
                mBinding.tvTopBarBrokerName.alpha = 1f
                mBinding.tvTopBarBrokerIntro.alpha = 1f
            }
            mBinding.ivBgMask.alpha = per * 0.7f
        })

        // 刷新
        mBinding.srRefreshLayout.setColorSchemeResources(R.color.main_color_orange)
        mBinding.srRefreshLayout.isEnabled = true
        mBinding.srRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            // Reloads the brand, asking for quotes only when a quote tab exists, and disables the
            // pull until stopRefreshing. The current page is refreshed through BrandBaseFragment;
            // the opinion page is not one, so the spinner is stopped directly. The cast expects
            // every other tab to be a BrandBaseFragment.
            override fun onRefresh() {
                presenter.loadBrandData(
                    ownerUserId, tabTitles.contains(
                        ResUtils.getString2(R.string.social_broker_brand_quote)
                    )
                )
                mBinding.srRefreshLayout.isEnabled = false
                if (fragmentList.isNotEmpty() && tabTitles.isNotEmpty()) {
                    // 主观点页不是 BrandBaseFragment，直接结束刷新
                    if (tabTitles[mBinding.viewPager.currentItem] != ResUtils.getString2(R.string.social_broker_brand_opinion)) {
                        val fragment = fragmentList[mBinding.viewPager.currentItem] as BrandBaseFragment<*, *>
                        fragment.refreshPage()
                    } else {
                        stopRefreshing()
                    }
                }
            }
        })
        // The cover popup must be built here, before onClick can show it.
        initConfirmPop()

        // 点击事件
        mBinding.ivBg.setOnClickListener(this)
        mBinding.ivBgMask.setOnClickListener(this)
        mBinding.ivAvatar.setOnClickListener(this)
        mBinding.ivTopBarBack.setOnClickListener(this)
        mBinding.ivBrokerShare.setOnClickListener(this)
        mBinding.tvFollowBrand.setOnClickListener(this)
        mBinding.pvBrandFans.setOnClickListener(this)
        mBinding.tvTopVisitorInfo.setOnClickListener(this)
        mBinding.tvTool.setOnClickListener(this)
        mBinding.dvTopVisitor.addClickListener(this)

        // 头像
        mBinding.ivAvatar.loadAvatar(
            ResUtils.getDrawable2(R.mipmap.social_icon_brand_avatar_empty),
            this@BrokerBrandNewActivity,
            false,
            true,
            R.color.white,
            3,
            R.mipmap.social_icon_brand_avatar_empty
        )

        // 蒙版
        mBinding.ivAvatarMask.loadAvatar(
            ResUtils.getDrawable2(R.mipmap.social_icon_brand_avatar_mask),
            this@BrokerBrandNewActivity,
            false,
            true,
            R.color.white,
            6,
            R.mipmap.social_icon_brand_avatar_empty
        )

        // 修改
        mBinding.ivSetAvatar.loadAvatar(
            ResUtils.getDrawable2(R.mipmap.social_icon_brand_avatar_camera),
            this@BrokerBrandNewActivity,
            false,
            true,
            R.color.white,
            3,
            R.mipmap.social_icon_brand_avatar_empty
        )

        // The first load asks for quote data unconditionally, since the tabs are not known yet.
        presenter.loadBrandData(ownerUserId, true)
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    // Every event carries the clicked element, the viewer's id, the brand name and the brand
    // owner's id.
    fun trackClick(element_class_name: String) {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["APP_click_content"] = element_class_name
        map["userId"] = UserManager.getUserId().toString()
        map["brandName"] = brandName
        map["brandUserId"] = ownerUserId.toString()
        StatisticsWrap.trackEventWithMap("APP_CLICK_EVENT", map)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is ignored for every request code.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            // Both picker request codes take the same path: the first picked photo is read into
            // bytes and uploaded as whatever uploadTarget names; a null first entry ends the
            // handler.
            10088 -> {
                val photoModels = PhotoVideoSelectWrap.getInstance().getPhotoModels(data)
                val photoModel = photoModels[0] ?: return
                val originFile = File(photoModel.originalPath)
                val bytes: ByteArray? = FileUtil.File2byte(originFile)
                mPresenter.uploadSingleFile(uploadTarget, bytes, originFile)
            }
            10089 -> {
                val photoModels = PhotoVideoSelectWrap.getInstance().getPhotoModels(data)
                val photoModel = photoModels[0] ?: return
                val originFile = File(photoModel.originalPath)
                val bytes: ByteArray? = FileUtil.File2byte(originFile)
                mPresenter.uploadSingleFile(uploadTarget, bytes, originFile)
            }
            101 -> {
                // A result from this code only records a click event.
                trackClick("brandPage_score")
            }
        }
    }

    override fun uploadImageFailed(msg: String?) {
        // An empty or null message falls back to the generic upload failure text.
        val tips = if (!TextUtils.isEmpty(msg)) msg ?: "" else ResUtils.getString2(R.string.upload_picture_fail)
        createTipDialog(tips).showTime()
    }

    override fun uploadImageSuccess(url: String) {
        // uploadTarget 2 loads the new cover with the default cover as fallback; any other value
        // loads the URL as the avatar.
        if (uploadTarget == 2) {
            GlideApp.with(this)
                .load(url)
                .error(R.mipmap.social_icon_brand_bg)
                .into(mBinding.ivBg)
        } else {
            mBinding.ivAvatar.loadAvatar(
                url,
                this@BrokerBrandNewActivity,
                false,
                true,
                R.color.white,
                6,
                R.mipmap.social_icon_brand_avatar_empty
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserPriceEventResponse) {
        // Per-user prices apply only when the event's broker and account equal the ones in the
        // brand's quote settings.
        if (tradeQuoteSetting?.brokerId == event.brokerId &&
            tradeQuoteSetting?.mT4Account == event.mt4Account
        ) {
            updateSymbolPrices(event.offersymb, event.bid, event.ask)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reconnects the shared socket if it dropped while the page was away; new subscriptions
        // are sent when SocketOnConnectEvent reaches this activity.
        if (!NewAppSocket.Manager.getInstance().isConnected()) {
            NewAppSocket.Manager.getInstance().connect()
        }
    }

    fun stopRefreshing() {
        // Does nothing unless the spinner is running; otherwise it stops the spinner and turns the
        // pull back on, ending what onRefresh started.
        if (mBinding.srRefreshLayout.isRefreshing) {
            mBinding.srRefreshLayout.isRefreshing = false
            mBinding.srRefreshLayout.isEnabled = true
        }
    }

    fun selectTab(tabTitle: String) {
        // An unknown title gives an index of -1, which ViewPager clamps to the first tab.
        mBinding.viewPager.currentItem = tabTitles.indexOf(tabTitle)
    }

    // Most actions send a logged-out user to the login page; changing the cover or avatar also
    // needs the viewer to be the brand owner, and other taps by a logged-in non-owner do nothing.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_top_bar_back -> finish()
            R.id.iv_bg, R.id.iv_bg_mask -> {
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openLastLoginNoContext()
                } else if (ownerUserId == UserManager.getUserId()) { // 登录了&&拥有者
                    XPopup.Builder(this).moveUpToKeyboard(false)
                        .asCustom(confirmPop!!).show()
                }
            }
            R.id.iv_broker_share -> {
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openLastLoginNoContext()
                } else {
                    shareBrand()
                }
            }
            R.id.iv_avatar -> {
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openLastLoginNoContext()
                } else if (ownerUserId == UserManager.getUserId()) { //登录了&&拥有者
                    // Set before the permission check so the later upload and its success handler
                    // treat the picked photo as the avatar.
                    uploadTarget = 1
                    FanPermissionUtils.with(this)
                        .addPermissions("android.permission.CAMERA")
                        .addPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                        .addPermissions("android.permission.READ_EXTERNAL_STORAGE")
                        .setPermissionsCheckListener(object : FanPermissionListener {
                            override fun permissionRequestFail(grantedPermissions: Array<String>, deniedPermissions: Array<String>, forceDeniedPermissions: Array<String>) {
                                ToastUtils.show(ResUtils.getString2(R.string.permission_deny_message))
                            }

                            override fun permissionRequestSuccess() {
                                PhotoVideoSelectWrap.getInstance().selectPhoto(
                                    this@BrokerBrandNewActivity,
                                    1,
                                    1,
                                    true
                                )
                            }

                        })
                        .createConfig()
                        .setForceAllPermissionsGranted(false)
                        .buildConfig()
                        .startCheckPermission()
                }
            }
            R.id.pv_brand_fans -> {
                // 点击粉丝数不做处理
            }
            R.id.tv_top_visitor_info -> {
                ActivityRouterHelper.openFansWithDefault(
                    this,
                    0, ownerUserId, 2
                )
            }
            R.id.tv_follow_brand -> {
                // Needs a known owner id; with 0 the tap does nothing.
                if (ownerUserId > 0) {
                    if (!UserManager.isLoggedIn()) {
                        ActivityRouterHelper.openLastLoginNoContext()
                    } else {
                        toggleAttention(relationStatus, ownerUserId.toString())
                    }
                }
            }
            R.id.tv_tool -> {
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openLastLoginNoContext()
                } else {
                    WebviewUrlHelper.openUrlWithTitle(
                        this,
                        UrlManager.getBlogListUrl(getAuthStage()),
                        "",
                        false
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnConnectEvent) {
        subscribeWebSocket()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PriceEventResponse) {
        // Broadcast prices apply only when the brand's quote settings name the logged-in user's
        // broker and account; the event's own broker and account are not compared.
        if (tradeQuoteSetting?.brokerId == UserManager.getBrokerId() &&
            tradeQuoteSetting?.mT4Account == UserManager.getAccountNumber()
        ) {
            updateSymbolPrices(event.offersymb, event.bid, event.ask)
        }
    }

    override fun onCLick(position: Int) {
        // A tap on any visitor avatar opens the same fans list as the visitor info text, whatever
        // the position.
        ActivityRouterHelper.openFansWithDefault(this, 0, ownerUserId, 2)
    }
}
