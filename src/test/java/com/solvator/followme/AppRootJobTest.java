package com.solvator.followme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.oldmodel.NoticeResponse;
import com.solvator.componentsocial.ui.activity.FansAndAttentionActivity;
import com.solvator.componentsocial.ui.activity.NewEntranceActivity;
import com.solvator.componentsocial.ui.activity.blog.SendLongBlogActivity;
import com.solvator.componentsocial.ui.activity.blog.SendShortBlogActivity;
import com.solvator.followme.ui.comonTool.WebShowActivity;
import com.solvator.followme.ui.dialogActivity.BrandListPopActivity;
import com.solvator.componentsocial.ui.activity.topic.TopicGatherActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.solvator.followme.ui.dialogActivity.PushAdvertisementActivity;
import com.solvator.followme.ui.dialogActivity.RegistAdvertisingDialogActivity;

import server.AppEndpoints;

import java.lang.reflect.Method;

import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial;
import com.solvator.basiclib.webview.WebViewHelper;
import com.solvator.componentsocial.ui.activity.BlogDetailActivity;
import com.solvator.componentsocial.ui.activity.broker.BrandActivitiesActivity;
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity;
import org.robolectric.android.controller.ActivityController;

/** The app root's own screens: the version guide, the main tabs, the server popups, the screenshot share; route extras reaching a screen. */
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

    /** Screenshot share: the shot, previewed across the screen, and the words typed are posted as the user's blog, and the screen closes. */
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
        View preview = share.findViewById(R.id.image);
        assertTrue(preview.getWidth() == share.getWindow().getDecorView().getWidth() && preview.getHeight() > 72);
        ((EditText) share.findViewById(R.id.editText)).setText("My trade today");
        share.findViewById(R.id.button).performClick();

        assertTrue(until(share::isFinishing));
        List<JsonObject> posts = BasicEndpoints.posts(standIn());
        assertEquals(1, posts.size());
        assertEquals(u.id, posts.get(0).get("userId").getAsInt());
        assertEquals("My trade today", posts.get(0).get("Body").getAsString());
        assertEquals(1, posts.get(0).getAsJsonArray("Files").size());
    }

    /** Screenshot share: a shot whose file is gone gives no share image, so a tap on a share channel shares nothing. */
    @Test
    public void aShotWithoutItsFileSharesNothing() {
        Activity top = open(Activity.class);
        ScreenshotActivity.start(top, new ScreenShotResponse(new File(app().getCacheDir(), "gone.png").getPath(), 1, 108, 192));
        ScreenshotActivity share = open(nextStarted(top));
        settle();
        RecyclerView channels = share.findViewById(R.id.recyle_view);
        channels.scrollToPosition(channels.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        clickText(share, share.getString(R.string.share_others_text));
        assertNull(nextStarted(share));
    }

    /** Route extras: "open main on tab N" from a caller shows tab N, and its content type opens the news entrance. */
    @Test
    public void aCallerOpensMainOnItsTabAndContent() {
        signedIn();
        ActivityRouterHelper.openMainOfType(app(), 1);
        MainFragmentActivity main = open(nextStarted(null));
        androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.viewpager);
        assertTrue(until(() -> pager.getAdapter() != null));
        assertEquals(2, pager.getCurrentItem());
        assertNotNull(startedScreen(main, NewEntranceActivity.class));
    }

    /** Route extras: a trader's fans count opens the fans tab of that user's fans and follows. */
    @Test
    public void theFansCountOpensThatUsersFansTab() throws Exception {
        Accounts.User u = signedIn();
        Activity top = open(Activity.class);
        ActivityRouterHelper.toFansAndAttention(top, 0, u.id, 1);
        Intent next = nextStarted(top);
        assertEquals(FansAndAttentionActivity.class.getName(), screenOf(next));
        FansAndAttentionActivity fans = open(next);
        java.lang.reflect.Field userId = FansAndAttentionActivity.class.getDeclaredField("userId");
        userId.setAccessible(true);
        assertEquals(u.id, userId.getInt(fans));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) fans.findViewById(R.id.viewpager)).getCurrentItem());
    }

    /** The next screen of type started by a (or the app), passing over others the app opens meanwhile (the broker popup). */
    private static Intent startedScreen(Activity a, Class<?> type) {
        for (Intent i = nextScreen(a); i != null; i = nextScreen(a)) {
            if (type.getName().equals(screenOf(i))) {
                return i;
            }
        }
        return null;
    }

    /** Broker popup (the store switch on): a broker new to this device pops up on the main screen; chosen, it opens its topic page. */
    @Test
    public void theBrokerPopupOpensABrokersTopic() {
        Accounts.User u = signedIn();
        trading().link(u, 8, "Broker Eight", "https://broker.example/deposit", "80" + u.id, 500);
        assertTrue(until(() -> com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils.isMarketVerify()));
        MainFragmentActivity main = open(MainFragmentActivity.class);
        BrandListPopActivity pop = open(startedScreen(main, BrandListPopActivity.class));
        RecyclerView list = pop.findViewById(R.id.recycler_view);
        row(list, 0);
        ((View) withText(list, "Broker Eight").getParent()).performClick();
        Intent topic = nextScreen(pop);
        assertEquals(TopicGatherActivity.class.getName(), screenOf(topic));
        assertEquals(8, topic.getIntExtra("id", 0));
        assertTrue(pop.isFinishing());
    }

    /** Compose button: its two items open the long post (notes) and the short post editors. */
    @Test
    public void theComposeButtonOpensBothEditors() {
        signedIn();
        MainFragmentActivity main = open(MainFragmentActivity.class);
        click(main, R.id.rfab);
        composeItem(main, app().getString(R.string.social_notes_txt)).performClick();
        assertNotNull(startedScreen(main, SendLongBlogActivity.class));
        click(main, R.id.rfab);
        composeItem(main, app().getString(R.string.dynamic)).performClick();
        assertNotNull(startedScreen(main, SendShortBlogActivity.class));
    }

    /** The icon beside a compose item's label. */
    private static View composeItem(Activity a, String label) {
        assertTrue(until(() -> withText(a.getWindow().getDecorView(), label) != null));
        return ((ViewGroup) withText(a.getWindow().getDecorView(), label).getParent()).getChildAt(1);
    }

    /** Upgrade check: a newer release on the server shows its dialog; the server's version code and manager flag are taken;
     * Confirm downloads the release's package into the app's downloads. */
    @Test
    public void aNewerReleaseShowsTheUpgradeDialog() {
        Accounts.User u = signedIn();
        u.rights.add(1);
        byte[] apk = "the 5.8.0 package".getBytes();
        AppEndpoints.publish(standIn(), "5.8.0", 1000200, "Faster quotes", false, apk);
        open(MainFragmentActivity.class);
        assertTrue(until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && shows(d.getWindow().getDecorView(), "Faster quotes"))));
        assertTrue(until(() -> "1000200".equals(UserManager.appVersionCode)));
        assertTrue(until(() -> UserManager.isFirstLogin));
        ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && shows(d.getWindow().getDecorView(), "Faster quotes")).findFirst()
                .map(d -> ((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE)).get().performClick();
        File file = new File(app().getExternalFilesDir(com.solvator.basiclib.update.UpdateManager.DOWNLOAD_DIR), "followme5.8.0.apk");
        assertTrue(until(() -> file.exists() && java.util.Arrays.equals(apk, com.blankj.utilcode.util.FileIOUtils.readFile2BytesByStream(file))));
    }

    /** Screenshot listener: a new screenshot in the media store opens the screenshot share. */
    @Test
    public void aScreenshotOpensTheShare() {
        signedIn();
        Robolectric.setupContentProvider(Screenshots.class, MediaStore.AUTHORITY);
        MainFragmentActivity main = open(MainFragmentActivity.class);
        app().getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        Intent share = startedScreen(main, ScreenshotActivity.class);
        assertEquals("/sdcard/Pictures/Screenshots/Screenshot_1.png", ((ScreenShotResponse) share.getParcelableExtra("path")).getPath());
    }

    /** The device's media store holding one screenshot taken now. */
    public static class Screenshots extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"/sdcard/Pictures/Screenshots/Screenshot_1.png", System.currentTimeMillis(), 108, 192});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Register ad popup, opened as its missing caller would: "receive" opens its link and the popup closes. */
    @Test
    public void theRegisterAdOpensItsLink() {
        signedIn();
        RegistAdvertisingDialogActivity.start("https://cdn.static-host.example/ad.png", "https://hybrid.api-host.example/gift");
        RegistAdvertisingDialogActivity pop = open(nextStarted(null));
        pop.findViewById(R.id.tv_receive).performClick();
        Intent web = nextScreen(pop);
        assertEquals(NormalWebActivity.class.getName(), screenOf(web));
        assertEquals("https://hybrid.api-host.example/gift", web.getStringExtra("mUrl"));
        assertTrue(pop.isFinishing());
    }

    /** Push ad popup, opened with a notice: tapping the ad opens the notice's page and closes it. */
    @Test
    public void thePushAdOpensItsNotice() {
        signedIn();
        NoticeResponse notice = new NoticeResponse();
        notice.setNoticeImageUrl("https://cdn.static-host.example/notice.png");
        notice.setNoticeUrl("https://hybrid.api-host.example/notice");
        Activity top = open(Activity.class);
        PushAdvertisementActivity.startWithNotice(top, notice);
        PushAdvertisementActivity pop = open(nextStarted(top));
        ViewGroup root = (ViewGroup) ((ViewGroup) pop.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(0).performClick();
        Intent web = nextScreen(pop);
        assertEquals(NormalWebActivity.class.getName(), screenOf(web));
        assertEquals("https://hybrid.api-host.example/notice", web.getStringExtra("mUrl"));
        assertTrue(pop.isFinishing());
    }

    /** Web forwarder: the page it is opened with goes on to the web screen with its extras. */
    @Test
    public void theWebForwarderOpensTheWebScreen() {
        WebShowActivity show = open(WebShowActivity.class, "mUrl", "https://hybrid.api-host.example/help", "mTitle", "Help");
        Intent web = nextScreen(show);
        assertEquals(NormalWebActivity.class.getName(), screenOf(web));
        assertEquals("https://hybrid.api-host.example/help", web.getStringExtra("mUrl"));
        assertEquals("Help", web.getStringExtra("mTitle"));
        assertTrue(show.isFinishing());
    }

    /** Blog forwarder, opened as its missing caller would with a post's id: it hands on to the blog detail, which loads that post. */
    @Test
    public void theBlogForwarderOpensTheBlogDetail() throws Exception {
        server.Social.Post post = com.solvator.componentsocial.SocialJobSupport.posted(signedIn(), "Gold breaks out");
        com.solvator.followme.ui.blog.MicroBlogMainBody2Activity forwarder =
                open(com.solvator.followme.ui.blog.MicroBlogMainBody2Activity.class, "CONTENT_PARAMETER_4", String.valueOf(post.id));
        Intent next = nextScreen(forwarder);
        assertEquals(BlogDetailActivity.class.getName(), screenOf(next));
        assertTrue(forwarder.isFinishing());
        BlogDetailActivity detail = open(next);
        MicroBlogModelSocial shown = com.solvator.componentsocial.BlogJobsTest.shownBlog(detail);
        assertEquals(post.id, shown.getBlogId());
        assertEquals("Gold breaks out", shown.getBlogBody());
    }

    /** Main tabs: the app links of a post's page reach the running main screen: "trade" turns to the trade tab, "newbrand", "brand" and "page" open a broker's page, a topic and a broker's post. */
    @Test
    public void aPagesAppLinksReachTheMainScreen() {
        signedIn();
        ActivityController<MainFragmentActivity> main = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        androidx.viewpager.widget.ViewPager pager = main.get().findViewById(R.id.viewpager);
        assertTrue(until(() -> pager.getAdapter() != null));
        link(main, "followmeapp://trade");
        assertTrue(until(() -> pager.getCurrentItem() == 2));
        link(main, "followmeapp://newbrand?userId=8");
        assertEquals(8, startedScreen(main.get(), BrokerBrandNewActivity.class).getIntExtra("userId", 0));
        link(main, "followmeapp://brand?topicId=12");
        assertEquals(12, startedScreen(main.get(), TopicGatherActivity.class).getIntExtra("id", 0));
        link(main, "followmeapp://page?blogId=34");
        assertEquals("34", startedScreen(main.get(), BrandActivitiesActivity.class).getStringExtra("BlogId"));
    }

    /** What a post's page does with an app link (WebViewHelper.openUrl), handed by the system to the main screen that takes it (single task). */
    private static void link(ActivityController<MainFragmentActivity> main, String url) {
        WebViewHelper.Companion.openUrl(main.get(), url);
        Intent link = nextIntent(main.get());
        assertEquals(url, link.getDataString());
        assertEquals(MainFragmentActivity.class.getName(), app().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        main.newIntent(link);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Main tabs, a sign-in the server no longer knows (UnauthorizeEvent's clear and re-login, which the tree reaches through its token check): the main screen's next request signs the user out and opens the login's welcome. */
    @Test
    public void anExpiredSignInSignsOutToTheLogin() {
        signedIn();
        accounts().signOut(UserManager.getToken());
        MainFragmentActivity main = open(MainFragmentActivity.class);
        assertTrue(until(() -> !UserManager.isLoggedIn()));
        assertNotNull(startedScreen(main, com.solvator.followme.ui.guide.WelcomeLoginActivity.class));
    }

    /** Upgrade check: when a forced upgrade's package cannot be downloaded, its dialog comes back for another try. */
    @Test
    public void aFailedDownloadShowsTheUpgradeDialogAgain() {
        signedIn();
        AppEndpoints.publish(standIn(), "5.8.1", 1000300, "Safer sign-in", true, null);
        open(MainFragmentActivity.class);
        assertTrue(until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && shows(d.getWindow().getDecorView(), "Safer sign-in"))));
        android.app.Dialog upgrade = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && shows(d.getWindow().getDecorView(), "Safer sign-in")).reduce((a, b) -> b).get();
        ((androidx.appcompat.app.AlertDialog) upgrade).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(until(upgrade::isShowing));
    }
}
