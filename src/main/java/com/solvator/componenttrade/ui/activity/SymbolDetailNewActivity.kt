/*
 * Shows a detail screen for one trading symbol: a header with the live bid and its change, a
 * candlestick chart with nine selectable periods, and a pager of discussion, analysis and, when
 * FollowMeApp.isFollowMeApp() is true, position-trader tabs. onCreate resolves the symbol by
 * standardName from the order data manager's demo map, fills the header, builds the pager and asks
 * the presenter for a topic id; setTopicId then loads topic info and follower data. The chart is
 * wired only after the presenter reports order data through showOrderDataChange, and
 * restoreTimeTypeSelection replays a click on the cached period button to start each load.
 * EventBus socket events push prices, reconnect the socket and re-resolve the symbol, while
 * onActivityResult switches to a symbol picked in ChangeSymbolActivity.
 */
package com.solvator.componenttrade.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.PersistableBundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.blog.FragmentRefreshCallback
import com.solvator.basiclib.data.sharepreference.KChartCacheSharePref
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.event.DemoPriceEventResponse
import com.solvator.basiclib.event.FrontBackSwitchEvent
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.kotlin.setupColoredLineIndicator
import com.solvator.basiclib.expand.qmui.GuideHelper
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.ShareCustomModel
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.KTimeUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.solvator.basiclib.widget.im.FindTeamView
import com.solvator.basiclib.widget.popupwindow.AccountExpirePop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentservice.socialServices.OnAddHeaderViewCallBack
import com.solvator.componentservice.socialServices.SocialServicesDelegate
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeActivitySymbolDetailNewBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.model.viewmodel.SymbolInfoModel
import com.solvator.componenttrade.ui.contract.SymbolDetailNewContract
import com.solvator.componenttrade.ui.fragment.PositionTraderFragment
import com.solvator.componenttrade.ui.fragment.SymbolDetailAnalyzeFragment
import com.solvator.componenttrade.ui.presenter.SymbolDetailNewPresenter
import com.solvator.componenttrade.widget.BlackPopUpWindow
import com.solvator.componenttrade.widget.kchart.KChartWithToolView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Callers pass the symbol name as the "standardName" extra, and the router's injector copies it
 * into standardName before onCreate reads it.
 */
@Route(path = "/trade/symbol_detail_new", name = "品种详情页面")
class SymbolDetailNewActivity :
    MActivity<SymbolDetailNewPresenter, TradeActivitySymbolDetailNewBinding>(),
    SymbolDetailNewContract.View, View.OnClickListener {

    /**
     * Broker-qualified symbol name, compared with brokeIdSymbolName; it drives symbol lookup,
     * topic fetch, sharing and the title, and is overwritten by saved state, by a symbol switch
     * and by changeSymbol.
     */
    @JvmField
    @Autowired
    var standardName: String? = ""

    /**
     * Period code used as the chart key: "1", "5", "15", "30", "60", "240", "D", "W" or "M", one
     * per period button. It defaults to "15" and is reset to that on a symbol switch unless a
     * cached period replaces it.
     */
    private var timeType: String = "15"
    /**
     * A second click on this button is ignored while the chart still holds candles, so setting
     * this to null lets the next programmatic click reload.
     */
    var lastCheckedTimeView: View? = null // 上一次点击的k线查看时间View

    companion object{
        /**
         * Used both as the request code for the full-screen chart and as the share model type that
         * marks a live-price share.
         */
        private const val REQUEST_CODE = 10001
        private const val KEY_STANDARD_NAME = "standardName"
    }

    /**
     * Set only when the discussion fragment implements FragmentRefreshCallback;
     * refreshFragmentData hands it the current standardName.
     */
    private var refreshCallback : FragmentRefreshCallback? = null

    override fun getLayoutId(): Int = R.layout.trade_activity_symbol_detail_new

    /**
     * Created once and kept across symbol switches; onActivityResult pushes the new symbol into it
     * instead of recreating it.
     */
    private val analyzeFragment: SymbolDetailAnalyzeFragment by lazy {
        SymbolDetailAnalyzeFragment()
    }

    private val positionTraderFragment: PositionTraderFragment by lazy {
        PositionTraderFragment()
    }

    /**
     * Shared singleton holding the demo, professional and MT4 symbol maps that this screen
     * searches by broker-qualified name.
     */
    private val dataManager: OnlineOrderDataManager by lazy {
        OnlineOrderDataManager.getInstance()
    }

    /**
     * Set when the discussion fragment's header is inflated; until then setTopicId cannot pass the
     * topic to it.
     */
    private var findTeamView: FindTeamView? = null
    private var followerHeadLayout: ConstraintLayout? = null
    /**
     * The header can only be added after the discussion fragment hands over its adapter; together
     * with isFollowerHeaderAdded this lets addFollowerHeader add it at most once.
     */
    private var isFollowerHeaderReady = false
    private var isFollowerHeaderAdded = false
    private var followAdapter: BaseQuickAdapter<*, *>? = null

    /**
     * Passed to SymbolFollowerActivity when the read and fan counts are tapped.
     */
    private var followerCount = 0
    /**
     * Set from topic info and toggled by each successful follow result; it picks action 1
     * (unfollow) or 2 (follow) for the follow button.
     */
    private var isFollowed = false

    // 当前品种的实体
    var currentSymbol: BaseSymbolModel? = null
    /**
     * Login snapshot taken in bindSymbolHeader; a later socket-progress event that finds the user
     * logged in flips it once and hides the trade button.
     */
    var loggedIn = true // 是否登录过

    /**
     * Last percent change and bid text from updateSymbolPrice, read only when building a share;
     * both stay empty until a price arrives with a non-zero base open.
     */
    private var priceChange = ""
    private var formattedBid = ""

    /**
     * -1 means the topic is not known yet; the follower-list tap needs a real id, and a symbol
     * switch sets it back to -1 before fetching again.
     */
    private var topicId = -1
    private val blackPop: BlackPopUpWindow by lazy {
        BlackPopUpWindow(this)
    }
    private var guidePopup: PopupWindow? = null
    /**
     * Count of consecutive short chart responses; it is passed to the presenter and reset to 0
     * once a response is accepted.
     */
    private var chartRetryCount = 0
    override fun initView() {}

    override fun injectActivityComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * The chart view itself handles the failure display.
     */
    override fun getSymbolKLineFailure(e: Throwable?) {
        mBinding.chartDemo.kChart.onLoadFailed(e)
    }

    /**
     * 获取到历史的K线数据
     */
    override fun getSymbolKLineSuccess(it: List<SymnbolKLineModel>) {
        // Called by the retry callback in bindChartListeners once a response is accepted or the
        // retries run out.
        mBinding.chartDemo.kChart.loadKLineData(it)
    }

    /**
     * Results may come from ChangeSymbolActivity or from the full-screen chart; requestCode is not
     * checked, so either one counts as long as it is RESULT_OK with a non-empty "standardName"
     * extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra(KEY_STANDARD_NAME))) {
                // 只有切换了品种名称的情况下，才进行该页面的更新.更新当前品种，topicid，切换图标名称，切换图表内容，刷新关注列表
                if (standardName == data.getStringExtra(KEY_STANDARD_NAME)) {
                    // 如果切换的是同一个品种,同一时间模式，就不管了；如果切换了时间模式，就需要重置数据

                    val saveTimeType = KChartCacheSharePref.getKey("key_of_kline_chart")
                    // Same symbol: the other screen may have saved a different period under
                    // "key_of_kline_chart". If timeType is "15" and the saved value is "60", the
                    // one-hour button is clicked programmatically and the chart reloads.
                    if (timeType != saveTimeType) {
                        // 需要重置数据
                        this.restoreTimeTypeSelection()
                    }
                    return
                }
                // The order matters: findSymbolByName reads standardName, so the name is set
                // first. lastCheckedTimeView is then cleared so the restore click is not swallowed
                // by the same-button guard.
                standardName = data.getStringExtra(KEY_STANDARD_NAME)
                currentSymbol = findSymbolByName()
                lastCheckedTimeView = null
                timeType = "15"
                initData()
                // changeSymbol takes standardName back from the found symbol, so a failed lookup
                // leaves standardName null.
                changeSymbol(currentSymbol)
                // Blocks the follower-list tap until setTopicId delivers the new symbol's id.
                topicId = -1
                fetchSymbolTopic()
                this.restoreTimeTypeSelection()
                refreshFragmentData()
                updateTradeButtonVisibility()
                analyzeFragment.setSymbolModel(currentSymbol)
                analyzeFragment.loadAnalyzeData()
                positionTraderFragment.symbol = currentSymbol
                // The position-trader tab exists only in this app variant, so it is refreshed only
                // there.
                if (FollowMeApp.isFollowMeApp()) positionTraderFragment.refreshData()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Each case reacts to a view id registered with this listener in bindSymbolHeader or
            // bindChartListeners.
            R.id.iv_back -> finish()
            // The picked symbol comes back through onActivityResult.
            R.id.tv_symbol_head_name -> ChangeSymbolActivity.start(this, standardName ?: "")
            R.id.tv_symbol_to_trade -> {
                // 跳转去交易
                guidePopup?.dismiss()
                // 如果是策略账户且已过期，就弹出弹窗
                var currentAccount = UserManager.getUserCopy()?.accountListModel
                // Without a current account the trade button only shows an error toast.
                if (null == currentAccount) {
                    ToastUtils.show(ResUtils.getString2(R.string.unknown_error))
                    return
                }

                // When AccountManager.isMamType is true for the broker and the account is expired,
                // an expiry popup is shown instead of navigating. It uses type 1 when another
                // client account that is not a managed type exists to switch to, and type 2 when
                // none does.
                if (AccountManager.isMamType(currentAccount.brokerID) && currentAccount.isExpired) {
                    // 判断是否有其他可切换的账户
                    val newAccount = AccountManager.accountList.firstOrNull {
                        it.accountIndex != currentAccount!!.accountIndex && AccountManager.isClient(
                            it.brokerID,
                            it.accountType
                        ) && !UserManager.isManagedType(it.accountType)
                    }
                    val showSwitch = newAccount != null
                    val pop = AccountExpirePop(this)
                    if (showSwitch) {
                        pop.setType(1)
                    } else {
                        pop.setType(2)
                    }
                    XPopup.Builder(this)
                        .dismissOnTouchOutside(true)
                        .moveUpToKeyboard(false)
                        .asCustom(pop)
                        .show()
                    return
                }

                // 跳转至交易页面
                if (currentSymbol != null) {
                    // Without a user copy, or for a broker account type, the trade screen opens
                    // with this symbol's own name and period "15", and this screen closes.
                    if (UserManager.getUserCopy() == null || UserManager.isBrokerAccountType()) {
                        StatisticsWrap.trackClickEventWithUser(
                            "/交易首页/品种主题竖屏页",
                            "去交易"
                        )

                        ActivityRouterHelper.openNewSymbolTrade(
                            this,
                            currentSymbol?.symbolName,
                            "15"
                        )
                        finish()
                    } else {
                        // Other accounts trade the matching entry from the professional or MT4
                        // map, chosen by broker-qualified name; if several match, the last one
                        // wins.
                        var tempSymbolName: BaseSymbolModel = BaseSymbolModel()
                        if (UserManager.isProfessionalBroker()) {
                            dataManager.symbolMap.values.forEach {
                                if (TextUtils.equals(
                                        it.getBrokeIdSymbolName(), currentSymbol?.getBrokeIdSymbolName()
                                    )
                                ) {
                                    tempSymbolName = it
                                }
                            }
                        } else {
                            //------- mt4 -------
                            dataManager.mt4SymbolMap.values.forEach {
                                if (TextUtils.equals(
                                        it.getBrokeIdSymbolName(), currentSymbol?.getBrokeIdSymbolName()
                                    )
                                ) {
                                    tempSymbolName = it
                                }
                            }
                        }
                        // When no map entry matched, tempSymbolName is still a blank model, so the
                        // tap does nothing.
                        if (!TextUtils.isEmpty(tempSymbolName.getSymbolName())) {
                            StatisticsWrap.trackClickEventWithUser(
                                "/交易首页/品种主题竖屏页",
                                "去交易"
                            )
                            ActivityRouterHelper.openNewSymbolTrade(
                                this,
                                tempSymbolName.getSymbolName(), "15"
                            )
                            finish()
                        }
                    }
                }
            }
            R.id.ll_symbol_follow -> {
                if (currentSymbol == null) {
                    return
                }
                StatisticsWrap.trackClick("关注(底部)", "/交易首页/品种主题竖屏页")
                // The same action code comes back in onFollowResult, where 2 is handled as a
                // follow and any other value as an unfollow.
                mPresenter.followTopic(topicId, if (isFollowed) 1 else 2)
            }
            // The outer condition already ensures a non-empty name, so the inner check always
            // passes here.
            R.id.ll_symbol_share -> if (!TextUtils.isEmpty(standardName) && currentSymbol != null) {
                StatisticsWrap.trackClick("分享(底部)", "/交易首页/品种主题竖屏页")
                if (!TextUtils.isEmpty(standardName)) {
                    val shareModel =
                        ShareCustomModel(
                            UrlManager.getSymbolDetailUrl(standardName?.replace("/", "") ?: ""),
                            "$standardName" + ResUtils.getString2(
                                R.string.trade_weibo_info
                            ),
                            standardName, ""
                        )
                    // Type 为 10001 时，分享品种实时价格，需要传递特殊的参数
                    shareModel.type = REQUEST_CODE
                    // The share screen receives the symbol, the percent change with a "%" suffix,
                    // and the bid split into a leading part and its last two digits.
                    shareModel.params["showSymbol"] = "$standardName"
                    shareModel.params["change"] = "$priceChange%"
                    // For "1.23456" the split gives ["1","23456"], so sellPriceEnd is "56" and
                    // sellPricePre is "1.234". For "100" or "1.5" the whole string becomes
                    // sellPricePre and sellPriceEnd is empty.
                    val array = formattedBid.split(".")
                    if (array.size == 2 && array[1].length >= 2) {
                        shareModel.params["sellPriceEnd"] = array[1].substring(array[1].length - 2)
                        shareModel.params["sellPricePre"] =
                            formattedBid.substring(0, formattedBid.length - 2)
                    } else {
                        shareModel.params["sellPricePre"] = formattedBid
                        shareModel.params["sellPriceEnd"] =
                            ""
                    }
                    ShareActivity.start(this, shareModel, false)
                }
            }
            R.id.tv_symbol_opnion -> {
                if (currentSymbol == null) {
                    return
                }
                StatisticsWrap.trackClick("发微博(底部)", "/交易首页/品种主题竖屏页")
                // The blog composer opens labelled with this symbol's name.
                val labelSymbol = standardName

                //跳转发布微博的界面
                ActivityRouterHelper.openSendBlogWithLabels(
                    LabelsSelectViewModel(
                        labelSymbol,
                        "2",
                        labelSymbol,
                        null,
                        true,
                        false
                    )
                )
            }
            R.id.full_screen_imageV -> {
                // The local value shadows the field, so a null symbol makes the tap do nothing.
                // The chart's result comes back through onActivityResult.
                val currentSymbol = currentSymbol ?: return
                ActivityRouterHelper.openSymbolChartDemo(this, currentSymbol.brokeIdSymbolName, REQUEST_CODE)

            }
            else -> {
            }
        }
    }

    /**
     * Called for real taps and also directly by restoreTimeTypeSelection, which may pass null when
     * the cached code matches no button.
     */
    private val timeTypeClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // Without a symbol there is nothing to chart, so period taps are ignored.
            currentSymbol ?: return
            // Tapping the active button again only reloads when the chart is empty, for example
            // after a failed load.
            if (v == lastCheckedTimeView && mBinding.chartDemo.kChart.kLineDatas?.isNotEmpty() == true) {
                return
            }

            lastCheckedTimeView = v
            resetTimeTypeStyles()
            // With a null view every button is reset to the default colour, no branch matches, and
            // the chart reloads with the unchanged timeType.
            if (v is TextView) {
                v.setTextColor(ResUtils.getColor(R.color.color_ff6200))
            }

            if (v == mBinding.chartDemo.oneMinute) {
                timeType = "1"
            } else if (v == mBinding.chartDemo.fiveMinute) {
                timeType = "5"
            } else if (v == mBinding.chartDemo.fiftyMinute) {
                timeType = "15"
            } else if (v == mBinding.chartDemo.thirdtyMinute) {
                timeType = "30"
            } else if (v == mBinding.chartDemo.oneHour) {
                timeType = "60"
            } else if (v == mBinding.chartDemo.fourHour) {
                timeType = "240"
            } else if (v == mBinding.chartDemo.oneDay) {
                timeType = "D"
            } else if (v == mBinding.chartDemo.oneWeek) {
                timeType = "W"
            } else if (v == mBinding.chartDemo.oneMonth) {
                timeType = "M"
            }

            // The period is saved under "key_of_kline_chart", the same key that
            // restoreTimeTypeSelection and onActivityResult read, so it carries over to the next
            // visit.
            mBinding.chartDemo.kChart.key = timeType
            KChartCacheSharePref.saveSymbol(this@SymbolDetailNewActivity, "key_of_kline_chart", timeType)
            // Existing candles are cleared first so the reload fetches the new period instead of
            // appending to the old one.
            mBinding.chartDemo.kChart.kLineDatas?.clear()
            mBinding.chartDemo.kChart.reloadChart(false)
        }
    }

    /**
     * Counts of 1000 or more are shown in thousands with a "K" suffix: 12345 becomes
     * DoubleUtil.format2Decimal(12.345) + "K", while 999 is shown as "999".
     */
    override fun setSymbolInfo(symbolInfo: SymbolInfoModel) {
        val startString = SpanUtils()
        var count = ""
        if (symbolInfo.readCount >= 1000) {
            count = DoubleUtil.format2Decimal(symbolInfo.readCount / 1000.0) + "K"
        } else {
            count = symbolInfo.readCount.toString()
        }
        startString.append(count).setTypeface(Typeface.DEFAULT_BOLD)
            .append(ResUtils.getString2(R.string.trade_readed_counts)) /*已读*/
            .append(",")
        count = if (symbolInfo.fansCount >= 1000) {
            DoubleUtil.format2Decimal(symbolInfo.fansCount / 1000.0) + "K"
        } else {
            symbolInfo.fansCount.toString()
        }
        startString.append(count).setTypeface(Typeface.DEFAULT_BOLD)
            .append(ResUtils.getString2(R.string.trade_fans_count))/*粉丝*/
        mBinding.chartDemo.accessTextV.text = startString.create()
        // Opens the follower list only once both the symbol and the topic id are known.
        mBinding.chartDemo.accessTextV.setOnClick {
            if (!TextUtils.isEmpty(standardName) && currentSymbol != null && topicId != -1) {
                SymbolFollowerActivity.start(this, standardName!!, followerCount, topicId)
            }
        }
        // Topic info is what first sets the follow state and its icon; later changes come from
        // onFollowResult.
        isFollowed = symbolInfo.isFollow
        if (symbolInfo.isFollow) {
            mBinding.followImage.setImageResource(R.mipmap.trade_icon_symbol_detail_follow)
        } else {
            mBinding.followImage.setImageResource(R.mipmap.trade_icon_symbol_detail_add_follow)
        }
    }

    /**
     * Stores the id, then loads topic info; the follower header gets the id only if it has already
     * been inflated, otherwise that call is skipped.
     */
    override fun setTopicId(topicId: Int) {
        this.topicId = topicId
        mPresenter.loadTopicInfo(topicId)
        findTeamView?.getSymbolListData(topicId.toString())
    }

    @SuppressLint("SetTextI18n")
    override fun showOrderDataChange(orderDataChange: OrderDataChange?) {
        // Stores the position limit from the change's time-zone value, then wires the chart. This
        // is the only place in this class that calls bindChartListeners.
        orderDataChange?.let {
            UserManager.setPositionLimit(it.getTimeZone())
        }
        bindChartListeners()
    }

    /**
     * Price precision for the chart and the OHLC panel, 2 when no symbol is known.
     */
    private val symbolDigits: Int
        get() = currentSymbol?.getDigits() ?: 2

    /**
     * Can run again on each order-data change; setOnClickListener replaces the earlier listeners,
     * so the buttons never get duplicates.
     */
    private fun bindChartListeners() {
        mBinding.chartDemo.oneMinute.setOnClickListener(timeTypeClickListener)
        mBinding.chartDemo.fiveMinute.setOnClickListener(timeTypeClickListener)
        mBinding.chartDemo.fiftyMinute.setOnClickListener(timeTypeClickListener)
        mBinding.chartDemo.thirdtyMinute.setOnClickListener(timeTypeClickListener)

        mBinding.chartDemo.oneHour.setOnClickListener(timeTypeClickListener)
        mBinding.chartDemo.fourHour.setOnClickListener(timeTypeClickListener)

        mBinding.chartDemo.oneDay.setOnClickListener(timeTypeClickListener)
        mBinding.chartDemo.oneWeek.setOnClickListener(timeTypeClickListener)
        mBinding.chartDemo.oneMonth.setOnClickListener(timeTypeClickListener)

        mBinding.chartDemo.tvTradeChartDemo.text =
            ResUtils.getString2(R.string.trade_symbol_detail_chart_from)
        mBinding.chartDemo.fullScreenImageV.setOnClickListener(this)

        updateChartSymbol(currentSymbol)

        // Null is attached first and a new presenter after it, so each wiring starts from a
        // cleared presenter slot.
        mBinding.chartDemo.kChart.attachPresenter(null)
        mBinding.chartDemo.kChart.attachPresenter(object : KChartWithToolView.KChartPresenter {
            override fun loadChartData(
                selectSymbol: String?,
                key: String?,
                isLoadMore: Boolean,
                lastTimeList: MutableList<SymnbolKLineModel>
            ) {
                // Responses with fewer than 15 candles are retried as load-more calls with that
                // partial list. After six retries the short list is shown anyway: a count of 0
                // rises to 6, and the seventh short response resets it and displays.
                mPresenter.getDemoKLineData(
                    selectSymbol,
                    key,
                    isLoadMore,
                    mBinding.chartDemo.kChart.kLineDatas,
                    chartRetryCount,
                    lastTimeList
                ) {
                    // 数据不足时重试，最多重试 6 次
                    if (it.isEmpty() || it.size < 15) {
                        if (chartRetryCount < 6) {
                            chartRetryCount++
                            loadChartData(
                                selectSymbol,
                                key,
                                true,
                                (it as? MutableList<SymnbolKLineModel>) ?: ArrayList()
                            )
                        } else {
                            chartRetryCount = 0
                            getSymbolKLineSuccess(it)
                        }
                        return@getDemoKLineData
                    }
                    chartRetryCount = 0
                    getSymbolKLineSuccess(it)
                }
            }
        })
        // Deferred until the chart view has been laid out. It hides the chart's tool row, restores
        // the cached period (whose click starts the first load) and refreshes the discussion tab.
        mBinding.chartDemo.kChart.post {
            mBinding.chartDemo.kChart.kIndexChartView?.setChartActionToolsViewVisiable(false)
            this@SymbolDetailNewActivity.restoreTimeTypeSelection()
            refreshFragmentData()
        }
        // The day OHLC panel starts empty and is then fed by the chart's price callback.
        updateSymbolDayPriceDetail(null, null, null, null)
        mBinding.chartDemo.kChart.setPriceCallBack { open, high, low, close ->
            updateSymbolDayPriceDetail(high, open, low, close)
        }
    }

    /**
     * 按缓存的时间类型选中对应的时间按钮
     */
    private fun restoreTimeTypeSelection() {
        // Without a symbol nothing is restored, so no chart load starts.
        if (currentSymbol == null) {
            return
        }
        // A non-empty cached code replaces timeType; "240" selects the four-hour button, while an
        // unknown code gives a null view and reloads with the current period.
        val savedTimeType = KChartCacheSharePref.getKey("key_of_kline_chart")
        if (!TextUtils.isEmpty(savedTimeType)) {
            timeType = savedTimeType
        }
        val timeView: TextView? = when (timeType) {
            "1" -> mBinding.chartDemo.oneMinute
            "5" -> mBinding.chartDemo.fiveMinute
            "15" -> mBinding.chartDemo.fiftyMinute
            "30" -> mBinding.chartDemo.thirdtyMinute
            "60" -> mBinding.chartDemo.oneHour
            "240" -> mBinding.chartDemo.fourHour
            "D" -> mBinding.chartDemo.oneDay
            "W" -> mBinding.chartDemo.oneWeek
            "M" -> mBinding.chartDemo.oneMonth
            else -> null
        }
        timeTypeClickListener.onClick(timeView)
    }

    /**
     * 刷新数据
     */
    private fun refreshFragmentData(){
        // Exceptions from the fragment callback are printed and swallowed so they cannot abort a
        // symbol switch or chart setup.
        try {
            val symbol = currentSymbol

            refreshCallback?.refreshData(standardName)

        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Puts all nine period buttons back to the default colour before the click handler highlights
     * one.
     */
    private fun resetTimeTypeStyles() {
        val setDefaultStyle: TextView.() -> Unit = {
            setTextColor(ResUtils.getColor(R.color.color_333333))
        }
        mBinding.chartDemo.oneMinute.setDefaultStyle()
        mBinding.chartDemo.fiveMinute.setDefaultStyle()
        mBinding.chartDemo.fiftyMinute.setDefaultStyle()
        mBinding.chartDemo.thirdtyMinute.setDefaultStyle()
        mBinding.chartDemo.oneHour.setDefaultStyle()
        mBinding.chartDemo.fourHour.setDefaultStyle()
        mBinding.chartDemo.oneDay.setDefaultStyle()
        mBinding.chartDemo.oneWeek.setDefaultStyle()
        mBinding.chartDemo.oneMonth.setDefaultStyle()
    }

    private fun updateChartSymbol(symbol: BaseSymbolModel?) {
        // A null symbol leaves the chart on its previous symbol and precision.
        var current = symbol ?: return
        mBinding.chartDemo.kChart.setDigit(current.getDigits())
        mBinding.chartDemo.kChart.selectSymbol = current.getSymbolName()
    }

    private fun changeSymbol(symbol: BaseSymbolModel?) {
        var current = symbol
        // standardName is taken from the symbol here, so the title and the opinion text follow the
        // resolved symbol.
        standardName = current?.getBrokeIdSymbolName()
        mBinding.headNameText.text = TextUtils.concat("#", standardName, "#")
        mBinding.opinionText.text =
            String.format(
                ResUtils.getString2(R.string.trade_symbol_detail_opinion),
                TextUtils.concat("#", standardName, "#")
            )
        updateChartSymbol(current)
    }

    /**
     * Only demoSymbolMap is searched and the first match is returned. It gives null until that map
     * holds the name, which is why SocketLoadDataSucccessEvent runs the lookup again.
     */
    private fun findSymbolByName(): BaseSymbolModel? {
        // 遍历，找到对应的 symbol，没有的话就返回 null
        dataManager.demoSymbolMap.values.forEach {
            if (TextUtils.equals(it.brokeIdSymbolName, standardName)) {
                return it
            }
        }
        return null
    }

    private fun fetchSymbolTopic() {
        //获取品种相关数据
        mPresenter.getTopicId(standardName ?: "")
    }

    private fun initViewPager() {
        mBinding.opinionText.text =
            String.format(
                ResUtils.getString2(R.string.trade_symbol_detail_opinion),
                TextUtils.concat("#", standardName, "#")
            )
        // Titles and fragments are added under the same condition so tab indexes line up: 0
        // discussion, 1 analysis, 2 position traders only when isFollowMeApp is true.
        val titles = arrayListOf<String>()
        titles.add(ResUtils.getString2(R.string.trade_symbol_detail_title_discuss))
        titles.add(ResUtils.getString2(R.string.trade_symbol_detail_title_analyze))
        if (FollowMeApp.isFollowMeApp()) {
            titles.add(ResUtils.getString2(R.string.trade_symbol_detail_title_follower))
        }
        setupColoredLineIndicator(
            this,
            R.color.color_999999,
            R.color.color_333333,
            mBinding.indicator,
            titles, false,
            ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x32)
        ) { index: Int ->
            when (index) {
                0 -> StatisticsWrap.trackClick("讨论", "/交易首页/品种主题竖屏页")
                1 -> StatisticsWrap.trackClick("分析", "/交易首页/品种主题竖屏页")
                else -> StatisticsWrap.trackClick("持仓交易员", "/交易首页/品种主题竖屏页")
            }
            // Each tab tap logs an analytics click for its index, then moves the pager to that
            // page.
            mBinding.viewPager.currentItem = index
        }
        val fragmentList = mutableListOf<Fragment>()
        // The social service builds the discussion fragment; its header callback inflates the
        // follower header, stores the list adapter and tries to attach the header.
        val bbsFragment = SocialServicesDelegate.getInstance().getSymbolBlogSocialFragment(standardName,
            object : OnAddHeaderViewCallBack{
                override fun onAddHeaderView(
                    bbsRecyclerView: RecyclerView,
                    adapter: BaseQuickAdapter<*, *>
                ) {
                    StatisticsWrap.trackPageView("/交易首页/品种主题页/讨论页")
                    val headView = LayoutInflater.from(this@SymbolDetailNewActivity).inflate(R.layout.view_tarde_symbol_detail_follower_head, null, false)
                    followerHeadLayout = headView.findViewById(R.id.cl_trade_activity_symbol_detail_follower)
                    findTeamView = headView.findViewById(R.id.findTeamView)
                    followAdapter = adapter
                    isFollowerHeaderReady = true
                    addFollowerHeader()
                }
            })
        // Only a fragment implementing FragmentRefreshCallback can be told about symbol changes.
        if (bbsFragment is FragmentRefreshCallback){
            refreshCallback = bbsFragment
        }
        // Both fragments get currentSymbol here, so bindSymbolHeader must have run first.
        positionTraderFragment.symbol = currentSymbol
        analyzeFragment.setSymbolModel(currentSymbol)
        fragmentList.add(bbsFragment)
        fragmentList.add(analyzeFragment)
        if (FollowMeApp.isFollowMeApp()) {
            fragmentList.add(positionTraderFragment)
        }
        val adapter: FragmentStatePagerAdapter = object : FragmentStatePagerAdapter(supportFragmentManager) {

            override fun getItem(position: Int): Fragment = fragmentList[position]

            override fun getCount(): Int = fragmentList.size

        }
        mBinding.viewPager.adapter = adapter
        // Keeping every page offscreen means no tab fragment is destroyed when the user swipes
        // away.
        mBinding.viewPager.offscreenPageLimit = fragmentList.size
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager)
    }

    private fun addFollowerHeader() {
        // Any call before the adapter arrives, or after the header was added, does nothing.
        if (!isFollowerHeaderReady || isFollowerHeaderAdded) {
            return
        }
        // The flag is set before the null check, so a missing header layout is never retried.
        isFollowerHeaderAdded = true
        followerHeadLayout?.let { head ->
            followAdapter?.addHeaderView(head)
        }
    }

    override fun onResume() {
        super.onResume()
        /**
         * 检查socket 是否连接成功
         */
        if (!NewAppSocket.Manager.getSocketHolder().isConnected()) {
            NewAppSocket.Manager.getSocketHolder().connect()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A name from saved state replaces the one the router injected from the intent.
        savedInstanceState?.getString(KEY_STANDARD_NAME)?.let { standardName = it }
        StatisticsWrap.trackPageViewWithUser("/交易首页/品种主题竖屏页")
        // A user who is not logged in goes to the splash screen, and this screen closes before any
        // socket or view setup.
        if (!UserManager.isLoggedIn()) {
            ActivityRouterHelper.openSplash(this)
            finish()
            return
        }
        NewAppSocket.Manager.getSocketHolder().connect()
        // The header runs before the pager because the pager hands currentSymbol, set in the
        // header step, to the fragments; the topic is fetched last.
        bindSymbolHeader()
        initViewPager()
        fetchSymbolTopic()
    }

    private fun bindSymbolHeader() {
        var tempSymbolName: BaseSymbolModel?
        // 通过名称找到正确的symbol
        tempSymbolName = findSymbolByName()
        // A missing symbol shows a toast and finishes the screen; the rest of setup still runs
        // with a null symbol.
        if (tempSymbolName == null) {
            ToastUtils.show(ResUtils.getString2(R.string.trade_can_not_enter_symbol_detail_activity))
            finish()
        }

        loggedIn = UserManager.isLoggedIn()

        // 填充标题
        val hashTag = "#"
        // Only the first and last "#" get an AbsoluteSizeSpan at the y28 size; the name between
        // them keeps the view's text size.
        val title = SpannableString(TextUtils.concat(hashTag, standardName, hashTag))
        title.setSpan(
            AbsoluteSizeSpan(ResUtils.getDimension2(R.dimen.y28).toInt(), false), 0, 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        title.setSpan(
            AbsoluteSizeSpan(ResUtils.getDimension2(R.dimen.y28).toInt(), false),
            title.length - 1,
            title.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.headNameText.text = title
        mBinding.opinionText.text =
            String.format(
                ResUtils.getString2(R.string.trade_symbol_detail_opinion),
                TextUtils.concat("#", standardName, "#")
            )

        // Sets the field that the price line, the trade button and the fragments read.
        currentSymbol = findSymbolByName()
        // 品种顶部价格赋值
        currentSymbol?.let {
            // An empty bid gives zero prices, and updateSymbolPrice skips a zero base open, so the
            // price line stays unset.
            if (!TextUtils.isEmpty(it.bid)) {
                updateSymbolPrice(
                    it.getBaseOpen() ?: 0.0,
                    it.bid?.parseToDouble() ?: 0.0,
                    it.ask?.parseToDouble() ?: 0.0
                )
            } else {
                updateSymbolPrice(0.0, 0.0, 0.0)
            }
        } ?: updateSymbolPrice(0.0, 0.0, 0.0)

        setLoginRequiredClickListener(mBinding.toTradeText, this)
        setLoginRequiredClickListener(mBinding.followLayout, this)
        setLoginRequiredClickListener(mBinding.shareLayout, this)
        // Back and the title take plain clicks; the other actions are registered through
        // setLoginRequiredClickListener.
        mBinding.backButton.setOnClickListener(this)
        mBinding.headNameText.setOnClickListener(this)
        setLoginRequiredClickListener(mBinding.opinionText, this)
        updateTradeButtonVisibility()
        mPresenter.getOpenProfit()
    }

    /**
     * The button is shown only when a symbol exists and both isMarketVerify and isFollowMeApp are
     * true. Logged-in non-broker accounts also need the symbol to be in the professional map or
     * the MT4 map.
     */
    private fun updateTradeButtonVisibility() {
        if (currentSymbol == null) {
            // 按钮为不可用状态
            mBinding.toTradeText.visibility = View.GONE
        } else if (UserManager.getUserCopy() == null || UserManager.isBrokerAccountType()) {
            if (UmengOnlineConfigAgentUtils.isMarketVerify() && FollowMeApp.isFollowMeApp()) {
                mBinding.toTradeText.visibility = View.VISIBLE
            } else {
                // 按钮为不可用状态
                mBinding.toTradeText.visibility = View.GONE
            }
        } else {
            //用户信息里 券层对应的订单中 没有此品种信息 -》 不可以跳转
            var find = false
            if (UserManager.isProfessionalBroker()) {
                //------- 专业客户端的做法 -------
                dataManager.symbolMap.values.forEach {
                    if (TextUtils.equals(
                            it.getBrokeIdSymbolName(), currentSymbol?.getBrokeIdSymbolName()
                        )
                    ) {
                        find = true
                    }
                }
            } else {
                dataManager.mt4SymbolMap.values.forEach {
                    if (TextUtils.equals(
                            it.getBrokeIdSymbolName(), currentSymbol?.getBrokeIdSymbolName()
                        )
                    ) {
                        find = true
                    }
                }
            }

            if (find) {
                if (UmengOnlineConfigAgentUtils.isMarketVerify() && FollowMeApp.isFollowMeApp()) {
                    // 按钮为可用状态
                    mBinding.toTradeText.visibility = View.VISIBLE
                } else {
                    // 按钮为不可用状态
                    mBinding.toTradeText.visibility = View.GONE
                }
            } else {
                // 按钮为不可用状态
                mBinding.toTradeText.visibility = View.GONE
            }
        }
        // Shows the guide again whenever visibility is recomputed.
        showTradeGuide()
    }

    private fun showTradeGuide() {
        // The guide is shown only to logged-in users and only while the trade button is visible.
        if (!UserManager.isLoggedIn()) return
        if (mBinding.toTradeText.visibility == View.VISIBLE) {
            // 在去交易按钮下方展示引导弹窗，点击弹窗内容关闭
            guidePopup?.dismiss()
            guidePopup = GuideHelper().createPopup(this)
            guidePopup?.contentView?.findViewById<ConstraintLayout>(R.id.cl_view_trade_change_account_guide)
                ?.setOnClickListener { guidePopup?.dismiss() }
            // Posted so the button is laid out before the popup is anchored below it.
            mBinding.toTradeText.post { guidePopup?.showAsDropDown(mBinding.toTradeText) }
        }
    }

    /**
     * Both save overloads store standardName so that onCreate and onRestoreInstanceState can read
     * it back.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putString(KEY_STANDARD_NAME, standardName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_STANDARD_NAME, standardName)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after onCreate, so the name is set again after the first setup has already used it.
        standardName = savedInstanceState.getString(KEY_STANDARD_NAME)
    }

    /**
     * demo socket推送的价格
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(demoEvent: DemoPriceEventResponse) {
        if (currentSymbol == null) {
            return
        }
        // Demo prices are matched by plain symbol name, not the broker-qualified one.
        val event = demoEvent.toPriceEvent()

        if (event.getOffersymb() != currentSymbol?.getSymbolName()) {
            return
        }
        // The chart's last candle is updated first, then the header price using the symbol's base
        // open as reference.
        mBinding.chartDemo.kChart.refreshPriceForDemo(
            event,
            symbolDigits
        )
        if (demoEvent.getOffersymb() == currentSymbol?.getSymbolName()) {
            updateSymbolPrice(
                currentSymbol?.getBaseOpen() ?: 0.0,
                event.getBid().parseToDouble(),
                event.getAsk().parseToDouble()
            )
        }
    }

    override fun updateSymbolDayPriceDetail(o: Double?, h: Double?, l: Double?, c: Double?) {
        // Any of the four values may be null, as in the empty state set when the chart is wired.
        mBinding.chartDemo.currentSymbolPrice.notifyLCandleDetailData(
            symbolDigits,
            o,
            h,
            l,
            c
        )
    }

    /**
     * A change of zero gets the rising colour.
     */
    private fun priceColorOf(change: Double) = if (change >= 0)
        ResUtils.getColor(R.color.color_00b876)
    else ResUtils.getColor(R.color.color_f56262)

    /**
     * <ol>
     * <li>设置价格，首先根据base_open和价格对比，表明涨跌幅</li>
     * <li>bid只能与bidchange保持一致</li>
     * </ol>
     */
    override fun updateSymbolPrice(yClose: Double, sell: Double, buy: Double) {
        // For yClose 1.1000, sell 1.1055 and 4 digits, tmpChange is 0.0055, so the up icon is
        // shown and the change is 100*0.0055/1.1 = 0.5. This gives priceChange "0.5", formattedBid
        // "1.1055" and the text " 0.0055(0.5%) Bid 1.1055".
        val spanUtils = SpanUtils()
        // The "Bid" label and the bid value are coloured by the sign of the symbol's bidChange,
        // not by this change.
        val sellChangeColor = currentSymbol?.bidChange ?: 0.0
        val digitCount = currentSymbol?.getDigits() ?: 2
        var tmpChange = sell - yClose
        if (tmpChange > 0) {
            spanUtils.appendImage(R.mipmap.trade_icon_up, 2).append(" ")
        } else if (tmpChange < 0) {
            spanUtils.appendImage(R.mipmap.trade_icon_down, 2).append(" ")
        }
        // A zero base open would divide by zero, so the price line and the share fields keep their
        // previous values.
        if (yClose != 0.0) {
            // 百分比
            val change = 100 * tmpChange / yClose
            priceChange = DoubleUtil.round2Decimal(change).toString()
            formattedBid = StringUtils.getStringByDigits(sell, digitCount)
            spanUtils.append(" ${StringUtils.getStringByDigits(tmpChange, digitCount)}(${DoubleUtil.round2Decimal(change)}%)")
                .setForegroundColor(priceColorOf(tmpChange))
                .append(" ").append("Bid").setForegroundColor(priceColorOf(sellChangeColor))
                .append(" ").append(StringUtils.getStringByDigits(sell, digitCount))
                .setForegroundColor(priceColorOf(sellChangeColor))
            mBinding.priceText.text = spanUtils.create()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(it: ShowSocketConnectingProgressEvent) {
        // Fires at most once, the first time the user is found logged in after the header was
        // built.
        if (!loggedIn && UserManager.isLoggedIn()) {
            loggedIn = true
            mBinding.toTradeText.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(it: SocketOnConnectEvent) {
        // The connect and disconnect events both call connect(), so the shared socket is kept up
        // while this screen is subscribed.
        NewAppSocket.Manager.getSocketHolder().connect()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(it: SocketLoadDataSucccessEvent) {
        // 加载成功后更新品种数据
        currentSymbol = findSymbolByName()
        updateTradeButtonVisibility()
    }

    /**
     * 前后台切换间隔过长时，重新拉取K线数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(it: FrontBackSwitchEvent) {
        // When the app was away longer than KTimeUtil.getBeforeStage("5") scaled by 60,000, the
        // chart drops its candles and reloads.
        if (it.diffTime > KTimeUtil.getBeforeStage("5") * 60 * 1000) {
            mBinding.chartDemo.kChart.kLineDatas?.clear()
            mBinding.chartDemo.kChart.reloadChart(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(disconnectEvent: SocketOnDisconnectEvent) {
        NewAppSocket.Manager.getSocketHolder().connect()
    }

    override fun useEventBus(): Boolean = true

    override fun onDestroy() {
        // Disconnects the shared socket holder and dismisses both popups before the base teardown
        // runs.
        NewAppSocket.Manager.getSocketHolder().disconnect()
        blackPop.dismiss()
        guidePopup?.dismiss()
        guidePopup = null
        super.onDestroy()
    }

    override fun onFollowResult(action: Int, result: Boolean) {
        if (result) {
            // On a successful follow, a bubble is shown above the follow button. With location y
            // 1800 and height 90, the y offset is 1800 - 90/3*2 = 1740, and x is a third of the
            // screen x.
            if (action == 2) {
                // 在关注按钮上方显示提示气泡
                val height = mBinding.followLayout.height
                val width = mBinding.followLayout.width
                val location = IntArray(2)
                mBinding.followLayout.getLocationOnScreen(location)
                blackPop.show(
                    ResUtils.getString2(R.string.trade_symbol_detail_follow_hint),
                    mBinding.followLayout,
                    Gravity.TOP,
                    location[0] / 3,
                    location[1] - (height / 3 * 2)
                )
                // Flipped rather than set, so isFollowed stays the opposite of the last action
                // sent.
                isFollowed = !isFollowed
                mBinding.followImage.setImageResource(R.mipmap.trade_icon_symbol_detail_follow)
            } else {
                isFollowed = !isFollowed
                mBinding.followImage.setImageResource(R.mipmap.trade_icon_symbol_detail_add_follow)
            }
        } else {
            // Failures leave isFollowed and the icon unchanged and show a short tip for 1000 ms.
            if (action == 2) {
                showTime(createTipDialog(this, ResUtils.getString2(R.string.attention_fail), 3), 1000L)
            } else {
                showTime(createTipDialog(this, ResUtils.getString2(R.string.cancel_attention_fail), 3), 1000L)
            }
        }
    }
}
