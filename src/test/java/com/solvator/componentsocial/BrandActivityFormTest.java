package com.solvator.componentsocial;

import static com.solvator.componentsocial.BrandJobsTest.brandPage;
import static com.solvator.componentsocial.BrandJobsTest.brokerBrand;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.solvator.componentsocial.ui.activity.broker.BrandActivitiesActivity;
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import server.Accounts;
import server.Brands;
import server.ProgramTest;

/** A brand's activity page at the window's own size, touched where a user touches. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrandActivityFormTest extends ProgramTest {

    @Before
    public void routes() throws Exception {
        new BrandJobsTest().interceptorsOnThisApp();
    }

    /** At the window's size: the activity page scrolls to its inputs and Submit; the country code box opens the chooser, whose code the page keeps. */
    @Test
    public void aVisitorAppliesToTheBrandsActivity() {
        Brands.Brand b = brokerBrand("Ace Brokers");
        JsonObject post = new JsonObject();
        post.addProperty("Body", "Webinar: trading the open");
        Brands.Activity event = Brands.of(standIn()).announce(b, standIn().social.save(b.userId, post).id, "Trading the open");
        event.collect = "Email,FullName,Phone";
        Accounts.User me = registered("", "amy@example.com", "Secret123");
        signInTrader(me);
        BrokerBrandNewActivity page = brandPage(b);
        assertTrue(until(() -> page.getHomeFragment().getView() != null && shows(page.getHomeFragment().getView(), "Trading the open")));

        page.getHomeFragment().getView().findViewById(R.id.ll_activity).performClick();
        BrandActivitiesActivity detail = open(nextScreen(page));
        assertTrue(until(() -> shows(detail.getWindow().getDecorView(), "Trading the open")));
        assertTrue(((android.widget.TextView) detail.findViewById(R.id.tv_info)).length() > 0); // the post's time under the brand's name
        type(detail, R.id.et_email, "amy@example.com");
        type(detail, R.id.et_full_name, "Amy Lee");
        com.solvator.componentuser.ScreenTest.pickAreaCode(detail, reach(detail, R.id.ll_country_code), "+44");
        assertTrue(((android.widget.TextView) detail.findViewById(R.id.tv_country_code)).getText().toString().endsWith("+44"));
        type(detail, R.id.et_phone, "7700900123");
        assertFalse(detail.findViewById(R.id.tv_submit).isClickable()); // the terms are not accepted yet
        tapAt(detail, reach(detail, R.id.iv_check));
        tapAt(detail, reach(detail, R.id.tv_submit));
        assertTrue(until(() -> { synchronized (Brands.of(standIn())) { return event.applications.containsKey(me.id); } }));
        JsonObject sent = event.applications.get(me.id);
        assertEquals("amy@example.com", sent.get("Email").getAsString());
        assertEquals("Amy Lee", sent.get("FullName").getAsString());
        assertEquals("7700900123", sent.get("Phone").getAsString());
        assertEquals("44", sent.get("AreaCode").getAsString());
    }

    /** The view id names, after a user's drags up a's window until it lies inside the window and the scroll has come to rest
     * (a touch on a page still scrolling stops it and clicks nothing). */
    static View reach(android.app.Activity a, int id) {
        for (int i = 0; i < 8 && !inWindow(a, id); i++) {
            swipeUp(a);
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue("out of reach: " + a.getResources().getResourceEntryName(id), inWindow(a, id));
        return a.findViewById(id);
    }
}
