package com.solvator.basiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.fragment.SMSMessageVerifyDialogFragment;
import com.solvator.componentuser.mvp.ui.activity.ResetPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Accounts;

/** The account popups: the picture code of SMS codes, demo account expiry, switching accounts. */
public class AccountPopupJobTest extends JobSupport {

    /** Reset password from the account's security page, for the signed-in user's mobile. */
    private static ResetPwdActivity resetPassword(Accounts.User u) {
        SPUtils.getInstance().remove("last_send_sms_time");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class)
                .putExtra("account", u.mobile).putExtra("areaCode", "86");
        return Robolectric.buildActivity(ResetPwdActivity.class, i).setup().get();
    }

    /** The picture-code dialog shown on a once it is up with its picture, other than before; null when none came. */
    private static SMSMessageVerifyDialogFragment pictureDialog(FragmentActivity a, SMSMessageVerifyDialogFragment before) {
        SMSMessageVerifyDialogFragment[] d = new SMSMessageVerifyDialogFragment[1];
        until(() -> (d[0] = (SMSMessageVerifyDialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag("defaultSMSVerifyDialogFragment")) != null && d[0] != before && d[0].isResumed()
                && standIn().accounts.codeFor("captcha:" + d[0].getToken()) != null);
        return d[0] != before && d[0] != null && d[0].isResumed() ? d[0] : null;
    }

    private static View withText(View v, CharSequence text) {
        if (v instanceof TextView && text.toString().contentEquals(((TextView) v).getText())) {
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

    /** SMS verify: asking again while a code is unused needs the picture code; typed in, a new code is sent. */
    @Test
    public void aSecondCodeTakesThePictureCode() {
        Accounts.User u = signedIn();
        String first = standIn().accounts.issueCode(u.mobile);
        ResetPwdActivity a = resetPassword(u);
        withText(a.getWindow().getDecorView(), a.getString(com.solvator.componentuser.R.string.user_get_verify_code)).performClick();
        SMSMessageVerifyDialogFragment d = pictureDialog(a, null);
        assertNotNull(d);
        d.getInput().setText(standIn().accounts.codeFor("captcha:" + d.getToken()));
        assertTrue(until(() -> !first.equals(standIn().accounts.codeFor(u.mobile))));
        assertTrue(until(() -> a.getSupportFragmentManager().findFragmentByTag("defaultSMSVerifyDialogFragment") == null));
    }

    /** A wrong picture code sends nothing and asks again with a new picture. */
    @Test
    public void aWrongPictureCodeAsksAgain() {
        Accounts.User u = signedIn();
        String first = standIn().accounts.issueCode(u.mobile);
        ResetPwdActivity a = resetPassword(u);
        withText(a.getWindow().getDecorView(), a.getString(com.solvator.componentuser.R.string.user_get_verify_code)).performClick();
        SMSMessageVerifyDialogFragment d = pictureDialog(a, null);
        d.getInput().setText("abcd");
        SMSMessageVerifyDialogFragment again = pictureDialog(a, d);
        assertNotNull(again);
        assertNotEquals(d.getToken(), again.getToken());
        assertEquals(first, standIn().accounts.codeFor(u.mobile));
    }
}
