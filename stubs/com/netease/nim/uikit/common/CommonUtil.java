// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.common;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Collection;

public final class CommonUtil {
    private CommonUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static void addTag(RecentContact recent, long tag) {
        recent.setTag(recent.getTag() | tag);
    }

    public static void removeTag(RecentContact recent, long tag) {
        recent.setTag(recent.getTag() & ~tag);
    }

    public static boolean isTagSet(RecentContact recent, long tag) {
        return (recent.getTag() & tag) == tag;
    }
}
