// Part of the stand-in for the app's outside server: brand pages. A brand belongs to a brand user; its page holds
// the brand's profile, the intro and items its owner writes (SetIntroActivity; the items come from the owner's web
// tools), its story, the trading account whose symbols it quotes, the traders it pins, its activities and who applied
// to them, its visitors, and the short links made for its share card. All in memory, kept per running server.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class Brands {

    /** Body code the brand page reads as "this user has no brand page". */
    public static final int NO_BRAND = 5420008;

    public static final class Brand {
        public final int id, userId;
        public final String name;
        /** 1 a broker's brand, 2 a signal provider's. */
        public final int type;
        /** The broker the brand stands for (type 1), with the brokers under it. */
        public int brokerId;
        public final List<Integer> subBrokerIds = new ArrayList<>();
        /** 20 once certified; authEnd in seconds. status 10/20: the page is open. */
        public int authStatus = 20, status = 20;
        public long authEnd = System.currentTimeMillis() / 1000 + 365L * 24 * 3600;
        public String simpleDesc = "", avatar = "", background = "", companyEmail = "", companyWebsite = "", companyName = "";
        /** The brand topic (label) its posts carry, 0 for none. */
        public int labelId;
        /** The account whose symbols the page quotes, and those symbols with their fee. */
        public String quoteAccount = "";
        public final Map<String, String> quoteSymbols = new LinkedHashMap<>();
        /** Swap rates of a quoted symbol as they were set: {time (s), long, short}. */
        public final Map<String, List<double[]>> swaps = new LinkedHashMap<>();
        public boolean signals;
        /** Intro (contentType 1) and items (contentType 2, a JSON list) as the owner saved them. */
        public final Map<Integer, String> intro = new LinkedHashMap<>();
        public String storyTitle = "", story = "";
        /** Trader accounts the owner pinned on the signal tab, as "userId_index". */
        public final Set<String> pinned = new LinkedHashSet<>();
        /** Blogs pinned on the brand page. */
        public final List<Integer> pinnedBlogs = new ArrayList<>();
        /** Visits, newest last: {userId, time (s)}. */
        public final List<long[]> visits = new ArrayList<>();
        public final List<Activity> activities = new ArrayList<>();

        Brand(int id, int userId, String name, int type) {
            this.id = id;
            this.userId = userId;
            this.name = name;
            this.type = type;
        }
    }

    /** An event a brand holds, announced by a post (blogId); users apply with what it collects ("Email,FullName,Phone"). */
    public static final class Activity {
        public final int id, blogId;
        public final Brand brand;
        public final String name;
        public String desc = "", link = "", file = "", collect = "";
        public long start = System.currentTimeMillis() / 1000, end = start + 7 * 24 * 3600;
        public final long created = System.currentTimeMillis() / 1000;
        /** Applications by user id, in ApplyRequest's shape. */
        public final Map<Integer, JsonObject> applications = new LinkedHashMap<>();

        Activity(int id, int blogId, Brand brand, String name) {
            this.id = id;
            this.blogId = blogId;
            this.brand = brand;
            this.name = name;
        }
    }

    private static final Map<StandInServer, Brands> STATES = new WeakHashMap<>();

    public static Brands of(StandInServer s) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(s, k -> new Brands());
        }
    }

    private final Map<Integer, Brand> byUser = new LinkedHashMap<>();
    /** Short links of share cards: share id -> the link it stands for. */
    public final Map<String, String> shortLinks = new LinkedHashMap<>();
    private int nextId = 1, nextActivity = 1;

    /** Opens a brand page for user u, as the brand's sign-up on the web does; u becomes a brand user. */
    public synchronized Brand open(StandInServer s, Accounts.User u, String name, int type, int brokerId) {
        Brand b = new Brand(nextId++, u.id, name, type);
        b.brokerId = brokerId;
        byUser.put(u.id, b);
        synchronized (RoutingEndpoints.state(s)) {
            RoutingEndpoints.state(s).brandUsers.add(u.id);
        }
        return b;
    }

    public synchronized Brand ofUser(int userId) {
        return byUser.get(userId);
    }

    public synchronized Brand byId(int id) {
        for (Brand b : byUser.values()) {
            if (b.id == id) {
                return b;
            }
        }
        return null;
    }

    /** The broker brand standing for brokerId (or one of its sub-brokers). */
    public synchronized Brand ofBroker(int brokerId) {
        for (Brand b : byUser.values()) {
            if (b.brokerId == brokerId || b.subBrokerIds.contains(brokerId)) {
                return b;
            }
        }
        return null;
    }

    public synchronized Brand byLabel(int labelId) {
        for (Brand b : byUser.values()) {
            if (labelId != 0 && b.labelId == labelId) {
                return b;
            }
        }
        return null;
    }

    public synchronized List<Brand> all() {
        return new ArrayList<>(byUser.values());
    }

    /** Announces an activity of brand b by the post blogId, as the owner's web tools do. */
    public synchronized Activity announce(Brand b, int blogId, String name) {
        Activity a = new Activity(nextActivity++, blogId, b, name);
        b.activities.add(a);
        return a;
    }

    public synchronized Activity activity(int id) {
        for (Brand b : byUser.values()) {
            for (Activity a : b.activities) {
                if (a.id == id) {
                    return a;
                }
            }
        }
        return null;
    }

    public synchronized Activity activityOfBlog(int blogId) {
        for (Brand b : byUser.values()) {
            for (Activity a : b.activities) {
                if (a.blogId == blogId) {
                    return a;
                }
            }
        }
        return null;
    }
}
