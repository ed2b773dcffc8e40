/*
 * Hands a chosen symbol straight back to the attached view with result true. selectSymbol makes no
 * request and keeps no state, so nothing is added to the composite disposable.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import javax.inject.Inject

class SymbolSearchPresenter @Inject
constructor() : WPresenter<SymbolSearchPresenter.View>() {

    /**
     * 选择品种
     */
    @SuppressLint("CheckResult")
    fun selectSymbol(item: BaseSymbolModel) {
        mView?.onSymbolResult(true, item)
    }

    interface View : IView {
        fun onSymbolResult(result: Boolean, symbol: BaseSymbolModel)
    }
}
