package com.solvator.componentchat.ui.helper;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.BaseIMUserHelper;

/**
 * Contact settings of the UI kit.
 */
public class ContactHelper {

    /**
     * A tap on a contact's avatar in a chat opens that user's page, as the chat info screens do.
     */
    public static void init() {
        NimUIKit.setContactEventListener((context, account) -> {
            int userId = BaseIMUserHelper.getUserId(account);
            if (userId != -1) {
                ActivityRouterHelper.openTraderDetailByIndex(context, userId);
            }
        });
    }
}
