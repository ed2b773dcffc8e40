package com.solvator.basiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.solvator.basiclib.activity.OfflinePushActivity;
import com.solvator.basiclib.constants.StaticData;
import com.solvator.basiclib.service.GoogleFirebaseMessagingService;
import com.solvator.basiclib.service.googlepush.PushClickHandleActivity;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Accounts;
import server.AppEndpoints;

/** Pushes: a Firebase message shown and tapped; an offline (Umeng) push tapped. */
public class PushJobTest extends JobSupport {

    private static List<Notification> received(Map<String, String> data) {
        GoogleFirebaseMessagingService service = Robolectric.setupService(GoogleFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage("fcm", data, null));
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(nm).getAllNotifications();
    }

    /** True once the server kept a push feedback of type (1 received, 3 opened) for message id and address url. */
    private static boolean fedBack(String type, String id, String url) {
        return until(() -> new java.util.ArrayList<>(AppEndpoints.state(standIn()).pushFeedback).stream().anyMatch(f -> type.equals(f.get("type").getAsString())
                && id.equals(f.get("id").getAsString()) && url.equals(f.get("url").getAsString())));
    }

    /** FCM push: the message is shown and its receipt fed back; its tap clears that kind's unread count on the server, opens its target and is fed back. */
    @Test
    public void aTappedPushClearsItsDotAndOpensItsTarget() {
        Accounts.User u = signedIn();
        u.unread.put("p", 3);
        StaticData.remindNewsModel.setP(3);
        Map<String, String> data = new HashMap<>();
        data.put("android_title", "New like");
        data.put("android_body", "Your post was liked");
        data.put("android_msg_id", "m1");
        data.put("server_environment", "prod");
        data.put("Event", "2");
        List<Notification> shown = received(data);
        assertEquals(1, shown.size());
        assertTrue(fedBack("1", "m1", ""));

        Intent tap = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent();
        PushClickHandleActivity a = open(tap);
        assertTrue(until(() -> !u.unread.containsKey("p") && StaticData.remindNewsModel.getP() == 0));
        assertEquals("followmeapp://msg?type=praise", nextStarted(a).getDataString());
        assertTrue(fedBack("3", "m1", "followmeapp://msg?type=praise"));
    }

    /** Messages of another environment, and data messages without a title or id, show nothing. */
    @Test
    public void otherEnvironmentsAndUntitledMessagesShowNothing() {
        Map<String, String> data = new HashMap<>();
        data.put("android_title", "Beta news");
        data.put("android_msg_id", "m2");
        data.put("server_environment", "beta");
        assertTrue(received(data).isEmpty());

        Map<String, String> silent = new HashMap<>();
        silent.put("server_environment", "prod");
        silent.put("Event", "1");
        assertTrue(received(silent).isEmpty());
    }

    /** Umeng offline push: its tap opens the pushed address and is fed back. */
    @Test
    public void anOfflinePushOpensItsAddress() {
        signedIn();
        OfflinePushActivity a = open(new Intent(app(), OfflinePushActivity.class)
                .putExtra("body", "{\"extra\":\"{}\",\"body\":{\"custom\":\"https://news.example/offline\",\"after_open\":\"go_custom\"}}"));
        Intent next = nextStarted(a);
        assertEquals(NormalWebActivity.class.getName(), screenOf(next));
        assertEquals("https://news.example/offline", next.getStringExtra("mUrl"));
        assertTrue(fedBack("3", "", "https://news.example/offline"));
    }
}
