package com.solvator.statistics;

import android.app.Application;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The app's analytics wrap. The analytics service can't be had, so events are only kept in
 * memory (recentEvents): nothing is sent.
 */
public class StatisticsServiceWrap {

    private static boolean loggedIn;
    private static final List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());

    public static void init(Application application, String serverUrl, String appKey, Boolean isDebug,
                            boolean isLoggedIn, String platform, HashMap<String, String> superProperties) {
        loggedIn = isLoggedIn;
    }

    public static void registerLoginStatus(boolean isLoggedIn) {
        loggedIn = isLoggedIn;
    }

    public static void flush() {
        events.clear();
    }

    /** the events tracked since the last flush */
    public static List<JSONObject> recentEvents() {
        return new ArrayList<>(events);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final JSONObject properties = new JSONObject();

        private Builder put(String key, Object value) {
            try {
                properties.put(key, value == null ? JSONObject.NULL : value);
            } catch (JSONException ignored) {
            }
            return this;
        }

        public Builder putObject(String key, Object value) {
            return put(key, value);
        }

        public Builder putInt(String key, int value) {
            return put(key, value);
        }

        public Builder putDouble(String key, double value) {
            return put(key, value);
        }

        public Builder putBoolean(String key, boolean value) {
            return put(key, value);
        }

        public JSONObject getProperties() {
            return properties;
        }

        public Operator toOperator() {
            return new Operator(properties);
        }
    }

    public static class Operator {
        private final JSONObject properties;
        private String userId;
        private String eventName;
        private boolean saveProfile;

        Operator(JSONObject properties) {
            this.properties = properties;
        }

        public Operator setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Operator setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Operator saveProfile() {
            saveProfile = true;
            return this;
        }

        public void track() {
            record(eventName);
        }

        public void trackViewClick(View view) {
            record("$AppClick");
        }

        private void record(String name) {
            JSONObject event = new JSONObject();
            try {
                event.put("event", name);
                event.put("userId", userId);
                event.put("loggedIn", loggedIn);
                event.put("saveProfile", saveProfile);
                event.put("properties", properties);
            } catch (JSONException ignored) {
            }
            events.add(event);
        }
    }
}
