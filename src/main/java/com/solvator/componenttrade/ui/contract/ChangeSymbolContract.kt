/*
 * MVP contract for picking a symbol. The presenter's getSymbolList takes a symbols string, and the
 * view is handed a list, possibly null, through setSymbolList.
 */
package com.solvator.componenttrade.ui.contract

import com.solvator.basiclib.base.BasePresenter
import com.solvator.basiclib.base.BaseView
import com.solvator.componenttrade.model.viewmodel.ChangeSymbolItemBean
import java.util.ArrayList

class ChangeSymbolContract {

    interface View: BaseView{
        fun setSymbolList(symbols:ArrayList<ChangeSymbolItemBean>?)
    }

    interface Presenter: BasePresenter{
        fun getSymbolList(symbols:String)
    }
}
