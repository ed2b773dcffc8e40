/*
 * Pairs the symbol analysis view and presenter: getAnalyzeData for a symbol answers with
 * setAnalyzeData or with an error message.
 */
package com.solvator.componenttrade.ui.contract

import com.solvator.basiclib.base.BasePresenter
import com.solvator.basiclib.base.BaseView
import com.solvator.basiclib.net.model.newmodel.response.SymbolAnalyzeBean

class SymbolDetailAnalyzeContract {

    interface View : BaseView {
        fun setAnalyzeData(data: SymbolAnalyzeBean)
        fun setAnalyzeDataError(message: String)
    }

    interface Presenter : BasePresenter {
        fun getAnalyzeData(symbol: String)
    }
}
