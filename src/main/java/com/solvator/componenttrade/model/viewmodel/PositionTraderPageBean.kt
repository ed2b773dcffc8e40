package com.solvator.componenttrade.model.viewmodel

/**
 * One page of position traders and the total row count.
 */
class PositionTraderPageBean {
    var list: MutableList<PositionTraderItemBean> = ArrayList()
    var rowCount: Int = 0
}
