// Part of the stand-in for the app's outside server: the trade record a long article inserts, answered from the
// closed orders Trading keeps: a user's trading accounts, closes per day, the closed profit over a period (the
// copying followers' side is empty: the stand-in's accounts have no copied closes), the symbol traded most, and
// one order's record. An account key is "userId_accountIndex"; times are in seconds.
package server;

import static server.StandInServer.MAPI;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TradeRecordEndpoints implements StandInServer.Module {

    @Override
    public void register(StandInServer s) {
        // AccountOtherListModel: the user's trading accounts, each with its broker's name (serverName; userType 1 on a trader's account)
        s.route(MAPI, "GET", "/api/v3/account/common/show/{uid}", c -> {
            c.requireUser();
            JsonArray items = new JsonArray();
            int uid = Social.number(c.pathParams.get("uid"));
            Accounts.User u = s.accounts.byId(uid);
            for (Trading.Account a : s.trading.accountsOf(uid)) {
                JsonObject o = TradeEndpoints.accountJson(s.trading, a, s.trading.currentIndex(uid));
                Trading.Broker b = s.trading.broker(a.brokerId);
                o.addProperty("serverName", b == null ? "" : b.name);
                o.addProperty("userType", u != null && u.accountRole == 2 ? 1 : 0);
                o.addProperty("logo", ""); // the stand-in's brokers have no logo
                items.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("items", items);
            return s.ok(d);
        });
        // SocialEveryDayOrderModel: how many orders closed each day of the period
        s.route(MAPI, "GET", "/api/v1-app/trade/daily-deal-close/{account}", c -> {
            c.requireUser();
            Map<Long, Integer> days = new LinkedHashMap<>();
            for (Trading.Order o : closed(s, c.pathParams.get("account"), c.param("startTime"), c.param("endTime"))) {
                days.merge(o.closeTime / 86_400L * 86_400L, 1, Integer::sum);
            }
            JsonArray list = new JsonArray();
            days.forEach((day, count) -> {
                JsonObject o = new JsonObject();
                o.addProperty("time", String.valueOf(day));
                o.addProperty("value", String.valueOf(count));
                list.add(o);
            });
            JsonObject d = new JsonObject();
            d.add("list", list);
            return s.ok(d);
        });
        // SocialAccHistoryTradeModel: closed profit, lots and deals of the period, the profit summed close by close
        s.route(MAPI, "GET", "/api/v1-app/trade/history-trade-profile/{account}", c -> {
            c.requireUser();
            return s.ok(record(closed(s, c.pathParams.get("account"), c.param("startTime"), c.param("endTime"))));
        });
        // SocialRecordSymbolModel: the symbol closed most often in the period
        s.route(MAPI, "GET", "/api/v4/trade/symbol/{userId}/{accountIndex}", c -> {
            c.requireUser();
            List<Trading.Order> orders = closed(s, c.pathParams.get("userId") + "_" + c.pathParams.get("accountIndex"),
                    c.param("StartTime"), c.param("EndTime"));
            Map<String, Integer> count = new LinkedHashMap<>();
            orders.forEach(o -> count.merge(o.symbol, 1, Integer::sum));
            String top = count.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse("");
            JsonObject d = new JsonObject();
            d.addProperty("symbol", top);
            d.addProperty("brokerSymbol", top);
            return s.ok(d);
        });
        // SocialOrderDetailsModel: one closed order's record
        s.route(MAPI, "GET", "/api/v4/trade/order/detail/{id}", c -> {
            c.requireUser();
            int id = Social.number(c.pathParams.get("id"));
            for (Accounts.User u : s.accounts.all()) {
                for (Trading.Account a : s.trading.accountsOf(u.id)) {
                    for (Trading.Order o : s.trading.ordersOf(a, false)) {
                        if (o.tradeId == id) {
                            JsonObject d = record(java.util.Collections.singletonList(o));
                            JsonArray closes = new JsonArray();
                            closes.add(String.valueOf(o.profit));
                            d.add("moneyCloseList", closes);
                            d.add("moneyCloseCFList", new JsonArray());
                            d.add("baseinfo", baseinfo(o, a, u));
                            return s.ok(d);
                        }
                    }
                }
            }
            return StandInServer.fail(200, StandInServer.FAIL, "no such order");
        });
    }

    private static List<Trading.Order> closed(StandInServer s, String accountKey, String start, String end) {
        String[] key = accountKey.split("_");
        Trading.Account a = key.length < 2 ? null : s.trading.account(Social.number(key[0]), Social.number(key[1]));
        List<Trading.Order> list = new ArrayList<>();
        if (a == null) {
            return list;
        }
        long from = Social.number(start), to = end.isEmpty() ? Long.MAX_VALUE : Long.parseLong(end.trim());
        for (Trading.Order o : s.trading.ordersOf(a, false)) {
            if (o.closeTime >= from && o.closeTime <= to) {
                list.add(o);
            }
        }
        list.sort((x, y) -> Integer.compare(x.closeTime, y.closeTime));
        return list;
    }

    /** SocialOrderDetailsModel.BaseinfoBean: the order itself; prices at the feed's digits, the stand-in's brokers keep UTC and charge no swaps or commission. */
    private static JsonObject baseinfo(Trading.Order o, Trading.Account a, Accounts.User u) {
        String digits = "%." + Trading.DIGITS + "f";
        JsonObject b = new JsonObject();
        b.addProperty("tradeID", o.tradeId);
        b.addProperty("openPrice", String.format(java.util.Locale.ROOT, digits, o.openPrice));
        b.addProperty("closePrice", String.format(java.util.Locale.ROOT, digits, o.closePrice));
        b.addProperty("standardSymbol", o.symbol);
        b.addProperty("symbol", o.symbol);
        b.addProperty("brokerID", a.brokerId);
        b.addProperty("userID", o.userId);
        b.addProperty("accountIndex", o.index);
        b.addProperty("openTime", String.valueOf(o.openTime));
        b.addProperty("closeTime", String.valueOf(o.closeTime));
        b.addProperty("timeZone", 0);
        b.addProperty("tPStr", o.tp == 0 ? "" : String.format(java.util.Locale.ROOT, digits, o.tp));
        b.addProperty("sLStr", o.sl == 0 ? "" : String.format(java.util.Locale.ROOT, digits, o.sl));
        b.addProperty("brokerLots", o.volume);
        b.addProperty("swaps", 0);
        b.addProperty("commission", 0);
        b.addProperty("profit", o.profit);
        b.addProperty("nickName", u.nickName);
        return b;
    }

    private static JsonObject record(List<Trading.Order> orders) {
        double profit = 0, lots = 0;
        Map<String, Integer> count = new LinkedHashMap<>();
        JsonArray closes = new JsonArray();
        for (Trading.Order o : orders) {
            profit = Math.round((profit + o.profit) * 100) / 100.0;
            lots += o.volume;
            count.merge(o.symbol, 1, Integer::sum);
            JsonObject point = new JsonObject();
            point.addProperty("time", String.valueOf(o.closeTime));
            point.addProperty("value", String.valueOf(profit));
            closes.add(point);
        }
        String top = count.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse("");
        JsonObject d = new JsonObject();
        d.addProperty("moneyClose", profit);
        d.addProperty("lots", Math.round(lots * 100) / 100.0);
        d.addProperty("dealClose", String.valueOf(orders.size()));
        d.addProperty("dealCloseCF", "0");
        d.addProperty("symbol", top);
        d.addProperty("brokerSymbol", top);
        d.addProperty("moneyCF", 0);
        d.addProperty("profitCF", 0);
        d.add("moneyCloseList", closes);
        d.add("moneyCloseCFList", new JsonArray());
        return d;
    }
}
