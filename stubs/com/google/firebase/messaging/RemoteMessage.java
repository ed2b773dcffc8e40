// Stand-in for Firebase Cloud Messaging: no messages ever arrive; written from this app's calls.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Map;

/**
 * Built directly here, unlike Firebase's class, whose messages come from the SDK; a null data map
 * is kept as an empty map.
 */
public class RemoteMessage {
    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = data == null ? Collections.emptyMap() : data;
        this.notification = notification;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }
}
