// Part of the stand-in for the app's outside server: what the app asks for while it starts
// (global config with its store channels, start ad, notice counts, version check, H5 page URLs).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Paths;

import static server.StandInServer.HYBRID;
import static server.StandInServer.MAPI;

final class StartEndpoints implements StandInServer.Module {

    /** Path of JsApi.getJsUrl(language, app, platform, store, version) on the hybrid host. */
    static final String WEB_URLS_PATH = "/api/v1/app/urls";

    /** The channel a build without a channel mark reports (App.getFlavorMarket). */
    static final String BUILD_CHANNEL = "offical";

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
            // the app reads a region as an area code with its country name: answered once both are known
            if (u != null && !u.nation.isEmpty() && !u.country.isEmpty()) {
                JsonObject region = new JsonObject();
                region.addProperty("nation", u.nation);
                region.addProperty("country", u.country);
                d.add("region", region);
            }
            return s.ok(d);
        });

        // No ads are stored: the start ad and every other position answer without data.
        s.route(MAPI, "GET", "/api/v1/business/contents/single", c -> s.ok(null));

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
