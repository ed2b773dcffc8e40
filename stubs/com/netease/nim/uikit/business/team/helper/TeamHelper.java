// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.business.team.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

public final class TeamHelper {
    private TeamHelper() {
    }

    /** The team's name, or its id when it has none or is unknown. */
    public static String getTeamName(String teamId) {
        Team team = NimUIKit.getTeamProvider().getTeamById(teamId);
        return team == null || TextUtils.isEmpty(team.getName()) ? teamId : team.getName();
    }

    /** The member's nickname in the team, else the user's display name. */
    public static String getTeamMemberDisplayName(String teamId, String account) {
        TeamMember member = NimUIKit.getTeamProvider().getTeamMember(teamId, account);
        if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
            return member.getTeamNick();
        }
        return UserInfoHelper.getUserDisplayName(account);
    }
}
