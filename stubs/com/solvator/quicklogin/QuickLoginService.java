package com.solvator.quicklogin;

import android.app.Application;

import com.solvator.quicklogin.bean.OneKeyLoginUiConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The carrier one-key login. The carrier SDK can't be had, so this stand-in never verifies the
 * network or the number: pre-login and login always answer with a failure.
 */
public class QuickLoginService {

    /** the code of a login that could not be done */
    public static final int CODE_FAILED = 6001;

    private static Application application;
    private static OneKeyLoginUiConfig uiConfig;

    public static void init(Application app, boolean debug, OneKeyLoginUiConfig config) {
        application = app;
        uiConfig = config;
    }

    /** whether the mobile network allows one-key login: never, here */
    public static boolean isNetworkVerify() {
        return false;
    }

    public static void preLogin(int timeoutMillis, OneKeyLoginVerifyListener listener) {
        if (listener != null) listener.verifyResult(failure(), CODE_FAILED, false);
    }

    public static void loginAuth(OneKeyLoginVerifyListener listener) {
        if (listener != null) listener.verifyResult(failure(), CODE_FAILED, true);
    }

    public static void closeOneKeyLoginPage() {
    }

    private static Map<String, String> failure() {
        Map<String, String> result = new HashMap<>();
        result.put("msg", "one-key login is not available");
        return result;
    }
}
