package com.solvator.componentchat.ui.session.action;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.componentchat.R;
import com.solvator.componentchat.ui.session.fragment.IMMessageFragment;

/**
 * Input-panel button that shares a chart: it opens the symbol chart in share mode, whose screenshot
 * comes back under the chat's screenshot request code and is sent as an image.
 */
public class GraphAction extends BaseAction {

    public GraphAction() {
        super(R.drawable.chat_s3_input_action, R.string.chat_s3_action_graph);
    }

    @Override
    public void onClick() {
        ActivityRouterHelper.openSymbolChartShare(getActivity(), true, IMMessageFragment.Companion.getScreenshotRequestCode());
    }
}
