package com.solvator.componentfollowtraders.ui.traderDetail.activity

/**详情活动类型
 *
 */
enum class DetailType{
    NOT_TRADING_USERS,//非交易人员
    NON_CERTIFICATION,//未认证用户
    BROKER_ACCOUNT,//券商账户
    NORMAL,//普通账户
    MAM,//管理账户详情
    NONE,//无账户
    HISTORY_ACCOUNT,//历史账户
}
