/*
 * Parcelable wrapper around the data map of a Firebase push message. The constructor copies six
 * reserved keys into fields and puts every other key into an unmodifiable extras map, turning null
 * values into empty strings. writeToParcel writes the six strings, then the extras count and the
 * key/value pairs. The Parcel constructor reads them back in exactly that order, so the two must
 * change together. isForCurrentEnvironment matches server_environment against the app's configured
 * environment.
 */
package com.solvator.basiclib.service.googlepush;

import android.os.Build;
import android.util.ArrayMap;

import com.solvator.basiclib.config.Config;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class GoogleMessage implements android.os.Parcelable {

    public static final Creator<GoogleMessage> CREATOR = new Creator<GoogleMessage>() {
        @Override
        public GoogleMessage createFromParcel(android.os.Parcel in) {
            return new GoogleMessage(in);
        }

        @Override
        public GoogleMessage[] newArray(int size) {
            return new GoogleMessage[size];
        }
    };

    /**
     * Keys listed here never reach extras, including keys that have no matching field.
     */
    private static final String[] RESERVED_KEYS = new String[] {
            "android_title",
            "android_body",
            "android_action",
            "android_msg_id",
            "server_environment",
            "send_range",
            "fucker"
    };

    public final String title;
    public final String body;
    public final String action;
    public final String msgId;
    public final String environment;
    //推送方式
    public final String sendRange;
    public final Map<String, String> extras;

    public GoogleMessage(RemoteMessage message) {
        Map<String, String> data =  message.getData();
        this.title = data.get("android_title");;
        this.body =  data.get("android_body");
        this.action =  data.get("android_action");;
        this.msgId = data.get("android_msg_id");;
        this.environment = data.get("server_environment");
        this.sendRange = data.get("send_range");
        Map<String, String> extras;
        // android.util.ArrayMap exists only from API 19 (KitKat), so older devices use the
        // androidx copy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            extras = new ArrayMap<>();
        } else {
            extras = new androidx.collection.ArrayMap<>();
        }

        for (String key : data.keySet()) {
            if (contains(key, RESERVED_KEYS)) {
                continue;
            }
            String value = data.get(key);
            if (value == null) {
                value = "";
            }

            extras.put(key, value);
        }

        // Wrapping the map means callers cannot change the extras built from a RemoteMessage.
        this.extras = Collections.unmodifiableMap(extras);
    }


    /**
     * Linear scan using a.equals(string), so a null key returns false rather than throwing.
     */
    private static boolean contains(String string, String[] array) {
        for (String a : array) {
            if (a.equals(string)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether this push message was sent for the server environment the app currently uses.
     */
    public boolean isForCurrentEnvironment() {
        // Env 0 expects "prod", 1 expects "beta", and any other value expects "dev"; a null
        // environment field returns false in every case.
        switch (Config.BaseUrlManager.getEnv()) {
            case 0:
                return "prod".equals(this.environment);
            case 1: {
                return "beta".equals(this.environment);
            }
            default:
                return "dev".equals(this.environment);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(action);
        dest.writeString(msgId);
        dest.writeString(environment);
        dest.writeString(sendRange);
        // The count goes first so the reading constructor knows how many key/value pairs follow.
        dest.writeInt(extras.size());
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    protected GoogleMessage(android.os.Parcel in) {
        title = in.readString();
        body = in.readString();
        action = in.readString();
        msgId = in.readString();
        environment = in.readString();
        sendRange = in.readString();

        int size = in.readInt();
        // Sized to the count that writeToParcel wrote.
        Map<String, String> tmp = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            // Java evaluates arguments left to right, so the key is read before its value,
            // matching the write order.
            tmp.put(in.readString(), in.readString());
        }

        this.extras = tmp;
    }
}
