package com.solvator.componentuser.model

import androidx.annotation.ColorInt

/**
 *  desc   : 我的跟随者列表项数据封装
 */

data class FollowUsersItemViewModel(
    val userId: Int,   //id
    val avatarUrl: String,  //用户头像地址
    val userName: String,  //用户名称
    val userDesc: String,  //用户描述
    @ColorInt val descColor: Int,  //用户描述颜色
    val leftInfo: CharSequence,  //跟随左侧信息
    val rightInfo: CharSequence, //跟随右侧信息
    var isFollow: Boolean  //是否跟随
)
