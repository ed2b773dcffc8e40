/*
 * Robolectric tests open the referral home as a newly created user and check where its lists lead:
 * a team row starts the friend list for that member, a chat-picker row starts a one-to-one chat,
 * the Commission tab's period selector opens a dialog, and a tip dialog appears once per user. The
 * home helper signs in and opens the screen. The rows helper finds a fragment's RecyclerView
 * adapter once it holds an expected count. The tests then either call the adapter's click listener
 * directly or tap at real view positions.
 */
package com.solvator.componentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvator.basiclib.net.model.newmodel.response.FollowStarTeamChildrenModel;
import com.solvator.componentchat.ui.session.activity.IMP2PMessageActivity;
import com.solvator.componentuser.ui.activity.followstart.FollowStarFriendListActivity;
import com.solvator.componentuser.ui.activity.followstart.FollowStarHomeActivity;
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarCommissionFragment;
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarIMUserFragment;
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarTeamProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.Accounts;

/** The referral home's team members and chat picker (a chosen friend opens their team, or a conversation) and its first-invite tip. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FollowStarFriendJobsTest extends ScreenTest {

    /** Opens the referral home as u and waits until it shows u's profile. */
    private static FollowStarHomeActivity home(Accounts.User u) {
        signIn(u);
        signedIn(u);
        FollowStarHomeActivity home = open(FollowStarHomeActivity.class);
        // The nickname is the sign that the profile has loaded; contentEquals compares the
        // TextView's CharSequence as it is.
        assertTrue(until(() -> u.nickName.contentEquals(((TextView) home.findViewById(R.id.tv_name)).getText())));
        return home;
    }

    /** The list of the screen's fragment of that type, once it holds n rows. */
    private static BaseQuickAdapter<?, ?> rows(androidx.fragment.app.FragmentActivity a, Class<? extends Fragment> type, int n) {
        // A one-slot array lets the polled lambda store the adapter, since a lambda may only
        // capture effectively final locals.
        BaseQuickAdapter<?, ?>[] list = new BaseQuickAdapter<?, ?>[1];
        assertTrue(until(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // Fragments without a view yet are skipped; if several fragments of the type have
                // views, the last one in the manager's list is kept.
                if (type.isInstance(f) && f.getView() != null) {
                    list[0] = (BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getAdapter();
                }
            }
            // The count must match exactly, so a list that loads more than n rows keeps the wait
            // failing.
            return list[0] != null && list[0].getData().size() == n;
        }));
        return list[0];
    }

    @Test
    public void aTeamMemberOpensTheirOwnTeam() {
        Accounts.User ann = user("Ann", null);
        Accounts.User bob = user("Bob", ann);
        // Ann invites Bob and Bob invites Cal, so Ann's team holds only Bob and Bob's team holds
        // only Cal.
        user("Cal", bob);
        FollowStarHomeActivity home = home(ann);
        BaseQuickAdapter<?, ?> team = rows(home, FollowStarTeamProfileFragment.class, 1);
        // The adapter's own listener is invoked for row 0 with a throwaway View, without any
        // layout or touch.
        team.getOnItemClickListener().onItemClick(team, new View(home), 0);
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(FollowStarFriendListActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the start, so the friend list is built from the captured intent
        // and taken through setup.
        FollowStarFriendListActivity friend = Robolectric.buildActivity(FollowStarFriendListActivity.class, next).setup().get();
        assertEquals("Bob", ((TextView) friend.findViewById(R.id.tv_title)).getText().toString());
        BaseQuickAdapter<?, ?> bobs = rows(friend, FollowStarTeamProfileFragment.class, 1);
        assertEquals("Cal", ((FollowStarTeamChildrenModel.ItemsBean) bobs.getData().get(0)).getNickName());
    }

    @Test
    public void aChosenFriendOpensAConversationWithThatFriend() {
        Accounts.User ann = user("Ann", null);
        Accounts.User bob = user("Bob", ann);
        FollowStarHomeActivity home = home(ann);
        // The chat-picker fragment's rows are awaited only after this tip is clicked.
        click(home, R.id.tv_tips_02_1);
        BaseQuickAdapter<?, ?> friends = rows(home, FollowStarIMUserFragment.class, 1);
        friends.getOnItemClickListener().onItemClick(friends, new View(home), 0);
        Intent[] next = new Intent[1];
        // The chat is started through the application, so the application's shadow is polled. Each
        // call takes one recorded intent, and an intent without a component is passed over.
        assertTrue(until(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null));
        assertEquals(IMP2PMessageActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(String.valueOf(bob.id), next[0].getStringExtra("account"));
    }

    /** At the window's size: the page scrolled up, a touch at the Commission tab, then a touch at its period selector opens the periods. */
    @Test
    public void theCommissionPeriodSelectorIsReachedByTouchAndOpensThePeriods() {
        FollowStarHomeActivity home = home(user("Ann", null));
        swipeUp(home);
        tapAt(home, withText(home.findViewById(R.id.viewPager_indicator), home.getString(R.string.user_follow_star_indicator_03_new)));
        View selector = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FollowStarCommissionFragment)
                .findFirst().get().getView().findViewById(R.id.tv_selector);
        int[] at = new int[2];
        // Only the canvas matters here: each draw of the decor view gives the pager a frame, and
        // the bitmap is never read.
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888));
        assertTrue(until(() -> { // the pager slides to the page as frames are drawn
            home.getWindow().getDecorView().draw(frame);
            selector.getLocationInWindow(at);
            // The wait ends when the selector's left edge reaches x 0 in the window.
            return at[0] == 0;
        }));
        tapAt(home, selector);
        Dialog periods = ShadowDialog.getLatestDialog();
        assertTrue(periods != null && periods.isShowing() && shows(periods.getWindow().getDecorView(), home.getString(R.string.user_follow_star_filter_last_month_new)));
    }

    @Test
    public void theFirstInviteTipShowsOnceToEachUser() {
        Accounts.User first = user("Fay", null);
        user("Kid", first);
        Accounts.User later;
        // Lee users are made until one's decimal id contains Fay's, for example Fay 7 and Lee 17.
        // The later assertions then prove that the tip is tracked per user even for such ids.
        do {
            later = user("Lee", null);
        } while (!String.valueOf(later.id).contains(String.valueOf(first.id)));
        user("Kim", later);
        String tip = RuntimeEnvironment.getApplication().getString(R.string.user_followstar_home_page_tips);
        // Every shown dialog whose window displays the tip text is counted, so the count adds up
        // across the three home openings.
        java.util.function.LongSupplier tips = () -> ShadowDialog.getShownDialogs().stream()
                .map(Dialog::getWindow).filter(w -> w != null && shows(w.getDecorView(), tip)).count();

        home(later);
        assertEquals(1, tips.getAsLong());
        home(first);
        assertEquals("a user whose id lies within an earlier user's id sees the tip too", 2, tips.getAsLong());
        // Fay's second opening must add no dialog.
        home(first);
        assertEquals("once per user", 2, tips.getAsLong());
    }
}
