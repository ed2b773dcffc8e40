// Part of the stand-in for the app's outside server: the server side of one trade websocket connection. It takes
// the app's JSON requests (WebSocketRequest: quote_active, quote_demo_active, signal_active and their deletes) and,
// every half second while subscribed, pushes frames in the shape the app's WebSocketObserver reads: "quote" frames
// (NewSymbolSocketPriceResponse: Identity, Quotes) with the feed's prices of the symbols the account trades and
// holds, and "signal" frames (NewSocketSignalResponse) with the account's asset (balance, equity, floating profit,
// each open order's profit). Everything comes from Trading's state and its feed.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class TradeSocket extends WebSocketListener {

    private static final ScheduledExecutorService TICKS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in trade socket");
        t.setDaemon(true);
        return t;
    });

    private final Trading trading;
    private final Set<Trading.Account> quotes = new LinkedHashSet<>(), signals = new LinkedHashSet<>();
    private boolean demo;
    private WebSocket socket;
    private ScheduledFuture<?> ticking;

    TradeSocket(Trading trading) {
        this.trading = trading;
    }

    @Override
    public synchronized void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
        ticking = TICKS.scheduleWithFixedDelay(this::tick, 200, 500, TimeUnit.MILLISECONDS);
    }

    @Override
    public synchronized void onMessage(WebSocket webSocket, String text) {
        JsonObject request;
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) {
                return;
            }
            request = e.getAsJsonObject();
        } catch (RuntimeException e) {
            return; // the app's keep-alive texts ("", "close") are no requests
        }
        String type = request.has("type") ? request.get("type").getAsString() : "";
        Trading.Account account = null;
        JsonElement identity = request.get("identity");
        if (identity != null && identity.isJsonObject()) {
            JsonObject id = identity.getAsJsonObject();
            account = trading.accountByLogin(id.get("brokerID").getAsInt(), id.get("account").getAsString());
        }
        switch (type) {
            case "quote_demo_active":
                demo = true;
                break;
            case "quote_demo_delete":
                demo = false;
                break;
            case "quote_active":
                add(quotes, account);
                break;
            case "quote_delete":
                quotes.remove(account);
                break;
            case "signal_active":
                add(signals, account);
                break;
            case "signal_delete":
                signals.remove(account);
                break;
            default:
                break; // pause, priority lists and status checks change nothing here
        }
    }

    private static void add(Set<Trading.Account> set, Trading.Account a) {
        if (a != null) {
            set.add(a);
        }
    }

    @Override
    public synchronized void onClosing(WebSocket webSocket, int code, String reason) {
        stop();
        webSocket.close(code, null);
    }

    @Override
    public synchronized void onFailure(WebSocket webSocket, Throwable t, Response response) {
        stop();
    }

    private void stop() {
        if (ticking != null) {
            ticking.cancel(false);
        }
        quotes.clear();
        signals.clear();
        demo = false;
    }

    private synchronized void tick() {
        if (demo) {
            JsonObject id = new JsonObject();
            id.addProperty("Demo", true);
            Set<String> names;
            synchronized (trading) {
                names = new LinkedHashSet<>(trading.demoSymbols);
            }
            send("quote", quotesJson(id, names));
        }
        for (Trading.Account a : quotes) {
            Set<String> names;
            synchronized (trading) {
                names = new LinkedHashSet<>(trading.symbols.keySet());
            }
            for (Trading.Order o : trading.ordersOf(a, true)) {
                names.add(o.symbol);
            }
            send("quote", quotesJson(identity(a), names));
        }
        for (Trading.Account a : signals) {
            JsonObject d = new JsonObject();
            d.add("Identity", identity(a));
            d.add("Asset", asset(a));
            send("signal", d);
        }
    }

    private void send(String type, JsonObject data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("type", type);
        frame.add("data", data);
        socket.send(frame.toString());
    }

    private static JsonObject identity(Trading.Account a) {
        JsonObject id = new JsonObject();
        id.addProperty("Account", a.mt4Account);
        id.addProperty("BrokerID", a.brokerId);
        id.addProperty("Demo", false);
        return id;
    }

    private JsonObject quotesJson(JsonObject identity, Set<String> names) {
        JsonArray list = new JsonArray();
        for (String name : names) {
            list.add(quote(name, trading.price(name)));
        }
        JsonObject d = new JsonObject();
        d.add("Identity", identity);
        d.add("Quotes", list);
        return d;
    }

    private static JsonObject quote(String symbol, double price) {
        JsonObject q = new JsonObject();
        q.addProperty("Symbol", symbol);
        q.addProperty("Ask", price);
        q.addProperty("Bid", price);
        q.addProperty("Digits", Trading.DIGITS);
        q.addProperty("Time", System.currentTimeMillis() / 1000);
        return q;
    }

    /** The account's asset at the feed's prices: equity is balance plus the open orders' floating profit. */
    private JsonObject asset(Trading.Account a) {
        JsonArray positions = new JsonArray();
        double floating = 0, volume = 0, margin = 0;
        for (Trading.Order o : trading.ordersOf(a, true)) {
            double price = trading.price(o.symbol), profit = Trading.profit(o, price);
            floating += profit;
            volume += o.volume;
            margin += Trading.margin(o);
            JsonObject p = new JsonObject();
            p.addProperty("TradeID", o.tradeId);
            p.addProperty("Profit", profit);
            p.add("Quote", quote(o.symbol, price));
            positions.add(p);
        }
        floating = Math.round(floating * 100) / 100.0;
        JsonObject asset = new JsonObject();
        asset.addProperty("Balance", a.balance);
        asset.addProperty("Equity", Math.round((a.balance + floating) * 100) / 100.0);
        asset.addProperty("Profit", floating);
        asset.addProperty("Margin", Math.round(margin * 100) / 100.0);
        asset.addProperty("MarginFree", Math.round((a.balance + floating - margin) * 100) / 100.0);
        asset.addProperty("Volume", Math.round(volume * 100) / 100.0);
        asset.add("PositionAssets", positions);
        return asset;
    }
}
