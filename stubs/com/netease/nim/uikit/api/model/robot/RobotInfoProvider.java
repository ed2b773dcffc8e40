// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.api.model.robot;

import com.netease.nimlib.sdk.robot.model.NimRobotInfo;

public interface RobotInfoProvider {
    /** The robot behind an account, or null when the account is no robot. */
    NimRobotInfo getRobotByAccount(String account);
}
