package com.solvator.componentchat.event;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

/**
 * Text shown for a contact's online state in a one-to-one chat.
 */
public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {

    /**
     * The IM publishes no presence of other accounts, so there is no state to show: null.
     */
    @Override
    public String getDetailDisplay(String account) {
        return null;
    }
}
