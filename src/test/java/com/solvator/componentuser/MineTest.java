package com.solvator.componentuser;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;

import server.Accounts;

/** The Mine tab shows the signed-in user's profile from the server. */
public class MineTest extends ScreenTest {

    @Test
    public void theMineTabShowsTheUsersNickname() {
        Accounts.User u = registered("", "rae@example.com", "Secret123");
        u.nickName = "Rae";
        server.StandInServer.get().trading.link(u, 7, "Broker Seven", "https://broker.example/deposit", "800021", 1000);
        signIn(u);
        MainFragmentActivity main = open(MainFragmentActivity.class, "tabIndex", 4);
        assertTrue(until(() -> main.findViewById(R.id.mine_nick) != null
                && "Rae".contentEquals(((TextView) main.findViewById(R.id.mine_nick)).getText())));
    }
}
