package com.solvator.componentuser;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentuser.mvp.ui.activity.SettingActivity;

import org.junit.Test;

import server.Accounts;

/** The settings screen: logging out, the trading switches kept on the server. */
public class SettingsTest extends ScreenTest {

    @Test
    public void logoutAfterConfirmingEndsTheSession() {
        Accounts.User u = registered("", "eve@example.com", "Secret123");
        String token = signIn(u);
        SettingActivity a = open(SettingActivity.class);
        click(a, R.id.setting_logout);
        View decor = a.getWindow().getDecorView();
        assertTrue("no confirmation", until(() -> decor.findViewById(R.id.confirm_unbind) != null));
        decor.findViewById(R.id.confirm_unbind).performClick();
        assertTrue(until(() -> accounts().byToken(token) == null && a.isFinishing()));
        assertNull(UserManager.getUserCopy());
    }

    @Test
    public void theFastOpenSwitchIsKeptOnTheServer() {
        Accounts.User u = registered("", "fay@example.com", "Secret123");
        signIn(u);
        SettingActivity a = open(SettingActivity.class);
        click(a, R.id.switch_quick_order);
        assertTrue(until(() -> u.fastOpen));
    }
}
