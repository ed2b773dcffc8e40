// Stand-in for the Umeng SDK (share): no Umeng push/share service here; written from this app's calls.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ, SINA, LINE
}
