package com.solvator.componentuser;

import android.app.Activity;
import android.view.View;

import org.robolectric.Shadows;

import server.Accounts;
import server.ProgramTest;

/** The user module's screens run in the real program against the stand-in server; what their tests add to the shared base. */
public abstract class ScreenTest extends ProgramTest {

    /** The class name of the next screen a (or the app, for routes taken without a context) started; null when none came. */
    static String nextStarted(Activity a) {
        return screenOf(nextScreen(a));
    }

    /** A user's touch at a's country code box, then at the picker's row showing code; the picker's answer goes back to a. */
    public static void pickAreaCode(Activity a, View box, String code) {
        tapAt(a, box);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = Shadows.shadowOf(a).getNextStartedActivityForResult();
        Shadows.shadowOf(a).getNextStartedActivity(); // the picker, taken off the screens a started
        Activity picker = open(pick.intent);
        tapAt(picker, withText(picker.getWindow().getDecorView(), code));
        Shadows.shadowOf(a).receiveResult(pick.intent, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
    }

    /** A registered user with that nickname, invited by referrer (none when null). */
    static Accounts.User user(String nick, Accounts.User referrer) {
        Accounts.User u = registered("", nick.toLowerCase() + System.nanoTime() + "@example.com", "Secret123");
        u.nickName = nick;
        u.referrer = referrer == null ? 0 : referrer.id;
        return u;
    }
}
