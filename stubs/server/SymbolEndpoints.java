// Part of the stand-in for the app's outside server: the symbols an account trades (OnlineOrderDataManager's
// requests on the trade host): the account's symbol list at the feed's prices and day's opens, their standard names,
// the symbol types, and the account's optional (favourite) symbols, from Trading's symbols, symbolTypes and optional lists; a
// symbol's K-line bars and its day (open, high, low, previous close) from the prices the feed gave (Trading.history).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.StandInServer.FAIL;
import static server.StandInServer.MAPI;
import static server.StandInServer.TRADE;

final class SymbolEndpoints implements StandInServer.Module {

    private static final String ACCOUNT = "/trade/v1/users/{userId}/accounts/{accountIndex}";

    @Override
    public void register(StandInServer s) {
        Trading t = s.trading;
        // ResponsePageCommon<NewSymbolItem>: every symbol live accounts trade, at the feed's current price
        s.route(TRADE, "GET", ACCOUNT + "/symbols", c -> {
            own(c, t);
            JsonArray list = new JsonArray();
            synchronized (t) {
                for (Map.Entry<String, Integer> e : t.symbols.entrySet()) {
                    list.add(symbolJson(e.getKey(), e.getValue(), t.price(e.getKey()), dayOpen(t, e.getKey())));
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("total", list.size());
            d.addProperty("pageSize", list.size());
            d.add("list", list);
            return s.ok(d);
        });
        // FmSymbolStdResponse: a symbol's standard name is its own name
        s.route(TRADE, "POST", ACCOUNT + "/symbols/std", c -> {
            own(c, t);
            JsonArray list = new JsonArray();
            JsonElement asked = c.json().get("symbolList");
            if (asked != null && asked.isJsonArray()) {
                for (JsonElement e : asked.getAsJsonArray()) {
                    if (t.symbols.containsKey(e.getAsString())) {
                        JsonObject o = new JsonObject();
                        o.addProperty("symbol", e.getAsString());
                        o.addProperty("stdSymbol", e.getAsString());
                        list.add(o);
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.add("symbols", list);
            return s.ok(d);
        });
        // SocketSymbolTypeMap: the types under each language the app reads
        s.route(TRADE, "GET", "/trade/v1/symbols/types", c -> {
            JsonArray languages = new JsonArray();
            for (String language : new String[]{"zh-CN", "en-US", "zh-HK"}) {
                JsonArray kv = new JsonArray();
                synchronized (t) {
                    for (Map.Entry<Integer, String> e : t.symbolTypes.entrySet()) {
                        JsonObject o = new JsonObject();
                        o.addProperty("key", e.getKey());
                        o.addProperty("value", e.getValue());
                        kv.add(o);
                    }
                }
                JsonObject l = new JsonObject();
                l.addProperty("name", language);
                l.add("symbolTypeKV", kv);
                languages.add(l);
            }
            JsonObject d = new JsonObject();
            d.add("list", languages);
            return s.ok(d);
        });
        // K-line bars of any symbol the feed prices (no account needed: the path may hold -1)
        s.route(TRADE, "POST", ACCOUNT + "/kline", c -> s.ok(bars(t, c.param("symbol"), StartEndpoints.parseInt(c.param("period")),
                (long) Double.parseDouble(c.param("startTime").isEmpty() ? "0" : c.param("startTime")),
                (long) Double.parseDouble(c.param("endTime").isEmpty() ? "0" : c.param("endTime")))));
        // List<TradeOpenResponse>: each asked symbol's day so far (UTC) and the last price before it
        s.route(MAPI, "GET", "/api/v1-app/trade/open/price", c -> {
            JsonArray list = new JsonArray();
            long day = System.currentTimeMillis() / 1000 / 86400 * 86400;
            for (String symbol : String.valueOf(c.query("symbols")).split(",")) {
                t.price(symbol);
                List<double[]> today = t.history(symbol, day, Long.MAX_VALUE), before = t.history(symbol, 0, day - 1);
                double high = 0, low = Double.MAX_VALUE;
                for (double[] p : today) {
                    high = Math.max(high, p[1]);
                    low = Math.min(low, p[1]);
                }
                JsonObject o = new JsonObject();
                o.addProperty("symbol", symbol);
                o.addProperty("open", today.get(0)[1]);
                o.addProperty("high", high);
                o.addProperty("low", low);
                o.addProperty("close", today.get(today.size() - 1)[1]);
                o.addProperty("yClose", before.isEmpty() ? today.get(0)[1] : before.get(before.size() - 1)[1]);
                list.add(o);
            }
            return s.ok(list);
        });
        // OptionalSymbolListResponse
        s.route(TRADE, "GET", ACCOUNT + "/symbols/optional", c -> {
            Trading.Account a = own(c, t);
            JsonArray names = new JsonArray();
            t.optional(a).forEach(names::add);
            JsonObject d = new JsonObject();
            d.addProperty("Account", a.mt4Account);
            d.addProperty("BrokerID", a.brokerId);
            d.addProperty("QuickCloseEnable", false);
            d.add("PrioritySymbols", names);
            return s.ok(d);
        });
        s.route(TRADE, "POST", ACCOUNT + "/symbols/optional", c -> {
            Trading.Account a = own(c, t);
            List<String> names = new ArrayList<>();
            JsonElement sent = c.json().get("prioritySymbols");
            if (sent == null || !sent.isJsonArray()) {
                return StandInServer.fail(200, FAIL, "prioritySymbols required");
            }
            for (JsonElement e : sent.getAsJsonArray()) {
                names.add(e.getAsString());
            }
            t.setOptional(a, names);
            return s.ok(null);
        });
    }

    /** Bars of period minutes (TradingView history: t, o, h, l, c, v) of the feed's prices between startTime and endTime (seconds). */
    static JsonObject bars(Trading t, String symbol, long period, long from, long to) {
        JsonArray time = new JsonArray(), open = new JsonArray(), high = new JsonArray(), low = new JsonArray(),
                close = new JsonArray(), volume = new JsonArray();
        long step = Math.max(1, period) * 60, bar = Long.MIN_VALUE;
        double o = 0, h = 0, l = 0, c = 0;
        int ticks = 0;
        List<double[]> prices = t.history(symbol, from, to <= 0 ? Long.MAX_VALUE : to);
        prices.add(new double[]{Long.MAX_VALUE, 0}); // closes the last bar
        for (double[] p : prices) {
            long start = (long) p[0] / step * step;
            if (start != bar && ticks > 0) {
                time.add(bar);
                open.add(o);
                high.add(h);
                low.add(l);
                close.add(c);
                volume.add(ticks);
                ticks = 0;
            }
            if (p[0] == Long.MAX_VALUE) {
                break;
            }
            if (ticks == 0) {
                bar = start;
                o = h = l = p[1];
            }
            h = Math.max(h, p[1]);
            l = Math.min(l, p[1]);
            c = p[1];
            ticks++;
        }
        JsonObject d = new JsonObject();
        d.add("t", time);
        d.add("o", open);
        d.add("h", high);
        d.add("l", low);
        d.add("c", close);
        d.add("v", volume);
        return d;
    }

    /** The first price the feed gave a symbol today (UTC): its day's open. */
    static double dayOpen(Trading t, String symbol) {
        return t.history(symbol, System.currentTimeMillis() / 1000 / 86400 * 86400, Long.MAX_VALUE).get(0)[1];
    }

    /** NewSymbolItem of a symbol at a price, with its day's open; lots from 0.01 to 50 in steps of 0.01. */
    static JsonObject symbolJson(String name, int type, double price, double open) {
        JsonObject o = new JsonObject();
        o.addProperty("Symbol", name);
        o.addProperty("StandardSymbol", name);
        o.addProperty("Description", name);
        o.addProperty("Group", type);
        o.addProperty("Ask", price);
        o.addProperty("Bid", price);
        o.addProperty("Open", open);
        o.addProperty("Digits", Trading.DIGITS);
        o.addProperty("ContractSize", (int) Trading.CONTRACT_SIZE);
        o.addProperty("TickSize", Math.pow(10, -Trading.DIGITS));
        o.addProperty("TickValue", Math.pow(10, -Trading.DIGITS) * Trading.CONTRACT_SIZE);
        o.addProperty("MinNum", 0.01);
        o.addProperty("MaxNum", 50);
        o.addProperty("NumStep", 0.01);
        o.addProperty("ShowEnable", true);
        o.addProperty("TradeEnable", true);
        o.addProperty("OpenEnable", true);
        o.addProperty("CloseEnable", true);
        return o;
    }

    /** The signed-in user's account named in the path; another user's answers a refusal. */
    static Trading.Account own(StandInServer.Call c, Trading t) {
        Accounts.User u = c.requireUser();
        Trading.Account a = String.valueOf(u.id).equals(c.pathParams.get("userId"))
                ? t.account(u.id, StartEndpoints.parseInt(c.pathParams.get("accountIndex"))) : null;
        if (a == null) {
            throw new StandInServer.Refusal(StandInServer.fail(200, FAIL, "no such account"));
        }
        return a;
    }
}
