/*
 * Renders a profile header from a UserViewModel, with a social "main" section and a trading
 * "account" section, and switches between the two. setUserData stores the model, fills the avatar
 * and nickname, runs setMainData and then setAccountData, and finally lets setViewVisible choose
 * which group shows; updateAccount and setAccountModel redraw only the account section. Follow and
 * subscribe taps are passed to OnBtnClickListener, and account picks go to
 * OnAccountChangeListener, while plain navigation is opened here directly. While registered with
 * EventBus, live signal events add profit to the revenue text and user status events refresh the
 * buttons that depend on whether the viewer owns the profile. Tag loading and translation bind to
 * the host context's lifecycle, so that context must be a LifecycleProvider, and also a
 * BaseActivity for translation.
 */
package com.solvator.componentfollowtraders.widget.usershow

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.activity.PhotoActivity
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.BaseActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.callback.Wrapper
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.kotlin.applySingleSchedulers
import com.solvator.basiclib.expand.kotlin.bindActivity
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showForDuration
import com.solvator.basiclib.expand.qmui.showGuide
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.isVisible
import com.solvator.basiclib.expand.view.setAvatarWithSize
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.expand.view.setOptionalOnClickWithIfLogin
import com.solvator.basiclib.expand.view.setVisible
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.UserInfoResponse
import com.solvator.basiclib.net.model.newmodel.viewmodel.AccountListViewModel
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.UserSignalEventResponse
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.BitmapUtil
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.TranslateUtils
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton
import com.solvator.basiclib.widget.popupwindow.UserShowAccountListPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.stackview.DiscussionAvatarView
import com.solvator.basiclib.widget.textview.LittleNumberView
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.LayoutUserShowHeaderBinding
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import com.solvator.widget.dialog.BottomSheetTextDialog
import com.solvator.widget.popup.GuidePop
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the account list popup's listener itself, so the switch-account popup reports a
 * selection back to this view, which forwards it through onAccountChangeListener.
 */
class UserInfoWrapperView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), UserShowAccountListPop.OnAccountChangeListener {

    /**
     * Null until setUserData or setAccountModel runs; every handler and refresh method checks it
     * first and does nothing while it is null.
     */
    private var viewModel: UserViewModel?=null

    /**
     * Built once in initBottomSheet and shown when the attention button is tapped for someone
     * already followed, so that unfollowing needs a confirmation.
     */
    private var bottomSheet: QMUIBottomSheet? = null
    /**
     * Holds the running translation request; updateAccount disposes both translation disposables
     * before rebinding, so a late result cannot write into the next account's views.
     */
    var mDisposableTranslate: Disposable? = null
    var mDisposableNeedTranslate: Disposable? = null
    /**
     * Kept so that a second tap while the popup is showing is ignored, and so that updateAccount
     * and dismissPopup can close it.
     */
    private var popupView: UserShowAccountListPop? = null

    var onBtnClickListener: OnBtnClickListener? = null
    var onAccountChangeListener: OnAccountChangeListener? = null

    private var mBinding: LayoutUserShowHeaderBinding

    private var textDialog: BottomSheetTextDialog? = null

    /**
     * 0 shows the main page, 1 shows the account page, and any other value hides this whole view
     * in setViewVisible.
     */
    private var viewState:Int?=0

    init {
        // Clipping is turned off on this view so that children can draw outside their own and this
        // view's bounds.
        clipToPadding = false
        clipChildren = false
        // The last argument attaches the inflated root to this layout; the binding must exist
        // before setListeners, which wires its views.
        mBinding = DataBindingUtil.inflate<LayoutUserShowHeaderBinding>(LayoutInflater.from(context), R.layout.layout_user_show_header, this, true)
        initBottomSheet()
        // setListeners also registers with EventBus, so events arrive from construction onward,
        // even before the view is attached.
        setListeners()
    }

    @SuppressLint("SetTextI18n")
    private fun bindUserData() {
        val model = viewModel ?: return

        // The boolean argument is whether this model's account index matches the logged-in user's
        // current account index in UserManager.
        mBinding.ivAvatar.setAvatarWithSize(model.avatar, context, model.accountIndex == UserManager.getAccountIndex(), true, R.color.white, 4)
        mBinding.tvNickname.text = model.nickname

        // The main section is filled before the account section; setViewVisible runs only after
        // both are done.
        setMainData(model)
        setAccountData(model)
    }

    @SuppressLint("SetTextI18n")
    private fun setAccountData(model: UserViewModel) {

        // The translation line starts hidden on every bind; the translate span in
        // setExpandableText shows it again only after a non-blank result.
        mBinding.tvStrategyTranslation.setVisible(false)
        //机构标签
        val tags = model.accountTags
        setTags(tags, mBinding.tvTagsAccount)
        //是否恶意修改密码
        val accountModify = model.isAccountDeliberatelyUpdatePwd()
        mBinding.tvAccountTipMaliciously.setVisible(accountModify)

        //账户信息
        val accountInfos = model.indexServerSpan
        // Blank account info both clears and hides the text; setViewVisible(1) depends on this,
        // because it re-shows tvUserAccount only when its text is not blank.
        if (accountInfos.isNullOrBlank()) {
            mBinding.tvUserAccount.text = ""
            mBinding.tvUserAccount.setVisible(false)
        } else {
            mBinding.tvUserAccount.text = accountInfos
            mBinding.tvUserAccount.setVisible(true)
        }
        // 切换账户按钮
        val accountMode = model.accountIndexSpan
        mBinding.btnSwitchAccount.text = accountMode
        // Decides whether the switch button shows, and may schedule the one-time guide bubble on
        // it.
        refreshSwitchAccount()

        //评级
        mBinding.tvScore.setBackground(model.getRatingDrawable())
        mBinding.tvScore.setValue(model.ratingScore)


        // Animation length scales with the score's share of the total: for example, ratingScore
        // 3.5 out of ratingTotal 5 gives 1000 * 3.5 / 5 = 700 ms.
        mBinding.tvScore.setDuration((1000 * model.ratingScore / model.ratingTotal).toInt())
        mBinding.tvScore.setIValueFormatter(object : LittleNumberView.IValueFormatter {
            override fun getFormattedValue(value: Double, scaleFactor: Float): SpannableStringBuilder {
                // A negative score shows "--"; otherwise the value is formatted to one decimal,
                // bold and white, followed by "/total" in a smaller, faded style, e.g. "3.5/5".
                return SpanUtils().append(if (model.ratingScore < 0) "--" else DoubleUtil.formatDecimal(value, 1))
                        .setBold().setForegroundColor(ResUtils.getColor(R.color.white))
                        .append("/" + model.ratingTotal.toInt())
                        .setFontSize(12, true)
                        .setForegroundColor(ResUtils.getColor(R.color.color_50_ffffff))
                        .create()
            }

        })
        mBinding.tvScore.start()
        mBinding.tvProfitRatio.text = model.totalRevenueText

        // Type 1 fills subscriptions, equity, max drawdown and follow amount. Any other type
        // reuses tvNetvalue to show the max drawdown text and hides the other three views.
        if (model.type == 1) {
            mBinding.tvSubscribeCount.text = model.subscribeText
            mBinding.tvNetvalue.text = model.equityText
            mBinding.tvMaxDd.text = model.maxRetracementText
            mBinding.tvFollowAmount.text = model.followMoneyText

            mBinding.tvMaxDd.setVisible(true)
            mBinding.tvFollowAmount.setVisible(true)
            mBinding.tvSubscribeCount.setVisible(true)
        } else {
            mBinding.tvNetvalue.text = model.maxRetracementText
            mBinding.tvMaxDd.setVisible(false)
            mBinding.tvFollowAmount.setVisible(false)
            mBinding.tvSubscribeCount.setVisible(false)
        }


        val connectTime = model.connectTime
        if (connectTime.isNullOrBlank()) {
            mBinding.tvLinkTime.setVisible(false)
        } else {
            mBinding.tvLinkTime.text = model.connectTime
            mBinding.tvLinkTime.setVisible(true)
        }
        val broker = model.brokerNameSpan
        if (broker.isNullOrBlank()) {
            mBinding.tvBroker.setVisible(false)
        } else {
            mBinding.tvBroker.text = model.brokerNameSpan
            // Gray only when both the broker type id and the brand id are below zero, otherwise
            // orange; the tvBroker click handler opens a page only for an id above zero.
            if (model.brokerTypeId < 0 && model.brandId < 0) {
                mBinding.tvBroker.setTextColor(ResUtils.getColor(R.color.color_747F8F))
            } else {
                mBinding.tvBroker.setTextColor(ResUtils.getColor(R.color.color_ff7241))
            }
            mBinding.tvBroker.setVisible(true)
        }
        // A disconnected account hides link time and broker even when they have text. Nothing here
        // hides the tip for a connected account; resetViews and refreshLinkState do that.
        if (!model.isConnected) {
            mBinding.tvLinkTime.setVisible(false)
            mBinding.tvBroker.setVisible(false)
            mBinding.tvTipDisconnected.setVisible(true)
        }
        // The container is read back from the rows' current visibility, so it must run after all
        // three rows have been set above.
        val showBasicContainer = mBinding.tvLinkTime.isVisible || mBinding.tvBroker.isVisible || mBinding.tvTipDisconnected.isVisible
        mBinding.layUserBasicContainer.setVisible(showBasicContainer)

        setExpandableText(model.strategy, mBinding.tvStrategy, mBinding.tvStrategyTranslation)

        mBinding.btnAccountManagerSelf.setVisible(false)
        // Shown only on the viewer's own profile, for an account index above zero with status 0;
        // onEvent for UserStatusChangeEvent applies the same rule.
        if (model.uid == UserManager.getUserId()) {
            mBinding.btnAccountManagerSelf.setVisible(model.accountIndex > 0 && model.status == 0)
        }

    }

    private fun setMainData(model: UserViewModel) {

        // Hidden on every bind, so that a translation from earlier data does not stay on screen.
        mBinding.tvIntroductionTranslation.setVisible(false)
        //社交标签
        val tags = model.socialTags
        setTags(tags, mBinding.tvTagsMain)
        //是否恶意修改密码
        val userModify = model.isUserDeliberatelyUpdatePwd()
        mBinding.tvMainTipMaliciously.setVisible(userModify)

        // Passes the block state as well, so the button can show the blocked state; it is also
        // hidden on the viewer's own profile.
        setAttentionButton( model.isAttentionHe,model.isAttentionMe,model.isBlockedHe)

        //关注
        mBinding.tvAttentionCount.text = model.forceText

        //粉丝
        mBinding.tvFansCount.text = model.fansText

        //历史访客
        mBinding.tvHistoryVisitorCount.text = model.readCountText

        // Only non-blank avatars are collected, so avatar positions refer to this filtered list
        // and not to model.visits.
        val avatars = ArrayList<String>()
        model.visits?.forEach { item ->
            item.avatar?.let {
                if (!it.isNullOrBlank()) {
                    avatars.add(it)
                }
            }
        }
        mBinding.davVisitorPeopleIcon.initDatas(avatars)
        if (avatars.isNotEmpty()) {
            mBinding.davVisitorPeopleIcon.setVisible(true)
            mBinding.davVisitorPeopleIcon.addClickListener(object : DiscussionAvatarView.AvatarOnClickListener {
                override fun onCLick(position: Int) {
                    try {
                        // Applies the same filter as the avatar list above, so that a tapped
                        // position maps back to the right visitor.
                        val visitor = model.visits!!.filter { !it.avatar.isNullOrBlank() }[position]
                        // Visitors with a uid of zero or below are hidden; instead of opening a
                        // profile, a tip shows for 1000 ms, and only when the context is an
                        // Activity.
                        if (visitor.uid <= 0) {
                            val activity = context as? Activity
                            activity?.let{
                                val msg = ResUtils.getString2(R.string.followtraders_position_order_hiding_follower)
                                val tipDialog = createTipDialog(activity, msg, 3)
                                if(tipDialog != null)
                                    showForDuration(tipDialog, 1000)
                            }
                            return
                        }
                        ActivityRouterHelper.openTraderDetailWithAccount(context, visitor.uid, 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            })
        } else {
            mBinding.davVisitorPeopleIcon.setVisible(false)
        }

        val visitorCount = model.visitorsText
        if (visitorCount.isNullOrBlank()) {
            mBinding.tvVisitorCount.setVisible(false)
        } else {
            mBinding.tvVisitorCount.setVisible(true)
            mBinding.tvVisitorCount.text = model.visitorsText

        }
        //注册时间
        val regTime = model.registerTimeText
        if (regTime.isNullOrBlank()) {
            mBinding.tvSettingTime.setVisible(false)
        } else {
            mBinding.tvSettingTime.setVisible(true)
            mBinding.tvSettingTime.text = model.registerTimeText

        }
        //地点
        val regLocation = model.location
        if (regLocation.isNullOrBlank()) {
            mBinding.tvLocation.setVisible(false)
        } else {
            mBinding.tvLocation.setVisible(true)
            mBinding.tvLocation.text = model.location

        }
        //生日
        val birthday = model.birthday
        if (birthday.isNullOrBlank()) {
            mBinding.tvBirthday.setVisible(false)
        } else {
            mBinding.tvBirthday.setVisible(true)
            mBinding.tvBirthday.text = model.birthday

        }

        setExpandableText(model.intro, mBinding.tvIntroduction, mBinding.tvIntroductionTranslation)
        // Edit is shown only to the owner; chat appears only inside the FollowMe app and only for
        // other users' profiles.
        mBinding.btnEditSelf.setVisible(model.uid == UserManager.getUserId())

        if (FollowMeApp.isFollowMeApp()) {
            mBinding.btnToChat.setVisible(model.uid != UserManager.getUserId())
        } else {
            mBinding.btnToChat.setVisible(false)
        }

        mBinding.btnAttention.setVisible(model.uid != UserManager.getUserId())

    }

    /**
     * Adds one live profit value to the model's stored profit, each rounded to two decimals first.
     * The model's profit is never updated, so each event is summed against the same stored base
     * and not added up over time: for example, a stored 1000 plus an event profit of 12.3 shows
     * 1012.3, and a later event of 5 shows 1005.
     */
    private fun refreshProfit(profit: Double) {
        if (viewModel == null) return

        val newProfit = DoubleUtil.parseDouble(DoubleUtil.format2Decimal(profit))
        val profitFormatString = DoubleUtil.format2Decimal(viewModel!!.profit)
        val profitData = DoubleUtil.parseDouble(profitFormatString) + newProfit
        // The sum is formatted by DoubleUtil, then " USD" is appended and the result is placed
        // after the grey "total revenue" label.
        val profitBuilder = DoubleUtil.format2DecimalAndSetCommaEndSmall(profitData, 12)
        val spannable = SpanUtils()
                .append(ResUtils.getString2(R.string.total_revenue)).setFontSize(14, true).setForegroundColor(ResUtils.getColor(R.color.color_999999))
                .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x4))
                .append(profitBuilder.append(" USD")).setTypeface(viewModel!!.getTypeface())
                .setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .create()
        // The signal subscribers have no threadMode, so EventBus may call them on any posting
        // thread; post moves the text update onto the UI thread.
        mBinding.tvProfitRatio.post { mBinding.tvProfitRatio.text = spannable }
    }

    private fun initBottomSheet() {

        // A confirm and cancel sheet for unfollowing: a title and two items tagged with the
        // btn_submit and btn_cancel ids, which the click listener tells apart.
        textDialog = BottomSheetTextDialog(context)
        val title =ResUtils.getString2(R.string.no_attention_this_user)
        val confirmStr =ResUtils.getString2(R.string.confirm)
        val cancelStr = ResUtils.getString2(R.string.cancel)
        textDialog?.addTitle(title, ResUtils.getColor(R.color.second_text_color)
                , ResUtils.getDimension2(com.solvator.widget.R.dimen.x34), ResUtils.getColor(R.color.color_f4f5f8), title)
                ?.addStateColorItem(confirmStr, resources?.getColorStateList(com.solvator.basiclib.R.color.color_common_popupwindow), ResUtils.getDimension2(com.solvator.widget.R.dimen.x34), -1, R.id.btn_submit)
                ?.addStateColorItem(cancelStr, resources?.getColorStateList(com.solvator.basiclib.R.color.color_common_popupwindow), ResUtils.getDimension2(com.solvator.widget.R.dimen.x34), -1, R.id.btn_cancel)
                ?.setOnItemClickListener(object : BottomSheetTextDialog.ItemClickWithTagListener {
                    override fun onClick(dialog: Dialog?, itemView: View, position: Int, tag: Any?) {
                        // Only Int tags are handled: confirm calls onAttentionClick(false) and
                        // then dismisses, cancel only dismisses, and taps with any other tag leave
                        // the sheet open.
                        if (tag is Int) {
                            if (tag == R.id.btn_submit) {
                                onBtnClickListener?.onAttentionClick(false)
                            }
                            dialog?.dismiss()
                        }
                    }
                })
                ?.setStyle(2)

        bottomSheet = textDialog?.build()
    }

    private fun setListeners() {
        // Registration happens at construction. After a detach unregisters it, a later
        // re-attach registers again in onAttachedToWindow.
        EventBus.getDefault().register(this)

        mBinding.ivAvatar.setOnClick {
            val model = viewModel ?: return@setOnClick
            // The full-size photo opens only when a large avatar URL is present; otherwise the tap
            // does nothing.
            if (model.bigAvatar.isNotEmpty()) {
                PhotoActivity.start(model.bigAvatar, context)
            }
        }

        // 聊天
        setOptionalOnClickWithIfLogin(mBinding.btnToChat) {
            if (viewModel == null) return@setOptionalOnClickWithIfLogin
            // Opens chat using the model's IM id and type; the button is visible only inside the
            // FollowMe app and on other users' profiles.
            ActivityRouterHelper.openChat(viewModel!!.imId, viewModel!!.imType)
        }
        setOptionalOnClickWithIfLogin(mBinding.btnAttention) {

            // Three cases: a blocked user calls onAttentionClick(false, true); someone not
            // followed yet calls onAttentionClick(true); someone already followed gets the
            // confirmation sheet first.
            if(mBinding.btnAttention.isBlocked()){
                onBtnClickListener?.onAttentionClick(false,true)
            }else if (!mBinding.btnAttention.isAttentioned) {
                onBtnClickListener?.onAttentionClick(true)
            } else {
                bottomSheet?.show()
            }
        }

        setOptionalOnClickWithIfLogin(mBinding.btnSubscribe) {
            val button = viewModel?.subscribeButton ?: return@setOptionalOnClickWithIfLogin
            // A stroked button counts as available: the listener is called and the enabled event
            // is tracked. Otherwise the button's toast, if any, shows as a tip dialog and the
            // disabled event is tracked.
            if (button.stroked) {
                onBtnClickListener?.onSubscribeClick()
                StatisticsWrap.trackClickEventWithUser("${viewModel?.nickname}_#${viewModel?.accountIndex}/展示页/订阅/可用","SubscribeBtnEnable")
            } else {
                if (!button.toast.isNullOrBlank()) {
                    val activity = context as? Activity
                    activity?.let{
                        val tipDialog = createTipDialog(activity, button.toast!!, 3)
                        if(tipDialog != null)
                            showTime(tipDialog)
                    }
                }
                StatisticsWrap.trackClickEventWithUser("${viewModel?.nickname}_#${viewModel?.accountIndex}/展示页/订阅/不可用","SubscribeBtnDisable")
            }
        }

        // 切换账户
        mBinding.btnSwitchAccount.setOnClick {
            val context = context ?: return@setOnClick
            // Taps are ignored while the popup is showing, and also when there is no model or its
            // account list is null or empty.
            if (popupView != null && popupView!!.isShow) {
                return@setOnClick
            }
            val viewModel = viewModel
            if (viewModel == null || viewModel.accountList.isNullOrEmpty()) return@setOnClick


            // A new popup object is made on every opening, marked with the current account index
            // and with this view as its selection listener.
            popupView = UserShowAccountListPop(context)
            val layoutOrigin = XPopup.Builder(context)
                    .moveUpToKeyboard(false)
                    .asCustom(popupView
                            ?.isAddFooterOfCreateAccountView(false)
                            ?.isDropDemoAccount(false)
                            ?.setOnCheckedChangeListener(this@UserInfoWrapperView)
                            ?.setCurrentIndex(viewModel.accountIndex)
                            ?.originList(viewModel.accountList ?: ArrayList()))
            layoutOrigin
                    ?.show()
        }
        // 关注
        mBinding.tvAttentionCount.setOnClick {
            if (viewModel == null) return@setOnClick
            // Opens the fans and following screen by its route path, passing the profile's uid as
            // userId.
            ARouter.getInstance().build("/social/fansandattention_new")
                    .withInt("userId", viewModel!!.uid)
                    .navigation(context)
        }

        // 粉丝
        mBinding.tvFansCount.setOnClick {
            if (viewModel == null) return@setOnClick
            ActivityRouterHelper.openFansWithDefault(context, 0, viewModel!!.uid, 1)
        }

        //编辑用户
        setOptionalOnClickWithIfLogin(mBinding.btnEditSelf) {
            ActivityRouterHelper.openPersonalCenter()
        }

        mBinding.btnAccountManagerSelf.setOnClick {
            if (viewModel == null) return@setOnClick
            // Opens the service web page for the current account index, passing the numeric code
            // the launcher expects.
            NormalWebActivity.launchWebPageWithCode(
                    UrlManager.getServiceUrl(viewModel!!.accountIndex),
                    54601002
            )
        }

        mBinding.tvBroker.setOnClick {
            if (viewModel == null) return@setOnClick
            // The broker type id takes priority over the brand id; both cases track the click with
            // brokerId, and when neither id is above zero the tap does nothing.
            if (viewModel!!.brokerTypeId > 0) {
                StatisticsWrap.trackClickEventWithUser("${viewModel?.nickname}_#${viewModel?.accountIndex}/展示页/账户的交易商", viewModel!!.brokerId.toString())
                ActivityRouterHelper.openTopicGather(context, viewModel!!.brokerTypeId, "个人主页")
            } else if (viewModel!!.brandId > 0) {
                StatisticsWrap.trackClickEventWithUser("${viewModel?.nickname}_#${viewModel?.accountIndex}/展示页/账户的交易商", viewModel!!.brokerId.toString())

                ActivityRouterHelper.openBrokerBrand(context, viewModel?.brandId!!, "个人主页")
            }
        }


    }

    /**
     * When the model or its account list is null, the button's visibility is left unchanged.
     */
    fun refreshSwitchAccount() {
        if (viewModel != null && viewModel!!.accountList != null) {
            val accountHides = viewModel!!.accountList!!.count { !it.showMoney }
            val accountShows = viewModel!!.accountList!!.count { it.showMoney }

            val accountIndex = viewModel?.accountIndexSpan
            val show = if (accountIndex.isNullOrBlank()) {
                false
            } else {
                (accountHides >= 1) && (accountHides + accountShows > 1)
            }
            mBinding.btnSwitchAccount.setVisible(show)
            if (show) {
                val view = mBinding.btnSwitchAccount
                // The guide flag lives in the "guide" preferences file and defaults to true. While
                // it is set, the host is scrolled to the top if it implements BackToTopCallBack,
                // and the guide bubble is anchored to the button 300 ms later.
                val showTip = SPUtils.getInstance("guide").getBoolean("user_show_switch_account_tip", true)
                if (showTip) {
                    (context as? BackToTopCallBack)?.backToTop()
                    postDelayed({
                        val bean = GuidePop.GuideBean(0, view,
                                ResUtils.getString2(R.string.followtraders_trade_switch_account_page),
                                "", "", 0, 0, -ResUtils.getDimensionPixelOffset2(R.dimen.y30))
                        view.showGuide("user_show_switch_account_tip", bean, 1)
                    }, 300)
                }
            }
        }

    }

    fun refreshSubscribeButton() {
        // The type check also acts as a null check on viewModel.
        if (viewModel is UserViewModel) {
            val model = viewModel as UserViewModel
            // The price only ever becomes visible here when it is not blank; resetViews is what
            // hides it and resets it to "--".
            if (!model.subscribeButton?.priceText.isNullOrBlank()) {
                mBinding.tvFcoin.text = model.subscribeButton?.priceText
                mBinding.tvFcoin.setVisible(true)
            }
            mBinding.btnSubscribe.setTextColor(model.subscribeButton?.textColor ?: 0)
            mBinding.btnSubscribe.setBackground(model.subscribeButton?.background)
            mBinding.btnSubscribe.text = model.subscribeButton?.text
            // Visibility follows clickable, and a null subscribe button leaves it hidden with text
            // color 0; outside the FollowMe app the button is always hidden afterwards.
            mBinding.btnSubscribe.setVisible(model.subscribeButton?.clickable ?: false)
        }
        if(!FollowMeApp.isFollowMeApp()){
            mBinding.btnSubscribe.setVisible(false)
        }
    }

    @SuppressLint("CheckResult")
    private fun setTags(tags: List<UserInfoResponse.Social.TagsBean>?, view: TextView) {
        // A null or empty tag list hides the view at once, with no load started.
        tags ?: run {
            view.setVisible(false)
            return
        }
        if (tags.isEmpty()) {
            view.setVisible(false)
            return
        }
        // The cast to LifecycleProvider throws when the host context is not one; binding to the
        // lifecycle ends the chain when the host's lifecycle ends.
        Observable.fromIterable(tags)
                .compose((context as LifecycleProvider<*>).bindToLifecycle())
                .map(object : Function<UserInfoResponse.Social.TagsBean, Wrapper<Drawable?>> {
                    override fun apply(tag: UserInfoResponse.Social.TagsBean): Wrapper<Drawable?> {
                        // A failed load or a dead activity gives null, which is wrapped because
                        // RxJava 2 streams cannot carry null values.
                        var reward: Drawable? = null
                        try {
                            if (ActivityUtils.isActivityAlive(context)) {
                                // Glide's submit().get() blocks until the image is loaded and is
                                // not allowed on the main thread; the chain's threads come from
                                // applySingleSchedulers.
                                reward = GlideApp.with(context).asDrawable().load(tag.picture).submit().get()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return Wrapper(reward)
                    }
                })
                .toList()
                .map(object : Function<List<Wrapper<Drawable?>>, SpannableStringBuilder> {
                    override fun apply(list: List<Wrapper<Drawable?>>): SpannableStringBuilder {
                        val builder = SpanUtils()
                        for (wrapper in list) {
                            val drawable = wrapper.value
                            drawable?.run {
                                val height: Int = ResUtils.getDimensionPixelOffset2(R.dimen.y36)
                                // Scales each image to a fixed height and keeps its aspect ratio:
                                // if y36 resolved to 36 px, a 120×40 image would become 108×36.
                                // Null drawables are skipped.
                                val width = (drawable.intrinsicWidth * 1f * height / drawable.intrinsicHeight).toInt()
                                builder.appendImage(BitmapUtil.zoomDrawable(drawable, width, height), 2)
                                        .appendSpace(ResUtils.getDimension2(R.dimen.x8).toInt())
                            }
                        }
                        return builder.create()
                    }

                })
                .applySingleSchedulers()
                .subscribe({ builder ->
                    view.text = builder
                    // When every image failed, the builder is blank and the view is hidden.
                    view.setVisible(!builder.isNullOrBlank())
                }, { t ->
                    t.printStackTrace()
                    view.setVisible(false)
                })
    }

    private fun setExpandableText(content: String?, textView: SuperExpandTextView, translationView: TextView) {
        // Blank content hides the text view and installs no listener.
        if (content.isNullOrBlank()) {
            textView.setVisible(false)
            return
        }
        textView.setVisible(true)

        // A leading space and the translate label are appended when follow is shown; since the
        // span start is length - text.length + 1, a label of n characters gives a span over
        // exactly its last n characters, leaving the space out.
        val text = " " + ResUtils.getString2(com.solvator.basiclib.R.string.translate_v)
        textView.setSetTextViewContentListener(object : SuperExpandTextView.SetTextViewContentListener {
            override fun onSetTextViewContentListener(spannableStringBuilder: SpannableStringBuilder?): SpannableStringBuilder? {
                try {
                    if (spannableStringBuilder == null || spannableStringBuilder.isNullOrBlank()) return spannableStringBuilder

                    if (viewModel?.isShowFollow() == true) {
                        //设置颜色
                        if (translationView.isVisible && !translationView.text.isNullOrBlank()) {
                            spannableStringBuilder.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_999999)), spannableStringBuilder.length - text.length + 1, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        } else {
                            if (textView.isHide) {
                                spannableStringBuilder.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_ff7241)), spannableStringBuilder.length - textView.expandString.length + 1, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                            } else {
                                spannableStringBuilder.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_ff7241)), spannableStringBuilder.length - text.length + 1, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                            }

                        }
                        //添加点击翻译事件
                        spannableStringBuilder.setSpan(object : ClickableSpan() {
                            @SuppressLint("CheckResult")
                            override fun onClick(widget: View) {
                                //说明已经获取了翻译
                                if (translationView.isVisible && !translationView.text.isNullOrBlank()) {
                                    return
                                }
                                // The request needs the context to be a BaseActivity and is stored
                                // so that updateAccount can dispose of it.
                                mDisposableTranslate = TranslateUtils.getTranslate(content)
                                        ?.compose((context as LifecycleProvider<*>).bindToLifecycle())
                                        ?.bindActivity(context as BaseActivity<*>)
                                        ?.applySchedulers()
                                        ?.subscribe(
                                                {
                                                    // On a non-blank result, the translation line is
                                                    // shown and the content is set again with the label
                                                    // and expanded; an error hides the translation line.
                                                    if (!it.value.isNullOrBlank()) {
                                                        translationView.text = it.value
                                                        translationView.setVisible(true)
                                                        textView.setContent(content + text)
                                                        textView.expand()
                                                    }
                                                },
                                                {
                                                    it.printStackTrace()
                                                    translationView.setVisible(false)
                                                })
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                // Keeps the clickable label from being underlined.
                                ds.isUnderlineText = false
                            }
                        }, spannableStringBuilder.length - text.length + 1, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return spannableStringBuilder
            }
        })
        textView.setNeedShowCopyView(false)
        // The content is set in a post; the label is appended only when isShowFollow is true,
        // matching the listener's check, which also marks only the label.
        post {
            if (viewModel?.isShowFollow() == true) {
                textView.setContent(content + text)
            } else {
                textView.setContent(content)
            }
        }

    }

    fun getNameTop(): Int {
        // Reads layout positions, so it returns meaningful values only after layout has run:
        // nickname top, plus half the avatar's measured height, plus the y20 dimension.
        return mBinding.tvNickname.top + mBinding.ivAvatar.measuredHeight / 2 + ResUtils.getDimension2(R.dimen.y20).toInt()
    }

    /**
     * The measured height of the nickname, which is 0 until the view has been measured.
     */
    fun getScrollTotalDistance() :Int{
        return mBinding.tvNickname.measuredHeight
    }

    fun setAttentionRelation(attentionHe: Boolean, attentionMe: Boolean) {
        mBinding.btnAttention.setRelation(AttentionButton.wrapRelation(attentionHe, attentionMe))
    }
    /**
     * Closes the popup, cancels pending translations and resets the subscribe and disconnect views
     * before rebinding; only the account section is redrawn, and the main section keeps its data.
     */
    fun updateAccount(model: UserViewModel) {
        popupView?.dismiss()
        mDisposableNeedTranslate?.dispose()
        mDisposableTranslate?.dispose()
        resetViews()
        setAccountModel(model)
    }
    fun dismissPopup() {
        popupView?.dismiss()
    }

    /**
     * Hides the subscribe button and price, resets the price to "--" and hides the disconnected
     * tip, since setAccountData never hides that tip itself.
     */
    fun resetViews() {
        mBinding.btnSubscribe.setVisible(false)
        mBinding.tvFcoin.text = "--"
        mBinding.tvFcoin.setVisible(false)
        mBinding.tvTipDisconnected.setVisible(false)
    }

    /**
     * The state is stored before binding and applied after it, so that setViewVisible(1) sees the
     * account text that setAccountData has just written.
     */
    fun setUserData(state: Int = 0, model: UserViewModel?) {
        viewState=state
        viewModel = model
        bindUserData()
        setViewVisible(viewState)
    }

    interface OnBtnClickListener {
        fun onSubscribeClick()
        /**
         * isBlogHe is true only for taps on a blocked user's button; all other calls leave it
         * false.
         */
        fun onAttentionClick(attention: Boolean, isBlogHe: Boolean = false)
    }

    interface OnAccountChangeListener {
        fun onAccountSelected(item: AccountListViewModel)
    }

    /**
     * Only the selected item is forwarded; isChecked, the refresh icon and the checkbox are
     * ignored.
     */
    override fun onAccountSelected(item: AccountListViewModel, isChecked: Boolean, ivRefreshing: ImageView?, checkBox: CheckBox?) {
        onAccountChangeListener?.onAccountSelected(item)
    }

    override fun onDismiss(item: AccountListViewModel?) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The constructor has already registered, and EventBus throws on a second registration of
        // the same subscriber, so the check keeps the first attach safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Runs on the main thread and re-applies the owner-based visibility rules from setMainData and
     * setAccountData after the user status changes, then refreshes the subscribe button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        if(viewModel != null){
            mBinding.btnAccountManagerSelf.setVisible(viewModel!!.uid == UserManager.getUserId() && viewModel!!.accountIndex > 0 && viewModel!!.status == 0)
            mBinding.btnEditSelf.setVisible(viewModel!!.uid == UserManager.getUserId())
            if (FollowMeApp.isFollowMeApp()) {
                mBinding.btnToChat.setVisible(viewModel!!.uid != UserManager.getUserId())
            } else {
                mBinding.btnToChat.setVisible(false)
            }
            mBinding.btnAttention.setVisible(viewModel!!.uid != UserManager.getUserId())
            refreshSubscribeButton()
        }

    }
    /**
     * Unlike setAccountData, this also hides the disconnected tip when the account is connected,
     * and it shows link time and broker only when they are not blank.
     */
    fun refreshLinkState() {
        if (viewModel != null) {
            val isConnect = viewModel!!.isConnected
            mBinding.tvTipDisconnected.setVisible(!isConnect)
            mBinding.tvLinkTime.setVisible(viewModel!!.isConnected && !viewModel!!.connectTime.isNullOrBlank())
            mBinding.tvBroker.setVisible(viewModel!!.isConnected && !viewModel!!.brokerNameSpan.isNullOrBlank())
            val showBasicContainer = mBinding.tvLinkTime.isVisible || mBinding.tvBroker.isVisible || mBinding.tvTipDisconnected.isVisible
            mBinding.layUserBasicContainer.setVisible(showBasicContainer)
        }
    }

    fun refreshTexts() {
        if(viewModel != null){
            // Rebuilds both expandable texts, which resets their translate labels and listeners
            // from the current model.
            setExpandableText(viewModel!!.intro, mBinding.tvIntroduction, mBinding.tvIntroductionTranslation)
            setExpandableText(viewModel!!.strategy, mBinding.tvStrategy, mBinding.tvStrategyTranslation)
        }
    }

    fun setAccountModel(userViewModel: UserViewModel?) {
        // Replaces the model even with null; then only the account section is bound, so the main
        // section may still show the earlier model's data.
        viewModel=userViewModel
        viewModel?.let { setAccountData(it) }
    }
    fun setViewVisible(type: Int? = 0) {
        // Types 0 and 1 only toggle the two groups and never make this view itself visible again
        // after another type has hidden it.
        when (type) {
            0 -> {
                mBinding.groupMainPage.setVisible(true)
                mBinding.groupAccountPage.setVisible(false)
                // tvUserAccount is hidden on the main page and re-shown on the account page only
                // when it has text.
                mBinding.tvUserAccount.setVisible(false)
            }
            1 -> {
                mBinding.groupMainPage.setVisible(false)
                mBinding.groupAccountPage.setVisible(true)
                if (!mBinding.tvUserAccount.text.isNullOrBlank()) {
                    mBinding.tvUserAccount.setVisible(true)
                }
            }
            else -> {
                setVisible(false)
            }
        }
    }
    fun refreshProfitRatio() {
        viewModel?.let {
            // Restores the model's revenue text, replacing any live profit written by
            // refreshProfit.
            mBinding.tvProfitRatio.text = it.totalRevenueText
        }
    }

    fun setAttentionButton(attentionHe: Boolean, attentionMe: Boolean,blocked:Boolean=false) {
        mBinding.btnAttention.setRelation(AttentionButton.wrapRelation(attentionHe, attentionMe,blocked))
        // With no model the uid counts as 0, so the button is visible unless UserManager's user id
        // is also 0.
        mBinding.btnAttention.setVisible((viewModel?.uid ?: 0) != UserManager.getUserId())
    }

    /**
     * Refreshes profit only when the model's broker id and account match the logged-in user's, so
     * only the viewer's own live account updates here; a missing profit counts as 0.0.
     */
    @Subscribe
    fun onEvent(event: SignalEventResponse) {
        if(viewModel == null) return

        if (viewModel!!.brokerId == UserManager.getBrokerId() && viewModel!!.account == UserManager.getAccountNumber()) {
            val profit = event.newSocketSignalResponse?.asset?.profit?:0.0
            refreshProfit(profit)
        }
    }

    @Subscribe
    fun onEvent(event: UserSignalEventResponse) {
        if(viewModel == null) return

        val brokerId = viewModel!!.brokerId
        // Matches on the event's own identity instead of the logged-in user; an event without a
        // broker id, or with a different one, is ignored.
        val identityBrokerId = event.newSocketSignalResponse?.identity?.brokerID
        if (identityBrokerId == null || brokerId != identityBrokerId) {
            return
        }
        if (viewModel!!.account == event.newSocketSignalResponse?.identity?.account) {
            val profit = event.newSocketSignalResponse?.asset?.profit ?: 0.0
            refreshProfit(profit)
        }
    }


}
