// Part of the stand-in for the app's outside server: a post's page and its comments (add, reply, delete, praise,
// sub-comments), the comment lists of the signed-in user (sent, received, mentions) and who may comment, answered
// from Social. A new comment counts as unread for whom it reaches (the notice keys "c" for comments, "a" for
// mentions); reading the list clears the count. A post's comment right (RightsStatus): 0 everyone, 1 only the
// author's followers (the stand-in's subscribers), 2 nobody but the author.
package server;

import static server.StandInServer.MAPI;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class CommentEndpoints implements StandInServer.Module {

    @Override
    public void register(StandInServer s) {
        Social social = s.social;

        s.route(MAPI, "POST", "/api/v1-app/social2/comment/add", c -> {
            Accounts.User u = c.requireUser();
            Social.Post p = social.post(Social.number(c.param("blogId")));
            int parentId = Social.number(c.param("parentId"));
            Social.Comment parent = social.comment(parentId);
            JsonArray files = c.json().has("files") && c.json().get("files").isJsonArray() ? c.json().getAsJsonArray("files") : new JsonArray();
            if (p == null || parentId > 0 && parent == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such post");
            }
            if (c.param("content").trim().isEmpty() && files.size() == 0) {
                return StandInServer.fail(200, StandInServer.FAIL, "empty comment");
            }
            if (!mayComment(social, p, u.id) || social.banned.getOrDefault(u.id, 0L) > System.currentTimeMillis()) {
                return StandInServer.fail(200, StandInServer.FAIL, "comments are closed");
            }
            Social.Comment comment = social.comment(p.id, u.id, Social.number(c.param("toUserId")), parent == null ? 0 : parent.id,
                    c.param("content"), files);
            notify(s, p.userId, u.id, "c");
            if (parent != null && parent.userId != p.userId) {
                notify(s, parent.userId, u.id, "c");
            }
            for (int mentioned : Social.mentions(comment.body)) {
                notify(s, mentioned, u.id, "a");
            }
            return s.ok(SocialEndpoints.result(true, comment.id, ""));
        });
        // the comment's author, or the post's, may delete it
        s.route(MAPI, "DELETE", "/api/v1-app/social2/comment/del/{id}", c -> {
            Accounts.User u = c.requireUser();
            Social.Comment comment = social.comment(Social.number(c.pathParams.get("id")));
            Social.Post p = comment == null ? null : social.post(comment.postId);
            if (p == null || comment.userId != u.id && p.userId != u.id) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such comment of yours");
            }
            social.delete(comment);
            return s.ok(SocialEndpoints.result(true, comment.id, ""));
        });
        s.route(MAPI, "DELETE", "/api/v1-app/social2/blog/del/{id}", c -> {
            Accounts.User u = c.requireUser();
            Social.Post p = social.post(Social.number(c.pathParams.get("id")));
            if (p == null || p.userId != u.id) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such post of yours");
            }
            social.delete(p);
            return s.ok(SocialEndpoints.result(true, p.id, ""));
        });
        // praises (type 2: a comment; else a post) or takes the praise back
        s.route(MAPI, "PUT", "/api/v1-app/social2/praise/deal", c -> {
            Accounts.User u = c.requireUser();
            int id = Social.number(c.param("objId"));
            Social.Comment comment = "2".equals(c.param("type")) ? social.comment(id) : null;
            Social.Post p = "2".equals(c.param("type")) ? null : social.post(id);
            if (comment == null && p == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "nothing to praise");
            }
            boolean praised;
            synchronized (social) {
                java.util.Map<Integer, Long> who = comment != null ? comment.praise : p.likes;
                praised = who.putIfAbsent(u.id, System.currentTimeMillis()) == null || who.remove(u.id) == null;
            }
            if (praised) {
                notify(s, comment != null ? comment.userId : p.userId, u.id, "p");
            }
            return s.ok(SocialEndpoints.result(true, id, praised ? "praised" : "unpraised"));
        });
        s.route(MAPI, "GET", "/api/v1-app/social2/comment/subcomments/{commentId}", c -> {
            int viewer = SocialEndpoints.viewer(c);
            Social.Comment parent = social.comment(Social.number(c.pathParams.get("commentId")));
            if (parent == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such comment");
            }
            List<Social.Comment> replies = social.comments(r -> r.parentId == parent.id);
            JsonArray items = new JsonArray();
            for (Social.Comment r : replies) {
                items.add(subComment(social, r, viewer));
            }
            JsonArray page = SocialEndpoints.paged(items, c.param("pageIndex"), c.param("pageSize"));
            JsonObject d = new JsonObject();
            d.addProperty("TotalCount", String.valueOf(items.size()));
            d.addProperty("LastCommentId", page.size() == 0 ? "0" : page.get(page.size() - 1).getAsJsonObject().get("Id").getAsString());
            d.add("Items", page);
            return s.ok(d);
        });
        // the post as its editor reloads it (MicroBlogModelSocial)
        s.route(MAPI, "GET", "/api/v1-app/social2/blog/{id}/new-detail", c -> {
            int viewer = SocialEndpoints.viewer(c);
            Social.Post p = social.post(Social.number(c.pathParams.get("id")));
            if (p == null || !social.visible(p, viewer)) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such post");
            }
            return s.ok(editable(social, p));
        });
        s.route(MAPI, "GET", "/api/v1-app/social2/blog/{id}/detail", c -> {
            int viewer = SocialEndpoints.viewer(c);
            Social.Post p = social.post(Social.number(c.pathParams.get("id")));
            if (p == null || !social.visible(p, viewer)) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such post");
            }
            return s.ok(blog2(social, p, viewer));
        });
        s.route(MAPI, "GET", "/api/v1-app/social2/blog/{id}/comments", c -> {
            int viewer = SocialEndpoints.viewer(c), id = Social.number(c.pathParams.get("id"));
            return s.ok(commentPage(social, social.comments(r -> r.postId == id && r.parentId == 0), viewer, false, c));
        });
        s.route(MAPI, "GET", "/api/v1-app/social2/me/comments/sent", c -> {
            Accounts.User u = c.requireUser();
            return s.ok(commentPage(social, social.comments(r -> r.userId == u.id), u.id, true, c));
        });
        s.route(MAPI, "GET", "/api/v1-app/social2/me/comments/received", c -> {
            Accounts.User u = c.requireUser();
            u.unread.remove("c");
            return s.ok(commentPage(social, social.comments(r -> r.userId != u.id && (r.toUserId == u.id
                    || social.post(r.postId).userId == u.id || r.parentId > 0 && social.comment(r.parentId) != null
                    && social.comment(r.parentId).userId == u.id)), u.id, true, c));
        });
        // mentions in comments, and in posts (a post's row is the post as a comment of its author)
        s.route(MAPI, "GET", "/api/v1-app/social2/me/mentions", c -> {
            Accounts.User u = c.requireUser();
            u.unread.remove("a");
            List<Object[]> rows = new ArrayList<>();
            for (Social.Comment r : social.comments(r -> Social.mentions(r.body).contains(u.id))) {
                rows.add(new Object[]{r.createTime, comment2(social, r, u.id, true)});
            }
            for (Social.Post p : social.posts(p -> p.mentions().contains(u.id))) {
                JsonObject row = new JsonObject();
                row.addProperty("Id", 0);
                row.addProperty("Body", p.body);
                row.addProperty("CreateTime", String.valueOf(p.createTime));
                row.add("UserBaseInfo", user2(social, p.userId));
                row.add("BlogInfo", blog2(social, p, u.id));
                rows.add(new Object[]{p.createTime, row});
            }
            rows.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
            JsonArray items = new JsonArray();
            rows.forEach(r -> items.add((JsonElement) r[1]));
            return s.ok(SocialEndpoints.page2(items, c.param("pageIndex"), c.param("pageSize")));
        });
        // whether the signed-in user may comment on the post: "1,2" in rightsList when they may
        s.route(MAPI, "GET", "/api/v4/social/blogs/rights", c -> {
            Accounts.User u = c.requireUser();
            Social.Post p = social.post(Social.number(c.param("blogId")));
            if (p == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such post");
            }
            JsonObject d = new JsonObject();
            d.addProperty("isEnableBlogRightsConfig", p.rightsStatus != 0);
            JsonArray rights = new JsonArray();
            if (mayComment(social, p, u.id)) {
                rights.add("1,2");
            }
            d.add("rightsList", rights);
            return s.ok(d);
        });
        // UserRightConfig: the comment right the signed-in user saved with their latest post, which a new long article starts with (0 without one)
        s.route(MAPI, "GET", "/api/v4/social/blogs/rights-config", c -> {
            List<Social.Post> mine = social.postsOf(c.requireUser().id);
            JsonObject d = new JsonObject();
            d.addProperty("Status", mine.isEmpty() ? 0 : mine.get(0).rightsStatus);
            return s.ok(d);
        });
        // a moderator (audit rights) takes a post off the recommend feed, or bans a user for some days (or lifts it)
        s.route(MAPI, "POST", "/api/v1-app/social2/user/notRecommended", c -> {
            Accounts.User u = c.requireUser();
            Social.Post p = social.post(Social.number(c.param("id")));
            if (p == null || u.rights.isEmpty()) {
                return StandInServer.fail(200, StandInServer.FAIL, "not allowed");
            }
            p.notRecommended = true;
            return s.ok(null);
        });
        s.route(MAPI, "POST", "/api/v1-app/social2/user/banOrCancel", c -> {
            Accounts.User u = c.requireUser();
            int userId = Social.number(c.param("userId"));
            if (u.rights.isEmpty() || s.accounts.byId(userId) == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "not allowed");
            }
            synchronized (social) {
                if (Boolean.parseBoolean(c.param("cancel"))) {
                    social.banned.remove(userId);
                } else {
                    social.banned.put(userId, System.currentTimeMillis() + Social.number(c.param("bannedDays")) * 86_400_000L);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("result", true);
            return s.ok(d);
        });
        s.route(MAPI, "POST", "/api/v1-app/fcoin/users/share-blog", c -> {
            c.requireUser();
            Social.Post p = social.post(Social.number(c.param("Id")));
            if (p == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such post");
            }
            synchronized (social) {
                p.shares++;
            }
            return s.ok("");
        });
        // a user's own comment-right setting: the stand-in keeps none, so none is configured
        s.route(MAPI, "GET", "/api/v4/social/blog/rights/{userId}", c -> {
            c.requireUser();
            JsonObject d = new JsonObject();
            d.addProperty("isEnableBlogRightsConfig", false);
            d.add("rightsList", new JsonArray());
            return s.ok(d);
        });
    }

    static boolean mayComment(Social social, Social.Post p, int userId) {
        return p.userId == userId || p.rightsStatus == 0 || p.rightsStatus == 1 && social.follows(userId, p.userId);
    }

    /** One more unread notice of kind key for userId, unless they did it themselves. */
    static void notify(StandInServer s, int userId, int by, String key) {
        Accounts.User to = s.accounts.byId(userId);
        if (to != null && userId != by) {
            synchronized (to.unread) {
                to.unread.merge(key, 1, Integer::sum);
            }
        }
    }

    private static JsonObject commentPage(Social social, List<Social.Comment> list, int viewer, boolean newestFirst, StandInServer.Call c) {
        List<Social.Comment> ordered = new ArrayList<>(list);
        if (newestFirst) {
            Collections.reverse(ordered);
        }
        JsonArray items = new JsonArray();
        for (Social.Comment r : ordered) {
            items.add(comment2(social, r, viewer, true));
        }
        return SocialEndpoints.page2(items, c.param("pageIndex"), c.param("pageSize"));
    }

    /** MicroBlogModelSocial2.UserBaseInfoBean. */
    static JsonObject user2(Social social, int id) {
        JsonObject card = social.user(id);
        JsonObject o = new JsonObject();
        o.addProperty("UserId", id);
        o.addProperty("NickName", card.get("nickName").getAsString());
        o.addProperty("HeadImg", card.get("avatarUrl").getAsString());
        o.addProperty("HeadImgThumbnail", card.get("avatarUrl").getAsString());
        o.addProperty("AccountRole", card.get("accountRole").getAsInt());
        o.addProperty("UserIntro", card.get("userIntro").getAsString());
        return o;
    }

    /** MicroBlogModelSocial2.CommentInfoBean, with its post when withBlog. */
    static JsonObject comment2(Social social, Social.Comment r, int viewer, boolean withBlog) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", r.id);
        o.addProperty("Body", r.body);
        o.addProperty("ParentId", r.parentId);
        o.addProperty("CreateTime", String.valueOf(r.createTime));
        o.addProperty("Praised", r.praise.containsKey(viewer));
        o.addProperty("PraiseCount", r.praise.size());
        o.addProperty("CommentObjectId", r.postId);
        o.add("UserBaseInfo", user2(social, r.userId));
        Social.Post p = social.post(r.postId);
        if (withBlog && p != null) {
            o.add("BlogInfo", blog2(social, p, viewer));
        }
        return o;
    }

    /** MicroBlogModelSocial2 of a post: BlogType 1 text, 2 with pictures, 5 a long article. */
    static JsonObject blog2(Social social, Social.Post p, int viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", p.id);
        o.addProperty("BlogType", p.contentType == Social.LONG ? 5 : p.files.isEmpty() ? 1 : 2);
        o.addProperty("BlogBody", p.body);
        o.addProperty("CreateTime", p.createTime);
        o.addProperty("CommentCount", social.comments(r -> r.postId == p.id).size());
        o.addProperty("PraiseCount", p.likes.size());
        o.addProperty("FavoritesCount", p.collects.size());
        o.addProperty("ShareCount", p.shares);
        o.addProperty("Praised", p.likes.containsKey(viewer));
        o.addProperty("Favoritesd", p.collects.containsKey(viewer));
        o.addProperty("Attentioned", social.follows(viewer, p.userId));
        o.addProperty("IsTop", p.personalTop);
        o.add("UserBaseInfo", user2(social, p.userId));
        if (p.contentType == Social.LONG) {
            JsonObject l = new JsonObject();
            l.addProperty("Id", p.id);
            l.addProperty("Title", p.title);
            l.addProperty("Body", p.body);
            l.addProperty("Intro", p.body.replaceAll("<[^>]*>", ""));
            l.addProperty("Img", p.files.isEmpty() ? "" : p.files.get(0).get("url").getAsString());
            o.add("LongBlogInfo", l);
        }
        JsonArray files = new JsonArray();
        for (JsonObject f : p.files) {
            JsonObject file = new JsonObject();
            file.addProperty("Url", f.get("url").getAsString());
            file.addProperty("UrlThumbnail", f.get("url").getAsString());
            file.addProperty("ContentType", f.get("contentType").getAsString());
            if (f.get("contentType").getAsString().contains("video")) {
                file.addProperty("videoUrl", f.get("url").getAsString());
            }
            files.add(file);
        }
        o.add("Files", files);
        return o;
    }

    /** MicroBlogModelSocial: the post as saved, for its editor. */
    private static JsonObject editable(Social social, Social.Post p) {
        JsonObject o = new JsonObject();
        o.addProperty("blogId", p.id);
        JsonObject author = new JsonObject();
        author.addProperty("userId", p.userId);
        author.addProperty("userName", social.user(p.userId).get("nickName").getAsString());
        o.add("userInfo", author);
        o.addProperty("blogBody", p.body);
        o.addProperty("langBlog", p.body);
        o.addProperty("title", p.title);
        o.addProperty("createTime", String.valueOf(p.createTime));
        o.addProperty("rightsStatus", p.rightsStatus);
        o.addProperty("isLongBlog", p.contentType == Social.LONG);
        o.addProperty("isPersonalTop", p.personalTop);
        o.addProperty("commentCount", social.comments(r -> r.postId == p.id).size());
        o.addProperty("praiseCount", p.likes.size());
        JsonArray files = new JsonArray();
        for (JsonObject f : p.files) {
            JsonObject file = new JsonObject();
            file.addProperty("imageUrl", f.get("url").getAsString());
            file.addProperty("imageUrlThumbnail", f.get("url").getAsString());
            file.addProperty("contentType", f.get("contentType").getAsString());
            file.addProperty("isVideo", f.get("contentType").getAsString().contains("video"));
            file.add("extType", f.get("extType"));
            file.add("extContent", f.get("extContent"));
            files.add(file);
        }
        o.add("files", files);
        JsonArray labels = new JsonArray();
        for (String[] l : p.labels) {
            JsonObject label = social.label(l);
            label.addProperty("isSelected", Boolean.parseBoolean(l[2]));
            labels.add(label);
        }
        o.add("labels", labels);
        if (p.evaluation != null) {
            o.add("evaluationBrand", p.evaluation);
        }
        return o;
    }

    /** SubCommentsResponse.ItemsBean of a reply. */
    private static JsonObject subComment(Social social, Social.Comment r, int viewer) {
        JsonObject card = social.user(r.userId);
        JsonObject author = new JsonObject();
        author.addProperty("UserId", String.valueOf(r.userId));
        author.addProperty("NickName", card.get("nickName").getAsString());
        author.addProperty("AvatarUrl", card.get("avatarUrl").getAsString());
        author.addProperty("AccountRole", card.get("accountRole").getAsInt());
        JsonObject mine = new JsonObject();
        mine.addProperty("Likesed", r.praise.containsKey(viewer));
        mine.addProperty("ObjectId", String.valueOf(r.id));
        mine.addProperty("UserId", String.valueOf(viewer));
        JsonObject o = new JsonObject();
        o.addProperty("Id", String.valueOf(r.id));
        o.addProperty("ParentId", String.valueOf(r.parentId));
        o.addProperty("Body", r.body);
        o.addProperty("CreateTime", String.valueOf(r.createTime));
        o.addProperty("UserId", String.valueOf(r.userId));
        o.addProperty("LikesCount", r.praise.size());
        o.addProperty("FeedUserId", String.valueOf(r.toUserId));
        o.addProperty("FeedUserNickName", social.user(r.toUserId).get("nickName").getAsString());
        o.add("UserBaseInfo", author);
        o.add("UserMapObjectInfo", mine);
        return o;
    }
}
