package com.solvator.basiclib.sdkwrap;

import android.app.Application;
import android.view.View;

/**
 * Customer-service chat. Its SDK is not available in this build, so there is no session, no
 * unread message and nothing to open; the entry views stay in place with a no-op click.
 */
public class CustomerWrap {
    private static String brokerId = "";
    private static String userType = "";

    public static void init(Application application) {
    }

    public static void init() {
    }

    public static void refreshLogin() {
    }

    public static void logout() {
        setBrokerInfo("", "");
    }

    public static void release() {
    }

    /**
     * Broker the next conversation is about; empty for none.
     */
    public static void setBrokerInfo(String brokerId, String userType) {
        CustomerWrap.brokerId = brokerId == null ? "" : brokerId;
        CustomerWrap.userType = userType == null ? "" : userType;
    }

    public static void contactCustomerService(String brokerId, String userType) {
        setBrokerInfo(brokerId, userType);
        openCustomerService();
    }

    public static void openCustomerService() {
    }

    public static int getUnreadCount() {
        return 0;
    }

    public static void createCustomerGroup2(View view) {
        bindCustomerView(view, true);
    }

    public static void bindCustomerView(View view, boolean showUnread) {
        view.setOnClickListener(v -> openCustomerService());
    }
}
