/*
 * Wires the chat component into the host app. onCreate registers screen routes and the
 * ChatServices implementation, then initializes the NetEase IM SDK with a login read from shared
 * preferences and options built here. In the main process only, it also sets up pinyin, the UI
 * kit, the notification toggle and the status bar notification config. onStop removes the UI
 * router registration and the service but leaves the route table entries. The notification config
 * is merged with saved user preferences before the SDK sees it.
 */
package com.solvator.componentchat.application;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.base.router.RouteTable;
import com.solvator.basiclib.config.DemoCache;
import com.solvator.basiclib.config.UserPreferences;
import com.solvator.componentchat.R;
import com.solvator.componentchat.config.DemoPushContentProvider;
import com.solvator.componentchat.config.NimSDKOptionConfig;
import com.solvator.componentchat.event.DemoOnlineStateContentProvider;
import com.solvator.componentchat.manager.NIMInitManager;
import com.solvator.componentchat.servicesImpl.ChatServicesImpl;
import com.solvator.componentchat.ui.helper.ChatRoomSessionHelper;
import com.solvator.componentchat.ui.helper.ContactHelper;
import com.solvator.componentchat.ui.helper.SessionHelper;
import com.solvator.componentchat.ui.main.IMNotificationActivity;
import com.solvator.componentchat.ui.phonememberscontact.activity.PhoneMemberContactActivity;
import com.solvator.componentchat.ui.searchcontact.activity.ChooseChatContactActivity;
import com.solvator.componentchat.ui.searchcontact.activity.InviteTeamMemberActivity;
import com.solvator.componentchat.ui.session.activity.FindTeamActivity;
import com.solvator.componentchat.ui.session.activity.IMP2PMessageActivity;
import com.solvator.componentchat.ui.session.activity.IMTeamMessageActivity;
import com.solvator.componentchat.ui.session.extension.CustomerServiceAttachment;
import com.solvator.componentchat.ui.session.extension.InviteJoinTeamAttachment;
import com.solvator.componentservice.chatServices.ChatServices;
import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.util.NIMUtil;

public class ChatApplike implements IApplicationLike {

    /**
     * Both router singletons are captured once at construction and reused by onCreate and onStop,
     * so the same entries are added and later removed.
     */
    UIRouter uiRouter;
    Router      router;

    public ChatApplike() {
        uiRouter = UIRouter.getInstance();
        router = Router.getInstance();
    }

    /**
     * The UI kit cache directory comes from NimSDKOptionConfig with "/app" appended, which keeps
     * it apart from the "/nim" directory that options() gives the SDK.
     */
    private UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(FollowMeApp.getInstance()) + "/app";
        options.messageLeftBackground = R.drawable.chat_left_container;
        options.messageRightBackground = R.drawable.chat_right_container;

        options.aitChatRoomRobot = false;
        options.aitIMRobot = false;
        options.aitTeamMember = true;
        options.shouldHandleReceipt = true;

        return options;
    }

    /**
     * Uses PathUtils.getCachePathExternalFirst() when it is non-empty. Otherwise it falls back to external storage plus
     * "/" plus the package name.
     */
    static String getAppCacheDir(Context context) {
        String storageRootPath = PathUtils.getCachePathExternalFirst();

        return TextUtils.isEmpty(storageRootPath) ? Environment.getExternalStorageDirectory() + "/" + FollowMeApp.getInstance().getPackageName() : storageRootPath;
    }

    /**
     * Starts from the default config. When a saved user config exists, only its entrance activity,
     * folding flag and color are overwritten with the defaults, so the user's other saved fields,
     * such as sound and LED settings, are kept. The merged result is saved back and handed to the
     * SDK options, so later reads of UserPreferences see it.
     */
    private static void initStatusBarNotificationConfig(SDKOptions sdkOptions) {
        StatusBarNotificationConfig config = loadStatusBarNotificationConfig();
        StatusBarNotificationConfig configUser = UserPreferences.getStatusBarNotificationConfig();
        if (configUser != null) {
            configUser.notificationEntrance = config.notificationEntrance;
            configUser.notificationFolded = config.notificationFolded;
            configUser.notificationColor = config.notificationColor;
        } else {
            configUser = config;
        }

        UserPreferences.saveStatusBarNotificationConfig(configUser);
        sdkOptions.statusBarNotificationConfig = configUser;
    }

    private void initUIKit() {
        NimUIKit.init(FollowMeApp.instance, buildUIKitOptions());
        SessionHelper.init();
        ChatRoomSessionHelper.init();
        ContactHelper.init();

        NimUIKit.setCustomPushContentProvider(new DemoPushContentProvider());
        NimUIKit.setOnlineStateContentProvider(new DemoOnlineStateContentProvider());

        // 转发消息过滤器
        NimUIKit.setMsgForwardFilter(new MsgForwardFilter() {
            // Returning true excludes a message from forwarding. Customer-service cards, file
            // messages and team invitations are filtered out, and every other message is allowed.
            @Override
            public boolean shouldIgnore(IMMessage message) {
                if (message.getAttachment() instanceof CustomerServiceAttachment) {
                    return true;
                } else if (message.getAttachment() instanceof FileAttachment) {
                    return true;
                } else if (message.getAttachment() instanceof InviteJoinTeamAttachment) {
                    return true;
                }

                return false;
            }
        });

    }

    /**
     * Also stores the new config in DemoCache, so onCreate can fall back to it when no user config
     * is saved. The sound URI points at the raw resource named msg in this package, and the LED
     * blinks green, 1000 ms on and 1500 ms off.
     */
    public static StatusBarNotificationConfig loadStatusBarNotificationConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = IMNotificationActivity.class; // 点击通知需要跳转到的界面
        config.notificationSound = "android.resource://" + FollowMeApp.getInstance().getPackageName() + "/raw/msg";
        config.notificationFolded = true;

        // 通知灯配置
        config.ledARGB =  Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;

        config.showBadge = false;
        DemoCache.setNotificationConfig(config);
        return config;

    }

    /**
     * Expects the stored string to be the account and the token separated by one space; for
     * example, "u1 t1" gives account "u1" and token "t1", and the account is also pushed into
     * DemoCache and the UI kit. An empty value, or any other number of parts (a token containing a
     * space splits into three), yields null.
     */
    private LoginInfo loginInfo() {
        String info = SPUtils.getInstance().getString("YINXIN_LOGIN_USER_INFO");
        if (!TextUtils.isEmpty(info)) {
            String[] accounts = info.split(" ");
            if (2 == accounts.length) {
                LoginInfo loginInfo = new LoginInfo(accounts[0], accounts[1]);
                DemoCache.setAccount(accounts[0]);
                NimUIKit.setAccount(accounts[0]);
                return loginInfo;
            }
        }

        return null;
    }

    /**
     * The SDK stores its data under getAppCacheDir plus "/nim". Thumbnails are sized to half the
     * screen width, for example 540 on a 1080 px wide screen.
     */
    private SDKOptions options() {
        SDKOptions options = new SDKOptions();
        initStatusBarNotificationConfig(options);

        // 配置保存图片，文件，log等数据的目录
        String sdkPath = getAppCacheDir(FollowMeApp.instance) + "/nim";
        options.sdkStorageRootPath = sdkPath;

        options.sessionReadAck = true;

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 配置附件缩略图的尺寸大小
        options.thumbnailSize = ScreenUtils.getScreenWidth() / 2;

        return options;
    }

    @Override
    public void onCreate() {
        // Routes are registered under two groups, "caht" and "chat", but only "chat" is registered
        // with the UI router below.
        RouteTable.register("caht",
                "/caht/choose_cantact", ChooseChatContactActivity.class,
                "/caht/choose_invite_member", InviteTeamMemberActivity.class,
                "/caht/phone_cantact", PhoneMemberContactActivity.class);
        RouteTable.register("chat",
                "/chat/find_team", FindTeamActivity.class,
                "/chat/p2p", IMP2PMessageActivity.class,
                "/chat/team", IMTeamMessageActivity.class);
        uiRouter.registerUI("chat");
        router.addService(ChatServices.class.getSimpleName(), new ChatServicesImpl());
        // -------------------------------------云信初始化----------------------------------------
        // 设置context
        DemoCache.setAppContext(FollowMeApp.instance);

        // Runs in every process. Arguments evaluate left to right, so loginInfo() stores the
        // account in DemoCache and the UI kit before options() builds and saves the notification
        // config.
        NIMClient.init(FollowMeApp.instance, loginInfo(), options());

        // 以下操作只在主进程中进行
        if (NIMUtil.isMainProcess(FollowMeApp.instance)) {
            // 初始化 PinYin
            PinYin.init(FollowMeApp.instance);
            PinYin.validate();
            // 初始化 UIKit模块
            initUIKit();
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle()); // 初始化消息提醒

            NIMInitManager.getInstance().init(true);

            // 显示通知栏消息
            StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusBarNotificationConfig();
            // Prefers the saved user config, which initStatusBarNotificationConfig wrote during
            // options(), and falls back to the DemoCache copy. If both are null, the method
            // returns without updating the SDK.
            if (statusBarNotificationConfig == null) {
                statusBarNotificationConfig = DemoCache.getNotificationConfig();
            }

            if (statusBarNotificationConfig == null) {
                return;
            }

            // 更新配置
            NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
        }

    }

    @Override
    public void onStop() {
        // Undoes the UI router and service registrations from onCreate under the same keys;
        // RouteTable entries and the SDK initialization are left in place.
        uiRouter.unregisterUI("chat");
        router.removeService(ChatServices.class.getSimpleName());
    }

}
