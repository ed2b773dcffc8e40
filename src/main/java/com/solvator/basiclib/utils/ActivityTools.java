/*
 * Gathers static helpers around activities. They open web pages through the ARouter route of the
 * base web activity, hand non-web links to the system, find a process name by pid, toggle the
 * fullscreen window flag and play a short raw sound. Every web overload returns early on an empty
 * URL and passes the address under the key mUrl, with title, title-bar flag or code as extras.
 */
package com.solvator.basiclib.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solvator.basiclib.constants.RouterConstants;

public class ActivityTools {

    public static void toWebActivity(Context context, String url) {
        // No title, and the title bar is shown.
        toWebActivity(context, null, url, true);
    }

    public static void toWebActivity(Context context, String title, String url) {
        toWebActivity(context, title, url, true);
    }

    public static void toWebActivity(Context context, String title, String url, boolean showTitleBar) {
        if (TextUtils.isEmpty(url)) return;
        ARouter.getInstance().build(RouterConstants.baseNormalWebActivity)
                .withString("mUrl", url)
                .withString("mTitle", title)
                .withBoolean("isShowTitleBar", showTitleBar)
                .navigation(context);
    }

    /** the page with the given code */
    public static void toWebActivity(int code, Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        // Sends mCode in place of a title and a title-bar flag.
        ARouter.getInstance().build(RouterConstants.baseNormalWebActivity)
                .withString("mUrl", url)
                .withInt("mCode", code)
                .navigation(context);
    }

    /** the url with the query params appended */
    public static void toWebActivity(String url, Context context, String params) {
        if (TextUtils.isEmpty(url)) return;
        if (!TextUtils.isEmpty(params)) {
            // Example: "page" with "a=1" gives "page?a=1", and "page?b=2" with "a=1" gives
            // "page?b=2&a=1". params is appended as given, without encoding.
            url = url + (url.contains("?") ? "&" : "?") + params;
        }
        toWebActivity(context, null, url, true);
    }

    /** http(s) links open in the web page, other schemes go to whoever handles them */
    public static void checkWebOrSchemeHost(Context context, String title, String url, boolean showTitleBar) {
        if (TextUtils.isEmpty(url)) return;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            toWebActivity(context, title, url, showTitleBar);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starts nothing when no installed app handles the scheme.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static String getProcessName(int pid) {
        ActivityManager am = (ActivityManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        // Null when the service or its process list is unavailable.
        if (am == null || am.getRunningAppProcesses() == null) return null;
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            // Null as well when no running process has this pid.
            if (info.pid == pid) return info.processName;
        }
        return null;
    }

    public static boolean isFullScreen(Activity activity) {
        // Reads only the window's own fullscreen flag, not system UI visibility set by other
        // means.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public static void setFullscreen(Activity activity, boolean fullscreen) {
        if (fullscreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void playSound(Context context, int rawRes) {
        MediaPlayer player = MediaPlayer.create(context, rawRes);
        // create returns null when the resource cannot be prepared, and then nothing plays.
        if (player == null) return;
        // The player releases itself when playback ends.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
