/*
 * Two rules on the signed-in user's own screens, each checked against the registered user's record
 * rather than the screen: a nine-character introduction sent from the edit screen leaves the
 * stored introduction empty and the screen open, and a user whose only sign-in is one linked third
 * party is offered no unbind and keeps the link.
 */
package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.databinding.UserActivityAccountSecurityBinding;
import com.solvator.componentuser.mvp.ui.activity.AccountSecurityActivity;
import com.solvator.componentuser.ui.activity.setting.EditIntroduceActivity;

import org.junit.Test;

import server.Accounts;

/** Rules of the signed-in user's own pages: the introduction's length, the last sign-in method. */
public class AccountJobsTest extends ScreenTest {

    @Test
    public void anIntroductionUnderTwentyCharactersIsNotSent() {
        Accounts.User u = registered("", "ned@example.com", "Secret123");
        signIn(u);
        EditIntroduceActivity a = open(EditIntroduceActivity.class, "CONTENT_PARAMETER", 0);
        ((EditText) a.findViewById(R.id.activity_send_micro_blog_edit)).setText("Too short");
        ((HeaderView) a.findViewById(R.id.head_view)).getSubTitle().performClick();
        // Pending work is settled first, so a send the click had started would already show in
        // u.introduction.
        settle();
        assertEquals("", u.introduction);
        assertTrue(!a.isFinishing());
    }

    @Test
    public void theOnlySignInLeftCannotBeUnlinked() {
        Accounts.User u = registered("", "qin@example.com", "Secret123");
        // The link is keyed "qq" and holds an open id and a display name.
        u.thirdParties.put("qq", new String[]{"qq-openid-1", "Quinn"});
        // a user who signs in by QQ alone: no mobile or e-mail bound
        com.solvator.basiclib.data.viewmodel.UserModel m = passwordLogin(u);
        // Blanking the e-mail of the password-login model and logging that model in leaves the app
        // with a user who has no other way to sign in.
        m.setAccountEmail("");
        com.solvator.basiclib.manager.UserManager.login(m, null);
        AccountSecurityActivity a = open(AccountSecurityActivity.class);
        UserActivityAccountSecurityBinding b = binding(a);
        // The arrow shows once the screen has read the link.
        assertTrue(until(() -> b.securityQq.getRightArrow().getVisibility() == View.VISIBLE));
        b.securityQq.performClick();
        // False means no dialog button with the unbind text was found to click.
        assertTrue("no unbind offered", !clickInDialog(a.getString(R.string.user_remove_bind)));
        settle();
        assertTrue(u.thirdParties.containsKey("qq"));
    }
}
