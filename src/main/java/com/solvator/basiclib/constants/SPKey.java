/*
 * Collects the string keys under which the app saves and reads small values such as flags,
 * timestamps, counters, cached lists and user details. As interface fields, every entry is
 * implicitly public static final and a compile-time constant, so its value is copied into each
 * class that uses it. Most keys are fixed strings. brandCoverPrefix and
 * connectAccountShowTimePrefix are prefixes meant to be followed by an id, so brandCoverPrefix
 * with id 42 gives the key "brand_cover_42", and each id gets its own entry.
 */
package com.solvator.basiclib.constants;

public interface SPKey {
    String registerGuide = "register_guide";//普号开户引导
    String registerGuideHasShowed = "register_guide_has_showed";//动态页是否显示过普号开户引导
    /**
     * The dot and the v1.0 suffix belong to the key, so a different suffix would be a different
     * key.
     */
    String webUrlV1 = "web_url_v1.0";

    String hasShowOpenAccountSuccessUserList = "has_show_open_account_success_user_list";


    /**
     * 判断是否是第一次弹出登录提示
     */
    String guideBindphoneTakeOrder = "guide_bindphone_take_order";
    /**
     * The guide_bindphone_ keys follow one pattern with a different suffix each, so every place
     * named by a suffix keeps its own flag, separate from the others.
     */
    String guideBindphoneBlogDetail = "guide_bindphone_blog_detail";
    String guideBindphoneTraderDetail = "guide_bindphone_trader_detail";
    String guideBindphoneTraderGraph = "guide_bindphone_trader_graph";
    String guideBindphoneSendBlog = "guide_bindphone_send_blog";
    String guideBindphoneChatRoom = "guide_bindphone_chat_room";

    /**
     * This key, the two system-info keys and the kefu unread-count key are upper case. Key strings
     * compare case-sensitively, so the casing is part of the key.
     */
    String yinxinLoginUserInfo = "YINXIN_LOGIN_USER_INFO";

    String systemInfoUnreadNum = "SYSTEM_INFO_UNREAD_NUM";
    String systemInfoMsg = "SYSTEM_INFO_MSG";

    //交易界面SP KEY
    String keyBase1 = "1000000000";
    String keyBase2 = "2000000000";
    /**
     * The key is the value last_clode_social_quicknews, not the field name, so any code reading it
     * must use that exact spelling.
     */
    String lastSocialQuicknewsTime = "last_clode_social_quicknews";//关闭快捷入口
    String lastCheckFCoinTime = "last_check_f_coin_time";
    String addBlogSynchronizeNotification = "add_blog_synchronize_notification";//发表动态时同步交易信号提示
    String lastAppUpdateTime = "last_app_update_time";
    String lastFansCount = "last_fans_count";
    String subscribePriceSetNoNotifyTip = "subscribe_price_set_no_notify_tip";
    String fDiamondFetchNextTime = "f_diamond_fetch_next_time";//F钻石收获下次时间
    String haveTraded = "have_traded";//是否有过真实交易
    String haveNextTime = "have_next_time";//是否有FME钻石下次收获时间
    String lastClickTime = "last_click_time";//上次点击交易更新界面的时间
    String customList = "custom_list";//自选品种列表
    String urlType = "url_type";//是否通过主页打开交易
    String tradeSymbolOperateSwipeShow = "trade_symbol_operate_swipe_show";//是否显示过品种操作左滑提示

    String urlPersonalNode = "url_personal_node";//临时记录来自个人信息页面的通知
    String mainMenuFlag = "main_menu_flag";//主页MENU引导标记
    String urlPersonalHybrid = "url_personal_hybrid";//临时记录来自个人信息页面的混合
    String mainMenuConfig = "main_menu_config";//主页MENU配置信息
    /**
     * Spaces, not underscores, separate the words of this key, and they are part of it.
     */
    String follow_me_language = "follow me language";

    String lastGetTraderDynamicGatherTime = "last_get_trader_dynamic_gather_time";

    /**
     * 判断当前文件是否当前版本值
     */
    String versionName = "version_name";

    //服务地区平台号
    String hasShowServiceAreaPrompt = "has_show_service_area_prompt"; //是否显示过服务区域号码提示
    String isFirstInstall="is_first_install";
    String hasShowServiceAreaBindId = "has_show_service_area_bind_id";//高亮显示服务区域白名平台列表
    /**
     * The five last_noti_time_ keys, for register, attention, send, auto order and order, keep a
     * separate record for each place where binding is prompted.
     */
    String lastNotiTimeRegister = "last_noti_time_register";//提示绑定平台号-注册
    String longBlogFiles = "long_blog_files";//保存长文未发送成功的信息
    String lastNotiTimeAttention = "last_noti_time_attention";//提示绑定平台号-跟单
    String hasShowFollowstarSplashPage = "has_show_followstar_splash_page";//是否显示跟星号新手引导页
    String lastNotiTimeSend = "last_noti_time_send";//提示绑定平台号-发表
    String hasShowFollowstarFirstUserInvite = "has_show_followstar_first_user_invite";//是否已经弹出跟星号邀请成员弹窗
    String lastNotiTimeAutoOrder = "last_noti_time_auto_order";//定单委托开关 提醒绑定平台号
    String followstarSelectCacheData = "followstar_select_cache_data";//跟星号创建工作组页面选择跟星信号缓存数据
    String lastNotiTimeOrder = "last_noti_time_order";//查看订单 提醒绑定平台号

    /**
     * 品牌封面缓存key，前缀（后面拼接品牌id)
     */
    String brandCoverPrefix = "brand_cover_";
    //登录提示账号
    String lastLoginAccount = "last_login_account";
    //是否是国内
    String keyOfIsCn = "key_of_is_cn";
    //登录提示头像
    String lastLoginAvatar = "last_login_avatar";
    /**
     * 连接考试账号展示次数
     * 前缀（后面拼接考试账号id)
     */
    String connectAccountShowTimePrefix = "connect_account_show_time_";
    //登录提示昵称
    String lastLoginNickname = "last_login_nickname";
    //是否显示隐私政策提醒
    String isShowPrivacyPolicy = "is_show_privacy_policy";
    //登录提示国家id
    String lastLoginNation = "last_login_nation";
    //是否显示动态详情中登录提示节点Id
    String isShowWeiboDetailId = "is_show_weibo_detail_id";
    //登录提示国家名称
    String lastLoginNationName = "last_login_nation_name";
    //是否显示动态系统推送节点
    String isShowOpenNotification = "is_show_open_notification";
    //上次发送短信验证码时间
    String lastSendSmsTime = "last_send_sms_time";
    //是否设置动态系统推送节点
    String isSettingShowOpenNotification = "is_setting_show_open_notification";
    //上次发送邮箱验证码时间
    String lastSendEmailVerifyCodeTime = "last_send_email_verify_code_time";

    String userInfo = "user_info";
    String userListInfo = "user_list_info";

    String avatarChangeDate = "avatar_change_date";//最后修改头像日期

    String kefuUnreadMsgCount = "KEFU_UNREAD_MSG_COUNT";

    String defaultTabIndex = "default_tab_index";

    String ignoreAccount = "ignore_account";

    //我的账户列表
    String brokerList = "broker_list";
    //备用地址列表
    String brokerListAlias = "broker_list_alias";
}
