// Part of the stand-in for the app's outside server: a user's page (UserShowActivity): the profile with the shown
// account, the viewer's relation to the user, the subscribe button, and the account's figures and charts, all
// computed from Accounts, Social (fans, posts, visits, blocks), Trading (the account's closed and open orders,
// balance, follows) and Signals' figures. A chart's timeAt is the number of days back it covers (0 or less: all);
// dates are days (yyyy-MM-dd) of this machine's zone. The stand-in has no translator, so it refuses translations.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static server.StandInServer.FAIL;
import static server.StandInServer.MAPI;

final class TraderPageEndpoints implements StandInServer.Module {

    @Override
    public void register(StandInServer s) {
        Trading t = s.trading;

        // UserInfoResponse: the user and the account of index (the default one when index is 0 or less; none when it has no such account)
        s.route(MAPI, "GET", "/api/v3/trade/users/{uid}/info", c -> {
            Accounts.User u = s.accounts.byId(Signals.number(c.pathParams.get("uid"), 0));
            if (u == null) {
                return StandInServer.fail(200, FAIL, "no such user");
            }
            int index = Signals.number(c.param("index"), 0);
            Trading.Account a = t.account(u.id, index <= 0 ? t.currentIndex(u.id) : index);
            JsonObject d = new JsonObject();
            d.add("user", user(s, u, c.user()));
            if (a != null) {
                d.add("account", account(s, u, a));
            }
            return s.ok(d);
        });
        // UserIdResponse: the user with that nickname
        s.route(MAPI, "GET", "/api/v3/trade/users/{nickname}", c -> {
            Accounts.User u = byNickname(s, c.pathParams.get("nickname"));
            if (u == null) {
                return StandInServer.fail(200, FAIL, "no such user");
            }
            JsonObject d = new JsonObject();
            d.addProperty("uid", u.id);
            return s.ok(d);
        });
        // GetAccountIndex (the older trader page): the user of accountId (a user id), else of nickname, with the
        // user's default account index, role and certification layout (the stand-in certifies no one)
        s.route(MAPI, "GET", "/api/v1-app/account/index", c -> {
            Accounts.User u = c.param("accountId").isEmpty() ? byNickname(s, c.param("nickname"))
                    : s.accounts.byId(Signals.number(c.param("accountId"), 0));
            if (u == null) {
                return StandInServer.fail(200, FAIL, "no such user");
            }
            JsonObject d = new JsonObject();
            d.addProperty("userId", u.id);
            d.addProperty("accountIndex", t.currentIndex(u.id));
            d.addProperty("certLayout", "0");
            d.addProperty("accountRole", u.accountRole);
            return s.ok(d);
        });
        // AttentionResponse: whether the viewer follows the user, the user follows the viewer, the viewer blocked the user
        s.route(MAPI, "GET", "/api/v3/social/user/relations/with", c -> {
            Accounts.User me = c.requireUser();
            int other = Signals.number(c.param("userId"), 0);
            JsonObject d = new JsonObject();
            d.addProperty("isAttentionHe", s.social.follows(me.id, other));
            d.addProperty("isAttentionMe", s.social.follows(other, me.id));
            d.addProperty("isBlocked", s.social.blocked(me.id, other));
            return s.ok(d);
        });
        // SubscribeButtonResponse: status 1 (no subscription: the trader has not opened it, or it is the viewer's own
        // account), 2 (the viewer's account follows it already), 3 (open to subscribe); the trader's price
        s.route(MAPI, "GET", "/api/v2/strategy/zone/subscribe/button/first", c -> {
            Accounts.User me = c.user();
            Trading.Account a = t.account(Signals.number(c.param("traderId"), 0), Signals.number(c.param("traderIndex"), 0));
            if (a == null) {
                return StandInServer.fail(200, FAIL, "no such account");
            }
            Trading.TraderSettings ts = t.traderSettings(a.userId, a.index);
            boolean following = false;
            for (Trading.Follow f : t.followersOf(a)) {
                following |= me != null && f.follower.userId == me.id;
            }
            int status = ts.switches.getOrDefault("enabledSubscripte", 0) != 1 || (me != null && me.id == a.userId) ? 1 : following ? 2 : 3;
            JsonObject d = new JsonObject();
            d.addProperty("price", ts.price);
            d.addProperty("status", status);
            d.addProperty("code", 0);
            d.addProperty("text", status == 2 ? "Subscribed" : "");
            d.addProperty("toast", "");
            return s.ok(d);
        });
        subscriptions(s);
        // BrokerDetailResponse of a broker user's brand page (Brands): its description and broker; the organization is the brand
        s.route(MAPI, "GET", "/api/v1-app/account/broker/detail", c -> {
            Brands.Brand b = Brands.of(s).ofUser(Signals.number(c.param("userId"), 0));
            if (b == null) {
                return StandInServer.fail(200, FAIL, "not a broker");
            }
            JsonObject d = new JsonObject();
            d.addProperty("introduce", b.simpleDesc);
            d.addProperty("customerHotline", "");
            d.addProperty("brokerID", b.brokerId);
            d.addProperty("organizationID", b.id);
            return s.ok(d);
        });
        // BrokerMemberResponse list: the users with an account at the brand's broker (or its sub-brokers), other than the brand user
        s.route(MAPI, "GET", "/api/v1-app/account/broker/member", c -> {
            Brands.Brand b = Brands.of(s).byId(Signals.number(c.param("orgId"), 0));
            if (b == null) {
                return StandInServer.fail(200, FAIL, "no such organization");
            }
            JsonArray list = new JsonArray();
            for (Accounts.User u : s.accounts.all()) {
                boolean member = false;
                for (Trading.Account a : t.accountsOf(u.id)) {
                    member |= a.brokerId == b.brokerId || b.subBrokerIds.contains(a.brokerId);
                }
                if (member && u.id != b.userId) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", u.id);
                    o.addProperty("nickName", u.nickName);
                    o.addProperty("introduction", u.introduction);
                    o.addProperty("accountRole", u.accountRole);
                    o.addProperty("certLayout", 0);
                    list.add(o);
                }
            }
            return s.ok(list);
        });
        s.route(MAPI, "POST", "/api/v4/region/google/translate", c -> StandInServer.fail(200, FAIL, "no translator"));

        // ---- the account's figures
        s.route(MAPI, "GET", "/api/v3/trade/account/users/{uid}/close-profit", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("profit", Signals.round(figures(c, t).profit));
            return s.ok(d);
        });
        // UserShowOverviewResponse: closed profit, profit per trade, win rate (0..1), pips, equity, profit factor
        s.route(MAPI, "GET", "/api/v3/trade/account/users/{uid}/overview", c -> {
            Signals.Figures f = figures(c, t);
            JsonObject d = new JsonObject();
            d.addProperty("money", Signals.round(f.profit));
            d.addProperty("tradeExpectation", f.trades == 0 ? 0 : Signals.round(f.profit / f.trades));
            d.addProperty("rateProfit", f.trades == 0 ? 0 : (double) f.wins / f.trades);
            d.addProperty("pips", Signals.round(f.pips));
            d.addProperty("equity", Signals.round(f.equity));
            d.addProperty("factorProfitEquity", Signals.round(f.factor()));
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/api/v3/trade/account/users/{uid}/symbols", c -> {
            JsonArray list = new JsonArray();
            figures(c, t).symbolProfit.keySet().forEach(list::add);
            JsonObject d = new JsonObject();
            d.add("symbols", list);
            return s.ok(d);
        });
        // UserShowProfitChartResponse: the closed profit summed day by day
        s.route(MAPI, "GET", "/api/v3/trade/chart/total/profit", c -> {
            Signals.Figures f = figures(c, t);
            List<Trading.Order> closed = within(f.closed, c);
            double profit = 0, won = 0, lost = 0, held = 0;
            int wins = 0;
            Map<String, Double> days = new TreeMap<>();
            for (Trading.Order o : closed) {
                profit += o.profit;
                held += (o.closeTime - o.openTime) / 60.0;
                wins += o.profit > 0 ? 1 : 0;
                won += Math.max(0, o.profit);
                lost += Math.min(0, o.profit);
                days.put(day(o.closeTime), profit);
            }
            JsonObject overview = new JsonObject();
            overview.addProperty("profit", Signals.round(profit));
            overview.addProperty("possitionProfit", Signals.round(f.floating));
            overview.addProperty("isHavePositionOrder", !f.open.isEmpty());
            overview.addProperty("orders", closed.size());
            overview.addProperty("avgProfitMoney", wins == 0 ? 0 : Signals.round(won / wins));
            overview.addProperty("avgLossMoney", closed.size() == wins ? 0 : Signals.round(lost / (closed.size() - wins)));
            overview.addProperty("avgPossessionTime", closed.isEmpty() ? 0 : Signals.round(held / closed.size()));
            overview.addProperty("rateProfit", closed.isEmpty() ? 0 : (double) wins / closed.size());
            JsonArray charts = new JsonArray();
            days.forEach((day, p) -> charts.add(point("date", day, "profit", Signals.round(p))));
            JsonObject d = new JsonObject();
            d.add("overview", overview);
            d.add("charts", charts);
            return s.ok(d);
        });
        // BalanceEquityResponse: the deposit on the day the account was linked, then the balance after each day's closes
        s.route(MAPI, "GET", "/api/v3/trade/chart/balance-equity", c -> {
            Signals.Figures f = figures(c, t);
            Map<String, double[]> days = new TreeMap<>(); // balance, profit, deposit
            double balance = f.deposit;
            days.put(day((int) (f.account.createTime / 1000)), new double[]{balance, 0, f.deposit});
            for (Trading.Order o : f.closed) {
                balance += o.profit;
                double[] v = days.computeIfAbsent(day(o.closeTime), k -> new double[3]);
                v[0] = balance;
                v[1] += o.profit;
            }
            JsonArray charts = new JsonArray();
            String today = day((int) (System.currentTimeMillis() / 1000));
            for (Map.Entry<String, double[]> e : days.entrySet()) {
                if (inRange(e.getKey(), c)) {
                    double[] v = e.getValue();
                    JsonObject o = point("date", e.getKey(), "balance", Signals.round(v[0]));
                    o.addProperty("equity", Signals.round(v[0] + (e.getKey().equals(today) ? f.floating : 0)));
                    o.addProperty("profit", Signals.round(v[1]));
                    o.addProperty("deposit", Signals.round(v[2]));
                    o.addProperty("withdraw", 0);
                    o.addProperty("isConnect", true);
                    charts.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.add("charts", charts);
            return s.ok(d);
        });
        // MarketListResponse: each symbol's lots (bought, sold) and profit, by profit or lots (orderBy), limit of them
        s.route(MAPI, "GET", "/api/v3/trade/chart/symbol/profit", c -> {
            Map<String, double[]> symbols = new LinkedHashMap<>(); // lots, long, short, profit
            for (Trading.Order o : within(figures(c, t).closed, c)) {
                double[] v = symbols.computeIfAbsent(o.symbol, k -> new double[4]);
                v[0] += o.volume;
                v[o.cmd == 0 ? 1 : 2] += o.volume;
                v[3] += o.profit;
            }
            List<Map.Entry<String, double[]>> list = new ArrayList<>(symbols.entrySet());
            int by = "lots".equals(c.param("sort")) ? 0 : 3, way = "asc".equalsIgnoreCase(c.param("orderBy")) ? 1 : -1;
            list.sort((x, y) -> way * Double.compare(x.getValue()[by], y.getValue()[by]));
            JsonArray charts = new JsonArray();
            for (Map.Entry<String, double[]> e : list.subList(0, Math.min(list.size(), Math.max(0, Signals.number(c.param("limit"), list.size()))))) {
                double[] v = e.getValue();
                JsonObject o = point("symbol", e.getKey(), "lots", Signals.round(v[0]));
                o.addProperty("longX", Signals.round(v[1]));
                o.addProperty("shortX", Signals.round(v[2]));
                o.addProperty("profit", Signals.round(v[3]));
                charts.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("charts", charts);
            return s.ok(d);
        });
        // MarketLotsResponse: each symbol's closed lots
        s.route(MAPI, "GET", "/api/v3/trade/chart/symbol/lots", c -> {
            Map<String, Double> lots = new LinkedHashMap<>();
            for (Trading.Order o : within(figures(c, t).closed, c)) {
                lots.merge(o.symbol, o.volume, Double::sum);
            }
            JsonArray charts = new JsonArray();
            lots.forEach((symbol, total) -> charts.add(point("symbol", symbol, "total", Signals.round(total))));
            JsonObject d = new JsonObject();
            d.add("charts", charts);
            return s.ok(d);
        });
        // TradeCountChartResponse: the lots closed each day, of one symbol when symbolType names one
        s.route(MAPI, "GET", "/api/v3/trade/chart/tradinglots", c -> {
            String symbol = c.param("symbolType");
            Map<String, Double> days = new TreeMap<>();
            for (Trading.Order o : within(figures(c, t).closed, c)) {
                if (symbol.isEmpty() || symbol.equals(o.symbol)) {
                    days.merge(day(o.closeTime), o.volume, Double::sum);
                }
            }
            JsonArray items = new JsonArray();
            days.forEach((day, lots) -> items.add(point("date", day, "amount", Signals.round(lots))));
            JsonObject d = new JsonObject();
            d.add("items", items);
            return s.ok(d);
        });
        // PositionTimeResponse: minutes each closed order was held, with its profit; the mean of all, of winners, of losers
        s.route(MAPI, "GET", "/api/v3/trade/chart/position/time", c -> {
            double[] sum = new double[3];
            int[] count = new int[3];
            JsonArray charts = new JsonArray();
            for (Trading.Order o : within(figures(c, t).closed, c)) {
                double minutes = (o.closeTime - o.openTime) / 60.0;
                for (int i : new int[]{0, o.profit > 0 ? 1 : 2}) {
                    sum[i] += minutes;
                    count[i]++;
                }
                JsonObject p = new JsonObject();
                p.addProperty("duration", Signals.round(minutes));
                p.addProperty("profit", Signals.round(o.profit));
                charts.add(p);
            }
            JsonObject position = new JsonObject();
            String[] names = {"average", "profit", "loss"};
            for (int i = 0; i < 3; i++) {
                position.addProperty(names[i], count[i] == 0 ? 0 : Signals.round(sum[i] / count[i]));
            }
            JsonObject d = new JsonObject();
            d.add("position", position);
            d.add("charts", charts);
            return s.ok(d);
        });
        // TradeCloseOpenResponse: the orders opened and closed each day
        s.route(MAPI, "GET", "/api/v3/trade/chart/close-open/profit", c -> {
            Signals.Figures f = figures(c, t);
            Map<String, int[]> days = new TreeMap<>();
            List<Trading.Order> all = new ArrayList<>(f.closed);
            all.addAll(f.open);
            for (Trading.Order o : all) {
                days.computeIfAbsent(day(o.openTime), k -> new int[2])[0]++;
                if (o.closeTime != 0) {
                    days.computeIfAbsent(day(o.closeTime), k -> new int[2])[1]++;
                }
            }
            JsonArray charts = new JsonArray();
            days.forEach((day, v) -> {
                if (inRange(day, c)) {
                    JsonObject o = point("date", day, "open", v[0]);
                    o.addProperty("close", v[1]);
                    charts.add(o);
                }
            });
            JsonObject d = new JsonObject();
            d.add("charts", charts);
            return s.ok(d);
        });
        // MonthChartResponse: the closed profit of each month (dated its first day)
        s.route(MAPI, "GET", "/api/v3/trade/chart/month/analysis-report", c -> {
            Map<String, Double> months = new TreeMap<>();
            for (Trading.Order o : figures(c, t).closed) {
                months.merge(day(o.closeTime).substring(0, 8) + "01", o.profit, Double::sum);
            }
            JsonArray charts = new JsonArray();
            months.forEach((month, profit) -> charts.add(point("date", month, "profit", Signals.round(profit))));
            JsonObject d = new JsonObject();
            d.add("charts", charts);
            return s.ok(d);
        });
        // UserShowScoreResponse: the rating now (overview and top level; no change since there is no earlier rating kept)
        s.route(MAPI, "GET", "/api/v3/trade/chart/rating", c -> {
            JsonObject r = figures(c, t).rating();
            for (String k : new String[]{"lowerPartialStdDev", "maxDrawdown", "fundSize", "nonluckyProfitRoi", "timeWeightedRoi", "accessAdvantage"}) {
                r.addProperty(k + "Change", 0);
            }
            JsonObject d = r.deepCopy();
            d.add("overview", r);
            JsonArray charts = new JsonArray();
            charts.add(point("createTime", day((int) (System.currentTimeMillis() / 1000)), "gradeScore", r.get("gradeScore").getAsDouble()));
            d.add("charts", charts);
            return s.ok(d);
        });
    }

    /** The follows of a trader's account (its subscribers), or those a follower's account makes; current (status 2 or 3) or past. */
    private static List<Trading.Follow> follows(StandInServer s, Trading.Account a, boolean current) {
        Accounts.User u = s.accounts.byId(a.userId);
        List<Trading.Follow> list = new ArrayList<>();
        for (Trading.Follow f : u != null && u.accountRole == 2 ? s.trading.followersOf(a) : s.trading.followsOf(a.userId, a.index)) {
            if ((f.status == 2 || f.status == 3) == current) {
                list.add(f);
            }
        }
        return list;
    }

    private static void subscriptions(StandInServer s) {
        Trading t = s.trading;
        // ResponsePage<SubscriberListResponse>: filterType 2 the current follows, 1 the past ones; pages from 1
        s.route(MAPI, "GET", "/api/v3/trade/subscription/show-list/{uid}/{index}", c -> {
            Trading.Account a = t.account(Signals.number(c.pathParams.get("uid"), 0), Signals.number(c.pathParams.get("index"), 0));
            if (a == null) {
                return StandInServer.fail(200, FAIL, "no such account");
            }
            boolean subscribers = s.accounts.byId(a.userId).accountRole == 2;
            List<Trading.Follow> all = follows(s, a, Signals.number(c.param("filterType"), 2) == 2);
            int size = Math.max(1, Signals.number(c.param("pageSize"), 20)), index = Math.max(1, Signals.number(c.param("pageIndex"), 1));
            JsonArray list = new JsonArray();
            for (Trading.Follow f : all.subList(Math.min(all.size(), (index - 1) * size), Math.min(all.size(), index * size))) {
                Trading.Account other = subscribers ? f.follower : f.trader;
                Accounts.User u = s.accounts.byId(other.userId);
                Trading.Broker b = t.broker(other.brokerId);
                double profit = 0;
                for (Trading.Order o : t.ordersOf(f.follower, false)) {
                    profit += o.profit;
                }
                JsonObject o = new JsonObject();
                o.addProperty("nickName", u.nickName);
                o.addProperty("avatarUrl", u.avatar);
                o.addProperty("userId", u.id);
                o.addProperty("accountIndex", other.index);
                o.addProperty("serverName", b == null ? "" : b.name);
                o.addProperty("followStatus", f.status);
                o.addProperty("followProfit", Signals.round(profit));
                o.addProperty("subId", f.subId);
                o.addProperty("followType", f.strategyType);
                o.addProperty("followSize", f.followSetting);
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("PageIndex", index);
            d.addProperty("PageSize", size);
            d.addProperty("RowCount", all.size());
            d.addProperty("TotalPages", (all.size() + size - 1) / size);
            d.add("List", list);
            return s.ok(d);
        });
        // TraderSubscribeResponse: the current subscribers' money (balances), profit (closed) or quantity, as of today
        s.route(MAPI, "GET", "/api/v3/trade/chart/trader/subscribe", c -> {
            Trading.Account a = figures(c, t).account;
            double amount = 0;
            for (Trading.Follow f : follows(s, a, true)) {
                switch (c.param("type")) {
                    case "money":
                        amount += f.follower.balance;
                        break;
                    case "profit":
                        for (Trading.Order o : t.ordersOf(f.follower, false)) {
                            amount += o.profit;
                        }
                        break;
                    default:
                        amount++;
                }
            }
            JsonArray charts = new JsonArray();
            charts.add(point("date", day((int) (System.currentTimeMillis() / 1000)), "amount", Signals.round(amount)));
            JsonObject d = new JsonObject();
            d.addProperty("amount", Signals.round(amount));
            d.add("charts", charts);
            return s.ok(d);
        });
        // ComparisionProfitResponse of follow sid: the trader's and the follower's closed profit summed day by day,
        // and the follow's setting (its mode and size) since the follower's account was linked
        s.route(MAPI, "GET", "/api/v3/trade/chart/subscribe/detail/profit", c -> {
            Trading.Follow follow = null;
            for (Accounts.User u : s.accounts.all()) {
                for (Trading.Account a : t.accountsOf(u.id)) {
                    for (Trading.Follow f : t.followsOf(u.id, a.index)) {
                        follow = f.subId == Signals.number(c.param("sid"), 0) ? f : follow;
                    }
                }
            }
            if (follow == null) {
                return StandInServer.fail(200, FAIL, "no such subscription");
            }
            Map<String, double[]> days = new TreeMap<>();
            Trading.Account[] sides = {follow.trader, follow.follower};
            for (int i = 0; i < 2; i++) {
                for (Trading.Order o : t.ordersOf(sides[i], false)) {
                    days.computeIfAbsent(day(o.closeTime), k -> new double[2])[i] += o.profit;
                }
            }
            double[] sum = new double[2];
            JsonArray charts = new JsonArray();
            for (Map.Entry<String, double[]> e : days.entrySet()) {
                sum[0] += e.getValue()[0];
                sum[1] += e.getValue()[1];
                JsonObject o = point("date", e.getKey(), "trader", Signals.round(sum[0]));
                o.addProperty("follower", Signals.round(sum[1]));
                charts.add(o);
            }
            JsonObject setting = point("date", day((int) (follow.follower.createTime / 1000)), "strategytype", follow.strategyType);
            setting.addProperty("followsize", follow.followSetting);
            JsonArray history = new JsonArray();
            history.add(setting);
            JsonObject d = new JsonObject();
            d.add("history", history);
            d.add("charts", charts);
            return s.ok(d);
        });
        // FollowerSubscribeResponse: a follower's account's closed profit day by day; it counts as copied (follow) profit
        // while the account follows a trader, as its own otherwise
        s.route(MAPI, "GET", "/api/v3/trade/chart/follower/profit", c -> {
            Signals.Figures f = figures(c, t);
            boolean copying = !follows(s, f.account, true).isEmpty();
            Map<String, Double> days = new TreeMap<>();
            for (Trading.Order o : within(f.closed, c)) {
                days.merge(day(o.closeTime), o.profit, Double::sum);
            }
            double total = 0;
            JsonArray charts = new JsonArray();
            for (Map.Entry<String, Double> e : days.entrySet()) {
                total += e.getValue();
                JsonObject o = point("date", e.getKey(), "totalProfit", Signals.round(total));
                o.addProperty("selfProfit", copying ? 0 : Signals.round(total));
                o.addProperty("followProfit", copying ? Signals.round(total) : 0);
                o.addProperty("daySelfProfit", copying ? 0 : Signals.round(e.getValue()));
                o.addProperty("dayFollowProfit", copying ? Signals.round(e.getValue()) : 0);
                charts.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("selfProfit", copying ? 0 : Signals.round(total));
            d.addProperty("followProfit", copying ? Signals.round(total) : 0);
            d.add("charts", charts);
            return s.ok(d);
        });
    }

    /** The user with that nickname (none for an empty one), or null. */
    private static Accounts.User byNickname(StandInServer s, String nickname) {
        for (Accounts.User u : s.accounts.all()) {
            if (!u.nickName.isEmpty() && u.nickName.equals(nickname)) {
                return u;
            }
        }
        return null;
    }

    /** UserInfoResponse.UserBean of u, with the viewer's relation to u (none when signed out). */
    private static JsonObject user(StandInServer s, Accounts.User u, Accounts.User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("attentionHe", viewer != null && s.social.follows(viewer.id, u.id));
        o.addProperty("attentionMe", viewer != null && s.social.follows(u.id, viewer.id));
        o.addProperty("blockedHe", viewer != null && s.social.blocked(viewer.id, u.id));
        int index = s.trading.currentIndex(u.id);
        o.addProperty("id", u.id);
        o.addProperty("nickname", u.nickName);
        o.addProperty("avatar", u.avatar);
        o.addProperty("intro", u.introduction);
        o.addProperty("location", u.country.isEmpty() ? "" : u.country + (u.city.isEmpty() ? "" : " " + u.city));
        o.addProperty("registerTime", u.createTime / 1000);
        o.addProperty("role", u.accountRole);
        o.addProperty("defaultIndex", index);
        o.addProperty("defaultAccountType", index > 0 ? type(u) : 0);
        o.addProperty("fans", s.social.fansOf(u.id).size());
        o.addProperty("follows", s.social.followedBy(u.id).size());
        o.addProperty("blogs", s.social.postsOf(u.id).size());
        List<Map.Entry<Integer, Long>> visitors = s.social.visitors(u.id);
        o.addProperty("visitors", visitors.size());
        JsonArray visits = new JsonArray();
        for (Map.Entry<Integer, Long> v : visitors.subList(0, Math.min(5, visitors.size()))) {
            Accounts.User visitor = s.accounts.byId(v.getKey());
            JsonObject j = new JsonObject();
            j.addProperty("uid", v.getKey());
            j.addProperty("avatar", visitor == null ? "" : visitor.avatar);
            visits.add(j);
        }
        o.add("visits", visits);
        o.addProperty("imId", String.valueOf(u.id));
        return o;
    }

    /** 1 for a trader's account (a signal), 0 for any other. */
    private static int type(Accounts.User u) {
        return u.accountRole == 2 ? 1 : 0;
    }

    /** UserInfoResponse.AccountBean of a. */
    private static JsonObject account(StandInServer s, Accounts.User u, Trading.Account a) {
        Signals.Figures f;
        synchronized (s.trading) {
            f = new Signals.Figures(s.trading, a);
        }
        Trading.Broker b = s.trading.broker(a.brokerId);
        double followMoney = 0;
        for (Trading.Follow follow : s.trading.followersOf(a)) {
            followMoney += follow.follower.balance;
        }
        JsonObject o = new JsonObject();
        o.addProperty("index", a.index);
        o.addProperty("type", type(u));
        o.addProperty("brokerId", a.brokerId);
        o.addProperty("brokerName", b == null ? "" : b.name);
        o.addProperty("account", a.mt4Account);
        o.addProperty("status", 0);
        o.addProperty("connected", true);
        o.addProperty("connectTime", a.createTime / 1000);
        o.addProperty("strategy", u.strategies.getOrDefault(a.index, ""));
        o.addProperty("equity", Signals.round(f.equity));
        o.addProperty("profit", Signals.round(f.profit));
        o.addProperty("maxDrawdown", Signals.round(f.maxDrawdown));
        o.addProperty("subscribers", f.subscribers);
        o.addProperty("followMoney", Signals.round(followMoney));
        o.addProperty("score", f.score());
        o.addProperty("showSubscribe", type(u) == 1 || !s.trading.followsOf(a.userId, a.index).isEmpty());
        return o;
    }

    /** The figures of the account the call names by its user (path or query uid) and index (0 or less: the user's default one). */
    private static Signals.Figures figures(StandInServer.Call c, Trading t) {
        int id = Signals.number(c.pathParams.containsKey("uid") ? c.pathParams.get("uid") : c.param("uid"), 0), index = Signals.number(c.param("index"), 0);
        Trading.Account a = t.account(id, index <= 0 ? t.currentIndex(id) : index);
        if (a == null) {
            throw new StandInServer.Refusal(StandInServer.fail(200, FAIL, "no such account"));
        }
        synchronized (t) {
            return new Signals.Figures(t, a);
        }
    }

    /** The orders closed in the call's timeAt days. */
    private static List<Trading.Order> within(List<Trading.Order> closed, StandInServer.Call c) {
        List<Trading.Order> list = new ArrayList<>();
        for (Trading.Order o : closed) {
            if (inRange(day(o.closeTime), c)) {
                list.add(o);
            }
        }
        return list;
    }

    private static boolean inRange(String day, StandInServer.Call c) {
        int days = Signals.number(c.param("timeAt"), 0);
        return days <= 0 || day.compareTo(LocalDate.now().minusDays(days).toString()) >= 0;
    }

    static String day(int seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    private static JsonObject point(String key, String value, String numberKey, Number number) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        o.addProperty(numberKey, number);
        return o;
    }
}
