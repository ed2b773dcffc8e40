// Part of the stand-in for the app's outside server: the user module's message screens (official
// notices, hot-activity banners, system messages and their read mark), each answer from the state in
// Accounts (paths of SocialApi, fields as the models read them). The notice and banner
// routes replace UserEndpoints' empty ones, as this module registers later.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static server.StandInServer.MAPI;

final class MessageEndpoints implements StandInServer.Module {

    @Override
    public void register(StandInServer s) {
        Accounts accounts = s.accounts;

        s.route(MAPI, "GET", "/api/v1-app/social2/blog/notice/list", c -> {
            JsonObject d = new JsonObject();
            synchronized (accounts) {
                d.addProperty("count", accounts.notices.size());
                d.add("Items", page(accounts.notices, c.param("pageIndex"), c.param("pageSize")));
            }
            return s.ok(d);
        });
        // BannerRequest {pageIndex, pageSize, locationType}: the banners published at that location
        s.route(MAPI, "POST", "/api/v1-app/other/banners", c -> {
            JsonArray at = new JsonArray();
            synchronized (accounts) {
                for (JsonObject b : accounts.banners) {
                    if (c.param("locationType").equals(b.has("locationType") ? b.get("locationType").getAsString() : "")) {
                        at.add(b);
                    }
                }
            }
            int size = Math.max(1, StartEndpoints.parseInt(c.param("pageSize")));
            JsonObject d = new JsonObject();
            d.addProperty("pageIndex", StartEndpoints.parseInt(c.param("pageIndex")));
            d.addProperty("pageSize", size);
            d.addProperty("total", at.size());
            d.addProperty("TotalPages", (at.size() + size - 1) / size);
            d.add("list", page(asList(at), c.param("pageIndex"), c.param("pageSize")));
            return s.ok(d);
        });
        // Category 0 lists every category
        s.route(MAPI, "GET", "/api/v1-app/common/system/messages", c -> {
            Accounts.User u = c.requireUser();
            JsonArray of = new JsonArray();
            synchronized (accounts) {
                for (JsonObject m : u.systemMessages) {
                    String category = c.param("Category");
                    if (category.isEmpty() || "0".equals(category) || category.equals(m.get("category").getAsString())) {
                        of.add(m);
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("totalCount", of.size());
            d.add("items", page(asList(of), c.param("PageIndex"), c.param("PageSize")));
            return s.ok(d);
        });
        s.route(MAPI, "PUT", "/api/v1-app/push/update/msg/stat", c -> {
            Accounts.User u = c.requireUser();
            synchronized (accounts) {
                u.unread.put("systemMessage", 0);
            }
            return s.ok(null);
        });
    }

    /** Page pageIndex (from 1) of pageSize items; all items when no size is asked. */
    private static JsonArray page(List<JsonObject> all, String pageIndex, String pageSize) {
        int size = StartEndpoints.parseInt(pageSize);
        int from = size <= 0 ? 0 : (Math.max(1, StartEndpoints.parseInt(pageIndex)) - 1) * size;
        int to = size <= 0 ? all.size() : Math.min(all.size(), from + size);
        JsonArray out = new JsonArray();
        for (int i = from; i < to; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static List<JsonObject> asList(JsonArray a) {
        List<JsonObject> out = new java.util.ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }
}
