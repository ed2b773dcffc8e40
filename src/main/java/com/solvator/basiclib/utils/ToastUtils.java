/*
 * A thin front for the utilcode ToastUtils: the text toasts skip null or empty messages, the
 * resource overload passes its id straight through, showTop pins the toast to the top edge, and
 * hide cancels the toast being shown.
 */
package com.solvator.basiclib.utils;

import android.view.Gravity;

import androidx.annotation.StringRes;

public class ToastUtils {

    public static void show(CharSequence msg) {
        if (msg == null || msg.length() == 0) return;
        com.blankj.utilcode.util.ToastUtils.showShort(msg);
    }

    public static void show(@StringRes int resId) {
        com.blankj.utilcode.util.ToastUtils.showShort(resId);
    }

    public static void showTop(CharSequence msg) {
        if (msg == null || msg.length() == 0) return;
        com.blankj.utilcode.util.ToastUtils.make().setGravity(Gravity.TOP, 0, 0).show(msg);
    }

    public static void hide() {
        com.blankj.utilcode.util.ToastUtils.cancel();
    }
}
