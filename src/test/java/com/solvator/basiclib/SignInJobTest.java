package com.solvator.basiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.widget.TextView;
import android.widget.Toast;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentuser.mvp.ui.activity.GlobalPswLoginActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen's third-party and one-key sign-in. Their SDK stand-ins never sign anyone in, so each is tested
 * up to that answer: the app's path for "not signed in".
 */
public class SignInJobTest extends JobSupport {

    private static GlobalPswLoginActivity openLogin() {
        ActivityRouterHelper.openGlobalLoginThrottled(app());
        return open(nextStarted(null));
    }

    /** The text of the latest toast, whose view the app's toast helper makes itself. */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = toast.getView() instanceof TextView ? (TextView) toast.getView() : toast.getView().findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    /** Third-party login: without Google services the Google sign-in is refused with a notice; a cancelled one changes nothing. */
    @Test
    public void aThirdPartySignInThatIsNotHadLeavesTheUserSignedOut() {
        GlobalPswLoginActivity login = openLogin();
        login.findViewById(com.solvator.componentuser.R.id.iv_quick_login_mid).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app().getString(R.string.no_google_service), toastText());

        login.findViewById(com.solvator.componentuser.R.id.iv_quick_login_right).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(UserManager.isLoggedIn());
        assertFalse(login.isFinishing());
    }

    /** One-key login: the carrier answers "not available"; the login screen stays on its own form, signed out. */
    @Test
    public void oneKeyLoginThatIsNotAvailableKeepsTheLoginForm() {
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        GlobalPswLoginActivity login = openLogin();
        ShadowLooper.idleMainLooper();
        assertFalse(UserManager.isLoggedIn());
        assertFalse(login.isFinishing());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }
}
