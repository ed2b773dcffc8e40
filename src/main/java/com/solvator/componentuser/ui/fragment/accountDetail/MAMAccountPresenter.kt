/*
 * Loads the data shown on a MAM account detail screen and pushes formatted results to its View.
 * Requests go through three business helpers, a social API from HttpManager and the injected
 * UserNetService. Each request is keyed by the view's accountIndex, which falls back to 0 where
 * mView is read with ?. and is null. Rx subscriptions are added to the inherited
 * mCompositeDisposable, but the ResponseCallback-based requests are not tracked there. Several
 * callbacks use mView!!, so a view must be attached both when a method is called and when its
 * result arrives. getAllProducts turns each product into a MineMAMProductViewModel of display
 * strings before handing the list to the view.
 */
package com.solvator.componentuser.ui.fragment.accountDetail

import android.annotation.SuppressLint
import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.bindLifecycle
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.ServiceFeeBussinessImpl
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.impl.UserBusinessImpl
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.basemodel.ResponsePage
import com.solvator.basiclib.net.model.newmodel.request.CommissionSummary
import com.solvator.basiclib.net.model.newmodel.response.GetBrokerInfoResponse
import com.solvator.basiclib.net.model.newmodel.response.GetProperty
import com.solvator.basiclib.net.model.newmodel.response.MAMSummaryTrader
import com.solvator.basiclib.net.model.newmodel.response.MamProductInfo
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componentuser.R
import com.solvator.componentuser.model.MineMAMProductViewModel
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.math.BigDecimal
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * The injected UserNetService is used only by loadBrokerInfo; the other requests go through
 * helpers the presenter builds itself or through HttpManager.
 */
class MAMAccountPresenter @Inject constructor(private val mNetService: UserNetService) : WPresenter<MAMAccountPresenter.View>() {

    private val tradeBusiness: TradeBusinessImpl
    private val userBusiness: UserBusinessImpl
    private val serviceFeeBusiness: ServiceFeeBussinessImpl

    /**
     * Each presenter instance gets its own three helpers, created once at construction and reused
     * by every load call.
     */
    init {
        tradeBusiness = TradeBusinessImpl()
        userBusiness = UserBusinessImpl()
        serviceFeeBusiness = ServiceFeeBussinessImpl()
    }

    /**
     * 获取累计服务费
     */
    fun loadCommissionSummary(isRequestAcummulative: Boolean) {
        // When the flag is false, nothing is requested and the view's fee field is left as it was.
        if (isRequestAcummulative) {
            serviceFeeBusiness.getCommissionSummary(mView!!.activityInstance, mView?.accountIndex
                    ?: 0, object : ResponseCallback<CommissionSummary>() {
                // A null summary leaves the view unchanged. Otherwise the balance goes to the view
                // as "$" followed by DoubleUtil.format2Decimal's text.
                override fun onSuccess(summary: CommissionSummary?) {
                    if (summary != null) {
                        mView!!.showFollowFeeData("$" + DoubleUtil.format2Decimal(summary.balance))
                    }
                }

                // Failures are only logged, so the view gets no error state from this request.
                override fun onFail(throwable: Throwable) {
                    throwable.printStackTrace()
                }
            })
        }
    }

    /**
     * Net value and total profit are always pushed. The win and total product counts from the
     * response's mam section are pushed only when isOpenUserAccont is false.
     */
    fun loadProperty(isOpenUserAccont: Boolean) {
        // If getProperty returns null, nothing subscribes, so the view receives nothing and no
        // error.
        val observable: Observable<GetProperty>? = userBusiness.getProperty(mView?.accountIndex
                ?: 0)?.ioToMain()

        observable?.subscribe(object : Consumer<GetProperty> {
            @Throws(Exception::class)
            override fun accept(getProperty: GetProperty) {
                if (mView != null) mView!!.setNetValue(getProperty.netValue)
                if (mView != null) mView!!.setTotalProfit(getProperty.totalProfit)

                if (!isOpenUserAccont) {
                    //获取当前用户个人账户属性信息
                    val holdProperty = getProperty.mam
                    // The first argument is the win count and the second the total count; for
                    // example, 3 wins of 5 products gives "3" and "5".
                    mView!!.showHistoryProductsTotalData("" + holdProperty.winProductCount.toString(), "" + holdProperty.productCount.toString())
                }
            }
        }, Consumer<Throwable> { it.printStackTrace() })?.let {
            // Tracking the subscription lets the presenter's composite dispose it along with the
            // others.
            mCompositeDisposable.add(
                    it
            )
        }
    }

    /**
     * This returns null when no view is attached. Otherwise the caller must subscribe to the
     * returned Observable for the switch to happen.
     */
    fun switchAccounts(): Observable<Boolean>? {
        if (mView == null) {
            return null
        }
        // This cast needs the View implementation to also be a LifecycleProvider<ActivityEvent>;
        // otherwise it throws ClassCastException.
        val lifecycleProvider = mView as LifecycleProvider<ActivityEvent>
        return userBusiness.switchAccounts(lifecycleProvider, mView!!.accountIndex)
    }

    /**
     * Requests page pageNo of "Current" products, 15 per page, for the view's account, and maps
     * every item to display strings.
     */
    @SuppressLint("CheckResult")
    fun getAllProducts(pageNo: Int) {
        val mSocialApi = HttpManager.getInstance().getSocialApi()
        val disposable = mSocialApi
                .getProducts("Current", 15, pageNo, mView?.accountIndex ?: 0)
                .compose(RxUtils.applySchedulers())
                .subscribe(object : Consumer<ResponsePage<MamProductInfo>> {

                    @Throws(Exception::class)
                    override fun accept(responsePage: ResponsePage<MamProductInfo>?) {
                        // A response that is unsuccessful or has null data is dropped without
                        // telling the view.
                        if (responsePage != null && responsePage.isSuccess) {
                            if (responsePage.data == null) {
                                return
                            }
                            val mamProductPage = responsePage.data
                            val list = mamProductPage.list
                            val mineAccountViewModels = ArrayList<MineMAMProductViewModel>()

                            // One view model is built per product, kept in the server's order.
                            for (mamProductInfo in list) {
                                val name = mamProductInfo.name
                                val id = mamProductInfo.getID()
                                val mineAccountViewModel = MineMAMProductViewModel(name, id)
                                mineAccountViewModel.updateStatus(mamProductInfo.status, UserManager.isTrader())
                                mineAccountViewModel.joinBalance = "$" + DoubleUtil.formatPrice(mamProductInfo.joinBalance)
                                mineAccountViewModel.expectROI = StringUtils.doubleToPercent(mamProductInfo.expectROI) //盈利率转换为百分比
                                // Followers see the expected follower profit; when
                                // UserManager.isTrader() is true, the expected trader profit
                                // replaces it.
                                var profit = mamProductInfo.expectFollowerProfit
                                if (UserManager.isTrader()) {//判断是否是交易员
                                    profit = mamProductInfo.expectTraderProfit
                                }
                                mineAccountViewModel.expectProfit = "$" + DoubleUtil.formatPrice(profit)
                                mineAccountViewModel.minFollowBalance = "$" + DoubleUtil.formatPrice(mamProductInfo.minFollowBalance)
                                mineAccountViewModel.expectFollowerCount = mamProductInfo.expectFollowerCount.toString()//预期人数
                                mineAccountViewModel.balance = "$" + DoubleUtil.formatPrice(mamProductInfo.balance)
                                mineAccountViewModel.followerCountText = mamProductInfo.followerCount.toString() + ""
                                mineAccountViewModel.equity = "$" + DoubleUtil.formatPrice(mamProductInfo.equity)
                                mineAccountViewModel.roi = StringUtils.doubleToPercent(mamProductInfo.getRoi())
                                // productBalance is filled from the same balance value as the
                                // balance field above.
                                mineAccountViewModel.productBalance = "$" + DoubleUtil.formatPrice(mamProductInfo.balance)
                                mineAccountViewModel.currentProfit = "$" + DoubleUtil.formatPrice(mamProductInfo.currentProfit)
                                //判断产品设置止盈模式是否存在
                                if (mamProductInfo.profitMode != null) {
                                    //交易员比例
                                    val takeProfitRatio = mamProductInfo.profitMode.takeProfitRatio.toDouble()
                                    // The ratio is scaled to tenths and truncated, not rounded.
                                    // For example, 0.3 gives trader 3 and follower 7, shown as
                                    // "7:3", while 0.29 gives 2.9, which truncates to 2 and shows
                                    // "8:2".
                                    val traderRatio = (takeProfitRatio * 10).toInt()
                                    //跟单者比例
                                    val followerRatio = 10 - traderRatio
                                    //MAM  利润分成比例
                                    mineAccountViewModel.profitRatio = "$followerRatio:$traderRatio"
                                }
                                //产品剩余天数
                                mineAccountViewModel.daysLeft = mamProductInfo.daysLeft.toString() + ""
                                //判断产品强平模式是否存在
                                if (mamProductInfo.retreatMode != null) {
                                    // Builds "max%[stop%" plus the user_qiangping string plus "]".
                                    // For example, maxRetreatRatio 0.2 and stopOutRatio 0.5 give
                                    // "20.0%[50.0%" followed by that string and "]".
                                    val builder = StringBuilder()
                                    mineAccountViewModel.retreatMode = builder.append(ratioToPercentText(mamProductInfo.retreatMode.maxRetreatRatio)).append("%[").append(ratioToPercentText(mamProductInfo.retreatMode.stopOutRatio)).append("%").append(mView!!.activityInstance.getString(R.string.user_qiangping)).append("]").toString()
                                }

                                //订单数
                                mineAccountViewModel.positionOrders = mamProductInfo.positionOrders.toString() + mView!!.activityInstance.getString(R.string.user_position_orders)
                                //标准手
                                mineAccountViewModel.positionLots = DoubleUtil.format2Decimal(mamProductInfo.positionSTDLots) + mView!!.activityInstance.getString(R.string.standard_hand)

                                //开始时间 -  结束时间
                                val processes = formatDate(mamProductInfo.expectStartTime) + "-" + formatDate(mamProductInfo.expectEndTime)

                                //预期跟随天数
                                mineAccountViewModel.expectDays = mamProductInfo.expectDays.toString() + "" + mView!!.activityInstance.getString(R.string.day) + " (" + processes + ")"

                                // The same "start-end" day range is reused here on its own, while
                                // expectDays above wraps it in parentheses after the day count.
                                mineAccountViewModel.expectPeriod = processes

                                // The server times are epoch seconds, hence the ×1000. The end
                                // time is kept with hours and minutes, in the default time zone.
                                mineAccountViewModel.expectEndTime = DateTime(mamProductInfo.expectEndTime * 1000L).toString("yyyy/MM/dd HH:mm")

                                // Unlike the end time, the start time is stored as raw epoch
                                // seconds, not as formatted text.
                                mineAccountViewModel.expectStartTime = mamProductInfo.expectStartTime

                                mineAccountViewModel.showHistoryOrder = mamProductInfo.isShowHistoryOrder

                                mineAccountViewModel.followerCount = mamProductInfo.followerCount

                                mineAccountViewModels.add(mineAccountViewModel)
                            }

                            // The whole page goes to the view in one call; this method does not
                            // merge it with earlier pages.
                            mView!!.notifyMamProductsAdapter(mineAccountViewModels)

                        }
                    }

                }, Consumer<Throwable> { it.printStackTrace() })
        mCompositeDisposable.add(disposable)
    }

    /**
     * Converts epoch seconds to milliseconds and formats the date as yyyy/MM/dd in Joda's default
     * time zone. For example, 86400 becomes 1970/01/02 in UTC.
     */
    private fun formatDate(timestamp: Long): String {
        val dateTime = DateTime(timestamp * 1000L)
        return dateTime.toString("yyyy/MM/dd")
    }

    /**
     * Turns a fraction into percent text through BigDecimal.valueOf, which uses the double's
     * shortest decimal form. For example, 0.07 becomes "7.0", whereas 0.07 * 100 in double
     * arithmetic would print 7.000000000000001.
     */
    private fun ratioToPercentText(ratio: Double): String {
        return BigDecimal.valueOf(ratio).movePointRight(2).toDouble().toString()
    }

    fun loadBrokerInfo(brokerId: String) {
        // The request is bound to the view's lifecycle before being switched to io and main
        // threads. It is also added to the composite.
        val disposable = mNetService.getBrokerInfoByBrokerId(brokerId).bindLifecycle(mView).ioToMain().subscribe(object : Consumer<Response<GetBrokerInfoResponse>> {
            @Throws(Exception::class)
            override fun accept(getBrokerInfoResponseResponse: Response<GetBrokerInfoResponse>) {
                // A successful response passes its data, which may be null, to the success
                // callback. Otherwise the server's message goes to the failure callback.
                if (getBrokerInfoResponseResponse.isSuccess) {
                    mView?.getBrokerInfoByBrokerIdSuccess(getBrokerInfoResponseResponse.data)

                } else {
                    mView?.getBrokerInfoByBrokerIdFailed(getBrokerInfoResponseResponse.message)
                }
            }
        }, Consumer<Throwable> { throwable ->
            mView?.let {
                // Any transport or parsing error is reported to the view as the
                // network_not_connect string rather than the exception's message.
                val errorMsg = ResUtils.getString(R.string.network_not_connect)
                it.getBrokerInfoByBrokerIdFailed(errorMsg)
            }
            throwable.printStackTrace()
        })
        disposable.addTo(mCompositeDisposable)
    }

    /**
     * Pushes the revenue-sharing amount and the win and total product counts for the current user.
     * The counts go to the same view method as loadProperty's counts, so whichever result arrives
     * last is what the view shows.
     */
    fun loadMamSummary(pfMamAccountIsVisError: Boolean) {
        if (pfMamAccountIsVisError) {
            // The request only runs when the flag is true.
            tradeBusiness.getMamSummaryOfTrade(mView!!.activityInstance,
                    UserManager.getUserId()
                    , mView?.accountIndex ?: 0, object : ResponseCallback<MAMSummaryTrader>() {
                override fun onSuccess(mamSummaryTrader: MAMSummaryTrader?) {
                    if (mamSummaryTrader != null) {
                        mView!!.setPartProfitTextValue(mamSummaryTrader.getRevenueSharing())
                        mView!!.showHistoryProductsTotalData("" + mamSummaryTrader.getWinProductCount().toString(), "" + mamSummaryTrader.getProductCount().toString())
                    }
                }

                override fun onFail(throwable: Throwable) {
                    throwable.printStackTrace()
                }
            })
        }
    }

    /**
     * The contract the hosting screen implements. accountIndex selects the account for every
     * request in the presenter.
     */
    interface View : IView {

        fun setTotalProfit(totalProfit: Double)

        fun setNetValue(netValue: Double)

        fun showFollowFeeData(totalSfeeSplit: String)

        /**
         * Both callers pass the win product count first and the total product count second,
         * whatever the parameter names suggest.
         */
        fun showHistoryProductsTotalData(cumulativeTranscation: String, doneAllOrdersNumber: String)

        val accountIndex: Int

        fun notifyMamProductsAdapter(mamProductInfos: ArrayList<MineMAMProductViewModel>)

        /**
         * 设置合作经纪商
         */
        fun getBrokerInfoByBrokerIdSuccess(getBrokerInfoResponse: GetBrokerInfoResponse?)

        /**
         * 设置合作经纪商失败
         */
        fun getBrokerInfoByBrokerIdFailed(errorMessage: String)

        /**
         * 设置合作分润
         */
        fun setPartProfitTextValue(partProfit: Double)
    }

}
