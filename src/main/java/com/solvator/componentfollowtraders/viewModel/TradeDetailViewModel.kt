/*
 * An androidx ViewModel keeping plain mutable fields that outlive configuration changes: the trade
 * type, the user and detail info, the user id, and the loading and translate flags.
 */
package com.solvator.componentfollowtraders.viewModel

import androidx.lifecycle.ViewModel
import com.solvator.basiclib.net.model.newmodel.response.UserInfo

class TradeDetailViewModel :ViewModel(){
    var tradeType = 0
    var userInfo : UserInfo? = null
    var loading : Boolean = false
    var userDetailInfo : UserDetailInfo? = null
    var userId : Int = 0
    var isNeedTranslate : Boolean = false
}
