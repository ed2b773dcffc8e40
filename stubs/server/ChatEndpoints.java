// Part of the stand-in for the app's outside server: what componentchat's screens ask of it (groups: info, join and
// its consent, invite, remove, leave, members, notice, share link, recommendations; the IM user lists and the relation
// to a user; a user's chat account and trading accounts (visiting card); the group and topic card of a user's home; message limits; the customer-service account; the chat target report; secretary
// tips, a shared symbol; the mention, comment and praise notices), every answer from Accounts, Social, RoutingEndpoints' groups and Chats, each group change mirrored into the IM.
package server;

import static server.StandInServer.MAPI;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.ImServer;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

final class ChatEndpoints implements StandInServer.Module {

    /** Category of the system message that invites a user into a group. */
    static final int INVITATION = 110021;

    @Override
    public void register(StandInServer s) {
        s.route(MAPI, "GET", "/api/v4/im/group/info/{GroupChatId}", c -> {
            Accounts.User me = c.requireUser();
            RoutingEndpoints.Group g = Chats.group(s, c.pathParams.get("GroupChatId"));
            return g == null ? StandInServer.fail(200, StandInServer.FAIL, "no such group") : s.ok(info(s, g, me));
        });
        // TeamCheckModel: the users asking to join, for the group's managers
        s.route(MAPI, "GET", "/api/v4/im/group/apply/users/{GroupId}", c -> {
            Accounts.User me = c.requireUser();
            RoutingEndpoints.Group g = managed(s, c.pathParams.get("GroupId"), me);
            List<JsonElement> items = new ArrayList<>();
            synchronized (g) {
                for (int id : g.applicants) {
                    items.add(card(s.accounts.byId(id), "nickName", "userId", "avatarUrl"));
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("totalCount", items.size());
            d.add("items", page(items, c.param("PageIndex"), c.param("PageSize")));
            return s.ok(d);
        });
        // SimpleValueResponse: 0 joined, 1 waits for consent, 2 full; an invitation of the user lets them in at once
        s.route(MAPI, "GET", "/api/v4/im/group/apply", c -> {
            Accounts.User me = c.requireUser();
            RoutingEndpoints.Group g = Chats.group(s, c.param("GroupId"));
            if (g == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such group");
            }
            if (me.mobile.isEmpty()) {
                return StandInServer.fail(200, RoutingEndpoints.BIND_PHONE_FIRST, "bind a phone first");
            }
            boolean invited = !c.param("InvitationId").isEmpty() && invitation(s, me, c.param("InvitationId"), g.id);
            JsonObject d = new JsonObject();
            d.addProperty("value", Chats.join(s, g, me, invited));
            return s.ok(d);
        });
        // RecommendGroupModel: the groups the server recommends, by category, with the viewer's status and the last messages
        s.route(MAPI, "GET", "/api/v4/im/group/recommend/list", c -> {
            Accounts.User me = c.requireUser();
            Map<String, JsonArray> byCategory = new LinkedHashMap<>();
            for (RoutingEndpoints.Group g : Chats.groups(s)) {
                if (!g.category.isEmpty() && g.id.matches("\\d+")) {
                    byCategory.computeIfAbsent(g.category, k -> new JsonArray()).add(groupCard(s, g, me));
                }
            }
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byCategory.entrySet()) {
                JsonObject category = new JsonObject();
                category.addProperty("name", e.getKey());
                category.add("items", e.getValue());
                items.add(category);
            }
            JsonObject d = new JsonObject();
            d.add("items", items);
            return s.ok(d);
        });
        // UserCenterThemeAndGroupModel: the card on a user's home, the group they own and the topic they host (each left out when none)
        s.route(MAPI, "GET", "/api/v4/im/user/extra/card/{id}", c -> {
            Accounts.User me = c.requireUser();
            int id = Social.number(c.pathParams.get("id"));
            JsonObject d = new JsonObject();
            for (RoutingEndpoints.Group g : Chats.groups(s)) {
                if (g.owner == id && g.id.matches("\\d+") && !d.has("group")) {
                    d.add("group", groupCard(s, g, me));
                }
            }
            for (Social.Topic t : s.social.topics(t -> t.userId == id)) {
                List<Social.Post> posts = s.social.postsOf(t);
                JsonArray commenters = new JsonArray();
                for (Social.Comment cm : s.social.comments(cm -> posts.stream().anyMatch(p -> p.id == cm.postId))) {
                    JsonObject who = new JsonObject();
                    who.addProperty("avatarUrl", s.social.user(cm.userId).get("avatarUrl").getAsString());
                    commenters.add(who);
                }
                JsonObject label = new JsonObject();
                label.addProperty("id", t.id);
                label.addProperty("title", t.title);
                label.addProperty("blogCount", posts.size());
                label.addProperty("category", t.category);
                label.add("userListForLastComment", commenters);
                d.add("label", label);
                break;
            }
            return s.ok(d);
        });
        s.route(MAPI, "POST", "/api/v4/im/group/set/announcement", c -> {
            Accounts.User me = c.requireUser();
            RoutingEndpoints.Group g = managed(s, c.param("GroupId"), me);
            synchronized (g) {
                g.announcement = c.param("Announcement");
                g.announcedBy = me.id;
                g.announcedAt = System.currentTimeMillis() / 1000;
            }
            return s.ok(null);
        });
        // The group's share link: the app's IM link that joins it by its token
        s.route(MAPI, "GET", "/api/v4/im/group/share/{GroupId}", c -> {
            Accounts.User me = c.requireUser();
            RoutingEndpoints.Group g = member(s, c.pathParams.get("GroupId"), me);
            String data = Base64.getEncoder().encodeToString(("{\"token\":\"" + g.token + "\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            JsonObject d = new JsonObject();
            d.addProperty("value", "followmeapp://im_handler?type=1&data=" + data);
            return s.ok(d);
        });
        // Each invited user gets an invitation among their system messages; taking it joins them
        s.route(MAPI, "POST", "/api/v4/im/group/invite/users", c -> {
            Accounts.User me = c.requireUser();
            RoutingEndpoints.Group g = member(s, c.param("groupId"), me);
            for (Accounts.User u : users(s, c.json())) {
                String inviteId = g.id + "-" + u.id + "-" + me.id;
                JsonObject customs = new JsonObject();
                customs.addProperty("group_id", Integer.parseInt(g.id.replaceAll("\\D", "0")));
                customs.addProperty("invite_id", inviteId);
                customs.addProperty("group_name", g.name);
                customs.addProperty("intro", g.introduction);
                customs.addProperty("icon", g.icon);
                synchronized (g) {
                    customs.addProperty("count", g.members.size());
                    customs.addProperty("status", status(g, u));
                }
                JsonObject m = new JsonObject();
                m.addProperty("category", INVITATION);
                m.addProperty("name", me.nickName);
                m.addProperty("content", g.introduction);
                m.addProperty("sendTime", System.currentTimeMillis() / 1000);
                m.add("customs", customs);
                synchronized (s.accounts) {
                    u.systemMessages.add(m);
                }
            }
            return s.ok(null);
        });
        s.route(MAPI, "POST", "/api/v4/im/group/kick/users", c -> {
            Accounts.User me = c.requireUser();
            RoutingEndpoints.Group g = managed(s, c.param("groupId"), me);
            synchronized (g) {
                for (Accounts.User u : users(s, c.json())) {
                    if (u.id != g.owner) {
                        g.members.remove(u.id);
                        g.managers.remove(u.id);
                    }
                }
            }
            Chats.mirror(s, g);
            return s.ok(null);
        });
        s.route(MAPI, "POST", "/api/v4/im/group/agree/users", c -> consent(s, c, true));
        s.route(MAPI, "POST", "/api/v4/im/group/reject/users", c -> consent(s, c, false));
        // Leaving a group (the owner cannot)
        s.route(MAPI, "GET", "/api/v1-app/im/blow-up-group-chat/remove", c -> {
            Accounts.User me = c.requireUser();
            RoutingEndpoints.Group g = member(s, c.param("GroupChatId"), me);
            synchronized (g) {
                if (g.owner == me.id) {
                    return StandInServer.fail(200, StandInServer.FAIL, "the owner cannot leave");
                }
                g.members.remove(me.id);
                g.managers.remove(me.id);
            }
            Chats.mirror(s, g);
            return s.ok(null);
        });
        // ResponsePage<TeamMemberModel>: the members of the super group the user is in (joinWay 1 manager, 2 owner, 3 member)
        s.route(MAPI, "GET", "/api/v1-app/im/blow-up-group-chat/members", c -> {
            Accounts.User me = c.requireUser();
            List<JsonElement> list = new ArrayList<>();
            RoutingEndpoints.Group g = superGroup(s);
            if (g != null) {
                synchronized (g) {
                    if (g.members.contains(me.id)) {
                        for (int id : g.members) {
                            JsonObject m = new JsonObject();
                            m.addProperty("userId", id);
                            m.addProperty("nickName", s.accounts.byId(id).nickName);
                            m.addProperty("joinWay", id == g.owner ? 2 : g.managers.contains(id) ? 1 : 3);
                            list.add(m);
                        }
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("total", list.size());
            d.add("list", page(list, c.param("PageIndex"), c.param("PageSize")));
            return s.ok(d);
        });
        // JoinBlowUpGroupChatModel: 0 joined, 1 no such group any more, 2 full, 3 the user was not invited to it
        s.route(MAPI, "GET", "/api/v1-app/im/blow-up-group-chat/join", c -> {
            Accounts.User me = c.requireUser();
            RoutingEndpoints.Group g = superGroup(s);
            int value;
            if (g == null) {
                value = 1;
            } else if (!invitedToSuperGroup(s, me)) {
                value = 3;
            } else {
                value = "2".equals(Chats.join(s, g, me, true)) ? 2 : 0;
            }
            JsonObject d = new JsonObject();
            d.addProperty("value", value);
            return s.ok(d);
        });
        // YinxinInfoModel: the chat account a user is reached at
        s.route(MAPI, "GET", "/api/v1-app/im/chat/user", c -> {
            c.requireUser();
            Accounts.User u = s.accounts.byId(StartEndpoints.parseInt(c.param("targetId")));
            if (u == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such user");
            }
            Chats.card(u);
            JsonObject d = new JsonObject();
            d.addProperty("imAccId", Chats.imId(u));
            d.addProperty("imSessionType", 0);
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/api/v1-app/im/customer/service/config", c -> {
            c.requireUser();
            JsonObject d = new JsonObject();
            d.addProperty("value", Chats.state(s).customerService);
            return s.ok(d);
        });
        // ResponsePage<IMUserRelations>: type 1 the users the user follows, 2 the user's fans (status as Chats.relation)
        s.route(MAPI, "GET", "/api/v1-app/im/user/relations", c -> {
            Accounts.User me = c.requireUser();
            List<JsonElement> list = new ArrayList<>();
            for (Accounts.User u : related(s, me, "2".equals(c.param("RelationShipType")) ? 2 : 1)) {
                JsonObject o = card(u, "nickName", "userId", "avatarUrl");
                o.addProperty("status", Chats.relation(s, me.id, u.id));
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("total", list.size());
            d.add("list", page(list, c.param("pageIndex"), c.param("pageSize")));
            return s.ok(d);
        });
        // ResponsePage<IMUserRelationsAll>: everyone the user follows or is followed by, with their chat account
        s.route(MAPI, "GET", "/api/v1-app/im/user/relations/all", c -> {
            Accounts.User me = c.requireUser();
            Set<Accounts.User> all = new LinkedHashSet<>(related(s, me, 1));
            all.addAll(related(s, me, 2));
            JsonArray list = new JsonArray();
            for (Accounts.User u : all) {
                Chats.card(u);
                JsonObject o = new JsonObject();
                o.addProperty("attentionStatus", Chats.relation(s, me.id, u.id));
                o.addProperty("subscriptionStatus", 0);
                o.addProperty("imId", Chats.imId(u));
                o.addProperty("avatarUrlThumbnail", u.avatar);
                o.addProperty("nickName", u.nickName);
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("total", list.size());
            d.add("list", list);
            return s.ok(d);
        });
        // ResponsePage<IMUserRelationWithMobile>: each phone contact sent, with the user holding that number (userId 0: none)
        s.route(MAPI, "POST", "/api/v1-app/im/user/mobile/relations", c -> {
            Accounts.User me = c.requireUser();
            JsonArray list = new JsonArray();
            JsonElement infos = c.json().get("infos");
            for (JsonElement e : infos != null && infos.isJsonArray() ? infos.getAsJsonArray() : new JsonArray()) {
                JsonObject info = e.getAsJsonObject();
                String mobile = info.has("mobile") ? info.get("mobile").getAsString() : "";
                Accounts.User u = mobile.isEmpty() ? null : s.accounts.find(mobile.replaceAll("[^0-9]", ""));
                JsonObject o = card(u, "nickName", "userId", "avatarUrl");
                o.addProperty("mobile", mobile);
                o.addProperty("mobileName", info.has("mobileName") ? info.get("mobileName").getAsString() : "");
                o.addProperty("status", u == null ? 0 : Chats.relation(s, me.id, u.id));
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("total", list.size());
            d.add("list", list);
            return s.ok(d);
        });
        // FlagResponse: whether the user may chat with the target (a user that exists; a group the user is in)
        s.route(MAPI, "POST", "/api/v1-app/im/report/chat", c -> {
            Accounts.User me = c.requireUser();
            RoutingEndpoints.Group g = Chats.group(s, c.param("groupId"));
            boolean flag;
            if (g != null) {
                synchronized (g) {
                    flag = g.members.contains(me.id);
                }
            } else {
                flag = c.param("groupId").isEmpty() && s.accounts.byId(StartEndpoints.parseInt(c.param("toUserId"))) != null;
            }
            JsonObject d = new JsonObject();
            d.addProperty("flag", flag);
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/api/v1-app/im/secretary/message", c -> {
            Accounts.User me = c.requireUser();
            Chats.State st = Chats.state(s);
            List<JsonElement> tips;
            synchronized (st) {
                tips = new ArrayList<>(st.tips.getOrDefault(me.id, new ArrayList<>()));
            }
            java.util.Collections.reverse(tips);
            JsonObject d = new JsonObject();
            d.addProperty("total", tips.size());
            d.add("list", page(tips, c.param("PageIndex"), c.param("PageSize")));
            return s.ok(d);
        });
        // RelationOfUserResponse: whether userId follows targetId and the other way round
        s.route(MAPI, "GET", "/api/v1-app/social2/relation", c -> {
            c.requireUser();
            int user = StartEndpoints.parseInt(c.param("userId")), target = StartEndpoints.parseInt(c.param("targetId"));
            JsonObject d = new JsonObject();
            d.addProperty("isAttentionHe", Chats.follows(s, user, target));
            d.addProperty("isAttentionMe", Chats.follows(s, target, user));
            return s.ok(d);
        });
        // MsgLimitInfoModel: the messages left to the target (-1: no limit, as the target follows the user back)
        s.route(MAPI, "GET", "/api/v1-app/social2/me/msg/limit", c -> {
            Accounts.User me = c.requireUser();
            int target = StartEndpoints.parseInt(c.param("targetId"));
            int left = Chats.messagesLeft(s, me.id, target);
            JsonObject d = new JsonObject();
            d.addProperty("msgNum", left);
            d.addProperty("userNum", Chats.FREE_MESSAGES);
            d.addProperty("desc", left == 0 ? "You can send " + Chats.FREE_MESSAGES
                    + " messages to someone who does not follow you; wait until they follow you back." : "");
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/api/v1-app/symbols/share/detail", c -> symbolShare(s, c));
        // The user's notices from the social side (Social): posts and comments mentioning them, comments on their
        // posts and replies to their comments, likes of their posts and praise of their comments; newest first
        s.route(MAPI, "GET", "/api/v1-app/social2/me/ats", c -> {
            Accounts.User me = c.requireUser();
            List<JsonObject> list = new ArrayList<>();
            for (Social.Post p : s.social.posts(q -> q.userId != me.id && q.mentions().contains(me.id))) {
                JsonObject o = new JsonObject();
                o.add("BlogInfo", blogInfo(s, p));
                o.addProperty("Id", "b" + p.id);
                o.addProperty("CreateTime", p.createTime / 1000);
                list.add(o);
            }
            for (Social.Comment cm : s.social.comments(q -> q.userId != me.id && Social.mentions(q.body).contains(me.id))) {
                JsonObject o = new JsonObject();
                o.add("CommentInfo", commentInfo(s, cm, "BlogInfo"));
                o.addProperty("Id", "c" + cm.id);
                o.addProperty("CreateTime", cm.createTime / 1000);
                list.add(o);
            }
            return s.ok(newestFirst(list, "CreateTime", c.param("pageIndex"), c.param("pageSize")));
        });
        s.route(MAPI, "GET", "/api/v1-app/social2/me/comment/list", c -> {
            Accounts.User me = c.requireUser();
            List<JsonObject> list = new ArrayList<>();
            for (Social.Comment cm : s.social.comments(q -> q.userId != me.id
                    && (q.toUserId == me.id || (q.parentId == 0 && s.social.post(q.postId).userId == me.id)))) {
                JsonObject o = new JsonObject();
                o.addProperty("Id", cm.id);
                o.addProperty("UserId", cm.userId);
                o.add("UserBaseInfo", userInfo(s, cm.userId, "AvatarUrl"));
                o.addProperty("Body", cm.body);
                o.addProperty("ParentId", cm.parentId);
                o.addProperty("CreateTime", cm.createTime / 1000);
                if (cm.parentId == 0) {
                    o.add("BlogInfo", blogInfo(s, s.social.post(cm.postId)));
                } else {
                    o.add("CommentInfo", commentInfo(s, s.social.comment(cm.parentId), "BlogInfoX"));
                }
                list.add(o);
            }
            return s.ok(newestFirst(list, "CreateTime", c.param("pageIndex"), c.param("pageSize")));
        });
        s.route(MAPI, "GET", "/api/v1-app/social2/me/praise/list", c -> {
            Accounts.User me = c.requireUser();
            List<JsonObject> list = new ArrayList<>();
            for (Social.Post p : s.social.posts(q -> q.userId == me.id)) {
                for (int liker : ids(p.likes)) {
                    list.add(praise(s, liker, 1, p.createTime, "BlogInfo", blogInfo(s, p)));
                }
            }
            for (Social.Comment cm : s.social.comments(q -> q.userId == me.id)) {
                for (int liker : ids(cm.praise)) {
                    list.add(praise(s, liker, 2, cm.createTime, "CommentInfo", commentInfo(s, cm, "BlogInfo")));
                }
            }
            return s.ok(newestFirst(list, "LikeTime", c.param("pageIndex"), c.param("pageSize")));
        });
        s.route(MAPI, "POST", "/api/v1-app/social2/me/msg/limit", c -> {
            Accounts.User me = c.requireUser();
            JsonObject d = new JsonObject();
            d.addProperty("flag", Chats.countMessage(s, me.id, StartEndpoints.parseInt(c.param("targetId"))));
            return s.ok(d);
        });
        // GetAccountsOfUser: the user's trading accounts, for the visiting card (userType 1 on a trader's account)
        s.route(MAPI, "GET", "/api/v2/trade/account/{userId}/list", c -> {
            c.requireUser();
            Accounts.User u = s.accounts.byId(StartEndpoints.parseInt(c.pathParams.get("userId")));
            if (u == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such user");
            }
            JsonArray accounts = new JsonArray();
            for (Trading.Account a : s.trading.accountsOf(u.id)) {
                Trading.Broker b = s.trading.broker(a.brokerId);
                JsonObject o = new JsonObject();
                o.addProperty("userId", a.userId);
                o.addProperty("accountIndex", a.index);
                o.addProperty("brokerId", a.brokerId);
                o.addProperty("brokerName", b == null ? "" : b.name);
                o.addProperty("mT4Account", StartEndpoints.parseInt(a.mt4Account));
                o.addProperty("userType", u.accountRole == 2 ? 1 : 0);
                o.addProperty("accountType", u.accountRole);
                o.addProperty("isExpired", a.expiresAt != 0 && a.expiresAt <= System.currentTimeMillis());
                accounts.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("accounts", accounts);
            return s.ok(d);
        });
    }

    /** The users a post's likes or a comment's praise hold (kept as a set or as a map from user to time). */
    @SuppressWarnings("unchecked")
    private static java.util.Collection<Integer> ids(Object who) {
        return who instanceof Map ? ((Map<Integer, ?>) who).keySet() : (java.util.Collection<Integer>) who;
    }

    /** A post as the chat's notice lists read it (their BlogInfo). */
    private static JsonObject blogInfo(StandInServer s, Social.Post p) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", p.id);
        o.addProperty("BlogBody", p.body);
        JsonArray files = new JsonArray();
        for (JsonObject f : p.files) {
            JsonObject file = new JsonObject();
            file.add("Url", f.get("url"));
            files.add(file);
        }
        o.add("Files", files);
        o.add("UserBaseInfo", userInfo(s, p.userId, "HeadImg"));
        return o;
    }

    /** A comment as the notice lists read it, with its post under blogKey. */
    private static JsonObject commentInfo(StandInServer s, Social.Comment cm, String blogKey) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", String.valueOf(cm.id));
        o.addProperty("Body", cm.body);
        o.addProperty("UserId", cm.userId);
        o.add("UserBaseInfo", userInfo(s, cm.userId, "AvatarUrl"));
        o.add(blogKey, blogInfo(s, s.social.post(cm.postId)));
        return o;
    }

    private static JsonObject userInfo(StandInServer s, int id, String avatarKey) {
        JsonObject o = card(s.accounts.byId(id), "NickName", "UserId", avatarKey);
        o.addProperty("UserId", String.valueOf(id));
        return o;
    }

    private static JsonObject praise(StandInServer s, int liker, int objectType, long time, String key, JsonObject info) {
        JsonObject o = new JsonObject();
        o.addProperty("UserId", liker);
        o.addProperty("ObjectType", objectType);
        o.addProperty("LikeTime", time / 1000);
        o.add("UserInfo", userInfo(s, liker, "AvatarUrl"));
        o.add(key, info);
        return o;
    }

    /** A page of items, newest first by timeKey, with their count. */
    private static JsonObject newestFirst(List<JsonObject> items, String timeKey, String index, String size) {
        items.sort((a, b) -> Long.compare(b.get(timeKey).getAsLong(), a.get(timeKey).getAsLong()));
        JsonObject d = new JsonObject();
        d.addProperty("total", items.size());
        d.add("list", page(new ArrayList<>(items), index, size));
        return d;
    }

    /** SymbolShareInfoModel: a symbol shared into a chat, with the users who follow it. */
    private static MockResponse symbolShare(StandInServer s, StandInServer.Call c) {
        c.requireUser();
        String symbol = c.param("symbolName");
        JsonArray users = new JsonArray();
        for (Accounts.User u : s.accounts.all()) {
            synchronized (s.accounts) {
                if (u.symbols.contains(symbol)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("avatarUrl", u.avatar);
                    users.add(o);
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("symbolName", symbol);
        d.addProperty("userCounts", users.size());
        d.addProperty("shareTime", String.valueOf(System.currentTimeMillis() / 1000));
        d.add("users", users);
        return s.ok(d);
    }

    private static StandInServer.Refusal refuse(String message) {
        return new StandInServer.Refusal(StandInServer.fail(200, StandInServer.FAIL, message));
    }

    /** The group id names, when me is in it. */
    private static RoutingEndpoints.Group member(StandInServer s, String id, Accounts.User me) {
        RoutingEndpoints.Group g = Chats.group(s, id);
        if (g == null) {
            throw refuse("no such group");
        }
        synchronized (g) {
            if (!g.members.contains(me.id)) {
                throw refuse("not in the group");
            }
        }
        return g;
    }

    /** The group id names, when me owns or manages it. */
    private static RoutingEndpoints.Group managed(StandInServer s, String id, Accounts.User me) {
        RoutingEndpoints.Group g = member(s, id, me);
        if (!Chats.manages(g, me.id)) {
            throw refuse("only the group's managers may");
        }
        return g;
    }

    /** A manager lets the applicants named in (while there is room) or turns them away. */
    private static MockResponse consent(StandInServer s, StandInServer.Call c, boolean agree) {
        Accounts.User me = c.requireUser();
        RoutingEndpoints.Group g = managed(s, c.param("groupId"), me);
        synchronized (g) {
            for (Accounts.User u : users(s, c.json())) {
                if (g.applicants.remove(u.id) && agree) {
                    if (g.members.size() >= g.limit) {
                        g.applicants.add(u.id);
                        return StandInServer.fail(200, StandInServer.FAIL, "the group is full");
                    }
                    g.members.add(u.id);
                }
            }
        }
        Chats.mirror(s, g);
        return s.ok(null);
    }

    /** A group as the recommendations and a user's card list it, with the viewer's status in it and its last messages. */
    private static JsonObject groupCard(StandInServer s, RoutingEndpoints.Group g, Accounts.User me) {
        JsonObject o = new JsonObject();
        o.addProperty("name", g.name);
        o.addProperty("groupId", Integer.parseInt(g.id));
        o.addProperty("icon", g.icon);
        o.addProperty("introduction", g.introduction);
        synchronized (g) {
            o.addProperty("memberCount", g.members.size());
            o.addProperty("status", status(g, me));
            o.addProperty("audit", g.approval);
        }
        o.add("lastMessages", lastMessages(s, g));
        return o;
    }

    /** 1 may join, 2 full, 3 already in. */
    private static int status(RoutingEndpoints.Group g, Accounts.User u) {
        return g.members.contains(u.id) ? 3 : g.members.size() >= g.limit ? 2 : 1;
    }

    private static JsonObject info(StandInServer s, RoutingEndpoints.Group g, Accounts.User me) {
        boolean manages = Chats.manages(g, me.id);
        JsonObject d = new JsonObject();
        synchronized (g) {
            d.addProperty("GroupId", g.id);
            d.addProperty("Name", g.name);
            d.addProperty("Icon", g.icon);
            d.addProperty("Introduction", g.introduction);
            d.addProperty("Announcement", g.announcement);
            d.addProperty("MemberCount", g.members.size());
            d.addProperty("Status", status(g, me));
            d.addProperty("Category", g.special ? 1 : 0);
            d.addProperty("Audit", g.approval && manages);
            d.addProperty("ApplyingCount", manages ? g.applicants.size() : 0);
            d.addProperty("CanInvite", g.members.contains(me.id));
            Accounts.User editor = g.announcedBy == 0 ? null : s.accounts.byId(g.announcedBy);
            if (editor != null) {
                JsonObject e = card(editor, "NickName", "UserId", "AvatarUrl");
                e.addProperty("CreateTime", g.announcedAt);
                d.add("AnnouncementEditor", e);
            }
        }
        return d;
    }

    /** The team's last two messages, as the recommendation list shows them. */
    private static JsonArray lastMessages(StandInServer s, RoutingEndpoints.Group g) {
        List<IMMessage> all = ImServer.get().sessionMessages(g.id, SessionTypeEnum.Team);
        JsonArray out = new JsonArray();
        for (IMMessage m : all.subList(Math.max(0, all.size() - 2), all.size())) {
            Accounts.User from = s.accounts.byId(StartEndpoints.parseInt(m.getFromAccount()));
            JsonObject o = from == null ? new JsonObject() : card(from, "nickName", "userId", "avatarUrl");
            o.addProperty("createTime", m.getTime() / 1000);
            o.addProperty("text", m.getContent());
            out.add(o);
        }
        return out;
    }

    /** The users the body's operateUsers name (user ids). */
    private static List<Accounts.User> users(StandInServer s, JsonObject body) {
        List<Accounts.User> out = new ArrayList<>();
        JsonElement ids = body.get("operateUsers");
        for (JsonElement e : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
            Accounts.User u = s.accounts.byId(StartEndpoints.parseInt(e.getAsString()));
            if (u != null) {
                out.add(u);
            }
        }
        return out;
    }

    /** Whether me holds the invitation to the group (the system message the invite left them). */
    private static boolean invitation(StandInServer s, Accounts.User me, String inviteId, String groupId) {
        synchronized (s.accounts) {
            for (JsonObject m : me.systemMessages) {
                JsonObject customs = m.has("customs") ? m.getAsJsonObject("customs") : null;
                if (customs != null && customs.has("invite_id") && inviteId.equals(customs.get("invite_id").getAsString())) {
                    return inviteId.startsWith(groupId + "-");
                }
            }
        }
        return false;
    }

    /** The super group (one the server runs for everyone it invites), or null. */
    private static RoutingEndpoints.Group superGroup(StandInServer s) {
        for (RoutingEndpoints.Group g : Chats.groups(s)) {
            if (g.special) {
                return g;
            }
        }
        return null;
    }

    /** A super group's invitation is a system message of category 110009 among the user's. */
    private static boolean invitedToSuperGroup(StandInServer s, Accounts.User me) {
        synchronized (s.accounts) {
            for (JsonObject m : me.systemMessages) {
                if (m.has("category") && m.get("category").getAsInt() == 110009) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 1: the users me follows; 2: the users following me. */
    private static List<Accounts.User> related(StandInServer s, Accounts.User me, int type) {
        List<Accounts.User> out = new ArrayList<>();
        for (Accounts.User u : s.accounts.all()) {
            if (u.id != me.id && (type == 1 ? Chats.follows(s, me.id, u.id) : Chats.follows(s, u.id, me.id))) {
                out.add(u);
            }
        }
        return out;
    }

    /** u's name, id and avatar under the keys a model reads them (empty, id 0, for no user). */
    private static JsonObject card(Accounts.User u, String name, String id, String avatar) {
        JsonObject o = new JsonObject();
        o.addProperty(name, u == null ? "" : u.nickName);
        o.addProperty(id, u == null ? 0 : u.id);
        o.addProperty(avatar, u == null ? "" : u.avatar);
        return o;
    }

    private static JsonArray page(List<JsonElement> items, String index, String size) {
        int i = Math.max(1, StartEndpoints.parseInt(index)), n = StartEndpoints.parseInt(size);
        if (n <= 0) {
            n = items.size();
        }
        JsonArray out = new JsonArray();
        for (int k = (i - 1) * n; k < Math.min(items.size(), i * n); k++) {
            out.add(items.get(k));
        }
        return out;
    }
}
