/*
 * Runs one-time app setup. It registers the Application with the utility library, sets up logging,
 * records whether the app is debuggable, initializes Joda-Time and installs a global RxJava error
 * handler. isDebuggable reads the flag stored during init, so init must be called before it.
 */
package com.solvator.basiclib.expand.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.solvator.basiclib.utils.LogUtils;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.SocketException;

import net.danlew.android.joda.JodaTimeAndroid;

public class InitUtils {

    /**
     * Boxed so that null means not yet computed; checkDebuggable fills it at most once.
     */
    private static Boolean debuggable;

    public static void init(@NonNull Application application) {
        // Utils.getApp, which ResUtils relies on, returns the application registered here.
        Utils.init(application);

        LogUtils.initLogger();

        //检查应用是否可调试
        checkDebuggable(application);

        JodaTimeAndroid.init(application);

        setRxJavaErrorHandler();
    }

    public static boolean isDebuggable() {
        // Unboxing throws NullPointerException if init has not run yet, because the field is still
        // null.
        return debuggable;
    }

    private static void setRxJavaErrorHandler() {
        //没有定义RxJavaPlugins的错误处理时，设置错误处理，
        //部分异常交给当前线程的未捕获异常处理器
        if (RxJavaPlugins.getErrorHandler() == null && !RxJavaPlugins.isLockdown()) {
            RxJavaPlugins.setErrorHandler(throwable -> {
                //UndeliverableException 取其 cause 作为实际的异常
                if (throwable instanceof UndeliverableException) {
                    // For example, an UndeliverableException wrapping an IOException is then
                    // dropped just like a plain IOException.
                    throwable = throwable.getCause();
                }
                // I/O and interruption errors are dropped. NPE, IllegalArgumentException and
                // IllegalStateException go to the thread's uncaught handler. Anything else is
                // logged.
                if ((throwable instanceof IOException) || (throwable instanceof SocketException)) {
                    //网络问题
                    return;
                }
                if (throwable instanceof InterruptedException) {
                    //线程已被中断掉的问题
                    return;
                }
                if ((throwable instanceof NullPointerException) || (throwable instanceof IllegalArgumentException)) {
                    // Handing the error to the thread's uncaught handler behaves as if it had been
                    // thrown on that thread, which normally ends the app.
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                    return;
                }
                if (throwable instanceof IllegalStateException) {
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                    return;
                }
                // Remaining errors are only logged as warnings and otherwise swallowed.
                Log.w("InitUtils", "Undeliverable RxJava error", throwable);
            });
        }
    }

    private static void checkDebuggable(Context context) {
        if (debuggable == null) {
            // Tests the FLAG_DEBUGGABLE bit of the application flags. A missing ApplicationInfo
            // counts as not debuggable.
            debuggable = ((context.getApplicationInfo() != null &&
                    (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0));
        }
    }
}
