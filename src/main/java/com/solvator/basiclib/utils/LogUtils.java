/*
 * Thin static wrappers that forward messages, JSON and XML to the Logger library, plus a setup
 * step that fixes the output format and a switch that decides whether anything is printed.
 */
package com.solvator.basiclib.utils;

import com.solvator.basiclib.application.FollowMeApp;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogUtils {

    public static void json(String json) {
        Logger.json(json);
    }

    public static void d(String message, Object... args) {
        Logger.d(message, args);
    }

    public static void e(String message, Object... args) {
        Logger.e(message, args);
    }

    public static void e(Throwable throwable, String message, Object... args) {
        Logger.e(throwable, message, args);
    }

    /**
     * Throwable-only overload; the message is empty (the logger refuses a null one).
     */
    public static void e(Throwable throwable, Object... args) {
        Logger.e(throwable, "", args);
    }

    public static void i(String message, Object... args) {
        Logger.i(message, args);
    }

    public static void v(String message, Object... args) {
        Logger.v(message, args);
    }

    public static void w(String message, Object... args) {
        Logger.w(message, args);
    }

    public static void xml(String xml) {
        Logger.xml(xml);
    }

    /**
     * methodOffset 1 skips one more stack frame, so the printed method trace starts past an extra
     * call level such as these wrappers.
     */
    public static void initLogger() {
        PrettyFormatStrategy ps = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(2)
                .methodOffset(1)
                .tag("Followme")
                .build();

        Logger.addLogAdapter(new AndroidLogAdapter(ps) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Checked on every log call, so output turns on or off as soon as the
                // application's isCanChangeHost flag changes; while it is false nothing is
                // printed.
                return FollowMeApp.getInstance().isCanChangeHost();
            }
        });

    }
}
