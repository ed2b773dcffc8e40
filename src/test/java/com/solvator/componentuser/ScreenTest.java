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

    /** A registered user with that nickname, invited by referrer (none when null). */
    static Accounts.User user(String nick, Accounts.User referrer) {
        Accounts.User u = registered("", nick.toLowerCase() + System.nanoTime() + "@example.com", "Secret123");
        u.nickName = nick;
        u.referrer = referrer == null ? 0 : referrer.id;
        return u;
    }
}
