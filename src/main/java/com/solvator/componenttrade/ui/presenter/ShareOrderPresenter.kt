/*
 * Loads the user's trading accounts and history orders over HTTP, turns them into display models
 * and pushes them to the attached View. loadAccountList caches one selectable item per account in
 * accountList and reports the chosen account to the view. loadHistoryOrders and buildOrderItem
 * read the account index back from the view through getAccountIndex, falling back to 0 when no
 * view is attached. Every subscription is added to mCompositeDisposable.
 */
package com.solvator.componenttrade.ui.presenter

import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.expand.kotlin.applyObservableSchedulers
import com.solvator.basiclib.expand.kotlin.applySingleSchedulers
import com.solvator.basiclib.expand.kotlin.bindTo
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserBusinessImpl
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.newmodel.viewmodel.ShareOrderViewModel
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.widget.dialog.accountdialog.ChangeAccountItemViewModel
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.ShareOrdersItemBean
import io.reactivex.Observable
import org.joda.time.DateTime
import javax.inject.Inject
import kotlin.math.pow

class ShareOrderPresenter @Inject constructor() : WPresenter<ShareOrderPresenter.View>() {
    /**
     * Cleared and refilled on each successful account load; getAccounts hands out this same
     * instance, so callers see later reloads.
     */
    private val accountList = ArrayList<ChangeAccountItemViewModel<AccountListModel>>()
    private val userBusiness = UserBusinessImpl()

    fun getAccounts(): List<ChangeAccountItemViewModel<AccountListModel>> = accountList

    fun loadAccountList(accountIndex: Int) {
        // Each account in the response is emitted on its own, mapped, then gathered back into one
        // list by toList. If the service returns null, the safe calls skip the whole chain and the
        // view is never updated.
        HttpManager.getInstance().getAccountService().getOtherAccount(accountIndex)?.flatMap { res ->
            Observable.fromIterable(res.data.items)
        }?.map {
            ChangeAccountItemViewModel(it).apply {
                brokerName = it.brokerName
                index = it.accountIndex
                // Marks the account whose index matches the one UserManager currently holds.
                isSelected = it.accountIndex == UserManager.getAccountIndex()
                isTrader = UserManager.isInvestorType(it.userType)
                // Broker ids that UserManager rejects get type 1, valid ones get 0.
                type = if (!UserManager.isValidBrokerId(it.brokerID)) {
                    1
                } else {
                    0
                }
                // For example, account 12345 held by an investor type gives "12345 " plus the
                // trader label; any other account gives "12345 " with a trailing space.
                title = it.account.toString() + " " + if (isTrader) {
                    ResUtils.getString2(R.string.trader)
                } else {
                    ""
                }
                brokerId = it.brokerID
                MT4Account = it.account
            }
        }?.toList()?.applySingleSchedulers()?.subscribe({
            accountList.clear()
            accountList.addAll(it)

            // Uses the selected account, or the first one when none matches; an empty result hides
            // the account title instead.
            if (accountList.isNotEmpty()) {
                val checkItem = accountList.firstOrNull {
                    it.isSelected
                } ?: accountList[0]
                mView?.upDataAccountTitle(checkItem.brokerId, checkItem.MT4Account.toString(), checkItem.index)
                mView?.setAccountIndex(checkItem.index)
            }else{
                mView?.hideAccountTitleView()
            }

        }, {
            // Errors are only printed, so the cached list and the view keep their previous state.
            it.printStackTrace()
        })?.bindTo(mCompositeDisposable)
    }

    fun loadHistoryOrders(request: UserOrderRequest) {
        HttpManager.getInstance().getTradeService().getHistoryOrder(UserManager.getUserId(), mView?.getAccountIndex() ?: 0, request)?.map {
            // A non-zero response code is turned into an error so the failure branch below runs
            // instead of delivering data.
            if (it.code != 0) throw RuntimeException("failed")
            val list = ArrayList<ShareOrdersItemBean>()
            if (!it.data.items.isNullOrEmpty()) {
                it.data.items.forEach { order ->
                    list.add(buildOrderItem(order, it.data.brokerTimeZone))
                }
            }
            // Carries the built items together with the broker time zone offset that was also used
            // to format their times.
            Pair(list, it.data.brokerTimeZone)
        }?.applyObservableSchedulers()?.subscribe({
            mView?.notifyOrdersData(it.first)
            mView?.getTimeZoneSuccess(it.second)
        }, {
            it.printStackTrace()
            // -100 is passed to the view in place of a real offset when the request fails.
            mView?.getTimeZoneSuccess(-100)
            mView?.finishRefresh()
            mView?.endLoadMore()

        })?.bindTo(mCompositeDisposable)
    }

    private fun buildOrderItem(order: OrderPositionResponse.TradePositionOrder, timeOffset: Int): ShareOrdersItemBean {
        val item = ShareOrdersItemBean(8192)
        // The standard symbol wins whenever it is non-blank; otherwise the raw symbol is used, or
        // an empty string.
        if (order.ex?.standardSymbol.isNullOrBlank()) {
            item.symbol = order.symbol ?: ""
        } else {
            item.symbol = order.ex?.standardSymbol ?: ""
        }
        item.isBuy = order.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value
        item.volume = order.volume.toString() + " Lots"
        // Prices are formatted to the symbol's digits only when digits is positive; otherwise the
        // plain Double text is used.
        val openP = if (order.digits > 0) {
            StringUtils.getStringByDigits(order.openPrice.toString(), order.digits)
        } else order.openPrice.toString()
        val closeP = if (order.digits > 0) {
            StringUtils.getStringByDigits(order.closePrice.toString(), order.digits)
        } else order.closePrice.toString()
        item.price =
            openP +
                    " - " + closeP
        item.profit = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(order.profit)
        item.profitColor =
            ResUtils.getColor(
                if (order.profit < 0) {
                    R.color.color_dd5555
                } else R.color.color_00945F
            )
        // price difference scaled to pips by the symbol's digits
        val pips = 10.0.pow(order.digits - 1)
        // cmd 0 measures close minus open, any other cmd measures open minus close. This step also
        // writes the close price into the order's bid or ask field, so the input order is changed.
        if (order.cmd == 0) {
            order.bid = order.closePrice.toString()
            item.pips = DoubleUtil.formatNormal(DoubleUtil.round2Decimal(ArithUtils.mul(ArithUtils.sub(order.closePrice, order.openPrice), pips)), 2) + " pips"
        } else {
            order.ask = order.closePrice.toString()
            item.pips = DoubleUtil.formatNormal(DoubleUtil.round2Decimal(ArithUtils.mul(ArithUtils.sub(order.openPrice, order.closePrice), pips)), 2) + " pips"
        }
        // Open and close times are Unix seconds, multiplied by 1000 into milliseconds and shifted
        // by the broker offset. A zero TP or SL shows "N/A", and a zero swap or commission shows
        // "$0.0". isPast is true only when closeTime is positive.
        item.shareOrderViewModel =
            ShareOrderViewModel(
                tradeId = order.tradeID,
                orderType = item.orderType,
                symbol = order.symbol ?: "",
                standardSymbol = order.ex?.standardSymbol ?: "",
                orderCategory = ResUtils.getString2(if (item.isBuy == true) R.string.buy_upper_case else R.string.sell_upper_case),
                isBuy = item.isBuy == true,
                openVolume = order.volume,
                standardLots = order.ex?.standardLots ?: 0.0,
                openTime = TimeUtils.formatDateWithOffset(DateTime(order.openTime * 1000L).toDate(), timeOffset, "dd MMM yyyy, HH:mm:ss"),
                closeTime = TimeUtils.formatDateWithOffset(DateTime(order.closeTime * 1000L).toDate(), timeOffset, "dd MMM yyyy, HH:mm:ss"),
                openPrice = openP,
                closePrice = closeP,
                TP = if (order.tp == 0.0) "N/A" else StringUtils.getStringByDigits(order.tp.toString(), order.digits),
                SL = if (order.sl == 0.0) "N/A" else StringUtils.getStringByDigits(order.sl.toString(), order.digits),
                rateOfReturn = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(order.profit),
                pips = item.pips,
                swap = if (order.swap == 0.0) "\$0.0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(order.swap),
                commission = if (order.commission == 0.0) "\$0.0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(order.commission),
                traderName = order.ex?.traderName ?: "",
                userId = UserManager.getUserId(),
                accountIndex = mView?.getAccountIndex() ?: 0,
                isPast = order.closeTime > 0
            )
        return item
    }

    /**
     * Callbacks the presenter drives; getAccountIndex is also read back as input for both order
     * requests.
     */
    interface View : IView {
        fun notifyOrdersData(list: List<ShareOrdersItemBean>)
        fun getAccountIndex(): Int
        fun setAccountIndex(index: Int)
        fun getTimeZoneSuccess(brokerTimeZone: Int)
        fun finishRefresh()
        fun endLoadMore()
        fun upDataAccountTitle(brokerId: Int, account: String, index: Int)
        fun hideAccountTitleView()
    }
}
