// Part of the stand-in for the app's outside server: a MAM product's detail, its equity and profit charts, its
// daily results, the daily results of the user's own MAM account and a trader's summary, answered from the
// orders of the trader's account the product trades on (Trading.publishMam; fields as MamProductInfo,
// MamProductChart, MamProductDaily and TraderSummary read them). Nobody invests through this server (that
// happens on the broker's pages), so a product has no followers and shares no revenue; it sets no target,
// stop-out or end, so both chart lines are 0 and its days left unknown ("--").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static server.StandInServer.FAIL;
import static server.StandInServer.MAPI;

final class MamProductEndpoints implements StandInServer.Module {

    private static final long DAY = 86400;

    @Override
    public void register(StandInServer s) {
        Trading t = s.trading;

        s.route(MAPI, "GET", "/api/v1-app/mam/product/{productId}", c -> {
            long id = product(c);
            Trading.Account a = t.mamAccount(id);
            Accounts.User trader = s.accounts.byId(a.userId);
            double profit = 0;
            for (Trading.Order o : t.ordersOf(a, false)) {
                profit += o.profit;
            }
            JsonObject tr = new JsonObject();
            tr.addProperty("userID", a.userId);
            tr.addProperty("accountIndex", a.index);
            tr.addProperty("nickname", trader == null ? "" : trader.nickName);
            JsonObject d = new JsonObject();
            d.addProperty("id", id);
            d.addProperty("ID", id);
            d.addProperty("name", "MAM #" + id);
            d.addProperty("status", "Trading");
            d.addProperty("isShowHistoryOrder", true);
            d.add("trader", tr);
            d.addProperty("equity", equity(t, a));
            d.addProperty("balance", a.balance);
            d.addProperty("profit", SubscriptionEndpoints.round(profit));
            d.addProperty("days", (int) ((System.currentTimeMillis() - a.createTime) / (DAY * 1000)));
            d.addProperty("daysLeft", "--");
            d.addProperty("followerCount", 0);
            d.add("followers", new JsonArray());
            d.addProperty("positionOrders", String.valueOf(t.ordersOf(a, true).size()));
            double lots = 0;
            for (Trading.Order o : t.ordersOf(a, true)) {
                lots += o.volume;
            }
            d.addProperty("positionSTDLots", SubscriptionEndpoints.round(lots));
            return s.ok(d);
        });
        // ChartTypeEquity: the account's equity after each closed order; ChartTypeProfit: the profit closed so far
        s.route(MAPI, "GET", "/api/v1-app/mam/product/{productId}/chart", c -> {
            Trading.Account a = t.mamAccount(product(c));
            boolean equity = !"ChartTypeProfit".equals(c.param("chartType"));
            List<Trading.Order> closed = closed(t, a);
            double sum = 0;
            for (Trading.Order o : closed) {
                sum += o.profit;
            }
            double value = equity ? a.balance - sum : 0;
            JsonArray list = new JsonArray();
            for (Trading.Order o : closed) {
                value += o.profit;
                JsonObject p = new JsonObject();
                p.addProperty("time", o.closeTime);
                p.addProperty("value", SubscriptionEndpoints.round(value));
                list.add(p);
            }
            JsonObject d = new JsonObject();
            d.addProperty("expect", 0);
            d.addProperty("forceClose", 0);
            d.add("list", list);
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/api/v1-app/mam/product/{productId}/daily", c -> s.ok(daily(t, t.mamAccount(product(c)))));
        // the signed-in user's current account, as their MAM account
        s.route(MAPI, "GET", "/api/v1-app/mam/account/daily", c -> {
            Accounts.User u = c.requireUser();
            Trading.Account a = t.account(u.id, t.currentIndex(u.id));
            if (a == null) {
                return StandInServer.fail(200, FAIL, "no MAM account");
            }
            return s.ok(daily(t, a));
        });
        // what a trader's published products closed (type: days back, 0 for all)
        s.route(MAPI, "GET", "/api/v1-app/mam/trader/{traderId}/summary", c -> {
            int trader = SubscriptionEndpoints.number(c.pathParams.get("traderId"));
            int days = SubscriptionEndpoints.number(c.param("type"));
            long since = days <= 0 ? 0 : System.currentTimeMillis() / 1000 - days * DAY;
            double profit = 0;
            for (long id = 1; t.mamAccount(id) != null; id++) {
                if (t.mamAccount(id).userId == trader) {
                    for (Trading.Order o : t.ordersOf(t.mamAccount(id), false)) {
                        profit += o.closeTime >= since ? o.profit : 0;
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("tradeProfit", SubscriptionEndpoints.round(profit));
            d.addProperty("revenueSharing", "0");
            return s.ok(d);
        });
    }

    /** The product of the path; refused when none is published under it. */
    private static long product(StandInServer.Call c) {
        long id = SubscriptionEndpoints.number(c.pathParams.get("productId"));
        if (c.server.trading.mamAccount(id) == null) {
            throw new StandInServer.Refusal(StandInServer.fail(200, FAIL, "no such product"));
        }
        return id;
    }

    private static List<Trading.Order> closed(Trading t, Trading.Account a) {
        List<Trading.Order> list = new ArrayList<>(t.ordersOf(a, false));
        list.sort((x, y) -> x.closeTime - y.closeTime);
        return list;
    }

    /** MamProductDaily: the profit closed on each day (its start, in seconds), oldest first. */
    private static JsonObject daily(Trading t, Trading.Account a) {
        Map<Long, Double> days = new TreeMap<>();
        for (Trading.Order o : closed(t, a)) {
            days.merge(o.closeTime / DAY * DAY, o.profit, Double::sum);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Long, Double> e : days.entrySet()) {
            JsonObject p = new JsonObject();
            p.addProperty("date", e.getKey());
            p.addProperty("tradeProfit", SubscriptionEndpoints.round(e.getValue()));
            p.addProperty("revenueSharing", 0);
            list.add(p);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return d;
    }

    private static double equity(Trading t, Trading.Account a) {
        double e = a.balance;
        for (Trading.Order o : t.ordersOf(a, true)) {
            e += Trading.profit(o, t.price(o.symbol));
        }
        return SubscriptionEndpoints.round(e);
    }
}
