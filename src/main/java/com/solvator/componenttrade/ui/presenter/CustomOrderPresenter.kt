/*
 * Loads a page of trade orders for the attached view and turns each order into a two-level list
 * entry: a header bean with a detail bean as its only child. loadOrders chooses one of three
 * UserBusiness requests by the view's getType(). Type 3 results go through buildItems. Every other
 * type goes through buildFilteredItems, which drops orders by the self-buy filter. Both builders
 * call createHeadItem and then createDetailItem for each order, and both read the view's getType()
 * and isTrader() while building. The finished list and the third value of the response go back
 * through View.notifyOrdersList, and any error goes to loadFailed.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Layout
import android.text.TextUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.callback.Pair4
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.CustomOrderDetailItemBean
import com.solvator.componenttrade.model.viewmodel.CustomOrderHeadItemBean
import io.reactivex.Observable
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlin.jvm.JvmField

class CustomOrderPresenter @Inject constructor() : WPresenter<CustomOrderPresenter.View>() {

    /**
     * Field injection. If it is still null when loadOrders runs, no request is made and the view
     * gets neither notifyOrdersList nor loadFailed.
     */
    @JvmField
    @Inject
    var userBusiness: UserBusiness? = null

    /**
     * 获取是仓单列表
     * @param page Int
     */
    fun loadOrders(page: Int, selectButton: Int, queryMap: Map<String, String>) {

        // Reads the view once to build the request and stops quietly if none is attached. The
        // callbacks below read the presenter's mView again when the result arrives, so nothing is
        // notified if it has become null by then.
        val mView = mView ?: return

        userBusiness?.let {
            // Type 3 uses a separate request that ignores both queryMap and selectButton, and its
            // results skip the self-buy filter.
            if (mView.getType() == 3) {
                // Extra parameters for type 3: the ALL order-status key/type pair, plus an account
                // key joined as "userId_accountIndex", for example user "42" with index "1" gives
                // "42_1".
                val otherParamsTemp = hashMapOf<String, String>()
                otherParamsTemp[Constants.OrdersOfUserAccount.OrderStatus.ALL.key] = (Constants.OrdersOfUserAccount.OrderStatus.ALL.type)
                otherParamsTemp["accountIndex"] = "${mView.getUserId()}_${mView.getAccountIndex()}"
                // Requests 15 orders per page. The first element of the result becomes the item
                // list and the third is passed as the total.
                it.getOrders(mView.getBrokerId(),
                             mView.getActivityInstance(),
                             15,
                             page,
                             otherParamsTemp)
                        .subscribe({ pair ->
                                       this@CustomOrderPresenter.mView?.notifyOrdersList(buildItems(pair.r1),
                                                                                         pair.r3)
                                   },
                                   { throwable ->
                                       throwable.printStackTrace()
                                       // Errors are printed and reported to the view. No retry is
                                       // attempted and there is no partial list.
                                       this@CustomOrderPresenter.mView?.loadFailed()
                                   })
                        .addTo(mCompositeDisposable)
            } else {
                // Type 1 asks for holding orders, and every other non-3 type (0 included) asks for
                // the account's order list. Both requests take queryMap unchanged.
                val observable : Observable<Pair4<MutableList<TraderOrderItem>, Int, Int, Int>> = when(mView.getType()) {
                    1 -> {
                        // Page size 10000 for type 1, against 15 on the other requests.
                        it.getHoldingOrdersOfUserAccount(mView.getBrokerId(),
                                                         mView.getActivityInstance(),
                                                         mView.getUserId(),
                                                         mView.getAccountIndex(),
                                                         10000,
                                                         page,
                                                         queryMap)
                    }
                    else -> {
                        // Page size 15, the same as the type 3 request.
                        it.getOrdersOfUserAccount(mView.getBrokerId(),
                                                  mView.getActivityInstance(),
                                                  mView.getUserId(),
                                                  mView.getAccountIndex(),
                                                  15,
                                                  page,
                                                  queryMap)
                    }
                }
                // Subscribed into mCompositeDisposable like the type 3 request, so both request
                // paths are collected in the same composite.
                observable
                        .subscribe({ pair ->
                                       this@CustomOrderPresenter.mView?.notifyOrdersList(buildFilteredItems(pair.r1, selectButton),
                                                                                         pair.r3)
                                   },
                                   { throwable ->
                                       throwable.printStackTrace()
                                       // Error handling matches the type 3 path: print, then
                                       // loadFailed.
                                       this@CustomOrderPresenter.mView?.loadFailed()
                                   })
                        .addTo(mCompositeDisposable)
            }
        }
    }

    /**
     * 准备委托单数据
     * @param portfolios MutableList<TraderOrderItem>
     * @return MutableList<MultiItemEntity>
     */
    private fun buildItems(portfolios: MutableList<TraderOrderItem>): MutableList<MultiItemEntity> {
        // Builds one header per order, in response order, with the detail bean added as its only
        // sub-item. An empty input gives an empty list.
        val items = mutableListOf<MultiItemEntity>()
        for (portfolio in portfolios) {
            val titleBean = createHeadItem(portfolio)
            titleBean.addSubItem(this.createDetailItem(portfolio))
            items.add(titleBean)
        }
        return items
    }

    /**
     * 根据选项准备委托单数据，0-所有、1-自仓、2-跟仓
     * @param portfolios MutableList<TraderOrderItem>
     * @param selectButton Int
     * @return MutableList<MultiItemEntity>
     */
    private fun buildFilteredItems(portfolios: MutableList<TraderOrderItem>, selectButton: Int): MutableList<MultiItemEntity> {
        // Same structure as buildItems, but each order is first tested against selectButton.
        val items = mutableListOf<MultiItemEntity>()
        for (portfolio in portfolios) {
            // flag true means skip. With 1, orders that are not self-buy are dropped, so only
            // self-buy ones stay. With 2, self-buy orders are dropped. Any other value, 0
            // included, keeps every order.
            var flag: Boolean = when (selectButton) {
                1 -> {
                    !portfolio.isSelfBuy
                }
                2 -> {
                    portfolio.isSelfBuy
                }
                else -> {
                    false
                }
            }
            if (flag) continue

            // Kept orders are built exactly as in buildItems, so the output order follows the
            // response order.
            val titleBean = createHeadItem(portfolio)
            titleBean.addSubItem(this.createDetailItem(portfolio))
            items.add(titleBean)
        }
        return items
    }

    /**
     * 构建收益/角逐委托单/头部数据
     * @param portfolio TraderOrderItem
     * @return CustomOrderHeadItemBean
     */
    private fun createHeadItem(portfolio: TraderOrderItem): CustomOrderHeadItemBean {
        // The header is keyed by the ticket as a string, and the detail bean uses the same key.
        val headItemBean = CustomOrderHeadItemBean(portfolio.getTICKET().toString())

        // The isInMoney and isOutMoney branches set the same fields and differ only in the title
        // resource. Their headers cannot expand, carry no buy/sell value (isBuy null) and hide the
        // badge. They never set hide, number, range or point.
        if (portfolio.isInMoney) {
            headItemBean.isExpandEnable = (false)
            headItemBean.title = (ResUtils.getString(R.string.rj))
            headItemBean.chinese = (portfolio.OPEN_TIME)
            headItemBean.profit = (DoubleUtil.addDollarUnitOf2DecimalAndSetComma(portfolio.PROFIT))
            // Only a strictly negative profit gets color_333333. Zero and positive profits get
            // color_00945F. The same rule is used in all three branches.
            headItemBean.profitColor = (ResUtils.getColor(if (portfolio.PROFIT < 0) R.color.color_333333 else R.color.color_00945F))
            headItemBean.isBuy = (null)
            headItemBean.showBuy = (false)
        } else if (portfolio.isOutMoney) {
            headItemBean.isExpandEnable = (false)
            headItemBean.title = (ResUtils.getString(R.string.cj))
            headItemBean.chinese = (portfolio.OPEN_TIME)
            headItemBean.profit = (DoubleUtil.addDollarUnitOf2DecimalAndSetComma(portfolio.PROFIT))
            headItemBean.profitColor = (ResUtils.getColor(if (portfolio.PROFIT < 0) R.color.color_333333 else R.color.color_00945F))
            headItemBean.isBuy = (null)
            headItemBean.showBuy = (false)
        } else {

            // Regular orders. A hidden order cannot be expanded, and its buy/sell badge is also
            // hidden further down.
            headItemBean.hide = (portfolio.HIDE)
            headItemBean.isExpandEnable = (!portfolio.HIDE)
            // A null SYMBOL becomes an empty title.
            headItemBean.title = (portfolio.SYMBOL ?: "")
            headItemBean.isBuy = (portfolio.isBuy)
            headItemBean.profit = (DoubleUtil.addDollarUnitOf2DecimalAndSetComma(portfolio.PROFIT))
            headItemBean.profitColor = (ResUtils.getColor(if (portfolio.PROFIT < 0) R.color.color_333333 else R.color.color_00945F))

            // Hidden orders show an icon plus the hidden-order text as the range and a
            // holding-duration text as the point. They get no lots number.
            if (headItemBean.hide == true) {
                headItemBean.range = (SpanUtils().appendImage(R.mipmap.icon_hideorder).setHorizontalAlign(Layout.Alignment.ALIGN_CENTER) //水平居中对齐
                                              .append(ResUtils.getString(R.string.trade_order_hided))
                                              .setForegroundColor(ResUtils.getColor(R.color.color_bcbcbc))
                                              .create())
                // Passes OPEN_TIME to buildDurationText, which expects the "yyyy/MM/dd HH:mm:ss"
                // pattern.
                headItemBean.point = (buildDurationText(portfolio.OPEN_TIME))
            } else {
                // Visible orders show volume to 3 decimals plus " Lots". A volume of 0.1 would be
                // formatted to 3 decimals by formatNormalWithRoundMode before the suffix.
                headItemBean.number = (SpanUtils()
                                               .append(DoubleUtil.formatNormalWithRoundMode(portfolio.getVOLUME(),
                                                                                       3))
                                               .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                               .append(" Lots")
                                               .create())
                // Type 1 shows only the open price. Every other type shows "open - close", with
                // the close price in the darker color.
                if (mView?.getType() == 1) {
                    headItemBean.range = (SpanUtils().append(portfolio.OPEN_PRICE)
                                                  .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                                                  .create())
                } else {
                    headItemBean.range = (SpanUtils().append(portfolio.OPEN_PRICE)
                                                  .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                                                  .append(" - ")
                                                  .append(portfolio.CLOSE_PRICE)
                                                  .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                                  .create())
                }
                // POINT is first rounded to 2 decimals, then formatted with 2 decimals, and "
                // Pip(s)" is appended.
                headItemBean.point = (DoubleUtil.formatNormal(DoubleUtil.round2Decimal(portfolio.POINT),
                                                              2) + " Pip(s)")
            }

            //是否隐藏
            headItemBean.showBuy = (!portfolio.HIDE)
            // Buy orders get color_576780 on the buy shape. Sell orders get white on the sell
            // shape. Only the badge text reads portfolio.isBuy directly, and the color and
            // background read the header's isBuy, which was set from it above.
            headItemBean.buyColor = (if (headItemBean.isBuy == true) ResUtils.getColor(R.color.color_576780) else Color.WHITE)
            headItemBean.buyText = (if (portfolio.isBuy) "Buy" else "Sell")
            headItemBean.buyBgRes = (if (headItemBean.isBuy == true)
                                         R.drawable.shape_trader_order_buy_icon_new
                                     else
                                         R.drawable.shape_trader_order_sell_icon_new)
        }

        return headItemBean
    }

    /**
     * 构建持仓时长文本
     * @param openDate String
     * @return CharSequence
     */
    @SuppressLint("SimpleDateFormat")
    private fun buildDurationText(openDate: String): CharSequence {

        // Starts with the holding-duration label and appends either a less-than-one-hour text or
        // the whole number of hours.
        val spaceBuilder = SpanUtils()
        spaceBuilder.append(ResUtils.getString(R.string.chicangshichang))
        // The open time is parsed in the device's default time zone with the pattern shown, then
        // reduced to whole seconds like the current time.
        val openDateDate = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(openDate)
        val openTime = openDateDate.time / 1000
        val nowTime = System.currentTimeMillis() / 1000
        // The difference is in seconds divided by 3600. For example, an order opened 9000 seconds
        // ago gives 2.5 hours, floored to 2, and shows "2" followed by the hour string. 3599
        // seconds gives about 0.9997, which is below 1 and takes the less-than-one-hour text.
        val hours = (nowTime - openTime) / (60.0 * 60.0)
        // Any difference below one hour takes this text, including a negative one when the open
        // time is later than the device clock.
        if (hours < 1) {
            spaceBuilder.append(ResUtils.getString(R.string.follow_less_than_one_hour))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
        } else {
            val floor = Math.floor(hours).toInt()
            spaceBuilder.append("$floor${ResUtils.getString(R.string.hour)}")
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
        }
        return spaceBuilder.create()

    }

    /**
     * 收益/角逐委托单/子项
     * @param portfolio TraderOrderItem
     * @return CustomOrderDetailItemBean
     */
    private fun createDetailItem(portfolio: TraderOrderItem): CustomOrderDetailItemBean {
        // Fills the expandable child. The scalar fields are set first. The rows then depend on
        // isTrader() and on type 0 or 1. Any other type adds no rows and leaves range, point and
        // margin unset.
        val detailItemBean = CustomOrderDetailItemBean(portfolio.getTICKET().toString())
        // A null OPEN_PRICE is parsed as "0".
        detailItemBean.profit = (DoubleUtil.parseDouble(portfolio.OPEN_PRICE ?: "0"))
        detailItemBean.number = (portfolio.SYMBOL)
        detailItemBean.ticket = (portfolio.getBrokerID())
        // The empty list is handed to the bean first, and the rows are added to that same list
        // afterwards.
        val infoPairs = ArrayList<Pair<CharSequence, CharSequence>>()
        detailItemBean.infoPairs = (infoPairs)
        when {
            // Trader view. Rows are the same for every order of a given type, whether self-buy or
            // not, and always end with the order number.
            mView?.isTrader() == true -> {
                when(mView?.getType()) {
                    1 -> {
                        detailItemBean.range = (portfolio.OPEN_TIME)
                        infoPairs.add(Pair(ResUtils.getString(R.string.kaicang), portfolio.OPEN_TIME))
                        // Formatting rules used in every branch: zero swaps or commission show
                        // "$0", and any other amount uses the dollar, two-decimal and comma
                        // format. An empty take-profit or stop-loss string shows "--".
                        infoPairs.add(Pair(ResUtils.getString(R.string.swaps), if (portfolio.getSWAPS() == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(portfolio.getSWAPS())))
                        infoPairs.add(Pair(ResUtils.getString(R.string.stop_win), if (portfolio.getTPStr() == "") "--" else portfolio.getTPStr()))
                        infoPairs.add(Pair(ResUtils.getString(R.string.commission), if (portfolio.getCOMMISSION() == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(portfolio.getCOMMISSION())))
                        infoPairs.add(Pair(ResUtils.getString(R.string.stop_lose), if (portfolio.getSLStr() == "") "--" else portfolio.getSLStr()))
                        infoPairs.add(Pair(ResUtils.getString(R.string.order_number), portfolio.TICKET.toString()))
                        infoPairs.add(Pair(ResUtils.getString(R.string.standard_symbol), if(TextUtils.isEmpty(portfolio.StandardSymbol)) "--" else portfolio.StandardSymbol))
                        // A standard-lot value of exactly 0.0 shows "--". Any other value is
                        // formatted to 3 decimals. An empty StandardSymbol also shows "--".
                        infoPairs.add(Pair(ResUtils.getString(R.string.trade_standard_lot), if (portfolio.getStandardLots() == 0.0) "--" else DoubleUtil.formatNormalWithRoundMode(portfolio.getStandardLots(), 3)))
                    }
                    // Type 0 parses CLOSE_PRICE (null gives "0") into margin and adds the close
                    // time as both the point and a row next to the open time.
                    0 -> {
                        val margin = DoubleUtil.parseDouble(portfolio?.CLOSE_PRICE ?: "0")
                        detailItemBean.margin = (margin)
                        detailItemBean.range = (portfolio.OPEN_TIME)
                        detailItemBean.point = (portfolio.CLOSE_TIME)
                        infoPairs.add(Pair(ResUtils.getString(R.string.kaicang), portfolio.OPEN_TIME))
                        infoPairs.add(Pair(ResUtils.getString(R.string.pingcang), portfolio.CLOSE_TIME))
                        infoPairs.add(Pair(ResUtils.getString(R.string.stop_win), if (portfolio.getTPStr() == "") "--" else portfolio.getTPStr()))
                        infoPairs.add(Pair(ResUtils.getString(R.string.swaps), if (portfolio.getSWAPS() == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(portfolio.getSWAPS())))
                        infoPairs.add(Pair(ResUtils.getString(R.string.stop_lose), if (portfolio.getSLStr() == "") "--" else portfolio.getSLStr()))
                        infoPairs.add(Pair(ResUtils.getString(R.string.commission), if (portfolio.getCOMMISSION() == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(portfolio.getCOMMISSION())))
                        infoPairs.add(Pair(ResUtils.getString(R.string.order_number), portfolio.TICKET.toString()))
                        infoPairs.add(Pair(ResUtils.getString(R.string.standard_symbol), if(TextUtils.isEmpty(portfolio.StandardSymbol)) "--" else portfolio.StandardSymbol))
                        infoPairs.add(Pair(ResUtils.getString(R.string.trade_standard_lot), if (portfolio.getStandardLots() == 0.0) "--" else DoubleUtil.formatNormalWithRoundMode(portfolio.getStandardLots(), 3)))
                    }
                }
            }
            else -> {
                // Non-trader view. Rows also depend on isSelfBuy: follow orders list the trader's
                // and follower's tickets and the trader's name in place of the plain order number.
                when(mView?.getType()) {
                    1 -> {
                        detailItemBean.range = (portfolio.OPEN_TIME)
                        infoPairs.add(Pair(ResUtils.getString(R.string.kaicang), portfolio.OPEN_TIME))
                        infoPairs.add(Pair(ResUtils.getString(R.string.swaps), if (portfolio.getSWAPS() == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(portfolio.getSWAPS())))
                        infoPairs.add(Pair(ResUtils.getString(R.string.stop_win), if (portfolio.getTPStr() == "") "--" else portfolio.getTPStr()))
                        infoPairs.add(Pair(ResUtils.getString(R.string.commission), if (portfolio.getCOMMISSION() == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(portfolio.getCOMMISSION())))
                        infoPairs.add(Pair(ResUtils.getString(R.string.stop_lose), if (portfolio.getSLStr() == "") "--" else portfolio.getSLStr()))
                        infoPairs.add(Pair(ResUtils.getString(R.string.standard_symbol), if(TextUtils.isEmpty(portfolio.StandardSymbol)) "--" else portfolio.StandardSymbol))
                        infoPairs.add(Pair(ResUtils.getString(R.string.trade_standard_lot), if (portfolio.getStandardLots() == 0.0) "--" else DoubleUtil.formatNormalWithRoundMode(portfolio.getStandardLots(), 3)))

                        //跟仓显示交易者信息
                        if (!portfolio.isSelfBuy) {
                            // A null master order id shows as an empty value.
                            infoPairs.add(Pair(ResUtils.getString(R.string.trader_ticket), portfolio.getMasterOrderID() ?: ""))
                            infoPairs.add(Pair(ResUtils.getString(R.string.follower_ticket), portfolio.TICKET.toString()))
                            // The account index is appended only when it is 1 or more. Nickname
                            // "Ann" with index 2 shows "Ann #2", and with index 0 shows "Ann".
                            infoPairs.add(Pair(ResUtils.getString(R.string.trader),
                                               if (portfolio.getACCOUNTINDEX() < 1) {
                                                   portfolio.NICKNAME
                                               } else {
                                                   "${portfolio.NICKNAME} #${portfolio.getACCOUNTINDEX()}"
                                               }))
                        }else{
                            infoPairs.add(Pair(ResUtils.getString(R.string.order_number), portfolio.TICKET.toString()))
                        }
                    }
                    // Same type 0 basics as the trader branch, plus a close-type row and the
                    // ticket rows that depend on isSelfBuy.
                    0 -> {
                        val margin = DoubleUtil.parseDouble(portfolio?.CLOSE_PRICE ?: "0")
                        detailItemBean.margin = (margin)
                        detailItemBean.range = (portfolio.OPEN_TIME)
                        detailItemBean.point = (portfolio.CLOSE_TIME)
                        infoPairs.add(Pair(ResUtils.getString(R.string.kaicang), portfolio.OPEN_TIME))
                        infoPairs.add(Pair(ResUtils.getString(R.string.pingcang), portfolio.CLOSE_TIME))
                        infoPairs.add(Pair(ResUtils.getString(R.string.stop_win), if (portfolio.getTPStr() == "") "--" else portfolio.getTPStr()))
                        infoPairs.add(Pair(ResUtils.getString(R.string.swaps), if (portfolio.getSWAPS() == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(portfolio.getSWAPS())))
                        infoPairs.add(Pair(ResUtils.getString(R.string.stop_lose), if (portfolio.getSLStr() == "") "--" else portfolio.getSLStr()))
                        infoPairs.add(Pair(ResUtils.getString(R.string.commission), if (portfolio.getCOMMISSION() == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(portfolio.getCOMMISSION())))
                        infoPairs.add(Pair(ResUtils.getString(R.string.standard_symbol), if(TextUtils.isEmpty(portfolio.StandardSymbol)) "--" else portfolio.StandardSymbol))

                        //自仓不显示关仓类型，跟仓显示关仓类型
                        if (!portfolio.isSelfBuy) {
                            infoPairs.add(Pair(ResUtils.getString(R.string.close_type), if (portfolio.isSelfClose) ResUtils.getString(R.string.trade_manual_close_order) else ResUtils.getString(R.string.trade_follow_close_order)))
                        }

                        infoPairs.add(Pair(ResUtils.getString(R.string.trade_standard_lot), if (portfolio.getStandardLots() == 0.0) "--" else DoubleUtil.formatNormalWithRoundMode(portfolio.getStandardLots(), 3)))

                        //跟仓显示交易者信息
                        if (!portfolio.isSelfBuy) {
                            infoPairs.add(Pair(ResUtils.getString(R.string.trader_ticket), portfolio.getMasterOrderID() ?: ""))
                            infoPairs.add(Pair(ResUtils.getString(R.string.follower_ticket), portfolio.TICKET.toString()))
                            infoPairs.add(Pair(ResUtils.getString(R.string.trader),
                                               if (portfolio.getACCOUNTINDEX() < 1) {
                                                   portfolio.NICKNAME
                                               } else {
                                                   "${portfolio.NICKNAME} #${portfolio.getACCOUNTINDEX()}"
                                               }))
                        }else{
                            infoPairs.add(Pair(ResUtils.getString(R.string.order_number), portfolio.TICKET.toString()))
                        }
                    }
                }
            }
        }

        // The source order is kept on the detail bean together with the formatted fields.
        detailItemBean.traderOrder = (portfolio)
        return detailItemBean
    }

    /**
     * Contract for the screen. getType() chooses the request and the layout branches (0, 1 and 3
     * are tested here), isTrader() chooses the set of detail rows, and notifyOrdersList and
     * loadFailed receive the outcome of each load.
     */
    interface View : IView {
        fun getUserId(): String?
        fun getBrokerId(): Int
        fun getAccountIndex(): String?
        fun getType(): Int
        fun endLoadMore()
        /**
         * Receives the built items and the third value of the response as the total.
         */
        fun notifyOrdersList(mutableList: MutableList<MultiItemEntity>, total: Int)
        fun loadFailed()
        fun isTrader(): Boolean
    }

}
