// Part of the stand-in for the app's outside server: the social side's routes (posts, feeds, actions on posts,
// topics), answered from Social's state and Accounts.follows.
package server;

import static server.StandInServer.MAPI;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class SocialEndpoints implements StandInServer.Module {

    @Override
    public void register(StandInServer s) {
        Social social = s.social;

        // ---- posts
        s.route(MAPI, "POST", "/api/v4/social/blog/save", c -> {
            Accounts.User u = c.requireUser();
            Social.Post p = social.save(u.id, c.json());
            if (p == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "empty post");
            }
            return s.ok(result(true, p.id, ""));
        });
        s.route(MAPI, "DELETE", "/api/v4/social/blog/delete/{id}", c -> {
            Accounts.User u = c.requireUser();
            Social.Post p = social.post(Social.number(c.pathParams.get("id")));
            if (p == null || p.userId != u.id) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such post of yours");
            }
            social.delete(p);
            return s.ok(result(true, p.id, ""));
        });

        // ---- feeds: SocialFeedPageResponse pages of BlogBean
        s.route(MAPI, "GET", "/api/v4/social/blogs/attentions", c -> {
            Accounts.User u = c.requireUser();
            List<Integer> followed = social.followedBy(u.id);
            return s.ok(feedPage(social, social.posts(p -> (p.userId == u.id || followed.contains(p.userId)) && social.visible(p, u.id)),
                    u.id, c));
        });
        s.route(MAPI, "GET", "/api/v4/social/blogs/by-user", c -> {
            int viewer = viewer(c), userId = Social.number(c.param("userId"));
            return s.ok(feedPage(social, byAuthor(social, userId, viewer), viewer, c));
        });
        for (String kind : new String[]{"hot", "new", "elite"}) {
            s.route(MAPI, "GET", "/api/v4/social/blogs/topic/" + kind, c -> {
                int viewer = viewer(c);
                Social.Topic t = social.topic(Social.number(c.param("topicId")));
                List<Social.Post> posts = t == null ? new ArrayList<>() : social.postsOf(t);
                posts.removeIf(p -> !social.visible(p, viewer) || kind.equals("elite") && !p.top);
                if (kind.equals("hot")) {
                    posts.sort((a, b) -> heat(social, b) - heat(social, a));
                }
                return s.ok(feedPage(social, posts, viewer, c));
            });
        }
        s.route(MAPI, "GET", "/api/v4/social/blogs/new-symbol", c -> {
            int viewer = viewer(c);
            String symbol = c.param("Symbol");
            // tagged with the symbol's name or with its topic's id (a long article's trade record), as the symbol's topic lists them
            List<Social.Post> posts = symbol.isEmpty() ? new ArrayList<>() : social.postsOf(social.symbolTopic(symbol));
            posts.removeIf(p -> !social.visible(p, viewer));
            return s.ok(feedPage(social, posts, viewer, c));
        });
        s.route(MAPI, "GET", "/api/v4/social/blogs/favorites", c -> {
            Accounts.User u = c.requireUser();
            JsonArray items = new JsonArray();
            for (Social.Post p : social.posts(p -> p.collects.containsKey(u.id))) {
                JsonObject item = new JsonObject();
                item.add("blog", social.blog(p, u.id));
                items.add(item);
            }
            return s.ok(page2(items, c.param("PageIndex"), c.param("PageSize")));
        });
        // the recommend feed: every post the viewer may see, newest first, each as a blog card (type 1)
        s.route(MAPI, "GET", "/api/v4/social/recommend", c -> {
            int viewer = viewer(c);
            JsonArray items = new JsonArray();
            for (Social.Post p : social.posts(p -> social.visible(p, viewer) && !p.notRecommended)) {
                JsonObject item = new JsonObject();
                item.addProperty("type", 1);
                item.addProperty("id", String.valueOf(p.id));
                item.add("blog", social.blog(p, viewer));
                // reason 1: liked by users the viewer follows (their names in the detail)
                JsonArray likers = new JsonArray();
                for (int id : p.likes.keySet()) {
                    if (social.follows(viewer, id)) {
                        JsonObject liker = new JsonObject();
                        liker.addProperty("UserId", id);
                        liker.addProperty("NickName", social.user(id).get("nickName").getAsString());
                        likers.add(liker);
                    }
                }
                item.addProperty("recommendReason", likers.size() == 0 ? 0 : 1);
                item.addProperty("recommendReasonDetail", likers.size() == 0 ? "" : likers.toString());
                items.add(item);
            }
            return s.ok(page2(items, c.param("PageIndex"), "15"));
        });
        // the recommend feed's scene tabs: the stand-in publishes no scenes
        s.route(MAPI, "GET", "/api/v4/social/recommend/scene", c -> s.ok(page2(new JsonArray(), "1", "15")));
        s.route(MAPI, "GET", "/api/v4/social/search/all", c -> {
            int viewer = viewer(c);
            String key = c.param("Keyword").toLowerCase(Locale.ROOT);
            JsonObject page = feedPage(social, social.posts(p -> social.visible(p, viewer)
                    && (p.body.toLowerCase(Locale.ROOT).contains(key) || p.title.toLowerCase(Locale.ROOT).contains(key))), viewer, c);
            JsonObject d = new JsonObject();
            d.add("blogInfo", page);
            d.addProperty("totalCount", page.get("totalCount").getAsInt());
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/api/v1-app/fcoin/isExpired", c -> {
            Accounts.User u = c.requireUser();
            JsonObject d = new JsonObject();
            // a rule of the stand-in: the user is told while F-coins they hold expire within 7 days
            d.addProperty("needToSendNotice", s.accounts.fcoins(u, System.currentTimeMillis() + 7 * 86_400_000L) > 0);
            return s.ok(d);
        });

        // ---- actions on posts
        s.route(MAPI, "POST", "/api/v4/social/likes", c -> {
            Accounts.User u = c.requireUser();
            Social.Post p = social.post(Social.number(c.param("ObjectId")));
            if (p == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such post");
            }
            synchronized (social) {
                if ("Add".equalsIgnoreCase(c.param("Action"))) {
                    p.likes.putIfAbsent(u.id, System.currentTimeMillis());
                } else {
                    p.likes.remove(u.id);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("isResult", true);
            return s.ok(d);
        });
        s.route(MAPI, "PUT", "/api/v1-app/social2/collect/deal", c -> {
            Accounts.User u = c.requireUser();
            Social.Post p = social.post(Social.number(c.param("objId")));
            if (p == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such post");
            }
            boolean collected;
            synchronized (social) {
                collected = p.collects.putIfAbsent(u.id, System.currentTimeMillis()) == null || p.collects.remove(u.id) == null;
            }
            return s.ok(result(true, p.id, collected ? "collected" : "uncollected"));
        });
        s.route(MAPI, "POST", "/api/v1-app/social2/recommand/disinclination", c -> {
            Accounts.User u = c.requireUser();
            social.notInterested(u.id, Social.number(c.param("RecommendId")));
            return s.ok(result(true, Social.number(c.param("RecommendId")), ""));
        });
        s.route(MAPI, "PUT", "/api/v4/im/set/relation", c -> {
            Accounts.User u = c.requireUser();
            int other = Social.number(c.param("ToUser"));
            social.block(u.id, other, "1".equals(c.param("Flag")));
            return s.ok(result(true, other, ""));
        });
        // pins a post on its author's page (one at a time), or takes the pin off
        s.route(MAPI, "POST", "/api/v4/social/top-blog", c -> {
            Accounts.User u = c.requireUser();
            Social.Post p = social.post(Social.number(c.param("blogId")));
            if (p == null || p.userId != u.id) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such post of yours");
            }
            pin(social, p, "1".equals(c.param("action"))); // 1 pins, 2 takes the pin off
            return s.ok(result(true, p.id, ""));
        });
        s.route(MAPI, "PUT", "/api/v1-app/social2/mine/top-blog", c -> {
            Accounts.User u = c.requireUser();
            Social.Post p = social.post(Social.number(c.param("blogId")));
            if (p == null || p.userId != u.id) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such post of yours");
            }
            pin(social, p, !p.personalTop);
            return s.ok(result(true, p.id, ""));
        });

        // ---- trade notes: posts that carry a trade record (a file of ExtType 1)
        s.route(MAPI, "GET", "/api/v4/social/trade-note/list", c -> {
            int viewer = viewer(c);
            List<String> symbols = new ArrayList<>();
            for (String symbol : c.param("Symbols").split(",")) {
                if (!symbol.trim().isEmpty()) {
                    symbols.add(symbol.trim());
                }
            }
            List<Social.Post> notes = social.posts(p -> tradeNote(p) && social.visible(p, viewer)
                    && (symbols.isEmpty() || symbols.stream().anyMatch(sym -> p.hasLabel(Social.SYMBOL_LABEL, sym)
                    || p.hasLabel(Social.SYMBOL_LABEL, String.valueOf(social.symbolTopic(sym).id)))));
            if ("1".equals(c.param("OrderByType"))) {
                notes.sort((a, b) -> b.likes.size() - a.likes.size());
            }
            return s.ok(feedPage(social, notes, viewer, c));
        });
        // the authors of trade notes by the likes their notes got, with their newest note
        s.route(MAPI, "GET", "/api/v4/social/trade-note/likes/rank", c -> {
            java.util.Map<Integer, Integer> likes = new java.util.LinkedHashMap<>();
            java.util.Map<Integer, Social.Post> newest = new java.util.HashMap<>();
            for (Social.Post p : social.posts(SocialEndpoints::tradeNote)) {
                likes.merge(p.userId, p.likes.size(), Integer::sum);
                newest.putIfAbsent(p.userId, p);
            }
            List<Integer> authors = new ArrayList<>(likes.keySet());
            authors.sort((a, b) -> likes.get(b) - likes.get(a));
            JsonArray items = new JsonArray();
            for (int id : authors.subList(0, Math.min(authors.size(), Math.max(1, Social.number(c.param("Count")))))) {
                JsonObject card = social.user(id), info = new JsonObject(), note = new JsonObject(), o = new JsonObject();
                info.addProperty("userId", id);
                info.addProperty("nickName", card.get("nickName").getAsString());
                info.addProperty("avatarUrl", card.get("avatarUrl").getAsString());
                info.addProperty("accountRole", card.get("accountRole").getAsInt());
                note.addProperty("id", newest.get(id).id);
                note.addProperty("title", newest.get(id).title);
                o.add("userInfo", info);
                o.addProperty("likeCount", likes.get(id));
                o.add("newestTradeNoteBlog", note);
                items.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("items", items);
            return s.ok(d);
        });
        // the trade note template: the stand-in publishes none
        s.route(MAPI, "GET", "/api/v4/social/trade-node/template", c -> s.ok(new JsonObject()));
        // GetUserInfo: a user's nickname and card
        s.route(MAPI, "GET", "/api/v1-app/account/users/{userId}_{index}", c -> {
            Accounts.User u = s.accounts.byId(Social.number(c.pathParams.get("userId")));
            if (u == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such user");
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", u.id);
            user.addProperty("userId", u.id);
            user.addProperty("nickName", u.nickName);
            user.addProperty("avatar", u.avatar);
            user.addProperty("introduction", u.introduction);
            user.addProperty("accountRole", u.accountRole);
            user.addProperty("createTime", String.valueOf(u.createTime)); // ms, as the older trader page reads it
            user.addProperty("birthday", "0"); // seconds; 0 is "not set"
            JsonObject d = new JsonObject();
            d.add("user", user);
            return s.ok(d);
        });

        // ---- topics
        // action: 1 unfollow, 2 follow, 3 pin, 4 unpin (a pin needs a follow)
        s.route(MAPI, "GET", "/api/v1-app/topics/operate", c -> {
            Accounts.User u = c.requireUser();
            Social.Topic t = social.topic(Social.number(c.param("topicId")));
            int action = Social.number(c.param("action"));
            boolean done = t != null;
            synchronized (social) {
                if (t != null && action == 1) {
                    done = t.followers.remove(u.id) != null;
                } else if (t != null && action == 2) {
                    done = t.followers.putIfAbsent(u.id, false) == null;
                } else if (t != null && (action == 3 || action == 4)) {
                    done = t.followers.containsKey(u.id);
                    if (done) {
                        t.followers.put(u.id, action == 3);
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("flag", done);
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/api/v1-app/me/topics", c -> {
            int viewer = viewer(c), userId = Social.number(c.param("userId"));
            int who = userId > 0 ? userId : viewer;
            List<Social.Topic> list = social.topics(t -> t.followers.containsKey(who));
            list.sort((a, b) -> Boolean.compare(b.followers.get(who), a.followers.get(who)));
            return s.ok(page2(topics(social, list, viewer), c.param("pageIndex"), c.param("pageSize")));
        });
        s.route(MAPI, "GET", "/api/v1-app/topics/labelList", c -> {
            int viewer = viewer(c);
            List<Social.Topic> list = social.topics(t -> t.category == Social.TOPIC);
            list.sort((a, b) -> social.postsOf(b).size() - social.postsOf(a).size());
            return s.ok(page2(topics(social, list, viewer), c.param("index"), c.param("size")));
        });
        s.route(MAPI, "GET", "/api/v1-app/topics/searchTopics", c -> {
            int viewer = viewer(c);
            String key = c.param("keyword").toLowerCase(Locale.ROOT);
            return s.ok(page2(topics(social, social.topics(t -> t.title.toLowerCase(Locale.ROOT).contains(key)), viewer),
                    c.param("index"), c.param("size")));
        });
        // topics that share posts with the topic
        s.route(MAPI, "GET", "/api/v1-app/topics/relatedTopics", c -> {
            int viewer = viewer(c);
            return s.ok(page2(topics(social, related(social, Social.number(c.param("topicId"))), viewer), c.param("pageIndex"), c.param("pageSize")));
        });
        s.route(MAPI, "GET", "/api/v4/social/topic/related", c -> {
            JsonArray items = new JsonArray();
            for (Social.Topic t : related(social, Social.number(c.param("topicId")))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", t.id);
                o.addProperty("category", t.category);
                o.addProperty("title", t.title);
                o.addProperty("readCount", t.visitors.size());
                o.addProperty("commentCount", social.postsOf(t).size());
                items.add(o);
            }
            return s.ok(page2(items, c.param("PageIndex"), c.param("PageSize")));
        });
        s.route(MAPI, "GET", "/api/v1-app/topics/labelsById", c -> {
            int viewer = viewer(c);
            Social.Post p = social.post(Social.number(c.param("blogId")));
            List<Social.Topic> list = new ArrayList<>();
            if (p != null) {
                list = social.topics(t -> p.hasLabel(Social.TOPIC_LABEL, String.valueOf(t.id)));
            }
            return s.ok(page2(topics(social, list, viewer), c.param("pageIndex"), c.param("pageSize")));
        });
        // the topics a user posts in most
        s.route(MAPI, "GET", "/api/v1-app/me/kolLabels", c -> {
            int viewer = viewer(c), userId = Social.number(c.param("userId"));
            List<Social.Topic> list = social.topics(t -> social.postsOf(t).stream().anyMatch(p -> p.userId == userId));
            return s.ok(page2(topics(social, list, viewer), c.param("pageIndex"), c.param("pageSize")));
        });
        s.route(MAPI, "GET", "/api/v1-app/topics/list", c -> {
            JsonArray items = new JsonArray();
            for (Social.Topic t : social.topics(t -> t.category == Social.TOPIC)) {
                JsonObject o = new JsonObject();
                o.addProperty("Id", String.valueOf(t.id));
                o.addProperty("Title", t.title);
                o.addProperty("Intro", t.intro);
                o.addProperty("Icon", t.icon);
                o.addProperty("Cover", t.cover);
                o.addProperty("Category", t.category);
                o.addProperty("UserId", t.userId);
                o.addProperty("CreateTime", String.valueOf(t.createTime));
                items.add(o);
            }
            JsonObject d = page2(items, c.param("index"), c.param("size"));
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/api/v1-app/topics/topicBlogs", c -> {
            int viewer = viewer(c);
            Social.Topic t = social.topic(Social.number(c.param("topicId")));
            if (t == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such topic");
            }
            synchronized (social) {
                if (viewer > 0) {
                    t.visitors.remove(viewer);
                    t.visitors.put(viewer, System.currentTimeMillis());
                }
            }
            List<Social.Post> posts = social.postsOf(t);
            JsonObject topic = new JsonObject();
            topic.addProperty("Id", String.valueOf(t.id));
            topic.addProperty("UserId", t.userId);
            topic.addProperty("Title", t.title);
            topic.addProperty("SubTitle", t.intro);
            topic.addProperty("Intro", t.intro);
            topic.addProperty("Icon", t.icon);
            topic.addProperty("Cover", t.cover);
            topic.addProperty("CreateTime", String.valueOf(t.createTime));
            topic.addProperty("IsFollowed", t.followers.containsKey(viewer));
            topic.addProperty("TopicCommentCount", posts.size());
            JsonObject stats = new JsonObject();
            stats.addProperty("ReadCount", t.visitors.size());
            stats.addProperty("CommentCount", posts.size());
            stats.addProperty("FavoriteCount", t.followers.size());
            topic.add("StatisticsInfo", stats);
            JsonObject owner = new JsonObject();
            JsonObject card = social.user(t.userId);
            owner.addProperty("UserId", String.valueOf(t.userId));
            owner.addProperty("NickName", card.get("nickName").getAsString());
            owner.addProperty("AvatarUrl", card.get("avatarUrl").getAsString());
            topic.add("UserBaseInfo", owner);
            // a brand's topic names the broker the brand stands for
            Brands.Brand brand = Brands.of(s).ofUser(t.userId);
            boolean brandTopic = brand != null && brand.labelId == t.id;
            topic.addProperty("BrokerId", brandTopic ? brand.brokerId : 0);
            topic.addProperty("BrokerName", brandTopic ? brand.name : "");
            JsonArray subBrokers = new JsonArray();
            if (brandTopic) {
                brand.subBrokerIds.forEach(subBrokers::add);
            }
            topic.add("SubBrokerIds", subBrokers);
            JsonObject d = new JsonObject();
            d.add("Topic", topic);
            d.addProperty("BlogTotalCount", String.valueOf(posts.size()));
            d.addProperty("HasEliteBlog", posts.stream().anyMatch(p -> p.top));
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/api/v1-app/topics/topicIdByName", c -> {
            String symbol = c.param("symbol");
            if (symbol.trim().isEmpty()) {
                return StandInServer.fail(200, StandInServer.FAIL, "no symbol");
            }
            JsonObject d = new JsonObject();
            d.addProperty("topicId", social.symbolTopic(symbol.trim()).id);
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/api/v1-app/topics/recentVisitors", c -> {
            Social.Topic t = social.topic(Social.number(c.param("topicId")));
            int size = Math.max(1, Social.number(c.param("size")));
            JsonArray items = new JsonArray();
            if (t != null) {
                List<Integer> ids;
                synchronized (social) {
                    ids = new ArrayList<>(t.visitors.keySet());
                }
                for (int i = ids.size() - 1; i >= 0 && items.size() < size; i--) {
                    items.add(visitor(social, ids.get(i), t.visitors.get(ids.get(i))));
                }
            }
            JsonObject d = new JsonObject();
            d.add("items", items);
            d.addProperty("totalCount", String.valueOf(t == null ? 0 : t.visitors.size()));
            return s.ok(d);
        });
        // topic categories for the topic picker: the categories topics are published in
        s.route(MAPI, "GET", "/api/v4/social/labels/list", c -> {
            JsonArray items = new JsonArray();
            for (int category : new int[]{Social.TOPIC, Social.SYMBOL_TOPIC}) {
                if (!social.topics(t -> t.category == category).isEmpty()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("category", String.valueOf(category));
                    o.addProperty("displayName", category == Social.TOPIC ? "Topics" : "Symbols");
                    o.addProperty("sortNum", String.valueOf(category));
                    items.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.add("items", items);
            return s.ok(d);
        });
        // topics of a category, or those whose title holds Keyword
        s.route(MAPI, "GET", "/api/v4/social/labels/category/list", c -> {
            String key = c.param("Keyword").toLowerCase(Locale.ROOT);
            int category = Social.number(c.param("Category"));
            JsonArray items = new JsonArray();
            for (Social.Topic t : social.topics(t -> c.query("Keyword") != null ? t.title.toLowerCase(Locale.ROOT).contains(key) : t.category == category)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(t.id));
                o.addProperty("title", t.title);
                o.addProperty("category", String.valueOf(t.category));
                o.addProperty("userId", String.valueOf(t.userId));
                items.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("items", paged(items, c.param("PageIndex"), c.param("PageSize")));
            return s.ok(d);
        });
    }

    // ---- shapes and paging

    static int viewer(StandInServer.Call c) {
        Accounts.User u = c.user();
        return u == null ? 0 : u.id;
    }

    /** A user's posts as viewer sees them: pinned first, then newest first. */
    static List<Social.Post> byAuthor(Social social, int userId, int viewer) {
        List<Social.Post> posts = social.posts(p -> p.userId == userId && !p.isReview() && social.visible(p, viewer));
        posts.sort((a, b) -> Boolean.compare(b.personalTop, a.personalTop));
        return posts;
    }

    private static void pin(Social social, Social.Post p, boolean on) {
        synchronized (social) {
            for (Social.Post other : social.postsOf(p.userId)) {
                other.personalTop = false;
            }
            p.personalTop = on;
        }
    }

    static boolean tradeNote(Social.Post p) {
        return p.files.stream().anyMatch(f -> f.get("extType").getAsInt() == 1);
    }

    private static int heat(Social social, Social.Post p) {
        return p.likes.size() + social.comments(c -> c.postId == p.id).size();
    }

    /** Topics that tag a post together with topicId. */
    private static List<Social.Topic> related(Social social, int topicId) {
        Social.Topic t = social.topic(topicId);
        List<Social.Post> posts = t == null ? new ArrayList<>() : social.postsOf(t);
        return social.topics(o -> o.id != topicId && posts.stream().anyMatch(p -> p.hasLabel(Social.TOPIC_LABEL, String.valueOf(o.id))));
    }

    /** CommonTopicModel of each topic as viewer sees it. */
    static JsonArray topics(Social social, List<Social.Topic> list, int viewer) {
        JsonArray items = new JsonArray();
        for (Social.Topic t : list) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t.id);
            o.addProperty("icon", t.icon);
            o.addProperty("title", t.title);
            o.addProperty("intro", t.intro);
            o.addProperty("cover", t.cover);
            o.addProperty("createTime", String.valueOf(t.createTime));
            o.addProperty("readCount", t.visitors.size());
            o.addProperty("commentCount", social.postsOf(t).size());
            o.addProperty("category", t.category);
            o.addProperty("userId", t.userId);
            o.addProperty("followedCount", t.followers.size());
            o.addProperty("isFollowed", t.followers.containsKey(viewer));
            o.addProperty("isTop", Boolean.TRUE.equals(t.followers.get(viewer)));
            items.add(o);
        }
        return items;
    }

    /** UserVisitResponse.ItemsBean of a visit. */
    static JsonObject visitor(Social social, int userId, long time) {
        JsonObject card = social.user(userId);
        JsonObject info = new JsonObject();
        info.addProperty("userId", userId);
        info.addProperty("nickName", card.get("nickName").getAsString());
        info.addProperty("avatarUrl", card.get("avatarUrl").getAsString());
        info.addProperty("avatarUrlThumbnail", card.get("avatarUrl").getAsString());
        info.addProperty("accountRole", card.get("accountRole").getAsInt());
        JsonObject o = new JsonObject();
        o.add("userInfo", info);
        o.addProperty("visitTime", String.valueOf(time));
        return o;
    }

    /** A SocialFeedPageResponse of posts by PageIndex/PageSize (default 1 and 15). */
    static JsonObject feedPage(Social social, List<Social.Post> posts, int viewer, StandInServer.Call c) {
        JsonArray all = new JsonArray();
        for (Social.Post p : posts) {
            all.add(social.blog(p, viewer));
        }
        JsonArray items = paged(all, c.param("PageIndex"), c.param("PageSize"));
        JsonObject d = new JsonObject();
        d.add("items", items);
        d.addProperty("totalCount", all.size());
        String last = items.size() == 0 ? "0" : items.get(items.size() - 1).getAsJsonObject().get("id").getAsString();
        d.addProperty("minBlogId", last);
        d.addProperty("lastBlogId", last);
        return d;
    }

    /** ResponsePage2's data: count and one page of Items (1-based index; size 15 when not given). */
    static JsonObject page2(JsonArray all, String index, String size) {
        JsonArray items = paged(all, index, size);
        JsonObject d = new JsonObject();
        d.addProperty("count", all.size());
        d.add("Items", items);
        String last = items.size() == 0 ? "0" : lastId(items.get(items.size() - 1));
        d.addProperty("LastId", last);
        d.addProperty("MinBlogId", last);
        return d;
    }

    private static String lastId(JsonElement e) {
        JsonObject o = e.getAsJsonObject();
        JsonElement id = o.has("id") ? o.get("id") : o.has("blog") ? o.getAsJsonObject("blog").get("id") : null;
        return id == null || id.isJsonNull() || !id.isJsonPrimitive() ? "0" : id.getAsString();
    }

    static JsonArray paged(JsonArray all, String index, String size) {
        int i = Math.max(1, Social.number(index)), n = Social.number(size) > 0 ? Social.number(size) : 15;
        JsonArray page = new JsonArray();
        for (int k = (i - 1) * n; k < Math.min(all.size(), i * n); k++) {
            page.add(all.get(k));
        }
        return page;
    }

    /** CommentSocial2Response. */
    static JsonObject result(boolean ok, int objectId, String text) {
        JsonObject d = new JsonObject();
        d.addProperty("result", ok);
        d.addProperty("objectId", objectId);
        d.addProperty("text", text);
        return d;
    }
}
