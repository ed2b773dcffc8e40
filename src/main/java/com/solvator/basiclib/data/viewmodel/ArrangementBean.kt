/*
 * Describes one selectable option row, whose type field doubles as the adapter item type, so a
 * TYPE_OF_ code picks the row layout. Every property is a constructor parameter, so equals and
 * copy include isSelected.
 */
package com.solvator.basiclib.data.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @Description: 排序
 */
data class ArrangementBean(
    var title: CharSequence = "",
    var isSelected : Boolean = false,
    var type : Int = 0,
    var uid : String = "",
    var burryValue : String = ""
) : MultiItemEntity {

    /**
     * Reads the mutable type on every access, so reassigning type changes the item type reported
     * for this row.
     */
    override val itemType: Int get() {
        return type
    }

    /**
     * The codes run from 1 to 12 with no gaps or duplicates, and TYPE_OF_SYMBOL (3) is declared
     * out of order.
     */
    companion object {
        const val TYPE_OF_SORT = 1
        const val TYPE_OF_NATION_AREA = 2
        /**
         * 新创建投资分组
         */
        const val TYPE_OF_CREATE_GROUP = 4
        /**
         * 编辑投资分组
         */
        const val TYPE_OF_EDITE_GROUP = 5
        const val TYPE_OF_CHOOSE_BROKER = 6
        /**
         * 修改组合
         */
        const val TYPE_OF_CHANGE_GROUP = 7
        /**
         * 照猫画虎投资册
         */
        const val TYPE_OF_FOLLOW_GROUP = 8

        /**
         * 账号-模拟账号 直接归零
         */
        const val TYPE_OF_BUZZ_CUT = 9

        const val TYPE_OF_SYMBOL = 3

        /**
         * 账号-直接历史持仓
         */
        const val TYPE_OF_HISTORY_ORDER = 10

        /**
         * 账号-直接历史盈亏
         */
        const val TYPE_OF_HISTORY_PROFIT = 11

        /**
         * 账号-直接历史成交量
         */
        const val TYPE_OF_HISTORY_TRADE_VOLUME = 12

    }


}
