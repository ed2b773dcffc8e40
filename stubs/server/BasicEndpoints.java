// Part of the stand-in for the app's outside server: what basiclib's shared pieces call (push taps).
package server;

import static server.StandInServer.MAPI;

final class BasicEndpoints implements StandInServer.Module {

    /** Push event types (PushClickHandleActivity) to the notice key they count: comments, praise, mentions. */
    private static final String[] NOTICE_KEY_OF_EVENT = {null, "c", "p", "c", "a"};

    @Override
    public void register(StandInServer s) {
        // The tapped push's kind is read: its unread count is cleared.
        s.route(MAPI, "POST", "/api/v1-app/common/notification/msg", c -> {
            Accounts.User u = c.requireUser();
            String type = c.param("type");
            for (int i = 1; i < NOTICE_KEY_OF_EVENT.length; i++) {
                if (type.equals(String.valueOf(i))) {
                    u.unread.remove(NOTICE_KEY_OF_EVENT[i]);
                }
            }
            return s.ok(null);
        });
    }
}
