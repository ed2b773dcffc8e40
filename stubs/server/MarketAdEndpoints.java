// Part of the stand-in for the app's outside server: the market screen's advertisement. The stand-in publishes no
// advertising, so the ad answers without image or link (the screen then hides its ad).
package server;

import com.google.gson.JsonObject;

import static server.StandInServer.MAPI;

final class MarketAdEndpoints implements StandInServer.Module {

    @Override
    public void register(StandInServer s) {
        s.route(MAPI, "GET", "/api/v1-app/other/ad", c -> s.ok(new JsonObject()));
    }
}
