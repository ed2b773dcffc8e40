package com.solvator.basiclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.widget.bottomlayout.BottomTabLayout;
import com.solvator.basiclib.widget.popupwindow.CustomCommonBottomPop;
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** The action popups, each shown by the screen that has it. */
public class PopupJobTest extends JobSupport {

    /** The main screen of a user who accepted the privacy terms before (their popup comes first in the queue)
     *  and saw their broker's popup (broker 7 of {@link #signedIn()}: it would start its own screen at any moment). */
    private static MainFragmentActivity main() {
        SPUtils.getInstance().put("is_show_privacy_policy", false);
        SPUtils.getInstance("guide").put("brand_pop_guide_id_list", "{7}");
        return open(MainFragmentActivity.class);
    }

    private static View shown(MainFragmentActivity main, int id) {
        View[] v = new View[1];
        until(() -> (v[0] = main.getWindow().getDecorView().findViewById(id)) != null && v[0].isShown());
        return v[0];
    }

    /** Guided blog: the post saved at sign-up is offered once on the main screen, and its button opens the post. */
    @Test
    public void theGuidePopupOpensTheSavedPost() {
        signedIn();
        SPUtils.getInstance().put("is_show_weibo_detail_id", "42");
        MainFragmentActivity main = main();
        View open = shown(main, R.id.tv_click);
        assertNotNull(open);
        open.performClick();
        Intent next = nextStarted(main);
        assertEquals("com.solvator.componentsocial.ui.activity.BlogDetailActivity", screenOf(next));
        assertEquals("", SPUtils.getInstance().getString("is_show_weibo_detail_id"));
    }

    /** The bottom action popup: its title, item and cancel taps each reach the listener set for them through its builder. */
    @Test
    public void theBottomPopupsTapsReachTheirOwnListeners() {
        signedIn();
        MainFragmentActivity main = main();
        List<String> taps = new ArrayList<>();
        CustomCommonBottomPop pop = new CustomCommonBottomPop(main).createBuilder().addTitle("Title")
                .addItem("Share", false, false, new CustomCommonBottomPop.ItemConfig()).addCancel("Cancel", new CustomCommonBottomPop.ItemConfig())
                .setOnItemClickListener((v, position, p) -> taps.add("item " + position))
                .setOnCancelClickListener(p -> taps.add("cancel"))
                .setOnTitleClickListener(p -> taps.add("title"))
                .build();
        new XPopup.Builder(main).asCustom(pop).show();
        withText(pop, "Title").performClick();
        withText(pop, "Share").performClick();
        withText(pop, "Cancel").performClick();
        assertEquals(List.of("title", "item 0", "cancel"), taps);
    }

    /** Notification settings: with notifications off, the Mine tab offers them once; its button opens the system setting. */
    @Test
    public void theMineTabOffersNotificationsOnce() {
        signedIn();
        SPUtils.getInstance().remove("is_show_open_notification");
        Shadows.shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainFragmentActivity main = main();
        ((BottomTabLayout) main.findViewById(R.id.bottomTabLayout)).performClick(4);
        View open = shown(main, R.id.tv_open);
        assertNotNull(open);
        assertTrue(SPUtils.getInstance().getBoolean("is_show_open_notification"));
        open.performClick();
        Intent next = nextStarted(main);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.getAction());
    }
}
