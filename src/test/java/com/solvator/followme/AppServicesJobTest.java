package com.solvator.followme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.solvator.basiclib.JobSupport;
import com.solvator.basiclib.constants.StaticData;
import com.solvator.basiclib.data.viewmodel.PhotoModel;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl;
import com.solvator.basiclib.net.model.newmodel.response.GetAliTokenResponse;
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap;
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap;
import com.solvator.componentuser.ui.activity.setting.suggestionfeedback.SuggestionFeedBackActivity;
import com.solvator.followme.service.MainService;
import com.solvator.followme.ui.mainFragment.MainFragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.Accounts;
import server.AppEndpoints;
import server.BasicEndpoints;

/** The app's background work against the stand-in: the main service's statistics uploads, the log upload, a video's OSS upload. */
public class AppServicesJobTest extends JobSupport {

    /** Background service: the statistics kept on the device go up (actions every 10 s, ad counts every 60 s) and are then cleared. */
    @Test
    public void theMainServiceUploadsTheStatistics() {
        signedIn();
        // as the feed rows record a view: feed id, feed type, event, action, page
        AppStatisticsWrap.recordStatistics(42, AppStatisticsWrap.FEED_TYPE_RECOMMEND, AppStatisticsWrap.EVENT_ENTER, AppStatisticsWrap.ACTION_VIEW,
                AppStatisticsWrap.INDEX_RECOMMEND, "", AppStatisticsWrap.PLATFORM_ANDROID, 0, 0);
        AppStatisticsWrap.recordAdStatistics(7);
        AppStatisticsWrap.recordAdStatistics(7);
        open(MainFragmentActivity.class);
        Intent service = Shadows.shadowOf(app()).getNextStartedService();
        assertEquals(MainService.class.getName(), service.getComponent().getClassName());
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            Robolectric.buildService(MainService.class, service).create();
            AppEndpoints.State state = AppEndpoints.state(standIn());
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            assertTrue(until(() -> state.marks.size() == 1 && AppStatisticsWrap.getStatisticsJson() == null));
            JsonObject mark = state.marks.get(0).getAsJsonArray().get(0).getAsJsonObject();
            assertEquals(42, mark.get("FeedId").getAsInt());
            assertEquals(AppStatisticsWrap.INDEX_RECOMMEND, mark.get("SourcePage").getAsString());

            clock.advanceTimeBy(50, TimeUnit.SECONDS);
            assertTrue(until(() -> state.adStatistics.size() == 1 && AppStatisticsWrap.getAdStatisticsRequests() == null));
            JsonObject ad = state.adStatistics.get(0).getAsJsonObject();
            assertEquals(7, ad.get("key").getAsInt());
            assertEquals(2, ad.get("value").getAsInt());
            assertEquals(1, state.marks.size());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** Background service: a notice poll with more unread comments than known plays the new-remind sound. */
    @Test
    public void moreUnreadNoticesPlayTheRemindSound() {
        Accounts.User u = signedIn();
        u.unread.put("c", StaticData.remindNewsModel.getC() + 2);
        List<ShadowMediaPlayer> players = Collections.synchronizedList(new ArrayList<>());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        open(MainFragmentActivity.class);
        Intent service = Shadows.shadowOf(app()).getNextStartedService();
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            Robolectric.buildService(MainService.class, service).create();
            clock.advanceTimeBy(15, TimeUnit.SECONDS);
            assertTrue(until(() -> StaticData.remindNewsModel.getC() == u.unread.get("c")
                    && new ArrayList<>(players).stream().anyMatch(p -> p.getSourceResId() == R.raw.new_remind)));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** Log upload: opening the feedback screen sends the logs kept so far; the server holds the logged line. */
    @Test
    public void theFeedbackScreenUploadsTheLogs() {
        signedIn();
        FMLoggerWrap.sendSocketLog("connect", "quote socket opened");
        open(SuggestionFeedBackActivity.class);
        List<JsonObject> logs = AppEndpoints.state(standIn()).logs;
        // the socket log goes up inside a batch of the stored logs (the app's own socket may have logged before it)
        assertTrue(until(() -> new java.util.ArrayList<>(logs).stream().map(l -> l.getAsJsonObject("socketData"))
                .anyMatch(d -> d != null && d.get("message").getAsString().contains(" - connect:\nquote socket opened\n"))));
    }

    /**
     * On a device only an address literal is a numeric address; the test host's shadow resolves any name, which would
     * make the OSS client take its endpoint's host for an IP.
     */
    @Implements(className = "libcore.net.InetAddressUtils", minSdk = 29, isInAndroidSdk = false)
    public static class AddressLiterals {
        @Implementation
        protected static InetAddress parseNumericAddressNoThrow(String address) {
            try {
                return address.matches("[0-9.]+|\\[?[0-9a-fA-F:.]*:[0-9a-fA-F:.]*]?") ? InetAddress.getByName(address) : null;
            } catch (UnknownHostException e) {
                return null;
            }
        }
    }

    /** OSS upload: a video post puts the file to the bucket the server's token names; the post carries its address, where the file is served. */
    @Test
    @Config(shadows = AddressLiterals.class)
    public void aVideoPostUploadsItsFile() throws Exception {
        signedIn();
        File video = new File(app().getCacheDir(), "clip.mp4");
        byte[] bytes = "a short clip".getBytes(StandardCharsets.UTF_8);
        Files.write(video.toPath(), bytes);
        PhotoModel clip = new PhotoModel(video.getPath());
        clip.setActType(PhotoModel.VIDEO);
        MainFragmentActivity main = open(MainFragmentActivity.class);
        GetAliTokenResponse token = HttpManager.getInstance().getSocialApi().getUploadVideoToken().blockingFirst().getData();
        new MicroBlogBusinessImpl().sendBlogWithMedia(main, 0, "My clip", new ArrayList<>(Collections.singletonList(clip)),
                new ArrayList<>(), null, 0, 0, token).subscribe(r -> { }, Throwable::printStackTrace);

        assertTrue(until(() -> BasicEndpoints.posts(standIn()).size() == 1));
        JsonObject file = BasicEndpoints.posts(standIn()).get(0).getAsJsonArray("Files").get(0).getAsJsonObject();
        assertEquals("video/mp4", file.get("ContentType").getAsString());
        String url = file.get("Url").getAsString();
        assertEquals("https://video.static-host.example/clip.mp4", url);
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(bytes, r.body().bytes());
        }
    }
}
