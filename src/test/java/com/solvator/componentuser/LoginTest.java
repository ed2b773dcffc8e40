/*
 * Robolectric tests sign in with registered accounts and check the outcome through signedIn, the
 * user copy held by UserManager, the screen started next, and values saved in SPUtils. Password
 * login goes through GlobalPswLoginActivity, whose e-mail and phone modes are toggled by one
 * switch link. The remembered account signs in through LastLoginActivity. Code login goes through
 * VerifyCodeActivity, using the code the server issued for the number. Refusals are proved by a
 * null user copy and a screen that has not finished.
 */
package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentuser.mvp.ui.activity.GlobalPswLoginActivity;
import com.solvator.componentuser.mvp.ui.activity.LastLoginActivity;
import com.solvator.componentuser.mvp.ui.activity.VerifyCodeActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;

import server.Accounts;

/** Signing in: by password, as the remembered account, by SMS code; what is refused. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class LoginTest extends ScreenTest {

    /**
     * Opens the password login in e-mail mode, types both fields and submits. It asserts nothing,
     * so callers check success or refusal.
     */
    private static GlobalPswLoginActivity emailLogin(String email, String password) {
        GlobalPswLoginActivity a = open(GlobalPswLoginActivity.class);
        if (a.findViewById(R.id.ll_email).getVisibility() != View.VISIBLE) {
            // tv_switch_email toggles between modes, so it is clicked only when the e-mail row is
            // hidden. phoneLogin uses the same link to reach phone mode.
            click(a, R.id.tv_switch_email);
        }
        type(a, R.id.et_email, email);
        type(a, R.id.et_password, password);
        click(a, R.id.tv_login);
        return a;
    }

    /** A password login opens the main screen and is remembered: signed out, the next start offers that account's login. */
    @Test
    public void passwordLoginSignsInAndOpensMain() {
        Accounts.User u = registered("", "ann@example.com", "Secret123");
        GlobalPswLoginActivity a = emailLogin("ann@example.com", "Secret123");
        assertTrue(signedIn(u));
        assertEquals(MainFragmentActivity.class.getName(), nextStarted(a));
        // The saved account is the e-mail text exactly as typed.
        assertEquals("ann@example.com", SPUtils.getInstance().getString("last_login_account"));

        // signed out, the next start offers the account's own login (the splash needs the account's picture too)
        UserManager.logout();
        // The splash is told this is not a first install and is given storage permissions, so that
        // it can go on to the remembered-account login.
        SPUtils.getInstance().put("is_first_install", false);
        org.robolectric.Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Earlier recorded starts are dropped so that nextStarted sees what the splash starts.
        forgetStartedScreens();
        assertEquals(LastLoginActivity.class.getName(), nextStarted(open(com.solvator.followme.ui.SplashActivity.class)));
    }

    /** By phone with 44 picked, then signed out: the next password login offers +44, and the same phone and password sign in under it. */
    @Test
    public void aPickedCountryCodeIsOfferedAtTheNextLogin() {
        // The account has a phone number and no e-mail, so only a phone login can match it.
        Accounts.User u = registered("7700900321", "", "Secret123");
        GlobalPswLoginActivity a = phoneLogin();
        android.widget.TextView box = a.findViewById(R.id.tv_country_code);
        assertTrue(until(() -> box.getText().length() > 0)); // the region's code, which the pick then replaces
        pickAreaCode(a, a.findViewById(R.id.ll_country_code), "+44");
        type(a, R.id.et_phone, "7700900321");
        type(a, R.id.et_password, "Secret123");
        click(a, R.id.tv_login);
        assertTrue(signedIn(u));

        UserManager.logout();
        // The second login types only the password; the number and the +44 code must come from
        // what the first login saved.
        GlobalPswLoginActivity again = phoneLogin();
        String offered = ((android.widget.TextView) again.findViewById(R.id.tv_country_code)).getText().toString();
        assertTrue(offered, offered.endsWith("+44"));
        type(again, R.id.et_password, "Secret123");
        click(again, R.id.tv_login);
        assertTrue(signedIn(u));
        // The saved nation is the bare code, without the plus sign.
        assertEquals("44", SPUtils.getInstance().getString("last_login_nation"));
    }

    private static GlobalPswLoginActivity phoneLogin() {
        GlobalPswLoginActivity a = open(GlobalPswLoginActivity.class);
        if (a.findViewById(R.id.ll_phone).getVisibility() != View.VISIBLE) {
            click(a, R.id.tv_switch_email);
        }
        return a;
    }

    @Test
    public void theRememberedAccountSignsInWithItsPassword() {
        Accounts.User u = registered("", "kim@example.com", "Secret123");
        // Only the e-mail is seeded under last_login_account; the password is typed on the
        // remembered-account screen.
        SPUtils.getInstance().put("last_login_account", "kim@example.com");
        LastLoginActivity a = open(LastLoginActivity.class);
        type(a, R.id.et_password, "Secret123");
        click(a, R.id.tv_login);
        assertTrue(signedIn(u));
        assertEquals(MainFragmentActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void anUnknownAccountIsRefused() {
        GlobalPswLoginActivity a = emailLogin("nobody@example.com", "Secret123");
        // Once pending work has settled, no user may be stored and the login screen must still be
        // open.
        settle();
        assertNull(UserManager.getUserCopy());
        assertFalse(a.isFinishing());
        // the e-mail mode shows its field within the window, and no phone field
        assertTrue(inWindow(a, R.id.et_email));
        assertFalse(a.findViewById(R.id.et_phone).isShown());
    }

    /** In e-mail mode the e-mail and password inputs take their rows' width before anything is typed. */
    @Test
    public void theEmailInputIsAsWideAsItsRow() {
        GlobalPswLoginActivity a = open(GlobalPswLoginActivity.class);
        if (a.findViewById(R.id.ll_email).getVisibility() != View.VISIBLE) {
            click(a, R.id.tv_switch_email);
        }
        View email = a.findViewById(R.id.et_email), password = a.findViewById(R.id.et_password);
        // The width floor of 100 keeps two zero-width views from passing the equality checks.
        assertTrue(until(() -> email.getWidth() > 100 && email.getWidth() == a.findViewById(R.id.ll_email).getWidth()
                && password.getWidth() == a.findViewById(R.id.ll_password).getWidth()));
    }

    @Test
    public void theForgotPasswordLinkShowsAWord() {
        android.widget.TextView forgot = open(GlobalPswLoginActivity.class).findViewById(R.id.tv_forget_pwd);
        // Checked at once after opening, with no wait: the link must already be shown, laid out
        // and worded.
        assertTrue(forgot.isShown() && forgot.getText().length() > 0 && forgot.getWidth() > 0);
    }

    @Test
    public void codeLoginOfAKnownNumberAsksForTheCode() {
        registered("13800000001", "", "Secret123");
        // The seeded nation, 86 with its name, is what this phone number is checked under.
        SPUtils.getInstance().put("last_login_nation", "86");
        SPUtils.getInstance().put("last_login_nation_name", "China");
        GlobalPswLoginActivity a = open(GlobalPswLoginActivity.class);
        // E-mail mode is left first; tv_switch_phone is then clicked, and submitting only the
        // number must lead to the code screen.
        if (a.findViewById(R.id.ll_email).getVisibility() == View.VISIBLE) {
            click(a, R.id.tv_switch_email);
        }
        click(a, R.id.tv_switch_phone);
        type(a, R.id.et_phone, "13800000001");
        click(a, R.id.tv_login);
        assertEquals(VerifyCodeActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void theSmsCodeSignsIn() {
        Accounts.User u = registered("13800000002", "", "Secret123");
        // The extras describe a code login for this number in region 86 with an empty signature.
        VerifyCodeActivity a = open(VerifyCodeActivity.class, "phone", "13800000002", "areaCode", "86",
                "action", "login", "type", "verify_code", "nationName", "China", "signature", "");
        // The code is read from the server once the screen has requested it. Typing it must
        // complete the login with no further click.
        assertTrue(until(() -> accounts().codeFor("13800000002") != null));
        type(a, R.id.verify_input, accounts().codeFor("13800000002"));
        assertTrue(signedIn(u));
        assertEquals(MainFragmentActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        registered("13800000003", "", "Secret123");
        VerifyCodeActivity a = open(VerifyCodeActivity.class, "phone", "13800000003", "areaCode", "86",
                "action", "login", "type", "verify_code", "nationName", "China", "signature", "");
        assertTrue(until(() -> accounts().codeFor("13800000003") != null));
        // Any code other than the issued one is wrong: 0000, or 1111 when 0000 was issued.
        String wrong = accounts().codeFor("13800000003").equals("0000") ? "1111" : "0000";
        type(a, R.id.verify_input, wrong);
        settle();
        assertNull(UserManager.getUserCopy());
        assertFalse(a.isFinishing());
    }
}
