/*
 * MVP contract for a paged holdings list. The presenter is set up with a productId and type and
 * then asked for pages by number. The view receives multi-type entities and is told to stop
 * refreshing or that loading more has ended.
 */
package com.solvator.componenttrade.ui.contract

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.mvp.base.IView

interface MAMOrdersHoldingContract {
    interface View : IView{
        fun showData(data: MutableList<MultiItemEntity>)
        fun endRefresh()
        fun loadMoreEnd()
    }
    
    interface Presenter:IPresenter{
        fun initData(productId: Long, type: Int)
        fun getData(page: Int)
    }
}
