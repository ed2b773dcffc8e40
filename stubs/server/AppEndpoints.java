// Part of the stand-in for the app's outside server: what the app root and the small roots call (the release
// the upgrade check compares with and its package, the app's version code, the blog-manager flag, the broker popup, the
// background service's statistics, the log upload, the push feedback) and Alibaba Cloud OSS, where a video post puts its file:
// an STS token names a bucket on a host the hosts file maps to this server, which keeps each object put there
// (for the token it issued) and serves it back.
package server;

import static server.StandInServer.MAPI;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

public final class AppEndpoints implements StandInServer.Module {

    /** The OSS endpoint a token names (a host the app's client takes as its own domain) and the bucket whose host serves the objects. */
    public static final String OSS_ENDPOINT = "static-host.example", OSS_BUCKET = "video";

    /** What server s holds for these endpoints. */
    public static final class State {
        /** The release published last (UpdateVersionModel fields), null while none is, and its package's bytes. */
        public JsonObject release;
        byte[] apk;
        // These four lists are copy-on-write: tests read them while an upload adds to them, and the uploads' lock (STATES) is private.
        /** Each markApp upload's Actions, and each ad statistics upload's entries, as sent. */
        public final List<JsonElement> marks = new CopyOnWriteArrayList<>(), adStatistics = new CopyOnWriteArrayList<>();
        /** The log entries uploaded, and each push feedback (url, id, type: 1 received, 3 opened), in the order they came. */
        public final List<JsonObject> logs = new CopyOnWriteArrayList<>(), pushFeedback = new CopyOnWriteArrayList<>();
        /** OSS objects by key, and the STS security tokens issued. */
        public final Map<String, byte[]> objects = new LinkedHashMap<>();
        final Map<String, Integer> ossTokens = new HashMap<>();
    }

    private static final Map<StandInServer, State> STATES = new WeakHashMap<>();

    public static State state(StandInServer s) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(s, k -> new State());
        }
    }

    /** Publishes a release of the app, named version, numbered versionCode, with its package (served at its apkUrl on the CDN host). */
    public static void publish(StandInServer s, String version, int versionCode, String desc, boolean force, byte[] apk) {
        JsonObject r = new JsonObject();
        r.addProperty("newVersion", version);
        r.addProperty("versionCode", versionCode);
        r.addProperty("updateDesc", desc);
        r.addProperty("apkUrl", "https://cdn.static-host.example/app/followme" + version + ".apk");
        r.addProperty("forceUpdate", force);
        synchronized (STATES) {
            state(s).release = r;
            state(s).apk = apk;
        }
    }

    /** The upgrade check: an update when the published release's version code is above the one the app sent. */
    static MockResponse version(StandInServer s, StandInServer.Call c) {
        JsonObject r;
        synchronized (STATES) {
            r = state(s).release;
        }
        JsonObject d = r == null ? new JsonObject() : r.deepCopy();
        boolean newer = r != null && r.get("versionCode").getAsInt() > StartEndpoints.parseInt(c.param("version"));
        d.addProperty("isUpdate", newer);
        d.addProperty("forceUpdate", newer && r.get("forceUpdate").getAsBoolean());
        return s.ok(d);
    }

    @Override
    public void register(StandInServer s) {
        // the version code the H5 pages are given: the published release's, else the one the app reports (x-app-info)
        s.route(MAPI, "GET", "/api/v1-app/common/vcode", c -> {
            c.requireUser();
            JsonObject r;
            synchronized (STATES) {
                r = state(s).release;
            }
            String[] info = String.valueOf(c.header("x-app-info")).split(";");
            JsonObject d = new JsonObject();
            d.addProperty("content", r != null ? r.get("versionCode").getAsString() : info.length > 1 ? info[1] : "");
            d.addProperty("success", true);
            return s.ok(d);
        });
        // the published release's package, at its apkUrl
        s.route(StandInServer.CDN, "GET", "/app/{name}", c -> {
            JsonObject r;
            byte[] apk;
            synchronized (STATES) {
                r = state(s).release;
                apk = state(s).apk;
            }
            return r == null || apk == null || !r.get("apkUrl").getAsString().equals("https://" + c.host + "/app/" + c.pathParams.get("name"))
                    ? StandInServer.fail(404, 404, "no such package")
                    : new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody(new Buffer().write(apk));
        });

        // a blog manager is a user the server gave moderation rights
        s.route(MAPI, "GET", "/api/v1-app/social2/blog/isManager", c -> AccountEndpoints.flag(s, !c.requireUser().rights.isEmpty()));

        // the broker popup: the brokers of the user's own accounts (isMineBroker 1), else of every linked account
        s.route(MAPI, "GET", "/api/v4/social/broker/user/labels", c -> {
            Accounts.User me = c.user();
            boolean mine = "1".equals(c.param("isMineBroker"));
            Map<Integer, JsonObject> brokers = new LinkedHashMap<>();
            for (Accounts.User u : mine ? (me == null ? new ArrayList<Accounts.User>() : java.util.Collections.singletonList(me)) : s.accounts.all()) {
                for (Trading.Account a : s.trading.accountsOf(u.id)) {
                    Trading.Broker b = s.trading.broker(a.brokerId);
                    JsonObject item = new JsonObject();
                    item.addProperty("brokerId", a.brokerId);
                    item.addProperty("title", b == null ? "" : b.name);
                    item.addProperty("labelId", a.brokerId);
                    brokers.putIfAbsent(a.brokerId, item);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("isShowPop", !brokers.isEmpty());
            d.add("items", s.gson.toJsonTree(brokers.values()));
            return s.ok(d);
        });

        s.route(MAPI, "POST", "/api/v1-app/social2/tracker", c -> {
            String actions = c.param("Actions");
            if (actions.isEmpty()) {
                return StandInServer.fail(200, StandInServer.FAIL, "no actions");
            }
            synchronized (STATES) {
                state(s).marks.add(JsonParser.parseString(actions));
            }
            return s.ok(null);
        });
        s.route(MAPI, "POST", "/api/v1/business/contents/statistic", c -> {
            JsonElement list = JsonParser.parseString(c.body());
            synchronized (STATES) {
                for (JsonElement e : list.getAsJsonArray()) {
                    state(s).adStatistics.add(e);
                }
            }
            return s.ok(null);
        });

        s.route(MAPI, "POST", "/api/v2/tools/app/log", c -> {
            JsonArray logs = c.json().has("log") ? c.json().getAsJsonArray("log") : new JsonArray();
            synchronized (STATES) {
                for (JsonElement e : logs) {
                    state(s).logs.add(e.getAsJsonObject());
                }
            }
            return s.ok(null);
        });

        s.route(MAPI, "POST", "/api/v1-app/other/messageFeedback", c -> {
            JsonObject feedback = new JsonObject();
            for (String field : new String[]{"url", "id", "type"}) {
                feedback.addProperty(field, c.param(field));
            }
            synchronized (STATES) {
                state(s).pushFeedback.add(feedback);
            }
            return s.ok(null);
        });

        // an STS token for one upload session of the signed-in user
        s.route(MAPI, "POST", "/api/v4/social/upload/video/token", c -> {
            Accounts.User u = c.requireUser();
            String token = "sts-" + u.id + "-" + System.nanoTime();
            synchronized (STATES) {
                state(s).ossTokens.put(token, u.id);
            }
            JsonObject d = new JsonObject();
            d.addProperty("regionId", "standin");
            d.addProperty("bucket", OSS_BUCKET);
            d.addProperty("accessKeyId", "key-" + u.id);
            d.addProperty("accessKeySecret", "secret-" + u.id);
            d.addProperty("securityToken", token);
            d.addProperty("endpoint", OSS_ENDPOINT);
            return s.ok(d);
        });
        // OSS PutObject on the endpoint's own host: kept under its key when the request carries an issued token
        s.route(StandInServer.groupOf(OSS_ENDPOINT), "PUT", "/{key}", c -> {
            byte[] body = c.request.getBody().clone().readByteArray();
            synchronized (STATES) {
                if (!state(s).ossTokens.containsKey(String.valueOf(c.header("x-oss-security-token")))) {
                    return new MockResponse().setResponseCode(403);
                }
                state(s).objects.put(java.net.URLDecoder.decode(c.pathParams.get("key"), "UTF-8"), body);
            }
            return new MockResponse().setHeader("ETag", "\"" + okio.ByteString.of(body).md5().hex().toUpperCase() + "\"")
                    .setHeader("x-oss-request-id", Long.toHexString(System.nanoTime()));
        });
        // the bucket's host serves the objects
        s.route(OSS_BUCKET, "GET", "/{key}", c -> {
            byte[] body;
            synchronized (STATES) {
                body = state(s).objects.get(java.net.URLDecoder.decode(c.pathParams.get("key"), "UTF-8"));
            }
            return body == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", "video/mp4").setBody(new Buffer().write(body));
        });
    }
}
