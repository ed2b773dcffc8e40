/*
 * Checks the referral programme's home, its invite button, and the login screen's environment
 * chooser. user(name, inviter) sets up users, with the second argument making the first user
 * invited by the second (Bob under Ann). A trade linked to Bob's account then gives Ann's home a
 * commission. Each test signs in, opens the home, and waits for its answers before checking texts
 * or the started screen.
 */
package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.solvator.basiclib.activity.ShareActivity;
import com.solvator.componentuser.mvp.ui.activity.GlobalPswLoginActivity;
import com.solvator.componentuser.ui.activity.followstart.FollowStarHomeActivity;

import org.junit.Test;

import server.Accounts;
import server.Trading;

/** The referral programme (home, a friend's team, the invitation) and the environment chooser's gate. */
public class ReferralJobsTest extends ScreenTest {

    @Test
    public void theHomeShowsTheTeamAndTheCommissionItEarned() {
        Accounts.User ann = user("Ann", null);
        Accounts.User bob = user("Bob", ann);
        Trading trading = trading();
        // Links a broker account for Bob with the deposit link, account number and balance given.
        Trading.Account account = trading.link(bob, 7, "Broker Seven", "https://broker.example/deposit", "800031", 1000);
        // Opening and closing one EURUSD trade on Bob's account is the activity Ann's commission
        // comes from.
        trading.close(account, trading.open(account, 0, "EURUSD", 2, 0, 0), 0);
        signInTrader(ann);
        FollowStarHomeActivity home = open(FollowStarHomeActivity.class);
        View root = home.getWindow().getDecorView();
        // shows searches the whole window for the text, whichever tab view holds it.
        assertTrue("the team tab lists the invited user", until(() -> shows(root, "Bob")));
        // the name and the commission come with the home's own answer, which may land after the team's
        TextView name = home.findViewById(R.id.tv_name);
        assertTrue("the home names its owner", until(() -> "Ann".contentEquals(name.getText())));
        // Read once after the name appears, since both come in the home's own answer.
        assertEquals("10.00 USD", ((TextView) home.findViewById(R.id.tv_commission_value)).getText().toString());
    }

    @Test
    public void theInviteOpensTheShareSheet() {
        signIn(user("Ivy", null));
        FollowStarHomeActivity home = open(FollowStarHomeActivity.class);
        // The result is not asserted; the wait only lets the home load before the invite is
        // tapped.
        until(() -> "Ivy".contentEquals(((TextView) home.findViewById(R.id.tv_name)).getText()));
        click(home, R.id.tv_tips_01);
        assertEquals(ShareActivity.class.getName(), nextStarted(home));
    }

    @Test
    public void theEnvironmentChooserIsNotOfferedWhileHostSwitchingIsOff() {
        GlobalPswLoginActivity login = open(GlobalPswLoginActivity.class);
        // GONE rather than INVISIBLE: the chooser takes no space on the login screen.
        assertEquals(View.GONE, login.findViewById(R.id.tv_change_host).getVisibility());
    }
}
