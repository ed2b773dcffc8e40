// Stand-in for the Umeng SDK (share): no Umeng push/share service here; written from this app's calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /** Whether the platform's own app is installed on this device. */
    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        String pkg;
        switch (media) {
            case WEIXIN:
                pkg = "com.tencent.mm";
                break;
            case QQ:
                pkg = "com.tencent.mobileqq";
                break;
            case SINA:
                pkg = "com.sina.weibo";
                break;
            default:
                pkg = "jp.naver.line.android";
                break;
        }
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
