// Part of the stand-in for the app's outside server: what the user's follows need beyond UserEndpoints: the trade
// socket's connection (accepted, so the app's socket observers learn it is open; it pushes no quotes) and the demo
// symbol list the app loads once it is open (OnlineOrderDataManager), from Trading.demoSymbols and the price feed.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

import static server.StandInServer.TRADE;

final class ProfileEndpoints implements StandInServer.Module {

    @Override
    public void register(StandInServer s) {
        s.route(TRADE, "GET", "/api/v3/trade/ws", c -> new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
        }));
        // ResponsePageCommon<NewSymbolItem>: every symbol at the feed's current price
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
    }
}
