/*
 * Names the app's navigable destinations, one public static final String per screen, dialog or
 * fragment, with no methods and no other state. Every value begins with a slash and a group
 * segment such as user, trade, chat, followtraders, social, app or base, followed by one or two
 * further segments, as in "/trade/fragment/limit_transaction". The fields are not grouped in the
 * source, and entries of different groups are interleaved. Because each field is a compile-time
 * constant, Java copies its value into every class that references it, so an edited path reaches
 * those classes only after they are recompiled.
 */
package com.solvator.basiclib.constants;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but instances hold no
 * state and the constants are reached through the class name.
 */
public class RouterConstants {
    /**
     * The string value identifies a destination, not the field name: renaming a field leaves the
     * path unchanged, while editing the string gives a path that no longer equals the old one.
     */
    public static final String tradeHistoryOrder = "/trade/history_order";//交易历史订单
    public static final String userPersonal = "/user/personal";//个人信息
    public static final String tradeBuzzOrderDetail = "/trade/buzz_order_detail";//查看注单详情
    public static final String userArea = "/user/area";//国家和地区
    public static final String chatPhoneContact = "/caht/phone_cantact";//手机通讯录
    public static final String userSystemMsg = "/user/systemmsg";//系统消息
    public static final String chatChooseContact = "/caht/choose_cantact";//选择联系人
    public static final String userNewMyAttention = "/user/newmyattention";//我关注的
    public static final String chatChooseInviteMember = "/caht/choose_invite_member";//邀请成员
    /**
     * This is one of two user paths with a nested followstar segment, the other being
     * userFollowstarFriendList, so both have three segments instead of two.
     */
    public static final String userFollowstarHome = "/user/followstar/home";//跟星号首页
    /**
     * This carries the same Chinese label as chatTeam, yet the two paths differ in their last
     * segment, p2p against team, so the constants name separate destinations.
     */
    public static final String chatP2p = "/chat/p2p";//聊天
    public static final String userFollowstarFriendList = "/user/followstar/friend_list";//跟星号的好友列表
    public static final String chatTeam = "/chat/team";//聊天
    public static final String userVerifyCode = "/user/verify_code";//验证码
    public static final String chatFindTeam = "/chat/find_team";//查找群聊
    public static final String userRegister = "/user/register";//注册登录
    /**
     * Followtraders names mix plain words, names ending in _activity and names with no separator
     * at all, such as traderdetail and setFollow, and each must be matched exactly as written.
     */
    public static final String followTradersTraderDetail = "/followtraders/traderdetail";//交易员详情
    public static final String userSetPassword = "/user/set_password";//设置密码
    public static final String followTradersSetFollow = "/followtraders/setFollow";//设置跟单
    public static final String userBindInfo = "/user/bind_info";//填写昵称以及绑定邮箱手机号
    public static final String followTradersMam = "/followtraders/mam";//MAM跟单
    public static final String userVerifyWeb = "/user/verify_web";//填写验证码
    public static final String followTradersPayWeb = "/followtraders/pay_web";//外网支付
    /**
     * The last segment keeps camel case, scanQRCodeActivity, and Java string comparison is
     * case-sensitive, so a lower-cased spelling would be a different path.
     */
    public static final String userScanQRCodeActivity = "/user/scanQRCodeActivity";
    public static final String followTradersFollowerLeaderboard = "/followtraders/follower_leaderboard";//跟单者排行榜
    public static final String userLastLogin = "/user/last_login";//上次登录
    public static final String followTradersFollowDetail = "/followtraders/follow_detail";//跟单账号详情
    public static final String userOpenAccountWeb = "/user/open_account_web";//外网开户
    public static final String followTradersSubscribeCancelSmsActivity = "/followtraders/subscribe_cancel_sms_activity";
    public static final String userSetAvatar = "/user/set_avatar";//设置头像
    public static final String followTradersChangeAccountActivity= "/followtraders/change_account_activity";//变更跟单账号
    public static final String userBindPhoneOrEmail= "/user/bind_phone_or_email";
    public static final String followTradersImproveInfomationActivity= "/followtraders/improve_infomation_activity";
    public static final String userBindPhoneDialog = "/user/bind_phone_dialog";
    public static final String followTradersTradeSignalscreening= "/followtraders/trade_signalscreening";
    public static final String userChangeBindPhoneOrEmail= "/user/change_bind_phone_or_email";//变更绑定邮箱
    public static final String followTradersArrangementActivity= "/followtraders/arrangement_activity";
    public static final String userForgetPwd= "/user/forget_pwd";//重置密码
    public static final String followTradersCreateChangeGroupActivity= "/followtraders/create_change_group_activity";
    public static final String userResetPwd= "/user/reset_pwd";
    public static final String followTradersGroupManagementActivity= "/followtraders/group_management_activity";
    public static final String userChooseUrl= "/user/choose_url";//设置备用地址
    public static final String followTradersChooseDealerActivity= "/followtraders/choose_dealer_activity";
    public static final String userAccountSecurity= "/user/account_security";//账户安全
    public static final String followTradersAddSignalActivity= "/followtraders/addsignal_activity";
    public static final String userSettingActivity= "/user/setting_activity";//设置
    public static final String socialBlogSearch = "/social/blogSearch";//动态搜索
    /**
     * The value is "/user/commone_setting_activity", which does not follow the field name; the
     * "/user/suggestionfeedback" path is held by userSuggestionFeedbackAlias, so the two constants
     * lead to different paths.
     */
    public static final String userSuggestionFeedback= "/user/commone_setting_activity";
    public static final String socialSendBlog = "/social/sendBlog";//发动态
    public static final String userAccountApplyActivity= "/user/account_apply_activity";
    public static final String socialSendLongBlog = "/social/sendLongBlog";//发长文
    public static final String appScreenshot = "/app/screenshot";
    public static final String socialFansAndAttention = "/social/fansandattention";//关注
    public static final String appMainFragment = "/app/mainFragment";//首页
    public static final String socialFans = "/social/fans";//粉丝
    public static final String appRegisterDialog = "/app/registerDialog";//注册
    public static final String socialTopicGather = "/social/topicgather";//话题汇总页面
    public static final String appSplashActivity = "/app/splashActivity";//splash
    public static final String socialDetailWebActivity = "/social/detailWebActivity";//WebView
    public static final String appGuideActivity = "/app/guideActivity";//GUIDE
    public static final String socialEntranceActivity = "/social/entranceActivity";//动态部分内嵌
    public static final String appUserGiftDialog = "/app/userGiftDialog";
    public static final String socialBlogSynchronizeDialogAct = "/social/blog_synchronize_dialog_act";//动态同步交易信号弹窗
    public static final String appGlobalCommonDialog = "/app/globalCommonDialog";//公共弹窗
    public static final String socialSearchThemeActivity = "/social/search_theme_activity";//发起话题搜索选择界面
    public static final String appBandListDialog = "/app/band_list_dialog";//平台选择弹窗
    public static final String socialFansAndAttentionNew = "/social/fansandattention_new";//关注，粉丝
    public static final String appWelcomeLoginRegister = "/app/welcomeLogin_register";//登录注册
    public static final String socialInsertTradeRecordAct = "/social/insert_trade_record_act";//插入交易记录图
    /**
     * The base group has just two entries, this one and baseSimplePlayerActivity.
     */
    public static final String baseNormalWebActivity = "/base/normalWebActivity";//web界面
    public static final String socialSelectTimeRangAct =  "/social/select_time_rang_act";
    public static final String baseSimplePlayerActivity = "/base/simplePlayerActivity";//视频播放
    public static final String socialSelectPcOrderAct =  "/social/select_pc_order_act";
    /**
     * Five trade entries put a middle fragment segment between trade and the name: this one, the
     * limit and market transaction entries, and the two subscribe-detail entries.
     */
    public static final String tradeFragmentCustomOrder = "/trade/fragment/customorder";//普通/MAM
    public static final String socialAddThemesAct =  "/social/add_themes_act";
    public static final String tradeFragmentLimitTransaction = "/trade/fragment/limit_transaction";//限价交易
    public static final String socialSubComment =  "/social/sub_comment";
    public static final String tradeFragmentMarketTransaction = "/trade/fragment/market_transaction";//市价交易
    public static final String socialBrokerBrand =  "/social/broker_brand";

    /**
     * tradeSymbolDetail and tradeSymbolDetailNew carry the same label but separate paths, the
     * second ending in _new; socialBrokerBrand with socialBrokerBrandNew, and
     * socialFansAndAttention with socialFansAndAttentionNew, follow the same pattern.
     */
    public static final String tradeSymbolDetail = "/trade/symbol_detail";//品种详情
    public static final String socialSetBrand =  "/social/set_brand";//设置品牌
    public static final String tradeSymbolDetailNew = "/trade/symbol_detail_new";//品种详情
    public static final String socialSetBrandIntro =  "/social/set_brand_intro";//品牌介绍
    public static final String tradeSymbolChart = "/trade/symbol_chart";//k线图
    public static final String socialSetBrandItem =  "/social/set_brand_item";//品牌详情
    /**
     * This differs from tradeSymbolChart only by the _demo suffix, so the two remain separate
     * paths.
     */
    public static final String tradeSymbolChartDemo = "/trade/symbol_chart_demo";//k线图demo
    public static final String socialUserComment =  "/social/user_comment";
    public static final String tradeNewSymbolTrade = "/trade/new_symbol_trade";//新品种交易
    public static final String socialBrokerBrandNew =  "/social/broker_brand_new";
    public static final String tradeShareOrders = "/trade/share_orders";//分享订单
    public static final String socialBrandActivitiesDetail =  "/social/brand_activities_detail";
    public static final String tradeFragmentSubscribeDetailOrder = "/trade/fragment/subscribedetailorder";//订阅详情里的跟单明细
    public static final String socialBrandOperationManagement =  "/social/brand_operation_management";//运营管理
    public static final String tradeFragmentSubscribeDetailBill = "/trade/fragment/subscribedetailbill";//订阅详情里的结算账单
    public static final String socialBrandBriefHistory =  "/social/brand_brief_history";//品牌故事
    public static final String tradeNewOrder = "/trade/neworder";//创建订单
    public static final String userGlobalLogin =  "/user/global_login";//外域登录
    public static final String tradeSymbolGather = "/trade/symbol_gather";//品种汇总页面
    public static final String userSuggestionFeedbackAlias = "/user/suggestionfeedback";//建议反馈
    public static final String tradeProfitAndLoss = "/trade/profit_and_loss";//账户盈亏
    public static final String userChooseUserType = "/user/chooseusertype";//选择Trader和跟单者
    public static final String tradeSymbolOrder = "/trade/symbol_order";//品种下单
    /**
     * This is the only set_nick path here; despite the Alias suffix in its field name, no other
     * constant holds a path for setting the nickname.
     */
    public static final String userSetNickAlias = "/user/set_nick";//设置昵称
}
