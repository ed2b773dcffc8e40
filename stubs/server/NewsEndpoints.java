// Part of the stand-in for the app's outside server: the news tools page's lists. The economic calendar and the
// flash news hold what is published on the server (as the news desk would publish it; tests publish through
// news(server)); the calendar answers the day asked for, the flash news newest first, a day to a node.
package server;

import static server.StandInServer.MAPI;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class NewsEndpoints implements StandInServer.Module {

    /** What the news desk published. Each item carries its time in ms under "at". */
    public static final class News {
        /** Calendar figures (FinancialCalendarDataModel fields: content, predict, previous, currentValue, weightiness, countryCode, area). */
        public final List<JsonObject> figures = new ArrayList<>();
        /** Calendar notes by kind: centralBankNews, financialEvents, holidayReports (financialEvent, area). */
        public final Map<String, List<JsonObject>> notes = new LinkedHashMap<>();
        /** Flash news (content, starLevel). */
        public final List<JsonObject> flashes = new ArrayList<>();
        /** Posts the desk marked important (the Found tab's news), by id. */
        public final List<Integer> important = new ArrayList<>();

        public synchronized void figure(long at, JsonObject item) {
            item.addProperty("at", at);
            figures.add(item);
        }

        public synchronized void note(String kind, long at, JsonObject item) {
            item.addProperty("at", at);
            notes.computeIfAbsent(kind, k -> new ArrayList<>()).add(item);
        }

        public synchronized void flash(long at, JsonObject item) {
            item.addProperty("at", at);
            flashes.add(item);
        }
    }

    private static final Map<StandInServer, News> STATES = new WeakHashMap<>();

    public static News news(StandInServer s) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(s, k -> new News());
        }
    }

    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:mm"), DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    @Override
    public void register(StandInServer s) {
        News news = news(s);
        // FinancialCalendarReponseDataNode: the figures of the day of timeStamp (ms) grouped by hour, and the day's notes
        s.route(MAPI, "GET", "/api/v1-app/social2/calendar-new", c -> {
            LocalDate day = day(Long.parseLong(c.param("timeStamp")));
            Map<String, JsonArray> hours = new LinkedHashMap<>();
            JsonObject d = new JsonObject();
            synchronized (news) {
                for (JsonObject f : sorted(news.figures)) {
                    if (day(f.get("at").getAsLong()).equals(day)) {
                        JsonObject item = shown(f);
                        item.addProperty("time", time(f).format(HOUR));
                        item.addProperty("date", day.format(DAY));
                        hours.computeIfAbsent(item.get("time").getAsString().substring(0, 2), k -> new JsonArray()).add(item);
                    }
                }
                for (String kind : new String[]{"centralBankNews", "financialEvents", "holidayReports"}) {
                    JsonArray list = new JsonArray();
                    for (JsonObject n : sorted(news.notes.getOrDefault(kind, new ArrayList<>()))) {
                        if (day(n.get("at").getAsLong()).equals(day)) {
                            JsonObject item = shown(n);
                            item.addProperty("financialTime", time(n).format(HOUR));
                            list.add(item);
                        }
                    }
                    d.add(kind, list);
                }
            }
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonArray> e : hours.entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("imageId", e.getKey());
                g.add("items", e.getValue());
                groups.add(g);
            }
            d.add("financialCalendarGroupData", groups);
            return s.ok(d);
        });
        // ResponsePageCommon<FirewireNewsModelNode>: a page of flash news (starLevel -1 all, else at least that level),
        // newest first, one node a day
        s.route(MAPI, "GET", "/api/v1-app/social2/fire/news", c -> {
            int index = Math.max(1, BrandEndpoints.number(c.param("pageIndex"))), size = Math.max(1, BrandEndpoints.number(c.param("pageSize")));
            int star = c.param("starLevel").isEmpty() ? -1 : BrandEndpoints.number(c.param("starLevel"));
            List<JsonObject> chosen = new ArrayList<>();
            synchronized (news) {
                List<JsonObject> all = sorted(news.flashes);
                java.util.Collections.reverse(all);
                for (JsonObject f : all) {
                    if (star < 0 || (f.has("starLevel") && f.get("starLevel").getAsInt() >= star)) {
                        chosen.add(f);
                    }
                }
            }
            Map<LocalDate, JsonArray> days = new LinkedHashMap<>();
            for (int i = (index - 1) * size; i < Math.min(chosen.size(), index * size); i++) {
                JsonObject item = shown(chosen.get(i));
                item.addProperty("time", time(chosen.get(i)).format(HOUR));
                days.computeIfAbsent(day(chosen.get(i).get("at").getAsLong()), k -> new JsonArray()).add(item);
            }
            JsonArray nodes = new JsonArray();
            for (Map.Entry<LocalDate, JsonArray> e : days.entrySet()) {
                JsonObject node = new JsonObject();
                node.addProperty("date", e.getKey().format(DAY));
                node.add("items", e.getValue());
                nodes.add(node);
            }
            JsonObject d = new JsonObject();
            d.addProperty("total", chosen.size());
            d.addProperty("pageSize", size);
            d.add("list", nodes);
            return s.ok(d);
        });
        // SocialFeedPageResponse: the important posts, newest first, after MinBlogId
        s.route(MAPI, "GET", "/api/v4/social/blogs/important", c -> {
            int min = BrandEndpoints.number(c.param("MinBlogId")), viewer = SocialEndpoints.viewer(c);
            List<Social.Post> posts;
            synchronized (news) {
                posts = s.social.posts(p -> news.important.contains(p.id) && (min == 0 || p.id < min) && s.social.visible(p, viewer));
            }
            return s.ok(SocialEndpoints.feedPage(s.social, posts, viewer, c));
        });
    }

    private static List<JsonObject> sorted(List<JsonObject> items) {
        List<JsonObject> list = new ArrayList<>(items);
        list.sort(Comparator.comparingLong(o -> o.get("at").getAsLong()));
        return list;
    }

    /** An item as the app gets it: without the server's own time stamp. */
    private static JsonObject shown(JsonObject o) {
        JsonObject item = o.deepCopy();
        item.remove("at");
        return item;
    }

    private static LocalDate day(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static java.time.LocalTime time(JsonObject o) {
        return Instant.ofEpochMilli(o.get("at").getAsLong()).atZone(ZoneId.systemDefault()).toLocalTime();
    }
}
