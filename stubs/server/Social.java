// Part of the stand-in for the app's outside server: the social side's state, all in memory and made only by the
// app's own requests (and topics a test publishes, as the server's editors do): posts saved through sendBlog (short,
// long, with pictures (kept as uploaded, their size given with the post), video, topics and mentions; reviews of a
// brand are posts that carry an EvaluationBrand),
// comments and sub-comments, likes, collects, praise, pins, blocks, deletes, "not interested", topics and who follows
// them, profile visits. Who follows whom is Accounts.follows. SocialEndpoints answers the app from here; other
// endpoint classes read it through the public members below (posts of a user, of a topic or label, reviews).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Social {

    /** Post kinds (SendBlogRequest.ContentType): a short post, a long article. */
    public static final int SHORT = 100, LONG = 200;
    /** Label types of a post's tags: a topic (id is the topic's), a symbol (id is its name), a brand. */
    public static final int TOPIC_LABEL = 1, SYMBOL_LABEL = 2, BRAND_LABEL = 5;
    /** Topic categories: an ordinary topic, a symbol's topic. */
    public static final int TOPIC = 1, SYMBOL_TOPIC = 2;
    /** The app's text marks: [[type,text,id]]; type 4 is a mention (@name, user id). */
    private static final Pattern MARK = Pattern.compile("\\[\\[(\\d+),([^,\\]]*),([^\\]]*)]]");

    public static final class Post {
        public final int id, userId;
        public final long createTime = System.currentTimeMillis();
        /** The app's request as last saved, with the poster's "userId" added. */
        public JsonObject request;
        public int contentType, rightsStatus, saveSource;
        public String title = "", body = "";
        /** FileBean shape: url, urlThumbnail, contentType, extType, extContent. */
        public final List<JsonObject> files = new ArrayList<>();
        /** {id, labelType, selected} of each tag. */
        public final List<String[]> labels = new ArrayList<>();
        /** The brand a review rates (the request's EvaluationBrand); null for any other post. */
        public JsonObject evaluation;
        /** Who liked, who collected the post, each with when. */
        public final Map<Integer, Long> likes = new LinkedHashMap<>(), collects = new LinkedHashMap<>();
        /** Pinned on its author's page; pinned on top of a topic or brand page. */
        public boolean personalTop, top, deleted, notRecommended;
        public int shares;

        Post(int id, int userId) {
            this.id = id;
            this.userId = userId;
        }

        public boolean isReview() {
            return evaluation != null;
        }

        public boolean hasLabel(int type, String labelId) {
            for (String[] l : labels) {
                if (Integer.parseInt(l[1]) == type && l[0].equalsIgnoreCase(labelId)) {
                    return true;
                }
            }
            return false;
        }

        /** The users the text mentions. */
        public Set<Integer> mentions() {
            return Social.mentions(body);
        }
    }

    public static final class Comment {
        public final int id, postId, userId, toUserId, parentId;
        public final String body;
        public final List<JsonObject> files = new ArrayList<>();
        public final long createTime = System.currentTimeMillis();
        public final Map<Integer, Long> praise = new LinkedHashMap<>();
        public boolean deleted;

        Comment(int id, int postId, int userId, int toUserId, int parentId, String body) {
            this.id = id;
            this.postId = postId;
            this.userId = userId;
            this.toUserId = toUserId;
            this.parentId = parentId;
            this.body = body;
        }
    }

    public static final class Topic {
        public final int id;
        public final long createTime = System.currentTimeMillis();
        public String title, intro = "", icon = "", cover = "";
        public int category, userId;
        /** Followers in follow order, each with whether they pinned the topic. */
        public final Map<Integer, Boolean> followers = new LinkedHashMap<>();
        /** Who opened the topic's page, latest last, with when. */
        public final Map<Integer, Long> visitors = new LinkedHashMap<>();

        Topic(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    private final Accounts accounts;
    private final Map<Integer, Post> posts = new LinkedHashMap<>();
    private final Map<Integer, Comment> comments = new LinkedHashMap<>();
    private final Map<Integer, Topic> topics = new LinkedHashMap<>();
    /** user -> users they blocked; user -> posts they marked "not interested". */
    private final Map<Integer, Set<Integer>> blocks = new HashMap<>(), notInterested = new HashMap<>();
    /** visited user -> visitor -> last visit time. */
    private final Map<Integer, Map<Integer, Long>> visits = new HashMap<>();
    /** Pictures uploaded for posts, by file name. */
    private final Map<String, byte[]> pictures = new HashMap<>();
    /** Users a moderator banned from posting and commenting, until when. */
    public final Map<Integer, Long> banned = new HashMap<>();
    private int nextPost = 1, nextComment = 1, nextTopic = 1;

    Social(Accounts accounts) {
        this.accounts = accounts;
    }

    // ---- posts

    /** Saves a post as sendBlog sends it (SendBlogRequest's keys); an Id of the user's own post edits it. Null when it is empty or not theirs. */
    public synchronized Post save(int userId, JsonObject request) {
        JsonArray files = request.has("Files") && request.get("Files").isJsonArray() ? request.getAsJsonArray("Files") : new JsonArray();
        String body = text(request, "Body");
        if (body.trim().isEmpty() && files.size() == 0 || banned.getOrDefault(userId, 0L) > System.currentTimeMillis()) {
            return null;
        }
        int id = request.has("Id") ? request.get("Id").getAsInt() : 0;
        Post p;
        if (id > 0) {
            p = posts.get(id);
            if (p == null || p.userId != userId || p.deleted) {
                return null;
            }
        } else {
            p = new Post(nextPost++, userId);
            posts.put(p.id, p);
        }
        p.request = request.deepCopy();
        p.request.addProperty("userId", userId);
        p.contentType = request.has("ContentType") ? request.get("ContentType").getAsInt() : SHORT;
        p.title = text(request, "Title");
        p.body = body;
        p.rightsStatus = request.has("RightsStatus") ? request.get("RightsStatus").getAsInt() : 0;
        p.saveSource = request.has("saveSource") ? request.get("saveSource").getAsInt() : 0;
        p.files.clear();
        for (JsonElement e : files) {
            JsonObject f = e.getAsJsonObject();
            JsonObject file = new JsonObject();
            file.addProperty("url", text(f, "Url"));
            file.addProperty("urlThumbnail", text(f, "Url"));
            file.addProperty("contentType", text(f, "ContentType").isEmpty() ? "image/jpg" : text(f, "ContentType"));
            file.addProperty("extType", f.has("ExtType") ? f.get("ExtType").getAsInt() : 0);
            file.addProperty("extContent", text(f, "ExtContent"));
            int[] size = pictureSize(text(f, "Url"));
            file.addProperty("width", size[0]);
            file.addProperty("height", size[1]);
            p.files.add(file);
        }
        p.labels.clear();
        if (request.has("BlogLabels") && request.get("BlogLabels").isJsonArray()) {
            for (JsonElement e : request.getAsJsonArray("BlogLabels")) {
                JsonObject l = e.getAsJsonObject();
                p.labels.add(new String[]{text(l, "Id"), String.valueOf(l.has("LabelType") ? l.get("LabelType").getAsInt() : 0),
                        String.valueOf(!l.has("IsSelected") || l.get("IsSelected").isJsonNull() || l.get("IsSelected").getAsBoolean())});
            }
        }
        // a topic written in the text as a mark counts as its tag
        Matcher m = MARK.matcher(body);
        while (m.find()) {
            int type = Integer.parseInt(m.group(1));
            if ((type == TOPIC_LABEL || type == SYMBOL_LABEL) && !p.hasLabel(type, m.group(3))) {
                p.labels.add(new String[]{m.group(3), String.valueOf(type), "true"});
            }
        }
        p.evaluation = request.has("EvaluationBrand") && request.get("EvaluationBrand").isJsonObject()
                ? request.getAsJsonObject("EvaluationBrand").deepCopy() : null;
        return p;
    }

    /** Keeps a picture uploaded for a post (BasicEndpoints) under its file name. */
    public synchronized void keepPicture(String name, byte[] picture) {
        pictures.put(name, picture);
    }

    /** The picture kept under name, or null. */
    public synchronized byte[] picture(String name) {
        return pictures.get(name);
    }

    /** Width and height of the kept picture an address names, as a post's files give them; 0 and 0 for any other. */
    private int[] pictureSize(String url) {
        byte[] picture = pictures.get(url.substring(url.lastIndexOf('/') + 1));
        try {
            java.awt.image.BufferedImage img = picture == null ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(picture));
            return img == null ? new int[2] : new int[]{img.getWidth(), img.getHeight()};
        } catch (java.io.IOException e) {
            return new int[2];
        }
    }

    public synchronized Post post(int id) {
        Post p = posts.get(id);
        return p == null || p.deleted ? null : p;
    }

    /** Every post not deleted that passes keep, newest first. */
    public synchronized List<Post> posts(Predicate<Post> keep) {
        List<Post> list = new ArrayList<>();
        for (Post p : posts.values()) {
            if (!p.deleted && keep.test(p)) {
                list.add(0, p);
            }
        }
        return list;
    }

    /** A user's posts, newest first (reviews included). */
    public List<Post> postsOf(int userId) {
        return posts(p -> p.userId == userId);
    }

    /** Posts tagged with a label (a topic's id, a symbol's name, a brand's id), newest first. */
    public List<Post> postsWithLabel(int labelType, String labelId) {
        return posts(p -> p.hasLabel(labelType, labelId));
    }

    /** The reviews of a brand (posts whose EvaluationBrand names the brand's user), newest first. */
    public List<Post> reviewsOf(int brandUserId) {
        return posts(p -> p.isReview() && p.evaluation.has("brandUserId") && p.evaluation.get("brandUserId").getAsInt() == brandUserId);
    }

    /** True when viewer may see p: not deleted, not marked "not interested" by them, its author not blocked by them. */
    public synchronized boolean visible(Post p, int viewer) {
        return !p.deleted && !notInterested.getOrDefault(viewer, Collections.emptySet()).contains(p.id)
                && !blocks.getOrDefault(viewer, Collections.emptySet()).contains(p.userId);
    }

    public synchronized void delete(Post p) {
        p.deleted = true;
    }

    public synchronized void notInterested(int userId, int postId) {
        notInterested.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(postId);
    }

    /** Blocks (or unblocks) other for user; their posts leave the user's feeds. */
    public synchronized void block(int userId, int other, boolean block) {
        Set<Integer> mine = blocks.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        if (block) {
            mine.add(other);
        } else {
            mine.remove(other);
        }
    }

    public synchronized boolean blocked(int userId, int other) {
        return blocks.getOrDefault(userId, Collections.emptySet()).contains(other);
    }

    // ---- comments

    public synchronized Comment comment(int postId, int userId, int toUserId, int parentId, String body, JsonArray files) {
        Comment c = new Comment(nextComment++, postId, userId, toUserId, parentId, body);
        for (JsonElement e : files) {
            c.files.add(e.getAsJsonObject());
        }
        comments.put(c.id, c);
        return c;
    }

    public synchronized Comment comment(int id) {
        Comment c = comments.get(id);
        return c == null || c.deleted ? null : c;
    }

    /** Comments not deleted that pass keep, oldest first. */
    public synchronized List<Comment> comments(Predicate<Comment> keep) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (!c.deleted && keep.test(c) && post(c.postId) != null) {
                list.add(c);
            }
        }
        return list;
    }

    public synchronized void delete(Comment c) {
        c.deleted = true;
    }

    // ---- topics

    /** Publishes a topic (as the server's editors, or a brand's page, do). */
    public synchronized Topic addTopic(String title, String intro, int category, int userId) {
        Topic t = new Topic(nextTopic++, title);
        t.intro = intro;
        t.category = category;
        t.userId = userId;
        topics.put(t.id, t);
        return t;
    }

    public synchronized Topic topic(int id) {
        return topics.get(id);
    }

    public synchronized List<Topic> topics(Predicate<Topic> keep) {
        List<Topic> list = new ArrayList<>();
        for (Topic t : topics.values()) {
            if (keep.test(t)) {
                list.add(t);
            }
        }
        return list;
    }

    /** A symbol's topic: the one titled with the symbol, made when first asked for (every symbol has one). */
    public synchronized Topic symbolTopic(String symbol) {
        for (Topic t : topics.values()) {
            if (t.category == SYMBOL_TOPIC && t.title.equalsIgnoreCase(symbol)) {
                return t;
            }
        }
        return addTopic(symbol, "", SYMBOL_TOPIC, 0);
    }

    /** The posts of a topic: tagged with it, or for a symbol's topic with the symbol. */
    public List<Post> postsOf(Topic t) {
        String id = String.valueOf(t.id);
        return posts(p -> p.hasLabel(TOPIC_LABEL, id) || t.category == SYMBOL_TOPIC && (p.hasLabel(SYMBOL_LABEL, t.title) || p.hasLabel(SYMBOL_LABEL, id)));
    }

    // ---- visits

    public synchronized void visit(int userId, int visitor) {
        if (userId != visitor) {
            Map<Integer, Long> v = visits.computeIfAbsent(userId, k -> new LinkedHashMap<>());
            v.remove(visitor);
            v.put(visitor, System.currentTimeMillis());
        }
    }

    /** Who visited userId, latest first, with when. */
    public synchronized List<Map.Entry<Integer, Long>> visitors(int userId) {
        List<Map.Entry<Integer, Long>> list = new ArrayList<>(visits.getOrDefault(userId, Collections.emptyMap()).entrySet());
        Collections.reverse(list);
        return list;
    }

    // ---- follows (Accounts.follows)

    public boolean follows(int userId, int other) {
        synchronized (accounts) {
            return accounts.follows.getOrDefault(userId, Collections.emptySet()).contains(other);
        }
    }

    public List<Integer> fansOf(int userId) {
        List<Integer> fans = new ArrayList<>();
        synchronized (accounts) {
            for (Map.Entry<Integer, Set<Integer>> e : accounts.follows.entrySet()) {
                if (e.getValue().contains(userId)) {
                    fans.add(e.getKey());
                }
            }
        }
        return fans;
    }

    public List<Integer> followedBy(int userId) {
        synchronized (accounts) {
            return new ArrayList<>(accounts.follows.getOrDefault(userId, Collections.emptySet()));
        }
    }

    // ---- the app's shapes

    /** UserBaseInfoBean of a user (id 0 or unknown: an empty card). */
    public JsonObject user(int id) {
        Accounts.User u = accounts.byId(id);
        JsonObject o = new JsonObject();
        o.addProperty("userId", String.valueOf(id));
        o.addProperty("nickName", u == null ? "" : u.nickName);
        o.addProperty("avatarUrl", u == null ? "" : u.avatar);
        o.addProperty("avatarUrlThumbnail", u == null ? "" : u.avatar);
        o.addProperty("accountRole", u == null ? 0 : u.accountRole);
        o.addProperty("userIntro", u == null ? "" : u.introduction);
        o.add("tagList", new JsonArray());
        return o;
    }

    /** LabelBean of a post's tag: its topic's title, or the symbol's name. */
    public synchronized JsonObject label(String[] l) {
        int type = Integer.parseInt(l[1]);
        // a symbol's tag names the symbol, or its topic by id (as the trade record tags it)
        Topic t = type == TOPIC_LABEL || type == SYMBOL_LABEL ? topics.get(number(l[0])) : null;
        if (t != null && type == SYMBOL_LABEL && t.category != SYMBOL_TOPIC) {
            t = null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", l[0]);
        String name = type == SYMBOL_LABEL ? "$" + (t != null ? t.title : l[0]) + "$" : t != null ? "#" + t.title + "#" : l[0];
        o.addProperty("name", name);
        o.addProperty("title", name);
        o.addProperty("labelType", type);
        o.addProperty("isSelected", Boolean.parseBoolean(l[2]));
        o.addProperty("category", t == null ? 0 : t.category);
        o.addProperty("userId", t == null ? "0" : String.valueOf(t.userId));
        return o;
    }

    /** BlogBean of p as viewer (0: signed out) sees it. */
    public synchronized JsonObject blog(Post p, int viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(p.id));
        o.addProperty("contentType", p.contentType);
        o.addProperty("title", p.title);
        o.addProperty("intro", p.body.length() > 100 ? p.body.substring(0, 100) : p.body);
        o.addProperty("blogBody", p.body);
        o.addProperty("createTime", String.valueOf(p.createTime));
        o.addProperty("isTop", p.top);
        o.addProperty("isPersonalTop", p.personalTop);
        o.addProperty("isLongBlog", p.contentType == LONG);
        o.addProperty("cover", p.files.isEmpty() ? "" : p.files.get(0).get("url").getAsString());
        JsonArray files = new JsonArray();
        p.files.forEach(files::add);
        o.add("files", files);
        JsonArray labels = new JsonArray();
        p.labels.forEach(l -> labels.add(label(l)));
        o.add("labels", labels);
        List<Comment> cs = comments(c -> c.postId == p.id && c.parentId == 0);
        JsonArray hot = new JsonArray();
        for (Comment c : cs.subList(0, Math.min(2, cs.size()))) {
            JsonObject h = new JsonObject();
            h.addProperty("id", String.valueOf(c.id));
            h.addProperty("body", c.body);
            h.addProperty("likesCount", c.praise.size());
            h.add("userBaseInfo", user(c.userId));
            h.add("files", new JsonArray());
            hot.add(h);
        }
        o.add("hotCommentInfo", hot);
        JsonObject stats = new JsonObject();
        stats.addProperty("likeCount", p.likes.size());
        stats.addProperty("commentCount", comments(c -> c.postId == p.id).size());
        o.add("statisticsInfo", stats);
        JsonArray likers = new JsonArray();
        p.likes.keySet().forEach(id -> likers.add(user(id)));
        o.add("likesUserInfos", likers);
        o.add("userBaseInfo", user(p.userId));
        JsonObject mine = new JsonObject();
        mine.addProperty("isAttentioned", follows(viewer, p.userId));
        mine.addProperty("isLikesed", p.likes.containsKey(viewer));
        mine.addProperty("isFavorited", p.collects.containsKey(viewer));
        o.add("userMapObjectInfo", mine);
        if (p.evaluation != null) {
            JsonObject e = new JsonObject();
            for (Map.Entry<String, JsonElement> f : p.evaluation.entrySet()) {
                e.add(Character.toLowerCase(f.getKey().charAt(0)) + f.getKey().substring(1), f.getValue());
            }
            // the reviews its author wrote of the brand
            e.addProperty("evaluationCount", posts(q -> q.userId == p.userId && q.isReview()
                    && java.util.Objects.equals(q.evaluation.get("brandUserId"), p.evaluation.get("brandUserId"))).size());
            o.add("evaluationBrand", e);
        }
        return o;
    }

    public static Set<Integer> mentions(String text) {
        Set<Integer> ids = new LinkedHashSet<>();
        Matcher m = MARK.matcher(text);
        while (m.find()) {
            if ("4".equals(m.group(1)) && number(m.group(3)) > 0) {
                ids.add(number(m.group(3)));
            }
        }
        return ids;
    }

    static int number(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
