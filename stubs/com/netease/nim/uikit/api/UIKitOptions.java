// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.api;

public class UIKitOptions {
    public String appCacheDir;
    public int messageLeftBackground;
    public int messageRightBackground;
    public boolean aitEnable = true;
    public boolean aitTeamMember = true;
    public boolean aitIMRobot = true;
    public boolean aitChatRoomRobot = true;
    public boolean shouldHandleReceipt = true;
}
