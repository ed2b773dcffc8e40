/*
 * Feeds the trader leaderboard screen with a banner image and pages of ranked traders from
 * LeaderboardNetService. loadAdvertising hands the view an image URL and link, or two empty
 * strings whenever nothing usable comes back. getTraderLeaderboardData requests one page, turns
 * each item into a TraderLeaderboardItemViewBean through createItemViewBean and delivers the whole
 * page in one addData call. typeIndex picks which label, figure and counter each row shows, and
 * both subscriptions are added to mCompositeDisposable.
 */
package com.solvator.componentfollowtraders.presenter

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.kotlin.applySingleSchedulers
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.newmodel.response.TraderLeaderboardBean
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.LogUtils
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.services.LeaderboardNetService
import com.solvator.componentfollowtraders.viewModel.TraderLeaderboardItemViewBean
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import javax.inject.Inject

@SuppressLint("CheckResult")
class TraderLeaderboardPresenter @Inject constructor(
    private val netService: LeaderboardNetService,
) : WPresenter<TraderLeaderboardPresenter.View>() {

    interface View : IView {
        fun addData(data: MutableList<TraderLeaderboardItemViewBean>)
        fun setImageUrl(url: String, linkUrl: String)
    }

    fun loadAdvertising() {
        netService.fetchLeaderBoardNotice().applySchedulers()
            .subscribe({
                // A successful reply whose srcUrl is null or empty is handled like a failure and
                // clears the banner.
                if (it.isSuccess && !it.data.srcUrl.isNullOrEmpty()) {
                    mView?.setImageUrl(it.data.srcUrl, it.data.link)
                } else {
                    mView?.setImageUrl("", "")
                }
            }, {
                it.printStackTrace()
                mView?.setImageUrl("", "")
            }).addTo(mCompositeDisposable)
    }

    /**
     * 获取交易员列表
     * @param position 分页数量
     * @param typeIndex 排序
     */
    fun getTraderLeaderboardData(position: Int, typeIndex: Int, sortDefIndex: Int) {
        LogUtils.d("getTraderLeaderboardData position=$position ,typeIndex=$typeIndex ,sortDefIndex=$sortDefIndex")
        // Pages are fixed at 10 items, and sortDefIndex is passed before typeIndex in the service
        // call; the items are flattened, converted one by one and gathered back with toList, so
        // the view gets a single list per page, while an error only prints its stack trace and
        // never reaches the view.
        netService.fetchTraderLeaderboard(position, 10, sortDefIndex, typeIndex)
            .flatMap { Observable.fromIterable(it.data.items) }
            .map { createItemViewBean(it, typeIndex) }
            .toList()
            .applySingleSchedulers()
            .subscribe(Consumer {
                mView?.addData(it)
            }, Consumer {
                it.printStackTrace()
            }).addTo(mCompositeDisposable)
    }

    /**
     * 交易员列表数据转换
     */
    private fun createItemViewBean(bean: TraderLeaderboardBean.ItemsBean, typeIndex: Int): TraderLeaderboardItemViewBean {
        // The monthly source price is shown struck through only when it differs from the rebate
        // price; for example, source 30 and rebate 20 give a struck-through $30 beside a current
        // price of $20, while equal prices leave the original price empty.
        val oriPrice = if (bean.PriceList.month.sourcePrice != bean.PriceList.month.rebatePrice) {
            "$" + bean.PriceList.month.sourcePrice
        } else {
            ""
        }
        val tempOriPrice =
            SpanUtils().append(oriPrice).setStrikethrough().create()
        // IsFree replaces the rebate price with the free label, even when the two prices differ.
        val nowPrice = if (bean.IsFree) {
            ResUtils.getString(R.string.followtraders_free)
        } else {
            SpanUtils().append("$").append(bean.PriceList.month.rebatePrice).create()
        }

        val finalOriPrice: SpannableStringBuilder =
            if (bean.PriceList.month.sourcePrice == bean.PriceList.month.rebatePrice) {
                SpanUtils().create()
            } else {
                tempOriPrice
            }
        val pipsSpan = SpanUtils().append(DoubleUtil.format2Decimal(bean.Pips))
            .setForegroundColor(
                ResUtils.getColor(
                    if (bean.Pips > 0) {
                        R.color.color_00aa6d
                    } else {
                        R.color.grey_33
                    }
                )
            ).create()
        // The last argument is the inverse of IsFollowing, so it is true for traders the user does
        // not yet follow.
        return TraderLeaderboardItemViewBean(
            bean.UserID,
            bean.AccountIndex,
            bean.BrokerID,
            bean.Avatar,
            bean.NickName,
            "#${bean.AccountIndex}",
            bean.BrokerName,
            bean.XAxisValueSmall,
            bean.YAxisValueSmall,
            if (typeIndex == 0) {
                ResUtils.getString(R.string.followtraders_power_value)
            } else {
                ResUtils.getString(R.string.followtraders_profit_amount)
            },
            if (typeIndex == 0) {
                DoubleUtil.formatDecimal(bean.Score, 1)
            } else {
                DoubleUtil.format2Decimal(bean.Money)
            },
            DoubleUtil.format2Decimal(bean.FactorProfitEquity),
            pipsSpan,
            if (typeIndex == 0) {
                "${ResUtils.getString(R.string.followtraders_people_count)} ${bean.OrderCount}"
            } else {
                "${ResUtils.getString(R.string.fsrs)} ${bean.FanCount}"
            },
            finalOriPrice,
            nowPrice,
            !bean.IsFollowing
        )
    }
}
