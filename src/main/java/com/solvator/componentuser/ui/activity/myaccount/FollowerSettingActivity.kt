/*
 * Shows the settings screen for one bound trading account, with its arguments filled from router
 * extras into the annotated fields. initEventAndData first calls refreshViews to fill texts and
 * choose visible rows by account type and itemType, then wires clicks and the switch. Switch
 * changes go to the presenter via settingParams, and a failure flips the switch back. Unbinding
 * runs in steps: a count request, then getCountByAccountSuccess stores countsResponse and opens a
 * pop, then the pop's callback decides the dialog, and a confirmed unbind ends with RESULT_OK and
 * finish.
 */
package com.solvator.componentuser.ui.activity.myaccount

import android.app.Activity
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showAndDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UrlManager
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
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.popupwindow.CustomBottomCancelPop
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCancelPop
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCancelPop.OnConfirmClickListener
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup.Builder
import com.solvator.basiclib.widget.switchview.SwitchView
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.ActivityAccountFollowerSettingBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.TraderDetailPresenter
import com.solvator.componentuser.ui.activity.CountDownToWebActivity
import com.solvator.componentuser.widget.UntiedAccountPop

import kotlin.jvm.JvmField

/**
 * This path must match the one built in navigate, or the screen cannot be reached through the
 * router.
 */
@Route(path = "/user/follower_setting_activity", name = "跟随者设置页面")
class FollowerSettingActivity : MActivity<TraderDetailPresenter,ActivityAccountFollowerSettingBinding>()
        , TraderDetailPresenter.View
        , View.OnClickListener
        , SwitchView.OnStateChangedListener
        , UntiedAccountPop.OnUnbindClickListener
{

    // Each autowired field keeps its default when no extra of the same name arrives; the keys in
    // navigate use exactly these field names, so renaming one side breaks the injection.
    @Autowired
    @JvmField
    var brokerId = 3

    @Autowired
    @JvmField
    var appId = -1

    @Autowired
    @JvmField
    var title: String = ""

    @Autowired
    @JvmField
    var brokerName : String  = ""

    @Autowired
    @JvmField
    var itemType = 32

    @Autowired
    @JvmField
    var MT4Account : String  = ""

    @Autowired
    @JvmField
    var accountIndex = 0

    @Autowired
    @JvmField
    var accountType = 0

    // Holds the last count response; setOnUnbindClickListener does nothing while it is null, so
    // the unbind pop only acts after getCountByAccount has answered.
    private var countsResponse: SubscriptionCountsResponse?= null

    override  fun onClick(v: View?) {
        // A null view returns early, so no branch runs.
        var viewId: Int = v?.getId() ?: return

        when(viewId){
            R.id.account_image_back ->{
                finish()
            }
            R.id.broker_to_deposit ->{
                // The reply arrives in getBrokerInfoByBrokerIdSuccess, which opens the deposit
                // page.
                mPresenter.getBrokerInfoByBrokerId(brokerId.toString())
            }
            R.id.unbind_account_parent ->{
                // This is the first step of unbinding; the dialog choice waits for
                // getCountByAccountSuccess.
                mPresenter.getCountByAccount(accountIndex.toString())
            }

            R.id.trans_pass_parent ->{
                // -1 is the default when no appId extra was passed, and in that case tapping the
                // row does nothing.
                if (appId != -1) {
                    WebviewUrlHelper.openUrl(this, 50002007,
                        UrlManager.getUpdatePasswordUrl(appId),"",false,null)

                    // The click is tracked only for itemType 80, the same case in which
                    // refreshViews leaves this row enabled.
                    if (itemType == 80){
                        StatisticsWrap.trackClick(v, "/我的/我的账户/交易密码")
                    }
                }
            }
        }

    }

    // Called by UntiedAccountPop. The checks run in a fixed order: subscriptions block first, then
    // open positions, and only then is the confirm pop offered. For example, with 2 subscriptions
    // and 3 positions only the subscription message appears.
    override fun setOnUnbindClickListener() {
        countsResponse?.let { response ->

            if (response.getSubscriptionCounts() > 0) {
                var builder: Builder = XPopup.Builder(this).moveUpToKeyboard(false)
                var pop: CustomBottomCancelPop = CustomBottomCancelPop(this)
                // The format string takes MT4Account as its single argument.
                var formatStr: String = ResUtils.getString(R.string.user_your_account)
                builder.asCustom(pop.setTitle(String.format(formatStr, MT4Account))).show()

            } else if (response.getPositionOrdersCount() > 0) {
                var builder: Builder = XPopup.Builder(this).moveUpToKeyboard(false)
                var pop: CustomBottomCancelPop = CustomBottomCancelPop(this)
                var formatStr: String = ResUtils.getString(R.string.user_position_order_tip)
                builder.asCustom(pop.setTitle(formatStr)).show()
            } else {
                var builder: Builder = XPopup.Builder(this).moveUpToKeyboard(false)
                var pop: CustomBottomConfirmCancelPop = CustomBottomConfirmCancelPop(this)
                var formatStr: String = ResUtils.getString(R.string.user_unbind_account_tip)

                builder.asCustom(pop.setTitle(String.format(formatStr, MT4Account))
                    .setConfirmTitle(ResUtils.getString(R.string.user_confirm_unbind))
                    .setOnConfirmClickListener(object : OnConfirmClickListener {
                        override fun setOnConfirmClickListener(pop: CustomBottomConfirmCancelPop) {
                            pop.dismiss()

                            // The pop is dismissed before the request. In this branch the
                            // subscription count passed on is not above 0.
                            mPresenter.delBindAccount(response.getSubscriptionCounts(),accountIndex.toString())
                        }
                    })).show()
            }
        }
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_follower_setting
    }

    // refreshViews runs before the listeners are attached, so setting the initial texts and
    // visibility fires no clicks.
    override fun initEventAndData() {
        refreshViews()

        mBinding.accountImageBack.setOnClickListener(this)
        mBinding.brokerToDeposit.setOnClickListener(this)
        mBinding.unbindAccountParent.setOnClickListener(this)
        mBinding.transPassParent.setOnClickListener(this)
        mBinding.tableview2.setOnStateChangedListener(this)
    }

    private fun refreshViews()
    {

        mBinding.itemAccountNormalTitle.setText(title)
        mBinding.itemEconomistName.setText(brokerName)

        // itemType 80 shows the password tip. Any other value requests the current trader setting
        // and greys out and disables the password row.
        if (itemType == 80) {
            mBinding.transPassError.setText(ResUtils.getString(R.string.user_transaction_password_tip))
            mBinding.viewError.visibility = View.VISIBLE
        } else {
            // The reply sets the switch in getTraderIsAllowSubscribe; with itemType 80 the request
            // is never made, so the switch keeps its layout state.
            mPresenter.getTraderIsAllowSubscribe(accountIndex.toString())

            // the transaction password row is shown greyed out and disabled
            mBinding.transPassParent.setEnabled(false)
            mBinding.accountGeneSettingTitle.setTextColor(ResUtils.getColor(R.color.color_BCBCBC))
            mBinding.accountGeneSettingSubtitle.setTextColor(ResUtils.getColor(R.color.color_BCBCBC))
        }

        // Only SAM accounts show the password and unbind rows with their dividers; the deposit row
        // and its divider are hidden in both branches.
        if (AccountManager.isSAMAccount(accountType)) {
            mBinding.transPassParent.visibility = View.VISIBLE
            mBinding.dividerLine1.visibility = View.VISIBLE
            mBinding.unbindAccountParent.visibility = View.VISIBLE
            mBinding.dividerLine6.visibility = View.VISIBLE
            mBinding.brokerToDeposit.visibility = View.GONE
            mBinding.dividerLine5.visibility = View.GONE
        } else {
            mBinding.transPassParent.visibility = View.GONE
            mBinding.dividerLine1.visibility = View.GONE
            mBinding.unbindAccountParent.visibility = View.GONE
            mBinding.dividerLine6.visibility = View.GONE
            mBinding.brokerToDeposit.visibility = View.GONE
            mBinding.dividerLine5.visibility = View.GONE
        }
    }

    // The switch is moved before the request, so settingParamsFailed can restore the old state by
    // flipping it. On sends 1 and off sends 0, both with type 1.
    override fun toggleToOn(view: View?) {
        mBinding.tableview2.toggleSwitch(true)
        updateTraderSetting("enabledHidePositionToPublic", 1, 1)
    }

    override fun toggleToOff(view: View?) {
        mBinding.tableview2.toggleSwitch(false)
        updateTraderSetting("enabledHidePositionToPublic", 0, 1)
    }

    // Presenter callbacks this screen does not use are left with empty bodies, so their results
    // are ignored here.
    override fun addBrokerToTraderSuccess(position: Int, model: BrokerListModel) {

    }

    override fun autoReplyFail(content: String) {

    }

    // RESULT_OK tells the caller that started this screen through navigate with request code 985
    // that the account was unbound.
    override fun delBindAccountSuccess(subscriptionCounts: Int) {
        ToastUtils.show(R.string.user_unbinding_success)
        setResult(RESULT_OK)
        finish()
    }

    override fun deleteBrokerToTraderSuccess(position: Int) {

    }

    override fun disableAutoReplySuccess() {

    }

    override fun getAccountListModel(model: AccountListModel?) {

    }

    override fun getBrokerInfoByBrokerIdSuccess(model: GetBrokerInfoResponse?) {
        model?.let { response ->
            response.getBroker()?.let {
                // Without a deposit URL nothing opens. Otherwise the broker name, the URL and 5
                // are handed to CountDownToWebActivity.
                val depositUrl = it.depositURL ?: return
                CountDownToWebActivity.start(this, it.name, depositUrl, 5)
            }
        }
    }

    override fun getBrokerWhiteListSuccess(list: MutableList<BrokerListModel>) {

    }

    // The response is stored before any pop opens, because the later unbind callback reads it from
    // countsResponse.
    override fun getCountByAccountSuccess(it: SubscriptionCountsResponse) {
        countsResponse = it
        // When isSub is true, a cancel-only pop shows the tip and no unbind path is offered.
        if (it.isSub()) {
            var builder: Builder = XPopup.Builder(this).moveUpToKeyboard(false)
            var pop: CustomBottomCancelPop = CustomBottomCancelPop(this)
            builder.asCustom(pop.setTitle(ResUtils.getString(R.string.user_position_order_tip3))).show()
        } else {
            // The pop is built with type 1 and this activity as its unbind listener, which leads
            // back into setOnUnbindClickListener.
            XPopup.Builder(this).moveUpToKeyboard(false)
                .asCustom(UntiedAccountPop(this).setUnbindClickListener(this).setType(1)).show()
        }
    }

    override fun getSubscriptionPrice(it: SubscriptionPriceBean?) {

    }

    override fun getTraderAccountPromiseSuccess(response: GetAccountPromiseResponse) {
    }

    override fun getTraderIsAllowSubscribe(traderSettingBean: TraderSettingBean?) {
        traderSettingBean?.let {
            // The switch is on only when the value equals 1; any other value turns it off. A null
            // bean leaves it unchanged.
            mBinding.tableview2.toggleSwitch( it.enabledHidePositionToPublic== 1)
        }
    }

    override fun getUserAutoReplies(userAutoReplyModel: UserAutoReplyModel?) {

    }


    override fun searchBrokerListSuccess(it: SearchBrokerListResponse) {

    }

    override fun setAutoReplySuccess(content: String) {

    }

    override fun setGuaranteeFailed(msg: String) {

    }

    override fun setGuaranteeSuccess(guarantee: Int) {

    }

    override fun setPriceSuccess() {

    }

    override fun setTraderAccountPromiseSuccess(promise: String) {

    }

    override fun showSimpleDialog(msg: String) {

    }

    override fun updateStrategySuccess(response: String) {
    }

    override fun settingParamsSuccess() {
        // Success passes icon type 2 to the tip dialog; the failure paths pass 3.
        showTipDialog(ResUtils.getString(R.string.set_success), 2)
    }

    // The switch was already moved when the request was sent, so inverting its current state
    // restores the old value. For example, turning it on then failing gives isOpened true, and the
    // switch goes back to off.
    override fun settingParamsFailed(type: Int, content: String) {
        showTipDialog(content, 3)
        // revert the switch to its previous state
        mBinding.tableview2.toggleSwitch( !mBinding.tableview2.isOpened())
    }

    // The key and value travel in a SettingTraderRequest, while type and the account index (as a
    // string) go as separate arguments.
    private fun updateTraderSetting(key : String , value: Int ,type : Int) {
        mPresenter.settingParams(type, SettingTraderRequest().also {
            it.key = key
            it.value = value
        }, accountIndex.toString())
    }

    // Generic request failures show only a tip dialog with icon type 3 and change no view state.
    override fun onlyShowDialogOfResponesFailed(msg: String) {
        showTipDialog(msg, 3)
    }

    private fun showTipDialog(content: CharSequence, iconType: Int) {
        // The dialog is created and handed to showAndDismiss, so nothing else needs to close it.
        createTipDialog(content, iconType).showAndDismiss()
    }

    companion object {

        // opens this screen for result with request code 985
        fun navigate(accountType: Int, MT4Account: String, accountIndex: Int, appId: Int, itemType: Int,
                        brokerID : Int, title : String? = "", brokerName: String? = "",
                     activity: Activity? = null) {


            // The extra keys here must stay equal to the autowired field names. The caller passes
            // 985 as the request code and can watch for the RESULT_OK set after unbinding.
            ARouter.getInstance()
                    .build("/user/follower_setting_activity")
                    .withInt("accountType",accountType)
                    .withInt("brokerId",brokerID)
                    .withInt("itemType",itemType)
                    .withInt("appId",appId)
                    .withString("title",title)
                    .withString("brokerName",brokerName)
                    .withString("MT4Account",MT4Account)
                    .withInt("accountIndex",accountIndex)
                    .navigation(activity,985)
        }

    }
}
