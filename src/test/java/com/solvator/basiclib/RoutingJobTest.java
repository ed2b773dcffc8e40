package com.solvator.basiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.solvator.basiclib.activity.CommonImHandlerActivity;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.componentchat.ui.session.activity.IMTeamMessageActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.UserShowActivity;
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import server.Accounts;
import server.RoutingEndpoints;

/** Routing through the app's interceptor, and the IM/global link handler. */
public class RoutingJobTest extends JobSupport {

    /** Routing: a brand user's trader page opens the brand page instead; a plain user's opens the trader page. */
    @Test
    public void aBrandUsersTraderPageOpensTheBrandPage() {
        signedIn();
        Accounts.User brand = standIn().accounts.create("13911110001", "", "86", "x");
        Accounts.User plain = standIn().accounts.create("13911110002", "", "86", "x");
        RoutingEndpoints.state(standIn()).brandUsers.add(brand.id);

        ActivityRouterHelper.openTraderDetailWithSource(app(), brand.id, "FromSearch");
        Intent next = nextStarted(null);
        assertEquals(BrokerBrandNewActivity.class.getName(), screenOf(next));
        assertEquals(brand.id, next.getIntExtra("userId", 0));
        assertEquals("", next.getStringExtra("source"));

        ActivityRouterHelper.openTraderDetailWithSource(app(), plain.id, "");
        next = nextStarted(null);
        assertEquals(UserShowActivity.class.getName(), screenOf(next));
        assertEquals(plain.id, next.getIntExtra("mUserId", 0));
    }

    /** An im_handler link as the app receives it: its data is Base64 of a JSON object. */
    private static CommonImHandlerActivity openImLink(String type, String json) {
        String data = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("followmeapp://im_handler?type=" + type + "&data=" + data));
        return open(link.setClass(app(), CommonImHandlerActivity.class));
    }

    /** IM links: a group's share token joins the signed-in user to the group and opens its chat. */
    @Test
    public void aGroupLinkJoinsTheGroupAndOpensItsChat() {
        Accounts.User me = signedIn();
        RoutingEndpoints.Group group = new RoutingEndpoints.Group("g" + me.id, "t" + me.id, 10, false);
        RoutingEndpoints.state(standIn()).groups.put(group.id, group);

        CommonImHandlerActivity handler = openImLink("1", "{\"token\":\"" + group.token + "\"}");
        Intent next = nextStarted(handler);
        assertEquals(IMTeamMessageActivity.class.getName(), screenOf(next));
        assertEquals(group.id, next.getStringExtra("account"));
        synchronized (group) {
            assertTrue(group.members.contains(me.id));
        }
        assertTrue(handler.isFinishing());
    }

    /** A group that needs the owner's consent, or is full, opens no chat; a chat link opens the chat it names. */
    @Test
    public void onlyAJoinedGroupOrAChatLinkOpensAChat() {
        Accounts.User me = signedIn();
        RoutingEndpoints.Group closed = new RoutingEndpoints.Group("c" + me.id, "tc" + me.id, 10, true);
        RoutingEndpoints.Group full = new RoutingEndpoints.Group("f" + me.id, "tf" + me.id, 0, false);
        RoutingEndpoints.state(standIn()).groups.put(closed.id, closed);
        RoutingEndpoints.state(standIn()).groups.put(full.id, full);

        CommonImHandlerActivity handler = openImLink("1", "{\"token\":\"" + closed.token + "\"}");
        assertTrue(until(handler::isFinishing));
        synchronized (closed) {
            assertTrue(closed.applicants.contains(me.id));
        }
        handler = openImLink("1", "{\"token\":\"" + full.token + "\"}");
        assertTrue(until(handler::isFinishing));
        assertTrue(full.members.isEmpty());
        assertNull(screenOf(nextStarted(handler)));

        handler = openImLink("2", "{\"aimId\":\"" + closed.id + "\",\"openType\":\"2\"}");
        Intent next = nextStarted(handler);
        assertEquals(IMTeamMessageActivity.class.getName(), screenOf(next));
        assertEquals(closed.id, next.getStringExtra("account"));
    }

    /** A link of a type the handler opens nothing for, or one that opens the service list, leaves no handler screen behind. */
    @Test
    public void aLinkLeavesNoHandlerScreenBehind() {
        signedIn();
        assertTrue(openImLink("3", "{}").isFinishing());
        CommonImHandlerActivity handler = open(new Intent(Intent.ACTION_VIEW, Uri.parse("followmeapp://global_scheme?type=4"))
                .setClass(app(), CommonImHandlerActivity.class));
        assertTrue(handler.isFinishing());
    }
}
