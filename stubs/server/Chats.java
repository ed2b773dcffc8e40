// Part of the stand-in for the app's outside server: the chat side's state (each user's chat token, message limits,
// the customer-service account, secretary tips) and what the in-process IM stand-in (com.netease.nimlib.standin.ImServer,
// the same JVM) is told of the server's state: users' chat accounts and cards, the token a chat signs in with, and
// every group (RoutingEndpoints.Group) as a team with its members and their roles. A user's chat account is their id.
package server;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.standin.ImServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

public final class Chats {

    /** Messages one may send to a user who does not follow one back (a rule of the stand-in); the limit's desc tells it. */
    public static final int FREE_MESSAGES = 3;

    public static final class State {
        final Map<Integer, String> imTokens = new HashMap<>();
        /** "from>to": the messages one user sent another that counted against the limit. */
        final Map<String, Integer> sent = new HashMap<>();
        /** The chat account the app shows as customer service ("" when none). */
        public String customerService = "";
        /** A user's secretary tips (MyTipsResponse JSON), newest last. */
        public final Map<Integer, List<JsonObject>> tips = new HashMap<>();
        int nextGroup = 100000;
    }

    private static final Map<StandInServer, State> STATES = new WeakHashMap<>();

    public static State state(StandInServer s) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(s, k -> new State());
        }
    }

    public static String imId(Accounts.User u) {
        return String.valueOf(u.id);
    }

    /** Tells the IM a user's card: name, avatar, introduction, and the user's id and role in the extension. */
    static void card(Accounts.User u) {
        ImServer.get().putUser(imId(u), u.nickName, u.avatar, u.introduction,
                "{\"uid\":\"" + u.id + "\",\"account_role\":\"" + u.accountRole + "\"}");
    }

    /** The token u's chat signs in with: issued once, and registered with the IM. */
    static String token(StandInServer s, Accounts.User u) {
        State st = state(s);
        String t;
        synchronized (st) {
            t = st.imTokens.computeIfAbsent(u.id, k -> UUID.randomUUID().toString());
        }
        ImServer.get().registerToken(imId(u), t);
        card(u);
        return t;
    }

    /** Creates a group owned by owner with its first members (the server's operators do; a test stands in for them) and its team in the IM. */
    public static RoutingEndpoints.Group createGroup(StandInServer s, Accounts.User owner, String name, int limit, boolean approval,
                                                     Accounts.User... members) {
        State st = state(s);
        String id;
        synchronized (st) {
            id = String.valueOf(++st.nextGroup);
        }
        RoutingEndpoints.Group g = new RoutingEndpoints.Group(id, "t" + id, limit, approval);
        g.name = name;
        g.owner = owner.id;
        g.members.add(owner.id);
        for (Accounts.User m : members) {
            g.members.add(m.id);
        }
        synchronized (RoutingEndpoints.state(s).groups) {
            RoutingEndpoints.state(s).groups.put(id, g);
        }
        mirror(s, g);
        return g;
    }

    public static RoutingEndpoints.Group group(StandInServer s, String id) {
        synchronized (RoutingEndpoints.state(s).groups) {
            return id == null ? null : RoutingEndpoints.state(s).groups.get(id);
        }
    }

    public static List<RoutingEndpoints.Group> groups(StandInServer s) {
        synchronized (RoutingEndpoints.state(s).groups) {
            return new ArrayList<>(RoutingEndpoints.state(s).groups.values());
        }
    }

    /** Whether u owns or manages g. */
    static boolean manages(RoutingEndpoints.Group g, int userId) {
        synchronized (g) {
            return g.owner == userId || g.managers.contains(userId);
        }
    }

    /** Makes the IM's team of g what the server holds: its name, icon and kind, its members and their roles. */
    public static void mirror(StandInServer s, RoutingEndpoints.Group g) {
        ImServer im = ImServer.get();
        Set<Integer> members;
        String owner;
        synchronized (g) {
            members = new LinkedHashSet<>(g.members);
            owner = g.owner == 0 ? null : String.valueOf(g.owner);
        }
        im.putTeam(g.id, g.name, g.icon, owner, "{\"group_id\":\"" + g.id + "\",\"special\":\"" + (g.special ? 1 : 0) + "\"}");
        for (TeamMember m : im.teamMembers(g.id)) {
            if (!members.contains(Integer.parseInt(m.getAccount()))) {
                im.removeTeamMember(g.id, m.getAccount());
            }
        }
        for (int id : members) {
            Accounts.User u = s.accounts.byId(id);
            if (u != null) {
                card(u);
            }
            TeamMemberType type = id == g.owner ? TeamMemberType.Owner : manages(g, id) ? TeamMemberType.Manager : TeamMemberType.Normal;
            TeamMember now = im.queryTeamMemberBlock(g.id, String.valueOf(id));
            if (now == null || now.getType() != type) {
                im.addTeamMember(g.id, String.valueOf(id), type, null);
            }
        }
    }

    /**
     * u asks to join g, invited by the invitation or not: 0 joined (or already in), 1 waits for a manager's
     * consent, 2 the group is full. An invitation or a group without consent lets u in at once.
     */
    static String join(StandInServer s, RoutingEndpoints.Group g, Accounts.User u, boolean invited) {
        String status;
        synchronized (g) {
            if (g.members.contains(u.id)) {
                status = "0";
            } else if (g.members.size() >= g.limit) {
                status = "2";
            } else if (g.approval && !invited) {
                g.applicants.add(u.id);
                status = "1";
            } else {
                g.members.add(u.id);
                g.applicants.remove(u.id);
                status = "0";
            }
        }
        mirror(s, g);
        return status;
    }

    /** Counts a message from one user to another against the limit; true while one was left. */
    static boolean countMessage(StandInServer s, int from, int to) {
        State st = state(s);
        synchronized (st) {
            int n = st.sent.getOrDefault(from + ">" + to, 0);
            st.sent.put(from + ">" + to, n + 1);
            return n < FREE_MESSAGES;
        }
    }

    /** Messages from one user to another still allowed: -1 (no limit) once the addressee follows back. */
    static int messagesLeft(StandInServer s, int from, int to) {
        if (follows(s, to, from)) {
            return -1;
        }
        State st = state(s);
        synchronized (st) {
            return Math.max(0, FREE_MESSAGES - st.sent.getOrDefault(from + ">" + to, 0));
        }
    }

    static boolean follows(StandInServer s, int follower, int followed) {
        synchronized (s.accounts) {
            return s.accounts.follows.getOrDefault(follower, java.util.Collections.emptySet()).contains(followed);
        }
    }

    /** 0 none, 1 me follows other, 2 other follows me, 3 both (the relation status of the IM user lists). */
    static int relation(StandInServer s, int me, int other) {
        return (follows(s, me, other) ? 1 : 0) + (follows(s, other, me) ? 2 : 0);
    }
}
