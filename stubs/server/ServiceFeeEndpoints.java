// Part of the stand-in for the app's outside server: a trader's service fee (the follow commission) and its
// withdrawal. The fee is a rule of the stand-in: COMMISSION_PER_LOT for every lot that followers copied of the
// trader's closed orders (Subscriptions.copies). A withdrawal is applied for to the bank card the user bound (on
// the bank's own page, so a test sets it) and waits there, since no bank pays out here; paths of SocialApi,
// fields as CommissionSummary, UserBankModel, ServiceFeeModel and ServiceFeeAccountInfoModelV2 read them.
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

final class ServiceFeeEndpoints implements StandInServer.Module {

    static final double COMMISSION_PER_LOT = 5;
    /** UserBankModel.status of a bound card. */
    static final int BOUND = 4;

    @Override
    public void register(StandInServer s) {
        Trading t = s.trading;
        Subscriptions subs = s.subscriptions;

        s.route(MAPI, "GET", "/api/v1-app/trade/commission-summary", c -> {
            Accounts.User u = c.requireUser();
            double earned = earned(t, subs, u.id), applied = applied(subs, u.id);
            JsonObject d = new JsonObject();
            d.addProperty("followReturnAmount", earned);
            d.addProperty("paidAmount", 0);
            d.addProperty("applied", applied);
            d.addProperty("balance", earned);
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/api/v1-app/me/user/bankcard", c -> {
            Accounts.User u = c.requireUser();
            JsonObject card;
            synchronized (subs) {
                card = subs.bankCards.get(u.id);
            }
            if (card == null) {
                card = new JsonObject();
                card.addProperty("status", 0);
            }
            return s.ok(card);
        });
        // ServiceFeeApplyRequest {amount}: at least Subscriptions.MIN_WITHDRAW, at most what is earned and not applied for
        s.route(MAPI, "POST", "/api/v1-app/trade/commission/application", c -> {
            Accounts.User u = c.requireUser();
            double amount = SubscriptionEndpoints.decimal(c.param("amount"));
            synchronized (subs) {
                JsonObject card = subs.bankCards.get(u.id);
                if (card == null || !card.has("status") || card.get("status").getAsInt() != BOUND) {
                    return StandInServer.fail(200, FAIL, "bind a bank card first");
                }
                if (amount < Subscriptions.MIN_WITHDRAW || amount > earned(t, subs, u.id) - applied(subs, u.id) + 1e-9) {
                    return StandInServer.fail(200, FAIL, "amount out of range");
                }
                subs.withdraw(u.id, amount);
            }
            JsonObject d = new JsonObject();
            d.addProperty("ok", true);
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/api/v1-app/trade/commission/application/histories", c -> {
            Accounts.User u = c.requireUser();
            JsonArray list = new JsonArray();
            List<Subscriptions.Withdrawal> all = subs.withdrawals(u.id);
            for (int i = all.size() - 1; i >= 0; i--) {
                Subscriptions.Withdrawal w = all.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("amount", w.amount);
                o.addProperty("applyDate", day(w.time));
                o.addProperty("bizDate", day(w.time));
                o.addProperty("status", 0);
                o.addProperty("statusString", "Applying");
                o.addProperty("isEnable", 1);
                o.addProperty("exchangeRate", 1);
                o.addProperty("realPay", "");
                o.addProperty("auditDate", "");
                o.addProperty("remark", "");
                list.add(o);
            }
            return s.ok(SubscriptionEndpoints.page(c, list));
        });
        // each follower's copy of the trader's closed orders, with the fee it earned
        s.route(MAPI, "GET", "/api/v1-app/trade/commissions/detail", c -> {
            Accounts.User u = c.requireUser();
            JsonArray list = new JsonArray();
            for (Subscriptions.Copy copy : copies(t, subs, u.id)) {
                Trading.Order o = copy.order;
                Trading.Account f = copy.subscription.follow.follower;
                Accounts.User follower = s.accounts.byId(f.userId);
                JsonObject i = new JsonObject();
                i.addProperty("stdSymbol", o.symbol);
                i.addProperty("standardLots", copy.lots);
                i.addProperty("stdVolume", copy.lots);
                i.addProperty("volume", copy.lots);
                i.addProperty("nickName", follower == null ? "" : follower.nickName);
                i.addProperty("followerTicket", String.valueOf(o.tradeId));
                i.addProperty("followerOpenTime", SubscriptionEndpoints.time(o.openTime));
                i.addProperty("followerCloseTime", SubscriptionEndpoints.time(o.closeTime));
                i.addProperty("accountCurrentIndex", f.index);
                i.addProperty("followReturn", SubscriptionEndpoints.round(copy.lots * COMMISSION_PER_LOT));
                i.addProperty("CMD", copy.cmd);
                list.add(i);
            }
            return s.ok(SubscriptionEndpoints.page(c, list));
        });
    }

    /** The copies of the user's closed orders, newest first. */
    private static List<Subscriptions.Copy> copies(Trading t, Subscriptions subs, int userId) {
        List<Subscriptions.Copy> list = new ArrayList<>();
        for (Trading.Account a : t.accountsOf(userId)) {
            for (Trading.Order o : t.ordersOf(a, false)) {
                list.addAll(subs.copies(t, o));
            }
        }
        list.sort((x, y) -> y.order.closeTime - x.order.closeTime);
        return list;
    }

    private static double earned(Trading t, Subscriptions subs, int userId) {
        double lots = 0;
        for (Subscriptions.Copy copy : copies(t, subs, userId)) {
            lots += copy.lots;
        }
        return SubscriptionEndpoints.round(lots * COMMISSION_PER_LOT);
    }

    private static double applied(Subscriptions subs, int userId) {
        double sum = 0;
        for (Subscriptions.Withdrawal w : subs.withdrawals(userId)) {
            sum += w.amount;
        }
        return SubscriptionEndpoints.round(sum);
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(ms));
    }
}
