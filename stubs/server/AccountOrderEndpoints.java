// Part of the stand-in for the app's outside server: the orders and position statistic of any user's account as the
// trader pages show them (SocialApi.getOrdersOfUserAccount, getHoldingOrdersOfUserAccount, getPositionStatistic;
// TraderOrderItem and OrderPositionStatisticModel as the app reads them), and an account's closed profit and lots by
// day and month (getDayAccountMoneyAndEquityList), from Trading's orders and its feed.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static server.StandInServer.FAIL;
import static server.StandInServer.MAPI;

final class AccountOrderEndpoints implements StandInServer.Module {

    @Override
    public void register(StandInServer s) {
        Trading t = s.trading;
        // status open: orders held now; close: closed ones, newest close first; all: both
        StandInServer.Handler orders = c -> {
            Trading.Account a = account(t, c.pathParams.get("account"), c.pathParams.get("index"));
            String status = c.query("status") == null ? "all" : c.query("status");
            // a subscription's detail names its other side in accountIndex ("userId_index"): the follower's copies of the trader's orders
            String[] other = String.valueOf(c.query("accountIndex")).split("_");
            Trading.Account b = other.length == 2 ? t.account(StartEndpoints.parseInt(other[0]), StartEndpoints.parseInt(other[1])) : null;
            for (Subscriptions.Subscription sub : s.subscriptions.all()) {
                Trading.Follow f = sub.follow;
                if (b != null && b != a && (f.follower == a && f.trader == b || f.follower == b && f.trader == a)) {
                    return s.ok(copies(t, s.subscriptions, sub, status, StartEndpoints.parseInt(c.query("pageIndex")), StartEndpoints.parseInt(c.query("pageSize"))));
                }
            }
            List<Trading.Order> list = t.ordersOf(a, true);
            if (!"open".equals(status)) {
                List<Trading.Order> closed = t.ordersOf(a, false);
                closed.sort((x, y) -> y.closeTime != x.closeTime ? y.closeTime - x.closeTime : y.tradeId - x.tradeId);
                if ("close".equals(status)) {
                    list = closed;
                } else {
                    list.addAll(closed);
                }
            }
            return s.ok(page(t, list, StartEndpoints.parseInt(c.query("pageIndex")), StartEndpoints.parseInt(c.query("pageSize"))));
        };
        s.route(MAPI, "GET", "/api/v1-app/trade/accounts/{account}_{index}/orders", orders);
        s.route(MAPI, "GET", "/api/v1-app/trade/accounts/{account}_{index}/filter-orders", orders);
        s.route(MAPI, "GET", "/api/v1-app/statistic/{userId}_{index}/equity/income", c -> s.ok(income(t,
                account(t, c.pathParams.get("userId"), c.pathParams.get("index")),
                (long) Double.parseDouble(c.query("startTime") == null ? "0" : c.query("startTime")),
                (long) Double.parseDouble(c.query("endTime") == null ? "0" : c.query("endTime")))));

        // lots and floating profit of the open orders; loss: the floating loss as a share of the balance (%);
        // position: the margin the open orders hold as a share of the equity (%)
        s.route(MAPI, "GET", "/api/v1-app/trade/orders/position/statistic", c -> {
            String[] key = String.valueOf(c.query("account")).split("_");
            Trading.Account a = key.length == 2 ? account(t, key[0], key[1]) : null;
            if (a == null) {
                return StandInServer.fail(200, FAIL, "no such account");
            }
            double lots = 0, profit = 0, margin = 0;
            for (Trading.Order o : t.ordersOf(a, true)) {
                lots += o.volume;
                profit += Trading.profit(o, t.price(o.symbol));
                margin += Trading.margin(o);
            }
            double equity = a.balance + profit;
            JsonObject d = new JsonObject();
            d.addProperty("standardLots", Math.round(lots * 100) / 100.0);
            d.addProperty("profit", Math.round(profit * 100) / 100.0);
            d.addProperty("loss", profit < 0 && a.balance > 0 ? -profit / a.balance * 100 : 0);
            d.addProperty("position", equity > 0 ? (int) Math.round(margin / equity * 100) : 0);
            return s.ok(d);
        });
    }

    /** DayAccountMoneyAndEquityResponse: each UTC day with closes in startTime..endTime (seconds; 0 leaves a side open), and each month. */
    static JsonObject income(Trading t, Trading.Account a, long from, long to) {
        java.util.TreeMap<Long, double[]> days = new java.util.TreeMap<>();
        java.util.TreeMap<String, Double> months = new java.util.TreeMap<>();
        for (Trading.Order o : t.ordersOf(a, false)) {
            if (o.closeTime >= from && (to <= 0 || o.closeTime <= to)) {
                double[] day = days.computeIfAbsent(o.closeTime / 86400L * 86400L, k -> new double[2]);
                day[0] += o.profit;
                day[1] += o.volume;
                months.merge(new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date(o.closeTime * 1000L)), o.profit, Double::sum);
            }
        }
        JsonArray list = new JsonArray();
        double total = 0;
        for (java.util.Map.Entry<Long, double[]> e : days.entrySet()) {
            total += e.getValue()[0];
            JsonObject d = new JsonObject();
            d.addProperty("date", String.valueOf(e.getKey()));
            d.addProperty("money", Math.round(e.getValue()[0] * 100) / 100.0);
            d.addProperty("totalMoney", Math.round(total * 100) / 100.0);
            d.addProperty("totalSelfMoney", Math.round(total * 100) / 100.0);
            d.addProperty("standardlots", Math.round(e.getValue()[1] * 100) / 100.0);
            list.add(d);
        }
        JsonArray monthly = new JsonArray();
        for (java.util.Map.Entry<String, Double> e : months.entrySet()) {
            JsonObject m = new JsonObject();
            m.addProperty("month", e.getKey());
            m.addProperty("money", Math.round(e.getValue() * 100) / 100.0);
            monthly.add(m);
        }
        JsonObject d = new JsonObject();
        d.add("moneyList", list);
        d.add("monthMoneyList", monthly);
        return d;
    }

    static Trading.Account account(Trading t, String userId, String index) {
        Trading.Account a = t.account(StartEndpoints.parseInt(userId), StartEndpoints.parseInt(index));
        if (a == null) {
            throw new StandInServer.Refusal(StandInServer.fail(200, FAIL, "no such account"));
        }
        return a;
    }

    /** ResponsePage of TraderOrderItem: page index from 1. */
    static JsonObject page(Trading t, List<Trading.Order> orders, int index, int size) {
        List<JsonObject> all = new ArrayList<>();
        for (Trading.Order o : orders) {
            all.add(item(t, o));
        }
        return pageOf(all, index, size);
    }

    /** The copies the subscription made of its trader's orders (open, close or all), as TraderOrderItem of the follower's side. */
    static JsonObject copies(Trading t, Subscriptions subs, Subscriptions.Subscription sub, String status, int index, int size) {
        List<Trading.Order> orders = new ArrayList<>();
        if (!"close".equals(status)) {
            orders.addAll(t.ordersOf(sub.follow.trader, true));
        }
        if (!"open".equals(status)) {
            orders.addAll(t.ordersOf(sub.follow.trader, false));
        }
        List<JsonObject> all = new ArrayList<>();
        for (Trading.Order o : orders) {
            for (Subscriptions.Copy copy : subs.copies(t, o)) {
                if (copy.subscription == sub) {
                    JsonObject i = item(t, o);
                    i.addProperty("CMD", String.valueOf(copy.cmd));
                    i.addProperty("buy", copy.cmd == 0);
                    i.addProperty("VOLUME", copy.lots);
                    i.addProperty("StandardLots", copy.lots);
                    i.addProperty("PROFIT", copy.profit);
                    i.addProperty("brokerID", sub.follow.follower.brokerId);
                    all.add(i);
                }
            }
        }
        return pageOf(all, index, size);
    }

    static JsonObject pageOf(List<JsonObject> all, int index, int size) {
        index = Math.max(1, index);
        size = size <= 0 ? 15 : size;
        JsonArray items = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            items.add(all.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("PageIndex", index);
        d.addProperty("PageSize", size);
        d.addProperty("Total", all.size());
        d.addProperty("TotalPage", (all.size() + size - 1) / size);
        d.add("List", items);
        return d;
    }

    /** TraderOrderItem: an open order is valued at the feed's price now; times as "yyyy/MM/dd HH:mm:ss". */
    static JsonObject item(Trading t, Trading.Order o) {
        double price = o.closeTime == 0 ? t.price(o.symbol) : o.closePrice;
        SimpleDateFormat time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT);
        JsonObject i = new JsonObject();
        i.addProperty("TICKET", o.tradeId);
        i.addProperty("SYMBOL", o.symbol);
        i.addProperty("StandardSymbol", o.symbol);
        i.addProperty("CMD", String.valueOf(o.cmd));
        i.addProperty("buy", o.cmd == 0);
        i.addProperty("selfBuy", true);
        i.addProperty("VOLUME", o.volume);
        i.addProperty("StandardLots", o.volume);
        i.addProperty("OPEN_TIME", time.format(new Date(o.openTime * 1000L)));
        i.addProperty("CLOSE_TIME", o.closeTime == 0 ? "" : time.format(new Date(o.closeTime * 1000L)));
        i.addProperty("OPEN_PRICE", String.valueOf(o.openPrice));
        i.addProperty("CLOSE_PRICE", String.valueOf(price));
        i.addProperty("PROFIT", o.closeTime == 0 ? Trading.profit(o, price) : o.profit);
        i.addProperty("POINT", Math.round((o.cmd == 0 ? price - o.openPrice : o.openPrice - price) * Math.pow(10, Trading.DIGITS)) / 10.0);
        i.addProperty("SLStr", o.sl == 0 ? "" : String.valueOf(o.sl));
        i.addProperty("TPStr", o.tp == 0 ? "" : String.valueOf(o.tp));
        i.addProperty("brokerID", t.account(o.userId, o.index).brokerId);
        return i;
    }
}
