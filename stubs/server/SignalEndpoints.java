// Part of the stand-in for the app's outside server: the strategy tab's ranked signals with the filter they take
// (its condition config: country, broker and best symbol, each a multiple choice; the countries, brokers and best
// symbols offered), and each user's follow groups of signals (create, rename, delete, sort, add and remove
// signals); answers from Signals (figures computed from Trading) and the groups the app's own requests made.
// The stand-in publishes no advertising, so the ad feed is empty.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static server.StandInServer.FAIL;
import static server.StandInServer.MAPI;

final class SignalEndpoints implements StandInServer.Module {

    /** Signals a page of the ranking or of a group holds (the lists ask for pages of 15). */
    static final int PAGE = 15;
    /** The filter's conditions: key, name; the keys are the ones the filter screens open (field is the country). */
    private static final String[][] CONDITIONS = {{"field", "Country/Region"}, {"brokerId", "Broker"}, {"bestSymbol", "Best symbol"}};

    @Override
    public void register(StandInServer s) {
        Signals signals = s.signals;

        s.route(MAPI, "GET", "/api/v3/trade/rank/condition/config", c -> {
            JsonArray configs = new JsonArray();
            for (String[] k : CONDITIONS) {
                JsonObject o = new JsonObject();
                o.addProperty("key", k[0]);
                o.addProperty("name", k[1]);
                o.addProperty("type", "multiSelect");
                o.addProperty("buriedPointName", k[0]);
                o.addProperty("description", "");
                o.addProperty("visible", true);
                o.addProperty("render", true);
                o.add("options", new JsonArray());
                configs.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("cN", false);
            d.addProperty("version", 1);
            d.add("configs", configs);
            return s.ok(d);
        });
        // The feed's ads: those published at the group's code (StartEndpoints.publishAd), at the feed's head in the order published
        s.route(MAPI, "GET", "/api/v1/business/contents/feed", c -> {
            JsonArray feed = new JsonArray();
            for (JsonObject ad : StartEndpoints.ads(s, c.param("groupName"))) {
                JsonObject at = ad.deepCopy();
                at.addProperty("index", feed.size());
                feed.add(at);
            }
            return s.ok(feed);
        });

        // RankPrimeResponse: the signals that pass the filter, by orderBy (isDesc 0 ascending), one page of them
        s.route(MAPI, "GET", "/api/v3/trade/rank/prime", c -> {
            Set<String> countries = list(c.param("field")), brokers = list(c.param("brokerId")), symbols = list(c.param("bestSymbol"));
            List<Signals.Figures> found = new ArrayList<>();
            synchronized (s.trading) {
                for (Trading.Account a : Signals.all(s)) {
                    Signals.Figures f = new Signals.Figures(s.trading, a);
                    Accounts.User u = s.accounts.byId(a.userId);
                    if ((countries.isEmpty() || countries.contains(String.valueOf(u.countryCode)))
                            && (brokers.isEmpty() || brokers.contains(String.valueOf(a.brokerId)))
                            && (symbols.isEmpty() || symbols.contains(f.bestSymbol))) {
                        found.add(f);
                    }
                }
                String by = c.param("orderBy");
                int way = "0".equals(c.param("isDesc")) ? 1 : -1;
                found.sort((x, y) -> way * Double.compare(x.figure(by, s.trading), y.figure(by, s.trading)));
            }
            return s.ok(page(s, found, c.user(), Signals.number(c.param("pageIndex"), 1)));
        });

        s.route(MAPI, "GET", "/api/v3/trade/rank/country", c -> {
            Map<String, String> names = new LinkedHashMap<>();
            for (Trading.Account a : Signals.all(s)) {
                Accounts.User u = s.accounts.byId(a.userId);
                if (!u.country.isEmpty()) {
                    names.put(String.valueOf(u.countryCode), u.country);
                }
            }
            JsonArray list = new JsonArray();
            names.forEach((value, name) -> list.add(option("name", name, "value", value)));
            return s.ok(list);
        });
        s.route(MAPI, "GET", "/api/v3/trade/rank/best/symbol", c -> {
            Set<String> best = new LinkedHashSet<>();
            synchronized (s.trading) {
                for (Trading.Account a : Signals.all(s)) {
                    String b = new Signals.Figures(s.trading, a).bestSymbol;
                    if (!b.isEmpty()) {
                        best.add(b);
                    }
                }
            }
            JsonArray list = new JsonArray();
            best.forEach(list::add);
            return s.ok(list);
        });
        // the brokers signals trade with: all of them (GetAllBrokerResponse), or those whose name holds keyword (SearchGroupResponse)
        s.route(MAPI, "GET", "/api/v3/trade/rank/all/trader-brokers", c -> {
            JsonObject d = new JsonObject();
            d.add("list", brokers(s, "", Integer.MAX_VALUE));
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/api/v3/trade/account/search-brokers", c -> {
            JsonObject d = new JsonObject();
            d.add("list", brokers(s, c.param("keyword"), Math.max(1, Signals.number(c.param("pageSize"), PAGE))));
            return s.ok(d);
        });

        // ---- follow groups of the signed-in user
        s.route(MAPI, "GET", "/api/v2/strategy/user-follow/groups", c -> {
            Accounts.User me = c.requireUser();
            JsonArray list = new JsonArray();
            synchronized (signals) {
                for (Signals.Group g : signals.groupsOf(me.id)) {
                    JsonObject o = option("id", g.id, "groupName", g.name);
                    JsonArray ids = new JsonArray();
                    g.members.forEach(ids::add);
                    o.add("idList", ids);
                    list.add(o);
                }
            }
            return s.ok(list);
        });
        s.route(MAPI, "GET", "/api/v3/trade/account/group/infos", c -> {
            Accounts.User me = c.requireUser();
            Signals.Group g = signals.group(me.id, c.param("groupId"));
            if (g == null) {
                return StandInServer.fail(200, FAIL, "no such group");
            }
            List<Signals.Figures> found = new ArrayList<>();
            synchronized (s.trading) {
                for (String member : members(signals, g)) {
                    String[] k = member.split("_");
                    Trading.Account a = s.trading.account(Integer.parseInt(k[0]), Integer.parseInt(k[1]));
                    if (a != null) {
                        found.add(new Signals.Figures(s.trading, a));
                    }
                }
            }
            return s.ok(page(s, found, me, Signals.number(c.param("pageIndex"), 1)));
        });
        // CreateGroupRequest {groupName} -> CreateGroupResponse {id, name, value}
        s.route(MAPI, "POST", "/api/v2/strategy/user-follow/group", c -> {
            Accounts.User me = c.requireUser();
            String name = c.param("groupName").trim();
            if (name.isEmpty()) {
                return StandInServer.fail(200, FAIL, "group name is empty");
            }
            Signals.Group g = signals.create(me.id, name);
            return s.ok(option("id", g.id, "name", g.name, "value", g.id));
        });
        // GetGroupListResponse {groupName}: renames the group
        s.route(MAPI, "PUT", "/api/v2/strategy/user-follow/group/{id}", c -> {
            Signals.Group g = signals.group(c.requireUser().id, c.pathParams.get("id"));
            String name = c.param("groupName").trim();
            if (g == null || name.isEmpty()) {
                return StandInServer.fail(200, FAIL, g == null ? "no such group" : "group name is empty");
            }
            synchronized (signals) {
                g.name = name;
            }
            return s.ok(null);
        });
        s.route(MAPI, "DELETE", "/api/v2/strategy/user-follow/group/{id}", c -> {
            Accounts.User me = c.requireUser();
            Signals.Group g = signals.group(me.id, c.pathParams.get("id"));
            if (g == null) {
                return StandInServer.fail(200, FAIL, "no such group");
            }
            synchronized (signals) {
                signals.groupsOf(me.id).remove(g);
            }
            return s.ok(null);
        });
        // ChangeGroupSortRequest {idList}: the user's groups in this order; it must name each of them once
        s.route(MAPI, "POST", "/api/v2/strategy/user-follow/groups/sort", c -> {
            Accounts.User me = c.requireUser();
            List<String> ids = strings(c.json().get("idList"));
            synchronized (signals) {
                List<Signals.Group> mine = signals.groupsOf(me.id);
                List<Signals.Group> sorted = new ArrayList<>();
                for (String id : ids) {
                    Signals.Group g = signals.group(me.id, id);
                    if (g != null && !sorted.contains(g)) {
                        sorted.add(g);
                    }
                }
                if (sorted.size() != mine.size()) {
                    return StandInServer.fail(200, FAIL, "the order must name every group once");
                }
                mine.clear();
                mine.addAll(sorted);
            }
            return s.ok(null);
        });
        // FollowManyGroupsRequest {groupIds, items [{userId, accountIndex}]}: each signal joins each group
        s.route(MAPI, "POST", "/api/v2/strategy/user-follow/group/infos", c -> {
            Accounts.User me = c.requireUser();
            List<String> keys = new ArrayList<>();
            JsonElement items = c.json().get("items");
            for (JsonElement e : items == null || !items.isJsonArray() ? new JsonArray() : items.getAsJsonArray()) {
                JsonObject i = e.getAsJsonObject();
                Trading.Account a = s.trading.account(i.get("userId").getAsInt(), i.get("accountIndex").getAsInt());
                if (a == null || !Signals.all(s).contains(a)) {
                    return StandInServer.fail(200, FAIL, "no such signal");
                }
                keys.add(Signals.key(a));
            }
            List<Signals.Group> to = new ArrayList<>();
            for (String id : strings(c.json().get("groupIds"))) {
                Signals.Group g = signals.group(me.id, id);
                if (g == null) {
                    return StandInServer.fail(200, FAIL, "no such group");
                }
                to.add(g);
            }
            synchronized (signals) {
                for (Signals.Group g : to) {
                    for (String k : keys) {
                        if (!g.members.contains(k)) {
                            g.members.add(k);
                        }
                    }
                }
            }
            return s.ok(null);
        });
        // UnfollowFromGroupsRequest {userId, accountIndex, id}: the signal leaves group id
        s.route(MAPI, "POST", "/api/v2/strategy/user-follow/groups/unfollow", c -> {
            Signals.Group g = signals.group(c.requireUser().id, c.param("id"));
            if (g == null) {
                return StandInServer.fail(200, FAIL, "no such group");
            }
            synchronized (signals) {
                g.members.remove(c.param("userId") + "_" + c.param("accountIndex"));
            }
            return s.ok(null);
        });
    }

    /** One page (from 1) of signals as RankPrimeResponse: list and total. */
    private static JsonObject page(StandInServer s, List<Signals.Figures> found, Accounts.User viewer, int index) {
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, index - 1) * PAGE; i < Math.min(found.size(), index * PAGE); i++) {
            list.add(s.signals.row(s, found.get(i), viewer));
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total", found.size());
        return d;
    }

    private static List<String> members(Signals signals, Signals.Group g) {
        synchronized (signals) {
            return new ArrayList<>(g.members);
        }
    }

    /** The brokers of the signals whose name holds keyword (any case), at most size of them, as {name, brokerId}. */
    private static JsonArray brokers(StandInServer s, String keyword, int size) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (Trading.Account a : Signals.all(s)) {
            ids.add(a.brokerId);
        }
        JsonArray list = new JsonArray();
        for (int id : ids) {
            Trading.Broker b = s.trading.broker(id);
            if (list.size() < size && b.name.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                list.add(option("name", b.name, "brokerId", String.valueOf(id)));
            }
        }
        return list;
    }

    private static Set<String> list(String commaSeparated) {
        Set<String> set = new LinkedHashSet<>();
        for (String v : commaSeparated.split(",")) {
            if (!v.trim().isEmpty()) {
                set.add(v.trim());
            }
        }
        return set;
    }

    private static List<String> strings(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement i : e.getAsJsonArray()) {
                list.add(i.getAsString());
            }
        }
        return list;
    }

    /** A JSON object of string pairs: name, value, name, value... */
    static JsonObject option(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }
}
