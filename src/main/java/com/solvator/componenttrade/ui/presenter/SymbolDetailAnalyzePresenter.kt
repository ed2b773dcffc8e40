/*
 * Requests analysis data for a symbol through TradeBusinessImpl and passes the result to the view.
 * A successful response with non-null data goes to setAnalyzeData, and every other outcome goes to
 * setAnalyzeDataError. The start and onDestroy hooks do nothing.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import android.text.TextUtils

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.componenttrade.R
import com.solvator.componenttrade.ui.contract.SymbolDetailAnalyzeContract

class SymbolDetailAnalyzePresenter(var view: SymbolDetailAnalyzeContract.View) : SymbolDetailAnalyzeContract.Presenter {

    private var tradeBusiness: TradeBusinessImpl

    init {
        tradeBusiness = TradeBusinessImpl()
    }

    @SuppressLint("CheckResult")
    override fun getAnalyzeData(symbol: String) {

        // An empty symbol returns before any request, so the view gets neither the data nor an
        // error.
        if( TextUtils.isEmpty(symbol)){
            return
        }

         tradeBusiness.getAnalyzeData(view.activityInstance,symbol)?.subscribe({
             it?.let {
                 if(it.isSuccess&&it.data!=null){
                    view?.setAnalyzeData(it.data)
                 }else{
                     // The server's message is shown when present; a null message falls back to
                     // the generic load-failure string.
                     view?.setAnalyzeDataError(it.message?:ResUtils.getString(R.string.data_load_fail))
                 }
             }?:let {
                 // Reached when the emitted response itself is null.
                 view?.setAnalyzeDataError(ResUtils.getString(R.string.data_load_fail))
             }
        },{
            it.printStackTrace()
            view?.setAnalyzeDataError(ResUtils.getString(R.string.data_load_fail))
        })
    }

    override fun start() {
    }

    override fun onDestroy() {
    }
}
