// Stand-in for com.leon.channel.helper.ChannelReaderUtil (VasDolly helper, not served): the channel the app was
// packaged with, taken here from the zip comment of the installed APK; null when it carries none.
package com.leon.channel.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.IOException;
import java.util.zip.ZipFile;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        ApplicationInfo info = context == null ? null : context.getApplicationInfo();
        if (info == null || info.sourceDir == null) {
            return null;
        }
        try (ZipFile apk = new ZipFile(info.sourceDir)) {
            String comment = apk.getComment();
            return comment == null || comment.trim().isEmpty() ? null : comment.trim();
        } catch (IOException e) {
            return null;
        }
    }
}
