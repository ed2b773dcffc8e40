/*
 * Holds one row of an account management list: an optional wrapped object of any type, plus a
 * layout code that a multi-type list adapter reads through itemType. The display fields are
 * mutable and are filled in after construction.
 */
package com.solvator.basiclib.data.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

/**
 * 管理页内容

 */
data class AccountManageItemViewModel<T>(val original: T?,
                                         val mItemType: Int) : MultiItemEntity, Serializable {

    /**
     * Reports the constructor's mItemType, such as TYPE_HEAD, so a row's layout is fixed when it
     * is created.
     */
    override val itemType: Int get() {
        return mItemType
    }

    /**
     * Body properties like this one fall outside the data class's equals, hashCode and copy, which
     * use only original and mItemType.
     */
    var index = ""

    var title : CharSequence = ""

    var accountType = 0


    var brokerName : String = ""
    var netValue : CharSequence = ""
    var subCount : CharSequence = ""
    var inCome : CharSequence = ""
    var status : CharSequence = ""
    var headType : CharSequence = ""
    var brokerId : Int= 3

    var isTrader = false

    var strategyDescription : CharSequence = ""

    var daysToExpire = 0 //剩余天数
    var followProfit = 0.0 //跟单收益



    var NetValue : Double = 0.0

    var appId = -1
    var MT4Account = ""

    var isCanUnBind = false

    var isMAM = false

    var isUse = false

    companion object {
        const val NORMAL_ACCOUNT = 32

        ///待认证账户
        const val APPLY_ACCOUNT = 16

        const val DEMO_ACCOUNT = 48

        const val ERROR_ACCOUNT = 80

        const val VERIFY_FAIL_ACCOUNT = 112

        //无效账户
        const val INVALID_ACCOUNT = 96


        const val TYPE_HEAD = 64
    }

}
