// Part of the stand-in for the app's outside server: users, sign-in tokens and issued verification
// codes, all in memory and created only by the app's own requests.
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Accounts {

    public static final class User {
        public final int id;
        public String mobile = "", email = "", nation = "", country = "", password = "";
        public String nickName = "", avatar = "", introduction = "";
        public int gender, idType = 1, accountRole;
        public final long createTime = System.currentTimeMillis();
        /** Unread counts by the app's notice keys (u, f, c, a, t, b, m, p, systemMessage). */
        public final Map<String, Integer> unread = new HashMap<>();
        /** Audit rights (moderation) the social audit endpoint lists; none unless given. */
        public final List<Integer> rights = new ArrayList<>();
        /** Settings the user's own requests stored (UserEndpoints). */
        public final com.google.gson.JsonObject riskControl = new com.google.gson.JsonObject();
        public boolean fastOpen, fastClose;
        public int permission;
        /** Push jobs switched on or off, by "channelId_jobId". */
        public final Map<String, Boolean> pushClosed = new HashMap<>();
        /** Linked third-party sign-ins: platform -> {openid, nickname}. */
        public final Map<String, String[]> thirdParties = new LinkedHashMap<>();
        public final List<String> symbols = new ArrayList<>();
        public final Map<Integer, String> strategies = new HashMap<>();
        public final List<String> feedback = new ArrayList<>();
        /** The addresses of the pictures the user's feedback carried (UserEndpoints). */
        public final List<String> feedbackPictures = new ArrayList<>();
        /** System messages sent to the user, newest first, in the shape SystemMsgBean reads (MessageEndpoints). */
        public final List<com.google.gson.JsonObject> systemMessages = new ArrayList<>();
        /** The user who invited this one (FollowStarEndpoints' team), 0 for none. */
        public int referrer;
        /** Profile background, area names (country is the country name), settings by SettingType. */
        public String cover = "", province = "", city = "";
        public long countryCode;
        public final Map<String, String> settings = new HashMap<>();
        /** The F-coins the user was granted, by the time (ms) they expire. */
        public final Map<Long, Double> fcoins = new HashMap<>();

        User(int id) {
            this.id = id;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private int nextId = 1;

    /** The server's default picture (UserEndpoints serves it on the avatar host), which every new user starts with. */
    public static final String DEFAULT_AVATAR = "https://appavatar.api-host.example/avatar/default.png";

    public synchronized User create(String mobile, String email, String nation, String password) {
        User u = new User(nextId++);
        u.avatar = DEFAULT_AVATAR;
        u.mobile = mobile;
        u.email = email;
        u.nation = nation;
        u.password = password;
        users.put(u.id, u);
        return u;
    }

    public synchronized User byId(int id) {
        return users.get(id);
    }

    public synchronized List<User> all() {
        return new ArrayList<>(users.values());
    }

    /** By mobile number or e-mail address (case-insensitive for e-mail). */
    public synchronized User find(String account) {
        if (account == null || account.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (account.equals(u.mobile) || account.equalsIgnoreCase(u.email)) {
                return u;
            }
        }
        return null;
    }

    public synchronized String signIn(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    public synchronized User byToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public synchronized void signOut(String token) {
        tokens.remove(token);
    }

    /** Issues a new four-digit code (the app's code inputs take four) for a mobile number or e-mail address; it replaces any earlier one. */
    public synchronized String issueCode(String target) {
        String code = String.format("%04d", random.nextInt(10_000));
        codes.put(target, code);
        return code;
    }

    /** The code last issued to target, or null (tests read it here, as a user reads the SMS). */
    public synchronized String codeFor(String target) {
        return codes.get(target);
    }

    /** True when code is the one issued to target; consume drops it once used. */
    public synchronized boolean checkCode(String target, String code, boolean consume) {
        String issued = codes.get(target);
        boolean ok = issued != null && issued.equals(code);
        if (ok && consume) {
            codes.remove(target);
        }
        return ok;
    }

    /** Official notices and hot-activity banners published to every user, newest first (MessageEndpoints). */
    public final List<com.google.gson.JsonObject> notices = new ArrayList<>(), banners = new ArrayList<>();

    /** True when code is an unused picture code (kept under "captcha:" + its token); it is used up then. */
    public synchronized boolean takePictureCode(String code) {
        for (Map.Entry<String, String> e : codes.entrySet()) {
            if (e.getKey().startsWith("captcha:") && e.getValue().equals(code)) {
                codes.remove(e.getKey());
                return true;
            }
        }
        return false;
    }

    /** Grants u F-coins that expire at expiresAt (ms), as the server's F-coin rewards do (nothing in the app's jobs earns any). */
    public synchronized void grantFcoins(User u, double amount, long expiresAt) {
        u.fcoins.merge(expiresAt, amount, Double::sum);
    }

    /** The F-coins u holds (not yet expired) that expire before the time given (ms). */
    public synchronized double fcoins(User u, long before) {
        long now = System.currentTimeMillis();
        double held = 0;
        for (Map.Entry<Long, Double> e : u.fcoins.entrySet()) {
            held += e.getKey() > now && e.getKey() < before ? e.getValue() : 0;
        }
        return held;
    }

    /** Who follows whom on the social side: follower id -> the ids followed, in follow order (ProfileEndpoints). */
    public final Map<Integer, java.util.Set<Integer>> follows = new HashMap<>();
}
