// Part of the stand-in for the app's outside server: the ranked signals and each user's follow groups of them.
// A signal is a trading account of a user whose role is trader (accountRole 2); its figures are computed from
// Trading's state: closed orders and their profit, the balance they leave, open orders at the feed's price, the
// accounts following it (Trading.Follow) and their closed orders. Rules of this stand-in: the deposit is the balance
// less the closed profit; ROI is the closed profit over the deposit; the drawdown is the largest fall of the
// balance after each close from its highest point before; the subscribers' profit is what the following accounts
// closed; a period counts the orders closed in its last 30, 90 or 365 days; the best symbol is the one whose
// closes made the most profit; the rating's six parts are scores from 0 to 10 and the grade is their mean.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Signals {

    /** A follow group of one user: its members are signals as "userId_index", in the order they were added. */
    public static final class Group {
        public final String id;
        public String name;
        public final List<String> members = new ArrayList<>();

        Group(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private final Map<Integer, List<Group>> groups = new HashMap<>();
    private int nextGroupId = 1;

    /** The user's groups in the user's order (the list itself: synchronize on this to change it). */
    public synchronized List<Group> groupsOf(int userId) {
        return groups.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    public synchronized Group create(int userId, String name) {
        Group g = new Group(String.valueOf(nextGroupId++), name);
        groupsOf(userId).add(g);
        return g;
    }

    public synchronized Group group(int userId, String id) {
        for (Group g : groupsOf(userId)) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    static String key(Trading.Account a) {
        return a.userId + "_" + a.index;
    }

    /** Every signal: the accounts of the users whose role is trader, in the order they were linked. */
    static List<Trading.Account> all(StandInServer s) {
        List<Trading.Account> list = new ArrayList<>();
        for (Accounts.User u : s.accounts.all()) {
            if (u.accountRole == 2) {
                list.addAll(s.trading.accountsOf(u.id));
            }
        }
        return list;
    }

    /** The figures of one account, computed when asked. */
    static final class Figures {
        final Trading.Account account;
        double deposit, profit, profitMonth, profitQuarter, profitYear, roi, maxDrawdown, equity, floating;
        double subscriberProfits, subscriberProfitsMonth, subscriberProfitsQuarter, subscriberProfitsYear;
        int trades, wins, subscribers, runningSubscribers;
        double lots, bestProfit, worstLoss, pips, won, lost, heldMinutes;
        /** When the account's first order opened (seconds), 0 for none. */
        int firstOpen;
        String bestSymbol = "";
        final Map<String, Double> symbolProfit = new LinkedHashMap<>();
        /** Closed orders, oldest close first. */
        final List<Trading.Order> closed;
        final List<Trading.Order> open;

        Figures(Trading t, Trading.Account a) {
            account = a;
            closed = t.ordersOf(a, false);
            closed.sort((x, y) -> x.closeTime != y.closeTime ? x.closeTime - y.closeTime : x.tradeId - y.tradeId);
            open = t.ordersOf(a, true);
            int now = (int) (System.currentTimeMillis() / 1000);
            for (Trading.Order o : closed) {
                profit += o.profit;
                profitMonth += now - o.closeTime <= 30 * 86400 ? o.profit : 0;
                profitQuarter += now - o.closeTime <= 90 * 86400 ? o.profit : 0;
                profitYear += now - o.closeTime <= 365 * 86400 ? o.profit : 0;
                trades++;
                wins += o.profit > 0 ? 1 : 0;
                lots += o.volume;
                bestProfit = Math.max(bestProfit, o.profit);
                worstLoss = Math.min(worstLoss, o.profit);
                symbolProfit.merge(o.symbol, o.profit, Double::sum);
                pips += (o.cmd == 0 ? o.closePrice - o.openPrice : o.openPrice - o.closePrice) * Math.pow(10, Trading.DIGITS - 1);
                won += Math.max(0, o.profit);
                lost -= Math.min(0, o.profit);
                heldMinutes += (o.closeTime - o.openTime) / 60.0;
                firstOpen = firstOpen == 0 ? o.openTime : Math.min(firstOpen, o.openTime);
            }
            double best = -Double.MAX_VALUE;
            for (Map.Entry<String, Double> e : symbolProfit.entrySet()) {
                if (e.getValue() > best) {
                    best = e.getValue();
                    bestSymbol = e.getKey();
                }
            }
            deposit = a.balance - profit;
            roi = deposit > 0 ? profit / deposit * 100 : 0;
            double balance = deposit, peak = deposit;
            for (Trading.Order o : closed) {
                balance += o.profit;
                peak = Math.max(peak, balance);
                maxDrawdown = Math.max(maxDrawdown, peak > 0 ? (peak - balance) / peak * 100 : 0);
            }
            for (Trading.Order o : open) {
                floating += Trading.profit(o, t.price(o.symbol));
            }
            equity = a.balance + floating;
            for (Trading.Follow f : t.followersOf(a)) {
                subscribers++;
                runningSubscribers += f.status == 2 ? 1 : 0;
                for (Trading.Order o : t.ordersOf(f.follower, false)) {
                    subscriberProfits += o.profit;
                    subscriberProfitsMonth += now - o.closeTime <= 30 * 86400 ? o.profit : 0;
                    subscriberProfitsQuarter += now - o.closeTime <= 90 * 86400 ? o.profit : 0;
                    subscriberProfitsYear += now - o.closeTime <= 365 * 86400 ? o.profit : 0;
                }
            }
        }

        /** Gross profit over gross loss, 0 without a loss. */
        double factor() {
            return lost == 0 ? 0 : won / lost;
        }

        /** Whole weeks since the first order opened. */
        int weeks() {
            return firstOpen == 0 ? 0 : (int) ((System.currentTimeMillis() / 1000 - firstOpen) / (7 * 86400));
        }

        double winRate() {
            return trades == 0 ? 0 : wins * 100.0 / trades;
        }

        /** The six rating parts (0..10) by the names the rating models read, and gradeScore their mean. */
        JsonObject rating() {
            JsonObject r = new JsonObject();
            double noLuck = deposit > 0 ? (profit - bestProfit) / deposit * 100 : 0;
            r.addProperty("maxDrawdown", round(clamp(100 - maxDrawdown) / 10));
            r.addProperty("fundSize", round(clamp(equity / 1000) / 10));
            r.addProperty("timeWeightedRoi", round(clamp(50 + roi) / 10));
            r.addProperty("nonluckyProfitRoi", round(clamp(50 + noLuck) / 10));
            r.addProperty("lowerPartialStdDev", round(clamp(100 + (deposit > 0 ? worstLoss / deposit * 100 : 0)) / 10));
            r.addProperty("accessAdvantage", round(winRate() / 10));
            double sum = 0;
            for (String k : new String[]{"maxDrawdown", "fundSize", "timeWeightedRoi", "nonluckyProfitRoi", "lowerPartialStdDev", "accessAdvantage"}) {
                sum += r.get(k).getAsDouble();
            }
            r.addProperty("gradeScore", round(sum / 6));
            return r;
        }

        double score() {
            return rating().get("gradeScore").getAsDouble();
        }

        /** A figure by the name the app sorts and filters by (SignalFilterTools' sort keys). */
        double figure(String name, Trading t) {
            switch (name) {
                case "subscriberProfitsQuarter": return subscriberProfitsQuarter;
                case "subscriberProfitsYear": return subscriberProfitsYear;
                case "subscriberProfits": case "subscriberProfitsMoney": return subscriberProfits;
                case "traderProfitsMonth": return profitMonth;
                case "traderProfitsQuarter": return profitQuarter;
                case "traderProfitsYear": return profitYear;
                case "traderProfits": return profit;
                case "price": return t.traderSettings(account.userId, account.index).price;
                case "score": return score();
                case "subscribers": return subscribers;
                case "runningSubscribers": return runningSubscribers;
                case "roi": return roi;
                case "maxdd": return maxDrawdown;
                default: return subscriberProfitsMonth;
            }
        }
    }

    static double clamp(double v) {
        return Math.max(0, Math.min(100, v));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    static int number(String v, int otherwise) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** A signal's row as RankPrimeResponse.ListBean reads it, with the viewer's groups (none when signed out). */
    JsonObject row(StandInServer s, Figures f, Accounts.User viewer) {
        Trading.Account a = f.account;
        Accounts.User u = s.accounts.byId(a.userId);
        Trading.Broker b = s.trading.broker(a.brokerId);
        JsonObject o = new JsonObject();
        o.addProperty("userId", a.userId);
        o.addProperty("accountIndex", a.index);
        o.addProperty("account", number(a.mt4Account, 0));
        o.addProperty("brokerId", a.brokerId);
        o.addProperty("brokerName", b == null ? "" : b.name);
        o.addProperty("nickName", u.nickName);
        o.addProperty("avatar", u.avatar);
        o.add("tag", new JsonArray());
        o.addProperty("accountStatus", 0);
        o.addProperty("subscribers", String.valueOf(f.subscribers));
        o.addProperty("price", s.trading.traderSettings(a.userId, a.index).price);
        o.addProperty("roi", money(f.roi) + "%");
        o.addProperty("maxdd", money(f.maxDrawdown) + "%");
        o.addProperty("score", f.score());
        o.addProperty("equity", money(f.equity));
        o.addProperty("subscriberProfitsMoney", money(f.subscriberProfits));
        o.addProperty("subscriberProfits", money(f.subscriberProfits));
        o.addProperty("subscriberProfitsMonth", money(f.subscriberProfitsMonth));
        o.addProperty("subscriberProfitsQuarter", money(f.subscriberProfitsQuarter));
        o.addProperty("subscriberProfitsYear", money(f.subscriberProfitsYear));
        o.addProperty("totalProfits", money(f.profit));
        o.addProperty("traderProfits", money(f.profit));
        o.addProperty("traderProfitsMonth", money(f.profitMonth));
        o.addProperty("traderProfitsQuarter", money(f.profitQuarter));
        o.addProperty("traderProfitsYear", money(f.profitYear));
        JsonArray gs = new JsonArray();
        if (viewer != null) {
            synchronized (this) {
                for (Group g : groupsOf(viewer.id)) {
                    JsonObject j = new JsonObject();
                    j.addProperty("id", g.id);
                    j.addProperty("groupName", g.name);
                    j.addProperty("isFollowing", g.members.contains(key(a)));
                    gs.add(j);
                }
            }
        }
        o.add("groups", gs);
        return o;
    }
}
