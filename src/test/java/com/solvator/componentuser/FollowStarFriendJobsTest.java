package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvator.componentchat.ui.session.activity.IMP2PMessageActivity;
import com.solvator.componentuser.ui.activity.followstart.FollowStarHomeActivity;
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarIMUserFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import server.Accounts;

/** The referral home's chat picker (a chosen friend opens a conversation) and its first-invite tip. */
public class FollowStarFriendJobsTest extends ScreenTest {

    private static Accounts.User user(String nick, Accounts.User referrer) {
        Accounts.User u = registered("", nick.toLowerCase() + System.nanoTime() + "@example.com", "Secret123");
        u.nickName = nick;
        u.referrer = referrer == null ? 0 : referrer.id;
        return u;
    }

    /** Opens the referral home as u and waits until it shows u's profile. */
    private static FollowStarHomeActivity home(Accounts.User u) {
        signIn(u);
        signedIn(u);
        FollowStarHomeActivity home = open(FollowStarHomeActivity.class);
        assertTrue(until(() -> u.nickName.contentEquals(((TextView) home.findViewById(R.id.tv_name)).getText())));
        return home;
    }

    private static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aChosenFriendOpensAConversationWithThatFriend() {
        Accounts.User ann = user("Ann", null);
        Accounts.User bob = user("Bob", ann);
        FollowStarHomeActivity home = home(ann);
        click(home, R.id.tv_tips_02_1);
        FollowStarIMUserFragment[] picker = new FollowStarIMUserFragment[1];
        assertTrue(until(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof FollowStarIMUserFragment && f.getView() != null) {
                    picker[0] = (FollowStarIMUserFragment) f;
                }
            }
            return picker[0] != null;
        }));
        RecyclerView list = picker[0].getView().findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> friends = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue("the team member is offered", until(() -> friends.getData().size() == 1));
        friends.getOnItemClickListener().onItemClick(friends, list, 0);
        Intent[] next = new Intent[1];
        assertTrue(until(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null));
        assertEquals(IMP2PMessageActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(String.valueOf(bob.id), next[0].getStringExtra("account"));
    }

    @Test
    public void theFirstInviteTipShowsOnceToEachUser() {
        Accounts.User first = user("Fay", null);
        user("Kid", first);
        Accounts.User later;
        do {
            later = user("Lee", null);
        } while (!String.valueOf(later.id).contains(String.valueOf(first.id)));
        user("Kim", later);
        String tip = RuntimeEnvironment.getApplication().getString(R.string.user_followstar_home_page_tips);
        java.util.function.LongSupplier tips = () -> ShadowDialog.getShownDialogs().stream()
                .map(Dialog::getWindow).filter(w -> w != null && shows(w.getDecorView(), tip)).count();

        home(later);
        assertEquals(1, tips.getAsLong());
        home(first);
        assertEquals("a user whose id lies within an earlier user's id sees the tip too", 2, tips.getAsLong());
        home(first);
        assertEquals("once per user", 2, tips.getAsLong());
    }
}
