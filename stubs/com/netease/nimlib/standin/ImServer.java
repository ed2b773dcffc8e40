// Part of the in-process IM behind the NetEase IM SDK stand-in (com.netease.nimlib); own code, written from this app's calls.
package com.netease.nimlib.standin;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimIntent;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.MuteListChangedNotify;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserve;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM the SDK stand-in talks to, kept in this process: accounts and their tokens, users, teams and
 * members, every message, each account's recent contacts, black and mute lists, and the registered
 * observers. The SDK services the app asks NIMClient for are this object. The app's server stand-in
 * (or a test) fills in what the IM server would know (tokens it issued, users, teams) with the public
 * methods at the end; incoming messages from other accounts arrive through {@link #deliver}.
 */
public final class ImServer implements AuthService, MsgService, MsgServiceObserve, TeamService, TeamServiceObserve,
        FriendService, FriendServiceObserve {

    /** Code the send gets when the addressee has the sender on its black list. */
    public static final int CODE_IN_BLACK_LIST = 7101;
    /**
     * The SDK services and the IM server in one in-memory singleton: unlike the SDK, which keeps
     * history on the device and asks a remote server, nothing here outlives the process and no
     * network is used. Each call that returns a future returns a Done, so its callback runs as
     * soon as it is set, in the caller's thread. State is guarded by this object's monitor, and
     * observers are fired after it is released. sendMessage, saveMessageToLocal and deliver all go
     * through store into one message list and recent-contact map shared by every account, which
     * queries filter by the signed-in account.
     */
    public static final int CODE_NOT_LOGGED_IN = 1000;
    public static final int CODE_BAD_LOGIN = 302;
    public static final int CODE_NO_TEAM = 803;
    public static final int CODE_NOT_IN_TEAM = 804;

    private static final ImServer INSTANCE = new ImServer();

    private String account;
    private StatusCode status = StatusCode.UNLOGIN;
    private String chattingAccount;
    private SessionTypeEnum chattingType = SessionTypeEnum.None;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, TeamData> teams = new LinkedHashMap<>();
    private final List<ImMessage> messages = new ArrayList<>();
    /** Messages saved only on this device (by uuid), with the account that saved them: no other account sees them. */
    private final Map<String, String> savedLocally = new HashMap<>();
    private final Map<String, Recent> recents = new LinkedHashMap<>();
    private final Map<String, Set<String>> blackLists = new HashMap<>();
    private final Map<String, Set<String>> noNotify = new HashMap<>();
    private final Map<String, TeamMessageNotifyTypeEnum> teamNotify = new HashMap<>();
    private final List<MsgAttachmentParser> parsers = new ArrayList<>();
    private Context context;
    private StatusBarNotificationConfig notificationConfig;
    private boolean notificationOn = true;
    private int notificationId;

    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    /**
     * Registered but never fired, since no code here sends read receipts; the SDK reports them
     * when the other party reads a P2P session.
     */
    private final List<Observer<List<MessageReceipt>>> receiptObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> customObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<com.netease.nimlib.sdk.team.model.Team>>> teamUpdateObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<com.netease.nimlib.sdk.team.model.Team>> teamRemoveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<TeamMember>>> memberUpdateObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<TeamMember>>> memberRemoveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<MuteListChangedNotify>> muteObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<String>>> userObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<String>>> blackListObservers = new CopyOnWriteArrayList<>();

    private ImServer() {
    }

    public static ImServer get() {
        return INSTANCE;
    }

    private static <T> void observe(List<T> list, T observer, boolean register) {
        if (observer == null) {
            return;
        }
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }

    /** Observers hear of a change on the main thread, as the SDK calls them; a change made elsewhere (the server's) is posted there. */
    private static <T> void fire(List<Observer<T>> list, T event) {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> fire(list, event));
            return;
        }
        for (Observer<T> o : list) {
            o.onEvent(event);
        }
    }

    // ------------------------------------------------------------------ auth

    public synchronized String getAccount() {
        return account;
    }

    public synchronized StatusCode getStatus() {
        return status;
    }

    /**
     * Sign-in is judged here against the tokens passed to registerToken rather than by a server:
     * an invalid LoginInfo, an account with no token or a different token all give CODE_BAD_LOGIN.
     */
    private synchronized int check(LoginInfo info) {
        if (info == null || !info.valid()) {
            return CODE_BAD_LOGIN;
        }
        String issued = tokens.get(info.getAccount());
        return issued != null && issued.equals(info.getToken()) ? 200 : CODE_BAD_LOGIN;
    }

    @Override
    public synchronized AbortableFuture<LoginInfo> login(LoginInfo info) {
        int code = check(info);
        if (code != 200) {
            status = StatusCode.PWD_ERROR;
            return Done.failed(code);
        }
        account = info.getAccount();
        // Only this field records the change; unlike the SDK, there is no online-status observer
        // here to hear of it.
        status = StatusCode.LOGINED;
        return Done.ok(info);
    }

    /** The sign-in NIMClient.init makes with the saved account and token. */
    public synchronized void autoLogin(LoginInfo info) {
        login(info);
    }

    @Override
    public synchronized void logout() {
        account = null;
        status = StatusCode.UNLOGIN;
        chattingAccount = null;
        chattingType = SessionTypeEnum.None;
    }

    // ------------------------------------------------------------------ messages

    private static String recentKey(String owner, SessionTypeEnum type, String contactId) {
        return owner + "|" + type + "|" + contactId;
    }

    private Recent recent(String owner, SessionTypeEnum type, String contactId, boolean create) {
        String key = recentKey(owner, type, contactId);
        Recent r = recents.get(key);
        if (r == null && create) {
            r = new Recent(owner, contactId, type);
            recents.put(key, r);
        }
        return r;
    }

    /** The accounts a message is meant for, the sender left out. */
    private List<String> receivers(ImMessage m) {
        List<String> out = new ArrayList<>();
        if (m.getSessionType() == SessionTypeEnum.P2P) {
            if (m.getTo() != null && !m.getTo().equals(m.fromAccount)) {
                out.add(m.getTo());
            }
        } else if (m.getSessionType() == SessionTypeEnum.Team) {
            TeamData t = teams.get(m.getTo());
            if (t != null) {
                for (String a : t.members.keySet()) {
                    if (!a.equals(m.fromAccount)) {
                        out.add(a);
                    }
                }
            }
        }
        return out;
    }

    private static boolean countsUnread(ImMessage m) {
        return m.getConfig() == null || m.getConfig().enableUnreadCount;
    }

    /** Stores a message and moves the recent contacts of sender and receivers; returns the signed-in account's changed ones. */
    private List<RecentContact> store(ImMessage m, boolean toReceivers) {
        messages.add(m);
        List<RecentContact> mine = new ArrayList<>();
        String from = m.fromAccount;
        if (from != null) {
            Recent r = recent(from, m.getSessionType(), m.getTo(), true);
            r.last = m;
            if (from.equals(account)) {
                mine.add(r);
            }
        }
        if (toReceivers) {
            for (String a : receivers(m)) {
                String contact = m.getSessionType() == SessionTypeEnum.P2P ? from : m.getTo();
                Recent r = recent(a, m.getSessionType(), contact, true);
                r.last = m;
                boolean open = a.equals(account) && contact != null && contact.equals(chattingAccount)
                        && m.getSessionType() == chattingType;
                if (countsUnread(m) && !open) {
                    r.unread++;
                }
                if (a.equals(account)) {
                    mine.add(r);
                }
            }
        }
        return mine;
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        ImMessage m = (ImMessage) message;
        List<RecentContact> changed;
        boolean toMe;
        int code = 200;
        synchronized (this) {
            if (account == null || status != StatusCode.LOGINED) {
                code = CODE_NOT_LOGGED_IN;
            } else if (m.getSessionType() == SessionTypeEnum.P2P && isBlackedBy(m.getTo(), account)) {
                code = CODE_IN_BLACK_LIST;
            } else if (m.getSessionType() == SessionTypeEnum.Team) {
                TeamData t = teams.get(m.getTo());
                if (t == null) {
                    code = CODE_NO_TEAM;
                } else if (!t.members.containsKey(account)) {
                    code = CODE_NOT_IN_TEAM;
                }
            }
            m.fromAccount = account;
            m.time = System.currentTimeMillis();
            if (resend) {
                messages.remove(m);
            }
            m.setStatus(code == 200 ? MsgStatusEnum.success : MsgStatusEnum.fail);
            // A refused message stays in the sender's history, marked failed, as a real send would.
            changed = account == null ? new ArrayList<>() : store(m, code == 200);
            toMe = code == 200 && receivers(m).contains(account);
        }
        fire(statusObservers, m);
        if (!changed.isEmpty()) {
            fire(recentObservers, changed);
        }
        if (toMe) {
            fire(receiveObservers, Collections.singletonList(m));
        }
        return code == 200 ? Done.ok(null) : Done.failed(code);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        ImMessage m = (ImMessage) message;
        List<RecentContact> changed;
        synchronized (this) {
            if (m.fromAccount == null) {
                m.fromAccount = account;
            }
            savedLocally.put(m.getUuid(), account);
            changed = store(m, false);
        }
        if (notify) {
            fire(receiveObservers, Collections.singletonList(m));
            if (!changed.isEmpty()) {
                fire(recentObservers, changed);
            }
        }
        return Done.ok(null);
    }

    /**
     * A message another account sent to the signed-in one (or to one of its teams), as the IM server
     * would push it: stored, counted unread unless that session is open, and handed to the observers.
     */
    public void deliver(String fromAccount, String to, SessionTypeEnum type, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        ImMessage m = new ImMessage(to, type, msgType);
        m.fromAccount = fromAccount;
        m.setContent(content);
        m.setAttachment(attachment);
        m.setStatus(MsgStatusEnum.success);
        List<RecentContact> changed;
        boolean toMe;
        synchronized (this) {
            changed = store(m, true);
            toMe = receivers(m).contains(account);
        }
        if (toMe) {
            fire(receiveObservers, Collections.singletonList(m));
            fire(recentObservers, changed);
            showNotification(m);
        }
    }

    // ------------------------------------------------------------------ notifications

    public synchronized void configure(Context appContext, StatusBarNotificationConfig config) {
        context = appContext;
        notificationConfig = config;
    }

    public synchronized void setNotificationOn(boolean on) {
        notificationOn = on;
    }

    /** A config without an entrance keeps the one given at init (the app's saved settings do not carry it). */
    public synchronized void setNotificationConfig(StatusBarNotificationConfig config) {
        if (config != null && config.notificationEntrance == null && notificationConfig != null) {
            config.notificationEntrance = notificationConfig.notificationEntrance;
        }
        notificationConfig = config;
    }

    /** Whether a message that just arrived should be announced: notifications on, session not open, sender or team not muted. */
    private synchronized boolean wantsNotification(ImMessage m) {
        if (context == null || !notificationOn || notificationConfig == null || notificationConfig.notificationEntrance == null) {
            return false;
        }
        if (MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(chattingAccount)
                || (m.getSessionId().equals(chattingAccount) && m.getSessionType() == chattingType)) {
            return false;
        }
        if (m.getSessionType() == SessionTypeEnum.Team) {
            TeamData t = teams.get(m.getTo());
            return t != null && t.getMessageNotifyType() != TeamMessageNotifyTypeEnum.Mute;
        }
        return isNeedMessageNotify(m.fromAccount);
    }

    /** Posts a notification that opens the configured entrance with the message under NimIntent.EXTRA_NOTIFY_CONTENT. */
    private void showNotification(ImMessage m) {
        if (!wantsNotification(m)) {
            return;
        }
        Context ctx;
        StatusBarNotificationConfig config;
        int id;
        synchronized (this) {
            ctx = context;
            config = notificationConfig;
            id = ++notificationId;
        }
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        Intent intent = new Intent(ctx, config.notificationEntrance);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(NimIntent.EXTRA_NOTIFY_CONTENT, new ArrayList<>(Collections.singletonList(m)));
        PendingIntent tap = PendingIntent.getActivity(ctx, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel("nim_message", "IM", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(ctx, "nim_message");
        } else {
            builder = new Notification.Builder(ctx);
        }
        String title = m.getSessionType() == SessionTypeEnum.Team && teams.get(m.getTo()) != null
                ? teams.get(m.getTo()).getName() : m.getFromNick();
        String text = m.getPushContent() != null ? m.getPushContent() : m.getContent();
        builder.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(title).setContentText(text)
                .setContentIntent(tap).setAutoCancel(true);
        // Of the config, only the entrance, ledARGB, ledOnMs, ledOffMs and notificationFolded are
        // read, so sound and vibration settings the SDK would apply have no effect here; a folded
        // config reuses id 0, so each message replaces the last notification.
        if (config.ledARGB != -1) {
            builder.setLights(config.ledARGB, config.ledOnMs, config.ledOffMs);
        }
        nm.notify(config.notificationFolded ? 0 : id, builder.build());
    }

    /** A custom message whose attachment is the JSON the registered parsers turn into an attachment. */
    public void deliverCustom(String fromAccount, String to, SessionTypeEnum type, String attachmentJson) {
        MsgAttachment attachment = null;
        for (MsgAttachmentParser p : new ArrayList<>(parsers)) {
            attachment = p.parse(attachmentJson);
            if (attachment != null) {
                break;
            }
        }
        deliver(fromAccount, to, type, MsgTypeEnum.custom, null, attachment);
    }

    public void deliverCustomNotification(CustomNotification notification) {
        fire(customObservers, notification);
    }

    @Override
    public void updateIMMessageStatus(IMMessage message) {
        // Stores nothing, because the history already holds this message object; it only tells
        // status observers, whereas the SDK writes the new status to its local database.
        fire(statusObservers, message);
    }

    @Override
    public void setChattingAccount(String chatting, SessionTypeEnum sessionType) {
        List<RecentContact> changed = new ArrayList<>();
        synchronized (this) {
            chattingAccount = chatting;
            chattingType = sessionType == null ? SessionTypeEnum.None : sessionType;
            Recent r = account == null || chatting == null ? null : recent(account, chattingType, chatting, false);
            if (r != null && r.unread > 0) {
                r.unread = 0;
                changed.add(r);
            }
        }
        if (!changed.isEmpty()) {
            fire(recentObservers, changed);
        }
    }

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        parsers.add(parser);
    }

    private boolean inSession(ImMessage m, String viewer, String sessionId, SessionTypeEnum type) {
        if (m.getSessionType() != type || sessionId == null || !seenBy(m, viewer)) {
            return false;
        }
        if (type == SessionTypeEnum.P2P) {
            return (viewer != null && viewer.equals(m.fromAccount) && sessionId.equals(m.getTo()))
                    || (sessionId.equals(m.fromAccount) && viewer != null && viewer.equals(m.getTo()));
        }
        if (type == SessionTypeEnum.System) {
            return sessionId.equals(m.getTo()) && viewer != null && viewer.equals(m.fromAccount);
        }
        return sessionId.equals(m.getTo());
    }

    /** False for a message another account saved only on this device. */
    private boolean seenBy(ImMessage m, String viewer) {
        String saver = savedLocally.get(m.getUuid());
        return saver == null || saver.equals(viewer);
    }

    /** The signed-in account's messages of one session, oldest first. */
    public synchronized List<IMMessage> sessionMessages(String sessionId, SessionTypeEnum type) {
        List<IMMessage> out = new ArrayList<>();
        for (ImMessage m : messages) {
            if (inSession(m, account, sessionId, type)) {
                out.add(m);
            }
        }
        return out;
    }

    /** The signed-in account's messages of every session whose text contains the query, oldest first. */
    public synchronized List<IMMessage> search(String query) {
        List<IMMessage> out = new ArrayList<>();
        if (query == null || query.isEmpty() || account == null) {
            return out;
        }
        String q = query.toLowerCase();
        for (ImMessage m : messages) {
            boolean mine = (account.equals(m.fromAccount) || receivers(m).contains(account)) && seenBy(m, account);
            if (mine && m.getContent() != null && m.getContent().toLowerCase().contains(q)) {
                out.add(m);
            }
        }
        return out;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> all = sessionMessages(anchor.getSessionId(), anchor.getSessionType());
        List<IMMessage> picked = new ArrayList<>();
        if (direction == QueryDirectionEnum.QUERY_OLD) {
            for (int i = all.size() - 1; i >= 0 && picked.size() < limit; i--) {
                IMMessage m = all.get(i);
                if (m.getTime() <= anchor.getTime() && !m.isTheSame(anchor)) {
                    picked.add(m);
                }
            }
            Collections.reverse(picked);
        } else {
            for (IMMessage m : all) {
                if (picked.size() < limit && m.getTime() >= anchor.getTime() && !m.isTheSame(anchor)) {
                    picked.add(m);
                }
            }
        }
        if (!asc) {
            Collections.reverse(picked);
        }
        return Done.ok(picked);
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> out = new ArrayList<>();
        for (Recent r : recents.values()) {
            if (r.owner.equals(account)) {
                out.add(r);
            }
        }
        Collections.sort(out, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return Done.ok(out);
    }

    @Override
    public synchronized RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
        return account == null ? null : recent(account, sessionType, contactId, false);
    }

    @Override
    public RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum sessionType, long tag, long time, boolean saveToDB) {
        Recent r;
        synchronized (this) {
            r = new Recent(account, contactId, sessionType);
            r.tag = tag;
            r.emptyTime = time;
            if (saveToDB && account != null) {
                recents.put(recentKey(account, sessionType, contactId), r);
            }
        }
        if (saveToDB) {
            fire(recentObservers, Collections.singletonList(r));
        }
        return r;
    }

    @Override
    public void updateRecentAndNotify(RecentContact recent) {
        synchronized (this) {
            if (recent instanceof Recent && account != null) {
                recents.put(recentKey(account, recent.getSessionType(), recent.getContactId()), (Recent) recent);
            }
        }
        fire(recentObservers, Collections.singletonList(recent));
    }

    @Override
    public synchronized void clearChattingHistory(String contactId, SessionTypeEnum sessionType) {
        Iterator<ImMessage> it = messages.iterator();
        while (it.hasNext()) {
            if (inSession(it.next(), account, contactId, sessionType)) {
                it.remove();
            }
        }
        Recent r = account == null ? null : recent(account, sessionType, contactId, false);
        if (r != null) {
            r.last = null;
            r.unread = 0;
        }
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    @Override
    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        observe(receiptObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        observe(customObservers, observer, register);
    }

    // ------------------------------------------------------------------ teams

    @Override
    public synchronized InvocationFuture<com.netease.nimlib.sdk.team.model.Team> queryTeam(String teamId) {
        TeamData t = teams.get(teamId);
        return t == null ? Done.failed(CODE_NO_TEAM) : Done.ok(t);
    }

    @Override
    public synchronized com.netease.nimlib.sdk.team.model.Team queryTeamBlock(String teamId) {
        return teams.get(teamId);
    }

    @Override
    public synchronized InvocationFuture<List<com.netease.nimlib.sdk.team.model.Team>> queryTeamList() {
        List<com.netease.nimlib.sdk.team.model.Team> out = new ArrayList<>();
        for (TeamData t : teams.values()) {
            if (t.isMyTeam()) {
                out.add(t);
            }
        }
        return Done.ok(out);
    }

    @Override
    public synchronized InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        TeamData t = teams.get(teamId);
        return t == null ? Done.failed(CODE_NO_TEAM) : Done.ok(new ArrayList<>(t.members.values()));
    }

    @Override
    public synchronized TeamMember queryTeamMemberBlock(String teamId, String member) {
        TeamData t = teams.get(teamId);
        return t == null ? null : t.members.get(member);
    }

    @Override
    public InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
        TeamData t;
        synchronized (this) {
            t = teams.get(teamId);
            if (t == null) {
                return Done.failed(CODE_NO_TEAM);
            }
            if (account == null) {
                return Done.failed(CODE_NOT_LOGGED_IN);
            }
            teamNotify.put(account + "|" + teamId, notifyType);
        }
        fire(teamUpdateObservers, Collections.singletonList(t));
        return Done.ok(null);
    }

    @Override
    public void observeTeamUpdate(Observer<List<com.netease.nimlib.sdk.team.model.Team>> observer, boolean register) {
        observe(teamUpdateObservers, observer, register);
    }

    @Override
    public void observeTeamRemove(Observer<com.netease.nimlib.sdk.team.model.Team> observer, boolean register) {
        observe(teamRemoveObservers, observer, register);
    }

    @Override
    public void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register) {
        observe(memberUpdateObservers, observer, register);
    }

    @Override
    public void observeMemberRemove(Observer<List<TeamMember>> observer, boolean register) {
        observe(memberRemoveObservers, observer, register);
    }

    // ------------------------------------------------------------------ friends

    private boolean isBlackedBy(String owner, String target) {
        Set<String> set = blackLists.get(owner);
        return set != null && set.contains(target);
    }

    @Override
    public synchronized boolean isInBlackList(String target) {
        return account != null && isBlackedBy(account, target);
    }

    private InvocationFuture<Void> changeBlackList(String target, boolean add) {
        synchronized (this) {
            if (account == null) {
                return Done.failed(CODE_NOT_LOGGED_IN);
            }
            Set<String> set = blackLists.get(account);
            if (set == null) {
                set = new HashSet<>();
                blackLists.put(account, set);
            }
            if (add) {
                set.add(target);
            } else {
                set.remove(target);
            }
        }
        fire(blackListObservers, Collections.singletonList(target));
        return Done.ok(null);
    }

    @Override
    public InvocationFuture<Void> addToBlackList(String target) {
        return changeBlackList(target, true);
    }

    @Override
    public InvocationFuture<Void> removeFromBlackList(String target) {
        return changeBlackList(target, false);
    }

    @Override
    public synchronized boolean isNeedMessageNotify(String target) {
        Set<String> set = account == null ? null : noNotify.get(account);
        return set == null || !set.contains(target);
    }

    @Override
    public InvocationFuture<Void> setMessageNotify(String target, boolean notify) {
        synchronized (this) {
            if (account == null) {
                return Done.failed(CODE_NOT_LOGGED_IN);
            }
            Set<String> set = noNotify.get(account);
            if (set == null) {
                set = new HashSet<>();
                noNotify.put(account, set);
            }
            if (notify) {
                set.remove(target);
            } else {
                set.add(target);
            }
        }
        fire(muteObservers, new MuteListChangedNotify(target, !notify));
        return Done.ok(null);
    }

    @Override
    public void observeMuteListChangedNotify(Observer<MuteListChangedNotify> observer, boolean register) {
        observe(muteObservers, observer, register);
    }

    /** Observers of black-list changes (the accounts whose state changed); used by the UI kit stand-in. */
    public void observeBlackList(Observer<List<String>> observer, boolean register) {
        observe(blackListObservers, observer, register);
    }

    /** Observers of user-info changes (the accounts changed); used by the UI kit stand-in. */
    public void observeUserInfo(Observer<List<String>> observer, boolean register) {
        observe(userObservers, observer, register);
    }

    // ------------------------------------------------------------------ what the IM server knows

    /** Records the token the app's server issued for an IM account; sign-in must then present it. */
    public synchronized void registerToken(String imAccount, String token) {
        tokens.put(imAccount, token);
    }

    /** Adds or replaces a user's card; extensionJson is the user's extension, a JSON object or null. */
    public void putUser(String imAccount, String name, String avatar, String signature, String extensionJson) {
        synchronized (this) {
            users.put(imAccount, new User(imAccount, name, avatar, signature, extensionJson));
        }
        fire(userObservers, Collections.singletonList(imAccount));
    }

    public synchronized User user(String imAccount) {
        return imAccount == null ? null : users.get(imAccount);
    }

    /** Creates (or renames) a team; the owner becomes its first member. */
    public TeamData putTeam(String teamId, String name, String icon, String owner, String extServer) {
        TeamData t;
        synchronized (this) {
            t = teams.get(teamId);
            if (t == null) {
                t = new TeamData(teamId);
                teams.put(teamId, t);
            }
            t.name = name;
            t.icon = icon;
            t.extServer = extServer;
            if (owner != null && !t.members.containsKey(owner)) {
                t.members.put(owner, new Member(teamId, owner, TeamMemberType.Owner));
            }
        }
        fire(teamUpdateObservers, Collections.singletonList(t));
        return t;
    }

    public void addTeamMember(String teamId, String member, TeamMemberType type, String teamNick) {
        Member m;
        TeamData t;
        synchronized (this) {
            t = teams.get(teamId);
            if (t == null) {
                return;
            }
            m = new Member(teamId, member, type);
            m.teamNick = teamNick;
            t.members.put(member, m);
        }
        fire(memberUpdateObservers, Collections.singletonList(m));
        fire(teamUpdateObservers, Collections.singletonList(t));
    }

    /** The team's members, none when there is no such team. */
    public synchronized List<TeamMember> teamMembers(String teamId) {
        TeamData t = teams.get(teamId);
        return t == null ? new ArrayList<>() : new ArrayList<>(t.members.values());
    }

    public void removeTeamMember(String teamId, String member) {
        Member m;
        TeamData t;
        synchronized (this) {
            t = teams.get(teamId);
            m = t == null ? null : t.members.remove(member);
            if (m == null) {
                return;
            }
        }
        fire(memberRemoveObservers, Collections.singletonList(m));
        if (member.equals(getAccount())) {
            fire(teamRemoveObservers, t);
        } else {
            fire(teamUpdateObservers, Collections.singletonList(t));
        }
    }

    /** Forgets everything: sign-in, users, teams, messages, lists and observers. */
    public synchronized void reset() {
        // Does not clear the Context, the notification config, the notification switch or the id
        // counter, so configure need not be called again afterwards.
        logout();
        tokens.clear();
        users.clear();
        teams.clear();
        messages.clear();
        savedLocally.clear();
        recents.clear();
        blackLists.clear();
        noNotify.clear();
        teamNotify.clear();
        parsers.clear();
        for (List<?> l : new List<?>[]{receiveObservers, statusObservers, recentObservers, receiptObservers, customObservers,
                teamUpdateObservers, teamRemoveObservers, memberUpdateObservers, memberRemoveObservers, muteObservers,
                userObservers, blackListObservers}) {
            l.clear();
        }
    }

    // ------------------------------------------------------------------ records

    public static final class User implements NimUserInfo {
        private final String account;
        private final String name;
        private final String avatar;
        private final String signature;
        private final String extension;

        User(String account, String name, String avatar, String signature, String extension) {
            this.account = account;
            this.name = name;
            this.avatar = avatar;
            this.signature = signature;
            this.extension = extension;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        @Override
        public String getSignature() {
            return signature;
        }

        @Override
        public String getExtension() {
            return extension;
        }

        @Override
        public Map<String, Object> getExtensionMap() {
            if (extension == null || extension.isEmpty()) {
                return null;
            }
            try {
                JSONObject o = new JSONObject(extension);
                Map<String, Object> map = new HashMap<>();
                for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String k = it.next();
                    map.put(k, o.get(k));
                }
                return map;
            } catch (JSONException e) {
                return null;
            }
        }
    }

    public static final class TeamData implements com.netease.nimlib.sdk.team.model.Team {
        private final String id;
        String name;
        String icon;
        String extServer;
        final Map<String, Member> members = new LinkedHashMap<>();

        TeamData(String id) {
            this.id = id;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getIcon() {
            return icon;
        }

        @Override
        public int getMemberCount() {
            synchronized (INSTANCE) {
                return members.size();
            }
        }

        @Override
        public boolean isMyTeam() {
            synchronized (INSTANCE) {
                return INSTANCE.account != null && members.containsKey(INSTANCE.account);
            }
        }

        @Override
        public String getExtServer() {
            return extServer;
        }

        @Override
        public TeamMessageNotifyTypeEnum getMessageNotifyType() {
            synchronized (INSTANCE) {
                TeamMessageNotifyTypeEnum t = INSTANCE.teamNotify.get(INSTANCE.account + "|" + id);
                return t == null ? TeamMessageNotifyTypeEnum.All : t;
            }
        }
    }

    static final class Member implements TeamMember {
        private final String tid;
        private final String account;
        private final TeamMemberType type;
        private final long joinTime = System.currentTimeMillis();
        String teamNick;

        Member(String tid, String account, TeamMemberType type) {
            this.tid = tid;
            this.account = account;
            this.type = type == null ? TeamMemberType.Normal : type;
        }

        @Override
        public String getTid() {
            return tid;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public TeamMemberType getType() {
            return type;
        }

        @Override
        public String getTeamNick() {
            return teamNick;
        }

        @Override
        public long getJoinTime() {
            return joinTime;
        }
    }

    static final class Recent implements RecentContact {
        final String owner;
        private final String contactId;
        private final SessionTypeEnum type;
        ImMessage last;
        int unread;
        long tag;
        long emptyTime;

        Recent(String owner, String contactId, SessionTypeEnum type) {
            this.owner = owner;
            this.contactId = contactId;
            this.type = type;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return type;
        }

        @Override
        public String getContent() {
            return last == null ? "" : last.getContent();
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }

        @Override
        public long getTime() {
            return last == null ? emptyTime : last.getTime();
        }

        @Override
        public long getTag() {
            return tag;
        }

        @Override
        public void setTag(long tag) {
            this.tag = tag;
        }
    }
}
