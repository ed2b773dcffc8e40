// Part of the stand-in for the app's outside server: the trader leaderboard, the old trader and customer rankings
// and the viewer's relations, from the signals' figures (Signals) and the follows (Trading, Accounts). A trader
// (signal) ranks among the seasoned ones from weekFrom weeks of trading (since its first order) and among the new
// ones below weekTo weeks (0: no bound); a customer is an account that follows a signal. The leaderboard has no
// banner (no notice is published).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static server.StandInServer.MAPI;

final class LeaderboardEndpoints implements StandInServer.Module {

    @Override
    public void register(StandInServer s) {
        Trading t = s.trading;

        s.route(MAPI, "GET", "/api/v1-app/other/notice", c -> s.ok(new JsonObject()));
        // TraderLeaderboardBean: signals of the week range, by pageField (pageSort asc or desc), pages of pageSize from 1;
        // IsFollowing when an account of the viewer follows the signal
        s.route(MAPI, "GET", "/api/v2/tactics/rank/traderList", c -> {
            Accounts.User me = c.user();
            List<Signals.Figures> found = signals(s, Signals.number(c.param("weekFrom"), 0), Signals.number(c.param("weekTo"), 0), "");
            sort(s, found, c.param("pageField"), c.param("pageSort"));
            JsonArray items = new JsonArray();
            for (Signals.Figures f : page(found, c.param("pageIndex"), c.param("pageSize"))) {
                Accounts.User u = s.accounts.byId(f.account.userId);
                Trading.TraderSettings ts = t.traderSettings(u.id, f.account.index);
                JsonObject o = new JsonObject();
                o.addProperty("UserID", u.id);
                o.addProperty("AccountIndex", f.account.index);
                o.addProperty("BrokerID", f.account.brokerId);
                o.addProperty("Avatar", u.avatar);
                o.addProperty("NickName", u.nickName);
                o.addProperty("BrokerName", brokerName(t, f.account));
                sparkline(o, f);
                o.addProperty("Score", f.score());
                o.addProperty("Money", Signals.round(f.profit));
                o.addProperty("FactorProfitEquity", Signals.round(f.factor()));
                o.addProperty("Pips", Signals.round(f.pips));
                o.addProperty("OrderCount", f.trades);
                o.addProperty("FanCount", s.social.fansOf(u.id).size());
                o.addProperty("IsFree", ts.price == 0);
                o.addProperty("IsFollowing", me != null && t.followersOf(f.account).stream().anyMatch(x -> x.follower.userId == me.id));
                JsonObject month = new JsonObject();
                month.addProperty("sourcePrice", String.valueOf(ts.price));
                month.addProperty("rebatePrice", String.valueOf(ts.price));
                JsonObject prices = new JsonObject();
                prices.add("month", month);
                o.add("PriceList", prices);
                items.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("items", items);
            return s.ok(d);
        });
        // ResponsePageCommon<TraderModelV2>: the old trader ranking (same week ranges and sort fields), of broker bid when given
        s.route(MAPI, "GET", "/api/v1-app/trade/traders/list", c -> {
            List<Signals.Figures> found = signals(s, Signals.number(c.param("weekStart"), 0), Signals.number(c.param("weekEnd"), 0), c.param("keyword"));
            int bid = Signals.number(c.param("bid"), 0);
            found.removeIf(f -> bid > 0 && f.account.brokerId != bid);
            sort(s, found, c.param("pageField"), c.param("pageSort"));
            JsonArray list = new JsonArray();
            for (Signals.Figures f : page(found, c.param("pageIndex"), c.param("pageSize"))) {
                Accounts.User u = s.accounts.byId(f.account.userId);
                JsonObject o = row(t, f, u);
                o.addProperty("score", f.score());
                o.addProperty("money", Signals.round(f.profit));
                o.addProperty("bizPoint", Signals.round(f.pips));
                o.addProperty("profitFactor", Signals.round(f.factor()));
                o.addProperty("AVGTradeTime", f.trades == 0 ? 0 : Math.round(f.heldMinutes / f.trades));
                o.addProperty("foucsCount", s.social.fansOf(u.id).size());
                list.add(o);
            }
            return s.ok(pageData(list, found.size(), c.param("pageSize")));
        });
        // List<SamBrokerModel>: the brokers the old trader search filters by (its broker tags; a tag's id is the ranking's bid)
        s.route(MAPI, "GET", "/api/v1-app/trade/new-brokers", c -> {
            JsonArray list = new JsonArray();
            for (Trading.Broker b : t.brokers()) {
                JsonObject o = new JsonObject();
                o.addProperty("broker_id", String.valueOf(b.id));
                o.addProperty("broker_name", b.name);
                list.add(o);
            }
            return s.ok(list);
        });
        // ResponsePageCommon<InvestorModelNew>: the accounts following a signal, those whose user's nickname holds keyword
        s.route(MAPI, "GET", "/api/v1-app/trade/customers", c -> {
            List<Signals.Figures> found = new ArrayList<>();
            synchronized (t) {
                for (Accounts.User u : s.accounts.all()) {
                    for (Trading.Account a : t.accountsOf(u.id)) {
                        if (!t.followsOf(u.id, a.index).isEmpty() && u.nickName.toLowerCase(Locale.ROOT).contains(c.param("keyword").toLowerCase(Locale.ROOT))) {
                            found.add(new Signals.Figures(t, a));
                        }
                    }
                }
            }
            sort(s, found, c.param("pageField"), c.param("pageSort"));
            JsonArray list = new JsonArray();
            for (Signals.Figures f : page(found, c.param("pageIndex"), c.param("pageSize"))) {
                JsonObject o = row(t, f, s.accounts.byId(f.account.userId));
                o.addProperty("bizFollowProfit", Signals.money(f.profit));
                o.addProperty("bizPoint", Signals.money(f.pips));
                o.addProperty("bizROIex", Signals.money(f.roi));
                o.addProperty("bizAVGPoint", Signals.money(f.trades == 0 ? 0 : f.pips / f.trades));
                o.addProperty("orders", f.trades);
                list.add(o);
            }
            return s.ok(pageData(list, found.size(), c.param("pageSize")));
        });
        // Relations: the users the viewer follows, and the trader accounts ("userId_index") the viewer's accounts follow
        s.route(MAPI, "GET", "/api/v1-app/me/relations", c -> {
            Accounts.User me = c.requireUser();
            JsonArray attentions = new JsonArray(), follows = new JsonArray();
            s.social.followedBy(me.id).forEach(attentions::add);
            for (Trading.Account a : t.accountsOf(me.id)) {
                for (Trading.Follow f : t.followsOf(me.id, a.index)) {
                    follows.add(Signals.key(f.trader));
                }
            }
            JsonObject d = new JsonObject();
            d.add("attentions", attentions);
            d.add("follows", follows);
            return s.ok(d);
        });
    }

    /** The signals with at least from weeks of trading (from > 0) and below to weeks (to > 0), whose user's nickname holds keyword. */
    private static List<Signals.Figures> signals(StandInServer s, int from, int to, String keyword) {
        List<Signals.Figures> list = new ArrayList<>();
        synchronized (s.trading) {
            for (Trading.Account a : Signals.all(s)) {
                Signals.Figures f = new Signals.Figures(s.trading, a);
                if ((from <= 0 || f.weeks() >= from) && (to <= 0 || f.weeks() < to)
                        && s.accounts.byId(a.userId).nickName.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                    list.add(f);
                }
            }
        }
        return list;
    }

    /** Sorts by the field the lists name (their several names for the same figure), descending unless order says asc. */
    private static void sort(StandInServer s, List<Signals.Figures> list, String field, String order) {
        Comparator<Signals.Figures> by = Comparator.comparingDouble(f -> {
            switch (field.toLowerCase(Locale.ROOT)) {
                case "money": return f.profit;
                case "factorprofitequity": case "profitfactor": return f.factor();
                case "pips": case "point": return f.pips;
                case "weeks": return f.weeks();
                case "timepossessionaverage": case "avgtradetime": return f.trades == 0 ? 0 : f.heldMinutes / f.trades;
                case "fancount": case "foucscount": return s.social.fansOf(f.account.userId).size();
                default: return f.score();
            }
        });
        list.sort("asc".equalsIgnoreCase(order) ? by : by.reversed());
    }

    private static List<Signals.Figures> page(List<Signals.Figures> list, String index, String size) {
        int n = Math.max(1, Signals.number(size, 15)), i = Math.max(1, Signals.number(index, 1));
        return list.subList(Math.min(list.size(), (i - 1) * n), Math.min(list.size(), i * n));
    }

    private static JsonObject pageData(JsonArray list, int total, String size) {
        JsonObject d = new JsonObject();
        d.addProperty("total", total);
        d.addProperty("pageSize", Math.max(1, Signals.number(size, 15)));
        d.add("list", list);
        return d;
    }

    /** The fields the old rankings' rows share: the account, the user's accounts (AccountListModel: index, broker). */
    private static JsonObject row(Trading t, Signals.Figures f, Accounts.User u) {
        JsonObject o = new JsonObject();
        JsonArray accounts = new JsonArray();
        for (Trading.Account a : t.accountsOf(u.id)) {
            JsonObject j = new JsonObject();
            j.addProperty("accountIndex", a.index);
            j.addProperty("brokerName", brokerName(t, a));
            accounts.add(j);
        }
        o.add("accountList", accounts);
        o.addProperty("userId", u.id);
        o.addProperty("nickName", u.nickName);
        o.addProperty("accountCurrentIndex", f.account.index);
        o.addProperty("accountCurrentIndexPad", "#" + f.account.index);
        o.addProperty("brokerId", f.account.brokerId);
        o.addProperty("weeks", f.weeks());
        sparkline(o, f);
        return o;
    }

    /** The small chart of a row: the closed profit summed day by day (values) and those days (labels). */
    private static void sparkline(JsonObject o, Signals.Figures f) {
        Map<String, Double> days = new TreeMap<>();
        double sum = 0;
        for (Trading.Order order : f.closed) {
            sum += order.profit;
            days.put(TraderPageEndpoints.day(order.closeTime), Signals.round(sum));
        }
        JsonArray values = new JsonArray(), labels = new JsonArray();
        days.forEach((day, value) -> {
            labels.add(day);
            values.add(value);
        });
        o.add("XAxisValueSmall", values);
        o.add("YAxisValueSmall", labels);
    }

    private static String brokerName(Trading t, Trading.Account a) {
        Trading.Broker b = t.broker(a.brokerId);
        return b == null ? "" : b.name;
    }
}
