/*
 * Walks e-mail registration screen by screen, picking a phone area code, and resetting a password.
 * next fills in the register screen: it switches to the e-mail form if needed, types the address,
 * ticks the agreement box and taps next. Later screens are opened directly with the extras the
 * previous one would pass. Codes are read from or issued by the accounts server, and each test
 * asserts on the screen started next or on the server's record.
 */
package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solvator.basiclib.utils.EncryptUtils;
import com.solvator.componentuser.mvp.ui.activity.GlobalPswLoginActivity;
import com.solvator.componentuser.mvp.ui.activity.RegisterActivity;
import com.solvator.componentuser.mvp.ui.activity.SetPasswordActivity;
import com.solvator.componentuser.mvp.ui.activity.VerifyCodeActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;

import server.Accounts;

/** Registering by e-mail (account, code, password) and resetting a password. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class RegisterTest extends ScreenTest {

    private static RegisterActivity next(String email) {
        RegisterActivity a = open(RegisterActivity.class);
        // The same switch toggles between phone and e-mail forms, so it is tapped only when the
        // e-mail form is hidden.
        if (a.findViewById(R.id.ll_email).getVisibility() != View.VISIBLE) {
            click(a, R.id.tv_switch_email);
        }
        type(a, R.id.et_email, email);
        // The agreement box must be ticked, or next does not go on.
        click(a, R.id.cb_bottom);
        click(a, R.id.tv_next_step);
        return a;
    }

    @Test
    public void aNewAddressGoesOnToTheCode() {
        assertEquals(VerifyCodeActivity.class.getName(), nextStarted(next("new@example.com")));
    }

    @Test
    public void aRegisteredAddressIsRefused() {
        registered("", "taken@example.com", "Secret123");
        RegisterActivity a = next("taken@example.com");
        // Refusal shows as no code screen being started; the e-mail field must still lie inside
        // the window.
        assertNotEquals(VerifyCodeActivity.class.getName(), nextStarted(a));
        // the e-mail field stands within the window
        assertTrue(inWindow(a, R.id.et_email));
    }

    /** By phone, 44 picked at the country code box: the box says +44 and the code screen is handed 44. */
    @Test
    public void aPickedCountryCodeReachesTheCodeScreen() {
        RegisterActivity a = open(RegisterActivity.class);
        // The switch is tapped to reach the phone form only when it is not already showing.
        if (a.findViewById(R.id.ll_phone).getVisibility() != View.VISIBLE) {
            click(a, R.id.tv_switch_email);
        }
        android.widget.TextView box = a.findViewById(R.id.tv_country_code);
        assertTrue(until(() -> box.getText().length() > 0)); // the region's code, which the pick then replaces
        // pickAreaCode opens the chooser from the country code box and picks the row for +44.
        pickAreaCode(a, a.findViewById(R.id.ll_country_code), "+44");
        // endsWith allows any prefix the box shows before the code.
        assertTrue(box.getText().toString(), box.getText().toString().endsWith("+44"));
        type(a, R.id.et_phone, "7700900123");
        click(a, R.id.cb_bottom);
        click(a, R.id.tv_next_step);
        android.content.Intent code = nextScreen(a);
        assertEquals(VerifyCodeActivity.class.getName(), screenOf(code));
        // The code screen gets the area code without its plus sign.
        assertEquals("44", code.getStringExtra("areaCode"));
    }

    @Test
    public void nextShowsAWord() {
        android.widget.TextView next = open(RegisterActivity.class).findViewById(R.id.tv_next_step);
        // A positive width shows the button was laid out, not only given text.
        assertTrue(next.isShown() && next.getText().length() > 0 && next.getWidth() > 0);
    }

    @Test
    public void theCodeLeadsToThePassword() {
        // For an e-mail registration the address travels in the "phone" extra; opening the screen
        // asks the server to send the code, so it is polled.
        VerifyCodeActivity v = open(VerifyCodeActivity.class, "phone", "cat@example.com", "areaCode", "",
                "action", "register", "type", "email", "signature", "", "nationName", "");
        assertTrue(until(() -> accounts().codeFor("cat@example.com") != null));
        String code = accounts().codeFor("cat@example.com");
        // Typing the full code is enough to move on; no button is tapped.
        type(v, R.id.verify_input, code);
        assertEquals(SetPasswordActivity.class.getName(), nextStarted(v));
    }

    @Test
    public void thePasswordRegisters() {
        // The code is issued on the server directly, skipping the code screen.
        String code = accounts().issueCode("cy@example.com");
        SetPasswordActivity p = open(SetPasswordActivity.class, "phone", "cy@example.com", "code", code,
                "action", "register", "type", "email", "signature", "", "nation", "", "nationName", "");
        type(p, R.id.et_password, "Secret123");
        type(p, R.id.et_password_confirm, "Secret123");
        click(p, R.id.tv_login);
        assertTrue(until(() -> accounts().find("cy@example.com") != null));
        // Registering also signs the new user in before the main screen opens.
        assertTrue(signedIn(accounts().find("cy@example.com")));
        assertEquals(MainFragmentActivity.class.getName(), nextStarted(p));
    }

    @Test
    public void resetPasswordWithTheCodeReturnsToLogin() {
        Accounts.User u = registered("", "dan@example.com", "Secret123");
        String code = accounts().issueCode("dan@example.com");
        SetPasswordActivity p = open(SetPasswordActivity.class, "phone", "dan@example.com", "code", code,
                "action", "reset", "type", "email", "signature", "", "nation", "", "nationName", "");
        type(p, R.id.et_password, "Newer456");
        type(p, R.id.et_password_confirm, "Newer456");
        click(p, R.id.tv_login);
        assertEquals(GlobalPswLoginActivity.class.getName(), nextStarted(p));
        // The server keeps what login sends, encryptPassword's output, so the new password is
        // checked in that form.
        assertEquals("the new password is the one login sends", EncryptUtils.INSTANCE.encryptPassword("Newer456"), u.password);
    }

    /** The older forgot-password screen, by its route: it asks for the phone and sends it a code. */
    @Test
    public void theOlderForgotPasswordScreenSendsTheCode() {
        registered("13800000066", "", "Secret123");
        // The route starts the screen from the application; nextScreen(null) takes that intent and
        // open builds the screen from it.
        com.solvator.componentuser.mvp.ui.activity.ForgetPwdActivity.Companion.start(false, null);
        com.solvator.componentuser.mvp.ui.activity.ForgetPwdActivity a = open(nextScreen(null));
        View account = a.findViewById(R.id.forget_input_account);
        // The account field's hint asks for a phone.
        assertTrue(shows(account, a.getString(R.string.user_input_phone)));
        ((android.widget.EditText) account.findViewById(R.id.widget_input_edit)).setText("13800000066");
        clickText(a, a.getString(R.string.user_get_verify_code));
        // The server holds a code for the phone only once the screen has sent one.
        assertTrue(until(() -> accounts().codeFor("13800000066") != null));
    }
}
