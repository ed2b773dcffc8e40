package com.solvator.componentuser;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvator.componentuser.mvp.ui.activity.AccountSecurityActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Accounts;

/** Account security: removing a linked third-party sign-in. */
public class SecurityTest extends ScreenTest {

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aLinkedWechatIsRemovedAfterConfirming() {
        Accounts.User u = registered("", "quinn@example.com", "Secret123");
        u.thirdParties.put("wechat", new String[]{"wx-1", "Quinn"});
        signIn(u);
        AccountSecurityActivity a = open(AccountSecurityActivity.class);
        assertTrue(until(() -> a.findViewById(R.id.security_wechat_button).getVisibility() == View.GONE));
        a.findViewById(R.id.security_wechat).performClick();
        View remove = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.user_remove_bind));
        remove.performClick();
        assertTrue(until(() -> !u.thirdParties.containsKey("wechat")));
    }
}
