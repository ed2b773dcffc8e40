package com.solvator.basiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.net.model.newmodel.response.BrandListResponse;
import com.solvator.followme.ui.dialogActivity.BrandListPopActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** basiclib's service and receiver: the routes' JSON service, the language-change receiver. */
public class ServiceJobTest extends JobSupport {

    /** An object a route carries travels as JSON through the app's Gson service (/service/json) to the screen. */
    @Test
    public void aRoutedListArrivesThroughTheJsonService() {
        BrandListResponse.ItemsBean broker = new BrandListResponse.ItemsBean();
        broker.setTitle("Broker Seven");
        broker.setLabelId(17);
        ArrayList<BrandListResponse.ItemsBean> list = new ArrayList<>();
        list.add(broker);
        ActivityRouterHelper.openBrandList(list);

        BrandListPopActivity pop = open(nextStarted(null));
        assertEquals(1, pop.getBrandItems().size());
        assertEquals("Broker Seven", pop.getBrandItems().get(0).getTitle());
        assertEquals(17, pop.getBrandItems().get(0).getLabelId());
    }

    /** A change of the system language closes every open screen. */
    @Test
    public void aLanguageChangeClosesEveryScreen() {
        Activity open = open(Activity.class);
        app().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        ShadowLooper.idleMainLooper();
        assertTrue(open.isFinishing());
    }
}
