// Stand-in for the NetEase IM SDK (com.netease.nimlib), written from this app's calls; backed by the in-process IM in com.netease.nimlib.standin.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    String getName();

    String getIcon();

    /** True while the signed-in account is a member. */
    boolean isMyTeam();

    int getMemberCount();

    String getExtServer();

    TeamMessageNotifyTypeEnum getMessageNotifyType();
}
