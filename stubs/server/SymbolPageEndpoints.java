// Part of the stand-in for the app's outside server: a symbol's page. Its analysis (SymbolAnalyzeBean: indicators
// from the feed's past prices, the held orders' buy/sell split and open prices, the week of its two currencies),
// the users holding it, its visits and fans and its followers (from the symbol's topic in Social), and the symbol
// topics a user follows. Answers come from Trading's orders and feed and Social's topics.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.MAPI;

final class SymbolPageEndpoints implements StandInServer.Module {

    @Override
    public void register(StandInServer s) {
        Trading t = s.trading;
        s.route(MAPI, "GET", "/api/v1-app/symbols/details", c -> s.ok(analysis(t, c.param("symbol"))));

        // the users holding the symbol now, most lots first; price: their lot-weighted open price, moneyClose: floating profit
        s.route(MAPI, "GET", "/api/v1-app/symbols/hold-users", c -> {
            Accounts.User me = c.user();
            String symbol = c.param("symbol");
            Map<Trading.Account, double[]> held = new LinkedHashMap<>();
            for (Trading.Order o : heldOrders(t, symbol)) {
                double[] h = held.computeIfAbsent(t.account(o.userId, o.index), k -> new double[3]);
                h[0] += o.volume;
                h[1] += o.openPrice * o.volume;
                h[2] += Trading.profit(o, t.price(symbol));
            }
            List<Map.Entry<Trading.Account, double[]>> rows = new ArrayList<>(held.entrySet());
            rows.sort((x, y) -> Double.compare(y.getValue()[0], x.getValue()[0]));
            JsonArray items = new JsonArray();
            for (Map.Entry<Trading.Account, double[]> e : page(rows, c)) {
                Accounts.User u = s.accounts.byId(e.getKey().userId);
                JsonObject o = new JsonObject();
                o.addProperty("userId", u.id);
                o.addProperty("nickName", u.nickName);
                o.addProperty("avatarUrl", u.avatar);
                o.addProperty("accountIndex", e.getKey().index);
                o.addProperty("price", e.getValue()[1] / e.getValue()[0]);
                o.addProperty("moneyClose", Math.round(e.getValue()[2] * 100) / 100.0);
                o.addProperty("attentionHe", me != null && follows(s, me.id, u.id));
                o.addProperty("attentionMe", me != null && follows(s, u.id, me.id));
                items.add(o);
            }
            return s.ok(pageJson(items, rows.size(), c));
        });

        s.route(MAPI, "GET", "/api/v1-app/social2/blog/statistic/symbol", c -> {
            Social.Topic topic = s.social.symbolTopic(c.param("symbol"));
            JsonObject d = new JsonObject();
            synchronized (s.social) {
                d.addProperty("visitCount", topic.visitors.size());
                d.addProperty("fansCount", topic.followers.size());
            }
            return s.ok(d);
        });

        // SymbolFollowResponse of each follower of the topic, in follow order
        s.route(MAPI, "GET", "/api/v1-app/topics/{topicId}/followers", c -> {
            Accounts.User me = c.user();
            Social.Topic topic = s.social.topic(Social.number(c.pathParams.get("topicId")));
            List<Integer> ids = new ArrayList<>();
            if (topic != null) {
                synchronized (s.social) {
                    ids.addAll(topic.followers.keySet());
                }
            }
            JsonArray items = new JsonArray();
            for (int id : page(ids, c)) {
                Accounts.User u = s.accounts.byId(id);
                JsonObject base = new JsonObject();
                base.addProperty("userId", String.valueOf(u.id));
                base.addProperty("nickName", u.nickName);
                base.addProperty("avatarUrl", u.avatar);
                base.addProperty("intro", u.introduction);
                JsonObject info = new JsonObject();
                info.add("baseInfo", base);
                info.addProperty("blogCount", String.valueOf(s.social.postsOf(u.id).size()));
                int fans = 0;
                synchronized (s.accounts) {
                    for (java.util.Set<Integer> f : s.accounts.follows.values()) {
                        fans += f.contains(u.id) ? 1 : 0;
                    }
                }
                info.addProperty("fansCount", fans);
                JsonObject o = new JsonObject();
                o.add("userInfo", info);
                o.addProperty("isAttentionHe", me != null && follows(s, me.id, u.id));
                o.addProperty("isAttentionMe", me != null && follows(s, u.id, me.id));
                items.add(o);
            }
            return s.ok(pageJson(items, ids.size(), c));
        });

        // SymbolTopicBean of each symbol topic the user follows
        s.route(MAPI, "GET", "/api/v1-app/topics/followed/symbols", c -> {
            Accounts.User me = c.requireUser();
            JsonArray list = new JsonArray();
            for (Social.Topic topic : s.social.topics(x -> x.category == Social.SYMBOL_TOPIC && x.followers.containsKey(me.id))) {
                JsonObject o = new JsonObject();
                o.addProperty("title", topic.title);
                list.add(o);
            }
            return s.ok(list);
        });
    }

    private static boolean follows(StandInServer s, int who, int whom) {
        synchronized (s.accounts) {
            return s.accounts.follows.getOrDefault(who, java.util.Collections.emptySet()).contains(whom);
        }
    }

    private static <T> List<T> page(List<T> all, StandInServer.Call c) {
        int index = Math.max(1, StartEndpoints.parseInt(c.param("pageIndex"))), size = StartEndpoints.parseInt(c.param("pageSize"));
        size = size <= 0 ? 15 : size;
        return all.subList(Math.min(all.size(), (index - 1) * size), Math.min(all.size(), index * size));
    }

    private static JsonObject pageJson(JsonArray items, int total, StandInServer.Call c) {
        JsonObject d = new JsonObject();
        d.addProperty("PageIndex", Math.max(1, StartEndpoints.parseInt(c.param("pageIndex"))));
        d.addProperty("Total", total);
        d.add("List", items);
        return d;
    }

    private static List<Trading.Order> heldOrders(Trading t, String symbol) {
        List<Trading.Order> list = new ArrayList<>();
        for (Trading.Order o : t.allOrders()) {
            if (o.symbol.equals(symbol) && o.closeTime == 0 && o.cmd < 2) {
                list.add(o);
            }
        }
        return list;
    }

    /**
     * MA_H1: 2 when the price is at or above the last hour's average, else 1; RSI_M15 over the last 15 minutes'
     * moves: 2 above 70, 3 below 30, else 1; ATR: the last 15 minutes' range against the 15 before: 2 wider,
     * 3 narrower, 1 the same. The currencies' week: the symbol's change this week and last (UTC Mondays).
     */
    static JsonObject analysis(Trading t, String symbol) {
        long now = System.currentTimeMillis() / 1000;
        double price = t.price(symbol);
        List<double[]> hour = t.history(symbol, now - 3600, now), quarter = t.history(symbol, now - 900, now),
                before = t.history(symbol, now - 1800, now - 901);
        double sum = 0, up = 0, down = 0;
        for (double[] p : hour) {
            sum += p[1];
        }
        for (int i = 1; i < quarter.size(); i++) {
            double move = quarter.get(i)[1] - quarter.get(i - 1)[1];
            up += Math.max(0, move);
            down += Math.max(0, -move);
        }
        double rsi = up + down == 0 ? 50 : 100 * up / (up + down), range = range(quarter), last = range(before);
        JsonObject indicators = new JsonObject();
        indicators.addProperty("MA_H1", price >= sum / hour.size() ? 2 : 1);
        indicators.addProperty("RSI_M15", rsi > 70 ? 2 : rsi < 30 ? 3 : 1);
        indicators.addProperty("ATR", range > last ? 2 : range < last ? 3 : 1);

        double sell = 0, buy = 0, sellValue = 0, buyValue = 0;
        JsonArray sellPrices = new JsonArray(), buyPrices = new JsonArray();
        for (Trading.Order o : heldOrders(t, symbol)) {
            if (o.cmd == 1) {
                sell += o.volume;
                sellValue += o.openPrice * o.volume;
                sellPrices.add(o.openPrice);
            } else {
                buy += o.volume;
                buyValue += o.openPrice * o.volume;
                buyPrices.add(o.openPrice);
            }
        }
        JsonObject held = new JsonObject();
        held.addProperty("sellOrderRate", sell + buy == 0 ? 0 : sell / (sell + buy));
        held.addProperty("buyOrderRate", sell + buy == 0 ? 0 : buy / (sell + buy));
        held.addProperty("priceSellAvg", sell == 0 ? 0 : sellValue / sell);
        held.addProperty("priceBuyAvg", buy == 0 ? 0 : buyValue / buy);
        held.add("openSellRange", sellPrices);
        held.add("openBuyRange", buyPrices);
        held.addProperty("priceMaxCount", price);

        JsonObject d = new JsonObject();
        d.add("indicatorAnal", indicators);
        d.add("holdPositionProfile", held);
        if (symbol.length() == 6) {
            long week = (now / 86400 + 3) / 7 * 7 * 86400 - 3 * 86400; // this week's Monday, 00:00 UTC
            double thisWeek = change(t.history(symbol, week, now)), lastWeek = change(t.history(symbol, week - 7 * 86400, week - 1));
            JsonObject currencies = new JsonObject();
            currencies.addProperty("moneyA", symbol.substring(0, 3));
            currencies.addProperty("moneyAWeekRate", thisWeek);
            currencies.addProperty("moneyALastWeekRate", lastWeek);
            currencies.addProperty("moneyB", symbol.substring(3));
            currencies.addProperty("moneyBWeekRate", -thisWeek);
            currencies.addProperty("moneyBLastWeekRate", -lastWeek);
            currencies.addProperty("startTime", week);
            currencies.addProperty("endTime", now);
            d.add("currencyIndex", currencies);
        }
        return d;
    }

    private static double range(List<double[]> prices) {
        double high = 0, low = Double.MAX_VALUE;
        for (double[] p : prices) {
            high = Math.max(high, p[1]);
            low = Math.min(low, p[1]);
        }
        return prices.isEmpty() ? 0 : high - low;
    }

    /** The relative change from the first price to the last; 0 without two prices. */
    private static double change(List<double[]> prices) {
        return prices.size() < 2 ? 0 : prices.get(prices.size() - 1)[1] / prices.get(0)[1] - 1;
    }
}
