// Part of the stand-in for the app's outside server: subscribing to a trader's account (price and button,
// the follow setting of the subscribe page, its backtest), a subscription's detail, button, cancel and refund,
// a follower's risk settings per trader and per symbol, and the orders that followers copied; each answer from
// Subscriptions and Trading (paths of SocialApi; fields as SubscibePriceAndButtonResponse,
// SubscribeBrokerResponse, GetTraderSubscribeInfoResponse, NewTraderSubscribeDetailsModel,
// SubscribeDetailButtonResponse and FollowTraderOrderItem read them). Rules of the stand-in: a trader takes
// subscriptions once their enabledSubscripte switch is on, from brokers on their white list when it has any;
// a free subscription follows at once, a priced one when its payment page completes it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import static server.StandInServer.FAIL;
import static server.StandInServer.MAPI;
import static server.StandInServer.TRADE;

final class SubscriptionEndpoints implements StandInServer.Module {

    @Override
    public void register(StandInServer s) {
        Trading t = s.trading;
        Subscriptions subs = s.subscriptions;

        // a copied order of the user's account stops following its trader's order (held as the account's own from then)
        s.route(TRADE, "POST", "/trade/v1/users/{userId}/accounts/{accountIndex}/orders/unbind", c -> {
            Trading.Account a = own(c, number(c.pathParams.get("accountIndex")));
            int tradeId = number(c.param("tradeID"));
            for (Subscriptions.Copy copy : heldCopies(t, subs, a)) {
                if (copy.order.tradeId == tradeId && subs.bound(copy)) {
                    subs.unbind(copy);
                    return s.ok(null);
                }
            }
            return StandInServer.fail(200, FAIL, "no such copied order");
        });

        // the price of trader (traderId, traderIndex) for the user's account index, and what its button does
        s.route(MAPI, "GET", "/api/v2/strategy/subscription/button", c -> {
            Trading.Account follower = own(c, number(c.param("index")));
            Trading.Account trader = account(t, number(c.param("traderId")), number(c.param("traderIndex")));
            Trading.TraderSettings ts = t.traderSettings(trader.userId, trader.index);
            Subscriptions.Subscription sub = subs.active(follower, trader);
            String refusal = refusal(t, follower, trader);
            JsonObject d = new JsonObject();
            synchronized (t) {
                d.addProperty("price", ts.price);
                d.addProperty("isIsFree", ts.price == 0);
            }
            d.addProperty("subId", sub == null ? 0 : sub.follow.subId);
            d.addProperty("isIsFirstSubsripte", subs.firstOf(follower));
            d.addProperty("investor", false);
            d.addProperty("mainButtonStatus", follower.userId == trader.userId ? 1 : refusal != null && sub == null ? 2 : 3);
            d.addProperty("mainButtonText", refusal != null && sub == null ? refusal : sub != null ? "Save" : "Subscribe");
            return s.ok(d);
        });
        // FollowSetRequest {buyType: trader's user id, closeType: trader's account index, ratio, followType, followDirection}
        s.route(MAPI, "POST", "/api/v2/strategy/setting/newfollow/{buyerAccountIndex}", c -> {
            Trading.Account follower = own(c, number(c.pathParams.get("buyerAccountIndex")));
            Trading.Account trader = account(t, number(c.param("buyType")), number(c.param("closeType")));
            int type = number(c.param("followType"));
            double ratio = decimal(c.param("ratio"));
            String refusal = refusal(t, follower, trader);
            if (refusal != null) {
                JsonObject extra = new JsonObject();
                extra.addProperty("info", refusal);
                JsonArray brokers = new JsonArray();
                for (int id : t.traderSettings(trader.userId, trader.index).whiteList) {
                    JsonObject b = new JsonObject();
                    b.addProperty("id", id);
                    b.addProperty("name", t.broker(id).name);
                    brokers.add(b);
                }
                extra.add("brokers", brokers);
                JsonObject d = new JsonObject();
                d.addProperty("success", false);
                d.add("extra", extra);
                JsonObject body = new JsonObject();
                body.addProperty("code", FAIL);
                body.addProperty("message", refusal);
                body.add("data", d);
                return StandInServer.json(200, body);
            }
            if (type < 1 || type > 3 || type != 3 && ratio <= 0) {
                return StandInServer.fail(200, FAIL, "choose how to follow");
            }
            if (subs.active(follower, trader) != null) {
                return StandInServer.fail(200, FAIL, "already subscribed");
            }
            int price = t.traderSettings(trader.userId, trader.index).price;
            int direction = number(c.param("followDirection"));
            if (price == 0) {
                subs.subscribe(t, follower, trader, type, ratio, direction, 0);
            } else {
                subs.hold(follower, trader, type, ratio, direction);
            }
            JsonObject d = new JsonObject();
            d.addProperty("success", true);
            return s.ok(d);
        });
        // what following the trader's closed orders would have made, as the subscribe page compares them
        s.route(MAPI, "GET", "/api/v1-app/trade/backtesting/subscribe-info", c ->
                s.ok(backtest(t, c, number(c.param("traderBrokerId")), c.param("traderAccount"))));
        s.route(MAPI, "GET", "/api/v1-app/trade/{account}/backtesting/follow-trader", c ->
                s.ok(backtest(t, c, number(c.param("brokerId")), c.pathParams.get("account"))));

        // a subscription of the user's account: detail, its buttons, cancel, refund
        s.route(MAPI, "GET", "/api/v2/strategy/subscription/detail/{buyerAccountIndex}", c -> {
            Subscriptions.Subscription sub = subscription(c, subs, c.param("id"));
            return s.ok(detail(s, sub));
        });
        // the subscription's bill (SubscriptionDetailBillModel, times in seconds): its one payment for its days
        s.route(MAPI, "GET", "/api/v2/strategy/subscription/detail/orders/{myAccountIndex}", c -> {
            Subscriptions.Subscription sub = subscription(c, subs, c.param("id"));
            JsonObject b = new JsonObject();
            b.addProperty("id", sub.follow.subId);
            b.addProperty("createdAt", sub.start / 1000);
            b.addProperty("payedAmount", sub.paid ? (int) sub.price : 0);
            b.addProperty("startAt", sub.start / 1000);
            b.addProperty("endAt", (sub.start + Subscriptions.DAYS * 86400000L) / 1000);
            JsonArray list = new JsonArray();
            list.add(b);
            return s.ok(page(c, list));
        });
        s.route(MAPI, "GET", "/api/v2/strategy/subscription/detail/button/{buyerAccountIndex}", c -> {
            Subscriptions.Subscription sub = subscription(c, subs, c.param("id"));
            boolean refundable = refundable(sub);
            JsonObject a = new JsonObject();
            a.addProperty("isIsShowRefund", refundable);
            a.addProperty("isIsShowContinue", !sub.active());
            a.addProperty("isIsShowCancel", sub.active());
            JsonObject d = new JsonObject();
            d.addProperty("mainButtonText", refundable ? "Refund" : !sub.active() ? "Subscribe again" : "");
            d.addProperty("mainButtonStatus", refundable || !sub.active() ? 3 : 0);
            d.addProperty("secondButtonText", sub.active() ? "Cancel subscription" : "");
            d.add("attributes", a);
            return s.ok(d);
        });
        // SubscribeCancelRequest {id}
        s.route(MAPI, "POST", "/api/v2/strategy/subscription/cancel/{buyerAccountIndex}", c -> {
            Subscriptions.Subscription sub = subscription(c, subs, c.param("id"));
            if (!sub.active()) {
                return StandInServer.fail(200, FAIL, "the subscription has ended");
            }
            synchronized (subs) {
                sub.cancelledAt = System.currentTimeMillis();
            }
            return result(s);
        });
        // SubscribeRefundRequest {id, accountIndex}: a paid subscription within its first days, back to the user's F-cash
        s.route(MAPI, "POST", "/api/v2/strategy/refund/{buyerAccountIndex}", c -> {
            Subscriptions.Subscription sub = subscription(c, subs, c.param("id"));
            if (!refundable(sub)) {
                return StandInServer.fail(200, FAIL, "this subscription can not be refunded");
            }
            synchronized (subs) {
                sub.refunded = true;
                sub.cancelledAt = System.currentTimeMillis();
                subs.fcash.merge(sub.follow.follower.userId, sub.price, Double::sum);
            }
            return result(s);
        });

        riskControls(s, t, subs);
        followOrders(s, t, subs);
    }

    /** A follower's risk settings of the trader they follow (kept in Trading.Follow.risk) and their global limits. */
    private static void riskControls(StandInServer s, Trading t, Subscriptions subs) {
        // SendTraderRiskSettingModel {maxPositionLots, maxPositionOrders, stopFollowPeriods, reverseFollow}
        s.route(MAPI, "PUT", "/api/v1-app/risk/controls/{traderKey}", c -> {
            Trading.Follow f = follow(c, t, c.pathParams.get("traderKey"), c.param("accountIndex"));
            JsonObject body = c.json();
            if (decimal(c.param("maxPositionLots")) < 0 || decimal(c.param("maxPositionOrders")) < 0) {
                return StandInServer.fail(200, FAIL, "limits can not be negative");
            }
            synchronized (t) {
                for (String k : new String[]{"maxPositionLots", "maxPositionOrders", "stopFollowPeriods", "reverseFollow"}) {
                    if (body.has(k)) {
                        f.risk.add(k, body.get(k));
                    }
                }
            }
            return s.ok(null);
        });
        // SendRiskSymbol {accountIndex, symbol, direction, followType, locked, followSize, strategyType}
        s.route(MAPI, "PUT", "/api/v1-app/risk/controls/{traderKey}/symbol", c -> {
            Trading.Follow f = follow(c, t, c.pathParams.get("traderKey"), c.param("accountIndex"));
            String symbol = c.param("symbol");
            if (symbol.isEmpty() || decimal(c.param("followSize")) < 0) {
                return StandInServer.fail(200, FAIL, "choose a symbol and a size");
            }
            synchronized (t) {
                if (!f.risk.has("symbolList")) {
                    f.risk.add("symbolList", new JsonArray());
                }
                JsonObject o = Subscriptions.symbolSetting(f, symbol);
                if (o == null) {
                    o = new JsonObject();
                    f.risk.getAsJsonArray("symbolList").add(o);
                }
                for (String k : c.json().keySet()) {
                    if (!"accountIndex".equals(k)) {
                        o.add(k, c.json().get(k));
                    }
                }
            }
            return s.ok(null);
        });
        // form {accountIndex, reverseFollowFlag open|close}: follow the trader the other way round, or not
        s.route(MAPI, "PUT", "/api/v1-app/risk/controls/{traderKey}/symbols", c -> {
            Trading.Follow f = follow(c, t, c.pathParams.get("traderKey"), c.param("accountIndex"));
            String flag = c.param("reverseFollowFlag");
            if (!"open".equals(flag) && !"close".equals(flag)) {
                return StandInServer.fail(200, FAIL, "unknown flag");
            }
            synchronized (t) {
                f.risk.addProperty("reverseFollow", "open".equals(flag));
            }
            return s.ok(null);
        });
        // RiskSettingModel: the limits of the user's current account that hold for every trader it follows
        s.route(MAPI, "PUT", "/api/v1-app/risk/control/global", c -> {
            Accounts.User u = c.requireUser();
            Trading.Account a = t.account(u.id, t.currentIndex(u.id));
            if (a == null) {
                return StandInServer.fail(200, FAIL, "no trading account");
            }
            synchronized (t) {
                for (String k : c.json().keySet()) {
                    t.guard(a).risk.add(k, c.json().get(k));
                }
            }
            return s.ok(null);
        });
    }

    /** The user's orders with what their followers copied, and the copies of one order. */
    private static void followOrders(StandInServer s, Trading t, Subscriptions subs) {
        // orderStatus OPEN|CLOSE of the user's account (accountIndex, else the current one), newest first
        s.route(MAPI, "GET", "/api/v1-app/trade/orders", c -> {
            Accounts.User u = c.requireUser();
            String index = c.param("accountIndex");
            Trading.Account a = own(c, index.isEmpty() ? t.currentIndex(u.id) : number(index));
            boolean open = !"CLOSE".equals(c.param("orderStatus"));
            List<Trading.Order> orders = t.ordersOf(a, open);
            orders.sort((x, y) -> open ? y.openTime - x.openTime : y.closeTime - x.closeTime);
            JsonArray list = new JsonArray();
            for (Trading.Order o : orders) {
                JsonObject item = order(t, o, o.cmd, o.volume, o.closeTime == 0 ? Trading.profit(o, t.price(o.symbol)) : o.profit);
                double lots = 0;
                List<Subscriptions.Copy> copies = subs.copies(t, o);
                for (Subscriptions.Copy copy : copies) {
                    lots += copy.lots;
                }
                item.addProperty("followedLogin", copies.size());
                item.addProperty("followedStandardLots", Math.round(lots * 100) / 100.0);
                list.add(item);
            }
            return s.ok(page(c, list));
        });
        // the copies of the user's order, each on its follower's account
        s.route(MAPI, "GET", "/api/v1-app/trade/orders/{orderId}/follow-orders", c -> {
            Accounts.User u = c.requireUser();
            Trading.Order o = null;
            for (Trading.Account a : t.accountsOf(u.id)) {
                for (boolean open : new boolean[]{true, false}) {
                    for (Trading.Order each : t.ordersOf(a, open)) {
                        if (String.valueOf(each.tradeId).equals(c.pathParams.get("orderId"))) {
                            o = each;
                        }
                    }
                }
            }
            if (o == null) {
                return StandInServer.fail(200, FAIL, "no such order");
            }
            JsonArray list = new JsonArray();
            for (Subscriptions.Copy copy : subs.copies(t, o)) {
                Trading.Account f = copy.subscription.follow.follower;
                JsonObject item = order(t, o, copy.cmd, copy.lots, copy.profit);
                Accounts.User follower = s.accounts.byId(f.userId);
                item.addProperty("customerNickName", follower == null ? "" : follower.nickName);
                item.addProperty("followBrokerID", f.brokerId);
                item.addProperty("accountCurrentIndexPad", f.index);
                item.addProperty("status", o.closeTime == 0 ? "--" : "Closed");
                list.add(item);
            }
            return s.ok(page(c, list));
        });
    }

    /** An order in FollowTraderOrderItem's fields, with the side, lots and profit given. */
    private static JsonObject order(Trading t, Trading.Order o, int cmd, double lots, double profit) {
        JsonObject i = new JsonObject();
        i.addProperty("TICKET", o.tradeId);
        i.addProperty("SYMBOL", o.symbol);
        i.addProperty("standardSymbol", o.symbol);
        i.addProperty("CMD", cmd);
        i.addProperty("standardLots", lots);
        i.addProperty("VOLUME", lots);
        i.addProperty("PROFIT", profit);
        i.addProperty("profitRatio", o.volume == 0 ? 0 : Math.round(profit / (lots * Trading.CONTRACT_SIZE * o.openPrice) * 10000) / 10000.0);
        i.addProperty("OPEN_TIME", time(o.openTime));
        i.addProperty("CLOSE_TIME", o.closeTime == 0 ? "" : time(o.closeTime));
        i.addProperty("OPEN_PRICE", String.valueOf(o.openPrice));
        i.addProperty("CLOSE_PRICE", String.valueOf(o.closeTime == 0 ? t.price(o.symbol) : o.closePrice));
        i.addProperty("SL", (int) o.sl);
        i.addProperty("TP", (int) o.tp);
        i.addProperty("DIGITS", Trading.DIGITS);
        Trading.Account a = t.account(o.userId, o.index);
        i.addProperty("brokerID", a == null ? 0 : a.brokerId);
        return i;
    }

    /**
     * Following the trader's orders closed within maxDuration seconds: fixedFollow copies fixedFollowValue lots,
     * percentFollow percentFollowValue times the trader's lots, else the trader's lots; reverse takes the other
     * side. The money recommended is 1000 per lot held at most at once plus the deepest drawdown (a rule of
     * the stand-in).
     */
    private static JsonObject backtest(Trading t, StandInServer.Call c, int brokerId, String login) {
        c.requireUser();
        Trading.Account trader = t.accountByLogin(brokerId, login);
        if (trader == null) {
            throw new StandInServer.Refusal(StandInServer.fail(200, FAIL, "no such trader account"));
        }
        int since = (int) (System.currentTimeMillis() / 1000) - number(c.param("maxDuration"));
        boolean fixed = "true".equals(c.param("fixedFollow")), percent = "true".equals(c.param("percentFollow"));
        double value = decimal(fixed ? c.param("fixedFollowValue") : c.param("percentFollowValue"));
        int sign = "true".equals(c.param("reverse")) ? -1 : 1;
        List<Trading.Order> closed = t.ordersOf(trader, false);
        closed.removeIf(o -> o.closeTime < since);
        closed.sort((x, y) -> x.closeTime - y.closeTime);
        JsonArray traderCurve = new JsonArray(), followCurve = new JsonArray();
        double traderSum = 0, followSum = 0, peak = 0, maxBack = 0, maxTrade = 0, maxHold = 0;
        String backAt = "", tradeAt = "", holdAt = "";
        for (Trading.Order o : closed) {
            double lots = fixed ? value : percent ? o.volume * value : o.volume;
            traderSum += o.profit;
            followSum += sign * o.profit * lots / o.volume;
            traderCurve.add(point(traderSum, o.closeTime));
            followCurve.add(point(followSum, o.closeTime));
            peak = Math.max(peak, followSum);
            if (followSum - peak < maxBack) {
                maxBack = followSum - peak;
                backAt = String.valueOf(o.closeTime);
            }
            if (lots > maxTrade) {
                maxTrade = lots;
                tradeAt = String.valueOf(o.openTime);
            }
            double held = 0;
            for (Trading.Order other : closed) {
                if (other.openTime <= o.openTime && other.closeTime > o.openTime) {
                    held += fixed ? value : percent ? other.volume * value : other.volume;
                }
            }
            if (held > maxHold) {
                maxHold = held;
                holdAt = String.valueOf(o.openTime);
            }
        }
        double money = round(maxHold * 1000 - maxBack);
        JsonObject follow = new JsonObject();
        follow.addProperty("ExpectedProfit", round(followSum));
        follow.addProperty("MaxBack", round(maxBack));
        follow.addProperty("MaxBackPercent", money == 0 ? 0 : round(maxBack / money * 100));
        follow.addProperty("MaxBackTimestampHi", backAt);
        follow.addProperty("MaxBackTimestampLo", backAt);
        follow.addProperty("MaxHoldLots", round(maxHold));
        follow.addProperty("MaxHoldLotsTimestamp", holdAt);
        follow.addProperty("MaxHoldTrade", round(maxTrade));
        follow.addProperty("MaxHoldTradeTimestamp", tradeAt);
        follow.addProperty("RecommendFollowMoney", money);
        follow.addProperty("FixedRecommendFollowMoney", money);
        follow.add("Profit", followCurve);
        JsonObject traderInfo = new JsonObject();
        traderInfo.add("Profit", traderCurve);
        traderInfo.addProperty("RecommendFollowRate", 1);
        JsonObject d = new JsonObject();
        d.add("followInfo", follow);
        d.add("traderInfo", traderInfo);
        return d;
    }

    private static JsonObject point(double profit, int time) {
        JsonObject p = new JsonObject();
        p.addProperty("Profit", round(profit));
        p.addProperty("Timestamp", time);
        return p;
    }

    /** NewTraderSubscribeDetailsModel of a subscription: both accounts, its days, and the follower's copies day by day. */
    private static JsonObject detail(StandInServer s, Subscriptions.Subscription sub) {
        Trading t = s.trading;
        Trading.Account trader = sub.follow.trader, follower = sub.follow.follower;
        Accounts.User seller = s.accounts.byId(trader.userId);
        JsonObject d = new JsonObject();
        d.addProperty("sellerName", seller == null ? "" : seller.nickName);
        d.addProperty("sellerId", trader.userId);
        d.addProperty("sellerAccountIndex", trader.index);
        d.addProperty("sellerAccount", trader.mt4Account);
        d.addProperty("sellerBrokerId", trader.brokerId);
        d.addProperty("sellerBrokerName", t.broker(trader.brokerId).name);
        d.addProperty("buyerAccount", follower.mt4Account);
        d.addProperty("buyerAccountIndex", follower.index);
        d.addProperty("buyerBrokerId", follower.brokerId);
        d.addProperty("buyerBrokerName", t.broker(follower.brokerId).name);
        long end = sub.start + Subscriptions.DAYS * 86400000L;
        d.addProperty("validityTime", sub.active() ? (int) Math.ceil((end - System.currentTimeMillis()) / 86400000.0) : 0);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        d.addProperty("startEndTime", day.format(new Date(sub.start)) + " - " + day.format(new Date(end)));
        d.addProperty("payedAmount", sub.paid ? sub.price : 0);
        d.addProperty("freezeReason", 0);
        JsonArray lots = new JsonArray();
        TreeMap<String, double[]> days = new TreeMap<>();
        double profit = 0;
        SimpleDateFormat key = new SimpleDateFormat("yyyyMMdd", Locale.US);
        List<Trading.Order> orders = new ArrayList<>(t.ordersOf(trader, false));
        orders.addAll(t.ordersOf(trader, true));
        for (Trading.Order o : orders) {
            for (Subscriptions.Copy copy : s.subscriptions.copies(t, o)) {
                if (copy.subscription != sub) {
                    continue;
                }
                JsonObject l = new JsonObject();
                l.addProperty("standardlots", copy.lots);
                lots.add(l);
                profit += copy.profit;
                if (o.closeTime != 0) {
                    double[] v = days.computeIfAbsent(key.format(new Date(o.closeTime * 1000L)), k -> new double[2]);
                    v[0] += o.profit;
                    v[1] += copy.profit;
                }
            }
        }
        JsonArray chart = new JsonArray();
        double traderSum = 0, followerSum = 0;
        for (java.util.Map.Entry<String, double[]> e : days.entrySet()) {
            traderSum += e.getValue()[0];
            followerSum += e.getValue()[1];
            JsonObject p = new JsonObject();
            p.addProperty("date", e.getKey());
            p.addProperty("traderTotalProfit", round(traderSum));
            p.addProperty("followerTotalProfit", round(followerSum));
            chart.add(p);
        }
        JsonObject info = new JsonObject();
        synchronized (t) {
            info.addProperty("strategyType", sub.follow.strategyType);
            info.addProperty("followSetting", String.valueOf(sub.follow.followSetting));
            info.addProperty("bizFollowAmount", follower.balance);
        }
        info.addProperty("bizProfit", round(profit));
        info.add("followList", lots);
        info.add("chart", chart);
        d.add("followInfo", info);
        return d;
    }

    private static boolean refundable(Subscriptions.Subscription sub) {
        return sub.paid && sub.price > 0 && !sub.refunded && sub.cancelledAt == 0
                && System.currentTimeMillis() < sub.start + Subscriptions.REFUND_DAYS * 86400000L;
    }

    /** Why follower may not subscribe to trader, or null when it may. */
    private static String refusal(Trading t, Trading.Account follower, Trading.Account trader) {
        Trading.TraderSettings ts = t.traderSettings(trader.userId, trader.index);
        synchronized (t) {
            if (follower.userId == trader.userId) {
                return "you can not subscribe to your own account";
            }
            if (ts.switches.getOrDefault("enabledSubscripte", 0) != 1) {
                return "this account takes no subscriptions";
            }
            if (!ts.whiteList.isEmpty() && !ts.whiteList.contains(follower.brokerId)) {
                return "the trader takes subscriptions from other brokers only";
            }
        }
        return null;
    }

    /** The subscription id of the signed-in user's account named by the path, as a follower or as its trader. */
    private static Subscriptions.Subscription subscription(StandInServer.Call c, Subscriptions subs, String id) {
        Accounts.User u = c.requireUser();
        Subscriptions.Subscription sub = subs.of(number(id));
        if (sub == null || sub.follow.follower.userId != u.id && sub.follow.trader.userId != u.id) {
            throw new StandInServer.Refusal(StandInServer.fail(200, FAIL, "no such subscription"));
        }
        return sub;
    }

    /** The follow of the signed-in user (on accountIndex when given) of trader "userId_index". */
    static Trading.Follow follow(StandInServer.Call c, Trading t, String traderKey, String accountIndex) {
        Accounts.User u = c.requireUser();
        String[] k = traderKey.split("_");
        for (Trading.Account a : t.accountsOf(u.id)) {
            for (Trading.Follow f : t.followsOf(u.id, a.index)) {
                if (k.length == 2 && String.valueOf(f.trader.userId).equals(k[0]) && String.valueOf(f.trader.index).equals(k[1])
                        && (accountIndex.isEmpty() || String.valueOf(a.index).equals(accountIndex))) {
                    return f;
                }
            }
        }
        throw new StandInServer.Refusal(StandInServer.fail(200, FAIL, "not following"));
    }

    /** Adds the follower account's held copies of its traders' orders to its positions (Ex.FollowStatus 1 while they follow, 0 once unbound). */
    static void addCopies(JsonObject positions, Trading t, Subscriptions subs, Trading.Account follower) {
        JsonArray items = positions.getAsJsonArray("Items");
        for (Subscriptions.Copy copy : heldCopies(t, subs, follower)) {
            JsonObject j = TradeEndpoints.orderJson(copy.order);
            j.addProperty("Cmd", copy.cmd);
            j.addProperty("Volume", copy.lots);
            j.addProperty("Profit", copy.profit);
            j.addProperty("ClosePrice", t.price(copy.order.symbol));
            j.getAsJsonObject("Ex").addProperty("FollowStatus", subs.bound(copy) ? 1 : 0);
            items.add(j);
        }
        positions.addProperty("Total", items.size());
    }

    /** The copies the follower account holds: those of its subscriptions of its traders' open orders. */
    private static List<Subscriptions.Copy> heldCopies(Trading t, Subscriptions subs, Trading.Account follower) {
        List<Subscriptions.Copy> list = new ArrayList<>();
        for (Subscriptions.Subscription sub : subs.all()) {
            if (sub.follow.follower != follower) {
                continue;
            }
            for (Trading.Order o : t.ordersOf(sub.follow.trader, true)) {
                for (Subscriptions.Copy copy : subs.copies(t, o)) {
                    if (copy.subscription == sub) {
                        list.add(copy);
                    }
                }
            }
        }
        return list;
    }

    private static Trading.Account own(StandInServer.Call c, int index) {
        Trading.Account a = c.server.trading.account(c.requireUser().id, index);
        if (a == null) {
            throw new StandInServer.Refusal(StandInServer.fail(200, FAIL, "no such account"));
        }
        return a;
    }

    private static Trading.Account account(Trading t, int userId, int index) {
        Trading.Account a = t.account(userId, index);
        if (a == null) {
            throw new StandInServer.Refusal(StandInServer.fail(200, FAIL, "no such trader account"));
        }
        return a;
    }

    private static okhttp3.mockwebserver.MockResponse result(StandInServer s) {
        JsonObject d = new JsonObject();
        d.addProperty("result", true);
        return s.ok(d);
    }

    /** One page (pageIndex from 1, pageSize) of list in ResponsePageCommon's shape. */
    static JsonObject page(StandInServer.Call c, JsonArray list) {
        int size = Math.max(1, number(c.param("pageSize")));
        int from = (Math.max(1, number(c.param("pageIndex"))) - 1) * size;
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            items.add(list.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", list.size());
        d.addProperty("pageSize", size);
        d.add("list", items);
        return d;
    }

    static String time(int seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(seconds * 1000L));
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static int number(String s) {
        return (int) decimal(s);
    }

    static double decimal(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }
}
