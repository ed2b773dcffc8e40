// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** View and resource look-ups by name, so the kit finds the app's views and texts without compiling against its R. */
public final class Views {
    private Views() {
    }

    public static int id(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The view with the named id inside root, or null. */
    public static View byName(View root, String name) {
        if (root == null) {
            return null;
        }
        int id = id(root.getContext(), "id", name);
        return id == 0 ? null : root.findViewById(id);
    }

    /** The app's string of that name, or fallback when it has none. */
    public static String text(Context context, String name, String fallback) {
        int id = id(context, "string", name);
        return id == 0 ? fallback : context.getString(id);
    }

    /** The first view of the given class in root's tree (root included), or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
