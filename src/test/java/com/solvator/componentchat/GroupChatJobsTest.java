/*
 * Drives the app's group-chat screens end to end under Robolectric, with native graphics, against
 * the server data in Accounts, Chats and RoutingEndpoints and the IM state in ImServer. Each test
 * signs in, builds groups through Chats.createGroup, opens screens via the router or by taking the
 * next started intent, and taps views the way a user would. It then checks both what the screen
 * shows and what the server-side group or the IM copy holds. The static helpers find and click
 * RecyclerView rows by their visible text and lean on until so the asynchronous loads can finish.
 * PhoneContacts serves the contacts rows and phone numbers that the contact screens read.
 */
package com.solvator.componentchat;

import static com.solvator.componentchat.ChatJobsTest.chatSignedIn;
import static com.solvator.componentchat.ChatJobsTest.first;
import static com.solvator.componentchat.ChatJobsTest.other;
import static com.solvator.componentchat.ChatJobsTest.say;
import static com.solvator.componentchat.ChatJobsTest.showsMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solvator.basiclib.JobSupport;
import com.solvator.basiclib.data.viewmodel.ChatContactDataModel;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.componentchat.ui.phonememberscontact.activity.PhoneMemberContactActivity;
import com.solvator.componentchat.ui.searchcontact.activity.ChooseChatContactActivity;
import com.solvator.componentchat.ui.searchcontact.activity.InviteTeamMemberActivity;
import com.solvator.componentchat.ui.session.activity.FindTeamActivity;
import com.solvator.componentuser.ui.activity.message.SystemMsgActivity;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.componentchat.databinding.ActivityTeamNoticeBinding;
import com.solvator.componentchat.ui.session.activity.IMAitContactSelectorActivity;
import com.solvator.componentchat.ui.session.activity.IMTeamMessageActivity;
import com.solvator.componentchat.ui.session.activity.IMTeamMessageInfoActivity;
import com.solvator.componentchat.ui.session.activity.RemoveTeamMemberActivity;
import com.solvator.componentchat.ui.session.activity.TeamCheckActivity;
import com.solvator.componentchat.ui.session.activity.TeamMembersListActivity;
import com.solvator.componentchat.ui.session.activity.TeamNoticeActivity;
import com.solvator.componentchat.ui.session.activity.TeamQrCodeActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.ImServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.List;

import server.Accounts;
import server.Chats;
import server.RoutingEndpoints;

/** Group chat with @, group administration, finding and joining a group, contacts, invites and sharing to a chat (pictures are drawn as on a device). */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class GroupChatJobsTest extends JobSupport {

    /**
     * Routes to the group's chat, then launches the intent that routing started with no source
     * activity; the chat screen must be the next started intent.
     */
    static IMTeamMessageActivity openGroup(RoutingEndpoints.Group g) {
        ActivityRouterHelper.openChat(g.id, 1);
        return open(nextStarted(null));
    }

    /** Clicks the row of list showing text. */
    static void clickRow(RecyclerView list, String text) {
        // Walks adapter positions rather than child views, so rows that are not bound are skipped
        // when row returns null; the first matching row wins and a duplicate text further down is
        // never clicked.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = row(list, i);
            if (h != null && shows(h.itemView, text)) {
                h.itemView.performClick();
                // Runs the work the click posted to the main looper, so the caller sees the effect
                // at once, for example the picker finishing after a member is chosen.
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Fails the test instead of returning quietly, so a misspelt or missing row shows up right
        // here.
        throw new AssertionError("no row shows " + text);
    }

    /** The list of the screen a one of whose rows shows text (waiting for it); null when none comes. */
    static RecyclerView listShowing(Activity a, String text) {
        // A one-slot array lets the lambda store the list it found, since a lambda can only
        // capture effectively final locals.
        RecyclerView[] found = new RecyclerView[1];
        // Searches again from the decor view on each poll, so a list that is attached or filled
        // late is still found.
        until(() -> (found[0] = listIn(a.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /**
     * Depth-first search: a RecyclerView is checked before its children, and the first match in
     * tree order is returned, so an outer list with the text wins over a nested one.
     */
    private static RecyclerView listIn(View v, String text) {
        // A list without an adapter is skipped, because getItemCount would otherwise be called on
        // null.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder h = row(list, i);
                if (h != null && shows(h.itemView, text)) {
                    return list;
                }
            }
        }
        // The instanceof test sits in the loop condition, so leaf views end the loop at once and
        // drop through to null.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = listIn(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns what until returns, so the caller gets false when no bound row shows the text while
     * until is waiting.
     */
    static boolean listShows(RecyclerView list, String text) {
        return until(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder h = row(list, i);
                if (h != null && shows(h.itemView, text)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Group chat: "@" opens the member picker, the picked member is written in and the sent message names them for a push; then the member leaves the group. */
    @Test
    public void aMemberMentionsAnotherAndLeaves() {
        Accounts.User me = chatSignedIn();
        Accounts.User ann = other("Ann"), olga = other("Olga");
        // Olga owns the group and me and Ann are members, so the title reads "Traders(3)"; 50 is
        // the capacity and false means joining needs no consent, as the find-group test shows.
        RoutingEndpoints.Group g = Chats.createGroup(standIn(), olga, "Traders", 50, false, me, ann);
        IMTeamMessageActivity chat = openGroup(g);
        assertTrue(until(() -> shows(chat.getWindow().getDecorView(), "Traders(3)")));

        EditText input = first(chat.getWindow().getDecorView(), EditText.class);
        // Typing "@" alone is enough to start the member picker.
        input.setText("@");
        Intent pick = nextStarted(chat);
        assertEquals(IMAitContactSelectorActivity.class.getName(), screenOf(pick));
        IMAitContactSelectorActivity picker = open(pick);
        RecyclerView members = picker.findViewById(R.id.recycler_view);
        assertTrue(listShows(members, "Olga"));
        clickRow(members, "Ann");
        // Choosing a row finishes the picker on its own, and its result intent carries the chosen
        // member.
        assertTrue(picker.isFinishing());
        // Hands the picker's result to the chat as if it came back from startActivityForResult,
        // which writes "@Ann " into the input.
        Shadows.shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        assertEquals("@Ann ", input.getText().toString());
        input.append("look at gold");
        clickText(chat, chat.getString(R.string.send));
        assertTrue(showsMessage(chat, "@Ann look at gold"));
        List<IMMessage> sent = ImServer.get().sessionMessages(g.id, SessionTypeEnum.Team);
        // The last sent team message must force a push to exactly Ann's id, given as a string, so
        // the mention reaches her.
        assertEquals(Collections.singletonList(String.valueOf(ann.id)), sent.get(sent.size() - 1).getMemberPushOption().getForcePushList());

        click(chat, R.id.view_head_title_image);
        IMTeamMessageInfoActivity info = open(nextStarted(chat));
        assertTrue(until(() -> shows(info.getWindow().getDecorView(), "3 members")));
        // Swipes at most five times until the exit button is inside the window, because tapAt
        // needs the view to be visible; the bound keeps a missing button from looping forever.
        for (int i = 0; i < 5 && !inWindow(info, R.id.tv_exit_team); i++) {
            swipeUp(info);
        }
        tapAt(info, info.findViewById(R.id.tv_exit_team));
        assertTrue(clickInDialog(info.getString(R.string.confirm)));
        assertTrue(until(info::isFinishing));
        // The group object is read under its own lock, the same lock every other check on a
        // group's members or applicants takes.
        synchronized (g) {
            assertFalse(g.members.contains(me.id));
        }
        // The IM copy of the team must also no longer count as mine, not just the server's member
        // set.
        assertFalse(ImServer.get().queryTeamBlock(g.id).isMyTeam());
    }

    /**
     * Group administration by its owner: the info page shows members (all of them on their list) and join requests; a request is let in, the
     * notice is written, the QR code shows the group's link as a large square and its card is saved and shared, a member
     * is removed, a followed user is invited.
     */
    @Test
    public void theOwnerRunsTheGroup() {
        Accounts.User me = chatSignedIn();
        Accounts.User ann = other("Ann"), bob = other("Bob"), cara = other("Cara");
        // Me as owner plus Ann and Bob give "3 members"; true makes joins need consent, so Cara
        // waits in applicants.
        RoutingEndpoints.Group g = Chats.createGroup(standIn(), me, "Gold desk", 50, true, ann, bob);
        g.applicants.add(cara.id);
        IMTeamMessageActivity chat = openGroup(g);
        // The one applicant, Cara, appears as "1 requests to join" on the chat screen for the
        // owner.
        assertTrue(until(() -> shows(chat.getWindow().getDecorView(), "1 requests to join")));
        click(chat, R.id.view_head_title_image);
        IMTeamMessageInfoActivity info = open(nextStarted(chat));
        assertTrue(until(() -> shows(info.getWindow().getDecorView(), "3 members")));
        assertTrue(listShows(info.findViewById(R.id.rvMember), "Bob"));
        clickText(info, "3 members");
        TeamMembersListActivity members = open(nextStarted(info));
        RecyclerView memberRows = members.findViewById(R.id.recycler_view);
        assertTrue(until(() -> memberRows.getHeight() > 0 && memberRows.getChildCount() > 0)); // laid out by the window, in its refresh view
        assertTrue(listShows(memberRows, "Ann"));

        // The join-requests and later screens are opened from the info page still held in info, so
        // each sub-screen starts from there.
        clickText(info, info.getString(R.string.chat_team_join_requests));
        TeamCheckActivity check = open(nextStarted(info));
        RecyclerView requests = check.findViewById(R.id.recycler_view);
        assertTrue(until(() -> requests.getHeight() > 0 && requests.getChildCount() > 0));
        assertTrue(listShows(requests, "Cara"));
        // Approving the first row is enough because Cara is the only applicant.
        row(requests, 0).itemView.findViewById(R.id.tv_ok).performClick();
        assertTrue(until(() -> { synchronized (g) { return g.members.contains(cara.id); } }));
        assertTrue(until(() -> ImServer.get().queryTeamMemberBlock(g.id, String.valueOf(cara.id)) != null)); // the IM's copy follows the server's

        clickText(info, info.getString(R.string.chat_followme_team_notice));
        TeamNoticeActivity notice = open(nextStarted(info));
        // The header's subtitle acts as the edit toggle: the first click makes the notice editable
        // and the second saves it, which is why it is clicked on both sides of setText.
        View edit = ((ActivityTeamNoticeBinding) binding(notice)).headerView.getSubTitle();
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        ((EditText) notice.findViewById(R.id.ed_content)).setText("Market opens at nine");
        edit.performClick();
        // The save must record both the text and the announcer, here the signed-in owner.
        assertTrue(until(() -> "Market opens at nine".equals(g.announcement) && g.announcedBy == me.id));

        clickText(info, info.getString(R.string.chat_team_qr_code));
        TeamQrCodeActivity qr = open(nextStarted(info));
        android.widget.ImageView code = qr.findViewById(R.id.qr_code_view);
        assertTrue(until(() -> code.getDrawable() != null && code.getWidth() >= 150 && code.getHeight() == code.getWidth())); // a large square in the 320x470 window
        // Save draws the group's card (its name and QR code) into a picture; Share hands such a picture to the share sheet
        Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Mounted external storage and the write permission are both needed for Save to write the
        // picture.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // The folder that Save must leave exactly one file in.
        java.io.File pictures = new java.io.File(com.blankj.utilcode.util.PathUtils.getExternalAppPicturesPath() + "/share/qrcode");
        click(qr, R.id.tv_save);
        // Save shows the card in a dialog; its share_view must show the group name and a QR image.
        View card = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.share_view);
        assertTrue(shows(card, "Gold desk") && ((android.widget.ImageView) card.findViewById(R.id.iv_share_qrcode)).getDrawable() != null);
        assertTrue(until(() -> pictures.listFiles() != null && pictures.listFiles().length == 1));
        click(qr, R.id.tv_share);
        Intent share = nextStarted(qr);
        assertEquals(com.solvator.basiclib.activity.ShareActivity.class.getName(), screenOf(share));
        // The share intent passes the picture as a path in the "image" extra, and that file must
        // exist.
        assertTrue(new java.io.File(share.getStringExtra("image")).exists());

        RecyclerView tiles = info.findViewById(R.id.rvMember);
        // After Cara is admitted there are four members, me, Ann, Bob and Cara, so five tiles
        // means one extra tile, and the tile at index 4 is the one whose click opens the removal
        // screen.
        assertTrue(until(() -> tiles.getAdapter().getItemCount() == 5));
        row(tiles, 4).itemView.performClick();
        RemoveTeamMemberActivity remove = open(nextStarted(info));
        RecyclerView removable = remove.findViewById(R.id.recycler_view);
        assertTrue(listShows(removable, "Bob"));
        clickRow(removable, "Bob");
        // The button text carries the count of members chosen in full-width parentheses, "（1）"
        // after picking Bob alone.
        clickText(remove, remove.getString(R.string.chat_followme_remove_now) + "（1）");
        assertTrue(until(() -> { synchronized (g) { return !g.members.contains(bob.id); } }));
        // the server mirrors the group into the IM's team after the change, in the same request
        assertTrue(until(() -> ImServer.get().queryTeamMemberBlock(g.id, String.valueOf(bob.id)) == null));
    }

    /**
     * Group rules: a plain member sees no join requests and cannot edit the notice; a group one is not in takes no
     * messages from one; a full group shows as full.
     */
    @Test
    public void membersCannotManageAndOutsidersCannotWrite() {
        Accounts.User me = chatSignedIn();
        Accounts.User olga = other("Olga");
        RoutingEndpoints.Group g = Chats.createGroup(standIn(), olga, "Silver", 50, true, me);
        g.applicants.add(other("Cara").id);
        IMTeamMessageActivity chat = openGroup(g);
        click(chat, R.id.view_head_title_image);
        IMTeamMessageInfoActivity info = open(nextStarted(chat));
        assertTrue(until(() -> shows(info.getWindow().getDecorView(), "2 members")));
        // The ll_shenhe row stays GONE for a plain member even though Cara is waiting as an
        // applicant.
        assertEquals(View.GONE, info.findViewById(R.id.ll_shenhe).getVisibility());
        clickText(info, info.getString(R.string.chat_followme_team_notice));
        TeamNoticeActivity notice = open(nextStarted(info));
        // With the subtitle gone, a plain member has no way to start editing the notice.
        assertEquals(View.GONE, ((ActivityTeamNoticeBinding) binding(notice)).headerView.getSubTitle().getVisibility());

        RoutingEndpoints.Group closed = Chats.createGroup(standIn(), olga, "Closed", 50, false);
        IMTeamMessageActivity outside = openGroup(closed);
        EditText input = first(outside.getWindow().getDecorView(), EditText.class);
        assertTrue(until(() -> !input.isEnabled()));

        // A capacity of 1 is already filled by Olga, the owner, so the group lists as "Full (1)"
        // together with the full label.
        RoutingEndpoints.Group full = Chats.createGroup(standIn(), olga, "Full", 1, false);
        // Setting a category puts the group in the recommended list that the find screen groups by
        // category.
        full.category = "Forex";
        ARouter.getInstance().build("/chat/find_team").navigation();
        FindTeamActivity find = open(nextStarted(null));
        RecyclerView list = find.findViewById(R.id.recyclerView);
        assertTrue(listShows(list, "Full (1)"));
        assertTrue(listShows(list, find.getString(R.string.user_invite_is_full)));
    }

    /** Finding a group: the recommended groups list by category; an open group joins at once and opens its chat, one with consent takes a request. */
    @Test
    public void aRecommendedGroupIsJoinedOrAskedFor() {
        Accounts.User me = chatSignedIn();
        Accounts.User olga = other("Olga");
        RoutingEndpoints.Group open = Chats.createGroup(standIn(), olga, "Open room", 50, false);
        RoutingEndpoints.Group vip = Chats.createGroup(standIn(), olga, "VIP room", 50, true);
        // The chained assignment gives both groups the same category, so they show under a single
        // "Forex" heading.
        open.category = vip.category = "Forex";
        ARouter.getInstance().build("/chat/find_team").navigation();
        FindTeamActivity find = open(nextStarted(null));
        RecyclerView list = find.findViewById(R.id.recyclerView);
        assertTrue(listShows(list, "Forex"));
        // The replace turns the text into "VIP room (1)", the same text the next line clicks; only
        // Olga is in the group, hence 1.
        assertTrue(listShows(list, "VIP room (2)".replace("2", "1")));

        clickRow(list, "VIP room (1)");
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog's OK sends a join request instead of joining, because the VIP room needs
        // consent.
        ask.findViewById(R.id.tv_ok).performClick();
        assertTrue(until(() -> { synchronized (vip) { return vip.applicants.contains(me.id); } }));
        // The request alone must not make me a member.
        assertFalse(vip.members.contains(me.id));

        // Only the row that shows "Open room (1)" and has a tv_join view is clicked; rows without
        // that view are skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View join = row(list, i).itemView.findViewById(R.id.tv_join);
            if (join != null && shows(row(list, i).itemView, "Open room (1)")) {
                join.performClick();
            }
        }
        Intent chat = nextStarted(find);
        assertEquals(IMTeamMessageActivity.class.getName(), screenOf(chat));
        // The chat is opened with the group's id in its "account" extra.
        assertEquals(open.id, chat.getStringExtra("account"));
        synchronized (open) {
            assertTrue(open.members.contains(me.id));
        }
        // Joining must reach the IM copy too, so the team counts as mine there.
        assertTrue(ImServer.get().queryTeamBlock(open.id).isMyTeam());
    }

    /** The phone's contacts: a stand-in for the device's contacts provider. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Insertion order fixes each contact's position, and that position is its _ID, so the
         * phone-number lookup resolves the right entry; the map is static and shared by every test
         * that installs this provider.
         */
        static final java.util.Map<String, String> NUMBERS = new java.util.LinkedHashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Names are copied in map order on each query, so the indices here match the _ID
            // values an earlier query handed out.
            List<String> names = new java.util.ArrayList<>(NUMBERS.keySet());
            // Any URI under the phone-number table gets a one-column number cursor; every other
            // URI gets the contacts list.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                // The first selection argument is read as the contact's index: with "Dan Mobile"
                // put first, _ID "0" comes back in a query whose args[0] is "0", and Dan's mobile
                // is returned.
                c.addRow(new Object[]{NUMBERS.get(names.get(Integer.parseInt(args[0])))});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER});
            for (int i = 0; i < names.size(); i++) {
                // Each row reports a phone number as "1", so every contact is followed by a number
                // lookup.
                c.addRow(new Object[]{String.valueOf(i), names.get(i), "1"});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Contacts and invites: phone contacts who use the app can be followed; a followed user is invited into a group
     * and joins it from their system messages; a picture is shared to a followed user's chat.
     */
    @Test
    public void contactsAreFollowedInvitedAndSharedWith() {
        Accounts.User me = chatSignedIn();
        Accounts.User dan = other("Dan");
        // Dan's real mobile is stored under a different display name, while Eve gets a number not
        // tied to any user from this test.
        PhoneContacts.NUMBERS.put("Dan Mobile", dan.mobile);
        PhoneContacts.NUMBERS.put("Eve", "13999999999");
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        ActivityRouterHelper.openPhoneContact();
        PhoneMemberContactActivity phone = open(nextStarted(null));
        RecyclerView contacts = phone.findViewById(R.id.recycler_view);
        assertTrue(listShows(contacts, "Dan"));
        assertTrue(listShows(contacts, "Eve"));
        for (int i = 0; i < contacts.getAdapter().getItemCount(); i++) {
            if (shows(row(contacts, i).itemView, "Dan")) {
                row(contacts, i).itemView.findViewById(R.id.attention_button).performClick();
            }
        }
        // The follow lands in the shared accounts follows map, keyed by follower id; getOrDefault
        // covers a user who follows nobody yet.
        assertTrue(until(() -> { synchronized (accounts()) { return accounts().follows.getOrDefault(me.id, Collections.emptySet()).contains(dan.id); } }));

        RoutingEndpoints.Group g = Chats.createGroup(standIn(), other("Olga"), "Metals", 50, true, me);
        ActivityRouterHelper.openChooseInviteMember(g.id);
        InviteTeamMemberActivity invite = open(nextStarted(null));
        clickRow(listShowing(invite, "Dan"), "Dan");
        // Invite now stands whole in the window, below the list, and a tap at its place invites
        View inviteNow = withText(invite.getWindow().getDecorView(), invite.getString(R.string.chat_followme_invite_now) + "（1）");
        android.graphics.Rect shown = new android.graphics.Rect();
        // The visible rect's height matching the view's height proves the button is not clipped by
        // the window's edge.
        assertTrue(inviteNow.getGlobalVisibleRect(shown) && shown.height() == inviteNow.getHeight());
        tapAt(invite, inviteNow);
        // The invite is delivered as a system message to Dan, read under the accounts lock.
        assertTrue(until(() -> { synchronized (accounts()) { return !dan.systemMessages.isEmpty(); } }));

        String picture = new java.io.File(app().getCacheDir(), "shot.png").getPath();
        // Opens the contact chooser with the cache-dir picture path as the item to share.
        ActivityRouterHelper.openChooseContact(new ChatContactDataModel(-1, null, picture, ""));
        ChooseChatContactActivity share = open(nextStarted(null));
        RecyclerView people = listShowing(share, "Dan");
        assertTrue(listShows(people, "Metals"));
        clickRow(people, "Dan");
        assertTrue(clickInDialog(share.getString(R.string.confirm)));
        // Confirming sends exactly one message into the one-to-one session keyed by Dan's id.
        assertTrue(until(() -> ImServer.get().sessionMessages(String.valueOf(dan.id), SessionTypeEnum.P2P).size() == 1));

        // Signing out and in as Dan lets the test read Dan's system messages as he would see them.
        UserManager.logout();
        signIn(dan);
        SystemMsgActivity messages = open(SystemMsgActivity.class);
        RecyclerView rows = messages.findViewById(com.solvator.componentuser.R.id.system_msg_rv);
        // The invite row names the group with its member count, 2 for Olga and me, in full-width
        // parentheses.
        assertTrue(listShows(rows, "Metals（2）"));
        row(rows, 0).itemView.findViewById(com.solvator.componentuser.R.id.tv_tips).performClick();
        Intent chat = nextStarted(messages);
        assertEquals(IMTeamMessageActivity.class.getName(), screenOf(chat));
        synchronized (g) {
            // Accepting from the tips view must make Dan a member as well as open the group chat.
            assertTrue(g.members.contains(dan.id));
        }
    }

    /** A group's history searches the group's own messages. */
    @Test
    public void aGroupsHistorySearchFindsItsMessages() {
        Accounts.User me = chatSignedIn();
        RoutingEndpoints.Group g = Chats.createGroup(standIn(), other("Olga"), "Copper", 50, false, me);
        IMTeamMessageActivity chat = openGroup(g);
        // The one message sent here is the only group message containing "copper".
        say(chat, "copper rallies");
        assertTrue(showsMessage(chat, "copper rallies"));
        click(chat, R.id.view_head_title_image);
        IMTeamMessageInfoActivity info = open(nextStarted(chat));
        clickText(info, info.getString(R.string.chat_followme_im_chat_record));
        Activity history = open(nextStarted(info));
        click(history, R.id.search_relative);
        Activity search = open(nextStarted(history));
        ((EditText) search.findViewById(R.id.ed_search_content)).setText("copper");
        android.widget.ListView found = search.findViewById(R.id.search_result_list);
        // Exactly one result proves the search covers this group's messages and finds the message
        // just sent.
        assertTrue(until(() -> found.getAdapter().getCount() == 1));
    }

    /** Searching the phone's contacts and clearing the search shows every contact again. */
    @Test
    public void aClearedContactSearchShowsEveryContact() {
        chatSignedIn();
        // Clears Dan and Eve, left in the static map by the contacts test, so only Fay and Gus are
        // listed.
        PhoneContacts.NUMBERS.clear();
        PhoneContacts.NUMBERS.put("Fay", "13988888888");
        PhoneContacts.NUMBERS.put("Gus", "13977777777");
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        ActivityRouterHelper.openPhoneContact();
        PhoneMemberContactActivity phone = open(nextStarted(null));
        RecyclerView contacts = phone.findViewById(R.id.recycler_view);
        assertTrue(listShows(contacts, "Gus"));
        // Lets the screen finish loading before typing, so the search filters a full list.
        settle();
        EditText search = first(phone.getWindow().getDecorView(), EditText.class);
        search.setText("Fay");
        // Clearing the search must bring back every contact, not leave the list filtered to Fay.
        search.setText("");
        assertTrue(listShows(contacts, "Gus"));
    }
}
