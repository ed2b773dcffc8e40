// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.api.model.team;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public interface TeamProvider {
    Team getTeamById(String teamId);

    void fetchTeamById(String teamId, SimpleCallback<Team> callback);

    List<Team> getAllTeams();

    void fetchTeamMemberList(String teamId, SimpleCallback<List<TeamMember>> callback);

    TeamMember getTeamMember(String teamId, String account);
}
