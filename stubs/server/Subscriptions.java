// Part of the stand-in for the app's outside server: copy-trading subscriptions (a follower account's
// subscription to a trader account, the setting held for a priced one until its payment page completes it,
// cancels and refunds), the follower's copies of the trader's orders computed from them, and the withdrawals of
// service fee that traders applied for (ServiceFeeEndpoints); all in memory.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Subscriptions {

    /** Days a subscription runs; a paid one may be refunded within REFUND_DAYS of its start. */
    public static final int DAYS = 30, REFUND_DAYS = 7;
    /** The least service fee that may be withdrawn at once. */
    public static final double MIN_WITHDRAW = 30;

    /** A follower account's subscription to a trader account, following through its Trading.Follow. */
    public static final class Subscription {
        public final Trading.Follow follow;
        /** The trader's price (F-cash per DAYS days) when it was made; 0 is free. */
        public final double price;
        public final long start = System.currentTimeMillis();
        public boolean paid;
        /** When it was cancelled (ms), 0 while it runs. */
        public long cancelledAt;
        public boolean refunded;

        Subscription(Trading.Follow follow, double price) {
            this.follow = follow;
            this.price = price;
            this.paid = price == 0;
        }

        public boolean active() {
            return cancelledAt == 0 && System.currentTimeMillis() < start + DAYS * 86400000L;
        }
    }

    /** What a follower chose for a priced trader on the subscribe page, held until the payment page completes it. */
    public static final class Pending {
        public final Trading.Account follower, trader;
        public final int followType, direction;
        public final double ratio;

        Pending(Trading.Account follower, Trading.Account trader, int followType, double ratio, int direction) {
            this.follower = follower;
            this.trader = trader;
            this.followType = followType;
            this.ratio = ratio;
            this.direction = direction;
        }
    }

    /** A copy of a trader's order on a follower's account. */
    public static final class Copy {
        public final Subscription subscription;
        public final Trading.Order order;
        public final int cmd;
        public final double lots, profit;

        Copy(Subscription subscription, Trading.Order order, int cmd, double lots, double profit) {
            this.subscription = subscription;
            this.order = order;
            this.cmd = cmd;
            this.lots = lots;
            this.profit = profit;
        }
    }

    /** A withdrawal of service fee a trader applied for. */
    public static final class Withdrawal {
        public final int id, userId;
        public final double amount;
        public final long time = System.currentTimeMillis();

        Withdrawal(int id, int userId, double amount) {
            this.id = id;
            this.userId = userId;
            this.amount = amount;
        }
    }

    private final Map<Integer, Subscription> subscriptions = new LinkedHashMap<>();
    private final Map<String, Pending> pending = new HashMap<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    /** F-cash refunded to each user. */
    public final Map<Integer, Double> fcash = new HashMap<>();
    /** The bank card each user withdraws service fee to (UserBankModel fields), set by the bank's own binding page (tests). */
    public final Map<Integer, JsonObject> bankCards = new HashMap<>();

    /** Makes follower follow trader with the given mode, as the subscription's payment completes it (free ones at once). */
    public synchronized Subscription subscribe(Trading trading, Trading.Account follower, Trading.Account trader,
                                               int followType, double ratio, int direction, double price) {
        Trading.Follow f = trading.follow(follower, trader);
        f.strategyType = followType;
        f.followSetting = followType == 3 ? 0 : ratio;
        f.direction = direction;
        Subscription s = new Subscription(f, price);
        subscriptions.put(f.subId, s);
        pending.remove(key(follower, trader));
        return s;
    }

    /** Holds a priced subscription's setting until it is paid. */
    public synchronized void hold(Trading.Account follower, Trading.Account trader, int followType, double ratio, int direction) {
        pending.put(key(follower, trader), new Pending(follower, trader, followType, ratio, direction));
    }

    public synchronized Pending pending(Trading.Account follower, Trading.Account trader) {
        return pending.get(key(follower, trader));
    }

    /**
     * Stands in for the payment page completing a priced subscription: only a test's own call pays, since the
     * billing stand-in leaves every purchase unpaid.
     */
    public synchronized Subscription pay(Trading trading, Pending p, double price) {
        Subscription s = subscribe(trading, p.follower, p.trader, p.followType, p.ratio, p.direction, price);
        s.paid = true;
        return s;
    }

    /** The copies (subscription id / trader's order id) that their follower unbound: they no longer follow the trader's order. */
    private final Set<String> unbound = new HashSet<>();

    /** The follower's copy stops following the trader's order. */
    public synchronized void unbind(Copy copy) {
        unbound.add(copy.subscription.follow.subId + "/" + copy.order.tradeId);
    }

    /** Whether the copy still follows the trader's order. */
    public synchronized boolean bound(Copy copy) {
        return !unbound.contains(copy.subscription.follow.subId + "/" + copy.order.tradeId);
    }

    public synchronized Subscription of(int subId) {
        return subscriptions.get(subId);
    }

    public synchronized List<Subscription> all() {
        return new ArrayList<>(subscriptions.values());
    }

    /** The running subscription of follower to trader, or null. */
    public synchronized Subscription active(Trading.Account follower, Trading.Account trader) {
        for (Subscription s : subscriptions.values()) {
            if (s.follow.follower == follower && s.follow.trader == trader && s.active()) {
                return s;
            }
        }
        return null;
    }

    /** True when the follower account has never subscribed to anyone. */
    public synchronized boolean firstOf(Trading.Account follower) {
        for (Subscription s : subscriptions.values()) {
            if (s.follow.follower == follower) {
                return false;
            }
        }
        return true;
    }

    /**
     * The copies of the trader's order on each follower subscribed when it opened: lots by the follow's mode
     * (1 fixed lots, 2 a ratio of the trader's, 3 in proportion to the two balances), the symbol's own setting
     * (Fixed lots or a Scaled ratio, its direction) and the trader-wide lot limit of the follower's risk settings; a locked symbol, or an hour the follower stopped, is not copied. Reversed
     * follows take the other side. Profit is the order's (at the feed's price while open) scaled by the lots.
     */
    public List<Copy> copies(Trading trading, Trading.Order o) {
        List<Copy> list = new ArrayList<>();
        for (Subscription s : all()) {
            Trading.Follow f = s.follow;
            long opened = o.openTime * 1000L;
            if (f.trader.userId != o.userId || f.trader.index != o.index || opened < s.start - 1000
                    || s.cancelledAt != 0 && opened >= s.cancelledAt || f.status != 2) {
                continue;
            }
            double lots;
            boolean reverse;
            synchronized (trading) {
                lots = f.strategyType == 1 ? f.followSetting : f.strategyType == 2 ? o.volume * f.followSetting
                        : o.volume * f.follower.balance / Math.max(1, f.trader.balance);
                reverse = f.direction != 1 || bool(f.risk.get("reverseFollow"));
                JsonObject symbol = symbolSetting(f, o.symbol);
                if (symbol != null && bool(symbol.get("locked")) || stopped(f, o.openTime)) {
                    continue;
                }
                double size = symbol != null && symbol.has("followSize") ? symbol.get("followSize").getAsDouble() : 0;
                if (size > 0) {
                    lots = "Fixed".equals(symbol.has("strategyType") ? symbol.get("strategyType").getAsString() : "") ? size : o.volume * size;
                }
                if (symbol != null && symbol.has("direction")) {
                    reverse = "Reverse".equals(symbol.get("direction").getAsString());
                }
                double max = f.risk.has("maxPositionLots") ? f.risk.get("maxPositionLots").getAsDouble() : 0;
                if (max > 0) {
                    lots = Math.min(lots, max);
                }
            }
            lots = Math.max(0.01, Math.round(lots * 100) / 100.0);
            double profit = (o.closeTime == 0 ? Trading.profit(o, trading.price(o.symbol)) : o.profit) * lots / o.volume;
            list.add(new Copy(s, o, reverse ? 1 - o.cmd : o.cmd, lots, Math.round((reverse ? -profit : profit) * 100) / 100.0));
        }
        return list;
    }

    /**
     * The follower's risk settings of a follow (TraderRiskSettingsModel fields): what they saved, with a symbolList
     * holding every symbol the trader trades, each as they set it or else as the follow's own mode.
     */
    public static JsonObject riskSettings(Trading t, Trading.Follow f) {
        JsonObject settings;
        java.util.Set<String> symbols = new java.util.TreeSet<>();
        for (boolean open : new boolean[]{true, false}) {
            for (Trading.Order o : t.ordersOf(f.trader, open)) {
                symbols.add(o.symbol);
            }
        }
        synchronized (t) {
            settings = f.risk.deepCopy();
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (String symbol : symbols) {
                JsonObject own = symbolSetting(f, symbol);
                JsonObject o = new JsonObject();
                o.addProperty("symbol", symbol);
                o.addProperty("description", symbol);
                o.addProperty("direction", f.direction == 1 ? "Positive" : "Reverse");
                o.addProperty("followType", String.valueOf(f.strategyType));
                o.addProperty("followSize", f.strategyType == 3 ? 1 : f.followSetting);
                o.addProperty("locked", false);
                o.addProperty("strategyType", f.strategyType == 1 ? "Fixed" : "Scaled");
                for (String k : own == null ? new java.util.HashSet<String>() : own.keySet()) {
                    o.add(k, own.get(k));
                }
                list.add(o);
            }
            settings.add("symbolList", list);
            if (!settings.has("stopFollowPeriods")) {
                settings.add("stopFollowPeriods", new com.google.gson.JsonArray());
            }
            settings.addProperty("neverSet", f.risk.size() == 0);
        }
        return settings;
    }

    /** True when the follower stopped following at the hour the order opened (weekday 0 Sunday .. 6, hours 0..23, UTC). */
    static boolean stopped(Trading.Follow f, int openTime) {
        JsonElement periods = f.risk.get("stopFollowPeriods");
        java.util.Calendar at = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        at.setTimeInMillis(openTime * 1000L);
        for (int i = 0; periods != null && periods.isJsonArray() && i < periods.getAsJsonArray().size(); i++) {
            JsonObject p = periods.getAsJsonArray().get(i).getAsJsonObject();
            if (p.has("weekday") && p.get("weekday").getAsInt() == at.get(java.util.Calendar.DAY_OF_WEEK) - 1 && p.has("hours")) {
                for (JsonElement h : p.getAsJsonArray("hours")) {
                    if (h.getAsInt() == at.get(java.util.Calendar.HOUR_OF_DAY)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The follower's own setting for a symbol of this follow (RiskSymbol fields), or null. */
    static JsonObject symbolSetting(Trading.Follow f, String symbol) {
        JsonElement list = f.risk.get("symbolList");
        for (int i = 0; list != null && list.isJsonArray() && i < list.getAsJsonArray().size(); i++) {
            JsonObject o = list.getAsJsonArray().get(i).getAsJsonObject();
            if (symbol.equals(o.has("symbol") ? o.get("symbol").getAsString() : "")) {
                return o;
            }
        }
        return null;
    }

    public synchronized List<Withdrawal> withdrawals(int userId) {
        List<Withdrawal> list = new ArrayList<>();
        for (Withdrawal w : withdrawals) {
            if (w.userId == userId) {
                list.add(w);
            }
        }
        return list;
    }

    public synchronized Withdrawal withdraw(int userId, double amount) {
        Withdrawal w = new Withdrawal(withdrawals.size() + 1, userId, amount);
        withdrawals.add(w);
        return w;
    }

    private static boolean bool(JsonElement e) {
        return e != null && e.isJsonPrimitive() && ("true".equals(e.getAsString()) || "1".equals(e.getAsString()));
    }

    private static String key(Trading.Account follower, Trading.Account trader) {
        return follower.userId + "_" + follower.index + ">" + trader.userId + "_" + trader.index;
    }
}
