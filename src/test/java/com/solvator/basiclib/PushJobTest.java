package com.solvator.basiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.activity.OfflinePushActivity;
import com.solvator.basiclib.constants.StaticData;
import com.solvator.basiclib.service.GoogleFirebaseMessagingService;
import com.solvator.basiclib.service.googlepush.PushClickHandleActivity;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.componentchat.ui.main.MsgCommonHeaderActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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

    /**
     * A fresh service is set up through Robolectric for each message; the result is the shadow's
     * full list of posted notifications, not only the ones this message added.
     */
    private static List<Notification> received(Map<String, String> data) {
        GoogleFirebaseMessagingService service = Robolectric.setupService(GoogleFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage("fcm", data, null));
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(nm).getAllNotifications();
    }

    /** True once the server kept a push feedback of type (1 received, 3 opened) for message id and address url. */
    private static boolean fedBack(String type, String id, String url) {
        // The feedback list is copied before streaming so the check reads a snapshot while the
        // app's calls may still be adding entries; until keeps polling the condition and returns
        // whether it came true.
        return until(() -> new java.util.ArrayList<>(AppEndpoints.state(standIn()).pushFeedback).stream().anyMatch(f -> type.equals(f.get("type").getAsString())
                && id.equals(f.get("id").getAsString()) && url.equals(f.get("url").getAsString())));
    }

    /**
     * FCM push: the message is shown and its receipt fed back; its tap clears that kind's unread count on the server,
     * opens its list (a comment's: the comments on the user's posts) and is fed back.
     */
    @Test
    public void aTappedPushClearsItsDotAndOpensItsTarget() {
        Accounts.User u = signedIn();
        Accounts.User ann = registered("", "ann.push@example.com", "Secret123");
        JsonObject post = new JsonObject();
        post.addProperty("Body", "My view on oil");
        // A post by u with a comment from ann on it gives the comments list opened at the end a
        // row containing "Nice call".
        standIn().social.comment(standIn().social.save(u.id, post).id, ann.id, u.id, 0, "Nice call", new JsonArray());
        // The unread count of kind "c" is set both on the server and in the app's static model, so
        // the tap's clearing can be checked on both sides.
        u.unread.put("c", 3);
        StaticData.remindNewsModel.setC(3);
        Map<String, String> data = new HashMap<>();
        data.put("android_title", "New comment");
        data.put("android_body", "Ann commented on your post");
        data.put("android_msg_id", "m1");
        data.put("server_environment", "prod");
        data.put("Event", "1");
        List<Notification> shown = received(data);
        assertEquals(1, shown.size());
        // This message has no android_action, so its receipt is fed back with an empty address.
        assertTrue(fedBack("1", "m1", ""));

        // The saved intent is what the notification's PendingIntent wraps; opening it stands in
        // for the user's tap.
        Intent tap = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent();
        PushClickHandleActivity a = open(tap);
        assertTrue(until(() -> !u.unread.containsKey("c") && StaticData.remindNewsModel.getC() == 0));
        Intent link = nextStarted(a);
        assertTrue(fedBack("3", "m1", "followmeapp://msg?type=comment"));
        assertEquals("followmeapp://msg?type=comment", link.getDataString());
        // The link is an ACTION_VIEW with data, so its screen is found by resolving it through the
        // package manager; setClass then makes it explicit so the test can open that screen
        // itself.
        assertEquals(MsgCommonHeaderActivity.class.getName(), app().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        link.setClass(app(), MsgCommonHeaderActivity.class);
        MsgCommonHeaderActivity comments = open(link);
        RecyclerView list = comments.findViewById(R.id.recycler_view);
        assertTrue(until(() -> list.getAdapter().getItemCount() > 0 && ((TextView) row(list, 0).itemView
                .findViewById(R.id.tv_info)).getText().toString().contains("Nice call")));
    }

    /** Two pushes before a tap: each notification opens its own push's address and feeds back its own id. */
    @Test
    public void twoPushesEachOpenTheirOwn() {
        signedIn();
        PendingIntent first = received(push("m3", "https://news.example/first")).get(0).contentIntent;
        PendingIntent second = received(push("m4", "https://news.example/second")).get(0).contentIntent;
        // The second notification is tapped first, so each tap must carry its own message id and
        // address and not those of the latest push.
        Intent opened = nextStarted(open(Shadows.shadowOf(second).getSavedIntent()));
        assertEquals("https://news.example/second", opened.getStringExtra("mUrl"));
        assertTrue(fedBack("3", "m4", "https://news.example/second"));
        opened = nextStarted(open(Shadows.shadowOf(first).getSavedIntent()));
        assertEquals("https://news.example/first", opened.getStringExtra("mUrl"));
        assertTrue(fedBack("3", "m3", "https://news.example/first"));
    }

    private static Map<String, String> push(String id, String action) {
        Map<String, String> data = new HashMap<>();
        data.put("android_title", "News");
        data.put("android_action", action);
        data.put("android_msg_id", id);
        data.put("server_environment", "prod");
        return data;
    }

    /** Messages of another environment, and data messages without a title or id, show nothing. */
    @Test
    public void otherEnvironmentsAndUntitledMessagesShowNothing() {
        Map<String, String> data = new HashMap<>();
        data.put("android_title", "Beta news");
        data.put("android_msg_id", "m2");
        data.put("server_environment", "beta");
        // This message has a title and id but names the beta environment, while every shown push
        // in these tests says prod.
        assertTrue(received(data).isEmpty());

        Map<String, String> silent = new HashMap<>();
        silent.put("server_environment", "prod");
        silent.put("Event", "1");
        // An Event without android_title or android_msg_id shows no notification.
        assertTrue(received(silent).isEmpty());
    }

    /** Umeng offline push: its tap opens the pushed address and is fed back with the message id of its extra. */
    @Test
    public void anOfflinePushOpensItsAddress() {
        signedIn();
        OfflinePushActivity a = open(new Intent(app(), OfflinePushActivity.class)
                .putExtra("body", "{\"extra\":{\"msgId\":\"m7\"},\"body\":{\"custom\":\"https://news.example/offline\",\"after_open\":\"go_custom\"}}"));
        Intent next = nextStarted(a);
        assertEquals(NormalWebActivity.class.getName(), screenOf(next));
        assertEquals("https://news.example/offline", next.getStringExtra("mUrl"));
        assertTrue(fedBack("3", "m7", "https://news.example/offline"));
    }
}
