/*
 * Backs a symbol detail screen with three jobs. It adds or removes the symbol in the user's
 * followed list held by OnlineOrderDataManager and checks whether the symbol is followed. It loads
 * visit and fan counts for the symbol. It loads trade opening data for the price display.
 * UserManager.isProfessionalBroker decides whether the Symbol lists or the MT4Symbol lists are
 * used. A follow change always runs in this order: edit the list, resubmit, post the event, then
 * update the view.
 */
package com.solvator.componenttrade.ui.presenter

import android.text.TextUtils
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.event.OrderTypeDataChangeDeal
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.model.newmodel.response.TradeOpenResponse
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.parseToDouble
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class SymbolDetailPresenter @Inject constructor() : WPresenter<SymbolDetailPresenter.View>() {
    //持有交易相关网络请求接口
    private var tradeBusiness: TradeBusiness? = TradeBusinessImpl()

    /**
     * Set only by loadTradeOpening, to the requested symbol and the yClose of its first matching
     * entry; stays null until such a response arrives.
     */
    var lastSymbolPrice: Pair<String?, Double?>? = null

    /**
     * Shared by both broker kinds, so the list and map must be of the same symbol type.
     * Unfollowing removes the list entry with that symbolName if there is one. Following appends
     * the map's item for that symbol, but only when the map holds it.
     */
    private fun <T : BaseSymbolModel> updateSymbolList(
        list: MutableList<T>,
        map: MutableMap<String, T>,
        attention: Boolean,
        symbol: String?
    ) {
        val newItem = map[symbol]
        var oldItem: T? = null
        // The whole list is scanned, so if several entries share the name, the last one is
        // removed.
        list.forEach {
            if (it.symbolName == symbol) {
                oldItem = it
            }
        }
        if (oldItem != null && !attention) {
            list.remove(oldItem!!)
        } else if (newItem != null && attention) {
            list.add(newItem)
        }
    }

    /**
     * 设置产品关注
     */
    fun setSymbolAttention(attention: Boolean, symbol: String?) {

        // Professional brokers use selectedSymbols and symbolMap; everyone else uses the MT4 list
        // and map.
        if (UserManager.isProfessionalBroker()) {
            val list = OnlineOrderDataManager.getInstance().selectedSymbols
            val map = OnlineOrderDataManager.getInstance().symbolMap
            updateSymbolList(list, map, attention, symbol)
        } else {
            val list = OnlineOrderDataManager.getInstance().selectedMt4Symbols
            val map = OnlineOrderDataManager.getInstance().mt4SymbolMap
            updateSymbolList(list, map, attention, symbol)
        }

        // Runs whether or not updateSymbolList changed anything, so listeners of the -1 event and
        // the view are notified even when nothing changed.
        OnlineOrderDataManager.getInstance()
            .resubmitSelected()

        EventBus.getDefault().post(OrderTypeDataChangeDeal(-1))

        // The view gets the requested state, not a value read back from the list.
        mView?.updataSymbolAttention(attention)
    }

    /**
     * 查询产品是否已关注
     */
    fun checkSymbolAttention(symbol: String?) {
        // Matching uses offersymb for Symbol and the symbol field for MT4Symbol, not symbolName as
        // in updateSymbolList; one match is enough to report true.
        var attention = false
        if (UserManager.isProfessionalBroker()) {
            OnlineOrderDataManager.getInstance().selectedSymbols.forEach {
                if (it.offersymb == symbol) {
                    attention = true
                }
            }
        } else {
            OnlineOrderDataManager.getInstance().selectedMt4Symbols.forEach {
                if (it.symbol == symbol) {
                    attention = true
                }
            }
        }
        mView?.updataSymbolAttention(attention)
    }

    /**
     * A null or empty symbol returns before any request; errors are only printed, and the view is
     * not told.
     */
    fun loadSymbolStatistic(symbol: String?) {
        if (TextUtils.isEmpty(symbol)) {
            return
        }
        symbol?.run {
            tradeBusiness?.getSymbolStatistic(this)
                ?.subscribe(Consumer { t ->
                    mView?.upDataSymbolReadedStatus(t.visitCount, t.fansCount)
                }, Consumer { t -> t.printStackTrace() })

        }
    }

    /**
     * The bid becomes the sell price and the ask becomes the buy price. Any model that is neither
     * MT4Symbol nor Symbol, including null, gives "0.0" for both.
     */
    fun loadTradeOpening(symbol: String?, iType: Int, symbolModel: BaseSymbolModel?) {
        if (TextUtils.isEmpty(symbol)) {
            return
        }
        val sell: String = when (symbolModel) {
            is MT4Symbol -> {
                symbolModel.bid
            }
            is Symbol -> {
                symbolModel.bid
            }
            else -> {
                "0.0"
            }
        }

        val buy: String = when (symbolModel) {
            is MT4Symbol -> {
                symbolModel.ask
            }
            is Symbol -> {
                symbolModel.ask
            }
            else -> {
                "0.0"
            }
        }
        tradeBusiness?.getTradeOpening(symbol, iType)
            ?.compose(RxUtils.applySchedulers())
            ?.subscribe(Consumer {
                // The response may hold other symbols, so only entries whose symbol equals the
                // request are kept. If none match, neither the view nor lastSymbolPrice changes.
                if (it.isNotEmpty()) {
                    val tradeOpenList: MutableList<TradeOpenResponse> = ArrayList()
                    it.forEach { tradeOpen ->
                        if (tradeOpen.symbol == symbol) {
                            tradeOpenList.add(tradeOpen)
                        }
                    }
                    if (tradeOpenList.isNotEmpty()) {
                        val item = tradeOpenList[0]
                        lastSymbolPrice = Pair(symbol, item.yClose)
                        // yClose is passed as the close price; for example, an MT4Symbol with bid
                        // "1.1" and ask "1.2" gives sell 1.1 and buy 1.2.
                        mView?.upDataSymbolPrice(item.yClose, sell.parseToDouble(), buy.parseToDouble())
                        mView?.upDataSymbolDayPriceDetail(item.open, item.high, item.low, item.close)
                    }
                }
            }, Consumer { t ->
                t.printStackTrace()
            })
            .apply {
                // Adding the subscription to mCompositeDisposable ties this request to the
                // presenter's other subscriptions.
                mCompositeDisposable.add(this!!)
            }
    }

    /**
     * This presenter calls only updataSymbolAttention, upDataSymbolReadedStatus, upDataSymbolPrice
     * and upDataSymbolDayPriceDetail; the other callbacks are driven elsewhere.
     */
    interface View : IView {

        fun updataSymbolAttention(b: Boolean)

        fun upDataSymbolReadedStatus(visitCount: Int, fansCount: Int)

        fun upDataSymbolDayPriceDetail(open: Double?, high: Double?, low: Double?, close: Double?)

        fun upDataSymbolPrice(closePrice: Double, sellPrice: Double, buyPrice: Double)
        fun upDataTradeTime(tradeTime: Long)
        fun upDataTradeEnable(b: Boolean)
        fun getSymbolKLineSuccess(dataList: List<SymnbolKLineModel>)
        fun getSymbolKLineFailure(throwable: Throwable?)
        fun getKLineDatas(): MutableList<SymnbolKLineModel>?
    }

}
