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

        s.route(MAPI, "GET", "/api/v1-app/me/info", c -> s.ok(userJson(c.requireUser(), null)));
        // second register step (SetNickNameRequest) and profile edits (UpdateUserInfo): only the fields sent change
        s.route(MAPI, "POST", "/api/v3/auth/users/nickname-avatar", c -> {
            Accounts.User u = c.requireUser();
            synchronized (accounts) {
                u.nickName = c.param("nickname");
                u.avatar = c.param("avatar");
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
            }
            return s.ok(userJson(u, null));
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

    private static MockResponse flag(StandInServer s, boolean flag) {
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
        o.addProperty("birthday", "");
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
        if (token != null) {
            o.addProperty("token", token);
        }
        return o;
    }
}
