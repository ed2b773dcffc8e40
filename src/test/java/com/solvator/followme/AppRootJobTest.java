package com.solvator.followme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solvator.basiclib.data.viewmodel.ScreenShotResponse;
import com.solvator.followme.ui.screenshot.ScreenshotActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import server.Accounts;
import server.BasicEndpoints;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.JobSupport;
import com.solvator.basiclib.widget.bottomlayout.BottomTabLayout;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.followme.ui.SplashActivity;
import com.solvator.followme.ui.WelcomeActivity;
import com.solvator.followme.ui.dialogActivity.UserGiftDialogActivity;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.lang.reflect.Method;

/** The app root's own screens: the version guide, the main tabs, the gift popup, the screenshot share. */
public class AppRootJobTest extends JobSupport {

    /** Version guide: the first run shows the bundled guide; its start button saves the version and opens the splash. */
    @Test
    public void theGuideShowsOnceAndStartsTheApp() throws Exception {
        SPUtils.getInstance().remove("version_name");
        WelcomeActivity guide = open(WelcomeActivity.class);
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("file:///android_asset/guide/index.html", Shadows.shadowOf(web).getLastLoadedUrl());

        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("followmewebview");
        Method startApp = bridge.getClass().getMethod("startApp");
        startApp.setAccessible(true);
        startApp.invoke(bridge);
        assertEquals(SplashActivity.class.getName(), screenOf(nextStarted(guide)));

        WelcomeActivity again = open(WelcomeActivity.class);
        assertEquals(SplashActivity.class.getName(), screenOf(nextStarted(again)));
        assertTrue(again.isFinishing());
    }

    /** Main tabs: a signed-in user's main screen switches its page with the tab tapped. */
    @Test
    public void aTabTapShowsItsPage() {
        signedIn();
        MainFragmentActivity main = open(MainFragmentActivity.class);
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.viewpager);
        assertTrue(until(() -> pager.getAdapter() != null));
        ((BottomTabLayout) main.findViewById(R.id.bottomTabLayout)).performClick(1);
        assertTrue(until(() -> pager.getCurrentItem() == 1));
    }

    /** Popups: the newbie-gift popup opened by its route takes the user to the gift page and closes. */
    @Test
    public void theGiftPopupOpensTheGiftPage() {
        signedIn();
        UserGiftDialogActivity.Companion.launch(UserGiftDialogActivity.Companion.getTypeNewUser());
        UserGiftDialogActivity pop = open(nextStarted(null));
        pop.findViewById(R.id.btn_receive).performClick();
        Intent next = nextStarted(pop);
        assertEquals(NormalWebActivity.class.getName(), screenOf(next));
        assertEquals(410001, next.getIntExtra("mCode", 0));
        assertTrue(pop.isFinishing());
    }

    /** Screenshot share: the shot and the words typed are posted as the user's blog, and the screen closes. */
    @Test
    public void aScreenshotIsPostedWithItsText() throws Exception {
        Accounts.User u = signedIn();
        File shot = new File(app().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(108, 192, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity top = open(Activity.class);
        ScreenshotActivity.start(top, new ScreenShotResponse(shot.getPath(), 1, 108, 192));
        ScreenshotActivity share = open(nextStarted(top));
        ((EditText) share.findViewById(R.id.editText)).setText("My trade today");
        share.findViewById(R.id.button).performClick();

        assertTrue(until(share::isFinishing));
        List<JsonObject> posts = BasicEndpoints.posts(standIn());
        assertEquals(1, posts.size());
        assertEquals(u.id, posts.get(0).get("userId").getAsInt());
        assertEquals("My trade today", posts.get(0).get("Body").getAsString());
        assertEquals(1, posts.get(0).getAsJsonArray("Files").size());
    }
}
