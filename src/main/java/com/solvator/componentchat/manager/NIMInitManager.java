package com.solvator.componentchat.manager;

import com.solvator.basiclib.event.NotifyIMModelUnReadCount;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The IM's app-wide observers, set up once the client is initialised in the main process.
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
     * the recent sessions to the main tabs.
     */
    public void init(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, register);
    }

    private void postUnreadCount() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallback<List<RecentContact>>() {
                    @Override
                    public void onSuccess(List<RecentContact> recents) {
                        int unread = 0;
                        if (recents != null) {
                            for (RecentContact recent : recents) {
                                unread += recent.getUnreadCount();
                            }
                        }
                        EventBus.getDefault().post(new NotifyIMModelUnReadCount(NotifyIMModelUnReadCount.TYPE_MSG, unread));
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }
}
