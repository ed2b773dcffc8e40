package com.solvator.basiclib.utils;

import com.solvator.basiclib.application.FollowMeApp;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogUtils {

    public static void json(String json) {
        Logger.h(json);
    }

    public static void d(String message, Object... args) {
        Logger.d(message, args);
    }

    public static void e(String message, Object... args) {
        Logger.e(message, args);
    }

    public static void e(Throwable throwable, String message, Object... args) {
        Logger.f(throwable, message, args);
    }

    /**
     * Throwable-only overload; the message is forwarded as null.
     */
    public static void e(Throwable throwable, Object... args) {
        Logger.f(throwable, null, args);
    }

    public static void i(String message, Object... args) {
        Logger.g(message, args);
    }

    public static void v(String message, Object... args) {
        Logger.l(message, args);
    }

    public static void w(String message, Object... args) {
        Logger.m(message, args);
    }

    public static void xml(String xml) {
        Logger.o(xml);
    }

    public static void initLogger() {
        PrettyFormatStrategy ps = PrettyFormatStrategy.j()
                .e(false)
                .c(2)
                .d(1)
                .f("Followme")
                .a();

        Logger.a(new AndroidLogAdapter(ps) {
            // Filters every priority and tag alike: output appears only while isCanChangeHost
            // returns true, and this is checked on each log call.
            @Override
            public boolean isLoggable(int priority, String tag) {
                return FollowMeApp.getInstance().isCanChangeHost();
            }
        });

    }
}
