// Part of the stand-in for the app's outside server: verification codes, register by mobile or
// e-mail, sign in by password or code, current user, sign out (paths of SocialApi, fields as
// UserNetService and the user presenters send and read them).
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;

import static server.StandInServer.FAIL;
import static server.StandInServer.MAPI;

final class AccountEndpoints implements StandInServer.Module {

    @Override
    public void register(StandInServer s) {
        Accounts accounts = s.accounts;

        // "get code": VerifyCodeBode {type text|voice, action register|login|reset|tobind, areaCode, ...}
        s.route(MAPI, "POST", "/api/v3/auth/action/code", c -> {
            String target = c.query("m");
            if (target == null || target.isEmpty()) {
                return StandInServer.fail(200, FAIL, "mobile or e-mail required");
            }
            accounts.issueCode(target);
            JsonObject d = new JsonObject();
            d.addProperty("isOk", true);
            d.addProperty("isShowVoice", !c.param("areaCode").isEmpty());
            return s.ok(d);
        });
        s.route(MAPI, "POST", "/api/v3/auth/action/code/verify", c -> {
            String target = c.query("m");
            return flag(s, target != null && accounts.checkCode(target, c.param("code"), false));
        });
        s.route(MAPI, "POST", "/api/v3/auth/users/check-exist", c ->
                flag(s, accounts.find(c.param("email")) != null || accounts.find(c.param("mobile")) != null));
        s.route(MAPI, "GET", "/api/v1-app/account/check", c -> flag(s, accounts.find(c.param("emailOrTel")) != null));

        s.route(MAPI, "POST", "/api/v3/auth/sso/register/mobile", c ->
                register(s, c.param("mobile"), "", c.param("nation"), c.param("code"), c.param("password")));
        s.route(MAPI, "POST", "/api/v3/auth/sso/register/email", c ->
                register(s, "", c.param("email"), "", c.param("code"), c.param("password")));

        s.route(MAPI, "POST", "/api/v3/auth/sso/login-password", c -> {
            Accounts.User u = accounts.find(c.param("account"));
            if (u == null || !u.password.equals(c.param("password"))) {
                return StandInServer.fail(200, FAIL, "wrong account or password");
            }
            return signedIn(s, u);
        });
        s.route(MAPI, "POST", "/api/v3/auth/sso/login-code", c -> {
            String mobile = c.param("mobile");
            Accounts.User u = accounts.find(mobile);
            if (u == null) {
                return StandInServer.fail(200, FAIL, "account not registered");
            }
            if (!accounts.checkCode(mobile, c.param("code"), true)) {
                return StandInServer.fail(200, FAIL, "wrong verification code");
            }
            return signedIn(s, u);
        });

        // picture code (CaptchaImageView): a PNG of a code issued for the Token; the code is kept under "captcha:" + Token
        s.route(MAPI, "GET", "/api/v1-app/auth/captcha", c -> {
            String token = c.query("Token");
            if (token == null || token.isEmpty()) {
                token = java.util.UUID.randomUUID().toString().replace("-", "");
            }
            JsonObject d = new JsonObject();
            d.addProperty("token", token);
            d.addProperty("image", java.util.Base64.getEncoder().encodeToString(captchaPng(accounts.issueCode("captcha:" + token))));
            return s.ok(d);
        });

        s.route(MAPI, "GET", "/api/v1-app/me/info", c -> {
            Accounts.User u = c.requireUser();
            JsonObject o = userJson(u, null);
            o.addProperty("createTime", String.valueOf(u.createTime / 1000)); // CurrentUserInfo's is read as seconds
            return s.ok(o);
        });
        // AreaNameBean: the service area the user is in now, named by the country of the area last saved
        s.route(MAPI, "GET", "/api/v1-app/common/pop/detail", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("socialServiceAreaName", c.requireUser().country);
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/api/v4/social/audit/rights", c -> {
            JsonObject d = new JsonObject();
            // the start asks before anyone signs in: a caller without a token has no rights
            d.add("rights", new com.google.gson.Gson().toJsonTree(c.token() == null ? new java.util.ArrayList<Integer>() : c.requireUser().rights));
            return s.ok(d);
        });
        // second register step (SetNickNameRequest) and profile edits (UpdateUserInfo): only the fields sent change
        s.route(MAPI, "POST", "/api/v3/auth/users/nickname-avatar", c -> {
            Accounts.User u = c.requireUser();
            synchronized (accounts) {
                u.nickName = c.param("nickname");
                if (!c.param("avatar").isEmpty()) {
                    u.avatar = c.param("avatar");
                }
            }
            return flag(s, true);
        });
        s.route(MAPI, "POST", "/api/v1-app/me/info", c -> {
            Accounts.User u = c.requireUser();
            synchronized (accounts) {
                if (!c.param("gender").isEmpty()) {
                    u.gender = Integer.parseInt(c.param("gender"));
                }
                if (!c.param("intro").isEmpty()) {
                    u.introduction = c.param("intro");
                }
                if (!c.param("countryValue").isEmpty()) { // an area save (LocationModifyActivity) sends all three levels
                    u.countryCode = Long.parseLong(c.param("country"));
                    u.country = c.param("countryValue");
                    u.province = c.param("provinceValue");
                    u.city = c.param("cityValue");
                }
            }
            // the profile editors read a flag back
            return flag(s, true);
        });
        // reset password (ForgetPasswordRequest): the code issued to the account must match
        s.route(MAPI, "POST", "/api/v3/auth/users/password/new", c -> {
            Accounts.User u = accounts.find(c.param("account"));
            if (u == null || !accounts.checkCode(c.param("account"), c.param("code"), true)) {
                return StandInServer.fail(200, FAIL, "wrong account or verification code");
            }
            synchronized (accounts) {
                u.password = c.param("password");
            }
            return flag(s, true);
        });

        s.route(MAPI, "POST", "/api/v3/auth/sso/logout", c -> {
            c.requireUser();
            accounts.signOut(c.token());
            return flag(s, true);
        });
        s.route(MAPI, "POST", "/api/v1-app/auth/signout", c -> {
            c.requireUser();
            accounts.signOut(c.token());
            return s.ok(null);
        });
    }

    static MockResponse flag(StandInServer s, boolean flag) {
        JsonObject d = new JsonObject();
        d.addProperty("flag", flag);
        return s.ok(d);
    }

    private static MockResponse register(StandInServer s, String mobile, String email, String nation,
                                         String code, String password) {
        String target = mobile.isEmpty() ? email : mobile;
        if (target.isEmpty() || password.isEmpty()) {
            return StandInServer.fail(200, FAIL, "account and password required");
        }
        synchronized (s.accounts) {
            if (s.accounts.find(target) != null) {
                return StandInServer.fail(200, FAIL, "account already registered");
            }
            if (!s.accounts.checkCode(target, code, true)) {
                return StandInServer.fail(200, FAIL, "wrong verification code");
            }
            return signedIn(s, s.accounts.create(mobile, email, nation, password));
        }
    }

    /** LoginResponse {user: UserModel with token}, and the USER_TOKEN cookie TokenInterceptor can read. */
    private static MockResponse signedIn(StandInServer s, Accounts.User u) {
        String token = s.accounts.signIn(u);
        JsonObject d = new JsonObject();
        d.add("user", userJson(u, token));
        return s.ok(d).addHeader("Set-Cookie", "USER_TOKEN=" + token + "; Path=/");
    }

    /** The fields UserModel and CurrentUserInfo share (User.kt copies them); token only for UserModel. */
    static JsonObject userJson(Accounts.User u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("userName", u.mobile.isEmpty() ? u.email : u.mobile);
        o.addProperty("nickName", u.nickName);
        o.addProperty("realName", "");
        o.addProperty("avatar", u.avatar);
        o.addProperty("avatarThumbnail", u.avatar);
        o.addProperty("birthday", "0"); // seconds; 0 is "not set"
        o.addProperty("accountMobile", u.mobile);
        o.addProperty("accountEmail", u.email);
        o.addProperty("isMobileVerified", !u.mobile.isEmpty());
        o.addProperty("isEmailVerified", !u.email.isEmpty());
        o.addProperty("gender", u.gender);
        o.addProperty("bloodGroup", 0);
        o.addProperty("nation", u.nation);
        o.addProperty("address", "");
        o.addProperty("idNO", "");
        o.addProperty("idType", u.idType);
        o.addProperty("introduction", u.introduction);
        o.addProperty("bankName", "");
        o.addProperty("bankAccount", "");
        o.addProperty("bankAddress", "");
        o.addProperty("accountRole", u.accountRole);
        o.addProperty("certifications", "");
        o.addProperty("certLayout", 0);
        o.addProperty("remark", "");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        o.addProperty("createTime", f.format(new Date(u.createTime)));
        o.addProperty("countryCode", u.countryCode);
        o.addProperty("countryValue", u.country);
        o.addProperty("provinceValue", u.province);
        o.addProperty("cityValue", u.city);
        // the service area the app compares a chosen country with: cn for 86, tw for 886, en for the rest
        o.addProperty("serviceArea", "86".equals(u.nation) ? "cn" : "886".equals(u.nation) ? "tw" : "en");
        if (token != null) {
            o.addProperty("token", token);
        }
        return o;
    }

    /** Digits 0-9 on a 3x5 grid, rows top to bottom. */
    private static final String[] GLYPHS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001010010010", "111101111101111", "111101111001111"};

    /** The code drawn in dark cells on a light ground, each digit shifted a little and sprinkled with noise. */
    static byte[] captchaPng(String code) throws java.io.IOException {
        int cell = 6, w = code.length() * 4 * cell + 2 * cell, h = 9 * cell;
        java.util.Random r = new java.util.Random();
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, r.nextInt(12) == 0 ? 0xb0b0b0 : 0xf4f4f4);
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String g = GLYPHS[code.charAt(i) - '0'];
            int left = cell + i * 4 * cell + r.nextInt(cell), top = 2 * cell + r.nextInt(cell) - cell / 2;
            for (int b = 0; b < 15; b++) {
                if (g.charAt(b) == '1') {
                    for (int y = 0; y < cell; y++) {
                        for (int x = 0; x < cell; x++) {
                            img.setRGB(left + b % 3 * cell + x, top + b / 3 * cell + y, 0x203060);
                        }
                    }
                }
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
