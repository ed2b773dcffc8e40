/*
 * Holds one selectable account row with broker, account and user details plus figures such as roi
 * and money; only brokerName and productStatus may be null.
 */
package com.solvator.componentfollowtraders.viewModel

data class ChangeAccountViewModel(
    var isSelected:Boolean,
    var brokerName:String?,
    var accountIndex:Int,
    var traderPower:Double,
    var followProfitCount:Double,
    var userAccount: Long,
    var brokerId:Int,
    var isTraderPower:Boolean,
    var roi:Double,
    var userType:Int,
    var accountType:Int,
    var productStatus:String?,
    var productProfit:Double,/**@DESC：产品收益*/
    var money:Double,/**@DESC：账户金额*/
    var factorProfitEquity:Double/**@DESC：派系收益*/
)
