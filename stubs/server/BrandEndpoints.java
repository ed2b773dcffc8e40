// Part of the stand-in for the app's outside server: the brand pages (componentsocial's broker brand screens, the
// owner's tools, activities, the share card's short link), answered from Brands, Accounts.follows and Trading:
// a brand's symbols are quoted from the price feed, its signals and traders are the trader accounts at its broker.
// The feed makes one price a symbol, so bid and ask agree and every spread the stand-in reports is 0.
package server;

import static server.StandInServer.MAPI;
import static server.StandInServer.TRADE;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

public final class BrandEndpoints implements StandInServer.Module {

    @Override
    public void register(StandInServer s) {
        Brands brands = Brands.of(s);
        posts(s, brands);

        // BrokerBrandTopModel: the brand page of a user; a visit by someone else is counted
        s.route(MAPI, "GET", "/api/v4/brand/overview", c -> {
            Accounts.User me = c.user();
            Brands.Brand b = brands.ofUser(number(c.param("userId")));
            if (b == null) {
                return StandInServer.fail(200, Brands.NO_BRAND, "no brand page");
            }
            synchronized (brands) {
                if (me != null && me.id != b.userId) {
                    b.visits.add(new long[]{me.id, System.currentTimeMillis() / 1000});
                }
            }
            return s.ok(overview(s, b, me));
        });
        // FlagResponse: action 1 follows the brand's user, 2 stops following
        s.route(MAPI, "POST", "/api/v4/social/attentions", c -> {
            Accounts.User me = c.requireUser();
            int to = number(c.param("toUserId"));
            if (to == me.id || s.accounts.byId(to) == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such user");
            }
            synchronized (s.accounts) {
                Set<Integer> mine = s.accounts.follows.computeIfAbsent(me.id, k -> new java.util.LinkedHashSet<>());
                if (number(c.param("action")) == 1) {
                    mine.add(to);
                } else {
                    mine.remove(to);
                }
            }
            return AccountEndpoints.flag(s, true);
        });
        // BrokerSymbolsResponse: the symbols of an account at its broker, priced from the feed
        s.route(TRADE, "POST", "/trade/v1/brokers/type", c -> {
            int brokerId = number(c.param("brokerID"));
            String account = c.param("account");
            Trading.Broker broker = s.trading.broker(brokerId);
            if (broker == null || holder(s, brokerId, account) == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such account");
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : c.json().has("symbols") ? c.json().getAsJsonArray("symbols") : new JsonArray()) {
                String symbol = e.getAsString();
                double price = s.trading.price(symbol);
                JsonObject o = new JsonObject();
                o.addProperty("symbol", symbol);
                o.addProperty("symbolName", symbol);
                o.addProperty("brokerId", brokerId);
                o.addProperty("bid", String.valueOf(price));
                o.addProperty("ask", String.valueOf(price));
                o.addProperty("digits", Trading.DIGITS);
                o.addProperty("contractSize", (int) Trading.CONTRACT_SIZE);
                o.addProperty("marginCurrency", symbol.length() >= 3 ? symbol.substring(0, 3) : symbol);
                o.addProperty("minNum", 0.01);
                o.addProperty("maxNum", 100);
                o.addProperty("stepNum", 0.01);
                o.addProperty("numStep", "0.01");
                o.addProperty("trade", 2);
                double[] swap = lastSwap(brands.ofBroker(brokerId), symbol);
                o.addProperty("swapLong", swap[1]);
                o.addProperty("swapShort", swap[2]);
                items.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("items", items);
            d.addProperty("mT4ServerName", broker.name);
            return s.ok(d);
        });

        // ---- the owner's tools: intro and items (by broker), story, pictures

        // BrandIntroResponse: what the owner saved (contentType 1 the intro, 2 the items as a JSON list)
        s.route(MAPI, "GET", "/api/v4/social/broker/info", c -> {
            Brands.Brand b = brands.ofBroker(number(c.param("BrokerId")));
            JsonObject d = new JsonObject();
            if (b != null) {
                synchronized (brands) {
                    d.addProperty("intro", b.intro.getOrDefault(1, ""));
                    d.addProperty("entries", b.intro.getOrDefault(2, ""));
                }
            }
            return s.ok(d);
        });
        // FlagResponse: only the owner of the broker's brand writes its intro
        s.route(MAPI, "POST", "/api/v4/social/broker/info", c -> {
            Accounts.User me = c.requireUser();
            Brands.Brand b = brands.ofBroker(number(c.param("brokerId")));
            if (b == null || b.userId != me.id) {
                return StandInServer.fail(200, StandInServer.FAIL, "not the brand's owner");
            }
            synchronized (brands) {
                b.intro.put(number(c.param("contentType")), c.param("intro"));
            }
            return AccountEndpoints.flag(s, true);
        });
        // Intros are kept in the language they were written in; the stand-in translates nothing
        s.route(MAPI, "POST", "/api/v4/region/need/translate", c -> AccountEndpoints.flag(s, false));
        // BrandBriefModel of the brand of a user
        s.route(MAPI, "GET", "/api/v4/brand/detail/{id}", c -> {
            Brands.Brand b = brands.ofUser(number(c.pathParams.get("id")));
            if (b == null) {
                return StandInServer.fail(200, Brands.NO_BRAND, "no brand page");
            }
            return s.ok(brief(s, b));
        });
        s.route(MAPI, "GET", "/api/v4/brand/story/{id}", c -> {
            Brands.Brand b = brands.byId(number(c.pathParams.get("id")));
            return b == null ? StandInServer.fail(200, Brands.NO_BRAND, "no brand page") : s.ok(b.story);
        });
        // UploadBrandImageResponse: the owner's brand page picture, imageType 1 the avatar, 2 the background
        s.route(MAPI, "PUT", "/api/v4/account/user/image", c -> {
            Accounts.User me = c.requireUser();
            Brands.Brand b = brands.ofUser(me.id);
            if (b == null || c.param("url").isEmpty()) {
                return StandInServer.fail(200, StandInServer.FAIL, "no brand page");
            }
            synchronized (brands) {
                if (number(c.param("imageType")) == 1) {
                    b.avatar = c.param("url");
                } else {
                    b.background = c.param("url");
                }
            }
            return s.ok(status(0));
        });
        // The old brand page's pictures, by its topic (label): Icon the avatar, Cover the background
        s.route(MAPI, "POST", "/api/v4/social/label/image", c -> {
            Accounts.User me = c.requireUser();
            Brands.Brand b = brands.byLabel(number(c.param("Id")));
            if (b == null || b.userId != me.id) {
                return StandInServer.fail(200, StandInServer.FAIL, "not the brand's owner");
            }
            synchronized (brands) {
                if (!c.param("Icon").isEmpty()) {
                    b.avatar = c.param("Icon");
                }
                if (!c.param("Cover").isEmpty()) {
                    b.background = c.param("Cover");
                }
            }
            return s.ok(status(0));
        });

        // ---- activities

        // BrandActivityResponse: the brand's latest activity (none: no data)
        s.route(MAPI, "GET", "/api/v4/brand/activity/{id}", c -> {
            Brands.Brand b = brands.byId(number(c.pathParams.get("id")));
            Brands.Activity a = null;
            synchronized (brands) {
                if (b != null && !b.activities.isEmpty()) {
                    a = b.activities.get(b.activities.size() - 1);
                }
            }
            if (a == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "no activity");
            }
            JsonObject d = activity(a);
            Accounts.User me = c.user();
            d.add("apply", me == null ? null : a.applications.get(me.id));
            return s.ok(d);
        });
        // BrandActivityDetailResponse: the activity a post announces, its post and the user's own application
        s.route(MAPI, "GET", "/api/v4/brand/activity/detail/{id}", c -> {
            Accounts.User me = c.requireUser();
            Brands.Activity a = brands.activityOfBlog(number(c.pathParams.get("id")));
            if (a == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such activity");
            }
            JsonObject d = new JsonObject();
            d.add("activity", activity(a));
            d.add("blog", announcement(s, a, me));
            synchronized (brands) {
                JsonObject mine = a.applications.get(me.id);
                if (mine != null) {
                    JsonObject apply = new JsonObject();
                    apply.add("ApplyActivityInfo", mine);
                    d.add("apply", apply);
                }
            }
            return s.ok(d);
        });
        // Applies (or updates the application) with what the activity collects; each collected field is required
        s.route(MAPI, "POST", "/api/v4/brand/activity/apply/{id}", c -> {
            Accounts.User me = c.requireUser();
            Brands.Activity a = brands.activity(number(c.pathParams.get("id")));
            if (a == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such activity");
            }
            long now = System.currentTimeMillis() / 1000;
            if (now > a.end) {
                return StandInServer.fail(200, StandInServer.FAIL, "the activity has ended");
            }
            JsonObject info = new JsonObject();
            String[][] fields = {{"Email", "email"}, {"FullName", "fullName"}, {"Phone", "phone"}};
            for (String[] f : fields) {
                if (a.collect.contains(f[0]) && c.param(f[1]).trim().isEmpty()) {
                    return StandInServer.fail(200, StandInServer.FAIL, f[0] + " is required");
                }
                info.addProperty(f[0], c.param(f[1]));
            }
            info.addProperty("AreaCode", c.param("areaCode"));
            synchronized (brands) {
                a.applications.put(me.id, info);
            }
            return s.ok(null);
        });

        // ---- quotes: quality, spread and swap histories of a quoted symbol

        s.route(MAPI, "GET", "/api/v4/brand/camel/quotes/quality", c -> {
            Trading.Broker broker = s.trading.broker(number(c.param("BrokerID")));
            if (broker == null) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such broker");
            }
            String symbol = c.param("Symbol");
            JsonArray ticks = new JsonArray();
            List<double[]> seen = s.trading.history(symbol, seconds(c.param("From")), seconds(c.param("To")));
            for (double[] bucket : buckets(seen, 3600)) {
                JsonObject t = new JsonObject();
                t.addProperty("time", String.valueOf((long) bucket[0]));
                t.addProperty("average", bucket[1]);
                t.addProperty("volume", bucket[4]);
                ticks.add(t);
            }
            JsonObject d = new JsonObject();
            d.addProperty("symbol", symbol);
            long hours = Math.max(1, (seconds(c.param("To")) - seconds(c.param("From"))) / 3600);
            d.addProperty("frequency", String.valueOf(seen.size() / (double) hours));
            d.addProperty("reconnections", "0");
            d.addProperty("reconnectionCost", 0);
            d.add("ticks", ticks);
            return s.ok(d);
        });
        // Spread per TimeFrame minutes from From (seconds) on; the feed quotes bid = ask
        s.route(MAPI, "GET", "/api/v4/brand/camel/spread/history", c -> {
            String symbol = c.param("Symbol");
            long frame = Math.max(1, number(c.param("TimeFrame"))) * 60L;
            long from = seconds(c.param("From"));
            JsonArray items = new JsonArray();
            for (double[] bucket : buckets(s.trading.history(symbol, from, Long.MAX_VALUE), frame)) {
                JsonObject o = new JsonObject();
                o.addProperty("time", String.valueOf((long) bucket[0]));
                o.addProperty("average", 0);
                o.addProperty("max", 0);
                o.addProperty("min", 0);
                items.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("symbol", symbol);
            d.add("items", items);
            return s.ok(d);
        });
        // The swap rates the brand set for a symbol between From and To
        s.route(MAPI, "GET", "/api/v4/brand/camel/swap/history", c -> {
            String symbol = c.param("Symbol");
            Brands.Brand b = brands.ofBroker(number(c.param("BrokerID")));
            long from = seconds(c.param("From")), to = seconds(c.param("To"));
            JsonArray items = new JsonArray();
            synchronized (brands) {
                for (double[] swap : b == null ? Collections.<double[]>emptyList() : b.swaps.getOrDefault(symbol, Collections.emptyList())) {
                    if (swap[0] >= from && swap[0] <= to) {
                        JsonObject o = new JsonObject();
                        o.addProperty("time", String.valueOf((long) swap[0]));
                        o.addProperty("longSwap", swap[1]);
                        o.addProperty("shortSwap", swap[2]);
                        items.add(o);
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("symbol", symbol);
            d.add("items", items);
            return s.ok(d);
        });
        // BrandSpreadResponse: the broker brand's quoted symbols with their spread now
        s.route(MAPI, "GET", "/api/v4/social/broker/spread/{BrokerId}", c -> {
            int brokerId = number(c.pathParams.get("BrokerId"));
            Trading.Broker broker = s.trading.broker(brokerId);
            Brands.Brand b = brands.ofBroker(brokerId);
            JsonObject d = new JsonObject();
            JsonArray servers = new JsonArray();
            if (broker != null) {
                JsonObject server = new JsonObject();
                server.addProperty("servername", broker.name);
                server.addProperty("serverid", String.valueOf(brokerId));
                servers.add(server);
                d.addProperty("servername", broker.name);
            }
            d.add("serverids", servers);
            d.addProperty("unixTime", System.currentTimeMillis() / 1000);
            JsonArray spreads = new JsonArray();
            synchronized (brands) {
                for (String symbol : b == null ? Collections.<String>emptySet() : b.quoteSymbols.keySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("symbol", symbol);
                    o.addProperty("spread", 0);
                    spreads.add(o);
                }
            }
            d.add("sybspread", spreads);
            return s.ok(d);
        });
        // The stand-in's own connection: always up
        s.route(MAPI, "GET", "/api/v4/social/broker/netWork/{BrokerId}", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("netStability", s.trading.broker(number(c.pathParams.get("BrokerId"))) == null ? 0 : 100);
            return s.ok(d);
        });

        // ---- signals and traders: the trader accounts at the brand's broker

        // RankPrimeResponse: the brand's signals (as the signal lists show them), pinned ones first, then by return
        s.route(MAPI, "GET", "/api/v3/trade/rank/top-brand/{uid}", c -> {
            Brands.Brand b = brands.ofUser(number(c.pathParams.get("uid")));
            List<Signals.Figures> traders = b == null ? new ArrayList<>() : traders(s, b);
            synchronized (brands) {
                traders.sort(Comparator.comparing((Signals.Figures f) -> b == null || !b.pinned.contains(f.account.userId + "_" + f.account.index))
                        .thenComparing(f -> -f.roi));
            }
            JsonArray list = new JsonArray();
            int index = Math.max(1, number(c.param("pageIndex"))), size = number(c.param("pageSize")) > 0 ? number(c.param("pageSize")) : 20;
            for (int i = (index - 1) * size; i < Math.min(traders.size(), index * size); i++) {
                Trading.Account a = traders.get(i).account;
                JsonObject o = s.signals.row(s, traders.get(i), c.user());
                o.addProperty("isTop", b.pinned.contains(a.userId + "_" + a.index));
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.addProperty("total", traders.size());
            return s.ok(d);
        });
        // The owner pins (topAction) or unpins a trader account of the brand's broker
        s.route(MAPI, "PUT", "/api/v4/brand/top/trader", c -> {
            Accounts.User me = c.requireUser();
            Brands.Brand b = brands.ofUser(me.id);
            Trading.Account a = b == null ? null : holder(s, b.brokerId, c.param("MT4Account"));
            if (a == null || a.userId != number(c.param("traderUserId"))) {
                return StandInServer.fail(200, StandInServer.FAIL, "no such trader of the brand");
            }
            synchronized (brands) {
                if (Boolean.parseBoolean(c.param("topAction"))) {
                    b.pinned.add(a.userId + "_" + a.index);
                } else {
                    b.pinned.remove(a.userId + "_" + a.index);
                }
            }
            JsonObject ok = new JsonObject();
            ok.addProperty("code", 0);
            ok.addProperty("message", "");
            return StandInServer.json(200, ok);
        });
        // BrandTraderRankResponse: the broker's traders by what they made this month and this quarter, and the
        // followers there by what their own accounts made
        s.route(MAPI, "GET", "/api/v3/trade/rank/broker", c -> {
            int brokerId = number(c.param("brokerId"));
            Brands.Brand b = brands.ofBroker(brokerId);
            List<Signals.Figures> traders = b == null ? new ArrayList<>() : traders(s, b);
            List<Signals.Figures> followers = new ArrayList<>();
            for (Accounts.User u : s.accounts.all()) {
                for (Trading.Account a : s.trading.accountsOf(u.id)) {
                    if (a.brokerId == brokerId && !s.trading.followsOf(a.userId, a.index).isEmpty()) {
                        followers.add(new Signals.Figures(s.trading, a));
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.add("traderMData", ranked(s, traders, f -> f.profitMonth));
            d.add("traderParamThreeMData", ranked(s, traders, f -> f.profitQuarter));
            d.add("followerMData", ranked(s, followers, f -> f.profitMonth));
            d.add("followerThreeMData", ranked(s, followers, f -> f.profitQuarter));
            return s.ok(d);
        });

        // ---- the share card's QR code: a short link of its own

        s.route(MAPI, "POST", "/api/v2/qrcode/link/new", c -> {
            String link = c.param("linkAction");
            if (link.isEmpty()) {
                return StandInServer.fail(200, StandInServer.FAIL, "no link");
            }
            String id;
            synchronized (brands) {
                id = Integer.toString(brands.shortLinks.size() + 1, 36) + Integer.toHexString(link.hashCode() & 0xffff);
                brands.shortLinks.put(id, link);
            }
            JsonObject d = new JsonObject();
            d.addProperty("shareId", id);
            return s.ok(d);
        });

        // BrandExposureResponse: open brand pages of a type (0 any), newest first
        s.route(MAPI, "GET", "/api/v4/social/brands", c -> {
            int type = number(c.param("BrandType")), size = number(c.param("PageSize")) > 0 ? number(c.param("PageSize")) : 10;
            JsonArray items = new JsonArray();
            List<Brands.Brand> all = brands.all();
            Collections.reverse(all);
            for (Brands.Brand b : all) {
                if ((type == 0 || b.type == type) && (b.status == 10 || b.status == 20) && items.size() < size) {
                    JsonObject info = new JsonObject();
                    info.addProperty("brandInfoId", b.id);
                    info.addProperty("brandName", b.name);
                    info.addProperty("brandUserId", b.userId);
                    JsonObject o = new JsonObject();
                    o.add("brandInfo", info);
                    o.addProperty("avatarThumbnail", b.avatar);
                    List<Social.Post> reviews = reviews(s.social, b, c);
                    JsonObject stats = new JsonObject();
                    stats.addProperty("evaluationAvgScore", score(reviews));
                    o.add("brandStatistics", stats);
                    if (!reviews.isEmpty()) {
                        o.add("latestEvaluationBrandBlog", s.social.blog(reviews.get(0), SocialEndpoints.viewer(c)));
                    }
                    items.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.add("items", items);
            return s.ok(d);
        });
    }

    /** Routes over the brand's posts and reviews (Social): reviews are posts whose EvaluationBrand names the brand. */
    private static void posts(StandInServer s, Brands brands) {
        Social social = s.social;
        // EvaluationResponse: the brand's most liked reviews and its average score
        s.route(MAPI, "GET", "/api/v4/social/evaluation/hot/{id}", c -> {
            Brands.Brand b = brands.ofUser(number(c.pathParams.get("id")));
            List<Social.Post> reviews = reviews(social, b, c);
            JsonArray items = new JsonArray();
            List<Social.Post> hot = new ArrayList<>(reviews);
            hot.removeIf(p -> p.likes.isEmpty());
            hot.sort(Comparator.comparing(p -> -p.likes.size()));
            for (Social.Post p : hot.subList(0, Math.min(3, hot.size()))) {
                items.add(social.blog(p, SocialEndpoints.viewer(c)));
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("evaluationAvgScore", score(reviews));
            stats.addProperty("totalCount", String.valueOf(reviews.size()));
            JsonObject d = new JsonObject();
            d.add("items", items);
            d.add("brandStatisticsOutput", stats);
            return s.ok(d);
        });
        // The brand's reviews, newest first: FeedType 0 all, 1 by the broker's clients, 2 by other users
        s.route(MAPI, "GET", "/api/v4/social/evaluation/new/{id}", c -> {
            int type = number(c.param("FeedType"));
            List<Social.Post> reviews = reviews(social, brands.ofUser(number(c.pathParams.get("id"))), c);
            reviews.removeIf(p -> type != 0 && number(field(p, "evaluationType")) != type);
            return s.ok(SocialEndpoints.page2(blogs(social, reviews, c), c.param("PageIndex"), c.param("PageSize")));
        });
        // One user's reviews of a brand, named by its user's id (the brand page's review rows, as its list) or its broker's
        s.route(MAPI, "GET", "/api/v4/social/evaluation/user/{id}", c -> {
            int id = number(c.pathParams.get("id"));
            Brands.Brand b = brands.ofUser(id);
            List<Social.Post> reviews = reviews(social, b != null ? b : brands.ofBroker(id), c);
            reviews.removeIf(p -> p.userId != number(c.param("ObservedUserId")));
            return s.ok(SocialEndpoints.page2(blogs(social, reviews, c), c.param("PageIndex"), c.param("PageSize")));
        });
        s.route(MAPI, "GET", "/api/v4/social/blogs/broker/evaluation", c -> {
            List<Social.Post> reviews = reviews(social, brands.ofBroker(number(c.param("BrokerId"))), c);
            return s.ok(SocialEndpoints.page2(blogs(social, reviews, c), c.param("PageIndex"), c.param("PageSize")));
        });
        s.route(MAPI, "GET", "/api/v4/social/blogs/user/evaluation", c -> {
            List<Social.Post> reviews = reviews(social, brands.ofBroker(number(c.param("BrokerId"))), c);
            reviews.removeIf(p -> p.userId != number(c.param("ObservedUserId")));
            return s.ok(SocialEndpoints.page2(blogs(social, reviews, c), c.param("PageIndex"), c.param("PageSize")));
        });
        // SocialBlogListModel of a broker's reviews (all, or one user's)
        s.route(MAPI, "GET", "/api/v4/social/broker/comment", c ->
                s.ok(listModel(social, reviews(social, brands.ofBroker(number(c.param("BrokerId"))), c), c)));
        s.route(MAPI, "GET", "/api/v4/social/broker/user/comment", c -> {
            List<Social.Post> reviews = reviews(social, brands.ofBroker(number(c.param("BrokerId"))), c);
            reviews.removeIf(p -> p.userId != number(c.param("ObservedUserId")));
            return s.ok(listModel(social, reviews, c));
        });
        // BrandTopCommentResponse: the old brand page's best reviews of a broker, with the clients' average score
        s.route(MAPI, "GET", "/api/v4/social/blogs/evaluation/{BrokerId}/top", c -> {
            List<Social.Post> reviews = reviews(social, brands.ofBroker(number(c.pathParams.get("BrokerId"))), c);
            List<Social.Post> clients = new ArrayList<>(reviews);
            clients.removeIf(p -> number(field(p, "evaluationType")) != 1);
            List<Social.Post> best = new ArrayList<>(reviews);
            best.sort(Comparator.comparing(p -> -p.likes.size()));
            JsonObject d = listModel(social, best.subList(0, Math.min(3, best.size())), c);
            d.addProperty("totalCount", String.valueOf(reviews.size()));
            d.addProperty("evaluationBrokerUserAvgScore", score(clients));
            d.addProperty("evaluationBrokerUserCount", String.valueOf(clients.size()));
            long recommending = clients.stream().filter(p -> Double.parseDouble(field(p, "score").isEmpty() ? "0" : field(p, "score")) >= 3).count();
            d.addProperty("recommendBrokerUserCount", String.valueOf(recommending));
            return s.ok(d);
        });
        // ResponsePage2<UserComplexResponse>: the brand home feed, FeedType 0 the posts tagged with the brand and its
        // owner's, 1 its owner's only
        s.route(MAPI, "GET", "/api/v4/social/blogs/brand/{id}", c -> {
            int owner = number(c.pathParams.get("id")), viewer = SocialEndpoints.viewer(c);
            Brands.Brand b = brands.ofUser(owner);
            boolean all = number(c.param("FeedType")) == 0;
            List<Social.Post> posts = social.posts(p -> !p.isReview() && social.visible(p, viewer) && (p.userId == owner
                    || all && b != null && (p.hasLabel(Social.BRAND_LABEL, String.valueOf(b.id)) || p.hasLabel(Social.TOPIC_LABEL, String.valueOf(b.labelId)))));
            JsonArray items = new JsonArray();
            for (Social.Post p : posts) {
                JsonObject o = new JsonObject();
                o.addProperty("eventCode", 1);
                o.add("blogItem", social.blog(p, viewer));
                items.add(o);
            }
            return s.ok(SocialEndpoints.page2(items, c.param("PageIndex"), c.param("PageSize")));
        });
        // SocialFeedPageResponse: the broker brand owner's articles (its main opinions), after MinBlogId
        s.route(MAPI, "GET", "/api/v4/social/blogs/opinion/{id}", c -> {
            Brands.Brand b = brands.ofBroker(number(c.pathParams.get("id")));
            int min = number(c.param("MinBlogId")), viewer = SocialEndpoints.viewer(c);
            List<Social.Post> posts = b == null ? new ArrayList<>() : social.posts(p -> p.userId == b.userId
                    && p.contentType == Social.LONG && (min == 0 || p.id < min) && social.visible(p, viewer));
            return s.ok(SocialEndpoints.feedPage(social, posts, viewer, c));
        });
        // TopBlogResponse: the posts pinned on the brand page of a user
        s.route(MAPI, "GET", "/api/v4/social/top-blogs", c -> {
            Brands.Brand b = brands.ofUser(number(c.param("userId")));
            JsonArray items = new JsonArray();
            synchronized (brands) {
                for (int id : b == null ? Collections.<Integer>emptyList() : b.pinnedBlogs) {
                    Social.Post p = social.post(id);
                    if (p != null && items.size() < Math.max(1, number(c.param("pageSize")))) {
                        JsonObject blog = social.blog(p, SocialEndpoints.viewer(c));
                        blog.addProperty("createTime", String.valueOf(p.createTime / 1000));
                        items.add(blog);
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.add("items", items);
            return s.ok(d);
        });
        // CommentSocial2Response: the brand's owner pins (Action 1) or unpins a post on the brand page (LabelId)
        s.route(MAPI, "PUT", "/api/v4/social/label/blog/top", c -> {
            Accounts.User me = c.requireUser();
            Brands.Brand b = brands.ofUser(me.id);
            int label = number(c.param("LabelId"));
            Social.Post p = social.post(number(c.param("BlogId")));
            if (b == null || p == null || label != b.id && label != b.labelId) {
                return StandInServer.fail(200, StandInServer.FAIL, "not the brand's owner");
            }
            boolean on = number(c.param("Action")) == 1;
            synchronized (brands) {
                b.pinnedBlogs.remove((Integer) p.id);
                if (on) {
                    b.pinnedBlogs.add(0, p.id);
                }
            }
            synchronized (social) {
                p.top = on;
            }
            return s.ok(SocialEndpoints.result(true, p.id, on ? "pinned" : "unpinned"));
        });
    }

    /** The reviews of a brand that the caller may see, newest first. */
    private static List<Social.Post> reviews(Social social, Brands.Brand b, StandInServer.Call c) {
        int viewer = SocialEndpoints.viewer(c);
        return b == null ? new ArrayList<>() : social.posts(p -> p.isReview() && social.visible(p, viewer)
                && (number(field(p, "brandUserId")) == b.userId || b.type == 1 && number(field(p, "subjectId")) == b.brokerId));
    }

    private static String field(Social.Post p, String key) {
        JsonElement e = p.evaluation == null ? null : p.evaluation.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The average score of reviews, to one decimal; 0 without any. */
    private static double score(List<Social.Post> reviews) {
        double sum = 0;
        for (Social.Post p : reviews) {
            sum += field(p, "score").isEmpty() ? 0 : Double.parseDouble(field(p, "score"));
        }
        return reviews.isEmpty() ? 0 : Math.round(sum / reviews.size() * 10) / 10.0;
    }

    private static JsonArray blogs(Social social, List<Social.Post> posts, StandInServer.Call c) {
        JsonArray all = new JsonArray();
        posts.forEach(p -> all.add(social.blog(p, SocialEndpoints.viewer(c))));
        return all;
    }

    /** SocialBlogListModel: a page of posts (PageIndex, PageSize) and their count. */
    private static JsonObject listModel(Social social, List<Social.Post> posts, StandInServer.Call c) {
        JsonObject d = new JsonObject();
        d.add("items", SocialEndpoints.paged(blogs(social, posts, c), c.param("PageIndex"), c.param("PageSize")));
        d.addProperty("totalCount", posts.size());
        return d;
    }

    static int number(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A time the app sends in seconds or milliseconds, in seconds. */
    private static long seconds(String v) {
        try {
            long t = Long.parseLong(v.trim());
            return t > 100_000_000_000L ? t / 1000 : t;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonObject status(int code) {
        JsonObject d = new JsonObject();
        d.addProperty("statusCode", code);
        return d;
    }

    /** 1 both follow each other, 2 me follows them, 4 they follow me, 3 neither. */
    static int relation(Accounts accounts, Accounts.User me, int other) {
        if (me == null) {
            return 3;
        }
        synchronized (accounts) {
            boolean mine = accounts.follows.getOrDefault(me.id, Collections.emptySet()).contains(other);
            boolean theirs = accounts.follows.getOrDefault(other, Collections.emptySet()).contains(me.id);
            return mine && theirs ? 1 : mine ? 2 : theirs ? 4 : 3;
        }
    }

    static int fans(Accounts accounts, int userId) {
        int n = 0;
        synchronized (accounts) {
            for (Set<Integer> f : accounts.follows.values()) {
                n += f.contains(userId) ? 1 : 0;
            }
        }
        return n;
    }

    /** The account with this MT4 number at a broker, or null. */
    private static Trading.Account holder(StandInServer s, int brokerId, String mt4Account) {
        for (Accounts.User u : s.accounts.all()) {
            for (Trading.Account a : s.trading.accountsOf(u.id)) {
                if (a.brokerId == brokerId && a.mt4Account.equals(mt4Account)) {
                    return a;
                }
            }
        }
        return null;
    }

    /** The figures of the signals (trader accounts) at the brand's broker or its sub-brokers. */
    private static List<Signals.Figures> traders(StandInServer s, Brands.Brand b) {
        List<Signals.Figures> list = new ArrayList<>();
        for (Trading.Account a : Signals.all(s)) {
            if (a.brokerId == b.brokerId || b.subBrokerIds.contains(a.brokerId)) {
                list.add(new Signals.Figures(s.trading, a));
            }
        }
        return list;
    }

    /** FollowerBeans of the accounts, the best by figure first. */
    private static JsonArray ranked(StandInServer s, List<Signals.Figures> accounts, java.util.function.ToDoubleFunction<Signals.Figures> figure) {
        List<Signals.Figures> sorted = new ArrayList<>(accounts);
        sorted.sort(Comparator.comparingDouble(f -> -figure.applyAsDouble(f)));
        JsonArray list = new JsonArray();
        for (Signals.Figures f : sorted) {
            JsonObject o = s.signals.row(s, f, null);
            o.addProperty("weeks", (int) ((System.currentTimeMillis() - f.account.createTime) / (7L * 24 * 3600 * 1000)));
            list.add(o);
        }
        return list;
    }

    /** Prices in [time, price] pairs grouped by step seconds: {start, average, max, min, count}. */
    private static List<double[]> buckets(List<double[]> prices, long step) {
        List<double[]> out = new ArrayList<>();
        for (double[] p : prices) {
            long start = (long) p[0] / step * step;
            double[] last = out.isEmpty() ? null : out.get(out.size() - 1);
            if (last == null || (long) last[0] != start) {
                out.add(last = new double[]{start, 0, p[1], p[1], 0});
            }
            last[1] = (last[1] * last[4] + p[1]) / (last[4] + 1);
            last[2] = Math.max(last[2], p[1]);
            last[3] = Math.min(last[3], p[1]);
            last[4]++;
        }
        return out;
    }

    /** The swap rates in force for a symbol: {time, long, short}; zeros when none was set. */
    private static double[] lastSwap(Brands.Brand b, String symbol) {
        List<double[]> swaps = b == null ? null : b.swaps.get(symbol);
        return swaps == null || swaps.isEmpty() ? new double[3] : swaps.get(swaps.size() - 1);
    }

    private static JsonObject overview(StandInServer s, Brands.Brand b, Accounts.User me) {
        Accounts.User owner = s.accounts.byId(b.userId);
        Trading.Broker broker = s.trading.broker(b.brokerId);
        JsonObject d = new JsonObject();
        synchronized (Brands.of(s)) {
            d.addProperty("BrandInfoId", String.valueOf(b.id));
            d.addProperty("BrandName", b.name);
            d.addProperty("BrandType", b.type);
            d.addProperty("BrokerId", b.brokerId);
            d.addProperty("Status", b.status);
            d.addProperty("UserId", String.valueOf(b.userId));
            d.addProperty("Avatar", b.avatar);
            d.addProperty("BackgroundImage", b.background);
            d.addProperty("SimpleDesc", b.simpleDesc);
            d.addProperty("AuthStatus", b.authStatus);
            d.addProperty("AuthEndTime", b.authEnd);
            d.addProperty("CompanyEmail", b.companyEmail);
            d.addProperty("CompanyWebsite", b.companyWebsite);
            d.addProperty("relationStatus", relation(s.accounts, me, b.userId));
            JsonObject label = new JsonObject();
            label.addProperty("LabelId", b.labelId);
            label.addProperty("LabelName", b.name);
            d.add("LabelInfo", label);

            JsonObject stats = new JsonObject();
            stats.addProperty("VisitCount", String.valueOf(b.visits.size()));
            stats.addProperty("FansCount", String.valueOf(fans(s.accounts, b.userId)));
            stats.addProperty("AttentionCount", String.valueOf(s.accounts.follows.getOrDefault(b.userId, Collections.emptySet()).size()));
            d.add("statisticsInfo", stats);

            // the latest visit of each visitor, newest first
            JsonArray visitors = new JsonArray();
            Set<Long> seen = new java.util.HashSet<>();
            for (int i = b.visits.size() - 1; i >= 0; i--) {
                long[] v = b.visits.get(i);
                Accounts.User u = s.accounts.byId((int) v[0]);
                if (u != null && seen.add(v[0])) {
                    JsonObject item = new JsonObject();
                    item.addProperty("UserId", String.valueOf(u.id));
                    item.addProperty("VisitTime", String.valueOf(v[1]));
                    item.add("UserInfo", baseInfo(u));
                    visitors.add(item);
                }
            }
            JsonObject visitorInfo = new JsonObject();
            visitorInfo.addProperty("TotalCount", String.valueOf(seen.size()));
            visitorInfo.add("Items", visitors);
            d.add("visitorInfo", visitorInfo);

            if (me != null && me.id != b.userId) {
                JsonObject evaluation = new JsonObject();
                boolean client = false;
                for (Trading.Account a : s.trading.accountsOf(me.id)) {
                    client |= a.brokerId == b.brokerId || b.subBrokerIds.contains(a.brokerId);
                }
                evaluation.addProperty("canEvaluate", true);
                evaluation.addProperty("evaluationType", client ? 1 : 2);
                d.add("myEvaluationInfo", evaluation);
            }

            if (!b.quoteAccount.isEmpty()) {
                JsonArray symbols = new JsonArray();
                for (java.util.Map.Entry<String, String> e : b.quoteSymbols.entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("Symbol", e.getKey());
                    item.addProperty("Fee", e.getValue());
                    symbols.add(item);
                }
                JsonObject quotes = new JsonObject();
                quotes.addProperty("MT4Account", b.quoteAccount);
                quotes.addProperty("BrokerId", b.brokerId);
                quotes.add("SymbolItems", symbols);
                d.add("TradeQuoteSetting", quotes);
            }
            JsonObject signals = new JsonObject();
            signals.addProperty("Enable", b.signals);
            d.add("TraderSetting", signals);
            JsonObject group = new JsonObject();
            group.addProperty("Enable", false);
            d.add("IMGroupSetting", group);
            if (b.type == 1) {
                int clients = 0;
                for (Accounts.User u : s.accounts.all()) {
                    for (Trading.Account a : s.trading.accountsOf(u.id)) {
                        clients += a.brokerId == b.brokerId || b.subBrokerIds.contains(a.brokerId) ? 1 : 0;
                    }
                }
                JsonObject info = new JsonObject();
                info.addProperty("RealAccountCount", clients);
                info.addProperty("brokerId", b.brokerId);
                info.addProperty("Name", broker == null ? b.name : broker.name);
                info.addProperty("OpenAccountUrl", broker == null ? "" : broker.depositURL);
                JsonArray subs = new JsonArray();
                b.subBrokerIds.forEach(subs::add);
                info.add("SubBrokerIds", subs);
                d.add("BrokerInfo", info);
            }
        }
        d.addProperty("MT4Account", b.quoteAccount);
        if (owner != null) {
            d.addProperty("avatarUrlThumbnail", b.avatar.isEmpty() ? owner.avatar : b.avatar);
        }
        return d;
    }

    private static JsonObject brief(StandInServer s, Brands.Brand b) {
        JsonObject info = new JsonObject();
        info.addProperty("BrandName", b.name);
        info.addProperty("BrandType", b.type);
        info.addProperty("CompanyFullName", b.companyName);
        info.addProperty("CompanyEmail", b.companyEmail);
        info.addProperty("CompanyWebsite", b.companyWebsite);
        info.addProperty("SimpleDesc", b.simpleDesc);
        info.addProperty("UserId", String.valueOf(b.userId));
        info.addProperty("CompanyCreateTimeValue", "0");
        // what the brand's web sign-up collects and the stand-in does not keep
        for (String unknown : new String[]{"RegisterCountry", "CompanyAddress", "PlatformSoftware", "OtherPhone", "OtherPhoneAreaCode",
                "OtherPhoneExt", "BusinessModel", "MinDeposit", "MaxLever", "ContactEmail", "SpreadType"}) {
            info.addProperty(unknown, "");
        }
        Trading.Broker broker = s.trading.broker(b.brokerId);
        info.addProperty("PlatformServer", broker == null ? "" : broker.name);
        JsonObject d = new JsonObject();
        d.add("BrandInfo", info);
        d.addProperty("BrandInfoId", String.valueOf(b.id));
        d.addProperty("BrandStoryTitle", b.storyTitle);
        d.addProperty("BrandStoryFile", "");
        return d;
    }

    private static JsonObject activity(Brands.Activity a) {
        JsonObject info = new JsonObject();
        info.addProperty("ActivityName", a.name);
        info.addProperty("SimpleDesc", a.desc);
        info.addProperty("ActivityLink", a.link);
        info.addProperty("ActivityFile", a.file);
        info.addProperty("StartTimestamp", String.valueOf(a.start));
        info.addProperty("EndTimestamp", String.valueOf(a.end));
        info.addProperty("TimeZoneCode", "UTC");
        JsonObject o = new JsonObject();
        o.addProperty("BrandActivityId", String.valueOf(a.id));
        o.addProperty("BlogId", String.valueOf(a.blogId));
        o.addProperty("CreateActivityUserId", String.valueOf(a.brand.userId));
        o.addProperty("CollectUserInfo", a.collect);
        o.addProperty("CreateTime", String.valueOf(a.created));
        o.addProperty("LastUpdateTime", String.valueOf(a.created));
        o.addProperty("Status", System.currentTimeMillis() / 1000 > a.end ? 2 : 1);
        o.add("BrandActivityInfo", info);
        return o;
    }

    /** The post that announces an activity, as a feed BlogBean seen by me. */
    private static JsonObject announcement(StandInServer s, Brands.Activity a, Accounts.User me) {
        Accounts.User owner = s.accounts.byId(a.brand.userId);
        JsonObject blog = new JsonObject();
        blog.addProperty("id", String.valueOf(a.blogId));
        blog.addProperty("title", a.name);
        blog.addProperty("intro", a.desc);
        blog.addProperty("createTime", String.valueOf(a.created));
        blog.addProperty("createTimeDesc", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
                .withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.ofEpochSecond(a.created)));
        JsonObject user = owner == null ? new JsonObject() : baseInfoLower(owner);
        user.addProperty("flag", a.brand.authStatus == 20 ? 1 : 0);
        blog.add("userBaseInfo", user);
        JsonObject map = new JsonObject();
        map.addProperty("isAttentioned", relation(s.accounts, me, a.brand.userId) <= 2);
        blog.add("userMapObjectInfo", map);
        return blog;
    }

    /** A user's social card in the capitalised shape the brand page's visitor list reads. */
    private static JsonObject baseInfo(Accounts.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("UserId", String.valueOf(u.id));
        o.addProperty("NickName", u.nickName);
        o.addProperty("AvatarUrl", u.avatar);
        o.addProperty("avatarUrlThumbnail", u.avatar);
        o.addProperty("Intro", u.introduction);
        o.addProperty("AccountRole", u.accountRole);
        return o;
    }

    /** A user's card as feed rows read it (feed.UserBaseInfoBean). */
    static JsonObject baseInfoLower(Accounts.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", String.valueOf(u.id));
        o.addProperty("nickName", u.nickName);
        o.addProperty("avatarUrl", u.avatar);
        o.addProperty("avatarUrlThumbnail", u.avatar);
        o.addProperty("accountRole", u.accountRole);
        o.addProperty("userIntro", u.introduction);
        return o;
    }
}
