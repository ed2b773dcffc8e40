/*
 * Builds the rows of the followers list for a View such as the fragment. loadFollowers reads the
 * view's flags to choose the request parameters and fetches a page of 15 subscription records
 * sorted by totalFollowMoney. It maps each record to a header bean with one detail child, using
 * buyer-side fields when the view is a trader and seller-side fields otherwise. The rows go to
 * notifyFollowersList, endLoad runs on both success and error, and the subscription is added to
 * mCompositeDisposable.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionListModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.imageview.AvatarImage
import com.solvator.componenttrade.model.viewmodel.FollowersDetailItemBean
import com.solvator.componenttrade.model.viewmodel.FollowersHeadItemBean
import com.solvator.componentfollowtraders.R
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * @title:  获取跟随者列表
 * 带单的真人跟随者
 * 不带单的真人跟随者
 * 模拟的跟随者列表
 */
class FollowersListPresenter @Inject constructor() : WPresenter<FollowersListPresenter.View>() {

    /**
     * When this injected field is null, the safe-call chain in loadFollowers sends no request.
     */
    @JvmField
    @Inject
    var tradeBusiness: TradeBusiness? = null

    /**
     * Contract the view implements: the getters supply the request inputs, and the callbacks
     * receive the rows and stop loading.
     */
    interface View : IView {
        fun isRealAccount(): Boolean

        fun isNormalAccount(): Boolean
        fun isTrader(): Boolean
        fun getCurrentPage(): Int
        fun getUserId(): Int
        fun getAccountIndex(): Int
        fun notifyFollowersList(data: ArrayList<MultiItemEntity>)

        /**
         * 取消显示加载,显示空图
         */
        fun endLoad()

        //显示加载
        fun showLoading()
    }

    /**
     * 真人不带单的跟随者头布局
     */
    private fun buyerHead(subscriptionListModel: SubscriptionListModel): FollowersHeadItemBean {
        val rank = FollowersHeadItemBean(subscriptionListModel.buyerId)
        rank.avatarUrl = subscriptionListModel.buyerNickName

        // The summary is the total follow money as "$" plus two decimals, in color_00b876 when
        // above 0 and in color_333333 otherwise. A missing dataStatistic counts as 0.0, which
        // gives "$0.00" in color_333333.
        rank.summary = SpanUtils()
            .append("$" + DoubleUtil.format2Decimal(subscriptionListModel.dataStatistic?.totalFollowMoney
                    ?: 0.0)).setForegroundColor(
                ResUtils.getColor(
                    if ((subscriptionListModel.dataStatistic?.totalFollowMoney ?: 0.0) > 0) R.color.color_00b876 else R.color.color_333333
                )
            ).create()

        // Header fields come from buyer-side data, and sellerHead fills the same fields from
        // seller-side data.
        rank.selectedPosition = subscriptionListModel.buyerAccountIndex
        rank.followCount = subscriptionListModel.buyerBrokerId
        rank.name = AvatarImage.getImageSmallUrlById(subscriptionListModel.buyerId)
        rank.remark = subscriptionListModel.buyerBrokerName
        return rank
    }

    /**
     * 真人带单或模拟带单的头布局
     */
    private fun sellerHead(subscriptionListModel: SubscriptionListModel): FollowersHeadItemBean {
        val rank = FollowersHeadItemBean(subscriptionListModel.sellerId)
        rank.avatarUrl = subscriptionListModel.sellerNickName

        // Uses the same summary rule as buyerHead, but reads dataStatistic without a null
        // fallback.
        rank.summary = SpanUtils()
            .append("$" + DoubleUtil.format2Decimal(subscriptionListModel.dataStatistic.totalFollowMoney))
            .setForegroundColor(
                ResUtils.getColor(
                    if (subscriptionListModel.dataStatistic.totalFollowMoney > 0) R.color.color_00b876 else R.color.color_333333
                )
            ).create()

        rank.selectedPosition = subscriptionListModel.sellerAccountIndex
        rank.followCount = subscriptionListModel.sellerBrokerId
        rank.name = AvatarImage.getImageSmallUrlById(subscriptionListModel.sellerId)
        rank.remark = subscriptionListModel.sellerBrokerName
        return rank
    }

    /**
     * 真人带单或模拟带单的的详情 item
     */
    private fun sellerDetail(subscriptionListModel: SubscriptionListModel): FollowersDetailItemBean {
        val rank = FollowersDetailItemBean()
        rank.rank = subscriptionListModel.id
        // userName holds the total followed standard lots, title holds the follow money and avatar
        // holds the elapsed-days text, each formatted to two decimals where numeric.
        rank.userName = DoubleUtil.format2Decimal(subscriptionListModel.dataStatistic?.totalFollowStandardLots ?: 0.0)
        rank.title = "$" + DoubleUtil.format2Decimal(subscriptionListModel.dataStatistic.followMoney)
        rank.avatar = timeAgo(subscriptionListModel.startAt)
        rank.nickname = ""
        // With no followSetting, nickname stays empty. strategyType 3 gives the smart-ratio label.
        // strategyType 1 gives the fixed label, a space, followSize and the standard-lot unit with
        // no space before the unit, e.g. followSize 0.5 yields "<fixed> 0.5<unit>". Any other
        // value uses stategy_2 and the multiple unit.
        subscriptionListModel.followSetting?.let {
            val strategyType = it.strategyType
            if (strategyType == 3) {
                rank.nickname = ResUtils.getString(R.string.user_smart_ratio)
            } else {
                rank.nickname =
                    (if (strategyType == 1) ResUtils.getString(R.string.fixed) else ResUtils.getString(R.string.stategy_2)).toString() + " " + it.followSize + (if (strategyType == 1) ResUtils.getString(
                        R.string.standard_hand
                    ) else ResUtils.getString(R.string.multiple)).toString()
            }
        }
        return rank
    }

    /**
     * 真人不带单的跟随者 item
     */
    private fun buyerDetail(subscriptionListModel: SubscriptionListModel): FollowersDetailItemBean {
        // Follows the same field and label rules as sellerDetail, but here a missing dataStatistic
        // turns both amounts into "0.00".
        val rank = FollowersDetailItemBean()
        rank.rank = subscriptionListModel.id
        rank.userName = DoubleUtil.format2Decimal(subscriptionListModel.dataStatistic?.totalFollowStandardLots ?: 0.0)
        rank.title = "$" + DoubleUtil.format2Decimal(subscriptionListModel.dataStatistic?.followMoney ?: 0.0)
        rank.avatar = timeAgo(subscriptionListModel.startAt)
        rank.nickname = ""
        subscriptionListModel.followSetting?.let {
            val strategyType = it.strategyType
            if (strategyType == 3) {
                rank.nickname = ResUtils.getString(R.string.user_smart_ratio)
            } else {
                rank.nickname =
                    (if (strategyType == 1) ResUtils.getString(R.string.fixed) else ResUtils.getString(R.string.stategy_2)).toString() + " " + it.followSize + (if (strategyType == 1) ResUtils.getString(
                        R.string.standard_hand
                    ) else ResUtils.getString(R.string.multiple)).toString()
            }
        }
        return rank
    }

    /**
     * 设置真人不带单item集合
     */
    private fun buyerItems(accountList: List<SubscriptionListModel>): ArrayList<MultiItemEntity> {
        // Each record becomes one header with exactly one detail child, so the row count equals
        // the record count.
        val result = ArrayList<MultiItemEntity>()
        for (e in accountList) {
            val item = buyerHead(e)
            item.addSubItem(buyerDetail(e))
            result.add(item)
        }
        return result
    }

    /**
     * 设置真人带单或模拟带单item集合
     */
    private fun sellerItems(accountList: List<SubscriptionListModel>): ArrayList<MultiItemEntity> {
        val result = ArrayList<MultiItemEntity>()
        for (e in accountList) {
            val item = sellerHead(e)
            item.addSubItem(sellerDetail(e))
            result.add(item)
        }
        return result
    }

    fun loadFollowers(currentPage: Int) {
        // With no view attached, no request is made.
        if (mView == null) return
        val map = hashMapOf<String, String>()
        // The server orders the records by totalFollowMoney.
        map["orderField"] = "totalFollowMoney"

        // isReal is 1 for a real account and 0 otherwise. type is 2 for a normal account and 1
        // otherwise.
        val isReal = if (mView?.isRealAccount() == true) 1 else 0
        val type = if (mView?.isNormalAccount() == true) 2 else 1
        // Requests page currentPage with a page size of 15.
        tradeBusiness?.getSubscribeList(
            mView!!.activityInstance,
            mView!!.getUserId(),
            mView!!.getAccountIndex(),
            currentPage,
            15,
            type,
            map,
            isReal
        )
            ?.map<ArrayList<MultiItemEntity>> {
                // isTrader is read when each response is mapped, not when the request is sent.
                if (mView!!.isTrader()) {
                    buyerItems(it)
                } else {
                    sellerItems(it)
                }
            }
            ?.subscribe(
                {
                    mView?.notifyFollowersList(it)
                    // endLoad also runs here, so success and error both finish in the same loading
                    // state.
                    mView?.endLoad()
                },
                {
                    // On error, the rows stay as they are and only loading is stopped.
                    it.printStackTrace()
                    mView?.endLoad()
                }
            )
            ?.addTo(mCompositeDisposable)
    }

    /**
     * Counts whole days since startAt, rounding up and comparing startAt as seconds against now's
     * millis divided by 1000. For example, 90,000 s ago is 1.04 days, which gives 2 and uses the
     * "days" format string. 3,600 s ago gives 1, shown as "1 " plus the "day" string, and a
     * startAt equal to now gives "0 " plus "day".
     */
    private fun timeAgo(startAt: Long): String {
        val spanUtils = SpanUtils()
        val nowTime = DateTime.now()
        var agoTime = nowTime.millis / 1000 - startAt;
        var day = Math.ceil(agoTime / 60.0 / 60.0 / 24.0).toInt();
        if (day > 1) {
            spanUtils.append(ResUtils.getString(R.string.days, *arrayOf(day)))
        } else {
            spanUtils.append(day.toString() + " " + ResUtils.getString(R.string.day))
        }
        // No styling is applied, so only the span's plain text is returned.
        return spanUtils.create().toString()
    }

}
