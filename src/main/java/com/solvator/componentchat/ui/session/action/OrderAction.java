package com.solvator.componentchat.ui.session.action;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.componentchat.R;
import com.solvator.componentchat.ui.session.fragment.IMMessageFragment;

/**
 * Input-panel button that shares orders: it opens the order picker, whose choice comes back under
 * the chat's share-order request code and is sent as order cards.
 */
public class OrderAction extends BaseAction {

    public OrderAction() {
        super(R.drawable.chat_s3_input_action, R.string.chat_s3_action_order);
    }

    @Override
    public void onClick() {
        ActivityRouterHelper.openShareOrders(getActivity(), IMMessageFragment.Companion.getShareOrderRequestCode());
    }
}
