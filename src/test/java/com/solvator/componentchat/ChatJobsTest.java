package com.solvator.componentchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.model.newmodel.response.MsgLimitInfoModel;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.componentchat.application.ChatApplike;
import com.solvator.componentchat.ui.main.DisplayMessageActivity;
import com.solvator.componentchat.ui.main.GlobalSearchActivity;
import com.solvator.componentchat.ui.main.HistoryCollectionsActivity;
import com.solvator.componentchat.ui.main.IMNotificationActivity;
import com.solvator.componentchat.ui.main.MsgCommonHeaderActivity;
import com.solvator.componentchat.ui.main.MytipActivity;
import com.solvator.componentchat.ui.main.RecentSessionFragment;
import com.solvator.componentchat.ui.session.activity.IMMessageHistoryActivity;
import com.solvator.componentchat.ui.session.activity.IMP2PMessageInfoActivity;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import com.solvator.basiclib.JobSupport;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.componentchat.ui.session.activity.IMP2PMessageActivity;
import com.solvator.componentuser.mvp.ui.activity.GlobalPswLoginActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.standin.ImServer;

import org.junit.Test;

import server.Accounts;
import server.Chats;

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

    /** True when a text view under v shows part among its text. */
    static boolean showsPart(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (showsPart(((ViewGroup) v).getChildAt(i), part)) {
                return true;
            }
        }
        return false;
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

    /** Opens the chat with u as a user's page does: the server names u's chat account, the chat route opens it. */
    static IMP2PMessageActivity chatWith(Accounts.User u) {
        String account = HttpManager.getInstance().getSocialApi().getYinxinToken(u.id).blockingFirst().getData().getYunxinId();
        ActivityRouterHelper.openChat(account, 0);
        return open(nextStarted(null));
    }

    /** The messages the chat screen last heard are left to send (-2 before it heard). */
    private static int messagesLeft(IMP2PMessageActivity chat) {
        try {
            Field f = IMP2PMessageActivity.class.getDeclaredField("msgLimitInfo");
            f.setAccessible(true);
            MsgLimitInfoModel info = (MsgLimitInfoModel) f.get(chat);
            return info == null ? -2 : info.getMsgNum();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** IM start-up: a saved chat sign-in (account and token) signs in when the app starts; a malformed or stale one does not. */
    @Test
    public void theChatStartsSignedInOnlyWithAValidSavedSignIn() {
        Accounts.User me = chatSignedIn();
        String saved = SPUtils.getInstance().getString("YINXIN_LOGIN_USER_INFO");
        NIMClient.getService(AuthService.class).logout();
        new ChatApplike().onCreate();
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertEquals(String.valueOf(me.id), ImServer.get().getAccount());

        for (String bad : new String[]{String.valueOf(me.id), me.id + " stale-token"}) {
            NIMClient.getService(AuthService.class).logout();
            SPUtils.getInstance().put("YINXIN_LOGIN_USER_INFO", bad);
            new ChatApplike().onCreate();
            assertFalse(NIMClient.getStatus() == StatusCode.LOGINED);
        }
        SPUtils.getInstance().put("YINXIN_LOGIN_USER_INFO", saved);
    }

    /**
     * One-to-one chat: what is typed reaches the other user and what they send shows; to a user who does not follow
     * back only three messages go, the fourth shows the limit instead; the chat's info page opens the report page.
     */
    @Test
    public void twoUsersChatWithinTheLimitAndTheReportPageOpens() {
        Accounts.User me = chatSignedIn();
        Accounts.User bob = other("Bob");
        IMP2PMessageActivity chat = chatWith(bob);
        assertTrue(until(() -> shows(chat.getWindow().getDecorView(), "Bob") && messagesLeft(chat) == 3));
        say(chat, "Hello Bob");
        assertTrue(showsMessage(chat, "Hello Bob"));
        assertTrue(until(() -> messagesLeft(chat) == 2));
        List<IMMessage> bobs = ImServer.get().sessionMessages(String.valueOf(bob.id), SessionTypeEnum.P2P);
        assertEquals("Hello Bob", bobs.get(0).getContent());
        ImServer.get().deliver(String.valueOf(bob.id), String.valueOf(me.id), SessionTypeEnum.P2P, MsgTypeEnum.text, "Hi there", null);
        assertTrue(showsMessage(chat, "Hi there"));

        say(chat, "two");
        assertTrue(until(() -> messagesLeft(chat) == 1));
        say(chat, "three");
        assertTrue(until(() -> messagesLeft(chat) == 0));
        say(chat, "four");
        assertTrue(showsMessage(chat, "You can send 3 messages to someone who does not follow you; wait until they follow you back."));
        assertFalse(ImServer.get().sessionMessages(String.valueOf(bob.id), SessionTypeEnum.P2P).stream().anyMatch(m -> "four".equals(m.getContent())));

        published(420001, "https://h5.example/report", true);
        click(chat, R.id.view_head_title_image);
        IMP2PMessageInfoActivity info = open(nextStarted(chat));
        clickText(info, info.getString(R.string.report_message));
        Intent report = nextStarted(info);
        assertEquals(NormalWebActivity.class.getName(), screenOf(report));
        assertTrue(report.getStringExtra("mUrl").contains("violatorUserId=" + bob.id));
    }

    /** The limit's tip is saved on this device only, for the account that saved it: the addressee, signing in next here, sees the messages and not the tip. */
    @Test
    public void aLocalTipStaysWithTheAccountThatSavedIt() {
        Accounts.User me = chatSignedIn();
        Accounts.User cid = other("Cid");
        IMP2PMessageActivity chat = chatWith(cid);
        assertTrue(until(() -> messagesLeft(chat) == 3));
        for (int left = 2; left >= 0; left--) {
            int l = left;
            say(chat, "Hi Cid " + left);
            assertTrue(until(() -> messagesLeft(chat) == l));
        }
        say(chat, "Hi Cid again");
        String tip = "You can send 3 messages to someone who does not follow you; wait until they follow you back.";
        assertTrue(showsMessage(chat, tip));
        chat.finish();

        FollowMeApp.getInstance().loginOut(false, false);
        signInTrader(cid);
        open(MainFragmentActivity.class);
        assertTrue(until(() -> String.valueOf(cid.id).equals(ImServer.get().getAccount())));
        forgetStartedScreens();
        IMP2PMessageActivity theirs = chatWith(me);
        assertTrue(showsMessage(theirs, "Hi Cid 0"));
        RecyclerView list = first(theirs.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertFalse(shows(row(list, i).itemView, tip));
        }
    }

    /** Notification entrance: a message for the signed-in user with no chat open posts a notification; its tap opens that chat. */
    @Test
    public void aMessageNotifiesAndItsTapOpensTheChat() {
        Accounts.User me = chatSignedIn();
        Accounts.User ann = other("Ann");
        ImServer.get().deliver(String.valueOf(ann.id), String.valueOf(me.id), SessionTypeEnum.P2P, MsgTypeEnum.text, "Are you there?", null);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = Shadows.shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Are you there?", Shadows.shadowOf(posted.get(0)).getContentText().toString());

        Intent tap = Shadows.shadowOf(posted.get(0).contentIntent).getSavedIntent();
        IMNotificationActivity entrance = open(tap);
        Intent chat = nextStarted(entrance);
        assertEquals(IMP2PMessageActivity.class.getName(), screenOf(chat));
        assertEquals(String.valueOf(ann.id), chat.getStringExtra("account"));
        assertTrue(entrance.isFinishing());
    }

    /**
     * The chat tab's session list: the main screen that a log in through the login screen opens makes it before the chat
     * has signed in; once the chat signs in it lists the chat that was waiting, and the tab's mark its unread count.
     */
    @Test
    public void aWaitingChatShowsInTheSessionListAfterALogIn() {
        String email = "wendy" + System.nanoTime() + "@example.com";
        Accounts.User me = registered("", email, "Secret123");
        Accounts.User ann = other("Ann");
        ImServer.get().deliver(String.valueOf(ann.id), String.valueOf(me.id), SessionTypeEnum.P2P, MsgTypeEnum.text, "Still trading gold?", null);

        GlobalPswLoginActivity login = open(GlobalPswLoginActivity.class);
        if (login.findViewById(R.id.ll_email).getVisibility() != View.VISIBLE) {
            click(login, R.id.tv_switch_email);
        }
        type(login, R.id.et_email, email);
        type(login, R.id.et_password, "Secret123");
        click(login, R.id.tv_login);
        MainFragmentActivity main = open(nextScreen(login));
        assertTrue(until(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RecentSessionFragment
                && f.getView() != null && ((RecyclerView) f.getView()).getAdapter().getItemCount() == 1
                && showsPart(row((RecyclerView) f.getView(), 0).itemView, "Still trading gold?"))));
        TextView mark = main.findViewById(R.id.unread_number_tip);
        assertTrue(until(() -> mark.getVisibility() == View.VISIBLE && "1".contentEquals(mark.getText())));
    }

    /** The row of the search list showing text, clicked as a user taps it. */
    private static void tapResult(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (shows(row, text)) {
                list.performItemClick(row, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no result shows " + text);
    }

    private static boolean results(ListView list, String text) {
        return until(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (shows(list.getAdapter().getView(i, null, list), text)) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * History and search: the chat's info page opens its history; the global search finds a followed user by name
     * (opening their chat) and a message by its words (opening it).
     */
    @Test
    public void historyAndSearchFindTheChat() {
        Accounts.User me = chatSignedIn();
        Accounts.User bob = other("Bob");
        accounts().follows.computeIfAbsent(me.id, k -> new java.util.LinkedHashSet<>()).add(bob.id);
        IMP2PMessageActivity chat = chatWith(bob);
        say(chat, "gold price up");
        assertTrue(showsMessage(chat, "gold price up"));
        click(chat, R.id.view_head_title_image);
        IMP2PMessageInfoActivity info = open(nextStarted(chat));
        clickText(info, info.getString(R.string.chat_followme_im_chat_record));
        IMMessageHistoryActivity history = open(nextStarted(info));
        assertTrue(showsMessage(history, "gold price up"));

        GlobalSearchActivity search = open(GlobalSearchActivity.class);
        ListView found = search.findViewById(R.id.search_result_list);
        settle();
        ((EditText) search.findViewById(R.id.ed_search_content)).setText("bo");
        assertTrue(results(found, "Bob"));
        tapResult(found, "Bob");
        Intent bobs = nextStarted(search);
        assertEquals(IMP2PMessageActivity.class.getName(), screenOf(bobs));
        assertEquals(String.valueOf(bob.id), bobs.getStringExtra("account"));

        ((EditText) search.findViewById(R.id.ed_search_content)).setText("gold");
        assertTrue(results(found, "gold price up"));
        tapResult(found, "gold price up");
        assertEquals(DisplayMessageActivity.class.getName(), screenOf(nextStarted(search)));
    }

    /**
     * The notice lists: a post mentioning the user shows under mentions, a comment on their post under comments; the
     * secretary's tips list what the server published for the user and open their page; the history collections screen opens.
     */
    @Test
    public void noticeListsAndTipsShowWhatTheServerHolds() {
        Accounts.User me = chatSignedIn();
        Accounts.User bob = other("Bob"), ann = other("Ann");
        JsonObject mention = new JsonObject();
        mention.addProperty("Body", "Gold looks strong [[4,@me," + me.id + "]]");
        standIn().social.save(bob.id, mention);
        JsonObject mine = new JsonObject();
        mine.addProperty("Body", "My view on oil");
        standIn().social.comment(standIn().social.save(me.id, mine).id, ann.id, me.id, 0, "Nice call", new com.google.gson.JsonArray());

        MsgCommonHeaderActivity mentions = open(MsgCommonHeaderActivity.class, MsgCommonHeaderActivity.Companion.getTypeKey(), 3);
        RecyclerView atMe = mentions.findViewById(R.id.recycler_view);
        assertTrue(until(() -> atMe.getHeight() > 0 && atMe.getChildCount() > 0)); // laid out by the window, in its refresh view
        assertTrue(until(() -> atMe.getAdapter().getItemCount() > 0 && showsPart(row(atMe, 0).itemView, "Bob")
                && showsPart(row(atMe, 0).itemView, mentions.getString(R.string.chat_weibo_item_ait_weibo) + "Gold looks strong")));
        assertFalse(showsPart(row(atMe, 0).itemView, "[[4,")); // the post's text names the mention
        MsgCommonHeaderActivity comments = open(MsgCommonHeaderActivity.class, MsgCommonHeaderActivity.Companion.getTypeKey(), 2);
        RecyclerView onMine = comments.findViewById(R.id.recycler_view);
        assertTrue(until(() -> onMine.getAdapter().getItemCount() > 0 && showsPart(row(onMine, 0).itemView, "Ann")
                && showsPart(row(onMine, 0).itemView, comments.getString(R.string.chat_weibo_item_comment_weibo) + "Nice call")));

        JsonObject tip = new JsonObject();
        tip.addProperty("messageType", 0);
        tip.addProperty("url", "https://h5.example/outlook");
        tip.addProperty("postTime", System.currentTimeMillis() / 1000);
        JsonObject content = new JsonObject();
        content.addProperty("title", "Weekly outlook");
        content.addProperty("body", "Gold and oil this week");
        tip.add("newContent", content);
        Chats.state(standIn()).tips.computeIfAbsent(me.id, k -> new java.util.ArrayList<>()).add(tip);

        MytipActivity tips = open(MytipActivity.class);
        RecyclerView list = tips.findViewById(R.id.recycler_view);
        assertTrue(until(() -> list.getHeight() > 0 && list.getChildCount() > 0));
        assertTrue(until(() -> list.getAdapter().getItemCount() > 0 && shows(row(list, 0).itemView, "Weekly outlook")));
        row(list, 0).itemView.performClick();
        Intent page = nextStarted(tips);
        assertEquals("https://h5.example/outlook", page.getStringExtra("mUrl"));

        HistoryCollectionsActivity collections = open(HistoryCollectionsActivity.class);
        assertFalse(collections.isFinishing());
        assertTrue(collections.findViewById(R.id.recycler_view).getGlobalVisibleRect(new android.graphics.Rect())); // on screen, in its refresh view
    }

    /** Visiting card: the chat's card action sends a followed user's card, built from that user's accounts and profile. */
    @Test
    public void theCardActionSendsAFollowedUsersCard() {
        Accounts.User me = chatSignedIn();
        Accounts.User cal = other("Cal"), tia = other("Tia");
        trading().link(tia, 7, "Broker Seven", "https://broker.example/deposit", "88" + tia.id, 1000);
        accounts().follows.computeIfAbsent(me.id, k -> new java.util.LinkedHashSet<>()).add(tia.id);
        IMP2PMessageActivity chat = chatWith(cal);
        java.util.ArrayList<View> action = new java.util.ArrayList<>();
        chat.getWindow().getDecorView().findViewsWithText(action, chat.getString(R.string.chat_s3_action_card), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        action.get(0).performClick();
        Activity choose = open(nextStarted(null));
        GroupChatJobsTest.clickRow(GroupChatJobsTest.listShowing(choose, "Tia"), "Tia");
        assertTrue(until(() -> showsPart(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "]Tia")));
        assertTrue(clickInDialog(choose.getString(R.string.confirm)));
        assertTrue(until(() -> ImServer.get().sessionMessages(String.valueOf(cal.id), SessionTypeEnum.P2P).stream().anyMatch(m ->
                m.getAttachment() instanceof com.solvator.componentchat.ui.session.extension.VisitingCardAttachment
                        && ((com.solvator.componentchat.ui.session.extension.VisitingCardAttachment) m.getAttachment()).getUid() == tia.id)));
    }

    /** The chat's follow bar: a follow that the server's answer does not confirm shows no "Followed" and leaves the bar up. */
    @Test
    @SuppressWarnings("unchecked")
    public void anUnconfirmedFollowShowsNoSuccess() throws Exception {
        chatSignedIn();
        Accounts.User dan = other("Dan");
        IMP2PMessageActivity chat = chatWith(dan);
        assertTrue(until(() -> chat.findViewById(R.id.rela_header_attention).getVisibility() == View.VISIBLE));
        String path = "/api/v1-app/social2/attention/deal";
        Field exact = server.StandInServer.class.getDeclaredField("exact");
        exact.setAccessible(true);
        server.StandInServer.Handler given = ((java.util.Map<String, server.StandInServer.Handler>) exact.get(standIn())).get("mapi PUT " + path);
        standIn().route(server.StandInServer.MAPI, "PUT", path, c -> { // the server does not take the follow
            JsonObject data = new JsonObject();
            data.addProperty("result", false);
            data.addProperty("objectId", dan.id);
            return standIn().ok(data);
        });
        try {
            click(chat, R.id.tv_attention);
            settle();
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertFalse(d != null && d.isShowing() && shows(d.getWindow().getDecorView(), chat.getString(R.string.attention_success)));
            assertEquals(View.VISIBLE, chat.findViewById(R.id.rela_header_attention).getVisibility());
        } finally {
            standIn().route(server.StandInServer.MAPI, "PUT", path, given);
        }
    }

    /** The followers' pictures of a symbol share in the chat, from the share's row as it is now. */
    private static int pictures(RecyclerView list, int position) {
        try {
            Field f = com.solvator.basiclib.widget.chatpeopleonlineiconview.PileIconView.class.getDeclaredField("mCircleDrawableArrayList");
            f.setAccessible(true);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            return h == null ? -1 : ((List<?>) f.get(h.itemView.findViewById(R.id.pileView))).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Symbol shares: scrolled back to an older share, its row (made over for it from the newer one's) shows its three followers' pictures, and is as wide as three. */
    @Test
    public void anOlderSymbolShareShowsItsFollowersAfterScrollingBack() {
        Accounts.User me = chatSignedIn();
        Accounts.User bob = other("Bob");
        String from = String.valueOf(bob.id), to = String.valueOf(me.id), a = Accounts.DEFAULT_AVATAR;
        String share = "{\"type\":108,\"data\":{\"name\":\"%s\",\"sellPricePre\":\"1.08\",\"sellPriceEnd\":\"52\",\"change\":\"0.1%%\","
                + "\"avatar\":\"%s\",\"attentionCount\":3,\"shareTime\":1700000000}}";
        ImServer.get().deliverCustom(from, to, SessionTypeEnum.P2P, String.format(share, "EURUSD", a + "|" + a + "|" + a));
        for (int i = 0; i < 30; i++) {
            ImServer.get().deliver(from, to, SessionTypeEnum.P2P, MsgTypeEnum.text, "Line " + i, null);
        }
        ImServer.get().deliverCustom(from, to, SessionTypeEnum.P2P, String.format(share, "GBPUSD", a));
        IMP2PMessageActivity chat = chatWith(bob);
        RecyclerView list = first(chat.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(until(() -> list.getAdapter().getItemCount() == 32));
        list.scrollToPosition(31);
        assertTrue(until(() -> pictures(list, 31) == 1));
        int one = list.findViewHolderForAdapterPosition(31).itemView.findViewById(R.id.pileView).getWidth();
        assertTrue(until(() -> {
            list.scrollBy(0, -60);
            return pictures(list, 0) == 3;
        }));
        settle();
        assertEquals(2 * one, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pileView).getWidth());
    }

    /** A search that finds a followed user shows the result without the "nothing found" placeholder. */
    @Test
    public void aSearchWithResultsHidesTheEmptyPlaceholder() {
        Accounts.User me = chatSignedIn();
        Accounts.User bob = other("Bob");
        accounts().follows.computeIfAbsent(me.id, k -> new java.util.LinkedHashSet<>()).add(bob.id);
        GlobalSearchActivity search = open(GlobalSearchActivity.class);
        settle();
        ((EditText) search.findViewById(R.id.ed_search_content)).setText("bo");
        assertTrue(results(search.findViewById(R.id.search_result_list), "Bob"));
        assertTrue(until(() -> search.findViewById(R.id.empty_view).getVisibility() == View.GONE));
    }
}
