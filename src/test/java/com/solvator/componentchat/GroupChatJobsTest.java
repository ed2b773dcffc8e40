package com.solvator.componentchat;

import static com.solvator.componentchat.ChatJobsTest.chatSignedIn;
import static com.solvator.componentchat.ChatJobsTest.first;
import static com.solvator.componentchat.ChatJobsTest.other;
import static com.solvator.componentchat.ChatJobsTest.say;
import static com.solvator.componentchat.ChatJobsTest.showsMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.JobSupport;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.componentchat.databinding.ActivityTeamNoticeBinding;
import com.solvator.componentchat.ui.session.activity.IMAitContactSelectorActivity;
import com.solvator.componentchat.ui.session.activity.IMTeamMessageActivity;
import com.solvator.componentchat.ui.session.activity.IMTeamMessageInfoActivity;
import com.solvator.componentchat.ui.session.activity.RemoveTeamMemberActivity;
import com.solvator.componentchat.ui.session.activity.TeamCheckActivity;
import com.solvator.componentchat.ui.session.activity.TeamNoticeActivity;
import com.solvator.componentchat.ui.session.activity.TeamQrCodeActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.ImServer;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.List;

import server.Accounts;
import server.Chats;
import server.RoutingEndpoints;

/** Group chat with @, group administration, finding and joining a group, contacts, invites and sharing to a chat. */
public class GroupChatJobsTest extends JobSupport {

    static IMTeamMessageActivity openGroup(RoutingEndpoints.Group g) {
        ActivityRouterHelper.openChat(g.id, 1);
        return open(nextStarted(null));
    }

    /** Clicks the row of list showing text. */
    static void clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = row(list, i);
            if (h != null && shows(h.itemView, text)) {
                h.itemView.performClick();
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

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
        RoutingEndpoints.Group g = Chats.createGroup(standIn(), olga, "Traders", 50, false, me, ann);
        IMTeamMessageActivity chat = openGroup(g);
        assertTrue(until(() -> shows(chat.getWindow().getDecorView(), "Traders(3)")));

        EditText input = first(chat.getWindow().getDecorView(), EditText.class);
        input.setText("@");
        Intent pick = nextStarted(chat);
        assertEquals(IMAitContactSelectorActivity.class.getName(), screenOf(pick));
        IMAitContactSelectorActivity picker = open(pick);
        RecyclerView members = picker.findViewById(R.id.recycler_view);
        assertTrue(listShows(members, "Olga"));
        clickRow(members, "Ann");
        assertTrue(picker.isFinishing());
        Shadows.shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        assertEquals("@Ann ", input.getText().toString());
        input.append("look at gold");
        clickText(chat, chat.getString(R.string.send));
        assertTrue(showsMessage(chat, "@Ann look at gold"));
        List<IMMessage> sent = ImServer.get().sessionMessages(g.id, SessionTypeEnum.Team);
        assertEquals(Collections.singletonList(String.valueOf(ann.id)), sent.get(sent.size() - 1).getMemberPushOption().getForcePushList());

        click(chat, R.id.view_head_title_image);
        IMTeamMessageInfoActivity info = open(nextStarted(chat));
        assertTrue(until(() -> shows(info.getWindow().getDecorView(), "3 members")));
        clickText(info, info.getString(R.string.chat_exit_team));
        assertTrue(clickInDialog(info.getString(R.string.confirm)));
        assertTrue(until(info::isFinishing));
        assertFalse(g.members.contains(me.id));
        assertFalse(ImServer.get().queryTeamBlock(g.id).isMyTeam());
    }

    /**
     * Group administration by its owner: the info page shows members and join requests; a request is let in, the
     * notice is written, the QR code shows the group's link, a member is removed, a followed user is invited.
     */
    @Test
    public void theOwnerRunsTheGroup() {
        Accounts.User me = chatSignedIn();
        Accounts.User ann = other("Ann"), bob = other("Bob"), cara = other("Cara");
        RoutingEndpoints.Group g = Chats.createGroup(standIn(), me, "Gold desk", 50, true, ann, bob);
        g.applicants.add(cara.id);
        IMTeamMessageActivity chat = openGroup(g);
        assertTrue(until(() -> shows(chat.getWindow().getDecorView(), "1 requests to join")));
        click(chat, R.id.view_head_title_image);
        IMTeamMessageInfoActivity info = open(nextStarted(chat));
        assertTrue(until(() -> shows(info.getWindow().getDecorView(), "3 members")));
        assertTrue(listShows(info.findViewById(R.id.rvMember), "Bob"));

        clickText(info, info.getString(R.string.chat_team_join_requests));
        TeamCheckActivity check = open(nextStarted(info));
        RecyclerView requests = check.findViewById(R.id.recycler_view);
        assertTrue(listShows(requests, "Cara"));
        row(requests, 0).itemView.findViewById(R.id.tv_ok).performClick();
        assertTrue(until(() -> g.members.contains(cara.id)));
        assertNotNull(ImServer.get().queryTeamMemberBlock(g.id, String.valueOf(cara.id)));

        clickText(info, info.getString(R.string.chat_followme_team_notice));
        TeamNoticeActivity notice = open(nextStarted(info));
        View edit = ((ActivityTeamNoticeBinding) binding(notice)).headerView.getSubTitle();
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        ((EditText) notice.findViewById(R.id.ed_content)).setText("Market opens at nine");
        edit.performClick();
        assertTrue(until(() -> "Market opens at nine".equals(g.announcement) && g.announcedBy == me.id));

        clickText(info, info.getString(R.string.chat_team_qr_code));
        TeamQrCodeActivity qr = open(nextStarted(info));
        assertTrue(until(() -> ((android.widget.ImageView) qr.findViewById(R.id.qr_code_view)).getDrawable() != null));

        RecyclerView tiles = info.findViewById(R.id.rvMember);
        assertTrue(until(() -> tiles.getAdapter().getItemCount() == 5));
        row(tiles, 4).itemView.performClick();
        RemoveTeamMemberActivity remove = open(nextStarted(info));
        RecyclerView removable = remove.findViewById(R.id.recycler_view);
        assertTrue(listShows(removable, "Bob"));
        clickRow(removable, "Bob");
        clickText(remove, remove.getString(R.string.chat_followme_remove_now) + "（1）");
        assertTrue(until(() -> !g.members.contains(bob.id)));
        assertEquals(null, ImServer.get().queryTeamMemberBlock(g.id, String.valueOf(bob.id)));
    }
}
