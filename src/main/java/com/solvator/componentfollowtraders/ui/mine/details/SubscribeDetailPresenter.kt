/*
 * Presenter that loads one subscription's details, turns them into styled summary text and chart
 * series, and also cancels or refunds a subscription. A details load runs renderDetails, which
 * sends the view a SubscribeModel, then the summary texts, then the chart data. Only after that
 * does it request the button state. Every request goes through the injected socialApi and is added
 * to mCompositeDisposable. Every view call is null-safe, so results that arrive after the view is
 * gone are dropped.
 */
package com.solvator.componentfollowtraders.ui.mine.details

import android.graphics.Typeface
import android.text.SpannableStringBuilder

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.bindView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.request.SubscribeCancelRequest
import com.solvator.basiclib.net.model.newmodel.request.SubscribeModel
import com.solvator.basiclib.net.model.newmodel.request.SubscribeRefundRequest
import com.solvator.basiclib.net.model.newmodel.response.NewTraderSubscribeDetailsModel
import com.solvator.basiclib.net.model.newmodel.response.ResultOnlyModel
import com.solvator.basiclib.net.model.newmodel.response.SubscribeDetailButtonResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentfollowtraders.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

import org.joda.time.format.DateTimeFormat

class SubscribeDetailPresenter @Inject constructor() : WPresenter<SubscribeDetailPresenter.View>() {

    /**
     * Because every request chain starts with a safe call on this field, a null socialApi makes
     * each request method do nothing, with no callback to the view.
     */
    @Inject
    @JvmField
    var socialApi: SocialApi? = null

    /**
     * Builds three two-line spans: follow profit, follow amount and total lots. While followInfo
     * is absent, all three show "--" in the neutral color. It then fills the trader/follower model
     * and produces either real or placeholder chart series.
     */
    private fun renderDetails(hotTraderNewModel: NewTraderSubscribeDetailsModel) {


        var trader_activity_profit_ratio: SpannableStringBuilder
        var trader_activity_total_share: SpannableStringBuilder
        var trader_activity_max_stop_loss: SpannableStringBuilder
        val mTitle: String

        //盈利颜色
        var mColor = ResUtils.getColor(R.color.color_333333)
        var mFollowTotalProfit = 0.0
        trader_activity_profit_ratio = SpannableStringBuilder("--")
        trader_activity_max_stop_loss = SpannableStringBuilder("--")
        trader_activity_total_share = SpannableStringBuilder("--")
        val history: NewTraderSubscribeDetailsModel.FollowInfoBean? = hotTraderNewModel.followInfo

        // Everything in this block depends on follow info. Without it, the three texts keep their
        // "--" defaults and the profit color stays neutral.
        if (history != null) {

            mFollowTotalProfit = hotTraderNewModel.followInfo.bizProfit
            val mCurrentFollower = hotTraderNewModel.followInfo.bizFollowAmount
            // Only a negative profit turns red; zero and positive profits are both shown in green.
            if (mFollowTotalProfit < 0) {
                mColor = ResUtils.getColor(R.color.color_dd5555)
            } else {
                mColor = ResUtils.getColor(R.color.color_00945F)
            }

            // An exact zero is written literally as "$0", skipping the formatter. Any other value,
            // negative ones included, goes through DoubleUtil's dollar formatter.
            trader_activity_profit_ratio = if (mFollowTotalProfit == 0.0) {
                SpannableStringBuilder("$0")
            } else {
                SpannableStringBuilder(DoubleUtil.addDollarUnitOf2DecimalAndSetComma(mFollowTotalProfit))
            }

            trader_activity_max_stop_loss = if (mCurrentFollower == 0.0) {
                SpannableStringBuilder("$0")
            } else {
                SpannableStringBuilder(DoubleUtil.addDollarUnitOf2DecimalAndSetComma(mCurrentFollower))
            }

            // Sums standard lots across the follow list. For example, entries of 0.5 and 1.25 give
            // 1.75. A null or empty list leaves 0, which is shown as plain "0".
            var slots = 0.0
            history.getFollowList()?.forEach {
                slots += it.standardlots
            }

            trader_activity_total_share = if (slots == 0.0) {
                SpannableStringBuilder("0")
            } else {
                SpannableStringBuilder(DoubleUtil.format2Decimal(slots))
            }

        }

        // In each span the value uses the bundled DIN font, with the color set here, then comes a
        // line break and a label at 12sp. The color applies to the value only; the font size
        // applies to the label.
        val profit = SpanUtils()
            .append(trader_activity_profit_ratio)
            .setTypeface(Typeface.createFromAsset(mView?.activityInstance
                ?.assets, "fonts/dinot_medium_ttf.ttf"))
            .setForegroundColor(mColor)
            .appendLine().append(
                ResUtils.getString(R.string.followtraders_subscriber_revenuen_follower)
            )
            .setFontSize(ResUtils.getDimension(R.dimen
                .text_size_12sp)
                .toInt()).create()

        val amount = SpanUtils()
            .append(trader_activity_max_stop_loss)
            .setTypeface(Typeface.createFromAsset(mView?.activityInstance
                ?.assets, "fonts/dinot_medium_ttf.ttf"))
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .appendLine().append(
                ResUtils.getString(R.string.followtrader_subscribe_total2)
            )
            .setFontSize(ResUtils.getDimension(R.dimen
                .text_size_12sp)
                .toInt()).create()

        val hand = SpanUtils()
            .append(trader_activity_total_share)
            .setTypeface(Typeface.createFromAsset(mView?.activityInstance
                ?.assets, "fonts/dinot_medium_ttf.ttf"))
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .appendLine().append(
                ResUtils.getString(R.string.follow_hand2)
            )
            .setFontSize(ResUtils.getDimension(R.dimen
                .text_size_12sp)
                .toInt()).create()

        //交易员不显示取消订阅提示
        mTitle = if (mView?.isTrader() == true) {
            ""
        } else {
            // The tip receives the seller name, or an empty string when it is null, joined to the
            // seller account index with '#', plus validityTime. For example, name "abc" and index
            // 3 give "abc#3". Traders get an empty title instead.
            String.format(
                ResUtils.getString(R.string.followtraders_cancel_subscribe_tip_new),
                "${hotTraderNewModel.sellerName ?: ""}#${hotTraderNewModel.sellerAccountIndex}",
                hotTraderNewModel.validityTime
            )
        }

        // Maps seller fields to the trader side and buyer fields to the follower side. Both
        // accountIndex and followerAccountIndex take buyerAccountIndex. The model is sent before
        // the chart branch, so both chart paths deliver it.
        val subscribeModel = SubscribeModel()
        subscribeModel.traderNickName = hotTraderNewModel.sellerName //交易员昵称
        subscribeModel.traderAccountIndex = hotTraderNewModel.sellerAccountIndex //交易员登录账户编号
        subscribeModel.traderAccount = hotTraderNewModel.sellerAccount//交易员账户号
        subscribeModel.traderBrokerId = hotTraderNewModel.sellerBrokerId //交易员账户broker
        subscribeModel.traderUserId = hotTraderNewModel.sellerId //交易员用户编号

        subscribeModel.account = hotTraderNewModel.buyerAccount//跟单者账号
        subscribeModel.brokerId = hotTraderNewModel.buyerBrokerId//跟随者brokerId
        subscribeModel.accountIndex = hotTraderNewModel.buyerAccountIndex//跟随者账户编号

        subscribeModel.followerAccountIndex = hotTraderNewModel.buyerAccountIndex //跟随者账户编号
        subscribeModel.followerAccount = hotTraderNewModel.buyerAccount // 跟随者manager账号
        subscribeModel.followerBrokerName = hotTraderNewModel.buyerBrokerName //跟随者经纪商名称
        mView?.getSubscribeModel(subscribeModel)

        // With no chart points, the view still gets a five-point zero series, so the chart always
        // has something to draw.
        val chart = hotTraderNewModel.followInfo?.chart
        if (chart.isNullOrEmpty()) {
            val dateList = ArrayList<String>()
            val eData2 = ArrayList<Double>()
            val oData5 = ArrayList<Double>()
            for (i in 0 until 5) {
                // pos runs 4, 3, 2, 1, 0, so the labels go from four days ago up to today, oldest
                // first on the x axis.
                val pos = 5 - i - 1
                dateList.add(formatDayLabel(pos))
                eData2.add(0.0)
                oData5.add(0.0)
            }
            // In both branches the summary texts reach the view before the chart data.
            mView
                ?.loadDataSuccess(
                    profit,
                    amount,
                    hand,
                    mTitle,
                    hotTraderNewModel.freezeReason,
                    hotTraderNewModel
                )
            // The first series, trader profit, is labelled "trader" for a follower and "me" for a
            // trader. The second, follower profit, is labelled "follower" for a trader and "me"
            // otherwise.
            mView?.loadChartDataSuccess(
                eData2,
                dateList,
                ResUtils.getString(
                    if (mView?.isTrader() == false) {
                        R.string.trader
                    } else {
                        R.string.me
                    }
                ),
                oData5,
                ResUtils.getString(
                    if (mView?.isTrader() == true) {
                        R.string.follower
                    } else {
                        R.string.me
                    }
                )
            )
            // Returns early so that the real-chart code below never runs on placeholder data.
            return
        }

        val eData = ArrayList<Double>()
        val xData = ArrayList<String>()
        val oData = ArrayList<Double>()
        // Each point turns an eight-digit yyyyMMdd date into dashed yyyy-MM-dd. It rounds both
        // profits to two decimals through format2Decimal and parses them back to Double.
        hotTraderNewModel.followInfo?.chart?.forEach {
            try {
                val dtf2 = DateTimeFormat.forPattern("yyyyMMdd")
                val strDateTime = it.date
                xData.add(dtf2.parseDateTime(strDateTime).toString("yyyy-MM-dd"))
                eData.add(DoubleUtil.format2Decimal(it.traderTotalProfit).toDouble())
                oData.add(DoubleUtil.format2Decimal(it.followerTotalProfit).toDouble())
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }

        mView?.loadDataSuccess(
            profit,
            amount,
            hand,
            mTitle,
            hotTraderNewModel.freezeReason,
            hotTraderNewModel
        )

        mView?.loadChartDataSuccess(
            eData,
            xData,
            ResUtils.getString(
                if (mView?.isTrader() == false) {
                    R.string.trader
                } else {
                    R.string.me
                }
            ),
            oData,
            ResUtils.getString(
                if (mView?.isTrader() == true) {
                    R.string.follower
                } else {
                    R.string.me
                }
            )
        )
    }

    /**
     * Returns the MM/dd label for the day i days before now, using the default time zone and
     * locale. Subtracting past the start of the month relies on Calendar's lenient mode. For
     * example, day 2 minus 4 gives -2, which resolves to a day near the end of the previous month.
     */
    private fun formatDayLabel(i: Int): String {
        val mCalendar = Calendar.getInstance()
        mCalendar[Calendar.DAY_OF_MONTH] = mCalendar[Calendar.DAY_OF_MONTH] - i//设置为i天前
        val mDateFormat = SimpleDateFormat("MM/dd")
        return mDateFormat.format(mCalendar.time)
    }

    /**
     * Counts as success only when the response is non-null, has code 0 and its data reports
     * isResult. Otherwise the server message is shown, or a generic order-error text if there is
     * none. Network errors always get that generic text.
     */
    fun cancelSubscribe(otherSubscribeId: Int, accountIndex: Int) {
        socialApi?.cancelSubscribe(SubscribeCancelRequest(otherSubscribeId), accountIndex)
            ?.compose(RxUtils.applySchedulers())?.subscribe(
                { response ->
                    if (response != null && response.code == 0 && response.data.isResult) {
                        mView?.cancelSubscribeSuccess(response.data)
                    } else {
                        mView?.cancelSubscribeFail(response.message ?: ResUtils.getString(R.string.followtraders_order_error))
                    }
                },
                { t: Throwable ->
                    t.printStackTrace()
                    mView?.cancelSubscribeFail(ResUtils.getString(R.string.followtraders_order_error))
                }
            )?.addTo(mCompositeDisposable)
    }

    /**
     * accountIndex 算是入参
     * */
    fun loadSubscribeDetails(otherSubscribeId: Int, accountIndex: Int, type: String) {
        // On code 0 the details are rendered first, and the button request is chained after them.
        // The view therefore gets the subscription status only after the details have been
        // delivered. Any other code, or an error, ends in loadDataFail and the button request is
        // skipped.
        socialApi?.getSubscribeDetails(otherSubscribeId, accountIndex)
            ?.compose(RxUtils.applySchedulers())
            ?.subscribe({
                if (it != null && it.code == 0) {
                    renderDetails(it.data!!)
                    loadSubscribeButton(otherSubscribeId, accountIndex)
                } else {
                    mView?.loadDataFail(it.message ?: ResUtils.getString(R.string.followtraders_data_error))
                }
            }, {
                it.printStackTrace()
                mView?.loadDataFail(ResUtils.getString(R.string.followtraders_data_error))
            })?.addTo(mCompositeDisposable)
    }

    /**
     * Can be called on its own to refresh the buttons. Its failures go to the same loadDataFail
     * callback as the details load, so the view cannot tell which request failed.
     */
    fun loadSubscribeButton(id: Int, accountIndex: Int) {
        socialApi?.getSubscribeDetailsButton(id, accountIndex)
            ?.compose(RxUtils.applySchedulers())
            ?.subscribe({
                if (it.code == 0) {
                    mView?.getSubscriptionStatusAndButton(it.data!!)
                } else {
                    mView?.loadDataFail(it.message ?: ResUtils.getString(R.string.followtraders_data_error))
                }
            }, {
                it.printStackTrace()
                mView?.loadDataFail(ResUtils.getString(R.string.followtraders_data_error))
            })?.addTo(mCompositeDisposable)
    }

    /**
     * The refund type is passed as a separate argument next to the request body. Success needs
     * code 0 and data whose isResult is true; null data counts as a failure and falls back to the
     * refund-fail text.
     */
    fun refundSubscribe(id: Int, accountIndex: Int, type: Int) {
        socialApi?.refund(type, SubscribeRefundRequest(id, accountIndex))
            ?.bindView(mView)
            ?.compose(RxUtils.applySchedulers())
            ?.subscribe({
                if (it != null && it.code == 0 && it.data?.isResult == true) {
                    mView?.refundSuccess()
                } else {
                    mView?.refundFail(it.message ?: ResUtils.getString(R.string.followtraders_refund_fcash_fail))
                }

            }, {
                it.printStackTrace()
                mView?.refundFail(ResUtils.getString(R.string.followtraders_refund_fcash_fail))
            })?.addTo(mCompositeDisposable)
    }

    /**
     * Callback contract for the subscription detail screen. isTrader is asked while rendering and
     * decides both the cancel tip and the labels of the chart series.
     */
    interface View : IView {

        fun getSubscribeModel(subscribeModel: SubscribeModel)

        fun getSubscriptionStatusAndButton(data: SubscribeDetailButtonResponse)

        /**
         * type receives the details model's freezeReason. data is the full response, passed
         * through as-is.
         */
        fun loadDataSuccess(
            profit: CharSequence,
            amount: CharSequence,
            hands: CharSequence,
            title: CharSequence,
            type: Int,
            data: NewTraderSubscribeDetailsModel
        )

        /**
         * listY carries trader profit and listEquity carries follower profit. Both are
         * index-aligned with the date labels in listX.
         */
        fun loadChartDataSuccess(
            listY: List<Double>,
            listX: List<String>,
            description1: String,
            listEquity: List<Double>,
            description2: String
        )

        fun loadDataFail(msg: String)

        fun cancelSubscribeSuccess(data: ResultOnlyModel?)

        fun cancelSubscribeFail(msg: String?)

        fun refundSuccess()

        fun refundFail(msg: String)

        fun isTrader(): Boolean

    }
}
