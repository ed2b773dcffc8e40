/*
 * Runs the screen where a follower subscribes to a trader's account and chooses how to copy
 * trades: fixed lots, a fixed ratio, or smart following. Startup sends presenter requests for the
 * trader overview, the follower's equity, the price and button state, and the account list.
 * Presenter callbacks then fill shared fields such as subscribeModel, subscribePriceInfo,
 * overviewOfAccount, maxPositionLots and the two follow values, and later steps read those fields
 * back. The amount field, the plus and minus buttons, the keyboard listener and the radio group
 * all write into the same two value strings and send a temporary setting. Submitting either
 * creates a new subscription or updates the temporary one, and the result opens a web page for the
 * next step.
 */
package com.solvator.componentfollowtraders.ui.riskcontrol.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import androidx.constraintlayout.widget.ConstraintLayout
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.event.ToSubscribeRiskControlEvent
import com.solvator.basiclib.event.UpdatePassSuccessEvent
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.delayDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.SubscribeModel
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.FollowStatusModel
import com.solvator.basiclib.net.model.newmodel.response.GetEquityResponse
import com.solvator.basiclib.net.model.newmodel.response.GetOverviewOfAccountResponse
import com.solvator.basiclib.net.model.newmodel.response.GetTraderSubscribeInfoResponse
import com.solvator.basiclib.net.model.newmodel.response.SetRiskControlForAccountModel
import com.solvator.basiclib.net.model.newmodel.response.SubscibePriceAndButtonResponse
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.ScreenUtil
import com.solvator.basiclib.utils.SoftKeyBoardListener
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.popupwindow.AccountRiskTipPop
import com.solvator.basiclib.widget.popupwindow.ChangeAccountPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.ActivityAccountRiskSettingBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.NewSetFollowPresenter
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountRiskWebFragment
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

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description：账户风险设置
 */
@Route(name = "账户风控设置", path = "/followtraders/account_risk_setting")

class AccountRiskSettingActivity : MActivity<NewSetFollowPresenter, ActivityAccountRiskSettingBinding>(),
    NewSetFollowPresenter.View, View.OnClickListener, RadioGroup.OnCheckedChangeListener,
    SoftKeyBoardListener.OnSoftKeyBoardChangeListener,
    TextWatcher,
    ChangeAccountPop.OnClickListener {
    @JvmField
    @Autowired
    var subscribeModel: SubscribeModel? = null
    /**
     * Set only when a full, first-load subscribe-info reply arrives. The ratio tip reads its
     * fixedRecommendFollowMoney later, so that figure stays from the first load even after
     * temporary replies.
     */
    private var traderSubscribeInfo:GetTraderSubscribeInfoResponse? = null
    //是否已跟单
    private var isFollowing: Boolean = false
    /**
     * Null until getOverviewOfAccountSuccess stores the reply. While it is null, keyBoardHide
     * leaves the tip visibility alone, and onGetTraderSubscribeInfoSuccess hides both the chart
     * and the tip. Its weeks value must be at least 12 for either to show.
     */
    private var overviewOfAccount: GetOverviewOfAccountResponse? = null
    //最大持仓手数
    private var maxPositionLots = 0.0
    //实时权益定时器
    private var timerDisposable: Disposable? = null
    /**
     * Stored by getSubscribePriceAndButton. submitSubscribe does nothing until this exists, and
     * the password event clears its isInvestor flag before submitting again.
     */
    private var subscribePriceInfo: SubscibePriceAndButtonResponse? = null
    //当前选中的账户
    private var selectedAccountItem: AccountManageItemViewModel<AccountListModel>? = null
    // 1-固定跟单 2-固定比例跟单 3-智能跟单
    private var followType: Int = 0
    //比例跟单数量
    private var percentFollowValue = "0.01"
    //固定跟单数量
    private var fixedFollowValue = "0.01"
    //交易员收益数据
    private val equityEntries = ArrayList<Entry>()
    //是否是初次切换到固定比例，初次切换时请求跟单设置信息
    private var isFirstSubscribeLoad = true
    //订阅数量
    private var subscribeAmount = 0.toString()
    //是否可见
    private var isVisible = true
    //账户列表
    private var accountItems = ArrayList<AccountManageItemViewModel<AccountListModel>>()
    //键盘收起展示监听
    private var keyboardListener: SoftKeyBoardListener? = null

    //加减按钮长按
    val handler: Handler = object : Handler() {
        // Drives repeated steps while a plus or minus button is held. Message 0 queues subRunnable
        // and message 1 queues addRunnable, each after 100 ms. Each runnable sends its message
        // again, so a held button steps about every 100 ms until ACTION_UP removes both the
        // message and the runnable.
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
     * Applies one minus step through onClick and re-arms the handler, which makes the loop
     * continue. It ends only when the touch listener removes the pending message or runnable.
     */
    var subRunnable: Runnable = object : Runnable {
        override fun run() {
            onClick(mBinding.ivSub)
            handler.sendEmptyMessage(0)
        }
    }

    /**
     * Works the same way as subRunnable, using the plus button and message 1.
     */
    var addRunnable: Runnable = object : Runnable {
        override fun run() {
            onClick(mBinding.ivAdd)
            handler.sendEmptyMessage(1)
        }
    }

    /**
     * Nulls the field after disposing it, so onPause's isDisposed check and later restarts see a
     * clean state. It is called before every restart and on account switch.
     */
    private fun releaseTimer() {
        timerDisposable?.dispose()
        timerDisposable = null
    }

    //临时跟单设置(用户操作加减号、切换策略或收起键盘时，记录用户的选择)
    private fun requestTempFollowSetting() {
        // Sends the current choice as a temporary setting for the trader account, without the
        // follower account fields that requestFollowSetting adds. Both mode flags come from the
        // radio buttons, and both stored values are sent whatever mode is active.
        with(mBinding) {
            val value = etValue.text.toString().trim()
            // An empty, zero or negative amount sends nothing. This happens, for example, while
            // the field has just been cleared.
            if (!TextUtils.isEmpty(value) && value.toDouble() > 0 && subscribeModel != null) {
                val params = HashMap<String, Any>()
                params["brokerId"] = "${subscribeModel!!.traderBrokerId}"
                params["maxDuration"] = MAX_DURATION
                params["reverse"] = "${false}"
                params["fixedFollow"] = "${rbGdss.isChecked}"
                params["fixedFollowValue"] = fixedFollowValue
                params["percentFollow"] = "${rbGdbl.isChecked}"
                params["percentFollowValue"] = percentFollowValue
                // The false first argument marks this as a non-first load. It is the opposite of
                // requestFollowSetting's true.
                mPresenter.getFollowTraderInfo(
                    false,
                    "${subscribeModel!!.traderAccount}",
                    params
                )
            }
        }

    }

    //跟单设置-获取账户的跟单设置信息
    private fun requestFollowSetting() {
        // Builds the same parameters as the temporary request plus the follower's account and
        // broker and the trader's account and broker. It runs only the first time the ratio tab is
        // chosen.
        if (subscribeModel != null) {
            val params = HashMap<String, Any>()
            params["account"] = "${subscribeModel!!.account}"
            params["brokerId"] = "${subscribeModel!!.brokerId}"
            params["maxDuration"] = MAX_DURATION
            params["traderAccount"] = "${subscribeModel!!.traderAccount}"
            params["traderBrokerId"] = "${subscribeModel!!.traderBrokerId}"
            params["reverse"] = "${false}"
            params["fixedFollow"] = "${mBinding.rbGdss.isChecked}"
            params["fixedFollowValue"] = fixedFollowValue
            params["percentFollow"] = "${mBinding.rbGdbl.isChecked}"
            params["percentFollowValue"] = percentFollowValue
            // The true flag is the first-load flag. onGetTraderSubscribeInfoSuccess receives a
            // flag of that name, and when it is true the trader's profit series is copied into
            // equityEntries.
            mPresenter.getTraderSubscribeInfo(true, params)
        }
    }

    /**
     * Also reached through initEventAndData after onActivityResult, so it can run more than once.
     * Setting the same listener again only replaces it.
     */
    private fun bindClickListeners() {
        with(mBinding) {
            tvSettingModify.setOnClickListener(this@AccountRiskSettingActivity)
            tvNextStep.setOnClickListener(this@AccountRiskSettingActivity)
            tvActivitySetFollowMyAccount.setOnClickListener(this@AccountRiskSettingActivity)
        }
    }

    /**
     * The subscribe button starts disabled and only changes once the price and button reply
     * arrives. With a model present, this fills the titles and the account label and starts the
     * overview, equity and price requests. The replies then drive the rest of the page.
     */
    private fun initPageViews() {
        //显示按钮
        setActionButton(mBinding.tvNextStep, ResUtils.getString(R.string.followtraders_subscribe), false, R.drawable.shape_round_ff7241,true)
        // Without a model none of the requests go out, and the page keeps its layout defaults.
        subscribeModel?.let {
            //标题
            mBinding.tvActivitySetFollowSubscribe.text =
                TextUtils.concat(ResUtils.getString(R.string.followtraders_subscribe) , " " , it.traderNickName, " #" , it.traderAccountIndex.toString())
            //标题下那个交易信息
            mBinding.tvActivitySetFollowProfitChartAccount.text = TextUtils.concat(it.traderNickName , " #" , it.traderAccountIndex.toString())
            // The reply sets overviewOfAccount, which decides whether the profit chart may be
            // shown.
            mPresenter.getOverviewOfAccount(it.traderUserId, it.traderAccountIndex)
            //权益
            mPresenter.getEquity(UserManager.getUserId().toString(), it.followerAccountIndex.toString())

            //我的账户
            mBinding.tvActivitySetFollowMyAccount.text = SpanUtils()
                .append("#" + it.followerAccountIndex + " " + it.followerAccount + " " + it.followerBrokerName + " ")
                .appendImage(R.mipmap.icon_choose_account_arrow, SpanUtils.ALIGN_CENTER).create()
            //订阅页面相关信息（已跟单或未跟单）
            mPresenter.getSubscribePriceAndButton2(
                it.traderUserId,
                it.traderAccountIndex,
                it.followerAccountIndex,
                true
            )
        }
        // The same activity is the listener for the radio group, the back view and the agreement
        // hint. The keyboard listener and the text watcher are attached here as well.
        adjustTagMargin()
        mBinding.rgParent.setOnCheckedChangeListener(this)
        mBinding.viewHeaderImageBack.setOnClickListener(this)
        // Each call makes a new listener on the decor view. A run through onActivityResult
        // therefore registers another one.
        keyboardListener = SoftKeyBoardListener(window.decorView)
        keyboardListener?.setListener(window.decorView, this)
        mBinding.etValue.addTextChangedListener(this)
        mBinding.tvActivitySetFollowAgreementHint.setOnClickListener(this)

        //按下时连续减少，抬起时停止
        mBinding.ivSub.setOnTouchListener(object : View.OnTouchListener {
            // Holds the time of the last ACTION_DOWN, so a tap can be told apart from a hold when
            // the finger lifts.
            private var downTime = 0L

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        downTime = System.currentTimeMillis()
                        // Message 0 is handled at once, and the first repeated step follows 100 ms
                        // later.
                        handler.sendEmptyMessage(0)
                    }
                    MotionEvent.ACTION_MOVE -> {
                    }
                    // Release cancels both the queued message and the queued runnable, since
                    // either one can be pending at that moment; then a press of 100 ms or less
                    // applies one step, and the value is always sent as a temporary setting.
                    MotionEvent.ACTION_UP -> {
                        handler.removeMessages(0)
                        handler.removeCallbacks(subRunnable)
                        val upTime = System.currentTimeMillis()
                        // For example, a press lasting 60 ms gives one step here. A press of 450
                        // ms gives about four steps from the runnable loop, and none from this
                        // branch.
                        if (upTime - downTime <= 100) {
                            onClick(mBinding.ivSub)
                        }
                        requestTempFollowSetting()
                    }
                }
                return true
            }
        })
        //按下时连续增加，抬起时停止
        mBinding.ivAdd.setOnTouchListener(object : View.OnTouchListener {
            // Tracks the press start for the plus button, the same way the minus listener does.
            private var downTime = 0L

            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        downTime = System.currentTimeMillis()
                        // Message 1 starts the plus loop through addRunnable.
                        handler.sendEmptyMessage(1)
                    }
                    MotionEvent.ACTION_MOVE -> {
                    }
                    MotionEvent.ACTION_UP -> {
                        // Both the queued message 1 and a posted addRunnable may be waiting, so
                        // both are removed to stop further increments.
                        handler.removeMessages(1)
                        handler.removeCallbacks(addRunnable)
                        val upTime = System.currentTimeMillis()
                        // A short tap that the 100 ms loop never reached still adds one step.
                        if (upTime - downTime <= 100) {
                            onClick(mBinding.ivAdd)
                        }
                        // The final value is sent once on release, rather than once for each step.
                        requestTempFollowSetting()
                    }
                }
                return true
            }
        })
    }

    /**
     * description: 处理间隔 2S 的权益请求
     */
    private fun startEquityPolling() {
       // Disposes any running timer first, so repeated equity successes never leave two intervals
       // polling at once.
       releaseTimer()
       // The interval fires at once and then every 2 seconds. Each tick asks the presenter for
       // fresh equity on the main thread, and a success updates only the protected-equity text.
       timerDisposable = Observable.interval(0, 2, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Long> {
                // The follower index is read from subscribeModel on every tick, so an account
                // switch is picked up without rebuilding the timer.
                subscribeModel?.let {
                    mPresenter.getEquityBy1S(UserManager.getUserId().toString(), it.followerAccountIndex.toString())
                }
            }, Consumer<Throwable> { it.printStackTrace() })

    }

    /**
     * Used when neither the follow profit nor the trader's equity series has points. It clears the
     * data, fixes the left axis to 0..10 with blank labels, and shows the no-data text in place of
     * the tip.
     */
    private fun showEmptyChart() {
        val data = CombinedData()
        val profitChart = mBinding.profitChart
        profitChart.xAxis.setDrawLabels(false)

        //设置Y轴样式
        val leftAxis: YAxis = profitChart.axisLeft
        // A fixed range keeps the empty chart drawing a stable grid when it has no data.
        leftAxis.setAxisMaximum(10f)
        leftAxis.setAxisMinimum(0f)
        // Labels are blanked here. drawProfitChart later puts back a dollar formatter when real
        // data arrives.
        profitChart.axisLeft.setValueFormatter { _, _ -> "" }
        profitChart.data = data
        profitChart.invalidate()
        mBinding.tvNoData.visibility = View.VISIBLE
        mBinding.fpTipParent.visibility = View.GONE
    }

    /**
     * description:设置Tag的左边距 = (屏幕宽度 - x100) / 6 + x40
     */
    private fun adjustTagMargin() {
        // As a worked example, if the screen is 1080 px wide and x100 and x40 resolve to 100 px
        // and 40 px, the margin is (1080 − 100) / 6 + 40 ≈ 203.3. toInt truncates this to 203.
        val tag = mBinding.tvZnblNew
        val layoutParams = tag.layoutParams as ConstraintLayout.LayoutParams
        // getDimension returns floats, so the division is exact before toInt truncates.
        layoutParams.leftMargin =
            ((ScreenUtil.getWidthPixels(this) - resources.getDimension(R.dimen.x100)) / 6 + resources.getDimension(
                R.dimen.x40
            )).toInt()
        layoutParams.topMargin = resources.getDimensionPixelOffset(R.dimen.y10)
        mBinding.tvZnblNew.layoutParams = layoutParams
    }

    /**
     * description: 提交订阅
     */
    private fun submitSubscribe() {
        // Needs both the price response and the model; before the price arrives a tap does
        // nothing. An investor login on a broker outside UserManager.isBrokerMatch is sent to the
        // password page first; after UpdatePassSuccessEvent the isInvestor flag is cleared and
        // this runs again.
        subscribePriceInfo?.let {
            // This branch needs the model for broker, account and ids, and needs the price info
            // for isInvestor.
            subscribeModel?.let { model ->
                if (!UserManager.isBrokerMatch(model.brokerId) && it.isInvestor) {
                    openAccountUrl(
                        model.followerAccount ?: "",
                        model.brokerId
                    )
                } else {
                    // The tracking event is sent only when a subscribe request is actually about
                    // to be built. The password branch skips it.
                    StatisticsWrap.trackEvent("支付", "/策略/交易员账户页/订阅页")
                    // followType 1 maps to type 1 with the fixed value and 2 maps to type 2 with
                    // the ratio value. Any other value, including the starting 0, is treated as
                    // smart following, with type 3 and an amount of 0.01.
                    var type = 0
                    when (followType) {
                        1 -> {
                            type = 1
                            subscribeAmount = fixedFollowValue
                        }
                        2 -> {
                            type = 2
                            subscribeAmount = percentFollowValue
                        }
                        else -> {
                            type = 3
                            subscribeAmount = 0.01.toString()
                        }
                    }
                    // Only the fixed value can be empty here, because onTextChanged stores an
                    // empty string only in fixed mode. The smart branch always has 0.01.
                    if (subscribeAmount.isEmpty()) {
                        ToastUtils.show(ResUtils.getString(R.string.followtraders_gdss_empty_tip))
                        return
                    }
                    // A subId of 0 means no subscription exists yet, so a new one is created.
                    // Otherwise the existing subId is updated through the temporary setting call.
                    if (model.subId == 0) {
                        mPresenter.setFollowEditSetting2(
                            model.followerAccountIndex,
                            model.traderUserId,
                            model.traderAccountIndex,
                            subscribeAmount.toDouble(),
                            type,
                            1
                        )
                    } else {
                        // On success, setTempFollowSettingSuccess opens the order-confirm page.
                        mPresenter.setTempFollowSetting(
                            model.followerAccountIndex,
                            model.subId,
                            subscribeAmount.toDouble(),
                            type,
                            1
                        )
                    }
                }
            }
        }
    }

    /**
     * Gives the base activity the layout whose binding becomes mBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_account_risk_setting
    }

    /**
     * Request 101 returns an updated model. Marking it isNewSetFollowEnterInt keeps
     * getSubscribePriceAndButton from opening the setup page again and makes setFollowEditSetting
     * return 102. initEventAndData then reruns initPageViews and rebinds the listeners.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode为回传标识，requestCode是请求时的标识
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            //重新获取页面数据
            if (data != null && data.extras != null) {
                // The result must carry a parcelable under "subscribeModel". Without it, a result
                // of 101 changes nothing.
                val model = data.extras!!.getParcelable<SubscribeModel>("subscribeModel")
                if (model != null) {
                    subscribeModel = model
                    // This must be set before initEventAndData runs again, because the new price
                    // reply checks it to decide whether to open the setup page.
                    subscribeModel?.isNewSetFollowEnterInt = true
                    initEventAndData()
                }
            }
        } else if (resultCode == RESULT_CLOSE) {
            finish()
        }
    }

    /**
     * Switching modes shows the matching panel and sets followType, which later steps such as
     * submitSubscribe, the filters and onTextChanged read. Setting isChecked from code, as
     * onGetTraderFollowStatusSuccess does, also ends up here.
     */
    override fun onCheckedChanged(group: RadioGroup, checkId: Int) {
        with(mBinding) {
            when (checkId) {
                // The smart mode has no amount input, so the input panel, tip and chart are
                // hidden.
                R.id.rb_znbl -> {
                    llSmartParent.visibility = View.VISIBLE
                    clInputParent.visibility = View.GONE
                    fpTipParent.visibility = View.GONE
                    chartParent.visibility = View.GONE
                    followType = 3

                }
                R.id.rb_gdbl -> {
                    // Ratio mode removes any lot limit filter. Only fixed lots are capped against
                    // maxPositionLots.
                    etValue.filters = arrayOf()
                    tvInputErrorTip.visibility = View.GONE
                    llSmartParent.visibility = View.GONE
                    clInputParent.visibility = View.VISIBLE
                    followType = 2
                    tvFollowTypeTip.text = ResUtils.getString(R.string.user_fixed_lot_tip_fg)
                    etValue.setText(percentFollowValue)
                    etValue.setSelection(percentFollowValue.length)
                    // The first switch to ratio mode sends the full setting request. Later
                    // switches send only the temporary one.
                    if (isFirstSubscribeLoad){
                        requestFollowSetting()
                        isFirstSubscribeLoad = false
                    }else{
                        requestTempFollowSetting()
                    }
                }
                R.id.rb_gdss -> {
                    // The cap applies only once a positive position limit is known. With no limit
                    // or a failed lookup, the field keeps its current filters.
                    if (maxPositionLots > 0) {
                        etValue.filters = arrayOf(InputFilterMinMax(0.toString(), maxPositionLots.toString()))
                    }

                    llSmartParent.visibility = View.GONE
                    clInputParent.visibility = View.VISIBLE
                    fpTipParent.visibility = View.GONE
                    followType = 1
                    tvFollowTypeTip.text = ResUtils.getString(R.string.user_fixed_ratio_tip_fg)

                    etValue.setText(fixedFollowValue)
                    etValue.setSelection(fixedFollowValue.length)
                    // An empty fixed value is treated as 0.01 here, which leaves the minus button
                    // disabled.
                    val number = (if (fixedFollowValue.isEmpty())  0.01 else fixedFollowValue.toDouble())
                    updateStepButtons(number, true)
                    // With no amount there is nothing to preview, so the chart is hidden and no
                    // request is sent.
                    if(fixedFollowValue.isEmpty()) {
                        chartParent.visibility = View.GONE
                    }else{
                        requestTempFollowSetting()
                    }
                }
            }
        }
    }

    /**
     * Also called directly by the long-press runnables and the tap branch of the touch listeners,
     * with the plus and minus views.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.view_header_image_back -> {
                // The back view finishes the page only while a model is present.
                if (subscribeModel != null) {
                    finish()
                }

            }
            // Opens the setup page for an existing follow. firstCharge false is the opposite of
            // the first-subscription path in getSubscribePriceAndButton.
            R.id.tv_setting_modify -> {
                subscribeModel?.let {
                    it.firstCharge = false
                    ActivityRouterHelper.toNewSetFollowActivity(this, it)
                }

            }
            R.id.tv_next_step -> {
               submitSubscribe()
            }
            // Adds 0.01 to the field (an empty field counts as 0) and stores the result for the
            // current mode. In smart mode the field text changes but neither stored value is
            // updated.
            R.id.iv_add -> {
                val value = mBinding.etValue.text.toString()
                // ArithUtils.add does the decimal step, and its result string becomes both the
                // stored value and the field text.
                val count = ArithUtils.add(if (value.isEmpty()) 0.0 else value.toDouble(), 0.01).toString()
                when (followType) {
                    1 -> {
                        fixedFollowValue = count
                        updateStepButtons(count.toDouble(), true)
                    }
                    2 -> {
                        percentFollowValue = count
                    }
                }
                mBinding.etValue.setText(count)
                mBinding.etValue.setSelection(count.length)


            }
            // Subtracts 0.01 but never goes to zero or below. At 0.01 the result is 0, and the
            // early return leaves the value unchanged.
            R.id.iv_sub -> {
                val value = mBinding.etValue.text.toString()

                if (value.isEmpty()) {
                    return
                }
                val count = ArithUtils.sub(value.toDouble(), 0.01)
                // This is the lower bound of the stepper. The smallest value a minus step can
                // leave is above zero.
                if (count <= 0) return
                when (followType) {
                    1 -> {
                        fixedFollowValue = count.toString()
                        updateStepButtons(count, true)
                    }
                    2 -> {
                        percentFollowValue = count.toString()
                    }
                }
                mBinding.etValue.setText(count.toString())
                mBinding.etValue.setSelection(count.toString().length)

            }
            // Shows a popup hosting a web fragment for the wallet URL.
            R.id.tv_activity_set_follow_agreement_hint -> {
                XPopup.Builder(this).asCustom(
                    AccountRiskTipPop(
                    this@AccountRiskSettingActivity,
                    AccountRiskWebFragment.newInstance(UrlManager.walletUrl),
                    supportFragmentManager
                ))
                    .show()
            }
            // Opens the account picker with the non-MAM list from setAccountListData. The picked
            // item comes back through setOnChooseClickListener.
            R.id.tv_activity_set_follow_my_account -> {
                XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .asCustom(
                        ChangeAccountPop(this@AccountRiskSettingActivity).setNewData(
                            accountItems
                        )
                            .setOnSaveClickListener(this@AccountRiskSettingActivity)
                    )
                    .show()
            }
        }
    }

    //更新最大持仓手数、最大单笔手数
    private fun updateMaxLimits(mBackLots: Double, mTradeLots: Double) {
        // Stores the position limit, which the lot filter and updateStepButtons compare against. A
        // value of −1 comes from the failure path and shows "--". Any other value of zero or less
        // shows the no-limit text. For example, 2.5 shows 2.50 followed by the lot unit.
        maxPositionLots = mBackLots
        //最大持仓
        mBinding.tvFollowPosition.text = if (mBackLots > 0) DoubleUtil.formatDecimal(
            mBackLots,
            2
        ) + " " + ResUtils.getString(R.string.standard_hand) else if (mBackLots == -1.0) "-- " + ResUtils.getString(R.string.standard_hand) else ResUtils.getString(
            R.string.not_limit
        )
        //最大单笔
        mBinding.tvMaxFollowHands.text = if (mTradeLots > 0) DoubleUtil.formatDecimal(
            mTradeLots,
            2
        ) + " " + ResUtils.getString(R.string.standard_hand) else if (mTradeLots == -1.0) "-- " + ResUtils.getString(R.string.standard_hand) else ResUtils.getString(
            R.string.not_limit
        )
        // In fixed mode the filter is built from the single-trade limit. Any other mode, or no
        // such limit, clears all filters.
        if (mTradeLots > 0 && followType == 1) {
            mBinding.etValue.filters =
                arrayOf(InputFilterMinMax(0.toString(), mTradeLots.toString()))
        } else {
            mBinding.etValue.filters = arrayOf()
        }
    }

    /**
     * The visibility argument maps true to VISIBLE and false to GONE, never INVISIBLE.
     */
    private fun setActionButton(button: TextView,
                                text: String?,
                                enable: Boolean,
                                backgroundRes: Int,
                                visibility: Boolean) {
        button.apply {
            isEnabled = enable
            setText(text)
            background = ResUtils.getDrawable(backgroundRes)

            this.visibility = if (visibility) View.VISIBLE else  View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdatePassSuccessEvent) {
        // Only the password page opened with this same code triggers a resubmit. Clearing
        // isInvestor stops submitSubscribe from sending the user to that page again.
        if (event.type == PASS_UPDATE_EVENT_TYPE) {
            subscribePriceInfo?.isInvestor = false
            submitSubscribe()
        }
    }

    /**
     * The button and divider come back on hide, and the error tip is cleared. The current value is
     * then sent as a temporary setting.
     */
    override fun keyBoardHide(height: Int) {
        mBinding.etValue.clearFocus()
        mBinding.tvNextStep.visibility = View.VISIBLE
        mBinding.dividerLine1.visibility = View.VISIBLE
        mBinding.tvInputErrorTip.visibility = View.GONE
        // With no overview yet, or fewer than 12 weeks, the tip visibility is left as it is.
        if (overviewOfAccount != null && overviewOfAccount!!.weeks >= 12) {
            when (followType) {
                1 -> { //固定交单
                    mBinding.fpTipParent.visibility = if (fixedFollowValue.length > 0) View.VISIBLE else View.GONE
                }
                2 -> {  //固定比例
                    mBinding.fpTipParent.visibility = View.VISIBLE

                }
                else -> {
                    //非固定交单， 不显示
                    mBinding.fpTipParent.visibility = View.GONE

                }
            }
        }

        // This runs even when the tip branch is skipped. Its own checks drop empty or non-positive
        // values.
        requestTempFollowSetting()
    }

    /**
     * While typing, the submit button and the tip are hidden so the keyboard does not cover them.
     */
    override fun keyBoardShow(height: Int) {
        mBinding.etValue.requestFocus()
        mBinding.tvNextStep.visibility = View.GONE
        mBinding.dividerLine1.visibility = View.GONE
        mBinding.fpTipParent.visibility = View.GONE
    }

    /**
     * isVisible starts true and only onPause clears it. The first resume therefore does not poll,
     * since onGetEquitySuccess starts the timer, and only later resumes restart it.
     */
    override fun onResume() {
        super.onResume()
        if (!isVisible) {
            startEquityPolling()
        }
    }

    /**
     * The isDisposed check only avoids a second dispose. releaseTimer would also handle a disposed
     * timer.
     */
    override fun onPause() {
        super.onPause()
        isVisible = false
        // Polling stops while the page is not in the foreground.
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            releaseTimer()
        }
    }

    /**
     * description: 权益获取失败，保护权益显示为 --，并获取账户风控设置
     */
    override fun onGetEquityFailed(msg: String) {
        // The −1 passed here makes showProtectValue print "--". The risk-control limits are still
        // fetched.
        showProtectValue(-1.0)
        subscribeModel?.let {
            mPresenter.getRiskControlForAccount(
                it.followerAccountIndex
            )
        }
    }

    override fun onGetEquityBy1SFailed(msg: String) {
    }

    /**
     * description:同步风控数据 - 用于限制手数输入框⬆️、⬇️数值的显示，以及是否显示超限制手数的Tip
     */
    override fun onGetRiskControlForAccountFailed(msg: String) {
        // The limits are set to −1 so that both limit texts show "--" and the lot filter is
        // removed.
        showTip(msg ,3)
        updateMaxLimits(-1.0, -1.0)
    }

    /**
     * The account's position and single-trade limits feed the limit texts, the lot filter and the
     * stepper bounds.
     */
    override fun onGetRiskControlForAccountSuccess(accountRiskControlSettingModel: AccountRiskControlSettingModel) {
        updateMaxLimits(
            accountRiskControlSettingModel.settings.maxPositionLots,
            accountRiskControlSettingModel.settings.maxSingleTradeLots
        )
    }

    /**
     * The first successful equity reply fills the display, fetches the risk-control limits and
     * starts the 2-second polling. The polling itself calls getEquityBy1S instead.
     */
    override fun onGetEquitySuccess(getEquityResponse: GetEquityResponse) {
        updateProtectedEquity(getEquityResponse)
        subscribeModel?.apply {
            mPresenter.getRiskControlForAccount(
                followerAccountIndex
            )
        }
        //权益接口请求成功，启动轮询
        startEquityPolling()
    }

    /**
     * Polling replies only refresh the protected-equity text. Failures in onGetEquityBy1SFailed
     * are ignored.
     */
    override fun onGetEquityBy1SSuccess(getEquityResponse: GetEquityResponse) {
        updateProtectedEquity(getEquityResponse)
    }

    override fun onToggleEquityInfoStatusSuccess(response: GetEquityResponse) {
    }

    override fun onToggleEquityInfoStatusFailed(msg: String) {
    }

    override fun onSetProtectedEquityInfoSuccess(response: GetEquityResponse) {
    }

    override fun onSetRiskControlForAccountSuccess(setRiskControlForAccountModel: SetRiskControlForAccountModel?) {
    }

    /**
     * Takes out MAM accounts, replaces accountItems with the rest, and marks as in use the item
     * whose index string equals the current follower index.
     */
    override fun setAccountListData(list: List<AccountManageItemViewModel<AccountListModel>>) {
         // just(list) followed by flatMap(fromIterable) emits the items one by one so filter and
         // toList can rebuild the list. applySchedulers controls which threads this runs on.
         Observable.just(list)
            .flatMap { Observable.fromIterable(list) }
            .filter { !it.isMAM }
            .toList()
            .applySchedulers()
            .subscribe(object : Consumer<List<AccountManageItemViewModel<AccountListModel>>> {
                override fun accept(data: List<AccountManageItemViewModel<AccountListModel>>) {
                    accountItems.clear()
                    accountItems.addAll(data)
                    //设置当前选择
                    accountItems.forEach {
                        // Every item is reset first, so at most the matching index stays marked.
                        // Duplicate indexes would all be marked.
                        it.isUse = false
                        subscribeModel?.let { model ->
                            if (it.index == "${model.followerAccountIndex}") {
                                it.isUse = true
                            }
                        }
                    }
                }
            }, Consumer<Throwable> { it.printStackTrace() })
            .addTo(CompositeDisposable())
    }

    /**
     * The result code tells the caller whether the page came back from the setup page (102) or not
     * (RESULT_OK).
     */
    override fun setFollowEditSetting() {
        subscribeModel?.apply {
            if (isNewSetFollowEnterInt) {
                setResult(102)
            } else {
                setResult(Activity.RESULT_OK)
            }
        }

        // A price of exactly 0.0, stored from the price reply, stops here after the result is set.
        // Other prices open the follower detail page.
        subscribeModel?.let {
            if (it.price==0.0){
                return
            }
            NormalWebActivity.launchWebPageWithCode(
                UrlManager.getFollowerDetailUrl(
                    it.traderUserId,
                    it.traderAccountIndex
                ),
                54001002)
        }


    }

    /**
     * Updates the model with the picked account and reloads the price and equity for it. Price and
     * button are hidden until getSubscribePriceAndButton shows them again.
     */
    override fun setOnChooseClickListener(it: AccountManageItemViewModel<AccountListModel>) {
        mBinding.tvPrice.visibility = View.INVISIBLE
        mBinding.tvNextStep.visibility = View.INVISIBLE
        // Items are matched by index string. An index not in the list changes nothing.
        val item = accountItems.firstOrNull { account -> account.index == it.index }
        if (item != null) {
            subscribeModel?.followerAccountIndex = item.index.toInt()
            subscribeModel?.followerAccount = item.MT4Account
            subscribeModel?.followerBrokerName = item.brokerName
            // Clearing this lets a first-subscription reply for the new account open the setup
            // page again.
            subscribeModel?.isNewSetFollowEnterInt = false
            //我的账户
            mBinding.tvActivitySetFollowMyAccount.text = SpanUtils()
                .append("#" + item.index + " " + item.MT4Account + " " + item.brokerName + " ")
                .appendImage(R.mipmap.icon_choose_account_arrow, SpanUtils.ALIGN_CENTER).create()
            // The old account's timer stops here. The getEquity success below starts a new one for
            // the new index.
            releaseTimer()
            subscribeModel?.let { model ->
                mPresenter.getSubscribePriceAndButton2(
                    model.traderUserId,
                    model.traderAccountIndex,
                    model.followerAccountIndex,
                    true
                )
            }
            // The item's index string is sent directly, the same value now stored in
            // followerAccountIndex.
            mPresenter.getEquity(UserManager.getUserId().toString(), item.index)
        }
    }

    override fun onlyShowDialogOfResponesFailed(msg: String) {
        showTip(msg ,3)
    }

    override fun setTempFollowSettingFailure(msg: String) {
        showTip(msg ,3)
    }

    /**
     * Builds the confirm URL from userId_accountIndex pairs for the trader and the follower, the
     * nickname (empty if null), the token and the stored price.
     */
    override fun setTempFollowSettingSuccess() {
        subscribeModel?.let {
            NormalWebActivity.launchWebPageWithFlag(
                UrlManager.getOrderConfirmUrl(
                    "${it.traderUserId}_${it.traderAccountIndex}",
                    "${UserManager.getUserId()}_${it.followerAccountIndex}",
                    it.traderNickName ?: "",
                    UserManager.getToken(),
                    it.price,
                    false
                ),
                47002001, context = this, requestCode = 1)
        }
    }

    override fun getOverviewOfAccountSuccess(it: GetOverviewOfAccountResponse) {
        // Kept for later checks in keyBoardHide and onGetTraderSubscribeInfoSuccess, which show
        // the chart only at 12 or more weeks.
        overviewOfAccount = it
        //不足12周时不显示收益图表
        if (it.weeks < 12) {
            mBinding.chartParent.visibility = View.GONE
            mBinding.fpTipParent.visibility = View.GONE
        }
    }

    override fun getSubscriptionIsFreeFail(msg: String) {
        showTip(msg ,3)
    }

    /**
     * Stores the reply, writes subId and price into the model, and formats the price. Free shows a
     * label, otherwise it shows the integer price, so 29.9 shows as 29. It then sets the button by
     * status and may fetch follow status or open the setup page.
     */
    override fun getSubscribePriceAndButton(it: SubscibePriceAndButtonResponse) {
        with(mBinding) {
            tvPrice.visibility = View.VISIBLE
            tvNextStep.visibility = View.VISIBLE
        }
        subscribePriceInfo = it
        // isIsFree selects the free label. Otherwise the price goes through toInt, which truncates
        // rather than rounds.
        val priceTxt = if (it.isIsFree) {
            SpanUtils()
                .append(ResUtils.getString(R.string.followtraders_free))
                .setForegroundColor(ResUtils.getColor(R.color.color_333333)).setBold()
                .setFontSize(ResUtils.getDimen(R.dimen.x38))
                .create()
        } else {
            SpanUtils().append("${it.price.toInt()} ").setForegroundColor(ResUtils.getColor(R.color.color_ff7241)).setBold()
                .setFontSize(ResUtils.getDimen(R.dimen.text_size_25sp))
                .append(ResUtils.getString(R.string.followtraders_per_thirty_days))
                .setVerticalAlign(SpanUtils.ALIGN_CENTER)
                .create()
        }


        this.mBinding.tvPrice.text = priceTxt
        // submitSubscribe, setFollowEditSetting and setTempFollowSettingSuccess read these later,
        // so they must be written before any of those run.
        this.subscribeModel?.subId = it.subId
        this.subscribeModel?.price = it.price


        // Status 1 and unknown values hide the button, 2 shows it disabled with the server text,
        // and 3 shows it enabled.
        when (it.mainButtonStatus) {
            1 -> {
                //按钮不显示
                this.mBinding.tvNextStep.visibility = View.GONE

            }
            2 -> {
                setActionButton(mBinding.tvNextStep, it.mainButtonText, false, R.drawable.shape_round_ff7241,true)
            }
            3 -> {
                var buttonName = it.mainButtonText
                // A free offer with no subscription yet replaces the server text with the
                // free-subscribe label.
                if (it.subId == 0 && it.isIsFree) {
                    buttonName = ResUtils.getString(R.string.free_subscribe)
                }
                setActionButton(mBinding.tvNextStep, buttonName, true, R.drawable.selecter_orange_bg_solid_6px, true)
            }
            else -> this.mBinding.tvNextStep.visibility = View.GONE
        }


        //已经订阅,查询订阅状态
        if (it.subId != 0) {
            // With an existing subscription, the saved mode and size are fetched. The success
            // callback then selects the matching radio button.
            subscribeModel?.let { model ->
                mPresenter.getTraderFollowStatus(
                    model.followerAccountIndex,
                    model.subId
                )
            }
        }

        // A first subscription opens the setup page unless the page has just returned from it
        // through onActivityResult. That return sets isNewSetFollowEnterInt and blocks a loop.
        if (it.isIsFirstSubsripte){
            subscribeModel?.let { model ->
                if (!model.isNewSetFollowEnterInt) {
                    model.firstCharge = true
                    ActivityRouterHelper.toNewSetFollowActivity(this, model)
                }
            }
        }
    }

    override fun getTraderFollowStatusFailed(msg: String) {
        ToastUtils.show(msg)
        finish()
    }

    /**
     * The stored value is set before the radio button is checked, because the check runs
     * onCheckedChanged, which copies that value into the field.
     */
    override fun onGetTraderFollowStatusSuccess(traderFollowStatusInfo: FollowStatusModel) {
        // A type outside 1 to 3 is stored but selects no radio button.
        followType = traderFollowStatusInfo.StrategyType
        when (followType) {
            1 -> {   //固定交单
                fixedFollowValue = traderFollowStatusInfo.FollowSize.toString()
                mBinding.rbGdss.isChecked = true
            }
            2 -> { //固定比例
                percentFollowValue = traderFollowStatusInfo.FollowSize.toString()
                mBinding.rbGdbl.isChecked = true
            }
            3 -> { //智能跟单
                mBinding.rbZnbl.isChecked = true
            }
        }

    }

    /**
     * description: 更新保护权益
     */
    private fun updateProtectedEquity(getEquityResponse: GetEquityResponse) {
        // With no equity info, or protection that is not "OPEN" or has no positive minimum, the
        // text shows the not-set string. Only an open, positive minimum shows both the minimum and
        // the current equity.
        val equityInfo = getEquityResponse.info

        // This null check is what separates the no-info case from the not-open case. Both end at
        // the value 0.0.
        if (equityInfo==null) {
            showProtectValue(0.0)
        }else{
            val equity = DoubleUtil.formatNormal(
                    getEquityResponse.equity,
                    2
                ).toDouble()
            val minEquity = equityInfo.min_equity
            // The stat must equal "OPEN" exactly, as a case-sensitive string comparison.
            if (equityInfo.stat == STAT_OPEN && minEquity > 0) {
                showProtectValue(minEquity, equity)
            } else {
                showProtectValue(0.0)
            }
        }


    }
    
    /**
     * Uses −1 as the unknown value (shown as "--") and any other value of zero or less as not set.
     * A positive minimum is shown with the equity after a slash.
     */
    private fun showProtectValue(mBackLots: Double, equity: Double = 0.0) {
        var fequity =""
        // For example, a minimum of 500 and equity of 1234.5 give both amounts formatted by
        // addDollarUnitOf2DecimalAndSetComma, joined by "/".
        if (mBackLots > 0 ) {
            fequity =DoubleUtil.addDollarUnitOf2DecimalAndSetComma(mBackLots)+"/"+DoubleUtil.addDollarUnitOf2DecimalAndSetComma(equity)
        } else if (mBackLots ==-1.0){
            fequity ="--"
        }else{
            fequity = ResUtils.getString(R.string.not_setting)
        }

        mBinding.tvProtectValue.text = fequity
    }

    /**
     * Fills the three follow statistics and builds the chart. The trader's series is added only
     * when isFirstLoadData is true. The follow series, the marker points and the mode tips are
     * rebuilt on every reply.
     */
    override fun onGetTraderSubscribeInfoSuccess(
        isFirstLoadData: Boolean,
        getTraderSubscribeInfoResponse: GetTraderSubscribeInfoResponse
    ) {
        //最大持仓手数
        mBinding.tvMaximumPosition.text = TextUtils.concat(
            DoubleUtil.format2Decimal(getTraderSubscribeInfoResponse.followInfo.maxHoldLots),
            " ",
            ResUtils.getString(R.string.standard_hand))
        //最大回撤金额
        var maxBack = DoubleUtil.format2Decimal(Math.abs(getTraderSubscribeInfoResponse.followInfo.maxBack))
        // The absolute value is formatted first and the sign is put before the dollar sign. For
        // example, −1234.5 becomes "-$" followed by the formatted 1234.5.
        maxBack = if (getTraderSubscribeInfoResponse.followInfo.maxBack < 0) {
            "-\$$maxBack"
        } else {
            "\$$maxBack"
        }
        // The percentage is formatted with no decimals and shown in brackets after the amount.
        mBinding.tvMaximumPosition2.text = TextUtils.concat(maxBack,"(",DoubleUtil.formatNormal(getTraderSubscribeInfoResponse.followInfo.maxBackPercent,0),"%)")

        //最大单笔手数
        mBinding.tvMaximumPosition3.text = TextUtils.concat(
            DoubleUtil.formatNormal(getTraderSubscribeInfoResponse.followInfo.maxHoldTrade, 0),
            " ",
            ResUtils.getString(R.string.user_single))
        // This is the follower's simulated profit series, which is replaced on every reply.
        val profit = getTraderSubscribeInfoResponse.followInfo.profit
        // equityEntries is added to and never cleared, so each first-load reply appends the
        // trader's points again.
        if (isFirstLoadData) {
            traderSubscribeInfo = getTraderSubscribeInfoResponse
            val traderProfit = getTraderSubscribeInfoResponse.traderInfo.profit
            for (i in traderProfit.indices) {
                equityEntries.add(
                    Entry(
                        traderProfit[i].timestamp.toFloat(), traderProfit[i].profit.toFloat()
                    )
                )
            }
        }

        // The empty chart appears only when both series are empty. Either series alone is enough
        // to draw.
        if (profit.isEmpty() && equityEntries.isEmpty()) {
            showEmptyChart()
            return
        } else {
            // 跟随收益数据
            val list = ArrayList<Entry>()
            for (i in profit.indices) {
                list.add(Entry(profit[i].timestamp.toFloat(), profit[i].profit.toFloat()))
            }
            //最大持仓手数时间戳
            val mHoldTimestamp: String = getTraderSubscribeInfoResponse.followInfo.maxHoldLotsTimestamp
            //最大回撤金额时间戳
            val mBackTimestamp: String = getTraderSubscribeInfoResponse.followInfo.maxBackTimestampHi
            //最大单笔手数时间戳
            val mTradeTimestamp: String = getTraderSubscribeInfoResponse.followInfo.maxHoldTradeTimestamp

            val mHoldIndex = ArrayList<Entry>() // 最大持仓手数对应的点
            val mBackIndex = ArrayList<Entry>() // 最大回撤金额对应的点
            val mTradeIndex = ArrayList<Entry>() // 最大单笔手数对应的点

            // Each marker is placed on the follow profit point nearest its timestamp. Empty
            // timestamps put no marker.
            if (mHoldTimestamp.isNotEmpty()) {
                val indexArr2 = findClosestIndices(profit, mHoldTimestamp.toFloat())
                if (indexArr2.size > 0) {
                    // When several points are equally near, the last of them is used.
                    val index = indexArr2[indexArr2.size - 1]
                    mHoldIndex.add(Entry(profit[index].timestamp.toFloat(), profit[index].profit.toFloat()))
                }
            }

            if (mBackTimestamp.isNotEmpty()) {
                val indexArr = findClosestIndices(profit, mBackTimestamp.toFloat())
                if (indexArr.size > 0) {
                    val index = indexArr[indexArr.size - 1]
                    mBackIndex.add(Entry(profit[index].timestamp.toFloat(), profit[index].profit.toFloat()))
                }
            }

            if (mTradeTimestamp.isNotEmpty()) {
                val indexArr3 = findClosestIndices(profit, mTradeTimestamp.toFloat())
                if (indexArr3.size > 0) {
                    val index = indexArr3[indexArr3.size - 1]
                    mTradeIndex.add(Entry(profit[index].timestamp.toFloat(), profit[index].profit.toFloat()))
                }
            }

            // In fixed mode only the second tip is shown, with the lot value, recommended funds
            // and expected profit. In ratio mode both tips are shown. Smart mode leaves the tip
            // text unchanged.
            when (followType) {
                1 -> {  //固定交单
                    mBinding.tvGsblTipFirst.visibility = View.GONE

                    mBinding.tvGsblTipSecond.text = SpanUtils()
                        .append(ResUtils.getString(R.string.followtraders_gdbl_tip_one))
                        .append(" ")
                        .append(
                            String.format(
                                ResUtils.getString(R.string.followtraders_gdss_tip_one),
                                fixedFollowValue
                            )
                        )
                        .setForegroundColor(ResUtils.getColor(R.color.color_333333)).setBold()
                        .append(" ").append(ResUtils.getString(R.string.followtraders_gdss_tip_two))
                        .append(" ")
                        .append(
                            DoubleUtil.addDollarUnitOf2DecimalAndSetComma(
                                getTraderSubscribeInfoResponse.followInfo.recommendFollowMoney
                            )
                        )
                        .setForegroundColor(ResUtils.getColor(R.color.color_333333)).setBold()
                        .append("\n").append(ResUtils.getString(R.string.followtraders_gdss_tip_three)).append(" ")
                        .append(
                            DoubleUtil.addDollarUnitOf2DecimalAndSetComma(
                                getTraderSubscribeInfoResponse.followInfo.expectedProfit
                            )
                        )
                        .setForegroundColor(ResUtils.getColor(R.color.color_00aa6d)).setBold()
                        .create()
                }
                2 -> {  //固定比例
                    mBinding.tvGsblTipFirst.visibility = View.VISIBLE
                    mBinding.tvGsblTipSecond.setText(
                        SpanUtils()
                            .append(ResUtils.getString(R.string.followtraders_gdbl_tip_four))
                            .append(" ")
                            .append(
                                String.format(
                                    ResUtils.getString(R.string.followtraders_gdbl_tip_five),
                                    percentFollowValue
                                )
                            )
                            .setForegroundColor(ResUtils.getColor(R.color.color_333333)).setBold()
                            .append(" ").append(ResUtils.getString(R.string.followtraders_gdbl_tip_six))
                            .append(" ")
                            .append(
                                DoubleUtil.addDollarUnitOf2DecimalAndSetComma(
                                    getTraderSubscribeInfoResponse.followInfo.expectedProfit
                                )
                            )
                            .setForegroundColor(ResUtils.getColor(R.color.color_00aa6d)).setBold()
                            .create()
                    )

                    // The first tip reads the cached first-load response instead of the current
                    // one. Before a first load it is left unchanged.
                    traderSubscribeInfo?.let {
                        mBinding.tvGsblTipFirst.text = SpanUtils()
                            .append(ResUtils.getString(R.string.followtraders_gdbl_tip_one))
                            .append(" ")
                            .append(ResUtils.getString(R.string.followtraders_gdbl_tip_two))
                            .setForegroundColor(ResUtils.getColor(R.color.color_333333)).setBold()
                            .append(" ").append(ResUtils.getString(R.string.followtraders_gdbl_tip_three))
                            .append(" ")
                            .append(
                                DoubleUtil.addDollarUnitOf2DecimalAndSetComma(
                                    it.followInfo.fixedRecommendFollowMoney
                                )
                            )
                            .setForegroundColor(ResUtils.getColor(R.color.color_333333)).setBold()
                            .create()

                    }
                }
            }
            // The chart and tip show only with a known overview of at least 12 weeks and no
            // keyboard on screen. The chart data below is set either way.
            if (overviewOfAccount==null){
                mBinding.fpTipParent.visibility = View.GONE
                mBinding.chartParent.visibility = View.GONE
            }else{
                // Checking the keyboard stops the chart from showing over the input while the user
                // types.
                if (overviewOfAccount!!.weeks >= 12 && !KeyboardUtils.isSoftInputVisible(this)) {
                    mBinding.chartParent.visibility = View.VISIBLE
                    mBinding.fpTipParent.visibility = View.VISIBLE
                } else {
                    mBinding.fpTipParent.visibility = View.GONE
                    mBinding.chartParent.visibility = View.GONE
                }
            }


            // Two colors mean two line series, the trader's equity and the follow profit. The
            // three marker lists that follow become scatter sets.
            drawProfitChart(
                arrayOf(
                    ResUtils.getColor(R.color.color_FF6403),
                    ResUtils.getColor(R.color.color_00aa6d)
                ), equityEntries, list, mHoldIndex, mBackIndex, mTradeIndex
            )
        }
    }

    /**
     * Finds every index whose timestamp is nearest to t. For example, with timestamps 10, 20 and
     * 30 and t = 15, the distances are 5, 5 and 15, so it returns [0, 1].
     */
    private fun findClosestIndices(profit: List<GetTraderSubscribeInfoResponse.followInfo.ProfitBeanX>, t: Float): ArrayList<Int> {
        // The minimum starts at the first element's distance, so the list is read from index 0.
        var min = Math.abs(t - profit[0].getTimestamp().toFloat())
        val curIndexArr = java.util.ArrayList<Int>()
        for (i in profit.indices) {
            val c = Math.abs(t - profit[i].getTimestamp().toFloat())
            if (min < c) {
                continue
            } else {
                min = Math.abs(t - profit[i].getTimestamp().toFloat())
            }
        }

        //比较一下是否有重复
        for (i in profit.indices) {
            // A second pass collects all indices that tie the minimum, rather than only the first
            // one found.
            val c = Math.abs(t - profit[i].getTimestamp().toFloat())
            if (min == c) { //有重复的
                curIndexArr.add(i)
            }
        }
        //最接近的一个数组;
        return curIndexArr
    }

    //绘制收益曲线及最大持仓、最大回撤、最大单笔的标记点
    private fun drawProfitChart(colors: Array<Int>, vararg entries: ArrayList<Entry>) {
        // Needs at least five lists. Lists 0 and 1 become lines in the two colors, and lists 2 to
        // 4 become the position, drawdown and single-trade markers.
        val lineDataSets = ArrayList<ILineDataSet>()
        // The loop runs over colors, not entries, so only as many line series are made as there
        // are colors.
        for (i in colors.indices) {
            val set = LineDataSet(entries[i], "")
            set.setAxisDependency(YAxis.AxisDependency.LEFT)
            set.setColor(colors[i])
            set.setLineWidth(1f)
            set.setFillColor(colors[i])
            set.setHighlightEnabled(false)
            set.setDrawCircleHole(false)
            set.setDrawCircles(false)
            set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
            set.setDrawValues(false)
            lineDataSets.add(set)
        }
        val lineData = LineData(lineDataSets)
        val combinedData = CombinedData()
        combinedData.setData(lineData)
        //最大持仓手数
        val holdSet = ScatterDataSet(entries[2], "")
        // The position marker takes its shared style from setScatterStyle. The other two markers
        // set their own size in dp.
        holdSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        setScatterStyle(holdSet)
        //最大回撤金额
        val backSet = ScatterDataSet(entries[3], "")
        // The drawdown and single-trade markers are sized through convertDpToPixel, while
        // setScatterStyle passes 10f directly.
        backSet.setScatterShape(ScatterChart.ScatterShape.TRIANGLE)
        backSet.setShapeStrokeEnabled(true)
        backSet.setScatterShapeHoleColor(ResUtils.getColor(R.color.white))
        backSet.setScatterShapeSize(Utils.convertDpToPixel(10f))
        backSet.setScatterShapeHoleRadius(4f)
        backSet.setHighlightEnabled(false)
        backSet.setDrawValues(false)
        backSet.setColor(ResUtils.getColor(R.color.color_00aa6d))
        //最大单笔手数
        val tradeSet = ScatterDataSet(entries[4], "")
        tradeSet.setScatterShape(ScatterChart.ScatterShape.SQUARE)
        tradeSet.setShapeStrokeEnabled(true)
        tradeSet.setScatterShapeHoleColor(ResUtils.getColor(R.color.white))
        tradeSet.setScatterShapeSize(Utils.convertDpToPixel(9f))
        tradeSet.setScatterShapeHoleRadius(4f)
        tradeSet.setHighlightEnabled(false)
        tradeSet.setDrawValues(false)
        tradeSet.setColor(ResUtils.getColor(R.color.color_00aa6d))
        // The scatter sets are added in the order position, drawdown, single trade.
        val scatterDataSets = ArrayList<IScatterDataSet>()
        scatterDataSets.add(holdSet)
        scatterDataSets.add(backSet)
        scatterDataSets.add(tradeSet)
        combinedData.setData(ScatterData(scatterDataSets))
        val profitChart = mBinding.profitChart
        // Forcing five labels gives evenly spaced ticks. The formatter puts back the dollar labels
        // that showEmptyChart blanked.
        profitChart.axisLeft.setLabelCount(5, true)
        // Each axis value is shown as a dollar amount with two decimals and commas.
        profitChart.axisLeft.setValueFormatter { value, _ ->
            DoubleUtil.addDollarUnitOf2DecimalAndSetComma(value.toDouble())
        }
        profitChart.data = combinedData
        profitChart.notifyDataSetChanged()
        profitChart.invalidate()
    }

    /**
     * Gives the position marker a stroke, a white hole of radius 4, a size of 10 and the green
     * color, with no highlight and no value labels.
     */
    private fun setScatterStyle(set: ScatterDataSet) {
        set.setShapeStrokeEnabled(true)
        set.setScatterShapeHoleColor(ResUtils.getColor(R.color.white))
        set.setScatterShapeSize(10f)
        set.setScatterShapeHoleRadius(4f)
        set.setHighlightEnabled(false)
        set.setDrawValues(false)
        set.setColor(ResUtils.getColor(R.color.color_00aa6d))
    }

    /**
     * Shows a tip dialog that closes on its own through delayDismiss. The callers pass type 3.
     */
    private fun showTip(msg: CharSequence, type: Int) {
        createTipDialog(msg, type).delayDismiss()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Cleans the typed text, writes it into the stored value for the mode, and updates the
     * steppers. Each setText here calls this method again with the cleaned text, and that second
     * pass passes the checks.
     */
    override fun onTextChanged(it: CharSequence, start: Int, before: Int, count: Int) {
        if (it.isNotEmpty()) {
            //限制两位小数
            if (it.contains(".") && it.length - 1 - it.indexOf(".") > 2) {
                // Cuts the text to two decimals. For example, "1.234" has three digits after the
                // point and becomes "1.23".
                val sequence = it.subSequence(0, it.toString().indexOf(".") + 3)
                mBinding.etValue.setText(sequence)
                mBinding.etValue.setSelection(sequence.length)
                setCurrentValue(sequence.toString())
                return
            }

            val trim = it.trim()

            // A lone "." becomes "0." with the cursor after it, so the text can later be parsed as
            // a number.
            if (trim.toString() == ".") {
                val value = "0$it"

                mBinding.etValue.setText(value)
                mBinding.etValue.setSelection(2)
                setCurrentValue(value)
                return
            }

            // A leading zero not followed by a point is reduced to "0". For example, "05" becomes
            // "0", while "0.5" is kept.
            if (it.startsWith("0") && it.trim().length > 1) {

                // substring(1, 2) is the character after the zero. The length check above makes
                // sure it exists.
                val substring = it.toString().substring(1, 2)
                if (substring != ".") {
                    mBinding.etValue.setText(it.subSequence(0, 1))
                    mBinding.etValue.setSelection(1)
                    setCurrentValue(it.subSequence(0, 1).toString())
                    return
                }
            }

            // Text that passed every check is stored as is for the current mode.
            setCurrentValue(it.toString())

        } else {
            // An empty field clears only the fixed value, which is how submitSubscribe can meet an
            // empty fixed amount.
            if (followType == 1)
                fixedFollowValue = it.toString()
        }

        // Empty text counts as 0.01 for the steppers, which disables minus. Only fixed mode passes
        // isFixedFollow, so only fixed mode can hit the upper limit.
        val number = (if (it.toString().isNotEmpty()) it.toString().toDouble() else  0.01)
        if (followType == 1) {
            updateStepButtons(number, true)
        } else {
            updateStepButtons(number)
        }

    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun isImmersionEnabled(): Boolean {
        return true
    }

    override fun useEventBus(): Boolean = true

    /**
     * The page setup runs first so the model-based requests go out before the listeners and the
     * account list request.
     */
    override fun initEventAndData() {
        initPageViews()
        bindClickListeners()
        mPresenter.getAccountListData()
    }

    //调整加号减号按钮
    private fun updateStepButtons(number: Double, isFixedFollow: Boolean = false) {
        // Compares the value exactly. 0.01 disables minus. A value equal to maxPositionLots
        // disables plus, but only in fixed mode. Any other value enables both.
        when (number) {
            // This branch is checked first, so if maxPositionLots were 0.01, the 0.01 case would
            // be used.
            0.01 -> {
                mBinding.ivSub.apply {
                    setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_sub_enable))
                    isEnabled = false
                }
                mBinding.ivAdd.apply {
                    setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_add_number))
                    isEnabled = true
                }
            }
            // For example, with a limit of 2.0 and a value of exactly 2.0 in fixed mode, plus is
            // disabled. In other modes both buttons stay enabled.
            maxPositionLots -> {
                if (isFixedFollow) {
                    mBinding.ivSub.apply {
                        setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_sub))
                        isEnabled = true
                    }
                    mBinding.ivAdd.apply {
                        setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_add_enable))
                        isEnabled = false
                    }
                } else {
                    mBinding.ivSub.apply {
                        setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_sub))
                        isEnabled = true
                    }
                    mBinding.ivAdd.apply {
                        setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_add_number))
                        isEnabled = true
                    }
                }
            }
            else -> {
                mBinding.ivSub.apply {
                    setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_sub))
                    isEnabled = true
                }
                mBinding.ivAdd.apply {
                    setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_add_number))
                    isEnabled = true
                }
            }
        }
    }

    /**
     * An inner class, because its filter reads the activity's maxPositionLots and followType and
     * writes to the error text. Its own bounds come from the constructor strings.
     */
    inner class InputFilterMinMax : InputFilter {

        private var minValue = 0.0

        private var maxValue = 0.0

        constructor(min: String, max: String) {
            this.minValue = min.toDouble()
            this.maxValue = max.toDouble()
        }

        /**
         * Returning null accepts the edit, and returning "" drops the typed characters.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            try {
                // It checks only in fixed mode with a known position limit. Otherwise it accepts
                // and hides the error text.
                if (maxPositionLots > 0  && followType==1){
                    // The new characters are added to the end of the current text whatever the
                    // cursor position. For example, "1." plus "5" is checked as 1.5.
                    val inputString = dest.toString() + source.toString()
                    val input = inputString.toDouble()
                    if (isInRange(minValue, maxValue, input)) {
                        mBinding.tvInputErrorTip.visibility = View.GONE
                        return null
                    }
                    mBinding.tvInputErrorTip.text = String.format(ResUtils.getString(R.string.followtraders_gdss_error_tip), maxPositionLots.toString())
                    mBinding.tvInputErrorTip.visibility = View.VISIBLE
                    // Out-of-range input is dropped and the error text is shown. The limit in the
                    // message is maxPositionLots, not the filter's own maximum.
                    return ""
                }else{
                    mBinding.tvInputErrorTip.visibility = View.GONE
                    return null
                    
                }

            } catch (nfe: Exception) {
                //无法解析的输入不接受
            }
            // Reached only when parsing throws, so text that cannot be parsed is rejected.
            return ""
        }

        /**
         * Accepts the bounds in either order. For a = 5 and b = 0, c is tested against 0..5.
         */
        private fun isInRange(a: Double, b: Double, c: Double): Boolean {
            return if (b > a) c in a..b else c in b..a
        }
    }

    /**
     * Supplies the dependency graph that fills this activity's injected members, such as the
     * presenter.
     */
    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * Any mode other than fixed writes the ratio value, smart mode included.
     */
    private fun setCurrentValue(value: String) {
        if (followType == 1) {
            fixedFollowValue = value
        } else {
            percentFollowValue = value
        }
    }

    /**
     * Closes this page when the event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ToSubscribeRiskControlEvent) {
        finish()
    }

    /**
     * Opens the password web page for a result using the same code that the UpdatePassSuccessEvent
     * handler checks.
     */
    private fun openAccountUrl(account: String, brokerId: Int) {
        val url = UrlManager.getTraderPasswordUrl(account, brokerId)
        ActivityRouterHelper.toWebForResult(this, url, PASS_UPDATE_EVENT_TYPE)
    }

    companion object {
        /**
         * Sent as maxDuration in both the temporary and the full follow-setting requests.
         */
        private const val MAX_DURATION = 7257600

        /**
         * Used both as the request code for the password page and as the event type that starts a
         * resubmit.
         */
        private const val PASS_UPDATE_EVENT_TYPE = 2184

        private const val DEFAULT_FLAG = 1

        private const val DEBUG_MODE = false

        /**
         * Compared with the equity info stat. Only this exact string counts as active protection.
         */
        private const val STAT_OPEN = "OPEN"

        var REQUEST_CODE_FOLLOW = 1001
            private set

        var REQUEST_CODE_SETTING = 1002
            private set

        /**
         * A result code equal to this closes the page from onActivityResult, whatever the request
         * code was.
         */
        var RESULT_CLOSE = 1003
            private set
    }

}
