package com.solvator.componentuser.model

/**
 *  desc   : 账号间转续投资
 */

data class ContinueSubscribeListViewModel(
        val followerAccountIndex: Int,
        val traderUserId: Int,
        val traderAccountIndex: Int,
        val title: String,
        val traderName: String,
        val date: String
)
