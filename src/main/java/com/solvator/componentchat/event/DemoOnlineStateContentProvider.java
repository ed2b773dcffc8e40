package com.solvator.componentchat.event;

import com.solvator.basiclib.config.DemoCache;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.componentchat.R;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

/**
 * Text shown for a contact's online state in a one-to-one chat.
 */
public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {

    /**
     * Online for an account the IM has signed in on this device; the IM tells of no other account's
     * presence, so any other shows as offline.
     */
    @Override
    public String getDetailDisplay(String account) {
        boolean online = account != null && account.equals(DemoCache.getAccount()) && NIMClient.getStatus() == StatusCode.LOGINED;
        return ResUtils.getString2(online ? R.string.user_follow_star_im_user_online : R.string.chat_offline);
    }
}
