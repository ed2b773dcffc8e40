// Part of the stand-in for the app's outside server: what a trader sets on one of their linked
// accounts (subscription price, guarantee, the switches of TraderSettingBean, the broker white
// list) and the broker search it draws on; what a follower sets on a trader they follow (follow
// mode, pause); answers from the state the app's own requests create (Trading.TraderSettings,
// Trading.Follow; paths of SocialApi, fields as the models read them).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Locale;

import static server.StandInServer.FAIL;
import static server.StandInServer.MAPI;

final class TraderSettingEndpoints implements StandInServer.Module {

    /** Subscription prices (in the app's F-cash) a trader may ask: 0 (free) or MIN_PRICE..MAX_PRICE in steps of 10. */
    static final int MIN_PRICE = 100, MAX_PRICE = 1000;
    /** The switches a trader may set (SettingTraderRequest keys); also listed as the account's permission. */
    static final String[] KEYS = {"enabledSubscripte", "enabledHidePositionToPublic", "enabledAutoPostWeibo", "enabledSubscripteBrokerIds"};

    @Override
    public void register(StandInServer s) {
        Trading trading = s.trading;

        s.route(MAPI, "GET", "/api/v2/strategy/setting/price/{index}", c -> {
            Trading.TraderSettings t = of(c);
            JsonObject d = new JsonObject();
            synchronized (trading) {
                d.addProperty("price", t.price);
                d.addProperty("minPrice", String.valueOf(MIN_PRICE));
                d.addProperty("maxPrice", MAX_PRICE);
                d.addProperty("canUpdate", true);
                d.addProperty("disabledReason", "");
                d.addProperty("isNewAccount", false);
                d.addProperty("newAccountWeeks", 0);
                d.addProperty("guarantee", t.guarantee);
                d.addProperty("isGuaranteeCanUpdate", true);
                d.addProperty("guaranteeCanCloseAt", t.guaranteeAt);
            }
            return s.ok(d);
        });
        s.route(MAPI, "POST", "/api/v2/strategy/setting/price/{index}", c -> {
            Trading.TraderSettings t = of(c);
            int price = number(c.param("price"), -1);
            if (price != 0 && (price < MIN_PRICE || price > MAX_PRICE || price % 10 != 0)) {
                return StandInServer.fail(200, FAIL, "price out of range");
            }
            synchronized (trading) {
                t.price = price;
            }
            return s.ok(new JsonObject());
        });
        // SetGuaranteeRequest {price, guarantee 1|0, noticeFollower}
        s.route(MAPI, "POST", "/api/v2/strategy/setting/guarantee/{index}", c -> {
            Trading.TraderSettings t = of(c);
            synchronized (trading) {
                t.guarantee = number(c.param("guarantee"), 0) == 1 ? 1 : 0;
                t.guaranteeAt = t.guarantee == 1 ? System.currentTimeMillis() / 1000 : 0;
            }
            return s.ok(null);
        });
        s.route(MAPI, "GET", "/api/v2/strategy/setting/account/{index}", c -> {
            Trading.TraderSettings t = of(c);
            JsonObject d = new JsonObject();
            synchronized (trading) {
                for (String k : KEYS) {
                    d.addProperty(k, t.switches.getOrDefault(k, 0));
                }
            }
            d.addProperty("permission", String.join(",", KEYS));
            return s.ok(d);
        });
        // SettingTraderRequest {key, value}
        s.route(MAPI, "POST", "/api/v2/strategy/setting/account/{index}", c -> {
            Trading.TraderSettings t = of(c);
            if (!Arrays.asList(KEYS).contains(c.param("key"))) {
                return StandInServer.fail(200, FAIL, "unknown setting");
            }
            synchronized (trading) {
                t.switches.put(c.param("key"), number(c.param("value"), 0));
            }
            return s.ok(null);
        });

        // broker white list: the brokers whose accounts may subscribe to this one; BrokerListRequest {id}
        s.route(MAPI, "GET", "/api/v2/strategy/setting/broker-white-list/{index}", c -> {
            Trading.TraderSettings t = of(c);
            JsonArray list = new JsonArray();
            synchronized (trading) {
                for (int id : t.whiteList) {
                    JsonObject o = new JsonObject();
                    o.addProperty("brokerId", String.valueOf(id));
                    o.addProperty("brokerName", trading.broker(id).name);
                    o.addProperty("inWhiteList", true);
                    list.add(o);
                }
            }
            return s.ok(list);
        });
        for (String op : new String[]{"add", "delete"}) {
            s.route(MAPI, "POST", "/api/v2/strategy/setting/broker-white-list/{index}/" + op, c -> {
                Trading.TraderSettings t = of(c);
                int id = number(c.param("id"), 0);
                if (trading.broker(id) == null) {
                    return StandInServer.fail(200, FAIL, "unknown broker");
                }
                synchronized (trading) {
                    t.whiteList.remove(Integer.valueOf(id));
                    if ("add".equals(op)) {
                        t.whiteList.add(id);
                    }
                }
                return s.ok(null);
            });
        }
        // the brokers whose name holds brokerName (any case), one page of them
        s.route(MAPI, "GET", "/api/v1-app/trade/brokers/new/4klist/all", c -> {
            String q = c.param("brokerName").toLowerCase(Locale.ROOT);
            int size = Math.max(1, number(c.param("pageSize"), 1));
            int skip = (Math.max(1, number(c.param("pageIndex"), 1)) - 1) * size;
            JsonArray list = new JsonArray();
            for (Trading.Broker b : trading.brokers()) {
                if (b.name.toLowerCase(Locale.ROOT).contains(q) && skip-- <= 0 && list.size() < size) {
                    JsonObject o = new JsonObject();
                    o.addProperty("brokerId", String.valueOf(b.id));
                    o.addProperty("name", b.name);
                    list.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return s.ok(d);
        });
        follower(s, trading);
    }

    /** A follower's side of a follow: its mode, its risk settings, its status (paused or not). */
    private static void follower(StandInServer s, Trading trading) {
        // GetFollowResponse: the follow of the signed-in user's account accountIndex with trader userId_index
        s.route(MAPI, "GET", "/api/v1-app/trade/follows/{traderKey}", c -> {
            Trading.Follow f = followOf(c, number(c.param("accountIndex"), -1), number(traderKey(c)[0], 0),
                    number(traderKey(c)[1], 0), -1);
            JsonObject o = new JsonObject();
            synchronized (trading) {
                o.addProperty("followerAccountIndex", f.follower.index);
                o.addProperty("strategyType", f.strategyType);
                o.addProperty("followSetting", f.followSetting);
                o.addProperty("direction", f.direction);
            }
            JsonObject d = new JsonObject();
            d.add("follow", o);
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/api/v1-app/risk/controls/{traderKey}", c -> {
            Trading.Follow f = followOf(c, number(c.param("accountIndex"), -1), number(traderKey(c)[0], 0),
                    number(traderKey(c)[1], 0), -1);
            JsonObject d = new JsonObject();
            synchronized (trading) {
                d.add("settings", Subscriptions.riskSettings(trading, f));
            }
            return s.ok(d);
        });
        // an account's public overview: weeks since it was linked
        s.route(MAPI, "GET", "/api/v1-app/trade/accounts/{userId}_{index}/statistics", c -> {
            Trading.Account a = trading.account(number(c.pathParams.get("userId"), 0), number(c.pathParams.get("index"), 0));
            if (a == null) {
                return StandInServer.fail(200, FAIL, "no such account");
            }
            JsonObject d = new JsonObject();
            d.addProperty("weeks", (System.currentTimeMillis() - a.createTime) / (7L * 24 * 3600 * 1000));
            return s.ok(d);
        });
        // FollowStatusModel of follow id on the signed-in user's account
        s.route(MAPI, "GET", "/api/v2/strategy/subscription/follow/{index}", c -> {
            Trading.Follow f = followOf(c, number(c.pathParams.get("index"), -1), -1, -1, number(c.param("id"), 0));
            JsonObject d = new JsonObject();
            synchronized (trading) {
                d.addProperty("status", f.status);
                d.addProperty("StrategyType", f.strategyType);
                d.addProperty("FollowSize", f.followSetting);
            }
            d.addProperty("isButtonEnable", true);
            d.addProperty("isNeedConfirm", false);
            d.addProperty("disableReason", 0);
            return s.ok(d);
        });
        // FollowStatusSetRequest {accountId: the follow's id, status 2 follow | 3 pause}
        s.route(MAPI, "POST", "/api/v2/strategy/subscription/follow/status/{index}", c -> {
            Trading.Follow f = followOf(c, number(c.pathParams.get("index"), -1), -1, -1, number(c.param("accountId"), 0));
            int status = number(c.param("status"), 0);
            if (status != 2 && status != 3) {
                return StandInServer.fail(200, FAIL, "unknown status");
            }
            synchronized (trading) {
                f.status = status;
            }
            return s.ok(null);
        });
        // FollowEditRequest {buyType: the follow's id, ratio, followType 1 lots | 2 ratio | 3 smart, followDirection}
        s.route(MAPI, "POST", "/api/v2/strategy/subscription/follow/{index}", c -> {
            Trading.Follow f = followOf(c, number(c.pathParams.get("index"), -1), -1, -1, number(c.param("buyType"), 0));
            int type = number(c.param("followType"), 0);
            if (type < 1 || type > 3) {
                return StandInServer.fail(200, FAIL, "unknown follow type");
            }
            synchronized (trading) {
                f.strategyType = type;
                f.followSetting = type == 3 ? 0 : Double.parseDouble(c.param("ratio"));
                f.direction = number(c.param("followDirection"), f.direction);
            }
            return s.ok(null);
        });
    }

    /** The follow of the signed-in user's account index, by trader (userId, index) or by id (subId); refused when there is none. */
    private static Trading.Follow followOf(StandInServer.Call c, int index, int traderUserId, int traderIndex, int subId) {
        Accounts.User u = c.requireUser();
        for (Trading.Follow f : c.server.trading.followsOf(u.id, index)) {
            if (f.subId == subId || f.trader.userId == traderUserId && f.trader.index == traderIndex) {
                return f;
            }
        }
        throw new StandInServer.Refusal(StandInServer.fail(200, FAIL, "not following"));
    }

    /** The settings of the signed-in user's account named by the path's index; refused when the user has no such account. */
    private static Trading.TraderSettings of(StandInServer.Call c) {
        Accounts.User u = c.requireUser();
        int index = number(c.pathParams.get("index"), -1);
        if (c.server.trading.account(u.id, index) == null) {
            throw new StandInServer.Refusal(StandInServer.fail(200, FAIL, "no such account"));
        }
        return c.server.trading.traderSettings(u.id, index);
    }

    /** The trader's user id and account index of the path's "userId_index". */
    private static String[] traderKey(StandInServer.Call c) {
        String[] k = c.pathParams.get("traderKey").split("_");
        return k.length == 2 ? k : new String[]{"", ""};
    }

    private static int number(String s, int otherwise) {
        try {
            return (int) Double.parseDouble(s);
        } catch (Exception e) {
            return otherwise;
        }
    }
}
