// Part of the stand-in for the app's outside server: people on the social side, answered from Social and
// Accounts.follows: fans, follows and visitors lists, a user's home (activity stream, posts, comments, pinned
// posts, counts; the visits its page reports), recommended users (those the viewer does not follow, most fans
// first), user and global search, and the older feed shapes (SocialRecommendFeedResponse) over the same posts.
package server;

import static server.StandInServer.MAPI;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Registers GET and POST handlers on the StandInServer that read path and query parameters, build
 * Gson objects from the shared Social and Accounts state, and return them through s.ok, with
 * paging left to SocialEndpoints.paged and page2. The fans, follows and visitors lists go through
 * people, which skips ids with no account. The activity stream gathers time and event pairs from
 * posts and comments and sorts them newest first before paging. The feed routes pass an
 * IntFunction that builds a Predicate for the viewer; feed combines it with Social.visible and
 * hands the result to oldFeed.
 */
final class SocialUserEndpoints implements StandInServer.Module {

    @Override
    public void register(StandInServer s) {
        Social social = s.social;

        // ---- fans, follows, visitors: ResponsePage2<GetMyAttentionResponse>
        s.route(MAPI, "GET", "/api/v1-app/social2/me/fans", c -> {
            Accounts.User u = c.requireUser();
            return s.ok(people(s, social.fansOf(u.id), u.id, c.param("pageIndex"), c.param("pageSize")));
        });
        s.route(MAPI, "GET", "/api/v1-app/social2/fans/{userId}", c ->
                s.ok(people(s, social.fansOf(Social.number(c.pathParams.get("userId"))), SocialEndpoints.viewer(c), c.param("pageIndex"), c.param("pageSize"))));
        s.route(MAPI, "GET", "/api/v1-app/social2/attentions/{userId}", c ->
                s.ok(people(s, social.followedBy(Social.number(c.pathParams.get("userId"))), SocialEndpoints.viewer(c), c.param("pageIndex"), c.param("pageSize"))));
        s.route(MAPI, "GET", "/api/v4/social/user/visit/", c -> {
            List<Integer> ids = new ArrayList<>();
            social.visitors(Social.number(c.param("UserId"))).forEach(e -> ids.add(e.getKey()));
            return s.ok(people(s, ids, SocialEndpoints.viewer(c), c.param("PageIndex"), c.param("PageSize")));
        });
        s.route(MAPI, "GET", "/api/v4/social/user/visit", c -> {
            JsonArray items = new JsonArray();
            List<Map.Entry<Integer, Long>> visits = social.visitors(Social.number(c.param("UserId")));
            for (Map.Entry<Integer, Long> e : visits) {
                items.add(SocialEndpoints.visitor(social, e.getKey(), e.getValue()));
            }
            JsonObject d = new JsonObject();
            d.add("items", SocialEndpoints.paged(items, c.param("PageIndex"), c.param("PageSize")));
            d.addProperty("totalCount", String.valueOf(items.size()));
            return s.ok(d);
        });
        // the users the signed-in user follows whose nickname holds NickName (the @ picker): UserBaseInfoBean
        s.route(MAPI, "GET", "/api/v4/social/user/attentions/search", c -> {
            Accounts.User u = c.requireUser();
            String name = c.param("NickName").toLowerCase(Locale.ROOT);
            JsonArray items = new JsonArray();
            for (int id : social.followedBy(u.id)) {
                JsonObject card = social.user(id);
                if (card.get("nickName").getAsString().toLowerCase(Locale.ROOT).contains(name)) {
                    items.add(card);
                }
            }
            return s.ok(SocialEndpoints.page2(items, c.param("PageIndex"), c.param("PageSize")));
        });
        s.route(MAPI, "GET", "/api/v4/social/recommend/attention", c -> {
            int viewer = SocialEndpoints.viewer(c);
            List<Accounts.User> users = s.accounts.all();
            users.removeIf(u -> u.id == viewer || social.follows(viewer, u.id) || social.postsOf(u.id).isEmpty());
            users.sort((a, b) -> social.fansOf(b.id).size() - social.fansOf(a.id).size());
            JsonArray items = new JsonArray();
            for (Accounts.User u : users) {
                JsonObject info = new JsonObject();
                info.add("baseInfo", social.user(u.id));
                info.addProperty("blogCount", String.valueOf(social.postsOf(u.id).size()));
                info.addProperty("fansCount", String.valueOf(social.fansOf(u.id).size()));
                info.addProperty("isAttentionMe", social.follows(u.id, viewer));
                JsonObject o = new JsonObject();
                o.addProperty("type", 1);
                o.add("user", info);
                items.add(o);
            }
            return s.ok(SocialEndpoints.page2(items, "1", "15"));
        });
        s.route(MAPI, "GET", "/api/v4/social/recommend/users", c -> s.ok(new JsonObject()));

        // a visit to a user's page (the page reports it)
        s.route(MAPI, "POST", "/api/v1-app/me/visit/set", c -> {
            Accounts.User u = c.requireUser();
            int userId = Social.number(c.param("userId"));
            if (s.accounts.byId(userId) == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such user");
            }
            social.visit(userId, u.id);
            return s.ok(null);
        });
        // whether a user's texts need translating for the reader: the stand-in keeps no languages, so never
        s.route(MAPI, "POST", "/api/v1-app/common/need/translate", c -> {
            c.requireUser();
            JsonObject d = new JsonObject();
            d.addProperty("flag", false);
            return s.ok(d);
        });

        // ---- a user's home
        // the activity stream: posts (event 1), likes (2), comments (3) and collects (4), newest first
        s.route(MAPI, "GET", "/api/v4/social/user/information", c -> {
            int viewer = SocialEndpoints.viewer(c), userId = Social.number(c.param("UserId"));
            List<Object[]> events = new ArrayList<>();
            for (Social.Post p : social.posts(p -> social.visible(p, viewer))) {
                if (p.userId == userId && !p.isReview()) {
                    events.add(new Object[]{p.createTime, event(social, 1, p, null, viewer)});
                }
                if (p.likes.containsKey(userId)) {
                    events.add(new Object[]{p.likes.get(userId), event(social, 2, p, null, viewer)});
                }
                if (p.collects.containsKey(userId)) {
                    events.add(new Object[]{p.collects.get(userId), event(social, 4, p, null, viewer)});
                }
            }
            for (Social.Comment r : social.comments(r -> r.userId == userId)) {
                events.add(new Object[]{r.createTime, event(social, 3, social.post(r.postId), r, viewer)});
            }
            events.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
            JsonArray items = new JsonArray();
            events.forEach(e -> items.add((JsonObject) e[1]));
            return s.ok(SocialEndpoints.page2(items, c.param("PageIndex"), c.param("PageSize")));
        });
        // the user's comments (event 3), newest first; totalCount for the tab's count as well
        s.route(MAPI, "GET", "/api/v4/social/user/comment", c -> {
            int viewer = SocialEndpoints.viewer(c), userId = Social.number(c.param("UserId"));
            List<Social.Comment> list = social.comments(r -> r.userId == userId);
            JsonArray items = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) {
                items.add(event(social, 3, social.post(list.get(i).postId), list.get(i), viewer));
            }
            JsonObject d = SocialEndpoints.page2(items, c.param("PageIndex"), c.param("PageSize"));
            d.addProperty("totalCount", String.valueOf(items.size()));
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/api/v4/social/user/complex", c -> {
            int userId = Social.number(c.param("UserId"));
            JsonObject d = new JsonObject();
            d.addProperty("totalCount", String.valueOf(social.postsOf(userId).size()));
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/api/v1-app/social2/personal/{userId}/new-blogs", c -> {
            int viewer = SocialEndpoints.viewer(c);
            return s.ok(oldFeed(social, SocialEndpoints.byAuthor(social, Social.number(c.pathParams.get("userId")), viewer), viewer,
                    c.param("pageIndex"), c.param("pageSize")));
        });
        s.route(MAPI, "GET", "/api/v1-app/social2/users/{userId}/top-blogs", c -> {
            int viewer = SocialEndpoints.viewer(c), userId = Social.number(c.pathParams.get("userId"));
            JsonArray items = new JsonArray();
            for (Social.Post p : social.posts(p -> p.userId == userId && p.personalTop && social.visible(p, viewer))) {
                JsonObject blog = social.blog(p, viewer), o = new JsonObject();
                for (String key : new String[]{"id", "title", "files", "intro", "isLongBlog", "userBaseInfo", "createTime"}) {
                    o.add(key, blog.get(key));
                }
                items.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("items", SocialEndpoints.paged(items, c.param("pageIndex"), c.param("pageSize")));
            return s.ok(d);
        });

        // ---- search
        s.route(MAPI, "GET", "/api/v1-app/social2/blog/user/search", c -> {
            int viewer = SocialEndpoints.viewer(c);
            JsonArray items = new JsonArray();
            for (Accounts.User u : named(s, c.param("key"))) {
                JsonObject base = new JsonObject();
                base.addProperty("userId", u.id);
                base.addProperty("nickName", u.nickName);
                base.addProperty("headImg", u.avatar);
                base.addProperty("userIntro", u.introduction);
                base.addProperty("accountRole", u.accountRole);
                JsonObject o = new JsonObject();
                o.add("baseInfo", base);
                o.addProperty("attentionCount", social.followedBy(u.id).size());
                o.addProperty("fansCount", social.fansOf(u.id).size());
                items.add(o);
            }
            JsonArray followed = new JsonArray();
            social.followedBy(viewer).forEach(followed::add);
            JsonObject d = new JsonObject();
            d.addProperty("totalCount", items.size());
            d.add("items", SocialEndpoints.paged(items, c.param("pageIndex"), c.param("pageSize")));
            d.add("attentionUserIds", followed);
            return s.ok(d);
        });
        // users and topics whose names hold keyword
        s.route(MAPI, "GET", "/api/v1-app/social2/search/all", c -> {
            int viewer = SocialEndpoints.viewer(c);
            String key = c.param("keyword").toLowerCase(Locale.ROOT);
            JsonArray users = new JsonArray();
            for (Accounts.User u : named(s, key)) {
                JsonObject base = new JsonObject();
                base.addProperty("UserId", String.valueOf(u.id));
                base.addProperty("NickName", u.nickName);
                base.addProperty("AvatarUrl", u.avatar);
                base.addProperty("Intro", u.introduction);
                base.addProperty("AccountRole", u.accountRole);
                JsonObject o = new JsonObject();
                o.add("BaseInfo", base);
                o.addProperty("FansCount", String.valueOf(social.fansOf(u.id).size()));
                o.addProperty("AttentionCount", String.valueOf(social.followedBy(u.id).size()));
                o.addProperty("BlogCount", String.valueOf(social.postsOf(u.id).size()));
                users.add(o);
            }
            JsonArray followers = new JsonArray(), followings = new JsonArray();
            social.fansOf(viewer).forEach(id -> followers.add(String.valueOf(id)));
            social.followedBy(viewer).forEach(id -> followings.add(String.valueOf(id)));
            JsonObject userInfo = new JsonObject();
            userInfo.addProperty("TotalCount", users.size());
            userInfo.add("Items", users);
            userInfo.add("Followers", followers);
            userInfo.add("Followings", followings);
            JsonArray topics = new JsonArray();
            for (Social.Topic t : social.topics(t -> t.title.toLowerCase(Locale.ROOT).contains(key))) {
                JsonObject stats = new JsonObject();
                stats.addProperty("ReadCount", t.visitors.size());
                stats.addProperty("BlogCount", social.postsOf(t).size());
                JsonObject o = new JsonObject();
                o.addProperty("Id", t.id);
                o.addProperty("Title", t.title);
                o.addProperty("Intro", t.intro);
                o.addProperty("Icon", t.icon);
                o.addProperty("Category", t.category);
                o.addProperty("UserId", t.userId);
                o.addProperty("IsFollowed", t.followers.containsKey(viewer));
                o.add("StatisticsInfo", stats);
                topics.add(o);
            }
            JsonObject topicInfo = new JsonObject();
            topicInfo.addProperty("TotalCount", topics.size());
            topicInfo.add("Items", topics);
            JsonObject d = new JsonObject();
            d.add("UserInfo", userInfo);
            d.add("TopicInfo", topicInfo);
            return s.ok(d);
        });

        // ---- the older feed shape over the same posts
        s.route(MAPI, "GET", "/api/v4/social/feed/recommend", c -> feed(s, c, viewer -> p -> true));
        s.route(MAPI, "GET", "/api/v4/social/feed/new", c -> feed(s, c, viewer -> p -> true));
        s.route(MAPI, "GET", "/api/v4/social/feed/hot", c -> feed(s, c, viewer -> p -> !p.likes.isEmpty() || !social.comments(r -> r.postId == p.id).isEmpty()));
        s.route(MAPI, "GET", "/api/v4/social/feed/attention", c -> feed(s, c, viewer -> p -> p.userId == viewer || social.follows(viewer, p.userId)));
        s.route(MAPI, "GET", "/api/v4/social/feed/mine", c -> feed(s, c, viewer -> p -> p.userId == viewer));
        s.route(MAPI, "GET", "/api/v4/social/feed/collect", c -> feed(s, c, viewer -> p -> p.collects.containsKey(viewer)));
        s.route(MAPI, "GET", "/api/v4/social/feed/search", c -> feed(s, c, viewer -> p -> p.body.toLowerCase(Locale.ROOT).contains(c.param("KeyWord").toLowerCase(Locale.ROOT))));
        s.route(MAPI, "GET", "/api/v4/social/feed/symbol", c -> feed(s, c, viewer -> p -> p.hasLabel(Social.SYMBOL_LABEL, c.param("Symbol"))));
        s.route(MAPI, "GET", "/api/v4/social/feed/topic", c -> topicFeed(s, c, false));
        for (String kind : new String[]{"/new", "/hot", "/elite"}) {
            s.route(MAPI, "GET", "/api/v4/social/feed/topic" + kind, c -> topicFeed(s, c, kind.equals("/elite")));
        }
    }

    /** The older feed of a topic's posts (elite: those pinned on it). */
    private static okhttp3.mockwebserver.MockResponse topicFeed(StandInServer s, StandInServer.Call c, boolean elite) {
        Social.Topic t = s.social.topic(Social.number(c.param("TopicId")));
        List<Social.Post> posts = t == null ? new ArrayList<>() : s.social.postsOf(t);
        return feed(s, c, viewer -> p -> posts.contains(p) && (!elite || p.top));
    }

    /** A SocialRecommendFeedResponse of the posts the viewer may see that pass the filter made for them. */
    private static okhttp3.mockwebserver.MockResponse feed(StandInServer s, StandInServer.Call c, java.util.function.IntFunction<Predicate<Social.Post>> filter) {
        int viewer = SocialEndpoints.viewer(c);
        Predicate<Social.Post> keep = filter.apply(viewer);
        return s.ok(oldFeed(s.social, s.social.posts(p -> s.social.visible(p, viewer) && keep.test(p)), viewer,
                c.param("PageIndex"), c.param("PageSize")));
    }

    private static JsonObject oldFeed(Social social, List<Social.Post> posts, int viewer, String index, String size) {
        JsonArray all = new JsonArray();
        for (Social.Post p : posts) {
            JsonObject o = new JsonObject();
            o.addProperty("type", 1);
            o.addProperty("blogId", p.id);
            o.add("blog", social.blog(p, viewer));
            all.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("items", SocialEndpoints.paged(all, index, size));
        d.addProperty("totalCount", all.size());
        return d;
    }

    /** UserComplexResponse: an event of kind code on post p (with the comment r for a comment). */
    private static JsonObject event(Social social, int code, Social.Post p, Social.Comment r, int viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("eventCode", code);
        if (p != null) {
            o.add("blogItem", social.blog(p, viewer));
        }
        if (r != null) {
            JsonObject comment = new JsonObject();
            comment.addProperty("id", String.valueOf(r.id));
            comment.addProperty("body", r.body);
            comment.addProperty("likesCount", r.praise.size());
            comment.add("userBaseInfo", social.user(r.userId));
            comment.add("files", new JsonArray());
            o.add("commentItem", comment);
        }
        return o;
    }

    private static List<Accounts.User> named(StandInServer s, String key) {
        String k = key.toLowerCase(Locale.ROOT);
        List<Accounts.User> users = s.accounts.all();
        users.removeIf(u -> k.isEmpty() || u.nickName.isEmpty() || !u.nickName.toLowerCase(Locale.ROOT).contains(k));
        return users;
    }

    /** ResponsePage2<GetMyAttentionResponse> of users as viewer sees them. */
    private static JsonObject people(StandInServer s, List<Integer> ids, int viewer, String index, String size) {
        JsonArray items = new JsonArray();
        for (int id : ids) {
            if (s.accounts.byId(id) == null) {
                continue;
            }
            JsonObject info = new JsonObject();
            info.add("baseInfo", CommentEndpoints.user2(s.social, id));
            info.addProperty("attentionCount", s.social.followedBy(id).size());
            info.addProperty("fansCount", s.social.fansOf(id).size());
            info.addProperty("blogCount", s.social.postsOf(id).size());
            JsonObject o = new JsonObject();
            o.add("userInfo", info);
            o.addProperty("attentionHe", s.social.follows(viewer, id));
            o.addProperty("attentionMe", s.social.follows(id, viewer));
            items.add(o);
        }
        return SocialEndpoints.page2(items, index, size);
    }
}
