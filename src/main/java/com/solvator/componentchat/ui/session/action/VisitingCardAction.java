package com.solvator.componentchat.ui.session.action;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.data.viewmodel.ChatContactDataModel;
import com.solvator.componentchat.R;

/**
 * Input-panel button that sends someone's card into this chat: the contact chooser opens in
 * visiting-card mode (type 102) with this session as the share target; the contact picked there is
 * the one whose card is sent.
 */
public class VisitingCardAction extends BaseAction {

    public VisitingCardAction() {
        super(R.drawable.chat_s3_input_action, R.string.chat_s3_action_card);
    }

    @Override
    public void onClick() {
        ChatContactDataModel model = new ChatContactDataModel();
        model.setType(102);
        model.setShareTargetIMID(getAccount());
        boolean team = getContainer().sessionType == SessionTypeEnum.Team;
        model.setShareFromTeam(team ? 1 : 0);
        if (team) {
            model.setShareTragetName(TeamHelper.getTeamName(getAccount()));
            Team info = NimUIKit.getTeamProvider().getTeamById(getAccount());
            model.setShareTargetIcon(info == null ? null : info.getIcon());
        } else {
            model.setShareTragetName(UserInfoHelper.getUserDisplayName(getAccount()));
            UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(getAccount());
            model.setShareTargetIcon(info == null ? null : info.getAvatar());
        }
        ActivityRouterHelper.openChooseContact(model);
    }
}
