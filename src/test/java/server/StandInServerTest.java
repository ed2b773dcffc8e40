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
        Request.Builder b = new Request.Builder().url(MAPI + path);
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

    @Test
    public void registerLogInAndReadCurrentUser() throws Exception {
        String mobile = "13800000001";
        assertEquals(0, call("/api/v3/auth/action/code?m=" + mobile, "{\"areaCode\":\"86\",\"action\":\"register\"}", null)
                .get("code").getAsInt());
        String code = server.accounts.codeFor(mobile);
        String wrong = code.equals("000000") ? "111111" : "000000";
        String reg = "{\"mobile\":\"" + mobile + "\",\"nation\":86,\"password\":\"pw\",\"platform\":\"android\",\"code\":\"";
        assertNotEquals(0, call("/api/v3/auth/sso/register/mobile", reg + wrong + "\"}", null).get("code").getAsInt());
        assertEquals(0, call("/api/v3/auth/sso/register/mobile", reg + code + "\"}", null).get("code").getAsInt());

        JsonObject login = call("/api/v3/auth/sso/login-password",
                "{\"account\":\"" + mobile + "\",\"password\":\"pw\",\"nation\":86,\"remember\":true}", null);
        String token = login.getAsJsonObject("data").getAsJsonObject("user").get("token").getAsString();

        JsonObject me = call("/api/v1-app/me/info", null, token);
        assertEquals(0, me.get("code").getAsInt());
        assertEquals(mobile, me.getAsJsonObject("data").get("accountMobile").getAsString());
    }

    @Test
    public void unknownTokenGetsTheExpiredAnswer() throws Exception {
        assertEquals(StandInServer.TOKEN_EXPIRED, call("/api/v1-app/me/info", null, "nosuchtoken").get("code").getAsInt());
        assertEquals(401, call("/api/v1-app/me/info", null, null).get("http").getAsInt());
    }
}
