// Part of the stand-in for the app's outside server: what the user module's screens call beyond
// AccountEndpoints (SMS and e-mail codes, reset and bind, avatar and nickname, the mine tab,
// settings, trading and push settings, third-party links, followed symbols, strategy, notices,
// feedback), each answer from the state the app's own requests create (paths of SocialApi,
// fields as the models read them).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static server.StandInServer.CDN;
import static server.StandInServer.FAIL;
import static server.StandInServer.MAPI;

final class UserEndpoints implements StandInServer.Module {

    /** Uploaded pictures by file name, served back on the avatar host. */
    private final Map<String, byte[]> pictures = new HashMap<>();

    @Override
    public void register(StandInServer s) {
        Accounts accounts = s.accounts;

        // codes by SMS (type register|tobind need a free number, login|reset|binded a known one) and e-mail
        s.route(MAPI, "GET", "/api/v1-app/auth/smscode", c -> issue(s, c, c.param("mobile"), c.param("type")));
        s.route(MAPI, "GET", "/api/v1-app/auth/email-code", c -> issue(s, c, c.param("email"), c.param("type")));
        s.route(MAPI, "POST", "/api/v1-app/auth/smscode/verify", c ->
                AccountEndpoints.flag(s, accounts.checkCode(c.param("mobile"), c.param("smscode"), false)));
        s.route(MAPI, "POST", "/api/v1-app/auth/email-code/verify", c ->
                AccountEndpoints.flag(s, accounts.checkCode(c.param("email"), c.param("code"), false)));
        // ResetPwdRequest {account, password, countryCode, code, captcha}
        s.route(MAPI, "POST", "/api/v1-app/auth/reset/pwd", c -> {
            String account = c.param("account");
            Accounts.User u = accounts.find(account);
            if (u == null || !accounts.checkCode(account, c.param("code"), true)) {
                return StandInServer.fail(200, FAIL, "wrong account or verification code");
            }
            synchronized (accounts) {
                u.password = c.param("password");
            }
            return AccountEndpoints.flag(s, true);
        });
        // bind a mobile (type 1, with countryCode) or e-mail (type 2) to the signed-in user
        s.route(MAPI, "POST", "/api/v1-app/account/bind", c -> {
            Accounts.User u = c.requireUser();
            String account = c.param("account");
            Accounts.User other = accounts.find(account);
            if (other != null && other != u) {
                return StandInServer.fail(200, FAIL, "account already bound");
            }
            if (!accounts.checkCode(account, c.param("code"), true)) {
                return StandInServer.fail(200, FAIL, "wrong verification code");
            }
            synchronized (accounts) {
                if ("1".equals(c.param("type"))) {
                    u.mobile = account;
                    u.nation = c.param("countryCode");
                } else {
                    u.email = account;
                }
            }
            return AccountEndpoints.flag(s, true);
        });

        // avatar: the default one to start from, set by URL, or uploaded (then served on the avatar host)
        s.route(MAPI, "GET", "/api/v1-app/account/avatar", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("result", pictureUrl(c, "default.png"));
            return s.ok(d);
        });
        s.route(MAPI, "PUT", "/api/v1-app/account/avatar", c -> {
            Accounts.User u = c.requireUser();
            synchronized (accounts) {
                u.avatar = c.param("url");
            }
            return AccountEndpoints.flag(s, true);
        });
        s.route(MAPI, "POST", "/api/v1-app/file/avatar", c -> {
            Accounts.User u = c.requireUser();
            String name = "u" + u.id + "-" + System.currentTimeMillis() + ".png";
            synchronized (pictures) {
                pictures.put(name, firstPart(c.request.getBody().clone().readByteArray()));
            }
            synchronized (accounts) {
                u.avatar = pictureUrl(c, name);
            }
            JsonObject d = new JsonObject();
            d.addProperty("Content", u.avatar);
            d.addProperty("Filename", name);
            d.addProperty("StateCode", 0);
            d.addProperty("Key", name);
            return s.ok(d);
        });
        s.route(CDN, "GET", "/avatar/{name}", c -> picture(c.pathParams.get("name")));
        // a user's avatar by id (UserManager.getHeadUrl): the one uploaded to this host, else the default picture
        s.route(CDN, "GET", "/Avata/{id}/{width}/{height}", c -> {
            Accounts.User u = accounts.byId(Social.number(c.pathParams.get("id")));
            return u == null ? StandInServer.fail(404, 404, "no such user") : picture(u.avatar.substring(u.avatar.lastIndexOf('/') + 1));
        });
        // a nickname may be changed once it has been set (register sets the first one)
        s.route(MAPI, "GET", "/api/v1-app/account/edit/name/flag", c -> AccountEndpoints.flag(s, true));

        // mine tab
        s.route(MAPI, "GET", "/api/v1-app/me/personal", c -> {
            Accounts.User u = c.requireUser();
            JsonObject d = new JsonObject();
            d.addProperty("FansCount", s.social.fansOf(u.id).size());
            d.addProperty("AttentionCount", s.social.followedBy(u.id).size());
            d.addProperty("BlogCount", s.social.postsOf(u.id).size());
            d.addProperty("collectCount", s.social.posts(p -> p.collects.containsKey(u.id)).size());
            d.addProperty("accountRole", u.accountRole);
            d.addProperty("avatar", u.avatar);
            d.addProperty("registerArea", u.nation);
            d.add("tagList", new JsonArray());
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/api/v2/wallet/fcoin/wallets", c -> {
            Accounts.User u = c.requireUser();
            JsonObject d = new JsonObject();
            synchronized (s.subscriptions) {
                d.add("fcash", total(s.subscriptions.fcash.getOrDefault(u.id, 0.0)));
            }
            d.add("fcoin", total(accounts.fcoins(u, Long.MAX_VALUE)));
            return s.ok(d);
        });
        s.route(MAPI, "GET", "/api/v4/brand/user", c -> {
            Brands.Brand b = Brands.of(s).ofUser(c.requireUser().id);
            JsonObject d = new JsonObject();
            d.addProperty("isBrandPagesUser", b != null);
            if (b != null) {
                JsonObject brand = new JsonObject();
                brand.addProperty("status", b.status);
                brand.addProperty("brandInfoId", String.valueOf(b.id));
                d.add("userBrand", brand);
            }
            return s.ok(d);
        });
        // the stand-in runs no F-coin reward pool: no days are listed (the app reads a list as holding the next reward's day);
        // the pool's infos are what the Mine tab asks for a signed-out user, so only the user's own pool needs a sign-in
        for (String p : new String[]{"/api/v1-app/fcoin/reward-pool/infos", "/api/v1-app/fcoin/users/reward-pool"}) {
            s.route(MAPI, "GET", p, c -> {
                if (p.contains("/users/")) {
                    c.requireUser();
                }
                JsonObject d = new JsonObject();
                d.addProperty("rewardPoolBalance", 0);
                return s.ok(d);
            });
        }

        // settings
        s.route(MAPI, "GET", "/api/v1-app/social2/is/trader", c -> AccountEndpoints.flag(s, c.requireUser().accountRole == 2));
        s.route(MAPI, "POST", "/api/v1-app/social2/set/permission", c -> {
            Accounts.User u = c.requireUser();
            synchronized (accounts) {
                u.permission = c.json().has("status") ? c.json().get("status").getAsInt() : 0;
            }
            return AccountEndpoints.flag(s, true);
        });
        s.route(MAPI, "GET", "/api/v1-app/trade/global/riskcontrol", c -> s.ok(c.requireUser().riskControl));
        s.route(MAPI, "PUT", "/api/v1-app/trade/global/riskcontrol", c -> {
            Accounts.User u = c.requireUser();
            synchronized (accounts) {
                for (String k : new String[]{"minLotLimitSetting", "openPositionRound", "closePositionRound"}) {
                    if (!c.param(k).isEmpty()) {
                        u.riskControl.addProperty(k, c.param(k));
                    }
                }
            }
            return s.ok(u.riskControl);
        });
        for (String kind : new String[]{"fastopen", "fastclose"}) {
            String base = "/api/v1-app/trade/settings/" + kind + "/";
            s.route(MAPI, "GET", base + "status", c -> fast(s, c.requireUser(), kind, null));
            s.route(MAPI, "GET", base + "enable", c -> fast(s, c.requireUser(), kind, true));
            s.route(MAPI, "GET", base + "disable", c -> fast(s, c.requireUser(), kind, false));
        }
        // push: the jobs switched off, by channel
        s.route(MAPI, "GET", "/api/v1-app/trade/settings/msgstatus", c -> {
            Accounts.User u = c.requireUser();
            Map<Integer, JsonArray> byChannel = new HashMap<>();
            synchronized (accounts) {
                for (Map.Entry<String, Boolean> e : u.pushClosed.entrySet()) {
                    String[] k = e.getKey().split("_");
                    JsonObject job = new JsonObject();
                    job.addProperty("JobId", Integer.parseInt(k[1]));
                    job.addProperty("Closed", e.getValue());
                    byChannel.computeIfAbsent(Integer.parseInt(k[0]), x -> new JsonArray()).add(job);
                }
            }
            JsonArray channels = new JsonArray();
            byChannel.forEach((id, jobs) -> {
                JsonObject ch = new JsonObject();
                ch.addProperty("ChannelId", id);
                ch.add("JobStatuss", jobs);
                channels.add(ch);
            });
            JsonObject d = new JsonObject();
            d.add("ChannelJobs", channels);
            return s.ok(d);
        });
        s.route(MAPI, "POST", "/api/v1-app/trade/settings/save/msgstatus", c -> {
            Accounts.User u = c.requireUser();
            synchronized (accounts) {
                u.pushClosed.put(c.param("channelId") + "_" + c.param("jobId"), Boolean.parseBoolean(c.param("closed")));
            }
            return s.ok(null);
        });

        // third-party links: type bind|untie
        s.route(MAPI, "GET", "/api/v1-app/account/lists", c -> {
            Accounts.User u = c.requireUser();
            JsonArray list = new JsonArray();
            synchronized (accounts) {
                u.thirdParties.forEach((platform, id) -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("Platform", platform);
                    o.addProperty("UserIdentification", id[0]);
                    o.addProperty("NickName", id[1]);
                    list.add(o);
                });
            }
            JsonObject d = new JsonObject();
            d.add("List", list);
            return s.ok(d);
        });
        s.route(MAPI, "POST", "/api/v1-app/account/operate", c -> {
            Accounts.User u = c.requireUser();
            synchronized (accounts) {
                if ("bind".equals(c.param("type"))) {
                    u.thirdParties.put(c.param("platform"), new String[]{c.param("openid"), c.param("nickname")});
                } else {
                    u.thirdParties.remove(c.param("platform"));
                }
            }
            return AccountEndpoints.flag(s, true);
        });

        // followed symbols, strategy text of an account
        s.route(MAPI, "GET", "/api/v1-app/trade/user-symbols", c -> {
            Accounts.User u = c.requireUser();
            JsonArray list = new JsonArray();
            synchronized (accounts) {
                for (String symbol : u.symbols) {
                    int followers = 0;
                    for (Accounts.User other : accounts.all()) {
                        followers += other.symbols.contains(symbol) ? 1 : 0;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("symbolName", symbol);
                    o.addProperty("customUserCount", followers);
                    list.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.add("symbols", list);
            return s.ok(d);
        });
        s.route(MAPI, "DELETE", "/api/v1-app/trade/user-symbols", c -> {
            Accounts.User u = c.requireUser();
            synchronized (accounts) {
                for (String symbol : c.param("symbols").split(",")) {
                    u.symbols.remove(symbol.trim());
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("isOk", true);
            return s.ok(d);
        });
        s.route(MAPI, "PUT", "/api/v1-app/trade/accounts/{index}/strategy", c -> {
            Accounts.User u = c.requireUser();
            synchronized (accounts) {
                u.strategies.put(Integer.parseInt(c.pathParams.get("index")), c.param("strategy"));
            }
            return s.ok(null);
        });

        s.route(MAPI, "POST", "/api/v1-app/other/feedback", c -> {
            Accounts.User u = c.requireUser();
            synchronized (accounts) {
                u.feedback.add(c.param("suggestion"));
                if (c.json().has("imgUrls")) {
                    c.json().getAsJsonArray("imgUrls").forEach(url -> u.feedbackPictures.add(url.getAsString()));
                }
            }
            return s.ok(new JsonObject());
        });
        // a feedback picture: the part imgBase64 holds "data:image/...;base64,<data>"; served on the avatar host
        s.route(MAPI, "POST", "/api/v1-app/other/feedback/upload", c -> {
            String part = new String(firstPart(c.request.getBody().clone().readByteArray()), java.nio.charset.StandardCharsets.ISO_8859_1);
            byte[] picture;
            try {
                picture = java.util.Base64.getMimeDecoder().decode(part.substring(part.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                return StandInServer.fail(200, FAIL, "not a base64 picture");
            }
            if (!part.startsWith("data:image/") || picture.length == 0) {
                return StandInServer.fail(200, FAIL, "not a base64 picture");
            }
            String name = "feedback-" + System.nanoTime() + ".png";
            synchronized (pictures) {
                pictures.put(name, picture);
            }
            JsonObject result = new JsonObject();
            result.addProperty("url", pictureUrl(c, name));
            JsonObject d = new JsonObject();
            d.add("result", result);
            return s.ok(d);
        });
    }

    private MockResponse issue(StandInServer s, StandInServer.Call c, String target, String type) {
        if (target.isEmpty()) {
            return StandInServer.fail(200, FAIL, "mobile or e-mail required");
        }
        boolean known = s.accounts.find(target) != null;
        if (("register".equals(type) || "tobind".equals(type)) && known) {
            return StandInServer.fail(200, FAIL, "account already registered");
        }
        if (("login".equals(type) || "reset".equals(type) || "binded".equals(type)) && !known) {
            return StandInServer.fail(200, FAIL, "account not registered");
        }
        s.accounts.issueCode(target);
        return s.ok(null);
    }

    private static MockResponse fast(StandInServer s, Accounts.User u, String kind, Boolean enable) {
        boolean on;
        synchronized (s.accounts) {
            if (enable != null) {
                if ("fastopen".equals(kind)) {
                    u.fastOpen = enable;
                } else {
                    u.fastClose = enable;
                }
            }
            on = "fastopen".equals(kind) ? u.fastOpen : u.fastClose;
        }
        JsonObject d = new JsonObject();
        d.addProperty("enable", on);
        return s.ok(d);
    }

    /** On the avatar host that pairs with the mapi host called (mapi -> appavatar, betamapi -> betaappavatar). */
    private static String pictureUrl(StandInServer.Call c, String name) {
        return "https://" + c.host.replaceFirst("mapi\\.", "appavatar.") + "/avatar/" + name;
    }

    /** The picture kept under name, else the default avatar. */
    private MockResponse picture(String name) throws java.io.IOException {
        byte[] png;
        synchronized (pictures) {
            png = pictures.get(name);
        }
        return new MockResponse().setHeader("Content-Type", "image/png")
                .setBody(new Buffer().write(png != null ? png : placeholderPng()));
    }

    /** A 1x1 grey PNG made here, for the default avatar. */
    private static byte[] placeholderPng() throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, 0xcccccc);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The content of the first part of a multipart body (between its headers' blank line and the next boundary). */
    static byte[] firstPart(byte[] body) {
        String text = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n");
        int end = start < 0 ? -1 : text.indexOf("\r\n--", start + 4);
        return end < 0 ? body : java.util.Arrays.copyOfRange(body, start + 4, end);
    }

    private static JsonObject total(double value) {
        JsonObject o = new JsonObject();
        o.addProperty("total", value);
        return o;
    }
}
