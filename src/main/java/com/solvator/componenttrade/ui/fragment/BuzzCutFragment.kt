/*
 * Shows the account's open positions as a flat list in which symbol category rows can expand into
 * single-order child rows, grouped either by symbol or by order. The presenter delivers data
 * through its View callbacks: a successful load is regrouped, and the result replaces the
 * adapter-backed list. Taps from the adapter open trade, SL/TP and detail screens or start closes,
 * which go through confirmation popups or straight through in quick-close mode. Results come back
 * through presenter callbacks or onActivityResult, and each ends in a reload. EventBus events,
 * resume and pull-to-refresh also reload, and any reload issues a request only when orderType is
 * 1.
 */
package com.solvator.componenttrade.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.data.viewmodel.BuzzCutChildBean
import com.solvator.basiclib.data.viewmodel.CommonOrderDetailModel
import com.solvator.basiclib.data.viewmodel.CustomOrderHeadItemBean
import com.solvator.basiclib.data.viewmodel.SlTpViewModel
import com.solvator.basiclib.event.OrderRefreshEvent
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.TradeOrderOpenEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.oldmodel.MT4ResultEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.TradeSignalResponse
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.popupwindow.CommonRadioPop
import com.solvator.basiclib.widget.popupwindow.QuickClosePositionPop
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentBuzzCutBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.model.viewmodel.BuzzCutCategoryBean
import com.solvator.componenttrade.ui.adapter.BuzzCutFragmentAdapter
import com.solvator.componenttrade.ui.presenter.BuzzCutFragmentPresenter
import com.solvator.componenttrade.widget.OnlineOrderPopupWindow
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class BuzzCutFragment : MFragment<BuzzCutFragmentPresenter, FragmentBuzzCutBinding>(),
  BuzzCutFragmentPresenter.View,
  View.OnClickListener, BuzzCutFragmentAdapter.OnSlidLayoutClickListener {
  /**
   * Read from the fragment arguments and defaults to 1 only when a bundle exists without the key;
   * requestOrderList loads only for 1, and the new-user guide is considered only for 1 or 2.
   */
  private var orderType = 0
  private var userId = 0
  private var userType = 0
  private var accountIndex = 0
  /**
   * True while the list is dragging or settling; signal events are dropped meanwhile, and the list
   * is fully rebound once scrolling returns to idle.
   */
  private var isScrolling = false
  private var emptyView: View? = null
  private var tipView: View? = null
  private var tipTitleView: TextView? = null
  private var tipSubtitleView: TextView? = null
  private var tipTotalNumberView: TextView? = null
  /**
   * Single order the user last acted on for SL/TP or closing, kept so the asynchronous presenter
   * result or the SL/TP screen result can be applied to it.
   */
  private var currentChildBean: BuzzCutChildBean? = null
  /**
   * Category row the user last acted on; batchCloseOrderSuccess uses it for its messages, and
   * onActivityResult reads it when not sorting by symbol. Both selections are cleared only after a
   * successful SL/TP update.
   */
  private var currentCategoryBean: BuzzCutCategoryBean? = null
  /**
   * Popup currently on screen, or null once dismissed; live range and profit pushes are forwarded
   * to it only while it exists and its trade ID matches.
   */
  private var closePositionPop: QuickClosePositionPop? = null

  /**
   * Grouping mode read from the sort setting; only SORT_BY_SYMBOL is compared, so every other
   * value takes the by-order path.
   */
  private var sortType = 0
  private var needRefresh = false
  /**
   * Flat list shared with the adapter by reference: category rows, each followed by its child rows
   * while expanded. It is mutated in place and then redrawn with notifyDataSetChanged.
   */
  private val datas: MutableList<MultiItemEntity> = mutableListOf()
  private val adapter = BuzzCutFragmentAdapter(datas)
  private val symbolList: MutableList<String> = mutableListOf()

  /** Its @Subscribe handlers take the socket, symbol and account events. */

  override fun useEventBus() = true


  override fun getLayoutId() = R.layout.fragment_buzz_cut

  override fun injectFragmentComponent(component: FragmentComponent) {
    component.inject(this)
  }

  /**
   * Arguments are read before the first request so orderType is already set when requestOrderList
   * checks it. The empty view is inflated before any presenter result can need it.
   */
  override fun initViews() {
    initArgsAndTipView()
    initSwipeRefresh()
    initErrorView()
    initRecyclerView()
    requestOrderList()
  }

  /**
   * Records a page view each time the fragment becomes visible, not just on creation.
   */
  override fun onVisibleToUserChanged(
    isVisibleToUser: Boolean,
    invokeInResumeOrPause: Boolean
  ) {
    super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
    if (isVisibleToUser) {
      StatisticsWrap.trackPageViewWithUser("/订单/头寸")
    }
  }

  private fun initErrorView() {
    // Inflated once without a parent so the same view can be handed to the adapter as its empty
    // view on every empty or failed load.
    emptyView = LayoutInflater.from(activityInstance).inflate(R.layout.layout_status_error, null, false)
  }

  private fun initArgsAndTipView() {
    // With no arguments at all, the fields keep their 0 defaults, so orderType stays 0 and no list
    // request is ever sent.
    arguments?.let {
      initParams(
        it.getInt("orderType", 1),
        it.getInt("userId", 0),
        it.getInt("userType", 0),
        it.getInt("accountIndex", 0)
      )
    }
    // One top tip view is inflated and reused for every toast; showTopTip only rewrites its three
    // cached text views.
    tipView = LayoutInflater.from(context).inflate(R.layout.layout_pop_from_top, null)
    tipTitleView = tipView?.findViewById(R.id.tv_tip_title)
    tipSubtitleView = tipView?.findViewById(R.id.tv_tip_subtitle)
    tipTotalNumberView = tipView?.findViewById(R.id.tv_tip_total_number)
    //初始化排序
    sortType =
      parseToInt(SettingSharePrefernce.getSortBy(context, "key_of_buzz_cut"))
    // The sort label is restored from the stored sort type so it matches the grouping used on the
    // first load.
    mBinding.tvTypeOfSort.text = SignalFilterTools.getOrderTypeTitle(sortType)
    mBinding.tvTypeOfSort.setOnClickListener(this)
  }

  private fun initRecyclerView() {
    mBinding.recyclerView.adapter = adapter
    mBinding.recyclerView.layoutManager = LinearLayoutManager(activityInstance)
    mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
      ) {
        // Any non-idle state, dragging or settling, counts as scrolling.
        isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // Full rebind after scrolling stops, so updates skipped while scrolling become visible.
          adapter.notifyDataSetChanged()
        }
      }
    })
    val itemAnimator = mBinding.recyclerView.itemAnimator
    // Change animations are switched off so frequent in-place item refreshes redraw without the
    // change animation.
    if (itemAnimator != null && itemAnimator is SimpleItemAnimator) {
      itemAnimator.supportsChangeAnimations = false
    }
    adapter.setOnSlidLayoutClickListener(this)
  }

  private fun initSwipeRefresh() {
    mBinding.swipeRefreshLayout.setColorSchemeResources(R.color.main_color_orange)
    // The spinner is stopped again by notifyOrdersList on success or loadFailed on failure.
    mBinding.swipeRefreshLayout.setOnRefreshListener {
      requestOrderList()
    }
  }

  /**
   * Throws if no user copy is available. Returns true for trader-role accounts, which makes the
   * MT4 result handler ignore its events.
   */
  private fun checkAccountType(): Boolean {
    val user = UserManager.getUserCopy()!!
    return AccountManager.isTraderRole(user.accountListModel.accountType)
  }

  /**
   * Single entry point for every reload path; for any orderType other than 1 it does nothing.
   */
  private fun requestOrderList() {
    if (orderType == 1) {
      mPresenter.getBuzzCutOrderList(orderType)
    }
  }

  private fun setAccountIndex(accountIndex: Int) {
    this.accountIndex = accountIndex
  }

  /**
   * Replaces the list contents with the grouped rows and re-enables pull-to-refresh. The guide is
   * shown only when rows exist, orderType is 1 or 2 and the guide flag is unset. The early return
   * keeps it visible; every other case hides it.
   */
  fun notifyOrdersList(mutableList: MutableList<MultiItemEntity>) {
    mBinding.swipeRefreshLayout.isEnabled = true
    mBinding.swipeRefreshLayout.isRefreshing = false
    datas.clear()
    datas.addAll(mutableList)
    adapter.setList(datas)
    mBinding.recyclerView.stopScroll()
    // An empty result shows the shared empty view instead of rows.
    if (datas.isEmpty()) {
      emptyView?.let { adapter.setEmptyView(it) }
    }
    if (datas.isNotEmpty()) {
      // 新手指引
      if (orderType == 1 || orderType == 2) {
        val isGuided = SPUtils.getInstance("guide").getBoolean("trade_order_user_guide", false)
        if (!isGuided) {
          mBinding.tvUserGuide.visibility = View.VISIBLE
          return
        }
      }
    }
    mBinding.tvUserGuide.visibility = View.GONE
  }


  /**
   * Forwards the total count only when the host activity implements CallBack and is not finishing;
   * otherwise the count is dropped.
   */
  override fun returnOrderSize(total: Int) {
    activity?.let {
      if (it is CallBack && it.isFinishing.not()) {
        it.onCallBack(orderType, total)
      }
    }
  }

  /**
   * On failure the previously shown rows stay, and the empty view is set only when nothing is
   * displayed.
   */
  override fun loadFailed(it: Throwable) {
    mBinding.swipeRefreshLayout.isEnabled = true
    mBinding.swipeRefreshLayout.isRefreshing = false
    if (datas.isEmpty()) {
      emptyView?.let { view -> adapter.setEmptyView(view) }
    }
  }

  override fun getOrderList(symbolList: MutableList<String>) {
    this.symbolList.clear()
    this.symbolList.addAll(symbolList)
  }

  @SuppressLint("SetTextI18n")
  override fun getTimeZoneSuccess(brokerTimeZone: Int) {
    // Sign and magnitude are formatted separately: 3 gives "UTC+3", -5 gives "UTC-5" and 0 gives
    // "UTC+0".
    mBinding.tvTime.text = "UTC${if (brokerTimeZone >= 0) "+" else "-"}${abs(brokerTimeZone)}"
  }

  /**
   * Based on the userType argument equalling 1, not on the account role that checkAccountType
   * inspects.
   */
  override fun isTrader(): Boolean {
    return userType == 1
  }

  override fun onShowSamAccountPop() {
    showTopTip(
      false,
      ResUtils.getString(R.string.system_tip),
      ResUtils.getString(R.string.system_content)
    )
  }

  /**
   * 顶部提示，播放成功或失败提示音
   */
  private fun showTopTip(
    success: Boolean,
    title: CharSequence,
    subtitle: CharSequence,
    totalNumber: CharSequence = ""
  ) {
    // The sound plays only when the trader sound setting is on, and the success flag picks which
    // sound.
    if (SettingSharePrefernce.isTraderSound(context)) {
      ActivityTools.playSound(context, if (success) R.raw.do_success else R.raw.do_failed)
    }
    tipTitleView?.text = title
    tipSubtitleView?.text = subtitle
    tipTotalNumberView?.text = totalNumber
    // The total line appears only for non-empty text, so callers passing the default "" get a
    // two-line tip.
    tipTotalNumberView?.visibility = if (!TextUtils.isEmpty(totalNumber)) View.VISIBLE else View.GONE
    CustomToastUtils.setGravity(Gravity.TOP, 0, 0, R.style.TopDialogAnimation, true)
    CustomToastUtils.showCustomShortView(tipView)
  }

  /**
   * Removes the category's child rows from the list by its own childList and then empties that
   * list. Expansion state therefore depends on childList always holding exactly the rows inserted
   * by expandCategory.
   */
  private fun collapseCategory(item: BuzzCutCategoryBean) {
    // 只支持单个收起
    item.isExpanded = false
    datas.removeAll(item.childList)
    item.childList = mutableListOf()
    adapter.notifyDataSetChanged()
  }

  /**
   * Raw head items from the last successful load, before any grouping. Every lookup casts its
   * elements to CustomOrderHeadItemBean, so it must hold only that type.
   */
  private val originalList = mutableListOf<MultiItemEntity>()

  /**
   * The raw list is saved first, then grouped for display. The sort popup calls this again with a
   * copy of the saved list to regroup without a new request.
   */
  override fun getBuzzCutOrderListSuccess(mutableList: MutableList<MultiItemEntity>) {
    originalList.clear()
    originalList.addAll(mutableList)
    // By symbol, the first argument keeps only the first item per symbol: [EURUSD #1, EURUSD #2,
    // GOLD #3] yields [EURUSD #1, GOLD #3], while the full list is still passed as the second
    // argument.
    if (sortType == SORT_BY_SYMBOL) {
      val set = HashSet<String>()
      val singleList = mutableListOf<MultiItemEntity>()
      for (item in mutableList) {
        // Throws ClassCastException if the presenter delivers any other item type.
        item as CustomOrderHeadItemBean
        if (set.add(item.symbol)) singleList.add(item)
      }
      notifyOrdersList(OrderModelCoverHelp.buildGroupedList(singleList.toMutableList(), mutableList, sortType, context))
    } else {
      // By order, the same full list is passed in both positions.
      notifyOrdersList(OrderModelCoverHelp.buildGroupedList(mutableList, mutableList, sortType, context))
    }
  }

  /**
   * Handles three outcomes, and every one of them ends in a reload.
   */
  override fun batchCloseOrderSuccess(data: OrderPositionResponse, totalSize: Int) {
    // Several orders were returned and a category is selected: their volumes are summed and the
    // symbol is taken from the first. The count line shows the returned orders as successes and
    // the gap to totalSize as failures, e.g. totalSize 5 with 3 items gives 3 and 2.
    if (currentCategoryBean != null && data.items != null && data.items.isNotEmpty() && data.items.size > 1) {//持仓单大于1条
      var volume = 0.0
      for (item in data.items) {
        item.profit
        volume += item.getVolume()
      }
      val symbol = data.items[0].symbol
      showCloseSuccessMessage(volume, symbol, data.items.size, abs(totalSize - data.items.size), true)
      requestOrderList()
      return
    }
    // Exactly one returned order is reported as a single close; closeChildOrderSuccess reloads
    // too, so this path requests the list twice.
    if (data.items != null && data.items.isNotEmpty() && data.items.size == 1) {
      closeChildOrderSuccess(data.items[0])
    } else if (currentCategoryBean != null && (data.items == null || data.items.isEmpty())) {
      if (currentCategoryBean != null) {
        val arcVolume = currentCategoryBean!!.volume
        val symbol = currentCategoryBean!!.symbol
        showCloseSuccessMessage(arcVolume, symbol ?: "", 0, currentCategoryBean!!.orderCount, false)
      }
    }
    requestOrderList()
  }

  /**
   * Volume is formatted to two digits plus " Lots". The successful and failed counts fill the
   * order_success_number2 format in that order, and the success flag only selects the tip's sound.
   */
  private fun showCloseSuccessMessage(
    volume: Double,
    symbol: String,
    num: Int,
    failNum: Int,
    success: Boolean
  ) {
    val title = SpanUtils()
      .append(ResUtils.getString(R.string.closed_upper_case)).setForegroundColor(ResUtils.getColor(R.color.color_333333)).setFontSize(15, true).create()
    val subtitle = SpanUtils().append(StringUtils.getStringByDigits(volume, 2) + " Lots").setForegroundColor(ResUtils.getColor(R.color.color_666666)).append("  ").append(symbol).create()
    val builder = SpanUtils().append(String.format(ResUtils.getString(R.string.order_success_number2), num, failNum)).create()
    showTopTip(success, title, subtitle, builder)
  }

  /**
   * The direction label is Buy only when cmd equals the Buy reply value; any other cmd is shown as
   * Sell. The empty total hides the count line.
   */
  override fun closeChildOrderSuccess(data: OrderPositionResponse.TradePositionOrder) {
    val title = SpanUtils()
      .append(ResUtils.getString(R.string.closed_upper_case)).setForegroundColor(ResUtils.getColor(R.color.color_333333)).setFontSize(15, true).create()
    val builder = SpanUtils()
      .append(if (data.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value) ResUtils.getString(R.string.buy_upper_case) else ResUtils.getString(R.string.sell_upper_case))
      .setForegroundColor(ResUtils.getColor(R.color.color_666666))
      .append("  ")
      .append(DoubleUtil.setCommaDouble(data.volume) + " Lots").setForegroundColor(ResUtils.getColor(R.color.color_666666))
      .append("  ")
      .append(data.symbol)
      .create()
    showTopTip(true, title, builder, "")
    requestOrderList()
  }

  /**
   * The raw message is mapped by OnlineOrderPopupWindow.getError to the subtitle shown under the
   * failure title.
   */
  override fun closeChildOrderFailed(msg: String) {
    val name = ResUtils.getString(R.string.online_transaction_close_fail)
    val code = OnlineOrderPopupWindow.getError(msg)
    showTopTip(false, name, code, "")
  }

  /**
   * Packs the order into a SlTpViewModel and opens the SL/TP screen under REQUEST_CODE_SL_TP; the
   * chosen values come back in onActivityResult.
   */
  private fun openSlTpPage(
    symbol: String?,
    sl: Double,
    tp: Double,
    orderType: CharSequence?,
    openPrice: String?,
    volume: Double,
    orderDetail: CommonOrderDetailModel?,
  ) {
    StatisticsWrap.trackClickEventWithUser("订单/头寸/止损止盈", "OrderPositionSLTP")
    val data = SlTpViewModel().apply {
      this.openPrice = DoubleUtil.parseDouble(openPrice)
      this.symbolName = symbol ?: ""
      // Non-positive stop loss or take profit is passed as an empty string, meaning not set.
      this.stopLoss = if (sl > 0) sl.toString() else ""
      this.takeProfit = if (tp > 0) tp.toString() else ""
      this.volume = volume
      // Only a label exactly equal to the Buy string maps to 0; any other label, including null,
      // maps to 1.
      this.orderType = if (orderType != ResUtils.getString(R.string.buy_upper_case)) {
        1
      } else {
        0
      }
      this.typeOfPage = 29
      this.innerBean = orderDetail
    }
    ActivityRouterHelper.openProfitAndLoss(
      context,
      REQUEST_CODE_SL_TP,
      data
    )
  }

  /**
   * On success the tip text is built from the selected order, and on failure a fixed retry message
   * is used.
   */
  override fun setBuzzCutOrderSlTpSuccess(
    success: Boolean,
    sl: Double,
    tp: Double
  ) {
    val title: CharSequence
    val subtitle: CharSequence
    if (success) {
      // Symbol and digits come from the child selection when sorting by symbol and from the
      // category selection otherwise; digits fall back to 2 when no selection is set.
      val symbol = if (sortType == SORT_BY_SYMBOL) currentChildBean?.let { it.symbol ?: "" } else currentCategoryBean?.let { it.symbol ?: "" }
      val digits = (if (sortType == SORT_BY_SYMBOL) currentChildBean?.digits else currentCategoryBean?.digits) ?: 2
      title = ResUtils.getString(R.string.set_success)
      val slText = if (sl > 0) {
        "  ${ResUtils.getString(R.string.sl_upper_case)} ${StringUtils.getStringByDigits(sl.toString(), digits)}"
      } else {
        ""
      }
      val tpText = if (tp > 0) {
        "  ${ResUtils.getString(R.string.tp_upper_case)} ${StringUtils.getStringByDigits(tp.toString(), digits)}"
      } else {
        ""
      }
      val builder = SpanUtils()
        .append(symbol ?: "")
        .append(slText)
        .append(tpText)
        .create()
      subtitle = builder.toString()
    } else {
      title = ResUtils.getString(R.string.setting_fail)
      subtitle = ResUtils.getString(R.string.net_enable_retry)
    }
    // If the subtitle ends up empty, e.g. no symbol with both values at zero, no tip is shown, the
    // selections are kept and no reload happens.
    if (title.isNotEmpty() && subtitle.isNotEmpty()) {
      showTopTip(success, title, subtitle, "")
      currentChildBean = null
      currentCategoryBean = null
      requestOrderList()
    }
  }

  /**
   * Unlike the success path, a failure keeps the current selections and does not reload.
   */
  override fun setBuzzCutOrderSlTpFailed(msg: String) {
    val name = ResUtils.getString(R.string.setting_fail)
    val code = OnlineOrderPopupWindow.getError(msg)
    showTopTip(false, name, code, "")
  }

  /**
   * Quick close is stored only after the presenter confirms, so later closes skip the confirmation
   * popup.
   */
  override fun disableFastCloseSuccess() {
    SettingSharePrefernce.setQuickPosition(context, true)
  }

  /**
   * 打开交易卡片
   */
  private fun openTradeDetail(symbol: String?) {
    StatisticsWrap.trackClickEventWithUser("订单/头寸/交易", "OrderPositionTrade")
    ActivityRouterHelper.openNewSymbolTrade(activity, symbol, "15")
  }

  /**
   * Category rows toggle expansion, and the second area opens the detail screen.
   */
  override fun onParentClickListener(view: View, position: Int) {
    when (view.id) {
      R.id.cl_parent_first -> {
        var pos = position
        val item = datas[position] as BuzzCutCategoryBean
        val isOpened = item.isExpanded
        if (isOpened) {
          collapseCategory(item)
        } else {
          // Another category is expanded, so the list is rebuilt from category rows only, dropping
          // every child row and clearing all expansion flags.
          val collapseIndex = datas.indexOfFirst { (it is BuzzCutCategoryBean && it.isExpanded) }
          if (collapseIndex > -1) {
            val singleList = mutableListOf<BuzzCutCategoryBean>()
            for (it in datas) {
              if (it is BuzzCutCategoryBean) singleList.add(it)
            }
            datas.clear()
            datas.addAll(singleList)
            // The tapped row's index is recomputed in the category-only list, because the adapter
            // position counted the other group's child rows. For [A, a1, a2, B], tapping B at 3
            // gives index 1, and B's children are inserted at 2.
            for (index in singleList.indices) {
              singleList[index].let {
                it.isExpanded = false
                if (item.symbol == it.symbol) {
                  datas.removeAll(it.childList)
                  it.childList = mutableListOf()
                  pos = index
                }
              }
            }
          }
          // Without that rebuild, pos remains the adapter position, which is correct when nothing
          // else was expanded.
          expandCategory(item, pos)
        }
      }
      // The row is cast to a child bean when sorting by symbol and to a category bean otherwise;
      // the result is handled under REQUEST_CODE_ORDER_DETAIL.
      R.id.cl_parent_second -> {
        //头寸详情
        if (sortType == SORT_BY_SYMBOL) {
          ActivityRouterHelper.openBuzzOrderDetail(
            context,
            OrderModelCoverHelp.toOrderDetailModel(datas[position] as BuzzCutChildBean, isTrader(), 101),
            101,
            REQUEST_CODE_ORDER_DETAIL
          )
        } else {
          ActivityRouterHelper.openBuzzOrderDetail(
            context,
            OrderModelCoverHelp.categoryToDetailModel(datas[position] as BuzzCutCategoryBean, isTrader()),
            101,
            REQUEST_CODE_ORDER_DETAIL
          )
        }
      }
    }
  }

  /**
   * The row is looked up in the displayed list, so position must be a current index into it. Trade
   * and SL/TP actions behave the same for both row kinds, while closing differs.
   */
  override fun onSlideChildClickListener(view: View, position: Int) {
    //一级列表 跟二级列表 平仓逻辑不同 但是sltp跟交易的逻辑相同
    val item = datas[position]
    when (view.id) {
      R.id.tv_trade_first -> {
        if (item is BuzzCutCategoryBean) openTradeDetail(item.symbol)
      }

      R.id.tv_trade_child -> {
        if (item is BuzzCutCategoryBean) {
          openTradeDetail(item.symbol)
        } else if (item is BuzzCutChildBean) {
          openTradeDetail(item.symbol)
        }
      }

      // A category's SL/TP uses the last raw order with the same symbol, converted to a child bean
      // and stored as the child selection. The category's own SL, TP, price and volume fill the
      // screen.
      R.id.tv_sl_tp_first -> {
        if (item !is BuzzCutCategoryBean) return
        // Any lookup or conversion miss ends the tap silently.
        val headBean = originalList.lastOrNull { (it as CustomOrderHeadItemBean).symbol == item.symbol } ?: return
        val childBean = OrderModelCoverHelp.headToChildBean(headBean as? CustomOrderHeadItemBean, context) ?: return
        this.currentChildBean = childBean
        openSlTpPage(
          item.symbol,
          item.sl,
          item.tp,
          childBean.buyText,
          item.openPrice.toString(),
          item.volume,
          OrderModelCoverHelp.toOrderDetailModel(childBean, isTrader(), 101)
        )
      }

      R.id.tv_sl_tp_child -> {
        if (item is BuzzCutChildBean) {
          this.currentChildBean = item
          openSlTpPage(
            item.symbol,
            item.sl,
            item.tp,
            item.buyText,
            item.openPrice.toString(),
            item.volume,
            OrderModelCoverHelp.toOrderDetailModel(item, isTrader(), 101)
          )
        } else if (item is BuzzCutCategoryBean) {
          this.currentCategoryBean = item
          openSlTpPage(
            item.symbol,
            item.sl,
            item.tp,
            item.buyText,
            item.openPrice.toString(),
            item.volume,
            OrderModelCoverHelp.categoryToDetailModel(item, isTrader())
          )
        }
      }

      R.id.tv_close_first -> {
        if (item !is BuzzCutCategoryBean) return
        // A category holding at most one order gets the single-order confirmation, using the raw
        // order matched by symbol and trade ID with the category's live profit and current price
        // copied in.
        if (item.orderCount <= 1) {
          val lastItem = originalList.lastOrNull { (it as CustomOrderHeadItemBean).symbol == item.symbol && it.orderId == item.tradeID } ?: return
          val childBean = OrderModelCoverHelp.headToChildBean(lastItem as? CustomOrderHeadItemBean, context) ?: return
          childBean.originProfit = item.originProfit
          childBean.originCurrentPrice = item.originCurrentPrice
          showChildClosePop(childBean)
        } else {
          showCategoryClosePop(item)
        }
      }

      R.id.tv_close_child -> {
        // In quick-close mode a child row closes immediately without confirmation, and a category
        // row goes through showCategoryClosePop, which also closes directly in this mode.
        if (SettingSharePrefernce.isQuickPosition(context)) {
          if (item is BuzzCutChildBean) {
            //头寸的平仓按钮
            currentChildBean = item
            closePosition(item.volume, item.tradePositionOrder.tradeID)
          } else if (item is BuzzCutCategoryBean) {
            currentCategoryBean = item
            showCategoryClosePop(item)
          }
        } else {
          if (item is BuzzCutChildBean) {
            showChildClosePop(item)
          } else if (item is BuzzCutCategoryBean) {
            val singleOrder = originalList.lastOrNull { (it as CustomOrderHeadItemBean).symbol == item.symbol && it.orderId == item.tradeID } ?: return
            val childBean = OrderModelCoverHelp.headToChildBean(singleOrder as? CustomOrderHeadItemBean, context) ?: return
            childBean.originProfit = item.originProfit
            childBean.originCurrentPrice = item.originCurrentPrice
            showChildClosePop(childBean)
          }
        }
      }
    }
  }

  /**
   * In quick-close mode the category closes at once; otherwise a confirmation popup is built and
   * kept in closePositionPop for live updates.
   */
  private fun showCategoryClosePop(item: MultiItemEntity) {
    //快速平仓
    if (SettingSharePrefernce.isQuickPosition(context)) {
      if (item is BuzzCutCategoryBean) {
        currentCategoryBean = item
        closeCategory(item)
      }
    }
    //普通平仓
    else if (item is BuzzCutCategoryBean) {
      currentCategoryBean = item
      closePositionPop = QuickClosePositionPop(context)
      // The direction label comes from net volume, with cmd 0 counted positive and everything else
      // negative: buy 1.0 with sell 0.5 nets 0.5 and shows Buy, and a net of exactly 0 also shows
      // Buy. The price field carries the order count here.
      val popup = XPopup.Builder(context)
        .moveUpToKeyboard(false)
        .dismissOnTouchOutside(true)
        .setPopupCallback(object : SimpleCallback() {
          override fun onDismiss() {
            super.onDismiss()
            // Clearing the reference stops live refreshes from targeting a dismissed popup.
            closePositionPop = null
          }
        })
        .asCustom(
          closePositionPop?.setTitle(ResUtils.getString(R.string.sure_close_position_all))
            ?.setProfitValue(StringUtils.getStringByDigits(item.originProfit, 2))
            ?.setProfitColor(item.profitColor)
            ?.setTypeValue(
              if (item.tradePositionOrderList.sumOf { if (it.cmd == 0) it.volume else -it.volume } < 0) {
                ResUtils.getString(R.string.sell_upper_case)
              } else {
                ResUtils.getString(R.string.buy_upper_case)
              }
            )
            ?.setSymbolName(item.symbol ?: "")
            ?.setTradeVolume(item.number?.toString() ?: "")
            ?.setOpenNowPrice(item.orderCount.toString())
            ?.setType(1)
            ?.setTradeID(item.tradeID)
            ?.setOnItemChildClickListener_2(object : QuickClosePositionPop.OnItemChildClickListener {
              override fun onConfirmClickListener(checkBox: CompoundButton?) {
                closePositionPop?.dismiss()
                closeCategory(item)
                //存储快速平仓状态
                if (checkBox != null && checkBox.isChecked) {
                  // A checked box asks the presenter to enable quick close; the setting itself is
                  // written in disableFastCloseSuccess.
                  mPresenter.enableFastClose()
                }
              }

              override fun onCheckedChanged() {
                VibratorUtil.Vibrate(context, 20)
              }
            })
        )
      popup?.show()
    }
  }

  /**
   * Uses the batch close when the category lists orders, otherwise closes the category's own trade
   * order as a single position.
   */
  private fun closeCategory(item: BuzzCutCategoryBean) {
    if (item.orderList.isNotEmpty()) {
      StatisticsWrap.trackClickEventWithUser("头寸/品种/平仓全部", "OrderPositionClossAll")
      mPresenter.batchCloseOrder2(item.orderList)
    } else {
      closePosition(item.volume, item.tradePositionOrder.tradeID)
    }
  }

  /**
   * A non-positive volume or trade ID sends nothing, with no message to the user.
   */
  private fun closePosition(volume: Double, tradeId: Int) {
    if (volume > 0 && tradeId > 0) {
      StatisticsWrap.trackClickEventWithUser("订单/头寸/平仓", "OrderPositionClose")
      mPresenter.closeOrder2(tradeId, volume)
    }
  }

  /**
   * Type 0 marks a single-order popup, so profit pushes for a category sharing the trade ID are
   * not applied to it.
   */
  private fun showChildClosePop(item: BuzzCutChildBean) {
    //快速平仓会传childbean 这里直接保存childbean 给回调使用
    currentChildBean = item
    closePositionPop = QuickClosePositionPop(context)
    val popup = XPopup.Builder(context)
      .moveUpToKeyboard(false)
      .dismissOnTouchOutside(true)
      .setPopupCallback(object : SimpleCallback() {
        override fun onDismiss() {
          super.onDismiss()
          closePositionPop = null
        }
      })
      .asCustom(
        closePositionPop
          ?.setProfitValue(StringUtils.getStringByDigits(item.originProfit, 2))
          ?.setProfitColor(item.profitColor)?.setTypeValue(item.buyText?.toString() ?: "")
          ?.setSymbolName(item.symbol ?: "")?.setTradeVolume(item.number?.toString() ?: "")
          ?.setOpenNowPrice(buildPriceRange(item))?.setType(0)?.setTradeID(item.TradeID)
          ?.setOnItemChildClickListener_2(object : QuickClosePositionPop.OnItemChildClickListener {
            override fun onConfirmClickListener(checkBox: CompoundButton?) {
              closePositionPop?.dismiss()
              // Closes the full volume of that order.
              closePosition(item.volume, item.tradePositionOrder.tradeID)
              //存储快速平仓状态
              if (checkBox != null && checkBox.isChecked) {
                mPresenter.enableFastClose()
              }
            }

            override fun onCheckedChanged() {
              VibratorUtil.Vibrate(context, 20)
            }
          })
      )
    popup?.show()
  }

  /**
   * Formats open and current price to the item's digits, joined by a hyphen, e.g. open then
   * current as "1.10-1.12".
   */
  private fun buildPriceRange(item: BuzzCutChildBean): CharSequence {
    return "${
      StringUtils.getStringByDigits(
        item.originOpenPrice,
        item.digits
      )
    }-${StringUtils.getStringByDigits(item.originCurrentPrice, item.digits)}"
  }

  private fun setUserId(userId: Int) {
    this.userId = userId
  }

  private fun setUserType(userType: Int) {
    this.userType = userType
  }

  /**
   * Copies the launch arguments into the fields that requests and the guide logic read.
   */
  private fun initParams(orderType: Int, userId: Int, userType: Int, accountIndex: Int) {
    setOrderType(orderType)
    setUserId(userId)
    setUserType(userType)
    setAccountIndex(accountIndex)
  }

  private fun setOrderType(orderType: Int) {
    this.orderType = orderType
  }

  /**
   * Values come back as strings under "STOP LOSS" and "TAKE PROFIT" and are parsed before being
   * sent. A detail screen result only triggers a reload.
   */
  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == REQUEST_CODE_SL_TP && resultCode == Activity.RESULT_OK) {
      val sl = data?.extras?.getString("STOP LOSS", "")
      val tp = data?.extras?.getString("TAKE PROFIT", "")
      //更新列表
      if (sortType == SORT_BY_SYMBOL) {
        // By symbol, the child selection's trade ID is updated; if no child is selected, nothing
        // is sent.
        if (currentChildBean != null) {//当前选中条目
          mPresenter.updateOrderSlTp(
            currentChildBean!!.tradePositionOrder.tradeID,
            DoubleUtil.parseDouble(sl), DoubleUtil.parseDouble(tp)
          )
        }
      } else {
        // Otherwise the category selection's trade ID is used. A category SL/TP started from the
        // first button stores a child instead, so in this mode it sends nothing.
        if (currentCategoryBean != null) {//当前选中条目
          mPresenter.updateOrderSlTp(
            currentCategoryBean!!.tradePositionOrder.tradeID,
            DoubleUtil.parseDouble(sl), DoubleUtil.parseDouble(tp)
          )
        }
      }
    } else if (requestCode == REQUEST_CODE_ORDER_DETAIL && resultCode == Activity.RESULT_OK) {
      //更新下头寸数据
      requestOrderList()
    }
  }

  /**
   * Opens the sort chooser. After a choice, the sort type is read back from the sort setting
   * rather than from the tapped item.
   */
  override fun onClick(v: View?) {
    if (v?.id == R.id.tv_type_of_sort) {
      XPopup.Builder(context)
        .moveUpToKeyboard(false)
        .asCustom(CommonRadioPop(context).setType(9).setTitleVisibility(View.INVISIBLE)
          .setOnItemChildClickListener(object : CommonRadioPop.OnItemChildClickListener {
            override fun onItemChildClick(item: ArrangementBean) {
              VibratorUtil.Vibrate(context, 20)
              // Re-reads the stored setting so that sortType matches the grouping about to be
              // rebuilt.
              sortType =
                parseToInt(SettingSharePrefernce.getSortBy(context, "key_of_buzz_cut"))
              if (sortType == SORT_BY_SYMBOL) {
                StatisticsWrap.trackClickEventWithUser("头寸/按品种", "OrderPositionSymbol")
              } else {
                StatisticsWrap.trackClickEventWithUser("头寸/按订单", "OrderPositionOrder")
              }
              mBinding.tvTypeOfSort.text = item.title
              val newList = mutableListOf<MultiItemEntity>()
              // A copy is needed because getBuzzCutOrderListSuccess clears originalList first;
              // passing originalList itself would empty its own input.
              newList.addAll(originalList)
              getBuzzCutOrderListSuccess(newList)
            }
          })).show()
    }
  }

  /**
   * Builds child rows from every raw order whose symbol matches, in load order, inserts them
   * directly after the category row and keeps them in childList for collapse.
   */
  private fun expandCategory(item: BuzzCutCategoryBean, position: Int) {
    VibratorUtil.Vibrate(context, 20)
    item.isExpanded = true
    val childs = mutableListOf<BuzzCutChildBean>()
    val filters = mutableListOf<MultiItemEntity>()
    // The cast assumes originalList holds only head items.
    for (bean in originalList) {
      if ((bean as CustomOrderHeadItemBean).symbol == item.symbol) {
        filters.add(bean)
      }
    }
    for ((index, it) in filters.withIndex()) {
      val bean = BuzzCutChildBean()
      if (it is CustomOrderHeadItemBean) {
        bean.TradeID = it.orderId
        bean.buyText = it.buyText
        bean.buyColor = it.buyColor
        bean.buyBgRes = it.buyBgRes
        bean.title = it.title
        bean.symbol = it.symbol
        bean.range = it.range
        bean.originProfit = it.originProfit
        bean.profit = StringUtils.getChangeAccountNetValueTextStyle(
          it.profit.toString(),
          15,
          12,
          context,
          false,
          false
        )
        bean.profitColor = OrderModelCoverHelp.getProfitColor(it.originProfit)
        bean.point = it.point
        bean.pointColor = OrderModelCoverHelp.getProfitColor(it.originPoint)
        bean.number = it.number
        bean.numberColor = ResUtils.getColor(R.color.color_333333)
        bean.type = 1
        // A missing detail item yields a blank trade order instead of null, so later close and
        // SL/TP code can read it.
        bean.tradePositionOrder = it.detailItem?.tradePositionOrder ?: OrderPositionResponse.TradePositionOrder()
        bean.sl = it.sl
        bean.tp = it.tp
        // A null volume becomes 0.0, which closePosition then ignores.
        bean.volume = it.volume ?: 0.0
        bean.openPrice = it.openPrice
        bean.digits = it.digits
        bean.originOpenPrice = it.originOpenPrice
        bean.originCurrentPrice = it.originCurrentPrice
        bean.originPoint = it.originPoint
        bean.BrokerTimeZone = it.brokerTimeZone
        bean.ask = it.ask
        bean.bid = it.bid
        childs.add(bean)
      }
    }
    // Insertion at position + 1 requires position to be the category's index in the current list.
    datas.addAll(position + 1, childs)
    item.childList = childs
    adapter.notifyDataSetChanged()
  }

  /**
   * Applies a pushed price range only to the open popup with the same trade ID.
   */
  override fun onRefreshRange(range: CharSequence, symbolName: String, tradeID: String) {
    if (tradeID == closePositionPop?.getTradeID()) {
      closePositionPop?.notifyOpenPrice(range, symbolName)
    }
  }

  override fun onRefreshProfit(
    totalProfit: String,
    symbolName: String,
    type: Int,
    tradeID: String,
    profitColor: Int
  ) {
    // Type must match as well: category popups use 1 and single-order popups 0.
    if (closePositionPop != null && type == closePositionPop!!.getType() && tradeID == closePositionPop?.getTradeID()) {
      closePositionPop?.notifyProfit(totalProfit, symbolName, profitColor)
    }
  }

  /**
   * Ignored for trader-role accounts; qualifying result codes schedule a reload.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(response: MT4ResultEventResponse) {
    if (checkAccountType()) {
      return
    }
    if ((response.code == 0 && response.rcmd != 222) || response.code == 217 || response.code == 214 || response.code == 215 || response.code == 216) {
      // 延迟刷新持仓列表
      mBinding.recyclerView.removeCallbacks(refreshRunnable)
      // Cancelling before posting collapses a burst of results into one reload, one second after
      // the last.
      mBinding.recyclerView.postDelayed(refreshRunnable, 1000)
    }
  }

  /**
   * One shared Runnable instance is needed so removeCallbacks can cancel the pending reload.
   */
  private val refreshRunnable = Runnable { requestOrderList() }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * 监听信号改变
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: SignalEventResponse) {
    //当前页面可见并且不在滚动中
    if (!isVisibleToUser || isScrolling) return
    // Both the visibility flag and the user visible hint must hold before the adapter refreshes
    // rows from the signal.
    if (userVisibleHint) {
      adapter.refreshSignalData(event, orderType)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: PriceEventResponse) {
    //当前页面可见并且不在滚动中
    if (!isVisibleToUser || isScrolling) return
    if (userVisibleHint) {
      if (orderType == 2) {
      } else if (orderType == 1) {
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: TradeSignalResponse) {
    //刷新列表
    val action = event.action
    // Only open, close and update actions trigger a throttled reload, and only for orderType 1.
    if (orderType == 1 && (action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Open.value || action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Close.value || action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Update.value)) {
      mPresenter.throttleLastPositionOrder(orderType)
    }
  }

  /**
   * Hides the guide and stores its flag, so notifyOrdersList never shows it again.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: TradeOrderOpenEvent) {
    // 隐藏新手指引
    if (mBinding.tvUserGuide.visibility == View.VISIBLE) {
      mBinding.tvUserGuide.visibility = View.GONE
      SPUtils.getInstance("guide").put("trade_order_user_guide", true)
    }
  }

  /**
   * Has no thread mode, so it runs on the posting thread. User fields are updated only when logged
   * in with a user copy available.
   */
  @Subscribe
  fun onEvent(userStatusChangeEvent: UserStatusChangeEvent) {
    needRefresh = true
    if (UserManager.isLoggedIn()) {
      val user = UserManager.getUserCopy()
      if (user != null) {
        setUserId(user.id)
        setUserType(user.accountListModel.userType)
        setAccountIndex(user.accountListModel.accountIndex)
      }
    }
  }

  /**
   * Reloads once socket data has finished loading.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: SocketLoadDataSucccessEvent) {
    requestOrderList()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: OrderRefreshEvent) {
    // The reload is posted half a second later instead of running immediately.
    mBinding.recyclerView.postDelayed({
      requestOrderList()
    }, 500)
  }

  override fun isLazyLoadEnabled(): Boolean {
    return true
  }

  public override fun onLazyLoad() {

  }

  /**
   * Implemented by the host activity to receive the position count for this order type.
   */
  interface CallBack {
    fun onCallBack(type: Int, count: Int)
  }

  /**
   * Every resume reloads, including returns from the SL/TP and detail screens, on top of
   * onActivityResult.
   */
  override fun onResume() {
    super.onResume()
    requestOrderList()
  }

  companion object {
    const val REQUEST_CODE_SL_TP = 21
    const val REQUEST_CODE_ORDER_DETAIL = 37
    const val SORT_BY_SYMBOL = 0

    /**
     * Stores the arguments under the same keys initArgsAndTipView reads.
     */
    fun newInstance(orderType: Int, userId: Int, userType: Int, accountIndex: Int): BuzzCutFragment {
      val fragment = BuzzCutFragment()
      val bundle = Bundle()
      bundle.putInt("orderType", orderType)
      bundle.putInt("userId", userId)
      bundle.putInt("userType", userType)
      bundle.putInt("accountIndex", accountIndex)
      fragment.arguments = bundle
      return fragment
    }
  }
}
