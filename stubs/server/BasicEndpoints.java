// Part of the stand-in for the app's outside server: what basiclib's shared pieces and the app root call
// (push taps, picture upload and the pictures served back; the screenshot share's posts and pictures are kept in Social).
package server;

import static server.StandInServer.MAPI;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

public final class BasicEndpoints implements StandInServer.Module {

    /** Push event types (PushClickHandleActivity) to the notice key they count: comments, praise, mentions. */
    private static final String[] NOTICE_KEY_OF_EVENT = {null, "c", "p", "c", "a"};

    /** The posts saved on server s (Social, which SocialEndpoints fills), each the app's request with the poster's "userId" added. */
    public static List<JsonObject> posts(StandInServer s) {
        List<JsonObject> list = new ArrayList<>();
        for (Social.Post p : s.social.posts(p -> true)) {
            list.add(0, p.request);
        }
        return list;
    }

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

        // A post's picture: its file part is kept and served at an address of its own, which is returned.
        s.route(MAPI, "POST", "/api/v1-app/social2/file/upload", c -> {
            Accounts.User u = c.requireUser();
            long size = c.request.getBodySize();
            if (size <= 0) {
                return StandInServer.fail(200, StandInServer.FAIL, "no file");
            }
            String name = "u" + u.id + "-" + System.nanoTime() + ".jpg";
            s.social.keepPicture(name, UserEndpoints.firstPart(c.request.getBody().clone().readByteArray()));
            JsonObject d = new JsonObject();
            d.addProperty("url", "https://" + c.host + "/social/" + name);
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/social/{name}", c -> picture(s.social.picture(c.pathParams.get("name"))));
    }

    /** A kept picture, with the content type its bytes show; 404 when none is kept. Also answers the ads' pictures (StartEndpoints). */
    static MockResponse picture(byte[] picture) throws java.io.IOException {
        if (picture == null) {
            return StandInServer.fail(404, 404, "no such picture");
        }
        String type = java.net.URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(picture));
        return new MockResponse().setHeader("Content-Type", type == null ? "application/octet-stream" : type).setBody(new Buffer().write(picture));
    }
}
