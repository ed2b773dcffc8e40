// Part of the stand-in for the app's outside server: what the app asks for while it starts
// (global config with its store channels, the ads it publishes and their pictures, notice counts, version check, H5 page URLs and pages).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.mockwebserver.MockResponse;

import static server.StandInServer.CDN;
import static server.StandInServer.HYBRID;
import static server.StandInServer.MAPI;

public final class StartEndpoints implements StandInServer.Module {

    /** Path of JsApi.getJsUrl(language, app, platform, store, version) on the hybrid host. */
    static final String WEB_URLS_PATH = "/api/v1/app/urls";

    /** The channel a build without a channel mark reports (App.getFlavorMarket). */
    static final String BUILD_CHANNEL = "offical";

    /** Where the server's own H5 pages are, on the hybrid host: the path and the page's code. */
    static final String PAGES_PATH = "/pages/";

    /** The codes of the H5 pages UrlManager reads: the server publishes a page for each. */
    private static final int[] PAGE_CODES = {
            310001, 310002, 310004, 310005, 310006, 320001, 320002, 320003, 320004, 320005, 320006, 320007,
            320008, 320009, 330001, 330002, 340002, 400001, 400002, 400003, 400004, 400005, 400006, 400007,
            400008, 400009, 400010, 400011, 400012, 400013, 400014, 400015, 400016, 400017, 400018, 400019,
            400020, 400022, 400023, 400024, 401001, 403001, 410001, 410002, 410003, 410004, 420001, 420002,
            420003, 420004, 430001, 430002, 430003, 433001, 433002, 440001, 43201001, 44102001, 44102003,
            44102004, 44102005, 44102006, 44102007, 44102008, 44102009, 44302001, 44502001, 47002001, 47002002,
            47002005, 47002011, 47002012, 47002015, 48202001, 48301001, 48302001, 48303001, 48404001, 48405001,
            48406001, 48407001, 48501001, 48501002, 48501003, 48502001, 50002001, 50002006, 50002007, 50002008,
            50002009, 50002010, 53001001, 53001002, 54001001, 54001002, 54001003, 54001006, 54001007, 54002001,
            54301001, 54301002, 54401001, 54501001, 54601001, 54601002, 54602008, 55001001, 55001002, 55001003,
            55001004, 55001005, 55001006};

    /** The ads each server published, in AdInfoModel shape with their position's code; none until a test publishes one. */
    private static final Map<StandInServer, List<JsonObject>> ADS = new WeakHashMap<>();

    /** The pictures of the published ads by their address, served on the CDN host (GET /ad/<name>). */
    private static final Map<StandInServer, Map<String, byte[]>> AD_PICTURES = new WeakHashMap<>();

    /** Publishes an ad at a position (code, e.g. "HYQ_App_Start_Popup"): its picture and size and the page it opens. */
    public static void publishAd(StandInServer s, String code, String image, String mainLink, int width, int height) {
        publishAd(s, code, image, null, mainLink, width, height);
    }

    /** Publishes an ad as above with its picture's bytes, which the server keeps and serves at image (on the CDN host, under /ad/). */
    public static void publishAd(StandInServer s, String code, String image, byte[] picture, String mainLink, int width, int height) {
        JsonObject ad = new JsonObject();
        ad.addProperty("code", code);
        ad.addProperty("image", image);
        ad.addProperty("mainLink", mainLink);
        ad.addProperty("imageWidth", width);
        ad.addProperty("imageHeight", height);
        synchronized (ADS) {
            List<JsonObject> ads = ADS.computeIfAbsent(s, k -> new ArrayList<>());
            ad.addProperty("id", ads.size() + 1);
            ads.add(ad);
            if (picture != null) {
                AD_PICTURES.computeIfAbsent(s, k -> new HashMap<>()).put(image, picture);
            }
        }
    }

    /** The ads published at code, in the order published. */
    static List<JsonObject> ads(StandInServer s, String code) {
        List<JsonObject> at = new ArrayList<>();
        synchronized (ADS) {
            for (JsonObject ad : ADS.getOrDefault(s, new ArrayList<>())) {
                if (ad.get("code").getAsString().equals(code)) {
                    at.add(ad);
                }
            }
        }
        return at;
    }

    @Override
    public void register(StandInServer s) {
        // This build's store channel, its version not under review (switch "1" with online_version the version code the app sends is)
        JsonObject channel = new JsonObject();
        channel.addProperty("channel_name", "official");
        channel.addProperty("channel_value", BUILD_CHANNEL);
        channel.addProperty("switch", "0");
        channel.addProperty("online_version", "");
        channel.addProperty("app_code", 31);
        s.storeChannels.add(channel);
        s.route(MAPI, "GET", "/api/v1-app/common/app/config", c -> {
            Accounts.User u = c.user();
            JsonObject d = new JsonObject();
            d.addProperty("flag", parseInt(c.query("flag")));
            d.add("menus", new JsonArray());
            JsonArray channels = new JsonArray();
            s.storeChannels.forEach(channels::add);
            d.add("channels", channels);
            JsonArray white = new JsonArray();
            for (String host : servedHosts()) {
                if (HYBRID.equals(StandInServer.groupOf(host))) {
                    white.add(host);
                }
            }
            d.add("webviewWhiteHost", white);
            JsonObject user = new JsonObject();
            user.addProperty("uid", u == null ? 0 : u.id);
            user.addProperty("lang", c.header("lang") == null ? "" : c.header("lang"));
            user.addProperty("nation", u == null ? "" : u.nation);
            d.add("user", user);
            // the app reads a region as an area code with its country name: the user's own, else the stand-in's default one
            boolean own = u != null && !u.nation.isEmpty();
            JsonObject region = new JsonObject();
            region.addProperty("nation", own ? u.nation : "86");
            region.addProperty("country", own ? u.country : "China");
            d.add("region", region);
            return s.ok(d);
        });

        // A position's ad: the one published there last, else one without a picture (what the app reads as none)
        s.route(MAPI, "GET", "/api/v1/business/contents/single", c -> {
            List<JsonObject> at = ads(s, c.param("code"));
            JsonObject none = new JsonObject();
            none.addProperty("image", "");
            none.addProperty("mainLink", "");
            return s.ok(at.isEmpty() ? none : at.get(at.size() - 1));
        });
        // A carousel's ads (the size of its first), an empty result when none is published there
        s.route(MAPI, "GET", "/api/v1/business/contents/carousel", c -> {
            List<JsonObject> at = ads(s, c.param("groupName"));
            JsonObject d = new JsonObject();
            d.addProperty("width", at.isEmpty() ? 0 : at.get(0).get("imageWidth").getAsInt());
            d.addProperty("height", at.isEmpty() ? 0 : at.get(0).get("imageHeight").getAsInt());
            d.add("result", s.gson.toJsonTree(at));
            return s.ok(d);
        });
        // A published ad's picture, as published
        s.route(CDN, "GET", "/ad/{name}", c -> {
            byte[] picture;
            synchronized (ADS) {
                picture = AD_PICTURES.getOrDefault(s, new HashMap<>()).get("https://" + c.host + "/ad/" + c.pathParams.get("name"));
            }
            return BasicEndpoints.picture(picture);
        });

        s.route(MAPI, "GET", "/api/v1-app/common/notice", c -> {
            Accounts.User u = c.requireUser();
            JsonObject d = new JsonObject();
            for (String key : new String[]{"u", "f", "c", "a", "t", "b", "m", "p", "systemMessage"}) {
                d.addProperty(key, u.unread.getOrDefault(key, 0));
            }
            return s.ok(d);
        });

        // An update when a newer release is published (AppEndpoints.publish).
        s.route(MAPI, "GET", "/api/v1-app/push/update/version", c -> AppEndpoints.version(s, c));

        // The server's own page for each code, at a path the app puts on its hybrid host; a test may publish another over one
        for (int code : PAGE_CODES) {
            JsonObject page = new JsonObject();
            page.addProperty("code", code);
            page.addProperty("url", PAGES_PATH + code);
            page.addProperty("showTitle", true);
            s.webPages.put(code, page);
        }
        s.route(HYBRID, "GET", PAGES_PATH + "{code}", c -> {
            int code = parseInt(c.pathParams.get("code"));
            if (java.util.Arrays.stream(PAGE_CODES).noneMatch(p -> p == code)) {
                return StandInServer.fail(404, 404, "no such page");
            }
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><head><title>Page " + code + "</title></head><body><h1>Page " + code + "</h1></body></html>");
        });
        s.route(HYBRID, "GET", WEB_URLS_PATH, c -> {
            JsonArray list = new JsonArray();
            synchronized (s.webPages) {
                for (JsonObject page : s.webPages.values()) {
                    list.add(page);
                }
            }
            return s.ok(list);
        });
    }

    /** The host names of the hosts file this JVM resolves through (jdk.net.hosts.file). */
    static Iterable<String> servedHosts() {
        java.util.List<String> hosts = new java.util.ArrayList<>();
        String file = System.getProperty("jdk.net.hosts.file", "stubs/server/hosts");
        try {
            for (String line : Files.readAllLines(Paths.get(file))) {
                String[] parts = line.trim().split("\\s+");
                for (int i = 1; i < parts.length; i++) {
                    hosts.add(parts[i]);
                }
            }
        } catch (Exception ignored) {
        }
        return hosts;
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }
}
