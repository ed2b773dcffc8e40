package com.solvator.componentchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.JobSupport;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.componentchat.ui.session.activity.IMP2PMessageActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.standin.ImServer;

import org.junit.Test;

import server.Accounts;

/** Chat sign-in, one-to-one chat, the notification entrance, and the history and search screens. */
public class ChatJobsTest extends JobSupport {

    private static int others;

    /** Signs a new user in and opens the main screen, which signs the chat in as the app does after a log in. */
    static Accounts.User chatSignedIn() {
        Accounts.User me = signedIn();
        open(MainFragmentActivity.class);
        assertTrue(until(() -> String.valueOf(me.id).equals(ImServer.get().getAccount())));
        forgetStartedScreens();
        return me;
    }

    static Accounts.User other(String name) {
        Accounts.User u = registered("1391000" + String.format("%04d", ++others), "", "Secret123");
        u.nickName = name;
        return u;
    }

    /** The first view of type under v, depth first. */
    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = first(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** True once the chat screen's message list shows text. */
    static boolean showsMessage(Activity chat, String text) {
        return until(() -> {
            RecyclerView list = first(chat.getWindow().getDecorView(), RecyclerView.class);
            for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder h = row(list, i);
                if (h != null && shows(h.itemView, text)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Types text into the chat's input and taps send, as a user does. */
    static void say(Activity chat, String text) {
        first(chat.getWindow().getDecorView(), EditText.class).setText(text);
        clickText(chat, chat.getString(R.string.send));
    }

    /** IM sign-in: after a log in the main screen gets the user's chat account and token and signs in; log out signs out. */
    @Test
    public void theChatSignsInAfterLogInAndOutWithTheUser() {
        Accounts.User me = chatSignedIn();
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        String saved = SPUtils.getInstance().getString("YINXIN_LOGIN_USER_INFO");
        assertTrue(saved.startsWith(me.id + " "));

        FollowMeApp.getInstance().loginOut(false, false);
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        assertEquals("", SPUtils.getInstance().getString("YINXIN_LOGIN_USER_INFO"));
    }

    /** One-to-one chat: from a user's chat account the chat opens; what is typed reaches them, what they send shows. */
    @Test
    public void twoUsersChat() {
        Accounts.User me = chatSignedIn();
        Accounts.User bob = other("Bob");
        ActivityRouterHelper.openChat(String.valueOf(bob.id), 0);
        IMP2PMessageActivity chat = open(nextStarted(null));
        say(chat, "Hello Bob");
        assertTrue(showsMessage(chat, "Hello Bob"));
        assertEquals("Hello Bob", ImServer.get().sessionMessages(String.valueOf(bob.id), SessionTypeEnum.P2P).get(0).getContent());

        ImServer.get().deliver(String.valueOf(bob.id), String.valueOf(me.id), SessionTypeEnum.P2P, MsgTypeEnum.text, "Hi there", null);
        assertTrue(showsMessage(chat, "Hi there"));
    }
}
