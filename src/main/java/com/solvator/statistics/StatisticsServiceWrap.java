/*
 * Wraps the Sensors Analytics SDK: init starts it and registers properties sent with every event,
 * and each event is built in two steps. A Builder collects properties into one JSONObject.
 * toOperator then hands that same object to an Operator, which adds a user id, event name or
 * profile flag and sends it. The JSONObject is shared, not copied, so properties put after
 * toOperator still go out with the event. Every method other than init uses the SDK's shared
 * instance that init starts.
 */
package com.solvator.statistics;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The app's analytics service over the Sensors Analytics SDK: start-up, login state, and events
 * built property by property.
 */
public class StatisticsServiceWrap {

    /**
     * Starts the SDK reporting to {@code serverUrl}; {@code platform}, the login state and
     * {@code superProperties} go with every event.
     */
    public static void init(Application application, String serverUrl, String appKey, Boolean isDebug,
                            boolean isLogin, String platform, Map<String, String> superProperties) {
        SAConfigOptions options = new SAConfigOptions(serverUrl);
        // A null isDebug counts as false, so SDK logging stays off unless isDebug is exactly TRUE.
        options.enableLog(Boolean.TRUE.equals(isDebug));
        // The SDK is started before registerSuperProperties below reaches sharedInstance.
        SensorsDataAPI.startWithConfigOptions(application, options);
        // Entries from superProperties are put after these two, so a "platform_type" or "is_login"
        // key in the map replaces them. For example, a map with is_login "true" sends that string
        // instead of the boolean.
        Builder builder = newBuilder().putObject("platform_type", platform).putBoolean("is_login", isLogin);
        if (superProperties != null) {
            for (Map.Entry<String, String> entry : superProperties.entrySet()) {
                builder.putObject(entry.getKey(), entry.getValue());
            }
        }
        SensorsDataAPI.sharedInstance().registerSuperProperties(builder.getProperties());
    }

    public static void registerLoginStatus(boolean isLogin) {
        // Only is_login is registered again. The other keys from init are not resent here.
        SensorsDataAPI.sharedInstance().registerSuperProperties(newBuilder().putBoolean("is_login", isLogin).getProperties());
    }

    public static void flush() {
        // Sends queued events now instead of waiting for the SDK's own schedule.
        SensorsDataAPI.sharedInstance().flush();
    }

    public static Builder newBuilder() {
        return new Builder(new JSONObject());
    }

    /**
     * An installation event carrying {@code properties}.
     */
    public static Builder trackInstallation2(JSONObject properties) {
        // The given object is used without copying, so later puts also change the caller's
        // JSONObject. A null argument starts an empty one.
        return new Builder(properties != null ? properties : new JSONObject());
    }

    /**
     * The properties of one event.
     */
    public static class Builder {
        private final JSONObject properties;

        Builder(JSONObject properties) {
            this.properties = properties;
        }

        public Builder putObject(String key, Object value) {
            try {
                // JSONObject.put throws for a null key or a non-finite number such as NaN. Such a
                // property is dropped with a stack trace, and the chain goes on. A null value
                // removes the key.
                properties.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder putInt(String key, int value) {
            return putObject(key, value);
        }

        public Builder putBoolean(String key, boolean value) {
            return putObject(key, value);
        }

        /**
         * A NaN or infinite value reaches the catch in putObject and adds nothing.
         */
        public Builder putDouble(String key, double value) {
            return putObject(key, value);
        }

        public JSONObject getProperties() {
            return properties;
        }

        /**
         * The Operator shares this JSONObject; nothing is copied.
         */
        public Operator toOperator() {
            return new Operator(properties);
        }
    }

    /**
     * Sends the built properties: as an event, a profile, a click or an installation.
     */
    public static class Operator {
        private final JSONObject properties;
        private String eventName;
        private String userId;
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
            this.saveProfile = true;
            return this;
        }

        public void track() {
            SensorsDataAPI api = SensorsDataAPI.sharedInstance();
            // A null or empty userId skips login, so the event goes under the current identity.
            if (!TextUtils.isEmpty(userId)) {
                api.login(userId);
            }
            if (saveProfile) {
                // The same properties go to the user profile and, below, to the event itself.
                api.profileSet(properties);
            }
            // Runs after login and the profile set, so the event is recorded under the user just
            // logged in.
            api.track(eventName, properties);
        }

        public void trackViewClick(View view) {
            // Sends a click on view with these properties. The event name, user id and profile
            // flag are ignored here.
            SensorsDataAPI.sharedInstance().trackViewAppClick(view, properties);
        }

        /**
         * The installation event; {@code eventName} null means the SDK's default one.
         */
        public void trackInstallation(String eventName) {
            // Only the name and the properties are used. A user id or profile flag set on this
            // Operator has no effect.
            SensorsDataAPI.sharedInstance().trackInstallation(eventName != null ? eventName : "AppInstall", properties);
        }
    }
}
