// Part of the stand-in for the app's outside server: the symbols an account trades (OnlineOrderDataManager's
// requests on the trade host): the account's symbol list at the feed's prices, their standard names, the symbol
// types, and the account's optional (favourite) symbols, from Trading's symbols, symbolTypes and optional lists.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.StandInServer.FAIL;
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
                    list.add(symbolJson(e.getKey(), e.getValue(), t.price(e.getKey())));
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

    /** NewSymbolItem of a symbol at a price; lots from 0.01 to 50 in steps of 0.01. */
    static JsonObject symbolJson(String name, int type, double price) {
        JsonObject o = new JsonObject();
        o.addProperty("Symbol", name);
        o.addProperty("StandardSymbol", name);
        o.addProperty("Description", name);
        o.addProperty("Group", type);
        o.addProperty("Ask", price);
        o.addProperty("Bid", price);
        o.addProperty("Open", price);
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
