// Part of the stand-in for the app's outside server: the user's linked trading accounts, the account
// switch, brokers, equity-protection records, and orders opened, listed and closed on the trade host
// (paths of TradeApi and SocialApi; shapes of AccountListModel, SimpleResponseMessage, GetBrokerInfoResponse,
// ProtectRecordResponse and OrderPositionResponse as the app reads them).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

import static server.StandInServer.FAIL;
import static server.StandInServer.MAPI;
import static server.StandInServer.TRADE;

final class TradeEndpoints implements StandInServer.Module {

    private static final String ACCOUNT = "/trade/v1/users/{userId}/accounts/{accountIndex}";

    @Override
    public void register(StandInServer s) {
        Trading t = s.trading;

        s.route(TRADE, "GET", "/trade/v1/users/accounts", c -> {
            Accounts.User u = c.requireUser();
            JsonArray list = new JsonArray();
            int current = t.currentIndex(u.id);
            for (Trading.Account a : t.accountsOf(u.id)) {
                if ("true".equals(c.query("isDefault")) && a.index == current) {
                    JsonArray first = new JsonArray();
                    first.add(accountJson(t, a, current));
                    first.addAll(list);
                    list = first;
                } else {
                    list.add(accountJson(t, a, current));
                }
            }
            JsonObject d = new JsonObject();
            d.add("accounts", list);
            return s.ok(d);
        });
        // AccountListNewModel: the current account and the others; no data while none is linked
        s.route(MAPI, "GET", "/api/v3/account/common/mine", c -> {
            Accounts.User u = c.requireUser();
            List<Trading.Account> all = t.accountsOf(u.id);
            if (all.isEmpty()) {
                return s.ok(null);
            }
            int current = t.currentIndex(u.id);
            JsonObject d = new JsonObject();
            JsonArray others = new JsonArray();
            for (Trading.Account a : all) {
                // group 1: an account at a broker, which is what linking makes; with the strategy saved for it
                JsonObject o = accountJson(t, a, current);
                o.addProperty("groupCode", 1);
                synchronized (s.accounts) {
                    o.addProperty("strategyDescription", u.strategies.getOrDefault(a.index, ""));
                }
                if (a.index == current) {
                    d.add("primary", o);
                } else {
                    others.add(o);
                }
            }
            d.add("list", others);
            return s.ok(d);
        });
        s.route(MAPI, "POST", "/api/v3/account/common/switch/{index}", c -> {
            Accounts.User u = c.requireUser();
            boolean done = t.switchTo(u.id, Integer.parseInt(c.pathParams.get("index")));
            JsonObject d = new JsonObject();
            d.addProperty("success", done);
            d.addProperty("isOk", done);
            d.addProperty("content", done ? "" : "no such account");
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/api/v1-app/trade/brokers/{brokerId}", c -> {
            Trading.Broker b = t.broker(Integer.parseInt(c.pathParams.get("brokerId")));
            if (b == null) {
                return StandInServer.fail(200, FAIL, "no such broker");
            }
            JsonObject broker = new JsonObject();
            broker.addProperty("name", b.name);
            broker.addProperty("depositURL", b.depositURL);
            JsonObject d = new JsonObject();
            d.add("broker", broker);
            return s.ok(d);
        });
        // No protection rule is stored, so the record holds the account's equity and no triggered periods.
        s.route(MAPI, "GET", "/api/v1-app/trade/settings/{userId}_{accountIndex}/protected/record", c -> {
            c.requireUser();
            Trading.Account a = t.account(Integer.parseInt(c.pathParams.get("userId")),
                    Integer.parseInt(c.pathParams.get("accountIndex")));
            if (a == null) {
                return StandInServer.fail(200, FAIL, "no such account");
            }
            JsonObject d = new JsonObject();
            d.addProperty("info", "");
            d.add("list", new JsonArray());
            d.addProperty("settings", "");
            d.addProperty("equity", equity(t, a));
            d.addProperty("min_equity", 0);
            return s.ok(d);
        });

        s.route(TRADE, "POST", ACCOUNT + "/orders/open", c -> {
            Trading.Account a = own(c, t);
            String symbol = c.param("Symbol");
            double volume = number(c.param("Volume"));
            int cmd = (int) number(c.param("Cmd"));
            if (symbol.isEmpty() || volume <= 0 || (cmd != 0 && cmd != 1)) {
                return StandInServer.fail(200, FAIL, "symbol, side and volume required");
            }
            return s.ok(orderJson(t.open(a, cmd, symbol, volume, number(c.param("SL")), number(c.param("TP")))));
        });
        // type 3 (TradeRequestType.Pending) asks for the pending orders, 2 (History) for the closed ones, anything else for the held ones
        s.route(TRADE, "POST", ACCOUNT + "/positions", c -> {
            Trading.Account a = any(c, t);
            if ((int) number(c.param("type")) == 3) {
                return s.ok(ordersJson(t.pendingOf(a), s, false));
            }
            if ((int) number(c.param("type")) == 2) {
                // in closeBeginTime..closeEndTime, by orderField 3 (profit) or else close time; orderBy 0 ascending, 1 descending
                List<Trading.Order> closed = closed(t, a, (long) number(c.param("closeBeginTime")), (long) number(c.param("closeEndTime")));
                Comparator<Trading.Order> by = (int) number(c.param("orderField")) == 3 ? Comparator.comparingDouble(o -> o.profit)
                        : Comparator.<Trading.Order>comparingInt(o -> o.closeTime).thenComparingInt(o -> o.tradeId);
                closed.sort((int) number(c.param("orderBy")) == 0 ? by : by.reversed());
                return s.ok(page(closed, c, s));
            }
            JsonObject held = ordersJson(t.ordersOf(a, true), s, true);
            SubscriptionEndpoints.addCopies(held, t, s.subscriptions, a);
            return s.ok(held);
        });
        // a pending order: cmd 2 to 5 at a price
        s.route(TRADE, "POST", ACCOUNT + "/orders/pending", c -> {
            Trading.Account a = own(c, t);
            String symbol = c.param("symbol");
            int cmd = (int) number(c.param("cmd"));
            double volume = number(c.param("volume")), price = number(c.param("price"));
            if (symbol.isEmpty() || volume <= 0 || price <= 0 || cmd < 2 || cmd > 5) {
                return StandInServer.fail(200, FAIL, "symbol, type, price and volume required");
            }
            return s.ok(orderJson(t.pend(a, cmd, symbol, volume, price, number(c.param("sl")), number(c.param("tp")))));
        });
        // a waiting pending order's price, stop loss, take profit and (when given) volume
        s.route(TRADE, "POST", ACCOUNT + "/orders/pending/update", c -> {
            Trading.Account a = own(c, t);
            synchronized (t) {
                Trading.Order o = t.pendingOrder(a, (int) number(c.param("tradeID")));
                if (o == null || number(c.param("price")) <= 0) {
                    return StandInServer.fail(200, FAIL, "no such pending order");
                }
                o.openPrice = number(c.param("price"));
                o.sl = number(c.param("SL"));
                o.tp = number(c.param("TP"));
                if (number(c.param("volume")) > 0) {
                    o.volume = number(c.param("volume"));
                }
            }
            return s.ok(null);
        });
        s.route(TRADE, "POST", ACCOUNT + "/orders/pending/cancel", c -> {
            Trading.Account a = own(c, t);
            synchronized (t) {
                Trading.Order o = t.pendingOrder(a, (int) number(c.param("tradeID")));
                if (o == null) {
                    return StandInServer.fail(200, FAIL, "no such pending order");
                }
                t.cancel(o);
            }
            return s.ok(null);
        });
        // stop loss and take profit of a held order (0 removes one)
        s.route(TRADE, "POST", ACCOUNT + "/orders/update", c -> {
            Trading.Account a = own(c, t);
            synchronized (t) {
                Trading.Order o = t.openOrder(a, (int) number(c.param("tradeID")));
                if (o == null) {
                    return StandInServer.fail(200, FAIL, "no such open order");
                }
                o.sl = number(c.param("SL"));
                o.tp = number(c.param("TP"));
                return s.ok(orderJson(o));
            }
        });
        // closed orders, newest close first, within closeBeginTime..closeEndTime (seconds; 0 leaves a side open)
        s.route(TRADE, "POST", ACCOUNT + "/history", c -> {
            Trading.Account a = any(c, t);
            List<Trading.Order> closed = closed(t, a, (long) number(c.param("closeBeginTime")), (long) number(c.param("closeEndTime")));
            closed.sort((x, y) -> y.closeTime != x.closeTime ? y.closeTime - x.closeTime : y.tradeId - x.tradeId);
            return s.ok(page(closed, c, s));
        });
        // ExportOrderRequest: the owner account's closed orders within closeStartTime..closeEndTime, sent to the asking user
        s.route(TRADE, "POST", "/trade/v1/orders/export", c -> {
            Accounts.User u = c.requireUser();
            Trading.Account a = t.account((int) number(c.param("orderOwnerUserID")), (int) number(c.param("orderOwnerAccountIndex")));
            if (a == null) {
                return StandInServer.fail(200, FAIL, "no such account");
            }
            List<Trading.Order> closed = closed(t, a, (long) number(c.param("closeStartTime")), (long) number(c.param("closeEndTime")));
            synchronized (t) {
                t.exports.computeIfAbsent(u.id, k -> new ArrayList<>()).add(closed);
            }
            return s.ok(null);
        });
        // AccountSummaryResponse: the account's money at the feed's prices
        s.route(TRADE, "GET", ACCOUNT + "/summary", c -> {
            c.requireUser();
            Trading.Account a;
            try {
                a = own(c, t);
            } catch (StandInServer.Refusal r) {
                // a refusal still carries its data (no identity): UserInfoManager hands it on and reads it
                JsonObject o = new JsonObject();
                o.addProperty("code", FAIL);
                o.addProperty("message", "no such account");
                o.add("data", new JsonObject());
                return StandInServer.json(200, o);
            }
            double profit = 0, margin = 0, volume = 0;
            for (Trading.Order o : t.ordersOf(a, true)) {
                profit += Trading.profit(o, t.price(o.symbol));
                margin += Trading.margin(o);
                volume += o.volume;
            }
            JsonObject asset = new JsonObject();
            asset.addProperty("balance", a.balance);
            asset.addProperty("profit", Math.round(profit * 100) / 100.0);
            asset.addProperty("equity", Math.round((a.balance + profit) * 100) / 100.0);
            asset.addProperty("margin", Math.round(margin * 100) / 100.0);
            asset.addProperty("marginFree", Math.round((a.balance + profit - margin) * 100) / 100.0);
            asset.addProperty("volume", Math.round(volume * 100) / 100.0);
            JsonObject identity = new JsonObject();
            identity.addProperty("account", a.mt4Account);
            JsonObject d = asset.deepCopy();
            d.add("asset", asset);
            d.add("identity", identity);
            return s.ok(d);
        });
        // the symbols the account has held or holds (any account)
        s.route(TRADE, "GET", ACCOUNT + "/traded-symbols", c -> {
            Trading.Account a = any(c, t);
            java.util.Set<String> names = new java.util.LinkedHashSet<>();
            t.ordersOf(a, false).forEach(o -> names.add(o.symbol));
            t.ordersOf(a, true).forEach(o -> names.add(o.symbol));
            JsonArray list = new JsonArray();
            for (String n : names) {
                JsonObject o = new JsonObject();
                o.addProperty("symbol", n);
                o.addProperty("standardSymbol", n);
                list.add(o);
            }
            return s.ok(list);
        });
        s.route(TRADE, "POST", ACCOUNT + "/orders/close", c -> {
            Trading.Account a = own(c, t);
            synchronized (t) {
                Trading.Order o = t.openOrder(a, (int) number(c.param("tradeID")));
                if (o == null) {
                    return StandInServer.fail(200, FAIL, "no such open order");
                }
                return s.ok(orderJson(t.close(a, o, number(c.param("volume")))));
            }
        });
        // Closes every listed order that is open; none open answers a refusal.
        s.route(TRADE, "POST", ACCOUNT + "/orders/batchclose", c -> {
            Trading.Account a = own(c, t);
            JsonElement ids = c.json().get("tradeIDs");
            List<Trading.Order> closed = new ArrayList<>();
            synchronized (t) {
                if (ids != null && ids.isJsonArray()) {
                    for (JsonElement id : ids.getAsJsonArray()) {
                        Trading.Order o = t.openOrder(a, id.getAsInt());
                        if (o != null) {
                            closed.add(t.close(a, o, 0));
                        }
                    }
                }
            }
            if (closed.isEmpty()) {
                return StandInServer.fail(200, FAIL, "no such open order");
            }
            return s.ok(ordersJson(closed, s, false));
        });
    }

    /** The page of closed orders the request asks for (pageSize from pageIndex or page, 1 first; all without a size), with the count of all. */
    private static JsonObject page(List<Trading.Order> closed, StandInServer.Call c, StandInServer s) {
        int size = (int) number(c.param("pageSize")), index = Math.max(1, (int) Math.max(number(c.param("pageIndex")), number(c.param("page"))));
        List<Trading.Order> page = size <= 0 ? closed
                : closed.subList(Math.min(closed.size(), (index - 1) * size), Math.min(closed.size(), index * size));
        JsonObject d = ordersJson(page, s, false);
        d.addProperty("Total", closed.size());
        return d;
    }

    /** The account's closed orders within from..to (seconds; 0 leaves a side open). */
    private static List<Trading.Order> closed(Trading t, Trading.Account a, long from, long to) {
        List<Trading.Order> closed = new ArrayList<>();
        for (Trading.Order o : t.ordersOf(a, false)) {
            if (o.closeTime >= from && (to <= 0 || o.closeTime <= to)) {
                closed.add(o);
            }
        }
        return closed;
    }

    /** The signed-in user's account named in the path; another user's answers a refusal. */
    private static Trading.Account own(StandInServer.Call c, Trading t) {
        Accounts.User u = c.requireUser();
        Trading.Account a = String.valueOf(u.id).equals(c.pathParams.get("userId"))
                ? t.account(u.id, (int) number(c.pathParams.get("accountIndex"))) : null;
        if (a == null) {
            throw new StandInServer.Refusal(StandInServer.fail(200, FAIL, "no such account"));
        }
        return a;
    }

    /** Any existing account named in the path: reads of another user's orders (a trader's page) are open to a signed-in user. */
    private static Trading.Account any(StandInServer.Call c, Trading t) {
        c.requireUser();
        Trading.Account a = t.account((int) number(c.pathParams.get("userId")), (int) number(c.pathParams.get("accountIndex")));
        if (a == null) {
            throw new StandInServer.Refusal(StandInServer.fail(200, FAIL, "no such account"));
        }
        return a;
    }

    private static double equity(Trading t, Trading.Account a) {
        double e = a.balance;
        for (Trading.Order o : t.ordersOf(a, true)) {
            e += Trading.profit(o, t.price(o.symbol));
        }
        return Math.round(e * 100) / 100.0;
    }

    static JsonObject accountJson(Trading t, Trading.Account a, int current) {
        Trading.Broker b = t.broker(a.brokerId);
        JsonObject o = new JsonObject();
        o.addProperty("userID", a.userId);
        o.addProperty("accountIndex", a.index);
        o.addProperty("account", a.mt4Account);
        o.addProperty("mT4Account", a.mt4Account);
        o.addProperty("brokerID", a.brokerId);
        o.addProperty("brokerName", b == null ? "" : b.name);
        o.addProperty("isPrimary", a.index == current);
        o.addProperty("isActive", true);
        double equity = equity(t, a);
        o.addProperty("balance", a.balance);
        o.addProperty("equity", equity);
        o.addProperty("floatProfit", Math.round((equity - a.balance) * 100) / 100.0);
        o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(a.createTime)));
        o.addProperty("isExpired", a.expiresAt != 0 && a.expiresAt <= System.currentTimeMillis());
        o.addProperty("showStatus", 1); // a linked account is connected (0 disconnected, 2 applying, 3 password error)
        o.addProperty("status", 3); // the same, as the account lists read it (3 connected)
        double closed = 0;
        for (Trading.Order c : t.ordersOf(a, false)) {
            closed += c.profit;
        }
        o.addProperty("moneyClose", Math.round(closed * 100) / 100.0);
        return o;
    }

    /** OrderPositionResponse: Items with their count, lots and profit (floating for open orders). */
    private static JsonObject ordersJson(List<Trading.Order> orders, StandInServer s, boolean open) {
        JsonArray items = new JsonArray();
        double lots = 0, profit = 0;
        for (Trading.Order o : orders) {
            JsonObject j = orderJson(o);
            if (open) {
                double price = s.trading.price(o.symbol), p = Trading.profit(o, price);
                j.addProperty("ClosePrice", price); // a held order's current price
                j.addProperty("Profit", p);
                profit += p;
            } else {
                profit += o.profit;
            }
            lots += o.volume;
            items.add(j);
        }
        JsonObject d = new JsonObject();
        d.addProperty("Total", orders.size());
        d.addProperty("TotalLots", Math.round(lots * 100) / 100.0);
        d.addProperty("TotalProfit", Math.round(profit * 100) / 100.0);
        d.addProperty("BrokerTimeZone", 0);
        d.add("Items", items);
        return d;
    }

    /** OrderPositionResponse.TradePositionOrder */
    static JsonObject orderJson(Trading.Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("TradeID", o.tradeId);
        j.addProperty("Cmd", o.cmd);
        j.addProperty("Symbol", o.symbol);
        j.addProperty("Volume", o.volume);
        j.addProperty("OpenPrice", o.openPrice);
        j.addProperty("OpenTime", o.openTime);
        j.addProperty("SL", o.sl);
        j.addProperty("TP", o.tp);
        j.addProperty("ClosePrice", o.closePrice);
        j.addProperty("CloseTime", o.closeTime);
        j.addProperty("CloseVolume", o.closeTime == 0 ? 0 : o.volume);
        j.addProperty("Profit", o.profit);
        j.addProperty("Digits", Trading.DIGITS);
        j.addProperty("ContractSize", Trading.CONTRACT_SIZE);
        j.addProperty("Comment", "");
        j.addProperty("Remark", "");
        JsonObject ex = new JsonObject(); // the order's follow side: not a copy of a trader's order (FollowStatus -1)
        ex.addProperty("FollowStatus", -1);
        ex.addProperty("StandardSymbol", o.symbol);
        ex.addProperty("StandardLots", o.volume);
        j.add("Ex", ex);
        return j;
    }

    private static double number(String v) {
        try {
            return Double.parseDouble(v);
        } catch (Exception e) {
            return 0;
        }
    }
}
