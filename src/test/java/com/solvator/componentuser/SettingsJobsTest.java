/*
 * Two settings flows run against the server the tests share. In the first, a user signed in by
 * phone asks the bind screen for an e-mail code, then enters a code that differs from the one
 * issued, and the test checks that no address is bound and the screen stays open. In the second,
 * the app language is switched to the other of types 1 and 2 and confirmed from the title bar. The
 * test checks the restart intent and the saved type, then puts the first language back.
 */
package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solvator.basiclib.utils.MultiLanguageUtil;
import com.solvator.componentuser.databinding.UserActivityBindPhoneOrEmailBinding;
import com.solvator.componentuser.databinding.UserActivityChooseLanguageBinding;
import com.solvator.componentuser.mvp.ui.activity.BindPhoneOrEmailActivity;
import com.solvator.componentuser.mvp.ui.activity.ChooseLanguageActivity;

import org.junit.Test;

import server.Accounts;

/** Settings the user changes: a wrong code binds no e-mail address; the chosen language is kept. */
public class SettingsJobsTest extends ScreenTest {

    @Test
    public void aWrongCodeBindsNothing() {
        // The user registers with a phone number and an empty e-mail, so an empty e-mail at the
        // end shows that nothing was bound.
        Accounts.User u = registered("13800000022", "", "Secret123");
        signIn(u);
        BindPhoneOrEmailActivity a = open(BindPhoneOrEmailActivity.class, "pageType", 2);
        UserActivityBindPhoneOrEmailBinding b = binding(a);
        b.bindPeAccount.setInputString("joe@example.com");
        clickText(a, a.getString(R.string.register_get_confirm_code));
        // The code arrives on the server only after the request is answered, so the test waits
        // here; otherwise the next line could read null.
        assertTrue(until(() -> accounts().codeFor("joe@example.com") != null));
        // This picks a code that is sure to be wrong: when the issued code is "0000" the test
        // types "1111", otherwise it types "0000".
        b.bindPeVerifyCode.setInputString(accounts().codeFor("joe@example.com").equals("0000") ? "1111" : "0000");
        b.bindPeButton.performClick();
        settle();
        assertEquals("", u.email);
        assertTrue(!a.isFinishing());
    }

    @Test
    public void aChosenLanguageIsSavedAndTheAppRestarts() {
        signIn(registered("", "lena@example.com", "Secret123"));
        ChooseLanguageActivity a = open(ChooseLanguageActivity.class);
        UserActivityChooseLanguageBinding b = binding(a);
        int before = MultiLanguageUtil.Companion.getInstance().getCurrentLanguageType();
        // This chooses the type that is not current, so the test changes something whichever of 1
        // or 2 was set: 2 gives 1, and anything else gives 2.
        int other = before == 2 ? 1 : 2;
        row(b.chooseLanguageRv, other).itemView.performClick();
        // The header's subtitle works as the confirm action; the restart intent is read right
        // after it.
        b.chooseHeaderView.getSubTitle().performClick();
        Intent restart = nextIntent(a);
        assertTrue(restart != null);
        assertEquals("followmeapp://main", String.valueOf(restart.getData()));
        assertEquals(other, MultiLanguageUtil.Companion.getInstance().getCurrentLanguageType());
        // The util is reached through getInstance, so the language read at the start is set back
        // here; otherwise the changed type would carry into later tests.
        MultiLanguageUtil.Companion.getInstance().updateLanguage(before);
    }
}
