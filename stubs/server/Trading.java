// Part of the stand-in for the app's outside server: brokers, the trading accounts linked to each user,
// orders opened and closed on them, and a price feed generated at run time; all in memory.
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Trading {

    public static final class Broker {
        public final int id;
        public final String name, depositURL;

        Broker(int id, String name, String depositURL) {
            this.id = id;
            this.name = name;
            this.depositURL = depositURL;
        }
    }

    /** One account linked to a user, addressed by the user's id and its index. */
    public static final class Account {
        public final int userId, index, brokerId;
        public final String mt4Account;
        public double balance;
        public final long createTime = System.currentTimeMillis();
        /** When a demo (MAM, broker 3) account runs out, in ms; 0 for none (a test's own setup sets it). */
        public long expiresAt;

        Account(int userId, int index, int brokerId, String mt4Account, double balance) {
            this.userId = userId;
            this.index = index;
            this.brokerId = brokerId;
            this.mt4Account = mt4Account;
            this.balance = balance;
        }
    }

    /**
     * An order; closeTime 0 while it is open. Cmd 0 buys, 1 sells; 2 to 5 wait as pending orders (buy limit, sell
     * limit, buy stop, sell stop) at openPrice until the feed reaches it or they are cancelled.
     */
    public static final class Order {
        public final int tradeId, userId, index;
        public int cmd;
        public final String symbol;
        public double volume, openPrice, closePrice, sl, tp, profit;
        public int openTime, closeTime;
        public boolean cancelled;

        Order(int tradeId, int userId, int index, int cmd, String symbol) {
            this.tradeId = tradeId;
            this.userId = userId;
            this.index = index;
            this.cmd = cmd;
            this.symbol = symbol;
        }
    }

    public static final double CONTRACT_SIZE = 100000;
    public static final int DIGITS = 5;
    /** The leverage every account trades at (a rule of the stand-in): an order's margin is its value over this. */
    public static final double LEVERAGE = 100;

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Broker> brokers = new HashMap<>();
    private final Map<Integer, List<Account>> accounts = new HashMap<>();
    /** The current (default) account index of each user. */
    private final Map<Integer, Integer> current = new HashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<String, Double> prices = new HashMap<>();
    private final Map<String, List<double[]>> history = new HashMap<>();
    private int nextTradeId = 1;
    /** The closed-order exports each user has asked for (user id to the orders of each export). */
    public final Map<Integer, List<List<Order>>> exports = new HashMap<>();

    /**
     * Links a broker account to a user, as the broker's own (web) binding flow does; the app only reads
     * the result. The first account linked becomes the current one.
     */
    public synchronized Account link(Accounts.User user, int brokerId, String brokerName, String depositURL,
                                     String mt4Account, double balance) {
        brokers.putIfAbsent(brokerId, new Broker(brokerId, brokerName, depositURL));
        List<Account> list = accounts.computeIfAbsent(user.id, k -> new ArrayList<>());
        Account a = new Account(user.id, list.size() + 1, brokerId, mt4Account, balance);
        list.add(a);
        current.putIfAbsent(user.id, a.index);
        return a;
    }

    /** The account of a broker with that login, or null. */
    public synchronized Account accountByLogin(int brokerId, String mt4Account) {
        for (List<Account> list : accounts.values()) {
            for (Account a : list) {
                if (a.brokerId == brokerId && a.mt4Account.equals(mt4Account)) {
                    return a;
                }
            }
        }
        return null;
    }

    public synchronized Broker broker(int id) {
        return brokers.get(id);
    }

    public synchronized List<Account> accountsOf(int userId) {
        return new ArrayList<>(accounts.getOrDefault(userId, new ArrayList<>()));
    }

    public synchronized Account account(int userId, int index) {
        for (Account a : accounts.getOrDefault(userId, new ArrayList<>())) {
            if (a.index == index) {
                return a;
            }
        }
        return null;
    }

    /** The current account index of a user, 0 when none is linked. */
    public synchronized int currentIndex(int userId) {
        return current.getOrDefault(userId, 0);
    }

    /** Makes an account of the user the current one; false when the user has no such account. */
    public synchronized boolean switchTo(int userId, int index) {
        if (account(userId, index) == null) {
            return false;
        }
        current.put(userId, index);
        return true;
    }

    /** Unlinks an account from its user; the user's first account left becomes the current one when it was. */
    public synchronized void unlink(Account a) {
        List<Account> list = accounts.getOrDefault(a.userId, new ArrayList<>());
        list.remove(a);
        if (current.getOrDefault(a.userId, 0) == a.index) {
            current.remove(a.userId);
            if (!list.isEmpty()) {
                current.put(a.userId, list.get(0).index);
            }
        }
    }

    /** The feed: each read moves the symbol's price a little from where it was; a new symbol starts between 1 and 2. */
    public synchronized double price(String symbol) {
        double p = prices.getOrDefault(symbol, 1 + random.nextDouble());
        p = round(p * (1 + (random.nextDouble() - 0.5) * 0.001));
        prices.put(symbol, p);
        history.computeIfAbsent(symbol, k -> new ArrayList<>()).add(new double[]{System.currentTimeMillis() / 1000, p});
        for (Order o : orders.values()) {
            if (o.cmd >= 2 && o.closeTime == 0 && o.symbol.equals(symbol) && reached(o, p)) {
                o.cmd = o.cmd % 2; // a filled pending order holds the position it asked for, at its price
                o.openTime = now();
            }
        }
        return p;
    }

    /** The prices the feed gave a symbol between from and to (seconds), as {time, price}, oldest first. */
    public synchronized List<double[]> history(String symbol, long from, long to) {
        List<double[]> list = new ArrayList<>();
        for (double[] p : history.getOrDefault(symbol, new ArrayList<>())) {
            if (p[0] >= from && p[0] <= to) {
                list.add(p);
            }
        }
        return list;
    }

    public synchronized Order open(Account a, int cmd, String symbol, double volume, double sl, double tp) {
        Order o = new Order(nextTradeId++, a.userId, a.index, cmd, symbol);
        o.volume = volume;
        o.openPrice = price(symbol);
        o.sl = sl;
        o.tp = tp;
        o.openTime = now();
        orders.put(o.tradeId, o);
        return o;
    }

    /** Limits fill at their price or better, stops once the price has gone through them. */
    private static boolean reached(Order o, double price) {
        switch (o.cmd) {
            case 2: case 5:
                return price <= o.openPrice;
            default:
                return price >= o.openPrice;
        }
    }

    /** Places a pending order (cmd 2 to 5) waiting at price. */
    public synchronized Order pend(Account a, int cmd, String symbol, double volume, double price, double sl, double tp) {
        Order o = new Order(nextTradeId++, a.userId, a.index, cmd, symbol);
        o.volume = volume;
        o.openPrice = price;
        o.sl = sl;
        o.tp = tp;
        o.openTime = now();
        orders.put(o.tradeId, o);
        return o;
    }

    /** The account's pending orders still waiting. */
    public synchronized List<Order> pendingOf(Account a) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId == a.userId && o.index == a.index && o.cmd >= 2 && o.closeTime == 0) {
                list.add(o);
            }
        }
        return list;
    }

    /** The waiting pending order tradeId of the account, or null. */
    public synchronized Order pendingOrder(Account a, int tradeId) {
        Order o = orders.get(tradeId);
        return o == null || o.userId != a.userId || o.index != a.index || o.cmd < 2 || o.closeTime != 0 ? null : o;
    }

    /** Cancels a waiting pending order. */
    public synchronized void cancel(Order o) {
        o.cancelled = true;
        o.closeTime = now();
    }

    /** The open order tradeId of the account, or null. */
    public synchronized Order openOrder(Account a, int tradeId) {
        Order o = orders.get(tradeId);
        return o == null || o.userId != a.userId || o.index != a.index || o.cmd >= 2 || o.closeTime != 0 ? null : o;
    }

    /** The account's market orders: held ones (open) or closed ones. */
    public synchronized List<Order> ordersOf(Account a, boolean open) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId == a.userId && o.index == a.index && o.cmd < 2 && (o.closeTime == 0) == open) {
                list.add(o);
            }
        }
        return list;
    }

    /**
     * Closes volume lots of an open order (all of it when volume is 0 or more than it holds) at the feed's
     * price, books the profit to the account and returns the closed part; a part left open keeps its ticket.
     */
    public synchronized Order close(Account a, Order o, double volume) {
        if (volume <= 0 || volume >= o.volume) {
            volume = o.volume;
        }
        Order closed = o;
        if (volume < o.volume) {
            closed = new Order(nextTradeId++, o.userId, o.index, o.cmd, o.symbol);
            closed.openPrice = o.openPrice;
            closed.openTime = o.openTime;
            closed.sl = o.sl;
            closed.tp = o.tp;
            o.volume = round(o.volume - volume);
            orders.put(closed.tradeId, closed);
        }
        closed.volume = volume;
        closed.closePrice = price(o.symbol);
        closed.closeTime = now();
        closed.profit = profit(closed, closed.closePrice);
        a.balance = Math.round((a.balance + closed.profit) * 100) / 100.0;
        return closed;
    }

    /** Profit of an order at a price, in account currency, rounded to cents. */
    public static double profit(Order o, double price) {
        double diff = o.cmd == 0 ? price - o.openPrice : o.openPrice - price;
        return Math.round(diff * o.volume * CONTRACT_SIZE * 100) / 100.0;
    }

    private static double round(double price) {
        double f = Math.pow(10, DIGITS);
        return Math.round(price * f) / f;
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** Equity protection and risk limits the app saved for one account (BrokerEndpoints); protection is off until a minimum is set. */
    public static final class Guard {
        public double minEquity;
        public boolean open;
        public final com.google.gson.JsonObject risk = new com.google.gson.JsonObject();
    }

    private final Map<String, Guard> guards = new HashMap<>();
    /** Bind applications the app flagged, by appId: "error" (a failed bind was shown) or "strategy" (a trader's bind was shown). */
    public final Map<String, String> bindFlags = new java.util.concurrent.ConcurrentHashMap<>();

    public synchronized Guard guard(Account a) {
        return guards.computeIfAbsent(a.userId + "_" + a.index, k -> new Guard());
    }

    /** What a trader has set on one of their accounts (TraderSettingEndpoints); price 0 is free. */
    public static final class TraderSettings {
        public int price, guarantee;
        public long guaranteeAt;
        public final Map<String, Integer> switches = new LinkedHashMap<>();
        public final List<Integer> whiteList = new ArrayList<>();
        /** The reply sent to a new subscriber: status 1 on, 2 off (0 never set), and its text. */
        public int autoReplyStatus;
        public String autoReply = "";
        /** The most drawdown (percent, 1-100) the trader promises followers; 0 until promised, then fixed. */
        public int promise;
    }

    private final Map<String, TraderSettings> traderSettings = new HashMap<>();

    /** The settings of a user's account index, made empty on first use. */
    public synchronized TraderSettings traderSettings(int userId, int index) {
        return traderSettings.computeIfAbsent(userId + "_" + index, k -> new TraderSettings());
    }

    public synchronized List<Broker> brokers() {
        return new ArrayList<>(brokers.values());
    }

    /** A follower's account following a trader's account (made by the subscribe flow); status 2 follows, 3 is paused. */
    public static final class Follow {
        public final int subId;
        public final Account follower, trader;
        public int strategyType = 3, direction = 1, status = 2;
        public double followSetting;
        /** The follower's risk settings for this trader (TraderRiskSettingsModel fields). */
        public final com.google.gson.JsonObject risk = new com.google.gson.JsonObject();

        Follow(int subId, Account follower, Account trader) {
            this.subId = subId;
            this.follower = follower;
            this.trader = trader;
        }
    }

    private final List<Follow> follows = new ArrayList<>();

    /** Makes follower's account follow trader's account, as the subscribe flow does; the app only reads and changes it. */
    public synchronized Follow follow(Account follower, Account trader) {
        Follow f = new Follow(follows.size() + 1, follower, trader);
        follows.add(f);
        return f;
    }

    public synchronized List<Follow> followsOf(int followerUserId, int followerIndex) {
        List<Follow> list = new ArrayList<>();
        for (Follow f : follows) {
            if (f.follower.userId == followerUserId && f.follower.index == followerIndex) {
                list.add(f);
            }
        }
        return list;
    }

    /** The follows on a trader's account (the accounts copying it), oldest first. */
    public synchronized List<Follow> followersOf(Account trader) {
        List<Follow> list = new ArrayList<>();
        for (Follow f : follows) {
            if (f.trader == trader) {
                list.add(f);
            }
        }
        return list;
    }

    /** The symbols offered for demo (simulated) trading, by name (their standard name too); filled by whoever sets a run up. */
    public final List<String> demoSymbols = new ArrayList<>();

    /** MAM products (MamEndpoints), by product id: each trades on its trader's account, whose orders are the product's. */
    private final Map<Long, Account> mamProducts = new LinkedHashMap<>();

    /** Publishes a MAM product on a trader's account, as the broker's product flow does; the app only reads it. */
    public synchronized long publishMam(Account trader) {
        long id = mamProducts.size() + 1;
        mamProducts.put(id, trader);
        return id;
    }

    public synchronized Account mamAccount(long productId) {
        return mamProducts.get(productId);
    }

    /** Symbol types (groups) by id, with their English name; filled by whoever sets a run up. */
    public final Map<Integer, String> symbolTypes = new LinkedHashMap<>();
    /** The symbols live accounts trade, by name, with their type id; filled by whoever sets a run up. */
    public final Map<String, Integer> symbols = new LinkedHashMap<>();
    /** Each account's chosen (optional) symbols in the user's order, by "userId_index"; absent until first saved. */
    private final Map<String, List<String>> optional = new HashMap<>();

    /** The account's optional symbols, empty while none were saved. */
    public synchronized List<String> optional(Account a) {
        return new ArrayList<>(optional.getOrDefault(a.userId + "_" + a.index, new ArrayList<>()));
    }

    /** Saves the account's optional symbols, keeping only those it can trade. */
    public synchronized void setOptional(Account a, List<String> names) {
        List<String> list = new ArrayList<>();
        for (String n : names) {
            if (symbols.containsKey(n) && !list.contains(n)) {
                list.add(n);
            }
        }
        optional.put(a.userId + "_" + a.index, list);
    }

    /** Margin an open order holds, in account currency. */
    public static double margin(Order o) {
        return Math.round(o.volume * CONTRACT_SIZE * o.openPrice / LEVERAGE * 100) / 100.0;
    }

    /** Every order of every account, open, pending and closed. */
    public synchronized List<Order> allOrders() {
        return new ArrayList<>(orders.values());
    }
}
