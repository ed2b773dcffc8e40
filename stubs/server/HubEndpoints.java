// Part of the stand-in for the app's outside server: the SignalR push hub of ActiveValueSocket (negotiate, then a
// websocket speaking the JSON hub protocol). Events wait in the server's state until the user's connection takes them.
package server;

import static server.StandInServer.PUSH;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

public final class HubEndpoints implements StandInServer.Module {

    /** SignalR's record separator, which ends every message of its JSON hub protocol. */
    private static final char RS = 0x1e;

    /** Per server and user: open hub connections (after the protocol handshake) and events not yet delivered. */
    private static final class Hub {
        final Map<Integer, List<WebSocket>> sockets = new HashMap<>();
        final Map<Integer, List<String>> pending = new HashMap<>();
    }

    private static final Map<StandInServer, Hub> HUBS = new WeakHashMap<>();

    private static Hub hub(StandInServer s) {
        synchronized (HUBS) {
            return HUBS.computeIfAbsent(s, k -> new Hub());
        }
    }

    private static List<WebSocket> socketsOf(StandInServer s, int userId) {
        return hub(s).sockets.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** True while the user holds a hub connection that finished its handshake. */
    public static boolean onHub(StandInServer s, int userId) {
        synchronized (HUBS) {
            return !socketsOf(s, userId).isEmpty();
        }
    }

    /**
     * An event of the server for the user, as the hub's "Send" method carries it: its SignalRType and Content.
     * It goes out on the user's open connections, else it waits for the next one.
     */
    public static void send(StandInServer s, int userId, int signalRType, JsonObject content) {
        JsonObject event = new JsonObject();
        event.addProperty("SignalRType", signalRType);
        event.addProperty("Content", content.toString());
        JsonObject message = new JsonObject();
        message.addProperty("type", 1);
        message.addProperty("target", "Send");
        JsonArray arguments = new JsonArray();
        arguments.add(event.toString());
        message.add("arguments", arguments);
        String text = message.toString() + RS;
        synchronized (HUBS) {
            List<WebSocket> sockets = socketsOf(s, userId);
            if (sockets.isEmpty()) {
                hub(s).pending.computeIfAbsent(userId, k -> new ArrayList<>()).add(text);
            }
            for (WebSocket socket : sockets) {
                socket.send(text);
            }
        }
    }

    private static void drop(StandInServer s, int userId, WebSocket socket) {
        synchronized (HUBS) {
            socketsOf(s, userId).remove(socket);
        }
    }

    @Override
    public void register(StandInServer s) {
        s.route(PUSH, "POST", "/signalr/negotiate", c -> {
            c.requireUser();
            JsonObject websockets = new JsonObject();
            websockets.addProperty("transport", "WebSockets");
            JsonArray formats = new JsonArray();
            formats.add("Text");
            websockets.add("transferFormats", formats);
            JsonArray transports = new JsonArray();
            transports.add(websockets);
            JsonObject d = new JsonObject();
            d.addProperty("connectionId", "c" + System.nanoTime());
            d.add("availableTransports", transports);
            return StandInServer.json(200, d);
        });
        s.route(PUSH, "GET", "/signalr", c -> {
            Accounts.User u = c.requireUser();
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onMessage(WebSocket socket, String text) {
                    // The first message is the handshake ({"protocol":"json",...}), answered with an empty object;
                    // the events waiting for the user follow.
                    if (text.contains("\"protocol\"")) {
                        socket.send("{}" + RS);
                        synchronized (HUBS) {
                            socketsOf(s, u.id).add(socket);
                            List<String> waiting = hub(s).pending.remove(u.id);
                            if (waiting != null) {
                                waiting.forEach(socket::send);
                            }
                        }
                    }
                }

                @Override
                public void onClosing(WebSocket socket, int code, String reason) {
                    drop(s, u.id, socket);
                    socket.close(1000, null);
                }

                @Override
                public void onFailure(WebSocket socket, Throwable t, Response response) {
                    drop(s, u.id, socket);
                }
            });
        });
    }
}
