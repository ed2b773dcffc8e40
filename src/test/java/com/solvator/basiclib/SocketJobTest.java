package com.solvator.basiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvator.basiclib.manager.socketio.ActiveSocketReceiveListener;
import com.solvator.basiclib.manager.socketio.ActiveValueSocket;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.oldmodel.mt4.TradeSignalResponse;
import com.solvator.basiclib.net.websocket.TradeSignalWebSocketObserver;
import com.solvator.followme.ui.dialogActivity.GlobalCommonDialogActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.Accounts;
import server.HubEndpoints;

/** The SignalR hub's events, reaching the app through the connection its main screen opens. */
public class SocketJobTest extends JobSupport {

    @After
    public void closeHub() {
        ActiveValueSocket.INSTANCE.disconnect();
    }

    /** The main screen of a signed-in user, whose presenter connects to the hub; returns once the hub holds the connection. */
    private static MainFragmentActivity mainOnHub(Accounts.User u) {
        MainFragmentActivity main = open(MainFragmentActivity.class);
        assertTrue(until(() -> HubEndpoints.onHub(standIn(), u.id)));
        return main;
    }

    /** The next screen started whose class is name, skipping the others the main screen opens. */
    private static Intent started(MainFragmentActivity main, String name) {
        for (Intent i; (i = nextStarted(main)) != null; ) {
            if (name.equals(screenOf(i))) {
                return i;
            }
        }
        return null;
    }

    /** SignalR events: a dialog the server sends to the signed-in user opens as the global popup. */
    @Test
    public void aDialogFromTheHubOpensThePopup() {
        Accounts.User u = signedIn();
        MainFragmentActivity main = mainOnHub(u);
        JsonObject dialog = new JsonObject();
        dialog.addProperty("fileWidth", 750);
        dialog.addProperty("fileHeight", 500);
        dialog.addProperty("fileUrl", "https://cdn.api-host.example/pop.png");
        dialog.addProperty("jumpUrl", "https://news.example/event");
        HubEndpoints.send(standIn(), u.id, 43201, dialog);

        Intent popup = started(main, GlobalCommonDialogActivity.class.getName());
        assertEquals("https://news.example/event", popup.getStringExtra("jumpUrl"));
        assertEquals(750, popup.getIntExtra("imageWidth", 0));
        assertEquals(500, popup.getIntExtra("imageHeight", 0));
    }

    /** The trade actions posted as the signed-in account's own. */
    public static class OwnTradeActions {
        final List<Integer> actions = new ArrayList<>();

        @Subscribe
        public void onEvent(TradeSignalResponse e) {
            actions.add(e.getAction());
        }
    }

    /** Trade socket signals: a trade action of another account is not posted as the signed-in account's own; the account's own is. */
    @Test
    public void anotherAccountsTradeActionIsNotTheUsersOwn() {
        signedIn();
        OwnTradeActions subscriber = new OwnTradeActions();
        EventBus.getDefault().register(subscriber);
        try {
            TradeSignalWebSocketObserver signals = new TradeSignalWebSocketObserver();
            signals.onMessage("{\"Identity\":{\"Account\":\"other\",\"BrokerID\":7},\"TradeSignal\":{\"Action\":2}}");
            signals.onMessage("{\"Identity\":{\"Account\":\"" + UserManager.getAccountNumber() + "\",\"BrokerID\":7},\"TradeSignal\":{\"Action\":1}}");
            assertEquals(List.of(1), subscriber.actions);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    private static JsonObject activeValue(int body) {
        JsonObject o = new JsonObject();
        o.addProperty("body", body);
        return o;
    }

    /** The texts of the active-value toasts shown on the main screen from now on (each lives about a second). */
    private static List<String> toastsOn(MainFragmentActivity main) {
        List<String> shown = new ArrayList<>();
        ViewGroup root = (ViewGroup) main.findViewById(android.R.id.content).getParent().getParent();
        root.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if ("ACTIVE_VALUE_TAG".equals(child.getTag())) {
                    shown.add(((TextView) child.findViewById(R.id.text_view)).getText().toString());
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return shown;
    }

    /** SignalR events: a change of the user's active value shows its toast on the screen on top. */
    @Test
    public void anActiveValueChangeShowsItsToast() {
        Accounts.User u = signedIn();
        MainFragmentActivity main = mainOnHub(u);
        List<String> toasts = toastsOn(main);
        HubEndpoints.send(standIn(), u.id, 4, activeValue(5));
        assertTrue(until(() -> toasts.size() == 1));
        assertEquals("Activity points+5", toasts.get(0));
    }

    /** Only gains get a written sign, and only the user's first change is offered to the home feed's banner. */
    @Test
    public void theSignAndTheBannerFollowTheChange() {
        Accounts.User u = signedIn();
        MainFragmentActivity main = mainOnHub(u);
        List<String> toasts = toastsOn(main);
        TextView banner = main.findViewById(R.id.tv_fcoin);
        HubEndpoints.send(standIn(), u.id, 4, activeValue(3));
        assertTrue(until(() -> toasts.size() == 1));
        assertEquals("New users get +3 F-Cash", banner.getText().toString());

        HubEndpoints.send(standIn(), u.id, 4, activeValue(-2));
        assertTrue(until(() -> toasts.size() == 2));
        assertEquals("Activity points-2", toasts.get(1));
        assertEquals("New users get +3 F-Cash", banner.getText().toString());
    }

    /** Listeners get the raw content of the types they registered for, -1 takes every type once, and an unregistered one gets none. */
    @Test
    public void listenersGetTheTypesTheyRegisteredFor() {
        Accounts.User u = signedIn();
        mainOnHub(u);
        List<String> six = new ArrayList<>(), all = new ArrayList<>();
        ActiveSocketReceiveListener<String> sixOnly = (type, data) -> six.add(type + " " + data);
        ActiveSocketReceiveListener<String> every = (type, data) -> all.add(type + " " + data);
        ActiveValueSocket.INSTANCE.registerListener(sixOnly, 6);
        ActiveValueSocket.INSTANCE.registerListener(every, -1, 7);
        try {
            HubEndpoints.send(standIn(), u.id, 7, activeValue(1));
            HubEndpoints.send(standIn(), u.id, 6, activeValue(2));
            assertTrue(until(() -> all.size() == 2));
            assertEquals(List.of("6 {\"body\":2}"), six);
            assertEquals(List.of("7 {\"body\":1}", "6 {\"body\":2}"), all);

            ActiveValueSocket.INSTANCE.unregisterListener(sixOnly);
            HubEndpoints.send(standIn(), u.id, 6, activeValue(3));
            assertTrue(until(() -> all.size() == 3));
            assertEquals(1, six.size());
        } finally {
            ActiveValueSocket.INSTANCE.unregisterListener(sixOnly);
            ActiveValueSocket.INSTANCE.unregisterListener(every);
        }
    }
}
