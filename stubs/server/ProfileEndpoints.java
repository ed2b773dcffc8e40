// Part of the stand-in for the app's outside server: what the user's follows need beyond UserEndpoints: the trade
// socket's connection (TradeSocket: the feed's quotes and the account's asset as the app subscribes them) and the demo
// symbol list the app loads once it is open (OnlineOrderDataManager), from Trading.demoSymbols and the price feed;
// the users the user follows (social2 attentions), from Accounts.follows.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

import static server.StandInServer.MAPI;
import static server.StandInServer.TRADE;

final class ProfileEndpoints implements StandInServer.Module {

    @Override
    public void register(StandInServer s) {
        s.route(TRADE, "GET", "/api/v3/trade/ws", c -> new MockResponse().withWebSocketUpgrade(new TradeSocket(s.trading)));
        // ResponsePageCommon<NewSymbolItem>: every symbol at the feed's current price, with its day's open
        s.route(TRADE, "GET", "/trade/v1/users/{userId}/accounts/{accountIndex}/symbols/demo", c -> {
            JsonArray list = new JsonArray();
            synchronized (s.trading) {
                for (String name : s.trading.demoSymbols) {
                    double price = s.trading.price(name);
                    JsonObject o = new JsonObject();
                    o.addProperty("Symbol", name);
                    o.addProperty("StandardSymbol", name);
                    o.addProperty("Ask", price);
                    o.addProperty("Bid", price);
                    o.addProperty("Open", SymbolEndpoints.dayOpen(s.trading, name));
                    o.addProperty("Digits", 5);
                    o.addProperty("ShowEnable", true);
                    o.addProperty("TradeEnable", true);
                    o.addProperty("OpenEnable", true);
                    o.addProperty("CloseEnable", true);
                    list.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("total", list.size());
            d.addProperty("pageSize", list.size());
            d.add("list", list);
            return s.ok(d);
        });
            // ResponsePage2<GetMyAttentionResponse>: the users the signed-in user follows, filtered by nickname
        s.route(MAPI, "GET", "/api/v1-app/social2/me/attentions", c -> {
            Accounts.User me = c.requireUser();
            int index = Math.max(1, number(c.param("pageIndex"), 1)), size = Math.max(1, number(c.param("pageSize"), 15));
            String name = c.param("name");
            JsonArray items = new JsonArray();
            synchronized (s.accounts) {
                for (int id : s.accounts.follows.getOrDefault(me.id, java.util.Collections.emptySet())) {
                    Accounts.User u = s.accounts.byId(id);
                    if (u != null && u.nickName.contains(name)) {
                        items.add(attention(s.accounts, me, u));
                    }
                }
            }
            JsonArray page = new JsonArray();
            for (int i = (index - 1) * size; i < Math.min(items.size(), index * size); i++) {
                page.add(items.get(i));
            }
            JsonObject d = new JsonObject();
            d.addProperty("count", items.size());
            d.add("Items", page);
            return s.ok(d);
        });
        // Response<CommentSocial2Response>: follows toUserId, or unfollows when already following
        s.route(MAPI, "PUT", "/api/v1-app/social2/attention/deal", c -> {
            Accounts.User me = c.requireUser();
            int to = number(c.param("toUserId"), 0);
            if (to == me.id || s.accounts.byId(to) == null) {
                return StandInServer.fail(200, 1, "no such user");
            }
            boolean following;
            synchronized (s.accounts) {
                java.util.Set<Integer> mine = s.accounts.follows.computeIfAbsent(me.id, k -> new java.util.LinkedHashSet<>());
                following = mine.add(to) || !mine.remove(to);
            }
            JsonObject d = new JsonObject();
            d.addProperty("result", true);
            d.addProperty("objectId", to);
            d.addProperty("text", following ? "followed" : "unfollowed");
            return s.ok(d);
        });
    }

    private static int number(String v, int otherwise) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** One GetMyAttentionResponse: the followed user's social card and both directions of the follow. */
    private static JsonObject attention(Accounts accounts, Accounts.User me, Accounts.User u) {
        JsonObject base = new JsonObject();
        base.addProperty("UserId", u.id);
        base.addProperty("NickName", u.nickName);
        base.addProperty("AccountRole", u.accountRole);
        base.addProperty("UserIntro", u.introduction);
        base.addProperty("HeadImg", u.avatar);
        int fans = 0;
        for (java.util.Set<Integer> f : accounts.follows.values()) {
            fans += f.contains(u.id) ? 1 : 0;
        }
        JsonObject info = new JsonObject();
        info.add("baseInfo", base);
        info.addProperty("attentionCount", accounts.follows.getOrDefault(u.id, java.util.Collections.emptySet()).size());
        info.addProperty("fansCount", fans);
        JsonObject o = new JsonObject();
        o.add("userInfo", info);
        o.addProperty("attentionHe", accounts.follows.getOrDefault(me.id, java.util.Collections.emptySet()).contains(u.id));
        o.addProperty("attentionMe", accounts.follows.getOrDefault(u.id, java.util.Collections.emptySet()).contains(me.id));
        return o;
    }
}
