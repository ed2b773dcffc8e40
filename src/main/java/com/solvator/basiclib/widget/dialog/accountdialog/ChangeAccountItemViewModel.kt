/*
 * Wraps an account record of type T with display and selection state for the account-switch list.
 * As a data class with only original in its constructor, its equals, hashCode and copy consider
 * only original. The mutable fields below are ignored by equality and reset to defaults in a copy,
 * and serializing it needs T to be Serializable.
 */
package com.solvator.basiclib.widget.dialog.accountdialog

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 跟单账户选择相关item Vm
 */
data class ChangeAccountItemViewModel<T>(val original: T): Serializable, MultiItemEntity {
    
    var Equity: Double = 0.toDouble()
    var IsPTA: Boolean = false
    var Profit: Double = 0.toDouble()
    var accountType: Int = 0
    var endTime: Long = 0
    var followMoney: Double = 0.toDouble()
    var followRoi: Double = 0.toDouble()
    var guarantee: Boolean = false
    var index: Int = 0
    /**
     * 是否选择
     */
    var isSelected: Boolean = false
    /**
     * 是否为交易员
     */
    var isTrader: Boolean = false
    var roi: Double = 0.toDouble()
    var startTime: Long = 0
    /**
     * 根据类型来获取是模拟还是实盘账户
     */
    var type: Int = 0
    var userId: Int = 0
    var userType: Int = 0
    var title: CharSequence = ""
    var brokerName : CharSequence = ""
    var brokerId : Int = 3
    var gradeScore : CharSequence = ""
    var MT4Account : CharSequence = ""
    
    /**
     * 是否为直接展示账户数据
     */
    var isNormalAccount : Boolean = true
    
    var id = ""
    
    companion object {
        /**
         * 模拟账户
         */
        const val DEMO_ACCOUNT = 0
        /**
         * 普通账户
         */
        const val NORMAL_ACCOUNT = 1
    }
    
    /**
     * The adapter has layouts only for DEMO_ACCOUNT (0) and NORMAL_ACCOUNT (1), so type must hold
     * one of these.
     */
    override val itemType: Int
        get() = type
    
}
