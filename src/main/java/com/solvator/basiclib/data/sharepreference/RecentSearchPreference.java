/*
 * Keeps the keywords as one Gson JSON array under a single key; every change reads the whole list,
 * edits it in memory and writes it back.
 */
package com.solvator.basiclib.data.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Recent search keywords, newest first.
 */
public class RecentSearchPreference {
    private static final String NAME = "recent_search_preference";
    private static final String KEY = "recent_search";
    private static final int MAX = 10;

    private static SharedPreferences sp(Context context) {
        return (context != null ? context : Utils.getApp()).getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static List<String> getList(Context context) {
        String json = sp(context).getString(KEY, "");
        // A missing or empty value yields a new empty list, so callers can add to the result.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        // Guards against Gson returning null, keeping the non-null result callers rely on.
        return list != null ? list : new ArrayList<>();
    }

    public static void putString(Context context, String keyword) {
        List<String> list = getList(context);
        // Removing first keeps each keyword once: searching again for an item at index 4 moves it
        // to the front without growing the list.
        list.remove(keyword);
        list.add(0, keyword);
        // With MAX at 10, an eleventh distinct keyword pushes the oldest entry, the last one, out.
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        sp(context).edit().putString(KEY, new Gson().toJson(list)).apply();
    }

    public static void clearCache() {
        sp(null).edit().clear().apply();
    }

    public static void remove(Context context, String keyword) {
        List<String> list = getList(context);
        // Writes only when the keyword was present; List.remove drops just its first match.
        if (list.remove(keyword)) {
            sp(context).edit().putString(KEY, new Gson().toJson(list)).apply();
        }
    }
}
