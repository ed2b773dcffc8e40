/*
 * Loads the user's topics and keeps those whose title, with "#" removed, equals a symbol name in
 * the order data manager's demo symbol map. It marks the item matching the current symbol as
 * selected and hands the list to the view, or null on error. The dispose action is stored so
 * onDestroy can cancel a pending request.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import android.text.TextUtils

import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.componenttrade.model.viewmodel.ChangeSymbolItemBean
import com.solvator.componenttrade.ui.contract.ChangeSymbolContract

class ChangeSymbolPresenter(var view: ChangeSymbolContract.View) :
    ChangeSymbolContract.Presenter {

    private val tradeBusiness by lazy { TradeBusinessImpl() }
    private val dataManager by lazy { OnlineOrderDataManager.getInstance() }
    /**
     * Each getSymbolList call overwrites this, so only the latest request is cancelled in
     * onDestroy.
     */
    private var disposeAction: (() -> Unit)? = null

    /**
     * The subscription is stored and disposed in onDestroy.
     */
    @SuppressLint("CheckResult")
    override fun getSymbolList(symbolName: String) {
         tradeBusiness.getTopicOfUser(view.activityInstance)
             .map {
                 val items =  arrayListOf<ChangeSymbolItemBean>()
                 // An unsuccessful or data-less response gives the view an empty list, not null.
                 if (it.isSuccess && it.data != null){
                     // keep only topics whose title (without "#") matches a known symbol
                     it.data.forEach { symbol ->
                         dataManager.demoSymbolMap.values.forEach { demoSymbol ->
                             if (TextUtils.equals(symbol.title.replace("#",""),demoSymbol.brokeIdSymbolName)){
                                 // A topic titled "#EURUSD" adds an item for each demo symbol
                                 // named "EURUSD", selected only when symbolName is "EURUSD".
                                 val item = ChangeSymbolItemBean().apply {
                                     this.symbol = demoSymbol
                                     isSelected = demoSymbol.brokeIdSymbolName == symbolName
                                 }
                                 items.add(item)
                             }
                         }
                     }
                 }
                 items
             }
            .applySchedulers()
            .subscribe(
                {
                view.setSymbolList(it)
                },
                {
                view.setSymbolList(null)
                it.printStackTrace()
            }).also { disposeAction = it::dispose }
    }

    override fun start() {

    }

    override fun onDestroy() {
        disposeAction?.invoke()
        // Cleared so a repeated onDestroy does not dispose again.
        disposeAction = null
    }
}
