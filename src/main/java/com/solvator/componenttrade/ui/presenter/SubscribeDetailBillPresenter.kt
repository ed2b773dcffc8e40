/*
 * Loads one subscription's detail record and its paged billing orders, and passes the results to
 * the attached view. getSubscriptionDetailData asks socialApi for the detail, while
 * loadSubscriptionOrders asks userBusiness for one page of orders and turns each order into a
 * display item before delivery. Both chains go through RxUtils.applySchedulers and add their
 * disposables to mCompositeDisposable. If an injected field is null, that request is never made.
 * loadSubscriptionOrders also needs a view attached, because it reads mView!! as soon as
 * userBusiness is set.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.net.model.newmodel.response.NewTraderSubscribeDetailsModel
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionDetailBillModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.CustomSubcriptionDetailItemBean
import javax.inject.Inject
import kotlin.jvm.JvmField
import org.joda.time.DateTime

class SubscribeDetailBillPresenter @Inject constructor() : WPresenter<SubscribeDetailBillPresenter.View>() {

    @Inject
    @JvmField
    var userBusiness: UserBusiness? = null

    @Inject
    @JvmField
    var socialApi: SocialApi? = null


    interface View : IView {
        fun loadDataFail(msg: String)
        fun loadDataSuccess(data: NewTraderSubscribeDetailsModel)
        fun loadFailed()
        /**
         * total carries the response's totalPages, not the number of items.
         */
        fun notifyOrdersList(mutableList: MutableList<MultiItemEntity>, total: Int)
        fun endLoadMore()
        fun isTrader(): Boolean
        fun getAccountIndex(): String?
        fun getUserId(): String?
    }

    fun getSubscriptionDetailData(accountIndex: Int, subscribeOrderId: Int) {
        socialApi?.getSubscribeDetails(subscribeOrderId, accountIndex)?.compose(RxUtils.applySchedulers())
            ?.subscribe({

                // Only code 0 counts as success; any other code sends the server message to
                // loadDataFail.
                if (it?.code == 0) {
                    mView?.loadDataSuccess(it.data!!)
                } else {
                    mView?.loadDataFail(it?.message!!)
                }

            }, {
                // Errors here are logged and forwarded to the view.
                it.printStackTrace()
                // A throwable with no message reaches the view as an empty string.
                mView?.loadDataFail(it.message ?: "")
            })?.addTo(mCompositeDisposable)
    }

    @SuppressLint("CheckResult")
    fun loadSubscriptionOrders(page: Int, accountIndex: Int, subscribeId: Int) {
        // page size is fixed at 15
        userBusiness?.getAccountSubscriptionOrders(
            mView!!.activityInstance,
            page,
            15,
            subscribeId,
            accountIndex
        )
            ?.map { responsePage ->
                buildBillItems(responsePage.data!!.list) to responsePage.data.totalPages
            }
            ?.compose(RxUtils.applySchedulers())
            ?.subscribe({
                mView?.notifyOrdersList(it.first, it.second)
            }, {
                it.printStackTrace()
                mView?.loadFailed()
            })?.addTo(mCompositeDisposable)
    }

    /**
     * Each order becomes one CustomSubcriptionDetailItemBean of four styled blocks, each a label
     * line then a value tinted color_333333.
     */
    private fun buildBillItems(list: List<SubscriptionDetailBillModel>): MutableList<MultiItemEntity> {
        // An empty page gives an empty list, so the view still gets the page count.
        if (list.isEmpty()) {
            return arrayListOf()
        }
        return list.map {
            val name = SpanUtils().append(ResUtils.getString2(R.string.serial_number)).appendLine()
                .append(it.id.toString()).setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
            val date = SpanUtils().append(ResUtils.getString2(R.string.pay_at)).appendLine()
                .append(
                    DateTime(it.createdAt * 1000L).toString(
                        "yyyy/MM/dd HH:mm"
                    )
                )
                .setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
            val profit =
                SpanUtils().append(ResUtils.getString2(R.string.fCash)).appendLine().append(
                    if (it.payedAmount == 0) "0" else DoubleUtil.format2Decimal(it.payedAmount)
                )
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
            val total =
                SpanUtils().append(ResUtils.getString2(R.string.vality)).appendLine()
                    .append(
                        DateTime(it.startAt * 1000L).toString(
                            "yyyy/MM/dd"
                        ) + " - " + DateTime(it.endAt * 1000L).toString("yyyy/MM/dd")
                    ).setForegroundColor(
                        ResUtils.getColor(R.color.color_333333)
                    ).create()
            CustomSubcriptionDetailItemBean(name, date, profit, total)
        }.toMutableList()
    }
}
