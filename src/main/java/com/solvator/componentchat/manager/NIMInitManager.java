package com.solvator.componentchat.manager;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.config.DemoCache;
import com.solvator.basiclib.event.NotifyIMLoginSuccess;
import com.solvator.basiclib.event.NotifyIMModelUnReadCount;
import com.solvator.basiclib.event.UserStatusChangeEvent;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.response.YinxinTokenModel;
import com.solvator.basiclib.utils.RxUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * The IM's app-wide observers, set up once the client is initialised in the main process, and the
 * chat sign-in of a signed-in user that has none saved yet.
 */
public class NIMInitManager {

    private static NIMInitManager instance;

    private final Observer<List<RecentContact>> recentContactObserver = recentContacts -> postUnreadCount();

    private NIMInitManager() {
    }

    public static synchronized NIMInitManager getInstance() {
        if (instance == null) {
            instance = new NIMInitManager();
        }
        return instance;
    }

    /**
     * Registers (true) or removes (false) the observer that reports the total unread count of
     * the recent sessions to the main tabs, and the chat sign-in the main screen asks for.
     */
    public void init(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, register);
        if (register != EventBus.getDefault().isRegistered(this)) {
            if (register) {
                EventBus.getDefault().register(this);
            } else {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    /**
     * Status 1 (a signed-in user without a saved chat sign-in): asks the server for the user's
     * chat account and token, signs in to the IM with them and saves them for the next start.
     */
    @Subscribe
    public void onEvent(UserStatusChangeEvent event) {
        if (event.getLoginInfo() != 1 || !UserManager.isLoggedIn()) {
            return;
        }
        HttpManager.getInstance().getSocialApi().getYinxinToken(UserManager.getUserId())
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    YinxinTokenModel model = response.getData();
                    if (response.isSuccess() && model != null) {
                        login(new LoginInfo(model.getYunxinId(), model.getToken()));
                    }
                }, Throwable::printStackTrace);
    }

    private void login(LoginInfo info) {
        NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo result) {
                SPUtils.getInstance().put("YINXIN_LOGIN_USER_INFO", info.getAccount() + " " + info.getToken());
                DemoCache.setAccount(info.getAccount());
                EventBus.getDefault().post(new NotifyIMLoginSuccess());
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    private void postUnreadCount() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallback<List<RecentContact>>() {
                    @Override
                    public void onSuccess(List<RecentContact> recents) {
                        postUnreadCount(recents);
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    /** Posts the unread total of the recent sessions given, for the chat tab's mark. */
    public static void postUnreadCount(List<RecentContact> recents) {
        int unread = 0;
        if (recents != null) {
            for (RecentContact recent : recents) {
                unread += recent.getUnreadCount();
            }
        }
        EventBus.getDefault().post(new NotifyIMModelUnReadCount(NotifyIMModelUnReadCount.TYPE_MSG, unread));
    }
}
