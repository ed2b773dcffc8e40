/*
 * Loads pages of MAM orders and turns them into expandable list entries for the holding/history
 * screens. initData must run before getData, because it sets the product, the screen type and the
 * paging values that the query reads. getData calls getMamOrders and copies each returned item
 * into a TraderOrderItem. It then fills in Chinese symbol names and wraps each order as a head
 * entity with a single detail sub-item. The screen type held in the field type decides which rows
 * the detail shows, and whether the head offers a delete action.
 */
package com.solvator.componenttrade.ui.presenter

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.constants.Constants.OrdersOfUserAccount.OrderStatus
import com.solvator.basiclib.constants.Constants.OrdersOfUserAccount.PageField
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserBusinessImpl
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.net.model.newmodel.response.MamOrderInfo
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem
import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.MAMOrderDetailItemBean
import com.solvator.componenttrade.ui.contract.MAMOrdersHoldingContract
import com.solvator.componenttrade.ui.fragment.MAMOrdersHoldingFragment
import com.solvator.componentuser.mvp.model.viewbean.MAMOrderHeadItemBean
import io.reactivex.Observable
import org.joda.time.DateTime
import java.util.HashMap
import javax.inject.Inject

/**
 * Injected presenter; its mView and mCompositeDisposable come from WPresenter, and subscriptions
 * are added to that composite.
 */
class MAMOrdersHoldingPresenter @Inject constructor() : WPresenter<MAMOrdersHoldingContract.View>(), MAMOrdersHoldingContract.Presenter {

    @Inject
    lateinit var tradeBusiness: UserBusiness

    /**
     * Compared against the MAMOrdersHoldingFragment TYPE_* constants; set by initData and read
     * later by the bean builders.
     */
    var type = 1
    var productId = 0L
    var pageSize = 10
    /**
     * startTime and endTime are epoch seconds and are multiplied by 1000 before being given to
     * DateTime; -1 means unset.
     */
    var startTime = -1L
    var endTime = -1L
    /**
     * Passed straight to getMamOrders as the order-state filter; initData sets it to 0 for
     * TYPE_ALL and to 1 for closed trades.
     */
    var orderState = 1


    private fun buildQueryParams(): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            var status = OrderStatus.OPEN
            if (type == MAMOrdersHoldingFragment.TYPE_ALL) {
                status = OrderStatus.OPEN
            } else {
                status = OrderStatus.CLOSE

                // 按平仓时间排序
                put(PageField.CLOSE_TIME.key, PageField.CLOSE_TIME.fieldType)
            }
            put(status.key, status.type)

            put("openStartTime", DateTime(startTime * 1000).toString("yyyy-MM-dd"))

            // The close-date bound is added only when an end time is set and that moment has
            // already passed.
            if (endTime > 0 && System.currentTimeMillis() >= endTime * 1000) {
                put("closeEndTime", DateTime(endTime * 1000).toString("yyyy-MM-dd"))
            }
            put("view", "withFollow")
        }
    }


    /**
     * lastId is the paging cursor forwarded to the API. Each emitted page replaces or extends the
     * list via showData, and any terminal event stops the refresh indicator.
     */
    override fun getData(lastId: Int) {
        val disposable = Observable.just(type)
                .flatMap {
                    if (it == MAMOrdersHoldingFragment.TYPE_ALL) {
                        loadOpenOrders(lastId)
                    }
                    // The list emitted downstream is the one built by loadProductOrders.
                    loadProductOrders(lastId)
                }
                .applySchedulers()
                .subscribe({
                    mView?.showData(it.toMutableList())
                    mView?.endRefresh()
                    // An empty page means there is nothing further to page through, so load-more
                    // is closed.
                    if (it.isEmpty()) {
                        mView?.loadMoreEnd()
                    }
                }, {
                    it.printStackTrace()
                    mView?.endRefresh()
                }, {
                    mView?.endRefresh()
                })
        disposable.addTo(mCompositeDisposable)
    }

    override fun initData(pId: Long, type: Int) {
        productId = pId
         // The parameter shadows the field, so the qualifier is needed; without it the field would
         // keep its old value.
         this.type = type
        if (type == MAMOrdersHoldingFragment.TYPE_HISTORY_TRADE) {
            // 历史订单沿用默认的分页参数
        } else if (type == MAMOrdersHoldingFragment.TYPE_ALL) {
            // TYPE_ALL asks for state 0 with a page size of 1000, so a single request is meant to
            // cover every order. History keeps the defaults of 1 and 10.
            orderState = 0
            pageSize = 1000
        } else if (type == MAMOrdersHoldingFragment.TYPE_CLOSE_TRADE) {
            orderState = 1
        }
    }

    private fun loadProductOrders(lastId: Int): Observable<List<MultiItemEntity>> {
        // Results are requested sorted by CloseTime in descending order, starting after lastId.
        return HttpManager.getInstance().api.getMamOrders(productId, false, orderState, pageSize,
                lastId, "DESC", "CloseTime")
                .filter { it.data != null }
                .map {
                    val result = arrayListOf<TraderOrderItem>()
                    result.apply {
                            // A null items list yields an empty result, which getData treats as
                            // the end of paging.
                            it.data?.items?.forEach {
                                add(it.toTraderOrderItem())
                            }
                        }
                    // Names are written into the same objects in place, before they are converted
                    // into list entities.
                    applySymbolNames(result)
                    result
                }
                .map { result ->
                    convertOrderList(result)
                }
    }


    private fun loadOpenOrders(lastId: Int): Observable<List<MultiItemEntity>> {
        // Open orders for the logged-in user come from a separate business call; their r1 list
        // goes through the same conversion.
        return UserBusinessImpl().getOrders(UserManager.getUserId(), mView?.getActivityInstance(), pageSize,
                lastId, OrderStatus.OPEN)
                .map {
                    convertOrderList(it.r1)
                }
    }

    private fun applySymbolNames(result: List<TraderOrderItem>) {
        result.forEach {
            // The lookup is keyed by broker ID and raw symbol; a null result leaves the item
            // untouched.
            val cnName = OnlineOrderDataManager.getInstance().getChineseName(it.brokerID, it.symbol)
            if (cnName != null) {
                if (!TextUtils.isEmpty(cnName)) {
                    it.symbolCnName = cnName
                }
                // convertedSymbol is replaced by standardSymbol only when a name was found and the
                // standard symbol is non-empty.
                if (!TextUtils.isEmpty(it.standardSymbol)) {
                    it.convertedSymbol = it.standardSymbol
                }
            }
        }
    }

    /**
     * Produces one top-level head per order, each with exactly one detail child; for example, 3
     * orders give 3 entities, each holding 1 sub-item.
     */
    private fun convertOrderList(result: List<TraderOrderItem>): List<MultiItemEntity> {
        val entityList = arrayListOf<MultiItemEntity>()
        result.forEach {
            var head = it.toHeadItemBean()
            head.addSubItem(it.toDetailItemBean())
            entityList.add(head)
        }
        return entityList
    }

    private fun TraderOrderItem.toHeadItemBean(): MAMOrderHeadItemBean {
        return MAMOrderHeadItemBean(ticket.toString()).apply {
            title = this@toHeadItemBean.StandardSymbol
            setBuy(this@toHeadItemBean.isBuy())
            number = String.format(ResUtils.getString(R.string.trade_standart_lot), this@toHeadItemBean.StandardLots)
            chinese = this@toHeadItemBean.symbolCnName
            // Shows the open and close prices joined by a dash, for example "1.2345 - 1.24".
            range = OPEN_PRICE.toString() + " - " + CLOSE_PRICE
            profit = "$" + DoubleUtil.round2Decimal(PROFIT)
            // Losses use color_333333; zero and positive profit use color_00b876.
            profitColor = ResUtils.getColor(if (PROFIT < 0) {
                R.color.color_333333
            } else {
                R.color.color_00b876
            })
            // Pips are rounded to two decimals, formatted to two places, and followed by the
            // localized point suffix.
            point = DoubleUtil.formatNormal(DoubleUtil.round2Decimal(POINT),2) + ResUtils.getString(R.string.dot)
            // Delete is offered only on the TYPE_ALL screen.
            showDelete = type == MAMOrdersHoldingFragment.TYPE_ALL
        }
    }


    private fun TraderOrderItem.toDetailItemBean(): MAMOrderDetailItemBean {
        return MAMOrderDetailItemBean(ticket.toString()).apply {
            takeProfit = getTPStr()
            stopLoss = getSLStr()
            // History shows lots, open time and close time. TYPE_ALL shows lots, open time,
            // commission and swaps, with padding. Closed trades put commission first and move lots
            // to the fourth row.
            if (type == MAMOrdersHoldingFragment.TYPE_HISTORY_TRADE) {
                isBold = false
                firstRowLeft = ResUtils.getString(R.string.broker_hands)
                secondRowLeft = ResUtils.getString(R.string.kcsj)
                secondRowRight = ResUtils.getString(R.string.pcsj)

                firstRowEnd = DoubleUtil.format2Decimal(volume.toDouble())
                secondRowLeftEnd = OPEN_TIME
                secondRowRightEnd = CLOSE_TIME
            } else if (type == MAMOrdersHoldingFragment.TYPE_ALL) {
                firstRowLeft = ResUtils.getString(R.string.broker_hands)
                secondRowLeft = ResUtils.getString(R.string.kcsj)
                secondRowRight = ResUtils.getString(R.string.commission)
                thirdRowRight = ResUtils.getString(R.string.taxes)

                firstRowEnd = DoubleUtil.format2Decimal(volume.toDouble())
                secondRowLeftEnd = OPEN_TIME
                secondRowRightEnd = "$" + DoubleUtil.format2Decimal(COMMISSION)
                thirdRowRightEnd = "$" + DoubleUtil.format2Decimal(SWAPS)

                isNeedPadding = true
                isInvolvedSwitch = true

            } else if (type == MAMOrdersHoldingFragment.TYPE_CLOSE_TRADE) {
                firstRowLeft = ResUtils.getString(R.string.commission)
                secondRowLeft = ResUtils.getString(R.string.kcsj)
                secondRowRight = ResUtils.getString(R.string.pcsj)
                thirdRowRight = ResUtils.getString(R.string.taxes)
                fourLeft = ResUtils.getString(R.string.broker_hands)

                firstRowEnd = "$" + DoubleUtil.format2Decimal(COMMISSION)
                secondRowLeftEnd = OPEN_TIME
                secondRowRightEnd = CLOSE_TIME
                thirdRowRightEnd = "$" + DoubleUtil.format2Decimal(SWAPS)
                fourLeftEnd = DoubleUtil.format2Decimal(volume)

                isInvolvedSwitch = true
            }

            // Keeps the source order on the bean, so that toFollowTraderOrderItem can read it
            // back.
            orderItem = this@toDetailItemBean
        }
    }

    /**
     * The cast throws if the receiver is null or is not a MAMOrderDetailItemBean, so it must only
     * be called on detail entities.
     */
    fun MultiItemEntity?.toFollowTraderOrderItem(): FollowTraderOrderItem {
        val bean = this as MAMOrderDetailItemBean
        return FollowTraderOrderItem().apply {
            setTICKET(bean.orderItem.TICKET)
            // Encodes direction as CMD 0 for a buy and 1 for a sell, matching the Cmd convention
            // used in toTraderOrderItem.
            setCMD(if (!bean.orderItem.isBuy()) {
                1
            } else {
                0
            })
            standardSymbol = bean.orderItem.StandardSymbol
            standardLots = bean.orderItem.StandardLots
            setSYMBOL(bean.orderItem.SYMBOL)
            setVOLUME(bean.orderItem.VOLUME)
            setOPEN_TIME(bean.orderItem.OPEN_TIME)
            setCLOSE_TIME(bean.orderItem.CLOSE_TIME)
            setOPEN_PRICE(bean.orderItem.OPEN_PRICE)
            setCLOSE_PRICE(bean.orderItem.CLOSE_PRICE)
            setTP(bean.orderItem.TP)
            setSL(bean.orderItem.SL)
            setPROFIT(bean.orderItem.PROFIT)
            Point = bean.orderItem.POINT
            SWAPS = bean.orderItem.SWAPS
            COMMISSION = bean.orderItem.COMMISSION
            followedLogin = bean.orderItem.followedLogin
            followedStandardLots = bean.orderItem.followedStandardLots
        }
    }

    /**
     * Maps an API item to the older TraderOrderItem shape; the nickname, status, copy and bound
     * fields get fixed defaults.
     */
    private fun MamOrderInfo.ItemsBean.toTraderOrderItem(): TraderOrderItem {
        return TraderOrderItem().apply {
            TICKET = TradeID.toInt()
            NICKNAME = ""
            SYMBOL = this@toTraderOrderItem.Symbol
            // A Cmd of 0 means a buy; any other value is treated as a sell, both in the label and
            // in isBuy.
            CMD = if (this@toTraderOrderItem.Cmd == 0) {
                "买入"
            } else {
                "卖出"
            }
            isBuy = this@toTraderOrderItem.Cmd == 0
            VOLUME = BrokerLots
            // Open and close times arrive in epoch seconds and are converted to milliseconds
            // before formatting.
            OPEN_TIME = DateTime(OpenTime * 1000).toString("yyyy-MM-dd HH:mm:ss")
            // A CloseTime of zero or less marks a still-open order, and it gets an empty
            // close-time string.
            CLOSE_TIME = if (this@toTraderOrderItem.CloseTime > 0) {
                DateTime(CloseTime * 1000).toString("yyyy-MM-dd HH:mm:ss")
            } else {
                ""
            }
            SL = this@toTraderOrderItem.SL
            TP = this@toTraderOrderItem.TP

            OPEN_PRICE = this@toTraderOrderItem.OpenPrice
            CLOSE_PRICE = this@toTraderOrderItem.ClosePrice

            PROFIT = this@toTraderOrderItem.Profit
            // The API's Pips value fills POINT, which the head bean later shows with the point
            // suffix.
            POINT = this@toTraderOrderItem.Pips
            SWAPS = this@toTraderOrderItem.Swaps
            COMMISSION = this@toTraderOrderItem.Commission

            COPY = false
            BOUND = false
            StandardLots = this@toTraderOrderItem.StandardLots
            StandardSymbol = this@toTraderOrderItem.StandardSymbol
            STATUS = ""
        }
    }

}
