/*
 * Loads the paged list of traders holding a given symbol and lets the user follow one of them,
 * reporting back through PositionTraderContract.View. getTraderList asks TradeBusinessImpl for the
 * view's current page of 15 rows. It reports and drops failed pages, converts successful ones into
 * display items with toPageBean, and then calls setTraderList and loadComplete. attentionUser goes
 * through MicroBlogBusinessImpl and answers with onFollowResult, passing false on a null result or
 * a failure.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import android.text.TextUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.model.basemodel.ResponsePage
import com.solvator.basiclib.net.model.newmodel.response.PositionTraderBean
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.PositionTraderItemBean
import com.solvator.componenttrade.model.viewmodel.PositionTraderPageBean
import com.solvator.componenttrade.ui.contract.PositionTraderContract
import io.reactivex.functions.Consumer

class PositionTraderPresenter(view: PositionTraderContract.View) : PositionTraderContract.Presenter {
    var view: PositionTraderContract.View = view
    private var microBlogBusiness = MicroBlogBusinessImpl()
    private var tradeBusiness = TradeBusinessImpl()

    /**
     * Builds display items from a response page. When data is null, rowCount is zero or less, or
     * list is null, the returned bean keeps its defaults, and neither list nor rowCount is set.
     */
    private fun toPageBean(page: ResponsePage<PositionTraderBean>): PositionTraderPageBean {
        val positionTraderPageBean = PositionTraderPageBean()
        val list: MutableList<PositionTraderItemBean> = ArrayList()
        if (page.data != null && page.data.rowCount > 0 && page.data.list != null) {
            val dataBeans = page.data.list
            for (dataBean in dataBeans) {
                val itemBean = PositionTraderItemBean()
                itemBean.nickName = dataBean.nickName
                itemBean.userId = dataBean.userId
                itemBean.avatarUrl = dataBean.avatarUrl
                // name is filled from nickName as well, the same value as nickName above.
                itemBean.name = dataBean.nickName
                itemBean.accountIndex = dataBean.accountIndex
                itemBean.score = dataBean.score
                itemBean.isIsPTA = dataBean.isIsPTA
                // moneyClose is stored as the string produced by DoubleUtil, not as the raw
                // number.
                itemBean.moneyClose = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(dataBean.moneyClose)
                // A positive price becomes a styled span: label, five spaces, an image, five
                // spaces, then the price through format2Decimal, with setVerticalAlign(2) on the
                // text parts. A zero or negative price shows the free-subscribe string instead.
                if (dataBean.price > 0) {
                    itemBean.setPrice(
                            SpanUtils()
                                    .append(ResUtils.getString2(R.string.trade_symbol_detail_position_trader_price))
                                    .setVerticalAlign(2)
                                    .appendSpace(5)
                                    .appendImage(R.mipmap.fcash_b7754a, 2)
                                    .appendSpace(5)
                                    .append(DoubleUtil.format2Decimal(dataBean.price))
                                    .setVerticalAlign(2)
                                    .create()
                    )
                } else {
                    itemBean.setPrice(ResUtils.getString2(R.string.free_subscribe))
                }
                itemBean.setAttentionHe(dataBean.isAttentionHe)
                itemBean.setAttentionMe(dataBean.isAttentionMe)
                list.add(itemBean)
            }
            positionTraderPageBean.list = list
            positionTraderPageBean.rowCount = page.data.rowCount
        }
        return positionTraderPageBean
    }

    override fun attentionUser(userId: Int?) {
        // A null id is ignored, and the view gets no callback at all.
        if (userId == null) return
        microBlogBusiness.attentionUser(
                view.getActivityInstance(), userId, object : ResponseCallback<Boolean?>() {
            override fun onSuccess(aBoolean: Boolean?) {
                // A null result counts as a failed follow, the same as onFail.
                if (aBoolean != null) {
                    view.onFollowResult(aBoolean)
                } else {
                    view.onFollowResult(false)
                }
            }

            override fun onFail(e: Throwable?) {
                view.onFollowResult(false)
            }
        })
    }

    @SuppressLint("CheckResult")
    override fun getTraderList(symbol: String) {
        // An empty symbol returns before any request, so the view gets neither a list nor an
        // error.
        if (TextUtils.isEmpty(symbol)) return
        tradeBusiness.getSymbolPositionTraderList(
                view.getActivityInstance(), symbol, view.getCurrentPage(), 15
        )
                .filter { page ->
                    if (!page.isSuccess) {
                        // the error is reported here; a failed page is not passed to the subscriber
                        view
                                .setTraderListError(ResUtils.format(page.message ?: ResUtils.getString2(R.string.data_load_fail)))
                    }
                    page.isSuccess
                }
                .map { page -> toPageBean(page) }
                ?.subscribe(
                        Consumer<PositionTraderPageBean?> { positionTraderPageBean ->
                            if (positionTraderPageBean != null) {
                                view.setTraderList(positionTraderPageBean)
                                // loadComplete is called only after a successful page; both error
                                // paths call setTraderListError alone.
                                view.loadComplete()
                            }
                        },
                        Consumer { throwable: Throwable? -> view.setTraderListError(ResUtils.getString2(R.string.data_load_fail)) }
                )
    }

    /**
     * Both lifecycle hooks are empty, so nothing is set up on start or released on destroy.
     */
    override fun start() {}
    override fun onDestroy() {}
}
