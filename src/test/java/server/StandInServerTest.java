package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class StandInServerTest {

    private static final String MAPI = "https://mapi.api-host.example";
    private static final OkHttpClient client = new OkHttpClient();
    private static StandInServer server;

    @BeforeClass
    public static void up() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void down() {
        StandInServer.stop();
    }

    private static JsonObject call(String path, String json, String token) throws Exception {
        Request.Builder b = new Request.Builder().url(path.startsWith("/") ? MAPI + path : path);
        if (json != null) {
            b.post(RequestBody.create(MediaType.get("application/json; charset=UTF-8"), json));
        }
        if (token != null) {
            b.header("Authorization", "Bearer " + token);
        }
        try (Response r = client.newCall(b.build()).execute()) {
            JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
            o.addProperty("http", r.code());
            return o;
        }
    }

    private static String signUp(String mobile) throws Exception {
        call("/api/v3/auth/action/code?m=" + mobile, "{\"areaCode\":\"86\",\"action\":\"register\"}", null);
        String reg = "{\"mobile\":\"" + mobile + "\",\"nation\":86,\"password\":\"pw\",\"code\":\"" + server.accounts.codeFor(mobile) + "\"}";
        JsonObject r = call("/api/v3/auth/sso/register/mobile", reg, null);
        assertEquals(0, r.get("code").getAsInt());
        assertNotEquals("a code is accepted once", 0, call("/api/v3/auth/sso/register/mobile", reg, null).get("code").getAsInt());
        return r.getAsJsonObject("data").getAsJsonObject("user").get("token").getAsString();
    }

    @Test
    public void aCodeLogsInOnce() throws Exception {
        String mobile = "13800000001";
        signUp(mobile);
        call("/api/v3/auth/action/code?m=" + mobile, "{\"areaCode\":\"86\",\"action\":\"login\"}", null);
        String login = "{\"mobile\":\"" + mobile + "\",\"code\":\"" + server.accounts.codeFor(mobile) + "\"}";
        assertEquals(0, call("/api/v3/auth/sso/login-code", login, null).get("code").getAsInt());
        assertNotEquals(0, call("/api/v3/auth/sso/login-code", login, null).get("code").getAsInt());
    }

    @Test
    public void anotherUsersAccountIsRefused() throws Exception {
        String owner = signUp("13800000002"), other = signUp("13800000003");
        int uid = server.accounts.byToken(owner).id;
        server.trading.link(server.accounts.byId(uid), 3, "B", "", "900001", 100);
        String path = "https://online.api-host.example/trade/v1/users/" + uid + "/accounts/1/positions";
        assertEquals(0, call(path, "{}", owner).get("code").getAsInt());
        assertNotEquals(0, call(path, "{}", other).get("code").getAsInt());
    }

    @Test
    public void unknownTokenGetsTheExpiredAnswer() throws Exception {
        assertEquals(StandInServer.TOKEN_EXPIRED, call("/api/v1-app/me/info", null, "nosuchtoken").get("code").getAsInt());
        assertEquals(401, call("/api/v1-app/me/info", null, null).get("http").getAsInt());
    }
}
