/*
 * Fetches one page of orders for a trading account and turns each order into a two-level node for
 * an expandable list. loadOrders picks the sort field, status filter and page size from the order
 * type. It takes the account IDs and broker from the View, depending on isTrader(), and subscribes
 * to UserBusiness.getOrdersOfUserAccount. On success, buildOrderNodes pairs a head bean from
 * buildHeadItem with one detail bean from buildDetailItem for each order, and the View receives
 * the nodes with the total. Both builders read the shared orderType field, so it must hold the
 * request's type while they run.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.viewmodel.SubscribeOrderDetailItemBean
import com.solvator.basiclib.data.viewmodel.SubscribeOrderHeadItemBean
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.DoubleUtil.addDollarUnitOf2DecimalAndSetComma
import com.solvator.basiclib.utils.DoubleUtil.formatNormal
import com.solvator.basiclib.utils.DoubleUtil.formatNormalWithRoundMode
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componenttrade.R

import javax.inject.Inject

import kotlin.jvm.JvmField

/**
 * Dagger builds it through the empty injected constructor and fills userBusiness by field
 * injection; while userBusiness is null, loadOrders sends no request and calls neither View
 * callback, because every call on it is null-safe.
 */
class SubscribeDetailOrderPresenter @Inject constructor() : WPresenter<SubscribeDetailOrderPresenter.View?>() {


    // 1：当前持仓  0：历史订单  默认：null:跟单历史  持仓都是展开的
    private var orderType: Int? = null

    /**
     * Broker of the account whose orders were last requested: loadOrders stores getBrokerId() for
     * a trader and getMyBrokerId() otherwise, or 0 when the View gives null.
     */
    private var brokerId: Int = 0

    @Inject
    @JvmField
    var userBusiness: UserBusiness? = null


    /**
     * Supplies the callbacks and account lookups for loadOrders, which reads either the plain
     * getters or the getMy… getters depending on isTrader().
     */
    interface View : IView {

        /**
         * Receives the built nodes and the total taken from the response's r3 field; each node is
         * a head bean holding its detail bean as a child.
         */
        fun notifyOrdersList(mutableList: MutableList<BaseNode>, total: Int)

        fun loadFailed()

        fun endLoadMore()

        fun getBrokerId(): Int?

        fun getUserId(): Int?

        fun getAccountIndex(): Int?

        fun getMyAccountIndex(): Int?

        fun getMyBrokerId(): Int?

        fun isTrader(): Boolean
    }


    /**
     * 加载前端交易历史数据
     */
    @SuppressLint("CheckResult")
    fun loadOrders(orderType: Int?, page: Int = 1) {

        // The node builders read this field rather than a parameter, so the response handler
        // sets it to this request's type while it builds the nodes.
        this.orderType = orderType

        // Query arguments: the sort field, the status filter and an accountIndex string of the
        // form userId_accountIndex.
        val args: HashMap<String, String> = HashMap()

        val orderStatus: Constants.OrdersOfUserAccount.OrderStatus
        val pageSize: Int
        // Worked case: orderType 0 sends CLOSE_TIME sorting, CLOSE status and 15 rows per page.
        // Null, or any value other than 0 and 1, gives ALL status with the same sort field and
        // page size.
        when (orderType) {
            //实时持仓默认按照开仓时间排序
            1 -> {
                args["pageField"] = Constants.OrdersOfUserAccount.PageField.OPEN_TIME.fieldType
                orderStatus = Constants.OrdersOfUserAccount.OrderStatus.OPEN
                // Open positions ask for up to 10000 rows, so in practice they arrive in a single
                // page.
                pageSize = 10000
            }
            //历史持仓默认按照平仓时间排序
            0 -> {
                args["pageField"] = Constants.OrdersOfUserAccount.PageField.CLOSE_TIME.fieldType
                orderStatus = Constants.OrdersOfUserAccount.OrderStatus.CLOSE
                pageSize = 15
            }
            //跟单历史默认按照平仓时间排序
            else -> {
                args["pageField"] = Constants.OrdersOfUserAccount.PageField.CLOSE_TIME.fieldType
                orderStatus = Constants.OrdersOfUserAccount.OrderStatus.ALL
                pageSize = 15
            }
        }
        // The status enum supplies both the query key and its value.
        args[orderStatus.key] = orderStatus.type

        var userId = mView?.getUserId()
        var accountIndex = mView?.getAccountIndex()
        // The path uses the View's user, account and broker by default; the branch below switches
        // to the own account whenever isTrader() is not true, which includes a detached View.
        brokerId = mView?.getBrokerId()?:0

        // The accountIndex query value always names the pair not used in the path: here it is the
        // logged-in user with getMyAccountIndex(), and in the non-trader branch the View's
        // getUserId() and getAccountIndex(). A null part is printed as the text null.
        args["accountIndex"] = "${UserManager.getUserId()}_${mView?.getMyAccountIndex()}"
        if (mView?.isTrader() != true){
            brokerId = mView?.getMyBrokerId()?:0
            userId = UserManager.getUserId()
            accountIndex = mView?.getMyAccountIndex()

            args["accountIndex"] = "${mView?.getUserId()}_${mView?.getAccountIndex()}"
        }

        // The broker passed here matches the account in the path IDs, falling back to 3.
        val getOrdersOfUserAccount = userBusiness?.getOrdersOfUserAccount(
            (if (mView?.isTrader() != true) mView?.getMyBrokerId() else mView?.getBrokerId()) ?: 3,
                mView?.activityInstance, "${userId}", "${accountIndex}",
                pageSize, page, args
            )

        // applySchedulers sets the threads. The success handler works only while a View is
        // attached, and errors are printed before loadFailed is called.
        val disposable = getOrdersOfUserAccount
            ?.compose(RxUtils.applySchedulers())
            ?.subscribe({ pair ->
                mView?.let {
                    // The field is set to the type captured by this call and restored afterwards,
                    // so a late response still builds with its own type. Example: loadOrders(1)
                    // then loadOrders(0) leaves the field at 0. When the type-1 response arrives,
                    // it is built as 1, and then the field goes back to 0.
                    val savedOrderType = this@SubscribeDetailOrderPresenter.orderType
                    this@SubscribeDetailOrderPresenter.orderType = orderType
                    val orderNodes = buildOrderNodes(pair.r1)
                    this@SubscribeDetailOrderPresenter.orderType = savedOrderType
                    it.notifyOrdersList(orderNodes, pair.r3)
                }
            }) {
                it.printStackTrace()
                mView?.let {
                    it.loadFailed()
                }
            }
        // Held in mCompositeDisposable with the presenter's other subscriptions so it can be
        // disposed together with them.
        disposable?.addTo(mCompositeDisposable)

    }

    /**
     * Output order follows the response list, with one head node per order.
     */
    private fun buildOrderNodes(list: List<TraderOrderItem>): MutableList<BaseNode> {
        val nodes = ArrayList<BaseNode>()

        list.forEach {
            val headItem = buildHeadItem(it)
            val detailItem = buildDetailItem(it)
            // If the head bean has no child list, the detail bean is dropped and only the head is
            // added.
            headItem.childNode?.let { it -> it.add(detailItem) }
            nodes.add(headItem)
        }

        return nodes
    }

    /**
     * Fills the expanded rows as label/value pairs. The row set depends on orderType, and only
     * types 1 and 0 add rows, so for any other type detailList stays empty.
     */
    private fun buildDetailItem(item: TraderOrderItem): SubscribeOrderDetailItemBean {

        val detailItem = SubscribeOrderDetailItemBean(item.ticket.toString())

        detailItem.symbol = item.SYMBOL
        detailItem.brokerId = item.brokerID
        // A null OPEN_PRICE parses as 0.
        detailItem.openPrice = DoubleUtil.parseDouble(item.OPEN_PRICE ?: "0")
        detailItem.detailList= ArrayList()


        when(orderType){
            //实时持仓
            1->{
                detailItem.openTime = item.OPEN_TIME

                val dataTMP = detailItem.detailList
                dataTMP.add(Pair(ResUtils.getString2(R.string.kaicang), item.OPEN_TIME))
                // A zero money value shows as $0 instead of going through the dollar formatter.
                // Empty TP or SL strings and an empty standard symbol show --, and a zero standard
                // lot shows -- instead of a 3-decimal figure.
                dataTMP.add(Pair(ResUtils.getString2(R.string.swaps), if(item.swaps==0.0)"$0" else addDollarUnitOf2DecimalAndSetComma(item.swaps)))
                dataTMP.add(Pair(ResUtils.getString2(R.string.stop_win), (if(item.tpStr=="")"--" else item.tpStr)))
                dataTMP.add(Pair(ResUtils.getString2(R.string.commission), if(item.commission!=0.0) addDollarUnitOf2DecimalAndSetComma(item.commission) else "$0"))
                dataTMP.add(Pair(ResUtils.getString2(R.string.stop_lose),  (if(item.slStr=="")"--" else item.slStr)))
                dataTMP.add(Pair(ResUtils.getString2(R.string.standard_symbol), if(TextUtils.isEmpty(item.StandardSymbol)) "--" else item.StandardSymbol))
                dataTMP.add(Pair(ResUtils.getString2(R.string.trade_standard_lot), (if(item.standardLots!=0.0) formatNormalWithRoundMode(item.standardLots,3) else "--")))
                // Orders not bought by the user list both tickets and the trader's nickname, with
                // #index appended when accountindex is 1 or more (index 2 gives "name #2").
                // Self-bought orders list only their own ticket.
                if (!item.isSelfBuy) {//跟单
                    dataTMP.add(Pair(ResUtils.getString2(R.string.trader_ticket), item.masterOrderID?:""))
                    dataTMP.add(Pair(ResUtils.getString2(R.string.follower_ticket), item.TICKET.toString()))
                    dataTMP.add(Pair(ResUtils.getString2(R.string.trader), (if(item.accountindex >= 1) item.NICKNAME + " #${item.accountindex}" else item.NICKNAME)))
                } else {//非跟单
                    dataTMP.add(Pair(ResUtils.getString2(R.string.order_number), item.TICKET.toString()))
                }
            }
            //历史持仓
            0->{
                // Closed orders also record the close price, with null parsed as 0, and the close
                // time.
                detailItem.closePrice = DoubleUtil.parseDouble(item.CLOSE_PRICE ?: "0")
                detailItem.openTime = item.OPEN_TIME
                detailItem.closeTime = item.CLOSE_TIME

                val dataTMP = detailItem.detailList
                dataTMP.add(Pair(ResUtils.getString2(R.string.kaicang), item.OPEN_TIME))
                dataTMP.add(Pair(ResUtils.getString2(R.string.pingcang), item.CLOSE_TIME))
                dataTMP.add(Pair(ResUtils.getString2(R.string.stop_win),  (if(item.tpStr=="")"--" else item.tpStr)))
                dataTMP.add(Pair(ResUtils.getString2(R.string.swaps),  if(item.swaps==0.0)"$0" else addDollarUnitOf2DecimalAndSetComma(item.swaps)))
                dataTMP.add(Pair(ResUtils.getString2(R.string.stop_lose),  (if(item.slStr=="")"--" else item.slStr)))
                dataTMP.add(Pair(ResUtils.getString2(R.string.commission), if(item.commission==0.0)"$0" else addDollarUnitOf2DecimalAndSetComma(item.commission)))
                dataTMP.add(Pair(ResUtils.getString2(R.string.standard_symbol), if(TextUtils.isEmpty(item.StandardSymbol)) "--" else item.StandardSymbol))
                // The close type shows the manual label when isSelfClose is true and the follow
                // label otherwise.
                if (!item.isSelfBuy) { //跟单
                    dataTMP.add(Pair(ResUtils.getString2(R.string.close_type), (if(item.isSelfClose) ResUtils.getString2(R.string.trade_manual_close_order)  else ResUtils.getString2(R.string.trade_follow_close_order) ) ))
                }
                dataTMP.add(Pair(ResUtils.getString2(R.string.trade_standard_lot),(if(item.standardLots!=0.0) formatNormalWithRoundMode(item.standardLots,3) else "--") ))
                if (!item.isSelfBuy) {
                    dataTMP.add(Pair(ResUtils.getString2(R.string.trader_ticket), item.masterOrderID?:""))
                    dataTMP.add(Pair(ResUtils.getString2(R.string.follower_ticket), item.TICKET.toString()))
                    dataTMP.add(Pair(ResUtils.getString2(R.string.trader), (if(item.accountindex >= 1) item.NICKNAME + " #${item.accountindex}" else item.NICKNAME) ))
                } else {
                    dataTMP.add(Pair(ResUtils.getString2(R.string.order_number), item.TICKET.toString()))
                }
            }
        }
        // The raw order stays on the bean alongside the formatted rows.
        detailItem.orderItem = item
        return detailItem


    }

    /**
     * Builds the collapsed row. isInMoney() is checked before isOutMoney(). Either one gives a
     * non-expandable row with the rj or cj title, the open time and the profit, and hides the
     * buy/sell badge. Every other order can expand and shows the symbol, lots, price range, pips
     * and badge.
     */
    private fun buildHeadItem(item: TraderOrderItem): SubscribeOrderHeadItemBean {
        val headItem = SubscribeOrderHeadItemBean(item.ticket.toString())

        when{
            item.isInMoney() ->{
                headItem.expandEnable = false
                headItem.title = ResUtils.getString2(R.string.rj)
                headItem.chinese = item.OPEN_TIME
                headItem.profit = addDollarUnitOf2DecimalAndSetComma(item.PROFIT)
                // Profit below zero takes color_dd5555; zero and above take color_00945F.
                headItem.profitColor = ResUtils.getColor(if(item.PROFIT<0) R.color.color_dd5555 else R.color.color_00945F)
                headItem.isBuy = null
                headItem.showBuy = false

            }
            item.isOutMoney() ->{
                headItem.expandEnable = false
                headItem.title = ResUtils.getString2(R.string.cj)
                headItem.chinese = item.OPEN_TIME
                headItem.profit = addDollarUnitOf2DecimalAndSetComma(item.PROFIT)
                headItem.profitColor = ResUtils.getColor(if (item.PROFIT<0) R.color.color_dd5555 else R.color.color_00945F)

                headItem.isBuy = null
                headItem.showBuy = false
            }

            else->{
                headItem.expandEnable = true
                headItem.title = item.SYMBOL ?: ""

                headItem.isBuy = item.isBuy()
                // Volume is rounded to 3 decimals and followed by " Lots".
                headItem.number = SpanUtils().append(formatNormalWithRoundMode(item.volume,3)).setForegroundColor(ResUtils.getColor(R.color.color_333333)).append(" Lots").create()
                headItem.chinese = ""

                // 持仓只显示开仓价，其余显示开仓价 - 平仓价
                headItem.setRange(when (orderType) {
                    // Type 0 and every other non-1 type build the same open - close span.
                    1 -> {
                        SpanUtils().append(item.OPEN_PRICE).setForegroundColor(ResUtils.getColor(R.color.color_999999)).create()
                    }
                    0 -> {

                        SpanUtils().append(item.OPEN_PRICE).setForegroundColor(ResUtils.getColor(R.color.color_999999)).append(" - ").append(item.CLOSE_PRICE).setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
                    }
                    else -> {
                        SpanUtils().append(item.OPEN_PRICE).setForegroundColor(ResUtils.getColor(R.color.color_999999)).append(" - ").append(item.CLOSE_PRICE).setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
                    }
                })

                headItem.showBuy = true
                headItem.profit = addDollarUnitOf2DecimalAndSetComma(item.PROFIT)
                headItem.profitColor = ResUtils.getColor(if(item.PROFIT<0) R.color.color_dd5555 else R.color.color_00945F)
                // POINT is rounded to 2 decimals, then formatted to 2 digits before " Pip(s)".
                headItem.point = "${formatNormal(DoubleUtil.round2Decimal(item.POINT), 2)} Pip(s)"
                // Buy orders get color_576780 text on the buy shape; sells get white text on the
                // sell shape.
                headItem.buyColor =  if(headItem.isBuy==true)ResUtils.getColor(R.color.color_576780)else Color.WHITE

                headItem.buyText = if(item.isBuy) "Buy" else "Sell"
                headItem.buyBgRes = if(headItem.isBuy==true) R.drawable.shape_trader_order_buy_icon_new else R.drawable.shape_trader_order_sell_icon_new
            }
        }

        return headItem
    }


    private fun isOpenOrderType(): Boolean {
        return orderType ==1
    }

    /**
     * Returns the broker stored by the last loadOrders call or by setBrokerId, or 0 if neither has
     * set one.
     */
    fun getBrokerId3(): Int {
        return brokerId
    }

    fun setBrokerId(brokerId: Int) {
        this.brokerId = brokerId
    }

    fun getOrderType(): Int? {
        return orderType
    }

    /**
     * loadOrders overwrites this value on every call.
     */
    fun setOrderType(orderType: Int?) {
        this.orderType = orderType
    }


}
