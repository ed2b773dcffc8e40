// Part of the stand-in for the app's outside server: the orders of a MAM product (SocialApi.getMamOrders,
// fields as MamOrderInfo reads them), answered from the orders of the trader's account the product trades on
// (Trading.publishMam).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static server.StandInServer.FAIL;
import static server.StandInServer.MAPI;

final class MamEndpoints implements StandInServer.Module {

    @Override
    public void register(StandInServer s) {
        Trading t = s.trading;

        // orderState 0: the open orders, 1: the closed ones, newest first; lastId is the page (from 1) of pageSize orders
        s.route(MAPI, "GET", "/api/v1-app/mam/product/{productId}/orders", c -> {
            Trading.Account a = t.mamAccount(Long.parseLong(c.pathParams.get("productId")));
            if (a == null) {
                return StandInServer.fail(200, FAIL, "no such product");
            }
            boolean open = "0".equals(c.query("orderState"));
            List<Trading.Order> orders = t.ordersOf(a, open);
            orders.sort((x, y) -> open ? y.tradeId - x.tradeId : y.closeTime != x.closeTime ? y.closeTime - x.closeTime : y.tradeId - x.tradeId);
            int size = Math.max(1, Integer.parseInt(c.query("pageSize")));
            int from = Math.max(0, Integer.parseInt(c.query("lastId")) - 1) * size;
            JsonArray items = new JsonArray();
            for (int i = from; i < Math.min(orders.size(), from + size); i++) {
                items.add(item(t, orders.get(i)));
            }
            JsonObject d = new JsonObject();
            d.add("items", items);
            return s.ok(d);
        });
    }

    /** An open order is valued at the feed's price now. */
    private static JsonObject item(Trading t, Trading.Order o) {
        double price = o.closeTime == 0 ? t.price(o.symbol) : o.closePrice;
        double pips = (o.cmd == 0 ? price - o.openPrice : o.openPrice - price) * Math.pow(10, Trading.DIGITS - 1);
        JsonObject i = new JsonObject();
        i.addProperty("TradeID", o.tradeId);
        i.addProperty("Symbol", o.symbol);
        i.addProperty("Cmd", o.cmd);
        i.addProperty("BrokerLots", o.volume);
        i.addProperty("OpenTime", o.openTime);
        i.addProperty("CloseTime", o.closeTime);
        i.addProperty("SL", (int) o.sl);
        i.addProperty("TP", (int) o.tp);
        i.addProperty("OpenPrice", String.valueOf(o.openPrice));
        i.addProperty("ClosePrice", String.valueOf(price));
        i.addProperty("Profit", o.closeTime == 0 ? Trading.profit(o, price) : o.profit);
        i.addProperty("Pips", Math.round(pips * 10) / 10.0);
        i.addProperty("Swaps", 0);
        i.addProperty("Commission", 0);
        i.addProperty("StandardLots", o.volume);
        i.addProperty("StandardSymbol", o.symbol);
        return i;
    }
}
