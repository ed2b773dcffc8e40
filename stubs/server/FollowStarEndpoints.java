// Part of the stand-in for the app's outside server: the referral programme on the star host (a user's
// team is the users whose referrer is that user; commissions are a rebate on the lots the team closed in
// the trading state, none when nothing was traded), the user settings the referral screens switch, the
// profile background upload, the IP lookup (which the stand-in cannot do and refuses) and a user's chat account.
package server;

import static server.StandInServer.CDN;
import static server.StandInServer.FAIL;
import static server.StandInServer.HYBRID;
import static server.StandInServer.MAPI;
import static server.StandInServer.STAR;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

final class FollowStarEndpoints implements StandInServer.Module {

    /** USD a referrer earns for each lot a member of the team closes. */
    static final double REBATE_PER_LOT = 5;
    private static final String PATH = "/api/v1/star/";

    /** Uploaded profile backgrounds by file name, served back on the CDN host. */
    private final Map<String, byte[]> covers = new HashMap<>();

    @Override
    public void register(StandInServer s) {
        Accounts accounts = s.accounts;

        s.route(STAR, "GET", PATH + "user/aggregation", c -> {
            Accounts.User u = c.requireUser();
            JsonObject d = new JsonObject();
            d.add("userInfo", person(u));
            d.addProperty("childCount", team(accounts, u.id).size());
            String earned = String.format(Locale.ROOT, "%.2f", rebates(s, accounts, u.id, 0, Integer.MAX_VALUE));
            JsonObject balance = new JsonObject();
            balance.addProperty("balance", earned);
            balance.addProperty("total", earned);
            balance.addProperty("frozenBalance", "0");
            balance.addProperty("extractedBalance", "0");
            d.add("balance", balance);
            return s.ok(d);
        });
        // every referrer's earnings so far
        s.route(STAR, "GET", PATH + "balance/log", c -> {
            JsonArray list = new JsonArray();
            for (Accounts.User u : accounts.all()) {
                double earned = rebates(s, accounts, u.id, 0, Integer.MAX_VALUE);
                if (earned > 0) {
                    JsonObject o = new JsonObject();
                    o.addProperty("type", 1);
                    o.addProperty("nickName", u.nickName);
                    o.addProperty("amount", earned);
                    list.add(o);
                }
            }
            return s.ok(list);
        });
        // the user's invitation: a link carrying the user as referrer
        s.route(STAR, "GET", PATH + "share/config", c -> {
            Accounts.User u = c.requireUser();
            JsonObject d = new JsonObject();
            d.addProperty("url", "https://" + c.host + "/star/invite?referrer=" + u.id);
            d.addProperty("title", u.nickName);
            d.addProperty("body", u.introduction);
            d.addProperty("image", u.avatar);
            return s.ok(d);
        });
        s.route(STAR, "GET", PATH + "commission/statistics", c -> statistics(s, c, true));
        s.route(STAR, "GET", PATH + "team/statistics", c -> statistics(s, c, false));
        s.route(STAR, "GET", PATH + "commission/list", c -> {
            Accounts.User u = c.requireUser();
            JsonArray items = new JsonArray();
            double lots = 0;
            for (Trading.Order o : teamOrders(s, accounts, u.id, num(c, "startTime", 0), num(c, "endTime", Integer.MAX_VALUE))) {
                Trading.Account a = s.trading.account(o.userId, o.index);
                if (!c.param("ticket").isEmpty() && !c.param("ticket").equals(String.valueOf(o.tradeId))
                        || !c.param("brokerId").isEmpty() && !c.param("brokerId").equals(String.valueOf(a.brokerId))
                        || !c.param("account").isEmpty() && !c.param("account").equals(a.mt4Account)) {
                    continue;
                }
                Accounts.User member = accounts.byId(o.userId);
                Trading.Broker b = s.trading.broker(a.brokerId);
                JsonObject i = new JsonObject();
                i.addProperty("id", o.tradeId);
                i.addProperty("ticket", o.tradeId);
                i.addProperty("account", a.mt4Account);
                i.addProperty("brokerId", a.brokerId);
                i.addProperty("brokerName", b == null ? "" : b.name);
                i.addProperty("clientId", o.userId);
                i.addProperty("clientName", member == null ? "" : member.nickName);
                i.addProperty("standardSymbol", o.symbol);
                i.addProperty("lots", o.volume);
                i.addProperty("amount", o.volume * REBATE_PER_LOT);
                i.addProperty("openTime", o.openTime);
                i.addProperty("closeTime", o.closeTime);
                i.addProperty("createTime", o.closeTime);
                items.add(i);
                lots += o.volume;
            }
            return s.ok(page(c, items, "totalLots", lots, "totalRebates"));
        });
        // the members userId invited, each with the size of their own team
        s.route(STAR, "GET", PATH + "team/children", c -> {
            c.requireUser();
            Accounts.User owner = accounts.byId(num(c, "userId", 0));
            JsonArray items = new JsonArray();
            for (Accounts.User m : owner == null ? new ArrayList<Accounts.User>() : team(accounts, owner.id)) {
                JsonObject i = person(m);
                i.addProperty("registerTime", m.createTime);
                i.addProperty("childCount", team(accounts, m.id).size());
                i.addProperty("isOwner", false);
                items.add(i);
            }
            JsonObject d = owner == null ? new JsonObject() : person(owner);
            d.add("items", page(c, items).get("items"));
            return s.ok(d);
        });
        // the trading of the members userId invited, within the time range
        s.route(STAR, "GET", PATH + "team/trading", c -> {
            c.requireUser();
            int owner = num(c, "userId", 0), from = num(c, "startTime", 0), to = num(c, "endTime", Integer.MAX_VALUE);
            JsonArray items = new JsonArray();
            double allLots = 0;
            for (Accounts.User m : team(accounts, owner)) {
                double balance = 0, profit = 0, lots = 0;
                for (Trading.Account a : s.trading.accountsOf(m.id)) {
                    balance += a.balance;
                    for (Trading.Order o : s.trading.ordersOf(a, false)) {
                        if (o.closeTime >= from && o.closeTime <= to) {
                            profit += o.profit;
                            lots += o.volume;
                        }
                    }
                }
                JsonObject i = person(m);
                i.addProperty("customerId", m.id);
                i.addProperty("balance", balance);
                i.addProperty("profit", profit);
                i.addProperty("standardLots", lots);
                i.addProperty("commission", lots * REBATE_PER_LOT);
                i.addProperty("deposit", 0);
                i.addProperty("withdrawal", 0);
                items.add(i);
                allLots += lots;
            }
            return s.ok(page(c, items, "volume", allLots, "rebates"));
        });
        // the user's referrer and the members the user invited, by nickname
        s.route(STAR, "GET", PATH + "friends", c -> {
            Accounts.User u = c.requireUser();
            List<Accounts.User> friends = team(accounts, u.id);
            Accounts.User referrer = accounts.byId(u.referrer);
            if (referrer != null) {
                friends.add(0, referrer);
            }
            JsonArray items = new JsonArray();
            for (Accounts.User f : friends) {
                if (f.nickName.toLowerCase(Locale.ROOT).contains(c.param("q").toLowerCase(Locale.ROOT))) {
                    JsonObject i = person(f);
                    i.addProperty("lastLoginTime", f.createTime / 1000);
                    items.add(i);
                }
            }
            JsonObject d = person(u);
            JsonObject p = page(c, items);
            d.add("items", p.get("items"));
            d.add("totalCount", p.get("totalCount"));
            return s.ok(d);
        });

        // the user's own settings by SettingType (e.g. the referral invite switches)
        s.route(MAPI, "GET", "/api/v4/account/user/setting", c -> {
            Accounts.User u = c.requireUser();
            JsonObject d = new JsonObject();
            synchronized (accounts) {
                d.addProperty("settingContent", u.settings.getOrDefault(c.param("SettingType"), ""));
            }
            return s.ok(d);
        });
        s.route(MAPI, "PUT", "/api/v4/account/user/setting", c -> {
            Accounts.User u = c.requireUser();
            if (c.param("SettingType").isEmpty()) {
                return StandInServer.fail(200, FAIL, "no setting type");
            }
            synchronized (accounts) {
                u.settings.put(c.param("SettingType"), c.param("SettingContent"));
            }
            return s.ok(null);
        });

        // the profile background: kept and served on the CDN host
        s.route(MAPI, "POST", "/api/v3/auth/users/cover/upload", c -> {
            Accounts.User u = c.requireUser();
            if (c.request.getBodySize() <= 0) {
                return StandInServer.fail(200, FAIL, "no file");
            }
            String name = "u" + u.id + "-" + System.nanoTime() + ".png";
            synchronized (covers) {
                covers.put(name, c.request.getBody().clone().readByteArray());
            }
            synchronized (accounts) {
                u.cover = "https://cdn.static-host.example/cover/" + name;
            }
            JsonObject d = new JsonObject();
            d.addProperty("url", u.cover);
            return s.ok(d);
        });
        s.route(CDN, "GET", "/cover/{name}", c -> {
            byte[] body;
            synchronized (covers) {
                body = covers.get(c.pathParams.get("name"));
            }
            return body == null ? StandInServer.fail(404, 404, "not found")
                    : new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(body));
        });

        // where a caller's address lies: the stand-in has no address data, so it cannot tell
        s.route(HYBRID, "GET", "/api/v1/location/ip", c -> StandInServer.fail(503, FAIL, "location unknown"));

        // a user's chat (IM) account, which the chat screens open a conversation with: the user's id; asked for
        // the signed-in user, also the token their chat signs in with (Chats)
        s.route(MAPI, "GET", "/api/v1-app/im/user/yunxin-token", c -> {
            Accounts.User me = c.requireUser();
            Accounts.User u = accounts.byId(num(c, "UserId", 0));
            if (u == null) {
                return StandInServer.fail(200, FAIL, "no such user");
            }
            JsonObject d = new JsonObject();
            d.addProperty("yunxinId", Chats.imId(u));
            if (u == me) {
                d.addProperty("token", Chats.token(s, u));
            }
            Chats.card(u);
            return s.ok(d);
        });
    }

    /** The users whose referrer is userId, in order of registration. */
    static List<Accounts.User> team(Accounts accounts, int userId) {
        List<Accounts.User> list = new ArrayList<>();
        for (Accounts.User u : accounts.all()) {
            if (userId != 0 && u.referrer == userId) {
                list.add(u);
            }
        }
        return list;
    }

    /** The orders userId's team closed between from and to (epoch seconds). */
    private static List<Trading.Order> teamOrders(StandInServer s, Accounts accounts, int userId, int from, int to) {
        List<Trading.Order> list = new ArrayList<>();
        for (Accounts.User m : team(accounts, userId)) {
            for (Trading.Account a : s.trading.accountsOf(m.id)) {
                for (Trading.Order o : s.trading.ordersOf(a, false)) {
                    if (o.closeTime >= from && o.closeTime <= to) {
                        list.add(o);
                    }
                }
            }
        }
        return list;
    }

    private static double rebates(StandInServer s, Accounts accounts, int userId, int from, int to) {
        double lots = 0;
        for (Trading.Order o : teamOrders(s, accounts, userId, from, to)) {
            lots += o.volume;
        }
        return lots * REBATE_PER_LOT;
    }

    /** By day (UTC) within the range: the rebates earned (commission) or the lots the team closed. */
    private static MockResponse statistics(StandInServer s, StandInServer.Call c, boolean commission) {
        Accounts.User u = c.requireUser();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        Map<String, Double> byDay = new TreeMap<>();
        for (Trading.Order o : teamOrders(s, s.accounts, u.id, num(c, "startTime", 0), num(c, "endTime", Integer.MAX_VALUE))) {
            byDay.merge(day.format(new Date(o.closeTime * 1000L)), commission ? o.volume * REBATE_PER_LOT : o.volume, Double::sum);
        }
        JsonArray items = new JsonArray();
        double total = 0;
        for (Map.Entry<String, Double> e : byDay.entrySet()) {
            JsonObject i = new JsonObject();
            i.addProperty("date", e.getKey());
            i.addProperty("volume", e.getValue());
            items.add(i);
            total += e.getValue();
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", total);
        d.addProperty("has", items.size() > 0);
        d.add("items", items);
        return s.ok(d);
    }

    private static JsonObject person(Accounts.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("nickName", u.nickName);
        o.addProperty("avatarUrl", u.avatar);
        o.addProperty("level", 1); // the entry level: the stand-in keeps no level upgrades
        return o;
    }

    /** The page pageIndex (from 1) of pageSize items, with the paging fields the models read. */
    private static JsonObject page(StandInServer.Call c, JsonArray all) {
        int index = Math.max(1, num(c, "pageIndex", 1)), size = num(c, "pageSize", all.size());
        JsonArray items = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            items.add(all.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("pageIndex", index);
        d.addProperty("pageSize", size);
        d.addProperty("totalCount", all.size());
        d.add("items", items);
        return d;
    }

    /** The page, with the lots of the whole list and the rebates they earned under "sum" (as lotsKey and rebatesKey). */
    private static JsonObject page(StandInServer.Call c, JsonArray all, String lotsKey, double lots, String rebatesKey) {
        JsonObject d = page(c, all);
        JsonObject sum = new JsonObject();
        sum.addProperty(lotsKey, lots);
        sum.addProperty(rebatesKey, lots * REBATE_PER_LOT);
        d.add("sum", sum);
        return d;
    }

    private static int num(StandInServer.Call c, String name, int otherwise) {
        try {
            return Integer.parseInt(c.param(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
