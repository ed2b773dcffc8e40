// Stand-in for the NetEase IM SDK (com.netease.nimlib), written from this app's calls; backed by the in-process IM in com.netease.nimlib.standin.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public class StatusBarNotificationConfig implements Serializable {
    public Class<? extends android.app.Activity> notificationEntrance;
    public String notificationSound;
    public boolean notificationFolded = true;
    public int notificationColor;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    public boolean showBadge = true;
    public boolean vibrate = true;
}
