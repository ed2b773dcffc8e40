// Part of the stand-in for the app's outside server: what basiclib's routing, IM links and Google Play page purchases
// call (is a user a brand, join a group by its share token, the server check of a purchase).
package server;

import static server.StandInServer.MAPI;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class RoutingEndpoints implements StandInServer.Module {

    /** Body code of a join refused until the user has bound a phone. */
    public static final int BIND_PHONE_FIRST = 87010060;

    /** A chat group that can be joined by its share token. */
    public static final class Group {
        public final String id, token;
        public final int limit;
        public final boolean approval;
        public final Set<Integer> members = new LinkedHashSet<>();
        public final Set<Integer> applicants = new LinkedHashSet<>();
        /** What the chat screens show of it (Chats): owner and managers, a super group, recommendation category, notice. */
        public String name = "", icon = "", introduction = "", category = "", announcement = "";
        public int owner, announcedBy;
        public long announcedAt;
        public boolean special;
        public final Set<Integer> managers = new LinkedHashSet<>();

        public Group(String id, String token, int limit, boolean approval) {
            this.id = id;
            this.token = token;
            this.limit = limit;
            this.approval = approval;
        }
    }

    /** What one server knows: brand users, the topics they own, groups, and the purchase checks it was asked for. */
    public static final class State {
        public final Set<Integer> brandUsers = new LinkedHashSet<>();
        public final Map<Integer, Integer> topicOwners = new HashMap<>();
        public final Map<String, Group> groups = new HashMap<>();
        public final List<JsonObject> purchaseChecks = new ArrayList<>();
    }

    private static final Map<StandInServer, State> STATES = new WeakHashMap<>();

    public static State state(StandInServer s) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(s, k -> new State());
        }
    }

    @Override
    public void register(StandInServer s) {
        // A trader id, or a topic owned by a brand user, names that brand user
        s.route(MAPI, "GET", "/api/v4/brand/is-brand-user", c -> {
            c.requireUser();
            State st = state(s);
            int userId = Integer.parseInt(c.param("userId"));
            Integer owner = st.topicOwners.get(Integer.parseInt(c.param("topicId")));
            int brand = st.brandUsers.contains(userId) ? userId : owner != null ? owner : 0;
            JsonObject d = new JsonObject();
            d.addProperty("brandUser", brand != 0);
            d.addProperty("userId", brand);
            return s.ok(d);
        });

        // Join by share token: status 1 waits for the owner, 2 the group is full, 0 joined
        s.route(MAPI, "GET", "/api/v4/im/group/join", c -> {
            Accounts.User u = c.requireUser();
            Group g = null;
            for (Group each : state(s).groups.values()) {
                if (each.token.equals(c.param("Link"))) {
                    g = each;
                }
            }
            if (g == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "unknown group");
            }
            if (u.mobile.isEmpty()) {
                return StandInServer.fail(200, BIND_PHONE_FIRST, "bind a phone first");
            }
            String status = Chats.join(s, g, u, false);
            JsonObject d = new JsonObject();
            d.addProperty("status", status);
            d.addProperty("groupId", g.id);
            return s.ok(d);
        });

        // No store stands behind this server, so no purchase is ever confirmed; each check asked for is kept
        s.route(MAPI, "POST", "/api/v1-app/pay/google/verify", c -> {
            c.requireUser();
            State st = state(s);
            synchronized (st.purchaseChecks) {
                st.purchaseChecks.add(c.json().deepCopy());
            }
            return StandInServer.fail(200, StandInServer.FAIL, "purchase not found");
        });
    }
}
