/*
 * Shows the trading home screen: an account header with net value and floating profit, a draggable
 * list of the user's symbols with live quotes, connection and error banners, a floating ad image
 * and a one-time guide popup. TraderMainNewPresenter loads account and symbol data and answers
 * through the View callbacks, while EventBus events report socket status, finished symbol loads,
 * order totals, price ticks and login changes. All of these paths share symbolList, which is the
 * same list the adapter draws, plus a set of flags. The flags decide when the list may be redrawn
 * and which taps are allowed. initView must run first: it builds the adapter and skeleton, enters
 * the loading and connecting state, loads any cached list, then asks the presenter for first data
 * and connects the socket.
 */
package com.solvator.componenttrade.ui.fragment

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.solvator.basiclib.base.BaseFragment
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.event.CustomListFailedEvent
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.event.OrderTypeDataChangeDeal
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.event.SymbolLoadSuccessEvent
import com.solvator.basiclib.event.SymbolsErrorEvent
import com.solvator.basiclib.event.UserChangingEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.qmui.GuideHelper
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showAndDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserInfoManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.api.impl.CommonBusinessImpl
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.TradeAdResponse
import com.solvator.basiclib.net.model.newmodel.viewmodel.ChangeAccountModel
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.popupwindow.AccountExpirePop
import com.solvator.basiclib.widget.popupwindow.FinalChangeAccountPop
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componenttrade.R
import com.solvator.componenttrade.ui.activity.SymbolSearchActivity
import com.solvator.componenttrade.ui.activity.bindSymbolDetailClick
import com.solvator.componenttrade.ui.adapter.NewTradeMainAdapter
import com.solvator.componenttrade.ui.contract.TraderMainNewContract
import com.solvator.componenttrade.ui.presenter.TraderMainNewPresenter
import com.solvator.componenttrade.widget.CustomEasySwipeMenuLayout
import com.solvator.componenttrade.widget.OnlineOrderPopupWindow
import com.solvator.componenttrade.widget.helper.TradeTouchHelperCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.guanaj.easyswipemenulibrary.State
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the presenter's view, the click handler for the header, banner and add views, the drag
 * listener for the touch helper, the swipe-menu listener for the adapter, and the listener for the
 * account-switch popup.
 */
class MT4TraderMainFragmentNew : BaseFragment<TraderMainNewContract.Presenter>(),
    TraderMainNewContract.View, View.OnClickListener, TradeTouchHelperCallback.ItemSelectedListener,
    NewTradeMainAdapter.AdapterListener,
    FinalChangeAccountPop.OnCheckedChangeListener, FinalChangeAccountPop.OnGetListFromNetSuccessListener {

    private var mRootLayout: ConstraintLayout? = null
    private var clItemOperateTipLayout: ConstraintLayout? = null
    private var tvOperateTipTitle: TextView? = null
    private var tvOperateTipKnow:TextView? = null
    private var demoErrorLayout: ConstraintLayout? = null
    private var passwordErrorGroup:Group ? = null
    private  var passwordErrorLayout: ConstraintLayout? = null
    private var symbolsErrorGroup: Group? = null
    private var errorAccountMessage: TextView? = null
    private var errorAccountLabel: TextView? = null
    private var accountSwitchText:TextView ? = null // 立即切换文字
    private var accountGroup: Group? = null // 右侧其他信息，只有MT账号头像显示
    private var accountIndexGroup: Group? = null // #号组信息
    private var accountParentLayout: ConstraintLayout? = null // 当前账号信息
    private var orderParentLayout: ConstraintLayout? = null // 订单信息
    private var avatarImage: ImageView? = null // MT账号头像图片
    private var accountIndexText: TextView? = null // 账号序号
    private var brokerNameText: TextView? = null // 账号头像对应名字
    private var serverNameText: TextView? = null // 服务器名字
    private var netValueText: TextView? = null // 净值信息文本
    private var floatProfitText: TextView? = null // 浮动盈亏文本
    /**
     * Last pushed totals are cached here so that refreshAccountHeader can redraw them after an
     * error banner clears; UserStatusChangeEvent resets both to 0.0.
     */
    private var netValue = 0.0 // 净值
    private var floatProfit = 0.0 // 浮动盈亏
    private var addSymbolImage:ImageView ?= null
    private var tradeRecyclerView: RecyclerView? = null
    private var addSymbolText: TextView? = null
    private var connectRootLayout:FrameLayout ? = null
    private var connectFailedLayout: LinearLayout?= null
    private var connectingLayout: LinearLayout ?= null
    private var connectingImage: ImageView ?= null // 连接中图片
    private var connectingBrokerText: TextView ?= null // 连接中券商账号文本
    private var adImage: ImageView? = null // 广告图片
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    private var mFooterView: View? = null // 添加交易品种
    private var mEmptyView: View? = null // 无数据展示
    /**
     * Created in initView with five placeholder rows; it stays up until hideSkeleton runs.
     */
    private var skeletonScreen: SkeletonScreen? = null // 骨架屏
    /**
     * Starts true and is cleared by the first hideSkeleton call, so later calls do not hide the
     * skeleton again.
     */
    private var skeletonOnScreen = true

    /**
     * Shared order data manager; it holds the symbol maps, symbol types and selected symbol lists
     * read by the event handlers and the delete callback.
     */
    private val dataManager by lazy { OnlineOrderDataManager.getInstance() }

    private var mAdapter: NewTradeMainAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * This exact instance is handed to NewTradeMainAdapter, so the code edits it in place
     * (clear/addAll/remove) and then calls notify; it is never reassigned. Its first item also
     * carries list-wide flags such as isRefreshing and isPasswordError.
     */
    private var symbolList: ArrayList<BaseSymbolModel> = ArrayList()
    /**
     * Set true by symbol-load, order-type and disconnect events; cleared by account switches and
     * user changes. refreshListIfReady and the password-error banner stay inert while it is false.
     */
    private var shouldInitTraderData = false // 判断是否需要刷新交易品种的数据
    /**
     * Becomes true once the cached-list load finishes, fails, or is skipped; before that,
     * refreshListIfReady does nothing even when shouldInitTraderData is set.
     */
    private var hasGetOnlineData = false // 判断是否已加载品种列表数据
    /**
     * Set only when updateAccountInfo finds the current account in accountList; showPasswordError
     * will not show its banner until then.
     */
    private var hasGetFromServer = false // 判断是否获取了当前账号数据
    private var currentAccount: AccountListModel? = null
    private var accountList: ArrayList<AccountListModel> = ArrayList()
    /**
     * Only true after updateAccountInfo finds the current account, so a header tap cannot open the
     * account popup before account data exists.
     */
    private var hasAccountSelection = false
    /**
     * Written inside runnables posted to the RecyclerView, so it flips one frame after
     * showRefreshing or hideRefreshing is called. Price updates, deletes, adds, item taps and
     * full-screen opens are refused while it is true.
     */
    private var isListLoading = false // 当前品种列表正在刷新
    /**
     * Set by showPasswordError and cleared when the account is valid or the user status changes;
     * while true, price ticks are dropped and item taps flash the banner instead of opening
     * details.
     */
    private var passwordError = false // 账户密码错误
    private var rotateAnimation: Animation? = null // 连接中旋转动画
    /**
     * Progress dialog shown by confirmDelete and dismissed when deleteSymbolResult arrives.
     */
    private var mTipDialog: QMUITipDialog? = null

    /**
     * Assigned only in showGuidePopup and never set back to null, so the account guide appears at
     * most once per fragment instance.
     */
    private var guidePopupWindow : PopupWindow ? = null
    /**
     * Non-null while the password banner flash runs; startBackgroundAnimation returns early while
     * it is set.
     */
    private var backgroundAnimation: ValueAnimator? = null

    /**
     * 跳转方式：true内部通过router；false内部通过简易webView
     */
    private var adJumpTypeIsRouter = false

    /**
     * Target for the ad tap; stays null until getADImage resolves. Depending on adJumpTypeIsRouter
     * it is either a plain web URL or a router URL.
     */
    private var adUrl:String ? = null

    private var commonBusiness = CommonBusinessImpl()

    /**
     * True whenever the list is not idle; price ticks are skipped during scrolling, and the scroll
     * listener does a full notify on return to idle to catch up.
     */
    private var isScrollState = false

    /**
     * 切换账号
     */
    private var changeAccountPop: FinalChangeAccountPop? = null

    /**
     * 广告图片可上下拖动，未移动时视为点击
     */
    private val adImageTouchListener = object : View.OnTouchListener {
        // 按下的触摸点Y，用于计算偏移值
        var mDownY = 0f
        // Set on ACTION_DOWN and cleared once a move event is at least 5 px from the down point;
        // ACTION_UP opens the ad only if it is still true.
        var isMoveClickAd = false

        // Returns true for every event, so the image consumes the whole gesture and needs no
        // separate click listener.
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDownY = event.y
                    isMoveClickAd = true
                }
                MotionEvent.ACTION_MOVE -> {
                    // event.y is relative to the image, which moves with the finger, so this acts
                    // as the step since the last move. For example, dragging up 10 px gives moveY
                    // = -10; the margin grows by 10, and the finger ends up back near mDownY
                    // inside the image.
                    val moveY = event.y - mDownY
                    val imgParams = v.layoutParams as ConstraintLayout.LayoutParams
                    imgParams.bottomMargin -= moveY.toInt()
                    // Lower clamp: the image can never sit below its constrained bottom position.
                    if (imgParams.bottomMargin <= 0) {
                        imgParams.bottomMargin = 0
                    }
                    // Upper clamp: the image top may not rise above the list. With a list height
                    // of 1000 and an image height of 200, a margin of 900 is cut back to 800.
                    tradeRecyclerView?.takeIf {
                        v.height + imgParams.bottomMargin >= it.height
                    }?.apply {
                        imgParams.bottomMargin = this.height - v.height
                    }
                    v.layoutParams = imgParams
                    if (Math.abs(mDownY - event.y) >= 5) {
                        // 移动距离足够大时不再视为点击
                        isMoveClickAd = false
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (isMoveClickAd) {
                        // The click is tracked before the URL check, so a tap is counted even when
                        // there is no target to open.
                        StatisticsWrap.trackPageElementClick("/行情页", "广告(右下角)")
                        if (!TextUtils.isEmpty(adUrl)) {
                            // Router URLs come from UrlManager.getUrlById in getADImage; other
                            // targets open in the plain web activity.
                            if (adJumpTypeIsRouter) {
                                ActivityRouterHelper.openRouterUrl(adUrl, "", false, activity, false)
                            } else {
                                ActivityTools.toWebActivity(this@MT4TraderMainFragmentNew.context, adUrl)
                            }
                        }
                    }
                }
            }
            return true
        }
    }

    companion object {
        const val FOLLOWME_SERVER_NAME = "FOLLOWME"
        const val DEMO_ACCOUNT_BROKER_NAME = "DEMO-ACCOUNT"

        /**
         * Request code used to start SymbolSearchActivity and matched again in onActivityResult.
         */
        var symbolSearchRequestCode = 1000
    }

    /**
     * The presenter is given this fragment as its view; every presenter result comes back through
     * the overridden View methods below.
     */
    override fun createPresenter(): TraderMainNewContract.Presenter {
        return TraderMainNewPresenter(this)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Left empty because all first loading is started from initView.
     */
    override fun loadData() {
    }

    /**
     * 显示刷新状态
     */
    private fun showRefreshing() {
        // Posted so it runs after pending layout work; when the list is empty only isListLoading
        // changes, since the loading marker lives on the first item.
        tradeRecyclerView?.post {
            isListLoading = true
            if (symbolList.isNotEmpty()) {
                symbolList[0].isRefreshing = true
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds the text as label, two spaces, then the comma-formatted value. The color depends on
     * the sign via getNetValueColor: for -12.5 it uses color_dd5555, and for 0 it uses
     * color_333333.
     */
    private fun showFloatProfit(floatingProfitValue: Double) {
        floatProfitText?.text = SpanUtils().append(ResUtils.getString(R.string.fdyk)).append("  ")
                .append(StringUtils.getChangeAccountNetValueTextStyle(DoubleUtil.setCommaDouble(floatingProfitValue), 12, 10, context, true, false))
                .setBold().setForegroundColor(ResUtils.getColor(getNetValueColor(floatingProfitValue))).create()
    }

    /**
     * Also stops the pull-to-refresh spinner, which showRefreshing never starts.
     */
    private fun hideRefreshing() {
        tradeRecyclerView?.post {
            mSwipeRefreshLayout?.isRefreshing = false
            isListLoading = false
            if (symbolList.isNotEmpty()) {
                symbolList[0].isRefreshing = false
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Unlike the floating profit, net value is always drawn in color_333333 whatever its sign.
     */
    private fun setNetValue(netValue: Double) {
        netValueText?.text = SpanUtils().append(ResUtils.getString(R.string.trade_main_account_net_worth)).append("  ")
                .append(StringUtils.getChangeAccountNetValueTextStyle(DoubleUtil.setCommaDouble(netValue), 12, 10, context, true, false))
                .setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
    }

    /**
     * Flashes the password-error banner from color_EBEBEB to color_ffd0d0 and back over 2000 ms.
     * ArgbEvaluator blends the colors channel by channel instead of as plain integers.
     */
    private fun startBackgroundAnimation() {
        if (backgroundAnimation != null) {
            return
        }
        val colorNormal = ResUtils.getColor(R.color.color_EBEBEB)
        val colorFlash = ResUtils.getColor(R.color.color_ffd0d0)
        backgroundAnimation = ObjectAnimator.ofInt(passwordErrorLayout, "backgroundColor",
                colorNormal, colorFlash, colorNormal)
        backgroundAnimation?.duration = 2000
        backgroundAnimation?.setEvaluator(ArgbEvaluator())
        backgroundAnimation?.start()
        // The listener is added right after start but before any frame runs, so it still receives
        // the end callback. Clearing the field there lets the next tap start a new flash.
        backgroundAnimation?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                backgroundAnimation?.cancel()
                backgroundAnimation = null
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }
        })
    }

    /**
     * Swipe-delete is refused while either connection view is visible or the list is still
     * loading.
     */
    override fun canDelete(): Boolean {
        if (connectingLayout?.visibility == View.VISIBLE || connectFailedLayout?.visibility == View.VISIBLE) {
            return false
        }
        return !isListLoading
    }

    /**
     * Unchecks the account row, restores the popup's refresh indicator and shows a failure tip; if
     * createTipDialog returns null, no tip is shown.
     */
    override fun changeFailed(ivRefreshing: ImageView?, accountCheckbox: CheckBox?) {
        accountCheckbox?.isChecked = false
        changeAccountPop?.restoreRefreshState(true)

        val activity = context as Activity
        showAndDismiss(createTipDialog(activity, ResUtils.getString(R.string.trade_change_account_failed), 3) ?: return)
    }


    /**
     * Stores the chosen account at once and closes the popup.
     */
    override fun changeSuccess(accountIndex: Int, ivRefreshing: ImageView?, accountCheckbox: CheckBox?, accountListModel: AccountListModel) {
        currentAccount = accountListModel
        changeAccountPop?.restoreRefreshState(true)
        changeAccountPop?.dismiss()

        val activity = context as Activity
        showAndDismiss(createTipDialog(activity, ResUtils.getString(R.string.trade_change_account_success), 2) ?: return)
    }

    /**
     * 由于重连而展示的加载中界面
     */
    private fun showConnecting() {
        // 如果不是demo账户则显示交易的券商账号
        if (AccountManager.isDemoBroker(UserManager.getBrokerId()) || !UserManager.isLoggedIn()) {
            // Demo brokers and logged-out users see the demo label; other users see the broker
            // name.
            connectingBrokerText?.text = TextUtils.concat(ResUtils.getString(R.string.trade_main_connecting), " ", ResUtils.getString(R.string.trade_main_connecting_demo))
        } else {
            connectingBrokerText?.text = TextUtils.concat(ResUtils.getString(R.string.trade_main_connecting), " ", UserManager.getBrokerName())
        }

        // The label is refreshed on every call, but when the view is already visible the rotation
        // is not restarted.
        if (connectingLayout?.visibility == View.VISIBLE) {
            return
        }
        connectingLayout?.visibility = View.VISIBLE
        connectFailedLayout?.visibility = View.GONE
        // A fresh rotation is loaded each time the connecting view appears; it is stopped in
        // hideConnectingViews and onDestroy.
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_circle_rotate)
        rotateAnimation?.interpolator = LinearInterpolator()
        connectingImage?.startAnimation(rotateAnimation)
    }

    /**
     * Re-enables pull-to-refresh (it was disabled when the menu opened), shows the blocking
     * dialog, closes the menu and leaves the delete to the presenter, which answers in
     * deleteSymbolResult.
     */
    override fun confirmDelete(item: BaseSymbolModel, mEasySwipeRoot: CustomEasySwipeMenuLayout) {
        mSwipeRefreshLayout?.isEnabled = true
        mTipDialog = activity?.run {
            createTipDialog(this, "", 1)
        }
        mTipDialog?.show()
        mEasySwipeRoot.closeMenu()
        getPresenter().deleteUserSymbolList(item)
    }

    /**
     * 删除自选列表后回调
     */
    override fun deleteSymbolResult(success: Boolean, item: BaseSymbolModel?) {
        // The dialog is dismissed first, so it closes whether the delete succeeded or failed.
        mTipDialog?.dismiss()
        if (success && item!=null) {
            if (!UserManager.isProfessionalBroker()) {
                // Flips the selected flag in whichever map matches the broker type, keyed by
                // symbol name. If the name is not in the map, the whole assignment, including the
                // right-hand lookup, is skipped.
                dataManager.mt4SymbolMap[item.symbolName]?.isUserSelected = !dataManager.mt4SymbolMap[item.symbolName]!!.isUserSelected
            } else {
                dataManager.symbolMap[item.symbolName]?.isUserSelected = !dataManager.symbolMap[item.symbolName]!!.isUserSelected
            }
            // Removes the item by equality from the list the adapter shares, then redraws
            // everything.
            symbolList.remove(item)

            mAdapter?.notifyDataSetChanged()
        } else {
            // The failure text follows the item's current selection: a selected item reports a
            // delete failure, anything else an add failure. Without an activity or a dialog,
            // nothing is shown.
            if(item!=null && item.isUserSelected()){
                showAndDismiss(createTipDialog(activity ?: return, ResUtils.getString(R.string.delete_fail), 3) ?: return, 1000)
            }else {
                showAndDismiss(createTipDialog(activity ?: return, ResUtils.getString(R.string.add_fail), 3) ?: return, 1000)
            }
        }
    }

    /**
     * Opens the full-screen chart for a swiped row unless a connection view is showing or the list
     * is loading; a null or empty symbol name is ignored.
     */
    override fun fullScreen(offersymb: String?, mEasySwipeRoot: CustomEasySwipeMenuLayout) {

        if (connectingLayout?.visibility == View.VISIBLE || connectFailedLayout?.visibility == View.VISIBLE) {
            return
        } else if (isListLoading) {
            return
        }

        offersymb?.run {
            if (TextUtils.isEmpty(this)) {
                return
            }
            mEasySwipeRoot.closeMenu()
            // Navigation is posted so the swipe menu finishes closing before the chart screen
            // starts.
            mEasySwipeRoot.post {
                ActivityRouterHelper.toFullScreenChart(activity, this, 10001)
            }
        }

    }

    /**
     * 展示切换账户的pop
     */
    private fun showAccountChangePop() {
        // Builds the account popup for this call; while it is open the broker name shows an up
        // arrow, and the dismiss callback puts the down arrow back.
        val context = context ?: return
        changeAccountPop = FinalChangeAccountPop(context)
        if (changeAccountPop?.isShow() == true) {
            return
        }

        brokerNameText?.setCompoundDrawablesWithIntrinsicBounds(null, null, ResUtils.getDrawable(R.mipmap.ic_account_arrow_up), null)
        XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss() {
                        super.onDismiss()
                        brokerNameText?.setCompoundDrawablesWithIntrinsicBounds(null, null, ResUtils.getDrawable(R.mipmap.ic_account_arrow_down), null)
                    }
                })
                .asCustom(changeAccountPop?.isAddFooterOfCreateAccountView(true)?.isDropDemoAccount(false)?.setOnCheckedChangeListener(this)
                        ?.setOnGetListFromNetSuccessListener(this))
                ?.show()
    }

    /**
     * After returning from symbol search with a non-empty list, the swipe tip is shown once. The
     * preference defaults to true and is written false right away, so the tip does not come back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == symbolSearchRequestCode) {
            if (symbolList.size < 1) {
                return
            }
            if (SPUtils.getInstance().getBoolean("trade_symbol_operate_swipe_show", true)) {
                clItemOperateTipLayout?.visibility = View.VISIBLE
                SPUtils.getInstance().put("trade_symbol_operate_swipe_show", false)
            }
        }
    }

    override fun onAdapterSwipeListener(state: Int, mEasySwipeRoot: CustomEasySwipeMenuLayout?) {
    }

    /**
     * A closed menu resets its buttons (delete only for logged-in users, full-screen shown,
     * confirm hidden) and re-enables pull-to-refresh. An opened right menu marks the tip as seen,
     * hides it, and disables pull-to-refresh while the menu is open.
     */
    override fun onAdapterSwipeStateListener(state: State?, mEasySwipeRoot: CustomEasySwipeMenuLayout?) {
        when {
            state == State.CLOSE -> {
                if(UserManager.isLoggedIn()){
                    mEasySwipeRoot?.findViewById<TextView>(R.id.tv_item_trade_right_delete)?.visibility = View.VISIBLE
                }else{
                    mEasySwipeRoot?.findViewById<TextView>(R.id.tv_item_trade_right_delete)?.visibility = View.GONE
                }
                mEasySwipeRoot?.findViewById<TextView>(R.id.tv_item_trade_right_full_screen)?.visibility = View.VISIBLE
                mEasySwipeRoot?.findViewById<TextView>(R.id.tv_item_trade_right_confirm_delete)?.visibility = View.GONE
                mSwipeRefreshLayout?.isEnabled = true
            }
            state == State.RIGHTOPEN && mEasySwipeRoot != null -> {

                SPUtils.getInstance().put("trade_symbol_operate_swipe_show", false)
                // 避免一直处于引导界面
                if(clItemOperateTipLayout?.visibility == View.VISIBLE){
                    clItemOperateTipLayout?.visibility = View.GONE
                }

                mSwipeRefreshLayout?.isEnabled = false
            }
        }
    }

    /**
     * Clearing shouldInitTraderData makes later symbol events skip the redraw until an order-type
     * or disconnect event sets it again.
     */
    override fun onCheckedChanged(item: ChangeAccountModel, isChecked: Boolean, ivRefreshing: ImageView?, accountCheckbox: CheckBox?) {
        shouldInitTraderData = false
        getPresenter().changeAccount(item.account, isChecked, ivRefreshing, accountCheckbox)
    }

    /**
     * Runs when a drag ends: refresh is re-enabled, the list enters the loading and connecting
     * state, and the reordered list is sent to the presenter.
     */
    override fun onClearView() {
        mSwipeRefreshLayout?.isEnabled = true
        showRefreshing()
        showConnecting()
        getPresenter().updateUserSymbolList(symbolList)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cl_parent_order -> {
                StatisticsWrap.trackPageElementClick("/交易首页", "订单(右上角)")
                currentAccount?.run {
                    // For an expirable broker whose days to expire have reached zero, an expiry
                    // popup replaces the order list.
                    if(AccountManager.isExpirableBroker(brokerId) && daysToExpire <= 0)
                    {
                        var otherValidAccountExist = false
                        // With a single account there is no other account to check, so the popup
                        // takes the not-available type.
                        if(accountList.size > 1) {
                            // 判断除了当前账号外的其他账号是否存在有效账号
                            accountList.forEach {
                                // A different account counts as usable when it is not in the
                                // password-error state and its groupCode is 1.
                                if (it.accountIndex != UserManager.getAccountIndex()
                                        && !AccountManager.isAppPassError(it.accountType, it.appStatus, it.bindFlag)
                                        && it.groupCode == 1) {
                                    otherValidAccountExist = true
                                }
                            }
                        }
                        val expirePop = AccountExpirePop(context!!)
                        if (otherValidAccountExist) {
                            expirePop.setType(AccountExpirePop.POP_TYPE_ACCOUNT_AVAILABLE_ORDER)
                        } else {
                            expirePop.setType(AccountExpirePop.POP_TYPE_ACCOUNT_NOT_AVAILABLE_ORDER)
                        }
                        XPopup.Builder(context)
                                .dismissOnTouchOutside(true)
                                .moveUpToKeyboard(false)
                                .asCustom(expirePop).show()
                    }else {
                        ActivityRouterHelper.toOrderList(getActivityInstance())
                    }
                }
            }
            R.id.cl_demo_error -> {
                ActivityRouterHelper.toOpenAccount(context)
            }
            R.id.cl_password_error -> {
                currentAccount?.let {
                    WebviewUrlHelper.openUrl(context, 50002007, UrlManager.getUpdatePasswordUrl(it.appId), "", false, null)
                }
            }
            R.id.cl_view_trade_change_account_guide->{
                guidePopupWindow?.dismiss()
            }
            R.id.cl_parent_account -> {
                // The popup opens only after updateAccountInfo has found the current account; the
                // guide is dismissed on either path.
                if (hasAccountSelection) {
                    showAccountChangePop()
                    StatisticsWrap.trackPageElementClick("/交易首页/切换账户弹框", "切换")
                }
                guidePopupWindow?.dismiss()
            }
            R.id.tv_trade_main_add_symbol, R.id.iv_trade_main_add_symbol -> {
                // Adding symbols is refused while connecting, after a connection failure, while an
                // error banner is showing, or while the list loads.
                if (connectingLayout?.visibility == View.VISIBLE || connectFailedLayout?.visibility == View.VISIBLE) {
                    return
                } else if (passwordErrorGroup?.visibility == View.VISIBLE || symbolsErrorGroup?.visibility == View.VISIBLE) {
                    return
                } else if (isListLoading) {
                    return
                }
                StatisticsWrap.trackPageElementClick("/交易首页", "添加交易品种")
                startActivityForResult(Intent(context, SymbolSearchActivity::class.java), symbolSearchRequestCode)
            }
            R.id.item_operate_tip_know -> {
                clItemOperateTipLayout?.visibility = View.GONE
            }
            // A tap on the failed view reconnects the socket and reloads the account list.
            R.id.fl_trade_main_connect_root -> {
                FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "行情列表点击连接，开始连接Socket")
                NewAppSocket.Manager.SocketManagerHolder.getInstance().connect()
                getPresenter().getAccountList()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.trade_fragment_main_trade_new, container, false)
        initView(rootView,inflater)
        return rootView
    }

    /**
     * Resets the loading and connection views and stops the running animations before the base
     * class tears down.
     */
    override fun onDestroy() {
        hideRefreshing()
        connectingLayout?.visibility = View.GONE
        connectFailedLayout?.visibility = View.GONE
        connectingImage?.clearAnimation()
        backgroundAnimation?.cancel()
        backgroundAnimation = null
        super.onDestroy()
    }

    override fun onGetListFromNetFailed(errorMessage: String?) {
    }

    /**
     * Once the popup has loaded its list from the network, user info is refreshed.
     */
    override fun onGetListFromNetSuccess() {
        UserInfoManager.getInstance().refresh()
    }

    /**
     * Checks run in order: connection views block the tap, a password error flashes the banner,
     * and a loading list ignores it. Logged-out users go straight to detail by broker-id name;
     * logged-in users go to detail only if the symbol is in the MT4 map, otherwise to the symbol
     * info screen.
     */
    override fun onItemClickListener(selectedSymbolModel: BaseSymbolModel) {
        if (connectingLayout?.visibility == View.VISIBLE || connectFailedLayout?.visibility == View.VISIBLE) {
            return
        }else if(passwordError){
            startBackgroundAnimation()
            return
        }else if (isListLoading) {
            return
        }

        if (!UserManager.isLoggedIn()) {
            ActivityRouterHelper.toSymbolDetail(selectedSymbolModel.getBrokeIdSymbolName() ?: "")
            return
        }

        val find = dataManager.getMt4SymbolMap().values.find {
            it.getBrokeIdSymbolName() == selectedSymbolModel.getBrokeIdSymbolName()
        }

        if (find!=null) {
            ActivityRouterHelper.toSymbolDetail(selectedSymbolModel.getBrokeIdSymbolName())
        }else{
            ActivityRouterHelper.toSymbolInfo(activity, selectedSymbolModel.symbolName, "15")
        }
    }

    /**
     * Returning to the screen after a connection failure starts a new socket connect.
     */
    override fun onResume() {
        super.onResume()
        if (connectFailedLayout?.visibility == View.VISIBLE) {
            FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "行情列表onResume，开始连接Socket")
            NewAppSocket.Manager.SocketManagerHolder.getInstance().connect()
        }
    }

    /**
     * Pull-to-refresh is turned off while a row is being dragged; onClearView turns it back on.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        mSwipeRefreshLayout?.isEnabled = false
    }

    override fun openAccountFailed() {
    }

    /**
     * Only replaces the cached accounts; unlike setAccountList it does not redraw the header.
     */
    override fun openAccountPop(accountListModels: ArrayList<AccountListModel>) {
        accountList.run {
            clear()
            addAll(accountListModels)
        }
    }

    override fun setAccountIndex(accountIndex: Int) {
    }

    /**
     * Copies the list into the field, then rebuilds the header from it.
     */
    override fun setAccountList(accountListModels: List<AccountListModel>) {
        accountList.run {
            clear()
            addAll(accountListModels)
        }
        updateAccountInfo()
    }

    /**
     * Each time the page becomes visible it logs a page view, schedules the guide, and reconnects
     * if the last connection failed.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            StatisticsWrap.trackPageView("/交易首页")
            postGuideAnchor()
            if (connectFailedLayout?.visibility == View.VISIBLE) {
                FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "行情列表setUserVisibleHint，开始连接Socket")
                NewAppSocket.Manager.SocketManagerHolder.getInstance().connect()
            }
        }
    }

    /**
     * The cast requires the presenter to pass an ArrayList; if the popup is already open, user
     * info is refreshed as well.
     */
    override fun showAccountPopAccountList(accountListModels: List<AccountListModel>) {
        changeAccountPop?.setOriginList(accountListModels as ArrayList<AccountListModel>,false)
        if(changeAccountPop?.isShow() == true){
            UserInfoManager.getInstance().refresh()
        }
    }


    /**
     * For a logged-in user, finds the current account by index and fills the header with demo or
     * real-account details. It then shows or clears the password error. A logged-out user gets the
     * switch prompt, and all account banners are hidden. Nothing changes if the index is not in
     * accountList.
     */
    @SuppressLint("SetTextI18n")
    private fun updateAccountInfo(){
        if(UserManager.isLoggedIn()){
            accountSwitchText?.visibility = View.GONE
            accountGroup?.visibility = View.VISIBLE
            val find = accountList.find { el-> el.accountIndex == UserManager.getAccountIndex() }
            if (find != null) {
                currentAccount = find
                hasAccountSelection = true

                avatarImage?.let { image ->
                    context?.run {
                        // Clears any pending Glide load on the avatar before a demo drawable is
                        // set or a new logo is loaded.
                        Glide.with(this).clear(image)
                    }
                }
                if (AccountManager.isDemoBroker(find.brokerId)) {
                    accountIndexGroup?.visibility = View.GONE
                    brokerNameText?.text = DEMO_ACCOUNT_BROKER_NAME
                    serverNameText?.text = FOLLOWME_SERVER_NAME
                    avatarImage?.setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_mtaccount_demo))
                    // For a demo account, the expiry decides which block shows: with daysToExpire
                    // 3 the order block is visible and the demo banner hidden; with 0 it is the
                    // other way round.
                    demoErrorLayout?.visibility = if(find.daysToExpire> 0){
                        orderParentLayout?.visibility=View.VISIBLE
                        View.GONE
                    }else{
                        orderParentLayout?.visibility=View.GONE
                        View.VISIBLE
                    }
                    updateEmptyState()
                } else {
                    demoErrorLayout?.visibility= View.GONE
                    accountIndexGroup?.visibility = View.VISIBLE
                    // Real accounts show their index with a leading '#', plus their account and
                    // server names.
                    accountIndexText?.text = "#" + find.accountIndex
                    brokerNameText?.text = find.mT4Account
                    serverNameText?.text = find.serverName
                    avatarImage?.let { image ->
                        context?.let {
                            Glide.with(it).load(find.serverLogo).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(ResUtils.getDrawable(R.mipmap.ic_mtaccount_default)).error(
                                    ResUtils.getDrawable(R.mipmap.ic_mtaccount_default)).transform(BannerTransformation(ResUtils.getDimen(R.dimen.x8)))).into(image)
                        }
                    }
                }
                // Marks the account as received so that showPasswordError is allowed to show its
                // banner.
                hasGetFromServer =true

                // 账号失效时展示密码错误UI
                if(AccountManager.isAppPassError(find.accountType,find.appStatus,find.bindFlag)){
                    showPasswordError()
                }else {
                    passwordError = false
                    passwordErrorGroup?.visibility = View.GONE
                    if (symbolList.isNotEmpty()) {
                        symbolList[0].isPasswordError = false
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }else{
            // Logged-out state: orders, account details and both account banners are hidden, and
            // the password flags are reset.
            orderParentLayout?.visibility = View.GONE
            accountSwitchText?.visibility =View.VISIBLE
            accountGroup?.visibility = View.GONE
            hasAccountSelection = false
            passwordError = false
            passwordErrorGroup?.visibility = View.GONE
            demoErrorLayout?.visibility= View.GONE
            if (symbolList.isNotEmpty()) {
                symbolList[0].isPasswordError = false
                mAdapter?.notifyDataSetChanged()
            }
            updateEmptyState()
        }

        // Every path ends by scheduling the guide, which only appears if the order block is
        // visible.
        postGuideAnchor()
    }


    /**
     * Binds all views, wires the list, adapter, skeleton, drag helper and pull-to-refresh, then
     * starts the first load. The fragment must be attached, because the adapter uses context!!.
     */
    @SuppressLint("CheckResult")
    private fun initView(view: View,inflater: LayoutInflater) {
        mRootLayout = view.findViewById(R.id.cl_root)
        clItemOperateTipLayout = view.findViewById(R.id.item_operate_tip_container)
        tvOperateTipTitle = view.findViewById(R.id.item_operate_tip_title)
        tvOperateTipKnow = view.findViewById(R.id.item_operate_tip_know)
        symbolsErrorGroup = view.findViewById(R.id.ll_trade_main_symbols_error)
        errorAccountMessage = view.findViewById(R.id.tv_error_account)
        passwordErrorGroup = view.findViewById(R.id.ll_trade_main_password_error)
        demoErrorLayout = view.findViewById(R.id.cl_demo_error)
        errorAccountLabel = view.findViewById(R.id.tv_error_account)
        passwordErrorLayout = view.findViewById(R.id.cl_password_error)
        passwordErrorLayout?.setOnClickListener(this)
        demoErrorLayout?.setOnClickListener(this)
        accountSwitchText = view.findViewById(R.id.tv_trade_main_account)  // 立即切换文字
        accountIndexGroup = view.findViewById(R.id.group_account_index)
        accountGroup = view.findViewById(R.id.group_account) // 右侧其他信息，只有MT账号头像显示
        accountParentLayout =view.findViewById(R.id.cl_parent_account)
        orderParentLayout = view.findViewById(R.id.cl_parent_order)
        avatarImage = view.findViewById(R.id.iv_avatar)
        accountIndexText = view.findViewById(R.id.tv_account)
        brokerNameText = view.findViewById(R.id.tv_broker_name)
        serverNameText = view.findViewById(R.id.tv_server_name)
        netValueText = view.findViewById(R.id.tv_netvalue)
        floatProfitText = view.findViewById(R.id.tv_float_profit)
        accountParentLayout?.setOnClickListener(this)
        orderParentLayout?.setOnClickListener(this)
        tradeRecyclerView = view.findViewById(R.id.rv_trade_main)
        connectingLayout =view.findViewById(R.id.ll_trade_main_connecting_root)
        connectRootLayout = view.findViewById(R.id.fl_trade_main_connect_root)
        connectFailedLayout =view.findViewById(R.id.ll_trade_main_connect_failed_root)
        connectingImage = view.findViewById(R.id.iv_trade_main_connecting)
        connectingBrokerText =view.findViewById(R.id.tv_trade_main_connecting_broker)
        adImage =view.findViewById(R.id.ad_imageV)

        mSwipeRefreshLayout = view.findViewById(R.id.sl_trade_main_symbol)
        // Footer and empty views take layout params from the root but are not attached to it; the
        // adapter places them.
        mFooterView = inflater.inflate(R.layout.item_trade_main_symbol_footer, mRootLayout, false)
        mEmptyView = inflater.inflate(R.layout.item_trade_main_symbol_empty, mRootLayout, false)
        addSymbolText = mFooterView?.findViewById(R.id.tv_trade_main_add_symbol)
        addSymbolImage = mEmptyView?.findViewById(R.id.iv_trade_main_add_symbol)
        // Draws zero totals until the first order data arrives.
        setNetValue(0.0)
        showFloatProfit(0.0)
        tvOperateTipTitle?.setOnClickListener(this)
        tvOperateTipKnow?.setOnClickListener(this)
        passwordErrorGroup?.setOnClickListener(this)
        bindSymbolDetailClick(addSymbolText, this)
        bindSymbolDetailClick(addSymbolImage, this)
        connectRootLayout?.setOnClickListener(this)

        mAdapter = NewTradeMainAdapter(context!!, symbolList)
        tradeRecyclerView?.adapter = mAdapter
        mEmptyView?.let {
            mAdapter?.setEmptyView(it)
        }
        layoutManager = LinearLayoutManager(context)
        tradeRecyclerView?.layoutManager = layoutManager
        tradeRecyclerView?.setHasFixedSize(true)
        tradeRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Full notify on idle redraws rows whose price ticks were skipped during the
                // scroll.
                isScrollState = newState != RecyclerView.SCROLL_STATE_IDLE
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mAdapter != null) {
                    mAdapter?.notifyDataSetChanged()
                }
            }
        })
        val itemAnimator = tradeRecyclerView?.itemAnimator
        // Turning off change animations stops each notify on a row from cross-fading, which
        // matters with frequent price updates.
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }

        tradeRecyclerView?.let {
            // Skeleton with five frozen, non-shimmering placeholder rows over the real adapter;
            // hideSkeleton removes it once.
            skeletonScreen = Skeleton.bind(it).adapter(mAdapter).shimmer(false).frozen(true).count(5)
                    .load(R.layout.view_trade_main_symbol_loading).show()
        }
        // 交易移动
        val tradeGive = TradeTouchHelperCallback()
        mAdapter?.let {
            tradeGive.itemMoveListener = it
        }
        tradeGive.itemSelectedListener = this
        val itemTouchHelper = ItemTouchHelper(tradeGive)
        itemTouchHelper.attachToRecyclerView(tradeRecyclerView)
        mAdapter?.setItemTouchHelper(itemTouchHelper)
        mAdapter?.setOnSwipeListener(this)
        mSwipeRefreshLayout?.setColorSchemeResources(R.color.main_color_orange)
        // Every pull reloads the account list. With a connection view or an error banner up, it
        // reconnects and stops the spinner. Otherwise it shows loading and refreshes the optional
        // symbols, or for a logged-out user stops at once and hides orders.
        mSwipeRefreshLayout?.setOnRefreshListener {

            getPresenter().getAccountList()
            when {

                connectingLayout?.visibility == View.VISIBLE || connectFailedLayout?.visibility == View.VISIBLE -> {
                    FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "行情列表下拉刷新，开始连接Socket")
                    NewAppSocket.Manager.SocketManagerHolder.getInstance().connect()
                    mSwipeRefreshLayout?.isRefreshing = false
                    isListLoading = false
                }
                symbolsErrorGroup?.visibility == View.VISIBLE || passwordErrorGroup?.visibility == View.VISIBLE -> {
                    FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "行情列表下拉刷新，开始连接Socket")
                    NewAppSocket.Manager.SocketManagerHolder.getInstance().connect()
                    mSwipeRefreshLayout?.isRefreshing = false
                    isListLoading = false
                }
                else -> {
                    showRefreshing()
                    if (UserManager.isLoggedIn()) {
                        dataManager.refreshOptionalSymbols()
                    } else {
                        hideRefreshing()
                        orderParentLayout?.visibility = View.GONE
                    }
                }
            }
        }
        accountSwitchText?.setOnClickListener(this)
        hasAccountSelection = false
        // Only logged-in users get the add-symbol footer; UserStatusChangeEvent adds or removes it
        // again.
        if (UserManager.isLoggedIn()) {
            mFooterView?.run {
                mAdapter?.addFooterView(this)
            }
        } else {
            mFooterView?.run {
                mAdapter?.removeFooterView(this)
            }
        }
        // The screen starts in the loading and connecting state until events report otherwise.
        showRefreshing()
        showConnecting()

        // 预先加载本地缓存的自选列表
        if(UserManager.isLoggedIn() && !TextUtils.isEmpty(SPUtils.getInstance().getString("custom_list_${UserManager.getUserId()}_${UserManager.getAccountIndex()}"))){
            applySchedulers(Observable.just("").map {
                val cachedList = ArrayList<BaseSymbolModel>()
                val customListJson = SPUtils.getInstance().getString("custom_list_${UserManager.getUserId()}_${UserManager.getAccountIndex()}")
                if (!TextUtils.isEmpty(customListJson)) {
                    if (UserManager.isProfessionalBroker()) {
                        cachedList.addAll(Gson().fromJson(customListJson, object : TypeToken<ArrayList<Symbol>>() {}.type))
                    } else {
                        cachedList.addAll(Gson().fromJson(customListJson, object : TypeToken<ArrayList<MT4Symbol>>() {}.type))
                    }
                }
                cachedList
            }).subscribe(Consumer {
                // On success the cached items replace the list and the skeleton is hidden while
                // loading continues; first data is requested after both success and error.
                symbolList.clear()
                symbolList.addAll(it)
                hasGetOnlineData = true
                mAdapter?.notifyDataSetChanged()
                restoreEmptyState()
                showRefreshing()
                getPresenter().getFirstData()
            },Consumer{
                hasGetOnlineData = true
                getPresenter().getFirstData()
            })

        }else{
            // Without a cache, online data counts as ready at once.
            hasGetOnlineData = true
            getPresenter().getFirstData()
        }

        // The socket connect is started after first data is requested, whether or not a cache was
        // found.
        FMLoggerWrap.sendSocketLog(UserManager.getAccountNumber(), "首次进入行情列表，开始连接Socket")
        NewAppSocket.Manager.SocketManagerHolder.getInstance().connect()
        // Posted so the ad loads after the first layout pass.
        adImage?.post{
            getADImage()
        }
    }

    @SuppressLint("CheckResult")
    private fun getADImage(){
        if (!UmengOnlineConfigAgentUtils.isMarketVerify()) {
            adImage?.visibility = View.GONE
            return
        }

        /**
         * 有广告信息，正常展示；无广告信息则隐藏
         */
        commonBusiness.getTradeAd(this).subscribe(
                Consumer<TradeAdResponse> { bean ->
            if(bean!=null){
                // 标记有广告
                adImage?.setTag(R.id.img_flag, true)
                adImage?.let {
                    Glide.with(this@MT4TraderMainFragmentNew).load(bean.getImage()).into(it)
                }
                adImage?.setOnTouchListener(adImageTouchListener)
                adImage?.visibility = View.VISIBLE
                if(bean.getConfigCode() == 0){
                    adJumpTypeIsRouter = false
                    adUrl = bean.getUrl()
                }else{
                    adJumpTypeIsRouter = true
                    adUrl =UrlManager.getUrlById(bean.getConfigCode())
                }
                if(TextUtils.isEmpty(adUrl)){
                    adImage?.visibility = View.GONE
                }
            }else{
                adImage?.visibility = View.GONE
                adImage?.setTag(R.id.img_flag, false)
            }
        }, Consumer<Throwable> { it.printStackTrace() }
        )
    }

    /**
     * 断开连接时显示刷新按钮
     */
    private fun showConnectFailed() {
        // Swaps the connecting view for the failed view without stopping the rotation animation.
        connectFailedLayout?.visibility = View.VISIBLE
        connectingLayout?.visibility = View.GONE
    }
    /**
     * Safe to call many times; only the first call hides the skeleton.
     */
    private fun hideSkeleton() {

        if (skeletonOnScreen) {
            skeletonOnScreen = false
            skeletonScreen?.hide()
        }
    }


    /**
     * The flag is always set. The banner, the first item's marker and the hidden order block
     * follow only when account data has arrived and trader data may be shown; refreshListIfReady
     * and the disconnect event call this again later.
     */
    private fun showPasswordError() {
        passwordError = true
        if (hasGetFromServer && shouldInitTraderData) {
            passwordErrorGroup?.visibility = View.VISIBLE
            symbolsErrorGroup?.visibility = View.GONE
            demoErrorLayout?.visibility = View.GONE
            orderParentLayout?.visibility = View.GONE

            if (symbolList.isNotEmpty()) {
                symbolList[0].isPasswordError = true
                mAdapter?.notifyDataSetChanged()
            }
            updateEmptyState()
        }
    }


    /**
     * Waits 500 ms, then shows the guide under the order block if that block is visible now.
     */
    private fun postGuideAnchor() {
        if (orderParentLayout?.visibility==View.VISIBLE ) {
            orderParentLayout?.postDelayed({
                showGuidePopup(orderParentLayout)
            }, 500)
        }
    }

    /**
     * 切换账户引导
     */
    private fun showGuidePopup(view: View?) {
        // The guide needs a context, a visible page, no guide created before, and an anchor; the
        // popup is offset from the right edge by screen width minus x190.
        if(context!=null && isVisibleToUser() &&guidePopupWindow == null &&view!=null){
            guidePopupWindow=   GuideHelper().getTradeChangeAccountGuidePop(context!!)
            guidePopupWindow?.contentView?.findViewById<ConstraintLayout>(R.id.cl_view_trade_change_account_guide)?.setOnClickListener(this)
            guidePopupWindow?.showAsDropDown(view,
                    ScreenUtils.getScreenWidth()-resources.getDimensionPixelOffset(R.dimen.x190),0)
        }

    }

    /**
     * 净值符号颜色
     */
    private fun getNetValueColor(netValue: Double): Int {
        // Maps a sign to a color resource: 5.2 uses color_00945F, -5.2 uses color_dd5555, and 0.0
        // uses color_333333.
        return if (netValue > 0) {
            R.color.color_00945F
        } else if (netValue < 0) {
            R.color.color_dd5555
        } else {
            R.color.color_333333
        }
    }

    override fun onDismiss(item: ChangeAccountModel?) {
    }

    /**
     * A socket disconnect allows trader data again, re-shows any known password error, enters
     * loading, shows the failed view and dims the empty view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnDisconnectEvent) {
        shouldInitTraderData = true
        if (passwordError) {
            showPasswordError()
        }
        showRefreshing()

        showConnectFailed()
        mEmptyView?.alpha = 0.3f
    }

    /**
     * 更新报价
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.POSTING)
    fun onEvent(response: PriceEventResponse) {

        // Runs on the posting thread, so the flags are read there and the row update is posted to
        // the main thread. Ticks are dropped while loading, on a password error, with an empty
        // list, or while scrolling.
        if (isListLoading||passwordError||symbolList.isEmpty()||isScrollState) {
            return
        }
        tradeRecyclerView?.post {
            val symbolIndex = findSymbolIndex(response)
            // Ticks for symbols that are not in the list are ignored.
            if (symbolIndex < 0) {
                return@post
            }
            // A received price clears the row's gray state before the adapter redraws that row, if
            // it is visible.
            symbolList[symbolIndex].isGray = false
            layoutManager?.let{ ml->
                mAdapter?.notifyItemIfVisible(symbolIndex,ml)
            }
        }
    }

    /**
     * 根据返回推送找到在列表数据中的下标
     */
    private fun findSymbolIndex(response: PriceEventResponse): Int {
        // Matches the tick by symbol name. If nothing matches, find returns null and indexOf gives
        // -1, which the caller skips.
        val find = symbolList.find {
            TextUtils.equals(it.symbolName,response.offersymb)
        }

        return symbolList.indexOf(find)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowSocketConnectingProgressEvent) {

        showRefreshing()
        if (connectFailedLayout?.visibility == View.VISIBLE && event.type == 100) {
            return
        }
        showConnecting()
    }

    /**
     * 品种列表全部加载完毕
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SymbolLoadSuccessEvent) {
        // Only for logged-out users: rebuilds the list grouped by symbol type, with a title row
        // built from an empty MT4Symbol before each non-empty group. Type 9999 is skipped.
        if (!UserManager.isLoggedIn()) {
            symbolList.clear()
            shouldInitTraderData = true
            for (s in dataManager.symbolTypes) {
                val typeIdInteger = s.typeIdInteger
                if (typeIdInteger != 9999) {
                    val pbSymbolList = dataManager.getSymbolsByType(typeIdInteger)
                    if (!pbSymbolList.isNullOrEmpty()) {
                        val titleSymbol = MT4Symbol()
                        titleSymbol.setViewTitle("true")
                        titleSymbol.setSymbol(s.getSymbolTitle())
                        symbolList.add(titleSymbol)
                        symbolList.addAll(dataManager.getSymbolsByType(typeIdInteger))
                    }
                }
            }
            hideRefreshing()
            hideConnectingViews()
            refreshListIfReady()
        }
    }

    /**
     * 订单推送 返回当前返回数据类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderTypeDataChangeDeal) {
        // For logged-in users, replaces the list with the selected symbols of the matching broker
        // type and refreshes the header unless a symbols or demo banner is up. In every case it
        // ends loading and tries the redraw.
        if (UserManager.isLoggedIn()) {
            shouldInitTraderData = true
            symbolList.clear()
            if (UserManager.isProfessionalBroker()) {
                symbolList.addAll(dataManager.selectedSymbols)
            } else {
                symbolList.addAll(dataManager.selectedMt4Symbols)
            }
            if (symbolsErrorGroup?.visibility != View.VISIBLE && demoErrorLayout?.visibility != View.VISIBLE) {
                refreshAccountHeader()
            } else {
                orderParentLayout?.visibility = View.GONE
            }
        }
        hideRefreshing()
        hideConnectingViews()
        refreshListIfReady()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CustomListFailedEvent) {

        showRefreshing()
        showConnectFailed()
        mSwipeRefreshLayout?.isRefreshing = false
        isListLoading = false
    }

    /**
     * Redraws only when both trader data and online data are ready; a known password error is
     * re-shown first.
     */
    private fun refreshListIfReady() {
        if (shouldInitTraderData && hasGetOnlineData) {
            if (passwordError) {
                showPasswordError()
            }
            mAdapter?.notifyDataSetChanged()
            restoreEmptyState()
        }
    }

    /**
     * 恢复品种列表为可滑动状态
     */
    private fun restoreEmptyState() {
        // An empty list gets its empty view back at full opacity, and the skeleton is removed
        // whether the list is empty or not.
        if (symbolList.isEmpty()) {
            mEmptyView?.alpha = 1.0f
        }
        hideSkeleton()
    }

    /**
     * 当前状态是connecting\connectFailed\initError
     */
    private fun updateEmptyState() {
        // Any error, failed or connecting view keeps the list in the loading state, or dims the
        // empty view if there are no rows; otherwise loading ends.
        if (passwordErrorGroup?.visibility == View.VISIBLE
                || symbolsErrorGroup?.visibility == View.VISIBLE
                || connectFailedLayout?.visibility == View.VISIBLE
                || connectingLayout?.visibility == View.VISIBLE) {

            if (symbolList.isNotEmpty()) {
                showRefreshing()
            } else {
                mEmptyView?.alpha = 0.3f
            }
        } else {
            hideRefreshing()
        }
    }


    /**
     * socket已连接时，隐藏连接中/连接失败界面
     */
    private fun hideConnectingViews() {
        // Connection views are hidden only when the socket reports both connected and logged in.
        if (NewAppSocket.Manager.SocketManagerHolder.getInstance().isConnected() && NewAppSocket.Manager.SocketManagerHolder.getInstance().isLoggedIn()) {
            connectingLayout?.visibility = View.GONE
            connectFailedLayout?.visibility = View.GONE
            connectingImage?.clearAnimation()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderDataChange) {
        // Totals are ignored when logged out or when the current expirable account has no days
        // left; otherwise they are cached, drawn, and passed on to an open account popup.
        if (!UserManager.isLoggedIn()) {
            return
        }
        currentAccount?.run {
            if(AccountManager.isExpirableBroker(brokerId) && daysToExpire <= 0){
                return
            }
        }

        netValue = event.getNetValue()
        floatProfit = event.getFloatProfit()
        setNetValue(event.getNetValue())
        showFloatProfit(event.getFloatProfit())

        changeAccountPop?.notifyItemNetValue(event.getNetValue(),true)
    }

    /**
     * Reloads the ad and zeroes the totals, then handles the change. Logging out clears the list
     * and account. Logging in or switching accounts reloads the account list with trader data held
     * back. The footer is added or removed to match.
     */
    @Subscribe(priority = 5, threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // 用户状态变化后重新加载广告位
        adImage?.post{
            getADImage()
        }

        netValue = 0.0
        floatProfit = 0.0
        setNetValue(0.0)
        showFloatProfit(0.0)

        passwordError = false
        if (!event.isChangeAccount) {
            if (!UserManager.isLoggedIn()) {
                currentAccount = null
                symbolList.clear()
                mAdapter?.notifyDataSetChanged()
                shouldInitTraderData = true
                showRefreshing()
                updateAccountInfo()
            } else {
                shouldInitTraderData = false
                currentAccount = null
                getPresenter().getAccountList()
            }
        } else {
            shouldInitTraderData = false
            getPresenter().getAccountList()
        }

        // 添加页脚
        if (UserManager.isLoggedIn()) {
            mFooterView?.run {
                mAdapter?.addFooterView(this)
            }
        } else {
            mFooterView?.run {
                mAdapter?.removeFooterView(this)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserChangingEvent) {
      // Holds back trader data while the user is being switched, so symbol events do not redraw
      // the list.
      shouldInitTraderData  = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SymbolsErrorEvent) {
        // For any code other than -1: with a password error, the symbols banner and orders are
        // hidden and loading continues; otherwise the symbols banner replaces orders, if no
        // password banner is up, and shows the coded message. Code -1 hides the banner and
        // refreshes the header.
        if (event.code != -1) {
            if (passwordError) {
                symbolsErrorGroup?.visibility = View.GONE
                orderParentLayout?.visibility = View.GONE
                showRefreshing()
            } else {
                if (passwordErrorGroup?.visibility == View.GONE) {
                    symbolsErrorGroup?.visibility = View.VISIBLE
                }
                orderParentLayout?.visibility = View.GONE
                errorAccountMessage?.text =
                        OnlineOrderPopupWindow.getErrorMessage(event.code)
                demoErrorLayout?.visibility= View.GONE

                updateEmptyState()
            }
        } else {
            symbolsErrorGroup?.visibility = View.GONE
            refreshAccountHeader()
        }
    }

    /**
     * Shows the order block for an expirable broker only while days remain, and for others only
     * without a password error. With no account or no login, all account banners are hidden. It
     * then redraws the cached totals.
     */
    private fun refreshAccountHeader(){

        if(currentAccount!=null && UserManager.isLoggedIn()){
            currentAccount?.run {
                val showOrder = if (AccountManager.isExpirableBroker(brokerId)) daysToExpire > 0 else !AccountManager.isAppPassError(accountType, appStatus, bindFlag)
                orderParentLayout?.visibility = if (showOrder) View.VISIBLE else View.GONE
            }

        }else{
            orderParentLayout?.visibility = View.GONE
            demoErrorLayout?.visibility= View.GONE
            passwordErrorGroup?.visibility = View.GONE
        }

        setNetValue(netValue)
        showFloatProfit(floatProfit)
        updateEmptyState()
        postGuideAnchor()
    }

    /**
     * Hides the swipe tip and the account guide when the page leaves view.
     */
    override fun onUserInvisible() {
        super.onUserInvisible()
        clItemOperateTipLayout?.run {
            if(this.visibility==View.VISIBLE){
                this.visibility = View.GONE
            }

        }
        guidePopupWindow?.dismiss()
    }

}
