/*
 * Lists the trading symbols of one type and lets the user add each one to, or remove it from,
 * their custom list. initView reads the type from the arguments and fills the shared symbols list
 * from OnlineOrderDataManager, choosing MT4 or standard symbols by broker kind. A check change
 * shows a loading tip and hands the symbol to the presenter. onSymbolResult then updates the
 * manager's selected list and symbol map, refreshes the adapter and saves the custom list, or
 * shows a failure tip.
 */
package com.solvator.componenttrade.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeFragmentSymbolSearchBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.adapter.SymbolSearchAdapter
import com.solvator.componenttrade.ui.presenter.SymbolSearchPresenter
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class SymbolSearchFragment : MFragment<SymbolSearchPresenter, TradeFragmentSymbolSearchBinding>(),
        SymbolSearchPresenter.View, SymbolSearchAdapter.OnItemClickListener {

    companion object {
        /**
         * Bundle key for the symbol type. newInstance and initView both read it through the
         * companion because the instance field with the same name holds the value instead.
         */
        var type: String = "symbol_type"

        fun newInstance(type: Int): SymbolSearchFragment = SymbolSearchFragment().apply {
            val bundle = Bundle()
            bundle.putInt(this@Companion.type, type)
            arguments = bundle
        }
    }


    /**
     * Symbol type read from the arguments in initView; it stays -1 when no argument is set.
     */
    var type = -1

    private val dataManager by lazy {
        OnlineOrderDataManager.getInstance()
    }

    /**
     * Backing list that the adapter was built with, so it is cleared and refilled in place rather
     * than replaced.
     */
    private val symbols = arrayListOf<BaseSymbolModel>()

    private val adapter = SymbolSearchAdapter(symbols)


    private var tipDialog: QMUITipDialog? = null

    override fun onItemClick(item: BaseSymbolModel) {
    }

    /**
     * Non-professional brokers get MT4 symbols and all others get standard symbols; a null result
     * from the manager leaves the list empty.
     */
    private fun refreshSymbols() {
        symbols.clear()
        if (!UserManager.isProfessionalBroker()) {
            if (dataManager.getMt4SymbolsByType(type) != null) {
                symbols.addAll(dataManager.getMt4SymbolsByType(type))
            }
        } else if (dataManager.getSymbolsByType(type) != null) {
            symbols.addAll(dataManager.getSymbolsByType(type))
        }
        adapter.notifyDataSetChanged()
    }

    override fun injectFragmentComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCheckChange(item: BaseSymbolModel) {
        // Tip of kind 1 with empty text, kept in the field so that onSymbolResult can dismiss it.
        tipDialog = context.createTipDialog("", 1)
        tipDialog?.show()
        mPresenter.selectSymbol(item)
    }

    /**
     * isUserSelected still holds the state from before the change, so true means a removal was
     * requested and false means an addition was requested.
     */
    override fun onSymbolResult(result: Boolean, symbol: BaseSymbolModel) {
        tipDialog?.dismiss()
        if (result) {
            if (!UserManager.isProfessionalBroker()) {
                if (symbol.isUserSelected) {
                    dataManager.selectedMt4Symbols.remove(symbol)
                } else {
                    // New selections are inserted at the front of the selected list.
                    dataManager.selectedMt4Symbols.add(0, symbol as MT4Symbol)
                }
                // Flips the flag on the map entry with the same symbolName, so later views of that
                // symbol see the new state.
                dataManager.mt4SymbolMap[symbol.symbolName]?.isUserSelected = (!dataManager.mt4SymbolMap[symbol.symbolName]?.isUserSelected!!)
            } else {
                if (symbol.isUserSelected) {                                            //取消自选成功先移除selectSymbols 后改变symbolMap的userSelected真假
                    dataManager.selectedSymbols.remove(symbol)
                } else {
                    dataManager.selectedSymbols.add(0, symbol as Symbol)              //添加自选成功先添加到SelectSymbols 后改变symbolMap的userSelected真假
                }

                dataManager.symbolMap[symbol.symbolName]?.isUserSelected = (!dataManager.symbolMap[symbol.symbolName]?.isUserSelected!!)
            }
            adapter.notifyDataSetChanged()
            // Persists the updated custom list after every successful change.
            OnlineOrderDataManager.getInstance().saveCustomList()
        } else {
            if (symbol.isUserSelected) {                                                         //自选删除失败弹出toast
                // Tip of kind 3 shown for 1000 ms; the message is chosen by the state from before
                // the change.
                context.createTipDialog(ResUtils.getString(R.string.delete_fail), 3).showTime(1000L)
            } else {                                                                    //自选添加失败弹出toast
                context.createTipDialog(ResUtils.getString(R.string.add_fail), 3).showTime(1000L)
            }

        }
    }

    override fun getLayoutId(): Int = R.layout.trade_fragment_symbol_search
    override fun initView() {
        arguments?.run {
            type = getInt(SymbolSearchFragment.type, -1)
        }
        val symbolList = mBinding.symbolList
        symbolList.layoutManager = LinearLayoutManager(context)
        symbolList.adapter = adapter
        adapter.onItemClickListener = this
        refreshSymbols()
    }

    override fun lazyLoad() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
