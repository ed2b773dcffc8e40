/*
 * Drives a screen where a follower sets how one subscription copies a trader: smart, fixed-lot or
 * fixed-ratio sizing, trader risk limits, a follow on/off switch, a reverse-follow switch and a
 * profit chart comparing trader and follower curves. On start, initEventAndData runs two presenter
 * chains side by side: getFollow, then trader risk settings, then account risk settings, which
 * fill followRiskModel and restore the saved sizing; and overview, then follow status, which sets
 * the follow switch. The value field, the plus/minus buttons and the radio group all feed
 * followType and the two value strings, and isValueUnchanged compares these with the saved* fields
 * to show or hide the save button. Saving validates the entry and calls updateFollowSet, while
 * child setting screens hand back an edited TraderRiskSettingsModel through onActivityResult.
 */
package com.solvator.componentuser.ui.activity.myaccount

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import androidx.constraintlayout.widget.ConstraintLayout
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.FollowGuardEvent
import com.solvator.basiclib.event.RefreshFollowGuardEvent
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showDelayDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.SubscribeModel
import com.solvator.basiclib.net.model.newmodel.response.FollowStatusModel
import com.solvator.basiclib.net.model.newmodel.response.FollowsOfCustomerModel
import com.solvator.basiclib.net.model.newmodel.response.GetFollowResponse
import com.solvator.basiclib.net.model.newmodel.response.GetOverviewOfAccountResponse
import com.solvator.basiclib.net.model.newmodel.response.GetTraderSubscribeInfoResponse
import com.solvator.basiclib.net.model.newmodel.response.VALLFollowReportModel
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel
import com.solvator.basiclib.net.model.newmodel.riskcontrol.FollowRiskModel
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskControlSettingModel
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskSettingModel
import com.solvator.basiclib.net.model.newmodel.riskcontrol.TraderRiskSettingsModel
import com.solvator.basiclib.net.model.oldmodel.TraderModelV2
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.BrokerHandUtil
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.ScreenUtil
import com.solvator.basiclib.utils.SoftKeyBoardListener
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.popupwindow.AccountRiskTipPop
import com.solvator.basiclib.widget.popupwindow.CustomBottomCancelPop
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCancelPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.switchview.SwitchView
import com.solvator.componentservice.followTradersServices.FollowTradersServicesDelegate
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.ActivitySubscribeRiskControlBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.SubscribeRiskControlPresenter
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.utils.Utils

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus

/**
 * Registered with ARouter at the same path that both companion navigate functions build, so those
 * functions open this activity.
 */
@Route(path = "/user/subscribe_risk_control_activity",
        name = "订阅风控页面")
/**
 * Acts as its own presenter view and as click, radio, switch, text and keyboard listener; each
 * callback is routed by view id or state to the handlers below.
 */
class SubscribeRiskControlActivity : MActivity<SubscribeRiskControlPresenter, ActivitySubscribeRiskControlBinding>(),
        SubscribeRiskControlPresenter.View, View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, SwitchView.OnStateChangedListener, TextWatcher,
        SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    companion object {
        fun navigateWithSubscribeModel(subscribeModel: SubscribeModel, requestCode: Int, activity: Activity? = null) {
            ARouter.getInstance()
                    .build("/user/subscribe_risk_control_activity")
                    .withParcelable("subscribeModel", subscribeModel)
                    .navigation(activity, requestCode)
        }

        /**
         * Same route and request-code handling, but passes the model under the key
         * followsOfCustomerModel.
         */
        fun navigateWithFollowsModel(followsOfCustomerModel: FollowsOfCustomerModel, requestCode: Int, activity: Activity? = null) {
            ARouter.getInstance()
                    .build("/user/subscribe_risk_control_activity")
                    .withParcelable("followsOfCustomerModel", followsOfCustomerModel)
                    .navigation(activity, requestCode)
        }

        /**
         * Request codes for the four child setting screens; onActivityResult treats all four
         * alike, so they only need to be distinct from each other.
         */
        private const val tradingTimeRequestCode = 1004
        private const val maxOrderRequestCode = 1001
        private const val maxHandRequestCode = 1002
        private const val symbolSetRequestCode = 1003
        /**
         * Method names passed to goToRiskValueSetting together with the edited
         * TraderRiskSettingsModel, one for max lots and one for max orders.
         */
        private const val setMaxPositionLotsMethod = "setMaxPositionLots"
        private const val setMaxPositionOrdersMethod = "setMaxPositionOrders"
        /**
         * Sent as maxDuration in both subscribe-info request maps; the product is 7,257,600.
         */
        private const val maxDuration = 3 * 28 * 24 * 60 * 60
    }

    /**
     * Filled from the navigation extra of the same key; while it is null, initEventAndData starts
     * no requests and most handlers return early.
     */
    @Autowired
    @JvmField var subscribeModel: SubscribeModel? = null
    /**
     * Follower account index and number: seeded from UserManager, then replaced by the values
     * carried in subscribeModel.
     */
    private var followerAccountIndex = 0
    private var followerAccount = ""
    /**
     * Mirrors whether the follow status equals 2, set together with tableview1 in
     * onGetTraderFollowStatusSuccess.
     */
    private var isFollowOpen = false
    /**
     * Follow record from the getFollow response; its strategyType and followSetting restore the
     * saved sizing, and its direction is copied into direction by updateRiskSummary.
     */
    private var followReport: VALLFollowReportModel? = null
    /**
     * Trader-level risk limits shown in the summary rows; replaced whole by child screens and
     * changed in place by the reverse-follow switch.
     */
    private var traderRiskSettings: TraderRiskSettingsModel? = null
    /**
     * Account-level settings; its maxPositionLots caps fixed-lot saves, and several row clicks
     * return early while it is null.
     */
    private var riskSettings: RiskSettingModel? = null
    private var followStatusModel: FollowStatusModel? = null
    /**
     * Set by the overview response; its weeks value decides whether the income chart entry is
     * shown.
     */
    private var overviewResponse: GetOverviewOfAccountResponse? = null
    /**
     * Becomes true only when the income chart entry is tapped; until then submitTraderSettings and
     * submitAccountSettings send nothing.
     */
    private var hasFollowed = false
    /**
     * Account maxPositionLots from the account risk response; when above zero it bounds fixed-lot
     * input through InputFilterMinMax and the plus button.
     */
    private var maxFollowLots = 0.0
    /**
     * Collects the three risk responses in order, then serves the merged trader settings, account
     * settings and follow response.
     */
    private var followRiskModel = FollowRiskModel()
    /**
     * Current sizing mode: 1 fixed lot, 2 fixed ratio, 3 smart, as set by the switchTo functions
     * and the radio handler.
     */
    private var followType = 3
    /**
     * Text of the ratio field and the lot field kept apart, so switching modes restores each
     * mode's last value.
     */
    private var percentFollowValue = "0.01"
    private var fixedLotValue = "0.01"
    /**
     * Taken from followReport in updateRiskSummary and passed unchanged to updateFollowSet.
     */
    private var direction = 1
    /**
     * Trader profit curve, filled only from a first-load response and reused by later redraws.
     */
    private val profitEntries = ArrayList<Entry>()


    /**
     * Last persisted mode and values; isValueUnchanged compares against them, and the account risk
     * response and updateFollowSetSuccess refresh them.
     */
    private var savedFollowType = 3
    private var savedRatioValue = "0.01"
    private var savedLotValue = "0.01"
    /**
     * Amount last sent by saveFollowSetting; 0.0 in smart mode.
     */
    private var followAmount = 0.0


    /**
     * Watches the decor view for the keyboard showing and hiding; released in onDestroy.
     */
    private var keyBoardListener: SoftKeyBoardListener? = null


    // message 0 repeats the minus step, message 1 repeats the plus step while the button is held
    val handler: Handler = object : Handler() {
        // Each message only schedules its runnable 100 ms later, and the runnable sends the next
        // message, so one step repeats about every 100 ms while the button is held and still
        // enabled.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    postDelayed(subRunnable, 100)
                }

                1 -> {
                    postDelayed(addRunnable, 100)
                }
            }
        }
    }
    /**
     * One minus step per run; it stops rescheduling once the button has been disabled by
     * updateStepButtons.
     */
    var subRunnable: Runnable = Runnable {
        onClick(mBinding.ivSub)
        if (mBinding.ivSub.isEnabled) handler.sendEmptyMessage(0)
    }
    /**
     * Plus counterpart; in fixed-lot mode it stops when the value equals maxFollowLots and
     * updateStepButtons disables the plus button.
     */
    var addRunnable: Runnable = Runnable {
        onClick(mBinding.ivAdd)
        if (mBinding.ivAdd.isEnabled) handler.sendEmptyMessage(1)
    }

    /**
     * Closes at once when nothing differs from the saved state; otherwise asks first, where the
     * cancel action exits and the confirm action only dismisses the popup and stays on the screen.
     */
    private fun showExitConfirm() {
        if (isValueUnchanged()) {
            finish()
            return
        }
        XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .asCustom(CustomBottomConfirmCancelPop(this).setTitle(ResUtils.getString(R.string.user_account_follow_back))
                        .setConfirmTitle(ResUtils.getString(R.string.user_account_follow_think))
                        .setCancelTitle(ResUtils.getString(R.string.user_account_follow_cancel_exit))
                        .setOnCancleClickListener(object : CustomBottomConfirmCancelPop.OnCancelClickListener {
                            override fun setOnCancleClickListener(pop: CustomBottomConfirmCancelPop) {
                                finish()
                            }
                        }).setOnConfirmClickListener(object : CustomBottomConfirmCancelPop.OnConfirmClickListener {
                            override fun setOnConfirmClickListener(pop: CustomBottomConfirmCancelPop) {
                                pop.dismiss()
                            }
                        }))
                .show()
    }

    /**
     * True when the mode matches the saved one and, for modes 1 and 2, the field text equals the
     * saved string. Text is compared as-is, so 0.10 against a saved 0.1 counts as changed; smart
     * mode has no value to compare.
     */
    private fun isValueUnchanged(): Boolean {
        return savedFollowType == followType && (if (savedFollowType == 1) savedLotValue == mBinding.etValue.text.toString() else if (savedFollowType == 2) savedRatioValue == mBinding.etValue.text.toString() else true)
    }

    /**
     * Requests subscribe info for the trader account with the current radio choices and both value
     * strings, and does nothing until hasFollowed is set. Called after plus/minus releases,
     * keyboard hide and mode changes, so the chart follows the edited value.
     */
    private fun submitTraderSettings() {
        subscribeModel?.let {
            if (hasFollowed) {
                presenter.getTraderSubscribeInfoByAccount(false, it.traderAccount ?: "", hashMapOf<String, Any>().apply {
                    this["brokerId"] = it.traderBrokerId
                    this["maxDuration"] = maxDuration
                    this["reverse"] = false
                    this["fixedFollow"] = mBinding.rbFixedLot.isChecked.toString()
                    this["fixedFollowValue"] = fixedLotValue
                    this["percentFollow"] = mBinding.rbFixedRatio.isChecked.toString()
                    this["percentFollowValue"] = percentFollowValue
                })
            }
        }
    }

    /**
     * Asks for the follow status of this subscription on the follower account; runs after the
     * overview loads and after a successful save.
     */
    private fun requestFollowStatus() {
        subscribeModel?.let {
            presenter.getTraderFollowStatus(followerAccountIndex, it.subId)
        }
    }

    /**
     * Like submitTraderSettings, but sends follower and trader accounts in the body with true as
     * the first argument; runs once the income chart entry is tapped.
     */
    private fun submitAccountSettings() {
        if (hasFollowed) {
            subscribeModel?.let {
                val map = hashMapOf<String, Any>().apply {
                    this["account"] = it.account ?: ""
                    this["brokerId"] = it.brokerId
                    this["maxDuration"] = maxDuration
                    this["traderAccount"] = it.traderAccount ?: ""
                    this["traderBrokerId"] = it.traderBrokerId
                    this["reverse"] = false
                    this["fixedFollow"] = mBinding.rbFixedLot.isChecked.toString()
                    this["fixedFollowValue"] = fixedLotValue
                    this["percentFollow"] = mBinding.rbFixedRatio.isChecked.toString()
                    this["percentFollowValue"] = percentFollowValue
                }
                presenter.getTraderSubscribeInfoByBody(true, map)
            }
        }
    }

    /**
     * Validates the field in the fixed modes and sends the amount; smart mode sends 0.0. Nothing
     * happens while riskSettings is null.
     */
    private fun saveFollowSetting() {
        riskSettings?.let {
            val maxLots = it.maxPositionLots
            if (followType == 3) {
                followAmount = 0.0
            } else {
                // Each failed check shows a toast and returns without saving. Example: fixed lot
                // with maxPositionLots 5.0 and text 6 shows the limit message with 5.0; text that
                // does not parse lands in the catch and shows the empty-input message.
                val value = try {
                    if (mBinding.etValue.text.isEmpty()) {
                        ToastUtils.show(getString(R.string.user_follow_with_not_empty))
                        return
                    }
                    val num = mBinding.etValue.text.toString().toDouble()
                    if (followType == 1 && riskSettings != null && maxLots > 0 && num > maxLots) {
                        ToastUtils.show(ResUtils.getString(R.string.can_not_bigger_hand, maxLots.toString()))
                        return
                    }
                    num
                } catch (e: Exception) {
                    ToastUtils.show(getString(R.string.user_follow_with_not_empty))
                    return
                }
                // A zero amount is refused in both fixed modes.
                if (value == 0.0) {
                    ToastUtils.show(getString(R.string.can_not_follow_with_zero))
                    return
                }
                // The minimum lot depends on BrokerHandUtil: 0.01 when is001Hand is true,
                // otherwise 0.1; for example 0.05 lots passes the first rule and fails the second.
                // Ratios have no minimum here.
                if (UserManager.getUserCopy() != null) {
                    if (BrokerHandUtil.is001Hand()) {
                        if (value < 0.01 && followType == 1) {
                            ToastUtils.show(getString(R.string.follow_hand_to_low_fh))
                            return
                        }
                    } else if (value < 0.1 && followType == 1) {
                        ToastUtils.show(getString(R.string.follow_hand_to_low))
                        return
                    }
                } else {
                    ToastUtils.show(R.string.user_exception)
                }
                followAmount = value
            }
            submitFollowAmount(followAmount)
        }
    }

    /**
     * Builds the chart title from the nickname and trader account index, shows the ratio value
     * first and wires every listener; the step buttons get touch listeners, not click listeners,
     * so they can support press-and-hold.
     */
    private fun initPageViews() {
        val chartTitle = TextUtils.concat(
                subscribeModel?.traderNickName, " #", subscribeModel?.traderAccountIndex?.toString())
        mBinding.tvChartTile.text = chartTitle
        mBinding.itemEconomistName.text = chartTitle
        mBinding.etValue.setText(percentFollowValue)
        mBinding.etValue.setSelection(percentFollowValue.length)
        mBinding.accountImageBack.setOnClickListener(this)
        mBinding.userIncomeChart.setOnClickListener(this)
        mBinding.rgParent.setOnCheckedChangeListener(this)
        mBinding.maxHandClParent.setOnClickListener(this)
        mBinding.followRisk.setOnClickListener(this)
        mBinding.tradingTimeClParent.setOnClickListener(this)
        mBinding.symbolHighSetClParent.setOnClickListener(this)
        mBinding.transPassParent.setOnClickListener(this)
        mBinding.tableview1.setOnStateChangedListener(this)
        mBinding.tableview2.setOnStateChangedListener(this)
        mBinding.etValue.addTextChangedListener(this)
        mBinding.layoutBtnSave.setOnClickListener(this)
        adjustZnblMargin()
        // The keyboard listener needs the decor view both to be built and to register this
        // activity as its callback.
        keyBoardListener = SoftKeyBoardListener(window.decorView)
        keyBoardListener?.setListener(window.decorView, this)
        // Down starts the repeat; up cancels both the pending message and the pending runnable.
        mBinding.ivSub.setOnTouchListener(object : View.OnTouchListener {
            private var pressTime: Long = 0
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        pressTime = System.currentTimeMillis()
                        handler.sendEmptyMessage(0)
                    }

                    MotionEvent.ACTION_MOVE -> {

                    }

                    MotionEvent.ACTION_UP -> {
                        handler.removeMessages(0)
                        handler.removeCallbacks(subRunnable)
                        // A release within 100 ms means the runnable, posted 100 ms after the
                        // first message, has not run yet, so one step is applied here. Example: a
                        // 60 ms tap gives one step here; a 350 ms hold gives about three steps
                        // from the runnable and none here.
                        val elapsed = System.currentTimeMillis() - pressTime
                        pressTime = System.currentTimeMillis()
                        if (elapsed <= 100) {
                            onClick(mBinding.ivSub)
                        }
                        // Every release resubmits settings, which only sends a request once
                        // hasFollowed is true.
                        submitTraderSettings()
                    }
                }
                // Consuming every event keeps the view's own onTouchEvent from running as well.
                return true
            }
        })
        // Mirror of the minus listener, using message 1 and addRunnable.
        mBinding.ivAdd.setOnTouchListener(object : View.OnTouchListener {
            private var pressTime: Long = 0
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        pressTime = System.currentTimeMillis()
                        handler.sendEmptyMessage(1)
                    }

                    MotionEvent.ACTION_MOVE -> {

                    }

                    MotionEvent.ACTION_UP -> {
                        handler.removeMessages(1)
                        handler.removeCallbacks(addRunnable)

                        val elapsed = System.currentTimeMillis() - pressTime
                        pressTime = System.currentTimeMillis()
                        if (elapsed <= 100) {
                            onClick(mBinding.ivAdd)
                        }
                        submitTraderSettings()
                    }
                }
                return true
            }
        })
    }

    /**
     * Shows the save button only when the mode or value differs from the last saved state.
     */
    private fun updateSaveButton() {
        if (isValueUnchanged()) {
            mBinding.layoutBtnSave.visibility = View.GONE
        } else {
            mBinding.layoutBtnSave.visibility = View.VISIBLE
        }
    }


    /**
     * Needs both followReport and traderRiskSettings; fills the four summary rows and aligns the
     * reverse switch. When the settings' summary string is empty, every row shows the not-limit or
     * not-set text in the highlight colour.
     */
    private fun updateRiskSummary() {
        followReport?.let {
            val riskSettings = traderRiskSettings ?: return
            direction = it.direction
            if (TextUtils.isEmpty(riskSettings.getString(this, it))) {
                mBinding.transPassError.text = SpanUtils().append(ResUtils.getString(R.string.not_limit)).setForegroundColor(ResUtils.getColor(R.color.color_FF7241)).create()
                mBinding.maxHandTvValue.text = SpanUtils().append(ResUtils.getString(R.string.not_limit)).setForegroundColor(ResUtils.getColor(R.color.color_FF7241)).create()
                mBinding.highSetTvValue.text = SpanUtils().append(ResUtils.getString(R.string.no_set)).setForegroundColor(ResUtils.getColor(R.color.color_FF7241)).create()
                mBinding.tradingTimeTvValue.text = SpanUtils().append(ResUtils.getString(R.string.no_set)).setForegroundColor(ResUtils.getColor(R.color.color_FF7241)).create()
            } else {
                // Limits above zero are shown with their unit, and zero or less reads as no limit.
                // Orders are shown as integers, so 3.0 becomes 3.
                if (riskSettings.maxPositionOrders > 0) {
                    mBinding.transPassError.text = TextUtils.concat(riskSettings.maxPositionOrders.toInt().toString(),
                            " " + ResUtils.getString(R.string.order_unti))
                } else {
                    mBinding.transPassError.text = SpanUtils().append(ResUtils.getString(R.string.not_limit)).setForegroundColor(ResUtils.getColor(R.color.color_FF7241)).create()
                }
                if (riskSettings.maxPositionLots > 0) {
                    mBinding.maxHandTvValue.text = TextUtils.concat(riskSettings.maxPositionLots.toString(),
                            " " + ResUtils.getString(R.string.hand_unti))
                } else {
                    mBinding.maxHandTvValue.text = SpanUtils().append(ResUtils.getString(R.string.not_limit)).setForegroundColor(ResUtils.getColor(R.color.color_FF7241)).create()
                }
                // Writes isOpened only when it differs, keeping the switch in step with
                // isReverseFollow.
                if (riskSettings.isReverseFollow) {
                    if (!mBinding.tableview2.isOpened) {
                        mBinding.tableview2.isOpened = true
                    }
                } else {
                    if (mBinding.tableview2.isOpened) {
                        mBinding.tableview2.isOpened = false
                    }
                }
                // The symbol and stop-time rows show their summary text plus a suffix, or the
                // not-set text when the summary is empty.
                val symbolSetString = riskSettings.getSymbolSetString(this, it)
                if (TextUtils.isEmpty(symbolSetString)) {
                    mBinding.highSetTvValue.text = SpanUtils().append(ResUtils.getString(R.string.no_set)).setForegroundColor(
                            ResUtils.getColor(R.color.color_FF7241)).create()
                } else {
                    mBinding.highSetTvValue.text = TextUtils.concat(symbolSetString,
                            ResUtils.getString(R.string.haved_set))
                }
                val stopTimeString = riskSettings.getStopTimeString(this)
                if (TextUtils.isEmpty(stopTimeString)) {
                    mBinding.tradingTimeTvValue.text = SpanUtils().append(ResUtils.getString(R.string.no_set)).setForegroundColor(
                            ResUtils.getColor(R.color.color_FF7241)).create()
                } else {
                    mBinding.tradingTimeTvValue.text = TextUtils.concat(stopTimeString,
                            ResUtils.getString(R.string.haved_set))
                }
            }
        }
    }

    /**
     * Shows the input area, restores the stored lot text with the cursor at its end and sets the
     * step buttons when a lot cap exists. Checking the radio here does not run the radio handler's
     * branch, because the button is not pressed.
     */
    private fun switchToFixedLot() {
        mBinding.llSmartParent.visibility = View.GONE
        mBinding.clInputParent.visibility = View.VISIBLE
        followType = 1
        mBinding.etValue.setText(fixedLotValue)
        mBinding.rbFixedLot.isChecked = true
        mBinding.etValue.setSelection(fixedLotValue.length)
        mBinding.tvFollowTypeTip.text = ResUtils.getString(R.string.user_fixed_ratio_tip_fg)
        if (maxFollowLots > 0) {
            updateStepButtons(fixedLotValue.toDouble(), true)
        }
    }

    /**
     * Ratio counterpart; it neither updates the step buttons nor changes the input filter.
     */
    private fun switchToFixedRatio() {
        mBinding.llSmartParent.visibility = View.GONE
        mBinding.clInputParent.visibility = View.VISIBLE
        followType = 2
        mBinding.etValue.setText(percentFollowValue)
        mBinding.rbFixedRatio.isChecked = true
        mBinding.etValue.setSelection(percentFollowValue.length)
        mBinding.tvFollowTypeTip.text = ResUtils.getString(R.string.user_fixed_lot_tip_fg)
    }

    /**
     * Smart mode hides the input and shows the smart panel; no value is kept for it.
     */
    private fun switchToSmart() {
        followType = 3
        mBinding.rbZnbl.isChecked = true
        mBinding.llSmartParent.visibility = View.VISIBLE
        mBinding.clInputParent.visibility = View.GONE
    }

    /**
     * Clears the chart to an empty data set with a fixed 0 to 10 integer axis and shows the
     * no-data label.
     */
    private fun setNoDataState() {
        val combinedData = CombinedData()
        mBinding.profitChart.xAxis.setEnabled(false)
        mBinding.profitChart.axisLeft.setAxisMaximum(10f)
        mBinding.profitChart.axisLeft.setAxisMinimum(0f)
        mBinding.profitChart.axisLeft.setValueFormatter { value, _ -> value.toInt().toString() }
        mBinding.profitChart.data = combinedData
        mBinding.profitChart.invalidate()
        mBinding.tvNoData.visibility = View.VISIBLE
    }

    /**
     * The entry to the follow chart appears only with an overview of at least 12 weeks and only
     * before it has been tapped.
     */
    private fun updateIncomeChartVisibility() {
        if (overviewResponse == null) {
            mBinding.userIncomeChart.visibility = View.GONE
        } else {
            if (overviewResponse?.weeks!! >= 12 && !hasFollowed) {
                mBinding.userIncomeChart.visibility = View.VISIBLE
            } else {
                mBinding.userIncomeChart.visibility = View.GONE
            }
        }
    }

    /**
     * The left margin is one sixth of the screen width minus x100, plus x40. Example: with a 1080
     * px width, x100 = 100 and x40 = 40, (1080 - 100) / 6 + 40 = 203.3, truncated to 203.
     */
    private fun adjustZnblMargin() {
        val params = mBinding.tvZnblNew.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = ((ScreenUtil.getWidthPixels(this) - resources.getDimension(R.dimen.x100)) / 6 +
                resources.getDimension(R.dimen.x40)).toInt()
        params.topMargin = resources.getDimensionPixelOffset(R.dimen.y15)
        mBinding.tvZnblNew.layoutParams = params
    }

    /**
     * Second start-up chain: the overview result is stored, then the follow status is requested.
     */
    override fun getOverviewOfAccountSuccess(response: GetOverviewOfAccountResponse) {
        overviewResponse = response
        requestFollowStatus()
    }

    /**
     * Shows the message and closes the screen.
     */
    override fun getTraderFollowStatusFailed(msg: String) {
        ToastUtils.show(msg)
        finish()
    }

    /**
     * Hiding the keyboard ends editing, hides the range tip and resubmits settings for the chart.
     */
    override fun keyBoardHide(height: Int) {
        mBinding.etValue.clearFocus()
        mBinding.tvInputErrorTip.visibility = View.GONE
        submitTraderSettings()
    }

    override fun keyBoardShow(height: Int) {
        mBinding.etValue.requestFocus()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_subscribe_risk_control
    }


    /**
     * Each of the four child screens returns the whole edited TraderRiskSettingsModel under the
     * value extra; it replaces the current one and the summary is redrawn. Other codes or a non-OK
     * result change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && (requestCode == tradingTimeRequestCode
                        || requestCode == maxOrderRequestCode
                        || requestCode == maxHandRequestCode
                        || requestCode == symbolSetRequestCode)) {
            traderRiskSettings = data?.getSerializableExtra("value") as TraderRiskSettingsModel
            updateRiskSummary()
        }
    }


    /**
     * Back goes through the same unsaved-change check as the toolbar back icon.
     */
    override fun onBackPressed() {
        showExitConfirm()
    }

    /**
     * Only taps count: the switchTo functions also check radio buttons, and those programmatic
     * changes return here because the view is not pressed.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (!group.findViewById<View>(checkedId).isPressed) {
            return
        }
        // Smart mode hides the follow chart and its entry, which only the fixed modes use.
        if (checkedId == R.id.rb_znbl) {
            mBinding.llSmartParent.visibility = View.VISIBLE
            mBinding.clInputParent.visibility = View.GONE
            mBinding.fpProfitChartParent.visibility = View.GONE
            mBinding.userIncomeChart.visibility = View.GONE
            followType = 3
            mBinding.tvZnblNew.visibility = View.VISIBLE
            adjustZnblMargin()
            updateSaveButton()
        } else if (checkedId == R.id.rb_fixed_ratio) {
            // Ratio input gets no range filter; clearing the filters also drops any lot limit left
            // from the previous mode.
            mBinding.etValue.filters = arrayOf()
            mBinding.tvInputErrorTip.visibility = View.GONE
            mBinding.llSmartParent.visibility = View.GONE
            mBinding.clInputParent.visibility = View.VISIBLE
            mBinding.tvZnblNew.visibility = View.GONE
            followType = 2
            mBinding.tvFollowTypeTip.text = ResUtils.getString(R.string.user_fixed_lot_tip_fg)
            mBinding.etValue.setText(percentFollowValue)
            mBinding.etValue.setSelection(percentFollowValue.length)
            updateSaveButton()
            if (hasFollowed) {
                submitTraderSettings()
            } else {
                updateIncomeChartVisibility()
            }
        } else if (checkedId == R.id.rb_fixed_lot) {
            // Lot input is bounded to 0..maxFollowLots only when a cap exists. An empty stored lot
            // text is treated as 0.01 for the step buttons.
            if (maxFollowLots > 0) {
                mBinding.etValue.filters = arrayOf(InputFilterMinMax(0.toString(), maxFollowLots.toString()))
            }
            mBinding.llSmartParent.visibility = View.GONE
            mBinding.clInputParent.visibility = View.VISIBLE
            mBinding.tvZnblNew.visibility = View.GONE
            followType = 1
            mBinding.tvFollowTypeTip.text = ResUtils.getString(R.string.user_fixed_ratio_tip_fg)
            mBinding.etValue.setText(fixedLotValue)
            mBinding.etValue.setSelection(fixedLotValue.length)
            updateStepButtons(if (fixedLotValue.isEmpty()) 0.01 else fixedLotValue.toDouble(), true)
            updateSaveButton()
            // After following, the chart data is refreshed for the new mode; before that, only the
            // entry's visibility is recomputed.
            if (hasFollowed) {
                submitTraderSettings()
            } else {
                updateIncomeChartVisibility()
            }
        }
    }


    /**
     * Dispatches by view id; the step runnables and touch listeners also call this directly with
     * the step buttons.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        when (viewId) {
            R.id.account_image_back -> {
                showExitConfirm()
            }

            // Reveals the follow chart, marks the screen as followed and requests subscribe data
            // with both follower and trader accounts.
            R.id.user_income_chart -> {
                mBinding.fpProfitChartParent.visibility = View.VISIBLE
                mBinding.userIncomeChart.visibility = View.GONE
                hasFollowed = true
                submitAccountSettings()
            }

            R.id.follow_risk -> {
                XPopup.Builder(this)
                        .asCustom(AccountRiskTipPop(
                                this,
                                FollowTradersServicesDelegate.getInstance().accountRiskWebFragment,
                                supportFragmentManager
                        ))
                        .show()
            }

            // Needs both the subscription and the trader risk settings; the result comes back with
            // tradingTimeRequestCode.
            R.id.trading_time_cl_parent -> {
                val riskSettings = subscribeModel ?: return
                val traderRiskSettings = traderRiskSettings ?: return
                UserManager.getAccountIndex()
                ActivityRouterHelper.goToTradingTimeSetting(
                        this,
                        riskSettings.traderUserId,
                        riskSettings.traderAccountIndex,
                        traderRiskSettings,
                        tradingTimeRequestCode
                )
            }

            // Needs trader settings, account settings and the follow record, then passes all three
            // with a trader model built from the subscription.
            R.id.symbol_high_set_cl_parent -> {
                if (traderRiskSettings == null || riskSettings == null || followReport == null) {
                    return
                }
                val riskSettings = subscribeModel ?: return
                val traderModelV2 = TraderModelV2()
                traderModelV2.userId = riskSettings.traderUserId
                traderModelV2.accountCurrentIndex = riskSettings.traderAccountIndex
                ActivityRouterHelper.goToSymbolRiskSetting(
                        this,
                        traderModelV2,
                        this.traderRiskSettings,
                        this.riskSettings,
                        followReport,
                        symbolSetRequestCode
                )
            }

            // Opens the shared value editor for max lots with the current trader limit, or an
            // empty field when it is zero, a decimal keyboard and a cap from UserManager that is 0
            // when that string is empty.
            R.id.max_hand_cl_parent -> {
                val riskSettings = riskSettings ?: return
                val traderRiskSettings = traderRiskSettings ?: return
                val maxPositionLots = traderRiskSettings.maxPositionLots
                val accountIndex = subscribeModel ?: return
                val traderModelV2 = TraderModelV2()
                traderModelV2.userId = accountIndex.traderUserId
                traderModelV2.accountCurrentIndex = accountIndex.traderAccountIndex

                ActivityRouterHelper.goToRiskValueSetting(
                        this,
                        ResUtils.getString(R.string.max_hand),
                        if (maxPositionLots > 0) maxPositionLots.toString() else "",
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                        ResUtils.getString(R.string.max_hand_description),
                        if (UserManager.getMaxPositionLots().isNotEmpty()) UserManager.getMaxPositionLots().toFloat()
                        else 0f,
                        this.traderRiskSettings,
                        setMaxPositionLotsMethod,
                        traderModelV2,
                        maxHandRequestCode
                )
            }

            // Same editor for max orders: integer keyboard, integer text and 0 as the cap
            // argument.
            R.id.trans_pass_parent -> {
                if (this.riskSettings == null) {
                    return
                }
                val riskSettings = traderRiskSettings ?: return
                val maxOrders = riskSettings.maxPositionOrders
                val accountIndex = subscribeModel ?: return
                val traderModelV2 = TraderModelV2()
                traderModelV2.userId = accountIndex.traderUserId
                traderModelV2.accountCurrentIndex = accountIndex.traderAccountIndex

                ActivityRouterHelper.goToRiskValueSetting(
                        this,
                        ResUtils.getString(R.string.max_order),
                        if (maxOrders > 0) maxOrders.toInt().toString() else "",
                        InputType.TYPE_CLASS_NUMBER,
                        ResUtils.getString(R.string.max_order_description),
                        0f,
                        this.traderRiskSettings,
                        setMaxPositionOrdersMethod,
                        traderModelV2,
                        maxOrderRequestCode
                )
            }

            // Adds 0.01 to the field, with empty counted as 0, so 0.05 becomes 0.06, then stores
            // it in the current mode's string. setText also runs onTextChanged, which repeats the
            // store and the button update.
            R.id.iv_add -> {
                val originText = mBinding.etValue.text.toString()

                val value = ArithUtils.add(if (originText.isEmpty()) 0.0 else originText.toDouble(), 0.01).toString()
                if (followType == 1) {
                    fixedLotValue = value
                    updateStepButtons(value.toDouble(), true)
                } else if (followType == 2) {
                    percentFollowValue = value
                }
                mBinding.etValue.setText(value)
                mBinding.etValue.setSelection(value.length)
                updateSaveButton()
            }

            // Subtracts 0.01 but refuses any result at or below zero, so 0.01 stays 0.01, and an
            // empty field is left alone. Example: 0.10 gives 0.09.
            R.id.iv_sub -> {
                val originText = mBinding.etValue.text.toString()
                if (originText.isEmpty()) {
                    return
                }
                val value = originText.toDouble()
                val step = 0.01
                val result = ArithUtils.sub(value, step)
                if (result <= 0) {
                    return
                }
                mBinding.etValue.setText(result.toString())
                mBinding.etValue.setSelection(result.toString().length)

                if (followType == 1) {
                    fixedLotValue = result.toString()
                    updateStepButtons(result, true)
                } else if (followType == 2) {
                    percentFollowValue = result.toString()
                }
                updateSaveButton()
            }

            // Saving validates and submits the current mode's amount.
            R.id.layout_btn_save -> {
                saveFollowSetting()
            }
        }
    }

    /**
     * Drops any pending step messages and runnables so none runs after the activity is gone, then
     * releases the keyboard listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        keyBoardListener?.destroy()
    }

    /**
     * First step of the risk chain: store the follow response, then fetch the trader's risk
     * settings for this follower account.
     */
    override fun onGetFollowSuccess(response: GetFollowResponse) {
        followRiskModel.setGetFollowResponse(response)
        subscribeModel?.let {
            presenter.getRiskControlForTrader(it.traderUserId, it.traderAccountIndex, followerAccountIndex)
        }
    }

    /**
     * Last step of the risk chain: merges the account settings into followRiskModel, then reads
     * back trader settings, account settings and the follow record. maxFollowLots comes from this
     * response's account settings.
     */
    override fun onGetRiskControlForAccountSuccess(response: AccountRiskControlSettingModel) {
        followRiskModel.setRiskSettingModel(response.settings)
        traderRiskSettings = followRiskModel.traderRiskSettingsModel
        this.riskSettings = followRiskModel.riskSettingModel
        val getFollowResponse = followRiskModel.getFollowResponse
        followReport = getFollowResponse.follow
        maxFollowLots = response.settings.maxPositionLots
        // Stop periods are sorted by start time in place on the shared settings object.
        if (traderRiskSettings?.stopFollowPeriods != null) {
            traderRiskSettings?.stopFollowPeriods?.sortWith(Comparator { first, second -> first.startTime.compareTo(second.startTime) })
        }
        // Without a follow record, the mode, values and filters are not restored.
        val followReport = followReport ?: return

        // Restores the saved mode; a followSetting of zero or less keeps the 0.01 defaults.
        // Example: strategyType 1 with followSetting 0.5 sets both the lot value and the saved lot
        // value to 0.5.
        this.savedFollowType = followReport.strategyType
        when (followReport.strategyType) {
            1 -> {
                if (followReport.followSetting > 0) {
                    fixedLotValue = followReport.followSetting.toString()
                    savedLotValue = followReport.followSetting.toString()
                }
                mBinding.groupOfSymbol.visibility = View.VISIBLE
                mBinding.tvZnblNew.visibility = View.GONE
                switchToFixedLot()
                updateIncomeChartVisibility()
            }

            2 -> {
                if (followReport.followSetting > 0) {
                    percentFollowValue = followReport.followSetting.toString()
                    savedRatioValue = followReport.followSetting.toString()
                }
                switchToFixedRatio()
                mBinding.groupOfSymbol.visibility = View.VISIBLE
                mBinding.tvZnblNew.visibility = View.GONE
                updateIncomeChartVisibility()
            }

            else -> {
                // Any other strategyType, 3 included, is shown as smart mode with the symbol group
                // hidden.
                mBinding.groupOfSymbol.visibility = View.GONE
                switchToSmart()
                mBinding.userIncomeChart.visibility = View.GONE
            }
        }
        // The filter is applied after the mode is restored, so only fixed-lot mode with a cap gets
        // one.
        updateRiskSummary()
        if (maxFollowLots > 0 && followType == 1) {
            mBinding.etValue.filters = arrayOf(InputFilterMinMax(0.toString(), maxFollowLots.toString()))
        } else {
            mBinding.etValue.filters = arrayOf()
        }
    }

    /**
     * Middle step: store the trader settings, then request the follower account's settings.
     */
    override fun onGetRiskControlForTraderSuccess(riskControlSettingModel: RiskControlSettingModel) {
        followRiskModel.setTraderRiskSettingsModel(riskControlSettingModel.settings)
        presenter.getRiskControlForAccount(followerAccountIndex)
    }

    /**
     * Status 2 turns the follow switch on; any other value leaves it off.
     */
    override fun onGetTraderFollowStatusSuccess(followStatusModel: FollowStatusModel) {
        this.followStatusModel = followStatusModel
        mBinding.tableview1.isOpened = followStatusModel.status == 2
        isFollowOpen = followStatusModel.status == 2
    }

    /**
     * Shows max lots, drawdown and max trades, then draws the trader and follower curves with
     * three markers. The trader curve is appended only when isFirstLoadData is true, while the
     * follower curve is rebuilt from each response.
     */
    override fun onGetTraderSubscribeInfoSuccess(isFirstLoadData: Boolean, getTraderSubscribeInfoResponse: GetTraderSubscribeInfoResponse) {
        mBinding.tvMaximumPosition.text = TextUtils.concat(
                DoubleUtil.format2Decimal(getTraderSubscribeInfoResponse.followInfo.maxHoldLots),
                " ", ResUtils.getString(R.string.standard_hand))

        val maxBackNumer = DoubleUtil.format2Decimal(Math.abs(getTraderSubscribeInfoResponse.followInfo.maxBack))
        // The sign goes before the dollar sign: maxBack -12.5 gives -$ followed by the formatted
        // 12.5.
        val maxBackText = if (getTraderSubscribeInfoResponse.followInfo.maxBack < 0) {
            "-$$maxBackNumer"
        } else {
            "$$maxBackNumer"
        }
        mBinding.tvMaximumPosition2.text = TextUtils.concat(maxBackText, "(", DoubleUtil.formatNormal(getTraderSubscribeInfoResponse.followInfo.maxBackPercent, 0), "%)")
        mBinding.tvMaximumPosition3.text = TextUtils.concat(DoubleUtil.formatNormal(getTraderSubscribeInfoResponse.followInfo.maxHoldTrade, 0), " ",
                ResUtils.getString(R.string.user_single))

        val sourceHoldLotsList = getTraderSubscribeInfoResponse.followInfo.profit
        val timeHoldLotsList = ArrayList<Entry>()
        if (isFirstLoadData) {
            getTraderSubscribeInfoResponse.traderInfo.profit.forEachIndexed { index, profitTotalItem ->
                profitEntries.add(Entry(profitTotalItem.timestamp, profitTotalItem.profit.toFloat()))
            }
        }

        // With no follower points and no stored trader points, the chart switches to the empty
        // state and no markers are built.
        if (sourceHoldLotsList.isEmpty() && profitEntries.isEmpty()) {
            setNoDataState()
            return
        }

        sourceHoldLotsList.forEachIndexed { index, profitBean ->
            timeHoldLotsList.add(Entry(profitBean.timestamp, profitBean.profit.toFloat()))
        }


        // Marker timestamps arrive as strings; a non-empty one is matched to the nearest follower
        // point, and among ties the last index wins. Markers need follower points, since an empty
        // list yields no indices.
        val maxHoldLots = getTraderSubscribeInfoResponse.followInfo.maxHoldLotsTimestamp
        val maxBack = getTraderSubscribeInfoResponse.followInfo.maxBackTimestampHi
        val maxHoldTrade = getTraderSubscribeInfoResponse.followInfo.maxHoldTradeTimestamp
        val scatterDataSet1 = ArrayList<Entry>()
        val scatterDataSet2 = ArrayList<Entry>()
        val scatterDataSet3 = ArrayList<Entry>()
        if (maxHoldLots.isNotEmpty()) {
            val indexHoldLots = findClosestIndices(sourceHoldLotsList, maxHoldLots.toFloat())
            if (indexHoldLots.isNotEmpty()) {
                val lastIndex = indexHoldLots[indexHoldLots.size - 1]
                scatterDataSet1.add(Entry(
                        sourceHoldLotsList[lastIndex].timestamp,
                        sourceHoldLotsList[lastIndex].profit.toFloat()
                ))
            }
        }
        if (maxBack.isNotEmpty()) {
            val indexMaxBack = findClosestIndices(sourceHoldLotsList, maxBack.toFloat())
            if (indexMaxBack.isNotEmpty()) {
                val lastIndex = indexMaxBack[indexMaxBack.size - 1]
                scatterDataSet2.add(Entry(
                        sourceHoldLotsList[lastIndex].timestamp,
                        sourceHoldLotsList[lastIndex].profit.toFloat()
                ))
            }
        }

        if (maxHoldTrade.isNotEmpty()) {
            val indexMaxHoldTrade = findClosestIndices(sourceHoldLotsList, maxHoldTrade.toFloat())
            if (indexMaxHoldTrade.isNotEmpty()) {
                val lastIndex = indexMaxHoldTrade[indexMaxHoldTrade.size - 1]
                scatterDataSet3.add(Entry(
                        sourceHoldLotsList[lastIndex].timestamp,
                        sourceHoldLotsList[lastIndex].profit.toFloat()
                ))
            }
        }
        // The two line colours pair with the first two lists; the three marker lists follow in
        // that order.
        mBinding.fpProfitChartParent.visibility = View.VISIBLE
        drawProfitChart(arrayOf(ResUtils.getColor(R.color.color_FF6403),
                ResUtils.getColor(R.color.color_00aa6d)), profitEntries, timeHoldLotsList, scatterDataSet1, scatterDataSet2, scatterDataSet3)
        // On first load, an existing positive follow setting triggers one more request, which only
        // goes out once hasFollowed is set.
        if (isFirstLoadData) {
            followReport?.let {
                if (it.followSetting > 0.0) {
                    submitTraderSettings()
                }
            }
        }
    }

    /**
     * Two passes: find the smallest distance from target to any timestamp, then collect every
     * index at that distance. Example: timestamps 100, 200, 300 with target 250 give distances
     * 150, 50, 50 and indices [1, 2]; target 240 gives [1].
     */
    private fun findClosestIndices(list: List<GetTraderSubscribeInfoResponse.followInfo.ProfitBeanX>, target: Float): ArrayList<Int> {
        if (list.isEmpty()) {
            return ArrayList()
        }
        var minDiff = Math.abs(target - list[0].timestamp)
        val closestIndices = ArrayList<Int>()
        for (i in list.indices) {
            if (minDiff > Math.abs(target - list[i].timestamp)) {
                minDiff = Math.abs(target - list[i].timestamp)
            }
        }
        for (i in list.indices) {
            if (minDiff == Math.abs(target - list[i].timestamp)) {
                closestIndices.add(i)
            }
        }

        return closestIndices
    }


    /**
     * data must hold five lists: indices 0 and 1 become lines coloured by colors, and 2 to 4
     * become circle, triangle and square markers. Only as many lines are built as there are
     * colours.
     */
    private fun drawProfitChart(colors: Array<Int>, vararg data: ArrayList<Entry>) {
        val sets = ArrayList<ILineDataSet>()

        for (i in colors.indices) {
            val s = LineDataSet(data[i], "")
            s.axisDependency = YAxis.AxisDependency.LEFT
            s.color = colors[i]
            s.lineWidth = 1f
            s.fillColor = colors[i]
            s.isHighlightEnabled = false
            s.setDrawCircleHole(false)
            s.setDrawCircles(false)
            s.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            s.setDrawValues(false)
            sets.add(s)
        }
        // Line and scatter data share one CombinedData so both draw on the same chart.
        val lineData1 = LineData(sets)
        val cd1 = CombinedData()
        cd1.setData(lineData1)
        val scatterDataSet1 = ScatterDataSet(data[2], "")
        scatterDataSet1.scatterShape = ScatterChart.ScatterShape.CIRCLE
        scatterDataSet1.setShapeStrokeEnabled(true)
        scatterDataSet1.scatterShapeHoleColor = ResUtils.getColor(R.color.white)
        scatterDataSet1.scatterShapeSize = 10f
        scatterDataSet1.scatterShapeHoleRadius = 4f
        scatterDataSet1.isHighlightEnabled = false
        scatterDataSet1.setDrawValues(false)
        scatterDataSet1.color = ResUtils.getColor(R.color.color_00aa6d)

        val scatterDataSet2 = ScatterDataSet(data[3], "")
        scatterDataSet2.scatterShape = ScatterChart.ScatterShape.TRIANGLE
        scatterDataSet2.setShapeStrokeEnabled(true)
        scatterDataSet2.scatterShapeHoleColor = ResUtils.getColor(R.color.white)
        scatterDataSet2.scatterShapeSize = Utils.convertDpToPixel(10f)
        scatterDataSet2.scatterShapeHoleRadius = 4f
        scatterDataSet2.isHighlightEnabled = false
        scatterDataSet2.setDrawValues(false)
        scatterDataSet2.color = ResUtils.getColor(R.color.color_00aa6d)

        val scatterDataSet3 = ScatterDataSet(data[4], "")
        scatterDataSet3.scatterShape = ScatterChart.ScatterShape.SQUARE
        scatterDataSet3.setShapeStrokeEnabled(true)
        scatterDataSet3.scatterShapeHoleColor = ResUtils.getColor(R.color.white)
        scatterDataSet3.scatterShapeSize = Utils.convertDpToPixel(9f)
        scatterDataSet3.scatterShapeHoleRadius = 4f
        scatterDataSet3.isHighlightEnabled = false
        scatterDataSet3.setDrawValues(false)
        scatterDataSet3.color = ResUtils.getColor(R.color.color_00aa6d)

        val sets2 = ArrayList<IScatterDataSet>()
        sets2.add(scatterDataSet1)
        sets2.add(scatterDataSet2)
        sets2.add(scatterDataSet3)
        cd1.setData(ScatterData(sets2))
        // Forces exactly five left-axis labels with two decimals, replacing the integer formatter
        // set by the empty state.
        mBinding.profitChart.axisLeft.setLabelCount(5, true)
        mBinding.profitChart.axisLeft.setValueFormatter { value, _ -> DoubleUtil.format2Decimal(value.toDouble()) }
        mBinding.profitChart.data = cd1
        mBinding.profitChart.notifyDataSetChanged()
        mBinding.profitChart.invalidate()
    }

    /**
     * Undoes the change that updateReverseFollow applied before its request: the switch is set to
     * the opposite of the current flag and the flag is then flipped, so both return to their prior
     * state. Example: turning it on set the flag true; on failure the switch goes off and the flag
     * becomes false.
     */
    override fun onSetRiskControlForTraderFailure(message: String) {
        showTip(message, 3)
        traderRiskSettings?.let {
            mBinding.tableview2.isOpened = !it.isReverseFollow
            it.isReverseFollow = !it.isReverseFollow
        }
    }

    /**
     * Rewrites every symbol's direction to match the reverse flag; the summary refresh and success
     * tip appear only when the symbol list is present.
     */
    override fun onSetRiskControlForTraderSuccess() {
        traderRiskSettings?.let {
            it.symbolList?.let { symbols ->
                symbols.forEach { symbol ->
                    symbol.setDirection(if (it.isReverseFollow) "Reverse" else "Positive")
                }
                updateRiskSummary()
                val message = ResUtils.getString(R.string.save_success)
                showTip(message, 2)
            }
        }
    }

    /**
     * On success, broadcasts a FollowGuardEvent with the flag; on failure, sets the switch back to
     * the opposite of the requested state.
     */
    override fun onSetTraderFollowStatusSuccess(succeed: Boolean, flag: Int, isChecked: Boolean) {
        if (succeed) {
            EventBus.getDefault().post(FollowGuardEvent(flag))
            showTip(ResUtils.getString(R.string.set_success), 2)
        } else {
            mBinding.tableview1.isOpened = !isChecked
            showTip(ResUtils.getString(R.string.setting_fail), 3)
        }

    }

    /**
     * Normalises the text, and each correction calls setText, which re-enters this method with the
     * corrected text; the early returns end the stale pass, so the save and step-button updates
     * run in the re-entered call.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null) {
            return
        }
        // keep at most two decimal places
        if (s.contains(".")) {
            // Example: 1.234 has three digits after the dot and is cut to 1.23.
            if (s.length - 1 - s.indexOf(".") > 2) {
                val s1 = s.subSequence(0, s.toString().indexOf(".") + 3)
                mBinding.etValue.setText(s1)
                mBinding.etValue.setSelection(s1.length)
                setCurrentFollowValue(s1.toString())
                return
            }
        }

        // A lone dot becomes 0. with the cursor after it.
        if (s.trim().subSequence(0, s.trim().length).toString().equals(".")) {
            val na = '0'.toString() + s
            mBinding.etValue.setText(na)
            mBinding.etValue.setSelection(2)
            setCurrentFollowValue(na)
            return
        }

        // A leading zero followed by anything but a dot is cut back to 0, so 07 becomes 0 while
        // 0.5 passes.
        if (s.startsWith("0") && s.trim().length > 1) {
            val s1 = s.toString().substring(1, 2)
            if (s1.compareTo(".") != 0) {
                val na = s.subSequence(0, 1)
                mBinding.etValue.setText(na)
                mBinding.etValue.setSelection(1)
                setCurrentFollowValue(na.toString())
                return
            }
        }
        // Only fixed-lot mode lets the plus button stop at maxFollowLots; empty text counts as
        // 0.01.
        setCurrentFollowValue(s.toString())
        updateSaveButton()
        if (followType == 1) {
            updateStepButtons(if (s.toString().isEmpty()) 0.01 else s.toString().toDouble(), true)
        } else {
            updateStepButtons(if (s.toString().isEmpty()) 0.01 else s.toString().toDouble())
        }
    }

    /**
     * Failure messages from the presenter appear in a tip dialog that dismisses itself.
     */
    override fun onlyShowDialogOfResponesFailed(msg: String) {
        createTipDialog(msg, 3).showDelayDismiss()
    }

    /**
     * Views and listeners are set up first so the responses can update them; defaults from
     * UserManager are replaced by the subscription, and the risk chain and the overview chain
     * start together.
     */
    override fun initEventAndData() {
        initPageViews()
        followerAccountIndex = UserManager.getAccountIndex()
        followerAccount = UserManager.getAccountNumber()
        subscribeModel?.let {
            followerAccountIndex = it.followerAccountIndex
            // A null follower account in the subscription falls back to the UserManager account
            // number.
            followerAccount = it.followerAccount ?: UserManager.getAccountNumber()
            presenter.getFollow(it.traderUserId, it.traderAccountIndex, followerAccountIndex)
            presenter.getOverviewOfAccount(it.traderUserId, it.traderAccountIndex)
        }
    }

    /**
     * tableview1 changes the follow status and asks for confirmation first; tableview2 changes
     * reverse follow and is applied directly.
     */
    override fun toggleToOff(view: View?) {
        when (view?.id) {
            R.id.tableview1 -> {
                mBinding.tableview1.isOpened = false
                showFollowStatusConfirm(false)
            }

            R.id.tableview2 -> {
                updateReverseFollow(false)
            }
        }
    }

    /**
     * Turning follow on does nothing before follow status has loaded. When isButtonEnable is
     * false, the switch stays on while the reason dialog shows, and that dialog's cancel flips it
     * back.
     */
    override fun toggleToOn(view: View?) {
        when (view?.id) {
            R.id.tableview1 -> {
                followStatusModel?.let {
                    if (it.isButtonEnable) {
                        mBinding.tableview1.isOpened = true
                        showFollowStatusConfirm(true)
                    } else {
                        mBinding.tableview1.isOpened = true
                        showFollowStatusError(it.disableReason)
                    }
                }
            }

            R.id.tableview2 -> {
                updateReverseFollow(true)
            }
        }
    }

    /**
     * Shows the error and closes the screen.
     */
    override fun updateFollowSetFailure(msg: String) {
        ToastUtils.show(msg)
        finish()
    }

    /**
     * Records the current mode and text as saved, so isValueUnchanged holds and the save button
     * stays hidden, notifies listeners through RefreshFollowGuardEvent and reloads the follow
     * status.
     */
    override fun updateFollowSetSuccess(msg: String) {
        showTip(msg, 2)
        EventBus.getDefault().post(RefreshFollowGuardEvent())
        mBinding.layoutBtnSave.visibility = View.GONE
        savedFollowType = followType
        when (savedFollowType) {
            1 -> {
                savedLotValue = mBinding.etValue.text.toString()
            }

            2 -> {
                savedRatioValue = mBinding.etValue.text.toString()
            }
        }
        requestFollowStatus()
    }

    /**
     * Applies the reverse flag to the switch and the settings before the request, and
     * onSetRiskControlForTraderFailure reverts both. Without trader settings nothing changes.
     */
    private fun updateReverseFollow(isOpen: Boolean) {
        traderRiskSettings?.let {
            mBinding.tableview2.isOpened = isOpen
            it.isReverseFollow = isOpen
            subscribeModel?.let { account ->
                presenter.setRiskControlForTrader(account.traderUserId, account.traderAccountIndex, followerAccountIndex, if (isOpen) "open" else "close")
            }
        }
    }

    /**
     * The dialog wording depends on the direction and isNeedConfirm, and the second
     * setConfirmTitle replaces the first. Only its buttons can close the dialog.
     */
    private fun showFollowStatusConfirm(isOpen: Boolean) {
        followStatusModel?.let {
            val content = StringBuilder()
            if (isOpen) {
                if (it.isNeedConfirm) {
                    content.append(ResUtils.getString(R.string.user_account_open))
                } else {
                    content.append(ResUtils.getString(R.string.user_account_recover))
                }
            } else {
                content.append(ResUtils.getString(R.string.user_account_close))
            }
            XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .enableDrag(false)
                    .asCustom(CustomBottomConfirmCancelPop(this).setTitle(content.toString())
                            .setConfirmTitle(ResUtils.getString(R.string.confirm))
                            .setCancelTitle(ResUtils.getString(R.string.cancel))
                            .setConfirmTitle(ResUtils.getString(if (it.isNeedConfirm) R.string.user_account_follow_continue else R.string.confirm))
                            .setOnCancleClickListener(object : CustomBottomConfirmCancelPop.OnCancelClickListener {
                                // Cancel puts the switch back to its state before the toggle.
                                override fun setOnCancleClickListener(pop: CustomBottomConfirmCancelPop) {
                                    mBinding.tableview1.isOpened = !isOpen
                                }
                            })
                            .setOnConfirmClickListener(object : CustomBottomConfirmCancelPop.OnConfirmClickListener {
                                // Confirm sends status 2 to open or 3 to close; 2 is the same
                                // value that onGetTraderFollowStatusSuccess reads as on.
                                override fun setOnConfirmClickListener(pop: CustomBottomConfirmCancelPop) {
                                    pop.dismiss()
                                    subscribeModel?.let { model ->
                                        val status = if (isOpen) 2 else 3
                                        presenter.setTraderFollowStatus(followerAccountIndex, model.subId, status, isOpen)
                                    }
                                }
                            }))
                    .show()
        }
    }

    /**
     * Accessors for the follower account fields that the requests use.
     */
    fun getFollowerAccount(): String {
        return followerAccount
    }

    fun setFollowerAccount(followerAccount: String) {
        this.followerAccount = followerAccount
    }

    fun getFollowerAccountIndex(): Int {
        return followerAccountIndex
    }

    fun setFollowerAccountIndex(followerAccountIndex: Int) {
        this.followerAccountIndex = followerAccountIndex
    }

    /**
     * Stores the text in the string for the current mode; smart mode keeps neither.
     */
    private fun setCurrentFollowValue(value: String) {
        if (followType == 1) {
            fixedLotValue = value
        } else if (followType == 2) {
            percentFollowValue = value
        }
    }

    /**
     * Reasons 1 to 4 pick a message, and any other reason gives an empty title. Cancel flips the
     * switch that toggleToOn had set on.
     */
    private fun showFollowStatusError(reason: Int) {
        val errorStr = if (reason == 1) {
            ResUtils.getString(R.string.user_account_break)
        } else if (reason == 2) {
            ResUtils.getString(R.string.user_account_applying)
        } else if (reason == 3) {
            ResUtils.getString(R.string.user_account_follow_forbid)
        } else if (reason == 4) {
            ResUtils.getString(R.string.user_subs_expierd_not_order)
        } else {
            ""
        }

        XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(CustomBottomCancelPop(this).setTitle(errorStr)
                        .setCancelTitle(ResUtils.getString(R.string.cancel))
                        .setOnCancleClickListener(object : CustomBottomCancelPop.OnCancelClickListener {
                            override fun setOnCancleClickListener(pop: CustomBottomCancelPop) {
                                mBinding.tableview1.isOpened = !mBinding.tableview1.isOpened
                            }
                        }))
                .show()
    }

    // the minus button is disabled at the minimum step; for fixed lots the plus button is disabled at the maximum lots
    private fun updateStepButtons(value: Double, limitToMax: Boolean = false) {
        // Values are compared exactly: 0.01 disables minus, and a value equal to maxFollowLots
        // disables plus only when limitToMax is set. Example: maxFollowLots 2.0 with 2.0 in
        // fixed-lot mode leaves only minus active, while in ratio mode both stay active.
        if (value == 0.01) {
            mBinding.ivSub.setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_sub_enable))
            mBinding.ivSub.isEnabled = false
            mBinding.ivAdd.setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_add_number))
            mBinding.ivAdd.isEnabled = true
        } else if (value == maxFollowLots) {
            if (limitToMax) {
                mBinding.ivSub.setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_sub))
                mBinding.ivSub.isEnabled = true
                mBinding.ivAdd.setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_add_enable))
                mBinding.ivAdd.isEnabled = false
            } else {
                mBinding.ivSub.setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_sub))
                mBinding.ivSub.isEnabled = true
                mBinding.ivAdd.setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_add_number))
                mBinding.ivAdd.isEnabled = true
            }
        } else {
            mBinding.ivSub.setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_sub))
            mBinding.ivSub.isEnabled = true
            mBinding.ivAdd.setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_add_number))
            mBinding.ivAdd.isEnabled = true
        }
    }

    /**
     * Rejects keystrokes that would take fixed-lot input outside min..max and shows the limit tip
     * instead.
     */
    inner class InputFilterMinMax(min: String, max: String) : InputFilter {
        private var minValue = 0.0
        private var maxValue = 0.0

        init {
            minValue = min.toDouble()
            maxValue = max.toDouble()
        }

        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            try {
                return if (maxFollowLots > 0 && followType == 1) {
                    // Builds the text as it would read after the edit: the part before dstart, the
                    // inserted source, then the part after dend. Example: dest 1.5 with 0 typed at
                    // the end gives 1.50.
                    val texts = dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length).toString()
                    val input: Double = texts.toDouble()
                    // Returning null accepts the edit; returning an empty string drops the
                    // inserted characters.
                    if (isInRange(minValue, maxValue, input)) {
                        mBinding.tvInputErrorTip.visibility = View.GONE
                        null
                    } else {
                        mBinding.tvInputErrorTip.text = String.format(ResUtils.getString(R.string.followtraders_gdss_error_tip), maxFollowLots.toString())
                        mBinding.tvInputErrorTip.visibility = View.VISIBLE
                        ""
                    }
                } else {
                    mBinding.tvInputErrorTip.visibility = View.GONE
                    percentFollowValue
                }
            } catch (e: Exception) {
                // Text that does not parse, such as a lone dot, is rejected the same way.
                return ""
            }
        }

        /**
         * Accepts the bounds in either order, inclusive at both ends; bounds 0 and 5 accept 5.0
         * and reject 5.01.
         */
        private fun isInRange(bound1: Double, bound2: Double, value: Double): Boolean {
            return if (bound2 > bound1) value in bound1..bound2 else value in bound2..bound1
        }
    }

    /**
     * Sends the subscription id, follower index, mode, amount and the direction taken from the
     * follow record.
     */
    private fun submitFollowAmount(amount: Double) {
        subscribeModel?.let { sub ->
            presenter.updateFollowSet(sub.subId, followerAccountIndex, followType, amount, direction)
        }
    }

    /**
     * Callers pass 2 after a success and 3 after a failure.
     */
    private fun showTip(message: CharSequence, dialogType: Int) {
        createTipDialog(message, dialogType).showDelayDismiss()
    }

    /**
     * Hands this activity to the component for injection.
     */
    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Only onTextChanged is used from TextWatcher; the other two callbacks are left empty.
     */
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

}
