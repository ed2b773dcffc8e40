/*
 * Drives a trader account's settings screen: it reads route extras, shows or hides rows by account
 * kind, asks TraderDetailPresenter for the current price, auto-reply, switch flags, broker
 * whitelist and trade promise, and shows each answer in the matching View callback. Switch changes
 * go to the UI first and are then sent as key/value requests, and the failure callbacks flip them
 * back. Text edits go through XPopup dialogs whose save listeners call back into this class, which
 * forwards them to the presenter. With loadNewAccount set, the screen first fetches the account,
 * copies it into the route fields and runs initView a second time. Unbinding is a chain: a count
 * request, a warning or confirm dialog, a delete request, then a RESULT_OK finish.
 */
package com.solvator.componentuser.ui.activity.myaccount

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.UpdateTradingStrareEvent
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showWithAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.SettingTraderRequest
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.BrokerListModel
import com.solvator.basiclib.net.model.newmodel.response.GetAccountPromiseResponse
import com.solvator.basiclib.net.model.newmodel.response.GetBrokerInfoResponse
import com.solvator.basiclib.net.model.newmodel.response.SearchBrokerListResponse
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionCountsResponse
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionPriceBean
import com.solvator.basiclib.net.model.newmodel.response.TraderSettingBean
import com.solvator.basiclib.net.model.newmodel.response.UserAutoReplyModel
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.popupwindow.CustomBottomCancelPop
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCancelPop
import com.solvator.basiclib.widget.popupwindow.xpop.KeyboardUtils
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.switchview.SwitchView
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.ActivityAccountTraderSettingBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.TraderDetailPresenter
import com.solvator.componentuser.ui.activity.CountDownToWebActivity
import com.solvator.componentuser.widget.LowestFollowingPop
import com.solvator.componentuser.widget.PrivateMessagePop
import com.solvator.componentuser.widget.RestrictedBrokerPop
import com.solvator.componentuser.widget.TradingStraregyPop
import com.solvator.componentuser.widget.TransactionCommitmentPop
import com.solvator.componentuser.widget.UntiedAccountPop
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus

/**
 * 交易员设置页面
 */
@Route(path = "/user/trader_setting_activity", name = "交易员设置页面")
class TraderSettingActivity :
    MActivity<TraderDetailPresenter, ActivityAccountTraderSettingBinding>(),
    TraderDetailPresenter.View, View.OnClickListener,
    PrivateMessagePop.OnSaveClickListener, SwitchView.OnStateChangedListener,
    UntiedAccountPop.OnUnbindClickListener,
    TradingStraregyPop.OnSaveStraregyListListener,
    LowestFollowingPop.OnSingleSaveClickListener {

    @Autowired
    @JvmField
    var brokerId: Int = 3

    @Autowired
    @JvmField
    var title: String = ""

    @Autowired
    @JvmField
    var brokerName: String = ""

    @Autowired
    @JvmField
    var strategyDescription: String = ""

    @Autowired
    @JvmField
    var MT4Account: String = ""

    @Autowired
    @JvmField
    var accountIndex: Int = 0

    /**
     * getAccountListModel assigns 80 when AccountManager.isAppPassError holds for the account and
     * 32 otherwise. With 80 the page shows the transaction password tip and binds none of the
     * editable rows.
     */
    @Autowired
    @JvmField
    var itemType: Int = 32

    @Autowired
    @JvmField
    var appId: Int = -1

    /**
     * Read from the "accountType" extra; AccountManager.isSAMAccount on this value decides which
     * rows bindAccountViews shows.
     */
    @Autowired(name = "accountType")
    @JvmField
    var mAccountType: Int = -1

    /**
     * True only on the openNewAccountSetting path. getAccountListModel resets it to false before
     * re-running initView, so the second pass binds listeners and loads data.
     */
    @Autowired
    @JvmField
    var loadNewAccount: Boolean = false

    private var subscriptionPriceBean: SubscriptionPriceBean? = null
    /**
     * Last known trade promise. A value starting with "0" counts as unset, and only then does the
     * promise row open its editor; the initial "0" allows editing until
     * getTraderAccountPromiseSuccess reports otherwise.
     */
    private var traderAccountPromise = "0"
    /**
     * Local copy of the broker whitelist, handed to RestrictedBrokerPop and updated by the add and
     * delete callbacks; the positions in those callbacks index into this list.
     */
    private var restrictedBrokers = mutableListOf<BrokerListModel>()

    /**
     * Set by setSearchBrokerListListener. Every use first checks isInitialized, so callbacks that
     * arrive before a listener registers are dropped.
     */
    private lateinit var mSearchBrokerListListener: OnGetSearchBrokerListListener

    /**
     * Saved by getCountByAccountSuccess and read later by setOnUnbindClickListener; while it is
     * null the unbind confirmation does nothing.
     */
    private var subscriptionCountsResponse: SubscriptionCountsResponse? = null

    /**
     * True when the auto-reply request came from flipping tableview6, false when it came from
     * saving text in PrivateMessagePop; autoReplyFail uses it to decide whether to flip the switch
     * back.
     */
    private var autoReplyToggled = false

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_account_trader_setting

    /**
     * Views are bound before listeners and data, so the rows hidden or disabled by account kind
     * are settled first; getAccountListModel calls this again after loading an account.
     */
    override fun initView() {
        bindAccountViews()
        bindClickListeners()
        initPageData()
    }

    private fun bindClickListeners() {
        mBinding.accountImageBack.setOnClickListener(this)
        mBinding.transPassParent.setOnClickListener(this)

        // Accounts with itemType 80, and pages still waiting for their account, get only the back
        // and password rows; the other rows stay inert, so no setting can be changed before its
        // data has been requested.
        if (itemType != 80 && !loadNewAccount) {
            mBinding.brokerToDeposit.setOnClickListener(this)
            mBinding.traderClSubscrPrice.setOnClickListener(this)
            mBinding.traderClTraderStategy.setOnClickListener(this)
            mBinding.traderClTradePromise.setOnClickListener(this)
            mBinding.traderClRestrictedBroker.setOnClickListener(this)
            mBinding.traderClPrivacyContent.setOnClickListener(this)

            mBinding.tableview6.setOnStateChangedListener(this)
            mBinding.tableview2.setOnStateChangedListener(this)
            mBinding.tableview4.setOnStateChangedListener(this)
            mBinding.tableview5.setOnStateChangedListener(this)
            mBinding.unbindAccountParent.setOnClickListener(this)
            mBinding.lowestFollowParent.setOnClickListener(this)
        }
    }

    private fun bindAccountViews() {
        mBinding.itemAccountNormalTitle.text = this.title
        mBinding.itemEconomistName.text = brokerName

        // With itemType 80 the password error tip is shown. Otherwise, once the account is known,
        // the strategy text is filled and the password row is disabled with its texts greyed out.
        if (itemType == 80) {
            mBinding.transPassError.text = ResUtils.getString(R.string.user_transaction_password_tip)
            mBinding.viewError.visibility = View.VISIBLE
        } else if (!loadNewAccount) {
            mBinding.traderTvTraderStategy.text = strategyDescription
            mBinding.transPassParent.isEnabled = false
            mBinding.accountGeneSettingTitle.setTextColor(ResUtils.getColor(R.color.color_BCBCBC))
            mBinding.accountGeneSettingSubtitle.setTextColor(ResUtils.getColor(R.color.color_BCBCBC))
        }

        // SAM accounts show the password and unbind rows. Both branches hide the deposit row and
        // its divider.
        if (AccountManager.isSAMAccount(mAccountType)) {
            mBinding.transPassParent.visibility = View.VISIBLE
            mBinding.dividerLine1.visibility = View.VISIBLE
            mBinding.unbindAccountParent.visibility = View.VISIBLE
            mBinding.dividerLine12.visibility = View.VISIBLE
            mBinding.brokerToDeposit.visibility = View.GONE
            mBinding.dividerLine17.visibility = View.GONE
        } else {
            mBinding.transPassParent.visibility = View.GONE
            mBinding.dividerLine1.visibility = View.GONE
            mBinding.unbindAccountParent.visibility = View.GONE
            mBinding.dividerLine12.visibility = View.GONE
            mBinding.brokerToDeposit.visibility = View.GONE
            mBinding.dividerLine17.visibility = View.GONE
        }
    }

    private fun initPageData() {
        // The account must be fetched first; getAccountListModel then calls initView again, and
        // that second pass reaches the requests below.
        if (loadNewAccount) {
            this.presenter.loadAccounts(this.accountIndex)
            return
        }

        // Requests the data behind the editable rows for this account; the answers return through
        // this class's View callbacks.
        if (itemType != 80) {
            presenter.getSubscriptionPrice2(accountIndex.toString())
            presenter.getUserAutoReplies(MT4Account, brokerId.toString())
            presenter.getTraderIsAllowSubscribe(accountIndex.toString())
            this.presenter.getBrokerWhiteList(accountIndex.toString())
            this.presenter.getTraderAccountPromise(
                UserManager.getUserId().toString(), this.accountIndex.toString()
            )
        }
    }

    /**
     * Shows the price followed by the fCash unit string; a null bean leaves the row unchanged.
     */
    @SuppressLint("SetTextI18n")
    override fun getSubscriptionPrice(it: SubscriptionPriceBean?) {
        if (null != it) {
            mBinding.traderTvSubscrPrice.text = "${it.price} ${ResUtils.getString(R.string.fCash)}"
        }
    }

    /**
     * Answer to the count request made from the unbind row. The response is kept for
     * setOnUnbindClickListener; when isSub is true a cancel-only notice appears, otherwise
     * UntiedAccountPop opens with this class as its unbind listener.
     */
    override fun getCountByAccountSuccess(response: SubscriptionCountsResponse) {
        subscriptionCountsResponse = response
        if (response.isSub) {
            XPopup.Builder(this).moveUpToKeyboard(false)
                .asCustom(
                    CustomBottomCancelPop(this)
                        .setTitle(ResUtils.getString(R.string.user_position_order_tip3))
                ).show()
        } else {
            XPopup.Builder(this).moveUpToKeyboard(false)
                .asCustom(UntiedAccountPop(this).setUnbindClickListener(this).setType(2))
                .show()
        }
    }

    override fun deleteBrokerToTraderSuccess(position: Int) {
        showTipDialog(ResUtils.getString(R.string.delete_success), 2)
        // position must be a valid index into restrictedBrokers, or removeAt throws. The text is
        // rebuilt from the shortened list, and a registered search listener is told the same
        // position.
        restrictedBrokers.removeAt(position)
        updateRestrictedBrokerText(restrictedBrokers)
        if (::mSearchBrokerListListener.isInitialized) {
            mSearchBrokerListListener.setOnDeleteBrokerListener(position)
        }
    }

    /**
     * Appends the confirmed broker and refreshes the joined names; the listener gets the same
     * position so it can update its own list.
     */
    override fun addBrokerToTraderSuccess(position: Int, model: BrokerListModel) {
        restrictedBrokers.add(model)
        updateRestrictedBrokerText(restrictedBrokers)
        if (::mSearchBrokerListListener.isInitialized) {
            mSearchBrokerListListener.setOnAddBrokerListener(position, model)
        }
    }

    override fun searchBrokerListSuccess(it: SearchBrokerListResponse) {
        //回调监听
        if (::mSearchBrokerListListener.isInitialized) {
            mSearchBrokerListListener.setOnGetSearchBrokerListListener(it)
        }
    }

    /**
     * An empty answer returns early, so both restrictedBrokers and the row text keep their earlier
     * content.
     */
    override fun getBrokerWhiteListSuccess(list: MutableList<BrokerListModel>) {
        if (list.isEmpty()) {
            return
        }
        updateRestrictedBrokerText(list)
        restrictedBrokers.clear()
        restrictedBrokers.addAll(list)
    }

    /**
     * Joins broker names with "、". For names A, B and C the loop yields "A、B、C", because the
     * separator is skipped at the last index; an empty list shows the not_limit string instead.
     */
    private fun updateRestrictedBrokerText(list: MutableList<BrokerListModel>) {
        var index = 0
        val brokerNames = StringBuilder()
        for (model in list) {
            brokerNames.append(model.brokerName)
            if (index != list.size - 1) {
                brokerNames.append("、")
            }
            index++
        }
        if (list.isEmpty()) {
            mBinding.traderTvRestrictedBroker.text = ResUtils.getString(R.string.not_limit)
        } else {
            mBinding.traderTvRestrictedBroker.text = brokerNames.toString()
        }
    }

    /**
     * A save from the text editor clears autoReplyToggled, because this path never moved the
     * switch and a failure must not flip it.
     */
    override fun setOnSaveMessageClickListener(message: String) {
        autoReplyToggled = false
        presenter.setAutoReply(accountIndex, message)
    }

    override fun setAutoReplySuccess(content: String) {
        mBinding.traderTvPrivacyContent.text = content
        refreshPrivacyState()
        showTipDialog(ResUtils.getString(R.string.set_success), 2)
    }

    override fun autoReplyFail(content: String) {
        // This undoes the toggle that was made before the auto-reply request, if there was one.
        if (autoReplyToggled) {
            mBinding.tableview6.toggleSwitch(!mBinding.tableview6.isOpened)
        }
        showTipDialog(content, 3)
    }

    override fun disableAutoReplySuccess() {
        refreshPrivacyState()
    }

    /**
     * Only the first entry of mt4AccountReplies is read. Status 1 or 4 opens the switch, 2 or 3
     * closes it, and any other value or a null model leaves it as it was. The content text is set
     * even when it is null, which empties the row.
     */
    override fun getUserAutoReplies(model: UserAutoReplyModel?) {
        val status = model?.mt4AccountReplies?.firstOrNull()?.status
        if (status == 1 || status == 4) {
            mBinding.tableview6.isOpened = true
        } else if (status == 2 || status == 3) {
            mBinding.tableview6.isOpened = false
        }
        mBinding.traderTvPrivacyContent.text = model?.mt4AccountReplies?.firstOrNull()?.content
        refreshPrivacyState()
    }

    /**
     * The content row is dark and clickable only while tableview6 is open, so the reply text can
     * be edited only with auto-reply on.
     */
    private fun refreshPrivacyState() {
        if (mBinding.tableview6.isOpened) {
            mBinding.traderTvPrivacyContentTitle.setTextColor(ResUtils.getColor(R.color.color_333333))
            mBinding.traderClPrivacyContent.isEnabled = true
        } else {
            mBinding.traderTvPrivacyContentTitle.setTextColor(ResUtils.getColor(R.color.color_999999))
            mBinding.traderClPrivacyContent.isEnabled = false
        }
    }

    companion object {

        /**
         * sendSettingRequest sends these as SettingTraderRequest keys; brokerIdsKey is instead
         * looked for in TraderSettingBean's comma-separated permission string.
         */
        const val brokerIdsKey = "enabledSubscripteBrokerIds"

        const val subscribeKey = "enabledSubscripte"

        const val hidePositionKey = "enabledHidePositionToPublic"

        const val autoPostWeiboKey = "enabledAutoPostWeibo"

        const val allowedCharsRegex = "[A-Za-z0-9_\\-\\u4e00-\\u9fa5\\p{P}\n ]+"

        /**
         * 启动
         * @param brokerId brokerId
         */
        fun openTraderSetting(
            accountType: Int,
            MT4Account: String,
            appId: Int,
            itemType: Int,
            brokerId: Int,
            title: String? = "",
            brokerName: String? = "",
            strategyDescription: String? = "",
            accountIndex: Int,
            activity: Activity? = null
        ) {
            // Extra names match the @Autowired fields, with accountType feeding mAccountType. 985
            // is the request code under which the caller receives the RESULT_OK that
            // delBindAccountSuccess sets.
            ARouter.getInstance()
                .build("/user/trader_setting_activity")
                .withInt("accountType", accountType)
                .withInt("appId", appId)
                .withInt("itemType", itemType)
                .withInt("brokerId", brokerId)
                .withString("title", title)
                .withString("brokerName", brokerName)
                .withString("MT4Account", MT4Account)
                .withString("strategyDescription", strategyDescription)
                .withInt("accountIndex", accountIndex)
                .navigation(activity, 985)
        }

        /**
         * Passes only the flag and the index; the other fields keep their defaults until
         * getAccountListModel fills them from the loaded account.
         */
        fun openNewAccountSetting(accountIndex: Int, activity: Activity? = null) {
            ARouter.getInstance().build("/user/trader_setting_activity")
                .withBoolean("loadNewAccount", true)
                .withInt("accountIndex", accountIndex)
                .navigation(activity, 985)
        }
    }

    /**
     * Opens CountDownToWebActivity with the broker's name and deposit URL only when both the
     * broker and its depositURL are non-null; otherwise the tap on the deposit row has no visible
     * result.
     */
    override fun getBrokerInfoByBrokerIdSuccess(it: GetBrokerInfoResponse?) {
        it?.broker?.let {
            if (it.depositURL != null) {
                CountDownToWebActivity.start(
                    this,
                    it.name, it.depositURL, 5
                )
            }
        }
    }

    /**
     * Completes the openNewAccountSetting path by copying the loaded account into the route fields
     * and re-running initView; a null model leaves the page in its first state, without listeners.
     */
    override fun getAccountListModel(model: AccountListModel?) {
        model?.let {
            mAccountType = it.accountType
            appId = it.appId
            itemType =
                if (AccountManager.isAppPassError(it.accountType, it.appStatus, it.bindFlag)) 80 else 32
            // For accountIndex 3 and mT4Account "12345" the title becomes "#3 12345 " followed by
            // the trader string.
            title = "#${it.accountIndex} ${it.mT4Account} ${ResUtils.getString(R.string.trader)}"
            brokerId = it.brokerId
            brokerName = it.brokerName
            MT4Account = it.mT4Account
            strategyDescription = it.strategyDescription
            // Must be false before initView runs; otherwise initPageData would request the account
            // again and bindClickListeners would skip the rows.
            loadNewAccount = false

            initView()
        }
    }

    /**
     * Last step of unbinding. A positive count picks commit_success over user_unbinding_success,
     * and RESULT_OK followed by finish hands control back to the screen that opened this page with
     * a request code.
     */
    override fun delBindAccountSuccess(subscriptionCounts: Int) {
        if (subscriptionCounts > 0) {
            ToastUtils.show(R.string.commit_success)
        } else {
            ToastUtils.show(R.string.user_unbinding_success)
        }

        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Each switch is moved first and the request is sent after. Types 0, 1 and 2 tag tableview2,
     * tableview4 and tableview5, so settingParamsFailed can flip the right one back.
     */
    override fun toggleToOn(view: View?) {
        when (view?.id) {
            R.id.tableview2 -> {
                mBinding.tableview2.toggleSwitch(true)
                sendSettingRequest(subscribeKey, 1, 0)
            }
            R.id.tableview4 -> {//持仓隐藏显示
                mBinding.tableview4.toggleSwitch(true)
                sendSettingRequest(hidePositionKey, 1, 1)
            }

            R.id.tableview5 -> {
                mBinding.tableview5.toggleSwitch(true)
                sendSettingRequest(autoPostWeiboKey, 1, 2)
            }

            // Turns auto-reply on with whatever text the content row currently shows, and marks
            // the change as a toggle so autoReplyFail can undo it.
            R.id.tableview6 -> {
                mBinding.tableview6.toggleSwitch(true)
                autoReplyToggled = true
                presenter.setAutoReply(accountIndex, mBinding.traderTvPrivacyContent.text.toString())
            }
        }
    }

    /**
     * Mirror of toggleToOn with value 0, using the same type tags for the three settings switches.
     */
    override fun toggleToOff(view: View?) {
        when (view?.id) {
            R.id.tableview2 -> {
                mBinding.tableview2.toggleSwitch(false)
                sendSettingRequest(subscribeKey, 0, 0)
            }
            R.id.tableview4 -> {
                mBinding.tableview4.toggleSwitch(false)
                sendSettingRequest(hidePositionKey, 0, 1)
            }

            R.id.tableview5 -> {
                mBinding.tableview5.toggleSwitch(false)
                sendSettingRequest(autoPostWeiboKey, 0, 2)
            }

            // Disabling uses its own presenter call; the toggle mark lets a failure reported
            // through autoReplyFail flip the switch back.
            R.id.tableview6 -> {
                mBinding.tableview6.toggleSwitch(false)
                autoReplyToggled = true
                presenter.disableAutoReply(accountIndex)
            }
        }
    }

    //更新交易策略
    override fun updateStrategySuccess(response: String) {
        // Keeps the field in step with the shown text and posts the new strategy on EventBus for
        // any subscriber of UpdateTradingStrareEvent.
        strategyDescription = response
        mBinding.traderTvTraderStategy.text = response
        EventBus.getDefault().post(UpdateTradingStrareEvent(2, response))
        showTipDialog(ResUtils.getString(R.string.set_success), 2)
    }

    override fun setPriceSuccess() {
        showTipDialog(ResUtils.getString(R.string.set_success), 2)
    }

    /**
     * Runs when UntiedAccountPop confirms unbinding. Open positions block it with a notice;
     * otherwise a confirm dialog appears whose text depends on whether subscriptions exist, and
     * confirming calls delBindAccount with the saved count.
     */
    override fun setOnUnbindClickListener() {

        val nameAccount = this.MT4Account
        val response = this.subscriptionCountsResponse
        // Null until getCountByAccountSuccess has run; in that case the tap is ignored.
        if (response != null) {
            // For example, positionOrdersCount 2 shows only the tip. With positionOrdersCount 0, a
            // subscriptionCounts of 5 shows user_unbind_account_msg, and a subscriptionCounts of 0
            // shows user_unbind_account_tip.
            if (response.positionOrdersCount > 0) {//持仓
                XPopup.Builder(this).moveUpToKeyboard(false)
                    .asCustom(
                        CustomBottomCancelPop(this)
                            .setTitle(ResUtils.getString(R.string.user_position_order_tip))
                    ).show()
            } else {
                if (response.subscriptionCounts > 0) {//绑定下有定单
                    XPopup.Builder(this).moveUpToKeyboard(false)
                        .asCustom(
                            CustomBottomConfirmCancelPop(this)
                                .setTitle(
                                    String.format(
                                        ResUtils.getString(R.string.user_unbind_account_msg),
                                        nameAccount
                                    )
                                )
                                .setConfirmTitle(ResUtils.getString(R.string.user_confirm_unbind))
                                .setOnConfirmClickListener(object :
                                    CustomBottomConfirmCancelPop.OnConfirmClickListener {
                                    override fun setOnConfirmClickListener(pop: CustomBottomConfirmCancelPop) {
                                        pop.dismiss()
                                        this@TraderSettingActivity.presenter.delBindAccount(
                                            response.subscriptionCounts, accountIndex.toString()
                                        )

                                    }
                                })
                        ).show()
                } else {
                    XPopup.Builder(this).moveUpToKeyboard(false)
                        .asCustom(
                            CustomBottomConfirmCancelPop(this)
                                .setTitle(
                                    String.format(
                                        ResUtils.getString(R.string.user_unbind_account_tip),
                                        this.MT4Account
                                    )
                                )
                                .setConfirmTitle(ResUtils.getString(R.string.user_confirm_unbind))
                                .setOnConfirmClickListener(object :
                                    CustomBottomConfirmCancelPop.OnConfirmClickListener {
                                    override fun setOnConfirmClickListener(pop: CustomBottomConfirmCancelPop) {
                                        pop.dismiss()
                                        this@TraderSettingActivity.presenter.delBindAccount(
                                            response.subscriptionCounts, accountIndex.toString()
                                        )
                                    }
                                })

                        ).show()
                }
            }
        }
    }

    override fun setOnSaveStraregyListListener(straregy: String) {
        presenter.updateStrategy(accountIndex, straregy)
    }

    /**
     * Sets each of the three switches on only when its flag equals 1; any other value turns it
     * off. The restricted broker row is shown only when the permission list contains brokerIdsKey.
     */
    override fun getTraderIsAllowSubscribe(traderSettingBean: TraderSettingBean?) {
        if (traderSettingBean != null) {
            mBinding.tableview2.toggleSwitch(traderSettingBean.enabledSubscripte == 1)
            mBinding.tableview4.toggleSwitch(traderSettingBean.enabledHidePositionToPublic == 1)
            mBinding.tableview5.toggleSwitch(traderSettingBean.enabledAutoPostWeibo == 1)
            // split on a non-null string yields at least one element, so the check below holds
            // whenever permission is present. For "x,enabledSubscripteBrokerIds" the row becomes
            // visible and for "x" it is hidden; a null permission leaves the row's visibility
            // unchanged.
            traderSettingBean.permission?.split(",")?.let {
                if (it.isNotEmpty()) {
                    mBinding.traderClRestrictedBroker.visibility =
                        if (it.contains(brokerIdsKey)) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun settingParamsSuccess() {
        showTipDialog(ResUtils.getString(R.string.set_success), 2)
    }

    /**
     * Reverts the switch the failed request came from by flipping its current state; any type
     * other than 0 or 1 reverts tableview5.
     */
    override fun settingParamsFailed(type: Int, failedMsg: String) {
        showTipDialog(failedMsg, 3)
        when (type) {
            0 -> mBinding.tableview2.toggleSwitch(!mBinding.tableview2.isOpened)
            1 -> mBinding.tableview4.toggleSwitch(!mBinding.tableview4.isOpened)
            else -> mBinding.tableview5.toggleSwitch(!mBinding.tableview5.isOpened)
        }
    }

    override fun onlyShowDialogOfResponesFailed(msg: String) {
        showTipDialog(msg, 3)
    }

    /**
     * Wraps one key and its 0 or 1 value in a SettingTraderRequest for this account; type travels
     * with the request so settingParamsFailed can tell which switch to revert.
     */
    private fun sendSettingRequest(key: String?, value: Int, type: Int) {
        val request = SettingTraderRequest()
        request.setKey(key)
        request.setValue(value)
        presenter.settingParams(type, request, accountIndex.toString())
    }

    override fun setGuaranteeSuccess(guarantee: Int) {

    }

    override fun setGuaranteeFailed(msg: String) {

    }

    /**
     * Shows the new promise and passes it to the search listener if one is registered.
     */
    override fun setTraderAccountPromiseSuccess(promise: String) {
        showTipDialog(ResUtils.getString(R.string.set_success), 2)
        showTradePromise(promise)
        if (::mSearchBrokerListListener.isInitialized) {
            mSearchBrokerListListener.setTraderAccountPromiseListener(promise)
        }
    }

    override fun getTraderAccountPromiseSuccess(response: GetAccountPromiseResponse) {
        showTradePromise(response.promiseMaxRetracementRate)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Every branch falls through to the SensorsData click tracking at the end, the back button
        // included.
        when (v?.id) {
            R.id.account_image_back -> finish()

            R.id.trader_cl_subscr_price ->//跟随价格
                ActivityRouterHelper.toSubscriptionPriceSetting(this, accountIndex)

            R.id.trader_cl_trader_stategy ->//交易策略
                XPopup.Builder(this)
                    .isAutoFocusFixHidePopBug(true)
                    .autoOpenSoftInput(true)
                    .asCustom(
                        TradingStraregyPop(this)
                            .setContent(mBinding.traderTvTraderStategy.text.toString())
                            .setStyleType(this.accountIndex)
                            .setSaveListener(this)
                    ).show()

            R.id.trader_cl_trade_promise -> {//成交承诺
                // The editor opens only while no promise is set; once a value not starting with
                // "0" exists, a notice says the promise cannot be changed.
                if (traderAccountPromise.startsWith("0")) {
                    XPopup.Builder(this).isAutoFocusFixHidePopBug(true).autoOpenSoftInput(true)
                        .asCustom(
                            TransactionCommitmentPop(this).bindPresenter(
                                this.presenter,
                                this.accountIndex
                            )
                        ).show()
                } else {//提示用户
                    showTipDialog(ResUtils.getString(R.string.user_promise_unchange), 4)
                }
            }

            // The dialog gets the live restrictedBrokers list, the presenter and the account
            // index; addBrokerToTraderSuccess and deleteBrokerToTraderSuccess keep this list and
            // the row in step. The soft keyboard is hidden when the dialog closes.
            R.id.trader_cl_restricted_broker -> {//限制经纪商
                val xpopClose = RestrictedBrokerPop(this)
                XPopup.Builder(this).moveUpToKeyboard(false)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss() {
                            super.onDismiss()
                            KeyboardUtils.hideSoftInput(xpopClose)
                        }
                    })
                    .asCustom(
                        xpopClose.setData(
                            restrictedBrokers,
                            this.presenter, this.accountIndex
                        )
                    ).show()

            }
            R.id.broker_to_deposit -> this.presenter.getBrokerInfoByBrokerId(brokerId.toString())//入金

            // Opens the reply editor filled with the current reply text, with this class passed as
            // its save listener.
            R.id.trader_cl_privacy_content -> XPopup.Builder(this)
                .isAutoFocusFixHidePopBug(true).autoOpenSoftInput(true)
                .asCustom(
                    PrivateMessagePop(this).setInitialText(mBinding.traderTvPrivacyContent.text.toString())
                        .setOnSaveClickListener(this)
                ).show()

            // Does nothing while appId is still -1. Otherwise it opens the password web page with
            // appId parameters, and records a statistics click only for itemType 80 accounts.
            R.id.trans_pass_parent -> {
                //修改交易密码
                if (appId != -1) {
                    ActivityTools.toWebActivity(
                        UrlManager.Url.getUrl(50002007),
                        this,
                        UrlManager.buildAppIdParams(appId)
                    )

                    if (itemType == 80) {
                        StatisticsWrap.trackViewClick(v, "/我的/我的账户/交易密码")
                    }
                }
            }

            // Starts the unbind chain; the count answer arrives in getCountByAccountSuccess.
            R.id.unbind_account_parent -> //解绑账户
                presenter.getCountByAccount(accountIndex.toString())

            R.id.lowest_follow_parent ->
                XPopup.Builder(this)
                    .isAutoFocusFixHidePopBug(true)
                    .autoOpenSoftInput(true)
                    .asCustom(LowestFollowingPop(this).setType(0).setOnSingleSaveClickListener(this))
                    .show()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun showSimpleDialog(msg: String) {
        XPopup.Builder(this).moveUpToKeyboard(false)
            .asCustom(
                CustomBottomCancelPop(this).setTitle(msg)
            )
            .show()
    }

    override fun setOnSaveClickListener(message: String) {}

    /**
     * A null message shows as an empty tip. Callers pass type 2 after successes, 3 with failure
     * messages and 4 for the unchanged-promise notice.
     */
    private fun showTipDialog(any: CharSequence?, type: Int) {
        val dialog = createTipDialog(this@TraderSettingActivity, any ?: "", type)
        if (!dialog.isShowing) {
            dialog.showWithAutoDismiss()
        }
    }

    /**
     * Stores the promise for the row's click handler. A value starting with "0" shows a grey arrow
     * instead of a value; any other value is shown with a percent sign, so "15" becomes "15%".
     */
    private fun showTradePromise(promise: String) {
        traderAccountPromise = promise
        if (promise.startsWith("0")) {//是否在上升比例（没有上升比例）才能设置
            val drawable = ResUtils.getDrawable(R.mipmap.icon_more_gray)
            // Explicit bounds are needed because setCompoundDrawables, unlike
            // setCompoundDrawablesWithIntrinsicBounds, draws nothing for a drawable that has no
            // bounds.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mBinding.traderTvTradePromise.setCompoundDrawables(null, null, drawable, null)
        } else {
            mBinding.traderTvTradePromise.text = TextUtils.concat(promise, "%")
        }
    }

    /**
     * This activity forwards search results, add and delete positions, and promise updates to
     * whichever object registers through setSearchBrokerListListener.
     */
    interface OnGetSearchBrokerListListener {
        fun setOnGetSearchBrokerListListener(it: SearchBrokerListResponse)
        fun setOnGetSearchBrokerListFailed(msg: String)
        fun setOnAddBrokerListener(position: Int, model: BrokerListModel)
        fun setOnDeleteBrokerListener(position: Int)
        fun setTraderAccountPromiseListener(position: String)
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    fun setSearchBrokerListListener(listener: OnGetSearchBrokerListListener) {
        mSearchBrokerListListener = listener
    }

}
