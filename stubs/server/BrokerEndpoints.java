// Part of the stand-in for the app's outside server: what the account screens of the user module call
// beyond TradeEndpoints (risk limits and equity protection of an account, its live equity, its
// followers, its assets and MAM products, the broker's opening page and steps, the bind flags), each answer
// from the state in Trading (paths of SocialApi, fields as AccountRiskControlSettingModel,
// GetEquityResponse, GetProperty, OpenAccountUrlBean and ResponsePage read them).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

import static server.StandInServer.FAIL;
import static server.StandInServer.MAPI;

final class BrokerEndpoints implements StandInServer.Module {

    private static final String SETTINGS = "/api/v1-app/trade/settings/{userId}_{accountIndex}/protected/equity";

    @Override
    public void register(StandInServer s) {
        Trading t = s.trading;

        // risk limits of one of the user's accounts (RiskSettingRequest holds every field; all are kept)
        s.route(MAPI, "GET", "/api/v1-app/risk/control", c -> {
            Trading.Account a = own(c, t, String.valueOf(c.requireUser().id), c.param("accountIndex"));
            JsonObject d = new JsonObject();
            synchronized (t) {
                d.add("settings", t.guard(a).risk.deepCopy());
            }
            d.addProperty("equity", equity(t, a));
            return s.ok(d);
        });
        s.route(MAPI, "PUT", "/api/v1-app/risk/control", c -> {
            Trading.Account a = own(c, t, String.valueOf(c.requireUser().id), c.param("accountIndex"));
            synchronized (t) {
                for (String k : c.json().keySet()) {
                    if (!"accountIndex".equals(k)) {
                        t.guard(a).risk.add(k, c.json().get(k));
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("isOk", true);
            d.add("list", new JsonArray());
            d.addProperty("equity", equity(t, a));
            return s.ok(d);
        });

        // equity protection: the minimum kept, switched on when set and off by status 0
        s.route(MAPI, "GET", SETTINGS, c -> protection(s, t, own(c, t, c.pathParams.get("userId"), c.pathParams.get("accountIndex"))));
        s.route(MAPI, "PUT", SETTINGS, c -> {
            Trading.Account a = own(c, t, c.pathParams.get("userId"), c.pathParams.get("accountIndex"));
            double min = number(c.param("minEquity"));
            if (min <= 0) {
                return StandInServer.fail(200, FAIL, "a minimum above 0 is required");
            }
            synchronized (t) {
                t.guard(a).minEquity = min;
                t.guard(a).open = true;
            }
            return protection(s, t, a);
        });
        s.route(MAPI, "PUT", SETTINGS + "/status", c -> {
            Trading.Account a = own(c, t, c.pathParams.get("userId"), c.pathParams.get("accountIndex"));
            synchronized (t) {
                t.guard(a).open = number(c.param("status")) != 0 && t.guard(a).minEquity > 0;
            }
            return protection(s, t, a);
        });
        s.route(MAPI, "GET", "/api/v1-app/trade/account/{userId}_{accountIndex}/equity", c -> {
            Trading.Account a = own(c, t, c.pathParams.get("userId"), c.pathParams.get("accountIndex"));
            JsonObject d = new JsonObject();
            d.addProperty("equity", equity(t, a));
            return s.ok(d);
        });
        // followers of an account: no subscriptions are made on this server, so the page is empty
        s.route(MAPI, "GET", "/api/v2/strategy/subscription/list/{userId}/{accountIndex}", c -> {
            own(c, t, c.pathParams.get("userId"), c.pathParams.get("accountIndex"));
            return s.ok(page(c, new JsonArray()));
        });

        // assets of an account (the current one without accountIndex): equity and the profit booked by closed orders
        s.route(MAPI, "GET", "/api/v1-app/trade/property", c -> {
            Accounts.User u = c.requireUser();
            String index = c.param("accountIndex");
            Trading.Account a = own(c, t, String.valueOf(u.id), index.isEmpty() ? String.valueOf(t.currentIndex(u.id)) : index);
            double profit = 0;
            for (Trading.Order o : t.ordersOf(a, false)) {
                profit += o.profit;
            }
            JsonObject mam = new JsonObject();
            mam.addProperty("winProductCount", 0);
            mam.addProperty("productCount", 0);
            JsonObject d = new JsonObject();
            d.addProperty("netValue", equity(t, a));
            d.addProperty("totalProfit", Math.round(profit * 100) / 100.0);
            d.add("mam", mam);
            return s.ok(d);
        });
        // MAM products: none are published here, so every page is empty
        s.route(MAPI, "GET", "/api/v1-app/mam/products", c -> {
            c.requireUser();
            return s.ok(page(c, new JsonArray()));
        });

        // the broker's opening page, served on the hybrid host that pairs with the mapi host called
        s.route(MAPI, "GET", "/api/v1-app/account/upgrade/investor", c -> {
            c.requireUser();
            int brokerId = (int) number(c.param("brokerId"));
            if (t.broker(brokerId) == null) {
                return StandInServer.fail(200, FAIL, "no such broker");
            }
            JsonObject d = new JsonObject();
            d.addProperty("postUrl", "https://" + c.host.replaceFirst("mapi\\.", "hybrid.") + "/open-account?brokerId=" + brokerId
                    + "&accountType=" + c.param("accountType") + "&upType=" + c.param("upType"));
            d.addProperty("brokerId", brokerId);
            d.addProperty("type", (int) number(c.param("accountType")));
            d.addProperty("upType", (int) number(c.param("upType")));
            return s.ok(d);
        });

        // the opening steps of a broker (BrokerProcessRulerBean): none are published here, so both lists are empty
        s.route(MAPI, "GET", "/api/v1-app/account/broker/rules/{brokerId}", c -> {
            if (t.broker((int) number(c.pathParams.get("brokerId"))) == null) {
                return StandInServer.fail(200, FAIL, "no such broker");
            }
            JsonObject d = new JsonObject();
            d.add("traderRules", new JsonArray());
            d.add("followerRules", new JsonArray());
            return s.ok(d);
        });

        // SetBindFlagModel {ids}: the bind applications whose result the app showed
        for (String kind : new String[]{"error", "strategy"}) {
            s.route(MAPI, "POST", "/api/v1-app/user/bind/" + kind + "-flag", c -> {
                c.requireUser();
                JsonElement ids = c.json().get("ids");
                if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                    return StandInServer.fail(200, FAIL, "ids required");
                }
                for (JsonElement id : ids.getAsJsonArray()) {
                    t.bindFlags.put(id.getAsString(), kind);
                }
                return s.ok(null);
            });
        }
    }

    /** The signed-in user's account userId_index; another user's, or one not linked, answers a refusal. */
    private static Trading.Account own(StandInServer.Call c, Trading t, String userId, String index) {
        Accounts.User u = c.requireUser();
        Trading.Account a = String.valueOf(u.id).equals(userId) ? t.account(u.id, (int) number(index)) : null;
        if (a == null) {
            throw new StandInServer.Refusal(StandInServer.fail(200, FAIL, "no such account"));
        }
        return a;
    }

    /** GetEquityResponse: the account's equity and its protection (closed with minimum 0 until one is set). */
    private static MockResponse protection(StandInServer s, Trading t, Trading.Account a) {
        JsonObject d = new JsonObject();
        d.addProperty("equity", equity(t, a));
        synchronized (t) {
            Trading.Guard g = t.guard(a);
            JsonObject info = new JsonObject();
            info.addProperty("stat", g.open ? "OPEN" : "CLOSE");
            info.addProperty("min_equity", g.minEquity);
            d.add("info", info);
        }
        d.add("list", new JsonArray());
        return s.ok(d);
    }

    private static double equity(Trading t, Trading.Account a) {
        double e = a.balance;
        for (Trading.Order o : t.ordersOf(a, true)) {
            e += Trading.profit(o, t.price(o.symbol));
        }
        return Math.round(e * 100) / 100.0;
    }

    private static JsonObject page(StandInServer.Call c, JsonArray items) {
        JsonObject d = new JsonObject();
        d.addProperty("PageIndex", (int) number(c.param("pageIndex")));
        d.addProperty("PageSize", (int) number(c.param("pageSize")));
        d.addProperty("Total", items.size());
        d.addProperty("TotalPages", items.size() == 0 ? 0 : 1);
        d.add("List", items);
        return d;
    }

    private static double number(String v) {
        try {
            return Double.parseDouble(v);
        } catch (Exception e) {
            return 0;
        }
    }
}
