package com.solvator.componentuser;

import android.app.Activity;

import server.Accounts;
import server.ProgramTest;

/** The user module's screens run in the real program against the stand-in server; what their tests add to the shared base. */
public abstract class ScreenTest extends ProgramTest {

    /** The class name of the next screen a (or the app, for routes taken without a context) started; null when none came. */
    static String nextStarted(Activity a) {
        return screenOf(nextScreen(a));
    }

    /** Whether a's view of that id stands wholly above the bottom of a's window, seen without scrolling. */
    static boolean inWindow(Activity a, int id) {
        android.view.View v = a.findViewById(id);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1] + v.getHeight() <= a.getWindow().getDecorView().getHeight();
    }

    /** A registered user with that nickname, invited by referrer (none when null). */
    static Accounts.User user(String nick, Accounts.User referrer) {
        Accounts.User u = registered("", nick.toLowerCase() + System.nanoTime() + "@example.com", "Secret123");
        u.nickName = nick;
        u.referrer = referrer == null ? 0 : referrer.id;
        return u;
    }
}
