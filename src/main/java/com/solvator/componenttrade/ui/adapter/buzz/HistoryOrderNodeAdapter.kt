/*
 * Tree adapter for order history that maps each node model class to a type constant and registers
 * one provider for each type. Together with LoadMoreModule, the adapter can append further pages
 * at the end of the list.
 */
package com.solvator.componenttrade.ui.adapter.buzz

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.basiclib.data.viewmodel.HistoryFirstNodeModel
import com.solvator.basiclib.data.viewmodel.HistorySecondNodeModel
import com.solvator.basiclib.data.viewmodel.HistoryThirdNodeModel

class HistoryOrderNodeAdapter : BaseNodeAdapter(), LoadMoreModule {

    init {
        // The first- and third-level providers are full-span and fill a whole row in a grid. The
        // second-level provider is not, so its detail cells can sit side by side.
        addFullSpanNodeProvider(HistoryOrderFirstNodeProvider())
        addNodeProvider(HistoryOrderSecondNodeProvider())
        addFullSpanNodeProvider(HistoryOrderThirdNodeProvider())
    }
    override fun getItemType(
        data: List<BaseNode>,
        position: Int
    ): Int {
        // Any node of another class yields -1, and no provider is registered for that type.
        return when (data[position]) {
            is HistoryFirstNodeModel -> {
                TYPE_FIRST
            }
            is HistorySecondNodeModel ->{
                TYPE_SECOND
            }
            is HistoryThirdNodeModel ->{
                TYPE_THIRD
            }
            else -> -1
        }
    }

    companion object{
        /**
         * These values must equal each provider's itemViewType so that lookup by type finds the
         * right provider.
         */
        const val TYPE_FIRST = 0
        const val TYPE_SECOND = 1
        const val TYPE_THIRD = 2
    }
}
